/*
 * Stores and reads data-transfer records tied to a sales chance. Inserts are written exactly as
 * given. Updates stamp the session user, a name resolved through ContractUtil, and the current
 * time before writing by the supplied id. Reads fetch a single record by its own id or by chance
 * id.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceDataTransferServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BcrmChanceDatatransferDao;
import com.brirador.dao.bcrm.BcrmChanceTenderApplyDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.entity.bcrm.BcrmChanceDatatransfer;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceDataTransferServiceImpl implements ChanceDataTransferServiceInter {
	
    private static final Logger logger = LoggerFactory.getLogger(ChanceDataTransferServiceImpl.class);
    @Autowired
    public BcrmChanceDatatransferDao bcrmChanceDatatransferDao;
    @Autowired
    private ContractUtil contractUtil;
	@Autowired
	private WfThirdUtil wFThirdUtil;
	@Autowired
	public ChanceProjectReviewDao chanceProjectReviewDao;
	@Autowired
	public BcrmChanceTenderApplyDao bcrmChanceTenderApplyDao;
	@Autowired
	public SystemRemoteHandle		systemRemoteHandle;
	
    @Override 
    public void addChanceDataTransfer(BcrmChanceDatatransfer bcrmChanceDatatransfer) {
    	// No audit fields are set here, so the caller must fill any it needs.
    	bcrmChanceDatatransferDao.insertSelective(bcrmChanceDatatransfer);
    } 
	
    @Override 
    public void updateChanceDataTransferId(BcrmChanceDatatransfer bcrmChanceDatatransfer, Long id) {
        Long userId = SessionUtil.getUserId();
        bcrmChanceDatatransfer.setUpdateUserID(userId);
        // The user name is resolved through ContractUtil rather than the remote system user
        // service.
        bcrmChanceDatatransfer.setUpdateUserName(contractUtil.getUserNameById(userId));
        bcrmChanceDatatransfer.setUpdateDateTime(new Date());
        bcrmChanceDatatransfer.setID(id);
        bcrmChanceDatatransferDao.updateById(bcrmChanceDatatransfer);
    } 
	
    @Override 
    public BcrmChanceDatatransfer getChanceDataTransferById(Long id) {
        return bcrmChanceDatatransferDao.selectById(id);
    }
    
    @Override 
    public BcrmChanceDatatransfer getChanceDataTransferByChanceId(Long ChanceID) {
        // Returns one record per chance id, as the DAO's single-object return type shows.
        return bcrmChanceDatatransferDao.selectByChanceId(ChanceID);
    }


}
