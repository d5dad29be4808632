package com.brirador;

import static com.brirador.RequestPathTest.respCode;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The cron machinery: job admin codes, the Quartz scheduler, QuartzJobListener and a system job. */
class QuartzJobsTest {

    static long executions(long jobId) throws Exception {
        return Long.parseLong(AppServer.value("SELECT COUNT(*) FROM execution_log WHERE cronjobID = " + jobId + " AND status = '执行完毕'"));
    }

    static void waitFor(long jobId, long atLeast) throws Exception {
        for (int i = 0; i < 100 && executions(jobId) < atLeast; i++) {
            Thread.sleep(100);
        }
    }

    @Test
    void aResumedJobFiresLogsItsRunsAndStopsWhenPaused() throws Exception {
        AppServer.base();
        AppServer.update("INSERT INTO cache (cacheKey, cacheValue, invalidTime) VALUES ('expired', 'x', NOW() - INTERVAL 1 HOUR)");
        long id = AppServer.update("INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName)"
                + " VALUES (1, 'deleteInvalidCache', 'sys', 0, '0/1 * * * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'doDeleteInvalidCache')");

        String answer = AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":1}");
        assertEquals("0000", respCode(answer), answer);
        waitFor(id, 2);
        assertTrue(executions(id) >= 2);
        assertNull(AppServer.value("SELECT cacheKey FROM cache WHERE cacheKey = 'expired'"));

        assertEquals("0000", respCode(AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":0}")));
        Thread.sleep(300);
        long paused = executions(id);
        Thread.sleep(2200);
        assertEquals(paused, executions(id));
        assertEquals("0", AppServer.value("SELECT jobStatus FROM cron_job WHERE id = " + id));
        assertEquals("2", AppServer.value("SELECT COUNT(*) FROM cron_job_log WHERE cronjobID = " + id));
    }

    @Test
    void aNewCronIsStoredLoggedAndRead() throws Exception {
        long id = AppServer.update("INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName)"
                + " VALUES (1, 'idle', 'sys', 0, '0 0 3 * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'doDeleteInvalidCache')");
        String answer = AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"cronExpression\":\"0 0 4 * * ?\"}");
        assertEquals("0000", respCode(answer), answer);
        assertTrue(AppServer.value("SELECT changeInfo FROM cron_job_log WHERE cronjobID = " + id).contains("0 0 4 * * ?"));

        String job = AppServer.batch("Quartz_getJobById", "{\"id\":" + id + "}");
        assertTrue(job.contains("0 0 4 * * ?"), job);
        String page = AppServer.batch("Quartz_getCronJobInfo", "{\"jobName\":\"idle\",\"pageNum\":1,\"pageSize\":10}");
        assertTrue(page.contains("\"jobName\":\"idle\""), page);
        String logs = AppServer.batch("Quartz_getJobLogByCronjobID", "{\"id\":" + id + ",\"pageNum\":1,\"pageSize\":10}");
        assertTrue(logs.contains("0 0 4 * * ?"), logs);
    }

    @Test
    void aPausedJobStaysPausedWhenItsCronIsEdited() throws Exception {
        long id = AppServer.update("INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName)"
                + " VALUES (1, 'pausedEdit', 'sys', 0, '0/1 * * * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'doDeleteInvalidCache')");
        assertEquals("0000", respCode(AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":1}")));
        waitFor(id, 1);
        assertEquals("0000", respCode(AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":0}")));
        assertEquals("0000", respCode(AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"cronExpression\":\"0/2 * * * * ?\"}")));
        Thread.sleep(300);
        long paused = executions(id);
        Thread.sleep(2500);
        assertEquals(paused, executions(id));
    }

    @Test
    void theQuartzGatewayServesTheSignedInUsersEnterprise() throws Exception {
        java.net.http.HttpClient client = AppServer.newClient();
        AppServer.signIn(client, "admin", "admin123", 1);
        long id = AppServer.update("INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName)"
                + " VALUES (1, 'gateway', 'sys', 0, '0/1 * * * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'doDeleteInvalidCache')");
        assertEquals("0000", respCode(quartz(client, "Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":1}")));
        waitFor(id, 1);
        assertEquals("0000", respCode(quartz(client, "Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":0}")));
        assertEquals(AppServer.value("SELECT userName FROM sys_user WHERE account = 'admin'"),
                AppServer.value("SELECT userName FROM cron_job_log WHERE cronjobID = " + id + " LIMIT 1"));
        String logs = quartz(client, "Quartz_getExecutionLogByCronjobID", "{\"id\":" + id + ",\"pageNum\":1,\"pageSize\":10}");
        assertTrue(logs.contains(AppServer.value("SELECT fireId FROM execution_log WHERE cronjobID = " + id + " LIMIT 1")), logs);
    }

    @Test
    void anInvalidCronIsRefusedAndNeitherStoredNorLogged() throws Exception {
        long id = AppServer.update("INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName)"
                + " VALUES (1, 'badCron', 'sys', 0, '0 0 3 * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'doDeleteInvalidCache')");
        // refused while the job is not scheduled, and again once it is
        String answer = AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"cronExpression\":\"every day at three\"}");
        assertEquals("-200", respCode(answer), answer);
        assertEquals("0000", respCode(AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":1}")));
        answer = AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"cronExpression\":\"0 0 25 * * ?\"}");
        assertEquals("-200", respCode(answer), answer);

        assertEquals("0 0 3 * * ?", AppServer.value("SELECT cronExpression FROM cron_job WHERE id = " + id));
        assertEquals("1", AppServer.value("SELECT COUNT(*) FROM cron_job_log WHERE cronjobID = " + id));
        assertEquals("0000", respCode(AppServer.batch("Quartz_updateJob", "{\"id\":" + id + ",\"jobStatus\":0}")));
    }

    @Test
    void aRunWhoseJobMethodFailsIsLoggedAsFailed() throws Exception {
        // enterprise 424242 has no V10 settings, so its organisation sync throws
        AppServer.runJob("com.brirador.service.quartz.SysQuartzServiceImpl", "getMiddleOrganizationBaseInfo", 424242);
        assertEquals("执行失败", AppServer.value("SELECT e.status FROM execution_log e JOIN cron_job c ON c.id = e.cronjobID"
                + " WHERE c.enterpriseId = 424242 AND c.methodName = 'getMiddleOrganizationBaseInfo'"));
    }

    @Test
    void aRunOfAJobWhoseMethodIsNotThereIsLoggedAsFailed() throws Exception {
        AppServer.runJob("com.brirador.service.quartz.SysQuartzServiceImpl", "deleteInvalidCache", 1);
        assertEquals("执行失败", AppServer.value("SELECT e.status FROM execution_log e JOIN cron_job c ON c.id = e.cronjobID"
                + " WHERE c.methodName = 'deleteInvalidCache'"));
    }

    static String quartz(java.net.http.HttpClient client, String code, String dataJson) throws Exception {
        return AppServer.post(client, "/rest/quartz/", "application/x-www-form-urlencoded",
                AppServer.form("request", "[" + AppServer.request(code, dataJson) + "]")).body();
    }
}
