/*
 * Carries search criteria for excellence-project queries. It extends the entity and re-declares
 * the creator, updater, name, type, status and stage properties with its own private fields, and
 * overrides the parent's accessors so reads and writes of those properties use this class's
 * storage. It adds three permission-related properties that are held apart from the criteria.
 * Nothing here validates, parses or defaults a value: every field starts null and is returned
 * exactly as last set.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectExcellenceInfo;

import java.util.List;

public class ProjectExcellenceInfoSearchDto extends ProjectExcellenceInfo {
    /**
     * 创建人ID
     */
    private Long createUserID;

    /**
     * 更新人ID
     */
    private Long updateUserID;

    /**
     * 卓越项目名称
     */
    private String excellenceName;

    /**
     * 卓越项目类型（1：卓越中心；2：百灵鸟项目;3:标杆项目;4:样板项目)
     */
    private Integer excellenceType;

    /**
     * 状态（0：无效；1有效）
     */
    private Integer excellenceStatus;

    /**
     * 阶段（1：初次申请；2：上报公司议题；3：上报区域议题；4：上报集团议题；5：上报董事会议题）
     */
    private Integer excellenceStage;
    //权限相关
    private String companyIDList;
    /**
     * Kept independently of companyIDList: setting one never fills or updates the other, so a
     * caller that needs both the String form and the list form must set each.
     */
    private List<String> companyIDs;
    /**
     * A plain String with no checks; whatever is set is returned unchanged.
     */
    private String tableNameCompanyIDs;

    /**
     * 获取 卓越项目名称
     *
     * @return ExcellenceName - 卓越项目名称
     */
    @Override
    public String getExcellenceName() {
        // Returns this subclass's field, so a name held in the parent's own storage is not seen
        // here; it is null until setExcellenceName is called on this object.
        return excellenceName;
    }

    /**
     * 设置 卓越项目名称
     *
     * @param excellenceName 卓越项目名称
     */
    @Override
    public void setExcellenceName(String excellenceName) {
        this.excellenceName = excellenceName;
    }

    /**
     * 获取 卓越项目类型（1：卓越中心；2：百灵鸟项目;3:标杆项目;4:样板项目)
     *
     * @return ExcellenceType - 卓越项目类型（1：卓越中心；2：百灵鸟项目;3:标杆项目;4:样板项目)
     */
    @Override
    public Integer getExcellenceType() {
        // The documented codes run 1 to 4, but nothing here rejects other values or null; any
        // Integer is stored and returned as given.
        return excellenceType;
    }

    /**
     * 设置 卓越项目类型（1：卓越中心；2：百灵鸟项目;3:标杆项目;4:样板项目)
     *
     * @param excellenceType 卓越项目类型（1：卓越中心；2：百灵鸟项目;3:标杆项目;4:样板项目)
     */
    @Override
    public void setExcellenceType(Integer excellenceType) {
        this.excellenceType = excellenceType;
    }

    /**
     * 获取 状态（0：无效；1有效）
     *
     * @return ExcellenceStatus - 状态（0：无效；1有效）
     */
    @Override
    public Integer getExcellenceStatus() {
        return excellenceStatus;
    }

    /**
     * 设置 状态（0：无效；1有效）
     *
     * @param excellenceStatus 状态（0：无效；1有效）
     */
    @Override
    public void setExcellenceStatus(Integer excellenceStatus) {
        // Documented as 0 or 1; a null or any other Integer is kept as is.
        this.excellenceStatus = excellenceStatus;
    }

    /**
     * 获取 阶段（1：初次申请；2：上报公司议题；3：上报区域议题；4：上报集团议题；5：上报董事会议题）
     *
     * @return ExcellenceStage - 阶段（1：初次申请；2：上报公司议题；3：上报区域议题；4：上报集团议题；5：上报董事会议题）
     */
    @Override
    public Integer getExcellenceStage() {
        // The documented stages run 1 to 5; nothing limits the value to that range.
        return excellenceStage;
    }

    /**
     * 设置 阶段（1：初次申请；2：上报公司议题；3：上报区域议题；4：上报集团议题；5：上报董事会议题）
     *
     * @param excellenceStage 阶段（1：初次申请；2：上报公司议题；3：上报区域议题；4：上报集团议题；5：上报董事会议题）
     */
    @Override
    public void setExcellenceStage(Integer excellenceStage) {
        this.excellenceStage = excellenceStage;
    }

    /**
     * 获取 创建人ID
     *
     * @return CreateUserID - 创建人ID
     */
    @Override
    public Long getCreateUserID() {
        // Overrides the parent getter, so a creator ID set through this class lives only in this
        // class's field.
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
     * Permission-related holders have no parent counterpart and are not tied to the search
     * criteria above.
     */
    public String getCompanyIDList() {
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
}
