package com.brirador.dto.common;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel 表头单元格
 */
@Data
public class ExcelHeadCell implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;                //表头名称
    private int mergeCols;              //向右合并的列数, 0 为不合并
    private ExcelFontFormat fontFormat; //格式

    /**
     * A default cell has mergeCols 0, meaning no merge, plus a null name and a null format.
     */
    public ExcelHeadCell() {
    }

    public ExcelHeadCell(String name, int mergeCols, ExcelFontFormat fontFormat) {
        this.name = name;
        this.mergeCols = mergeCols;
        this.fontFormat = fontFormat;
    }
}
