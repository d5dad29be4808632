/*
 * Turns a JSON form layout into an HTML table string, either as plain HTML inputs for a preview or
 * as server-control markup (aspxform, asp, nsc and NSC tags with runat="server") for the real
 * form. Each entry point parses the JSON and walks the nested "layoutDetail" arrays to find the
 * widest one. It then renders each top-level entry as a table row through generateFormHtml, which
 * hands each content cell to the preview or the real component generator. Small helpers build
 * attribute fragments and most return an empty string when the value is blank. The only state
 * shared across calls is the static logger; each call keeps its own running maximum in a map.
 */
package com.brirador.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: BPM工具类
 */
public class BpmFormDesignUtil {
	/**
	 * Used only by jsonToPreviewFormHtml, which logs the whole generated table at info level.
	 */
	private static Logger logger=LoggerFactory.getLogger(BpmFormDesignUtil.class);
	
	/**
	 * The argument must be a JSON object whose "layoutDetail" key holds an array of row objects;
	 * each element becomes one <tr> or one nested row group in the output.
	 */
	public static String jsonToPreviewFormHtml(String layoutDetail) {
		JSONObject jsonObject = JSON.parseObject(layoutDetail);
		JSONArray layoutDetailArr = jsonObject.getJSONArray("layoutDetail");
		// A map serves as a mutable holder so the recursive getMaxColumn can raise the maximum in
		// place; seeding it with 1 keeps the result at least 1 when no layoutDetail array is
		// found.
		Map<String, Integer> map = new HashMap<>();
		map.put("maxColumn", 1);
		getMaxColumn(map, jsonObject);
		//指定表格一行要划分的列数
		int maxColumn=map.get("maxColumn")*2;
		// Only the preview table gets an inline border and full width; the real table built in
		// jsonToRealFormHtml has no attributes.
		StringBuffer buffer=new StringBuffer("<table "+generateBorder(true)+" width='100%'>");
		for (int i = 0; i < layoutDetailArr.size(); i++) {
			String rowHtml=generateFormHtml(maxColumn,layoutDetailArr.getJSONObject(i),true);
			buffer.append(rowHtml);
		}
		buffer.append("</table>");
		logger.info(buffer.toString());
		return buffer.toString();
	}
	
	/**
	 * Follows the same steps as the preview version, but the table and cells get no borders,
	 * components are emitted as server controls and nothing is logged.
	 */
	public static String jsonToRealFormHtml(String layoutDetail) {
		JSONObject jsonObject = JSON.parseObject(layoutDetail);
		JSONArray layoutDetailArr = jsonObject.getJSONArray("layoutDetail");
		Map<String, Integer> map = new HashMap<>();
		map.put("maxColumn", 1);
		getMaxColumn(map, jsonObject);
		//指定表格一行要划分的列数
		Integer maxColumn=map.get("maxColumn")*2;
		StringBuffer buffer=new StringBuffer("<table>");
		for (int i = 0; i < layoutDetailArr.size(); i++) {
			String rowHtml=generateFormHtml(maxColumn,layoutDetailArr.getJSONObject(i),false);
			buffer.append(rowHtml);
		}
		buffer.append("</table>");
		return buffer.toString();
	}

