package com.brirador.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 表 cache 的记录: Redis 不可用时代替 Redis 保存缓存
 */
@Data
public class Cache implements Serializable {
    /**
     * invalidSecond is a primitive int, so an unset value reads as 0, never null, unlike the Date
     * fields.
     */
    private static final long serialVersionUID = 1L;
    private String cacheKey;        //缓存key
    private String cacheValue;      //缓存内容
    private Date createTime;        //创建时间
    private Date updateTime;        //更新时间
    private Date invalidTime;       //失效时间
    private int invalidSecond;      //有效秒数
}
