/*
 * Holds one business line of a contract, linked by contractId, with its type code, detail text,
 * area and fee; delState 1 marks the row as deleted while it stays stored. Lombok generates the
 * accessors.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Equality and hash code also take in the fields inherited from AbstractEntity, not only the ones
 * declared here.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class BcrmContractBusinessDetail extends AbstractEntity implements Serializable {

    public static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 合同ID
     */
    private Long contractId;

    /**
     * 业务详情（保安、保洁、绿化、隐患排查等）
     */
    private String businessDetails;

    /**
     * 业务类型 （1、施工单位项目服务合同；2、二次装修管理协议；3、安全生产管理服务协议书；4、消防安全管理服务协议；5、租赁协议）
     */
    private String businessType;

    /**
     * 面积
     */
    private BigDecimal detailsArea;

    /**
     * 费用
     */
    private BigDecimal detailsFee;

    /**
     * 删除状态：0，正常，1，已删除
     */
    private Integer delState;

}
