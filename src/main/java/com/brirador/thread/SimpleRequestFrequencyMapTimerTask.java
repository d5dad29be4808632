package com.brirador.thread;

import com.brirador.util.RequestUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * 定时清理 RequestUtil.simpleRequestFrequencyMap 中过期的请求时间记录
 */
public class SimpleRequestFrequencyMapTimerTask implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(SimpleRequestFrequencyMapTimerTask.class);

    /**
     * 记录保留时间(毫秒), 超过后删除
     */
    public static final long EXPIRE_MILLIS = 10 * 60 * 1000L;

    @Override
    public void run() {
        try {
            Map<String, Long> map = RequestUtil.simpleRequestFrequencyMap;
            if (map == null || map.isEmpty()) {
                return;
            }
            long expireBefore = System.currentTimeMillis() - EXPIRE_MILLIS;
            // Removing through the values view drops the whole entry. Null timestamps are dropped
            // too. Example: with now at 900000, entries older than 300000 go.
            map.values().removeIf(time -> time == null || time < expireBefore);
        } catch (ConcurrentModificationException e) {
            // 请求线程同时写入时放弃本次清理, 下次再清理
            logger.debug("清理请求频率记录时有并发写入, 下次再清理");
        } catch (RuntimeException e) {
            // 异常不能抛出, 否则定时任务会停止
            logger.error("清理请求频率记录失败", e);
        }
    }
}
