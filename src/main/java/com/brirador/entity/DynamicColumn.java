/*
 * Holds the configuration of one dynamic column: its table and field key, display name, value
 * type, form control type, list alignment and display format, visibility and required flags,
 * ordering, a description and JSON target info. The string constants name the values used for
 * formInputType and for columnType. Fields are exposed through plain getter/setter pairs. toString
 * and equals both work by reflection through Commons Lang, so a non-transient instance field added
 * later is printed and compared without further code.
 */
package com.brirador.entity;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Two constants from different groups share a value: INPUT_TYPE_TEXT and COLUMN_TYPE_TEXT are both
 * "text". A bare string therefore cannot tell which group it came from, so check it against the
 * field it was read from (formInputType or columnType).
 */
public class DynamicColumn implements Serializable
{
    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * 表单元素 ：普通输入框
     */
    public static final String INPUT_TYPE_TEXT = "text";
    
    /**
     * 表单元素 ：多行文本输入框
     */
    public static final String INPUT_TYPE_TEXT_AREA = "textarea";
    
    /**
     * 表单元素 ：日期
     */
    public static final String INPUT_TYPE_DATE = "date";
    
    /**
     * 表单元素 ：数字输入框
     */
    public static final String INPUT_TYPE_NUMBER = "number";
    
    /**
     * 表单元素 ：下拉选择框
     */
    public static final String INPUT_TYPE_SELECT = "select";
    
    /**
     * 表单元素 ：单选框
     */
    public static final String INPUT_TYPE_RADIO = "radio";
    
    /**
     * 表单元素 ：多选框
     */
    public static final String INPUT_TYPE_CHECKBOX = "checkbox";
    
    /**
     * 表单元素 ：座机输入框
     */
    public static final String INPUT_TYPE_TELEPHONE = "telephone";
    
    /**
     * 表单元素 ：手机输入框
     */
    public static final String INPUT_TYPE_MOBILE = "mobile";
    
    /**
     * 表单元素 ：邮箱输入框
     */
    public static final String INPUT_TYPE_EMAIL = "email";
    
    /**
     * 表单元素 ：组织输入框
     */
    public static final String INPUT_TYPE_DEPARTMENT = "department";
    
    /**
     * 表单元素 ：人员输入框
     */
    public static final String INPUT_TYPE_PERSON = "person";
    
    /**
     * 表格项类型：varchar
     */
    public static final String COLUMN_TYPE_VARCHAR = "varchar";
    
    /**
     * 表格项类型：text
     */
    public static final String COLUMN_TYPE_TEXT = "text";
    
    /**
     * 表格项类型：日期时间
     */
    public static final String COLUMN_TYPE_DATETIME = "datetime";
    
    /**
     * 表格项类型：double
     */
    public static final String COLUMN_TYPE_DOUBLE = "double";
    
    /**
     * 表格项类型：int(最大值2^31-1)
     */
    public static final String COLUMN_TYPE_INT = "int";
    
    /**
     * 表格项类型：bigint(最大值2^63-1)
     */
    public static final String COLUMN_TYPE_BIGINT = "bigint";
    
    /**
     * 表格项类型：decimal
     */
    public static final String COLUMN_TYPE_DECIMAL = "decimal";
    
    /**
     * Boxed, so it stays null until set, unlike the primitive int fields orderId and isNeedSelect.
     */
    private Long id;
    private String tableName;
    /**
     * 表格项名称 英文名（老）字段键（新）
     */
    private String columnName;
    /**
     * 表格项中文名称(老) 名称(新)
     */
    private String columnNameView;
    /**
     * 表格项类型(老) 值类型(新)
     */
    private String columnType;
    /**
     * 表单控件类型(老) 字段类型(新)
     */
    private String formInputType;
    /**
     * 表单控件value值
     */
    private String value;
    /**
     * 表单控件placeholder
     */
    private String placeholder;
    /**
     * Primitive int, so an unset ordering reads as 0 rather than null, and columns never given an
     * order all tie at 0.
     */
    private int orderId;
    /**
     * 是否自定义表格项：0 标准，1自定义 类别(新)
     */
    private String isCustomized;
    /**
     * 是否显示：1显示，0不显示
     */
    private String isShow;
    /**
     * 所属功能ID (老)功能代码(新)
     */
    private Long functionId;
    /**
     * 是否列表可选中 0：不可选中，1：可选中
     */
    private int isNeedSelect;
    /**
     * 表格项在列表中对齐方式 (left/center/right) 值位置(新)
     */
    private String alignInList;
    /**
     * 表格项在列表中显示格式化,用{}代替:
     * number: {0.##} 或 #.#(保留1位小数)
     * money: <div class="text-algin-right">\uFFE5 {0,number,#.##}</div>(保留2位小数)
     * date: {1,date,yyy-MM-dd HH:mm}
     */
    private String format;
    /**
     * 表格项是否在表单里显示:1、可见，2、只读，3、隐藏   详情(新)
     */
    private String isShowInForm;
    private String valueCode;
    /**
     * 是否必填 :默认 空/0、非必填，1、必填 值(新)
     */
    private Integer isRequired;
    /**
     * 是否自动填充：0：否，1：是
     */
    private Integer autoFillForSupcanType;
    private String autoFillForSupcan;
    /**
     * 是否为工程名称：0：否，1：是
     */
    private Integer isProjectName;
    /**
     * 表格项描述
     */
    private String description;
    /**
     * 应用目标项信息(JSON格式)
     */
    private String targetItemInfo;
    
