/*
 * JAX-RS POST endpoint at path quartz that takes a form field named request and logs the sid read
 * from the caller's cookies. It then passes the request string and the configured time-cost limit
 * to the inherited FaceEntrance.handleRequests and returns that result as JSON.
 */
package com.brirador.face.quartz;

import com.brirador.face.common.FaceEntrance;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;

@Path("quartz")
@Controller
public class QuartzFace extends FaceEntrance {
	
	/**
	 * Injected from the face.timeCostLogLimit property and handed unchanged to the parent handler
	 * on each call.
	 */
	@Value("${face.timeCostLogLimit}")
	private Integer timeCostLogLimit;
	
	private Logger logger = LoggerFactory.getLogger(QuartzFace.class);
	 
	@POST
	@Path("/")
	@Consumes("application/x-www-form-urlencoded")
	@Produces("application/json")
	public String handleRequests(@FormParam("request") String request, @Context HttpServletRequest httpServletResquest)
			throws Exception {
		// The sid is only logged here; it is not passed to the parent call.
		String sid = getSid(httpServletResquest.getCookies());
		logger.info("sid:"+sid);
		return super.handleRequests(request, timeCostLogLimit);
	}
}
