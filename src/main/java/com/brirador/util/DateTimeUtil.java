/*
 * Converts between java.util.Date, LocalDate, LocalDateTime, epoch milliseconds and text, using
 * the JVM's default zone for every conversion except the GMT header string. The string constants
 * are the patterns callers pass in, and parse() looks at which pattern it was given to decide
 * whether to build a date-time or a date at local midnight. The diff methods return null and log
 * when they fail instead of throwing. The Calendar-based helpers shift a Date by days or months
 * and keep its time of day.
 */
package com.brirador.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日期时间工具类
 */
public class DateTimeUtil {
  /**
   * Used only by the diff methods, which log the failure here and then return null or a partial
   * value.
   */
  private static final Logger log = LoggerFactory.getLogger(DateTimeUtil.class);
  /**
   * 日期格式：年月日时分秒
   */
  public static final String FORMAT_YYYYMMDD_HHMMSS  = "yyyy-MM-dd HH:mm:ss";
  /**
   * parse() lists this compact pattern by name, because it has no ':' or space that would mark it
   * as a date-time.
   */
  public static final String FORMAT_YYYYMMDDHHMMSS  = "yyyyMMddHHmmss";
  /**
   * 日期格式：年月日时分
   */
  public static final String FORMAT_YYYYMMDDHHMM  = "yyyyMMddHHmm";
  /**
   * Contains both ':' and a space, so parse() reads it as a date-time.
   */
  public static final String FORMAT_YYYYMMDD_HHMM  = "yyyy-MM-dd HH:mm";
  /**
   * 日期格式：年月日
   */
  public static final String FORMAT_YYYY_MM_DD    = "yyyy-MM-dd";

  /**
   * Has no separator and is not listed in parse(), so parse() turns it into local midnight of that
   * day.
   */
  public static final String FORMAT_YYYYMMDD    = "yyyyMMdd";
  /**
   * 日期格式：年
   */
  public static final String FORMAT_YYYY="yyyy";
  /**
   * 日期格式：时分
   */
  public static final String FORMAT_HHMM="HH:mm";
  /**
   * 日期:时分秒格式：冒号分割
   */
  public static final String FORMAT_TIME_COLON=":";
  /**
   * 日期:时分秒格式：空格分割
   */
  public static final String FORMAT_TIME_BLACK=" ";
  /**
   * GMT: EEE, dd MMM yyyy HH:mm:ss z
   */
  public static final String FORMAT_GMT="EEE, dd MMM yyyy HH:mm:ss z";
  /**
   * 相差天数
   */
  public static final int DIFF_TYPE_DAY=0;
  /**
   * 相差小时
   */
  public static final int DIFF_TYPE_HOUR=1;

  /**
   * 相差分钟
   */
  public static final int DIFF_TYPE_MINUTIE=2;
  /**
   * 相差秒
   */
  public static final int DIFF_TYPE_SECOND=3;

  /**
   * 获取日期，设置为23:59:59<br>
   * 适用场景：日期查询，结束日期
   */
  public static String getDatetimeEnd(Date date) {
    // A null date gives an empty string instead of throwing.
    if(Objects.isNull(date)) return "";
    String dateStr = format(date,FORMAT_YYYY_MM_DD);
    // The day is taken in the default zone, so a Date at local 2021-01-21 15:30 becomes
    // "2021-01-21 23:59:59".
    dateStr=dateStr+" 23:59:59";
    return dateStr;
  }

  /**
   * 获取日期，设置为00:00:00<br>
   * 适用场景：日期查询，开始日期
   */
  public static String getDatetimeBegin(Date date) {
    if(Objects.isNull(date)) return "";
    String dateStr = format(date,FORMAT_YYYY_MM_DD);
    dateStr=dateStr+" 00:00:00";
    return dateStr;
  }


  /**
   * Date转指定格式的日期字符串
   * @param date
   * @param format
   * @return
   */
  public static String format(Date date, String format){
    // The text depends on the host's default zone, so one instant can print as different days on
    // different servers. A null date throws NullPointerException, and the formatter is built again
    // on every call.
    return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(DateTimeFormatter.ofPattern(format));
  }
  /**
   * Date转日期字符串（默认格式：年月日）
   * @param date
   * @return
   */
  public static String format(Date date){
    return format(date, FORMAT_YYYY_MM_DD);
  }

  /**
   * LocalDate转日期字符串（默认格式：年月日）
   * @param localDate
   * @return
   */
  public static String format(LocalDate localDate){
    // A LocalDate has no zone, so no conversion takes place here.
    return localDate.format(DateTimeFormatter.ofPattern(FORMAT_YYYY_MM_DD));
  }

