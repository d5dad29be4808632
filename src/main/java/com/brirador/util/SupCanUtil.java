package com.brirador.util;

import com.brirador.dto.common.ParamListInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.DynamicFunction;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.listener.WebAppRootListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Holds only static methods and two static fields, so nothing is kept between calls except the
 * shared logger and digit pattern; the two store-path methods also read the web context path held
 * by WebAppRootListener. Methods that take a Document change it in place when they write.
 */
public class SupCanUtil {
    /**
     * Records every generated template XML in full, and each row index removed by
     * resetSheetRowData, at info level.
     */
    private static Logger logger = LoggerFactory.getLogger(SupCanUtil.class);

    /**
     * Matches the first run of decimal digits. getDataFromWorkSheets falls back to group 1 when a
     * numeric cell does not parse, so "12.5kg" becomes "12" and the fractional part is dropped.
     */
    private static Pattern NUMBER_PATTERN = Pattern.compile("(\\d+)");

    /**
     * Maps each sheet name to one array row per merged Range, holding col1, row1, col2 and row2
     * parsed as integers in that order. Sheets without a Merges element, or with no Range
     * children, get no entry, so a missing key means no merged cells. Every sheet needs a name
     * attribute and every Range needs all four attributes, because attribute(...) returns null
     * when one is absent and the getValue call then fails.
     */
    public static Map<String, Integer[][]> getMergeInfos(Document document) {
        Element roomElement = document.getRootElement();
        List workSheets = roomElement.elements("WorkSheet");
        // 存放模板解析后的字段信息
        Map<String, Integer[][]> result = new HashMap<String, Integer[][]>();
        for (int k = 0; k < workSheets.size(); k++) {
            Element workSheet = (Element) workSheets.get(k);
            String sheetName = workSheet.attribute("name").getValue();

            // 合并单元格元素
            Element merges = workSheet.element("Merges");
            if (merges != null) {// 包含合并单元格
                List rangeList = merges.elements("Range");
                // An empty Range list is treated like a missing Merges element, so no zero-length
                // array is ever stored.
                if (rangeList != null && rangeList.size() > 0) {
                    // 该工作表为二维数组，每行的长度是4，分别放合并单元格的col1、row1，col2、row2
                    Integer[][] mergeInfo = new Integer[rangeList.size()][4];
                    for (int i = 0; i < rangeList.size(); i++) {
                        Element range = (Element) rangeList.get(i);
                        Attribute attr = range.attribute("col1");
                        // Each value goes through Integer.parseInt, so a non-integer coordinate
                        // stops the whole call with NumberFormatException.
                        mergeInfo[i][0] = Integer.parseInt(attr.getValue().toString());
                        attr = range.attribute("row1");
                        mergeInfo[i][1] = Integer.parseInt(attr.getValue().toString());
                        attr = range.attribute("col2");
                        mergeInfo[i][2] = Integer.parseInt(attr.getValue().toString());
                        attr = range.attribute("row2");
                        mergeInfo[i][3] = Integer.parseInt(attr.getValue().toString());
                    }
                    // 将工作表的合并单元格信息放到map中，工作表名为key
                    result.put(sheetName, mergeInfo);
                }

            }

        }
        return result;
    }

    /**
     * 获取指定行数的表格列名
     *
     * @param document
     * @param headRowCount 指定获取几行的表格列名
     * @return key：工作表名 value：该工作表前 headRowCount行的表格行的集合，一个row是一个集合
     */
    public static Map<String, List<List<String>>> getHeadCellsName(Document document, Integer headRowCount) {
        Element roomElement = document.getRootElement();
        List workSheets = roomElement.elements("WorkSheet");
        // 存放模板解析后的字段信息
        Map<String, List<List<String>>> result = new HashMap<String, List<List<String>>>();
        for (int k = 0; k < workSheets.size(); k++) {
            Element workSheet = (Element) workSheets.get(k);
            String sheetName = workSheet.attribute("name").getValue();

            // table元素
            Element table = workSheet.element("Table");
            // Every sheet must have a Table child, because elements("TR") is called on it
            // directly.
            List trs = table.elements("TR");

            // 每个工作表的所有字段名 每行的List<String>存放当前行的字段名数组
            List<List<String>> allRowCells = new ArrayList();

            // The loop runs over exactly headRowCount rows without a bounds check, so each sheet
            // must hold at least that many TR rows. A null headRowCount fails on unboxing here.
            for (int i = 0; i < headRowCount; i++) {
                // 每行的字段名的集合
                List<String> oneRowCells = new ArrayList();
                Element tr = (Element) trs.get(i);
                // 每行的字段名
                List tds = tr.elements("TD");
                for (int j = 0; j < tds.size(); j++) {
                    Element td = (Element) tds.get(j);
                    String text = td.getText();
                    // Whitespace-only cells become "" while any other text is kept untrimmed, so
                    // each inner list has one entry per TD of that row, in document order.
                    if (text == null || text.trim().length() == 0) {
                        oneRowCells.add("");
                    } else {
                        oneRowCells.add(text);
                    }
                }
                allRowCells.add(oneRowCells);
            }
            // 将工作表的所有字段名放入返回结果的map
            result.put(sheetName, allRowCells);

        }
        return result;
    }

    /**
     * 获取当前功能的SupCan模板，并填充默认数据
     *
     * @param function 功能
     * @param columns  动态表单
     * @return SupCan模板字符串
     */
    public static String getSupCanXml(DynamicFunction function, List<DynamicColumn> columns,
                                      List<Map<String, Object>> data) {
        // A null list and an empty list both select the unfilled template, which has a single
        // blank example row. One or more records switch to one filled row per record.
        if (data == null || data.size() == 0) {
            return getSupCanXmlWithNoFill(function, columns);
        } else {
            return getSupCanXmlWithFill(function, columns, data);
        }
    }

