/*
 * Builds contract-approval workflow requests from a contract DTO, its attached files and the
 * current user, and sends them to one of two remote workflow back ends. request turns the contract
 * into a JSON array of main-table fields through getFormMainData, adds identity headers from
 * IdentityVerifyUtil, and posts to a create or submit endpoint. It records URL, parameters and
 * reply on the caller's SysThirdApiLog. requestForYinfengFW first resolves the initiator's id by
 * mobile number with an Axis SOAP call, then builds a WorkflowMainTableInfo through
 * getFormMainDataByYinfen. doCreateWorkflowRequestXml renders that into a SOAP envelope, which
 * createRequestByYinfenFw posts and parses. All methods are static and share only the logger;
 * validation and remote failures are raised as BusinessException.
 */
package com.brirador.core.util.oa;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.config.IdentityVerifyUtil;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.SysFile;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.oa.WorkflowDetailTableInfoEntity;
import com.brirador.pojo.common.oa.WorkflowMainTableInfo;
import com.brirador.pojo.common.oa.WorkflowRequestTableField;
import com.brirador.pojo.common.oa.WorkflowRequestTableRecord;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.StringUtil;
import com.brirador.core.util.LanLingBpmUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 发起流程接口
 */
@Component
public class FlowRequestUtil {
	/**
	 * Single logger shared by every static method; request bodies and replies are logged in full
	 * at info level.
	 */
	private static final Logger log = LoggerFactory.getLogger(FlowRequestUtil.class);

	/**
	 * 发起流程
	 * 
	 * @param name
	 * @param userjson
	 * @return
	 */
	public static String request(String name, JSONObject userjson, BcrmContractInfoDto conDto, List<SysFile> fileList,
			String remark, int type, SysThirdApiLog apiLog, String sysLoacl) {
		// The same "id" key is read again inside getFormMainData as the C_EMPLOYEE_ID field value.
		String userId = userjson.getString("id");
		String mainData;

		// 设置主表信息
		log.info("设置主表信息");
		// The form is built before the token is fetched, so a contract with a missing required
		// field aborts here, before any identity or HTTP call happens.
		mainData = getFormMainData(userjson, conDto, fileList, sysLoacl);
		log.info("主表信息：" + mainData);

		// 获取token
		String token = IdentityVerifyUtil.getToken();
		// Both values feed the identity headers below; without either, the request is refused
		// before anything is sent.
		if (token == null || userId == null) {
			throw new BusinessException("缺少身份验证相关信息，请求失败!");
		}
		Map<String, String> heads = IdentityVerifyUtil.getHttpHeads(token, userId, IdentityVerifyUtil.SPK);

		String returnJson;
		// type selects the endpoint: 0 creates, 1 submits, and any other value throws before any
		// HTTP call. For submit, the name argument is what submitRequest sends as requestId.
		switch (type) {
		case 0:
			// 新建流程
			returnJson = createRequest(name, heads, mainData, remark, apiLog);
			break;
		case 1:
			// 提交流程
			returnJson = submitRequest(name, heads, mainData, remark, apiLog);
			break;
		default:
			throw new BusinessException("未知操作，请求失败!");
		}
		// The reply is stored even when null or empty; URL and parameters were already put on
		// apiLog inside createRequest or submitRequest.
		apiLog.setReqReturn(returnJson);

		// 判断requestId
		if (!StringUtils.isEmpty(returnJson)) {
			log.info("调用流程返回json：" + returnJson);
			JSONObject json = JSONObject.parseObject(returnJson);
			// Outcome rules: a reply without "code" yields null; a code other than SUCCESS throws
			// with the whole reply. On SUCCESS, type 0 returns data.requestid as text and type 1
			// returns null. Example: {"code":"SUCCESS","data":{"requestid":123}} with type 0
			// returns "123".
			if (json.containsKey("code")) {
				if (!json.get("code").equals("SUCCESS")) {
					log.info("流程发起失败：" + json);
					throw new BusinessException("流程发起失败：" + json);
				}
			} else {
				return null;
			}
			if (0 == type) {
				if (json.containsKey("data")) {
					JSONObject jsonObject1 = json.getJSONObject("data");
					if (jsonObject1.containsKey("requestid")) {
						return String.valueOf(jsonObject1.get("requestid"));
					}
				}
			}
		}
		// Reached for an empty reply, for a successful submit (type 1), or when a successful
		// create reply lacks data or requestid.
		return null;
	}

