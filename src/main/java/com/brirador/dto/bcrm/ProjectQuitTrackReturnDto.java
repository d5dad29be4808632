/*
 * Extends ProjectQuitTrack with a track user name, a file name, a uRL string and a Date, all held
 * in this class's own fields. The track user name accessors override the parent's, so that value
 * is read from here and not from the parent.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectQuitTrack;

import java.util.Date;

public class ProjectQuitTrackReturnDto extends ProjectQuitTrack
{

    private String trackUserName;
    
    private String fileName;
    
    private String uRL;
    
    private Date dateTime;
    
    @Override
    public String getTrackUserName(){
        return trackUserName;
    }

    @Override
    public void setTrackUserName(String trackUserName){
        this.trackUserName = trackUserName;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getuRL()
    {
        return uRL;
    }

    public void setuRL(String uRL)
    {
        this.uRL = uRL;
    }

    public Date getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(Date dateTime)
    {
        this.dateTime = dateTime;
    }
    
}
