/*
 * MyBatis mapper for customer track details: an insert, a paged query by filter under the track
 * key with its count, a paged query by customer id with its count, and a lookup over many customer
 * ids.
 */
package com.brirador.dao.bcrm;

import com.brirador.annotation.Cache;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerTrackDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCustomerTrackDetailDao {
	void insert(CustomerTrackDetail model);
	int selectByTrackPageCount(@Param("track") CustomerTrackDetail params);
	List<CustomerTrackDetail> selectByTrackPage(@Param("track") CustomerTrackDetail params, @Param("page")PageInfo page);

	@Cache("BCRM_Customer_TrackDetail")
	List<CustomerTrackDetail> selectByIDPage(@Param("customerId") Long customerId, @Param("page") PageInfo page);

	@Cache("BCRM_Customer_TrackDetail")
	int selectByIDPageCount(@Param("customerId") Long customerId);
	
	List<CustomerTrackDetail> getByCustomerIdList(@Param("customerIdList") List<Long> customerIdList);
}
