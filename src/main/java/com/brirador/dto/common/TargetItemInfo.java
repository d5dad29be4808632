/*
 * Serializable holder for a target item's settings: id, name, type, unit, several flags kept as
 * strings, a class-target parameter type id and a decimal place count. There is only a no-argument
 * constructor and plain accessors, so every field is null until set.
 */
package com.brirador.dto.common;

import java.io.Serializable;

/**
 * TargetItemInfo
 *
 */
public class TargetItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * The flags are Strings, not booleans, so each holds whatever text is supplied, or null when
     * absent.
     */
    private String isAutoStat;
    private String isNeedShouldTarget;
    private String targetItemName;
    private String targetType;
    private String unit;
    private String isDivision;
    /**
     * 是否分类指标
     * */
    private String isClassTarget;
    /**
     * 分类指标参数分类
     * */
    private String classTargetParamTypeId;
    /**
     * A Byte, so the count is null when unset and is limited to the range -128 to 127.
     */
    private Byte decimalPlace;

    public TargetItemInfo() {
    }

    public String getIsClassTarget() {
        return isClassTarget;
    }

    public void setIsClassTarget(String isClassTarget) {
        this.isClassTarget = isClassTarget;
    }

    public String getClassTargetParamTypeId() {
        return classTargetParamTypeId;
    }

    public void setClassTargetParamTypeId(String classTargetParamTypeId) {
        this.classTargetParamTypeId = classTargetParamTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAutoStat() {
        return isAutoStat;
    }

    public void setIsAutoStat(String isAutoStat) {
        this.isAutoStat = isAutoStat;
    }

    public String getIsNeedShouldTarget() {
        return isNeedShouldTarget;
    }

    public void setIsNeedShouldTarget(String isNeedShouldTarget) {
        this.isNeedShouldTarget = isNeedShouldTarget;
    }

    public String getTargetItemName() {
        return targetItemName;
    }

    public void setTargetItemName(String targetItemName) {
        this.targetItemName = targetItemName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIsDivision() {
        return isDivision;
    }

    public void setIsDivision(String isDivision) {
        this.isDivision = isDivision;
    }

    public Byte getDecimalPlace() {
        return decimalPlace;
    }

    public void setDecimalPlace(Byte decimalPlace) {
        this.decimalPlace = decimalPlace;
    }
}
