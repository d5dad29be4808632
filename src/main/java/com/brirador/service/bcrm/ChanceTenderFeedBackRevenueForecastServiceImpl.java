/*
 * Stores revenue forecast rows attached to a tender feedback record, each linked to that parent by
 * RID and to the sales chance by ChanceID. Single-row methods pass straight to the DAO, and the
 * update path stamps audit fields first. The two batch methods find the parent through
 * ChanceTenderFeedBackServiceInter.getChanceTenderFeedBackByChanceId. They then either upsert each
 * submitted row by its ID, or delete the parent's existing rows and insert the submitted ones
 * afresh. Both take the user from SessionUtil and the display name from the remote system user
 * service.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceTenderFeedBackRevenueForecastServiceInter;
import com.brirador.api.bcrm.ChanceTenderFeedBackServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackRevenueForecastDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayLoseAnalyseDao;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBackRevenueForecast;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceTenderFeedBackRevenueForecastServiceImpl
		implements ChanceTenderFeedBackRevenueForecastServiceInter {

	@Autowired
	public BcrmChanceTenderFeedBackRevenueForecastDao bcrmChanceTenderFeedBackRevenueForecastDao;
	@Autowired
	public BcrmChanceTenderReplayLoseAnalyseDao bcrmChanceTenderReplayLoseAnalyseDao;
	@Autowired
	private ContractUtil contractUtil;
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private ChanceTenderFeedBackServiceInter chanceTenderFeedBackServiceInter;

	/**
	 * Inserts the row as given, so the caller must already have set RID, ChanceID and the creation
	 * audit data.
	 */
	public void addChanceTenderFeedBackRevenueForecast(BcrmChanceTenderFeedBackRevenueForecast companyAnalyse) {
		bcrmChanceTenderFeedBackRevenueForecastDao.insertSelective(companyAnalyse);
	}

	/**
	 * Mutates the argument: the update user, a name from ContractUtil and the current time are
	 * stamped on it, and its ID is replaced by id, so any ID already on the object is ignored.
	 */
	public void updateChanceTenderFeedBackRevenueForecastId(BcrmChanceTenderFeedBackRevenueForecast companyAnalyse, Long id) {
		Long userId = SessionUtil.getUserId();
		companyAnalyse.setUpdateUserID(userId);
		companyAnalyse.setUpdateUserName(contractUtil.getUserNameById(userId));
		companyAnalyse.setUpdateDateTime(new Date());
		companyAnalyse.setID(id);
		bcrmChanceTenderFeedBackRevenueForecastDao.updateById(companyAnalyse);
	}

	public BcrmChanceTenderFeedBackRevenueForecast getChanceTenderFeedBackRevenueForecastById(Long id) {
		return bcrmChanceTenderFeedBackRevenueForecastDao.selectById(id);
	}

	public BcrmChanceTenderFeedBackRevenueForecast getChanceTenderFeedBackRevenueForecastByChanceId(Long ChanceID) {
		return bcrmChanceTenderFeedBackRevenueForecastDao.selectByChanceId(ChanceID);
	}

	/**
	 * Upsert: an entry with a null ID or an ID below 1 is inserted with the parent's ID as RID,
	 * the parent's ChanceID and creation audit data. Any other entry is updated in place with
	 * update audit data. HistoryBid is set to "0" either way. The parent record is only
	 * dereferenced for new entries.
	 */
	public Message addOrEditTenderFeedBack(BcrmChanceTenderFeedBack record, Long chanceId) {
		Message msg = new Message();
		Long localUserId = SessionUtil.getUserId();
		StringBuilder remark = new StringBuilder("");
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		BcrmChanceTenderFeedBack chanceTenderFeedBackByChanceId = chanceTenderFeedBackServiceInter
				.getChanceTenderFeedBackByChanceId(chanceId);
		if (null != record.getShouldChargeList() && !record.getShouldChargeList().isEmpty()) {
			for (BcrmChanceTenderFeedBackRevenueForecast charge : record.getShouldChargeList()) {
				// For example, an ID of 0 or -3 is inserted, while an ID of 12 updates row 12.
				if (null == charge.getID() || charge.getID() < 1L) {
					charge.setRID(chanceTenderFeedBackByChanceId.getID());
					charge.setChanceID(chanceTenderFeedBackByChanceId.getChanceID());
					charge.setCreateUserID(localUserId);
					charge.setCreateUserName(localUserName);
					charge.setCreateDateTime(new Date());
					charge.setHistoryBid("0");
					bcrmChanceTenderFeedBackRevenueForecastDao.insertSelective(charge);
				} else {
					remark.delete(0, remark.length());
					charge.setUpdateUserID(localUserId);
					charge.setUpdateUserName(localUserName);
					charge.setUpdateDateTime(new Date());
					charge.setHistoryBid("0");
					bcrmChanceTenderFeedBackRevenueForecastDao.updateById(charge);
				}
				// Overwritten on each pass, so the message returns the last entry; a null or empty
				// list leaves it unset.
				msg.setObj(charge);
			}
		}
		return msg;
	}

	/**
	 * Replace-all: every row listed for the parent ID is deleted, then each submitted entry is
	 * inserted as new whatever ID it carries, so entries left out of the list do not survive.
	 * Deleting first keeps the fresh rows out of the delete loop, and the parent lookup is
	 * dereferenced here unconditionally.
	 */
	public Message editOrEditTenderFeedBack(BcrmChanceTenderFeedBack record, Long chanceId) {
		Message msg = new Message();
		Long localUserId = SessionUtil.getUserId();
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		BcrmChanceTenderFeedBack chanceTenderFeedBackByChanceId = chanceTenderFeedBackServiceInter
				.getChanceTenderFeedBackByChanceId(chanceId);
		List<BcrmChanceTenderFeedBackRevenueForecast> feedBackRevenueList = bcrmChanceTenderFeedBackRevenueForecastDao
				.selectByPage(chanceTenderFeedBackByChanceId.getID());// 获取反馈列表
		if (feedBackRevenueList != null && !feedBackRevenueList.isEmpty()) {
			for (BcrmChanceTenderFeedBackRevenueForecast companyAnalyse : feedBackRevenueList) {
				bcrmChanceTenderFeedBackRevenueForecastDao.deleteById(companyAnalyse.getID());
			}
		}

		if (null != record.getShouldChargeList() && !record.getShouldChargeList().isEmpty()) {
			for (BcrmChanceTenderFeedBackRevenueForecast charge : record.getShouldChargeList()) {
				charge.setRID(chanceTenderFeedBackByChanceId.getID());
				charge.setChanceID(chanceTenderFeedBackByChanceId.getChanceID());
				charge.setCreateUserID(localUserId);
				charge.setCreateUserName(localUserName);
				charge.setCreateDateTime(new Date());
				charge.setHistoryBid("0");
				bcrmChanceTenderFeedBackRevenueForecastDao.insertSelective(charge);

				msg.setObj(charge);
			}
		}
		return msg;
	}

	public Long getCountByRID(Long id) {
		return bcrmChanceTenderFeedBackRevenueForecastDao.selectCountByRID(id);
	}

	/**
	 * editOrEditTenderFeedBack runs this same query with the parent feedback ID to find the rows
	 * it deletes.
	 */
	public List<BcrmChanceTenderFeedBackRevenueForecast> getFeedBackRevenueForecastByPage(Long id) {
		return bcrmChanceTenderFeedBackRevenueForecastDao.selectByPage(id);
	}

	@Override
	public List<BcrmChanceTenderFeedBackRevenueForecast> getFeedBackRevenueForecastByPageByChanceId(Long chanceID) {
		return bcrmChanceTenderFeedBackRevenueForecastDao.selectByPageChanceId(chanceID);
	}

	public List<BcrmChanceTenderFeedBackRevenueForecast> getFeedBackRevenueForecastByPageByHistoryBidOne(Long id) {
		return bcrmChanceTenderFeedBackRevenueForecastDao.selectByPageByHistoryBidOne(id);
	}

}
