/*
 * Declares the link between contracts and outside approval flows. It handles inbound requests
 * given as a String map or JSON text, pushes contracts and price-control resources out as flows,
 * resends them, and reads or changes flow status. Inbound handlers return a String, while most
 * outbound calls return a Message.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.FinanceLBPM;
import com.brirador.entity.bcrm.PriceControlConfResource;
import com.brirador.pojo.common.Message;

import java.util.List;
import java.util.Map;

public interface BcrmExternalBpmInter {
	
	String handleRequestFromZjBpm(Map<String, String> map);
	
	String handleRequestFromZjBpm_file(String json);
	
	Message handleFlowToZjOuterBpm(BcrmContractInfoDto bcrmContract);
	
	Message handleFlowToZjOuterBpmAgain(BcrmContractInfoDto bcrmContract);
	
	/**
	 * 合同分期办理推送OA
	 * @param bcrmContract
	 * @return
	 */
	Message handleContractBpm(BcrmContractInfoDto bcrmContract);
	
	Message handleContractAgainBpm(BcrmContractInfoDto bcrmContract);

	Message handlePriceControlBpm(List<PriceControlConfResource> priceControlConfResourceList);
	
	/**
	 * 
	 * @param contractId
	 * @param resourceId 合同资源id对应resourceId
	 * @param userId
	 */
	public void handleAfterChangeResourceInfo(Long contractId, Long resourceId, Long userId);

	Message handleFlowToLpbm(Long id);
	
	Message updateFlowToLpbm(Long id);

	/**
	 * Declares a checked Exception and returns a FinanceLBPM, so unlike the calls around it, it
	 * hands back a record rather than a Message.
	 */
	FinanceLBPM sendLbpmContract(Long id, String flowId, Long userId) throws Exception;

	Map<String, String> getBpmStatus(String outterId, String operatorId, BcrmContractInfoDto contract);

	Message commitContract(Long id);

	//变更蓝灵OA流程状态
	Message changeLanLingBpmStatus(String outerBpmJson);
	
	//更新状态
	Message updateLanLingBpm(Long id);
}
