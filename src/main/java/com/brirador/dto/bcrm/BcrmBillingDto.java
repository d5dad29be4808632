/*
 * Extends the billing entity with extra fields for requests and responses: contract attributes
 * joined in for list queries, billing-rule dates and rate, service dates, and low/high amount
 * bounds that, per their comments, filter contracts, planned collections and bills. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString. Fastjson writes each date
 * annotated with a format as a day-only string.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.BcrmBilling;
import com.brirador.entity.bcrm.BcrmBillingDetail;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class BcrmBillingDto extends BcrmBilling {

    /**
     * Pins the version id that Java serialization checks, so adding fields here does not by itself
     * break reading previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 计划收款规则-相关属性
     */
    private BigDecimal collectionPlanFee;

    /**
     * The pattern applies both ways in fastjson: any time of day is dropped when written, and a
     * "yyyy-MM-dd" string is accepted when parsed.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date collectionPlanDate;

    /**
     * 账单类型名称
     */
    private String billTypeName;

    private String checkStatusName;

    /******************* 列表查询时关联的合同属性 *********************/

    private String contractName;

    /**
     * 责任人
     */
    private Long managerUserId;

    private Long customerId;

    private String customerName;

    private String signUserName;

    private String manageraUserName;

    private BigDecimal contractFee;

    private BigDecimal actualBalance;

    /**
     * 合同余额
     */
    private BigDecimal billingBalance;

    /**
     * Only signDate, collectionPlanDate, startDate and endDate carry this pattern; the other Date
     * fields, such as startSignDate and endSignDate, use fastjson's default date handling.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date signDate;

    private Long signUserId;

    /**
     * 合同类型
     */
    private String contractType;

    /**
     * 合同类型名称
     */
    private String contractTypeName;

    /**
     * 合同分类
     */
    private String contractClass;

    /**
     * 合同分类名称
     */
    private String contractClassName;

    /**
     * 支付方式
     */
    private String paymentWay;

    /**
     * 支付方式名称
     */
    private String paymentWayName;

    /**
     * 合同状态
     */
    private String contractState;

    /**
     * 合同状态名称
     */
    private String contractStateName;

    /**
     * 合同编号
     */
    private String contractNo;

    /********************* 账单规则 *******************/

    /**
     * 出账开始日期
     */
    private Date startBillDate;

    /**
     * 出账结束日期
     */
    private Date endBillDate;

    /**
     * 所属公司（分公司）
     */
    private String companyId;

    /**
     * 菜单编号
     */
    private String menuId;

    /**
     * 账单费率
     */
    private BigDecimal billingRate;

    /**
     * Holds BcrmBillingDetail entities directly, so this list's JSON shape follows that entity's
     * fields.
     */
    private List<BcrmBillingDetail> billDetail;

    private String payService;

    private String payServiceId;

    /***********************************服务属性********************************/

    /**
     * 开始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;

    /**
     * 结束日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;

    /**
     * 账单开始日期
     */
    private Date billingStartDate;

    /**
     * 账单结束日期
     */
    private Date billingEndDate;

    /**
     * 项目经理名称
     */
    private String ProjectManagerName;

    /**
     * 法务单位名称
     */
    private String LegalUnitName;

    /**
     * 合同金额区间（低）
     */
    private BigDecimal contractFeeLow;

    /**
     * 合同金额区间（高）
     */
    private BigDecimal contractFeeHigh;

    /**
     * 计划收款区间（低）
     */
    private BigDecimal collectionPlanFeeLow;

    /**
     * 计划收款区间（高）
     */
    private BigDecimal collectionPlanFeeHigh;

    /**
     * 账单金额区间（低）
     */
    private BigDecimal billFeeLow;

    /**
     * 账单金额区间（高）
     */
    private BigDecimal billFeeHigh;

    /**
     * 审核时传的合同信息
     */
    private String contractInfo;

    /**
     * 合同修改时间
     */
    public Date updateDateTime;

    /**
     * 合同开始签订日期
     */
    public Date startSignDate;

    /**
     * 合同结束签订日期
     */
    public Date endSignDate;

    /**
     * 收款中心 Id
     */
    private Long receiveCenterId;

    // 项目和改造组成员可见合同和账单
    private List<String> organizationIdList;

    /**
     * 归属项目 Id
     */
    private Long belongProjectId;

    /**
     * 归属项目
     */
    public String belongProjectName;

    /**
     * 合同分组
     */
    public String contractCatalog;

    /**
     * 查看权限
     */
    private String viewRight;

    private Long loginUserId;

}
