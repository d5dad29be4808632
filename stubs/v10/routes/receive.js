// V10 receive center (ReceiveCenterUtil.sendPost, no token): the receivables ("charge details") the program
// pushes when a collection plan is approved. Held in store.chargeDetails; each add gets a new id.
'use strict';
module.exports = app => {
    const details = () => app.list('chargeDetails');

    // a new receivable: answers its new id
    app.route('POST', '/api/charge/third/syncChargeDetail-add', (req, q, body) => {
        if (!body || typeof body !== 'object' || Array.isArray(body)) return app.fail(400, 'body must be a JSON object');
        for (const field of ['enterpriseId', 'organizationId', 'ownerId', 'chargeItemId', 'chargeSum', 'thirdPartId']) {
            if (body[field] === undefined || body[field] === null) return app.fail(400, field + ' is required');
        }
        const id = app.newId();
        details().push(Object.assign({}, body, { id, isDelete: 0 }));
        return app.ok(id);
    });

    // changes of receivables: one object with its id, or a list of them (e.g. [{id, isDelete: 1}])
    app.route('POST', '/api/charge/third/syncChargeDetail-update', (req, q, body) => {
        const changes = Array.isArray(body) ? body : [body];
        for (const change of changes) {
            const held = change && details().find(d => String(d.id) === String(change.id));
            if (!held) return app.fail(404, 'no charge detail ' + (change && change.id));
        }
        for (const change of changes) {
            Object.assign(details().find(d => String(d.id) === String(change.id)), change);
        }
        return app.ok(changes.length);
    });
};
