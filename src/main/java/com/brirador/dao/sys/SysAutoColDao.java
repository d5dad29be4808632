/*
 * Stores per-enterprise custom field configuration for system functions. A SysAutoCol header is
 * found by enterpriseId and functionId, and it has its own tables, columns with column details,
 * table-column relation rows and a change log. Lookups are scoped by enterpriseId plus a
 * functionId or autoColId, often narrowed by busType. The copyAll* statements duplicate each of
 * these sets from enterpriseId to copyEnterpriseId, and the updateAutoColIdForCopy* statements
 * take the same pair for each set. Methods that insert, update or delete and return int give the
 * affected row count that MyBatis reports.
 */
package com.brirador.dao.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.SysAutoCol;
import com.brirador.entity.SysAutoColColRelation;
import com.brirador.entity.SysAutoColColumn;
import com.brirador.entity.SysAutoColColumnDetail;
import com.brirador.entity.SysAutoColLog;
import com.brirador.entity.SysAutoColTable;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SysAutoColDao {

    /**
     * Inserts a SysAutoCol header row; selectSystemAutoCol reads such rows back by enterpriseId
     * and functionId.
     */
    int insertSystemAutoCol(@Param("record") SysAutoCol record);

    int updateSystemAutoCol(@Param("record") SysAutoCol record);

    int insertSystemAutoColTable(@Param("record") SysAutoColTable record);

    /**
     * Log rows written here are what selectSystemAutoColLogByPage and
     * selectSystemAutoColLogByCount page through and count.
     */
    int insertSystemAutoColLog(@Param("record") SysAutoColLog record);

    int updateSystemAutoColTable(@Param("record") SysAutoColTable record);

    // 第一次保存新增字段列
    int insertSystemAutoColColumn(@Param("record") SysAutoColColumn record);

    /**
     * Relation rows go in one at a time, but deleteSystemAutoColColRelation removes all of them
     * for an enterpriseId and autoColId at once.
     */
    int insertSystemAutoColColRelation(@Param("record") SysAutoColColRelation record);

    /**
     * 根据enterpriseId和autoColId删除所有相关的 表-列 对应关系
     *
     * @param enterpriseId
     * @param autoColId
     * @return
     */
    int deleteSystemAutoColColRelation(@Param("enterpriseId") Long enterpriseId, @Param("autoColId") String autoColId);

    /**
     * Takes the current autoColId and a newAutoColId within one enterprise; the returned count is
     * the number of relation rows changed, zero when none match.
     */
    int updateSystemAutoColColRelation(@Param("enterpriseId") Long enterpriseId,
                                       @Param("autoColId") String autoColId, @Param("newAutoColId") String newAutoColId);

    int insertSystemAutoColColumnDetail(@Param("record") SysAutoColColumnDetail record);

    int deleteSystemAutoColColumn(@Param("record") SysAutoColColumn record);

    /**
     * Detail deletion is keyed by a SysAutoColColumn record, the same argument
     * deleteSystemAutoColColumn takes, while deleteSystemAutoColColumnDetailById removes a single
     * detail by its Integer id.
     */
    int deleteSystemAutoColColumnDetail(@Param("record") SysAutoColColumn record);

    int deleteSystemAutoColColumnDetailById(@Param("id") Integer id);

    int updateSystemAutoColColumn(@Param("record") SysAutoColColumn record);

    int updateSystemAutoColColumnDetail(@Param("record") SysAutoColColumnDetail record);

    /**
     * Sets the isCheck flag for one column, chosen by colKey within the enterprise's autoColId.
     */
    int updateHtmlSign(@Param("enterpriseId") Long enterpriseId, @Param("autoColId") String autoColId,
                       @Param("colKey") String colKey, @Param("isCheck") Integer isCheck);

    /**
     * Single-row select: MyBatis returns null when no header exists for the function and throws if
     * the query matches several rows.
     */
    SysAutoCol selectSystemAutoCol(@Param("enterpriseId") Long enterpriseId, @Param("functionId") String functionId);

    /**
     * Each map is one result row keyed by column label; tableName narrows the function's columns
     * to one table.
     */
    List<Map<String, String>> selectAddOrEditColumn(@Param("enterpriseId") Long enterpriseId,
                                                    @Param("functionId") String functionId, @Param("tableName") String tableName);

    List<SysAutoColTable> selectSystemAutoColTable(@Param("enterpriseId") Long enterpriseId,
                                                   @Param("autoColId") String autoColId);

    /**
     * This method and selectSystemAutoColListColumnDto both filter by functionId and busType and
     * return column entities; selectSystemAutoColColumnByAutoColId reaches the same entity by
     * autoColId instead.
     */
    List<SysAutoColColumn> selectSystemAutoColColumn(@Param("enterpriseId") Long enterpriseId,
                                                     @Param("functionId") String functionId, @Param("busType") String busType);

    List<SysAutoColColumn> selectSystemAutoColListColumnDto(@Param("enterpriseId") Long enterpriseId,
                                                            @Param("functionId") String functionId, @Param("busType") String busType);

    List<SysAutoColColumn> selectSystemAutoColColumnByAutoColId(@Param("enterpriseId") Long enterpriseId,
                                                                @Param("autoColId") String autoColId, @Param("busType") String busType);

    List<SysAutoColColRelation> selectSystemAutoColColRelation(@Param("enterpriseId") Long enterpriseId,
                                                               @Param("autoColId") String autoColId);

    List<SysAutoColColumnDetail> selectSystemAutoColColumnDetail(@Param("enterpriseId") Long enterpriseId,
                                                                 @Param("functionId") String functionId, @Param("busType") String busType);

    /**
     * Returns column DTOs, the same type modifyAutoCol takes as its record.
     */
    List<SysAutoColColumnDto> selectSystemAutoColColumnDto(@Param("enterpriseId") Long enterpriseId,
                                                           @Param("functionId") String functionId, @Param("busType") String busType);

    /**
     * Page query paired with selectSystemAutoColLogByCount; pass the same filter record to both so
     * the total matches the rows being paged.
     */
    List<SysAutoColLog> selectSystemAutoColLogByPage(@Param("record") SysAutoColLog record, @Param("page") PageInfo<SysAutoColLog> page);

    Long selectSystemAutoColLogByCount(@Param("record") SysAutoColLog record);

    /**
     * 查询系统自定义字段的编辑页面/参数提醒
     *
     * @param enterpriseId
     * @param functionId
     * @param busType
     * @return
     */
    List<Map<String, Object>> selectSystemAutoHtmlOrParamSign(@Param("enterpriseId") Long enterpriseId,
                                                              @Param("functionId") String functionId, @Param("busType") String busType);

    /**
     * 根据系统功能ID修改模块名称
     *
     * @param columnDto
     */
    void modifyAutoCol(@Param("record") SysAutoColColumnDto columnDto);

    /**
     * 删除指定的功能-字段配置
     *
     * @param enterpriseId
     * @param funId
     */
    void deleteAllConf(@Param("enterpriseId") Long enterpriseId, @Param("funId") String funId);

    /**
     * 查询功能模块名称
     *
     * @param enterpriseId
     * @param funId
     * @return
     */
    String selectModuleName(@Param("enterpriseId") Long enterpriseId, @Param("funId") String funId);

    /**
     * 复制功能字段配置
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllAutoCol(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 功能字段配置-表
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllAutoColTable(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 功能字段配置-Column
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllAutoColColumn(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 功能字段配置-列详情
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllAutoColColumnDetail(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 功能字段配置-列表关系
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllAutoColColRelation(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 功能字段配置-日志
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllAutoColLog(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 复制字段配置-个性化字段配置
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void updateAutoColIdForCopyCol(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 复制字段配置-个性化表配置
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void updateAutoColIdForCopyTable(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 复制字段配置-个性化列配置
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void updateAutoColIdForCopyColumn(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 复制字段配置-个性化列详情配置
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void updateAutoColIdForCopyColumnDetail(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 复制字段配置-个性化配置关系
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void updateAutoColIdForCopyRelation(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);

    /**
     * 复制字段配置-个性化配置日志
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void updateAutoColIdForCopyLog(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);
}
