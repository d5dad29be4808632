package com.brirador.face.sys;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.face.common.AbstractFace;
import com.brirador.util.StringUtil;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 * Description: v9用户登录入口
 */
@Path("system")
@Controller
public class SystemV9LoginFace extends AbstractFace{

    private Logger logger = LoggerFactory.getLogger(SystemV9LoginFace.class);

    @Autowired
    private SysUserServiceInter systemUserServiceInter;

    @POST
    @Path("/mobileLogin")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public JSONObject loginMessageByUserId(@QueryParam("userId") String userId) {
        JSONObject result = new JSONObject();
        if(StringUtil.isNotBlank(userId)){
            SysUserDto user = systemUserServiceInter.getSysUserDtoByUserId(Long.valueOf(userId));
            if(user!=null){
                SecurityUtils.getSubject().login(new UsernamePasswordToken(user.getAccount(), ""));
                SecurityUtils.getSubject().getSession().setAttribute("USER_ID",userId.toString());
                SecurityUtils.getSubject().getSession().setAttribute("ENTERPRISE_ID", user.getEnterpriseId());
                logger.info("Session Login userId: {}, account: {}", user.getUserId(), user.getAccount());
                result.put("code", "0000");
                result.put("data", user);
            }
        }else{
            result.put("code", "-200");
            result.put("data", "未获取到userId");
        }
        return result;
    }

}
