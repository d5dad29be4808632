/*
 * Adds underLings IDs and two string apply dates to PublicApply; Lombok generates the accessors.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.PublicApply;
import lombok.Data;

import java.util.List;

@Data
public class PublicApplyDto extends PublicApply {
    private List<Long> underLings;
    private String applyDateStart;
    private String applyDateEnd;
}
