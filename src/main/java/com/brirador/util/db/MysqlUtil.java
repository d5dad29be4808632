/*
 * Runs raw SQL strings against the database through the JdbcTemplate bean, which is looked up by
 * name from the Spring context on every call, so the context must be up before any method is used.
 * Queries, updates, key-returning inserts and DDL each log the SQL before running it. executeQuery
 * reuses executeQueryObject and turns each column value into a string. The database name is cut
 * from the jdbc.url property.
 */
package com.brirador.util.db;

import com.brirador.exception.BusinessException;
import com.brirador.util.PropertyUtil;
import com.brirador.util.SpringContextUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

public class MysqlUtil {

    private static final Logger logger = LoggerFactory.getLogger(MysqlUtil.class);

    /**
     * 查询
     */
    public static List<Map<String, String>> executeQuery(String sql) {
        // 执行查询
        List<Map<String, Object>> list = executeQueryObject(sql);
        // 遍历结果
        List<Map<String, String>> resultList = new ArrayList<>();
        // An empty result gives an empty list, never null.
        if (list.size() > 0) {
            for (Map<String, Object> map : list) {
                Map<String, String> strMap = new HashMap<>(16);
                Iterator<String> iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object value = map.get(key);
                    // Put null first so a column whose value is null still appears as a key; a
                    // non-null value then replaces it with its toString, so an Integer 5 becomes
                    // "5".
                    strMap.put(key, null);
                    if (value != null) {
                        strMap.put(key, value.toString());
                    }
                }
            resultList.add(strMap);
            }
        }
        return resultList;
    }

    public static List<Map<String, Object>> executeQueryObject(String sql) {
        logger.info("查询：" + sql);
        JdbcTemplate jdbcTemplate = getJdbcTemplate();
        // One map per row, keyed by column name.
        List<Map<String, Object>> list = jdbcTemplate.queryForList(sql);
        logger.info("条数：" + list.size());
        return list;
    }

    /**
     * 新增/更新
     */
    public static int executeUpdate(String sql) {
        logger.info("新增/更新：" + sql);
        JdbcTemplate jdbcTemplate = getJdbcTemplate();
        int rows = jdbcTemplate.update(sql);
        logger.info("影响行数：" + rows);
        return rows;
    }

    /**
     * 新增获取主键
     */
    public static Long executeInsert(final String sql) {
        logger.info("新增：" + sql);
        JdbcTemplate jdbcTemplate = getJdbcTemplate();
        KeyHolder keyHolder = new GeneratedKeyHolder();
        try {
            jdbcTemplate.update(
                    new PreparedStatementCreator() {

                        @Override
                        public PreparedStatement createPreparedStatement(Connection con) throws SQLException {
                            // RETURN_GENERATED_KEYS makes the driver report the new key into
                            // keyHolder; the SQL carries no parameters, so nothing is bound.
                            final PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
                            return ps;
                        }
                    },
                    keyHolder);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure from the update is rethrown as BusinessException carrying only the
            // original message.
            throw new BusinessException(e.getMessage());
        }
        // getKey expects a single generated key column; the value is widened to long whatever
        // numeric type the driver returned.
        return keyHolder.getKey().longValue();
    }

    /**
     * 建表或建字段
     */
    public static void execute(String sql) {
        logger.info("建表/字段：" + sql);
        JdbcTemplate jdbcTemplate = getJdbcTemplate();
        jdbcTemplate.execute(sql);
    }

    public static String getMySqlDatabaseName() {
        String url = PropertyUtil.getValue("jdbc.url");
        if (url != null && url.length() > 0) {
            // URL may have no query part
            int end = url.indexOf("?");
            if (end < 0) {
                end = url.length();
            }
            // Takes the text between the last slash and the query part, so a URL ending in
            // /shop?useSSL=false gives shop; a null or empty URL is returned as is.
            url = url.substring(url.lastIndexOf("/") + 1, end);
        }
        return url;
    }

    public static JdbcTemplate getJdbcTemplate() {
        return (JdbcTemplate) SpringContextUtil.getBean("jdbcTemplate");
    }

    public static SqlSessionFactory getSqlSessionFactory() {
        return (SqlSessionFactory) SpringContextUtil.getBean("sqlSessionFactory");
    }

}
