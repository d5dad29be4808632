package com.brirador.dto.common;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel 数据列: id 为行数据(Map 的 key 或对象的属性名), 以及列的格式和宽度
 */
@Data
public class ExcelColMode implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;                  //取值的 key
    private ExcelFontFormat fontFormat; //格式
    private Integer width;              //列宽(字符数), null 为默认宽度

    public ExcelColMode() {
    }

    /**
     * The format object is stored by reference, not copied, so later changes to it also change
     * this column.
     */
    public ExcelColMode(String id, ExcelFontFormat fontFormat, Integer width) {
        this.id = id;
        this.fontFormat = fontFormat;
        this.width = width;
    }
}
