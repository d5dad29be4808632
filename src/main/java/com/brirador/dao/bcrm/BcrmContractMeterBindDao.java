/*
 * MyBatis mapper for contract-to-meter bindings. It offers a paged list with a count over one
 * filter object, plus primary-key insert, select, update and delete.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractMeterBind;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractMeterBindDao {
    /**
     * The filter entity is bound as param and the window as pageInfo. The count method takes the
     * same param alone.
     */
    List<BcrmContractMeterBind> selectContractMeterBindByPage(@Param("param") BcrmContractMeterBind bcrmContractMeterBind,
                                                              @Param("pageInfo") PageInfo<BcrmContractMeterBind> pageInfo);

    Long selectCountContractMeterBindByPage(@Param("param") BcrmContractMeterBind bcrmContractMeterBind);

    int deleteByPrimaryKey(Long id);

    int insert(BcrmContractMeterBind record);

    /**
     * insertSelective and updateByPrimaryKeySelective are separate statements from insert and
     * updateByPrimaryKey, all taking the same entity unannotated.
     */
    int insertSelective(BcrmContractMeterBind record);

    BcrmContractMeterBind selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BcrmContractMeterBind record);

    int updateByPrimaryKey(BcrmContractMeterBind record);
}
