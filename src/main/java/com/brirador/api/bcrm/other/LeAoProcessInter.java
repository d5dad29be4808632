package com.brirador.api.bcrm.other;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Process callbacks; each handler gets the process id, a result code string, the ERP and the raw
 * JSON message, and reports a Boolean.
 */
public interface LeAoProcessInter {
	/**
	 * 处理流程创建结果
	 *
	 * @param result 创建结果 0失败 1-成功
	 */
	Boolean handleCreatResultLogic(String processId, String result, String erp, JSONObject msg);

	/**
	 * 处理审核数据
	 *
	 * @param result    审核结果 0失败 10-通过
	 * @param auditList 审核人列表
	 */
	Boolean handleAuditDataLogic(String processId, String result, String erp, JSONObject msg, JSONArray auditList);


	/**
	 * 处理审核关闭流程
	 *
	 * @param result 关闭流程-取消审核状态 0取消 1终止
	 * @param erp    取消审核人ERP
	 */
	Boolean handleApproveCloseDataLogic(String processId, String result, String erp, JSONObject msg);

}
