/*
 * Serializable bean recording one API call: caller IP and user, API name, result code, message, a
 * time value and the request timestamp, with no logic beyond getters and setters.
 */
package com.brirador.entity;

import java.io.Serializable;
import java.util.Date;

public class SysApiLog implements Serializable{
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String loginIp;
    private String loginUser;
    private String apiName;
    private String resCode;
    private String msg;
    /**
     * Boxed, so it reads null when unset; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer time;
	private Date reqTime;
	public Long getId() {
		return id;
	}
	public String getLoginIp() {
		return loginIp;
	}
	public String getLoginUser() {
		return loginUser;
	}
	public String getApiName() {
		return apiName;
	}
	public String getResCode() {
		return resCode;
	}
	public String getMsg() {
		return msg;
	}
	public Integer getTime() {
		return time;
	}
	/**
	 * Returns the stored Date reference itself, so changing that Date from outside alters this log
	 * entry.
	 */
	public Date getReqTime() {
		return reqTime;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}
	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}
	public void setApiName(String apiName) {
		this.apiName = apiName;
	}
	public void setResCode(String resCode) {
		this.resCode = resCode;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setTime(Integer time) {
		this.time = time;
	}
	public void setReqTime(Date reqTime) {
		this.reqTime = reqTime;
	}
    
}
