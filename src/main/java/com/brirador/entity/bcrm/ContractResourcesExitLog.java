/*
 * Lombok @Data record of one operation on a contract resource detail: the detail, contract and
 * resource involved, the operation type and summary, and the operator and time.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ContractResourcesExitLog extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long resourcesDetailId;
    private Long contractId;
    private String contractName;
    private Long resourceId;
    private String operateType;
    private String summary;
    private Long operatorUserId;
    private String operatorUserName;
    private Date operatorDateTime;
}
