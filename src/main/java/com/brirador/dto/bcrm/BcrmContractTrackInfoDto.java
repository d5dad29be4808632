/*
 * Adds a display name for the track mode to the contract track info entity.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmContractTrackInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Generated equals/hashCode also compare the inherited entity fields, since callSuper is true.
 */
@Data
@EqualsAndHashCode(callSuper=true)
@ToString
@Accessors(prefix = "")
public class BcrmContractTrackInfoDto extends BcrmContractTrackInfo {
    private static final long serialVersionUID = 1L;


    /**
     * 跟进类型名称
     */
    private String trackModeName;
}
