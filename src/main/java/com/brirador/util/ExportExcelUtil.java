/*
 * Builds .xls workbooks from either delimited strings or JSON row arrays and streams them to an
 * HTTP response as a file download. Each export method sets up a bold, gray-25 header format and a
 * body format, then packs the header row and the per-column widths into an ExcelExportRule. It
 * turns every data row into a map from column index text ("0", "1", …) to cell text and passes the
 * rows and rules to ExcelHelper. The stream that ExcelHelper returns is copied to the response in
 * 512-byte chunks, under an attachment name from getFileName. The variants differ in where their
 * columns and values come from: a comma string, an Export column list, case-insensitive and nested
 * keys, 60000-row sheet splitting, or a second sheet built from a map.
 */
package com.brirador.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.common.ExcelColMode;
import com.brirador.dto.common.ExcelExportRule;
import com.brirador.dto.common.ExcelFontFormat;
import com.brirador.dto.common.ExcelHeadCell;
import com.brirador.pojo.common.Export;
import com.brirador.pojo.common.ExportColumn;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.format.Colour;

/**
 * Holds only static methods and no fields, so every call builds its own helper, formats and rules
 * and shares nothing with other calls.
 */
public class ExportExcelUtil {

    /**
     * 导出
     *
     * @param rowData    数据，如：val1,val2;val1,val2
     * @param headCell   表头名称，如：a1,a2
     * @param sheetName  sheet名称
     * @param excelName  excel文件名
     * @param mergeCellStr 合并单元格，如：1,3,6,12;4,33,4,35
     */
    public static void exportExcel(String rowData, String headCell, String sheetName, String excelName, String mergeCellStr, String widths,
            HttpServletResponse response, HttpServletRequest request) throws Exception {
        // Blank data or header text returns before anything touches the response, so the caller
        // gets no download and no error.
        if (StringUtil.isAnyBlank(rowData, headCell)) {
            return;
        }
        if(response==null){
        	return;
        }
        ExcelHelper excelHelper = new ExcelHelper();

        // The header format is flow 1, font size 1, bold on a GRAY_25 background; this one
        // instance is reused by every header cell.
        ExcelFontFormat excelFontFormatHeader = new ExcelFontFormat();
        excelFontFormatHeader.setFlow(1);
        excelFontFormatHeader.setFontSize(1);
        excelFontFormatHeader.setBold(true);//加粗
        excelFontFormatHeader.setBackgroundColor(Colour.GRAY_25);//背景色

        List<ExcelHeadCell> headCells = new ArrayList<ExcelHeadCell>();
        // The header names are plain comma-separated text and they fix the column count: "a1,a2"
        // gives two header cells and two column modes below.
        String[] headCellsArray = headCell.split(",");
        for (String hc : headCellsArray) {
            headCells.add(new ExcelHeadCell(hc, 0, excelFontFormatHeader));
        }
        List<List<ExcelHeadCell>> headCellsList = new ArrayList<List<ExcelHeadCell>>();
        // The header list is wrapped in a one-element outer list, so the rule gets exactly one
        // header row.
        headCellsList.add(headCells);

        ExcelExportRule rule = new ExcelExportRule();
        if (StringUtil.isBlank(sheetName)) {
            sheetName = "测试";
            rule.setSheetName(sheetName);
        } else {
            rule.setSheetName(sheetName);
        }
        rule.setHeadCols(headCellsList);
        ExcelFontFormat excelFontFormatBody = new ExcelFontFormat();
        excelFontFormatBody.setFlow(1);
        // Body cells use font size -1, against 1 for the header, with the same flow value.
        excelFontFormatBody.setFontSize(-1);
        List<ExcelColMode> colModes = new ArrayList<ExcelColMode>();
        // widths must hold at least as many comma-separated integers as there are headers, and
        // entry i becomes the width of column "i". For example headers "a1,a2" with widths "20,30"
        // map column "0" to width 20 and "1" to width 30. Fewer entries throw
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        for (int i = 0; i < headCellsArray.length; i++) {
            colModes.add(new ExcelColMode(i + "", excelFontFormatBody, new Integer(widths.split(",")[i])));
        }
        rule.setColModes(colModes);

        // Rows split on ';' and cells on ','. So "x,1;y,2" gives {"0":"x","1":"1"} and
        // {"0":"y","1":"2"}, keyed with the same index strings as the column modes. String.split
        // drops trailing empty cells, so "x,," yields only key "0", and extra cells beyond the
        // header count still get keys.
        String[] rowDataArrays = rowData.split(";");
        List<Object> rowDatas = new ArrayList<Object>();
        for (String rowDataArray : rowDataArrays) {
            Map<String, String> map = new HashMap<String, String>();
            String[] rowDataAs = rowDataArray.split(",");
            for (int i = 0; i < rowDataAs.length; i++) {
                map.put(i + "", rowDataAs[i]);
            }
            rowDatas.add(map);
        }
        /*合并单元格*/
        InputStream fis = null;
        //判空
        if (StringUtil.isBlank(mergeCellStr)) {
            // With no merge text the helper receives a null merge array.
            fis = excelHelper.writeExcel(rowDatas, rule, (Integer[][]) null);
        } else {
            // Each ';' group must have at least four comma-separated integers, which are stored in
            // order as one row of mergeCells. For example "1,3,6,12;4,33,4,35" gives
            // {{1,3,6,12},{4,33,4,35}}. Any numbers after the fourth are ignored, while fewer than
            // four throw ArrayIndexOutOfBoundsException.
            String[] mcs = mergeCellStr.split(";");
            Integer[][] mergeCells = new Integer[mcs.length][4];
            for (int i = 0; i < mcs.length; i++) {
                String[] msc_ = mcs[i].split(",");
                mergeCells[i][0] = new Integer(msc_[0]);
                mergeCells[i][1] = new Integer(msc_[1]);
                mergeCells[i][2] = new Integer(msc_[2]);
                mergeCells[i][3] = new Integer(msc_[3]);
            }
            fis=excelHelper.writeExcel(rowDatas,rule,mergeCells);
        }

        byte[] b = new byte[512];
        // reset() drops any status, headers and buffered body already on the response, so only the
        // attachment headers set below remain; it throws IllegalStateException if the response is
        // already committed.
        response.reset();
        // A null excelName is sent as "excel" by getFileName, and ".xls" is appended in the
        // header.
        String realFilename = getFileName(request, excelName);
        response.addHeader("Content-Disposition", "attachment;filename=" + realFilename + ".xls");
        // Content-Length is whatever available() reports on the helper's stream at this point,
        // read before any bytes are copied.
        response.addHeader("Content-Length", "" + fis.available());
        OutputStream toClient = new BufferedOutputStream(response.getOutputStream());
        response.setContentType("application/vnd.ms-excel;charset=gb2312");
        // read returns the number of bytes it filled, or -1 at the end of the stream, and only
        // that many bytes are written. A short last chunk is therefore not padded with stale
        // buffer contents.
        for (int i = fis.read(b); i != -1; i = fis.read(b)) {
            toClient.write(b, 0, i);
        }
        // Flushing before close pushes the BufferedOutputStream's remaining bytes to the client;
        // the helper's stream is closed last.
        toClient.flush();
        toClient.close();
        fis.close();
    }

