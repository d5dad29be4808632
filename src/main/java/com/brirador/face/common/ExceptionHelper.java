/*
 * Builds JSON error reply text by hand from a thrown exception. The text has an empty Head and a
 * Data object holding NWRespCode and NWErrMsg. createResponse picks a bare-object or array
 * wrapper, unwraps an InvocationTargetException one level, and lets a type check choose a private
 * builder. Each builder returns the rest of the Data pair: the quoted code, a comma, the NWErrMsg
 * key and the quoted message. Base and unclassified exceptions are logged, and unclassified ones
 * may carry stack-derived detail, depending on a property.
 */
package com.brirador.face.common;

import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.util.PropertyUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.NotFoundException;

import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authz.UnauthorizedException;
import org.slf4j.Logger;

/**
 * 异常工具处理类
 */
public class ExceptionHelper {
	/** 返回结果开始字符串 */
	private static final String RESPONSES_PRE = "[{\"Response\": {"
			+ "\"Head\": {"
			+ "\"NWGUID\": \"\","
			+ "\"NWCode\": \"\","
			+ "\"NWExID\": \"\","
			+ "\"NWVersion\": \"\""
			+ "},"
			+ "\"Data\": {";
		
	/** 返回结果结尾字符串 */
	private static final String RESPONSES_END = "}"
			+ "}" 
			+ "}" 
			+ "]";
			
	/** 返回结果开始字符串 */
	private static final String RESPONSE_PRE = "{\"Response\": {"
			+ "\"Head\": {"
			+ "\"NWGUID\": \"\","
			+ "\"NWCode\": \"\","
			+ "\"NWExID\": \"\","
			+ "\"NWVersion\": \"\""
			+ "},"
			+ "\"Data\": {";

	/** 返回结果结尾字符串 */
	private static final String RESPONSE_END = "}"
			+ "}" 
			+ "}";
	
	/**
	 * 按异常信息返回对应错误信息
	 * 
	 * @param log
	 * 			日志对象
	 * @param t
	 * 			异常对象
	 * @param isAuthLogin
	 * 			是否返回单个对象（否则返回数组）
	 * @return
	 * 			返回错误信息
	 */
	public static String createResponse(Logger log,Throwable t,boolean isAuthLogin) {
		StringBuffer buffer;
		// true yields a single JSON object; false wraps the same object in an array. The closing
		// text chosen at the end must match this choice.
		if(isAuthLogin) {
			buffer = new StringBuffer(RESPONSE_PRE);
		}else {
			buffer = new StringBuffer(RESPONSES_PRE);
		}
		// Only the key is written here; every builder starts with the code value, so together they
		// complete the NWRespCode pair.
		buffer.append("\"").append("NWRespCode").append("\":");
		if(t instanceof  java.lang.reflect.InvocationTargetException){
			InvocationTargetException ite = (InvocationTargetException)t;
			// Only one level is unwrapped; the cause goes through the same chain of checks as a
			// direct exception.
			Throwable targetThr = ite.getCause();
			
			// 业务异常
			if(targetThr instanceof BusinessException){
				BusinessException be = (BusinessException)targetThr;
				buffer.append(doBusinessException(be));
			// 基本异常
			}else if(targetThr instanceof BaseException){
				BaseException be = (BaseException)targetThr;
				buffer.append(doBaseException(log,be));
			// 授权异常
			}else if(targetThr instanceof UnauthorizedException){
				buffer.append(doUnauthorizedException());
			// 密码
			}else if(targetThr instanceof UnknownAccountException){
				buffer.append(doUnknownAccountException());
			// 未找到
			}else if(targetThr instanceof NotFoundException){
				buffer.append(doNotFoundException());
			// 其它异常
			}else{
				buffer.append(doOtherException(log,targetThr));
			}
		// 业务异常
		}else if(t instanceof BusinessException){
			BusinessException be = (BusinessException)t;
			buffer.append(doBusinessException(be));
		// 基本异常
		}else if(t instanceof BaseException){
			BaseException be = (BaseException)t;
			buffer.append(doBaseException(log,be));
		// 授权异常
		}else if(t instanceof UnauthorizedException){
			buffer.append(doUnauthorizedException());
		// 验证异常
		}else if(t instanceof UnknownAccountException){
			buffer.append(doUnknownAccountException());
		// 未找到
		}else if(t instanceof NotFoundException){
			buffer.append(doNotFoundException());
		// 其它异常
		}else{
			buffer.append(doOtherException(log,t));
		}
		// The closer mirrors the opener picked at the start; mixing them would unbalance the
		// brackets.
		if(isAuthLogin) {
			buffer.append(RESPONSE_END);
		}else {
			buffer.append(RESPONSES_END);
		}
		return buffer.toString();
	}

	// 授权异常
	private static String doUnauthorizedException() {
		StringBuilder builder = new StringBuilder();
		//提示码
		builder.append("\"").append(ResponseCodeEnum.UNAUTHORIZED.CODE).append("\",");
		//提示信息
		builder.append("\"").append("NWErrMsg").append("\":");
		builder.append("\"").append(ResponseCodeEnum.UNAUTHORIZED.DESC).append("\"");
		return builder.toString();
	}
	
	// 未知账号
	private static String doUnknownAccountException() {
		StringBuilder builder = new StringBuilder();
		//提示码
		builder.append("\"").append(ResponseCodeEnum.PASSWORD_ERROR.CODE).append("\",");
		//提示信息
		builder.append("\"").append("NWErrMsg").append("\":");
		builder.append("\"").append(ResponseCodeEnum.PASSWORD_ERROR.DESC).append("\"");
		return builder.toString();
	}
	