	/*
	 * 为了方便生成表格中的合并的行或列及组件居中与否的控制，这边分成两份方法，一份为有嵌套时的处理，一份处理无嵌套时的逻辑
	 */
	private static String generateFormHtml(int maxColumn, JSONObject jsonObject,boolean preview) {
		// Renders one row object. If it has a non-empty "layoutDetail", each child becomes cells
		// in one <tr>; otherwise the row object itself is the single component of its row.
		StringBuffer buffer=new StringBuffer();
		JSONArray layoutDetailArr = jsonObject.getJSONArray("layoutDetail");
		String rowComponentKey = jsonObject.getString("componentKey");
		//对于有子集的注意处理，子集中要优先考虑列上的一些元素属性，分为左右两列，左列一行完整无嵌套，右列一行完整无嵌套
		if(layoutDetailArr !=null && layoutDetailArr.size()!=0) {
			// 行嵌套
			buffer.append("<tr "+generateBorder(preview)+">");
			for (int i = 0; i < layoutDetailArr.size(); i++) {
				JSONObject jsonObject2 = layoutDetailArr.getJSONObject(i);
				//行嵌套情况对应的属性是null,这边在解析可视化设计的html的时候不予处理
				if("ColumnPanel".equals(rowComponentKey) && jsonObject2.getJSONArray("layoutDetail") != null && jsonObject2.getJSONArray("layoutDetail").size() == 0) {
					buffer.append("<td colspan='2' "+generateBorder(preview)+"></td>");
					continue;
				}				
				JSONArray jsonArray = jsonObject2.getJSONArray("layoutDetail");
				if(jsonArray !=null && jsonArray.size() >0 ) {//列需要展开
					// Only the first entry of a column's own list is rendered. A column holding
					// three entries shows just the first, and anything nested deeper is ignored.
					jsonObject2 = jsonObject2.getJSONArray("layoutDetail").getJSONObject(0);
				}
				String componentKey = jsonObject2.getString("componentKey");
				String width1 = jsonObject2.getString("width1");
				String width2 = jsonObject2.getString("width2");
				String height1 = jsonObject2.getString("height1");
				String height2 = jsonObject2.getString("height2");
				String colspan1 = jsonObject2.getString("colspan1");
				String colspan2 = jsonObject2.getString("colspan2");
				String aline = jsonObject2.getString("aline");
				//如果是Paragraph,输出<td>标题</td>
				if("Paragraph".equals(componentKey)) {
					//所有单元格对应的属性先暂定如此
					buffer.append("<td "+generateColspan(colspan1)+generateAline(aline)+generateStyle(width1,"%",height1,"px","1px solid;",preview)+">").append(jsonObject2.getString("title")).append("</td>");
				} else {
					//所有单元格对应的属性
					buffer.append("<td "+generateColspan(colspan1)+generateStyle(width1,"%",height1,"px","1px solid;",preview)+generateAline(aline)+">");
					//标题占了一个单元格
					buffer.append(jsonObject2.get("title"));
					buffer.append("</td>");
					//所有内容单元格对应的属性的
					buffer.append("<td "+generateColspan(colspan2)+generateStyle(width2,"%",height2,"px","1px solid;",preview)+">");
					// The preview flag picks plain HTML inputs or server-control markup for the
					// cell body; both generators read the same JSON keys.
					if(preview) {
						buffer.append(generateComponentPreviewHtml(jsonObject2));
					} else { 
						buffer.append(generateComponentRealHtml(jsonObject2));
					}
					buffer.append("</td>");
				}
			}
			buffer.append("</tr>");
		}else {//无嵌套逻辑
			// With no children, the layout keys are read from the row object itself, so the whole
			// row is one title cell plus one content cell, or one cell for a Paragraph.
			String width1 = jsonObject.getString("width1");
			String width2 = jsonObject.getString("width2");
			String colspan1 = jsonObject.getString("colspan1");
			String colspan2 = jsonObject.getString("colspan2");
			String height1 = jsonObject.getString("height1");
			String height2 = jsonObject.getString("height2");
			String aline = jsonObject.getString("aline");
			String componentKey = jsonObject.getString("componentKey");
			buffer.append("<tr "+generateBorder(preview)+">");
			//所有单元格对应的属性先暂定如此
			if("Paragraph".equals(componentKey)) {
				buffer.append("<td "+generateColspan(colspan1)+generateAline(aline)+generateStyle(width1,"%",height1,"px","1px solid;",preview)+">").append(jsonObject.getString("title")).append("</td>");
			} else {
				buffer.append("<td "+generateColspan(colspan1)+generateStyle(width1,"%",height1,"px","1px solid;",preview)+generateAline(aline)+">").append(jsonObject.getString("title")).append("</td>");
				//所有单元格对应的属性
				buffer.append("<td"+generateColspan(colspan2)+generateStyle(width2,"%",height2,"px","1px solid;",preview)+">");
				if(preview) {
					buffer.append(generateComponentPreviewHtml(jsonObject));
				} else {
					buffer.append(generateComponentRealHtml(jsonObject));
				}
				buffer.append("</td>");
			}
			buffer.append("</tr>");
		}			
		
		return buffer.toString();
	}
	
