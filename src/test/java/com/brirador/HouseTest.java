package com.brirador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.http.HttpClient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Houses synced from V10 (the stand-in of stubs/v10 holds them) by hand (SYS_getMiddleHouseInfoPage) and by the cron job
 * SysQuartzServiceImpl.getMiddleHouseInfo, then read by a signed-in user; meters and precincts read from V10.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HouseTest {

    /**
     * Base address of the local V10 stub; store() writes its data under /__store/ and the
     * program's V10 calls read from here.
     */
    private static final String V10 = "http://127.0.0.1:18010";
    private static HttpClient client;

    /**
     * Builds one V10 house record; every house gets organizationId 100 unless the caller overrides
     * it.
     */
    static JSONObject house(int id, String code, long enterpriseId, String name, int parentId, String format, String formatName, String updateTime) {
        JSONObject h = new JSONObject(true);
        h.put("houseId", id);
        h.put("businessCode", code);
        h.put("enterpriseId", enterpriseId);
        h.put("organizationId", 100);
        h.put("houseName", name);
        h.put("shortName", name);
        h.put("parentId", parentId);
        // A project (business code 1001) is its own precinct, and every lower level points at
        // precinct 5001.
        h.put("precinctId", code.equals("1001") ? id : 5001);
        h.put("isDeleted", 0);
        h.put("houseNo", "NO-" + id);
        h.put("chargingArea", 88.5);
        h.put("precinctFormat", format);
        h.put("precinctFormatName", formatName);
        h.put("deliverTime", "2024-06-30 00:00:00");
        // Timestamp.valueOf reads the text in the JVM's default time zone, so the epoch
        // milliseconds depend on it: "2024-01-01 00:00:00" gives 1704067200000 only under UTC.
        h.put("updateTime", java.sql.Timestamp.valueOf(updateTime).getTime());
        return h;
    }

    static void store(String name, Object value) throws Exception {
        AppServer.stub("POST", V10 + "/__store/" + name, JSON.toJSONString(value));
    }

    /** A request code through the REST gateway as the signed-in user; must succeed; returns its Data. */
    static JSONObject ok(String code, String data) throws Exception {
        String json = AppServer.rest(client, code, data);
        // The gateway may answer with a single object or with an array of answers; only the first
        // answer is checked.
        JSONObject answer = json.startsWith("[") ? JSON.parseArray(json).getJSONObject(0) : JSON.parseObject(json);
        JSONObject d = answer.getJSONObject("Response").getJSONObject("Data");
        // The raw answer is part of the failure message so that a wrong code shows what came back.
        assertEquals("0000", d.getString("NWRespCode"), code + ": " + json);
        return d;
    }

    @BeforeAll
    static void seedAndSignIn() throws Exception {
        // Both tables are emptied first so the counts below are absolute, whatever earlier runs
        // left behind.
        AppServer.update("DELETE FROM sys_middleHouseInfo");
        AppServer.update("DELETE FROM sys_middleBuildingInfo");
        JSONArray houses = new JSONArray();
        // Enterprise 1 has two projects inside the sync window and one (5201) outside it, and 6001
        // belongs to enterprise 2.
        houses.add(house(5001, "1001", 1, "阳光花园", 0, "RES", "住宅", "2024-01-01 00:00:00"));
        houses.add(house(5101, "1001", 1, "海景广场", 0, "SHOP", "商铺", "2024-01-01 00:00:00"));
        houses.add(house(5201, "1001", 1, "旧城项目", 0, "RES", "住宅", "2010-01-01 00:00:00"));   // before the sync window
        JSONObject other = house(6001, "1001", 2, "别家项目", 0, "RES", "住宅", "2024-01-01 00:00:00");   // another V10 enterprise
        // A different organization keeps 6001 out of the organization-100 lookups.
        other.put("organizationId", 200);
        houses.add(other);
        // Below project 5001 runs the chain 5002 → 5003 → 5004 → 5005, with codes 1002, 1003, 1004
        // and 1008.
        houses.add(house(5002, "1002", 1, "一期", 5001, "RES", "住宅", "2024-01-01 00:00:00"));
        houses.add(house(5003, "1003", 1, "1栋", 5002, "RES", "住宅", "2024-01-01 00:00:00"));
        houses.add(house(5004, "1004", 1, "1单元", 5003, "RES", "住宅", "2024-01-01 00:00:00"));
        houses.add(house(5005, "1008", 1, "101", 5004, "SHOP", "商铺", "2024-01-01 00:00:00"));
        store("houses", houses);
        store("meters", JSON.parseArray("[{\"meterId\":1,\"meterNo\":\"M-001\",\"meterName\":\"1栋总水表\",\"precinctId\":5001,\"isWork\":1},"
                + "{\"meterId\":2,\"meterNo\":\"M-002\",\"meterName\":\"1栋总电表\",\"precinctId\":5001,\"isWork\":1},"
                + "{\"meterId\":3,\"meterNo\":\"M-101\",\"meterName\":\"广场水表\",\"precinctId\":5101,\"isWork\":0}]"));
        store("meterCharges", JSON.parseArray("[{\"id\":1,\"meterId\":1,\"precinctId\":5001,\"lastReading\":100,\"thisReading\":130,\"amount\":90.0},"
                + "{\"id\":2,\"meterId\":1,\"precinctId\":5001,\"lastReading\":130,\"thisReading\":150,\"amount\":60.0},"
                + "{\"id\":3,\"meterId\":2,\"precinctId\":5001,\"lastReading\":10,\"thisReading\":20,\"amount\":12.0}]"));
        client = AppServer.newClient();
        // Signs in to enterprise 1; the codes below act on the session's enterprise.
        AppServer.signIn(client, "admin", "admin123", 1L);
    }

    @Test
    @Order(1)
    void projectsByHandThenEveryCodeByTheCronJob() throws Exception {
        // The hand sync of code 1001 brings 5001 and 5101 into both tables, and drops 5201 (too
        // old) and 6001 (other enterprise).
        ok("SYS_getMiddleHouseInfoPage", "{\"businessCode\":\"1001\"}");
        assertEquals("2", AppServer.value("SELECT COUNT(*) FROM sys_middleHouseInfo WHERE enterpriseId = 1"));
        assertEquals("2", AppServer.value("SELECT COUNT(*) FROM sys_middleBuildingInfo WHERE enterpriseId = 1"));
        assertEquals("阳光花园", AppServer.value("SELECT houseName FROM sys_middleHouseInfo WHERE houseId = 5001"));
        assertEquals("住宅", AppServer.value("SELECT houseTypeName FROM sys_middleHouseInfo WHERE houseId = 5001"));
        assertNull(AppServer.value("SELECT id FROM sys_middleHouseInfo WHERE houseId IN (5201, 6001)"));

        // The cron job syncs every code, so the building table gains 5002–5005 (2 + 4 = 6) while
        // the house table still holds only the two projects.
        AppServer.runJob("com.brirador.service.quartz.SysQuartzServiceImpl", "getMiddleHouseInfo", 1L);
        assertEquals("6", AppServer.value("SELECT COUNT(*) FROM sys_middleBuildingInfo WHERE enterpriseId = 1"));
        assertEquals("2", AppServer.value("SELECT COUNT(*) FROM sys_middleHouseInfo WHERE enterpriseId = 1"));
        assertEquals("5004", AppServer.value("SELECT parentId FROM sys_middleBuildingInfo WHERE houseId = 5005"));
        // the window is written back as yyyyMMddHHmmss
        assertEquals("20200101000000", AppServer.value("SELECT paramValue FROM sys_paramValue WHERE enterpriseId = 1 AND paramTypeId = 10203311 AND paramValueId = 8"));
    }

    @Test
    @Order(2)
    void housesArePagedAndBrowsed() throws Exception {
        // With page size 1 over the two projects, totalCount is 2, each page has one record, and
        // 阳光花园 comes before 海景广场.
        JSONObject page = ok("SYS_getHouseInfoPage", "{\"pageNum\":1,\"pageSize\":1}");
        assertEquals(2L, page.getJSONObject("PAGE_INFO").getLongValue("totalCount"), page.toJSONString());
        assertEquals(1, page.getJSONArray("Record").size());
        assertEquals("阳光花园", page.getJSONArray("Record").getJSONObject(0).getString("houseName"));
        JSONObject second = ok("SYS_getHouseInfoPage", "{\"pageNum\":2,\"pageSize\":1}");
        assertEquals("海景广场", second.getJSONArray("Record").getJSONObject(0).getString("houseName"));
        // A part of the name is enough to match: "海景" finds 海景广场 only.
        assertEquals(1L, ok("SYS_getHouseInfoPage", "{\"houseName\":\"海景\",\"pageNum\":1,\"pageSize\":10}").getJSONObject("PAGE_INFO").getLongValue("totalCount"));

        // The tree below project 5001 holds its four descendants, and the first row is 5002, whose
        // father is 5001.
        JSONArray tree = ok("Sys_HouseInfo_Tree", "{\"projectId\":\"5001\"}").getJSONArray("Record");
        assertEquals(4, tree.size(), tree.toJSONString());
        assertEquals("5001", tree.getJSONObject(0).getString("fatherCode"));
        // The name filter "栋" keeps only 5003 (1栋).
        JSONArray narrowed = ok("Sys_HouseInfo_Tree", "{\"projectId\":\"5001\",\"houseName\":\"栋\"}").getJSONArray("Record");
        assertEquals(1, narrowed.size());
        assertEquals("5003", narrowed.getJSONObject(0).getString("code"));

        JSONObject building = ok("Sys_getBuildingInfoByHouseId", "{\"houseId\":5003}").getJSONArray("Record").getJSONObject(0);
        assertEquals("1栋", building.getString("houseName"));
        assertEquals(5002, building.getIntValue("parentId"));

        assertEquals(2, ok("Sys_getHouseInfoByOrganizationId", "{\"organizationId\":100}").getJSONArray("Record").size());

        JSONArray types = ok("Sys_GetHouseTypes", "{\"enterpriseId\":1}").getJSONArray("Record");
        assertEquals("[{\"houseType\":\"RES\",\"houseTypeName\":\"住宅\"},{\"houseType\":\"SHOP\",\"houseTypeName\":\"商铺\"}]", types.toJSONString());

        // Read from V10 directly, so all three houses of organization 100 and enterprise 1 count
        // (5001, 5101, 5201); 6001 is organization 200.
        JSONArray precincts = ok("Sys_getPrecinctByOrgId", "{\"organizationId\":100,\"enterpriseId\":1}").getJSONArray("Record");
        assertEquals(3, precincts.size(), precincts.toJSONString());   // V10 answers with all it holds, the sync window aside
        assertEquals("阳光花园", precincts.getJSONObject(0).getString("precinctName"));
    }

    @Test
    @Order(3)
    void metersAndTheirChargesFromV10() throws Exception {
        // Only meters 1 and 2 are in precinct 5001; meter 3 is in 5101.
        JSONObject meters = ok("SYS_getMeterPage", "{\"projectId\":5001,\"pageNum\":1,\"pageSize\":10}");
        assertEquals(2L, meters.getJSONObject("PAGE_INFO").getLongValue("totalCount"), meters.toJSONString());
        // "电表" matches only 1栋总电表.
        JSONArray power = ok("SYS_getMeterPage", "{\"projectId\":5001,\"meterName\":\"电表\",\"pageNum\":1,\"pageSize\":10}").getJSONArray("Record");
        assertEquals(1, power.size());
        assertEquals("M-002", power.getJSONObject(0).getString("meterNo"));

        // Meter 1 has two charge rows; with page size 1, the first page holds the reading 100 →
        // 130.
        JSONObject charges = ok("SYS_getMiddleMeterChargePage", "{\"projectId\":5001,\"meterId\":1,\"pageNum\":1,\"pageSize\":1}");
        assertEquals(2L, charges.getJSONObject("PAGE_INFO").getLongValue("totalCount"), charges.toJSONString());
        assertEquals(130, charges.getJSONArray("Record").getJSONObject(0).getIntValue("thisReading"));
    }
}
