package com.brirador.service.bcrm;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.ContractEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.CompareUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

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
	private BcrmCustomerDao bcrmCustomerDao;

	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private BcrmSalesLogInter salesLogInter;
	
	@Autowired
	private ContractUtil contractUtil;
	/**
	 * 合同日志比较
	 * @param remark 日志
	 * @param record 新
	 * @param oldRecord 旧
	 */
	private void compareAndSetLog(StringBuilder remark, BcrmContractInfoDto record, BcrmContractInfoDto oldRecord) {
		Long companyId = record.getEnterpriseId();
		if (!CompareUtil.compare(oldRecord.getContractName(), record.getContractName())) {
			remark.append("合同名称:修改前：").append(oldRecord.getContractName())
					.append("、修改后：").append(record.getContractName())
					.append("；");
		}
		// When a customer id does not resolve to a row, an empty name is logged for that side
		// instead of failing.
		if (!StringUtil.compare(oldRecord.getCustomerId(), record.getCustomerId())) {
			Customer oldCustomer = bcrmCustomerDao.selectById(oldRecord.getCustomerId());
			Customer newCustomer = bcrmCustomerDao.selectById(record.getCustomerId());
			String oldCustomerName = "";
			String newCustomerName = "";
			if(oldCustomer != null){
				oldCustomerName = oldCustomer.getCustomerName();
			}
			if(newCustomer != null){
				newCustomerName = newCustomer.getCustomerName();
			}
			remark.append("客户名称：修改前：").append(oldCustomerName)
					.append("、修改后：").append(newCustomerName)
					.append("；");
		}
		if (!StringUtil.compare(oldRecord.getCompanyId(), record.getCompanyId())) {
			// When the company changes, the contract number is regenerated on record, except when
			// the enterprise id is 324. This has to happen before the contract-number comparison
			// further down, so the new number shows up in the same log.
			if (companyId != 324L) {
				setContractNo(record);
			}
			// Departments are looked up by id together with the enterprise of the same record. A
			// department that is not found logs as an empty name.
			SysDepartment oldDept = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(oldRecord.getCompanyId(), oldRecord.getEnterpriseId());
			SysDepartment newDept = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(record.getCompanyId(), record.getEnterpriseId());
			remark.append("所属公司：修改前：").append(oldDept == null ? "" : oldDept.getDepartmentName())
					.append("、修改后：").append(newDept == null ? "" : newDept.getDepartmentName())
					.append("；");
		}
		List<SysParamValue> contractTypeList = sysParamServiceInter.getSysParamValueByTypeId(35053001L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractType(), record.getContractType())) {
			// A change of contract type regenerates the number in the same way. If company and
			// type both change, setContractNo runs twice and the later result is the one kept.
			if (companyId != 324L) {
				setContractNo(record);
			}
			// The type names come from the parameter list loaded just above. A null type is looked
			// up as -1. If nothing in the list matches, no name is appended for that side, though
			// the "修改前" label is still written.
			remark.append("合同类型:修改前：");
			for (SysParamValue param : contractTypeList) {
				if ((oldRecord.getContractType() == null ? Integer.valueOf(-1) : oldRecord.getContractType()) == param.getParamValue()) {
					remark.append(param.getParamValueName()).append(";");
					break;
				}
			}
			for (SysParamValue param : contractTypeList) {
				if ((record.getContractType() == null ? Integer.valueOf(-1) : record.getContractType()) == param.getParamValue()) {
					remark.append("、修改后：").append(param.getParamValueName()).append(";");
					break;
				}
			}
		}
		if (!CompareUtil.compare(oldRecord.getStartDate(), record.getStartDate())) {
			remark.append("开始日期:修改前：")
					.append(DateUtil.formatDate(oldRecord.getStartDate(), "yyyy-MM-dd"))
					.append("、修改后：")
					.append((DateUtil.formatDate(record.getStartDate(), "yyyy-MM-dd")))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getEndDate(), record.getEndDate())) {
			remark.append("结束日期:修改前：")
					.append(DateUtil.formatDate(oldRecord.getEndDate(), "yyyy-MM-dd"))
					.append("、修改后：")
					.append(DateUtil.formatDate(record.getEndDate(), "yyyy-MM-dd"))
					.append("；");
		}
		// This compares after any regeneration above, so a number changed only by setContractNo is
		// still logged.
		if (!CompareUtil.compare(oldRecord.getContractNo(), record.getContractNo())) {
			remark.append("合同编号:修改前：")
					.append(oldRecord.getContractNo())
					.append("、修改后：")
					.append(record.getContractNo()).append("；");
		}
		Map<String, String> contractStateMap = contractUtil.getParamMapForValue(35053005L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractState(), record.getContractState())) {
			// Codes are turned into display names through the parameter map. A code with no entry
			// in the map is appended as the text "null".
			remark.append("合同状态:修改前：")
					.append(contractStateMap.get(oldRecord.getContractState()))
					.append("、修改后：")
					.append(contractStateMap.get(record.getContractState()))
					.append("；");
		}
		Map<String, String> contractNatureMap = contractUtil.getParamMapForValue(10202002L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractNature(), record.getContractNature())) {
			remark.append("合同性质:修改前：")
					.append(contractNatureMap.get(oldRecord.getContractNature()))
					.append("、修改后：")
					.append(contractNatureMap.get(record.getContractNature()))
					.append("；");
		}
		Map<String, String> contractAttrMap = contractUtil.getParamMapForValue(10202003L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractAttr(), record.getContractAttr())) {
			remark.append("合同属性:修改前：")
					.append(contractAttrMap.get(oldRecord.getContractAttr()))
					.append("、修改后：")
					.append(contractAttrMap.get(record.getContractAttr()))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getSignUserName(), record.getSignUserName())) {
			remark.append("签约人:修改前：")
					.append(oldRecord.getSignUserName())
					.append("、修改后：")
					.append(record.getSignUserName()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getManagerUserName(), record.getManagerUserName())) {
			remark.append("负责人:修改前：")
					.append(oldRecord.getManagerUserName())
					.append("、修改后：")
					.append(record.getManagerUserName()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getContractSignPerson(), record.getContractSignPerson())) {
			remark.append("客户签约人:修改前：")
					.append(oldRecord.getContractSignPerson())
					.append("、修改后：")
					.append(record.getContractSignPerson()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getContractPartA(), record.getContractPartA())) {
			remark.append("甲方单位:修改前：")
					.append(oldRecord.getContractPartA())
					.append("、修改后：")
					.append(record.getContractPartA()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getPurveyCompanyName(), record.getPurveyCompanyName())) {
			remark.append("供应商:修改前：")
					.append(oldRecord.getPurveyCompanyName())
					.append("、修改后：")
					.append(record.getPurveyCompanyName()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getContractMode(), record.getContractMode())) {
			remark.append("签约方式:修改前：")
					.append(getContractModeName(oldRecord.getContractMode()))
					.append("、修改后：")
					.append(getContractModeName(record.getContractMode()))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getSignDate(), record.getSignDate())) {
			remark.append("签约日期:修改前：")
					.append(DateUtil.formatDate(oldRecord.getSignDate(), "yyyy-MM-dd"))
					.append("、修改后：")
					.append(DateUtil.formatDate(record.getSignDate(), "yyyy-MM-dd"))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getServiceTotalFee(), record.getServiceTotalFee())) {
			remark.append("合同总服务费:修改前：")
					.append(oldRecord.getServiceTotalFee())
					.append("、修改后：")
					.append(record.getServiceTotalFee()).append("；");
		}
		Map<String, String> contractCatalogMap = contractUtil.getParamMapForValue(102020L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractCatalog(), record.getContractCatalog())) {
			remark.append("合同分类:修改前：")
					.append(contractCatalogMap.get(oldRecord.getContractCatalog()))
					.append("、修改后：")
					.append(contractCatalogMap.get(record.getContractCatalog())).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getContractNum(), record.getContractNum())) {
			remark.append("合同数量:修改前：")
					.append(oldRecord.getContractNum())
					.append("、修改后：")
					.append(record.getContractNum()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getRemark(), record.getRemark())) {
			remark.append("备注:修改前：")
					.append(oldRecord.getRemark())
					.append("、修改后：")
					.append(record.getRemark()).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getContractFee(), record.getContractFee())) {
			remark.append("合同总金额:修改前：")
					.append(oldRecord.getContractFee())
					.append("、修改后：")
					.append(record.getContractFee()).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getContractArea(), record.getContractArea())) {
			remark.append("合同面积:修改前：")
					.append(oldRecord.getContractArea())
					.append("、修改后：")
					.append(record.getContractArea()).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getElectricFee(), record.getElectricFee())) {
			remark.append("电费:修改前：")
					.append(oldRecord.getElectricFee())
					.append("、修改后：")
					.append(record.getElectricFee()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getPerformanceBond(), record.getPerformanceBond())) {
			remark.append("保证金:修改前：")
					.append(oldRecord.getPerformanceBond())
					.append("、修改后：")
					.append(record.getPerformanceBond()).append("；");
		}
		//父合同
		if (!CompareUtil.compare(oldRecord.getPreContractId(), record.getPreContractId())){
			// "无" is shown when the parent id is null or does not resolve to a contract. The raw
			// id is always appended in brackets, so an unresolved id stays visible.
			String oldPreContractName = "无";
			String newPreContractName = "无";
			if(oldRecord.getPreContractId() != null){
				BcrmContractInfoDto old = contractDao.selectById(oldRecord.getPreContractId());
				if(old != null){
					oldPreContractName = old.getContractName();
				}
			}
			if(record.getPreContractId() != null){
				BcrmContractInfoDto newPre = contractDao.selectById(record.getPreContractId());
				if(newPre != null){
					newPreContractName = newPre.getContractName();
				}
			}
			remark.append("父合同:修改前：")
					.append(oldPreContractName).append("(")
					.append(oldRecord.getPreContractId()).append(")")
					.append("、修改后：")
					.append(newPreContractName) .append("(")
					.append(record.getPreContractId()).append(");");
		}
		//框架合同
		if (!CompareUtil.compare(oldRecord.getFrameContractId(), record.getFrameContractId())){
			// Follows the same rule as the parent contract: "无" is the fallback name, and the id
			// is appended as is.
			String oldFraContractName = "无";
			String newFraContractName = "无";
			if(oldRecord.getFrameContractId() != null){
				BcrmContractInfoDto old = contractDao.selectById(oldRecord.getFrameContractId());
				if(old != null){
					oldFraContractName = old.getContractName();
				}
			}
			if(record.getFrameContractId() != null){
				BcrmContractInfoDto newPre = contractDao.selectById(record.getFrameContractId());
				if(newPre != null){
					newFraContractName = newPre.getContractName();
				}
			}
			remark.append("框架合同:修改前：")
					.append(oldFraContractName).append("(")
					.append(oldRecord.getFrameContractId()).append(")")
					.append("、修改后：")
					.append(newFraContractName) .append("(")
					.append(record.getFrameContractId()).append(");");
		}
	}
	/**
	 * Sends the resource list and the ids to delete to the resources service. On success its objs
	 * are copied into msg. On failure the error is copied into msg and a BusinessException is
	 * thrown, so the caller never continues past a failed resource update.
	 */
	private void handleContractResources(BcrmContractInfoDto record, Message msg, Integer discountFileNum){
		ContractResourceCategoryDto contractResourceCatalogDto = new ContractResourceCategoryDto();
		contractResourceCatalogDto.setContractResourcesList(record.getContractResourcesList());
		contractResourceCatalogDto.setToDelContractResourcesId(record.getToDelContractResourcesId());
		contractResourceCatalogDto.setContractId(record.getId());
		contractResourceCatalogDto.setEnterpriseId(record.getEnterpriseId());
		Integer businessType = null;
		// Frame kinds are sent with business type 1. All other kinds send null.
		if (ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())){
			businessType = 1;
		}
		Message result = bcrmContractResourcesServiceInter.handleContractResources(contractResourceCatalogDto,businessType,record.getContractMode(),discountFileNum);
		if (result.isSuccess()){
			msg.setObjs(result.getObjs());
		}else {
			msg.setErrMessage(result.getErrMessage());
			msg.setErrCode(result.getErrCode());
			throw new BusinessException(result.getErrCode(),result.getErrMessage());
		}
	}

	/**
	 * Maps 1 to 续签 and 2 to 补签. A null mode, or any other value, is shown as 新签.
	 */
	private String getContractModeName(Integer modeType){
		String mode = "新签";
		if (modeType!=null){
			if (modeType==1){
				mode = "续签";
			}else if (modeType==2){
				mode = "补签";
			}
		}
		return mode;
	}

	/**
	 * Soft-deletes the given contracts after validDel passes. Each contract gets a sales log
	 * entry, and multi-manage kinds also have their resources removed, before the single bulk
	 * delete.
	 */
	public Message deleteContractByIds(List<Long> ids) {
		Message msg = new Message();
		// An empty or null list returns an error message without touching the database.
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请选择合同");
			return msg;
		}
		// When validation fails, its message is returned unchanged and nothing is logged or
		// deleted.
		msg = validDel(ids);//进行验证
		if (!msg.isSuccess()) {
			return msg;
		}
		// One delete record is shared by every id, so all rows get the same user and the same
		// timestamp.
		BcrmContractInfo deleteInfo = new BcrmContractInfo();
		deleteInfo.setDelUserId(SessionUtil.getUserId());
		deleteInfo.setDelUserName(sysUsersServiceInter.getSysUserNameByUserId(SessionUtil.getUserId()));
		deleteInfo.setDelDateTime(new Date());
		for (Long id :ids){
			BcrmContractInfo info = contractDao.selectById(id);
			if (info != null){
				//添加销售日志
				salesLogInter.addBcrmSalesLog(0,id,"合同【"+info.getContractName()+"】删除",null);
			}
			assert info != null;
			if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(info.getContractKind())){
				//删除合同报价信息
				bcrmContractResourcesServiceInter.delContractResourcesByContractId(id,null);
			}

		}
		// A single bulk update for all ids runs only after every per-contract step has finished.
		contractDao.deleteContractByIds(ids, deleteInfo);
		return msg;
	}
}
