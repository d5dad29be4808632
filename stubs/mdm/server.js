// Stand-in for the main-data (MDM) system: the supplier list that the job addByMdSystem pulls
// (POST /rest/api/v1/mdm/supplier, headers appKey and appSecret, body {dverType, updated_date}).
// It answers from the suppliers it holds: tests seed them with POST /__store/suppliers (a JSON array of
// {sn, dataStatus, dataVersion, createdDate, updatedDate, dverType, corporate_name, unifiedsocial_creditcode,
// enterprise_status, province, city, supplier_category, address, business_scope, org, attachment}) and the keys
// with POST /__store/config {appKey, appSecret} (default mdm-key / mdm-secret); GET /__store/requests lists what
// it was sent. State is kept in memory. Port: MDM_PORT (default 18140); the sys_param rows P:1020150507 point at it.
'use strict';
const http = require('http');

const port = Number(process.env.MDM_PORT || 18140);
const store = { suppliers: [], requests: [] };

function answer(res, status, body) {
    res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(body));
}

// "yyyy-MM-dd HH:mm:ss" (or a prefix of it) compares as text
function changedSince(item, since) {
    if (!since) return true;
    const at = String(item.updatedDate || item.createdDate || '');
    return at >= String(since);
}

function suppliers(req, body) {
    const conf = store.config || { appKey: 'mdm-key', appSecret: 'mdm-secret' };
    if (req.headers.appkey !== conf.appKey || req.headers.appsecret !== conf.appSecret) {
        return [401, { code: '401', message: 'appKey or appSecret is wrong', data: null }];
    }
    if (!body || typeof body !== 'object') {
        return [400, { code: '400', message: 'the body must be JSON', data: null }];
    }
    const type = body.dverType === undefined ? undefined : String(body.dverType);
    const data = (store.suppliers || []).filter(s =>
        (type === undefined || s.dverType === undefined || String(s.dverType) === type) && changedSince(s, body.updated_date));
    return [200, { code: '200', message: data.length ? '查询成功' : '没有更新的数据', data }];
}

http.createServer((req, res) => {
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        const u = new URL(req.url, 'http://127.0.0.1');
        const pathname = decodeURIComponent(u.pathname);
        const raw = Buffer.concat(chunks).toString('utf8');
        let body;
        try { body = raw ? JSON.parse(raw) : {}; } catch (e) { body = null; }
        if (pathname.startsWith('/__store/')) {
            const name = pathname.substring('/__store/'.length);
            if (req.method === 'POST') { store[name] = body; return answer(res, 200, { stored: name }); }
            if (req.method === 'DELETE') { delete store[name]; return answer(res, 200, { deleted: name }); }
            return answer(res, 200, store[name] === undefined ? null : store[name]);
        }
        if (req.method === 'POST' && pathname === '/rest/api/v1/mdm/supplier') {
            store.requests.push({ headers: { appKey: req.headers.appkey }, body });
            const [status, out] = suppliers(req, body);
            return answer(res, status, out);
        }
        answer(res, 404, { code: '404', message: 'no route ' + req.method + ' ' + pathname, data: null });
    });
}).listen(port, '127.0.0.1', () => console.log('mdm stand-in on 127.0.0.1:' + port));
