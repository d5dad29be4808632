/*
 * Keeps sales invoice records and the running bill balances that depend on them: saving invoices,
 * listing them with display labels, approving or reversing approval, voiding, issuing negated
 * red-reversal copies, deleting, and recording paid amounts. Approval logic sits in
 * handleCheckBilling. addOrEditBilling calls it for records carrying a v10BillId, and
 * delPaymentBillByV10BillIds calls it before deleting. cancelBilling hands the stored row to
 * updateBillFee to subtract its amounts again. The collectionPlanId value picks the accounting
 * path: above zero is one collection plan, -1 spreads the amount over detail rows, and -2 names
 * several plans in the collectionPlanIdAll string. Every sales-log call here passes type 6.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmBillingInter;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.BcrmBillingDao;
import com.brirador.dao.bcrm.BcrmBillingDetailDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dto.bcrm.BcrmBillingDetailDto;
import com.brirador.dto.bcrm.BcrmBillingDto;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBilling;
import com.brirador.entity.bcrm.BcrmBillingDetail;
import com.brirador.entity.bcrm.BcrmReceivablesBill;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BcrmBillingServiceImpl implements BcrmBillingInter {

	private static final Logger logger = LoggerFactory.getLogger(BcrmBillingServiceImpl.class);
	
	@Autowired
	private BcrmBillingDao contractBillingDao;
	@Autowired
	private BcrmBillingDetailDao contractBillingDetailDao;
	@Autowired
	private BcrmContractInter contractInter;
	@Autowired
	private BcrmReceivablesInter contractReceivablesInter;
	@Autowired
	private BcrmReceivablesDao contractReceivablesDao;
	@Autowired
	private SysParamServiceInter sysParamServiceInter;
	@Autowired
	private BcrmCollectionPlanInter contractCollectionPlanInter;
	/**
	 * Remote gateway used for user names, auto-column definitions and project names.
	 */
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	@Autowired
	public BcrmSalesLogInter salesLogInter;
	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;

	/**
	 * 添加/编辑发票
	 */
	@Override
	public Message addOrEditBilling(BcrmBilling record, RequestContent requestContent) {
		Message msg = new Message();
		// A missing or zero session user falls back to user id 1, so the audit fields are never
		// left empty.
		Long userId = SessionUtil.getUserId();
		if (userId == null||userId==0) {
			userId = 1L;
		}
		List<Map<String, String>> columns = new ArrayList<>();
		// Without a request context the column list stays empty, and AutoColumnUtil gets no extra
		// columns to write.
		if (requestContent != null) {
			columns = systemRemoteHandle.getSysAutoColInter().getAddOrEditAutoCol(SessionUtil.getEnterpriseId(), requestContent.getStringData("functionID"), "bcrm_billing");
		}
		
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmBilling info = contractBillingDao.selectByPrimaryKey(record.getId());
		// For bills that carry a v10BillId, the lookup by that id plus collectionPlanId replaces
		// the primary-key result, even when the primary-key lookup found a row. So whether this is
		// an insert or an update depends on the v10BillId match.
		if (record.getV10BillId() != null) {
			info = contractBillingDao.selectByV10BillId(record.getV10BillId(), record.getCollectionPlanId());
		}
		String summary = "";
		BcrmBilling json = null;

		
		if (info == null) {
			record.setCreateUserId(userId);
			record.setCreateUserName(userName);
			record.setCreateDateTime(new Date());
			// New invoices start with check status 0. assemable has no case for 0, so they show
			// with the pending label.
			record.setCheckStatus(0);
			if (record.getDelState() == null) {
				record.setDelState(0);
			}
			AutoColumnUtil.insertOrUpdateExe(record, columns, requestContent,
					"com.brirador.dao.bcrm.BcrmBillingDao.insertSelective");
			// The id is taken from primaryKeyId after the insert. The receivable rows, detail rows
			// and log entry below all key off it.
			record.setId(record.getPrimaryKeyId());
			if (record.getContractReceivablesBillList() != null && !record.getContractReceivablesBillList().isEmpty()) {
				for (BcrmReceivablesBill list : record.getContractReceivablesBillList()) {
					list.setBillId(record.getId());
					list.setEnterpriseId(record.getEnterpriseId());
					// Each receivable link is tied to the new bill and stamped with the bill's
					// enterprise. The edit branch below only rewrites billId on existing links.
					contractReceivablesDao.insertReceivablesBillInfo(list);
				}
			}
			summary = summary + "新增开票" + "【" + record.getCollectionPlanName() + "】" + "，"+"票据号码"+"【"+record.getBillNo()+"】";

			json = record;
		} else {
			record.setUpdateUserId(userId);
			record.setUpdateUserName(userName);
			record.setUpdateDate(new Date());
			AutoColumnUtil.insertOrUpdateExe(record, columns, requestContent,
					"com.brirador.dao.bcrm.BcrmBillingDao.update");
			if (record.getContractReceivablesBillList() != null && !record.getContractReceivablesBillList().isEmpty()) {
				for (BcrmReceivablesBill list : record.getContractReceivablesBillList()) {
					list.setBillId(record.getId());
					contractReceivablesDao.updateReceivablesBillInfo(list);
				}
			}

			summary = summary + "编辑开票" + "【" + record.getCollectionPlanName() + "】" + "，"+"票据号码"+"【"+record.getBillNo()+"】";
			json = record;
		}
		/**多回款计划合票设置到明细表**/
		if (record.getDetails()!=null&&record.getDetails() .size()>0&&!StringUtil.isNotBlank(record.getCollectionPlanIdAll())) {
			contractBillingDetailDao.deleteByBillId(record.getId());
			for (BcrmBillingDetail detail : record.getDetails()) {
				detail.setBillId(record.getId());
				contractBillingDetailDao.insert(detail);
			}
		}
		
		/** 进入审核回写明细表 */
		if (record.getV10BillId()!=null) {
			// Forcing status 2 first makes handleCheckBilling take its approval path. Its Message
			// replaces the one built here, and it writes a log entry of its own besides the one
			// below.
			record.setCheckStatus(2);
			msg = handleCheckBilling(record);
		}
		salesLogInter.addBcrmSalesLog(6, record.getId(), summary, json);
		msg.setObj(record);
		return msg;
	}

	/**
	 * 分页获取发票
	 * 
	 * @param params
	 * @param pageInfo
	 */
	public void getBillingByPage(BcrmBillingDto params, PageInfo<BcrmBillingDto> pageInfo,
	List<SysAutoColColumnDto> queryDtos) {
		params.setManagerUserId(SessionUtil.getUserId());
		pageInfo.setTotalCount(contractBillingDao.selectBillingCount(params, queryDtos));
		pageInfo.setList(assemable(contractBillingDao.selectBillingByPage(params, pageInfo, queryDtos)));
	}

	/**
	 * 组装发票信息
	 * 
	 * @param temp
	 * @return
	 */
	private List<BcrmBillingDto> assemable(List<BcrmBillingDto> temp) {
		// The enterprise of the first row is used for every parameter lookup, so one page is
		// labelled from one enterprise's parameter values.
		Long enterpriseId = new Long(0);
		List<BcrmBillingDto> result = new ArrayList<>();
		if (temp != null && temp.size() > 0) {
			enterpriseId = temp.get(0).getEnterpriseId();
			// 合同类型
			List<SysParamValue> contractTypeList = sysParamServiceInter
					.getSysParamValueByTypeId(35053001L, enterpriseId);
			// 合同类别
			List<SysParamValue> contractClassList = sysParamServiceInter
					.getSysParamValueByTypeId(35053002L, enterpriseId);
			// 付款方式
			List<SysParamValue> paymentWayList = sysParamServiceInter
					.getSysParamValueByTypeId(35053004L, enterpriseId);
			// 合同状态
			List<SysParamValue> contractStateList = sysParamServiceInter
					.getSysParamValueByTypeId(35053005L, enterpriseId);
			// 票据类型
			List<SysParamValue> billType = sysParamServiceInter
					.getSysParamValueByTypeId(35053011L, enterpriseId);
			for (BcrmBillingDto record : temp) {
				/**多回款计划合票显示*/
				if (record.getCollectionPlanId()==-2&&record.getCollectionPlanIdAll()!=null) {
					List<Long> collectionPlanIds = StringUtil.getLongIds(record.getCollectionPlanIdAll());
					BcrmCollectionPlanDto collectionPlanInfo = contractCollectionPlanDao.selectByCollectionPlanId(collectionPlanIds.get(0));
					record.setPayService(collectionPlanInfo.getPayService());
					record.setCollectionPlanFee(collectionPlanInfo.getCollectionPlanFee());
					record.setCollectionPlanDate(collectionPlanInfo.getCollectionPlanDate());
					List<BcrmCollectionPlanDto> collectionPlanInfoList = contractCollectionPlanDao.selectByCollectionPlanIds(collectionPlanIds);
					String collectionPlanName = "";
					for (BcrmCollectionPlanDto tempCollectionPlan : collectionPlanInfoList) {
						if (collectionPlanName=="") {
							collectionPlanName = tempCollectionPlan.getCollectionPlanName();
						}else {
							collectionPlanName = collectionPlanName+","+tempCollectionPlan.getCollectionPlanName();
						}
					}
					record.setCollectionPlanName(collectionPlanName);

				}
				
				// 审核状态
				if (record.getCheckStatus() != null) {
					switch (record.getCheckStatus()) {
					case 1:
						record.setCheckStatusName("待审核");
						break;
					case 2:
						record.setCheckStatusName("已审核");
						break;
					case 3:
						record.setCheckStatusName("已退回");
						break;
					case 4:
						record.setCheckStatusName("审核中");
						break;
					case 5:
						record.setCheckStatusName("已作废");
						break;
					case 6:
						record.setCheckStatusName("草稿状态");
						break;
					default:
						record.setCheckStatusName("待审核");
						break;
					}
				} else {
					record.setCheckStatusName("待审核");
				}
				// 合同类型
				if (record.getContractType() != null) {
					for (SysParamValue param : contractTypeList) {
						if (record.getContractType().equalsIgnoreCase(param.getParamValue())) {
							record.setContractTypeName(param.getParamValueName());
							break;
						}
					}
				}
				// 票据类型
				for (SysParamValue param : billType) {
					// The parameter value is on the left, so a null bill type compares against
					// null and never matches; equalsIgnoreCase returns false for null.
					if (param.getParamValue()
							.equalsIgnoreCase(record.getBillType() != null ? record.getBillType().toString() : null)) {
						record.setBillTypeName(param.getParamValueName());
						break;
					}
				}
				// 合同类别
				for (SysParamValue param : contractClassList) {
					if (param.getParamValue().equalsIgnoreCase(record.getContractClass())) {
						record.setContractClassName(param.getParamValueName());
						break;
					}
				}
				// 付款方式
				for (SysParamValue param : paymentWayList) {
					if (param.getParamValue().equalsIgnoreCase(record.getPaymentWay())) {
						record.setPaymentWayName(param.getParamValueName());
						break;
					}
				}
				// 合同状态
				for (SysParamValue param : contractStateList) {
					if (param.getParamValue().equalsIgnoreCase(record.getContractState())) {
						record.setContractStateName(param.getParamValueName());
						break;
					}
				}
				// Each row with a project makes one remote name lookup, so the cost grows with
				// page size.
				if (record.getBelongProjectId() != null) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(record.getBelongProjectId());
					String name = systemRemoteHandle.getSysMiddleHouseInfoServiceInter().selectNameByIds(ids);
					record.setBelongProjectName(name);
				}
				result.add(record);
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * 根据Id获取开票明细
	 */
	public List<BcrmBillingDetailDto> getBillingDetailByBillId(Long billId) {
		return contractBillingDetailDao.selectByBillIdOrChargeIds(billId, null);
	}

	/**
	 * 根据回款计划Id和开票状态获取开票信息
	 * 
	 * @param collectionPlanId
	 * @param checkStatus
	 * @return
	 */
	public List<BcrmBillingDto> getBillingByCollectionPlanId(Long collectionPlanId, Integer checkStatus) {
		return assemable(contractBillingDao.selectBillingByCollectionPlanId(collectionPlanId, checkStatus));
	}

	/**
	 * 审核开票
	 * 
	 */
	public Message handleCheckBilling(BcrmBilling record) {
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmBilling info = contractBillingDao.selectByPrimaryKey(record.getId());
		// When no row is stored yet, a bill with a v10BillId is rebuilt from the incoming fields
		// with status 0. An approval request then counts as a change from unapproved. Without a
		// v10BillId, info stays null and only the log is written.
		if (info == null) {// 外部单据直接审核时，按传入数据构造开票信息
			if (record.getV10BillId() != null) {
				info = new BcrmBilling();
				info.setContractId(record.getContractId());
				info.setCollectionPlanId(record.getCollectionPlanId());
				info.setCheckStatus(0);
				info.setBillCost(record.getBillCost());
				info.setBillTaxCost(record.getBillTaxCost());
				info.setBillTaxFee(record.getBillTaxFee());
				info.setId(record.getId());
			}
		}
		String summary = "";
		BcrmBilling json = null;
		if (info != null) {
			// A null requested status skips all balance changes and the summary, but the row is
			// still stamped and updated below.
			if (record.getCheckStatus() != null) {
				// 处理账户
				record.setCheckUserId(userId);
				record.setCheckUserName(userName);
				if (record.getCheckDate() == null) {
					record.setCheckDate(new Date());
				}
				// Single-plan path with worked numbers. Take billCost 100, billTaxFee 10 and
				// billTaxCost 5 going from status 0 to 2: the plan balance gains 100, billTaxFee
				// becomes 15, and the receivables are told 2. Going from 2 back to 0 subtracts
				// 100, returns billTaxFee to 10 and passes 3. Any other transition changes nothing
				// here.
				if (info.getCollectionPlanId() != null && info.getCollectionPlanId() > 0) {
					// 未定案结束态改为审核通过
					if (info.getCheckStatus() != 2
							&& record.getCheckStatus() == 2) {
						contractCollectionPlanInter.updateBillBalance(info.getCollectionPlanId(), info.getBillCost());// 增
						if(info.getBillTaxFee()!=null) {
							info.setBillTaxFee(info.getBillTaxFee().add(info.getBillTaxCost()));
						}else {
							info.setBillTaxFee(info.getBillTaxCost());
						}
						contractBillingDao.update(info);
						contractReceivablesInter.updateBalance(info.getCollectionPlanId(), info.getId(), null, 2);
																
					} else if (info.getCheckStatus() == 2
							&& record.getCheckStatus() == 0) {
						contractCollectionPlanInter.updateBillBalance(info.getCollectionPlanId(),
								info.getBillCost().multiply(BigDecimal.valueOf(-1)));// 减
						if(info.getBillTaxFee()!=null) {
							info.setBillTaxFee(info.getBillTaxFee().subtract(info.getBillTaxCost()));
						}										
						contractBillingDao.update(info);
						contractReceivablesInter.updateBalance(info.getCollectionPlanId(), info.getId(), null, 3);
					}
				}
				// Multi-plan invoices spread the change over their stored detail rows. Each row's
				// plan gains or loses that row's billMoney under the same status-transition rules
				// as the single-plan path.
				if (info.getCollectionPlanId() != null && info.getCollectionPlanId()==-1) {
					List<BcrmBillingDetailDto> details =contractBillingDetailDao.selectByBillIdOrChargeIds(info.getId(), null);
					for (BcrmBillingDetailDto dto : details) {
						if (info.getCheckStatus() != 2
								&& record.getCheckStatus() == 2) {
							contractCollectionPlanInter.updateBillBalance(dto.getCollectionPlanId(), dto.getBillMoney());
						}else if(info.getCheckStatus() == 2
								&& record.getCheckStatus() == 0){
							contractCollectionPlanInter.updateBillBalance(dto.getCollectionPlanId(), dto.getBillMoney().multiply(BigDecimal.valueOf(-1)));
						}
					}					
				}
				// The contract balance is skipped for enterprise id 441. An incoming status of 2
				// adds billCost whatever the stored status is. Any other incoming status subtracts
				// billCost only when the stored status was 2.
				if (info.getContractId() != null && info.getContractId() > 0&&record.getEnterpriseId()!=441) {
					if (record.getCheckStatus() == 2) {
						contractInter.updateBillBalance(info.getContractId(), info.getBillCost());// 增
					} else if (info.getCheckStatus() == 2) {
						contractInter.updateBillBalance(info.getContractId(),
								info.getBillCost().multiply(BigDecimal.valueOf(-1)));// 减
					}
				}
				if (record.getCheckStatus() == 2) {
					summary = summary + "开票审核";
				} else {
					summary = summary + "开票反审核";
				}
				
				
			}
			record.setUpdateUserId(userId);
			record.setUpdateUserName(userName);
			record.setUpdateDate(new Date());
			/** 考虑合票的情况，更新整张发票 */
			if (StringUtil.isNotBlank(info.getCheckAllBillIds())&& info.getCheckStatus()==2&&record.getCheckStatus()==0
					|| StringUtil.isNotBlank(record.getCheckAllBillIds())) {
				record.setCheckAllBillIds(info.getCheckAllBillIds());
				contractBillingDao.checkBillingAll(record);				
			}else {
				contractBillingDao.updateByPrimaryKeySelective(record);				
			}
			if (record.getContractReceivablesBillList() != null && !record.getContractReceivablesBillList().isEmpty()) {
				for (BcrmReceivablesBill list : record.getContractReceivablesBillList()) {
					list.setBillId(record.getId());
					contractReceivablesDao.updateReceivablesBillInfo(list);
				}
			}
			
		}

		salesLogInter.addBcrmSalesLog(6, record.getId(), summary, json);

		return msg;
	}
	
	/**
	 * Updates a whole merged invoice group in one statement and changes no balances. The checker
	 * fields and summary are set only when approving with status 2, and the log entry is written
	 * before the update.
	 */
	public Message handleCheckBillingAll(BcrmBilling record) {
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
	
		String summary = "";
		BcrmBilling json = null;	
		// 处理账户
		if (record.getCheckStatus() != null&&record.getCheckStatus() == 2 ) {
			record.setCheckUserId(userId);
			record.setCheckUserName(userName);
			if (record.getCheckDate() == null) {
				record.setCheckDate(new Date());
			}
			summary = summary + "开票审核";
		}
		record.setUpdateUserId(userId);
		record.setUpdateUserName(userName);
		record.setUpdateDate(new Date());
		salesLogInter.addBcrmSalesLog(6, record.getId(), summary, json);
		// 更新整张发票
		contractBillingDao.checkBillingAll(record);
		return msg;
	}


	/**
	 * 删除销售开票
	 */
	public Message delBillingByIds(List<Long> ids) {

		// validDel fails only on an empty id list. Otherwise it returns the matching rows, so each
		// is logged before the logical delete runs.
		Message msg = validDel(ids);

		if (msg.isSuccess()) {
			List<?> records = msg.getObjs();
			for (Object temp : records) {
				BcrmBilling record = (BcrmBilling) temp;
				salesLogInter.addBcrmSalesLog(6, record.getId(), "删除开票", null);
			}
		} else {
			return msg;
		}
		Long userId = SessionUtil.getUserId();
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

		// 逻辑删除操作
		contractBillingDao.deleteSalesBilling(ids, userId, userName);

		return msg;
	}
	/**
	 * 校验并查询待删除的发票
	 * @param ids
	 * @return
	 */
	private Message validDel(List<Long> ids) {
		Message msg = new Message();
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请先选择发票");
			return msg;
		}
		List<BcrmBilling> records = contractBillingDao.selectByIds(ids);
		msg.setObjs(records);
		return msg;
	}

	/**
	 * 作废发票
	 */
	public Message cancelBilling(BcrmBilling record) {
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();

		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		// Only a stored bill is voided. An unknown id still produces a log entry, with an empty
		// summary.
		BcrmBilling info = contractBillingDao.selectByPrimaryKey(record.getId());
		String summary = "";
		BcrmBilling json = null;
		if (info != null) {
			// A positive preBillId means this bill red-reverses an earlier one, and
			// updateNoteCount is run on that predecessor.
			if (record.getPreBillId() != null && record.getPreBillId() > 0) {
				contractBillingDao.updateNoteCount(record.getPreBillId());
			}
			record.setUpdateUserId(userId);
			record.setUpdateUserName(userName);
			record.setUpdateDate(new Date());

			contractBillingDao.updateByPrimaryKeySelective(record);
			// The row read before the update is passed to updateBillFee, so the amounts reversed
			// are the stored ones rather than the incoming ones.
			updateBillFee(info, 1, record);

		}
		salesLogInter.addBcrmSalesLog(6, record.getId(), summary, json);
		return msg;
	}

	/**
	 * 业务类型 0 开票成功 1 作废
	 */
	public void updateBillFee(BcrmBilling record, Integer bussinessType, BcrmBilling now) {
		// A null record or a null billCost makes this a no-op. Type 0 adds the bill's amounts to
		// plan and contract balances, and type 1 subtracts them. Any other type does nothing.
		if (record != null && record.getBillCost() != null) {
			if (bussinessType == 0) {
				// 回款计划
				if (record.getCollectionPlanId() != null && record.getCollectionPlanId() > 0) {
					logger.info("更新回款计划type0----CollectionPlanID:" + record.getCollectionPlanId() + ",BillCost:"
							+ record.getBillCost());
					contractCollectionPlanInter.updateBillBalance(record.getCollectionPlanId(), record.getBillCost());
					if(record.getBillTaxFee()!=null) {
						record.setBillTaxFee(record.getBillTaxFee().add(record.getBillTaxCost()));
					}else {
						record.setBillTaxFee(record.getBillTaxCost());						
					}
					logger.info("更新开票记录type0----CollectionPlanID:" + record.getCollectionPlanId() + ",BillCost:"
							+ record.getBillCost()+",BillTaxFee:"
									+ record.getBillTaxCost());
					contractBillingDao.updateBillFeeByPrimaryKey(record);
					// A negative billCost, as on a red-reversal copy, flips the receivable code to
					// 3. A cost of -100 therefore passes 3 here, where a positive cost passes 2.
					if (record.getBillCost().compareTo(BigDecimal.ZERO) < 0) {
						contractReceivablesInter.updateBalance(record.getCollectionPlanId(), record.getId(), null, 3);
					}else {
						contractReceivablesInter.updateBalance(record.getCollectionPlanId(), record.getId(), null, 2);						
					}
				}
				if (record.getCollectionPlanId() != null && record.getCollectionPlanId()==-2 && 
						StringUtil.isNotBlank(record.getCollectionPlanIdAll())) {
					// For every plan in the merged list, the bill's receivable costs for that plan
					// are summed, with null counting as zero. Example: rows of 30, null and 20 for
					// plan 7 add 50 to plan 7. The same receivable query runs again for each plan
					// id.
					List<String> ids = StringUtil.getStringIds(record.getCollectionPlanIdAll());					
					for (String id : ids) {
						Long collectionPlanId = Long.parseLong(id);
						BigDecimal zeroCost=new BigDecimal(0);
						BigDecimal total = new BigDecimal(0);
						List<BcrmReceivablesDto> tempList = null;
						tempList = contractReceivablesDao.selectBillFeeById(record.getId());
						for (BcrmReceivablesDto temp : tempList) {
							if(temp.getCollectionPlanId().equals(collectionPlanId)) {
								total=total.add(temp.getReceivablesBillCost()==null==true?zeroCost:temp.getReceivablesBillCost());
							}
						}
						contractCollectionPlanInter.updateBillBalance(collectionPlanId, total );
						contractReceivablesInter.updateBalance(collectionPlanId, record.getId(), null, 2);
					}
				}
				// 合同
				if (record.getContractId() != null && record.getContractId() > 0) {
					contractInter.updateBillBalance(record.getContractId(), record.getBillCost());
				}
			} else if (bussinessType == 1) {
				// 回款计划
				if (record.getCollectionPlanId() != null && record.getCollectionPlanId() > 0) {
					logger.info("更新回款计划type1----CollectionPlanID:" + record.getCollectionPlanId() + ",BillCost:"
							+ record.getBillCost().multiply(BigDecimal.valueOf(-1)));
					contractCollectionPlanInter.updateBillBalance(record.getCollectionPlanId(),
							record.getBillCost().multiply(BigDecimal.valueOf(-1)));
					if(record.getBillTaxFee()!=null) {
						record.setBillTaxFee(record.getBillTaxFee().subtract(record.getBillTaxCost()));						
					}
					logger.info("更新开票记录type1----CollectionPlanID:" + record.getCollectionPlanId() + ",BillCost:"
							+ record.getBillCost()+",BillTaxFee:"
							+ record.getBillTaxCost());
					contractBillingDao.updateBillFeeByPrimaryKey(record);
					// Type 1 mirrors type 0: the plan is debited, billTaxFee drops by billTaxCost,
					// and the receivable code is 2 for negative costs and 3 otherwise.
					if (record.getBillCost().compareTo(BigDecimal.ZERO) < 0) {
						contractReceivablesInter.updateBalance(record.getCollectionPlanId(), record.getId(), null, 2);
					}else {
						contractReceivablesInter.updateBalance(record.getCollectionPlanId(), record.getId(), null, 3);						
					}
				}
				/**合票处理**/
				BcrmBilling info = contractBillingDao.selectByPrimaryKey(record.getId());
				if (info.getCollectionPlanId() != null && info.getCollectionPlanId()==-2 && 
						StringUtil.isNotBlank(info.getCollectionPlanIdAll())) {
					List<String> ids = StringUtil.getStringIds(info.getCollectionPlanIdAll());					
					for (String id : ids) {
						Long collectionPlanId = Long.parseLong(id);
						BigDecimal zeroCost=new BigDecimal(0);
						BigDecimal total = new BigDecimal(0);
						List<BcrmReceivablesDto> tempList = null;
						tempList = contractReceivablesDao.selectBillFeeById(record.getId());
						for (BcrmReceivablesDto temp : tempList) {
							if(temp.getCollectionPlanId().equals(collectionPlanId)) {
								total=total.add(temp.getReceivablesBillCost()==null==true?zeroCost:temp.getReceivablesBillCost());
							}
						}
						contractCollectionPlanInter.updateBillBalance(collectionPlanId, total.multiply(BigDecimal.valueOf(-1)));
						contractReceivablesInter.updateBalance(collectionPlanId, info.getId(), null, 3);
					}
				}
				// 合同
				if (record.getContractId() != null && record.getContractId() > 0) {
					contractInter.updateBillBalance(record.getContractId(),
							record.getBillCost().multiply(BigDecimal.valueOf(-1)));
				}
			}
		}

	}

	/**
	 * 复制开票并红冲
	 * 
	 * @param record
	 * @return
	 */
	public BcrmBilling copyNormalBilling(BcrmBillingDto record) {
		// Builds a negated copy of an existing bill that points back to it through preBillId,
		// preBillNo and preBillCode. A null record or id throws BaseException with code 2000.
		if (record != null && record.getId() != null) {
			BcrmBilling bill = contractBillingDao.selectByPrimaryKey(record.getId());

			// 更新发票记录
			contractBillingDao.updateByPrimaryKeySelective(bill);
			// 对发票费用进行冲红
			if (bill.getBillCost() == null) {
				bill.setBillCost(BigDecimal.ZERO);
			}
			if (bill.getBillTaxFee() == null) {
				bill.setBillTaxFee(BigDecimal.ZERO);
			}
			if (bill.getBillTaxCost() == null) {
				bill.setBillTaxCost(BigDecimal.ZERO);
			}
			if (record.getIsReBill() == null) {
				record.setIsReBill(0);
			}
			bill.setIsReBill(record.getIsReBill());
			bill.setBillCost(BigDecimal.valueOf(-1).multiply(bill.getBillCost()));
			bill.setBillTaxFee(BigDecimal.valueOf(-1).multiply(bill.getBillTaxFee()));
			bill.setBillTaxCost(BigDecimal.valueOf(-1).multiply(bill.getBillTaxCost()));
			bill.setPreBillId(bill.getId());
			bill.setPreBillNo(bill.getBillNo());
			bill.setPreBillCode(bill.getBillCode());
			bill.setUpdateDate(new Date());
			// The copy starts at status 1 and isBill 0, so its amounts reach the balances only
			// after it is approved.
			bill.setCheckStatus(1);// 重新录的待审核
			bill.setIsBill(0);
			bill.setBillCode(record.getBillCode());
			bill.setBillNo(record.getBillNo());
			bill.setRemark(record.getRemark());
			// Everything after this uses bill.getId() as the copy's id, including the receivable
			// links, the log entry and the detail rows.
			contractBillingDao.insertSelective(bill);
			if (record.getContractReceivablesBillList() != null && !record.getContractReceivablesBillList().isEmpty()) {
				for (BcrmReceivablesBill list : record.getContractReceivablesBillList()) {
					list.setBillId(bill.getId());
					list.setEnterpriseId(bill.getEnterpriseId());
					contractReceivablesDao.insertReceivablesBillInfo(list);
				}
			}
			// 记录操作日志
			String summary = "新增票据红冲开票" + "【" + bill.getCollectionPlanName() + "】" + "，"+"票据号码"+"【"+bill.getBillNo()+"】";
			salesLogInter.addBcrmSalesLog(6, bill.getId(), summary, bill);
			/**多回款计划合票处理**/
			if (bill.getCollectionPlanId()!=null && bill.getCollectionPlanId()==-1) {
				// Detail rows are read from the source bill's id, rebound to the copy, and
				// inserted with billMoney negated. Example: 40 becomes -40. This keeps the
				// multi-plan spread mirrored on the reversal.
				List<BcrmBillingDetailDto> details =contractBillingDetailDao.selectByBillIdOrChargeIds(record.getId(), null);				
				if (details!=null&&!details.isEmpty()) {
					List<BcrmBillingDetail> detailList = new ArrayList<BcrmBillingDetail>();
					for (BcrmBillingDetailDto dto : details) {
						BcrmBillingDetail detail = dto;
						detail.setBillId(bill.getId());
						detail.setBillMoney(BigDecimal.valueOf(-1).multiply(detail.getBillMoney()));
						detailList.add(detail);
					}	
					contractBillingDetailDao.insertList(detailList);
				}
			}
			return bill;
		} else {
			throw new BaseException("2000", "传入参数异常！");
		}
	}

	/**
	 * Reports "exist" as an error when any bill already names this id as its predecessor, which
	 * makes it usable as a guard against a second reversal.
	 */
	public Message isExistReNote(Long preBillId) {
		Message msg = new Message();
		List<BcrmBillingDto> info = contractBillingDao.selectByPreBillID(preBillId);
		if (info != null && !info.isEmpty()) {
			msg.setErrMessage("exist");
		}
		return msg;
	}
	/**
	 * 更新发票关联收款单回款金额
	 */
	public Message updateBillingPaidCost(BcrmBillingDto record) {
		Message msg = new Message();
		if (record.getBillDetail()!=null&&!record.getBillDetail().isEmpty()) {
			for (BcrmBillingDetail temp : record.getBillDetail()) {
				// The dto is reused as the update carrier. Its id and billPaidBalance are
				// overwritten for each detail before updateBillPaidBalanceById.
				record.setId(temp.getBillId());
					//计算总和是否小于票据开票金额
				if (temp.getBillPaidBalance()==null) {
					temp.setBillPaidBalance(BigDecimal.ZERO);

				}
				if (temp.getBillPaidCost()==null) {
					temp.setBillPaidCost(BigDecimal.ZERO);

				}
				record.setBillPaidBalance(temp.getBillPaidBalance().add(temp.getBillPaidCost()));
				BcrmBilling billInfo = contractBillingDao.selectByPrimaryKey(temp.getBillId());
				// Null amounts count as zero. Example: a paid balance of 30 plus a new payment of
				// 20 gives 50, which is above a billCost of 40, so processing stops with an error.
				// Details written earlier in the loop stay written.
				if (record.getBillPaidBalance().compareTo(billInfo.getBillCost())>0) {
					msg.setErrMessage(billInfo.getBillNo()+"号票据，已回款金额加本次回款金额大于该票据开票金额，需修改本次回款金额。！");
					return msg;
				}
				contractBillingDao.updateBillPaidBalanceById(record);
			}
		}else {
			msg.setErrMessage("关联票据为空！");
		}
		return msg;
	}

	@Override
	public Message delPaymentBillByV10BillIds(List<Long> ids) {
		Message msg = new Message();
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请先选择发票");
			return msg;
		}
		if (msg.isSuccess()) {
			Long userId = SessionUtil.getUserId();
			if (userId == null||userId==0) {
				userId = 1L;
			}
			String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
			// Only the bill matching the first id, with no plan filter, goes through
			// handleCheckBilling with status 0, which reverses its balances. The logical delete
			// then covers every id given.
			BcrmBilling record = contractBillingDao.selectByV10BillId(ids.get(0),null);
			record.setCheckStatus(0);
			 msg = handleCheckBilling(record);
			// 逻辑删除操作
			contractBillingDao.deleteSalesPaymentBillV10(ids, userId, userName,new Date());
			
		}
		return msg;
	}

	/**
	 * Plain primary-key read that returns the stored row as is.
	 */
	public BcrmBilling getlaunchBillingByID(Long shouldId) {
		return contractBillingDao.selectByPrimaryKey(shouldId);
	}
}
