/*
 * Extends the billing detail entity with the collection plan's name and fee and the charged
 * service.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmBillingDetail;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * Only accessors are generated, so equality stays as the parent class defines it.
 */
@Getter
@Setter
public class BcrmBillingDetailDto extends BcrmBillingDetail {

    private static final long serialVersionUID = 1L;

    private String collectionPlanName;
    
    private BigDecimal collectionPlanFee;
    /**
	 * 收费服务
	 */
	private String payService;
}
