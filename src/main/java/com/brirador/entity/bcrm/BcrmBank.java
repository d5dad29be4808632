/*
 * Holds one bank account that belongs to either an employee or a customer: attributionType says
 * which, and belongId holds that party's id. Lombok generates getters, setters and toString, plus
 * equals and hashCode over this class's own fields only, because callSuper is false. fastjson
 * writes both Date fields as "yyyy-MM-dd HH:mm:ss".
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 职工银行账户
 * 
 */
@Setter
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class BcrmBank extends AbstractEntity implements Serializable {

	/**
	 * Fixed serialization version, so Java deserialization keeps accepting streams from earlier
	 * compatible layouts of this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key; equals compares it along with every other field here, so two copies sharing an
	 * id but differing in any field are unequal.
	 */
	private Long id;
	/**
	 * 归属类型（1职工 2 客户）
	 */
	private String attributionType;
	/**
	 * 关联id（employee_id或customer_id）
	 */
	private Long belongId;
	/**
	 * 关联职工或客户名称
	 */
	private String belongName;
	/**
	 * 开户行
	 */
	private String bankOfDeposit;
	/**
	 * 银行账号
	 */
	private String bankAccount;
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 账户状态0激活 1销户
	 */
	private Integer accountStatus;
	/**
	 * 删除标志（0未删除、1已删除）
	 */
	private Integer deleteFlag;
	/**
	 * 创建人员ID
	 */
	private Long createUserId;
	/**
	 * 创建人员名称
	 */
	private String createUserName;
	/**
	 * 创建时间
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date createDateTime;
	/**
	 * 更新人员ID
	 */
	private Long updateUserId;
	/**
	 * 更新人员名称
	 */
	private String updateUserName;
	/**
	 * 更新时间
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date updateDateTime;


}
