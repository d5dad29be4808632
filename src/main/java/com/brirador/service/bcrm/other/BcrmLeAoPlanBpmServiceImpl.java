/*
 * Starts external workflow approvals for payment collection plans, either for newly added plans or
 * for changes to a plan's amount or date. Each public entry point fixes a business type code and a
 * display name, then calls a worker that reads the plans and their contract through the DAOs. The
 * worker turns them into a request payload and hands it, with the plans, to WfThirdUtil to launch.
 * For new plans, an id of 0 sends every plan that selectByContractidBpmCopy returns for the
 * contract as one JSON body, and any other id sends one plan as XML from the "hkxz" template.
 * Adjustments always send a JSON body, after each plan's earlier amount and date are copied in
 * from its change records; when no plans are found the result map is empty.
 */
package com.brirador.service.bcrm.other;

import com.alibaba.fastjson.JSON;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractRefundServiceInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.other.BcrmLeAoPlanBpmInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dao.bcrm.finance.BcrmDepositDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.util.DateUtil;
import com.brirador.util.NumberUtil;
import com.brirador.util.http.HttpClientUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmLeAoPlanBpmServiceImpl implements BcrmLeAoPlanBpmInter {
	private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);


	/**
	 * Supplies the contract header (name, number, fee, customer, start and end dates) that fills
	 * the form area of every payload.
	 */
	@Autowired
	private BcrmContractDao contractDao;
	/**
	 * Reads the plans to submit: the batch and single new-plan lookups, plans by contract for
	 * adjustments, and each plan's change records.
	 */
	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;
	@Autowired
	private BcrmDepositDao bcrmDepositDao;
	@Autowired
	private BcrmCustomerDao bcrmCustomerDao;
	@Autowired
	private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;
	@Autowired
	private BcrmCollectionPlanDao collectionPlanDao;
	@Autowired
	private BcrmCollectionPlanInter bcrmCollectionPlanInter;
	@Autowired
	private ContractUtil contractUtil;

	@Autowired
	private SysParamServiceInter sysParamServiceInter;
	@Autowired
	private SysFileServiceInter sysFileServiceInter;
	@Autowired
	private BcrmContractResourcesServiceInter resourcesInter;

	@Autowired
	private BcrmContractChangeDao contractChangeDao;
	@Autowired
	private BcrmContractBpmDao bcrmContractBpmDao;
	@Autowired
	private BcrmContractRefundServiceInter bcrmContractRefundServiceInter;
	/**
	 * Turns a named template into XML and launches the flows; each launch method receives the plan
	 * or plan list together with the payload.
	 */
	@Autowired
	private WfThirdUtil wFThirdUtil;

	@Override
	public HashMap<String, String> leAOPlanReviewBPM(BcrmCollectionPlanDto conInfoDto) {
		HashMap<String, String> resultMap = new HashMap<>();
		// HK_XZ is the business type code passed to the launch call along with the display name;
		// the caller gets whatever map hkxzReviewBPM returns, which is empty when nothing was
		// launched.
		String btidOne = "HK_XZ";
		resultMap = hkxzReviewBPM(conInfoDto, btidOne, "回款计划新增");
		return resultMap;
	}

	/**
	 * 新增回款计划流程发起
	 *
	 * @param conInfoDto
	 * @param btidOne
	 * @param btidOneName
	 * @return
	 */
	public HashMap<String, String> hkxzReviewBPM(BcrmCollectionPlanDto conInfoDto, String btidOne, String btidOneName) {
		HashMap<String, String> resultMap = new HashMap<>();
		Long id = conInfoDto.getId();
		// An id of 0 selects batch mode, where every plan found for conInfoDto's contract goes
		// into one JSON request; any other id launches one flow for that plan alone. The Long id
		// is unboxed for this comparison, so conInfoDto must carry an id.
		if (id == 0) {
			/**
			 * 可能是批量都处理 根据合同ID获取新增的回款计划
			 */
			List<BcrmCollectionPlanDto> bcrmCollectionPlanList = contractCollectionPlanDao.selectByContractidBpmCopy(conInfoDto.getContractId());

			BcrmContractInfoDto contractInfo = new BcrmContractInfoDto();

			//发起多个流程
			if (bcrmCollectionPlanList != null && !bcrmCollectionPlanList.isEmpty()) {
				// Reached only for a non-empty list; for a null or empty list no contract is read,
				// nothing is launched and the empty resultMap built above is returned.
				contractInfo = contractDao.selectById(conInfoDto.getContractId());
				//流程数据处理
				String requestBody = handleProcesshkxzParam(bcrmCollectionPlanList, contractInfo);
				//发报文
				resultMap = wFThirdUtil.launchMsFlowPlanMore(requestBody, btidOne, btidOneName, bcrmCollectionPlanList);

			}


		} else {
			// Single mode loads the plan by its own id, and the contract is then read through the
			// plan's contractId rather than the one in conInfoDto.
			BcrmCollectionPlanDto bcrmCollectionPlan = contractCollectionPlanDao.selectByPrimaryKeyBpm(conInfoDto.getId());

			BcrmContractInfoDto contractInfo = new BcrmContractInfoDto();
			if (bcrmCollectionPlan != null) {
				contractInfo = contractDao.selectById(bcrmCollectionPlan.getContractId());
			}

			// Keys of this map fill the "hkxz" XML template; dates are rendered as yyyy-MM-dd
			// strings and fees pass through NumberUtil.nullToBigDecimal.
			HashMap<String, Object> data = new HashMap<>();

			// The contractId entry carries the plan's id, not the contract's.
			data.put("contractId", bcrmCollectionPlan.getId().toString());
			data.put("contractName", contractInfo.getContractName());
			data.put("contractNo", contractInfo.getContractNo());
			data.put("contractFee", NumberUtil.nullToBigDecimal((contractInfo.getContractFee())));
			data.put("customerName", contractInfo.getCustomerName());
			data.put("startDate", DateUtil.formatDate(contractInfo.getStartDate(), "yyyy-MM-dd"));
			data.put("endDate", DateUtil.formatDate(contractInfo.getEndDate(), "yyyy-MM-dd"));
			data.put("collectionPlanName", bcrmCollectionPlan.getCollectionPlanName());
			data.put("belongProjectName", bcrmCollectionPlan.getBelongProjectName());
			data.put("payServiceName", bcrmCollectionPlan.getPayService());
			data.put("collectionPlanFee", NumberUtil.nullToBigDecimal((bcrmCollectionPlan.getCollectionPlanFee())));
			data.put("collectionPlanDate", DateUtil.formatDate(bcrmCollectionPlan.getCollectionPlanDate(), "yyyy-MM-dd"));

			// The single-plan path sends XML built from the "hkxz" template, while batch mode and
			// adjustments send the JSON body; launchMsFlowPlan also receives the plan itself.
			String xml = wFThirdUtil.msTemplateToXml("hkxz", data);
			//业务数据报文
			resultMap = wFThirdUtil.launchMsFlowPlan(xml, btidOne, btidOneName, bcrmCollectionPlan);
		}
		return resultMap;
	}

	@Override
	public HashMap<String, String> leAOPlanChargeReviewBPM(BcrmCollectionPlanDto conInfoDto) {
		HashMap<String, String> resultMap = new HashMap<>();
		// HK_TZ tags the flow as an amount and date adjustment; unlike the new-plan entry there is
		// no single-plan branch, and the contract id in conInfoDto always drives a batch.
		String btidOne = "HK_TZ";
		resultMap = hktzChargeReviewBPM(conInfoDto, btidOne, "回款金额时间调整");
		return resultMap;
	}

	/**
	 * 回款计划调整流程发起
	 *
	 * @param conInfoDto
	 * @param btidOne
	 * @param btidOneName
	 * @return
	 */
	public HashMap<String, String> hktzChargeReviewBPM(BcrmCollectionPlanDto conInfoDto, String btidOne, String btidOneName) {
		HashMap<String, String> resultMap = new HashMap<>();
		/**
		 * 根据合同ID获取新增的回款计划
		 */
		List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByContractIdBpm(conInfoDto.getContractId());

		BcrmContractInfoDto contractInfo = new BcrmContractInfoDto();
		// For a null or empty plan list no contract is read, no flow is launched and the empty map
		// is returned.
		if (bcrmCollectionPlanDtos != null && !bcrmCollectionPlanDtos.isEmpty()) {
			contractInfo = contractDao.selectById(conInfoDto.getContractId());

			// Each plan DTO is changed in place so that handleProcessParam can fill the original
			// amount and original date cells, so this loop has to finish before the payload is
			// built.
			for (BcrmCollectionPlanDto collectionPlanDto : bcrmCollectionPlanDtos) {
				// 根据收款计划ID获取收款计划调整信息
				List<BcrmCollectionPlanDto> collectionPlanDtoList = contractCollectionPlanDao.getCollectionPlanChangeByCollectionPlanId(collectionPlanDto.getId());
				// Only the first change record in the returned list is used; plans without change
				// records keep whatever Old values they already carried.
				if (collectionPlanDtoList != null && !collectionPlanDtoList.isEmpty()) {
					collectionPlanDto.setCollectionPlanFeeOld(collectionPlanDtoList.get(0).getCollectionPlanFee());
					collectionPlanDto.setCollectionPlanDateOld(collectionPlanDtoList.get(0).getCollectionPlanDate());

				}
			}
			//流程数据处理
			String requestBody = handleProcessParam(bcrmCollectionPlanDtos, contractInfo);
			//发报文
			resultMap = wFThirdUtil.launchMsFlowPlanCharge(requestBody, btidOne, btidOneName, bcrmCollectionPlanDtos);
		}

		return resultMap;
	}

	/**
	 * 处理发起流程所需参数
	 *
	 * @param bcrmCollectionPlanDtos 回款计划列表，用于明细区域数据填充
	 * @param contractInfo           主表数据，用于表单区域数据填充
	 * @return String
	 */
	private String handleProcessParam(List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos, BcrmContractInfoDto contractInfo) {

		// requestBody
		Map dataMap = new HashMap<>();
		// Builds the body {businessObject: {...}} passed to launchMsFlowPlanCharge: header
		// metadata, a fields list for the form area and a lists entry for the detail table.
		Map businessObjectMap = new HashMap<>();

		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		/**
		 * 业务数据
		 */
		businessObjectMap.put("businessObjectId", contractInfo.getId());
		// businessObjectId above is the contract id here, whereas the new-plan body uses the
		// joined plan ids; both URL entries are empty strings and the version is fixed at 1.0.
		businessObjectMap.put("businessObjectName", contractInfo.getContractName());
		businessObjectMap.put("businessObjectUrl", "");
		businessObjectMap.put("businessObjectModifyUrl", "");
		businessObjectMap.put("businessObjectVersion", "1.0");

		// 表单区域
		List<Map> mainList = new ArrayList<>();

		// Each form field is a map of id (the control id), name (the label) and value; the six
		// fields are added in this order.
		Map contractName = new HashMap<>();
		// 控件id 详见配置文件
		contractName.put("id", "contractName");
		contractName.put("name", "合同名称");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		contractName.put("value", contractInfo.getContractName());
		mainList.add(contractName);

		Map contractNo = new HashMap<>();
		// 控件id 详见配置文件
		contractNo.put("id", "contractNo");
		contractNo.put("name", "合同编号");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		contractNo.put("value", contractInfo.getContractNo());
		mainList.add(contractNo);

		Map contractFee = new HashMap<>();
		// 控件id 详见配置文件
		contractFee.put("id", "contractFee");
		contractFee.put("name", "合同金额");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		contractFee.put("value", NumberUtil.nullToBigDecimal(contractInfo.getContractFee()));
		mainList.add(contractFee);

		Map customerName = new HashMap<>();
		// 控件id 详见配置文件
		customerName.put("id", "customerName");
		customerName.put("name", "客户名称");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		customerName.put("value", contractInfo.getCustomerName());
		mainList.add(customerName);

		Map startDate = new HashMap<>();
		// 控件id 详见配置文件
		startDate.put("id", "startDate");
		startDate.put("name", "合同开始时间");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		startDate.put("value", DateUtil.formatDate(contractInfo.getStartDate(), "yyyy-MM-dd"));
		mainList.add(startDate);

		Map endTime = new HashMap<>();
		// 控件id 详见配置文件
		endTime.put("id", "endDate");
		endTime.put("name", "合同结束时间");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		endTime.put("value", DateUtil.formatDate(contractInfo.getEndDate(), "yyyy-MM-dd"));
		mainList.add(endTime);

		businessObjectMap.put("fields", mainList);
		// 明细区域集合
		List<Map> subList = new ArrayList<>();
		// items is a list of rows and each row is a list of field maps, all under a single list
		// entry, so each plan becomes one row of the same detail table.
		List<List<Map>> subListMap = new ArrayList<>();

		// 遍历明细行数据集
		Map subMap = new HashMap<>();

		// Seven cells per plan; the last two hold the earlier amount and date copied in by
		// hktzChargeReviewBPM, so a plan raised from 1000 to 1200 carries 1200 in
		// collectionPlanFee and 1000 in collectionPlanFeeOld.
		for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {
			// 明细行
			List<Map> subListField = new ArrayList<>();

			Map collectionPlanName = new HashMap<>();
			collectionPlanName.put("id", "collectionPlanName");
			collectionPlanName.put("name", "款项名称");
			collectionPlanName.put("value", bcrmCollectionPlan.getCollectionPlanName());
			subListField.add(collectionPlanName);

			Map belongProject = new HashMap<>();
			// The control id here is belongProject, while the new-plan body uses belongProjectName
			// for the same value.
			belongProject.put("id", "belongProject");
			belongProject.put("name", "所属项目");
			belongProject.put("value", bcrmCollectionPlan.getBelongProjectName());
			subListField.add(belongProject);

			Map payServiceName = new HashMap<>();
			payServiceName.put("id", "payServiceName");
			payServiceName.put("name", "收费项目");
			payServiceName.put("value", bcrmCollectionPlan.getPayService());
			subListField.add(payServiceName);

			Map collectionPlanFee = new HashMap<>();
			collectionPlanFee.put("id", "collectionPlanFee");
			collectionPlanFee.put("name", "合同（计划）回款金额");
			collectionPlanFee.put("value", NumberUtil.nullToBigDecimal(bcrmCollectionPlan.getCollectionPlanFee()));
			subListField.add(collectionPlanFee);

			Map collectionPlanDate = new HashMap<>();
			collectionPlanDate.put("id", "collectionPlanDate");
			collectionPlanDate.put("name", "回款日期");
			collectionPlanDate.put("value", DateUtil.formatDate(bcrmCollectionPlan.getCollectionPlanDate(), "yyyy-MM-dd"));
			subListField.add(collectionPlanDate);

			Map collectionPlanFeeOld = new HashMap<>();
			collectionPlanFeeOld.put("id", "collectionPlanFeeOld");
			collectionPlanFeeOld.put("name", "原预计回款金额");
			collectionPlanFeeOld.put("value", NumberUtil.nullToBigDecimal(bcrmCollectionPlan.getCollectionPlanFeeOld()));
			subListField.add(collectionPlanFeeOld);

			Map collectionPlanDateOld = new HashMap<>();
			collectionPlanDateOld.put("id", "collectionPlanDateOld");
			collectionPlanDateOld.put("name", "原定回款时间");
			collectionPlanDateOld.put("value", DateUtil.formatDate(bcrmCollectionPlan.getCollectionPlanDateOld(), "yyyy-MM-dd"));
			subListField.add(collectionPlanDateOld);


			subListMap.add(subListField);
		}

		// 回款计划明细集合
		subMap.put("listId", "detailsPaymentCollectionPlan");
		subMap.put("listName", "回款计划明细");
		subMap.put("items", subListMap);

		subList.add(subMap);

		businessObjectMap.put("lists", subList);
		// JSON.toJSONString without SerializerFeature.WriteMapNullValue leaves out map entries
		// whose value is null, so these two keys, and the value key of any field that is null, are
		// absent from the string.
		businessObjectMap.put("attachments", null);
		businessObjectMap.put("relatedProcess", null);

		dataMap.put("businessObject", businessObjectMap);

		return JSON.toJSONString(dataMap);
	}

	/**
	 * 处理发起流程所需参数
	 *
	 * @param bcrmCollectionPlanDtos 回款计划列表，用于明细区域数据填充
	 * @param contractInfo           主表数据，用于表单区域数据填充
	 * @return String
	 */
	private String handleProcesshkxzParam(List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos, BcrmContractInfoDto contractInfo) {

		// requestBody
		Map dataMap = new HashMap<>();
		// Builds the same body shape as handleProcessParam for the batch new-plan flow; it differs
		// in the business object id, the belongProjectName control id, and rows of five cells
		// without the earlier amount and date.
		Map businessObjectMap = new HashMap<>();

		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		/**
		 * 业务数据  存储收款计划ID
		 */
		List<Long> planIdList = new ArrayList<Long>();
		// Collects the plan ids in list order, so the business object refers to every plan sent in
		// this request.
		for (BcrmCollectionPlanDto collectionPlanDto : bcrmCollectionPlanDtos) {
			planIdList.add(collectionPlanDto.getId());
		}
		// StringUtils.join puts a comma between the ids, so plans 11, 12 and 15 give "11,12,15",
		// and a single plan gives just its id with no comma.
		String businessObjectId = StringUtils.join(planIdList, ",");

		businessObjectMap.put("businessObjectId", businessObjectId);
		// The name stays the contract's name even though the id lists plans.
		businessObjectMap.put("businessObjectName", contractInfo.getContractName());
		businessObjectMap.put("businessObjectUrl", "");
		businessObjectMap.put("businessObjectModifyUrl", "");
		businessObjectMap.put("businessObjectVersion", "1.0");

		// 表单区域
		List<Map> mainList = new ArrayList<>();

		Map contractName = new HashMap<>();
		// 控件id 详见配置文件
		contractName.put("id", "contractName");
		contractName.put("name", "合同名称");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		contractName.put("value", contractInfo.getContractName());
		mainList.add(contractName);

		Map contractNo = new HashMap<>();
		// 控件id 详见配置文件
		contractNo.put("id", "contractNo");
		contractNo.put("name", "合同编号");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		contractNo.put("value", contractInfo.getContractNo());
		mainList.add(contractNo);

		Map contractFee = new HashMap<>();
		// 控件id 详见配置文件
		contractFee.put("id", "contractFee");
		contractFee.put("name", "合同金额");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		contractFee.put("value", NumberUtil.nullToBigDecimal(contractInfo.getContractFee()));
		mainList.add(contractFee);

		Map customerName = new HashMap<>();
		// 控件id 详见配置文件
		customerName.put("id", "customerName");
		customerName.put("name", "客户名称");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		customerName.put("value", contractInfo.getCustomerName());
		mainList.add(customerName);

		Map startDate = new HashMap<>();
		// 控件id 详见配置文件
		startDate.put("id", "startDate");
		startDate.put("name", "合同开始时间");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		startDate.put("value", DateUtil.formatDate(contractInfo.getStartDate(), "yyyy-MM-dd"));
		mainList.add(startDate);

		Map endTime = new HashMap<>();
		// 控件id 详见配置文件
		endTime.put("id", "endDate");
		endTime.put("name", "合同结束时间");
		// 值为主表对应字段数据类型对应的值，没值的需要写null
		endTime.put("value", DateUtil.formatDate(contractInfo.getEndDate(), "yyyy-MM-dd"));
		mainList.add(endTime);

		businessObjectMap.put("fields", mainList);
		// 明细区域集合
		List<Map> subList = new ArrayList<>();
		List<List<Map>> subListMap = new ArrayList<>();

		// 遍历明细行数据集
		Map subMap = new HashMap<>();

		// One row per plan, in the order the DAO returned them.
		for (BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanDtos) {
			// 明细行
			List<Map> subListField = new ArrayList<>();

			Map collectionPlanName = new HashMap<>();
			collectionPlanName.put("id", "collectionPlanName");
			collectionPlanName.put("name", "款项名称");
			collectionPlanName.put("value", bcrmCollectionPlan.getCollectionPlanName());
			subListField.add(collectionPlanName);

			Map belongProject = new HashMap<>();
			belongProject.put("id", "belongProjectName");
			belongProject.put("name", "所属项目");
			belongProject.put("value", bcrmCollectionPlan.getBelongProjectName());
			subListField.add(belongProject);

			Map payServiceName = new HashMap<>();
			payServiceName.put("id", "payServiceName");
			payServiceName.put("name", "收费项目");
			payServiceName.put("value", bcrmCollectionPlan.getPayService());
			subListField.add(payServiceName);

			Map collectionPlanFee = new HashMap<>();
			collectionPlanFee.put("id", "collectionPlanFee");
			collectionPlanFee.put("name", "合同（计划）回款金额");
			collectionPlanFee.put("value", NumberUtil.nullToBigDecimal(bcrmCollectionPlan.getCollectionPlanFee()));
			subListField.add(collectionPlanFee);

			Map collectionPlanDate = new HashMap<>();
			collectionPlanDate.put("id", "collectionPlanDate");
			collectionPlanDate.put("name", "回款日期");
			collectionPlanDate.put("value", DateUtil.formatDate(bcrmCollectionPlan.getCollectionPlanDate(), "yyyy-MM-dd"));
			subListField.add(collectionPlanDate);


			subListMap.add(subListField);
		}

		// 回款计划明细集合
		subMap.put("listId", "detailsPaymentCollectionPlan");
		// Uses the same listId and listName as the adjustment body.
		subMap.put("listName", "回款计划明细");
		subMap.put("items", subListMap);

		subList.add(subMap);

		businessObjectMap.put("lists", subList);
		// As in handleProcessParam, these null entries are left out of the serialized string.
		businessObjectMap.put("attachments", null);
		businessObjectMap.put("relatedProcess", null);

		dataMap.put("businessObject", businessObjectMap);

		return JSON.toJSONString(dataMap);
	}

}
