package com.brirador;

import static com.brirador.AppServer.stub;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The bcrm cron jobs of customers, fired once from the program's scheduler for enterprise 1: the status change read
 * from the BPM database, the suppliers pulled from main data (stand-in stubs/mdm) and the customers pushed to the
 * V10 customer centre (stand-in stubs/v10).
 */
class BcrmCustomerJobsTest {

    /**
     * Jobs are fired by this class name and a method name as strings, so renaming a job method
     * breaks these tests only at run time.
     */
    static final String JOBS = "com.brirador.service.quartz.BcrmQuartzServiceImpl";
    static final String MDM = "http://127.0.0.1:18140";
    static final String V10 = "http://127.0.0.1:18010";

    /**
     * A nanoTime suffix keeps names and codes distinct across runs on the same database, so
     * lookups by name or snCode find only this run's rows.
     */
    static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    @Test
    void customersOfAnApprovedContractFlowBecomeSigned() throws Exception {
        // Backquotes quote the BPM schema name so it can be prefixed to table names, one of which
        // is itself quoted.
        String bpm = "`" + AppServer.DB + "_bpm`";
        String signed = unique("甲方客户");
        String waiting = unique("乙方客户");
        // Only the signed customer has a phone, so the job can be checked for changing the status
        // without clearing other columns.
        long signedId = AppServer.update("INSERT INTO bcrm_customer (enterpriseId, customerName, customerStatus, customerPhone, delStatus) VALUES (1, '" + signed + "', '1', '13800000000', 0)");
        long waitingId = AppServer.update("INSERT INTO bcrm_customer (enterpriseId, customerName, customerStatus, delStatus) VALUES (1, '" + waiting + "', '1', 0)");
        // Task ids are the clock modulo 10^9, which always fits in an int; for example,
        // 123456789012345 gives 789012345.
        int task = (int) (System.nanoTime() % 1000000000L);
        // One approved and one running flow of the same process: only the approved one should sign
        // its customer.
        AppServer.update("INSERT INTO " + bpm + ".BPMInstTasks (TaskID, processName, State) VALUES (" + task + ", '物业服务管理合同', 'Approved'), (" + (task + 1) + ", '物业服务管理合同', 'Running')");
        // Flow rows point at customers by name, not by id, so the unique names are the only link.
        AppServer.update("INSERT INTO " + bpm + ".`BPM_YJL_物业服务管理合同` (TaskID, chanceID, CustomerName) VALUES (" + task + ", '1', '" + signed + "'), (" + (task + 1) + ", '2', '" + waiting + "')");

        AppServer.runJob(JOBS, "customerStatusChange", 1);

        assertEquals("2", AppServer.value("SELECT customerStatus FROM bcrm_customer WHERE id = " + signedId));
        assertEquals("13800000000", AppServer.value("SELECT customerPhone FROM bcrm_customer WHERE id = " + signedId));
        // The customer of the running flow keeps status 1.
        assertEquals("1", AppServer.value("SELECT customerStatus FROM bcrm_customer WHERE id = " + waitingId));
    }

