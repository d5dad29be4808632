-- 定时任务、修改日志与执行日志
CREATE TABLE cron_job (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT NOT NULL,
    jobName VARCHAR(100) NOT NULL,
    jobGroup VARCHAR(100) NOT NULL,
    jobStatus INT NOT NULL DEFAULT 0,
    cronExpression VARCHAR(100) NOT NULL,
    beanClass VARCHAR(255),
    methodName VARCHAR(100),
    updateUserId BIGINT,
    updateUserName VARCHAR(100),
    UNIQUE KEY uk_cron_job (enterpriseId, jobName, jobGroup)
);

CREATE TABLE cron_job_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cronjobID BIGINT NOT NULL,
    changeInfo VARCHAR(2000),
    userId BIGINT,
    userName VARCHAR(100),
    createTime DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_cron_job_log (cronjobID)
);

CREATE TABLE execution_log (
    fireId VARCHAR(100) PRIMARY KEY,
    enterpriseId BIGINT,
    cronjobID BIGINT,
    startTime DATETIME,
    endTime DATETIME,
    status VARCHAR(50),
    KEY idx_execution_log (cronjobID)
);
