package com.brirador.pojo.common;

/**
 * 返回状态码枚举类
 */
public enum  ResponseCodeEnum {
    //500-->内部错误
    INTER_SERVER_ERROR("500","内部错误"),//服务器内部错误
    //401-->无权限
    UNAUTHORIZED("401","无权限"),//无权限
    //404-->未找到资源
    NOT_FOUND("404","未找到资源"),//未找到资源
    //成功状态码
    SUCCESS("0000","操作成功"),//操作成功
    //报文相关状态码
    REQUEST_CONTENT_IS_NULL("0001","请求报文为空"),//请求报文为空
    /**
     * The 0001-0008 codes are business codes carried in the response body, separate from the
     * HTTP-style 401/404/500 entries.
     */
    REQUEST_CONTENT_IS_BAD("0002","请求报文格式错误"),//请求报文格式错误
    REQUEST_CODE_NOT_EXIST("0003","请求代码不存在"),//请求代码不存在,
    //登录相关
    PASSWORD_ERROR("0005","用户名或密码错误"),//用户名或密码错误
    NO_LOGIN("0006","未登录"),//未登录
    //业务相关
    TOO_FAST("0007","请求过于频繁"),//请求过于频繁
    GENERAL_BUSINESS("0008","通用业务异常"), //通用业务异常
    ;

    /**
     * 编码
     */
    public String CODE;
    /**
     * 描述说明
     */
    public String DESC;

    /**
     * CODE and DESC are public and not final, so code elsewhere can reassign them and that change
     * would be seen by every user of the constant.
     */
    ResponseCodeEnum(String code, String desc) {
        CODE = code;
        DESC = desc;
    }
}
