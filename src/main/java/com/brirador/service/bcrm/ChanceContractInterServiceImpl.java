/*
 * Saves a sales chance's contract-inter record together with its payment rows and
 * receivable-forecast rows. When the enterprise id is 413, it also sets the chance's customer type
 * to "2". addContractInter inserts the parent and then upserts each child by its ID.
 * editContractInter inserts or updates the parent, depending on whether a record already exists
 * for the chance, then replaces the stored children wholesale. Both methods link children to the
 * contract ledger found by chance id and stamp them with the session user and that user's remotely
 * looked-up name. Each returns a Message holding the last child written.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceContractInterServiceInter;
import com.brirador.api.bcrm.CustomerChanceContractServiceInter;
import com.brirador.dao.bcrm.BCRMChanceContractInterDao;
import com.brirador.dao.bcrm.BCRMChanceContractInterPaymentDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackRevenueForecastDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.BCRMChanceContractInter;
import com.brirador.entity.bcrm.BCRMChanceContractInterPayment;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBackRevenueForecast;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChanceContractInterServiceImpl implements ChanceContractInterServiceInter {
	
	@Autowired
	private BCRMChanceContractInterDao bcrmChanceContractInterDao;
	
	@Autowired
	private BCRMChanceContractInterPaymentDao bcrmChanceContractInterPaymentDao;
	@Autowired
	private SystemRemoteHandle		systemRemoteHandle;
	
	@Autowired
	private CustomerChanceContractServiceInter customerChanceContractServiceInter;
	
	@Autowired
	public BcrmChanceTenderFeedBackRevenueForecastDao bcrmChanceTenderFeedBackRevenueForecastDao;
	
	@Autowired
    private BcrmCustomerDao                    customerDao;
	
	@Autowired
    private CustomerSalesChanceDao                   customerSalesChanceDao;
	@Autowired
	private CustomerChanceContractDao customerChanceContractDao;
	
	//混合所有制国企
	private final static long HH_STATE_OWNER = 413L;

	/**
	 * Inserts the parent exactly as given, with no audit fields stamped, unlike editContractInter.
	 * If any child lacks a positive ID, a contract ledger must exist for chanceId. Otherwise
	 * getID() on the null ledger throws before that child is inserted.
	 */
	public Message addContractInter(BCRMChanceContractInter chanceContractInter,Long chanceId) {
		bcrmChanceContractInterDao.insertSelective(chanceContractInter);
		//企业性质为混合所有制国企时，将该客户类型置为2
		Long companyID = chanceContractInter.getEnterpriseId();
		
		// A null enterprise id is skipped; any non-null value is compared numerically.
		if(companyID != null && companyID == HH_STATE_OWNER) {
			//根据商机Id查询出客户ID
			CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectById(chanceId);
			// An unknown chance, or a chance whose customer cannot be found, is passed over
			// silently and the save continues.
			if(customerSalesChanceDto != null) {
				//根据客户id查询客户
				CustomerDto customerDto = customerDao.selectById(customerSalesChanceDto.getCustomerID());
				if(customerDto != null) {
					// The type code is stored as the string "2", not as a number.
					customerDto.setCustomerType("2");
					customerDao.update(customerDto);
				}
			}
		}
		
		// The Message carries only the last child written; it stays empty if both child lists are
		// null or empty.
		Message msg = new Message();
		Long localUserId = SessionUtil.getUserId();
		StringBuilder remark = new StringBuilder("");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The name comes from the remote system user service, so every save makes one remote call.
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		// 该商机下面的合同台账
		CustomerChanceContractDto customerChanceContractByChanceID = customerChanceContractServiceInter.getCustomerChanceContractByChanceID(chanceId);
		//遍历集合
				if(chanceContractInter.getInterPayments() != null && !chanceContractInter.getInterPayments().isEmpty())
				{
					// Each payment is upserted individually, so a single request may mix updates
					// and inserts.
					for (BCRMChanceContractInterPayment charge : chanceContractInter.getInterPayments()) 
					{
						// A positive ID is treated as an existing row. For example, ID 5 updates
						// row 5, while a null, 0 or negative ID falls through to an insert.
						if(charge.getID()!= null && charge.getID() >= 1)
						{
							remark.delete(0, remark.length());
							// The incoming payment itself is written, so its submitted values
							// replace the stored ones.
							charge.setUpdateUserID(localUserId);
							charge.setUpdateUserName(localUserName);
							charge.setUpdateDateTime(new Date());
							bcrmChanceContractInterPaymentDao.updateById(charge);
						}
						else
						{
							// New payments take RID from the ledger's ID and ChanceID from the
							// ledger record, not from the chanceId parameter.
							charge.setRID(customerChanceContractByChanceID.getID());
							charge.setChanceID(customerChanceContractByChanceID.getChanceID());
							charge.setCreateUserID(localUserId);
							charge.setCreateUserName(localUserName);
							charge.setCreateDateTime(new Date());
							// insertSelective receives the payment with create-audit fields
							// filled; update-audit fields are left as submitted.
							bcrmChanceContractInterPaymentDao.insertSelective(charge);
						}
						// This is overwritten on each pass, and the forecast loop below overwrites
						// it again, so a non-empty forecast list wins.
						msg.setObj(charge);
					}
				}
				// 应收账款账期分析
				if (chanceContractInter.getShouldChargeThreeList() != null && !chanceContractInter.getShouldChargeThreeList().isEmpty()) {
					// Forecast rows follow the same positive-ID rule: update when the ID is 1 or
					// more, insert otherwise.
					for (BcrmChanceTenderFeedBackRevenueForecast charge : chanceContractInter.getShouldChargeThreeList()) {
						// As for payments, the incoming forecast itself is written, so its
						// submitted values replace the stored ones.
						if (charge.getID() != null && charge.getID() >= 1) {
							remark.delete(0, remark.length());
							charge.setUpdateUserID(localUserId);
							charge.setUpdateUserName(localUserName);
							charge.setUpdateDateTime(new Date());
							// HistoryBid is forced to "0" on both the update and the insert path,
							// whatever the caller sent.
							charge.setHistoryBid("0");
							bcrmChanceTenderFeedBackRevenueForecastDao.updateById(charge);
						} else {
							// Linked to the ledger exactly as new payments are.
							charge.setRID(customerChanceContractByChanceID.getID());
							charge.setChanceID(customerChanceContractByChanceID.getChanceID());
							charge.setCreateUserID(localUserId);
							charge.setCreateUserName(localUserName);
							charge.setCreateDateTime(new Date());
							charge.setHistoryBid("0");
							bcrmChanceTenderFeedBackRevenueForecastDao.insertSelective(charge);
						}
						msg.setObj(charge);
					}
				}
		return msg;
	}

	/**
	 * Unlike addContractInter, this stamps create or update audit fields on the parent. It also
	 * discards stored children instead of merging with them.
	 */
	@Override
	public Message editContractInter(BCRMChanceContractInter chanceContractInter,Long chanceId) {
		Long userID = SessionUtil.getUserId();
		String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userID);
		// Existence is decided by chance id. The update path writes by the submitted object's own
		// ID, and the ID of the record found here is not copied in.
		BCRMChanceContractInter bcrmChanceContractInter = bcrmChanceContractInterDao.selectByChanceId(chanceId);
		if(bcrmChanceContractInter == null) {
			chanceContractInter.setCreateUserID(userID);
			chanceContractInter.setCreateUserName(userName);
			chanceContractInter.setCreateDateTime(new Date());
			// Clears any ID sent by the caller so the insert cannot reuse it.
			chanceContractInter.setID(null);
			bcrmChanceContractInterDao.insertSelective(chanceContractInter);
		}else {
			chanceContractInter.setUpdateUserID(userID);
			chanceContractInter.setUpdateUserName(userName);
			chanceContractInter.setUpdateDateTime(new Date());
			bcrmChanceContractInterDao.updateById(chanceContractInter);
		}
		//企业性质为混合所有制国企时，将该客户类型置为2
		Long companyID = chanceContractInter.getEnterpriseId();
		
		// Applies the same mixed-ownership customer-type rule as addContractInter, after the
		// parent is saved.
		if(companyID != null && companyID == HH_STATE_OWNER) {
			//根据商机Id查询出客户ID
			CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectById(chanceId);
			if(customerSalesChanceDto != null) {
				//根据客户id查询客户
				CustomerDto customerDto = customerDao.selectById(customerSalesChanceDto.getCustomerID());
				if(customerDto != null) {
					customerDto.setCustomerType("2");
					customerDao.update(customerDto);
				}
			}
		}
		 
		

		
		Message msg = new Message();
		Long localUserId = SessionUtil.getUserId();
		StringBuilder remark = new StringBuilder("");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		
		
		// The ledger must exist for this chance, because its ID is read unconditionally on the
		// next statement.
		CustomerChanceContractDto customerChanceContractByChanceID = customerChanceContractServiceInter.getCustomerChanceContractByChanceID(chanceId);
		//遍历集合 先删除 插入
		List<BCRMChanceContractInterPayment> interPaymentList = bcrmChanceContractInterPaymentDao.selectByPage(customerChanceContractByChanceID.getID());
		if(interPaymentList != null && !interPaymentList.isEmpty()) {
			for (BCRMChanceContractInterPayment interPayment : interPaymentList) {
				bcrmChanceContractInterPaymentDao.deleteById(interPayment.getID());
			}
		}
		if(chanceContractInter.getInterPayments() != null && !chanceContractInter.getInterPayments().isEmpty())
		{
			// Every submitted payment is inserted whatever its ID, since the old rows were just
			// removed.
			for (BCRMChanceContractInterPayment charge : chanceContractInter.getInterPayments()) 
			{
				charge.setRID(customerChanceContractByChanceID.getID());
				charge.setChanceID(customerChanceContractByChanceID.getChanceID());
				charge.setCreateUserID(localUserId);
				charge.setCreateUserName(localUserName);
				charge.setCreateDateTime(new Date());
				bcrmChanceContractInterPaymentDao.insertSelective(charge);
				msg.setObj(charge);
			}
		}
		
		
		
		//应收账款账期分析  先删除 插入
		List<BcrmChanceTenderFeedBackRevenueForecast> feedBackRevenueList = bcrmChanceTenderFeedBackRevenueForecastDao.selectByPage(customerChanceContractByChanceID.getID());
		// Stored forecasts are removed the same way as the payments, then re-inserted from the
		// request.
		if(feedBackRevenueList != null && !feedBackRevenueList.isEmpty()) {
			for (BcrmChanceTenderFeedBackRevenueForecast companyAnalyse : feedBackRevenueList) {
				bcrmChanceTenderFeedBackRevenueForecastDao.deleteById(companyAnalyse.getID());
			}
		}
		if(chanceContractInter.getShouldChargeThreeList() != null && !chanceContractInter.getShouldChargeThreeList().isEmpty())
		{
			for (BcrmChanceTenderFeedBackRevenueForecast charge : chanceContractInter.getShouldChargeThreeList()) 
			{
				charge.setRID(customerChanceContractByChanceID.getID());
				charge.setChanceID(customerChanceContractByChanceID.getChanceID());
				charge.setCreateUserID(localUserId);
				charge.setCreateUserName(localUserName);
				charge.setCreateDateTime(new Date());
				// Re-inserted forecasts always carry HistoryBid "0".
				charge.setHistoryBid("0");
				bcrmChanceTenderFeedBackRevenueForecastDao.insertSelective(charge);
				msg.setObj(charge);
			}
		}
		return msg;
	}
	
	
	 //查询
    @Override 
    public List<BCRMChanceContractInter> getChanceContractInterByPage(Long id){
        // Passes the id straight to the DAO's paged query and returns its list unchanged.
        return bcrmChanceContractInterDao.selectByPage(id);
    }
	

}
