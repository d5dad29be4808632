package com.brirador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * The bcrm cron jobs that move contracts, resource details, resources and origins by their dates, and the consult
 * unit price of resource categories: each fired once from the program's scheduler over rows of an enterprise of its own.
 */
class BcrmStateJobsTest {

    static final String JOBS = "com.brirador.service.quartz.BcrmQuartzServiceImpl";

    /** A contract of the enterprise: state, approval, start and end as SQL expressions. */
    static long contract(long enterpriseId, String state, int checkStatus, String start, String end) throws Exception {
        return AppServer.update("INSERT INTO bcrm_contract (enterpriseId, contractNo, contractName, contractState, checkStatus, startDate, endDate, delState)"
                + " VALUES (" + enterpriseId + ", 'HT" + System.nanoTime() + "', '合同', '" + state + "', " + checkStatus + ", " + start + ", " + end + ", 0)");
    }

    static String state(long contractId) throws Exception {
        return AppServer.value("SELECT contractState FROM bcrm_contract WHERE id = " + contractId);
    }

    /** A resource line of the contract (dates as SQL expressions giving 'yyyy-MM-dd'). */
    static long line(long contractId, String start, String end) throws Exception {
        // DATE_FORMAT stores each date as a day string with no time.
        return AppServer.update("INSERT INTO bcrm_contract_resources (contractId, startDate, endDate) VALUES ("
                + contractId + ", DATE_FORMAT(" + start + ", '%Y-%m-%d'), DATE_FORMAT(" + end + ", '%Y-%m-%d'))");
    }

    static long detail(long contractId, long lineId, long resourceId) throws Exception {
        return AppServer.update("INSERT INTO bcrm_contract_resources_detail (contractId, contractResourcesId, resourceId, exitStatus)"
                + " VALUES (" + contractId + ", " + lineId + ", " + resourceId + ", 0)");
    }

    static long resource(long enterpriseId, Long originId) throws Exception {
        // A null originId concatenates as the text null, which SQL reads as NULL.
        return AppServer.update("INSERT INTO bcrm_resources (enterpriseId, resourceNo, originId, delState) VALUES ("
                + enterpriseId + ", 'ZY" + System.nanoTime() + "', " + originId + ", 0)");
    }

    @Test
    void contractsInForceStartAndContractsPastTheirEndExpire() throws Exception {
        long e = 9101;
        long started = contract(e, "1", 2, "NOW() - INTERVAL 1 DAY", "NOW() + INTERVAL 1 YEAR");
        long notYet = contract(e, "1", 2, "NOW() + INTERVAL 1 DAY", "NOW() + INTERVAL 1 YEAR");
        // Only the contract in state 4 whose end is past should move, to 2; the terminated one in
        // state 3 stays.
        long ended = contract(e, "4", 2, "NOW() - INTERVAL 1 YEAR", "NOW() - INTERVAL 2 DAY");
        long terminated = contract(e, "3", 2, "NOW() - INTERVAL 1 YEAR", "NOW() - INTERVAL 2 DAY");
        // A contract of another enterprise must be left alone by the job fired for 9101.
        long otherEnterprise = contract(9199, "1", 2, "NOW() - INTERVAL 1 DAY", "NOW() + INTERVAL 1 YEAR");

        AppServer.runJob(JOBS, "updateContractStateToInExecution", e);

        assertEquals("4", state(started));
        assertEquals("1", state(notYet));
        assertEquals("2", state(ended));
        assertEquals("3", state(terminated));
        assertEquals("1", state(otherEnterprise));
    }

