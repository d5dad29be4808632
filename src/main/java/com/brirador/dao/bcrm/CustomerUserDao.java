package com.brirador.dao.bcrm;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
* 客户责任人关系表
*/
public interface CustomerUserDao {
	//保存用户的customerID
	void insertBatch(@Param("customerId")Long customerId, @Param("userIds")List<Long> userIds, @Param("enterpriseId")Long enterpriseID, @Param("delState")Integer delState);

	//查询客户对应的userIds
	List<Long> selectUserIdByCustomerIdAndUserIdIn(@Param("customerId")Long customerId, @Param("userIds")List<Long> userIds);

	//查询登录人员对应的所有客户ID
	Set<Long> selectCustomerIdsByUserId(@Param("userId")Long userId);

}
