/*
 * Holds one log record of a call to an external interface, pairing what was sent with whether it
 * succeeded and what came back. It also keeps a business number for tracing that call.
 */
package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class SysThirdApiLog extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;
    /**
     * 请求模式 参考EnumReqMode
     */
    private Integer reqMode;
    /**
     * 请求地址
     */
    private String reqUrl;
    /**
     * 请求名称
     */
    private String reqName;
    /**
     * 请求参数
     */
    private String reqParam;
    /**
     * 请求是否成功  0：不成功 1：成功
     */
    private Integer reqSuccess;
    /**
     * 请求回参
     */
    private String reqReturn;
    /**
     * 请求时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date reqDate;
    /**
     * 业务编号  可以是单据号  且常与错误信息一起记录
     */
    private String businessNo;

}
