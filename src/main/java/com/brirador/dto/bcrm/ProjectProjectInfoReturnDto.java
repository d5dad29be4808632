package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.ProjectProjectInfo;

/**
 * Project return object. It adds display names that replace the codes, plus the nested customer.
 */
public class ProjectProjectInfoReturnDto extends ProjectProjectInfo {

    /**
     * 项目性质
     */
    private String projectNatureName;
    /**
     * 项目责任人
     */
    private String ManagerUserName;

    /**
     * 项目责任人
     */
    private String ManagerUserID;

    /**
     * 主体公司
     */
    private String companyName;

    /**
     * 履约状态
     */
    private String performStatusName;

    /**
     * 业态类型
     */
    private String projectTypeName;

    /**
     * 商业模式
     */
    private String businessModelName;

    /**
     * 物业类型
     */
    private String propertyTypeName;

    /**
     * 托管公司
     */
    private String ManageCompanyName;

    /**
     * Holds joined source names as one string. The separator is set by whoever fills it.
     */
    private String sourceFromNames;

    /**
     * The full customer object. It may be null when no customer is joined.
     */
    private Customer customer;

    /**
     * 联系地址名称
     */
    private String contactAddress;

    /**
     * 地址省市区县名称
     */
    private String locationRegionName;

    /*
    合作商机
     */
    private String chanceName;

    public String getProjectNatureName() {
        return projectNatureName;
    }

    public void setProjectNatureName(String projectNatureName) {
        this.projectNatureName = projectNatureName;
    }

    /**
     * 获取 主体公司
     *
     * @return CompanyName - 主体公司
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * 设置 主体公司
     *
     * @param companyName 主体公司
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 获取 履约状态
     *
     * @return PerformStatusName - 履约状态
     */
    public String getPerformStatusName() {
        return performStatusName;
    }

    /**
     * 设置 履约状态
     *
     * @param performStatusName 履约状态
     */
    public void setPerformStatusName(String performStatusName) {
        this.performStatusName = performStatusName;
    }

    /**
     * 获取 业态类型
     *
     * @return ProjectTypeName - 业态类型
     */
    public String getProjectTypeName() {
        return projectTypeName;
    }

    /**
     * 设置 业态类型
     *
     * @param projectTypeName 业态类型
     */
    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    /**
     * 获取 商业模式
     *
     * @return BusinessModelName - 商业模式
     */
    public String getBusinessModelName() {
        return businessModelName;
    }

    /**
     * 设置 商业模式
     *
     * @param businessModelName 商业模式
     */
    public void setBusinessModelName(String businessModelName) {
        this.businessModelName = businessModelName;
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
     * 获取 项目责任人
     *
     * @return ManagerUserName - 项目责任人
     */
    public String getManagerUserName() {
        return ManagerUserName;
    }

    /**
     * 设置 项目责任人
     *
     * @param managerUserName 项目责任人
     */
    public void setManagerUserName(String managerUserName) {
        this.ManagerUserName = managerUserName;
    }

    /**
     * 获取 项目责任人ID
     *
     * @return ManagerUserID - 项目责任人ID
     */
    public String getManagerUserID() {
        // Returns the id as a String, not as a numeric type.
        return ManagerUserID;
    }

    /**
     * 设置 项目责任人ID
     *
     * @param managerUserID 项目责任人ID
     */
    public void setManagerUserID(String managerUserID) {
        ManagerUserID = managerUserID;
    }
    /**
     * 获取 托管公司
     *
     * @return ManageCompanyName - 托管公司
     */
    public String getManageCompanyName() {
        return ManageCompanyName;
    }

    /**
     * 设置 托管公司
     *
     * @param manageCompanyName 托管公司
     */
    public void setManageCompanyName(String manageCompanyName) {
        this.ManageCompanyName = manageCompanyName;
    }

    public String getSourceFromNames() {
        return sourceFromNames;
    }

    public void setSourceFromNames(String sourceFromNames) {
        this.sourceFromNames = sourceFromNames;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getLocationRegionName() {
        return locationRegionName;
    }

    public void setLocationRegionName(String locationRegionName) {
        this.locationRegionName = locationRegionName;
    }

    public String getChanceName() {
        return chanceName;
    }

    public void setChanceName(String chanceName) {
        this.chanceName = chanceName;
    }

}
