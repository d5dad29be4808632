/*
 * MyBatis mapper for Excel import templates and their columns. It covers paged template search
 * with a count, template lookup by Integer id, and insert, update and delete for templates, plus
 * insert and delete for columns. Column reads and column deletes take both enterpriseId and a
 * template id, so callers must supply both.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ImportExcelTemplate;
import com.brirador.entity.bcrm.ImportExcelTemplateColumn;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ImportExcelTemplateDao {

    ImportExcelTemplate selectImportExcelTemplateById(@Param("id") Integer id);

    List<ImportExcelTemplate> selectImportExcelTemplateByPage(@Param("temp") ImportExcelTemplate iet,@Param("page") PageInfo<ImportExcelTemplate> page);

    Long selectImportExcelTemplateByPageCount(@Param("temp") ImportExcelTemplate iet);

    List<ImportExcelTemplateColumn> selectImportExcelTemplateColumnByTempId(@Param("enterpriseId") Long enterpriseId, @Param("tempId") Integer tempId);

    int insertTemplate(@Param("template") ImportExcelTemplate importExcelTemplate);

    void insertTemplateColumn(@Param("column") ImportExcelTemplateColumn importExcelTemplateColumn);

    void deleteTemplate(@Param("id") Integer id);

    /**
     * The template id is bound here as tId, but as tempId in
     * selectImportExcelTemplateColumnByTempId.
     */
    void deleteTemplateColumn(@Param("enterpriseId")Long enterpriseId,@Param("tId") Integer tId);

    void updateTemplate(@Param("template") ImportExcelTemplate importExcelTemplate);



}
