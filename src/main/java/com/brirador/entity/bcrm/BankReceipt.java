/*
 * Holds one bank remittance slip: bill number, trade date, amount, the receiving account and name,
 * the counterparty account and name, remark, purpose and a guid. It also has Integer flags for
 * claim, change, deletion and day-end closing. Alongside the stored values it carries query
 * inputs, such as a trade-date range, an amount range and string forms of the claim and delete
 * flags, plus display labels for the flags. Each field has a getter and setter that copy the value
 * straight through, so no range, flag value or label is checked or derived here. Fastjson
 * annotations write the dates as year-month-day.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BankReceipt extends AbstractEntity implements Serializable {
	/**
	 * 银行汇款单
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The accessors for this field are getiD and setiD, so bean tools see the property as iD
	 * rather than id.
	 */
	private Long iD;
	private String billNo;
	/**
	 * Written as year-month-day only, so any time of day held in the Date is left out of the JSON
	 * text.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date tradeDate;
	/**
	 * BigDecimal keeps amounts exact: 0.10 plus 0.20 is exactly 0.30, where double arithmetic
	 * would give 0.30000000000000004.
	 */
	private BigDecimal amount;
	private String accountNo;
	private String name;
	private String partyAccountNo;
	private String partyName;
	private String remark;
	private String purpose;
	private String guid;
	/**
	 * The flags are Integer, so each one is null when unset. This class does not limit which
	 * numbers can be stored in them.
	 */
	private Integer isClaim;
	private Integer isPack;
	private Integer isDelete;
	@JSONField(format="yyyy-MM-dd")
	private Date createDate;
	private Long createUserId;
	@JSONField(format="yyyy-MM-dd")
	private Date updateDate;
	private Long updateUserId;
	//为查询参数
	@JSONField(format="yyyy-MM-dd")
	private Date tradeDate_start;
	@JSONField(format="yyyy-MM-dd")
	private Date tradeDate_end;
	private BigDecimal amount_low;
	private BigDecimal amount_high;
	/**
	 * isClaims and isDeletes are String filters, separate from the Integer isClaim and isDelete.
	 * Setting one form never updates the other.
	 */
	private String isClaims;
	/**
	 * A string holding the ids for a second registration; its layout is not parsed anywhere in
	 * this class.
	 */
	private String operIds;  //用于二次登记的id 
	/**
	 * Stored as given. The meanings 0, 1 and 2 in the comment are not checked, so any Integer or
	 * null is kept.
	 */
	private Integer contractClaimState;   //合同认领状态 0 未认领，1 部分认领 2 已认领
	private Integer isDayClosing;   //是否已经日结
	/**
	 * Each Name label is a separate field, set independently of its Integer flag; this class does
	 * not derive one from the other.
	 */
	private String isDayClosingName;  //日结名称
	private String isClaimName;   //是否已经认领
	private String isPackName;  //是否被变更过
	private String isDeleteName;   //是否删除
	private String updateUserName;   //修改人名称
	private String isDeletes;
	
	/**
	 * The two NC account fields are plain strings kept beside accountNo and partyAccountNo, and
	 * they are not derived from those fields.
	 */
	private String ncAccountP;//NC银行账户编码
	private String ncAccountB;//NC银行对方账户
	public String getNcAccountP() {
		return ncAccountP;
	}
	public void setNcAccountP(String ncAccountP) {
		this.ncAccountP = ncAccountP;
	}
	public String getNcAccountB() {
		return ncAccountB;
	}
	public void setNcAccountB(String ncAccountB) {
		this.ncAccountB = ncAccountB;
	}
	/**
	 * Accessors follow the field spelling, including the underscore forms getTradeDate_start and
	 * getAmount_low, so mappings keyed on property names must use those names.
	 */
	public String getIsDeletes() {
		return isDeletes;
	}
	public void setIsDeletes(String isDeletes) {
		this.isDeletes = isDeletes;
	}
	public Integer getIsDayClosing() {
		return isDayClosing;
	}
	public void setIsDayClosing(Integer isDayClosing) {
		this.isDayClosing = isDayClosing;
	}
	public String getIsDayClosingName() {
		return isDayClosingName;
	}
	public void setIsDayClosingName(String isDayClosingName) {
		this.isDayClosingName = isDayClosingName;
	}
	public String getUpdateUserName() {
		return updateUserName;
	}
	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}
	public String getIsClaimName() {
		return isClaimName;
	}
	public void setIsClaimName(String isClaimName) {
		this.isClaimName = isClaimName;
	}
	public String getIsPackName() {
		return isPackName;
	}
	public void setIsPackName(String isPackName) {
		this.isPackName = isPackName;
	}
	public String getIsDeleteName() {
		return isDeleteName;
	}
	public void setIsDeleteName(String isDeleteName) {
		this.isDeleteName = isDeleteName;
	}
	public Integer getContractClaimState() {
		return contractClaimState;
	}
	public void setContractClaimState(Integer contractClaimState) {
		this.contractClaimState = contractClaimState;
	}
	public String getOperIds() {
		return operIds;
	}
	public void setOperIds(String operIds) {
		this.operIds = operIds;
	}
	public Date getTradeDate_start() {
		return tradeDate_start;
	}
	public void setTradeDate_start(Date tradeDate_start) {
		this.tradeDate_start = tradeDate_start;
	}
	public Date getTradeDate_end() {
		return tradeDate_end;
	}
	public void setTradeDate_end(Date tradeDate_end) {
		this.tradeDate_end = tradeDate_end;
	}
	public BigDecimal getAmount_low() {
		return amount_low;
	}
	public void setAmount_low(BigDecimal amount_low) {
		this.amount_low = amount_low;
	}
	public BigDecimal getAmount_high() {
		return amount_high;
	}
	public void setAmount_high(BigDecimal amount_high) {
		this.amount_high = amount_high;
	}
	public String getIsClaims() {
		return isClaims;
	}
	public void setIsClaims(String isClaims) {
		this.isClaims = isClaims;
	}
	public Long getiD() {
		return iD;
	}
	public void setiD(Long iD) {
		this.iD = iD;
	}
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public Date getTradeDate() {
		return tradeDate;
	}
	public void setTradeDate(Date tradeDate) {
		this.tradeDate = tradeDate;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPartyAccountNo() {
		return partyAccountNo;
	}
	public void setPartyAccountNo(String partyAccountNo) {
		this.partyAccountNo = partyAccountNo;
	}
	public String getPartyName() {
		return partyName;
	}
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getPurpose() {
		return purpose;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public Integer getIsClaim() {
		return isClaim;
	}
	public void setIsClaim(Integer isClaim) {
		this.isClaim = isClaim;
	}
	public Integer getIsPack() {
		return isPack;
	}
	public void setIsPack(Integer isPack) {
		this.isPack = isPack;
	}
	public Integer getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Long getCreateUserId() {
		return createUserId;
	}
	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	public Long getUpdateUserId() {
		return updateUserId;
	}
	public void setUpdateUserId(Long updateUserId) {
		this.updateUserId = updateUserId;
	}
	
}
