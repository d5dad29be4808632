/*
 * Extends ProjectQuitInfo with extra values: user names, project and company details, a BigDecimal
 * takeNum, and several code and name strings such as propertyType with propertyTypeName and
 * projectNature with projectNatureName. Every member is a plain getter or setter over its own
 * field, with no lookup between a code and its name, so the caller must fill each one separately.
 * Only getNumber and setNumber are marked as overrides; that value lives in this class's Number
 * field.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectQuitInfo;

import java.math.BigDecimal;

public class ProjectQuitInfoReturnDto extends ProjectQuitInfo
{

    private String deleteuserName;
    private String updateuserName;
    private String createuserName;
    
    private String projectName;
    
    /**
     * Kept as BigDecimal, so the stored value keeps whatever scale the caller passes; equals also
     * checks scale (2.0 and 2.00 are not equal), while compareTo treats them as equal.
     */
    private BigDecimal takeNum;
    
    private String propertyType;

    private String propertyTypeName;
    /**
     * Plain Strings with no lookup from companyID to companyName; the caller sets each one.
     */
    private String customerName;
    private String quitStatusName;
    
    private String quitReasonName;
    
    private String companyID;
    private String companyName;
    
    /**
     * TaskStartDate is a String, not a Date, so its format is whatever the caller supplies;
     * because the field is capitalised, the setter's lowercase parameter does not hide it and the
     * assignment needs no this.
     */
    private String TaskStartDate;
    private String buildArea;
    /**
     * Backs the overridden getNumber and setNumber below; it is null until setNumber is called on
     * this object.
     */
    private String Number;


    private String BusinessModeName;

    private String tjCenterProQuitReasonName;

    private String nextServiceRequirementName;

    private String projectNature;
    private String projectNatureName;

    public String getProjectNature()
    {
        return projectNature;
    }

    public void setProjectNature(String projectNature)
    {
        this.projectNature = projectNature;
    }

    public String getProjectNatureName()
    {
        return projectNatureName;
    }

    public void setProjectNatureName(String projectNatureName)
    {
        this.projectNatureName = projectNatureName;
    }

    public String getBusinessModeName() {
        return BusinessModeName;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * BusinessModeName.
     */
    public void setBusinessModeName(String businessModeName) {
        BusinessModeName = businessModeName;
    }

    public String getTjCenterProQuitReasonName() {
        return tjCenterProQuitReasonName;
    }

    public void setTjCenterProQuitReasonName(String tjCenterProQuitReasonName) {
        this.tjCenterProQuitReasonName = tjCenterProQuitReasonName;
    }

    public String getNextServiceRequirementName() {
        return nextServiceRequirementName;
    }

    public void setNextServiceRequirementName(String nextServiceRequirementName) {
        this.nextServiceRequirementName = nextServiceRequirementName;
    }

    /**
     * A name string set only through setQuitStageName and null until then.
     */
    private String quitStageName;

    public String getQuitStageName() {
        return quitStageName;
    }

    public void setQuitStageName(String quitStageName) {
        this.quitStageName = quitStageName;
    }

    public String getDeleteuserName()
    {
        return deleteuserName;
    }
    
    
    public void setDeleteuserName(String deleteuserName)
    {
        this.deleteuserName = deleteuserName;
    }

    public String getUpdateuserName()
    {
        return updateuserName;
    }

    public void setUpdateuserName(String updateuserName)
    {
        this.updateuserName = updateuserName;
    }

    public String getCreateuserName()
    {
        return createuserName;
    }

    public void setCreateuserName(String createuserName)
    {
        this.createuserName = createuserName;
    }

    public String getProjectName()
    {
        return projectName;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public BigDecimal getTakeNum()
    {
        return takeNum;
    }

    public void setTakeNum(BigDecimal takeNum)
    {
        this.takeNum = takeNum;
    }

    public String getPropertyType()
    {
        return propertyType;
    }

    public void setPropertyType(String propertyType)
    {
        this.propertyType = propertyType;
    }

    public String getPropertyTypeName()
    {
        return propertyTypeName;
    }

    public void setPropertyTypeName(String propertyTypeName)
    {
        this.propertyTypeName = propertyTypeName;
    }

    public String getCustomerName()
    {
        return customerName;
    }

    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    public String getQuitStatusName()
    {
        return quitStatusName;
    }

    public void setQuitStatusName(String quitStatusName)
    {
        this.quitStatusName = quitStatusName;
    }

    public String getQuitReasonName()
    {
        return quitReasonName;
    }

    public void setQuitReasonName(String quitReasonName)
    {
        this.quitReasonName = quitReasonName;
    }

    public String getCompanyID()
    {
        return companyID;
    }

    public void setCompanyID(String companyID)
    {
        this.companyID = companyID;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public String getTaskStartDate()
    {
    
        return TaskStartDate;
    }

    public void setTaskStartDate(String taskStartDate)
    {
    
        TaskStartDate = taskStartDate;
    }

    public String getBuildArea()
    {
    
        return buildArea;
    }

    public void setBuildArea(String buildArea)
    {
    
        this.buildArea = buildArea;
    }

    /**
     * Reads this class's Number field, not any value the parent keeps in its own field.
     */
    @Override
    public String getNumber()
    {
    
        return Number;
    }

    @Override
    public void setNumber(String number)
    {
    
        Number = number;
    }

}
