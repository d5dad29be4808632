/*
 * Holds project, contract, customer, receivable and company values as a plain data object; Lombok
 * generates its getters, setters and toString, and equals and hashCode also compare the fields
 * inherited from AbstractEntity.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectAccrualDetailOverViewDto extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 6318124311160552991L;

    private String warArea;

    private String zoneArea;

    private String projectNo;

    private String projectName;

    private String projectIds;

    private String projectId;

    private String managerUserName;

    private String contractNo;

    private String customerName;

    private String payService;

    private String payServiceIds;

    private String payServiceId;

    /**
     * Fastjson writes and parses these two dates as year-month-day only, so any time of day is
     * lost in JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date calcStartDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date calcEndDate;

    /**
     * The three receivables dates use year-month format, so JSON keeps neither day nor time.
     */
    @JSONField(format = "yyyy-MM")
    private Date receivablesDate;

    @JSONField(format = "yyyy-MM")
    private Date receivablesStartDate;

    @JSONField(format = "yyyy-MM")
    private Date receivablesEndDate;

    private String receiveStatusName;

    private String receiveStatusId;

    private BigDecimal receivableFee;

    private BigDecimal receivablesBalance;

    private BigDecimal receivablesFeeLast;

    private String companyName;

    private String companyIds;

    private String companyId;

    private String ancestorName;

    private List<String> organizationIdList;
}
