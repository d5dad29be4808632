/*
 * Each run fetches the jedisUtil bean from the Spring context and has it check the Redis
 * connection.
 */
package com.brirador.thread;

import com.brirador.util.JedisUtil;
import com.brirador.util.SpringContextUtil;

public class RedisStatusCheckTimerTask extends Thread{
	
	@Override
	public void run() {
		JedisUtil jedisUtil = (JedisUtil) SpringContextUtil.getBean("jedisUtil");
		jedisUtil.checkRedisConn();
	}
	
	
}
