/*
 * The two session attribute keys for the user id and the enterprise id.
 */
package com.brirador.constant;

/**
 * 存储Session的key
 *
 */
@SuppressWarnings("JavaDoc")
public class SessionKey {
    public static final String USER_ID = "USER_ID";
    public static final String ENTERPRISE_ID = "ENTERPRISE_ID";
}
