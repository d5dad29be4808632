package com.brirador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

/** The dictionary (SysParamFace, SysParamTypeFace), the cache admin codes, areas, menu and document numbers, through /httpService. */
class DictionaryTest {

    /** A parameter type no row of data.sql uses, fresh per run (the Redis cache keys carry no database name). */
    private static final long TYPE = 880000000L + System.nanoTime() % 1000000L;
    /**
     * TYPE falls in 880000000 to 880999999 and CHILD_TYPE in 881000000 to 881999999, so the child
     * type never equals any run's TYPE.
     */
    private static final long CHILD_TYPE = TYPE + 1000000L;

    static JSONObject answer(String json) {
        // Some answers are a one-element array and others an object; both come down to the same
        // object.
        return json.startsWith("[") ? JSON.parseArray(json).getJSONObject(0) : JSON.parseObject(json);
    }

    static String code(String json) {
        return answer(json).getJSONObject("Response").getJSONObject("Data").getString("NWRespCode");
    }

    /** Sends a request that must succeed and returns its Data. */
    static JSONObject ok(String nwCode, String data) throws Exception {
        String json = AppServer.batch(nwCode, data);
        // 0000 marks success; the failure message carries the request name and the full answer.
        assertEquals("0000", code(json), nwCode + ": " + json);
        return answer(json).getJSONObject("Response").getJSONObject("Data");
    }

    static JSONArray values(long typeId) throws Exception {
        return ok("SYS_getSysParamValueByTypeId", "{\"paramTypeId\":" + typeId + ",\"enterpriseId\":1}").getJSONArray("Record");
    }

