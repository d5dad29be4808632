package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmPriceControlConfServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmContractResourceDao;
import com.brirador.dao.bcrm.BcrmContractResourcesExitLogDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.dto.bcrm.ContractResourcesExitLogDto;
import com.brirador.dto.bcrm.ResourcesContractDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.BcrmResources;
import com.brirador.entity.bcrm.ContractResourceCategory;
import com.brirador.entity.bcrm.ContractResourcesDetail;
import com.brirador.entity.bcrm.ContractResourcesExitLog;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BcrmContractResourcesServiceImpl implements BcrmContractResourcesServiceInter {

	private static final Logger logger = LoggerFactory.getLogger(BcrmContractResourcesServiceImpl.class);
	@Autowired
	private BcrmPriceControlConfServiceInter priceControlConfService;
	@Autowired
	private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;
	@Autowired
	private BcrmContractResourceDao bcrmContractResourceDao;
	@Autowired
	BcrmCollectionPlanDao contractCollectionPlanDao;
	@Autowired
	private BcrmResourcesDao bcrmResourcesDao;
	@Autowired
	private BcrmContractResourcesExitLogDao bcrmContractResourcesExitLogDao;
	@Autowired
	private BcrmContractDao bcrmContractDao;
	@Autowired
	private ContractUtil contractUtil;
	@Autowired
	private SystemRemoteHandle remoteHandle;

	/**
	 * 根据合同id获取合同资源信息
	 */
	@Override
	public List<ContractResourceCategoryDto> getContractResourcesInfoByContractId(ContractResourceCategoryDto resourceSearch) {

		List<ContractResourceCategoryDto> list = null;
		// The change-id query is used only when contractId is absent and contractChangeId is
		// present. Otherwise the contract query is used.
		if (Objects.isNull(resourceSearch.getContractId()) && Objects.nonNull(resourceSearch.getContractChangeId())) {
			list = bcrmContractResourceCategoryDao.selectContractResourcesByContractChangeId(resourceSearch);
		} else {
			list = bcrmContractResourceCategoryDao.selectContractResources(resourceSearch);
		}

		// The status is 0 (unaudited) when there are no plans, 2 when all plans are in state 2,
		// and 1 when some are. For example total 4 and checked 4 gives 2, checked 1 gives 1,
		// checked 0 gives 0.
		for (ContractResourceCategoryDto resource : list) {
			ContractResourcesDetail crd = new ContractResourcesDetail();
			crd.setContractResourcesId(resource.getId());
			crd.setEnterpriseId(resourceSearch.getEnterpriseId());
			List<ContractResourcesDetailDto> resourcesDetailDtoList = bcrmContractResourceDao
					.selectContractResourcesDetails(crd);
			String projectPerformanceDate = this.getProjectPerformanceDate(resource, resourcesDetailDtoList);
			resource.setProjectPerformanceDate(projectPerformanceDate);
			resource.setContractResourcesDetailList(resourcesDetailDtoList);
			List<BcrmResourcesDto> bcrmResourcesList = bcrmContractResourceCategoryDao
					.selectContractResourcesByResourcesCategoryID(resource.getId());
			List<Long> resourceIDList = new ArrayList<>();
			List<String> resourceNoList = new ArrayList<>();
			for (BcrmResourcesDto bcrmResources : bcrmResourcesList) {
				resourceIDList.add(bcrmResources.getId());
				resourceNoList.add(bcrmResources.getResourceNo());
			}
			resource.setResourcesDetailsId(StringUtils.join(resourceIDList, ","));
			resource.setResourcesDetailsName(StringUtils.join(resourceNoList, ","));
			// This assumes each line has at least one bound resource. get(0) throws on an empty
			// list.
			if (resource.getConsultUnitPrice() == null) {
				resource.setConsultUnitPrice(bcrmResourcesList.get(0).getConsultUnitPrice());
			}

			Long total = bcrmContractResourceCategoryDao.getCollectionPlanCountByContractResource(resource.getId(), null);
			Long checked = bcrmContractResourceCategoryDao.getCollectionPlanCountByContractResource(resource.getId(), 2);

			int collectionPlanCheckStatus = 0;
			String collectionPlanCheckStatusName = "未审核";
			if (total != null && total > 0 && checked != null) {
				if (total.equals(checked)) {
					collectionPlanCheckStatus = 2;
					collectionPlanCheckStatusName = "已审核";
				} else if (checked < total && checked > 0) {
					collectionPlanCheckStatus = 1;
					collectionPlanCheckStatusName = "部分审核";
				}
			}
			resource.setCollectionPlanCheckStatus(collectionPlanCheckStatus);
			resource.setCollectionPlanCheckStatusName(collectionPlanCheckStatusName);
		}
		return list;
	}

	/**
	 * Same as getContractResourcesInfoByContractId, but it counts plans with the V10 query and
	 * does not set the performance date.
	 */
	public List<ContractResourceCategoryDto> getContractResourcesInfoByContractIdV10(ContractResourceCategoryDto resourceSearch) {

		List<ContractResourceCategoryDto> list = null;
		if (Objects.isNull(resourceSearch.getContractId()) && Objects.nonNull(resourceSearch.getContractChangeId())) {
			list = bcrmContractResourceCategoryDao.selectContractResourcesByContractChangeId(resourceSearch);
		} else {
			list = bcrmContractResourceCategoryDao.selectContractResources(resourceSearch);
		}

		for (ContractResourceCategoryDto resource : list) {
			ContractResourcesDetail crd = new ContractResourcesDetail();
			crd.setContractResourcesId(resource.getId());
			crd.setEnterpriseId(resourceSearch.getEnterpriseId());
			List<ContractResourcesDetailDto> resourcesDetailDtoList = bcrmContractResourceDao
					.selectContractResourcesDetails(crd);
			resource.setContractResourcesDetailList(resourcesDetailDtoList);
			List<BcrmResourcesDto> bcrmResourcesList = bcrmContractResourceCategoryDao
					.selectContractResourcesByResourcesCategoryID(resource.getId());
			List<Long> resourceIDList = new ArrayList<>();
			List<String> resourceNoList = new ArrayList<>();
			for (BcrmResourcesDto bcrmResources : bcrmResourcesList) {
				resourceIDList.add(bcrmResources.getId());
				resourceNoList.add(bcrmResources.getResourceNo());
			}
			resource.setResourcesDetailsId(StringUtils.join(resourceIDList, ","));
			resource.setResourcesDetailsName(StringUtils.join(resourceNoList, ","));
			if (resource.getConsultUnitPrice() == null) {
				resource.setConsultUnitPrice(bcrmResourcesList.get(0).getConsultUnitPrice());
			}

			Long total = bcrmContractResourceCategoryDao.getCollectionPlanCountByContractResourceV10(resource.getId(), null);
			Long checked = bcrmContractResourceCategoryDao.getCollectionPlanCountByContractResourceV10(resource.getId(), 2);

			int collectionPlanCheckStatus = 0;
			String collectionPlanCheckStatusName = "未审核";
			if (total != null && total > 0 && checked != null) {
				if (total.equals(checked)) {
					collectionPlanCheckStatus = 2;
					collectionPlanCheckStatusName = "已审核";
				} else if (checked < total && checked > 0) {
					collectionPlanCheckStatus = 1;
					collectionPlanCheckStatusName = "部分审核";
				}
			}
			resource.setCollectionPlanCheckStatus(collectionPlanCheckStatus);
			resource.setCollectionPlanCheckStatusName(collectionPlanCheckStatusName);
		}
		return list;
	}

	/**
	 * 获取项目履约时间
	 * @param resource
	 * @param resourcesDetailDtoList
	 * @return
	 */
	private String getProjectPerformanceDate(ContractResourceCategoryDto resource, List<ContractResourcesDetailDto> resourcesDetailDtoList) {
		// A detail with no performance end date falls back to the line's end date. The latest date
		// becomes the period end, for example start "2024-01-01" with details ending 06-30 and
		// 12-31 gives "2024-01-01~2024-12-31". With no details, the line's end date is used.
		List<Date> dateList = new ArrayList<>();
		for(ContractResourcesDetailDto detailDto : resourcesDetailDtoList) {
			if(detailDto.getPerformanceEndDate() != null) {
				dateList.add(detailDto.getPerformanceEndDate());
			} else {
				dateList.add(DateUtil.parseDate(resource.getEndDate(), "yyyy-MM-dd"));
			}
		}
		if (dateList.isEmpty()) {
			dateList.add(DateUtil.parseDate(resource.getEndDate(), "yyyy-MM-dd"));
		}
		dateList.sort(Comparator.reverseOrder());
		return resource.getStartDate() + "~" + DateUtil.formatDate(dateList.get(0), "yyyy-MM-dd");
	}

	/**
	* @Description: 根据合同change主键获取对应合同资源信息
	* @Param: [resourceSearch]
	* @Return: java.util.List<com.brirador.dto.bcrm.ContractResourceCategoryDto>
	*/
	@Override
	public List<ContractResourceCategoryDto> getBpmContractResourcesInfoByContractChangeId(ContractResourceCategoryDto resourceSearch) {
		List<ContractResourceCategoryDto> list = bcrmContractResourceCategoryDao.selectContractResourcesByContractChangeId(resourceSearch);
		for (ContractResourceCategoryDto resource : list) {
			ContractResourcesDetail crd = new ContractResourcesDetail();
			crd.setContractResourcesId(resource.getId());
			crd.setEnterpriseId(resource.getEnterpriseId());
			resource.setContractResourcesDetailList(bcrmContractResourceDao.selectContractResourcesDetails(crd));

			Long total = bcrmContractResourceCategoryDao.getCollectionPlanCountByContractResource(resource.getId(), null);
			Long checked = bcrmContractResourceCategoryDao.getCollectionPlanCountByContractResource(resource.getId(), 2);

			int collectionPlanCheckStatus = 0;
			String collectionPlanCheckStatusName = "未审核";
			if (total != null && total > 0 && checked != null) {
				if (total.equals(checked)) {
					collectionPlanCheckStatus = 2;
					collectionPlanCheckStatusName = "已审核";
				} else if (checked < total && checked > 0) {
					collectionPlanCheckStatus = 1;
					collectionPlanCheckStatusName = "部分审核";
				}
			}
			resource.setCollectionPlanCheckStatus(collectionPlanCheckStatus);
			resource.setCollectionPlanCheckStatusName(collectionPlanCheckStatusName);
		}
		return list;
	}

	/**
	 * 根据合同资源条目id获取资源信息
	 */
	@Override
	public ContractResourceCategoryDto getContractResourceInfoById(Long id) {
		ContractResourceCategoryDto resource = bcrmContractResourceCategoryDao.selectContractResourceInfoById(id);
		// The stored id and name strings end with a trailing separator, and the last character is
		// dropped. For example "12,13," becomes "12,13". A non-blank value is assumed to end with
		// that separator.
		if (StringUtil.isNotBlank(resource.getResourcesDetailsId())) {
			StringBuilder sb = new StringBuilder(resource.getResourcesDetailsId());
			sb.deleteCharAt(sb.length() - 1);
			resource.setResourcesDetailsId(sb.toString());
		}
		if (StringUtil.isNotBlank(resource.getResourcesDetailsName())) {
			StringBuilder sb = new StringBuilder(resource.getResourcesDetailsName());
			sb.deleteCharAt(sb.length() - 1);
			resource.setResourcesDetailsName(sb.toString());
		}
		resource.setContractResourcesDetailList(bcrmContractResourceDao.selectContractResourcesDetailsById(resource.getId()));
		return resource;
	}

	/**
	 * Returns the resource numbers wrapped in parentheses, or "" when the id list is empty.
	 */
	private String getResourceNoStr(List<Long> resourceIds) {
		String t = StringUtil.list2Str(resourceIds);
		if (StringUtil.isBlank(t))
			return "";
		StringBuilder resourceNoStr = new StringBuilder(bcrmResourcesDao.getResourceNoStr(t));
		return "(" + resourceNoStr.toString() + ")";
	}

	private List<Long> getResourcesDetailResourceId(List<ContractResourcesDetailDto> details) {
		List<Long> list = new LinkedList<>();
		if (details != null && details.size() > 0) {
			for (ContractResourcesDetailDto i : details) {
				if (i.getResourceId() != null) {
					list.add(i.getResourceId());
				}
			}
		}
		return list;
	}

	/**
	 * 校验合同资源条目修改时是否存在变化
	 * @param oldCr
	 * @param newCr
	 * @return
	 */
	private String checkContractResources(ContractResourceCategoryDto oldCr, ContractResourceCategoryDto newCr) {
		ContractResourcesDetail crd = new ContractResourcesDetail();
		crd.setContractResourcesId(oldCr.getId());
		oldCr.setContractResourcesDetailList(bcrmContractResourceDao.selectContractResourcesDetails(crd));
		StringBuilder sb = new StringBuilder();
		if (oldCr.getStartDate() != null && newCr.getStartDate() != null
				&& !oldCr.getStartDate().equals(newCr.getStartDate())) {
			sb.append("开始时间").append("修改前：").append(oldCr.getStartDate()).append(",").append("修改后：")
					.append(newCr.getStartDate()).append(";");
		}
		if (oldCr.getEndDate() != null && newCr.getEndDate() != null && !oldCr.getEndDate().equals(newCr.getEndDate())) {
			sb.append("结束时间").append("修改前：").append(oldCr.getEndDate()).append(",").append("修改后：")
					.append(newCr.getEndDate()).append(";");
		}
		if (oldCr.getResourceFee() != null && newCr.getResourceFee() != null
				&& oldCr.getResourceFee().compareTo(newCr.getResourceFee()) != 0) {
			sb.append("资源总金额").append("修改前：").append(oldCr.getResourceFee()).append(",").append("修改后：")
					.append(newCr.getResourceFee()).append(";");
		}
		if (oldCr.getServiceFee() != null && newCr.getServiceFee() != null
				&& oldCr.getServiceFee().compareTo(newCr.getServiceFee()) != 0) {
			sb.append("服务总金额").append("修改前：").append(oldCr.getServiceFee()).append(",").append("修改后：")
					.append(newCr.getServiceFee()).append(";");
		}
		if (oldCr.getResourceFeePerMouth() != null && newCr.getResourceFeePerMouth() != null
				&& oldCr.getResourceFeePerMouth().compareTo(newCr.getResourceFeePerMouth()) != 0) {
			sb.append("资源月均单价").append("修改前：").append(oldCr.getResourceFeePerMouth()).append(",").append("修改后：")
					.append(newCr.getResourceFeePerMouth()).append(";");
		}
		// Lists are compared in order, so the same resources in a different order are reported as
		// a change.
		List<Long> oldResourceIds = this.getResourcesDetailResourceId(oldCr.getContractResourcesDetailList());
		List<Long> newResourceIds = this.getResourcesDetailResourceId(newCr.getContractResourcesDetailList());
		if (!oldResourceIds.equals(newResourceIds)) {
			sb.append("绑定资源：").append("修改前")
					.append(this.getResourceNoStr(oldResourceIds)).append(",").append("修改后")
					.append(this.getResourceNoStr(newResourceIds)).append(";");
		}
		return sb.toString();
	}

	private String formatContractResource(ContractResourceCategory record) {
		StringBuilder sb = new StringBuilder();
		sb.append("[ID=").append(record.getId()).append(", ContractID=").append(record.getContractId());
		if (record.getResourcesCategoryId() != null && StringUtil.isNotBlank(record.getResourcesCategoryName())) {
			sb.append(",资源类别:").append(record.getResourcesCategoryName()).append("(")
					.append(record.getResourcesCategoryId()).append(")");
		}
		if (record.getProjectId() != null && StringUtil.isNotBlank(record.getProjectName())) {
			sb.append(",project:").append(record.getProjectName()).append("(")
					.append(record.getProjectId()).append(")");
		}
		sb.append(", 开始日期=").append(record.getStartDate()).append(", 结束日期=").append(record.getEndDate())
				.append(", 资源月均单价resourceFeePerMouth=").append(record.getResourceFeePerMouth())
				.append(", 资源总额resourceFee=").append(record.getResourceFee())
				.append(",资源最低限价lowestUnitPrice=").append(record.getLowestUnitPrice())
				.append(",参考限价consultUnitPrice=").append(record.getConsultUnitPrice());
		List<Long> resourceId = this.getResourcesDetailResourceId(record.getContractResourcesDetailList());
		if (resourceId.size() > 0) {
			sb.append(",绑定资源列表contractResourcesDetailList=")
					.append(this.getResourceNoStr(resourceId)).append(";");
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * 新增更新合同使用资源
	 *
	 * @param dto
	 * @return
	 */
	public Message handleContractResources(ContractResourceCategoryDto dto, Integer businessType, Integer contractMode) {
		Long companyId = dto.getEnterpriseId();
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		Long contractId = dto.getContractId();
		String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmContractInfoRecord cr = new BcrmContractInfoRecord();
		cr.setContractId(contractId);
		cr.setUpdateUserId(SessionUtil.getUserId().toString());
		cr.setUpdateUserName("");
		cr.setUpdateDate(new Date());
		StringBuffer content = new StringBuffer();

		// 先删除待删除的合同资源条目
		String ids = dto.getToDelContractResourcesId();
		List<Long> todel = StringUtil.getLongList(ids);
		if (todel.size() > 0) {
			String delLog = this.delContractResourcesById(todel, contractId ,null);
			if (StringUtil.isNotBlank(delLog)) {
				content.append(delLog).append(";");
			}
		}

		List<ContractResourceCategoryDto> contractResources = dto.getContractResourcesList();
		if (contractResources != null && contractResources.size() > 0) {
			if (businessType == null) {
				// 未指定业务类型时进行价格管控校验
				if (companyId == 324 && "1".equals(contractMode.toString())) {
					msg = priceControlConfService.priceControlCheckWithConsultUnitPrice(contractResources);
				} else {
					msg = priceControlConfService.priceControlCheck(contractResources);
				}
			}
		}

		if (contractResources != null) {
			for (ContractResourceCategoryDto contractResource : contractResources) {
				// A new line with no monthly price is allowed only when the contract settles by
				// facts (isSettleByFacts == 1), and its price then becomes 0. Otherwise it returns
				// before saving this and any later lines.
				if (contractResource.getId() == null) {
					if (contractResource.getResourceFeePerMouth() == null) {
						BcrmContractInfoDto conDto = bcrmContractDao.selectById(contractId);
						if (conDto != null && conDto.getIsSettleByFacts() != null
								&& conDto.getIsSettleByFacts() == 1) {
							contractResource.setResourceFeePerMouth(BigDecimal.ZERO);
						} else {
							msg.setErrMessage("月均单价不能为空！请检查资源类型计价方式。");
							return msg;
						}
					}
					contractResource.setContractId(contractId);
					contractResource.setCreateUserId(userId);
					contractResource.setCreateUserName(userName);
					contractResource.setEnterpriseId(companyId);
					bcrmContractResourceCategoryDao.insert(contractResource);

					// 合同日志（新增合同使用资源）
					bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId,
							"新增合同资源条目:" + formatContractResource(contractResource), new Date(),
							userId.toString(), userName));

				} else if (StringUtil.isNotBlank(contractResource.getId().toString())) {
					ContractResourceCategoryDto t = new ContractResourceCategoryDto();
					t.setId(contractResource.getId());
					t.setEnterpriseId(dto.getEnterpriseId());
					List<ContractResourceCategoryDto> oldCrs = bcrmContractResourceCategoryDao.selectContractResources(t);
					if (oldCrs != null && oldCrs.size() == 1) {
						contractResource.setUpdateUserId(userId);
						contractResource.setUpdateUserName(userName);
						contractResource.setEnterpriseId(companyId);
						bcrmContractResourceCategoryDao.update(contractResource);
						String res = checkContractResources(oldCrs.get(0), contractResource);
						if (res.length() > 0) {
							// content is reset for each modified line, so only the latest change
							// text stays on cr.
							content = new StringBuffer();
							content.append("修改合同资源条目").append("(")
									.append(oldCrs.get(0).getId()).append(")").append(":").append(res);
							cr.setRemark(content.toString());
							// 合同日志（修改合同使用资源）
							bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId,
									"修改合同资源条目:(" + oldCrs.get(0).getId() + "):" + res, new Date(),
									userId.toString(), userName, dto.getContractName(), "修改"));
						}
					}
				}
				contractResource.setEnterpriseId(companyId);
				this.addOrEditContractResourcesDetail(contractResource, null);
			}
		}
		return msg;

	}

	/**
	 * 新增更新合同使用资源，系统参数开启时校验同一合同内同一资源的使用时间段不能冲突
	 * @param dto
	 * @return
	 */
	@Override
	public Message handleContractResources(ContractResourceCategoryDto dto, Integer businessType, Integer contractMode, Integer discountFileNumber) {
		Long companyId = dto.getEnterpriseId();
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		Long contractId = dto.getContractId();
		String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmContractInfoRecord cr = new BcrmContractInfoRecord();
		cr.setContractId(contractId);
		cr.setUpdateUserId(SessionUtil.getUserId().toString());
		cr.setUpdateUserName("");
		cr.setUpdateDate(new Date());
		StringBuffer content = new StringBuffer();

		// 先删除待删除的合同资源条目
		String ids = dto.getToDelContractResourcesId();
		List<Long> todel = StringUtil.getLongList(ids);
		if (todel.size() > 0) {
			String delLog = this.delContractResourcesById(todel, contractId ,null);
			if (StringUtil.isNotBlank(delLog)) {
				content.append(delLog).append(";");
			}
		}

		List<ContractResourceCategoryDto> contractResources = dto.getContractResourcesList();
		if (contractResources != null && contractResources.size() > 0) {
			if (businessType == null) {
				// 未指定业务类型时进行价格管控校验
				if (companyId == 324 && "1".equals(contractMode.toString())) {
					// For 324 mode 1, the consult-price check is skipped when discountFileNumber
					// is non-zero.
					if(Objects.isNull(discountFileNumber) || discountFileNumber == 0) {
						msg = priceControlConfService.priceControlCheckWithConsultUnitPrice(contractResources);
					}
				} else {
					msg = priceControlConfService.priceControlCheck(contractResources);
				}
			}
		}

		if (contractResources != null) {

			String isSameFlag = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023082601L, 1L, dto.getEnterpriseId()).getParamValue();
			int index = 0;
			for (ContractResourceCategoryDto contractResource : contractResources) {
				// With param "2", every pair of lines in the submission that share a resource id
				// must have non-overlapping periods. The check compares each ordered pair, so the
				// work grows with the square of the number of lines.
				if("2".equalsIgnoreCase(isSameFlag) && contractResources.size() > 1) {
					int checkIndex = 0;
					for(ContractResourceCategoryDto checkDto : contractResources) {
						if(index != checkIndex) {
							List<Long> resourceIdList = contractResource.getContractResourcesDetailList().stream().map(ContractResourcesDetail::getResourceId).filter(Objects::nonNull).collect(Collectors.toList());
							List<Long> checkResourceIdList = checkDto.getContractResourcesDetailList().stream().map(ContractResourcesDetail::getResourceId).filter(Objects::nonNull).collect(Collectors.toList());
							resourceIdList.retainAll(checkResourceIdList);
							if(resourceIdList.size() > 0 && hasIntersection(contractResource.getStartDate(), contractResource.getEndDate(), checkDto.getStartDate(), checkDto.getEndDate())) {
								throw new BusinessException("2022", "当前合同下的资源子表中同个资源存在时间段冲突，请检查！");
							}
						}
						checkIndex++;
					}
				}

				// Only a line inserted by this save is deducted below (enterprise 197); a saved line is
				// counted already, by its first save or by the resource status job's recount.
				boolean newLine = contractResource.getId() == null;
				if (contractResource.getId() == null) {
					if (contractResource.getResourceFeePerMouth() == null) {
						BcrmContractInfoDto conDto = bcrmContractDao.selectById(contractId);
						if (conDto != null && conDto.getIsSettleByFacts() != null
								&& conDto.getIsSettleByFacts() == 1) {
							contractResource.setResourceFeePerMouth(BigDecimal.ZERO);
						} else {
							msg.setErrMessage("月均单价不能为空！请检查资源类型计价方式。");
							return msg;
						}
					}
					contractResource.setContractId(contractId);
					contractResource.setCreateUserId(userId);
					contractResource.setCreateUserName(userName);
					contractResource.setEnterpriseId(companyId);
					bcrmContractResourceCategoryDao.insert(contractResource);

					// 合同日志（新增合同使用资源）
					bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId,
							"新增合同资源条目:" + formatContractResource(contractResource), new Date(),
							userId.toString(), userName));

				} else if (StringUtil.isNotBlank(contractResource.getId().toString())) {
					ContractResourceCategoryDto t = new ContractResourceCategoryDto();
					t.setId(contractResource.getId());
					t.setEnterpriseId(dto.getEnterpriseId());
					List<ContractResourceCategoryDto> oldCrs = bcrmContractResourceCategoryDao.selectContractResources(t);
					if (oldCrs != null && oldCrs.size() == 1) {
						contractResource.setUpdateUserId(userId);
						contractResource.setUpdateUserName(userName);
						contractResource.setEnterpriseId(companyId);
						bcrmContractResourceCategoryDao.update(contractResource);
						String res = checkContractResources(oldCrs.get(0), contractResource);
						if (res.length() > 0) {
							content = new StringBuffer();
							content.append("修改合同资源条目").append("(")
									.append(oldCrs.get(0).getId()).append(")").append(":").append(res);
							cr.setRemark(content.toString());
							// 合同日志（修改合同使用资源）
							bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId,
									"修改合同资源条目:(" + oldCrs.get(0).getId() + "):" + res, new Date(),
									userId.toString(), userName, dto.getContractName(), "修改"));
						}
					}
				}
				contractResource.setEnterpriseId(companyId);
				this.addOrEditContractResourcesDetail(contractResource, msg);

				// 企业197：合同期内按占用数量扣减资源可用数量
				if(companyId == 197 && newLine) {
					Date startDate = DateUtil.parseDate(contractResource.getStartDate(), "yyyy-MM-dd");
					Date endDate = DateUtil.parseDate(contractResource.getEndDate(), "yyyy-MM-dd");
					Integer totalCount = contractResource.getResourceUseCount();
					if(!startDate.after(new Date()) && !endDate.before(new Date())) {
						//当前时间大于等于开始时间，小于等于结束时间，依次从绑定资源中扣减占用数量
						for(ContractResourcesDetailDto detailDto : contractResource.getContractResourcesDetailList()) {
							BcrmResourcesDto resourcesDto = bcrmResourcesDao.selectResourceById(detailDto.getResourceId());
							//防止数据库为null
							if(resourcesDto.getResourceCountUsable() == null) {
								resourcesDto.setResourceCountUsable(0);
							}
							if(totalCount > resourcesDto.getResourceCountUsable()) {
								totalCount = totalCount - resourcesDto.getResourceCountUsable();
								//已用数量拉满
								resourcesDto.setResourceCountUsed(resourcesDto.getResourceCount());
								//可用数量为0
								resourcesDto.setResourceCountUsable(0);
								//更新数据库
								bcrmResourcesDao.updateResource(resourcesDto);
							} else {
								//资源可用数量减去占用数量
								resourcesDto.setResourceCountUsable(resourcesDto.getResourceCountUsable() - totalCount);
								//资源已用数量增加占用数量
								resourcesDto.setResourceCountUsed(resourcesDto.getResourceCountUsed() + totalCount);
								//更新数据库并退出
								bcrmResourcesDao.updateResource(resourcesDto);
								break;
							}
						}
					}
				}
				index++;
			}
		}
		return msg;

	}

	/**
	 * 判断两个时间段是否存在交集
	 * @param start1
	 * @param end1
	 * @param start2
	 * @param end2
	 * @return
	 */
	private boolean hasIntersection(String start1, String end1, String start2, String end2) {
		Date startDate1 = DateUtil.parseDate(start1, "yyyy-MM-dd");
		Date endDate1 = DateUtil.parseDate(end1, "yyyy-MM-dd");
		Date startDate2 = DateUtil.parseDate(start2, "yyyy-MM-dd");
		Date endDate2 = DateUtil.parseDate(end2, "yyyy-MM-dd");
		// The periods are closed intervals. Periods that share an end day overlap, for example
		// 01-01..01-31 and 01-31..02-28.
		if(!endDate1.before(startDate2) && !startDate1.after(endDate2)) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * 新增更新合同使用资源（bpm调用）
	 *
	 * @param dto
	 * @return
	 */
	@Override
	public Message handleContractResourcesForBpm(ContractResourceCategoryDto dto) {
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

		// 先作废待删除的合同资源条目
		String ids = dto.getToDelContractResourcesId();
		List<Long> todel = StringUtil.getLongList(ids);
		if (todel.size() > 0) {
			this.delContractResourcesByIdForBpm(todel);
		}

		List<ContractResourceCategoryDto> contractResources = dto.getContractResourcesList();
		if (contractResources != null && contractResources.size() > 0) {
			msg = priceControlConfService.priceControlCheck(contractResources);
			// A failed price check throws, so nothing is inserted.
			if (!msg.isSuccess()) {
				throw new BusinessException("2021", msg.getErrMessage());
			}
		}

		// assert is usually disabled at runtime. A null list then throws in the for loop below.
		assert contractResources != null;
		for (ContractResourceCategoryDto contractResource : contractResources) {
			// BPM调用时条目只关联合同变更，不关联合同
			contractResource.setContractId(null);
			contractResource.setContractChangeId(dto.getContractChangeId());
			contractResource.setCreateUserId(userId);
			contractResource.setCreateUserName(userName);
			contractResource.setEnterpriseId(dto.getEnterpriseId());
			bcrmContractResourceCategoryDao.insert(contractResource);
			this.addOrEditContractResourcesDetail(contractResource, null);
		}
		return msg;
	}

	/**
	 * Replaces a contract line's bound resources. It rewrites the details, carries over exit
	 * status for resources that stay bound, sets newly bound vacant resources to reserved,
	 * recalculates the status of unbound ones, and logs the changes.
	 */
	public void addOrEditContractResourcesDetail(ContractResourceCategory record, Message msg) {
		List<Long> oldResourceId = bcrmContractResourceCategoryDao.getDistinctResourceId(null,
				record.getId());// 查询历史资源id 用于后期处理资源状态
		Long userId = SessionUtil.getUserId();
		String userName = contractUtil.getUserNameById(userId);

		ContractResourcesDetail crd = new ContractResourcesDetail();
		crd.setContractResourcesId(record.getId());
		crd.setEnterpriseId(record.getEnterpriseId());
		List<ContractResourcesDetailDto> oldCrds = bcrmContractResourceDao
				.selectContractResourcesDetails(crd);
		List<ContractResourcesDetailDto> contractResourcesDetailList = record.getContractResourcesDetailList();
		StringBuilder content = new StringBuilder();
		// Existing detail rows are deleted before the new ones are inserted. oldCrds and
		// oldResourceId are read first, because the old state is needed afterwards to compute
		// status changes.
		bcrmContractResourceDao
				.deleteContractResourcesDetailByContractResourcesId(record.getId());

		// 非合同变更时，按系统参数校验资源使用时间段是否与其他合同冲突
		if(record.getContractChangeId() == null || record.getContractChangeId() == 0) {
			// Param value "2" turns on conflict validation. A conflict throws inside
			// validContractResource, so the false branch is never reached.
			String isSameFlag = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023082601L, 1L, record.getEnterpriseId()).getParamValue();
			if ("2".equalsIgnoreCase(isSameFlag) && !this.validContractResource(record, msg)) {
				throw new BusinessException("-200" ,"校验违规");
			}
		}

		// contractResourcesDetailList must not be null, or this loop throws.
		for (ContractResourcesDetail detail : contractResourcesDetailList) {
			detail.setCreateInfo(record.getId(), record.getCreateUserId(), record.getCreateUserName());

			// 资源详情表的contractResourcesId和enterpriseId，是当前合同条目对应的
			detail.setContractResourcesId(record.getId());
			detail.setEnterpriseId(record.getEnterpriseId());

			bcrmContractResourceDao.addContractResourcesDetail(detail); // 资源详情加入合同条目
			setExisInfo(detail, oldCrds, oldResourceId, content, userId, userName);
		}

		// 重新查询当前绑定的资源id
		List<Long> newResourceId = bcrmContractResourceCategoryDao.getDistinctResourceId(null,
				record.getId());

		// Resources still in oldResourceId here were bound before but not re-bound. setExisInfo
		// removes every re-bound id from this list, so the loop only handles unbound resources.
		for (Long oldResId : oldResourceId) {
			if (newResourceId.contains(oldResId)) {// 仍在绑定的资源不处理
				continue;
			}

			PageInfo<BcrmResourcesDto> page = new PageInfo<>(1L, 10L);
			BcrmResourcesDto resource = new BcrmResourcesDto();
			resource.setId(oldResId);
			resource.setEnterpriseId(record.getEnterpriseId());

			List<BcrmResourcesDto> res = bcrmResourcesDao.selectByPage(resource, page, null);
			if (res == null || res.size() != 1) {
				continue;
			}
			for (ContractResourcesDetail i : oldCrds) {
				// Ids are compared with intValue, so two Long ids that differ above 32 bits would
				// match here.
				if (oldResId.intValue() == i.getResourceId().intValue()) {
					// An unbound resource whose line has exit status 2 cannot be removed. Throwing
					// here stops the rest of the loop after the detail rows were already deleted
					// and re-added above.
					if (i.getExitStatus() != null && i.getExitStatus().intValue() == 2) {
						String errorContent = "合同对应资源:" + i.getResourceNo() + "("
								+ i.getResourceId() + ")存在已入场情况，不允许进行合同删除操作，请在入退场管理中执行相关操作";
						throw new BaseException("-200" ,errorContent);
					}

					// The resource status is recalculated only when the line is not yet entered
					// (null or 1). Lines with status 3 are only logged.
					if (i.getExitStatus() == null || i.getExitStatus().intValue() == 1) {
						List<ContractResourceCategoryDto> existList = bcrmContractResourceCategoryDao.selectContractResourceDetailCountWithResourceId(oldResId,
								i.getContractResourcesId());// 查找该资源关联的其他合同资源条目
						// Status rule: 1 (vacant) by default. 2 (in use) if another line's period
						// contains now, strictly. 5 (reserved) if another line starts in the
						// future. The first matching line wins.
						Integer flag = 1;
						String remark = "空置";
						for (ContractResourceCategoryDto exist : existList) {
							if(StringUtil.isNotBlank(exist.getStartDate()) && StringUtil.isNotBlank(exist.getEndDate())){
								final Date now = new Date();
								// Dates may arrive with a time part, so they are cut to the first
								// 10 characters before parsing.
								if(exist.getStartDate().length() > 10){
									exist.setStartDate(exist.getStartDate().substring(0,10));
								}
								if(exist.getEndDate().length() > 10){
									exist.setEndDate(exist.getEndDate().substring(0,10));
								}
								if(now.before(DateTimeUtil.parse(exist.getEndDate())) && now.after(DateTimeUtil.parse(exist.getStartDate()))){
									remark = "在用";
									flag = 2;
									break;
								}
								if(now.before(DateTimeUtil.parse(exist.getStartDate()))){
									remark = "预定";
									flag = 5;
									break;
								}
							}
						}

						// 根据其他条目的使用情况调整资源状态
						BcrmResources mmr1 = new BcrmResources();
						mmr1.setId(oldResId);
						mmr1.setResourceStatus(flag);
						bcrmResourcesDao.updateResource(mmr1);
						content.append("将资源:").append(i.getResourceNo()).append("(").append(i.getResourceId())
								.append(")").append("状态调整为" + remark + "；");
					}
					logger.info(">>>>>>> 移除绑定资源：" + i.getResourceId() + "," + i.getResourceNo());
				}
			}

		}
		if (content.length() > 0) {
			bcrmContractDao.insertRecord(new BcrmContractInfoRecord(record.getContractId(), content.toString(),
					new Date(), userId.toString(), userName));
		}

	}

	//私有方法  设置退出信息
	private void setExisInfo(ContractResourcesDetail detail, List<ContractResourcesDetailDto> oldCrds,
							 List<Long> oldResourceId, StringBuilder content, Long userId, String userName) {
		boolean isNew = true;
		for (	ContractResourcesDetail i : oldCrds) {
			// Ids are compared with intValue, the same as in the caller.
			if (detail.getResourceId().intValue() != i.getResourceId().intValue()) {
				continue;
			}
			if (i.getExitStatus() != null && i.getExitStatus().intValue() > 0) {
				bcrmContractResourceDao.updateDetail(i);
			}
			// 更新合同条目下的id和退出状态
			detail.setId(i.getId());
			detail.setExitStatus(i.getExitStatus());
			detail.setUpdateUser(userId, userName);
			bcrmContractResourceDao.updateDetail(detail);
			isNew = false;
			// This is remove(Object), not remove(int index), because getResourceId returns Long.
			// It removes by value.
			oldResourceId.remove(detail.getResourceId());
			break;
		}
		if (isNew) {
			// 新绑定的空置资源改为预定
			PageInfo<BcrmResourcesDto> page = new PageInfo<>(1L, 10L);
			BcrmResourcesDto resource = new BcrmResourcesDto();
			resource.setId(detail.getResourceId());
			resource.setEnterpriseId(detail.getEnterpriseId());
			List<BcrmResourcesDto> res = bcrmResourcesDao.selectByPage(resource, page, null);
			if (res == null || res.size() != 1) {
				return;
			}
			BcrmResources mmr = res.get(0);
			// Only vacant resources change. Any other status is left as it is.
			if (mmr.getResourceStatus() == 1) {
				mmr.setResourceStatus(5);
				bcrmResourcesDao.updateResource(mmr);
				content.append("将空置资源:").append(mmr.getResourceNo()).append("(").append(mmr.getId())
						.append(")").append("状态调整为预定；");
			}
		}
	}

	/**
	 * 根据id批量删除合同资源
	 *
	 * @param list
	 */
	public String delContractResourcesById(List<Long> list, Long contractId, Long userId) {
		// A null userId falls back to the session user. This lets delContractResourcesByContractId
		// pass an explicit user.
		userId = userId == null ? SessionUtil.getUserId() : userId;
		String userName = contractUtil.getCurrentUserName();
		StringBuilder content = new StringBuilder();

		for (Long contractResourceId : list) {
			ContractResourcesDetail crd = new ContractResourcesDetail();
			crd.setContractResourcesId(contractResourceId);
			crd.setEnterpriseId(SessionUtil.getEnterpriseId());
			List<ContractResourcesDetailDto> oldCrds = bcrmContractResourceDao.selectContractResourcesDetails(crd);
			if (oldCrds != null && oldCrds.size() > 0) {
				content.append("移除绑定资源条目：").append(oldCrds.get(0).getContractResourcesId())
						.append("-").append(oldCrds.get(0).getResourcesCategoryName()).append(":");
				for (ContractResourcesDetail i : oldCrds) {
					if (i.getExitStatus() != null && i.getExitStatus().intValue() == 2) {
						throw new BaseException("-200" ,"合同对应资源:"
								+ i.getId() + "," + i.getResourceNo() + "存在已入场情况，不允许进行合同删除操作，请在入退场管理中执行相关操作");
					}
						// 该资源可能还绑定在其他合同资源条目中，按其他条目的时间段确定资源状态
						List<ContractResourceCategoryDto> existList = bcrmContractResourceCategoryDao.selectContractResourceDetailCountWithResourceId(i.getResourceId(),
								contractResourceId);
						Integer flag = 1;
						String remark = "空置";
						for (ContractResourceCategoryDto exist : existList) {
							if(StringUtil.isNotBlank(exist.getStartDate()) && StringUtil.isNotBlank(exist.getEndDate())){
								final Date now = new Date();
								if(exist.getStartDate().length() > 10){
									exist.setStartDate(exist.getStartDate().substring(0,10));
								}
								if(exist.getEndDate().length() > 10){
									exist.setEndDate(exist.getEndDate().substring(0,10));
								}
								if(now.before(DateTimeUtil.parse(exist.getEndDate())) && now.after(DateTimeUtil.parse(exist.getStartDate()))){
									remark = "在用";
									flag = 2;
									break;
								}
								if(now.before(DateTimeUtil.parse(exist.getStartDate()))){
									remark = "预定";
									flag = 5;
									break;
								}
							}
						}

						// 更新资源状态
						BcrmResources mmr1 = new BcrmResources();
						mmr1.setId(i.getResourceId());
						mmr1.setResourceStatus(flag);
						bcrmResourcesDao.updateResource(mmr1);
						content.append("将资源:").append(i.getResourceNo()).append("(").append(i.getResourceId())
								.append(")").append("状态调整为" + remark + "；");

					// 合同日志（移除绑定资源）
					content.append("移除资源：").append(i.getResourceNo()).append("(")
							.append(i.getResourceId()).append(")").append("、");
				}
				content.append(";");
			}

		}
		// Category rows and detail rows are deleted together by id, after the status updates and
		// logging.
		if (list.size() > 0) {
			bcrmContractResourceCategoryDao.deleteContractResourcesByContractResourcesIds(list);
			bcrmContractResourceDao.deleteContractResourcesDetailByContractResourcesIds(list);
		}
		if (content.length() > 0) {
			bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId, content.toString(), new Date(),
					userId.toString(), userName));
		}
		return content.toString();
	}

	/**
	 * 根据id批量作废合同资源
	 *
	 * @param list
	 */
	public void delContractResourcesByIdForBpm(List<Long> list) {
		if (list.size() > 0) {
			bcrmContractResourceCategoryDao.updateContractResourcesByContractResourcesIds(list);
		}
	}

	@Override
	public void delContractResourcesByContractId(Long contractId, Long userId) {
		List<Long> ids = bcrmContractResourceCategoryDao.selectContractResourcesIdByContractId(contractId);
		this.delContractResourcesById(ids, contractId, userId);
	}

	/**
	 * This either returns true or throws on the first detail that conflicts with another contract.
	 */
	private boolean validContractResource(ContractResourceCategory record, Message msg) {
		String start = record.getStartDate();
		String end = record.getEndDate();
		List<ContractResourcesDetailDto> details = record.getContractResourcesDetailList();
		if (!CollectionUtils.isEmpty(details)) {
			for (ContractResourcesDetail detail : details) {
				detail.setEnterpriseId(record.getEnterpriseId() != null ? record.getEnterpriseId() : SessionUtil.getEnterpriseId());
				List<ContractResourceCategoryDto> list = bcrmContractResourceCategoryDao
						.getListOfTimeConflict(detail, start, end);
				if (list != null && list.size() > 0) {
					ContractResourceCategoryDto dto = list.get(0);
					StringBuilder sb = new StringBuilder();
					sb.append("资源：").append(dto.getResourceNo()).append(",类型:")
							.append(record.getResourcesCategoryName()).append(",项目：").append(record.getProjectName())
							.append(" 在时间段:").append(record.getStartDate()).append("->").append(record.getEndDate())
							.append("与 合同名称：:").append(dto.getContractName()).append("类型:")
							.append(dto.getResourcesCategoryName()).append(", 时间段:").append(dto.getStartDate()).append("->")
							.append(dto.getEndDate()).append("有冲突，请检查！");
					throw new BusinessException("2022", sb.toString());
				}
			}
		}
		return true;

	}

	/**
	 * 查询资源list
	 *
	 */
	public void getContractResourcesByPage(ResourcesContractDto param, PageInfo<ContractResourceCategoryDto> pageInfo) {
		// This builds a quoted, comma-separated list of the sub-department ids plus the parent id,
		// and it replaces fatherDepartmentId. Each value is escaped by toSqlStringLiteral.
		if (StringUtil.isNotBlank(param.getFatherDepartmentId())) {// 根据部门ID查询所有的子部门
			List<String> list = contractCollectionPlanDao.selectByParentId(param.getFatherDepartmentId(),
					param.getEnterpriseId());
			StringBuilder str = new StringBuilder(" ");
			for (String id : list) {
				if (!str.toString().endsWith(" ")) {
					str.append(" , ");

				}
				str.append(" ").append(toSqlStringLiteral(id));
			}
			if (StringUtil.isNotBlank(str.toString())) {
				str.append(" ,").append(toSqlStringLiteral(param.getFatherDepartmentId()));
			} else {
				str.append(toSqlStringLiteral(param.getFatherDepartmentId()));
			}
			param.setFatherDepartmentId(str.toString());
		}

		// Any non-null exitStatus passes 2 to the query, not the value itself. The count always
		// uses 2.
		if (param.getExitStatus() != null) {
			pageInfo.setList(this.assemable(bcrmContractResourceCategoryDao.selectContractResourcesByPage(param, 2, pageInfo)));
		} else {
			pageInfo.setList(this.assemable(bcrmContractResourceCategoryDao.selectContractResourcesByPage(param, null, pageInfo)));
		}

		pageInfo.setTotalCount(bcrmContractResourceCategoryDao.selectContractResourcesCount(param, 2));

	}

	/**
	 * Wraps the value in single quotes. Backslashes are doubled and single quotes are doubled, for
	 * example O'B becomes 'O''B'. Null becomes ''.
	 */
	private static String toSqlStringLiteral(String value) {
		String text = value == null ? "" : value;
		return "'" + text.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	// 拼装名称
	private List<ContractResourceCategoryDto> assemable(List<ContractResourceCategoryDto> temp) {
		List<ContractResourceCategoryDto> result = new ArrayList<>();
		// Names are looked up from the first row's enterprise parameters. All rows are assumed to
		// share one enterprise.
		Long enterpriseId = 0L;
		if (temp != null && temp.size() > 0) {
			enterpriseId = temp.get(0).getEnterpriseId();
			List<SysParamValue> contractStateList = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35053005L, enterpriseId);
			List<SysParamValue> exitStatusList = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(1025231203L, enterpriseId);
			for (ContractResourceCategoryDto contractResourceCatalogDto : temp) {
				if (contractResourceCatalogDto.getContractState() != null) {
					for (SysParamValue param : contractStateList) {
						if (param.getParamValue().equalsIgnoreCase(contractResourceCatalogDto.getContractState())) {
							contractResourceCatalogDto.setContractStateName(param.getParamValueName());
							break;
						}
					}
				}
				if (contractResourceCatalogDto.getExitStatus() != null) {
					for (SysParamValue param : exitStatusList) {
						if (param.getParamValue()
								.equalsIgnoreCase(contractResourceCatalogDto.getExitStatus().toString())) {
							contractResourceCatalogDto.setExitStatusName(param.getParamValueName());
							break;
						}
					}
				}

				result.add(contractResourceCatalogDto);
			}
			return result;
		} else {
			return result;
		}
	}

	public Message setContractResourcesExit(List<Long> ids, Integer exitStatus) {

		// Validation runs before any update. On failure the message is returned and nothing is
		// written.
		Message msg = this.valid(ids, exitStatus);
		Long userId = SessionUtil.getUserId();
		String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		if (msg.isSuccess()) {
			// The page size of 9999 makes the paged query act as "fetch all". More than 9999
			// matching rows would be truncated.
			PageInfo<ContractResourceCategoryDto> pageInfo = new PageInfo<>(1L, 9999L);
			ResourcesContractDto search = new ResourcesContractDto();
			search.setResourcesDetailIds(ids);
			List<ContractResourceCategoryDto> list = bcrmContractResourceCategoryDao
					.selectContractResourcesByPage(search, 2, pageInfo);
			for (ContractResourceCategoryDto temp : list) {
				BcrmResources resource = new BcrmResources();
				resource.setId(temp.getResourceId());
				ContractResourcesDetail detail = new ContractResourcesDetail();
				detail.setId(temp.getId());
				detail.setExitStatus(exitStatus);
				detail.setUpdateUserId(userId);
				detail.setUpdateUserName(userName);
				bcrmContractResourceDao.updateDetail(detail);
				// 插入历史
				ContractResourcesExitLog exitLog = new ContractResourcesExitLog();
				exitLog.setContractId(temp.getContractId());
				exitLog.setContractName(temp.getContractName());
				exitLog.setResourceId(temp.getResourceId());
				exitLog.setResourcesDetailId(temp.getId());
				exitLog.setOperatorUserId(userId);
				exitLog.setOperatorUserName(userName);
				if (exitStatus.intValue() == 2) {

					resource.setResourceStatus(2);
					bcrmResourcesDao.updateResource(resource);
					if (list.size() > 1) {
						exitLog.setOperateType("批量入场");
					} else {
						exitLog.setOperateType("入场");
					}
					exitLog.setSummary("执行入场操作，合同资源条目入退场状态调整为已入场，资源状态调整为在用");
					bcrmContractResourcesExitLogDao.insert(exitLog);
				} else if (exitStatus.intValue() == 3) {
					ResourcesContractDto param = new ResourcesContractDto();
					param.setId(temp.getResourceId());

					List<ContractResourceCategoryDto> listResources = bcrmContractResourceCategoryDao
							.selectContractResourcesByPage(param, 2, pageInfo);

					boolean isExit = true;
					for (ContractResourceCategoryDto dto : listResources) {
						// The resource is set to status 4 only when every contract line bound to
						// it has exit status 3. The line updated just above is included in this
						// check.
						if (dto.getExitStatus().intValue() != 3) {
							isExit = false;
							break;
						}
					}

					if (isExit) {
						resource.setResourceStatus(4);
						bcrmResourcesDao.updateResource(resource);
						if (list.size() > 1) {
							exitLog.setOperateType("批量退场");
						} else {
							exitLog.setOperateType("退场");
						}
						exitLog.setSummary("执行退场操作，合同资源条目入退场状态调整为已退场、资源状态调整为维护");
						bcrmContractResourcesExitLogDao.insert(exitLog);
					} else {
						if (list.size() > 1) {
							exitLog.setOperateType("批量退场");
						} else {
							exitLog.setOperateType("退场");
						}
						exitLog.setSummary("执行退场操作，合同资源条目入退场状态调整为已退场");
						bcrmContractResourcesExitLogDao.insert(exitLog);
					}

				}

			}

		}

		return msg;
	}

	private Message valid(List<Long> ids, Integer exitStatus) {
		Message msg = new Message();
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请选择合同资源");
			return msg;
		}
		PageInfo<ContractResourceCategoryDto> pageInfo = new PageInfo<>();
		pageInfo.setPageSize(9999l);
		pageInfo.setPageNum(1l);
		ResourcesContractDto search = new ResourcesContractDto();
		search.setResourcesDetailIds(ids);
		List<ContractResourceCategoryDto> list = bcrmContractResourceCategoryDao.selectContractResourcesByPage(search, 2,
				pageInfo);
		// distinctByKey keeps the first row for each contractId, so the count is the number of
		// distinct contracts. An empty list counts 0 and passes. A null contractId counts as one
		// key.
		long count = list.stream().filter(distinctByKey(ContractResourceCategory::getContractId)).distinct().count();
		if (count > 1) {
			msg.setErrMessage("请选择同一个合同的资源条目进行操作。");
			return msg;
		}
		for (ContractResourceCategoryDto temp : list) {
			if (exitStatus.intValue() == 2) {
				// Entry needs the line's exit status to be 1 and the resource status to be 1 or 5.
				// The first row that breaks this stops validation.
				if (temp.getExitStatus().intValue() != 1) {
					msg.setErrMessage(temp.getResourceNo() + "资源不是待入场状态，不能进行入场操作。");
					return msg;
				} else {
					if (temp.getResourceStatus().intValue() != 1 && temp.getResourceStatus().intValue() != 5) {
						msg.setErrMessage("检查" + temp.getResourceNo() + "资源状态，确保资源状态为空置或预定方可执行入场操作。");
						return msg;
					}
				}

			} else if (exitStatus.intValue() == 3) {
				// Exit needs every selected line to have exit status 2.
				if (temp.getExitStatus().intValue() != 2) {
					msg.setErrMessage(temp.getResourceNo() + "资源不是已入场状态，不能进行退场操作。");
					return msg;
				}
			}
		}
		return msg;
	}

	/**
	 * The returned predicate is stateful: each call gets a fresh seen map. Reuse it only within a
	 * single stream.
	 */
	private static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
		Map<Object, Boolean> seen = new ConcurrentHashMap<>(16);
		// putIfAbsent returns null only the first time a key is seen, so later rows with the same
		// key are filtered out. ConcurrentHashMap rejects null keys, so the extracted key must not
		// be null.
		return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
	}

	public void getContractResourcesExitByPage(Long id, PageInfo<ContractResourcesExitLogDto> pageInfo) {
		pageInfo.setList(bcrmContractResourcesExitLogDao.selectContractResourcesExitByPage(id, pageInfo));
		pageInfo.setTotalCount(bcrmContractResourcesExitLogDao.selectContractResourcesExitCount(id));

	}

	public List<ContractResourceCategoryDto> getContractListByResourceId(Long id) {
		return this.assemable(bcrmContractResourceCategoryDao.selectContractListByResId(id));
	}

	public List<ContractResourceCategoryDto> getResourcrProjectByContractId(Long id) {
		return bcrmContractResourceCategoryDao.selectProjectListByContractId(id);
	}

	/**
	 * 用章条目
	 */
	@Override
	public void handleContractSeal(List<BcrmRescourcesSeal> contractSealsList, String toDelContractSealId) {

		Long userId = SessionUtil.getUserId();
		// The contract id comes from the first seal, so an empty list throws.
		Long contractId = contractSealsList.get(0).getContractId();
		String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmContractInfoRecord cr = new BcrmContractInfoRecord();
		cr.setContractId(contractId);
		cr.setUpdateUserId(SessionUtil.getUserId().toString());
		cr.setUpdateUserName(userName);
		cr.setUpdateDate(new Date());
		StringBuffer content = new StringBuffer();

		ContractResourceCategoryDto search = new ContractResourceCategoryDto();
		search.setContractId(contractId);
		String ids = toDelContractSealId;
		List<Long> todel = StringUtil.getLongList(ids);

		// 先删除待删除的印章条目
		if (todel.size() > 0) {
			String delLog = this.delContractSealById(todel, contractId);
			if (StringUtil.isNotBlank(delLog)) {
				content.append(delLog).append(";");
			}
		}

		for (BcrmRescourcesSeal contractSeal : contractSealsList) {
			if (contractSeal.getId() == null) {
			bcrmContractResourceCategoryDao.insertSeal(contractSeal);
			bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId,
					"新增合同印章条目:" + this.formatContractSeal(contractSeal), new Date(),
					userId.toString(), userName));
			}else if (StringUtil.isNotBlank(contractSeal.getId().toString())) {
			BcrmRescourcesSeal oldcontractSeal = bcrmContractResourceCategoryDao.getSealBySealId(contractSeal.getId());
			bcrmContractResourceCategoryDao.updateSeal(contractSeal);
			String res = this.checkContractSeal(oldcontractSeal, contractSeal);
			if (res.length() > 0) {
				// content is reset for each modified seal, as with resource lines.
				content = new StringBuffer();
				content.append("修改合同印章条目").append("(")
						.append(oldcontractSeal.getId()).append(")").append(":").append(res);
				cr.setRemark(content.toString());
				// 合同日志（修改合同印章条目）
				bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId,
						"修改合同印章条目:(" + oldcontractSeal.getId() + "):" + res, new Date(),
						userId.toString(), userName, null, "修改"));
				}
				}
			}
		}

		public String delContractSealById(List<Long> list, Long contractId) {
			Long userId = SessionUtil.getUserId();
			String userName = contractUtil.getCurrentUserName();
			StringBuilder content = new StringBuilder();

			for (Long contractSealId : list) {
				BcrmRescourcesSeal brs = new BcrmRescourcesSeal();
				brs.setId(contractSealId);
				List<BcrmRescourcesSeal> oldbrs = bcrmContractResourceDao.selectContractSealDetails(brs);
				if (oldbrs != null && oldbrs.size() > 0) {
					content.append("移除绑定印章条目：").append(oldbrs.get(0).getId())
							.append("-").append(oldbrs.get(0).getSealName()).append(":");
				}
			}
			if (list.size() > 0) {
				bcrmContractResourceDao.deleteContractSealBySealIds(list);
			}
			if (content.length() > 0) {
				bcrmContractDao.insertRecord(new BcrmContractInfoRecord(contractId, content.toString(), new Date(),
						userId.toString(), userName));
			}
			return content.toString();

		}

		private String formatContractSeal(BcrmRescourcesSeal record) {
			StringBuilder sb = new StringBuilder();
			sb.append("[ID=").append(record.getId()).append(", ContractID=").append(record.getContractId());
			if (record.getSealName() != null && StringUtil.isNotBlank(record.getSealName())) {
				sb.append(",印章名称:").append(record.getSealName()).append("(")
						.append(record.getSealId()).append(")");
			}
			if (record.getSealCategory() != null) {
				sb.append(",印章类别:").append(record.getSealCategory());
			}
			sb.append(", 印章保管人=").append(record.getSealKeeper()) ;
			sb.append("]");
			return sb.toString();
		}

		/**
		 * 校验合同印章条目修改时是否存在变化
		 *
		 * @param oldRs
		 * @param newRs
		 * @return
		 */
		private String checkContractSeal(BcrmRescourcesSeal oldRs, BcrmRescourcesSeal newRs) {
			StringBuilder sb = new StringBuilder();
			if (oldRs.getSealName() != null && newRs.getSealName() != null
					&& !oldRs.getSealName().equals(newRs.getSealName())) {
				sb.append("印章名称").append("修改前：").append(oldRs.getSealName()).append(",").append("修改后：")
						.append(newRs.getSealName()).append(";");
			}
			if (oldRs.getSealCategory() != null && newRs.getSealCategory() != null
					&& !oldRs.getSealCategory().equals(newRs.getSealCategory())) {
				sb.append("印章类别").append("修改前：").append(oldRs.getSealCategory()).append(",").append("修改后：")
						.append(newRs.getSealCategory()).append(";");
			}
			if (oldRs.getSealKeeper() != null && newRs.getSealKeeper() != null
					&& oldRs.getSealKeeper().compareTo(newRs.getSealKeeper()) != 0) {
				sb.append("保管人名称").append("修改前：").append(oldRs.getSealKeeper()).append(",").append("修改后：")
						.append(newRs.getSealKeeper()).append(";");
			}
			if (oldRs.getAmount() != null && newRs.getAmount() != null
					&& oldRs.getAmount().compareTo(newRs.getAmount()) != 0) {
				sb.append("涉及金额").append("修改前：").append(oldRs.getAmount()).append(",").append("修改后：")
						.append(newRs.getAmount()).append(";");
			}
			if (oldRs.getFileCount() != null && newRs.getFileCount() != null
					&& oldRs.getFileCount().compareTo(newRs.getFileCount()) != 0) {
				sb.append("文件个数").append("修改前：").append(oldRs.getFileCount()).append(",").append("修改后：")
						.append(newRs.getFileCount()).append(";");
			}
			if (oldRs.getFileName() != null && newRs.getFileName() != null
					&& oldRs.getFileName().compareTo(newRs.getFileName()) != 0) {
				sb.append("文件名称").append("修改前：").append(oldRs.getFileName()).append(",").append("修改后：")
						.append(newRs.getFileName()).append(";");
			}
			if (oldRs.getFileCount() != null && newRs.getFileCount() != null
					&& oldRs.getFileCount().compareTo(newRs.getFileCount()) != 0) {
				sb.append("文件个数").append("修改前：").append(oldRs.getFileCount()).append(",").append("修改后：")
						.append(newRs.getFileCount()).append(";");
			}
			if (oldRs.getUseSealCount() != null && newRs.getUseSealCount() != null
					&& oldRs.getUseSealCount().compareTo(newRs.getUseSealCount()) != 0) {
				sb.append("用印个数").append("修改前：").append(oldRs.getUseSealCount()).append(",").append("修改后：")
						.append(newRs.getUseSealCount()).append(";");
			}
			return sb.toString();
		}

		/**
		 * 新增合同编辑时 获取印章条目
		 */
		@Override
		public List<BcrmRescourcesSeal> getContractSealById(Long id) {

			return bcrmContractResourceCategoryDao.selectSealByContractId(id);
		}

		/**
		 * 合同终止变更编辑时 获取印章条目
		 */
		public List<BcrmRescourcesSeal> getContractSealById_Termination(Long id) {

			List<BcrmRescourcesSeal> contractSeal = bcrmContractResourceCategoryDao
					.selectSealByContractId(id);

			List<BcrmRescourcesSeal> terminationSeal = bcrmContractResourceCategoryDao
					.selectSealByContractId_Termination(id);

			// Termination seals take priority. The contract's seals are returned only when there
			// are none.
			if (terminationSeal != null && terminationSeal.size() > 0) {
				return terminationSeal;
			} else {
				return contractSeal;
			}

		}

	}
