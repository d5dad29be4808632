/*
 * Holds one customer record as a mutable bean: a flat set of nullable fields for identity, contact
 * data, location codes and names, status flags, audit users and times, and follow-up scheduling,
 * each read and written through a plain getter and setter. Many fields carry JAXB annotations that
 * pair them with a Chinese label, and some also carry an attribute string. The creation and update
 * times carry a fastjson date pattern. equals, hashCode and toString each walk every field
 * declared here through its getter, and equals and hashCode also fold in the AbstractEntity
 * result, so any change to the field list must be mirrored in all three methods.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * No constructor is declared, so a new instance starts with every field null and is filled in
 * through setters or, for the public fields, by direct assignment. The class enforces no rules
 * between fields: setters store whatever they are given, including null, and nothing checks
 * ranges, formats or whether paired fields agree.
 */
public class Customer extends AbstractEntity implements Serializable {

	/**
	 * Fixes the version number of the Java-serialized form; changing it makes instances serialized
	 * under the old number fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nullable Long. equals treats two null ids as equal, so two customers that have not yet been
	 * given an id still compare equal when every other field and the superclass check match.
	 */
	private Long id;

	/**
	 * The manager's id and name are held separately. No method here derives one from the other or
	 * keeps them consistent when only one is set.
	 */
	private Long managerUserId;

	private String managerUserName;

	/**
	 * Public field with a matching getter and setter, so callers can assign it directly. equals,
	 * hashCode and toString read it through getCustomerName, so a subclass that overrides that
	 * getter changes all three.
	 */
	@XmlElement(name = "客户名称")
	public String customerName;

	/**
	 * Independent of customerName; nothing here derives the short form from the full name or
	 * checks that they agree.
	 */
	@XmlElement(name = "客户简称")
	public String shortName;

	/**
	 * Held as a String, unlike the Long ownerId further down. equals compares it with
	 * String.equals, so values that differ only in letter case or surrounding spaces count as
	 * different.
	 */
	@XmlElement(name = "客户编号")
	public String customerNo;

	/**
	 * Stored exactly as given, so the same number written with and without spaces counts as two
	 * different values in equals and hashCode.
	 */
	@XmlElement(name = "联系电话")
	public String customerPhone;

	@XmlElement(name = "传真号码")
	public String customerFax;

	@XmlElement(name = "邮政编码")
	public String postCode;

	@XmlElement(name = "网站地址")
	public String webSite;
	
	/**
	 * Carries both an element label and an attribute string. This class never reads the attribute
	 * text, and the setter accepts any String, so nothing here checks the value against anything.
	 */
	@XmlElement(name = "客户状态")
	@XmlAttribute(name = "ParamTypeID-35050501")
	public String customerStatus;

	/**
	 * 客户来源
	 */
	@XmlElement(name = "客户来源")
	@XmlAttribute(name = "ParamTypeID-35050502")
	public String customerSource;

	@XmlElement(name = "客户类型")
	@XmlAttribute(name = "ParamTypeID-35050504")
	public String customerType;

	/**
	 * Private, unlike the public fields around it that carry the same kinds of annotations, so
	 * outside code reaches it only through getLocationRegion and setLocationRegion.
	 */
	@XmlElement(name = "所属区域")
	@XmlAttribute(name = "ParamTypeID-35050531")
	private String locationRegion;

	@XmlElement(name = "客户资质")
	@XmlAttribute(name = "ParamTypeID-35050505")
	public String customerQualif;

	/**
	 * A free String like the other coded fields; grades are compared as text, so equals does no
	 * numeric or ordered comparison between them.
	 */
	@XmlElement(name = "客户级别")
	@XmlAttribute(name = "ParamTypeID-35050511")
	public String customerGrade;

	@XmlElement(name = "业务类型")
	@XmlAttribute(name = "ParamTypeID-35050510")
	public String serviceType;

	@XmlElement(name = "客户简介")
	public String customerInfo;

	/**
	 * Province, city and area are held as Integer codes, while the matching names below are
	 * separate Strings. Setting a code does not update its name, and equals compares codes and
	 * names independently, so two records with the same codes but differently spelled names are
	 * not equal.
	 */
	private Integer province;

	private Integer city;

	private Integer area;

	/**
	 * 省名称
	 */
	@XmlElement(name = "省")
	private String provinceName;
	/**
	 * 市名称
	 */
	@XmlElement(name = "市")
	private String cityName;
	/**
	 * 区/县名称
	 */
	@XmlElement(name = "区/县")
	private String areaName;

	/**
	 * Kept apart from the province, city and area names; nothing here builds a full address from
	 * those parts.
	 */
	@XmlElement(name = "详细地址")
	private String customerAddress;

	/**
	 * publicApply, care and blackList are Integer flags whose allowed values are not enforced
	 * here. null and 0 are distinct both in equals and in hashCode, where a null flag contributes
	 * 43 and a flag of 0 contributes 0.
	 */
	private Integer publicApply;

	private Integer care;

	private Integer blackList;
	/**
	 * 所属公司id号
	 */
	@XmlElement(name = "所属公司")
	@XmlAttribute(name = "departmentID")
	public String companyId;

	/**
	 * Holds a reference to another customer as a String, not as a Customer object, so equals
	 * compares only that text and never recurses into a parent record.
	 */
	@XmlElement(name = "上级客户")
	@XmlAttribute(name = "customerID")
	public String parentCustomer;

	/**
	 * The attribute text pairs 1 and 2 with yes and no labels, but the field is a String and its
	 * setter stores any text, so a value other than 1 or 2 is accepted and compared like any other
	 * string.
	 */
	@XmlElement(name = "是否战略客户")
	@XmlAttribute(name = "AutoParam|1:是;2:否")
	public String strategyCustomer;

	/**
	 * Typed as String while the other user ids here are Long, so comparing it with createUserId or
	 * similar needs a conversion. equals compares it as text, where "07" and "7" differ.
	 */
	private String personInChargeUserId;
	/**
	 * 负责人名称
	 */
	@XmlElement(name = "负责人名称")
	private String personInChargeUserName;
	/**
	 * 曾用名
	 */
	@XmlElement(name = "曾用名")
	private String oldCustomerName;

	/**
	 * Stores only an id as a Long; no file content is held in this object.
	 */
	private Long fileId;

	/**
	 * checkStatus is the Integer code and checkStatusName is a separate String. Both take part in
	 * equals independently, and no method fills the name from the code.
	 */
	private Integer checkStatus;

	private String checkStatusName;

	/**
	 * Integer flag with no enforced values. Like every field it is part of equals, so a record and
	 * a copy differing only in delStatus are not equal.
	 */
	private Integer delStatus;

