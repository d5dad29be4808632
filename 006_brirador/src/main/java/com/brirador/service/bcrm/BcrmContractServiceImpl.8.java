package com.brirador.service.bcrm;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.bcrm.other.BcrmKingdeeBpmInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.ExceptionUtils;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractBusinessDetailDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.BcrmContractApplicableItem;
import com.brirador.entity.bcrm.BcrmContractBindInfo;
import com.brirador.entity.bcrm.BcrmContractBusinessDetail;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmFlowBindInfo;
import com.brirador.entity.bcrm.SpecialOperation;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.enums.bcrm.ContractCheckEnums;
import com.brirador.enums.bcrm.FlowTypeEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.BpmDbUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import javax.xml.bind.DatatypeConverter;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.jsoup.Jsoup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xml.sax.SAXException;

@Service
public class BcrmContractServiceImpl implements BcrmContractInter {
    private final Logger logger = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

    @Autowired
    private BcrmContractDao contractDao;

    @Autowired
    private SysUserServiceInter sysUsersServiceInter;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmCollectionPlanDao contractCollectionPlanDao;

    @Autowired
    private BcrmSalesLogInter salesLogInter;

    @Autowired
    private ContractUtil contractUtil;

    @Autowired
    public BcrmContractChangeDao contractChangeDao;

    @Autowired
    private BcrmKingdeeBpmInter kingdeeBpmInter;

    @Autowired
    private BcrmContractBusinessDetailDao contractBusinessDetailDao;

    @Override
    public void contractArchived(BcrmContractInfo bcrmContractInfo) {
        // 主表ID
        bcrmContractInfo.setMainTableId(bcrmContractInfo.getId());
        // 归档人
        bcrmContractInfo.setArchivedUserID(SessionUtil.getUserId());
        // 归档人姓名
        bcrmContractInfo.setArchivedUserName(sysUsersServiceInter.getSysUserNameByUserId(SessionUtil.getUserId()));
        // 归档时间
        bcrmContractInfo.setArchivedDateTime(new Date());
        contractDao.updateSelective(bcrmContractInfo);
    }

    private void bindContract(BcrmContractInfoDto record) {
        String bindContractIds = record.getBindContract();

        List<Long> ids = StringUtil.getLongList(bindContractIds);
        // 当前用户信息
        Long userId = SessionUtil.getUserId();
        String userName = contractUtil.getCurrentUserName();
        Date now = new Date();
        // 先进行删除
        contractDao.deleteBindInfo(record.getId());
        // 进行新增操作
        for (Long id : ids) {
            BcrmContractBindInfo bindInfo = new BcrmContractBindInfo();
            bindInfo.setBindContractId(id);
            bindInfo.setContractId(record.getId());
            bindInfo.setEnterpriseId(record.getEnterpriseId());
            // 更新信息
            bindInfo.setCreateDateTime(now);
            bindInfo.setCreateUserId(userId);
            bindInfo.setCreateUserName(userName);
            bindInfo.setDelState(0);
            contractDao.insertBindInfo(bindInfo);
        }
    }

    private void supplement(BcrmContractInfoDto record) {
        // Links the earlier contract to this supplement by writing this record's id, number and
        // name onto it, then mirrors the change into the main table.
        BcrmContractInfoDto preContract = contractDao.selectById(record.getSupplementId());
        preContract.setSupplementId(record.getId());
        preContract.setSupplementNo(record.getContractNo());
        preContract.setSupplementName(record.getContractName());
        contractDao.update(preContract);

        // 更新主表
        preContract.setMainTableId(preContract.getId());
        contractDao.updateMainTable(preContract);
    }

    @Override
    public void getBindContract(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo) {
        pageInfo.setList(contractDao.selectBindContractByPage(params, pageInfo));
        pageInfo.setTotalCount(contractDao.selectCountBindContractByPage(params));
    }

