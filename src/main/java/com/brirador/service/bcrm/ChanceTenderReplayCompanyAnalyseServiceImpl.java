/*
 * Stores the two kinds of child rows of a tender replay record, company analyses and lose
 * analyses, each linked to the parent by RID and to the sales chance by ChanceID. Single-row
 * methods pass straight to the company analysis DAO, and the update path stamps audit fields
 * first. The batch methods find the parent through
 * ChanceTenderReplayServiceInter.getChanceTenderReplayByChanceId. They handle the company list
 * taken from record before the lose list taken from recordTwo, either upserting by ID or wiping
 * and reinserting all children. User identity comes from SessionUtil and the display name from the
 * remote system user service.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceTenderReplayCompanyAnalyseServiceInter;
import com.brirador.api.bcrm.ChanceTenderReplayServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayCompanyAnalyseDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayLoseAnalyseDao;
import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayCompanyAnalyse;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayLoseAnalyse;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceTenderReplayCompanyAnalyseServiceImpl implements ChanceTenderReplayCompanyAnalyseServiceInter {

	@Autowired
	public BcrmChanceTenderReplayCompanyAnalyseDao bcrmChanceTenderReplayCompanyAnalyseDao;
	@Autowired
	public BcrmChanceTenderReplayLoseAnalyseDao bcrmChanceTenderReplayLoseAnalyseDao;
	@Autowired
	private ContractUtil contractUtil;
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private ChanceTenderReplayServiceInter chanceTenderReplayServiceInter;

	public void addChanceTenderReplayCompanyAnalyse(BcrmChanceTenderReplayCompanyAnalyse companyAnalyse) {
		bcrmChanceTenderReplayCompanyAnalyseDao.insertSelective(companyAnalyse);
	}

	/**
	 * Mutates the argument: update audit fields are written and its ID is forced to id, with the
	 * name looked up through ContractUtil.
	 */
	public void updateChanceTenderReplayCompanyAnalyseId(BcrmChanceTenderReplayCompanyAnalyse companyAnalyse, Long id) {
		Long userId = SessionUtil.getUserId();
		companyAnalyse.setUpdateUserID(userId);
		companyAnalyse.setUpdateUserName(contractUtil.getUserNameById(userId));
		companyAnalyse.setUpdateDateTime(new Date());
		companyAnalyse.setID(id);
		bcrmChanceTenderReplayCompanyAnalyseDao.updateById(companyAnalyse);
	}

	public BcrmChanceTenderReplayCompanyAnalyse getChanceTenderReplayCompanyAnalyseById(Long id) {
		return bcrmChanceTenderReplayCompanyAnalyseDao.selectById(id);
	}

	public BcrmChanceTenderReplayCompanyAnalyse getChanceTenderReplayCompanyAnalyseByChanceId(Long ChanceID) {
		return bcrmChanceTenderReplayCompanyAnalyseDao.selectByChanceId(ChanceID);
	}

	/**
	 * Upsert for both lists against one parent replay. Entries with a null ID or an ID below 1 are
	 * inserted with the parent's ID as RID, the parent's ChanceID and creation audit data. Other
	 * entries are updated in place with update audit data, and HistoryBid is set to "0" either
	 * way. Both record and recordTwo must be non-null, while a null or empty list is skipped. The
	 * parent is only dereferenced when some entry is new.
	 */
	public Message addOrEditContractShouldCharge(BcrmChanceTenderReplay record, BcrmChanceTenderReplay recordTwo,
			Long chanceId) {
		Message msg = new Message();
		Long localUserId = SessionUtil.getUserId();
		StringBuilder remark = new StringBuilder("");
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		BcrmChanceTenderReplay chanceTenderReplayByChanceId = chanceTenderReplayServiceInter
				.getChanceTenderReplayByChanceId(chanceId);
		if (null != record.getShouldChargeList() && !record.getShouldChargeList().isEmpty()) {
			for (BcrmChanceTenderReplayCompanyAnalyse charge : record.getShouldChargeList()) {
				// For example, an ID of null or 0 is inserted, while an ID of 5 updates row 5.
				if (null == charge.getID() || charge.getID() < 1L) {
					charge.setRID(chanceTenderReplayByChanceId.getID());
					charge.setChanceID(chanceTenderReplayByChanceId.getChanceID());
					charge.setCreateUserID(localUserId);
					charge.setCreateUserName(localUserName);
					charge.setCreateDateTime(new Date());
					charge.setHistoryBid("0");
					bcrmChanceTenderReplayCompanyAnalyseDao.insertSelective(charge);
				} else {
					remark.delete(0, remark.length());
					charge.setUpdateUserID(localUserId);
					charge.setUpdateUserName(localUserName);
					charge.setUpdateDateTime(new Date());
					charge.setHistoryBid("0");
					bcrmChanceTenderReplayCompanyAnalyseDao.updateById(charge);
				}
				// Each pass overwrites the message object. Because the lose list runs after this
				// one, the result is the last lose analysis when that list has entries, otherwise
				// the last company analysis; two companies and no losses return the second
				// company.
				msg.setObj(charge);
			}
		}
		if (null != recordTwo.getLoseAnalyseList() && !recordTwo.getLoseAnalyseList().isEmpty()) {
			for (BcrmChanceTenderReplayLoseAnalyse charge : recordTwo.getLoseAnalyseList()) {
				if (null == charge.getID() || charge.getID() < 1L) {
					charge.setRID(chanceTenderReplayByChanceId.getID());
					charge.setChanceID(chanceTenderReplayByChanceId.getChanceID());
					charge.setCreateUserID(localUserId);
					charge.setCreateUserName(localUserName);
					charge.setCreateDateTime(new Date());
					charge.setHistoryBid("0");
					bcrmChanceTenderReplayLoseAnalyseDao.insertSelective(charge);
				} else {
					remark.delete(0, remark.length());
					charge.setUpdateUserID(localUserId);
					charge.setUpdateUserName(localUserName);
					charge.setUpdateDateTime(new Date());
					charge.setHistoryBid("0");
					bcrmChanceTenderReplayLoseAnalyseDao.updateById(charge);
				}
				msg.setObj(charge);
			}
		}
		return msg;
	}

	/**
	 * Replace-all for both lists: the existing company and lose analysis rows for the parent ID
	 * are fetched before any delete, all of them are deleted, and every submitted entry is then
	 * inserted as new regardless of its ID. Deleting first keeps the new rows out of the delete
	 * loops, and an empty submitted list leaves that kind of child with no rows. The returned
	 * object follows the same last-entry rule as the upsert path.
	 */
	public Message editOrEditContractShouldCharge(BcrmChanceTenderReplay record, BcrmChanceTenderReplay recordTwo,
			Long chanceId) {
		Message msg = new Message();
		Long localUserId = SessionUtil.getUserId();
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		BcrmChanceTenderReplay chanceTenderReplayByChanceId = chanceTenderReplayServiceInter
				.getChanceTenderReplayByChanceId(chanceId);
		List<BcrmChanceTenderReplayCompanyAnalyse> companyAnalysesList = bcrmChanceTenderReplayCompanyAnalyseDao
				.selectByPage(chanceTenderReplayByChanceId.getID());// 获取对象标的企业列表
		List<BcrmChanceTenderReplayLoseAnalyse> loseAnalyseList = bcrmChanceTenderReplayLoseAnalyseDao
				.selectByPage(chanceTenderReplayByChanceId.getID());// 获取丢标分析
		if (companyAnalysesList != null && !companyAnalysesList.isEmpty()) {
			for (BcrmChanceTenderReplayCompanyAnalyse companyAnalyse : companyAnalysesList) {
				bcrmChanceTenderReplayCompanyAnalyseDao.deleteById(companyAnalyse.getID());
			}
		}
		if (loseAnalyseList != null && !loseAnalyseList.isEmpty()) {
			for (BcrmChanceTenderReplayLoseAnalyse loseAnalyse : loseAnalyseList) {
				bcrmChanceTenderReplayLoseAnalyseDao.deleteById(loseAnalyse.getID());
			}
		}
		if (null != record.getShouldChargeList() && !record.getShouldChargeList().isEmpty()) {
			for (BcrmChanceTenderReplayCompanyAnalyse charge : record.getShouldChargeList()) {
				charge.setRID(chanceTenderReplayByChanceId.getID());
				charge.setChanceID(chanceTenderReplayByChanceId.getChanceID());
				charge.setCreateUserID(localUserId);
				charge.setCreateUserName(localUserName);
				charge.setCreateDateTime(new Date());
				charge.setHistoryBid("0");
				bcrmChanceTenderReplayCompanyAnalyseDao.insertSelective(charge);

				msg.setObj(charge);
			}
		}
		if (null != recordTwo.getLoseAnalyseList() && !recordTwo.getLoseAnalyseList().isEmpty()) {
			for (BcrmChanceTenderReplayLoseAnalyse charge : recordTwo.getLoseAnalyseList()) {
				charge.setRID(chanceTenderReplayByChanceId.getID());
				charge.setChanceID(chanceTenderReplayByChanceId.getChanceID());
				charge.setCreateUserID(localUserId);
				charge.setCreateUserName(localUserName);
				charge.setCreateDateTime(new Date());
				charge.setHistoryBid("0");
				bcrmChanceTenderReplayLoseAnalyseDao.insertSelective(charge);

				msg.setObj(charge);
			}
		}
		return msg;
	}

	/**
	 * Counts company analyses only; lose analyses are counted by
	 * ChanceTenderReplayLoseAnalyseServiceImpl.getCountByRID.
	 */
	public Long getCountByRID(Long id) {
		return bcrmChanceTenderReplayCompanyAnalyseDao.selectCountByRID(id);
	}

	/**
	 * editOrEditContractShouldCharge runs this same query with the parent replay ID to collect the
	 * rows it deletes.
	 */
	public List<BcrmChanceTenderReplayCompanyAnalyse> getCompanyAnalyseByPage(Long id) {
		return bcrmChanceTenderReplayCompanyAnalyseDao.selectByPage(id);
	}

	public List<BcrmChanceTenderReplayCompanyAnalyse> getCompanyAnalyseByPageByHistoryBidOne(Long id) {
		return bcrmChanceTenderReplayCompanyAnalyseDao.selectByPageByHistoryBidOne(id);
	}

}
