/*
 * Shiro session store that keeps each session serialized in Redis under SESSION_ID_PREFIX_ plus
 * its id, with a Redis expiry equal to the session timeout. Create, update, delete and read each
 * try Redis first through the sharded template, and if that call throws, the same operation goes
 * to a database cache table through the cache service. Both stores use the same key and the same
 * serialized string. Shiro's CachingSessionDAO invokes these do* methods from its public create,
 * update, delete and read methods.
 */
package com.brirador.shiro;

import com.brirador.api.CacheServiceInter;
import com.brirador.entity.Cache;
import com.brirador.jedis.ShardedJedisTemplate;
import com.brirador.util.SerializableUtils;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.eis.CachingSessionDAO;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.ShardedJedis;

public class ShiroSessionDao extends CachingSessionDAO {
    private static final Logger log = LoggerFactory.getLogger(ShiroSessionDao.class);

    /**
    * 分片jedis 操作模板
    */
    private ShardedJedisTemplate shardedJedisTemplate;
    /**
     * 缓存 接口处理类
     */
    private CacheServiceInter cacheInter;

    private final Logger logger = LoggerFactory.getLogger(ShiroSessionDao.class);

    /**
    * 创建session 信息操作 到 redis 或 备份数据库
    * @param session session 信息
    * @return session key
    * */
    @Override
    protected Serializable doCreate(final Session session) {
        // The id must be generated and assigned before either store is touched, because both keys
        // are built from session.getId().
        Serializable sessionId = generateSessionId(session);
        assignSessionId(session, sessionId);
        try {
            // redis session
            return (Serializable) shardedJedisTemplate.execute((ShardedJedis shardedJedis)-> {
                String sessionStr1 = SerializableUtils.serialize(session);
                shardedJedis.set("SESSION_ID_PREFIX_" + session.getId().toString(), sessionStr1);
                //Session 到期时间秒为单位
                shardedJedis.expire("SESSION_ID_PREFIX_" + session.getId().toString(), (int)session.getTimeout()/1000);
                return session.getId();
            }) ;

        } catch (Exception e) {
            // Any failure in the Redis block, including serialization, lands here, and the session
            // is written to the database cache instead.
            logger.error(e.getMessage());
            // 备份方案
            Cache cache = new Cache();
            cache.setCacheKey("SESSION_ID_PREFIX_" + session.getId().toString());
            String sessionStr = SerializableUtils.serialize(session);
            cache.setCacheValue(sessionStr);

            Calendar calendar = Calendar.getInstance();
            cache.setCreateTime(calendar.getTime());
            cache.setUpdateTime(calendar.getTime());
            cache.setInvalidSecond((int)session.getTimeout()/1000);

            // The invalid time is now plus the timeout in seconds, so a row created at time t with
            // 1800 s expires at t plus 30 minutes.
            calendar.add(Calendar.SECOND,(int)session.getTimeout()/1000);
            cache.setInvalidTime(calendar.getTime());
            cacheInter.insert(cache);

            return session.getId();
        }

    }

    /**
    * session 更新 redis or 备份数据库
    * @param session  session 信息
    */
    @Override
    protected void doUpdate(final Session session) {
        try {
            // This is the same write as in doCreate: overwriting the value and resetting the
            // expiry moves the session's lifetime forward on every update.
            shardedJedisTemplate.execute((ShardedJedis shardedJedis)->{
                String sessionStr1 = SerializableUtils.serialize(session);
                shardedJedis.set("SESSION_ID_PREFIX_" + session.getId().toString(), sessionStr1);
                //Session 到期时间秒为单位
                shardedJedis.expire("SESSION_ID_PREFIX_" + session.getId().toString(), (int)session.getTimeout()/1000);
                return null;
            });
        }catch (Exception e){
            logger.error(e.getMessage());

            // 备份方案
            Cache cache = new Cache();
            cache.setCacheKey("SESSION_ID_PREFIX_" + session.getId().toString());
            String sessionStr = SerializableUtils.serialize(session);
            cache.setCacheValue(sessionStr);
            cache.setInvalidSecond((int)session.getTimeout()/1000);

            Calendar calendar = Calendar.getInstance();
            cache.setUpdateTime(calendar.getTime());
            //更新缓存时间
            calendar.add(Calendar.SECOND,(int)session.getTimeout()/1000);
            cache.setInvalidTime(calendar.getTime());

            // Unlike doCreate, no create time is set on this object before it is passed to update.
            cacheInter.update(cache);
        }

    }

    /**
    *  session 信息删除  redis or 备份数据库
    * @param session session信息
    * */
    @Override
    protected void doDelete(final Session session) {

        try {
            shardedJedisTemplate.execute((ShardedJedis shardedJedis)->{
                // Only the session key is removed here; ShiroSessionListener.onStop also deletes
                // the permission key for the same id.
                shardedJedis.del("SESSION_ID_PREFIX_" + session.getId().toString());
                return null;
            });
        }catch (Exception e){
            logger.error(e.getMessage());
            // 备份数据库

            cacheInter.deleteByCacheKey("SESSION_ID_PREFIX_" + session.getId().toString());
        }
    }

    /**
    * session信息读取 动作 redis or 备份数据库
    * @param sessionId sessionId 键
    * @return session 信息
    */
    @Override
    protected Session doReadSession(final Serializable sessionId) {
        try {

            return (Session) shardedJedisTemplate.execute((ShardedJedis shardedJedis)-> {
                // redis 读取session 信息
                String sessionStr = shardedJedis.get("SESSION_ID_PREFIX_" + sessionId.toString());
                // A Redis miss returns null at once; the database is consulted only when the Redis
                // call throws.
                if (sessionStr == null) {
                    logger.error("Redis No query Session:SESSION_ID_PREFIX_" + sessionId);
                    return null;
                } else {
                    Session session = (Session) SerializableUtils.deserialize(sessionStr);
                    //Session 到期时间更新
                    shardedJedis.expire("SESSION_ID_PREFIX_" + sessionId.toString(), (int) session.getTimeout() / 1000);
                    return session;
                }
            });
        }catch (Exception e){
            logger.error(e.getMessage());
            // 备份数据库
            Cache cache = cacheInter.getByCacheKey("SESSION_ID_PREFIX_" + sessionId.toString());

            // No row for this key means no session, which is returned as null.
            if(cache == null){
                return null;
            }else {
                // 更新缓存key 有效时间
                Session session = (Session) SerializableUtils.deserialize(cache.getCacheValue());

                Calendar calendar =  Calendar.getInstance();
                cache.setUpdateTime(calendar.getTime());
                //更新缓存时间
                calendar.add(Calendar.SECOND,(int)session.getTimeout()/1000);
                cache.setInvalidTime(calendar.getTime());
                // The row gets a new update time and an expiry computed from the stored session's
                // own timeout; its value is left as it was read.
                cacheInter.update(cache);

                return session;
            }
        }
    }

    /**
     * Both setters must be called before any session operation, since each do* method uses the
     * template and, on failure, the cache service.
     */
    public void setShardedJedisTemplate(ShardedJedisTemplate shardedJedisTemplate) {
        this.shardedJedisTemplate = shardedJedisTemplate;
    }

    public void setCacheInter(CacheServiceInter cacheInter) {
        this.cacheInter = cacheInter;
    }
}