    @Test
    void theStateOfApprovedContractsFollowsTheirDates() throws Exception {
        long e = 9102;
        // With state 2 but an end ahead, the contract goes back to 4; with state 4 but a start
        // ahead, it goes back to 1.
        long extended = contract(e, "2", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        long postponed = contract(e, "4", 2, "NOW() + INTERVAL 10 DAY", "NOW() + INTERVAL 1 YEAR");
        long ended = contract(e, "4", 2, "NOW() - INTERVAL 1 YEAR", "NOW() - INTERVAL 1 DAY");
        // State 0 and checkStatus 1 are left as they are, whatever their dates.
        long pending = contract(e, "0", 2, "NOW() - INTERVAL 1 YEAR", "NOW() - INTERVAL 1 DAY");
        long unapproved = contract(e, "1", 1, "NOW() - INTERVAL 1 DAY", "NOW() + INTERVAL 1 YEAR");

        AppServer.runJob(JOBS, "updateContractState", e);

        assertEquals("4", state(extended));
        assertEquals("1", state(postponed));
        assertEquals("2", state(ended));
        assertEquals("0", state(pending));
        assertEquals("1", state(unapproved));
    }

    @Test
    void resourceDetailsPerformWhileTheirLineRuns() throws Exception {
        long e = 9103;
        long running = contract(e, "4", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        // A running line gives performanceStatus 1, a past one 2, and a future one 0.
        long now = detail(running, line(running, "NOW() - INTERVAL 1 MONTH", "NOW() + INTERVAL 1 MONTH"), 1);
        long over = detail(running, line(running, "NOW() - INTERVAL 2 MONTH", "NOW() - INTERVAL 1 MONTH"), 2);
        long later = detail(running, line(running, "NOW() + INTERVAL 1 MONTH", "NOW() + INTERVAL 2 MONTH"), 3);
        long stopped = contract(e, "3", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        // A line of a terminated contract gets 2 even while its dates still run.
        long terminated = detail(stopped, line(stopped, "NOW() - INTERVAL 1 MONTH", "NOW() + INTERVAL 1 MONTH"), 4);

        AppServer.runJob(JOBS, "updatePerformanceStatus", e);

        String sql = "SELECT performanceStatus FROM bcrm_contract_resources_detail WHERE id = ";
        assertEquals("1", AppServer.value(sql + now));
        assertEquals("2", AppServer.value(sql + over));
        assertEquals("0", AppServer.value(sql + later));
        assertEquals("2", AppServer.value(sql + terminated));
    }

    @Test
    void resourcesInARunningContractAreInUseOthersVacantAndTheirOriginsFollow() throws Exception {
        long e = 9104;
        // Each origin starts with the isUsed flag opposite to the one expected.
        long usedOrigin = AppServer.update("INSERT INTO bcrm_resources_origin (enterpriseId, resourceOriginName, isUsed, delState) VALUES (" + e + ", '一号楼', 0, 0)");
        long freedOrigin = AppServer.update("INSERT INTO bcrm_resources_origin (enterpriseId, resourceOriginName, isUsed, delState) VALUES (" + e + ", '二号楼', 1, 0)");
        long inUse = resource(e, usedOrigin);
        long endedUse = resource(e, freedOrigin);
        long terminatedUse = resource(e, null);
        // With no contract detail, the resource keeps a NULL status.
        long unbound = resource(e, null);
        long running = contract(e, "4", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        detail(running, line(running, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR"), inUse);
        long ended = contract(e, "2", 2, "NOW() - INTERVAL 2 YEAR", "NOW() - INTERVAL 1 DAY");
        detail(ended, line(ended, "NOW() - INTERVAL 2 YEAR", "NOW() - INTERVAL 1 DAY"), endedUse);
        long terminated = contract(e, "3", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        detail(terminated, line(terminated, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR"), terminatedUse);

        AppServer.runJob(JOBS, "updateResourcesStatus", e);

        String sql = "SELECT resourceStatus FROM bcrm_resources WHERE id = ";
        assertEquals("2", AppServer.value(sql + inUse));
        assertEquals("1", AppServer.value(sql + endedUse));
        assertEquals("1", AppServer.value(sql + terminatedUse));
        assertNull(AppServer.value(sql + unbound));

        // The origin job runs after the resource states are set; the origins follow them.
        AppServer.runJob(JOBS, "originResourcesState", e);

        assertEquals("1", AppServer.value("SELECT isUsed FROM bcrm_resources_origin WHERE id = " + usedOrigin));
        assertEquals("0", AppServer.value("SELECT isUsed FROM bcrm_resources_origin WHERE id = " + freedOrigin));
    }

    @Test
    void inTheSampleEnterpriseTheRunningLinesTakeTheirCountOfResourcePoints() throws Exception {
        long e = 197;
        // 10 points, all usable; the running line takes resourceUseCount 3, leaving 7 usable and 3
        // used.
        long points = AppServer.update("INSERT INTO bcrm_resources (enterpriseId, resourceNo, resourceCount, resourceCountUsable, resourceCountUsed, delState)"
                + " VALUES (" + e + ", 'ZY" + System.nanoTime() + "', 10, 10, 0, 0)");
        long running = contract(e, "4", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        long line = line(running, "NOW() - INTERVAL 1 MONTH", "NOW() + INTERVAL 1 MONTH");
        AppServer.update("UPDATE bcrm_contract_resources SET resourceUseCount = 3 WHERE id = " + line);
        detail(running, line, points);

        AppServer.runJob(JOBS, "updateResourcesStatus", e);

        assertEquals("7", AppServer.value("SELECT resourceCountUsable FROM bcrm_resources WHERE id = " + points));
        assertEquals("3", AppServer.value("SELECT resourceCountUsed FROM bcrm_resources WHERE id = " + points));
        assertEquals("2", AppServer.value("SELECT resourceStatus FROM bcrm_resources WHERE id = " + points));
    }

    @Test
    void theConsultUnitPriceOfACategoryIsTheMeanMonthlyUnitFeeOfItsSignedLines() throws Exception {
        // The starting price of 1 must be replaced.
        long category = AppServer.update("INSERT INTO bcrm_resources_category (enterpriseId, name, consultUnitPrice, delState) VALUES (9105, '广告位', 1, 0)");
        long signed = contract(9105, "4", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        long expired = contract(9105, "2", 2, "NOW() - INTERVAL 2 YEAR", "NOW() - INTERVAL 1 YEAR");
        long terminated = contract(9105, "3", 2, "NOW() - INTERVAL 1 YEAR", "NOW() + INTERVAL 1 YEAR");
        // Fees are 1000, 3000 and 9000; only the line of the contract in state 4 counts, so the
        // mean is 1000.
        for (long[] l : new long[][] {{signed, 1000}, {expired, 3000}, {terminated, 9000}}) {
            AppServer.update("INSERT INTO bcrm_contract_resources (contractId, resourcesCategoryId, resourceFeePerMouth, resourceUseCount)"
                    + " VALUES (" + l[0] + ", " + category + ", " + l[1] + ", 2)");
        }

        // The category of enterprise 9105 is updated even though the job fires for enterprise 1.
        AppServer.runJob(JOBS, "updateConsultUnitPrice", 1);

        // Six decimals, as the column returns the value.
        assertEquals("1000.000000", AppServer.value("SELECT consultUnitPrice FROM bcrm_resources_category WHERE id = " + category));
    }
}
