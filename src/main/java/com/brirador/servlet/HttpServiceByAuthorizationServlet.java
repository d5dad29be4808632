/*
 * Serves authorized third-party calls whose bodies are AES-encrypted, and handles GET and POST the
 * same way. The body is read and decrypted, a token is pulled from it, and that token is looked up
 * as an authorization record. Only an enabled record lets the request through to FaceEntrance. The
 * result is logged, cut short if long, then encrypted with the same key and written back.
 */
package com.brirador.servlet;

import com.brirador.api.sys.SysThirdAuthServiceInter;
import com.brirador.entity.sys.SysThirdAuth;
import com.brirador.exception.BaseException;
import com.brirador.face.common.ExceptionHelper;
import com.brirador.face.common.FaceEntrance;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.util.AESHelper;
import com.brirador.util.PropertyUtil;
import com.brirador.util.RequestUtil;
import com.brirador.util.SpringContextUtil;
import com.brirador.util.ThreadLocalUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpServiceByAuthorizationServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(HttpServiceByAuthorizationServlet.class);

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        doPost(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        Long startTime = System.currentTimeMillis();
        String ip = request.getRemoteAddr();

        //耗时阈值（毫秒），超过时在返回日志中输出耗时
        String timeCostLogLimit = PropertyUtil.getValue("face.timeCostLogLimit");
        // The fallback of 3000 ms is used when the property is missing or empty; the value is
        // later parsed both as an int and as a long, so it must be numeric.
        if (timeCostLogLimit == null || timeCostLogLimit.length() == 0) {
            timeCostLogLimit = "3000"; //如果没有配置，默认3秒
        }

        ServletInputStream inputStream = request.getInputStream();
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Reads the whole body in 1024-byte chunks until read returns -1, so bodies of any length
        // are collected before decryption.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        // The no-argument toString decodes the bytes with the platform default charset.
        String param = outputStream.toString();
        outputStream.close();

        param = AESHelper.decrypt(param, PropertyUtil.getValue("authorization.aesKey"));//在调用之前对参数进行AES解密

        log.info("请求IP：{};请求JSON：{}", ip, param);

        String result = null;

        // When the decrypted body is blank, the request attribute is used instead as the parameter
        // text.
        if ((param == null || param.trim().length() == 0) && request.getAttribute("REQUEST_FROM_CLIENT") != null) {
            log.info(request.getAttribute("REQUEST_FROM_CLIENT").toString());
            param = request.getAttribute("REQUEST_FROM_CLIENT").toString();
        }

        /** 验证参数 **/
        SysThirdAuthServiceInter authorizationServiceInter = (SysThirdAuthServiceInter) SpringContextUtil.getBean("thirdAuthorizationServiceImpl");
        // A null token ends the request with a plain "no parameter" reply, which is not encrypted
        // and skips the result logging below.
        String token = RequestUtil.getNWExID(param);
        if (token == null) {
            writeResult(response, "no parameter");
            return;
        }
        SysThirdAuth authorization = authorizationServiceInter.getByToken(token);
        if (authorization != null) {
            // The record id is kept in a thread-local so later code on this thread can see which
            // caller is active.
            ThreadLocalUtil.setThirdAuthorizationId(authorization.getId());
        }

        // Access needs a record whose enable value is exactly 1; a missing record or enable of 0
        // gets an UNAUTHORIZED response instead.
        if (authorization == null || authorization.getEnable().intValue() != 1) {
            result = ExceptionHelper.createResponse(log, new BaseException(ResponseCodeEnum.UNAUTHORIZED), false);
        } else {
            try {
                FaceEntrance entrance = new FaceEntrance();
                result = entrance.handleRequests(param, Integer.parseInt(timeCostLogLimit), false);
            } catch (Exception e) {
                // Any exception from the handler becomes an error response, so the caller still
                // gets an encrypted reply.
                result = ExceptionHelper.createResponse(log, e, false);
            }
        }

        Long endTime = System.currentTimeMillis();

        // At most 1500 characters of the result are logged; elapsed time is added only above the
        // limit, e.g. 3500 ms against 3000 logs the time.
        if (result != null && result.length() > 1500) {
            if (endTime - startTime > Long.parseLong(timeCostLogLimit)) {
                log.info("请求IP：{};返回JSON：{};耗时：{}", ip, result.substring(0, 1500), endTime - startTime);
            } else {
                log.info("请求IP：{};返回JSON：{}", ip, result.substring(0, 1500));
            }
        } else {
            if (endTime - startTime > Long.parseLong(timeCostLogLimit)) {
                log.info("请求IP：{};返回JSON：{};耗时：{}", ip, result, endTime - startTime);
            } else {
                log.info("请求IP：{};返回JSON：{}", ip, result);
            }
        }

        result = AESHelper.encrypt(result, PropertyUtil.getValue("authorization.aesKey"));//将返回结果进行AES加密  

        writeResult(response, result);
    }

    /**
     * Writes the text as UTF-8 and closes the stream; an IOException is only logged, so the caller
     * gets no error.
     */
    private void writeResult(HttpServletResponse response, String result) {
        try {
            ServletOutputStream outputStream = response.getOutputStream();
            outputStream.write(result.getBytes("UTF-8"));
            outputStream.close();
        } catch (IOException e) {
            log.error("HttpServiceServlet.writeResult IO异常", e);
        }
    }
}
