package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 客户经营目标（BCRM_Customer_Target）
 */
@Data
public class Target extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primary key of the row in BCRM_Customer_Target named in the class comment.
     */
    private Long ID;
    /**
     * 目标属性（参数 35050503）
     */
    private String targetProperty;
}
