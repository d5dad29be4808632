/*
 * A Lombok @Data bean that gets generated accessors, equals, hashCode and toString for one order
 * record. It holds ids, a code, a billing type, a number, an amount, a date and a remark, plus
 * creator, updater and del-prefixed user and time fields. Fastjson writes each date as
 * year-month-day only.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.annotation.UpdateLog;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@UpdateLog(value = "bcrm_contract_order")
public class BcrmCollectionOrder extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1 so that stored serialized instances stay readable after recompiling.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long collectionPlanId;
    private String orderCode;

    private Long billingTypeId;

    private String billingTypeName;

    private String orderNum;

    private BigDecimal orderAmount;

    @JSONField(format = "yyyy-MM-dd")
    private Date orderDate;

    private String remark;

    private Long updateUserId;

    private String updateUserName;

    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;

    private Long createUserId;

    private String createUserName;

    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;

    private Integer delState;

    private Long delUserId;

    private String delUserName;

    @JSONField(format = "yyyy-MM-dd")
    private Date delDateTime;

}
