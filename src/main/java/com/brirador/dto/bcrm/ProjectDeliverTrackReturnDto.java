/*
 * Extends the deliver-track entity with a chance name, a file name, a uRL string and a Date. It
 * also has its own track user name.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverTrack;

import java.util.Date;

public class ProjectDeliverTrackReturnDto extends ProjectDeliverTrack {
    private String chanceName;
    private String trackUserName;
    private String fileName;
    private String uRL;
    private Date dateTime;

    public String getChanceName() {
        return chanceName;
    }

    public void setChanceName(String chanceName) {
        this.chanceName = chanceName;
    }

    /**
     * Both accessors override the parent's pair, so any caller, including inherited code that goes
     * through them, reads and writes this class's field instead of whatever the parent keeps.
     */
    @Override
    public String getTrackUserName() {
        return trackUserName;
    }

    @Override
    public void setTrackUserName(String trackUserName) {
        this.trackUserName = trackUserName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The lowercase u after get keeps the bean property name as uRL.
     */
    public String getuRL() {
        return uRL;
    }

    public void setuRL(String uRL) {
        this.uRL = uRL;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }
}