	//生成组件
	/**
	 * <pre>
	 * 生成下拉框、单选框、文本框等表单组件
	 * </pre>
	 */
	private static String generateComponentRealHtml(JSONObject jsonObject) {
		// Picks the markup by componentKey. An unknown key, or an Employee with an unrecognised
		// selectUserType, yields an empty string, so the content cell is left blank.
		StringBuffer result = new StringBuffer();
		String componentKey = jsonObject.getString("componentKey");
		String id = jsonObject.getString("id");
		String bookmark = jsonObject.getString("Bookmark");
		String xDataBind = jsonObject.getString("XDataBind");
		String width3 = jsonObject.getString("width3");
		String height3 = jsonObject.getString("height3");
		if ("Select".equals(componentKey)) {//下拉框
			JSONArray optionArr = jsonObject.getJSONArray("options");
			result.append("<aspxform:XDropDownList runat=\"server\"").append(generateId(id)).append(generateBookmark(bookmark))
			.append(generateXDataBind(xDataBind)).append(generateHeightPX(height3)).append(generateWidthPX(width3)).append(">");
			for (int i = 0; i < optionArr.size(); i++) {
				JSONObject option = optionArr.getJSONObject(i);
				// Each list item's Value is its zero-based position, not the option's "order"
				// field: the third option gets Value="2". The preview generator uses "order"
				// instead.
				result.append("<asp:ListItem "+generateSelectedForReal(option)+" Value=\""+i+"\">"+option.getString("name")+"</asp:ListItem>");
			}
			result.append("</aspxform:XDropDownList>");
		} else if("Text".equals(componentKey)) {//文本框
			result.append("<nsc:XBriraDorTextBox runat=\"server\" class=\"textInputNew\"").append(generateId(id)).append(generateBookmark(bookmark)).append(generateXDataBind(xDataBind))
			.append(generateWidthPX(width3)).append(generateHeightPX(height3)).append("></nsc:XBriraDorTextBox>");
		} else if("RadioBox".equals(componentKey)) {//单选按钮组
			JSONArray optionArr = jsonObject.getJSONArray("options");
			String layout = jsonObject.getString("layout");
			// A missing or blank layout becomes "choicelist-inline", which generateLayout turns
			// into RepeatDirection="Horizontal"; any other value emits no direction attribute.
			if(layout ==null || layout.trim().length()==0) {
				//默认横向
				layout = "choicelist-inline";
			}else {
				layout=layout.trim();
			}
			result.append("<aspxform:XRadioButtonList runat=\"server\"").append(generateId(id)).append(generateBookmark(bookmark))
			.append(generateXDataBind(xDataBind)).append(generateLayout(layout)).append(generateHeightPX(height3)).append(generateWidthPX(width3)).append(">");
			for (int i = 0; i < optionArr.size(); i++) {
				JSONObject option = optionArr.getJSONObject(i);
				result.append("<asp:ListItem "+generateSelectedForReal(option)+" Value=\""+i+"\">"+option.getString("name")+"</asp:ListItem>");
			}
			result.append("</aspxform:XRadioButtonList>");
		} else if("TextArea".equals(componentKey)) {
			// The AutoHeight value is copied through as given; it is the only extra attribute that
			// separates TextArea from the Text markup.
			String autoHeight = jsonObject.getString("AutoHeight");
			result.append("<nsc:XBriraDorTextBox runat=\"server\" class=\"textInputNew\"").append(generateId(id)).append(generateBookmark(bookmark)).append(generateXDataBind(xDataBind))
			.append(generateWidthPX(width3)).append(generateHeightPX(height3)).append(genreateAutoHeight(autoHeight)).append("></nsc:XBriraDorTextBox>");
		} else if("CheckBox".equals(componentKey)) {//复选框
			JSONArray optionArr = jsonObject.getJSONArray("options");
			String layout = jsonObject.getString("layout");
			if(layout ==null || layout.trim().length()==0) {
				//默认横向
				layout = "choicelist-inline";
			}else {
				layout=layout.trim();
			}
			result.append("<NSC:XNEWSEECHECKBOXLIST runat=\"server\"").append(generateId(id)).append(generateBookmark(bookmark))
			.append(generateXDataBind(xDataBind)).append(generateLayout(layout)).append(generateHeightPX(height3)).append(generateWidthPX(width3)).append(">");
			for (int i = 0; i < optionArr.size(); i++) {
				JSONObject option = optionArr.getJSONObject(i);
				result.append("<asp:ListItem "+generateSelectedForReal(option)+" Value=\""+i+"\">"+option.getString("name")+"</asp:ListItem>");
			}
			result.append("</NSC:XNEWSEECHECKBOXLIST>");
		}else if("DateComponent".equals(componentKey)) {
			String maxLength = jsonObject.getString("maxlength");
			String format = jsonObject.getString("format");
			//处理日期框，因为在页面中使用到了下面一段代码，那么就保存在实体表单中
			//<script type="text/javascript" src="/Hidden/My97DatePicker/WdatePicker.js"></script>
			result.append("<input onfocus=\"WdatePicker({dateFmt:'"+format+"'});\" runat=\"server\" class=\"textInputNew\"").append(generateBookmark(bookmark)).append(generateId(id))
			.append(generateMaxLength(maxLength)).append(generateWidthPX(width3)).append(generateHeightPX(height3)).append(generateXDataBind(xDataBind)).append("/>");
		}else if("Employee".equals(componentKey)) {
			String selectUserType = jsonObject.getString("selectUserType");
			String accountXDataBind = jsonObject.getString("AccountXDataBind");
			String personXDataBind = jsonObject.getString("PersonXDataBind");
			// Only these two selectUserType values produce output; both take their account and
			// person bindings from separate keys rather than from XDataBind.
			if("XNEWSEESELECTUSER".equals(selectUserType)) {
				result.append("<NSC:XNEWSEESELECTUSER runat=\"server\"").append(generateId(id)).append(generateWidthPX(width3)).append(generateHeightPX(height3))
				.append(generateBookmark(bookmark)).append(generateAccountXDataBind(accountXDataBind)).append(generatePersonXDataBind(personXDataBind)).append("/></NSC:XNEWSEESELECTUSER>");
			}else if("XNEWSEESIGN".equals(selectUserType)) {
				result.append("<NSC:XNEWSEESIGN runat=\"server\"").append(generateId(id)).append(generateWidthPX(width3)).append(generateHeightPX(height3))
				.append(generateBookmark(bookmark)).append(generateAccountXDataBind(accountXDataBind)).append(generatePersonXDataBind(personXDataBind)).append("/></NSC:XNEWSEESIGN>");
			}
		}else if("Department".equals(componentKey)) {//部门组件   <aspxform:XTextBox onclick="fPopDepartmentMono(xtbxToDepartmentFullName,xtbxToDepartment,true);" class="textInputNew" runat="server"/>
			// The onclick handler text is fixed, so every Department control calls the same popup
			// with the same target names. No id attribute is emitted for this control.
			result.append("<aspxform:XTextBox onclick=\"fPopDepartmentMono(xtbxToDepartmentFullName,xtbxToDepartment,true);\"").append(" class=\"textInputNew\" runat=\"server\"").
			append(generateBookmark(bookmark)).append(generateXDataBind(xDataBind)).append(generateWidthPX(width3)).append(generateHeightPX(height3)).append("></aspxform:XTextBox>");
		}else if("Paragraph".equals(componentKey)) {//标题
			String title = jsonObject.getString("title");
			result.append(title);
		}else if("NumberComponent".equals(componentKey)) {//数字框
			result.append("<nsc:XBriraDorTextBox runat=\"server\" class=\"textInputNew\"").append(generateId(id)).append(generateBookmark(bookmark)).append(generateXDataBind(xDataBind))
			.append(generateWidthPX(width3)).append(generateHeightPX(height3)).append("></nsc:XBriraDorTextBox>");
		}
		return result.toString();
	}
	/**
	 * Emits plain HTML for the designer preview. Every sized input gets a light grey border
	 * through the five-argument generateStyle, with width3 and height3 in pixels.
	 */
	private static String generateComponentPreviewHtml(JSONObject jsonObject) {
		StringBuffer result = new StringBuffer();
		String componentKey = jsonObject.getString("componentKey");
		String width3 = jsonObject.getString("width3");
		String height3 = jsonObject.getString("height3");
		if("Select".equals(componentKey)) {//下拉框
			JSONArray optionArr = jsonObject.getJSONArray("options");
			result.append("<select "+generateStyle(width3,"px",height3,"px","1px solid #dfdfdf")+">");
			for (int i = 0; i < optionArr.size(); i++) {
				JSONObject option = optionArr.getJSONObject(i);
				// Unlike the real markup, the option value here comes from the option's "order"
				// field.
				result.append(
						"<option "+generateSelectedForPreview(option,"select")+" value=\"" + option.getString("order") + "\">")
						.append(option.getString("name")).append("</option>");
			}
			result.append("</select>");
		}else if("Text".equals(componentKey)) {//文本框
			result.append("<input type='text' "+generateStyle(width3,"px",height3,"px","1px solid #dfdfdf")+"/>");
		}else if("RadioBox".equals(componentKey)) {
			JSONArray optionArr = jsonObject.getJSONArray("options");
			//layout 横向 or 纵向
			String layout = jsonObject.getString("layout");
			if(layout ==null || layout.trim().length()==0) {
				//默认横向
				layout = "choicelist-inline";
			}else {
				layout=layout.trim();
			}
			// Separators go between options, never before the first. Three inline options give
			// label&nbsp;label&nbsp;label; any other layout puts <br> between them.
			for (int i = 0; i < optionArr.size(); i++) {
				JSONObject option = optionArr.getJSONObject(i);
				//横向
				if("choicelist-inline".equals(layout)) {
					//第一个之前不加分隔
					if(i!=0) {
						result.append("&nbsp;");
					}
					
				}else {
					if(i!=0) {
						result.append("<br>");
					}
				}
				result.append(
						"<label><input type='radio' "+generateSelectedForPreview(option,"radio")+" value="+option.getString("order")+"/>"+option.getString("name")+"</label>");
			}
		}else if("TextArea".equals(componentKey)) {
			result.append("<textarea "+generateStyle(width3,"px",height3,"px","1px solid #dfdfdf")+"></textarea>");
		} else if("CheckBox".equals(componentKey)) {//复选框
			JSONArray optionArr = jsonObject.getJSONArray("options");
			//layout 横向 or 纵向
			String layout = jsonObject.getString("layout");
			if(layout ==null || layout.trim().length()==0) {
				//默认横向
				layout = "choicelist-inline";
			}else {
				layout=layout.trim();
			}
			for (int i = 0; i < optionArr.size(); i++) {
				JSONObject option = optionArr.getJSONObject(i);
				//横向
				if("choicelist-inline".equals(layout)) {
					//第一个之前不加分隔
					if(i!=0) {
						result.append("&nbsp;");
					}
					
				}else {
					if(i!=0) {
						result.append("<br>");
					}
				}
				result.append(
						"<label><input type='checkbox' "+generateSelectedForPreview(option,"checkbox")+" value="+option.getString("order")+"/>"+option.getString("name")+"</label>");
			}
		}else if("DateComponent".equals(componentKey)) {
			// Date, Employee, Department and Number components all preview as the same plain text
			// input; only the real markup tells them apart.
			result.append("<input type='text' "+generateStyle(width3,"px",height3,"px","1px solid #dfdfdf")+"/>");
		}else if("Employee".equals(componentKey)) {
			result.append("<input type='text' "+generateStyle(width3,"px",height3,"px","1px solid #dfdfdf")+"/>");
		}else if("Department".equals(componentKey)) {//部门组件   <aspxform:XTextBox onclick="fPopDepartmentMono(xtbxToDepartmentFullName,xtbxToDepartment,true);" class="textInputNew" runat="server"/>
			result.append("<input type='text' "+generateStyle(width3,"px",height3,"px","1px solid #dfdfdf")+"/>");
		}else if("Paragraph".equals(componentKey)) {//标题
			String title = jsonObject.getString("title");
			result.append(title);
		}else if("NumberComponent".equals(componentKey)) {//数字框
			result.append("<input type='text' "+generateStyle(width3,"px",height3,"px","1px solid #dfdfdf")+"/>");
		}
		return result.toString();
	}

