-- 省市区、菜单、单据编号规则，以及从 V10 同步来的房屋（项目）与楼宇（全部房产节点）
CREATE TABLE sys_area (
    id INT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    areaCode VARCHAR(50) NOT NULL,
    areaName VARCHAR(200),
    parentAreaCode VARCHAR(50),
    KEY idx_sys_area_parent (parentAreaCode),
    KEY idx_sys_area_code (areaCode)
);

CREATE TABLE sys_menu (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    menuId VARCHAR(100) NOT NULL,
    menuName VARCHAR(200),
    fatherMenuId VARCHAR(100),
    hasChild VARCHAR(10),
    isLeaf VARCHAR(10),
    ancestorName VARCHAR(1000),
    KEY idx_sys_menu (enterpriseId, fatherMenuId)
);

-- 编号规则：prefix/postfix 中的 {YYYY} {MM} {DD} {deptAbb} 等占位符取号时替换；beginNo 为下一个号
CREATE TABLE sys_code_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    codeTypeID VARCHAR(100) NOT NULL,
    codeTypeName VARCHAR(200),
    prefix VARCHAR(200),
    `length` INT,
    postfix VARCHAR(200),
    beginNo INT,
    codeRole INT,
    remark VARCHAR(500),
    lastGetCodeDate VARCHAR(50),
    UNIQUE KEY uk_sys_code_role (codeTypeID)
);

-- 按 incKey（一般是机构）分开递增的编号：incId 为下一个号
CREATE TABLE sys_code_role_inc (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    codeTypeId VARCHAR(100) NOT NULL,
    incKey VARCHAR(200) NOT NULL,
    incId INT NOT NULL,
    lastGetTime DATETIME,
    UNIQUE KEY uk_sys_code_role_inc (codeTypeId, incKey)
);

-- 中台房屋：项目级（业务编码 1001），houseId 为 V10 的房屋 id
CREATE TABLE sys_middleHouseInfo (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    houseId INT NOT NULL,
    organizationId BIGINT,
    houseName VARCHAR(200),
    isDeleted INT DEFAULT 0,
    departmentName VARCHAR(200),
    ancestorName VARCHAR(1000),
    precinctId INT,
    parentId INT,
    houseNo VARCHAR(100),
    decoratePrice DECIMAL(18,2),
    totalHouse INT,
    deliverTime DATETIME,
    chargingArea DECIMAL(18,4),
    roomShortName VARCHAR(200),
    isOneOwner INT,
    v8HouseId BIGINT,
    shortName VARCHAR(200),
    cityLevel INT,
    isCenterData INT,
    thirdId VARCHAR(100),
    proShortName VARCHAR(200),
    houseType VARCHAR(100),
    precinctFormat VARCHAR(100),
    houseTypeName VARCHAR(200),
    precinctFormatName VARCHAR(200),
    deliverArea DECIMAL(18,4),
    provinceId VARCHAR(50),
    cityId VARCHAR(50),
    areaId VARCHAR(50),
    KEY idx_sys_middleHouseInfo_house (houseId),
    KEY idx_sys_middleHouseInfo_org (enterpriseId, organizationId)
);

-- 中台楼宇：全部房产节点（业务编码 1001-1008：项目、分期、楼栋、单元、楼层、房间等），parentId 成树
CREATE TABLE sys_middleBuildingInfo (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    houseId INT NOT NULL,
    organizationId BIGINT,
    houseName VARCHAR(200),
    isDeleted INT DEFAULT 0,
    departmentName VARCHAR(200),
    ancestorName VARCHAR(1000),
    precinctId INT,
    parentId INT,
    houseNo VARCHAR(100),
    decoratePrice DECIMAL(18,2),
    totalHouse INT,
    deliverTime DATETIME,
    chargingArea DECIMAL(18,4),
    roomShortName VARCHAR(200),
    isOneOwner INT,
    v8HouseId BIGINT,
    shortName VARCHAR(200),
    cityLevel INT,
    isCenterData INT,
    thirdId VARCHAR(100),
    proShortName VARCHAR(200),
    houseType VARCHAR(100),
    precinctFormat VARCHAR(100),
    houseTypeName VARCHAR(200),
    precinctFormatName VARCHAR(200),
    deliverArea DECIMAL(18,4),
    provinceId VARCHAR(50),
    cityId VARCHAR(50),
    areaId VARCHAR(50),
    KEY idx_sys_middleBuildingInfo_house (houseId),
    KEY idx_sys_middleBuildingInfo_parent (enterpriseId, parentId),
    KEY idx_sys_middleBuildingInfo_precinct (enterpriseId, precinctId)
);
