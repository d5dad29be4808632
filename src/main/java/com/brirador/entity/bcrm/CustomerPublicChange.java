/*
 * Holds one entry for a customer leaving a partnership: a copy of the customer's id, name, short
 * name and code, who left, when and why, then the review status and opinion with the reviewer and
 * time, and who created it and when. It carries data only, through Lombok-generated accessors.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.util.Date;

/**
 * Lombok builds equals and hashCode from the fields declared here only, so two entries with equal
 * fields compare equal even if their inherited AbstractEntity values differ.
 */
@Data
public class CustomerPublicChange extends AbstractEntity {

    /**
     * 主键id   主键
     */
    private Long id;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 客户简称
     */
    private String shortName;

    /**
     * 客户编码
     */
    private String customerNo;

    /**
     * 退伙人ID
     */
    private Long quitUserId;

    /**
     * 退伙人姓名
     */
    private String quitUserName;

    /**
     * 退伙时间
     */
    private Date quitDate;

    /**
     * 退伙备注
     */
    private String quitRemark;

    /**
     * 审核状态
     */
    private Integer checkStatus;

    /**
     * 审核意见
     */
    private String checkRemark;

    /**
     * 审核人ID
     */
    private Long checkUserId;

    /**
     * 审核人姓名
     */
    private String checkUserName;

    /**
     * 审核时间
     */
    private Date checkDate;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    private Date createDate;
}
