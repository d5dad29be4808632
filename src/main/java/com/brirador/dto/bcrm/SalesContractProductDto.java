/*
 * Extends a sales contract product with product name, price, remaining amount, serve property and
 * type codes with their names, and a contract name. Lombok generates only getters and setters
 * here, not equals or hashCode.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.SalesContractProduct;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@Getter
@Setter
public class SalesContractProductDto  extends SalesContractProduct {
    private String productName;
    private BigDecimal productPrice;
    private BigDecimal remainAmount;
    private String serveProperty;
    private String servePropertyName;
    private String serveType;
    private String serveTypeName;
    private String contractName;


}
