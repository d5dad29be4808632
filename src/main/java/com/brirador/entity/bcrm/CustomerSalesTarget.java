package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 客户销售目标（区域经营 / 个人经营）
 */
@Data
public class CustomerSalesTarget extends AbstractEntity implements Serializable {
    /**
     * equals and hashCode use only the fields declared here, which is Lombok's default when there
     * is a superclass.
     */
    private static final long serialVersionUID = 1L;
    private Long ID;
    /**
     * 区域名称（区域经营）
     */
    private String departmentRegion;
    /**
     * 个人姓名（个人经营）
     */
    private String departmentPersonal;
    /**
     * Id paired with the name in departmentPersonal.
     */
    private Long departmentPersonalId;
    /**
     * 对象类型（3：个人）
     */
    private String objectType;
    /**
     * 指标类型（1面积 2合同额 3当年可入账金额 4投标量 5商机数 6立项数）
     */
    private String assessType;
    /**
     * 数值单位
     */
    private String numericalUnit;
    /**
     * 指标年度（参数值，1 = 2021）
     */
    private Integer yearTarget;
    /**
     * 目标值
     */
    private BigDecimal yearAmount;
    /**
     * One field per month, monthAmount1 through monthAmount12, so code that indexes by month
     * number maps 1 to monthAmount1. yearAmount is a separate field and is not derived from these
     * here.
     */
    private BigDecimal monthAmount1;
    private BigDecimal monthAmount2;
    private BigDecimal monthAmount3;
    private BigDecimal monthAmount4;
    private BigDecimal monthAmount5;
    private BigDecimal monthAmount6;
    private BigDecimal monthAmount7;
    private BigDecimal monthAmount8;
    private BigDecimal monthAmount9;
    private BigDecimal monthAmount10;
    private BigDecimal monthAmount11;
    private BigDecimal monthAmount12;
    /**
     * 红线值
     */
    private BigDecimal redYearAmount;
    /**
     * The same twelve-month layout for the red-line values, alongside redYearAmount.
     */
    private BigDecimal redMonthAmount1;
    private BigDecimal redMonthAmount2;
    private BigDecimal redMonthAmount3;
    private BigDecimal redMonthAmount4;
    private BigDecimal redMonthAmount5;
    private BigDecimal redMonthAmount6;
    private BigDecimal redMonthAmount7;
    private BigDecimal redMonthAmount8;
    private BigDecimal redMonthAmount9;
    private BigDecimal redMonthAmount10;
    private BigDecimal redMonthAmount11;
    private BigDecimal redMonthAmount12;
    /**
     * 挑战值
     */
    private BigDecimal challengeYearAmount;
    /**
     * The same twelve-month layout for the challenge values, alongside challengeYearAmount.
     */
    private BigDecimal challengeMonthAmount1;
    private BigDecimal challengeMonthAmount2;
    private BigDecimal challengeMonthAmount3;
    private BigDecimal challengeMonthAmount4;
    private BigDecimal challengeMonthAmount5;
    private BigDecimal challengeMonthAmount6;
    private BigDecimal challengeMonthAmount7;
    private BigDecimal challengeMonthAmount8;
    private BigDecimal challengeMonthAmount9;
    private BigDecimal challengeMonthAmount10;
    private BigDecimal challengeMonthAmount11;
    private BigDecimal challengeMonthAmount12;
    private Long createUserID;
    private String createUserName;
    /**
     * Create and update times keep the time of day in JSON output.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    private Long updateUserID;
    private String updateUserName;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
    /**
     * 经营指标查询参数：年度名称、日期列、指标列、统计类型
     */
    private String yearParam;
    private String dateParam;
    private String indexParam;
    private String typeParam;
}
