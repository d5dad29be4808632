/*
 * Stores and reads tender-apply records attached to a sales chance. Inserts are written as given.
 * Updates stamp the session user and time, and also fill the create fields when the stored row has
 * no creation time, so a row added without them gains them on its first update. Lookups return one
 * record by id or by chance id, a list by chance id through selectByHistoryBidOne, or a count of
 * records for a chance.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceTenderApplyServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BcrmChanceTenderApplyDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.entity.bcrm.BcrmChanceTenderApply;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceTenderApplyServiceImpl implements ChanceTenderApplyServiceInter {
	
    private static final Logger logger = LoggerFactory.getLogger(ChanceTenderApplyServiceImpl.class);
    @Autowired
    public BcrmChanceTenderApplyDao bcrmChanceTenderApplyDao;
    @Autowired
    public ProjectProjectInfoDao	 projectProjectInfoDao;
    @Autowired
    public CustomerSalesChanceDao	 customerSalesChanceDao;
    @Autowired
    private ContractUtil contractUtil;
	@Autowired
	private WfThirdUtil wFThirdUtil;
	@Autowired
	private SystemRemoteHandle		systemRemoteHandle;
	@Autowired
    private SysParamServiceInter			paramServiceInter;
	
    @Override 
    public void addChanceTenderApply(BcrmChanceTenderApply bcrmChanceTenderApply) {
    	// Written exactly as supplied, with no audit fields added.
    	bcrmChanceTenderApplyDao.insertSelective(bcrmChanceTenderApply);
    } 
	
    @Override 
    public void updateChanceTenderApplyId(BcrmChanceTenderApply bcrmChanceTenderApply, Long id) {
        Long userId = SessionUtil.getUserId();
        bcrmChanceTenderApply.setUpdateUserID(userId);
        bcrmChanceTenderApply.setUpdateUserName(contractUtil.getUserNameById(userId));
        bcrmChanceTenderApply.setUpdateDateTime(new Date());
        bcrmChanceTenderApply.setID(id);
        // The stored row is read only to check whether its creation time is missing. If no row
        // exists, the update still runs without create fields.
        BcrmChanceTenderApply bcrmChanceTenderApply1 = bcrmChanceTenderApplyDao.selectById(id);
        if(bcrmChanceTenderApply1 != null) {
	        // For example, a row inserted through addChanceTenderApply without a create time gets
	        // the current user and time as its creator on this update. A row that already has a
	        // create time keeps its original creator.
	        if(bcrmChanceTenderApply1.getCreateDateTime() == null) {
	        	bcrmChanceTenderApply.setCreateUserID(userId);
	        	bcrmChanceTenderApply.setCreateUserName(contractUtil.getUserNameById(userId));
	        	bcrmChanceTenderApply.setCreateDateTime(new Date());
	        }
        }
        // A single write carries both the update stamps and any backfilled create fields.
        bcrmChanceTenderApplyDao.updateById(bcrmChanceTenderApply);
    } 
	
    @Override 
    public BcrmChanceTenderApply getChanceTenderApplyById(Long id) {
        return bcrmChanceTenderApplyDao.selectById(id);
    }
    
    @Override 
    public BcrmChanceTenderApply getChanceTenderApplyByChanceId(Long ChanceID) {
        // Returns a single record for the chance, whereas the next method returns a list for the
        // same kind of key.
        return bcrmChanceTenderApplyDao.selectByChanceId(ChanceID);
    }
    
    @Override 
    public List<BcrmChanceTenderApply> getChanceTenderApplyByHistoryBidOne(Long ChanceID) {
        // Returns a list, so more than one row may match a single chance id here.
        return bcrmChanceTenderApplyDao.selectByHistoryBidOne(ChanceID);
    }

    @Override
	public Long selectCountByChanceId(Long chanceID) {
		// Returns the DAO's count for the chance as a Long.
		return bcrmChanceTenderApplyDao.selectCountByChanceId(chanceID);
	}
}
