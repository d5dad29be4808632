package com.brirador.dto.common;

import lombok.Data;

import java.io.Serializable;

/**
 * 通用树节点: code 为本节点, fatherCode 为父节点, 前端按两者组装成树
 */
@Data
public class CommonTree implements Serializable {
    /**
     * Nodes are linked by exact string match: a fatherCode must equal its parent's code.
     */
    private static final long serialVersionUID = 1L;
    private String code;        //节点编码
    private String fatherCode;  //父节点编码, 根节点为 "0"
    private String name;        //节点名称
    private String value;       //节点值
}
