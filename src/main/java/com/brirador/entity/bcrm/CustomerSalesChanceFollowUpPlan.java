/*
 * Holds a sales chance follow-up plan: who entered it and when, its text and its detail records,
 * with Lombok @Data generating accessors, equals and hashCode.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class CustomerSalesChanceFollowUpPlan extends AbstractEntity implements Serializable {

    private Long id;

    private Long chanceId;

    private Long enterId;

    private String enterName;

    @JSONField(format = "yyyy-MM-dd HH:mm")
    private Date enterDate;

    private String followUpPlanContent;

    private List<CustomerSalesChanceFollowUpPlanDetail> followUpPlanDetailList;
}
