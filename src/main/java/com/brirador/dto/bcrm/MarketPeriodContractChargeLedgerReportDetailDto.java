/*
 * Holds one report row as plain data with no logic: Lombok's @Data generates accessors, toString,
 * equals and hashCode, and the class never fills or checks a String field against the BigDecimal
 * beside it.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With callSuper true, equals and hashCode also compare the fields inherited from AbstractEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MarketPeriodContractChargeLedgerReportDetailDto extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads older streams after compatible changes such as
     * added fields.
     */
    private static final long serialVersionUID = 1L;

    private String title;

    private String projectName;

    private String projectId;

    private String receivablesYear;

    private Date receivablesDate;

    private String receivablesMonth;

    private BigDecimal receivablesBalance;

    private String receivablesBalanceString;

    private BigDecimal receivablesFeeLast;

    private String receivablesFeeLastString;

    private BigDecimal receivableFee;

    private String receivableFeeString;

    private BigDecimal targetContractFee;

    private String targetContractFeeString;

    /**
     * Lombok keeps the capital, giving getJanuary and setJanuary, as with the other months.
     */
    private BigDecimal January;

    private String JanuaryString;

    private BigDecimal February;

    private String FebruaryString;

    private BigDecimal March;

    private String MarchString;

    private BigDecimal April;

    private String AprilString;

    private BigDecimal May;

    private String MayString;

    private BigDecimal June;

    private String JuneString;

    private BigDecimal July;

    private String JulyString;

    private BigDecimal August;

    private String AugustString;

    private BigDecimal September;

    private String SeptemberString;

    private BigDecimal October;

    private String OctoberString;

    private BigDecimal November;

    private String NovemberString;

    private BigDecimal December;

    private String DecemberString;

    /**
     * Nothing here sums the months into total; the caller sets it.
     */
    private BigDecimal total;

    private String totalString;

}
