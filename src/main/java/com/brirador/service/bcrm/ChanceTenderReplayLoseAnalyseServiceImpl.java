/*
 * Gives single-row access to lose analysis rows, the second child type of a tender replay record,
 * passing each call straight to BcrmChanceTenderReplayLoseAnalyseDao.
 * ChanceTenderReplayCompanyAnalyseServiceImpl also writes this DAO in batch, setting RID,
 * ChanceID, audit fields and HistoryBid there. Here only the update path fills anything in.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceTenderReplayLoseAnalyseServiceInter;
import com.brirador.api.bcrm.ChanceTenderReplayServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayCompanyAnalyseDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayLoseAnalyseDao;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayLoseAnalyse;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceTenderReplayLoseAnalyseServiceImpl implements ChanceTenderReplayLoseAnalyseServiceInter{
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
	
	/**
	 * Inserts the row as given, so the caller must already have set RID, ChanceID and the creation
	 * audit data.
	 */
	public void addChanceTenderReplayLoseAnalyse(BcrmChanceTenderReplayLoseAnalyse LoseAnalyse) {
		bcrmChanceTenderReplayLoseAnalyseDao.insertSelective(LoseAnalyse);
	}

	/**
	 * Mutates the argument: the update user, a name from ContractUtil and the time are stamped on
	 * it, and its ID is replaced by id before the update.
	 */
	public void updateChanceTenderReplayLoseAnalyseId(BcrmChanceTenderReplayLoseAnalyse LoseAnalyse, Long id) {
		Long userId = SessionUtil.getUserId();
		LoseAnalyse.setUpdateUserID(userId);
		LoseAnalyse.setUpdateUserName(contractUtil.getUserNameById(userId));
		LoseAnalyse.setUpdateDateTime(new Date());
		LoseAnalyse.setID(id);
		bcrmChanceTenderReplayLoseAnalyseDao.updateById(LoseAnalyse);
	}

	public BcrmChanceTenderReplayLoseAnalyse getChanceTenderReplayLoseAnalyseById(Long id) {
		return bcrmChanceTenderReplayLoseAnalyseDao.selectById(id);
	}

	public BcrmChanceTenderReplayLoseAnalyse getChanceTenderReplayLoseAnalyseByChanceId(Long ChanceID) {
		return bcrmChanceTenderReplayLoseAnalyseDao.selectByChanceId(ChanceID);
	}


	/**
	 * RID holds the parent replay ID, as written by the batch methods of the company analyse
	 * service.
	 */
	public Long getCountByRID(Long id) {
		return bcrmChanceTenderReplayLoseAnalyseDao.selectCountByRID(id);
	}

	public List<BcrmChanceTenderReplayLoseAnalyse> getLoseAnalyseByPage(Long id) {
		return bcrmChanceTenderReplayLoseAnalyseDao.selectByPage(id);
	}

	public List<BcrmChanceTenderReplayLoseAnalyse> getLoseAnalyseByPageByHistoryBidOne(Long id) {
		return bcrmChanceTenderReplayLoseAnalyseDao.selectByPageByHistoryBidOne(id);
	}
}
