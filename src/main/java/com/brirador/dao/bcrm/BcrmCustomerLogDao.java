/*
 * MyBatis mapper writing customer log entries one at a time or as a list, and reading them back as
 * a page plus a count that share the log key.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerLogDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCustomerLogDao {
	void insert(CustomerLog customerLogDto);
	void insertList(List<CustomerLog> customerLogList);
	List<CustomerLogDto> selectByPage(@Param("log") CustomerLogDto params, @Param("page") PageInfo page);
	int selectByPageCount(@Param("log") CustomerLogDto params);
}
