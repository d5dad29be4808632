/*
 * MyBatis mapper for seal info: a paged list with a count on the same filter, an existence lookup,
 * insert and update.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmSealInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmSealInfoDao {
    List<BcrmSealInfo> selectSealInfoByPage(@Param("param") BcrmSealInfo param, @Param("pageInfo") PageInfo<BcrmSealInfo> pageInfo);

    Long selectSealCountByPage(@Param("param") BcrmSealInfo param);

    /**
     * This returns a single row for fdId and sealCode: null when none matches, and MyBatis throws
     * when more than one does.
     */
    BcrmSealInfo selectSealInfoExist(@Param("fdId") String fdId, @Param("sealCode") String sealCode);

    void insert(@Param("param") BcrmSealInfo param);

    void update(@Param("param") BcrmSealInfo param);
}
