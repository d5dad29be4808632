/*
 * Shiro form-login filter that, when an unauthenticated request is denied, writes a JSON
 * not-logged-in response instead of redirecting to a login page.
 */
package com.brirador.shiro;

import com.alibaba.fastjson.JSON;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.pojo.common.ResponseContent;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.web.filter.authc.FormAuthenticationFilter;

@Slf4j
public class BriraDorFormAuthenticationFilter extends FormAuthenticationFilter {

    @Override
    protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws IOException {

        log.info("onAccessDenied 登录失败");
        HttpServletResponse httpServletResponse = (HttpServletResponse) response;
        ResponseContent responseContent = new ResponseContent();
        responseContent.addData("NWRespCode", ResponseCodeEnum.NO_LOGIN.CODE);
        responseContent.addData("NWErrMsg", ResponseCodeEnum.NO_LOGIN.DESC);
        httpServletResponse.setContentType("application/json; charset=UTF-8");
        // No HTTP status is set here, so the client has to read NWRespCode in the JSON body to
        // detect the missing login.
        httpServletResponse.getWriter().write(JSON.toJSONString(responseContent));

        // Returning false stops the filter chain, so the JSON written above is the whole response.
        return false;
    }

}
