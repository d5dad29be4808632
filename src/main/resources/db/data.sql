-- The first rows the jobs need to run on this machine; every outside address points at a local stand-in.
-- One section per area; each section is kept by the work on that area.

-- [system cron jobs] (loaded paused: Quartz_updateJob with jobStatus 1 starts one)
INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName) VALUES
    (1, 'doDeleteInvalidCache', 'sys', 0, '0 0 0/1 * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'doDeleteInvalidCache'),
    (1, 'getMiddleOrganizationBaseInfo', 'sys', 0, '0 0/30 * * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'getMiddleOrganizationBaseInfo'),
    (1, 'getMiddleUserBaseInfo', 'sys', 0, '0 5/30 * * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'getMiddleUserBaseInfo'),
    (1, 'getMiddleHouseInfo', 'sys', 0, '0 0 5 * * ?', 'com.brirador.service.quartz.SysQuartzServiceImpl', 'getMiddleHouseInfo');

-- [sign-in, users, enterprises, departments]
-- the first enterprise: enterpriseId 1 here, also 1 in V10 (sys_company.companyId = the id here, enterpriseId = the V10 id)
INSERT INTO sys_company (enterpriseId, companyId, companyName, name) VALUES (1, '1', '示例物业集团', '示例物业集团');
-- its head office, and a first user: account admin, password admin123 (sign in on /rest/system/SYS_checkLoginMessage)
INSERT INTO sys_department (enterpriseId, departmentId, fatherDepartmentId, departmentName, layer, organizationKind, kindId, status,
        isDelete, deptDimension, ancestorId, ancestorName, organizationOrdercolumn) VALUES
    (1, '100', '0', '总部', 0, 1, 1, 1, 0, 'adm', '/100', '总部', 1);
INSERT INTO sys_user (userId, enterpriseId, account, userName, password, isDifficulty, userStatus, delStatus, departmentId,
        ownerCompanyId, ownerGroupId, mobilePhone, createTime) VALUES
    (1, 1, 'admin', '系统管理员', 'admin123', '2', '1', '0', '100', '100', '100', '13800000000', NOW());
-- V10 middle platform (P:10203311) at the stand-in of stubs/v10: 1 address, 2 appId, 3 appClientType, 4 userAccount,
-- 5 appSecret, 6/7 watermarks of the department and user syncs (yyyyMMddHHmmss; a run asks for changes since an hour before)
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName)
SELECT 1, 10203311, 'V10中台' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM sys_paramType WHERE enterpriseId = 1 AND paramTypeId = 10203311);
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)
SELECT v.e, v.t, v.v, v.n, v.p, v.o FROM (
    SELECT 1 e, 10203311 t, 1 v, 'V10地址' n, 'http://127.0.0.1:18010' p, 1 o
    UNION ALL SELECT 1, 10203311, 2, 'appId', 'v10-app', 2
    UNION ALL SELECT 1, 10203311, 3, 'appClientType', 'pc', 3
    UNION ALL SELECT 1, 10203311, 4, 'userAccount', 'admin', 4
    UNION ALL SELECT 1, 10203311, 5, 'appSecret', 'v10-secret', 5
    UNION ALL SELECT 1, 10203311, 6, '组织同步时间', '20000101000000', 6
    UNION ALL SELECT 1, 10203311, 7, '人员同步时间', '20000101000000', 7) v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramValue x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t AND x.paramValueId = v.v);

-- [dictionary, areas, menu, numbering, houses]
-- V10 middle platform (P:10203311) at the stand-in of stubs/v10: 1 address, 2 appId, 3 appClientType, 4 userAccount, 5 appSecret,
-- 8/11 start/end of the house sync window (yyyyMMddHHmmss). Added only where no other section has put the same setting.
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName)
SELECT 1, 10203311, 'V10中台' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM sys_paramType WHERE enterpriseId = 1 AND paramTypeId = 10203311);
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)
SELECT v.e, v.t, v.v, v.n, v.p, v.o FROM (
    SELECT 1 e, 10203311 t, 1 v, 'V10地址' n, 'http://127.0.0.1:18010' p, 1 o
    UNION ALL SELECT 1, 10203311, 2, 'appId', 'v10-app', 2
    UNION ALL SELECT 1, 10203311, 3, 'appClientType', 'pc', 3
    UNION ALL SELECT 1, 10203311, 4, 'userAccount', 'admin', 4
    UNION ALL SELECT 1, 10203311, 5, 'appSecret', 'v10-secret', 5
    UNION ALL SELECT 1, 10203311, 8, '房屋同步开始时间', '20200101000000', 8
    UNION ALL SELECT 1, 10203311, 11, '房屋同步结束时间', '20991231235959', 11) v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramValue x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t AND x.paramValueId = v.v);