    static Set<String> redisKeys(String pattern) {
        // Keys are read from the Redis the program caches into, where entries start with the DAO
        // method name.
        try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
            jedis.auth("nsface");
            return jedis.keys(pattern);
        }
    }

    @Test
    void addReadTwiceChangeAndDeleteAParameterValue() throws Exception {
        // The cache is cleared first so the empty-key check and the later cached read start from
        // nothing left by earlier tests.
        ok("SYS_clearCache", "{\"tables\":\"sys_paramValue\"}");
        assertTrue(redisKeys("com.brirador.dao.sys.SysParamValueDao.selectByTypeId*").isEmpty());

        // add: a value with its id, one that takes the next id, and a child of the first
        ok("SYS_addParamValue", "{\"enterpriseId\":1,\"paramTypeId\":" + TYPE + ",\"paramValueId\":1,\"paramValueName\":\"红\",\"paramValue\":\"RED\",\"orderId\":1}");
        // Without paramValueId the value takes the next id of the type, 2 here, as checked below.
        ok("SYS_addParamValue", "{\"enterpriseId\":1,\"paramTypeId\":" + TYPE + ",\"paramValueName\":\"蓝\",\"paramValue\":\"BLUE\",\"orderId\":2}");
        ok("SYS_addParamValue", "{\"enterpriseId\":1,\"paramTypeId\":" + CHILD_TYPE + ",\"paramValueId\":1,\"paramValueName\":\"深红\",\"paramValue\":\"DARKRED\","
                + "\"fatherParamTypeId\":" + TYPE + ",\"fatherParamValueId\":1}");
        String dup = AppServer.batch("SYS_addParamValue", "{\"enterpriseId\":1,\"paramTypeId\":" + TYPE + ",\"paramValueId\":1,\"paramValueName\":\"又红\"}");
        // A second value 1 in the same type is refused with 0023.
        assertEquals("0023", code(dup), dup);

        // read twice: the second comes from Redis, so a change behind the program's back is not seen
        JSONArray first = values(TYPE);
        assertEquals(2, first.size(), first.toJSONString());
        assertEquals("红", first.getJSONObject(0).getString("paramValueName"));
        assertEquals(2L, first.getJSONObject(1).getLongValue("paramValueId"));
        assertEquals(0, first.getJSONObject(0).getIntValue("paramFlag"), "the father of a child has paramFlag 0");
        // An ancestor path lists type,valueId pairs between bars from the root down to the value
        // itself; a root value's path is just its own pair.
        assertEquals("|" + TYPE + ",1|", first.getJSONObject(0).getString("ancestorId"));
        assertNotEquals(0, redisKeys("com.brirador.dao.sys.SysParamValueDao.selectByTypeId*").size());
        long redId = first.getJSONObject(0).getLongValue("id");
        AppServer.update("UPDATE sys_paramValue SET paramValueName = 'changed behind' WHERE id = " + redId);
        // The row was changed straight in the database, so the cached answer of the first read
        // still shows the old name; the NoCache read below goes to the table.
        assertEquals("红", values(TYPE).getJSONObject(0).getString("paramValueName"), "second read from the cache");
        JSONArray noCache = ok("SYS_getSysParamValueByTypeIdNoCache", "{\"paramTypeId\":" + TYPE + ",\"enterpriseId\":1}").getJSONArray("Record");
        assertEquals("changed behind", noCache.getJSONObject(0).getString("paramValueName"));

        // change: the write clears the cache, the next read sees it
        ok("SYS_modifyParamValue", "{\"id\":" + redId + ",\"enterpriseId\":1,\"paramTypeId\":" + TYPE + ",\"paramValueId\":1,\"paramValueName\":\"大红\",\"paramValue\":\"RED\"}");
        assertEquals("大红", values(TYPE).getJSONObject(0).getString("paramValueName"));

        // the tree of the type (children of nodes with paramFlag 0) and the page of the group
        JSONArray tree = ok("SYS_getAllParamByTypeID", "{\"TypeID\":" + TYPE + ",\"enterpriseId\":1}").getJSONArray("Record");
        // The tree holds both values and the child, with the child last, at index 2.
        assertEquals(3, tree.size(), tree.toJSONString());
        assertEquals("深红", tree.getJSONObject(2).getString("paramValueName"));
        JSONObject page = ok("SYS_getAllParamByPage", "{\"paramTypeId\":" + TYPE + ",\"enterpriseId\":1,\"pageNum\":1,\"pageSize\":2}");
        // 3 values in pages of 2: totalCount 3 and two records on page 1.
        assertEquals(3L, page.getJSONObject("PAGE_INFO").getLongValue("totalCount"), page.toJSONString());
        assertEquals(2, page.getJSONArray("Record").size());
        // groupID names the father as type,valueId, the same form groupId takes in the table.
        JSONArray children = ok("SYS_getParamByTypeIDAndValueID", "{\"paramTypeID\":" + CHILD_TYPE + ",\"groupID\":\"" + TYPE + ",1\",\"enterpriseId\":1}")
                .getJSONArray("Record");
        assertEquals("DARKRED", children.getJSONObject(0).getString("paramValue"));

        // delete: not while it has a child; the child, then the value
        long childId = tree.getJSONObject(2).getLongValue("id");
        // A value with a child is refused with 0021, so the child has to go first.
        String refused = AppServer.batch("SYS_delParamValue", "{\"id\":" + redId + "}");
        assertEquals("0021", code(refused), refused);
        ok("SYS_delParamValue", "{\"id\":" + childId + "}");
        ok("SYS_delParamValue", "{\"id\":" + redId + "}");
        JSONArray left = values(TYPE);
        assertEquals(1, left.size());
        assertEquals("蓝", left.getJSONObject(0).getString("paramValueName"));
        assertEquals(0, ok("SYS_getSysParamValueByTypeIdAndValueId", "{\"typeId\":" + TYPE + ",\"valueId\":1,\"enterpriseId\":1}").getJSONArray("Record").size());
    }

    @Test
    void readsOfTheGivenDictionary() throws Exception {
        JSONArray one = ok("SYS_getSysParamValueByTypeIdAndValueId", "{\"typeId\":30100001,\"valueId\":2,\"enterpriseId\":1}").getJSONArray("Record");
        assertEquals("SERVICE", one.getJSONObject(0).getString("paramValue"));

        JSONArray like = ok("SYS_getParamByTypeIDAndValueID", "{\"paramTypeID\":30100001,\"paramValueName\":\"服务\",\"enterpriseId\":1}").getJSONArray("Record");
        assertEquals(1, like.size());

        // several requests at once: with a value id one value, without all of the type
        JSONObject many = ok("SYS_getSysParamValueByTypeIdAndValueIdNew", "{\"reqList\":[{\"paramTypeId\":30100001,\"paramValueId\":3,\"enterpriseId\":1},"
                + "{\"paramTypeId\":30100002,\"enterpriseId\":1}]}").getJSONObject("Record");
        assertEquals("OTHER", many.getJSONArray("req0").getJSONObject(0).getString("paramValue"));
        // Record keys follow the position in reqList: req0 with a value id gives that one value,
        // req1 without one gives all 3 of the type.
        assertEquals(3, many.getJSONArray("req1").size());

        JSONArray entries = ok("SYS_getV9EntryPage", "{\"enterpriseId\":1}").getJSONArray("Record");
        assertEquals("ns-face-sys", entries.getJSONObject(0).getString("Code"));

        JSONObject types = ok("SYS_getParamType", "{\"paramTypeName\":\"行业\",\"enterpriseId\":1,\"pageNum\":1,\"pageSize\":10}");
        assertEquals(2L, types.getJSONObject("PAGE_INFO").getLongValue("totalCount"), types.toJSONString());
    }

    @Test
    void aPageWithoutPageSizeTakesTheDefaultSize() throws Exception {
        JSONObject types = ok("SYS_getParamType", "{\"paramTypeName\":\"行业\",\"enterpriseId\":1,\"pageNum\":1}");
        assertEquals(2L, types.getJSONObject("PAGE_INFO").getLongValue("totalCount"), types.toJSONString());
        // With pageSize left out the page takes 20.
        assertEquals(20L, types.getJSONObject("PAGE_INFO").getLongValue("pageSize"));
    }

    @Test
    void treeOfATypeForTheSignedInEnterprise() throws Exception {
        java.net.http.HttpClient client = AppServer.newClient();
        AppServer.signIn(client, "admin", "admin123", 1L);
        // No enterpriseId is sent: the tree comes for the enterprise the client signed in with.
        String json = AppServer.rest(client, "SYS_GetSysParamTreeByTypeID", "{\"TypeID\":30100001}");
        JSONObject data = answer(json).getJSONObject("Response").getJSONObject("Data");
        assertEquals("0000", data.getString("NWRespCode"), json);
        JSONArray tree = data.getJSONArray("Record");
        assertEquals(6, tree.size(), json);
        // fatherCode 0 marks a root; otherwise it holds the father's code, here 2.
        assertEquals("0", tree.getJSONObject(0).getString("fatherCode"));
        JSONObject catering = tree.getJSONObject(5);
        assertEquals("餐饮", catering.getString("name"));
        assertEquals("2", catering.getString("fatherCode"));
        assertEquals("CATERING", catering.getString("value"));
    }

    @Test
    void ancestorPathsAreRebuiltForTheGivenTypes() throws Exception {
        // ancestorId, groupId and repaired are cleared first so the rebuild and the repaired flag
        // going back to 1 can be seen.
        AppServer.update("UPDATE sys_paramValue SET ancestorId = NULL, groupId = NULL WHERE paramTypeId IN (30100001, 30100002)");
        AppServer.update("UPDATE sys_paramType SET repaired = 0 WHERE paramTypeId = 30100001");
        String typeRowId = AppServer.value("SELECT id FROM sys_paramType WHERE paramTypeId = 30100001");
        // The request takes the row id of the type, not its paramTypeId.
        ok("SYS_setAncestorParamTypeId", "{\"id\":\"" + typeRowId + "\"}");
        // The path of value 3 of type 30100002 runs from its father, value 2 of 30100001, down to
        // itself.
        assertEquals("|30100001,2|30100002,3|", AppServer.value("SELECT ancestorId FROM sys_paramValue WHERE paramTypeId = 30100002 AND paramValueId = 3"));
        // A root value's groupId is its own type,valueId.
        assertEquals("30100001,1", AppServer.value("SELECT groupId FROM sys_paramValue WHERE paramTypeId = 30100001 AND paramValueId = 1"));
        assertEquals("1", AppServer.value("SELECT repaired FROM sys_paramType WHERE paramTypeId = 30100001"));
    }

    @Test
    void cacheAdminClearsByTableAndByKey() throws Exception {
        values(30100001L);
        assertNotEquals(0, redisKeys("com.brirador.dao.sys.SysParamValueDao.selectByTypeId*").size());
        ok("COMMON_clearCache", "{\"tables\":\"sys_paramValue\"}");
        assertTrue(redisKeys("com.brirador.dao.sys.SysParamValueDao.selectByTypeId*").isEmpty());

        values(30100001L);
        assertNotEquals(0, redisKeys("com.brirador.dao.sys.SysParamValueDao.selectByTypeId*").size());
        // The key may carry a wildcard, clearing every matching entry at once.
        ok("SYS_clearCacheByKey", "{\"key\":\"com.brirador.dao.sys.SysParamValueDao.selectByTypeId*\"}");
        assertTrue(redisKeys("com.brirador.dao.sys.SysParamValueDao.selectByTypeId*").isEmpty());
        // A read after the clear still answers, filling the cache again.
        assertNotNull(values(30100001L));
    }
    @Test
    void areaTreeAndMenu() throws Exception {
        JSONArray provinces = ok("SYS_getSysAreaSelect", "{}").getJSONArray("Record");
        assertEquals(2, provinces.size(), provinces.toJSONString());
        assertEquals("北京市", provinces.getJSONObject(0).getString("areaName"));
        JSONArray cities = ok("SYS_getSysAreaSelect", "{\"areaCode\":\"440000\"}").getJSONArray("Record");
        assertEquals("广州市", cities.getJSONObject(0).getString("areaName"));
        assertEquals(2, cities.size());

        JSONArray tree = ok("SYS_getAllSystemArea", "{\"level\":\"province,city,area\"}").getJSONArray("Record");
        // Nine nodes over three levels; 南山区 hangs under 440300, and roots carry fatherCode 0.
        assertEquals(9, tree.size(), tree.toJSONString());
        JSONObject nanshan = tree.getJSONObject(8);
        assertEquals("南山区", nanshan.getString("name"));
        assertEquals("440300", nanshan.getString("fatherCode"));
        assertEquals("0", tree.getJSONObject(0).getString("fatherCode"));
        assertEquals(2, ok("SYS_getAllSystemArea", "{\"level\":\"province\"}").getJSONArray("Record").size());

        JSONArray menus = ok("SYS_getMenu", "{\"enterpriseId\":1,\"fatherMenuId\":\"0\"}").getJSONArray("Record");
        assertEquals(2, menus.size(), menus.toJSONString());
        // A top menu with children has hasChild 1; a leaf below sys has hasChild 0 and isLeaf 1.
        assertEquals("1", menus.getJSONObject(0).getString("hasChild"));
        JSONArray leaves = ok("SYS_getMenu", "{\"enterpriseId\":1,\"fatherMenuId\":\"sys\"}").getJSONArray("Record");
        assertEquals("0", leaves.getJSONObject(0).getString("hasChild"));
        assertEquals("1", leaves.getJSONObject(0).getString("isLeaf"));
        assertEquals("数据字典", ok("SYS_getMenu", "{\"enterpriseId\":1,\"menuName\":\"字典\"}").getJSONArray("Record").getJSONObject(0).getString("menuName"));
    }

    @Test
    void documentNumbersIncrementPerCall() throws Exception {
        String first = ok("SYS_getSystemCodeRoleV2", "{\"codeTypeId\":\"CONTRACT\"}").getJSONArray("Record").getString(0);
        String second = ok("SYS_getSystemCodeRoleV2", "{\"codeTypeId\":\"CONTRACT\"}").getJSONArray("Record").getString(0);
        String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
        assertTrue(first.matches("HT" + month + "\\d{4}"), first);
        // HT and the six-digit month take 8 characters, so substring(8) is the 4-digit counter,
        // which must grow by one per call.
        assertEquals(Integer.parseInt(first.substring(8)) + 1, Integer.parseInt(second.substring(8)), first + " then " + second);

        // a counter per incKey, starting at 1
        String yy = new java.text.SimpleDateFormat("yy").format(new java.util.Date());
        // A fresh incKey per run starts its own counter at 1; E plus the same key is a different
        // key with a counter of its own.
        String key = "D" + System.nanoTime() % 100000;
        // Receipt form: incKey, SJ, two-digit year, then a five-digit counter.
        assertEquals(key + "SJ" + yy + "00001", ok("SYS_getSystemCodeRoleV2", "{\"codeTypeId\":\"RECEIPT\",\"incKey\":\"" + key + "\"}").getJSONArray("Record").getString(0));
        assertEquals(key + "SJ" + yy + "00002", ok("SYS_getSystemCodeRoleV2", "{\"codeTypeId\":\"RECEIPT\",\"incKey\":\"" + key + "\"}").getJSONArray("Record").getString(0));
        assertEquals("E" + key + "SJ" + yy + "00001", ok("SYS_getSystemCodeRoleV2", "{\"codeTypeId\":\"RECEIPT\",\"incKey\":\"E" + key + "\"}").getJSONArray("Record").getString(0));

        String unknown = AppServer.batch("SYS_getSystemCodeRoleV2", "{\"codeTypeId\":\"NO_SUCH_RULE\"}");
        // A codeTypeId with no rule must not answer 0000.
        assertNotEquals("0000", code(unknown), unknown);
    }

    @Test
    void aDocumentNumberTakesTheDepartmentOfTheRequestedEnterprise() throws Exception {
        // This rule for enterprise 78 puts the department's abbreviation in place of {deptAbb}.
        AppServer.update("INSERT INTO sys_code_role (enterpriseId, codeTypeID, codeTypeName, prefix, `length`, postfix, beginNo, codeRole)"
                + " VALUES (78, 'DEPT_NO', '部门编号', '{deptAbb}-', 3, '', 1, 2)");
        AppServer.update("INSERT INTO sys_department (enterpriseId, departmentId, departmentName, deptAbbreviation, layer, isDelete) VALUES (1, '9378', '一部', 'ONE', 1, 0)");
        // Department 9378 exists in enterprises 1 and 78 with different abbreviations, so SEV-
        // shows the abbreviation comes from the requested enterprise 78.
        AppServer.update("INSERT INTO sys_department (enterpriseId, departmentId, departmentName, deptAbbreviation, layer, isDelete) VALUES (78, '9378', '七八部', 'SEV', 1, 0)");
        String number = ok("SYS_getSystemCodeRoleV2", "{\"codeTypeId\":\"DEPT_NO\",\"enterpriseId\":78,\"departmentId\":\"9378\"}").getJSONArray("Record").getString(0);
        assertTrue(number.startsWith("SEV-"), number);
    }
}
