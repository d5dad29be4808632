/*
 * MyBatis mapper for contract configuration and its change records. It provides paged record
 * queries with a count, list and ID lookups, record insertion, config update, and deletes. It also
 * fetches parameter values by type ID and enterprise.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractConfig;
import com.brirador.entity.bcrm.ContractConfigRecord;
import com.brirador.entity.sys.SysParamValue;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractConfigDao {

	List<ContractConfigRecord> selectContractConfigRecordPage(@Param("param")ContractConfigRecord param,@Param("page")PageInfo page);

	List<ContractConfig> selectContractConfigList(@Param("record")ContractConfig contractConfigTemp);

	void instertRecord(@Param("record")ContractConfigRecord record);

	/**
	 * Returns null when no configuration has the ID.
	 */
	ContractConfig selectById(@Param("id")Long id);

	void deleteById(@Param("id")Long id);

	void deleteByIds(@Param("ids")List<Long> ids);

	/**
	 * Takes the same param object as the page query, under the same name.
	 */
	Long selectContractConfigRecordCount(@Param("param")ContractConfigRecord param,@Param("page")PageInfo page);

    List<SysParamValue> selectParamValuesByTypeID(@Param("id")Long id,@Param("enterpriseId")Long enterpriseId);

	void updateConfig(@Param("record")ContractConfig record);

}
