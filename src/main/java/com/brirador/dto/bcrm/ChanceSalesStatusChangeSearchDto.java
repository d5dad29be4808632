/*
 * Pairs the ChanceSalesStatusChange entity's fields with begin and end Dates for track time and
 * create time, for use as query criteria.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceSalesStatusChange;

import java.util.Date;

public class ChanceSalesStatusChangeSearchDto extends ChanceSalesStatusChange {
    /**
     * The setters store each Date as passed, so a null bound or a begin after its end is kept
     * unchanged; how such a range is read depends on the caller.
     */
    private Date trackDate_begin;//查询条件
    private Date trackDate_end;//查询条件
    //跟踪时间

    private Date createDate_begin;//查询条件
    private Date createDate_end;//查询条件
    //创建时间

    public Date getTrackDate_begin() {
        return trackDate_begin;
    }

    public void setTrackDate_begin(Date trackDate_begin) {
        this.trackDate_begin = trackDate_begin;
    }

    public Date getTrackDate_end() {
        return trackDate_end;
    }

    public void setTrackDate_end(Date trackDate_end) {
        this.trackDate_end = trackDate_end;
    }

    public Date getCreateDate_begin() {
        return createDate_begin;
    }

    public void setCreateDate_begin(Date createDate_begin) {
        this.createDate_begin = createDate_begin;
    }

    public Date getCreateDate_end() {
        return createDate_end;
    }

    public void setCreateDate_end(Date createDate_end) {
        this.createDate_end = createDate_end;
    }
}
