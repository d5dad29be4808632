/*
 * Serializable holder for one contract's fee summary: its ID, name, sales department and signing
 * user, plus three BigDecimal amounts for the receivable total, the received total and the
 * contract total. It has no parent and defines no equals, hashCode or toString, so instances
 * compare by identity.
 */
package com.brirador.dto.bcrm;

import java.io.Serializable;
import java.math.BigDecimal;

public class ContractFeeInfoDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 合同ID
	 */
	private Long iD;
	/**
	 * 合同名称
	 */
	private String contractName;
	/**
	 * 销售部门
	 */
	private Long departmentID;
	/**
	 * 签约人员ID
	 */
	private Long signUserID;

	/**
	 * 应收总金额
	 */
	private BigDecimal chargeSum;
	/**
	 * 已收总金额
	 */
	private BigDecimal allPaidChargeSum;
	/**
	 * 合同总金额
	 */
	private BigDecimal contractFee;

	public Long getID() {
		return iD;
	}

	public void setID(Long iD) {
		this.iD = iD;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public Long getDepartmentId() {
		return departmentID;
	}

	public void setDepartmentID(Long departmentID) {
		this.departmentID = departmentID;
	}

	public Long getSignUserID() {
		return signUserID;
	}

	public void setSignUserID(Long signUserID) {
		this.signUserID = signUserID;
	}

	/**
	 * The amounts are BigDecimal so they hold exact decimal values. Nothing in this class ties the
	 * received total to the receivable total or to the contract total, and any of them may be
	 * null.
	 */
	public BigDecimal getChargeSum() {
		return chargeSum;
	}

	public void setChargeSum(BigDecimal chargeSum) {
		this.chargeSum = chargeSum;
	}

	public BigDecimal getAllPaidChargeSum() {
		return allPaidChargeSum;
	}

	public void setAllPaidChargeSum(BigDecimal allPaidChargeSum) {
		this.allPaidChargeSum = allPaidChargeSum;
	}

	public BigDecimal getContractFee() {
		return contractFee;
	}

	public void setContractFee(BigDecimal contractFee) {
		this.contractFee = contractFee;
	}

}
