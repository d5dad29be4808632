/*
 * Records a change request against an existing contract and applies a stored change back onto that
 * contract. addContractChange checks the new fee against approved payments and snapshots the
 * contract's current resources and actual-collection plans as JSON. It then stores the change with
 * its property-detail, resource-detail, seal and collection-plan rows keyed by the new change id.
 * Depending on the enterprise id and a system parameter or the change's business type, it applies
 * the change at once, hands it to an external approval flow, or leaves it stored.
 * handleAfterChangeInfo and its helpers read the rows back by change id, overwrite the contract,
 * and move collection plans between the contract and the change.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractChangeServiceInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmExternalBpmInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.bcrm.other.BcrmFanWeiBpmInter;
import com.brirador.api.bcrm.other.BcrmLanLingBpmInter;
import com.brirador.constant.StaticUtil;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.dao.bcrm.BcrmCollectionDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmContractResourceDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmContractPropertyDetailDto;
import com.brirador.dto.bcrm.BcrmContractResourceDetailDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractPropertyDetail;
import com.brirador.entity.bcrm.BcrmContractPropertyDetailChange;
import com.brirador.entity.bcrm.BcrmContractResourceDetail;
import com.brirador.entity.bcrm.BcrmContractResourceDetailChange;
import com.brirador.entity.bcrm.BcrmContractSealChange;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.enums.bcrm.ContractEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.ExceptionUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 合同变更 服务实现
 */
@Service
public class BcrmContractChangeServiceImpl implements BcrmContractChangeServiceInter {

	private static final Logger logger = LoggerFactory.getLogger(BcrmContractChangeServiceImpl.class);

	@Autowired
	public BcrmContractChangeDao contractChangeDao;
	@Autowired
	public SystemRemoteHandle systemRemoteHandle;
	@Autowired
	private BcrmCollectionDao contractCollectionDao;
	/**
	 * Collection plans are attached either to a contract (contractId set) or to a change record
	 * (contractChangeId set); handleAfterChangeCollectionPlanInfo swaps plans between the two when
	 * a change is applied.
	 */
	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;
	@Autowired
	private BcrmCollectionPlanInter collectionPlanInter;
	@Autowired
	public BcrmContractDao contractDao;
	@Autowired
	private BcrmContractResourcesServiceInter bcrmContractResourcesServiceInter;
	@Autowired
	private BcrmSalesLogInter salesLogInter;
	@Autowired
	private ContractUtil contractUtil;
	@Autowired
	public BcrmContractResourceDao bcrmContractResourceDao;
	@Autowired
	private BcrmLanLingBpmInter bcrmLanLingBpmInter;
	@Autowired
	private BcrmFanWeiBpmInter bcrmFanWeiBpmInter;
	@Autowired
	private BcrmReceivablesDao contractReceivablesDao;
	@Autowired
	private ReceiveCenterUtil receiveCenterUtil;
	@Autowired
	private BcrmReceivablesInter contractReceivablesInter;
	@Autowired
	private BcrmExternalBpmInter externalBpmInter;
	@Autowired
	private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;