-- a two-level dictionary: industries (type 30100001) and their sub-industries (type 30100002, father = an industry).
-- paramFlag 0 = has children; ancestorId = the path of "type,value" pairs, groupId = the node's own pair.
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName, paramInModel, paramTypeFlag, modifyFlag, repaired, menuId, menuName) VALUES
    (1, 30100001, '客户行业', 'bcrm', '1', '1', 1, 'bcrm_customer', '客户管理'),
    (1, 30100002, '行业细分', 'bcrm', '1', '1', 1, 'bcrm_customer', '客户管理'),
    (1, 9010050010, '系统入口', 'sys', '0', '0', 1, 'sys', '系统管理');
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId, paramFlag,
        fatherParamTypeId, fatherParamValueId, ancestorId, groupId) VALUES
    (1, 30100001, 1, '制造业', 'MANUFACTURE', 1, 0, NULL, NULL, '|30100001,1|', '30100001,1'),
    (1, 30100001, 2, '服务业', 'SERVICE', 2, 0, NULL, NULL, '|30100001,2|', '30100001,2'),
    (1, 30100001, 3, '其他', 'OTHER', 3, 1, NULL, NULL, '|30100001,3|', '30100001,3'),
    (1, 30100002, 1, '汽车制造', 'CAR', 1, 1, 30100001, 1, '|30100001,1|30100002,1|', '30100002,1'),
    (1, 30100002, 2, '电子制造', 'ELECTRONICS', 2, 1, 30100001, 1, '|30100001,1|30100002,2|', '30100002,2'),
    (1, 30100002, 3, '餐饮', 'CATERING', 3, 1, 30100001, 2, '|30100001,2|30100002,3|', '30100002,3');
-- the entries of the web client (SYS_getV9EntryPage)
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, paramText, orderId) VALUES
    (1, 9010050010, 1, '系统入口', 'entry',
     '[{"Code":"ns-face-sys","Name":"系统管理","Url":"http://127.0.0.1:8080/ns-face-sys"},{"Code":"web","Name":"门户","Url":"http://127.0.0.1:8080/"}]', 1);

-- provinces under the root 0001, cities under provinces, districts under cities
INSERT INTO sys_area (enterpriseId, areaCode, areaName, parentAreaCode) VALUES
    (1, '110000', '北京市', '0001'),
    (1, '440000', '广东省', '0001'),
    (1, '110100', '北京市市辖区', '110000'),
    (1, '440100', '广州市', '440000'),
    (1, '440300', '深圳市', '440000'),
    (1, '110101', '东城区', '110100'),
    (1, '110105', '朝阳区', '110100'),
    (1, '440106', '天河区', '440100'),
    (1, '440305', '南山区', '440300');

INSERT INTO sys_menu (enterpriseId, menuId, menuName, fatherMenuId, ancestorName) VALUES
    (1, 'sys', '系统管理', '0', '系统管理'),
    (1, 'sys_param', '数据字典', 'sys', '系统管理/数据字典'),
    (1, 'sys_area', '省市区', 'sys', '系统管理/省市区'),
    (1, 'bcrm', '合同管理', '0', '合同管理'),
    (1, 'bcrm_contract', '合同台账', 'bcrm', '合同管理/合同台账'),
    (1, 'bcrm_customer', '客户管理', 'bcrm', '合同管理/客户管理');

