/*
 * Carries the ChanceWarnTypeChange entity's fields plus two name strings, one for the tracking
 * user and one for the creating user, so a result can show who tracked and who created the record.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceWarnTypeChange;

public class ChanceWarnTypeChangeReturnDto extends ChanceWarnTypeChange {
    private String trackuserName;//跟踪人姓名

    private String createuserName;//创建人姓名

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
