/*
 * Keeps file records through SysFileDao and hands out new file ids from a database sequence
 * through SysSequenceDao. Paged search fills the caller's PageInfo with one page of rows and a
 * total count from two separate queries. getDistinctFileId reads the current value of the
 * sysFile_Sequence row, checks it, then increments it, and returns the value it read.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.dao.sys.SysFileDao;
import com.brirador.dao.sys.SysSequenceDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysFile;
import com.brirador.util.AssertUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysFileServiceImpl implements SysFileServiceInter {
	@Autowired
	private SysFileDao sysFileDao;
	@Autowired
	private SysSequenceDao sysSequenceDao;
	
    /**
     * 保存文件信息
     * @param systemFile
     */
	public void addSysFile(SysFile systemFile){
		sysFileDao.insert(systemFile);
	}
	
	/**
     * 删除文件信息
     * @param id
     */
	public void deleteById(Long id){
		sysFileDao.deleteById(id);
	}
	
	/**
     * 文件查询
     * @param id
     * @return 
     */
	public SysFile getSysFileById(Long id){
		return sysFileDao.selectById(id);
	}
	
	/**
     * 文件查询
     * @param fileId
     * @return 
     */
	public List<SysFile> getFilesByFileId(Long fileId){
		return sysFileDao.selectByFileId(fileId);
	}
	
	/**
     * 分页查询附件记录
     * @param params
     * @param pageInfo
     * @return
     */
	public PageInfo<Map<String, Object>> getFilesByPage(SysFile params, PageInfo<Map<String, Object>> pageInfo){
		// The page rows and the count both come from params, so they describe the same filter; the
		// caller's pageInfo is filled in and returned.
		pageInfo.setList(sysFileDao.selectByPage(params, pageInfo));
		pageInfo.setTotalCount(sysFileDao.selectCountByPage(params));
		return pageInfo;
	}
	
	/**
     * 按点击量查询文件
     * @param hits
     * @return
     */
	public List<SysFile> getFilesByHits(Integer hits){
		return sysFileDao.selectByHits(hits);
	}
	
	/**
     * 获取系统自增序列值
     * @return
     */
	public synchronized Long getDistinctFileId(){
		// The value returned is the one read before the increment: a stored 42 is returned as 42
		// and leaves 43. The synchronized method locks this service instance, so two calls through
		// it cannot interleave between this read and the update.
		Long fileId = sysSequenceDao.selectCurrentValue("sysFile_Sequence");
    	// A null or non-positive value is rejected through AssertUtil with code 1011; this check
    	// comes before the increment.
    	AssertUtil.isTrue(fileId != null && fileId > 0, "1011", "获取系统文件自增序列值失败!");
		sysSequenceDao.updateAddIncrement("sysFile_Sequence");
    	return fileId;
	}

	@Override
	public List<SysFile> selectFileGetIdBYHIS() {
		return this.sysFileDao.selectFileGetIdBYHIS();
	}

	@Override
	public void addFileByOldFileId(Long oldFileId, Long newFileId) {
		this.sysFileDao.addFileByOldFileId(oldFileId, newFileId);
		
	}
}
