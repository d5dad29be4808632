package com.brirador.util.json;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 类描述:json常用解析
 */
public class JsonUtil {

    /**
     * 将map转换成bean集合
     *
     * @param listMaps list-map
     * @param clazz    实体类类型
     * @param <T>      实体类泛型
     * @return bean集合
     */
    public static <T> List<T> mapToJavaObject(List<Map<String, Object>> listMaps, Class<T> clazz) {
        // This method and the ones below round-trip through a JSON string, so bean properties are
        // matched by JSON name. Values are converted by fastjson rules, not by Java type.
        String jsonStr = toJsonString(listMaps);
        return JSONObject.parseArray(jsonStr, clazz);
    }

    /**
     * 将obj转换成bean集合
     *
     * @param object json格式的list,比如jsonArray
     * @param clazz  实体类类型
     * @param <T>    实体类泛型
     * @return bean集合
     */
    public static <T> List<T> objToJavaList(Object object, Class<T> clazz) {
        String jsonObjectStr = toJsonString(object);
        return JSONObject.parseArray(jsonObjectStr, clazz);
    }

    /**
     * 将obj转成jsonObject
     *
     * @param obj 需要转换的obj
     * @return jsonObject
     */
    public static JSONObject toJsonObject(Object obj) {
        String jsonObjectStr = toJsonString(obj);
        // The object must serialize to a JSON object. A value that serializes to an array or a
        // scalar cannot become a JSONObject.
        return JSONObject.parseObject(jsonObjectStr);
    }

    /**
     * 将obj转成json字符串
     *
     * @param obj 需要转换的obj
     * @return json字符串
     */
    public static String toJsonString(Object obj) {
        return JSONObject.toJSONString(obj);
    }
}
