/*
 * Holds one tender-application record for a sales opportunity as a plain mutable bean, linked to
 * the opportunity through chanceID and carrying bid dates, bond details, two approval-flow task
 * references, attached file IDs and audit fields. Each field is read and written only through its
 * own getter and setter, with no validation, defaults or checks between fields, so any combination
 * of values can be stored. Six String setters strip surrounding whitespace before storing, while
 * the other String setters keep the argument as given. Every Date field carries a fastjson format,
 * so JSON output shows it as a day only.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a wrapper or reference type, so each starts as null and stays null unless set.
 * Code that reads a flag, amount or date must check for null before unboxing, doing arithmetic or
 * comparing.
 */
public class BcrmChanceTenderApply extends AbstractEntity{
	
    /**
     *  主键ID
     */
    private Long ID;

    /**
     *  机会ID
     */
    private Long chanceID;

    /**
     *  标书发售时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderOutTime;

    /**
     *  封标时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderEndTime;

    /**
     *  开标时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderOpenTime;

    /**
     *  是否缴纳保证金
     */
    private Integer isBond;

    /**
     *  保证金缴纳截止时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date bondPayEndTime;

    /**
     *  保证金金额
     */
    private BigDecimal bondAmount;

    /**
     *  保证金申请任务实例ID
     */
    private String bondTaskID;

    /**
     *  保证金申请bpm1流程链接地址
     */
    private String bondBpmUrl;

    /**
     *  招标邀请文件
     */
    private Long inviteFileID;

    /**
     *  投标文件
     */
    private Long tenderFileID;

    /**
     *  其他文件
     */
    private Long otherFileID;

    /**
     *  用印申请bpm2任务实例ID
     */
    private String sealBpmTaskID;

    /**
     *  用印申请bpm2任务实例链接地址
     */
    private String sealBpmUrl;

    /**
     *  创建人ID
     */
    private Long createUserID;

    /**
     *  创建人姓名
     */
    private String createUserName;

    /**
     *  创建时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDateTime;

    /**
     *  更新人id
     */
    private Long updateUserID;

    /**
     *  更新人姓名
     */
    private String updateUserName;

    /**
     *  更新时间
     */
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;

    /**
     * 付款帐号
     */
    private String paymentAccount;

    /**
     * 收款人
     */
    private String beneficiaryName;

    /**
     * 收款行
     */
    private String receivingBank;

    /**
     * 收款帐号
     */
    private String receivingAccount;

    /**
     * 备注
     */
    private String notesRemark;
    
    /**
     * 保证金bpm状态
     */
    private String bondBpmStatus;
        
    /**
     * 保证金bpm版本
     */
    private Integer bondBpmVersion;

    /**
     * 是否历史数据(0是 1不是)
     */
    private String historyBid;

    /**
     * 售前/招投标状态
     */
    private String preSalesStatus;

    /**
     * 当前销售流程类别
     */
    private String curSalesStatus;
    
    /**
     * 完成填写投标表
     */
    @JSONField(format="yyyy-MM-dd")
    private Date applyFinishTime;
    
    /**
     * 待投标
     */
    @JSONField(format="yyyy-MM-dd")
    private Date tenderTime;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getChanceID() {
        return chanceID;
    }

