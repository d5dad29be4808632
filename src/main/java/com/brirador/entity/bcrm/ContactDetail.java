/*
 * Holds one contact person of a customer as a plain data record, linked to the customer by
 * customerId. It carries the contact's name, role, department, several contact channels, and audit
 * fields for who created and last changed it. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and fastjson writes both timestamps with date, hours, minutes and
 * seconds.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户 联系人表
 */
@Data
public class ContactDetail extends AbstractEntity implements Serializable{

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * MAIN KEY ID
	 */
	private Long id;
	/**
	 * 客户ID
	 */
	private Long customerId;
	/**
	 * 联系人姓名
	 */
	private String contactName;
	
	/**
	 * 联系人简称
	 */
	private String shortName;
	
	/**
	 * 联系人性别
	 */
	private String contactSex;
	/**
	 * 联系人职务
	 */
	private String contactJobName;
	/**
	 * 联系人部门
	 */
	private String departmentName;
	
	/**
	 * 管理业务
	 */
	private String manageBusiness;
	
	/**
	 * 角色状态
	 */
	private String roleStatus;
	
	/**
	 * 联系人爱好
	 */
	private String contactHobby;
	
	/**
	 * 联系人电话
	 */
	private String contactPhone;
	
	/**
	 * 联系人手机
	 */
	private String contactMobile;
	/**
	 * 联系人传真
	 */
	private String contactFax;
	/**
	 * 联系人微信
	 */
	private String contactWechat;
	
	/**
	 * 联系人邮件
	 */
	private String contactMail;
	/**
	 * 联系人QQ
	 */
	private String contactQq;
	
	/**
	 * 联系人地址
	 */
	private String contactAddress;
	
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 修改人ID
	 */
	private Long updateUserId;
	
	/**
	 * 修改人姓名
	 */
	private String updateUserName;
	
	/**
	 * 修改时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date updateDateTime;
	/**
	 * 创建人ID
	 */
	private Long createUserId;
	
	/**
	 * 创建人姓名
	 */
	private String createUserName;
	
	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createDateTime;
	/**
	 * 角色身份
	 */
	private String roleIdentity;
	
	
}