  /**
   * 日期字符串转Date（指定格式）
   * @param dateStr
   * @param format
   * @return
   */
  public static Date parse(String dateStr,String format){
    Date date;
    // Only a pattern with ':' or a space, or exactly FORMAT_YYYYMMDDHHMMSS or FORMAT_YYYYMMDDHHMM,
    // is read as a date-time. Any other pattern is read as a date at local midnight.
    if(format.contains(FORMAT_TIME_COLON)||format.split(FORMAT_TIME_BLACK).length>1|| DateTimeUtil.FORMAT_YYYYMMDDHHMMSS.equals(format)
        || DateTimeUtil.FORMAT_YYYYMMDDHHMM.equals(format)){
      // A parse error throws an unchecked DateTimeParseException, which is not caught here. For
      // example, "20210121221808" with FORMAT_YYYYMMDDHHMMSS gives 2021-01-21 22:18:08 local time.
      date = Date.from(LocalDateTime.parse(dateStr, DateTimeFormatter.ofPattern(format)).
          atZone(ZoneId.systemDefault()).toInstant());
    }else{
      // For example, "2021-01-21" with yyyy-MM-dd gives 2021-01-21 00:00 local time.
      date = Date.from(LocalDate.parse(dateStr, DateTimeFormatter.ofPattern(format)).
          atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }
    return date;
  }

  /**
   * 日期字符串转Date（格式:年月日）
   * @param dateStr
   * @return
   */
  public static Date parse(String dateStr){
    return parse(dateStr, FORMAT_YYYY_MM_DD);
  }

  /**
   * 日期转日期时间
   * @param date
   * @return
   */
  public static LocalDateTime dateToLocal(Date date){
    return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
  }
  /**
   * localDateTime转换成Date
   */
  public static Date localToDate(LocalDateTime localDateTime){
    // atZone settles DST gaps and overlaps by the ZonedDateTime rules: a time in a gap moves
    // forward, and a time in an overlap takes the earlier offset.
    return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
  }

  public static String getGmtDateStr(){
    // The fixed GMT zone and English locale keep the output the same on every host, for example
    // "Thu, 21 Jan 2021 14:18:08 GMT".
    return ZonedDateTime.now(ZoneId.of("GMT")).
        format(DateTimeFormatter.ofPattern(FORMAT_GMT, Locale.ENGLISH));
  }

  /**
   *
   * @Description 获取现在时间
   */
  public static String getNowDateTimeStr(String format) {
    // This is the wall-clock time in the default zone.
    LocalDateTime localDateTime = LocalDateTime.now();
    return localDateTime.format(DateTimeFormatter.ofPattern(format));
  }

  public static String getNowDateStr() {
    LocalDate localDate = LocalDate.now();
    return localDate.format(DateTimeFormatter.ofPattern(FORMAT_YYYY_MM_DD));
  }

  /**
   * 计算两个时间内的相差时间
   * @param beforeDate before
   * @param afterDate after
   * @return 返回：相差毫秒数
   */
  public static Long diffTimes(Date beforeDate, Date afterDate) {
    // The result is before minus after, so it is positive when beforeDate is the later one. For
    // example, 10:00 and 09:00 give 3600000. A null argument is caught and logged, and the method
    // returns null.
    Long diffTime=null;
    try {
      diffTime = beforeDate.getTime() - afterDate.getTime();
    } catch (Exception e) {
      log.error(e.getMessage());
    }
    return diffTime;
  }
  public static Long diffDays(Date beforeDate, Date afterDate) {
    Long diffDay=null;
    try {
      // Only the local calendar day counts, so 2021-01-22 00:10 minus 2021-01-21 23:50 gives 1
      // even though the gap is 20 minutes. The sign follows before minus after, as in diffTimes.
      LocalDate beforeLocal = beforeDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
      LocalDate afterLocal = afterDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
      diffDay = beforeLocal.toEpochDay() - afterLocal.toEpochDay();
    } catch (Exception e) {
      log.error(e.getMessage());
    }
    return diffDay;
  }
  public static Long diffMonths(Date beforeDate, Date afterDate) {
    Long diffMonth=null;
    try {
      LocalDate oldLocal = beforeDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
      LocalDate newLocal = afterDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
      // The direction is opposite to diffDays: the result is positive when afterDate is later.
      // Only whole months count, so 2021-01-31 to 2021-02-28 gives 0.
      diffMonth = oldLocal.until(newLocal, ChronoUnit.MONTHS);
    } catch (Exception e) {
      log.error(e.getMessage());
    }
    return diffMonth;
  }
  /**
   * 计算两个时间内的相差时间-天，时，分，秒
   * @param beforeDate before
   * @param afterDate after
   * @param diffType 相差类型
   * @return 返回：按相差类型取的相差天数、小时、分钟或秒；类型不匹配时为相差毫秒数
   */
  public static Long diffTimes(Date beforeDate, Date afterDate,Integer diffType){
    Long diffTime=null;
    try {
      diffTime = diffTimes(beforeDate,afterDate);
      // These products are int arithmetic, and 86400000 still fits. Java's % keeps the sign of the
      // dividend, so a negative gap gives negative parts.
      long days = diffTime / (1000 * 60 * 60 * 24);
      long hours = (diffTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
      long minutes = (diffTime % (1000 * 60 * 60)) / (1000 * 60);
      long seconds = (diffTime % (1000 * 60)) / (1000);
      switch (diffType) {
        case DIFF_TYPE_DAY:
          diffTime=days;
          break;
        case DIFF_TYPE_HOUR:
          diffTime=hours;
          break;
        case DIFF_TYPE_MINUTIE:
          diffTime=minutes;
          break;
        case DIFF_TYPE_SECOND:
          diffTime=seconds;
          break;
        default:
          break;
      }
    } catch (Exception e) {
      log.error(e.getMessage());
    }
    return diffTime;
  }

  /**
   * 获取当前年份整形
   */
  public static int getNowYear(){
    LocalDate localDate=LocalDate.now();
    return localDate.getYear();
  }
  /**
   * 获得今年第一天的日期
   * @param isEndDate  是不是今年的最后一天
   */
  public static LocalDate getYearFristDay(boolean isEndDate){
    // The flag selects the last day of the current year instead of the first.
    LocalDate nowDate = LocalDate.now();
    if(isEndDate){
      LocalDate lastDayOfYear = nowDate.with(TemporalAdjusters.lastDayOfYear());
      return lastDayOfYear;
    }
    //获取今年的第一天
    LocalDate firstDayOfYear = nowDate.with(TemporalAdjusters.firstDayOfYear());
    return firstDayOfYear;
  }
  /**
   * 日期添加天数或者月份
   */
  public static LocalDate plus(LocalDate localDate,int between,ChronoUnit chronoUnit){
    // Month steps clamp the day, so 2021-01-31 plus 1 MONTHS gives 2021-02-28.
    return localDate.plus(between,chronoUnit);
  }

  /**
   * 将java.util.Date转换为java.time.LocalDateTime的方法如下
   */
  public static LocalDateTime parseDateToDateTime(Date date) {
    Instant instant = date.toInstant();//An instantaneous point on the time-line.(时间线上的一个瞬时点。)
    ZoneId zoneId = ZoneId.systemDefault();//A time-zone ID, such as {@code Europe/Paris}.(时区)
    //ZonedDateTime: A date-time with a time-zone in the ISO-8601 calendar system,such as {@code 2007-12-03T10:15:30+01:00 Europe/Paris}.)
    return instant.atZone(zoneId).toLocalDateTime();
  }

  /**
   * The time of day is kept, so 2021-02-15 10:00 gives 2021-02-01 10:00, or 2021-02-28 10:00 when
   * isEndDate is set.
   */
  public static Date getMonthFristDay(Date nowDate, boolean isEndDate) {
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(nowDate);
    calendar.add(Calendar.MONTH, 0);
    calendar.set(Calendar.DAY_OF_MONTH,1);// 设置为1号,当前日期既为本月第一天
    if(!isEndDate){
      return calendar.getTime();
    }
    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    return calendar.getTime();
  }


  /**
   * The flag moves the offset one day in opposite directions. From Jan 21 with day = -7, the end
   * date is Jan 13 and the start date is Jan 15. A null day throws while unboxing.
   */
  public static Date getBeforeDay(Date nowDate,Integer day, boolean isEndDate) {
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(nowDate);
    if(isEndDate){
      calendar.add(Calendar.DATE, day-1);//整数  往后推,负数往前移动
      return calendar.getTime();
    }
    calendar.add(Calendar.DATE, day+1);//整数  往后推,负数往前移动
    return calendar.getTime();
  }

  public static Date getMonthAfterSplit(Date nowDate,Integer splitNum){
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(nowDate);
    // The day is clamped to the target month's length, so Jan 31 plus 1 month lands on the last
    // day of February.
    calendar.add(Calendar.MONTH, splitNum);//把日期往后或者往前移动,整数  往后推,负数往前移动
    return calendar.getTime();
  }

  public static Date getDayAfterSplit(Date nowDate,Integer splitNum){
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(nowDate);
    calendar.add(Calendar.DATE, splitNum);//把日期往后或者往前移动,整数  往后推,负数往前移动
    return calendar.getTime();
  }

  /**
   * 时间戳转指定格式时间
   *
   * @param timestamp
   * @param format
   * @return
   */
  public static String getDateTimeStr(long timestamp, String format) {
    // The timestamp is read as epoch milliseconds and shown in the default zone.
    LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(format);
    return dateTimeFormatter.format(localDateTime);
  }

  public static void main(String[] args) {
    String dateStr = "20210121221808";
    // Sends a compact string through parse() and back through the same pattern to show that the
    // value survives the round trip.
    long timestamp = DateTimeUtil.parse(dateStr, DateTimeUtil.FORMAT_YYYYMMDDHHMMSS).getTime();
    System.out.println(timestamp);
    LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    System.out.println(dateTimeFormatter.format(localDateTime));
  }
}
