/*
 * Subclass of the ContractPropertyPriceInfo entity that adds nothing and inherits all of its
 * members.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractPropertyPriceInfo;

public class ContractPropertyPriceInfoSearchDto extends ContractPropertyPriceInfo {
}
