package com.brirador.api.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysFile;

import java.util.List;
import java.util.Map;

/**
 * Stores and queries uploaded files and their view counts.
 */
public interface SysFileServiceInter {
	void addSysFile(SysFile sysFile);
	void deleteById(Long id);
	/**
	 * id查询file
	 * @param id
	 * @return
	 */
	SysFile getSysFileById(Long id);
	/**
	 * 根据 fileId 查询对应文件
	 * @param fileId
	 * @return
	 */
	List<SysFile> getFilesByFileId(Long fileId);
	/**
	 * Paged file query; each row is returned as a column map.
	 */
	PageInfo<Map<String, Object>> getFilesByPage(SysFile sysFile,PageInfo<Map<String, Object>> page);
	/**
	 * 浏览量排行榜
	 * @param row
	 * @return
	 */
	List<SysFile> getFilesByHits(Integer row);
	/**
	 * Returns a fileId not yet used by any file.
	 */
	Long getDistinctFileId();
	List<SysFile> selectFileGetIdBYHIS();
	/**
	 * Copies the files grouped under oldFileId to the new id.
	 */
	void addFileByOldFileId(Long id, Long oldFileId);
	
}