    @Override
    public void getContractBindFlowByPage(BcrmFlowBindInfo params, PageInfo<BcrmFlowBindInfo> pageInfo) {
        pageInfo.setList(contractDao.selectContractBindFlowByPage(params, pageInfo));
        pageInfo.setTotalCount(contractDao.selectCountContractBindFlowByPage(params));
    }

    @Override
    public void contractBindFlow(BcrmFlowBindInfo params) {
        // 校验流程是否存在（流程编号中的单引号转义）
        String sql = "select serialNum,processName,state,ownerAccount,createAt,updateDateTime from BPMInstTasks where serialNum='" + String.valueOf(params.getSerialNum()).replace("'", "''") + "'";
        List<Map<String, String>> result;
        result = BpmDbUtil.executeQuery(sql, null);
        if (result != null && result.size() != 0) {
            Long localUserId = SessionUtil.getUserId();
            // A session user id of 0 is replaced by user 1 so the bind record always carries a
            // resolvable creator name. A null id throws here.
            if (localUserId.intValue() == 0) {
                localUserId = 1L;
            }
            String localUserName = contractUtil.getUserNameById(localUserId);
            params.setCreateUserName(localUserName);
            params.setCreateDateTime(new Date());
            params.setDelState(0);
            // Only the first matching BPM row is used, and its dates are parsed with the
            // yyyy-MM-dd pattern.
            params.setCreateAt(DateUtil.parseDate(result.get(0).get("createAt"), "yyyy-MM-dd"));
            params.setProcessName(result.get(0).get("processName"));
            params.setState(result.get(0).get("state"));
            params.setOwnerAccount(result.get(0).get("ownerAccount"));
            params.setUpdateDateTime(DateUtil.parseDate(result.get(0).get("updateDateTime"), "yyyy-MM-dd"));
            contractDao.insertFlowBindInfo(params);
        } else {
            throw new BusinessException("-200", "绑定失败，无法找到该流程，请重新确认流程编号后再进行绑定！");
        }
    }

    @Override
    public void updateFlowBindInfo(Long id) {
        contractDao.updateFlowBindInfo(id);
    }

    @Override
    public List<BcrmContractBusinessDetail> contractBusinessById(Long id) {
        return contractBusinessDetailDao.selectByContractId(id);
    }

    @Override
    public void repairContractNo() {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        List<BcrmContractInfoDto> contractDtoList = contractDao.selectContractWithoutContractNo(enterpriseId);
        // 循环合同
        for (BcrmContractInfoDto record : contractDtoList) {
            // 按企业ID选择合同编号规则
            if (enterpriseId == 324L) {
                setContractNoXXW(record);
            } else if (enterpriseId == 436L) {
                setContractNoLX(record);
            } else if (enterpriseId == 197L) {
                setContractNoHD(record, null);
            } else if (enterpriseId == 164L) {
                setContractNoCG(record);
            } else if (enterpriseId == 473L) {
                setContractNoDG(record);
            }
            else {
                setContractNo(record);
            }
            // 进行更新
            contractDao.updateSelective(record);
        }
    }

