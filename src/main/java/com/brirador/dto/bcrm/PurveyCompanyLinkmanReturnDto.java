/*
 * Extends PurveyCompanyLinkman with a company name and a role status name. Both are plain Strings
 * set and read through accessors, and both are null until set.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.PurveyCompanyLinkman;

public class PurveyCompanyLinkmanReturnDto extends PurveyCompanyLinkman {

    private String companyName;
    private String roleStatusName;
    
    
    public String getRoleStatusName() {
        return roleStatusName;
    }
    public void setRoleStatusName(String roleStatusName) {
        this.roleStatusName = roleStatusName;
    }
    public String getCompanyName() {
        return companyName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    
}
