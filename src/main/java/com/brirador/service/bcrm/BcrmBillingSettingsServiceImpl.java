/*
 * Saves a contract's billing settings and rebuilds the contract's collection plan instalments from
 * them, and reads settings page by page with display names attached. addOrEditBillingSettings
 * inserts or updates each submitted setting, deletes the ids listed for removal, then calls
 * createCollectionPlan. That call throws a BusinessException when the contract already has
 * collection or billing records. Otherwise it deletes every existing plan of the contract and
 * inserts one plan per cycle for each submitted setting, splitting the setting's total fee across
 * them. getBillingSettingsByPage runs a count query and a page query, and assemable maps each
 * setting's coded fields to names from system parameter lists.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmBillingSettingsInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.BcrmBillingDao;
import com.brirador.dao.bcrm.BcrmBillingSettingsDao;
import com.brirador.dao.bcrm.BcrmCollectionDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dto.bcrm.BcrmBillingDto;
import com.brirador.dto.bcrm.BcrmBillingSettingsDto;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBillingSettings;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmBillingSettingsServiceImpl implements BcrmBillingSettingsInter
{
	private static final Logger logger = LoggerFactory.getLogger(BcrmBillingSettingsServiceImpl.class);
	@Autowired
	private BcrmBillingSettingsDao billingSettingsDao;
	@Autowired
	private SysParamServiceInter sysParamServiceInter;
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	@Autowired
	private BcrmCollectionDao collectionDao;
	@Autowired 
	private BcrmBillingDao contractBillingDao;
	@Autowired 
	private BcrmCollectionPlanDao collectionPlanDao;
	
	/**
	 * Returns a Message carrying an error text only when no settings list was sent; later
	 * failures, such as the refusal from createCollectionPlan, surface as exceptions instead.
	 * Settings are written before plans are rebuilt, so plan generation works from the same record
	 * objects that were just saved.
	 */
	@Override
	public Message addOrEditBillingSettings(BcrmBillingSettingsDto params, RequestContent requestContent) {
		Message msg = new Message();
		// 参数判断
		if (params == null || params.getBillingSettingsList() == null
				|| params.getBillingSettingsList().isEmpty()) {
			msg.setErrMessage("未获取到费用设置信息");
			return msg;
		}
		// 参数赋值
		Long userId = SessionUtil.getUserId();
		// A missing or zero session user falls back to user id 1, so a creator id is always set on
		// new rows.
		if (userId == null || userId == 0)
			userId = 1L;
		String userName = this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		for (BcrmBillingSettings record : params.getBillingSettingsList()) {
			// A null id marks a new setting: only these get the creation audit fields, delState 0
			// and the request's enterpriseId, while rows with an id are updated from the record as
			// sent.
			if (record.getId() == null) {
				record.setCreateUserId(userId);
				record.setCreateUserName(userName);
				record.setCreateDateTime(new Date());
				record.setDelState(0);
				record.setEnterpriseId(params.getEnterpriseId());
				billingSettingsDao.insertSelective(record);
			} else {
				billingSettingsDao.updateByPrimaryKeySelective(record);
			}
		}

		// 要删除的计费设置
		if (params.getToDelBillingSettingsId() != null && StringUtil.isNotBlank(params.getToDelBillingSettingsId())) {
			// The removal ids arrive as one string and are parsed into a list by
			// StringUtil.getLongList before deletion.
			List<Long> ids = StringUtil.getLongList(params.getToDelBillingSettingsId());
			this.delBillingSettingsByIds(ids);
		}
		// 生成合同计费记录
		this.createCollectionPlan(params);
		
		
		return msg;
	}
	/**
	 * 生成合同计费记录
	 * @param params
	 */
	private void createCollectionPlan(BcrmBillingSettingsDto params)
	{
		//参数赋值
		Long userId = SessionUtil.getUserId();
		// Same fallback to user id 1 as in addOrEditBillingSettings; this id and name go on each
		// new plan and on the deletion of the old plans.
		if (userId == null || userId == 0)
			userId = 1L;
		String userName = this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

		List<Long> contractIds = new ArrayList<Long>();
		contractIds.add(params.getContractId());
		List<BcrmCollectionDto> collectionList = collectionDao.selectByContractIds(contractIds);
		List<BcrmBillingDto> billingList = contractBillingDao.selectBillingByContractId(contractIds);
		// Plans may only be regenerated while the contract has neither collection nor billing
		// records; either list being non-empty aborts with code -100 before any plan is deleted or
		// inserted.
		if ((collectionList != null && collectionList.size() > 0) || (billingList != null && billingList.size() > 0))
		{
			throw new BusinessException("-100", "已存在回款记录或开票记录，不允许修改合同计费设置！");
		}
			
		BcrmCollectionPlanDto chargeDel = new BcrmCollectionPlanDto();
		chargeDel.setEnterpriseId(params.getEnterpriseId());
		chargeDel.setContractId(params.getContractId());
		// All current plans of the contract are deleted first, so the new set replaces them
		// instead of adding to them; settings removed in this request therefore get no plans back.
		List<BcrmCollectionPlanDto> collectionPlan = this.collectionPlanDao.selectBpmContractCollectionPlan(chargeDel);
		List<Long> delPlanIds = new ArrayList<Long>();
		for (BcrmCollectionPlanDto plan : collectionPlan) {
			delPlanIds.add(plan.getId());
		}
		if (delPlanIds.size() > 0)
			this.collectionPlanDao.deleteContractCollectionPlanByIds(delPlanIds, userId, userName);
		for (BcrmBillingSettings record : params.getBillingSettingsList()) 
		{	
			// useFee sums the fees already inserted for this setting and restarts at zero for each
			// setting, so the last instalment can take allFee minus that sum.
			BigDecimal useFee = BigDecimal.ZERO;
			// 计费开始和结束日期
			Date startDate = new Date();
			Date endDate = new Date();
			Date planDate = new Date();

			//循环生成
			for (int i = 0; i < record.getCycleTime(); i++) {
				BcrmCollectionPlan charge = new BcrmCollectionPlan();
				charge.setEnterpriseId(record.getEnterpriseId());
				charge.setBelongProjectId(record.getProjectId());
				charge.setReceivablesType(1);
				charge.setBillingTypeId(record.getBillingTypeId()); // 费用类型
				charge.setCollectionPlanName("第" + (i + 1) + "笔款");
				charge.setCheckStatus(1);
				charge.setDelState(0);
				charge.setCreateUserId(userId);
				charge.setCreateUserName(userName);
				charge.setCreateDateTime(new Date());

				charge.setContractId(record.getContractId());
				charge.setCollectionPlanType(1);
				charge.setHouseId(record.getHouseId());
				charge.setHouseName(record.getHouseName());
				// Links the plan to its setting through the id held on the record after the save
				// in addOrEditBillingSettings.
				charge.setBillingSettingId(record.getId());
				
				// 计费开始和结束日期日期
				if (i == 0) {
					startDate = record.getStartDate();
				} else {
					startDate = DateTimeUtil.getDayAfterSplit(endDate, 1);
				}
				//结束日期就看周期单位来
				if (record.getCycleUnit() == 1) {
					endDate = DateTimeUtil.getDayAfterSplit(startDate, record.getCostCycle());
				} else if (record.getCycleUnit() == 2) {
					endDate = DateTimeUtil.getMonthAfterSplit(startDate, record.getCostCycle());
				} else if (record.getCycleUnit() == 3) {
					endDate = DateTimeUtil.getMonthAfterSplit(startDate, record.getCostCycle() * 3);
				} else {
					endDate = DateTimeUtil.getMonthAfterSplit(startDate, record.getCostCycle() * 12);
				}
				// 获取前一天
				endDate = DateTimeUtil.getBeforeDay(endDate, -2, false);
				
				//费用是否递增
				if (record.getIsIncrease() != null && record.getIsIncrease() == 1) {
					// year counts calendar years from the setting's start year to this
					// instalment's end year, both included: a start in 2020 and an end in 2022
					// give 3. The fee rises only when this exceeds increaseDate; otherwise the
					// flat preCycleFee is used.
					Integer year = endDate.getYear() - record.getStartDate().getYear() + 1;
					if (year > record.getIncreaseDate()) {
						Integer endYear = endDate.getYear();
						Integer startYear = record.getStartDate().getYear();
						// The step count is the year gap divided by the step interval. With gap 4
						// and getIncreaseDate() 3 this gives 4 / 3 = 1.
						Integer riseTime = (endYear - startYear) / record.getIncreaseDate();// 总递增次数
						// 如果递增年数是1年则用如下
						if (record.getIncreaseDate() == 1) {
							// A one-year step interval gives the same result as the division
							// above. The step count is then the plain year gap.
							riseTime = endYear - startYear;
						}
						BigDecimal cycleFee = BigDecimal.ZERO;
						// Every increased fee is computed again from preCycleFee, not from the
						// previous instalment's fee, so it depends only on riseTime.
						cycleFee = cycleFee.add(record.getPreCycleFee());
						for (int j = 0; j < riseTime; j++) {
							if (record.getIncreaseMode() == 1) {
								// A percentage range is scaled exactly to a rate before
								// compounding: range 5 gives 0.05, and a fee of
								// 1000 becomes 1000 * 1.05 = 1050 after one step.
								cycleFee = cycleFee.multiply((record.getIncreaseRange().divide(new BigDecimal(100))).add(BigDecimal.ONE));
							} else {
								// Any increase mode other than 1 adds increaseRange as a fixed
								// amount per step: 1000 with range 50 and two steps gives 1100.
								cycleFee = cycleFee.add(record.getIncreaseRange());
							}
						}
						charge.setCollectionPlanFee(cycleFee);
					} else {
						charge.setCollectionPlanFee(record.getPreCycleFee());
					}
				} else {
					// 计费周期金额
					charge.setCollectionPlanFee(record.getPreCycleFee());
				}
				
				//如果是最后一笔或截止日期超过截止时间则为截止时间
				if (i == record.getCycleTime() - 1) 
				{
					// The last instalment ends on the setting's end date and absorbs whatever the
					// earlier fees left: allFee 3000 after fees of 1000 and 1000 leaves 1000, and
					// after 1000 and 1050 it leaves 950.
					endDate = record.getEndDate();
					//除去已付费用的剩余即为最后一笔
					charge.setCollectionPlanFee(record.getAllFee().subtract(useFee));
					
				}
				else if (endDate.after(record.getEndDate()))
				{
					// An earlier instalment whose computed end passes the setting's end date is
					// also cut to that end date, and it takes the remainder. No later iterations
					// run after it.
					endDate = record.getEndDate();
					charge.setCollectionPlanFee(record.getAllFee().subtract(useFee));
					// Setting i to cycleTime makes the loop's i++ end the loop once this
					// instalment has been inserted.
					i = record.getCycleTime();
					
				}
				
				//如果总共只有一笔，那直接和开始和结束时间一样
				if (record.getCycleTime() == 1)
				{
					// With a single cycle the one plan spans the setting's whole period and
					// carries allFee; useFee is still zero here, so this matches the
					// last-instalment branch.
					endDate = record.getEndDate();
					charge.setCollectionPlanFee(record.getAllFee());
				}
				
				Date startDateTemp = startDate;
				// When DateUtil.compareDate(new Date(), start) holds, the plan date is derived
				// from the current date instead, while the instalment's stored start date stays
				// unchanged.
				if (DateUtil.compareDate(new Date(), startDateTemp))
				{
					startDateTemp = new Date();
				}
				// 费用产生日期
				if (record.getCostRule() != null && record.getCostRule() == 1)
				{
					// costRule 1 passes costDate and costRule 2 passes -costDate to the day helper
					// from the base date; a null or any other rule uses the base date itself.
					planDate = DateTimeUtil.getDayAfterSplit(startDateTemp, record.getCostDate());
				}
				else if (record.getCostRule() != null && record.getCostRule() == 2)
				{
					planDate = DateTimeUtil.getDayAfterSplit(startDateTemp, -record.getCostDate());
				}
				else
				{
					planDate = startDateTemp;
				}
				charge.setThisChargeStartDate(startDate);
				charge.setThisChargeEndDate(endDate);
				charge.setCollectionPlanDate(planDate);
				//计划插入
				this.collectionPlanDao.insertSelective(charge);

				// 已使用费用=已使用费用+本次计费金额
				useFee = useFee.add(charge.getCollectionPlanFee());
			}
		}
		
		
	}
	@Override
	public void getBillingSettingsByPage(BcrmBillingSettings params,PageInfo<BcrmBillingSettings> pageInfo)
	{
		// Count and page come from two separate queries on the same filter, and the page list is
		// passed through assemable before it is stored.
		pageInfo.setTotalCount(this.billingSettingsDao.selectBillingSettingsCount(params));
		pageInfo.setList(this.assemable(this.billingSettingsDao.selectBillingSettingsByPage(params, pageInfo)));
	}
	
	private List<BcrmBillingSettings> assemable(List<BcrmBillingSettings> temp) 
	{
		// Name lookups for every record on the page use the parameter lists of the first record's
		// enterprise.
		Long enterpriseId = 0L;
		List<BcrmBillingSettings> result = new ArrayList<BcrmBillingSettings>();
		if (temp != null && temp.size() > 0) 
		{
			enterpriseId = temp.get(0).getEnterpriseId();
			
			// The five parameter lists are fetched once per page, not once per record.
			List<SysParamValue> feeUnitList = this.sysParamServiceInter.getSysParamValueByTypeId(202209070107L, enterpriseId);
			List<SysParamValue> cycleUnitList = this.sysParamServiceInter.getSysParamValueByTypeId(202209070108L, enterpriseId);
			List<SysParamValue> costRuleList = this.sysParamServiceInter.getSysParamValueByTypeId(202209070109L, enterpriseId);
			List<SysParamValue> isIncreaseList = this.sysParamServiceInter.getSysParamValueByTypeId(202209070110L, enterpriseId);
			List<SysParamValue> increaseModeList = this.sysParamServiceInter.getSysParamValueByTypeId(202209070111L, enterpriseId);
			
			for (BcrmBillingSettings record : temp) 
			{
				// 收费单位
				for (SysParamValue param : feeUnitList) 
				{
					// Codes are compared as strings, ignoring case, and the first matching value
					// wins. A null field is compared against null, which equalsIgnoreCase never
					// matches, so its name stays unset, as does any code without a match.
					if (param.getParamValue().equalsIgnoreCase(record.getFeeUnit() != null ? record.getFeeUnit().toString() : null)) 
					{
						record.setFeeUnitName(param.getParamValueName());
						break;
					}
				}
				// 周期单位
				for (SysParamValue param : cycleUnitList) 
				{
					if (param.getParamValue().equalsIgnoreCase(record.getCycleUnit() != null ? record.getCycleUnit().toString() : null)) 
					{
						record.setCycleUnitName(param.getParamValueName());
						break;
					}
				}
				// 费用产生规则
				for (SysParamValue param : costRuleList) 
				{
					if (param.getParamValue().equalsIgnoreCase(record.getCostRule() != null ? record.getCostRule().toString() : null)) 
					{
						record.setCostRuleName(param.getParamValueName());
						break;
					}
				}
				// 是否递增
				for (SysParamValue param : isIncreaseList) 
				{
					if (param.getParamValue().equalsIgnoreCase(record.getIsIncrease() != null ? record.getIsIncrease().toString() : null)) 
					{
						record.setIsIncreaseName(param.getParamValueName());
						break;
					}
				}
				// 递增方式
				for (SysParamValue param : increaseModeList) 
				{
					if (param.getParamValue().equalsIgnoreCase(record.getIncreaseMode() != null ? record.getIncreaseMode().toString() : null)) 
					{
						record.setIncreaseModeName(param.getParamValueName());
						break;
					}
				}
				
				// Every input record is returned whether or not a name was found; null or empty
				// input returns an empty list.
				result.add(record);
			}
		}
		return result;
	}
	@Override
	public void delBillingSettingsByIds(List<Long> ids) 
	{
		// The id list goes straight to the DAO; within this class it comes from the parsed removal
		// string.
		this.billingSettingsDao.deleteBillingSettings(ids);
	}
}
