/*
 * Pulls company records page by page from a remote master-data HTTP service and makes the local
 * company table for one enterprise match them. The server URL, token and date range come from
 * system parameters, which getSysParamValue maps by value id. billCompanySync calls
 * getEBSCompanyInfo until a page comes back empty. It then compares remote and local rows by code
 * to decide which rows to delete, update or insert. assembleXml and xml2JavaObj build and read XML
 * payloads, and neither is called by the sync path.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmLanlingOAInter;
import com.brirador.dao.bcrm.BcrmBillCompanyDao;
import com.brirador.entity.bcrm.BcrmBillCompany;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xml.sax.SAXException;

@Service
public class BcrmLanlingOAImpl implements BcrmLanlingOAInter {
    private static Logger logger = LoggerFactory.getLogger(BcrmLanlingOAImpl.class);
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    @Autowired
    private BcrmBillCompanyDao bcrmBillCompanyDao;

    /**
     * Map keys under which getSysParamValue stores the connection settings. A setting with no
     * parameter row is absent from the map, so its lookup yields null.
     */
    private static final String SERVER_URL = "serverUrl";
    private static final String TOKEN = "token";
    private static final String START_DATE = "startDate";
    private static final String END_DATE = "endDate";

    private static final String GET_MAIN_DATA = "/dataDistribution/getMainData";

    /**
     * 公司段同步
     */
    @Override
    public void billCompanySync(Long enterpriseId) {

        // Pages of 100 are fetched until one comes back empty. For example, offsets run 0, 100,
        // 200 and so on. A failed request returns null, and the sync then stops without
        // changing local data.
        int limit = 100; //每页数据
        int offset = 0;//跳过多少条，从0开始查询
        int num = 1;//请求次数

        //查询参数配置
        Map<String, String> sysMap = getSysParamValue(20210831L, enterpriseId);
        String serverUrl = sysMap.get(SERVER_URL);
        String token = sysMap.get(TOKEN);
        String startDate = sysMap.get(START_DATE);
        String endDate = sysMap.get(END_DATE);

        logger.info(SERVER_URL + ":" + serverUrl);
        // The token is masked in the log. Only whether it is set is visible.
        logger.info(TOKEN + ":" + (token != null ? "******" : null));

        List<BcrmBillCompany> remoteList = new ArrayList<>();
        List<BcrmBillCompany> tempList;
        do {
            logger.info("offset={},limit={},第{}次查询", offset, limit, num);
            tempList = getEBSCompanyInfo(limit, offset, serverUrl, token, startDate, endDate);
            if (tempList == null) {
                logger.error("EBS公司同步==>>第{}次查询失败，本次同步终止", num);
                return;
            }
            num++;
            offset = offset + limit;
            remoteList.addAll(tempList);
        } while (tempList.size() > 0);

        logger.info("EBS公司同步==>>远程查询公司段获取数据：{}", JSON.toJSONString(remoteList));
        // The remote pull finishes in full before any local read or write. A failed page therefore
        // leaves the table untouched.
        List<BcrmBillCompany> localList = bcrmBillCompanyDao.select(enterpriseId);
        logger.info("EBS公司同步==>>本地查询公司段获取数据：{}", JSON.toJSONString(localList));

        //执行增删改操作，判断条件：code
        List<String> remoteCodeList = new ArrayList<>();
        List<String> localCodeList = new ArrayList<>();

        for (BcrmBillCompany remoteCompany : remoteList) {
            remoteCodeList.add(remoteCompany.getCode());
        }
        for (BcrmBillCompany localCompany : localList) {
            localCodeList.add(localCompany.getCode());
        }
        // Codes found on both sides are updated. After the two removals, remoteCodeList keeps only
        // remote-only codes, which are inserted, and localCodeList keeps only local-only codes,
        // which are deleted. For example, remote {A,B} and local {B,C} give update B, insert A and
        // delete C.
        List<String> temList = new ArrayList<>(remoteCodeList);
        temList.retainAll(localCodeList);//取交集
        remoteCodeList.removeAll(temList);//取差集
        localCodeList.removeAll(temList);//取差集

        //delete
        for (String deleteCode : localCodeList) {
            logger.info("公司编码为{}的记录，执行删除操作", deleteCode);
            bcrmBillCompanyDao.deleteByCode(deleteCode, enterpriseId);
        }

        //update、insert
        for (BcrmBillCompany remoteCompany : remoteList) {

            // The enterprise id is set before saving because rows parsed from the remote JSON do
            // not carry it.
            remoteCompany.setEnterpriseId(enterpriseId);//enterpriseId取自方法参数

            // Each remote row is matched against the code lists by exact, case-sensitive string
            // equality on code.
            for (String updateCode : temList) {
                if (remoteCompany.getCode().equals(updateCode)) {
                    logger.info("公司编码为{}的记录，执行更新操作", updateCode);
                    bcrmBillCompanyDao.update(remoteCompany);
                }
            }

            for (String insertCode : remoteCodeList) {
                if (remoteCompany.getCode().equals(insertCode)) {
                    logger.info("公司编码为{}的记录，执行新增操作", insertCode);
                    bcrmBillCompanyDao.insert(remoteCompany);
                }
            }
        }
    }

    /**
     * 分页查询公司段
     *
     * @param limit
     * @param offset
     */
    private List<BcrmBillCompany> getEBSCompanyInfo(int limit, int offset, String serverUrl, String token, String startDate, String endDate) {

        //等请求结果返回，再更新到本地
        List<BcrmBillCompany> remoteList = new ArrayList<>();

        // Query parameters are sent under these exact key names. limit and offset arrive as
        // strings, and the shared date range is repeated on every page.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        paramMap.put("main_data_code", "query_company");
        paramMap.put("start_time", startDate);
        paramMap.put("end_date", endDate);
        paramMap.put("limit", String.valueOf(limit));
        paramMap.put("offset", String.valueOf(offset));
        paramMap.put("ignoreCount", "1");
        // The copy has the token masked so the request can be logged without exposing it.
        Map<String, String> logParamMap = new HashMap<>(paramMap);
        logParamMap.put("token", "******");
        logger.info("EBS公司同步==>>请求参数：{}", JSON.toJSONString(logParamMap));

        Set<Map.Entry<String, String>> entrySet = paramMap.entrySet();

        // Builds serverUrl + path + "?k=v&k=v…" with each value URL-encoded as UTF-8. Parameter
        // order follows HashMap iteration and is not fixed. The '&' goes only between entries, so
        // the query never ends with one.
        StringBuilder url = new StringBuilder(serverUrl + GET_MAIN_DATA);
        url.append("?");
        for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            url.append(entry.getKey()).append("=");

            try {
                url.append(URLEncoder.encode(entry.getValue(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (iterator.hasNext()) {
                url.append("&");
            }
        }

        // Only the base URL is logged, because the full query string contains the token.
        logger.info("EBS公司同步==>>请求URL：{}", serverUrl + GET_MAIN_DATA);

        HttpHandler handler = new HttpHandler(url.toString(), "GET");

        try {
            HttpClientUtil.connect(handler);
            // Success needs two checks: HTTP status 200 and a body resultCode of "200". Otherwise
            // null is returned.
            if (200 == handler.getResponseCode()) {
                logger.info("EBS公司同步==>>请求及其返回结果：{}", handler);
                JSONObject response = JSON.parseObject(handler.getResponseText());
                if ("200".equals(response.getString("resultCode"))) {

                    JSONArray resultData = response.getJSONArray("resultData");
                    // The resultData array is serialized again and parsed into BcrmBillCompany, so
                    // JSON field names must match the entity's properties.
                    remoteList = JSON.parseArray(JSON.toJSONString(resultData), BcrmBillCompany.class);
                } else {
                    logger.error(response.getString("resultMsg"));
                    return null;
                }
            } else {
                logger.error(handler.getResponseMsg());
                return null;
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Any exception, whether from the connection or from parsing, ends in null, the same
            // as an error response. The caller treats null as "abort the sync".
            return null;
        }

        return remoteList;
    }

    /**
     * 获取sys参数
     *
     * @param typeId
     * @return
     */
    private Map<String, String> getSysParamValue(Long typeId, Long enterpriseId) {
        // Each parameter row's value id picks its key: 1 for server URL, 2 for token, 3 for start
        // date and 4 for end date. Other ids are ignored, and a repeated id overwrites the earlier
        // value.
        Map<String, String> retMap = new HashMap<>();
        List<SysParamValue> params = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(typeId, enterpriseId);
        for (SysParamValue paramValue : params) {
            String valueId = paramValue.getParamValueId().toString();
            switch (valueId) {
                case "1":
                    retMap.put(SERVER_URL, paramValue.getParamValue());//服务地址
                    break;
                case "2":
                    retMap.put(TOKEN, paramValue.getParamValue());//认证凭证
                    break;
                case "3":
                    retMap.put(START_DATE, paramValue.getParamValue());//EBS开始查询时间
                    break;
                case "4":
                    retMap.put(END_DATE, paramValue.getParamValue());//EBS结束查询时间
                    break;
                default:
                    break;
            }
        }
        return retMap;
    }

    /**
     * 组装xml
     *
     * @return
     */
    private String assembleXml(String namespace, String method, String paramXml) {
        // namespace and method are joined directly, with no separator, to form the xmlns of both
        // intg_Input and RESTHeader. The fixed header values come first, then paramXml inside the
        // root element.
        return "<intg_Input xmlns=\""
                + namespace
                + ""
                + method
                + "\"><RESTHeader xmlns=\""
                + namespace
                + ""
                + method
                + "\">"
                + "<Responsibility>CUX_CUSTOM</Responsibility>"
                + "<RespApplication>CUX</RespApplication>"
                + "<SecurityGroup>STANDARD</SecurityGroup>"
                + "<NLSLanguage>AMERICAN</NLSLanguage>"
                + "<Org_Id/>"
                + "</RESTHeader>"
                + paramXml
                + "</intg_Input>";
    }

    /**
     * 解析xml转java对象
     *
     * @param xml
     * @return
     * @throws DocumentException
     */
    private <T> List<T> xml2JavaObj(String xml, String elementName, Class<T> clazz) throws DocumentException {
        // DOCTYPE declarations are rejected before parsing. The feature-setting failure is
        // rethrown as a DocumentException so callers see a single exception type.
        SAXReader reader = new SAXReader();
        try {
            //禁止DOCTYPE，防止外部实体注入
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (SAXException e) {
            throw new DocumentException(e.getMessage(), e);
        }
        Document document = reader.read(new StringReader(xml));
        Element root = document.getRootElement();
        // The data rows are the children of the named element under the root. Each child of a row
        // becomes one map entry of tag name to trimmed text. For example,
        // <data><row><code>A1</code></row></data> becomes [{code:"A1"}].
        Element dataRoot = root.element(elementName);
        List<Map<String, Object>> listMap = new ArrayList<>();

        for (Iterator it = dataRoot.elementIterator(); it.hasNext(); ) {
            Map<String, Object> entityMap = new HashMap<>();
            Element entity = (Element) it.next();

            for (Iterator iterator = entity.elementIterator(); iterator.hasNext(); ) {
                Element field = (Element) iterator.next();
                entityMap.put(field.getName(), field.getTextTrim());
            }
            listMap.add(entityMap);
        }

        // The maps go through a JSON round-trip so fastjson can bind them to clazz by property
        // name. Nested elements are not descended into, so only one level of fields is read.
        return JSON.parseArray(JSON.toJSONString(listMap), clazz);
    }

}