	/**
	 * Depth-first walk that records the largest "layoutDetail" array size found at any depth, the
	 * root's own array included. A root with 4 rows, none wider than 2, records 4.
	 */
	private static void getMaxColumn(Map<String, Integer> map, JSONObject layoutDetail) {
		JSONArray layoutDetailArr = layoutDetail.getJSONArray("layoutDetail");
		if (layoutDetailArr != null && layoutDetailArr.size() > 0) {
			Integer maxColumn=map.get("maxColumn");
			// The value only ever grows; the null check also covers a map that was never seeded.
			if(maxColumn == null || maxColumn.intValue()<layoutDetailArr.size()) {
				map.put("maxColumn", layoutDetailArr.size());
			}
			for (int i=0;i<layoutDetailArr.size();i++) {
				getMaxColumn(map, layoutDetailArr.getJSONObject(i));
			}
		}
	}
	
	/**
	 * The value must be a plain integer string with no surrounding spaces, or Integer.parseInt
	 * throws NumberFormatException; "0" and blank both omit the attribute.
	 */
	private static String generateColspan(String colspan) {
		if(colspan!=null && colspan.trim().length()>0 && Integer.parseInt(colspan)!=0) {
			return " colspan=\""+colspan+"\"";
		}
		return "";
	}
	
