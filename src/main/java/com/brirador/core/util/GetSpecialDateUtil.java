package com.brirador.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 获取上手月 or 下手月月初or月末
 */
@Component
public class GetSpecialDateUtil {

    /**
     * Shared static SimpleDateFormat, which is not thread-safe; the methods below synchronize on
     * it while using it.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * @descrption 月末时间
     * @param startDate 基准开始时间
     * @param dateInterval 与基准开始时间的月增/减
     * @return java.util.Date
     */
    public Date getMonthEnd(Date startDate, Integer dateInterval) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, startDate.getYear() + 1900);
        // A month outside 0 to 11 rolls into the adjacent year while Calendar stays lenient, so a
        // negative interval reaches previous years.
        calendar.set(Calendar.MONTH, (startDate.getMonth() + dateInterval));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll keeps the month when it wraps from day 1 to the month's last day; add would move
        // into the previous month.
        calendar.roll(Calendar.DATE, -1);

        Date result = new Date();
        try {
            // The format-then-parse round trip drops the time of day, leaving midnight. If parsing
            // fails, the current time is returned instead.
            synchronized (sdf) {
                result = sdf.parse(sdf.format(calendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @descrption 月初时间
     * @param startDate 基准开始时间
     * @param dateInterval 与基准开始时间的月增/减
     * @return java.util.Date
     */
    public Date getMonthStart(Date startDate, Integer dateInterval) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, startDate.getYear() + 1900);
        calendar.set(Calendar.MONTH, (startDate.getMonth() + dateInterval));
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        Date result = new Date();
        try {
            synchronized (sdf) {
                result = sdf.parse(sdf.format(calendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @descrption 两个时间月份之间的间隔
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return java.lang.Integer
     */
    public Integer getMonthSpace(Date startDate, Date endDate) {
        int result = 0;
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(startDate);
        c2.setTime(endDate);
        result = 12 * (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) + c2.get(Calendar.MONTH)
                - c1.get(Calendar.MONTH);
        return result == 0 ? 1 : Math.abs(result + 1);
    }
}
