/*
 * Maps department queries onto SysDepartmentServiceInter: three handlers bind the request into a
 * DeptSearchVo for tree-style lookups, one splits a comma-separated id list, and one filters by
 * layer. Results are returned to the caller unchanged through the inherited success helper.
 */
package com.brirador.face.sys;

import com.alibaba.druid.util.StringUtils;
import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.face.common.AbstractFace;
import com.brirador.face.constant.sys.SysRequestCodes;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.RequestUtil;
import com.brirador.vo.sys.DeptSearchVo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SysDepartmentFace extends AbstractFace {
    @Autowired
    private SysDepartmentServiceInter sysDepartmentServiceInter;

    @RequestCode(value = SysRequestCodes.SYS_GET_SYS_DEPARTMENT_Z_TREE)
    public ResponseContent getSysDepartmentZtree(RequestContent requestContent) {
        // The whole request payload is bound to DeptSearchVo, so search fields are matched by name
        // rather than read one by one.
        DeptSearchVo deptSearchVo = RequestUtil.toJavaObject(requestContent, DeptSearchVo.class);
        return success(requestContent, sysDepartmentServiceInter.getSysDepartmentByZtree(deptSearchVo));
    }

    @RequestCode(value = SysRequestCodes.SYS_GET_DEPARTMENTS_BY_CONDITION)
    public ResponseContent getDepartmentsByCondition(RequestContent requestContent) {
        DeptSearchVo deptSearchVo = RequestUtil.toJavaObject(requestContent, DeptSearchVo.class);
        return success(requestContent, sysDepartmentServiceInter.getAllDepartListTree(deptSearchVo));
    }

    @RequestCode(value = "SYS_getSystemDepartmentByIds")
    public ResponseContent getSystemDepartmentByIds(RequestContent requestContent){
        String ids = requestContent.getStringData("ids");
        List<String> listIds = new ArrayList<>();
        // Druid's StringUtils.isEmpty decides this check; a null or empty ids string fails the
        // request before any service call.
        if(StringUtils.isEmpty(ids))
            return fail(requestContent);
        // Entries stay strings and are not trimmed, e.g. "3, 5" yields "3" and " 5"; String.split
        // drops trailing empty strings, so "3,5," gives two ids.
        String[] strIds = ids.split(",");
        for(String id:strIds){
            listIds.add(id);
        }
        List<SysDepartment> list = sysDepartmentServiceInter.getSysDepartmentsByIds(listIds);
        return success(requestContent,list);
    }


    @RequestCode(value = "SYS_getSystemDepartmentByLayer")
    public ResponseContent getSystemDepartmentByLayer(RequestContent requestContent){
        // Layer is passed to the service with no default or range check.
        Integer layer = requestContent.getIntegerData("Layer");
        List<SysDepartment> list = sysDepartmentServiceInter.selectDepartmentByLayer(layer);
        return success(requestContent,list);
    }

    @RequestCode(value = "SYS_getSysDepartmentZtreeByFatherId")
    public ResponseContent getSysDepartmentZtreeByFatherId(RequestContent requestContent) {
        DeptSearchVo deptSearchVo = RequestUtil.toJavaObject(requestContent, DeptSearchVo.class);
        return success(requestContent, sysDepartmentServiceInter.getSysDepartmentZtreeByFatherId(deptSearchVo));
    }

}
