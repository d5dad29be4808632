package com.brirador.service.bcrm;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmContractBusinessDetailDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.ContractCheckStatusChangeDao;
import com.brirador.dao.bcrm.ContractCompanyDao;
import com.brirador.dao.bcrm.ContractContractStateChangeDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.entity.bcrm.BcrmContractApplicableItem;
import com.brirador.entity.bcrm.BcrmContractBusinessDetail;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.ContractCheckStatusChange;
import com.brirador.entity.bcrm.ContractContractStateChange;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.ContractEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContractServiceImpl implements BcrmContractInter {
	
	@Autowired
	private BcrmContractDao contractDao;
	@Autowired
	private SysParamServiceInter sysParamServiceInter;
	@Autowired
	private SysUserServiceInter sysUsersServiceInter;
	
	@Autowired
	private BcrmContractResourcesServiceInter bcrmContractResourcesServiceInter;
	
	@Autowired
	private ContractContractStateChangeDao contractContractStateChangeDao;
	
	@Autowired
	private ContractCheckStatusChangeDao contractCheckStatusChangeDao;
	
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	
	@Autowired
	private ContractCompanyDao contractCompanyDao;

	
	@Autowired
    private BcrmSalesLogInter salesLogInter;
	
	@Autowired
	private SysAutoColInter systemAutoColInter;
	
	
	@Autowired
	private ContractUtil contractUtil;
	@Autowired
	private BcrmContractBusinessDetailDao contractBusinessDetailDao;

	private static final Integer MODE_NEW = 0;
	private static final Integer MODE_RENEWAL = 1;
	private static final Integer MODE_SUPPLE = 2;
	
	@Override
	public Message addContract(BcrmContractInfoDto record,
			RequestContent requestContent) {
		Long companyId=record.getEnterpriseId();
		List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
		if (requestContent != null) {
			columns = systemAutoColInter.getAddOrEditAutoCol(SessionUtil.getEnterpriseId(),
					requestContent.getStringData("FunctionID"), "bcrm_contract");

		}
		
		if (StringUtil.isNotBlank(record.getContractNameRule())) {
			List<SysParamValue> paramList = sysParamServiceInter.getSysParamValueByTypeId(35053001L, record.getEnterpriseId());
			for (SysParamValue paramValue : paramList) {
				if (paramValue.getParamValue().equalsIgnoreCase(record.getContractType())) {
					record.setContractTypeName(paramValue.getParamValueName());
				}
			}
			setContractNameByRule(record);
		}
		
		Message msg = valid(record);
		if (msg.isSuccess()) {
			if (record.getContractFee() == null) {
				record.setContractFee(BigDecimal.ZERO);
			}
			if (record.getSignDate() == null) {
				record.setSignDate(new Date());
			}
			if (record.getCheckStatus() == null) {
				record.setCheckStatus(0);
			}
			record.setDelState(0);
			Long localUserId = SessionUtil.getUserId();
			if (localUserId.intValue() ==0 ){
				localUserId = 1L;
			}
			String localUserName = contractUtil.getUserNameById(localUserId);
			record.setCreateUserId(localUserId);
			record.setCreateUserName(localUserName);
			record.setCreateDateTime(new Date());
			record.setUpdateDateTime(new Date());
			if (companyId==324) {
            	setContractNoXXW(record);
			}else if (companyId==436) {
				setContractNoLX(record);
			} else if (companyId==197) {
				setContractNoHD(record,null);
			} else	if (companyId==164) {
				setContractNoCG(record);
			} else if (companyId==473) {
				setContractNoDG(record);
			}else if (companyId==441) {
				setContractNoKQ(record);
			} else if (StringUtil.isBlank(record.getContractNo())) {
				setContractNo(record);
			}
			contractUtil.setContractFinancialType(record);
			record.setDelState(1);
			AutoColumnUtil.insertOrUpdate(record, columns, requestContent,"com.brirador.dao.bcrm.BcrmContractDao.insertMainTable");
			record.setId(record.getPrimaryKeyId());
			record.setMainTableId(record.getPrimaryKeyId());
			contractDao.insert(record);
			msg.setObj(record.getPrimaryKeyId());
			
			if (StringUtil.isNotBlank(record.getCompanyId())) {
				contractCompanyDao.insert(record.getId(), StringUtil.getLongIds(record.getCompanyId()),SessionUtil.getEnterpriseId());
			}
			
			if (StringUtil.isNotBlank(record.getBindContract())) {
				bindContract(record);
			}
			
			if (record.getSupplementId() != null) {
				supplement(record);
			}
			if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(record.getContractKind())
					|| ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())) {
				ContractResourceCategoryDto contractResourceCatalogDto = new ContractResourceCategoryDto();
				contractResourceCatalogDto.setContractResourcesList(record.getContractResourcesList());
				contractResourceCatalogDto.setToDelContractResourcesId(record.getToDelContractResourcesId());
				contractResourceCatalogDto.setContractId(record.getId());
				contractResourceCatalogDto.setContractName(record.getContractName());
				contractResourceCatalogDto.setEnterpriseId(record.getEnterpriseId());
				Integer businessType = null;
				if (ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())) {
					businessType = 1;
				}
				Integer discountFileNumber = countDiscountFiles(record.getDiscountFile());
				Message ms = bcrmContractResourcesServiceInter.handleContractResources(contractResourceCatalogDto,
						businessType, record.getContractMode(), discountFileNumber);
				if (!ms.isSuccess()) {
					msg.setErrMessage(ms.getErrMessage());
					msg.setErrCode(ms.getErrCode());
					throw new BusinessException(ms.getErrCode(), ms.getErrMessage());
				}
				
				msg.setObjs(ms.getObjs());
			}

			if (record.getContractSealsList() != null && !record.getContractSealsList().isEmpty()) {
				for (BcrmRescourcesSeal bcrmRescourcesSeal : record.getContractSealsList()) {
					bcrmRescourcesSeal.setContractId(record.getId());
				}
				bcrmContractResourcesServiceInter.handleContractSeal(record.getContractSealsList(),
						record.getToDelContractSealId());
			}

			if (ContractEnum.CONTRACT_PROPERTY_MANAGEMENT.contains(record.getContractKind()) && record.getContractBusinesssList() != null && !record.getContractBusinesssList().isEmpty()) {
				handleContractBusiness(record);
			}

			List<String> applicableItems = StringUtil.getStringIds(record.getApplicableItem());
			for (String applicableItem : applicableItems) {
				SysMiddleHouseInfo houseInfo = systemRemoteHandle.getSysMiddleHouseInfoServiceInter()
						.selectMiddleHoseInfo(Integer.parseInt(applicableItem));
				BcrmContractApplicableItem item = new BcrmContractApplicableItem();
				item.setContractId(record.getId());
				item.setApplicableItem(applicableItem);
				item.setApplicableItemName(houseInfo.getHouseName());
				contractDao.insertApplicableItem(item);	
			}
			
			String summary = "";
			if (MODE_NEW.equals(record.getContractMode())) {
				summary = "新签合同【" + record.getContractName() +"】";
			}else if (MODE_RENEWAL.equals(record.getContractMode())) {
				summary = "续签合同【" + record.getContractName() + "】";
			}else if (MODE_SUPPLE.equals(record.getContractMode())) {
				summary = "补签合同【" + record.getContractName() + "】";
			}
			summary = summary + "，签约人【" +record.getSignUserName() + "】";
			
			salesLogInter.addBcrmSalesLog(record.getContractKind()-1,record.getId(), summary, record);
			ContractCheckStatusChange contractCheckStatusChange = new ContractCheckStatusChange(record.getId(), localUserId, localUserName, record.getCheckDateTime(),
					null, (record.getCheckStatus() == null ? 0 : record.getCheckStatus()), new Date(), null);
			contractCheckStatusChangeDao.insert(contractCheckStatusChange);
			contractDao.checkContract(record);
			ContractContractStateChange contractContractStateChange = new ContractContractStateChange(record.getId(), localUserId, localUserName, record.getCheckDateTime(),
					"", (record.getContractState()==null?"":record.getContractState()), new Date(), "");
			contractContractStateChangeDao.insert(contractContractStateChange);
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(record.getId(), record.getContractName(), new Date(),
					localUserId.toString(), localUserName, record.getContractName(), "新增");
			lr.setChangeStatus("新增");
			contractDao.insertRecord(lr);
			record.setDelState(0);
			record.setMainTableId(record.getId());
			contractDao.updateSelective(record);
			
		}
		return msg;
	}

	private void handleContractBusiness(BcrmContractInfoDto record) {
		List<BcrmContractBusinessDetail> contractBusinesssList = record.getContractBusinesssList();
		String toDelContractBusinessId = record.getToDelContractBusinessId();
		Long contractId = contractBusinesssList.get(0).getContractId();
		ContractResourceCategoryDto search = new ContractResourceCategoryDto();
		search.setContractId(contractId);
		
			List<Long> todel = StringUtil.getLongList(toDelContractBusinessId);
			if (todel.size()>0) {
				contractBusinessDetailDao.delete(todel);
			}
			
			for (BcrmContractBusinessDetail contractBusinesss : contractBusinesssList) {
				contractBusinesss.setContractId(record.getId());
				contractBusinesss.setEnterpriseId(record.getEnterpriseId());
				//新加
				if (contractBusinesss.getId() == null) {
					contractBusinesss.setDelState(0);
					contractBusinessDetailDao.insert(contractBusinesss);
				}else {
					if (StringUtil.isNotBlank(contractBusinesss.getId().toString())) {
						//修改
						contractBusinessDetailDao.update(contractBusinesss);
					}
				}
				
			}

		
		
	}

	@Override
	public Message editContract(BcrmContractInfoDto record, RequestContent requestContent) {
		List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
		if (requestContent != null) {
			columns = systemAutoColInter.getAddOrEditAutoCol(SessionUtil.getEnterpriseId(),
					requestContent.getStringData("functionId"), "bcrm_contract");

		}
		StringBuilder remark=new StringBuilder();
		Message msg=valid(record);
		BcrmContractInfoDto oldRecord=contractUtil.assemble(contractDao.selectById(record.getId()));
		record.setModelId(oldRecord.getModelId());
		record.setLpbmUrl(oldRecord.getLpbmUrl());
		record.setNoDeptId(oldRecord.getNoDeptId());
		//合同更新 时共用编号是否为1不更新
		record.setIsCenterNo(oldRecord.getIsCenterNo());
		if(msg.isSuccess()){
			if(record.getContractFee()==null){
				record.setContractFee(BigDecimal.ZERO);
			}
			BcrmContractInfo info=contractDao.selectById(record.getId());
			Long localUserId=SessionUtil.getUserId();
			if(localUserId.intValue()==0){
				localUserId=1L;
			}
			String localUserName=sysUsersServiceInter.getSysUserNameByUserId(localUserId);
			if(info.getContractState()!=null){
				if(!(info.getContractState().equals(record.getContractState()))){
					ContractContractStateChange contractContractStateChange = new ContractContractStateChange(record.getId(), localUserId, localUserName, record.getCheckDateTime(),
							info.getContractState(), record.getContractState(), new Date(), "");
					contractContractStateChangeDao.insert(contractContractStateChange);
				}
			}
			
			
			compareAndSetLog(remark,record,oldRecord);
			if(StringUtil.isNotBlank(remark.toString().trim())){
				BcrmContractInfoRecord lr=new BcrmContractInfoRecord(record.getId(), remark.toString(), new Date(), localUserId.toString(), localUserName,record.getContractName(),"修改");
				contractDao.insertRecord(lr);
			}
			record.setUpdateUserId(localUserId);
			record.setUpdateUserName(localUserName);
			record.setUpdateDateTime(new Date());
			contractUtil.setContractFinancialType(record);			
			//企业197的合同类型或合同主体变化时重新生成合同编号
			if(record.getEnterpriseId()==197){
				if(oldRecord.getContractType()==null && record.getContractType()!=null || 
						oldRecord.getContractType()!=null && record.getContractType()==null ||
						oldRecord.getContractType()!=null && !oldRecord.getContractType().equalsIgnoreCase(record.getContractType())||
						!oldRecord.getCompanyId().equalsIgnoreCase(record.getCompanyId())){
					record.setCreateUserId(info.getCreateUserId());
					if(info.getCreateUserId()!=null && info.getCreateUserId()!=0 && info.getNoDeptId()!=null && !"0".equals(info.getNoDeptId())){
						String no=info.getContractNo().substring(info.getContractNo().indexOf("W")+1,info.getContractNo().length());
						setContractNoHD(record,no);
					}
					
				}
			}

			//合同编号为空时沿用旧值
			if (StringUtil.isBlank(record.getContractNo())) {
				record.setContractNo(oldRecord.getContractNo());
			}
			AutoColumnUtil.insertOrUpdate(record, columns, requestContent,"com.brirador.dao.bcrm.BcrmContractDao.updateMainTable");
			record.setMainTableId(record.getId());
			contractDao.updateSelective(record);
			if ((ContractEnum.CONTRACT_MULTI_MANAGE.contains(oldRecord.getContractKind())
					|| ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())) 
					&& oldRecord.getContractKind() == record.getContractKind()) {
				Integer discountFileNumber = countDiscountFiles(record.getDiscountFile());
				handleContractResources(record, msg, discountFileNumber);
			}
			
			if (ContractEnum.CONTRACT_PROPERTY_MANAGEMENT.contains(record.getContractKind()) && record.getContractBusinesssList() != null && !record.getContractBusinesssList().isEmpty()) {
				handleContractBusiness(record);
			}

			if (record.getContractSealsList() != null && record.getToDelContractSealId() != null && !"1".equals(record.getTempBooth()) 
					&& !(record.getContractKind()==1 && record.getNoProprietary()==1)) {
				if (record.getContractSealsList().size() > 0 && record.getContractSealsList().get(0).getContractId() == null) {
					for (BcrmRescourcesSeal rescourcesSeal : record.getContractSealsList()) {
						rescourcesSeal.setContractId(record.getId());
					}
				}
				bcrmContractResourcesServiceInter.handleContractSeal(record.getContractSealsList(),
						record.getToDelContractSealId());
			}
			
			contractDao.deleteApplicableItem(record.getId());
			List<String> applicableItems = StringUtil.getStringIds(record.getApplicableItem());
			for (String applicableItem : applicableItems) {
				
				SysMiddleHouseInfo houseInfo = systemRemoteHandle.getSysMiddleHouseInfoServiceInter()
						.selectMiddleHoseInfo(Integer.parseInt(applicableItem));
				BcrmContractApplicableItem item = new BcrmContractApplicableItem();
				item.setContractId(record.getId());
				item.setApplicableItem(applicableItem);
				item.setApplicableItemName(houseInfo.getHouseName());
				contractDao.insertApplicableItem(item);		
			}
			
			String summary = "修改合同【" + info.getContractName() +"】" + "，签约人【" +info.getSignUserName() + "】";
			salesLogInter.addBcrmSalesLog(info.getContractKind(),info.getId(), summary, info);
			
			
			//先清空
			if (StringUtil.isNotBlank(record.getCompanyId())) {
				contractCompanyDao.deleteByContractId(record.getId());
				contractCompanyDao.insert(record.getId(), StringUtil.getLongIds(record.getCompanyId()),SessionUtil.getEnterpriseId());
			}
			
			if (StringUtil.isNotBlank(record.getBindContract())) {
				bindContract(record);
			}
			
		}
		return msg;
	}

	
	
}
