/*
 * Carries search criteria for customer sales targets. It inherits every field of
 * CustomerSalesTarget and adds paired lower and upper bounds for the updater's id, the updater's
 * name, the update time and the creation time. Each bound has a plain getter and setter with no
 * checks, so an unset bound stays null and callers decide how a null bound is read.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerSalesTarget;

import java.util.Date;

/**
 * @Description:客户销售目标DTO
 */
public class CustomerSalesTargetSearchDto extends CustomerSalesTarget
{
    /**
     * The begin and end values of each pair are set separately and never compared here, so keeping
     * begin at or below end is the caller's job.
     */
    private Long updateUserID_begin;

    private Long updateUserID_end;

    /**
     * Name bounds are held as plain strings with no trimming or case change, so each value is kept
     * exactly as set.
     */
    private String updateUserName_begin;

    private String updateUserName_end;

    /**
     * Date bounds are mutable java.util.Date objects. The setters keep the reference passed in and
     * the getters hand back that same object, so changing that Date afterwards also changes this
     * criterion.
     */
    private Date updateDateTime_begin;

    private Date updateDateTime_end;

    private Date createDateTime_begin;

    private Date createDateTime_end;

    /**
     * 获取修改人id（起始）
     *
     * @return
     */
    public Long getUpdateUserID_begin()
    {
        // Returns the field itself, which is null until the setter is called.
        return updateUserID_begin;
    }

    /**
     * 设置修改人id（起始）
     *
     * @param updateUserID_begin
     */
    public void setUpdateUserID_begin(Long updateUserID_begin)
    {
        this.updateUserID_begin = updateUserID_begin;
    }

    /**
     * 获取修改人id（结束）
     *
     * @return
     */
    public Long getUpdateUserID_end()
    {
        return updateUserID_end;
    }

    /**
     * 设置修改人id（结束）
     *
     * @param updateUserID_end
     */
    public void setUpdateUserID_end(Long updateUserID_end)
    {
        this.updateUserID_end = updateUserID_end;
    }

    /**
     * 获取修改人姓名（起始）
     *
     * @return
     */
    public String getUpdateUserName_begin()
    {
        return updateUserName_begin;
    }

    /**
     * 设置修改人姓名（起始）
     *
     * @param updateUserName_begin
     */
    public void setUpdateUserName_begin(String updateUserName_begin)
    {
        this.updateUserName_begin = updateUserName_begin;
    }

    /**
     * 获取修改人姓名（结束）
     *
     * @return
     */
    public String getUpdateUserName_end()
    {
        return updateUserName_end;
    }

    /**
     * 设置修改人姓名（结束）
     *
     * @param updateUserName_end
     */
    public void setUpdateUserName_end(String updateUserName_end)
    {
        this.updateUserName_end = updateUserName_end;
    }

    /**
     * 获取修改时间（起始）
     *
     * @return
     */
    public Date getUpdateDateTime_begin()
    {
        return updateDateTime_begin;
    }

    /**
     * 设置修改时间（起始）
     *
     * @param updateDateTime_begin
     */
    public void setUpdateDateTime_begin(Date updateDateTime_begin)
    {
        this.updateDateTime_begin = updateDateTime_begin;
    }

    /**
     * 获取修改时间（结束）
     *
     * @return
     */
    public Date getUpdateDateTime_end()
    {
        return updateDateTime_end;
    }

    /**
     * 设置修改时间（结束）
     *
     * @param updateDateTime_end
     */
    public void setUpdateDateTime_end(Date updateDateTime_end)
    {
        this.updateDateTime_end = updateDateTime_end;
    }

    /**
     * 获取创建时间（起始）
     *
     * @return
     */
    public Date getCreateDateTime_begin()
    {
        return createDateTime_begin;
    }

    /**
     * 设置创建时间（起始）
     *
     * @param createDateTime_begin
     */
    public void setCreateDateTime_begin(Date createDateTime_begin)
    {
        this.createDateTime_begin = createDateTime_begin;
    }

    /**
     * 获取创建时间（结束）
     *
     * @return
     */
    public Date getCreateDateTime_end()
    {
        return createDateTime_end;
    }

    /**
     * 设置创建时间（结束）
     *
     * @param createDateTime_end
     */
    public void setCreateDateTime_end(Date createDateTime_end)
    {
        this.createDateTime_end = createDateTime_end;
    }
}
