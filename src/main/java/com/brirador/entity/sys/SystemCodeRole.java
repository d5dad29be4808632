/*
 * Describes one code-numbering rule for a code type: the text placed before and after a number,
 * its fixed length and its starting number.
 */
package com.brirador.entity.sys;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * Lombok derives accessor names from these capitalized fields, giving getID, getCodeTypeID and so
 * on.
 */
@Getter
@Setter
public class SystemCodeRole extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

	private Long ID;                  // PKID
	private String CodeTypeID;        // 编码类型代号
	private String CodeTypeName;      // 编码类型名称
	private String Prefix;            // 前置字符
	private Integer Length;           // 固定长度
	private String Postfix;           // 后置字符
	private Integer BeginNo;          // 起始号码
	private Integer CodeRole;         // 编码需求内容
	private String Remark;
	/**
	 * Kept as a String rather than a Date, so its format depends on the caller.
	 */
	private String LastGetCodeDate;   // 最后取号日期

}
