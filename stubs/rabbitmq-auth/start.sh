#!/bin/bash
# Installs (from Debian, if missing) and starts the message broker of the flow callbacks: rabbitmq-server
# whose logins are checked over HTTP (rabbitmq_auth_backend_http) by the stand-in server.js of this folder,
# which verifies the time-signed credentials against the rabbitmq.* settings of server.properties.
# Declares the vhost and the queue of those settings. Idempotent: starts only what is not running and
# restarts the broker only when its configuration changed.
set -e
cd "$(dirname "$0")"
props=../../src/main/resources/server.properties
prop() { sed -n "s/^$1=//p" "$props" | tail -1 | tr -d '\r'; }
AUTH_PORT=${RMQ_AUTH_PORT:-18672}
PORT=$(prop rabbitmq.port); PORT=${PORT:-5672}
VHOST=$(prop rabbitmq.virtualHost); VHOST=${VHOST:-/}
QUEUE=$(prop rabbitmq.queueName)

# (a broker that cannot be had fails only the flow-callback tests, not the start of the other services)
if ! command -v rabbitmq-server >/dev/null 2>&1; then
    apt-get update -qq || true
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq rabbitmq-server >/dev/null \
        || { echo "rabbitmq-auth: rabbitmq-server could not be installed" >&2; exit 0; }
fi

# the auth stand-in
if ! curl -s -o /dev/null "http://127.0.0.1:$AUTH_PORT/__store/decisions"; then
    RMQ_AUTH_PORT=$AUTH_PORT nohup node server.js > auth.log 2>&1 &
    for i in $(seq 1 50); do curl -s -o /dev/null "http://127.0.0.1:$AUTH_PORT/__store/decisions" && break; sleep 0.1; done
fi

# broker configuration: every login and access is asked of the stand-in
conf=$(cat <<CONF
listeners.tcp.1 = 127.0.0.1:$PORT
loopback_users = none
auth_backends.1 = http
auth_http.http_method = post
auth_http.user_path = http://127.0.0.1:$AUTH_PORT/auth/user
auth_http.vhost_path = http://127.0.0.1:$AUTH_PORT/auth/vhost
auth_http.resource_path = http://127.0.0.1:$AUTH_PORT/auth/resource
auth_http.topic_path = http://127.0.0.1:$AUTH_PORT/auth/topic
CONF
)
changed=0
if [ "$(cat /etc/rabbitmq/rabbitmq.conf 2>/dev/null)" != "$conf" ]; then
    printf '%s\n' "$conf" > /etc/rabbitmq/rabbitmq.conf
    changed=1
fi
if [ "$(cat /etc/rabbitmq/enabled_plugins 2>/dev/null)" != "[rabbitmq_auth_backend_http]." ]; then
    printf '%s' "[rabbitmq_auth_backend_http]." > /etc/rabbitmq/enabled_plugins
    chown rabbitmq:rabbitmq /etc/rabbitmq/enabled_plugins 2>/dev/null || true
    changed=1
fi

running() { rabbitmq-diagnostics -q check_running >/dev/null 2>&1; }
if running && [ $changed = 1 ]; then
    rabbitmqctl -q stop >/dev/null 2>&1 || true
    for i in $(seq 1 30); do running || break; sleep 1; done
fi
if ! running; then
    mkdir -p /var/log/rabbitmq /var/lib/rabbitmq
    chown -R rabbitmq:rabbitmq /var/log/rabbitmq /var/lib/rabbitmq 2>/dev/null || true
    (nohup rabbitmq-server >/dev/null 2>&1 &)
    rabbitmqctl -q await_startup --timeout 120 >/dev/null 2>&1 || true
    for i in $(seq 1 60); do running && break; sleep 1; done
fi
running || { echo "rabbitmq-auth: the broker did not start (see /var/log/rabbitmq)" >&2; exit 0; }

# the vhost and the durable queue the consumer reads (declared here: the program declares nothing)
rabbitmqctl -q list_vhosts | grep -qx "$VHOST" || rabbitmqctl -q add_vhost "$VHOST" >/dev/null
if [ -n "$QUEUE" ]; then
    rabbitmqctl -q eval "rabbit_amqqueue:declare(rabbit_misc:r(<<\"$VHOST\">>, queue, <<\"$QUEUE\">>), true, false, [], none, <<\"start.sh\">>)." >/dev/null
fi
# the database is loaded afresh with every run of bin/services.sh: callbacks left from an earlier run name rows
# that are gone, so they are dropped
[ -n "$QUEUE" ] && rabbitmqctl -q purge_queue -p "$VHOST" "$QUEUE" >/dev/null 2>&1 || true
