package com.brirador.service.common;

import com.brirador.api.SearchConditionServiceInter;
import com.brirador.dao.common.SearchConditionDao;
import com.brirador.entity.SearchCondition;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户保存的查询条件: 表 sys_searchCondition, 按用户和功能(查询)ID 区分
 */
@Service
public class SearchConditionServiceImpl implements SearchConditionServiceInter {

    @Autowired
    private SearchConditionDao searchConditionDao;

    @Override
    public List<SearchCondition> getSearchConditionList(Long userId, Long queryId) {
        return searchConditionDao.selectByUserIdAndFunctionId(userId, queryId);
    }

    @Override
    public void deleteSearchCondition(Long ids) {
        searchConditionDao.deleteById(ids);
    }

    /**
     * 同一用户在同一功能上以同名再次保存时, 替换原来的条件
     */
    @Override
    public void addSearchCondition(SearchCondition searchCondition) {
        // The delete must run before the insert: it matches on the same user, function and name,
        // so in the other order it would also remove the row just added. This keeps at most one
        // condition per name for a user and function.
        searchConditionDao.deleteByUserIdFunctionIdAndName(searchCondition);
        searchConditionDao.insert(searchCondition);
    }

    @Override
    public void deleteByUFIdAndSName(SearchCondition searchCondition) {
        searchConditionDao.deleteByUserIdFunctionIdAndName(searchCondition);
    }
}
