/*
 * Static helpers that format, parse, shift and classify java.util.Date values, using Calendar and
 * SimpleDateFormat in the default time zone and locale. Many helpers get a year, month or day by
 * formatting a date to a dash-separated pattern and then splitting the text with getYear, getMonth
 * or getDay. The month- and year-range helpers build on addMonth-style Calendar arithmetic. Parse
 * failures surface in three ways: parseDate throws BaseException, stringToDate and toDate return
 * the current time, and getHourTime returns null. No state carries between calls, and each call
 * makes its own formatter and calendar, so the methods have no required call order.
 */
package com.brirador.util;

import com.brirador.exception.BaseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * The string splitters below depend on the dash-separated layout of the first three patterns.
     * In the full datetime form the hour sits at characters 11-12 and the minutes at 14-15.
     */
    public static final String YYYYMMDD_HHMMSS_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYYMMDD_HHMM_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String YYYYMMDD_FORMAT = "yyyy-MM-dd";
    public static final String YYYYMM_FORMAT = "yyyy-MM";
    public static final String YYYY_FORMAT = "yyyy";
    public static final String HHMM = "HH:mm";
    /**
     * Unlike YYYYMM_FORMAT, this pattern has no separator, so May 2017 formats as "201705" rather
     * than "2017-05".
     */
    public static final String YYYY_MM_FORMAT = "yyyyMM";

    /**
     * 格式化日期
     *
     * @param date   日期
     * @param format 格式化方式
     * @return string
     */
    public static String formatDate(Date date, String format) {
        // A null date yields an empty string instead of throwing. Given that string, getYear
        // returns "", while getMonth and getDay throw on the missing array index.
        if (date == null) return "";

        // A fresh SimpleDateFormat is built on each call because that class keeps parsing state
        // and is not thread-safe, so a single shared instance could not serve concurrent callers.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        String result = dateFormat.format(date);

        return result;
    }

    /**
     * 以yyyyMM的格式获取日期
     *
     * @param month
     * @return
     */
    public static String getDateStr2YM(int month) {
        // The year comes from the clock and the month from the argument, which is not
        // range-checked: in 2017, month 3 gives "201703", month 12 gives "201712" and 0 gives
        // "201700".
        String yearStr = getYearByDate(new Date());
        String monthStr = "";
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }

        return yearStr + monthStr;
    }

    public static String getYear(String date) {
        // Works on any text whose year comes before the first dash, so "2017-05-15 08:30:00" gives
        // "2017". Text without a dash is returned whole.
        return date.split("-")[0];
    }

    public static String getYearByDate(Date date) {
        String dateStr = formatDate(date, YYYYMMDD_HHMMSS_FORMAT);
        String year = getYear(dateStr);
        return year;
    }

    public static Date getYear(Date date) {
        String dateStr = formatDate(date, YYYYMMDD_HHMMSS_FORMAT);
        // Parsing the full datetime text with only "yyyy" reads the leading year and ignores the
        // rest, so the result is 1 January of that year at midnight.
        return parseDate(dateStr, YYYY_FORMAT);
    }

    public static String getMonth(String date) {
        // Takes the second dash-separated piece, so "2017-05-15" gives the zero-padded string
        // "05"; callers that need a number pass it through Integer.parseInt.
        return date.split("-")[1];
    }

    public static int getMonth() {
        Calendar cale = null;
        cale = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to return 1 for January through 12 for
        // December.
        return cale.get(Calendar.MONTH) + 1;
    }

    public static String getMonthByDate(Date date) {
        String dateStr = formatDate(date, YYYYMMDD_HHMMSS_FORMAT);
        String month = getMonth(dateStr);
        return month;
    }

    public static String getDay(String date) {
        // The third dash piece may still carry a time, as in "15 08:30:00", so only its first two
        // characters are kept as the day.
        return date.split("-")[2].substring(0, 2);
    }

    public static String getHour(String date) {
        // The fixed offsets assume the yyyy-MM-dd HH:mm:ss layout; a date-only string is too short
        // and substring throws.
        return date.substring(11, 13);
    }

    public static String getMinute(String date) {
        return date.substring(14, 16);
    }

    public static String getNowDay() {
        String date = formatDate(new Date(), YYYYMMDD_FORMAT);
        String s = getDay(date);
        return s;
    }

    public static String getNowDateYYYYMMDD() {
        String date = formatDate(new Date(), YYYYMMDD_FORMAT);
        return date;
    }

    public static String getYestoday() {
        // The day is taken from the previous calendar day, so on 1 March this returns February's
        // last day, "28" or "29".
        String date = formatDate(getBeforeDay(new Date()), YYYYMMDD_FORMAT);
        String s = getDay(date);
        return s;
    }

    public static String getYestodayYear() {
        String date = formatDate(getBeforeDay(new Date()), YYYYMMDD_FORMAT);
        String s = getYear(date);
        return s;
    }

    public static String getYestodayMonth() {
        String date = formatDate(getBeforeDay(new Date()), YYYYMMDD_FORMAT);
        String s = getMonth(date);
        return s;
    }

    public static String getNowDayHasLine() {
        String date = formatDate(new Date(), YYYYMMDD_FORMAT);
        return date;
    }

    public static String getNowYear() {
        String date = formatDate(new Date(), YYYYMMDD_FORMAT);
        String s = getYear(date);
        return s;
    }

    public static String getNowMonth() {
        String date = formatDate(new Date(), YYYYMMDD_FORMAT);
        String s = getMonth(date);
        return s;
    }

    public static String getNowQuarter() {
        String month = getNowMonth();
        // Months 1-3 map to "1", 4-6 to "2" and 7-9 to "3"; every other value, which for a real
        // month means 10-12, falls through to "4".
        int m = Integer.parseInt(month);
        if (m == 1 || m == 2 || m == 3)
            return "1";
        else if (m == 4 || m == 5 || m == 6)
            return "2";
        else if (m == 7 || m == 8 || m == 9)
            return "3";
        else
            return "4";
    }

    /**
     * Builds a yyyy-MM-dd string for the quarter's first day and parses it, so the result is
     * midnight in the default time zone. Any quarter other than 1-4 falls back to 1 January, so
     * (2017, 5) gives 2017-01-01.
     */
    public static Date getQuarterFirstDay(int year, int quarter) {
        String month = "";
        switch (quarter) {
            case 1:
                month = "01-01";
                break;
            case 2:
                month = "04-01";
                break;
            case 3:
                month = "07-01";
                break;
            case 4:
                month = "10-01";
                break;
            default:
                month = "01-01";
                break;
        }
        return parseDate(year + "-" + month, YYYYMMDD_FORMAT);
    }

    @SuppressWarnings({"unused", "restriction"})
    public static String getQuarter(Date date) {
        // Formatting to yyyy-MM-dd first lets the dash splitter pull out the month, so 2017-08-20
        // yields 8 and therefore "3".
        String month = getMonth(formatDate(date, YYYYMMDD_FORMAT));
        int m = Integer.parseInt(month);
        if (m == 1 || m == 2 || m == 3)
            return "1";
        else if (m == 4 || m == 5 || m == 6)
            return "2";
        else if (m == 7 || m == 8 || m == 9)
            return "3";
        else
            return "4";
    }

    @SuppressWarnings({"unused", "restriction"})
    public static String getQuarter(String date) {
        // The text must already be dash-separated with the month second, such as "2017-11-02",
        // which yields "4"; other layouts throw in the split or in parseInt.
        String month = getMonth(date);
        int m = Integer.parseInt(month);
        if (m == 1 || m == 2 || m == 3)
            return "1";
        else if (m == 4 || m == 5 || m == 6)
            return "2";
        else if (m == 7 || m == 8 || m == 9)
            return "3";
        else
            return "4";
    }

    public static String getBeforeYear() {
        Calendar calendar = Calendar.getInstance();    //得到日历
        // Only the year number is read back after the shift, so the day of the year never changes
        // the result.
        calendar.add(Calendar.YEAR, -1);
        String date = formatDate(calendar.getTime(), YYYYMMDD_FORMAT);
        String s = getYear(date);
        return s;
    }

    public static String getAfterYear() {
        Calendar calendar = Calendar.getInstance();    //得到日历
        calendar.add(Calendar.YEAR, +1);
        String date = formatDate(calendar.getTime(), YYYYMMDD_FORMAT);//把日期往后增加一年.整数往后推,负数往前移动
        String s = getYear(date);
        return s;
    }

    public static String getBeforeYear(Date d) {
        Calendar calendar = Calendar.getInstance();    //得到日历
        // Only the argument's year matters, so any date in 2017 gives "2016".
        calendar.setTime(d);
        calendar.add(Calendar.YEAR, -1);
        String date = formatDate(calendar.getTime(), YYYYMMDD_FORMAT);
        String s = getYear(date);
        return s;
    }

    public static String getAfterYear(Date d) {
        Calendar calendar = Calendar.getInstance();    //得到日历
        calendar.setTime(d);
        calendar.add(Calendar.YEAR, +1);
        String date = formatDate(calendar.getTime(), YYYYMMDD_FORMAT);//把日期往后增加一年.整数往后推,负数往前移动
        String s = getYear(date);
        return s;
    }

    public static Date getAfterYearToDate(Date d) {
        // The following year's number is parsed with "yyyy", giving 1 January of that year at
        // midnight; any date in 2017 gives 2018-01-01.
        return parseDate(getAfterYear(d), "yyyy");
    }

    public static String getBeforeOfSeason(Date date) {
        // The result is "year-NN", where NN is the zero-padded number of the previous quarter, not
        // a month. For example, 2017-05-11 gives "2017-01", and a first-quarter date such as
        // 2017-02-03 rolls back to the prior year's fourth quarter, "2016-04".
        String str = DateUtil.formatDate(date, "MM");
        Integer month = Integer.parseInt(str);

        if (month >= 1 && month <= 3) {
            String beforeYear = getBeforeYear(date);
            return beforeYear + "-04";
        } else if (month >= 4 && month <= 6) {
            return DateUtil.getYear(DateUtil.formatDate(date, "yyyy-MM-dd")) + "-01";
        } else if (month >= 7 && month <= 9) {
            return DateUtil.getYear(DateUtil.formatDate(date, "yyyy-MM-dd")) + "-02";
        } else if (month >= 10 && month <= 12) {
            return DateUtil.getYear(DateUtil.formatDate(date, "yyyy-MM-dd")) + "-03";
        }

        return null;
    }

    public static String getNowHour() {
        String date = formatDate(new Date(), YYYYMMDD_HHMMSS_FORMAT);
        return getHour(date);
    }

    public static String getNowMinute() {
        String date = formatDate(new Date(), YYYYMMDD_HHMMSS_FORMAT);
        return getMinute(date);
    }

    //解析日期串
    public static Date parseDate(String str, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            // SimpleDateFormat needs only the leading text to match and ignores trailing
            // characters. In its default lenient mode it rolls out-of-range fields over rather
            // than rejecting them.
            Date date = dateFormat.parse(str);

            return date;

        } catch (ParseException e) {
            // The checked ParseException is wrapped in BaseException, so callers need no throws
            // clause; getHourTime catches it to return null.
            throw new BaseException(e);
        }
    }

    /**
     * 获取该时间的月份的第一天
     *
     * @param date
     * @return
     */
    public static Date getDateForMonthFirstDay(Date date) {
        String dateStr = formatDate(date, YYYYMMDD_FORMAT);
        String[] dateLi = dateStr.split("-");
        // Rebuilding the text with day "01" and parsing it gives midnight on the first of the
        // month and drops the time, so 2017-05-15 18:25 becomes 2017-05-01 00:00.
        return parseDate(dateLi[0] + "-" + dateLi[1] + "-01", YYYYMMDD_FORMAT);
    }

    /**
     * 把日期/时间格式的int转为字符串
     *
     * @param timeOrdate 时间（例：1825） 日期（例：20170515）
     * @return String 时间（例：18:25） 日期（例：2017-05-15）
     */
    public static String parseIntToDateStr(Integer timeOrdate) {
        // A null argument throws here. Values are handled purely by digit count, so lengths 5 to
        // 7, and negative values counted with their sign, come back unchanged.
        String str = timeOrdate.toString();
        StringBuilder sb = new StringBuilder(str);
        //日期
        if (sb.length() == 8) {
            sb.insert(4, "-");
            // The index is 7 rather than 6 because the first insert shifted the text right by one:
            // "20170515" becomes "2017-0515" and then "2017-05-15".
            sb.insert(7, "-");
        }
        //时间
        else if (sb.length() == 4) {
            sb.insert(2, ":");
        }
        //6:05
        else if (sb.length() == 3) {
            // Short values are left-padded to four digits before the colon goes in at index 2. So
            // 605 becomes "0605" and then "06:05", 45 becomes "00:45", and 5 becomes "00:05".
            sb.insert(0, "0");
            sb.insert(2, ":");
        }
        //0:45
        else if (sb.length() == 2) {
            sb.insert(0, "00");
            sb.insert(2, ":");
        }
        //0:05
        else if (sb.length() == 1) {
            sb.insert(0, "000");
            sb.insert(2, ":");
        }
        return sb.toString();
    }

    /**
     * 返回某一天是星期几
     *
     * @param date 时间
     */
    public static Integer getWeek(Date date) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. After subtracting one, index 0
        // (Sunday) maps to 7 and the rest map to 1-6, giving a Monday=1 to Sunday=7 numbering. For
        // a Wednesday, DAY_OF_WEEK is 4, the index is 3 and the result is 3.
        Integer[] weeks = {7, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }
        return weeks[week_index];
    }

    //判断两个日期是否是同一天
    public static boolean isSameDay(Date dateA, Date dateB) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(dateA);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(dateB);

        // Fields are compared in the default time zone, so two instants that fall on different UTC
        // days still count as the same day when they share a local date.
        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR) && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH) && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }

    //判断开启时间是否比当前时间晚至少3小时
    public static boolean before3Hour(String onTime1) {
        if (StringUtil.isBlank(onTime1)) {
            return false;
        }
        // Expects "HH:mm". Text without a colon throws ArrayIndexOutOfBoundsException, and
        // non-numeric parts throw NumberFormatException.
        String[] strs = onTime1.split(":");
        Long onTimes = Long.valueOf(strs[0]) * 60 * 60 * 1000 + Long.valueOf(strs[1]) * 60 * 1000;
        Calendar cal = Calendar.getInstance();
        // Both values are milliseconds since local midnight, with seconds ignored. At 19:00,
        // "22:30" gives a 3.5-hour gap and true, while "21:59" gives 2h59m and false. A time after
        // midnight, such as "01:00" checked at 23:00, gives a negative gap, so the comparison
        // never wraps into the next day.
        Long nowTimes = cal.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000L + cal.get(Calendar.MINUTE) * 60 * 1000L;
        if (onTimes - nowTimes >= 3 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    // 比较两个日期大小，如果日期d1 大于等于 日期d2 返回true 否则 返回 false;
    public static boolean compareDate(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);

        // Calendar.compareTo compares the millisecond instants, so true covers equal instants as
        // well as d1 being later than d2.
        int result = c1.compareTo(c2);

        if (result >= 0) {
            return true;
        }

        return false;
    }

    //比较两个日期大小，精确到日（time为00:00:00）
    public static int compareDateStr(Date d1, Date d2) {
        String s1 = formatDate(d1, "yyyy-MM-dd");
        String s2 = formatDate(d2, "yyyy-MM-dd");
        // Zero-padded yyyy-MM-dd strings sort in date order, so the sign gives the day order with
        // times ignored. The magnitude is String.compareTo's character difference, not a count of
        // days.
        return s1.compareTo(s2);
    }

    //得到前一天日期
    public static Date getBeforeDay(Date date) {
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        // Calendar.add handles month and year boundaries, so 1 March 2017 becomes 28 February 2017
        // and 1 January becomes 31 December of the year before.
        calendar.add(calendar.DATE, -1);
        date = calendar.getTime();

        return date;
    }

    //得到后一天日期
    public static Date getAfterDay(Date date) {
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        calendar.add(calendar.DATE, 1);
        date = calendar.getTime();

        return date;
    }

    //得到前一月日期
    public static Date getBeforeMonth(Date date) {
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        // When the earlier month is shorter, the day is clamped to its last day: 31 March becomes
        // 28 or 29 February, with the time of day kept.
        calendar.add(Calendar.MONTH, -1);
        date = calendar.getTime();
        return date;
    }

    //得到前一月日期
    public static String getBeforeOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        date = calendar.getTime();
        // Only year and month are returned, so 15 January 2017 gives "2016-12".
        String result = formatDate(date, "yyyy-MM");
        return result;
    }

    //得到前一年日期
    public static Date getLastYear(Date date) {
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1);
        date = calendar.getTime();
        return date;
    }

    //得到前一年日期
    public static String getStringLastYear(Date date) {
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1);
        date = calendar.getTime();
        return formatDate(date, "yyyy-MM-dd");
    }

    //得到前一年年份
    public static String getLastYear() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1);
        date = calendar.getTime();
        // The returned year comes from getLastYear(Date) applied to a fresh current date,
        // formatted and cut to its first dash piece.
        String lastYear = DateUtil.formatDate(getLastYear(new Date()), "yyyy-MM-dd");
        String s = getYear(lastYear);
        return s;
    }

    //获取当月第一天
    public static String getNowYearMonth() {
        Date date = new Date();
        String result = formatDate(date, "yyyy-MM");
        // The literal day "-01" appended to the current yyyy-MM gives text such as "2017-05-01".
        return result + "-01";
    }

    //获取下月第一天
    public static String getAfterYearMonth() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        // Adding the month before formatting carries December into January of the next year, so
        // 2017-12-10 gives "2018-01-01".
        calendar.add(Calendar.MONTH, 1);//加一个月，变为下月
        date = calendar.getTime();
        String result = formatDate(date, "yyyy-MM");
        return result + "-01";
    }

    //获取下月
    public static Date getAfterMonth(Date date) {
        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);//加一个月，变为下月
        return calendar.getTime();
    }

    /**
     * 计算两个日期间相差的天数
     *
     * @param d1
     * @param d2
     * @return
     */
    public static int diffInDay(Date d1, Date d2) {
        if (null != d1 && null != d2) {
            // Integer division truncates toward zero, so dates 36 hours apart give 1, and d1
            // earlier than d2 gives a negative value. The round trip through a string throws
            // NumberFormatException if the day count exceeds the int range.
            return Integer.parseInt(String.valueOf((d1.getTime() - d2.getTime()) / (3600 * 24 * 1000)));
        } else {
            // A null argument on either side is reported as -1.
            return -1;
        }
    }

    //根据年和月获取月初
    public static Date getFirstDayByMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The argument month is 1-based and Calendar.MONTH is 0-based. Hours, minutes and seconds
        // are kept from the current time, so the result is not midnight.
        cal.set(Calendar.MONTH, month - 1);  //月份比输入的小一个月
        cal.set(Calendar.DAY_OF_MONTH, 1);     //该日期月出的第一天
        return cal.getTime();
    }

    //根据年和月获取月末
    public static Date getLastDayByMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Writing the 1-based month into the 0-based field selects the following month, and for
        // month 12 the lenient calendar rolls to January of year+1. Stepping back one day from
        // that month's first day gives the requested month's end: (2017, 2) goes to 1 March and
        // then to 28 February.
        cal.set(Calendar.MONTH, month);  //月份比输入的大一个月
        cal.set(Calendar.DAY_OF_MONTH, 1);  //该日期月初为第一天
        cal.add(Calendar.DAY_OF_MONTH, -1);   //月初第一天减去1天后是上一个月的最后一天
        return cal.getTime();
    }

    //获取上季度的月末，如传入20140215，返回20131231
    public static String getLastDayByQuarter(Date date) {

        Calendar calendar = Calendar.getInstance();  //得到日历
        calendar.setTime(date);

        // Going back three months always lands in the previous quarter, so the switch only needs
        // that month's quarter end. For example, 2014-02-15 becomes 2013-11-15, month 11, and then
        // the text "2013-12-31 00:00:00".
        calendar.add(calendar.MONTH, -3);

        int year = calendar.get(calendar.YEAR);
        int mouth = calendar.get(calendar.MONTH) + 1;

        String mmdd = "";

        //一年分4个季度，1.1～3.31 4.1～6.30 7.1～9.30 10.1～12.31
        switch (mouth) {
            case 1:
            case 2:
            case 3:
                // The first three quarter ends carry an unpadded month, as in "2017-3-31
                // 00:00:00"; numeric parsing with MM still reads a single digit that is followed
                // by a dash.
                mmdd = "3-31";
                break;
            case 4:
            case 5:
            case 6:
                mmdd = "6-30";
                break;
            case 7:
            case 8:
            case 9:
                mmdd = "9-30";
                break;
            case 10:
            case 11:
            case 12:
                mmdd = "12-31";
                break;
        }
        // 获取季度最后一天的  00:00时  的时间字符串
        String lastDate = String.valueOf(year) + "-" + mmdd + " 00:00:00";
        return lastDate;
    }

    /**
     * 字符串转date
     *
     * @param dateString 需要转换的日期字符串
     * @param format     日期字符串格式
     * @return 转换成功返回日期类型date 否则返回new的date
     */
    public static Date stringToDate(String dateString, String format) {
        if (StringUtil.isBlank(dateString) || StringUtil.isBlank(format)) {
            // Blank input returns the current time; toDate differs only in returning null here.
            return new Date();
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(dateString);
            return date;
        } catch (Exception e) {
            // Any parse failure also returns the current time.
            return new Date();
        }
    }

    /**
     * 字符串转date
     *
     * @param dateString 需要转换的日期字符串
     * @param format     日期字符串格式
     * @return 参数为空返回null，转换失败返回new的date，否则返回转换后的date
     */
    public static Date toDate(String dateString, String format) {
        if (StringUtil.isBlank(dateString) || StringUtil.isBlank(format)) {
            // Only blank input returns null; text that fails to parse still returns the current
            // time, as in stringToDate.
            return null;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(dateString);
            return date;
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * 返回上季度的月末，如传入20140215，返回20131231
     *
     * @param date 指定时间
     * @return 上季度最后一天的00:00时的时间日期
     */
    public static Date getLastDateByQuarter(Date date) {
        // 获取季度最后一天的  00:00时  的时间字符串
        String lastDate = getLastDayByQuarter(date);
        // The helper's text is midnight of the previous quarter's last day in the same yyyy-MM-dd
        // HH:mm:ss layout, so it parses back with this pattern.
        return stringToDate(lastDate, YYYYMMDD_HHMMSS_FORMAT);
    }

    /**
     * 根据传入的时间获取当季度第一天 例：传入2017-06-09 17:23:32.233，返回2017-04-01
     *
     * @param date 唯一参数 指定时间
     * @return 指定时间所在季度第一个月的第一天
     */
    public static Date getQuarterBeginByDate(Date date) {
        String year = formatDate(date, "yyyy");
        // The quarter number selects the start month, and parsing "yyyy-MM" gives the 1st of that
        // month at midnight. So 2017-06-09 17:23 yields 2017-04-01 00:00.
        int q = getQuarterIntByDate(date);
        Date startDate;
        switch (q) {
            case 1:
                startDate = parseDate(year + "-01", YYYYMM_FORMAT);
                break;
            case 2:
                startDate = parseDate(year + "-04", YYYYMM_FORMAT);
                break;
            case 3:
                startDate = parseDate(year + "-07", YYYYMM_FORMAT);
                break;
            default:
                startDate = parseDate(year + "-10", YYYYMM_FORMAT);
                break;
        }
        return startDate;
    }

    /**
     * 根据传入的时间，返回季度int类型（1,2,3,4） 例2017-05-11返回2
     *
     * @param date 唯一参数 指定时间
     * @return 指定时间为第几季度
     */
    @SuppressWarnings({"unused", "restriction"})
    public static int getQuarterIntByDate(Date date) {
        // Uses the same month-to-quarter rule as getQuarter but returns an int, so May gives 2.
        String month = getMonth(formatDate(date, YYYYMMDD_HHMMSS_FORMAT));
        int m = Integer.parseInt(month);
        if (m == 1 || m == 2 || m == 3)
            return 1;
        else if (m == 4 || m == 5 || m == 6)
            return 2;
        else if (m == 7 || m == 8 || m == 9)
            return 3;
        else
            return 4;
    }

    public static boolean isFirstDayOfMonth(Date date) {
        // Formatting only the day field and comparing the text checks the local day of the month
        // in the default time zone.
        String dd = formatDate(date, "dd");
        if ("01".equals(dd)) {
            return true;
        }
        return false;
    }

    /**
     * 判断传过来的时间是否是一个季度的第一天
     *
     * @return 判断结果
     */
    public static boolean isFirstDayOfSeason(Date date) {
        String dd = formatDate(date, "MM-dd");
        // Quarters start on 1 January, April, July and October, so matching the formatted MM-dd
        // against those four values works for any year.
        if ("01-01".equals(dd) || "04-01".equals(dd) || "07-01".equals(dd) || "10-01".equals(dd)) {
            return true;
        }
        return false;
    }

    /**
     * 判断传过来的时间是否是一年的第一天
     *
     * @return 判断结果
     */
    public static boolean isFirstDayOfYear(Date date) {
        String dd = formatDate(date, "MM-dd");
        if ("01-01".equals(dd)) {
            return true;
        }
        return false;
    }


    /**
     * 年加减
     *
     * @param date   时间
     * @param amount 年
     * @return 新时间
     */
    public static Date addYear(Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negative amounts move backward, and 29 February plus one year clamps to 28 February.
        calendar.add(Calendar.YEAR, amount);
        return calendar.getTime();
    }

    /**
     * 月加减
     *
     * @param date   时间
     * @param amount 月
     * @return 新时间
     */
    public static Date addMonth(Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Month arithmetic clamps to the target month's length, so 31 January plus 1 gives 28 or
        // 29 February.
        calendar.add(Calendar.MONTH, amount);
        return calendar.getTime();
    }

    /**
     * 天加减
     *
     * @param date   时间
     * @param amount 天
     * @return 新时间
     */
    public static Date addDate(Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, amount);
        return calendar.getTime();
    }

    /**
     * 小时加减
     *
     * @param date 时间
     * @param hour 小时
     * @return 新时间
     */
    public static Date addHour(Date date, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to HOUR_OF_DAY rolls over day boundaries, so 23:00 plus 2 gives 01:00 on the next
        // day.
        calendar.add(calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }

    /**
     * 匹配出年月日
     */
    public static Pattern DATE_PATTERN = Pattern.compile(
            "([0-9]{4})([^0-9]*)([0-9]{1,2})([^0-9]*)([0-9]{1,2})");

    /**
     * 将类似2017/12/27的格式过滤出2017-12-27，不匹配时原样返回
     *
     * @param date 传入变量
     * @return 格式化后值
     */
    public static String getDateByRegular(String date) {
        // matches() requires the whole text to fit: four digits, then two groups of one or two
        // digits, each preceded by an optional run of non-digits. A null argument throws here.
        Matcher m = DATE_PATTERN.matcher(date);
        if (m.matches()) {
            // Only groups 1, 3 and 5, the numbers, are joined with dashes. The separators in
            // groups 2 and 4 are dropped, and one-digit parts stay unpadded. So "2017/12/27" gives
            // "2017-12-27", "20171227" splits greedily into 2017, 12 and 27, and "2017.1.5" gives
            // "2017-1-5".
            String result = m.group(1);
            result = result + "-";
            result = result + m.group(3);
            result = result + "-";
            result = result + m.group(5);
            return result;
        } else {
            // Text that doesn't fit the pattern is returned unchanged.
            return date;
        }
    }

    /*
     * 获取一天的零点，或该日期所在整点的时间
     */
    public static Date getFirstTimeByDate(Date date, boolean isEndDate) {

        if (date == null) {
            // A null date stands for the current time.
            date = new Date();
        }

        Calendar clander = Calendar.getInstance();
        clander.setTime(date);

        int year = clander.get(Calendar.YEAR);
        int month = clander.get(Calendar.MONTH);
        int day = clander.get(Calendar.DATE);

        if (isEndDate) {
            int hour = clander.get(Calendar.HOUR_OF_DAY);
            // Passing true cuts the time back to the start of its hour, and false cuts it back to
            // midnight. So 14:37:12.345 becomes 14:00:00.000 or 00:00:00.000.
            clander.set(year, month, day, hour, 0, 0);
            // set(year, month, day, hour, minute, second) leaves milliseconds untouched, so they
            // must be cleared separately.
            clander.set(Calendar.MILLISECOND, 0);
        } else {

            clander.set(year, month, day, 0, 0, 0);
            clander.set(Calendar.MILLISECOND, 0);
        }

        return clander.getTime();

    }

    // 获取本年的最大或最小时间
    public static Date getFirstTimeByYear(Date date, boolean isEndDate) {

        if (date == null) {
            date = new Date();
        }

        Calendar clander = Calendar.getInstance();
        clander.setTime(date);

        int year = clander.get(Calendar.YEAR);

        if (isEndDate) {
            // December is selected before getActualMaximum, so the maximum is December's 31 days
            // rather than the current month's length.
            clander.set(Calendar.MONTH, 11);
            int day = clander.getActualMaximum(Calendar.DATE);
            clander.set(year, 11, day, 23, 59, 59);
            // The end branch gives the year's last millisecond, 31 December 23:59:59.999, and the
            // start branch gives 1 January 00:00:00.000.
            clander.set(Calendar.MILLISECOND, 999);
        } else {
            clander.set(year, 0, 1, 0, 0, 0);
            clander.set(Calendar.MILLISECOND, 0);
        }

        return clander.getTime();
    }

    /**
     * 获取本年的第一天或最后一天
     */
    public static String getYearFristDay(boolean isEndDate) {
        Date date = new Date();
        Calendar clander = Calendar.getInstance();
        clander.setTime(date);
        int year = clander.get(Calendar.YEAR);
        int day = 1;
        int month = 0;
        if (isEndDate) {
            month = 11;
            // December is set first so that day becomes 31. set(year, month, day) leaves the time
            // of day as it was, which is harmless here because only the date is formatted.
            clander.set(Calendar.MONTH, month);
            day = clander.getActualMaximum(Calendar.DATE);
        }
        clander.set(year, month, day);
        return formatDate(clander.getTime(), YYYYMMDD_FORMAT);
    }

    /**
     * 获取本年的首日和尾日
     */
    public static Date getYearFristOrLastDay(boolean isEndDate) {
        Date date = new Date();
        Calendar clander = Calendar.getInstance();
        clander.setTime(date);
        int year = clander.get(Calendar.YEAR);
        int day = 1;
        int month = 0;
        if (isEndDate) {
            month = 11;
            clander.set(Calendar.MONTH, month);
            day = clander.getActualMaximum(Calendar.DATE);
        }
        // Unlike getFirstTimeByYear, the returned Date keeps the current time of day on 1 January
        // or 31 December.
        clander.set(year, month, day);
        return clander.getTime();
    }

    /**
     * 获取当前年的首个月份时间，如：2017-01-1
     */
    public static Date getYearFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // The time of day stays at the current time.
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * 获取本季度的第一天或最后一天
     */
    public static String getQuarterFirstDay(boolean isEndDate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        // The quarter comes from the current month, and the result is a yyyy-MM-dd string such as
        // "2017-04-01" or "2017-06-30".
        int mouth = calendar.get(calendar.MONTH) + 1;

        String EndMmdd = "";
        String StartMmdd = "";

        switch (mouth) {
            case 1:
            case 2:
            case 3:
                StartMmdd = "01-01";
                EndMmdd = "03-31";
                break;
            case 4:
            case 5:
            case 6:
                StartMmdd = "04-01";
                EndMmdd = "06-30";
                break;
            case 7:
            case 8:
            case 9:
                StartMmdd = "07-01";
                EndMmdd = "09-30";
                break;
            case 10:
            case 11:
            case 12:
                StartMmdd = "10-01";
                EndMmdd = "12-31";
                break;
        }
        if (isEndDate) {
            return String.valueOf(year) + "-" + EndMmdd;
        }

        return String.valueOf(year) + "-" + StartMmdd;
    }

    /**
     * 获取本月第一天或者最后一天
     */
    public static String getMonthFirstDay(boolean isEndDate) {
        Date date = new Date();
        Calendar clander = Calendar.getInstance();
        clander.setTime(date);
        int year = clander.get(Calendar.YEAR);
        int month = clander.get(Calendar.MONTH);
        int day = 1;

        if (isEndDate) {
            // getActualMaximum gives the current month's length, including 29 for February in a
            // leap year.
            day = clander.getActualMaximum(Calendar.DATE);
        }

        clander.set(year, month, day);
        return formatDate(clander.getTime(), YYYYMMDD_FORMAT);
    }

    /**
     * 获取当月的首个日期，如：2017-04-1
     */
    public static Date getMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // The time of day stays at the current time.
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * 获取上月的首个日期，如：2017-04-1
     */
    public static Date getBeforeMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        // The month is shifted before the day is set, so 31 March goes to 28 or 29 February and
        // then to 1 February, with the time of day unchanged.
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * 获取上月的末尾日期，如：2017-04-30
     */
    public static Date getBeforeMonthEndDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        // Moving to the 1st and then back one day gives the previous month's last day, so 15 March
        // 2017 becomes 28 February 2017.
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /*
     * 十二生肖与十二星座算法实现
     */
    public static final String[] zodiacArr = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
    public static final String[] constellationArr = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    /**
     * Index i holds the day in month i (0 = January) on which constellationArr[i] begins; earlier
     * days belong to the previous entry.
     */
    public static final int[] constellationEdgeDay = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};

    public static String getZodica(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The year modulo 12 picks the entry, so 2016 % 12 = 0 selects the first one.
        return zodiacArr[cal.get(Calendar.YEAR) % 12];
    }

    public static String getConstellation(Date date) {
        if (date == null)
            return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // 未到本月分界日时属于上一个星座
        if (day < constellationEdgeDay[month]) {
            month -= 1;
        }
        // A day before January's edge lowers the index to -1, which falls through to the last
        // entry. So 10 January gives index 11, while 25 February stays at index 1.
        if (month >= 0) {
            return constellationArr[month];
        }

        return constellationArr[11];
    }

    /**
     * 将字符串转时间
     *
     * @param time 时间格式的字符串
     * @return Date
     */
    public static Date getHourTime(String time) {
        if (!StringUtil.isBlank(time)) {
            try {
                // The HH:mm text parses onto 1 January 1970 in the default time zone. The
                // BaseException that parseDate throws on bad text is caught and turned into null,
                // as is blank input.
                return parseDate(time, HHMM);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static Date getDateByIntDay(Date date, int i) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE, i);//把日期往后增加i天.整数往后推,负数往前移动

        return calendar.getTime();
    }

    public static Date getDateByIntHour(Date date, int i) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // HOUR is the 12-hour field, but adding to it shifts the time by whole hours just as
        // HOUR_OF_DAY does, so i=25 moves one day and one hour.
        calendar.add(calendar.HOUR, i);//把日期往后增加i小时.整数往后推,负数往前移动

        return calendar.getTime();
    }

    public static int year(Date date) {
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.setTime(date);
        // Reads the year in the default time zone, so an instant near New Year can report a
        // different year than it would in UTC.
        return cale.get(Calendar.YEAR);
    }

    public static int year() {
        return year(new Date());
    }

    public static int month(Date date) {
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.setTime(date);
        // Adds one to the zero-based Calendar.MONTH, so the result runs from 1 to 12.
        return cale.get(Calendar.MONTH) + 1;
    }

    public static int month() {
        return month(new Date());
    }

    /**
     * Prints the year start, month start, previous month's start and previous month's end for the
     * current date, as a manual check of those four helpers.
     */
    public static void main(String[] args) {

        Date date1 = getYearFirstDay();
        System.out.println(DateUtil.formatDate(date1, "yyyy-MM-dd"));
        Date date2 = getMonthFirstDay();
        System.out.println(DateUtil.formatDate(date2, "yyyy-MM-dd"));
        Date date3 = getBeforeMonthFirstDay();
        System.out.println(DateUtil.formatDate(date3, "yyyy-MM-dd"));
        Date date4 = getBeforeMonthEndDay();
        System.out.println(DateUtil.formatDate(date4, "yyyy-MM-dd"));

    }
}
