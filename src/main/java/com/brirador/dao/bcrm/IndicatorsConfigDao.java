/*
 * MyBatis mapper for indicator configuration: a paged list with a count, lookup by id, insert,
 * selective update and batch delete. The count takes the same record and page arguments as the
 * page query.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.IndicatorsConfigDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.IndicatorsConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IndicatorsConfigDao {
    /**
     * 新版健康度配置分页
     * @param record
     * @param page
     * @return
     */
    List<IndicatorsConfigDto> selectIndicatorsConfigByPage(@Param("record")IndicatorsConfigDto record, @Param("page")PageInfo<IndicatorsConfigDto> page);

    Long selectIndicatorsConfigCount(@Param("record")IndicatorsConfigDto record, @Param("page")PageInfo<IndicatorsConfigDto> page);

    IndicatorsConfigDto getIndicatorsConfigById(@Param("id")Long id);

    void insert(IndicatorsConfig indicatorsConfig);

    void updateSelective(@Param("record")IndicatorsConfig indicatorsConfig);

    /**
     * Takes a user id and a user name along with the ids, bound as userId and userName.
     */
    void deleteByIds(@Param("ids")List<Long> ids,@Param("userId")Long userId,@Param("userName")String userName);
}
