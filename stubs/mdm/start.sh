#!/bin/bash
# Starts the main-data (MDM) stand-in on this machine unless it already answers.
cd "$(dirname "$0")"
port=${MDM_PORT:-18140}
if ! curl -s -o /dev/null "http://127.0.0.1:$port/__store/config"; then
    nohup node server.js > mdm.log 2>&1 &
    for i in $(seq 1 50); do curl -s -o /dev/null "http://127.0.0.1:$port/__store/config" && break; sleep 0.1; done
fi
