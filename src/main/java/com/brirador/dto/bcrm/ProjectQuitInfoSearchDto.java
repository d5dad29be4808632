/*
 * Extends ProjectQuitInfo with _begin and _end pairs for quit, delete, update and create dates,
 * update user IDs and update user names, plus a project name, a company ID and a project nature
 * code and name. All members are plain accessors over fields of this class. Nothing validates,
 * compares or links values, so an unset field reads as null and each member of a pair is set on
 * its own.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectQuitInfo;

import java.util.Date;

public class ProjectQuitInfoSearchDto extends ProjectQuitInfo
{

    private Date quitDate_begin;
    /**
     * Independent of quitDate_begin: setting only one leaves the other null, and nothing checks
     * how the two Dates relate.
     */
    private Date quitDate_end;
    /**
     * 删除时间
     */
    private Date deleteDateTime_begin;
    private Date deleteDateTime_end;

    /**
     * Boxed Longs, so an unset bound is null rather than 0.
     */
    private Long updateUserID_begin;
    private Long updateUserID_end;
    
    /**
     * Raw Strings, stored without trimming or case changes.
     */
    private String updateUserName_begin;
    private String updateUserName_end;
    
    /**
     * The update and create timestamps are two Date pairs, which gives four independent nullable
     * values in total.
     */
    private Date updateDateTime_begin;
    private Date updateDateTime_end;
    
    private Date createDateTime_begin;
    private Date createDateTime_end;
    
    /**
     * projectName and companyID are plain Strings with no link between them.
     */
    private String projectName;
    
    private String companyID;
    /**
     * The nature code and its name are separate fields; setting one never fills in the other.
     */
    private String projectNature;
    private String projectNatureName;

    public String getProjectNatureName() {
        return projectNatureName;
    }

    public void setProjectNatureName(String projectNatureName) {
        this.projectNatureName = projectNatureName;
    }

    public String getProjectNature() {
        return projectNature;
    }

    public void setProjectNature(String projectNature) {
        this.projectNature = projectNature;
    }

    public Date getQuitDate_begin()
    {
        return quitDate_begin;
    }

    public void setQuitDate_begin(Date quitDate_begin)
    {
        this.quitDate_begin = quitDate_begin;
    }

    public Date getQuitDate_end()
    {
        return quitDate_end;
    }

    public void setQuitDate_end(Date quitDate_end)
    {
        this.quitDate_end = quitDate_end;
    }

    public Date getDeleteDateTime_begin()
    {
    
        return deleteDateTime_begin;
    }

    /**
     * Stores the caller's Date reference, so mutating that Date afterwards changes what the getter
     * returns.
     */
    public void setDeleteDateTime_begin(Date deleteDateTime_begin)
    {
    
        this.deleteDateTime_begin = deleteDateTime_begin;
    }

    public Date getDeleteDateTime_end()
    {
    
        return deleteDateTime_end;
    }

    public void setDeleteDateTime_end(Date deleteDateTime_end)
    {
    
        this.deleteDateTime_end = deleteDateTime_end;
    }

    public Long getUpdateUserID_begin()
    {
    
        return updateUserID_begin;
    }

    public void setUpdateUserID_begin(Long updateUserID_begin)
    {
    
        this.updateUserID_begin = updateUserID_begin;
    }

    public Long getUpdateUserID_end()
    {
    
        return updateUserID_end;
    }

    public void setUpdateUserID_end(Long updateUserID_end)
    {
    
        this.updateUserID_end = updateUserID_end;
    }

    public String getUpdateUserName_begin()
    {
    
        return updateUserName_begin;
    }

    public void setUpdateUserName_begin(String updateUserName_begin)
    {
    
        this.updateUserName_begin = updateUserName_begin;
    }

    public String getUpdateUserName_end()
    {
    
        return updateUserName_end;
    }

    public void setUpdateUserName_end(String updateUserName_end)
    {
    
        this.updateUserName_end = updateUserName_end;
    }

    public Date getUpdateDateTime_begin()
    {
    
        return updateDateTime_begin;
    }

    public void setUpdateDateTime_begin(Date updateDateTime_begin)
    {
    
        this.updateDateTime_begin = updateDateTime_begin;
    }

    public Date getUpdateDateTime_end()
    {
    
        return updateDateTime_end;
    }

    public void setUpdateDateTime_end(Date updateDateTime_end)
    {
    
        this.updateDateTime_end = updateDateTime_end;
    }

    public Date getCreateDateTime_begin()
    {
    
        return createDateTime_begin;
    }

    public void setCreateDateTime_begin(Date createDateTime_begin)
    {
    
        this.createDateTime_begin = createDateTime_begin;
    }

    public Date getCreateDateTime_end()
    {
    
        return createDateTime_end;
    }

    public void setCreateDateTime_end(Date createDateTime_end)
    {
    
        this.createDateTime_end = createDateTime_end;
    }

    /**
     * Returns only the value set through setProjectName on this object.
     */
    public String getProjectName()
    {
        return projectName;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public String getCompanyID()
    {
        return companyID;
    }

    public void setCompanyID(String companyID)
    {
        this.companyID = companyID;
    }
    
}
