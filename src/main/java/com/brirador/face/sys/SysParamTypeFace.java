/*
 * Answers the SYS_getParamType request code with a paged lookup of dictionary types. The request
 * is read twice, once into a PageInfo and once into a SysParamType filter, and both go to the type
 * service.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysParamTypeServiceInter;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysParamType;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.RequestUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 字典类型
 */
@Component
public class SysParamTypeFace extends AbstractFace
{
    @Autowired
    private SysParamTypeServiceInter sysParamTypeService;

    /**
     * 查询字典类型
     */
    @RequestCode("SYS_getParamType")
    public ResponseContent getParamTypeByName(RequestContent requestContent)
    {
        PageInfo<SysParamType> pageInfo = new PageInfo<SysParamType>(requestContent);
        SysParamType params = RequestUtil.toJavaObject(requestContent, SysParamType.class);
        sysParamTypeService.getParamByName(params, pageInfo);

        // The response carries pageInfo itself, not a service return value, so results reach the
        // caller only through whatever the getParamByName call leaves in that object.
        return success(requestContent, pageInfo);
    }
}
