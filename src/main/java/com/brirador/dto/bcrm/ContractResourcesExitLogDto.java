package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractResourcesExitLog;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同资源入退场日志 Dto
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractResourcesExitLogDto extends ContractResourcesExitLog {

    /**
     * Adds no fields; it only fixes this subclass's serialization version.
     */
    private static final long serialVersionUID = 1L;
}
