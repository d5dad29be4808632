/*
 * Declares the MyBatis mapper for targets. insert and update take the entity directly, while all
 * four selects carry @Cache under the shared name "BCRM_Customer_Target".
 */
package com.brirador.dao.bcrm;

import com.brirador.annotation.Cache;
import com.brirador.dto.bcrm.TargetDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.Target;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 指标设置
 */
public interface TargetDao {
    void insert(Target target);

    void update(Target target);

    @Cache("BCRM_Customer_Target")
    List<Target> selectByUnderLings(@Param("target") TargetDto target, @Param("flag") Boolean selfFlag, @Param("page") PageInfo page);

    /**
     * Counts what selectByUnderLings pages through, with the same target and flag arguments. flag
     * is a Boolean, so null is possible.
     */
    @Cache("BCRM_Customer_Target")
    int selectByUnderLingsCount(@Param("target") TargetDto target, @Param("flag") Boolean selfFlag);

    @Cache("BCRM_Customer_Target")
    List<Target> selectByUser(@Param("target") Target target);

    @Cache("BCRM_Customer_Target")
    List<Target> selectByID(@Param("target") Target target);

}
