package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户同步到中台的日志
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BcrmCustomerSyncMiddleLog extends AbstractEntity implements Serializable {

    /**
     * Equality and hashCode use only this class's fields, not AbstractEntity's. success is a
     * Boolean, so it can be null as well as true or false.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 操作类型（新增、修改、删除）
     */
    private String handleType;

    /**
     * 是否同步成功
     */
    private Boolean success;

    /**
     * 返回信息（失败原因）
     */
    private String message;

    /**
     * 操作时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date operatorDateTime;
}
