/*
 * Holds one fee reduction against a receivable: the receivable and collection plan it applies to,
 * the amount reduced, the reason, the creator, and a deletion state. Lombok generates the
 * accessors, and fastjson writes createDateTime as a day only, with no time of day.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 应收减免实体类
 **/
@Data
public class BcrmReceivablesReduce extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 减免ID
     */
    private Long id;

    /**
     * 应收ID
     */
    private Long receivablesId;

    /**
     * 清单ID
     */
    private Long collectionPlanId;

    /**
     * 减免费用
     */
    private BigDecimal reduceFee;

    /**
     * 减免原因
     */
    private String reduceRemark;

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
     * 删除状态
     */
    private Integer delState;

}
