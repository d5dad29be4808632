package com.brirador.dto.common;

import java.io.Serializable;

import jxl.format.Colour;
import lombok.Data;

/**
 * Excel 单元格格式 (jxl)
 */
@Data
public class ExcelFontFormat implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 基准字号
     */
    public static final int BASE_FONT_SIZE = 10;

    private int flow;                   //1: 内容自动换行
    private int fontSize;               //字号增减量, 以 BASE_FONT_SIZE 为基准, 如 1 为 11 号, -1 为 9 号
    private boolean bold;               //是否加粗
    /**
     * Colour is transient, so after Java serialization it comes back null, which means no
     * background.
     */
    private transient Colour backgroundColor;   //背景色, null 为无背景色
    private int isHypeRLink;            //1: 单元格内容为超链接地址

    /**
     * 实际字号, 最小为 1
     */
    public int getRealFontSize() {
        // For example, a fontSize of -12 gives 10 - 12 = -2, which is raised to 1.
        return Math.max(1, BASE_FONT_SIZE + fontSize);
    }
}