	/**
	 * Follows the same parse rule as generateColspan. A value of "30" becomes height="30px" as an
	 * HTML attribute, not a CSS style.
	 */
	private static String generateHeightPX(String height) {
		if(height!=null && height.trim().length()>0 && Integer.parseInt(height)!=0) {
			return " height=\""+height+"px\"";
		}
		return "";
	}
	
	@SuppressWarnings("unused")
	private static String generateWidthPercent(String width) {
		if(width!=null && width.trim().length()>0 && Integer.parseInt(width)!=0) {
			return " width=\""+width+"%\"";
		}
		return "";
	}
	
	/**
	 * Follows the same parse rule as generateColspan; "200" becomes width="200px".
	 */
	private static String generateWidthPX(String width) {
		if(width!=null && width.trim().length()>0 && Integer.parseInt(width)!=0) {
			return " width=\""+width+"px\"";
		}
		return "";
	}
	
	/**
	 * Always returns a style attribute, even when empty. Example: width "120", unit "px", height
	 * null and border "1px solid #dfdfdf" give ' style="width:120px;border:1px solid #dfdfdf;"'.
	 */
	private static String generateStyle(String width,String widthType,String height,String heightType,String border) {
		StringBuilder stringBuilder=new StringBuilder(" style=\"");
		if(width!=null && width.trim().length()>0) {
			stringBuilder.append("width:").append(width).append(widthType).append(";");
		}
		if(height!=null && height.trim().length()>0) {
			stringBuilder.append("height:").append(height).append(heightType).append(";");
		}
		if(border!=null && border.trim().length()>0) {
			stringBuilder.append("border:").append(border).append(";");
		}
		stringBuilder.append("\"");
		return stringBuilder.toString();
	}
	
