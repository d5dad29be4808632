// V10 meter routes of the V10 stand-in: meters of a precinct and the charges read from a meter.
// Holds store.meters: [{meterId, meterNo, meterName, precinctId, isWork, ...}] and store.meterCharges: [{id, meterId, precinctId,
// chargeDate, amount, ...}], seeded by tests with POST /__store/meters and /__store/meterCharges.
'use strict';

module.exports = app => {
    const page = (rows, pageNum, pageSize) => {
        const size = Math.max(1, Number(pageSize) || 10);
        const num = Math.max(1, Number(pageNum) || 1);
        return { total: rows.length, list: rows.slice((num - 1) * size, num * size) };
    };
    const given = v => v != null && v !== '' && v !== 'null';
    const contains = (value, part) => !given(part) || String(value == null ? '' : value).includes(String(part));

    // POST /api/charge/meter/selectMeterByParam?pageSize&pageNum (headers token, precinctId) {precinctId, meterNo, meterName, isWork}
    app.route('POST', '/api/charge/meter/selectMeterByParam', (req, q, body) => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        const b = typeof body === 'object' && body ? body : {};
        const rows = app.list('meters').filter(m => (!given(b.precinctId) || String(m.precinctId) === String(b.precinctId))
            && contains(m.meterNo, b.meterNo) && contains(m.meterName, b.meterName)
            && (!given(b.isWork) || String(m.isWork) === String(b.isWork)))
            .sort((x, y) => x.meterId - y.meterId);
        return app.ok(page(rows, q.pageNum, q.pageSize));
    });

    // GET /api/charge/payment/selectChargeDetailsByMeterId?pageSize&pageNum&precinctId&meterId (header token)
    app.route('GET', '/api/charge/payment/selectChargeDetailsByMeterId', (req, q) => {
        if (!app.authorised(req)) return app.fail(401, 'token is invalid');
        const rows = app.list('meterCharges').filter(c => String(c.meterId) === String(q.meterId)
            && (!given(q.precinctId) || String(c.precinctId) === String(q.precinctId)))
            .sort((x, y) => (x.id || 0) - (y.id || 0));
        return app.ok(page(rows, q.pageNum, q.pageSize));
    });
};
