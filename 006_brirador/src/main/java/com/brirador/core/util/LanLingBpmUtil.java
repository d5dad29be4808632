package com.brirador.core.util;

import com.alibaba.fastjson.JSONObject;
import com.brirador.entity.bcrm.LanLingBpmData;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class LanLingBpmUtil {
	/**
	 * SOAP envelope for addReview; each {name} token is swapped by plain string replace in
	 * getSendBpmXml, so a token must appear exactly as written here and must not collide with text
	 * inside another value.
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
	 * Envelope for updateReviewInfo. It has no {docSubject} slot, so the subject set in
	 * getUpdateBpmXml never reaches the request.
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
	 * Envelope for approveProcess; flowParam carries the JSON built in getChangeBpmXml, escaped
	 * into element text.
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
	 * Envelope for getProcessInfos, with the account name and password carried in the SOAP header;
	 * arg0, arg1 and arg3 are filled by setChangeAuditBpmXml.
	 */
	private final static String XML_BPM_CHANGEAUDIT = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\"\n"+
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


	public static void main(String[] args) throws DocumentException {
		// Parses a sample addReview response and prints the id held in
		// Body/addReviewResponse/return; dom4j element() matches by local name here, so the
		// namespace prefixes are not needed.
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
	 * Each status value is sent as operationType and also picks the auditNote text in
	 * getChangeBpmXml.
	 */
	public static final String BPM_STATUS_REJECT = "drafter_abandon";
	public static final String BPM_STATUS_RESTART = "handler_pass";
	public static final String BPM_SUCCESS = "S";

	/**
	 * Builds the approveProcess request for withdrawing, abandoning or restarting a flow; the
	 * keyword is always the fixed text "typeEnum".
	 */
	public static String getChangeBpmXml(String bpmType,String bpmId,String dcoCreator,String bpmTempId){
		LanLingBpmData bpmData = new LanLingBpmData();
		bpmData.setDocCreator(dcoCreator);
		bpmData.setFdKeyword("typeEnum");
		bpmData.setFdId(bpmId);
		bpmData.setFdTemplateId(bpmTempId);
		JSONObject flowParam = new JSONObject();
		// A bpmType outside the three constants adds no auditNote but is still sent as
		// operationType; a null bpmType throws NullPointerException in the string switch.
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
		// futureNodeId is always sent empty, and the handler is the same login name as the
		// document creator.
		flowParam.put("futureNodeId","");
		flowParam.put("operationType",bpmType);
		JSONObject flowParamUser = new JSONObject();
		flowParamUser.put("LoginName",bpmData.getDocCreator());
		flowParam.put("handler",flowParamUser);
		bpmData.setFlowParam(flowParam.toJSONString());
		return setChangeBpmXml(bpmData);

	}



	/**
	 * Fills XML_BPM_CHANGE. A null field makes String.replace throw NullPointerException, because
	 * escapeXml passes null through.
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
	 * Fills XML_ADD_REVIEW; every field read here must be non-null, or replace throws.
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
	 * arg0 takes the template id, arg1 the document id, and arg3 is always the fixed value "8001".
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
}
