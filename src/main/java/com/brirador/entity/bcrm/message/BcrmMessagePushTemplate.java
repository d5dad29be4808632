package com.brirador.entity.bcrm.message;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 移动物管消息推送记录
 */
@Data
public class BcrmMessagePushTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * 实体表Id
     */
    private Long entityId;
    /**
     * 消息模块 1:合同 2:回款计划 3:资源盘活
     */
    private Integer msgMod;
    /**
     * 提醒时间
     */
    private Date remindTime;
    /**
     * 业务ID
     */
    private Long contractId;
    /**
     * 业务大类
     */
    private Integer businessKind;
    /**
     * 状态栏标题
     */
    private String ticker;
    /**
     * title and content form the message body; ticker above is the separate status-bar text.
     */
    private String title;
    private String content;
    /**
     * 推送用户账号
     */
    private String toUser;
    private Long enterpriseId;
    /**
     * 推送状态 0:失败
     */
    private Integer pushStatus;
    /**
     * 推送次数
     */
    private Integer pushTimes;
    /**
     * 推送时间
     */
    private Date pushTime;
    /**
     * Failure text for this record, read together with pushStatus and pushTimes.
     */
    private String errorMsg;
}
