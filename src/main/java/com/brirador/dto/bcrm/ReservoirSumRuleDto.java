/*
 * Extends a sum rule with a list of sum rules. Lombok's equals and hashCode cover the parent's
 * fields as well as the list.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ReservoirSumRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@Data
public class ReservoirSumRuleDto extends ReservoirSumRule {
	private static final long serialVersionUID = 1L;
	
	private List<ReservoirSumRule> ruleList;

}
