package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同操作记录
 **/
@Data
@NoArgsConstructor
public class BcrmContractInfoRecord implements Serializable {

    /**
     * The version ID is fixed at 1. Serialized copies stay readable only while the fields stay
     * compatible with it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 企业ID
     */
    private Long enterpriseId;

    /**
     * 变更内容
     */
    private String remark;

    /**
     * 变更日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDate;

    /**
     * 操作人员ID
     */
    private String updateUserId;

    /**
     * 操作人员姓名
     */
    private String updateUserName;

    /**
     * 变更类型（新增、修改、OA流程审核...）
     */
    private String changeStatus;

    /**
     * Sets only these five fields. id, contractName, enterpriseId and changeStatus stay null until
     * a caller sets them.
     */
    public BcrmContractInfoRecord(Long contractId, String remark, Date updateDate, String updateUserId,
                                  String updateUserName) {
        this.contractId = contractId;
        this.remark = remark;
        this.updateDate = updateDate;
        this.updateUserId = updateUserId;
        this.updateUserName = updateUserName;
    }

    /**
     * Runs the five-argument constructor first, then adds contractName and changeStatus. id and
     * enterpriseId are still left null.
     */
    public BcrmContractInfoRecord(Long contractId, String remark, Date updateDate, String updateUserId,
                                  String updateUserName, String contractName, String changeStatus) {
        this(contractId, remark, updateDate, updateUserId, updateUserName);
        this.contractName = contractName;
        this.changeStatus = changeStatus;
    }
}
