package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 销售目标
 */
@Data
public class SalesTarget extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primary key; SalesTargetDetail.targetId holds this value for each of its detail rows.
     */
    private Long ID;
    /**
     * 目标所属人员
     */
    private Long userId;
    private String userName;
}
