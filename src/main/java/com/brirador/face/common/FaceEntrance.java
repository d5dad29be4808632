/*
 * Turns raw JSON request text into calls on service beans and returns their JSON responses. A
 * request code in each request's head is looked up in RequestCodeMapping to get a bean name, class
 * and method, which are invoked by reflection after an optional login check. The string entry
 * points add request/response logging and an optional API log pushed through JedisUtil. The mobile
 * variants wrap the same flow in AES decryption and encryption. The NWCode of the current request
 * is kept in a web request attribute so the later API log can name the interface.
 */
package com.brirador.face.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brirador.api.SystemMobileTokenKeyServiceInter;
import com.brirador.constant.LoginVerifyMapping;
import com.brirador.constant.RequestCodeMapping;
import com.brirador.dto.common.ResultInfo;
import com.brirador.entity.SysApiLog;
import com.brirador.entity.SystemMobileTokenKey;
import com.brirador.exception.BaseException;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.AESHelper;
import com.brirador.util.JedisUtil;
import com.brirador.util.PropertyUtil;
import com.brirador.util.SpringContextUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.WebScopeUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceEntrance extends AbstractFace {
	private static final Logger logger = LoggerFactory
			.getLogger(FaceEntrance.class);

	/**
	 * Writes null map values instead of dropping them, null lists as [] and null strings as "".
	 */
	private static final SerializerFeature[] SERIALIZER_FEATURES = {
			SerializerFeature.WriteMapNullValue,
			SerializerFeature.WriteNullListAsEmpty,
			SerializerFeature.WriteNullStringAsEmpty };

	/**
	 * Builds the response body sent to callers who are not logged in, carrying the NO_LOGIN code
	 * under NWRespCode and its text under NWErrMsg.
	 */
	public String handleNoLogin() {
		ResponseContent responseContent = new ResponseContent();
		responseContent.addData("NWRespCode",
				ResponseCodeEnum.NO_LOGIN.CODE);
		responseContent.addData("NWErrMsg",
				ResponseCodeEnum.NO_LOGIN.DESC);

		return JSON.toJSONString(responseContent, SERIALIZER_FEATURES);
	}

	/**
	 * 
	 * <b>方法描述：</b> 用于处理前来的请求
	 * 
	 * @param request
	 * @param timeCostLogLimit
	 * @return String
	 * @throws Exception
	 */
	public String handleRequests(String request, Integer timeCostLogLimit)
			throws Exception {
		return handleRequests(request, timeCostLogLimit, true);
	}

	/**
	 * 
	 * <b>方法描述：</b>供web端接口调用
	 * 
	 * @param request
	 * @param timeCostLogLimit
	 * @param isLog
	 *            true-需要记录接口耗时及日志 false-不需要记录接口耗时及日志
	 * @return String
	 * @throws Exception
	 */
	public String handleRequests(String request, Integer timeCostLogLimit,
			boolean isLog) throws Exception {
		if (request == null || request.length() == 0)
			throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_NULL);

		long reqBeginTime = System.currentTimeMillis();
		String reqHost = "";
		String reqUserAccount = "";
		// Principal and host come from the Shiro subject only when logging is on, so with isLog
		// false both stay empty strings.
		if (isLog) {
			Subject subject = SecurityUtils.getSubject();
			if (subject != null) {
				reqUserAccount = StringUtil.gbk2Utf8(String.valueOf(subject
						.getPrincipal()));
				reqHost = subject.getSession().getHost();
			}
		}
		if (isLog) {
			logger.info("请求IP：{};请求者：{};请求JSON：{}", reqHost, reqUserAccount,
					request);

		}
		// Parsing, dispatch and serialization all happen here; the elapsed time therefore covers
		// the whole service call.
		ResultInfo resultInfo = handleRequests(request);
		long reqInterval = System.currentTimeMillis() - reqBeginTime;

		if (isLog) {
			String resultOutLog = resultInfo.getResultInfo();
			// Only the first 1500 characters of the response go to the log; the full text is still
			// returned.
			if (resultOutLog.length() > 1500) {
				resultOutLog = resultOutLog.substring(0, 1500);
			}

			String businessLog = WebScopeUtil.getLog();
			if (StringUtil.isNotBlank(businessLog)) {
				logger.info("业务日志：{}", businessLog);
			}
			// The time cost is added to the log line only when the call took longer than
			// timeCostLogLimit milliseconds; for example, a limit of 500 and a 620 ms call logs
			// 620.
			if (reqInterval > timeCostLogLimit) {

				logger.info("请求IP：{};请求者：{};返回JSON：{};耗时：{}", reqHost, reqUserAccount,
						resultOutLog, reqInterval);
			} else {
				logger.info("请求IP：{};请求者：{};返回JSON：{}", reqHost, reqUserAccount,
						resultOutLog);
			}
			String logDb = PropertyUtil.getValue("log.apiLogDB");
			// Writing the API log needs logging enabled and the log.apiLogDB property set to true
			// in any letter case.
			if (StringUtil.isNotBlank(logDb) && "true".equalsIgnoreCase(logDb)) {
				addApiLog(WebScopeUtil.getRequestAttr("NWCode"), resultInfo.getCode(), resultInfo.getDesc(), reqInterval);
			}
		}
		// Every value written as null is turned into an empty string while keeping any backslashes
		// before the quote, so "a":null becomes "a":"", and inside an escaped JSON string
		// \"a\":null becomes \"a\":\"\".
		return resultInfo.getResultInfo().replaceAll("(\\\\*)\":null",
				"$1\":$1\"$1\"");// 特殊处理空的情况(null转成""),可防止报错
	}

	/**
	 * 
	 * <b>方法描述：</b>接口日志
	 * 
	 * @param apiUrl
	 * @param resCode
	 * @param resMsg
	 * @param time
	 */
	public static void addApiLog(String apiUrl, String resCode, String resMsg, Long time) {
		String loginUser = "";
		String loginIp = "";
		Subject subject = SecurityUtils.getSubject();
		if(subject != null) {
			// A null principal is stored as an empty user name rather than the text "null".
			loginUser = subject.getPrincipal() != null ? StringUtil.gbk2Utf8(subject.getPrincipal().toString()) : "";
			loginIp = subject.getSession().getHost();
		}
		SysApiLog apiLog = new SysApiLog();
		apiLog.setLoginIp(loginIp);
		apiLog.setLoginUser(loginUser);
		apiLog.setApiName(StringUtil.isBlank(apiUrl) ? "" : apiUrl);
		apiLog.setResCode(StringUtil.isBlank(resCode) ? "" : resCode);
		// A success code replaces the given message with a fixed success text.
		if(ResponseCodeEnum.SUCCESS.CODE.equals(resCode)) {
			resMsg = "请求成功"; 
		}
		// Messages are cut to 1000 characters before being stored.
		int maxLogLen = 1000;
        if (resMsg.length() > maxLogLen) {  
        	resMsg = resMsg.substring(0, maxLogLen);  
        } 
		apiLog.setMsg(resMsg);
		// A null duration is recorded as 0.
		apiLog.setTime(time != null ? time.intValue() : 0);
		apiLog.setReqTime(new Date());
		JedisUtil jedisUtil = (JedisUtil) SpringContextUtil.getBean("jedisUtil");
		// The log entry is handed to the jedisUtil bean.
		jedisUtil.addApiLog(apiLog);
	}

	/**
	 * 
	 * <b>方法描述：</b> 直接传入原始的请求字符串
	 * 
	 * @param request
	 * @return ResultInfo
	 * @throws Exception
	 */
	public ResultInfo handleRequests(String request) throws Exception {
		ResultInfo resultInfo = new ResultInfo();

		// A body that starts with [ and ends with ] is handled as a batch; anything else is parsed
		// as one request object.
		if (request.startsWith("[") && request.endsWith("]")) {// 处理批处理的情况
			List<RequestContent> rcList = null;
			try {
				rcList = JSON.parseArray(request, RequestContent.class);
			} catch (Exception e) {
				throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_BAD);
			}
			// 添加原始字符串
			if (rcList != null && rcList.size() > 0) {
				// The first request's NWCode is the one later used as the API name in the log,
				// even for a batch with mixed codes.
				WebScopeUtil.setRequestAttr("NWCode", rcList.get(0).getRequest().getHead().getNWCode());
				for (RequestContent rc : rcList) {
					// Every request in the batch keeps the full original batch text as its origin
					// JSON.
					rc.setOriginJson(request);
				}
			}

			List<ResponseContent> responseList = handleRequests(rcList);
			if (responseList != null && !responseList.isEmpty()) {
				// For a batch, the code and message reported to logging are those of the first
				// response only.
				resultInfo.setCode(responseList.get(0).getResponse().getData()
						.get("NWRespCode").toString());
				resultInfo.setDesc(responseList.get(0).getResponse().getData()
						.get("NWErrMsg").toString());
			}

			resultInfo.setResultInfo(JSON.toJSONString(responseList,
					SERIALIZER_FEATURES));
		} else {// 处理单个请求的情况
			RequestContent requestContent = null;
			try {
				requestContent = JSON.parseObject(request,
						RequestContent.class);
				requestContent.setOriginJson(request);
				// A missing request, head or NWCode also throws here and is reported as bad
				// content.
				WebScopeUtil.setRequestAttr("NWCode", requestContent.getRequest().getHead().getNWCode());
			} catch (Exception e) {
				throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_BAD);
			}

			ResponseContent responseContent = handleRequests(requestContent);
			resultInfo.setCode(responseContent.getResponse().getData()
					.get("NWRespCode").toString());
			resultInfo.setDesc(responseContent.getResponse().getData()
					.get("NWErrMsg").toString());
			resultInfo.setResultInfo(JSON.toJSONString(responseContent,
					SERIALIZER_FEATURES));
		}

		return resultInfo;
	}

	/**
	 * 
	 * <b>方法描述：</b> 用于处理前来的请求
	 * 
	 * @param request
	 * @param timeCostLogLimit
	 * @return String
	 * @throws Exception
	 */
	public String handleRequestsForMobile(String request, Integer timeCostLogLimit)
			throws Exception {
		// The AES key is read from the mobile.aesKey property on each call.
		return handleRequestsForMobile(request, timeCostLogLimit, PropertyUtil.getValue("mobile.aesKey"));
	}
	
	/**
	 * 
	 * <b>方法描述：</b>供mobile接口调用
	 * 
	 * @param request
	 * @param timeCostLogLimit
	 * @param key
	 * @return String
	 * @throws Exception
	 */
	public String handleRequestsForMobile(String request,Integer timeCostLogLimit, String key)
			throws Exception {
		if (request == null || request.length() == 0)
			throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_NULL);

		// The body is decrypted with the key first, then runs through the normal path with logging
		// on.
		request = AESHelper.decrypt(request, key);
		String result = handleRequests(request, timeCostLogLimit);
		try {
			// The UTF-8 bytes of the result are read back as GBK characters before being
			// encrypted.
			result = new String(result.getBytes(StandardCharsets.UTF_8), "GBK");
		} catch (UnsupportedEncodingException e) {
			throw new BaseException(e);
		}
		result = AESHelper.encrypt(result, key);
		return result;
	}
	
	/**
	 * 
	 * <b>方法描述：</b>供mobile接口调用, 不做GBK转码
	 * 
	 * @param request
	 * @param timeCostLogLimit
	 * @return String
	 * @throws Exception
	 */
	public String handleRequestsForMobile2(String request, Integer timeCostLogLimit)
			throws Exception {
		return handleRequestsForMobile2(request, timeCostLogLimit, PropertyUtil.getValue("mobile.aesKey"));
	}

	/**
	 * 
	 * <b>方法描述：</b>供mobile接口调用
	 * 
	 * @param request
	 * @param timeCostLogLimit
	 * @param key
	 * @return String
	 * @throws Exception
	 */
	public String handleRequestsForMobile2(String request,Integer timeCostLogLimit, String key)
			throws Exception {
		if (request == null || request.length() == 0)
			throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_NULL);

		request = AESHelper.decrypt(request, key);
		String result = handleRequests(request, timeCostLogLimit);
		// Same as handleRequestsForMobile but the result is encrypted without the GBK re-decoding
		// step.
		result = AESHelper.encrypt(result, key);
		return result;
	}

	/**
	 * 
	 * <b>方法描述：</b>用于处理多条请求
	 * 
	 * @param requests
	 * @return List<ResponseContent>
	 * @throws Exception
	 */
	public List<ResponseContent> handleRequests(List<RequestContent> requests)
			throws Exception {
		// An empty or null list gives null rather than an empty list.
		if (requests == null || requests.size() == 0) {
			return null;
		}

		List<ResponseContent> result = new ArrayList<ResponseContent>();
		for (RequestContent requestContent : requests) {
			// Requests run one after another in list order, and the first exception stops the
			// batch.
			ResponseContent response = handleRequests(requestContent);
			result.add(response);
		}

		return result;
	}

	/**
	 * The target method must be public, take exactly one RequestContent parameter and return a
	 * ResponseContent; the instance comes from the Spring bean, while the method is looked up on
	 * the mapped class.
	 */
	public ResponseContent handleRequests(RequestContent requestContent)
			throws ClassNotFoundException, NoSuchMethodException,
			SecurityException, IllegalAccessException, IllegalArgumentException,
			InvocationTargetException {
		String requestCode = requestContent.getRequest().getHead()
				.getNWCode();

		String className = RequestCodeMapping.getClassName(requestCode);
		String beanName = RequestCodeMapping.getBeanName(requestCode);
		String functionName = RequestCodeMapping.getFunctionName(requestCode);
		
		// Login rules are keyed by "className.functionName".
		Boolean loginVerify = LoginVerifyMapping.getFaceFunctionIsNeedLoginVerify(className + "." + functionName);
		if(loginVerify != null && loginVerify) {//需要登录验证
			boolean isAuthenticated = false;
			try {
				// A failure while asking Shiro is logged and treated as not logged in.
				isAuthenticated = SecurityUtils.getSubject().isAuthenticated();
			} catch(Exception e) {
				logger.error(e.getMessage());
			}
			if(!isAuthenticated) {
				// Without a Shiro login the caller may still pass with an NWExID whose stored
				// token key exists and is at most three days old.
				String exId = requestContent.getRequest().getHead().getNWExID();
				if(StringUtil.isBlank(exId)) {
					throw new BaseException(ResponseCodeEnum.NO_LOGIN);
				}
				SystemMobileTokenKeyServiceInter systemMobileTokenKeyServiceInter = (SystemMobileTokenKeyServiceInter) SpringContextUtil.getBean("systemMobileTokenKeyServiceInter");
				SystemMobileTokenKey systemMobileTokenKey = systemMobileTokenKeyServiceInter.getByExId(exId);
				
				if(systemMobileTokenKey == null) {
					throw new BaseException(ResponseCodeEnum.NO_LOGIN);
				}
				Date keyTime = systemMobileTokenKey.getKeyTime();
				// 3 × 24 × 3600 × 1000 = 259,200,000 ms, which fits in an int before widening to
				// long.
				long threeDayTimes = 3 * 24 * 3600 * 1000;
				if((System.currentTimeMillis() - keyTime.getTime()) > threeDayTimes) {
					throw new BaseException(ResponseCodeEnum.NO_LOGIN);
				}
			}
		}
		// An unknown request code is reported with the code appended to the error message.
		if (className == null || beanName == null || functionName == null)
			throw new BaseException(
					ResponseCodeEnum.REQUEST_CODE_NOT_EXIST.CODE,
					ResponseCodeEnum.REQUEST_CODE_NOT_EXIST.DESC + "("
							+ requestCode + ")");

		Object object = SpringContextUtil.getBean(beanName);
		Class<?> cls = Class.forName(className);
		Method method = cls.getMethod(functionName, RequestContent.class);
		Object response = method.invoke(object, requestContent);
		return (ResponseContent) response;
	}

	/**
	 * Returns the value of the first cookie named sid, or null when there are no cookies or none
	 * matches.
	 */
	public String getSid(Cookie[] cookies) {
		if (cookies != null && cookies.length > 0) {
			for (Cookie cookie : cookies) {

				if ("sid".equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}

		return null;
	}

	public RequestContent getRequestContext(HttpServletRequest request)
			throws Exception {
		RequestContent requestContent = null;

		String reqStr = request.getParameter("request");

		logger.info("#############:" + reqStr);
		// The request parameter is URL-decoded as UTF-8 and trimmed before the batch check.
		reqStr = URLDecoder.decode(reqStr, "UTF-8");
		reqStr = reqStr.trim();

		if (reqStr.startsWith("[") && reqStr.endsWith("]")) {// 处理批处理的情况, 只取第一条
			List<RequestContent> rcList = null;
			try {
				rcList = JSON.parseArray(reqStr, RequestContent.class);
			} catch (Exception e) {
				throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_BAD);
			}

			if (rcList != null && rcList.size() > 0) {
				// For a batch only the first request is returned; an empty array yields null.
				requestContent = rcList.get(0);
				requestContent.setOriginJson(reqStr);
			}
		} else {
			try {
				requestContent = JSON.parseObject(reqStr,
						RequestContent.class);
				requestContent.setOriginJson(reqStr);
			} catch (Exception e) {
				throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_BAD);
			}
		}

		return requestContent;
	}

	public JSONArray getExcelListData(RequestContent requestContent)
			throws Exception {
		// Only logged-in Shiro subjects may export.
		if (!SecurityUtils.getSubject().isAuthenticated()) {
			throw new BaseException(ResponseCodeEnum.NO_LOGIN);
		}
		// Forcing page 1 with a page size of Long.MAX_VALUE (9223372036854775807) makes a paged
		// service return all rows at once.
		requestContent.getRequest().getData().put("pageNum", "1");
		requestContent.getRequest().getData()
				.put("pageSize", String.valueOf(Long.MAX_VALUE));

		String requestCode = requestContent.getRequest().getHead()
				.getNWCode();

		String className = RequestCodeMapping.getClassName(requestCode);
		String beanName = RequestCodeMapping.getBeanName(requestCode);
		String functionName = RequestCodeMapping.getFunctionName(requestCode);

		Object object = SpringContextUtil.getBean(beanName);
		Class<?> cls = Class.forName(className);
		Method method = cls.getMethod(functionName, RequestContent.class);
		ResponseContent resCon = (ResponseContent) method.invoke(object,
				requestContent);
		// The Record entry is serialized and parsed again to get it as a JSONArray whatever its
		// original type.
		Object objList = resCon.getResponse().getData().get("Record");

		return JSON.parseArray(JSONObject.toJSONString(objList));
	}
	
	/**
	 * Runs the same all-rows call as the export method but returns the whole data map instead of
	 * only Record.
	 */
	public Map<String, Object> getReturnData(RequestContent requestContent) throws Exception {
		if (!SecurityUtils.getSubject().isAuthenticated()) {
			throw new BaseException(ResponseCodeEnum.NO_LOGIN);
		}
		
		requestContent.getRequest().getData().put("pageNum", "1");
		requestContent.getRequest().getData()
				.put("pageSize", String.valueOf(Long.MAX_VALUE));

		String requestCode = requestContent.getRequest().getHead()
				.getNWCode();

		String className = RequestCodeMapping.getClassName(requestCode);
		String beanName = RequestCodeMapping.getBeanName(requestCode);
		String functionName = RequestCodeMapping.getFunctionName(requestCode);

		Object object = SpringContextUtil.getBean(beanName);
		Class<?> cls = Class.forName(className);
		Method method = cls.getMethod(functionName, RequestContent.class);
		ResponseContent resCon = (ResponseContent) method.invoke(object,
				requestContent);
		
		return resCon.getResponse().getData();
	}
}