-- document numbers: prefix/postfix placeholders {YYYY} {YY} {MM} {DD} {deptAbb} or any request field such as {incKey}; beginNo = the next number
INSERT INTO sys_code_role (enterpriseId, codeTypeID, codeTypeName, prefix, `length`, postfix, beginNo, codeRole, remark) VALUES
    (1, 'CONTRACT', '合同编号', 'HT{YYYY}{MM}', 4, '', 1, 2, '合同编号：HT + 年月 + 4 位流水'),
    (1, 'RECEIPT', '收据编号', '{incKey}SJ{YY}', 5, '', 1, 2, '收据编号：机构 + SJ + 年 + 5 位流水（按 incKey 即机构分别递增）');


-- [attachments]
-- the group ids of uploads (SysFileServiceImpl.getDistinctFileId)
INSERT INTO sys_sequence (name, value, increment) VALUES ('sysFile_Sequence', 1, 1);
-- storage of attachments (P:90100512): 1 type 0 local disk / 1 S3-compatible / 2 COS, 2 access key, 3 secret key,
-- 4 S3 endpoint or COS region, 5 bucket, 6 preview server, 7 dir. Local disk first; the S3 settings point at the
-- s3rver of stubs/s3, the preview server at stubs/preview (COS: region ap-local, bucket nsface-1250000000, see stubs/cos).
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName) VALUES (1, 90100512, '附件存储');
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId) VALUES
    (1, 90100512, 1, '存储方式', '0', 1),
    (1, 90100512, 2, 'AccessKey', 'S3RVER', 2),
    (1, 90100512, 3, 'SecretKey', 'S3RVER', 3),
    (1, 90100512, 4, 'Endpoint', 'http://127.0.0.1:18120', 4),
    (1, 90100512, 5, 'Bucket', 'nsface-files', 5),
    (1, 90100512, 6, '预览服务器', 'http://127.0.0.1:18122/preview/upload', 6),
    (1, 90100512, 7, '目录', 'attachments', 7);

-- [forms, custom columns]

-- [bcrm cron jobs]
-- jobsa
-- the BPM database (P:100801/2): the local database bcrm-customer.sql creates, named after this one
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName) VALUES (1, 100801, 'BPM数据库');
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId) VALUES
    (1, 100801, 2, 'BPM库名', CONCAT(DATABASE(), '_bpm'), 2);
-- main data (MDM) suppliers (P:1020150507) at the stand-in of stubs/mdm: 1 address, 2 appKey, 3 appSecret, 4 changed since
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName) VALUES (1, 1020150507, '主数据客商');
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId) VALUES
    (1, 1020150507, 1, '主数据地址', 'http://127.0.0.1:18140', 1),
    (1, 1020150507, 2, 'appKey', 'mdm-key', 2),
    (1, 1020150507, 3, 'appSecret', 'mdm-secret', 3),
    (1, 1020150507, 4, '更新时间', '2000-01-01 00:00:00', 4);
