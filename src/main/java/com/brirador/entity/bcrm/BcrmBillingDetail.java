/*
 * Holds one line of a bill, tying a bill id to a cost item and a collection plan with an amount, a
 * charge type and the amounts already paid. Lombok generates accessors, toString, and equals and
 * hashCode over this class's own fields only.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 账单明细表
 * 
 */
@Setter
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class BcrmBillingDetail extends AbstractEntity implements Serializable {

	/**
	 * Fixed serialization version, shared in value with the other entities here; it only needs to
	 * stay stable for this class's own serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 主键ID
	 */
	private Long id;
	/**
	 * 账单表ID
	 */
	private Long billId;
	/**
	 * 费用编号
	 */
	private Long costId;
	/**
	 * 收款计划id
	 */
	private Long collectionPlanId;
	/**
	 * 账单金额
	 */
	private BigDecimal billMoney;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 收费类型(1.收款2.任务中心3.结转4.电费抄表)
	 */
	private Integer payType;
	/**
	 * 已缴授权金额
	 */
	public BigDecimal billPaidBalance;
	/**
	 * 已缴费用金额
	 */
	public BigDecimal billPaidCost;
	/**
	 * 账单编号
	 */
	public String billNo;
	/**
	 * 删除状态(0删除1启用)
	 */
	private Integer delState;

}
