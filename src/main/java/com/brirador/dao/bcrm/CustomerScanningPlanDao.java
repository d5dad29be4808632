/*
 * MyBatis mapper for scanning plans. It has a paged search that returns
 * CustomerScanningPlanReturnDto, single and batch inserts that return an int, and update, lookup
 * and delete by id or id list. insert and insertBatch take their argument without @Param, so their
 * SQL reads the entity's properties directly, or the list under MyBatis's default name "list".
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerScanningPlanReturnDto;
import com.brirador.dto.bcrm.CustomerScanningPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerScanningPlan;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CustomerScanningPlanDao {

    /**
     *根据搜索条件分页查询
     * @param scanningPlanSearchDto
     * @param pageInfo
     * @return
     */
    List<CustomerScanningPlanReturnDto> selectByPage(@Param("scanningPlanSearchDto") CustomerScanningPlanSearchDto scanningPlanSearchDto,
                                                     @Param("pageInfo")PageInfo pageInfo);

    /**
     * 保存
     * @param customerScanningPlan
     */
    int insert(CustomerScanningPlan customerScanningPlan);

    /**
     * 批量新增
     * @param customerScanningPlans
     */
    int insertBatch(List<CustomerScanningPlan> customerScanningPlans);
    /**
     * 根据id删除
     * @param id
     */
    void deleteById(@Param("id") Long id);
    /**
     * 根据id更新
     * @param customerScanningPlan
     */
    void update(@Param("customerScanningPlan") CustomerScanningPlan customerScanningPlan);
    /**
     * 根据id查询
     * @param id
     * @return
     */
    CustomerScanningPlanReturnDto selectById(@Param("id") Long id);
    /**
     * 根据id批量删除
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
