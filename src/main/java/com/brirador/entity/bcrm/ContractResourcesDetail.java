/*
 * Holds one resource entry under a contract: it links a resource (id and code) to a contract and
 * to a parent contract-resources record, and carries exit and performance status, change details,
 * a remark and an imported fee. Lombok's @Data generates the accessors. fastjson writes the create
 * and update times with seconds, but the performance-end and change dates as day only.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class ContractResourcesDetail extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id; // ID
    private Long resourceId; // 资源ID
    private Long contractResourcesId;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    private Long createUserId;
    private String createUserName;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
    private Long updateUserId;
    private String updateUserName;
    private String resourceNo; // 资源编码
    private Long contractId;
    private Integer exitStatus;
    private Integer performanceStatus;
    @JSONField(format = "yyyy-MM-dd")
    private Date performanceEndDate;
    private Long changeUserID;
    private String changeUserName;
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDateTime;
    private String remark;
    private BigDecimal importResourceFee;

    @Override
    public String toString() {
        return "ContractResourcesDetail{" +
                "ID=" + id +
                ", ResourceID=" + resourceId +
                ", ContractResourcesID=" + contractResourcesId +
                ", 资源编号resourceNo='" + resourceNo + '\'' +
                '}';
    }

    /**
     * Sets the updater ID and name together; updateDateTime is left as it was and must be set
     * separately.
     */
    public void setUpdateUser(Long updateUserId, String updateUserName) {
        this.updateUserId = updateUserId;
        this.updateUserName = updateUserName;
    }

    // contractResourcesId is taken from the first argument
    public void setCreateInfo(Long contractResourcesId, Long createUserId, String createUserName) {
        this.contractResourcesId = contractResourcesId;
        this.createUserId = createUserId;
        this.createUserName = createUserName;
    }
}
