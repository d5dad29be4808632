/*
 * Holds one record's worth of fields as a plain data carrier with no logic of its own. Lombok
 * generates getters, setters, equals, hashCode and toString for every field declared here. Free
 * text is kept as String, amounts, areas and scores as BigDecimal, and dates as Date with a
 * fastjson day-only format. The block at the end holds numeric or text ids that sit alongside the
 * name fields above, such as province next to provinceName.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Without callSuper, Lombok's equals, hashCode and toString use only the fields declared in this
 * class. Any state inherited from AbstractEntity is ignored, so two objects that differ only there
 * compare equal.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BcrmChanceOpportunityExcelImport extends AbstractEntity {
    private Long ID;
    private Long userID;
    private String companyName;
    private String chanceName;
    private String grade;
    private String projectName;
    private String businessFormat;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String projectAddress;
    private String customerName;
    private String customerType;
    private String contactName;
    private String contactJobName;
    private String contactMobile;
    /**
     * BigDecimal keeps money and area values exact, so a value such as 0.1 is stored without
     * binary rounding.
     */
    private BigDecimal salesBalance;
    private BigDecimal expectYearAmount;
    @JSONField(format = "yyyy-MM-dd")
    private Date expectTenderTime;
    @JSONField(format = "yyyy-MM-dd")
    private Date expectOpenTenderTime;
    /**
     * This field is held as text rather than a number, so any value passes through unparsed and
     * unvalidated.
     */
    private String chancePercent;
    private BigDecimal expectManageArea;
    private BigDecimal curPropertyUnitPrice;
    private String chanceSource;
    private String managerUserName;
    @JSONField(format = "yyyy-MM-dd")
    private Date findDate;
    private String salesStatus;
    private String chanceStatus;
    private BigDecimal expectContractAmount;
    private BigDecimal expectContractArea;
    private BigDecimal upfrontCost;
    private BigDecimal contractTermM;
    private BigDecimal manageArea;
    private BigDecimal chargeArea;
    private BigDecimal yearAmount;
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderStartTime;
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderEndTime;
    private BigDecimal tenderBond;
    private BigDecimal brokerageCost;
    private BigDecimal tenderAgencyCost;
    private BigDecimal freeReformCost;
    private BigDecimal curPropertyUnitPriceReview;
    private BigDecimal proposeUnitPrice;
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderOutTime;
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderEndTimeApply;
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderOpenTime;
    /**
     * This yes/no-style flag is a String, like isWin and isDispute, so its accepted values are
     * whatever the caller supplies.
     */
    private String isBond;
    @JSONField(format = "yyyy-MM-dd")
    private Date bondPayEndTime;
    private BigDecimal bondAmount;
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderTime;
    private String isWin;
    @JSONField(format = "yyyy-MM-dd")
    private Date winTime;
    private BigDecimal manageAreaFeed;
    private BigDecimal contractAmount;
    private BigDecimal curYearEntryAmount;
    private BigDecimal contractTermFeed;
    @JSONField(format = "yyyy-MM-dd")
    private Date expectEntranceTime;
    private String entranceFacePerson;
    private String bondStatus;
    @JSONField(format = "yyyy-MM-dd")
    private Date bondBackTime;
    private String ownerUnit;
    private String tenderSubject;
    private BigDecimal offer;
    /**
     * This uses the Integer wrapper, as numberCars does, so a missing value stays null instead of
     * becoming 0.
     */
    private Integer seniority;
    private String winCompany;
    private BigDecimal winPrice;
    private BigDecimal businessScore;
    private BigDecimal priceScore;
    private BigDecimal techScore;
    private String superiorit;
    private String inferior;
    private String transferUserName;
    private String transferDepartmentName;
    private String receiverUserName;
    private String receiverDepartmentName;
    @JSONField(format = "yyyy-MM-dd")
    private Date transferDate;

    private String takeNature;
    private String propertyType;
    private String businessModel;
    private String businessModelMore;
    private String nameIntermediary;
    private String phoneIntermediary;
    private String referencesName;
    private String manageType;
    @JSONField(format = "yyyy-MM-dd")
    private Date expectDeliveryTime;
    @JSONField(format = "yyyy-MM-dd")
    private Date firstDeliveryTime;
    private String propertyCommitteeName;
    private String isDispute;
    private String curPropertyCompanyName;
    private String developerName;
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderOpenTimeLX;
    private String tenderMethod;
    private Integer numberCars;
    private BigDecimal priceManagement;
    private String partyA;
    private String partyB;
    private String contractorName;
    private BigDecimal amountMoney;
    private String paymentMethod;

    //关联id
    private Long managerUserId;
    /**
     * This is the only id in this block typed as String; the others are Long or Integer.
     */
    private String companyId;
    /**
     * The province, city and area codes are Integer and pair with provinceName, cityName and
     * areaName; nothing in this class keeps each code and its name consistent.
     */
    private Integer province;
    private Integer city;
    private Integer area;
    private Long customerId;
    private Long projectId;
    private Long referencesId;
    private Long chanceId;
    private Long transferUserId;
    private Long receiverUserId;
    private Long transferDepartmentId;
    private Long receiverDepartmentId;
}
