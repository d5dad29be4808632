/*
 * Runs caller-built SQL text: insert returns the affected-row count, and select and selectId
 * return each row as a map from column name to value.
 */
package com.brirador.dao.bcrm;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BcrmMysqlUtilDao {
	/**
	 * @Title 动态插入数据库
	 * @param insertSql
	 * @return int
	 */
	public int insert(@Param("insertSql") String insertSql);

	public List<Map<String, Object>> select(@Param("selectSql") String selectSql);
	
	public List<Map<String, Object>> selectId(@Param("selectSql") String selectSql);
}
