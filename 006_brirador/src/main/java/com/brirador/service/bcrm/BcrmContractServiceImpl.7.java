package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.other.BcrmLanLingBpmInter;
import com.brirador.dao.bcrm.BcrmCollectionDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmContractResourceDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dao.bcrm.ContractUserDao;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractSealChange;
import com.brirador.entity.bcrm.BcrmContractTermination;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.ContractResourcesDetail;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BcrmContractServiceImpl implements BcrmContractInter {

    private final Logger logger = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

    @Autowired
    private BcrmContractDao contractDao;

    @Autowired
    private BcrmCollectionDao salesCollectionDao;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmLanLingBpmInter bcrmLanLingBpmInter;

    @Autowired
    public BcrmContractChangeDao contractChangeDao;

    @Autowired
    public BcrmContractResourceDao bcrmContractResourceDao;

    @Autowired
    private ContractUserDao contractUserDao;

    @Autowired
    private BcrmResourcesDao bcrmResourcesDao;

    @Autowired
    private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;

    public Message addContractTermination(BcrmContractTermination record) {
        Message msg = new Message();
        if(record.getContractId() == null || record.getContractId() == 0){
            msg.setErrMessage("合同id不能为空");
            return msg;
        }
        if(record.getId() != null && record.getId() >0){
            contractDao.updateTermination(record);
        }else {
            contractDao.insertTermination(record);
        }
        if(record.getContractSealsList() != null && !record.getContractSealsList().isEmpty()){
            if(record.getId() != null && record.getId() > 0) {
                contractChangeDao.deleteSealByContract(record.getContractId());
            }
            for(BcrmContractSealChange seal : record.getContractSealsList()){
                seal.setBusinessType(2);
                seal.setDelState(0);
                contractChangeDao.insertSeal(seal);
            }
        }
        BcrmContractInfoDto contract = contractDao.selectById(record.getContractId());
        if(record.getBusinessType() != null && record.getBusinessType() != 0){
            if(record.getBusinessType() == 1){
                contract.setOuterBpmBusinessId("4");
                contract.setOuterBpmKind(4);
                BcrmContractChangeDto changeDto = new BcrmContractChangeDto();
                changeDto.setPartybLinkMan(record.getPartybLinkMan());
                changeDto.setPartybLinkPho(record.getPartybLinkPho());
                changeDto.setPartybLinkType(record.getPartybLinkType());
                changeDto.setPartycLinkMan(record.getPartycLinkMan());
                changeDto.setPartycLinkPho(record.getPartycLinkPho());
                changeDto.setPartycLinkType(record.getPartycLinkType());
                changeDto.setIsElecSeal(record.getIsElecSeal());
                msg = bcrmLanLingBpmInter.handleContractBpm(contract, changeDto);
                if(!msg.isSuccess()){
                    throw new BusinessException("-100", msg.getErrMessage());
                }
            }
        }else {
            contract.setContractState("3");
            contractDao.update(contract);
            contract.setMainTableId(contract.getId());
            contractDao.updateMainTable(contract);
            handleAfterChangeContractSealInfo(record.getContractId());
        }
        return msg;
    }

    public Message editContractTermination(BcrmContractTermination record) {
        Message msg = new Message();
        if (record.getContractId() == null || record.getContractId() == 0) {
            msg.setErrMessage("合同id不能为空");
            return msg;
        }
        if (record.getId() == null || record.getId() == 0) {
            msg.setErrMessage("变更记录id不能为空");
            return msg;
        }
        contractDao.updateTermination(record);
        if(record.getContractSealsList() != null && !record.getContractSealsList().isEmpty()){
            if(record.getId() != null && record.getId() > 0) {
                contractChangeDao.deleteSealByContract(record.getContractId());
            }
            for(BcrmContractSealChange seal : record.getContractSealsList()){
                seal.setBusinessType(2);
                seal.setDelState(0);
                contractChangeDao.insertSeal(seal);
            }
        }
        BcrmContractInfoDto contract = contractDao.selectById(record.getContractId());
        if(record.getBusinessType() != null && record.getBusinessType() != 0){
            if(record.getBusinessType() == 1){
                contract.setOuterBpmBusinessId("4");
                contract.setOuterBpmKind(4);
                BcrmContractChangeDto changeDto = new BcrmContractChangeDto();
                changeDto.setPartybLinkMan(record.getPartybLinkMan());
                changeDto.setPartybLinkPho(record.getPartybLinkPho());
                changeDto.setPartybLinkType(record.getPartybLinkType());
                changeDto.setPartycLinkMan(record.getPartycLinkMan());
                changeDto.setPartycLinkPho(record.getPartycLinkPho());
                changeDto.setPartycLinkType(record.getPartycLinkType());
                changeDto.setIsElecSeal(record.getIsElecSeal());
                msg = bcrmLanLingBpmInter.handleContractBpm(contract, changeDto);
                if(!msg.isSuccess()){
                    throw new BusinessException("-100", msg.getErrMessage());
                }
            }
        }else {
            contract.setContractState("3");
            contractDao.update(contract);
            contract.setMainTableId(contract.getId());
            contractDao.updateMainTable(contract);
            handleAfterChangeContractSealInfo(record.getContractId());
        }
        return msg;
    }

    public void handleAfterChangeContractSealInfo(Long contractId) {
        List<BcrmContractSealChange> sealList = contractChangeDao.selectSealByContractId(contractId);
        List<Long> toDelIdList = new ArrayList<>();
        for(BcrmContractSealChange seal : sealList) {
            if(seal.getToDelState() != null && seal.getToDelState() == 1){//待删除
                toDelIdList.add(seal.getResourceSealId());
            }else if(seal.getResourceSealId() == 0){ //新增的资源
                BcrmRescourcesSeal newSeal = new BcrmRescourcesSeal();
                newSeal.setEnterpriseId(seal.getEnterpriseId());
                newSeal.setContractId(seal.getContractId());
                newSeal.setSealId(seal.getSealId());
                newSeal.setSealCategory(seal.getSealCategory());
                newSeal.setSealName(seal.getSealName());
                newSeal.setSealKeeperId(seal.getSealKeeperId());
                newSeal.setSealKeeper(seal.getSealKeeper());
                newSeal.setStampType(seal.getStampType());
                newSeal.setFileName(seal.getFileName());
                newSeal.setSendUnit(seal.getSendUnit());
                newSeal.setAmount(seal.getAmount());
                newSeal.setFileCount(seal.getFileCount());
                newSeal.setUseSealCount(seal.getUseSealCount());
                newSeal.setFileId(seal.getFileId());
                newSeal.setCompany(seal.getCompany());
                bcrmContractResourceCategoryDao.insertSeal(newSeal);
            }else{ //更新
                contractChangeDao.updateSeal(seal);
            }
        }
        if(!toDelIdList.isEmpty()){
            bcrmContractResourceDao.deleteContractSealBySealIds(toDelIdList);
        }
        contractChangeDao.deleteSealByContract(contractId);
    }

    public BcrmContractTermination getTerminationByContractId(Long contractId) {
        return contractDao.selectTerminationByContractId(contractId);
    }

    @Override
    public Integer getOaFlowStateByContractId(Long contractId) {
        return contractDao.selectOaFlowStateByContractId(contractId);
    }


    //判断应收总额不能大于合同总金额
    public Integer checkShouldChargeFee(Long contractId,String insertFee){
        BigDecimal b = new BigDecimal(insertFee);
        if(contractId != null){
            //查询该合同关联的收款计划应收总额
            BigDecimal shouldChargeFee = this.contractDao.checkShouldChargeFee(contractId);
            shouldChargeFee = shouldChargeFee.add(b);
            BcrmContractInfo contract = this.contractDao.selectById(contractId);
            if(contract.getContractFee().compareTo(shouldChargeFee) < 0){
                return 1;
            }
        }
        return 0;
    }

    public void updateCollectionFile(BcrmContractInfo contractInfo){
        contractInfo.setMainTableId(contractInfo.getId());
        this.contractDao.updateSelective(contractInfo);
    }

    public Integer getThirdPartContractById(Long contractId, Long shouldChargeId) {
        Integer isThirdPartContract = 2;
        if(contractId != null){
            BcrmContractInfo contract = this.contractDao.selectById(contractId);
            if(contract != null){
                isThirdPartContract = contract.getIsThirdPartContract();
            }
        }else if(shouldChargeId != null){
            BcrmCollectionDto collectionPlan = this.salesCollectionDao.selectById(shouldChargeId);
            BcrmContractInfo contract = this.contractDao.selectById(collectionPlan.getContractId());
            if(contract != null){
                isThirdPartContract = contract.getIsThirdPartContract();
            }
        }
        return isThirdPartContract;
    }

    public void updateResourcesStatus(Long enterpriseId) {
        logger.info("定时任务updateResourcesStatus：更新资源状态开始！");
        List<ContractResourceCategoryDto> resources = contractDao.selectResources(enterpriseId);
        List<String> ids = new ArrayList<>();
        List<String> usingids = new ArrayList<>();
        logger.info("resources.size="+resources.size());
        for (ContractResourceCategoryDto resource : resources) {
            BcrmContractInfo contractEnd = contractDao.selectContractByResourceEndDate(resource.getId());
            if (contractEnd != null) {
                if ((contractEnd.getEndDate() != null && contractEnd.getEndDate().before(new Date())) || "3".equals(contractEnd.getContractState())) {
                    ids.add(resource.getId().toString());
                }
                if (contractEnd.getEndDate() != null && contractEnd.getEndDate().after(new Date()) && contractEnd.getStartDate() != null && contractEnd.getStartDate().before(new Date())
                        && !"3".equals(contractEnd.getContractState())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    logger.info("id:"+ resource.getId().toString() +"现在时间为："+sdf.format(new Date())+":::合同最早开始时间："+sdf.format(contractEnd.getStartDate())+":::合同最晚结束时间："+sdf.format(contractEnd.getEndDate()));
                    usingids.add(resource.getId().toString());
                }

            }
        }
        logger.info("需要修改资源状态为空置的资源的数量"+ids.size());
        if (!CollectionUtils.isEmpty(ids)) {
            String emptyIDs = String.join(",", ids);
            logger.info("修改资源状态为空置，id为"+emptyIDs);
            contractDao.updateResourcesState(emptyIDs, "1");
        }
        logger.info("需要修改资源状态为在用的资源的数量:"+usingids.size());
        if(!CollectionUtils.isEmpty(usingids)){
            String useIDs = String.join(",", usingids);
            logger.info("修改资源状态为在用，id为"+useIDs);
            contractDao.updateResourcesState(useIDs, "2");
        }
        logger.info("更新资源状态结束！");
        if(enterpriseId==197) {
            logger.info("示例企业！");
            String dateNow= DateUtil.formatDate(new Date(),"yyyy-MM-dd");
            ContractResourcesDetail detail=new ContractResourcesDetail();
            detail.setEnterpriseId(enterpriseId);
            List<ContractResourceCategoryDto>	contractResourceListTemp = bcrmContractResourceCategoryDao.getListOfTimeConflict(detail,dateNow,dateNow);
            List<ContractResourceCategoryDto>  contractResourceList=new ArrayList<ContractResourceCategoryDto>();
            for(ContractResourceCategoryDto contractResourceTemp:contractResourceListTemp) {
                BcrmResourcesDto resourcesDto=bcrmResourcesDao.selectResourceById(contractResourceTemp.getResourceId());
                resourcesDto.setResourceCountUsed(0);
                resourcesDto.setResourceCountUsable(resourcesDto.getResourceCount());
                bcrmResourcesDao.updateResource(resourcesDto);
                List<ContractResourcesDetailDto> detailList = bcrmContractResourceCategoryDao.selectContractResourceDetailById(contractResourceTemp.getId());
                contractResourceTemp.setContractResourcesDetailList(detailList);
                contractResourceList.add(contractResourceTemp);
            }
            //处理数据
            for(ContractResourceCategoryDto contractResource:contractResourceList) {
                Date startDate= DateUtil.parseDate(contractResource.getStartDate(), "yyyy-MM-dd");
                Date endDate= DateUtil.parseDate(contractResource.getEndDate(), "yyyy-MM-dd");
                Integer totalCount=contractResource.getResourceUseCount();
                if(!startDate.after(new Date())&&!endDate.before(new Date())) {
                    //修改资源占用信息
                    for(ContractResourcesDetailDto detailDto:contractResource.getContractResourcesDetailList()) {
                        BcrmResourcesDto resourcesDto=bcrmResourcesDao.selectResourceById(detailDto.getResourceId());
                        if(totalCount>resourcesDto.getResourceCountUsable()) {
                            totalCount=totalCount-resourcesDto.getResourceCountUsable();
                            resourcesDto.setResourceCountUsed(resourcesDto.getResourceCount());
                            resourcesDto.setResourceCountUsable(0);
                            bcrmResourcesDao.updateResource(resourcesDto);
                        }else {
                            resourcesDto.setResourceCountUsable(resourcesDto.getResourceCountUsable()-totalCount);
                            resourcesDto.setResourceCountUsed(resourcesDto.getResourceCountUsed()+totalCount);
                            bcrmResourcesDao.updateResource(resourcesDto);
                            break;
                        }
                    }
                }
            }
        }
        logger.info("定时任务updateResourcesStatus：更新资源状态结束！");
    }


    public void updatePerformanceStatus(Long enterpriseId) {
        contractDao.updatePerformanceStatus(enterpriseId);
    }

    public List<BcrmContractInfoDto> getContractByChanceID(Long chanceID) {
        return contractDao.selectContractByChanceID(chanceID);
    }

    public void contractAuthorize(RequestContent requestContent) {
        Long authorizeUserID = requestContent.getLongData("authorizeUserID");
        Long enterpriseId = requestContent.getLongData("enterpriseId");
        String contractIds = requestContent.getStringData("contractIds");
        if(Objects.nonNull(authorizeUserID)){
            List<Long> contractIDList = new ArrayList<>();
            //选择了全选
            if(StringUtils.isEmpty(contractIds)){

                BcrmContractInfoDto params = RequestUtil.toJavaObject(requestContent, BcrmContractInfoDto.class);

                Long userId = SessionUtil.getUserId();
                String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L,1L, enterpriseId);

                String useAuthorize = requestContent.getStringData("useAuthorize");

                //如果不使用配置则使用考虑组织 且 开启了  检索数据
                if((useOrg==null || !"1".equalsIgnoreCase(useOrg)) && !"0".equals(useAuthorize) ){
                    List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal(requestContent.getStringData("menuId"),userId.toString(),enterpriseId);
                    params.setOrganizationIdList(organizationIdList);

                }
                Set<Long> contractIdSet = contractUserDao.getContractIdsByUserID(userId);
                params.setAuthorizeContractIdSet(contractIdSet);
                contractIDList = contractDao.selectContractIdByParam(params);
            }else{
                contractIDList = StringUtil.getLongList(contractIds);
            }
            logger.info("被授权人ID：[{}]",authorizeUserID);
            logger.info("初始需要新增的合同授权数据：合同ID[{}]", JSON.toJSONString(contractIDList));
            Iterator<Long> iterator = contractIDList.iterator();
            while (iterator.hasNext()){
                Long contractID = iterator.next();
                //判断该合同是否已经授权过该用户，存在则消除该合同ID，不做重复处理
                Long authorizeID = contractUserDao.selectByContractIdAndUserID(contractID,authorizeUserID);
                if(Objects.nonNull(authorizeID)){
                    iterator.remove();
                    logger.info("已存在的合同授权数据：合同ID[{}] -- 被授权人ID[{}]",contractID,authorizeUserID);
                }
            }
            logger.info("最终需要新增的合同授权数据：合同ID[{}]", JSON.toJSONString(contractIDList));
            if(contractIDList.size()>0){
                contractUserDao.insert(authorizeUserID ,contractIDList,SessionUtil.getEnterpriseId());
            }
        }

    }


}
