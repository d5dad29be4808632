/*
 * Records, audits, reverses, deletes and lists payment collections against contracts and
 * collection plans. addOrEditCollection first checks the input with validAddOrEdit. It then either
 * updates a stored row, where an audit change adjusts plan, receivable and contract balances and
 * writes a log entry and a change record, or inserts a new row with its receivable links, bill
 * links and detail rows. Balances move only when the status goes from anything else to 2, or from
 * 2 back to 0, so the two calls in each pair add and then subtract the same amounts. Rows carrying
 * an external paid id are audited right away through autoCheckCollection. The list queries fill a
 * PageInfo and pass their rows through assemable, which attaches display names taken from system
 * parameter lists.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCollectionInter;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.dao.bcrm.BcrmBillingDao;
import com.brirador.dao.bcrm.BcrmCollectionDao;
import com.brirador.dao.bcrm.BcrmCollectionDetailDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dto.bcrm.BcrmCollectionDetailDto;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBillingDetail;
import com.brirador.entity.bcrm.BcrmCollection;
import com.brirador.entity.bcrm.BcrmCollectionBatch;
import com.brirador.entity.bcrm.BcrmCollectionDetail;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmCollectionRecord;
import com.brirador.entity.bcrm.BcrmReceivablesCollection;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * A Spring singleton whose fields are all injected collaborators, so the only shared state is
 * those beans; delPaymentCostByV10PaidIds is synchronized on this single instance.
 */
@Service
public class BcrmCollectionServiceImpl implements BcrmCollectionInter {

	/**
	 * Used only in assemable, to log the bill numbers it extracted before looking up their bill
	 * types.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BcrmCollectionServiceImpl.class);
	
	/**
	 * Main DAO for collection rows: insert, select by id or by external paid id, status updates,
	 * change records, batch audit and deletion.
	 */
	@Autowired
	private BcrmCollectionDao contractCollectionDao;

	/**
	 * Holds the per-plan detail rows of a collection, keyed by the collection id stored as costId.
	 */
	@Autowired
	private BcrmCollectionDetailDao contractCollectionDetailDao;

	@Autowired
	private BcrmContractInter contractInter;

	@Autowired
	private BcrmReceivablesInter contractReceivablesInter;

	@Autowired
	private BcrmContractDao contractDao;

	@Autowired
	private BcrmReceivablesDao contractReceivablesDao;

	/**
	 * Adjusts a plan's paid and free amounts; it gets signed amounts, so a negative value undoes
	 * an earlier audit.
	 */
	@Autowired
	private BcrmCollectionPlanInter contractCollectionPlanInter;

	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private BcrmSalesLogInter salesLogInter;

	@Autowired
	private SysParamServiceInter sysParamServiceInter;

	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;

	@Autowired
	private BcrmBillingDao contractBillingDao;

	/**
	 * Receives new collections in place of a local insert when the system parameter read in
	 * addOrEditCollection and addCollectionBatch equals "1".
	 */
	@Autowired
	private ReceiveCenterUtil receiveCenterUtil;