    @Override
    public void repairApplicableItem(Long num_start, Long num_end) {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        List<BcrmContractInfoDto> contractDtoList = contractDao.selectContractWithApplicableItem(enterpriseId, num_start, num_end);
        // 循环合同
        List<Long> delConId = new ArrayList<>(); //需要删除的Id集合
        List<BcrmContractApplicableItem> newItem = new ArrayList<>(); //新的集合
        List<String> applicableItems = new ArrayList<>();
        // All applicable item ids are gathered first so departments are fetched in one call rather
        // than one call per contract.
        for (BcrmContractInfoDto record : contractDtoList) {
            List<String> temp = StringUtil.getStringIds(record.getApplicableItem());
            applicableItems.addAll(temp);
        }
        Map<String, SysDepartment> departmentList = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentsMapByIds(applicableItems);

        for (BcrmContractInfoDto record : contractDtoList) {
            delConId.add(record.getId());

            List<String> items = StringUtil.getStringIds(record.getApplicableItem());
            for (String applicableItem : items) {
                SysDepartment department = departmentList.get(applicableItem);
                // Ids with no matching department are dropped, so after the rebuild they no longer
                // appear on the contract.
                if (department == null) continue;
                BcrmContractApplicableItem item = new BcrmContractApplicableItem();
                item.setContractId(record.getId());
                item.setApplicableItemName(department.getDepartmentName());
                if (StringUtil.isNotBlank(department.getDepartmentCode())) {
                    // The department code is preferred; the department id is used only when the
                    // code is blank.
                    item.setApplicableItem(department.getDepartmentCode());
                } else {
                    item.setApplicableItem(department.getDepartmentId());
                }
                newItem.add(item);
            }
        }
        //记录旧的数据 在删除之后重新添加
        if (delConId != null && delConId.size() > 0) {
            // Items of every contract in the range are deleted even when none of their departments
            // resolve, leaving such contracts with no items.
            contractDao.deleteApplicableItem_batch(delConId);
        }
        //插入数据
        if (newItem != null && newItem.size() > 0) {
            contractDao.insertApplicableItem_batch(newItem);
        }
    }

    @Override
    public List<BcrmContractInfo> getContractByOut(Long enterpriseId, Long pageNum, Long pageSize) {
        return contractDao.getContractByOut(enterpriseId, pageNum, pageSize);
    }

    @Override
    public Long getContractCountByOut(Long enterpriseId, Long pageNum, Long pageSize) {
        return contractDao.getContractCountByOut(enterpriseId, pageNum, pageSize);
    }

    @Override
    public List<BcrmContractInfo> getContractByCustomerIdOut(Long enterpriseId, Long customerId, Long pageNum, Long pageSize) {
        return contractDao.getContractByCustomerIdOut(enterpriseId, customerId, pageNum, pageSize);
    }

    @Override
    public Long getContractCountByCustomerIdOut(Long enterpriseId, Long customerId, Long pageNum, Long pageSize) {
        return contractDao.getContractCountByCustomerIdOut(enterpriseId, customerId, pageNum, pageSize);
    }

