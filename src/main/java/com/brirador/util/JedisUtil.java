/*
 * Wraps a sharded Redis pool for cache reads, writes and deletions, per-session permission lists
 * and an API log queue. checkRedisConn sets the static redisIsWorking flag, which is shared across
 * instances, and most operations return at once with null or nothing while it is false. Every call
 * borrows a ShardedJedis in try-with-resources so it goes back to the pool. Pattern lookups and
 * deletes run KEYS on each shard in turn because keys are spread across shards.
 */
package com.brirador.util;

import com.brirador.constant.CacheMapping;
import com.brirador.entity.SysApiLog;
import com.brirador.exception.BaseException;
import com.brirador.pojo.common.ResponseCodeEnum;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

public class JedisUtil {

    private final Logger logger = LoggerFactory.getLogger(JedisUtil.class);

    /**
     * Starts false, so nothing is cached or read until checkRedisConn succeeds once.
     */
    public static boolean redisIsWorking = false;

    public static boolean redisCacheIsEnable = true;

    /**
     * Must be set through setShardedJedisPool before use; with a null pool, checkRedisConn catches
     * the NullPointerException and marks Redis down.
     */
    private ShardedJedisPool shardedJedisPool;

    public void checkRedisConn() {
        // Borrowing and returning one connection is the whole probe. Success sets the flag true,
        // and any failure sets it false.
        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
           redisIsWorking = true;
        } catch (Exception e) {
            logger.error("Redis状态监测异常：", e);
            redisIsWorking = false;
        }
    }

    public void addCache(final String key, final Object value, final Integer seconds) {

        if (!redisIsWorking) {
            return;
        }

        if (value == null) {
            return;
        }

        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
            // Objects are stored as the string from SerializableUtils.serialize; read them back
            // with getCache and deserialize, as getUserPermissions does.
            shardedJedis.set(key, SerializableUtils.serialize(value));
            // Without seconds the key never expires. The set and the expire are two separate
            // commands, so the key briefly exists without a TTL.
            if (seconds != null) {
                shardedJedis.expire(key, seconds);
            }
        } catch (Exception e) {
            throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
        }
    }

    /**
     * A String argument binds to this overload and is stored as is, without serialization.
     */
    public void addCache(final String key, final String value, final Integer seconds) {

        if (!redisIsWorking) {
            return;
        }

        if (value == null) {
            return;
        }

        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
            shardedJedis.set(key, value);
            if (seconds != null) {
                shardedJedis.expire(key, seconds);
            }
        } catch (Exception e) {
            throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
        }
    }

    public void addUserPermissions(String sessionId, List<String> permissions, Integer seconds) {
        // The session-scoped key uses the same prefix that getUserPermissions reads.
        String key = "STRING_PERMISSION_PREFIX_" + sessionId;
        addCache(key, permissions, seconds);
    }

    public String getCache(final String key) {
        if (!redisIsWorking) {
            // Null here means Redis is marked down, which a caller cannot tell apart from a
            // missing key.
            return null;
        }
        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
            String value = shardedJedis.get(key);
            if (StringUtil.isNotBlank(value)) {
                logger.info("获取缓存（key={}）", key);
            }
            return value;
        } catch (Exception e) {
            throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
        }
    }

    @SuppressWarnings("unchecked")
    public List<String> getUserPermissions(String sessionId) {
        String key = "STRING_PERMISSION_PREFIX_" + sessionId;
        String permissionsStr = getCache(key);
        // A missing or empty entry, or Redis being down, yields null rather than an empty list.
        if (permissionsStr == null || permissionsStr.length() == 0) {
            return null;
        }

        return (List<String>) SerializableUtils.deserialize(permissionsStr);
    }

    public void deleteCache(final String key) {

        if (!redisIsWorking) {
            return;
        }

        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
            shardedJedis.del(key);
            logger.info("删除缓存（key={}）", key);
        } catch (Exception e) {
            throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
        }

    }

    /**
     * key is a Redis glob pattern such as user:*, matched by KEYS on every shard and deleted shard
     * by shard.
     */
    public void deleteCacheLike(final String key) {

        if (!redisIsWorking) {
            return;
        }

        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
            Collection<Jedis> jedisSet = shardedJedis.getAllShards();
            for (Jedis jedis : jedisSet) {
                Set<String> keys = jedis.keys(key);
                if (keys != null && keys.size() > 0) {
                    String[] keyArr = new String[keys.size()];
                    keys.toArray(keyArr);
                    jedis.del(keyArr);
                }
            }
            logger.info("模糊删除缓存（key={}）", key);
        } catch (Exception e) {
            throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
        }

    }

    public void addApiLog(SysApiLog apiLog) {

        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
            // Pushes to the head of the list even when redisIsWorking is false, and any failure is
            // discarded so logging never reaches the caller.
            shardedJedis.lpush("REDIS_LIST_API_V9_LOG", SerializableUtils.serialize(apiLog));
        } catch (Exception e) {
        }

    }

    public Map<String, String> getCacheLike(final String key) {

        if (!redisIsWorking) {
            // Returns null when Redis is marked down and an empty map when nothing matches; each
            // value is read from the shard holding that key.
            return null;
        }

        try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
            Iterator<Jedis> jedisIter = shardedJedis.getAllShards().iterator();
            Map<String, String> result = new HashMap<String, String>(100);
            while (jedisIter.hasNext()) {
                Jedis jedis = jedisIter.next();
                Set<String> keys = jedis.keys(key);
                if (keys != null && keys.size() > 0) {
                    for (String k : keys) {
                        String value = jedis.get(k);
                        result.put(k, value);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
        }
    }

    /**
     * 根据sql参数清空Redis中的缓存
     *
     * @param sql
     */
    public void clearCache(String sql) {
        if (!redisIsWorking) {
            return;
        }

        // Matching is a case-insensitive substring test of each table name against the SQL text,
        // so a name contained in a longer table name also matches.
        sql = sql.toUpperCase();

        try {
            Set<String> allTableName = CacheMapping.getAllTableName();
            for (String tableName : allTableName) {
                String tableNameUp = tableName.toUpperCase();
                if (sql.contains(tableNameUp)) {
                    // 清空相关联的DAO缓存
                    List<String> daoFunctions = CacheMapping.getDaoFunctionsByTableName(tableName);
                    try (ShardedJedis shardedJedis = shardedJedisPool.getResource()) {
                        Collection<Jedis> jedisSet = shardedJedis.getAllShards();
                        for (Jedis jedis : jedisSet) {
                            for (String key : daoFunctions) {
                                logger.info("清空缓存" + key + "*");
                                Set<String> keys = jedis.keys(key + "*");
                                if (keys != null && keys.size() > 0) {
                                    String[] keyArr = new String[keys.size()];
                                    keys.toArray(keyArr);
                                    jedis.del(keyArr);
                                }
                            }

                        }
                    } catch (Exception e) {
                        // This BaseException is caught by the outer handler and only logged, so
                        // clearCache does not throw for Redis errors; a null sql still throws
                        // before the try.
                        throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("清空缓存异常", e);
        }
    }

    public void setShardedJedisPool(ShardedJedisPool shardedJedisPool) {
        this.shardedJedisPool = shardedJedisPool;
    }

    public ShardedJedis getShardedJedis() {
        // The caller must close the returned ShardedJedis to give it back to the pool.
        return shardedJedisPool.getResource();
    }

}
