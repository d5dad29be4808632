/*
 * Serializable bean storing, under an autoColId, a controlCol with its controlType and
 * controlTerm, a controlledCol, and hide and required flags. It extends AbstractEntity and adds
 * nothing but getters and setters, so any equality or hashing comes from that superclass.
 */
package com.brirador.entity;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

public class SysAutoColColRelation extends AbstractEntity implements Serializable{
    private static final long serialVersionUID = 1L;
    
    /**
     * The own key is an Integer, while autoColId is a String, so the two cannot be compared
     * without conversion.
     */
    private Integer id;
    private String autoColId;
    private String controlCol;
    private String controlType;
    private String controlTerm;
    private String controlledCol;
    /**
     * hide and required are boxed, so an unset value reads null rather than 0; null-check before
     * unboxing.
     */
    private Integer hide;
    private Integer required;
	public Integer getId() {
		return id;
	}
	public String getAutoColId() {
		return autoColId;
	}
	public String getControlCol() {
		return controlCol;
	}
	public String getControlType() {
		return controlType;
	}
	public String getControlTerm() {
		return controlTerm;
	}
	public String getControlledCol() {
		return controlledCol;
	}
	public Integer getHide() {
		return hide;
	}
	public Integer getRequired() {
		return required;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setAutoColId(String autoColId) {
		this.autoColId = autoColId;
	}
	public void setControlCol(String controlCol) {
		this.controlCol = controlCol;
	}
	public void setControlType(String controlType) {
		this.controlType = controlType;
	}
	public void setControlTerm(String controlTerm) {
		this.controlTerm = controlTerm;
	}
	public void setControlledCol(String controlledCol) {
		this.controlledCol = controlledCol;
	}
	public void setHide(Integer hide) {
		this.hide = hide;
	}
	public void setRequired(Integer required) {
		this.required = required;
	}
	


}
