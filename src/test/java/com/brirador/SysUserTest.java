package com.brirador;

import static com.brirador.AppServer.data;
import static com.brirador.RequestPathTest.respCode;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.util.AESHelper;

import java.net.http.HttpClient;

import org.junit.jupiter.api.Test;

/** Sign-in (REST), the signed-in user's request codes, users and tokens, and the third-party gateway. */
class SysUserTest {

    /**
     * Key shared with the gateway. Requests are encrypted with it and answers decrypted with it.
     */
    static final String GATEWAY_KEY = "01234567890123456789012345678901";

    /**
     * Record of the answer's data, read as an array. Answers whose Record is an object are read
     * through data directly.
     */
    static JSONArray records(String answer) {
        return data(answer).getJSONArray("Record");
    }

    @Test
    void signInKeepsTheSessionAndTheGatewayServesTheSignedInUser() throws Exception {
        HttpClient client = AppServer.newClient();
        JSONObject signIn = JSON.parseObject(AppServer.signIn(client, "admin", "admin123", 1));
        assertNotNull(signIn.getJSONObject("data").getString("token"));

        String answer = AppServer.rest(client, "SYS_getCurrentUser", "{}");
        assertEquals("0000", respCode(answer), answer);
        JSONObject user = records(answer).getJSONObject(0);
        assertEquals(1L, user.getLongValue("userId"));
        assertEquals("admin", user.getString("account"));
        assertEquals("总部", user.getString("departmentName"));

        String company = AppServer.rest(client, "SYS_getSystemCompany", "{}");
        assertEquals("示例物业集团", records(company).getJSONObject(0).getString("companyName"), company);
    }

    @Test
    void aWrongPasswordGetsTheLoginFailureAndNoSession() throws Exception {
        HttpClient client = AppServer.newClient();
        String answer = AppServer.post(client, "/rest/system/SYS_checkLoginMessage", "application/json; charset=UTF-8",
                "{\"username\":\"admin\",\"password\":\"wrong\",\"enterpriseId\":\"1\"}").body();
        // A failed REST sign-in answers code -200 in the login's own format, not an NWRespCode
        // answer. It leaves no session, so the next request gets 0006.
        assertEquals("-200", JSON.parseObject(answer).getString("code"), answer);
        assertEquals("0006", respCode(AppServer.rest(client, "SYS_getCurrentUser", "{}")));
    }

    @Test
    void getLoginAnswersATokenOrTheEnterprisesToChooseFrom() throws Exception {
        AppServer.base();
        AppServer.update("INSERT INTO sys_company (enterpriseId, companyId, companyName) VALUES (902, '902', '第二企业')");
        // The same account and password in enterprises 1 and 902 make a sign-in without
        // enterpriseId ambiguous.
        AppServer.update("INSERT INTO sys_user (userId, enterpriseId, account, userName, password) VALUES "
                + "(9021, 1, 'twice', '两企业用户', 'pw2'), (9022, 902, 'twice', '两企业用户', 'pw2')");
        HttpClient client = AppServer.newClient();

        JSONObject one = JSON.parseObject(AppServer.get(client, "/rest/system/login?account=admin&password=admin123&enterpriseId=1").body());
        assertEquals("0000", one.getString("code"), one.toJSONString());
        assertNotNull(one.getString("token"));

        JSONObject several = JSON.parseObject(AppServer.get(client, "/rest/system/login?account=twice&password=pw2").body());
        // An ambiguous sign-in answers 1002 with the enterprises to choose from instead of a
        // token.
        assertEquals("1002", several.getString("code"), several.toJSONString());
        assertTrue(several.getJSONArray("enterpriseId").toJSONString().contains("第二企业"), several.toJSONString());

        JSONObject wrong = JSON.parseObject(AppServer.get(client, "/rest/system/login?account=admin&password=nope&enterpriseId=1").body());
        assertEquals("1001", wrong.getString("code"));
    }

    @Test
    void mobileLoginSignsTheUserInByUserId() throws Exception {
        HttpClient client = AppServer.newClient();
        JSONObject answer = JSON.parseObject(AppServer.post(client, "/rest/system/mobileLogin?userId=1", "application/json", "{}").body());
        assertEquals("0000", answer.getString("code"), answer.toJSONString());
        String current = AppServer.rest(client, "SYS_getCurrentUser", "{}");
        assertEquals("admin", records(current).getJSONObject(0).getString("account"), current);
    }

