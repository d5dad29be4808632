/*
 * Builds the outgoing response message as a Response holding a head and key-value data, serialized
 * under the name "Response". The enum constructor writes the status code and its description into
 * the data under NWRespCode and NWErrMsg. setHead and addData create the Response on first use, so
 * calls in any order share one instance, and setResponse replaces it wholesale.
 */
package com.brirador.pojo.common;

import com.alibaba.fastjson.annotation.JSONField;

import javax.xml.bind.annotation.XmlAttribute;

/**
 *  返回报文内容
 */
public class ResponseContent {

    public static final String DATA_KEY_NW_RESP_CODE = "NWRespCode";
    public static final String DATA_KEY_NW_ERR_MSG = "NWErrMsg";
    public static final String DATA_KEY_RECORD = "Record";
    public static final String DATA_KEY_RECORD_COUNT = "RecordCount";
    public static final String DATA_KEY_PAGE_INFO = "PAGE_INFO";

    public ResponseContent(){}

    public ResponseContent(ResponseCodeEnum responseCodeEnum){
        // 未指定状态码时按成功处理
        ResponseCodeEnum code = responseCodeEnum == null ? ResponseCodeEnum.SUCCESS : responseCodeEnum;
        addData(DATA_KEY_NW_RESP_CODE, code.CODE);
        addData(DATA_KEY_NW_ERR_MSG, code.DESC);
    }

    private Response response;

    /**
     * Wraps the given Response as-is, so later addData calls write into that same object.
     */
    public ResponseContent(Response r){
        this.response = r;
    }

    @JSONField(name="Response")
    @XmlAttribute(name = "Response")
    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setHead(Head head){
        if(response == null){
            this.response = new Response();
        }
        response.setHead(head);
    }

    public void addData(String key, Object value){
        if(response == null){
            this.response = new Response();
        }
        response.addData(key, value);
    }

}
