package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标反馈 收入预估（收费形式）
 */
@Data
public class BcrmChanceTenderFeedBackRevenueForecast extends AbstractEntity implements Serializable {
    /**
     * monthlyAmount is stored as given and is not derived from unitProperty and chargingProperty
     * here. Lombok's equals uses BigDecimal.equals, which depends on scale: 2.5 and 2.50 differ.
     * Inherited fields are ignored.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 商机ID */
    private Long chanceID;

    /** 关联记录ID */
    private Long RID;

    /** 物业形态 */
    private String propertyForm;

    /** 物业费单价 */
    private BigDecimal unitProperty;

    /** 收费面积 */
    private BigDecimal chargingProperty;

    /** 单位能耗 */
    private BigDecimal unitConsumption;

    /** 月收费金额 */
    private BigDecimal monthlyAmount;

    /** 历史标记 */
    private String historyBid;

    /** 创建人ID */
    private Long createUserID;

    /** 创建人 */
    private String createUserName;

    /** 创建时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /** 修改人ID */
    private Long updateUserID;

    /** 修改人 */
    private String updateUserName;

    /** 修改时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
