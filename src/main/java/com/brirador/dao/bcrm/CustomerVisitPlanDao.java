package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerVisitPlanReturnDto;
import com.brirador.dto.bcrm.CustomerVisitPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerVisitPlan;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for visit-plan header rows. Detail rows go through CustomerVisitPlanDetailDao and
 * point back via visitPlanId.
 */
public interface CustomerVisitPlanDao {

    /**
     *根据搜索条件分页查询
     * @param visitPlanSearchDto
     * @param pageInfo
     * @return
     */
    List<CustomerVisitPlanReturnDto> selectByPage(@Param("visitPlanSearchDto") CustomerVisitPlanSearchDto visitPlanSearchDto,
                                                       @Param("pageInfo")PageInfo pageInfo);

    /**
     * 保存
     * @param customerVisitPlan
     */
    int insert(CustomerVisitPlan customerVisitPlan);

    /**
     * 批量保存
     * @param customerVisitPlans
     */
    int insertBatch(List<CustomerVisitPlan> customerVisitPlans);
    /**
     * 根据id删除
     * @param id
     */
    void deleteById(@Param("id") Long id);
    /**
     * 根据id更新
     * @param customerVisitPlan
     */
    void update(@Param("customerVisitPlan") CustomerVisitPlan customerVisitPlan);
    /**
     * 根据id查询
     * @param id
     * @return
     */
    CustomerVisitPlanReturnDto selectById(@Param("id") Long id);
    /**
     * 根据id批量删除
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
