package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户表
 * 企业ID（enterpriseId）继承自 AbstractEntity。
 */
@Data
@Accessors(chain = true)
public class SysUser extends AbstractEntity implements Serializable {
	/**
	 * Setters return this because accessors are chained, e.g. new
	 * SysUser().setAccount(a).setUserName(n). Several IDs such as departmentId are String here,
	 * while userId and v8UserId are Long.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private Long userId;

	/**
	 * 用户账号
	 */
	private String account;

	/**
	 * 用户名称
	 */
	private String userName;

	/**
	 * 密码
	 */
	private String password;

	/**
	 * 用户性别
	 */
	private String sex;

	/**
	 * 难度值
	 */
	private String isDifficulty;

	/**
	 * 用户状态
	 */
	private String userStatus;

	/**
	 * 删除状态
	 */
	private String delStatus;

	/**
	 * 所属部门ID
	 */
	private String departmentId;

	/**
	 * 所属公司ID
	 */
	private String ownerCompanyId;

	/**
	 * 所属集团ID
	 */
	private String ownerGroupId;

	/**
	 * 证件类型
	 */
	private String idType;

	/**
	 * 证件号码
	 */
	private String idTypeCode;

	/**
	 * 联系手机
	 */
	private String mobilePhone;

	/**
	 * 第三方ID（快钱易/点检宝）
	 */
	private String kqyThirdPartCode;

	/**
	 * V8用户ID
	 */
	private Long v8UserId;

	/**
	 * 企业微信用户ID
	 */
	private String qwUserid;

	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createTime;

	/**
	 * 最后修改时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date lastUpdateDateTime;
}
