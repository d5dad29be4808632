/*
 * Holds one process-wide executor, whose threads are named thread-ThreadPoolUtil-runner-N, and
 * hands it to callers.
 */
package com.brirador.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jersey.repackaged.com.google.common.util.concurrent.ThreadFactoryBuilder;

public class ThreadPoolUtil {

	private static final ThreadFactory NAMED_THREAD_FACTORY = new ThreadFactoryBuilder().setNameFormat("thread-ThreadPoolUtil-runner-%d").build();

	/**
	 * With an unbounded LinkedBlockingQueue, tasks beyond the 10 core threads wait in the queue;
	 * ThreadPoolExecutor starts extra threads only when the queue refuses a task, so the pool
	 * stays at 10 threads.
	 */
	private static final ExecutorService CACHED_THREAD_POOL = new ThreadPoolExecutor(10, 20, 200L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
			NAMED_THREAD_FACTORY);

	public static ExecutorService getCachedThreadPool() {
		return CACHED_THREAD_POOL;
	}

}
