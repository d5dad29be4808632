/*
 * Serves user-information request codes by building a SysUserDto from the request data, or by
 * reading the user id from the session. That input goes to SysUserServiceInter, and the result is
 * wrapped with success. Only the current-user lookup ignores the request body; the other lookups
 * take their filter from the request fields.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 员工信息
 */
@Component
public class SysUserFace extends AbstractFace
{
	private static final Logger logger = LoggerFactory.getLogger(SysUserFace.class);

    @Autowired
    private SysUserServiceInter sysUsersServiceInter;

    /**
     * 获取当前用户信息
     */
    @RequestCode("SYS_getCurrentUser")
    public ResponseContent getCurrentUser(RequestContent requestContent)
    {
        // The user id comes from SessionUtil, so an id sent in the request data has no effect
        // here.
        return success(requestContent, sysUsersServiceInter.getSysUserDtoByUserId(SessionUtil.getUserId()));
    }
    
    /**
     * 查询用户信息
     */
    @RequestCode("SYS_getSysUser")
    public ResponseContent getSysUser(RequestContent requestContent)
    {
    	SysUserDto userDto = RequestUtil.toJavaObject(requestContent, SysUserDto.class);
    	return success(requestContent, sysUsersServiceInter.getSysUserDtoList(userDto));
    }

    /**
     * 分页查询用户信息
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_getSysUserByPage")
    public ResponseContent getSysUserByPage(RequestContent requestContent)
    {
    	// This page object is built from the request and returned unchanged in identity after
    	// getSysUserDtoListByPage runs, so the rows it carries come only from that service call.
    	PageInfo<SysUserDto> page = new PageInfo<SysUserDto>(requestContent);
		SysUserDto userDto = RequestUtil.toJavaObject(requestContent, SysUserDto.class);
		sysUsersServiceInter.getSysUserDtoListByPage(userDto,page);
        return success(requestContent, page);
    }
    /**
     * 查询用户名称
     * @param requestContent
     * @return
     *SYS_getSysUserName
     */
    @RequestCode("SYS_getSysUserName")
    public ResponseContent getSysUserName(RequestContent requestContent)
    {
    	SysUserDto userDto = RequestUtil.toJavaObject(requestContent, SysUserDto.class);
    	// Only the userId of the mapped DTO reaches the service; other fields in the request are
    	// not used by this lookup.
    	return success(requestContent, sysUsersServiceInter.getSysUserNameByUserId(userDto.getUserId()));
    }
}
