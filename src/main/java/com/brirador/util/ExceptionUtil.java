/*
 * Turns exceptions into text: either the full printed stack trace, or a readable message.
 */
package com.brirador.util;

import com.brirador.exception.BusinessException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ExceptionUtil {
  /**
   * 获取 [Exception]栈错误信息
   * @return String
   */
  public static String getExceptionMsg(Exception exception){
    // Collects the full stack trace, causes included, into a string instead of printing it to
    // stderr.
    Writer result = new StringWriter();
    PrintWriter printWriter = new PrintWriter(result);
    exception.printStackTrace(printWriter);
    return result.toString();
  }

  public static String getErrorInfo(Exception e){
    String errMsg = e.getMessage();
    // 业务异常返回可读信息
    if (e instanceof BusinessException) {
      // A BusinessException gives its own error info instead of getMessage().
      errMsg = ((BusinessException) e).getErrorInfo();
    }
    return errMsg;
  }
  public static void main(String[] args) {
    try{
      System.out.println(1/0);
    }catch (Exception e){
      System.out.println(getExceptionMsg(e));
    }
  }
}
