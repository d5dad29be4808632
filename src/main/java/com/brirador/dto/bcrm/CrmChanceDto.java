/*
 * Groups three result sets for one CRM lookup (customers, projects and sales chances), each list
 * carried next to a single CRM id string. Setters store the caller's lists by reference, and
 * nothing in the class links an id to any entry of its list.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectProjectInfo;

import java.util.List;

public class CrmChanceDto {
    /**
     * 客户集合
     */
    private List<CustomerDto> customerInfo;
    /**
     * Held apart from customerInfo; the class sets and checks no relation between the two.
     */
    private String crmCustomerId;
    /**
     * 项目集合
     */
    private List<ProjectProjectInfo> projectInfo;
    /**
     * Same pairing with projectInfo; either one may be null on its own.
     */
    private String crmProjectId;
    /**
     * 商机集合
     */
    private List<CustomerSalesChanceDto> chanceInfo;
    /**
     * Same pairing with chanceInfo; either one may be null on its own.
     */
    private String crmChanceId;

    public List<CustomerDto> getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(List<CustomerDto> customerInfo) {
        this.customerInfo = customerInfo;
    }

    public List<ProjectProjectInfo> getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(List<ProjectProjectInfo> projectInfo) {
        this.projectInfo = projectInfo;
    }

    public List<CustomerSalesChanceDto> getChanceInfo() {
        return chanceInfo;
    }

    public void setChanceInfo(List<CustomerSalesChanceDto> chanceInfo) {
        this.chanceInfo = chanceInfo;
    }

    public String getCrmCustomerId() {
        return crmCustomerId;
    }

    public void setCrmCustomerId(String crmCustomerId) {
        this.crmCustomerId = crmCustomerId;
    }

    public String getCrmProjectId() {
        return crmProjectId;
    }

    public void setCrmProjectId(String crmProjectId) {
        this.crmProjectId = crmProjectId;
    }

    public String getCrmChanceId() {
        return crmChanceId;
    }

    public void setCrmChanceId(String crmChanceId) {
        this.crmChanceId = crmChanceId;
    }
}
