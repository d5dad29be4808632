package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 供应商主数据 (CRM_PurveyCompany)
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurveyCompany extends AbstractEntity implements Serializable {

    /**
     * With callSuper = false, equals and hashCode cover only the fields declared here. The field
     * iD gives the accessors getID and setID, and LCGID gives getLCGID and setLCGID. createDate
     * and updateDate are written date only, so the time of an edit is not shown in JSON output.
     */
    private static final long serialVersionUID = 1L;

    // 主键ID
    private Long iD;
    // 供应商编码
    private String code;
    // 供应商名称
    private String companyName;
    // 供应商类型
    private String companyType;
    // 上级供应商ID
    private Long fatherSupplierID;
    // 企业性质
    private String businessNature;
    // 供应商等级 (SupplierLevelEnum: 1 战略, 2 合格, 3 普通)
    private Integer supplierLevel;
    // 供应商状态
    private String supplierStatus;
    // 审核状态
    private Integer checkStatus;
    // 供应商来源
    private String supplierSource;
    // 营业执照注册号
    private String businessNo;
    // 统一社会信用代码
    private String unCreditCode;
    // 组织机构代码
    private String organizationCode;
    // 税务登记证号
    private String taxRegister;
    // 三证合一号
    private String threeInOneNo;
    // 法定代表人
    private String legalPerson;
    // 注册资金
    private String regCapital;
    // 联系电话
    private String phone;
    // 地址
    private String address;
    // 经营范围
    private String businessScope;
    // 营业执照附件ID
    private Long busFile;
    // 供应商资料附件ID
    private Long supplierFile;
    // 其他附件ID
    private Long file1;
    /**
     * file2 to file4 follow file1 as further attachment id slots, each holding a single Long.
     */
    private Long file2;
    private Long file3;
    private Long file4;
    // 落地项目
    private String landingProject;
    // 所属公司ID
    private String ownerCompanyID;
    // 采购平台供应商ID
    private Long LCGID;
    // 执照有效期
    @JSONField(format = "yyyy-MM-dd")
    private Date cardDate;
    // 中标日期
    @JSONField(format = "yyyy-MM-dd")
    private Date winbidDate;
    // 停用日期
    @JSONField(format = "yyyy-MM-dd")
    private Date stopDate;
    // 备注
    private String remark;
    // 删除标记
    private Integer delStatus;
    // 录入人员ID
    private Long createUserID;
    // 录入人员姓名
    private String createUserName;
    // 录入时间
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;
    // 修改人员ID
    private Long updateUserID;
    // 修改人员姓名
    private String updateUserName;
    // 修改时间
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDate;
}
