/*
 * Serves one code-role lookup: checks that a code type id is present, URL-decodes an optional
 * incKey, and forwards both with the raw request data and enterprise id to the code-role service.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysCodeRoleServiceInter;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.StringUtil;
import com.brirador.util.UrlUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SysCodeRoleFace extends AbstractFace {
    @Autowired
    private SysCodeRoleServiceInter codeRoleServiceInter;

    @RequestCode(value = "SYS_getSystemCodeRoleV2")
    public ResponseContent getSystemCodeRoleV2(RequestContent requestContent) {
        Long enterpriseId = requestContent.getLongData("enterpriseId");
        String codeTypeId = requestContent.getStringData("codeTypeId");
        String incKey = requestContent.getStringData("incKey");
        // A blank codeTypeId ends the request with fail code 1109 before the service is called.
        if (StringUtil.isBlank(codeTypeId)) {
            return fail(requestContent, "1109", "参数 paramTypeId 不允许为空！");
        }
        if(StringUtil.isNotBlank(incKey)){
            // incKey is decoded only when non-blank; a blank one is passed on as received.
            incKey = UrlUtil.decode(incKey);
        }
        return success(requestContent, codeRoleServiceInter.getSystemCodeRole(codeTypeId, incKey, requestContent.getData(), enterpriseId));

    }
}
