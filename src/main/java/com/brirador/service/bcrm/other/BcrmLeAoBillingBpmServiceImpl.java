/*
 * Starts the approval workflow for one contract billing record. The public entry fixes the
 * business type to HT_KP with its label and delegates to htkpReviewBPM. That method loads the
 * billing row by the DTO id, then its contract and collection plan. It copies selected fields into
 * a map, renders the map through the "hTKP" template, and hands the result, the type code, the
 * label and the billing row to launchMsFlowBilling. Whatever map that call returns goes back to
 * the caller unchanged.
 */
package com.brirador.service.bcrm.other;

import com.brirador.api.bcrm.other.BcrmLeAoBillingBpmInter;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BcrmBillingDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dto.bcrm.BcrmBillingDto;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.BcrmBilling;
import com.brirador.util.DateUtil;
import com.brirador.util.NumberUtil;
import com.brirador.util.http.HttpClientUtil;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同开票流程服务实现类
 */
@Service
public class BcrmLeAoBillingBpmServiceImpl implements BcrmLeAoBillingBpmInter {

	private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);
	
	@Autowired
	private BcrmContractDao contractDao;
	
	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;
	
	@Autowired
	private WfThirdUtil wFThirdUtil;
	
	@Autowired
	private BcrmBillingDao contractBillingDao;
	
	@Override
	public HashMap<String, String> leAOBillingReviewBPM(BcrmBillingDto conInfoDto) {

		HashMap<String, String> resultMap = new HashMap<String, String>();
		// The code and label are passed straight through to the workflow utility and identify
		// which flow is launched.
		String btidOne = "HT_KP";
		String btidOneName = "合同开票";
		resultMap = htkpReviewBPM(conInfoDto, btidOne, btidOneName);
		
		return resultMap;
	}
	
	/**
	 * 合同开票服务
	 * @param conInfoDto
	 * @param btidOne
	 * @param btidOneName
	 * @return 
	 */
	public HashMap<String, String> htkpReviewBPM(BcrmBillingDto conInfoDto, String btidOne,String btidOneName){
		HashMap<String, String> resultMap = new HashMap<String, String>();
		//查询合同相关信息
		BcrmBilling bcrmBilling = contractBillingDao.selectByPrimaryKey(conInfoDto.getId());
		
		BcrmContractInfoDto contractInfo = new BcrmContractInfoDto();//合同信息
		
		BcrmCollectionPlanDto bcrmCollectionPlanDto = new BcrmCollectionPlanDto();//回款信息
		
		HashMap<String, Object> data = new HashMap<String, Object>();
		
		// When the id matches no billing row, data stays empty, the template is still rendered and
		// the launch call receives a null billing.
		if(bcrmBilling != null){
			contractInfo = contractDao.selectById(bcrmBilling.getContractId());
			
			bcrmCollectionPlanDto = contractCollectionPlanDao.selectByPrimaryKeyBpm(bcrmBilling.getCollectionPlanId());
			
			// The contractId key carries the billing row's own id, not its contract id, so the
			// flow refers back to the billing record.
			data.put("contractId", bcrmBilling.getId().toString());
			data.put("contractName", "");// 开票名称
			data.put("customerName", contractInfo.getCustomerName());// 客户名称
			data.put("billCost", NumberUtil.nullToBigDecimal(bcrmBilling.getBillCost()));//开票金额
			data.put("contractNo", contractInfo.getContractNo());//合同编号
			data.put("customerNameQy", contractInfo.getCustomerName());//签约客户
			data.put("collectionPlanFee", NumberUtil.nullToBigDecimal(bcrmCollectionPlanDto.getCollectionPlanFee()));//回款计划金额
			// Dates are sent as text in yyyy-MM-dd form, e.g. 2023-04-01.
			data.put("collectionPlanDate", DateUtil.formatDate(bcrmCollectionPlanDto.getCollectionPlanDate(), "yyyy-MM-dd"));//回款计划日期
		}
		
		String xml = wFThirdUtil.msTemplateToXml("hTKP", data);
		
		// The launch result is returned as is; this method adds no keys of its own.
		resultMap = wFThirdUtil.launchMsFlowBilling(xml, btidOne, btidOneName,bcrmBilling);
		return resultMap;
	}
}
