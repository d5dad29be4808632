package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 销售目标明细
 */
@Data
public class SalesTargetDetail extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primary key of this detail row, separate from the parent key held in targetId.
     */
    private Long ID;
    /**
     * 所属销售目标ID（SalesTarget.ID）
     */
    private Long targetId;
}
