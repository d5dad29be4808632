package com.brirador.dao.sys;

import com.brirador.annotation.Cache;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysParamValueDto;
import com.brirador.entity.sys.SysParamType;
import com.brirador.entity.sys.SysParamValue;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 系统参数dao定义
 *
 */
public interface SysParamDao {

    /**
     * 插入系统参数
     *
     * @param sysParamValue sysParamValue
     */
    void insertParam(@Param("param") SysParamValue sysParamValue);

    /**
     * 通过ID逻辑删除系统参数
     *
     * @param id id
     */
    void deleteParamById(@Param("id") Long id);

    /**
     * 更新参数
     *
     * @param sysParamValue sysParamValue
     */
    void modifyParam(@Param("param") SysParamValue sysParamValue);

    /**
     * 根据系统参数ID查询参数
     *
     * @param id id
     * @return sysParamValue
     */
    SysParamValue selectById(@Param("id") Long id);

    /**
     * 根据系统参数类别ID查询系统参数
     *
     * @param sysParamValue sysParamValue
     * @param pageInfo      分页对象
     * @return sysParamValue list
     */
    List<SysParamValue> selectByParam(@Param("param") SysParamValue sysParamValue, @Param("pageInfo") PageInfo<SysParamValue> pageInfo);

    /**
     * 根据系统参数类别ID查询系统参数，单表
     *
     * @param sysParamValue
     * @return
     */
    Integer selectCountParamByOne(SysParamValue sysParamValue);

    /**
     * Long count for the paged selectByParam with the same "param" filter; selectCountParamByOne
     * returns an Integer instead.
     */
    Long selectCountParam(@Param("param") SysParamValue sysParamValue);

    /**
     * 启用或停用系统参数
     *
     * @param sysParamValue
     */
    void modifyParamFlag(@Param("param") SysParamValue sysParamValue);

    /**
     * 根据系统类别ID查询系统参数
     *
     * @param sysParamTypeId
     * @return
     */
    List<SysParamValue> selectByTypeIdNoCache(@Param("typeId") Long sysParamTypeId);

    /**
     * 根据系统类别ID查询系统参数
     *
     * @param sysParamTypeId 系统参数类型ID
     * @return List
     */

    @Cache("sys_paramValue")
    List<SysParamValue> selectByTypeId(@Param("typeId") Long sysParamTypeId);

    /**
     * 根据系统参数类别Id及系统参数值ID查询参数值
     *
     * @param typeId  typeId
     * @param valueId valueId
     * @return 参数值
     */
    @Cache("sys_paramValue")
    SysParamValue selectByTypeIdAndValueId(@Param("typeId") Long typeId, @Param("valueId") Long valueId);

    /**
     * 根据上级类别ID和上级值ID查询下级参数（sys_ParamType表中的父类和参数表的父Id看数据，是对应关系）
     *
     * @param fatherTypeId  上级类别ID
     * @param fatherValueId 上级值ID
     * @return List
     */
    @Cache("sys_paramValue")
    List<SysParamValue> selectByFatherTypeIdAndFatherValueId(@Param("fatherTypeId") Long fatherTypeId, @Param("fatherValueId") Long fatherValueId);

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
     * 根据系统类别ID和参数值名称模糊搜索
     *
     * @param typeId
     * @param valueName
     * @return
     */
    List<SysParamValue> selectSysParamValueByTypeIdAndLikeValueName(@Param("typeId") Long typeId, @Param("valueName") String valueName);

    /**
     * 根据系统参数类别ID和系统参数ID获取参数
     *
     * @param sysParamTypeId
     * @return List
     */
    List<SysParamValueDto> selectByTypeIdOrValueId(@Param("typeId") Long sysParamTypeId, @Param("valueId") Long valueId);

    /**
     * 根据类别ID和父参数值ID查询子参数值并获取其子参数值状态
     *
     * @param fatherTypeId  类别ID
     * @param fatherValueId 父参数值ID
     * @return List
     */
    List<SysParamValueDto> selectByFatherTypeIdOrFatherValueId(@Param("fatherTypeId") Long fatherTypeId, @Param("fatherValueId") Long fatherValueId);

    /**
     * 根据类别ID获取其参数值状态
     *
     * @param sysParamTypeId
     * @return
     */
    List<SysParamValueDto> selectByTypeIdIsFinish(Long sysParamTypeId);

    /**
     * 更新：修改IsEnd值（是否结束）
     *
     * @param sysParamValue
     */
    void updateAncestorId(@Param("paramValue") SysParamValue sysParamValue);

    /**
     * 根据typeId和valueName查询sys_paramValue对象
     *
     * @return
     */
    List<SysParamValue> selectByTypeIdAndValueName(@Param("typeId") Long typeId, @Param("valueName") String valueName);

    /**
     * 通过父参数IDS来查询参数
     *
     * @param fatherIds
     * @return
     */
    List<SysParamType> selectByIds(@Param("list") List<String> fatherIds);

    /**
     * 更新表 更新repaired字段
     */
    void updateRepaired(@Param("list") List<String> repaired);

}
