/*
 * Extends a collection detail record with the name and amount of its collection plan, held as two
 * extra fields with plain getters and setters and no other logic.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmCollectionDetail;

import java.math.BigDecimal;

public class BcrmCollectionDetailDto extends BcrmCollectionDetail
{
	 private static final long serialVersionUID = 1L;
	 
	    /**
	     * 收缴计划名称
	     */
	    private String collectionPlanName;
	    
	    /**
	     * 收缴金额
	     */
	    private BigDecimal collectionPlanFee;

		public String getCollectionPlanName() {
			return collectionPlanName;
		}

		public void setCollectionPlanName(String collectionPlanName) {
			this.collectionPlanName = collectionPlanName;
		}

		/**
		 * BigDecimal is immutable, so returning the stored reference lets no caller alter the fee
		 * in place.
		 */
		public BigDecimal getCollectionPlanFee() {
			return collectionPlanFee;
		}

		public void setCollectionPlanFee(BigDecimal collectionPlanFee) {
			this.collectionPlanFee = collectionPlanFee;
		}
}
