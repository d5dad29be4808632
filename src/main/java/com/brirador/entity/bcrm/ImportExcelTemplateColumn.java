/*
 * Describes one column of an import template as a serializable bean. Its templateId has the same
 * Integer type as the template's id and links it to one ImportExcelTemplate. The other fields give
 * the display and database names, a type code, a default value, and flags for required, unique and
 * value checking. Every field is independent, and no setter validates or cross-checks another.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

public class ImportExcelTemplateColumn extends AbstractEntity implements Serializable
{
    /**
     * Kept fixed so serialized instances stay readable; changing it makes Java reject older
     * serialized forms with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 唯一标识
     */
    private Integer id;
    /**
     * 模板Id
     */
    private Integer templateId;
    /**
     * 字段名称
     */
    private String name;
    /**
     * 数据库字段名字
     */
    private String columnName;
    /**
     * 字段类型，0 string， 1 int， 2 double
     */
    private Integer columnType;
    /**
     * 默认值
     */
    private String columnDefault;
    /**
     * 是否必输项，0否，1是
     */
    private Integer isRequire;
    /**
     * 是否必须唯一 0否 ， 1是
     */
    private Integer isOnly;
    /**
     * 是否数据库中的合法数据 0否 ，1是
     */
    private Integer isExe;
    /**
     * 数据库中的合法数据，如果 is_exe 为1时 ，需要根据此返回进行查询判断，进行数据强制输入
     */
    private String exeSql;
    /**
     * 列顺序Id,从0开始排
     */
    private Integer orderId;

    /**
     * Every field starts null, including the Integer flags, so an unset flag is distinct from an
     * explicit 0.
     */
    public ImportExcelTemplateColumn()
    {

    }

    public Integer getId()
    {
        return id;
    }

    public Integer getTemplateId()
    {
        return templateId;
    }

    public String getName()
    {
        return name;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public Integer getColumnType()
    {
        return columnType;
    }

    public String getColumnDefault()
    {
        return columnDefault;
    }

    public Integer getIsRequire()
    {
        return isRequire;
    }

    public Integer getIsOnly()
    {
        return isOnly;
    }

    public Integer getIsExe()
    {
        return isExe;
    }

    public String getExeSql()
    {
        return exeSql;
    }

    public Integer getOrderId()
    {
        return orderId;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setTemplateId(Integer templateId)
    {
        this.templateId = templateId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setColumnName(String columnName)
    {
        this.columnName = columnName;
    }

    public void setColumnType(Integer columnType)
    {
        this.columnType = columnType;
    }

    public void setColumnDefault(String columnDefault)
    {
        this.columnDefault = columnDefault;
    }

    public void setIsRequire(Integer isRequire)
    {
        this.isRequire = isRequire;
    }

    public void setIsOnly(Integer isOnly)
    {
        this.isOnly = isOnly;
    }

    /**
     * Setting isExe to 1 does not require exeSql to be set; nothing here checks that the two
     * agree.
     */
    public void setIsExe(Integer isExe)
    {
        this.isExe = isExe;
    }

    public void setExeSql(String exeSql)
    {
        this.exeSql = exeSql;
    }

    /**
     * There is no range or duplicate check: with zero-based ordering the third column in a
     * template takes 2, and two columns can hold the same value.
     */
    public void setOrderId(Integer orderId)
    {
        this.orderId = orderId;
    }

}
