/*
 * Menu record with a numeric id alongside a string menuId; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.brirador.entity.sys;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

@Data
public class SysMenu extends AbstractEntity implements Serializable{

    /**
     * Fixed serialization version for instances written through Serializable.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String  menuId;

    private String menuName;

    private String fatherMenuId;

    private String hasChild;

    private String isLeaf;

    private String ancestorName;


}