    /**
     * Needs a non-null request that carries a User-Agent header, because toLowerCase is called on
     * that header directly. A null fileName becomes "excel" in both branches.
     */
    public static String getFileName(HttpServletRequest request, String fileName) throws UnsupportedEncodingException {
        String userAgent = request.getHeader("User-Agent").toLowerCase();
        // URLEncoder form-encodes the name as UTF-8 percent escapes, so "sales report" becomes
        // "sales+report".
        String realFilename = URLEncoder.encode(fileName == null ? "excel" : fileName, "UTF-8");
        if (userAgent.indexOf("firefox") > 0) {
            // When the agent text contains "firefox", the encoded value is discarded and the raw
            // UTF-8 bytes are reread as ISO-8859-1, so each byte becomes one char of the header
            // value.
            realFilename = new String((fileName == null ? "excel" : fileName).getBytes("utf-8"), "iso-8859-1");
        } else {
            // The form-encoding '+' for a space is turned into "%20" here, so the example above
            // ends up as "sales%20report".
            realFilename = realFilename.replace("+", "%20");
        }
        return realFilename;
    }

    /**
     * 导出
     *
     * @param dataArray
     * @param export
     * @param response
     * @param request
     * @throws Exception
     */
    public static void exportExcel2(JSONArray dataArray, Export export, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // Returns quietly on null data, export or response; export.getEXTitle() is then used
        // unchecked and must be non-null.
        if (dataArray == null || export == null || response == null) {
            return;
        }
        ExcelHelper excelHelper = new ExcelHelper();

        ExcelFontFormat excelFontFormatHeader = new ExcelFontFormat();
        excelFontFormatHeader.setFlow(1);
        excelFontFormatHeader.setFontSize(1);
        excelFontFormatHeader.setBold(true);//加粗
        excelFontFormatHeader.setBackgroundColor(Colour.GRAY_25);//背景色

        List<ExcelHeadCell> headCells = new ArrayList<ExcelHeadCell>();
        // There is one header cell per ExportColumn, in list order, and that same index j later
        // keys the body cells and the column modes.
        for (ExportColumn col : export.getEXTitle()) {
            headCells.add(new ExcelHeadCell(col.getEXTitleName(), 0, excelFontFormatHeader));
        }
        List<List<ExcelHeadCell>> headCellsList = new ArrayList<List<ExcelHeadCell>>();
        headCellsList.add(headCells);

        ExcelExportRule rule = new ExcelExportRule();
        // A blank export name gives the sheet "导出"; getFileName still receives the raw name, so a
        // null name downloads as "excel.xls".
        if (StringUtil.isBlank(export.getEXName())) {
            rule.setSheetName("导出");
        } else {
            rule.setSheetName(export.getEXName());
        }
        rule.setHeadCols(headCellsList);
        ExcelFontFormat excelFontFormatBody = new ExcelFontFormat();
        excelFontFormatBody.setFlow(1);
        excelFontFormatBody.setFontSize(-1);
        List<ExcelColMode> colModes = new ArrayList<ExcelColMode>();
        for (int i = 0; i < export.getEXTitle().size(); i++) {
            // Any non-null hyperlink flag qualifies, whatever its value, and gives that column its
            // own format with isHypeRLink 1. All other columns share excelFontFormatBody.
            if (Objects.nonNull(export.getEXTitle().get(i).getIsHypeRLink())) {
                ExcelFontFormat bodyFormat = new ExcelFontFormat();
                bodyFormat.setFlow(1);
                bodyFormat.setFontSize(-1);
                bodyFormat.setIsHypeRLink(1);
                // The width comes from the column's EXWidth through Integer.valueOf, so a
                // non-numeric width throws NumberFormatException.
                ExcelColMode excelColMode = new ExcelColMode(i + "", bodyFormat, Integer.valueOf(export.getEXTitle().get(i).getEXWidth()));
                colModes.add(excelColMode);
            } else {
                colModes.add(new ExcelColMode(i + "", excelFontFormatBody, Integer.valueOf(export.getEXTitle().get(i).getEXWidth())));
            }
        }
        rule.setColModes(colModes);

        List<Object> rowDatas = new ArrayList<>();
        // Column j takes the object's value under the exact key EXColumn. Failing that, if
        // EXColumn has a comma after its first character, the ids from StringUtil.getStringIds are
        // looked up and each present value is appended with a trailing space. For example, ids "a"
        // and "b" with only a=1 present give "1 ". A column matching neither branch gets no key in
        // the row map.
        for (int i = 0; i < dataArray.size(); i++) {
            JSONObject obj = dataArray.getJSONObject(i);

            // The initial capacity of 16 is only a sizing hint; the map grows with the number of
            // columns.
            Map<String, String> map = new HashMap<String, String>(16);
            for (int j = 0; j < export.getEXTitle().size(); j++) {
                ExportColumn col = export.getEXTitle().get(j);
                if (obj.containsKey(col.getEXColumn())) {
                    map.put(j + "", obj.getString(col.getEXColumn()));
                } else if (col.getEXColumn().indexOf(",") > 0) {
                    //处理格式为11,22的情况
                    List<String> keys = StringUtil.getStringIds(col.getEXColumn());
                    StringBuilder values = new StringBuilder();
                    for (String key : keys) {
                        if (obj.containsKey(key)) {
                            values.append(obj.getString(key)).append(" ");
                        }
                    }
                    map.put(j + "", values.toString());
                }
            }
            rowDatas.add(map);
        }
        // Passes null for the merge array, so the output has no merged cells.
        InputStream fis = excelHelper.writeExcel(rowDatas, rule, (Integer[][]) null);

        byte[] b = new byte[512];
        response.reset();
        String realFilename = getFileName(request, export.getEXName());
        response.addHeader("Content-Disposition", "attachment;filename=" + realFilename + ".xls");
        response.addHeader("Content-Length", "" + fis.available());
        OutputStream toClient = new BufferedOutputStream(response.getOutputStream());
        response.setContentType("application/vnd.ms-excel;charset=gb2312");
        for (int i = fis.read(b); i != -1; i = fis.read(b)) {
            toClient.write(b, 0, i);
        }
        toClient.flush();
        toClient.close();
        fis.close();
    }

