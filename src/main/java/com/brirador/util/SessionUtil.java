/*
 * Reads the current user and enterprise ids from the Shiro subject. The user id comes from a Map
 * principal or, failing that, from the USER_ID session attribute. Any failure returns a sentinel
 * instead: 0 for the user and -1 for the enterprise.
 */
package com.brirador.util;

import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;

/**
 * 获取Session
 * */
public class SessionUtil {

	public static Long getUserId() {
		try{
			Subject subject = SecurityUtils.getSubject();
			// The first Map principal with a non-null "userId" wins, and its string form is
			// parsed.
			for (Object object : subject.getPrincipals()) {
				if (object instanceof Map) {
					Map<?, ?> rtnMap  = (Map<?, ?>) object;
					Object userId = rtnMap.get("userId");
					if(userId != null){
						return new Long(userId.toString());
					}
				}
			}
			//从session中获取
			Object userId = SecurityUtils.getSubject().getSession().getAttribute("USER_ID");
			if(userId != null){
				return Long.parseLong(userId.toString());
			}
			return 0L;
		}catch (Exception e) {
			return 0L;
		}
	}
	
	/**
	 * 获取ENTERPRISE_ID
	 * */
	public static Long getEnterpriseId() {
		try{
			Object entId = SecurityUtils.getSubject().getSession().getAttribute("ENTERPRISE_ID");
			if(entId != null){
				return Long.parseLong(entId.toString());
			}
			return -1L;
		}catch (Exception e) {
			return -1L;
		}
	}
}
