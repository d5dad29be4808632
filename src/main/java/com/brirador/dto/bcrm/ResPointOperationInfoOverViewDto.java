/*
 * Carries one point (resource) overview record for the operations view, with no logic of its own.
 * Most codes travel beside a display name, such as resourceStatus with resourceStatusName and
 * contractMode with contractModeName. Filter-style inputs sit beside them: categoryIds holds
 * several category ids in one comma-separated string, while categoryId is a single second-level
 * category, and organizationIdList holds department ids as strings.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from these fields only. By
 * default they leave out the state inherited from AbstractEntity, so two records differing only
 * there compare equal.
 */
@Data
public class ResPointOperationInfoOverViewDto extends AbstractEntity implements Serializable {
    /**
     * Keep this fixed: changing it makes instances serialized under 1L fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 菜单id
     */
    private String menuId;

    /**
     * 点位编号
     */
    private String resourceNo;


    /**
     * 点位类别Id 集合 多个以 , 分隔
     */
    private String categoryIds;

    /**
     * 点位二级类别Id
     */
    private Long categoryId;

    /**
     * 点位二级类别名称
     */
    private String categoryName;

    /**
     * 点位来源Id
     */
    private Long originId;

    /**
     * 点位来源名称
     */
    private String originName;


    /**
     * 面积
     */
    private BigDecimal area;

    /**
     * 项目一级部门Id
     */
    private Long fatherDepartmentId;

    /**
     * 从属项目 fatherdepartmentID+从属分公司
     */
    private String fatherAncestorId;


    /**
      * 项目Id
     */
    private Long departmentId;

    /**
     * 项目名称
     */
    private String  departmentName;


    /**
     * 个案编号Id
     */
    private Long projectId;


    /**
     * 个案名称
     */
    private String projectName;

    /**
     * 点位状态
     */
    private Integer resourceStatus;
    /**

     * 点位状态名称
     */
    private String resourceStatusName;

    /**
     * 年使用周期
     */
    private String yearUseCycle;


    /**
     * 创建人id
     */
    private Long createUserID;



    /**
     * 点位归属创建人名称
     */
    private String createUserName;


    /**
     * 点位位置
     */
    private String position;


    /**
     * 是否为核心点位
     */
    private String isCorePoint;

    /**
     * 是否为核心点位名称
     */
    private String isCorePointName;

    /**
     * 是否签约
     */
    private String isSignName;

    /**
     * 下次到签约时间
     */
    private String nextSignDate;

    /**
     * 合作模式
     */
    private String contractMode;

    /**
     * 合作模式名称
     */
    private String contractModeName;

    /**
     * 客户Id
     */
    private Long customerId;

    /**
     * 合作客户
     */
    private String customerName;

    /**
     * 指导价
     */
    private BigDecimal guidPrice;

    /**
     * 当前使用合作价
     */
    private BigDecimal curCooperationPrice;

    /**
     * 历史合作价
     */
    private BigDecimal preCooperationPrice;

    /**
     * 部门集合*/
    private List<String>  organizationIdList;
}
