/*
 * Holds one import template record as a plain serializable bean: an Integer id, a template name, a
 * database table name and a deletion flag, each read and written through its own getter and setter
 * with no checks.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

public class ImportExcelTemplate extends AbstractEntity implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * 唯一标识
     */
    private Integer id;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 数据库表名字
     */
    private String tableName;
    /**
     * 是否删除，0否，1是
     */
    private Integer delState;

    /**
     * All fields start null, so a new instance has no delState until one is set, and null is
     * neither of the documented 0 or 1 values.
     */
    public ImportExcelTemplate()
    {

    }

    public Integer getId()
    {
        return id;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public String getTableName()
    {
        return tableName;
    }

    public Integer getDelState()
    {
        return delState;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    public void setDelState(Integer delState)
    {
        this.delState = delState;
    }

}
