/*
 * User queries over the user and department DAOs: paged and unpaged list lookups, single-user
 * lookups, login checks and lookups by external ids. Several methods enrich the DAO result before
 * returning it, filling a combined department-and-user display name or, for the paged list,
 * company and group names fetched in one batch from the department DAO. getSysUserDto is the
 * shared single-user path and returns a placeholder rather than null when no usable row exists.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dao.sys.SysDepartmentDao;
import com.brirador.dao.sys.SysUserDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysUser;
import com.brirador.pojo.common.Message;
import com.brirador.util.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Description: 用户
 */
@Service
public class SysUserServiceImpl implements SysUserServiceInter {

    @Resource
    private SysUserDao sysUserDao;

    @Resource
    private SysDepartmentDao sysDepartmentDao;

    @Override
    public void getSysUserDtoListByPage(SysUserDto sysServiceUserDto, PageInfo<SysUserDto> pageInfo) {
        // The total is counted with the same filter before the page is fetched, so the page info
        // carries the full match count even when this page is empty.
        pageInfo.setTotalCount(sysUserDao.selectSysUserDtoCount(sysServiceUserDto));
        List<SysUserDto> list = sysUserDao.selectSysUserDtoList(sysServiceUserDto, pageInfo);
        // An empty page returns early, so no department query is issued with an empty id list.
        if (CollectionUtils.isEmpty(list)) {
            pageInfo.setList(list);
            return;
        }
        // 获取部门信息
        List<String> deptIdList = list.stream().map(SysUser::getOwnerCompanyId).collect(Collectors.toList());
        List<String> groupDeptIdList = list.stream().map(SysUser::getOwnerGroupId).collect(Collectors.toList());
        // Company and group ids go into one list so a single selectByIds call resolves both; e.g.
        // two users give four ids, duplicates included.
        deptIdList.addAll(groupDeptIdList);
        List<SysDepartment> deptList = sysDepartmentDao.selectByIds(deptIdList);
        // If two department rows share an id the later one wins; ids with no matching department
        // leave that user's company or group name null.
        Map<String, String> deptMap = deptList.stream().collect(Collectors.toMap(SysDepartment::getDepartmentId, SysDepartment::getDepartmentName, (x1, x2)->x2));
        list = list.stream().peek(v -> {
            v.setOwnerCompanyName(deptMap.get(v.getOwnerCompanyId()));
            v.setOwnerGroupName(deptMap.get(v.getOwnerGroupId()));
        }).collect(Collectors.toList());
        pageInfo.setList(list);
    }

    @Override
    public List<SysUserDto> getSysUserDtoList(SysUserDto sysServiceUserDto) {
        // Passes null instead of a page object to the same DAO query the paged method uses.
        List<SysUserDto> userList = sysUserDao.selectSysUserDtoList(sysServiceUserDto, null);
        for (SysUserDto user : userList) {
            user.setDepartAndUserName(user.getDepartUserName(user.getAncestorName(), user.getUserName()));
        }
        return userList;
    }

    @Override
    public SysUserDto getSysUserDtoByUserId(Long userId) {
        return getSysUserDto(userId);
    }

    @Override
    public SysUserDto getSysUserDtoByAccount(String account, Long enterpriseId) {
        SysUserDto sysServiceUserDto = new SysUserDto();
        sysServiceUserDto.setAccount(account);
        sysServiceUserDto.setEnterpriseId(enterpriseId);
        List<SysUserDto> userDtoList = this.getSysUserDtoList(sysServiceUserDto);
        if (userDtoList != null && !userDtoList.isEmpty()) {
            // Only the first match is returned; null when nothing matches.
            return userDtoList.get(0);
        }
        return null;
    }

    @Override
    public String getSysUserNameByUserId(Long userId) {
        // Null or non-positive ids return null without a database query.
        if (userId == null || userId < 1) {
            return null;
        }
        // getSysUserDto never returns null, so for a missing user this returns the placeholder's
        // name.
        SysUserDto sysUser = getSysUserDto(userId);
        if(sysUser!=null) {
        	return sysUser.getUserName();
        }else {
        	return null;
        }
    }

    @Override
    public List<SysUser> checkUserLogin(String account, String password, String enterpriseId) {
        List<SysUser> list = sysUserDao.selectSysUserByAccountAndPassword(account, password, enterpriseId);
        return list;
    }
    
    public SysUser getTokenLoginUserByUserId(Long v8UserId) {
    	// Looks the value up as a v8 user id first and, only if that finds nothing, as a plain
    	// system user id.
    	SysUser user = sysUserDao.selectUserByV8UserId(v8UserId);
        if (user == null) {
        	user = sysUserDao.selectSysUserByUserId(v8UserId);
        }
        return user;
    }

    @Override
    public SysUser getUserByUserId(Long userId) {
        return sysUserDao.selectSysUserByUserId(userId);
    }

    @Override
    public Message checkLoginMessage(String name, String pwd, String enterpriseId) {
        Message msg = new Message();
        Long uid = sysUserDao.checkLoginMessage(name, pwd, enterpriseId);
        // A positive id goes into the message object; null, zero or negative gives the error text
        // instead, so callers check which one is set.
        if (uid != null && uid > 0) {
            msg.setObj(uid);
        } else {
            msg.setErrMessage("用户名或密码错误！");
        }
        return msg;
    }

    @Override
    public List<SysUserDto> getSysUserDtosByIds(List<Long> ids) {
        List<SysUserDto> users = sysUserDao.selectSysUserDtosByIds(ids);
        for (SysUserDto user : users) {
            //委办局名称-员工名称
            user.setDepartAndUserName(user.getDepartUserName(user.getAncestorName(), user.getUserName()));
        }
        return users;
    }

    /**
     * 根据微信用户id获取系统用户
     *
     * @param wxuserId 微信用户id
     */
    @Override
    public SysUserDto getSystemUserByWechatUserID(String wxuserId) {
        SysUserDto sod = sysUserDao.selectByWechatUserId(wxuserId);
        return sod;
    }

    @Override
    public List<SysUser> getSystemUsersByUserName(SysUser systemUser) {
        List<SysUser> users = sysUserDao.selectSystemUsersByUserName(systemUser);
        return users;
    }

    @Override
    public void testRmiLogin(){
        // Needs a request bound to the current thread; outside one the attributes are null and the
        // next line throws.
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest contextRequest = requestAttributes.getRequest();
        System.out.println(contextRequest.getSession().getId());
    }

    public SysUserDto getSysUserDto(Long userId) {
        SysUserDto user = sysUserDao.selectSysUserDtoByUserId(userId);
        // A missing row or a blank user name both yield a new object with only the user id set, so
        // callers never receive null.
        if (user == null || StringUtil.isBlank(user.getUserName())) {
            user = new SysUserDto();
            user.setUserId(userId);
            return user;
        } else {
            // Fills the combined display name from the ancestor department name and the user name.
            user.setDepartAndUserName(user.getDepartUserName(user.getAncestorName(), user.getUserName()));
            return user;
        }
    }
}
