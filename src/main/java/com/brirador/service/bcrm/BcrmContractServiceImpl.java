/*
 * Creates, edits, deletes and moves sales contracts through check and state changes, writing the
 * main row, dynamic attached columns and linked rows together. Every change also leaves history:
 * check-status and contract-state change rows, operation records and sales-log entries. Contract
 * numbers and names come from per-enterprise rules that read parameters, mapping tables and the
 * last stored number, then step a counter until a free value is found. Other methods serve paged
 * lists and summary reports, termination with staged seal changes, flow callbacks, scheduled
 * resource-status jobs, and HTML forms for an external approval flow that are filled by
 * placeholder replacement and by rows inserted after anchor elements. The class holds no state of
 * its own beyond injected DAOs and services; the acting user comes from SessionUtil or
 * ThreadLocalUtil on each call.
 */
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
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.entity.bcrm.BcrmContractApplicableItem;
import com.brirador.entity.bcrm.BcrmContractBusinessDetail;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.ContractCheckStatusChange;
import com.brirador.entity.bcrm.ContractContractStateChange;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.ContractEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.AutoColumnUtil;
import java.math.BigDecimal;
import java.util.Date;
import com.brirador.entity.bcrm.Customer;
import com.brirador.util.CompareUtil;
import com.brirador.util.DateUtil;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.enums.bcrm.CollectionPlanCheckStatusEnum;
import com.brirador.util.ExceptionUtil;
import com.brirador.util.ThreadLocalUtil;
import com.alibaba.fastjson.JSONObject;
import com.brirador.util.AssertUtil;
import com.brirador.util.ReflectUtil;
import java.util.Optional;
import com.brirador.entity.bcrm.DeptInterfaceMapping;
import com.brirador.entity.bcrm.InterfaceMapping;
import com.brirador.exception.BaseException;
import com.alibaba.fastjson.JSON;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.entity.bcrm.BcrmContractSealChange;
import com.brirador.entity.bcrm.BcrmContractTermination;
import com.brirador.entity.bcrm.ContractResourcesDetail;
import com.brirador.util.RequestUtil;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import org.springframework.util.StringUtils;
import com.brirador.core.util.ExceptionUtils;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.BcrmContractBindInfo;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmFlowBindInfo;
import com.brirador.entity.bcrm.SpecialOperation;
import com.brirador.enums.bcrm.ContractCheckEnums;
import com.brirador.enums.bcrm.FlowTypeEnum;
import com.brirador.util.BpmDbUtil;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import javax.xml.bind.DatatypeConverter;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.jsoup.Jsoup;
import org.xml.sax.SAXException;
import com.brirador.dto.bcrm.BcrmContractPropertyDetailDto;
import com.brirador.dto.bcrm.BcrmContractResourceDetailDto;
import com.brirador.entity.bcrm.BcrmContractPropertyDetail;
import com.brirador.entity.bcrm.BcrmContractResourceDetail;
import com.brirador.entity.bcrm.InitOrgData;
import com.brirador.util.db.MysqlUtil;
import java.lang.reflect.Field;
import java.util.Collections;

/**
* 销售模块合同Service实现
* @Project bcrm
* @Package com.brirador.service.bcrm
*/
@Service
public class BcrmContractServiceImpl implements BcrmContractInter {

	/**
	 * Two loggers write to the same category; the number and name generators mostly use the static
	 * log, and the remaining methods use the instance logger.
	 */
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

	/**
	 * Used only by getThirdPartContractById, to go from a collection row to the contract that owns
	 * it.
	 */
	@Autowired
	private BcrmCollectionDao salesCollectionDao;

	@Autowired
	private BcrmCustomerDao bcrmCustomerDao;

	@Autowired
	private ContractContractStateChangeDao contractContractStateChangeDao;

	@Autowired
	private ContractCheckStatusChangeDao contractCheckStatusChangeDao;

	/**
	 * The remote handle reaches the user, department, parameter, file and house-info services;
	 * remoteHandle further down is the same type and is used only by addContractRecord4File.
	 */
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	/**
	 * Same DAO type as collectionPlanDao below; both are used for plan queries and updates, so a
	 * change to one field's behaviour affects both call paths.
	 */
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

	/**
	 * Read by handleContractUpdate and handleCollectionPlanAndReceivables to load a contract's
	 * collection plans.
	 */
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

