package com.brirador.pojo.common;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 表单设计器的布局节点, layoutDetail 为子节点; 开关类属性为 "true"/"false" 字符串
 */
@Data
public class LayoutDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String fieldId;				//对应的动态字段id
	private String title;				//标题
	private String describe;			//描述
	private String componentKey;		//组件类型, 如 Text、Select、ColumnPanel
	private List<Option> options;		//选项
	private String preColumn;			//是否预置字段
	private String isSelect;			//是否查询条件
	private String isList;				//是否列表显示
	private String isForm;				//是否表单显示
	private String required;			//是否必填
	private String isProjectName;		//是否项目名称
	private String aline;				//列表中的对齐方式
	private String format;				//格式
	/**
	 * order is a primitive int, so an absent value reads as 0 rather than null.
	 */
	private int order;					//排序
	private String autoFillForSupcan;	//硕正报表自动填充
	/**
	 * Children are of the same type, so a layout is a tree of any depth.
	 */
	private List<LayoutDetail> layoutDetail;	//子节点
}
