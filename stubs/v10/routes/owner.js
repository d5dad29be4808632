// V10 owner/asset routes (houses and precincts) of the V10 stand-in: what the house sync and the precinct lookup call.
// Holds store.houses: [{houseId, businessCode ('1001' project .. '1008'), enterpriseId (V10 enterprise), organizationId, houseName,
// parentId, precinctId, isDeleted, houseNo, chargingArea, shortName, isOneOwner, thirdId, precinctFormat, precinctFormatName,
// deliverTime, updateTime (epoch ms; absent = always in the window)}], seeded by tests with POST /__store/houses.
'use strict';

module.exports = app => {
    const page = (rows, pageNum, pageSize) => {
        const size = Math.max(1, Number(pageSize) || 10);
        const num = Math.max(1, Number(pageNum) || 1);
        return { total: rows.length, pages: Math.ceil(rows.length / size), rows: rows.slice((num - 1) * size, num * size) };
    };

    // POST /api/owner/assert/syncData {startTime, endTime, businessCode, pageNum, pageSize, enterpriseId}
    // → top level {total, pages, data[]}: the houses of that code and enterprise changed inside the window
    app.route('POST', '/api/owner/assert/syncData', (req, q, body) => {
        const b = typeof body === 'object' && body ? body : {};
        app.list('syncDataCalls').push(b);
        const start = Number(b.startTime) || 0;
        const end = b.endTime == null ? Infinity : Number(b.endTime);
        const rows = app.list('houses').filter(h => String(h.businessCode) === String(b.businessCode)
            && (b.enterpriseId == null || h.enterpriseId == null || String(h.enterpriseId) === String(b.enterpriseId))
            && (h.updateTime == null || (Number(h.updateTime) >= start && Number(h.updateTime) <= end)))
            .sort((x, y) => x.houseId - y.houseId);
        const p = page(rows, b.pageNum, b.pageSize);
        const data = p.rows.map(h => {
            const { businessCode, enterpriseId, updateTime, ...house } = h;
            return house;
        });
        return { total: p.total, pages: p.pages, data };
    });

    // GET /api/owner/owner-rest/getPrecinctByOrgId?organizationId (header token) → resultData[]: the projects (code 1001) of the organisation
    app.route('GET', '/api/owner/owner-rest/getPrecinctByOrgId', (req, q) => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        const list = app.list('houses').filter(h => String(h.businessCode) === '1001' && !Number(h.isDeleted)
            && String(h.organizationId) === String(q.organizationId))
            .sort((x, y) => x.houseId - y.houseId)
            .map(h => ({ precinctId: h.houseId, precinctName: h.houseName, shortName: h.shortName, organizationId: h.organizationId }));
        return app.ok(list);
    });
};
