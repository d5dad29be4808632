/*
 * Holds one row of a yearly charge overview for a contract resource. It carries the department,
 * project, category, contract type and customer, three yearly contract fees, received and planned
 * collection totals with their rates, and the current charge period. It also holds parent
 * department ids and an organization id list. There is no logic: Lombok generates the accessors,
 * and callers fill and read the fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class ResYearChargeOverViewDto extends AbstractEntity implements Serializable {

    /**
     * Fixed at 1L, so serialized rows still match this class after compatible field changes.
     * Changing this value makes rows serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 列表中第几列
     */
    private String menuId;
    /**
     * 项目标识
     */
    private Long contractResourceId;
    /**
     * 部门id
     */
    private String departmentId;
    /**
     * 部门name
     */
    private String departmentName;
    /**
     * 项目id
     */
    private String projectId;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 经营分类id
     */
    private String categoryId;
    /**
     * 经营分类
     */
    private String categoryName;
    /**
     * 合同类型id
     */
    private String contractState;
    /**
     * 合同类型
     */
    private String contractStateName;
    /**
     * 项目起始日期
     */
    private Date startDate;
    /**
     * 项目终止日期
     */
    private Date endDate;
    /**
     *原月份、区间合并
     */
    private String duringDate;
    /**
     * 出租客户
     */
    private String customerName;
    /**
     * 第一年合同金额
     */
    private BigDecimal firYearFee;
    /**
     * 第二年合同金额
     */
    private BigDecimal secYearFee;
    /**
     * 第三年合同金额
     */
    private BigDecimal thiYearFee;
    /**
     * 本年累计到款
     */
    private BigDecimal paidBalanceThisYear;
    /**
     * 累计到款
     */
    private BigDecimal paidBalanceAll;
    /**
     * 上次回款金额
     */
    private BigDecimal lastReceivablesFee;
    /**
     * 上次回款日期
     */
    private Date lastReceivablesDate;
    /**
     * 上次回款计划记录主键
     */
    private Long lastCollectionPlanId;
    /**
     * 本年计划回款
     */
    private BigDecimal thisYearCollectionPlanFee;
    /**
     *累计应收
     */
    private BigDecimal collectionPlanFeeAll;
    /**
     * 分成率
     */
    private BigDecimal shareRate;
    /**
     * 到款完成率
     */
    private BigDecimal paidBalanceAllRate;
    /**
     * 回款完成率
     */
    private BigDecimal collectionPlanFeeAllRate;
    /**
     * 合同数量
     */
    private Integer contractNum;
    /**
     * 当前缴费开始时间
     */
    private Date thisChargeStartDate;
    /**
     * 当前缴费结束时间
     */
    private Date thisChargeEndDate;
    /**
     * 父部门Id
     */
    private String fatherDepartmentId;
    /**
     * 父祖先部门id
     */
    private String fatherAncestorId;
    /**
     * 部门、所属项目公司、考核的项目公司Id集合
     */
    private List<String> organizationIdList;

}
