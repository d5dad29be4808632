/*
 * Declares the MyBatis mapper for follow-up plans tied to sales chances: paged search, lookup by
 * chance ids, inserts, update and deletion.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerSalesChanceFollowUpPlanReturnDto;
import com.brirador.dto.bcrm.CustomerSalesChanceFollowUpPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerSalesChanceFollowUpPlan;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CustomerSalesChanceFollowUpPlanDao {
    List<CustomerSalesChanceFollowUpPlanReturnDto> selectByPage(@Param("followUpPlanSearchDto") CustomerSalesChanceFollowUpPlanSearchDto followUpPlanSearchDto, @Param("pageInfo") PageInfo pageInfo);

    List<CustomerSalesChanceFollowUpPlan> getByChanceIdList(@Param("chanceIdList") List<Long> chanceIdList);

    /**
     * The plan is bound as customerSalesChanceFollowUpPlan, so the insert and update statements
     * read its fields through that prefix.
     */
    void insert(@Param("customerSalesChanceFollowUpPlan") CustomerSalesChanceFollowUpPlan followUpPlan);

    /**
     * Unannotated, so MyBatis exposes the list under default names such as list.
     */
    int insertBatch(List<CustomerSalesChanceFollowUpPlan> followUpPlanList);

    void deleteById(@Param("id") Long id);

    void update(@Param("customerSalesChanceFollowUpPlan") CustomerSalesChanceFollowUpPlan followUpPlan);

    CustomerSalesChanceFollowUpPlanReturnDto selectById(@Param("id") Long id);

    void deleteByIds(@Param("ids") List<Long> ids);
}
