// Stand-in for the V10 middle platform (an outside HTTP system this project calls; not rebuilt here).
// It answers the routes the program calls from what it is sent and what it holds: route groups live in
// routes/*.js, each exporting function (app) that registers its routes with app.route(method, path, handler).
// Tests and the start script seed what it holds with POST /__store/<name> (JSON body) and read what it was
// sent with GET /__store/<name>. Port: V10_PORT (default 18010); the sys_param rows point at it.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const port = Number(process.env.V10_PORT || 18010);
const routes = [];
const app = {
    store: {},
    tokens: new Set(),
    route(method, routePath, handler) { routes.push({ method, routePath, handler }); },
    list(name) { return (app.store[name] = app.store[name] || []); },
    // the envelope of the V10 answers
    ok(data) { return { resultCode: '200', resultMsg: 'success', resultData: data }; },
    fail(code, msg) { return { resultCode: String(code), resultMsg: msg, resultData: null }; },
    authorised(req) { return app.tokens.has(req.headers.token); },
    newId() { app.lastId = (app.lastId || 1000) + 1; return app.lastId; },
};

// token: GET /api/oauth/oauth/getToken?appid&appsecret&useraccount&timestamp
app.route('GET', '/api/oauth/oauth/getToken', (req, q) => {
    const conf = app.store.config || { appid: 'v10-app', appsecret: 'v10-secret' };
    if (q.appid !== conf.appid || q.appsecret !== conf.appsecret) {
        return app.fail(401, 'appid or appsecret is wrong');
    }
    const token = crypto.randomBytes(16).toString('hex');
    app.tokens.add(token);
    return app.ok({ token });
});

for (const file of fs.readdirSync(path.join(__dirname, 'routes')).sort()) {
    if (file.endsWith('.js')) require(path.join(__dirname, 'routes', file))(app);
}

http.createServer((req, res) => {
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        const u = new URL(req.url, 'http://127.0.0.1');
        const q = Object.fromEntries(u.searchParams);
        const raw = Buffer.concat(chunks).toString('utf8');
        let body = raw;
        try { body = raw ? JSON.parse(raw) : {}; } catch (e) { /* form or text body stays a string */ }
        req.rawBody = raw;
        req.body = body;
        let answer;
        const pathname = decodeURIComponent(u.pathname).trim();
        if (pathname.startsWith('/__store/')) {
            const name = pathname.substring('/__store/'.length);
            if (req.method === 'POST') { app.store[name] = body; answer = { stored: name }; }
            else if (req.method === 'DELETE') { delete app.store[name]; answer = { deleted: name }; }
            else { answer = app.store[name] === undefined ? null : app.store[name]; }
        } else {
            const r = routes.find(x => x.method === req.method && x.routePath === pathname);
            if (!r) {
                res.writeHead(404, { 'Content-Type': 'application/json' });
                res.end(JSON.stringify(app.fail(404, 'no route ' + req.method + ' ' + pathname)));
                return;
            }
            try { answer = r.handler(req, q, body); }
            catch (e) { res.writeHead(500); res.end(String(e)); return; }
        }
        if (typeof answer === 'string') {
            res.writeHead(200, { 'Content-Type': 'text/plain; charset=utf-8' });
            res.end(answer);
        } else {
            res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
            res.end(JSON.stringify(answer));
        }
    });
}).listen(port, '127.0.0.1', () => console.log('v10 stand-in on 127.0.0.1:' + port));
