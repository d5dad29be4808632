/*
 * Single-method contract that turns any object into the display text for an export column.
 */
package com.brirador.inter;

/**
 * @Description Excel导出列格式化接口
 */
public interface ExcelColModelFormatterInter {

	public String format(Object obj);
	
}
