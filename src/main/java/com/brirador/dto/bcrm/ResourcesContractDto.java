/*
 * Adds contract, exit status, department and detail fields to a resources record.
 * resourcesDetailId holds one id and resourcesDetailIds a list, while categoryIds is a single
 * String.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmResources;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@Data
public class ResourcesContractDto extends BcrmResources {
    private static final long serialVersionUID = 1L;
    private String contractName;
    private Integer exitStatus;
    private String fatherDepartmentId;
    private Long resourcesDetailId;
    private List<Long> resourcesDetailIds;
    private String categoryIds;
}
