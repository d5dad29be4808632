/*
 * Manages deposit records bound to contracts: paged listing with readable labels, creation and
 * editing through the enterprise's auto-column configuration, soft deletion, amount adjustments
 * that write and write off log entries, and review changes that can push data to the middle
 * service. Creation, editing, deletion and review take the current user from the session and
 * resolve the user's name through the remote system handle. updateDeposit recomputes the returned
 * and planned amounts from the incoming dto, then saves by deposit id or by middle id depending on
 * its source flag. The contract and workflow DAOs serve only to guard binding and deletion.
 */
package com.brirador.service.bcrm.finance;

import com.brirador.api.bcrm.finance.BcrmDepositMiddleServiceInter;
import com.brirador.api.bcrm.finance.BcrmDepositServiceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dao.bcrm.finance.BcrmDepositDao;
import com.brirador.dao.bcrm.finance.BcrmDepositLogDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.finance.BcrmDepositDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.entity.bcrm.finance.BcrmDeposit;
import com.brirador.entity.bcrm.finance.BcrmDepositLog;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BusinessException;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmDepositServiceImpl implements BcrmDepositServiceInter { 
	
	@Autowired
	private BcrmDepositDao bcrmDepositDao;
	
	@Autowired
	private BcrmContractDao contractDao;
	
	@Autowired
	private BcrmContractBpmDao bcrmContractBpmDao;
	
	@Autowired
	private BcrmDepositLogDao bcrmDepositLogDao; 
	
	@Autowired
    private SystemRemoteHandle systemRemoteHandle;
	
	@Autowired
	private SysAutoColInter sysAutoColInter;
	
	@Autowired
	private BcrmDepositMiddleServiceInter bcrmDepositMiddleServiceInter;
	
	@Override
	public void getDepositByPage(BcrmDepositDto record, PageInfo<BcrmDepositDto> pageInfo, List<SysAutoColColumnDto> queryDtoList) {
		// The count uses the same record and queryDtoList filters as the page query, so the total
		// matches the listed rows.
		pageInfo.setTotalCount(bcrmDepositDao.selectCount(record, queryDtoList));
		pageInfo.setList(addParams(bcrmDepositDao.selectByPage(record, pageInfo, queryDtoList)));
	}
	
	/**
	 * Sets the label fields on each dto in place and returns a new list holding the same objects
	 * in the same order.
	 */
	private List<BcrmDepositDto> addParams(List<BcrmDepositDto> temp) {
		List<BcrmDepositDto> result = new ArrayList<BcrmDepositDto>();
		for(BcrmDepositDto dto : temp) {
			switch (dto.getCheckStatus()) {
			case "2":
				dto.setCheckStatusName("已审核");
				break;
			case "3":
				dto.setCheckStatusName("已退回");
				break;

			// Every check status other than "2" or "3" is shown as pending review.
			default:
				dto.setCheckStatusName("待审核");
				break;
			}
			
			// Guarded because a switch on a null String throws NullPointerException; refund codes
			// other than "1" or "2" leave the name unset.
			if(dto.getRefundWay() != null) {
				switch (dto.getRefundWay()) {
				case "1":
					dto.setRefundWayName("银行转账");
					break;
				case "2":
					dto.setRefundWayName("现金调整");
					break;
				}
			}
			
			result.add(dto);
		}
		return result;
	}
	
	@Override
	public void addOrEditDeposit(BcrmDeposit deposit,RequestContent requestContent) {
		Long userId = SessionUtil.getUserId();
		
		List<BcrmDepositDto> depositDtos = new ArrayList<BcrmDepositDto>();
		BcrmContractInfoDto contractInfoDto = new BcrmContractInfoDto();
		// A contract id is required for both insert and edit; without one the else branch throws.
		if(deposit.getContractId() != null) {
			contractInfoDto = contractDao.selectById(deposit.getContractId());
			depositDtos = bcrmDepositDao.selectByContractID(deposit.getContractId());
			
			List<Map<String,String>> columns = this.sysAutoColInter.getAddOrEditAutoCol(deposit.getEnterpriseId(), requestContent.getStringData("functionId"), "bcrm_deposit");
			String userName = this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
			// When this system parameter is missing or its value is "0", a contract may carry only
			// one deposit, as enforced by the checks below.
			SysParamValue isOneParam = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2021120803L, 1L, deposit.getEnterpriseId());
			if(deposit.getId()!= null && deposit.getId()>0) {
				// An edit tolerates one deposit already on the contract, while an insert tolerates
				// none; with one existing deposit, an edit passes and an insert throws.
				if(depositDtos.size() > 1 && (isOneParam == null || isOneParam.getParamValue().equalsIgnoreCase("0"))) {
					throw new BusinessException("-200","合同[" + contractInfoDto.getContractName() + "]" + "已绑定保证金，不可重复绑定！");
				}
				
				// delState 0 keeps the record active; the update runs through the named DAO
				// statement with the configured columns and request values.
				deposit.setDelState(0);
				AutoColumnUtil.insertOrUpdateExe(deposit,columns,requestContent,"com.brirador.dao.bcrm.finance.BcrmDepositDao.update");
				
			} else {
				
				if(depositDtos.size() > 0 && (isOneParam == null || isOneParam.getParamValue().equalsIgnoreCase("0"))) {
					throw new BusinessException("-200","合同[" + contractInfoDto.getContractName() + "]" + "已绑定保证金，不可重复绑定！");
				}
				
				// Only inserts stamp the creator fields, so an edit never overwrites who created
				// the record.
				deposit.setDelState(0);
				deposit.setCreateUserId(userId);
				deposit.setCreateUserName(userName);
				deposit.setCreateDateTime(new Date());
				AutoColumnUtil.insertOrUpdateExe(deposit,columns,requestContent,"com.brirador.dao.bcrm.finance.BcrmDepositDao.insert");
			}
		}else {
			throw new BusinessException("-200", "合同不能为空！");
		}
		
		
	}
	
	@Override
	public void deleteDepositById(Long id) {
		
		
		// Deletion is blocked only when the bound contract has an outer workflow id whose workflow
		// record has status 1.
		BcrmDepositDto depositDto = bcrmDepositDao.selectById(id);
		if (null != depositDto.getContractId()) {
			BcrmContractInfoDto contract = contractDao.selectById(depositDto.getContractId());
			if (null != contract && StringUtil.isNotBlank(contract.getOuterBpmBusinessId())) {
				BcrmContractBpm bpm = bcrmContractBpmDao.selectByBpmBusinessId(contract.getOuterBpmBusinessId());
				if (null != bpm && bpm.getBpmStatus() == 1) {
					throw new BusinessException("-100", "该保证金绑定的合同存在进行中的流程，不允许删除！");
				}
			}
		}

		// A fresh entity carrying only the id and deletion fields marks the row deleted with
		// delState 1 instead of removing it.
		BcrmDeposit deposit = new BcrmDeposit();
		deposit.setId(id);
		deposit.setDelState(1);
		deposit.setDelUserId(SessionUtil.getUserId());
		deposit.setDelUserName(this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId()));
		deposit.setDelDateTime(new Date());
		bcrmDepositDao.updateSelective(deposit); 
	}
	
	@Override
	public Message updateDeposit(BcrmDepositDto dto) {
		Message msg = new Message();
		// sysSource is required because it chooses the key used to save at the end.
		if(StringUtil.isBlank(dto.getSysSource())) {
			msg.setErrMessage("系统来源不能为空！");
			return msg;
		}
		
		// The stored record is used only to fill in a missing planned deposit.
		BcrmDepositDto depost = bcrmDepositDao.selectById(dto.getId());
		
		// Missing amounts default to zero so the arithmetic below never meets null.
		if (dto.getCumulativeBack() == null) {
			dto.setCumulativeBack(BigDecimal.valueOf(0));
		}

		if (dto.getDeposit() == null) {
			dto.setDeposit(depost.getDeposit());
		}

		if (dto.getOperateFee() == null) {
			dto.setOperateFee(BigDecimal.valueOf(0));
		}

		if (dto.getReceiveDeposit() == null) {
			dto.setReceiveDeposit(BigDecimal.valueOf(0));
		}

		if (dto.getOperateType() == 3 || dto.getOperateType() == 4) {
			
			// Back-off types 3 and 4 are refused when the amount received is less than the amount
			// already returned plus this operation. For example, with 1000 received, 800
			// already returned and an operation of 300, 1100 exceeds 1000 and the operation is
			// rejected.
			if (dto.getReceiveDeposit().compareTo(dto.getCumulativeBack().add(dto.getOperateFee())) < 0) {
				msg.setErrMessage("累计退回金额不能大于已收金额！");
				return msg;
			}
			
			// The log keeps this operation's amount and the previous thisBack as its pre-fee,
			// which a later reversal restores.
			BcrmDepositLog log = new BcrmDepositLog();
			log.setDepositId(dto.getId());
			log.setPurveyCompanyId(dto.getPurveyCompanyId());
			log.setCustomerId(dto.getCustomerId());
			log.setContractId(dto.getContractId());
			log.setOperateFee(dto.getOperateFee());
			log.setOperatePreFee(dto.getThisBack());
			log.setOperateType(dto.getOperateType().toString());
			log.setOperateDate(new Date());
			log.setCreateUserId(dto.getOperUserId());
			log.setCreateUserName(dto.getOperUserName());
			log.setCreateDateTime(new Date());
			bcrmDepositLogDao.insert(log);
			
			// With 800 already returned and a fee of 150, cumulativeBack becomes 950 and thisBack
			// 150; an existing lastBackDate is kept, otherwise operateDate is used.
			dto.setCumulativeBack(dto.getCumulativeBack().add(dto.getOperateFee()));
			dto.setThisBack(dto.getOperateFee());
			dto.setLastBackDate(dto.getLastBackDate()==null ? dto.getOperateDate() : dto.getLastBackDate());
		} else if (dto.getOperateType() == 5 || dto.getOperateType() == 7) {
			
			// Type 5 reverses the latest type 3 log and type 7 reverses the latest type 4 log.
			Integer preType = 3;
			if (dto.getOperateType() == 7) {
				preType = 4;
			}
			BcrmDepositLog log = bcrmDepositLogDao.selectLastDepositLog(dto.getId(), String.valueOf(preType));
			
			// Reversing a 150 log turns a cumulative 950 back into 800, restores thisBack from the
			// log's pre-fee and the last return date from the log's creation time, then marks that
			// log written off.
			dto.setCumulativeBack(dto.getCumulativeBack().subtract(log.getOperateFee()));
			dto.setThisBack(log.getOperatePreFee());
			dto.setLastBackDate(log.getCreateDateTime());
			bcrmDepositLogDao.updateDepositLogWriteOff(log.getId());
		} else if (dto.getOperateType() == 6) {
			
			// Still null only when the stored record had no planned amount either.
			if (dto.getDeposit() == null) {
				dto.setDeposit(BigDecimal.valueOf(0));
			}
			// Type 6 raises the planned amount by the fee; with 1000 received, a plan of 900 and a
			// fee of 200, 1000 is below 1100 and the operation is refused.
			if (dto.getReceiveDeposit().compareTo(dto.getDeposit().add(dto.getOperateFee())) < 0) {
				msg.setErrMessage("累计已收金额不能大于计划金额！");
				return msg;
			}
			dto.setDeposit(dto.getDeposit().add(dto.getOperateFee()));
		}
		// Source "1" saves by deposit id and "2" by middle id; any other value saves nothing yet
		// still reports success.
		if("1".equals(dto.getSysSource())) {
			bcrmDepositDao.updateSelective(dto);
		} else if("2".equals(dto.getSysSource())) {
			bcrmDepositDao.updateSelectiveByMiddleID(dto);
		}
		
		
		msg.setSuccess(true);
		return msg;
	}

	@Override
	public Message handleDepositCheckOrRecheck(BcrmDeposit record) {
		Message msg = new Message();
		// A fresh entity limits the update to the review fields.
		BcrmDeposit deposit = new BcrmDeposit();
		
		deposit.setId(record.getId());
		deposit.setCheckStatus(record.getCheckStatus());
		deposit.setCheckUserId(SessionUtil.getUserId());
		String userName = this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
		deposit.setCheckUserName(userName);
		deposit.setCheckRemark(record.getCheckRemark());
		bcrmDepositDao.updateSelective(deposit);
		
		boolean needSendMiddle = this.systemRemoteHandle.getSysParamServiceInter().getSysParamBoolean(1020351001L, 1L, record.getEnterpriseId());
		//参数为true，需要推送中间数据
		if(needSendMiddle) {
			// The record is re-read after the update so the push uses the stored status and
			// amounts.
			BcrmDepositDto depositDto = bcrmDepositDao.selectById(record.getId());
			//审核通过，推送预交金明细
			if("2".equals(depositDto.getCheckStatus())) {
				// An approved status "2" pushes the charge detail, while a requested status "0"
				// goes to dicountForVnine instead.
				msg = this.bcrmDepositMiddleServiceInter.syncChargeDetailAdd(depositDto);
			} else if("0".equals(deposit.getCheckStatus())){
				msg = this.bcrmDepositMiddleServiceInter.dicountForVnine(depositDto);
			}
			// A failed push becomes a BusinessException carrying the middle service's error
			// message.
			if(!msg.isSuccess()) {
				throw new BusinessException("-200",msg.getErrMessage());
			}
		}
		
		return msg;
	}
	
	@Override
	public List<BcrmDepositDto> selectByContractID(Long contractID) {
		// Straight pass-through to the DAO; addOrEditDeposit calls the same query to count a
		// contract's deposits.
		return bcrmDepositDao.selectByContractID(contractID);
	}	
	

}
