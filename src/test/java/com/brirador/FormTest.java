package com.brirador;

import static com.brirador.AppServer.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/** Forms (a table per form), their columns and rows, through the JSON request path. */
class FormTest {

    /**
     * Sends one request code through the batch path and fails with the code and the raw answer
     * unless NWRespCode is "0000"; returns the parsed data so callers can read "Record" and
     * "PAGE_INFO".
     */
    static JSONObject ok(String code, JSONObject request) throws Exception {
        String answer = AppServer.batch(code, request.toJSONString());
        JSONObject data = data(answer);
        assertEquals("0000", data.getString("NWRespCode"), code + ": " + answer);
        return data;
    }

    /**
     * Takes alternating keys and values, so an odd count throws. Every value is sent as its
     * String.valueOf text and null stays null. For example, 3 * 10.5 goes out as "31.5" and the
     * int 1 goes out as "1".
     */
    static JSONObject json(Object... keyValues) {
        // The true flag keeps keys in insertion order, so requests are sent with their fields in
        // the order given.
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1] == null ? null : String.valueOf(keyValues[i + 1]));
        }
        return o;
    }

    /** Creates a form with a text and a number column; returns its id. */
    static long createForm(String name) throws Exception {
        ok("SYS_addEmptyForm", json("functionName", name, "formType", 1, "system", "crm", "supCanHeadRowCount", 1));
        // The form is found again by name, and exactly one match is required. Callers therefore
        // add a numeric suffix to the name so that forms left by earlier runs don't match.
        JSONArray forms = ok("SYS_getEmptyFormList", json("system", "crm", "functionNameSearch", name, "pageNum", 1, "pageSize", 10))
                .getJSONArray("Record");
        assertEquals(1, forms.size(), forms.toJSONString());
        long functionId = forms.getJSONObject(0).getLongValue("id");
        String layout = "{\"layoutDetail\":["
                + "{\"title\":\"客户名称\",\"componentKey\":\"Text\",\"isList\":\"true\",\"isForm\":\"true\",\"isSelect\":\"true\",\"required\":\"true\",\"order\":0},"
                + "{\"title\":\"金额\",\"componentKey\":\"NumberComponent\",\"isList\":\"true\",\"isForm\":\"true\",\"order\":1}]}";
        // The layout is sent as one JSON string under the dotted key "formLayout.layoutDetail",
        // not as a nested object.
        JSONObject saved = ok("SYS_addDynamicColumn", json("functionId", functionId, "formLayout.layoutDetail", layout,
                "form.name", name, "form.describe", "visits"));
        // the layout comes back with the new columns' ids
        assertTrue(saved.getJSONObject("formLayout").getString("layoutDetail").contains("fieldId"), saved.toJSONString());
        return functionId;
    }

    @Test
    void aFormWithTwoColumnsTakesRowsThatArePagedChangedAndDeleted() throws Exception {
        // System.nanoTime() % 100000 gives a suffix from 0 to 99999.
        String name = "拜访记录" + System.nanoTime() % 100000;
        long functionId = createForm(name);
        String table = AppServer.value("SELECT tableName FROM sys_dynamicFunction WHERE id = " + functionId);
        assertNotNull(table);
        // the columns are in the form's table
        assertEquals("2", AppServer.value("SELECT COUNT(*) FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE()"
                + " AND TABLE_NAME = '" + table.toLowerCase() + "' AND COLUMN_NAME IN ('客户名称', '金额')"));
        JSONArray columns = ok("SYS_getDynamicColumn", json("functionId", functionId)).getJSONArray("Record");
        assertEquals("客户名称", columns.getJSONObject(0).getString("columnNameView"), columns.toJSONString());
        assertEquals("金额", columns.getJSONObject(1).getString("columnNameView"));
        // the spreadsheet template was made from the columns: required marks follow the columns
        JSONArray required = ok("SYS_supCanRequired", json("functionId", functionId)).getJSONArray("Record");
        // The marks follow column order: "1" for 客户名称, which is required, and "0" for 金额, which is
        // not.
        assertEquals("[\"1\",\"0\"]", required.toJSONString());

        // Adds three rows with amounts 10.5, 21.0 and 31.5.
        for (int i = 1; i <= 3; i++) {
            ok("SYS_insertOrUpdateDynamicTableRow", json("functionId", functionId, "客户名称", "客户" + i, "金额", i * 10.5));
        }
        JSONObject page = ok("SYS_getDynamicTableRowListByPage", json("functionId", functionId, "pageNum", 1, "pageSize", 2));
        JSONArray rows = page.getJSONArray("Record");
        // With pageSize 2, the first page holds 2 of the 3 rows, while totalCount still reports
        // all 3.
        assertEquals(2, rows.size());
        assertEquals(3, page.getJSONObject("PAGE_INFO").getIntValue("totalCount"));
        JSONObject newest = rows.getJSONObject(0);
        // Rows come newest first, so the first row is the last one inserted.
        assertEquals("客户3", newest.getJSONObject("dynamicColumnValues").getString("客户名称"));
        long rowId = newest.getLongValue("id");

        // Passing an existing id turns the insert-or-update into an update of that row. The amount
        // goes out as "33" and is read back as 33.0.
        ok("SYS_insertOrUpdateDynamicTableRow", json("functionId", functionId, "id", rowId, "客户名称", "客户三", "金额", 33));
        JSONObject row = ok("SYS_getDynamicTableRow", json("functionId", functionId, "id", rowId)).getJSONArray("Record").getJSONObject(0);
        assertEquals("客户三", row.getJSONObject("dynamicColumnValues").getString("客户名称"));
        assertEquals(33.0, row.getJSONObject("dynamicColumnValues").getDoubleValue("金额"));
        // search on a column
        JSONObject found = ok("SYS_getDynamicTableRowListByPage", json("functionId", functionId, "客户名称", "客户1", "pageNum", 1, "pageSize", 10));
        assertEquals(1, found.getJSONArray("Record").size());

        ok("SYS_deleteDynamicTableRow", json("functionId", functionId, "id", rowId));
        // One of the three rows was deleted.
        assertEquals("2", AppServer.value("SELECT COUNT(*) FROM `" + table + "`"));

        // the form goes with its table
        ok("SYS_deleteEmptyForm", json("functionId", functionId));
        assertNull(AppServer.value("SELECT id FROM sys_dynamicFunction WHERE id = " + functionId));
        // Deleting the form also drops its table.
        assertEquals("0", AppServer.value("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA = DATABASE()"
                + " AND TABLE_NAME = '" + table.toLowerCase() + "'"));
    }

    @Test
    void aTemplateFilledWithTargetItemsIsReadBack() throws Exception {
        String name = "指标填报" + System.nanoTime() % 100000;
        ok("SYS_addEmptyForm", json("functionName", name, "formType", 1, "system", "crm", "supCanHeadRowCount", 1));
        long functionId = ok("SYS_getEmptyFormList", json("system", "crm", "functionNameSearch", name, "pageNum", 1, "pageSize", 10))
                .getJSONArray("Record").getJSONObject(0).getLongValue("id");
        String layout = "{\"layoutDetail\":[{\"title\":\"指标\",\"componentKey\":\"Text\",\"isList\":\"true\",\"isForm\":\"true\","
                + "\"required\":\"true\",\"autoFillForSupcan\":\"targetItemInfo\",\"order\":0}]}";
        // the template is made with a row per target item, its name filled in
        ok("SYS_addDynamicColumn", json("functionId", functionId, "formLayout.layoutDetail", layout, "form.name", name,
                "form.describe", "targets", "targetItemInfo", "[{\"id\":\"1\",\"targetItemName\":\"水&电\"}]"));
        JSONArray required = ok("SYS_supCanRequired", json("functionId", functionId)).getJSONArray("Record");
        assertEquals("[\"1\"]", required.toJSONString());
        // The & in the target item name is stored XML-escaped in the template.
        assertTrue(AppServer.value("SELECT supCanXml FROM sys_dynamicFunction WHERE id = " + functionId).contains("水&amp;电"));
        ok("SYS_deleteEmptyForm", json("functionId", functionId));
    }

    @Test
    void anUnknownFormAnswersAsItsCodeSays() throws Exception {
        // rows of a form without columns: an empty answer
        JSONObject rows = ok("SYS_getDynamicTableRowListByPage", json("functionId", 987654, "pageNum", 1, "pageSize", 10));
        // For a form with no columns, the answer has no "Record" at all rather than an empty list.
        assertNull(rows.get("Record"));
        // a form by id: one empty entry; its head row count: none
        JSONArray byId = ok("SYS_getDynamicFunctionById", json("functionId", 987654)).getJSONArray("Record");
        assertEquals(1, byId.size());
        // The answer is a list holding a single null, not an empty list.
        assertNull(byId.get(0));
        // deleting it fails: it has no table
        String answer = AppServer.batch("SYS_deleteEmptyForm", json("functionId", 987654).toJSONString());
        assertTrue(!"0000".equals(data(answer).getString("NWRespCode")), answer);
    }

    /** A second user of the first enterprise (account formuser2, password form123). */
    static java.net.http.HttpClient secondUser() throws Exception {
        // The user is inserted only on first use; later calls sign in as the existing row. Its
        // password must match the one passed to signIn below.
        if (AppServer.value("SELECT userId FROM sys_user WHERE account = 'formuser2'") == null) {
            AppServer.update("INSERT INTO sys_user (userId, enterpriseId, account, userName, password, isDifficulty, userStatus, delStatus,"
                    + " departmentId, ownerCompanyId, ownerGroupId, createTime) VALUES (9002, 1, 'formuser2', '表单用户', 'form123',"
                    + " '2', '1', '0', '100', '100', '100', NOW())");
        }
        java.net.http.HttpClient client = AppServer.newClient();
        AppServer.signIn(client, "formuser2", "form123", 1);
        return client;
    }

    /**
     * Same check as ok, but the request goes over HTTP with the session of the given client, so
     * the server sees that client's signed-in user.
     */
    static JSONObject okAs(java.net.http.HttpClient client, String code, JSONObject request) throws Exception {
        String answer = AppServer.rest(client, code, request.toJSONString());
        JSONObject data = data(answer);
        assertEquals("0000", data.getString("NWRespCode"), code + ": " + answer);
        return data;
    }

    @Test
    void aSearchIsSavedListedAndDeletedForItsUser() throws Exception {
        java.net.http.HttpClient admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        JSONArray saved = okAs(admin, "SYS_addSearchCondition", json("functionId", 7001, "searchConditionName", "本月大客户",
                "searchCondition", "{\"amount\":\">1000\"}")).getJSONArray("Record");
        assertEquals(1, saved.size(), saved.toJSONString());
        assertEquals("本月大客户", saved.getJSONObject(0).getString("searchConditionName"));
        // The condition is stored under the signed-in user; admin is expected to have userId 1.
        assertEquals("1", saved.getJSONObject(0).getString("userId"));
        // saving under the same name replaces it
        okAs(admin, "SYS_addSearchCondition", json("functionId", 7001, "searchConditionName", "本月大客户", "searchCondition", "{}"));
        JSONArray list = okAs(admin, "SYS_getSearchConditionList", json("functionId", 7001)).getJSONArray("Record");
        assertEquals(1, list.size());
        assertEquals("{}", list.getJSONObject(0).getString("searchCondition"));
        // another user does not see it
        assertEquals(0, okAs(secondUser(), "SYS_getSearchConditionList", json("functionId", 7001)).getJSONArray("Record").size());

        okAs(admin, "SYS_deleteSearchCondition", json("functionId", 7001, "searchConditionName", "本月大客户"));
        assertEquals(0, okAs(admin, "SYS_getSearchConditionList", json("functionId", 7001)).getJSONArray("Record").size());
    }

    @Test
    void aColumnIsHiddenForOneUserOnly() throws Exception {
        java.net.http.HttpClient admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        java.net.http.HttpClient other = secondUser();
        // The second call replaces the hidden list for this user rather than adding to it.
        okAs(admin, "SYS_modifyGridColumnHidden", json("functionId", 7002, "hiddenColumn", "amount"));
        okAs(admin, "SYS_modifyGridColumnHidden", json("functionId", 7002, "hiddenColumn", "amount,phone"));
        JSONArray mine = okAs(admin, "SYS_getGridColumnHidden", json("functionId", 7002)).getJSONArray("Record");
        assertEquals("amount,phone", mine.getJSONObject(0).getString("hiddenColumn"));
        JSONArray theirs = okAs(other, "SYS_getGridColumnHidden", json("functionId", 7002)).getJSONArray("Record");
        // For a user with no setting, either answer shape counts as nothing hidden.
        assertTrue(theirs.isEmpty() || theirs.get(0) == null, theirs.toJSONString());
        // Only admin wrote a setting, and both writes landed in one row.
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM sys_grid_column_hidden WHERE functionId = 7002"));
    }

    @Test
    void aCustomColumnIsAddedToItsTableAndVersioned() throws Exception {
        java.net.http.HttpClient admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        // a module (function 9001) of enterprise 1 whose records live in table form_visit
        AppServer.update("DROP TABLE IF EXISTS form_visit");
        // In Java "\\_" becomes \_ in the SQL, which makes the underscore literal in LIKE. This
        // way only ids that start with "9001_1_" are deleted.
        AppServer.update("DELETE FROM sys_autoColTable WHERE autoColId LIKE '9001\\_1\\_%'");
        AppServer.update("DELETE FROM sys_autoColColumn WHERE autoColId LIKE '9001\\_1\\_%'");
        AppServer.update("CREATE TABLE form_visit (id BIGINT AUTO_INCREMENT PRIMARY KEY, visitor VARCHAR(50))");
        AppServer.update("DELETE FROM sys_autoCol WHERE functionId = '9001'");
        AppServer.update("INSERT INTO sys_autoCol (enterpriseId, functionId, autoColId, companyId, moduleName, version)"
                + " VALUES (1, '9001', '9001_1_1', 1, '拜访', 1)");
        // The value returned for the insert is used below as the table's id (auto_tableId).
        long tableId = AppServer.update("INSERT INTO sys_autoColTable (enterpriseId, autoColId, tableName, tableSqlName, shortSqlName)"
                + " VALUES (1, '9001_1_1', '拜访表', 'form_visit', 'v')");
        // colLen 50 is expected to produce a varchar(50) column.
        String details = "[{\"colBusType\":\"Name\",\"colSqlName\":\"wechatNo\",\"colType\":\"varchar\",\"colLen\":50}]";
        JSONObject column = new JSONObject(true);
        column.put("title", "微信号");
        column.put("componentKey", "Text");
        column.put("auto_tableId", tableId);
        column.put("auto_isAddShow", 1);
        column.put("auto_isEditShow", 1);
        column.put("auto_isListShow", 1);
        column.put("auto_details", details);
        JSONObject layout = new JSONObject();
        layout.put("layoutDetail", new JSONArray(java.util.List.of(column)));

        // checked first: the missing column is named, then added
        JSONObject missing = okAs(admin, "Sys_checkOrAddColumn", json("functionId", "9001", "layoutDetail", layout.toJSONString(), "AddCol", 0))
                .getJSONObject("Record");
        assertTrue(missing.containsKey("微信号(wechatNo)"), missing.toJSONString());
        // With AddCol 1 the missing column is added to the table.
        okAs(admin, "Sys_checkOrAddColumn", json("functionId", "9001", "layoutDetail", layout.toJSONString(), "AddCol", 1));
        assertEquals("varchar(50)", AppServer.value("SELECT COLUMN_TYPE FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE()"
                + " AND TABLE_NAME = 'form_visit' AND COLUMN_NAME = 'wechatNo'"));

        // saved as version 2 with a longer column: the table follows, the module shows it
        column.put("auto_details", details.replace("50", "60"));
        layout.put("layoutDetail", new JSONArray(java.util.List.of(column)));
        JSONObject info = okAs(admin, "Sys_addOrEditSystemAutoColInfo", json("functionId", "9001", "layoutDetail", layout.toJSONString(),
                "LogRemark", "加微信号")).getJSONObject("Record");
        assertTrue(info.getString("layoutDetail").contains("wechatNo"), info.toJSONString());
        assertEquals("varchar(60)", AppServer.value("SELECT COLUMN_TYPE FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE()"
                + " AND TABLE_NAME = 'form_visit' AND COLUMN_NAME = 'wechatNo'"));
        JSONObject edit = okAs(admin, "Sys_getSystemAutoColEditInfo", json("FunctionID", "9001")).getJSONObject("Record");
        // Saving created version 2, and the id now ends in _2.
        assertEquals("9001_1_2", edit.getJSONObject("MainInfo").getString("autoColId"));
        JSONObject col = edit.getJSONArray("ColumnInfo").getJSONObject(0);
        assertEquals("wechatNo", col.getJSONArray("columnDetails").getJSONObject(0).getString("colSqlName"));
        assertEquals("v", col.getString("shortSqlName"));
        JSONArray log = okAs(admin, "Sys_getSystemAutoColLog", json("FunctionID", "9001", "pageNum", 1, "pageSize", 10)).getJSONArray("Record");
        assertEquals("加微信号", log.getJSONObject(0).getString("remark"));

        // back to version 1, which had no columns
        okAs(admin, "Sys_SystemAutoCol_BackPreVersion", json("FunctionID", "9001", "Remark", "撤回"));
        // Version 1 had no columns, and sys_autoCol points back to it.
        assertEquals(0, okAs(admin, "Sys_getSystemAutoColColumn", json("AutoColID", "9001_1_1")).getJSONArray("Record").size());
        assertEquals("9001_1_1", AppServer.value("SELECT autoColId FROM sys_autoCol WHERE functionId = '9001'"));
    }

    /** A module (functionId) of enterprise 1, version 1, with one table, as an administrator sets it up; returns the table's id. */
    static long module(String functionId, String name, String table) throws Exception {
        // Removes rows from earlier runs for this module's version-1 ids. The same
        // escaped-underscore LIKE limits the match to ids that start with functionId + "_1_". The
        // values are joined into the SQL as text, so they must not contain quotes.
        for (String t : new String[] {"sys_autoColTable", "sys_autoColColumn", "sys_autoColColRelation"}) {
            AppServer.update("DELETE FROM " + t + " WHERE autoColId LIKE '" + functionId + "\\_1\\_%'");
        }
        AppServer.update("DELETE FROM sys_autoCol WHERE functionId = '" + functionId + "'");
        AppServer.update("INSERT INTO sys_autoCol (enterpriseId, functionId, autoColId, companyId, moduleName, version)"
                + " VALUES (1, '" + functionId + "', '" + functionId + "_1_1', 1, '" + name + "', 1)");
        // Returns the id of the table row so a layout can point its columns at it.
        return AppServer.update("INSERT INTO sys_autoColTable (enterpriseId, autoColId, tableName, tableSqlName, shortSqlName)"
                + " VALUES (1, '" + functionId + "_1_1', '" + name + "', '" + table + "', 't')");
    }

    @Test
    void aCustomColumnAddedToAFormsTableAppearsInItsQuery() throws Exception {
        java.net.http.HttpClient admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        long functionId = createForm("回访" + System.nanoTime() % 100000);
        String table = AppServer.value("SELECT tableName FROM sys_dynamicFunction WHERE id = " + functionId);
        ok("SYS_insertOrUpdateDynamicTableRow", json("functionId", functionId, "客户名称", "客户甲", "金额", 5));
        long tableId = module("9003", "回访", table);
        JSONObject column = new JSONObject(true);
        column.put("title", "回访结果");
        column.put("componentKey", "Text");
        column.put("auto_tableId", tableId);
        column.put("auto_isEditShow", 1);
        column.put("auto_details", "[{\"colBusType\":\"Name\",\"colSqlName\":\"visitResult\",\"colType\":\"varchar\",\"colLen\":100}]");
        String layout = "{\"layoutDetail\":[" + column.toJSONString() + "]}";
        // Adds visitResult to the form's own table, because the module's table row names that
        // table.
        okAs(admin, "Sys_checkOrAddColumn", json("functionId", "9003", "layoutDetail", layout, "AddCol", 1));
        // another module fills the custom column; the form's query answers it with the form's own columns
        AppServer.update("UPDATE `" + table + "` SET visitResult = '满意'");
        JSONObject row = ok("SYS_getDynamicTableRowListByPage", json("functionId", functionId, "pageNum", 1, "pageSize", 10))
                .getJSONArray("Record").getJSONObject(0);
        assertEquals("满意", row.getJSONObject("dynamicColumnValues").getString("visitResult"), row.toJSONString());
        assertEquals("客户甲", row.getJSONObject("dynamicColumnValues").getString("客户名称"));
        ok("SYS_deleteEmptyForm", json("functionId", functionId));
    }

    @Test
    void aModulesHtmlSignsInfoCacheAndColumnRelationsAreKept() throws Exception {
        java.net.http.HttpClient admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        AppServer.update("DROP TABLE IF EXISTS form_callback");
        AppServer.update("CREATE TABLE form_callback (id BIGINT AUTO_INCREMENT PRIMARY KEY)");
        module("9004", "回访单", "form_callback");
        AppServer.update("INSERT INTO sys_autoColColumn (enterpriseId, autoColId, colKey, name, busType, isCheck, orderId)"
                + " VALUES (1, '9004_1_1', 'signDate', '签字日期', 'HtmlSign', 0, 1)");
        // a html sign is switched on and read back
        okAs(admin, "Sys_updateHtmlSign", json("AutoColID", "9004_1_1", "ColKey", "signDate", "IsCheck", 1));
        JSONObject sign = okAs(admin, "Sys_getSystemAutoHtmlSignInfo", json("FunctionID", "9004")).getJSONArray("Record").getJSONObject(0);
        assertEquals("signDate", sign.getString("colKey"));
        assertEquals(1, sign.getIntValue("isCheck"));
        // the module's info is cached until the cache is cleared
        JSONObject info = okAs(admin, "Sys_getSystemAutoColInfo", json("FunctionID", "9004")).getJSONObject("Record");
        assertEquals("回访单", info.getString("name"));
        assertTrue(info.getString("HtmlInfo").contains("signDate") && info.getString("tableList").contains("form_callback"), info.toJSONString());
        // Changes the name behind the cache's back. The next read still returns the old name until
        // the cache is cleared.
        AppServer.update("UPDATE sys_autoCol SET moduleName = '回访记录' WHERE functionId = '9004'");
        assertEquals("回访单", okAs(admin, "Sys_getSystemAutoColInfo", json("FunctionID", "9004")).getJSONObject("Record").getString("name"));
        okAs(admin, "Sys_clearSystemAutoInfo", json());
        assertEquals("回访记录", okAs(admin, "Sys_getSystemAutoColInfo", json("FunctionID", "9004")).getJSONObject("Record").getString("name"));
        // a column relation: result "不满意" makes reason required
        String relation = "[{\"autoColId\":\"9004_1_1\",\"controlCol\":\"result\",\"controlType\":\"Select\",\"controlTerm\":\"不满意\","
                + "\"controlledCol\":\"reason\",\"hide\":0,\"required\":1}]";
        okAs(admin, "Sys_AddOrEditColRelation", json("AutoColID", "9004_1_1", "Relation", relation));
        JSONArray relations = okAs(admin, "Sys_getColRelation", json("AutoColID", "9004_1_1")).getJSONArray("Record");
        assertEquals(1, relations.size(), relations.toJSONString());
        assertEquals("reason", relations.getJSONObject(0).getString("controlledCol"));
        assertEquals(1, relations.getJSONObject(0).getIntValue("required"));
    }

    @Test
    void goingBackAVersionKeepsTheColumnRelations() throws Exception {
        java.net.http.HttpClient admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        AppServer.update("DROP TABLE IF EXISTS form_revisit");
        AppServer.update("CREATE TABLE form_revisit (id BIGINT AUTO_INCREMENT PRIMARY KEY)");
        module("9005", "复访单", "form_revisit");
        String relation = "[{\"autoColId\":\"9005_1_1\",\"controlCol\":\"result\",\"controlType\":\"Select\",\"controlTerm\":\"不满意\","
                + "\"controlledCol\":\"reason\",\"hide\":0,\"required\":1}]";
        okAs(admin, "Sys_AddOrEditColRelation", json("AutoColID", "9005_1_1", "Relation", relation));
        // saved as version 2, then back to version 1: the relation comes back with it
        okAs(admin, "Sys_addOrEditSystemAutoColInfo", json("functionId", "9005", "layoutDetail", "{\"layoutDetail\":[]}", "LogRemark", "改版"));
        okAs(admin, "Sys_SystemAutoCol_BackPreVersion", json("FunctionID", "9005", "Remark", "撤回"));
        JSONArray relations = okAs(admin, "Sys_getColRelation", json("AutoColID", "9005_1_1")).getJSONArray("Record");
        assertEquals(1, relations.size(), relations.toJSONString());
        assertEquals("reason", relations.getJSONObject(0).getString("controlledCol"));
    }

    /** POSTs the form field request to /rest/excel/{path}; returns each sheet's cells, row by row, as "a|b|". */
    static java.util.List<String> xls(java.net.http.HttpClient client, String path, String request) throws Exception {
        java.net.http.HttpResponse<byte[]> answer = client.send(java.net.http.HttpRequest.newBuilder(
                        java.net.URI.create(AppServer.base() + "/rest/excel/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString(AppServer.form("request", request))).build(),
                java.net.http.HttpResponse.BodyHandlers.ofByteArray());
        // On failure the body is decoded as UTF-8 so the server's error text shows in the message.
        assertEquals(200, answer.statusCode(), new String(answer.body(), java.nio.charset.StandardCharsets.UTF_8));
        jxl.Workbook book = jxl.Workbook.getWorkbook(new java.io.ByteArrayInputStream(answer.body()));
        java.util.List<String> sheets = new java.util.ArrayList<>();
        for (jxl.Sheet sheet : book.getSheets()) {
            StringBuilder all = new StringBuilder(sheet.getName() + ":");
            for (int r = 0; r < sheet.getRows(); r++) {
                for (int c = 0; c < sheet.getColumns(); c++) {
                    all.append(sheet.getCell(c, r).getContents()).append('|');
                }
            }
            sheets.add(all.toString());
        }
        return sheets;
    }

    @Test
    void aRequestCodesRowsDownloadAsAnXls() throws Exception {
        java.net.http.HttpClient admin = AppServer.newClient();
        AppServer.signIn(admin, "admin", "admin123", 1);
        okAs(admin, "SYS_addSearchCondition", json("functionId", 7003, "searchConditionName", "华东客户", "searchCondition", "{}"));
        String export = "\"Export\":{\"EXName\":\"查询条件\",\"EXSheetName\":\"查询条件\",\"EXTitle\":["
                + "{\"EXTitleName\":\"名称\",\"EXColumn\":\"searchConditionName\",\"EXWidth\":20},"
                + "{\"EXTitleName\":\"功能\",\"EXColumn\":\"functionId\",\"EXWidth\":10}]}";
        String request = "{\"Request\":{\"Head\":{\"NWCode\":\"SYS_getSearchConditionList\"}," + export
                + ",\"Data\":{\"functionId\":\"7003\"}}}";
        String all = xls(admin, "export", request).get(0);
        assertTrue(all.contains("名称|功能|"), all);
        assertTrue(all.contains("华东客户|7003|"), all);
        // the header alone, as a template to fill
        java.util.List<String> head = xls(admin, "exportHeadCells", request);
        assertEquals(1, head.size());
        // Only the header row is present, right after the sheet name.
        assertTrue(head.get(0).endsWith(":名称|功能|"), head.get(0));
        // a paged code's rows, with a second sheet for the page's statistics
        String name = "导出表单" + System.nanoTime() % 100000;
        ok("SYS_addEmptyForm", json("functionName", name, "formType", 1, "system", "crm", "supCanHeadRowCount", 1));
        // Points the export columns at this code's fields: searchConditionName becomes
        // functionName and functionId becomes system, so the header stays 名称|功能.
        String paged = "{\"Request\":{\"Head\":{\"NWCode\":\"SYS_getEmptyFormList\"}," + export.replace("searchConditionName", "functionName")
                .replace("functionId", "system") + ",\"Data\":{\"system\":\"crm\",\"functionNameSearch\":\"" + name + "\",\"pageNum\":\"1\",\"pageSize\":\"10\"}}}";
        java.util.List<String> hd = xls(admin, "export_hd", paged);
        // The header row is followed directly by the form's row.
        assertTrue(hd.stream().anyMatch(sheet -> sheet.contains("名称|功能|" + name + "|crm")), hd.toString());
        // A paged code adds a second sheet for the page's statistics.
        assertEquals(2, hd.size(), hd.toString());
    }
}