-- customer types (P:35053006): a supplier category of main data maps to the type of the same name
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName)
SELECT 1, 35053006, '客户类型' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM sys_paramType WHERE enterpriseId = 1 AND paramTypeId = 35053006);
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)
SELECT v.* FROM (
    SELECT 1 e, 35053006 t, 1 v, '企业客户' n, '1' p, 1 o
    UNION ALL SELECT 1, 35053006, 2, '政府机关', '2', 2
    UNION ALL SELECT 1, 35053006, 3, '工程服务商', '3', 3
    UNION ALL SELECT 1, 35053006, 4, '物资供应商', '4', 4
) v WHERE NOT EXISTS (SELECT 1 FROM sys_paramValue WHERE enterpriseId = 1 AND paramTypeId = 35053006);
-- the supplier categories of main data
INSERT INTO crm_purveycompany_type (enterpriseId, name, code) VALUES (1, '工程服务商', 'GC'), (1, '物资供应商', 'WZ');
-- the cron jobs of contracts, resources and customers (paused; Quartz_updateJob with jobStatus 1 starts one)
INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName) VALUES
    (1, 'updateContractStateToInExecution', 'bcrm', 0, '0 5 0 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'updateContractStateToInExecution'),
    (1, 'updateContractState', 'bcrm', 0, '0 10 0 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'updateContractState'),
    (1, 'updatePerformanceStatus', 'bcrm', 0, '0 15 0 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'updatePerformanceStatus'),
    (1, 'updateResourcesStatus', 'bcrm', 0, '0 20 0 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'updateResourcesStatus'),
    (1, 'originResourcesState', 'bcrm', 0, '0 25 0 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'originResourcesState'),
    (1, 'updateConsultUnitPrice', 'bcrm', 0, '0 30 0 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'updateConsultUnitPrice'),
    (1, 'customerStatusChange', 'bcrm', 0, '0 0 1 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'customerStatusChange'),
    (1, 'addByMdSystem', 'bcrm', 0, '0 0 2 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addByMdSystem'),
    (1, 'addCustomerToOwner', 'bcrm', 0, '0 0/30 * * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addCustomerToOwner');
-- jobsb
-- LanLing OA at the stand-in of stubs/lanling: P:20210831 main data (1 url, 2 token, 3/4 window of the company list);
-- P:1020207702 review web service and P:1020207703 seal web service (1 endpoint, 2 user, 3 password);
-- P:20217810 seal types, named as the seal sync compares them (the part of "<company>-<type>" from the dash on).
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName)
SELECT v.e, v.t, v.n FROM (
    SELECT 1 e, 20210831 t, '蓝凌主数据' n
    UNION ALL SELECT 1, 1020207702, '蓝凌OA流程'
    UNION ALL SELECT 1, 1020207703, '蓝凌OA印章'
    UNION ALL SELECT 1, 20217810, '印章类型'
    UNION ALL SELECT 1, 2023032001, 'V9数据同步时间'
    UNION ALL SELECT 1, 2023071002, '企微应用-合同提醒'
    UNION ALL SELECT 1, 2023071003, '企微应用-回款提醒'
    UNION ALL SELECT 1, 2023071004, '企微应用-闲置资源提醒'
    UNION ALL SELECT 1, 2023071201, '企微消息详情页') v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramType x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t);
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)
SELECT v.e, v.t, v.v, v.n, v.p, v.o FROM (
    SELECT 1 e, 20210831 t, 1 v, '服务地址' n, 'http://127.0.0.1:18020' p, 1 o
    UNION ALL SELECT 1, 20210831, 2, '认证凭证', 'lanling-token', 2
    UNION ALL SELECT 1, 20210831, 3, '开始查询时间', '2000-01-01 00:00:00', 3
    UNION ALL SELECT 1, 20210831, 4, '结束查询时间', '2099-12-31 23:59:59', 4
    UNION ALL SELECT 1, 1020207702, 1, '流程服务地址', 'http://127.0.0.1:18020/sys/webservice/kmReviewWebserviceService', 1
    UNION ALL SELECT 1, 1020207702, 2, '用户名', 'lanling-user', 2
    UNION ALL SELECT 1, 1020207702, 3, '密码', 'lanling-pass', 3
    UNION ALL SELECT 1, 1020207703, 1, '印章服务地址', 'http://127.0.0.1:18020/sys/webservice/sysSealWebService', 1
    UNION ALL SELECT 1, 1020207703, 2, '用户名', 'lanling-user', 2
    UNION ALL SELECT 1, 1020207703, 3, '密码', 'lanling-pass', 3
    UNION ALL SELECT 1, 20217810, 1, '-公章', '1', 1
    UNION ALL SELECT 1, 20217810, 2, '-合同专用章', '2', 2
    UNION ALL SELECT 1, 20217810, 3, '-财务专用章', '3', 3
    -- V9 pulls (the V9 database: wygldb.jdbc.* in server.properties): the time each pull last ran, the next run
    -- reads what changed since; 1 houses, 2 customers, 3 billing types, 4 legal units, 5 interface and
    -- 6 department mappings; 7 the upper bound of the customer pull (blank: none)
    UNION ALL SELECT 1, 2023032001, 1, '房屋同步时间', '2020-01-01 00:00:00', 1
    UNION ALL SELECT 1, 2023032001, 2, '客户同步时间', '2020-01-01 00:00:00', 2
    UNION ALL SELECT 1, 2023032001, 3, '开票类目同步时间', '2020-01-01 00:00:00', 3
    UNION ALL SELECT 1, 2023032001, 4, '签约法人同步时间', '2020-01-01 00:00:00', 4
    UNION ALL SELECT 1, 2023032001, 5, '接口对应关系同步时间', '2020-01-01 00:00:00', 5
    UNION ALL SELECT 1, 2023032001, 6, '部门对应关系同步时间', '2020-01-01 00:00:00', 6
    UNION ALL SELECT 1, 2023032001, 7, '客户同步截止时间', '', 7
    -- warnings sent through the V10 notice gateway (P:10203311): WeCom application 1 corpId, 2 corpSecret, 3 agentId;
    -- 2023071002/4 days before a contract's end, 2023071004/4 idle days of a resource; 2023071003/4 user id of the
    -- contract link, /5 mobile business kind, /6 "1" = remind each plan's reminders on its own reminder day;
    -- 2023071201/1 the detail page of card messages
    UNION ALL SELECT 1, 2023071002, 1, 'corpId', 'ww-local-corp', 1
    UNION ALL SELECT 1, 2023071002, 2, 'corpSecret', 'contract-warn-secret', 2
    UNION ALL SELECT 1, 2023071002, 3, 'agentId', '1000001', 3
    UNION ALL SELECT 1, 2023071002, 4, '到期提醒天数', '30', 4
    UNION ALL SELECT 1, 2023071003, 1, 'corpId', 'ww-local-corp', 1
    UNION ALL SELECT 1, 2023071003, 2, 'corpSecret', 'plan-warn-secret', 2
    UNION ALL SELECT 1, 2023071003, 3, 'agentId', '1000002', 3
    UNION ALL SELECT 1, 2023071003, 4, '跳转用户ID', '1', 4
    UNION ALL SELECT 1, 2023071003, 5, '移动物管业务大类', '224', 5
    UNION ALL SELECT 1, 2023071003, 6, '按提醒人提醒', '0', 6
    UNION ALL SELECT 1, 2023071004, 1, 'corpId', 'ww-local-corp', 1
    UNION ALL SELECT 1, 2023071004, 2, 'corpSecret', 'resource-warn-secret', 2
    UNION ALL SELECT 1, 2023071004, 3, 'agentId', '1000003', 3
    UNION ALL SELECT 1, 2023071004, 4, '闲置提醒天数', '90', 4
    UNION ALL SELECT 1, 2023071201, 1, '消息详情页', 'http://127.0.0.1:8080/ns-face-sys/messageDetail.html', 1) v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramValue x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t AND x.paramValueId = v.v);
-- the local organisation of V9 organisation 101 (V9 houses and customers of organisations not listed here are skipped)
INSERT IGNORE INTO `brirador-system`.ns_system_organization (organization_id, organization_name, v8_organization_id) VALUES
    ('9001', '一号项目', '101');
-- the cron jobs of LanLing, V9 and warnings (paused; Quartz_updateJob with jobStatus 1 starts one)
INSERT INTO cron_job (enterpriseId, jobName, jobGroup, jobStatus, cronExpression, beanClass, methodName) VALUES
    (1, 'billCompanySync', 'bcrm', 0, '0 0 3 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'billCompanySync'),
    (1, 'updateSealInfo', 'bcrm', 0, '0 10 3 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'updateSealInfo'),
    (1, 'addHouseInfoByV9', 'bcrm', 0, '0 0 4 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addHouseInfoByV9'),
    (1, 'addCustomerInfoByV9', 'bcrm', 0, '0 5 4 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addCustomerInfoByV9'),
    (1, 'addPayServiceInfoByV9', 'bcrm', 0, '0 10 4 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addPayServiceInfoByV9'),
    (1, 'addLegalInfoByV9', 'bcrm', 0, '0 15 4 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addLegalInfoByV9'),
    (1, 'addDpetMappingInfoByV9', 'bcrm', 0, '0 20 4 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addDpetMappingInfoByV9'),
    (1, 'addInterMappingInfoByV9', 'bcrm', 0, '0 25 4 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'addInterMappingInfoByV9'),
    (1, 'contractPushQwMessage', 'bcrm', 0, '0 0 9 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'contractPushQwMessage'),
    (1, 'collectionPlanPushQwMessage', 'bcrm', 0, '0 5 9 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'collectionPlanPushQwMessage'),
    (1, 'resourcesPushQwMessage', 'bcrm', 0, '0 10 9 * * ?', 'com.brirador.service.quartz.BcrmQuartzServiceImpl', 'resourcesPushQwMessage');

-- [LeAo callbacks]
-- Checks of a collection plan approved by a flow callback (BcrmCollectionPlanServiceImpl.editCollectionPlanCheckOrReCheck,
-- BcrmReceivablesServiceImpl.addByReceivablesType): P:2023060501/1 "1" = a plan is checked only after its contract;
-- P:9010050005/32 "1" = push the plan's receivables to the V10 receive center (stubs/v10/routes/receive.js);
-- P:2024072301/1 "1" = a receivable is dated at the start of its period. Enterprise 1 keeps its receivables local.
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName)
SELECT v.e, v.t, v.n FROM (
    SELECT 1 e, 2023060501 t, '回款计划审核校验合同' n
    UNION ALL SELECT 1, 9010050005, '合同参数'
    UNION ALL SELECT 1, 2024072301, '应收账期方式') v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramType x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t);
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)
SELECT v.e, v.t, v.v, v.n, v.p, v.o FROM (
    SELECT 1 e, 2023060501 t, 1 v, '合同未审核不允许审核回款计划' n, '0' p, 1 o
    UNION ALL SELECT 1, 9010050005, 32, '应收同步至V10', '0', 32
    UNION ALL SELECT 1, 2024072301, 1, '应收账期取计费开始日', '0', 1) v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramValue x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t AND x.paramValueId = v.v);
-- Enterprise 2 pushes the receivables of its approved plans to the receive center of the V10 stand-in (P:10203311/1).
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName)
SELECT v.e, v.t, v.n FROM (
    SELECT 2 e, 2023060501 t, '回款计划审核校验合同' n
    UNION ALL SELECT 2, 9010050005, '合同参数'
    UNION ALL SELECT 2, 2024072301, '应收账期方式'
    UNION ALL SELECT 2, 10203311, 'V10中台') v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramType x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t);
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)
SELECT v.e, v.t, v.v, v.n, v.p, v.o FROM (
    SELECT 2 e, 2023060501 t, 1 v, '合同未审核不允许审核回款计划' n, '0' p, 1 o
    UNION ALL SELECT 2, 9010050005, 32, '应收同步至V10', '1', 32
    UNION ALL SELECT 2, 2024072301, 1, '应收账期取计费开始日', '1', 1
    UNION ALL SELECT 2, 10203311, 1, 'V10地址', 'http://127.0.0.1:18010', 1) v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramValue x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t AND x.paramValueId = v.v);
