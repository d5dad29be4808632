/*
 * Holds one property line of a contract: its reclamation type, unit price, building area and total
 * fee. Lombok generates the accessors, and equality also compares the AbstractEntity fields.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmContractPropertyDetail extends AbstractEntity implements Serializable {
    public static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Id of the contract that this line belongs to.
     */
    private Long contractId;
    private Integer preDeliveryReclamationType;
    private String preDeliveryReclamationTypeName;
    private BigDecimal unitPrice;
    private BigDecimal buildingArea;
    private Integer delState;
    private Integer detailType;
    private BigDecimal totalFee;
}
