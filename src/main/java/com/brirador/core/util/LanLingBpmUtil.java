/*
 * Builds SOAP request XML for a review web service and posts it over HTTP. Two styles are used
 * side by side. The fixed templates are filled by String.replace on {name} tokens, while
 * getRequestXml and getRequestXmlForSeal assemble the envelope with a StringBuilder through
 * envelope and appendElement. Both styles pass each value through escapeXml, so callers hand in
 * raw text. getList2MapJson prepares the detail-table part of the form values, sendBpm posts any
 * of the built strings, and the status constants are the operations getChangeBpmXml accepts.
 */
package com.brirador.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.entity.bcrm.LanLingBpmData;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class LanLingBpmUtil {
	/**
	 * Template for addReview. Each {name} token is swapped by an exact String.replace, so the JSON
	 * braces around {docCreator} stay literal. The creator ends up as {"LoginName":"..."} and the
	 * keyword as a one-item JSON array.
	 */
	private final static String XML_ADD_REVIEW = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:web=\"http://webservice.review.km.kmss.landray.com/\">\n" +
			"  <soapenv:Header/>\n" +
			"   <soapenv:Body>\n" +
			"      <web:addReview>\n" +
			"           <arg0>\n" +
			"               <docCreator>{\"LoginName\":\"{docCreator}\"}</docCreator>\n" +
			"               <docSubject>{docSubject}</docSubject>\n" +
			"               <fdKeyword>[\"{fdKeyword}\"]</fdKeyword>\n" +
			"               <fdTemplateId>{fdTemplateId}</fdTemplateId>\n" +
			"               <formValues>{formValues}</formValues>\n" +
			"           </arg0>\n" +
			"       </web:addReview>\n" +
			"   </soapenv:Body>\n" +
			"</soapenv:Envelope>";

	/**
	 * Same shape as the addReview template but for updateReviewInfo, with fdId naming the existing
	 * review and no docSubject element.
	 */
	private final static String XML_UPDATE_REVIEW = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:web=\"http://webservice.review.km.kmss.landray.com/\">\n" +
			"  <soapenv:Header/>\n" +
			"   <soapenv:Body>\n" +
			"      <web:updateReviewInfo>\n" +
			"           <arg0>\n" +
			"               <docCreator>{\"LoginName\":\"{docCreator}\"}</docCreator>\n" +
			"               <fdKeyword>[\"{fdKeyword}\"]</fdKeyword>\n" +
			"               <fdTemplateId>{fdTemplateId}</fdTemplateId>\n" +
			"               <fdId>{fdId}</fdId>\n" +
			"               <formValues>{formValues}</formValues>\n" +
			"           </arg0>\n" +
			"       </web:updateReviewInfo>\n" +
			"   </soapenv:Body>\n" +
			"</soapenv:Envelope>";


	/**
	 * Template for approveProcess. flowParam receives the JSON built by getChangeBpmXml, escaped
	 * with its quotes kept.
	 */
	private final static String XML_BPM_CHANGE ="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"\n" +
			"xmlns:web=\"http://webservice.review.km.kmss.landray.com/\">\n" +
			"        <soapenv:Header/>\n" +
			"        <soapenv:Body>\n" +
			"            <web:approveProcess>\n" +
			"                <arg0>\n" +
			"                    <docCreator>{\"LoginName\": \"{docCreator}\"}</docCreator>\n" +
			"                    <fdKeyword>[\"{fdKeyword}\"]</fdKeyword>\n" +
			"                    <fdTemplateId>{fdTemplateId}</fdTemplateId>\n" +
			"                    <fdId>{fdId}</fdId>\n" +
			"                    <flowParam>{flowParam}</flowParam>\n" +
			"                </arg0>\n" +
			"            </web:approveProcess>\n" +
			"        </soapenv:Body>\n" +
			"</soapenv:Envelope>";


	/**
	 * Template for getProcessInfos. The account and password go into a RequestSOAPHeader, and the
	 * arg4 block is fixed text that no placeholder touches.
	 */
	private final static String XML_BPM_CHANGEAUDIT = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
			"        <soap:Header>\n"+
			"           <tns:RequestSOAPHeader xmlns:tns=\"http://sys.webservice.client\">\n"+
			"           <tns:user>{accountName}</tns:user>\n"+
			"           <tns:password>{pwd}</tns:password>\n"+
			"           </tns:RequestSOAPHeader>\n"+
			"       </soap:Header>\n"+
			"        <soap:Body>\n"+
			"            <ns2:getProcessInfos xmlns:ns2=\"http://webservice.review.km.kmss.landray.com/\">\n"+
			"                <arg0>{arg0}</arg0>\n"+
			"                <arg1>{arg1}</arg1>\n"+
			"                <arg3>{arg3}</arg3>\n"+
			"                <arg4>\n"+
			"                    <REQUESTID>CCP</REQUESTID>\n"+
			"                    <SERVICEID>ReviewQueryData</SERVICEID>\n"+
			"                    <TARGETID>EMS</TARGETID>\n"+
			"                </arg4>\n"+
			"            </ns2:getProcessInfos>\n"+
			"        </soap:Body>\n"+
			"</soap:Envelope>";


	/**
	 * Parses a sample addReview response and walks Envelope, Body, addReviewResponse and return to
	 * print the text of return, the path a caller follows to read a reply. The lookups use the
	 * element names without their prefixes.
	 */
	public static void main(String[] args) throws DocumentException {
		String docXml = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns1:addReviewResponse xmlns:ns1=\"http://webservice.kmext.kmss.landray.com/\"><return>17af100e681c30d64361ed84a1092dc6</return></ns1:addReviewResponse></soap:Body></soap:Envelope>" ;
		Document doc = DocumentHelper.parseText(docXml);
		Element eleDoc = doc.getRootElement();
		Element bodyDoc = eleDoc.element("Body");
		System.out.println("1:"+bodyDoc);
		Element responseDoc = bodyDoc.element("addReviewResponse");
		Element resultBody = responseDoc.element("return");
		System.out.println("2:"+resultBody.getText());
	}


	//流程撤销，废弃，重新发起.
	public static final String BPM_STATUS_RETURN = "drafter_return";
	/**
	 * These three values go into flowParam as operationType, and getChangeBpmXml picks its audit
	 * note from them.
	 */
	public static final String BPM_STATUS_REJECT = "drafter_abandon";
	public static final String BPM_STATUS_RESTART = "handler_pass";
	public static final String BPM_SUCCESS = "S";

	/**
	 * Builds an approveProcess request for flow bpmId, with dcoCreator as both creator and
	 * handler. For example, bpmType "drafter_abandon" gives flowParam auditNote 流程废弃, futureNodeId
	 * "", operationType "drafter_abandon" and handler {"LoginName": dcoCreator}. The keyword is
	 * set to "typeEnum" whatever the input.
	 */
	public static String getChangeBpmXml(String bpmType,String bpmId,String dcoCreator,String bpmTempId){
		LanLingBpmData bpmData = new LanLingBpmData();
		bpmData.setDocCreator(dcoCreator);
		bpmData.setFdKeyword("typeEnum");
		bpmData.setFdId(bpmId);
		bpmData.setFdTemplateId(bpmTempId);
		JSONObject flowParam = new JSONObject();
		// A null bpmType throws NullPointerException here, as any switch on a String does. A value
		// other than the three constants adds no auditNote but is still sent as operationType.
		switch (bpmType){
			case BPM_STATUS_RETURN:
				flowParam.put("auditNote","流程撤销");
				break;
			case BPM_STATUS_REJECT:
				flowParam.put("auditNote","流程废弃");
				break;
			case BPM_STATUS_RESTART:
				flowParam.put("auditNote","流程重新发起");
				break;
		}
		flowParam.put("futureNodeId","");
		flowParam.put("operationType",bpmType);
		JSONObject flowParamUser = new JSONObject();
		flowParamUser.put("LoginName",bpmData.getDocCreator());
		flowParam.put("handler",flowParamUser);
		bpmData.setFlowParam(flowParam.toJSONString());
		return setChangeBpmXml(bpmData);

	}



	/**
	 * Every field used must be non-null: escapeXml passes null through, and String.replace throws
	 * NullPointerException on a null replacement.
	 */
	public static String setChangeBpmXml(LanLingBpmData bpmData) {
		String requestXml = LanLingBpmUtil.XML_BPM_CHANGE;
		requestXml = requestXml
				.replace("{docCreator}",escapeXml(bpmData.getDocCreator()))
				.replace("{fdKeyword}",escapeXml(bpmData.getFdKeyword()))
				.replace("{fdTemplateId}",escapeXml(bpmData.getFdTemplateId()))
				.replace("{fdId}",escapeXml(bpmData.getFdId()))
				.replace("{flowParam}",escapeXml(bpmData.getFlowParam()));
		return requestXml;
	}

	/**
	 * Only &, < and > are escaped, which is enough for element text; quotes are left as they are.
	 * The & must be replaced first, or the entities added afterwards would be escaped a second
	 * time, for example "<" would become "&amp;lt;".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;");
	}

	/**
	 * Fills the addReview template. As with the other templates, a null creator, subject, keyword,
	 * template id or form values makes String.replace throw.
	 */
	public static String getSendBpmXml(LanLingBpmData bpmData) {
		String requestXml = LanLingBpmUtil.XML_ADD_REVIEW;
		requestXml = requestXml
				.replace("{docCreator}",escapeXml(bpmData.getDocCreator()))
				.replace("{docSubject}",escapeXml(bpmData.getDocSubject()))
				.replace("{fdKeyword}",escapeXml(bpmData.getFdKeyword()))
				.replace("{fdTemplateId}",escapeXml(bpmData.getFdTemplateId()))
				.replace("{formValues}",escapeXml(bpmData.getFormValues()));
		return requestXml;
	}

	/**
	 * Fills the updateReviewInfo template, where fdId selects the review to change. Any null value
	 * used makes String.replace throw.
	 */
	public static String getUpdateBpmXml(LanLingBpmData bpmData) {
		String requestXml = LanLingBpmUtil.XML_UPDATE_REVIEW;
		requestXml = requestXml
				.replace("{docCreator}",escapeXml(bpmData.getDocCreator()))
				.replace("{docSubject}",escapeXml(bpmData.getDocSubject()))
				.replace("{fdKeyword}",escapeXml(bpmData.getFdKeyword()))
				.replace("{fdTemplateId}",escapeXml(bpmData.getFdTemplateId()))
				.replace("{formValues}",escapeXml(bpmData.getFormValues()))
				.replace("{fdId}",escapeXml(bpmData.getFdId()));
		return requestXml;
	}

	/**
	 * The template id goes into arg0 and fdId into arg1. arg3 gets the fixed text "8001", which is
	 * not escaped.
	 */
	public static String setChangeAuditBpmXml(LanLingBpmData bpmData) {
		String requestXml = LanLingBpmUtil.XML_BPM_CHANGEAUDIT;
		requestXml = requestXml
				.replace("{accountName}",escapeXml(bpmData.getAccountName()))
				.replace("{pwd}",escapeXml(bpmData.getPwd()))
				.replace("{arg0}",escapeXml(bpmData.getFdTemplateId()))
				.replace("{arg1}",escapeXml(bpmData.getFdId()))
				.replace("{arg3}","8001");
		return requestXml;
	}

	/**
	 * Namespace of the review web service, shared by every review operation.
	 */
	private final static String REVIEW_NAMESPACE = "http://webservice.review.km.kmss.landray.com/";

	/**
	 * Builds the review request of a flow: addReview starts a new flow; with isSecond = 1 the flow
	 * fdId that was rejected or is still a draft is resubmitted through updateReviewInfoDocReject.
	 * The attachmentForms fragments are already XML and go into arg0 unchanged; every other value
	 * is escaped, and a null value leaves its element out.
	 */
	public static String getRequestXml(LanLingBpmData bpmData) {
		// Only an isSecond of exactly 1 switches to the resubmit operation. Null, 0 or any other
		// number sends addReview and leaves fdId out even when it is set.
		boolean second = bpmData.getIsSecond() != null && bpmData.getIsSecond() == 1;
		String operation = second ? "updateReviewInfoDocReject" : "addReview";
		StringBuilder arg0 = new StringBuilder();
		// The attachment fragments are appended first, so inside arg0 they come before docCreator.
		if (bpmData.getAttachmentFormList() != null) {
			arg0.append(bpmData.getAttachmentFormList());
		}
		if (bpmData.getDocCreator() != null) {
			// The login name is wrapped as JSON, so "u1" gives {"LoginName":"u1"}. appendElement
			// then escapes it like any other value, keeping its quotes.
			JSONObject creator = new JSONObject();
			creator.put("LoginName", bpmData.getDocCreator());
			appendElement(arg0, "docCreator", creator.toJSONString());
		}
		appendElement(arg0, "docStatus", bpmData.getDocStatus());
		appendElement(arg0, "docSubject", bpmData.getDocSubject());
		if (second) {
			appendElement(arg0, "fdId", bpmData.getFdId());
		}
		if (bpmData.getFdKeyword() != null) {
			// fastjson serialises the one-item array, so "typeEnum" gives ["typeEnum"], the same
			// shape the fixed templates produce.
			JSONArray keyword = new JSONArray();
			keyword.add(bpmData.getFdKeyword());
			appendElement(arg0, "fdKeyword", keyword.toJSONString());
		}
		appendElement(arg0, "fdTemplateId", bpmData.getFdTemplateId());
		appendElement(arg0, "flowParam", bpmData.getFlowParam());
		appendElement(arg0, "formValues", bpmData.getFormValues());
		return envelope(bpmData, operation, arg0.toString());
	}

	/**
	 * Builds the request that reads the seal list (getSealInfo); it carries only the credentials.
	 * The reply holds a JSON array [{fdName, fdCompanyName, fdSealId}] in its return element.
	 */
	public static String getRequestXmlForSeal(LanLingBpmData bpmData) {
		// With no account set, this yields an empty Header and an empty arg0.
		return envelope(bpmData, "getSealInfo", "");
	}

	/**
	 * Turns detail-table rows into the column form the form values use: every key becomes one
	 * array holding the row values in row order, e.g. [{"d.a":"1"},{"d.a":"2"}] gives
	 * {"d.a":["1","2"]}. A row that lacks a key gets "" there, so all columns keep the same
	 * length.
	 */
	public static JSONObject getList2MapJson(List<Map<String, String>> rows) {
		// LinkedHashMap keeps the columns in the order their keys are first met across the rows.
		Map<String, JSONArray> columns = new LinkedHashMap<>();
		if (rows != null) {
			// First pass collects every key, because later rows may bring keys that earlier rows
			// lack.
			for (Map<String, String> row : rows) {
				if (row != null) {
					for (String key : row.keySet()) {
						columns.computeIfAbsent(key, k -> new JSONArray());
					}
				}
			}
			// Each row adds exactly one value to every column, so a null row or a missing key
			// yields "". For example, [{"a":"1"},{"b":"2"}] gives {"a":["1",""],"b":["","2"]}. A
			// null or empty rows list gives {}.
			for (Map<String, String> row : rows) {
				for (Map.Entry<String, JSONArray> column : columns.entrySet()) {
					String value = row == null ? null : row.get(column.getKey());
					column.getValue().add(value == null ? "" : value);
				}
			}
		}
		// The ordered JSONObject keeps the LinkedHashMap column order when the result is
		// serialised.
		JSONObject json = new JSONObject(true);
		json.putAll(columns);
		return json;
	}

	/**
	 * POSTs a SOAP request as text/xml to the service address and returns the handler, which holds
	 * the response code, message and body.
	 */
	public static HttpHandler sendBpm(String url, String xml) {
		HttpHandler handler = new HttpHandler(url, HttpHandler.REQUEST_TYPE_POST);
		handler.setContentType(HttpHandler.CONTENT_TYPE_TEXT_XML);
		Map<String, String> header = new HashMap<>(2);
		// The SOAPAction header is present but empty; the operation is named by the body element
		// instead.
		header.put("SOAPAction", "");
		handler.setRequestHeader(header);
		handler.setRequestParam(xml);
		HttpClientUtil.connect(handler);
		return handler;
	}

	/**
	 * SOAP envelope with the account in the RequestSOAPHeader, as getProcessInfos sends it; the
	 * header is left out when no account is set.
	 */
	private static String envelope(LanLingBpmData bpmData, String operation, String arg0) {
		StringBuilder xml = new StringBuilder();
		xml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:web=\"")
				.append(REVIEW_NAMESPACE).append("\">\n");
		// Either credential alone is enough to emit the header, and appendElement then leaves out
		// whichever one is null.
		if (bpmData.getAuthUser() != null || bpmData.getAuthPassword() != null) {
			xml.append("  <soapenv:Header>\n")
					.append("    <tns:RequestSOAPHeader xmlns:tns=\"http://sys.webservice.client\">\n");
			appendElement(xml, "tns:user", bpmData.getAuthUser());
			appendElement(xml, "tns:password", bpmData.getAuthPassword());
			xml.append("    </tns:RequestSOAPHeader>\n")
					.append("  </soapenv:Header>\n");
		} else {
			xml.append("  <soapenv:Header/>\n");
		}
		// operation and arg0 are inserted as given, so arg0 must already be escaped XML, as
		// getRequestXml builds it.
		xml.append("  <soapenv:Body>\n")
				.append("    <web:").append(operation).append(">\n")
				.append("      <arg0>\n").append(arg0).append("      </arg0>\n")
				.append("    </web:").append(operation).append(">\n")
				.append("  </soapenv:Body>\n")
				.append("</soapenv:Envelope>");
		return xml.toString();
	}

	/**
	 * Writes one indented element with escaped text, or nothing for null. An empty string still
	 * yields an empty element.
	 */
	private static void appendElement(StringBuilder xml, String name, String value) {
		if (value == null) {
			return;
		}
		xml.append("        <").append(name).append(">").append(escapeXml(value))
				.append("</").append(name).append(">\n");
	}
}
