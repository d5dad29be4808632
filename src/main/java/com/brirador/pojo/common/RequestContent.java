/*
 * Wraps a parsed front-end request: a Request holding a Head and a string-valued data map, plus
 * the raw JSON text kept alongside it. Every typed getter reads through the private get, which
 * passes the data map to MapUtil.getValueIgnoreCase, then converts the string. getPageInfo builds
 * paging from two of those getters. setRequest must run before any head or data accessor, because
 * they dereference the Request field directly and would throw on null.
 */
package com.brirador.pojo.common;

import com.brirador.dto.common.PageInfo;
import com.brirador.util.MapUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 前端请求报文类
 */
public class RequestContent implements Serializable{
    private static final long serialVersionUID = 1L;

    public static final String P_USER_ID = "userId";//当前人的用户ID,常用的一个参数在此集
    public static final String P_USER_IDS = "userIds";//当前人的用户ID,常用的一个参数在此集
    public static final String P_USER_NAME = "userName";//当前人的姓名,常用的一个参数在此集
    public static final String P_PAGE_NO = "pageNum";//页码
    public static final String P_PAGE_SIZE = "pageSize";//每页显示数量
    public static final String P_DEPARTMENT_ID = "departmentId";//部门ID
    public static final String P_DEPARTMENT_NAME = "departmentName";//部门名称
    public static final String P_CREATE_USER_ID = "createUserId";//创建人ID
    public static final String P_NAME = "name";//数据名称
    public static final String P_ID = "id";//数据的主键ID
    public static final String P_IDS = "ids";//数据的主键ID，多个
    public static final String P_DESCRIPTION = "description";//说明
    public static final String HEAD_KEY_NW_CODE = "NWCode";//接口前端请求接口Code

    private String originJson;//源Json

    private Request Request;

    public Request getRequest() {
        return Request;
    }

    public void setRequest(Request request) {
        Request = request;
    }

    public Head getHead(){
        return Request.getHead();
    }

    public Map<String,String> getData(){
        return Request.getData();
    }

    /**
     * 获取字符串参数
     * @param key
     * @return
     */
    public String getStringData(String key){
        return get(key);
    }

    /**
     * 获取长整型参数
     * @param key
     * @return
     */
    public Long getLongData(String key){
        String str = get(key);
        // Missing or whitespace-only values give null. The first parse only validates: unparsable
        // text such as "1.5", or " 12" with its space, throws and yields null instead of
        // propagating.
        if(str!=null && str.trim().length()>0){
            try {
                Long.parseLong(str);
            }catch (Exception e){
                return null;
            }
            return new Long(str);
        }
        return null;
    }

    /**
     * 获取布尔类型的参数
     * @param key
     * @return
     */
    public Boolean getBooleanData(String key){
        String str = get(key);
        if(str!=null && str.trim().length()>0){
            // Only the exact lowercase "true" gives true, so "TRUE" or "1" give false. Missing or
            // blank values also give false, never null.
            return "true".equals(str)?true:false;
        }
        return false;
    }

    /**
     * 获取整型参数
     * @param key
     * @return
     */
    public Integer getIntegerData(String key){
        String str = get(key);
        if(str!=null && str.trim().length()>0){
            // Same guard as getLongData. Text beyond int range, such as "3000000000", fails the
            // first parse and returns null rather than overflowing.
            try {
                Integer.parseInt(str);
            }catch (Exception e){
                return null;
            }
            return new Integer(str);
        }
        return null;
    }

    /**
     * 获取BigDecimal类型的参数
     * @param key
     * @return
     */
    public BigDecimal getBigDecimalData(String key){
        String str = get(key);
        if(str!=null && str.trim().length()>0){
            // There is no parse guard here, so a value like "abc" throws NumberFormatException to
            // the caller, unlike the Long and Integer variants.
            return new BigDecimal(str);
        }
        return null;
    }

    public String getOriginJson() {
        return originJson;
    }

    public void setOriginJson(String originJson) {
        this.originJson = originJson;
    }

    /**
     * 获取分页信息
     * @return 分页信息
     */
    public PageInfo getPageInfo(){
        Long pageNum = getLongData(RequestContent.P_PAGE_NO);
        Long pageSize = getLongData(RequestContent.P_PAGE_SIZE);
        // Both values must be present and parseable as long. For example, pageNum=2 with no
        // pageSize returns null, not a partial PageInfo.
        if(pageNum == null || pageSize == null){
            return null;
        }else{
            PageInfo pageInfo = new PageInfo();
            pageInfo.setPageNum(pageNum);
            pageInfo.setPageSize(pageSize);
            return pageInfo;
        }
    }

    private String get(String key){
        return MapUtil.getValueIgnoreCase(Request.getData(),key);
    }
}
