/*
 * Holds one legal-unit record as a mutable bean. Lombok's @Data generates getters, setters, equals
 * and hashCode for every instance field, whether public or private. With callSuper set to false,
 * equality and hashing compare only the fields declared here and ignore those inherited from
 * AbstractEntity. fastjson writes each Date annotated with yyyy-MM-dd as a day-only string, so the
 * time of day is dropped from JSON output.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 法人单位(BcrmLegalUnit) entity
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BcrmLegalUnit extends AbstractEntity implements Serializable {
    /**
     * The value is fixed at 1, so Java serialization accepts streams written before fields were
     * added or removed; fields missing from such a stream are left null after reading.
     */
    private static final long serialVersionUID = 1L;

   private Long id;

   /**
    * Fields declared public can also be read or assigned directly without the generated setters;
    * toString reads every field through the generated getters either way.
    */
   public String name;
    //主体关联机构
   public String departmentId;
    //注册地址省份
   private Integer province;
    /**
     * The name is held beside the numeric province code, and nothing in this class derives one
     * from the other, so the two can differ unless callers set both.
     */
    public String provinceName;
    //注册地址城市
   private Integer city;
    /**
     * The city name pairs with the city code in the same way; neither is filled from the other
     * here.
     */
    public String cityName;
    //注册地址
   public String regAddress;
    //经营范围
   public String manageRange;
    //注册资金(万元)
   public BigDecimal regFund;
    //成立日期
   @JSONField(format = "yyyy-MM-dd")
   public Date setUpDate;
    //营业期限开始时间
   @JSONField(format = "yyyy-MM-dd")
   public Date manageBeginDate;
    //营业期限结束时间
   @JSONField(format = "yyyy-MM-dd")
   public Date manageEndDate;
    //业务类型
   public String businessType;
    //主体业务代码
   public String businessCode;
    //法定代表人
   public String legalUserId;
    /**
     * Each private name field pairs with the public user-ID field above it; both are part of
     * equals and hashCode, so two records with the same IDs but different names compare unequal.
     */
    private String legalUserName;
    //董事长ID
   public String chairmanUserId;
    private String chairmanUserName;
    //董事会成员ID
   public String boardMemberUserId;
    private String boardMemberUserName;
    //监事会成员ID
   public String supervisorUserId;
    private String supervisorUserName;
    //法人负责人ID
   public String manageUserId;
    private String manageUserName;
    //结算方式
   public String balanceAccount;
    //是否进入市场
   public Integer inMarket;
    //附件关联shopnet_file
   public Long fileId;
    //备注
   public String remark;
    //入驻的进件单id
   public Long orderId;
    //是否账户合并
   public String isMerge;
    //审核状态   --1 提交审核  2 审核通过   3  退回修改
   private Integer checkStatus;
    //审核人ID
   private Long checkUserId;
    //审核时间
   @JSONField(format = "yyyy-MM-dd")
   private Date checkDate;
    //是否或签署责任书
   public String isOrSignDutyPaper;
    //合作第一方名称
   public String otherPartnerName;
    //合作第一方占比(%)
   public String otherPartnerPer;
    //合作第2方名称
   public String thirdInvestor;
    //合作第2方占比(%)
   public String thirdInvestPer;
    //合作第3方名称
   public String fourthInvestor;
    //合作第3方占比(%)
   public String fourthInvestPer;
    //合作第4方名称
   public String fifthInvestor;
    //合作第4方占比(%)
   public String fifthInvestPer;
    //合作第5方名称
   public String sixthInvestor;
    //合作第5方占比(%)
   public String sixthInvestPer;
    //是否已有法人单位 1 第一批法人  2 第一批后续法人  3 合作方加入法人
   public Integer legalType;
    //是否有效 数据字典---是/否
   private Integer isValid;
    /**
     * This is a text form stored beside the integer isValid code; the two are set separately and
     * are not kept in step by this class.
     */
    private String isValidName;
    //最新工商变更时间
   @JSONField(format = "yyyy-MM-dd")
   public Date businessChangeTime;

    //创建时间
    @JSONField(format="yyyy-MM-dd")
    private Date createTime;
    //创建人 shopnet_user
    private String createUserId;
    /**
     * The creator's name sits beside createUserId with no link between them in this class.
     */
    private String createUserName;

    //印章管理人
    private String sealManagerUserId;
    /**
     * The seal manager's name follows the same ID-plus-name pattern as the other user fields.
     */
    private String sealManagerUserName;

    //V9法人ID
    private Long v9LegalId;

    @Override
    public String toString() {
        // Fields print in declaration order and inherited AbstractEntity fields are left out. A
        // new field appears here only if it is added to this string by hand.
        return "BcrmLegalUnit(id=" + this.getId() + ", name=" + this.getName() + ", departmentId=" + this.getDepartmentId() + ", province=" + this.getProvince() + ", provinceName=" + this.getProvinceName() + ", city=" + this.getCity() + ", cityName=" + this.getCityName() + ", regAddress=" + this.getRegAddress() + ", manageRange=" + this.getManageRange() + ", regFund=" + this.getRegFund() + ", setUpDate=" + this.getSetUpDate() + ", manageBeginDate=" + this.getManageBeginDate() + ", manageEndDate=" + this.getManageEndDate() + ", businessType=" + this.getBusinessType() + ", businessCode=" + this.getBusinessCode() + ", legalUserId=" + this.getLegalUserId() + ", legalUserName=" + this.getLegalUserName() + ", chairmanUserId=" + this.getChairmanUserId() + ", chairmanUserName=" + this.getChairmanUserName() + ", boardMemberUserId=" + this.getBoardMemberUserId() + ", boardMemberUserName=" + this.getBoardMemberUserName() + ", supervisorUserId=" + this.getSupervisorUserId() + ", supervisorUserName=" + this.getSupervisorUserName() + ", manageUserId=" + this.getManageUserId() + ", manageUserName=" + this.getManageUserName() + ", balanceAccount=" + this.getBalanceAccount() + ", inMarket=" + this.getInMarket() + ", fileId=" + this.getFileId() + ", remark=" + this.getRemark() + ", orderId=" + this.getOrderId() + ", isMerge=" + this.getIsMerge() + ", checkStatus=" + this.getCheckStatus() + ", checkUserId=" + this.getCheckUserId() + ", checkDate=" + this.getCheckDate() + ", isOrSignDutyPaper=" + this.getIsOrSignDutyPaper() + ", otherPartnerName=" + this.getOtherPartnerName() + ", otherPartnerPer=" + this.getOtherPartnerPer() + ", thirdInvestor=" + this.getThirdInvestor() + ", thirdInvestPer=" + this.getThirdInvestPer() + ", fourthInvestor=" + this.getFourthInvestor() + ", fourthInvestPer=" + this.getFourthInvestPer() + ", fifthInvestor=" + this.getFifthInvestor() + ", fifthInvestPer=" + this.getFifthInvestPer() + ", sixthInvestor=" + this.getSixthInvestor() + ", sixthInvestPer=" + this.getSixthInvestPer() + ", legalType=" + this.getLegalType() + ", isValid=" + this.getIsValid() + ", isValidName=" + this.getIsValidName() + ", businessChangeTime=" + this.getBusinessChangeTime() + ", createTime=" + this.getCreateTime() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", sealManagerUserId=" + this.getSealManagerUserId() + ", sealManagerUserName=" + this.getSealManagerUserName() + ", v9LegalId=" + this.getV9LegalId() + ")";
    }
}
