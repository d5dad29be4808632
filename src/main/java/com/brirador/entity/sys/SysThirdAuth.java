package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 第三方授权
 * 按 token 查找；enable 为 1 时授权有效。
 */
@Data
public class SysThirdAuth extends AbstractEntity implements Serializable {
	/**
	 * A token whose record has enable other than 1 is treated as not granted, even though the row
	 * still exists.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	private Integer id;

	/**
	 * 第三方名称
	 */
	private String name;

	/**
	 * 授权token
	 */
	private String token;

	/**
	 * 是否启用：1启用 0停用
	 */
	private Integer enable;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createTime;
}
