-- Customers (bcrm): customers (columns = Customer, plus the columns the V9 customer import writes), the companies a
-- customer belongs to, bank accounts, the log of pushes to the V10 customer centre, suppliers (CRM_PurveyCompany),
-- the supplier rows received from main data (PurveyCompanyV10) and supplier categories.
-- customerStatus: 0 prospect, 1 following, 2 signed (cron job customerStatusChange sets 2 when the property-service
-- contract flow of the customer is approved in the BPM database).
CREATE TABLE bcrm_customer (
    id BIGINT NOT NULL AUTO_INCREMENT,
    managerUserId BIGINT NULL,
    managerUserName VARCHAR(255) NULL,
    customerName VARCHAR(255) NULL,
    shortName VARCHAR(255) NULL,
    customerNo VARCHAR(255) NULL,
    customerPhone VARCHAR(255) NULL,
    customerFax VARCHAR(255) NULL,
    postCode VARCHAR(255) NULL,
    webSite VARCHAR(255) NULL,
    customerStatus VARCHAR(255) NULL,
    customerSource VARCHAR(255) NULL,
    customerType VARCHAR(255) NULL,
    locationRegion VARCHAR(255) NULL,
    customerQualif VARCHAR(255) NULL,
    customerGrade VARCHAR(255) NULL,
    serviceType VARCHAR(255) NULL,
    customerInfo VARCHAR(255) NULL,
    province INT NULL,
    city INT NULL,
    area INT NULL,
    provinceName VARCHAR(255) NULL,
    cityName VARCHAR(255) NULL,
    areaName VARCHAR(255) NULL,
    customerAddress VARCHAR(255) NULL,
    publicApply INT NULL,
    care INT NULL,
    blackList INT NULL,
    companyId VARCHAR(255) NULL,
    parentCustomer VARCHAR(255) NULL,
    strategyCustomer VARCHAR(255) NULL,
    personInChargeUserId VARCHAR(255) NULL,
    personInChargeUserName VARCHAR(255) NULL,
    oldCustomerName VARCHAR(255) NULL,
    fileId BIGINT NULL,
    checkStatus INT NULL,
    delStatus INT NULL,
    remark VARCHAR(255) NULL,
    createUserId BIGINT NULL,
    createUserName VARCHAR(255) NULL,
    createDateTime DATETIME NULL,
    updateUserId BIGINT NULL,
    updateUserName VARCHAR(255) NULL,
    updateDateTime DATETIME NULL,
    checkUserId BIGINT NULL,
    checkUserName VARCHAR(255) NULL,
    checkDateTime DATETIME NULL,
    customerProperty VARCHAR(255) NULL,
    ownerId BIGINT NULL,
    certificateType VARCHAR(255) NULL,
    certificate VARCHAR(255) NULL,
    isInternalCustomer INT NULL,
    thirdPartyCode VARCHAR(255) NULL,
    snCode VARCHAR(255) NULL,
    v8CustomerId BIGINT NULL,
    customerProject VARCHAR(255) NULL,
    customerProjectName VARCHAR(255) NULL,
    isListedCompany VARCHAR(255) NULL,
    hisHigRank VARCHAR(255) NULL,
    infoSupplier VARCHAR(255) NULL,
    contactPerson VARCHAR(255) NULL,
    station VARCHAR(255) NULL,
    followPersonId BIGINT NULL,
    followPersonName VARCHAR(255) NULL,
    customerMaturity VARCHAR(255) NULL,
    scanMethod VARCHAR(255) NULL,
    scanStatus VARCHAR(255) NULL,
    actualContactTime DATETIME NULL,
    plannedContactTime DATETIME NULL,
    actualVisitTime DATETIME NULL,
    plannedVisitTime DATETIME NULL,
    trackContent VARCHAR(255) NULL,
    projectStatus VARCHAR(255) NULL,
    enterpriseId BIGINT NULL,
    chargeperson VARCHAR(255) NULL,
    corporatationproject VARCHAR(255) NULL,
    businesstype01 VARCHAR(255) NULL,
    financialCode VARCHAR(255) NULL,
    contect1 VARCHAR(255) NULL,
    covercity01 VARCHAR(255) NULL,
    taxCode VARCHAR(255) NULL,
    bankNo VARCHAR(255) NULL,
    customerlead VARCHAR(255) NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bcrm_customer_company (
    id BIGINT NOT NULL AUTO_INCREMENT,
    enterpriseId BIGINT NULL,
    customerId BIGINT NOT NULL,
    departmentId BIGINT NULL,
    PRIMARY KEY (id),
    KEY idx_bcrm_customer_company (customerId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- bank accounts of customers and suppliers (attributionType tells which, belongId the owner)
CREATE TABLE bcrm_bank (
    id BIGINT NOT NULL AUTO_INCREMENT,
    attributionType VARCHAR(255) NULL,
    belongId BIGINT NULL,
    belongName VARCHAR(255) NULL,
    bankOfDeposit VARCHAR(255) NULL,
    bankAccount VARCHAR(255) NULL,
    remarks VARCHAR(255) NULL,
    accountStatus INT NULL,
    deleteFlag INT NULL,
    createUserId BIGINT NULL,
    createUserName VARCHAR(255) NULL,
    createDateTime DATETIME NULL,
    updateUserId BIGINT NULL,
    updateUserName VARCHAR(255) NULL,
    updateDateTime DATETIME NULL,
    enterpriseId BIGINT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bcrm_customer_sync_middle_log (
    id BIGINT NOT NULL AUTO_INCREMENT,
    customerId BIGINT NULL,
    handleType VARCHAR(255) NULL,
    success TINYINT(1) NULL,
    message VARCHAR(255) NULL,
    operatorDateTime DATETIME NULL,
    enterpriseId BIGINT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_purveycompany (
    id BIGINT NOT NULL AUTO_INCREMENT,
    code VARCHAR(255) NULL,
    companyName VARCHAR(255) NULL,
    companyType VARCHAR(255) NULL,
    fatherSupplierID BIGINT NULL,
    businessNature VARCHAR(255) NULL,
    supplierLevel INT NULL,
    supplierStatus VARCHAR(255) NULL,
    checkStatus INT NULL,
    supplierSource VARCHAR(255) NULL,
    businessNo VARCHAR(255) NULL,
    unCreditCode VARCHAR(255) NULL,
    organizationCode VARCHAR(255) NULL,
    taxRegister VARCHAR(255) NULL,
    threeInOneNo VARCHAR(255) NULL,
    legalPerson VARCHAR(255) NULL,
    regCapital VARCHAR(255) NULL,
    phone VARCHAR(255) NULL,
    address VARCHAR(255) NULL,
    businessScope VARCHAR(255) NULL,
    busFile BIGINT NULL,
    supplierFile BIGINT NULL,
    file1 BIGINT NULL,
    file2 BIGINT NULL,
    file3 BIGINT NULL,
    file4 BIGINT NULL,
    landingProject VARCHAR(255) NULL,
    ownerCompanyID VARCHAR(255) NULL,
    LCGID BIGINT NULL,
    cardDate DATETIME NULL,
    winbidDate DATETIME NULL,
    stopDate DATETIME NULL,
    remark VARCHAR(255) NULL,
    delStatus INT NULL,
    createUserID BIGINT NULL,
    createUserName VARCHAR(255) NULL,
    createDate DATETIME NULL,
    updateUserID BIGINT NULL,
    updateUserName VARCHAR(255) NULL,
    updateDate DATETIME NULL,
    enterpriseId BIGINT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- suppliers received from the main-data system (BcrmCustomerDao.*Supplier_V10), keyed by snCode
CREATE TABLE crm_purveycompany_v10 (
    id BIGINT NOT NULL AUTO_INCREMENT,
    snCode VARCHAR(255) NULL,
    companyName VARCHAR(255) NULL,
    organizationCode VARCHAR(255) NULL,
    introduction VARCHAR(255) NULL,
    address VARCHAR(255) NULL,
    supplierType BIGINT NULL,
    departmentId BIGINT NULL,
    organizationId BIGINT NULL,
    enterpriseId BIGINT NULL,
    deleteFlag INT NULL,
    createDateTime DATETIME NULL,
    updateDateTime DATETIME NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- supplier categories (BcrmCustomerDao.getSupplierTypeByName_V10 looks a category up by name)
CREATE TABLE crm_purveycompany_type (
    id BIGINT NOT NULL AUTO_INCREMENT,
    enterpriseId BIGINT NULL,
    name VARCHAR(200) NULL,
    code VARCHAR(100) NULL,
    delStatus INT NULL DEFAULT 0,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- The BPM database (its schema name is the sys_param row P:100801/2): on this machine a local database named after
-- this one with "_bpm", holding the BPM tables the customer SQL reads: the flow instances (BPMInstTasks; State
-- 'Approved' when a flow has passed) and the form of the property-service contract flow (one row per flow).
SET @bpm = CONCAT(DATABASE(), '_bpm');
SET @s = CONCAT('DROP DATABASE IF EXISTS `', @bpm, '`'); PREPARE st FROM @s; EXECUTE st; DEALLOCATE PREPARE st;
SET @s = CONCAT('CREATE DATABASE `', @bpm, '` DEFAULT CHARACTER SET utf8mb4'); PREPARE st FROM @s; EXECUTE st; DEALLOCATE PREPARE st;
SET @s = CONCAT('CREATE TABLE `', @bpm, '`.BPMInstTasks (TaskID INT NOT NULL, serialNum VARCHAR(100), processName VARCHAR(200),',
    ' State VARCHAR(50), ownerAccount VARCHAR(100), createAt DATETIME, updateDateTime DATETIME, PRIMARY KEY (TaskID))');
PREPARE st FROM @s; EXECUTE st; DEALLOCATE PREPARE st;
SET @s = CONCAT('CREATE TABLE `', @bpm, '`.`BPM_YJL_物业服务管理合同` (ID INT NOT NULL AUTO_INCREMENT, TaskID INT NOT NULL,',
    ' chanceID VARCHAR(50), CustomerName VARCHAR(500), ContractName VARCHAR(500), PRIMARY KEY (ID))');
PREPARE st FROM @s; EXECUTE st; DEALLOCATE PREPARE st;
SET @s = CONCAT('GRANT ALL ON `', @bpm, '`.* TO ''nsface''@''localhost'''); PREPARE st FROM @s; EXECUTE st; DEALLOCATE PREPARE st;
SET @s = CONCAT('GRANT ALL ON `', @bpm, '`.* TO ''nsface''@''127.0.0.1'''); PREPARE st FROM @s; EXECUTE st; DEALLOCATE PREPARE st;
