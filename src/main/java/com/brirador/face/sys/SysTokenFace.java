/*
 * Issues and checks AES-encrypted user tokens for two request codes. getToken loads the user by id
 * and encrypts "account#userId#timestamp" with the key from property token.aesKey. validateToken
 * decrypts with the same key, rejects tokens older than one hour and returns the user's profile
 * fields. Both methods rely on this plaintext layout and key, so changing one side means changing
 * the other.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.AESHelper;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.PropertyUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 关于token的接口
 */
@Component
public class SysTokenFace extends AbstractFace
{
    /**
     * Used by both methods to load a user by id.
     */
    @Autowired
    private SysUserServiceInter sysUserServiceInter;
    private Logger logger = LoggerFactory.getLogger(SysTokenFace.class);
	/**
	 * @param requestContent 内容： userId token过期时间为一小时
	 * @return 内容： token
	 */
	@RequestCode("SYS_getToken")
	public ResponseContent getToken(RequestContent requestContent)
	{
		Long userId = requestContent.getLongData("userId");
		// A missing userId and an unknown user both get code 1009 with the same message.
		if (null == userId)
		{
			return fail(requestContent, "1009", "生成失败");
		}

		SysUserDto sysUserDtoByUserId = sysUserServiceInter.getSysUserDtoByUserId(userId);
		if (null == sysUserDtoByUserId)
		{
			return fail(requestContent, "1009", "生成失败");
		}

		// Fields are joined with "#", so after splitting, index 1 holds the user id and index 2
		// holds the issue time to the second, as in "account#42#" followed by 14 timestamp digits.
		String token = sysUserDtoByUserId.getAccount()+ "#" + userId + "#" + DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
		token = AESHelper.encrypt(token, PropertyUtil.getValue("token.aesKey"));
		Map<String, String> result = new HashMap<>(1);
		result.put("token", token);
		return success(requestContent, result);
	}

	@RequestCode("SYS_validateToken")
	public ResponseContent validateToken(RequestContent requestContent){
	    String token = requestContent.getStringData("token");
        try {
            Map<String,String> record = new HashMap<>(12);
            // Decryption, splitting, date parsing and the user lookup all run inside the try, so
            // any exception from them ends in the 1010 error reply below.
            token = AESHelper.decrypt(token, PropertyUtil.getValue("token.aesKey"));
            String[] tokenArr = token.split("#");
            Date tokenTime = DateTimeUtil.parse(tokenArr[2], "yyyyMMddHHmmss");
            Date now = new Date();
            int validateTime = 3600 * 1000;
            // A token issued 61 minutes ago is 3,660,000 ms old, which exceeds 3,600,000 and is
            // rejected; one exactly an hour old still passes because the comparison is strict.
            if ((now.getTime() - tokenTime.getTime()) > validateTime) {
                return fail(requestContent, "1010", "验证失败,token无效或已过期!");
            }
            String userId = tokenArr[1];
            // Only the id comes from the token; every profile value is read fresh from the
            // service.
            SysUserDto userDto = sysUserServiceInter.getSysUserDtoByUserId(Long.parseLong(userId));
            record.put("userId", userDto.getUserId().toString());
            record.put("account", userDto.getAccount());
            record.put("userName", userDto.getUserName());
            record.put("mobilePhone", userDto.getMobilePhone());
            record.put("idType", userDto.getIdType());
            record.put("idTypeCode", userDto.getIdTypeCode());
            record.put("departmentId", userDto.getDepartmentId());
            record.put("departmentName", userDto.getDepartmentName());
            record.put("ownerCompanyId", userDto.getOwnerCompanyId());
            record.put("ownerCompanyName", userDto.getOwnerCompanyName());
            record.put("ownerGroupId", userDto.getOwnerGroupId());
            record.put("ownerGroupName", userDto.getOwnerGroupName());
            return success(requestContent,record);
        }
        catch (Exception e) {
            logger.info("request token could not be validated");
            logger.error(e.getMessage(), e);
            return fail(requestContent, "1010", "验证出错!");
        }
    }
}
