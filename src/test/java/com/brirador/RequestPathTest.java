package com.brirador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

/** The JSON request path: HttpServiceServlet → FaceEntrance → the request-code registry → the face. */
class RequestPathTest {

    /** The answer code of a single answer, or of the first of a batch (errors come as a batch of one). */
    static String respCode(String answer) {
        // Dispatches on the first character only, so an answer with leading whitespace would be
        // read as an object rather than as an array.
        JSONObject first = answer.startsWith("[") ? JSON.parseArray(answer).getJSONObject(0) : JSON.parseObject(answer);
        return first.getJSONObject("Response").getJSONObject("Data").getString("NWRespCode");
    }

    @Test
    void redisCheckIsAnsweredAgainstTheRunningRedis() throws Exception {
        try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
            jedis.auth("nsface");
            // The key is deleted first so the check below proves this request wrote it, and not an
            // earlier run.
            jedis.del("test_1");
            String answer = AppServer.service(AppServer.request("COMMON_REDIS_CHECK_CONN", "{}"));
            assertEquals("0000", respCode(answer), answer);
            assertEquals("test_1", jedis.get("test_1"));
        }
    }

    @Test
    void aBatchGetsOneAnswerPerRequestAndFailsWhole() throws Exception {
        String one = AppServer.request("COMMON_REDIS_CHECK_CONN", "{}");
        JSONArray answers = JSON.parseArray(AppServer.service("[" + one + "," + one + "]"));
        assertEquals(2, answers.size());
        assertEquals("0000", respCode(answers.getString(1)));
        // One unknown code fails the whole batch: the answer is a single 0003, not one answer per
        // request.
        JSONArray failed = JSON.parseArray(AppServer.service("[" + one + "," + AppServer.request("NO_SUCH_CODE", "{}") + "]"));
        assertEquals(1, failed.size());
        assertEquals("0003", respCode(failed.getString(0)));
    }

    @Test
    void unknownCodeAndEmptyBodyAreRefused() throws Exception {
        assertEquals("0003", respCode(AppServer.service(AppServer.request("NO_SUCH_CODE", "{}"))));
        // An empty body gets 0001, distinct from the 0003 of an unknown code.
        assertEquals("0001", respCode(AppServer.service("")));
    }

    @Test
    void anUnknownCodeWithAQuoteIsAnsweredAsJson() throws Exception {
        // The escaped quotes put literal quotes inside the code. The answer must still parse as
        // JSON for respCode to read it.
        String answer = AppServer.service(AppServer.request("NO_\\\"SUCH\\\"_CODE", "{}"));
        assertEquals("0003", respCode(answer), answer);
    }

    @Test
    void restGatewayWithoutSessionAnswersNoLogin() throws Exception {
        String answer = AppServer.post(AppServer.newClient(), "/rest/system/", "application/x-www-form-urlencoded",
                AppServer.form("request", AppServer.request("SYS_getCurrentUser", "{}"))).body();
        assertEquals("0006", respCode(answer), answer);
    }

    @Test
    void taskTriggerDeletesExpiredCacheAndRefusesAMissingTask() throws Exception {
        // REPLACE keeps the test rerunnable. One row expired an hour ago and one stays live for
        // another hour, so only the first may go.
        AppServer.update("REPLACE INTO cache (cacheKey, cacheValue, invalidTime) VALUES ('trigger-expired', 'x', NOW() - INTERVAL 1 HOUR),"
                + " ('trigger-live', 'y', NOW() + INTERVAL 1 HOUR)");
        AppServer.get(AppServer.newClient(), "/taskTrigger?task=deleteInvalid");
        assertNull(AppServer.value("SELECT cacheKey FROM cache WHERE cacheKey = 'trigger-expired'"));
        assertEquals("trigger-live", AppServer.value("SELECT cacheKey FROM cache WHERE cacheKey = 'trigger-live'"));
        // Without a task parameter the trigger answers resultCode 500 with resultData true and no
        // total.
        JSONObject missing = JSON.parseObject(AppServer.get(AppServer.newClient(), "/taskTrigger").body());
        assertEquals("500", missing.getString("resultCode"));
        assertNull(missing.get("total"));
        assertTrue(missing.getBoolean("resultData"));
    }
}
