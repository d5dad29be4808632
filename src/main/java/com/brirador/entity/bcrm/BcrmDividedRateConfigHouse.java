/*
 * Links one house, by id and name, to a divided rate configuration id; Lombok's chained setters
 * return the object, so setters can be chained fluently.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
public class BcrmDividedRateConfigHouse extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long dividedRateConfigId;
	private Long houseId;
	private String houseName;
    
}