	/**
	 * Creates or updates one collection. An existing row is found by primary key, or by external
	 * paid id when one is given. A non-null checkStatus on an existing row is treated as an audit
	 * action; a null one is a plain edit. After either branch, receivable links and detail rows
	 * are written the same way. A row with a paid id that ends at status 0 is then audited
	 * automatically. On success it returns the Message from validAddOrEdit.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Message addOrEditCollection(BcrmCollectionDto record, RequestContent requestContent) {
		// Falls back to user id 1 when there is no session user or the id is not positive, so the
		// audit, create and update fields always get a value.
		Long userId = SessionUtil.getUserId();
		if(userId == null || userId.intValue() <= 0) {
			userId = 1L;
		}
		StringBuilder remark = new StringBuilder("");
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		// 操作前的记录
		BcrmCollection info = contractCollectionDao.selectByPrimaryKey(record.getId());
		// The paid-id lookup replaces the primary-key result. A record from the external source is
		// therefore matched by that id, and a null result sends it down the insert branch.
		if(record.getV10PaidId() != null){
			info = contractCollectionDao.selectByV10PaidId(record.getV10PaidId());
		}
		// Stays empty when there is no request context, so AutoColumnUtil below then has no auto
		// columns to write for the function id.
		List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
		if(requestContent != null) {
			columns = systemRemoteHandle.getSysAutoColInter().getAddOrEditAutoCol(
					record.getEnterpriseId(), 
					requestContent.getStringData("functionID"), 
					"bcrm_collection");
		}
		
		// Runs before any write. A failed check returns at once, and nothing is inserted, updated
		// or logged.
		Message msg = validAddOrEdit(record, info);
		if (!msg.isSuccess()) {
			return msg;
		}
		
		if (info != null) {
			if(record.getCheckStatus() != null) {
				// 审核
				record.setCollectionPlanId(info.getCollectionPlanId());
				record.setCheckUserId(userId);
				record.setCheckUserName(userName);
				if(record.getCheckDateTime() == null) {
					record.setCheckDateTime(new Date());
				}
				//回盘此条回款计划
				if (info.getCollectionPlanId() != null && info.getCollectionPlanId() > 0) {
					// Example: the stored status is 0, the new status 2, paidCost is 500 and
					// freeFee is null. The plan then gets +500 paid and +0 free. A later move from
					// 2 to 0 sends -500 and -0. A move to 3, or from 2 to 3, matches neither
					// branch, so the plan balance stays as it is.
					BigDecimal a = BigDecimal.ZERO;
					//非审核变审核
					if (info.getCheckStatus() != 2 && record.getCheckStatus() == 2) {
						contractCollectionPlanInter.updatePaidBalance(info.getCollectionPlanId(), info.getPaidCost(), info.getFreeFee() == null ? a : info.getFreeFee());
						// The last argument chooses the direction in the receivables service: 0 on
						// audit and 1 on reverse audit, matching the signs passed to the plan
						// above.
						contractReceivablesInter.updateBalance(info.getCollectionPlanId(), null,info.getId(), 0);
					}else if(info.getCheckStatus() == 2 && record.getCheckStatus() == 0){
						// 审核通过后再反审核
						contractCollectionPlanInter.updatePaidBalance(info.getCollectionPlanId(), info.getPaidCost().multiply(BigDecimal.valueOf(-1L)), (info.getFreeFee() == null ? a : info.getFreeFee()).multiply(BigDecimal.valueOf(-1L)));
						contractReceivablesInter.updateBalance(info.getCollectionPlanId(), null, info.getId(), 1);
					}
				}
				// 回款类型为其他，且回款选择了回款计划，回盘回款计划
				if (info.getCollectionPlanId() != null && info.getCollectionPlanId().intValue() == -1) {
					// A plan id of -1 means the amounts are spread over several plans. Each detail
					// row's costMoney is applied to its own plan, and its free amount is always
					// zero.
					List<BcrmCollectionDetailDto> details = contractCollectionDetailDao.selectByCostIdOrChargeIds(info.getId(), null);
					for (BcrmCollectionDetailDto detail : details) {
						BigDecimal defZ = BigDecimal.ZERO;
						//非审核变审核
						if (info.getCheckStatus() != 2 && record.getCheckStatus() == 2) {
							contractCollectionPlanInter.updatePaidBalance(detail.getCollectionPlanId(), detail.getCostMoney(), defZ);
						} else if (info.getCheckStatus() == 2 && record.getCheckStatus() == 0) {
							// 审核通过后再反审核
							contractCollectionPlanInter.updatePaidBalance(detail.getCollectionPlanId(), detail.getCostMoney().multiply(BigDecimal.valueOf(-1L)), defZ);
						}
					}
				}
				// Like the plan update, the contract balance changes only when the status moves
				// into or out of audited, compared against the stored status.
				if (info.getContractId() != null && info.getContractId() > 0) {
					// 审核回款
					if (info.getCheckStatus() != 2 && record.getCheckStatus() == 2) {
						contractInter.updateActualBalance(info.getContractId(), info.getPaidCost());
						// 反审核回款
					} else if (info.getCheckStatus() == 2 && record.getCheckStatus() == 0) {
						contractInter.updateActualBalance(info.getContractId(), info.getPaidCost().multiply(BigDecimal.valueOf(-1L)));
					}
				}
				// 审核回款项
				if (record.getCheckStatus() == 2) {
					// The log type is paymentType plus 3, the same offset used by every log call
					// in this class except handleCheckCollectionAll. For example, paymentType 1 is
					// logged as type 4.
					remark.append("审核");
					salesLogInter.addBcrmSalesLog(info.getPaymentType() + 3, info.getId(), "审核", null);
					// 退回回款项
				} else if (record.getCheckStatus() == 3) {
					remark.append("退回");
					salesLogInter.addBcrmSalesLog(info.getPaymentType() + 3, info.getId(), "退回", null);
					// 反审核回款项
				} else {
					// Reached for any status other than 2 and 3, including 0 and 1, so all of
					// these are logged as a reverse audit.
					remark.append("反审核");
					salesLogInter.addBcrmSalesLog(info.getPaymentType() + 3, info.getId(), "反审核", null);
				}
			}else {
				// A plain edit logs the incoming record itself as the payload and leaves remark
				// empty, so no change record follows.
				salesLogInter.addBcrmSalesLog(record.getPaymentType() + 3 , record.getId(), "编辑记录", record);
			}
			// remark is filled only by the audit branch, so a change record is written only for
			// audit, return or reverse-audit actions.
			if (!"".equals(remark.toString()) || remark == null) {
				BcrmCollectionRecord lr = new BcrmCollectionRecord();
				lr.setCollectionId(info.getId());
				lr.setUpdateUserId(userId.toString());
				// The name is left blank here; getCollectionRecordByList fills it from the stored
				// user id when the records are read.
				lr.setUpdateUserName("");
				lr.setUpdateDate(new Date());
				lr.setRemark(remark.toString());
				contractCollectionDao.instertRecord(lr);
			}
			record.setLastupdatetime(new Date());
			record.setLastupdateuserid(userId);
			// The batch audit path runs when the stored row has checkAllCostIds and is moving from
			// 2 to 0, or when the caller sent checkAllCostIds. Stored ids take precedence over the
			// caller's ids. isReCheckAll is set to 1 only for the 2-to-0 reversal. The other path
			// updates this single row and then its auto columns.
			if((StringUtil.isNotBlank(info.getCheckAllCostIds()) && info.getCheckStatus() == 2 && record.getCheckStatus() == 0) || StringUtil.isNotBlank(record.getCheckAllCostIds())) {
				if(StringUtil.isNotBlank(info.getCheckAllCostIds())) {
					record.setCheckAllCostIds(info.getCheckAllCostIds());
				}
				if(info.getCheckStatus() == 2 && record.getCheckStatus() == 0 ) {
					record.setIsReCheckAll(1); 
				}
				contractCollectionDao.checkCollectionAll(record);
			}else {
				contractCollectionDao.updatePaymentCheckStatus(record);
				// Runs the named mapper statement with the auto columns collected above, writing
				// the caller's changed fields after the status update.
				AutoColumnUtil.insertOrUpdateExe(record, 
						columns, 
						requestContent, 
						"com.brirador.dao.bcrm.BcrmCollectionDao.updateByPrimaryKeySelective");
			}
		
			
		} else {
			// 新增
			String param = sysParamServiceInter.getParamValueByTypeIdAndValueId(2023072801L, 1L, record.getEnterpriseId());
			// For new rows without an external paid id, a parameter value of "1" hands the record
			// to the receive center and returns without a local insert. Rows that carry a paid id
			// are always inserted here.
			if(StringUtil.isNotBlank(param) && "1".equalsIgnoreCase(param) && record.getV10PaidId() == null){
				receiveCenterUtil.sendAddPayment(record);
				return msg;
			}
			// New rows always start undeleted and at status 0. This is what lets the paid-id check
			// at the end audit them at once.
			record.setCreateUserId(userId);
			record.setCreateUserName(userName);
			record.setCreateDateTime(new Date());
			record.setDelState(0);
			record.setCheckStatus(0);
			// The link, bill and log writes below use record.getId() after this insert as the
			// collection id.
			contractCollectionDao.insertSelective(record);
			contractCollectionDao.updatePaymentCheckStatus(record);
			// Each receivable link is tied to the new collection and its enterprise before it is
			// inserted.
			if(record.getContractReceivablesPaymentList() != null && !record.getContractReceivablesPaymentList().isEmpty()) {
				for(BcrmReceivablesCollection list : record.getContractReceivablesPaymentList()) {
					list.setCollectionId(record.getId());
					list.setEnterpriseId(record.getEnterpriseId());
					contractReceivablesDao.insertReceivablesPaymentInfo(list);
				}
			}
			// Bill links use the collection id as costId and start undeleted.
			if(record.getBillDetail() != null && !record.getBillDetail().isEmpty()) {
				List<BcrmBillingDetail>billList = record.getBillDetail();
				for(BcrmBillingDetail bill : billList) {
					bill.setEnterpriseId(record.getEnterpriseId());
					bill.setCostId(record.getId());
					bill.setDelState(0);
					contractCollectionDao.insertCostAndBill(bill);
				}
			}
			salesLogInter.addBcrmSalesLog(record.getPaymentType() + 3, record.getId(), "新增记录", record);
		}
		// Runs for both edits and inserts, so the receivable links of a new row are inserted above
		// and then updated here with the same collection id.
		if (record.getContractReceivablesPaymentList() != null && !record.getContractReceivablesPaymentList().isEmpty()) {
			for (BcrmReceivablesCollection list : record.getContractReceivablesPaymentList()) {
				list.setCollectionId(record.getId());
				contractReceivablesDao.updateReceivablesPaymentInfo(list);
			}
		}
		//回款项维护
		if (record.getDetails() != null && record.getDetails().size() > 0) {
			// Detail rows are replaced as a whole: all existing rows for the collection are
			// deleted, then the given list is inserted. A null or empty list leaves the stored
			// details alone.
			contractCollectionDetailDao.deleteByCostId(record.getId());
			for (BcrmCollectionDetail detail : record.getDetails()) {
				detail.setEnterpriseId(record.getEnterpriseId());
				detail.setCostId(record.getId());
				contractCollectionDetailDao.insert(detail);
			}
		}
		
		// Only external rows whose status ended at 0 qualify. Setting status 2 makes
		// autoCheckCollection see a move from the stored status 0 to 2 and apply the audit
		// balances. For example, a freshly inserted external row is audited right after creation.
		if(record.getV10PaidId() != null && record.getCheckStatus() != null && record.getCheckStatus() ==0){
			record.setCheckStatus(2);
			this.autoCheckCollection(record);
		}
		
		return msg;
	}

	/**
	 * 批量回款
	 */
	public Message addCollectionBatch(BcrmCollectionDto record) {
		Message msg = new Message();
		// A null record or an empty batch gives an error message, and nothing is written.
		if(record == null || record.getCollectionBatch() == null || record.getCollectionBatch().isEmpty()) {
			msg.setErrMessage("未获取到应收回款信息！");
			return msg;
		}
		Long userId = SessionUtil.getUserId();
		if(userId == null || userId.intValue() <= 0) {
			userId = 1L;
		}
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		List<BcrmCollection> newInfoList = new ArrayList<BcrmCollection>();
		for(BcrmCollectionBatch collectionBatch : record.getCollectionBatch()) {
			boolean isExist = true;
			// Each entry must name an existing receivable; its id and the entry's amount form the
			// link that is added to the grouped collection.
			BcrmReceivablesDto receivables = contractReceivablesDao.selectById(collectionBatch.getId());
			BcrmReceivablesCollection receivablesCollection = new BcrmReceivablesCollection();
			receivablesCollection.setReceivablesId(receivables.getId());
			receivablesCollection.setReceivablesCollection(collectionBatch.getReceivablesPayment());
			//同一回款计划的多条应收合并金额
			if(!newInfoList.isEmpty()) {
				// Linear search over the collections built so far, matching on the entry's plan
				// id; the first match absorbs the amount and the link.
				for(int i = 0; i<newInfoList.size(); i++) {
					if(newInfoList.get(i).getCollectionPlanId().compareTo(collectionBatch.getCollectionPlanId()) == 0) {
						newInfoList.get(i).setPaidCost(newInfoList.get(i).getPaidCost().add(collectionBatch.getReceivablesPayment()));
						newInfoList.get(i).getContractReceivablesPaymentList().add(receivablesCollection);
						isExist = false;
						break;
					}
				}
			}
			// isExist stays true only when no earlier collection has the same plan id, so a new
			// collection is started.
			if(newInfoList.isEmpty() || isExist == true) {
				setCollectionInfo(userId, userName, newInfoList, collectionBatch, receivables, receivablesCollection);
			}
		}
		
		for(BcrmCollection newInfo : newInfoList) {
			// The parameter is read for each collection. When it is "1", every collection goes to
			// the receive center and none is inserted locally.
			String param = sysParamServiceInter.getParamValueByTypeIdAndValueId(2023072801L, 1L, record.getEnterpriseId());
			if(StringUtil.isNotBlank(param) && "1".equalsIgnoreCase(param)) {
				receiveCenterUtil.sendAddPayment(newInfo);
			}else {
				contractCollectionDao.insertSelective(newInfo);
				contractCollectionDao.updatePaymentCheckStatus(newInfo);
				if(newInfo.getContractReceivablesPaymentList() != null && !newInfo.getContractReceivablesPaymentList().isEmpty()) {
					for(BcrmReceivablesCollection list : newInfo.getContractReceivablesPaymentList()) {
						list.setCollectionId(newInfo.getId());
						list.setEnterpriseId(newInfo.getEnterpriseId());
						contractReceivablesDao.insertReceivablesPaymentInfo(list);
					}
				}
				// Logged as paymentType 1 plus 3. The links inserted above are then updated again
				// with the same collection id, as in addOrEditCollection.
				salesLogInter.addBcrmSalesLog(newInfo.getPaymentType() + 3, newInfo.getId(), "新增记录", newInfo);
				if(newInfo.getContractReceivablesPaymentList() != null && !newInfo.getContractReceivablesPaymentList().isEmpty()) {
					for(BcrmReceivablesCollection list : newInfo.getContractReceivablesPaymentList()) {
						list.setCollectionId(newInfo.getId());
						contractReceivablesDao.updateReceivablesPaymentInfo(list);
						}
				}
			}
		}
		
		return msg;
	}

