/*
 * MyBatis mapper for cost centers: a full listing, insert and update under the param key, delete
 * by code, and a paged list with a count that takes the same filter.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCostCenter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCostCenterDao {
    List<BcrmCostCenter> select();
    void insert(@Param("param") BcrmCostCenter costCenter);
    void update(@Param("param") BcrmCostCenter costCenter);
    void deleteByCode(@Param("code") String code);
    List<BcrmCostCenter> selectByPage(
            @Param("param") BcrmCostCenter param,
            @Param("pageInfo") PageInfo<BcrmCostCenter> pageInfo);

    Long selectCountByPage(@Param("param") BcrmCostCenter param);
}
