/*
 * Reads the cookie value from the request's last parameter name when there is one: the name is
 * AES-decrypted with a key from properties, and the text after a fixed marker, up to the next
 * comma, is stripped of colons, quotes and braces. With no parameters, the name "request", an
 * empty result or any exception, the value comes from the normal SimpleCookie read.
 */
package com.brirador.shiro;

import com.brirador.util.AESHelper;
import com.brirador.util.PropertyUtil;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.web.servlet.SimpleCookie;

@Slf4j
public class BriraDorCookie extends SimpleCookie{

    public BriraDorCookie(String hostParam) {
        super(hostParam);
    }

    @Override
    public String readValue(HttpServletRequest request, HttpServletResponse response) {
        Enumeration<String> params = request.getParameterNames();
        String parms = null;
        try {
            // Only the last parameter name enumerated is kept.
            while (params.hasMoreElements()) {
                parms = params.nextElement().toString();
            }
            String requeststring = "request";
            if (parms != null && !requeststring.equals(parms)) {
                // Stores the raw, still-encrypted name before decryption replaces it.
                request.setAttribute("REQUEST_FROM_CLIENT", parms);
                String key =PropertyUtil.getValue("authorization.aesKey");
                parms = AESHelper.decrypt(parms, key);
                // Skips the six marker characters. For example, `":"abc","x":1}` becomes `":"abc"`
                // after the next line and `abc` after the replacements.
                parms = parms.substring(parms.indexOf("NWExID")+6);
                parms = parms.substring(0, parms.indexOf(","));
                parms = parms.replace(":", "");
                parms = parms.replace("\"", "");
                parms = parms.replace("'", "");
                parms = parms.replace("}", "").trim();
                if(parms.length() == 0){
                    return  super.readValue(request, response);
                }
                return parms;
            } else {
                return  super.readValue(request, response);
            }

        } catch (Exception e) {
            // A decrypted text without a comma makes substring throw, so it ends here.
            return  super.readValue(request, response);

        }

    }



}
