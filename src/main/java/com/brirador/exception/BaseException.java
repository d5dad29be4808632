/*
 * Unchecked exception that carries an error code and error text alongside an optional cause.
 * Constructors take either raw strings or a ResponseCodeEnum, whose CODE and DESC fill the two
 * fields.
 */
package com.brirador.exception;

import com.brirador.pojo.common.ResponseCodeEnum;

public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private String errorCode;
    private String errorInfo;
    
	public BaseException(){
	}
	
	public BaseException(Throwable th){
		super(th);
	}

	public BaseException(ResponseCodeEnum en) {
		this.errorCode = en.CODE;
		this.errorInfo = en.DESC;
	}

	public BaseException(Throwable th, ResponseCodeEnum en) {
		super(th);
		this.errorCode = en.CODE;
		this.errorInfo = en.DESC;
	}
    public BaseException(Throwable th, String errorInfo){
        super(th);
        this.errorInfo = errorInfo;
    }

    /**
     * The text is kept only in errorInfo. Nothing is passed to RuntimeException here, so
     * getMessage() returns null.
     */
    public BaseException(String errorInfo){
        this.errorInfo = errorInfo;
    }

    public BaseException(String errorCode, String errorInfo){
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public BaseException(Throwable th, String errorCode, String errorInfo){
	super(th);
	this.errorCode = errorCode;
	this.errorInfo = errorInfo;	
    }
    
    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Gives "" in place of a null code, so callers can concatenate or compare without a null
     * check. getErrorInfo has no such default.
     */
    public String getErrorCode() {
        if(errorCode==null){
            return "";
        }
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
