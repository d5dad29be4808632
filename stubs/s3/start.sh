#!/bin/bash
# Starts the S3-compatible stand-in (s3rver, server.js) on this machine unless it already answers;
# installs its npm package first when node_modules is missing (package.json + package-lock.json here).
cd "$(dirname "$0")"
port=${S3_PORT:-18120}
if ! curl -s -o /dev/null "http://127.0.0.1:$port/"; then
    [ -d node_modules/s3rver ] || npm install --no-audit --no-fund --silent
    nohup node server.js > s3.log 2>&1 &
    for i in $(seq 1 100); do curl -s -o /dev/null "http://127.0.0.1:$port/" && break; sleep 0.1; done
fi
