/*
 * Holds one parameter value row as a mutable bean. It carries type and value identifiers, the
 * value text with three extra text fields, ordering and status numbers, links to a parent type and
 * a parent value, and who last changed the row and when. Every field is read and written through a
 * plain getter and setter with no validation, and no equals, hashCode or toString is declared
 * here. fastjson uses the annotation on updateTime to write that field as a day-only string.
 */
package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 参数值
 */
public class SysParamValue extends AbstractEntity implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long that is null until assigned; it is separate from paramValueId, which has its own
     * accessors.
     */
    private Long id;
    /**
     * 参数子类型编号
     */
    private Long paramTypeId;
    /**
     * 参数值 编号
     */
    private Long paramValueId;
    /**
     * 参数值 名称
     */
    private String paramValueName;
    /**
     * 参数值
     */
    private String paramValue;
    /**
     * 参数值字段1
     */
    private String field1;
    /**
     * 参数值字段2
     */
    private String field2;
    /**
     * 参数值字段3
     */
    private String field3;
    /**
     * 排序顺序
     */
    private Integer orderId;
    /**
     * 是否可用
     */
    private Integer status;
    /**
     * 是否是参数值（0：参数值、1：参数值上级分类（既分类名称））
     */
    private Integer paramFlag;
    /**
     * 参数值备注
     */
    private String paramText;
    /**
     * 父参数子类别编号
     */
    private Long fatherParamTypeId;
    /**
     * 父参数值编号
     */
    private Long fatherParamValueId;
    /**
     * 修改人Id
     */
    private Long updateUserid;
    /**
     * 修改人name
     */
    private String updateUserName;
    /**
     * 修改时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date updateTime;
    /**
     * 父id
     */
    private String ancestorId;
    /*物业公司ID*/
    private String groupId;
    /*是否可用*/
    private Integer isValid;
    /*业务类型*/
    private Integer contractKind;

    /**
     * Getters return the stored references as they are; every field is an immutable String, Long
     * or Integer except updateTime.
     */
    public Long getId() {
        return this.id;
    }

    public Long getParamTypeId() {
        return this.paramTypeId;
    }

    public Long getParamValueId() {
        return this.paramValueId;
    }

    public String getParamValueName() {
        return this.paramValueName;
    }

    public String getParamValue() {
        return this.paramValue;
    }

    public String getField1() {
        return this.field1;
    }

    public String getField2() {
        return this.field2;
    }

    public String getField3() {
        return this.field3;
    }

    /**
     * Returns the Integer as stored, possibly null; unboxing a null result to int throws
     * NullPointerException.
     */
    public Integer getOrderId() {
        return this.orderId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getParamFlag() {
        return this.paramFlag;
    }

    public String getParamText() {
        return this.paramText;
    }

    /**
     * Nothing in this class assigns a default, so this returns null until a setter stores a parent
     * type identifier.
     */
    public Long getFatherParamTypeId() {
        return this.fatherParamTypeId;
    }

    public Long getFatherParamValueId() {
        return this.fatherParamValueId;
    }

    public Long getUpdateUserid() {
        return this.updateUserid;
    }

    public String getUpdateUserName() {
        return this.updateUserName;
    }

    /**
     * Hands out the bean's own Date object, so calling setTime on the result changes this bean's
     * updateTime. The annotation shortens only the JSON output to yyyy-MM-dd, while the Date
     * itself still carries the time of day.
     */
    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getAncestorId() {
        return this.ancestorId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public Integer getIsValid() {
        return this.isValid;
    }

    public Integer getContractKind() {
        return this.contractKind;
    }

    /**
     * Setters store the argument unchecked: nothing ties paramFlag to the two values in its
     * comment, and nothing relates status to isValid.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setParamTypeId(Long paramTypeId) {
        this.paramTypeId = paramTypeId;
    }

    public void setParamValueId(Long paramValueId) {
        this.paramValueId = paramValueId;
    }

    public void setParamValueName(String paramValueName) {
        this.paramValueName = paramValueName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setParamFlag(Integer paramFlag) {
        this.paramFlag = paramFlag;
    }

    public void setParamText(String paramText) {
        this.paramText = paramText;
    }

    public void setFatherParamTypeId(Long fatherParamTypeId) {
        this.fatherParamTypeId = fatherParamTypeId;
    }

    public void setFatherParamValueId(Long fatherParamValueId) {
        this.fatherParamValueId = fatherParamValueId;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to
     * that Date are visible in this bean.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setAncestorId(String ancestorId) {
        this.ancestorId = ancestorId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public void setContractKind(Integer contractKind) {
        this.contractKind = contractKind;
    }
}
