// Stand-in for the LanLing (Landray) OA (an outside system this project calls; not rebuilt here): its SOAP
// seal register (getSealInfo) and its main-data REST distribution (getMainData). It answers from what it is sent
// and what it holds. Route groups live in routes/*.js, each exporting function (app) that registers
//   - REST routes:      app.route(method, path, (req, query, body) => answer)   (answer: object → JSON, string → text)
//   - SOAP operations:  app.soap(operation, (req, args, auth) => returnValue)    (args: the children of <arg0> as text,
//     auth: {user, password} of the RequestSOAPHeader; the value goes into <return>, an app.soapFault(..) thrown
//     becomes a SOAP fault with HTTP 500).
// SOAP requests are POSTed as text/xml to any path under /sys/webservice/; the operation is the first element
// of the SOAP Body. Tests seed what it holds with POST /__store/<name> (JSON) and read what it was sent with
// GET /__store/<name> (request handling: ../common/app.js). Port: LANLING_PORT (default 18020); the sys_paramValue rows point at it.
'use strict';
const { createApp, loadRoutes, serve } = require('../common/app');

const port = Number(process.env.LANLING_PORT || 18020);
const NS = 'http://webservice.review.km.kmss.landray.com/';
const operations = {};

const app = createApp({
    soap(operation, handler) { operations[operation] = handler; },
    config() { return Object.assign({ user: 'lanling-user', password: 'lanling-pass', token: 'lanling-token' }, app.store.config || {}); },
    soapFault(message) { const e = new Error(message); e.soapFault = true; return e; },
});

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

loadRoutes(app, __dirname);
// SOAP requests: POSTed as text/xml to any path under /sys/webservice/
serve(app, port, 'lanling', (req, pathname, raw, res) => {
    if (req.method !== 'POST' || !pathname.startsWith('/sys/webservice/')) return false;
    handleSoap(req, raw, res);
    return true;
});
