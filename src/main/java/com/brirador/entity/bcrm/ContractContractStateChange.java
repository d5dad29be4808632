package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同状态变更记录
 */
@Data
public class ContractContractStateChange extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 合同表id
     */
    private Long contractId;

    /**
     * 跟踪人id
     */
    private Long trackUserId;

    /**
     * 跟踪人名
     */
    private String trackUserName;

    /**
     * 跟踪时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date trackDate;

    /**
     * 变更前状态
     */
    private String preContractState;

    /**
     * 变更后状态
     */
    private String curContractState;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人名
     */
    private String createUserName;

    /**
     * 创建日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;

    /**
     * 操作备注
     */
    private String remark;

    /**
     * Declared explicitly because the other constructor would otherwise remove the implicit
     * no-argument one.
     */
    public ContractContractStateChange() {
    }

    /**
     * Builds a record of one state change; the tracker also becomes the creator.
     */
    public ContractContractStateChange(Long contractId, Long trackUserId, String trackUserName, Date trackDate,
                                       String preContractState, String curContractState, Date createDate,
                                       String remark) {
        // id stays null here.
        this.contractId = contractId;
        this.trackUserId = trackUserId;
        this.trackUserName = trackUserName;
        this.trackDate = trackDate;
        this.preContractState = preContractState;
        this.curContractState = curContractState;
        this.createUserId = trackUserId;
        this.createUserName = trackUserName;
        // createDate is passed separately from trackDate. It serializes as a date only, while
        // trackDate keeps the time.
        this.createDate = createDate;
        this.remark = remark;
    }
}