    @Test
    void suppliersArriveFromMainDataAsSuppliersAndCustomers() throws Exception {
        // There are three codes: a new supplier, one marked deleted by dataStatus 1, and one
        // already held locally.
        String sn = unique("SN");
        String gone = unique("SN");
        String known = unique("SN");
        long knownId = AppServer.update("INSERT INTO bcrm_customer (enterpriseId, customerName, snCode, delStatus) VALUES (1, '旧名称', '" + known + "', 0)");
        String org = unique("华东区域公司");
        // The department name equals the supplier's org, so the job can resolve org to
        // departmentId 9301.
        AppServer.update("INSERT INTO sys_department (enterpriseId, departmentId, departmentName, ancestorName, layer, isDelete) VALUES (1, '9301', '" + org + "', '集团/" + org + "', 2, 0)");
        AppServer.update("INSERT INTO sys_area (areaCode, areaName, parentAreaCode) VALUES ('310000', '上海', '0')");
        JSONArray suppliers = new JSONArray();
        suppliers.add(JSON.parseObject("{\"sn\":\"" + sn + "\",\"dataStatus\":0,\"dverType\":2,\"updatedDate\":\"2026-01-02 10:00:00\","
                + "\"corporate_name\":\"华东建设工程有限公司\",\"unifiedsocial_creditcode\":\"91310000MA1FL0001X\",\"supplier_category\":\"工程服务商\","
                + "\"address\":\"上海市浦东新区\",\"business_scope\":\"建筑工程\",\"org\":\"" + org + "\",\"province\":\"上海\"}"));
        suppliers.add(JSON.parseObject("{\"sn\":\"" + gone + "\",\"dataStatus\":1,\"dverType\":2,\"updatedDate\":\"2026-01-02 10:00:00\",\"corporate_name\":\"已注销公司\"}"));
        suppliers.add(JSON.parseObject("{\"sn\":\"" + known + "\",\"dataStatus\":0,\"dverType\":2,\"updatedDate\":\"2026-01-03 10:00:00\","
                + "\"corporate_name\":\"新名称物资公司\",\"supplier_category\":\"物资供应商\"}"));
        // This is the supplier list that the main-data service returns to the job.
        stub("POST", MDM + "/__store/suppliers", suppliers.toJSONString());
        // Clearing the config makes the service accept the job's own credentials again.
        stub("DELETE", MDM + "/__store/config", null);

        AppServer.runJob(JOBS, "addByMdSystem", 1);

        assertEquals("华东建设工程有限公司", AppServer.value("SELECT companyName FROM crm_purveycompany_v10 WHERE snCode = '" + sn + "'"));
        assertEquals(AppServer.value("SELECT id FROM crm_purveycompany_type WHERE name = '工程服务商'"),
                AppServer.value("SELECT supplierType FROM crm_purveycompany_v10 WHERE snCode = '" + sn + "'"));
        String customerId = AppServer.value("SELECT id FROM bcrm_customer WHERE snCode = '" + sn + "'");
        assertNotNull(customerId);
        assertEquals("3", AppServer.value("SELECT customerType FROM bcrm_customer WHERE id = " + customerId));
        assertEquals("91310000MA1FL0001X", AppServer.value("SELECT certificate FROM bcrm_customer WHERE id = " + customerId));
        assertEquals("9301", AppServer.value("SELECT departmentId FROM crm_purveycompany_v10 WHERE snCode = '" + sn + "'"));
        assertEquals("9301", AppServer.value("SELECT departmentId FROM bcrm_customer_company WHERE customerId = " + customerId));
        assertEquals("上海", AppServer.value("SELECT provinceName FROM bcrm_customer WHERE id = " + customerId));
        assertEquals("240", AppServer.value("SELECT departmentId FROM bcrm_customer_company WHERE customerId = " + knownId));
        // A supplier with dataStatus 1 creates no customer.
        assertNull(AppServer.value("SELECT id FROM bcrm_customer WHERE snCode = '" + gone + "'"));
        assertEquals("新名称物资公司", AppServer.value("SELECT customerName FROM bcrm_customer WHERE id = " + knownId));
        // The known supplier is renamed in place and keeps a single company row.
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM bcrm_customer_company WHERE customerId = " + knownId));
        assertEquals("1", AppServer.value("SELECT reqSuccess FROM sys_third_api_log WHERE reqName = '/rest/api/v1/mdm/supplier' ORDER BY id DESC LIMIT 1"));
        JSONArray sent = JSON.parseArray(stub("GET", MDM + "/__store/requests", null));
        // The last request asks for every change since 2000-01-01 00:00:00, not since the newest
        // updatedDate already seen.
        assertEquals("2000-01-01 00:00:00", sent.getJSONObject(sent.size() - 1).getJSONObject("body").getString("updated_date"));
    }

