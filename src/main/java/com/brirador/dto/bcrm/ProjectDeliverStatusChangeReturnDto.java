/*
 * Extends the status-change entity with two display-name strings for the track user and the create
 * user. They are exposed through plain accessors and are never derived from any ID.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverStatusChange;

public class ProjectDeliverStatusChangeReturnDto extends ProjectDeliverStatusChange {
    private String trackuserName;
    private String createuserName;

    public String getTrackuserName() {
        return trackuserName;
    }

    public void setTrackuserName(String trackuserName) {
        this.trackuserName = trackuserName;
    }

    public String getCreateuserName() {
        return createuserName;
    }

    public void setCreateuserName(String createuserName) {
        this.createuserName = createuserName;
    }
}