    /**
     * 导出
     *
     * @param dataArray
     * @param export
     * @param response
     * @param request
     * @throws Exception
     */
    public static void exportExcel3(JSONArray dataArray, Export export, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // The same guards apply as in exportExcel2, but every column here shares one body format,
        // with no hyperlink styling.
        if (dataArray == null || export == null || response == null) {
            return;
        }

        ExcelHelper excelHelper = new ExcelHelper();

        ExcelFontFormat excelFontFormatHeader = new ExcelFontFormat();
        excelFontFormatHeader.setFlow(1);
        excelFontFormatHeader.setFontSize(1);
        excelFontFormatHeader.setBold(true);//加粗
        excelFontFormatHeader.setBackgroundColor(Colour.GRAY_25);//背景色

        List<ExcelHeadCell> headCells = new ArrayList<ExcelHeadCell>();
        for (ExportColumn col : export.getEXTitle()) {
            headCells.add(new ExcelHeadCell(col.getEXTitleName(), 0, excelFontFormatHeader));
        }
        List<List<ExcelHeadCell>> headCellsList = new ArrayList<List<ExcelHeadCell>>();
        headCellsList.add(headCells);

        ExcelExportRule rule = new ExcelExportRule();
        if (StringUtil.isBlank(export.getEXName())) {
            rule.setSheetName("导出");
        } else {
            rule.setSheetName(export.getEXName());
        }
        rule.setHeadCols(headCellsList);
        ExcelFontFormat excelFontFormatBody = new ExcelFontFormat();
        excelFontFormatBody.setFlow(1);
        excelFontFormatBody.setFontSize(-1);
        List<ExcelColMode> colModes = new ArrayList<ExcelColMode>();
        for (int i = 0; i < export.getEXTitle().size(); i++) {
            colModes.add(new ExcelColMode(i + "", excelFontFormatBody, Integer.valueOf(export.getEXTitle().get(i).getEXWidth())));
        }
        rule.setColModes(colModes);

        List<Object> rowDatas = new ArrayList<>();
        // Both sizes are read once before the loops; the column list itself is still fetched from
        // export on each inner pass.
        int dataSize = dataArray.size();
        int exTitleSize = export.getEXTitle().size();
        for (int i = 0; i < dataSize; i++) {
            JSONObject obj = dataArray.getJSONObject(i);

            Map<String, String> map = new HashMap<>();
            // An object with no keys never enters the inner key loop, so its row map stays empty
            // for every column, including composite and dynamic ones.
            Set<String> keySet = obj.keySet();
            for (int j = 0; j < exTitleSize; j++) {
                ExportColumn col = export.getEXTitle().get(j);

                // Scans the object's keys for each column. A case-insensitive key match writes its
                // value and ends the scan, overwriting anything put earlier for j. Each
                // non-matching key instead reruns the composite or nested lookup, which writes the
                // same result again each time. Composite ids are matched exactly, not
                // case-insensitively.
                for (String s : keySet) {
                    if (s.equalsIgnoreCase(col.getEXColumn())) {
                        map.put(j + "", obj.getString(s));
                        break;
                    } else if (col.getEXColumn().indexOf(",") > 0) {
                        //处理格式为11,22的情况
                        List<String> keys = StringUtil.getStringIds(col.getEXColumn());
                        String values = "";
                        for (String key : keys) {
                            if (obj.containsKey(key)) {
                                values = values + obj.getString(key) + " ";
                            }
                        }
                        map.put(j + "", values);
                    } else {
                        // fastjson returns null when "dynamicColumnValues" is absent, and that
                        // case leaves column j unset. Otherwise its keys are compared
                        // case-insensitively with EXColumn, and the first match is used.
                        JSONObject dynamicColumnValues = obj.getJSONObject("dynamicColumnValues");
                        if (Objects.nonNull(dynamicColumnValues)) {
                            Set<String> strings = dynamicColumnValues.keySet();
                            for (String string : strings) {
                                if (string.equalsIgnoreCase(col.getEXColumn())) {
                                    map.put(j + "", dynamicColumnValues.getString(string));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            rowDatas.add(map);
        }
        InputStream fis = excelHelper.writeExcel(rowDatas, rule, (Integer[][]) null);

        byte[] b = new byte[512];
        response.reset();
        String realFilename = getFileName(request, export.getEXName());
        response.addHeader("Content-Disposition", "attachment;filename=" + realFilename + ".xls");
        response.addHeader("Content-Length", "" + fis.available());
        OutputStream toClient = new BufferedOutputStream(response.getOutputStream());
        response.setContentType("application/vnd.ms-excel;charset=gb2312");
        for (int i = fis.read(b); i != -1; i = fis.read(b)) {
            toClient.write(b, 0, i);
        }
        toClient.flush();
        toClient.close();
        fis.close();
    }

    /**
     * 带sheet页下载
     *
     * @param dataArray
     * @param export
     * @param response
     * @param request
     * @throws Exception
     */
    public static void exportExcel4(JSONArray dataArray, Export export, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // Same guards as exportExcel2; the column modes built below are shared by every sheet's
        // rule.
        if (dataArray == null || export == null || response == null) {
            return;
        }
        ExcelHelper excelHelper = new ExcelHelper();

        ExcelFontFormat excelFontFormatHeader = new ExcelFontFormat();
        excelFontFormatHeader.setFlow(1);
        excelFontFormatHeader.setFontSize(1);
        excelFontFormatHeader.setBold(true);//加粗
        excelFontFormatHeader.setBackgroundColor(Colour.GRAY_25);//背景色

        List<ExcelHeadCell> headCells = new ArrayList<ExcelHeadCell>();
        for (ExportColumn col : export.getEXTitle()) {
            headCells.add(new ExcelHeadCell(col.getEXTitleName(), 0, excelFontFormatHeader));
        }
        List<List<ExcelHeadCell>> headCellsList = new ArrayList<List<ExcelHeadCell>>();
        headCellsList.add(headCells);

        ExcelFontFormat excelFontFormatBody = new ExcelFontFormat();
        excelFontFormatBody.setFlow(1);
        excelFontFormatBody.setFontSize(-1);
        List<ExcelColMode> colModes = new ArrayList<ExcelColMode>();
        for (int i = 0; i < export.getEXTitle().size(); i++) {
            colModes.add(new ExcelColMode(i + "", excelFontFormatBody, Integer.valueOf(export.getEXTitle().get(i).getEXWidth())));
        }

        // The sheet names are this prefix plus a running number, so a blank export name gives
        // "导出0", "导出1" and so on.
        String sheetNamePrix = export.getEXName();
        if (StringUtil.isBlank(export.getEXName())) {
            sheetNamePrix = "导出";
        }

        // The rows and rules are keyed by sheet name in HashMaps, which keep no order.
        // sheetNameList records the creation order and is handed to writeExcels alongside them.
        Map<String, List<Object>> datas = new HashMap<>(16);
        Map<String, ExcelExportRule> rules = new HashMap<>(16);
        List<String> sheetNameList = new ArrayList<>();

        //多个导出sheet页
        int num = 0;
        // The first sheet is always created, so an empty dataArray still yields one sheet that has
        // only the header.
        sheetNameList.add(sheetNamePrix + "" + num);

        ExcelExportRule rule = new ExcelExportRule();
        rule.setHeadCols(headCellsList);
        rule.setColModes(colModes);
        rule.setSheetName(sheetNamePrix + "" + num);
        rules.put(sheetNamePrix + "" + num, rule);

        // The list is registered in datas before any rows are added; later adds reach it through
        // the same reference.
        List<Object> rowDatas = new ArrayList<>();
        datas.put(sheetNamePrix + "" + num, rowDatas);
        // Prints the row count to standard output on every call.
        System.out.println("数据条数：" + dataArray.size());
        for (int i = 0; i < dataArray.size(); i++) {
            // A new sheet starts every 60000 rows, which keeps each sheet under the 65,536-row
            // limit of the .xls format. Rows 0–59999 go to sheet 0 and 60000–119999 to sheet 1, so
            // 130000 rows give three sheets of 60000, 60000 and 10000.
            if (i > 0 && i % 60000 == 0) {
                //生成sheet页
                num = num + 1;
                sheetNameList.add(sheetNamePrix + "" + num);
                rowDatas = new ArrayList<>();
                datas.put(sheetNamePrix + "" + num, rowDatas);

                // Each new rule reuses the same header list and column modes objects; only the
                // sheet name differs.
                rule = new ExcelExportRule();
                rule.setHeadCols(headCellsList);
                rule.setColModes(colModes);
                rule.setSheetName(sheetNamePrix + "" + num);
                rules.put(sheetNamePrix + "" + num, rule);
            }

            JSONObject obj = dataArray.getJSONObject(i);

            Map<String, String> map = new HashMap<String, String>(16);
            for (int j = 0; j < export.getEXTitle().size(); j++) {
                ExportColumn col = export.getEXTitle().get(j);
                // The cell lookup matches exportExcel2: an exact key first, then the
                // comma-separated ids joined with trailing spaces.
                if (obj.containsKey(col.getEXColumn())) {
                    map.put(j + "", obj.getString(col.getEXColumn()));
                } else if (col.getEXColumn().indexOf(",") > 0) {
                    //处理格式为11,22的情况
                    List<String> keys = StringUtil.getStringIds(col.getEXColumn());
                    StringBuilder values = new StringBuilder();
                    for (String key : keys) {
                        if (obj.containsKey(key)) {
                            values.append(obj.getString(key)).append(" ");
                        }
                    }
                    map.put(j + "", values.toString());
                }
            }
            rowDatas.add(map);
        }
        // Merge data is null; the ordered name list lets writeExcels pair each name with its rows
        // and rule.
        InputStream fis = excelHelper.writeExcels(datas, rules, null, sheetNameList);

        byte[] b = new byte[512];
        response.reset();
        String realFilename = getFileName(request, export.getEXName());
        response.addHeader("Content-Disposition", "attachment;filename=" + realFilename + ".xls");
        response.addHeader("Content-Length", "" + fis.available());
        OutputStream toClient = new BufferedOutputStream(response.getOutputStream());
        response.setContentType("application/vnd.ms-excel;charset=gb2312");
        for (int i = fis.read(b); i != -1; i = fis.read(b)) {
            toClient.write(b, 0, i);
        }
        toClient.flush();
        toClient.close();
        fis.close();
    }

    /**
     * 带sheet页下载
     *
     * @param dataArray
     * @param dataMap
     * @param export
     * @param response
     * @param request
     * @throws Exception
     */
    public static void exportExcel_hd(JSONArray dataArray, Map<String, Object> dataMap, Export export, HttpServletResponse response, HttpServletRequest request) throws Exception {
        // A page without statistics (null dataMap) gets an empty second sheet.
        if (dataArray == null || export == null || response == null) {
            return;
        }
        // A null dataMap is replaced by an empty map, so the second sheet still gets built, with
        // no header cells and one empty row.
        if (dataMap == null) dataMap = new HashMap<>();
        ExcelHelper excelHelper = new ExcelHelper();

        // Both maps are keyed by sheet name, and writeExcels receives null for the name list, so
        // the order of the two sheets is left to the helper.
        Map<String, List<Object>> rowDataList = new HashMap<>();
        Map<String, ExcelExportRule> ruleList = new HashMap<>();

        //sheet1: 基础数据生成
        ExcelFontFormat excelFontFormatHeader = new ExcelFontFormat();
        excelFontFormatHeader.setFlow(1);
        excelFontFormatHeader.setFontSize(1);
        excelFontFormatHeader.setBold(true);//加粗
        excelFontFormatHeader.setBackgroundColor(Colour.GRAY_25);//背景色

        List<ExcelHeadCell> headCells = new ArrayList<ExcelHeadCell>();
        for (ExportColumn col : export.getEXTitle()) {
            headCells.add(new ExcelHeadCell(col.getEXTitleName(), 0, excelFontFormatHeader));
        }
        List<List<ExcelHeadCell>> headCellsList = new ArrayList<List<ExcelHeadCell>>();
        headCellsList.add(headCells);

        ExcelExportRule rule = new ExcelExportRule();
        String sheetName = "";
        if (StringUtil.isBlank(export.getEXName())) {
            sheetName = "导出";
        } else {
            sheetName = export.getEXName();
        }
        rule.setSheetName(sheetName);
        rule.setHeadCols(headCellsList);
        ExcelFontFormat excelFontFormatBody = new ExcelFontFormat();
        excelFontFormatBody.setFlow(1);
        excelFontFormatBody.setFontSize(-1);
        List<ExcelColMode> colModes = new ArrayList<ExcelColMode>();
        for (int i = 0; i < export.getEXTitle().size(); i++) {
            colModes.add(new ExcelColMode(i + "", excelFontFormatBody, Integer.valueOf(export.getEXTitle().get(i).getEXWidth())));
        }
        rule.setColModes(colModes);
        // If the export name equals "价格环比报表", the second sheet's puts below replace this rule and
        // these rows under the same key.
        ruleList.put(sheetName, rule);

        List<Object> rowDatas = new ArrayList<>();
        for (int i = 0; i < dataArray.size(); i++) {
            JSONObject obj = dataArray.getJSONObject(i);

            Map<String, String> map = new HashMap<String, String>(16);
            for (int j = 0; j < export.getEXTitle().size(); j++) {
                ExportColumn col = export.getEXTitle().get(j);
                // Cell values follow the same rule as exportExcel2: an exact key first, then the
                // comma-separated ids joined with trailing spaces.
                if (obj.containsKey(col.getEXColumn())) {
                    map.put(j + "", obj.getString(col.getEXColumn()));
                } else if (col.getEXColumn().indexOf(",") > 0) {
                    //处理格式为11,22的情况
                    List<String> keys = StringUtil.getStringIds(col.getEXColumn());
                    StringBuilder values = new StringBuilder();
                    for (String key : keys) {
                        if (obj.containsKey(key)) {
                            values.append(obj.getString(key)).append(" ");
                        }
                    }
                    map.put(j + "", values.toString());
                }
            }
            rowDatas.add(map);
        }
        rowDataList.put(sheetName, rowDatas);

        //sheet2: 扩展数据生成
        List<Map.Entry<String, Object>> entryList = new ArrayList<>(dataMap.entrySet());

        ExcelFontFormat excelFontFormatHeader1 = new ExcelFontFormat();
        excelFontFormatHeader1.setFlow(1);
        excelFontFormatHeader1.setFontSize(1);
        excelFontFormatHeader1.setBold(true);//加粗
        excelFontFormatHeader1.setBackgroundColor(Colour.GRAY_25);//背景色

        List<ExcelHeadCell> headCells1 = new ArrayList<ExcelHeadCell>();
        for (Map.Entry<String, Object> entry : entryList) {
            headCells1.add(new ExcelHeadCell(entry.getKey(), 0, excelFontFormatHeader1));
        }
        List<List<ExcelHeadCell>> headCellsList1 = new ArrayList<List<ExcelHeadCell>>();
        headCellsList1.add(headCells1);

        ExcelExportRule rule1 = new ExcelExportRule();
        // The second sheet always has this fixed name, whatever the export is called.
        String sheetName1 = "价格环比报表";
        rule1.setSheetName(sheetName1);
        rule1.setHeadCols(headCellsList1);

        ExcelFontFormat excelFontFormatBody1 = new ExcelFontFormat();
        excelFontFormatBody1.setFlow(1);
        excelFontFormatBody1.setFontSize(-1);
        List<ExcelColMode> colModes1 = new ArrayList<ExcelColMode>();
        for (int i = 0; i < entryList.size(); i++) {
            // Every statistics column gets the fixed width 40 and the shared body format.
            colModes1.add(new ExcelColMode(i + "", excelFontFormatBody1, Integer.valueOf(40)));
        }
        rule1.setColModes(colModes1);
        ruleList.put(sheetName1, rule1);

        List<Object> rowDatas1 = new ArrayList<>();
        // All statistics go into a single row. String.valueOf turns a null value into the text
        // "null" in its cell.
        Map<String, String> map = new HashMap<String, String>(16);
        for (int i = 0; i < entryList.size(); i++) {
            map.put(i + "", String.valueOf(entryList.get(i).getValue()));
        }
        rowDatas1.add(map);
        rowDataList.put(sheetName1, rowDatas1);

        // Merge data is null, and writeExcels gets only the two maps with no explicit sheet order.
        InputStream fis = excelHelper.writeExcels(rowDataList, ruleList, null, null);

        byte[] b = new byte[512];
        response.reset();
        String realFilename = getFileName(request, export.getEXName());
        response.addHeader("Content-Disposition", "attachment;filename=" + realFilename + ".xls");
        response.addHeader("Content-Length", "" + fis.available());
        OutputStream toClient = new BufferedOutputStream(response.getOutputStream());
        response.setContentType("application/vnd.ms-excel;charset=gb2312");
        for (int i = fis.read(b); i != -1; i = fis.read(b)) {
            toClient.write(b, 0, i);
        }
        toClient.flush();
        toClient.close();
        fis.close();
    }
}
