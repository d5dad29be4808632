/*
 * Reads and writes BcrmChanceTenderReplay records by handing each call straight to
 * BcrmChanceTenderReplayDao. Only the update path does work of its own. Before writing, it stamps
 * the record with the session user's id, that user's name looked up through ContractUtil, the
 * current time and the target id.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceTenderReplayServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayDao;
import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceTenderReplayServiceImpl implements ChanceTenderReplayServiceInter {

    @Autowired
    public BcrmChanceTenderReplayDao bcrmChanceTenderReplayDao;

    @Autowired
    private ContractUtil contractUtil;

    @Override
    public void addChanceTenderReplay(BcrmChanceTenderReplay bcrmChanceTenderReplay) {
        // The record is inserted exactly as the caller built it; no user or time fields are filled
        // here.
        bcrmChanceTenderReplayDao.insertSelective(bcrmChanceTenderReplay);
    }

    @Override
    public void updateChanceTenderReplayId(BcrmChanceTenderReplay chanceTenderReplay, Long id) {
        // The passed object is changed in place: any update-user fields, time or ID the caller set
        // are overwritten, so the row updated is always the one named by id.
        Long userId = SessionUtil.getUserId();
        chanceTenderReplay.setUpdateUserID(userId);
        chanceTenderReplay.setUpdateUserName(contractUtil.getUserNameById(userId));
        chanceTenderReplay.setUpdateDateTime(new Date());
        chanceTenderReplay.setID(id);
        bcrmChanceTenderReplayDao.updateById(chanceTenderReplay);
    }

    @Override
    public BcrmChanceTenderReplay getChanceTenderReplayById(Long id) {
        return bcrmChanceTenderReplayDao.selectById(id);
    }

	@Override
	public BcrmChanceTenderReplay getChanceTenderReplayByChanceId(Long ChanceID) {
		return bcrmChanceTenderReplayDao.selectByChanceId(ChanceID);
	}

	@Override
	public List<BcrmChanceTenderReplay> getChanceTenderReplayByHistoryBidOne(Long ChanceID) {
		// Unlike getChanceTenderReplayByChanceId, which returns one record for a chance id, this
		// returns a list for the same kind of id.
		return bcrmChanceTenderReplayDao.selectByHistoryBidOne(ChanceID);
	}


}
