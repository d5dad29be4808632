/*
 * MyBatis mapper that inserts sales logs and reads and inserts BCRMOperationLog rows, and its two
 * read methods take the log as a filter plus a raw PageInfo named pageInfo.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BCRMOperationLog;
import com.brirador.entity.bcrm.BcrmSalesLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmSalesLogDao {

	void insert(@Param("log") BcrmSalesLog log);

	List<BCRMOperationLog> getSystemLogByPage(@Param("log") BCRMOperationLog log, @Param("pageInfo") PageInfo pageInfo);

	List<BCRMOperationLog> getSystemLogByIdAndPage(@Param("log") BCRMOperationLog log, @Param("pageInfo") PageInfo pageInfo);

	void instertLog(@Param("log") BCRMOperationLog log);

}
