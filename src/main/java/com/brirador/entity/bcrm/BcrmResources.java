/*
 * Holds one resource ledger record as a plain Serializable bean extending AbstractEntity; Lombok
 * @Data generates getters, setters, equals, hashCode and toString for each field.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 资源台账
 *
 */
@Data
public class BcrmResources extends AbstractEntity implements Serializable {
	/**
	 * Java serialization compares this value on deserialization, so changing it makes previously
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
	private String resourceNo;
	private Long categoryId;
	private Long departmentId;
	private String departmentName;
	private Long projectId;
	private String projectName;
	private Long originId;
	private String originName;
	private Integer resourceStatus;
	private String position;
	private Long resourceFile;
	private BigDecimal area;
	private Integer delState;
	private Date delDateTime;
	private Long delUserId;
	private String delUserName;
	/**
	 * Only createDateTime carries this fastjson pattern; delDateTime and updateDateTime get
	 * fastjson's default date handling.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createDateTime;
	private Long createUserId;
	private String createUserName;
	private Date updateDateTime;
	private Long updateUserId;
	private String updateUserName;
	private String remark;
	/** 资源汇总类型 */
	private Integer summaryType;
	private String merchantName;
	/**
	 * 是否是点位
	 */
	private String isCorePoint;
	/**
	 * 数量计算方式
	 */
	private Integer resourceCountWay;
	//资源数量
	private Integer resourceCount;
	//可用资源数量
	private Integer resourceCountUsable;
	//已用资源数量
	private Integer resourceCountUsed;
	//资源单价
	private BigDecimal resourceUnitPrice;
}
