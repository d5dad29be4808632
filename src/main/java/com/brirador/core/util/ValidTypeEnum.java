/*
 * Add, edit and delete modes, whose toString returns the numeric key.
 */
package com.brirador.core.util;

/**
 * 验证规则常量
 */
public enum ValidTypeEnum {
	ADD(0), EDIT(1), DELETE(2);

	private Integer key;

	ValidTypeEnum(Integer key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return String.valueOf(this.key);
	}
}