	/**
	 * Second handle of the same remote type, injected by name instead of by type.
	 */
	@Resource
	private SystemRemoteHandle remoteHandle;
	// 0–新签 1-续签 2-补签
	private static final Integer MODE_NEW = 0;
	/**
	 * These mode values are compared with equals against contractMode when addContract builds its
	 * sales-log summary; any other mode leaves that summary without a prefix.
	 */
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
		// The renewal points to its predecessor through preContractId; that predecessor gets
		// renewStatus 1. A null preContractId or a predecessor that can no longer be loaded is
		// only logged, so the caller never gets an error from this step.
		if (Objects.nonNull(renewContract.getPreContractId())) {
			BcrmContractInfoDto preContract = contractDao.selectById(renewContract.getPreContractId());
			if (Objects.isNull(preContract)) {
				logger.info("id为【" + renewContract.getId() + "】的续签合同的原合同【" + renewContract.getPreContractId() + "】不存在");
			} else {
				preContract.setRenewStatus(1);
				contractDao.updateRenewStatus(preContract);
			}
		} else {
			logger.info("id为【" + renewContract.getId() + "】的续签合同的原合同id为null");
		}
	}

	/**
	 * Writes renewStatus exactly as set on the argument, without loading or checking a
	 * predecessor.
	 */
	public void updateRenewStatus(BcrmContractInfo contract) {
		contractDao.updateRenewStatus(contract);
	}

	/**
	 * Adds filters in three steps before the page query: an applicable-item restriction for
	 * enterprise 197, removal of two dynamic query columns, and expansion of companyId into every
	 * department below it.
	 */
	public void getContractByPage(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo,
			List<SysAutoColColumnDto> queryDtos) {

		// The enterprise id is unboxed for this comparison, so it must be set. For enterprise 197,
		// results are limited to the projects of the logged-in user's department.
		if (params.getEnterpriseId() == 197) {
			SysUser loginUser = systemRemoteHandle.getSysUserServiceInter().getUserByUserId(SessionUtil.getUserId());
			if (loginUser != null && StringUtil.isNotBlank(loginUser.getDepartmentId())) {
				SysDepartment dept = systemRemoteHandle.getSysDepartmentServiceInter()
						.getDepartmentById(loginUser.getDepartmentId());

				List<SysDepartment> projectDept = systemRemoteHandle.getSysDepartmentServiceInter()
						.selectDepartmentInProject(dept.getDepartmentId(), dept.getAncestorId());
				// Each project department adds its code, or its id when the code is blank. A
				// department with code P01 adds "P01"; one with no code adds its numeric id as
				// text.
				if (projectDept != null) {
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
		// These two columns are left out of the generic dynamic filter. The first is matched
		// case-sensitively through Objects.equals and the second case-insensitively.
		if (!CollectionUtils.isEmpty(queryDtos)) {
			queryDtos = queryDtos.stream().filter(o -> !Objects.equals("isBuildCollectionPlan", o.getColKey()))
					.collect(Collectors.toList());
			queryDtos = queryDtos.stream().filter(o -> !"contractType".equalsIgnoreCase(o.getColKey()))
					.collect(Collectors.toList());
		}

		// companyId may hold several ids joined by commas. Each one is expanded through the
		// department service, and the returned ids are joined back into one comma list. For
		// "10,20" the result is every id returned for 10 followed by every id returned for 20;
		// duplicates are not removed.
		if (StringUtil.isNotBlank(params.getCompanyId())) {
			String[] companyIds;
			if (params.getCompanyId().contains(",")) {
				companyIds = params.getCompanyId().split(",");
			} else {
				companyIds = new String[] { params.getCompanyId() };
			}

			List<Long> allIds = new ArrayList<>();
			for (String companyId : companyIds) {
				List<Long> ids = systemRemoteHandle.getSysDepartmentServiceInter()
						.getAllDepartmentIdsByFatherId(companyId);

				allIds.addAll(ids);
			}

			params.setCompanyId(StringUtil.list2Str(allIds, ","));
		}

		// The list and the total use the same params and queryDtos, so the count matches the
		// page's filter; assemble only adds display fields to the rows.
		pageInfo.setList(contractUtil.assemble(contractDao.selectContractByPage(params, pageInfo, queryDtos)));
		pageInfo.setTotalCount(contractDao.selectContractCountByPage(params, queryDtos));
	}

	/**
	 * Works only when projectId is set; without it pageInfo is left untouched. The project's sales
	 * chances become a distinct id list that the contract query filters on.
	 */
	public void getContractByChance(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo,
			List<SysAutoColColumnDto> queryDtos) {
		if (params.getProjectId() != null) {
			List<CustomerSalesChanceDto> customerSalesChanceDtos = customerSalesChanceDao
					.selectByProjectId(params.getProjectId());

			if (!CollectionUtils.isEmpty(customerSalesChanceDtos)) {
				List<Long> chanceIdList = customerSalesChanceDtos.stream().map(CustomerSalesChance::getID).distinct()
						.collect(Collectors.toList());
				params.setChanceIdList(chanceIdList);
				pageInfo.setList(
						contractUtil.assemble(contractDao.selectContractByChance(params, pageInfo, queryDtos)));
				pageInfo.setTotalCount(contractDao.selectContractCountByChance(params, queryDtos));
			} else {
				// No chance belongs to the project, so the page is cleared and the count set to 0
				// without querying contracts.
				pageInfo.setList(null);
				pageInfo.setTotalCount(0L);
			}
		}
	}

	/**
	 * Parameter type 2022031101 value "0" sorts descending. Any other value, including a missing
	 * parameter, sorts ascending.
	 */
	public void getPurchaseContractByPage(BcrmContractInfoDto params, PageInfo<Map<String, Object>> pageInfo) {
		String isDesc = systemRemoteHandle.getSysParamServiceInter()
				.getParamValueByTypeIdAndValueId(2022031101L, 1L, params.getEnterpriseId());
		if ("0".equals(isDesc)) {
			params.setIsDesc("desc");
		} else {
			params.setIsDesc("asc");
		}

		// The expiring-soon filter defaults to 30 days. A non-zero per-kind value from the
		// overview settings replaces it, so a stored 0 or null keeps 30.
		if (params.getIsExpire() != null && params.getIsExpire() == 1) {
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

	/**
	 * Same sorting and expiry handling as getPurchaseContractByPage, but the rows carry tracking
	 * data and pass through assemble.
	 */
	public void getContractByPageWithTrack(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo) {
		String isDesc = systemRemoteHandle.getSysParamServiceInter()
				.getParamValueByTypeIdAndValueId(2022031101L, 1L, params.getEnterpriseId());
		if ("0".equals(isDesc)) {
			params.setIsDesc("desc");
		} else {
			params.setIsDesc("asc");
		}

		if (params.getIsExpire() != null && params.getIsExpire() == 1) {
			params.setExpireDays(30);
			Integer expireDay = contractDao.selectOverviewItemByKind(params.getContractKind(),
					params.getEnterpriseId());
			if (expireDay != null && expireDay != 0) {
				params.setExpireDays(expireDay);
			}
		}

		pageInfo.setList(contractUtil.assemble(contractDao.selectContractByPageWithTrack(params, pageInfo)));
		// The total reuses the plain page count with no dynamic query columns.
		pageInfo.setTotalCount(contractDao.selectContractCountByPage(params, null));
	}

	@Override
	public BcrmContractInfoDto getContractById(BcrmContractInfoDto params) {
		// Returns null when the id has no row; otherwise the private assemble fills company,
		// predecessor and second-customer names before the shared assembly.
		BcrmContractInfoDto result = contractDao.selectById(params.getId());
		if (null != result) {
			return assemble(result);

		}
		return null;
	}

	/**
	 * Raw row with no name enrichment, unlike the DTO overload above.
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
		// Returns 0 for a null file id or for an id with no files. The count is passed to
		// handleContractResources as discountFileNumber.
		Integer discountFileNumber = 0;
		if (Objects.nonNull(discountFileId)) {
			List<SysFile> systemFiles = sysFileServiceInter.getFilesByFileId(discountFileId);
			if (!CollectionUtils.isEmpty(systemFiles)) {
				discountFileNumber = systemFiles.size();
			}
		}
		return discountFileNumber;
	}

	
	@Override
	public Message addContract(BcrmContractInfoDto record,
			RequestContent requestContent) {
		// companyId here holds the enterprise id, not the signing company. It selects the
		// numbering rule further down.
		Long companyId=record.getEnterpriseId();
		List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
		// Dynamic column definitions load only when a request is given; without one,
		// AutoColumnUtil gets an empty column list.
		if (requestContent != null) {
			columns = systemAutoColInter.getAddOrEditAutoCol(SessionUtil.getEnterpriseId(),
					requestContent.getStringData("FunctionID"), "bcrm_contract");

		}
		
		// When a naming rule is chosen, contractTypeName is resolved first from parameter type
		// 35053001 (the last matching entry wins), so a rule column can read it. The generated
		// name then replaces the one supplied.
		if (StringUtil.isNotBlank(record.getContractNameRule())) {
			List<SysParamValue> paramList = sysParamServiceInter.getSysParamValueByTypeId(35053001L, record.getEnterpriseId());
			for (SysParamValue paramValue : paramList) {
				if (paramValue.getParamValue().equalsIgnoreCase(record.getContractType())) {
					record.setContractTypeName(paramValue.getParamValueName());
				}
			}
			setContractNameByRule(record);
		}
		
		// valid either throws for a null record, a null name or a start date after the end date,
		// or returns a failed message for a duplicate name or number. Only a successful message
		// reaches the inserts below.
		Message msg = valid(record);
		if (msg.isSuccess()) {
			// Defaults keep later code away from nulls: fee 0, sign date now, check status 0.
			if (record.getContractFee() == null) {
				record.setContractFee(BigDecimal.ZERO);
			}
			if (record.getSignDate() == null) {
				record.setSignDate(new Date());
			}
			if (record.getCheckStatus() == null) {
				record.setCheckStatus(0);
			}
			record.setDelState(0);
			// A session user id of 0 becomes 1, and that id and its name are used for every audit
			// field and log written by this method.
			Long localUserId = SessionUtil.getUserId();
			if (localUserId.intValue() ==0 ){
				localUserId = 1L;
			}
			String localUserName = contractUtil.getUserNameById(localUserId);
			record.setCreateUserId(localUserId);
			record.setCreateUserName(localUserName);
			record.setCreateDateTime(new Date());
			record.setUpdateDateTime(new Date());
			// The enterprise id selects the number generator. The listed enterprises always get a
			// generated number that overwrites any supplied one. Every other enterprise gets the
			// generic rule only when contractNo is blank. setContractNoHD reads createUserId,
			// which is why numbering runs after the creator is set.
			if (companyId==324) {
            	setContractNoXXW(record);
			}else if (companyId==436) {
				setContractNoLX(record);
			} else if (companyId==197) {
				setContractNoHD(record,null);
			} else	if (companyId==164) {
				setContractNoCG(record);
			} else if (companyId==473) {
				setContractNoDG(record);
			}else if (companyId==441) {
				setContractNoKQ(record);
			} else if (StringUtil.isBlank(record.getContractNo())) {
				setContractNo(record);
			}
			// Sets the financial type before the first insert, so both tables store it.
			contractUtil.setContractFinancialType(record);
			// The main row is written with delState 1 and switched to 0 only by the final update
			// at the end of this method. A row whose dependent inserts did not all finish
			// therefore stays flagged.
			record.setDelState(1);
			// AutoColumnUtil writes the main table and dynamic columns and fills primaryKeyId.
			// That key then serves as both id and mainTableId for the second insert and for every
			// dependent row below.
			AutoColumnUtil.insertOrUpdate(record, columns, requestContent,"com.brirador.dao.bcrm.BcrmContractDao.insertMainTable");
			record.setId(record.getPrimaryKeyId());
			record.setMainTableId(record.getPrimaryKeyId());
			contractDao.insert(record);
			msg.setObj(record.getPrimaryKeyId());
			
			// Links each comma-separated company id to the contract under the session enterprise.
			if (StringUtil.isNotBlank(record.getCompanyId())) {
				contractCompanyDao.insert(record.getId(), StringUtil.getLongIds(record.getCompanyId()),SessionUtil.getEnterpriseId());
			}
			
			// bindContract deletes this contract's existing bind rows before inserting the new
			// set.
			if (StringUtil.isNotBlank(record.getBindContract())) {
				bindContract(record);
			}
			
			// supplement writes this contract's id, number and name back onto the contract named
			// by supplementId, so it must run after numbering.
			if (record.getSupplementId() != null) {
				supplement(record);
			}
			// Multi-managed kinds pass their resource lines to the resource service. Frame kinds
			// use business type 1 and the others null. A failure copies its code and message into
			// msg and then throws BusinessException.
			if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(record.getContractKind())
					|| ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())) {
				ContractResourceCategoryDto contractResourceCatalogDto = new ContractResourceCategoryDto();
				contractResourceCatalogDto.setContractResourcesList(record.getContractResourcesList());
				contractResourceCatalogDto.setToDelContractResourcesId(record.getToDelContractResourcesId());
				contractResourceCatalogDto.setContractId(record.getId());
				contractResourceCatalogDto.setContractName(record.getContractName());
				contractResourceCatalogDto.setEnterpriseId(record.getEnterpriseId());
				Integer businessType = null;
				if (ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())) {
					businessType = 1;
				}
				Integer discountFileNumber = countDiscountFiles(record.getDiscountFile());
				Message ms = bcrmContractResourcesServiceInter.handleContractResources(contractResourceCatalogDto,
						businessType, record.getContractMode(), discountFileNumber);
				if (!ms.isSuccess()) {
					msg.setErrMessage(ms.getErrMessage());
					msg.setErrCode(ms.getErrCode());
					throw new BusinessException(ms.getErrCode(), ms.getErrMessage());
				}
				
				msg.setObjs(ms.getObjs());
			}

			// Every seal gets the new contract id before the resource service stores the list and
			// removes the ids in toDelContractSealId.
			if (record.getContractSealsList() != null && !record.getContractSealsList().isEmpty()) {
				for (BcrmRescourcesSeal bcrmRescourcesSeal : record.getContractSealsList()) {
					bcrmRescourcesSeal.setContractId(record.getId());
				}
				bcrmContractResourcesServiceInter.handleContractSeal(record.getContractSealsList(),
						record.getToDelContractSealId());
			}

			// Business detail rows are written only for property-management kinds with a non-empty
			// list.
			if (ContractEnum.CONTRACT_PROPERTY_MANAGEMENT.contains(record.getContractKind()) && record.getContractBusinesssList() != null && !record.getContractBusinesssList().isEmpty()) {
				handleContractBusiness(record);
			}

			// Each applicable item id must parse as an int and resolve to a house record, whose
			// name is stored with the item. A non-numeric id throws NumberFormatException.
			List<String> applicableItems = StringUtil.getStringIds(record.getApplicableItem());
			for (String applicableItem : applicableItems) {
				SysMiddleHouseInfo houseInfo = systemRemoteHandle.getSysMiddleHouseInfoServiceInter()
						.selectMiddleHoseInfo(Integer.parseInt(applicableItem));
				BcrmContractApplicableItem item = new BcrmContractApplicableItem();
				item.setContractId(record.getId());
				item.setApplicableItem(applicableItem);
				item.setApplicableItemName(houseInfo.getHouseName());
				contractDao.insertApplicableItem(item);	
			}
			
			String summary = "";
			// For mode 1, name "A" and signer "B", the summary is "续签合同【A】，签约人【B】". A mode outside
			// 0 to 2 leaves only the signer part.
			if (MODE_NEW.equals(record.getContractMode())) {
				summary = "新签合同【" + record.getContractName() +"】";
			}else if (MODE_RENEWAL.equals(record.getContractMode())) {
				summary = "续签合同【" + record.getContractName() + "】";
			}else if (MODE_SUPPLE.equals(record.getContractMode())) {
				summary = "补签合同【" + record.getContractName() + "】";
			}
			summary = summary + "，签约人【" +record.getSignUserName() + "】";
			
			// The sales-log kind is contractKind minus 1, so contractKind must be set.
			salesLogInter.addBcrmSalesLog(record.getContractKind()-1,record.getId(), summary, record);
			// The first check-status change row records the move from nothing to the current
			// status, 0 when none was given.
			ContractCheckStatusChange contractCheckStatusChange = new ContractCheckStatusChange(record.getId(), localUserId, localUserName, record.getCheckDateTime(),
					null, (record.getCheckStatus() == null ? 0 : record.getCheckStatus()), new Date(), null);
			contractCheckStatusChangeDao.insert(contractCheckStatusChange);
			contractDao.checkContract(record);
			// The first state change row records the move from "" to the contract state, or to ""
			// when none was set.
			ContractContractStateChange contractContractStateChange = new ContractContractStateChange(record.getId(), localUserId, localUserName, record.getCheckDateTime(),
					"", (record.getContractState()==null?"":record.getContractState()), new Date(), "");
			contractContractStateChangeDao.insert(contractContractStateChange);
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(record.getId(), record.getContractName(), new Date(),
					localUserId.toString(), localUserName, record.getContractName(), "新增");
			lr.setChangeStatus("新增");
			contractDao.insertRecord(lr);
			record.setDelState(0);
			record.setMainTableId(record.getId());
			contractDao.updateSelective(record);
			
		}
		return msg;
	}

	/**
	 * Deletes the ids listed in toDelContractBusinessId, then saves each row under the record's
	 * contract and enterprise. A row with a null id is inserted with delState 0; any other row is
	 * updated.
	 */
	private void handleContractBusiness(BcrmContractInfoDto record) {
		List<BcrmContractBusinessDetail> contractBusinesssList = record.getContractBusinesssList();
		String toDelContractBusinessId = record.getToDelContractBusinessId();
		Long contractId = contractBusinesssList.get(0).getContractId();
		ContractResourceCategoryDto search = new ContractResourceCategoryDto();
		search.setContractId(contractId);
		
			// The delete runs before the saves, so a row whose id is both listed for deletion and
			// present in the list is deleted and then updated.
			List<Long> todel = StringUtil.getLongList(toDelContractBusinessId);
			if (todel.size()>0) {
				contractBusinessDetailDao.delete(todel);
			}
			
			for (BcrmContractBusinessDetail contractBusinesss : contractBusinesssList) {
				contractBusinesss.setContractId(record.getId());
				contractBusinesss.setEnterpriseId(record.getEnterpriseId());
				//新加
				if (contractBusinesss.getId() == null) {
					contractBusinesss.setDelState(0);
					contractBusinessDetailDao.insert(contractBusinesss);
				}else {
					if (StringUtil.isNotBlank(contractBusinesss.getId().toString())) {
						//修改
						contractBusinessDetailDao.update(contractBusinesss);
					}
				}
				
			}

		
		
	}

	@Override
	public Message editContract(BcrmContractInfoDto record, RequestContent requestContent) {
		// Same dynamic column lookup as addContract, here read from the request's functionId
		// value.
		List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
		if (requestContent != null) {
			columns = systemAutoColInter.getAddOrEditAutoCol(SessionUtil.getEnterpriseId(),
					requestContent.getStringData("functionId"), "bcrm_contract");

		}
		StringBuilder remark=new StringBuilder();
		// Validation runs first, but the old row is read and copied from whatever the result;
		// nothing is written unless the message succeeded.
		Message msg=valid(record);
		// Model id, lpbm URL, noDeptId and isCenterNo always come from the stored row, so values
		// sent by the client for these fields are ignored.
		BcrmContractInfoDto oldRecord=contractUtil.assemble(contractDao.selectById(record.getId()));
		record.setModelId(oldRecord.getModelId());
		record.setLpbmUrl(oldRecord.getLpbmUrl());
		record.setNoDeptId(oldRecord.getNoDeptId());
		//合同更新 时共用编号是否为1不更新
		record.setIsCenterNo(oldRecord.getIsCenterNo());
		if(msg.isSuccess()){
			if(record.getContractFee()==null){
				record.setContractFee(BigDecimal.ZERO);
			}
			// The raw stored row is kept apart from the assembled oldRecord; its state, creator,
			// number and name are used below.
			BcrmContractInfo info=contractDao.selectById(record.getId());
			Long localUserId=SessionUtil.getUserId();
			if(localUserId.intValue()==0){
				localUserId=1L;
			}
			String localUserName=sysUsersServiceInter.getSysUserNameByUserId(localUserId);
			// A state change row is written only when the stored state is non-null and differs
			// from the new one; a contract with no stored state gets no row here.
			if(info.getContractState()!=null){
				if(!(info.getContractState().equals(record.getContractState()))){
					ContractContractStateChange contractContractStateChange = new ContractContractStateChange(record.getId(), localUserId, localUserName, record.getCheckDateTime(),
							info.getContractState(), record.getContractState(), new Date(), "");
					contractContractStateChangeDao.insert(contractContractStateChange);
				}
			}
			
			
			// compareAndSetLog may regenerate contractNo when the company or type changed. Because
			// its number comparison runs after that, the new number shows up in the remark.
			compareAndSetLog(remark,record,oldRecord);
			// An edit that changed none of the compared fields writes no operation record.
			if(StringUtil.isNotBlank(remark.toString().trim())){
				BcrmContractInfoRecord lr=new BcrmContractInfoRecord(record.getId(), remark.toString(), new Date(), localUserId.toString(), localUserName,record.getContractName(),"修改");
				contractDao.insertRecord(lr);
			}
			record.setUpdateUserId(localUserId);
			record.setUpdateUserName(localUserName);
			record.setUpdateDateTime(new Date());
			contractUtil.setContractFinancialType(record);			
			//企业197的合同类型或合同主体变化时重新生成合同编号
			if(record.getEnterpriseId()==197){
				// A type change counts when either side is null and the other is not, or when the
				// values differ ignoring case. A company change is compared ignoring case and
				// needs a non-null stored companyId.
				if(oldRecord.getContractType()==null && record.getContractType()!=null || 
						oldRecord.getContractType()!=null && record.getContractType()==null ||
						oldRecord.getContractType()!=null && !oldRecord.getContractType().equalsIgnoreCase(record.getContractType())||
						!oldRecord.getCompanyId().equalsIgnoreCase(record.getCompanyId())){
					record.setCreateUserId(info.getCreateUserId());
					// Only contracts with a creator and a noDeptId get a new number. The sequence
					// after the first "W" in the old number is reused, so only the prefix changes:
					// "… 【D-P】 W0012" keeps "0012".
					if(info.getCreateUserId()!=null && info.getCreateUserId()!=0 && info.getNoDeptId()!=null && !"0".equals(info.getNoDeptId())){
						String no=info.getContractNo().substring(info.getContractNo().indexOf("W")+1,info.getContractNo().length());
						setContractNoHD(record,no);
					}
					
				}
			}

			//合同编号为空时沿用旧值
			if (StringUtil.isBlank(record.getContractNo())) {
				// Runs after every regeneration step, so a generated number is kept and only a
				// number still blank falls back to the stored one.
				record.setContractNo(oldRecord.getContractNo());
			}
			// The main table and dynamic columns are updated before the attached row, matching the
			// insert order in addContract.
			AutoColumnUtil.insertOrUpdate(record, columns, requestContent,"com.brirador.dao.bcrm.BcrmContractDao.updateMainTable");
			record.setMainTableId(record.getId());
			contractDao.updateSelective(record);
			// Resource lines are reprocessed only when the kind is unchanged and is multi-managed,
			// with the old kind checked against one set and the new kind against the frame set.
			if ((ContractEnum.CONTRACT_MULTI_MANAGE.contains(oldRecord.getContractKind())
					|| ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())) 
					&& oldRecord.getContractKind() == record.getContractKind()) {
				Integer discountFileNumber = countDiscountFiles(record.getDiscountFile());
				handleContractResources(record, msg, discountFileNumber);
			}
			
			if (ContractEnum.CONTRACT_PROPERTY_MANAGEMENT.contains(record.getContractKind()) && record.getContractBusinesssList() != null && !record.getContractBusinesssList().isEmpty()) {
				handleContractBusiness(record);
			}

			// Seals are reprocessed only when the list and the delete ids are both present, the
			// contract is not a temporary booth ("1"), and it is not a kind-1 contract with
			// noProprietary 1.
			if (record.getContractSealsList() != null && record.getToDelContractSealId() != null && !"1".equals(record.getTempBooth()) 
					&& !(record.getContractKind()==1 && record.getNoProprietary()==1)) {
				// Only the first seal is checked: when it has no contract id, every seal in the
				// list gets this contract's id.
				if (record.getContractSealsList().size() > 0 && record.getContractSealsList().get(0).getContractId() == null) {
					for (BcrmRescourcesSeal rescourcesSeal : record.getContractSealsList()) {
						rescourcesSeal.setContractId(record.getId());
					}
				}
				bcrmContractResourcesServiceInter.handleContractSeal(record.getContractSealsList(),
						record.getToDelContractSealId());
			}
			
			// Applicable items are fully replaced: all old rows are deleted and each listed id is
			// looked up and inserted again, with the same int-parsing rule as addContract.
			contractDao.deleteApplicableItem(record.getId());
			List<String> applicableItems = StringUtil.getStringIds(record.getApplicableItem());
			for (String applicableItem : applicableItems) {
				
				SysMiddleHouseInfo houseInfo = systemRemoteHandle.getSysMiddleHouseInfoServiceInter()
						.selectMiddleHoseInfo(Integer.parseInt(applicableItem));
				BcrmContractApplicableItem item = new BcrmContractApplicableItem();
				item.setContractId(record.getId());
				item.setApplicableItem(applicableItem);
				item.setApplicableItemName(houseInfo.getHouseName());
				contractDao.insertApplicableItem(item);		
			}
			
			// The sales log uses the row read before the update, so it shows the old name and
			// signer and passes contractKind without the minus-one applied in addContract.
			String summary = "修改合同【" + info.getContractName() +"】" + "，签约人【" +info.getSignUserName() + "】";
			salesLogInter.addBcrmSalesLog(info.getContractKind(),info.getId(), summary, info);
			
			
			//先清空
			if (StringUtil.isNotBlank(record.getCompanyId())) {
				// Company links are replaced only when a company list is sent; a blank companyId
				// keeps the existing links.
				contractCompanyDao.deleteByContractId(record.getId());
				contractCompanyDao.insert(record.getId(), StringUtil.getLongIds(record.getCompanyId()),SessionUtil.getEnterpriseId());
			}
			
			if (StringUtil.isNotBlank(record.getBindContract())) {
				bindContract(record);
			}
			
		}
		return msg;
	}

	/**
	 * 合同日志比较
	 * @param remark 日志
	 * @param record 新
	 * @param oldRecord 旧
	 */
	private void compareAndSetLog(StringBuilder remark, BcrmContractInfoDto record, BcrmContractInfoDto oldRecord) {
		// companyId holds the enterprise id and decides below whether company or type changes
		// trigger renumbering.
		Long companyId = record.getEnterpriseId();
		if (!CompareUtil.compare(oldRecord.getContractName(), record.getContractName())) {
			remark.append("合同名称:修改前：").append(oldRecord.getContractName())
					.append("、修改后：").append(record.getContractName())
					.append("；");
		}
		// Customer names are looked up on both sides; a customer that no longer exists prints as
		// an empty string.
		if (!StringUtil.compare(oldRecord.getCustomerId(), record.getCustomerId())) {
			Customer oldCustomer = bcrmCustomerDao.selectById(oldRecord.getCustomerId());
			Customer newCustomer = bcrmCustomerDao.selectById(record.getCustomerId());
			String oldCustomerName = "";
			String newCustomerName = "";
			if(oldCustomer != null){
				oldCustomerName = oldCustomer.getCustomerName();
			}
			if(newCustomer != null){
				newCustomerName = newCustomer.getCustomerName();
			}
			remark.append("客户名称：修改前：").append(oldCustomerName)
					.append("、修改后：").append(newCustomerName)
					.append("；");
		}
		// A company change regenerates the number through the generic rule, except for enterprise
		// 324. The remark shows department names, or empty strings when a department is not found.
		if (!StringUtil.compare(oldRecord.getCompanyId(), record.getCompanyId())) {
			if (companyId != 324L) {
				setContractNo(record);
			}
			SysDepartment oldDept = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(oldRecord.getCompanyId(), oldRecord.getEnterpriseId());
			SysDepartment newDept = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(record.getCompanyId(), record.getEnterpriseId());
			remark.append("所属公司：修改前：").append(oldDept == null ? "" : oldDept.getDepartmentName())
					.append("、修改后：").append(newDept == null ? "" : newDept.getDepartmentName())
					.append("；");
		}
		// The contract type list from parameter type 35053001 is loaded on every call, whether or
		// not the type changed.
		List<SysParamValue> contractTypeList = sysParamServiceInter.getSysParamValueByTypeId(35053001L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractType(), record.getContractType())) {
			if (companyId != 324L) {
				setContractNo(record);
			}
			remark.append("合同类型:修改前：");
			for (SysParamValue param : contractTypeList) {
				// Each side appends the name of the first matching type entry and then stops; a
				// side with no match appends nothing.
				if ((oldRecord.getContractType() == null ? Integer.valueOf(-1) : oldRecord.getContractType()) == param.getParamValue()) {
					remark.append(param.getParamValueName()).append(";");
					break;
				}
			}
			for (SysParamValue param : contractTypeList) {
				if ((record.getContractType() == null ? Integer.valueOf(-1) : record.getContractType()) == param.getParamValue()) {
					remark.append("、修改后：").append(param.getParamValueName()).append(";");
					break;
				}
			}
		}
		if (!CompareUtil.compare(oldRecord.getStartDate(), record.getStartDate())) {
			remark.append("开始日期:修改前：")
					.append(DateUtil.formatDate(oldRecord.getStartDate(), "yyyy-MM-dd"))
					.append("、修改后：")
					.append((DateUtil.formatDate(record.getStartDate(), "yyyy-MM-dd")))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getEndDate(), record.getEndDate())) {
			remark.append("结束日期:修改前：")
					.append(DateUtil.formatDate(oldRecord.getEndDate(), "yyyy-MM-dd"))
					.append("、修改后：")
					.append(DateUtil.formatDate(record.getEndDate(), "yyyy-MM-dd"))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getContractNo(), record.getContractNo())) {
			remark.append("合同编号:修改前：")
					.append(oldRecord.getContractNo())
					.append("、修改后：")
					.append(record.getContractNo()).append("；");
		}
		// State, nature, attribute and catalog values are shown through parameter maps. A code
		// missing from its map prints as null in the remark.
		Map<String, String> contractStateMap = contractUtil.getParamMapForValue(35053005L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractState(), record.getContractState())) {
			remark.append("合同状态:修改前：")
					.append(contractStateMap.get(oldRecord.getContractState()))
					.append("、修改后：")
					.append(contractStateMap.get(record.getContractState()))
					.append("；");
		}
		Map<String, String> contractNatureMap = contractUtil.getParamMapForValue(10202002L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractNature(), record.getContractNature())) {
			remark.append("合同性质:修改前：")
					.append(contractNatureMap.get(oldRecord.getContractNature()))
					.append("、修改后：")
					.append(contractNatureMap.get(record.getContractNature()))
					.append("；");
		}
		Map<String, String> contractAttrMap = contractUtil.getParamMapForValue(10202003L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractAttr(), record.getContractAttr())) {
			remark.append("合同属性:修改前：")
					.append(contractAttrMap.get(oldRecord.getContractAttr()))
					.append("、修改后：")
					.append(contractAttrMap.get(record.getContractAttr()))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getSignUserName(), record.getSignUserName())) {
			remark.append("签约人:修改前：")
					.append(oldRecord.getSignUserName())
					.append("、修改后：")
					.append(record.getSignUserName()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getManagerUserName(), record.getManagerUserName())) {
			remark.append("负责人:修改前：")
					.append(oldRecord.getManagerUserName())
					.append("、修改后：")
					.append(record.getManagerUserName()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getContractSignPerson(), record.getContractSignPerson())) {
			remark.append("客户签约人:修改前：")
					.append(oldRecord.getContractSignPerson())
					.append("、修改后：")
					.append(record.getContractSignPerson()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getContractPartA(), record.getContractPartA())) {
			remark.append("甲方单位:修改前：")
					.append(oldRecord.getContractPartA())
					.append("、修改后：")
					.append(record.getContractPartA()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getPurveyCompanyName(), record.getPurveyCompanyName())) {
			remark.append("供应商:修改前：")
					.append(oldRecord.getPurveyCompanyName())
					.append("、修改后：")
					.append(record.getPurveyCompanyName()).append("；");
		}
		// Modes are shown through getContractModeName, so a null mode prints as new signing.
		if (!CompareUtil.compare(oldRecord.getContractMode(), record.getContractMode())) {
			remark.append("签约方式:修改前：")
					.append(getContractModeName(oldRecord.getContractMode()))
					.append("、修改后：")
					.append(getContractModeName(record.getContractMode()))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getSignDate(), record.getSignDate())) {
			remark.append("签约日期:修改前：")
					.append(DateUtil.formatDate(oldRecord.getSignDate(), "yyyy-MM-dd"))
					.append("、修改后：")
					.append(DateUtil.formatDate(record.getSignDate(), "yyyy-MM-dd"))
					.append("；");
		}
		if (!CompareUtil.compare(oldRecord.getServiceTotalFee(), record.getServiceTotalFee())) {
			remark.append("合同总服务费:修改前：")
					.append(oldRecord.getServiceTotalFee())
					.append("、修改后：")
					.append(record.getServiceTotalFee()).append("；");
		}
		Map<String, String> contractCatalogMap = contractUtil.getParamMapForValue(102020L, record.getEnterpriseId());
		if (!CompareUtil.compare(oldRecord.getContractCatalog(), record.getContractCatalog())) {
			remark.append("合同分类:修改前：")
					.append(contractCatalogMap.get(oldRecord.getContractCatalog()))
					.append("、修改后：")
					.append(contractCatalogMap.get(record.getContractCatalog())).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getContractNum(), record.getContractNum())) {
			remark.append("合同数量:修改前：")
					.append(oldRecord.getContractNum())
					.append("、修改后：")
					.append(record.getContractNum()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getRemark(), record.getRemark())) {
			remark.append("备注:修改前：")
					.append(oldRecord.getRemark())
					.append("、修改后：")
					.append(record.getRemark()).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getContractFee(), record.getContractFee())) {
			remark.append("合同总金额:修改前：")
					.append(oldRecord.getContractFee())
					.append("、修改后：")
					.append(record.getContractFee()).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getContractArea(), record.getContractArea())) {
			remark.append("合同面积:修改前：")
					.append(oldRecord.getContractArea())
					.append("、修改后：")
					.append(record.getContractArea()).append("；");
		}

		if (!CompareUtil.compare(oldRecord.getElectricFee(), record.getElectricFee())) {
			remark.append("电费:修改前：")
					.append(oldRecord.getElectricFee())
					.append("、修改后：")
					.append(record.getElectricFee()).append("；");
		}
		if (!CompareUtil.compare(oldRecord.getPerformanceBond(), record.getPerformanceBond())) {
			remark.append("保证金:修改前：")
					.append(oldRecord.getPerformanceBond())
					.append("、修改后：")
					.append(record.getPerformanceBond()).append("；");
		}
		//父合同
		if (!CompareUtil.compare(oldRecord.getPreContractId(), record.getPreContractId())){
			// A null or missing predecessor prints as "无", followed by the id in brackets. Old
			// null and new 5 named "A" gives "父合同:修改前：无(null)、修改后：A(5);".
			String oldPreContractName = "无";
			String newPreContractName = "无";
			if(oldRecord.getPreContractId() != null){
				BcrmContractInfoDto old = contractDao.selectById(oldRecord.getPreContractId());
				if(old != null){
					oldPreContractName = old.getContractName();
				}
			}
			if(record.getPreContractId() != null){
				BcrmContractInfoDto newPre = contractDao.selectById(record.getPreContractId());
				if(newPre != null){
					newPreContractName = newPre.getContractName();
				}
			}
			remark.append("父合同:修改前：")
					.append(oldPreContractName).append("(")
					.append(oldRecord.getPreContractId()).append(")")
					.append("、修改后：")
					.append(newPreContractName) .append("(")
					.append(record.getPreContractId()).append(");");
		}
		//框架合同
		if (!CompareUtil.compare(oldRecord.getFrameContractId(), record.getFrameContractId())){
			// Same name-and-id format as the predecessor block, applied to the frame contract.
			String oldFraContractName = "无";
			String newFraContractName = "无";
			if(oldRecord.getFrameContractId() != null){
				BcrmContractInfoDto old = contractDao.selectById(oldRecord.getFrameContractId());
				if(old != null){
					oldFraContractName = old.getContractName();
				}
			}
			if(record.getFrameContractId() != null){
				BcrmContractInfoDto newPre = contractDao.selectById(record.getFrameContractId());
				if(newPre != null){
					newFraContractName = newPre.getContractName();
				}
			}
			remark.append("框架合同:修改前：")
					.append(oldFraContractName).append("(")
					.append(oldRecord.getFrameContractId()).append(")")
					.append("、修改后：")
					.append(newFraContractName) .append("(")
					.append(record.getFrameContractId()).append(");");
		}
	}

	/**
	 * Edit-time version of the resource block in addContract, without the contract name. Success
	 * copies the service's objects into msg; failure copies code and message into msg and throws
	 * BusinessException.
	 */
	private void handleContractResources(BcrmContractInfoDto record, Message msg, Integer discountFileNum){
		ContractResourceCategoryDto contractResourceCatalogDto = new ContractResourceCategoryDto();
		contractResourceCatalogDto.setContractResourcesList(record.getContractResourcesList());
		contractResourceCatalogDto.setToDelContractResourcesId(record.getToDelContractResourcesId());
		contractResourceCatalogDto.setContractId(record.getId());
		contractResourceCatalogDto.setEnterpriseId(record.getEnterpriseId());
		Integer businessType = null;
		if (ContractEnum.CONTRACT_MULTI_MANAGE_FRAME.contains(record.getContractKind())){
			businessType = 1;
		}
		Message result = bcrmContractResourcesServiceInter.handleContractResources(contractResourceCatalogDto,businessType,record.getContractMode(),discountFileNum);
		if (result.isSuccess()){
			msg.setObjs(result.getObjs());
		}else {
			msg.setErrMessage(result.getErrMessage());
			msg.setErrCode(result.getErrCode());
			throw new BusinessException(result.getErrCode(),result.getErrMessage());
		}
	}

	/**
	 * 1 maps to renewal and 2 to supplement. Null, 0 and any other value map to new signing.
	 */
	private String getContractModeName(Integer modeType){
		String mode = "新签";
		if (modeType!=null){
			if (modeType==1){
				mode = "续签";
			}else if (modeType==2){
				mode = "补签";
			}
		}
		return mode;
	}

	/**
	 * An empty or null id list returns an error without a query. Otherwise every id must pass
	 * validDel before anything is logged or deleted.
	 */
	public Message deleteContractByIds(List<Long> ids) {
		Message msg = new Message();
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请选择合同");
			return msg;
		}
		// validDel checks the whole batch, so one contract in check or already checked blocks
		// every id.
		msg = validDel(ids);//进行验证
		if (!msg.isSuccess()) {
			return msg;
		}
		// The same deleter, name and time go on every contract in the batch through one DAO call
		// at the end.
		BcrmContractInfo deleteInfo = new BcrmContractInfo();
		deleteInfo.setDelUserId(SessionUtil.getUserId());
		deleteInfo.setDelUserName(sysUsersServiceInter.getSysUserNameByUserId(SessionUtil.getUserId()));
		deleteInfo.setDelDateTime(new Date());
		for (Long id :ids){
			BcrmContractInfo info = contractDao.selectById(id);
			if (info != null){
				//添加销售日志
				salesLogInter.addBcrmSalesLog(0,id,"合同【"+info.getContractName()+"】删除",null);
			}
			assert info != null;
			// Multi-managed contracts also lose their resource quotations, in the loop before the
			// contracts themselves are deleted.
			if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(info.getContractKind())){
				//删除合同报价信息
				bcrmContractResourcesServiceInter.delContractResourcesByContractId(id,null);
			}

		}
		// The delete writes deleteInfo's user and time fields for the listed ids.
		contractDao.deleteContractByIds(ids, deleteInfo);
		return msg;
	}

    /**
     * Fails when none of the ids load. Check statuses 1 and 2 block deletion; a null status counts
     * as deletable.
     */
    private Message validDel(List<Long> ids) {
        Message msg = new Message();
        List<BcrmContractInfo> salesContracts = contractDao.selectByIds(ids);
        // Only the loaded rows are checked, so ids that no longer exist do not block the others.
        if (salesContracts == null || salesContracts.size() <= 0) {
            msg.setErrMessage("数据异常，请重试！");
            return msg;
        }
        for (BcrmContractInfo salesContract : salesContracts) {
            Integer checkStatus = salesContract.getCheckStatus();
            if (checkStatus == null) {
                continue;
            }
            // Returns at the first blocked contract; the message does not name which one.
            if (checkStatus == 2 || checkStatus == 1) {
                msg.setErrMessage("该合同已在审批中或已审批完成，无法进行删除！");
                return msg;
            }
        }
        return msg;
    }

    /**
     * OperateType selects the action: 1 sets check status, 2 sets contract state, 3 stops the
     * contract, and any other value, such as 4, changes no field and only writes logs.
     */
    public Message handleContractUpdate(RequestContent requestContent) {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        Long id = requestContent.getLongData("ID");
        Integer type = requestContent.getIntegerData("OperateType");
        Integer status = requestContent.getIntegerData("Status");
        String remark = requestContent.getStringData("Remark");
        String failRemark = requestContent.getStringData("failRemark");
        String failDateStr = requestContent.getStringData("failDate");
        Long stopFileId = requestContent.getLongData("stopFileId");
        String terminationContractNo = requestContent.getStringData("terminationContractNo");
        Date failDate = null;
        if (StringUtil.isNotBlank(failDateStr)) {
            failDate = DateUtil.parseDate(failDateStr, "yyyy-MM-dd");
        }
        // The acting user comes from the thread context. When none is set, the id and name sent in
        // the request are used instead of the name looked up above.
        Long userId = ThreadLocalUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        if (userId == null) {
            userId = requestContent.getLongData("userId");
            userName = requestContent.getStringData("userName");
        }

        Message msg = new Message();
        StringBuilder remark1 = new StringBuilder();
        BcrmContractInfo contract = contractDao.selectById(id);
        if (contract == null) {
            msg.setErrMessage("合同不存在");
            return msg;
        }

        // The switch unboxes OperateType, so the request must supply it; Status is unboxed in most
        // branches as well.
        switch (type) {
            case 1:
                // Approving a contract already at status 2 is refused. Other repeats, such as
                // sending 0 again, go through and log a change from 0 to 0.
                if (status.equals(contract.getCheckStatus()) && status == 2) {
                    msg.setErrMessage("合同(" + contract.getContractName() + ")已审核；");
                    return msg;
                }
                // The check log is written before the contract changes, so it records the previous
                // status.
                addCheckLog(id, userId, userName, contract.getCheckStatus(), status, remark);
                contract.setCheckStatus(status);
                contract.setCheckUserId(userId);
                contract.setCheckUserName(userName);
                contract.setCheckDateTime(new Date());
                contract.setCheckRemark(remark);
                break;
            case 2:
                // Freeze and unfreeze store Status as text in contractState, after logging the
                // move.
                addStateLog(id, userId, userName, contract.getContractState(), status, remark);
                contract.setContractState(status.toString());
                break;
            case 3:
                // Stopping stores the reason, failure data, termination number and stop file id,
                // then adjusts collection plans in one of two ways depending on the enterprise.
                addStateLog(id, userId, userName, contract.getContractState(), status, remark);
                contract.setContractState(status.toString());
                contract.setStopReason(remark);
                contract.setContractFailRemark(failRemark);
                contract.setContractFailDate(failDate);
                contract.setTerminationContractNo(terminationContractNo);
                contract.setContractStopFileId(stopFileId);
                //该企业：未收款且未开票的收费计划改为未审核
                if (enterpriseId == 441L) {
                    // Plans with no paid and no billed amount (null or zero) are set back to check
                    // status 0 through the plan service. Any failure becomes BusinessException
                    // "-200" and stops the update.
                    List<BcrmCollectionPlanDto> collectionPlanDtoList =
                            collectionPlanDao.selectContractCollectionPlanByContractId(id, 1);
                    for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
                        if ((Objects.isNull(collectionPlanDto.getPaidBalance()) || collectionPlanDto.getPaidBalance().compareTo(BigDecimal.ZERO) == 0)
                                && (Objects.isNull(collectionPlanDto.getBillingBalance()) || collectionPlanDto.getBillingBalance().compareTo(BigDecimal.ZERO) == 0)) {
                            collectionPlanDto.setCheckStatus(0);
                            try {
                                collectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlanDto) ;
                            } catch (Exception e) {
                                logger.error(ExceptionUtil.getErrorInfo(e), e);
                                throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                            }
                        }
                    }
                } else {
                    // Other enterprises follow the parameter-driven rule in
                    // handleContractStopToCollectionPlan.
                    handleContractStopToCollectionPlan(id,contract.getEnterpriseId());
                }

                break;
            default:
                break;
        }

        // 设置财务大类
        contractUtil.setContractFinancialType(contract);

        // Financial type is recomputed and the row written once, after whichever branch ran.
        contract.setMainTableId(contract.getId());
        contractDao.updateSelective(contract);

        // 更新合同状态
        if (type == 1 && contract.getCheckStatus() == 2 && Objects.nonNull(contract.getContractMode()) && contract.getContractMode() == 1) {
            // An approved renewal (mode 1) marks its predecessor as renewed.
            this.updateRenewStatusByRenew(contract);
        }
        // The row is read again after the update, and the operation record takes its id from it.
        BcrmContractInfo info = contractDao.selectById(id);
        BcrmContractInfoRecord lr = new BcrmContractInfoRecord();
        lr.setContractId(info.getId());
        lr.setUpdateUserId(userId + "");
        lr.setUpdateUserName("");
        lr.setUpdateDate(new Date());
        // The summary and record text depend on the type/status pair: 1/0 reverse check, 1/2
        // approve, 2/4 freeze, 2/1 unfreeze, 3/3 stop, 4 archive. Any other pair leaves both empty
        // but still writes every log.
        Integer handleTypeCheck = 1;
        Integer handleTypeState = 2;
        Integer handleTypeStop = 3;
        Integer handleTypeFile = 4;
        String summary = "";
        if (handleTypeCheck.equals(type) && status == 0) {
            summary = "合同【" + contract.getContractName() + "】反审核";
            remark1.append("反审核");
        } else if (handleTypeCheck.equals(type) && status == 2) {
            summary = "合同【" + contract.getContractName() + "】审核";
            remark1.append("审核");
            //合同审核同步收支系统
            if (enterpriseId == 197L) {
                // For enterprise 197, each non-null customer of an approved contract is sent to
                // the finance system separately, so a contract with two customers sends twice.
                if (contract.getCustomerId() != null) {
                    logger.info("客户1存在，同步客户信息到收支系统！");
                    hdFinanceUtil.sendSzContract(contract.getId(), contract.getCustomerId());
                }
                if (contract.getCustomerId2() != null) {
                    logger.info("客户2存在，同步客户信息到收支系统！");
                    hdFinanceUtil.sendSzContract(contract.getId(), contract.getCustomerId2());
                }
            }
        } else if (handleTypeState.equals(type) && status == 4) {
            summary = "合同【" + contract.getContractName() + "】冻结";
            remark1.append("冻结");
        } else if (handleTypeState.equals(type) && status == 1) {
            summary = "合同【" + contract.getContractName() + "】解冻";
            remark1.append("解冻");
        } else if (handleTypeStop.equals(type) && status == 3) {
            summary = "合同【" + contract.getContractName() + "】终止";
            remark1.append("终止");
        } else if (handleTypeFile.equals(type)) {
            summary = "合同【" + contract.getContractName() + "】归档";
            remark1.append("归档");
        }
        //合同历史记录添加
        ContractContractStateChange contractContractStateChange = new ContractContractStateChange(id, userId, userName, new Date(), "", type.toString(), new Date(), "");
        // The history row stores the operate type, not the new status, as its current state; a
        // stop writes "3" and a freeze writes "2".
        contractContractStateChangeDao.insert(contractContractStateChange);
        //记录到销售日志中
        salesLogInter.addBcrmSalesLog(userId, contract.getContractKind() - 1, id, summary, null);

        //记录合同操作记录
        lr.setRemark(remark1.toString());
        // The same text serves as remark and change status, so a record for an unknown pair has
        // both empty.
        lr.setChangeStatus(remark1.toString());
        contractDao.insertRecord(lr);

        return msg;
    }

    @Override
    public void handleContractStopToCollectionPlan(Long contractId,Long enterpriseId) {
        // Parameter type 2024011001 value "1" voids plans and reverses receivables. A blank or
        // other value leaves the plans as they are.
        String dealCollectionPlanAndReceivablesLogicSysParam = systemRemoteHandle.getSysParamServiceInter().
                getParamValueByTypeIdAndValueId(2024011001L, 1L, enterpriseId);
        if (StringUtil.isNotBlank(dealCollectionPlanAndReceivablesLogicSysParam)) {
            switch (dealCollectionPlanAndReceivablesLogicSysParam) {
                case "1":
                    //作废收费计划并冲销应收账款
                    try {
                        handleCollectionPlanAndReceivables(contractId, enterpriseId);
                    } catch (Exception e) {
                        logger.error(ExceptionUtil.getErrorInfo(e), e);
                        throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Collects the ids of plans that need reversal: unpaid-and-unbilled plans are also voided,
     * while partly paid plans are collected without being voided. Fully paid plans are left out.
     */
    private void handleCollectionPlanAndReceivables(Long contractId, Long enterpriseId) {
        //获取合同收费计划
        List<BcrmCollectionPlanDto> collectionPlanDtoList =
                collectionPlanDao.selectContractCollectionPlanByContractId(contractId, 1);
        //需要冲销应收账款的收费计划id
        List<Long> collectionPlanIds = new ArrayList<>();
        // unPaidBalance and paidBalance fall back to zero, so a plan with both null counts neither
        // as partly paid nor as fully paid.
        for (BcrmCollectionPlanDto collectionPlanDto : collectionPlanDtoList) {
            //未支付余额
            BigDecimal unPaidBalance = collectionPlanDto.getUnPaidBalance() == null ? BigDecimal.ZERO : collectionPlanDto.getUnPaidBalance();
            //已支付余额
            BigDecimal paidBalance = collectionPlanDto.getPaidBalance() == null ? BigDecimal.ZERO : collectionPlanDto.getPaidBalance();
            // Null and zero count alike for paid and billed amounts. Paid 0 and billed 0 voids the
            // plan; paid 200 with 300 still unpaid only marks it for reversal.
            if ((Objects.isNull(collectionPlanDto.getPaidBalance()) || collectionPlanDto.getPaidBalance().compareTo(BigDecimal.ZERO) == 0)
                    && (Objects.isNull(collectionPlanDto.getBillingBalance()) || collectionPlanDto.getBillingBalance().compareTo(BigDecimal.ZERO) == 0)) {
                //作废收费计划
                collectionPlanIds.add(collectionPlanDto.getId());
                collectionPlanDto.setCheckStatus(CollectionPlanCheckStatusEnum.已作废.getValue());
                contractCollectionPlanDao.updateByPrimaryKeySelective(collectionPlanDto);
            }else if(paidBalance.compareTo(BigDecimal.ZERO)>0 && unPaidBalance.compareTo(BigDecimal.ZERO)>0){
                //部分支付，需要走冲销
                collectionPlanIds.add(collectionPlanDto.getId());
            }
        }
        //获取是否开启了V10同步配置 isSyncV10
        SysParamValue isSyncV10 =
                systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, enterpriseId);
        // Reversal runs only when some plan was collected and the sync flag parameter (type
        // 9010050005, value 32) equals "1".
        if (!CollectionUtils.isEmpty(collectionPlanIds) && Objects.nonNull(isSyncV10) && "1".equals(isSyncV10.getParamValue())) {
            List<BcrmReceivablesDto> receivablesDtoList = contractReceivablesDao.selectReceivablesByChargeIds(collectionPlanIds);
            //发起冲销
            Long localUserId = SessionUtil.getUserId();
            String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
            for (BcrmReceivablesDto receivablesDto : receivablesDtoList) {
                BigDecimal receivablesFee = Objects.isNull(receivablesDto.getReceivablesFee()) ? BigDecimal.ZERO : receivablesDto.getReceivablesFee();
                BigDecimal reducetionsFee = Objects.isNull(receivablesDto.getSumReductionsFee()) ? BigDecimal.ZERO : receivablesDto.getSumReductionsFee();
                BigDecimal receivablesBalance = Objects.isNull(receivablesDto.getReceivablesBalance()) ? BigDecimal.ZERO : receivablesDto.getReceivablesBalance();
                // The amount still open is fee minus reductions minus balance. Fee 1000,
                // reductions 100 and balance 300 leave 600, and a receivable of -600 is inserted.
                BigDecimal lastReceivableFee =
                        receivablesFee.subtract(reducetionsFee).subtract(receivablesBalance);
                // Rows with nothing open or with no receive center id are skipped. The offsetting
                // row links back through relateReceiveId, has no receive center id of its own, and
                // is inserted before it is sent out.
                if (lastReceivableFee.compareTo(BigDecimal.ZERO) > 0 && Objects.nonNull(receivablesDto.getReceiveCenterId())) {
                    BcrmReceivablesDto params = new BcrmReceivablesDto();
                    params.setReceivablesFee(BigDecimal.ZERO.subtract(lastReceivableFee));
                    params.setEnterpriseId(receivablesDto.getEnterpriseId());
                    params.setReceiveCenterId(null);
                    params.setContractId(receivablesDto.getContractId());
                    params.setDelState(0);
                    params.setCheckStatus(receivablesDto.getCheckStatus());
                    params.setCreateDateTime(new Date());
                    params.setCreateUserId(localUserId);
                    params.setCreateUserName(localUserName);
                    params.setReceivablesDate(receivablesDto.getReceivablesDate());
                    params.setCalcStartDate(receivablesDto.getCalcStartDate());
                    params.setCalcEndDate(receivablesDto.getCalcEndDate());
                    params.setCollectionPlanId(receivablesDto.getCollectionPlanId());
                    params.setRelateReceiveId(receivablesDto.getId());
                    //新增应收账款
                    contractReceivablesDao.insert(params);
                    //传递金额给V10，发起冲销
                    receiveCenterUtil.sendAddReceive(params);
                }
            }
        }
    }

    /**
     * A missing previous status is recorded as 0, so the first check of a new contract logs 0 to
     * the new value.
     */
    private void addCheckLog(Long id, Long userId, String userName, Integer preCheckStatus, Integer curCheckStatus, String remark) {
        if (preCheckStatus == null) {
            preCheckStatus = 0;
        }
        ContractCheckStatusChange checkStatusChange = new ContractCheckStatusChange();
        checkStatusChange.setContractId(id);
        checkStatusChange.setCheckUserId(userId);
        checkStatusChange.setCheckUserName(userName);
        checkStatusChange.setCheckDate(new Date());
        checkStatusChange.setPreCheckStatus(preCheckStatus);
        checkStatusChange.setCurCheckStatus(curCheckStatus);
        checkStatusChange.setCheckRemark(remark);
        checkStatusChange.setCreateUserId(userId);
        checkStatusChange.setCreateUserName(userName);
        checkStatusChange.setCreateDate(new Date());
        contractCheckStatusChangeDao.insert(checkStatusChange);
    }

    /**
     * curState is turned into text, so callers must pass a non-null state.
     */
    private void addStateLog(Long id, Long userId, String userName, String preState, Integer curState, String remark) {
        ContractContractStateChange stateChange = new ContractContractStateChange();
        stateChange.setContractId(id);
        stateChange.setTrackUserId(userId);
        stateChange.setTrackUserName(userName);
        stateChange.setTrackDate(new Date());
        stateChange.setPreContractState(preState);
        stateChange.setCurContractState(curState.toString());
        stateChange.setRemark(remark);
        stateChange.setCreateUserId(userId);
        stateChange.setCreateUserName(userName);
        stateChange.setCreateDate(new Date());
        contractContractStateChangeDao.insert(stateChange);
    }

    /**
     * Fills display fields in place and then hands the object to the shared assembler, which may
     * add more.
     */
    private BcrmContractInfoDto assemble(BcrmContractInfoDto orign) {
        if (!(StringUtil.isBlank(orign.getCompanyId())) && StringUtil.isBlank(orign.getCompanyName())) {
            List<String> depNames = contractCompanyDao.selectCompanyNamesByContractId(orign.getId());
            orign.setCompanyName(StringUtil.list2Str(depNames));
        }

        // The predecessor's name and fee are copied only when that row still exists.
        if (orign.getPreContractId() != null) {
            BcrmContractInfo record = contractDao.selectById(orign.getPreContractId());
            if (record != null) {
                orign.setPreContractName(record.getContractName());
                orign.setPreContractFee(record.getContractFee());
            }
        }

        if (orign.getCustomerbId() != null) {
            CustomerDto customer = bcrmCustomerDao.selectById(orign.getCustomerbId());
            if (customer != null) {
                orign.setCustomerBName(customer.getCustomerName());
            }
        }

        // A name supplied by the query overrides the stored customer name.
        if (StringUtil.isNotBlank(orign.getCustomerNameInSelectOne())) {
            orign.setCustomerName(orign.getCustomerNameInSelectOne());
        }

        return contractUtil.assemble(orign);
    }

	
	/**
	 * 方法描述： 验证
	 * @param contract
	 * @return Message
	 */
	private Message valid(BcrmContractInfoDto contract){
		
		// These assertions throw with codes 2001 and 2002 instead of returning a failed message.
		AssertUtil.notNull(contract, "2001", "SalesContractInfo can not be null"); // 参数不能为空
		AssertUtil.notNull(contract.getContractName(), "2002", "contractName can not be null");// 合同名称不能为空
		// 合同开始日期不能大于结束日期
		if(null != contract.getStartDate() && null != contract.getEndDate()){
			// Equal start and end dates pass; only a start strictly after the end is refused.
			if(contract.getStartDate().compareTo(contract.getEndDate())>0){
				throw new BusinessException("2002", "合同开始日期不能大于结束日期");
			}
		}
		
		
		Message msg = new Message();
		BcrmContractInfoDto dto = new BcrmContractInfoDto();
		
		//非自营合同只在同类合同中判断名称重复
		if(contract.getNoProprietary()!=null&&contract.getNoProprietary()==1){
			// Without this kind filter, the name check counts contracts of every kind in the
			// enterprise.
			dto.setContractKind(contract.getContractKind());
		}
		
		// The contract's own id is excluded, so an edit that keeps its name is not counted as a
		// duplicate; a new contract has a null id here.
		dto.setExcludeContractId(contract.getId());
		dto.setWholeContractName(contract.getContractName());
		dto.setEnterpriseId(contract.getEnterpriseId());
		Long sameNameCount = contractDao.selectContractCountByPage(dto, null);
		// Duplicate names are refused when parameter 1020400305 is missing or its value is "2";
		// any other value allows them.
		SysParamValue param = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020400305L, 0L, contract.getEnterpriseId());
		if(sameNameCount > 0 && (param==null || "2".equalsIgnoreCase(param.getParamValue()))){
			msg.setErrMessage("合同名称不允许重复");
			return msg;
		}
		// Number uniqueness is checked only for a non-blank number with supplementBelongId null or
		// ≤ 0. The same filter is reused with the name cleared, so only number, enterprise and,
		// when set, kind apply.
		if(StringUtil.isNotBlank(contract.getContractNo()) && 0>= Optional.ofNullable(contract.getSupplementBelongId()).orElse(0L) ) {
			dto.setWholeContractName(null);
			dto.setWholeContractNo(contract.getContractNo());
			Long count = contractDao.selectContractCountByPage(dto, null);
			if(count > 0){
				msg.setErrMessage("合同编号不允许重复");
				return msg;
			}
		}
		//检查合同的组织节点配置是否正确
		if(485 == contract.getEnterpriseId()){
			// For enterprise 485 the chosen company department must have a third-party code,
			// otherwise BusinessException "-100" is thrown.
			SysDepartment dept = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(contract.getCompanyId());
			if(StringUtil.isBlank(dept.getThirdPartCode())){
				throw new BusinessException("-100", "请选择正确的组织节点！");	
			}
		}
		return msg;
	}

	
	/**
	 * 根据有效日期跟合同状态修改合同状态
	 * @param enterpriseId
	 */
	public void updateContractState(Long enterpriseId){
		// The whole update is a single DAO statement scoped to the enterprise.
		contractDao.updateContractState(enterpriseId);
	}

	
	/**
	 * 修改合同状态为执行中，并更新已到期的合同状态
	 * @param enterpriseId
	 * @return void
	 */
	public void updateContractStateToInExecution(Long enterpriseId){
		// The in-execution update runs before the expired update, in that fixed order.
		contractDao.updateContractStateToInExecution(enterpriseId);
		contractDao.updateContractStateToExpired(enterpriseId);
	}

	
	/**
	 * 根据选择时间类型生成需要查询的开始、结束日期
	 * @param date
	 * @param dateType
	 * @return
	 */
	private List<Date> getDates(Date date, Integer dateType){
		// Returns a half-open range [start, end): dateType 3 gives a month, 2 a quarter and 0 a
		// year. Any date in month M gives the first days of M and M+1; any other type gives an
		// empty list.
		List<Date> dates = new ArrayList<Date>();
		switch(dateType.intValue()){
		case 3:
			dates.add(DateUtil.parseDate(DateUtil.formatDate(date, "yyyy-MM"), "yyyy-MM"));
			dates.add(DateUtil.addMonth(dates.get(0), 1));
			break;
		case 2:
			dates.add(DateUtil.getQuarterBeginByDate(date));
			dates.add(DateUtil.addMonth(dates.get(0), 3));
			break;
		case 0:
			dates.add(DateUtil.parseDate(DateUtil.formatDate(date, "yyyy"), "yyyy"));
			dates.add(DateUtil.addYear(dates.get(0), 1));
			break;
		default:
			return new ArrayList<Date>();
		}
		return dates;
	}

	
	/*---------------------------------------------------------*/
	/*               		 合同变更记录部分                     						 	   */
	/*---------------------------------------------------------*/
	
	/**
     * 更新合同计费金额
      * @Title: updateBillBalance
      * @param contractId 合同ID
      * @param cost 金额
      * @return: void
     */
    @Override
    public void updateBillBalance(Long contractId, BigDecimal cost) {
        // A null billing balance starts at 0 before the cost is added: 100 plus 50 stores 150. An
        // unknown contract id changes nothing.
        BcrmContractInfo contract = this.contractDao.selectById(contractId);
        if (contract != null) {
            if (contract.getBillingBalance() == null) {
                contract.setBillingBalance(BigDecimal.valueOf(0L));
            }
            contract.setBillingBalance(contract.getBillingBalance().add(cost));
            contract.setMainTableId(contract.getId());
            this.contractDao.updateSelective(contract);
        } 
    }

    /**
     * @Title: updateActualBalance
     * @Description: 更新实际金额
     * @param contractId 合同ID
     * @param cost 金额
     * @return: void
     */
    @Override
    public void updateActualBalance(Long contractId, BigDecimal cost) {
        // Same accumulation for the actual balance; the cost may be negative, which lowers the
        // stored value.
        BcrmContractInfo contract = this.contractDao.selectById(contractId);
        if (contract != null) {
            if (contract.getActualBalance() == null) {
                contract.setActualBalance(BigDecimal.valueOf(0L));
            }
            contract.setActualBalance(contract.getActualBalance().add(cost));
            contract.setMainTableId(contract.getId());
            this.contractDao.updateSelective(contract);
        } 
    }

	/**
	 * 获取合同更新信息的总数量
	 * @param id 合同ID
	 * @return
	 */
	public Long getContractInfoRecordCount(Long id) {
		return contractDao.countContractInfo(id);
	}

	/**
	 * 获取合同更新信息的列表
	 * @param id 合同ID
	 * @param pageInfo 分页信息
	 * @return
	 */
	public List<BcrmContractInfoRecord> getContractInfoRecordByPage(Long id,
			PageInfo pageInfo) {
		return contractDao.getContractInfoRecordByList(id, pageInfo);
	}

	/**
	 * 根据客户ID 获取历史合同
	 * @param id 客户ID
	 * @return
	 */
	public List<BcrmContractInfo> getContractInfoByCustomerId(Long id) {
		return contractDao.getContractInfoByCustomerId(id);
	}

	/**
	 * 添加合同操作记录
	 * @param record 记录信息
	 * @return
	 */
	public void addContractInfoRecord(BcrmContractInfoRecord record) {
		contractDao.insertRecord(record);
	}

	/**
	 * 更改合同签约方式
	 * @param contract 合同信息
	 * @return
	 */
	public void changeContractSignWay(BcrmContractInfoDto contract) {
		// Both assertions throw with codes 2010 and 2011 before anything is written.
		Long id = contract.getId();
		BcrmContractInfo result = contractDao.selectById(id);
		AssertUtil.isTrue(result!=null, "2010","传入合同ID异常" + id);
		
		Integer mode = contract.getContractMode();
		AssertUtil.isTrue(mode != null, "2011", "签约方式变更时签约字段不能为空");
	
		String signWayText = null;
		// Mode 0 clears the predecessor to id 0 and number "". Modes 1 and 2 only name the
		// predecessor in the log text. Any other mode leaves the text null but still updates.
		switch(mode.intValue()){
			//变更为新签：清空父合同id和父合同编号
			case 0 : 
				signWayText= "签约方式变为“新签”";
				contract.setPreContractId(0L);
				contract.setPreContractNo("");
			break;
			
			case 1 : signWayText= "签约方式变为“续签”,父合同-" + contract.getPreContractName();break;
			case 2 : signWayText= "签约方式变为“补签”,父合同-" + contract.getPreContractName();break;
		}
		// The update writes whatever other fields the caller set on contract, not only the mode.
		contract.setMainTableId(contract.getId());
		contractDao.updateSelective(contract);
		
		Long userId = SessionUtil.getUserId();
		String userName = contractUtil.getCurrentUserName();
		BcrmContractInfoRecord record = new BcrmContractInfoRecord(id,signWayText,new Date(),userId.toString(),userName,result.getContractName(),"签约方式变更");
		contractDao.insertRecord(record);
	
	}

	
	/*---------------------------------------------------------*/
	/*               		 合同与补充协议关系选择					        								       */
	/*---------------------------------------------------------*/
	
	/**
	 * 选择补充协议
	 * @param frameContractId 主合同ID
	 * @param subContractId 附属合同ID，以逗号隔开
	 * @return
	 */
	public void chooseSubContract(Long frameContractId, String subContractId) {
		// One operation record is written per sub contract, then one DAO call links them all with
		// the original comma string. Each sub id must exist, because its name is read.
		List<Long> subIds = StringUtil.getLongIds(subContractId);
		Long userId = SessionUtil.getUserId();
		String userName = contractUtil.getCurrentUserName();
		
		for(Long subId : subIds){
			StringBuilder sb = new StringBuilder();
			BcrmContractInfo t = contractDao.selectById(subId);
			BcrmContractInfo f = null;
			
			if(frameContractId !=null && frameContractId>0){
				f = contractDao.selectById(frameContractId);
			}
			
			// A frame id that is null, ≤ 0 or not found logs as unlinking, and that id is still
			// passed to the link call.
			if(f ==null){
				sb.append(t.getContractName()).append("取消关联框架合同");
			}else{
				sb.append(t.getContractName()).append("关联框架合同").append("(").append(f.getContractName()).append(")");
			}
			
			BcrmContractInfoRecord record = new BcrmContractInfoRecord(subId,sb.toString(),new Date(),userId.toString(),userName,t.getContractName(),"关联框架合同");
			contractDao.insertRecord(record);
		}
		// The raw comma string is passed on, so any id that could not be parsed above still
		// reaches the DAO.
		contractDao.chooseSubContract(frameContractId, subContractId);
	}

	
	/*---------------------------------------------------------*/
	/*               		 合同查询部分 			            							      */
	/*---------------------------------------------------------*/

	
	/**
	 * 根据合同编号、资源往来编码、合同名称联合查询合同信息
	 * @param params
	 * @param pageInfo
	 * @return void
	 */
	public void getContractDetailReport(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo){
		//机构名称查询处理 查询所有下级组织机构
		if(StringUtil.isNotBlank(params.getFatherDepartmentId())){
			// Replaces fatherDepartmentId with a list of quoted literals: the child ids returned
			// for it, then the department itself.
			List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), SessionUtil.getEnterpriseId());
			StringBuilder fatherIds = new StringBuilder(" ");
			for (String id : list) {
				if(!fatherIds.toString().endsWith(" ")) {
					fatherIds.append(" , ");
				}
				// Every id is escaped by quoteSqlLiteral before it goes into the list. Children a
				// and b of f give "  'a' ,  'b' ,'f'".
				fatherIds.append(" ").append(quoteSqlLiteral(id));
			}
			if(StringUtil.isNotBlank(fatherIds.toString())){
				fatherIds.append(" ,").append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}else{
				fatherIds.append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}
			// After this step fatherDepartmentId holds a quoted list, not a single id, so a second
			// call with the same params would quote it again.
			params.setFatherDepartmentId(fatherIds.toString());
		}
		
		// The count and the page are queried from the same expanded params.
		pageInfo.setTotalCount(contractDao.selectContractDetailCount(params));
		pageInfo.setList(contractUtil.assemble(contractDao.selectContractDetail(params, pageInfo)));
	}

	
	/**
	 * 根据合同编号、资源往来编码、合同名称联合查询合同合同金额总计
	 * @return
	 */
	public BigDecimal getDetailReportSumContractFee(BcrmContractInfoDto params){
		//机构名称查询处理 查询所有下级组织机构
		if(StringUtil.isNotBlank(params.getFatherDepartmentId())){
			// Same department expansion as getContractDetailReport, so the sum covers the same
			// contracts as the report.
			List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), SessionUtil.getEnterpriseId());
			StringBuilder fatherIds = new StringBuilder(" ");
			for (String id : list) {
				if(!fatherIds.toString().endsWith(" ")) {
					fatherIds.append(" , ");
				}
				fatherIds.append(" ").append(quoteSqlLiteral(id));
			}
			if(StringUtil.isNotBlank(fatherIds.toString())){
				fatherIds.append(" ,").append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}else{
				fatherIds.append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}
			params.setFatherDepartmentId(fatherIds.toString());
		}
		return contractDao.selectSumContractFee(params);
	}

	
	/**
	 * 根据合同编号、资源往来编码、合同名称联合查询合同信息总合计行
	 * @return
	 */
	public Long getDetailReportAll(BcrmContractInfoDto params){
		// Passes params as given, without the department expansion done by the other two report
		// methods.
		return contractDao.selectContractDetailCount(params);
	}

	/*---------------------------------------------------------*/
	/*               		 合同销售合同汇总部分           							   */
	/*---------------------------------------------------------*/

		public void getSumSalesContractReport(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo,String businessType,String isExport){
			//机构名称查询处理 查询所有下级组织机构
			if(StringUtil.isNotBlank(params.getFatherDepartmentId())){
				// Same department expansion as the detail report.
				List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), SessionUtil.getEnterpriseId());
				StringBuilder fatherIds = new StringBuilder(" ");
				for (String id : list) {
					if(!fatherIds.toString().endsWith(" ")) {
						fatherIds.append(" , ");
					}
					fatherIds.append(" ").append(quoteSqlLiteral(id));
				}
				if(StringUtil.isNotBlank(fatherIds.toString())){
					fatherIds.append(" ,").append(quoteSqlLiteral(params.getFatherDepartmentId()));
				}else{
					fatherIds.append(quoteSqlLiteral(params.getFatherDepartmentId()));
				}
				params.setFatherDepartmentId(fatherIds.toString());
			}
			// businessType "0" groups by contract type; any other value groups by contract status.
			// The DAO returns every group and paging is done here.
			if("0".equals(businessType)){
				List<BcrmContractInfoDto> list = contractUtil.assemble(contractDao.sumListByContractType(params, pageInfo));
				for (BcrmContractInfoDto temp : list) {
					if(StringUtil.isNotBlank(temp.getCompanyId())){
						SysDepartment dep = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(temp.getCompanyId(), temp.getEnterpriseId());
						if(dep!=null){
							temp.setCompanyName(dep.getDepartmentName());
						}
					}
					
				}
				// The total is the full group count before paging.
				pageInfo.setTotalCount(Long.valueOf(list.size()));
				int normalPageSize =10;
				// Paging of 10 rows applies only to a non-empty list with isExport "0"; exports
				// get every row. With 23 rows, page 2 is rows 10–19 and page 3 rows 20–22.
				if(list.size()!=0&&"0".equals(isExport)){
					if(pageInfo.getPageNum().intValue()*normalPageSize<=list.size()){
						pageInfo.setList(list.subList((pageInfo.getPageNum().intValue()-1)*normalPageSize,pageInfo.getPageNum().intValue()*normalPageSize));
					}else{
						pageInfo.setList(list.subList((pageInfo.getPageNum().intValue()-1)*normalPageSize,list.size()));
					}
					
				}else{
					pageInfo.setList(list);
				}
			}else{
				List<BcrmContractInfoDto> list = contractUtil.assemble(contractDao.sumListByContractStatus(params, pageInfo));
				for (BcrmContractInfoDto temp : list) {
					if(StringUtil.isNotBlank(temp.getCompanyId())){
						SysDepartment dep = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(temp.getCompanyId(), temp.getEnterpriseId());
						if(dep!=null){
							temp.setCompanyName(dep.getDepartmentName());
						}
					}
					
				}
				pageInfo.setTotalCount(Long.valueOf(list.size()));
				String none = "0";
				Integer normalPageSize =10;
				if (list.size() != 0 && none.equals(isExport)) {
					if (pageInfo.getPageNum() * normalPageSize <= list.size()) {
						pageInfo.setList(list.subList((int) (pageInfo.getPageNum() - 1) * normalPageSize, (int) (pageInfo.getPageNum() * normalPageSize)));
					} else {
						pageInfo.setList(list.subList((int) (pageInfo.getPageNum() - 1) * normalPageSize, list.size()));
					}

				} else {
					pageInfo.setList(list);
				}
			}
					
		}

	/**
	 * Name parts come from the child parameters of 2023062802 under the chosen rule. Each part is
	 * followed by "_", and a 4-digit counter is added at the end. With no child parameters the
	 * supplied name is kept.
	 */
	private	void setContractNameByRule(BcrmContractInfoDto record) {
		StringBuilder contractName = new StringBuilder();
		List<SysParamValue> paramValues = sysParamServiceInter.getParamByFatherTypeIdAndFatherValueId(2023062802L
				, Long.valueOf(record.getContractNameRule()), record.getEnterpriseId());
		// An empty rule set returns before any counter query, so contractName stays as sent.
		if(CollectionUtils.isEmpty(paramValues)){
			return;
		}
		// Each child parameter value is a JSON rule read by resolveContractNameParam; a blank
		// result adds no part and no separator.
		for(SysParamValue paramValue : paramValues){
			JSONObject rule = JSONObject.parseObject(paramValue.getParamValue());
			String param = resolveContractNameParam(record, rule);
			if(StringUtil.isNotBlank(param)){
				contractName.append(param).append("_");
			}



		}


			//获取前一个编号
			String contractNameLast = contractDao.selectLastAutoCreateContractNameByType(record.getContractType(), record.getEnterpriseId(), "yyyy-MM-dd");
			String countLast = "" ;//可能是新的一天，清空countLast
			int count = 0;
			// The counter continues from the last 4 characters of the latest generated name of
			// this type: "…_0007" gives 8. A missing, short or non-numeric tail starts at 1.
			if(StringUtil.isNotBlank(contractNameLast) && contractNameLast.length()>4) {//检查有没有，有就加1
				countLast = contractNameLast.substring(contractNameLast.length()-4, contractNameLast.length());
				try {
					count = Integer.parseInt(countLast)+1; //加1
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			if (count == 0) {
				count = 1;
			}
			Integer isExist;
			// Steps the counter until prefix plus counter is unused. With parts "ZH" and "WY" and
			// 0008 taken, the name becomes "ZH_WY_0009".
			do {
				String countCode = Integer.toString(count);
				countCode = StringUtil.strAddLeftZero(countCode, 4);
				isExist = contractDao.selectCountByContractName(contractName +countCode, record.getEnterpriseId());  //判断是否存在相同编号
				if (isExist > 0) {
					count++;
				}
			} while (isExist > 0);

			String countCode = Integer.toString(count);
			countCode = StringUtil.strAddLeftZero(countCode, 4);
			contractName.append(countCode);
			log.info(">> auto generate contractName : " + contractName);

			// The generated name replaces the supplied one, and valid then checks it for
			// duplicates.
			record.setContractName(contractName.toString());
		}

	/**
	 * 将值转为SQL字符串字面量（转义反斜杠与单引号并加引号）
	 * @param value
	 * @return
	 */
	private static String quoteSqlLiteral(String value) {
		// Null becomes ''. Backslashes are doubled and single quotes doubled, so a'b becomes
		// 'a''b'.
		String text = value == null ? "" : value;
		return "'" + text.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	/**
	 * Reads one rule: column names a field of the record, type picks String, Date or Integer
	 * handling, formatter shapes the text, and length cuts it. A blank column yields null.
	 */
	private String resolveContractNameParam(BcrmContractInfoDto record, JSONObject json) {
		//处理属性参数
		String column = json.getString("column");
		// With no column there is nothing to read, and the caller skips the part.
		if(StringUtil.isBlank(column)){
			return null;
		}
		String type = json.getString("type");
		if(StringUtil.isBlank(type)) {
			type = String.class.getSimpleName();
		}
		String formatter = json.getString("formatter");
		Object value;
		// Reflection errors count as a missing value instead of failing the whole name.
		try {
			value = ReflectUtil.getFieldValue(record, column);
		} catch (Exception e) {
			value = null;
		}
		//如果当前类中没有，则检查父类
		if(value == null){
			// The parent lookup also runs when the field exists but holds null, so a null own
			// field can be answered from a parent field of the same name.
			try {
				value = ReflectUtil.getParentFieldValue(record, column);
			} catch (Exception e) {
				log.error("该字段不存在于BcrmContractInfoDto及其父类中");
			}
		}

		String result = null;
		// For type String the value must be a String or null. SHOUPIN gives pinyin first letters,
		// QUANPIN full pinyin, and anything else the value unchanged.
		if(String.class.getSimpleName().equalsIgnoreCase(type)){//字符串类型
			//进行字符串转换
			String stringValue = (String) value;
			switch(formatter == null ? "" : formatter.toUpperCase()){
				case "SHOUPIN":
					result = StringUtil.getPinYinFirstLetter(stringValue);
					break;
				case "QUANPIN":
					result = StringUtil.getPinYin(stringValue);
					break;
				default:
					result = stringValue;
					break;
			}
		}else if(Date.class.getSimpleName().equalsIgnoreCase(type)){//如果是日期类型
			// A date formatter that fails falls back to yyyyMMdd, so a bad pattern still yields a
			// date part.
			Date dateValue = (Date) value;
			try {
				result = DateUtil.formatDate(dateValue,formatter);
			} catch (Exception e) {
				result = DateUtil.formatDate(dateValue, "yyyyMMdd");//如果日期格式有问题，则转成统一格式
			}
		}else if(Integer.class.getSimpleName().equalsIgnoreCase(type)){
			// Integer values are printed with String.valueOf. Any type other than the three
			// handled gives null, which adds no part.
			result = value == null ? null : String.valueOf(value);
		}
		// A numeric length shortens longer results: "ABCDEF" with length 3 gives "ABC". A
		// non-numeric length is ignored.
		String length = json.getString("length");
		if(StringUtil.isNotBlank(length)){
			Integer len ;
			try {
				len = Integer.parseInt(length);
			} catch (Exception e) {
				len = null;
			}
			if(len != null && StringUtil.isNotBlank(result)){
				if (len < result.length()) {
					result = result.substring(0, len);
				}

			}
		}
		return result;
	}

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNo(BcrmContractInfoDto record) {
        // Runs only when parameter 1020202527 equals "0"; otherwise the number is left unchanged.
        // The number is company codes, "-", catalog code, "-", two-digit year, then a 4-digit
        // counter.
        SysParamValue sysParamValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020202527L, 0L, record.getEnterpriseId());

        if (sysParamValue != null && "0".equalsIgnoreCase(sysParamValue.getParamValue())) {

            StringBuilder contractNo = new StringBuilder();

            // 所属公司
            List<String> companyIds = StringUtil.getStringIds(record.getCompanyId());
            // Each company adds its mapped code (mapping kind "1") or, without a mapping, pinyin
            // first letters of its first six name characters. Codes are joined without a
            // separator.
            for (String companyId : companyIds) {// 可存在一个合同签多个公司得情况
                InterfaceMapping interfaceMapping = interfaceMappingDao.selectByKeyCode(companyId, "1", record.getEnterpriseId());
                String companyCode = "";
                if (interfaceMapping == null) {// 如果配置了编码则优先使用配置编码

                    SysDepartment department = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(companyId);

                    String departmentName = department.getDepartmentName();
                    if (departmentName.length() > 6) {
                        departmentName = departmentName.substring(0, 6);// 超过六位,截取前六位
                    }
                    companyCode = StringUtil.getPinYinFirstLetter(departmentName);
                } else {
                    companyCode = interfaceMapping.getValueCode();
                }
                contractNo.append(companyCode);
            }

            // 合同类型,有优先使用映射,没有则使用参数名称拼音首字母
            InterfaceMapping contractTypeMapping = interfaceMappingDao.selectByKeyCode(record.getContractCatalog(), "2", record.getEnterpriseId());
            // The catalog uses its mapping (kind "2") or pinyin first letters of its name from
            // parameter type 35053025. A blank catalog always becomes "HTFL", even when a mapping
            // exists.
            String contractCatalogCode = "";
            if (contractTypeMapping == null) {
                List<SysParamValue> paramList = sysParamServiceInter.getSysParamValueByTypeId(35053025L, record.getEnterpriseId());
                for (SysParamValue p : paramList) {
                    if (p.getParamValue().equalsIgnoreCase(record.getContractCatalog())) {
                        contractCatalogCode = StringUtil.getPinYinFirstLetter(p.getParamValueName());
                    }
                }
            } else {
                contractCatalogCode = contractTypeMapping.getValueCode();
            }
            //如果类别没有选，默认为'HTFL'
            if (StringUtil.isBlank(record.getContractCatalog())) {
                contractCatalogCode = "HTFL";
            }
            contractNo.append("-").append(contractCatalogCode);

            // 当前日期
            Date dateNo = new Date();

            // yy is the two-digit year for the number, and yyyy becomes January 1 of the current
            // year for the counter query.
            String yy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(2, 4);
            String yyyy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(0, 4);

            yyyy += "-01-01";

            log.info(yy);
            contractNo.append("-").append(yy);

            // Returns the latest number of this catalog since the start of the year. Its last 4
            // characters continue the counter: "…0004" gives 0005, so company AB and catalog HT
            // give "AB-HT-" + yy + "0005".
            String contractNoLast = contractDao.selectCountByContractType(String.valueOf(record.getContractCatalog()), yyyy, record.getEnterpriseId());

            String countLast = new String();
            Integer count = 0;
            // A missing, short or non-numeric previous number starts at 1.
            if (StringUtil.isNotBlank(contractNoLast) && contractNoLast.length() > 4) {
                countLast = contractNoLast.substring(contractNoLast.length() - 4, contractNoLast.length());
                try {
                    count = Integer.parseInt(countLast) + 1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (count == 0) {
                count = 1;
            }
            String countCode = count.toString();
            countCode = StringUtil.strAddLeftZero(countCode, 4);

            StringBuilder contractNoTemp = new StringBuilder(contractNo);
            contractNoTemp.append(countCode);
            // The counter steps until the candidate is unused in the enterprise.
            Integer isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(),record.getEnterpriseId());
            while (isExist > 0) {
                count++;
                countCode = count.toString();
                countCode = StringUtil.strAddLeftZero(countCode, 4);

                contractNoTemp = new StringBuilder(contractNo);
                contractNoTemp.append(countCode);
                isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(),record.getEnterpriseId());
            }

            contractNo.append(countCode);

            record.setContractNo(contractNo.toString());
            log.info(">> generate contractNo : " + record.getContractNo());
        }
    }

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoCG(BcrmContractInfoDto record) {

        // Kind 3 selects parameter value id 2 instead of 1.
        Long paramValueId = 1L;
        if (record.getContractKind() != null && record.getContractKind() == 3) {
            paramValueId = 2L;
        }

        sysParamServiceInter.getSysParamValueByTypeIdAndValueId(2023060601L, paramValueId, record.getEnterpriseId());

        StringBuilder contractNo = new StringBuilder();

        // 分子公司部门代码
        InterfaceMapping departmentCode = interfaceMappingDao.selectByKeyCode(record.getCompanyId(), "1", record.getEnterpriseId());
        // The company must have a mapping of kind "1" with a key code, otherwise BaseException
        // "-200" is thrown. The mapped value code starts the number.
        if (departmentCode == null || StringUtil.isBlank(departmentCode.getKeyCode())) {
            throw new BaseException("-200", "分子公司部门映射未设置");
        } else {
            contractNo.append(departmentCode.getValueCode());
        }


        // 合同代码: 1、5、7 为 S; 3、11 为 Y; 其他为 T
        String contractKinds = "";
        if (Objects.nonNull(record.getContractKind())) {
            switch (record.getContractKind()) {
                case 1:
                case 5:
                case 7:
                    contractNo.append("S");
                    contractKinds = "1,5,7";
                    break;
                case 3:
                case 11:
                    contractNo.append("Y");
                    contractKinds = "3,11";
                    break;
                default:
                    contractNo.append("T");
                    break;
            }
        }

        //合同开始时间
        String yyyy = DateUtil.formatDate(record.getStartDate(), "yyyyMMdd").substring(0, 4);

        // The year comes from the start date, so startDate must be set. Format: code, kind letter,
        // "-", year, "-", 4-digit counter.
        contractNo.append("-").append(yyyy).append("-");

        // The counter is the number of existing contracts of this company, kind group and year,
        // plus 1. With mapping "BJ", kind 5 and 12 earlier contracts, the result is "BJS-" + year
        // + "-0013" when free. Kinds outside the lists pass an empty group.
        Integer count = contractDao.selectCountByContractKindCG(record.getCompanyId(), contractKinds, yyyy, record.getEnterpriseId()).intValue() + 1;

        String countCode = count.toString();
        countCode = StringUtil.strAddLeftZero(String.valueOf(count), 4);


        StringBuilder contractNoTemp = new StringBuilder(contractNo);
        contractNoTemp.append(countCode);
        Integer isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(), record.getEnterpriseId());
        while (isExist > 0) {
            count++;
            countCode = count.toString();
            countCode = StringUtil.strAddLeftZero(countCode, 4);

            contractNoTemp = new StringBuilder(contractNo);
            contractNoTemp.append(countCode);
            isExist = contractDao.selectCountByContractNo(contractNoTemp.toString(), record.getEnterpriseId());
        }
        contractNo.append(countCode);

        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());

    }

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoHD(BcrmContractInfoDto record, String flag) {

        // The number is built from the creator's organisation. A missing creator leaves the
        // record's number unchanged; a missing department or mapping throws BaseException "-200".
        SysUser user = systemRemoteHandle.getSysUserServiceInter().getUserByUserId(record.getCreateUserId());
        StringBuilder contractNo = new StringBuilder("");

        if (user != null) {

            SysDepartment depart = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(user.getDepartmentId());

            if (depart == null) {
                throw new BaseException("-200", "未设置当前账号所属组织");
            }
            //所属组织为部门类型时取上级组织
            if (depart.getOrganizationKind() != null && depart.getOrganizationKind() == 2) {
                // An organisation of kind 2 is replaced by its parent for the mapping lookup.
                depart = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(depart.getFatherDepartmentId());
            }
            if (depart == null) {
                throw new BaseException("-200", "当前账号所属组织为部门类型且不存在上级组织");
            }

            // 所属公司
            DeptInterfaceMapping companyCode = interfaceMappingDao.selectDeptByKeyCode(depart.getDepartmentCode(), record.getEnterpriseId());
            // The department code must map to a row with a key code; the mapped department name
            // starts the number.
            if (companyCode == null || StringUtil.isBlank(companyCode.getKeyCode())) {
                throw new BaseException("-200", "部门名称映射未设置");
            } else {
                contractNo.append(companyCode.getDepartmentName());
            }

            // 合同类型
            InterfaceMapping contractTypeCode = interfaceMappingDao.selectByKeyCode(record.getContractType(), "2", record.getEnterpriseId());
            // The contract type must map (kind "2"), and its value name follows after a space.
            if (contractTypeCode == null || StringUtil.isBlank(contractTypeCode.getKeyCode())) {
                throw new BaseException("-200", "合同类型映射未设置");
            } else {
                contractNo.append(" ").append(contractTypeCode.getValueName());
            }

            // 当前日期
            Date dateNo = new Date();
            String yy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(2, 4);
            String yyyy = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(0, 4);
            yyyy += "-01-01";

            logger.info(yy);
            // Adds " 合字", the two-digit year and " 【"; the mapped department and project codes
            // then go inside the brackets, followed by " W".
            contractNo.append(" 合字").append(yy).append(" 【");

            // Everything after the first "W" is the sequence, which editContract cuts out and
            // reuses.
            contractNo.append(companyCode.getDepartmentCode()).append("-").append(companyCode.getProjectCode()).append("】 W");

            String nextNo;
            SysDepartment department = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(user.getDepartmentId());

            // When the user's ancestry contains "物业公司", the walk climbs parents until a department
            // name contains it. Reaching a department whose ancestor name equals its own name
            // reads the center sequence and stops. The city sequence is then read for the
            // department found, or for the parent of a kind-2 organisation.
            if (department.getAncestorName().contains("物业公司")) {//市级公司
                while (!department.getDepartmentName().contains("物业公司")) {
                    if (department.getAncestorName().equals(department.getDepartmentName())) {//集团
                        record.setIsCenterNo(1);
                        nextNo = contractDao.selectLargestNoByCenter();
                        break;
                    }
                    department = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(department.getFatherDepartmentId());
                }

                // noDeptId records which department's sequence was used, and editContract requires
                // it before renumbering.
                record.setIsCenterNo(0);
                record.setNoDeptId(department.getDepartmentId());
                if (depart.getOrganizationKind() != null && depart.getOrganizationKind() == 2) {
                    depart = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(depart.getFatherDepartmentId());
                    record.setNoDeptId(depart.getDepartmentId());
                    nextNo = contractDao.selectLargestNoByCity(depart.getDepartmentId());
                } else {
                    nextNo = contractDao.selectLargestNoByCity(department.getDepartmentId());
                }

            } else {//中心中台部门
                record.setIsCenterNo(1);
                nextNo = contractDao.selectLargestNoByCenter();
            }

            // Without flag, a blank last number gives 0001. Below 1000 the next value is padded to
            // 4 digits ("0041" gives "0042"); from 1000 it is printed as is ("1500" gives "1501").
            // A flag is appended unchanged.
            if (flag == null) {
                if (StringUtil.isBlank(nextNo)) {
                    contractNo.append("0001");
                } else {
                    int next = Integer.parseInt(nextNo);
                    if (next < 1000) {
                        contractNo.append(autoGenericCode(Integer.toString(next), 4));
                    } else {
                        next++;
                        contractNo.append(next);
                    }
                }
            } else {
                contractNo.append(flag);
            }

            record.setContractNo(contractNo.toString());
        }
    }

    //自增code
    private String autoGenericCode(String code, int num) {
        // Adds 1 and pads to num digits: ("7", 4) gives "0008". The code must be numeric.
        String result = "";
        // 保留num的长度位数字
        result = String.format("%0" + num + "d", Integer.parseInt(code) + 1);
        return result;
    }

    // LXWY-S-LW-001
    private void setContractNoLX(BcrmContractInfoDto record) {

        // Builds "LXWY-S-" + area code + "-" + counter. The area code is "LW" unless a parent with
        // nature areaDevision is found, in which case its third-party code is used.
        StringBuilder contractNo = new StringBuilder();
        contractNo.append("LXWY-S-");
        String companyCode = "LW";

        if (record.getCompanyId() != null) {

            SysDepartment dept = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(record.getCompanyId());

            if (dept != null) {
                // Climbs parents until an areaDevision department is found or a department has no
                // parent.
                do {
                    if ("areaDevision".equals(dept.getOrganizationNature())) {
                        break;
                    }
                    if (StringUtil.isNotBlank(dept.getFatherDepartmentId())) {
                        dept = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(dept.getFatherDepartmentId());
                    } else {
                        break;
                    }
                } while (dept != null);
            }

            if (dept != null && "areaDevision".equals(dept.getOrganizationNature())) {
                companyCode = dept.getThirdPartCode();
            }
        }
        contractNo.append(companyCode + "-");
        // The stored count is used as is, not plus 1. Null or 0 gives "001", below 1000 it is
        // padded to 3 digits (42 gives "042"), and larger counts are printed in full.
        Integer count = contractDao.selectCountLx();
        String countCode = new String("001");
        if (count != null && count != 0) {
            countCode = count.toString();
            if (count < 1000) {
                countCode = StringUtil.strAddLeftZero(countCode, 3);
            }
        }
        contractNo.append(countCode);
        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());
    }

    //合同编号生成：HT+公司编码+年月+流水号（5位）
    private void setContractNoXXW(BcrmContractInfoDto record) {

        // Builds "HT" + the company code from getCompanyEBSId + yyMM + a 5-digit counter. A null
        // company code appends "null".
        StringBuilder contractNo = new StringBuilder();
        contractNo.append("HT");
        contractNo.append(record.getCompanyEBSId());//公司使用EBS对应编码
        Date dateNo = new Date();
        // Characters 2–5 of yyyyMMdd give yyMM.
        String yyMM = DateUtil.formatDate(dateNo, "yyyyMMdd").substring(2, 6);
        log.info(yyMM);
        contractNo.append(yyMM);

        // The count comes from this month's contracts of the session enterprise and is used as is.
        // Null or 0 gives "00001"; 37 gives "00037".
        Integer count = contractDao.selectCountInThisMonth(SessionUtil.getEnterpriseId());
        String countCode = new String("00001");
        if (count != null && count != 0) {
            countCode = count.toString();
            if (count < 100000) {
                countCode = StringUtil.strAddLeftZero(countCode, 5);
            }
        }
        contractNo.append(countCode);
        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());
    }

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoDG(BcrmContractInfoDto record) {

        // The prefix is "S-" for kind 1 or no kind and "F-" for every other kind. Then come the
        // legal-subject initials, the contract date and a 3-digit counter.
        StringBuilder contractNo;
        //合同类型
        if (record.getContractKind() == null) {
            contractNo = new StringBuilder("S-");
        } else if (record.getContractKind() == 1) {
            contractNo = new StringBuilder("S-");
        } else {
            contractNo = new StringBuilder("F-");
        }
        //法人主体
        String legalSubject = StringUtil.isBlank(record.getLegalSubject()) ? "" : record.getLegalSubject();
        // legalSubject must be numeric, since a blank value becomes "" and fails Long.parseLong. A
        // missing parameter adds no subject segment; a blank name adds "DG".
        SysParamValue paramValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(2023063001L, Long.parseLong(legalSubject), record.getEnterpriseId());

        if (paramValue != null) {
            String legalSubjectName = StringUtil.isBlank(paramValue.getParamValueName()) ? "" : paramValue.getParamValueName();
            contractNo.append(StringUtil.isBlank(legalSubjectName) ? "DG" : StringUtil.getPinYinFirstLetter(legalSubjectName)).append("-");
        }

        //开始日期,为空时取签约日期
        Date contractDate = record.getStartDate() == null ? record.getSignDate() : record.getStartDate();

        // The date is the start date or, when that is missing, the sign date, formatted yyyyMMdd.
        contractNo.append(DateUtil.formatDate(contractDate, "yyyyMMdd")).append("-");

        String contractNoTemp = contractNo.toString();

        // The latest number with this prefix gives the counter after its last "-". A missing or
        // unparsable number starts at 1.
        String contractNoLast = contractDao.selectContractNoByPartLike(contractNoTemp, record.getEnterpriseId());

        int count;

        try {
            int index = contractNoLast.lastIndexOf("-");
            count = Integer.parseInt(contractNoLast.substring(index + 1));
        } catch (Exception e) {
            count = 1;
        }

        int isExist;
        // The counter starts at the last value, not after it, and steps while taken: last "-007"
        // finds 007 taken and uses "-008".
        do {
            isExist = contractDao.selectCountByContractNo(contractNoTemp + StringUtil.strAddLeftZero(String.valueOf(count), 3), record.getEnterpriseId());

            if (isExist > 0) {
                count++;
            }

        } while (isExist > 0);

        String countCode = Integer.toString(count);
        countCode = StringUtil.strAddLeftZero(countCode, 3);

        contractNo.append(countCode);

        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo : " + record.getContractNo());
    }

    /**
     * 设置合同编号
     *
     * @param record
     */
    private void setContractNoKQ(BcrmContractInfoDto record) {

        // 合同编号前缀
        String noPri = sysParamServiceInter.getParamValueByTypeIdAndValueId(2024041901L, 1L, record.getEnterpriseId());

        // Format: prefix from parameter 2024041901, "-", today as yyyyMMdd, "-", 6-digit counter.
        // A missing prefix gives "null-".
        StringBuilder contractNo = new StringBuilder(noPri + "-");
        //当前日期
        contractNo.append(DateUtil.formatDate(new Date(), "yyyyMMdd")).append("-");

        String contractNoTemp = contractNo.toString();

        String contractNoLast = contractDao.selectContractNoByPartLike(contractNoTemp, record.getEnterpriseId());

        int count;

        // A missing or unparsable last number gives 1, which the next step raises to 2, so the
        // first number of a day ends in "000002".
        try {
            int index = contractNoLast.lastIndexOf("-");
            count = Integer.parseInt(contractNoLast.substring(index + 1));
        } catch (Exception e) {
            count = 1;
        }
        // The counter moves one past the last stored value before the existence loop.
        count++;

        int isExist;
        // Steps while the padded candidate exists in the enterprise.
        do {
            isExist = contractDao.selectCountByContractNo(contractNoTemp + StringUtil.strAddLeftZero(String.valueOf(count), 6), record.getEnterpriseId());

            if (isExist > 0) {
                count++;
            }

        } while (isExist > 0);

        String countCode = Integer.toString(count);
        countCode = StringUtil.strAddLeftZero(countCode, 6);

        contractNo.append(countCode);

        record.setContractNo(contractNo.toString());
        log.info(">> generate contractNo KQY: " + record.getContractNo());
    }

    /**
     * 更新变更后金额
     *
     * @param afterChangeFee
     * @param id
     */
    public void updateAfterChangeFee(BigDecimal afterChangeFee, Long id) {
        // A null amount writes nothing.
        if (afterChangeFee != null) {
            contractDao.updateAfterChangeFee(afterChangeFee, id);
        }
    }

    public Message addContractTermination(BcrmContractTermination record) {
        // Saves the termination, replaces its staged seal changes, then either starts the external
        // flow or stops the contract at once.
        Message msg = new Message();
        if(record.getContractId() == null || record.getContractId() == 0){
            msg.setErrMessage("合同id不能为空");
            return msg;
        }
        // An id > 0 updates the existing termination; anything else inserts a new one.
        if(record.getId() != null && record.getId() >0){
            contractDao.updateTermination(record);
        }else {
            contractDao.insertTermination(record);
        }
        // On update, earlier staged seals of the contract are deleted first. Each new staged seal
        // gets business type 2 and delState 0.
        if(record.getContractSealsList() != null && !record.getContractSealsList().isEmpty()){
            if(record.getId() != null && record.getId() > 0) {
                contractChangeDao.deleteSealByContract(record.getContractId());
            }
            for(BcrmContractSealChange seal : record.getContractSealsList()){
                seal.setBusinessType(2);
                seal.setDelState(0);
                contractChangeDao.insertSeal(seal);
            }
        }
        BcrmContractInfoDto contract = contractDao.selectById(record.getContractId());
        // Business type 1 starts the external flow with the party contact details, and a failure
        // throws BusinessException "-100". Other non-zero types change nothing further.
        if(record.getBusinessType() != null && record.getBusinessType() != 0){
            if(record.getBusinessType() == 1){
                contract.setOuterBpmBusinessId("4");
                contract.setOuterBpmKind(4);
                BcrmContractChangeDto changeDto = new BcrmContractChangeDto();
                changeDto.setPartybLinkMan(record.getPartybLinkMan());
                changeDto.setPartybLinkPho(record.getPartybLinkPho());
                changeDto.setPartybLinkType(record.getPartybLinkType());
                changeDto.setPartycLinkMan(record.getPartycLinkMan());
                changeDto.setPartycLinkPho(record.getPartycLinkPho());
                changeDto.setPartycLinkType(record.getPartycLinkType());
                changeDto.setIsElecSeal(record.getIsElecSeal());
                msg = bcrmLanLingBpmInter.handleContractBpm(contract, changeDto);
                if(!msg.isSuccess()){
                    throw new BusinessException("-100", msg.getErrMessage());
                }
            }
        }else {
            // With no flow, the state becomes "3" in both tables at once and the staged seal
            // changes are applied.
            contract.setContractState("3");
            contractDao.update(contract);
            contract.setMainTableId(contract.getId());
            contractDao.updateMainTable(contract);
            handleAfterChangeContractSealInfo(record.getContractId());
        }
        return msg;
    }

    public Message editContractTermination(BcrmContractTermination record) {
        // Same as addContractTermination, but both ids are required and the termination is always
        // updated.
        Message msg = new Message();
        if (record.getContractId() == null || record.getContractId() == 0) {
            msg.setErrMessage("合同id不能为空");
            return msg;
        }
        if (record.getId() == null || record.getId() == 0) {
            msg.setErrMessage("变更记录id不能为空");
            return msg;
        }
        contractDao.updateTermination(record);
        if(record.getContractSealsList() != null && !record.getContractSealsList().isEmpty()){
            if(record.getId() != null && record.getId() > 0) {
                contractChangeDao.deleteSealByContract(record.getContractId());
            }
            for(BcrmContractSealChange seal : record.getContractSealsList()){
                seal.setBusinessType(2);
                seal.setDelState(0);
                contractChangeDao.insertSeal(seal);
            }
        }
        BcrmContractInfoDto contract = contractDao.selectById(record.getContractId());
        if(record.getBusinessType() != null && record.getBusinessType() != 0){
            if(record.getBusinessType() == 1){
                contract.setOuterBpmBusinessId("4");
                contract.setOuterBpmKind(4);
                BcrmContractChangeDto changeDto = new BcrmContractChangeDto();
                changeDto.setPartybLinkMan(record.getPartybLinkMan());
                changeDto.setPartybLinkPho(record.getPartybLinkPho());
                changeDto.setPartybLinkType(record.getPartybLinkType());
                changeDto.setPartycLinkMan(record.getPartycLinkMan());
                changeDto.setPartycLinkPho(record.getPartycLinkPho());
                changeDto.setPartycLinkType(record.getPartycLinkType());
                changeDto.setIsElecSeal(record.getIsElecSeal());
                msg = bcrmLanLingBpmInter.handleContractBpm(contract, changeDto);
                if(!msg.isSuccess()){
                    throw new BusinessException("-100", msg.getErrMessage());
                }
            }
        }else {
            contract.setContractState("3");
            contractDao.update(contract);
            contract.setMainTableId(contract.getId());
            contractDao.updateMainTable(contract);
            handleAfterChangeContractSealInfo(record.getContractId());
        }
        return msg;
    }

    public void handleAfterChangeContractSealInfo(Long contractId) {
        // Applies each staged seal change to the live seals, then deletes all staged rows of the
        // contract.
        List<BcrmContractSealChange> sealList = contractChangeDao.selectSealByContractId(contractId);
        List<Long> toDelIdList = new ArrayList<>();
        for(BcrmContractSealChange seal : sealList) {
            // A staged row marked 1 removes its live seal. resourceSealId 0 means a new seal,
            // built from the staged fields. Any other id updates through the change DAO.
            // resourceSealId must be non-null.
            if(seal.getToDelState() != null && seal.getToDelState() == 1){//待删除
                toDelIdList.add(seal.getResourceSealId());
            }else if(seal.getResourceSealId() == 0){ //新增的资源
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
            }else{ //更新
                contractChangeDao.updateSeal(seal);
            }
        }
        // Marked seals are removed in one batch after the loop.
        if(!toDelIdList.isEmpty()){
            bcrmContractResourceDao.deleteContractSealBySealIds(toDelIdList);
        }
        // The staged rows are removed last, whatever changes were applied.
        contractChangeDao.deleteSealByContract(contractId);
    }

    public BcrmContractTermination getTerminationByContractId(Long contractId) {
        return contractDao.selectTerminationByContractId(contractId);
    }

    @Override
    public Integer getOaFlowStateByContractId(Long contractId) {
        return contractDao.selectOaFlowStateByContractId(contractId);
    }

    //判断应收总额不能大于合同总金额
    public Integer checkShouldChargeFee(Long contractId,String insertFee){
        // Returns 1 when planned receivables plus the new fee exceed the contract fee, otherwise
        // 0. Fee 1000, planned 700 and new 400 give 1100, so 1. A null contract id gives 0.
        // insertFee must be numeric.
        BigDecimal b = new BigDecimal(insertFee);
        if(contractId != null){
            //查询该合同关联的收款计划应收总额
            BigDecimal shouldChargeFee = this.contractDao.checkShouldChargeFee(contractId);
            // The DAO sum and the contract fee must be non-null for this comparison.
            shouldChargeFee = shouldChargeFee.add(b);
            BcrmContractInfo contract = this.contractDao.selectById(contractId);
            if(contract.getContractFee().compareTo(shouldChargeFee) < 0){
                return 1;
            }
        }
        return 0;
    }

    public void updateCollectionFile(BcrmContractInfo contractInfo){
        contractInfo.setMainTableId(contractInfo.getId());
        this.contractDao.updateSelective(contractInfo);
    }

    public Integer getThirdPartContractById(Long contractId, Long shouldChargeId) {
        // Starts from 2. The contract id wins over the collection id; the value from the found
        // contract is returned even when null.
        Integer isThirdPartContract = 2;
        if(contractId != null){
            BcrmContractInfo contract = this.contractDao.selectById(contractId);
            if(contract != null){
                isThirdPartContract = contract.getIsThirdPartContract();
            }
        }else if(shouldChargeId != null){
            BcrmCollectionDto collectionPlan = this.salesCollectionDao.selectById(shouldChargeId);
            BcrmContractInfo contract = this.contractDao.selectById(collectionPlan.getContractId());
            if(contract != null){
                isThirdPartContract = contract.getIsThirdPartContract();
            }
        }
        return isThirdPartContract;
    }

    public void updateResourcesStatus(Long enterpriseId) {
        // Scheduled job: marks resources vacant or in use from the contract that uses them, then
        // for enterprise 197 recomputes resource counts for today's bookings.
        logger.info("定时任务updateResourcesStatus：更新资源状态开始！");
        List<ContractResourceCategoryDto> resources = contractDao.selectResources(enterpriseId);
        List<String> ids = new ArrayList<>();
        List<String> usingids = new ArrayList<>();
        logger.info("resources.size="+resources.size());
        for (ContractResourceCategoryDto resource : resources) {
            // The contract returned for the resource decides its state.
            BcrmContractInfo contractEnd = contractDao.selectContractByResourceEndDate(resource.getId());
            if (contractEnd != null) {
                // An ended or stopped ("3") contract makes the resource vacant ("1").
                if ((contractEnd.getEndDate() != null && contractEnd.getEndDate().before(new Date())) || "3".equals(contractEnd.getContractState())) {
                    ids.add(resource.getId().toString());
                }
                // A running contract (start before now, end after now, not stopped) makes it in
                // use ("2"). A contract that has not started matches neither rule, and the
                // resource keeps its state.
                if (contractEnd.getEndDate() != null && contractEnd.getEndDate().after(new Date()) && contractEnd.getStartDate() != null && contractEnd.getStartDate().before(new Date())
                        && !"3".equals(contractEnd.getContractState())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    logger.info("id:"+ resource.getId().toString() +"现在时间为："+sdf.format(new Date())+":::合同最早开始时间："+sdf.format(contractEnd.getStartDate())+":::合同最晚结束时间："+sdf.format(contractEnd.getEndDate()));
                    usingids.add(resource.getId().toString());
                }

            }
        }
        logger.info("需要修改资源状态为空置的资源的数量"+ids.size());
        if (!CollectionUtils.isEmpty(ids)) {
            String emptyIDs = String.join(",", ids);
            logger.info("修改资源状态为空置，id为"+emptyIDs);
            contractDao.updateResourcesState(emptyIDs, "1");
        }
        logger.info("需要修改资源状态为在用的资源的数量:"+usingids.size());
        if(!CollectionUtils.isEmpty(usingids)){
            String useIDs = String.join(",", usingids);
            logger.info("修改资源状态为在用，id为"+useIDs);
            contractDao.updateResourcesState(useIDs, "2");
        }
        logger.info("更新资源状态结束！");
        // Resources booked today first have their counts reset to fully usable, then each booking
        // is spread over its detail resources again.
        if(enterpriseId==197) {
            logger.info("示例企业！");
            String dateNow= DateUtil.formatDate(new Date(),"yyyy-MM-dd");
            ContractResourcesDetail detail=new ContractResourcesDetail();
            detail.setEnterpriseId(enterpriseId);
            List<ContractResourceCategoryDto>	contractResourceListTemp = bcrmContractResourceCategoryDao.getListOfTimeConflict(detail,dateNow,dateNow);
            List<ContractResourceCategoryDto>  contractResourceList=new ArrayList<ContractResourceCategoryDto>();
            // The reset of every booked resource finishes before any allocation, so bookings that
            // share a resource do not undo each other.
            for(ContractResourceCategoryDto contractResourceTemp:contractResourceListTemp) {
                BcrmResourcesDto resourcesDto=bcrmResourcesDao.selectResourceById(contractResourceTemp.getResourceId());
                resourcesDto.setResourceCountUsed(0);
                resourcesDto.setResourceCountUsable(resourcesDto.getResourceCount());
                bcrmResourcesDao.updateResource(resourcesDto);
                List<ContractResourcesDetailDto> detailList = bcrmContractResourceCategoryDao.selectContractResourceDetailById(contractResourceTemp.getId());
                contractResourceTemp.setContractResourcesDetailList(detailList);
                contractResourceList.add(contractResourceTemp);
            }
            //处理数据
            for(ContractResourceCategoryDto contractResource:contractResourceList) {
                Date startDate= DateUtil.parseDate(contractResource.getStartDate(), "yyyy-MM-dd");
                Date endDate= DateUtil.parseDate(contractResource.getEndDate(), "yyyy-MM-dd");
                Integer totalCount=contractResource.getResourceUseCount();
                // Only bookings whose range includes today are allocated.
                if(!startDate.after(new Date())&&!endDate.before(new Date())) {
                    //修改资源占用信息
                    for(ContractResourcesDetailDto detailDto:contractResource.getContractResourcesDetailList()) {
                        BcrmResourcesDto resourcesDto=bcrmResourcesDao.selectResourceById(detailDto.getResourceId());
                        // Each resource is filled in turn until totalCount fits. A booking of 5
                        // over resources with 3 and 4 usable fills the first fully and uses 2 of
                        // the second.
                        if(totalCount>resourcesDto.getResourceCountUsable()) {
                            totalCount=totalCount-resourcesDto.getResourceCountUsable();
                            resourcesDto.setResourceCountUsed(resourcesDto.getResourceCount());
                            resourcesDto.setResourceCountUsable(0);
                            bcrmResourcesDao.updateResource(resourcesDto);
                        }else {
                            resourcesDto.setResourceCountUsable(resourcesDto.getResourceCountUsable()-totalCount);
                            resourcesDto.setResourceCountUsed(resourcesDto.getResourceCountUsed()+totalCount);
                            bcrmResourcesDao.updateResource(resourcesDto);
                            break;
                        }
                    }
                }
            }
        }
        logger.info("定时任务updateResourcesStatus：更新资源状态结束！");
    }

    public void updatePerformanceStatus(Long enterpriseId) {
        contractDao.updatePerformanceStatus(enterpriseId);
    }

    public List<BcrmContractInfoDto> getContractByChanceID(Long chanceID) {
        return contractDao.selectContractByChanceID(chanceID);
    }

    public void contractAuthorize(RequestContent requestContent) {
        // Without authorizeUserID nothing happens. A blank contractIds means select-all, and the
        // ids come from the same filters as the list page.
        Long authorizeUserID = requestContent.getLongData("authorizeUserID");
        Long enterpriseId = requestContent.getLongData("enterpriseId");
        String contractIds = requestContent.getStringData("contractIds");
        if(Objects.nonNull(authorizeUserID)){
            List<Long> contractIDList = new ArrayList<>();
            //选择了全选
            if(StringUtils.isEmpty(contractIds)){

                // Select-all rebuilds the list filters from the request.
                BcrmContractInfoDto params = RequestUtil.toJavaObject(requestContent, BcrmContractInfoDto.class);

                Long userId = SessionUtil.getUserId();
                String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L,1L, enterpriseId);

                String useAuthorize = requestContent.getStringData("useAuthorize");

                //如果不使用配置则使用考虑组织 且 开启了  检索数据
                if((useOrg==null || !"1".equalsIgnoreCase(useOrg)) && !"0".equals(useAuthorize) ){
                    // The organisation filter applies unless parameter 9999999 equals "1" or
                    // useAuthorize equals "0".
                    List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal(requestContent.getStringData("menuId"),userId.toString(),enterpriseId);
                    params.setOrganizationIdList(organizationIdList);

                }
                // Contracts already granted to the current user are passed as an extra filter.
                Set<Long> contractIdSet = contractUserDao.getContractIdsByUserID(userId);
                params.setAuthorizeContractIdSet(contractIdSet);
                contractIDList = contractDao.selectContractIdByParam(params);
            }else{
                contractIDList = StringUtil.getLongList(contractIds);
            }
            logger.info("被授权人ID：[{}]",authorizeUserID);
            logger.info("初始需要新增的合同授权数据：合同ID[{}]", JSON.toJSONString(contractIDList));
            // Drops contracts already granted to the target user, so a repeat call inserts only
            // new pairs.
            Iterator<Long> iterator = contractIDList.iterator();
            while (iterator.hasNext()){
                Long contractID = iterator.next();
                //判断该合同是否已经授权过该用户，存在则消除该合同ID，不做重复处理
                Long authorizeID = contractUserDao.selectByContractIdAndUserID(contractID,authorizeUserID);
                if(Objects.nonNull(authorizeID)){
                    iterator.remove();
                    logger.info("已存在的合同授权数据：合同ID[{}] -- 被授权人ID[{}]",contractID,authorizeUserID);
                }
            }
            logger.info("最终需要新增的合同授权数据：合同ID[{}]", JSON.toJSONString(contractIDList));
            // All remaining grants are written in one call under the session enterprise.
            if(contractIDList.size()>0){
                contractUserDao.insert(authorizeUserID ,contractIDList,SessionUtil.getEnterpriseId());
            }
        }

    }

    @Override
    public void contractArchived(BcrmContractInfo bcrmContractInfo) {
        // 主表ID
        bcrmContractInfo.setMainTableId(bcrmContractInfo.getId());
        // 归档人
        bcrmContractInfo.setArchivedUserID(SessionUtil.getUserId());
        // 归档人姓名
        bcrmContractInfo.setArchivedUserName(sysUsersServiceInter.getSysUserNameByUserId(SessionUtil.getUserId()));
        // 归档时间
        bcrmContractInfo.setArchivedDateTime(new Date());
        // The archiving user, name and time come from the session, and the row is written with the
        // caller's other fields.
        contractDao.updateSelective(bcrmContractInfo);
    }

    private void bindContract(BcrmContractInfoDto record) {
        String bindContractIds = record.getBindContract();

        // The bind list is parsed before the old rows are removed; duplicate ids produce duplicate
        // rows.
        List<Long> ids = StringUtil.getLongList(bindContractIds);
        // 当前用户信息
        Long userId = SessionUtil.getUserId();
        String userName = contractUtil.getCurrentUserName();
        Date now = new Date();
        // 先进行删除
        contractDao.deleteBindInfo(record.getId());
        // 进行新增操作
        for (Long id : ids) {
            BcrmContractBindInfo bindInfo = new BcrmContractBindInfo();
            bindInfo.setBindContractId(id);
            bindInfo.setContractId(record.getId());
            bindInfo.setEnterpriseId(record.getEnterpriseId());
            // 更新信息
            bindInfo.setCreateDateTime(now);
            bindInfo.setCreateUserId(userId);
            bindInfo.setCreateUserName(userName);
            bindInfo.setDelState(0);
            contractDao.insertBindInfo(bindInfo);
        }
    }

    private void supplement(BcrmContractInfoDto record) {
        // The contract named by supplementId must exist; it receives this contract's id, number
        // and name in both tables.
        BcrmContractInfoDto preContract = contractDao.selectById(record.getSupplementId());
        preContract.setSupplementId(record.getId());
        preContract.setSupplementNo(record.getContractNo());
        preContract.setSupplementName(record.getContractName());
        contractDao.update(preContract);

        // 更新主表
        preContract.setMainTableId(preContract.getId());
        // The main table needs mainTableId set, matching the attached-table update above.
        contractDao.updateMainTable(preContract);
    }

    @Override
    public void getBindContract(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo) {
        // List and count use the same params.
        pageInfo.setList(contractDao.selectBindContractByPage(params, pageInfo));
        pageInfo.setTotalCount(contractDao.selectCountBindContractByPage(params));
    }

    @Override
    public void getContractBindFlowByPage(BcrmFlowBindInfo params, PageInfo<BcrmFlowBindInfo> pageInfo) {
        // List and count use the same params.
        pageInfo.setList(contractDao.selectContractBindFlowByPage(params, pageInfo));
        pageInfo.setTotalCount(contractDao.selectCountContractBindFlowByPage(params));
    }

    @Override
    public void contractBindFlow(BcrmFlowBindInfo params) {
        // 校验流程是否存在（流程编号中的单引号转义）
        String sql = "select serialNum,processName,state,ownerAccount,createAt,updateDateTime from BPMInstTasks where serialNum='" + String.valueOf(params.getSerialNum()).replace("'", "''") + "'";
        List<Map<String, String>> result;
        // The serial number is looked up in the BPM database; single quotes in it are doubled
        // before the value goes into the query text.
        result = BpmDbUtil.executeQuery(sql, null);
        // Only the first matching row is used. No match throws BusinessException "-200" and binds
        // nothing.
        if (result != null && result.size() != 0) {
            Long localUserId = SessionUtil.getUserId();
            if (localUserId.intValue() == 0) {
                localUserId = 1L;
            }
            String localUserName = contractUtil.getUserNameById(localUserId);
            params.setCreateUserName(localUserName);
            params.setCreateDateTime(new Date());
            params.setDelState(0);
            // Both timestamps are parsed with a date-only pattern.
            params.setCreateAt(DateUtil.parseDate(result.get(0).get("createAt"), "yyyy-MM-dd"));
            params.setProcessName(result.get(0).get("processName"));
            params.setState(result.get(0).get("state"));
            params.setOwnerAccount(result.get(0).get("ownerAccount"));
            params.setUpdateDateTime(DateUtil.parseDate(result.get(0).get("updateDateTime"), "yyyy-MM-dd"));
            contractDao.insertFlowBindInfo(params);
        } else {
            throw new BusinessException("-200", "绑定失败，无法找到该流程，请重新确认流程编号后再进行绑定！");
        }
    }

    @Override
    public void updateFlowBindInfo(Long id) {
        contractDao.updateFlowBindInfo(id);
    }

    @Override
    public List<BcrmContractBusinessDetail> contractBusinessById(Long id) {
        return contractBusinessDetailDao.selectByContractId(id);
    }

    @Override
    public void repairContractNo() {
        // The enterprise comes from the session, so the job fills numbers only for the caller's
        // enterprise.
        Long enterpriseId = SessionUtil.getEnterpriseId();
        // Each contract without a number goes through its enterprise's rule and is written back,
        // even when the generic rule left it unchanged.
        List<BcrmContractInfoDto> contractDtoList = contractDao.selectContractWithoutContractNo(enterpriseId);
        // 循环合同
        for (BcrmContractInfoDto record : contractDtoList) {
            // 按企业ID选择合同编号规则
            if (enterpriseId == 324L) {
                setContractNoXXW(record);
            } else if (enterpriseId == 436L) {
                setContractNoLX(record);
            } else if (enterpriseId == 197L) {
                setContractNoHD(record, null);
            } else if (enterpriseId == 164L) {
                setContractNoCG(record);
            } else if (enterpriseId == 473L) {
                setContractNoDG(record);
            }
            else {
                setContractNo(record);
            }
            // 进行更新
            contractDao.updateSelective(record);
        }
    }

    @Override
    public void repairApplicableItem(Long num_start, Long num_end) {
        // Rebuilds applicable items for contracts in the given range, naming them from
        // departments.
        Long enterpriseId = SessionUtil.getEnterpriseId();
        List<BcrmContractInfoDto> contractDtoList = contractDao.selectContractWithApplicableItem(enterpriseId, num_start, num_end);
        // 循环合同
        List<Long> delConId = new ArrayList<>(); //需要删除的Id集合
        List<BcrmContractApplicableItem> newItem = new ArrayList<>(); //新的集合
        List<String> applicableItems = new ArrayList<>();
        for (BcrmContractInfoDto record : contractDtoList) {
            List<String> temp = StringUtil.getStringIds(record.getApplicableItem());
            applicableItems.addAll(temp);
        }
        // All item ids are collected first so departments load in one remote call.
        Map<String, SysDepartment> departmentList = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentsMapByIds(applicableItems);

        for (BcrmContractInfoDto record : contractDtoList) {
            delConId.add(record.getId());

            List<String> items = StringUtil.getStringIds(record.getApplicableItem());
            for (String applicableItem : items) {
                SysDepartment department = departmentList.get(applicableItem);
                // Ids with no department are skipped; the old rows of their contract are still
                // deleted below.
                if (department == null) continue;
                BcrmContractApplicableItem item = new BcrmContractApplicableItem();
                item.setContractId(record.getId());
                item.setApplicableItemName(department.getDepartmentName());
                if (StringUtil.isNotBlank(department.getDepartmentCode())) {
                    item.setApplicableItem(department.getDepartmentCode());
                } else {
                    item.setApplicableItem(department.getDepartmentId());
                }
                newItem.add(item);
            }
        }
        //记录旧的数据 在删除之后重新添加
        if (delConId != null && delConId.size() > 0) {
            // Old items are deleted for every contract in the range before the batch insert.
            contractDao.deleteApplicableItem_batch(delConId);
        }
        //插入数据
        if (newItem != null && newItem.size() > 0) {
            contractDao.insertApplicableItem_batch(newItem);
        }
    }

    @Override
    public List<BcrmContractInfo> getContractByOut(Long enterpriseId, Long pageNum, Long pageSize) {
        return contractDao.getContractByOut(enterpriseId, pageNum, pageSize);
    }

    @Override
    public Long getContractCountByOut(Long enterpriseId, Long pageNum, Long pageSize) {
        return contractDao.getContractCountByOut(enterpriseId, pageNum, pageSize);
    }

    @Override
    public List<BcrmContractInfo> getContractByCustomerIdOut(Long enterpriseId, Long customerId, Long pageNum, Long pageSize) {
        return contractDao.getContractByCustomerIdOut(enterpriseId, customerId, pageNum, pageSize);
    }

    @Override
    public Long getContractCountByCustomerIdOut(Long enterpriseId, Long customerId, Long pageNum, Long pageSize) {
        return contractDao.getContractCountByCustomerIdOut(enterpriseId, customerId, pageNum, pageSize);
    }

    @Override
    public void flowCallBack(SpecialOperation specialOperation) {
        // Parses the callback form, updates the contract's check status by event, and writes both
        // tables, the sales log and an operation record.
        StringBuilder str = new StringBuilder();
        // 获取用户信息
        Long userId = SessionUtil.getUserId();
        // 合同审批状态
        FlowTypeEnum type = FlowTypeEnum.getByCode(specialOperation.getEventName());
        // formData is Base64 text holding XML; the bytes are decoded as UTF-8.
        byte[] base64Data = DatatypeConverter.parseBase64Binary(specialOperation.getFormData());
        // 解析数据
        String flowNum = "";
        // A failed parse keeps contractId at 0 and flowNum empty, so the lookup below gets 0 and
        // the existence check then throws.
        Long contractId = 0L;
        try {
            // 禁止DOCTYPE声明，防止外部实体注入
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = reader.read(new StringReader(new String(base64Data, StandardCharsets.UTF_8)));
            // The XML must have a Row element under the root, with Number and businessKey
            // children; businessKey must be numeric.
            Element eleDoc = doc.getRootElement();
            Element bodyDoc = eleDoc.element("Row");
            flowNum = bodyDoc.elementText("Number");
            contractId = Long.valueOf(bodyDoc.elementText("businessKey"));
        } catch (DocumentException | SAXException e) {
            // The decoded form is logged in full.
            logger.error("获取数据失败！数据详情：" + new String(base64Data, StandardCharsets.UTF_8));
            e.printStackTrace();
        }
        // The contract is checked before the event type, so a missing contract is reported first.
        BcrmContractInfoDto contract = contractDao.selectById(contractId);
        ExceptionUtils.objIsEmpty(contract, "该合同不存在");
        ExceptionUtils.objIsEmpty(type, "事件名称不能为空");
        // 获取当前用户名
        String userName = contractUtil.getCurrentUserName();
        // 记录变更信息
        BcrmContractInfoRecord lr = new BcrmContractInfoRecord();
        lr.setContractId(contractId);
        lr.setUpdateUserId(String.valueOf(userId));
        lr.setUpdateUserName(userName);
        lr.setUpdateDate(new Date());
        // 根据事件类型处理
        switch (type) {
            // Only flow start writes a check-status log and stores the flow number.
            case TASKSTART:
                // 记录数据
                addCheckLog(contractId, userId, userName, contract.getCheckStatus(), ContractCheckEnums.CHECKING.code(), null);
                contract.setCheckStatus(ContractCheckEnums.CHECKING.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                // 流程编号
                contract.setFlowNum(flowNum);
                str.append("合同【").append(contract.getContractName()).append("】流程发起");
                break;
            // Approval sets the checker and time but not the update fields.
            case APPROVED:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.COMPLETE_CHECK.code());
                // 审核人信息
                contract.setCheckUserId(userId);
                // 审核时间
                contract.setCheckDateTime(new Date());
                str.append("合同【").append(contract.getContractName()).append("】已批准");
                break;
            // Abort, reject and delete each set their status and update fields; delete also clears
            // the flow number.
            case ABORT:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.RETURN.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                str.append("合同【").append(contract.getContractName()).append("】已撤销");
                break;
            case REJECT:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.REFUSE.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                str.append("合同【").append(contract.getContractName()).append("】已拒绝");
                break;
            case TASKDELETE:
                // 更新合同状态
                contract.setCheckStatus(ContractCheckEnums.NO_CHECK.code());
                // 更新人信息
                contract.setUpdateUserId(userId);
                contract.setUpdateDateTime(new Date());
                // 清空流程编号
                contract.setFlowNum("");
                str.append("合同【").append(contract.getContractName()).append("】解除流程关联");
                break;
            default:
                break;
        }
        // 更新合同表数据
        contractDao.update(contract);
        // 更新主表
        contract.setMainTableId(contract.getId());
        // An unknown event still writes both tables and logs with empty text.
        contractDao.updateMainTable(contract);
        // 进行销售日志的记录
        salesLogInter.addBcrmSalesLog(userId, contract.getContractKind() - 1, contractId, str.toString(), null);
        // 保存变更记录
        lr.setRemark(str.toString());
        lr.setChangeStatus(str.toString());
        contractDao.insertRecord(lr);
    }

    @Override
    public Message contractKingdeeBpmStart(BcrmContractInfoDto contractInfoDto, String kingdeeBillType) {
        // Fills desktop and mobile HTML templates for the bill type, then hands them to the
        // external flow start.
        Message message = new Message();
        Long enterpriseId = SessionUtil.getEnterpriseId();
        Long contractId = contractInfoDto.getId();
        Long userId = SessionUtil.getUserId();
        SysUserDto loginUser = systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(userId);
        contractInfoDto.setLoginUserId(loginUser.getUserId());
        contractInfoDto.setLoginUserName(loginUser.getUserName());
        // v9服务地址
        String v9URL = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9010050005L, 1L, enterpriseId);
        //获取付款计划 合同、补充协议
        List<BcrmCollectionPlanDto> collectionPlanDtoList = null;
        Long changeId = 0L;
        // A type ending in "Change" reads plans of the latest change (contract id -1 with the
        // change id), so the contract must have a change. Other types read the contract's own
        // plans.
        if (kingdeeBillType.endsWith("Change")) {
            // 变更合同 取最后一次变更的付款计划
            BcrmCollectionPlanDto planDto = new BcrmCollectionPlanDto();
            BcrmContractChange change = contractChangeDao.selectLastChangeByContractId(contractId);
            changeId = change.getId();
            collectionPlanDtoList = contractCollectionPlanDao.selectContractChangeCollectionPlanByContractId(-1L, 1, change.getId());
        } else {
            // 合同、补充协议 取合同的付款计划
            collectionPlanDtoList = contractCollectionPlanDao.selectContractCollectionPlanByContractId(contractId, 1);
        }
        // 根据单据类型获取模板数据
        Map<String, String> kingdeeTemplate = contractDao.getKingdeeTemplateByCode(kingdeeBillType);
        // A missing template returns a failed message before any filling.
        if (Objects.isNull(kingdeeTemplate)) {
            message.setErrMessage("模板数据获取失败，请确认表bcrm_contract_kingdeetemplate中是否包含编码为[" + kingdeeBillType + "]的模板数据！");
            return message;
        }
        String contentHTML = kingdeeTemplate.get("content");
        logger.info("模板数据填充前：" + contentHTML);
        String contentHTMLMobile = kingdeeTemplate.get("mobileContent");
        logger.info("移动端模板数据填充前：" + contentHTMLMobile);
        //1、合同数据填充
        // 定义数据map
        Map<String, Object> contractData = new HashMap<String, Object>();

        initContractData(loginUser, contractInfoDto, contractData);
        // Each ${key} is replaced in both templates; null values become "". Keys not in the map
        // stay in the text.
        for (Map.Entry<String, Object> entry : contractData.entrySet()) {
            String key = String.format("${%s}", entry.getKey());
            String value = StringUtil.toString(Objects.isNull(entry.getValue()) ? "" : entry.getValue());
            // 模板进行替换
            contentHTML = contentHTML.replace(key, value);
            contentHTMLMobile = contentHTMLMobile.replace(key, value);
        }
        // Rows are inserted after anchor elements found by id; a template without an anchor skips
        // that section.
        org.jsoup.nodes.Document contentDoc = Jsoup.parse(contentHTML);
        org.jsoup.nodes.Document contentDocMobile = Jsoup.parse(contentHTMLMobile);

        //3、填充资源类合同的资源信息
        if (kingdeeBillType.startsWith("resourceContract")) {
            // Resource types get resource rows; "resourceContractChange" reads the change's
            // resources.
            handleResourceCategoryTemplate(contractId, enterpriseId, contentDoc, changeId, kingdeeBillType);
            handleResourceCategoryTemplateMobile(contractId, enterpriseId, contentDocMobile, changeId, kingdeeBillType);
        }

        //9、填充停车协议文件信息，当前合同类型为停车协议
        if (kingdeeBillType.endsWith("ContractStop")) {
            handleFileTemplate(v9URL, contractInfoDto.getStopFileId(), contentDoc, "contractStopFileList");
            handleFileTemplate(v9URL, contractInfoDto.getStopFileId(), contentDocMobile, "contractStopFileList");
        }

        //4、填充付款计划信息
        handleCollectionPlanTemplate(kingdeeBillType, collectionPlanDtoList, contentDoc);
        handleCollectionPlanTemplateMobile(kingdeeBillType, collectionPlanDtoList, contentDocMobile);

        //5、填充合同附件信息
        handleFileTemplate(v9URL, contractInfoDto.getContractFile(), contentDoc, "contractFileList");
        handleFileTemplate(v9URL, contractInfoDto.getContractFile(), contentDocMobile, "contractFileList");

        //8、填充变更后附件信息
        if (kingdeeBillType.endsWith("Change")) {
            BcrmContractChange contractChange = contractChangeDao.selectLastChangeByContractId(contractInfoDto.getId());
            if (Objects.nonNull(contractChange)) {
                handleFileTemplate(v9URL, contractChange.getContractFile(), contentDoc, "newContractFileList");
                handleFileTemplate(v9URL, contractChange.getContractFile(), contentDocMobile, "newContractFileList");
            }
        }

        // The documents are turned back into HTML only after every section has been inserted.
        contentHTML = contentDoc.toString();
        logger.info("模板数据填充后：" + contentHTML);
        contentHTMLMobile = contentDocMobile.toString();
        logger.info("移动端模板数据填充后：" + contentHTMLMobile);

        // The result of the external call is returned as is.
        message = kingdeeBpmInter.contractKingdeeBpmStart(kingdeeBillType, contractInfoDto, contentHTML, contentHTMLMobile);

        return message;
    }


    private void handleResourceCategoryTemplateMobile(
            Long contractID,
            Long enterpriseId,
            org.jsoup.nodes.Document contentDoc,
            Long changeId,
            String kingdeeBillType) {
        // Mobile layout: one block per resource category, with a numbered header row and one
        // label/value row per field.
        ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
        resourceSearch.setContractId(contractID);
        resourceSearch.setEnterpriseId(enterpriseId);
        // For resource changes, the change id replaces the contract id as the filter.
        if ("resourceContractChange".equals(kingdeeBillType)) {
            resourceSearch.setContractId(null);
            resourceSearch.setContractChangeId(changeId);
        }
        List<ContractResourceCategoryDto> resourceCategoryList = bcrmContractResourcesServiceInter.getContractResourcesInfoByContractId(resourceSearch);
        org.jsoup.nodes.Element resourceElement = contentDoc.getElementById("resourceList");
        if (Objects.nonNull(resourceElement)) {
            StringBuilder resourceHTML = new StringBuilder();
            int i = 1;
            // The numbering starts at 1 and counts categories, not resources.
            for (ContractResourceCategoryDto resourceCategoryDto : resourceCategoryList) {
                resourceHTML.append("<tr height=30px><th bgcolor= '#e69900' colspan='3' align='left'>序号" + i++ + "</th></tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>业务类型</td>");
                resourceHTML.append("<td  align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getResourcesCategoryName())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>所属项目</td>");
                resourceHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getProjectName())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>资源个数</td>");
                // The count is the number of comma-separated names, so "A1,A2,A3" shows 3; the
                // names must be non-null.
                resourceHTML.append("<td align='right'>共" + resourceCategoryDto.getResourcesDetailsName().split(",").length + "个</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>服务开始日期</td>");
                resourceHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getStartDate())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>服务结束日期</td>");
                resourceHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getEndDate())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>资源总金额</td>");
                resourceHTML.append("<td align='right'>" + StringUtil.toString(resourceCategoryDto.getResourceFee()) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>资源月均单价</td>");
                resourceHTML.append("<td align='right'>" + StringUtil.toString(resourceCategoryDto.getResourceFeePerMouth()) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>最低限价/参考限价</td>");
                resourceHTML.append("<td align='right'>" + StringUtil.toString(resourceCategoryDto.getLowestUnitPrice())
                        + " / " + StringUtil.toString(resourceCategoryDto.getConsultUnitPrice()) + "</td>");
                resourceHTML.append("</tr>");
            }
            resourceElement.after(resourceHTML.toString());
        }
    }

    private void handleCollectionPlanTemplateMobile(
            String kingdeeBillType,
            List<BcrmCollectionPlanDto> collectionPlanDtoList,
            org.jsoup.nodes.Document contentDoc) {
        // Mobile plan blocks. paidBalance1 minus reductions replaces the unpaid balance, and the
        // totals are added up before the rows are written.
        org.jsoup.nodes.Element planElement = contentDoc.getElementById("collectionPlanList");
        if (Objects.nonNull(planElement)) {
            StringBuilder planHTML = new StringBuilder();
            int i = 1;
            BigDecimal sumCollectionPlanFee = BigDecimal.ZERO;
            BigDecimal sumpaidBalance = BigDecimal.ZERO;
            BigDecimal sumUnPaidBalance = BigDecimal.ZERO;
            for (BcrmCollectionPlanDto planDto : collectionPlanDtoList) {
                // paidBalance1 500 with reductions 50 gives an unpaid balance of 450. This changes
                // the DTO itself, so the desktop rows filled afterwards see the new value.
                if (planDto.getPaidBalance1() != null) {
                    planDto.setUnPaidBalance(planDto.getPaidBalance1().subtract((planDto.getSumReductionsFee() == null ? BigDecimal.ZERO : planDto.getSumReductionsFee())));
                }
                //各统计金额
                sumCollectionPlanFee = sumCollectionPlanFee.add((planDto.getCollectionPlanFee() == null ? BigDecimal.ZERO : planDto.getCollectionPlanFee()));
                sumpaidBalance = sumpaidBalance.add((planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()));
                sumUnPaidBalance = sumUnPaidBalance.add((planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()));
                planHTML.append("<tr height=30px><th bgcolor= '#e69900' colspan='3' align='left'>序号" + i++ + "</th></tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>回款计划名称</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getCollectionPlanName())) + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>所属项目</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getBelongDepartmentName())) + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>收费项目</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getPayService())) + "</td>");
                planHTML.append("</tr>");
                // Service types add the split mode and push-center rows; other types omit them.
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>应收拆分方式</td>");
                    planHTML.append("<td align='right'>" + getReceivablesName(planDto) + "</td>");
                    planHTML.append("</tr>");
                }
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>计划回款金额</td>");
                planHTML.append("<td align='right'>" + StringUtil.toString(planDto.getCollectionPlanFee()) + "</td>");
                planHTML.append("</tr>");
                //非Stop，Change不展示已回款、未回款
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>已回款金额</td>");
                    planHTML.append("<td align='right'>" + StringUtil.toString(planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()) + "</td>");
                    planHTML.append("</tr>");
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>未回款金额</td>");
                    planHTML.append("<td align='right'>" + StringUtil.toString(planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()) + "</td>");
                    planHTML.append("</tr>");
                }

                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>计划回款日期</td>");
                planHTML.append("<td align='right'>" + DateUtil.formatDate(planDto.getCollectionPlanDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>开始日期</td>");
                planHTML.append("<td align='right'>" + DateUtil.formatDate(planDto.getThisChargeStartDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>结束日期</td>");
                planHTML.append("<td align='right'>" + DateUtil.formatDate(planDto.getThisChargeEndDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>备注</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getRemark())) + "</td>");
                planHTML.append("</tr>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>是否同步中台</td>");
                    planHTML.append("<td align='right'>" + getIsPushCenterName(planDto) + "</td>");
                    planHTML.append("</tr>");
                }
            }
            //返回合计
            if (!CollectionUtils.isEmpty(collectionPlanDtoList)) {
                //合计
                String hj = "计划回款金额：" + sumCollectionPlanFee;
                // The total row shows the planned sum, plus the paid and unpaid sums for Stop and
                // Change types, and appears only when plans exist.
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    hj = hj + ";"
                            + "已回款金额：" + sumpaidBalance + ";"
                            + "未回款金额：" + sumUnPaidBalance;
                }
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>合计</td>");
                planHTML.append("<td align='right'>" + hj + "</td>");
                planHTML.append("</tr>");
            }
            planElement.after(planHTML.toString());
        }
    }

    private void handleResourceCategoryTemplate(
            Long contractID,
            Long enterpriseId,
            org.jsoup.nodes.Document contentDoc,
            Long changeId,
            String kingdeeBillType) {
        // Desktop layout: one 8-cell row per resource category.
        ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
        resourceSearch.setContractId(contractID);
        resourceSearch.setEnterpriseId(enterpriseId);

        if ("resourceContractChange".equals(kingdeeBillType)) {
            resourceSearch.setContractId(null);
            resourceSearch.setContractChangeId(changeId);
        }

        List<ContractResourceCategoryDto> resourceCategoryList = bcrmContractResourcesServiceInter
                .getContractResourcesInfoByContractId(resourceSearch);

        org.jsoup.nodes.Element resourceElement = contentDoc.getElementById("resourceList");
        if (Objects.nonNull(resourceElement)) {
            StringBuilder resourceHTML = new StringBuilder();
            // Anchor missing means no rows and no change to the document.
            for (ContractResourceCategoryDto resourceCategoryDto : resourceCategoryList) {
                resourceHTML.append("<tr height=30px align='left'>");

                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getResourcesCategoryName())) + "</td>");
                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getProjectName())) + "</td>");
                resourceHTML.append("<td>共" + resourceCategoryDto.getResourcesDetailsName().split(",").length + "个" + "</td>");
                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getStartDate())) + "</td>");
                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getEndDate())) + "</td>");
                resourceHTML.append("<td>" + StringUtil.toString(resourceCategoryDto.getResourceFee()) + "</td>");
                resourceHTML.append("<td>" + StringUtil.toString(resourceCategoryDto.getResourceFeePerMouth()) + "</td>");
                resourceHTML.append("<td>" + StringUtil.toString(resourceCategoryDto.getLowestUnitPrice())
                        + " / " + StringUtil.toString(resourceCategoryDto.getConsultUnitPrice()) + "</td>");

                resourceHTML.append("</tr>");
            }
            resourceElement.after(resourceHTML.toString());
        }
    }

    private void handleFileTemplate(String baseUrl, Long contractFile, org.jsoup.nodes.Document contentDoc, String elementID) {
        // Lists each file as a download link after the anchor.
        List<SysFile> fileList = systemRemoteHandle.getSysFileServiceInter().getFilesByFileId(contractFile);

        org.jsoup.nodes.Element fileElement = contentDoc.getElementById(elementID);
        if (Objects.nonNull(fileElement)) {
            StringBuilder fileHTML = new StringBuilder();
            for (SysFile file : fileList) {
                // The link is the base URL, the download path and the file id; the file name is
                // escaped.
                String downloadURL = baseUrl + "/ns-face-sys/rest/file/download/" + file.getId();
                String openURL = "window.open(\"" + downloadURL + "\")";
                fileHTML.append("<tr height=30px align='left'>");
                // Escaping the whole script turns its double quotes into &quot;. The browser
                // decodes the entities back before running the handler, so the window.open call
                // stays intact.
                fileHTML.append("<td style='font-weight:bold' colspan='12'><a href='javascript:void(0)' onclick='" + escapeHtml(openURL) + "'>" + escapeHtml(file.getFileName()) + "</a></td>");
                fileHTML.append("</tr>");
            }
            fileElement.after(fileHTML.toString());
        }
    }

    private void handleCollectionPlanTemplate(
            String kingdeeBillType,
            List<BcrmCollectionPlanDto> collectionPlanDtoList,
            org.jsoup.nodes.Document contentDoc) {

        // Desktop plan rows. Cells depend on the bill type, and the total row leaves matching
        // blank cells so columns line up.
        org.jsoup.nodes.Element planElement = contentDoc.getElementById("collectionPlanList");

        BigDecimal sumCollectionPlanFee = BigDecimal.ZERO;
        BigDecimal sumpaidBalance = BigDecimal.ZERO;
        BigDecimal sumUnPaidBalance = BigDecimal.ZERO;
        if (Objects.nonNull(planElement)) {
            StringBuilder planHTML = new StringBuilder();
            // Uses the same unpaid recomputation and totals as the mobile version.
            for (BcrmCollectionPlanDto planDto : collectionPlanDtoList) {
                if (planDto.getPaidBalance1() != null) {
                    planDto.setUnPaidBalance(planDto.getPaidBalance1().subtract((planDto.getSumReductionsFee() == null ? BigDecimal.ZERO : planDto.getSumReductionsFee())));
                }
                //各统计金额
                sumCollectionPlanFee = sumCollectionPlanFee.add((planDto.getCollectionPlanFee() == null ? BigDecimal.ZERO : planDto.getCollectionPlanFee()));
                sumpaidBalance = sumpaidBalance.add((planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()));
                sumUnPaidBalance = sumUnPaidBalance.add((planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()));
                planHTML.append("<tr height=30px align='left'>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getCollectionPlanName())) + "</td>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getBelongDepartmentName())) + "</td>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getPayService())) + "</td>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td>" + getReceivablesName(planDto) + "</td>");
                }
                planHTML.append("<td>" + StringUtil.toString(planDto.getCollectionPlanFee()) + "</td>");

                //非Stop，Change不展示已回款、未回款
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    planHTML.append("<td>" + StringUtil.toString(planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()) + "</td>");
                    planHTML.append("<td>" + StringUtil.toString(planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()) + "</td>");
                }

                planHTML.append("<td>" + DateUtil.formatDate(planDto.getCollectionPlanDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("<td>" + DateUtil.formatDate(planDto.getThisChargeStartDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("<td>" + DateUtil.formatDate(planDto.getThisChargeEndDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getRemark())) + "</td>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td>" + getIsPushCenterName(planDto) + "</td>");
                }
                planHTML.append("</tr>");
            }
            //返回合计
            if (!CollectionUtils.isEmpty(collectionPlanDtoList)) {
                // Blank cells: two after "合计", one more for service types, four for dates and
                // remark, and one for push center.
                planHTML.append("<tr height=30px align='left'>");
                planHTML.append("<td>合计</td>");
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td></td>");
                }
                planHTML.append("<td>" + StringUtil.toString(sumCollectionPlanFee) + "</td>");
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    planHTML.append("<td>" + StringUtil.toString(sumpaidBalance) + "</td>");
                    planHTML.append("<td>" + StringUtil.toString(sumUnPaidBalance) + "</td>");
                }
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td></td>");
                }
                planHTML.append("</tr>");
            }

            planElement.after(planHTML.toString());
        }
    }

    private String getIsSealUsedName(Integer isSealUsed) {
        // "1" gives 是. "2", null and any other value give 否.
        String isSealUsedName = "否";

        if (Objects.nonNull(isSealUsed)) {
            switch (isSealUsed.toString()) {
                case "1":
                    isSealUsedName = "是";
                    break;
                case "2":
                    isSealUsedName = "否";
                    break;
                default:
                    break;
            }
        }

        return isSealUsedName;
    }

    /**
     * Escapes the five HTML-special characters; null stays null. `a<b & "c"` becomes `a&lt;b &amp;
     * &quot;c&quot;`.
     */
    private String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // Values written through this cannot open tags or leave attribute quotes in the inserted
        // rows.
        StringBuilder escaped = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
                    break;
            }
        }
        return escaped.toString();
    }

	/**
	 * 催收计划推送客商中心
	 *
	 */
	private String getIsPushCenterName(BcrmCollectionPlanDto planDto) {
		// Null or any value other than 0 and 1 gives "未选择".
		String isPushCenterName = "未选择";
		if (Objects.nonNull(planDto.getIsPushCenter())) {
			switch (planDto.getIsPushCenter().toString()) {
				case "0": {
					isPushCenterName = "否";
					break;
				}
				case "1": {
					isPushCenterName = "是";
					break;
				}
				default:
					break;
			}
		}
		return isPushCenterName;
	}

	/**
	 * 获取合同应收款类型
	 *
	 */
	private String getReceivablesName(BcrmCollectionPlanDto planDto) {
		// Values 1 to 3 give the split mode name; anything else gives "".
		String receivablesTypeName = "";
		if (Objects.nonNull(planDto.getReceivablesType())) {
			switch (planDto.getReceivablesType().toString()) {
				case "1": {
					receivablesTypeName = "按月度";
					break;
				}
				case "2": {
					receivablesTypeName = "按工程进度";
					break;
				}
				case "3": {
					receivablesTypeName = "按时点结算";
					break;
				}
				default:
					break;
			}
		}
		return receivablesTypeName;
	}

	@Override
	public List<BcrmContractInfoDto> getContractInfoByChanceId (Long chanceID) {
		return contractDao.selectContractByChanceIDByProject(chanceID);
	}

	private void initContractData(SysUserDto loginUser, BcrmContractInfoDto contractInfoDto,
			Map<String, Object> contractData) {
		// stopReason must be numeric and resolve to a parameter of type 35053010; its name fills
		// ${stopReason}.
		if (Objects.nonNull(contractInfoDto.getStopReason())) {
			String stopReason = systemRemoteHandle.getSysParamServiceInter()
					.getSysParamValueByTypeIdAndValueId(35053010l,
							Long.parseLong(contractInfoDto.getStopReason()), SessionUtil.getEnterpriseId())
					.getParamValueName();
			contractData.put("stopReason", stopReason);
		}
		// Dates are formatted yyyy-MM-dd, and a null date becomes "".
		contractData.put("failDate",
				Objects.nonNull(contractInfoDto.getFailDate()) ? DateUtil.formatDate(contractInfoDto.getFailDate(), "yyyy-MM-dd")
						: "");
		contractData.put("failRemark", contractInfoDto.getFailRemark());

		// 最新变更记录
		BcrmContractChange contractChange = contractChangeDao.selectLastChangeByContractId(contractInfoDto.getId());
		// Without a change record, the new* placeholders are not added and stay unreplaced in the
		// template.
		if (Objects.nonNull(contractChange)) {
			contractData.put("newStartDate",
					Objects.nonNull(contractChange.getStartDate())
							? DateUtil.formatDate(contractChange.getStartDate(), "yyyy-MM-dd")
							: "");
			contractData.put("newEndDate",
					Objects.nonNull(contractChange.getEndDate())
							? DateUtil.formatDate(contractChange.getEndDate(), "yyyy-MM-dd")
							: "");
			contractData.put("newContractFee", contractChange.getContractFee());
			contractData.put("newContractArea", contractChange.getContractArea());
			contractData.put("newIsSealUsedName", getIsSealUsedName(contractChange.getIsSealUsed()));
			contractData.put("changeDescription", contractChange.getChangeDescription());
			contractData.put("suppleAgreement", contractChange.getSuppleAgreement());
		}

		contractData.put("isSealUsedName", getIsSealUsedName(contractInfoDto.getIsSealUsed()));
		contractData.put("contractArea", contractInfoDto.getContractArea());
		contractData.put("contractName", contractInfoDto.getContractName());
		contractData.put("contractNo", contractInfoDto.getContractNo());
		contractData.put("preContractName", contractInfoDto.getPreContractName());
		contractData.put("preContractNo", contractInfoDto.getPreContractNo());

		contractData.put("now", DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
		contractData.put("applyUserName", loginUser.getUserName());
		contractData.put("companyName", contractInfoDto.getCompanyName());
		contractData.put("customerName", contractInfoDto.getCustomerName());
		contractData.put("projectName", contractInfoDto.getProjectName());
		contractData.put("customerBName", contractInfoDto.getCustomerBName());
		contractData.put("signUserName", contractInfoDto.getSignUserName());
		contractData.put("managerUserName", contractInfoDto.getManagerUserName());
		contractData.put("contractFee", contractInfoDto.getContractFee());
		contractData.put("contractTypeName", contractInfoDto.getContractTypeName());
		// Dynamic columns are read by lowercase key and need a non-null map; "contractsummary"
		// fills ${contractSummary}.
		contractData.put("businesspurpose",
				contractInfoDto.getDynamicColumnValues().get("businesspurpose"));
		contractData.put("signDate",
				Objects.nonNull(contractInfoDto.getSignDate())
						? DateUtil.formatDate(contractInfoDto.getSignDate(), "yyyy-MM-dd")
						: "");
		contractData.put("startDate",
				Objects.nonNull(contractInfoDto.getStartDate())
						? DateUtil.formatDate(contractInfoDto.getStartDate(), "yyyy-MM-dd")
						: "");
		contractData.put("endDate",
				Objects.nonNull(contractInfoDto.getEndDate())
						? DateUtil.formatDate(contractInfoDto.getEndDate(), "yyyy-MM-dd")
						: "");

		contractData.put("sealCategoryName", contractInfoDto.getSealCategoryName());
		contractData.put("reason", contractInfoDto.getReason());
		contractData.put("contractSummary",
				contractInfoDto.getDynamicColumnValues().get("contractsummary"));
		contractData.put("remark", contractInfoDto.getRemark());
		contractData.put("firstparty",
				contractInfoDto.getDynamicColumnValues().get("firstparty"));
		Object additional = contractInfoDto.getDynamicColumnValues().get("additional");
		// additional "1" gives 是, another non-null value 否, and null "".
		contractData.put("additional", Objects.nonNull(additional)?"1".equals(additional)?"是":"否":"");
		contractData.put("contractPartBName", contractInfoDto.getContractPartBName());
	}

	@Override
	public void handleRemoveColumn() {
		// Alters the schema. It drops attached-table columns that match no declared field of
		// BcrmContractInfo, drops main-table columns that do match one, and then recreates the
		// view that joins both tables.
		BcrmContractInfo myClass = new BcrmContractInfo();
		Field[] fields = myClass.getClass().getDeclaredFields();

		// 获取参数配置的数据库名称
		String dbName = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023091501L, 1l, SessionUtil.getEnterpriseId());
		// 附表中不属于实体字段的列删除（mainTableId 保留）
		List<String> allFieldNamesRemove = BcrmContractServiceImpl.getAllFieldNames("bcrm_contract_attached",dbName);
		// mainTableId is always kept; other attached columns are compared with the entity's own
		// declared fields, ignoring case.
		for (String fieldName : allFieldNamesRemove){
			Boolean flag = true;
			if(!"mainTableId".equalsIgnoreCase(fieldName)){
				for (Field field : fields) {
					if(fieldName.equalsIgnoreCase(field.getName())){
						flag=false;
						break;
					}
				}
			}else {
				flag = false;
			}
			if(flag){
				// Runs one DROP COLUMN per unmatched column.
				String sql = "ALTER TABLE bcrm_contract_attached DROP COLUMN " + fieldName + ";";
				MysqlUtil.execute(sql);
			}
		}

		// 主表中与实体字段同名的列删除（id、enterpriseId 保留）
		List<String> allFieldNames = BcrmContractServiceImpl.getAllFieldNames("bcrm_contract",dbName);
		// id and enterpriseId always stay in the main table; any other column named like a
		// declared field is dropped.
		for (String fieldName : allFieldNames){
			Boolean flag = false;
			if(!"id".equalsIgnoreCase(fieldName) && !"enterpriseId".equalsIgnoreCase(fieldName)){
				for (Field field : fields) {
					if(fieldName.equalsIgnoreCase(field.getName())){
						flag=true;
						break;
					}
				}
			}else {
				flag = false;
			}
			if(flag){
				String sql = "ALTER TABLE bcrm_contract DROP COLUMN " + fieldName + ";";
				MysqlUtil.execute(sql);
			}
		}

		// The view is recreated after the drops, so it reflects the new columns. It keeps only
		// attached rows whose delstate is 0 or null.
		String sql = "CREATE OR REPLACE VIEW bcrm_contract_alltable_view AS SELECT\n" +
				"a.*, c.*\n" +
				"FROM bcrm_contract c\n" +
				"LEFT JOIN bcrm_contract_attached a ON c.id = a.mainTableId\n"+"where ifnull(a.delstate,0)=0\n";
		MysqlUtil.execute(sql);
	}

	private static List<String> getAllFieldNames(String tableName,String dbName) {
		// Reads column names from the information schema for one table; the database name comes
		// from parameter 2023091501.
		List<String> fieldNames = new ArrayList<>();
		// 转义字符串字面量中的反斜杠和单引号
		String safeTableName = tableName == null ? null : tableName.replace("\\", "\\\\").replace("'", "''");
		String safeDbName = dbName == null ? null : dbName.replace("\\", "\\\\").replace("'", "''");
		// Both names are escaped by doubling backslashes and single quotes before they go into the
		// query text.
		String query = "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = '"
				+ safeTableName +"' and TABLE_SCHEMA='"+safeDbName+"'";
		List<Map<String, String>> responseMap = MysqlUtil.executeQuery(query);
		for (Map<String, String> response : responseMap) {
			String column = response.get("COLUMN_NAME");
			if(StringUtil.isNotBlank(column)){
				fieldNames.add(column);
			}
		}
		return fieldNames;
	}

	@Override
	public void handleContractProjectEdit(BcrmContractInfoDto params) {
		// The contract is written first, then its applicable items are replaced through house
		// lookups, with the same int-parsing rule as addContract.
		contractDao.updateSelective(params);
		contractDao.deleteApplicableItem(params.getId());
		List<String> applicableItems = StringUtil.getStringIds(params.getApplicableItem());
		for(String applicableItem :applicableItems){
			SysMiddleHouseInfo houseInfo = systemRemoteHandle.getSysMiddleHouseInfoServiceInter().selectMiddleHoseInfo(Integer.parseInt(applicableItem));
			BcrmContractApplicableItem item = new BcrmContractApplicableItem();
			item.setContractId(params.getId());
			item.setApplicableItem(applicableItem);
			item.setApplicableItemName(houseInfo.getHouseName());
			contractDao.insertApplicableItem(item);
		}
	}

	@Override
	public void handleInitSeeOrg(String tableName,String columnName) {
		// All departments load once and are indexed by id; on duplicate ids the later one wins.
		List<SysDepartment> orgList = systemRemoteHandle.getSysDepartmentServiceInter().getAllSysDepartments();
		List<InitOrgData> dataList = contractDao.selectInitOrgByTable(tableName,columnName);
		// Every row starts with company and project set to "0".
		Map<String, SysDepartment> orgMap = orgList.stream().collect(Collectors.toMap(SysDepartment::getDepartmentId, x -> x, (x1, x2) -> x2));
		dataList.forEach(v ->{
			v.setCompanyOrgId("0");
			v.setProjectOrgId("0");
			// An unknown visible organisation keeps both values at "0".
			SysDepartment orgVo = orgMap.get(v.getSeeOrganizationId());
			if(orgVo != null){
				// The path holds the organisation itself, then its ancestors found in the map, in
				// ancestor-list order.
				List<SysDepartment> orgPathList =  getPathList(orgMap,orgVo);
				// Later path entries overwrite earlier ones, so the last matching ancestor in the
				// list decides each value.
				orgPathList.forEach(o ->{
					if("regionalCompany".equals(o.getOrganizationNature())){
						v.setCompanyOrgId(o.getDepartmentId());
					}else if("propertyProject".equals(o.getOrganizationNature()) || "headquartersCenter".equals(o.getOrganizationNature())){
						v.setProjectOrgId(o.getDepartmentId());
					}
				});
			}
			contractDao.updateInitOrgByOrgId(tableName,columnName,v);
		});
	}

	@Override
	public List<BcrmContractPropertyDetailDto> getContractPropertyDetailListByContractId(BcrmContractPropertyDetailDto params) {
		// A set detail type becomes a one-item filter; otherwise an empty list is passed.
		List<Integer> detailTypeList = new ArrayList<>();
		if (params.getDetailType() != null) {
			detailTypeList = Collections.singletonList(params.getDetailType());
		}
		List<BcrmContractPropertyDetailDto> dtos = contractDao.selectContractPropertyDetailByContractId(params.getContractId(), detailTypeList);
		if (!CollectionUtils.isEmpty(dtos)) {
			// Names come from tree parameter 2024030702, and the map is loaded only when rows
			// exist.
			Map<String, String> preDeliveryReclamationTypeMap = sysParamServiceInter.getParamMapForTree(2024030702L, SessionUtil.getEnterpriseId());
			for (BcrmContractPropertyDetailDto dto : dtos) {
				if (dto.getPreDeliveryReclamationType() != null) {
					dto.setPreDeliveryReclamationTypeName(
							preDeliveryReclamationTypeMap.get(String.valueOf(dto.getPreDeliveryReclamationType())));
				}
			}
		}
		return dtos;
	}

	@Override
	public void handleContractPropertyDetail(BcrmContractPropertyDetailDto params) {
		// Deletes the listed ids, then inserts rows with no id under this contract and updates the
		// others.
		Long contractId = params.getContractId();
		// 删除
		List<Long> toDelIds = StringUtil.getLongIds(params.getToDelIds());
		if (!CollectionUtils.isEmpty(toDelIds)) {
			contractDao.deleteByContractPropertyDetailIds(toDelIds);
		}
		// 新增、编辑
		List<BcrmContractPropertyDetail> propertyDetailList = params.getPropertyDetailList();
		if (!CollectionUtils.isEmpty(propertyDetailList)) {
			for (BcrmContractPropertyDetail propertyDetail : propertyDetailList) {
				// New rows get delState 0 and the contract id; updated rows keep their own
				// contract id.
				if (propertyDetail.getId() == null) {
					propertyDetail.setDelState(0);
					propertyDetail.setContractId(contractId);
					contractDao.insertContractPropertyDetail(propertyDetail);
				} else {
					contractDao.updateContractPropertyDetail(propertyDetail);
				}
			}
		}
	}

	@Override
	public List<BcrmContractResourceDetailDto> getContractResourceDetailListByContractId(BcrmContractResourceDetailDto params) {
		// Type names need the contract's service contract type to be non-null.
		List<BcrmContractResourceDetailDto> resourceDetailDtoList = contractDao.selectContractResourceDetailByContractId(params.getContractId());
		if (!CollectionUtils.isEmpty(resourceDetailDtoList)) {
			BcrmContractInfoDto contractInfoDto = contractDao.selectById(params.getContractId());
			Integer resourceContractType = contractInfoDto.getServiceContractType();
			// The parameter of type 2024061401 for that type holds another parameter type id,
			// whose tree names resource type, price unit and billing unit.
			SysParamValue sysParamValue = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2024061401L,
					(long) resourceContractType, SessionUtil.getEnterpriseId());
			if (sysParamValue != null && sysParamValue.getParamValue() != null) {
				// All three codes are looked up in the same map.
				Map<String, String> resourceTypeMap = sysParamServiceInter.getParamMapForTree(Long.valueOf(sysParamValue.getParamValue()),
						SessionUtil.getEnterpriseId());
				sysParamServiceInter.getParamMapForTree(2024062101L, SessionUtil.getEnterpriseId());
				sysParamServiceInter.getParamMapForTree(2024062101L, SessionUtil.getEnterpriseId());
				for (BcrmContractResourceDetailDto dto : resourceDetailDtoList) {
					if (dto.getResourceType() != null) {
						dto.setResourceTypeName(resourceTypeMap.get(String.valueOf(dto.getResourceType())));
					}
					if (dto.getPriceUnit() != null) {
						dto.setPriceUnitName(resourceTypeMap.get(String.valueOf(dto.getPriceUnit())));
					}
					if (dto.getBillingUnit() != null) {
						dto.setBillingUnitName(resourceTypeMap.get(String.valueOf(dto.getBillingUnit())));
					}
				}
			}
		}
		return resourceDetailDtoList;
	}

	@Override
	public void handleContractResourceDetail(BcrmContractResourceDetailDto params) {
		// Same delete-then-save flow as handleContractPropertyDetail.
		Long contractId = params.getContractId();
		// 删除
		List<Long> toDelIds = StringUtil.getLongIds(params.getToDelIds());
		if (!CollectionUtils.isEmpty(toDelIds)) {
			contractDao.deleteByContractResourceDetailIds(toDelIds);
		}
		// 新增、编辑
		List<BcrmContractResourceDetail> resourceDetailList = params.getResourceDetailList();
		if (!CollectionUtils.isEmpty(resourceDetailList)) {
			for (BcrmContractResourceDetail resourceDetail : resourceDetailList) {
				if (resourceDetail.getId() == null) {
					resourceDetail.setDelState(0);
					resourceDetail.setContractId(contractId);
					contractDao.insertContractResourceDetail(resourceDetail);
				} else {
					contractDao.updateContractResourceDetail(resourceDetail);
				}
			}
		}
	}

	/**
	 * Records a file change on the contract that owns the file's group. Files outside any contract
	 * are only logged.
	 */
	@Override
	public void addContractRecord4File(Long fileId, String optType) {
		//1、根据filedid查询这个对应的文件id
		SysFile sysFile = remoteHandle.getSysFileServiceInter().getSysFileById(fileId);
		//2、根据文件id查询合同，判断这个文件id是否属于合同id。
		BcrmContractInfo contractInfo = contractDao.selectContractInfoByFileId(sysFile.getFileId());
		//3、这个文件属于这个合同，写日志。不属于，不记录。
		if (Objects.nonNull(contractInfo)) {
			//4、获取用户参数信息
			Long userId = SessionUtil.getUserId();
			//5、通过rpc获取用户信息
			String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
			//6、新建日志记录
			BcrmContractInfoRecord contractRecord = new BcrmContractInfoRecord();
			//7、赋值
			contractRecord.setEnterpriseId(SessionUtil.getEnterpriseId());
			contractRecord.setContractId(contractInfo.getId());
			contractRecord.setUpdateUserId(String.valueOf(userId));
			contractRecord.setUpdateUserName(userName);
			contractRecord.setUpdateDate(new Date());
			// For user "U", operation "删除" and file "a.pdf" the remark is "U删除附件：a.pdf，时间："
			// followed by the current timestamp.
			String remark = userName + optType + "附件：" + sysFile.getFileName() + "，"+"时间："+DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
			contractRecord.setRemark(remark);
			contractRecord.setChangeStatus(optType);
			//8、入库
			contractDao.insertRecord(contractRecord);
		} else{
			logger.info("不属于合同附件，不进行日志记录！");
		}
	}

	private List<SysDepartment> getPathList(Map<String, SysDepartment> orgMap,SysDepartment orgVo) {
		// The organisation comes first, then ancestors present in the map in list order; a null
		// ancestor list gives just the organisation.
		List<SysDepartment> list = new ArrayList<>();
		list.add(orgVo);
		List<String> orgList = systemOrgUtil.stringToListOrg(orgVo.getAncestorId());
		if(orgList != null){
			orgList.forEach(v ->{
				if(orgMap.containsKey(v)){
					list.add(orgMap.get(v));
				}
			});
		}
		return list;
	}
}
