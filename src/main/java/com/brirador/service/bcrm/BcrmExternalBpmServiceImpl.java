package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmExternalBpmInter;
import com.brirador.api.bcrm.BcrmIsomerismBpmInter;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dto.bcrm.BcrmContractChangeDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.entity.bcrm.ContractResourceCategory;
import com.brirador.entity.bcrm.FinanceLBPM;
import com.brirador.entity.bcrm.PriceControlConfResource;
import com.brirador.pojo.common.Message;
import com.brirador.util.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外部BPM/OA 服务实现
 * Only the resource update after a contract change is done here; the approval hand-offs that
 * another service already performs are delegated, the rest need an external system this build
 * does not connect to.
 */
@Service
public class BcrmExternalBpmServiceImpl implements BcrmExternalBpmInter {

	private static final Logger logger = LoggerFactory.getLogger(BcrmExternalBpmServiceImpl.class);

	@Autowired
	private BcrmContractChangeDao contractChangeDao;
	@Autowired
	private BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;
	@Autowired
	private BcrmContractResourcesServiceInter bcrmContractResourcesServiceInter;
	@Autowired
	private BcrmIsomerismBpmInter bcrmIsomerismBpmInter;

	/**
	 * 合同变更生效后更新合同资源信息 (called by BcrmContractChangeServiceImpl.handleAfterChangeInfo
	 * with contractId, contractChangeId, enterpriseId).
	 * The resource lines saved with the change (handleContractResourcesForBpm: linked to the
	 * change only) are moved onto the contract, the same way the change's collection plans are.
	 * Lines the contract had when the change was recorded (the change's contractResourceInfo
	 * snapshot) but no longer has, were voided when the change was recorded; they are now deleted
	 * through delContractResourcesById, which resets the status of their resources from the other
	 * lines still using them (vacant / in use / reserved) and writes the contract log. It throws
	 * like the normal edit does when such a resource has already entered.
	 */
	@Override
	public void handleAfterChangeResourceInfo(Long contractId, Long contractChangeId, Long enterpriseId) {
		// 变更中的合同资源条目关联到合同
		ContractResourceCategoryDto search = new ContractResourceCategoryDto();
		search.setContractChangeId(contractChangeId);
		search.setEnterpriseId(enterpriseId);
		// Lines saved with the change carry only the change id. This loop moves each one onto the
		// contract and clears the change id, so a second run for the same change finds nothing
		// left to move.
		for (ContractResourceCategoryDto changed : bcrmContractResourceCategoryDao.selectContractResourcesByContractChangeId(search)) {
			// Each line is reloaded by id and written back with only its two link fields changed.
			ContractResourceCategory line = bcrmContractResourceCategoryDao.selectById(changed.getId());
			line.setContractId(contractId);
			line.setContractChangeId(null);
			bcrmContractResourceCategoryDao.update(line);
		}

		// 变更前的条目，变更后合同上已没有的：删除并恢复资源状态
		BcrmContractChangeDto change = contractChangeDao.selectById(contractChangeId);
		// Without a snapshot nothing is deleted, and the lines moved above stay on the contract.
		if (StringUtil.isBlank(change.getContractResourceInfo())) {
			return;
		}
		// This is read after the loop, so the lines just moved count as current. Only lines the
		// change dropped end up in removedIds.
		List<Long> currentIds = bcrmContractResourceCategoryDao.selectContractResourcesIdByContractId(contractId);
		// Snapshot ids minus current ids: a snapshot of [11, 12, 13] and current lines [11, 13,
		// 20] give [12]. An id that appears twice in the snapshot is listed twice.
		List<Long> removedIds = JSON.parseArray(change.getContractResourceInfo(), ContractResourceCategoryDto.class).stream()
				.map(ContractResourceCategory::getId).filter(id -> !currentIds.contains(id)).collect(Collectors.toList());
		// An unchanged resource list leads to no log entry and no delete call.
		if (!removedIds.isEmpty()) {
			logger.info("合同变更(" + contractChangeId + ")生效，移除合同(" + contractId + ")资源条目：" + removedIds);
			bcrmContractResourcesServiceInter.delContractResourcesById(removedIds, contractId, null);
		}
	}

	/**
	 * 合同分期办理推送OA: the isomerism BPM service sends the contract by its outerBpmKind.
	 */
	@Override
	public Message handleContractBpm(BcrmContractInfoDto bcrmContract) {
		return bcrmIsomerismBpmInter.handleContractBpm(bcrmContract);
	}

	/**
	 * Every method from here on always throws UnsupportedOperationException. Callers get no
	 * Message, String, map or FinanceLBPM back and must handle the exception.
	 */
	@Override
	public String handleRequestFromZjBpm(Map<String, String> map) {
		throw new UnsupportedOperationException("handleRequestFromZjBpm needs the Zj BPM callback interface, which is not connected");
	}

	@Override
	public String handleRequestFromZjBpm_file(String json) {
		throw new UnsupportedOperationException("handleRequestFromZjBpm_file needs the Zj BPM callback interface, which is not connected");
	}

	@Override
	public Message handleFlowToZjOuterBpm(BcrmContractInfoDto bcrmContract) {
		throw new UnsupportedOperationException("handleFlowToZjOuterBpm needs the Zj outer BPM system, which is not connected");
	}

	@Override
	public Message handleFlowToZjOuterBpmAgain(BcrmContractInfoDto bcrmContract) {
		throw new UnsupportedOperationException("handleFlowToZjOuterBpmAgain needs the Zj outer BPM system, which is not connected");
	}

	@Override
	public Message handleContractAgainBpm(BcrmContractInfoDto bcrmContract) {
		throw new UnsupportedOperationException("handleContractAgainBpm needs a resend interface of the external OA, which is not connected");
	}

	@Override
	public Message handlePriceControlBpm(List<PriceControlConfResource> priceControlConfResourceList) {
		throw new UnsupportedOperationException("handlePriceControlBpm needs the external BPM price control approval flow, which is not connected");
	}

	@Override
	public Message handleFlowToLpbm(Long id) {
		throw new UnsupportedOperationException("handleFlowToLpbm needs the LBPM system, which is not connected");
	}

	@Override
	public Message updateFlowToLpbm(Long id) {
		throw new UnsupportedOperationException("updateFlowToLpbm needs the LBPM system, which is not connected");
	}

	@Override
	public FinanceLBPM sendLbpmContract(Long id, String flowId, Long userId) throws Exception {
		throw new UnsupportedOperationException("sendLbpmContract needs the LBPM system, which is not connected");
	}

	@Override
	public Map<String, String> getBpmStatus(String outterId, String operatorId, BcrmContractInfoDto contract) {
		throw new UnsupportedOperationException("getBpmStatus needs the LBPM status interface, which is not connected");
	}

	@Override
	public Message commitContract(Long id) {
		throw new UnsupportedOperationException("commitContract needs the LBPM system, which is not connected");
	}

	@Override
	public Message changeLanLingBpmStatus(String outerBpmJson) {
		throw new UnsupportedOperationException("changeLanLingBpmStatus needs the LanLing OA status callback, which BcrmLanLingBpmInter does not offer");
	}

	@Override
	public Message updateLanLingBpm(Long id) {
		throw new UnsupportedOperationException("updateLanLingBpm needs the LanLing OA status interface, which BcrmLanLingBpmInter does not offer");
	}
}
