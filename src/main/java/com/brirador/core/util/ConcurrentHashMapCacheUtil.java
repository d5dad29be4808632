/*
 * Keeps a process-wide in-memory cache with expiry that can also act as a simple named lock. Each
 * value is stored under its name, and its absolute expiry time in milliseconds is stored under the
 * name plus "_HoldTime" in the same map. get consults that companion key and removes both entries
 * once it has passed. lock and unLock reuse the same entries, so lock names share one namespace
 * with cache names.
 */
package com.brirador.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HashMap内存区域缓存
 */
public class ConcurrentHashMapCacheUtil {
    private static final Logger log = LoggerFactory.getLogger(ConcurrentHashMapCacheUtil.class);

    private static final Map<String, Object> CACHE_MAP = new ConcurrentHashMap<String, Object>();

    /**
     * 12 × 3600 × 1000 = 43,200,000 ms; the product is computed as int, which it fits, and then
     * widened to long.
     */
    public static final long CACHE_HOLD_TIME_12H = 12 * 3600 * 1000;
    public static final long CACHE_HOLD_TIME_1H = 1 * 3600 * 1000;

    public static void put(String cacheName, Object obj) {
        put(cacheName, obj, CACHE_HOLD_TIME_12H);
    }

    public static void put(String cacheName, Object obj, long holdTime) {
        CACHE_MAP.put(cacheName, obj);
        // Stores an absolute deadline: a put at 1,000 ms with the one-hour time stores 3,601,000.
        CACHE_MAP.put(cacheName + "_HoldTime", System.currentTimeMillis() + holdTime);
    }

    public static Object get(String cacheName) {
        // A name with no "_HoldTime" entry reads as missing even if its value is present.
        if (checkCacheName(cacheName)) {
            return CACHE_MAP.get(cacheName);
        } else {
            return null;
        }
    }

    /**
     * Clears values and expiry entries together, including any held locks.
     */
    public static void removeAll() {
        CACHE_MAP.clear();
    }

    public static void remove(String cacheName) {
        CACHE_MAP.remove(cacheName);
        CACHE_MAP.remove(cacheName + "_HoldTime");
    }

    /**
     * 检查缓存是否失效
     *
     * @param cacheName 缓存名称
     * @return
     */
    public static boolean checkCacheName(String cacheName) {
        Long cacheHoldTime = (Long) CACHE_MAP.get(cacheName + "_HoldTime");

        // A stored zero is treated the same as no expiry entry, meaning the value reads as absent.
        if (cacheHoldTime != null && cacheHoldTime != 0) {
            // Strict comparison: at exactly the deadline millisecond the entry is still valid; one
            // millisecond later it is removed.
            if (cacheHoldTime < System.currentTimeMillis()) {
                remove(cacheName);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The check and the insert are one atomic step, so only one thread gets true for the same
     * name.
     */
    public static boolean lock(String cacheName) {
        // putIfAbsent tests only the raw name, not its expiry, so a lock past its hour still makes
        // this return false until get, checkCacheName or unLock removes it.
        if (null != CACHE_MAP.putIfAbsent(cacheName, cacheName)) {
            return false;
        } else {
            // Overwrites the value just inserted with the same value and adds a one-hour expiry.
            put(cacheName, cacheName, CACHE_HOLD_TIME_1H);
            return true;
        }
    }

    /**
     * Removes the name without checking who took the lock, so any caller can release it.
     */
    public static void unLock(String cacheName) {
        remove(cacheName);
    }

}
