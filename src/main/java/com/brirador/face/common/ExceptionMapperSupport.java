/*
 * Turns exceptions handled by the JAX-RS runtime into JSON error replies in array form, built by
 * ExceptionHelper.
 */
package com.brirador.face.common;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异常时返回信息，http状态码为200
 */
@Provider
public class ExceptionMapperSupport implements ExceptionMapper<Exception> {

	private static final Logger log = LoggerFactory.getLogger(ExceptionMapperSupport.class);

	@Override
	public Response toResponse(Exception e) {
		String resp = ExceptionHelper.createResponse(log,e,false);
		// Always HTTP 200; the error is carried only in NWRespCode.
		return Response.ok(resp, "application/json").build();
	}
}
