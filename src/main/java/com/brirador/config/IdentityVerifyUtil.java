/*
 * Holds the OA connection settings in static fields and uses them to call the OA auth API. Spring
 * fills the fields by calling the @Value setters on its instance of this component, so the static
 * methods see null settings until that bean has been created. getToken encrypts the configured
 * secret with RSA using the SPK value, posts it with the appid header to the applytoken endpoint,
 * and returns the token only on a "true" status. getHttpHeads then builds the headers for later
 * calls from that token, the appid and an RSA-encrypted userid.
 */
package com.brirador.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirador.core.util.oa.HttpManager;
import com.brirador.util.fanwei.security.RSA;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public
class IdentityVerifyUtil {
    private static final Logger log = LoggerFactory.getLogger(IdentityVerifyUtil.class);

    /**
     * Static so that the static methods can read them; every caller in the process shares one set
     * of values.
     */
    public static String APPID;
    public static String SIGNIN_APPID;
    public static String HOST;
    public static String WORKFLOWID;
    public static String SPK;
    public static String SECRET;
    public static String FLOWINFO_ADDRESS;
    private static IdentityVerifyUtil instance;

    /**
     * The object made here is separate from the one Spring creates, but every setting is static,
     * so both see the same values.
     */
    public synchronized static IdentityVerifyUtil getInstance() {
        if (instance == null) {
            instance = new IdentityVerifyUtil();
        }
        return instance;
    }

    private IdentityVerifyUtil() {

    }

    /**
     * 获取token
     *
     * @return
     */

    public static String getToken() {
        HttpManager http = new HttpManager();
        Map<String, String> heads = new HashMap<String, String>();
        RSA rsa = new RSA();
        //secret原文进行^RSA加密上送
        String secret = rsa.encrypt(null, SECRET, null, "utf-8", SPK, false);
        heads.put("appid", APPID);
        heads.put("secret", secret);
        log.info("调用获取泛微token:appid=" + APPID + ",spk=" + SPK);
        String data;
        try {
            // The form body is empty; the appid and the encrypted secret travel only as headers.
            data = http.postDataSSL(HOST + "/api/ec/dev/auth/applytoken",
                    new HashMap<String, String>(), heads);
            log.info("调用获取泛微token返回:" + data);
            if (data == null)
                return null;
            JSONObject res = JSON.parseObject(data);
            // Compared as the string "true", so a missing status or any other value yields null.
            if (!"true".equals(res.getString("status"))) {
                return null;
            }
            return res.getString("token");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Encrypts with the spk argument, not the SPK field, so the caller chooses the key; the token
     * is passed through as given, for example a value returned by getToken.
     */
    public static Map<String, String> getHttpHeads(String token, String userid, String spk) {
        Map<String, String> heads = new HashMap<String, String>();
        heads.put("token", token);
        heads.put("appid", APPID);

        //userid原文进行^RSA加密上送
        RSA rsa = new RSA();
        String secretUserid = rsa.encrypt(null, userid, null, "utf-8", spk, false);
        heads.put("userid", secretUserid);
        return heads;
    }

    /**
     * Non-static setters on the bean write the static fields. These placeholders have no default,
     * so each property must be defined for the bean to be created.
     */
    @Value("${fanwei.oa.appid}")
    public void setAPPID(String APPID) {
        IdentityVerifyUtil.APPID = APPID;
    }

    @Value("${fanwei.oa.signinAppid}")
    public void setSigninAppid(String signinAppid) {
        SIGNIN_APPID = signinAppid;
    }

    @Value("${fanwei.oa.host}")
    public void setHOST(String HOST) {
        IdentityVerifyUtil.HOST = HOST;
    }

    @Value("${fanwei.oa.workflowId}")
    public void setWORKFLOWID(String WORKFLOWID) {
        IdentityVerifyUtil.WORKFLOWID = WORKFLOWID;
    }

    @Value("${fanwei.oa.spk}")
    public void setSPK(String SPK) {
        IdentityVerifyUtil.SPK = SPK;
    }

    @Value("${fanwei.oa.secret}")
    public void setSECRET(String SECRET) {
        IdentityVerifyUtil.SECRET = SECRET;
    }

    @Value("${fanwei.oa.bpmUrl}")
    public void setFlowinfoAddress(String flowinfoAddress) {
        FLOWINFO_ADDRESS = flowinfoAddress;
    }
}
