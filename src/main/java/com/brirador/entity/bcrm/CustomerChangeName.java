/*
 * Holds one customer rename entry: the customer id, the old and new full and short names, the
 * review status with who reviewed it and when, who created it and when, and a remark. It carries
 * data only, through the accessors Lombok generates.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString here; equals and hashCode
 * compare only the fields declared in this class, not those inherited from AbstractEntity.
 */
@Data
public class CustomerChangeName extends AbstractEntity implements Serializable {

    /**
     * A fixed version id keeps the serialized form from being rejected after fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id   主键
     */
    private Long id;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 老客户名称
     */
    private String oldCustomerName;

    /**
     * 老客户简称
     */
    private String oldShortName;

    /**
     * 新客户名称
     */
    private String newCustomerName;

    /**
     * 新客户简称
     */
    private String newShortName;

    /**
     * 审核状态
     */
    private Integer checkStatus;

    /**
     * 审核人ID
     */
    private Long checkUserId;

    /**
     * 审核时间
     */
    private Date checkDate;

    /**
     * 审核人姓名
     */
    private String checkUserName;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 备注
     */
    private String remark;
}
