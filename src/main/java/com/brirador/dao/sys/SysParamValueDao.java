package com.brirador.dao.sys;

import com.brirador.annotation.Cache;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysParamValueDto;
import com.brirador.entity.sys.SysParamValue;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 系统参数dao定义
 *
 */
public interface SysParamValueDao {

    /**
     * 根据系统参数类别ID和系统参数值ID获取参数值
     *
     * @param sysParamTypeId
     * @return
     */
    SysParamValue selectByTypeIdAndValueId(@Param("typeId") Long sysParamTypeId, @Param("valueId") Long valueId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据系统类别ID和值对象ID查询系统参数值对象
     *
     * @param typeId
     * @param valueId
     * @param enterpriseId
     * @return
     */
    SysParamValue selectByTypeIdAndValueIdNoCache(@Param("typeId") Long typeId, @Param("valueId") Long valueId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据系统类别ID和系统参数值ID获取参数值List
     *
     * @param typeId
     * @param valueId
     * @return
     */
    List<SysParamValue> selectByTypeIdWithValueId(@Param("typeId") Long typeId, @Param("valueId") Long valueId);

    /**
     * 根据类别的ID获取系统参数值
     *
     * @param typeId
     * @param enterpriseId
     * @return
     */
    @Cache("sys_paramValue")
    List<SysParamValue> selectByTypeId(@Param("typeId") Long typeId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据系统参数类型id查询系统参数值
     *
     * @param typeId
     * @param enterpriseId
     * @return
     */
    List<SysParamValue> selectByTypeIdNoCache(@Param("typeId") Long typeId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据上级类别ID和上级参数值ID获取下级参数（sys_ParamType表中的父类和参数表的父Id看数据，是对应关系）
     *
     * @param fatherTypeId
     * @param fatherValueId
     * @param enterpriseId
     * @return
     */
    @Cache("sys_paramValue")
    List<SysParamValue> selectByFatherTypeIdAndFatherValueId(@Param("fatherTypeId") Long fatherTypeId, @Param("fatherValueId") Long fatherValueId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据上级类别ID和上级参数值ID和父参数值名称（模糊条件）获取下级参数（sys_ParamType表中的父类和参数表的父Id看数据，是对应关系）
     *
     * @param fatherTypeId
     * @param fatherValueId
     * @param paramValueName
     * @return
     */
    List<SysParamValue> selectByFatherTypeIdAndFatherValueIdWithNameLike(@Param("fatherTypeId") Long fatherTypeId, @Param("fatherValueId") Long fatherValueId, @Param("paramValueName") String paramValueName);

    /**
     * 根据上级类别ID和上级参数值ID获取下级参数并获取其状态
     *
     * @param fatherTypeId
     * @param fatherValueId
     * @param enterpriseId
     * @return
     */
    List<SysParamValueDto> selectByFatherTypeIdOrFatherValueId(@Param("fatherTypeId") Long fatherTypeId, @Param("fatherValueId") Long fatherValueId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 更新系统参数值
     *
     * @param sysParamValue
     */
    void updateById(@Param("paramValue") SysParamValue sysParamValue);

    /**
     * 更新：修改IsEnd值（是否结束）
     *
     * @param sysParamValue
     */
    void updateAncestorId(@Param("paramValue") SysParamValue sysParamValue);

    /**
     * 根据系统参数类别ID和系统参数值ID查询参数值
     *
     * @return
     */
    List<SysParamValueDto> selectByTypeIdOrValueId(@Param("typeId") Long paramType, @Param("valueId") Long paramValue, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据系统参数根ID查询系统参数(分页)
     *
     * @param param
     * @param pageInfo
     * @return
     */
    List<SysParamValue> selectParamTreePageByGroupId(@Param("param") SysParamValue param, @Param("pageInfo") PageInfo<SysParamValue> pageInfo);

    /**
     * 根据系统参数根ID查询系统参数总数
     *
     * @param param
     * @return
     */
    Long selectCountParamTreePageByGroupId(SysParamValue param);

    /**
     * 根据系统参数类型ID和参数值名称模糊搜索
     *
     * @param typeId
     * @param valueName
     * @return
     */
    List<SysParamValue> selectSysParamValueByTypeIdAndlikeValueName(@Param("typeId") Long typeId, @Param("valueName") String valueName, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据ID查询参数值
     *
     * @return
     */
    SysParamValue selectById(@Param("id") Long id);

    /**
     * 根据类别ID获取其参数值状态
     *
     * @return
     */
    List<SysParamValueDto> selectByTypeIdIsFinish(@Param("paramTypeId") Long paramTypeId, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据typeId和valueName查询sys_paramValue对象
     *
     * @return
     */
    List<SysParamValue> selectByTypeIdAndValueName(@Param("typeId") Long typeId, @Param("valueName") String valueName, @Param("enterpriseId") Long enterpriseId);

    /**
     * 根据主账号 分别复制
     *
     * @param fromEnterpriseId
     * @param toEnterpriseId
     */
    void copyAllParamValue(@Param("enterpriseId") Long fromEnterpriseId, @Param("copyEnterpriseId") Long toEnterpriseId);
}
