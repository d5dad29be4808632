/*
 * MyBatis mapper for customer department rows: a paged query with its count under the
 * customerDepartmentDto key, insert and update under customerDepartment, lookups by id, region and
 * user, a repeat check, and deletes by one or many ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmCustomerDepartmentDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCustomerDepartmentDao {
	List<BcrmCustomerDepartmentDto> selectByPage(@Param("customerDepartmentDto")BcrmCustomerDepartmentDto customerDepartmentDto, @Param("page")PageInfo pageInfo);
	Long selectCount(@Param("customerDepartmentDto")BcrmCustomerDepartmentDto customerDepartmentDto);
	void insert(@Param("customerDepartment")BcrmCustomerDepartment mCustomerDepartment);
	void deleteById(@Param("id")Long id);
	void update(@Param("customerDepartment")BcrmCustomerDepartment mCustomerDepartment);
	BcrmCustomerDepartmentDto selectById(@Param("id")Long id);

	List<BcrmCustomerDepartmentDto> selectByLocationRegion(@Param("locationRegion")String locationRegion, @Param("enterpriseId") Long enterpriseId);
	List<BcrmCustomerDepartmentDto> selectByPersonRegion(@Param("personRegion")String personRegion, @Param("enterpriseId") Long enterpriseId);

    /**
     * The Java parameter is managerUserId, but the statement reads it as userId.
     */
    BcrmCustomerDepartment selectByUserId(@Param("userId")Long managerUserId, @Param("enterpriseId")Long enterpriseId);

	/**
	 * Returns an int count, with the id, user and enterprise bound as id, userId and enterpriseId.
	 */
	int getRepeat(@Param("id")Long id, @Param("userId")Long curUserId, @Param("enterpriseId")Long curEnterpriseId);
	void deleteByIds(@Param("ids")List<Long> ids);
}
