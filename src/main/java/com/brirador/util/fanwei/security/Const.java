/*
 * Shared constants: the UTF-8 name and its Charset, a date-time format with dash and space
 * separators, and an encryption salt string.
 */
package com.brirador.util.fanwei.security;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class Const {
    public static final String UTF8_ENCODING="UTF-8";
    public static final Charset UTF8_CHARSET=Charset.forName(UTF8_ENCODING);
    public static final DateFormat SIMPLE_DATE_FORMAT=new SimpleDateFormat("yyyy'-'MM'-'dd' 'HH:mm:ss");
	public static final String ENCRYPT_SALT="ENCRYPT_SALT_PLACEHOLDER";
}
