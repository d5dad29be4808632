/*
 * Holds one follow-up plan detail with the same scalar fields as its parent plan; Lombok @Data
 * supplies the accessors, and fastjson renders enterDate only to the minute.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CustomerSalesChanceFollowUpPlanDetail extends AbstractEntity implements Serializable {

    private Long id;

    private Long chanceId;

    private Long enterId;

    private String enterName;

    @JSONField(format = "yyyy-MM-dd HH:mm")
    private Date enterDate;

    private String followUpPlanContent;
}
