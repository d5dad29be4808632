/*
 * Session listener that, when a session stops, deletes its permission entry and its serialized
 * session from Redis; start and expiration events do nothing.
 */
package com.brirador.shiro;

import com.brirador.jedis.ShardedJedisTemplate;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.SessionListener;

import redis.clients.jedis.ShardedJedis;

public class ShiroSessionListener implements SessionListener {

      /**
       * 分片jedis 操作模板
       */
    private ShardedJedisTemplate shardedJedisTemplate;

    public void onStart(Session session) {

    }
    public void onStop(Session session) {
        final String sessionId = session.getId().toString();
        // Both deletes run in one template call with no database fallback, so a Redis failure
        // propagates out of onStop.
        shardedJedisTemplate.execute((ShardedJedis shardedJedis)-> {
            shardedJedis.del("STRING_PERMISSION_PREFIX_" + sessionId);
            shardedJedis.del("SESSION_ID_PREFIX_" + sessionId);
            return null;
        });
    }
    public void onExpiration(Session session) {

    }

    public void setShardedJedisTemplate(ShardedJedisTemplate shardedJedisTemplate) {
        this.shardedJedisTemplate = shardedJedisTemplate;
    }
}
