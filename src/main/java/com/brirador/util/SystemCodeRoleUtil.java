/*
 * Fills a map with today's date parts as template tokens and replaces {key} placeholders in a code
 * template using such a map. padZero left-pads month and day to two digits. For example, month 3
 * and day 5 give M=3, MM=03, D=5 and DD=05.
 */
package com.brirador.util;

import java.util.Calendar;
import java.util.Map;

public class SystemCodeRoleUtil {
	
	public static void setDateRole(Map<String, String> roleMap) {
		Calendar cal = Calendar.getInstance();
		String year = String.valueOf(cal.get(Calendar.YEAR));
		String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
		String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
		
		roleMap.put("YYYY", year);
		roleMap.put("YY", year.substring(2));
		
		roleMap.put("MM", padZero(month, 2));
		roleMap.put("M", month);
		
		roleMap.put("DD", padZero(day, 2));
		roleMap.put("D", day);
	}
	
	public static String analyCodeRole(String codeStr, Map<String, String> pMap) {
		if(StringUtil.isBlank(codeStr)) {
			return "";
		}
		for(String key : pMap.keySet()) {
			String keyStr = "{" + key + "}";
			if(codeStr.contains(keyStr)) {
				// Each value is passed through UrlUtil.decode, then replaces every occurrence of
				// {key}.
				codeStr = codeStr.replace(keyStr, UrlUtil.decode(pMap.get(key)));
			}
		}
		return codeStr;
	}
	
	public static String padZero(String str, int len) {
		int strLen = str.length();
		StringBuilder sb = new StringBuilder();
        for(; strLen < len; strLen++) {
        	sb.append("0");
        }
        sb.append(str);
		return sb.toString();
	}
}
