/*
 * Handles two request codes that delete Redis cache entries through JedisUtil. clearCache maps
 * comma-separated table names to key prefixes via CacheMapping and deletes by each prefix, while
 * clearCacheByKey deletes by a key string taken straight from the request.
 */
package com.brirador.face.sys;

import com.brirador.annotation.RequestCode;
import com.brirador.constant.CacheMapping;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.JedisUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 系统表Redis缓存
 */
@Component
public class SysRedisCacheFace extends AbstractFace
{

	@Autowired
	private JedisUtil jedisUtil;

    private Logger logger = LoggerFactory.getLogger(SysRedisCacheFace.class);
	/**
	 * 按表名清空对应的缓存
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_clearCache")
	public ResponseContent clearCache(RequestContent requestContent){
		String tables = requestContent.getStringData("tables");
		// The split does no trimming, so a space after a comma stays part of the next table name.
		String[] tablesArr = tables.split(",");
		for(String table:tablesArr){
			List<String> keys = CacheMapping.getDaoFunctionsByTableName(table);
			if(keys!=null && !keys.isEmpty()){
				for(String key: keys){
					logger.info("清空缓存:"+key+"*");
					// A trailing * is added so that each mapped prefix covers all keys that start
					// with it.
					jedisUtil.deleteCacheLike(key+"*");
				}
			}
		}
		return success(requestContent);
	}
	/**
	 * 按key清空缓存
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_clearCacheByKey")
	public ResponseContent clearCacheByKey(RequestContent requestContent){
		String key = requestContent.getStringData("key");
		// Unlike clearCache, no * is added here, so the caller's string is used exactly as sent.
		jedisUtil.deleteCacheLike(key);
		logger.info("清空缓存:"+key);
		return success(requestContent);
	}
}
