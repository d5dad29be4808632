/*
 * A mutable bean of contract-related fields with no logic of its own: Lombok's @Data supplies its
 * accessors, equals, hashCode and toString, and fastjson formats the annotated Date fields as day
 * strings when it writes or parses JSON.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The generated equals and hashCode compare only the fields declared here, not those inherited
 * from AbstractEntity, because callSuper is left unset.
 */
@Data
public class ContractOverViewInfo extends AbstractEntity implements Serializable{

    /**
     * Fixed so Java serialization stays compatible across compatible field changes; change it only
     * when older serialized instances must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Held as plain strings, so no date format is checked when these are set or serialized.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间
    private String signDateStart;
    private String signDateEnd;
    private String oneMounthAfterStartDate;
    private String oneMounthAfterEndDate;
    /**
     * Boxed types let these fields stay null until set, and equals treats null and a value as
     * different.
     */
    private Integer contractKind;
    private String contractType;
    private String companyIds;
    private String contractIds;
    private String contractStates;
    private String checkStatus;
    private String contractMode;
    private String isStrict;
    private Long participantId;
    private Integer year;// 年
    private String menuId;
    private Integer expireDays;
    private Integer overDueDays;
    private Integer overDue;
    private String name;
    private Long id;
    private Integer type;
    /**
     * Generated equals uses BigDecimal.equals, which counts scale, so amounts of 1.0 and 1.00 make
     * two objects unequal.
     */
    private BigDecimal amount;
    private Integer isDetail;
    private Integer isExpire;
    private Integer createYear;// 年
    private Integer endYear;// 终止年
    private String collectionPlanType;
    private Long createUserId;
    private Integer isFilterByPermission;// 是否按权限过滤


    private String createDateBegin;// 创建开始时间
    private String createDateEnd;// 创建结束时间
    
    private String resourceStatus;// 合同资源状态
    
    private Integer isCycle;
    
    private Integer onlySignDate;// 只查开始时间当天的合同
    
    private Long contractResourceId;// 合同资源Id
    
    private Integer billedNoPay;// 已开票未缴费
    
    

    private Integer contractReceivablesNum;
    

    /**
     * The Lombok setter stores the caller's list itself, so later changes to that list show here.
     */
    private List<String> organizationIdList;


    //商业模式筛选
    private String contractKinds;

    private String isDesc;// 是否排序
    
    
    
    private String collectionNo;
    /**
     * Written and read as yyyy-MM-dd, so any time of day is lost in JSON; a value at 15:30 comes
     * out as just its date.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date paymentDate;
    private String warZone;
    private String areaZone;
    private String projectNo;
    private BigDecimal billAmount;
    private String payee;
    private String billStatus;
    @JSONField(format="yyyy-MM-dd")
    private Date thisChargeStartDate;
    @JSONField(format="yyyy-MM-dd")
    private Date thisChargeEndDate;
    private BigDecimal collectionFee;
    private String projectName;
    private String contractNo;
    private String customerName;
    private String payService;
    private String payServiceIds;
    private String projectIds;
    private String contractName;
    /**
     * These Date fields have no JSONField format, so fastjson uses its default date handling for
     * them.
     */
    private Date startDate_begin;
    private Date startDate_end;
    private Date endDate_begin;
    private Date endDate_end;
    private Date paymentDate_begin;
    private Date paymentDate_end;
    private Date calcStartDate;
    private Date calcEndDate;
    private String supplierName;
    private Integer supplierCount;
    private BigDecimal supplierChargeAmount;
    private BigDecimal supplierPaidAmount;
    private BigDecimal supplierReduceAmount;
    private String purveyCompanyName;
    private BigDecimal contractFee;
    private String shouldChargeName;
    private BigDecimal shouldChargeFee;
    @JSONField(format="yyyy-MM-dd")
    private Date shouldChargeDate;
    private BigDecimal paidBalance;
    private BigDecimal shouldChargeLast;
    private BigDecimal receiveFee;
    private BigDecimal deductionAmount;
    private String departmentId;
    private String departmentName;
    private Integer remindType;
}
