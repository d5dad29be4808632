/*
 * MyBatis mapper for resource origins: a paged list with a matching count, lookup by id or by
 * project and origin type, insert and update, links between an origin and a resource, and usage
 * flags. Most arguments are named resource through @Param, so the SQL refers to them with that
 * prefix.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesOriginDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesOrigin;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmResourcesOriginDao {

    List<BcrmResourcesOriginDto> selectByPage(@Param("resource") BcrmResourcesOriginDto resource,@Param("page") PageInfo<BcrmResourcesOriginDto> page);

    Long selectCount(@Param("resource") BcrmResourcesOriginDto resource);

    BcrmResourcesOriginDto selectById(@Param("id") Long id);

    Integer selectCountByOne(@Param("resource") BcrmResourcesOrigin resource);

    void insertResourceOrigin(@Param("resource") BcrmResourcesOrigin resource);

    void modifyResourceOrigin(@Param("resource") BcrmResourcesOrigin resource);

    void updateResourceOrigin(@Param("resource") BcrmResourcesOrigin resource);

    /**
     * A bind link is addressed by both the origin id and resourceId, and insertResourceOriginBind
     * also takes enterpriseId.
     */
    void deleteResourceOriginBind(@Param("id") Long id,@Param("resourceId") Long resourceId);

    void insertResourceOriginBind(@Param("enterpriseId") Long enterpriseId,@Param("id") Long id,@Param("resourceId") Long resourceId);

    BcrmResourcesOriginDto selectByProjectIdAndOriginType(@Param("projectId") Long projectId,@Param("resourceOriginType") Long resourceOriginType,@Param("enterpriseId") Long enterpriseId);

    /**
     * This takes a lone unannotated Long, so MyBatis lets the SQL refer to it under any name, and
     * the same holds for updateResourceOriginUnUsed.
     */
    void updateResourceOriginUsed(Long id);

    void updateResourceOriginUnUsed(Long id);

    List<BcrmResourcesOriginDto> selectNonOriginNo(@Param("enterpriseId") Long enterpriseId,@Param("num") Integer num);

}
