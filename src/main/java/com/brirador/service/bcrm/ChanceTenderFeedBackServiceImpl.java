/*
 * Reads and writes tender feedback records, the parent rows to which revenue forecasts are
 * attached. Inserts and selects go straight to BcrmChanceTenderFeedBackDao. The update path first
 * stamps the session user, that user's name from ContractUtil and the current time.
 * getChanceTenderFeedBackByChanceId is the lookup the revenue forecast service uses to find the
 * parent whose ID and ChanceID it copies onto new forecast rows.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceTenderFeedBackServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.ChanceProjectCalculateDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dao.bcrm.WfThirdTemplateDao;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceTenderFeedBackServiceImpl implements ChanceTenderFeedBackServiceInter {
	private static final Logger logger = LoggerFactory.getLogger(ChanceTenderFeedBackServiceImpl.class);
	@Autowired
	public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;
	@Autowired
	private ContractUtil contractUtil;
	@Autowired
	public ProjectProjectInfoDao projectProjectInfoDao;
	@Autowired
	public CustomerSalesChanceDao customerSalesChanceDao;
	@Autowired
	public WfThirdTemplateDao wfThirdTemplateDao;
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private WfThirdUtil wFThirdUtil;
	@Autowired
	private ChanceProjectCalculateDao calculateDao;
	@Autowired
	private ChanceProjectReviewDao chanceProjectReviewDao;

	/**
	 * Inserts the record as given, with no audit fields filled in here.
	 */
	public void addChanceTenderFeedBack(BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack) {
		bcrmChanceTenderFeedBackDao.insertSelective(bcrmChanceTenderFeedBack);
	}

	/**
	 * Overwrites the caller's object: update audit fields are set and its ID is replaced by the id
	 * argument, so the row written is chosen by id alone.
	 */
	public void updateChanceTenderFeedBackId(BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack, Long id) {
		Long userId = SessionUtil.getUserId();
		bcrmChanceTenderFeedBack.setUpdateUserID(userId);
		bcrmChanceTenderFeedBack.setUpdateUserName(contractUtil.getUserNameById(userId));
		bcrmChanceTenderFeedBack.setUpdateDateTime(new Date());
		bcrmChanceTenderFeedBack.setID(id);
		bcrmChanceTenderFeedBackDao.updateById(bcrmChanceTenderFeedBack);
	}

	public BcrmChanceTenderFeedBack getChanceTenderFeedBackById(Long id) {
		return bcrmChanceTenderFeedBackDao.selectById(id);
	}

	@Override
	public BcrmChanceTenderFeedBack getChanceTenderFeedBackByChanceId(Long ChanceID) {
		return bcrmChanceTenderFeedBackDao.selectByChanceId(ChanceID);
	}

	/**
	 * Unlike the other lookups, this returns a list for one chance ID rather than a single record.
	 */
	public List<BcrmChanceTenderFeedBack> getChanceTenderFeedBackByHistoryBidOne(Long ChanceID) {
		return bcrmChanceTenderFeedBackDao.selectByHistoryBidOne(ChanceID);
	}


}
