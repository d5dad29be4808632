/*
 * Holds one batch of money received against a receivable plan, tied to it by collectionPlanId,
 * with payer, date, integer payment and bill codes and a BigDecimal amount; Lombok @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>Description: 应收批次信息</p>
 */
@Data
public class BcrmCollectionBatch extends AbstractEntity implements Serializable {

	/**
	 * Java serialization checks this value, so changing it makes earlier serialized batches fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 应收批次ID
	 */
	private Long id;
	/**
	 * 应收计划ID
	 */
	private Long collectionPlanId;
	/**
	 * 操作用户ID
	 */
	private Long operateUserId;
	/**
	 * 操作用户名称
	 */
	private String operateUserName;
	/**
	 * 实收日期
	 */
	private Date paidDate;
	/**
	 * 实收支付方式
	 */
	private Integer payType;
	/**
	 * 收费方式
	 */
	private Integer costWay;
	/**
	 * 票据种类
	 */
	private Integer billType;
	/**
	 * 票据号
	 */
	private String billNo;
	/**
	 * 实收金额
	 */
	private BigDecimal receivablesPayment;
	/**
	 * 应收日期
	 */
	private Date collectionPlanDate;
	/**
	 * 应收名称
	 */
	private String collectionPlanName;
}
