/*
 * Copies house and building records from a remote service into local tables, and answers house,
 * project and house-type queries. getMiddleHouseInfo reads a time window from system parameters
 * and pages through the remote syncData endpoint via getSysMiddleHousePage. It sends each page, by
 * business code, to batch or per-row insert and update calls on the DAO, then writes the window
 * back. Other members either delegate to the DAO or call remote endpoints with a token from the
 * department-user service. The base URL and credentials for those calls come from parameter type
 * 1020_3311. addHouseInfo applies the same new-versus-existing split as the batch sync, but to
 * house rows.
 */
package com.brirador.service.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.sys.SysDepartmentAndUserMiddleServiceInter;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.sys.SysCompanyDao;
import com.brirador.dao.sys.SysMiddleHouseInfoDao;
import com.brirador.dao.sys.SysParamValueDao;
import com.brirador.dto.common.CommonTree;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysCompany;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysMiddleHousePageInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.JedisUtil;
import com.brirador.util.PropertyUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @title:   房屋资产信息
 */
@Service
public class SysMiddleHouseInfoServiceImpl implements SysMiddleHouseInfoServiceInter {

    private static final Logger log = LogManager.getLogger(SysMiddleHouseInfoServiceImpl.class);

    /**
     * Supplies every per-enterprise setting read here under type 1020_3311: the base URL (value
     * 1), the token credentials (values 4, 2, 5) and the sync window (values 8 and 11).
     */
    @Resource
    private SysParamServiceInter systemParamServiceInter;
    @Resource
    private SysMiddleHouseInfoDao sysMiddleHouseInfoDao;
    /**
     * Used only to save the sync window parameters after all pages have been processed.
     */
    @Resource
    private SysParamValueDao sysParamValueDao;
    @Resource
    private SysDepartmentAndUserMiddleServiceInter sysDepartmentAndUserMiddleServiceInter;

    /**
     * Written only by getHouseTypesRemote, which caches the fetched list under the caller's key.
     */
    @Resource
    private JedisUtil jedisUtil;

    /**
     * Gives the company whose own enterpriseId is sent to the remote service in place of the local
     * id.
     */
    @Resource
    private SysCompanyDao sysCompanyDao;

