/*
 * Serializable header of four strings (NWVersion, NWCode, NWGUID, NWExID) carried in a Request.
 * Each getter pins its fastjson and JAXB attribute name to the field's exact spelling, so the
 * serialized names keep these capitalizations.
 */
package com.brirador.pojo.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;

public class Head implements Serializable {
	private static final long serialVersionUID = 1L;

	private String NWVersion;
	private String NWCode;
	private String NWGUID;
	private String NWExID;

	/**
	 * Leaves all four fields null, for deserializers that create the object first and fill it
	 * through the setters.
	 */
	public Head() {
	}

	/**
	 * Parameters are assigned in order to NWVersion, NWCode, NWGUID and NWExID.
	 */
	public Head(String version, String code, String guId, String exId) {
		this.NWVersion = version;
		this.NWCode = code;
		this.NWGUID = guId;
		this.NWExID = exId;
	}

	@JSONField(name = "NWVersion")
	@XmlAttribute(name = "NWVersion")
	public String getNWVersion() {
		return NWVersion;
	}

	public void setNWVersion(String nWVersion) {
		NWVersion = nWVersion;
	}

	@JSONField(name = "NWCode")
	@XmlAttribute(name = "NWCode")
	public String getNWCode() {
		return NWCode;
	}

	public void setNWCode(String nWCode) {
		NWCode = nWCode;
	}

	@JSONField(name = "NWGUID")
	@XmlAttribute(name = "NWGUID")
	public String getNWGUID() {
		return NWGUID;
	}

	public void setNWGUID(String nWGUID) {
		NWGUID = nWGUID;
	}

	@JSONField(name = "NWExID")
	@XmlAttribute(name = "NWExID")
	public String getNWExID() {
		return NWExID;
	}

	public void setNWExID(String nWExID) {
		NWExID = nWExID;
	}

}
