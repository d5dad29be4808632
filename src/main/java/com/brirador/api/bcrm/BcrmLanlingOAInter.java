/*
 * Declares a single sync call that takes a bcrmBillCompanyId and returns nothing.
 */
package com.brirador.api.bcrm;

public interface BcrmLanlingOAInter {
	//蓝灵票据抬头推送OA中间表
	void billCompanySync(Long bcrmBillCompanyId);
}
