/*
 * Reads and writes investment staff performance rows keyed by chance id. query fills the caller's
 * PageInfo with a total and one page from the DAO. save resolves the session user's name and the
 * responsible user's layer-2 department as the region. It then updates the row when one already
 * exists for the chance id, or inserts it otherwise.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BCRMReportChanceEmployeePerformanceServiceInter;
import com.brirador.dao.bcrm.BCRMReportChanceEmployeePerformanceDao;
import com.brirador.dto.bcrm.BCRMReportChanceEmployeePerformanceDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @describe 招商人员业绩
 **/
@Service
public class BCRMReportChanceEmployeePerformanceServiceImpl implements BCRMReportChanceEmployeePerformanceServiceInter {
    
    @Autowired
    BCRMReportChanceEmployeePerformanceDao dao;

    @Autowired
    public SystemRemoteHandle systemRemoteHandle;//人员部门等

    public PageInfo query(BCRMReportChanceEmployeePerformanceDto params, PageInfo pageInfo) {
        pageInfo.setList(new ArrayList<BCRMReportChanceEmployeePerformanceDto>());
        pageInfo.setTotalCount(0L);
        // The total comes from params alone, and the page query then receives the same params
        // together with pageInfo.
        pageInfo.setTotalCount(dao.selectCount(params));
        pageInfo.setList(dao.selectByPage(params, pageInfo));
        return pageInfo;
    }

    public void save(BCRMReportChanceEmployeePerformanceDto record) {
        // Without a chance id nothing is saved and no error is raised, since the upsert has no key
        // to look up.
        if(record.getChanceID() != null){
            Long localUserId = SessionUtil.getUserId();
            String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
            //获取招商负责人所属区域
            if(record.getUserID() != null){
                SysUserDto user = systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(record.getUserID());
                // Requests the layer-2 department for the responsible user's department and takes
                // it as the region. When none comes back, the record keeps whatever region it
                // already carried.
                SysDepartment dept = systemRemoteHandle.getSysDepartmentServiceInter().selectDepartmentByDepIDAndLayer(user.getDepartmentId(), 2);
                if(dept != null){
                    record.setRegionID(dept.getDepartmentId());
                    record.setRegionName(dept.getDepartmentName());
                }
            }
            //数据存在则修改，不存在则新增
            if((dao.selectCountByChanceID(record.getChanceID())) > 0){
                record.setUpdateUserID(localUserId);
                record.setUpdateUserName(localUserName);
                record.setUpdateDateTime(new Date());
                dao.update(record);
            }else{
                record.setCreateUserID(localUserId);
                record.setCreateUserName(localUserName);
                record.setCreateDateTime(new Date());
                dao.insert(record);
            }
        }
    }
}
