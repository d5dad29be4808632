/*
 * Builds SOAP 1.1 envelopes from nested maps, posts them over HTTP and parses the reply into a
 * dom4j Document. sendWebService chains getWebServiceXml, which uses getXmlString for the body,
 * with sendWebServicePost. Failures surface as BusinessException: 1401 for a blank address, 1402
 * for I/O errors and 1403 for parse errors. A reply other than 200, or an empty body, yields a
 * null Document.
 */
package com.brirador.util;

import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * @ClassName: WebServiceUtil
 * @Description: WebService 工具
 *
 */
public class WebServiceUtil {
	
	private static Logger logger = LoggerFactory.getLogger(WebServiceUtil.class);

	/**
	* @Title: sendWebService
	* @Description: 请求webservice
	* @param wsdlUrl webservice地址
	* @param nameSpace 命名空间
	* @param method 请求方法
	* @param paramMap 参数Map
	* @return 返回 Document
	 */
	public static Document sendWebService(String wsdlUrl, String nameSpace, String method, Map<String, Object> paramMap) {
		// The same address is used as the POST target. getWebServiceXml accepts it but does not
		// use it.
		String soapXml = getWebServiceXml(wsdlUrl, nameSpace, method, paramMap);
		return sendWebServicePost(wsdlUrl, soapXml);
	}

