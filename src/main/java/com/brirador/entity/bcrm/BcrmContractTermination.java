/*
 * Carries the data of a contract termination: the failure reason and date, refunded and total
 * margin amounts with their status codes, the termination agreement, party B and C contacts and a
 * list of seal changes. Lombok generates the accessors, and equals and hashCode also include the
 * fields of AbstractEntity. Fastjson writes failDate as yyyy-MM-dd, so its time part is dropped in
 * JSON.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @ClassName BcrmContractTermination
 * Description
 *  合同解约
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmContractTermination extends AbstractEntity implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    public static final long serialVersionUID = 1L;
    /**
     * ID
     */
    private Long id;
    /**
     * 失败原因
     */
    private String reason;
    /**
     * 失败时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date failDate;
    /**
     * 解约文件
     */
    private Long stopFileId;
    /**
     * 备注
     */
    private String failRemark;
    /**
     * 已退保证金
     */
    private BigDecimal marginAmount;
    /**
     * 是否需要当月结清费用
     */
    private Integer isLiquidation ;
    /**
     * 优惠条款
     */
    private String specialTerms;
    /**
     * 是否已退保证金  0：未退保证金  1：已退保证金
     */
    private Integer returnStatus;
    /**
     * 保证金金额
     */
    private BigDecimal marginAmountAll;

    /**
     * 保证金处理方式 0：剩余保证金无 1：剩余保证金退租客
     */
    private Integer marginProcessing;
    /**
     * 解约协议
     */
    private  String termination;

    /**
     * 合同ID
     */
    private Long contractId;
    /**
     * 业务类型
     */
    private Integer businessType;
    /**
     * 合同章变动
     */
    private List<BcrmContractSealChange> contractSealsList;

    /**
     * Party B contact person, paired with partybLinkPho; the party C fields below mirror this
     * pair.
     */
    private String partybLinkMan;
    /**
     * B乙方联系方式
     */
    private String partybLinkPho;
    /**
     * C丙方联系人
     */
    private String partycLinkMan;
    /**
     * C丙方联系方式
     */
    private String partycLinkPho;

    private String partcCustomerNature;//丙方服务需求
    private String customerNature;//服务需求

    private String partycLinkType;
    private String partybLinkType;

    private Integer isElecSeal;
}
