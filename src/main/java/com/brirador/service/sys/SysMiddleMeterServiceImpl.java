/*
 * Fetches paged meter data from an external HTTP service for one enterprise. Both public methods
 * read the connection settings stored under parameter type 10203311 through SysParamServiceInter
 * and get a token from getMiddleToken. They then send the request with HttpClientUtil and copy
 * resultData's total and list into a PageInfo. An HTTP status other than 200, a resultCode other
 * than "200", or any exception is only logged, so the caller gets back the PageInfo built from the
 * request with no list or total set. A private helper posts a time-window query to a sync
 * endpoint, and another turns a date string into epoch milliseconds.
 */
package com.brirador.service.sys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.sys.SysDepartmentAndUserMiddleServiceInter;
import com.brirador.api.sys.SysMiddleMeterServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.sys.SysMiddleHouseInfoDao;
import com.brirador.dao.sys.SysParamValueDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysMiddleHousePageInfo;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.AssertUtil;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class SysMiddleMeterServiceImpl implements SysMiddleMeterServiceInter {
    private static final Logger log = LogManager.getLogger(SysMiddleMeterServiceImpl.class);

    @Resource
    private SysParamServiceInter systemParamServiceInter;
    @Resource
    private SysMiddleHouseInfoDao sysMiddleHouseInfoDao;
    @Resource
    private SysParamValueDao sysParamValueDao;
    @Resource
    private SysDepartmentAndUserMiddleServiceInter sysDepartmentAndUserMiddleServiceInter;

    /**
     * Uses the enterpriseId passed in rather than the session one. Paging goes in the query string
     * and the filters go in the JSON body; projectId is sent both as the precinctId header and as
     * a body field.
     */
    public PageInfo<JSONObject> getMiddleMeterPage(RequestContent content, Long enterpriseId) {
        PageInfo<JSONObject> pageInfo = new PageInfo<>(content);

        String url = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 1L,
                enterpriseId);
        String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 3L,
                enterpriseId);
        String userAccount = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 4L,
                enterpriseId);
        String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 2L,
                enterpriseId);
        String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L,
                5L, enterpriseId);
        String middleToken = sysDepartmentAndUserMiddleServiceInter.getMiddleToken(userAccount, appId, appSecret, enterpriseId);
        // Guards with error code 1102 against a null token before any meter request is built.
        AssertUtil.notNull(middleToken, "1102", "token获取失败");
        Integer pageSize = content.getIntegerData("pageSize");
        Integer pageNum = content.getIntegerData("pageNum");
        // Missing paging defaults to 10 rows on page 1, so a request without paging becomes
        // "?pageSize=10&pageNum=1".
        if (Objects.isNull(pageSize))
            pageSize = 10;
        if (Objects.isNull(pageNum))
            pageNum = 1;
        String apiPath = url + "/api/charge/meter/selectMeterByParam?pageSize=" + pageSize + "&pageNum=" + pageNum;
        Map<String, String> header = new HashMap<>(3);
        header.put("appClientType", appClientType);
        header.put("token", middleToken);
        // String.valueOf on a null projectId yields the text "null", so a missing project still
        // produces a header and body value.
        header.put("precinctId", String.valueOf(content.getLongData("projectId")));

        JSONObject body = new JSONObject();
        body.put("precinctId", String.valueOf(content.getLongData("projectId")));
        body.put("meterNo", content.getStringData("meterNo"));
        body.put("meterName", content.getStringData("meterName"));
        body.put("isWork", content.getStringData("isWork"));
        HttpHandler handler = new HttpHandler(apiPath, "POST");
        handler.setRequestHeader(header);
        handler.setRequestParam(body.toJSONString());
        handler.setContentType("application/json;charset=utf-8");
        try {
            HttpClientUtil.connect(handler);
            log.info("请求中台仪表:\n{}", handler);
            // Only a 200 status is parsed; any other status falls through and returns the PageInfo
            // with nothing set beyond the request log above.
            if (handler.getResponseCode() == 200) {
                JSONObject response = JSON.parseObject(handler.getResponseText());
                log.info("接口调用结果：" + response);
                if (response != null) {
                    if ("200".equals(response.getString("resultCode"))) {
                        JSONObject res = response.getJSONObject("resultData");
                        Long count = res.getLong("total");
                        JSONArray arr = res.getJSONArray("list");
                        List<JSONObject> list = arr.toJavaList(JSONObject.class);
                        pageInfo.setList(list);
                        pageInfo.setTotalCount(count);
                    } else {
                        log.error(response.getString("resultMsg"));
                    }
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

        return pageInfo;
    }

    /**
     * Takes the enterprise from the session. The token is fetched before the projectId and meterId
     * checks, so an early return still pays for the parameter reads and token lookup. A missing
     * projectId or meterId returns the empty PageInfo without calling the service.
     */
    public PageInfo<JSONObject> getMiddleMeterChargePage(RequestContent content) {
        PageInfo<JSONObject> pageInfo = new PageInfo<>(content);
        Long enterpriseId = SessionUtil.getEnterpriseId();
        String url = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 1L,
                enterpriseId);
        String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 3L,
                enterpriseId);
        String userAccount = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 4L,
                enterpriseId);
        String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 2L,
                enterpriseId);
        String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L,
                5L, enterpriseId);
        String middleToken = sysDepartmentAndUserMiddleServiceInter.getMiddleToken(userAccount, appId, appSecret, enterpriseId);
        AssertUtil.notNull(middleToken, "1102", "token获取失败");
        Integer pageSize = content.getIntegerData("pageSize");
        Integer pageNum = content.getIntegerData("pageNum");
        Long projectId = content.getLongData("projectId");
        Long meterId = content.getLongData("meterId");
        if (Objects.isNull(projectId))
            return pageInfo;
        if (Objects.isNull(meterId))
            return pageInfo;
        if (Objects.isNull(pageSize))
            pageSize = 10;
        if (Objects.isNull(pageNum))
            pageNum = 1;
        // A GET with every value in the query string; pageSize 20, pageNum 2, projectId 7 and
        // meterId 9 give "...?pageSize=20&pageNum=2&precinctId=7&meterId=9".
        String apiPath = url + "/api/charge/payment/selectChargeDetailsByMeterId?pageSize=" + pageSize + "&pageNum=" + pageNum+"&precinctId=" + projectId + "&meterId=" + meterId;
        Map<String, String> header = new HashMap<>(3);
        header.put("appClientType", appClientType);
        header.put("token", middleToken);
        header.put("precinctId", String.valueOf(projectId));
        header.put("meterId", String.valueOf(meterId));
        HttpHandler handler = new HttpHandler(apiPath, "GET");
        handler.setRequestHeader(header);
        handler.setContentType("application/json;charset=utf-8");
        try {
            HttpClientUtil.connect(handler);
            log.info("请求中台仪表:\n{}", handler);
            if (handler.getResponseCode() == 200) {
                JSONObject response = JSON.parseObject(handler.getResponseText());
                log.info("接口调用结果："+response);
                if (response != null) {
                    if ("200".equals(response.getString("resultCode"))) {
                        JSONObject res = response.getJSONObject("resultData");
                        Long count = res.getLong("total");
                        JSONArray arr = res.getJSONArray("list");
                        List<JSONObject> list = arr.toJavaList(JSONObject.class);
                        pageInfo.setList(list);
                        pageInfo.setTotalCount(count);
                    } else {
                        log.error(response.getString("resultMsg"));
                    }
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return pageInfo;
    }

    /**
     * A string exactly 14 characters long is parsed with the yyyyMMddHHmmss pattern. Any other
     * length must be a plain number and is read as milliseconds; non-numeric text throws
     * NumberFormatException. A 14-digit number would therefore be treated as a pattern date, not
     * as milliseconds.
     */
    private long getTimestamp(String dateStr) {
        long timestamp;
        if (dateStr.length() == "yyyyMMddHHmmss".length()) {
            timestamp = DateTimeUtil.parse(dateStr, "yyyyMMddHHmmss").getTime();
        } else {
            timestamp = Long.parseLong(dateStr);
        }
        return timestamp;
    }

    /**
     * Posts the time window, businessCode and paging as JSON to the sync endpoint under the base
     * URL from parameter value 1, without the token header used above. The response is read from
     * top-level total, pages and data fields rather than a resultData envelope. On a non-200
     * status it returns an empty SysMiddleHousePageInfo with no fields set.
     */
    private SysMiddleHousePageInfo getSysMiddleHousePage(Long pageNum, Long pageSize, Long startTime, Long endTime, String businessCode, Long enterpriseId) {
        SysMiddleHousePageInfo sysMiddleHousePageInfo = new SysMiddleHousePageInfo();
        String paramValue = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 1L,
                enterpriseId);
        String url = paramValue + "/api/owner/assert/syncData";
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        JSONObject params = new JSONObject();
        params.put("startTime", startTime);
        params.put("businessCode", businessCode);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("endTime", endTime);
        String reqParams = params.toJSONString();
        handler.setRequestParam(reqParams);
        HttpClientUtil.connect(handler);
        log.info(handler.toString());
        if (handler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            log.info(result);
            Long total = result.getLong("total");
            Long pages = result.getLong("pages");
            String list = result.getString("data");
            // data is taken as raw JSON text and then bound element by element to
            // SysMiddleHouseInfo.
            List<SysMiddleHouseInfo> sysMiddleHouseInfos = JSONArray.parseArray(list, SysMiddleHouseInfo.class);
            sysMiddleHousePageInfo.setTotal(total);
            sysMiddleHousePageInfo.setPages(pages);
            sysMiddleHousePageInfo.setSysMiddleHouseInfos(sysMiddleHouseInfos);
        }
        return sysMiddleHousePageInfo;
    }
}