	/**
	 * Public field included in equals and hashCode, so editing only the remark makes two otherwise
	 * identical records unequal and changes the hash.
	 */
	@XmlElement(name = "备注")
	public String remark;

	/**
	 * The create, update and check groups each keep a user id, a user name and a time as three
	 * independent fields; this class fills none of them automatically.
	 */
	private Long createUserId;

	private String createUserName;

	/**
	 * When fastjson serializes this field, the pattern writes a four-digit year, month and day,
	 * then 24-hour hours, minutes and seconds. Milliseconds are dropped from the text, so a JSON
	 * round trip can yield a Date that no longer equals the one it started from.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createDateTime;

	private Long updateUserId;

	private String updateUserName;

	/**
	 * Same fastjson pattern as createDateTime, with the same loss of milliseconds on a JSON round
	 * trip.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date updateDateTime;

	/**
	 * The check user and time are independent of checkStatus; setting the status does not record
	 * who checked or when.
	 */
	private Long checkUserId;

	private String checkUserName;

	/**
	 * Unlike the create and update times, this Date has no JSONField pattern, so fastjson writes
	 * it with whatever default date handling it is configured with.
	 */
	private Date checkDateTime;

	/**
	 * 客户性质
	 */
	@XmlElement(name = "客户性质")
	@XmlAttribute(name = "ParamTypeID-35050503")
	private String customerProperty;

	/**
	 * A Long, while customerNo is a String, so the two cannot be compared directly without
	 * conversion, and equals compares each only with its own counterpart.
	 */
	@XmlElement(name = "客户编号--应收中台")
	private Long ownerId;

	/**
	 * certificateType and certificate are set separately; nothing checks that the number fits the
	 * type.
	 */
	@XmlElement(name = "证件类型")
	private String certificateType;

	@XmlElement(name = "证件号码")
	private String certificate;

	/**
	 * Integer rather than Boolean, so any number or null can be stored. equals distinguishes null
	 * from every number, and hashCode adds 43 for null.
	 */
	private Integer isInternalCustomer;
	
	/**
	 * 第三方唯一标识
	 */
	private String thirdPartyCode;
	
	/**
	 * SN 号
	 */
	private String snCode;
	
	/**
	 * Another Long id held independently of id; nothing in this class links or checks the two.
	 */
	private Long v8CustomerId;

	/**
	 * 客户项目描述
	 */
	private String customerProject;
	
	/**
	 * 客户项目中文描述
	 */
	private String customerProjectName;
	
	/**
	 * 是否上市公司
	 */
	private String isListedCompany;
	
	/**
	 * 高层简历
	 */
	private String hisHigRank;
	
	/**
	 * 信息供应商
	 */
	private String infoSupplier;
	
	/**
	 * 联系人信息
	 */
	private String contactPerson;
	
	/**
	 * 岗位
	 */
	private String station;
	
	/**
	 * 跟进人
	 */
	private Long followPersonId;
	
	/**
	 * Name counterpart of followPersonId. The two are set separately and are not kept in step.
	 */
	private String followPersonName;
	
	/**
	 * 客户成熟度
	 */
	private String customerMaturity;
	
	/**
	 * 扫码方式
	 */
	private String scanMethod;
	
	/**
	 * 扫码情况
	 */
	private String scanStatus;
	
	/**
	 * 实际联系时间
	 */
	private Date actualContactTime;
	
	/**
	 * 计划联系时间
	 */
	private Date plannedContactTime;
	
	/**
	 * 实际约访时间
	 */
	private Date actualVisitTime;
	
	/**
	 * 计划约访时间
	 */
	private Date plannedVisitTime;
	
	/**
	 * 跟踪内容
	 */
	private String trackContent;
	
	/**
	 * 业务进展状态
	 */
	private String projectStatus;
	
