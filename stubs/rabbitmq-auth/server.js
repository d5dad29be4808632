// Stand-in for the cloud message queue's account service: the HTTP authentication backend of the local
// RabbitMQ broker (rabbitmq_auth_backend_http) asks it whether a login and an access are allowed.
// Clients log in with time-signed credentials (as AliYunCredentialsProvider computes them):
//   username = Base64("0:" + instanceId + ":" + accessKey [+ ":" + securityToken])
//   password = Base64(HEX_UPPER(HmacSHA1(key = millis, data = secretKey)) + ":" + millis)
// The stand-in recomputes the signature with the configured secret key and allows the login only when it
// matches, the access key and instance are the configured ones and the time is recent. Access to a vhost,
// queue, exchange or topic is allowed for such a user on the configured vhost only.
// The keys come from the rabbitmq.* settings of src/main/resources/server.properties (environment
// variables RMQ_AK, RMQ_SK, RMQ_INSTANCE, RMQ_VHOST override them). No npm dependencies; state in memory.
'use strict';
const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

function readProperties(file) {
    const props = {};
    try {
        for (const line of fs.readFileSync(file, 'utf8').split(/\r?\n/)) {
            const m = line.match(/^\s*([^#!=:\s][^=:]*?)\s*[=:]\s*(.*)$/);
            if (m) props[m[1]] = m[2].trim();
        }
    } catch (e) {
        console.error('cannot read ' + file + ': ' + e.message);
    }
    return props;
}

const propertiesFile = process.env.RMQ_PROPERTIES
    || path.join(__dirname, '..', '..', 'src', 'main', 'resources', 'server.properties');
const config = {};
// the settings are read again for every login, so a changed key counts without a restart
function loadConfig() {
    const props = readProperties(propertiesFile);
    Object.assign(config, {
        accessKey: process.env.RMQ_AK || props['rabbitmq.userName'],
        secretKey: process.env.RMQ_SK || props['rabbitmq.password'],
        instanceId: process.env.RMQ_INSTANCE || props['rabbitmq.instanceId'],
        vhost: process.env.RMQ_VHOST || props['rabbitmq.virtualHost'] || '/',
        // how far the signed time may lie from now
        maxSkewMillis: Number(process.env.RMQ_MAX_SKEW_MS || 5 * 60 * 1000)
    });
}
loadConfig();
const port = Number(process.env.RMQ_AUTH_PORT || 18672);

// what the broker asked and what was answered, newest last (GET /__store/decisions)
const decisions = [];
function remember(entry) {
    decisions.push(Object.assign({ at: new Date().toISOString() }, entry));
    if (decisions.length > 500) decisions.shift();
}

function b64decode(text) {
    return Buffer.from(String(text || ''), 'base64').toString('utf8');
}

/** The parts of a signed user name, or null when it is not one of the configured account. */
function parseUser(username) {
    const parts = b64decode(username).split(':');
    if (parts.length < 3 || parts[0] !== '0') return null;
    const user = { instanceId: parts[1], accessKey: parts[2], securityToken: parts[3] };
    if (user.instanceId !== config.instanceId || user.accessKey !== config.accessKey) return null;
    return user;
}

/** Why a password is not a valid signature of a recent time with the configured secret key (null if it is). */
function passwordFault(password) {
    const text = b64decode(password);
    const i = text.lastIndexOf(':');
    if (i < 0) return 'not signature:time';
    const signature = text.substring(0, i);
    const millis = text.substring(i + 1);
    if (!/^\d+$/.test(millis)) return 'time is not a number';
    if (Math.abs(Date.now() - Number(millis)) > config.maxSkewMillis) return 'time too far from now';
    // the client library signs the secret key with the time as the HMAC key
    const expected = crypto.createHmac('sha1', Buffer.from(millis, 'utf8'))
        .update(config.secretKey || '', 'utf8').digest('hex').toUpperCase();
    const a = Buffer.from(signature);
    const b = Buffer.from(expected);
    if (a.length !== b.length || !crypto.timingSafeEqual(a, b)) return 'signature does not match';
    return null;
}

const routes = {
    '/auth/user': q => {
        loadConfig();
        const user = parseUser(q.username);
        if (!user) return ['deny', 'unknown account or instance'];
        const fault = passwordFault(q.password);
        return fault ? ['deny', fault] : ['allow', 'signature ok'];
    },
    '/auth/vhost': q => parseUser(q.username) && q.vhost === config.vhost
        ? ['allow', ''] : ['deny', 'vhost ' + q.vhost],
    '/auth/resource': q => parseUser(q.username) && q.vhost === config.vhost
        && ['queue', 'exchange', 'topic'].includes(q.resource) ? ['allow', ''] : ['deny', q.resource + ' ' + q.name],
    '/auth/topic': q => parseUser(q.username) && q.vhost === config.vhost
        ? ['allow', ''] : ['deny', 'topic ' + q.name]
};

http.createServer((req, res) => {
    const url = new URL(req.url, 'http://127.0.0.1');
    let body = '';
    req.on('data', c => { body += c; });
    req.on('end', () => {
        if (url.pathname === '/__store/decisions') {
            res.writeHead(200, { 'Content-Type': 'application/json' });
            res.end(JSON.stringify(decisions));
            return;
        }
        const route = routes[url.pathname];
        if (!route) {
            res.writeHead(404, { 'Content-Type': 'text/plain' });
            res.end('not found');
            return;
        }
        // the broker sends the fields as a query (GET) or as a form (POST)
        const q = Object.fromEntries(url.searchParams);
        Object.assign(q, Object.fromEntries(new URLSearchParams(body)));
        const [answer, why] = route(q);
        remember({ path: url.pathname, username: q.username, vhost: q.vhost, resource: q.resource,
            name: q.name, permission: q.permission, answer, why });
        res.writeHead(200, { 'Content-Type': 'text/plain' });
        res.end(answer);
    });
}).listen(port, '127.0.0.1', () => console.log('broker auth stand-in on 127.0.0.1:' + port));
