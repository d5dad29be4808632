/*
 * Serializable export description holding a name, a sheet name and a list of ExportColumn
 * definitions. Each getter fixes its fastjson and JAXB attribute name to the field's exact
 * spelling. The serialized names are therefore EXName, EXSheetName and EXTitle, whatever bean
 * naming would derive from the getter.
 */
package com.brirador.pojo.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;

public class Export implements Serializable {

	private static final long serialVersionUID = 1L;

	private String EXName;
	private String EXSheetName;
	private List<ExportColumn> EXTitle;

	@JSONField(name = "EXName")
	@XmlAttribute(name = "EXName")
	public String getEXName() {
		return EXName;
	}

	public void setEXName(String eXName) {
		EXName = eXName;
	}

	@JSONField(name = "EXSheetName")
	@XmlAttribute(name = "EXSheetName")
	public String getEXSheetName() {
		return EXSheetName;
	}

	public void setEXSheetName(String eXSheetName) {
		EXSheetName = eXSheetName;
	}

	@JSONField(name = "EXTitle")
	@XmlAttribute(name = "EXTitle")
	public List<ExportColumn> getEXTitle() {
		return EXTitle;
	}

	public void setEXTitle(List<ExportColumn> eXTitle) {
		EXTitle = eXTitle;
	}

}
