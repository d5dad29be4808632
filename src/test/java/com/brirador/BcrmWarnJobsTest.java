package com.brirador;

import static com.brirador.BcrmLanLingJobsTest.copySettings;
import static com.brirador.AppServer.stub;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * The warning jobs, fired from the program's scheduler: contracts near their end, collection plans due or overdue and
 * idle resources go as WeCom (and mobile) messages through the V10 notice gateway (stubs/v10/routes/notice.js); the
 * messages that can't be sent are kept in the message tables. Each test has an enterprise of its own whose settings
 * (V10 address and app, WeCom applications) are copied from enterprise 1.
 */
class BcrmWarnJobsTest {

    static final String JOBS = "com.brirador.service.quartz.BcrmQuartzServiceImpl";
    /**
     * Parameter types copied from enterprise 1; 2023071003 also holds, as value 6, the reminder
     * mode that two tests change.
     */
    static final String SETTINGS = "10203311,2023071002,2023071003,2023071004,2023071201";

    /** The V10 stand-in the settings point at. */
    static String v10() throws Exception {
        return AppServer.value("SELECT paramValue FROM sys_paramValue WHERE enterpriseId = 1 AND paramTypeId = 10203311 AND paramValueId = 1");
    }

    /** What the V10 notice gateway delivered in a store list, restricted to messages containing the marker. */
    static JSONArray delivered(String list, String marker) throws Exception {
        // The gateway's store lists hold messages from every test and run, so only those carrying
        // this run's marker count; a list that parses to null gives an empty result.
        JSONArray all = JSON.parseArray(stub("GET", v10() + "/__store/" + list, null));
        JSONArray mine = new JSONArray();
        if (all != null) {
            for (Object m : all) {
                // The marker is looked for in the whole serialized message, so it may sit in the
                // title, description or any other field.
                if (JSON.toJSONString(m).contains(marker)) {
                    mine.add(m);
                }
            }
        }
        return mine;
    }

    static long user(long userId, String account, String qwUserid) throws Exception {
        // The fixed userId is deleted first so the insert succeeds on every run.
        AppServer.update("DELETE FROM sys_user WHERE userId = " + userId);
        AppServer.update("INSERT INTO sys_user (userId, enterpriseId, account, userName, delStatus, qwUserid) VALUES ("
                + userId + ", 1, '" + account + "', '用户" + userId + "', '0', " + (qwUserid == null ? "NULL" : "'" + qwUserid + "'") + ")");
        return userId;
    }

    static long contract(long enterpriseId, String name, String state, int endInDays, Long signUserId) throws Exception {
        // A null signUserId is concatenated as the text null, which SQL reads as NULL; the
        // returned value is used as the row's id and matched against entityId in the message
        // table.
        return AppServer.update("INSERT INTO bcrm_contract (enterpriseId, contractNo, contractName, contractState, checkStatus, startDate, endDate, signUserId, delState)"
                + " VALUES (" + enterpriseId + ", 'HT" + System.nanoTime() + "', '" + name + "', '" + state + "', 2, CURDATE() - INTERVAL 1 YEAR,"
                + " CURDATE() + INTERVAL " + endInDays + " DAY, " + signUserId + ", 0)");
    }

    static long plan(long enterpriseId, long contractId, String name, int dueInDays, Long createUserId, String reminders, String remindType,
            Integer reminderTime) throws Exception {
        // Each plan owes 1000 with 200 paid, leaving 800 unpaid.
        return AppServer.update("INSERT INTO bcrm_collectionplan (enterpriseId, contractId, collectionPlanName, collectionPlanFee, paidBalance,"
                + " unPaidBalance, collectionPlanDate, collectionStatus, delState, createUserId, reminders, remindType, reminderTime) VALUES ("
                + enterpriseId + ", " + contractId + ", '" + name + "', 1000, 200, 800, CURDATE() + INTERVAL " + dueInDays + " DAY, '1', 0, "
                + createUserId + ", " + q(reminders) + ", " + q(remindType) + ", " + reminderTime + ")");
    }

    static String q(String s) {
        return s == null ? "NULL" : "'" + s + "'";
    }

