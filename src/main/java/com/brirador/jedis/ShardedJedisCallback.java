/*
 * Callback that gets a borrowed ShardedJedis, does its Redis work and returns any result.
 */
package com.brirador.jedis;

import redis.clients.jedis.ShardedJedis;

/**
 * @Description Redis操作接口
 */
public interface ShardedJedisCallback {

	public abstract Object doInRedis(ShardedJedis shardedJedis);
	
}
