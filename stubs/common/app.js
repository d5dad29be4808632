// The request handling shared by the JSON stand-ins stubs/v10, stubs/lanling and stubs/mdm (not a stand-in itself, no
// start.sh). createApp(extra) gives the object the route files receive: app.store (what the stand-in holds),
// app.route(method, path, (req, query, body, res) => answer) (a handler may set res.statusCode), app.list(name) and
// the members of extra. loadRoutes(app, dir) registers every routes/*.js of a stand-in. serve(app, port, name, before)
// answers GET/POST/DELETE /__store/<name> (read, seed, drop what it holds) and the registered routes (answer: object →
// JSON, string → text); before(req, pathname, raw, res), if given, may answer a request first and then returns true.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

function createApp(extra) {
    const app = {
        store: {},
        routes: [],
        route(method, routePath, handler) { app.routes.push({ method, routePath, handler }); },
        list(name) { return (app.store[name] = app.store[name] || []); },
    };
    return Object.assign(app, extra);
}

function loadRoutes(app, dir) {
    for (const file of fs.readdirSync(path.join(dir, 'routes')).sort()) {
        if (file.endsWith('.js')) require(path.join(dir, 'routes', file))(app);
    }
}

function serve(app, port, name, before) {
    http.createServer((req, res) => {
        const chunks = [];
        req.on('data', c => chunks.push(c));
        req.on('end', () => {
            const u = new URL(req.url, 'http://127.0.0.1');
            const q = Object.fromEntries(u.searchParams);
            const raw = Buffer.concat(chunks).toString('utf8');
            const pathname = decodeURIComponent(u.pathname).trim();
            if (before && before(req, pathname, raw, res)) return;
            let body = raw;
            try { body = raw ? JSON.parse(raw) : {}; } catch (e) { /* form or text body stays a string */ }
            let answer;
            if (pathname.startsWith('/__store/')) {
                const key = pathname.substring('/__store/'.length);
                if (req.method === 'POST') { app.store[key] = body; answer = { stored: key }; }
                else if (req.method === 'DELETE') { delete app.store[key]; answer = { deleted: key }; }
                else { answer = app.store[key] === undefined ? null : app.store[key]; }
            } else {
                const r = app.routes.find(x => x.method === req.method && x.routePath === pathname);
                if (!r) {
                    res.writeHead(404, { 'Content-Type': 'application/json' });
                    res.end(JSON.stringify({ resultCode: '404', resultMsg: 'no route ' + req.method + ' ' + pathname, resultData: null }));
                    return;
                }
                try { answer = r.handler(req, q, body, res); }
                catch (e) { res.writeHead(500); res.end(String(e)); return; }
            }
            if (typeof answer === 'string') {
                res.writeHead(res.statusCode, { 'Content-Type': 'text/plain; charset=utf-8' });
                res.end(answer);
            } else {
                res.writeHead(res.statusCode, { 'Content-Type': 'application/json; charset=utf-8' });
                res.end(JSON.stringify(answer));
            }
        });
    }).listen(port, '127.0.0.1', () => console.log(name + ' stand-in on 127.0.0.1:' + port));
}

module.exports = { createApp, loadRoutes, serve };
