/*
 * Adds no members, giving the ChanceWarnTypeChange entity's fields a separate search-input type.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ChanceWarnTypeChange;

public class ChanceWarnTypeChangeSearchDto extends ChanceWarnTypeChange {

}
