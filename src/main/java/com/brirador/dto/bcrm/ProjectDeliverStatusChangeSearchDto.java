/*
 * Adds two begin/end date pairs, for track date and create time, to the inherited status-change
 * fields. One object can therefore carry both exact-value and range criteria.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverStatusChange;

import java.util.Date;

public class ProjectDeliverStatusChangeSearchDto extends ProjectDeliverStatusChange {
    /**
     * Each bound is an independent, nullable Date. Nothing requires both ends or checks their
     * order, and the Date object is kept by reference, so altering it after setting changes the
     * stored bound.
     */
    private Date trackDate_begin;
    private Date trackDate_end;
    private Date createDateTime_begin;
    private Date createDateTime_end;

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

    public Date getCreateDateTime_begin() {
        return createDateTime_begin;
    }

    public void setCreateDateTime_begin(Date createDateTime_begin) {
        this.createDateTime_begin = createDateTime_begin;
    }

    public Date getCreateDateTime_end() {
        return createDateTime_end;
    }

    public void setCreateDateTime_end(Date createDateTime_end) {
        this.createDateTime_end = createDateTime_end;
    }
}
