/*
 * Declares two string-in, string-out handlers for a BPM process status.
 */
package com.brirador.api.bcrm;

public interface BcrmContractOuterBpmInter {

	String handleBpmStatus(String processStatus);

	String handleBpmStatusCallBack(String processStatus);

}
