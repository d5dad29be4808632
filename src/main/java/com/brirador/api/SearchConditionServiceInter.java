package com.brirador.api;

import com.brirador.entity.SearchCondition;

import java.util.List;

/**
 * History entries are keyed by user and query id.
 */
public interface SearchConditionServiceInter {
	
	/***
	 * 根据 userId 与 查询Id 得到历史查询列表
	 * @param userId
	 * @param queryId
	 * @return
	 */
	public List<SearchCondition> getSearchConditionList(Long userId, Long queryId);
	
	// 删除历史查询, 根据ID
	public void deleteSearchCondition(Long ids);
	
	// 添加查询条件
	public void addSearchCondition(SearchCondition searchCondition);
	
	/****
	 * 根据查询ID和查询的名称， 删除 一样的。
	 * @param searchCondition
	 */
    public void deleteByUFIdAndSName(SearchCondition searchCondition);
}
