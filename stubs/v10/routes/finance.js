// Income-and-expense ("HD finance") platform on the V10 stand-in (HdFinanceUtil, settings P:2023052301; token from the
// built-in getToken route, sent in the "token" header): the business records (a contract, or one of its collection
// plans in shouldChargeDto) synced to finance, held in store.financeBusiness keyed by businessId and shouldChargeId.
'use strict';
module.exports = app => {
    const held = () => app.list('financeBusiness');
    const key = b => String(b.businessId) + '/' + String(b.shouldChargeDto ? b.shouldChargeDto.shouldChargeId : '');

    // add or replace a business record
    app.route('POST', '/api/finance/financeSyncBusiness/add-financeSyncBusiness', (req, q, body) => {
        if (!app.authorised(req)) return app.fail(401, 'token is missing or unknown');
        if (!body || typeof body !== 'object' || body.businessId === undefined || body.businessId === null) {
            return app.fail(400, 'businessId is required');
        }
        const list = held();
        const i = list.findIndex(b => key(b) === key(body));
        const record = Object.assign({}, body, { deleteFlag: 0 });
        if (i >= 0) list[i] = record; else list.push(record);
        return app.ok(key(body));
    });

    // mark a business record (or one plan of it) deleted
    app.route('POST', '/api/finance/financeSyncBusiness/delete-financeSyncBusiness-v9', (req, q, body) => {
        if (!app.authorised(req)) return app.fail(401, 'token is missing or unknown');
        const found = held().filter(b => key(b) === key(body || {}));
        if (!found.length) return app.fail(404, 'no business ' + key(body || {}));
        found.forEach(b => { b.deleteFlag = 1; });
        return app.ok(found.length);
    });
};
