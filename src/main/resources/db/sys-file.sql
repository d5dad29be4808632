-- 附件：上传文件记录（同一 fileId 的多条记录为一组附件）与序列（文件组 id 取自 sysFile_Sequence 行）
CREATE TABLE sys_file (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    fileId BIGINT,
    fileName VARCHAR(500),
    fileSuffix VARCHAR(50),
    fileSize INT,
    savePath VARCHAR(1000),
    url VARCHAR(1000),
    hits INT,
    oss INT,
    bucketName VARCHAR(200),
    endpoint VARCHAR(500),
    createUserId BIGINT,
    createUserName VARCHAR(100),
    dateTime DATETIME,
    KEY idx_sys_file_fileId (fileId)
);

CREATE TABLE sys_sequence (
    name VARCHAR(100) PRIMARY KEY,
    value BIGINT NOT NULL,
    increment INT NOT NULL DEFAULT 1
);
