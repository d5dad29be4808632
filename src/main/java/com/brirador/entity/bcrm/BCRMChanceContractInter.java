package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 商机服务合同信息（甲乙方、签约人、金额、付款方式）
 */
@Data
public class BCRMChanceContractInter extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 商机ID */
    private Long chanceID;

    /** 合同台账ID */
    private Long RID;

    /** 甲方 */
    private String partyA;

    /** 乙方 */
    private String partyB;

    /** 签约人 */
    private String contractorName;

    /** 合同金额 */
    private BigDecimal amountMoney;

    /** 付款方式 */
    private String paymentMethod;

    /** 付款明细 */
    private List<BCRMChanceContractInterPayment> interPayments;

    /** 应收账款账期分析 */
    private List<BcrmChanceTenderFeedBackRevenueForecast> shouldChargeThreeList;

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
