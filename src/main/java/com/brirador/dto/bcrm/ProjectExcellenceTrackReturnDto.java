/*
 * Extends the track entity with display values for one tracking record: an opportunity name, a
 * tracker name, an attached file's name and address, and a tracking time. The tracker-name
 * accessors are overridden, so that property lives in this class's own field rather than the
 * parent's.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectExcellenceTrack;

import java.util.Date;

public class ProjectExcellenceTrackReturnDto extends ProjectExcellenceTrack {

    /**
     * 商机名称
     */
    private String chanceName;

    /**
     * 项目跟踪人
     */
    private String trackUserName;

    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件URL地址
     */
    private String uRL;

    /**
     * 项目跟踪时间
     */
    private Date dateTime;

    //getter setter
    public String getChanceName() {
        return chanceName;
    }

    public void setChanceName(String chanceName) {
        this.chanceName = chanceName;
    }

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
     * The accessor names follow the field uRL exactly as getuRL and setuRL; renaming either
     * changes the bean property name that reflection-based mappers see.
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
