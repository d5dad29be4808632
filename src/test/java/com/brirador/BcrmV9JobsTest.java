package com.brirador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The V9 pulls, fired from the program's scheduler: each reads the V9 database (the stand-in driver of stubs/v9db,
 * seeded by v9db-seed.sql; V9 enterprise 1) for what changed since its watermark P:2023032001/n, writes the main
 * database and moves the watermark to the time of the run.
 */
class BcrmV9JobsTest {

    static final String JOBS = "com.brirador.service.quartz.BcrmQuartzServiceImpl";

    /** The watermark of a pull set back to a given time. */
    static void watermark(int valueId, String time) throws Exception {
        // The job moves the watermark to the time of its run, so each test sets it back to 2020
        // first; otherwise a repeat run would find no seeded row changed since it.
        AppServer.update("UPDATE sys_paramValue SET paramValue = '" + time + "' WHERE enterpriseId = 1 AND paramTypeId = 2023032001 AND paramValueId = " + valueId);
    }

    static String watermark(int valueId) throws Exception {
        return AppServer.value("SELECT paramValue FROM sys_paramValue WHERE enterpriseId = 1 AND paramTypeId = 2023032001 AND paramValueId = " + valueId);
    }

    static void assertMovedToToday(int valueId) throws Exception {
        // Today is read from the database's clock, not the test JVM's, so a machine in another
        // time zone does not break the date prefix check.
        String today = AppServer.value("SELECT DATE_FORMAT(NOW(), '%Y-%m-%d')");
        assertTrue(watermark(valueId).startsWith(today), watermark(valueId));
    }

