// V10 notice gateway: WeCom (QiWei) application messages and mobile property-management notices
// (BcrmMessagePushQWTemplateImpl, MessageUtil). Each call needs a token from the token route.
//   POST /api/notice/receiveQiWeiMessageByCard {corpID, corpSecret, agentID, toUser, enterpriseID, organizationID, title, description, url, btntxt}
//   POST /api/notice/receiveQiWeiMessageByText {corpID, corpSecret, agentID, toUser, enterpriseID, organizationID, content}
//     → {resultCode:"200"}; what was delivered is kept in the store list "qwMessages".
//   POST /api/notice/receiveNotice {toAccount, businessID, businessKind, ticker, title, body} → plain "1";
//     delivered notices in the store list "notices"; a refusal answers its reason as plain text.
// Optional store lists "qwUsers" / "accounts": the WeCom users / mobile accounts that exist (when set, a message
// to anyone else is refused as the real gateway refuses an unknown receiver).
'use strict';
module.exports = app => {
    const missing = (body, names) => names.filter(n => body[n] === undefined || body[n] === null || String(body[n]).trim() === '');

    function qiWei(kind, required) {
        return (req, q, body) => {
            if (!app.authorised(req)) return app.fail(401, 'token无效或已过期');
            if (typeof body !== 'object') return app.fail(400, '请求体不是JSON');
            const lack = missing(body, ['corpID', 'corpSecret', 'agentID', 'toUser'].concat(required));
            if (lack.length) return app.fail(400, '缺少参数: ' + lack.join(','));
            const users = app.store.qwUsers;
            if (Array.isArray(users) && !users.includes(body.toUser)) {
                return app.fail(40003, 'invalid userid: ' + body.toUser);
            }
            const message = Object.assign({ kind, msgId: app.newId() }, body);
            app.list('qwMessages').push(message);
            return app.ok({ msgId: message.msgId });
        };
    }

    app.route('POST', '/api/notice/receiveQiWeiMessageByCard', qiWei('card', ['title', 'description', 'url']));
    app.route('POST', '/api/notice/receiveQiWeiMessageByText', qiWei('text', ['content']));

    app.route('POST', '/api/notice/receiveNotice', (req, q, body) => {
        if (!app.authorised(req)) return 'token无效或已过期';
        if (typeof body !== 'object') return '请求体不是JSON';
        const lack = missing(body, ['toAccount', 'title', 'body']);
        if (lack.length) return '缺少参数: ' + lack.join(',');
        const accounts = app.store.accounts;
        if (Array.isArray(accounts) && !accounts.includes(body.toAccount)) return '账号不存在: ' + body.toAccount;
        app.list('notices').push(Object.assign({ noticeId: app.newId() }, body));
        return '1';
    });
};
