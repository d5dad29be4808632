/*
 * Adds a parent SysParamValue and a string flag, and Lombok's equals and hashCode also include
 * superclass state.
 */
package com.brirador.dto.sys;

import com.brirador.entity.sys.SysParamValue;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class SysParamValueDto extends SysParamValue {

    private SysParamValue fatherValue;
    
    private String isFinish;
}
