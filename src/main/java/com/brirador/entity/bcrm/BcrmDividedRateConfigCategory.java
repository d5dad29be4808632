package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 分成配置的资源类别及其分成比例
 **/
@Data
@Accessors(chain = true)
public class BcrmDividedRateConfigCategory extends AbstractEntity implements Serializable {

	/**
	 * Equality ignores the inherited AbstractEntity fields.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Points to a BcrmDividedRateConfig through its id.
	 */
	private Long dividedRateConfigId;
	private Long resourceCategoryId;
	private String resourceCategoryName;
	/**
	 * 分成比例
	 */
	private BigDecimal dividedRate;

}
