/*
 * Stores file records: a single-row insert that returns a Long, deletion by one id or a list of
 * ids, lookups by id or by fileId, and a page query paired with selectCountByPage, which takes the
 * same params filter.
 */
package com.brirador.dao.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysFile;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SysFileDao {

    Long insert(@Param("file") SysFile file);

    void deleteById(@Param("id") Long id);

    void deleteByIds(@Param("ids") List<Long> ids);

    SysFile selectById(@Param("id") Long id);

    List<SysFile> selectByFileId(@Param("fileId") Long fileId);

    List<Map<String, Object>> selectByPage(@Param("params") SysFile file, @Param("pageInfo") PageInfo<Map<String, Object>> pageInfo);

    Long selectCountByPage(@Param("params") SysFile file);

    List<SysFile> selectByHits(@Param("hits") Integer hits);

    Long selectMaxFileId();

    List<SysFile> selectFileGetIdBYHIS();

    void addFileByOldFileId(@Param("oldFileId") Long oldFileId, @Param("newFileId") Long newFileId);

}
