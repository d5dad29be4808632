/*
 * MyBatis mapper for chance winbid rows: a paged listing with a matching count query that takes
 * the same search DTO, plus single-row insert, update, delete and lookup, and deletion by a list
 * of ids. Passing one filter to both selectCount and selectByPage lets the total agree with the
 * rows paged.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerChanceWinbidReturnDto;
import com.brirador.dto.bcrm.CustomerChanceWinbidSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceWinbid;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The paging argument is bound as page here, unlike pageInfo in the track mapper, so statements
 * written for one do not carry over unchanged.
 */
public interface CustomerChanceWinbidDao {

    /**
     * 分页查询
     * @return
     */
    List<CustomerChanceWinbidReturnDto> selectByPage(@Param("customerChanceWinbidSearchDto")CustomerChanceWinbidSearchDto customerChanceWinbidSearchDto, @Param("page")PageInfo page);

    /**
     * 数量查询
     * @param customerChanceWinbidSearchDto
     * @return
     */
    Long selectCount(@Param("customerChanceWinbidSearchDto")CustomerChanceWinbidSearchDto customerChanceWinbidSearchDto);

    /**
     * 新增
     * @param customerChanceWinbid
     */
    void insert(@Param("customerChanceWinbid")CustomerChanceWinbid customerChanceWinbid);

    /**
     * 根据主键删除
     * @param id
     */
    void deleteById(@Param("id")Long id);

    /**
     * 更新
     * @param customerChanceWinbid
     */
    void update(@Param("customerChanceWinbid")CustomerChanceWinbid customerChanceWinbid);

    /**
     * 根据主键查询
     * @param id
     * @return
     */
    CustomerChanceWinbidReturnDto selectById(@Param("id")Long id);

    /**
     * 根据id列表删除 逻辑删
     * @param ids
     */
    void deleteByIds(@Param("ids")List<Long> ids);
}
