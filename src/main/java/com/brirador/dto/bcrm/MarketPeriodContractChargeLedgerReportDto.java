/*
 * Holds a ledger report's detail rows together with its filter values, as fields whose accessors
 * Lombok generates.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Equality and hash code also defer to AbstractEntity, so matching own fields alone don't make two
 * instances equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MarketPeriodContractChargeLedgerReportDto extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/****
	 * 结果集
	 */
	private List<MarketPeriodContractChargeLedgerReportDetailDto> detailList;

    private String projectIds;

    private String receivablesYear_start;

    private String receivablesYear_end;

    private String propertyCompany;

    private String realEstateCompany;

}
