/*
 * Declares two logging calls: one takes a prepared SysThirdApiLog, the other takes its fields as
 * separate arguments.
 */
package com.brirador.api.sys;

import com.brirador.entity.sys.SysThirdApiLog;

public interface SysThirdApiLogServiceInter {
	public void addLog(SysThirdApiLog sysThirdApiLog);
	
	public void addLog(boolean success, int apiNo, String url, String tokenName, String postData, String resData, String remark);
}
