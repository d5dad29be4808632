/*
 * Extends ProjectStatusChange with two name strings, trackuserName and createuserName, that plain
 * accessors only store and return; both stay null until set.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectStatusChange;

public class ProjectStatusChangeReturnDto extends ProjectStatusChange
{

    private String trackuserName;
    private String createuserName;
    public String getTrackuserName()
    {
        return trackuserName;
    }
    public void setTrackuserName(String trackuserName)
    {
        this.trackuserName = trackuserName;
    }
    public String getCreateuserName()
    {
        return createuserName;
    }
    public void setCreateuserName(String createuserName)
    {
        this.createuserName = createuserName;
    }
    
}
