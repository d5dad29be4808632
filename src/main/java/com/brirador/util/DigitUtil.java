/*
 * Formats and scales decimal numbers held as strings, mostly returning an empty string for null or
 * empty input. BigDecimal handles exact scaling by powers of ten with HALF_UP rounding. Two
 * DecimalFormat templates are shared, and each call clones them because DecimalFormat instances
 * are not thread-safe.
 */
package com.brirador.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DigitUtil {
    /**
     * These templates are read only through clone() in decimalFormat.
     */
    private static DecimalFormat decimalFormat2 = new DecimalFormat("######0.00");
    private static DecimalFormat decimalFormat3 = new DecimalFormat("######0.000");

    public static String formatToSeparate(String str) {
        if (str == null || str.length() == 0)
            return "";
        // The value passes through double, so very long digit strings lose precision.
        // DecimalFormat rounds half-even by default, so "1234567.89" becomes "1,234,568".
        double data = Double.parseDouble(str);
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(data);
    }

    public static String formatToNoSeparate(String str) {
        if (str == null || str.length() == 0)
            return "";
        double data = Double.parseDouble(str);
        // Same as above but without grouping, so "1234.6" becomes "1235".
        DecimalFormat df = new DecimalFormat("####");
        return df.format(data);
    }

    public static String divideMillion(String str) {
        if (str == null || str.length() == 0)
            return "";
        BigDecimal bigDecimal = new BigDecimal(str);
        // Rounds to a whole number, so "2500000" gives "3". Non-numeric text throws
        // NumberFormatException.
        bigDecimal = bigDecimal.divide(new BigDecimal(1000000),0, RoundingMode.HALF_UP);
        return bigDecimal.toPlainString();
    }

    public static String divideMillion2(String str) {
        if (str == null || str.length() == 0)
            return "";
        BigDecimal bigDecimal = new BigDecimal(str);
        // Two decimals are kept, so "1234567" gives "1.23".
        bigDecimal = bigDecimal.divide(new BigDecimal(1000000),2, RoundingMode.HALF_UP);
        return bigDecimal.toPlainString();
    }

    public static String add(String str1, String str2) {
        // A blank operand counts as zero, so add(null, "") returns "0".
        if (str1 == null || str1.length() == 0)
            str1 = "0";
        if (str2 == null || str2.length() == 0)
            str2 = "0";
        BigDecimal bigDecimal1 = new BigDecimal(str1);
        BigDecimal bigDecimal2 = new BigDecimal(str2);
        bigDecimal1 = bigDecimal1.add(bigDecimal2);
        return bigDecimal1.toPlainString();
    }

    public static String divideTenThousand(String str) {
        if (str == null || str.length() == 0)
            return "";
        BigDecimal bigDecimal = new BigDecimal(str);
        // For example, "12345" gives "1.23".
        bigDecimal = bigDecimal.divide(new BigDecimal(10000),2, RoundingMode.HALF_UP);
        return bigDecimal.toPlainString();
    }
    public static String multiplyTenThousand(String str) {
        if (str == null || str.length() == 0)
            return "";
        BigDecimal bigDecimal = new BigDecimal(str);
        // The input's scale carries through, so "1.5" gives "15000.0".
        bigDecimal = bigDecimal.multiply(new BigDecimal(10000));
        return bigDecimal.toPlainString();
    }

    /**
     * Only num 2 or 3 uses a template. Any other value falls back to Double.toString, which can
     * give scientific notation such as "1.111111111E9". removeZero strips the fraction only when
     * it is all zeros: "3.00" becomes "3", while "3.10" stays.
     */
    public static String decimalFormat(Double data, Integer num, boolean removeZero) {
        if (data == null || num == null)
            return "";
        if (num == 2) {
            String result = ((DecimalFormat) decimalFormat2.clone()).format(data);
            if (removeZero) {
                if (result.endsWith("00"))
                    return result.split("\\.")[0];
            }
            return result;
        } else if (num == 3) {
            String result = ((DecimalFormat) decimalFormat3.clone()).format(data);
            if (removeZero) {
                if (result.endsWith("000"))
                    return result.split("\\.")[0];
            }
            return result;
        }
        return data.toString();
    }

    public static BigDecimal getBigDecimal( Object value ) {
        BigDecimal ret = null;
        if( value != null ) {
            if( value instanceof BigDecimal ) {
                ret = (BigDecimal) value;
            } else if( value instanceof String ) {
                ret = new BigDecimal( (String) value );
            } else if( value instanceof BigInteger ) {
                ret = new BigDecimal( (BigInteger) value );
            } else if( value instanceof Number ) {
                // Other Number types pass through double, so a Double 0.1 gives its full binary
                // expansion, not 0.1. A null value returns null.
                ret = new BigDecimal( ((Number)value).doubleValue() );
            } else {
                throw new ClassCastException("Not possible to coerce ["+value+"] from class "+value.getClass()+" into a BigDecimal.");
            }
        }
        return ret;
    }
    public static String double2Str(Double data){
        return decimalFormat(data, 2,false);
    }
    public static void main(String[] args) {
        // Shows Double.toString printing "1.111111111E9" beside double2Str printing
        // "1111111111.00".
        Double data=1111111111d;
        System.out.println(data.toString());
        System.out.println(double2Str(data));
    }
}
