/*
 * String constants used as Redis key names; each *_PREFIX value ends in an underscore so that an
 * identifier can follow it directly.
 */
package com.brirador.constant;

/**
 *  存储Redis key的分类
 */
@SuppressWarnings("JavaDoc")
public class CacheKey {
    /**
     * 权限列表key前缀
     */
    public static final String STRING_PERMISSION_PREFIX = "STRING_PERMISSION_PREFIX_";

    /**
     * session索引key前缀
     */
    public static final String SESSION_INDEX_PREFIX = "SESSION_INDEX_PREFIX_";

    /**
     * List<String> 存储api_v9日志
     */
    public static final String REDIS_LIST_API_V9_LOG = "REDIS_LIST_API_V9_LOG";

    /**
     * Prefix for per-session-id keys, in the same underscore-terminated form as the other
     * prefixes.
     */
    public static final String SESSION_ID_PREFIX = "SESSION_ID_PREFIX_";
}
