/*
 * Extends the delivery date change entity with query-only fields. Each _begin/_end pair bounds one
 * date range. Name fields hold the names of the project, contract, customer, delivery type,
 * delivery standard and property type.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverDateChange;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/*****************************
 * description : 交付日期变更记录查询dto
 ******************************/
@Getter
@Setter
public class ProjectDeliverDateChangeSearchDto extends ProjectDeliverDateChange {

    /** 变更时间范围查训*/
    private Date trackDate_begin;
    private Date trackDate_end;

    /** 原交付日期范围查询*/
    private Date preDeliverDate_begin;
    private Date preDeliverDate_end;

    /** 变更后交付日期范围查询*/
    private Date curDeliverDate_begin;
    private Date curDeliverDate_end;

    /** 创建时间范围查询*/
    private Date createDateTime_begin;
    private Date createDateTime_end;

    private String deliverName;// 项目交付清单名称
    private String projectName;// 项目名称

    private String contractName;//合同名称
    private String customerName;//客户名称

    /**
     * AccessLevel.NONE stops Lombok generating getContractID, so getContractId below is the only
     * getter for this field. The setter is still generated as setContractID.
     */
    @Getter(AccessLevel.NONE)
    private Long contractID;//合同ID
    /**
     * Lombok names these getters getCustomerID and getProjectID, unlike the contract ID getter.
     */
    private Long customerID;//客户ID
    private Long projectID;//项目ID

    /** 交付类型（取码表-联动去标准值wbs_deliver_standard）*/
    private String deliverType;

    /** 交付标准（取码表-联动去交付类型）*/
    private String deliverStandard;

    /** 物业类型（取自物业类型维护）*/
    private String propertyType;

    /** 交付类型名称*/
    private String deliverTypeName;

    /** 交付标准名称*/
    private String deliverStandardName;

    /** 物业类型名称*/
    private String propertyTypeName;

    /** 合同ID的取值方法名为 getContractId，而非 getContractID */
    public Long getContractId() {
        // Returns the field as stored, which is null if it was never set.
        return contractID;
    }

}
