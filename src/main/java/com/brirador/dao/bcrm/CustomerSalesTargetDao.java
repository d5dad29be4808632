/*
 * MyBatis mapper for sales targets. It covers paged search with counts, insert, update, lookup and
 * delete by id, batch delete, and yearly lookups of targets. Reads return
 * CustomerSalesTargetReturnDto, and most writes take the CustomerSalesTarget entity. The paged
 * search has two forms that take the same search DTO: selectByPage with selectCount, and
 * selectByPagePerson with selectCountPerson. SQL reaches each argument by its @Param name. For a
 * method with one unannotated argument, SQL reads that argument's properties or its bare value
 * directly.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerSalesTargetReturnDto;
import com.brirador.dto.bcrm.CustomerSalesTargetSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerSalesTarget;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CustomerSalesTargetDao {

    /**
     *根据搜索条件分页查询
     * @param customerSalesTargetSearchDto
     * @param page
     * @return
     */
    List<CustomerSalesTargetReturnDto> selectByPage(@Param("customerSalesTargetSearchDto") CustomerSalesTargetSearchDto customerSalesTargetSearchDto,
                                                    @Param("page") PageInfo page);

    /**
     * Pair this with selectCountPerson, which takes the same search DTO, so the page and its total
     * use the same filter.
     */
    List<CustomerSalesTargetReturnDto> selectByPagePerson(@Param("customerSalesTargetSearchDto") CustomerSalesTargetSearchDto customerSalesTargetSearchDto,
                                                          @Param("page") PageInfo page);

    /**
     * 根据搜索条件获取总数
     * @param customerSalesTargetSearchDto
     * @return
     */
    Long selectCount(@Param("customerSalesTargetSearchDto") CustomerSalesTargetSearchDto customerSalesTargetSearchDto);

    Long selectCountPerson(@Param("customerSalesTargetSearchDto") CustomerSalesTargetSearchDto customerSalesTargetSearchDto);
    /**
     * 新增
     * @param customerSalesTarget
     */
    void insert(@Param("customerSalesTarget") CustomerSalesTarget customerSalesTarget);
    /**
     * 根据id删除
     * @param id
     */
    void deleteById(@Param("id") Long id);
    /**
     * 根据id更新
     * @param customerSalesTarget
     */
    void update(@Param("customerSalesTarget") CustomerSalesTarget customerSalesTarget);
    /**
    *  根据id查询
    * @param id
    * @return
    */
    CustomerSalesTargetReturnDto selectById(@Param("id") Long id);
    /**
     * 根据id批量删除
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids);

    /**
     * 获取当前年份的所有人员销售目标
     * @param year
     * @return
     */
    List<CustomerSalesTargetReturnDto> selectAllTargetThree(Long year);
    /**
     * 获取当前年份的所有人员销售目标模糊查询
     * @param searchValue
     * @return
     */
    List<CustomerSalesTargetReturnDto> selectAllTargetThreeByName(String searchValue);

    /**
     * 获取当前年份的所有部门销售目标
     * @param year
     * @return
     */
    List<CustomerSalesTargetReturnDto> selectAllTargetNotThree(Long year);
    /**
     * 获取当前年份的所有部门销售目标模糊查询
     * @param searchValue
     * @return
     */
    List<CustomerSalesTargetReturnDto> selectAllTargetNotThreeByName(String searchValue);

    /**
     *  根据id查询本年的已有目标金额
     * @param customerSalesTarget
     * @return
     */
    List<CustomerSalesTargetReturnDto> selectAllTargetThreeByNowYear(@Param("customerSalesTarget") CustomerSalesTarget customerSalesTarget);

    /**
     *  根据登陆者得到所在部门对应的id
     * @param userId
     * @return
     */
    String selectByUserIdGetDepartmen(Long userId);

    /**
     * 根据部门id和个人id和年份查询该个人销售目标
     * @param customerSalesTarget
     * @return
     */
    CustomerSalesTargetReturnDto selectYearAmountByDepartmentPersonalId(CustomerSalesTarget customerSalesTarget);

    /**
     * 获取个人指标
     * @param customerSalesTarget
     * @return
     */
    CustomerSalesTargetReturnDto getIndexByPerson(@Param("params") CustomerSalesTarget customerSalesTarget);
}
