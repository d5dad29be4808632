/*
 * Manages saved search conditions for the logged-in user, keyed by the user id from SessionUtil
 * and a function id from the request. Listing returns the user's conditions for one function.
 * Adding stores a named condition string and returns the refreshed list. Deleting removes entries
 * by user, function and name.
 */
package com.brirador.face;

import com.brirador.annotation.RequestCode;
import com.brirador.api.SearchConditionServiceInter;
import com.brirador.entity.SearchCondition;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.SessionUtil;

public class SearchConditionFace extends AbstractFace {
	private SearchConditionServiceInter searchConditionServiceInter;
	
	@RequestCode("SYS_getSearchConditionList")
	public ResponseContent getSearchConditionList(RequestContent requestContent) {
		Long functionId = requestContent.getLongData("functionId");
		Long userId = SessionUtil.getUserId();
		return success(requestContent,searchConditionServiceInter.getSearchConditionList(userId, functionId));
	}

	@RequestCode("SYS_addSearchCondition")
	public ResponseContent addSearchCondition(RequestContent requestContent) {
		String searchConditionName = requestContent.getStringData("searchConditionName");
		String searchCondition = requestContent.getStringData("searchCondition");
		// functionId is read as a string and parsed with Long.parseLong, so a missing or
		// non-numeric value throws NumberFormatException before anything is stored.
		String functionId = requestContent.getStringData("functionId");
		
		SearchCondition sc = new SearchCondition();
		sc.setFunctionId(Long.parseLong(functionId));
		sc.setUserId(SessionUtil.getUserId());
		sc.setSearchCondition(searchCondition);
		sc.setSearchConditionName(searchConditionName);
		
		//存储
		searchConditionServiceInter.addSearchCondition(sc);
		// The list is fetched after the insert, so the response already includes the new
		// condition.
		return success(requestContent,searchConditionServiceInter.getSearchConditionList(SessionUtil.getUserId(), Long.parseLong(functionId)));
	}
	
	@RequestCode("SYS_deleteSearchCondition")
	public ResponseContent deleteSearchCondition(RequestContent requestContent) {
		String searchConditionName = requestContent.getStringData("searchConditionName");
		Long userId = SessionUtil.getUserId();
		Long functionId = requestContent.getLongData("functionId");
		
		// Deletion matches on the condition name within the current user's conditions for this
		// function, so another user's entry with the same name is never part of the key.
		SearchCondition sc = new SearchCondition();
		sc.setFunctionId(functionId);
		sc.setUserId(userId);
		sc.setSearchConditionName(searchConditionName);
		
		//删除
		searchConditionServiceInter.deleteByUFIdAndSName(sc);
		return success(requestContent);
	}

	public void setSearchConditionServiceInter(SearchConditionServiceInter searchConditionServiceInter) {
		this.searchConditionServiceInter = searchConditionServiceInter;
	}
	
}
