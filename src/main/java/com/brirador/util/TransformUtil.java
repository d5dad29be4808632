/*
 * Converts strings and boxed numbers to Integer, Long, Double or BigDecimal, and formats numbers
 * as text. Parse and null failures are caught and turned into null, zero or a caller default. The
 * BigDecimal helpers treat a null operand as zero, or as one for a divisor, and the equality
 * helpers treat two nulls as equal.
 */
package com.brirador.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class TransformUtil {

	public static Integer intValueOf(String value){
		try {
			// Integer.valueOf accepts only digits with an optional sign, so "12.5", " 12" and null
			// all reach the catch.
			return Integer.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}
	public static Integer intValueOfDefZero(String value){
		try {
			return Integer.valueOf(value);
		} catch (Exception e) {
			return 0;
		}
	}
	public static Integer intValueOfDef(String value, int def){
		try {
			return Integer.valueOf(value);
		} catch (Exception e) {
			return def;
		}
	}
	
	public static Double doubleValueOf(String value){
		try {
			return Double.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}
	public static Double doubleValueOfDefZero(String value){
		try {
			return Double.valueOf(value);
		} catch (Exception e) {
			return 0.00;
		}
	}
	
	public static Long longValueOf(String value){
		try {
			return Long.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}
	public static Long longValueOfDefZero(String value){
		try {
			return Long.valueOf(value);
		} catch (Exception e) {
			return 0l;
		}
	}
	public static Long longValueOfDefZero(Integer value){
		try {
			// A null Integer throws on unboxing, which gives 0.
			return Long.valueOf(value);
		} catch (Exception e) {
			return 0l;
		}
	}
	
	public static BigDecimal bigValueOf(String value){
		try {
			return new BigDecimal(value);
		} catch (Exception e) {
			return null;
		}
	}
	public static BigDecimal bigValueOf(Double value){
		// BigDecimal.valueOf uses the double's shortest string form, so 0.1 becomes exactly 0.1. A
		// null value throws and gives null.
		try {
			return BigDecimal.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}
	public static BigDecimal bigValueOf(Integer value){
		try {
			return BigDecimal.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}
	public static BigDecimal bigValueOfDefZero(String value){
		try {
			return new BigDecimal(value);
		} catch (Exception e) {
			return BigDecimal.ZERO;
		}
	}
	
	public static String big2StrDefZero(BigDecimal value){
		try {
			// Rounds to two places half-up, so 2.345 gives "2.35". A null value gives "0.00".
			return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
			return "0.00";
		}
	}
	
	public static BigDecimal bigAdd(BigDecimal v1, BigDecimal v2) {
		if(v1 == null){
			v1 = BigDecimal.ZERO;
		}
		if(v2 == null){
			v2 = BigDecimal.ZERO;
		}
		
		return v1.add(v2);
	}
	
	public static BigDecimal bigDivide(BigDecimal v1, BigDecimal v2) {
		if(v1 == null){
			v1 = BigDecimal.ZERO;
		}
		if(v2 == null){
			v2 = BigDecimal.ONE;
		}
		
		// The result has two decimals, rounded half-up, so 10 / 3 gives 3.33. A null divisor
		// counts as 1, but a zero divisor throws ArithmeticException.
		return v1.divide(v2, 2, RoundingMode.HALF_UP);
	}
	
	public static String double2Str(Double value){
		return double2Str(value, 2);
	}
	public static String double2Str(Double value, int len){
		NumberFormat nf = NumberFormat.getInstance();
		// The minimum fraction digits pad the output, so 1.5 with len 2 gives "1.50". A null value
		// makes format throw, which returns null.
		nf.setMinimumFractionDigits(len);
        nf.setGroupingUsed(false);//不以逗号等分组符号分开
		try {
			return nf.format(value);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static String double2StrDefZero(Double value){
		return double2StrDefZero(value, 2);
	}
	
	public static String double2StrDefZero(Double value, int len){
		NumberFormat nf = NumberFormat.getInstance();  
        nf.setMinimumFractionDigits(len);
        nf.setGroupingUsed(false);//不以逗号等分组符号分开
		try {  
            return nf.format(value);  
        } catch (Exception e) {  
            // Falls back to formatting 0.0 with the same digit count, for example "0.00" for len
            // 2.
            return double2Str(0.00, len);  
        } 
	}
	
	public static boolean longEqual(Long l1, Long l2) {
		if(l1 == null && l2 == null) {
			return true;
		}
		
		// Non-null values compare with equals, so one null and one non-null give false.
		return (l1 != null) && l1.equals(l2);
	}
	
	public static boolean bigEqual(BigDecimal l1, BigDecimal l2) {
		if(l1 == null && l2 == null) {
			return true;
		}
		
		// compareTo ignores scale, so 1.0 and 1.00 count as equal here, unlike with equals.
		return (l1 != null) && (l2 != null) && (l1.compareTo(l2) == 0);
	}
	
	public static boolean positiveInt(Object num) {
		// Only a Long above zero passes; an Integer 5 returns false.
		if(num != null && num instanceof Long) {
			return (Long)num > 0;
		}
		
		
		return false;
	}
}
