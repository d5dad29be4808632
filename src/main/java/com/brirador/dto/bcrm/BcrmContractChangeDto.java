/*
 * Carries a contract change together with the contract number, customer, project and supplier
 * names, its collection plans, resources, signing steps, contacts and changed property and
 * resource details in one object. Lombok generates every accessor along with toString, equals and
 * hashCode.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractPropertyDetailChange;
import com.brirador.entity.bcrm.BcrmContractResourceDetailChange;
import com.brirador.entity.bcrm.BcrmContractSealChange;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * With callSuper false, the generated equals and hashCode look only at fields declared in this
 * class, so two DTOs whose inherited change fields differ still compare equal when these fields
 * match.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BcrmContractChangeDto  extends BcrmContractChange
{

    private static final long serialVersionUID = 1L;
    
    /**
     * No field here is initialised, so each one, the lists included, stays null until set, and
     * readers must handle null rather than expect an empty list.
     */
    private String contractNo;
    
    private String customerName;
    
    private String projectName;
    
    private String supplierName;
    
    //  合同收缴计划 
    private List<BcrmCollectionPlan> collectionplanList;
    
    //合同资源信息
    private List<ContractResourceCategoryDto> contractResourcesList;
    
    //合同资源ids 删除原有合同资源所用
    private String toDelContractResourcesId;
    
    // 合同类别
    private String contractKind;
    
    // 变更内容描述
    private String changeDescription;
    
    // 合同签约流程信息
    private List<BcrmContractSealChange> contractSealList;
    
    // 合同类型
    private Integer businessType;
    
    // 合同电子化凭证的id
    private Long contractFileId;
    
    // 甲方联系人
    private String partybLinkMan;
    
    // 甲方联系电话
    private String partybLinkPho;
    
    // 乙方联系人
    private String partycLinkMan;
    
    // 乙方联系电话
    private String partycLinkPho;
    
    // 乙方联系人类别
    private String partycLinkType;
    
    // 甲方联系人类别
    private String partybLinkType;
    
    // 电子签章生成件
    private Integer isElecSeal;
    
    // 合同房源信息
    private List<BcrmContractPropertyDetailChange> propertyDetailChangeList;
    
    // 合同资源信息
    private List<BcrmContractResourceDetailChange> resourceDetailChangeList;
}
