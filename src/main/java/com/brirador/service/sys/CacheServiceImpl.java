/*
 * Spring service that forwards cache-entry inserts, updates, lookups by key and deletions straight
 * to CacheDao, adding no logic of its own.
 */
package com.brirador.service.sys;

import com.brirador.api.CacheServiceInter;
import com.brirador.dao.sys.CacheDao;
import com.brirador.entity.Cache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CacheServiceImpl implements CacheServiceInter {

    @Autowired
    private CacheDao cacheDao;

    public void insert(Cache cache) {
        cacheDao.insert(cache);
    }

    public void update(Cache cache) {
        cacheDao.update(cache);
    }

    public Cache getByCacheKey(String cacheKey) {
        return cacheDao.selectByCacheKey(cacheKey);
    }

    public void deleteByCacheKey(String cacheKey) {
        cacheDao.deleteByCacheKey(cacheKey);
    }

    /**
     * Deletion is scoped to one enterprise; what counts as invalid is decided in the DAO's SQL.
     */
    public void deleteInvalid(Long enterpriseId) {
        cacheDao.deleteInvalid(enterpriseId);
    }

    /**
     * Overwrites the field-injected DAO, so code outside Spring can supply its own.
     */
    public void setCacheDao(CacheDao cacheDao) {
        this.cacheDao = cacheDao;
    }

}
