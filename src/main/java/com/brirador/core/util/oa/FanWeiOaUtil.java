/*
 * Calls an external OA system whose base address is IdentityVerifyUtil.HOST. getUserListInfo posts
 * a work code and returns the first user record in the reply, getSsoToken fetches a single sign-on
 * token by GET, and fanweiResult builds a JSON reply with code and msg fields. The static methods
 * share no state except the logger, so they can be called in any order.
 */
package com.brirador.core.util.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.config.IdentityVerifyUtil;
import com.brirador.exception.BusinessException;
import com.brirador.util.http.HttpClientUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 泛微接口入口类
 *
 */

public class FanWeiOaUtil {
    private static final Logger log = LoggerFactory.getLogger(FanWeiOaUtil.class);


    /**
     * 获取用户信息
     * @param workcode 用户工号
     * @return 用户信息，获取失败时返回null
     */
    public static JSONObject getUserListInfo(String workcode){
        String url=IdentityVerifyUtil.HOST+"/api/hrm/resful/getHrmUserInfoWithPage";

        HttpManager http=new HttpManager();
        Map<String, String> heads = new HashMap<String, String>();
        Map<String,String> params=new HashMap<String, String>();
        JSONObject workcodeParam = new JSONObject();
        workcodeParam.put("workcode", String.valueOf(workcode));
        // The endpoint receives a single form field, params, whose value is JSON text such as
        // {"workcode":"A001"}; String.valueOf turns a null work code into the text "null".
        params.put("params", workcodeParam.toJSONString());
        log.info("获取OA用户信息地址：" + url);
        log.info("获取OA用户信息参数：" + params);

        try {
            String res =http.postDataSSL(url,params,heads);
            log.info("====== OA返回用户信息:" + res );

            JSONObject json=JSONObject.parseObject(res);
            if (!json.containsKey("code")) {
                return null;
            }
            // Only a code equal to the string "1" counts as success; any other value is logged
            // together with the full reply, and the method returns null.
            if (!json.get("code").equals("1")) { //当前返回值不是1 则为失败
                log.error("调用泛微人员信息接口失败，失败原因：" + json);
                return null;
            }

            if(!json.containsKey("data")){
                return null;
            }

            // Only the first row of data.dataList is returned, so when several users match, the
            // caller gets the first one.
            JSONArray jsonArray2=  json.getJSONObject("data").getJSONArray("dataList");
            if(jsonArray2.size()<=0) {
                return null;
            }

            JSONObject jsonObject1 = jsonArray2.getJSONObject(0);
            if(jsonObject1 == null ) {
                return null;
            }
            return  jsonObject1;
        } catch (Exception e) {
            log.error(e.getMessage(),e);
        }
        return null;
    }


    /**
     * 获取单点登录token
     * @param account 当前用户账号
     * @return 单点登录token
     */
    public static String getSsoToken(String account) {
        String loginId;
        try {
            // Every JVM supports UTF-8, so this checked exception is not expected and is rethrown
            // as an unchecked one.
            loginId = URLEncoder.encode(String.valueOf(account), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // 获取单点登录token
        String signInToken = HttpClientUtil.doGet(IdentityVerifyUtil.HOST + "/ssologin/getToken?appid="
                + IdentityVerifyUtil.SIGNIN_APPID + "&loginid=" + loginId);
        // The body is returned as the token without parsing; only a null or empty body counts as
        // failure.
        if(StringUtils.isEmpty(signInToken)) {
            throw new BusinessException("调用获取泛微单点登录获取token失败!");
        }

        return signInToken;
    }

    /**
     * 泛微API 返回值处理
     * @param flag 状态
     * @param message 提示语
     * @return 组装后json
     */

    public static String fanweiResult(String flag,String message){
        // For example, fanweiResult("1", "ok") yields JSON with code "1" and msg "ok".
        Map<String, Object> retMap = new HashMap<>();
        retMap.put("code", flag);
        retMap.put("msg", message);
        return JSON.toJSONString(retMap);
    }
}
