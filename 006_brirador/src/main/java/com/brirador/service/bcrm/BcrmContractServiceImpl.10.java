package com.brirador.service.bcrm;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.SystemOrgUtil;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmContractPropertyDetailDto;
import com.brirador.dto.bcrm.BcrmContractResourceDetailDto;
import com.brirador.dto.common.SysFile;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.BcrmContractApplicableItem;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmContractPropertyDetail;
import com.brirador.entity.bcrm.BcrmContractResourceDetail;
import com.brirador.entity.bcrm.InitOrgData;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.db.MysqlUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
	private final Logger  logger = LoggerFactory.getLogger(BcrmContractServiceImpl.class);
	@Autowired
	private BcrmContractDao         contractDao;
	@Autowired
	private SysParamServiceInter    sysParamServiceInter;
	@Autowired
	private SystemRemoteHandle      systemRemoteHandle;
	@Autowired
	public BcrmContractChangeDao contractChangeDao;
	@Autowired
	private SystemOrgUtil           systemOrgUtil;
	@Resource
	private SystemRemoteHandle remoteHandle;

	/**
	 * 催收计划推送客商中心
	 *
	 */
	private String getIsPushCenterName(BcrmCollectionPlanDto planDto) {
		// The default 未选择 is kept for null and for any value other than 0 or 1.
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
		// Null or unknown codes give an empty string.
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
		// stopReason holds the numeric value id as a string. Long.parseLong throws when it is not
		// numeric, and the value name is read without a null check.
		if (Objects.nonNull(contractInfoDto.getStopReason())) {
			String stopReason = systemRemoteHandle.getSysParamServiceInter()
					.getSysParamValueByTypeIdAndValueId(35053010l,
							Long.parseLong(contractInfoDto.getStopReason()), SessionUtil.getEnterpriseId())
					.getParamValueName();
			contractData.put("stopReason", stopReason);
		}
		// Null dates render as an empty string, and set dates as yyyy-MM-dd.
		contractData.put("failDate",
				Objects.nonNull(contractInfoDto.getFailDate()) ? DateUtil.formatDate(contractInfoDto.getFailDate(), "yyyy-MM-dd")
						: "");
		contractData.put("failRemark", contractInfoDto.getFailRemark());

		// 最新变更记录
		BcrmContractChange contractChange = contractChangeDao.selectLastChangeByContractId(contractInfoDto.getId());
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
		// getDynamicColumnValues is assumed to be non-null. Missing keys put null into the map.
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
		// additional becomes 是 only for the string "1". Any other non-null value becomes 否, and
		// null becomes an empty string.
		contractData.put("additional", Objects.nonNull(additional)?"1".equals(additional)?"是":"否":"");
		contractData.put("contractPartBName", contractInfoDto.getContractPartBName());
	}

	@Override
	public void handleRemoveColumn() {
		BcrmContractInfo myClass = new BcrmContractInfo();
		// getDeclaredFields returns only fields declared on BcrmContractInfo itself, not inherited
		// ones, so a column backed only by a superclass field counts as unmatched in both passes
		// below.
		Field[] fields = myClass.getClass().getDeclaredFields();

		// 获取参数配置的数据库名称
		String dbName = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023091501L, 1l, SessionUtil.getEnterpriseId());
		// 附表中不属于实体字段的列删除（mainTableId 保留）
		List<String> allFieldNamesRemove = BcrmContractServiceImpl.getAllFieldNames("bcrm_contract_attached",dbName);
		// First pass: an attached-table column is dropped when it matches no declared field of
		// BcrmContractInfo (case-insensitive). mainTableId is always kept because the view joins
		// on it. Column names come from INFORMATION_SCHEMA and are concatenated unquoted into the
		// DDL.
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
				String sql = "ALTER TABLE bcrm_contract_attached DROP COLUMN " + fieldName + ";";
				MysqlUtil.execute(sql);
			}
		}

		// 主表中与实体字段同名的列删除（id、enterpriseId 保留）
		List<String> allFieldNames = BcrmContractServiceImpl.getAllFieldNames("bcrm_contract",dbName);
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

		// Recreated after the column drops so the view's column list matches the current tables.
		// In a.*, c.* the main table's columns come second. The WHERE on a.delstate drops main
		// rows whose attached row is soft-deleted, but ifnull keeps main rows that have no
		// attached row at all.
		String sql = "CREATE OR REPLACE VIEW bcrm_contract_alltable_view AS SELECT\n" +
				"a.*, c.*\n" +
				"FROM bcrm_contract c\n" +
				"LEFT JOIN bcrm_contract_attached a ON c.id = a.mainTableId\n"+"where ifnull(a.delstate,0)=0\n";
		MysqlUtil.execute(sql);
	}

	/**
	 * Returns the non-blank column names of tableName in schema dbName. An unknown table gives an
	 * empty list, so the callers drop nothing.
	 */
	private static List<String> getAllFieldNames(String tableName,String dbName) {
		List<String> fieldNames = new ArrayList<>();
		// 转义字符串字面量中的反斜杠和单引号
		String safeTableName = tableName == null ? null : tableName.replace("\\", "\\\\").replace("'", "''");
		String safeDbName = dbName == null ? null : dbName.replace("\\", "\\\\").replace("'", "''");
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
		contractDao.updateSelective(params);
		// Applicable items are replaced wholesale: every existing row is deleted, then one row is
		// inserted per id in the comma list. An empty list leaves the contract with none.
		contractDao.deleteApplicableItem(params.getId());
		List<String> applicableItems = StringUtil.getStringIds(params.getApplicableItem());
		for(String applicableItem :applicableItems){
			// Each id must parse as an int. The house name lookup result is used without a null
			// check.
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
		List<SysDepartment> orgList = systemRemoteHandle.getSysDepartmentServiceInter().getAllSysDepartments();
		List<InitOrgData> dataList = contractDao.selectInitOrgByTable(tableName,columnName);
		// The merge function keeps the later department when two share a departmentId, so a
		// duplicate id does not throw.
		Map<String, SysDepartment> orgMap = orgList.stream().collect(Collectors.toMap(SysDepartment::getDepartmentId, x -> x, (x1, x2) -> x2));
		dataList.forEach(v ->{
			// Each row is reset to "0" first. A row whose org is not in the map, or whose path has
			// no matching nature, is written back with "0" instead of keeping its old value.
			v.setCompanyOrgId("0");
			v.setProjectOrgId("0");
			SysDepartment orgVo = orgMap.get(v.getSeeOrganizationId());
			if(orgVo != null){
				List<SysDepartment> orgPathList =  getPathList(orgMap,orgVo);
				// The path lists the org itself first, then its ancestors in the order
				// stringToListOrg returns them. When several nodes match the same nature, the last
				// one in that order wins.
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
		List<Integer> detailTypeList = new ArrayList<>();
		// A null detailType passes an empty list, which the query presumably treats as all types.
		// A set value restricts the query to that single type.
		if (params.getDetailType() != null) {
			detailTypeList = Collections.singletonList(params.getDetailType());
		}
		List<BcrmContractPropertyDetailDto> dtos = contractDao.selectContractPropertyDetailByContractId(params.getContractId(), detailTypeList);
		if (!CollectionUtils.isEmpty(dtos)) {
			// The code-to-name map is loaded only when there are rows, to avoid the parameter
			// lookup on empty results. Codes are looked up by their string form, and unknown codes
			// get a null name.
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
		List<BcrmContractResourceDetailDto> resourceDetailDtoList = contractDao.selectContractResourceDetailByContractId(params.getContractId());
		if (!CollectionUtils.isEmpty(resourceDetailDtoList)) {
			BcrmContractInfoDto contractInfoDto = contractDao.selectById(params.getContractId());
			// The contract's service type selects a parameter whose value is the type id of the
			// name tree. When that parameter or its value is absent, the rows are returned without
			// any names filled in.
			Integer resourceContractType = contractInfoDto.getServiceContractType();
			SysParamValue sysParamValue = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2024061401L,
					resourceContractType, SessionUtil.getEnterpriseId());
			if (sysParamValue != null && sysParamValue.getParamValue() != null) {
				Map<String, String> resourceTypeMap = sysParamServiceInter.getParamMapForTree(Long.valueOf(sysParamValue.getParamValue()),
						SessionUtil.getEnterpriseId());
				sysParamServiceInter.getParamMapForTree(2024062101L, SessionUtil.getEnterpriseId());
				sysParamServiceInter.getParamMapForTree(2024062101L, SessionUtil.getEnterpriseId());
				for (BcrmContractResourceDetailDto dto : resourceDetailDtoList) {
					if (dto.getResourceType() != null) {
						// Resource type, price unit and billing unit are all resolved against the
						// same resourceTypeMap.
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
			// For example, the remark reads user name + optType + 附件：file name + ，时间：yyyy-MM-dd
			// HH:mm:ss. optType is also stored as the change status.
			String remark = userName + optType + "附件：" + sysFile.getFileName() + "，"+"时间："+DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
			contractRecord.setRemark(remark);
			contractRecord.setChangeStatus(optType);
			//8、入库
			contractDao.insertRecord(contractRecord);
		} else{
			logger.info("不属于合同附件，不进行日志记录！");
		}
	}

	/**
	 * Builds the org plus those ancestors found in orgMap. Ancestor ids missing from the map are
	 * skipped silently. A null ancestor list leaves just the org itself.
	 */
	private List<SysDepartment> getPathList(Map<String, SysDepartment> orgMap,SysDepartment orgVo) {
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
