/*
 * Base class whose helpers build a ResponseContent reply for a request handler. Each helper
 * creates a new response, copies the request head into it, and puts NWRespCode and NWErrMsg into
 * its data. Most also add rows under Record, and some add RecordCount or PAGE_INFO. Success
 * helpers take the code and text from ResponseCodeEnum.SUCCESS, fail helpers from
 * INTER_SERVER_ERROR or a code the caller gives, and createResponse with a ResultInfo reads them
 * from a "code|message" string. No state is shared, and the Object and PageInfo variants hand off
 * to the list overloads.
 */
package com.brirador.face.common;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.PageInfoAuto;
import com.brirador.dto.common.ResultInfo;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.pojo.common.ResponseContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractFace {
	/**
	 * Bare success reply with only the code and message; no Record key is added.
	 */
	public ResponseContent success(RequestContent content) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		return resp;
	}

	/**
	 * 创建返回实体方法
	 * 
	 * @param content
	 * @param responseEnum
	 * @return
	 */
	public ResponseContent createResponse(RequestContent content, ResponseCodeEnum responseEnum) {
		// Uses whatever code and text the enum carries, success or error, and adds no Record key,
		// unlike fail(content, enum).
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", responseEnum.CODE);
		resp.addData("NWErrMsg", responseEnum.DESC);
		return resp;
	}

	/**
	 * create ui response
	 * 
	 * @param list
	 * @param reqContent
	 * @param info
	 * @return
	 */
	public ResponseContent createResponse(Object list, RequestContent reqContent, ResultInfo info) {
		// info must be non-null because its result string is always read; the record object is
		// stored as given, even when null.
		ResponseContent content = new ResponseContent();
		content.setHead(reqContent.getHead());
		content.addData("Record", list);
		// RecordCount is the list size only for a List; a Map, a single object or null gives 0.
		if (list instanceof List<?>) {
			List<?> listTmp = (List<?>) list;
			content.addData("RecordCount", listTmp.size());
		} else {
			content.addData("RecordCount", 0);
		}
		String rst = info.getResultInfo();
		// A null or empty result string means success.
		if (rst == null || rst.length() == 0) {
			content.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
			content.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		} else {
			// The result string is split on "|": "E001|Bad input" gives code E001 and message "Bad
			// input", while "oops" or "E001|" gives fewer than two parts and yields the
			// internal-error code with the whole string as the message; for "a|b|c", only a and b
			// are used.
			String[] parts = rst.split("\\|");
			if (parts.length < 2) {
				content.addData("NWRespCode", ResponseCodeEnum.INTER_SERVER_ERROR.CODE);
				content.addData("NWErrMsg", rst);
			} else {
				content.addData("NWRespCode", parts[0]);
				content.addData("NWErrMsg", parts[1]);
			}
		}
		return content;
	}

	public ResponseContent success(RequestContent content, List<?> list) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		resp.addData("Record", list);
		return resp;
	}

	public ResponseContent success(RequestContent content, Map<?, ?> map) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		resp.addData("Record", map);
		return resp;
	}

	/**
	 * Lists, Maps and PageInfo pick their own overloads at compile time, so this one gets any
	 * other type; a non-null object becomes a one-element Record list, and null becomes an empty
	 * list.
	 */
	public ResponseContent success(RequestContent content, Object obj) {
		List<Object> list = new ArrayList<Object>();
		if (obj != null) {
			list.add(obj);
		}
		return success(content, list);
	}

	/**
	 * 封装pageinfo返回
	 * 
	 * @param content
	 * @param pageInfo
	 * @return
	 */
	public <T> ResponseContent success(RequestContent content, PageInfo<T> pageInfo) {
		// The rows are moved out of the caller's pageInfo: after this call its getList() returns
		// null, and the rows appear only under Record while the page info goes under PAGE_INFO.
		List<T> list = pageInfo.getList();
		pageInfo.setList(null);
		return success(content, list, pageInfo);
	}

	public ResponseContent success(RequestContent content, String code, String msg) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", code);
		resp.addData("NWErrMsg", msg);
		// Caller supplies both code and message; Record is added with a null value.
		resp.addData("Record", null);
		return resp;
	}

	public ResponseContent success(RequestContent content, List<?> list, Long totalRows) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		resp.addData("Record", list);
		// RecordCount comes from totalRows as passed, not from list.size(), so it can exceed the
		// number of rows in Record.
		resp.addData("RecordCount", totalRows);
		return resp;
	}

	/**
	 * create new response format
	 * 
	 * @param content
	 * @param list
	 * @param info
	 * @param totalRows
	 * @return
	 */
	public ResponseContent success(RequestContent content, List<?> list, PageInfo info, Long totalRows) {
		// Carries both the page info and an explicit total row count alongside the rows.
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		resp.addData("Record", list);
		resp.addData("PAGE_INFO", info);
		resp.addData("RecordCount", totalRows);
		return resp;
	}

	public ResponseContent success(RequestContent content, List<?> list, PageInfo info) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		resp.addData("Record", list);
		resp.addData("PAGE_INFO", info);
		return resp;
	}

	/**
	 * create new ui response format
	 * 
	 * @param content
	 * @param list
	 * @param info
	 * @return
	 */
	public ResponseContent success(RequestContent content, List<?> list, PageInfoAuto info) {
		// Same layout as the PageInfo variant, but the PAGE_INFO entry holds a PageInfoAuto.
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		resp.addData("Record", list);
		resp.addData("PAGE_INFO", info);
		return resp;
	}

	public ResponseContent success(RequestContent content, String key, Object value) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", ResponseCodeEnum.SUCCESS.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.SUCCESS.DESC);
		// The value goes under the key the caller chooses instead of Record.
		resp.addData(key, value);
		return resp;
	}

	public ResponseContent fail(RequestContent content) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		// Generic internal-error reply with Record set to null.
		resp.addData("NWRespCode", ResponseCodeEnum.INTER_SERVER_ERROR.CODE);
		resp.addData("NWErrMsg", ResponseCodeEnum.INTER_SERVER_ERROR.DESC);
		resp.addData("Record", null);
		return resp;
	}

	public ResponseContent fail(RequestContent content, String code, String msg) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		resp.addData("NWRespCode", code);
		resp.addData("NWErrMsg", msg);
		// msg is stored both as the error message and as the Record value.
		resp.addData("Record", msg);
		return resp;
	}

	public ResponseContent fail(RequestContent content, ResponseCodeEnum respEnumCode) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		// Unlike createResponse(content, enum), this variant also adds Record with a null value.
		resp.addData("NWRespCode", respEnumCode.CODE);
		resp.addData("NWErrMsg", respEnumCode.DESC);
		resp.addData("Record", null);
		return resp;
	}

	public ResponseContent result(RequestContent content, String code, String msg, List<?> list) {
		ResponseContent resp = new ResponseContent();
		resp.setHead(content.getHead());
		// Code, message and rows all come from the caller, with no fixed enum values.
		resp.addData("NWRespCode", code);
		resp.addData("NWErrMsg", msg);
		resp.addData("Record", list);
		return resp;
	}
}
