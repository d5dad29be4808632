/*
 * Turns the HTML of a form-designer fragment into a list of DynamicColumn definitions. First it
 * rewrites known unclosed input-tag endings as self-closing so the markup becomes well-formed XML.
 * Then it reads the result with SAXReader, with external entities and external DTD loading
 * switched off. listNodes walks the divs under the root's fieldset and builds one column for each
 * "control-group" div.
 */
package com.brirador.util;

import com.brirador.entity.DynamicColumn;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 动态解析form表单
 */
public class Dom4jUtil {

    private static final Logger logger = LoggerFactory.getLogger(Dom4jUtil.class);

    /**
     * Blank input gives an empty list. A parse error is thrown to the caller.
     */
    public static List<DynamicColumn> sourceElement(String str) throws Exception {
        if (StringUtil.isBlank(str)){
            return new ArrayList<>();
        }
        // Only tags whose last attribute matches one of these exact endings are closed. Any other
        // unclosed tag is left as it is, and the read then fails.
        str = str.replaceAll("leipiplugins=\"text\">", "leipiplugins=\"text\"/>");

        str = str.replaceAll("type=\"text\">", "type=\"text\"/>");

        str = str.replaceAll("type=\"checkbox\">", "type=\"checkbox\"/>");

        str = str.replaceAll("type=\"radio\">", "type=\"radio\"/>");

        //二级封装的字符串解析
        str = str.replaceAll("leipiplugins=\"number\">", "leipiplugins=\"number\"/>");

        str = str.replaceAll("leipiplugins=\"date\">", "leipiplugins=\"date\"/>");

        str = str.replaceAll("leipiplugins=\"checkbox\">", "leipiplugins=\"checkbox\"/>");

        str = str.replaceAll("leipiplugins=\"radio\">", "leipiplugins=\"checkbox\"/>");

        str = str.replaceAll("orginline=\"inline\">", "orginline=\"inline\"/>");

        str = str.replaceAll("orginline=\"\">", "orginline=\"\"/>");

        str = str.replaceAll("forminputtype=\"text\">", "forminputtype=\"text\"/>");

        str = str.replaceAll("forminputtype=\"number\">", "forminputtype=\"number\"/>");

        str = str.replaceAll("forminputtype=\"date\">", "forminputtype=\"date\"/>");
        // 禁止加载外部实体和外部DTD
        SAXReader reader = new SAXReader();
        // These SAX features stop the reader from fetching external entities or DTDs named in the
        // input.
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document document = reader.read(new StringReader(str));
        Element node = document.getRootElement();
        return listNodes(node);
    }

    /**
     * The root must have a fieldset child, or fieldset.elements throws NullPointerException.
     */
    public static List<DynamicColumn> listNodes(Element node) {
        List<DynamicColumn> dynamicColumnList = new ArrayList<>();
        Element fieldset = node.element("fieldset");
        List<Element> divList = fieldset.elements("div");
        // Only control-group divs advance the counter, so order ids run 1, 2, 3 with no gaps left
        // by skipped divs.
        int columnIndex = 1;
        for (Element div: divList) {
            String classAttr = div.attributeValue("class");
            if (StringUtil.isBlank(classAttr)) {
                continue;
            }
            if ("control-group" .equals(classAttr)) {
                DynamicColumn dynamicColumn = new DynamicColumn();
                dynamicColumn.setOrderId(columnIndex);
                Element label = div.element("label");
                dynamicColumn.setColumnNameView(label.getText());
                // A titleid links the column to an existing id. Without one, the column name comes
                // from the label text through StringUtil.getPinYin.
                String titleid = label.attributeValue("titleid");
                if (!StringUtil.isBlank(titleid)) {
                    dynamicColumn.setId(Long.valueOf(titleid));
                } else {
                    dynamicColumn.setColumnName(StringUtil.getPinYin(dynamicColumn.getColumnNameView()));
                }
                Element childDiv = div.element("div");
                String isChecked = childDiv.attributeValue("ischeck_");
                // Only the exact value "ischecked" marks the column as required (1). Anything
                // else, including a missing attribute, gives 0.
                if ("ischecked" .equals(isChecked)) {
                    dynamicColumn.setIsNeedSelect(1);
                } else {
                    dynamicColumn.setIsNeedSelect(0);
                }
                Element input = childDiv.element("input");
                // dom4j's attribute() returns null when the attribute is absent, so an input
                // without forminputtype throws here.
                if (input != null && "text" .equals(input.attribute("forminputtype").getText())) {
                    dynamicColumn.setFormInputType("text");
                    dynamicColumn.setColumnType("varchar");
                } else if (input != null && "number".equals(input.attribute("forminputtype").getText())) {
                    dynamicColumn.setFormInputType("number");
                    dynamicColumn.setColumnType("double");
                } else if (input != null && "date".equals(input.attribute("forminputtype").getText())) {
                    dynamicColumn.setFormInputType("date");
                    dynamicColumn.setColumnType("datetime");
                }
                // The checks run in order, and later matches overwrite earlier ones: select, then
                // label-wrapped inputs, then textarea. Options A, B and C are stored as "A;B;C".
                Element select = childDiv.element("select");
                if (select != null) {
                    dynamicColumn.setFormInputType("select");
                    dynamicColumn.setColumnType("int");
                    List<Element> options = select.elements("option");
                    String value = "";
                    for (int i = 0; i < options.size(); i++) {
                        if (i == options.size() - 1) {
                            value += options.get(i).getText();
                        } else {
                            value += options.get(i).getText() + ";";
                        }
                    }
                    dynamicColumn.setValue(value);
                }
                List<Element> labels = childDiv.elements("label");
                if (labels != null && labels.size() > 0) {
                    Element divLabelInput;
                    // The first label whose input is a checkbox or radio decides the type. Every
                    // label checked must contain an input with a type attribute, or this throws.
                    for (Element divLabel: labels) {
                        divLabelInput = divLabel.element("input");
                        if ("checkbox" .equals(divLabelInput.attribute("type").getText())) {
                            dynamicColumn.setFormInputType("checkbox");
                            dynamicColumn.setColumnType("varchar");
                            break;
                        } else if ("radio" .equals(divLabelInput.attribute("type").getText())) {
                            dynamicColumn.setFormInputType("radio");
                            dynamicColumn.setColumnType("int");
                            break;
                        }
                    }
                    // The joined label texts replace any value a select set earlier.
                    String value = "";
                    for (int i = 0; i < labels.size(); i++) {
                        if (i == labels.size() - 1) {
                            value += labels.get(i).getTextTrim();
                        } else {
                            value += labels.get(i).getTextTrim() + ";";
                        }
                    }
                    dynamicColumn.setValue(value);
                }
                Element childChildDiv = childDiv.element("div");
                // This check runs last, so a textarea overrides every earlier type.
                if (childChildDiv != null && "textarea" .equals(childChildDiv.attribute("class").getText())) {
                    dynamicColumn.setFormInputType("textarea");
                    dynamicColumn.setColumnType("text");
                }
                logger.info(dynamicColumn.toString());
                columnIndex++;
                dynamicColumnList.add(dynamicColumn);
            }
        }
        return dynamicColumnList;
    }
}
