/*
 * Holds one reserve-project record as a mutable bean with no behaviour beyond storage, comparison
 * and printing. The fields cover the owning city and business departments, the tracking user, bid
 * and result dates, party and contact names, create/update/delete audit stamps, and a run of
 * Integer-coded assessment answers. Each field is reached only through a plain getter and setter
 * that stores whatever it is given, null included. fastjson reads the date formats on the bid date
 * and info-found date (year-month) and on the other dates (year-month-day) when it converts this
 * object to or from JSON. equals and hashCode read every field declared here through the getters,
 * in the same order, so the two stay consistent.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 储备项目实体类
 */
public class ReservoirProject extends AbstractEntity implements Serializable {

	/**
	 * Fixed at 1L so Java serialization does not derive a number from the class shape; adding a
	 * field still lets older streams load, with the new field left null, unless this value is
	 * changed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 储备项目ID
	 */
	private Long ID;

	/**
	 * 项目名称
	 */
	private String projectName;

	/**
	 * 表单
	 */
	private Integer form;

	/**
	 * 所属城市部ID
	 */
	private Long cityDepID;

	/**
	 * 所属商务部ID
	 */
	private Long busDepID;

	/**
	 * 合同前期费用
	 */
	private BigDecimal preContractFee;

	/**
	 * 是否合作
	 */
	private Integer isCooperation;

	/**
	 * 面积
	 */
	private BigDecimal area;

	/**
	 * 招标时间
	 */
	@JSONField(format = "yyyy-MM")
	private Date bidDateTime;

	/**
	 * 跟单人
	 */
	private Long trackUserID;

	/**
	 * 项目状态
	 */
	private Integer projectStatus;

	/**
	 * 招标结果
	 */
	private String bidResult;

	/**
	 * 结果时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date bidResultDateTime;

	/**
	 * 甲方
	 */
	private String firstPart;

	/**
	 * 物业服务部分甲方
	 */
	private String servicePart;

	/**
	 * 省
	 */
	private Integer Province;

	/**
	 * 省名称
	 */
	private String ProvinceName;

	/**
	 * 市
	 */
	private Integer City;

	/**
	 * 市名称
	 */
	private String CityName;

	/**
	 * 信息来源
	 */
	private Integer infoSource;

	/**
	 * 信息获取时间
	 */
	@JSONField(format = "yyyy-MM")
	private Date infoFindDateTime;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 修改时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date updateDateTime;

	/**
	 * 修改员工ID
	 */

	private Long updateUserID;

	/**
	 * 修改员工姓名
	 */
	private String updateUserName;

	/**
	 * 创建时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date createDateTime;

	/**
	 * 创建员工ID
	 */

	private Long createUserID;

	/**
	 * 创建员工姓名
	 */
	private String createUserName;

	/**
	 * 删除时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date deleteDateTime;

	/**
	 * 删除员工ID
	 */

	private Long deleteUserID;

	/**
	 * 删除员工姓名
	 */
	private String deleteUserName;

	/**
	 * 删除状态
	 */
	private Integer deleteState;

	/**
	 * 实体关联表ID
	 */

	private Integer taskID;

	/**
	 * 项目评分
	 */
	private Integer projectScore;

	/**
	 * 合作方名称
	 */
	private String cooperUserName;

	/**
	 * 合作方职位
	 */
	private String cooperUserPost;

	/**
	 * 合作方联系方式
	 */
	private String cooperUserPhone;

	/**
	 * 拜访时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date visitDateTime;

	/**
	 * 拜访人-甲方
	 */
	private String visitPartA;

	/**
	 * 拜访人职位-甲方
	 */
	private String visitPartAPost;

	/**
	 * 拜访人-乙方
	 */
	private String visitPartB;

	/**
	 * 投标意向
	 */
	private String intention;

	/**
	 * 未具投标意向及原因
	 */
	private String noIntentionReason;

	/**
	 * 开标时间
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date openingDateTime;

	/**
	 * 是否有实质投标人参与投标
	 */
	private Integer isParticipation;

	/**
	 * 是否接受招标文件中的格式/商务/技术条款
	 */
	private Integer acceptance;

	/**
	 * 对方招标人是否有倾向性
	 */
	private Integer tendentiousness;

	/**
	 * 评标委员人物是否明确
	 */
	private Integer bidEvlPerson;

	/**
	 * 物业费报价（物业服务和项目管理报价）
	 */
	private Integer propertyFeeQuotation;

	/**
	 * 增值服务投入（一次性投入）
	 */
	private Integer additionalInput;

	/**
	 * 物业费报价（物业服务报价）
	 */
	private Integer propertyFeeQuotationB;

	/**
	 * 增值服务投入（一次性投入）
	 */
	private Integer additionalInputB;

	/**
	 * 明确继任职务
	 */
	private Integer successorPosition;

	/**
	 * 是否明确操盘人
	 */
	private Integer opinions;

	/**
	 * 具备主体资格 无需受物管公司委托资质
	 */
	private Integer qualification;

	/**
	 * 是否有难点
	 */
	private Integer difficultPoint;

	/**
	 * Returns the boxed identifier, which may be null; equals does not stop at a null ID but
	 * treats two nulls as matching and goes on to the other fields, so two instances without IDs
	 * but with the same content compare equal.
	 */
	public Long getID() {
		return this.ID;
	}

	public String getProjectName() {
		return this.projectName;
	}

	/**
	 * Integer code with no checks on its range; any value or null is kept as given and compared by
	 * value in equals.
	 */
	public Integer getForm() {
		return this.form;
	}

	/**
	 * Long department reference; only its value is stored, so nothing here confirms that such a
	 * department exists.
	 */
	public Long getCityDepID() {
		return this.cityDepID;
	}

	public Long getBusDepID() {
		return this.busDepID;
	}

