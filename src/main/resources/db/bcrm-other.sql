-- bcrm 其他：印章信息、消息推送记录、V9 接口/部门对应关系

-- 印章信息，蓝凌 OA 同步
CREATE TABLE bcrm_sealInfo (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    `enterpriseId` BIGINT,
    `sealUnit` VARCHAR(255),
    `sealType` VARCHAR(255),
    `company` VARCHAR(255),
    `sealCode` VARCHAR(255),
    `sealTypeName` VARCHAR(255),
    `fdId` VARCHAR(255)
);

-- 企业微信应用消息推送记录（失败的消息）
CREATE TABLE bcrm_messagePushQWTemplate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    `entityId` BIGINT,
    `msgMod` INT,
    `remindTime` DATETIME,
    `qwMsgType` INT,
    `title` TEXT,
    `content` TEXT,
    `url` TEXT,
    `btntxt` VARCHAR(255),
    `toUser` VARCHAR(255),
    `corpId` VARCHAR(255),
    `corpSecret` VARCHAR(255),
    `agentId` VARCHAR(255),
    `enterpriseId` BIGINT,
    `organizationId` BIGINT,
    `pushStatus` INT,
    `pushTimes` INT,
    `pushTime` DATETIME,
    `errorMsg` TEXT
);

-- 移动物管消息推送记录（失败的消息）
CREATE TABLE bcrm_messagePushTemplate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    `entityId` BIGINT,
    `msgMod` INT,
    `remindTime` DATETIME,
    `contractId` BIGINT,
    `businessKind` INT,
    `ticker` VARCHAR(255),
    `title` TEXT,
    `content` TEXT,
    `toUser` VARCHAR(255),
    `enterpriseId` BIGINT,
    `pushStatus` INT,
    `pushTimes` INT,
    `pushTime` DATETIME,
    `errorMsg` TEXT
);

-- V9 接口对应关系
CREATE TABLE bcrm_interface_mapping (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    `enterpriseId` BIGINT,
    `valueCode` VARCHAR(255),
    `valueName` VARCHAR(255),
    `keyCode` VARCHAR(255),
    `keyName` VARCHAR(255),
    `mappingType` VARCHAR(255),
    `mappingTypeName` VARCHAR(255),
    `createUserId` BIGINT,
    `createUserName` VARCHAR(255),
    `createDateTime` DATETIME,
    `updateUserId` BIGINT,
    `updateUserName` VARCHAR(255),
    `updateDateTime` DATETIME,
    `delUserId` BIGINT,
    `delStatus` VARCHAR(255),
    `delDateTime` DATETIME
);

-- V9 部门对应关系
CREATE TABLE bcrm_deptInterface_mapping (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    `enterpriseId` BIGINT,
    `departmentCode` VARCHAR(255),
    `projectCode` VARCHAR(255),
    `departmentName` VARCHAR(255),
    `keyCode` VARCHAR(255),
    `keyName` VARCHAR(255),
    `createUserId` BIGINT,
    `createUserName` VARCHAR(255),
    `createDateTime` DATETIME,
    `updateUserId` BIGINT,
    `updateUserName` VARCHAR(255),
    `updateDateTime` DATETIME,
    `delUserId` BIGINT,
    `delStatus` VARCHAR(255),
    `delDateTime` DATETIME
);

-- The V9 pulls (addHouseInfoByV9, addCustomerInfoByV9) map V9 organisation ids to the organisations of the
-- system schema `brirador-system` (raw SQL in BcrmGetV9DataInfoServiceImpl): shared by every database on this server.
CREATE DATABASE IF NOT EXISTS `brirador-system` DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS `brirador-system`.ns_system_organization (
    organization_id VARCHAR(64) PRIMARY KEY,
    organization_name VARCHAR(255),
    v8_organization_id VARCHAR(64),
    KEY idx_v8_organization_id (v8_organization_id)
);
GRANT SELECT ON `brirador-system`.* TO 'nsface'@'localhost';
GRANT SELECT ON `brirador-system`.* TO 'nsface'@'127.0.0.1';
