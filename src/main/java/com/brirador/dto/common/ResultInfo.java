package com.brirador.dto.common;

import lombok.Data;

import java.io.Serializable;

/**
 * 接口处理结果: code、desc 为返回码和描述, resultInfo 为返回报文(或 "code|msg" 形式的结果)
 */
@Data
public class ResultInfo implements Serializable {
    /**
     * All three fields are strings, so code must be compared as text, not as a number.
     */
    private static final long serialVersionUID = 1L;
    private String code;        //返回码
    private String desc;        //返回描述
    private String resultInfo;  //返回内容
}
