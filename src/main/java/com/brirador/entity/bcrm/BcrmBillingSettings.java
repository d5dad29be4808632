/*
 * Holds one contract billing-settings record as a plain data object: Lombok's @Data and
 * @NoArgsConstructor generate the no-argument constructor, accessors, equals, hashCode and
 * toString, and fastjson writes the three Date fields as yyyy-MM-dd strings. No field is checked
 * or derived from another here, so callers must keep each coded Integer and its matching name
 * string consistent.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.annotation.UpdateLog;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 合同-账单设置
 **/
@NoArgsConstructor
@UpdateLog("bcrm_contract_bill_settings")
@Data
public class BcrmBillingSettings extends AbstractEntity implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long id;

	/**
	 * 合同ID
	 */
	private Long contractId;

	/**
	 * 项目ID
	 */
	private Long projectId;

	/**
	 * 项目名称
	 */
	private String projectName;

	/**
	 * 开始时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date startDate;

	/**
	 * 结束时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date endDate;

	/**
	 * 费用类型
	 */
	private Long billingTypeId;

	/**
	 * 费用类型名称
	 */
	private String billingTypeName;

	/**
	 * 月递增
	 */
	private BigDecimal preMonthFee;
	
	/**
	 * 计费单位
	 * 1-平米
	 * 2-元
	 */
	private Integer feeUnit;

	/**
	 * Display text for feeUnit; nothing here updates it when feeUnit changes.
	 */
	private String feeUnitName;
	
	/**
	 * 收费周期
	 * 1-自然年
	 * 2-支持年
	 */
	private Integer costCycle;
	
	/**
	 * 期数
	 */
	private Integer cycleTime;

	/**
	 * 周期单位
	 * 1-月
	 * 2-年
	 */
	private Integer cycleUnit;

	private String cycleUnitName;

	/**
	 * 周期递增
	 */
	private BigDecimal allFee;

	/**
	 * 单期费用
	 */
	private BigDecimal preCycleFee;

	/**
	 * 计费规则
	 * 1-预付
	 * 2-后付
	 */
	private Integer costRule;

	private String costRuleName;

	/**
	 * 收费日期
	 */
	private Integer costDate;
	
	/**
	 * 是否递增
	 */
	private Integer isIncrease;

	private String isIncreaseName;
	
	/**
	 * 递增方式
	 * 1-：按期
	 * 2-：按合同年
	 */
	private Integer increaseMode;

	private String increaseModeName;

	/**
	 * 递增幅度
	 */
	private BigDecimal increaseRange;
	
	
	
	/**
	 * 递增年
	 */
	private Integer increaseDate;
	/**
	 * 删除状态
	 */
	private Integer delState;
	/**
	 * 创建人ID
	 */
	private Long createUserId;
	/**
	 * 创建人名称
	 */
	private String createUserName;
	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date createDateTime;
	/**
	 * 选择房间
	 */
	private String houseName;
	/**
	 * 房间ID
	 */
	private Long houseId;
}
