/*
 * Serializable definition of one export column: a title, a column key, a width and a hyperlink
 * flag. Each is exposed to fastjson and JAXB under its field's exact spelling.
 */
package com.brirador.pojo.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;

public class ExportColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String EXTitleName;
	private String EXColumn;
	/**
	 * Primitive int, so a width that was never set reads as 0 rather than null.
	 */
	private int EXWidth;
	/**
	 * Boxed Integer, unlike EXWidth, so it stays null when not supplied.
	 */
	private Integer isHypeRLink;

	@JSONField(name = "isHypeRLink")
	@XmlAttribute(name = "isHypeRLink")
	public Integer getIsHypeRLink() {
		return isHypeRLink;
	}

	public void setIsHypeRLink(Integer isHypeRLink) {
		this.isHypeRLink = isHypeRLink;
	}

	@JSONField(name = "EXTitleName")
	@XmlAttribute(name = "EXTitleName")
	public String getEXTitleName() {
		return EXTitleName;
	}

	public void setEXTitleName(String eXTitleName) {
		EXTitleName = eXTitleName;
	}

	@JSONField(name = "EXColumn")
	@XmlAttribute(name = "EXColumn")
	public String getEXColumn() {
		return EXColumn;
	}

	public void setEXColumn(String eXColumn) {
		EXColumn = eXColumn;
	}

	@JSONField(name = "EXWidth")
	@XmlAttribute(name = "EXWidth")
	public int getEXWidth() {
		return EXWidth;
	}

	public void setEXWidth(int eXWidth) {
		EXWidth = eXWidth;
	}

}
