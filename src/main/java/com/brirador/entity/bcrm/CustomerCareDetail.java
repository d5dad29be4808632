/*
 * Holds one customer follow-up record; Lombok @Data builds equals and hashCode from these fields
 * only, leaving out AbstractEntity's fields.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CustomerCareDetail extends AbstractEntity implements Serializable {
    private Long id;

    private Long customerId;
    private Long careUserId;//跟单商务ID

    private String careUserName;//跟单商务名称

    private Integer careStatus;//跟单状态

    private Date createDateTime;
}
