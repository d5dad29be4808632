/*
 * Holds one record of a contract's review status moving from one value to another, with the
 * reviewer, review time, remark and creator. Lombok @Data generates the accessors, and the fields
 * inherited from AbstractEntity come along. For fastjson output, checkDate is written with seconds
 * while createDate is written as a date only, so any time part of createDate is lost in that JSON.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同审核状态变更记录
 */
@Data
public class ContractCheckStatusChange extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1618503509823853100L;

    /**
     * 合同流程主键
     */
    private Long id;
    /**
     *合同表id
     */
    private Long contractId;
    /**
     *审核人id
     */
    private Long checkUserId;
    /**
     *审核人名
     */
    private String checkUserName;
    /**
     *合同审核时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date checkDate;
    /**
     *审核前状态
     */
    private Integer preCheckStatus;
    /**
     *审核后状态
     */
    private Integer curCheckStatus;
    /**
     *创建人id
     */
    private Long createUserId;
    /**
     *创建人名
     */
    private String createUserName;
    /**
     *创建日期
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDate;
    /**
     *操作备注
     */
    private String checkRemark;

    /**
     * Writing the eight-argument constructor below removes the implicit no-argument one, so this
     * keeps an empty record available for code that fills fields through setters.
     */
    public ContractCheckStatusChange() {
    }

    /**
     * Leaves id null, so the key must come from elsewhere, for example on insert.
     */
    public ContractCheckStatusChange(Long contractId, Long checkUserId, String checkUserName, Date checkDate,
                                     Integer preCheckStatus, Integer curCheckStatus,Date createDate,
                                     String checkRemark) {
        this.contractId = contractId;
        this.checkUserId = checkUserId;
        this.checkUserName = checkUserName;
        this.checkDate = checkDate;
        this.preCheckStatus = preCheckStatus;
        this.curCheckStatus = curCheckStatus;
        // The creator is always taken to be the reviewer, so createUserId and createUserName
        // mirror checkUserId and checkUserName.
        this.createUserId = checkUserId;
        this.createUserName = checkUserName;
        this.createDate = createDate;
        this.checkRemark = checkRemark;
    }
}
