// Stand-in for the V10 middle platform (an outside HTTP system this project calls; not rebuilt here).
// It answers the routes the program calls from what it is sent and what it holds: route groups live in
// routes/*.js, each exporting function (app) that registers its routes with app.route(method, path, handler).
// Tests and the start script seed what it holds with POST /__store/<name> (JSON body) and read what it was
// sent with GET /__store/<name> (request handling: ../common/app.js). Port: V10_PORT (default 18010); the sys_param rows point at it.
'use strict';
const crypto = require('crypto');
const { createApp, loadRoutes, serve } = require('../common/app');

const port = Number(process.env.V10_PORT || 18010);
const app = createApp({
    tokens: new Set(),
    // the envelope of the V10 answers
    ok(data) { return { resultCode: '200', resultMsg: 'success', resultData: data }; },
    fail(code, msg) { return { resultCode: String(code), resultMsg: msg, resultData: null }; },
    authorised(req) { return app.tokens.has(req.headers.token); },
    newId() { app.lastId = (app.lastId || 1000) + 1; return app.lastId; },
});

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

loadRoutes(app, __dirname);
serve(app, port, 'v10');
