/*
 * Collects nine system service interfaces into one Spring bean, so business services inject a
 * single handle and reach each service through its getter. Spring fills every field by field
 * injection after construction. The class holds no other state and adds no logic, so each getter
 * returns the injected reference unchanged.
 */
package com.brirador.rmi;

import com.brirador.api.sys.SysAreaServiceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysCompanyServiceInter;
import com.brirador.api.sys.SysDepartmentAndUserMiddleServiceInter;
import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysUserServiceInter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so it can itself be autowired, as the bank and performance
 * services do.
 */
@Component
public class SystemRemoteHandle {
    @Autowired
    private SysUserServiceInter sysUserServiceInter;//人员

    @Autowired
    private SysDepartmentServiceInter sysDepartmentServiceInter;//组织

    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    @Autowired
    private SysFileServiceInter sysFileServiceInter;

    @Autowired
    private SysAreaServiceInter sysAreaServiceInter;

    @Autowired
    private SysCompanyServiceInter sysCompanyServiceInter;

    @Autowired
    private SysDepartmentAndUserMiddleServiceInter sysDepartmentAndUserMiddleServiceInter;

    @Autowired
    private SysMiddleHouseInfoServiceInter sysMiddleHouseInfoServiceInter;//匹配房屋

    @Autowired
    private SysAutoColInter sysAutoColInter;

    /**
     * Services use this to resolve the session user's display name and to load user details by id.
     */
    public SysUserServiceInter getSysUserServiceInter() {
        return sysUserServiceInter;
    }

    /**
     * Department lookups by id and layer go through this service, such as the region resolution in
     * the performance save.
     */
    public SysDepartmentServiceInter getSysDepartmentServiceInter() {
        return sysDepartmentServiceInter;
    }

    public SysParamServiceInter getSysParamServiceInter() {
        return sysParamServiceInter;
    }

    public SysFileServiceInter getSysFileServiceInter() {
        return sysFileServiceInter;
    }

    public SysAreaServiceInter getSysAreaServiceInter() {
        return sysAreaServiceInter;
    }

    public SysCompanyServiceInter getSysCompanyServiceInter() {
        return sysCompanyServiceInter;
    }

    public SysDepartmentAndUserMiddleServiceInter getSysDepartmentAndUserMiddleServiceInter() {
        return sysDepartmentAndUserMiddleServiceInter;
    }

    public SysMiddleHouseInfoServiceInter getSysMiddleHouseInfoServiceInter() {
        return sysMiddleHouseInfoServiceInter;
    }

    public SysAutoColInter getSysAutoColInter() {
        return sysAutoColInter;
    }
}
