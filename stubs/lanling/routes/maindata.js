// LanLing main-data distribution (REST, job billCompanySync):
// GET /dataDistribution/getMainData?token&main_data_code&start_time&end_date&limit&offset&ignoreCount
// answers {resultCode:"200", resultMsg, resultData:[...]} with one page of the store list "main_<main_data_code>"
// (query_company: [{code, name, updateTime?}]); rows with an updateTime outside start_time..end_date are left out.
// A wrong token or an unknown main_data_code answers a resultCode other than "200".
'use strict';
module.exports = app => {
    app.route('GET', '/dataDistribution/getMainData', (req, q) => {
        app.list('mainDataRequests').push(q);
        if (q.token !== app.config().token) {
            return { resultCode: '401', resultMsg: 'token无效', resultData: null };
        }
        const rows = app.store['main_' + q.main_data_code];
        if (!Array.isArray(rows)) {
            return { resultCode: '404', resultMsg: '主数据编码不存在: ' + q.main_data_code, resultData: null };
        }
        const inWindow = r => !r.updateTime
            || ((!q.start_time || r.updateTime >= q.start_time) && (!q.end_date || r.updateTime <= q.end_date));
        const offset = Number(q.offset || 0);
        const limit = Number(q.limit || 100);
        const page = rows.filter(inWindow).slice(offset, offset + limit);
        const answer = { resultCode: '200', resultMsg: 'success', resultData: page };
        if (q.ignoreCount !== '1') answer.total = rows.filter(inWindow).length;
        return answer;
    });
};
