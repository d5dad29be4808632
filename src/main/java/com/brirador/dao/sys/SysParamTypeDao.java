package com.brirador.dao.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysParamType;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 系统参数dao定义
 *
 */
public interface SysParamTypeDao {

    /**
     * 通过分页对象查询
     *
     * @param sysParamType
     * @param pageInfo 分页对象
     * @return list
     */
    List<SysParamType> selectParamTypeByPage(@Param("param") SysParamType sysParamType, @Param("pageInfo") PageInfo<SysParamType> pageInfo);

    /**
     * 通过条件获取系统参数个数
     *
     * @param paramType
     * @return
     */
    Long selectCountParamTypeByPage(@Param("param") SysParamType paramType);

    /**
     * 通过父参数IDS来查询参数
     *
     * @param fatherIds
     * @return
     */
    List<SysParamType> selectByIds(@Param("list")List<String> fatherIds);

    /**
     * 更新表 更新repaired字段
     * */
    void updateRepaired(@Param("list") List<String> repaired);

    /**
     * 复制指定企业的参数类型
     *
     * @param enterpriseIdFrom
     * @param enterpriseIdTO
     */
    void copyAllParamType(@Param("enterpriseId") Long enterpriseIdFrom, @Param("copyEnterpriseId") Long enterpriseIdTO);
}
