package com.brirador.util;

import com.brirador.dto.common.ExcelColMode;
import com.brirador.dto.common.ExcelExportRule;
import com.brirador.dto.common.ExcelFontFormat;
import com.brirador.dto.common.ExcelHeadCell;

import org.apache.commons.beanutils.PropertyUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
 * 每个 sheet 先写表头(可多行), 再按数据列逐行写数据; 行数据为 Map(按列 id 取值)或普通对象(按属性名取值)
 */
public class ExcelHelper {

    /**
     * xls 每个 sheet 的最大行数
     */
    public static final int MAX_ROWS = 65536;

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 同一个 ExcelFontFormat 在一个工作簿中只生成一个单元格格式
     */
    private final Map<ExcelFontFormat, WritableCellFormat> formatCache = new IdentityHashMap<>();

    private WritableCellFormat defaultFormat;

    public ExcelHelper() {
    }

    /**
     * 生成只有一个 sheet 的 xls
     *
     * @param rowDatas   行数据
     * @param rule       导出规则
     * @param mergeCells 合并单元格, 每项为 {起始列, 起始行, 结束列, 结束行}(从 0 开始, 含表头行), 可为 null
     */
    public InputStream writeExcel(List<Object> rowDatas, ExcelExportRule rule, Integer[][] mergeCells)
            throws IOException, WriteException {
        String sheetName = sheetName(rule, 0);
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
        List<String> sheetNames = sheetNameList != null ? sheetNameList : new ArrayList<>(rules.keySet());
        formatCache.clear();
        defaultFormat = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook workbook = Workbook.createWorkbook(out);
        try {
            int index = 0;
            for (String name : sheetNames) {
                ExcelExportRule rule = rules.get(name);
                if (rule == null) {
                    continue;
                }
                WritableSheet sheet = workbook.createSheet(sheetName(rule, index), index);
                List<Object> datas = rowDatas == null ? null : rowDatas.get(name);
                writeSheet(sheet, rule, datas, mergeCells == null ? null : mergeCells.get(name));
                index++;
            }
            if (index == 0) {
                // jxl 不能写出没有 sheet 的工作簿
                workbook.createSheet("Sheet1", 0);
            }
            workbook.write();
        } finally {
            workbook.close();
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    private static String sheetName(ExcelExportRule rule, int index) {
        if (rule == null || StringUtil.isBlank(rule.getSheetName())) {
            return "Sheet" + (index + 1);
        }
        return rule.getSheetName();
    }

    private void writeSheet(WritableSheet sheet, ExcelExportRule rule, List<Object> datas, Integer[][] mergeCells)
            throws WriteException {
        int row = 0;
        // 表头
        if (rule.getHeadCols() != null) {
            for (List<ExcelHeadCell> headRow : rule.getHeadCols()) {
                if (headRow == null) {
                    continue;
                }
                int col = 0;
                for (ExcelHeadCell cell : headRow) {
                    if (cell == null) {
                        col++;
                        continue;
                    }
                    sheet.addCell(new Label(col, row, cell.getName(), getFormat(cell.getFontFormat())));
                    int mergeCols = Math.max(0, cell.getMergeCols());
                    if (mergeCols > 0) {
                        sheet.mergeCells(col, row, col + mergeCols, row);
                    }
                    col += mergeCols + 1;
                }
                row++;
            }
        }
        // 列宽
        List<ExcelColMode> colModes = rule.getColModes() == null ? Collections.<ExcelColMode>emptyList()
                : rule.getColModes();
        for (int col = 0; col < colModes.size(); col++) {
            ExcelColMode colMode = colModes.get(col);
            if (colMode != null && colMode.getWidth() != null && colMode.getWidth() > 0) {
                sheet.setColumnView(col, colMode.getWidth());
            }
        }
        // 数据
        if (datas != null) {
            for (Object data : datas) {
                if (row >= MAX_ROWS) {
                    throw new IllegalArgumentException("sheet " + sheet.getName() + " 的行数超过 " + MAX_ROWS);
                }
                for (int col = 0; col < colModes.size(); col++) {
                    ExcelColMode colMode = colModes.get(col);
                    if (colMode == null) {
                        continue;
                    }
                    writeCell(sheet, col, row, getValue(data, colMode.getId()), colMode.getFontFormat());
                }
                row++;
            }
        }
        // 合并单元格
        if (mergeCells != null) {
            for (Integer[] merge : mergeCells) {
                if (merge == null || merge.length < 4 || merge[0] == null || merge[1] == null || merge[2] == null
                        || merge[3] == null) {
                    continue;
                }
                sheet.mergeCells(merge[0], merge[1], merge[2], merge[3]);
            }
        }
    }

    private void writeCell(WritableSheet sheet, int col, int row, String value, ExcelFontFormat fontFormat)
            throws WriteException {
        WritableCellFormat format = getFormat(fontFormat);
        if (fontFormat != null && fontFormat.getIsHypeRLink() == 1 && StringUtil.isNotBlank(value)) {
            try {
                URL url = new URL(value.trim());
                sheet.addHyperlink(new WritableHyperlink(col, row, col, row, url, value));
                return;
            } catch (MalformedURLException e) {
                // 不是有效的地址时按普通文本写入
            }
        }
        sheet.addCell(new Label(col, row, value, format));
    }

    /**
     * 行数据中按 key 取值并转为文本; null 为空串, 日期按 yyyy-MM-dd HH:mm:ss
     */
    private static String getValue(Object data, String key) {
        if (data == null || key == null) {
            return "";
        }
        Object value;
        if (data instanceof Map) {
            value = ((Map<?, ?>) data).get(key);
        } else {
            try {
                value = PropertyUtils.getProperty(data, key);
            } catch (Exception e) {
                value = null;
            }
        }
        if (value == null) {
            return "";
        }
        if (value instanceof Date) {
            return DateUtil.formatDate((Date) value, DATE_FORMAT);
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        return value.toString();
    }

    private WritableCellFormat getFormat(ExcelFontFormat fontFormat) throws WriteException {
        if (fontFormat == null) {
            if (defaultFormat == null) {
                defaultFormat = createFormat(new ExcelFontFormat());
            }
            return defaultFormat;
        }
        WritableCellFormat format = formatCache.get(fontFormat);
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
        if (fontFormat.isBold()) {
            format.setAlignment(Alignment.CENTRE);
        }
        if (fontFormat.getBackgroundColor() != null) {
            format.setBackground(fontFormat.getBackgroundColor());
        }
        return format;
    }
}
