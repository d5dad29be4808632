/*
 * Builds a wide display row for a project. It extends the project entity with resolved names
 * (customer, manager, subject company, managing company, performance status, project type,
 * business model, property type), the manager's ID, and contract terms: area, entry method,
 * subsidy period, start, end and signing dates, two service-fee names and an average fee. Every
 * added value is a String, so dates and amounts arrive already formatted and this class does no
 * parsing or arithmetic. The customer-name accessors override the parent's, so that property is
 * stored in this class.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectProjectInfo;

public class ProjectProjectInfoReturnDtoAll extends ProjectProjectInfo {
    /**
     * 客户
     */
    private String customerName;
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
     * 合同面积
     */
    private String contractArea;

    /**
     * These accessors sit before the remaining field declarations; Java allows members in any
     * order, so their position changes nothing.
     */
    public String getContractArea() {
        return contractArea;
    }

    public void setContractArea(String contractArea) {
        this.contractArea = contractArea;
    }

    /**
     * 入场方式
     */
    private String intervenePriceName;

    /**
     * 补贴期
     */
    private String subsidyPriceName;

    /**
     * 合同起始
     */
    private String startDate;

    /**
     * 合同结束
     */
    private String endDate;

    /**
     * 合同签订日期
     */
    private String signDate;

    /**
     * 建议咨询服务费
     */
    private String adviceServeName;

    /**
     * 咨询服务费
     */
    private String caseServeName;


    /**
     * 均价
     */
    private String averageFee;


    /**
     * Overrides the parent getter, so this returns the subclass field and not any customer name
     * held in the parent.
     */
    @Override
    public String getCustomerName() {
        return customerName;
    }

    @Override
    public void setCustomerName(String customerName) {
        // Writes only this class's field; callers holding the object as the parent type still
        // reach this override through dynamic dispatch.
        this.customerName = customerName;
    }

    /**
     * 获取 主体公司
     *
     * @return CompanyName - 主体公司
     */
    public String getCompanyName() {
        // Subject company name is display text; it has no link to any company ID in the parent.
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
        // Holds the status as a name rather than a code, so no lookup happens here.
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
        // Manager name and manager ID are separate fields; setting one never updates the other.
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
        // The ID is a String here, not a number, so no conversion happens on set or get.
        return ManagerUserID;
    }

    /**
     * 设置 项目责任人ID
     *
     * @param managerUserID 项目责任人ID
     */
    public void setManagerUserID(String managerUserID) {
        // The capitalised field name differs from the parameter, so the assignment reaches the
        // field without this.
        ManagerUserID = managerUserID;
    }
    /**
     * 获取 托管公司
     *
     * @return ManageCompanyName - 托管公司
     */
    public String getManageCompanyName() {
        // The managing company name is held apart from the subject company name above.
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


    /**
     * Entry method and subsidy period are stored as names, not codes.
     */
    public String getIntervenePriceName() {
        return intervenePriceName;
    }

    public void setIntervenePriceName(String intervenePriceName) {
        this.intervenePriceName = intervenePriceName;
    }

    public String getSubsidyPriceName() {
        return subsidyPriceName;
    }

    public void setSubsidyPriceName(String subsidyPriceName) {
        this.subsidyPriceName = subsidyPriceName;
    }

    /**
     * Start, end and signing dates are text. Comparing them as dates needs parsing by the caller,
     * and string order matches date order only with a fixed-width, year-first format.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    /**
     * The suggested fee and the actual service fee are separate names; nothing here compares them.
     */
    public String getAdviceServeName() {
        return adviceServeName;
    }

    public void setAdviceServeName(String adviceServeName) {
        this.adviceServeName = adviceServeName;
    }

    public String getCaseServeName() {
        return caseServeName;
    }

    public void setCaseServeName(String caseServeName) {
        this.caseServeName = caseServeName;
    }

    /**
     * Kept as text, so an average computed elsewhere comes back with whatever rounding and format
     * it was given.
     */
    public String getAverageFee() {
        return averageFee;
    }

    public void setAverageFee(String averageFee) {
        this.averageFee = averageFee;
    }
}
