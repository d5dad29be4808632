/*
 * Mapper for PublicApply records. It covers insert, lookup by key, check-status updates and paged
 * listing. Each paged query has a count query that takes the same PublicApplyDto filter. The two
 * "mine and underlings" queries share the cache name BCRM_Customer_PublicApply.
 */
package com.brirador.dao.bcrm;

import com.brirador.annotation.Cache;
import com.brirador.dto.bcrm.PublicApplyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.PublicApply;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PublicApplyDao {

    long insert(PublicApply apply);

    PublicApply selectByPrimaryKey(Long applyID);

    void updateCheckStatus(PublicApply publicApply);

    /**
     * Binds the filter under the same name, apply, as selectByPage, so the count and the page are
     * built from one set of criteria.
     */
    int selectByPageCount(@Param("apply") PublicApplyDto apply);

    List<PublicApply> selectByPage(@Param("apply") PublicApplyDto apply, @Param("page") PageInfo page);
    /**
     *<p>Titile: selectMineAndUnderLingsByPage</p>
     * @param apply
     * @param page
     * @return
     */
    @Cache("BCRM_Customer_PublicApply")
    List<PublicApply> selectMineAndUnderLingsByPage(@Param("apply") PublicApplyDto apply, @Param("page") PageInfo page);
    /**
     *<p>Titile: selectMineAndUnderLingsByPageCount</p>
     * @param apply
     * @return
     */
    @Cache("BCRM_Customer_PublicApply")
    int selectMineAndUnderLingsByPageCount(@Param("apply") PublicApplyDto apply);
    /**
     *<p>Titile: updateByPrimaryKeySelective</p>
     * @param app
     * @return
     */
    int updateByPrimaryKeySelective(PublicApply app);
}
