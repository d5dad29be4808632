/*
 * Holds four service interfaces filled by Spring field injection and hands each out through a
 * plain getter, so other code can reach all of them through this one bean.
 */
package com.brirador.rmi;

import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysUserServiceInter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemRemoteHandle {

    /**
     * Spring sets these fields after the object is constructed, so the getters return null on an
     * instance built with new or read before injection.
     */
    @Autowired
    private SysUserServiceInter sysUserServiceInter;

    @Autowired
    private SysDepartmentServiceInter sysDepartmentServiceInter;

    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    @Autowired
    private SysFileServiceInter sysFileServiceInter;

    public SysUserServiceInter getSysUserServiceInter() {
        return sysUserServiceInter;
    }

    public SysDepartmentServiceInter getSysDepartmentServiceInter() {
        return sysDepartmentServiceInter;
    }

    public SysParamServiceInter getSysParamServiceInter() {
        return sysParamServiceInter;
    }

    public SysFileServiceInter getSysFileServiceInter() {
        return sysFileServiceInter;
    }

}
