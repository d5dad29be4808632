// V10 system routes of the V10 stand-in: organisations and users (the incremental syncs), data and button permissions,
// menus, and the enterprise list.
// Holds (tests seed them with POST /__store/<name>):
//   store.organizations: [{organizationId, organizationParentId, organizationName, organizationShortName, organizationCode,
//       organizationType, organizationEnablestate, isDeleted, organizationPath, enterpriseId (V10 enterprise), updateTime
//       "yyyy-MM-dd HH:mm:ss", ...}]
//   store.users: [{userId, userAccount, userName, password, isActived, isDeleted, organizationId, companyId, enterpriseId,
//       updateTime "yyyy-MM-dd HH:mm:ss", ...}]
//   store.dataPerms: [{userId, funcId, seeOrganizationIdList: [...]}]  (list-data-perm)
//   store.buttons: [{funcId, buttons: [...]}]  (list-button)   store.modules: [...]  (list-module childMenus)
//   store.enterprises: [{enterpriseId, name}]
// It records what the syncs asked for in store.organizationCalls and store.userCalls.
'use strict';

module.exports = app => {
    // "2024-01-02 03:04:05" or 20240102030405 → "20240102030405" (comparable as text)
    const digits = t => String(t == null ? '' : t).replace(/\D/g, '').padEnd(14, '0').substring(0, 14);

    // the rows of one V10 enterprise changed since timeStamp, one page of them: {pages, total, list}
    const changedPage = (rows, q) => {
        const since = q.timeStamp ? digits(q.timeStamp) : '';
        const found = rows.filter(r => (q.enterpriseId == null || q.enterpriseId === '' || String(r.enterpriseId) === String(q.enterpriseId))
            && (!since || r.updateTime == null || digits(r.updateTime) >= since));
        const size = Math.max(1, Number(q.pageSize) || 100);
        const num = Math.max(1, Number(q.pageNum) || 1);
        return { pages: Math.ceil(found.length / size), total: found.length, pageNum: num, pageSize: size,
            list: found.slice((num - 1) * size, num * size) };
    };

    // GET /api/system/organization/getOrganizationBaseInfo?pageNum&pageSize&enterpriseId&timeStamp (headers token, appId, appClientType)
    app.route('GET', '/api/system/organization/getOrganizationBaseInfo', (req, q) => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        app.list('organizationCalls').push(q);
        return app.ok(changedPage(app.list('organizations'), q));
    });

    // GET /api/system/user/getUserBaseInfo?pageNum&pageSize&enterpriseId&timeStamp
    app.route('GET', '/api/system/user/getUserBaseInfo', (req, q) => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        app.list('userCalls').push(q);
        return app.ok(changedPage(app.list('users'), q));
    });

    // GET /api/system/permission/list-data-perm?userId&funcId → the organisations this user may see under this function
    app.route('GET', '/api/system/permission/list-data-perm', (req, q) => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        const ids = [];
        for (const p of app.list('dataPerms')) {
            if (String(p.userId) === String(q.userId) && (p.funcId == null || String(p.funcId) === String(q.funcId))) {
                for (const id of p.seeOrganizationIdList || []) if (!ids.includes(String(id))) ids.push(String(id));
            }
        }
        return app.ok({ userId: q.userId, funcId: q.funcId, seeOrganizationIdList: ids });
    });

    // POST /api/system/permission/list-button (header funcId) → the buttons of that function
    app.route('POST', '/api/system/permission/list-button', req => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        const entry = app.list('buttons').find(b => String(b.funcId) === String(req.headers.funcid));
        return app.ok(entry ? entry.buttons || [] : []);
    });

    // POST /api/system/permission/list-module → the menus: resultData.childMenus
    app.route('POST', '/api/system/permission/list-module', req => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        return app.ok({ childMenus: app.list('modules') });
    });

    // POST /api/soss/enterprise/getEnterpriseList → the enterprises; one caller reads resultData, another a top-level data
    app.route('POST', '/api/soss/enterprise/getEnterpriseList', () => {
        const list = app.list('enterprises').map(e => ({ enterpriseId: e.enterpriseId, name: e.name }));
        return Object.assign(app.ok(list), { data: list });
    });
};
