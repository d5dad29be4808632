#!/bin/bash
# Starts the COS stand-in (server.js, port 80) on this machine unless it already answers, and maps the
# bucket host the COS client builds from the sys_paramValue rows (<bucket>.cos.<region>.myqcloud.com)
# to 127.0.0.1 in /etc/hosts. COS_HOSTS: the hosts to map (space separated).
cd "$(dirname "$0")"
hosts=${COS_HOSTS:-nsface-1250000000.cos.ap-local.myqcloud.com}
for h in $hosts; do
    grep -qE "^127\.0\.0\.1[[:space:]]+$h\$" /etc/hosts || echo "127.0.0.1 $h" >> /etc/hosts
done
port=${COS_PORT:-80}
if ! curl -s -o /dev/null "http://127.0.0.1:$port/__objects"; then
    nohup node server.js > cos.log 2>&1 &
    for i in $(seq 1 50); do curl -s -o /dev/null "http://127.0.0.1:$port/__objects" && break; sleep 0.1; done
fi
