/*
 * Adds begin and end bounds for the track date and the create date to the track entity so a search
 * can filter by period; the comment marks them as non-table fields.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectExcellenceTrack;

import java.util.Date;

public class ProjectExcellenceTrackSearchDto extends ProjectExcellenceTrack {

    //非表字段
    private Date trackDate_begin;
    /**
     * No check keeps a begin bound before its end bound, and either bound may be null on its own.
     */
    private Date trackDate_end;
    private Date createDate_begin;
    private Date createDate_end;

    //getter setter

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