    /**
     * 描述: 同步
     */
    @Override
    public synchronized void getMiddleHouseInfo(String businessCode, Long enterpriseId) {
        //获取参数中的时间
        SysParamValue startParam = systemParamServiceInter.getSysParamValueByTypeIdAndValueId(1020_3311L, 8L, enterpriseId);
        SysParamValue endParam = systemParamServiceInter.getSysParamValueByTypeIdAndValueId(1020_3311L, 11L, enterpriseId);
        // Each value may be a 14-character yyyyMMddHHmmss string or a millisecond count;
        // getTimestamp turns both into milliseconds. If either parameter lookup returns null, this
        // line throws before any request is sent.
        long startTime = getTimestamp(startParam.getParamValue());
        long endTime = getTimestamp(endParam.getParamValue());
        Long pageNum = 1L;
        // Page size comes from the property v10.sync.pageSize and defaults to 100; paging starts
        // at 1.
        Long pageSize = PropertyUtil.getValueLong("v10.sync.pageSize", 100L);

        // 查询 本地 已存在 楼宇id list
        Map<Integer, String> houseList = sysMiddleHouseInfoDao.selectBuildingInfoAll(enterpriseId);

        // The existing-building map above is loaded once before paging, so buildings inserted by
        // earlier pages of this run are not in it.
        SysCompany company = sysCompanyDao.selectSysCompanyByCompanyId(enterpriseId);

        Long pageCount;

        // The loop runs at least once and continues while pageNum <= pages; with pages = 3 it
        // fetches pages 1, 2 and 3, then stops at pageNum 4. With pages = 0 it stops after the
        // first fetch.
        do {
            // 分页查询中台数据
            SysMiddleHousePageInfo sysMiddleHousePage = getSysMiddleHousePage(pageNum, pageSize, startTime, endTime, businessCode, enterpriseId, company.getEnterpriseId());
            pageCount = sysMiddleHousePage.getPages();
            // A non-200 response leaves pages null, so the run ends here and the window parameters
            // are not written back.
            if (pageCount == null) {
                log.error("sync page " + pageNum + " returned no page count, businessCode " + businessCode);
                return;
            }
            List<SysMiddleHouseInfo> sysMiddleHouseInfos = sysMiddleHousePage.getSysMiddleHouseInfos();
            // The counter is advanced before the page is stored, so the while test compares the
            // next page number.
            pageNum++;

            if (sysMiddleHouseInfos != null && sysMiddleHouseInfos.size() > 0) {
                // 总页数大于500 且在业务编码是1006和1007时，走批量新增或修改
                if (pageCount > 500L && ("1006".equalsIgnoreCase(businessCode) || "1007".equalsIgnoreCase(businessCode))) {
                    List<SysMiddleHouseInfo> existHouse = new ArrayList<>();
                    List<SysMiddleHouseInfo> newHouse = new ArrayList<>();
                    // With no building map at all, the whole page goes in one batch insert;
                    // enterpriseId is passed to the call rather than set on each row.
                    if (houseList == null) { // 全局无楼宇信息
                        sysMiddleHouseInfoDao.insertBuildingInfoBatch(sysMiddleHouseInfos, enterpriseId);
                    } else { // 根据返回的houseId分区新增和修改列表
                        sysMiddleHouseInfos.forEach(sysMiddleHouseInfo -> {
                            sysMiddleHouseInfo.setEnterpriseId(enterpriseId);
                            // A house id found in the preloaded map is treated as existing and
                            // updated; otherwise the row is queued for insert.
                            if (houseList.get(sysMiddleHouseInfo.getHouseId()) != null) {
                                existHouse.add(sysMiddleHouseInfo);
                            } else {
                                newHouse.add(sysMiddleHouseInfo);
                            }
                        });
                        // New rows are inserted in a single batch; existing rows are then updated
                        // one at a time by updateBuildingInfo.
                        if (newHouse.size() > 0) { // 批量新增
                            sysMiddleHouseInfoDao.insertBuildingInfoBatch(newHouse, enterpriseId);
                        }
                        // 批量修改
                        existHouse.forEach(this::updateBuildingInfo);
                    }
                } else if ("1001".equalsIgnoreCase(businessCode)) {
                    // Code 1001 writes each row twice: once to the middle house table and once to
                    // the building table, each with its own existence check.
                    sysMiddleHouseInfos.forEach(sysMiddleHouseInfo -> {
                        sysMiddleHouseInfo.setEnterpriseId(enterpriseId);
                        // 检测数据是否存在
                        SysMiddleHouseInfo sysMiddleHouseInfo1 = selectMiddleHoseInfo(sysMiddleHouseInfo.getHouseId());
                        if (sysMiddleHouseInfo1 == null) {
                            insertMiddleHoseInfo(sysMiddleHouseInfo);
                        } else {
                            updateMiddleHoseInfo(sysMiddleHouseInfo);
                        }
                        // 同时写入一份楼宇数据
                        SysMiddleHouseInfo sysMiddleHouseInfo2 = selectBuildingInfo(sysMiddleHouseInfo.getHouseId());
                        if (sysMiddleHouseInfo2 == null) {
                            insertBuildingInfo(sysMiddleHouseInfo);
                        } else {
                            updateBuildingInfo(sysMiddleHouseInfo);
                        }
                    });
                } else {
                    // Any other code, or 1006/1007 with 500 pages or fewer, writes only the
                    // building table, row by row.
                    sysMiddleHouseInfos.forEach(sysMiddleHouseInfo -> {
                        sysMiddleHouseInfo.setEnterpriseId(enterpriseId);
                        SysMiddleHouseInfo sysMiddleHouseInfo1 = selectBuildingInfo(sysMiddleHouseInfo.getHouseId());
                        if (sysMiddleHouseInfo1 == null) {
                            insertBuildingInfo(sysMiddleHouseInfo);
                        } else {
                            updateBuildingInfo(sysMiddleHouseInfo);
                        }
                    });
                }
            }
        }
        while (pageNum <= pageCount);
        // The saved values are the same instants that were read, reformatted, so a millisecond
        // count such as 1700000000000 is stored back as a yyyyMMddHHmmss string.
        startParam.setParamValue(DateTimeUtil.getDateTimeStr(startTime, "yyyyMMddHHmmss"));
        sysParamValueDao.updateById(startParam);
        endParam.setParamValue(DateTimeUtil.getDateTimeStr(endTime, "yyyyMMddHHmmss"));
        sysParamValueDao.updateById(endParam);
    }

