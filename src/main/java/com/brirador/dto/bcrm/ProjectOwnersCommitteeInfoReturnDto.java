package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.ProjectOwnersCommitteeInfo;

import java.util.Date;

/**
 * Return object for owners committee records. It adds names taken from the linked user, company
 * and status records.
 */
public class ProjectOwnersCommitteeInfoReturnDto extends ProjectOwnersCommitteeInfo {
    /**
     * 创建人
     */
    private String createuserName;

    /**
     * 更新人
     */
    private String updateuserName;

    /**
     * 公司
     */
    private String companyName;

    /**
     * 物业类型
     */
    private String propertyTypeName;

    /**
     * 小区
     */
    private String projectName;

    /**
     * 业委会阶段
     */
    private String ownersCommitteeStatusName;

    /**
     * 备案公告日（过渡服务期）
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date supTransitionDate;

    /**
     * 备案公告日（过渡服务期）
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date comTransitionDate;

    /**
     * 获取 创建人
     *
     * @return CreateuserName - 创建人
     */
    public String getCreateuserName() {
        // The lowercase "user" in the name is fixed by these accessor names.
        return createuserName;
    }

    /**
     * 设置 创建人
     *
     * @param createuserName 创建人
     */
    public void setCreateuserName(String createuserName) {
        this.createuserName = createuserName;
    }

    /**
     * 获取 更新人
     *
     * @return UpdateuserName - 更新人
     */
    public String getUpdateuserName() {
        return updateuserName;
    }

    /**
     * 设置 更新人
     *
     * @param updateuserName 更新人
     */
    public void setUpdateuserName(String updateuserName) {
        this.updateuserName = updateuserName;
    }

    /**
     * 获取 公司
     *
     * @return CompanyName - 公司
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * 设置 公司
     *
     * @param companyName 公司
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 获取 物业类型
     *
     * @return PropertyTypeName - 物业类型
     */
    public String getPropertyTypeName() {
        return propertyTypeName;
    }

    /**
     * 设置 物业类型
     *
     * @param propertyTypeName 物业类型
     */
    public void setPropertyTypeName(String propertyTypeName) {
        this.propertyTypeName = propertyTypeName;
    }

    /**
     * 获取 小区
     *
     * @return ProjectName - 小区
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * 设置 小区
     *
     * @param projectName 小区
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 获取 业委会阶段
     *
     * @return OwnersCommitteeStatusName - 业委会阶段
     */
    public String getOwnersCommitteeStatusName() {
        // Holds the display name of the stage, not its code.
        return ownersCommitteeStatusName;
    }

    /**
     * 设置 业委会阶段
     *
     * @param ownersCommitteeStatusName 业委会阶段
     */
    public void setOwnersCommitteeStatusName(String ownersCommitteeStatusName) {
        this.ownersCommitteeStatusName = ownersCommitteeStatusName;
    }

    /**
     * 获取 备案公告日（过渡服务期）
     *
     * @return SupTransitionDate - 备案公告日（过渡服务期）
     */
    public Date getSupTransitionDate() {
        // Returns the full Date, so the time part is present in Java even though the JSON output
        // drops it.
        return supTransitionDate;
    }

    /**
     * 设置 备案公告日（过渡服务期）
     *
     * @param supTransitionDate 备案公告日（过渡服务期）
     */
    public void setSupTransitionDate(Date supTransitionDate) {
        this.supTransitionDate = supTransitionDate;
    }

    /**
     * 获取 备案公告日（过渡服务期）
     *
     * @return ComTransitionDate - 备案公告日（过渡服务期）
     */
    public Date getComTransitionDate() {
        return comTransitionDate;
    }

    /**
     * 设置 备案公告日（过渡服务期）
     *
     * @param comTransitionDate 备案公告日（过渡服务期）
     */
    public void setComTransitionDate(Date comTransitionDate) {
        this.comTransitionDate = comTransitionDate;
    }
}
