/*
 * Extends the monthly check delivery entity with display names (delivery, project company,
 * checker, checker's department, project) and with filter values for company, check month and a
 * creation-time range. Every added value is a String, so the month and the range bounds stay as
 * text and nothing here parses or validates them. Each getter returns the field exactly as last
 * set, or null if it was never set.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectMonthCheckDeliverInfo;

public class ProjectMonthCheckDeliverInfoReturnDto extends ProjectMonthCheckDeliverInfo {

    /**
     * 交付名称
     */
    private String DeliverName;

    /**
     * 小区(项目)名称
     */
    private String ProjectCompanyName;

    /**
     * 检查人
     */
    private String CheckUserName;

    /**
     * 检查所属部门
     */
    private String CheckUserDepartmentName;

    private String ProjectName;

    /**
     * Held as text; this class does no conversion to a numeric ID.
     */
    private String companyID;//项目公司筛选

    /**
     * Text with no format check, so it must already match whatever form the filter compares
     * against.
     */
    private String checkMonth;

    /**
     * The begin and end bounds are independent strings; an empty or null value is kept as given,
     * and their order is not checked.
     */
    private String createDateTime_begin;

    private String createDateTime_end;

    public String getDeliverName() {
        return DeliverName;
    }

    public void setDeliverName(String deliverName) {
        // The parameter and the field differ only in the case of the first letter, so the plain
        // assignment writes the field without needing this.
        DeliverName = deliverName;
    }

    public String getProjectCompanyName() {
        return ProjectCompanyName;
    }

    public void setProjectCompanyName(String projectCompanyName) {
        ProjectCompanyName = projectCompanyName;
    }

    public String getCheckUserName() {
        return CheckUserName;
    }

    public void setCheckUserName(String checkUserName) {
        CheckUserName = checkUserName;
    }

    public String getCheckUserDepartmentName() {
        return CheckUserDepartmentName;
    }

    public void setCheckUserDepartmentName(String checkUserDepartmentName) {
        CheckUserDepartmentName = checkUserDepartmentName;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCheckMonth() {
        return checkMonth;
    }

    public void setCheckMonth(String checkMonth) {
        this.checkMonth = checkMonth;
    }

    public String getCreateDateTime_begin() {
        return createDateTime_begin;
    }

    public void setCreateDateTime_begin(String createDateTime_begin) {
        this.createDateTime_begin = createDateTime_begin;
    }

    public String getCreateDateTime_end() {
        return createDateTime_end;
    }

    public void setCreateDateTime_end(String createDateTime_end) {
        this.createDateTime_end = createDateTime_end;
    }
}
