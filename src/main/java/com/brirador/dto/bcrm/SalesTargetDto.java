/*
 * Extends a sales target with a list of detail DTOs. The getter returns the stored list itself, so
 * changes made through it show in this object.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.SalesTarget;

import java.util.List;

public class SalesTargetDto extends SalesTarget {

    private List<SalesTargetDetailDto> targetDetail;

    public List<SalesTargetDetailDto> getTargetDetail() {
        return targetDetail;
    }

    public void setTargetDetail(List<SalesTargetDetailDto> targetDetail) {
        this.targetDetail = targetDetail;
    }

}
