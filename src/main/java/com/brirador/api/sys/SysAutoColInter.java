package com.brirador.api.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.SysAutoCol;
import com.brirador.entity.SysAutoColColRelation;
import com.brirador.entity.SysAutoColColumn;
import com.brirador.entity.SysAutoColLog;
import com.brirador.pojo.common.Export;

import java.util.List;
import java.util.Map;

/**
 * Service for custom columns, each identified by an autoColCode.
 */
public interface SysAutoColInter {
	/**
	 * 查询自定义栏目编辑html信息
	 * @param autoColCode
	 * @return
	 */
	public Map<String,Object> getSystemAutoColEditInfo(String autoColCode);

	/**
	 * 查询自定义栏目签名
	 * @param autoColCode
	 * @return
	 */
	public List<Map<String,Object>> getSystemAutoHtmlSignInfo(String autoColCode);

	/**
	 * Column settings for the editor, scoped to one enterprise as well as the column code.
	 */
	public List<SysAutoColColumnDto> getSystemAutoColEditDto(Long enterpriseId, String autoColCode);

	/**
	 * 查询自定义栏目列信息
	 * @param autoColCode
	 * @return
	 */
	public List<SysAutoColColumn> getSystemAutoColColumn(String autoColCode);

	/**
	 * 查询自定义栏目信息
	 * @param autoColCode
	 * @return
	 */
	public Map<String,String> getSystemAutoColInfo(String autoColCode);

	/**
	 * 编辑时检查自定义表字段是否存在以及维护自定义栏目列信息
	 * @param autoCol
	 * @param userName
	 * @return
	 * @throws Exception
	 */
	public Map<String, String> checkOrAddColumn(SysAutoCol autoCol, String userName, int version) throws Exception;

	/**
	 * 更新html签名信息
	 * @param autoColCode
	 * @param htmlSign
	 * @param htmlEditFlag
	 */
	public void updateHtmlSign(String autoColCode, String htmlSign, Integer htmlEditFlag);

	/**
	 * 新增或修改自定义栏目信息
	 * @param autoCol
	 * @param userName
	 * @param isFileDelete
	 * @return
	 */
	public Map<String,String> addOrEditSystemAutoColInfo(SysAutoCol autoCol, String userName, String isFileDelete);
	/**
	 * 回滚版本
	 * @param autoColCode
	 * @param userName
	 * @return
	 */
	public Map<String, String> updateBackPreVersion(String autoColCode, String userName);

	/**
	 * 自定义栏目日志查询
	 * @param pageAutoColLog
	 * @param paramAutoColLog
	 */
	public void getAutoColLogPage(PageInfo<SysAutoColLog> pageAutoColLog, SysAutoColLog paramAutoColLog);

	/**
	 * Options offered when adding or editing a custom column, filtered by column type code and
	 * enterprise.
	 */
	public List<Map<String, String>> getAddOrEditAutoCol(Long enterpriseId, String autoColTypeCode, String autoColCode);

	/**
	 * Saves changes made to a single column definition.
	 */
	public void modifyAutoCol(SysAutoColColumnDto autoColColumnDto);

	/**
	 * 查询自定义栏目中间表
	 * @param autoColCode
	 * @return
	 */
	public List<SysAutoColColRelation> getSystemAutoColColRelation(String autoColCode);

	/**
	 * 添加自定义栏目中间表信息
	 * @param systemAutoColColRelation
	 */
	public void addOrEditSystemAutoColColRelation(List<SysAutoColColRelation> systemAutoColColRelation);

	/**
	 * Builds the list data as an Export for the given enterprise and column code.
	 */
	Export getSystemAutoColListInfo(Long enterpriseId, String autoColCode);

	/**
	 * JSON form of the list, with extra filter conditions supplied in otherFilter.
	 */
	public JSONObject getSystemAutoColListInfo(Long enterpriseId, String autoColCode, JSONArray otherFilter);

}
