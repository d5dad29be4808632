/*
 * Receives approval-workflow status updates and applies them to contracts, collection plans,
 * deposits, receivables and change records. There are two entry points. handleBpmStatus takes a
 * flat JSON payload, filtered through a reflection-built field template of BcrmContractOuterBpm.
 * handleBpmStatusCallBack takes an envelope of instid, type and data, and derives the status from
 * the event. Both look up the single stored workflow record by its number, dispatch on its
 * business type to a per-flow handler, then save the new status on the workflow record and return
 * a JSON text with code and message. Every handler loads a contract, applies branch-specific
 * changes, and ends by writing bpmStatus to the contract and its main table.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractChangeServiceInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmContractOuterBpmInter;
import com.brirador.api.bcrm.BcrmContractRefundServiceInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.finance.BcrmDepositServiceInter;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmContractOuterBpmDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dao.bcrm.ContractContractStateChangeDao;
import com.brirador.dao.bcrm.finance.BcrmDepositDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.finance.BcrmDepositDto;
import com.brirador.entity.bcrm.BcrmContractChange;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.bcrm.BcrmContractOuterBpm;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.BcrmReceivablesReduce;
import com.brirador.entity.bcrm.ContractContractStateChange;
import com.brirador.pojo.common.Message;
import com.brirador.util.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose collaborators are all field-injected; it keeps no per-request data in
 * fields, and each public call builds its own Message.
 */
