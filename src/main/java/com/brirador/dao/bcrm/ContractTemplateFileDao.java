package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ContractTemplateFile;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for template files. Batch delete records who did the deletion, by delUserId and
 * delUserName.
 */
public interface ContractTemplateFileDao {

    /**
     * 插入
     * @param record
     */
    void insert(@Param("record") ContractTemplateFile record);

    /**
     * 删除
     * @param record
     */
    void delete(@Param("record") ContractTemplateFile record);
  
    /**
     * 批量删除
     * @param contractTemplateFileIDs
     * @param delUserId
     * @param delUserName
     */
    void deleteBatch(@Param("ids") List<Long> contractTemplateFileIDs, @Param("delUserId") Long delUserId, @Param("delUserName") String delUserName);
}
