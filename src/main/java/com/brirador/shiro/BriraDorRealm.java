package com.brirador.shiro;

import com.brirador.dao.sys.SysUserDao;
import com.brirador.dto.sys.SysUserDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The realm of the sign-in faces. They check the account's password themselves (SysUserServiceImpl) and then log the
 * subject in with UsernamePasswordToken(account, ""), so this realm accepts an existing account with the empty
 * credential. Principals: the account (primary, as the request logs print it) and, when the account belongs to one user
 * only, a Map with userId, account and enterpriseId (SessionUtil reads userId from it; otherwise the session's USER_ID).
 */
public class BriraDorRealm extends AuthorizingRealm {

    private static final Logger logger = LoggerFactory.getLogger(BriraDorRealm.class);

    private SysUserDao sysUserDao;

    public void setSysUserDao(SysUserDao sysUserDao) {
        this.sysUserDao = sysUserDao;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        // Tokens of any other type fail this cast with ClassCastException.
        String account = ((UsernamePasswordToken) token).getUsername();
        if (account == null || account.isEmpty()) {
            throw new UnknownAccountException("no account");
        }
        SysUserDto filter = new SysUserDto();
        filter.setAccount(account);
        // The lookup is by account alone, so several user rows can match. An empty list means the
        // account does not exist.
        List<SysUserDto> users = sysUserDao.selectSysUserDtoList(filter, null);
        if (users.isEmpty()) {
            throw new UnknownAccountException("unknown account " + account);
        }
        List<Object> principals = new ArrayList<>();
        principals.add(account);
        if (users.size() == 1) {
            // The capacity of 4 holds the three keys without resizing.
            Map<String, Object> info = new HashMap<>(4);
            info.put("userId", users.get(0).getUserId());
            info.put("account", account);
            info.put("enterpriseId", users.get(0).getEnterpriseId());
            principals.add(info);
        }
        logger.info("shiro login: {} ({} user rows)", account, users.size());
        // The empty credential must equal the empty password the faces submit, because the realm's
        // default matcher compares them directly.
        return new SimpleAuthenticationInfo(new SimplePrincipalCollection(principals, getName()), "");
    }

    /**
     * With no roles or permissions here, every Shiro hasRole or isPermitted check on these
     * subjects returns false.
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // permissions come from V10 (list-button, list-data-perm), not from roles held here
        return new SimpleAuthorizationInfo();
    }
}