	/**
	 * Returns the stored BigDecimal. BigDecimal.equals also compares scale, so a fee of 100.0 and
	 * one of 100.00 make two otherwise identical projects unequal in equals and, in general, give
	 * different hash codes.
	 */
	public BigDecimal getPreContractFee() {
		return this.preContractFee;
	}

	public Integer getIsCooperation() {
		return this.isCooperation;
	}

	/**
	 * Same scale rule as the pre-contract fee: an area of 50 and an area of 50.0 do not match in
	 * equals.
	 */
	public BigDecimal getArea() {
		return this.area;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
	 * entity and its hashCode. On a fastjson round trip this date is written as year-month only,
	 * so day and time are lost and the reloaded value no longer equals the original millisecond
	 * value.
	 */
	public Date getBidDateTime() {
		return this.bidDateTime;
	}

	/**
	 * Long user reference with no lookup or check; equals compares it by value.
	 */
	public Long getTrackUserID() {
		return this.trackUserID;
	}

	/**
	 * Integer status code; no set of allowed values is enforced anywhere in this class.
	 */
	public Integer getProjectStatus() {
		return this.projectStatus;
	}

	public String getBidResult() {
		return this.bidResult;
	}

	/**
	 * Returns the stored Date by reference; fastjson writes it with year-month-day, which drops
	 * the time of day on a round trip.
	 */
	public Date getBidResultDateTime() {
		return this.bidResultDateTime;
	}

	public String getFirstPart() {
		return this.firstPart;
	}

	public String getServicePart() {
		return this.servicePart;
	}

	/**
	 * The numeric province code and the province name are independent fields; no setter updates
	 * one from the other, so callers must keep them in step.
	 */
	public Integer getProvince() {
		return this.Province;
	}

	public String getProvinceName() {
		return this.ProvinceName;
	}

	/**
	 * Like the province, the city code and the city name are stored separately and never
	 * reconciled by this class.
	 */
	public Integer getCity() {
		return this.City;
	}

	public String getCityName() {
		return this.CityName;
	}

	public Integer getInfoSource() {
		return this.infoSource;
	}

	/**
	 * Second of the two year-month dates; a value set to the middle of a month comes back from
	 * JSON as a different Date, so equals fails between the two copies.
	 */
	public Date getInfoFindDateTime() {
		return this.infoFindDateTime;
	}

	public String getRemark() {
		return this.remark;
	}

	/**
	 * Audit timestamp that nothing in this class stamps; the caller must set it on each update, or
	 * it keeps its old value.
	 */
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	/**
	 * Long user reference recorded alongside the update time; like all audit fields it takes part
	 * in equals, so the same project saved by two users compares unequal.
	 */
	public Long getUpdateUserID() {
		return this.updateUserID;
	}

	public String getUpdateUserName() {
		return this.updateUserName;
	}

	/**
	 * Creation timestamp, set only through its setter; fastjson uses the day-level format for it.
	 */
	public Date getCreateDateTime() {
		return this.createDateTime;
	}

	public Long getCreateUserID() {
		return this.createUserID;
	}

	public String getCreateUserName() {
		return this.createUserName;
	}

	/**
	 * Deletion timestamp; it is independent of the delete state, so this class allows a state
	 * without a time or a time without a state.
	 */
	public Date getDeleteDateTime() {
		return this.deleteDateTime;
	}

	public Long getDeleteUserID() {
		return this.deleteUserID;
	}

	public String getDeleteUserName() {
		return this.deleteUserName;
	}

	/**
	 * Integer flag whose values this class does not define; because equals includes it, a deleted
	 * copy and a live copy of the same project never compare equal.
	 */
	public Integer getDeleteState() {
		return this.deleteState;
	}

	/**
	 * Declared Integer while the other references here are Long, so a caller holding a long value
	 * must narrow it before calling the setter.
	 */
	public Integer getTaskID() {
		return this.taskID;
	}

	/**
	 * Integer score with no bounds check; negative or very large values are stored unchanged.
	 */
	public Integer getProjectScore() {
		return this.projectScore;
	}

	public String getCooperUserName() {
		return this.cooperUserName;
	}

	public String getCooperUserPost() {
		return this.cooperUserPost;
	}

	/**
	 * Free-text contact string stored as given; no format is checked.
	 */
	public String getCooperUserPhone() {
		return this.cooperUserPhone;
	}

	public Date getVisitDateTime() {
		return this.visitDateTime;
	}

	public String getVisitPartA() {
		return this.visitPartA;
	}

	public String getVisitPartAPost() {
		return this.visitPartAPost;
	}

	public String getVisitPartB() {
		return this.visitPartB;
	}

	/**
	 * Kept as a String, unlike the Integer-coded answers below, so comparisons in equals are exact
	 * and case-sensitive.
	 */
	public String getIntention() {
		return this.intention;
	}

	public String getNoIntentionReason() {
		return this.noIntentionReason;
	}

	public Date getOpeningDateTime() {
		return this.openingDateTime;
	}

	/**
	 * Integer-coded answer; the meaning of each value lives with the callers, and null is a
	 * distinct state from any number.
	 */
	public Integer getIsParticipation() {
		return this.isParticipation;
	}

	public Integer getAcceptance() {
		return this.acceptance;
	}

	public Integer getTendentiousness() {
		return this.tendentiousness;
	}

	public Integer getBidEvlPerson() {
		return this.bidEvlPerson;
	}

	/**
	 * Integer quotation, so only whole amounts can be held here, unlike the BigDecimal
	 * pre-contract fee; a fractional amount must be rounded by the caller before it is set.
	 */
	public Integer getPropertyFeeQuotation() {
		return this.propertyFeeQuotation;
	}

	public Integer getAdditionalInput() {
		return this.additionalInput;
	}

	/**
	 * Second quotation figure held in a separate field with the B suffix; the two quotations are
	 * compared and hashed independently.
	 */
	public Integer getPropertyFeeQuotationB() {
		return this.propertyFeeQuotationB;
	}

	public Integer getAdditionalInputB() {
		return this.additionalInputB;
	}

	public Integer getSuccessorPosition() {
		return this.successorPosition;
	}

	public Integer getOpinions() {
		return this.opinions;
	}

	public Integer getQualification() {
		return this.qualification;
	}

	/**
	 * Last field in declaration order and the last Integer compared in equals before the String,
	 * BigDecimal and Date fields.
	 */
	public Integer getDifficultPoint() {
		return this.difficultPoint;
	}

	/**
	 * Like every setter here, stores the argument with no validation and returns nothing, so null
	 * clears the value and no change is reported to other fields.
	 */
	public void setID(Long ID) {
		this.ID = ID;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setForm(Integer form) {
		this.form = form;
	}

	public void setCityDepID(Long cityDepID) {
		this.cityDepID = cityDepID;
	}

	public void setBusDepID(Long busDepID) {
		this.busDepID = busDepID;
	}

	/**
	 * Keeps the caller's BigDecimal as given, scale included, which is what equals later compares.
	 */
	public void setPreContractFee(BigDecimal preContractFee) {
		this.preContractFee = preContractFee;
	}

	public void setIsCooperation(Integer isCooperation) {
		this.isCooperation = isCooperation;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	/**
	 * Stores the caller's Date reference rather than a copy, so a later change to that Date by the
	 * caller also changes this entity.
	 */
	public void setBidDateTime(Date bidDateTime) {
		this.bidDateTime = bidDateTime;
	}

	public void setTrackUserID(Long trackUserID) {
		this.trackUserID = trackUserID;
	}

	public void setProjectStatus(Integer projectStatus) {
		this.projectStatus = projectStatus;
	}

	public void setBidResult(String bidResult) {
		this.bidResult = bidResult;
	}

	public void setBidResultDateTime(Date bidResultDateTime) {
		this.bidResultDateTime = bidResultDateTime;
	}

	public void setFirstPart(String firstPart) {
		this.firstPart = firstPart;
	}

	public void setServicePart(String servicePart) {
		this.servicePart = servicePart;
	}

	/**
	 * Sets only the code; the province name must be set through its own setter.
	 */
	public void setProvince(Integer Province) {
		this.Province = Province;
	}

	public void setProvinceName(String ProvinceName) {
		this.ProvinceName = ProvinceName;
	}

	public void setCity(Integer City) {
		this.City = City;
	}

	public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public void setInfoSource(Integer infoSource) {
		this.infoSource = infoSource;
	}

	public void setInfoFindDateTime(Date infoFindDateTime) {
		this.infoFindDateTime = infoFindDateTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Nothing here fills the matching update user fields, so a caller setting the time should also
	 * set the ID and name.
	 */
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	public void setUpdateUserID(Long updateUserID) {
		this.updateUserID = updateUserID;
	}

	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}

	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}

	public void setCreateUserID(Long createUserID) {
		this.createUserID = createUserID;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * Stores the deletion time; the delete state and delete user fields are set separately.
	 */
	public void setDeleteDateTime(Date deleteDateTime) {
		this.deleteDateTime = deleteDateTime;
	}

	public void setDeleteUserID(Long deleteUserID) {
		this.deleteUserID = deleteUserID;
	}

	public void setDeleteUserName(String deleteUserName) {
		this.deleteUserName = deleteUserName;
	}

	/**
	 * Changing this flag changes both equals and hashCode, so an instance held in a HashSet or as
	 * a HashMap key must be removed before the call and re-added after it.
	 */
	public void setDeleteState(Integer deleteState) {
		this.deleteState = deleteState;
	}

	/**
	 * Accepts an Integer, matching the field's declared type.
	 */
	public void setTaskID(Integer taskID) {
		this.taskID = taskID;
	}

	public void setProjectScore(Integer projectScore) {
		this.projectScore = projectScore;
	}

	public void setCooperUserName(String cooperUserName) {
		this.cooperUserName = cooperUserName;
	}

	public void setCooperUserPost(String cooperUserPost) {
		this.cooperUserPost = cooperUserPost;
	}

	public void setCooperUserPhone(String cooperUserPhone) {
		this.cooperUserPhone = cooperUserPhone;
	}

	public void setVisitDateTime(Date visitDateTime) {
		this.visitDateTime = visitDateTime;
	}

	public void setVisitPartA(String visitPartA) {
		this.visitPartA = visitPartA;
	}

	public void setVisitPartAPost(String visitPartAPost) {
		this.visitPartAPost = visitPartAPost;
	}

	public void setVisitPartB(String visitPartB) {
		this.visitPartB = visitPartB;
	}

	public void setIntention(String intention) {
		this.intention = intention;
	}

	public void setNoIntentionReason(String noIntentionReason) {
		this.noIntentionReason = noIntentionReason;
	}

	/**
	 * Stores the Date reference as given; fastjson formats it year-month-day.
	 */
	public void setOpeningDateTime(Date openingDateTime) {
		this.openingDateTime = openingDateTime;
	}

	public void setIsParticipation(Integer isParticipation) {
		this.isParticipation = isParticipation;
	}

	public void setAcceptance(Integer acceptance) {
		this.acceptance = acceptance;
	}

	public void setTendentiousness(Integer tendentiousness) {
		this.tendentiousness = tendentiousness;
	}

	public void setBidEvlPerson(Integer bidEvlPerson) {
		this.bidEvlPerson = bidEvlPerson;
	}

	public void setPropertyFeeQuotation(Integer propertyFeeQuotation) {
		this.propertyFeeQuotation = propertyFeeQuotation;
	}

	public void setAdditionalInput(Integer additionalInput) {
		this.additionalInput = additionalInput;
	}

	/**
	 * Sets the B quotation only; the first quotation is unaffected.
	 */
	public void setPropertyFeeQuotationB(Integer propertyFeeQuotationB) {
		this.propertyFeeQuotationB = propertyFeeQuotationB;
	}

	public void setAdditionalInputB(Integer additionalInputB) {
		this.additionalInputB = additionalInputB;
	}

	public void setSuccessorPosition(Integer successorPosition) {
		this.successorPosition = successorPosition;
	}

	public void setOpinions(Integer opinions) {
		this.opinions = opinions;
	}

	public void setQualification(Integer qualification) {
		this.qualification = qualification;
	}

	public void setDifficultPoint(Integer difficultPoint) {
		this.difficultPoint = difficultPoint;
	}

	/**
	 * Compares field by field through the getters, so a subclass that overrides a getter changes
	 * what equality sees. Only the fields declared in this class are compared; super.equals is not
	 * called, so state held by the parent class plays no part.
	 */
	@Override
	public boolean equals(Object o) {
		// Same reference is equal at once, skipping all the field checks.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if (!(o instanceof ReservoirProject)) return false;
		final ReservoirProject other = (ReservoirProject) o;
		// Asks the other object whether it accepts this class as an equal; a subclass that
		// overrides canEqual to require its own type then rejects a plain instance, which keeps
		// a.equals(b) and b.equals(a) in agreement.
		if (!other.canEqual((Object) this)) return false;
		final Object this$ID = this.getID();
		final Object other$ID = other.getID();
		// Null-safe test used for every field: both null counts as a match, one null fails, and
		// otherwise the values' own equals decides. Example: null vs null goes on, 7L vs null
		// returns false, 7L vs 7L goes on.
		if (this$ID == null ? other$ID != null : !this$ID.equals(other$ID)) return false;
		final Object this$form = this.getForm();
		final Object other$form = other.getForm();
		// Integer.equals compares values, so two separately boxed 128s still match even though
		// they are different objects.
		if (this$form == null ? other$form != null : !this$form.equals(other$form)) return false;
		final Object this$cityDepID = this.getCityDepID();
		final Object other$cityDepID = other.getCityDepID();
		if (this$cityDepID == null ? other$cityDepID != null : !this$cityDepID.equals(other$cityDepID))
			return false;
		final Object this$busDepID = this.getBusDepID();
		final Object other$busDepID = other.getBusDepID();
		// Returns at the first differing field, so the remaining comparisons are skipped.
		if (this$busDepID == null ? other$busDepID != null : !this$busDepID.equals(other$busDepID))
			return false;
		final Object this$isCooperation = this.getIsCooperation();
		final Object other$isCooperation = other.getIsCooperation();
		if (this$isCooperation == null ? other$isCooperation != null : !this$isCooperation.equals(other$isCooperation))
			return false;
		final Object this$trackUserID = this.getTrackUserID();
		final Object other$trackUserID = other.getTrackUserID();
		if (this$trackUserID == null ? other$trackUserID != null : !this$trackUserID.equals(other$trackUserID))
			return false;
		final Object this$projectStatus = this.getProjectStatus();
		final Object other$projectStatus = other.getProjectStatus();
		if (this$projectStatus == null ? other$projectStatus != null : !this$projectStatus.equals(other$projectStatus))
			return false;
		final Object this$Province = this.getProvince();
		final Object other$Province = other.getProvince();
		if (this$Province == null ? other$Province != null : !this$Province.equals(other$Province))
			return false;
		final Object this$City = this.getCity();
		final Object other$City = other.getCity();
		if (this$City == null ? other$City != null : !this$City.equals(other$City)) return false;
		final Object this$infoSource = this.getInfoSource();
		final Object other$infoSource = other.getInfoSource();
		if (this$infoSource == null ? other$infoSource != null : !this$infoSource.equals(other$infoSource))
			return false;
		final Object this$updateUserID = this.getUpdateUserID();
		final Object other$updateUserID = other.getUpdateUserID();
		// Audit user IDs are part of equality, so two records with the same business content but
		// different editors are unequal.
		if (this$updateUserID == null ? other$updateUserID != null : !this$updateUserID.equals(other$updateUserID))
			return false;
		final Object this$createUserID = this.getCreateUserID();
		final Object other$createUserID = other.getCreateUserID();
		if (this$createUserID == null ? other$createUserID != null : !this$createUserID.equals(other$createUserID))
			return false;
		final Object this$deleteUserID = this.getDeleteUserID();
		final Object other$deleteUserID = other.getDeleteUserID();
		if (this$deleteUserID == null ? other$deleteUserID != null : !this$deleteUserID.equals(other$deleteUserID))
			return false;
		final Object this$deleteState = this.getDeleteState();
		final Object other$deleteState = other.getDeleteState();
		// Compared like the other Integer flags, so a delete-state change alone makes two copies
		// unequal.
		if (this$deleteState == null ? other$deleteState != null : !this$deleteState.equals(other$deleteState))
			return false;
		final Object this$taskID = this.getTaskID();
		final Object other$taskID = other.getTaskID();
		if (this$taskID == null ? other$taskID != null : !this$taskID.equals(other$taskID)) return false;
		final Object this$projectScore = this.getProjectScore();
		final Object other$projectScore = other.getProjectScore();
		if (this$projectScore == null ? other$projectScore != null : !this$projectScore.equals(other$projectScore))
			return false;
		final Object this$isParticipation = this.getIsParticipation();
		final Object other$isParticipation = other.getIsParticipation();
		if (this$isParticipation == null ? other$isParticipation != null : !this$isParticipation.equals(other$isParticipation))
			return false;
		final Object this$acceptance = this.getAcceptance();
		final Object other$acceptance = other.getAcceptance();
		if (this$acceptance == null ? other$acceptance != null : !this$acceptance.equals(other$acceptance))
			return false;
		final Object this$tendentiousness = this.getTendentiousness();
		final Object other$tendentiousness = other.getTendentiousness();
		if (this$tendentiousness == null ? other$tendentiousness != null : !this$tendentiousness.equals(other$tendentiousness))
			return false;
		final Object this$bidEvlPerson = this.getBidEvlPerson();
		final Object other$bidEvlPerson = other.getBidEvlPerson();
		if (this$bidEvlPerson == null ? other$bidEvlPerson != null : !this$bidEvlPerson.equals(other$bidEvlPerson))
			return false;
		final Object this$propertyFeeQuotation = this.getPropertyFeeQuotation();
		final Object other$propertyFeeQuotation = other.getPropertyFeeQuotation();
		if (this$propertyFeeQuotation == null ? other$propertyFeeQuotation != null : !this$propertyFeeQuotation.equals(other$propertyFeeQuotation))
			return false;
		final Object this$additionalInput = this.getAdditionalInput();
		final Object other$additionalInput = other.getAdditionalInput();
		if (this$additionalInput == null ? other$additionalInput != null : !this$additionalInput.equals(other$additionalInput))
			return false;
		final Object this$propertyFeeQuotationB = this.getPropertyFeeQuotationB();
		final Object other$propertyFeeQuotationB = other.getPropertyFeeQuotationB();
		if (this$propertyFeeQuotationB == null ? other$propertyFeeQuotationB != null : !this$propertyFeeQuotationB.equals(other$propertyFeeQuotationB))
			return false;
		final Object this$additionalInputB = this.getAdditionalInputB();
		final Object other$additionalInputB = other.getAdditionalInputB();
		if (this$additionalInputB == null ? other$additionalInputB != null : !this$additionalInputB.equals(other$additionalInputB))
			return false;
		final Object this$successorPosition = this.getSuccessorPosition();
		final Object other$successorPosition = other.getSuccessorPosition();
		if (this$successorPosition == null ? other$successorPosition != null : !this$successorPosition.equals(other$successorPosition))
			return false;
		final Object this$opinions = this.getOpinions();
		final Object other$opinions = other.getOpinions();
		if (this$opinions == null ? other$opinions != null : !this$opinions.equals(other$opinions))
			return false;
		final Object this$qualification = this.getQualification();
		final Object other$qualification = other.getQualification();
		if (this$qualification == null ? other$qualification != null : !this$qualification.equals(other$qualification))
			return false;
		final Object this$difficultPoint = this.getDifficultPoint();
		final Object other$difficultPoint = other.getDifficultPoint();
		if (this$difficultPoint == null ? other$difficultPoint != null : !this$difficultPoint.equals(other$difficultPoint))
			return false;
		// From here on the String, BigDecimal and Date fields are compared, after all the boxed
		// numbers; the order changes only how soon a mismatch returns, not the result.
		final Object this$projectName = this.getProjectName();
		final Object other$projectName = other.getProjectName();
		// String.equals is exact and case-sensitive, so names differing only in case or trailing
		// spaces do not match.
		if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
			return false;
		final Object this$preContractFee = this.getPreContractFee();
		final Object other$preContractFee = other.getPreContractFee();
		// BigDecimal.equals requires equal value and equal scale; compareTo would treat 1.0 and
		// 1.00 as the same, but it is not used here.
		if (this$preContractFee == null ? other$preContractFee != null : !this$preContractFee.equals(other$preContractFee))
			return false;
		final Object this$area = this.getArea();
		final Object other$area = other.getArea();
		if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
		final Object this$bidDateTime = this.getBidDateTime();
		final Object other$bidDateTime = other.getBidDateTime();
		// Date.equals compares the millisecond instant, so two dates on the same day but at
		// different times do not match.
		if (this$bidDateTime == null ? other$bidDateTime != null : !this$bidDateTime.equals(other$bidDateTime))
			return false;
		final Object this$bidResult = this.getBidResult();
		final Object other$bidResult = other.getBidResult();
		if (this$bidResult == null ? other$bidResult != null : !this$bidResult.equals(other$bidResult))
			return false;
		final Object this$bidResultDateTime = this.getBidResultDateTime();
		final Object other$bidResultDateTime = other.getBidResultDateTime();
		if (this$bidResultDateTime == null ? other$bidResultDateTime != null : !this$bidResultDateTime.equals(other$bidResultDateTime))
			return false;
		final Object this$firstPart = this.getFirstPart();
		final Object other$firstPart = other.getFirstPart();
		if (this$firstPart == null ? other$firstPart != null : !this$firstPart.equals(other$firstPart))
			return false;
		final Object this$servicePart = this.getServicePart();
		final Object other$servicePart = other.getServicePart();
		if (this$servicePart == null ? other$servicePart != null : !this$servicePart.equals(other$servicePart))
			return false;
		final Object this$ProvinceName = this.getProvinceName();
		final Object other$ProvinceName = other.getProvinceName();
		if (this$ProvinceName == null ? other$ProvinceName != null : !this$ProvinceName.equals(other$ProvinceName))
			return false;
		final Object this$CityName = this.getCityName();
		final Object other$CityName = other.getCityName();
		if (this$CityName == null ? other$CityName != null : !this$CityName.equals(other$CityName))
			return false;
		final Object this$infoFindDateTime = this.getInfoFindDateTime();
		final Object other$infoFindDateTime = other.getInfoFindDateTime();
		if (this$infoFindDateTime == null ? other$infoFindDateTime != null : !this$infoFindDateTime.equals(other$infoFindDateTime))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		// A null remark and an empty remark are different: null vs "" fails the null check and
		// returns false.
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$updateDateTime = this.getUpdateDateTime();
		final Object other$updateDateTime = other.getUpdateDateTime();
		// Timestamps are compared like any other field, so re-saving an otherwise unchanged record
		// with a fresh update time makes it unequal to the earlier copy.
		if (this$updateDateTime == null ? other$updateDateTime != null : !this$updateDateTime.equals(other$updateDateTime))
			return false;
		final Object this$updateUserName = this.getUpdateUserName();
		final Object other$updateUserName = other.getUpdateUserName();
		if (this$updateUserName == null ? other$updateUserName != null : !this$updateUserName.equals(other$updateUserName))
			return false;
		final Object this$createDateTime = this.getCreateDateTime();
		final Object other$createDateTime = other.getCreateDateTime();
		if (this$createDateTime == null ? other$createDateTime != null : !this$createDateTime.equals(other$createDateTime))
			return false;
		final Object this$createUserName = this.getCreateUserName();
		final Object other$createUserName = other.getCreateUserName();
		if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
			return false;
		final Object this$deleteDateTime = this.getDeleteDateTime();
		final Object other$deleteDateTime = other.getDeleteDateTime();
		if (this$deleteDateTime == null ? other$deleteDateTime != null : !this$deleteDateTime.equals(other$deleteDateTime))
			return false;
		final Object this$deleteUserName = this.getDeleteUserName();
		final Object other$deleteUserName = other.getDeleteUserName();
		if (this$deleteUserName == null ? other$deleteUserName != null : !this$deleteUserName.equals(other$deleteUserName))
			return false;
		final Object this$cooperUserName = this.getCooperUserName();
		final Object other$cooperUserName = other.getCooperUserName();
		if (this$cooperUserName == null ? other$cooperUserName != null : !this$cooperUserName.equals(other$cooperUserName))
			return false;
		final Object this$cooperUserPost = this.getCooperUserPost();
		final Object other$cooperUserPost = other.getCooperUserPost();
		if (this$cooperUserPost == null ? other$cooperUserPost != null : !this$cooperUserPost.equals(other$cooperUserPost))
			return false;
		final Object this$cooperUserPhone = this.getCooperUserPhone();
		final Object other$cooperUserPhone = other.getCooperUserPhone();
		if (this$cooperUserPhone == null ? other$cooperUserPhone != null : !this$cooperUserPhone.equals(other$cooperUserPhone))
			return false;
		final Object this$visitDateTime = this.getVisitDateTime();
		final Object other$visitDateTime = other.getVisitDateTime();
		// Remaining dates and texts follow the same null-safe rule; no field is skipped.
		if (this$visitDateTime == null ? other$visitDateTime != null : !this$visitDateTime.equals(other$visitDateTime))
			return false;
		final Object this$visitPartA = this.getVisitPartA();
		final Object other$visitPartA = other.getVisitPartA();
		if (this$visitPartA == null ? other$visitPartA != null : !this$visitPartA.equals(other$visitPartA))
			return false;
		final Object this$visitPartAPost = this.getVisitPartAPost();
		final Object other$visitPartAPost = other.getVisitPartAPost();
		if (this$visitPartAPost == null ? other$visitPartAPost != null : !this$visitPartAPost.equals(other$visitPartAPost))
			return false;
		final Object this$visitPartB = this.getVisitPartB();
		final Object other$visitPartB = other.getVisitPartB();
		if (this$visitPartB == null ? other$visitPartB != null : !this$visitPartB.equals(other$visitPartB))
			return false;
		final Object this$intention = this.getIntention();
		final Object other$intention = other.getIntention();
		if (this$intention == null ? other$intention != null : !this$intention.equals(other$intention))
			return false;
		final Object this$noIntentionReason = this.getNoIntentionReason();
		final Object other$noIntentionReason = other.getNoIntentionReason();
		if (this$noIntentionReason == null ? other$noIntentionReason != null : !this$noIntentionReason.equals(other$noIntentionReason))
			return false;
		final Object this$openingDateTime = this.getOpeningDateTime();
		final Object other$openingDateTime = other.getOpeningDateTime();
		if (this$openingDateTime == null ? other$openingDateTime != null : !this$openingDateTime.equals(other$openingDateTime))
			return false;
		// Reached only when every field passed, which also covers the case where both objects have
		// all fields null.
		return true;
	}

	/**
	 * Hook paired with equals; a subclass that adds fields to equality overrides it so that
	 * instances of this class do not match instances of the subclass.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ReservoirProject;
	}

	/**
	 * Folds every field that equals compares into one int, in the same order, so equal objects
	 * always produce equal hashes. Any field added to equals must be added here as well, or equal
	 * objects could hash differently.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running total by 59 and adds the next field's hash; 43 stands
		// in for a null field so that null still shifts the total.
		final int PRIME = 59;
		// Starting at 1 keeps the first field from being multiplied into zero. Example: ID null
		// gives 1*59+43 = 102; form null then gives 102*59+43 = 6061; cityDepID 5L then gives
		// 6061*59+5 = 357604.
		int result = 1;
		final Object $ID = this.getID();
		// Long.hashCode folds the high and low 32 bits, so for small non-negative IDs the
		// contribution is the ID itself.
		result = result * PRIME + ($ID == null ? 43 : $ID.hashCode());
		final Object $form = this.getForm();
		// Integer.hashCode is the value itself, so form 3 adds exactly 3 after the multiply.
		result = result * PRIME + ($form == null ? 43 : $form.hashCode());
		final Object $cityDepID = this.getCityDepID();
		result = result * PRIME + ($cityDepID == null ? 43 : $cityDepID.hashCode());
		final Object $busDepID = this.getBusDepID();
		result = result * PRIME + ($busDepID == null ? 43 : $busDepID.hashCode());
		final Object $isCooperation = this.getIsCooperation();
		result = result * PRIME + ($isCooperation == null ? 43 : $isCooperation.hashCode());
		final Object $trackUserID = this.getTrackUserID();
		result = result * PRIME + ($trackUserID == null ? 43 : $trackUserID.hashCode());
		final Object $projectStatus = this.getProjectStatus();
		result = result * PRIME + ($projectStatus == null ? 43 : $projectStatus.hashCode());
		final Object $Province = this.getProvince();
		// int arithmetic wraps on overflow without error; after many fields the total is
		// effectively modulo 2^32, which is normal for hash codes.
		result = result * PRIME + ($Province == null ? 43 : $Province.hashCode());
		final Object $City = this.getCity();
		result = result * PRIME + ($City == null ? 43 : $City.hashCode());
		final Object $infoSource = this.getInfoSource();
		result = result * PRIME + ($infoSource == null ? 43 : $infoSource.hashCode());
		final Object $updateUserID = this.getUpdateUserID();
		result = result * PRIME + ($updateUserID == null ? 43 : $updateUserID.hashCode());
		final Object $createUserID = this.getCreateUserID();
		result = result * PRIME + ($createUserID == null ? 43 : $createUserID.hashCode());
		final Object $deleteUserID = this.getDeleteUserID();
		result = result * PRIME + ($deleteUserID == null ? 43 : $deleteUserID.hashCode());
		final Object $deleteState = this.getDeleteState();
		result = result * PRIME + ($deleteState == null ? 43 : $deleteState.hashCode());
		final Object $taskID = this.getTaskID();
		result = result * PRIME + ($taskID == null ? 43 : $taskID.hashCode());
		final Object $projectScore = this.getProjectScore();
		result = result * PRIME + ($projectScore == null ? 43 : $projectScore.hashCode());
		final Object $isParticipation = this.getIsParticipation();
		result = result * PRIME + ($isParticipation == null ? 43 : $isParticipation.hashCode());
		final Object $acceptance = this.getAcceptance();
		result = result * PRIME + ($acceptance == null ? 43 : $acceptance.hashCode());
		final Object $tendentiousness = this.getTendentiousness();
		result = result * PRIME + ($tendentiousness == null ? 43 : $tendentiousness.hashCode());
		final Object $bidEvlPerson = this.getBidEvlPerson();
		result = result * PRIME + ($bidEvlPerson == null ? 43 : $bidEvlPerson.hashCode());
		final Object $propertyFeeQuotation = this.getPropertyFeeQuotation();
		result = result * PRIME + ($propertyFeeQuotation == null ? 43 : $propertyFeeQuotation.hashCode());
		final Object $additionalInput = this.getAdditionalInput();
		result = result * PRIME + ($additionalInput == null ? 43 : $additionalInput.hashCode());
		final Object $propertyFeeQuotationB = this.getPropertyFeeQuotationB();
		result = result * PRIME + ($propertyFeeQuotationB == null ? 43 : $propertyFeeQuotationB.hashCode());
		final Object $additionalInputB = this.getAdditionalInputB();
		result = result * PRIME + ($additionalInputB == null ? 43 : $additionalInputB.hashCode());
		final Object $successorPosition = this.getSuccessorPosition();
		result = result * PRIME + ($successorPosition == null ? 43 : $successorPosition.hashCode());
		final Object $opinions = this.getOpinions();
		result = result * PRIME + ($opinions == null ? 43 : $opinions.hashCode());
		final Object $qualification = this.getQualification();
		result = result * PRIME + ($qualification == null ? 43 : $qualification.hashCode());
		final Object $difficultPoint = this.getDifficultPoint();
		result = result * PRIME + ($difficultPoint == null ? 43 : $difficultPoint.hashCode());
		final Object $projectName = this.getProjectName();
		// String.hashCode depends on every character, so any change in the project name changes
		// the result.
		result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
		final Object $preContractFee = this.getPreContractFee();
		// BigDecimal.hashCode includes the scale, matching its equals, so 100.0 and 100.00 usually
		// hash differently.
		result = result * PRIME + ($preContractFee == null ? 43 : $preContractFee.hashCode());
		final Object $area = this.getArea();
		result = result * PRIME + ($area == null ? 43 : $area.hashCode());
		final Object $bidDateTime = this.getBidDateTime();
		// Date.hashCode is built from the millisecond value, so mutating a stored Date through a
		// returned reference changes this object's hash.
		result = result * PRIME + ($bidDateTime == null ? 43 : $bidDateTime.hashCode());
		final Object $bidResult = this.getBidResult();
		result = result * PRIME + ($bidResult == null ? 43 : $bidResult.hashCode());
		final Object $bidResultDateTime = this.getBidResultDateTime();
		result = result * PRIME + ($bidResultDateTime == null ? 43 : $bidResultDateTime.hashCode());
		final Object $firstPart = this.getFirstPart();
		result = result * PRIME + ($firstPart == null ? 43 : $firstPart.hashCode());
		final Object $servicePart = this.getServicePart();
		result = result * PRIME + ($servicePart == null ? 43 : $servicePart.hashCode());
		final Object $ProvinceName = this.getProvinceName();
		result = result * PRIME + ($ProvinceName == null ? 43 : $ProvinceName.hashCode());
		final Object $CityName = this.getCityName();
		result = result * PRIME + ($CityName == null ? 43 : $CityName.hashCode());
		final Object $infoFindDateTime = this.getInfoFindDateTime();
		result = result * PRIME + ($infoFindDateTime == null ? 43 : $infoFindDateTime.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $updateDateTime = this.getUpdateDateTime();
		result = result * PRIME + ($updateDateTime == null ? 43 : $updateDateTime.hashCode());
		final Object $updateUserName = this.getUpdateUserName();
		result = result * PRIME + ($updateUserName == null ? 43 : $updateUserName.hashCode());
		final Object $createDateTime = this.getCreateDateTime();
		result = result * PRIME + ($createDateTime == null ? 43 : $createDateTime.hashCode());
		final Object $createUserName = this.getCreateUserName();
		result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
		final Object $deleteDateTime = this.getDeleteDateTime();
		result = result * PRIME + ($deleteDateTime == null ? 43 : $deleteDateTime.hashCode());
		final Object $deleteUserName = this.getDeleteUserName();
		result = result * PRIME + ($deleteUserName == null ? 43 : $deleteUserName.hashCode());
		final Object $cooperUserName = this.getCooperUserName();
		result = result * PRIME + ($cooperUserName == null ? 43 : $cooperUserName.hashCode());
		final Object $cooperUserPost = this.getCooperUserPost();
		result = result * PRIME + ($cooperUserPost == null ? 43 : $cooperUserPost.hashCode());
		final Object $cooperUserPhone = this.getCooperUserPhone();
		result = result * PRIME + ($cooperUserPhone == null ? 43 : $cooperUserPhone.hashCode());
		final Object $visitDateTime = this.getVisitDateTime();
		result = result * PRIME + ($visitDateTime == null ? 43 : $visitDateTime.hashCode());
		final Object $visitPartA = this.getVisitPartA();
		result = result * PRIME + ($visitPartA == null ? 43 : $visitPartA.hashCode());
		final Object $visitPartAPost = this.getVisitPartAPost();
		result = result * PRIME + ($visitPartAPost == null ? 43 : $visitPartAPost.hashCode());
		final Object $visitPartB = this.getVisitPartB();
		result = result * PRIME + ($visitPartB == null ? 43 : $visitPartB.hashCode());
		final Object $intention = this.getIntention();
		result = result * PRIME + ($intention == null ? 43 : $intention.hashCode());
		final Object $noIntentionReason = this.getNoIntentionReason();
		result = result * PRIME + ($noIntentionReason == null ? 43 : $noIntentionReason.hashCode());
		final Object $openingDateTime = this.getOpeningDateTime();
		result = result * PRIME + ($openingDateTime == null ? 43 : $openingDateTime.hashCode());
		// Because the hash reads mutable fields, it changes after any setter call; an instance
		// already stored in a hash-based collection can then no longer be found there.
		return result;
	}

	/**
	 * Builds a one-line description from every field in declaration order, which differs from the
	 * order used in equals and hashCode.
	 */
	@Override
	public String toString() {
		// String concatenation prints null fields as the word null and prints Dates with
		// Date.toString, not with the JSONField formats, so this output does not match the JSON
		// form. All contact and audit fields are included.
		return "ReservoirProject(ID=" + this.getID() + ", projectName=" + this.getProjectName() + ", form=" + this.getForm() + ", cityDepID=" + this.getCityDepID() + ", busDepID=" + this.getBusDepID() + ", preContractFee=" + this.getPreContractFee() + ", isCooperation=" + this.getIsCooperation() + ", area=" + this.getArea() + ", bidDateTime=" + this.getBidDateTime() + ", trackUserID=" + this.getTrackUserID() + ", projectStatus=" + this.getProjectStatus() + ", bidResult=" + this.getBidResult() + ", bidResultDateTime=" + this.getBidResultDateTime() + ", firstPart=" + this.getFirstPart() + ", servicePart=" + this.getServicePart() + ", Province=" + this.getProvince() + ", ProvinceName=" + this.getProvinceName() + ", City=" + this.getCity() + ", CityName=" + this.getCityName() + ", infoSource=" + this.getInfoSource() + ", infoFindDateTime=" + this.getInfoFindDateTime() + ", remark=" + this.getRemark() + ", updateDateTime=" + this.getUpdateDateTime() + ", updateUserID=" + this.getUpdateUserID() + ", updateUserName=" + this.getUpdateUserName() + ", createDateTime=" + this.getCreateDateTime() + ", createUserID=" + this.getCreateUserID() + ", createUserName=" + this.getCreateUserName() + ", deleteDateTime=" + this.getDeleteDateTime() + ", deleteUserID=" + this.getDeleteUserID() + ", deleteUserName=" + this.getDeleteUserName() + ", deleteState=" + this.getDeleteState() + ", taskID=" + this.getTaskID() + ", projectScore=" + this.getProjectScore() + ", cooperUserName=" + this.getCooperUserName() + ", cooperUserPost=" + this.getCooperUserPost() + ", cooperUserPhone=" + this.getCooperUserPhone() + ", visitDateTime=" + this.getVisitDateTime() + ", visitPartA=" + this.getVisitPartA() + ", visitPartAPost=" + this.getVisitPartAPost() + ", visitPartB=" + this.getVisitPartB() + ", intention=" + this.getIntention() + ", noIntentionReason=" + this.getNoIntentionReason() + ", openingDateTime=" + this.getOpeningDateTime() + ", isParticipation=" + this.getIsParticipation() + ", acceptance=" + this.getAcceptance() + ", tendentiousness=" + this.getTendentiousness() + ", bidEvlPerson=" + this.getBidEvlPerson() + ", propertyFeeQuotation=" + this.getPropertyFeeQuotation() + ", additionalInput=" + this.getAdditionalInput() + ", propertyFeeQuotationB=" + this.getPropertyFeeQuotationB() + ", additionalInputB=" + this.getAdditionalInputB() + ", successorPosition=" + this.getSuccessorPosition() + ", opinions=" + this.getOpinions() + ", qualification=" + this.getQualification() + ", difficultPoint=" + this.getDifficultPoint() + ")";
	}
}
