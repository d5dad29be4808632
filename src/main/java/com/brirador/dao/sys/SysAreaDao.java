/*
 * Reads the province, city and district area data, either as SysArea rows or as CommonTree nodes,
 * and copies areas between enterprises. Children are found by parentAreaCode, and the province,
 * city and area tree queries each take an id.
 */
package com.brirador.dao.sys;

import com.brirador.dto.common.CommonTree;
import com.brirador.entity.sys.SysArea;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysAreaDao {

    /**
     * 根据区域父编码取省市区数据
     * @param parentAreaCode
     * @return
     */
    List<SysArea> selectSystemAreaByParentAreaCode(@Param("parentAreaCode") String parentAreaCode);

    /**
     * 取所有省市区数据，并转化为树形数据结构
     * @return
     */
    List<CommonTree> selectAllSysArea();

    /**
     * 选择省（非递归方式获取）
     * @return
     */
    List<CommonTree> selectSysAreaForProvince(String id);

    /**
     * 选择城市（非递归方式获取）
     * @return
     */
    List<CommonTree> selectSysAreaForCity(String id);

    /**
     * 选择区（非递归方式获取）
     * @return
     */
    List<CommonTree> selectSysAreaForArea(String id);

    /**
     * 根据区域名称获取系统区域
     * @param areaName
     * @return
     */
    SysArea selectSystemAreaByAreaName(String areaName);

    /**
     * Adds parentAreaCode to the name match. As a single-row select, MyBatis returns null when
     * nothing matches and throws if more than one row does.
     */
    SysArea selectSystemAreaByAreaNameAndParentAreaCode(@Param("areaName") String areaName,@Param("parentAreaCode") String parentAreaCode);

    /**
     * 复制企业编号（enterpriseId）的所有区域
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllArea(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);
}
