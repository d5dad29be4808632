/*
 * Extends the ProjectProjectInfo entity with extra fields: _begin and _end pairs for delete,
 * update and create times, update user IDs, update user names and project finish time, plus a
 * customer name, a deliver status, three separate company ID holders and a role string. Each
 * member is a plain getter or setter over its own field, and nothing here validates, converts or
 * links values, so any unset field reads back as null. Three accessor pairs override the parent's
 * and keep their values in fields declared in this class.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectProjectInfo;

import java.util.Date;
import java.util.List;

public class ProjectProjectInfoSearchDto extends ProjectProjectInfo
{

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 删除时间
     */
    private Date deleteDateTime_begin;
    /**
     * Independent of deleteDateTime_begin: either may be null, and nothing here compares the two
     * Dates.
     */
    private Date deleteDateTime_end;

    /**
     * User ID bounds are boxed Longs, so an unset bound is null rather than 0, and no check ties
     * the two together.
     */
    private Long updateUserID_begin;
    private Long updateUserID_end;
    
    /**
     * Name bounds are raw Strings, stored with no trimming or case handling.
     */
    private String updateUserName_begin;
    private String updateUserName_end;
    
    private Date updateDateTime_begin;
    private Date updateDateTime_end;
    
    private Date createDateTime_begin;
    private Date createDateTime_end;
    
    /**
     * Backs the overridden customer name accessors below, so the value set through this class
     * lives here.
     */
    private String customerName;
    
    private String deliverStatus;
    
    /**
     * companyIDs, companyIDList and tableNameCompanyIDs are three unrelated fields; setting one
     * never updates the others, so callers must fill each one they need.
     */
    private List<String> companyIDs;
    private String companyIDList;
    private String tableNameCompanyIDs;
    
    
    /**
     * These back the overridden createUserID and updateUserID accessors, so values set through
     * this class are held here rather than in the parent.
     */
    private Long createUserID;
    private Long updateUserID;
    private String selectRole;

    public String getSelectRole()
    {
        return selectRole;
    }

    public void setSelectRole(String selectRole)
    {
        this.selectRole = selectRole;
    }
    /**
     * Returns only what this class's setter stored, null by default, whatever value the parent
     * holds in its own field.
     */
    @Override
    public Long getCreateUserID()
    {
    
        return createUserID;
    }
    @Override
    public void setCreateUserID(Long createUserID)
    {
    
        this.createUserID = createUserID;
    }
    @Override
    public Long getUpdateUserID()
    {
    
        return updateUserID;
    }
    @Override
    public void setUpdateUserID(Long updateUserID)
    {
    
        this.updateUserID = updateUserID;
    }
    public Date getDeleteDateTime_begin()
    {
    
        return deleteDateTime_begin;
    }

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
     * Reads this class's field, so a value the parent assigns directly to its own field is not
     * returned here.
     */
    @Override
    public String getCustomerName()
    {
    
        return customerName;
    }
    @Override
    public void setCustomerName(String customerName)
    {
    
        this.customerName = customerName;
    }
    public String getDeliverStatus()
    {
    
        return deliverStatus;
    }
    public void setDeliverStatus(String deliverStatus)
    {
    
        this.deliverStatus = deliverStatus;
    }
    public List<String> getCompanyIDs()
    {
        return companyIDs;
    }
    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getCompanyIDs.
     */
    public void setCompanyIDs(List<String> companyIDs)
    {
        this.companyIDs = companyIDs;
    }
    public String getTableNameCompanyIDs()
    {
        return tableNameCompanyIDs;
    }
    public void setTableNameCompanyIDs(String tableNameCompanyIDs)
    {
        this.tableNameCompanyIDs = tableNameCompanyIDs;
    }
    public String getCompanyIDList()
    {
        return companyIDList;
    }
    public void setCompanyIDList(String companyIDList)
    {
        this.companyIDList = companyIDList;
    }
    
    
    /**
     * Declared after the accessors above; like the other pairs, these are two unrelated nullable
     * Dates.
     */
    private Date projFinishTime_begin;
    private Date projFinishTime_end;

    public Date getProjFinishTime_begin()
    {
        return projFinishTime_begin;
    }

    public void setProjFinishTime_begin(Date projFinishTime_begin)
    {
        this.projFinishTime_begin = projFinishTime_begin;
    }

    public Date getProjFinishTime_end()
    {
        return projFinishTime_end;
    }

    public void setProjFinishTime_end(Date projFinishTime_end)
    {
        this.projFinishTime_end = projFinishTime_end;
    }
    
    
}
