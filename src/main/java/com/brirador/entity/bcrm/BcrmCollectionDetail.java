/*
 * Holds one fee line of a receivable plan, linking a fee item by costId to the plan by
 * collectionPlanId, with BigDecimal amounts and the bill identifiers kept as one String.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>Description: 应收费项信息</p>
 */
@Data
public class BcrmCollectionDetail extends AbstractEntity implements Serializable {

	/**
	 * Changing this value makes earlier serialized detail records fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 应收费项信息ID
	 */
	private Long id;
	/**
	 * 费项信息ID
	 */
	private Long costId;
	/**
	 * 应收计划ID
	 */
	private Long collectionPlanId;
	/**
	 * 费项金额
	 */
	private BigDecimal costMoney;
	/**
	 * 其他费用
	 */
	private BigDecimal otherFee;
	/**
	 * 浮动比例费用
	 */
	private BigDecimal floatRatioFee;
	/**
	 * 总价
	 */
	private BigDecimal totalPrice;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 *支付方式
	 */
	private Integer payType;
	/**
	 *票据列表
	 */
	private String billIDs;
}
