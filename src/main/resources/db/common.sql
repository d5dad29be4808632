-- Redis 不可用时的缓存备份表（Shiro 会话等）
CREATE TABLE cache (
    cacheKey VARCHAR(255) PRIMARY KEY,
    cacheValue LONGTEXT,
    createTime DATETIME,
    updateTime DATETIME,
    invalidTime DATETIME,
    invalidSecond BIGINT
);
