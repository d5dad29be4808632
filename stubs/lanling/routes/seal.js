// LanLing seal register (SOAP operation getSealInfo, job updateSealInfo). The seals it holds are the store list
// "seals": [{fdId, fdName: "<company>-<seal type>", fdCompanyName, fdSealId}]. The caller must carry the
// configured account in the RequestSOAPHeader; the answer is the JSON array of the seals in <return>.
'use strict';
module.exports = app => {
    app.soap('getSealInfo', (req, args, auth) => {
        const conf = app.config();
        if (auth.user !== conf.user || auth.password !== conf.password) {
            throw app.soapFault('用户名或密码错误');
        }
        return app.list('seals').map(s => ({
            fdId: s.fdId,
            fdName: s.fdName,
            fdCompanyName: s.fdCompanyName,
            fdSealId: s.fdSealId,
        }));
    });
};
