package com.brirador.dto.common;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Excel 导出规则: 一个 sheet 的名称、表头(可多行)和数据列
 */
@Data
public class ExcelExportRule implements Serializable {
    /**
     * Each inner list is one header row, shown above the data columns that colModes describes.
     */
    private static final long serialVersionUID = 1L;
    private String sheetName;                   //sheet 名称
    private List<List<ExcelHeadCell>> headCols; //表头, 每个元素为一行
    private List<ExcelColMode> colModes;        //数据列
}
