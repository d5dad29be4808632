package com.brirador.entity.bcrm.message;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 企业微信应用消息推送记录
 */
@Data
public class BcrmMessagePushQWTemplate implements Serializable {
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
     * 消息类型 1:文本卡片 其他:普通消息
     */
    private Integer qwMsgType;
    private String title;
    private String content;
    /**
     * 跳转链接
     */
    private String url;
    /**
     * 按钮文字
     */
    private String btntxt;
    /**
     * 消息接收用户(企业微信账号)
     */
    private String toUser;
    /**
     * The corp ID, secret and agent ID are stored on each record, so every push carries the
     * enterprise WeChat app settings it is sent with.
     */
    private String corpId;
    private String corpSecret;
    private String agentId;
    private Long enterpriseId;
    private Long organizationId;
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