    public Long getId()
    {
        return id;
    }
    
    public void setId(Long id)
    {
        this.id = id;
    }
    
    public String getTableName()
    {
        return tableName;
    }
    
    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }
    
    public String getColumnName()
    {
        return columnName;
    }
    
    public void setColumnName(String columnName)
    {
        this.columnName = columnName;
    }
    
    public String getColumnNameView()
    {
        return columnNameView;
    }
    
    public void setColumnNameView(String columnNameView)
    {
        this.columnNameView = columnNameView;
    }
    
    public String getColumnType()
    {
        return columnType;
    }
    
    public void setColumnType(String columnType)
    {
        this.columnType = columnType;
    }
    
    public String getFormInputType()
    {
        return formInputType;
    }
    
    public void setFormInputType(String formInputType)
    {
        this.formInputType = formInputType;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setValue(String value)
    {
        this.value = value;
    }
    
    public String getPlaceholder()
    {
        return placeholder;
    }
    
    public void setPlaceholder(String placeholder)
    {
        this.placeholder = placeholder;
    }
    
    public int getOrderId()
    {
        return orderId;
    }
    
    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }
    
    public String getIsCustomized()
    {
        return isCustomized;
    }
    
    public void setIsCustomized(String isCustomized)
    {
        this.isCustomized = isCustomized;
    }
    
    public String getIsShow()
    {
        return isShow;
    }
    
    public void setIsShow(String isShow)
    {
        this.isShow = isShow;
    }
    
    public Long getFunctionId()
    {
        return functionId;
    }
    
    public void setFunctionId(Long functionId)
    {
        this.functionId = functionId;
    }
    
    /**
     * Primitive, so an unset value reads 0, which its field comment defines as not selectable.
     */
    public int getIsNeedSelect()
    {
        return isNeedSelect;
    }
    
    public void setIsNeedSelect(int isNeedSelect)
    {
        this.isNeedSelect = isNeedSelect;
    }
    
    public String getAlignInList()
    {
        return alignInList;
    }
    
    public void setAlignInList(String alignInList)
    {
        this.alignInList = alignInList;
    }
    
    public String getFormat()
    {
        return format;
    }
    
    public void setFormat(String format)
    {
        this.format = format;
    }
    
    public String getIsShowInForm()
    {
        return isShowInForm;
    }
    
    public void setIsShowInForm(String isShowInForm)
    {
        this.isShowInForm = isShowInForm;
    }
    
    public String getValueCode()
    {
        return valueCode;
    }
    
    public void setValueCode(String valueCode)
    {
        this.valueCode = valueCode;
    }
    
    /**
     * May return null, and its field comment treats null the same as 0 (not required). Use
     * Integer.valueOf(1).equals(...) or null-check before unboxing to avoid a
     * NullPointerException.
     */
    public Integer getIsRequired()
    {
        return isRequired;
    }
    
    public void setIsRequired(Integer isRequired)
    {
        this.isRequired = isRequired;
    }
    
    /**
     * Nullable Integer like isRequired; unboxing an unset value throws NullPointerException.
     */
    public Integer getAutoFillForSupcanType() {
		return autoFillForSupcanType;
	}
    
    public void setAutoFillForSupcanType(Integer autoFillForSupcanType) {
 		this.autoFillForSupcanType = autoFillForSupcanType;
 	}
    
    public String getAutoFillForSupcan()
    {
        return autoFillForSupcan;
    }
    
    public void setAutoFillForSupcan(String autoFillForSupcan)
    {
        this.autoFillForSupcan = autoFillForSupcan;
    }
    
    /**
     * Builds text such as com.brirador.entity.DynamicColumn@1b6d3586[id=5,tableName=...,...] from
     * every non-static, non-transient field by reflection, so long format and targetItemInfo
     * strings are printed in full.
     */
    @Override
    public String toString()
    {
        return ReflectionToStringBuilder.toString(this);
    }
    
    /**
     * Compares all non-static, non-transient fields by reflection. Two columns that differ only in
     * id or orderId are unequal, null gives false, and the same reference gives true.
     */
    @Override
    public boolean equals(Object obj)
    {
        return EqualsBuilder.reflectionEquals(this, obj);
    }
    
    /**
     * Nullable Integer; null-check before treating it as 0 or 1.
     */
    public Integer getIsProjectName() {
		return isProjectName;
	}
    
    public void setIsProjectName(Integer isProjectName) {
		this.isProjectName = isProjectName;
	}
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Returns the stored JSON text as is; no parsing or validation happens here.
     */
    public String getTargetItemInfo() {
        return targetItemInfo;
    }
    
    public void setTargetItemInfo(String targetItemInfo) {
        this.targetItemInfo = targetItemInfo;
    }
}