    /**
     * Loads the empty template from the classpath, renames the default sheet to a fixed
     * design-sheet name, sets both font placeholders to the same face and fills the empty Memo
     * element. String.replace swaps every literal occurrence, so every sheet still named Sheet is
     * renamed.
     */
    public static String getEmptyTemplate() {
        InputStream inputStream = SupCanUtil.class.getClassLoader().getResourceAsStream("supCanEmptyTemplate.txt");
        String templateXml = null;
        try {
            // IOUtils.toString(InputStream) decodes with the platform default charset, so the
            // template file's encoding has to match it for non-ASCII template text to survive.
            templateXml = IOUtils.toString(inputStream);
        } catch (IOException e) {
            // A read failure is rethrown unchecked as BaseException. The finally block still
            // closes the stream, and a failure while closing is only printed.
            throw new BaseException(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        templateXml = templateXml.replace("name=\"Sheet\"", "name=\"" + "模板设计" + "\"");
        templateXml = templateXml.replace("#{faceName1}", "微软雅黑");
        templateXml = templateXml.replace("#{faceName2}", "微软雅黑");
        templateXml = templateXml.replace("<Memo></Memo>", "<Memo>模板设计</Memo>");
        return templateXml;
    }

    /**
     * Builds the filled template from four parts: a protected header row, one TR per record, one
     * Col entry per column, and a DropLists section holding the column drop lists followed by any
     * ParamXML fragments taken from the records. The sheet is renamed after the function. Cell i
     * of every row belongs to column i, and select or radio cells point at droplistID i + 1, the
     * same id that getDropLists gives that column.
     */
    public static String getSupCanXmlWithFill(DynamicFunction function, List<DynamicColumn> columns,
                                              List<Map<String, Object>> dataList) {
        // 列头信息
        StringBuilder builderColumnHeads = new StringBuilder("");
        StringBuilder builderTrs = new StringBuilder("");

        // The filled and unfilled builders each load their own template resource, and each
        // template must contain the placeholders replaced further down.
        InputStream inputStream = SupCanUtil.class.getClassLoader().getResourceAsStream("supCanTemplateAutoFill.txt");

        String templateXml = null;
        try {
            templateXml = IOUtils.toString(inputStream);
        } catch (IOException e) {
            throw new BaseException(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 生成列头
        for (int i = 0; i < columns.size(); i++) {
            DynamicColumn column = columns.get(i);
            // Display names are wrapped in CDATA, so characters such as < or & in them do not need
            // escaping. Header cells are protected, so they cannot be edited.
            builderColumnHeads.append("<TD isProtected=\"true\" align=\"center\" col=\"").append(i)
                    .append("\"><![CDATA[").append(column.getColumnNameView()).append("]]></TD>");
        }

        StringBuilder paramLists = new StringBuilder();
        // 生成数据
        for (int j = 0; j < dataList.size(); j++) {
            Map<String, Object> data = dataList.get(j);

            // sequence counts from 1, so the first record is row 1. Inside a row, tabOrder is the
            // column position plus one, giving left-to-right tabbing.
            builderTrs.append("<TR height=\"24\" sequence=\"").append(j + 1).append("\">");

            for (int i = 0; i < columns.size(); i++) {
                DynamicColumn column = columns.get(i);
                // Typed columns are handled first. Select, radio, date, number and single-option
                // checkbox columns get empty input cells whatever value the record holds, and only
                // the remaining columns read the record.
                if ("select".equals(column.getFormInputType()) || "radio".equals(column.getFormInputType())) {
                    // 下拉框单元格
                    builderTrs.append("<TD col=\"").append(i)
                            .append("\" datatype=\"6\" alwaysshowdroplist=\"true\" droplistID=\"").append(i + 1)
                            .append("\" tabOrder=\"").append(i + 1).append("\">").append("</TD>");
                } //
                else if ("date".equals(column.getFormInputType())) {
                    builderTrs.append("<TD col=\"").append(i).append("\" datatype=\"4\" tabOrder=\"").append(i + 1)
                            .append("\">").append("</TD>");
                } else if ("number".equals(column.getFormInputType())) {
                    builderTrs.append("<TD col=\"").append(i).append("\" datatype=\"6\" tabOrder=\"").append(i + 1)
                            .append("\">").append("</TD>");
                } else if ("checkbox".equals(column.getFormInputType()) && column.getValue() != null
                        && !column.getValue().contains(";")) {
                    // A checkbox column becomes a tick box only when its value holds no ';',
                    // meaning a single option. With several options, or a null value, the column
                    // falls through to the plain branch below.
                    builderTrs.append("<TD col=\"").append(i)
                            .append("\" datatype=\"6\" align=\"center\" isCheckbox=\"true\" tabOrder=\"").append(i + 1)
                            .append("\">").append("</TD>");
                }
                else {

                    // Record values are looked up by the column's stored name, not its display
                    // name, so the record's keys must match getColumnName().
                    Object columnValue = data.get(column.getColumnName());
                    // A pre-filled value is written as escaped text and the cell is marked protected
                    // so it cannot be edited.
                    if (columnValue != null) {
                        // 模板填充数据
                        builderTrs.append("<TD isProtected=\"true\" col=\"").append(i).append("\" tabOrder=\"")
                                .append(i + 1).append("\">");
                        // Only record values pass through StringUtil.escapeXml; header text relies
                        // on CDATA instead.
                        builderTrs.append(StringUtil.escapeXml(columnValue.toString()));
                    } else {
                        // A column named exactly 分类 with no value in the record takes this branch
                        // only when the record carries a non-null ParamXML. That fragment is
                        // appended to the DropLists section after the column lists, and the cell's
                        // droplistID is set to the record's TargetID.
                        if (data.containsKey("ParamXML") && data.get("ParamXML") != null
                                && "分类".equals(column.getColumnName())) {
                            paramLists.append(data.get("ParamXML"));

                            builderTrs.append("<TD col=\"").append(i)
                                    .append("\" datatype=\"6\" alwaysshowdroplist=\"true\" droplistID=\"")
                                    .append(data.get("TargetID")).append("\" tabOrder=\"").append(i + 1).append("\">");
                        } else {
                            // Any other missing value gives a plain editable cell with no
                            // datatype.
                            builderTrs.append("<TD col=\"").append(i).append("\" tabOrder=\"").append(i + 1)
                                    .append("\">");
                        }
                    }
                    // Closes whichever TD one of the branches above left open; the typed branches
                    // close their own cells.
                    builderTrs.append("</TD>");

                }
            }
            // Each record produces exactly columns.size() cells, so every row lines up with the
            // header row.
            builderTrs.append("</TR>");
        }

        // 列头整体替换
        templateXml = templateXml.replace("#{columnHeads}", builderColumnHeads.toString());
        // 数据行替换
        templateXml = templateXml.replace("#{trs}", builderTrs.toString());
        // 列宽一律为90
        StringBuilder builderColumns = new StringBuilder("");
        // Every column gets the same fixed width, so the number of Col entries always equals the
        // number of header cells.
        for (int i = 0; i < columns.size(); i++) {
            builderColumns.append("<Col width=\"").append(90).append("\"/>");
        }
        templateXml = templateXml.replace("#{columns}", builderColumns.toString());
        // 功能名作为工作表名
        templateXml = templateXml.replace("name=\"Sheet\"", "name=\"" + function.getFunctionName() + "\"");

        // 处理下拉框
        String dropLists = "<DropLists>";
        // The column drop lists come first and the ParamXML fragments follow them. Both are
        // wrapped in one DropLists element, even when both parts are empty.
        dropLists += getDropLists(columns);
        dropLists += (paramLists.toString() + "</DropLists>");
        templateXml = templateXml.replace("#{DropLists}", dropLists);
        templateXml = templateXml.replace("#{faceName1}", "微软雅黑");
        templateXml = templateXml.replace("#{faceName2}", "微软雅黑");

        // The whole generated XML is logged at info level on every call, so its size grows with
        // the data.
        logger.info(templateXml);
        return templateXml;
    }

    /**
     * 获取没有填充数据的supCan模板
     */
    public static String getSupCanXmlWithNoFill(DynamicFunction function, List<DynamicColumn> columns) {
        // 列头信息
        StringBuilder builderColumnHeads = new StringBuilder("");
        // The unfilled template has no data row of its own: one row of example cells is built here
        // and substituted wherever exampleTds appears.
        StringBuilder builderColumns = new StringBuilder("");
        StringBuilder builderExampleTds = new StringBuilder("");

        // Follows the same construction as the filled template, except that a single example row
        // of typed cells takes the place of the records and no ParamXML fragments are added.
        InputStream inputStream = SupCanUtil.class.getClassLoader().getResourceAsStream("supCanTemplateNoFill.txt");
        String templateXml = null;
        try {
            templateXml = IOUtils.toString(inputStream);
        } catch (IOException e) {
            throw new BaseException(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < columns.size(); i++) {
            DynamicColumn column = columns.get(i);

            // 生成列头
            builderColumnHeads.append("<TD isProtected=\"true\" align=\"center\" col=\"").append(i)
                    .append("\"><![CDATA[").append(column.getColumnNameView()).append("]]></TD>");

            // Example cells follow the same type rules as getSupCanXmlWithFill, and none of them
            // is protected, so all of them stay editable.
            if ("select".equals(column.getFormInputType()) || "radio".equals(column.getFormInputType())) {
                builderExampleTds.append("<TD col=\"").append(i)
                        .append("\" datatype=\"6\" alwaysshowdroplist=\"true\" droplistID=\"").append(i + 1)
                        .append("\" tabOrder=\"").append(i + 1).append("\">").append("</TD>");
            } else if ("date".equals(column.getFormInputType())) {
                builderExampleTds.append("<TD col=\"").append(i).append("\" datatype=\"4\" tabOrder=\"").append(i + 1)
                        .append("\">").append("</TD>");
            } else if ("number".equals(column.getFormInputType())) {
                builderExampleTds.append("<TD col=\"").append(i).append("\" datatype=\"6\" tabOrder=\"").append(i + 1)
                        .append("\">").append("</TD>");
            } else if ("checkbox".equals(column.getFormInputType()) && column.getValue() != null
                    && !column.getValue().contains(";")) {
                builderExampleTds.append("<TD col=\"").append(i)
                        .append("\" datatype=\"6\" align=\"center\" isCheckbox=\"true\" tabOrder=\"").append(i + 1)
                        .append("\">").append("</TD>");
            } else {
                // Columns with other input types get a plain cell with only a column index and tab
                // order.
                builderExampleTds.append("<TD col=\"").append(i).append("\" tabOrder=\"").append(i + 1).append("\">")
                        .append("</TD>");
            }
            // 列宽一律为90
            builderColumns.append("<Col width=\"").append(90).append("\"/>");
        }

        // 列头整体替换
        templateXml = templateXml.replace("#{columnHeads}", builderColumnHeads.toString());
        // replaceAll reads its first argument as a regex and treats $ and \ in the replacement as
        // special. The generated cells hold only fixed markup and digits, so they pass through as
        // written, and every exampleTds occurrence receives the same row.
        templateXml = templateXml.replaceAll("exampleTds", builderExampleTds.toString());
        // 所有列的模板信息
        templateXml = templateXml.replace("#{columns}", builderColumns.toString());
        // 功能名作为工作表名
        templateXml = templateXml.replace("name=\"Sheet\"", "name=\"" + function.getFunctionName() + "\"");

        // 处理下拉框
        String dropLists = "<DropLists>";
        // Drop lists are built from the columns alone, so their ids match the droplistID values
        // written into the example cells.
        dropLists += getDropLists(columns);
        dropLists += "</DropLists>";
        templateXml = templateXml.replace("#{DropLists}", dropLists);
        templateXml = templateXml.replace("#{faceName1}", "微软雅黑");
        templateXml = templateXml.replace("#{faceName2}", "微软雅黑");

        // As in the filled builder, the full XML is logged at info level.
        logger.info(templateXml);
        return templateXml;
    }

    /**
     * For the sheet whose name equals the function name, fills in a missing datatype on data
     * cells: 6 for select, radio, checkbox and number columns, 4 for date, and 1 for anything
     * else. A non-blank datatype is never overwritten. Other sheets are left untouched.
     */
    public static void updateTdProperty(Element workSheet, DynamicFunction function, List<DynamicColumn> columns) {

        // The default of 1 is written back into function, so the caller's object still holds it
        // after this call returns.
        if (function.getSupCanHeadRowCount() == null) {
            // 未填入表头行数时，默认为1
            function.setSupCanHeadRowCount(1);
        }
        String sheetName = workSheet.attribute("name").getValue();
        if (function.getFunctionName().equals(sheetName)) {// 该工作表有对应功能
            // Header names come from the merged header rows, and cell j is later matched to header
            // name j.
            List<String> headNameList = getSupcanHeadListFromWorkSheet(workSheet, function.getSupCanHeadRowCount());
            // table元素
            Element table = workSheet.element("Table");
            List trs = table.elements("TR");
            // Data rows start right after the header rows, so with the default of 1 they begin at
            // TR index 1.
            for (int i = function.getSupCanHeadRowCount(); i < trs.size(); i++) {// 头行下方的行
                Element tr = (Element) trs.get(i);
                List tds = tr.elements("TD");
                for (int j = 0; j < tds.size(); j++) {// 遍历当前行的单元格
                    // Cells past the end of the header list have no name to match, so they are
                    // skipped.
                    if (j < headNameList.size()) {
                        Element td = (Element) tds.get(j);
                        String headName = headNameList.get(j);
                        DynamicColumn column = DynamicColumnUtil.getDynamicColumnByViewName(columns, headName);
                        if (column != null) {
                            Attribute dataType = td.attribute("datatype");
                            // A missing, null or whitespace-only datatype counts as absent, so
                            // only those cells receive a value.
                            if (dataType == null || dataType.getValue() == null
                                    || dataType.getValue().trim().length() == 0) {
                                // Here checkbox joins select, radio and number under datatype 6
                                // whatever its option count, unlike the template builders, which
                                // give a multi-option checkbox a plain cell.
                                if ("select".equals(column.getFormInputType()) || "radio"
                                        .equals(column.getFormInputType()) || "checkbox".equals(
                                        column.getFormInputType()) || "number".equals(column.getFormInputType())) {
                                    td.addAttribute("datatype", "6");
                                } else if ("date".equals(column.getFormInputType())) {
                                    td.addAttribute("datatype", "4");
                                } else {
                                    td.addAttribute("datatype", "1");
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 将column的取值为选项的所有取值按id生成下拉框列表
     *
     * @param columns
     * @return
     */
    private static String getDropLists(List<DynamicColumn> columns) {
        // A null or empty column list yields "", which the callers still wrap in DropLists tags.
        if (columns == null || columns.size() == 0) {
            return "";
        }

        // 下拉框信息
        StringBuilder builder = new StringBuilder("");

        // The DropList id is the column's position plus one, not a running count of lists, so ids
        // can have gaps. With columns [text, select, radio], the lists get ids 2 and 3, matching
        // the droplistID values written into those cells.
        for (int i = 0; i < columns.size(); i++) {
            DynamicColumn column = columns.get(i);

            // 有的下拉框的value为空，需要处理
            if (("select".equalsIgnoreCase(column.getFormInputType()) || "radio"
                    .equalsIgnoreCase(column.getFormInputType())) && column.getValue() != null
                    && column.getValue().length() > 0) {
                // The value is split on ';', and split drops trailing empty pieces, so "A;B;"
                // gives two items. Item keys are option positions, A under 0 and B under 1, and
                // getDropInfo maps text back to these same positions.
                builder.append("<DropList id=\"").append(i + 1).append("\" name=\"dropList").append(i + 1)
                        .append("\">");
                // 放单个下拉框的所有取值
                String values[] = column.getValue().split(";");
                for (int j = 0; j < values.length; j++) {
                    // 接口解析时，取value值
                    builder.append("<item key=\"").append(j).append("\">").append(values[j]).append("</item>");
                }
                builder.append("</DropList>");
            }
        }
        // A column with a null or empty value list gets no DropList at all, even though its cells
        // still carry a droplistID.
        return builder.toString();
    }

    /**
     * Builds one DropList with the given id whose items use the parameter value name as both key
     * and text, unlike getDropLists, where the key is a position. A null or empty list yields "".
     */
    public static String getDropListsForParam(String index, List<ParamListInfo> paramList) {
        if (paramList == null || paramList.size() == 0) {
            return "";
        }

        // 下拉框信息
        StringBuilder builder = new StringBuilder("<DropList id=\"");
        builder.append(index).append("\" name=\"dropList").append(index).append("\">");
        for (ParamListInfo param : paramList) {
            // Because key and text are the same, reading this list back through getDropListInfos
            // maps each name to itself.
            builder.append("<item key=\"").append(param.getParamValueName()).append("\">").append(param.getParamValueName())
                    .append("</item>");
        }
        builder.append("</DropList>");
        return builder.toString();
    }

    /**
     * 根据工作表名获取headlist 列表的
     *
     * @param document
     * @param headRowsMap key：工作表名称 value：头行数
     * @return key：工作表名称 value：头列名
     */
    public static Map<String, List<String>> getSupcanHeadListFromWorkSheets(Document document, Map<String, Integer> headRowsMap) {
        // A null document returns null, not an empty map. Every sheet name must have an entry in
        // headRowsMap, because the Integer is unboxed into the private overload's int parameter.
        if (document == null) {
            return null;
        }
        // 各工作表的头列名
        Map<String, List<String>> result = new HashMap<>();
        Element roomElement = document.getRootElement();
        List workSheets = roomElement.elements("WorkSheet");
        for (int k = 0; k < workSheets.size(); k++) {
            Element workSheet = (Element) workSheets.get(k);
            String sheetName = workSheet.attribute("name").getValue();
            // Sheets with the same name overwrite each other, so the last one wins.
            List<String> list = getSupcanHeadListFromWorkSheet(workSheet, headRowsMap.get(sheetName));
            result.put(sheetName, list);
        }
        return result;
    }

    /**
     * 获取所有的工作表的工作簿名
     *
     * @param document
     * @return 所有的工作簿名
     */
    public static List<String> getSheetName(Document document) {
        // A null document returns null. Names are returned in document order, including
        // duplicates.
        if (document == null) {
            return null;
        }
        List<String> result = new ArrayList<>();
        Element roomElement = document.getRootElement();
        List workSheets = roomElement.elements("WorkSheet");
        for (int k = 0; k < workSheets.size(); k++) {
            Element workSheet = (Element) workSheets.get(k);
            String sheetName = workSheet.attribute("name").getValue();
            result.add(sheetName);
        }
        return result;
    }

    /**
     * 获取指定工作表的头列名
     *
     * @param workSheet
     * @param headRowCount 头行数
     * @return
     */
    private static List<String> getSupcanHeadListFromWorkSheet(Element workSheet, int headRowCount) {
        // 表头映射 key=xml中的第几列 value=xml中的列头
        Map<Integer, String> headMap = new HashMap();
        // table元素
        Element table = workSheet.element("Table");
        // Header cells are merged column by column across the first headRowCount rows, and a later
        // non-blank cell replaces an earlier name. For rows ["Name","Sales"] and ["","Q1"], column
        // 0 stays Name and column 1 becomes Q1. Cells are keyed by TD position, not by any col
        // attribute, and the table must hold at least headRowCount rows.
        List trList = table.elements("TR");
        if (trList != null && trList.size() > 0) {
            // 读取指定头行数前的每一行的表头，同列的后面行覆盖前面行
            for (int i = 0; i < headRowCount; i++) {
                // A row with fewer cells than an earlier header row leaves the extra columns'
                // names as they were.
                Element trElement = (Element) trList.get(i);
                List tdElementList = trElement.elements("TD");
                for (int j = 0; j < tdElementList.size(); j++) {
                    Element tdElement = (Element) tdElementList.get(j);
                    // 列头值
                    String value = tdElement.getTextTrim();
                    // A blank header cell gives an empty entry unless an earlier header row named
                    // that column, so entries stay aligned with the cell index.
                    if (value != null && value.length() > 0) {
                        headMap.put(j, value);
                    } else if (!headMap.containsKey(j)) {
                        headMap.put(j, "");
                    }
                }
            }

        }
        // With no TR rows at all, the list comes back empty rather than null.
        List<String> list = new ArrayList<>();
        list.addAll(headMap.values());
        return list;
    }

    /**
     * 获取第一个工作表的头列名
     *
     * @param document
     * @param headRows xml填入中表头的行数(因为有跨行，所以可能会造成数据遗漏)
     * @return 表头的列名集合
     */
    public static List<String> getSupcanHeadListFromWorkSheet(Document document, int headRows) {
        // Only the first WorkSheet element is read. A null document returns null, while a document
        // without a WorkSheet fails in the private overload.
        if (document == null) {
            return null;
        }
        Element roomElement = document.getRootElement();
        Element workSheet = roomElement.element("WorkSheet");
        List<String> list = getSupcanHeadListFromWorkSheet(workSheet, headRows);
        return list;
    }

    /**
     * 解析xml文本，不加载外部实体
     */
    private static Document parseXml(String xml) throws DocumentException {
        // The three features turn off external general entities, external parameter entities and
        // external DTD loading before reading, so entity references in the text are not fetched.
        SAXReader reader = new SAXReader();
        try {
            // A reader that rejects a feature name throws SAXException, which is rethrown as
            // DocumentException so that callers handle a single checked exception type.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            throw new DocumentException(e);
        }
        // The XML is read from memory through a StringReader, so no file or URL is opened.
        return reader.read(new StringReader(xml));
    }

    /**
     * @param xml
     * @param headRows 表头占几行
     * @return
     * @throws DocumentException
     */
    public static List<Map<String, String>> getDataFromWorkSheet(String xml, Integer headRows) throws DocumentException {

        // Reads only the first sheet. Rows after headRows become maps from merged header name to
        // trimmed cell text, with no drop-list or type conversion, unlike getDataFromWorkSheets.
        Document document = parseXml(xml);
        Element roomElement = document.getRootElement();
        Element workSheet = roomElement.element("WorkSheet");
        // table元素
        Element table = workSheet.element("Table");
        // A table with no TR rows returns an empty list, not null.
        List<?> trList = table.elements("TR");
        // 放置xml填入的数据
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();

        if (trList != null && trList.size() > 0) {
            // 获取指定头行数前的表头
            List<String> headList = getSupcanHeadListFromWorkSheet(document, headRows);

            Element firstTr = (Element) trList.get(0);
            List<?> firstTdList = firstTr.elements("TD");
            int headSize = firstTdList.size();
            // headRows also serves as the first data row index, so a header of two rows makes TR
            // index 2 the first record.
            for (int i = headRows; i < trList.size(); i++) {
                Element tr = (Element) trList.get(i);
                List<?> tdList = tr.elements("TD");
                Map<String, String> map = new HashMap<>();
                for (int j = 0; j < tdList.size(); j++) {
                    Element td = (Element) tdList.get(j);

                    String value = td.getTextTrim();
                    // headList.get(j) assumes no data row has more cells than the header list has
                    // entries, otherwise the lookup goes out of range.
                    if (value != null && value.length() > 0) {
                        map.put(headList.get(j), value);
                    }
                    // 复选框选中时填入字符0
                    if (td.attributeValue("isChecked") != null && "true".equals(td.attributeValue("isChecked"))) {
                        // A ticked checkbox replaces any text stored for that header in this row.
                        map.put(headList.get(j), "0");
                    }
                }
                // A row with no non-blank cell and no ticked box gives an empty map and is
                // skipped, so result indexes do not follow TR indexes.
                if (map.size() > 0) {
                    result.add(map);
                }
            }
        }
        return result;

    }

    /**
     * 获取下拉框信息
     *
     * @param document
     * @return key: 下拉框标识 value: 下拉框的所有信息 （key为选项value为值）
     */
    public static Map<String, Map<String, String>> getDropListInfos(Document document) {
        // 解析xml中的下拉框信息  key: 下拉框标识 value: 下拉框的所有信息
        Map<String, Map<String, String>> dropInfos = new HashMap<>();
        // Reads DropLists back into id → (item text → key attribute). For <item key="1">B</item>
        // the inner map gets B → 1.
        Element roomElement = document.getRootElement();
        Element element = roomElement.element("DropLists");
        // A missing DropLists element, or one with no DropList children, yields an empty map.
        if (element == null) {
            return dropInfos;
        }
        List dropLists = element.elements("DropList");
        if (dropLists == null || dropLists.size() == 0) {
            return dropInfos;
        }

        for (int k = 0; k < dropLists.size(); k++) {
            Element dropListElement = (Element) dropLists.get(k);
            // 添加下拉框的标识
            String dropId = dropListElement.attribute("id").getValue();
            Map<String, String> itemMap = new HashMap<String, String>();
            // 对应的下拉框的元素集合
            List itemsElement = dropListElement.elements("item");
            for (int i = 0; i < itemsElement.size(); i++) {
                Element item = (Element) itemsElement.get(i);
                String itemName = item.getTextTrim();
                // Every item needs a key attribute and every DropList needs an id, or getValue is
                // called on null.
                String itemValue = item.attribute("key").getValue();
                // Item text is trimmed before use as a key, and a repeated text keeps the last
                // key.
                itemMap.put(itemName, itemValue);
            }
            dropInfos.put(dropId, itemMap);
        }
        return dropInfos;

    }

    /**
     * 从xml中获取所有表单数据
     *
     * @param xml
     * @param functionColumnsMap
     * @param headRowCountMap
     * @return key：工作表名 value 表数据(所有行),每行的数据的类型为map
     * @throws DocumentException
     */
    public static Map<String, List<Map<String, String>>> getDataFromWorkSheets(
            String xml, Map<String, List<DynamicColumn>> functionColumnsMap, Map<String, Integer> headRowCountMap)
            throws DocumentException {

        // Parsing, header merging and drop-list reading all happen once at the start on the same
        // Document, so the per-sheet loop below only walks rows.
        Document document = parseXml(xml);
        // 解析发来的xml，获取每个单元的表头
        // key：工作表名 value:表头列名集合
        Map<String, List<String>> headListMap = SupCanUtil.getSupcanHeadListFromWorkSheets(document, headRowCountMap);
        // 解析xml中的下拉框信息  key: 下拉框标识 value: 下拉框的所有信息 （key为选项value为值）
        Map<String, Map<String, String>> dropInfos = SupCanUtil.getDropListInfos(document);

        // key：工作表名 value 表数据(所有行)
        Map<String, List<Map<String, String>>> result = new HashMap<>();
        Element roomElement = document.getRootElement();
        List workSheets = roomElement.elements("WorkSheet");

        // 按工作表名循环，解析数据，组成一个map.表头作为key，数据作为value
        for (int k = 0; k < workSheets.size(); k++) {
            // For each cell below the header rows, the cell decides the path. A cell with a
            // drop-list id has non-numeric text swapped for that list's key. Otherwise the column
            // found by header display name decides: select/radio text is swapped using the
            // column's own options, numeric columns are cleaned, datetime columns are normalised
            // and checked, and long text is rejected. A rejected value throws BusinessException
            // with code -2, and the message ends in #sheet,row,cell indexes.
            Element workSheet = (Element) workSheets.get(k);
            String sheetName = workSheet.attribute("name").getValue();
            // A sheet missing from functionColumnsMap gets null here. Every lookup by header name
            // then returns null, so its cells without a drop-list id are stored as trimmed text
            // with no checks.
            List<DynamicColumn> dynamicColumns = functionColumnsMap.get(sheetName);
            // table元素
            Element table = workSheet.element("Table");
            List trList = table.elements("TR");

            // 放置xml填入的数据
            List<Map<String, String>> data = new ArrayList<>();

            if (trList != null && trList.size() > 0) {
                // headRowCountMap must hold an entry for every sheet name, since the count is
                // unboxed here; the same count was used when merging the headers.
                int headRows = headRowCountMap.get(sheetName);
                List<String> headList = headListMap.get(sheetName);
                for (int i = headRows; i < trList.size(); i++) {
                    Element tr = (Element) trList.get(i);
                    List tdList = tr.elements("TD");
                    Map<String, String> map = new HashMap<>();
                    // Cells are visited only up to the header count, so cells after the last
                    // header name are ignored, and a short row simply stops at its last cell.
                    for (int j = 0; j < headList.size(); j++) {
                        if (j < tdList.size()) {
                            Element td = (Element) tdList.get(j);

                            // 下拉框的标识可能为 droplistid，也可能为droplistID
                            String droplistid = td.attributeValue("droplistid");
                            // The lowercase attribute wins when both spellings are present and
                            // non-empty.
                            if (droplistid == null || droplistid.length() == 0) {
                                droplistid = td.attributeValue("droplistID");
                            }
                            if ((droplistid == null || droplistid.length() == 0)) {
                                // 不是下拉框
                                DynamicColumn dynamicColumn = getColumnByColumnViewName(dynamicColumns, headList.get(j));
                                // 单元格无下拉框标识，但属性列为select、radio类型
                                if (dynamicColumn != null && dynamicColumn.getFormInputType() != null && ("select"
                                        .equals(dynamicColumn.getFormInputType()) || "radio"
                                        .equals(dynamicColumn.getFormInputType()))) {//
                                    // Text made only of digits is taken to be a key already and
                                    // kept as is. Any other text must be one of the column's
                                    // options: with value A;B;C, cell text B becomes "1", cell
                                    // text 2 stays "2", and D is rejected.
                                    String value = td.getTextTrim();
                                    // 从包含下拉框的td中，获取value的key值
                                    if (value != null && value.trim().length() > 0 && !StringUtils.isNumeric(value)) {
                                        // 有下拉框，且下拉框满足value不是下拉框内容，则报错
                                        Map<String, String> dropInfo = getDropInfo(dynamicColumn);
                                        // A column without an option list gives a null map, so any
                                        // non-numeric text in it is rejected.
                                        if (dropInfo == null || dropInfo.get(value) == null) {
                                            throw new BusinessException("-2",
                                                    sheetName + "存在不合法的下拉选项：" + value + "#" + k + "," + i + "," + j);
                                        }
                                        // Only the option's position is stored, so the saved value
                                        // no longer holds the text the user saw.
                                        value = dropInfo.get(value);
                                    }

                                    if (value != null && value.trim().length() > 0) {
                                        map.put(headList.get(j), value);
                                    }
                                } else {
                                    dynamicColumn = getColumnByColumnViewName(dynamicColumns, headList.get(j));
                                    String value = td.getTextTrim();
                                    // Type checks run only for non-blank text in a column that has
                                    // a known column type; otherwise the text is stored unchecked.
                                    if (value != null && value.length() > 0 && dynamicColumn != null &&
                                            dynamicColumn.getColumnType() != null) {
                                        // For int, double and bigint columns, thousands separators
                                        // are removed first, so "1,234.5" parses and is stored as
                                        // "1234.5". The parse result is thrown away, and only the
                                        // cleaned text is kept.
                                        if ("int".equals(dynamicColumn.getColumnType()) || "double".equals(
                                                dynamicColumn.getColumnType()) ||
                                                "bigint".equals(dynamicColumn.getColumnType())) {
                                            // "/" 和 "\" 按0处理，其余去掉千分位后校验数字
                                            if (!"/".equals(value) && !"\\".equals(value)) {
                                                try {
                                                    value = value.replaceAll(",", "");
                                                    Double.parseDouble(value);
                                                } catch (NumberFormatException e) {
                                                    // 不是合法数字时，取出其中第一段数字
                                                    Matcher m = NUMBER_PATTERN.matcher(value);
                                                    // When the text still is not a number, its first run
                                                    // of digits replaces it, so "about 40 units" becomes
                                                    // "40". Text without any digit is rejected.
                                                    if (m.find()) {
                                                        value = m.group(1);
                                                    } else {
                                                        // Text wrapped in # at both ends is blanked before
                                                        // it goes into the message, so the error shows an
                                                        // empty value for it.
                                                        if (value.startsWith("#") && value.endsWith("#")) {
                                                            value = "";
                                                        }
                                                        throw new BusinessException("-2",
                                                                sheetName + "存在不合法的数字：" + value + "#" + k + "," + i + "," + j);
                                                    }
                                                }
                                            } else {
                                                // A lone / or \ counts as zero instead of being
                                                // rejected.
                                                value = "0";
                                            }

                                        } else if ("datetime".equals(dynamicColumn.getColumnType())) {
                                            // 针对日期做处理
                                            value = DateUtil.getDateByRegular(value);
                                            // SimpleDateFormat is lenient by default, and
                                            // parse(String) may stop before the end of the text.
                                            // This only checks that the converted value starts
                                            // with a readable yyyy-MM-dd date, and the stored
                                            // value is the converted string, not a reformatted
                                            // date.
                                            SimpleDateFormat newdf = new SimpleDateFormat("yyyy-MM-dd");
                                            try {
                                                newdf.parse(value);
                                            } catch (ParseException e) {
                                                throw new BusinessException("-2", sheetName + "存在不合法的日期：" + value + "#" + k + "," + i + "," + j);
                                            }
                                        } else if ("text".equals(dynamicColumn.getFormInputType()) && value.length() > 1000) {
                                            // The 1000-character limit applies only when the form
                                            // input type is text and the column type is none of
                                            // the numeric or datetime types checked above.
                                            throw new BusinessException("-2", sheetName + "单元格输入内容过长#" + k + "," + i + "," + j);
                                        }
                                    }
                                    if (value != null && value.length() > 0) {
                                        map.put(headList.get(j), value);
                                    }
                                    // 复选框选中时填入字符0
                                    if (td.attributeValue("isChecked") != null && "true".equals(td.attributeValue("isChecked"))) {
                                        // As in getDataFromWorkSheet, a ticked checkbox overrides
                                        // any text stored for this header.
                                        map.put(headList.get(j), "0");
                                    }

                                }

                            } else {
                                // 获取下拉框标识对应的下拉框信息
                                Map<String, String> dropmap = dropInfos.get(droplistid);
                                // The list comes from the submitted document's own DropLists,
                                // keyed by the id on the cell, not from the column definition.
                                // Non-numeric text must be an item text of that list and is
                                // replaced by the item's key, while text made only of digits is
                                // kept as it is.
                                String value = td.getTextTrim();
                                // 从包含下拉框的td中，获取value的key值
                                if (value != null && value.trim().length() > 0 && !StringUtils.isNumeric(value)) {
                                    // An id with no matching DropList rejects any non-numeric text
                                    // in the cell.
                                    if (dropmap == null) {
                                        throw new BusinessException("-2",
                                                sheetName + "存在不合法的下拉选项：" + value + "#" + k + "," + i + "," + j);
                                    }
                                    String tempValue = dropmap.get(value);
                                    if (tempValue == null) {
                                        throw new BusinessException("-2",
                                                sheetName + "存在不合法的下拉选项：" + value + "#" + k + "," + i + "," + j);
                                    }
                                    value = tempValue;
                                }
                                if (value != null && value.trim().length() > 0) {
                                    map.put(headList.get(j), value);
                                }

                            }
                        }
                    }
                    // A row adds a map only if at least one cell produced a value, so fully blank
                    // rows are dropped from the sheet's list.
                    if (map.size() > 0) {
                        data.add(map);
                    }
                }
            }

            // 当前表单的数据
            result.put(sheetName, data);
        }
        // Every sheet appears in the result, with an empty list when it has no rows or no filled
        // rows.
        return result;
    }

    /**
     * 通过列显示名 获取列名
     *
     * @param columns
     * @param headName
     * @return
     */
    public static String getColumnNameByColumnViewName(List<DynamicColumn> columns, String headName) {
        // Returns the stored name of the first column whose display name equals headName exactly.
        // Null or empty inputs, and no match, all give null. Each column needs a non-null display
        // name, since equals is called on it.
        if (columns != null && columns.size() > 0 && headName != null && headName.length() > 0) {
            for (DynamicColumn column : columns) {
                if (column.getColumnNameView().equals(headName)) {
                    return column.getColumnName();
                }
            }
        }
        return null;
    }

    /**
     * @param columns  属性列信息
     * @param headName 显示名
     * @return 属性列信息
     */
    public static DynamicColumn getColumnByColumnViewName(List<DynamicColumn> columns, String headName) {
        // Uses the same first-match rule as getColumnNameByColumnViewName, but returns the column
        // itself.
        if (columns != null && columns.size() > 0 && headName != null && headName.length() > 0) {
            for (DynamicColumn column : columns) {
                if (column.getColumnNameView().equals(headName)) {
                    return column;
                }
            }
        }
        return null;
    }

    /**
     * 从下拉框列中获取下拉框信息
     *
     * @param dynamicColumn 下拉框列
     * @return key: 选项 value: 选项的序号
     */
    public static Map<String, String> getDropInfo(DynamicColumn dynamicColumn) {
        // Maps option text to its position as a string, so value "A;B;C" gives A→0, B→1 and C→2,
        // the same keys getDropLists writes. Columns that are not select or radio, or that have no
        // value, give null, and getDataFromWorkSheets treats null as an invalid option.
        if (dynamicColumn != null && dynamicColumn.getFormInputType() != null && ("select"
                .equals(dynamicColumn.getFormInputType()) || "radio".equals(dynamicColumn.getFormInputType())) &&
                dynamicColumn.getValue() != null && dynamicColumn.getValue().length() > 0) {
            String[] valueArr = dynamicColumn.getValue().split(";");
            // A value made only of semicolons splits into an empty array, so it also gives null.
            if (valueArr != null && valueArr.length > 0) {
                Map<String, String> result = new HashMap<>();
                for (int i = 0; i < valueArr.length; i++) {
                    // A repeated option text keeps its last position.
                    result.put(valueArr[i], i + "");
                }
                return result;
            }
        }
        return null;
    }

    /**
     * 以表头下的第一行为模板，将数据逐行填入目标工作表
     *
     * @param document
     * @param supCanAutoFillData 数据信息
     * @param headRowCount       表头行数
     * @param headNameList       头列名集合
     * @param columns            表单属性的列信息
     * @param targetSheet        目标表的工作表名
     */
    public static void resetSheetRowData(Document document, List<Map<String, Object>> supCanAutoFillData,
                                         Integer headRowCount, List<String> headNameList,
                                         List<DynamicColumn> columns, String targetSheet) {
        // Writes only into the sheet named targetSheet. The first row under the header, at TR
        // index headRowCount, acts as the template: it is filled with one record at a time, and a
        // copy is appended to the table after each fill. Once all records are written, the
        // original rows from headRowCount to the old end are removed, leaving the header rows
        // followed by one copy per record.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        for (int i = 0; i < workSheets.size(); i++) {
            Element workSheet = (Element) workSheets.get(i);
            // Every sheet needs a name attribute, because equals is called on the value read here.
            String sheetName = workSheet.attributeValue("name");
            // 只有当前表单才能写入对应的数据
            if (sheetName.equals(targetSheet)) {
                Element table = workSheet.element("Table");
                List trs = table.elements("TR");
                // 旧行数
                Integer oldTrSize = trs.size();
                // The table must have more than headRowCount rows. tds is read only once, so every
                // copy has the template's cell layout.
                Element firstTr = (Element) trs.get(headRowCount);
                List tds = firstTr.elements("TD");
                // Null or empty data leaves the sheet untouched, including the template row.
                if (supCanAutoFillData != null && supCanAutoFillData.size() > 0) {
                    for (int j = 0; j < supCanAutoFillData.size(); j++) {
                        Map<String, Object> data = supCanAutoFillData.get(j);
                        // sequence counts from 0 here and is set on the template before copying,
                        // so copy j carries sequence j.
                        firstTr.addAttribute("sequence", j + "");
                        // The cell at header position k receives the value whose column name
                        // matches that header's display name; a mapped column with no value in
                        // the record is cleared.
                        for (int k = 0; k < headNameList.size(); k++) {
                            String headName = headNameList.get(k);
                            // Header k writes into TD k, so the template row needs at least as
                            // many cells as there are headers. A header that matches no column
                            // leaves that cell's text as it was, which after the first record is
                            // the previous record's text.
                            String columnName = getColumnNameByColumnViewName(columns, headName);
                            Object value = data.get(columnName);
                            if (value != null) {
                                Element td = (Element) tds.get(k);
                                td.setText(value.toString());
                            } else if (columnName != null) {
                                Element td = (Element) tds.get(k);
                                td.setText("");
                            }
                        }
                        // 复制当前行并追加到表格
                        Document tr = null;
                        try {
                            // The filled row is serialised and parsed back so that the appended
                            // copy is a separate element, and later fills change only the
                            // template.
                            tr = DocumentHelper.parseText(firstTr.asXML());
                        } catch (DocumentException e) {
                            throw new BaseException(e);
                        }

                        // Copies are appended after all existing rows, so until the removal below
                        // the table holds the original rows followed by the copies.
                        table.add(tr.getRootElement());
                    }

                    //移除原来行

                    for (int j = headRowCount; j < oldTrSize; j++) {
                        // trs was read before any copy was appended, so these indexes point at the
                        // template and the original rows below it, not at the copies.
                        logger.info("remove tr:" + j);
                        Element tr = (Element) trs.get(j);
                        table.remove(tr);
                    }
                }

            }
        }
    }

    /**
     * 获取supcan中所有单元格的别名
     *
     * @param document
     * @return key：工作表名 value：该工作表中所有单元格的别名，key：别名 value：单元格的值
     */
    public static Map<String, Map<String, String>> getSheetAliasInfo(Document document) {
        // key：工作表名 value：该工作表中所有单元格的别名，key：别名 value：单元格的值
        Map<String, Map<String, String>> result = new HashMap<>();
        // Collects, per sheet, every cell with an alias attribute as alias → trimmed text. A
        // repeated alias keeps the last cell's text.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0) {
            return result;
        }
        for (int i = 0; i < workSheets.size(); i++) {
            // 工作表中所有单元格的别名
            Map<String, String> aliasData = new HashMap<>();
            Element workSheet = (Element) workSheets.get(i);
            String sheetName = workSheet.attributeValue("name");
            Element table = workSheet.element("Table");
            // Sheets with no Table or no rows get no entry at all, while sheets with rows but no
            // aliases map to an empty map.
            if (table == null) {
                continue;
            }
            List trs = table.elements("TR");
            if (trs == null || trs.size() == 0) {
                continue;
            }
            for (int j = 0; j < trs.size(); j++) {
                Element tr = (Element) trs.get(j);
                List tds = tr.elements("TD");
                if (tds == null || tds.size() == 0) {
                    continue;
                }
                for (int k = 0; k < tds.size(); k++) {
                    Element td = (Element) tds.get(k);
                    // 获取当前td是否有别名
                    Attribute attribute = td.attribute("alias");
                    if (attribute == null || attribute.getValue() == null) {
                        // 该单元格无别名
                        continue;
                    }
                    // Cells are scanned across all rows, so aliases are not tied to any row or
                    // column position.
                    aliasData.put(attribute.getValue(), td.getTextTrim());
                }
            }
            // 将当前工作表的所有别名信息，放入结果map
            result.put(sheetName, aliasData);
        }
        return result;
    }


    /**
     * 获取supcan中所有单元格的别名
     *
     * @param document
     * @return ：所有单元格的别名，key：别名 value：单元格的值
     */
    public static Map<String, String> getAliasInfo(Document document) {
        // ：所有单元格的别名，key：别名 value：单元格的值
        Map<String, String> result = new HashMap<>();
        // Runs the same scan as getSheetAliasInfo but merges everything into one map, so an alias
        // used on two sheets keeps the value from the later sheet.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0) {
            return result;
        }
        for (int i = 0; i < workSheets.size(); i++) {
            // 工作表中所有单元格的别名
            Map<String, String> aliasData = new HashMap<>();
            Element workSheet = (Element) workSheets.get(i);
            String sheetName = workSheet.attributeValue("name");
            Element table = workSheet.element("Table");
            if (table == null) {
                continue;
            }
            List trs = table.elements("TR");
            if (trs == null || trs.size() == 0) {
                continue;
            }
            for (int j = 0; j < trs.size(); j++) {
                Element tr = (Element) trs.get(j);
                List tds = tr.elements("TD");
                if (tds == null || tds.size() == 0) {
                    continue;
                }
                for (int k = 0; k < tds.size(); k++) {
                    Element td = (Element) tds.get(k);
                    // 获取当前td是否有别名
                    Attribute attribute = td.attribute("alias");
                    if (attribute == null || attribute.getValue() == null) {
                        // 该单元格无别名
                        continue;
                    }
                    // Within one sheet, a repeated alias keeps the last cell's text before the
                    // sheet's map is merged.
                    aliasData.put(attribute.getValue(), td.getTextTrim());
                }
            }
            // 将当前工作表的所有别名信息，放入结果map
            result.putAll(aliasData);
        }
        return result;
    }

    /**
     * 将别名对应的值 覆盖入对应的单元格
     *
     * @param document supcan 实例
     * @param data     key：工作表名 value：该工作表中所有单元格的别名，key：别名 value：单元格的值
     */
    public static Document setAliasInfo(Document document, Map<String, Map<String, String>> data) {
        // Writes alias values back into the same document. For each aliased cell, the value under
        // that alias in its sheet's map replaces the cell text. data must hold a map for every
        // sheet that has an aliased cell, because the lookup below runs on that map without a null
        // check. The returned Document is the argument itself.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0) {
            return document;
        }
        for (int i = 0; i < workSheets.size(); i++) {
            Element workSheet = (Element) workSheets.get(i);
            String sheetName = workSheet.attributeValue("name");
            // 工作表中所有单元格的别名
            Map<String, String> sheetAliasData = data.get(sheetName);
            Element table = workSheet.element("Table");
            if (table == null) {
                continue;
            }
            List trs = table.elements("TR");
            if (trs == null || trs.size() == 0) {
                continue;
            }
            for (int j = 0; j < trs.size(); j++) {
                Element tr = (Element) trs.get(j);
                List tds = tr.elements("TD");
                if (tds == null || tds.size() == 0) {
                    continue;
                }
                for (int k = 0; k < tds.size(); k++) {
                    Element td = (Element) tds.get(k);
                    // 获取当前td是否有别名
                    Attribute attribute = td.attribute("alias");
                    if (attribute == null || attribute.getValue() == null) {
                        // 该单元格无别名
                        continue;
                    }
                    String aliasValue = sheetAliasData.get(attribute.getValue());
                    // Null or blank values leave the cell as it was, so a value cannot be cleared
                    // through this method.
                    if (aliasValue != null && aliasValue.trim().length() > 0) {
                        // 赋值
                        td.setText(aliasValue);
                    }
                }
            }
        }
        return document;
    }

    /**
     * 按待填入数据的行数调整嵌入表格的行数
     *
     * @param document        supcan 实例
     * @param targetSheetName 目标工作表名
     * @param tableId         目标表单id
     * @param data            待填入的数据 每行是一个Map key  targetColName ;  value targetValue
     * @return 新的document实例
     */
    public static Document prepareSetEmbedTableData(Document document, String targetSheetName, String tableId, List<Map<String, String>> data) throws DocumentException {
        // Resizes the rows of one embedded table so that it has a header row plus exactly
        // data.size() data rows. A row belongs to the table when it has a cell whose EmbedTableId
        // equals tableId. The count includes the header row, which setEmbedTableData treats as the
        // first such row, and the last such row becomes the template. Null or empty data, a
        // missing sheet or no matching rows leave the document unchanged.
        if (data == null || data.size() == 0) {
            return document;
        }

        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0) {
            return document;
        }
        for (int i = 0; i < workSheets.size(); i++) {
            Element workSheet = (Element) workSheets.get(i);
            String sheetName = workSheet.attributeValue("name");
            // Each sheet needs a name attribute, since equals is called on it.
            if (!sheetName.equals(targetSheetName)) {
                continue;
            }
            Element table = workSheet.element("Table");
            if (table == null) {
                continue;
            }
            List trs = table.elements("TR");
            if (trs == null || trs.size() == 0) {
                continue;
            }

            // TR子节点
            List trsToReplace = new ArrayList();
            // trsToReplace is a working copy of the row order. The table is emptied and rebuilt
            // from it, so the edits made here decide the final row order.
            trsToReplace.addAll(trs);
            // 模版中 嵌入表格行数
            int rowCount = 0;
            // 记录此次 嵌入数据在行中所在索引
            int lastTrIndex = 0;
            Element templateTr = null;

            for (int j = 0; j < trs.size(); j++) {
                Element tr = (Element) trs.get(j);
                List tds = tr.elements("TD");
                if (tds == null || tds.size() == 0) {
                    continue;
                }
                for (int k = 0; k < tds.size(); k++) {
                    Element td = (Element) tds.get(k);
                    // 获取当前td是否有EmbedTableId属性
                    Attribute attributeTableId = td.attribute("EmbedTableId");
                    if (attributeTableId == null || attributeTableId.getValue() == null || !attributeTableId.getValue().equals(tableId)) {
                        continue;
                    }
                    rowCount += 1;
                    templateTr = tr;
                    lastTrIndex = j;
                    // break stops at the first matching cell, so a row counts once however many
                    // table cells it has.
                    break;
                }
            }

            // 不存在嵌入表格 跳过
            if (rowCount == 0) {
                // rowCount - 1 is the number of data rows the table has now, because the header
                // row was counted too.
                continue;
            } else if (data.size() > rowCount - 1) {
                // 删除本身
                for (int j = 0; j < trs.size(); j++) {
                    Element tr = (Element) trs.get(j);
                    table.remove(tr);
                }

                // In the growth case, data.size() - (rowCount - 1) template copies are made, with
                // sequence values starting at lastTrIndex + 1. With the template at index 3, a
                // header plus one data row (rowCount 2) and three records, c runs over 0 and 1,
                // giving sequences 4 and 5.
                for (int c = 0; c < data.size() - (rowCount - 1); c++) {

                    boolean replaced = false;
                    for (int j = 0; j < trsToReplace.size(); j++) {
                        Element tr = (Element) trsToReplace.get(j);
                        Attribute sequence = tr.attribute("sequence");
                        // Every row in the sheet needs a sequence attribute, since its value is
                        // compared without a null check. A row already holding that sequence is
                        // replaced in its slot by the copy.
                        if (sequence.getValue().equals(lastTrIndex + c + 1 + "")) {
                            Document trDocument = null;
                            try {
                                trDocument = DocumentHelper.parseText(templateTr.asXML());
                                Attribute trDocumentSequence = trDocument.getRootElement().attribute("sequence");
                                trDocumentSequence.setValue(lastTrIndex + c + 1 + "");
                            } catch (DocumentException e) {
                                throw new BaseException(e);
                            }
                            tr = trDocument.getRootElement();
                            trsToReplace.set(j, tr);
                            replaced = true;
                        }
                    }

                    // When no row has that sequence, the copy is appended after all rows instead.
                    if (!replaced) {
                        Document trDocument = null;
                        try {
                            trDocument = DocumentHelper.parseText(templateTr.asXML());
                            Attribute trDocumentSequence = trDocument.getRootElement().attribute("sequence");
                            trDocumentSequence.setValue(lastTrIndex + c + 1 + "");
                        } catch (DocumentException e) {
                            throw new BaseException(e);
                        }
                        trsToReplace.add(trDocument.getRootElement());
                    }
                }
                // 添加
                for (int j = 0; j < trsToReplace.size(); j++) {
                    Element tr = (Element) trsToReplace.get(j);
                    // Each row is serialised and parsed again before adding, so the table receives
                    // fresh elements for both original and copied rows.
                    tr = DocumentHelper.parseText(tr.asXML()).getRootElement();
                    table.add(tr);
                }

            } else if (data.size() < rowCount) {

                // 删除本身
                for (int j = 0; j < trs.size(); j++) {
                    Element tr = (Element) trs.get(j);
                    table.remove(tr);
                }
                // In the shrink case, because the growth branch took every size above rowCount -
                // 1, this branch runs for any size up to rowCount - 1. It removes rowCount - 1 -
                // data.size() entries at lastTrIndex, lastTrIndex - 1 and so on, dropping rows
                // upward from the template. With rowCount 4, the template at index 5 and one
                // record, the rows at indexes 5 and 4 go. With exactly rowCount - 1 records,
                // nothing is removed and the rows are only rebuilt.
                for (int c = 0; c < rowCount - 1 - data.size(); c++) {
                    // 删除 不保留的行
                    trsToReplace.remove(lastTrIndex - c);
                }

                // 添加
                for (int j = 0; j < trsToReplace.size(); j++) {
                    Element tr = (Element) trsToReplace.get(j);
                    tr = DocumentHelper.parseText(tr.asXML()).getRootElement();
                    table.add(tr);
                }
            }

        }
        return document;
    }

    /**
     * 为嵌入表格填入数据
     *
     * @param document        supcan 实例
     * @param targetSheetName 目标工作表名
     * @param tableId         目标表单id
     * @param data            待填入的数据 每行是一个Map key  targetColName ;  value targetValue
     * @return 新的document实例
     */
    public static Document setEmbedTableData(Document document, String targetSheetName, String tableId, List<Map<String, String>> data) throws DocumentException {
        // The table is resized first. The rows are then read again, so the indexes below refer to
        // the rebuilt table.
        document = prepareSetEmbedTableData(document, targetSheetName, tableId, data);

        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0) {
            return document;
        }
        for (int i = 0; i < workSheets.size(); i++) {
            Element workSheet = (Element) workSheets.get(i);
            String sheetName = workSheet.attributeValue("name");
            if (!sheetName.equals(targetSheetName)) {
                continue;
            }

            Element table = workSheet.element("Table");
            if (table == null) {
                continue;
            }
            List trs = table.elements("TR");
            if (trs == null || trs.size() == 0) {
                continue;
            }

            // 当前表格字段
            List<String> tableHeads = new ArrayList<>();
            // 当前表格字段所在的单元格索引
            List<Integer> tableHeadIndexes = new ArrayList<>();
            // 第一行  要填入数据的行的索引
            int tableDataStartRow = 0;
            // The first row with cells for tableId is the header row. Each such cell's
            // EmbedTableColName becomes a key and its TD position is kept, and data record r is
            // written into TR headerIndex + 1 + r.
            for (int j = 0; j < trs.size(); j++) {
                Element tr = (Element) trs.get(j);
                List tds = tr.elements("TD");
                if (tds == null || tds.size() == 0) {
                    continue;
                }
                for (int k = 0; k < tds.size(); k++) {
                    Element td = (Element) tds.get(k);
                    // 获取当前td是否有EmbedTableId属性
                    Attribute attributeTableId = td.attribute("EmbedTableId");
                    if (attributeTableId == null || attributeTableId.getValue() == null || !attributeTableId.getValue().equals(tableId)) {
                        // 当前列非目标表格列
                        continue;
                    }
                    Attribute attributeColName = td.attribute("EmbedTableColName");
                    // Every matching cell needs an EmbedTableColName attribute, or getValue is
                    // called on null.
                    tableHeads.add(attributeColName.getValue());
                    tableHeadIndexes.add(k);
                }
                if (tableHeads.size() > 0) {
                    // 表头行的下一行就是数据将要填入的行
                    tableDataStartRow = j + 1; // j为表头行
                    break;
                }
            } // end for

            // A start of 0 means no header row was found, because a found header always gives at
            // least 1.
            if(tableDataStartRow == 0) {
                continue;
            }

            // 要修改的数据行
            for (int j = tableDataStartRow; j < tableDataStartRow + data.size(); j++) {
                // Record r fills the r-th row after the header, writing only into the cells at the
                // kept positions. Each such row needs enough cells for the highest kept position.
                Element tr = (Element) trs.get(j);
                // 当前要填入数据的行
                List tds = tr.elements("TD");
                for (int h = 0; h < tableHeads.size(); h++) {
                    Element td = (Element) tds.get(tableHeadIndexes.get(h));
                    String key = tableHeads.get(h);
                    String value = data.get(j - tableDataStartRow).get(key);
                    // A key missing from the record leaves that cell's text unchanged, so template
                    // text shows through.
                    if (value != null) {
                        td.setText(value);
                    }
                }
            }
        }

        return document;
    }

    /**
     * 获取指定序号的工作表名
     *
     * @param document
     * @param sheetIndex 0开始
     * @return
     */
    public static String getSheetName(Document document, int sheetIndex) {
        // Returns the name of the sheet at a 0-based position, or null when there are no sheets or
        // the index is past the end.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0 || sheetIndex >= workSheets.size()) {
            return null;
        }
        Element workSheet = (Element) workSheets.get(sheetIndex);
        Attribute attribute = workSheet.attribute("name");
        return attribute.getValue();
    }

    /**
     * 获取指定工作表名的顺序索引
     *
     * @param document
     * @param sheetName 工作表名
     * @return 0开始 不存在该sheet页返回null
     */
    public static Integer getSheetIndex(Document document, String sheetName) {
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0) {
            return null;
        }
        for (int i = 0; i < workSheets.size(); i++) {
            Element workSheet = (Element) workSheets.get(i);
            Attribute attribute = workSheet.attribute("name");
            // Returns the position of the first sheet with that exact name, so a later sheet with
            // the same name is never found.
            if (attribute.getValue().equals(sheetName)) {
                return i;
            }
        }
        return null;
    }

    /**
     * 获取指定行的指定表头名的索引
     *
     * @param document
     * @param sheetIndex  工作表索引
     * @param headRowIndex
     * @param headName
     * @return 0开始 存在该表头返回索引 不存在该表头返回0 不存在该sheet页或该行返回-1
     */
    public static Integer getHeadNameIndex(Document document, int sheetIndex, int headRowIndex, String headName) {
        // Compares headName with the trimmed text of each cell in row headRowIndex and returns the
        // first matching TD position. The sheet must have a Table element.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0 || sheetIndex >= workSheets.size()) {
            return -1;
        }
        Element workSheet = (Element) workSheets.get(sheetIndex);
        Element table = workSheet.element("Table");
        List trs = table.elements("TR");
        if (trs == null || trs.size() == 0 || headRowIndex >= trs.size()) {
            return -1;
        }
        Element headTr = (Element) trs.get(headRowIndex);
        List headTds = headTr.elements("TD");
        for (int i = 0; i < headTds.size(); i++) {
            Element headTd = (Element) headTds.get(i);
            if (headName.equals(headTd.getTextTrim())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取指定sheet的指定列的数据
     *
     * @param document
     * @param sheetIndex     工作表索引
     * @param columnIndex    列索引
     * @param startRow       行索引开始
     * @return
     */
    public static List<String> getColumnValues(Document document, int sheetIndex, int columnIndex, int startRow) {
        // Collects the trimmed text of the TD at columnIndex for every row from startRow on. TD
        // position is used, not any col attribute. Rows with no cells are skipped, and every other
        // row must have more than columnIndex cells.
        List<String> result = new ArrayList<>();
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        // 计算 指定工作表索引  工作表数量
        if (workSheets == null || workSheets.size() == 0 || sheetIndex >= workSheets.size()) {
            return result;
        }

        Element workSheet = (Element) workSheets.get(sheetIndex);
        Element table = workSheet.element("Table");
        List trs = table.elements("TR");
        if (trs == null || trs.size() == 0) {
            return result;
        }
        // A startRow past the last row gives an empty list, because the loop never runs.
        for (int i = startRow; i < trs.size(); i++) {
            Element trElement = (Element) trs.get(i);
            List tds = trElement.elements("TD");
            if (tds == null || tds.size() <= 0) {
                continue;
            }
            Element td = (Element) tds.get(columnIndex);
            result.add(td.getTextTrim());
        }

        return result;
    }

    /**
     * 设置指定sheet的指定列的数据
     *
     * @param document
     * @param sheetIndex  工作表索引
     * @param tdIndex  列
     * @param startRow    起始行索引
     * @param values  设置的值的集合
     */
    public static void setTdValues(Document document, int sheetIndex, int tdIndex, int startRow, List<String> values) {
        // Writes values[i] into TD tdIndex of row startRow + i, changing the document in place.
        // The sheet needs at least startRow + values.size() rows, each with more than tdIndex
        // cells.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        // 计算 指定工作表索引  工作表数量
        if (workSheets == null || workSheets.size() == 0 || sheetIndex >= workSheets.size()) {
            return;
        }

        Element workSheet = (Element) workSheets.get(sheetIndex);
        Element table = workSheet.element("Table");
        List trs = table.elements("TR");
        if (trs == null || trs.size() == 0) {
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            Element trElement = (Element) trs.get(startRow + i);
            List tds = trElement.elements("TD");
            Element td = (Element) tds.get(tdIndex);
            String value = values.get(i);
            td.setText(value);
        }
    }

    /**
     * 获取指定sheet数据
     *
     * @param document
     * @param sheetIndex  工作表索引
     * @param headRowIndex 表头行索引
     * @param dataRowStartIndex    数据行索引开始
     * @return
     */
    public static List<Map<String, String>> getSheetData(Document document, int sheetIndex, int headRowIndex, int dataRowStartIndex) {
        // Reads header names from row headRowIndex and turns every row from dataRowStartIndex on
        // into a map from header name to trimmed text. An out-of-range sheet or row index gives an
        // empty list.
        List<Map<String, String>> result = new ArrayList<>();
        Element rootElement = document.getRootElement();
        List<?> workSheets = rootElement.elements("WorkSheet");
        // 计算 指定工作表索引  工作表数量
        if (workSheets == null || workSheets.size() == 0 || sheetIndex >= workSheets.size()) {
            return result;
        }

        Element workSheet = (Element) workSheets.get(sheetIndex);
        Element table = workSheet.element("Table");
        List<?> trs = table.elements("TR");
        if (trs == null || trs.size() == 0 || headRowIndex >= trs.size()
                || dataRowStartIndex >= trs.size()) {
            return result;
        }

        // 表头名称
        List<String> headNames = new ArrayList<>();
        Element headTr = (Element) trs.get(headRowIndex);
        List<?> headTds = headTr.elements("TD");
        for (int i = 0; i < headTds.size(); i++) {
            Element headTd = (Element) headTds.get(i);
            headNames.add(headTd.getTextTrim());
        }

        for (int i = dataRowStartIndex; i < trs.size(); i++) {
            Element dataTr = (Element) trs.get(i);
            List<?> dataTds = dataTr.elements("TD");
            Map<String, String> oneData = new HashMap<>();
            for (int j = 0; j < dataTds.size(); j++) {
                Element dataTd = (Element) dataTds.get(j);
                // 获取列索引
                int index = j;
                // A col attribute overrides the TD position, so a row whose second TD says col="3"
                // fills header 3. Cells pointing past the header list are dropped, and a repeated
                // header name keeps the later cell.
                if (dataTd.attributeValue("col") != null) {
                    index = Integer.valueOf(dataTd.attributeValue("col"));
                }
                if (index < headNames.size()) {
                    // 列索引小于头名称数量，则设置值
                    oneData.put(headNames.get(index), dataTd.getTextTrim());
                }
            }

            // Unlike the import methods, a row that yields no values still adds an empty map, so
            // result index i matches row dataRowStartIndex + i.
            result.add(oneData);
        }

        return result;
    }

    /**
     * 获取模板中数据源节点的 id key：id,value：数据中心 id
     * @param document
     * @return
     */
    public static Map<String, String> getDataSourceIdMap(Document document) {
        // Maps each DataSource's Data/ID text to its Data/dataID text. The document must have a
        // DataSources element, and each DataSource needs a Data child with both ID and dataID.
        Element rootElement = document.getRootElement();
        Element dataSourceRoot = rootElement.element("DataSources");
        List dataSourceList = dataSourceRoot.elements("DataSource");
        Map<String, String> result = new HashMap<>();
        if (dataSourceList == null || dataSourceList.size() == 0) {
            return result;
        }

        // 获取当前数据源id对应的数据中心id
        for (int i = 0; i < dataSourceList.size(); i++) {
            Element dataSource = (Element) dataSourceList.get(i);
            Element data = dataSource.element("Data");
            Element id = data.element("ID");
            Element dataId = data.element("dataID");
            // A repeated ID keeps the last dataID.
            result.put(id.getTextTrim(), dataId.getTextTrim());
        }

        return result;
    }

    /**
     * 获取xml中指定数据中心id 在模板中对应的数据源 id
     *
     * @param document           xml对应的document实例
     * @param idInDataCenter           数据中心id
     * @return 模板中对应的数据源 id
     */
    public static List<String> getDataIdList(Document document, String idInDataCenter) {
        // Reverse lookup of the ID → dataID mapping. It collects, in document order, every ID
        // whose dataID equals idInDataCenter, since several sources can point at the same
        // data-centre id.
        List<String> result = new ArrayList<>();

        Element rootElement = document.getRootElement();
        Element dataSourceRoot = rootElement.element("DataSources");
        // A missing DataSources element gives an empty list here, unlike getDataSourceIdMap.
        if (dataSourceRoot == null) {
            // 无 DataSources节点
            return result;
        }
        List dataSourceList = dataSourceRoot.elements("DataSource");
        if (dataSourceList == null || dataSourceList.size() == 0) {
            // 无DataSource节点
            return result;
        }

        // 获取当前数据中心id对应的数据源id
        for (int i = 0; i < dataSourceList.size(); i++) {
            Element dataSource = (Element) dataSourceList.get(i);
            Element data = dataSource.element("Data");
            Element id = data.element("ID");
            Element dataId = data.element("dataID");
            if (dataId.getTextTrim().equals(idInDataCenter)) {
                result.add(id.getTextTrim());
            }
        }

        return result;
    }

    /**
     * Builds the same ID → dataID mapping as getDataSourceIdMap, but returns an empty map when
     * there is no DataSources element.
     */
    public static Map<String, String> getDataIdMap(Document document) {
        // 结果
        Map<String, String> result = new HashMap<>();

        Element rootElement = document.getRootElement();
        Element dataSourceRoot = rootElement.element("DataSources");
        if (dataSourceRoot == null) {
            // 无 DataSources节点
            return result;
        }
        List dataSourceList = dataSourceRoot.elements("DataSource");
        if (dataSourceList == null || dataSourceList.size() == 0) {
            // 无DataSource节点
            return result;
        }

        // 数据源id -> 数据中心id
        for (int i = 0; i < dataSourceList.size(); i++) {
            Element dataSource = (Element) dataSourceList.get(i);
            Element data = dataSource.element("Data");
            Element id = data.element("ID");
            Element dataId = data.element("dataID");
            result.put(id.getTextTrim(), dataId.getTextTrim());
        }
        return result;
    }

    /**
     * 为xml中id为idInDataCenter的数据中心实例节点填入指定参数
     *
     * @param document           xml对应的document实例
     * @param idInDataCenter           数据中心id
     * @param parameters         参数
     * @return 结果xml
     */
    public static String setDataSourceParameter(Document document, String idInDataCenter,
                                                List<String> parameters) {

        // Appends the given parameters to every cell formula, on any sheet, that reads a data
        // source whose dataID is idInDataCenter, then returns the changed document as XML. When no
        // source matches, the XML is returned unchanged.
        List<String> dataIdList = getDataIdList(document, idInDataCenter);
        if (dataIdList == null || dataIdList.size() == 0) {
            return document.asXML();
        }
        for (String dataSourceId : dataIdList) {

            // 遍历所有sheet
            Element rootElement = document.getRootElement();
            List workSheets = rootElement.elements("WorkSheet");
            if (workSheets == null || workSheets.size() == 0) {
                return document.asXML();
            }
            // 遍历所有sheet
            for (int i = 0; i < workSheets.size(); i++) {
                Element workSheet = (Element) workSheets.get(i);
                Element table = workSheet.element("Table");
                // Every sheet needs a Table element, since elements("TR") is called on it
                // directly.
                List trs = table.elements("TR");
                if (trs == null || trs.size() <= 0) {
                    continue;
                }
                for (int j = 0; j < trs.size(); j++) {
                    Element tr = (Element) trs.get(j);
                    List tds = tr.elements("TD");
                    for (int k = 0; k < tds.size(); k++) {
                        // 遍历所有td 找到数据源ID
                        Element td = (Element) tds.get(k);
                        Attribute attribute = td.attribute("formula");
                        if (attribute == null || attribute.getValue() == null) {
                            continue;
                        }
                        String formula = attribute.getValue();
                        // =datarow is tested before =data because it also starts with =data and
                        // would otherwise be read with the wrong layout.
                        if (attribute.getValue().startsWith("=datarow")) {
                            // =datarow($测试标签,1)
                            String dsId = formula.replace("=datarow(", "");
                            // The prefix, both quote forms and every closing parenthesis are
                            // stripped, and the part before the first comma is kept. For
                            // =datarow('DS1',1) the result is DS1.
                            dsId = dsId.replace("&apos;", "");
                            dsId = dsId.replace("'", "");
                            dsId = dsId.replace(")", "");
                            if (dsId.indexOf(",") >= 0) {
                                dsId = dsId.substring(0, dsId.indexOf(","));
                            }
                            // Formulas for other data sources are left alone, so each matching
                            // source id edits only its own cells.
                            if (!dsId.equals(dataSourceId)) {
                                continue;
                            }

                            // 数据源id相同 需要设置参数
                            String newFormula = formula;
                            // 除去最后的)
                            newFormula = newFormula.substring(0, newFormula.lastIndexOf(")"));
                            //  加参数
                            for (int p = 0; p < parameters.size(); p++) {
                                // 加逗号
                                newFormula += ",";
                                newFormula += parameters.get(p);
                            }
                            // With parameters a and b, =datarow('DS1',1) becomes
                            // =datarow('DS1',1,a,b). Parameters are appended as given, without
                            // quoting.
                            newFormula += ")";
                            // 设置新属性
                            td.addAttribute("formula", newFormula);
                        } else if (attribute.getValue().startsWith("=data")) {
                            // =data($统计数据源1,DS1)
                            formula = formula.substring(0, formula.indexOf(","));
                            // For =data the id is the text between =data( and the first comma, so
                            // =data('DS1',col) yields DS1. The formula must contain a comma, or
                            // substring fails on index -1.
                            String dsId = formula.replace("=data(", "");
                            dsId = dsId.replace("&apos;", "");
                            dsId = dsId.replace("'", "");
                            if (!dsId.equals(dataSourceId)) {
                                continue;
                            }
                            // 数据源id相同 需要设置参数
                            String newFormula = attribute.getValue();
                            newFormula = newFormula.substring(0, newFormula.lastIndexOf(")"));
                            //  加参数
                            for (int p = 0; p < parameters.size(); p++) {
                                // 加逗号
                                newFormula += ",";
                                newFormula += parameters.get(p);
                            }
                            // An empty parameter list rebuilds a formula that ends in ) without
                            // changing it.
                            newFormula += ")";
                            // 设置新属性
                            td.addAttribute("formula", newFormula);
                        }
                    }
                }
            }
        }
        return document.asXML();
    }

    /**
     * 获取项目supcan目录路径
     * @return
     */
    public static String getSubjectSupCanStorePath() {
        // Puts the store folder beside the grandparent of the web context path: for a context path
        // /srv/app/webapps/root the result is /srv/app/subject_supcan_store. Without a context
        // path, the folder name is placed directly under the file-system root.
        String subjectSupCanStore = "subject_supcan_store";
        Object obj = WebAppRootListener.contextPath;
        if (obj != null) {
            File file = new File(obj.toString());
            // The context path must have at least two parent levels, or getParentFile returns
            // null.
            subjectSupCanStore = file.getParentFile().getParentFile().getAbsolutePath() +
                    File.separator + subjectSupCanStore;
        } else {
            subjectSupCanStore = File.separator + subjectSupCanStore;
        }
        return subjectSupCanStore;
    }

    /**
     * 获取预算计划supcan目录路径
     * @return
     */
    public static String getFinBudgetPlanSupCanStorePath() {
        // Applies the same rule as getSubjectSupCanStorePath, using the folder name
        // finBudgetPlan_supcan_store.
        String finBudgetSupanStore = "finBudgetPlan_supcan_store";
        Object obj = WebAppRootListener.contextPath;
        if (obj != null) {
            File file = new File(obj.toString());
            finBudgetSupanStore = file.getParentFile().getParentFile().getAbsolutePath() +
                    File.separator + finBudgetSupanStore;
        } else {
            finBudgetSupanStore = File.separator + finBudgetSupanStore;
        }
        return finBudgetSupanStore;
    }

    /**
     * 获取只保留指定工作表的xml
     *
     * @param document
     * @param sheetName
     * @return
     */
    public static String getBudgetItemSheetXml(Document document, String sheetName) {
        // The document passed in is edited and returned without copying, so the caller's Document
        // also loses the other sheets.
        Document d = getBudgetItemSheet(document, sheetName);
        return d.asXML();
    }

    public static Document getBudgetItemSheet(Document document, String sheetName) {
        // Keeps only the sheet named sheetName and removes every other WorkSheet from the root. It
        // then prepares the kept sheet for editing: below its first row, any formula mentioning
        // sheet or Sheet is emptied and any existing isProtected is set to false.
        Element rootElement = document.getRootElement();
        List workSheets = rootElement.elements("WorkSheet");
        if (workSheets == null || workSheets.size() == 0) {
            return document;
        }

        for (int i = 0; i < workSheets.size(); i++) {
            Element workSheet = (Element) workSheets.get(i);
            // Every sheet needs a name attribute, because getValue is called on it directly.
            String name = workSheet.attribute("name").getValue();
            // 获取指定名称的工作表
            if (!name.equals(sheetName)) {
                // 不是目标工作表则直接删除
                rootElement.remove(workSheet);
                continue;
            }

            // table元素
            Element table = workSheet.element("Table");
            // The kept sheet must have a Table element.
            List trs = table.elements("TR");
            // 从第二行开始改
            for (int j = 1; j < trs.size(); j++) {
                // Row 0 is never changed, so its formulas and protection stay as they were.
                Element tr = (Element) trs.get(j);
                List tds = tr.elements("TD");
                for (int k = 0; k < tds.size(); k++) {
                    Element td = (Element) tds.get(k);
                    Attribute attr = td.attribute("formula");
                    // The text check is case-sensitive for every letter except the first, so only
                    // the two spellings sheet and Sheet are matched.
                    if (attr != null && attr.getStringValue() != null && (
                            attr.getStringValue().contains("sheet") || attr.getStringValue().contains("Sheet"))) {
                        // 移除对其他标签的依赖
                        td.addAttribute("formula", "");
                    }
                    // Only cells that already carry isProtected are changed; cells without the
                    // attribute get none.
                    attr = td.attribute("isProtected");
                    if (attr != null && attr.getStringValue() != null) {
                        // 可编辑
                        td.addAttribute("isProtected", "false");
                    }
                }
            }
        }
        return document;
    }

}
