package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.BcrmProcessLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for process log entries.
 */
public interface BcrmProcessLogDao {
	/**
	 * 根据ID查询单个历史
	 * @param id
	 * @return
	 */
	public BcrmProcessLog selectById(Long id);
	
	/**
	 * 批量插入
	 * @param logList
	 * @return
	 */
	public int insertBatch(List<BcrmProcessLog> logList);
	
	/**
	 * 单个插入
	 * @param log
	 * @return
	 */
	public int insert(@Param("log") BcrmProcessLog log);
}
