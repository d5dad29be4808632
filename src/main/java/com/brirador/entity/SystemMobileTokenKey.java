/*
 * Serializable bean holding one mobile device's login key and push settings. The key is built from
 * the user ID plus MAC, and the record also carries a server-side key, key time, user, community
 * code, account, client platform flag, unread badge count, push and online flags, device info,
 * package name and client version. It holds plain getters and setters only. Each String setter
 * trims its input and keeps null as null; the other setters store what they are given.
 */
package com.brirador.entity;

import java.io.Serializable;
import java.util.Date;

/**
 *	SystemMobileTokenKey 实体类
 */
public class SystemMobileTokenKey implements Serializable {
	
	/**
	 * Keeping this at 1 lets instances serialized earlier still deserialize after compatible field
	 * changes; changing it makes previously serialized data unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/** key主键UserID+Mac */
	private String userIDMac;

	/** 与服务器主键 */
	private String NWExID;

	/** key时间 */
	private Date keyTime;

	/** 用户ID */
	private Long userID;

	/** 推送ClientID */
	private String pushClientID;

	/** 小区代码 */
	private Long houseID;

	/** 员工编号 */
	private String account;

	/** 客户端标识0：Android，1iPhone */
	private Integer clientFlag;

	/** 最后一次打开的未读数 */
	private Integer badgeCount;

	/** 是否接受推送 */
	private Integer isReceivePush;

	/** 用户设备是否在线 */
	private Integer isDeviceOnline;

	/** 设备信息 */
	private String deviceInfo;

	/** 包名 */
	private String packageName;

	/** 版本ID */
	private String clientVersionID;

	/**
	* 获取key主键UserID+Mac
	*/
	public String getUserIDMac() {
		return userIDMac;
	}

	/**
	* 设置key主键UserID+Mac
	*/
	public void setUserIDMac(String userIDMac) {
		// Trims surrounding whitespace, so " 12AB " is stored as "12AB". A null argument stays
		// null instead of throwing.
		this.userIDMac = userIDMac == null ? null : userIDMac.trim();
	}

	/**
	* 获取与服务器主键
	*/
	public String getNWExID() {
		return NWExID;
	}

	/**
	* 设置与服务器主键
	*/
	public void setNWExID(String NWExID) {
		this.NWExID = NWExID == null ? null : NWExID.trim();
	}

	/**
	* 获取key时间
	*/
	public Date getKeyTime() {
		return keyTime;
	}

	/**
	* 设置key时间
	*/
	public void setKeyTime(Date keyTime) {
		this.keyTime = keyTime;
	}

	/**
	* 获取用户ID
	*/
	public Long getUserID() {
		return userID;
	}

	/**
	* 设置用户ID
	*/
	public void setUserID(Long userID) {
		this.userID = userID;
	}

	/**
	* 获取推送ClientID
	*/
	public String getPushClientID() {
		return pushClientID;
	}

	/**
	* 设置推送ClientID
	*/
	public void setPushClientID(String pushClientID) {
		// Same null-keeping trim as the key setter.
		this.pushClientID = pushClientID == null ? null : pushClientID.trim();
	}

	/**
	* 获取小区代码
	*/
	public Long getHouseID() {
		return houseID;
	}

	/**
	* 设置小区代码
	*/
	public void setHouseID(Long houseID) {
		this.houseID = houseID;
	}

	/**
	* 获取员工编号
	*/
	public String getAccount() {
		return account;
	}

	/**
	* 设置员工编号
	*/
	public void setAccount(String account) {
		this.account = account == null ? null : account.trim();
	}

	/**
	* 获取客户端标识0：Android，1iPhone
	*/
	public Integer getClientFlag() {
		return clientFlag;
	}

	/**
	* 设置客户端标识0：Android，1iPhone
	*/
	public void setClientFlag(Integer clientFlag) {
		// No range check: values other than 0 and 1, or null, are stored as given.
		this.clientFlag = clientFlag;
	}

	/**
	* 获取最后一次打开的未读数
	*/
	public Integer getBadgeCount() {
		return badgeCount;
	}

	/**
	* 设置最后一次打开的未读数
	*/
	public void setBadgeCount(Integer badgeCount) {
		// Stored unchecked, including negative values or null.
		this.badgeCount = badgeCount;
	}

	/**
	* 获取是否接受推送
	*/
	public Integer getIsReceivePush() {
		return isReceivePush;
	}

	/**
	* 设置是否接受推送
	*/
	public void setIsReceivePush(Integer isReceivePush) {
		this.isReceivePush = isReceivePush;
	}

	/**
	* 获取用户设备是否在线
	*/
	public Integer getIsDeviceOnline() {
		return isDeviceOnline;
	}

	/**
	* 设置用户设备是否在线
	*/
	public void setIsDeviceOnline(Integer isDeviceOnline) {
		this.isDeviceOnline = isDeviceOnline;
	}

	/**
	* 获取设备信息
	*/
	public String getDeviceInfo() {
		return deviceInfo;
	}

	/**
	* 设置设备信息
	*/
	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo == null ? null : deviceInfo.trim();
	}

	/**
	* 获取包名
	*/
	public String getPackageName() {
		return packageName;
	}

	/**
	* 设置包名
	*/
	public void setPackageName(String packageName) {
		this.packageName = packageName == null ? null : packageName.trim();
	}

	/**
	* 获取版本ID
	*/
	public String getClientVersionID() {
		return clientVersionID;
	}

	/**
	* 设置版本ID
	*/
	public void setClientVersionID(String clientVersionID) {
		// Same null-keeping trim as the other String setters.
		this.clientVersionID = clientVersionID == null ? null : clientVersionID.trim();
	}
	
}