	/**
	 * Identical to the five-argument overload, except that the border is written only when preview
	 * is true. Real-form cells therefore keep their size but get no border.
	 */
	private static String generateStyle(String width,String widthType,String height,String heightType,String border,boolean preview) {
		StringBuilder stringBuilder=new StringBuilder(" style=\"");
		if(width!=null && width.trim().length()>0) {
			stringBuilder.append("width:").append(width).append(widthType).append(";");
		}
		if(height!=null && height.trim().length()>0) {
			stringBuilder.append("height:").append(height).append(heightType).append(";");
		}
		if(preview && border!=null && border.trim().length()>0) {
			stringBuilder.append("border:").append(border).append(";");
		}
		stringBuilder.append("\"");
		return stringBuilder.toString();
		
	}
	
	private static String generateId(String id) {
		if(id!=null && id.trim().length()>0) {
			return " id=\""+id+"\"";
		}
		return "";
	}
	
	private static String generateBookmark(String value) {
		if(value!=null && value.trim().length()>0) {
			return " Bookmark=\""+value+"\"";
		}
		return "";
	}
	
	private static String generateXDataBind(String value) {
		if(value!=null && value.trim().length()>0) {
			return " XDataBind=\""+value+"\"";
		}
		return "";
	}
	
	/**
	 * Only the exact value "choicelist-inline" maps to Horizontal; any other layout leaves the
	 * control's own default direction.
	 */
	private static String generateLayout(String layout) {
		if(layout!=null && layout.trim().length()>0) {
			if("choicelist-inline".equals(layout)) {
				return	" RepeatDirection=\"Horizontal\"";
			}
		}
		return "";
	}
	
