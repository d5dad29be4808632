/*
 * Each time a Spring context refresh event arrives, starts a one-thread scheduler that runs the
 * Redis status check task at once and then every 10 seconds.
 */
package com.brirador.jedis;

import com.brirador.thread.RedisStatusCheckTimerTask;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * @Description 监听器 - Redis连接状态定时监测器
 */
public class RedisStatusListener implements ApplicationListener<ContextRefreshedEvent> {

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// The thread is a daemon, so this scheduler never keeps the JVM alive on shutdown, and its
		// threads are named redis-schedule-pool-N.
		ScheduledExecutorService scheduledThreadPool = new ScheduledThreadPoolExecutor(1, new BasicThreadFactory.Builder().namingPattern("redis-schedule-pool-%d").daemon(true).build());
		// 启动定时任务，每10秒钟
		scheduledThreadPool.scheduleAtFixedRate(new RedisStatusCheckTimerTask(), 0, 10, TimeUnit.SECONDS);
	}
	

}
