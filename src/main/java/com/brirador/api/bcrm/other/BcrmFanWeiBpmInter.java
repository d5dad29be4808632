/*
 * Bridges contracts to an external BPM by pushing contract creation or changes, taking its JSON
 * callback and building a link for a process instance.
 */
package com.brirador.api.bcrm.other;

import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.bcrm.BcrmContractInfoDto;

/**
 * 梵维BPM
 */
public interface BcrmFanWeiBpmInter {
	/*
	 * bpm 创建合同/修改合同 调用bpm相关接口
	 */
	void sendContractAddOrUpdate(BcrmContractInfoDto bcrmContractInfoDto, int type);
	
	/*
	 * bpm 合同 回调接口
	 */
	String fanWeiContractBpmCallBack(JSONObject json);
	
	/*
	 * BPM链接地址
	 */
	String getBpmUrl(String processInstanceId);

	/**
	 * This takes the same inputs as sendContractAddOrUpdate but returns a String instead of
	 * nothing.
	 */
	String sendContractAddOrUpdateForYinfeng(BcrmContractInfoDto bcrmContractInfoDto, int type);
}
