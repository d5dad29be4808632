/*
 * Two static, unsynchronized HashMap registries shared by every caller. One maps a table name to
 * the DAO function names registered for it, and the other maps a DAO function name to a cache
 * flag.
 */
package com.brirador.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  DAO 和 缓存的映射关系
 */
public class CacheMapping {

    /**
     *  key tableName   value List<String> daoFunctions
     */
    private static Map<String, List<String>> tableName_DaoFunctions_Map = new HashMap<>();
    /**
     * 存储dao的function, 是否需要缓存
     */
    private static Map<String, Boolean> daoFunctionIsCache = new HashMap<>();

    /**
     * Creates the list the first time a table name is seen. Duplicates are kept, so adding the
     * same function twice lists it twice.
     */
    public static void addTableNameDaoFunctionMap(String tableName, String daoFunction) {
        if (tableName_DaoFunctions_Map.get(tableName) == null) {
            tableName_DaoFunctions_Map.put(tableName, new ArrayList<String>());
        }
        List<String> list = tableName_DaoFunctions_Map.get(tableName);
        list.add(daoFunction);
    }

    /**
     * Returns null for a table that was never registered; otherwise returns the live list, so a
     * caller's changes alter the registry.
     */
    public static List<String> getDaoFunctionsByTableName(String tableName) {
        return tableName_DaoFunctions_Map.get(tableName);
    }

    /**
     * A live key view that also reflects later registrations.
     */
    public static Set<String> getAllTableName() {
        return tableName_DaoFunctions_Map.keySet();
    }

    public static void addDaoFunctionIsCache(String function, Boolean isCache) {
        daoFunctionIsCache.put(function, isCache);
    }

    /**
     * Returns null for a function that was never registered, unlike UpdateLogMapping, which
     * returns false for an unknown table.
     */
    public static Boolean getDaoFunctionIsCache(String function) {
        return daoFunctionIsCache.get(function);
    }
}
