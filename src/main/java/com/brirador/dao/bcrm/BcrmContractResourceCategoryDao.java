package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.dto.bcrm.ResourcesContractDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.ContractResourceCategory;
import com.brirador.entity.bcrm.ContractResourcesDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContractResourceCategoryDao {
	/**
	 * 根据条件获取签约的面积包列表
	 *
	 * @param param        查询条件
	 * @param checkStatus  审批状态
	 * @param pageInfo     分页条件
	 * @return List<ContractResourceCategoryDto> 签约面积包列表
	 */
	List<ContractResourceCategoryDto> selectContractResourcesByPage(
			@Param("param") ResourcesContractDto param,
			@Param("checkStatus") Integer checkStatus,
			@Param("page") PageInfo pageInfo
	);

	/**
	 * 根据查询条件查询签约的面积包总数
	 *
	 * @param param       查询条件
	 * @param checkStatus 审批状态
	 * @return Long 签约面积包总数
	 */
	Long selectContractResourcesCount(
			@Param("param") ResourcesContractDto param,
			@Param("checkStatus") Integer checkStatus
	);

	/**
	 * 根据签约id查询签约面积包信息
	 *
	 * @param id id
	 * @return ContractResourceCategoryDto 签约信息
	 */
	ContractResourceCategoryDto selectContractResourceInfoById(@Param("id") Long id);

	/**
	 * 根据签约资源Id获取签约资源信息
	 *
	 * @param id 签约资源Id
	 * @return 签约资源信息
	 */
	ContractResourceCategory selectById(@Param("id") Long id);

	/**
	 * 删除合同面积包
	 *
	 * @param ids 面积包ids
	 */
	void deleteContractResourcesByContractResourcesIds(@Param("ids") List<Long> ids);

	/**
	 * 更新合同面积包
	 *
	 * @param ids 面积包ids
	 */
	void updateContractResourcesByContractResourcesIds(@Param("ids") List<Long> ids);

	/**
	 * 查找签约面积包信息
	 *
	 * @param resourceSearch 签约面积包查询条件
	 * @return 签约面积包数据
	 */
	List<ContractResourceCategoryDto> selectContractResources(@Param("resourceSearch") ContractResourceCategoryDto resourceSearch);

	/**
	 * 通过签约面积包ID查找媒体信息
	 *
	 * @param resourcesCategoryID 签约面积包Id
	 * @return 媒体信息
	 */
	List<BcrmResourcesDto> selectContractResourcesByResourcesCategoryID(@Param("resourcesCategoryID") Long resourcesCategoryID);

	/**
	 * 获取有变更信息的合同
	 *
	 * @param resourceSearch 查询条件
	 * @return 签约面积包数据
	 */
	List<ContractResourceCategoryDto> selectContractResourcesByContractChangeId(@Param("resourceSearch") ContractResourceCategoryDto resourceSearch);
	/**
	 * 根据合同ID获取签约面积包ID列表
	 *
	 * @param contractId 合同ID
	 * @return 签约面积包ID列表
	 */
	List<Long> selectContractResourcesIdByContractId(@Param("contractId")Long contractId);

	/**
	 * Writes the whole record bound as "record"; update overwrites every mapped column, while
	 * updateSelective is the variant for partial changes.
	 */
	void insert(@Param("record")ContractResourceCategory record);
	void update(@Param("record")ContractResourceCategory record);
	void updateSelective(@Param("record")ContractResourceCategory record);


	/**
	 * start and end are passed as strings, not dates, so callers must format them the way the
	 * mapped SQL compares them.
	 */
	List<ContractResourceCategoryDto> getListOfTimeConflict(@Param("record")ContractResourcesDetail record, @Param("start")String start, @Param("end")String end);

	/**
	 * Takes the same record, start and end arguments as getListOfTimeConflict; keep the two
	 * signatures in step if the range format changes.
	 */
	List<ContractResourceCategoryDto> getListInTime(@Param("record")ContractResourcesDetail record, @Param("start")String start, @Param("end")String end);
	/**
	 * Takes no arguments, so any filtering is fixed in the mapped SQL.
	 */
	List<ContractResourceCategory> selectConsultUnitPrice();

	/**
	 * Pairs a contract id with a contract resource id; either may be null only if the mapped SQL
	 * allows it.
	 */
	List<Long> getDistinctResourceId(@Param("contractId")Long contractId, @Param("contractResourceId")Long contractResourceId);

	/**
	 * Keyed by a resource id plus a contract resource id and returns rows rather than a single
	 * count.
	 */
	List<ContractResourceCategoryDto> selectContractResourceDetailCountWithResourceId(@Param("resourceId")Long resourceId, @Param("contractResourceId")Long contractResourceId);

	/**
	 * The single "id" parameter here is a resource id, while selectProjectListByContractId binds
	 * the same name to a contract id.
	 */
	List<ContractResourceCategoryDto> selectContractListByResId(@Param("id")Long id);

	/**
	 * "id" is a contract id despite the generic name.
	 */
	List<ContractResourceCategoryDto> selectProjectListByContractId(@Param("id")Long id);


	/**
	 * 获取合同面积包下是否存在有效状态且关联了收款计划的数据
	 *
	 * @param contractResourceId 面积包Id
	 * @return Long
	 */
	Long getCollectionPlanCountByContractResource(
			@Param("contractResourceId") Long contractResourceId,
			@Param("checkStatus") Integer checkStatus
	);

	/**
	 * 获取合同面积包下是否存在有效状态且关联了收款计划的数据
	 *
	 * @param contractResourceId 面积包Id
	 * @return Long
	 */
	Long getCollectionPlanCountByContractResourceV10(
			@Param("contractResourceId") Long contractResourceId,
			@Param("checkStatus") Integer checkStatus
	);

	/**根据合同ID，合同印章ID获取去重的印章ID**/
	List<Long> getDistinctSealId(@Param("contractId")Long contractId, @Param("contractSealId")Long contractSealId);

	/**根据合同ID获取印章信息**/
	List<BcrmRescourcesSeal> getSealListByContractId(@Param("contractId") Long contractId);
	/**根据主键ID获取印章信息**/
	BcrmRescourcesSeal getSealBySealId(@Param("id") Long id);
	/**
	 * Seal rows go through their own insert and update, separate from the area package record.
	 */
	void insertSeal(@Param("record")BcrmRescourcesSeal record);
	/**
	 * Binds the seal as "record", the same name the area package writes use.
	 */
	void updateSeal(@Param("record")BcrmRescourcesSeal record);
	/**根据合同ID查询印章信息**/
	List<BcrmRescourcesSeal> selectSealByContractId(@Param("contractId") Long contractId);
	/**
	 * Same argument as selectSealByContractId but a separate statement used for termination.
	 */
	List<BcrmRescourcesSeal> selectSealByContractId_Termination(@Param("contractId") Long contractId);
	
	/**
	 * 换租删除 资源信息恢复
	 * @param enterpriseId 企业id
	 */
	List<Long> selectBpmContractChangeResourceInfoToDelete(@Param("enterpriseId") Long enterpriseId);

	/**
	 * @Description 查印章编号
	 * @param rId 印章id
	 */
	String selectSealCodeById(Long rId);

	/**
	 * @param id 合同面积包id
	 */
	List<ContractResourcesDetailDto> selectContractResourceDetailById(@Param("id")Long id);

	/**
	 * The Java parameter is relatedContractIds, but the SQL sees it as "contractIds".
	 */
	List<ContractResourceCategoryDto> getCateListByContractIds(@Param("contractIds") List<Long> relatedContractIds);
}