    @Override
    public void flowCallBack(SpecialOperation specialOperation) {
        StringBuilder str = new StringBuilder();
        // 获取用户信息
        Long userId = SessionUtil.getUserId();
        // 合同审批状态
        FlowTypeEnum type = FlowTypeEnum.getByCode(specialOperation.getEventName());
        // The form data arrives Base64-encoded and is decoded as UTF-8 before parsing; the same
        // decoded text is logged when parsing fails.
        byte[] base64Data = DatatypeConverter.parseBase64Binary(specialOperation.getFormData());
        // 解析数据
        String flowNum = "";
        // Stays 0 when parsing fails, so the lookup below finds no contract and objIsEmpty raises
        // "该合同不存在" instead of the parse error surfacing. A non-numeric businessKey throws
        // NumberFormatException, which this catch does not handle.
        Long contractId = 0L;
        try {
            // 禁止DOCTYPE声明，防止外部实体注入
            SAXReader reader = new SAXReader();
            // Disallowing DOCTYPE makes the reader reject any form data that declares one, so
            // external entities in the callback XML are never resolved; such input falls into the
            // catch below.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = reader.read(new StringReader(new String(base64Data, StandardCharsets.UTF_8)));
            Element eleDoc = doc.getRootElement();
            // Expects a root element with a "Row" child holding "Number" and "businessKey"; a
            // missing Row makes bodyDoc null and throws NullPointerException outside the caught
            // types.
            Element bodyDoc = eleDoc.element("Row");
            flowNum = bodyDoc.elementText("Number");
            contractId = Long.valueOf(bodyDoc.elementText("businessKey"));
        } catch (DocumentException | SAXException e) {
            logger.error("获取数据失败！数据详情：" + new String(base64Data, StandardCharsets.UTF_8));
            e.printStackTrace();
        }
        BcrmContractInfoDto contract = contractDao.selectById(contractId);
        // The contract check runs before the event-type check, so bad data with an unknown event
        // still reports a missing contract first.
        ExceptionUtils.objIsEmpty(contract, "该合同不存在");
        ExceptionUtils.objIsEmpty(type, "事件名称不能为空");
        // 获取当前用户名
        String userName = contractUtil.getCurrentUserName();
        // 记录变更信息
        BcrmContractInfoRecord lr = new BcrmContractInfoRecord();
        lr.setContractId(contractId);
        lr.setUpdateUserId(String.valueOf(userId));
        lr.setUpdateUserName(userName);
        lr.setUpdateDate(new Date());
        // 根据事件类型处理
        switch (type) {
            case TASKSTART:
                // 记录数据
                addCheckLog(contractId, userId, userName, contract.getCheckStatus(), ContractCheckEnums.CHECKING.code(), null);
                contract.setCheckStatus(ContractCheckEnums.CHECKING.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                // 流程编号
                contract.setFlowNum(flowNum);
                str.append("合同【").append(contract.getContractName()).append("】流程发起");
                break;
            case APPROVED:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.COMPLETE_CHECK.code());
                // 审核人信息
                contract.setCheckUserId(userId);
                // 审核时间
                contract.setCheckDateTime(new Date());
                str.append("合同【").append(contract.getContractName()).append("】已批准");
                break;
            case ABORT:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.RETURN.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                str.append("合同【").append(contract.getContractName()).append("】已撤销");
                break;
            case REJECT:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.REFUSE.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                str.append("合同【").append(contract.getContractName()).append("】已拒绝");
                break;
            case TASKDELETE:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.NO_CHECK.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                // 清空流程编号
                contract.setFlowNum("");
                str.append("合同【").append(contract.getContractName()).append("】解除流程关联");
                break;
            default:
                break;
        }
        // 更新合同表数据
        contractDao.update(contract);
        // 更新主表
        contract.setMainTableId(contract.getId());
        contractDao.updateMainTable(contract);
        // 进行销售日志的记录
        salesLogInter.addBcrmSalesLog(userId, contract.getContractKind() - 1, contractId, str.toString(), null);
        // 保存变更记录
        lr.setRemark(str.toString());
        lr.setChangeStatus(str.toString());
        contractDao.insertRecord(lr);
    }

    @Override
    public Message contractKingdeeBpmStart(BcrmContractInfoDto contractInfoDto, String kingdeeBillType) {
        Message message = new Message();
        Long enterpriseId = SessionUtil.getEnterpriseId();
        Long contractId = contractInfoDto.getId();
        Long userId = SessionUtil.getUserId();
        SysUserDto loginUser = systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(userId);
        contractInfoDto.setLoginUserId(loginUser.getUserId());
        contractInfoDto.setLoginUserName(loginUser.getUserName());
        // v9服务地址
        String v9URL = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9010050005L, 1L, enterpriseId);
        //获取付款计划 合同、补充协议
        List<BcrmCollectionPlanDto> collectionPlanDtoList = null;
        Long changeId = 0L;
        // Bill types ending in "Change" use the payment plan of the latest change, queried with
        // contract id -1 and the change id; other types use the contract's own plan.
        if (kingdeeBillType.endsWith("Change")) {
            // 变更合同 取最后一次变更的付款计划
            BcrmCollectionPlanDto planDto = new BcrmCollectionPlanDto();
            BcrmContractChange change = contractChangeDao.selectLastChangeByContractId(contractId);
            // Throws NullPointerException when the contract has no change, although the later file
            // step checks for null.
            changeId = change.getId();
            collectionPlanDtoList = contractCollectionPlanDao.selectContractChangeCollectionPlanByContractId(-1L, 1, change.getId());
        } else {
            // 合同、补充协议 取合同的付款计划
            collectionPlanDtoList = contractCollectionPlanDao.selectContractCollectionPlanByContractId(contractId, 1);
        }
        // 根据单据类型获取模板数据
        Map<String, String> kingdeeTemplate = contractDao.getKingdeeTemplateByCode(kingdeeBillType);
        if (Objects.isNull(kingdeeTemplate)) {
            message.setErrMessage("模板数据获取失败，请确认表bcrm_contract_kingdeetemplate中是否包含编码为[" + kingdeeBillType + "]的模板数据！");
            return message;
        }
        String contentHTML = kingdeeTemplate.get("content");
        logger.info("模板数据填充前：" + contentHTML);
        String contentHTMLMobile = kingdeeTemplate.get("mobileContent");
        logger.info("移动端模板数据填充前：" + contentHTMLMobile);
        //1、合同数据填充
        // 定义数据map
        Map<String, Object> contractData = new HashMap<String, Object>();

