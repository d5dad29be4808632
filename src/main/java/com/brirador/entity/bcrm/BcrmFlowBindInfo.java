package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同绑定的审批流程（流程信息取自 BPM 的 BPMInstTasks）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BcrmFlowBindInfo extends AbstractEntity implements Serializable {

    /**
     * createAt and updateDateTime serialize as date only, so the time of day is dropped, while
     * createDateTime keeps seconds. Equality and hashCode also include AbstractEntity's fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 流程编号
     */
    private String serialNum;

    /**
     * 流程名称
     */
    private String processName;

    /**
     * 流程状态
     */
    private String state;

    /**
     * 发起人账号
     */
    private String ownerAccount;

    /**
     * 流程发起时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createAt;

    /**
     * 流程更新时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;

    /**
     * 删除状态（0正常）
     */
    private Integer delState;

    /**
     * 绑定人
     */
    private String createUserName;

    /**
     * 绑定时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
}
