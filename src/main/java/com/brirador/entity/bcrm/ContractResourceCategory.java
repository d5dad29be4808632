/*
 * Lombok-generated data entity holding one resource category of a contract. It links a contract,
 * an optional contract change, a resource category and a charge project, and carries the service
 * period, fees, unit-price limits, usage unit, resource counts, audit fields and a list of detail
 * DTOs. startDate and endDate are public String fields renamed in XML output. The two timestamps
 * are written by fastjson in the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

@Data
public class ContractResourceCategory extends AbstractEntity implements Serializable {
    /**
     * A fixed version number lets Java serialization read older serialized instances while the
     * class stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ID
     */
    private Long id;
    /**
     * 合同ID
     */
    private Long contractId;
    /**
     * 资源类型ID
     */
    private Long resourcesCategoryId;
    /**
     * 资源类型名称
     */
    private String resourcesCategoryName;
    /**
     * 受益对象（业项）ID
     */
    private Long originId;
    /**
     * 收费项目ID
     */
    private Long projectId;
    /**
     * 收费项目名称
     */
    private String projectName;
    /**
     * 服务开始日期
     */
    @XmlElement(name = "服务开始日期")
    public String startDate;
    /**
     * 服务结束日期
     */
    @XmlElement(name = "服务结束日期")
    public String endDate;
    /**
     * 资源费/月（元）
     */
    private BigDecimal resourceFeePerMouth;
    /**
     * 资源费（元）
     */
    private BigDecimal resourceFee;
    /**
     * 服务费（元）
     */
    private BigDecimal serviceFee;
    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    /**
     * 创建人ID
     */
    private Long createUserId;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 最后修改时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
    /**
     * 最后修改人ID
     */
    private Long updateUserId;
    /**
     * 最后修改人名称
     */
    private String updateUserName;
    /**
     * 备注
     */
    private String remark;
    
    /**
     * equals and hashCode include this list, so two categories are equal only when their detail
     * lists are equal.
     */
    private List<ContractResourcesDetailDto> contractResourcesDetailList;
    
    /**
     * Generated equals uses BigDecimal.equals, so values that differ only in scale, such as 1.0
     * and 1.00, make otherwise identical objects unequal.
     */
    private BigDecimal isUsedFee;
    
    /**
     * 是否控制最低单价(1-是，0-否)
     */
    private Integer isControlLowest;
    
    /**
     * 最低单价
     */
    private BigDecimal lowestUnitPrice;
    
    /**
     * 建议单价
     */
    private BigDecimal consultUnitPrice;
    
    /**
     * 合同变更ID
     */
    private Long contractChangeId;
    
    /**
     * 使用量单位
     */    
    private Integer resourceAmountUnit;
    
    /**
     * 使用量单位名称
     */ 
    private String resourceAmountUnitName;
    
    /**
     * 资源-总
     */
    private Integer resourceTotalCount;
    
    /**
     * 资源-已用
     */
    private Integer resourceUseCount;
    
    /**
     * 资源-可用
     */
    private Integer resourceTotalCountUsable;

}
