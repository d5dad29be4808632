/*
 * Enum whose single constant has the code Service, plus an exact, case-sensitive check of whether
 * a string matches any constant's code.
 */
package com.brirador.pojo.common;

public enum CustomPathEnum {
	SERVICE("Service");
	
	public String CODE;

	private CustomPathEnum() {
	}

	private CustomPathEnum(String code) {
		CODE = code;
	}

	public String getCODE() {
		return CODE;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public static Boolean containThisEnum(String code) {
		for (CustomPathEnum x : CustomPathEnum.values()) {
			// A null code throws NullPointerException here.
			if (code.equals(x.getCODE())) {
				return true;
			}
		}
		return false;
	}
}