-- Income-and-expense platform (HdFinanceUtil, P:2023052301) on the V10 stand-in (stubs/v10/routes/finance.js):
-- 1 address, 2 appsecret, 3 appid, 4 useraccount. It is read for the enterprise of the signed-in user; the flow
-- callbacks run without one, so they do not reach it.
INSERT INTO sys_paramType (enterpriseId, paramTypeId, paramTypeName)
SELECT 1, 2023052301, '收支中台' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM sys_paramType WHERE enterpriseId = 1 AND paramTypeId = 2023052301);
INSERT INTO sys_paramValue (enterpriseId, paramTypeId, paramValueId, paramValueName, paramValue, orderId)
SELECT v.e, v.t, v.v, v.n, v.p, v.o FROM (
    SELECT 1 e, 2023052301 t, 1 v, '地址' n, 'http://127.0.0.1:18010' p, 1 o
    UNION ALL SELECT 1, 2023052301, 2, 'appsecret', 'v10-secret', 2
    UNION ALL SELECT 1, 2023052301, 3, 'appid', 'v10-app', 3
    UNION ALL SELECT 1, 2023052301, 4, 'useraccount', 'admin', 4) v
WHERE NOT EXISTS (SELECT 1 FROM sys_paramValue x WHERE x.enterpriseId = v.e AND x.paramTypeId = v.t AND x.paramValueId = v.v);
