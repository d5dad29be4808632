/*
 * Static registries for change logging. For each table there is a map from field key to column
 * name, and a flag telling whether changes are logged. A table with no flag reads as not logged.
 */
package com.brirador.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 实体和 表名的映射
 *
 */
public class UpdateLogMapping {

    private static Map<String, Map<String, String>> col_TableName_Map = new HashMap<>();
    private static Map<String, Boolean> entityTableNameIsLog = new HashMap<>();


    /**
     * tableName作为一级key，字段为2级key，查询出对应的列名。获取变更的记录会用到
     *
     * @param tableName
     * @param key
     * @param value
     */
    public static void addTableNameMap(String tableName, String key, String value) {
        // Creates the inner map the first time a table is seen; a repeated key overwrites its
        // column name.
        if (col_TableName_Map.get(tableName) == null) {
            col_TableName_Map.put(tableName, new HashMap<String, String>());
        }
        Map<String, String> map = col_TableName_Map.get(tableName);
        map.put(key, value);
    }

    /**
     * Returns null for a table with no field entries.
     */
    public static Map<String, String> getTableNameMap(String tableName) {
        return col_TableName_Map.get(tableName);
    }

    public static void addTableNameIsLog(String tableName, Boolean isLog) {
        entityTableNameIsLog.put(tableName, isLog);
    }

    public static Boolean getTableNameIsLog(String tableName) {
        // An unregistered table gives false instead of null, so callers can unbox the result. A
        // null stored explicitly still comes back as null.
        if (entityTableNameIsLog.containsKey(tableName)) {
            return entityTableNameIsLog.get(tableName);
        } else {
            return false;
        }
    }
}
