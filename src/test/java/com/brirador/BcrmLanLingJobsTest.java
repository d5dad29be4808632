package com.brirador;

import static com.brirador.AppServer.stub;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

/**
 * The LanLing OA jobs, fired from the program's scheduler against the stand-in of stubs/lanling: bill companies from
 * the main-data REST list (paged until empty) and seals from the SOAP seal service, each for an enterprise of its own
 * whose settings are copied from enterprise 1.
 */
class BcrmLanLingJobsTest {

    /**
     * Jobs are fired by this class name and a method name as strings.
     */
    static final String JOBS = "com.brirador.service.quartz.BcrmQuartzServiceImpl";
    static final String LANLING = "http://127.0.0.1:18020";

    /** A request to a stand-in; returns the body. */
    /** The settings of the given types of enterprise 1, copied to another enterprise. */
    static void copySettings(long enterpriseId, String typeIds) throws Exception {
        AppServer.update("DELETE FROM sys_paramValue WHERE enterpriseId = " + enterpriseId + " AND paramTypeId IN (" + typeIds + ")");
        AppServer.update("INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)"
                + " SELECT " + enterpriseId + ", paramTypeId, paramValueId, paramValueName, paramValue, orderId FROM sys_paramValue"
                + " WHERE enterpriseId = 1 AND paramTypeId IN (" + typeIds + ")");
    }

    /**
     * The argument is the table plus its WHERE clause.
     */
    static String count(String sql) throws Exception {
        return AppServer.value("SELECT COUNT(*) FROM " + sql);
    }

    @Test
    void billCompaniesFollowTheMainDataPageByPage() throws Exception {
        // Each test uses an enterprise of its own, so rows and settings of tests do not mix.
        long e = 9301;
        copySettings(e, "20210831");
        StringBuilder companies = new StringBuilder("[");
        // This builds 120 companies with codes C1001 to C1120.
        for (int i = 1; i <= 120; i++) {
            companies.append(i > 1 ? "," : "").append("{\"code\":\"C").append(1000 + i).append("\",\"name\":\"公司").append(i).append("\"}");
        }
        stub("POST", LANLING + "/__store/main_query_company", companies.append("]").toString());
        // Clearing the recorded requests leaves only this run's requests for the check below.
        stub("POST", LANLING + "/__store/mainDataRequests", "[]");
        AppServer.update("DELETE FROM bcrm_billCompany WHERE enterpriseId = " + e);
        // C1001 should be renamed from the list, and C0999, absent from it, removed.
        AppServer.update("INSERT INTO bcrm_billCompany (code, name, enterpriseId) VALUES ('C1001', '旧名称', " + e + "), ('C0999', '已撤销', " + e + ")");

        AppServer.runJob(JOBS, "billCompanySync", e);

        // Exactly 120 rows means every page was read, none twice, and the stale row is gone.
        assertEquals("120", count("bcrm_billCompany WHERE enterpriseId = " + e));
        assertEquals("公司1", AppServer.value("SELECT name FROM bcrm_billCompany WHERE code = 'C1001' AND enterpriseId = " + e));
        assertEquals("公司120", AppServer.value("SELECT name FROM bcrm_billCompany WHERE code = 'C1120' AND enterpriseId = " + e));
        assertNull(AppServer.value("SELECT id FROM bcrm_billCompany WHERE code = 'C0999' AND enterpriseId = " + e));
        String requests = stub("GET", LANLING + "/__store/mainDataRequests", null);
        // A request at offset 200, past the 120 companies, shows the job kept asking until a page
        // came back empty.
        assertTrue(requests.contains("\"offset\":\"200\"") && requests.contains("\"main_data_code\":\"query_company\""), requests);
    }

    @Test
    void aRefusedMainDataRequestBringsNoCompany() throws Exception {
        long e = 9302;
        copySettings(e, "20210831");
        // Overwriting value 2 of the copied settings makes the service refuse the request.
        AppServer.update("UPDATE sys_paramValue SET paramValue = 'expired-token' WHERE enterpriseId = " + e + " AND paramTypeId = 20210831 AND paramValueId = 2");
        stub("POST", LANLING + "/__store/main_query_company", "[{\"code\":\"C2001\",\"name\":\"公司\"}]");

        AppServer.runJob(JOBS, "billCompanySync", e);

        assertEquals("0", count("bcrm_billCompany WHERE enterpriseId = " + e));
    }

    @Test
    void aRefusedMainDataRequestKeepsTheLocalCompanies() throws Exception {
        long e = 9305;
        copySettings(e, "20210831");
        AppServer.update("UPDATE sys_paramValue SET paramValue = 'expired-token' WHERE enterpriseId = " + e + " AND paramTypeId = 20210831 AND paramValueId = 2");
        AppServer.update("DELETE FROM bcrm_billCompany WHERE enterpriseId = " + e);
        // A refusal must not be read as an empty list: the local company has to survive it.
        AppServer.update("INSERT INTO bcrm_billCompany (code, name, enterpriseId) VALUES ('C3001', '本地公司', " + e + ")");

        AppServer.runJob(JOBS, "billCompanySync", e);

        assertEquals("本地公司", AppServer.value("SELECT name FROM bcrm_billCompany WHERE code = 'C3001' AND enterpriseId = " + e));
    }

