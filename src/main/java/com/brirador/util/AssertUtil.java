/*
 * Guard helpers that throw BusinessException when a check fails; the overloads taking a code pass
 * both code and message to the exception, and the rest pass only a message.
 */
package com.brirador.util;

import com.brirador.exception.BusinessException;

import java.util.List;

public class AssertUtil {

	public static void isTrue(boolean expression, String message) {
		if (!expression) {
			throw new BusinessException(message);
		}
	}

	public static void isTrue(boolean expression) {
		isTrue(expression, "[AssertUtil failed] - this expression must be true");
	}

	/**
	 * code is dereferenced through toString() only when the check fails, so a null code then
	 * raises NullPointerException instead of BusinessException.
	 */
	public static void isTrue(boolean expression, String code, String message) {
		if (!expression) {
			throw new BusinessException(code.toString(), message);
		}
	}

	/**
	 * Fails whenever StringUtil.isBlank reports the string, so the check rests on that method's
	 * idea of blank rather than on null alone.
	 */
	public static void notNull(String str, String message) {
		if (StringUtil.isBlank(str)) {
			throw new BusinessException(message);
		}
	}

	public static void notNull(String str) {
		if (StringUtil.isBlank(str)) {
			throw new BusinessException("[AssertUtil failed] - this str must be not null");
		}
	}

	public static void notNull(String str, String code, String message) {
		if (StringUtil.isBlank(str)) {
			throw new BusinessException(code.toString(), message);
		}
	}

	/**
	 * An empty list fails the same way a null one does.
	 */
	public static void notNull(List<?> list, String code, String message) {
		if (list == null || list.isEmpty()) {
			throw new BusinessException(code.toString(), message);
		}
	}

	public static void notNull(Object object, String code, String message) {
		if (object == null) {
			throw new BusinessException(code.toString(), message);
		}
	}

}
