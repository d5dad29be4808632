/*
 * MyBatis mapper for resource categories per enterprise. It has a paged listing with count, insert
 * and modify, a count by code, reads by id, tree and flat-tree views, and a rewrite of stored
 * ancestor ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesCategoryDto;
import com.brirador.dto.common.CommonTree;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesCategory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmResourcesCategoryDao {

    public List<BcrmResourcesCategoryDto> selectByPage(@Param("category") BcrmResourcesCategory category,
        @Param("page") PageInfo page);

    /**
     * Takes the same category filter as selectByPage without the page, so give both one filter to
     * keep the total in step.
     */
    public Long selectCount(@Param("category") BcrmResourcesCategory category);

    public void insertCategory(@Param("category") BcrmResourcesCategory category);

    public void modifyCategory(@Param("category") BcrmResourcesCategory category);

    /**
     * Ancestor ids are Strings here, unlike the Long ids elsewhere; the old and new values are
     * matched within one enterpriseId.
     */
    public void updateAncestorId(@Param("ancestorId") String ancestorId,
        @Param("newAncestorId") String newAncestorId,
        @Param("enterpriseId") Long enterpriseId);

    public Long selectCountByOne(@Param("code") String code, @Param("enterpriseId") Long enterpriseId);

    public BcrmResourcesCategoryDto selectById(@Param("id") Long id);

    List<BcrmResourcesCategory> selectTree(@Param("enterpriseId") Long enterpriseId, @Param("id") Long id);

    /**
     * Takes the whole category, bound as category, rather than a bare id, so the SQL reads the id
     * and any other fields it needs from it.
     */
    public void deleteById(@Param("category") BcrmResourcesCategory category);

    //根据id查询资源分类
    public Long selectResourcesCategory(@Param("id") Long id);

    /**
     * 
     * @Title updateCategory
     * @Description 更新分类
     * @param category
     * @return void
     */
    public void updateCategory(@Param("category") BcrmResourcesCategory category);

    public List<CommonTree> selectResourcesCategoryList(@Param("enterpriseId") Long enterpriseId);

    /**
     * 
     * @Title selectByFatherId
     * @Description 根据父分类Id查询子分类
     * @param enterpriseId
     * @param fatherId
     * @return List<Long>
     */
    List<Long> selectByFatherId(@Param("enterpriseId") Long enterpriseId, @Param("fatherId") Long fatherId);

    /**
     * 
     * @Title selectSecondLevelCategory
     * @Description 查询二级分类
     * @param enterpriseId
     * @return List<BcrmResourcesCategory>
     */
    List<BcrmResourcesCategory> selectSecondLevelCategory(@Param("enterpriseId") Long enterpriseId);
}