	// 资源未找到
	private static String doNotFoundException() {
		StringBuilder builder = new StringBuilder();
		//提示码
		builder.append("\"").append(ResponseCodeEnum.NOT_FOUND.CODE).append("\",");
		//提示信息
		builder.append("\"").append("NWErrMsg").append("\":");
		builder.append("\"").append(ResponseCodeEnum.NOT_FOUND.DESC).append("\"");
		return builder.toString();
	}
	
	// 基本异常
	private static String doBaseException(Logger log,BaseException be) {
		// Base exceptions are logged with their error info as the message; business exceptions are
		// not logged.
		log.error(be.getErrorInfo(),be);
		StringBuilder builder = new StringBuilder();
		// 如果错误代码为空
		if("".equals(be.getErrorCode())){
			builder.append("\"").append(ResponseCodeEnum.INTER_SERVER_ERROR.CODE).append("\",");
		}else{
			builder.append("\"").append(be.getErrorCode()).append("\",");
		}
		builder.append("\"").append("NWErrMsg").append("\":");
		// The message is escaped for JSON; a null error info reaches StringBuilder.append as null
		// and becomes the text null.
		builder.append("\"").append(escapeJson(be.getErrorInfo())).append("\"");
		return builder.toString();
	}
	
	// 业务异常
	private static String doBusinessException(BusinessException be) {
		StringBuilder builder = new StringBuilder();
		// 如果错误代码为空
		if("".equals(be.getErrorCode())){
			builder.append("\"").append(ResponseCodeEnum.INTER_SERVER_ERROR.CODE).append("\",");
		}else{
			builder.append("\"").append(be.getErrorCode()).append("\",");
		}
		builder.append("\"").append("NWErrMsg").append("\":");
		builder.append("\"").append(escapeJson(be.getErrorInfo())).append("\"");
		return builder.toString();
	}
	
	// 未定义异常
	private static String doOtherException(Logger log,Throwable t) {
		// Logged with the full stack trace before the reply is built.
		log.error(t.getMessage(),t);
		StringBuilder builder = new StringBuilder();
		//提示码
		builder.append("\"").append(ResponseCodeEnum.INTER_SERVER_ERROR.CODE).append("\",");
		//提示信息
		builder.append("\"").append("NWErrMsg").append("\":");
		// 获取配置文件内容判断是否显示详细异常
		String db = PropertyUtil.getValue("showDetailErrorInfoToClient");
		// 如果为true则显示详细异常
		if("true".equals(db)){
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			t.printStackTrace(pw);
			builder.append("\"").append(getExceptionMsg(t, sw.toString())).append("\"");
			pw.flush();
			pw.close();
			try {
				sw.close();
			} catch (Exception e) {
				// StringWriter.close declares IOException, so it is rethrown unchecked.
				throw new RuntimeException(e);
			}
		}else{
			builder.append("\"").append(ResponseCodeEnum.INTER_SERVER_ERROR.DESC).append("\"");
		}
		return builder.toString();
	}
	
	
	/**
	 * 处理异常信息，取全程序的第一行
	 * 
	 * @param exStr
	 * 		异常堆栈信息
	 * @return
	 */
	public static String getExceptionMsg (Throwable ex,String exStr){
		// The trace is split into frame lines, and the first line from this package's code gives a
		// location such as "Foo.java:42".
		List<String> liMsg = splitMsg(exStr);
		String firstMsg = getBriradorMsg(liMsg);
		StringBuilder builder = new StringBuilder();
		// sqlException
		String sqlEx = "com.microsoft.sqlserver.jdbc.SQLServerException";
		// 如果为空指针异常
		if(ex instanceof NullPointerException){
			builder.append("空指针异常(").append(firstMsg).append(")");
		}else if(ex.getCause() != null && ex.getCause().toString().contains(sqlEx)){
			// "\\n" emits a backslash and n, a line-break escape inside the JSON string; the cause
			// message is escaped, but the location text is not.
			builder.append("数据库异常(").append(firstMsg).append(")")
				.append("\\n").append("MSG: ").append(escapeJson(ex.getCause().getMessage()));
		}else{
			builder.append("未定义异常(").append(firstMsg).append(")");
		}
		return builder.toString();
	}
	
	// 处理异常信息
	private static List<String> splitMsg(String exStr) {
		// Each line is trimmed, which also drops a trailing carriage return, and "at " is removed
		// wherever it occurs: "\tat com.brirador.x.Foo.bar(Foo.java:42)" becomes
		// "com.brirador.x.Foo.bar(Foo.java:42)".
		String [] temp = exStr.split("\n");
		List<String> li = new ArrayList<String>();
		for(String str :temp){
			 li.add(str.trim().replace("\\r", "").replace("at ", ""));
		}
		return li;
	}
	
	// 取程序的第一行
	private static String getBriradorMsg(List<String> list){
		for(String str : list){
			// The first frame from a com.brirador class is taken. The text inside its parentheses,
			// file and line such as "Foo.java:42", is returned. If there is no such frame, "无" is
			// returned.
			if(str.indexOf("com.brirador") == 0){
				return str.substring(str.indexOf("(")+1, str.indexOf(")"));
			}
		}
		return "无";
	}
	
	/**
	 * 获取异常堆栈内容
	 * 
	 * @param throwable
	 * @return
	 */
	public static String getExceptionStackTrace(Throwable throwable) {
		StringWriter sw = new StringWriter();
		// The writer flushes on println, and the returned text is the full trace, including
		// causes, without JSON escaping.
		PrintWriter pw = new PrintWriter(sw, true);
		throwable.printStackTrace(pw);
		pw.flush();
		sw.flush();
		return sw.toString();
	}

	// 转义JSON字符串中的反斜杠和双引号
	private static String escapeJson(String s) {
		// null passes through unchanged.
		if (s == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
		// are not doubled again: a"b\c becomes a\"b\\c.
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
