/*
 * Adds to PageInfo a database type, read from the database.type property unless a constructor
 * supplies it, and an ORDER BY fragment that defaults to ordering by m.ID.
 */
package com.brirador.dto.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.PropertyUtil;

/**
 * Extends PageInfo without a type argument, so the inherited list is a raw List.
 */
public class PageInfoAuto extends PageInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 当前的数据库类型
     */
    @JSONField(serialize=false)
    private String databaseType = PropertyUtil.getValue("database.type");

    /**
     * 排序信息
     */
    private String orderInfo = " order by m.ID ";

    /**
     * Field initializers run first, so the property is still read and then replaced by the
     * argument.
     */
    public PageInfoAuto(String databaseType) {
        this.databaseType=databaseType;
    }

    /**
     * Runs the superclass no-argument constructor, so the list starts empty and the total at zero.
     */
    public PageInfoAuto() {

    }

    public PageInfoAuto(RequestContent requestContent) {
        super(requestContent);
    }

    public PageInfoAuto(RequestContent requestContent,String databaseType) {
        super(requestContent);
        this.databaseType=databaseType;
    }

    public String getDatabaseType() {
        return databaseType;
    }

    public void setDatabaseType(String databaseType) {
        this.databaseType = databaseType;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