    @Test
    void contractsNearTheirEndReachTheSignersWeCom() throws Exception {
        long e = 9401;
        // Each test has its own enterprise so a job, which runs per enterprise, sees only this
        // test's rows; the settings are copied in first because the jobs read them from that
        // enterprise.
        copySettings(e, SETTINGS);
        // nanoTime makes the names unique per run, which delivered() relies on to pick this run's
        // messages.
        String run = "合同" + System.nanoTime();
        long signer = user(940101, "zhang", "qw-zhang");
        // Only this contract is delivered: the one ending in 60 days is outside the window, the
        // state 3 one is left out, and the one without a signer is kept unsent in the message
        // table.
        contract(e, run + "-到期", "4", 30, signer);
        long unsigned = contract(e, run + "-无签约人", "1", 30, null);
        contract(e, run + "-尚早", "4", 60, signer);
        contract(e, run + "-已终止", "3", 30, signer);

        AppServer.runJob(JOBS, "contractPushQwMessage", e);

        JSONArray sent = delivered("qwMessages", run);
        assertEquals(1, sent.size(), sent.toJSONString());
        JSONObject m = sent.getJSONObject(0);
        assertEquals("card", m.getString("kind"));
        assertEquals("qw-zhang", m.getString("toUser"));
        assertEquals("contract-warn-secret", m.getString("corpSecret"));
        assertTrue(m.getString("description").contains(run + "-到期"), m.toJSONString());
        assertEquals("0|1", AppServer.value("SELECT CONCAT_WS('|', pushStatus, msgMod) FROM bcrm_messagePushQWTemplate WHERE msgMod = 1 AND entityId = " + unsigned));
    }

    @Test
    void collectionPlansDueInAWeekOrOverdueReachTheirCreators() throws Exception {
        long e = 9402;
        copySettings(e, SETTINGS);
        String run = "回款" + System.nanoTime();
        long creator = user(940201, "li", "qw-li");
        long noWeCom = user(940202, "wang", null);
        long c = contract(e, run, "4", 200, creator);
        // Due in 7 days and 3 days overdue are sent, 12 days is not, and the plan whose creator
        // has no WeCom id is kept with an error.
        plan(e, c, "第一期", 7, creator, null, null, null);
        plan(e, c, "第二期", -3, creator, null, null, null);
        plan(e, c, "第三期", 12, creator, null, null, null);
        long orphan = plan(e, c, "第四期", 1, noWeCom, null, null, null);

        AppServer.runJob(JOBS, "collectionPlanPushQwMessage", e);

        JSONArray sent = delivered("qwMessages", run);
        assertEquals(2, sent.size(), sent.toJSONString());
        String all = sent.toJSONString();
        assertTrue(all.contains("提前提醒(未来一周的应收款)") && all.contains("逾期提醒") && all.contains("qw-li"), all);
        assertFalse(all.contains("第三期"));
        assertTrue(AppServer.value("SELECT errorMsg FROM bcrm_messagePushQWTemplate WHERE msgMod = 2 AND entityId = " + orphan).contains("企业微信号"));
    }

    @Test
    void perReminderModeSendsWeComAndMobileNoticesToTheReminders() throws Exception {
        long e = 9403;
        copySettings(e, SETTINGS);
        // Value 6 of type 2023071003 set to 1 switches the enterprise to per-reminder mode, where
        // each plan's reminders, remindType and reminderTime pick receivers and days.
        AppServer.update("UPDATE sys_paramValue SET paramValue = '1' WHERE enterpriseId = " + e + " AND paramTypeId = 2023071003 AND paramValueId = 6");
        String run = "提醒人" + System.nanoTime();
        long a = user(940301, "zhao", "qw-zhao");
        long b = user(940302, "qian", "qw-qian");
        long c = contract(e, run, "4", 200, a);
        // WeCom expects 3, the two reminders on 当日 plus one on 提前; mobile expects 2, both from 当日,
        // the only plan whose remindType includes 1. 未到 is due in 9 days with a 5-day
        // reminderTime, so nothing is sent for it.
        plan(e, c, "当日", 0, a, a + "," + b, "1,2", 0);
        plan(e, c, "提前", 5, a, String.valueOf(a), "2", 5);
        plan(e, c, "未到", 9, a, String.valueOf(a), "2", 5);

        AppServer.runJob(JOBS, "collectionPlanPushQwMessage", e);

        JSONArray qw = delivered("qwMessages", run);
        assertEquals(3, qw.size(), qw.toJSONString());
        String all = qw.toJSONString();
        assertTrue(all.contains("qw-qian") && all.contains("回款计划-当日提醒") && all.contains("回款计划-提前提醒"), all);
        JSONArray mobile = delivered("notices", run);
        assertEquals(2, mobile.size(), mobile.toJSONString());
        assertTrue(mobile.toJSONString().contains("\"toAccount\":\"qian\"") && mobile.toJSONString().contains("\"businessKind\":224"), mobile.toJSONString());
    }

