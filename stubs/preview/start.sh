#!/bin/bash
# Starts the preview-server stand-in (server.js) on this machine unless it already answers.
cd "$(dirname "$0")"
port=${PREVIEW_PORT:-18122}
if ! curl -s -o /dev/null "http://127.0.0.1:$port/__store/uploads"; then
    nohup node server.js > preview.log 2>&1 &
    for i in $(seq 1 50); do curl -s -o /dev/null "http://127.0.0.1:$port/__store/uploads" && break; sleep 0.1; done
fi
