/*
 * Routing data source that sends read-only work to one of up to ten Druid read pools and
 * everything else to the default target. A static initializer builds the pools from properties
 * suffixed .read1 to .read10, falling back to the unsuffixed keys, and lists each pool's name once
 * per unit of its weight. At lookup time the thread-local read-only flag decides whether to route,
 * and a random index into the weighted list picks the pool.
 */
package com.brirador.spring;

import com.alibaba.druid.pool.DruidDataSource;
import com.brirador.util.PropertyUtil;
import com.brirador.util.ThreadLocalUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 读写分离 动态 更新数据源
 */
public class ReadWriteSeperateDataSource extends AbstractRoutingDataSource
{

    private static Map<Object, Object> readDataSources = new HashMap<Object, Object>();

    /**
     * Each pool name appears weight times, so a uniform random index gives weighted selection.
     */
    private static List<String> readDataSourcesList = new ArrayList<>();

    static
    {
        for (int i = 1; i <= 10; i++)
        {
            // A pool is built only for indices whose jdbc.url.readN is non-empty, and gaps are
            // skipped, so read1 and read3 can exist without read2.
            String url = PropertyUtil.getValue("jdbc.url.read" + i);
            if (url != null && url.length() > 0)
            {
                DruidDataSource dataSource = new DruidDataSource();
                dataSource.setUrl(url);
                dataSource.setUsername(getStringPropertyValue("jdbc.username", i));
                dataSource.setPassword(getStringPropertyValue("jdbc.password", i));
                dataSource.setInitialSize(getIntegerPropertyValue("druid.initialSize", i));
                dataSource.setMinIdle(getIntegerPropertyValue("druid.minIdle", i));
                dataSource.setMaxActive(getIntegerPropertyValue("druid.maxActive", i));
                dataSource.setMaxWait(getLongPropertyValue("druid.maxWait", i));
                dataSource.setTimeBetweenEvictionRunsMillis(getLongPropertyValue("druid.timeBetweenEvictionRunsMillis", i));
                dataSource.setMinEvictableIdleTimeMillis(getLongPropertyValue("druid.minEvictableIdleTimeMillis", i));
                dataSource.setValidationQuery(getStringPropertyValue("druid.validationQuery", i));
                dataSource.setTestWhileIdle(getBooleanPropertyValue("druid.testWhileIdle", i));
                dataSource.setTestOnBorrow(getBooleanPropertyValue("druid.testOnBorrow", i));
                dataSource.setTestOnReturn(getBooleanPropertyValue("druid.testOnReturn", i));
                dataSource.setPoolPreparedStatements(getBooleanPropertyValue("druid.poolPreparedStatements", i));
                dataSource.setMaxPoolPreparedStatementPerConnectionSize(
                    getIntegerPropertyValue("druid.maxPoolPreparedStatementPerConnectionSize", i));
                dataSource.setConnectionProperties(getStringPropertyValue("druid.connectionProperties", i));
                try
                {
                    // A SQLException from filters or init is printed, and the pool is still
                    // registered below.
                    dataSource.setFilters(getStringPropertyValue("druid.filters", i));
                    dataSource.init();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
                readDataSources.put("readDataSources" + i, dataSource);

                String weight = PropertyUtil.getValue("datasource.weight.read" + i);
                if (weight == null || weight.length() == 0)
                {
                    // 默认读权重为1
                    weight = "1";
                }
                // With read1 weighted 2 and read2 unset (default 1), the list is read1, read1,
                // read2, giving read1 a two-in-three chance; a weight of 0 registers the pool but
                // never selects it.
                for (int c = 0; c < Integer.parseInt(weight); c++)
                {
                    readDataSourcesList.add("readDataSources" + i);
                }
            }
        }
    }

    @Override
    public void afterPropertiesSet()
    {
        // The static pools must be set as targets before super.afterPropertiesSet resolves them
        // into the lookup map.
        super.setTargetDataSources(readDataSources);

        super.afterPropertiesSet();
    }

    @Override
    protected Object determineCurrentLookupKey()
    {
        boolean isReadOnly = ThreadLocalUtil.isReadOnlyFromSlave();

        if (!isReadOnly)
        {
            // A null key makes AbstractRoutingDataSource use its default target, so writes and
            // unflagged reads never reach the read pools.
            return null;
        }
        if (readDataSourcesList == null || readDataSourcesList.size() == 0)
        {
            return null;
        }

        Random random = new Random();
        int r = random.nextInt(readDataSourcesList.size());

        return readDataSourcesList.get(r);
    }

    private static String getStringPropertyValue(String key, int i)
    {
        // A per-pool value such as druid.maxActive.read2 takes precedence; if it is absent or
        // empty, the shared druid.maxActive is used.
        String str = PropertyUtil.getValue(key + ".read" + i);
        if (str == null || str.length() == 0)
        {
            // 读取默认值
            str = PropertyUtil.getValue(key);
        }
        return str;
    }

    private static Integer getIntegerPropertyValue(String key, int i)
    {
        String str = getStringPropertyValue(key, i);
        // If neither key is set, parseInt receives null and throws NumberFormatException, which
        // fails the static initializer.
        return Integer.parseInt(str);
    }

    private static Long getLongPropertyValue(String key, int i)
    {
        String str = getStringPropertyValue(key, i);
        return Long.parseLong(str);
    }

    private static Boolean getBooleanPropertyValue(String key, int i)
    {
        String str = getStringPropertyValue(key, i);
        // parseBoolean yields false for a missing value or for anything other than true, ignoring
        // case.
        return Boolean.parseBoolean(str);
    }

}
