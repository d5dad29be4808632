/*
 * Describes one mapping that ties a department code and name to a project code and a business key
 * code and name, together with who created, updated and deleted it and when. The class is
 * annotated with UpdateLog carrying a name string. Values pass in and out only through getters and
 * setters. equals and hashCode both cover all fifteen fields in one fixed order: id and the three
 * user ids first, then the strings and dates. toString prints the fields in declaration order.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.annotation.UpdateLog;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 部门接口映射(DeptInterfaceMapping)实体类
 */

@UpdateLog("bcrm_deptInterface_mapping")
public class DeptInterfaceMapping extends AbstractEntity implements Serializable  {
	
	/**
	 * Fixed serialization version. Keep it unchanged across compatible field edits so that
	 * instances serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Row key. It takes part in equals and hashCode like every other field, so two mappings with
	 * the same id but different audit fields are not equal.
	 */
	private Long id;
    /**
     * 部门编码
     */
    private String departmentCode;
    /**
     * 项目编码
     */
    private String projectCode;
    /**
     * 部门名称
     */
    private String departmentName;
    /**
     * 业务键值
     */
    private String keyCode;
    /**
     * 业务键名
     */
    private String keyName;
    /**
     * 创建人ID
     */
    private Long createUserId;
    /**
     * 创建人
     */
    private String createUserName;
    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;
    /**
     * 更新人ID
     */
    private Long updateUserId;
    /**
     * 更新人
     */
    private String updateUserName;
    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDateTime;
    /**
     * 删除人ID
     */
    private Long delUserId;
    /**
     * 删除状态
     */
    private String delStatus;
    /**
     * 删除时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date delDateTime;

    public Long getId() {
        return id;
    }

    /**
     * The codes are stored as plain strings, with no format check in this class.
     */
    public String getDepartmentCode() {
		return departmentCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getKeyCode() {
		return keyCode;
	}

	public String getKeyName() {
		return keyName;
	}

	public Long getCreateUserId() {
		return createUserId;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	/**
	 * createDateTime, updateDateTime and delDateTime are written by fastjson as year-month-day
	 * only, so the time of day is dropped from JSON while equals and hashCode still use the full
	 * millisecond value.
	 */
	public Date getCreateDateTime() {
		return createDateTime;
	}

	public Long getUpdateUserId() {
		return updateUserId;
	}

	public String getUpdateUserName() {
		return updateUserName;
	}

	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	public Long getDelUserId() {
		return delUserId;
	}

	/**
	 * Returned as stored text. equals compares it exactly, so a difference in case or surrounding
	 * spaces makes two rows unequal.
	 */
	public String getDelStatus() {
		return delStatus;
	}

	public Date getDelDateTime() {
		return delDateTime;
	}

	public void setId(Long id) {
        this.id = id;
    }

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public void setKeyCode(String keyCode) {
		this.keyCode = keyCode;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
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

	public void setUpdateUserId(Long updateUserId) {
		this.updateUserId = updateUserId;
	}

	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}

	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	public void setDelUserId(Long delUserId) {
		this.delUserId = delUserId;
	}

	public void setDelStatus(String delStatus) {
		this.delStatus = delStatus;
	}

	public void setDelDateTime(Date delDateTime) {
		this.delDateTime = delDateTime;
	}

	/**
	 * Lists the fields in declaration order, prints unset values as null, and prints dates via
	 * Date.toString rather than the year-month-day JSON pattern. This order differs from the one
	 * equals and hashCode use.
	 */
	@Override
    public String toString() {
        return "DeptInterfaceMapping(id=" + getId() + ", departmentCode=" + getDepartmentCode() + ", projectCode="
				+ getProjectCode() + ", departmentName=" + getDepartmentName() + ", keyCode=" + getKeyCode()
				+ ", keyName=" + getKeyName() + ", createUserId=" + getCreateUserId() + ", createUserName="
				+ getCreateUserName() + ", createDateTime=" + getCreateDateTime() + ", updateUserId="
				+ getUpdateUserId() + ", updateUserName=" + getUpdateUserName() + ", updateDateTime="
				+ getUpdateDateTime() + ", delUserId=" + getDelUserId() + ", delStatus=" + getDelStatus()
				+ ", delDateTime=" + getDelDateTime() + ")";
    }

    /**
     * Returns true at once for the same instance and false for anything that is not a
     * DeptInterfaceMapping. The other object's canEqual then lets a subclass decline, so the
     * result stays symmetric. The fields are compared one by one, Long ids first, and the first
     * mismatch returns false; two nulls count as equal.
     */
    @Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof DeptInterfaceMapping))
			return false;
		DeptInterfaceMapping other = (DeptInterfaceMapping) o;
		if (!other.canEqual(this))
			return false;
		Object this$id = getId();
		Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		Object this$createUserId = getCreateUserId();
		Object other$createUserId = other.getCreateUserId();
		if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
			return false;
		Object this$updateUserId = getUpdateUserId();
		Object other$updateUserId = other.getUpdateUserId();
		if (this$updateUserId == null ? other$updateUserId != null : !this$updateUserId.equals(other$updateUserId))
			return false;
		Object this$delUserId = getDelUserId();
		Object other$delUserId = other.getDelUserId();
		if (this$delUserId == null ? other$delUserId != null : !this$delUserId.equals(other$delUserId))
			return false;
		Object this$departmentCode = getDepartmentCode();
		Object other$departmentCode = other.getDepartmentCode();
		if (this$departmentCode == null ? other$departmentCode != null
				: !this$departmentCode.equals(other$departmentCode))
			return false;
		Object this$projectCode = getProjectCode();
		Object other$projectCode = other.getProjectCode();
		if (this$projectCode == null ? other$projectCode != null : !this$projectCode.equals(other$projectCode))
			return false;
		Object this$departmentName = getDepartmentName();
		Object other$departmentName = other.getDepartmentName();
		if (this$departmentName == null ? other$departmentName != null
				: !this$departmentName.equals(other$departmentName))
			return false;
		Object this$keyCode = getKeyCode();
		Object other$keyCode = other.getKeyCode();
		if (this$keyCode == null ? other$keyCode != null : !this$keyCode.equals(other$keyCode))
			return false;
		Object this$keyName = getKeyName();
		Object other$keyName = other.getKeyName();
		if (this$keyName == null ? other$keyName != null : !this$keyName.equals(other$keyName))
			return false;
		Object this$createUserName = getCreateUserName();
		Object other$createUserName = other.getCreateUserName();
		if (this$createUserName == null ? other$createUserName != null
				: !this$createUserName.equals(other$createUserName))
			return false;
		// Date.equals compares milliseconds, so two create times that show the same day in JSON
		// can still differ here.
		Object this$createDateTime = getCreateDateTime();
		Object other$createDateTime = other.getCreateDateTime();
		if (this$createDateTime == null ? other$createDateTime != null
				: !this$createDateTime.equals(other$createDateTime))
			return false;
		Object this$updateUserName = getUpdateUserName();
		Object other$updateUserName = other.getUpdateUserName();
		if (this$updateUserName == null ? other$updateUserName != null
				: !this$updateUserName.equals(other$updateUserName))
			return false;
		Object this$updateDateTime = getUpdateDateTime();
		Object other$updateDateTime = other.getUpdateDateTime();
		if (this$updateDateTime == null ? other$updateDateTime != null
				: !this$updateDateTime.equals(other$updateDateTime))
			return false;
		Object this$delStatus = getDelStatus();
		Object other$delStatus = other.getDelStatus();
		if (this$delStatus == null ? other$delStatus != null : !this$delStatus.equals(other$delStatus))
			return false;
		Object this$delDateTime = getDelDateTime();
		Object other$delDateTime = other.getDelDateTime();
		if (this$delDateTime == null ? other$delDateTime != null : !this$delDateTime.equals(other$delDateTime))
			return false;
		return true;
	}

	/**
	 * Subclasses that add state override this to accept only their own type, so neither a base
	 * instance nor a subclass instance reports equality with the other.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof DeptInterfaceMapping;
	}

	/**
	 * Folds the fields in the same order that equals checks them, as result = result*59 + field
	 * hash, with 43 for null. With only id set to 7L, the first step gives 1*59+7=66, since Long 7
	 * hashes to 7, and the next gives 66*59+43=3937. The int arithmetic wraps on overflow.
	 * Reordering these lines changes every hash value but not equality.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		result = result * 59 + ($id == null ? 43 : $id.hashCode());
		Object $createUserId = getCreateUserId();
		result = result * 59 + ($createUserId == null ? 43 : $createUserId.hashCode());
		Object $updateUserId = getUpdateUserId();
		result = result * 59 + ($updateUserId == null ? 43 : $updateUserId.hashCode());
		Object $delUserId = getDelUserId();
		result = result * 59 + ($delUserId == null ? 43 : $delUserId.hashCode());
		Object $departmentCode = getDepartmentCode();
		result = result * 59 + ($departmentCode == null ? 43 : $departmentCode.hashCode());
		Object $projectCode = getProjectCode();
		result = result * 59 + ($projectCode == null ? 43 : $projectCode.hashCode());
		Object $departmentName = getDepartmentName();
		result = result * 59 + ($departmentName == null ? 43 : $departmentName.hashCode());
		Object $keyCode = getKeyCode();
		result = result * 59 + ($keyCode == null ? 43 : $keyCode.hashCode());
		Object $keyName = getKeyName();
		result = result * 59 + ($keyName == null ? 43 : $keyName.hashCode());
		Object $createUserName = getCreateUserName();
		result = result * 59 + ($createUserName == null ? 43 : $createUserName.hashCode());
		Object $createDateTime = getCreateDateTime();
		result = result * 59 + ($createDateTime == null ? 43 : $createDateTime.hashCode());
		Object $updateUserName = getUpdateUserName();
		result = result * 59 + ($updateUserName == null ? 43 : $updateUserName.hashCode());
		Object $updateDateTime = getUpdateDateTime();
		result = result * 59 + ($updateDateTime == null ? 43 : $updateDateTime.hashCode());
		Object $delStatus = getDelStatus();
		result = result * 59 + ($delStatus == null ? 43 : $delStatus.hashCode());
		Object $delDateTime = getDelDateTime();
		result = result * 59 + ($delDateTime == null ? 43 : $delDateTime.hashCode());
		return result;
	}
    
            
}
