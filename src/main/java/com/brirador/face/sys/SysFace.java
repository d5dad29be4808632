/*
 * JAX-RS entry point under the system path: a form-encoded POST carrying a request parameter is
 * logged and handed to the inherited FaceEntrance dispatch with a configured time-cost limit,
 * while GET /noLogin delegates to the inherited no-login handler.
 */
package com.brirador.face.sys;

import com.brirador.face.common.FaceEntrance;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;

@Path("system")
@Controller
public class SysFace extends FaceEntrance {

    /**
     * Read from the face.timeCostLogLimit property and passed unchanged to every POST dispatch.
     */
    @Value("${face.timeCostLogLimit}")
    private Integer timeCostLogLimit;
    private Logger logger = LoggerFactory.getLogger(SysFace.class);

    @POST
    @Path("/")
    @Consumes("application/x-www-form-urlencoded")
    @Produces("application/json")
    public String handleRequests(@FormParam("request") String request, @Context HttpServletRequest httpServletRequest) throws Exception {
        // log only a hash of the session id so the raw value never reaches the logs
        Object sid = getSid(httpServletRequest.getCookies());
        // The hash is printed in hex, and a null sid is logged as the word null.
        logger.info("sid:" + (sid == null ? null : Integer.toHexString(sid.hashCode())));
        return super.handleRequests(request, timeCostLogLimit);
    }

    @GET
    @Path("/noLogin")
    @Consumes("application/x-www-form-urlencoded")
    @Produces("application/json")
    public String handleRequests() {
        return super.handleNoLogin();
    }
}
