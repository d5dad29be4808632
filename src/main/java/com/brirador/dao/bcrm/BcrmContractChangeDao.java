/*
 * Declares the MyBatis mapper for contract changes: paged change lists with a count, insert,
 * update and deletes, and the last change of a contract. It also handles seal change rows by
 * change, contract or seal id, and property and resource detail changes by change id.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractPropertyDetailChange;
import com.brirador.entity.bcrm.BcrmContractResourceDetailChange;
import com.brirador.entity.bcrm.BcrmContractSealChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractChangeDao {

	/**
	 * 按合同ID-获取更改的合同列表-分页
	 * @param id
	 * @param page
	 * @return
	 */
	List<BcrmContractChangeDto> selectByPage(@Param("id") Long id, @Param("page") PageInfo<BcrmContractChangeDto> page);

	/**
	 * 按合同ID-获取更改的合同列表-数量
	 * @param id
	 * @return
	 */
	Long selectCount(@Param("id") Long id);

	/**
	 * 插入
	 * @param record
	 */
	void insert(@Param("contractChange") BcrmContractChange record );

	void deleteById(@Param("id") Long id);

	/**
	 * 按合同id-获取最后一次更改
	 * @param id
	 * @return
	 */
	BcrmContractChange selectLastChangeByContractId(@Param("id") Long id);

	/**
	 * 修改
	 * @param record
	 */
	void update(@Param("contractChange") BcrmContractChange record );

	/**
	 * 获取变更详细信息
	 * @param id
	 * @return
	 */
	BcrmContractChangeDto selectById(@Param("id") Long id);

	void deleteByIds(@Param("ids") List<Long> ids);

	void insertSeal(@Param("seal") BcrmContractSealChange seal);

	void updateSeal(@Param("seal") BcrmContractSealChange seal);

	/**
	 * The Java argument id is bound as changeId here and as contractId in deleteSealByContract, so
	 * each statement reads its own name.
	 */
	void deleteSeal(@Param("changeId") Long id);

	void deleteSealByContract(@Param("contractId") Long id);
	//查询章
	List<BcrmContractSealChange> selectSealByChangeId(@Param("changeId") Long id);

	/**
	 * MyBatis returns an empty list, not null, when no seal change rows match the contract.
	 */
	List<BcrmContractSealChange> selectSealByContractId(@Param("contractId") Long contractId);

	/**
	 * 按合同关联的章ID-查询合同修改-章信息-非终止流程状态
	 * @param sealId
	 * @return
	 */
	BcrmContractSealChange selectSealBySealId(@Param("sealId") Long sealId);

	/**
	 * 按合同关联的章ID-查询合同修改-章信息
	 * @param sealId
	 * @return
	 */
	BcrmContractSealChange selectSealBySealIdTermination(@Param("sealId") Long sealId);

	List<BcrmContractPropertyDetailChange> selectContractPropertyDetailChangeByContractChangeId(@Param("contractChangeId") Long contractChangeId);

	/**
	 * The insert methods bind their row as params, so statements read properties through that
	 * prefix. By contrast, insert and update above use contractChange, and the seal methods use
	 * seal.
	 */
	void insertContractPropertyDetailChange(@Param("params") BcrmContractPropertyDetailChange propertyDetail);

	List<BcrmContractResourceDetailChange> selectContractResourceDetailChangeByContractChangeId(@Param("contractChangeId") Long contractChangeId);

	void insertContractResourceDetailChange(@Param("params") BcrmContractResourceDetailChange resourceDetail);
}
