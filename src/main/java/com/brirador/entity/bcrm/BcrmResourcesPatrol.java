/*
 * Holds one resource patrol record: the patrolled resource's id, the patrol state, patroller and
 * time, and the patrol info, plus audit status, delete, create and update fields, each stored as a
 * user id, a user name and a time. Lombok @Data generates the accessors, equals, hashCode and
 * toString. Fastjson writes every Date field as "yyyy-MM-dd HH:mm:ss" text.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * 资源巡查 实体类
 * 
 * @ClassName: BcrmResourcesPatrol
 */
@Data
public class BcrmResourcesPatrol extends AbstractEntity implements Serializable {
	/**
	 * Java serialization compares this fixed value, so instances serialized earlier still
	 * deserialize after field changes; changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	private Long id;
	/**
	 * 资源id
	 */
	private Long resourcesId;
	/**
	 * 巡查状态
	 */
	private Integer patrolState;
	/**
	 * 巡查人id
	 */
	private Long patrolUserId;
	/**
	 * 巡查人名称
	 */
	private String patrolUserName;
	/**
	 * 巡查时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date patrolDateTime;
	/**
	 * 巡查信息
	 */
	private String patrolInfo;
	/**
	 * 稽核状态
	 */
	private Integer checkStatus;
	/**
	 * 稽核人id
	 */
	private Long checkUserId;
	/**
	 * 稽核人名称
	 */
	private String checkUserName;
	/**
	 * 稽核时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date checkDateTime;
	/**
	 * 删除状态
	 */
	private Integer deleteState;
	/**
	 * 删除人id
	 */
	private Long deleteUserId;
	/**
	 * 删除人名称
	 */
	private String deleteUserName;
	/**
	 * 删除时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date deleteDateTime;
	/**
	 * 创建人id
	 */
	private Long createUserId;
	/**
	 * 创建人名称
	 */
	private String createUserName;
	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createDateTime;
	/**
	 * 修改人id
	 */
	private Long updateUserId;
	/**
	 * 修改人名称
	 */
	private String updateUserName;
	/**
	 * 修改时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date updateDateTime;
}