	public static String requestForYinfengFW(SysUserDto userjson, BcrmContractInfoDto conDto,
			List<SysFile> fileList, String remark, int type, SysThirdApiLog apiLog, String sysLoacl,
			String yfFwServerUrl, String createWorkflowId, String fieldFormName) {
		String mobile = userjson.getMobilePhone();
		// The initiator id returned here is used twice: as creatorId inside in0 and as the in1
		// argument of the envelope.
		String userID = getUserID(yfFwServerUrl, mobile);// 获取发起人id
		WorkflowMainTableInfo mainData;
		// 设置主表信息
		log.info("设置主表信息");
		mainData = getFormMainDataByYinfen(userjson, conDto, fileList, sysLoacl, fieldFormName);

		JSONObject workflowRequestInfo = new JSONObject();
		// These keys must match what doCreateWorkflowRequestXml reads: creatTime, requestName,
		// isnextflow, creatorId, workflowBaseInfo.workflowId and workflowMainTableInfo.
		workflowRequestInfo.put("requestId", conDto.getId());
		// 0 tells the remote side not to move the new request on automatically; the envelope
		// template documents 1 as yes and 0 as no.
		workflowRequestInfo.put("isnextflow", 0);
		// The title is the fixed prefix, the department name, the user name and today's date
		// joined by "-", for example prefix-<department>-<user>-<yyyy-MM-dd>. A null department or
		// user name is concatenated as "null".
		workflowRequestInfo
				.put("requestName", "物业集团合同审批流程（事业部/分公司）-" + userjson.getDepartmentName() + "-" + userjson.getUserName() + "-"
						+ DateTimeUtil.format(new Date(), "yyyy-MM-dd"));
		workflowRequestInfo.put("creatTime", DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
		workflowRequestInfo.put("creatorId", userID);
		log.info("主表信息：" + mainData);
		// The POJO is stored as is. doCreateWorkflowRequestXml reads it back with getJSONObject,
		// and fastjson then converts it to a JSONObject keyed by the POJO's properties, such as
		// requestRecords, recordOrder and workflowRequestTableFields.
		workflowRequestInfo.put("workflowMainTableInfo", mainData);
		// doCreateWorkflowRequestXml looks for detail tables inside workflowMainTableInfo, not at
		// this level, so this entry does not reach the envelope.
		workflowRequestInfo.put("workflowDetailTableInfos", null);

		JSONObject workflowBaseInfo = new JSONObject();
		workflowBaseInfo.put("workflowId", createWorkflowId);
		workflowRequestInfo.put("workflowBaseInfo", workflowBaseInfo);
		log.info("workflowRequestInfo:" + workflowRequestInfo.toJSONString());

		if (mobile == null) {
			throw new BusinessException("当前登录人手机号为空！");
		}

		String bpmId;
		// Only type 0 (create) is supported on this path; the returned id is the text of the SOAP
		// reply's out element.
		switch (type) {
		case 0:
			// 新建流程
			bpmId = createRequestByYinfenFw(userID, workflowRequestInfo, yfFwServerUrl, apiLog);
			return bpmId;
		default:
			throw new BusinessException("未知操作，请求失败!");
		}

	}

	/**
	 * 通过手机号和appid获取token
	 * 
	 * @param mobile
	 * @param appId
	 * @param url
	 * @return
	 */
	public static String getTokenByYinFeng(String mobile, String appId, String url) {
		// A blank mobile short-circuits to null without any HTTP call.
		if (StringUtil.isBlank(mobile)) {
			log.info("当前登录人手机号为null,获取token失败！");
			return null;
		}
		// appid and loginid are appended as query parameters exactly as passed in.
		url = url + "?appid=" + appId + "&loginid=" + mobile;
		String data = HttpClientUtil.doGet(url);
		log.info("调用获取示例泛微token返回:" + (StringUtil.isNotBlank(data) ? "成功" : "空"));
		// The raw response body is returned as the token. The log line above records only whether
		// it was non-blank, never the token itself.
		if (StringUtil.isNotBlank(data)) {
			return data;
		}
		return null;
	}

	/**
	 * 根据手机号获取发起人id
	 * 
	 * @param yfFwServerUrl
	 * @param mobile
	 * @return
	 */
	private static String getUserID(String yfFwServerUrl, String mobile) {
		// Same service endpoint that createRequestByYinfenFw posts its envelope to.
		String urlWsdl = yfFwServerUrl + "/services/WorkflowService";
		String targetNameSpace = "webservices.services.weaver.com.cn";
		Service service = new Service();
		try {
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(urlWsdl);
			// Dynamic Axis call: no WSDL stub is used, so the operation name, its two string
			// parameters and the string return type are declared by hand.
			call.setOperationName(new QName(targetNameSpace, "getUserId"));
			call.addParameter("in0", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("in1", XMLType.XSD_STRING, ParameterMode.IN);
			call.setReturnType(XMLType.XSD_STRING);
			// in0 is the literal lookup key "mobile" and in1 the phone number; the result string
			// is returned unchanged, including null.
			String result = (String) call.invoke(new Object[] { "mobile", mobile });
			System.out.println("result is " + result);
			return result;
		} catch (RemoteException remoteException) {
			// Both Axis failure kinds are logged with stack trace and rethrown as
			// BusinessException carrying the original message.
			log.info(remoteException.getMessage(), remoteException);
			throw new BusinessException("调用泛微创建流程失败：" + remoteException.getMessage());
		} catch (ServiceException serviceException) {
			log.info(serviceException.getMessage(), serviceException);
			throw new BusinessException("调用泛微创建流程失败：" + serviceException.getMessage());
		}
	}

	private static String createRequest(String name, Map<String, String> heads, String mainData, String remark,
			SysThirdApiLog apiLog) {
		// Host and workflow id both come from IdentityVerifyUtil constants.
		String url = IdentityVerifyUtil.HOST + "/api/workflow/paService/doCreateRequest";
		HttpManager http = new HttpManager();
		Map<String, String> params = new HashMap<String, String>();
		params.put("requestName", name);
		params.put("mainData", mainData);
		params.put("workflowId", IdentityVerifyUtil.WORKFLOWID);
		params.put("remark", remark);

		// Parameters and URL are stored on apiLog before the call, so they are recorded even when
		// the call throws.
		apiLog.setReqParam(JSONObject.toJSONString(params));
		apiLog.setReqUrl(url);

		try {
			log.info("调用泛微新建流程：" + JSONObject.toJSONString(params));
			return http.postDataSSL(url, params, heads);
		} catch (Exception e) {
			log.info(e.getMessage(), e);
			throw new BusinessException("调用泛微新建流程失败：" + e.getMessage());
		}
	}

	/**
	 * 创建泛微流程
	 * 
	 * @param userId
	 * @param workflowRequestInfo
	 * @param yfFwServerUrl
	 * @param apiLog
	 * @return
	 */
	private static String createRequestByYinfenFw(String userId, JSONObject workflowRequestInfo, String yfFwServerUrl,
			SysThirdApiLog apiLog) {
		String urlWsdl = yfFwServerUrl + "/services/WorkflowService";
		// The hand-built envelope is posted as is; sendBpm's handler exposes the status code,
		// response text and status message read below.
		HttpHandler handler = LanLingBpmUtil.sendBpm(urlWsdl, doCreateWorkflowRequestXml(workflowRequestInfo, userId));
		log.info(handler.toString());
		// Only HTTP 200 is parsed; any other status throws with the handler's status message.
		if (handler.getResponseCode() == 200) {
			try {
				Document document = DocumentHelper.parseText(handler.getResponseText());
				Element rootElement = document.getRootElement();
				String bpmId = "";

				// The id is read along the path Body, then doCreateWorkflowRequestResponse, then
				// out. If Body or the response element is missing, the full response text is
				// thrown, the same as when the XML cannot be parsed.
				Element tempElement = rootElement.element("Body");
				int insertFlag = 0;
				if (tempElement != null) {
					tempElement = rootElement.element("Body").element("doCreateWorkflowRequestResponse");
					if (tempElement != null) {
						// Body下的doCreateWorkflowRequestResponse节点下的out
						bpmId = rootElement.element("Body").element("doCreateWorkflowRequestResponse")
								.elementText("out");
						log.info("bpmId:" + bpmId);
						return bpmId;
					}
				}
				throw new BusinessException("泛微创建流程返回信息：" + handler.getResponseText());
			} catch (DocumentException e) {
				e.printStackTrace();
				throw new BusinessException("泛微创建流程返回信息：" + handler.getResponseText());
			}

		} else {
			throw new BusinessException("调用泛微创建流程失败：" + handler.getResponseMsg());
		}

	}

	/**
	 * 转义XML文本中的特殊字符
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// Ampersand must be replaced first: doing it after the other replacements would turn the
		// "&" of "&lt;" into "&amp;lt;". For example "a<b&c" becomes "a&lt;b&amp;c". Null passes
		// through unchanged, so callers that concatenate the result will print "null".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/**
	 * 拼接发起流程postdata
	 * 
	 * @param workflowRequestInfo
	 * @param userId
	 * @return
	 */
	private static String doCreateWorkflowRequestXml(JSONObject workflowRequestInfo, String userId) {
		// Tokens in braces are filled by String.replace, which matches literally (no regex) and
		// replaces every occurrence. Each scalar token gets an escaped value or "" when the source
		// is blank.
		String xml = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"\n"
				+ "    xmlns:web=\"webservices.services.weaver.com.cn\"\n"
				+ "    xmlns:web1=\"http://webservices.workflow.weaver\">\n" + "    <soapenv:Header/>\n"
				+ "    <soapenv:Body>\n" + "        <web:doCreateWorkflowRequest>\n" + "            <web:in0>\n"
				+ "                <!--创建日期-->\n"
				+ "                <web1:createTime>{in0-createTime}</web1:createTime>\n"
				+ "                <!--创建人ID-->\n"
				+ "                <web1:creatorId>{in0-creatorId}</web1:creatorId>\n"
				+ "                <!--是否自动流转1是，0否-->\n"
				+ "                <web1:isnextflow>{in0-isnextflow}</web1:isnextflow>\n"
				+ "                <!--流程标题-->\n"
				+ "                <web1:requestName>{in0-requestName}</web1:requestName>\n"
				+ "                <!--Optional:-->\n" + "                <web1:workflowBaseInfo>\n"
				+ "                    <!--工作流ID-->\n"
				+ "                    <web1:workflowId>{in0-workflowId}</web1:workflowId>\n"
				+ "                </web1:workflowBaseInfo>\n" + "                <web1:workflowMainTableInfo>\n"
				+ "                    <!--Optional:-->\n" + "                    <web1:requestRecords>\n"
				+ "{in0-requestRecords}" + "                    </web1:requestRecords>\n"
				+ "                </web1:workflowMainTableInfo>\n" + "{in0-workflowDetailTableInfos}"
				+ "            </web:in0>\n" + "            <!--流程创建人ID-->\n"
				+ "            <web:in1>{in1}</web:in1>\n" + "        </web:doCreateWorkflowRequest>\n"
				+ "    </soapenv:Body>\n" + "</soapenv:Envelope>";
		// 创建日期
		xml = xml.replace("{in0-createTime}",
				StringUtil.isNotBlank(workflowRequestInfo.getString("creatTime"))
						? escapeXml(workflowRequestInfo.getString("creatTime"))
						: "");
		// 流程标题
		xml = xml.replace("{in0-requestName}",
				StringUtil.isNotBlank(workflowRequestInfo.getString("requestName"))
						? escapeXml(workflowRequestInfo.getString("requestName"))
						: "");
		// 流程requestId
		xml = xml.replace("{in0-requestId}",
				StringUtil.isNotBlank(workflowRequestInfo.getString("requestId"))
						? escapeXml(workflowRequestInfo.getString("requestId"))
						: "");
		// 紧急程度
		xml = xml.replace("{in0-requestLevel}",
				StringUtil.isNotBlank(workflowRequestInfo.getString("requestLevel"))
						? escapeXml(workflowRequestInfo.getString("requestLevel"))
						: "");
		// 是否自动流转1是，0否
		xml = xml.replace("{in0-isnextflow}",
				StringUtil.isNotBlank(workflowRequestInfo.getString("isnextflow"))
						? escapeXml(workflowRequestInfo.getString("isnextflow"))
						: "");
		// 创建人ID
		xml = xml.replace("{in0-creatorId}",
				StringUtil.isNotBlank(workflowRequestInfo.getString("creatorId"))
						? escapeXml(workflowRequestInfo.getString("creatorId"))
						: "");
		// 工作流ID
		JSONObject workflowBaseInfo = workflowRequestInfo.getJSONObject("workflowBaseInfo");
		// The workflowId token is replaced only when a non-blank workflow id is present.
		if (workflowBaseInfo != null) {
			if (StringUtil.isNotBlank(workflowBaseInfo.getString("workflowId"))) {
				xml = xml.replace("{in0-workflowId}", escapeXml(workflowBaseInfo.getString("workflowId")));
			}
		}
		JSONObject workflowMainTableInfo = workflowRequestInfo.getJSONObject("workflowMainTableInfo");
		// Records are rendered only when requestRecords is a non-empty array; otherwise the token
		// becomes "" and requestRecords is left empty.
		if (workflowMainTableInfo != null && workflowMainTableInfo.getJSONArray("requestRecords") != null
				&& workflowMainTableInfo.getJSONArray("requestRecords").size() > 0) {
			StringBuilder requestRecordsXml = new StringBuilder();
			JSONArray arr = workflowMainTableInfo.getJSONArray("requestRecords");
			for (Object o : arr) {
				// Each element must be a JSON object; values are read from its JSON keys, not from
				// the converted record.
				JSONObject r = (JSONObject) o;
				WorkflowRequestTableRecord record = JSONObject.toJavaObject(r, WorkflowRequestTableRecord.class);
				requestRecordsXml.append("<web1:WorkflowRequestTableRecord>\n");

				// recordOrder
				requestRecordsXml.append("<web1:recordOrder>\n");
				// recordOrder is read as a string, so 0 becomes "0" and is written as a body of
				// "0" inside recordOrder; a missing order leaves the element empty.
				requestRecordsXml.append(
						StringUtil.isNotBlank(r.getString("recordOrder")) ? escapeXml(r.getString("recordOrder")) : "");
				requestRecordsXml.append("</web1:recordOrder>\n");

				// WorkflowRequestTableFields
				if (r.getJSONArray("workflowRequestTableFields") != null
						&& r.getJSONArray("workflowRequestTableFields").size() > 0) {
					requestRecordsXml.append("<web1:workflowRequestTableFields>\n");
					JSONArray fieldsArr = r.getJSONArray("workflowRequestTableFields");
					for (Object obj : fieldsArr) {
						// edit and view print true or false, or an empty element when absent.
						// fieldName and fieldValue are always written, empty when blank.
						// fieldShowName, fieldShowValue and fieldType appear only when non-blank.
						// A field with only name and value therefore yields four child elements.
						JSONObject f = (JSONObject) obj;
						requestRecordsXml.append("<web1:WorkflowRequestTableField>\n");
						// edit
						requestRecordsXml.append("<web1:edit>"
								+ (f.getBoolean("edit") != null ? f.getBoolean("edit") : "") + "</web1:edit>\n");
						// view
						requestRecordsXml.append("<web1:view>"
								+ (f.getBoolean("view") != null ? f.getBoolean("view") : "") + "</web1:view>\n");
						// fieldName
						requestRecordsXml.append("<web1:fieldName>"
								+ (StringUtil.isNotBlank(f.getString("fieldName")) ? escapeXml(f.getString("fieldName"))
										: "")
								+ "</web1:fieldName>\n");
						// fieldValue
						requestRecordsXml.append("<web1:fieldValue>"
								+ (StringUtil.isNotBlank(f.getString("fieldValue"))
										? escapeXml(f.getString("fieldValue"))
										: "")
								+ "</web1:fieldValue>\n");
						if (StringUtil.isNotBlank(f.getString("fieldShowName"))) {
							requestRecordsXml.append("<web1:fieldShowName>" + escapeXml(f.getString("fieldShowName"))
									+ "</web1:fieldShowName>\n");
						}
						if (StringUtil.isNotBlank(f.getString("fieldShowValue"))) {
							requestRecordsXml.append("<web1:fieldShowValue>" + escapeXml(f.getString("fieldShowValue"))
									+ "</web1:fieldShowValue>\n");
						}
						if (StringUtil.isNotBlank(f.getString("fieldType"))) {
							requestRecordsXml.append(
									"<web1:fieldType>" + escapeXml(f.getString("fieldType")) + "</web1:fieldType>\n");
						}
						requestRecordsXml.append("</web1:WorkflowRequestTableField>\n");
					}
					requestRecordsXml.append("</web1:workflowRequestTableFields>\n");
				}
				requestRecordsXml.append("</web1:WorkflowRequestTableRecord>\n");
			}
			log.info("doCreateWorkflowRequestXml-requestRecordsXml结果：" + requestRecordsXml);
			// The StringBuilder is passed as a CharSequence, so the whole accumulated fragment
			// replaces the token.
			xml = xml.replace("{in0-requestRecords}", requestRecordsXml);
		} else {
			xml = xml.replace("{in0-requestRecords}", "");
		}
		// 判断是否有明细
		if (workflowMainTableInfo.getJSONArray("workflowDetailTableInfos") != null
				&& workflowMainTableInfo.getJSONArray("workflowDetailTableInfos").size() > 0) {
			// Each detail table becomes a WorkflowDetailTableInfo holding its table name, field
			// name, title and nested records.
			StringBuilder workflowDetailTableInfosXml = new StringBuilder();
			workflowDetailTableInfosXml.append("<web1:workflowDetailTableInfos>");
			JSONArray arr = workflowMainTableInfo.getJSONArray("workflowDetailTableInfos");
			for (Object o : arr) {
				JSONObject json = (JSONObject) o;
				// Detail entries are read through POJO getters; tableDBName, tableFieldName and
				// tableTitle are concatenated without escapeXml.
				WorkflowDetailTableInfoEntity r = JSONObject.toJavaObject(json, WorkflowDetailTableInfoEntity.class);
				workflowDetailTableInfosXml.append("<web1:WorkflowDetailTableInfo>");
				// tableDBName
				workflowDetailTableInfosXml.append(
						"<web1:tableDBName>" + r.getTableDBName() + "</web1:tableDBName>");
				// tableFieldName
				workflowDetailTableInfosXml.append("<web1:tableFieldName><web:string>" + r.getTableFieldName()
						+ "</web:string></web1:tableFieldName>");
				// tableTitle
				workflowDetailTableInfosXml
						.append("<web1:tableTitle>" + r.getTableTitle() + "</web1:tableTitle>");
				// workflowRequestTableRecords
				if (r.getWorkflowRequestTableRecords() != null && r.getWorkflowRequestTableRecords().size() > 0) {
					workflowDetailTableInfosXml.append("<web1:workflowRequestTableRecords>");
					// Nested records carry fields with the same layout as main-table fields, but
					// edit and view come from isEdit and isView, so they always print true or
					// false.
					for (WorkflowRequestTableRecord record : r.getWorkflowRequestTableRecords()) {
						workflowDetailTableInfosXml.append("<web1:WorkflowRequestTableRecord>");
						// workflowRequestTableFields
						if (record.getWorkflowRequestTableFields() != null
								&& record.getWorkflowRequestTableFields().size() > 0) {
							workflowDetailTableInfosXml.append("<web1:workflowRequestTableFields>");
							for (WorkflowRequestTableField f : record.getWorkflowRequestTableFields()) {
								workflowDetailTableInfosXml.append("<web1:WorkflowRequestTableField>");
								workflowDetailTableInfosXml.append("<web1:edit>" + f.isEdit() + "</web1:edit>");
								workflowDetailTableInfosXml.append("<web1:view>" + f.isView() + "</web1:view>");
								workflowDetailTableInfosXml
										.append("<web1:fieldName>" + escapeXml(f.getFieldName()) + "</web1:fieldName>");
								workflowDetailTableInfosXml
										.append("<web1:fieldValue>" + escapeXml(f.getFieldValue()) + "</web1:fieldValue>");
								if (StringUtil.isNotBlank(f.getFieldShowName())) {
									workflowDetailTableInfosXml
											.append("<web1:fieldShowName>" + escapeXml(f.getFieldShowName())
													+ "</web1:fieldShowName>");
								}
								if (StringUtil.isNotBlank(f.getFieldShowValue())) {
									workflowDetailTableInfosXml
											.append("<web1:fieldShowValue>" + escapeXml(f.getFieldShowValue())
													+ "</web1:fieldShowValue>");
								}
								if (StringUtil.isNotBlank(f.getFieldType())) {
									workflowDetailTableInfosXml.append(
											"<web1:fieldType>" + escapeXml(f.getFieldType()) + "</web1:fieldType>");
								}
								workflowDetailTableInfosXml.append("</web1:WorkflowRequestTableField>");
							}
							workflowDetailTableInfosXml.append("</web1:workflowRequestTableFields>");

						}
						workflowDetailTableInfosXml.append("</web1:WorkflowRequestTableRecord>");
					}
					workflowDetailTableInfosXml.append("</web1:workflowRequestTableRecords>");

				}
				workflowDetailTableInfosXml.append("</web1:WorkflowDetailTableInfo>");
			}
			workflowDetailTableInfosXml.append("</web1:workflowDetailTableInfos>");
			log.info("doCreateWorkflowRequestXml-requestRecordsXml结果：" + workflowDetailTableInfosXml);
			// With no detail tables, the token is replaced by "" and no workflowDetailTableInfos
			// element is emitted.
			xml = xml.replace("{in0-workflowDetailTableInfos}", workflowDetailTableInfosXml);
		} else {
			xml = xml.replace("{in0-workflowDetailTableInfos}", "");
		}

		// 流程创建人ID
		xml = xml.replace("{in1}", StringUtil.isNotBlank(userId) ? escapeXml(userId) : "");
		// The finished envelope, with every field value, is written to the info log before being
		// returned.
		log.info("doCreateWorkflowRequestXml结果：" + xml);
		return xml;

	}

	/**
	 * Same call pattern as createRequest, but this endpoint takes the existing requestId and sends
	 * no workflowId.
	 */
	private static String submitRequest(String requestId, Map<String, String> heads, String mainData, String remark,
			SysThirdApiLog apiLog) {
		String url = IdentityVerifyUtil.HOST + "/api/workflow/paService/submitRequest";
		HttpManager http = new HttpManager();
		Map<String, String> params = new HashMap<String, String>();
		params.put("requestId", requestId);
		params.put("mainData", mainData);
		params.put("remark", remark);

		// Recorded before the call, so the log keeps URL and parameters even when the post fails.
		apiLog.setReqParam(JSONObject.toJSONString(params));
		apiLog.setReqUrl(url);

		try {
			log.info("调用泛微提交流程：" + JSONObject.toJSONString(params));
			return http.postDataSSL(url, params, heads);
		} catch (Exception e) {
			log.info(e.getMessage(), e);
			throw new BusinessException("调用泛微提交流程失败：" + e.getMessage());
		}
	}

	/**
	 * 主表数据设置
	 * 
	 * @param userjson
	 * @param record
	 * @param fileList
	 * @param sysLoacl
	 * @return
	 */
	private static String getFormMainData(JSONObject userjson, BcrmContractInfoDto record, List<SysFile> fileList,
			String sysLoacl) {
		// List order is the order in which fields appear in the serialized JSON array.
		List<WorkflowRequestTableField> mainData = new ArrayList<WorkflowRequestTableField>();
		List<Map<String, String>> fileInfo = new ArrayList<>();
		// 附件
		for (SysFile sysFile : fileList) {
			Map<String, String> fileItem = new HashMap<>();
			fileItem.put("fileName", sysFile.getFileName());
			// /ns-face-sys/rest/file/download/{id}
			String downLoadUrl = sysLoacl + "/ns-face-sys/rest/file/download/" + sysFile.getId();
			fileItem.put("filePath", downLoadUrl);
			fileInfo.add(fileItem);
		}

		// 附件
		if (fileList.size() != 0) {
			WorkflowRequestTableField field1 = new WorkflowRequestTableField();
			field1.setFieldName("contractFile");
			field1.setFieldValue(JSONObject.toJSONString(fileInfo));
			mainData.add(field1);
		}

		// 申请人
		WorkflowRequestTableField field2 = new WorkflowRequestTableField();
		field2.setFieldName("C_EMPLOYEE_ID");
		// id, lastname, departmentid and subcompanyid1 are read from userjson without checks; a
		// missing key yields a null value.
		field2.setFieldValue(userjson.getString("id"));
		mainData.add(field2);

		// 申请人
		WorkflowRequestTableField field3 = new WorkflowRequestTableField();
		field3.setFieldName("C_EMPLOYEE_NAME");
		field3.setFieldValue(userjson.getString("lastname"));
		mainData.add(field3);

		// 申请日期
		WorkflowRequestTableField field4 = new WorkflowRequestTableField();
		field4.setFieldName("C_APPLY_DATE");
		field4.setFieldValue(DateTimeUtil.format(new Date(), "yyyy-MM-dd"));
		mainData.add(field4);
		// 审批摘要
		if (StringUtils.isEmpty(record.getRemark()))
			throw new BusinessException("审批内容摘要(备注)为空，无法发起流程");
		// Validation is interleaved with building. The first missing item decides the message, in
		// this order: remark, contract name, customer name, contract mode, sign date, start date,
		// end date, fee, amount without tax, tax rate.
		WorkflowRequestTableField field5 = new WorkflowRequestTableField();
		field5.setFieldName("remark");
		field5.setFieldValue(record.getRemark());
		mainData.add(field5);

		// 申请部门
		WorkflowRequestTableField field6 = new WorkflowRequestTableField();
		field6.setFieldName("sqbm");
		field6.setFieldValue(userjson.getString("departmentid"));
		mainData.add(field6);

		// 申请人所在事务部
		WorkflowRequestTableField field8 = new WorkflowRequestTableField();
		field8.setFieldName("sqrszpq");
		field8.setFieldValue(userjson.getString("subcompanyid1"));
		mainData.add(field8);

		// 配置ID
		WorkflowRequestTableField field9 = new WorkflowRequestTableField();
		field9.setFieldName("btid");
		// The same fixed configuration id is sent by getFormMainDataByYinfen.
		field9.setFieldValue("LongXin_BriraDor_HT_XZ");
		mainData.add(field9);

		// 业务ID
		WorkflowRequestTableField field10 = new WorkflowRequestTableField();
		field10.setFieldName("boid");
		field10.setFieldValue(String.valueOf(record.getId()));
		mainData.add(field10);

		// 合同名称
		if (StringUtils.isEmpty(record.getContractName()))
			throw new BusinessException("合同名称为空，无法发起流程");
		WorkflowRequestTableField field11 = new WorkflowRequestTableField();
		field11.setFieldName("contractName");
		field11.setFieldValue(record.getContractName());
		mainData.add(field11);

		// 客户名称
		if (StringUtils.isEmpty(record.getCustomerName()))
			throw new BusinessException("客户名称为空，无法发起流程");
		WorkflowRequestTableField field12 = new WorkflowRequestTableField();
		field12.setFieldName("customerName");
		field12.setFieldValue(record.getCustomerName());
		mainData.add(field12);

		// 项目名称
		WorkflowRequestTableField field13 = new WorkflowRequestTableField();
		field13.setFieldName("projectName");
		// projectName is not validated and may be sent as null.
		field13.setFieldValue(record.getProjectName());
		mainData.add(field13);

		// 是否缴纳保证金
		if (record.getIsMargin() != null) {
			WorkflowRequestTableField field14 = new WorkflowRequestTableField();
			field14.setFieldName("isMargin");
			field14.setFieldValue(String.valueOf(record.getIsMargin()));
			mainData.add(field14);
		}

		// 是否使用印章
		if (record.getIsSealUsed() != null) {
			WorkflowRequestTableField field15 = new WorkflowRequestTableField();
			field15.setFieldName("isSealUsed");
			field15.setFieldValue(String.valueOf(record.getIsSealUsed()));
			mainData.add(field15);
		}

		// 签约方式
		if (record.getContractMode() == null)
			throw new BusinessException("签约方式为空，无法发起流程");
		WorkflowRequestTableField field16 = new WorkflowRequestTableField();
		field16.setFieldName("contractMode");
		field16.setFieldValue(String.valueOf(record.getContractMode()));
		mainData.add(field16);

		// 签约日期
		if (record.getSignDate() == null)
			throw new BusinessException("签约日期为空，无法发起流程");
		WorkflowRequestTableField field17 = new WorkflowRequestTableField();
		field17.setFieldName("signDate");
		// All dates are sent as yyyy-MM-dd text.
		field17.setFieldValue(DateTimeUtil.format(record.getSignDate(), "yyyy-MM-dd"));
		mainData.add(field17);

		// 开始日期
		if (record.getStartDate() == null)
			throw new BusinessException("开始日期为空，无法发起流程");
		WorkflowRequestTableField field18 = new WorkflowRequestTableField();
		field18.setFieldName("startDate");
		field18.setFieldValue(DateTimeUtil.format(record.getStartDate(), "yyyy-MM-dd"));
		mainData.add(field18);

		// 结束日期
		if (record.getEndDate() == null)
			throw new BusinessException("结束日期为空，无法发起流程");
		WorkflowRequestTableField field19 = new WorkflowRequestTableField();
		field19.setFieldName("endDate");
		field19.setFieldValue(DateTimeUtil.format(record.getEndDate(), "yyyy-MM-dd"));
		mainData.add(field19);

		// 合同金额
		if (record.getContractFee() == null)
			throw new BusinessException("合同金额为空，无法发起流程");
		WorkflowRequestTableField field20 = new WorkflowRequestTableField();
		field20.setFieldName("contractFee");
		field20.setFieldValue(String.valueOf(record.getContractFee()));
		mainData.add(field20);

		// 不含税金额
		if (record.getAmountNoTax() == null)
			throw new BusinessException("不含税金额为空，无法发起流程");
		WorkflowRequestTableField field21 = new WorkflowRequestTableField();
		field21.setFieldName("amountNoTax");
		field21.setFieldValue(String.valueOf(record.getAmountNoTax()));
		mainData.add(field21);

		// 税率
		if (record.getTaxRate() == null)
			throw new BusinessException("税率为空，无法发起流程");
		WorkflowRequestTableField field22 = new WorkflowRequestTableField();
		field22.setFieldName("taxRate");
		field22.setFieldValue(String.valueOf(record.getTaxRate()));
		mainData.add(field22);

		// 履约保证金
		if (record.getPerformanceBond() != null) {
			WorkflowRequestTableField field23 = new WorkflowRequestTableField();
			field23.setFieldName("performanceBond");
			field23.setFieldValue(String.valueOf(record.getPerformanceBond()));
			mainData.add(field23);
		}

		// fastjson serializes the list into a JSON array of field objects; with default settings,
		// properties that are null are not written.
		return JSONObject.toJSONString(mainData);
	}

	/**
	 * 设置泛微主流程字段
	 * 
	 * @param userjson
	 * @param record
	 * @param fileList
	 * @param sysLoacl
	 */
	private static WorkflowMainTableInfo getFormMainDataByYinfen(SysUserDto userjson, BcrmContractInfoDto record,
			List<SysFile> fileList, String sysLoacl, String fieldFormName) {
		// Produces one main-table record with recordOrder 0; every field gets view and edit set to
		// true.
		WorkflowMainTableInfo mainTableInfo = new WorkflowMainTableInfo();
		List<WorkflowRequestTableRecord> requestRecords = new ArrayList<>();
		mainTableInfo.setRequestRecords(requestRecords);
		List<WorkflowRequestTableField> mainData = new ArrayList<WorkflowRequestTableField>();
		WorkflowRequestTableRecord requestRecord = new WorkflowRequestTableRecord();
		requestRecord.setWorkflowRequestTableFields(mainData);
		requestRecord.setRecordOrder(0);
		requestRecords.add(requestRecord);
		List<Map<String, String>> fileInfo = new ArrayList<>();
		List<String> fileUrl = new ArrayList<>();
		List<String> fileName = new ArrayList<>();
		// 附件
		// /ns-face-sys/rest/file/download/{id}
		for (SysFile sysFile : fileList) {
			Map<String, String> fileItem = new HashMap<>();
			fileItem.put("fileName", sysFile.getFileName());
			String downLoadUrl = sysLoacl + "/ns-face-sys/rest/file/download/" + sysFile.getId();
			fileItem.put("filePath", downLoadUrl);
			fileInfo.add(fileItem);
			fileUrl.add(downLoadUrl);
			fileName.add("http:" + sysFile.getFileName());
		}
		// Both lists are joined with "|". Files a.pdf (id 1) and b.doc (id 2) give fieldValue
		// "<url1>|<url2>" and fieldType "http:a.pdf|http:b.doc". No files gives "" for both.
		String downLoadUrls = String.join("|", fileUrl);

		String fileNames = String.join("|", fileName);

		// 附件
		WorkflowRequestTableField fieldFj = new WorkflowRequestTableField();
		fieldFj.setFieldName("fj");
		// Unlike contractFile in getFormMainData, fj is always added; its file names travel in
		// fieldType and its URLs in fieldValue.
		fieldFj.setFieldType(fileNames);
		fieldFj.setFieldValue(downLoadUrls);
		fieldFj.setFieldShowName("附件");
		fieldFj.setView(true);
		fieldFj.setEdit(true);
		mainData.add(fieldFj);

		WorkflowRequestTableField fieldFqr = new WorkflowRequestTableField();
		fieldFqr.setFieldName("fqr");
		// fqr carries the user id as its value and the user name as its display value, so both
		// fieldValue and fieldShowValue appear in the envelope.
		fieldFqr.setFieldValue(String.valueOf(userjson.getUserId()));
		fieldFqr.setFieldShowName("发起人");
		fieldFqr.setFieldShowValue(userjson.getUserName());
		fieldFqr.setView(true);
		fieldFqr.setEdit(true);
		mainData.add(fieldFqr);

		WorkflowRequestTableField fieldCbsj = new WorkflowRequestTableField();
		fieldCbsj.setFieldName("cbsj");
		fieldCbsj.setFieldValue(DateTimeUtil.format(new Date(), "yyyy-MM-dd"));
		fieldCbsj.setView(true);
		fieldCbsj.setEdit(true);
		mainData.add(fieldCbsj);

		WorkflowRequestTableField fieldCbbm = new WorkflowRequestTableField();
		fieldCbbm.setFieldName("cbbm");
		// A blank department name is replaced by "", so the field is always present.
		fieldCbbm.setFieldValue(
				StringUtil.isNotBlank(userjson.getDepartmentName()) ? userjson.getDepartmentName() : "");
		fieldCbbm.setView(true);
		fieldCbbm.setEdit(true);
		mainData.add(fieldCbbm);

		WorkflowRequestTableField fieldBtid = new WorkflowRequestTableField();
		fieldBtid.setFieldName("btid");
		fieldBtid.setFieldValue("LongXin_BriraDor_HT_XZ");
		fieldBtid.setView(true);
		fieldBtid.setEdit(true);
		mainData.add(fieldBtid);

		WorkflowRequestTableField fieldBoid = new WorkflowRequestTableField();
		fieldBoid.setFieldName("boid");
		fieldBoid.setFieldValue(String.valueOf(record.getId()));
		fieldBoid.setView(true);
		fieldBoid.setEdit(true);
		mainData.add(fieldBoid);

		// Only contract name, start date, end date and fee are validated on this path; the other
		// contract values may be null and are then rendered as empty fieldValue elements.
		if (StringUtils.isEmpty(record.getContractName()))
			throw new BusinessException("合同名称为空，无法发起流程");
		WorkflowRequestTableField fieldHtmc = new WorkflowRequestTableField();
		fieldHtmc.setFieldName("htmc");
		fieldHtmc.setFieldValue(record.getContractName());
		fieldHtmc.setView(true);
		fieldHtmc.setEdit(true);
		mainData.add(fieldHtmc);

		WorkflowRequestTableField fieldFl = new WorkflowRequestTableField();
		// Contract classification and contract number are passed through unvalidated.
		fieldFl.setFieldName("htlx");
		fieldFl.setFieldValue(record.getContractClassifica());
		fieldFl.setView(true);
		fieldFl.setEdit(true);
		mainData.add(fieldFl);

		WorkflowRequestTableField fieldNo = new WorkflowRequestTableField();
		fieldNo.setFieldName("htbh");
		fieldNo.setFieldValue(record.getContractNo());
		fieldNo.setView(true);
		fieldNo.setEdit(true);
		mainData.add(fieldNo);

		if (record.getStartDate() == null)
			throw new BusinessException("开始日期为空，无法发起流程");
		WorkflowRequestTableField fieldHtqsr = new WorkflowRequestTableField();
		fieldHtqsr.setFieldName("htqsr");
		fieldHtqsr.setFieldValue(DateTimeUtil.format(record.getStartDate(), "yyyy-MM-dd"));
		fieldHtqsr.setView(true);
		fieldHtqsr.setEdit(true);
		mainData.add(fieldHtqsr);

		if (record.getEndDate() == null)
			throw new BusinessException("结束日期为空，无法发起流程");
		WorkflowRequestTableField fieldHtzzr = new WorkflowRequestTableField();
		fieldHtzzr.setFieldName("htzzr");
		fieldHtzzr.setFieldValue(DateTimeUtil.format(record.getEndDate(), "yyyy-MM-dd"));
		fieldHtzzr.setView(true);
		fieldHtzzr.setEdit(true);
		mainData.add(fieldHtzzr);

		if (record.getContractFee() == null)
			throw new BusinessException("合同金额为空，无法发起流程");
		WorkflowRequestTableField fieldHtje = new WorkflowRequestTableField();
		fieldHtje.setFieldName("htze");
		fieldHtje.setFieldValue(String.valueOf(record.getContractFee()));
		fieldHtje.setView(true);
		fieldHtje.setEdit(true);
		mainData.add(fieldHtje);

		WorkflowRequestTableField fieldlb = new WorkflowRequestTableField();
		fieldlb.setFieldName("htlb");
		// htlb, dflxrdh and htmd are always sent as empty strings.
		fieldlb.setFieldValue("");
		fieldlb.setView(true);
		fieldlb.setEdit(true);
		mainData.add(fieldlb);

		WorkflowRequestTableField fieldJesm = new WorkflowRequestTableField();
		fieldJesm.setFieldName("htjesm");
		// Amount tier: below 10000 gives "1", from 10000 up to but not including 50000 gives "0",
		// and 50000 or more gives "2". For example, 9999 gives 1, 30000 gives 0 and 50000 gives 2.
		// The fee was already checked for null, so compareTo cannot meet a null fee.
		fieldJesm.setFieldValue(String.valueOf( 1));
		if (new BigDecimal(10000).compareTo(record.getContractFee()) <= 0
				&& new BigDecimal(50000).compareTo(record.getContractFee()) > 0) {
			fieldJesm.setFieldValue(String.valueOf(0));
		} else if (new BigDecimal(50000).compareTo(record.getContractFee()) <= 0) {
			fieldJesm.setFieldValue(String.valueOf(2));
		}
		fieldJesm.setView(true);
		fieldJesm.setEdit(true);
		mainData.add(fieldJesm);

		WorkflowRequestTableField fieldJf = new WorkflowRequestTableField();
		fieldJf.setFieldName("jfmc");
		// jfmc, yfmc, dflxr and jbr take legal unit name, party B name, customer name and sign
		// user name without validation.
		fieldJf.setFieldValue(record.getLegalUnitName());
		fieldJf.setView(true);
		fieldJf.setEdit(true);
		mainData.add(fieldJf);

		WorkflowRequestTableField fieldYf = new WorkflowRequestTableField();
		fieldYf.setFieldName("yfmc");
		fieldYf.setFieldValue(record.getContractPartBName());
		fieldYf.setView(true);
		fieldYf.setEdit(true);
		mainData.add(fieldYf);

		WorkflowRequestTableField fieldDflxr = new WorkflowRequestTableField();
		fieldDflxr.setFieldName("dflxr");
		fieldDflxr.setFieldValue(record.getCustomerName());
		fieldDflxr.setView(true);
		fieldDflxr.setEdit(true);
		mainData.add(fieldDflxr);

		WorkflowRequestTableField fieldDflxrDh = new WorkflowRequestTableField();
		fieldDflxrDh.setFieldName("dflxrdh");
		fieldDflxrDh.setFieldValue("");
		fieldDflxrDh.setView(true);
		fieldDflxrDh.setEdit(true);
		mainData.add(fieldDflxrDh);

		WorkflowRequestTableField fieldJbr = new WorkflowRequestTableField();
		fieldJbr.setFieldName("jbr");
		fieldJbr.setFieldValue(record.getSignUserName());
		fieldJbr.setView(true);
		fieldJbr.setEdit(true);
		mainData.add(fieldJbr);

		WorkflowRequestTableField fieldHtmd = new WorkflowRequestTableField();
		fieldHtmd.setFieldName("htmd");
		fieldHtmd.setFieldValue("");
		fieldHtmd.setView(true);
		fieldHtmd.setEdit(true);
		mainData.add(fieldHtmd);

		WorkflowRequestTableField fieldBz = new WorkflowRequestTableField();
		fieldBz.setFieldName("bz");
		fieldBz.setFieldValue(record.getRemark());
		fieldBz.setView(true);
		fieldBz.setEdit(true);
		mainData.add(fieldBz);

		// The returned object is embedded in workflowRequestInfo by requestForYinfengFW and later
		// rendered by doCreateWorkflowRequestXml.
		return mainTableInfo;
	}
}