    @Test
    void usersAreFoundPagedAndNamed() throws Exception {
        AppServer.base();
        AppServer.update("INSERT INTO sys_department (enterpriseId, departmentId, fatherDepartmentId, departmentName, ancestorName, layer)"
                + " VALUES (1, '930', '100', '工程部', '总部>工程部', 1)");
        AppServer.update("INSERT INTO sys_user (userId, enterpriseId, account, userName, password, departmentId, ownerCompanyId) VALUES "
                + "(9301, 1, 'eng1', '工程甲', 'x', '930', '100'), (9302, 1, 'eng2', '工程乙', 'x', '930', '100'), "
                + "(9303, 1, 'eng3', '工程丙', 'x', '930', '100')");
        HttpClient client = AppServer.newClient();
        AppServer.signIn(client, "admin", "admin123", 1);

        String found = AppServer.rest(client, "SYS_getSysUser", "{\"account\":\"eng2\"}");
        assertEquals(1, records(found).size(), found);
        // The ancestor path's > comes back HTML-escaped as &gt;, with -> before the user's name.
        assertEquals("总部&gt;工程部-&gt;工程乙", records(found).getJSONObject(0).getString("departAndUserName"));

        // Page 2 of size 2 over three users holds only the third user, while totalCount still
        // counts all three.
        String page = AppServer.rest(client, "SYS_getSysUserByPage", "{\"departmentId\":\"930\",\"pageNum\":2,\"pageSize\":2}");
        assertEquals("0000", respCode(page), page);
        assertEquals(3L, data(page).getJSONObject("PAGE_INFO").getLongValue("totalCount"), page);
        assertEquals(1, records(page).size());
        assertEquals("工程丙", records(page).getJSONObject(0).getString("userName"));
        // ownerCompanyName is the name of department 100, the one ownerCompanyId gives.
        assertEquals("总部", records(page).getJSONObject(0).getString("ownerCompanyName"));

        String name = AppServer.rest(client, "SYS_getSysUserName", "{\"userId\":9301}");
        assertEquals("工程甲", records(name).getString(0), name);
    }

    @Test
    void aTokenOfAUserIsValidatedBackToTheUser() throws Exception {
        HttpClient client = AppServer.newClient();
        AppServer.signIn(client, "admin", "admin123", 1);
        String token = data(AppServer.rest(client, "SYS_getToken", "{\"userId\":1}")).getJSONObject("Record").getString("token");
        String valid = AppServer.rest(client, "SYS_validateToken", "{\"token\":\"" + token + "\"}");
        assertEquals("0000", respCode(valid), valid);
        assertEquals("admin", data(valid).getJSONObject("Record").getString("account"));
        // A token that does not validate answers 1010. Asking for a token without userId answers
        // 1009.
        assertEquals("1010", respCode(AppServer.rest(client, "SYS_validateToken", "{\"token\":\"bm90LWEtdG9rZW4=\"}")));
        assertEquals("1009", respCode(AppServer.rest(client, "SYS_getToken", "{}")));
    }

    static String gateway(String token, String code, String dataJson) throws Exception {
        // a batch of one, as the web client sends it (the faces read their data from a batch)
        String body = "[{\"Request\":{\"Head\":{\"NWExID\":\"" + token + "\",\"NWCode\":\"" + code + "\"},\"Data\":" + dataJson + "}}]";
        String answer = AppServer.post(AppServer.newClient(), "/httpServiceByAuthorization", "text/plain; charset=UTF-8",
                AESHelper.encrypt(body, GATEWAY_KEY)).body();
        // The answer comes back encrypted with the same key.
        return AESHelper.decrypt(answer, GATEWAY_KEY);
    }

    @Test
    void theThirdPartyGatewayServesEnabledTokensOnly() throws Exception {
        AppServer.base();
        AppServer.update("INSERT INTO sys_third_auth (name, token, enable, createTime) VALUES ('合作方', 'tok-enabled', 1, NOW()), "
                + "('停用方', 'tok-disabled', 0, NOW())");

        String served = gateway("tok-enabled", "SYS_getSysUserName", "{\"userId\":1}");
        assertEquals("0000", respCode(served), served);
        assertEquals("系统管理员", records(served).getString(0));

        // Disabled and unknown tokens both answer 401 inside an encrypted answer.
        assertEquals("401", respCode(gateway("tok-disabled", "SYS_getSysUserName", "{\"userId\":1}")));
        assertEquals("401", respCode(gateway("tok-unknown", "SYS_getSysUserName", "{\"userId\":1}")));
        // A body that does not decrypt gets the plain text "no parameter", unencrypted.
        assertEquals("no parameter", AppServer.post(AppServer.newClient(), "/httpServiceByAuthorization", "text/plain", "not AES text").body());
    }

    @Test
    void theThirdPartyGatewayReadsTheTokenWhenTheHeadComesLast() throws Exception {
        AppServer.base();
        AppServer.update("INSERT INTO sys_third_auth (name, token, enable, createTime) VALUES ('后置头', 'tok-head-last', 1, NOW())");
        // the same request with Data before Head: nothing follows the token in the text
        String body = "[{\"Request\":{\"Data\":{\"userId\":1},\"Head\":{\"NWCode\":\"SYS_getSysUserName\",\"NWExID\":\"tok-head-last\"}}}]";
        String answer = AESHelper.decrypt(AppServer.post(AppServer.newClient(), "/httpServiceByAuthorization", "text/plain; charset=UTF-8",
                AESHelper.encrypt(body, GATEWAY_KEY)).body(), GATEWAY_KEY);
        assertEquals("0000", respCode(answer), answer);
        assertEquals("系统管理员", records(answer).getString(0));
    }
}