    @Test
    void sealsArriveFromTheSealServiceAndKnownOnesAreUpdated() throws Exception {
        long e = 9303;
        // The seal job reads both setting types.
        copySettings(e, "1020207703,20217810");
        String run = Long.toString(System.nanoTime());
        // Seal names are company, a dash, then type; the part from the dash on becomes
        // sealTypeName.
        stub("POST", LANLING + "/__store/seals", "[{\"fdId\":\"FD1-" + run + "\",\"fdName\":\"一号公司-公章\",\"fdCompanyName\":\"一号公司\",\"fdSealId\":\"S1-" + run + "\"},"
                + "{\"fdId\":\"FD2-" + run + "\",\"fdName\":\"二号公司-合同专用章\",\"fdCompanyName\":\"二号公司\",\"fdSealId\":\"S2-" + run + "\"}]");
        // This existing seal with old values must be updated in place, not duplicated.
        AppServer.update("INSERT INTO bcrm_sealInfo (enterpriseId, company, sealTypeName, sealCode, fdId) VALUES (" + e + ", '旧公司', '-旧章', 'S2-" + run + "', 'FD2-" + run + "')");

        AppServer.runJob(JOBS, "updateSealInfo", e);

        // sealType comes out 1 for the first name and 2 for the second; sealUnit repeats the
        // company.
        assertEquals("一号公司|-公章|1|一号公司|S1-" + run + "|" + e, AppServer.value(
                "SELECT CONCAT_WS('|', company, sealTypeName, sealType, sealUnit, sealCode, enterpriseId) FROM bcrm_sealInfo WHERE fdId = 'FD1-" + run + "'"));
        assertEquals("二号公司|-合同专用章|2", AppServer.value(
                "SELECT CONCAT_WS('|', company, sealTypeName, sealType) FROM bcrm_sealInfo WHERE fdId = 'FD2-" + run + "'"));
        assertEquals("1", count("bcrm_sealInfo WHERE fdId = 'FD2-" + run + "'"));
        assertEquals("1", AppServer.value("SELECT reqSuccess FROM sys_third_api_log WHERE businessNo = '印章同步' ORDER BY id DESC LIMIT 1"));
    }

    @Test
    void aSealNameWithoutADashDoesNotStopTheOthers() throws Exception {
        long e = 9305;
        copySettings(e, "1020207703,20217810");
        String run = Long.toString(System.nanoTime());
        // The first name has no dash; the second seal must still be stored.
        stub("POST", LANLING + "/__store/seals", "[{\"fdId\":\"FD4-" + run + "\",\"fdName\":\"公章\",\"fdCompanyName\":\"四号公司\",\"fdSealId\":\"S4-" + run + "\"},"
                + "{\"fdId\":\"FD5-" + run + "\",\"fdName\":\"五号公司-公章\",\"fdCompanyName\":\"五号公司\",\"fdSealId\":\"S5-" + run + "\"}]");

        AppServer.runJob(JOBS, "updateSealInfo", e);

        assertEquals("五号公司|-公章", AppServer.value(
                "SELECT CONCAT_WS('|', company, sealTypeName) FROM bcrm_sealInfo WHERE fdId = 'FD5-" + run + "'"));
    }

    @Test
    void aSealServiceFaultIsLoggedAndChangesNoSeal() throws Exception {
        long e = 9304;
        copySettings(e, "1020207703,20217810");
        // Overwriting value 3 of the first type makes the seal service answer with a fault.
        AppServer.update("UPDATE sys_paramValue SET paramValue = 'wrong-password' WHERE enterpriseId = " + e + " AND paramTypeId = 1020207703 AND paramValueId = 3");
        String run = Long.toString(System.nanoTime());
        stub("POST", LANLING + "/__store/seals", "[{\"fdId\":\"FD3-" + run + "\",\"fdName\":\"三号公司-公章\",\"fdCompanyName\":\"三号公司\",\"fdSealId\":\"S3\"}]");

        AppServer.runJob(JOBS, "updateSealInfo", e);

        assertEquals("0", count("bcrm_sealInfo WHERE fdId = 'FD3-" + run + "'"));
        String log = AppServer.value("SELECT CONCAT(reqSuccess, ' ', reqReturn) FROM sys_third_api_log WHERE businessNo = '印章同步' ORDER BY id DESC LIMIT 1");
        // The log starts with reqSuccess 0 and keeps the service's fault text.
        assertTrue(log.startsWith("0 ") && log.contains("用户名或密码错误"), log);
    }
}
