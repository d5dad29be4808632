#!/bin/bash
# Installs (from Debian, if missing) and starts the services ns-face-sys uses on this machine:
# MariaDB (standing for MySQL, lower_case_table_names=1) and Redis; then loads the schema and
# the first rows from src/main/resources/db into a fresh database.
set -e
cd "$(dirname "$0")/.."

DB_NAME=${NS_DB:-ns_face_sys}
DB_USER=nsface
DB_PASS=nsface

need=()
command -v mariadbd >/dev/null 2>&1 || need+=(mariadb-server mariadb-client)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
command -v node >/dev/null 2>&1 || need+=(nodejs npm)
command -v curl >/dev/null 2>&1 || need+=(curl)
if [ ${#need[@]} -gt 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

# MariaDB: the code names one table in mixed and in lower case
conf=/etc/mysql/mariadb.conf.d/99-ns-face-sys.cnf
if [ ! -f "$conf" ]; then
    printf '[mysqld]\nlower_case_table_names=1\ncharacter-set-server=utf8mb4\ncollation-server=utf8mb4_general_ci\n' > "$conf"
    mysqladmin ping >/dev/null 2>&1 && mysqladmin shutdown || true
fi
if ! mysqladmin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe >/dev/null 2>&1 &)
    for i in $(seq 1 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi

# Redis
# (COMMON_REDIS_CHECK_CONN authenticates with redis.password1, so Redis has one)
REDIS_PASS=nsface
rcli() { redis-cli -a "$REDIS_PASS" --no-auth-warning "$@"; }
if [ "$(rcli ping 2>/dev/null)" != PONG ]; then
    redis-server --daemonize yes --bind 127.0.0.1 --port 6379 --requirepass "$REDIS_PASS" --save '' --appendonly no >/dev/null
    for i in $(seq 1 30); do [ "$(rcli ping 2>/dev/null)" = PONG ] && break; sleep 1; done
fi
[ -z "$NS_DB" ] && rcli flushall >/dev/null

# a fresh database with the schema and the first rows
mysql -uroot <<SQL
DROP DATABASE IF EXISTS $DB_NAME;
CREATE DATABASE $DB_NAME DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASS';
GRANT ALL ON $DB_NAME.* TO '$DB_USER'@'localhost';
GRANT ALL ON $DB_NAME.* TO '$DB_USER'@'127.0.0.1';
SQL
for f in src/main/resources/db/*.sql; do
    [ "$(basename "$f")" = data.sql ] && continue
    mysql -uroot "$DB_NAME" < "$f"
done
[ -f src/main/resources/db/data.sql ] && mysql -uroot "$DB_NAME" < src/main/resources/db/data.sql
# the stand-ins for outside systems, each started by its own stubs/<system>/start.sh
for s in stubs/*/start.sh; do bash "$s"; done
echo "services ready: MariaDB database $DB_NAME, Redis on 127.0.0.1:6379"
