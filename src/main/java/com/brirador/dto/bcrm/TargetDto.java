/*
 * Extends Target with a manager user id, a property name and a list of Long ids. fastjson maps the
 * first two to the JSON keys ManagerUserID and TargetPropertyName.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.Target;

import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TargetDto extends Target {

	@JSONField(name = "ManagerUserID")
	private Long managerUserId;

	@JSONField(name = "TargetPropertyName")
	private String targetPropertyName;

	private List<Long> underLings;
	
	public Long getManagerUserId() {
		return managerUserId;
	}

	public void setManagerUserId(Long managerUserId) {
		this.managerUserId = managerUserId;
	}

	public String getTargetPropertyName() {
		return targetPropertyName;
	}


	public void setTargetPropertyName(String targetPropertyName) {
		this.targetPropertyName = targetPropertyName;
	}

	public List<Long> getUnderLings() {
		return underLings;
	}

	public void setUnderLings(List<Long> underLings) {
		this.underLings = underLings;
	}

	/**
	 * The hash is built by reflection over the non-transient fields of this class and its
	 * superclasses. Changing any of those fields changes the hash of an instance already held in a
	 * hash-based collection.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}



}