	/**
	 * Builds a new pending collection of payment type 1 from the receivable's plan, enterprise and
	 * contract and from the entry's bill, date and payer fields, and appends it to newInfoList.
	 * operateUserId must be non-null because it is turned into a string. A null costWay is stored
	 * as "-1".
	 */
	private void setCollectionInfo(Long userId, String userName, List<BcrmCollection> newInfoList, BcrmCollectionBatch collectionBatch,
			BcrmReceivablesDto receivables, BcrmReceivablesCollection receivablesCollection) {
		BcrmCollectionDto collection = new BcrmCollectionDto();
		List<BcrmReceivablesCollection> receivablesCollectionList = new ArrayList<>();
		receivablesCollectionList.add(receivablesCollection);
		collection.setCollectionPlanId(receivables.getCollectionPlanId());
		collection.setEnterpriseId(receivables.getEnterpriseId());
		collection.setContractId(receivables.getContractId());
		collection.setBillNo(collectionBatch.getBillNo());
		collection.setPaidCost(collectionBatch.getReceivablesPayment());
		collection.setPaidDate(collectionBatch.getPaidDate());
		collection.setOperateUserId(collectionBatch.getOperateUserId().toString());
		collection.setOperateUserName(collectionBatch.getOperateUserName());
		collection.setPayType(collectionBatch.getPayType());
		collection.setCostWay(collectionBatch.getCostWay() != null ? collectionBatch.getCostWay().toString() : "-1");
		collection.setBillType(collectionBatch.getBillType());
		collection.setCollectionPlanDate(collectionBatch.getCollectionPlanDate());
		collection.setCollectionPlanName(collectionBatch.getCollectionPlanName());
		collection.setDelState(0);
		collection.setCheckStatus(0);
		collection.setPaymentType(1);
		collection.setCreateDateTime(new Date());
		collection.setCreateUserId(userId);
		collection.setCreateUserName(userName);
		collection.setContractReceivablesPaymentList(receivablesCollectionList);
		newInfoList.add(collection);
	}

