/*
 * Declares MyBatis mapper methods that read contract and collection-plan data keyed by a workflow
 * task ID, write a contract ID back, set the frozen state of one collection-plan term, and page
 * through contracts and plans. Each argument is bound to the mapped SQL by the name in its @Param
 * annotation, so renaming one breaks the statement that refers to it.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ContractCheckFlowDao {

	/**
	 * Single-row select. MyBatis returns null when no row matches and throws if more than one row
	 * does. The same holds for the other single-contract lookups here.
	 */
	BcrmContractInfo selectContractByTaskID(@Param("taskID")Integer taskID);
	
	BcrmContractInfo selectContractByTaskID1(@Param("taskID")Integer taskID);
	
	List<BcrmCollectionPlan> selectContractCollectionPlanByTaskID(@Param("taskID")Integer taskID);
	
	/**
	 * 获取BPMDB中合同的附件信息的存储表中的合同信息
	 * @param taskID
	 * @param bpmdb
	 * @param tableName
	 */
	BcrmContractInfo selectContractByTaskIDWithSpecialTable(@Param("taskID")Integer taskID, @Param("bpmdb")String bpmdb, @Param("tableName")String tableName);

	/**
	 * The whole DTO is bound as contract, so the statement reads its fields as contract.property.
	 * No row count is returned.
	 */
	void updateBPMTableWithContractId(@Param("taskID")Integer taskID,@Param("bpmdb")String bpmdb, @Param("tableName")String tableName, @Param("contract")BcrmContractInfoDto contractInfoDto);

	void updateBPMCollectionPlanFrozen(@Param("taskID")Integer taskID, @Param("termID")Integer termID, @Param("state")Integer state);
	
	/**
	 * Each row comes back as a map from column label to value. The count method below takes the
	 * same conName, so a page and its total can use one filter.
	 */
	List<Map<String, Object>> selectContractBPMByPage(@Param("conName")String conName, @Param("page")PageInfo pageInfo);
	
	Long selectContractBPMByCount(@Param("conName")String conName);
	
	List<Map<String, Object>> selectCollectionPlanBPMByPage(@Param("taskID")Integer taskID, @Param("shouldName")String shouldName,
			@Param("shouldDate")String shouldDate, @Param("page")PageInfo pageInfo);
	
	Long selectCollectionPlanBPMByCount(@Param("taskID")Integer taskID, @Param("shouldName")String shouldName,@Param("shouldDate")String shouldDate);

	BcrmContractInfo selectContractByTaskIdDz(@Param("taskID")Integer taskID,@Param("bpmDB")String bpmDB);

	BcrmContractInfo selectSignContractByTaskIdDz(@Param("taskID")Integer taskID,@Param("bpmDB")String bpmDB);

}