    /**
     * A string exactly 14 characters long is parsed with the yyyyMMddHHmmss pattern; any other
     * length goes to Long.parseLong, which throws NumberFormatException on non-digits. A null
     * value throws NullPointerException at length().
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
     * 描述: 分页获取中台房屋数据
     *
     * @param pageNum   : 当前页
     * @param pageSize  : 每页条数
     * @param startTime : 开始时间
     * @param endTime   : 结束时间
     */
    private SysMiddleHousePageInfo getSysMiddleHousePage(Long pageNum, Long pageSize, Long startTime, Long endTime, String businessCode, Long enterpriseId, Long v10EnterpriseId) {
        // On a non-200 status this object is returned empty, with null pages and list, which the
        // caller treats as the end of the sync.
        SysMiddleHousePageInfo sysMiddleHousePageInfo = new SysMiddleHousePageInfo();

        String paramValue = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 1L, enterpriseId);
        // The endpoint is the configured base URL (value 1) with the fixed syncData path appended.
        String url = paramValue + "/api/owner/assert/syncData";
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        JSONObject params = new JSONObject();
        // 设置参数
        params.put("startTime", startTime);
        params.put("businessCode", businessCode);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("endTime", endTime);
        // The remote enterprise id is the one taken from the company record, not the local
        // enterpriseId argument.
        params.put("enterpriseId", v10EnterpriseId);
        String reqParams = params.toJSONString();
        handler.setRequestParam(reqParams);
        HttpClientUtil.connect(handler);

        log.info(handler.toString());

        List<SysMiddleHouseInfo> temp = new ArrayList<>();

