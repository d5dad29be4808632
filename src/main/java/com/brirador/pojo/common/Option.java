package com.brirador.pojo.common;

import java.io.Serializable;

import lombok.Data;

/**
 * 表单设计器中选择类组件(单选、多选、下拉)的选项
 */
@Data
public class Option implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;		//选项名称
	/**
	 * This is a Boolean, so it can be null as well as true or false.
	 */
	private Boolean defOption;	//是否默认选中
}
