package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractMenuConfigInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 合同菜单设置（带关联表单）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractMenuConfigInfoDto extends ContractMenuConfigInfo {

    /**
     * Each serializable class needs its own version, or one is computed from its shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联的表单ID
     */
    private List<Long> forms;

    /**
     * 合同种类名称
     */
    private String contractKindName;
}
