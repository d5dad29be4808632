package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 销售机会（商机）实体类, table BCRM_Customer_SalesChance
 */
@Data
public class CustomerSalesChance extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;
    /** 机会编号 */
    private String salesNo;
    /** 机会名称 */
    private String chanceName;
    /** 客户ID */
    private Long customerID;
    /** 上级客户 */
    private String parentCustomer;
    /** 客户类型 */
    private String customerType;
    /** 所属公司ID */
    private String companyID;
    /** 所属公司名称 */
    private String companyName;
    /** 项目ID */
    private Long projectID;
    /** CRM机会ID */
    private String crmChanceId;
    /** 机会类型 */
    private String chanceType;
    /** 机会来源 */
    private String chanceSource;
    /** 机会状态 */
    private String chanceStatus;
    /** 赢单率 */
    private String chancePercent;
    /** 销售状态 */
    private String salesStatus;
    /** 销售阶段状态 */
    private String salesStageStatus;
    /** 拓展状态 */
    private String expandStatus;
    /** 预警类型 */
    private String warnType;
    /** 预警时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date warnDateTime;
    /** 项目等级 */
    private String grade;
    /** 合作模式 */
    private Integer cooperateMode;
    /** 所在区域 */
    private String locationRegion;
    /** 省 */
    private String province;
    /** 市 */
    private String city;
    /** 区 */
    private String area;
    /** 省名称 */
    private String provinceName;
    /** 市名称 */
    private String cityName;
    /** 区名称 */
    private String areaName;
    /** 详细地址 */
    private String detailAddress;
    /** 联系人 */
    private String contactName;
    /** 联系人职务 */
    private String contactJobName;
    /** 负责人ID */
    private Long managerUserID;
    /** 负责人 */
    private String managerUserName;
    /** 所属人ID */
    private Long perUserID;
    /** 所属人 */
    private String perUserName;
    /** 推荐人ID */
    private Long referencesId;
    /** 推荐人 */
    private String referencesName;
    /** 居间人 */
    private String nameIntermediary;
    /** 居间人电话 */
    private String phoneIntermediary;
    /** 预计管理面积 */
    private BigDecimal expectManageArea;
    /** 预计年合同额 */
    private BigDecimal expectYearAmount;
    /** 销售金额 */
    private BigDecimal salesBalance;
    /** 现物业单价 */
    private BigDecimal curPropertyUnitPrice;
    /** 预计招标时间 */
    @JSONField(format = "yyyy-MM-dd")
    private Date expectTenderTime;
    /** 预计开标时间 */
    @JSONField(format = "yyyy-MM-dd")
    private Date expectOpenTenderTime;
    /** 发现日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date findDate;
    /** 转化日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date transDate;
    /** 当前进展 */
    private String currentProgress;
    /** 下一步计划 */
    private String nextStepPlan;
    /** 风险监控 */
    private String riskOversight;
    /** 投标标识 */
    private Integer bidFlag;
    /** 签约标识 */
    private Integer signFlag;
    /** 最后跟进人ID */
    private Long lastTrackUserID;
    /** 最后跟进时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date lastTrackDateTime;
    /** 删除状态 */
    private Integer delStatus;
    /** 删除人ID */
    private Long delUserID;
    /** 创建人ID */
    private Long createUserID;
    /** 创建人 */
    private String createUserName;
    /** 创建时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
}
