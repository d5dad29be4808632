/*
 * A Lombok @Data bean with generated accessors, equals and toString for a contract, a project, a
 * billing type, a date range, a split fee, rule and interval integers, a plan name and a payment
 * object id.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class BcrmCollectionPlanSplit extends AbstractEntity implements Serializable {

    /**
     * Kept at 1 so that stored serialized forms still deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long contractId;
    private String projectId;
    private String projectName;
    private Long billingTypeId;
    private String payService;
    private Date startDate;
    private Date endDate;
    private BigDecimal splitFee;
    private Integer nameRule;
    private Integer interval;
    private Integer intervalRule;
    private Date collectionPlanBeginSplitDate;
    private String collectionPlanName;
    private Long paymentObjectId;

}
