package com.brirador.service.bcrm;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.bcrm.other.BcrmKingdeeBpmInter;
import com.brirador.api.bcrm.other.BcrmLanLingBpmInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.HdFinanceUtil;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.core.util.SystemOrgUtil;
import com.brirador.dao.bcrm.BcrmCollectionDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractBusinessDetailDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractInnerFlowDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmContractResourceDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dao.bcrm.ChanceTrackWakeDao;
import com.brirador.dao.bcrm.ContractCheckStatusChangeDao;
import com.brirador.dao.bcrm.ContractCompanyDao;
import com.brirador.dao.bcrm.ContractContractStateChangeDao;
import com.brirador.dao.bcrm.ContractUserDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.InterfaceMappingDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysUser;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BcrmContractServiceImpl implements BcrmContractInter {

	private static final Logger log = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

	private final Logger logger = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

	@Autowired
	private BcrmContractDao contractDao;

	@Autowired
	private SysParamServiceInter sysParamServiceInter;

	@Autowired
	private SysUserServiceInter sysUsersServiceInter;

	@Autowired
	private BcrmContractResourcesServiceInter bcrmContractResourcesServiceInter;

	@Autowired
	private BcrmCollectionDao salesCollectionDao;

	@Autowired
	private BcrmCustomerDao bcrmCustomerDao;

	@Autowired
	private ContractContractStateChangeDao contractContractStateChangeDao;

	@Autowired
	private ContractCheckStatusChangeDao contractCheckStatusChangeDao;

	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;

	@Autowired
	private ContractCompanyDao contractCompanyDao;

	@Autowired
	private BcrmSalesLogInter salesLogInter;

	@Autowired
	public ChanceTrackWakeDao chanceTrackWakeDao;

	@Autowired
	private SysAutoColInter systemAutoColInter;

	@Autowired
	private ContractUtil contractUtil;

	@Autowired
	private BcrmLanLingBpmInter bcrmLanLingBpmInter;

	@Autowired
	public BcrmContractChangeDao contractChangeDao;

	@Autowired
	public BcrmContractResourceDao bcrmContractResourceDao;

	@Autowired
	private ContractUserDao contractUserDao;

	@Autowired
	private InterfaceMappingDao interfaceMappingDao;

	@Autowired
	private BcrmContractInnerFlowDao bciflowDao;

	@Autowired
	private BcrmKingdeeBpmInter kingdeeBpmInter;

	@Autowired
	private HdFinanceUtil hdFinanceUtil;

	@Autowired
	private BcrmContractBusinessDetailDao contractBusinessDetailDao;

	@Autowired
	private BcrmCollectionPlanDao collectionPlanDao;

	@Autowired
	private BcrmCollectionPlanInter collectionPlanInter;

	@Resource
	private SysFileServiceInter sysFileServiceInter;

	@Autowired
	private BcrmResourcesDao bcrmResourcesDao;

	@Autowired
	private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;

	@Autowired
	private SystemOrgUtil systemOrgUtil;

	@Autowired
	private ProjectProjectInfoDao projectProjectInfoDao;

	@Autowired
	public CustomerSalesChanceDao customerSalesChanceDao;

	@Autowired
	private BcrmReceivablesDao contractReceivablesDao;

	@Autowired
	private ReceiveCenterUtil receiveCenterUtil;

	@Resource
	private SystemRemoteHandle remoteHandle;
	// 0–新签 1-续签 2-补签
	private static final Integer MODE_NEW = 0;
	private static final Integer MODE_RENEWAL = 1;
	private static final Integer MODE_SUPPLE = 2;

	// 1-生效中 3-停用中 4-冻结中
	private static final Integer STATE_ING = 1;
	private static final Integer STATE_STOP = 3;
	private static final Integer STATE_FROZEN = 4;

	// 下拉框未选择时的默认值
	private static final String NONE_SELECTED = "-1";

	// ********************************** 续签相关 **********************************************************
	@Override
	public void updateRenewStatusByRenew(BcrmContractInfo renewContract) {
		// The original contract is marked as renewed only when the renewal points to an existing
		// contract; a null or dangling reference is only logged.
		if (Objects.nonNull(renewContract.getPreContractId())) {
			BcrmContractInfoDto preContract = contractDao.selectById(renewContract.getPreContractId());
			if (Objects.isNull(preContract)) {
				logger.info("id为【" + renewContract.getId() + "】的续签合同的原合同【" + renewContract.getPreContractId() + "】不存在");
			} else {
				// A renew status of 1 marks the original contract as having been renewed.
				preContract.setRenewStatus(1);
				contractDao.updateRenewStatus(preContract);
			}
		} else {
			logger.info("id为【" + renewContract.getId() + "】的续签合同的原合同id为null");
		}
	}

	public void updateRenewStatus(BcrmContractInfo contract) {
		contractDao.updateRenewStatus(contract);
	}

	public void getContractByPage(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo,
			List<SysAutoColColumnDto> queryDtos) {

		// Only enterprise 197 restricts the listing to the project departments of the logged-in
		// user's department; other enterprises skip this filter.
		if (params.getEnterpriseId() == 197) {
			SysUser loginUser = systemRemoteHandle.getSysUserServiceInter().getUserByUserId(SessionUtil.getUserId());
			if (loginUser != null && StringUtil.isNotBlank(loginUser.getDepartmentId())) {
				SysDepartment dept = systemRemoteHandle.getSysDepartmentServiceInter()
						.getDepartmentById(loginUser.getDepartmentId());

				List<SysDepartment> projectDept = systemRemoteHandle.getSysDepartmentServiceInter()
						.selectDepartmentInProject(dept.getDepartmentId(), dept.getAncestorId());
				// When no project departments are returned, the applicable-department filter is
				// left unset rather than set to an empty list.
				if (projectDept != null) {
					// A department's code is preferred and its id is used only when the code is
					// blank, so the list can mix codes and ids.
					List<String> ItemsDeptList = new ArrayList<>();
					for (SysDepartment project : projectDept) {
						if (StringUtil.isNotBlank(project.getDepartmentCode())) {
							ItemsDeptList.add(project.getDepartmentCode());
						} else {
							ItemsDeptList.add(project.getDepartmentId());
						}
					}
					params.setApplicableItemsDepts(ItemsDeptList);
				}
			}
		}
		// The isBuildCollectionPlan and contractType columns are dropped from the dynamic query
		// conditions before the DAO builds its filter.
		if (!CollectionUtils.isEmpty(queryDtos)) {
			queryDtos = queryDtos.stream().filter(o -> !Objects.equals("isBuildCollectionPlan", o.getColKey()))
					.collect(Collectors.toList());
			// This match ignores case, unlike the exact match on isBuildCollectionPlan above.
			queryDtos = queryDtos.stream().filter(o -> !"contractType".equalsIgnoreCase(o.getColKey()))
					.collect(Collectors.toList());
		}

		if (StringUtil.isNotBlank(params.getCompanyId())) {
			String[] companyIds;
			// A single id with no comma is wrapped in a one-element array so both cases go through
			// the same loop.
			if (params.getCompanyId().contains(",")) {
				companyIds = params.getCompanyId().split(",");
			} else {
				companyIds = new String[] { params.getCompanyId() };
			}

			List<Long> allIds = new ArrayList<>();
			// Each listed id is expanded on its own and the results are concatenated, so ids
			// shared by two branches can appear twice in the list.
			for (String companyId : companyIds) {
				List<Long> ids = systemRemoteHandle.getSysDepartmentServiceInter()
						.getAllDepartmentIdsByFatherId(companyId);

				allIds.addAll(ids);
			}

			// The comma-separated company ids are replaced by every department id under each of
			// them, so the query matches contracts of subsidiaries as well; for "10,20" the result
			// holds the descendants of both, joined with commas.
			params.setCompanyId(StringUtil.list2Str(allIds, ","));
		}

		// The page list and the total count come from two separate queries with the same
		// parameters, so both must be given the same filters.
		pageInfo.setList(contractUtil.assemble(contractDao.selectContractByPage(params, pageInfo, queryDtos)));
		pageInfo.setTotalCount(contractDao.selectContractCountByPage(params, queryDtos));
	}

	public void getContractByChance(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo,
			List<SysAutoColColumnDto> queryDtos) {
		// When no project id is given, the page info is left untouched.
		if (params.getProjectId() != null) {
			List<CustomerSalesChanceDto> customerSalesChanceDtos = customerSalesChanceDao
					.selectByProjectId(params.getProjectId());

			if (!CollectionUtils.isEmpty(customerSalesChanceDtos)) {
				// Duplicate chance ids are removed before they are used as a query filter.
				List<Long> chanceIdList = customerSalesChanceDtos.stream().map(CustomerSalesChance::getID).distinct()
						.collect(Collectors.toList());
				params.setChanceIdList(chanceIdList);
				pageInfo.setList(
						contractUtil.assemble(contractDao.selectContractByChance(params, pageInfo, queryDtos)));
				pageInfo.setTotalCount(contractDao.selectContractCountByChance(params, queryDtos));
			} else {
				// A project with no sales chances yields an empty page with a zero count instead
				// of running the contract query.
				pageInfo.setList(null);
				pageInfo.setTotalCount(0L);
			}
		}
	}

	public void getPurchaseContractByPage(BcrmContractInfoDto params, PageInfo<Map<String, Object>> pageInfo) {
		String isDesc = systemRemoteHandle.getSysParamServiceInter()
				.getParamValueByTypeIdAndValueId(2022031101L, 1L, params.getEnterpriseId());
		// A parameter value of "0" selects descending order; any other value, including null,
		// selects ascending.
		if ("0".equals(isDesc)) {
			params.setIsDesc("desc");
		} else {
			params.setIsDesc("asc");
		}

		// The expiry filter is applied only when isExpire is exactly 1.
		if (params.getIsExpire() != null && params.getIsExpire() == 1) {
			// Thirty days is the default window; it is overridden only by a configured value that
			// is neither null nor zero, so a stored 0 still means 30.
			params.setExpireDays(30);
			Integer expireDay = contractDao.selectOverviewItemByKind(params.getContractKind(),
					params.getEnterpriseId());
			if (expireDay != null && expireDay != 0) {
				params.setExpireDays(expireDay);
			}
		}

		pageInfo.setList(contractDao.selectPurchaseContractByPage(params, pageInfo));
		pageInfo.setTotalCount(contractDao.selectPurchaseContractCountByPage(params));
	}

	public void getContractByPageWithTrack(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo) {
		String isDesc = systemRemoteHandle.getSysParamServiceInter()
				.getParamValueByTypeIdAndValueId(2022031101L, 1L, params.getEnterpriseId());
		// Same ordering rule as the purchase listing: "0" means descending, anything else
		// ascending.
		if ("0".equals(isDesc)) {
			params.setIsDesc("desc");
		} else {
			params.setIsDesc("asc");
		}

		if (params.getIsExpire() != null && params.getIsExpire() == 1) {
			// Default 30-day expiry window, replaced only by a non-null, non-zero value configured
			// for this contract kind.
			params.setExpireDays(30);
			Integer expireDay = contractDao.selectOverviewItemByKind(params.getContractKind(),
					params.getEnterpriseId());
			if (expireDay != null && expireDay != 0) {
				params.setExpireDays(expireDay);
			}
		}

		pageInfo.setList(contractUtil.assemble(contractDao.selectContractByPageWithTrack(params, pageInfo)));
		// The count ignores dynamic query columns, passing null where the plain page listing
		// passes them.
		pageInfo.setTotalCount(contractDao.selectContractCountByPage(params, null));
	}

	@Override
	public BcrmContractInfoDto getContractById(BcrmContractInfoDto params) {
		// Returns null when no contract has this id; otherwise the result is passed through
		// assemble.
		BcrmContractInfoDto result = contractDao.selectById(params.getId());
		if (null != result) {
			return assemble(result);

		}
		return null;
	}

	/**
	 * Returns the raw row without the assemble step applied by the DTO overload.
	 */
	public BcrmContractInfo getContractById(Long id) {
		return contractDao.selectById(id);
	}

	/**
	 * 计算资料文件数量
	 * 
	 * @param discountFileId 资料文件id
	 * @return 资料文件数量
	 */
	public Integer countDiscountFiles(Long discountFileId) {
		Integer discountFileNumber = 0;
		if (Objects.nonNull(discountFileId)) {
			List<SysFile> systemFiles = sysFileServiceInter.getFilesByFileId(discountFileId);
			if (!CollectionUtils.isEmpty(systemFiles)) {
				discountFileNumber = systemFiles.size();
			}
		}
		return discountFileNumber;
	}

}
