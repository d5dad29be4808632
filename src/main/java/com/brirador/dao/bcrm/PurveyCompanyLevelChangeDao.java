package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.PurveyCompanyLevelChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 供应商升降级调整
 */
public interface PurveyCompanyLevelChangeDao {

    /**
     * 新增供应商升降级对象
     *
     * @param purveyCompanyLevelChange 升降级对象
     */
    void insert(@Param("purveyCompanyLevelChange") PurveyCompanyLevelChange purveyCompanyLevelChange);

    /**
     * 根据供应商升降级调整ID删除升降级对象
     *
     * @param supplierID 供应商升降级调整ID
     */
    void deleteById(@Param("id") Long supplierID);

    /**
     * 更新供应商等级
     *
     * @param purveyCompanyLevelChange 升降级对象
     */
    void update(@Param("purveyCompanyLevelChange") PurveyCompanyLevelChange purveyCompanyLevelChange);

    /**
     * 根据升降级调整主ID查询升降级实体
     *
     * @param id 调整主ID
     * @return 升降级供应商实体对象
     */
    PurveyCompanyLevelChange selectById(@Param("id") Long id);

    /**
     * 根据年份查询升降级调整实体
     *
     * @param yearDate 调整对应年份
     * @return 升降级供应商实体对象
     */
    List<PurveyCompanyLevelChange> selectByYear(@Param("yearDate") String yearDate);

    /**
     * Batch delete of level-change rows; an empty list deletes nothing.
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