	/**
	 * Audits or reverses a collection as system user 1, reloading the stored row by id to compare
	 * statuses. It differs from the audit branch of addOrEditCollection in four ways: receivables
	 * use updateBalanceForV10 with the record's receive center id, plan -1 detail rows are not
	 * touched, the contract balance is skipped for enterprise 441, and the row is always updated
	 * by primary key.
	 */
	private void autoCheckCollection(BcrmCollectionDto record) {
		Long userId = 1L;
		StringBuilder remark = new StringBuilder("");
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		// 操作前的记录
		BcrmCollection info = contractCollectionDao.selectById(record.getId());

		// A missing stored row or a null target status makes the whole call do nothing.
		if (info != null && record.getCheckStatus() != null) {
			// 审核
			record.setCheckUserId(userId);
			record.setCheckUserName(userName);
			if(record.getCheckDateTime() == null) {
				record.setCheckDateTime(new Date());
			}
			//回盘此条回款计划
			if (info.getCollectionPlanId() != null && info.getCollectionPlanId() > 0) {
				BigDecimal a = BigDecimal.ZERO;
				//非审核变审核
				if (info.getCheckStatus() != 2 && record.getCheckStatus() == 2) {
					contractCollectionPlanInter.updatePaidBalance(info.getCollectionPlanId(), info.getPaidCost(), info.getFreeFee() == null ? a : info.getFreeFee());
					contractReceivablesInter.updateBalanceForV10(info.getCollectionPlanId(), null,info.getId(), 0, record.getReceiveCenterId());
				}else if(info.getCheckStatus() == 2 && record.getCheckStatus() == 0){
					// 审核通过后再反审核
					contractCollectionPlanInter.updatePaidBalance(info.getCollectionPlanId(), info.getPaidCost().multiply(BigDecimal.valueOf(-1L)), (info.getFreeFee() == null ? a : info.getFreeFee()).multiply(BigDecimal.valueOf(-1L)));
					contractReceivablesInter.updateBalanceForV10(info.getCollectionPlanId(), null, info.getId(), 1, record.getReceiveCenterId());
				}
			}
			// The enterprise id must be non-null when a positive contract id is present, because
			// it is unboxed in this test.
			if (info.getContractId() != null && info.getContractId() > 0 && record.getEnterpriseId().longValue() != 441) {
				// 审核回款
				if (info.getCheckStatus() != 2 && record.getCheckStatus() == 2) {
					contractInter.updateActualBalance(info.getContractId(), info.getPaidCost());
					// 反审核回款
				} else if (info.getCheckStatus() == 2 && record.getCheckStatus() == 0) {
					contractInter.updateActualBalance(info.getContractId(), info.getPaidCost().multiply(BigDecimal.valueOf(-1L)));
				}
			}
			// 审核回款项
			if (record.getCheckStatus() == 2) {
				remark.append("审核");
				salesLogInter.addBcrmSalesLog(info.getPaymentType() + 3, info.getId(), "审核", null);
				// 退回回款项
			} else if (record.getCheckStatus() == 3) {
				remark.append("退回");
				salesLogInter.addBcrmSalesLog(info.getPaymentType() + 3, info.getId(), "退回", null);
				// 反审核回款项
			} else {
				remark.append("反审核");
				salesLogInter.addBcrmSalesLog(info.getPaymentType() + 3, info.getId(), "反审核", null);
			}
			// Every branch above appends to remark, so a change record is always written on this
			// path.
			if (!"".equals(remark.toString()) || remark == null) {
				BcrmCollectionRecord lr = new BcrmCollectionRecord();
				lr.setCollectionId(info.getId());
				Long sessionUserId = SessionUtil.getUserId();
				// The check user is always 1, but the change record names the session user when
				// there is one.
				lr.setUpdateUserId(String.valueOf(sessionUserId != null ? sessionUserId : userId));
				lr.setUpdateUserName("");
				lr.setUpdateDate(new Date());
				lr.setRemark(remark.toString());
				lr.setEnterpriseId(record.getEnterpriseId());
				contractCollectionDao.instertRecord(lr);
			}
			record.setLastupdatetime(new Date());
			record.setLastupdateuserid(userId);
			// The full selective update runs before the status update, so the new check user,
			// check time and status are stored together.
			contractCollectionDao.updateByPrimaryKeySelective(record);
			contractCollectionDao.updatePaymentCheckStatus(record);

			if (record.getContractReceivablesPaymentList() != null && !record.getContractReceivablesPaymentList().isEmpty()) {
				for (BcrmReceivablesCollection list : record.getContractReceivablesPaymentList()) {
					list.setCollectionId(record.getId());
					contractReceivablesDao.updateReceivablesPaymentInfo(list);
				}
			}
		}
	}
	
