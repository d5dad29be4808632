/*
 * Holds one comment on a chance track record with its author and time; Lombok's @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CustomerChanceTrackComment extends AbstractEntity implements Serializable {
    private Long id;

    private Long chanceId;

    private Long chanceTrackId;

    private Long commentUserID;

    private String commentUserName;

    /**
     * fastjson formats this date to the minute, so seconds are dropped from JSON output.
     */
    @JSONField(format="yyyy-MM-dd HH:mm")
    private Date commentDate;

    private String commentContent;
}