	/**
	* @Title: getWebServiceXml
	* @Description: 获取WebService请求的xml
	* @param wsdlUrl webservice地址
	* @param nameSpace 命名空间
	* @param method 请求方法
	* @param paramMap 参数Map
	* @return 返回 请求的xml
	 */
	public static String getWebServiceXml(String wsdlUrl, String nameSpace, String method, Map<String, Object> paramMap) {
		StringBuilder soapXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		// method must carry a prefix, as in "ies:pushCustBank", and that prefix is bound to
		// nameSpace. Without a colon, indexOf returns -1 and substring throws.
		soapXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" ")
				.append("xmlns:" + method.substring(0,method.indexOf(":")) + "=\"" + nameSpace + "\">")
				.append("<soapenv:Header/>")
				.append("<soapenv:Body>")
				.append("<" + method + ">")
				.append(getXmlString(paramMap))
				.append("</" + method + ">")
				.append("</soapenv:Body>")
				.append("</soapenv:Envelope>");
		return soapXml.toString();
	}
	
	/**
	* @Title: sendWebServicePost
	* @Description: 使用post请求WebService接口
	* @param wsdlUrl 请求地址
	* @param soapXml 请求xml字符串
	* @return 返回 Document
	 */
	public static Document sendWebServicePost(String wsdlUrl, String soapXml) {
		
		// Checked before any connection is opened.
		if(StringUtil.isBlank(wsdlUrl)) {
			throw new BusinessException("1401", "webservice 地址不能为空！");
		}

		logger.info("请求xml: " + soapXml);

		Document doc = null;

		HttpURLConnection conn = null;
		OutputStream      out  = null;
		InputStream       in   = null;
		try {
			URL url = new URL(wsdlUrl);
			conn = (HttpURLConnection) url.openConnection();

			conn.setRequestMethod("POST");
			conn.setRequestProperty("content-type", "text/xml;charset=utf-8");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			//发送请求
			out = conn.getOutputStream();
			// The bytes are encoded as UTF-8 to match the charset in the content-type header.
			out.write(soapXml.getBytes("UTF-8"));

			// For a status of 400 or above, getInputStream on the next line throws IOException,
			// which is reported as 1402. The else branch below therefore sees only other non-200
			// codes.
			int resCode = conn.getResponseCode();

			in = conn.getInputStream();
			String result = IOUtils.toString(in, "UTF-8");
			if (HttpURLConnection.HTTP_OK == resCode) {
				// Only the first 500 chars of a long reply are logged.
				if (result.length() > 500) {
					logger.info("返回xml: " + result.substring(0, 500));
				} else {
					logger.info("返回xml: " + result);
				}
				if(StringUtil.isNotBlank(result)) {
					//将返回的xml格式字符串转换为xml文件，禁止DOCTYPE以防外部实体注入
					SAXReader reader = new SAXReader();
					// Any DOCTYPE in the reply then fails parsing with DocumentException, reported
					// as 1403. setFeature itself can throw SAXException, which is also reported as
					// 1403.
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					doc = reader.read(new StringReader(result));
				}

			}else {
				logger.info("请求失败(" + resCode + "): " + result);
			}

		} catch (IOException e) {
			throw new BusinessException("1402", "webservice 请求失败," + e.getMessage());
		}catch (DocumentException e) {
	    	throw new BusinessException("1403", "文档解析失败," + e.getMessage());
		}catch (SAXException e) {
	    	throw new BusinessException("1403", "文档解析失败," + e.getMessage());
		} finally {
			// The connection is disconnected in the inner finally of whichever stream is closed
			// first, even if that close fails. conn is then nulled so the second block does not
			// disconnect again. A close failure throws BaseException, which replaces any exception
			// already propagating.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					out = null;
					throw new BaseException(e);
				} finally {
					if (conn != null) {
						conn.disconnect();
						conn = null;
					}
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					in = null;
					throw new BaseException(e);
				} finally {
					if (conn != null) {
						conn.disconnect();
						conn = null;
					}
				}
			}
		}
		
		// Null when the status was not 200 or the body was blank.
		return doc;
	}
	
	/**
	* @Title: getXmlString
	* @Description: 将Map参数集转换为xml标签字符串
	* @param params 参数集
	* @return 返回 xml标签字符串
	 */
	public static String getXmlString(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		
		// Element order follows the map's iteration order, so a HashMap gives no fixed order. For
		// example, {a:"1", b:{c:"2"}} becomes "<a>1</a><b><c>2</c></b>".
		for (Iterator<String> it = params.keySet().iterator(); it.hasNext();) {
			String key = it.next();
			
			Object value = params.get(key);
			
			String preStr = "<" + key + ">";
			String endStr = "</" + key + ">";
			
			if(value instanceof Map) {
				sb.append(preStr).append(getXmlString((Map<String, Object>)value)).append(endStr);
			}
			else if(value instanceof List){
				List<Object> list = (List<Object>)value;
				for(Object one:list) {
					if(one instanceof Map) {
						sb.append(preStr).append(getXmlString((Map<String, Object>)one)).append(endStr);
					}else {
						sb.append(preStr).append(StringUtil.escapeXml(StringUtil.toString(one))).append(endStr);
					}
				}
			}else {
				// Scalars are turned into text with StringUtil.toString and then escaped with
				// escapeXml.
				sb.append(preStr).append(StringUtil.escapeXml(StringUtil.toString(value))).append(endStr);
			}
		}
		
		return sb.toString();
	} 
	
	/**
	 * Builds an esb_head map and an esb_bodys list of one row, then posts a hand-built envelope to
	 * a sample address.
	 */
	public static void main(String[] args) {
		
		String wsdlUrl = "http://203.0.113.10:4001/PushCustBankService";

		Map<String, Object> params = new HashMap<>(2);

			Map<String, String> headVo = new HashMap<>(3);
			headVo.put("lrr", "11");
			headVo.put("docno", "11");
			headVo.put("fromsys", "11");
			params.put("esb_head", headVo);
			
			List<Map<String, String>> bodyVo = new ArrayList<>();
				Map<String, String> bodyVo1 = new HashMap<>();
				bodyVo1.put("custcode", "11");
				bodyVo1.put("custname", "11");
				bodyVo1.put("corp", "11");
				bodyVo1.put("account", "11");
				bodyVo1.put("banktype", "11");
				bodyVo1.put("combineaccnum", "11");
				bodyVo1.put("areacode", "11");
				bodyVo1.put("province", "");
				bodyVo1.put("unitname", "");
				bodyVo1.put("memo", "");
				bodyVo1.put("bankdocname", "");
				bodyVo1.put("areacl", "");
				bodyVo1.put("bustype", "");
				bodyVo1.put("def1", "");
				bodyVo1.put("def2", "");
				bodyVo1.put("def3", "");
				bodyVo1.put("def5", "");
				bodyVo.add(bodyVo1);
				
			params.put("esb_bodys", bodyVo);

		// Gives the same string as getWebServiceXml with method "ies:pushCustBank" and that
		// namespace.
		String soapXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ies=\"http://esb.example/IESBPushCustBankService\">"
                + "<soapenv:Header/>"
                + "<soapenv:Body>"
                + "<ies:pushCustBank>" + getXmlString(params) + "</ies:pushCustBank>"
                + "</soapenv:Body>"
                + "</soapenv:Envelope>";

		System.out.println(soapXml);

		sendWebServicePost(wsdlUrl, soapXml);
	
	}
	
}
