-- V9 rows for the SQL Server stand-in (H2 in MODE=MSSQLServer, loaded by SQLServerDriver on first connect).
-- Tables and columns as the V9 queries of WyglDbUtil name them. V9 organisation 101 is mapped to a local
-- organisation in `brirador-system`.ns_system_organization (data.sql); 102 is not mapped.
CREATE TABLE system_company (companyId BIGINT, companyName NVARCHAR(200));
INSERT INTO system_company VALUES (1, N'物业公司');

CREATE TABLE system_department (id BIGINT PRIMARY KEY, departmentId BIGINT, departmentName NVARCHAR(200));
INSERT INTO system_department VALUES (11, 101, N'一号项目'), (12, 102, N'未对应的项目');

CREATE TABLE CRM_HouseInfo (
    id BIGINT IDENTITY PRIMARY KEY, subhouseid BIGINT, resName NVARCHAR(200), HouseShortName NVARCHAR(100), parentId BIGINT,
    departmentId BIGINT, resKind INT, isDelete INT, LastUpdateDateTime DATETIME);
INSERT INTO CRM_HouseInfo (subhouseid, resName, HouseShortName, parentId, departmentId, resKind, isDelete, LastUpdateDateTime) VALUES
    (70001, N'1栋101', N'101', 7000, 11, 1, 0, '2024-03-01 10:00:00'),
    (70002, N'1栋102', N'102', 7000, 11, 1, 0, '2024-03-02 10:00:00'),
    (70003, N'2栋101', N'201', 7100, 12, 1, 0, '2024-03-02 10:00:00'),
    (70004, N'1栋103', N'103', 7000, 11, 1, 1, '2024-03-02 10:00:00'),
    (70005, N'1栋(旧)', N'old', 7000, 11, 1, 0, '2019-01-01 10:00:00');

CREATE TABLE BCRM_BillingType (
    ID BIGINT IDENTITY PRIMARY KEY, billingNum NVARCHAR(50), payService NVARCHAR(200), billingRate NVARCHAR(50), delstatus INT,
    CreateDateTime DATETIME, UpdateDateTime DATETIME);
INSERT INTO BCRM_BillingType (billingNum, payService, billingRate, delstatus, CreateDateTime, UpdateDateTime) VALUES
    ('B001', N'物业服务费', '1', 0, '2024-01-05 09:00:00', '2024-03-01 09:00:00'),
    ('B002', N'停车费', '2', NULL, '2024-02-05 09:00:00', NULL),
    ('B003', N'已删除的类目', '1', 1, '2024-02-05 09:00:00', NULL);

CREATE TABLE BCRM_Legal_Unit (
    id BIGINT PRIMARY KEY, name NVARCHAR(200), departmentId NVARCHAR(50), province INT, provinceName NVARCHAR(50), cityName NVARCHAR(50),
    city INT, dengjijiguan NVARCHAR(100), regAddress NVARCHAR(200), manageRange NVARCHAR(500), setUpDate DATE, manageBeginDate DATE,
    manageEndDate DATE, businessCode NVARCHAR(50), CreateTime DATETIME);
INSERT INTO BCRM_Legal_Unit VALUES
    (501, N'一号物业服务有限公司', '101', 310000, N'上海市', N'上海市', 310100, N'市场监督管理局', N'上海市一号路1号', N'物业管理',
     '2010-05-01', '2010-05-01', '2040-04-30', 'LU501', '2024-02-01 08:00:00');

CREATE TABLE bcrm_deptInterface_mapping (
    id BIGINT IDENTITY PRIMARY KEY, projectCode NVARCHAR(50), departmentCode NVARCHAR(50), departmentName NVARCHAR(200), keyCode NVARCHAR(50),
    keyName NVARCHAR(200), delStatus INT, createDateTime DATETIME, updateDateTime DATETIME);
INSERT INTO bcrm_deptInterface_mapping (projectCode, departmentCode, departmentName, keyCode, keyName, delStatus, createDateTime, updateDateTime) VALUES
    ('P101', 'D101', N'一号项目', 'K101', N'一号项目(财务)', 0, '2024-01-10 08:00:00', NULL),
    ('P102', 'D102', N'二号项目', 'K102', N'二号项目(财务)', 1, '2024-01-10 08:00:00', NULL);

CREATE TABLE bcrm_interface_mapping (
    id BIGINT IDENTITY PRIMARY KEY, mappingType NVARCHAR(20), valueCode NVARCHAR(50), valueName NVARCHAR(200), keyCode NVARCHAR(50),
    keyName NVARCHAR(200), delStatus INT, createDateTime DATETIME, updateDateTime DATETIME);
INSERT INTO bcrm_interface_mapping (mappingType, valueCode, valueName, keyCode, keyName, delStatus, createDateTime, updateDateTime) VALUES
    ('1', 'V01', N'物业服务费', 'F01', N'物业费科目', 0, '2024-01-10 08:00:00', NULL),
    ('2', 'V02', N'押金', 'F02', N'押金科目', NULL, '2024-01-10 08:00:00', '2024-02-10 08:00:00');

CREATE TABLE bcrm_customer (
    id BIGINT PRIMARY KEY, CustomerName NVARCHAR(200), ShortName NVARCHAR(100), chargeperson NVARCHAR(50), corporatationproject NVARCHAR(100),
    businesstype01 NVARCHAR(50), financialCode NVARCHAR(50), CustomerNo NVARCHAR(50), contect1 NVARCHAR(50), CustomerFax NVARCHAR(50),
    WebSite NVARCHAR(200), CustomerAddress NVARCHAR(200), covercity01 NVARCHAR(50), customerCatalogType NVARCHAR(20), idCard NVARCHAR(50),
    taxCode NVARCHAR(50), bankNo NVARCHAR(50), billLinkPhone NVARCHAR(50), companyName NVARCHAR(200), companyId NVARCHAR(50), fileID BIGINT,
    CustomerInfo NVARCHAR(500), remark NVARCHAR(500), customerlead NVARCHAR(50), blacklist INT, customerPhone NVARCHAR(50), DelStatus INT,
    createDateTime DATETIME, updateDateTime DATETIME);
INSERT INTO bcrm_customer VALUES
    (801, N'星河商贸有限公司', N'星河', N'王五', N'一号项目', '1', 'FC801', 'C801', N'赵六', NULL, NULL, N'上海市二号路2号', '310100',
     '1', '91310000X''801', 'TX801', '6222000000000801', NULL, N'一号项目', '101', 90001, N'V9 客户', NULL, NULL, 0, '13800000801', 0,
     '2024-02-01 08:00:00', '2024-03-01 08:00:00'),
    (802, N'未对应公司的客户', N'未对应', NULL, NULL, NULL, NULL, 'C802', NULL, NULL, NULL, NULL, NULL,
     '1', NULL, NULL, NULL, NULL, N'未对应的项目', '102', 0, NULL, NULL, NULL, 0, NULL, 0, '2024-02-01 08:00:00', NULL);

CREATE TABLE System_File (fileId BIGINT, fileName NVARCHAR(200), url NVARCHAR(500), savePath NVARCHAR(500), fileSize BIGINT, oss INT);
INSERT INTO System_File VALUES (90001, N'营业执照.pdf', '/upload/90001.pdf', 'upload\v9\', 2048, 0);