	/**
	 * The returned Message carries the new change id in obj and, from the resource or plan steps,
	 * their objs. Errors from the resource, plan and delete steps are only recorded on msg and do
	 * not stop later steps. Only the enterprise 324/436 branch turns a failed msg into a
	 * BusinessException. enterpriseId is unboxed in the comparisons below, so it must be non-null.
	 */
	@Override
	public Message addContractChange(BcrmContractChangeDto contractChange) {
		Message msg = new Message();
		Long companyId = contractChange.getEnterpriseId();
		// 已回款>合同金额 不能发起合同变更 todo 状态为已收款
		List<BcrmCollectionDto> list = contractCollectionDao.selectByContractIds(Collections.singletonList(contractChange.getContractId()));
		// Only rows with checkStatus 2 and a non-null paidCost are summed. Example: paid 300 with
		// status 2 and 200 with status 1 give all = 300, so a new fee of 250 is rejected, while
		// 300 passes because equality is allowed. A null new fee skips the check.
		if (list != null && !list.isEmpty()) {
			BigDecimal all = BigDecimal.valueOf(0);
			for (BcrmCollectionDto dto : list) {
				if (dto.getPaidCost() != null && dto.getCheckStatus() == 2) {
					all = all.add(dto.getPaidCost());
				}
			}
			// 变更之后的，改成 合同签署时间才是合同金额，所以比较 合同里所有的回款和 合同金额
			if (contractChange.getContractFee() != null && contractChange.getContractFee().compareTo(all) < 0) {
				msg.setErrMessage("变更之后的合同金额不能少于已付款或已收款的金额");
				return msg;
			}
		}
		Long userId = SessionUtil.getUserId();
		// The creator name comes from the remote user service, using the id of the user in the
		// current session.
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		// 如果已经存在合同变更记录的，要把最后一条的失效时间改成该合同变更的生效时间
		BcrmContractChange change = contractChangeDao.selectLastChangeByContractId(contractChange.getContractId());
		// This chains validity periods: the previous latest change now ends on the day this change
		// starts. It runs before the insert below, so it is done even if a later step fails
		// without throwing.
		if (change != null) {
			change.setInvalidDate(contractChange.getStartDate());
			contractChangeDao.update(change);
		}

		// 查出合同原始信息
		BcrmContractInfo info = contractDao.selectById(contractChange.getContractId());

		// Both snapshots stay empty strings when no plans or resources are found. They keep the
		// pre-change state on the change row.
		String resourceJson = new String();
		String collectionJson = new String();

		// 合同原始收款信息;1：实收款计划，2：应收款计划
		List<BcrmCollectionPlanDto> collectionList = contractCollectionPlanDao.selectContractCollectionPlanByContractId(info.getId(), 1);
		if (collectionList != null && !collectionList.isEmpty()) {
			collectionJson = JSONObject.toJSONString(collectionList);
		}

		// 合同原始资源面积
		ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
		// The contract must exist, because info.getId() is read without a null check.
		resourceSearch.setContractId(info.getId());
		resourceSearch.setEnterpriseId(contractChange.getEnterpriseId());
		List<ContractResourceCategoryDto> resourceList = bcrmContractResourcesServiceInter.getContractResourcesInfoByContractId(resourceSearch);
		if (resourceList != null && !resourceList.isEmpty()) {
			resourceJson = JSONObject.toJSONString(resourceList);
		}

		contractChange.setContractResourceInfo(resourceJson);
		contractChange.setContractCollectionPlanInfo(collectionJson);

		// 新增，合同变更信息
		contractChange.setCreateUserId(userId);
		contractChange.setCreateUserName(userName);
		contractChange.setCreateDate(new Date());
		// The change takes the contract's current version, and its effective and invalid dates
		// mirror its own start and end dates.
		contractChange.setVersion(info.getContractVersion());
		contractChange.setEffectiveDate(contractChange.getStartDate());
		contractChange.setInvalidDate(contractChange.getEndDate());
		contractChangeDao.insert(contractChange);
		msg.setObj(contractChange.getId());

		// 物业合同
		if (info.getServiceContractType() != null){
			List<BcrmContractPropertyDetailChange> detailChangeList = contractChange.getPropertyDetailChangeList();
			if(!CollectionUtils.isEmpty(detailChangeList)) {
				for(BcrmContractPropertyDetailChange detailChange : detailChangeList) {
					detailChange.setContractChangeId(contractChange.getId());
					detailChange.setContractId(info.getId());
					contractChangeDao.insertContractPropertyDetailChange(detailChange);
				}
			}
			List<BcrmContractResourceDetailChange> resourceDetailChangeList = contractChange.getResourceDetailChangeList();
			if(!CollectionUtils.isEmpty(resourceDetailChangeList)) {
				for(BcrmContractResourceDetailChange detailChange : resourceDetailChangeList) {
					detailChange.setContractChangeId(contractChange.getId());
					detailChange.setContractId(info.getId());
					contractChangeDao.insertContractResourceDetailChange(detailChange);
				}
			}
		}

		// 保存合同资源面积 多种 不为兰铃k8
		if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(info.getContractKind()) && companyId != 324 && info.getServiceContractType() == null) {
			ContractResourceCategoryDto contractResourceCatalogDto = new ContractResourceCategoryDto();
			contractResourceCatalogDto.setContractResourcesList(contractChange.getContractResourcesList());
			contractResourceCatalogDto.setToDelContractResourcesId(contractChange.getToDelContractResourcesId());
			contractResourceCatalogDto.setContractChangeId(contractChange.getId());
			contractResourceCatalogDto.setContractName(info.getContractName());
			contractResourceCatalogDto.setEnterpriseId(contractChange.getEnterpriseId());
			Message ms = bcrmContractResourcesServiceInter.handleContractResourcesForBpm(contractResourceCatalogDto);
			if (ms.isSuccess()) {
				msg.setObjs(ms.getObjs());
			} else {
				msg.setErrMessage(ms.getErrMessage());
			}
		}

		// 保存合同 应收款计划信息
		if (contractChange.getCollectionplanList() != null && !(contractChange.getCollectionplanList().isEmpty())) {
			// If both this step and the resource step succeed, the plan step's objs replace the
			// resource step's objs on msg.
			BcrmCollectionPlanDto collection = new BcrmCollectionPlanDto();
			collection.setCollectionPlanList(contractChange.getCollectionplanList());
			collection.setContractChangeId(contractChange.getId());
			collection.setEnterpriseId(contractChange.getEnterpriseId());
			Message ms = collectionPlanInter.addContractCollectionPlanForBpm(collection);
			if (ms.isSuccess()) {
				msg.setObjs(ms.getObjs());
			} else {
				msg.setErrMessage(ms.getErrMessage());
			}
		}

		// 删除合同 应收款计划信息
		if (contractChange.getToDelCollectionPlanId() != null && StringUtil.isNotBlank(contractChange.getToDelCollectionPlanId())) {
			// The ids come from the delimited id string on the change. The actual removal of these
			// plans happens later, in handleAfterChangeCollectionPlanInfo.
			List<Long> ids = StringUtil.getLongList(contractChange.getToDelCollectionPlanId());
			// A failed delete sets its error message on msg unless an earlier step already set
			// one. The change id and objs set above are kept in the returned Message.
			Message delMsg = collectionPlanInter.deleteContractCollectionPlanByIdsForBpm(ids);
			if (!delMsg.isSuccess() && StringUtil.isBlank(msg.getErrMessage())) {
				msg.setErrMessage(delMsg.getErrMessage());
			}
		}

