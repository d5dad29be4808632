package com.brirador.pojo.common;

import java.io.Serializable;
import java.util.List;

/**
 * 业务方法的处理结果
 * success 默认为 true; 单独调用 setErrMessage 即视为失败
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A new Message counts as successful until success is cleared or an error message is set.
     */
    private boolean success = true;     //是否成功
    private String errCode;             //错误码
    private String errMessage;          //错误信息
    private Object obj;                 //返回的对象
    private List<?> objs;               //返回的列表

    public Message() {
    }

    /**
     * This constructor sets success directly, so it can build a failure with no error message, or
     * a success that carries one.
     */
    public Message(boolean success, String errMessage) {
        this.success = success;
        this.errMessage = errMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    /**
     * 设置错误信息, 同时置为失败; 成功时需要带信息的, 之后再调用 setSuccess(true)
     */
    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
        this.success = false;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public List<?> getObjs() {
        return objs;
    }

    public void setObjs(List<?> objs) {
        this.objs = objs;
    }

    @Override
    public String toString() {
        // obj and objs are printed through their own toString, and a null one prints as null.
        return "Message{success=" + success + ", errCode=" + errCode + ", errMessage=" + errMessage + ", obj=" + obj
                + ", objs=" + objs + "}";
    }
}
