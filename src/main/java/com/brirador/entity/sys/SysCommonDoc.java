package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 通用文档
 */
@Data
public class SysCommonDoc extends AbstractEntity implements Serializable {
	/**
	 * fastjson writes and reads createTime and updateTime as yyyy-MM-dd HH:mm:ss, so clients must
	 * send and parse that pattern.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	private Long id;

	/**
	 * 文档名称
	 */
	private String docName;

	/**
	 * 文档类型
	 */
	private String docType;

	/**
	 * 附件组ID
	 */
	private String fileGroupId;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 创建用户ID
	 */
	private Long createUserId;

	/**
	 * 创建用户名称
	 */
	private String createUserName;

	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createTime;

	/**
	 * 更新用户ID
	 */
	private Long updateUserId;

	/**
	 * 更新用户名称
	 */
	private String updateUserName;

	/**
	 * 更新时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date updateTime;
}