        // Only the HTTP status is checked here; total, pages and data are read from the body
        // without any resultCode test.
        if (handler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            log.info(result);
            // 数据
            Long total = result.getLong("total");
            Long pages = result.getLong("pages");
            String list = result.getString("data");
            List<SysMiddleHouseInfo> sysMiddleHouseInfos = JSONArray.parseArray(list, SysMiddleHouseInfo.class);

            // 企业197特殊处理: 数字型第三方id替换房屋id
            if (enterpriseId == 197L) {
                // For enterprise 197 only, a non-blank, all-digit thirdId becomes the houseId, and
                // the old houseId is kept in isCenterData. For example, houseId 5 with thirdId
                // "123" becomes houseId 123 with isCenterData 5. A digit string too large for an
                // int throws NumberFormatException.
                for (SysMiddleHouseInfo houseInfo : sysMiddleHouseInfos) {
                    if (StringUtil.isNotBlank(houseInfo.getThirdId()) && isNumeric(houseInfo.getThirdId())) {
                        houseInfo.setIsCenterData(houseInfo.getHouseId());
                        houseInfo.setHouseId(Integer.parseInt(houseInfo.getThirdId()));
                    }
                    temp.add(houseInfo);
                }
                sysMiddleHousePageInfo.setSysMiddleHouseInfos(temp);
            } else {
                sysMiddleHousePageInfo.setSysMiddleHouseInfos(sysMiddleHouseInfos);
            }

            // Runs for both branches above: the house type code and name are overwritten with the
            // precinct format code and name.
            for (SysMiddleHouseInfo houseInfo : sysMiddleHousePageInfo.getSysMiddleHouseInfos()) {
                // 户型为 房屋类型
                houseInfo.setHouseType(houseInfo.getPrecinctFormat());
                houseInfo.setHouseTypeName(houseInfo.getPrecinctFormatName());
            }
            sysMiddleHousePageInfo.setTotal(total);
            sysMiddleHousePageInfo.setPages(pages);
        }
        return sysMiddleHousePageInfo;
    }

    private boolean isNumeric(String str) {
        // The pattern also matches the empty string, so the caller checks for blank first. Leading
        // zeros pass, so "007" becomes house id 7.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void insertMiddleHoseInfo(SysMiddleHouseInfo sysMiddleHouseInfo) {
        // Thin pass-throughs to the DAO, used by the sync loop for per-row writes.
        sysMiddleHouseInfoDao.insertMiddleHoseInfo(sysMiddleHouseInfo);
    }

    @Override
    public void updateMiddleHoseInfo(SysMiddleHouseInfo sysMiddleHouseInfo) {
        sysMiddleHouseInfoDao.updateMiddleHoseInfo(sysMiddleHouseInfo);
    }

    @Override
    public void insertBuildingInfo(SysMiddleHouseInfo sysMiddleHouseInfo) {
        sysMiddleHouseInfoDao.insertBuildingInfo(sysMiddleHouseInfo);
    }

    @Override
    public void updateBuildingInfo(SysMiddleHouseInfo sysMiddleHouseInfo) {
        sysMiddleHouseInfoDao.updateBuildingInfo(sysMiddleHouseInfo);
    }

    /**
     * Only the house id reaches the DAO, so the sync's existence check is keyed by house id alone.
     */
    @Override
    public SysMiddleHouseInfo selectMiddleHoseInfo(int houseId) {
        return sysMiddleHouseInfoDao.selectMiddleHoseInfo(houseId);
    }

    @Override
    public SysMiddleHouseInfo selectBuildingInfo(int houseId) {
        return sysMiddleHouseInfoDao.selectBuildingInfo(houseId);
    }

    @Override
    public PageInfo<SysMiddleHouseInfo> getHouseInfoPage(SysMiddleHouseInfo sysMiddleHouseInfo, PageInfo<SysMiddleHouseInfo> pageInfo) {
        // The total count and the page rows come from two separate queries on the same filter
        // object.
        pageInfo.setTotalCount(sysMiddleHouseInfoDao.selectHouseCount(sysMiddleHouseInfo));
        pageInfo.setList(sysMiddleHouseInfoDao.selectHouseByPage(sysMiddleHouseInfo, pageInfo));
        return pageInfo;
    }

    @Override
    public String selectNameByIds(List<Long> ids) {
        return sysMiddleHouseInfoDao.selectNameByIds(ids);
    }

    @Override
    public String selectHouseIdByHouseName(String houseName,Long enterpriseId) {
        return sysMiddleHouseInfoDao.selectHouseIdByHouseName(houseName, enterpriseId);
    }

    @Override
    public List<CommonTree> getTreeHouseInfo(String projectId, String houseName) {
        // The enterprise comes from the current session, so this needs a session context rather
        // than a parameter.
        return sysMiddleHouseInfoDao.selectTreeHouseInfo(projectId, houseName, SessionUtil.getEnterpriseId());
    }

    @Override
    public void addHouseInfo(List<SysMiddleHouseInfo> sysMiddleHouseList, Long enterpriseId) {
        // 查询全部
        Map<Integer, String> houseList = sysMiddleHouseInfoDao.selectHouseInfoAll(enterpriseId);

        // A null or empty list does nothing beyond the map query. A null map sends the whole list
        // to one batch insert. Otherwise rows are split by house id as in the sync, and existing
        // ones are updated through updateMiddleHoseInfo.
        if (sysMiddleHouseList != null && sysMiddleHouseList.size() > 0) {
            List<SysMiddleHouseInfo> existHouse = new ArrayList<>();
            List<SysMiddleHouseInfo> newHouse = new ArrayList<>();
            if (houseList == null) { // 全局无房屋信息
                sysMiddleHouseInfoDao.insertHouseInfoBatch(sysMiddleHouseList, enterpriseId);
            } else {
                sysMiddleHouseList.forEach(sysMiddleHouseInfo -> {
                    sysMiddleHouseInfo.setEnterpriseId(enterpriseId);
                    if (houseList.get(sysMiddleHouseInfo.getHouseId()) != null) {
                        existHouse.add(sysMiddleHouseInfo);
                    } else {
                        newHouse.add(sysMiddleHouseInfo);
                    }
                });
                // The null check always passes here, since newHouse was created above; only the
                // size test decides.
                if (newHouse != null && newHouse.size() > 0) { // 批量新增
                    sysMiddleHouseInfoDao.insertHouseInfoBatch(newHouse, enterpriseId);
                }
                // 批量修改
                existHouse.forEach(house -> {
                    updateMiddleHoseInfo(house);
                });
            }
        }
    }

    @Override
    public List<SysMiddleHouseInfo> selectHouseInfoByOrganizationId(Long organizationId) {
        return sysMiddleHouseInfoDao.selectHouseInfoByOrganizationId(organizationId, SessionUtil.getEnterpriseId());
    }

    /**
     * 描述: 获取项目
     *
     * @param organizationId 组织id
     * @Return: 项目
     */
    @Override
    public JSONArray getPrecinctByOrgId(Long organizationId, Long enterpriseId) {
        // 组装请求
        String url = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 1L, enterpriseId);
        // The account, app id and secret (values 4, 2, 5) are only used to obtain the token below.
        String userAccount = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 4L, enterpriseId);
        String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 2L, enterpriseId);
        String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 5L, enterpriseId);
        String path = url + "/api/owner/owner-rest/getPrecinctByOrgId";
        // The organization id is sent as a query parameter on a GET request; there is no request
        // body.
        path += ("?organizationId=" + organizationId);
        HttpHandler handler = new HttpHandler(path, "GET");
        handler.setContentType("application/json;charset=utf-8");

        // 设置token
        String token = sysDepartmentAndUserMiddleServiceInter.getMiddleToken(userAccount, appId, appSecret, enterpriseId);
        // Without a token, no request is sent and an empty array is returned.
        if (StringUtil.isBlank(token)) {
            return new JSONArray();
        }

        // The map is filled by an instance initializer in an anonymous HashMap subclass, which
        // captures the token.
        Map<String, String> headMap = new HashMap<String, String>(5) {
            {
                put("token", token);
            }
        };
        handler.setRequestHeader(headMap);

        HttpClientUtil.connect(handler);

        log.info(handler.toString());

        // Data is returned only when the HTTP status is 200, the body's resultCode is the string
        // "200" and resultData is non-empty. Every other outcome yields a new empty array, never
        // null.
        if (handler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            if (result != null && "200".equals(result.getString("resultCode"))) {
                JSONArray resultData = result.getJSONArray("resultData");
                if (!CollectionUtils.isEmpty(resultData) && resultData.size() > 0) {
                    return resultData;
                }
            }
        }
        return new JSONArray();
    }

    /**
     * 描述: 获取户型
     *
     * @param organizationId 组织id
     */
    @Override
    public JSONArray getHouseTypes(Long organizationId, Long enterpriseId) {

        // Reads only the local middle table for the enterprise. Each row becomes an object holding
        // just houseType and houseTypeName, in DAO order.
        JSONArray jsonArray = new JSONArray();

        // 从中间库表查询
        List<SysMiddleHouseInfo> list = sysMiddleHouseInfoDao.selectHouseTypes(enterpriseId);
        if (CollectionUtils.isEmpty(list)) {
            return jsonArray;
        }
        for (SysMiddleHouseInfo info : list) {
            JSONObject jsonObject = new JSONObject() {
                {
                    put("houseType", info.getHouseType());
                    put("houseTypeName", info.getHouseTypeName());
                }
            };
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 描述: 获取户型
     *
     * @param organizationId 组织id
     * @param jedisKey       : redis key
     */
    private JSONArray getHouseTypesRemote(Long organizationId, Long enterpriseId, String jedisKey) {
        // Uses the same base URL and token setup as getPrecinctByOrgId, but sends a POST to the
        // dictionary endpoint with a fixed dictionary id in the query string.
        String url = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 1L, enterpriseId);
        String userAccount = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 4L, enterpriseId);
        String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 2L, enterpriseId);
        String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(1020_3311L, 5L, enterpriseId);
        String path = url + "/api/system/dictionary/list-dictionaryItem";
        path += ("?dictionaryitemDictionaryId=b46eb591-854a-49c0-a76c-9e8ca8907a10");
        HttpHandler handler = new HttpHandler(path, "POST");
        handler.setContentType("application/json;charset=utf-8");

        // 设置token
        String token = sysDepartmentAndUserMiddleServiceInter.getMiddleToken(userAccount, appId, appSecret, enterpriseId);
        if (StringUtil.isBlank(token)) {
            return new JSONArray();
        }
        Map<String, String> headMap = new HashMap<String, String>(1) {
            {
                put("token", token);
            }
        };
        handler.setRequestHeader(headMap);

        JSONObject params = new JSONObject();
        params.put("pageNum", 1);
        // Requests one page of up to 9999 items, so any items beyond that are not fetched.
        params.put("pageSize", 9999);
        params.put("organizationId", organizationId);
        handler.setRequestParam(params.toJSONString());

        HttpClientUtil.connect(handler);

        log.info(handler.toString());

        if (handler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            if (result != null && "200".equals(result.getString("resultCode"))) {
                // Here resultData is an object whose list field holds the items, unlike
                // getPrecinctByOrgId, where resultData is the array itself.
                JSONObject resultData = result.getJSONObject("resultData");
                if (!CollectionUtils.isEmpty(resultData) && resultData.size() > 0) {
                    JSONArray list = resultData.getJSONArray("list");
                    if (!CollectionUtils.isEmpty(list)) {
                        // The cache is written only on a non-empty successful result, so a failed
                        // call leaves any cached value under jedisKey untouched.
                        jedisUtil.addCache(jedisKey, list.toJSONString(), null);
                        return list;
                    }
                }
            }
        }
        return new JSONArray();
    }

    @Override
    public String selectBuildingIdByHouseName(String houseName,Long enterpriseId) {
        // Delegates to the DAO with the name and enterprise unchanged; the result is returned as a
        // string.
        return sysMiddleHouseInfoDao.selectBuildingIdByHouseName(houseName, enterpriseId);
    }
}
