/*
 * Carries one contract resource row for transfer, adding contract, customer, refund, balance and
 * performance details to the columns inherited from ContractResourceCategory. Lombok's @Data
 * generates getters, setters, toString, equals and hashCode for every field declared here.
 * callSuper = true makes equals and hashCode also call the superclass versions, so two instances
 * match only when both the inherited and the added fields agree. Since contractResourcesList holds
 * instances of this same type, the generated equals, hashCode and toString also walk into each
 * nested entry.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractResourceCategory;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 合同资源表(合同费项单) Dto
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractResourceCategoryDto extends ContractResourceCategory {

    /**
     * Fixed at 1L so the serialized form keeps one version number while the field layout stays
     * compatible; being static, it is left out of the generated equals, hashCode and toString.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 资源编号
     */
    private String resourceNo;

    /**
     * 位置
     */
    private String position;

    /**
     * 资源小类编码
     */
    private String resourcesCategoryCode;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 修改人姓名
     */
    private String updateUserName;

    /**
     * 资源列表
     */
    private List<ContractResourceCategoryDto> contractResourcesList;

    /**
     * 删除的资源ID
     */
    private String toDelContractResourcesId;

    /**
     * 资源详情ID
     */
    private String resourcesDetailsId;

    /**
     * 资源详情名称
     */
    private String resourcesDetailsName;

    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * 合同总额
     */
    private BigDecimal contractFee;

    /**
     * 合同状态
     */
    private String contractState;

    /**
     * 合同状态名称
     */
    private String contractStateName;

    /**
     * 客户姓名
     */
    private String customerName;

    /**
     * 数量
     */
    private Integer count;

    /**
     * 退费状态
     */
    private Integer exitStatus;

    /**
     * 退费状态名称
     */
    private String exitStatusName;

    /**
     * 资源状态
     */
    private Integer resourceStatus;

    /**
     * 资源id
     */
    private Long resourceId;

    /**
     * 实时余额
     */
    private BigDecimal actualBalance;

    /**
     * 手机号
     */
    private String customerPhone;

    /**
     * 负责人名称
     */
    private String ersonInChargeUserName;

    /**
     * 录入进度核对状态
     */
    private Integer collectionPlanCheckStatus;

    /**
     * 录入进度核对状态名称
     */
    private String collectionPlanCheckStatusName;

    /**
     * 项目履约状态
     */
    private String projectPerformanceStatus;

    /**
     * 履约期间
     */
    private String projectPerformanceDate;

    /**
     * 未执行履约事项数量
     */
    private Integer noPerformanceCount;

    /**
     * 已执行履约事项数量
     */
    private Integer performanceCount;

    /**
     * 终止执行履约事项数量
     */
    private Integer stopPerformanceCount;

    /**
     * 资源数量
     */
    private Integer resNum;
}
