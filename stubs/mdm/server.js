// Stand-in for the main-data (MDM) system: the supplier list that the job addByMdSystem pulls
// (POST /rest/api/v1/mdm/supplier, headers appKey and appSecret, body {dverType, updated_date}).
// It answers from the suppliers it holds: tests seed them with POST /__store/suppliers (a JSON array of
// {sn, dataStatus, dataVersion, createdDate, updatedDate, dverType, corporate_name, unifiedsocial_creditcode,
// enterprise_status, province, city, supplier_category, address, business_scope, org, attachment}) and the keys
// with POST /__store/config {appKey, appSecret} (default mdm-key / mdm-secret); GET /__store/requests lists what
// it was sent (request handling: ../common/app.js). State is kept in memory. Port: MDM_PORT (default 18140); the
// sys_param rows P:1020150507 point at it.
'use strict';
const { createApp, serve } = require('../common/app');

const port = Number(process.env.MDM_PORT || 18140);
const app = createApp();

// "yyyy-MM-dd HH:mm:ss" (or a prefix of it) compares as text
function changedSince(item, since) {
    if (!since) return true;
    const at = String(item.updatedDate || item.createdDate || '');
    return at >= String(since);
}

app.route('POST', '/rest/api/v1/mdm/supplier', (req, q, body, res) => {
    app.list('requests').push({ headers: { appKey: req.headers.appkey }, body });
    const conf = app.store.config || { appKey: 'mdm-key', appSecret: 'mdm-secret' };
    if (req.headers.appkey !== conf.appKey || req.headers.appsecret !== conf.appSecret) {
        res.statusCode = 401;
        return { code: '401', message: 'appKey or appSecret is wrong', data: null };
    }
    if (!body || typeof body !== 'object') {
        res.statusCode = 400;
        return { code: '400', message: 'the body must be JSON', data: null };
    }
    const type = body.dverType === undefined ? undefined : String(body.dverType);
    const data = (app.store.suppliers || []).filter(s =>
        (type === undefined || s.dverType === undefined || String(s.dverType) === type) && changedSince(s, body.updated_date));
    return { code: '200', message: data.length ? '查询成功' : '没有更新的数据', data };
});

serve(app, port, 'mdm');
