/*
 * Handles applications to claim customers from the public pool, and the review of those
 * applications. A customer's publicApply field mirrors the review state through the CHECK_
 * constants. addApply moves it from 0 to 1 when an application is filed. updateCheckStatus moves
 * it back to 0 on a pass or a fail, or to 1 otherwise, and a pass also reassigns the customer's
 * manager and logs the change. addPublicApply instead creates a new customer, its application and
 * a contact together, and rolls back on any failure.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmPublicApplyInter;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerLogDao;
import com.brirador.dao.bcrm.ChangeManagerDao;
import com.brirador.dao.bcrm.PublicApplyDao;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.PublicApplyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChangeManager;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerLog;
import com.brirador.entity.bcrm.PublicApply;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

@Service
public class BcrmPublicApplyServiceImpl implements BcrmPublicApplyInter {

    @Autowired
    private PublicApplyDao publicApplyDao;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmCustomerDao bcrmCustomerDao;

    @Autowired
    private BcrmCustomerLogDao bcrmCustomerLogDao;

    @Autowired
    private ChangeManagerDao changeManagerDao;

    @Autowired
    private BcrmContactDetailDao contactDetailDao;

    /**
     * These values are written both to an application's check status and to the customer's
     * publicApply flag.
     */
    private final static int CHECK_0 = 0; //未申请

    private final static int CHECK_1 = 1; //申请-待审核

    private final static int CHECK_2 = 2; //审核通过

    private final static int CHECK_3 = 3; //审核不通过


    @Override
    public Long addApply(PublicApply apply, Customer customer) {

        // Only a customer not currently under application (state 0) can be claimed; otherwise
        // nothing is written and 0 is returned, so callers can tell a refused claim from a new
        // application id. Name fields come from the passed customer, while the id used to flag the
        // customer comes from the apply.
        Long customerId = apply.getCustomerId();

        //状态 0未申请，1待审核，2审核通过，3审核不通过
        if(customer.getPublicApply() == CHECK_0){
            apply.setCustomerName(customer.getCustomerName());
            apply.setShortName(customer.getShortName());
            apply.setCustomerNo(customer.getCustomerNo());

            Date date = new Date();

            apply.setApplyDate(date);
            apply.setCheckStatus(CHECK_1);
            apply.setCreateDate(date);
            this.publicApplyDao.insert(apply);

            this.bcrmCustomerDao.updatePublicApply(customerId ,CHECK_1);

            return apply.getId();
        }

        return 0L;
    }

    @Override
    public Message addPublicApply(PublicApply apply) {

        Message msg = new Message();
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        Long enterpriseId = SessionUtil.getEnterpriseId();

        // Customer names must be unique within the session enterprise. Any existing match,
        // whatever its state, stops the whole creation before anything is inserted.
        List<Customer> customers = this.bcrmCustomerDao.selectByCustomerName(apply.getCustomerName(), enterpriseId);
        if(!CollectionUtils.isEmpty(customers)){
            msg.setErrMessage("不允许客户名称同名");
            return msg;
        }

        try{
            //新增客户
            CustomerDto customer = new CustomerDto();
            customer.setEnterpriseId(enterpriseId);
            customer.setCustomerName(apply.getCustomerName());
            customer.setDelStatus(0);
            customer.setCreateUserId(localUserId);
            customer.setCreateUserName(localUserName);
            customer.setCreateDateTime(new Date());
            this.bcrmCustomerDao.insert(customer);

            // The apply and the contact both link to the id read back from the customer after its
            // insert, so the customer must be inserted first.
            apply.setCustomerId(customer.getId());
            apply.setApplyDate(new Date());
            apply.setCreateUserId(localUserId);
            apply.setCreateUserName(localUserName);
            apply.setCreateDate(new Date());
            this.publicApplyDao.insert(apply);

            //新增联系人
            ContactDetail contactDetail = new ContactDetail();
            contactDetail.setEnterpriseId(enterpriseId);
            contactDetail.setCustomerId(customer.getId());
            contactDetail.setContactName(apply.getContactName());
            contactDetail.setContactMobile(apply.getContactMobile());
            contactDetail.setCreateUserId(localUserId);
            contactDetail.setCreateUserName(localUserName);
            contactDetail.setCreateDateTime(new Date());
            this.contactDetailDao.insert(contactDetail);

        }catch(Exception e){
            // The rollback call below needs an active Spring-managed transaction; without one,
            // currentTransactionStatus throws instead of letting the message be returned.
            e.printStackTrace();
            // On failure the error text is the literal "e", not the exception message. Inserts
            // done before the failure are rolled back with the transaction.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            msg.setErrMessage("e");
        }

        return msg;
    }

    @Override
    public PublicApply getApplyById(Long id) {
        return this.publicApplyDao.selectByPrimaryKey(id);
    }

    @Override
    public void updateCheckStatus(PublicApply record) {

        Long userId = SessionUtil.getUserId();
        systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        //更新公海申请
        Date date = new Date();
        record.setCheckDate(date);
        // Only the record's non-null fields are written, with the check date stamped here. The row
        // is then reloaded, so the customer id and applicant details come from storage even when
        // the caller sent just the id and status.
        this.publicApplyDao.updateByPrimaryKeySelective(record);
        //根据在审申请插入
        PublicApply apply = this.publicApplyDao.selectByPrimaryKey(record.getId());


        // A pass clears the customer's flag to 0 and makes the applicant its manager. It also
        // records a manager-change entry (old manager 0 with an empty name) and a customer log
        // with change status 2, both carrying the reviewer from the record and the same summary
        // text.
        if(record.getCheckStatus() == CHECK_2){//通过，更新客户状态，变更客户的经纪人
            Long customerId = apply.getCustomerId();
            //更新客户状态为已领取
            this.bcrmCustomerDao.updatePublicApply(customerId ,CHECK_0);
            //插入经纪人变更
            ChangeManager change = new ChangeManager();
            change.setCustomerId(customerId);
            change.setOldManagerUserId(0L);
            change.setOldManagerUserName("");
            change.setNewManagerUserId(apply.getApplyUserId());
            change.setNewManagerUserName(apply.getApplyUserName());
            String summary = "经纪人：["+apply.getApplyUserName()+
                    "]申领客户["+apply.getCustomerName()+"]审核通过";
            change.setRemark(summary);
            change.setCreateUserId(record.getCheckUserId());
            change.setCreateUserName(record.getCheckUserName());
            change.setCreateDate(date);
            //更新客户的经纪人，新增经纪人变更
            CustomerDto customer = new CustomerDto();
            customer.setId(customerId);
            customer.setManagerUserId(apply.getApplyUserId());
            customer.setManagerUserName(apply.getApplyUserName());
            this.bcrmCustomerDao.updateManagerUser(customer);
            this.changeManagerDao.insert(change);
            //新增事务日志
            CustomerLog log = new CustomerLog();
            log.setCustomerId(customerId);
            log.setSummary(summary);
            log.setChangeStatus(2);
            log.setOperatorUserId(record.getCheckUserId());
            log.setOperatorUserName(record.getCheckUserName());
            log.setOperatorDateTime(date);
            this.bcrmCustomerLogDao.insert(log);
        }else if(record.getCheckStatus() == CHECK_3){
            //客户状态为未申领
            this.bcrmCustomerDao.updatePublicApply(apply.getCustomerId() ,CHECK_0);
        }else{//已申请
            // Any status other than 2 or 3 (for example 1 sent again) leaves the customer flagged
            // as under application.
            this.bcrmCustomerDao.updatePublicApply(apply.getCustomerId() ,CHECK_1);
        }
    }

    @Override
    public List<PublicApply> getApply(PublicApplyDto apply, PageInfo pageInfo, Long managerUserId) {
        // Paging here and the count from getApplyCount use the same DTO, so callers should pass
        // identical filters to both.
        return this.publicApplyDao.selectByPage(apply, pageInfo);
    }

    @Override
    public Long getApplyCount(PublicApplyDto apply, Long managerUserId) {
        return (long)this.publicApplyDao.selectByPageCount(apply);

    }
}
