/*
 * Answers two area lookups by reading parameters from the request, passing them to the area
 * service and wrapping the service result with the inherited success helper; the only logic of its
 * own is the fallback parent code used when none is sent.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysAreaServiceInter;
import com.brirador.face.common.AbstractFace;
import com.brirador.face.constant.sys.SysRequestCodes;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.StringUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SysAreaFace extends AbstractFace {
    @Autowired
    private SysAreaServiceInter areaServiceInter;
    private static final String AREA_CODE = "areaCode";

    @RequestCode(value = SysRequestCodes.SYS_GET_SYS_AREA_SELECT)
    public ResponseContent getSystemArea(RequestContent requestContent) {
        // If StringUtil.isBlank rejects the sent areaCode, the fixed parent code "0001" is passed
        // to the service instead.
        String parentAreaCode = requestContent.getStringData(AREA_CODE);
        if(StringUtil.isBlank(parentAreaCode)){
            parentAreaCode = "0001";
        }
        return success(requestContent, areaServiceInter.getSystemAreaByParentAreaCode(parentAreaCode));
    }

    @RequestCode(value = SysRequestCodes.SYS_GET_ALL_SYS_AREA)
    public ResponseContent getAllSystemArea(RequestContent requestContent){
        // level goes to the service as sent, with no default or check here.
        String level = requestContent.getStringData("level");
        return success(requestContent, areaServiceInter.getAllSystemArea(level));
    }
}
