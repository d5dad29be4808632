/*
 * Holds one billing-type record as a plain data bean: Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for every field below, while the class adds Serializable on top of
 * AbstractEntity.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

@Data
public class BcrmBillingType extends AbstractEntity implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private java.lang.String billingNum;

    private java.lang.String payService;

    private java.lang.String type;

    private java.lang.String belongMode;

    private java.lang.String typeName;

    private java.lang.String billingRate;

    private java.lang.String billingRateName;

    private java.lang.String billingCategory;

    private java.lang.String isValid;

    private java.lang.Long createUserId;

    private java.lang.String createUserName;

    private java.util.Date createDateTime;

    private java.lang.Long updateUserId;

    private java.lang.String updateUserName;

    private java.util.Date updateDateTime;

    private java.lang.String delStatus;

    private java.lang.Long delUserId;

    private java.util.Date delDateTime;

    private java.lang.Long middleCode;

    private java.lang.Long v8Id;
}
