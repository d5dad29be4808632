/*
 * MyBatis mapper for customer name-change records, offering three paged queries, each with a
 * matching count that takes the same filter arguments. Every read carries the project's @Cache
 * annotation, and each list method and its count name the same cache keys.
 */
package com.brirador.dao.bcrm;

import com.brirador.annotation.Cache;
import com.brirador.dto.bcrm.ChangeNameDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChangeName;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCustomerChangeNameDao {
	void insert(CustomerChangeName customerChangeName);

	@Cache("BCRM_Customer_ChangeName")
	List<CustomerChangeName> selectByPage(@Param("customerId")Long customerId, @Param("page")PageInfo pageInfo);

	@Cache("BCRM_Customer_ChangeName")
	int selectByPageCount(@Param("customerId")Long customerId);

	/**
	 * The record-filtered queries name a second cache key next to the change-name one, unlike the
	 * customer-id queries above.
	 */
	@Cache(value="BCRM_Customer_ChangeName,BCRM_Customer")
	List<CustomerChangeName> selectByRecord(@Param("record")ChangeNameDto record, @Param("page")PageInfo pageInfo);

	@Cache(value="BCRM_Customer_ChangeName,BCRM_Customer")
	int selectByRecordCount(@Param("record")ChangeNameDto record);

	@Cache(value="BCRM_Customer_ChangeName,BCRM_Customer")
	List<CustomerChangeName> selectByUnderLingsRecord(@Param("record")ChangeNameDto record, @Param("page")PageInfo pageInfo);

	@Cache(value="BCRM_Customer_ChangeName,BCRM_Customer")
	int selectByUnderLingsRecordCount(@Param("record")ChangeNameDto record);
}
