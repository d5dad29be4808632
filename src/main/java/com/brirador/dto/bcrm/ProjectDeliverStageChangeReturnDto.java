/*
 * Extends the stage-change entity with two status-name strings, one prefixed pre and one cur. Each
 * is a plain get/set pair that stays null until set and is never derived from any status code.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverStageChange;

public class ProjectDeliverStageChangeReturnDto extends ProjectDeliverStageChange {
    private String preDeliverStatusName;
    private String curDeliverStatusName;

    public String getPreDeliverStatusName() {
        return preDeliverStatusName;
    }

    public void setPreDeliverStatusName(String preDeliverStatusName) {
        this.preDeliverStatusName = preDeliverStatusName;
    }

    public String getCurDeliverStatusName() {
        return curDeliverStatusName;
    }

    public void setCurDeliverStatusName(String curDeliverStatusName) {
        this.curDeliverStatusName = curDeliverStatusName;
    }
}
