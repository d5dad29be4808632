package com.brirador.entity.sys;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 中台房屋分页数据：一页房屋及总条数、总页数
 */
@Data
public class SysMiddleHousePageInfo implements Serializable {
	/**
	 * total counts rows across all pages; the list holds only the current page.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 总条数
	 */
	private Long total;

	/**
	 * 总页数
	 */
	private Long pages;

	/**
	 * 当前页房屋
	 */
	private List<SysMiddleHouseInfo> sysMiddleHouseInfos;
}
