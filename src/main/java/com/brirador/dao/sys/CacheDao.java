/*
 * Mapper for Cache rows, looked up and deleted by cacheKey, with deleteInvalid scoped by
 * enterpriseId.
 */
package com.brirador.dao.sys;

import com.brirador.entity.Cache;

public interface CacheDao {

    void insert(Cache cache);

    void update(Cache cache);

    Cache selectByCacheKey(String cacheKey);

    void deleteByCacheKey(String cacheKey);

    void deleteInvalid(Long enterpriseId);
}
