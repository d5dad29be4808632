/*
 * MyBatis mapper for user rows, returning SysUser entities or the wider SysUserDto view. Callers
 * pair the paged list query with its count query to fill a page. Other queries look a user up by
 * userId, by account and enterprise, by account plus password, or by wechat user id. The remaining
 * methods insert users singly or in batch and update them. The @Param names are the keys the
 * mapped SQL uses to reach each argument.
 */
package com.brirador.dao.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.sys.SysUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description 完整用户信息
 */
public interface SysUserDao {
    /**
     * Returns one page of users matching the filter in userDto; the page object supplies the
     * paging bounds to the SQL.
     */
    List<SysUserDto> selectSysUserDtoList(@Param("userDto") SysUserDto sysUserDto, @Param("page") PageInfo<SysUserDto> sysUserDtoList);

    /**
     * Counts users matching the same filter as the list query, so a page's total agrees with its
     * rows.
     */
    Long selectSysUserDtoCount(@Param("userDto") SysUserDto sysUserDtoCount);

    /**
	 * 根据用户userId获取用户信息
	 */
	SysUser selectSysUserByUserId(@Param(value = "userId") Long userId);

	/**
	 * 根据用户userId获取用户名称
	 */
	String selectSysUserNameByUserId(@Param(value = "userId") Long userId);

	/**
	 * 根据账号和密码获取用户(登录)
	 */
	List<SysUser> selectSysUserByAccountAndPassword(@Param(value = "account") String account, @Param(value = "password") String password, @Param(value = "enterpriseId") String enterpriseId);

	/**
	 * 根据账号和企业Id获取用户
	 */
	SysUser selectSysUserByAccountAndEnterpriseId(@Param(value = "account") String account, @Param(value = "enterpriseId") Long enterpriseId);

	/**
	 * 根据userId获取用户信息
	 */
	SysUser selectUserByV8UserId(@Param(value = "userId") Long userId);
	/**
	 * 校验登录信息
	 */

    Long checkLoginMessage(@Param(value = "username") String username, @Param(value = "password")String password, @Param(value = "enterpriseId")String enterpriseId);


	/**
	 * 新建用户
	 */
	void insertSysUser(SysUser users);

	/**
	 * 修改用户信息
	 */
	void updateSysUser(@Param(value = "sysUser")SysUser users);

	/**
	 * Takes the same sysUser-wrapped argument as updateSysUser, but is a separate statement.
	 */
	void updateUserIdById(@Param(value = "sysUser")SysUser users);

	/**
	 * With a single unannotated List argument, MyBatis exposes it to the SQL under its default
	 * collection name rather than a chosen key.
	 */
	List<SysUserDto> selectSysUserDtosByIds(List<Long> ids);

    List<SysUser> selectSystemUsersByUserName(SysUser sysUser);

	SysUserDto selectByWechatUserId(String wechatUserId);

	List<SysUser> selectAllUser(@Param(value = "enterpriseId")Long enterpriseId);

	/**
	 * Inserts all users in one statement, with enterpriseId passed separately from the list.
	 */
	void insertSysUser_batch(@Param(value = "list")List<SysUser> users, @Param(value = "enterpriseId") Long enterpriseId);

	SysUserDto selectSysUserDtoByUserId(@Param(value = "userId") Long userId);
}
