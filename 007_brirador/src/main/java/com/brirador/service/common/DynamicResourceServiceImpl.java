package com.brirador.service.common;

import com.brirador.dao.sys.SysDepartmentDao;
import com.brirador.dao.sys.SysUserDao;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.inter.DynamicResourceServiceInter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 动态表单中人员、部门控件的名称来源(DynamicColumnUtil 以 bean 名 dynamicResourceServiceImpl 读取)
 */
@Service("dynamicResourceServiceImpl")
public class DynamicResourceServiceImpl implements DynamicResourceServiceInter {

    @Autowired
    private SysUserDao sysUserDao;

    @Autowired
    private SysDepartmentDao sysDepartmentDao;

    @Override
    public Map<Long, String> getSysUsersNamesByIds(List<Long> idList) {
        Map<Long, String> result = new HashMap<Long, String>();
        if (idList == null || idList.isEmpty()) {
            return result;
        }
        List<SysUserDto> users = sysUserDao.selectSysUserDtosByIds(idList);
        if (users != null) {
            for (SysUserDto user : users) {
                result.put(user.getUserId(), user.getUserName());
            }
        }
        return result;
    }

    @Override
    public Map<Long, String> getSystemDeptNamesByIds(List<Long> idList) {
        Map<Long, String> result = new HashMap<Long, String>();
        if (idList == null || idList.isEmpty()) {
            return result;
        }
        List<String> ids = new ArrayList<String>();
        for (Long id : idList) {
            ids.add(String.valueOf(id));
        }
        List<SysDepartment> departments = sysDepartmentDao.selectByIds(ids);
        if (departments != null) {
            for (SysDepartment department : departments) {
                try {
                    result.put(Long.parseLong(department.getDepartmentId()), department.getDepartmentName());
                } catch (NumberFormatException e) {
                    // 非数字的部门ID不会出现在动态表单中
                }
            }
        }
        return result;
    }

    public void setSysUserDao(SysUserDao sysUserDao) {
        this.sysUserDao = sysUserDao;
    }

    public void setSysDepartmentDao(SysDepartmentDao sysDepartmentDao) {
        this.sysDepartmentDao = sysDepartmentDao;
    }
}
