/*
 * Builds Shiro's login URL from the application name property.
 */
package com.brirador.shiro;

import com.brirador.util.PropertyUtil;

import org.apache.shiro.spring.web.ShiroFilterFactoryBean;

public class BriraDorShiroFilterFactoryBean extends ShiroFilterFactoryBean {

    @Override
    public String getLoginUrl() {

        // 获取当前微服务名称
        String name = PropertyUtil.getValue("application.name");
        String simpleName = "no";
        if (name != null) {
            // Uses the third hyphen-separated segment, so a name of a-b-c yields /rest/c/noLogin,
            // and a missing property yields /rest/no/noLogin.
            simpleName = name.split("-")[2];
        }

        return "/rest/" + simpleName + "/noLogin";
    }
}
