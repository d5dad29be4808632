/*
 * Holds one parameter subtype row as a mutable bean with an id, identifiers, names, flags and menu
 * details, read and written only through plain getters and setters. No equals, hashCode or
 * toString is declared here, so those come from the superclass chain.
 */
package com.brirador.entity.sys;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/**
 * 参数子类型
 */
public class SysParamType extends AbstractEntity implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so a row that was never assigned an id holds null; it is stored separately from
     * paramTypeId, which has its own accessors.
     */
    private Long id;
    /**
     * 参数子类型id
     */
    private Long paramTypeId;
    /**
     * 参数子类型名称
     */
    private String paramTypeName;
    /**
     * 所属参数类型（多个代码编号中间用”;”分隔）
     */
    private String paramInModel;
    /**
     * 参数类别标识符
     */
    private String paramTypeFlag;
    /**
     * 是否允许修改（1:允许修改，0:不允许修改）
     */
    private String modifyFlag;
    /**
     * 参数是否被修复（1：参数被修复）
     */
    private Integer repaired;
    /**
     * 菜单编号
     */
    private String menuId;
    /**
     * 菜单名称
     */
    private String menuName;

    /**
     * Getters return the stored values directly, and every field is an immutable String, Long or
     * Integer, so callers cannot change the bean through what they get back.
     */
    public Long getId() {
        return this.id;
    }

    public Long getParamTypeId() {
        return this.paramTypeId;
    }

    public String getParamTypeName() {
        return this.paramTypeName;
    }

    public String getParamInModel() {
        return this.paramInModel;
    }

    public String getParamTypeFlag() {
        return this.paramTypeFlag;
    }

    public String getModifyFlag() {
        return this.modifyFlag;
    }

    public Integer getRepaired() {
        return this.repaired;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    /**
     * Setters store whatever is passed, null included, with no check that modifyFlag or repaired
     * holds one of the values listed in its field comment.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setParamTypeId(Long paramTypeId) {
        this.paramTypeId = paramTypeId;
    }

    public void setParamTypeName(String paramTypeName) {
        this.paramTypeName = paramTypeName;
    }

    public void setParamInModel(String paramInModel) {
        this.paramInModel = paramInModel;
    }

    public void setParamTypeFlag(String paramTypeFlag) {
        this.paramTypeFlag = paramTypeFlag;
    }

    public void setModifyFlag(String modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public void setRepaired(Integer repaired) {
        this.repaired = repaired;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
