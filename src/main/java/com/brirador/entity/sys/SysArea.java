package com.brirador.entity.sys;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 省市区
 * 顶级（省）的父编码为 "0001"。
 */
@Data
public class SysArea extends AbstractEntity implements Serializable {
	/**
	 * Provinces use parent code "0001", so walking parentAreaCode upward ends at that value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	private Integer id;

	/**
	 * 区域编码
	 */
	private String areaCode;

	/**
	 * 区域名称
	 */
	private String areaName;

	/**
	 * 父区域编码
	 */
	private String parentAreaCode;
}
