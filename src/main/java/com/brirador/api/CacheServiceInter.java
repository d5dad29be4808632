/*
 * Contract for storing and removing Cache entities by cache key, plus bulk removal driven by a
 * seconds value.
 */
package com.brirador.api;

import com.brirador.entity.Cache;

public interface CacheServiceInter {
    public void insert(Cache cache);
    
    public void update(Cache cache);
    
    public Cache getByCacheKey(String cacheKey);
    
    public void deleteByCacheKey(String cacheKey);
    
    public void deleteInvalid(Long second);
}
