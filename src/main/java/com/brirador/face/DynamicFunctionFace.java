/*
 * Request handlers, chosen by RequestCode, for dynamic forms: DynamicFunction records whose system
 * ends in "_empty", each tied to a physical table. Handlers read parameters from RequestContent
 * and call DynamicFunctionServiceInter. The SupCan XML update also calls
 * DynamicColumnServiceInter. Results are wrapped with success(). Record and table steps run in a
 * fixed order: add saves the record and then creates the table, copy copies the table before
 * saving, and delete drops the table before removing the record. Both services come in through
 * setters and must be set before any handler runs.
 */
package com.brirador.face;

import com.brirador.annotation.RequestCode;
import com.brirador.api.DynamicColumnServiceInter;
import com.brirador.api.DynamicFunctionServiceInter;
import com.brirador.dto.common.DynamicFunctionDto;
import com.brirador.dto.common.PageInfoAuto;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.DynamicFunction;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.SessionUtil;
import com.brirador.util.SupCanUtil;
import com.brirador.util.TableUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class DynamicFunctionFace extends AbstractFace{
	
	/**
	 * Request key for the form name filter; the next constant is the key for the system name.
	 */
	private static final String P_FUNCTION_NAME = "functionNameSearch";
	private static final String P_SYSTEM_NAME = "system";
	private DynamicFunctionServiceInter dynamicFunctionServiceInter;
	private DynamicColumnServiceInter dynamicColumnServiceInter;
	private Logger logger = LoggerFactory.getLogger(DynamicFunctionFace.class);
	
	@RequestCode("SYS_getDynamicFunction")
	public ResponseContent getDynamicFunction(RequestContent requestContent){
		PageInfoAuto pageInfoAuto = new PageInfoAuto(requestContent, "");
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setFunctionName(requestContent.getStringData(P_FUNCTION_NAME));
		dynamicFunction.setSystem(requestContent.getStringData(P_SYSTEM_NAME));
		// The service returns a map with "dynamicFunctionList" and "pageInfoAuto". The returned
		// paging object replaces the local one in the response.
		Map<String, Object> map = dynamicFunctionServiceInter.getDynamicFunction(pageInfoAuto,dynamicFunction);
		List<DynamicFunction> list = (List<DynamicFunction>)map.get("dynamicFunctionList");
		pageInfoAuto = (PageInfoAuto) map.get("pageInfoAuto");
		return success(requestContent,list,pageInfoAuto);
	}
	/**
	 * 获取表单列表（用系统名+_empty来区分，例如bpm_empty）
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_getEmptyFormList")
	public ResponseContent getEmptyFormList(RequestContent requestContent){
        PageInfoAuto pageInfoAuto = new PageInfoAuto(requestContent, "");
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setFunctionName(requestContent.getStringData(P_FUNCTION_NAME));
		// Appends "_empty" to the system, so "bpm" is queried as "bpm_empty". A null system
		// becomes "null_empty".
		dynamicFunction.setSystem(requestContent.getStringData(P_SYSTEM_NAME)+"_empty");
		Integer formType= requestContent.getIntegerData("formType");
		Integer isReportFill=requestContent.getIntegerData("isReportFill");
		dynamicFunction.setIsReportFill(isReportFill);
		// A null or 0 form type leaves the form type filter unset.
		if(formType!=null&&formType!=0){
			dynamicFunction.setFormType(formType);
		}
		Long userId=SessionUtil.getUserId();
		Map<String, Object> map = dynamicFunctionServiceInter.getFormByPage(pageInfoAuto,dynamicFunction, userId);
		List<DynamicFunctionDto> list = (List<DynamicFunctionDto>)map.get("dynamicFunctionList");
		if(list!=null&&list.size()>0){
			for(DynamicFunctionDto fun:list){
				// Blanks the type name for forms with no type or type 0.
				if(fun.getFormType()==null||fun.getFormType()==0){
					fun.setFormTypeName("");
				}
                // Each listed entry has its SupCan XML and layout emptied, so the list carries
                // summary fields only. The by-id handlers return them in full.
                fun.setSupCanXml("");
                fun.setLayoutDetail("");
			}
		}
		pageInfoAuto = (PageInfoAuto) map.get("pageInfoAuto");
		return success(requestContent,list,pageInfoAuto);
	}
    /**
     * Same filters as getEmptyFormList, but passes null in place of paging info and sends back no
     * page data.
     */
    @RequestCode("SYS_getAllEmptyFormList")
    public ResponseContent getAllEmptyFormList(RequestContent requestContent){
        DynamicFunction dynamicFunction = new DynamicFunction();
        dynamicFunction.setFunctionName(requestContent.getStringData(P_FUNCTION_NAME));
        dynamicFunction.setSystem(requestContent.getStringData(P_SYSTEM_NAME)+"_empty");
        Integer formType= requestContent.getIntegerData("formType");
        Integer isReportFill=requestContent.getIntegerData("isReportFill");
        dynamicFunction.setIsReportFill(isReportFill);
        if(formType!=null&&formType!=0){
            dynamicFunction.setFormType(formType);
        }
        Long userId=SessionUtil.getUserId();
        Map<String, Object> map = dynamicFunctionServiceInter.getFormByPage(null,dynamicFunction, userId);
        List<DynamicFunctionDto> list = (List<DynamicFunctionDto>)map.get("dynamicFunctionList");
        if(list!=null&&list.size()>0){
            for(DynamicFunctionDto fun:list){
                if(fun.getFormType()==null||fun.getFormType()==0){
                    fun.setFormTypeName("");
                }
                fun.setSupCanXml("");
                fun.setLayoutDetail("");
            }
        }
        return success(requestContent,list);
    }
	@RequestCode("SYS_getEmptyFormByIds")
	public ResponseContent getEmptyFormByIds(RequestContent requestContent){
		// ids is passed to the service unparsed.
		String ids = requestContent.getStringData("ids");
		List<DynamicFunction> list = dynamicFunctionServiceInter.getNamesByIds(ids);
		return success(requestContent,list);
	}
	@RequestCode("SYS_getDynamicFunctionById")
	public ResponseContent getDynamicFunctionById(RequestContent requestContent){
		
		String functionId = requestContent.getStringData("functionId");
		DynamicFunction dynamicFunction = new DynamicFunction();
		// A null or non-numeric functionId makes parseInt throw NumberFormatException before any
		// lookup. The single result is sent back in a one-item list.
		dynamicFunction.setId(Integer.parseInt(functionId));
		dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		List<DynamicFunction> dynamicList = new ArrayList<DynamicFunction>();
		dynamicList.add(dynamicFunction);
		return success(requestContent,dynamicList);
	}
	
	/**
	 * 复制表单基本信息页
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_getCopyDynamicFunctionById")
	public ResponseContent getCopyDynamicFunctionById(RequestContent requestContent){
		
		String functionId = requestContent.getStringData("functionId");
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setId(Integer.parseInt(functionId));
		dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		// Only changes the returned name, for example "Leave" becomes "Leave_副本". Nothing is saved
		// here.
		dynamicFunction.setFunctionName(dynamicFunction.getFunctionName()+"_副本");
		List<DynamicFunction> dynamicList = new ArrayList<DynamicFunction>();
		dynamicList.add(dynamicFunction);
		return success(requestContent,dynamicList);
	}
	@RequestCode("SYS_updateSupCanXml")
	public ResponseContent updateSupCanXml(RequestContent requestContent){
		String xmlData = requestContent.getStringData("xmlData");
		String functionId = requestContent.getStringData("functionId");
		Integer headRowCount= requestContent.getIntegerData("headRowCount");
		Document document;
		try {
			// Both parse failures are wrapped in a BaseException without a code.
			document = parseXml(xmlData);
		} catch (DocumentException e) {
			throw new BaseException(e);
		} catch (SAXException e) {
			throw new BaseException(e);
		}
		Element roomElement = document.getRootElement();
		// dom4j returns null when the root has no WorkSheet child, and that value is passed on to
		// updateTdProperty as is.
		Element workSheet = roomElement.element("WorkSheet");
		DynamicFunction param = new DynamicFunction();
		param.setId(Integer.parseInt(functionId));
		param=dynamicFunctionServiceInter.getDynamicFunction(param);
		DynamicColumn column= new DynamicColumn();
		column.setFunctionId(Long.parseLong(functionId));
		List<DynamicColumn> columns =dynamicColumnServiceInter.getDynamicColumn(column);
		// The function record and its columns are loaded first so SupCanUtil can edit the cell
		// properties inside workSheet in place.
		SupCanUtil.updateTdProperty(workSheet, param, columns);
		// Because workSheet belongs to document, serializing the whole document picks up those
		// edits.
		xmlData = document.asXML();
		// Fresh object with only the id, XML and head row count set, so the update receives just
		// those values.
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setId(Integer.parseInt(functionId));
		dynamicFunction.setSupCanXml(xmlData);
		dynamicFunction.setSupCanHeadRowCount(headRowCount);
		dynamicFunctionServiceInter.updateSupCanXmlAndHeadRowCount(dynamicFunction); 
		return success(requestContent);
	}
	@RequestCode("SYS_getLayoutDetail")
	public ResponseContent getLayoutDetail(RequestContent requestContent){
		String functionId = requestContent.getStringData("functionId");
		// A missing or blank functionId returns success with no data instead of failing.
		if(functionId == null||functionId.trim().length()==0){
			return success(requestContent);
		}
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setId(Integer.parseInt(functionId));
		dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		ResponseContent response = success(requestContent);
		Map<String,String> map = new HashMap<String,String>();
		// The layout goes under "formLayout", and the name and description go under "form".
		map.put("layoutDetail", dynamicFunction.getLayoutDetail());
		response.addData("formLayout", map);
		Map<String,String> form =new HashMap<String,String>();
		form.put("name", dynamicFunction.getFunctionName());
		form.put("description", dynamicFunction.getDescription());
		response.addData("form", form );
		
		return response;
	}
	/**
	 * Each alternative matches one ASCII or full-width punctuation character. It is used to strip
	 * form names into table name prefixes. Because '-' and '_' are also stripped, the only
	 * underscore in a new table name is the one before the timestamp.
	 */
	public Pattern SPECIAL_SYMBOL_PATTERN =Pattern.compile("\\】|\\【|~|`|!|@|#|\\$|%|\\^|&|\\*|\\(|（|\\)|）|-|_|\\+|=|\\{|\\}|\\[|\\]|:|：|；|;|\"|“|”|'|’|‘|,|，|<|>|\\.|\\?|\\/|\\\\|\\|");
	@RequestCode("SYS_addEmptyForm")
	public ResponseContent addEmptyForm(RequestContent requestContent){

		String formName = requestContent.getStringData("functionName");
		String formType = requestContent.getStringData("formType");
		Integer supCanHeadRowCount = requestContent.getIntegerData("supCanHeadRowCount");
		Integer isReportFill = requestContent.getIntegerData("isReportFill");
		if(formName==null||formName.trim().length()==0){
			throw new BusinessException("表单名不能为空");
		}
		String system= requestContent.getStringData("system");
		if(system==null||system.trim().length()==0){
			system= "sys";
		}
		String tableNamePrefix=formName;
		// Worked example: "Leave-Form A" loses '-' to the pattern and the ASCII space to the next
		// step, giving "LeaveFormA". The table becomes "LeaveFormA_" plus the current millis.
		// Other whitespace characters are not removed, and a name made only of symbols gives "_"
		// plus millis.
		Matcher matcher =SPECIAL_SYMBOL_PATTERN.matcher(tableNamePrefix);
		tableNamePrefix = matcher.replaceAll("");
		tableNamePrefix=tableNamePrefix.replaceAll(" ", "");
		String tableName = tableNamePrefix + "_"
				+ System.currentTimeMillis();
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setDbType("");
		dynamicFunction.setDescription("");
		// A null or non-numeric formType throws NumberFormatException here, before anything is
		// stored.
		dynamicFunction.setFormType(Integer.parseInt(formType));
		dynamicFunction.setDisable(0);
		dynamicFunction.setFunctionName(formName);
		dynamicFunction.setLayoutDetail("");
		dynamicFunction.setSystem(system+"_empty");
		dynamicFunction.setTableName(tableName);
		// Creator and updater get the same user and the same Date instance.
		dynamicFunction.setCreateUserId(SessionUtil.getUserId());
		Date date = new Date();
		dynamicFunction.setCreateTime(date);
		dynamicFunction.setUpdateUserId(SessionUtil.getUserId());
		dynamicFunction.setUpdateTime(date);
		dynamicFunction.setSupCanHeadRowCount(supCanHeadRowCount);
		dynamicFunction.setIsReportFill(isReportFill);
		// The record is stored before the table exists. Any exception from createTable is replaced
		// by a BusinessException, and the record remains.
		dynamicFunctionServiceInter.addDynamicFunction(dynamicFunction);
		try {
			TableUtil.createTable(tableName);
		} catch (Exception e) {
			throw new BusinessException("建表失败!");
		}
		return success(requestContent);
	}
	@RequestCode("SYS_copyEmptyForm")
	public ResponseContent copyEmptyForm(RequestContent requestContent){
		String formName = requestContent.getStringData("functionName");
		String formType = requestContent.getStringData("formType");
		Integer isReportFill = requestContent.getIntegerData("isReportFill");
		Integer id = requestContent.getIntegerData("id");
		if(formName==null||formName.trim().length()==0){
			throw new BusinessException("表单名不能为空");
		}
		String system= requestContent.getStringData("system");
		if(system==null||system.trim().length()==0){
			system= "sys";
		}
		DynamicFunction param = new DynamicFunction();
		param.setId(id);
		DynamicFunction dfInDb = dynamicFunctionServiceInter.getDynamicFunction(param);
		// Takes the text before the first "_" of the source table. "LeaveFormA_123" becomes
		// "LeaveFormA_副本_" plus millis, and copying that copy again still yields the prefix
		// "LeaveFormA".
		String tableName = dfInDb.getTableName().split("_")[0]+	"_副本_" + System.currentTimeMillis();
		try {
			// The table is copied first. On failure the error is logged and a BusinessException
			// thrown, so no record is written.
			TableUtil.copyTable(tableName, dfInDb.getTableName());
		} catch (Exception e) {
            logger.error(e.getMessage(),e);
			throw new BusinessException("建表失败!");
		}
		DynamicFunction dynamicFunction = new DynamicFunction();
		// Carries the source form's id together with the new table name and the source's head row
		// count; copyDynamicFunction decides how these are used.
		dynamicFunction.setId(id);
		dynamicFunction.setDbType("");
		dynamicFunction.setDescription("");
		dynamicFunction.setFormType(Integer.parseInt(formType));
		dynamicFunction.setDisable(0);
		dynamicFunction.setFunctionName(formName);
		dynamicFunction.setLayoutDetail("");
		dynamicFunction.setSystem(system+"_empty");
		dynamicFunction.setTableName(tableName);
		dynamicFunction.setCreateUserId(SessionUtil.getUserId());
		Date date = new Date();
		dynamicFunction.setCreateTime(date);
		dynamicFunction.setUpdateUserId(SessionUtil.getUserId());
		dynamicFunction.setUpdateTime(date);
		dynamicFunction.setSupCanHeadRowCount(dfInDb.getSupCanHeadRowCount());
		dynamicFunction.setIsReportFill(isReportFill);
		dynamicFunctionServiceInter.copyDynamicFunction(dynamicFunction);
		return success(requestContent);
	}

	
	@RequestCode("SYS_updateEmptyForm")
	public ResponseContent updateEmptyForm(RequestContent requestContent){
		String formName = requestContent.getStringData("functionName");
		Integer formType = requestContent.getIntegerData("formType");
		Integer id = requestContent.getIntegerData("id");
		Integer supCanHeadRowCount = requestContent.getIntegerData("supCanHeadRowCount");
		
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setId(id);
		dynamicFunction =dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		// formName must be non-null because equals is called on it. When the name changes, each
		// name="old" in the stored XML becomes name="new", for example name="Leave" becomes
		// name="Leave2".
		if(!formName.equals(dynamicFunction.getFunctionName())){
			String xml = dynamicFunction.getSupCanXml();
			if(xml!=null&&xml.trim().length()>0){
				xml =xml.replace("name=\""+dynamicFunction.getFunctionName()+"\"", "name=\""+formName+"\"");
				dynamicFunction.setSupCanXml(xml);
			}
		}
		dynamicFunction.setFormType(formType);
		dynamicFunction.setFunctionName(formName);
		dynamicFunction.setSupCanHeadRowCount(supCanHeadRowCount);
		// The whole loaded record, with the new name, type and head row count, is passed to the
		// update.
		dynamicFunctionServiceInter.updateDynamicFunction(dynamicFunction);
		return success(requestContent);
	}
	
	@RequestCode("SYS_updateSupCanHeadRowCount")
	public ResponseContent updateSupCanHeadRowCount(RequestContent requestContent){
		Integer headRowCount = requestContent.getIntegerData("headRowCount");
		Integer functionId = requestContent.getIntegerData("functionId");
		DynamicFunction dynamicFunction = new DynamicFunction();
		// Only the id and head row count are set for this update.
		dynamicFunction.setId(functionId);
		dynamicFunction.setSupCanHeadRowCount(headRowCount);
	    dynamicFunctionServiceInter.updateSupCanHeadRowCount(dynamicFunction);
		return success(requestContent);
	}
	
	@RequestCode("SYS_getSupCanHeadRowCount")
	public ResponseContent getSupCanHeadRowCount(RequestContent requestContent){
		Integer functionId = requestContent.getIntegerData("functionId");
		DynamicFunction dynamicFunction = new DynamicFunction();
		dynamicFunction.setId(functionId);
		dynamicFunction=dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		// The head row count itself is the response data.
		return success(requestContent,dynamicFunction.getSupCanHeadRowCount());
	}
	
	@RequestCode("SYS_deleteEmptyForm")
	public ResponseContent deleteBpmForm(RequestContent requestContent){
		String functionId= requestContent.getStringData("functionId");
		DynamicFunction dynamicFunction = new  DynamicFunction();
		dynamicFunction.setId(Integer.parseInt(functionId));
		dynamicFunction=dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
		// The table is dropped before the record is deleted, so if dropTable throws, the record
		// stays.
		TableUtil.dropTable(dynamicFunction.getTableName());
		dynamicFunctionServiceInter.deleteDynamicFunction(Long.parseLong(functionId));
		return success(requestContent);
	}
	public void setDynamicFunctionServiceInter(
			DynamicFunctionServiceInter dynamicFunctionServiceInter) {
		this.dynamicFunctionServiceInter = dynamicFunctionServiceInter;
	}
	public void setDynamicColumnServiceInter(
			DynamicColumnServiceInter dynamicColumnServiceInter) {
		this.dynamicColumnServiceInter = dynamicColumnServiceInter;
	}
	/**
	 * Turns off external general entities, external parameter entities and external DTD loading,
	 * so the XML is parsed from the given string without fetching outside resources. setFeature
	 * throws SAXException if the parser does not support one of these.
	 */
	private static Document parseXml(String text) throws DocumentException, SAXException {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}	
}
