/*
 * Holds one seal's unit, type, company, code and type-name strings; Lombok generates the getters
 * and setters, and the class can be serialized.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Setter
@Getter
public class BcrmSealInfo extends AbstractEntity implements Serializable {

	/**
	 * A fixed version id keeps serialized copies readable while the fields stay unchanged.
	 */
	private static final long serialVersionUID=1L;

	/**
	 * 主键ID
	 */
	private Long id;
	/** 用印单元*/
	private String sealUnit;
	/** 印章类型*/
	private String sealType;
	/** 所属公司*/
	private String company;
	/** 印章编号*/
	private String sealCode;
	/** 印章版本*/
	private String sealTypeName;
	
	private String fdId;

}