	/**
	 * 数据校验，是否可回款
	 */
	@SuppressWarnings("unused")
	public Message validAddOrEdit(BcrmCollection record, BcrmCollection info) {
		Message msg = new Message();
		BigDecimal sumReductionsFee = new BigDecimal("0.00");
		if(record.getCollectionPlanId() != null) {
			// 获取当前计划下的减免费用合计
			sumReductionsFee = contractCollectionPlanDao.sumReductionsFee(record.getCollectionPlanId());
			if (sumReductionsFee == null) {
				sumReductionsFee = new BigDecimal("0.00");
			}
		}
		if(record.getIsSimpleCharge() == null) {
			record.setIsSimpleCharge(0);
		}
		//判断单个回款计划是否允许分次回款
		if(record.getCheckStatus() == null && record.getPaymentType() == 1 && record.getCollectionPlanId() != null && record.getIsSimpleCharge() != 1) {
			//获取系统参数，值为0时不允许分次回款
			List<SysParamValue> params = sysParamServiceInter.getSysParamValueByTypeId(1020350505L, record.getEnterpriseId());
			if(params != null && params.size() == 1 && "0".equals(params.get(0).getParamValue())) {
				BcrmCollectionPlan charge = contractCollectionPlanInter.getContractCollectionPlanById(record.getCollectionPlanId());
				if(charge != null && charge.getCollectionPlanFee() != null && charge.getCollectionPlanFee().compareTo(record.getPaidCost()) > 0) {
					msg.setErrMessage("单个回款计划不能分次回款");
					return msg;
				}
			}
		}
		//回款金额是否大于合同金额校验
		if(record.getCheckStatus() == null && record.getPaymentType() != 1) {
			// The contract must exist; its fee is the ceiling for the running total built below.
			BcrmContractInfoDto con = contractDao.selectById(record.getContractId());
			if (con == null) {
				msg.setErrMessage("未找到对应合同");
				return msg;
			}
			List<BcrmCollectionDto> list = contractCollectionDao.selectByContractIds(Arrays.asList(record.getContractId()));
			BigDecimal all = BigDecimal.valueOf(0L);
			for (BcrmCollectionDto cost : list) {
				all = all.add(cost.getPaidCost());
			}
			// A new row adds its full amount; an edit adds only the change from the stored amount.
			// Example: the loaded total is 800, the stored amount 300, the new amount 450 and the
			// fee 1000. Then 800 + 150 = 950 passes, while a new amount of 550 gives 1050 and is
			// rejected.
			if(info == null) {
				all = all.add(record.getPaidCost());
			}else {
				all = all.add(record.getPaidCost().subtract(info.getPaidCost()));
			}
			if (all.compareTo(con.getContractFee()) > 0) {
				msg.setErrMessage("累计付款金额不能大于合同金额");
				return msg;
			}
			// Success is set only on this passing path; the other paths return the fresh Message
			// unchanged.
			msg.setSuccess(true);
			return msg;
		}
		return msg;
	}

	/**
	 * 查询回款记录
	 */
	public PageInfo<BcrmCollectionDto> getPaymentByCollectionPlanId(Long sId, PageInfo<BcrmCollectionDto> pageInfo, Integer isCheck) {
		return getCollectionBySid(sId, pageInfo, isCheck);
	}

