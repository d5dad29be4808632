package com.brirador.api.bcrm.other;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmKingdeeBpmRequestDto;
import com.brirador.pojo.common.Message;

import java.util.Map;

/**
 * 金蝶BPM
 */
public interface BcrmKingdeeBpmInter {
	/*
	 * 获取金蝶App Token
	 */
	String getAppToken();
	
	/*
	 * 获取当前用户accessToken
	 */
	String getAccessToken();
	
	/*
	 * 获取主账号accessToken
	 */
	String getMainDataAccessToken();

	/*
	 * 获取金蝶租户账套信息
	 */
	Map<String, String> getMainDataErpAccount();


	/*
	 * 合同创建
	 */
	Message contractKingdeeBpmStart(String processKey, BcrmContractInfoDto contractInfo, String accessToken, String erp);

	/*
	 * 合同回调接口
	 */
	Message handleContractKingdeeBpmCallBack(BcrmKingdeeBpmRequestDto kingdeeBpmRequestDto);

	/*
	 * bpm链接
	 */
	String getKingdeeBpmURL(String formDataId);
}
