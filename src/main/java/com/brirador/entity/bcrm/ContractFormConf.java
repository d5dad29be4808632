/*
 * Holds one form configuration record as a serializable bean: its id, name, type and business-type
 * codes, a list-display flag, status and version, who created, updated and deleted it and when, a
 * display name beside each of the four coded fields, and two function ids. Getters and setters
 * read and write the fields directly, with no checks. equals, hashCode and toString all walk the
 * same 24 fields declared here, so two records compare equal exactly when those 24 values match.
 * The three Date fields are written to and read from JSON as "yyyy-MM-dd HH:mm:ss" text by
 * fastjson.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends AbstractEntity, but equals and hashCode never call the superclass versions, so nothing
 * inherited takes part in equality or hashing. Only the fields below count.
 */
public class ContractFormConf extends AbstractEntity implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still treats stored instances as compatible after the
	 * field list changes, unless this value is changed too.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A boxed Long, so it is null until set. equals and hashCode treat a null id like any other
	 * field value and do not fall back to object identity.
	 */
	private Long id;
	private String formName;
	/**
	 * formType, formBusType, isShowList and formStatus hold codes. The matching *Name fields
	 * further down hold text kept beside them, and nothing in this class keeps each pair in sync.
	 */
	private String formType;
	private String formBusType;
	private String isShowList;
	private String formStatus;
	private String formVersionNo;
	private Long updateUserId;
	private String updateUserName;
	/**
	 * fastjson formats and parses this Date with the given pattern, so it travels as text with
	 * seconds precision. Milliseconds are dropped on a round trip through JSON, which can make a
	 * reparsed copy unequal to the original.
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date updateDateTime;
	private Long createUserId;
	private String createUserName;
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date createDateTime;
	/**
	 * A boxed Integer, so an unset state is null rather than 0, and equals tells the two apart.
	 */
	private Integer delState;
	private Long delUserId;
	private String delUserName;
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date delDateTime;
	private String remark;
	/**
	 * Display-text companions to the coded fields above. They are still part of equals and
	 * hashCode, so two records with the same codes but different labels are unequal.
	 */
	private String formTypeName;
	private String formBusTypeName;
	private String isShowListName;
	private String formStatusName;
	/**
	 * Stored as Strings, unlike the numeric id and user ids, and compared as text in equals.
	 */
	private String functionId;
	private String originFunctionId;

	/**
	 * The getters return the stored reference itself. For the Date fields, mutating the returned
	 * Date changes this object's state and its hashCode.
	 */
	public Long getId() {
		return this.id;
	}

	public String getFormName() {
		return this.formName;
	}

	public String getFormType() {
		return this.formType;
	}

	public String getFormBusType() {
		return this.formBusType;
	}

	public String getIsShowList() {
		return this.isShowList;
	}

	public String getFormStatus() {
		return this.formStatus;
	}

	public String getFormVersionNo() {
		return this.formVersionNo;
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

	public Long getCreateUserId() {
		return this.createUserId;
	}

	public String getCreateUserName() {
		return this.createUserName;
	}

	public Date getCreateDateTime() {
		return this.createDateTime;
	}

	public Integer getDelState() {
		return this.delState;
	}

	public Long getDelUserId() {
		return this.delUserId;
	}

	public String getDelUserName() {
		return this.delUserName;
	}

	public Date getDelDateTime() {
		return this.delDateTime;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getFormTypeName() {
		return this.formTypeName;
	}

	public String getFormBusTypeName() {
		return this.formBusTypeName;
	}

	public String getIsShowListName() {
		return this.isShowListName;
	}

	public String getFormStatusName() {
		return this.formStatusName;
	}

	public String getFunctionId() {
		return this.functionId;
	}

	public String getOriginFunctionId() {
		return this.originFunctionId;
	}

	/**
	 * Setters store the argument as given, null included, with no validation or copying. A caller
	 * that keeps the passed Date and changes it later changes this object too.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public void setFormBusType(String formBusType) {
		this.formBusType = formBusType;
	}

	public void setIsShowList(String isShowList) {
		this.isShowList = isShowList;
	}

	public void setFormStatus(String formStatus) {
		this.formStatus = formStatus;
	}

	public void setFormVersionNo(String formVersionNo) {
		this.formVersionNo = formVersionNo;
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

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}

	public void setDelState(Integer delState) {
		this.delState = delState;
	}

	public void setDelUserId(Long delUserId) {
		this.delUserId = delUserId;
	}

	public void setDelUserName(String delUserName) {
		this.delUserName = delUserName;
	}

	public void setDelDateTime(Date delDateTime) {
		this.delDateTime = delDateTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setFormTypeName(String formTypeName) {
		this.formTypeName = formTypeName;
	}

	public void setFormBusTypeName(String formBusTypeName) {
		this.formBusTypeName = formBusTypeName;
	}

	public void setIsShowListName(String isShowListName) {
		this.isShowListName = isShowListName;
	}

	public void setFormStatusName(String formStatusName) {
		this.formStatusName = formStatusName;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void setOriginFunctionId(String originFunctionId) {
		this.originFunctionId = originFunctionId;
	}

	/**
	 * Equality is value-based across all 24 declared fields, compared in a fixed order. The first
	 * mismatch returns false, so the order affects only speed, not the result.
	 */
	@Override
	public boolean equals(final Object o) {
		// Identity shortcut. The same instance is always equal to itself without reading any
		// field.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if (!(o instanceof ContractFormConf)) return false;
		final ContractFormConf other = (ContractFormConf) o;
		// Asks the other object whether it accepts this one. A subclass that overrides canEqual
		// can refuse equality with a plain ContractFormConf, which keeps a.equals(b) and
		// b.equals(a) in agreement.
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		// The null-safe pattern used for every field: both null counts as a match, one null and
		// one non-null is a mismatch, otherwise the field's own equals decides. For example, id
		// null vs null continues, null vs 5 returns false, and 5 vs 5 continues.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$updateUserId = this.getUpdateUserId();
		final Object other$updateUserId = other.getUpdateUserId();
		if (this$updateUserId == null ? other$updateUserId != null : !this$updateUserId.equals(other$updateUserId))
			return false;
		final Object this$createUserId = this.getCreateUserId();
		final Object other$createUserId = other.getCreateUserId();
		if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
			return false;
		final Object this$delState = this.getDelState();
		final Object other$delState = other.getDelState();
		if (this$delState == null ? other$delState != null : !this$delState.equals(other$delState)) return false;
		final Object this$delUserId = this.getDelUserId();
		final Object other$delUserId = other.getDelUserId();
		if (this$delUserId == null ? other$delUserId != null : !this$delUserId.equals(other$delUserId)) return false;
		final Object this$formName = this.getFormName();
		final Object other$formName = other.getFormName();
		if (this$formName == null ? other$formName != null : !this$formName.equals(other$formName)) return false;
		final Object this$formType = this.getFormType();
		final Object other$formType = other.getFormType();
		if (this$formType == null ? other$formType != null : !this$formType.equals(other$formType)) return false;
		final Object this$formBusType = this.getFormBusType();
		final Object other$formBusType = other.getFormBusType();
		if (this$formBusType == null ? other$formBusType != null : !this$formBusType.equals(other$formBusType))
			return false;
		final Object this$isShowList = this.getIsShowList();
		final Object other$isShowList = other.getIsShowList();
		if (this$isShowList == null ? other$isShowList != null : !this$isShowList.equals(other$isShowList))
			return false;
		final Object this$formStatus = this.getFormStatus();
		final Object other$formStatus = other.getFormStatus();
		if (this$formStatus == null ? other$formStatus != null : !this$formStatus.equals(other$formStatus))
			return false;
		final Object this$formVersionNo = this.getFormVersionNo();
		final Object other$formVersionNo = other.getFormVersionNo();
		if (this$formVersionNo == null ? other$formVersionNo != null : !this$formVersionNo.equals(other$formVersionNo))
			return false;
		final Object this$updateUserName = this.getUpdateUserName();
		final Object other$updateUserName = other.getUpdateUserName();
		if (this$updateUserName == null ? other$updateUserName != null : !this$updateUserName.equals(other$updateUserName))
			return false;
		final Object this$updateDateTime = this.getUpdateDateTime();
		final Object other$updateDateTime = other.getUpdateDateTime();
		// Date.equals compares the millisecond instant, so two Dates that print the same to the
		// second can still differ here.
		if (this$updateDateTime == null ? other$updateDateTime != null : !this$updateDateTime.equals(other$updateDateTime))
			return false;
		final Object this$createUserName = this.getCreateUserName();
		final Object other$createUserName = other.getCreateUserName();
		if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
			return false;
		final Object this$createDateTime = this.getCreateDateTime();
		final Object other$createDateTime = other.getCreateDateTime();
		if (this$createDateTime == null ? other$createDateTime != null : !this$createDateTime.equals(other$createDateTime))
			return false;
		final Object this$delUserName = this.getDelUserName();
		final Object other$delUserName = other.getDelUserName();
		if (this$delUserName == null ? other$delUserName != null : !this$delUserName.equals(other$delUserName))
			return false;
		final Object this$delDateTime = this.getDelDateTime();
		final Object other$delDateTime = other.getDelDateTime();
		if (this$delDateTime == null ? other$delDateTime != null : !this$delDateTime.equals(other$delDateTime))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$formTypeName = this.getFormTypeName();
		final Object other$formTypeName = other.getFormTypeName();
		if (this$formTypeName == null ? other$formTypeName != null : !this$formTypeName.equals(other$formTypeName))
			return false;
		final Object this$formBusTypeName = this.getFormBusTypeName();
		final Object other$formBusTypeName = other.getFormBusTypeName();
		if (this$formBusTypeName == null ? other$formBusTypeName != null : !this$formBusTypeName.equals(other$formBusTypeName))
			return false;
		final Object this$isShowListName = this.getIsShowListName();
		final Object other$isShowListName = other.getIsShowListName();
		if (this$isShowListName == null ? other$isShowListName != null : !this$isShowListName.equals(other$isShowListName))
			return false;
		final Object this$formStatusName = this.getFormStatusName();
		final Object other$formStatusName = other.getFormStatusName();
		if (this$formStatusName == null ? other$formStatusName != null : !this$formStatusName.equals(other$formStatusName))
			return false;
		final Object this$functionId = this.getFunctionId();
		final Object other$functionId = other.getFunctionId();
		if (this$functionId == null ? other$functionId != null : !this$functionId.equals(other$functionId)) return false;
		final Object this$originFunctionId = this.getOriginFunctionId();
		final Object other$originFunctionId = other.getOriginFunctionId();
		if (this$originFunctionId == null ? other$originFunctionId != null : !this$originFunctionId.equals(other$originFunctionId))
			return false;
		// Reached only when all 24 fields matched under the null-safe rule.
		return true;
	}

	/**
	 * Returns true for this class and any subclass. A subclass that adds its own fields would
	 * override this to require its own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ContractFormConf;
	}

	/**
	 * Folds the same 24 fields that equals uses, in the same order, so equal objects always get
	 * equal hashes.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
		// field is null. The int arithmetic wraps on overflow without error.
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		// Worked start: with id null, result becomes 1*59+43 = 102. If updateUserId is also null,
		// the next step gives 102*59+43 = 6061.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $updateUserId = this.getUpdateUserId();
		result = result * PRIME + ($updateUserId == null ? 43 : $updateUserId.hashCode());
		final Object $createUserId = this.getCreateUserId();
		result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
		final Object $delState = this.getDelState();
		result = result * PRIME + ($delState == null ? 43 : $delState.hashCode());
		final Object $delUserId = this.getDelUserId();
		result = result * PRIME + ($delUserId == null ? 43 : $delUserId.hashCode());
		final Object $formName = this.getFormName();
		result = result * PRIME + ($formName == null ? 43 : $formName.hashCode());
		final Object $formType = this.getFormType();
		result = result * PRIME + ($formType == null ? 43 : $formType.hashCode());
		final Object $formBusType = this.getFormBusType();
		result = result * PRIME + ($formBusType == null ? 43 : $formBusType.hashCode());
		final Object $isShowList = this.getIsShowList();
		result = result * PRIME + ($isShowList == null ? 43 : $isShowList.hashCode());
		final Object $formStatus = this.getFormStatus();
		result = result * PRIME + ($formStatus == null ? 43 : $formStatus.hashCode());
		final Object $formVersionNo = this.getFormVersionNo();
		result = result * PRIME + ($formVersionNo == null ? 43 : $formVersionNo.hashCode());
		final Object $updateUserName = this.getUpdateUserName();
		result = result * PRIME + ($updateUserName == null ? 43 : $updateUserName.hashCode());
		final Object $updateDateTime = this.getUpdateDateTime();
		// A Date's hash comes from its millisecond value, so changing a stored Date in place, even
		// through a getter, changes this hash.
		result = result * PRIME + ($updateDateTime == null ? 43 : $updateDateTime.hashCode());
		final Object $createUserName = this.getCreateUserName();
		result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
		final Object $createDateTime = this.getCreateDateTime();
		result = result * PRIME + ($createDateTime == null ? 43 : $createDateTime.hashCode());
		final Object $delUserName = this.getDelUserName();
		result = result * PRIME + ($delUserName == null ? 43 : $delUserName.hashCode());
		final Object $delDateTime = this.getDelDateTime();
		result = result * PRIME + ($delDateTime == null ? 43 : $delDateTime.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $formTypeName = this.getFormTypeName();
		result = result * PRIME + ($formTypeName == null ? 43 : $formTypeName.hashCode());
		final Object $formBusTypeName = this.getFormBusTypeName();
		result = result * PRIME + ($formBusTypeName == null ? 43 : $formBusTypeName.hashCode());
		final Object $isShowListName = this.getIsShowListName();
		result = result * PRIME + ($isShowListName == null ? 43 : $isShowListName.hashCode());
		final Object $formStatusName = this.getFormStatusName();
		result = result * PRIME + ($formStatusName == null ? 43 : $formStatusName.hashCode());
		final Object $functionId = this.getFunctionId();
		result = result * PRIME + ($functionId == null ? 43 : $functionId.hashCode());
		final Object $originFunctionId = this.getOriginFunctionId();
		result = result * PRIME + ($originFunctionId == null ? 43 : $originFunctionId.hashCode());
		// Every field here is mutable. If any field changes while the object is a HashMap key or a
		// HashSet member, it sits in the wrong bucket and lookups stop finding it.
		return result;
	}

	/**
	 * Builds one line as ClassName(field=value, ...) in declaration order, through the getters.
	 * Null fields print as "null", and Dates print through Date.toString, not the JSON pattern
	 * above.
	 */
	@Override
	public String toString() {
		return "ContractFormConf(id=" + this.getId() + ", formName=" + this.getFormName() + ", formType=" + this.getFormType() + ", formBusType=" + this.getFormBusType() + ", isShowList=" + this.getIsShowList() + ", formStatus=" + this.getFormStatus() + ", formVersionNo=" + this.getFormVersionNo() + ", updateUserId=" + this.getUpdateUserId() + ", updateUserName=" + this.getUpdateUserName() + ", updateDateTime=" + this.getUpdateDateTime() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", createDateTime=" + this.getCreateDateTime() + ", delState=" + this.getDelState() + ", delUserId=" + this.getDelUserId() + ", delUserName=" + this.getDelUserName() + ", delDateTime=" + this.getDelDateTime() + ", remark=" + this.getRemark() + ", formTypeName=" + this.getFormTypeName() + ", formBusTypeName=" + this.getFormBusTypeName() + ", isShowListName=" + this.getIsShowListName() + ", formStatusName=" + this.getFormStatusName() + ", functionId=" + this.getFunctionId() + ", originFunctionId=" + this.getOriginFunctionId() + ")";
	}
}
