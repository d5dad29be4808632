package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 印章数据
 */
@Setter
@Getter
public class BcrmSealType extends AbstractEntity implements Serializable{
	
	/**
	 * 主键ID
	 */
	private Long id;
	/** 资源ID（父类ID）*/
	private Long resourceId;
	/** 印章名称 */
	private String sealName;
	/** 印章类型编码 */
	private String sealType;
	/** 所属公司 */
	private String company;
	/** 是否需要授权签字人: 0 不需要  1 需要  */
	private Long needSigner;
	/** 印章保管人id */
	private String sealKeeperId;
	/** 印章保管人name */
	private String sealKeeper;
}
