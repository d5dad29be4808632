/*
 * Exposes JSON login endpoints under the "system" path. Credentials are checked through the user
 * service, and a successful login yields an encrypted token of the form
 * account#userId#yyyyMMddHHmmss, using the key from the login.tokenKey property. loginTest returns
 * that token directly, or a list of companies when the account matches users in several
 * enterprises. checkLoginMessage validates through a Message result, then calls getToken, which
 * logs the Shiro subject in, stores the user and enterprise ids in the Shiro session and sets a
 * token cookie before the caller adds an enterpriseId cookie.
 */
package com.brirador.face.sys;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.sys.SysCompanyServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.sys.SysCompany;
import com.brirador.entity.sys.SysUser;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.EncryptionUtil;
import com.brirador.util.PropertyUtil;
import com.brirador.util.json.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Every method path resolves under this prefix, for example system/login.
 */
@Path("system")
@Controller
public class SysLoginFace {

	/**
	 * Used for the credential checks in both endpoints and for the user lookup in getToken.
	 */
	@Resource
	private SysUserServiceInter sysUserServiceInter;

	/**
	 * Used only by loginTest, to resolve one company per matched user.
	 */
	@Resource
	private SysCompanyServiceInter sysCompanyServiceInter;

	@GET
	@Path("login")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public String loginTest(@QueryParam("account") String account,
			@QueryParam("password") String password,
			@QueryParam("enterpriseId") String enterpriseId) {

		List<SysUser> userList = sysUserServiceInter.checkUserLogin(account, password, enterpriseId);
		JSONObject loginMsg = new JSONObject();

		// More than one match means the caller must pick an enterprise, so one company per user is
		// returned in match order under the key enterpriseId.
		if (userList != null && userList.size() > 1) {
			List<SysCompany> companyList = new ArrayList<SysCompany>();
			for (SysUser user : userList) {
				companyList.add(sysCompanyServiceInter.getSysCompanyByCompanyId(user.getEnterpriseId()));
			}
			loginMsg.put("code", "1002");
			loginMsg.put("message", "\u8bf7\u9009\u62e9\u767b\u9646\u7684\u4f01\u4e1a\uff01");
			loginMsg.put("enterpriseId", companyList);
		} else if (userList != null && !userList.isEmpty() && userList.get(0).getUserId() >= 1l) {
			// For account "amy" with id 7, this builds "amy#7#" followed by a 14-digit timestamp
			// before encryption.
			String token = userList.get(0).getAccount() + "#" + userList.get(0).getUserId() + "#" + DateTimeUtil.format(new Date(), "yyyyMMddHHmmss");
			token = EncryptionUtil.encrypt(token, PropertyUtil.getValue("login.tokenKey"));
			loginMsg.put("code", "0000");
			loginMsg.put("token", token);
		} else {
			// Reached on a null or empty list or a non-positive id.
			loginMsg.put("code", "1001");
			loginMsg.put("message", "\u8d26\u53f7\u6216\u8005\u5bc6\u7801\u9519\u8bef\uff01");
		}
		return JsonUtil.toJsonString(loginMsg);
	}


	@POST
	@Path("SYS_checkLoginMessage")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject checkLoginMessage(@RequestBody Map<String,Object> param,
			@Context HttpServletResponse response) throws JSONException {
		// Each value is cast to String, so a non-string JSON value throws ClassCastException.
		String password=(String) param.get("password");
		String username=(String) param.get("username");
		String enterpriseId =(String) param.get("enterpriseId");
		Message msg=sysUserServiceInter.checkLoginMessage(username, password, enterpriseId);
		JSONObject result =new JSONObject();
		
		// Set before branching, so any path that skips both branches still reports failure.
		result.put("code", "-200");
		if(msg.isSuccess()) {
			// On success the service puts the user id in the message object, which this cast
			// expects to be a Long.
			Long userId=(Long) msg.getObj();
			result.put("code", "0000");
			result.put("data", getToken(userId,response));
			//设置cookie
			Cookie cookie=new Cookie("enterpriseId", enterpriseId);
			// The cookie path comes from the cookie.path property, the same one used for the token
			// cookie.
			cookie.setPath(PropertyUtil.getValue("cookie.path"));
			response.addCookie(cookie);
		}else {
			result.put("code", "-200");
			result.put("data", "\u767b\u5f55\u5931\u8d25");
		}

		return result;
	}

	/**
	 * 获取token
	 * @param userId
	 * @param response 
	 * @return 
	 */
	public Map<String,String> getToken(Long userId, @Context HttpServletResponse response) {
		// Both early exits return this map empty, with no token and no Shiro login.
		Map<String,String> result=new HashMap<>(1);
		//生成token
		if (userId == null){
			ResponseContent responseContent = new ResponseContent();
			responseContent.addData("NWRespCode", "-100");
			responseContent.addData("NWErrMsg", "\u751f\u6210\u5931\u8d25");
			return result;
		}
		// The account name is read from this record for both the token and the Shiro login.
		SysUserDto sysUserDtoByUserId = sysUserServiceInter.getSysUserDtoByUserId(userId);
		if (sysUserDtoByUserId == null){
			ResponseContent responseContent = new ResponseContent();
			responseContent.addData("NWRespCode", "-100");
			responseContent.addData("NWErrMsg", "\u751f\u6210\u5931\u8d25");
			return result;
		}
		String token=sysUserDtoByUserId.getAccount() + "#" + userId + "#" + DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
		token=EncryptionUtil.encrypt(token, PropertyUtil.getValue("login.tokenKey"));
		result.put("token", token);
		
		// The realm receives the account with an empty password string; if Shiro rejects it, an
		// AuthenticationException propagates out of this method.
		UsernamePasswordToken usernamePasswordToken = new UsernamePasswordToken(sysUserDtoByUserId.getAccount(),"");
		SecurityUtils.getSubject().login(usernamePasswordToken);
		//添加用户和企业信息到session
		SecurityUtils.getSubject().getSession().setAttribute("USER_ID", sysUserDtoByUserId.getUserId());
		SecurityUtils.getSubject().getSession().setAttribute("ENTERPRISE_ID", sysUserDtoByUserId.getEnterpriseId());
		Cookie c = new Cookie("token", token);
		c.setPath(PropertyUtil.getValue("cookie.path"));
		response.addCookie(c);
		return result;
	}
}
