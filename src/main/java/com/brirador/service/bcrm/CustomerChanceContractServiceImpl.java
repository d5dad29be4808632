/*
 * Spring service that stores the link record between a sales chance and its contracts, then
 * updates each listed sales contract's chance id. Adding and updating both write the link record
 * first and then call updateContract. That method stamps every sales contract in the record's list
 * with the session user and the current time before contractDao.updateChanceID writes it.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerChanceContractServiceInter;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.BCRMChanceContractInterDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackRevenueForecastDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerChanceContractServiceImpl implements CustomerChanceContractServiceInter {

    private static final Logger logger = LoggerFactory.getLogger(CustomerChanceContractServiceImpl.class);
    @Autowired
    public CustomerChanceContractDao customerChanceContractDao;
    @Autowired
    public ProjectProjectInfoDao projectProjectInfoDao;
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;
    @Autowired
    private BcrmContractDao contractDao;
    @Autowired
    private WfThirdUtil wFThirdUtil;
    @Autowired
    private BCRMChanceContractInterDao bCRMChanceContractInterDao;
    @Autowired
    public BcrmChanceTenderFeedBackRevenueForecastDao revenueForecastDao;

    @Override
    public CustomerChanceContractDto getCustomerChanceContractByChanceID(Long chanceID){
        return  customerChanceContractDao.selectByChanceID(chanceID);
    } ;

    @Override
    public void addCustomerChanceContract(CustomerChanceContractDto record){
        // The link row is written before any contract is touched. A failure in the contract
        // updates therefore comes after the insert has run.
        customerChanceContractDao.insert(record);
        updateContract(record);
    }

    @Override
    public void updateCustomerChanceContract(CustomerChanceContractDto record){
        customerChanceContractDao.update(record);
        updateContract(record);
    }

    public void updateContract(CustomerChanceContractDto record){
        // The sales contract list must not be null, since isEmpty is called on it directly. An
        // empty list skips the remote user-name lookup entirely.
        if(!record.getSalesContractInfoList().isEmpty()){
            Long userID = SessionUtil.getUserId();
            // The user name is fetched once per call and shared by every contract in the loop.
            // Each contract still gets its own new Date.
            String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userID);
            for(BcrmContractInfoDto salesContractInfo : record.getSalesContractInfoList()){
                salesContractInfo.setUpdateUserId(userID);
                salesContractInfo.setUpdateUserName(userName);
                salesContractInfo.setUpdateDateTime(new Date());
                contractDao.updateChanceID(salesContractInfo);
            }
        }
    }



}