    public void setChanceID(Long chanceID) {
        this.chanceID = chanceID;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this entity. The same holds for every Date getter here.
     */
    public Date getTenderOutTime() {
        return tenderOutTime;
    }

    /**
     * The full timestamp is kept in memory and only the JSON form is cut to yyyy-MM-dd, so a value
     * of 15:40 on a given day serializes as just that day.
     */
    public void setTenderOutTime(Date tenderOutTime) {
        this.tenderOutTime = tenderOutTime;
    }

    public Date getTenderEndTime() {
        return tenderEndTime;
    }

    public void setTenderEndTime(Date tenderEndTime) {
        this.tenderEndTime = tenderEndTime;
    }

    public Date getTenderOpenTime() {
        return tenderOpenTime;
    }

    public void setTenderOpenTime(Date tenderOpenTime) {
        this.tenderOpenTime = tenderOpenTime;
    }

    /**
     * Returns an Integer that may be null. A test written as getIsBond() == 1 unboxes it and
     * throws NullPointerException when no value was set.
     */
    public Integer getIsBond() {
        return isBond;
    }

    public void setIsBond(Integer isBond) {
        this.isBond = isBond;
    }

    public Date getBondPayEndTime() {
        return bondPayEndTime;
    }

    public void setBondPayEndTime(Date bondPayEndTime) {
        this.bondPayEndTime = bondPayEndTime;
    }

    /**
     * Compare amounts with compareTo rather than equals, because BigDecimal.equals also compares
     * scale: 500.0 and 500.00 are equal under compareTo but not under equals.
     */
    public BigDecimal getBondAmount() {
        return bondAmount;
    }

    public void setBondAmount(BigDecimal bondAmount) {
        this.bondAmount = bondAmount;
    }

    public String getBondTaskID() {
        return bondTaskID;
    }

    /**
     * Stores the trimmed value: " T-1 " becomes "T-1", an all-space string becomes the empty
     * string rather than null, and null stays null.
     */
    public void setBondTaskID(String bondTaskID) {
        this.bondTaskID = bondTaskID == null ? null : bondTaskID.trim();
    }

    public String getBondBpmUrl() {
        return bondBpmUrl;
    }

    public void setBondBpmUrl(String bondBpmUrl) {
        this.bondBpmUrl = bondBpmUrl == null ? null : bondBpmUrl.trim();
    }

    public Long getInviteFileID() {
        return inviteFileID;
    }

    public void setInviteFileID(Long inviteFileID) {
        this.inviteFileID = inviteFileID;
    }

    public Long getTenderFileID() {
        return tenderFileID;
    }

    public void setTenderFileID(Long tenderFileID) {
        this.tenderFileID = tenderFileID;
    }

    public Long getOtherFileID() {
        return otherFileID;
    }

    public void setOtherFileID(Long otherFileID) {
        this.otherFileID = otherFileID;
    }

    public String getSealBpmTaskID() {
        return sealBpmTaskID;
    }

    /**
     * Follows the same trim rule as the bond task ID: null passes through, and anything else loses
     * its leading and trailing whitespace.
     */
    public void setSealBpmTaskID(String sealBpmTaskID) {
        this.sealBpmTaskID = sealBpmTaskID == null ? null : sealBpmTaskID.trim();
    }

    public String getSealBpmUrl() {
        return sealBpmUrl;
    }

    public void setSealBpmUrl(String sealBpmUrl) {
        this.sealBpmUrl = sealBpmUrl == null ? null : sealBpmUrl.trim();
    }

    public Long getCreateUserID() {
        return createUserID;
    }

    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * Trims the name, so " abc " and "abc" are stored as the same value.
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName == null ? null : createUserName.trim();
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    public Long getUpdateUserID() {
        return updateUserID;
    }

    public void setUpdateUserID(Long updateUserID) {
        this.updateUserID = updateUserID;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName == null ? null : updateUserName.trim();
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    /**
     * Stores the account exactly as given, unlike the trimmed setters above, so " 6222 " keeps its
     * spaces and will not equal "6222" in a later string comparison.
     */
    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getReceivingBank() {
        return receivingBank;
    }

    public void setReceivingBank(String receivingBank) {
        this.receivingBank = receivingBank;
    }

    public String getReceivingAccount() {
        return receivingAccount;
    }

    /**
     * Also untrimmed: the four payment fields and the remark keep any surrounding whitespace from
     * their input.
     */
    public void setReceivingAccount(String receivingAccount) {
        this.receivingAccount = receivingAccount;
    }

    public String getNotesRemark() {
        return notesRemark;
    }

    public void setNotesRemark(String notesRemark) {
        this.notesRemark = notesRemark;
    }

	public String getBondBpmStatus() {
		return bondBpmStatus;
	}

	/**
	 * The status is a free String with no set of allowed values enforced here. Whatever the caller
	 * passes, including null or padded text, is stored.
	 */
	public void setBondBpmStatus(String bondBpmStatus) {
		this.bondBpmStatus = bondBpmStatus;
	}

	public Integer getBondBpmVersion() {
		return bondBpmVersion;
	}

	/**
	 * A nullable Integer with no increment or range logic in this class, so callers set each new
	 * version number themselves.
	 */
	public void setBondBpmVersion(Integer bondBpmVersion) {
		this.bondBpmVersion = bondBpmVersion;
	}

	public String getHistoryBid() {
		return historyBid;
	}

	/**
	 * Held as a String, so the value must be checked as text, for example
	 * "0".equals(getHistoryBid()). Comparing it against the number 0 does not compile, and null
	 * matches neither text.
	 */
	public void setHistoryBid(String historyBid) {
		this.historyBid = historyBid;
	}

	public String getPreSalesStatus() {
		return preSalesStatus;
	}

	public void setPreSalesStatus(String preSalesStatus) {
		this.preSalesStatus = preSalesStatus;
	}

	public String getCurSalesStatus() {
		return curSalesStatus;
	}

	public void setCurSalesStatus(String curSalesStatus) {
		this.curSalesStatus = curSalesStatus;
	}

	public Date getApplyFinishTime() {
		return applyFinishTime;
	}

	public void setApplyFinishTime(Date applyFinishTime) {
		this.applyFinishTime = applyFinishTime;
	}

	public Date getTenderTime() {
		return tenderTime;
	}

	public void setTenderTime(Date tenderTime) {
		this.tenderTime = tenderTime;
	}
}