@Service
public class BcrmContractOuterBpmServiceImpl implements
		BcrmContractOuterBpmInter {

	private static final Logger logger = LoggerFactory
			.getLogger(BcrmContractOuterBpmServiceImpl.class);

	@Autowired
	private BcrmContractOuterBpmDao bcrmContractOuterBpmDao;

	@Autowired
	private BcrmContractDao bcrmContractDao;

	@Autowired
	private BcrmCollectionPlanDao bcrmCollectionPlanDao;

	@Autowired
	private BcrmCollectionPlanInter bcrmCollectionPlanInter;

	@Autowired
	private BcrmContractChangeDao contractChangeDao;

	@Autowired
	private BcrmContractChangeServiceInter contractChangeServiceInter;

	@Autowired
	private BcrmDepositDao bcrmDepositDao;

	@Autowired
	private BcrmDepositServiceInter depositServiceInter;

	@Autowired
	private ContractContractStateChangeDao contractContractStateChangeDao;

	@Autowired
	private BcrmReceivablesInter contractReceivablesInter;
	@Autowired
	private BcrmReceivablesDao receivablesDao;
	@Autowired
	private ReceiveCenterUtil receiveCenterUtil;
	@Autowired
	private BcrmContractRefundServiceInter refundServiceInter;
    @Autowired
    private BcrmContractInter bcrmContractInter;
	
	/**
	 * Workflow status codes shared by every handler: 1 while in approval, 2 approved, 3 returned
	 * for resubmission, 4 rejected. A status outside these matches no branch in a handler, so only
	 * bpmStatus is written to the contract.
	 */
	private static final Integer APPROVAL = 1;
	private static final Integer COMPLETED = 2;
	private static final Integer RETURNED = 3;
	private static final Integer REJECTED = 4;
	
	
	/**
	 * Business type codes read from the stored workflow record to choose a handler. A type outside
	 * 1 to 7 runs no handler, yet the workflow record's status is still updated by the caller.
	 */
	private static final Integer ADD = 1;// 新增
	private static final Integer RENEW = 2;// 续签
	private static final Integer CHANGE = 3;// 变更
	private static final Integer STOP = 4;// 终止
	private static final Integer REFUND = 5;// 退款
	private static final Integer REDUCE = 6;// 调减
	private static final Integer CHARGEADD = 7;// 费用新增
	
	
	/**
	 * Handles the flat payload. The JSON keeps only keys that match a field of
	 * BcrmContractOuterBpm, ignoring case and trimmed, before it is turned into an object.
	 * Example: {"BpmNo":"A1","bpmStatus":2,"foo":1} becomes {"bpmNo":"A1","bpmStatus":2}, and foo
	 * is dropped.
	 */
	public String handleBpmStatus(String repParam) {
		if (StringUtil.isBlank(repParam)) {
			return formReturnXml("请求参数不能为空", null);
		}
		JSONObject data = JSON.parseObject(repParam);
		// The template is the field map of BcrmContractOuterBpm serialized with null values kept
		// and parsed back. It is rebuilt on every call.
		JSONObject formatJson = JSON.parseObject(classToJSONObject(BcrmContractOuterBpm.class));
		JSONObject obj = initJSONObject(data, formatJson);
		
		BcrmContractOuterBpm params = JSON.toJavaObject(obj, BcrmContractOuterBpm.class); 
		Message msg = new Message();
		// More than one record with the same number is refused before any handler runs, and so is
		// no match. In both cases nothing is changed.
		List<BcrmContractOuterBpm> bpm = bcrmContractOuterBpmDao.selectBpmByNo(params.getBpmNo());
		if (bpm != null && bpm.size() > 1) {
			msg.setErrMessage("查询到多个对应流程编号的记录");
			return formReturnXml(msg.getErrMessage(), msg);
		}
		if (bpm != null && !bpm.isEmpty()) {
			// The business handler runs before the workflow record is saved. If the handler
			// throws, updateBpmStatus is never reached and the record keeps its old status.
			handleBpmBusiness(params.getBpmStatus(), bpm.get(0), msg);
			bpm.get(0).setBpmStatus(params.getBpmStatus());
			bcrmContractOuterBpmDao.updateBpmStatus(bpm.get(0));
			// Because a non-null msg is passed, the response code comes from msg.isSuccess() and
			// not from the errorMsg argument.
			return formReturnXml(msg.getErrMessage(), msg);
		} else {
			msg.setErrMessage("未查询到对应流程编号的记录");
			return formReturnXml(msg.getErrMessage(), msg);
		}
	}

	/**
	 * Routes by the stored business type. Add and renew share one handler, and REFUND goes to
	 * reduceContractFlow while REDUCE goes to reduceReveablesFlow.
	 */
	private void handleBpmBusiness(Integer bpmStatus, BcrmContractOuterBpm bpm, Message msg) {
		Integer businessType = bpm.getBusinessType();
		if (ADD.equals(businessType) || RENEW.equals(businessType)) {// 新增 或 续签
			addContractFlow(bpmStatus, bpm, msg);
		} else if (CHANGE.equals(businessType)) {// 变更
			changeContractFlow(bpmStatus, bpm, msg);
		} else if (STOP.equals(businessType)) {// 终止
			endContractFlow(bpmStatus, bpm, msg);
		} else if (REFUND.equals(businessType)) {// 退款
			reduceContractFlow(bpmStatus, bpm, msg);
		} else if (REDUCE.equals(businessType)) {// 调减
			reduceReveablesFlow(bpmStatus, bpm, msg);
		} else if (CHARGEADD.equals(businessType)) {// 费用新增
			addChargeFlow(bpmStatus, bpm, msg);
		}
	}
	/**
	 * 新增 审核 合同审核 收费计划审核
	 * 
	 * @param bpmStatus
	 * @param bpm
	 */
	private void addContractFlow(Integer bpmStatus, BcrmContractOuterBpm bpm, Message msg) {
		// The contract comes from the workflow record's contractId. When it is not found, the
		// error message is set but execution goes on.
		BcrmContractInfoDto contract = bcrmContractDao.selectById(bpm.getContractId());
		if (contract == null || contract.getId() == null) {
			msg.setErrMessage("未查询到对应的合同记录");
		}
		// checkStatus follows the workflow: 1 while approving, 2 on approval, 0 when returned or
		// rejected.
		if (APPROVAL.equals(bpmStatus)) {// 审批中

			contract.setCheckStatus(1);

		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成

			contract.setCheckStatus(2);
			// 收费计划审核通过

			if(contract.getContractKind().intValue() != 5) {
				// Each plan returned for the contract gets checkStatus 2 and is passed one at a
				// time to editCollectionPlanCheckOrReCheck.
				List<BcrmCollectionPlanDto> collectionPlanList = bcrmCollectionPlanDao
						.selectContractCollectionPlanByContractId(bpm.getContractId(), 1);

				for (BcrmCollectionPlanDto collectionPlan : collectionPlanList) {
					collectionPlan.setCheckStatus(2);
					bcrmCollectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlan);
				}
			}

			// 押金审批通过
			List<BcrmDepositDto> depositList = bcrmDepositDao
					.selectListByConId(contract.getId());
			// Each deposit of the contract is marked with check status "2", as a string, and
			// handed to the deposit service's check handler.
			for (BcrmDepositDto deposit : depositList) {
				deposit.setCheckStatus("2");
				depositServiceInter.handleDepositCheckOrRecheck(deposit);
			}
			
			// The audit record names the contract's creator as the actor, not the user on the
			// workflow record.
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
					contract.getContractName(), new Date(),
					contract.getCreateUserId().toString(),
					contract.getCreateUserName(), contract.getContractName(), "OA流程审核");
			lr.setEnterpriseId(contract.getEnterpriseId());
			bcrmContractDao.insertRecord(lr);
			
			// The cleared flow status is saved at once through updateBpmFlowStatus. In the
			// RETURNED branch the value 0 has no dedicated call and is saved only by the general
			// update at the end.
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
			// 若为续签 更新续签状态
			if(RENEW == bpm.getBusinessType()) {
				bcrmContractInter.updateRenewStatusByRenew(contract);
			}

		} else if (RETURNED.equals(bpmStatus)) {// 待提交
			contract.setCheckStatus(0);
			contract.setOuterBpmFlowStatus(0);

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setCheckStatus(0);
			contract.setOuterBpmFlowStatus(null);

			bcrmContractDao.updateBpmFlowStatus(contract);
		}
		// Shared tail for every branch, including an unmatched status. bpmStatus is saved with
		// update, then the main table is updated with mainTableId set to the contract's own id.
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);
	}

	/**
	 * 变更
	 * 
	 * @param bpmStatus
	 * @param bpm
	 */
	private void changeContractFlow(Integer bpmStatus,
			BcrmContractOuterBpm bpm, Message msg) {
		// The contract is found through the change record named on the workflow record, not
		// through the workflow's contractId. isChanging is 1 while approving and 0 in every other
		// branch.
		BcrmContractChange bcrmContractChange = contractChangeDao.selectById(bpm.getContractChangeId());
		BcrmContractInfoDto contract = bcrmContractDao.selectById(bcrmContractChange.getContractId());
		if (APPROVAL.equals(bpmStatus)) {// 审批中
			contract.setIsChanging(1);
		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成
			// The stored change is applied through the change service before isChanging is cleared
			// and the audit record is written.
			contractChangeServiceInter.handleAfterChangeInfo(
					bcrmContractChange.getContractId(),
					bpm.getContractChangeId(),
					bcrmContractChange.getEnterpriseId());
			contract.setIsChanging(0);
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
					contract.getContractName(), new Date(),
					contract.getCreateUserId().toString(),
					contract.getCreateUserName(), contract.getContractName(), "OA流程变更");
			lr.setEnterpriseId(contract.getEnterpriseId());
			bcrmContractDao.insertRecord(lr);
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		} else if (RETURNED.equals(bpmStatus)) {// 待提交
			contract.setIsChanging(0);
			contract.setOuterBpmFlowStatus(0);

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setIsChanging(0);
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		}
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);

	}

	/**
	 * preState is read before the state is overwritten, so the state log records the move from the
	 * old state to 3.
	 */
	private void endContractFlow(Integer bpmStatus, BcrmContractOuterBpm bpm, Message msg) {
		BcrmContractInfoDto contract = bcrmContractDao
				.selectById(bpm.getContractId());
		String preState = contract.getContractState();
		// Only bpmStatus is stored while termination is in approval.
		if (APPROVAL.equals(bpmStatus)) {// 审批中

		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成

			contract.setContractState("3");
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
					contract.getContractName(), new Date(),
					contract.getCreateUserId().toString(),
					contract.getCreateUserName(), contract.getContractName(), "OA流程终止");
			lr.setEnterpriseId(contract.getEnterpriseId());
			bcrmContractDao.insertRecord(lr);
			this.addStateLog(contract.getId(), contract.getCreateUserId(),
					contract.getCreateUserName(), preState,
					3, "OA流程终止");

			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		} else if (RETURNED.equals(bpmStatus)) {// 待提交

			contract.setOuterBpmFlowStatus(0);

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);

		}
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);
	}

	/**
	 * 退款
	 * 
	 * @param bpmStatus
	 * @param bpm
	 */
	private void reduceContractFlow(Integer bpmStatus,
			BcrmContractOuterBpm bpm, Message msg) {
		// Refund uses the contract's latest change record, found by the workflow's contractId,
		// rather than a change id stored on the workflow record.
		BcrmContractChange bcrmContractChange = contractChangeDao.selectLastChangeByContractId(bpm.getContractId());
		BcrmContractInfoDto contract = bcrmContractDao.selectById(bcrmContractChange.getContractId());
		if (APPROVAL.equals(bpmStatus)) {// 审批中 状态为变更中
			contract.setIsChanging(1);
		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成
			// 变更审批完成
			contractChangeServiceInter.handleAfterChangeInfo(
					bcrmContractChange.getContractId(),
					bcrmContractChange.getId(),
					bcrmContractChange.getEnterpriseId());

			// Every receivable of the contract is turned into a reduction entry, with null amounts
			// treated as zero. reductionsFee becomes fee minus balance minus existing reductions.
			// Example: fee 100, balance 30, reductions 20 gives 50. The entries are then passed
			// together to receivablesReduceAll.
			List<BcrmReceivablesDto> dataList = contractReceivablesInter.getReceivablesByContractId(bcrmContractChange.getContractId());
			BcrmReceivablesDto receivable = new BcrmReceivablesDto();
			receivable.setEnterpriseId(contract.getEnterpriseId());
			List<BcrmReceivables> receivablesList = new ArrayList<BcrmReceivables>();
			for(BcrmReceivables receive : dataList) {
				if(receive.getReceivablesFee() == null) {
					receive.setReceivablesFee(BigDecimal.ZERO);
				}
				if(receive.getReceivablesBalance() == null) {
					receive.setReceivablesBalance(BigDecimal.ZERO);
				}
				if(receive.getReductionsFee() == null) {
					receive.setReductionsFee(BigDecimal.ZERO);
				}
				receive.setReductionsFee(receive.getReceivablesFee().subtract(receive.getReceivablesBalance()).subtract(receive.getReductionsFee()));
				receivablesList.add(receive);
			}
			receivable.setContractReceivablesList(receivablesList);
			receivable.setContractId(contract.getId());
			receivable.setCreateUserId(bpm.getCreateUserId());
			receivable.setCreateUserName(bpm.getCreateUserName());
			contractReceivablesInter.receivablesReduceAll(receivable, 1);
			contract.setIsChanging(0);
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
					contract.getContractName(), new Date(),
					contract.getCreateUserId().toString(),
					contract.getCreateUserName(), contract.getContractName(), "OA流程变更");
			lr.setEnterpriseId(contract.getEnterpriseId());
			bcrmContractDao.insertRecord(lr);
			//变更合同状态
			contract.setOuterBpmFlowStatus(null);
			contract.setContractState("3");
			bcrmContractDao.updateBpmFlowStatus(contract);

		} else if (RETURNED.equals(bpmStatus)) {// 待提交

			// On return, isClear is reset to 0 and the contract's refund rows are deleted, so a
			// resubmission starts without a refund list. Rejection below does the same.
			contract.setIsChanging(0);
			contract.setIsClear(0);
			contract.setOuterBpmFlowStatus(0);
			//删除退款列表
			refundServiceInter.delContractRefundByContractId(contract.getId());

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setIsChanging(0);
			contract.setIsClear(0);
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
			//删除退款列表
			refundServiceInter.delContractRefundByContractId(contract.getId());

		}
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);
	}

	/**
	 * 调减
	 * 
	 * @param bpmStatus
	 * @param bpm
	 * @param msg
	 */
	private void reduceReveablesFlow(Integer bpmStatus,
			BcrmContractOuterBpm bpm, Message msg) {
		// On approval the reduction is first sent to the receive center, then each pending
		// reduction is applied. If the send throws, no local receivable is changed.
		BcrmContractInfoDto contract = bcrmContractDao.selectById(bpm.getContractId());
		if (APPROVAL.equals(bpmStatus)) {// 审批中
			contract.setIsChanging(1);
		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成
			// 向收款中心发起调减
			receiveCenterUtil.sendReceiveReduce(bpm.getContractId());
			// 调减操作
			List<BcrmReceivablesReduce> reduceList = contractReceivablesInter.getReceivablesReduceByContractId(bpm.getContractId());
			// Each pending reduction reloads its receivable by id and adds reduceFee to
			// reductionsFee, with null counted as zero. Example: existing 10 plus reduce 5 saves
			// 15 through a selective update.
			for(BcrmReceivablesReduce reduce : reduceList) {
				BcrmReceivablesDto receive = new BcrmReceivablesDto();
				receive.setId(reduce.getReceivablesId());
				receive = contractReceivablesInter.getReceivablesById(receive);
				if(receive.getReductionsFee() == null) {
					receive.setReductionsFee(BigDecimal.ZERO);
				}
				receive.setReductionsFee(receive.getReductionsFee().add(reduce.getReduceFee()));
				receivablesDao.updateByPrimaryKeySelective(receive);
			}
			//删除过程数据
			receivablesDao.delReduce(bpm.getContractId());
			
			contract.setIsChanging(0);
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
					contract.getContractName(), new Date(),
					contract.getCreateUserId().toString(),
					contract.getCreateUserName(), contract.getContractName(), "OA流程调减");
			lr.setEnterpriseId(contract.getEnterpriseId());
			bcrmContractDao.insertRecord(lr);
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		} else if (RETURNED.equals(bpmStatus)) {// 待提交

			contract.setIsChanging(0);
			contract.setOuterBpmFlowStatus(0);
			//删除过程数据
			receivablesDao.delReduce(bpm.getContractId());

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setIsChanging(0);
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
			//删除过程数据
			receivablesDao.delReduce(bpm.getContractId());

		}

		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);
	}

	/**
	 * The charge-add flow loads both the contract and its plans with the workflow's
	 * collectionPlanId.
	 */
	private void addChargeFlow(Integer bpmStatus, BcrmContractOuterBpm bpm, Message msg) {
		BcrmContractInfoDto contract = bcrmContractDao.selectById(bpm.getCollectionPlanId());
		if (contract == null || contract.getId() == null) {
			msg.setErrMessage("未查询到对应的合同记录");
		}
		// The same plan list serves every branch below. It is fetched once, before the status is
		// checked.
		List<BcrmCollectionPlanDto> collectionPlanList = bcrmCollectionPlanDao
				.selectContractCollectionPlanWithNoFlow(bpm.getCollectionPlanId(), 1, 4);
		if (APPROVAL.equals(bpmStatus)) {// 审批中

		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成

			// 收费计划审核通过
			for (BcrmCollectionPlanDto collectionPlan : collectionPlanList) {
				// Plans already at checkStatus 2 are skipped, so a repeated approval does not pass
				// them through the plan service again.
				if(collectionPlan.getCheckStatus() != null && collectionPlan.getCheckStatus() == 2) {//跳过已完成的记录
					continue;
				}
				collectionPlan.setCheckStatus(2);
				collectionPlan.setOutBpmStatus(bpmStatus);
				bcrmCollectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlan);
			}
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		} else if (RETURNED.equals(bpmStatus)) {// 待提交

			contract.setOuterBpmFlowStatus(0);
			// On return, each plan's checkStatus is cleared and outBpmStatus is set to 0 through
			// the flow-specific update, not through the plan service.
			for (BcrmCollectionPlanDto collectionPlan : collectionPlanList) {
				collectionPlan.setCheckStatus(null);
				collectionPlan.setOutBpmStatus(0);
				bcrmCollectionPlanDao.updateCheckStatusByFlow(collectionPlan);
			}
		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			// On rejection, checkStatus and outBpmStatus are both cleared to null through the same
			// flow-specific update.
			for (BcrmCollectionPlanDto collectionPlan : collectionPlanList) {
				collectionPlan.setCheckStatus(null);
				collectionPlan.setOutBpmStatus(null);
				bcrmCollectionPlanDao.updateCheckStatusByFlow(collectionPlan);
			}
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		}
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);
	}

	/**
	 * Writes one state-change row in which the given user is both tracker and creator. curState is
	 * stored as text to match preState, and trackDate and createDate each take the current time.
	 */
	private void addStateLog(Long id, Long userId, String userName,
			String preState, Integer curState, String remark) {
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
	 * Builds an ordered JSON object so that code comes before message, and returns its text. A
	 * null msg means an input error: code "-200" with the given text. Otherwise the code comes
	 * from msg.isSuccess().
	 */
	private String formReturnXml(String errorMsg, Message msg) {
		// 组装返回结果
		JSONObject root = new JSONObject(16, true);

		if (msg == null) {
			root.put("code", "-200");
			root.put("message", errorMsg); // 返回业务流程的错误信息
		} else {
			if (msg.isSuccess()) {
				root.put("code", "200");
				root.put("message", "操作成功"); // 返回成功信息
			} else {
				root.put("code", "-200"); // 返回业务流程的错误信息
				root.put("message", msg.getErrMessage());
			}
		}
		return root.toJSONString();
	}
	
	/**
	 * Builds a template of every field of clazz and its superclasses up to Object. Each key maps
	 * to null, which WriteMapNullValue keeps in the text. A parameterized field maps to an array
	 * holding one nested template per type argument. Example: List<Item> items becomes
	 * "items":[{Item fields}].
	 */
	private static String classToJSONObject(Class<?> clazz) {  
	    JSONObject result = new JSONObject();  
	    for (Class<?> _clazz = clazz; _clazz != Object.class; _clazz = _clazz.getSuperclass()) {  
	        Field[] fields = _clazz.getDeclaredFields();  
	        for (int i = 0, len = fields.length; i < len; i++) {  
	            Type type = fields[i].getGenericType();  
	            if (type instanceof ParameterizedType) { // 如果是泛型参数的类型  
	                ParameterizedType _type = (ParameterizedType) type;  
	                Type[] types = _type.getActualTypeArguments();  
	                JSONArray array = new JSONArray();  
	                for (Type temp : types) { // 得到泛型里的class类型对象  
	                    @SuppressWarnings("unchecked")  
	                    Class<? extends java.lang.Object> clazz_ = (Class<? extends java.lang.Object>) temp;  
	                    // A type argument equal to the declaring class is skipped, so a field of
	                    // the class's own type does not recurse forever.
	                    if (!_clazz.getName().equals(clazz_.getName())) {  
	                        String text = classToJSONObject(clazz_);  
	                        Object obj = JSON.parseObject(text);  
	                        array.add(obj);  
	                    }  
	                }  
	                result.put(fields[i].getName(), array);  
	            } else {  
	                result.put(fields[i].getName(), null);  
	            }  
	        }  
	    }  
	    return JSONObject.toJSONString(result, SerializerFeature.WriteMapNullValue);  
	}
	
	
	/**
	 * Copies values from orign under the matching template key, comparing the trimmed origin key
	 * with the template key and ignoring case. The first letter of the stored key is lowercased.
	 * Keys with no match are dropped. Nested objects recurse with the nested template, and arrays
	 * map each element.
	 */
	private static JSONObject initJSONObject(JSONObject orign, JSONObject fomatter) {
	    JSONObject result = new JSONObject();// 最终生成的对象

	    Set<String> oKeys = orign.keySet();// 要取值的对象里面的 key
	    Iterator<String> oIterator = oKeys.iterator();
	    while (oIterator.hasNext()) {// 外层循环获取要取值的kay。
	        String oKey = oIterator.next();// 要取值的key值
	        Object value = orign.get(oKey);// 对应的值

	        // For a nested object, the template value under the matched key serves as the template
	        // for the recursion.
	        if (value instanceof JSONObject) {// 针对json嵌套json类型，需要进一步遍历，这里是一层
	            // 需要取得key值，然后到 输入的fomatter 进行遍历，取出所需的结果
	            Set<String> fKeys = fomatter.keySet();
	            Iterator<String> fIterator = fKeys.iterator();
	            while (fIterator.hasNext()) {// 遍历模板键与值
	                String fKey = fIterator.next();// 获取到最终的key值
	                if (oKey.trim().equalsIgnoreCase(fKey)) {
	                    result.put(initialsLowerCase(fKey),
	                            initJSONObject((JSONObject) value, (JSONObject) fomatter.get(fKey)));
	                    break;
	                }
	            }
	        } else if (value instanceof JSONArray) {// 针对包含json数组的情况，数组中包含的都是使用的同一个类型
	            // 对应私有字段的类型

	            // 需要取得key值，然后到 输入的fomatter 进行遍历，取出所需的结果
	            Set<String> fKeys = fomatter.keySet();
	            Iterator<String> fIterator = fKeys.iterator();
	            while (fIterator.hasNext()) {// 遍历模板键与值
	                String fKey = fIterator.next();// 获取到最终的key值
	                if (oKey.trim().equalsIgnoreCase(fKey)) {
	                    JSONArray temp = new JSONArray();

	                    JSONArray array = (JSONArray) value;
	                    JSONArray fmt = (JSONArray) fomatter.get(fKey);
	                    for (int i = 0; i < array.size(); i++) {
	                        // Every element is mapped with the template at index 0. Such an array
	                        // exists only for parameterized fields, as built by classToJSONObject.
	                        temp.add(initJSONObject(array.getJSONObject(i), (JSONObject) fmt.get(0)));
	                    }

	                    result.put(initialsLowerCase(fKey), temp);
	                    break;
	                }
	            }

	        } else {// 基本类型
	            // 特殊字符处理
	            if ("null".equals(value) || "undefined".equals(value)) {
	                value = "";
	            }

	            // 需要取得key值，然后到 输入的fomatter 进行遍历，取出所需的结果
	            Set<String> fKeys = fomatter.keySet();
	            Iterator<String> fIterator = fKeys.iterator();

	            while (fIterator.hasNext()) {// 遍历模板键与值
	                String fKey = fIterator.next();// 获取到最终的key值

	                if (oKey.trim().equalsIgnoreCase(fKey)) {
	                    // 转换属性名称
	                    result.put(initialsLowerCase(fKey), value);
	                    break;
	                }
	            }
	        }
	    }
	    return result;
	}

	/**
	 * 字符串首字母小写
	 * 
	 * @param str
	 * @return
	 */
	private static String initialsLowerCase(String str) {
	    // Lowercases the first character when it is a letter. Example: "BpmNo" becomes "bpmNo".
	    // Callers pass Java field names, which are never empty, so charAt(0) always has a
	    // character to read.
	    if (Character.isLetter(str.charAt(0))) {
	        return str.replaceFirst(String.valueOf(str.charAt(0)),
	                String.valueOf(String.valueOf(str.charAt(0)).toLowerCase().charAt(0)));
	    }
	    return str;
	}

	/**
	 * Handles the event envelope. instid, data and type must all be non-blank, and data is itself
	 * a JSON text parsed separately. Mapping: createResult with status success gives 1; audit with
	 * action reject gives 4, and withdraw gives 3; approveClose with approved gives 2, and
	 * rejected gives 4. Any other event leaves bpmStatus null, and that null is still written.
	 */
	public String handleBpmStatusCallBack(String repParam) {
		if (StringUtil.isBlank(repParam)) {
			return formReturnXml("请求参数不能为空", null);
		}
		JSONObject data = JSON.parseObject(repParam);
		String instid = data.getString("instid");
		if(StringUtil.isBlank(instid)) {
			return formReturnXml("未获取到instid", null);
		}
		String boData = data.getString("data");
		if(StringUtil.isBlank(boData)) {
			return formReturnXml("未获取到boData", null);
		}
		String type = data.getString("type");
		if(StringUtil.isBlank(type)) {
			return formReturnXml("未获取到type", null);
		}
		BcrmContractOuterBpm params = new BcrmContractOuterBpm();
		params.setBpmNo(instid);
		if(StringUtil.isNotBlank(boData)) {//解析boData内容
			JSONObject boDataObj = JSON.parseObject(boData);
			if(boDataObj != null) {
				JSONObject resultObj = new JSONObject();
				params.setType(type);
				
				if("createResult".equals(type)) {//创建回调
					resultObj = boDataObj.getJSONObject("createResultData");
					if("success".equals(resultObj.getString("status"))) {
						params.setBpmStatus(APPROVAL);
					}
					
				} else if("audit".equals(type)) {//审批回调
					// Audit events also read their result from createResultData.
					resultObj = boDataObj.getJSONObject("createResultData");
					if("reject".equals(resultObj.getString("action"))) {//驳回
						params.setBpmStatus(REJECTED);
					} else if("withdraw".equals(resultObj.getString("action"))) {//撤回
						params.setBpmStatus(RETURNED);
					}
				} else if("approveClose".equals(type)) {//审批完成
					resultObj = boDataObj.getJSONObject("approveCloseData");
					if("approved".equals(resultObj.getString("status"))) {//同意
						params.setBpmStatus(COMPLETED);
					} else if("rejected".equals(resultObj.getString("status"))) {//拒绝
						params.setBpmStatus(REJECTED);
					}
				}
			
			}
		}
		Message msg = new Message();
		List<BcrmContractOuterBpm> bpm = bcrmContractOuterBpmDao.selectBpmByNo(params.getBpmNo());
		if (bpm != null && bpm.size() > 1) {
			msg.setErrMessage("查询到多个对应流程编号的记录");
			return formReturnXml(msg.getErrMessage(), msg);
		}
		if (bpm != null && !bpm.isEmpty()) {
			// Same lookup and order as handleBpmStatus. The event type is also stored on the
			// workflow record.
			handleBpmBusinessCallBack(params.getBpmStatus(), bpm.get(0), msg);
			bpm.get(0).setBpmStatus(params.getBpmStatus());
			bpm.get(0).setType(params.getType());
			bcrmContractOuterBpmDao.updateBpmStatus(bpm.get(0));
			return formReturnXml(msg.getErrMessage(), msg);
		} else {
			msg.setErrMessage("未查询到对应流程编号的记录");
			return formReturnXml(msg.getErrMessage(), msg);
		}
	}
	
	/**
	 * Only add, renew, change and stop have callback handlers. Other business types only get the
	 * workflow record updated.
	 */
	private void handleBpmBusinessCallBack(Integer bpmStatus, BcrmContractOuterBpm bpm, Message msg) {
		Integer businessType = bpm.getBusinessType();
		if (ADD.equals(businessType) || RENEW.equals(businessType)) {// 新增 或 续签
			addContractFlowCallBack(bpmStatus, bpm, msg);
		} else if (CHANGE.equals(businessType)) {// 变更
			changeContractFlowCallBack(bpmStatus, bpm, msg);
		} else if (STOP.equals(businessType)) {// 终止
			endContractFlowCallBack(bpmStatus, bpm, msg);
		} 
	}

	/**
	 * 新增 审核 合同审核 收费计划审核
	 * 
	 * @param bpmStatus
	 * @param bpm
	 */
	private void addContractFlowCallBack(Integer bpmStatus, BcrmContractOuterBpm bpm, Message msg) {
		BcrmContractInfoDto contract = bcrmContractDao.selectById(bpm.getContractId());
		if (contract == null || contract.getId() == null) {
			msg.setErrMessage("未查询到对应的合同记录");
		}
		if (APPROVAL.equals(bpmStatus)) {// 审批中

			contract.setCheckStatus(1);

		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成
			
			// Approval is guarded, so a contract already at checkStatus 2 is not approved again,
			// and a repeated approveClose event only rewrites bpmStatus. This path sets
			// contractState to "1". Unlike addContractFlow, it neither approves deposits nor
			// checks the contract kind.
			if(contract.getCheckStatus() == null 
					|| (contract.getCheckStatus() != null && contract.getCheckStatus() != 2 )) {
				contract.setCheckStatus(2);
				contract.setContractState("1");
				// 收费计划审核通过
				List<BcrmCollectionPlanDto> collectionPlanList = bcrmCollectionPlanDao
						.selectContractCollectionPlanByContractId(bpm.getContractId(), 1);
	
				for (BcrmCollectionPlanDto collectionPlan : collectionPlanList) {
					collectionPlan.setCheckStatus(2);
					// Assigning msg here replaces only the local reference. The caller's Message,
					// which builds the response, is not affected.
					msg = bcrmCollectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlan);
				}
				BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
						contract.getContractName(), new Date(),
						contract.getCreateUserId().toString(),
						contract.getCreateUserName(), contract.getContractName(), "OA流程审核");
				lr.setEnterpriseId(contract.getEnterpriseId());
				bcrmContractDao.insertRecord(lr);
				contract.setOuterBpmFlowStatus(null);
				bcrmContractDao.updateBpmFlowStatus(contract);
				// For renewals, the renew status is updated after the contract's flow status has
				// been cleared.
				if(RENEW.equals(bpm.getBusinessType())) {
					bcrmContractInter.updateRenewStatusByRenew(contract);
				}
			}

		} else if (RETURNED.equals(bpmStatus)) {// 待提交
			contract.setCheckStatus(0);
			contract.setOuterBpmFlowStatus(0);

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setCheckStatus(0);
			contract.setOuterBpmFlowStatus(null);

			bcrmContractDao.updateBpmFlowStatus(contract);

		}
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);

	}

	/**
	 * 变更
	 * 
	 * @param bpmStatus
	 * @param bpm
	 */
	private void changeContractFlowCallBack(Integer bpmStatus,
			BcrmContractOuterBpm bpm, Message msg) {
		BcrmContractChange bcrmContractChange = contractChangeDao.selectById(bpm.getContractChangeId());
		// Apart from the name, this follows changeContractFlow step for step, loading the contract
		// through the change record.
		BcrmContractInfoDto contract = bcrmContractDao.selectById(bcrmContractChange.getContractId());
		if (APPROVAL.equals(bpmStatus)) {// 审批中
			contract.setIsChanging(1);
		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成
			contractChangeServiceInter.handleAfterChangeInfo(
					bcrmContractChange.getContractId(),
					bpm.getContractChangeId(),
					bcrmContractChange.getEnterpriseId());
			contract.setIsChanging(0);
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
					contract.getContractName(), new Date(),
					contract.getCreateUserId().toString(),
					contract.getCreateUserName(), contract.getContractName(), "OA流程变更");
			lr.setEnterpriseId(contract.getEnterpriseId());
			bcrmContractDao.insertRecord(lr);
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		} else if (RETURNED.equals(bpmStatus)) {// 待提交
			contract.setIsChanging(0);
			contract.setOuterBpmFlowStatus(0);

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setIsChanging(0);
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		}
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);

	}

	private void endContractFlowCallBack(Integer bpmStatus, BcrmContractOuterBpm bpm, Message msg) {
		BcrmContractInfoDto contract = bcrmContractDao
				.selectById(bpm.getContractId());
		// The state is captured before it is set to 3, so the state log holds the real previous
		// state.
		String preState = contract.getContractState();
		if (APPROVAL.equals(bpmStatus)) {// 审批中

		} else if (COMPLETED.equals(bpmStatus)) {// 审批完成

			contract.setContractState("3");
			
			
			List<BcrmCollectionPlanDto> collectionPlanList = bcrmCollectionPlanDao
					.selectContractCollectionPlanByContractId(bpm.getContractId(), 1);
			// On termination, plans with a non-null, non-zero checkStatus and no paid or billed
			// amount (null or zero) are reset to 0. Example: check 2, paid 0, billing null is
			// reset. The same plan with paid 50 keeps its status.
			for (BcrmCollectionPlanDto collectionPlan : collectionPlanList) {
				if(collectionPlan.getCheckStatus() != null && collectionPlan.getCheckStatus() != 0 && 
						(collectionPlan.getPaidBalance() == null || collectionPlan.getPaidBalance().compareTo(BigDecimal.ZERO) == 0) &&
						(collectionPlan.getBillingBalance() == null || collectionPlan.getBillingBalance().compareTo(BigDecimal.ZERO) == 0)) {
					collectionPlan.setCheckStatus(0);
					msg = bcrmCollectionPlanInter.editCollectionPlanCheckOrReCheck(collectionPlan);
				}
			}
			
			BcrmContractInfoRecord lr = new BcrmContractInfoRecord(contract.getId(),
					contract.getContractName(), new Date(),
					contract.getCreateUserId().toString(),
					contract.getCreateUserName(), contract.getContractName(), "BPM流程终止");
			lr.setEnterpriseId(contract.getEnterpriseId());
			bcrmContractDao.insertRecord(lr);
			this.addStateLog(contract.getId(), contract.getCreateUserId(),
					contract.getCreateUserName(), preState,
					3, "BPM流程终止");

			// The flow status is cleared and saved after the audit and state logs have been
			// written.
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);
		} else if (RETURNED.equals(bpmStatus)) {// 待提交

			contract.setOuterBpmFlowStatus(0);

		} else if (REJECTED.equals(bpmStatus)) {// 拒批
			contract.setOuterBpmFlowStatus(null);
			bcrmContractDao.updateBpmFlowStatus(contract);

		}
		contract.setBpmStatus(bpmStatus);
		bcrmContractDao.update(contract);
		contract.setMainTableId(contract.getId());
		bcrmContractDao.updateMainTable(contract);
	}
	
	
}