    @Test
    void aRefusedMainDataCallIsLoggedAsFailed() throws Exception {
        String sn = unique("SN");
        // This supplier must never reach the database, because the call is refused.
        stub("POST", MDM + "/__store/suppliers", "[{\"sn\":\"" + sn + "\",\"dataStatus\":0,\"dverType\":2,\"corporate_name\":\"不应到达的公司\"}]");
        // Another key and secret make the service refuse the job's credentials.
        stub("POST", MDM + "/__store/config", "{\"appKey\":\"another-key\",\"appSecret\":\"another-secret\"}");
        // The finally block restores the config even if the job throws, so later tests are not
        // refused.
        try {
            AppServer.runJob(JOBS, "addByMdSystem", 1);
        } finally {
            stub("DELETE", MDM + "/__store/config", null);
        }

        // A refused call is still logged, with reqSuccess 0.
        assertEquals("0", AppServer.value("SELECT reqSuccess FROM sys_third_api_log WHERE reqName = '/rest/api/v1/mdm/supplier' ORDER BY id DESC LIMIT 1"));
        assertNull(AppServer.value("SELECT id FROM bcrm_customer WHERE snCode = '" + sn + "'"));
    }

    @Test
    void customersReachTheV10CustomerCentreAndRefusalsAreLogged() throws Exception {
        String name = unique("上海某某科技有限公司");
        String certificate = unique("9131");
        // This customer has certificateType 20 and should arrive as ownerType 1 with its bank
        // account.
        long company = AppServer.update("INSERT INTO bcrm_customer (enterpriseId, customerName, customerPhone, customerAddress, certificateType, certificate, isInternalCustomer, companyId, delStatus)"
                + " VALUES (1, '" + name + "', '021-55550000', '上海市徐汇区', '20', '" + certificate + "', 0, '240', 0)");
        // The bank is tied to the customer through belongId and attributionType '1'; its
        // bankOfDeposit becomes the owner's openingBank.
        AppServer.update("INSERT INTO bcrm_bank (belongId, attributionType, bankOfDeposit, bankAccount, deleteFlag) VALUES (" + company + ", '1', '招商银行上海分行', '6225880000000001', 0)");
        String taken = unique("9132");
        // An owner already holds the certificate `taken`, so a second customer with it is refused.
        stub("POST", V10 + "/__store/customers", "[{\"ownerId\":1,\"enterpriseId\":1,\"ownerName\":\"原有业主\",\"certificate\":\"" + taken + "\"}]");
        long refused = AppServer.update("INSERT INTO bcrm_customer (enterpriseId, customerName, certificateType, certificate, delStatus) VALUES (1, '" + unique("重名证件客户") + "', '20', '" + taken + "', 0)");

        AppServer.runJob(JOBS, "addCustomerToOwner", 1);

        String ownerId = AppServer.value("SELECT ownerId FROM bcrm_customer WHERE id = " + company);
        assertNotNull(ownerId);
        JSONObject owner = null;
        // The owner is found by the ownerId that the job writes back on the customer.
        for (Object o : JSON.parseArray(stub("GET", V10 + "/__store/customers", null))) {
            if (ownerId.equals(((JSONObject) o).getString("ownerId"))) {
                owner = (JSONObject) o;
            }
        }
        assertNotNull(owner);
        assertEquals(name, owner.getString("ownerName"));
        assertEquals("1", owner.getString("ownerType"));
        assertEquals("招商银行上海分行", owner.getString("openingBank"));
        assertEquals("外部往来", owner.getString("merchantsType"));
        assertEquals("1", AppServer.value("SELECT success FROM bcrm_customer_sync_middle_log WHERE customerId = " + company));

        // A refused customer gets no ownerId, and its log line names the owner already holding the
        // certificate.
        assertNull(AppServer.value("SELECT ownerId FROM bcrm_customer WHERE id = " + refused));
        assertEquals("0", AppServer.value("SELECT success FROM bcrm_customer_sync_middle_log WHERE customerId = " + refused));
        assertTrue(AppServer.value("SELECT message FROM bcrm_customer_sync_middle_log WHERE customerId = " + refused).contains("原有业主"));
    }
}
