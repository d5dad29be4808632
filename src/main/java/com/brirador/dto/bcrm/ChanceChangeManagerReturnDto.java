/*
 * Extends the chance manager change entity with display names for the tracking user, the old and
 * new managers and the creator. Accessors are written by hand rather than generated by Lombok.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceChangeManager;

/**
 * No equals, hashCode or toString is declared here, so these four name fields never take part in
 * equality or the string form unless the parent class covers them.
 */
public class ChanceChangeManagerReturnDto extends ChanceChangeManager {
    private  String trackuserName;

    private String  oldmanageruserName;

    private  String newmanageruserName;

    private  String createuserName;

    public String getTrackuserName() {
        return trackuserName;
    }

    public void setTrackuserName(String trackuserName) {
        this.trackuserName = trackuserName;
    }

    public String getOldmanageruserName() {
        return oldmanageruserName;
    }

    public void setOldmanageruserName(String oldmanageruserName) {
        this.oldmanageruserName = oldmanageruserName;
    }

    public String getNewmanageruserName() {
        return newmanageruserName;
    }

    public void setNewmanageruserName(String newmanageruserName) {
        this.newmanageruserName = newmanageruserName;
    }

    public String getCreateuserName() {
        return createuserName;
    }

    public void setCreateuserName(String createuserName) {
        this.createuserName = createuserName;
    }
}