	private static String generateAccountXDataBind(String value) {
		if(value!=null && value.trim().length()>0) {
			return " AccountXDataBind=\""+value+"\"";
		}
		return "";
	}
	
	private static String generatePersonXDataBind(String value) {
		if(value!=null && value.trim().length()>0) {
			return " PersonXDataBind=\""+value+"\"";
		}
		return "";
	}
	
	private static String genreateAutoHeight(String value) {
		if(value!=null && value.trim().length()>0) {
			return " AutoHeight=\""+value+"\"";
		}
		return "";
	}
	
	private static String generateMaxLength(String value) {
		if(value!=null && value.trim().length()>0) {
			return " maxlength=\""+value+"\"";
		}
		return "";
	}
	
	/**
	 * The "aline" key is emitted as the HTML align attribute on title cells.
	 */
	private static String generateAline(String aline) {
		if(aline!=null && aline.trim().length()>0) {
			return " align=\""+aline+"\"";
		}
		return "";
	}
	
	/**
	 * Applied to the table and to each row in preview mode only.
	 */
	private static String generateBorder(boolean preview) {
		if(preview) {
			return " style='border: 1px solid;'";
		}
		return "";
	}
	
	/**
	 * The option is marked only when defOption is exactly "true", compared case-sensitively. Radio
	 * and checkbox types get checked, select gets selected, and any other type gets nothing.
	 */
	private static String generateSelectedForPreview(JSONObject option,String type) {
		String defOption = option.getString("defOption");
		if(defOption!=null && defOption.trim().length()>0 && "true".equals(defOption)) {
			if("radio".equals(type) || "checkbox".equals(type)) {
				return " checked=\"checked\"";
			}else if("select".equals(type)) {
				return " selected=\"selected\"";
			}
		}
		return "";
	}
	
	/**
	 * Emits the same Selected="True" for dropdown, radio-list and checkbox-list items, because all
	 * three real controls use asp:ListItem children.
	 */
	private static String generateSelectedForReal(JSONObject option) {
		String defOption = option.getString("defOption");
		if(defOption!=null && defOption.trim().length()>0 && "true".equals(defOption)) {
			return " Selected=\"True\"";
		}
		return "";
	}
}
