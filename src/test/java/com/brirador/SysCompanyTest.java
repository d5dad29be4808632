package com.brirador;

import static com.brirador.RequestPathTest.respCode;
import static com.brirador.SysUserTest.records;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.http.HttpClient;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Enterprises (read, create by copy, list from V10), the department trees, and the V10 department and user syncs. */
class SysCompanyTest {

    static final String V10 = "http://127.0.0.1:18010";

    static String v10(String method, String path, String json) throws Exception {
        return AppServer.stub(method, V10 + path, "GET".equals(method) ? null : json);
    }

    static String now(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMillis));
    }

    static HttpClient admin;

    @BeforeAll
    static void signIn() throws Exception {
        admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        // a small tree of enterprise 1 under its head office 100: 110 (with 111 below it) and 120
        AppServer.update("INSERT INTO sys_department (enterpriseId, departmentId, fatherDepartmentId, departmentName, ancestorName, layer,"
                + " organizationKind, kindId, status, isDelete, deptDimension) VALUES"
                + " (1, '110', '100', '华东区', '总部>华东区', 1, 2, 2, 1, 0, 'adm'),"
                + " (1, '111', '110', '上海项目', '总部>华东区>上海项目', 2, 3, 3, 1, 0, 'adm'),"
                + " (1, '120', '100', '华南区', '总部>华南区', 1, 2, 2, 1, 0, 'adm')");
    }

    static Map<String, JSONObject> byDepartmentId(JSONArray nodes) {
        Map<String, JSONObject> map = new HashMap<>();
        for (int i = 0; i < nodes.size(); i++) {
            map.put(nodes.getJSONObject(i).getString("departmentId"), nodes.getJSONObject(i));
        }
        return map;
    }

    @Test
    void theDepartmentTreesAreReadByConditionIdsLayerAndFather() throws Exception {
        Map<String, JSONObject> tree = byDepartmentId(records(AppServer.rest(admin, "SYS_getSysDepartmentZTree", "{}")));
        assertTrue(tree.keySet().containsAll(java.util.List.of("100", "110", "111", "120")), tree.toString());
        assertEquals("华东区", tree.get("110").getString("name"));
        assertEquals("100", tree.get("110").getString("fatherDepartmentId"));

        String byCondition = AppServer.rest(admin, "SYS_getDepartmentsByCondition", "{\"fatherDeptId\":\"100\"}");
        Map<String, JSONObject> children = byDepartmentId(records(byCondition));
        assertEquals(1, children.get("110").getIntValue("hasChild"), byCondition);
        assertEquals(0, children.get("120").getIntValue("hasChild"));
        assertFalse(children.containsKey("111"));

        JSONArray byIds = records(AppServer.rest(admin, "SYS_getSystemDepartmentByIds", "{\"ids\":\"111,120\"}"));
        assertEquals(2, byIds.size());
        assertFalse("0000".equals(respCode(AppServer.rest(admin, "SYS_getSystemDepartmentByIds", "{}"))));

        Map<String, JSONObject> layer2 = byDepartmentId(records(AppServer.rest(admin, "SYS_getSystemDepartmentByLayer", "{\"Layer\":2}")));
        assertTrue(layer2.containsKey("111"));
        assertFalse(layer2.containsKey("110"));

        Map<String, JSONObject> under110 = byDepartmentId(records(AppServer.rest(admin, "SYS_getSysDepartmentZtreeByFatherId", "{\"fatherDeptId\":\"110\"}")));
        assertEquals(java.util.Set.of("111"), under110.keySet());
        Map<String, JSONObject> roots = byDepartmentId(records(AppServer.rest(admin, "SYS_getSysDepartmentZtreeByFatherId", "{}")));
        assertTrue(roots.containsKey("100"));
        assertFalse(roots.containsKey("110"));
    }

    @Test
    void theTreeWithPowerMarksOrDropsWhatV10DoesNotLetTheUserSee() throws Exception {
        AppServer.update("INSERT INTO sys_menu (enterpriseId, menuId, menuName) VALUES (1, 'M-DEPT', '组织权限菜单')");
        v10("POST", "/__store/dataPerms", "[{\"userId\":1,\"funcId\":\"M-DEPT\",\"seeOrganizationIdList\":[\"100\",\"110\"]}]");

        String marked = AppServer.rest(admin, "SYS_getSysDepartmentZTree", "{\"usePower\":true,\"menuId\":\"M-DEPT\"}");
        Map<String, JSONObject> all = byDepartmentId(records(marked));
        assertEquals(1, all.get("110").getIntValue("hasPower"), marked);
        assertEquals(0, all.get("120").getIntValue("hasPower"), marked);

        Map<String, JSONObject> only = byDepartmentId(records(AppServer.rest(admin, "SYS_getSysDepartmentZTree",
                "{\"usePower\":true,\"menuId\":\"M-DEPT\",\"searchType\":1}")));
        assertEquals(java.util.Set.of("100", "110"), only.keySet());
    }

    @Test
    void theEnterpriseListOfV10IsStoredAsCompanies() throws Exception {
        AppServer.update("INSERT INTO sys_company (enterpriseId, companyId, companyName) VALUES (802, '802', '旧名称')");
        v10("POST", "/__store/enterprises", "[{\"enterpriseId\":801,\"name\":\"新接入企业\"},{\"enterpriseId\":802,\"name\":\"改名企业\"}]");
        assertEquals("0000", respCode(AppServer.rest(admin, "SYS_getEnterpriseInfo", "{}")));
        assertEquals("新接入企业", AppServer.value("SELECT companyName FROM sys_company WHERE companyId = '801'"));
        assertEquals("改名企业", AppServer.value("SELECT companyName FROM sys_company WHERE companyId = '802'"));
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM sys_company WHERE companyId = '802'"));
    }

    @Test
    void aNewEnterpriseIsCreatedAsACopyOfAnother() throws Exception {
        // some of enterprise 1's setup beyond the first rows
        AppServer.update("INSERT INTO sys_menu (enterpriseId, menuId, menuName) VALUES (1, 'M-COPY', '复制的菜单')");
        AppServer.update("INSERT INTO sys_area (enterpriseId, areaCode, areaName, parentAreaCode) VALUES (1, '310000', '上海市', '0')");
        long template = AppServer.update("INSERT INTO sys_importExcelTemplate (enterpriseId, templateName, tableName, delState)"
                + " VALUES (1, '客户导入', 'bcrm_customer', 0)");
        AppServer.update("INSERT INTO sys_importExcelTemplateColumn (enterpriseId, templateId, name, columnName, orderId)"
                + " VALUES (1, " + template + ", '客户名称', 'customerName', 1)");
        AppServer.update("INSERT INTO bcrm_contract_config (enterpriseId, itemName, configType, delState, updateUserName) VALUES (1, '合同审批', 1, 0, '张三')");
        AppServer.update("INSERT INTO bcrm_overview_item (enterpriseId, itemName, defaultItem, delState) VALUES (1, '即将到期合同', 1, 0)");
        // a field configuration: autoColId = functionId_companyId_version, the log's key functionId_companyId
        AppServer.update("INSERT INTO sys_autoCol (enterpriseId, functionId, autoColId, companyId, moduleName, version) VALUES (1, 'FX', 'FX_1_2', 1, '客户', 2)");
        long table = AppServer.update("INSERT INTO sys_autoColTable (enterpriseId, autoColId, tableName, tableSqlName) VALUES (1, 'FX_1_2', '客户', 'bcrm_customer')");
        AppServer.update("INSERT INTO sys_autoColColumn (enterpriseId, autoColId, colKey, tableId, name) VALUES (1, 'FX_1_2', 'customerName', " + table + ", '客户名称')");
        AppServer.update("INSERT INTO sys_autoColColumnDetail (enterpriseId, autoColId, colKey, colName) VALUES (1, 'FX_1_2', 'customerName', '客户名称')");
        AppServer.update("INSERT INTO sys_autoColColRelation (enterpriseId, autoColId, controlCol, controlledCol) VALUES (1, 'FX_1_2', 'a', 'b')");
        AppServer.update("INSERT INTO sys_autoColLog (enterpriseId, autoColKey, preVersion, nowVersion) VALUES (1, 'FX_1', 1, 2)");
        AppServer.update("INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName)"
                + " VALUES (1, 'orgSync', 'sys', 0, '0 0 2 * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'getMiddleOrganizationBaseInfo')");

        String answer = AppServer.rest(admin, "SYS_addSystemCompany", "{\"enterpriseId\":77,\"enterpriseV10Id\":770,"
                + "\"enterpriseName\":\"七七物业\",\"copyEnterpriseId\":1,\"userId\":7701,\"account\":\"boss77\"}");
        assertEquals("0000", respCode(answer), answer);

        assertEquals("770", AppServer.value("SELECT enterpriseId FROM sys_company WHERE companyId = '77'"));
        assertEquals("boss77", AppServer.value("SELECT account FROM sys_user WHERE userId = 7701 AND enterpriseId = 77"));
        assertEquals("综合部", AppServer.value("SELECT departmentName FROM sys_department WHERE departmentId = '10000077' AND enterpriseId = 77"));
        assertEquals("复制的菜单", AppServer.value("SELECT menuName FROM sys_menu WHERE enterpriseId = 77 AND menuId = 'M-COPY'"));
        assertEquals("boss77", AppServer.value("SELECT paramValue FROM sys_paramValue WHERE enterpriseId = 77 AND paramTypeId = 10203311 AND paramValueId = 4"));
        assertEquals("admin", AppServer.value("SELECT paramValue FROM sys_paramValue WHERE enterpriseId = 1 AND paramTypeId = 10203311 AND paramValueId = 4"));
        assertEquals(AppServer.value("SELECT COUNT(*) FROM sys_paramType WHERE enterpriseId = 1"),
                AppServer.value("SELECT COUNT(*) FROM sys_paramType WHERE enterpriseId = 77"));
        assertEquals("上海市", AppServer.value("SELECT areaName FROM sys_area WHERE enterpriseId = 77 AND areaCode = '310000'"));
        assertEquals("customerName", AppServer.value("SELECT c.columnName FROM sys_importExcelTemplateColumn c JOIN sys_importExcelTemplate t"
                + " ON t.id = c.templateId WHERE c.enterpriseId = 77 AND t.enterpriseId = 77 AND t.templateName = '客户导入'"));
        assertEquals("FX_77_2", AppServer.value("SELECT autoColId FROM sys_autoCol WHERE enterpriseId = 77 AND functionId = 'FX'"));
        assertEquals("77", AppServer.value("SELECT companyId FROM sys_autoCol WHERE enterpriseId = 77 AND functionId = 'FX'"));
        assertEquals("bcrm_customer", AppServer.value("SELECT t.tableSqlName FROM sys_autoColColumn c JOIN sys_autoColTable t ON t.tableId = c.tableId"
                + " WHERE c.enterpriseId = 77 AND t.enterpriseId = 77 AND c.autoColId = 'FX_77_2' AND t.autoColId = 'FX_77_2'"));
        assertEquals("客户名称", AppServer.value("SELECT colName FROM sys_autoColColumnDetail WHERE enterpriseId = 77 AND autoColId = 'FX_77_2'"));
        assertEquals("b", AppServer.value("SELECT controlledCol FROM sys_autoColColRelation WHERE enterpriseId = 77 AND autoColId = 'FX_77_2'"));
        assertEquals("2", AppServer.value("SELECT nowVersion FROM sys_autoColLog WHERE enterpriseId = 77 AND autoColKey = 'FX_77'"));
        assertEquals("FX_1_2", AppServer.value("SELECT autoColId FROM sys_autoCol WHERE enterpriseId = 1 AND functionId = 'FX'"));
        assertEquals("合同审批", AppServer.value("SELECT itemName FROM bcrm_contract_config WHERE enterpriseId = 77"));
        assertEquals("张三", AppServer.value("SELECT updateUserName FROM bcrm_contract_config WHERE enterpriseId = 77"));
        assertEquals("即将到期合同", AppServer.value("SELECT itemName FROM bcrm_overview_item WHERE enterpriseId = 77"));
        assertEquals("getMiddleOrganizationBaseInfo", AppServer.value("SELECT methodName FROM cron_job WHERE enterpriseId = 77 AND jobName = 'orgSync'"));

        // the same enterprise id again is refused, and nothing more is written
        String again = AppServer.rest(admin, "SYS_addSystemCompany", "{\"enterpriseId\":77,\"enterpriseV10Id\":771,"
                + "\"enterpriseName\":\"重复\",\"copyEnterpriseId\":1,\"userId\":7702,\"account\":\"dup\"}");
        assertTrue(!"0000".equals(respCode(again)), again);
        assertNull(AppServer.value("SELECT userId FROM sys_user WHERE userId = 7702"));
    }

    static JSONObject org(String id, String parent, String name, String updateTime) {
        JSONObject o = new JSONObject();
        o.put("organizationId", id);
        o.put("organizationParentId", parent);
        o.put("organizationName", name);
        o.put("organizationShortName", name);
        o.put("organizationType", 2);
        o.put("organizationEnablestate", 1);
        o.put("isDeleted", 0);
        o.put("organizationPath", "/100/" + id);
        o.put("enterpriseId", 1);
        o.put("updateTime", updateTime);
        return o;
    }

    static String watermark(int valueId) throws Exception {
        return AppServer.value("SELECT paramValue FROM sys_paramValue WHERE enterpriseId = 1 AND paramTypeId = 10203311 AND paramValueId = " + valueId);
    }

    @Test
    void departmentsSyncFromV10AndASecondRunBringsOnlyWhatChanged() throws Exception {
        JSONArray orgs = new JSONArray();
        orgs.add(org("5001", "100", "同步一部", "2023-05-01 10:00:00"));
        orgs.add(org("5002", "100", "同步二部", now(0)));
        JSONObject otherEnterprise = org("5009", "0", "别家的部门", now(0));
        otherEnterprise.put("enterpriseId", 2);
        orgs.add(otherEnterprise);
        v10("POST", "/__store/organizations", orgs.toJSONString());
        AppServer.update("UPDATE sys_paramValue SET paramValue = '20000101000000' WHERE enterpriseId = 1 AND paramTypeId = 10203311 AND paramValueId = 6");

        AppServer.runJob("com.brirador.service.quartz.SysQuartzServiceImpl", "getMiddleOrganizationBaseInfo", 1);
        assertEquals("同步一部", AppServer.value("SELECT departmentName FROM sys_department WHERE enterpriseId = 1 AND departmentId = '5001'"));
        assertEquals("同步二部", AppServer.value("SELECT departmentName FROM sys_department WHERE enterpriseId = 1 AND departmentId = '5002'"));
        assertNull(AppServer.value("SELECT departmentName FROM sys_department WHERE departmentId = '5009'"));
        String mark = watermark(6);
        assertTrue(mark.compareTo(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - 120000))) > 0, mark);

        // V10 changes: 5001 renamed without a new update time (outside the window), 5002 renamed now, 5003 new
        orgs.set(0, org("5001", "100", "同步一部(旧改名)", "2023-05-01 10:00:00"));
        orgs.set(1, org("5002", "100", "同步二部(改)", now(0)));
        orgs.add(org("5003", "5002", "同步三部", now(0)));
        v10("POST", "/__store/organizations", orgs.toJSONString());
        AppServer.runJob("com.brirador.service.quartz.SysQuartzServiceImpl", "getMiddleOrganizationBaseInfo", 1);

        assertEquals("同步一部", AppServer.value("SELECT departmentName FROM sys_department WHERE enterpriseId = 1 AND departmentId = '5001'"));
        assertEquals("同步二部(改)", AppServer.value("SELECT departmentName FROM sys_department WHERE enterpriseId = 1 AND departmentId = '5002'"));
        assertEquals("5002", AppServer.value("SELECT fatherDepartmentId FROM sys_department WHERE enterpriseId = 1 AND departmentId = '5003'"));
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM sys_department WHERE enterpriseId = 1 AND departmentId = '5002'"));
        JSONArray calls = JSON.parseArray(v10("GET", "/__store/organizationCalls", ""));
        String sentSince = calls.getJSONObject(calls.size() - 1).getString("timeStamp");
        // the second run asked for changes since an hour before the first run's watermark
        Date first = new SimpleDateFormat("yyyyMMddHHmmss").parse(mark);
        assertEquals(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(first.getTime() - 3600000)), sentSince);
    }

    static JSONObject user(long userId, String account, String name, String updateTime) {
        JSONObject u = new JSONObject();
        u.put("userId", userId);
        u.put("userAccount", account);
        u.put("userName", name);
        u.put("password", "pw-" + account);
        u.put("isActived", "1");
        u.put("isDeleted", "0");
        u.put("organizationId", "100");
        u.put("companyId", "100");
        u.put("enterpriseId", 1);
        u.put("updateTime", updateTime);
        return u;
    }

    @Test
    void usersSyncFromV10AndASecondRunBringsOnlyWhatChanged() throws Exception {
        JSONArray users = new JSONArray();
        users.add(user(6001, "sync1", "同步用户一", "2023-05-01 10:00:00"));
        users.add(user(6002, "sync2", "同步用户二", now(0)));
        users.add(user(6003, "admin", "账号重复者", now(0)));
        v10("POST", "/__store/users", users.toJSONString());
        AppServer.update("UPDATE sys_paramValue SET paramValue = '20000101000000' WHERE enterpriseId = 1 AND paramTypeId = 10203311 AND paramValueId = 7");

        AppServer.runJob("com.brirador.service.quartz.SysQuartzServiceImpl", "getMiddleUserBaseInfo", 1);
        assertEquals("同步用户一", AppServer.value("SELECT userName FROM sys_user WHERE userId = 6001 AND enterpriseId = 1"));
        assertEquals("同步用户二", AppServer.value("SELECT userName FROM sys_user WHERE userId = 6002"));
        // an account already held by another user is not taken over
        assertNull(AppServer.value("SELECT userName FROM sys_user WHERE userId = 6003"));
        assertEquals("系统管理员", AppServer.value("SELECT userName FROM sys_user WHERE userId = 1"));

        users.set(0, user(6001, "sync1", "同步用户一(旧改名)", "2023-05-01 10:00:00"));
        users.set(1, user(6002, "sync2", "同步用户二(改)", now(0)));
        users.add(user(6004, "sync4", "同步用户四", now(0)));
        v10("POST", "/__store/users", users.toJSONString());
        AppServer.runJob("com.brirador.service.quartz.SysQuartzServiceImpl", "getMiddleUserBaseInfo", 1);

        assertEquals("同步用户一", AppServer.value("SELECT userName FROM sys_user WHERE userId = 6001"));
        assertEquals("同步用户二(改)", AppServer.value("SELECT userName FROM sys_user WHERE userId = 6002"));
        assertEquals("同步用户四", AppServer.value("SELECT userName FROM sys_user WHERE userId = 6004"));
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM sys_user WHERE userId = 6002"));
        // a synced user signs in with the password V10 gave
        AppServer.signIn(AppServer.newClient(), "sync4", "pw-sync4", 1);
    }
}