	/**
	 * Runs validDel first. Only if it passes does it log a delete entry for each row and then
	 * delete them all in one DAO call with the session user, which has no fallback to 1 here.
	 */
	public Message deleteSalesCollection(List<Long> ids) {
		Message msg = validDel(ids);
		if (msg.isSuccess()) {
			List<BcrmCollectionDto> records = contractCollectionDao.selectByIds(ids);
			for (BcrmCollectionDto record : records) {
				salesLogInter.addBcrmSalesLog(record.getPaymentType() + 3, record.getId(), "删除记录", null);
			}
			Long userId = SessionUtil.getUserId();
			String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
			contractCollectionDao.deleteSalesCollection(ids, userId, userName);
		}
		return msg;
	}

	/**
	 * Rejects the whole request when the list is empty or when any selected row has status 2, so
	 * no row is deleted in either case.
	 */
	private Message validDel(List<Long> ids) {
		Message msg = new Message();
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请选择一条收款信息");
			return msg;
		}
		//判断回款情况
		List<BcrmCollectionDto> records = contractCollectionDao.selectByIds(ids);
		for (BcrmCollection record : records) {
			//回款审核为已审核
			if(2 == record.getCheckStatus()) {
				msg.setErrMessage("已审核不允许删除");
				return msg;
			}
		}
		return msg;
	}


	/**
	 * The page of rows and the total count come from two separate queries, and only the rows pass
	 * through assemable.
	 */
	public PageInfo<BcrmCollectionDto> getCollectionBySid(Long sId, PageInfo<BcrmCollectionDto> pageInfo, Integer isCheck) {
		int count = 0;
		List<BcrmCollectionDto> temp = null;
		temp = assemable(contractCollectionDao.getPaymentListBySid(sId, pageInfo, isCheck));
		count = contractCollectionDao.getPaymentListCountBySid(sId, isCheck);
		pageInfo.setList(temp);
		pageInfo.setTotalCount(new Long(count));
		return pageInfo;
	}

	public PageInfo<BcrmCollectionDto> getCollectionByPage(BcrmCollectionDto params, PageInfo<BcrmCollectionDto> pageInfo, List<SysAutoColColumnDto> queryDtos) {
		return getCollectionByList(params, pageInfo, queryDtos);
	}

	/**
	 * Resets the page to empty first. The session user id is put into params as managerUserId
	 * before the row query and the count query both use params.
	 */
	public PageInfo<BcrmCollectionDto> getCollectionByList(BcrmCollectionDto params, PageInfo<BcrmCollectionDto> pageInfo,
			List<SysAutoColColumnDto> queryDtos) {
		pageInfo.setList(new ArrayList<BcrmCollectionDto>());
		pageInfo.setTotalCount(0L);
		int count = 0;
		List<BcrmCollectionDto> temp = null;
		params.setManagerUserId(SessionUtil.getUserId());
		temp = assemable(contractCollectionDao.querySalesCollectionList(params, pageInfo, queryDtos));
		count = contractCollectionDao.querySalesCollectionCount(params, queryDtos);
		pageInfo.setList(temp);
		pageInfo.setTotalCount(new Long(count));
		return pageInfo;
	}

	/**
	 * Turns code values into display names and computes derived fields. The parameter lists are
	 * loaded once, using the enterprise of the first row, and every row is looked up against that
	 * enterprise's lists. A null or empty input gives an empty list.
	 */
	private List<BcrmCollectionDto> assemable(List<BcrmCollectionDto> temp) {
		List<BcrmCollectionDto> result = new ArrayList<BcrmCollectionDto>();
		Long enterpriseId = 0L;
		if (temp != null && temp.size() > 0) {
			enterpriseId = temp.get(0).getEnterpriseId();
			List<SysParamValue> costWaylist = sysParamServiceInter.getSysParamValueByTypeId(35053501L, enterpriseId);
			List<SysParamValue> contractTypeList = sysParamServiceInter.getSysParamValueByTypeId(35053001L, enterpriseId);
			List<SysParamValue> contractClassList = sysParamServiceInter.getSysParamValueByTypeId(35053002L, enterpriseId);
			List<SysParamValue> clearWayList = sysParamServiceInter.getSysParamValueByTypeId(35053003L, enterpriseId);
			List<SysParamValue> paymentWayList = sysParamServiceInter.getSysParamValueByTypeId(35053004L, enterpriseId);
			List<SysParamValue> contractStateList = sysParamServiceInter.getSysParamValueByTypeId(35053005L, enterpriseId);
			List<SysParamValue> billType = sysParamServiceInter.getSysParamValueByTypeId(35053011L, enterpriseId);
			List<SysParamValue> payTypeList = sysParamServiceInter.getSysParamValueByTypeId(1020350508L, enterpriseId);
			for (BcrmCollectionDto salesCollectionDto : temp) {
				// A plan id of -2 takes the pay service from the first plan in the comma list.
				// A null plan id is skipped.
				if (salesCollectionDto.getCollectionPlanId() != null && salesCollectionDto.getCollectionPlanId() == -2 && salesCollectionDto.getCollectionPlanIdAll() != null) {
					List<Long> collectionPlanIDs = StringUtil.getLongIds(salesCollectionDto.getCollectionPlanIdAll());
					// Only the first id of the list is used, and it must resolve to a plan because
					// its pay service is read without a check.
					BcrmCollectionPlanDto collectionPlanInfo = contractCollectionPlanDao.selectByCollectionPlanId(collectionPlanIDs.get(0));
					salesCollectionDto.setPayService(collectionPlanInfo.getPayService());
				}
				if (salesCollectionDto.getCompanyId() != null) {
					// Uses the department's ancestor name as the company name. The parent
					// department's name becomes preCompanyName, or the department's own name when
					// there is no parent.
					SysDepartment dep = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(salesCollectionDto.getCompanyId(),
							salesCollectionDto.getEnterpriseId());
					if (dep != null) {
						salesCollectionDto.setCompanyName(dep.getAncestorName());
						SysDepartment dep1 = systemRemoteHandle.getSysDepartmentServiceInter()
								.getSysDepartmentByDeptId(dep.getFatherDepartmentId(), salesCollectionDto.getEnterpriseId());
						if (dep1 != null) {
						salesCollectionDto.setPreCompanyName(dep1.getDepartmentName());
						} else {
							salesCollectionDto.setPreCompanyName(dep.getDepartmentName());
						}
					}
				}
				// 审核状态
				if (salesCollectionDto.getCheckStatus() != null) {
					// Status 1, any unlisted value and null all show as pending, while 2 and 3 get
					// their own labels.
					switch (salesCollectionDto.getCheckStatus()) {
					case 1:
						salesCollectionDto.setCheckStatusName("待审核");
						break;
					case 2:
						salesCollectionDto.setCheckStatusName("已审核");
						break;
					case 3:
						salesCollectionDto.setCheckStatusName("已退回");
						break;
					default:
						salesCollectionDto.setCheckStatusName("待审核");
						break;
					}
				} else {
					salesCollectionDto.setCheckStatusName("待审核");
				}
				// 待回款
				BigDecimal collectionplan = BigDecimal.ZERO;
				BigDecimal paidbalance = BigDecimal.ZERO;
				if(salesCollectionDto.getCollectionPlanFee() != null) {
					collectionplan = salesCollectionDto.getCollectionPlanFee();
				}
				if(salesCollectionDto.getPaidBalance() != null) {
					paidbalance = salesCollectionDto.getPaidBalance();
				}
				salesCollectionDto.setPaidBalance1(collectionplan.subtract(paidbalance));
				
				if (salesCollectionDto.getContractCatalog() != null) {
				}
				
				if (salesCollectionDto.getBillType() != null) {
					for (SysParamValue param : billType) {
						if (param.getParamValue().equalsIgnoreCase(salesCollectionDto.getBillType().toString())) {
							salesCollectionDto.setBillTypeName(param.getParamValueName());
							break;
						}
					}
				}
				// equalsIgnoreCase returns false for a null argument, so a row with a null
				// costWay, contract class, clear way, payment way or contract state gets no name
				// from these loops.
				for (SysParamValue param : costWaylist) {
					if (param.getParamValue().equalsIgnoreCase(salesCollectionDto.getCostWay())) {
						salesCollectionDto.setCostWayName(param.getParamValueName());
						break;
					}
				}
				if (salesCollectionDto.getContractType() != null) {
					for (SysParamValue param : contractTypeList) {
						if (salesCollectionDto.getContractType().equalsIgnoreCase(param.getParamValue())) {
							salesCollectionDto.setContractTypeName(param.getParamValueName());
							break;
						}
					}
				}
				for (SysParamValue param : contractClassList) {
					if (param.getParamValue().equalsIgnoreCase(salesCollectionDto.getContractClass())) {
						salesCollectionDto.setContractClassName(param.getParamValueName());
						break;
					}
				}
				for (SysParamValue param : clearWayList) {
					if (param.getParamValue().equalsIgnoreCase(salesCollectionDto.getClearWay())) {
						salesCollectionDto.setClearWayName(param.getParamValueName());
						break;
					}
				}
				for (SysParamValue param : paymentWayList) {
					if (param.getParamValue().equalsIgnoreCase(salesCollectionDto.getPaymentWay())) {
						salesCollectionDto.setPaymentWayName(param.getParamValueName());
						break;
					}
				}
				for (SysParamValue param : contractStateList) {
					if (param.getParamValue().equalsIgnoreCase(salesCollectionDto.getContractState())) {
						salesCollectionDto.setContractStateName(param.getParamValueName());
						break;
					}
				}
				if(salesCollectionDto.getPayType() != null){
					for(SysParamValue param : payTypeList){
						if(param.getParamValue().equalsIgnoreCase(salesCollectionDto.getPayType().toString())){
							salesCollectionDto.setPayTypeName(param.getParamValueName());
							break;
						}
					}
				}
				//多个票据信息 bill_info 查询出来的还是(账单编号)格式 转换成 带上票据类型的  - 切割后面的
				if(StringUtils.isNotBlank(salesCollectionDto.getBillInfo())) {
					// billInfo is a comma list of entries that hold a bill number followed by "(".
					// The part before "(" is kept as the number, so each non-blank entry is
					// expected to contain "(". For example, "A1(...),B2(...)" gives the numbers A1
					// and B2.
					String [] strs = salesCollectionDto.getBillInfo().split(",");
					List<String> billNos = new ArrayList<String>();
					for(String str : strs) {
						if(StringUtils.isNotBlank(str)) {
							String billNo = str.substring(0,  str.indexOf("("));
							if(StringUtils.isNotBlank(billNo) && billNo.split(",").length > 0) {
								billNos.add(billNo);
							}
						}
					}
					if(!billNos.isEmpty()) {
						logger.info(">>>billNos : "+StringUtil.list2Str(billNos));
						// One bill type comes back per distinct type. Their names are joined with
						// commas, the trailing comma is removed, and the count of returned types
						// is prefixed. For example, two types give "共2种票据类型：name1,name2".
						List<String> billTypes = contractBillingDao.selectBillTypeWithBillNos(billNos);
						if(billTypes.size()>0) {
							//有多条就代表有多种票据类型 拼接一下取名称 存入字段取
							StringBuffer billTypesName = new StringBuffer();
							for(String bt : billTypes) {
								for (SysParamValue param : billType) {
									if(param.getParamValue().equalsIgnoreCase(bt)) {
										billTypesName.append(param.getParamValueName()).append(",");
									}
								}
							}
							if(billTypesName.length() > 0) {
								billTypesName.deleteCharAt(billTypesName.length()-1);
								salesCollectionDto.setBillTypeName("共" + billTypes.size() + "种票据类型："+billTypesName.toString());
							}
						}
					}
				}
				// Overwrites billNo with a count of the comma pieces followed by the raw billInfo
				// text.
				if(StringUtils.isNotBlank(salesCollectionDto.getBillInfo())) {
					String [] strs = salesCollectionDto.getBillInfo().split(",");
					if(strs.length > 0) {
						salesCollectionDto.setBillNo("共"+strs.length+"个票据："+salesCollectionDto.getBillInfo());
					}
				}
				if (salesCollectionDto.getBelongProjectId() != null) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(salesCollectionDto.getBelongProjectId());
					// Each row with a project id makes its own remote name lookup.
					String name = systemRemoteHandle.getSysMiddleHouseInfoServiceInter().selectNameByIds(ids);
					salesCollectionDto.setBelongProjectName(name);
				}
				result.add(salesCollectionDto);
			}
			return result;
		}
		return result;
	}

	public List<BcrmCollectionDetailDto> getCollectionDetailByCostId(Long costId) {
		// Passing null for the charge ids narrows the lookup by collection id only.
		return contractCollectionDetailDao.selectByCostIdOrChargeIds(costId, null);
	}

	/**
	 * Batch audit without any balance change. The audit user and time are set only when the status
	 * is 2, and the log summary stays empty for other statuses. The update user fields are always
	 * stamped, the action is logged as type 6, and the row set is updated through
	 * checkCollectionAll.
	 */
	public Message handleCheckCollectionAll(BcrmCollectionDto record) {
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		String summary = "";
		BcrmCollection json = null;
		if (record.getCheckStatus() != null && record.getCheckStatus() == 2) {
			record.setCheckUserId(userId);
			record.setCheckUserName(userName);
			if (record.getCheckDateTime() == null) {
				record.setCheckDateTime(new Date());
			}
			summary += "回款审核";
		}
		record.setUpdateUserId(userId);
		record.setUpdateUserName(userName);
		record.setUpdateDateTime(new Date());
		salesLogInter.addBcrmSalesLog(6, record.getId(), summary, json);
		contractCollectionDao.checkCollectionAll(record);
		return msg;
	}

	/**
	 * Counts the records by loading them all as a single page of Integer.MAX_VALUE rows. Each of
	 * those rows also gets its user name resolved along the way.
	 */
	public Long getCollectionRecordCount(Long id) {
		PageInfo<BcrmCollectionRecord> pageInfo = new PageInfo<BcrmCollectionRecord>();
		pageInfo.setPageNum(1L);
		pageInfo.setPageSize(new Long(Integer.MAX_VALUE));
		List<BcrmCollectionRecord> list = getCollectionRecordByList(id, pageInfo);
		return new Long(list.size());
	}

	public List<BcrmCollectionRecord> getCollectionRecordByPage(Long id, PageInfo<BcrmCollectionRecord> pageInfo) {
		return getCollectionRecordByList(id, pageInfo);
	}

	/**
	 * Fills each record's user name from the stored user id. A non-null id must be numeric text,
	 * because it is parsed with Long.valueOf.
	 */
	public List<BcrmCollectionRecord> getCollectionRecordByList(Long id, PageInfo<BcrmCollectionRecord> pageInfo) {
		List<BcrmCollectionRecord> list = contractCollectionDao.getCollectionRecordByList(id, pageInfo);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getUpdateUserId() != null) {
				list.get(i).setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(Long.valueOf(list.get(i).getUpdateUserId())));
			}
		}

		return list;
	}

	/**
	 * A null list returns an error, while an empty list returns the fresh Message with nothing
	 * written. A null deduction or paid amount is stored as 0 for each row.
	 */
	public Message updateDeduction(BcrmCollectionDto params) {
		Message msg = new Message();
		if(params.getPaymentList() != null ) {
			if(!params.getPaymentList().isEmpty()) {
				for(BcrmCollection temp : params.getPaymentList()) {
					if(temp.getDeduction() == null) {
						temp.setDeduction(new BigDecimal("0"));
					}
					if(temp.getPaidCost() == null) {
						temp.setPaidCost(new BigDecimal("0"));
					}
					contractCollectionDao.updateDeduction(temp);
				}
			}
		}else {
			msg.setErrMessage("获取回款记录失败，无法扣款！");
			return msg;
		}
		return msg;
	}

	@Override
	synchronized  public Message delPaymentCostByV10PaidIds(List<Long> ids) {
		Message msg = new Message();
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请先选择回款");
			return msg;
		}
		if(msg.isSuccess()) {
			Long userId = SessionUtil.getUserId();
			if(userId == null || userId.intValue() == 0) {
				userId = 1L;
			}
			String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

			//V10 传进来的是V10paidId
			for(Long id : ids){
				// Each id must match a stored row. The receive center id is taken from the first
				// receivable row of that collection, if there is one.
				BcrmCollectionDto record = contractCollectionDao.selectByV10PaidId(id);
				//添加接收中心id
				List<BcrmReceivablesDto> receivablesDtoList = contractReceivablesDao.selectCostFeeById(record.getId());
				if(!receivablesDtoList.isEmpty()){
					record.setReceiveCenterId(receivablesDtoList.get(0).getReceiveCenterId());
				}
				//删除回款前先走反审核流程，再删除这笔记录
				record.setCheckStatus(0);
				this.autoCheckCollection(record);
			}
			// All of the given paid ids are deleted together in one call, after every row has been
			// reversed.
			contractCollectionDao.deleteSalesPaymentCostV10(ids, userId,userName, new Date());
		}
		return msg;
	}

}
