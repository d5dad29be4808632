// V10 customer centre (owners): the routes the customer pushes call (BcrmCustomerSyncReceiveMiddleServiceImpl,
// job addCustomerToOwner). Owners are kept in app.store.customers (seed or read with /__store/customers).
// add-customer registers an owner and answers its ownerId; a missing name, or a certificate already held by an
// owner of another name in the same enterprise, is refused. edit-customer changes a registered owner.
'use strict';

const FIELDS = ['ownerName', 'ownerType', 'mobile', 'merchantsType', 'certificateType', 'certificate', 'organizationId',
    'ownerProperty', 'customerSource', 'billTitleName', 'taxNumber', 'customerBankAccount', 'openingBank',
    'invoicieAddress', 'invoicieMobile', 'precinctId'];

module.exports = app => {
    const owners = () => app.list('customers');

    app.route('POST', '/api/owner/assert/third/add-customer', (req, query, body) => {
        if (!body || typeof body !== 'object') return { ownerId: null, message: '请求体不是JSON' };
        if (!body.ownerName) return { ownerId: null, message: '业主名称不能为空' };
        const taken = body.certificate && owners().find(o => o.certificate === body.certificate
            && String(o.enterpriseId) === String(body.enterpriseId) && o.ownerName !== body.ownerName);
        if (taken) return { ownerId: null, message: '证件号码' + body.certificate + '已被业主' + taken.ownerName + '使用' };
        const owner = { ownerId: app.newId(), enterpriseId: body.enterpriseId };
        for (const f of FIELDS) if (body[f] !== undefined) owner[f] = body[f];
        owners().push(owner);
        return { ownerId: owner.ownerId, message: '操作成功' };
    });

    app.route('POST', '/api/owner/assert/third/edit-customer', (req, query, body) => {
        const owner = body && owners().find(o => String(o.ownerId) === String(body.ownerId));
        if (!owner) return { status: '500', message: '业主不存在：' + (body && body.ownerId) };
        for (const f of FIELDS) if (body[f] !== undefined) owner[f] = body[f];
        return { status: '200', message: '操作成功' };
    });
};
