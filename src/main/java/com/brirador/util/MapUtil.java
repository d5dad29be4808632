package com.brirador.util;

import java.util.Map;

/**
 * Map 工具类
 */
public class MapUtil {

    /**
     * 按 key 取值, 先精确匹配, 找不到时忽略大小写匹配; map 为 null 时返回 null
     */
    public static <V> V getValueIgnoreCase(Map<String, V> map, String key) {
        if (map == null) {
            return null;
        }
        V value = map.get(key);
        if (value != null) {
            return value;
        }
        // Also reached when the exact key maps to null. Among several case variants, the map's
        // iteration order picks the one returned.
        for (Map.Entry<String, V> entry : map.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
