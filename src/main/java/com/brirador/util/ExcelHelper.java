package com.brirador.util;

import com.brirador.dto.common.ExcelColMode;
import com.brirador.dto.common.ExcelExportRule;
import com.brirador.dto.common.ExcelFontFormat;
import com.brirador.dto.common.ExcelHeadCell;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableHyperlink;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * 按 ExcelExportRule 生成 xls 文件 (jxl), 返回内存中的输入流
 * 每个 sheet 先写表头(可多行), 再按数据列逐行写数据; 行数据为 Map, 按列 id 取值
 */
public class ExcelHelper {

    /**
     * 同一个 ExcelFontFormat 在一个工作簿中只生成一个单元格格式
     */
    private final Map<ExcelFontFormat, WritableCellFormat> formatCache = new IdentityHashMap<>();

    /**
     * 生成只有一个 sheet 的 xls
     *
     * @param rowDatas   行数据
     * @param rule       导出规则
     * @param mergeCells 合并单元格, 每项为 {起始列, 起始行, 结束列, 结束行}(从 0 开始, 含表头行), 可为 null
     */
    public InputStream writeExcel(List<Object> rowDatas, ExcelExportRule rule, Integer[][] mergeCells)
            throws IOException, WriteException {
        String sheetName = rule.getSheetName();
        // Each map is keyed by the sheet name and the order list is passed explicitly, so the
        // rules map's iteration order is never used here.
        return writeExcels(Collections.singletonMap(sheetName, rowDatas), Collections.singletonMap(sheetName, rule),
                mergeCells == null ? null : Collections.singletonMap(sheetName, mergeCells),
                Collections.singletonList(sheetName));
    }

    /**
     * 生成有多个 sheet 的 xls
     *
     * @param rowDatas      每个 sheet 的行数据, key 为 sheet 名称
     * @param rules         每个 sheet 的导出规则, key 为 sheet 名称
     * @param mergeCells    每个 sheet 的合并单元格, key 为 sheet 名称, 可为 null
     * @param sheetNameList sheet 的顺序, 为 null 时按 rules 的顺序
     */
    public InputStream writeExcels(Map<String, List<Object>> rowDatas, Map<String, ExcelExportRule> rules,
                                   Map<String, Integer[][]> mergeCells, List<String> sheetNameList)
            throws IOException, WriteException {
        // When no order is given, sheets follow the iteration order of the rules map.
        List<String> sheetNames = sheetNameList != null ? sheetNameList : new ArrayList<>(rules.keySet());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook workbook = Workbook.createWorkbook(out);
        try {
            int index = 0;
            for (String name : sheetNames) {
                // Every name must exist in rules, or rule.getSheetName() throws
                // NullPointerException. The sheet title comes from the rule, not from the map key.
                ExcelExportRule rule = rules.get(name);
                WritableSheet sheet = workbook.createSheet(rule.getSheetName(), index);
                writeSheet(sheet, rule, rowDatas.get(name), mergeCells == null ? null : mergeCells.get(name));
                index++;
            }
            workbook.write();
        } finally {
            // close runs even if writing fails. The bytes are read only after close.
            workbook.close();
        }
        // The whole file is held in memory.
        return new ByteArrayInputStream(out.toByteArray());
    }

    private void writeSheet(WritableSheet sheet, ExcelExportRule rule, List<Object> datas, Integer[][] mergeCells)
            throws WriteException {
        int row = 0;
        // 表头
        for (List<ExcelHeadCell> headRow : rule.getHeadCols()) {
            int col = 0;
            for (ExcelHeadCell cell : headRow) {
                sheet.addCell(new Label(col, row, cell.getName(), getFormat(cell.getFontFormat())));
                // mergeCols is the number of extra columns to the right. With mergeCols 2 and 0,
                // the first cell spans columns 0-2 and the next cell starts at column 3.
                if (cell.getMergeCols() > 0) {
                    sheet.mergeCells(col, row, col + cell.getMergeCols(), row);
                }
                col += cell.getMergeCols() + 1;
            }
            row++;
        }
        // 列宽
        List<ExcelColMode> colModes = rule.getColModes();
        // A width of 0 or less keeps the default column width.
        for (int col = 0; col < colModes.size(); col++) {
            if (colModes.get(col).getWidth() > 0) {
                sheet.setColumnView(col, colModes.get(col).getWidth());
            }
        }
        // 数据
        for (Object data : datas) {
            for (int col = 0; col < colModes.size(); col++) {
                ExcelColMode colMode = colModes.get(col);
                Object value = ((Map<?, ?>) data).get(colMode.getId());
                writeCell(sheet, col, row, value == null ? "" : value.toString(), colMode.getFontFormat());
            }
            row++;
        }
        // 合并单元格
        if (mergeCells != null) {
            for (Integer[] merge : mergeCells) {
                // Each entry needs at least 4 values, in the order start column, start row, end
                // column, end row.
                sheet.mergeCells(merge[0], merge[1], merge[2], merge[3]);
            }
        }
    }

    private void writeCell(WritableSheet sheet, int col, int row, String value, ExcelFontFormat fontFormat)
            throws WriteException {
        // Only the value 1 enables links. Blank values, and values that are not valid URLs, are
        // written as formatted text. A link cell gets no format from getFormat.
        if (fontFormat.getIsHypeRLink() == 1 && StringUtil.isNotBlank(value)) {
            try {
                sheet.addHyperlink(new WritableHyperlink(col, row, col, row, new URL(value), value));
                return;
            } catch (MalformedURLException e) {
                // 不是有效的地址时按普通文本写入
            }
        }
        sheet.addCell(new Label(col, row, value, getFormat(fontFormat)));
    }

    private WritableCellFormat getFormat(ExcelFontFormat fontFormat) throws WriteException {
        WritableCellFormat format = formatCache.get(fontFormat);
        // The cache is keyed by object identity, so equal but distinct ExcelFontFormat objects
        // each get their own format.
        if (format == null) {
            format = createFormat(fontFormat);
            formatCache.put(fontFormat, format);
        }
        return format;
    }

    private static WritableCellFormat createFormat(ExcelFontFormat fontFormat) throws WriteException {
        WritableFont font = new WritableFont(WritableFont.createFont("宋体"), fontFormat.getRealFontSize(),
                fontFormat.isBold() ? WritableFont.BOLD : WritableFont.NO_BOLD);
        WritableCellFormat format = new WritableCellFormat(font);
        format.setWrap(fontFormat.getFlow() == 1);
        format.setBorder(Border.ALL, BorderLineStyle.THIN);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        // Bold cells are also centred horizontally. Others keep the default alignment.
        if (fontFormat.isBold()) {
            format.setAlignment(Alignment.CENTRE);
        }
        if (fontFormat.getBackgroundColor() != null) {
            format.setBackground(fontFormat.getBackgroundColor());
        }
        return format;
    }
}
