/*
 * Holds search criteria for owners' committee records. It extends the entity and re-declares the
 * creator, updater, company and two declare-date properties with overriding accessors, so those
 * values live in this class. It also adds a project name, begin and end bounds for two completion
 * dates, and permission-related fields. The bounds pair SupBuildDateTime_begin with
 * SupBuildDateTime_end and ComBuildDateTime_begin with ComBuildDateTime_end. Nothing checks their
 * order or that both are set, and every value starts null and is returned exactly as last set.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectOwnersCommitteeInfo;

import java.util.Date;
import java.util.List;

public class ProjectOwnersCommitteeInfoSearchDto extends ProjectOwnersCommitteeInfo {
    /**
     * 创建人ID
     */
    private Long createUserID;

    /**
     * 更新人ID
     */
    private Long updateUserID;

    /**
     * 小区
     */
    private String projectName;

    /**
     * 公司
     */
    private Integer companyID;

    /**
     * 备案重新申报日
     */
    private Date SupDeclareDateTime;

    /**
     * 备案完成日
     */
    private Date SupBuildDateTime_end;

    /**
     * 备案完成日
     */
    private Date SupBuildDateTime_begin;


    /**
     * 换届重新申报日
     */
    private Date ComDeclareDateTime;

    /**
     * 换届完成日
     */
    private Date ComBuildDateTime_end;

    /**
     * 换届完成日
     */
    private Date ComBuildDateTime_begin;

    //权限相关
    private String companyIDList;
    /**
     * Independent of companyIDList: setting one never changes the other, so code reading the list
     * sees null unless the list itself was set.
     */
    private List<String> companyIDs;
    /**
     * Plain String returned unchanged; there is no check on its content.
     */
    private String tableNameCompanyIDs;

    /**
     * 获取 创建人ID
     *
     * @return CreateUserID - 创建人ID
     */
    @Override
    public Long getCreateUserID() {
        // Overrides the parent getter, so a creator ID stored in the parent's own storage is not
        // returned here.
        return createUserID;
    }

    /**
     * 设置 创建人ID
     *
     * @param createUserID 创建人ID
     */
    @Override
    public void setCreateUserID(Long createUserID) {
        this.createUserID = createUserID;
    }

    /**
     * 获取 更新人ID
     *
     * @return UpdateUserID - 更新人ID
     */
    @Override
    public Long getUpdateUserID() {
        return updateUserID;
    }

    /**
     * 设置 更新人ID
     *
     * @param updateUserID 更新人ID
     */
    @Override
    public void setUpdateUserID(Long updateUserID) {
        this.updateUserID = updateUserID;
    }

    /**
     * 获取 小区
     *
     * @return ProjectName - 小区
     */
    public String getProjectName() {
        // Project name is a criterion added by this class; it is held as given, with no trimming.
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
     * 获取 公司
     *
     * @return CompanyID - 公司
     */
    @Override
    public Integer getCompanyID() {
        // Kept as an Integer to match the overridden parent accessor; a value set here stays in
        // this class's field.
        return companyID;
    }

    /**
     * 设置 公司
     *
     * @param companyID 公司
     */
    @Override
    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    /**
     * 获取 备案重新申报日
     *
     * @return SupDeclareDateTime - 备案重新申报日
     */
    @Override
    public Date getSupDeclareDateTime() {
        // Overridden, so the declare date used for searching is the one set on this object through
        // these accessors.
        return SupDeclareDateTime;
    }

    /**
     * 设置 备案重新申报日
     *
     * @param supDeclareDateTime 备案重新申报日
     */
    @Override
    public void setSupDeclareDateTime(Date supDeclareDateTime) {
        this.SupDeclareDateTime = supDeclareDateTime;
    }

    /**
     * 获取 换届重新申报日
     *
     * @return ComDeclareDateTime - 换届重新申报日
     */
    @Override
    public Date getComDeclareDateTime() {
        // The same override pattern as the filing declare date applies to the re-declare date for
        // the term change.
        return ComDeclareDateTime;
    }

    /**
     * 设置 换届重新申报日
     *
     * @param comDeclareDateTime 换届重新申报日
     */
    @Override
    public void setComDeclareDateTime(Date comDeclareDateTime) {
        this.ComDeclareDateTime = comDeclareDateTime;
    }
    //权限控制获取set和get
    public String getCompanyIDList() {
        // Permission-related accessors with no parent counterpart.
        return companyIDList;
    }

    public void setCompanyIDList(String companyIDList) {
        this.companyIDList = companyIDList;
    }

    public List<String> getCompanyIDs() {
        return companyIDs;
    }

    public void setCompanyIDs(List<String> companyIDs) {
        this.companyIDs = companyIDs;
    }

    public String getTableNameCompanyIDs() {
        return tableNameCompanyIDs;
    }

    public void setTableNameCompanyIDs(String tableNameCompanyIDs) {
        this.tableNameCompanyIDs = tableNameCompanyIDs;
    }

    /**
     * The begin bound for the filing completion date; it is paired with SupBuildDateTime_end, and
     * either may be null independently.
     */
    public Date getSupBuildDateTime_begin() {
        return SupBuildDateTime_begin;
    }

    public void setSupBuildDateTime_begin(Date supBuildDateTime_begin) {
        // The field starts with a capital letter and so is distinct from the parameter, which lets
        // the assignment omit this.
        SupBuildDateTime_begin = supBuildDateTime_begin;
    }

    public Date getSupBuildDateTime_end() {
        return SupBuildDateTime_end;
    }

    public void setSupBuildDateTime_end(Date supBuildDateTime_end) {
        SupBuildDateTime_end = supBuildDateTime_end;
    }

    /**
     * The begin bound for the term-change completion date; it is paired with ComBuildDateTime_end,
     * and no order check is made.
     */
    public Date getComBuildDateTime_begin() {
        return ComBuildDateTime_begin;
    }

    public void setComBuildDateTime_begin(Date comBuildDateTime_begin) {
        ComBuildDateTime_begin = comBuildDateTime_begin;
    }

    public Date getComBuildDateTime_end() {
        return ComBuildDateTime_end;
    }

    public void setComBuildDateTime_end(Date comBuildDateTime_end) {
        ComBuildDateTime_end = comBuildDateTime_end;
    }
}
