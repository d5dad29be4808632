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
        // Null or empty input returns an empty map without a query, so callers never get null
        // back.
        if (idList == null || idList.isEmpty()) {
            return result;
        }
        for (SysUserDto user : sysUserDao.selectSysUserDtosByIds(idList)) {
            // If two rows share a userId, the later row's name overwrites the earlier one in the
            // map.
            result.put(user.getUserId(), user.getUserName());
        }
        return result;
    }

    @Override
    public Map<Long, String> getSystemDeptNamesByIds(List<Long> idList) {
        Map<Long, String> result = new HashMap<Long, String>();
        if (idList == null || idList.isEmpty()) {
            return result;
        }
        // The department DAO takes ids as strings, so each Long is converted here and parsed back
        // for the result key.
        List<String> ids = new ArrayList<String>();
        for (Long id : idList) {
            ids.add(String.valueOf(id));
        }
        for (SysDepartment department : sysDepartmentDao.selectByIds(ids)) {
            // A departmentId that is not a decimal number makes parseLong throw, and the whole
            // lookup fails.
            result.put(Long.parseLong(department.getDepartmentId()), department.getDepartmentName());
        }
        return result;
    }
}
