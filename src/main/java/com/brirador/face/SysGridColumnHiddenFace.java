/*
 * Stores, per user and function, a string naming the grid columns that user has hidden. One record
 * per user id and function id pair is read or written here. The get handler returns that record.
 * The modify handler creates it on the first save and updates it afterwards.
 */
package com.brirador.face;

import com.brirador.annotation.RequestCode;
import com.brirador.api.SysGridColumnHiddenServiceInter;
import com.brirador.entity.SysGridColumnHidden;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.List;

public class SysGridColumnHiddenFace extends AbstractFace {

	/**
	 * Request parameter names shared by both handlers.
	 */
	private static final String P_FUNCTION_ID = "functionId";
	private static final String P_HIDDEN_COLUMN = "hiddenColumn";
	
	private SysGridColumnHiddenServiceInter sysGridColumnHiddenServiceInter;

	public void setSysGridColumnHiddenServiceInter(SysGridColumnHiddenServiceInter sysGridColumnHiddenServiceInter) {
		this.sysGridColumnHiddenServiceInter = sysGridColumnHiddenServiceInter;
	}
	
	@RequestCode("SYS_getGridColumnHidden")
	public ResponseContent getGridColumnHidden(RequestContent requestContent){
		Long functionId = requestContent.getLongData(P_FUNCTION_ID);
		Long userId = SessionUtil.getUserId();
		
		SysGridColumnHidden gridColumnHidden = sysGridColumnHiddenServiceInter.getByUserIdAndFunctionId(userId, functionId);
		List<SysGridColumnHidden> list = new ArrayList<SysGridColumnHidden>();
		// The record is wrapped in a one-element list; when no record exists, the list holds a
		// single null element.
		list.add(gridColumnHidden);
		return success(requestContent,list);
	}
	
	@RequestCode("SYS_modifyGridColumnHidden")
	public ResponseContent modifyGridColumnHidden(RequestContent requestContent){
		Long functionId = requestContent.getLongData(P_FUNCTION_ID);
		Long userId = SessionUtil.getUserId();
		String hiddenColumn = requestContent.getStringData(P_HIDDEN_COLUMN);
		
		/**记录不存在则新增,否则更新*/
		SysGridColumnHidden gridColumnHidden = sysGridColumnHiddenServiceInter.getByUserIdAndFunctionId(userId, functionId);
		// A null lookup means the user has never saved a setting for this function, so a new
		// record is added with both keys set. Otherwise only hiddenColumn changes, and the update
		// is keyed by user id and function id.
		if (gridColumnHidden == null) {
			gridColumnHidden = new SysGridColumnHidden();
			gridColumnHidden.setUserId(userId);
			gridColumnHidden.setFunctionId(functionId);
			gridColumnHidden.setHiddenColumn(hiddenColumn);
			sysGridColumnHiddenServiceInter.add(gridColumnHidden);
		} else{
			gridColumnHidden.setHiddenColumn(hiddenColumn);
			sysGridColumnHiddenServiceInter.modifyByUserIdAndFunctionId(gridColumnHidden);
		}
		return success(requestContent);
	}
	
}
