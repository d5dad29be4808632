-- Flow records of the bcrm area: BPM rows of contracts, collection plans and billings (contract.BcrmContractBpmDao),
-- the log of outside flow callbacks (BcrmProcessLogDao) and the operation log of sales records (BcrmSalesLogDao).

-- BcrmContractBpm: one flow started in an outside BPM for a business record
CREATE TABLE bcrm_contract_bpm (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    enterpriseId BIGINT,
    contractId BIGINT,
    contractChangeId BIGINT,
    priceControlId BIGINT,
    businessType INT,
    bpmBusinessId VARCHAR(128),
    bpmNumber VARCHAR(128),
    bpmVersion INT,
    bpmStatus INT,
    bpmUrl VARCHAR(1000),
    createUserId BIGINT,
    createUserName VARCHAR(100),
    createDateTime DATETIME,
    changeDateTime DATETIME,
    collectionPlanId BIGINT,
    guid VARCHAR(128),
    billingId BIGINT,
    isHotentBpm INT,
    moduleType INT,
    dataPrimaryKeys VARCHAR(2000),
    receivablesConfirmId BIGINT,
    taskId VARCHAR(128),
    bpmOperateType VARCHAR(50),
    KEY idx_bcrm_contract_bpm_business (bpmBusinessId),
    KEY idx_bcrm_contract_bpm_contract (contractId, businessType)
) DEFAULT CHARSET = utf8mb4;

-- BcrmProcessLog: one row per flow callback (procesType 1 contract add, 2 framework contract, 3 collection plan,
-- 4 collection adjustment, 5 billing, 6 house details / renewal)
CREATE TABLE bcrm_process_log (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    remarks VARCHAR(2000),
    processSteps VARCHAR(500),
    approverAccount VARCHAR(100),
    nameOfApprover VARCHAR(100),
    approvalTime VARCHAR(50),
    processCompletionTime VARCHAR(50),
    procesType VARCHAR(10),
    deleteFlag INT DEFAULT 0,
    createDateTime DATETIME,
    businessId VARCHAR(2000),
    KEY idx_bcrm_process_log_business (businessId(100))
) DEFAULT CHARSET = utf8mb4;

-- BcrmSalesLog: operation log of sales records (operateType = record kind, operateId = its id)
CREATE TABLE bcrm_sales_log (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    operateType INT,
    summary VARCHAR(1000),
    jsonData LONGTEXT,
    operateId BIGINT,
    operatorUserId BIGINT,
    operatorUserName VARCHAR(100),
    operatorDateTime DATETIME,
    KEY idx_bcrm_sales_log_operate (operateType, operateId)
) DEFAULT CHARSET = utf8mb4;
