/*
 * Declares the MyBatis mapper for dynamic column settings. It provides paged and unpaged searches
 * over the same search DTO, a count, create, read, update and delete of one row, and a batch
 * delete by IDs.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.SystemDynamicColumnReturnDto;
import com.brirador.dto.bcrm.SystemDynamicColumnSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SystemDynamicColumn;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * SystemDynamicColumn 系统参数配置 DAO层
 */
public interface SystemDynamicColumnDao {
    /**
     * 查询动态列集合
     * @param systemDynamicColumnSearchDto
     * @param page
     * @return
     */
    List<SystemDynamicColumnReturnDto> selectByPage(
            @Param("systemDynamicColumnSearchDto") SystemDynamicColumnSearchDto systemDynamicColumnSearchDto,
            @Param("page") PageInfo page);
    /**
     * 查询动态列集合，不查翻页条件
     * @param systemDynamicColumnSearchDto
     * @return
     */
    List<SystemDynamicColumnReturnDto> selectByDto(@Param("systemDynamicColumnSearchDto") SystemDynamicColumnSearchDto systemDynamicColumnSearchDto);

    /**
     * Total for selectByPage under the same search DTO. Keep it, selectByPage and selectByDto
     * filtering alike so pages, totals and unpaged results agree.
     */
    Long selectCount(@Param("systemDynamicColumnSearchDto") SystemDynamicColumnSearchDto systemDynamicColumnSearchDto);

    void insert(@Param("systemDynamicColumn") SystemDynamicColumn systemDynamicColumn);

    void deleteById(@Param("id") Long id);

    void update(@Param("systemDynamicColumn") SystemDynamicColumn systemDynamicColumn);

    /**
     * Single-row result: null when absent, and MyBatis throws if several rows share the ID.
     */
    SystemDynamicColumnReturnDto selectById(@Param("id") Long id);

    void deleteByIds(@Param("ids") List<Long> ids);
}
