package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同提醒发送记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ContractNotifyConfigRecord extends AbstractEntity implements Serializable {

    /**
     * With callSuper = false, equals and hashCode ignore AbstractEntity state and compare only the
     * fields declared below.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Lombok derives the accessors getID and setID from this field name.
     */
    private Long ID;

    /**
     * 提醒设置ID
     */
    private Long configId;

    /**
     * 提醒种类
     */
    private Integer configType;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 回款计划ID
     */
    private Long collectionPlanId;

    /**
     * 提醒方式
     */
    private String notifyWay;

    /**
     * 提醒对象ID
     */
    private Long notifyUserId;

    /**
     * 提醒对象
     */
    private String notifyUserName;

    /**
     * 提醒内容
     */
    private String notifyContent;

    /**
     * 提醒时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date notifyDateTime;
}
