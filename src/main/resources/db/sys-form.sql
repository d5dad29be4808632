-- 动态表单(功能)、表单字段、保存的查询条件、列表隐藏列、自定义字段(SysAutoColDao)

-- 动态表单(功能)定义: 每个表单对应一张由 TableUtil 建的数据表(tableName)
CREATE TABLE sys_dynamicFunction (
    id INT AUTO_INCREMENT PRIMARY KEY,
    functionName VARCHAR(200),
    description VARCHAR(1000),
    tableName VARCHAR(200),
    dbType VARCHAR(50),
    `system` VARCHAR(100),
    formType INT,
    `disable` INT,
    isReportFill INT,
    layoutDetail LONGTEXT,
    supCanXml LONGTEXT,
    supCanHeadRowCount INT,
    createUserId BIGINT,
    createTime DATETIME,
    updateUserId BIGINT,
    updateTime DATETIME,
    KEY idx_dynamicFunction_system (`system`)
);

-- 动态表单的字段(控件), 字段名即数据表的列名
CREATE TABLE sys_dynamicColumn (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tableName VARCHAR(200),
    columnName VARCHAR(200),
    columnNameView VARCHAR(200),
    columnType VARCHAR(50),
    formInputType VARCHAR(50),
    `value` TEXT,
    placeholder VARCHAR(500),
    orderId INT DEFAULT 0,
    isCustomized VARCHAR(10),
    isShow VARCHAR(10),
    functionId BIGINT,
    isNeedSelect INT DEFAULT 0,
    alignInList VARCHAR(50),
    `format` VARCHAR(100),
    isShowInForm VARCHAR(10),
    valueCode VARCHAR(200),
    isRequired INT,
    autoFillForSupcanType INT,
    autoFillForSupcan VARCHAR(200),
    isProjectName INT,
    description VARCHAR(1000),
    targetItemInfo LONGTEXT,
    KEY idx_dynamicColumn_functionId (functionId)
);

-- 用户在某个功能上保存的查询条件
CREATE TABLE sys_searchCondition (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    userId BIGINT,
    functionId BIGINT,
    searchConditionName VARCHAR(200),
    searchCondition TEXT,
    KEY idx_searchCondition_user (userId, functionId)
);

-- 用户在某个功能的列表中隐藏的列
CREATE TABLE sys_grid_column_hidden (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    userId BIGINT,
    functionId BIGINT,
    hiddenColumn TEXT,
    UNIQUE KEY uk_grid_column_hidden (userId, functionId)
);

-- 自定义字段(SysAutoColDao): 模块(功能)的配置, 版本号在 autoColId = functionId_companyId_version 中
CREATE TABLE sys_autoCol (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    functionId VARCHAR(100),
    autoColId VARCHAR(200),
    companyId BIGINT,
    moduleName VARCHAR(200),
    preViewUrl VARCHAR(500),
    version INT DEFAULT 1,
    remark VARCHAR(1000),
    KEY idx_autoCol_function (enterpriseId, functionId)
);

-- 模块所用的数据表; shortSqlName 为该表在模块查询中的别名
CREATE TABLE sys_autoColTable (
    tableId INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    autoColId VARCHAR(200),
    tableName VARCHAR(200),
    tableSqlName VARCHAR(200),
    shortSqlName VARCHAR(50),
    KEY idx_autoColTable (enterpriseId, autoColId)
);

-- 模块的字段(每个版本一套)
CREATE TABLE sys_autoColColumn (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    autoColId VARCHAR(200),
    colKey VARCHAR(200),
    tableId INT,
    name VARCHAR(200),
    busType VARCHAR(50),
    fieldType VARCHAR(100),
    fieldStyle VARCHAR(50),
    unit VARCHAR(50),
    orderId INT,
    fieldValue VARCHAR(2000),
    isCheck INT DEFAULT 0,
    isSystem INT DEFAULT 0,
    isAutoCol INT DEFAULT 0,
    isAddShow INT DEFAULT 0,
    isAddReady INT DEFAULT 0,
    isAddRequired INT DEFAULT 0,
    isEditShow INT DEFAULT 0,
    isEditReady INT DEFAULT 0,
    isEditRequired INT DEFAULT 0,
    isSearchShow INT DEFAULT 0,
    searchType VARCHAR(50),
    isListShow INT DEFAULT 0,
    isExport INT DEFAULT 0,
    listOrderId INT,
    addDefValue VARCHAR(500),
    queryDefValue VARCHAR(500),
    remark VARCHAR(1000),
    isSearchMultiple INT DEFAULT 0,
    isAddMultiple INT DEFAULT 0,
    isEditMultiple INT DEFAULT 0,
    title VARCHAR(200),
    isShowTips INT DEFAULT 0,
    KEY idx_autoColColumn (enterpriseId, autoColId)
);

-- 字段对应的数据表列
CREATE TABLE sys_autoColColumnDetail (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    autoColId VARCHAR(200),
    colKey VARCHAR(200),
    colBusType VARCHAR(50),
    colName VARCHAR(200),
    colSqlName VARCHAR(200),
    colType VARCHAR(50),
    colLen INT,
    colDefValue VARCHAR(500),
    KEY idx_autoColColumnDetail (enterpriseId, autoColId, colKey)
);

-- 字段间的联动关系
CREATE TABLE sys_autoColColRelation (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    autoColId VARCHAR(200),
    controlCol VARCHAR(200),
    controlType VARCHAR(50),
    controlTerm VARCHAR(500),
    controlledCol VARCHAR(200),
    hide INT,
    required INT,
    KEY idx_autoColColRelation (enterpriseId, autoColId)
);

-- 版本操作日志; autoColKey = functionId_companyId
CREATE TABLE sys_autoColLog (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    autoColKey VARCHAR(200),
    preVersion INT,
    nowVersion INT,
    handleUserId VARCHAR(50),
    handleUserName VARCHAR(100),
    handleDate DATETIME,
    remark VARCHAR(1000),
    KEY idx_autoColLog (enterpriseId, autoColKey)
);
