/*
 * Holds one approval log entry tied to a business record by businessId: step, approver, approval
 * and completion times kept as strings, process type and a delete flag; Lombok's @Data generates
 * the accessors.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BcrmProcessLog extends AbstractEntity implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    //id
    private Long id;
    private String remarks;
    private String processSteps;
    private String approverAccount;
    private String nameOfApprover;
    private String approvalTime;
    private String processCompletionTime;
    private String procesType;
    private Integer deleteFlag;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss" )
    private Date createDateTime;
    private String businessId;

    /**
     * Returns a shallow copy from Object.clone, so the copy shares its String and Date objects
     * with the original; if cloning fails, the stack trace is printed and null is returned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        BcrmProcessLog processLog = null;
        try {
            processLog = (BcrmProcessLog) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return processLog;
    }
}
