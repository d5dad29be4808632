/*
 * MyBatis mapper for contract notification data. It reads and modifies notification settings,
 * pages and counts notification records, and adds new records. It selects contracts and collection
 * plans by expiry days, and reads a draft accountant entry from BPM as a string map.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractNotifyConfig;
import com.brirador.entity.bcrm.ContractNotifyConfigRecord;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ContractNotifyConfigDao {

	/**
	 * The filter object is bound as record, the same name used by the modify, record page and
	 * record count methods.
	 */
	List<ContractNotifyConfig> selectContractNotifyConfigList(@Param("record") ContractNotifyConfig contractNotifyConfig);
	
	void modifyConfig(@Param("record")ContractNotifyConfig contractNotifyConfigInfo);

	List<ContractNotifyConfigRecord> selectContractNotifyConfigRecord(@Param("record")ContractNotifyConfig contractNotifyConfig, @Param("page")PageInfo paegInfo);

	Long selectContractNotifyConfigRecordCount(@Param("record")ContractNotifyConfig contractNotifyConfig);

	/**
	 * Returns the affected row count.
	 */
	int addContractNotifyRecord(@Param("record")ContractNotifyConfigRecord contractNotifyConfigRecord);
	
	/**
	 * 获取合同的详细信息
	 * @param contractKind
	 * @param days
	 * @param type
	 * @param mcDays
	 */
	List<BcrmContractInfoDto> getContractByExpireDay(@Param("contractKind")String contractKind, @Param("days")int days, @Param("type") int type, @Param("mcDays") Integer mcDays);
	
	/**
	 * Here days and type are boxed Integer values, so null can reach the statement. The contract
	 * variants take primitive ints, which cannot be null.
	 */
	List<BcrmCollectionPlanDto> getCollectionPlanByExpireDay(@Param("days")Integer days, @Param("type") Integer type, @Param("mcDays") Integer mcDays);
	
	List<BcrmContractInfoDto> getContractAfterCheckWithOutCollectionPlan(@Param("days")int days, @Param("type") int type);
	
	/**
	 * 从BPM获取草拟会计
	 * @param taskId
	 */
	Map<String, String> getDraftAccountFromBPM(@Param("taskId") Long taskId);

    /**
     * Takes the same primitive days and type pair as getContractAfterCheckWithOutCollectionPlan,
     * but returns plan rows instead of contracts.
     */
    List<BcrmCollectionPlanDto> getContractCollectionPlanWithPayAndCost(@Param("days")int days, @Param("type") int type);
}
