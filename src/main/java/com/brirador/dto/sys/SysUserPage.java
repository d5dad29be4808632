package com.brirador.dto.sys;

import com.alibaba.fastjson.JSONArray;
import lombok.Data;

import java.io.Serializable;

/**
 * 中台用户分页数据：一页用户（原始JSON）及总页数
 */
@Data
public class SysUserPage implements Serializable {
	/**
	 * sysUsers stays as raw fastjson data, so element fields are read by key and have no fixed
	 * type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 总页数
	 */
	private Long pages;

	/**
	 * 当前页用户
	 */
	private JSONArray sysUsers;
}
