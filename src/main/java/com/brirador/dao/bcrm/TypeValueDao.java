package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ChanceDevelopmentSummary;
import com.brirador.entity.bcrm.TypeValue;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 基础数据DAO层
 */
public interface TypeValueDao {

    /**
     * 根据TypeID和Code查name集合
     * @param typeId,code
     * @return [数据类型值id,数据类型值名称]
     */
    List<TypeValue> selectByTypeIdAndTypeCode(@Param("typeId") Long typeId, @Param("typeCode") String code);

    /**
     * Summary for one company over a date range.
     */
    ChanceDevelopmentSummary selectChanceDevelopmentSummary(@Param("companyID") String companyID, @Param("countDateStart") Date countDateStart, @Param("countDateEnd") Date countDateEnd);

    /**根据表名创建临时表（ID不是NVarchar）
     * @param tableName 表名
     */
    void createTemporaryTable(@Param("tableName") String tableName);

    /**根据表名插入临时表数据
     * @param tableName 表名
     * @param departmentIds 部门IDs
     */
    void insertTemporaryTable(@Param("tableName") String tableName, @Param("departmentIds") List<Long> departmentIds);

    /**根据表名删除临时表
     */
    void deleteTemporaryTable(@Param("tableName") String tableName);

    /**根据表名创建临时表（ID是NVarchar）
     * @param tableName 表名
     */
    void createTemporaryTableValueIsNVarchar(@Param("tableName") String tableName);

    /**根据表名插入临时表数据
     * @param tableName 表名
     * @param departmentIds 部门IDs
     */
    void insertTemporaryTableValueIsNVarchar(@Param("tableName") String tableName, @Param("departmentIds") List<String> departmentIds);

}
