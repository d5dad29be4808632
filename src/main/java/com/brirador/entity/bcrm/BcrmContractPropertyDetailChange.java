/*
 * Holds a property line as recorded under a contract change. It has the same type, price, area and
 * fee fields as BcrmContractPropertyDetail, but no delState, and equality includes the
 * AbstractEntity fields.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmContractPropertyDetailChange extends AbstractEntity implements Serializable{

    public static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Refers to the detail row, together with contractChangeId and contractId.
     */
    private Long contractPropertyDetailId;
    private Long contractChangeId;
    private Long contractId;
    private Integer preDeliveryReclamationType;
    private String preDeliveryReclamationTypeName;
    private BigDecimal unitPrice;
    private BigDecimal buildingArea;
    private Integer detailType;
    private BigDecimal totalFee;

}