    /**
     * Two customers are equal only when AbstractEntity's equals accepts them and every field
     * declared here matches through its getter. The checks run the Long and Integer fields first,
     * then the String and Date fields, and return false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        // Same-reference shortcut that skips every field comparison; it gives the same answer the
        // full walk would give as long as the superclass equals is reflexive.
        if (o == this)
            return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        // Subclasses of Customer pass on to the canEqual check.
        if (!(o instanceof Customer))
            return false;
        Customer other = (Customer) o;
        // Asks the other object, not this one, whether it accepts a Customer. If a subclass
        // overrides canEqual to require its own type, a plain Customer and an instance of that
        // subclass compare unequal in both directions, which keeps equals symmetric.
        if (!other.canEqual(this))
            return false;
        // The superclass comparison runs before any field here, so whatever AbstractEntity
        // compares must also match. If it returns false, none of the fields below is read.
        if (!super.equals(o))
            return false;
        // Each block follows one null-tolerant rule: two nulls match, null against a value fails,
        // and otherwise the value's own equals decides. For example, ids 5L and 5L match, null and
        // null match, and null against 5L returns false at once.
        Object this$id = getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        Object this$managerUserId = getManagerUserId();
        Object other$managerUserId = other.getManagerUserId();
        if (this$managerUserId == null ? other$managerUserId != null : !this$managerUserId.equals(other$managerUserId))
            return false;
        // Integer codes compare by value through Integer.equals, so two distinct Integer objects
        // holding 11 match. A reference comparison with == would only be reliable inside the small
        // range of cached Integer values.
        Object this$province = getProvince();
        Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province))
            return false;
        Object this$city = getCity();
        Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city))
            return false;
        Object this$area = getArea();
        Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area))
            return false;
        Object this$publicApply = getPublicApply();
        Object other$publicApply = other.getPublicApply();
        if (this$publicApply == null ? other$publicApply != null : !this$publicApply.equals(other$publicApply))
            return false;
        Object this$care = getCare();
        Object other$care = other.getCare();
        if (this$care == null ? other$care != null : !this$care.equals(other$care))
            return false;
        Object this$blackList = getBlackList();
        Object other$blackList = other.getBlackList();
        if (this$blackList == null ? other$blackList != null : !this$blackList.equals(other$blackList))
            return false;
        Object this$fileId = getFileId();
        Object other$fileId = other.getFileId();
        if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId))
            return false;
        Object this$checkStatus = getCheckStatus();
        Object other$checkStatus = other.getCheckStatus();
        if (this$checkStatus == null ? other$checkStatus != null : !this$checkStatus.equals(other$checkStatus))
            return false;
        Object this$delStatus = getDelStatus();
        Object other$delStatus = other.getDelStatus();
        if (this$delStatus == null ? other$delStatus != null : !this$delStatus.equals(other$delStatus))
            return false;
        Object this$createUserId = getCreateUserId();
        Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        Object this$updateUserId = getUpdateUserId();
        Object other$updateUserId = other.getUpdateUserId();
        if (this$updateUserId == null ? other$updateUserId != null : !this$updateUserId.equals(other$updateUserId))
            return false;
        Object this$checkUserId = getCheckUserId();
        Object other$checkUserId = other.getCheckUserId();
        if (this$checkUserId == null ? other$checkUserId != null : !this$checkUserId.equals(other$checkUserId))
            return false;
        // Compared as a Long, so it matches only another Long with the same value; it is never
        // compared against customerNo.
        Object this$ownerId = getOwnerId();
        Object other$ownerId = other.getOwnerId();
        if (this$ownerId == null ? other$ownerId != null : !this$ownerId.equals(other$ownerId))
            return false;
        Object this$isInternalCustomer = getIsInternalCustomer();
        Object other$isInternalCustomer = other.getIsInternalCustomer();
        if (this$isInternalCustomer == null ? other$isInternalCustomer != null : !this$isInternalCustomer.equals(other$isInternalCustomer))
            return false;
        Object this$v8CustomerId = getV8CustomerId();
        Object other$v8CustomerId = other.getV8CustomerId();
        if (this$v8CustomerId == null ? other$v8CustomerId != null : !this$v8CustomerId.equals(other$v8CustomerId))
            return false;
        Object this$followPersonId = getFollowPersonId();
        Object other$followPersonId = other.getFollowPersonId();
        if (this$followPersonId == null ? other$followPersonId != null : !this$followPersonId.equals(other$followPersonId))
            return false;
        // From here the checks move to the String fields, compared with String.equals, which is
        // case-sensitive and counts whitespace, so "ABC" and "abc " are different.
        Object this$managerUserName = getManagerUserName();
        Object other$managerUserName = other.getManagerUserName();
        if (this$managerUserName == null ? other$managerUserName != null : !this$managerUserName.equals(other$managerUserName))
            return false;
        Object this$customerName = getCustomerName();
        Object other$customerName = other.getCustomerName();
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        Object this$shortName = getShortName();
        Object other$shortName = other.getShortName();
        if (this$shortName == null ? other$shortName != null : !this$shortName.equals(other$shortName))
            return false;
        Object this$customerNo = getCustomerNo();
        Object other$customerNo = other.getCustomerNo();
        if (this$customerNo == null ? other$customerNo != null : !this$customerNo.equals(other$customerNo))
            return false;
        Object this$customerPhone = getCustomerPhone();
        Object other$customerPhone = other.getCustomerPhone();
        if (this$customerPhone == null ? other$customerPhone != null : !this$customerPhone.equals(other$customerPhone))
            return false;
        Object this$customerFax = getCustomerFax();
        Object other$customerFax = other.getCustomerFax();
        if (this$customerFax == null ? other$customerFax != null : !this$customerFax.equals(other$customerFax))
            return false;
        Object this$postCode = getPostCode();
        Object other$postCode = other.getPostCode();
        if (this$postCode == null ? other$postCode != null : !this$postCode.equals(other$postCode))
            return false;
        Object this$webSite = getWebSite();
        Object other$webSite = other.getWebSite();
        if (this$webSite == null ? other$webSite != null : !this$webSite.equals(other$webSite))
            return false;
        Object this$customerStatus = getCustomerStatus();
        Object other$customerStatus = other.getCustomerStatus();
        if (this$customerStatus == null ? other$customerStatus != null : !this$customerStatus.equals(other$customerStatus))
            return false;
        Object this$customerSource = getCustomerSource();
        Object other$customerSource = other.getCustomerSource();
        if (this$customerSource == null ? other$customerSource != null : !this$customerSource.equals(other$customerSource))
            return false;
        Object this$customerType = getCustomerType();
        Object other$customerType = other.getCustomerType();
        if (this$customerType == null ? other$customerType != null : !this$customerType.equals(other$customerType))
            return false;
        // Read through its getter like every other field, even though the field itself is private.
        Object this$locationRegion = getLocationRegion();
        Object other$locationRegion = other.getLocationRegion();
        if (this$locationRegion == null ? other$locationRegion != null : !this$locationRegion.equals(other$locationRegion))
            return false;
        Object this$customerQualif = getCustomerQualif();
        Object other$customerQualif = other.getCustomerQualif();
        if (this$customerQualif == null ? other$customerQualif != null : !this$customerQualif.equals(other$customerQualif))
            return false;
        Object this$customerGrade = getCustomerGrade();
        Object other$customerGrade = other.getCustomerGrade();
        if (this$customerGrade == null ? other$customerGrade != null : !this$customerGrade.equals(other$customerGrade))
            return false;
        Object this$serviceType = getServiceType();
        Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        Object this$customerInfo = getCustomerInfo();
        Object other$customerInfo = other.getCustomerInfo();
        if (this$customerInfo == null ? other$customerInfo != null : !this$customerInfo.equals(other$customerInfo))
            return false;
        Object this$provinceName = getProvinceName();
        Object other$provinceName = other.getProvinceName();
        if (this$provinceName == null ? other$provinceName != null : !this$provinceName.equals(other$provinceName))
            return false;
        Object this$cityName = getCityName();
        Object other$cityName = other.getCityName();
        if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName))
            return false;
        Object this$areaName = getAreaName();
        Object other$areaName = other.getAreaName();
        if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName))
            return false;
        Object this$customerAddress = getCustomerAddress();
        Object other$customerAddress = other.getCustomerAddress();
        if (this$customerAddress == null ? other$customerAddress != null : !this$customerAddress.equals(other$customerAddress))
            return false;
        Object this$companyId = getCompanyId();
        Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId))
            return false;
        Object this$parentCustomer = getParentCustomer();
        Object other$parentCustomer = other.getParentCustomer();
        if (this$parentCustomer == null ? other$parentCustomer != null : !this$parentCustomer.equals(other$parentCustomer))
            return false;
        Object this$strategyCustomer = getStrategyCustomer();
        Object other$strategyCustomer = other.getStrategyCustomer();
        if (this$strategyCustomer == null ? other$strategyCustomer != null : !this$strategyCustomer.equals(other$strategyCustomer))
            return false;
        Object this$personInChargeUserId = getPersonInChargeUserId();
        Object other$personInChargeUserId = other.getPersonInChargeUserId();
        if (this$personInChargeUserId == null ? other$personInChargeUserId != null : !this$personInChargeUserId.equals(other$personInChargeUserId))
            return false;
        Object this$personInChargeUserName = getPersonInChargeUserName();
        Object other$personInChargeUserName = other.getPersonInChargeUserName();
        if (this$personInChargeUserName == null ? other$personInChargeUserName != null : !this$personInChargeUserName.equals(other$personInChargeUserName))
            return false;
        Object this$oldCustomerName = getOldCustomerName();
        Object other$oldCustomerName = other.getOldCustomerName();
        if (this$oldCustomerName == null ? other$oldCustomerName != null : !this$oldCustomerName.equals(other$oldCustomerName))
            return false;
        Object this$checkStatusName = getCheckStatusName();
        Object other$checkStatusName = other.getCheckStatusName();
        if (this$checkStatusName == null ? other$checkStatusName != null : !this$checkStatusName.equals(other$checkStatusName))
            return false;
        Object this$remark = getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
            return false;
        Object this$createUserName = getCreateUserName();
        Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        // Date values match only when they hold the same millisecond instant, through Date.equals.
        // Two times that look identical at second precision but differ in milliseconds are
        // unequal.
        Object this$createDateTime = getCreateDateTime();
        Object other$createDateTime = other.getCreateDateTime();
        if (this$createDateTime == null ? other$createDateTime != null : !this$createDateTime.equals(other$createDateTime))
            return false;
        Object this$updateUserName = getUpdateUserName();
        Object other$updateUserName = other.getUpdateUserName();
        if (this$updateUserName == null ? other$updateUserName != null : !this$updateUserName.equals(other$updateUserName))
            return false;
        Object this$updateDateTime = getUpdateDateTime();
        Object other$updateDateTime = other.getUpdateDateTime();
        if (this$updateDateTime == null ? other$updateDateTime != null : !this$updateDateTime.equals(other$updateDateTime))
            return false;
        Object this$checkUserName = getCheckUserName();
        Object other$checkUserName = other.getCheckUserName();
        if (this$checkUserName == null ? other$checkUserName != null : !this$checkUserName.equals(other$checkUserName))
            return false;
        Object this$checkDateTime = getCheckDateTime();
        Object other$checkDateTime = other.getCheckDateTime();
        if (this$checkDateTime == null ? other$checkDateTime != null : !this$checkDateTime.equals(other$checkDateTime))
            return false;
        Object this$customerProperty = getCustomerProperty();
        Object other$customerProperty = other.getCustomerProperty();
        if (this$customerProperty == null ? other$customerProperty != null : !this$customerProperty.equals(other$customerProperty))
            return false;
        Object this$certificateType = getCertificateType();
        Object other$certificateType = other.getCertificateType();
        if (this$certificateType == null ? other$certificateType != null : !this$certificateType.equals(other$certificateType))
            return false;
        Object this$certificate = getCertificate();
        Object other$certificate = other.getCertificate();
        if (this$certificate == null ? other$certificate != null : !this$certificate.equals(other$certificate))
            return false;
        Object this$thirdPartyCode = getThirdPartyCode();
        Object other$thirdPartyCode = other.getThirdPartyCode();
        if (this$thirdPartyCode == null ? other$thirdPartyCode != null : !this$thirdPartyCode.equals(other$thirdPartyCode))
            return false;
        Object this$snCode = getSnCode();
        Object other$snCode = other.getSnCode();
        if (this$snCode == null ? other$snCode != null : !this$snCode.equals(other$snCode))
            return false;
        Object this$customerProject = getCustomerProject();
        Object other$customerProject = other.getCustomerProject();
        if (this$customerProject == null ? other$customerProject != null : !this$customerProject.equals(other$customerProject))
            return false;
        Object this$customerProjectName = getCustomerProjectName();
        Object other$customerProjectName = other.getCustomerProjectName();
        if (this$customerProjectName == null ? other$customerProjectName != null : !this$customerProjectName.equals(other$customerProjectName))
            return false;
        Object this$isListedCompany = getIsListedCompany();
        Object other$isListedCompany = other.getIsListedCompany();
        if (this$isListedCompany == null ? other$isListedCompany != null : !this$isListedCompany.equals(other$isListedCompany))
            return false;
        Object this$hisHigRank = getHisHigRank();
        Object other$hisHigRank = other.getHisHigRank();
        if (this$hisHigRank == null ? other$hisHigRank != null : !this$hisHigRank.equals(other$hisHigRank))
            return false;
        Object this$infoSupplier = getInfoSupplier();
        Object other$infoSupplier = other.getInfoSupplier();
        if (this$infoSupplier == null ? other$infoSupplier != null : !this$infoSupplier.equals(other$infoSupplier))
            return false;
        Object this$contactPerson = getContactPerson();
        Object other$contactPerson = other.getContactPerson();
        if (this$contactPerson == null ? other$contactPerson != null : !this$contactPerson.equals(other$contactPerson))
            return false;
        Object this$station = getStation();
        Object other$station = other.getStation();
        if (this$station == null ? other$station != null : !this$station.equals(other$station))
            return false;
        Object this$followPersonName = getFollowPersonName();
        Object other$followPersonName = other.getFollowPersonName();
        if (this$followPersonName == null ? other$followPersonName != null : !this$followPersonName.equals(other$followPersonName))
            return false;
        Object this$customerMaturity = getCustomerMaturity();
        Object other$customerMaturity = other.getCustomerMaturity();
        if (this$customerMaturity == null ? other$customerMaturity != null : !this$customerMaturity.equals(other$customerMaturity))
            return false;
        Object this$scanMethod = getScanMethod();
        Object other$scanMethod = other.getScanMethod();
        if (this$scanMethod == null ? other$scanMethod != null : !this$scanMethod.equals(other$scanMethod))
            return false;
        Object this$scanStatus = getScanStatus();
        Object other$scanStatus = other.getScanStatus();
        if (this$scanStatus == null ? other$scanStatus != null : !this$scanStatus.equals(other$scanStatus))
            return false;
        // The four contact and visit times compare like the audit times. A planned time that is
        // set on one record and null on the other makes the two records unequal.
        Object this$actualContactTime = getActualContactTime();
        Object other$actualContactTime = other.getActualContactTime();
        if (this$actualContactTime == null ? other$actualContactTime != null : !this$actualContactTime.equals(other$actualContactTime))
            return false;
        Object this$plannedContactTime = getPlannedContactTime();
        Object other$plannedContactTime = other.getPlannedContactTime();
        if (this$plannedContactTime == null ? other$plannedContactTime != null : !this$plannedContactTime.equals(other$plannedContactTime))
            return false;
        Object this$actualVisitTime = getActualVisitTime();
        Object other$actualVisitTime = other.getActualVisitTime();
        if (this$actualVisitTime == null ? other$actualVisitTime != null : !this$actualVisitTime.equals(other$actualVisitTime))
            return false;
        Object this$plannedVisitTime = getPlannedVisitTime();
        Object other$plannedVisitTime = other.getPlannedVisitTime();
        if (this$plannedVisitTime == null ? other$plannedVisitTime != null : !this$plannedVisitTime.equals(other$plannedVisitTime))
            return false;
        Object this$trackContent = getTrackContent();
        Object other$trackContent = other.getTrackContent();
        if (this$trackContent == null ? other$trackContent != null : !this$trackContent.equals(other$trackContent))
            return false;
        Object this$projectStatus = getProjectStatus();
        Object other$projectStatus = other.getProjectStatus();
        if (this$projectStatus == null ? other$projectStatus != null : !this$projectStatus.equals(other$projectStatus))
            return false;
        // Reached only when the superclass check and every field comparison above passed. The
        // order of the checks affects only how early a mismatch returns, not the result.
        return true;
    }
    
    /**
     * Returns true for any Customer, including subclasses. It is protected so that a subclass can
     * override it to narrow which objects equals accepts, through the call inside equals.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Customer;
    }
    
    /**
     * Folds the superclass hash and every field compared by equals into one int, in the same
     * order. Objects that equals accepts therefore get the same hash, provided AbstractEntity's
     * own hashCode agrees with its equals.
     */
    @Override
	public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash, or 43 when
        // the field is null, so a null field and a field whose hash is 0 add different amounts.
        int PRIME = 59;
        // Seeds the result with the superclass hash so that its fields count too. int arithmetic
        // wraps on overflow without error, which does no harm because the value is only a hash.
        int result = super.hashCode();
        Object $id = getId();
        // Worked example: if super.hashCode() returned 1 and id is 5L, Long.hashCode gives 5, so
        // the result becomes 1 * 59 + 5 = 64. If managerUserId is then null, the result becomes 64
        // * 59 + 43 = 3819.
        result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
        Object $managerUserId = getManagerUserId();
        result = result * PRIME + (($managerUserId == null) ? 43 : $managerUserId.hashCode());
        Object $province = getProvince();
        result = result * PRIME + (($province == null) ? 43 : $province.hashCode());
        Object $city = getCity();
        result = result * PRIME + (($city == null) ? 43 : $city.hashCode());
        Object $area = getArea();
        result = result * PRIME + (($area == null) ? 43 : $area.hashCode());
        Object $publicApply = getPublicApply();
        // Integer flags hash to their own value, so publicApply 0 adds 0 while null adds 43.
        result = result * PRIME + (($publicApply == null) ? 43 : $publicApply.hashCode());
        Object $care = getCare();
        result = result * PRIME + (($care == null) ? 43 : $care.hashCode());
        Object $blackList = getBlackList();
        result = result * PRIME + (($blackList == null) ? 43 : $blackList.hashCode());
        Object $fileId = getFileId();
        result = result * PRIME + (($fileId == null) ? 43 : $fileId.hashCode());
        Object $checkStatus = getCheckStatus();
        result = result * PRIME + (($checkStatus == null) ? 43 : $checkStatus.hashCode());
        Object $delStatus = getDelStatus();
        result = result * PRIME + (($delStatus == null) ? 43 : $delStatus.hashCode());
        Object $createUserId = getCreateUserId();
        result = result * PRIME + (($createUserId == null) ? 43 : $createUserId.hashCode());
        Object $updateUserId = getUpdateUserId();
        result = result * PRIME + (($updateUserId == null) ? 43 : $updateUserId.hashCode());
        Object $checkUserId = getCheckUserId();
        result = result * PRIME + (($checkUserId == null) ? 43 : $checkUserId.hashCode());
        Object $ownerId = getOwnerId();
        result = result * PRIME + (($ownerId == null) ? 43 : $ownerId.hashCode());
        Object $isInternalCustomer = getIsInternalCustomer();
        result = result * PRIME + (($isInternalCustomer == null) ? 43 : $isInternalCustomer.hashCode());
        Object $v8CustomerId = getV8CustomerId();
        result = result * PRIME + (($v8CustomerId == null) ? 43 : $v8CustomerId.hashCode());
        Object $followPersonId = getFollowPersonId();
        result = result * PRIME + (($followPersonId == null) ? 43 : $followPersonId.hashCode());
        Object $managerUserName = getManagerUserName();
        result = result * PRIME + (($managerUserName == null) ? 43 : $managerUserName.hashCode());
        Object $customerName = getCustomerName();
        result = result * PRIME + (($customerName == null) ? 43 : $customerName.hashCode());
        Object $shortName = getShortName();
        result = result * PRIME + (($shortName == null) ? 43 : $shortName.hashCode());
        Object $customerNo = getCustomerNo();
        result = result * PRIME + (($customerNo == null) ? 43 : $customerNo.hashCode());
        Object $customerPhone = getCustomerPhone();
        result = result * PRIME + (($customerPhone == null) ? 43 : $customerPhone.hashCode());
        Object $customerFax = getCustomerFax();
        result = result * PRIME + (($customerFax == null) ? 43 : $customerFax.hashCode());
        Object $postCode = getPostCode();
        result = result * PRIME + (($postCode == null) ? 43 : $postCode.hashCode());
        Object $webSite = getWebSite();
        result = result * PRIME + (($webSite == null) ? 43 : $webSite.hashCode());
        Object $customerStatus = getCustomerStatus();
        result = result * PRIME + (($customerStatus == null) ? 43 : $customerStatus.hashCode());
        Object $customerSource = getCustomerSource();
        result = result * PRIME + (($customerSource == null) ? 43 : $customerSource.hashCode());
        Object $customerType = getCustomerType();
        result = result * PRIME + (($customerType == null) ? 43 : $customerType.hashCode());
        Object $locationRegion = getLocationRegion();
        result = result * PRIME + (($locationRegion == null) ? 43 : $locationRegion.hashCode());
        Object $customerQualif = getCustomerQualif();
        result = result * PRIME + (($customerQualif == null) ? 43 : $customerQualif.hashCode());
        Object $customerGrade = getCustomerGrade();
        result = result * PRIME + (($customerGrade == null) ? 43 : $customerGrade.hashCode());
        Object $serviceType = getServiceType();
        result = result * PRIME + (($serviceType == null) ? 43 : $serviceType.hashCode());
        Object $customerInfo = getCustomerInfo();
        result = result * PRIME + (($customerInfo == null) ? 43 : $customerInfo.hashCode());
        Object $provinceName = getProvinceName();
        result = result * PRIME + (($provinceName == null) ? 43 : $provinceName.hashCode());
        Object $cityName = getCityName();
        result = result * PRIME + (($cityName == null) ? 43 : $cityName.hashCode());
        Object $areaName = getAreaName();
        result = result * PRIME + (($areaName == null) ? 43 : $areaName.hashCode());
        Object $customerAddress = getCustomerAddress();
        result = result * PRIME + (($customerAddress == null) ? 43 : $customerAddress.hashCode());
        Object $companyId = getCompanyId();
        result = result * PRIME + (($companyId == null) ? 43 : $companyId.hashCode());
        Object $parentCustomer = getParentCustomer();
        result = result * PRIME + (($parentCustomer == null) ? 43 : $parentCustomer.hashCode());
        Object $strategyCustomer = getStrategyCustomer();
        result = result * PRIME + (($strategyCustomer == null) ? 43 : $strategyCustomer.hashCode());
        Object $personInChargeUserId = getPersonInChargeUserId();
        result = result * PRIME + (($personInChargeUserId == null) ? 43 : $personInChargeUserId.hashCode());
        Object $personInChargeUserName = getPersonInChargeUserName();
        result = result * PRIME + (($personInChargeUserName == null) ? 43 : $personInChargeUserName.hashCode());
        Object $oldCustomerName = getOldCustomerName();
        result = result * PRIME + (($oldCustomerName == null) ? 43 : $oldCustomerName.hashCode());
        Object $checkStatusName = getCheckStatusName();
        result = result * PRIME + (($checkStatusName == null) ? 43 : $checkStatusName.hashCode());
        Object $remark = getRemark();
        result = result * PRIME + (($remark == null) ? 43 : $remark.hashCode());
        Object $createUserName = getCreateUserName();
        result = result * PRIME + (($createUserName == null) ? 43 : $createUserName.hashCode());
        Object $createDateTime = getCreateDateTime();
        // Date hashes come from the millisecond value, so changing a Date's time through a
        // reference held elsewhere changes this hash. An instance used as a HashMap key or HashSet
        // member must not have any field changed while it is stored there.
        result = result * PRIME + (($createDateTime == null) ? 43 : $createDateTime.hashCode());
        Object $updateUserName = getUpdateUserName();
        result = result * PRIME + (($updateUserName == null) ? 43 : $updateUserName.hashCode());
        Object $updateDateTime = getUpdateDateTime();
        result = result * PRIME + (($updateDateTime == null) ? 43 : $updateDateTime.hashCode());
        Object $checkUserName = getCheckUserName();
        result = result * PRIME + (($checkUserName == null) ? 43 : $checkUserName.hashCode());
        Object $checkDateTime = getCheckDateTime();
        result = result * PRIME + (($checkDateTime == null) ? 43 : $checkDateTime.hashCode());
        Object $customerProperty = getCustomerProperty();
        result = result * PRIME + (($customerProperty == null) ? 43 : $customerProperty.hashCode());
        Object $certificateType = getCertificateType();
        result = result * PRIME + (($certificateType == null) ? 43 : $certificateType.hashCode());
        Object $certificate = getCertificate();
        result = result * PRIME + (($certificate == null) ? 43 : $certificate.hashCode());
        Object $thirdPartyCode = getThirdPartyCode();
        result = result * PRIME + (($thirdPartyCode == null) ? 43 : $thirdPartyCode.hashCode());
        Object $snCode = getSnCode();
        result = result * PRIME + (($snCode == null) ? 43 : $snCode.hashCode());
        Object $customerProject = getCustomerProject();
        result = result * PRIME + (($customerProject == null) ? 43 : $customerProject.hashCode());
        Object $customerProjectName = getCustomerProjectName();
        result = result * PRIME + (($customerProjectName == null) ? 43 : $customerProjectName.hashCode());
        Object $isListedCompany = getIsListedCompany();
        result = result * PRIME + (($isListedCompany == null) ? 43 : $isListedCompany.hashCode());
        Object $hisHigRank = getHisHigRank();
        result = result * PRIME + (($hisHigRank == null) ? 43 : $hisHigRank.hashCode());
        Object $infoSupplier = getInfoSupplier();
        result = result * PRIME + (($infoSupplier == null) ? 43 : $infoSupplier.hashCode());
        Object $contactPerson = getContactPerson();
        result = result * PRIME + (($contactPerson == null) ? 43 : $contactPerson.hashCode());
        Object $station = getStation();
        result = result * PRIME + (($station == null) ? 43 : $station.hashCode());
        Object $followPersonName = getFollowPersonName();
        result = result * PRIME + (($followPersonName == null) ? 43 : $followPersonName.hashCode());
        Object $customerMaturity = getCustomerMaturity();
        result = result * PRIME + (($customerMaturity == null) ? 43 : $customerMaturity.hashCode());
        Object $scanMethod = getScanMethod();
        result = result * PRIME + (($scanMethod == null) ? 43 : $scanMethod.hashCode());
        Object $scanStatus = getScanStatus();
        result = result * PRIME + (($scanStatus == null) ? 43 : $scanStatus.hashCode());
        Object $actualContactTime = getActualContactTime();
        result = result * PRIME + (($actualContactTime == null) ? 43 : $actualContactTime.hashCode());
        Object $plannedContactTime = getPlannedContactTime();
        result = result * PRIME + (($plannedContactTime == null) ? 43 : $plannedContactTime.hashCode());
        Object $actualVisitTime = getActualVisitTime();
        result = result * PRIME + (($actualVisitTime == null) ? 43 : $actualVisitTime.hashCode());
        Object $plannedVisitTime = getPlannedVisitTime();
        result = result * PRIME + (($plannedVisitTime == null) ? 43 : $plannedVisitTime.hashCode());
        Object $trackContent = getTrackContent();
        result = result * PRIME + (($trackContent == null) ? 43 : $trackContent.hashCode());
        Object $projectStatus = getProjectStatus();
        // Last field in the sequence. A new field must be added both here and in equals to keep
        // the two consistent; its position here only changes the hash values, not that
        // consistency.
        result = result * PRIME + (($projectStatus == null) ? 43 : $projectStatus.hashCode());
        return result;
    }
    
    /**
     * Getters return the stored value as is. equals, hashCode and toString call them instead of
     * reading the fields, so overriding one in a subclass changes equality, hashing and the
     * printed form together.
     */
    public Long getId() {
        return this.id;
    }
    
    public Long getManagerUserId() {
        return this.managerUserId;
    }
    
    public String getManagerUserName() {
        return this.managerUserName;
    }
    
    public String getCustomerName() {
        return this.customerName;
    }
    
    public String getShortName() {
        return this.shortName;
    }
    
    public String getCustomerNo() {
        return this.customerNo;
    }
    
    public String getCustomerPhone() {
        return this.customerPhone;
    }
    
    public String getCustomerFax() {
        return this.customerFax;
    }
    
    public String getPostCode() {
        return this.postCode;
    }
    
    public String getWebSite() {
        return this.webSite;
    }
    
    public String getCustomerStatus() {
        return this.customerStatus;
    }
    
    public String getCustomerSource() {
        return this.customerSource;
    }
    
    public String getCustomerType() {
        return this.customerType;
    }
    
    /**
     * The only way for outside code to read locationRegion, since the field itself is private.
     */
    public String getLocationRegion() {
        return this.locationRegion;
    }
    
    public String getCustomerQualif() {
        return this.customerQualif;
    }
    
    public String getCustomerGrade() {
        return this.customerGrade;
    }
    
    public String getServiceType() {
        return this.serviceType;
    }
    
    public String getCustomerInfo() {
        return this.customerInfo;
    }
    
    public Integer getProvince() {
        return this.province;
    }
    
    public Integer getCity() {
        return this.city;
    }
    
    public Integer getArea() {
        return this.area;
    }
    
    public String getProvinceName() {
        return this.provinceName;
    }
    
    public String getCityName() {
        return this.cityName;
    }
    
    public String getAreaName() {
        return this.areaName;
    }
    
    public String getCustomerAddress() {
        return this.customerAddress;
    }
    
    public Integer getPublicApply() {
        return this.publicApply;
    }
    
    public Integer getCare() {
        return this.care;
    }
    
    public Integer getBlackList() {
        return this.blackList;
    }
    
    public String getCompanyId() {
        return this.companyId;
    }
    
    public String getParentCustomer() {
        return this.parentCustomer;
    }
    
    public String getStrategyCustomer() {
        return this.strategyCustomer;
    }
    
    /**
     * Returns the String id as stored. Callers that need a Long must convert it and handle null or
     * non-numeric text themselves.
     */
    public String getPersonInChargeUserId() {
        return this.personInChargeUserId;
    }
    
    public String getPersonInChargeUserName() {
        return this.personInChargeUserName;
    }
    
    public String getOldCustomerName() {
        return this.oldCustomerName;
    }
    
    public Long getFileId() {
        return this.fileId;
    }
    
    public Integer getCheckStatus() {
        return this.checkStatus;
    }
    
    public String getCheckStatusName() {
        return this.checkStatusName;
    }
    
    public Integer getDelStatus() {
        return this.delStatus;
    }
    
    public String getRemark() {
        return this.remark;
    }
    
    public Long getCreateUserId() {
        return this.createUserId;
    }
    
    public String getCreateUserName() {
        return this.createUserName;
    }
    
    /**
     * Returns the same mutable Date object this instance holds, not a copy, so a caller that calls
     * setTime on it changes this customer's createDateTime, its equality and its hash.
     */
    public Date getCreateDateTime() {
        return this.createDateTime;
    }
    
    public Long getUpdateUserId() {
        return this.updateUserId;
    }
    
    public String getUpdateUserName() {
        return this.updateUserName;
    }
    
    public Date getUpdateDateTime() {
        return this.updateDateTime;
    }
    
    public Long getCheckUserId() {
        return this.checkUserId;
    }
    
    public String getCheckUserName() {
        return this.checkUserName;
    }
    
    public Date getCheckDateTime() {
        return this.checkDateTime;
    }
    
    public String getCustomerProperty() {
        return this.customerProperty;
    }
    
    public Long getOwnerId() {
        return this.ownerId;
    }
    
    public String getCertificateType() {
        return this.certificateType;
    }
    
    public String getCertificate() {
        return this.certificate;
    }
    
    public Integer getIsInternalCustomer() {
        return this.isInternalCustomer;
    }
    
    public String getThirdPartyCode() {
        return this.thirdPartyCode;
    }
    
    public String getSnCode() {
        return this.snCode;
    }
    
    public Long getV8CustomerId() {
        return this.v8CustomerId;
    }
    
    public String getCustomerProject() {
        return this.customerProject;
    }
    
    public String getCustomerProjectName() {
        return this.customerProjectName;
    }
    
    public String getIsListedCompany() {
        return this.isListedCompany;
    }
    
    public String getHisHigRank() {
        return this.hisHigRank;
    }
    
    public String getInfoSupplier() {
        return this.infoSupplier;
    }
    
    public String getContactPerson() {
        return this.contactPerson;
    }
    
    public String getStation() {
        return this.station;
    }
    
    public Long getFollowPersonId() {
        return this.followPersonId;
    }
    
    public String getFollowPersonName() {
        return this.followPersonName;
    }
    
    public String getCustomerMaturity() {
        return this.customerMaturity;
    }
    
    public String getScanMethod() {
        return this.scanMethod;
    }
    
    public String getScanStatus() {
        return this.scanStatus;
    }
    
    public Date getActualContactTime() {
        return this.actualContactTime;
    }
    
    public Date getPlannedContactTime() {
        return this.plannedContactTime;
    }
    
    public Date getActualVisitTime() {
        return this.actualVisitTime;
    }
    
    public Date getPlannedVisitTime() {
        return this.plannedVisitTime;
    }
    
    public String getTrackContent() {
        return this.trackContent;
    }
    
    public String getProjectStatus() {
        return this.projectStatus;
    }
    
    /**
     * Setters store the argument unchanged, including null. They do no validation and do not touch
     * any related field, such as a name paired with an id.
     */
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setManagerUserId(Long managerUserId) {
        this.managerUserId = managerUserId;
    }
    
    public void setManagerUserName(String managerUserName) {
        this.managerUserName = managerUserName;
    }
    
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
    
    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }
    
    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
    
    public void setCustomerFax(String customerFax) {
        this.customerFax = customerFax;
    }
    
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    
    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
    
    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }
    
    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }
    
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
    
    /**
     * Setter for the private locationRegion; unlike the public fields, this is the only way for
     * outside code to change it.
     */
    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }
    
    public void setCustomerQualif(String customerQualif) {
        this.customerQualif = customerQualif;
    }
    
    public void setCustomerGrade(String customerGrade) {
        this.customerGrade = customerGrade;
    }
    
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
    
    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }
    
    /**
     * Changing the province code leaves provinceName untouched, so callers that change one must
     * set the other as well if the two have to agree.
     */
    public void setProvince(Integer province) {
        this.province = province;
    }
    
    public void setCity(Integer city) {
        this.city = city;
    }
    
    public void setArea(Integer area) {
        this.area = area;
    }
    
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
    
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    
    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }
    
    public void setPublicApply(Integer publicApply) {
        this.publicApply = publicApply;
    }
    
    public void setCare(Integer care) {
        this.care = care;
    }
    
    public void setBlackList(Integer blackList) {
        this.blackList = blackList;
    }
    
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
    
    public void setParentCustomer(String parentCustomer) {
        this.parentCustomer = parentCustomer;
    }
    
    public void setStrategyCustomer(String strategyCustomer) {
        this.strategyCustomer = strategyCustomer;
    }
    
    public void setPersonInChargeUserId(String personInChargeUserId) {
        this.personInChargeUserId = personInChargeUserId;
    }
    
    public void setPersonInChargeUserName(String personInChargeUserName) {
        this.personInChargeUserName = personInChargeUserName;
    }
    
    public void setOldCustomerName(String oldCustomerName) {
        this.oldCustomerName = oldCustomerName;
    }
    
    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }
    
    /**
     * Sets only the code; checkStatusName keeps its previous value until setCheckStatusName is
     * called.
     */
    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }
    
    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }
    
    public void setDelStatus(Integer delStatus) {
        this.delStatus = delStatus;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }
    
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
    
    /**
     * Keeps a reference to the caller's Date rather than a copy, so later changes the caller makes
     * to that Date object show up here and alter equals and hashCode.
     */
    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }
    
    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }
    
    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
    
    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
    
    public void setCheckUserId(Long checkUserId) {
        this.checkUserId = checkUserId;
    }
    
    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }
    
    public void setCheckDateTime(Date checkDateTime) {
        this.checkDateTime = checkDateTime;
    }
    
    public void setCustomerProperty(String customerProperty) {
        this.customerProperty = customerProperty;
    }
    
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    
    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }
    
    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
    
    public void setIsInternalCustomer(Integer isInternalCustomer) {
        this.isInternalCustomer = isInternalCustomer;
    }
    
    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }
    
    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }
    
    public void setV8CustomerId(Long v8CustomerId) {
        this.v8CustomerId = v8CustomerId;
    }
    
    public void setCustomerProject(String customerProject) {
        this.customerProject = customerProject;
    }
    
    public void setCustomerProjectName(String customerProjectName) {
        this.customerProjectName = customerProjectName;
    }
    
    public void setIsListedCompany(String isListedCompany) {
        this.isListedCompany = isListedCompany;
    }
    
    public void setHisHigRank(String hisHigRank) {
        this.hisHigRank = hisHigRank;
    }
    
    public void setInfoSupplier(String infoSupplier) {
        this.infoSupplier = infoSupplier;
    }
    
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }
    
    public void setStation(String station) {
        this.station = station;
    }
    
    /**
     * Sets the follower id only; followPersonName must be set separately if it should match.
     */
    public void setFollowPersonId(Long followPersonId) {
        this.followPersonId = followPersonId;
    }
    
    public void setFollowPersonName(String followPersonName) {
        this.followPersonName = followPersonName;
    }
    
    public void setCustomerMaturity(String customerMaturity) {
        this.customerMaturity = customerMaturity;
    }
    
    public void setScanMethod(String scanMethod) {
        this.scanMethod = scanMethod;
    }
    
    public void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
    }
    
    /**
     * Stores the reference as given. These contact and visit times have no JSONField pattern,
     * unlike createDateTime and updateDateTime.
     */
    public void setActualContactTime(Date actualContactTime) {
        this.actualContactTime = actualContactTime;
    }
    
    public void setPlannedContactTime(Date plannedContactTime) {
        this.plannedContactTime = plannedContactTime;
    }
    
    public void setActualVisitTime(Date actualVisitTime) {
        this.actualVisitTime = actualVisitTime;
    }
    
    public void setPlannedVisitTime(Date plannedVisitTime) {
        this.plannedVisitTime = plannedVisitTime;
    }
    
    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }
    
    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }
    
    /**
     * Builds a one-line text that lists every field declared here by name in declaration order.
     * AbstractEntity's fields are not included because super.toString() is not called.
     */
    @Override
    public String toString() {
        // Null values print as the word null through string concatenation. Date values print
        // through Date.toString in the default time zone rather than the JSONField pattern, so
        // this text does not match the JSON form of the same dates.
        return "Customer(id=" + getId() + ", managerUserId=" + getManagerUserId() + ", managerUserName=" + getManagerUserName() + ", customerName=" + getCustomerName() + ", shortName=" + getShortName() + ", customerNo=" + getCustomerNo() + ", customerPhone=" + getCustomerPhone() + ", customerFax=" + getCustomerFax() + ", postCode=" + getPostCode() + ", webSite=" + getWebSite() + ", customerStatus=" + getCustomerStatus() + ", customerSource=" + getCustomerSource() + ", customerType=" + getCustomerType() + ", locationRegion=" + getLocationRegion() + ", customerQualif=" + getCustomerQualif() + ", customerGrade=" + getCustomerGrade() + ", serviceType=" + getServiceType() + ", customerInfo=" + getCustomerInfo() + ", province=" + getProvince() + ", city=" + getCity() + ", area=" + getArea() + ", provinceName=" + getProvinceName() + ", cityName=" + getCityName() + ", areaName=" + getAreaName() + ", customerAddress=" + getCustomerAddress() + ", publicApply=" + getPublicApply() + ", care=" + getCare() + ", blackList=" + getBlackList() + ", companyId=" + getCompanyId() + ", parentCustomer=" + getParentCustomer() + ", strategyCustomer=" + getStrategyCustomer() + ", personInChargeUserId=" + getPersonInChargeUserId() + ", personInChargeUserName=" + getPersonInChargeUserName() + ", oldCustomerName=" + getOldCustomerName() + ", fileId=" + getFileId() + ", checkStatus=" + getCheckStatus() + ", checkStatusName=" + getCheckStatusName() + ", delStatus=" + getDelStatus() + ", remark=" + getRemark() + ", createUserId=" + getCreateUserId() + ", createUserName=" + getCreateUserName() + ", createDateTime=" + getCreateDateTime() + ", updateUserId=" + getUpdateUserId() + ", updateUserName=" + getUpdateUserName() + ", updateDateTime=" + getUpdateDateTime() + ", checkUserId=" + getCheckUserId() + ", checkUserName=" + getCheckUserName() + ", checkDateTime=" + getCheckDateTime() + ", customerProperty=" + getCustomerProperty() + ", ownerId=" + getOwnerId() + ", certificateType=" + getCertificateType() + ", certificate=" + getCertificate() + ", isInternalCustomer=" + getIsInternalCustomer() + ", thirdPartyCode=" + getThirdPartyCode() + ", snCode=" + getSnCode() + ", v8CustomerId=" + getV8CustomerId() + ", customerProject=" + getCustomerProject() + ", customerProjectName=" + getCustomerProjectName() + ", isListedCompany=" + getIsListedCompany() + ", hisHigRank=" + getHisHigRank() + ", infoSupplier=" + getInfoSupplier() + ", contactPerson=" + getContactPerson() + ", station=" + getStation() + ", followPersonId=" + getFollowPersonId() + ", followPersonName=" + getFollowPersonName() + ", customerMaturity=" + getCustomerMaturity() + ", scanMethod=" + getScanMethod() + ", scanStatus=" + getScanStatus() + ", actualContactTime=" + getActualContactTime() + ", plannedContactTime=" + getPlannedContactTime() + ", actualVisitTime=" + getActualVisitTime() + ", plannedVisitTime=" + getPlannedVisitTime() + ", trackContent=" + getTrackContent() + ", projectStatus=" + getProjectStatus() + ")";
    }
}