		// 印章信息保存到临时表
		if (contractChange.getContractSealList() != null && !contractChange.getContractSealList().isEmpty()) {
			// Each staged seal is tagged with the change id, delState 0 and businessType 1. A
			// missing resourceSealId is stored as 0, and handleAfterChangeContractSealInfo treats
			// 0 as a new seal to insert.
			for (BcrmContractSealChange sael : contractChange.getContractSealList()) {
				sael.setChangeId(contractChange.getId());
				sael.setDelState(0);
				sael.setBusinessType(1);
				if (sael.getResourceSealId() == null) {
					sael.setResourceSealId(0L);
				}
				contractChangeDao.insertSeal(sael);
			}
		}

		// Outside enterprises 324 and 436, the change is applied immediately only when the system
		// parameter value is "2"; otherwise it stays stored. When it is applied, msg is replaced
		// by the Message from handleAfterChangeInfo, so the change id and objs set above are not
		// in the returned value.
		if (companyId != 324 && companyId != 436) {
			// 兰铃，梵威使用新审核流程，其他采用老审核流程
			String useFlow = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(1025231507L, 1L, contractChange.getEnterpriseId());
			if ("2".equalsIgnoreCase(useFlow)) {
				msg = handleAfterChangeInfo(contractChange.getContractId(), contractChange.getId(), contractChange.getEnterpriseId());
			}
		} else {
			// For enterprises 324 and 436, businessType 1 applies the change directly. Any other
			// non-null type sends it to the enterprise's external approval flow instead. A null
			// businessType does neither, but the success check below still runs.
			if (contractChange.getBusinessType() != null) {
				if (contractChange.getBusinessType() == 1) {
					msg = handleAfterChangeInfo(contractChange.getContractId(), contractChange.getId(), contractChange.getEnterpriseId());
				} else {
					if (companyId == 324) {
						// 保存bpm 合同信息
						BcrmContractInfoDto contract = new BcrmContractInfoDto();
						contract.setId(contractChange.getContractId());
						contract.setEnterpriseId(contractChange.getEnterpriseId());
						contract.setOuterBpmKind(3);// bpm合同变更
						// For enterprise 324, a minimal DTO with only id, enterprise and
						// outerBpmKind 3 is sent, and the flow's result becomes msg.
						msg = bcrmLanLingBpmInter.handleContractBpm(contract, contractChange);
					} else if (companyId == 436) {
						// 梵威k8
						BcrmContractInfoDto contract = contractDao.selectById(contractChange.getContractId());
						contract.setOuterBpmKind(3);
						// For enterprise 436, stored bpmStatus 1 maps to 1 and anything else, null
						// included, maps to 0. The call's result is not captured, so msg keeps its
						// earlier value.
						int bpmStatus = 0;
						// 未发起/审核不通过为0 审核通过/审核中为1
						if (contract.getBpmStatus() != null) {
							if (contract.getBpmStatus() == 1) {
								bpmStatus = 1;
							}
						}
						bcrmFanWeiBpmInter.sendContractAddOrUpdate(contract, bpmStatus);
					}
				}
			}
			// 保存失败，回滚异常
			if (!msg.isSuccess()) {
				// The BusinessException uses code "-100" and carries whichever error message msg
				// holds at this point.
				throw new BusinessException("-100", msg.getErrMessage());
			}
		}
		// Success is set to true on every path that reaches here, regardless of any error message
		// recorded above.
		msg.setSuccess(true);
		return msg;
	}

	public void getContractChangeByPage(Long id, PageInfo<BcrmContractChangeDto> pageInfo) {
		// The total count is queried first and the page list second, both filtered by the same id.
		pageInfo.setTotalCount(contractChangeDao.selectCount(id));
		pageInfo.setList(contractChangeDao.selectByPage(id, pageInfo));
	}

	/**
	 * Order matters: contract fields are copied first and the property details synced, then the
	 * contract is written. After that come collection plans, seals and, for kind 3, resources.
	 * Both ids are required, and the change and contract rows must exist because they are read
	 * without null checks. The returned Message is new and no step fills it, so failures surface
	 * only as exceptions from the helpers.
	 */
	@Override
	public Message handleAfterChangeInfo(Long contractId, Long contractChangeId, Long enterpriseId) {
		Long companyId = enterpriseId;
		Message msg = new Message();
		if (contractId == null || contractChangeId == null) {
			throw new BusinessException("合同id和变更记录id不能为空");
		}

		// 查询合同变更信息
		BcrmContractChangeDto change = contractChangeDao.selectById(contractChangeId);

		// 修改合同信息
		BcrmContractInfoDto contract = contractDao.selectById(contractId);
		if (change.getCustomerId() != null) {
			contract.setCustomerId(change.getCustomerId());
			contract.setCustomerName(change.getCustomerName());
		}
		if (change.getContractFile() != null) {
			// The remote file service is called only when the old file id is non-null, non-zero
			// and different from the new one. Example: old 10 and new 12 call
			// addFileByOldFileId(10, 12). An old value of 0 or null just takes the new id.
			if (contract.getContractFile() != null && contract.getContractFile() != 0) {
				if (contract.getContractFile().intValue() != change.getContractFile().intValue()) {
					systemRemoteHandle.getSysFileServiceInter().addFileByOldFileId(contract.getContractFile(), change.getContractFile());
				}
			}
			contract.setContractFile(change.getContractFile());
		}

		// These five fields are copied from the change unconditionally, whatever their values.
		contract.setStartDate(change.getStartDate());
		contract.setEndDate(change.getEndDate());
		contract.setContractArea(change.getContractArea());
		contract.setContractFee(change.getContractFee());
		contract.setIsSealUsed(change.getIsSealUsed());
		// 这里问题大了 后期维护注意是否合同id是否跟mainTableid一致
		contract.setMainTableId(contract.getId());

		// The property-specific fields and the detail rows are updated only when the contract is
		// already a property contract. The detail syncs write their own tables before
		// updateSelective runs.
		if (null != contract.getServiceContractType()) {
			contract.setAssociation(change.getAssociation());
			contract.setServiceContractType(change.getServiceContractType());
			contract.setRegion(change.getRegion());
			contract.setProjectStarLevel(change.getProjectStarLevel());
			contract.setProjectAddress(change.getProjectAddress());
			contract.setSettlementMethod(change.getSettlementMethod());
			contract.setSettlementType(change.getSettlementType());
			contract.setContractSummary(change.getContractSummary());
			contract.setSiteLaborFeeUnitPrice(change.getSiteLaborFeeUnitPrice());
			contract.setSiteServiceFeeUnitPrice(change.getSiteServiceFeeUnitPrice());
			contract.setSiteOrganizationFee(change.getSiteOrganizationFee());
			contract.setSiteMonthlyConsumptionFeeUnitPrice(change.getSiteMonthlyConsumptionFeeUnitPrice());
			contract.setSiteGarbageRemoveFeeUnitPrice(change.getSiteGarbageRemoveFeeUnitPrice());
			contract.setSiteExternalWallCleanFeeUnitPrice(change.getSiteExternalWallCleanFeeUnitPrice());
			contract.setSiteCanteenFeeUnitPrice(change.getSiteCanteenFeeUnitPrice());
			contract.setSiteDisinfectionUnitPrice(change.getSiteDisinfectionUnitPrice());
			contract.setSiteMarketingCampaignCoopFeeUnitPrice(change.getSiteMarketingCampaignCoopFeeUnitPrice());
			contract.setSiteReclamationCleanFeeUnitPrice(change.getSiteReclamationCleanFeeUnitPrice());
			contract.setSiteReclamationArea(change.getSiteReclamationArea());


			contract.setPropertyType(change.getPropertyType());
			contract.setEarlyInterventionFeeUnitPrice(change.getEarlyInterventionFeeUnitPrice());
			contract.setEstablishmentMaterialFee(change.getEstablishmentMaterialFee());

			contract.setEarlyInterventionFeeStartDate(change.getEarlyInterventionFeeStartDate());
			contract.setEarlyInterventionFeeEndDate(change.getEarlyInterventionFeeEndDate());

			contract.setTotalBuildingArea(change.getTotalBuildingArea());

			contract.setContractName(change.getContractName());
			contract.setContractPartBId(change.getContractPartBId());
			contract.setContractPartBName(change.getContractPartBName());
			contract.setContractNum(change.getContractNum());
			contract.setProvince(change.getProvince());
			contract.setProvinceName(change.getProvinceName());
			contract.setCity(change.getCity());
			contract.setCityName(change.getCityName());
			contract.setArea(change.getArea());
			contract.setAreaName(change.getAreaName());
			contract.setPeopleNumber(change.getPeopleNumber());
			contract.setAgencyServiceFee(change.getAgencyServiceFee());
			contract.setUndertakingInspectionIncome(change.getUndertakingInspectionIncome());
			contract.setAreaFee(change.getAreaFee());
			contract.setPopulationFee(change.getPopulationFee());
			contract.setReclamationFee(change.getReclamationFee());
			
			contract.setTargetPosition(change.getTargetPosition());
			
			// 物业合同变更
			handleContractPropertyDetailChange(contractId, contractChangeId);
			handleContractResourceDetailChange(contractId, contractChangeId);
		}

		contractDao.updateSelective(contract);

		// 不是总公司+k8
		if (companyId != 324 || contract.getContractKind() != 5) {
			// 更新合同收付款计划信息
			handleAfterChangeCollectionPlanInfo(contractId, contractChangeId, enterpriseId);
		}
		// 更新合同印章使用次数
		handleAfterChangeContractSealInfo(contractChangeId);
		if (companyId != 324) {
			// 更新合同资源信息
			if (contract.getContractKind() == 3) {
				externalBpmInter.handleAfterChangeResourceInfo(contractId, contractChangeId, enterpriseId);
			}
		}
		return msg;
	}

	/**
	 * Applies the staged seals of a change to the contract's resource seals. A row with toDelState
	 * 1 queues its resourceSealId for deletion and is not processed further. A row with no
	 * resourceSealId, null or 0, becomes a new resource seal built field by field. Any other row
	 * updates its existing seal. Queued deletions run in one batch after the loop, and then all
	 * staged rows of the change are removed, so a second call for the same change finds nothing.
	 */
	public void handleAfterChangeContractSealInfo(Long contractChangeId) {
		// 【合同变更信息】合同变更时，更新资源合同关联信息 如果资源印章表没有该印章，则增加该印章
		List<BcrmContractSealChange> sealList = contractChangeDao.selectSealByChangeId(contractChangeId);
		List<Long> toDelIdList = new ArrayList<>();
		for (BcrmContractSealChange seal : sealList) {
			if (seal.getToDelState() != null && seal.getToDelState() == 1) {
				toDelIdList.add(seal.getResourceSealId());
				continue;
			}
			// The Optional treats a null id like the 0 written at staging time, so both cases
			// create a new seal.
			if (Optional.ofNullable(seal.getResourceSealId()).orElse(0L) == 0) {// 新增印章
				BcrmRescourcesSeal newSeal = new BcrmRescourcesSeal();
				newSeal.setEnterpriseId(seal.getEnterpriseId());
				newSeal.setContractId(seal.getContractId());
				newSeal.setSealId(seal.getSealId());
				newSeal.setSealCategory(seal.getSealCategory());
				newSeal.setSealName(seal.getSealName());
				newSeal.setSealKeeperId(seal.getSealKeeperId());
				newSeal.setSealKeeper(seal.getSealKeeper());
				newSeal.setStampType(seal.getStampType());
				newSeal.setFileName(seal.getFileName());
				newSeal.setSendUnit(seal.getSendUnit());
				newSeal.setAmount(seal.getAmount());
				newSeal.setFileCount(seal.getFileCount());
				newSeal.setUseSealCount(seal.getUseSealCount());
				newSeal.setFileId(seal.getFileId());
				newSeal.setCompany(seal.getCompany());

				bcrmContractResourceCategoryDao.insertSeal(newSeal);
			} else {
				contractChangeDao.updateSeal(seal);
			}
		}
		if (!toDelIdList.isEmpty()) {
			bcrmContractResourceDao.deleteContractSealBySealIds(toDelIdList);
		}
		// The staged rows are removed last, after every seal they describe has been inserted,
		// updated or deleted.
		contractChangeDao.deleteSeal(contractChangeId);
	}

	/**
	 * Works in three phases. First, the contract's current plans with zero paid and billing
	 * balances move to the change; approved ones are reversed first and their resource usage is
	 * released. Second, the change's plans with zero balances move to the contract, approved or
	 * not depending on a sync parameter. Third, plans listed for deletion that were approved are
	 * reversed and then deleted. A null balance counts as zero in each test.
	 */
	public void handleAfterChangeCollectionPlanInfo(Long contractId, Long contractChangeId, Long enterpriseId) {
		BcrmContractChangeDto contractChange = contractChangeDao.selectById(contractChangeId);
		String toDelCollectionPlanId = contractChange.getToDelCollectionPlanId();
		// The id list is always parsed, but the rows are only loaded for a non-blank string. They
		// are loaded before any plan is moved, so they reflect the state before the change.
		List<Long> toDelPlanIdList = StringUtil.getLongList(toDelCollectionPlanId);
		List<BcrmCollectionPlanDto> toDelCollectionPlanDtos = new ArrayList<>();
		if (StringUtil.isNotBlank(toDelCollectionPlanId)) {
			toDelCollectionPlanDtos = contractCollectionPlanDao.selectByIds(toDelPlanIdList);
		}

		// 修改合同收付款计划信息
		// 查询合同中应收款计划
		BcrmCollectionPlanDto search = new BcrmCollectionPlanDto();
		search.setContractId(contractId);
		search.setEnterpriseId(enterpriseId);
		List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectBpmContractCollectionPlan(search);

		// 查询合同变更中应收款计划
		search.setContractId(null);
		search.setContractChangeId(contractChangeId);
		search.setEnterpriseId(enterpriseId);
		List<BcrmCollectionPlanDto> bpmBcrmCollectionPlanDtos = contractCollectionPlanDao.selectBpmContractCollectionPlan(search);

		// Enterprise 324 skips the first phase entirely, so its existing plans stay on the
		// contract.
		if (bcrmCollectionPlanDtos.size() > 0 && enterpriseId != 324) {
			for (BcrmCollectionPlanDto CollectionPlanDto : bcrmCollectionPlanDtos) {
				// 实收,开票余额等于0则生效，否则为历史数据
				// 中台判断条件: 已回款金额和已开票金额为0
				// BPM判断条件: 实收余额和开票余额为0
				if ((CollectionPlanDto.getPaidBalance() == null || BigDecimal.ZERO.compareTo(CollectionPlanDto.getPaidBalance()) == 0)
						&& (CollectionPlanDto.getBillingBalance() == null
								|| BigDecimal.ZERO.compareTo(CollectionPlanDto.getBillingBalance()) == 0)) {
					// 收付款计划原始信息
					BcrmCollectionPlan bcrmCollectionPlan = contractCollectionPlanDao.selectByPrimaryKey(CollectionPlanDto.getId());
					if (toDelPlanIdList.contains(bcrmCollectionPlan.getId())) {
						//删除的回款计划，已经删除反审核掉了,这里不在二次执行反审核以及更新数据的动作了，下面直接执行删除，然后占用金额恢复
						continue;
					}

					// The reversal works on a copy with checkStatus 0. The BusinessException
					// thrown for an unsuccessful result is itself caught by the catch below and
					// rethrown with code "-200", so every failure here aborts with "-200".
					if (bcrmCollectionPlan.getCheckStatus() != null && bcrmCollectionPlan.getCheckStatus() == 2) {
						// 审核通过的，变更生效之前 产生的回款计划需要执行反审核操作
						logger.info("原回款计划[" + bcrmCollectionPlan.getCollectionPlanName() + "（" + bcrmCollectionPlan.getId() + "）]，执行反审核-中台调减操作");
						BcrmCollectionPlanDto collectionPlanDto = new BcrmCollectionPlanDto();
						BeanUtils.copyProperties(bcrmCollectionPlan, collectionPlanDto);
						collectionPlanDto.setCheckStatus(0);
						try {
							Message msg = collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto);
							if (!msg.isSuccess()) {
								logger.error(msg.getErrMessage());
								throw new BusinessException("-200", msg.getErrMessage());
							}
						} catch (Exception e) {
							logger.error(ExceptionUtil.getErrorInfo(e), e);
							throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
						}
					}
					// With contractChangeId set and contractId cleared, the plan now belongs to
					// the change record and no longer counts on the contract.
					bcrmCollectionPlan.setContractChangeId(contractChangeId);
					bcrmCollectionPlan.setContractId(null);
					// 更新原合同收付款计划
					contractCollectionPlanDao.update(bcrmCollectionPlan);
					// The negation happens after the update above, so the stored fee stays
					// positive and only the resource-usage call sees the negative amount. Example:
					// a fee of 1000 passes -1000 and releases 1000 of the resource.
					if (bcrmCollectionPlan.getContractResourcesId() != null) {
						bcrmCollectionPlan.setCollectionPlanFee(bcrmCollectionPlan.getCollectionPlanFee().multiply(BigDecimal.valueOf(-1L)));
						contractCollectionPlanDao.updateResourceUsedFee(bcrmCollectionPlan);
					}
				}

			}
		}
		// 是否同步审核：0：否，1：是
		String isSyncCheck = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023030901L, 1L, enterpriseId)
				.getParamValue();
		if (bpmBcrmCollectionPlanDtos.size() > 0) {
			for (BcrmCollectionPlanDto CollectionPlanDto : bpmBcrmCollectionPlanDtos) {
				// 实收,开票余额等于0则生效，否则为历史数据
				if ((enterpriseId != 324
						|| CollectionPlanDto.getIsChangeNew() == null || CollectionPlanDto.getIsChangeNew() != 1)
						&& (CollectionPlanDto.getPaidBalance() == null
								|| BigDecimal.ZERO.compareTo(CollectionPlanDto.getPaidBalance()) == 0)
						&& (CollectionPlanDto.getBillingBalance() == null
								|| BigDecimal.ZERO.compareTo(CollectionPlanDto.getBillingBalance()) == 0)) {
					// 收付款计划原始信息
					BcrmCollectionPlan bcrmCollectionPlan = contractCollectionPlanDao.selectByPrimaryKey(CollectionPlanDto.getId());
					// The plan moves back to the contract with checkStatus 0. When the sync
					// parameter is "1", it is instead marked approved (2) with isExistReceivables
					// 1.
					bcrmCollectionPlan.setContractChangeId(null);
					bcrmCollectionPlan.setContractId(contractId);
					bcrmCollectionPlan.setCheckStatus(0);
					if ("1".equals(isSyncCheck)) { // 同步中台审批》设置为是否存在应收是
						bcrmCollectionPlan.setIsExistReceivables(1);
						bcrmCollectionPlan.setCheckStatus(2);
					}
					contractCollectionPlanDao.update(bcrmCollectionPlan);
					// 变更时 变更审核，需要同步 【信息主动反馈】给中台 如果存在应收款信息，则删除后再重新创建
					if ("1".equals(isSyncCheck)) {
						logger.info("新回款计划[" + bcrmCollectionPlan.getCollectionPlanName() + "（" + bcrmCollectionPlan.getId() + "）]，执行审核-中台应收同步操作");
						// Only the first page of up to 999 receivables for the plan is read and
						// deleted before new receivables of type 1 are created for it.
						PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo<>();
						pageInfo.setPageNum(1L);
						pageInfo.setPageSize(999L);
						List<BcrmReceivablesDto> receivablesList = contractReceivablesDao.selectReceivablesBySid(bcrmCollectionPlan.getId(), pageInfo);
						List<Long> ids = new ArrayList<>();
						for (BcrmReceivablesDto temp : receivablesList) {
							ids.add(temp.getId());
						}
						if (ids != null && !ids.isEmpty()) {
							// The deletion uses the change row's enterprise id rather than the
							// enterpriseId argument.
							contractReceivablesInter.delReceivablesByIds(ids, contractChange.getEnterpriseId());
						}
						bcrmCollectionPlan.setCheckStatus(2);
						contractReceivablesInter.addByReceivablesType(bcrmCollectionPlan.getId(), bcrmCollectionPlan, 1);
					}

					// Here the fee is passed unnegated, so resource usage grows by the plan fee,
					// and the sales log type is collectionPlanType + 1.
					if (bcrmCollectionPlan.getContractResourcesId() != null) {
						contractCollectionPlanDao.updateResourceUsedFee(bcrmCollectionPlan);
						salesLogInter.addBcrmSalesLog(bcrmCollectionPlan.getCollectionPlanType() + 1, bcrmCollectionPlan.getId(), "变更记录",
								bcrmCollectionPlan);
					}
				}
			}
		}

		// 删除的回款计划，之前是审核通过的，需要将中台数据也删除掉
		for (BcrmCollectionPlanDto toDelCollectionPlanDto : toDelCollectionPlanDtos) {
			// 变更生效之前 产生的回款计划  审核通过的，执行反审核操作
			if (toDelCollectionPlanDto.getCheckStatus() != null && toDelCollectionPlanDto.getCheckStatus() == 2) {
				// Only deleted plans that were approved (status 2) are reversed. Any failure
				// aborts with code "-200" exactly as in the first phase.
				logger.info( "删除的回款计划[" + toDelCollectionPlanDto.getCollectionPlanName() + "（" + toDelCollectionPlanDto.getId() + "）]，执行反审核-中台调减操作");
				toDelCollectionPlanDto.setCheckStatus(0);
				try {
					Message msg = collectionPlanInter.editCollectionPlanCheckOrReCheck(toDelCollectionPlanDto);
					if (!msg.isSuccess()) {
						logger.error(msg.getErrMessage());
						throw new BusinessException("-200", msg.getErrMessage());
					}
				} catch (Exception e) {
					logger.error(ExceptionUtil.getErrorInfo(e), e);
					throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
				}
			}
		}

		if (StringUtil.isNotBlank(toDelCollectionPlanId)) {
			try {
				// Unlike the reversals, a failed final delete is only logged. Only
				// BusinessException is caught, so other exceptions still propagate.
				Message msg = collectionPlanInter.deleteContractCollectionPlanByIds(toDelPlanIdList);
				if (!msg.isSuccess()) {
					logger.error(msg.getErrMessage());
				}
			} catch (BusinessException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Deletes the original contract's own plans together with their receivables. It passes -1 as
	 * change id and plan type to the unpaged query. For enterprise 324, only plans with a null or
	 * zero paid balance are taken; others take every plan returned. The order is: reduce
	 * receivables linked to a receive centre, delete all their receivables, delete the plans, then
	 * release resource usage.
	 */
	@SuppressWarnings("unused")
	private void delContractCollectionPlanForBpm(Long contractId, Long enterpriseId) {
		Long userId = SessionUtil.getUserId();
		String userName = contractUtil.getCurrentUserName();
		Long companyId = enterpriseId;
		// 查询合同下面的回款计划，未被审核的，直接删除
		// 通过contractId 与 contractChangeId的值来区分 原始合同下面的回款计划
		BcrmCollectionPlanDto bcrmCollectionPlanDto = new BcrmCollectionPlanDto();
		bcrmCollectionPlanDto.setContractId(contractId);
		bcrmCollectionPlanDto.setContractChangeId(-1L);
		bcrmCollectionPlanDto.setCollectionPlanType(-1);
		bcrmCollectionPlanDto.setEnterpriseId(enterpriseId);
		List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectContractCollectionPlanByPage(bcrmCollectionPlanDto, null,
				0, null);
		List<Long> ids = new ArrayList<>();
		if (bcrmCollectionPlanDtos.size() > 0) {
			for (BcrmCollectionPlanDto collectionPlanDto : bcrmCollectionPlanDtos) {
				if (companyId == 324) {
					if (collectionPlanDto.getPaidBalance() == null
							|| collectionPlanDto.getPaidBalance().compareTo(BigDecimal.ZERO) == 0) {
						ids.add(collectionPlanDto.getId());
					}
				} else {
					ids.add(collectionPlanDto.getId());
				}
			}
			if (ids != null && ids.size() > 0) {
				// 这里要删除应收款信息
				List<Long> toDelIds = new ArrayList<>();
				List<BcrmReceivablesDto> receivables = contractReceivablesDao.selectReceivablesByCollectionPlanIds(ids);
				BcrmReceivablesDto receive = new BcrmReceivablesDto();
				receive.setEnterpriseId(enterpriseId);
				List<BcrmReceivables> tempList = new ArrayList<>();
				for (BcrmReceivablesDto receivable : receivables) {
					// Only receivables with a receiveCenterId go into the reduction batch. All
					// receivables are deleted regardless.
					if (receivable.getReceiveCenterId() != null) {
						if (receivable.getReceivablesFee() == null) {
							receivable.setReceivablesFee(BigDecimal.ZERO);
						}
						if (receivable.getReceivablesBalance() == null) {
							receivable.setReceivablesBalance(BigDecimal.ZERO);
						}
						if (receivable.getReductionsFee() == null) {
							receivable.setReductionsFee(BigDecimal.ZERO);
						}
						// The reduction equals the full receivable amount. Example: fee 800 with
						// an earlier reduction of 100 is sent with a reduction of 800, and a null
						// fee becomes 0.
						receivable.setReductionsFee(receivable.getReceivablesFee());
						tempList.add(receivable);
					}
					toDelIds.add(receivable.getId());
				}
				receive.setContractReceivablesList(tempList);
				receive.setContractId(contractId);
				receive.setCreateUserId(userId);
				receive.setCreateUserName(userName);
				contractReceivablesInter.receivablesReduceAll(receive, StaticUtil.ONE);
				contractReceivablesDao.deleteReceivablesByIds(toDelIds);
				contractCollectionPlanDao.deleteContractCollectionPlanByIds(ids, userId, userName);
			}
			// Each deleted plan is reloaded. Plans tied to a resource pass their negated fee to
			// release usage and get a sales log of type collectionPlanType + 1.
			for (Long id : ids) {
				BcrmCollectionPlan charge = contractCollectionPlanDao.selectByPrimaryKey(id);
				if (charge.getContractResourcesId() != null) {
					charge.setCollectionPlanFee(charge.getCollectionPlanFee().multiply(BigDecimal.valueOf(-1L)));
					contractCollectionPlanDao.updateResourceUsedFee(charge);
					salesLogInter.addBcrmSalesLog(charge.getCollectionPlanType() + 1, charge.getId(), "删除记录", null);
				}
			}
		}
	}
	
	/**
	 * 	物业合同，变更物业详情
	 */

	private void handleContractPropertyDetailChange(Long contractId, Long contractChangeId) {
		// Syncs the contract's property details to the staged rows, but only for the detail types
		// that appear in the change. A staged row whose id matches a current detail updates
		// reclamation type, unit price and building area. An unmatched row is inserted as new.
		// Current details of those types that no staged row references are deleted. Example:
		// current 1 and 2 of type A, staged 1 and a row without id: update 1, insert the new row,
		// delete 2. With no staged rows, nothing changes.
		List<BcrmContractPropertyDetailChange> propertyDetailChanges = contractChangeDao.selectContractPropertyDetailChangeByContractChangeId(contractChangeId);
		if(!CollectionUtils.isEmpty(propertyDetailChanges)) {
			List<Integer> detailTypeList = propertyDetailChanges.stream().map(BcrmContractPropertyDetailChange::getDetailType).distinct().collect(Collectors.toList());
			List<BcrmContractPropertyDetailDto> propertyDetails = contractDao.selectContractPropertyDetailByContractId(contractId,detailTypeList);
			List<BcrmContractPropertyDetail> updateList = new ArrayList<BcrmContractPropertyDetail>();
			List<BcrmContractPropertyDetail> addList = new ArrayList<BcrmContractPropertyDetail>();
			for(BcrmContractPropertyDetailChange change : propertyDetailChanges) {
				boolean newFlag = true;
				for(BcrmContractPropertyDetailDto detail : propertyDetails) {
					if(Objects.equals(detail.getId(), change.getContractPropertyDetailId())) {
						BcrmContractPropertyDetail update = new BcrmContractPropertyDetail();
						detail.setPreDeliveryReclamationType(change.getPreDeliveryReclamationType());
						detail.setUnitPrice(change.getUnitPrice());
						detail.setBuildingArea(change.getBuildingArea());
						// The three fields are set on the loaded detail before copying, so the
						// update carries the current row's other values plus the changed ones.
						BeanUtils.copyProperties(detail, update);
						updateList.add(update);
						newFlag = false;
						break;
					}
				}
				if(newFlag) {
					BcrmContractPropertyDetail add = new BcrmContractPropertyDetail();
					BeanUtils.copyProperties(change, add);
					add.setContractId(contractId);
					add.setDelState(0);
					addList.add(add);
				}
			}
			// Each id is kept only if no staged row refers to it. Because the details were loaded
			// by type, other detail types are never deleted here.
			List<Long> delIdList = propertyDetails.stream().map(BcrmContractPropertyDetail::getId).filter(id -> propertyDetailChanges.stream()
					.noneMatch(p -> Objects.equals(id, p.getContractPropertyDetailId()))).collect(Collectors.toList());
			if(!CollectionUtils.isEmpty(updateList)){
				for(BcrmContractPropertyDetail update : updateList) {
					contractDao.updateContractPropertyDetail(update);
				}
			}
			if(!CollectionUtils.isEmpty(addList)) {
				for(BcrmContractPropertyDetail add : addList) {
					contractDao.insertContractPropertyDetail(add);
				}
			}
			if(!CollectionUtils.isEmpty(delIdList)) {
				contractDao.deleteByContractPropertyDetailIds(delIdList);
			}
		}
	}

	private void handleContractResourceDetailChange(Long contractId, Long contractChangeId) {
		// Follows the same match, update, insert and delete pattern as the property details.
		// Matched rows update resource type, price, price unit, billing quantity and billing unit.
		List<BcrmContractResourceDetailChange> resourceDetailChanges = contractChangeDao.selectContractResourceDetailChangeByContractChangeId(contractChangeId);
		if(!CollectionUtils.isEmpty(resourceDetailChanges)) {
			// All of the contract's resource details are loaded, with no type filter.
			List<BcrmContractResourceDetailDto> resourceDetails = contractDao.selectContractResourceDetailByContractId(contractId);
			List<BcrmContractResourceDetail> updateList = new ArrayList<BcrmContractResourceDetail>();
			List<BcrmContractResourceDetail> addList = new ArrayList<BcrmContractResourceDetail>();
			for(BcrmContractResourceDetailChange change : resourceDetailChanges) {
				boolean newFlag = true;
				for(BcrmContractResourceDetailDto detail : resourceDetails) {
					if(Objects.equals(detail.getId(), change.getContractResourceDetailId())) {
						BcrmContractResourceDetail update = new BcrmContractResourceDetail();
						detail.setResourceType(change.getResourceType());
						detail.setPrice(change.getPrice());
						detail.setPriceUnit(change.getPriceUnit());
						detail.setBillingNum(change.getBillingNum());
						detail.setBillingUnit(change.getBillingUnit());
						BeanUtils.copyProperties(detail, update);
						updateList.add(update);
						newFlag = false;
						break;
					}
				}
				if(newFlag) {
					BcrmContractResourceDetail add = new BcrmContractResourceDetail();
					BeanUtils.copyProperties(change, add);
					add.setContractId(contractId);
					add.setDelState(0);
					addList.add(add);
				}
			}
			// Example: current details 5, 6 and 7 with staged rows for 5 and 7 delete 6. Any
			// staged change at all makes every unreferenced resource detail a deletion candidate.
			List<Long> delIdList = resourceDetails.stream().map(BcrmContractResourceDetail::getId).filter(id -> resourceDetailChanges.stream()
					.noneMatch(p -> Objects.equals(id, p.getContractResourceDetailId()))).collect(Collectors.toList());
			if(!CollectionUtils.isEmpty(updateList)){
				for(BcrmContractResourceDetail update : updateList) {
					contractDao.updateContractResourceDetail(update);
				}
			}
			if(!CollectionUtils.isEmpty(addList)) {
				for(BcrmContractResourceDetail add : addList) {
					contractDao.insertContractResourceDetail(add);
				}
			}
			if(!CollectionUtils.isEmpty(delIdList)) {
				contractDao.deleteByContractResourceDetailIds(delIdList);
			}
		}
	}
	
}
