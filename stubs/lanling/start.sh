#!/bin/bash
# Starts the LanLing OA stand-in on this machine unless it already answers.
cd "$(dirname "$0")"
port=${LANLING_PORT:-18020}
if ! curl -s -o /dev/null "http://127.0.0.1:$port/__store/config"; then
    nohup node server.js > lanling.log 2>&1 &
    for i in $(seq 1 50); do curl -s -o /dev/null "http://127.0.0.1:$port/__store/config" && break; sleep 0.1; done
fi
