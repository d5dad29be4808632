-- 数据字典：参数类型与参数值（外部系统地址等设置也在 sys_paramValue）
CREATE TABLE sys_paramType (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    paramTypeId BIGINT NOT NULL,
    paramTypeName VARCHAR(200),
    paramInModel VARCHAR(200),
    paramTypeFlag VARCHAR(50),
    modifyFlag VARCHAR(50),
    repaired INT,
    menuId VARCHAR(100),
    menuName VARCHAR(200)
);

CREATE TABLE sys_paramValue (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    paramTypeId BIGINT NOT NULL,
    paramValueId BIGINT NOT NULL,
    paramValueName VARCHAR(500),
    paramValue VARCHAR(2000),
    field1 VARCHAR(2000),
    field2 VARCHAR(2000),
    field3 VARCHAR(2000),
    orderId INT,
    status INT DEFAULT 1,
    paramFlag INT,
    paramText VARCHAR(2000),
    fatherParamTypeId BIGINT,
    fatherParamValueId BIGINT,
    updateUserid BIGINT,
    updateUserName VARCHAR(100),
    updateTime DATETIME,
    ancestorId VARCHAR(500),
    groupId VARCHAR(100),
    isValid INT DEFAULT 1,
    contractKind INT,
    KEY idx_sys_paramValue (enterpriseId, paramTypeId, paramValueId)
);
