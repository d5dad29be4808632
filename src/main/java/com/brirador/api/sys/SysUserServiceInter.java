package com.brirador.api.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.sys.SysUser;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * User queries, login checks and conversion of users to dtos.
 */
public interface SysUserServiceInter {
	
	/**
	 * Fills page with users matching the fields set on sysUserDto.
	 */
	void getSysUserDtoListByPage(SysUserDto sysUserDto,PageInfo<SysUserDto> page);
	List<SysUserDto> getSysUserDtoList(SysUserDto sysUserDto);
	
	/**
	 * 根据id获取转换后的sysUser对象
	 * @param userId
	 * @return
	 */
    SysUserDto getSysUserDtoByUserId(Long userId);
    /**
     * Account lookup limited to one company.
     */
    SysUserDto getSysUserDtoByAccount(String account,Long companyId);
    
	/**
	 * 根据用户ID获取用户真实姓名
	 * @param userId
	 * @return
	 */
	public String getSysUserNameByUserId(Long userId);
	
	/**
     * 用户验证
     *
     * @param userAccount
     * @param userPassword
     * @param projectCode
     * @return {@link SysUser} &&如果不为空则验证通过，否则验证用户名密码
     */
	public List<SysUser> checkUserLogin(String userAccount,String userPassword,String projectCode);
	
	/**
     * 根据用户ID获取用户
     *
     * @param userId 用户id
     * @return {@link SysUser}
     */
    SysUser getTokenLoginUserByUserId(Long userId);
    /**
     * Plain user lookup by id.
     */
    SysUser getUserByUserId(Long userID);
    
    /**
     * 用户验证
     * @param userAccount
     * @param userPassword
     * @param projectCode
     * @return
     */
    public Message checkLoginMessage(String userAccount,String userPassword,String projectCode);;
    
    /**
     * Batch lookup that returns dtos for the given ids.
     */
    public List<SysUserDto> getSysUserDtosByIds(List<Long> ids);
	/**
	 * User linked to the given WeChat user id.
	 */
	public SysUserDto getSystemUserByWechatUserID(String from_utf8);
	/**
	 * Users matching the name on infoUser.
	 */
	public List<SysUser> getSystemUsersByUserName(SysUser infoUser);
	
	public void testRmiLogin();
	
	/**
	 * Single user dto by id.
	 */
	SysUserDto getSysUserDto(Long userId);
	
}
