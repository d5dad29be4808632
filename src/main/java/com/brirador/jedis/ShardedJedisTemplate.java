/*
 * Runs a callback against a connection borrowed from the injected sharded pool. It refuses the
 * work when a shared status flag says Redis is down, and it wraps any failure in a BaseException.
 */
package com.brirador.jedis;

import com.brirador.exception.BaseException;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.util.JedisUtil;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * @Description 自定义redis模板
 */
public class ShardedJedisTemplate {

	private ShardedJedisPool shardedJedisPool;

	public Object execute(ShardedJedisCallback callback) {
		// 判断Redis状态，备注：防止Redis连接一直处于非正常状态还继续操作
		if (!JedisUtil.redisIsWorking) {
			throw new RuntimeException("Redis处于非正常状态");
		}
		// Try-with-resources closes the ShardedJedis after the callback, even if the callback
		// throws, which hands the connection back to the pool.
		try(ShardedJedis shardedJedis = shardedJedisPool.getResource();) {
			return callback.doInRedis(shardedJedis);
		} catch (Exception e) {
			throw new BaseException(e, ResponseCodeEnum.INTER_SERVER_ERROR);
		}
	}

	/**
	 * Must be called before execute, which borrows from this pool.
	 */
	public void setShardedJedisPool(ShardedJedisPool shardedJedisPool) {
		this.shardedJedisPool = shardedJedisPool;
	}
}
