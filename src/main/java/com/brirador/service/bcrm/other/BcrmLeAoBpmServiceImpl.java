/*
 * Validates a contract and then launches its approval workflow. leAOReviewBPM first calls valid,
 * which refuses the launch if the check status is not 0 or 3. For contract kind 1 it also refuses
 * when the contract fee differs from the sum of its collection plans. Otherwise the outer BPM kind
 * picks a business type code: kinds 1 and 7 go through xzReviewBPM, and kind 2 goes through
 * xqReviewBPM, which also reads the predecessor contract. Both build a field map and render it
 * with msTemplateToXml. assembleCollectionPlanXml then parses that output as JSON, attaches the
 * collection plan rows under businessObject.lists, and the result is passed to launchMsFlow.
 */
package com.brirador.service.bcrm.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractRefundServiceInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.other.BcrmLeAoBpmInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dao.bcrm.finance.BcrmDepositDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.util.DateUtil;
import com.brirador.util.NumberUtil;
import com.brirador.util.http.HttpClientUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmLeAoBpmServiceImpl implements BcrmLeAoBpmInter {
	
	private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);
	
	/**
     * 合同
     */
    @Autowired
    private BcrmContractDao contractDao;
    /**
     * 保证金
     */
    @Autowired
    private BcrmDepositDao bcrmDepositDao;
    
    /**
     * 客户
     */
    @Autowired
    private BcrmCustomerDao bcrmCustomerDao;

    /**
     * 合同资源
     */
    @Autowired
    private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;
    
    /**
     * 合同回款计划
     */
    @Autowired
    private BcrmCollectionPlanDao collectionPlanDao;
    
    /**
     * 合同回款
     */
    @Autowired
    private BcrmCollectionPlanInter bcrmCollectionPlanInter;
    
    /**
     * 合同接口
     */
    @Autowired
    private ContractUtil contractUtil;

    /**
     * 参数接口
     */
    @Autowired
    private SysParamServiceInter sysParamServiceInter;
    
    /**
     * 附件接口
     */
    @Autowired
    private SysFileServiceInter sysFileServiceInter;
	
	/**
     * 合同 资源信息Entity接口
     */
    @Autowired
    private BcrmContractResourcesServiceInter resourcesInter;

    /**
     * 合同  变更记录Dao
     */
    @Autowired
    private BcrmContractChangeDao contractChangeDao;
    
    /**
     * 合同-流程服务接口
     */
    @Autowired
    private BcrmContractBpmDao bcrmContractBpmDao;

    @Autowired
    private BcrmContractRefundServiceInter bcrmContractRefundServiceInter;

    
    @Autowired
    private WfThirdUtil wFThirdUtil;
    
	@Override
	public HashMap<String, String> leAOReviewBPM(BcrmContractInfoDto conInfoDto) {

		HashMap<String, String> resultMap = new HashMap<String, String>();
		
		// valid writes a "message" entry into resultMap and returns true when the launch is
		// refused, so the caller gets back a map holding only that message.
		if (valid(conInfoDto, resultMap)) {
			return resultMap;
		}
		
		Long valueId = 1020207702L;
        sysParamServiceInter.getParamMapForValueId(valueId, conInfoDto.getEnterpriseId());
		
		logger.info( "操作类型（{}）", conInfoDto.getOuterBpmKind());
		
		String btidOne = "";
		String btidOneName = "";
		
		// Kinds other than 1, 2 and 7 fall through to default and return an empty map without
		// launching anything.
		switch (conInfoDto.getOuterBpmKind()) {
		case 1: // 服务合同新增
			btidOne = "HT_XZ";
			btidOneName = "服务合同新增";
			resultMap = xzReviewBPM(conInfoDto, btidOne,btidOneName);
			break;
		case 2: // 服务合同续签
			btidOne = "HT_FWXQ";
			btidOneName = "服务合同续签";
			resultMap = xqReviewBPM(conInfoDto, btidOne,btidOneName);
			break;
		case 7: // 服务框架合同新增
			btidOne = "HT_KJXZ";
			btidOneName = "服务框架合同新增";
			resultMap = xzReviewBPM(conInfoDto, btidOne,btidOneName);
			break;
		default:
			break;
		}
		
		return resultMap;
	}
	
	/**
	 * 合同启动前校验
	 * @param conInfoDto
	 * @param resultMap
	 * @return 校验不通过返回true
	 */  
	private boolean  valid(BcrmContractInfoDto conInfoDto,HashMap<String, String> resultMap) {
		
		//查询合同相关信息
		BcrmContractInfoDto contractInfoDto = contractDao.selectById(conInfoDto.getId());
		//查询合同回款计划信息
		List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(conInfoDto.getId(), 1);

		// 只有待审核(0)或已退回(3)的合同允许发起流程
		Integer checkStatus = contractInfoDto.getCheckStatus();

		// A null status passes, as do 0 and 3; a status of 1, for example, is rejected.
		if(checkStatus !=null && checkStatus != 0 && checkStatus != 3){
			
			resultMap.put("message", "合同审核状态不是待审核或者已退回，不允许发起流程！");
			return true;
		}
		
		// The fee check applies only to contract kind 1; other kinds pass on status alone.
		if(contractInfoDto.getContractKind() == 1){
			// 记录回款计划合计金额
			BigDecimal totalCollectionFee= new BigDecimal("0");
			BigDecimal contractFee = contractInfoDto.getContractFee();
			for (BcrmCollectionPlanDto planDto : collectionPlanDtoList) {
				totalCollectionFee = totalCollectionFee.add(planDto.getCollectionPlanFee());
			}
			
			// compareTo ignores scale, so a fee of 100 against plans of 60.00 + 40.00 = 100.00
			// counts as equal and passes, while 100 against 90.00 is refused with both amounts in
			// the message.
			if(contractFee.compareTo(totalCollectionFee) != 0){
				resultMap.put("message", String.format("合同金额[%s]与回款计划总金额[%s]不相等，不允许发起流程！",contractFee,totalCollectionFee));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 服务合同续签-xml数据组装
	 * @param conInfoDto
	 * @param btidOne
	 * @param btidOneName
	 * @return 
	 */
	public HashMap<String, String> xqReviewBPM(BcrmContractInfoDto conInfoDto, String btidOne,String btidOneName){
		
		HashMap<String, String> resultMap = new HashMap<String, String>();
		//查询合同相关信息
		BcrmContractInfoDto contractInfo = contractDao.selectById(conInfoDto.getId());
		// 查询原合同数据
		BcrmContractInfoDto preContractInfo = contractDao.selectById(contractInfo.getPreContractId());
		
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("contractId", contractInfo.getId().toString());// 合同ID
		data.put("contractName", contractInfo.getContractName());// 合同名称
		data.put("signingMethod", "续签");// 签约方式
		data.put("customerName", contractInfo.getCustomerName());//甲方
		data.put("contractFee", NumberUtil.nullToBigDecimal(contractInfo.getContractFee()));//合同总价
		data.put("startDate", DateUtil.formatDate(contractInfo.getStartDate(), "yyyy-MM-dd"));//有效期（开始时间）
		data.put("endDate", DateUtil.formatDate(contractInfo.getEndDate(), "yyyy-MM-dd"));//有效期（结束时间）
		
		//原合同编号
		if(!"".equals(preContractInfo.getContractNo())){
			data.put("contractNoOld", preContractInfo.getContractNo());
		}else{
			data.put("contractNoOld", "");
		}

		data.put("amountNoTax", NumberUtil.nullToBigDecimal(contractInfo.getAmountNoTax()));
		data.put("taxRate", NumberUtil.nullToBigDecimal(contractInfo.getTaxRate()));
		data.put("customerNameOld", preContractInfo.getCustomerName());//合同客户
		data.put("contractFeeOld", NumberUtil.nullToBigDecimal(preContractInfo.getContractFee()));//	 合同原总价
		data.put("endDateOld", DateUtil.formatDate(preContractInfo.getEndDate(), "yyyy-MM-dd"));//	 已到期（合同原结束时间）
		
		// The renewal payload uses the htfwxq template and always sends the signing method as 续签.
		String xml = wFThirdUtil.msTemplateToXml("htfwxq", data);
		
		// Renewals get the same collection plan sub-table as new contracts.
		String finalXml = assembleCollectionPlanXml(conInfoDto, xml);
		
		resultMap = wFThirdUtil.launchMsFlow(finalXml, btidOne, btidOneName, contractInfo);
		
		return resultMap;
	}
	
	/**
	 * 服务合同新增、框架合同新增-xml数据组装
	 * @param conInfoDto
	 * @param btidOne
	 * @param btidOneName
	 * @return 
	 */
	public HashMap<String, String> xzReviewBPM(BcrmContractInfoDto conInfoDto, String btidOne,String btidOneName){
		
		HashMap<String, String> resultMap = new HashMap<String, String>();
		//查询合同相关信息
		BcrmContractInfoDto contractInfo = assemable(contractDao.selectById(conInfoDto.getId()));

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("contractId", contractInfo.getId().toString());// 合同ID
		data.put("contractName", contractInfo.getContractName());// 合同名称
		data.put("contractNo", contractInfo.getContractNo());//合同编号
		data.put("contractArea", NumberUtil.nullToBigDecimal(contractInfo.getContractArea()));// 合同面积
		data.put("contractName", contractInfo.getContractName());//合同名称
		data.put("customerName", contractInfo.getCustomerName());//甲方
		data.put("companyName", contractInfo.getCompanyName());//乙方
		data.put("contractState", contractInfo.getContractStateName());//合同状态
		data.put("builtUpArea", NumberUtil.nullToBigDecimal(contractInfo.getBuiltUpArea()));//建筑面积
		data.put("coveredArea", NumberUtil.nullToBigDecimal(contractInfo.getCoveredArea()));//套内面积
		data.put("chargingArea", NumberUtil.nullToBigDecimal(contractInfo.getChargingArea()));//收费面积
		data.put("signUserName", contractInfo.getSignUserName());//登记人
		data.put("managerUserName", contractInfo.getManagerUserName());//客户经理
		data.put("contractClassifica", contractInfo.getContractClassifica());//合同类别
		data.put("contractType", contractInfo.getContractTypeName());//合同类型
		data.put("contractMode", contractInfo.getContractModeName());//签约方式
		data.put("signDate", DateUtil.formatDate(contractInfo.getSignDate(), "yyyy-MM-dd"));//签订日期
		// Only HT_XZ sends the total fee, the pre-tax amount and the tax rate; framework contracts
		// (HT_KJXZ) omit all three.
		if("HT_XZ".equals(btidOne)){
			data.put("contractFee", NumberUtil.nullToBigDecimal(contractInfo.getContractFee()));//合同总价
			data.put("amountNoTax", NumberUtil.nullToBigDecimal(contractInfo.getAmountNoTax()));
			data.put("taxRate", NumberUtil.nullToBigDecimal(contractInfo.getTaxRate()));
		}
		data.put("startDate", DateUtil.formatDate(contractInfo.getStartDate(), "yyyy-MM-dd"));//有效期（开始时间）
		data.put("endDate", DateUtil.formatDate(contractInfo.getEndDate(), "yyyy-MM-dd"));//有效期（结束时间）

		// leAOReviewBPM calls this method only with HT_XZ or HT_KJXZ, so one of the first and
		// third branches picks the template.
		String xml = "";
		if("HT_XZ".equals(btidOne)){
			xml = wFThirdUtil.msTemplateToXml("htxz", data);
		}else if("HT_FWXQ".equals(btidOne)){
			xml = wFThirdUtil.msTemplateToXml("htfwxq", data);
		}else if("HT_KJXZ".equals(btidOne)){
			xml = wFThirdUtil.msTemplateToXml("htkjxz", data);
		}
		
		String finalXml = assembleCollectionPlanXml(conInfoDto, xml);
		
		resultMap = wFThirdUtil.launchMsFlow(finalXml, btidOne, btidOneName, contractInfo);
		
		return resultMap;
	}
	
	
	/**
	 * 回款计划信息拼装xml
	 * @param conInfoDto
	 * @param xml
	 * @return   
	 */  
	private String assembleCollectionPlanXml(BcrmContractInfoDto conInfoDto, String xml) {

		logger.info("组装子表前xml数据：" + xml);
		List<Map> subList = new ArrayList<>();
		Map<String, Object> subMap = new HashMap<>();
		// A single sub-table is sent, with this id and label, holding one row per collection plan.
		subMap.put("listId", "detailsPaymentCollectionPlan");
		subMap.put("listName", "回款计划明细");
		
		List<List<Map>> items = new ArrayList<List<Map>>();
		
		// This is the same query with the same flag 1 that valid summed, so the rows listed are
		// the plans whose total matched the contract fee.
		List<BcrmCollectionPlanDto> collectionPlanDtoList = collectionPlanDao.selectContractCollectionPlanByContractId(conInfoDto.getId(), 1);
		for (BcrmCollectionPlanDto planDto : collectionPlanDtoList) {
			
			// Each row is a list of five field maps, each with an id, a display name and a value,
			// in a fixed order.
			List<Map> subListField = new ArrayList<>();
			
			Map<String, Object> collectionPlanName = new HashMap<>();
			collectionPlanName.put("id", "shouldChargeName");
			collectionPlanName.put("name", "款项名称");
			collectionPlanName.put("value", planDto.getCollectionPlanName());
			subListField.add(collectionPlanName);
			
			Map<String, Object> belongProject = new HashMap<>();
			belongProject.put("id", "belongProject");
			belongProject.put("name", "所属项目");
			belongProject.put("value", planDto.getBelongDepartmentName());
			subListField.add(belongProject);
			
			Map<String, Object> payServiceName = new HashMap<>();
			payServiceName.put("id", "payService");
			payServiceName.put("name", "收费项目");
			payServiceName.put("value", planDto.getPayService());
			subListField.add(payServiceName);

			Map<String, Object> collectionPlanFee = new HashMap<>();
			collectionPlanFee.put("id", "collectionPlanFee");
			collectionPlanFee.put("name", "合同（计划）回款金额");
			collectionPlanFee.put("value", NumberUtil.nullToBigDecimal(planDto.getCollectionPlanFee()));
			subListField.add(collectionPlanFee);
			
			Map<String, Object> collectionPlanDate = new HashMap<>();
			collectionPlanDate.put("id", "collectionPlanDate");
			collectionPlanDate.put("name", "回款日期");
			collectionPlanDate.put("value", DateUtil.formatDate(planDto.getCollectionPlanDate(), "yyyy-MM-dd"));
			subListField.add(collectionPlanDate);
			
			items.add(subListField);
		}
		subMap.put("items", items);
		subList.add(subMap);
		
		// The template output is parsed as JSON and must hold a businessObject object; put
		// replaces any lists entry already there.
		JSONObject dataMap = JSONObject.parseObject(xml);
		JSONObject businessObject = dataMap.getJSONObject("businessObject");
		businessObject.put("lists", subList);
		// The whole object is serialized back to a string, so the launch call receives JSON with
		// the sub-table embedded.
		String finalXml = JSON.toJSONString(dataMap);
		
		logger.info("组装子表后finalXml数据：" + finalXml);
		
		return finalXml;
	}
	
	/**
	 * 合同类型 中文
	 * @param salesCollectionDto
	 * @return   
	 */  
	private BcrmContractInfoDto assemable(BcrmContractInfoDto salesCollectionDto){
		
		// Three parameter value lists are loaded by type id for the contract's enterprise and used
		// below to turn stored codes into display names.
		List<SysParamValue> contractTypeList = sysParamServiceInter.getSysParamValueByTypeId(
				35053001L,
				salesCollectionDto.getEnterpriseId());
		
		List<SysParamValue> contractStateList = sysParamServiceInter.getSysParamValueByTypeId(
				35053005L,
				salesCollectionDto.getEnterpriseId());
		
		List<SysParamValue> contractClassificaList = sysParamServiceInter.getSysParamValueByTypeId(
				35053025L,
				salesCollectionDto.getEnterpriseId());
		
		if (salesCollectionDto.getContractType() != null) {
			for (SysParamValue p : contractTypeList) {
				// The numeric contract type is compared as a string, ignoring case, with each
				// param value; the first match sets the name.
				if (String.valueOf(salesCollectionDto.getContractType())
						.equalsIgnoreCase(p.getParamValue())) {
					salesCollectionDto.setContractTypeName(p.getParamValueName());
					break;
				}
			}
		}
		
		for (SysParamValue p : contractStateList) {
			// A state with no matching param value leaves contractStateName unset.
			if (p.getParamValue().equalsIgnoreCase(salesCollectionDto.getContractState())) {
				salesCollectionDto.setContractStateName(p.getParamValueName());
				break;
			}
		}
		
		// Modes 0, 1 and 2 map to 新签, 续签 and 补签; any other mode leaves contractModeName unset.
		if(salesCollectionDto.getContractMode() == 0){
			salesCollectionDto.setContractModeName("新签");
		}else if(salesCollectionDto.getContractMode() == 1){
			salesCollectionDto.setContractModeName("续签");
		}else if(salesCollectionDto.getContractMode() == 2){
			salesCollectionDto.setContractModeName("补签");
		}

		if (salesCollectionDto.getContractClassifica() != null) {
			for (SysParamValue p : contractClassificaList) {
				if (salesCollectionDto.getContractClassifica().equalsIgnoreCase(p.getParamValue())) {
					// The classification code is overwritten in place with its display name, so
					// the field no longer holds the code after this call.
					salesCollectionDto.setContractClassifica(p.getParamValueName());
					break;
				}
			}
		}
		
		// The same object that was passed in is returned, now modified.
		return salesCollectionDto;
	}
}
