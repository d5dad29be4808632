/*
 * Turns request JSON into Java objects and offers a few request helpers. The main JSON path reads
 * the first element of the originJson array and takes its Request.Data object. classToJSONObject
 * builds a key template from the target class's fields, initJSONObject keeps only the input keys
 * found in that template with first letters lowercased, and fastjson then maps the result onto the
 * class. The other helpers split comma-separated ids, pull NWExID out of raw text and limit repeat
 * requests through a shared map of last request times.
 */
package com.brirador.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brirador.pojo.common.RequestContent;
import com.brirador.thread.SimpleRequestFrequencyMapTimerTask;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import jersey.repackaged.com.google.common.collect.Lists;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 封装request请求
 *
 */
public class RequestUtil {

    /**
     * Together with DATA, this names the wrapper path Request.Data that the request bodies use.
     */
    private static final String REQUEST = "Request";

    private static final String DATA = "Data";

    /**
     * This is a ConcurrentHashMap shared by every request thread and cleared by the scheduled task
     * below.
     */
    public static Map<String, Long> simpleRequestFrequencyMap;

    /**
     * Expects originJson to be a JSON array. Every element's Request.Data object has its keys
     * lowercased by initJSON and is then converted, and the results keep the array's order.
     */
    public static <E> List<E> toObjects(RequestContent requestContent, Class<E> clazz) {
        JSONArray jsonArray = JSONArray.parseArray(requestContent.getOriginJson());
        List<E> result = Lists.newArrayList();
        JSONObject jSON = null;
        for (int i = 0, length = jsonArray.size(); i < length; i++) {
            jSON = (JSONObject) jsonArray.get(i);
            jSON = jSON.getJSONObject(REQUEST).getJSONObject(DATA);
            result.add(JSON.toJavaObject(initJSON(jSON), clazz));
        }
        return result;
    }

    /**
     * 解析json对象，key首字母小写，嵌套对象和数组递归处理
     *
     * @param data
     * @return
     */

    private static JSONObject initJSON(JSONObject data) {
        JSONObject result = new JSONObject();
        Object obj = null;
        Set<String> keys = data.keySet();
        Iterator<String> iterator = keys.iterator();
        String key = null;
        JSONArray temp = null;
        JSONArray jsonArray = null;
        JSONObject jSON = null;
        while (iterator.hasNext()) {
            key = iterator.next();
            obj = data.get(key);
            if (obj instanceof JSONArray) {
                temp = new JSONArray();
                jsonArray = (JSONArray) obj;
                for (int i = 0, length = jsonArray.size(); i < length; i++) {
                    // Object elements are processed recursively; strings and numbers are kept as
                    // they are.
                    Object element = jsonArray.get(i);
                    temp.add(element instanceof JSONObject ? initJSON((JSONObject) element) : element);
                }
                result.put(initialsLowerCase(key), temp);
            } else if (obj instanceof JSONObject) {
                jSON = (JSONObject) obj;
                result.put(initialsLowerCase(key), initJSON(jSON));

            } else {
                result.put(initialsLowerCase(key), obj);
            }
        }

        return result;
    }

