/*
 * Declares pushing contracts into an approval flow: send, view and return a contract, and send
 * add, change and end events with an Integer-keyed parameter map. It also covers attaching a file
 * and getting a token or logging in. getToken and bpmLogin return Strings; the rest return a
 * Message.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.pojo.common.Message;

import java.util.Map;

public interface BcrmIsomerismBpmInter {

	Message handleContractBpm(BcrmContractInfoDto bcrmContractInfoDto);

	Message handleContractBpmView(BcrmContractInfoDto bcrmContractInfoDto, Integer outerBpmSwitch);

	Message handleContractBpmReturn(BcrmContractInfoDto bcrmContractInfoDto);

	Message sendContractChange(BcrmContractInfoDto conDto, Map<Integer, String> bpmParam);

	Message sendContractEnd(BcrmContractInfoDto conDto, Map<Integer, String> bpmParam);

	Message sendContractAdd(BcrmContractInfoDto conDto, Map<Integer, String> bpmParam);

	Message handleFile(String bpmId, Long fileId, String url);

	String getToken();

	String bpmLogin(String password, String corpBpmToken);

}
