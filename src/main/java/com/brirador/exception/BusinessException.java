/*
 * Business-rule variant of BaseException. Its three constructors set the code and text through the
 * parent's setters and never attach a cause.
 */
package com.brirador.exception;

import com.brirador.pojo.common.ResponseCodeEnum;

public class BusinessException extends BaseException {
	private static final long serialVersionUID = 1L;

	public BusinessException(String errorCode, String errorInfo) {
		super.setErrorCode(errorCode);
		super.setErrorInfo(errorInfo);
	}

	public BusinessException(ResponseCodeEnum en) {
		super.setErrorCode(en.CODE);
		super.setErrorInfo(en.DESC);
	}

	/**
	 * Leaves the code null, so getErrorCode() yields "".
	 */
	public BusinessException(String message) {
		super.setErrorInfo(message);
	}

}
