package com.brirador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brirador.config.AliYunCredentialsProvider;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.MessageProperties;

/**
 * Flow callbacks over RabbitMQ: messages published to the queue the program consumes (LeAoRabbitmqConsumerListener,
 * rabbitmq.isStart=true) are handed to LeAoBpmBackUtil and change the contract, plan and flow-log rows. The broker and
 * its login stand-in are started by bin/services.sh (stubs/rabbitmq-auth); the test logs in with the same time-signed
 * credentials as the program.
 */
class LeAoCallbackTest {

    static final Properties MQ = new Properties();

    /** Ids far above the rows others write, so that no other program sharing the broker finds them. */
    static long newId() {
        return 70_000_000L + ThreadLocalRandom.current().nextLong(10_000_000L);
    }

    @BeforeAll
    static void start() throws Exception {
        try (InputStream in = LeAoCallbackTest.class.getResourceAsStream("/server.properties")) {
            MQ.load(in);
        }
        MQ.putAll(System.getProperties());
        AppServer.base();
    }

    static String mq(String name) {
        return MQ.getProperty("rabbitmq." + name);
    }

    /** Publishes one callback to the program's queue, logged in as the program logs in. */
    static void publish(String json) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(mq("host"));
        factory.setPort(Integer.parseInt(mq("port")));
        factory.setVirtualHost(mq("virtualHost"));
        factory.setCredentialsProvider(new AliYunCredentialsProvider(mq("userName"), mq("password"), mq("instanceId")));
        try (Connection connection = factory.newConnection(); Channel channel = connection.createChannel()) {
            channel.confirmSelect();
            // a callback the program keeps failing on (and so puts back) is dropped after a minute, not redelivered forever
            AMQP.BasicProperties props = MessageProperties.PERSISTENT_TEXT_PLAIN.builder().expiration("60000").build();
            channel.basicPublish("", mq("queueName"), props, json.getBytes(StandardCharsets.UTF_8));
            channel.waitForConfirmsOrDie(10_000);
        }
    }

    static String callback(String type, String btid, String boid, String data) {
        return "{\"type\":\"" + type + "\",\"btid\":\"" + btid + "\",\"boid\":\"" + boid + "\",\"instanceid\":\"inst-" + boid
                + "\",\"userid\":\"flow-user\",\"data\":" + data + "}";
    }

    /** Waits until the query answers the expected value (at most 20 s) and returns its last answer. */
    static String waitFor(String sql, String expected) throws Exception {
        String value = AppServer.value(sql);
        for (int i = 0; i < 200 && !expected.equals(value); i++) {
            Thread.sleep(100);
            value = AppServer.value(sql);
        }
        return value;
    }

    /** Messages of the queue that are ready or delivered but not acknowledged, as the broker counts them. */
    static int messagesInQueue() throws Exception {
        Process p = new ProcessBuilder("rabbitmqctl", "-q", "list_queues", "-p", mq("virtualHost"), "name", "messages")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        for (String line : out.split("\n")) {
            String[] cols = line.trim().split("\\s+");
            if (cols.length == 2 && cols[0].equals(mq("queueName"))) {
                return Integer.parseInt(cols[1]);
            }
        }
        throw new IllegalStateException("queue not listed: " + out);
    }

    /** Waits until the queue holds no message: every callback was acknowledged. */
    static void assertAllAcknowledged() throws Exception {
        int left = messagesInQueue();
        for (int i = 0; i < 20 && left > 0; i++) {
            Thread.sleep(250);
            left = messagesInQueue();
        }
        assertEquals(0, left, "messages left in the queue");
    }

    static void contract(long id, int checkStatus, int flowStatus) throws Exception {
        AppServer.update("INSERT INTO bcrm_contract (id, enterpriseId, contractName, contractNo, contractFee, checkStatus, outerBpmFlowStatus, delState)"
                + " VALUES (" + id + ", 1, 'flow contract " + id + "', 'HT-" + id + "', 1200, " + checkStatus + ", " + flowStatus + ", 0)");
    }

    static void plan(long id, long contractId, int checkStatus, int flowStatus) throws Exception {
        AppServer.update("INSERT INTO bcrm_collectionplan (id, enterpriseId, contractId, collectionPlanType, collectionPlanName, collectionPlanFee,"
                + " collectionPlanDate, receivablesType, checkStatus, OuterBpmFlowStatus, delState)"
                + " VALUES (" + id + ", 1, " + contractId + ", 1, 'plan " + id + "', 600, '2026-12-31', 0, " + checkStatus + ", " + flowStatus + ", 0)");
    }

    static String col(String table, String column, long id) throws Exception {
        return AppServer.value("SELECT " + column + " FROM " + table + " WHERE id = " + id);
    }

    @Test
    void createResultStartsTheContractFlowAndItsPlans() throws Exception {
        long contractId = newId();
        contract(contractId, 0, 0);
        plan(contractId + 1, contractId, 1, 0);
        plan(contractId + 2, contractId, 1, 0);

        publish(callback("createResult", "LeAo_BriraDor_HT_XZ", String.valueOf(contractId),
                "{\"createResultData\":{\"status\":\"success\",\"url\":\"http://flow.local/form/" + contractId + "\"}}"));

        // contract: started (2), under approval (ContractCheckEnum 1), form url; plans: started, under approval (plan enum 4)
        assertEquals("2", waitFor("SELECT outerBpmFlowStatus FROM bcrm_contract WHERE id = " + contractId, "2"));
        assertEquals("1", col("bcrm_contract", "checkStatus", contractId));
        assertEquals("http://flow.local/form/" + contractId, col("bcrm_contract", "outerBpmFormUrl", contractId));
        for (long planId : new long[] {contractId + 1, contractId + 2}) {
            assertEquals("4", waitFor("SELECT checkStatus FROM bcrm_collectionplan WHERE id = " + planId, "4"));
            assertEquals("2", col("bcrm_collectionplan", "OuterBpmFlowStatus", planId));
            assertEquals("http://flow.local/form/" + contractId, col("bcrm_collectionplan", "outerBpmFormUrl", planId));
        }
        assertEquals("1|第三方流程发起成功", waitFor("SELECT CONCAT(procesType, '|', processSteps) FROM bcrm_process_log WHERE businessId = '"
                + contractId + "'", "1|第三方流程发起成功"));
        assertAllAcknowledged();

        // a failed start of a single collection plan: the plan waits for approval again, start failed (3)
        long planId = newId();
        plan(planId, contractId, 1, 0);
        publish(callback("createResult", "LeAo_BriraDor_HK_XZ", String.valueOf(planId), "{\"createResultData\":{\"status\":\"fail\"}}"));
        assertEquals("3", waitFor("SELECT OuterBpmFlowStatus FROM bcrm_collectionplan WHERE id = " + planId, "3"));
        assertEquals("1", col("bcrm_collectionplan", "checkStatus", planId));
        assertEquals("3|第三方流程发起失败", waitFor("SELECT CONCAT(procesType, '|', processSteps) FROM bcrm_process_log WHERE businessId = '"
                + planId + "'", "3|第三方流程发起失败"));
        assertAllAcknowledged();

        // a framework contract (revision flow) is under approval in the plan states (4)
        long framework = newId();
        contract(framework, 1, 0);
        publish(callback("createResult", "LeAo_BriraDor_HT_KJXZ", String.valueOf(framework),
                "{\"createResultData\":{\"status\":\"success\",\"url\":\"http://flow.local/kj\"}}"));
        assertEquals("4", waitFor("SELECT checkStatus FROM bcrm_contract WHERE id = " + framework, "4"));
        assertEquals("2|第三方流程发起成功", waitFor("SELECT CONCAT(procesType, '|', processSteps) FROM bcrm_process_log WHERE businessId = '"
                + framework + "'", "2|第三方流程发起成功"));
        assertAllAcknowledged();
    }

    @Test
    void auditSendsPlansBackAndLogsTheApprover() throws Exception {
        long contractId = newId();
        contract(contractId, 1, 2);
        plan(contractId + 1, contractId, 4, 2);
        plan(contractId + 2, contractId, 4, 2);
        String ids = (contractId + 1) + "," + (contractId + 2);

        publish(callback("audit", "LeAo_BriraDor_HK_XZ", "more" + ids, "{\"auditData\":{\"action\":\"rejectStart\",\"stepApproverId\":\"fin01\","
                + "\"stepName\":\"财务审核\",\"stepComment\":\"金额有误\",\"stepOperateTime\":\"2026-12-01 10:00:00\"},\"approvalHistoryData\":[]}"));

        // rejectStart: plans returned (3) and their flow not started (0)
        for (long planId : new long[] {contractId + 1, contractId + 2}) {
            assertEquals("3", waitFor("SELECT checkStatus FROM bcrm_collectionplan WHERE id = " + planId, "3"));
            assertEquals("0", waitFor("SELECT OuterBpmFlowStatus FROM bcrm_collectionplan WHERE id = " + planId, "0"));
        }
        String logRow = "3|财务审核退回到发起人或者自己撤回|fin01|金额有误|2026-12-01 10:00:00";
        assertEquals(logRow, waitFor("SELECT CONCAT_WS('|', procesType, processSteps, approverAccount, remarks, approvalTime)"
                + " FROM bcrm_process_log WHERE businessId = '" + ids + "'", logRow));
        assertAllAcknowledged();

        // an approval step on a contract under approval changes no state but is logged
        publish(callback("audit", "LeAo_BriraDor_HT_XZ", String.valueOf(contractId), "{\"auditData\":{\"action\":\"agree\","
                + "\"stepApproverId\":\"mgr01\",\"stepName\":\"经理审批\",\"stepOperateTime\":\"2026-12-01 11:00:00\"}}"));
        assertEquals("1|经理审批审批同意|mgr01", waitFor("SELECT CONCAT_WS('|', procesType, processSteps, approverAccount) FROM bcrm_process_log"
                + " WHERE businessId = '" + contractId + "'", "1|经理审批审批同意|mgr01"));
        assertEquals("1", col("bcrm_contract", "checkStatus", contractId));
        assertAllAcknowledged();

        // recall in a contract's adjustment flow: the plans in it are not adopted, an adopted plan stays as it is
        long adjusted = newId();
        contract(adjusted, 2, 2);
        plan(adjusted + 1, adjusted, 4, 2);
        plan(adjusted + 2, adjusted, 2, 2);
        publish(callback("audit", "LeAo_BriraDor_HK_TZ", String.valueOf(adjusted), "{\"auditData\":{\"action\":\"recall\","
                + "\"stepApproverId\":\"fin02\",\"stepName\":\"调整审批\",\"stepOperateTime\":\"2026-12-01 12:00:00\"}}"));
        assertEquals("4|调整审批取消发起", waitFor("SELECT CONCAT_WS('|', procesType, processSteps) FROM bcrm_process_log"
                + " WHERE businessId = '" + adjusted + "'", "4|调整审批取消发起"));
        assertEquals("3", col("bcrm_collectionplan", "checkStatus", adjusted + 1));
        assertEquals("2", col("bcrm_collectionplan", "OuterBpmFlowStatus", adjusted + 1));
        assertEquals("2", col("bcrm_collectionplan", "checkStatus", adjusted + 2));
        assertAllAcknowledged();
    }

    @Test
    void approveCloseAdoptsTheContractAndItsPlansAndCreatesTheReceivables() throws Exception {
        long contractId = newId();
        long planId = contractId + 1;
        contract(contractId, 1, 2);
        plan(planId, contractId, 4, 2);

        publish(callback("approveClose", "LeAo_BriraDor_HT_XZ", String.valueOf(contractId),
                "{\"approveCloseData\":{\"status\":\"approved\",\"time\":\"2026-12-02 09:30:00\"}}"));

        // contract and plan adopted (2); the plan's check makes its receivable, a sales log and a plan record
        assertEquals("2", waitFor("SELECT checkStatus FROM bcrm_contract WHERE id = " + contractId, "2"));
        assertEquals("2", waitFor("SELECT checkStatus FROM bcrm_collectionplan WHERE id = " + planId, "2"));
        assertEquals("1|服务合同新增流程通过|2026-12-02 09:30:00", waitFor("SELECT CONCAT_WS('|', procesType, processSteps, processCompletionTime)"
                + " FROM bcrm_process_log WHERE businessId = '" + contractId + "'", "1|服务合同新增流程通过|2026-12-02 09:30:00"));
        assertEquals("600.0000|2", AppServer.value("SELECT CONCAT_WS('|', receivablesFee, checkStatus) FROM bcrm_receivables"
                + " WHERE collectionPlanId = " + planId + " AND contractId = " + contractId));
        assertEquals("1", col("bcrm_collectionplan", "isExistReceivables", planId));
        assertTrue(AppServer.value("SELECT summary FROM bcrm_sales_log WHERE operateType = 2 AND operateId = " + planId).startsWith("审核记录"));
        assertEquals("回款计划审核", AppServer.value("SELECT remark FROM bcrm_collectionplan_record WHERE collectionPlanId = " + planId));
        assertAllAcknowledged();

        // a rejected close of a plan under approval
        long rejected = newId();
        plan(rejected, contractId, 4, 2);
        publish(callback("approveClose", "LeAo_BriraDor_HK_XZ", String.valueOf(rejected),
                "{\"approveCloseData\":{\"status\":\"rejected\",\"time\":\"2026-12-02 10:00:00\"}}"));
        assertEquals("3", waitFor("SELECT checkStatus FROM bcrm_collectionplan WHERE id = " + rejected, "3"));
        assertEquals("3|回款计划新增流程不通过", waitFor("SELECT CONCAT_WS('|', procesType, processSteps) FROM bcrm_process_log"
                + " WHERE businessId = '" + rejected + "'", "3|回款计划新增流程不通过"));
        assertNull(AppServer.value("SELECT id FROM bcrm_receivables WHERE collectionPlanId = " + rejected));
        assertAllAcknowledged();

        // an approved invoicing: the billing is adopted and its cost becomes the billed balance of its plan
        long billingId = newId();
        AppServer.update("INSERT INTO bcrm_billing (id, enterpriseId, contractId, collectionPlanId, billCost, checkStatus, outerBpmFlowStatus, delState)"
                + " VALUES (" + billingId + ", 1, " + contractId + ", " + planId + ", 300, 4, 2, 0)");
        publish(callback("approveClose", "LeAo_BriraDor_HT_KP", String.valueOf(billingId),
                "{\"approveCloseData\":{\"status\":\"approved\",\"time\":\"2026-12-02 11:00:00\"}}"));
        assertEquals("2", waitFor("SELECT checkStatus FROM bcrm_billing WHERE id = " + billingId, "2"));
        assertEquals("300.00", waitFor("SELECT ROUND(billingBalance, 2) FROM bcrm_collectionplan WHERE id = " + planId, "300.00"));
        assertEquals("5|回款计划新增流程通过", waitFor("SELECT CONCAT_WS('|', procesType, processSteps) FROM bcrm_process_log"
                + " WHERE businessId = '" + billingId + "'", "5|回款计划新增流程通过"));
        assertAllAcknowledged();
    }

    @Test
    void anApprovedPlanOfAPushingEnterpriseSendsItsMonthlyReceivablesToTheReceiveCenter() throws Exception {
        // enterprise 2 pushes receivables to the V10 receive center (data.sql); the plan is split by month
        long contractId = newId();
        long planId = contractId + 1;
        long customerId = contractId + 2;
        long billingTypeId = contractId + 3;
        int houseId = (int) (contractId % 1_000_000) + 5_000_000;
        AppServer.update("INSERT INTO bcrm_contract (id, enterpriseId, contractName, contractNo, contractFee, checkStatus, delState)"
                + " VALUES (" + contractId + ", 2, 'push contract', 'HT-P-" + contractId + "', 1000, 2, 0)");
        AppServer.update("INSERT INTO bcrm_customer (id, enterpriseId, customerName, ownerId) VALUES (" + customerId + ", 2, 'push customer', 7700077)");
        AppServer.update("INSERT INTO bcrm_billingtype (id, enterpriseId, billingNum, typeName, billingRate, middleCode)"
                + " VALUES (" + billingTypeId + ", 2, 'B-" + billingTypeId + "', '物业服务费', 0.06, 501)");
        AppServer.update("INSERT INTO sys_middleHouseInfo (enterpriseId, houseId, organizationId, houseName, isDeleted)"
                + " VALUES (2, " + houseId + ", 9001, 'push project', 0)");
        AppServer.update("INSERT INTO bcrm_collectionplan (id, enterpriseId, contractId, collectionPlanType, collectionPlanName, collectionPlanFee,"
                + " collectionPlanDate, receivablesType, thisChargeStartDate, thisChargeEndDate, belongProjectId, paymentObjectId, billingTypeId,"
                + " checkStatus, OuterBpmFlowStatus, delState) VALUES (" + planId + ", 2, " + contractId + ", 1, 'monthly plan', 1000,"
                + " '2026-03-10', 1, '2026-01-16', '2026-03-10', " + houseId + ", " + customerId + ", " + billingTypeId + ", 4, 2, 0)");

        publish(callback("approveClose", "LeAo_BriraDor_HK_XZ", String.valueOf(planId),
                "{\"approveCloseData\":{\"status\":\"approved\",\"time\":\"2026-12-03 08:00:00\"}}"));

        assertEquals("2", waitFor("SELECT checkStatus FROM bcrm_collectionplan WHERE id = " + planId, "2"));
        // January 16 to March 10: part of January, all of February, part of March; each pushed and linked
        assertEquals("3", waitFor("SELECT COUNT(*) FROM bcrm_receivables WHERE collectionPlanId = " + planId + " AND receiveCenterId IS NOT NULL", "3"));
        assertEquals("1000.00", AppServer.value("SELECT ROUND(SUM(receivablesFee), 2) FROM bcrm_receivables WHERE collectionPlanId = " + planId));
        assertEquals("2026-01-16", AppServer.value("SELECT DATE(MIN(receivablesDate)) FROM bcrm_receivables WHERE collectionPlanId = " + planId));
        String held = AppServer.stub("GET", "http://127.0.0.1:18010/__store/chargeDetails", null);
        for (String id : AppServer.value("SELECT GROUP_CONCAT(receiveCenterId) FROM bcrm_receivables WHERE collectionPlanId = " + planId).split(",")) {
            assertTrue(held.contains("\"id\":" + id + ","), held);
        }
        assertTrue(held.contains("\"protocolId\":" + planId) && held.contains("\"ownerId\":7700077")
                && held.contains("\"chargeItemId\":501") && held.contains("\"organizationId\":9001"), held);
        assertAllAcknowledged();
    }


    @Test
    void aCallbackForAnUnknownContractIsRequeuedUntilTheContractExists() throws Exception {
        long contractId = newId();
        publish(callback("createResult", "LeAo_BriraDor_HT_XZ", String.valueOf(contractId),
                "{\"createResultData\":{\"status\":\"success\",\"url\":\"http://flow.local/late\"}}"));

        // the handler fails (no contract): the message is not acknowledged but put back, and nothing is logged
        Thread.sleep(2000);
        assertTrue(messagesInQueue() >= 1);
        assertNull(AppServer.value("SELECT id FROM bcrm_process_log WHERE businessId = '" + contractId + "'"));

        // once the contract is there, the redelivered message is handled and acknowledged
        contract(contractId, 0, 0);
        assertEquals("2", waitFor("SELECT outerBpmFlowStatus FROM bcrm_contract WHERE id = " + contractId, "2"));
        assertEquals("http://flow.local/late", col("bcrm_contract", "outerBpmFormUrl", contractId));
        assertAllAcknowledged();
    }

    @Test
    void aCallbackThatCanNeverBeHandledIsDroppedAndTheNextOneIsHandled() throws Exception {
        // a body that is not JSON, and a callback without its data: both fail on every delivery
        publish("not a callback");
        publish("{\"type\":\"createResult\",\"btid\":\"LeAo_BriraDor_HT_XZ\",\"boid\":\"" + newId() + "\"}");
        long contractId = newId();
        contract(contractId, 0, 0);
        publish(callback("createResult", "LeAo_BriraDor_HT_XZ", String.valueOf(contractId),
                "{\"createResultData\":{\"status\":\"success\",\"url\":\"http://flow.local/next\"}}"));

        assertEquals("2", waitFor("SELECT outerBpmFlowStatus FROM bcrm_contract WHERE id = " + contractId, "2"));
        assertAllAcknowledged();
    }
}
