/*
 * Adds a valid date to a sales project record. The field is named ValidDate, but its bean property
 * through the accessors is validDate.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.SalesProjectInfo;

import java.util.Date;

public class SalesProjectInfoDto extends SalesProjectInfo {

      private Date ValidDate;

    public Date getValidDate() {
        return ValidDate;
    }

    public void setValidDate(Date validDate) {
        ValidDate = validDate;
    }



}
