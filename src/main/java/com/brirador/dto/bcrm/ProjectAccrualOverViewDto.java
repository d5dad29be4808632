/*
 * Carries both the filters for a project receivables overview search and the fields of each result
 * row, with Lombok's @Data generating accessors and equals/hashCode that also compare
 * AbstractEntity's fields. The filters are the collection plan date range, contract number,
 * customer, billing type ids and organization id list. The result fields are planned, paid and
 * remaining amounts, the paid date and the charge period. Fastjson reads and writes each annotated
 * Date as yyyy-MM-dd, so any time of day is left out of the JSON.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description: 项目应收总览搜索dto
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectAccrualOverViewDto extends AbstractEntity implements Serializable{
    /**
     * Fixed value, so the serialization id stays the same when fields are added or removed.
     */
    private static final long serialVersionUID = -1L;

    private String projectId;

    private String departmentId;

    private String projectNo;

    private String projectName;

    /** 收费计划开始时间*/
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDate_begin;

    /** 收费计划结束时间*/
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDate_end;

    /** 合同编号 */
    private String contractNo;

    /** 客户名称 */
    private String customerName;

    /** 收费类型id集合*/
    private String billingTypeIds;

    /** 收费类型名称 */
    private String billingTypeName;

    /** 计费主体*/
    private String ancestorName;

    /** 应收金额=收费计划金额*/
    private BigDecimal collectionPlanFee;

    /** 实收金额*/
    private BigDecimal paidBalance;

    /** 实收日期*/
    @JSONField(format = "yyyy-MM-dd")
    private Date paidDate;

    /** 定价人*/
    private String signUserName;

    /** 收费范围开始日期*/
    @JSONField(format = "yyyy-MM-dd")
    private Date thisChargeStartDate;

    /** 收费范围结束日期*/
    @JSONField(format = "yyyy-MM-dd")
    private Date thisChargeEndDate;

    /** 收费计划日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDate;

    /** 剩余未收*/
    private BigDecimal remainingFee;

    /** 战区*/
    private String warArea;

    /** 区域*/
    private String zoneArea;

    /**组织id集合*/
    private List<String> organizationIdList;

    /** 核对状态（0未完成，1部分完成，2完成）*/
    private String checkStatus;
}
