/*
 * Holds one detail row of a receivables confirmation as a serializable data object; Lombok
 * generates its accessors, and its equals and hashCode also compare AbstractEntity's fields.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractReceivablesConfirmDetail extends AbstractEntity implements Serializable{

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;

	private Long enterpriseId;

	private Long organizationId;

	private String collectionPlanName;

	private BigDecimal price;

	private String unit;

	private BigDecimal amount;

	private BigDecimal subtotal;

	private BigDecimal ropPrice;
	/**
	 * With fastjson, both settlement dates are written as day-only strings, so any time of day is
	 * not carried in JSON.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date settleStartDate;
	@JSONField(format="yyyy-MM-dd")
	private Date settleEndDate;

	private String remark;

	private Long receivablesConfirmId;

	private Integer deleteFlag;

	private Long createUserId;

	private Long checkUserId;

	private String createUserName;

	private String checkUserName;

	private String checkStatus;
	/**
	 * The audit timestamps also use a day-only JSON format despite their DateTime names.
	 */
	@JSONField(format="yyyy-MM-dd")
	private Date createDateTime;

	private Long updateUserId;

	private String updateUserName;

	@JSONField(format="yyyy-MM-dd")
	private Date updateDateTime;
	@JSONField(format="yyyy-MM-dd")
	private Date checkDateTime;

	private Long billingTypeId;

	private String billingTypeIdName;
	
	private Long key;
	
	private BigDecimal billingRate;
}