    /**
     * Converts every element but returns only the first; an empty array gives null.
     */
    public static <T> T toObject2(RequestContent requestContent, Class<T> clazz) {
        List<T> list = toObjects(requestContent, clazz);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    @Deprecated
    public static <T> T toObject(RequestContent requestContent, Class<T> clazz) {
        JSONObject json = (JSONObject) JSON.toJSON(requestContent.getData());
        String temp = init(json.toJSONString());
        JSON jsonObject = (JSON) JSON.parse(temp);
        return JSON.toJavaObject(jsonObject, clazz);
    }

    /**
     * 获取一个类中的所有属性字段
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> String[] getClazzFields(Class<T> clazz) {
        //1,首先获取对象的长度
        Integer length = 0;
        // The first pass counts the slots. Each generic field adds the field counts of its type
        // arguments, but only the field's own name is filled in the second pass, so the array is
        // cut to the filled slots before it is returned.
        Class<?> _clazz = clazz;
        // The loop stops at Object, so clazz must be a class whose chain reaches Object and not an
        // interface.
        while (_clazz != Object.class) {
            Field[] fields = _clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Type type = fields[i].getGenericType();
                if (type instanceof ParameterizedType) {
                    ParameterizedType _type = (ParameterizedType) type;
                    Type[] types = _type.getActualTypeArguments();
                    for (Type temp : types) {
                        // Only class type arguments are counted; wildcards and type variables are skipped.
                        if (!(temp instanceof Class)) {
                            continue;
                        }
                        Class<?> clazz_ = (Class<?>) temp;
                        String[] _fields = getClazzFields(clazz_);
                        length += _fields.length;
                    }
                }
                // Each field takes one slot on top of any slots added for its type arguments.
                length++;
            }
            _clazz = _clazz.getSuperclass();
        }
        String[] fieldsNames = new String[length];
        //2,设置解析字段顺序
        Integer j = 0;
        _clazz = clazz;
        while (_clazz != Object.class) {
            Field[] fields = _clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                fieldsNames[j++] = fields[i].getName();
            }
            _clazz = _clazz.getSuperclass();
        }
        return Arrays.copyOf(fieldsNames, j);
    }

    /**
     * 将请求参数中的key首字母小写
     *
     * @param jsonString
     * @return
     */
    private static String init(String jsonString) {
        String[] keyValues = jsonString.replace("{", "").replace("}", "").split(",");
        StringBuilder sb = new StringBuilder("{");
        if (keyValues.length == 0) {
            return "{}";
        }
        for (int i = 0; i < keyValues.length; i++) {
            String keyValue = keyValues[i];
            String key = keyValue.split(":")[0];
            String value = keyValue.split(":")[1];
            sb.append(toLowerCase(key) + ":");
            sb.append(value);
            if (i + 1 == keyValues.length) {
                break;
            }
            sb.append(",");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Index 1 is used because index 0 of a key taken from JSON text is its opening quote.
     */
    private static String toLowerCase(String str) {
        if (Character.isLetter(str.charAt(1))) {
            return str.replaceFirst(String.valueOf(str.charAt(1)), String.valueOf(String.valueOf(str.charAt(1)).toLowerCase().charAt(0)));
        }
        return str;
    }

    /**
     * Only the first character changes, so "ChanceID" becomes "chanceID" and "NWExID" becomes
     * "nWExID".
     */
    private static String initialsLowerCase(String str) {
        if (Character.isLetter(str.charAt(0))) {
            return str.replaceFirst(String.valueOf(str.charAt(0)), String.valueOf(String.valueOf(str.charAt(0)).toLowerCase().charAt(0)));
        }
        return str;
    }

    /**
     * Blank pieces are skipped, so "1,,2" gives [1, 2], and an empty or null input gives an empty
     * list. A piece that is not a number makes Long.valueOf throw NumberFormatException.
     */
    public static List<Long> toLongList(String orign) {
        List<Long> result = new ArrayList<>();
        if (StringUtils.isEmpty(orign)) {
            return result;
        }
        String[] temp = orign.split(",");
        for (int i = 0; i < temp.length; i++) {
            if (StringUtils.isEmpty(temp[i])) {
                continue;
            }
            result.add(Long.valueOf(temp[i]));
        }
        return result;
    }

    /**
     * 根据class的字段格式获取jsonobject对象
     *
     * @param clazz
     * @return
     */
    private static String classToJSONObject(Class<?> clazz) {
        JSONObject result = new JSONObject();
        Class<?> _clazz = clazz;
        while (_clazz != Object.class) {
            Field[] fields = _clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Type type = fields[i].getGenericType();
                Class<?> typeClazz = fields[i].getType();
                // Map fields are left out of the template, so initJSONObject drops any input key
                // for them.
                if (typeClazz == Map.class) {
                    continue;
                }
                if (type instanceof ParameterizedType) {
                    ParameterizedType _type = (ParameterizedType) type;
                    Type[] types = _type.getActualTypeArguments();
                    JSONArray array = new JSONArray();
                    for (Type temp : types) {
                        if (!(temp instanceof Class)) {
                            continue;
                        }
                        Class<?> clazz_ = (Class<?>) temp;
                        // A type argument that is the class being walked is skipped, which stops a
                        // field like List<Self> from recursing forever.
                        if (!_clazz.getName().equals(clazz_.getName())) {
                            String text = classToJSONObject(clazz_);
                            Object obj = JSON.parseObject(text);
                            array.add(obj);
                        }
                    }
                    result.put(fields[i].getName(), array);
                } else {
                    result.put(fields[i].getName(), null);
                }
            }
            _clazz = _clazz.getSuperclass();
        }
        // WriteMapNullValue keeps the null-valued keys in the string. Without it, plain fields
        // would vanish from the template, and their input values would then be dropped.
        return JSONObject.toJSONString(result, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
    }

    /**
     * 按fomatter中的字段格式化orign，字段名忽略大小写匹配
     * 对orign中值为"null"或"undefined"的字符串，格式化之后变为""
     *
     * @param orign
     * @param fomatter
     * @return
     */
    private static JSONObject initJSONObject(JSONObject orign, JSONObject fomatter) {
        JSONObject result = new JSONObject();
        Set<String> oKeys = orign.keySet();
        Iterator<String> oIterator = oKeys.iterator();
        String oKey, fKey;
        Object value;
        while (oIterator.hasNext()) {
            oKey = oIterator.next();
            value = orign.get(oKey);
            if (value instanceof JSONObject) {
                Set<String> fkeys = fomatter.keySet();
                Iterator<String> fIterator = fkeys.iterator();
                while (fIterator.hasNext()) {
                    fKey = fIterator.next();
                    // The first formatter key that matches wins, so two formatter keys that differ
                    // only in case cannot both be used.
                    if (oKey.trim().equalsIgnoreCase(fKey)) {
                        Object fmtObj = fomatter.get(fKey);
                        // A formatter entry that is null, as it is for a plain field, gets
                        // initJSON, so that nested object keeps all its keys instead of being
                        // filtered.
                        result.put(initialsLowerCase(fKey), fmtObj instanceof JSONObject ? initJSONObject((JSONObject) value, (JSONObject) fmtObj) : initJSON((JSONObject) value));
                        break;
                    }
                }
            } else if (value instanceof JSONArray) {
                Set<String> fkeys = fomatter.keySet();
                Iterator<String> fIterator = fkeys.iterator();
                while (fIterator.hasNext()) {
                    fKey = fIterator.next();
                    if (oKey.trim().equalsIgnoreCase(fKey)) {
                        JSONArray temp = new JSONArray();
                        JSONArray array = (JSONArray) value;
                        JSONArray fmt = (JSONArray) fomatter.get(fKey);
                        for (int i = 0; i < array.size(); i++) {
                            //对集合中的每一个对象进行初始化
                            //fmt就一个元素不要在for里面循环
                            Object element = array.get(i);
                            if (!(element instanceof JSONObject)) {
                                temp.add(element);
                            } else if (fmt == null || fmt.isEmpty()) {
                                temp.add(initJSON((JSONObject) element));
                            } else {
                                // Every element is matched against the first template, because
                                // classToJSONObject stores one template per type argument and a
                                // List has one argument.
                                temp.add(initJSONObject((JSONObject) element, (JSONObject) fmt.get(0)));
                            }
                        }
                        result.put(initialsLowerCase(fKey), temp);
                        break;
                    }
                }
            } else {
                // Only the strings "null" and "undefined" become an empty string; a real JSON null
                // is kept as it is.
                if ("null".equals(value) || "undefined".equals(value)) {
                    value = "";
                }
                Set<String> fkeys = fomatter.keySet();
                Iterator<String> fIterator = fkeys.iterator();
                while (fIterator.hasNext()) {
                    fKey = fIterator.next();
                    if (oKey.trim().equalsIgnoreCase(fKey)) {
                        result.put(initialsLowerCase(fKey), value);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /***
     * 获取请求中的json对象
     * @param requestContent
     * @return
     */
    public static JSONObject getRequestJson(RequestContent requestContent) {
        // Only the first element of the originJson array is read.
        JSONArray reqJsons = JSONArray.parseArray(requestContent.getOriginJson());
        JSONObject reqJson = (JSONObject) reqJsons.get(0);
        return reqJson.getJSONObject("Request").getJSONObject("Data");
    }

    /**
     * 获取请求中的字段，转化为对应的的实体类对象
     *
     * @param requestContent
     * @param clazz
     * @return
     */
    public static <T> T toJavaObject(RequestContent requestContent, Class<T> clazz) {
        // The output has only the keys that match clazz's fields, ignoring case; any other input
        // key is dropped before conversion.
        JSONObject originJson = getRequestJson(requestContent);
        JSONObject formatJson = JSON.parseObject(classToJSONObject(clazz));
        JSONObject obj = initJSONObject(originJson, formatJson);
        return JSON.toJavaObject(obj, clazz);
    }

    public static <T> List<T> toJavaObjects(RequestContent requestContent, Class<T> clazz) {
        List<T> results = new ArrayList<>();
        JSONArray reqJsons = JSONArray.parseArray(requestContent.getOriginJson());
        JSONObject reqJson = (JSONObject) reqJsons.get(0);
        // Here Request.Data must be a JSON array, one element per object to build.
        JSONArray originJsons = reqJson.getJSONObject("Request").getJSONArray("Data");
        // The template is built once and reused for every element.
        JSONObject formatJson = JSON.parseObject(classToJSONObject(clazz));
        for (int i = 0; i < originJsons.size(); i++) {
            JSONObject obj = initJSONObject(originJsons.getJSONObject(i), formatJson);
            results.add(JSON.toJavaObject(obj, clazz));
        }
        return results;
    }

    public static <T> List<T> toJavaObjects(JSONArray originJsons, Class<T> clazz) {
        List<T> results = new ArrayList<>();
        JSONObject formatJson = JSON.parseObject(classToJSONObject(clazz));
        for (int i = 0; i < originJsons.size(); i++) {
            JSONObject obj = initJSONObject(originJsons.getJSONObject(i), formatJson);
            results.add(JSON.toJavaObject(obj, clazz));
        }
        return results;
    }

    /**
     * origin is a bare JSON object, not wrapped in Request.Data.
     */
    public static <T> T toJavaObject(String origin, Class<T> clazz) {
        JSONObject data = JSON.parseObject(origin);
        JSONObject obj = initJSONObject(data, JSON.parseObject(classToJSONObject(clazz)));
        return JSON.toJavaObject(obj, clazz);
    }


    /**
     * 从请求中获取参数NWExID的值
     *
     * @param requestJson 请求体
     * @return java.lang.String
     */
    public static String getNWExID(String requestJson) {
        if (requestJson == null || requestJson.trim().length() <= 0) {
            return null;
        }
        // The value runs up to the next comma, or to the end when no comma follows (the closing
        // brackets are stripped). An absent key gives null.
        int start = requestJson.indexOf("NWExID");
        if (start < 0) {
            return null;
        }
        requestJson = requestJson.substring(start + 6);
        int end = requestJson.indexOf(",");
        if (end >= 0) {
            requestJson = requestJson.substring(0, end);
        }
        requestJson = requestJson.replace(":", "");
        requestJson = requestJson.replace("\"", "");
        requestJson = requestJson.replace("'", "");
        requestJson = requestJson.replace("}", "");
        requestJson = requestJson.replace("]", "");
        return requestJson.trim();
    }


    /**
     * Prints the sample with every key's first letter lowercased at every depth, so "Request"
     * becomes "request" and "NWExID" becomes "nWExID".
     */
    public static void main(String[] args) {
        String json = "{\"Request\": {\"Head\": {\"NWVersion\": \"01\",\"NWCode\": \"BCRM_Sales_addContractInfo\",\"NWGUID\": \"2010072115220907818261\",\"NWExID\": \"123\"},\"Data\": {\"ChanceID\": 1,\"CustomerID\": 1,\"ContractName\": \"我是合同名称\",\"PreContractFee\": 200,\"DiscountFee\": 50,\"SignDate\": \"2015-10-01\",\"StartDate\": \"2015-10-01\",\"EndDate\": \"2016-10-01\",\"SignUserId\": 1,\"SignUserName\": \"小明\",\"ManagerAUserID\": 1,\"managerUserName\": \"小明\",\"ContractBPers\": \"我是客户\",\"ContractType\": \"1\",\"ContractClass\": \"2\",\"ClearWay\": \"1\",\"PaymentWay\": \"1\",\"ContractState\": \"1\",\"ContractNo\": \"C20151001\",\"ProductInfo\": \"我是产品说明\",\"ContractInfo\": \"我是合同内容\",\"ProductList\": [{\"ContractID\": 0,\"ProductID\": 12,\"BuyAmount\": 8}],\"ShouldChargeList\": [{\"ContractID\": 0,\"ShouldChargeName\": \" 款项名称\",\"ShouldChargeFee\": 8.56,\"ShouldChargeDate\": \"2016-12-22\",\"Remark\": \"daa\"}]}}}";
        JSONObject jsonObject = JSONObject.parseObject(json);
        System.out.println(initJSON(jsonObject));
    }


    /**
     * Drops key from Request.Data, then stores that bare Data object back as originJson, replacing
     * the wrapped array. Unlike toJavaObject, the keys are not lowercased or filtered before
     * conversion.
     */
    public static <T> T toJavaObjectWithoutParam(RequestContent requestContent, String key, Class<T> clazz) {
        JSONArray jsonArray = JSONArray.parseArray(requestContent.getOriginJson());
        JSONObject jSON = (JSONObject) jsonArray.get(0);
        JSONObject orign = jSON.getJSONObject(REQUEST).getJSONObject(DATA);
        orign.remove(key);
        requestContent.setOriginJson(orign.toString());
        return JSONObject.toJavaObject(orign, clazz);
    }

    /**
     * 封装高频请求访问
     * 用户在millisecond毫秒内重复请求指定接口时返回false
     *
     * @param userId
     * @param requestCode
     * @param millisecond 不允许访问毫秒时间
     * @return
     */
    public static boolean simpleRequestFrequencyLimit(Long userId, String requestCode, long millisecond) {
        // The key joins the user and the request code, so each user is limited separately for each
        // endpoint. A null userId throws NullPointerException.
        String key = userId.toString() + "_" + requestCode;
        Long currentTime = System.currentTimeMillis();
        // Time is recorded even when the request is rejected, so steady retries inside the window
        // stay blocked.
        //获取缓存中数据
        Long beforeTime = simpleRequestFrequencyMap.put(key, currentTime);
        if (beforeTime != null) {
            if ((currentTime - beforeTime) > millisecond) {
                return true;
            }
            return false;
        }
        // The first request for a key has nothing stored, so it is always allowed.
        return true;
    }

    /***
     * 获取请求Data中的data子对象，转化为对应的实体类对象
     * @param requestContent
     * @return
     */
    public static <T> T toJavaObjectToChild(RequestContent requestContent, Class<T> clazz) {
        JSONArray reqJsons = JSONArray.parseArray(requestContent.getOriginJson());
        JSONObject reqJson = (JSONObject) reqJsons.get(0);
        // Reads the lowercase "data" object nested inside Request.Data, not Data itself.
        JSONObject originJson = reqJson.getJSONObject("Request").getJSONObject("Data").getJSONObject("data");
        JSONObject formatJson = JSON.parseObject(classToJSONObject(clazz));
        JSONObject obj = initJSONObject(originJson, formatJson);
        return JSON.toJavaObject(obj, clazz);
    }

    static {
        // The map is created in the same initializer that schedules the task. The first run starts
        // with no delay and repeats every 600 seconds on a single daemon thread, which does not
        // keep the JVM alive.
        simpleRequestFrequencyMap = new ConcurrentHashMap<>();
        SimpleRequestFrequencyMapTimerTask timerTask = new SimpleRequestFrequencyMapTimerTask();
        ThreadFactory factory = new BasicThreadFactory.Builder()
                .namingPattern("RequestUtil-schedule-pool-%d").daemon(true).build();
        ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1, factory);
        executor.scheduleAtFixedRate(timerTask, 0, 10 * 60, TimeUnit.SECONDS);
    }
}
