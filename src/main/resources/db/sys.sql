-- 系统：用户、企业、组织部门、第三方授权与接口日志；企业复制用的导入模板、合同配置与概览项

CREATE TABLE sys_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    userId BIGINT NOT NULL,
    enterpriseId BIGINT,
    account VARCHAR(100),
    userName VARCHAR(100),
    password VARCHAR(200),
    sex VARCHAR(10),
    isDifficulty VARCHAR(10),
    userStatus VARCHAR(10),
    delStatus VARCHAR(10),
    departmentId VARCHAR(64),
    ownerCompanyId VARCHAR(64),
    ownerGroupId VARCHAR(64),
    idType VARCHAR(50),
    idTypeCode VARCHAR(100),
    mobilePhone VARCHAR(50),
    kqyThirdPartCode VARCHAR(100),
    v8UserId BIGINT,
    qwUserid VARCHAR(100),
    createTime DATETIME,
    lastUpdateDateTime DATETIME,
    KEY idx_sys_user_userId (userId),
    KEY idx_sys_user_account (account, enterpriseId)
);

-- enterpriseId: the enterprise's id in V10; companyId: the enterprise id used here (sys_user.enterpriseId)
CREATE TABLE sys_company (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    companyId VARCHAR(64),
    companyName VARCHAR(200),
    name VARCHAR(200),
    KEY idx_sys_company_companyId (companyId)
);

CREATE TABLE sys_department (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    departmentId VARCHAR(64) NOT NULL,
    fatherDepartmentId VARCHAR(64),
    departmentName VARCHAR(200),
    deptAbbreviation VARCHAR(200),
    departmentCode VARCHAR(100),
    layer INT,
    orderId INT,
    organizationKind INT,
    kindId INT,
    status INT,
    isDelete INT DEFAULT 0,
    deptDimension VARCHAR(50),
    ancestorId VARCHAR(1000),
    ancestorName VARCHAR(1000),
    birthDate DATE,
    belongsCityId VARCHAR(64),
    address VARCHAR(500),
    legalUnitId BIGINT,
    createUserId BIGINT,
    createUserName VARCHAR(100),
    createDate DATETIME,
    updateUserId BIGINT,
    updateUserName VARCHAR(100),
    updateDate DATETIME,
    thirdPartCode VARCHAR(100),
    organizationNature VARCHAR(50),
    kqyThirdPartCode VARCHAR(100),
    organizationOrdercolumn BIGINT,
    KEY idx_sys_department (departmentId, enterpriseId),
    KEY idx_sys_department_father (fatherDepartmentId)
);

CREATE TABLE sys_third_auth (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    name VARCHAR(200),
    token VARCHAR(200) NOT NULL,
    enable INT DEFAULT 1,
    remark VARCHAR(500),
    createTime DATETIME,
    UNIQUE KEY uk_sys_third_auth_token (token)
);

CREATE TABLE sys_third_api_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    reqMode INT,
    reqUrl VARCHAR(1000),
    reqName VARCHAR(200),
    reqParam LONGTEXT,
    reqSuccess INT,
    reqReturn LONGTEXT,
    reqDate DATETIME,
    businessNo VARCHAR(200)
);

-- 批量导入模板及其列
CREATE TABLE sys_importExcelTemplate (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    templateName VARCHAR(200),
    tableName VARCHAR(200),
    delState INT DEFAULT 0
);

CREATE TABLE sys_importExcelTemplateColumn (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    templateId INT,
    name VARCHAR(200),
    columnName VARCHAR(200),
    columnType INT,
    columnDefault VARCHAR(500),
    isRequire INT,
    isOnly INT,
    isExe INT,
    exeSql TEXT,
    orderId INT
);

-- 合同配置
CREATE TABLE bcrm_contract_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    itemName VARCHAR(200),
    configType INT,
    configValue BIGINT,
    configValueName VARCHAR(200),
    configValueTypeId BIGINT,
    configDirectoryTypeId BIGINT,
    configDirectory BIGINT,
    orderId BIGINT,
    delState INT DEFAULT 0,
    createDateTime DATETIME,
    updateDateTime DATETIME,
    updateUserId BIGINT,
    updateUserName VARCHAR(100),
    remark VARCHAR(500),
    rowIndex BIGINT,
    configClassifier INT,
    configClassifierName VARCHAR(200)
);

-- 合同概览项
CREATE TABLE bcrm_overview_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    itemName VARCHAR(200),
    defaultItem INT,
    orderId BIGINT,
    delState INT DEFAULT 0,
    remind INT,
    remindDays INT,
    remark VARCHAR(500),
    belongModels VARCHAR(200),
    takeBlock INT,
    createDateTime DATETIME,
    updateDateTime DATETIME
);
