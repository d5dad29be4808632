// Stand-in for the LanLing (Landray) OA (an outside system this project calls; not rebuilt here): its SOAP
// web services (review flows, seal list) and its main-data REST distribution. It answers from what it is sent
// and what it holds. Route groups live in routes/*.js, each exporting function (app) that registers
//   - REST routes:      app.route(method, path, (req, query, body) => answer)   (answer: object → JSON, string → text)
//   - SOAP operations:  app.soap(operation, (req, args, auth) => returnValue)    (args: the children of <arg0> as text,
//     auth: {user, password} of the RequestSOAPHeader; the value goes into <return>, an app.soapFault(..) thrown
//     becomes a SOAP fault with HTTP 500).
// SOAP requests are POSTed as text/xml to any path under /sys/webservice/; the operation is the first element
// of the SOAP Body. Tests seed what it holds with POST /__store/<name> (JSON) and read what it was sent with
// GET /__store/<name>. Port: LANLING_PORT (default 18020); the sys_paramValue rows point at it.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.env.LANLING_PORT || 18020);
const NS = 'http://webservice.review.km.kmss.landray.com/';
const routes = [];
const operations = {};

const app = {
    store: {},
    route(method, routePath, handler) { routes.push({ method, routePath, handler }); },
    soap(operation, handler) { operations[operation] = handler; },
    list(name) { return (app.store[name] = app.store[name] || []); },
    config() { return Object.assign({ user: 'lanling-user', password: 'lanling-pass', token: 'lanling-token' }, app.store.config || {}); },
    soapFault(message) { const e = new Error(message); e.soapFault = true; return e; },
    // a LanLing document id: 32 hex digits
    newFdId() { app.lastId = (app.lastId || 0) + 1; return (Date.now().toString(16) + app.lastId.toString(16)).padStart(32, '0').slice(-32); },
    xmlText,
    escapeXml,
};

function escapeXml(s) {
    return String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}
function unescapeXml(s) {
    return s.replace(/&lt;/g, '<').replace(/&gt;/g, '>').replace(/&quot;/g, '"').replace(/&apos;/g, "'").replace(/&amp;/g, '&');
}
// text of the first element with this local name (any prefix), or undefined
function xmlText(xml, name) {
    const m = new RegExp('<(?:[\\w.-]+:)?' + name + '(?:\\s[^>]*)?>([\\s\\S]*?)</(?:[\\w.-]+:)?' + name + '>').exec(xml);
    return m ? unescapeXml(m[1].trim()) : undefined;
}
// the direct children of <arg0> as {name: text}
function argChildren(xml) {
    const arg0 = /<arg0>([\s\S]*)<\/arg0>/.exec(xml);
    const args = {};
    if (!arg0) return args;
    const re = /<([\w.-]+)(?:\s[^>]*)?>([\s\S]*?)<\/\1>/g;
    let m;
    while ((m = re.exec(arg0[1])) !== null) args[m[1]] = unescapeXml(m[2].trim());
    return args;
}
function envelope(inner) {
    return '<soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/"><soap:Body>' + inner + '</soap:Body></soap:Envelope>';
}

function handleSoap(req, raw, res) {
    const body = /<(?:[\w.-]+:)?Body[^>]*>([\s\S]*)<\/(?:[\w.-]+:)?Body>/.exec(raw);
    const op = body && /<(?:([\w.-]+):)?([\w.-]+)[\s>]/.exec(body[1].trim());
    const operation = op ? op[2] : '';
    let status = 200;
    let xml;
    try {
        const handler = operations[operation];
        if (!handler) throw app.soapFault('Cannot find dispatch method for {' + NS + '}' + operation);
        const auth = { user: xmlText(raw, 'user'), password: xmlText(raw, 'password') };
        app.list('soapRequests').push({ operation, auth: { user: auth.user }, args: argChildren(raw) });
        const value = handler(req, argChildren(raw), auth);
        xml = envelope('<ns1:' + operation + 'Response xmlns:ns1="' + NS + '"><return>'
            + escapeXml(typeof value === 'string' ? value : JSON.stringify(value)) + '</return></ns1:' + operation + 'Response>');
    } catch (e) {
        status = 500;
        xml = envelope('<soap:Fault><faultcode>soap:Server</faultcode><faultstring>' + escapeXml(e.message) + '</faultstring></soap:Fault>');
    }
    res.writeHead(status, { 'Content-Type': 'text/xml; charset=utf-8' });
    res.end(xml);
}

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
        const pathname = decodeURIComponent(u.pathname).trim();
        if (req.method === 'POST' && pathname.startsWith('/sys/webservice/')) {
            handleSoap(req, raw, res);
            return;
        }
        let body = raw;
        try { body = raw ? JSON.parse(raw) : {}; } catch (e) { /* form or text body stays a string */ }
        let answer;
        if (pathname.startsWith('/__store/')) {
            const name = pathname.substring('/__store/'.length);
            if (req.method === 'POST') { app.store[name] = body; answer = { stored: name }; }
            else if (req.method === 'DELETE') { delete app.store[name]; answer = { deleted: name }; }
            else { answer = app.store[name] === undefined ? null : app.store[name]; }
        } else {
            const r = routes.find(x => x.method === req.method && x.routePath === pathname);
            if (!r) {
                res.writeHead(404, { 'Content-Type': 'application/json' });
                res.end(JSON.stringify({ resultCode: '404', resultMsg: 'no route ' + req.method + ' ' + pathname }));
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
}).listen(port, '127.0.0.1', () => console.log('lanling stand-in on 127.0.0.1:' + port));