    /** A statement on the V9 database, through the driver the program loads. */
    static void v9(String sql) throws Exception {
        // Loading the class registers the SQL Server driver with DriverManager before the
        // connection is asked for.
        Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
        try (Connection c = DriverManager.getConnection("jdbc:sqlserver://127.0.0.1:1433;databaseName=wygl", "v9", "v9");
             Statement st = c.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    @Test
    void housesChangedSinceTheWatermarkArriveUnderTheirLocalOrganisation() throws Exception {
        // Clearing the houseId range 70001 to 70099 lets the checks below tell a fresh insert from
        // a row left by an earlier run.
        AppServer.update("DELETE FROM sys_middleHouseInfo WHERE houseId BETWEEN 70001 AND 70099");
        watermark(1, "2020-01-01 00:00:00");

        AppServer.runJob(JOBS, "addHouseInfoByV9", 1);

        // CONCAT_WS drops NULL columns instead of writing an empty field, so a column left unset
        // shifts the rest and fails the match rather than slipping through.
        assertEquals("1栋101|101|9001|7000|1", AppServer.value(
                "SELECT CONCAT_WS('|', houseName, shortName, organizationId, parentId, enterpriseId) FROM sys_middleHouseInfo WHERE houseId = 70001"));
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM sys_middleHouseInfo WHERE houseId = 70002"));
        assertNull(AppServer.value("SELECT id FROM sys_middleHouseInfo WHERE houseId = 70003"), "organisation without a local one");
        assertNull(AppServer.value("SELECT id FROM sys_middleHouseInfo WHERE houseId = 70004"), "deleted in V9");
        assertNull(AppServer.value("SELECT id FROM sys_middleHouseInfo WHERE houseId = 70005"), "unchanged since the watermark");
        assertMovedToToday(1);

        // a later change in V9 reaches the next run; the house itself is updated, not repeated
        v9("UPDATE CRM_HouseInfo SET resName = N'1栋101(改)', LastUpdateDateTime = DATEADD(MINUTE, 1, CURRENT_TIMESTAMP) WHERE subhouseid = 70001");
        AppServer.runJob(JOBS, "addHouseInfoByV9", 1);
        assertEquals("1栋101(改)", AppServer.value("SELECT houseName FROM sys_middleHouseInfo WHERE houseId = 70001"));
        // A count of 1 after the second run shows the row is updated by houseId, not inserted
        // again.
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM sys_middleHouseInfo WHERE houseId = 70001"));
        // 70005 stays out on the second run too, since the watermark has only moved later.
        assertNull(AppServer.value("SELECT id FROM sys_middleHouseInfo WHERE houseId = 70005"));
    }

    @Test
    void customersArriveWithTheirCompanyAndFiles() throws Exception {
        AppServer.update("DELETE FROM bcrm_customer WHERE customerName IN ('星河商贸有限公司', '未对应公司的客户')");
        watermark(2, "2020-01-01 00:00:00");

        AppServer.runJob(JOBS, "addCustomerInfoByV9", 1);

        // The customer's id is assigned by the program, so it is found by name and enterprise and
        // then keys the company and file checks.
        String id = AppServer.value("SELECT id FROM bcrm_customer WHERE customerName = '星河商贸有限公司' AND enterpriseId = 1");
        assertEquals("801|星河|9001|91310000X801|10|13800000801", AppServer.value(
                "SELECT CONCAT_WS('|', v8CustomerId, shortName, companyId, certificate, certificateType, customerPhone) FROM bcrm_customer WHERE id = " + id));
        assertEquals("9001", AppServer.value("SELECT departmentId FROM bcrm_customer_company WHERE customerId = " + id));
        // In Java source "\\" is one backslash, so the stored savePath is upload\v9/.
        assertEquals("营业执照.pdf|upload\\v9/", AppServer.value("SELECT CONCAT_WS('|', fileName, savePath) FROM sys_file WHERE fileId = 90001"));
        assertNull(AppServer.value("SELECT id FROM bcrm_customer WHERE customerName = '未对应公司的客户'"));
        assertMovedToToday(2);
    }

    @Test
    void billingTypesAreAddedOrUpdatedByNumber() throws Exception {
        AppServer.update("DELETE FROM bcrm_billingtype WHERE enterpriseId = 1 AND billingNum IN ('B001', 'B002', 'B003')");
        // B001 is seeded with an old name and rate so the run has to overwrite it; the count below
        // shows it matched on enterpriseId and billingNum instead of adding a second row.
        AppServer.update("INSERT INTO bcrm_billingtype (enterpriseId, billingNum, payService, billingRate, delStatus) VALUES (1, 'B001', '旧名称', '9', '0')");
        watermark(3, "2020-01-01 00:00:00");

        AppServer.runJob(JOBS, "addPayServiceInfoByV9", 1);

        assertEquals("物业服务费|1", AppServer.value("SELECT CONCAT_WS('|', payService, billingRate) FROM bcrm_billingtype WHERE enterpriseId = 1 AND billingNum = 'B001'"));
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM bcrm_billingtype WHERE enterpriseId = 1 AND billingNum = 'B001'"));
        assertEquals("停车费", AppServer.value("SELECT payService FROM bcrm_billingtype WHERE enterpriseId = 1 AND billingNum = 'B002'"));
        assertNull(AppServer.value("SELECT id FROM bcrm_billingtype WHERE billingNum = 'B003'"));
        assertMovedToToday(3);
    }

    @Test
    void legalUnitsArrive() throws Exception {
        AppServer.update("DELETE FROM bcrm_legalunit WHERE v9LegalId = 501");
        watermark(4, "2020-01-01 00:00:00");

        AppServer.runJob(JOBS, "addLegalInfoByV9", 1);

        assertEquals("一号物业服务有限公司|310100|2010-05-01|LU501|1", AppServer.value(
                "SELECT CONCAT_WS('|', name, city, DATE_FORMAT(setUpDate, '%Y-%m-%d'), businessCode, enterpriseId) FROM bcrm_legalunit WHERE v9LegalId = 501"));
        assertMovedToToday(4);
    }

    @Test
    void departmentMappingsArrive() throws Exception {
        AppServer.update("DELETE FROM bcrm_deptInterface_mapping WHERE keyCode IN ('K101', 'K102')");
        // Department mappings use watermark 6 and interface mappings 5; each pull has its own
        // value id, not one in test order.
        watermark(6, "2020-01-01 00:00:00");

        AppServer.runJob(JOBS, "addDpetMappingInfoByV9", 1);

        assertEquals("P101|D101|一号项目(财务)|0", AppServer.value(
                "SELECT CONCAT_WS('|', projectCode, departmentCode, keyName, delStatus) FROM bcrm_deptInterface_mapping WHERE keyCode = 'K101' AND enterpriseId = 1"));
        assertNull(AppServer.value("SELECT id FROM bcrm_deptInterface_mapping WHERE keyCode = 'K102'"), "deleted in V9");
        assertMovedToToday(6);
    }

    @Test
    void interfaceMappingsArriveAndAreUpdatedByKey() throws Exception {
        AppServer.update("DELETE FROM bcrm_interface_mapping WHERE keyCode IN ('F01', 'F02')");
        // F01 is seeded with old values so the run must update it by keyCode; the count of 1 below
        // rules out a duplicate.
        AppServer.update("INSERT INTO bcrm_interface_mapping (enterpriseId, mappingType, valueCode, valueName, keyCode, keyName, delStatus) VALUES (1, '1', 'OLD', '旧', 'F01', '旧科目', '0')");
        watermark(5, "2020-01-01 00:00:00");

        AppServer.runJob(JOBS, "addInterMappingInfoByV9", 1);

        assertEquals("V01|物业服务费|物业费科目", AppServer.value(
                "SELECT CONCAT_WS('|', valueCode, valueName, keyName) FROM bcrm_interface_mapping WHERE keyCode = 'F01' AND enterpriseId = 1"));
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM bcrm_interface_mapping WHERE keyCode = 'F01'"));
        assertEquals("2|V02", AppServer.value("SELECT CONCAT_WS('|', mappingType, valueCode) FROM bcrm_interface_mapping WHERE keyCode = 'F02' AND enterpriseId = 1"));
        assertMovedToToday(5);
    }
}