    @Test
    void collectionPlansAreRemindedWhenTheModeSettingIsMissing() throws Exception {
        long e = 9405;
        copySettings(e, SETTINGS);
        // With the mode value removed, the plan due in 7 days must still reach its creator as in
        // the default mode.
        AppServer.update("DELETE FROM sys_paramValue WHERE enterpriseId = " + e + " AND paramTypeId = 2023071003 AND paramValueId = 6");
        String run = "无模式" + System.nanoTime();
        long creator = user(940501, "wu", "qw-wu");
        long c = contract(e, run, "4", 200, creator);
        plan(e, c, "第一期", 7, creator, null, null, null);

        AppServer.runJob(JOBS, "collectionPlanPushQwMessage", e);

        JSONArray sent = delivered("qwMessages", run);
        assertEquals(1, sent.size(), sent.toJSONString());
        assertEquals("qw-wu", sent.getJSONObject(0).getString("toUser"));
    }

    @Test
    void idleResourcesReachTheirCreatorsAndARefusedReceiverIsKept() throws Exception {
        long e = 9404;
        copySettings(e, SETTINGS);
        String run = "ZY" + System.nanoTime();
        long known = user(940401, "sun", "qw-sun");
        long unknown = user(940402, "zhou", "qw-left-company");
        // Of the four resources only -1 and -2 are sent for: -3 was updated 10 days ago and -4 has
        // status 2; -2 has no updateDateTime and was created 200 days ago.
        long idle = AppServer.update("INSERT INTO bcrm_resources (enterpriseId, resourceNo, resourceStatus, delState, createUserId, createDateTime, updateDateTime)"
                + " VALUES (" + e + ", '" + run + "-1', 1, 0, " + known + ", NOW() - INTERVAL 1 YEAR, NOW() - INTERVAL 100 DAY)");
        long refused = AppServer.update("INSERT INTO bcrm_resources (enterpriseId, resourceNo, resourceStatus, delState, createUserId, createDateTime)"
                + " VALUES (" + e + ", '" + run + "-2', 1, 0, " + unknown + ", NOW() - INTERVAL 200 DAY)");
        AppServer.update("INSERT INTO bcrm_resources (enterpriseId, resourceNo, resourceStatus, delState, createUserId, createDateTime, updateDateTime)"
                + " VALUES (" + e + ", '" + run + "-3', 1, 0, " + known + ", NOW() - INTERVAL 1 YEAR, NOW() - INTERVAL 10 DAY)");
        AppServer.update("INSERT INTO bcrm_resources (enterpriseId, resourceNo, resourceStatus, delState, createUserId, createDateTime)"
                + " VALUES (" + e + ", '" + run + "-4', 2, 0, " + known + ", NOW() - INTERVAL 1 YEAR)");

        // the gateway knows only some WeCom users: a message to anyone else is refused
        stub("POST", v10() + "/__store/qwUsers", "[\"qw-sun\"]");
        // The finally removes the known-user list, since the gateway is shared and a left-over
        // list would refuse messages in later tests.
        try {
            AppServer.runJob(JOBS, "resourcesPushQwMessage", e);
        } finally {
            stub("DELETE", v10() + "/__store/qwUsers", null);
        }

        JSONArray sent = delivered("qwMessages", run);
        assertEquals(1, sent.size(), sent.toJSONString());
        assertEquals("qw-sun", sent.getJSONObject(0).getString("toUser"));
        assertTrue(sent.getJSONObject(0).getString("title").contains(run + "-1"));
        assertEquals("0|3|invalid userid: qw-left-company", AppServer.value(
                "SELECT CONCAT_WS('|', pushStatus, msgMod, errorMsg) FROM bcrm_messagePushQWTemplate WHERE msgMod = 3 AND entityId = " + refused));
        // A delivered message leaves no row in the message table; only the refused one is kept
        // with the gateway's error.
        assertEquals("0", AppServer.value("SELECT COUNT(*) FROM bcrm_messagePushQWTemplate WHERE msgMod = 3 AND entityId = " + idle));
    }
}
