package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 应收款（回款计划）跟进信息
 **/
@Data
public class BcrmCollectionPlanFollow implements Serializable {

    /**
     * followDate is written as year and month only, so the day and time are dropped from the JSON.
     * Two follow-ups in the same month look the same there.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 回款计划ID
     */
    private Long collectionPlanId;

    /**
     * 企业ID
     */
    private Long enterpriseId;

    /**
     * 跟进月份
     */
    @JSONField(format = "yyyy-MM")
    private Date followDate;

    /**
     * 跟进信息
     */
    private String followInfo;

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
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
}
