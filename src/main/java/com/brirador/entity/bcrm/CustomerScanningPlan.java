/*
 * Holds one customer scanning plan: the follower's id and name, a planned contact time that
 * fastjson writes to the minute, and its detail records, with Lombok supplying the accessors.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class CustomerScanningPlan extends AbstractEntity implements Serializable {
    /**
     * Fixed at 1L, so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    /** ID */
    private Long id;
    /** 跟进人ID */
    private Long followPersonId;
    /** 跟进人名称 */
    private String followPersonName;

    /** 计划联系时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    private Date plannedContactTime;
    /** 跟进内容详情 */
    private List<CustomerScanningPlanDetail> customerScanningPlanDetailList;

}
