/*
 * Groups a list of row maps by the string form of one column and folds chosen columns into one
 * summary row per group. Each row is looked up in a HashMap keyed by that string. The first row of
 * a group seeds the summary, and later rows add into it according to the function name at the same
 * index in groupFuns. The summaries come back in HashMap order, not input order.
 */
package com.brirador.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupByUtil {

    /**
     * Function names matched by the switch in groupBy; any other name keeps the first row's value
     * for that column.
     */
    public static final String SUM_LONG = "Sum_Long";

    public static final String SUM_INTEGER = "Sum_Integer";

    public static final String SUM_DECIMAL = "Sum_Decimal";

    public static final String COUNT = "Count";

    /**
     * 对map进行groupby处理
     *
     * @Title: groupBy
     * @param list groupby前的数据
     * @param groupKey groupby列
     * @param groupColumns groupby后的需要返回的列
     * @param groupFuns 每列的聚合方法
     * @return 分组后的数据，输入为空时返回null
     */
    public static List<Map<String, Object>> groupBy(List<Map<String, Object>> list, String groupKey, List<String> groupColumns, List<String> groupFuns) {
        // Null or empty input yields null, while a non-empty list whose rows all lack a usable key
        // yields an empty list.
        if (list == null || list.size() == 0) {
            return null;
        }
        Map<String, Map<String, Object>> groupMap = new HashMap<>();
        Map<String, Object> temp;
        for (Map<String, Object> map : list) {
            // Rows whose key is null or blank are dropped. The group key is the value's toString,
            // so 1 and "1" fall into one group and the summary stores the string.
            if (map.get(groupKey) != null && !StringUtil.isBlank(map.get(groupKey).toString())) {
                String key = map.get(groupKey).toString();
                if (!groupMap.containsKey(key)) {
                    temp = new HashMap<>();
                    temp.put(groupKey, key);
                    // groupColumns and groupFuns are read by the same index, so groupFuns needs at
                    // least as many entries as groupColumns.
                    for (int i = 0; i < groupColumns.size(); i++) {
                        switch (groupFuns.get(i)) {
                            case COUNT:
                                temp.put(groupColumns.get(i), 1L);
                                break;
                            case SUM_LONG:
                                // Parsing goes through String.valueOf, so a null cell reaches
                                // parseLong as the text "null" and throws NumberFormatException,
                                // as does any non-numeric text.
                                temp.put(groupColumns.get(i), Long.parseLong(String.valueOf(map.get(groupColumns.get(i)))));
                                break;
                            case SUM_INTEGER:
                                temp.put(groupColumns.get(i), Integer.parseInt(String.valueOf(map.get(groupColumns.get(i)))));
                                break;
                            case SUM_DECIMAL:
                                // BigDecimal is built from the text form, so a Double cell holding
                                // 0.1 gives exactly 0.1 rather than its binary expansion.
                                temp.put(groupColumns.get(i), new BigDecimal(map.get(groupColumns.get(i)).toString()));
                                break;
                            default:
                                temp.put(groupColumns.get(i), map.get(groupColumns.get(i)));
                                break;
                        }
                    }
                    groupMap.put(key, temp);
                } else {
                    // Later rows fold into the existing summary. For example, SUM_INTEGER over n=2
                    // and n=3 for key "a" leaves n=5, and COUNT over those two rows leaves 2.
                    temp = groupMap.get(key);
                    for (int i = 0; i < groupColumns.size(); i++) {
                        switch (groupFuns.get(i)) {
                            case COUNT:
                                // The cast relies on the seeding step having stored a Long for
                                // COUNT and SUM_LONG and an Integer for SUM_INTEGER; Integer sums
                                // wrap silently on overflow.
                                temp.put(groupColumns.get(i), (Long)temp.get(groupColumns.get(i)) + 1L);
                                break;
                            case SUM_LONG:
                                temp.put(groupColumns.get(i), (Long)temp.get(groupColumns.get(i)) + Long.parseLong(String.valueOf(map.get(groupColumns.get(i)))));
                                break;
                            case SUM_INTEGER:
                                temp.put(groupColumns.get(i), (Integer)temp.get(groupColumns.get(i)) + Integer.parseInt(String.valueOf(map.get(groupColumns.get(i)))));
                                break;
                            case SUM_DECIMAL:
                                temp.put(groupColumns.get(i), new BigDecimal(temp.get(groupColumns.get(i)).toString()).add(new BigDecimal(map.get(groupColumns.get(i)).toString())));
                                break;
                            default:
                                // Unknown function names leave the first row's value untouched.
                                break;
                        }

                    }
                }
            }
        }
        // Copied into a new list so the caller gets a mutable List rather than the map's values
        // view.
        List<Map<String, Object>> result = new ArrayList<>();
        result.addAll(groupMap.values());
        return result;
    }

}