        initContractData(loginUser, contractInfoDto, contractData);
        for (Map.Entry<String, Object> entry : contractData.entrySet()) {
            String key = String.format("${%s}", entry.getKey());
            // Null values become empty strings so every ${key} placeholder is replaced, e.g. a
            // null contract name turns ${contractName} into "".
            String value = StringUtil.toString(Objects.isNull(entry.getValue()) ? "" : entry.getValue());
            // 模板进行替换
            contentHTML = contentHTML.replace(key, value);
            // The mobile template is assumed present; a missing mobileContent value throws
            // NullPointerException here.
            contentHTMLMobile = contentHTMLMobile.replace(key, value);
        }
        // Placeholders are replaced in raw text before parsing, so later steps edit the parsed
        // documents and both are serialized back only at the end.
        org.jsoup.nodes.Document contentDoc = Jsoup.parse(contentHTML);
        org.jsoup.nodes.Document contentDocMobile = Jsoup.parse(contentHTMLMobile);

        //3、填充资源类合同的资源信息
        if (kingdeeBillType.startsWith("resourceContract")) {
            handleResourceCategoryTemplate(contractId, enterpriseId, contentDoc, changeId, kingdeeBillType);
            handleResourceCategoryTemplateMobile(contractId, enterpriseId, contentDocMobile, changeId, kingdeeBillType);
        }

        //9、填充停车协议文件信息，当前合同类型为停车协议
        if (kingdeeBillType.endsWith("ContractStop")) {
            handleFileTemplate(v9URL, contractInfoDto.getStopFileId(), contentDoc, "contractStopFileList");
            handleFileTemplate(v9URL, contractInfoDto.getStopFileId(), contentDocMobile, "contractStopFileList");
        }

        //4、填充付款计划信息
        handleCollectionPlanTemplate(kingdeeBillType, collectionPlanDtoList, contentDoc);
        handleCollectionPlanTemplateMobile(kingdeeBillType, collectionPlanDtoList, contentDocMobile);

        //5、填充合同附件信息
        handleFileTemplate(v9URL, contractInfoDto.getContractFile(), contentDoc, "contractFileList");
        handleFileTemplate(v9URL, contractInfoDto.getContractFile(), contentDocMobile, "contractFileList");

        //8、填充变更后附件信息
        if (kingdeeBillType.endsWith("Change")) {
            // Reads the latest change again because the payment plan branch above does not keep
            // it; here a missing change is skipped.
            BcrmContractChange contractChange = contractChangeDao.selectLastChangeByContractId(contractInfoDto.getId());
            if (Objects.nonNull(contractChange)) {
                handleFileTemplate(v9URL, contractChange.getContractFile(), contentDoc, "newContractFileList");
                handleFileTemplate(v9URL, contractChange.getContractFile(), contentDocMobile, "newContractFileList");
            }
        }

        contentHTML = contentDoc.toString();
        logger.info("模板数据填充后：" + contentHTML);
        contentHTMLMobile = contentDocMobile.toString();
        logger.info("移动端模板数据填充后：" + contentHTMLMobile);

        // The returned message replaces the local one, which is used only for the early template
        // error return.
        message = kingdeeBpmInter.contractKingdeeBpmStart(kingdeeBillType, contractInfoDto, contentHTML, contentHTMLMobile);

        return message;
    }
}
