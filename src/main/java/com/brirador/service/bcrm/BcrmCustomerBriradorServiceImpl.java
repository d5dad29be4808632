/*
 * Manages customer records for a CRM. It creates, edits, deletes, reviews, blacklists and lists
 * customers, and it imports customers from and syncs them with outside systems. Writes go through
 * the customer DAO, partly via AutoColumnUtil with enterprise-defined dynamic columns, and then
 * spread to company links, contacts, bank accounts, a customer change log and a track entry; the
 * acting user comes from SessionUtil. Reads fetch rows from the DAO and fill in display names by
 * matching stored codes against system parameter lists, user names and area names fetched through
 * SystemRemoteHandle. When an enterprise's sync parameter value is "1", edits and deletes are also
 * pushed through the sync middle interface. Separate batch, merge and master-data methods keep the
 * stored ownerId and the sn-code-keyed rows in step with outside data.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmBankInter;
import com.brirador.api.bcrm.BcrmContactDetailInter;
import com.brirador.api.bcrm.BcrmCustomerChangeNameInter;
import com.brirador.api.bcrm.BcrmCustomerCompanyInter;
import com.brirador.api.bcrm.BcrmCustomerLogInter;
import com.brirador.api.bcrm.BcrmCustomerBriradorInter;
import com.brirador.api.bcrm.BcrmCustomerSyncReceiveMiddleInter;
import com.brirador.api.bcrm.BcrmCustomerTrackDetailInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.bcrm.TargetInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.TemporaryTableUtil;
import com.brirador.core.util.UpdateLogUtil;
import com.brirador.dao.bcrm.BcrmBankDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerBlackRecordDao;
import com.brirador.dao.bcrm.BcrmCustomerCareDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerCompanyDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerLogDao;
import com.brirador.dao.bcrm.BcrmCustomerPublicChangeDao;
import com.brirador.dao.bcrm.BcrmCustomerTrackDetailDao;
import com.brirador.dao.bcrm.ChangeManagerDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.CustomerUserDao;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.BcrmBank;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.ChangeManager;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerAndSupplierInfo;
import com.brirador.entity.bcrm.CustomerBlackRecord;
import com.brirador.entity.bcrm.CustomerCareDetail;
import com.brirador.entity.bcrm.CustomerChangeName;
import com.brirador.entity.bcrm.CustomerLog;
import com.brirador.entity.bcrm.CustomerPublicChange;
import com.brirador.entity.bcrm.CustomerTrackDetail;
import com.brirador.entity.bcrm.PurveyCompanyV10;
import com.brirador.entity.sys.SysArea;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.entity.sys.SysUser;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.TransformUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;
import com.brirador.util.json.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import jersey.repackaged.com.google.common.collect.Lists;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring singleton whose fields are only injected beans and a static constant array, so it keeps
 * no per-call state. Every method works through those collaborators and the session user.
 */
@Service
public class BcrmCustomerBriradorServiceImpl implements BcrmCustomerBriradorInter {

    private static final Logger logger = LoggerFactory.getLogger(BcrmCustomerBriradorServiceImpl.class);

    @Autowired
    private BcrmCustomerDao bcrmCustomerDao;

    @Autowired
    private BcrmCustomerCompanyDao bcrmCustomerCompanyDao;

    @Autowired
    private BcrmCustomerCareDetailDao careDetailDao;

    @Autowired
    private BcrmCustomerLogDao bcrmCustomerLogDao;

    @Autowired
    private ChangeManagerDao changeManagerDao;

    /**
     * Single source here for remote system lookups: enterprise parameter values and lists, user
     * names and user records, areas and departments.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmCustomerPublicChangeDao bcrmCustomerPublicChangeDao;

    /**
     * Creates and drops named temporary id tables for the scoped query in
     * getCustomerMsgListByPage.
     */
    @Autowired
    public TemporaryTableUtil temporaryTableUtil;

    @Autowired
    private TargetInter targetInter;

    @Autowired
    private SysAutoColInter systemAutoColInter;

    @Autowired
    private BcrmCustomerCompanyInter bcrmCustomerCompanyInter;

    @Autowired
    private BcrmCustomerLogInter bcrmCustomerLogInter;

    @Autowired
    private BcrmContactDetailInter bcrmContactDetailInter;

    @Autowired
    private BcrmSalesLogInter salesLogInter;

    @Autowired
    private BcrmContractDao contractDao;

    @Autowired
    private BcrmCustomerChangeNameInter bcrmCustomerChangeNameInter;

    @Autowired
    private BcrmCustomerTrackDetailInter bcrmCustomerTrackDetailInter;

    @Autowired
    private BcrmCustomerBlackRecordDao bcrmCustomerBlackRecordDao;

    @Autowired
    private ContractUtil contractUtil;

    /**
     * Adds, updates and deletes customers on the sync side. Its add call returns the ownerId that
     * this class stores back on the local row.
     */
    @Autowired
    private BcrmCustomerSyncReceiveMiddleInter customerSyncReceiveMiddleInter;

    @Autowired
    private BcrmBankDao bcrmBankDao;
    @Autowired
    private BcrmBankInter bcrmBankInter;

    @Autowired
    private SysThirdApiLogServiceInter sysThirdApiLogService;

    @Autowired
    private BcrmCustomerTrackDetailDao bcrmCustomerTrackDetailDao;

    @Autowired
    private CustomerUserDao customerUserDao;

    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    /**
     * Review status labels indexed by checkStatus 0 to 3. Only index 2 is the reviewed label and
     * the others read as unreviewed, so updateCheckStatus needs both the old and the new status to
     * lie within 0..3.
     */
    private static final String[] checkStatusNames = {"未审核", "未审核", "已审核", "未审核"};

    @Override
    public void updateCustomerName(Customer customer) {
        // updateCustomer calls this with a Customer that carries only the id, the name and the
        // short name.
        bcrmCustomerDao.updateCustomerName(customer);
    }

    /**
     * Loads one row and decorates it. BeanUtils rejects a null source, so the id must exist.
     */
    @Override
    public CustomerDto selectCustomerById(Long id) {
        return assemableDto(bcrmCustomerDao.selectById(id));
    }

    /**
     * Builds a single display DTO. It copies the row, then resolves each code to its label from
     * the enterprise's parameter lists, and adds the manager's user name, the province name and
     * the first sales chance. It fetches six parameter lists and one area list for this one
     * customer, plus a user name lookup.
     */
    private CustomerDto assemableDto(Customer customer) {
        CustomerDto dto = new CustomerDto();
        // Copies the matching properties first, so the label steps below only add names on top of
        // the stored codes.
        BeanUtils.copyProperties(customer, dto);

        List<SysParamValue> customerStatusNameList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050501L, customer.getEnterpriseId());
        List<SysParamValue> customerSourceNameList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050502L, customer.getEnterpriseId());
        List<SysParamValue> customerTypeNameList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050504L, customer.getEnterpriseId());
        List<SysParamValue> customerQualifList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050505L, customer.getEnterpriseId());
        List<SysParamValue> serviceTypeList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050510L, customer.getEnterpriseId());
        List<SysParamValue> customerGradeList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050511L, customer.getEnterpriseId());
        // Province names come from the areas under parent code 0001. A province outside that list
        // gets no name.
        List<SysArea> province = systemRemoteHandle.getSysAreaServiceInter().getSystemAreaByParentAreaCode("0001");

        // A blank companyId is normalised to "0" with an empty name, so the DTO never carries a
        // blank company id.
        if (StringUtil.isBlank(dto.getCompanyId())) {
            dto.setCompanyId("0");
            dto.setCompanyName("");
        }
        if (dto.getManagerUserId() != null) {
            dto.setManagerUserName(systemRemoteHandle.getSysUserServiceInter()
                    .getSysUserNameByUserId(dto.getManagerUserId()));
        }
        // This loop has no break, so when several status entries match, the last one wins. The
        // loops below stop at the first match.
        for (SysParamValue sysParamValue : customerStatusNameList) {

            // The comparison ignores case and is called on the parameter value, so a null code on
            // the DTO matches nothing and leaves the label unset.
            if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerStatus())) {
                dto.setCustomerStatusName(sysParamValue.getParamValueName());
            }
        }

        for (SysParamValue sysParamValue : customerSourceNameList) {

            if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerSource())) {
                dto.setCustomerSourceName(sysParamValue.getParamValueName());
                break;
            }
        }

        for (SysParamValue sysParamValue : customerTypeNameList) {

            if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerType())) {
                dto.setCustomerTypeName(sysParamValue.getParamValueName());
                break;
            }
        }

        for (SysParamValue sysParamValue : customerQualifList) {

            if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerQualif())) {
                dto.setCustomerQualifName(sysParamValue.getParamValueName());
                break;
            }
        }

        for (SysParamValue paramValue : serviceTypeList) {
            if (paramValue.getParamValue().equalsIgnoreCase(dto.getServiceType())) {
                dto.setServiceTypeName(paramValue.getParamValueName());
                break;
            }
        }

        for (SysParamValue paramValue : customerGradeList) {
            if (paramValue.getParamValue().equalsIgnoreCase(dto.getCustomerGrade())) {
                dto.setCustomerGradeName(paramValue.getParamValueName());
                break;
            }
        }

        // The province is numeric on the DTO and is compared through toString. So 11 matches area
        // code "11" but not "011".
        if (dto.getProvince() != null) {
            for (SysArea area : province) {
                if (dto.getProvince().toString().equals(area.getAreaCode())) {
                    dto.setProvinceName(area.getAreaName());
                }
            }
        }

        // Only the first sales chance returned by the DAO is exposed. With none, this step sets
        // neither chanceId nor projectId.
        List<CustomerSalesChanceDto> customerSalesChanceDtos = customerSalesChanceDao.selectByCustomerId(customer.getId());
        if (!CollectionUtils.isEmpty(customerSalesChanceDtos)) {
            dto.setChanceId(customerSalesChanceDtos.get(0).getID());
            dto.setProjectId(customerSalesChanceDtos.get(0).getProjectID());
        }
        return dto;
    }

    /**
     * Writes a track entry with trackWay "99" dated now. The track user is whoever the caller
     * passes, while the creator is always the session user, whose name is looked up remotely.
     */
    private void addTrackDetail(Long customerId, Long checkUserId, String checkUserName,
                                String summary) {

        CustomerTrackDetail trackDetail = new CustomerTrackDetail();
        trackDetail.setCustomerId(customerId);
        trackDetail.setTrackUserId(checkUserId);
        trackDetail.setTrackUserName(checkUserName);
        trackDetail.setTrackContent(summary);
        trackDetail.setTrackWay("99");
        trackDetail.setTrackDate(new Date());
        trackDetail.setCreateUserId(SessionUtil.getUserId());
        trackDetail.setCreateUserName(systemRemoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(SessionUtil.getUserId()));
        trackDetail.setCreateDate(new Date());
        bcrmCustomerTrackDetailInter.addTrackDetail(trackDetail);
    }

    @Override
    public List<Customer> selectByPhone(String phone, Long enterpriseId) {
        return bcrmCustomerDao.selectByPhone(phone, enterpriseId);
    }

    @Override
    public List<Customer> selectByAddress(String address, Long enterpriseId) {
        return bcrmCustomerDao.selectByAddress(address, enterpriseId);
    }

    @Override
    public List<Customer> selectByCustomerName(String customerName, Long enterpriseId) {
        return bcrmCustomerDao.selectByCustomerName(customerName, enterpriseId);
    }

    /**
     * Creates a customer with its company links, contacts, bank accounts and a change log entry,
     * and returns the new id in the message obj. The row is inserted with delStatus 1 and only
     * flipped to 0 by the last update, so a failure part way through leaves it at 1. Validation
     * runs first, and a failing message is returned as checkCustomer left it.
     */
    @Override
    public Message addCustomer(CustomerDto customer, RequestContent requestContent) {
        Message message = new Message();
        // Starts as failed, so only checkCustomer's success flag lets the method continue.
        message.setSuccess(false);
        // New customers always start unreviewed (0) and with delStatus 1 until the final step
        // below.
        customer.setCheckStatus(0);
        customer.setDelStatus(1);
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        checkCustomer(customer, message);

        if (!message.isSuccess()) {
            return message;
        }

        // A caller-supplied creator is kept; otherwise the session user is recorded as creator.
        if (customer.getCreateUserId() == null) {
            customer.setCreateUserId(userId);
            customer.setCreateUserName(userName);
        }

        customer.setCreateDateTime(new Date());
        // The manager is the session user even when a different creator was passed in.
        customer.setManagerUserId(userId);// 创建人=经营人
        customer.setPublicApply(0);
        // With a request, the enterprise's dynamic columns for code 350505 on bcrm_customer are
        // fetched and handed to the insert helper together with the request. Without a request, an
        // empty column list and a null request are passed instead.
        if (requestContent != null) {
            List<Map<String, String>> dynamicColumnList = systemAutoColInter.getAddOrEditAutoCol(
                    SessionUtil.getEnterpriseId(),
                    "350505",
                    "bcrm_customer");

            AutoColumnUtil.insertOrUpdateExe(
                    customer,
                    dynamicColumnList,
                    requestContent,
                    "com.brirador.dao.bcrm.BcrmCustomerDao.insert");
        } else {
            List<Map<String, String>> dynamicColumnList = new ArrayList<>();
            AutoColumnUtil.insertOrUpdateExe(
                    customer,
                    dynamicColumnList,
                    null,
                    "com.brirador.dao.bcrm.BcrmCustomerDao.insert");
        }

        // The insert helper exposes the generated key as primaryKeyId. Every child write below
        // uses customer.getId(), so this copy must come right after the insert.
        customer.setId(customer.getPrimaryKeyId());

        // companyId is parsed into a list of ids. When parsing yields none, no company link is
        // added.
        List<Long> ids = StringUtil.getLongIds(customer.getCompanyId());
        if (ids.size() > 0) {
            bcrmCustomerCompanyInter.addCompanyIds(customer.getId(), ids);
        }
        // Contacts arrive as a JSON array string under contactList. Each one is tied to the new
        // customer and stamped with the session user and the current time.
        String contactList = "";
        if (requestContent != null) {
            contactList = requestContent.getStringData("contactList");
        }

        if (!StringUtil.isBlank(contactList)) {
            List<ContactDetail> contacts = JSON.parseArray(contactList, ContactDetail.class);
            for (ContactDetail contact : contacts) {
                contact.setCustomerId(customer.getId());
                contact.setCreateUserId(userId);
                contact.setCreateUserName(userName);
                contact.setCreateDateTime(new Date());
                bcrmContactDetailInter.addContactDetail(contact);
            }
        }

        // Each bank account is bound to this customer and saved as a formal account (status 1).
        // message is overwritten by each addBankInfo result, but it is set to success again before
        // the method returns.
        List<BcrmBank> bankList = customer.getCustomerBankList();
        if (bankList != null && bankList.size() > 0) {
            for (BcrmBank bank : bankList) {
                bank.setBelongId(customer.getId());
                bank.setBelongName(customer.getCustomerName());
                bank.setAccountStatus(1); //正式账户
                message = bcrmBankInter.addBankInfo(bank);
            }
        }

        // Change log entry with changeStatus 0. In this class, 0 marks add or edit entries, 1
        // status changes and blacklist moves, 2 transfers to public, 3 reviews and 4 deletions.
        // The summary is the request's changeInfoList text, or empty without a request.
        CustomerLog log = new CustomerLog();
        log.setCustomerId(customer.getId());
        log.setChangeStatus(0);

        if (requestContent != null) {
            log.setSummary(requestContent.getStringData("changeInfoList"));
        } else {
            log.setSummary("");
        }
        log.setOperatorUserId(userId);
        log.setOperatorUserName(userName);
        log.setOperatorDateTime(new Date());
        bcrmCustomerLogInter.insert(log);

        // A bare Customer with only the id and delStatus 0, so the selective update has only that
        // flag to write for this row.
        Customer c = new Customer();
        c.setId(customer.getId());
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, customer.getEnterpriseId());
        c.setDelStatus(0);

        bcrmCustomerDao.updateSelective(c);

        // Success and the new id are set here whatever the bank calls returned.
        message.setSuccess(true);
        message.setObj(customer.getId());
        return message;
    }

    /**
     * Checks uniqueness within the enterprise in the order name, certificate, phone, address. It
     * stops at the first clash, setting obj to "2004" and an error text. success is set to true
     * only when every enabled check passes, so callers test isSuccess. The customer's own id goes
     * to each query next to the probed value.
     */
    private Message checkCustomer(Customer customer, Message message) {
        // Despite its name, this holds the enterprise id, which scopes every uniqueness query.
        Long companyId = customer.getEnterpriseId();
        // When this parameter value is "1", a duplicate name is tolerated unless the certificate
        // also clashes. Any other value, including null, rejects a duplicate name outright.
        String checkCustomerName = systemRemoteHandle.getSysParamServiceInter()
                .getParamValueByTypeIdAndValueId(2022111401L, 1L, customer.getEnterpriseId());

        if (!StringUtil.isBlank(customer.getCustomerName())) {
            List<Customer> nameList = bcrmCustomerDao.checkCustomer(customer.getCustomerName(), null, null, null, customer.getId(), companyId);

            if (nameList.size() >= 1) {
                if (!"1".equals(checkCustomerName)) {
                    message.setObj("2004");
                    message.setErrMessage("客户名称已存在！");
                    return message;
                }
                // The certificate is only checked inside the duplicate-name branch. If name A
                // exists, a new A with a new certificate passes and one with the same certificate
                // fails; a new name never reaches this query.
                List<Customer> certificateList = bcrmCustomerDao.checkCustomer(null, null, null, customer.getCertificate(), customer.getId(), companyId);
                if (certificateList.size() >= 1) {
                    message.setObj("2004");
                    message.setErrMessage("客户证件号码已存在！");
                    return message;
                }
            }
        }

        // Phone uniqueness is enforced only when this enterprise flag is on. The error names the
        // first customer holding the number.
        boolean customerPhoneOnly = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamBoolean(1020150505L, 1L, customer.getEnterpriseId());

        if (!StringUtil.isBlank(customer.getCustomerPhone()) && customerPhoneOnly) {
            List<Customer> phoneList = bcrmCustomerDao.checkCustomer(null, customer.getCustomerPhone(), null, null, customer.getId(), companyId);

            if (phoneList.size() >= 1) {
                message.setObj("2004");
                message.setErrMessage("联系电话已存在，客户：" + phoneList.get(0).getCustomerName());
                return message;
            }
        }

        // 企业324不校验详细地址
        if (!StringUtil.isBlank(customer.getCustomerAddress()) && 324L != companyId) {
            // Address uniqueness applies to every enterprise except 324. companyId is unboxed in
            // the condition above, so a customer with an address must carry an enterpriseId.
            List<Customer> addressList = bcrmCustomerDao.checkCustomer(
                    null,
                    null,
                    customer.getCustomerAddress(),
                    null,
                    customer.getId(),
                    companyId
            );

            if (addressList.size() >= 1) {
                message.setObj("2004");
                message.setErrMessage("详细地址已存在，客户：" + addressList.get(0).getCustomerName());
                return message;
            }
        }

        // Reached only when no enabled check found a clash.
        message.setSuccess(true);
        return message;
    }

    /**
     * Deletes each listed customer that has no contract and is not reviewed. Each deletion is
     * logged (changeStatus 4) and tracked, and when sync is on it is also deleted on the sync
     * side. If any customer has contracts, the message lists only those and leaves the reviewed
     * ones unmentioned. Ids go through Long.parseLong, so a non-numeric entry throws before the
     * later ids are handled.
     */
    @Override
    public Message deleteCustomer(String[] idArr) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

        List<Long> cantDeleteIds = new ArrayList<Long>();
        List<Long> contractCantDeleteIds = new ArrayList<Long>();
        for (String s : idArr) {
            Long id = Long.parseLong(s);
            // An id of 0 is skipped silently.
            if (id == 0L) {
                continue;
            }
            //查看是否存在合同数据，如果有合同数据：不能删除
            int cc = contractDao.getContractCountByCustomerId(id);
            // Any contract at all blocks deletion, whatever its state.
            if (cc > 0) {
                contractCantDeleteIds.add(id);
            } else {
                Customer c = bcrmCustomerDao.selectById(id);
                // checkStatus 2 means reviewed, and such customers are kept for the message. A
                // null status counts as unreviewed and is deleted.
                if (Integer.valueOf(2).equals(c.getCheckStatus())) {
                    cantDeleteIds.add(id);
                } else {
                    bcrmCustomerDao.deleteById(id);
                    // getCustomerNameById runs after deleteById and reads element 0, so the DAO
                    // must still return a name for this id at this point.
                    String customerName = getCustomerNameById(id);
                    String summary = "客户[" + customerName + "]被删除。";
                    CustomerLog log = new CustomerLog();
                    log.setCustomerId(id);
                    log.setChangeStatus(4);
                    log.setSummary(summary);
                    log.setOperatorUserId(userId);
                    log.setOperatorUserName(userName);
                    log.setOperatorDateTime(new Date());
                    // A sync parameter value of "1" enables the delete on the sync side, and only
                    // for customers that already have an ownerId. A failure there is printed and
                    // does not stop the log or track writes.
                    SysParamValue isSyncV10 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(
                            9010050005L,
                            32L,
                            SessionUtil.getEnterpriseId()
                    );
                    if (("1").equals(isSyncV10.getParamValue())) {
                        if (c.getOwnerId() != null) {
                            try {
                                customerSyncReceiveMiddleInter.deleteCustomer(c);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    bcrmCustomerLogInter.insert(log);
                    //添加跟踪记录
                    String summaryTrack = "删除了客户[" + customerName + "]";
                    addTrackDetail(id, userId, userName, summaryTrack);
                }
            }
        }
        // Names are joined with full-width commas and closed with a full-width stop. For ids [5,
        // 8], the loop appends name5 and a comma, then the last line adds name8 and the stop.
        int countContract = contractCantDeleteIds.size();
        if (countContract != 0) {
            //存在合同
            StringBuilder output = new StringBuilder("下列客户已存在合同管理中，不能删除：");
            for (int i = 0; i < countContract - 1; i++) {
                Long cantId = contractCantDeleteIds.get(i);
                output.append(getCustomerNameById(cantId)).append("，");
            }
            output.append(getCustomerNameById(contractCantDeleteIds.get(countContract - 1))).append("。");
            msg.setErrMessage(output.toString());
            return msg;
        }

        // Only reached when no contract-blocked id was found. It lists reviewed customers the same
        // way.
        int count = cantDeleteIds.size();
        if (count != 0) {
            StringBuilder output = new StringBuilder("下列客户已审核，不能删除：");
            for (int j = 0; j < count - 1; j++) {
                Long cantId = cantDeleteIds.get(j);
                output.append(getCustomerNameById(cantId)).append("，");
            }
            output.append(getCustomerNameById(cantDeleteIds.get(count - 1))).append("。");
            msg.setErrMessage(output.toString());
        }
        return msg;
    }

    /**
     * Validates the customer, writes the row through dynamic columns and rebuilds its company
     * links. It then applies bank account edits and removals, records a name change, logs and
     * tracks the submitted change texts, reconciles contacts and, if sync is on, pushes the edit.
     * requestContent must be non-null, and its origin JSON must be an array whose first element
     * carries Request.Data. The returned message is the last bank call's reply or the validated
     * one, with obj set to the id.
     */
    @Override
    public Message updateCustomer(CustomerDto customer, RequestContent requestContent) {
        Message message = new Message();
        Long userId = SessionUtil.getUserId();
        String sysUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

        // checkCustomer marks the message successful only when every enabled check passes.
        checkCustomer(customer, message);
        if (!message.isSuccess()) {
            return message;
        }

        customer.setUpdateUserId(userId);
        customer.setUpdateUserName(sysUserName);
        customer.setUpdateDateTime(new Date());
        customer.setPublicApply(0);
        Long customerId = customer.getId();

        StringBuilder remark = new StringBuilder();
        // The raw request is parsed again to get the submitted field values as sent, which
        // UpdateLogUtil compares with the stored DTO.
        JSONArray jsonArray = JSON.parseArray(requestContent.getOriginJson());
        JSONObject json = (JSONObject) jsonArray.get(0);
        JSONObject orign = json.getJSONObject("Request")
                .getJSONObject("Data");
        // The stored state must be read before the update below runs. Reading it afterwards would
        // make the change text compare the new values with themselves.
        CustomerDto cOld = selectCustomerById(customer.getId());
        DynamicColumn dynamicColumn = new DynamicColumn();
        dynamicColumn.setTableName(requestContent.getStringData("tableName"));
        dynamicColumn.setFunctionId(requestContent.getLongData("functionId"));

        // Open sea pool customers ("1") are saved with the columns of code 350575 through
        // updateOpenSeaPool. All others use code 350505 and the regular update statement.
        if ("1".equals(customer.getIsOpenSeaPool())) {
            List<Map<String, String>> dynamicColumnList = systemAutoColInter.getAddOrEditAutoCol(
                    SessionUtil.getEnterpriseId(),
                    "350575",
                    "bcrm_customer");
            AutoColumnUtil.insertOrUpdateExe(
                    customer,
                    dynamicColumnList,
                    requestContent,
                    "com.brirador.dao.bcrm.BcrmCustomerDao.updateOpenSeaPool");
        } else {
            List<Map<String, String>> dynamicColumnList = systemAutoColInter.getAddOrEditAutoCol(
                    SessionUtil.getEnterpriseId(),
                    "350505",
                    "bcrm_customer");
            AutoColumnUtil.insertOrUpdateExe(
                    customer,
                    dynamicColumnList,
                    requestContent,
                    "com.brirador.dao.bcrm.BcrmCustomerDao.update");
        }

        // A failure while building the change text is printed and ignored, so the rest of the save
        // still runs.
        try {
            String updateLog = UpdateLogUtil.UpdateLogJson(cOld, orign, customer.getEnterpriseId());
            remark.append(updateLog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Company links are replaced as a whole: all are deleted, then the parsed ids are
        // re-added. An empty companyId therefore leaves the customer with no links.
        bcrmCustomerCompanyInter.delByCustomerId(customer.getId());
        List<Long> ids = StringUtil.getLongIds(customer.getCompanyId());
        if (ids.size() > 0) {
            bcrmCustomerCompanyInter.addCompanyIds(customer.getId(), ids);
        }

        // Accounts with an id are updated and those without are added. Both are bound to this
        // customer and its submitted name, and each call replaces message.
        List<BcrmBank> bankList = customer.getCustomerBankList();
        if (bankList != null && bankList.size() > 0) {
            for (BcrmBank bank : bankList) {
                if (bank.getId() != null) {
                    //修改
                    logger.info("客户信息编辑操作==》执行账户信息更新");
                    bank.setBelongId(customerId);
                    bank.setBelongName(customer.getCustomerName());
                    message = bcrmBankInter.updateBankInfo(bank);
                } else {
                    //新增
                    logger.info("客户信息编辑操作==》执行账户信息新增");
                    bank.setBelongId(customerId);
                    bank.setBelongName(customer.getCustomerName());
                    message = bcrmBankInter.addBankInfo(bank);
                }
            }
        }

        // Ids of removed accounts arrive comma-separated, for example "3,9" becomes two ids passed
        // to deleteBankInfo.
        String toDelBankId = customer.getToDelCustomerBankId();
        if (StringUtil.isNotBlank(toDelBankId)) {
            String[] idArray = toDelBankId.split(",");
            if (idArray.length > 0) {
                bcrmBankInter.deleteBankInfo(idArray);
            }
        }

        // A name change is recorded only when the stored status is 0 or 3, or null, which counts
        // as 0. For a reviewed customer (2), this step writes no change record and no separate
        // name update.
        if (!StringUtil.isBlank(customer.getCustomerName())
                || !StringUtil.isBlank(customer.getShortName())) {
            Customer before = getCustomerCheckStatus(customerId);
            Integer status = 0;
            if (before != null) {
                if (before.getCheckStatus() != null) {
                    status = before.getCheckStatus();
                }
            }
            if (status == 0 || status == 3) {
                CustomerChangeName change = new CustomerChangeName();
                change.setCustomerId(customerId);
                change.setOldCustomerName(before.getCustomerName());
                change.setOldShortName(before.getShortName());
                change.setNewCustomerName(customer.getCustomerName());
                change.setNewShortName(customer.getShortName());
                // The change record is stored already approved (2), with the review user taken
                // from the submitted customer.
                change.setCheckStatus(2);
                change.setCheckUserId(customer.getCheckUserId());
                change.setCheckUserName(customer.getCheckUserName());
                change.setCheckDate(new Date());
                change.setCreateUserId(userId);
                change.setCreateUserName(sysUserName);
                change.setCreateDate(new Date());
                change.setRemark(customer.getRemark());
                bcrmCustomerChangeNameInter.addCustomerChangeName(change);
                Customer changeName = new Customer();
                changeName.setId(customerId);
                changeName.setCustomerName(customer.getCustomerName());
                changeName.setShortName(customer.getShortName());
                updateCustomerName(changeName);
            }
        }
        // Each non-blank change text becomes both a log entry and a track entry: changeInfoList
        // with changeStatus 0, and changeStatusList below with changeStatus 1.
        String changeInfoList = requestContent.getStringData("changeInfoList");
        if (!StringUtil.isBlank(changeInfoList)) {
            CustomerLog log = new CustomerLog();
            log.setCustomerId(customerId);
            log.setChangeStatus(0);
            log.setSummary(changeInfoList);
            log.setOperatorUserId(userId);
            log.setOperatorUserName(sysUserName);
            log.setOperatorDateTime(new Date());
            bcrmCustomerLogInter.insert(log);
            addTrackDetail(customerId, userId, sysUserName, changeInfoList);
        }

        String changeStatusList = requestContent.getStringData("changeStatusList");
        if (!StringUtil.isBlank(changeStatusList)) {
            CustomerLog log = new CustomerLog();
            log.setCustomerId(customerId);
            log.setChangeStatus(1);
            log.setSummary(changeStatusList);
            log.setOperatorUserId(userId);
            log.setOperatorUserName(sysUserName);
            log.setOperatorDateTime(new Date());
            bcrmCustomerLogInter.insert(log);
            addTrackDetail(customerId, userId, sysUserName, changeStatusList);
        }

        String contactList = requestContent.getStringData("contactList");
        // A blank or "[]" contactList leaves stored contacts untouched. Any other list is handled
        // as the customer's full set of contacts.
        if (!StringUtil.isBlank(contactList) && !"[]".equals(contactList)) {
            List<ContactDetail> contacts = JSON.parseArray(contactList, ContactDetail.class);
            List<ContactDetail> newContacts = new ArrayList<ContactDetail>();
            List<Long> existIds = new ArrayList<Long>();
            // Positive ids are existing contacts to update and keep. Anything else is new and is
            // held back for insert after the cleanup.
            for (ContactDetail contact : contacts) {
                if ((contact.getId() != null) && (contact.getId() > 0)) {
                    existIds.add(contact.getId());
                    contact.setUpdateUserId(userId);
                    contact.setUpdateUserName(sysUserName);
                    contact.setUpdateDateTime(new Date());
                    bcrmContactDetailInter.updateContactDetail(contact);
                } else {
                    contact.setCustomerId(customerId);
                    contact.setCreateUserId(userId);
                    contact.setCreateUserName(sysUserName);
                    contact.setCreateDateTime(new Date());
                    newContacts.add(contact);
                }
            }
            // Cleanup runs before the new contacts are inserted. When no existing id was kept,
            // deleteAllContactDetailByCustomerId would otherwise also remove the contacts just
            // added.
            if (existIds.size() > 0) {
                bcrmContactDetailInter.deleteContactDetailByExistIds(existIds, customerId);
            } else {
                bcrmContactDetailInter.deleteAllContactDetailByCustomerId(customerId);
            }
            if (newContacts.size() > 0) {
                for (ContactDetail contact : newContacts) {
                    bcrmContactDetailInter.addContactDetail(contact);
                }
            }
        }

        // A sync parameter value of "1" pushes the updated customer to the sync side. A missing
        // parameter row counts as off.
        SysParamValue isSyncV10 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, customer.getEnterpriseId());
        if (isSyncV10 != null && ("1").equals(isSyncV10.getParamValue())) {
            customerSyncReceiveMiddleInter.updateCustomer(customer);
        }
        message.setObj(customer.getId());
        return message;
    }

    /**
     * Pages customers by searchType: -1 uses the general params query, 0 the public pool, 1 the
     * regular page query and 3 the care list. Any other value returns an empty list with a null
     * total. searchType is unboxed for the comparisons, so it must not be null. Results are
     * decorated by assembleDto, stored on pageInfo and also returned.
     */
    @Override
    public List<CustomerDto> getCustomer(CustomerDto customer, PageInfo<CustomerDto> pageInfo, Integer searchType, Long id, List<SysAutoColColumnDto> queryDtos) {
        List<CustomerDto> result = new ArrayList<>();
        Long count = null;
        List<Long> managerIds = new ArrayList<Long>();
        // For -1 the total is set here and set again after decoration with the same value.
        if (searchType == -1) {
            result = bcrmCustomerDao.selectCustomersByParams(customer, managerIds, pageInfo, queryDtos, null);
            count = bcrmCustomerDao.selectCustomersCountByParams(customer, managerIds, pageInfo, queryDtos, null);
            // When a follow-up or track date filter is set, the total becomes the number of rows
            // returned instead of the DAO count; with 7 rows returned the total is 7. followUp
            // "-1" counts as no filter. && binds tighter than ||, so either date alone also
            // triggers this.
            if (!StringUtils.isEmpty(customer.getFollowUp())
                    && !"-1".equals(customer.getFollowUp())
                    || !StringUtils.isEmpty(customer.getTrackDetailStart())
                    || !StringUtils.isEmpty(customer.getTrackDetailEnd())) {
                count = (long) result.size();
            }
            pageInfo.setTotalCount(count);
        }
        // The public pool query takes a fixed 0L argument for both the rows and the count.
        if (searchType == 0) {
            result = bcrmCustomerDao.selectPublicCustomerByPage(
                    customer,
                    pageInfo,
                    0L,
                    queryDtos);
            count = bcrmCustomerDao.selectPublicCustomerCountByPage(
                    customer,
                    pageInfo,
                    0L,
                    queryDtos);
        } else if (searchType == 1) {
            count = bcrmCustomerDao.selectCountByPage(customer, pageInfo, queryDtos, null);
            result = bcrmCustomerDao.selectByPage(customer, pageInfo, queryDtos, null);
        } else if (searchType == 3) {
            // The care list passes flag 1 and no extra id to both the rows and the count query.
            result = bcrmCustomerDao.selectByPageMyCare(customer, null, pageInfo, 1, queryDtos);
            count = bcrmCustomerDao.selectCountByPageMyCare(customer, null, pageInfo, 1, queryDtos);
        }
        // Decoration returns a new list in the same order, which replaces the raw rows.
        result = assembleDto(result);

        pageInfo.setTotalCount(count);
        pageInfo.setList(result);
        return result;
    }

    /**
     * Decorates a page of DTOs in place and returns them in a new list in the same order. The
     * lookup lists are fetched once per page with the first row's enterpriseId, so every row is
     * labelled with that enterprise's parameters. A null or empty page returns an empty list
     * without any remote call.
     */
    private List<CustomerDto> assembleDto(List<CustomerDto> temp) {
        List<CustomerDto> result = new ArrayList<>();
        Long enterpriseId = 0L;
        if (temp != null && temp.size() > 0) {
            enterpriseId = temp.get(0).getEnterpriseId();
            List<SysParamValue> customerStatusNameList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050501L, enterpriseId);
            List<SysParamValue> customerSourceNameList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050502L, enterpriseId);
            List<SysParamValue> customerTypeNameList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050504L, enterpriseId);
            List<SysParamValue> customerQualifList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050505L, enterpriseId);
            List<SysParamValue> serviceTypeList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050510L, enterpriseId);
            List<SysParamValue> customerGradeList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050511L, enterpriseId);
            List<SysParamValue> locationRegionList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050531L, enterpriseId);
            SysParamValue isAppendCustomerTrack = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeIdAndValueId(2021120801L, 1L, enterpriseId);

            List<SysArea> province = systemRemoteHandle.getSysAreaServiceInter().getSystemAreaByParentAreaCode("0001");

            // Track entries for the whole page are loaded in one query and grouped by customer id.
            // This gives the follow-up marker: no entry "1", exactly one "2", two or more "3".
            List<Long> customerIdList = temp.stream().map(Customer::getId).distinct().collect(Collectors.toList());
            List<CustomerTrackDetail> byCustomerIdList = bcrmCustomerTrackDetailDao.getByCustomerIdList(customerIdList);
            Map<Long, List<CustomerTrackDetail>> customerIdMap = byCustomerIdList.stream().collect(Collectors.groupingBy(CustomerTrackDetail::getCustomerId));
            for (CustomerDto dto : temp) {
                List<CustomerTrackDetail> customerTrackDetails = customerIdMap.get(dto.getId());
                if (!CollectionUtils.isEmpty(customerTrackDetails)) {
                    if (customerTrackDetails.size() == 1) {
                        dto.setFollowUp("2");
                    } else {
                        dto.setFollowUp("3");
                    }
                } else {
                    dto.setFollowUp("1");
                }

                //经营人Name
                if (dto.getManagerUserId() != null) {
                    // The manager name is fetched remotely once per row that has a manager.
                    String managerName = systemRemoteHandle.getSysUserServiceInter()
                            .getSysUserNameByUserId(dto.getManagerUserId());
                    dto.setManagerUserName(managerName);
                }

                // A single numeric id is resolved here. The joined lookup further down then sets
                // personInChargeUserName for every row again, handling one id and several alike.
                if (!StringUtils.isEmpty(dto.getPersonInChargeUserId())
                        && !dto.getPersonInChargeUserId().contains(",")) {
                    String personInChargeUserName = systemRemoteHandle.getSysUserServiceInter()
                            .getSysUserNameByUserId(Long.valueOf(dto.getPersonInChargeUserId()));
                    dto.setPersonInChargeUserName(personInChargeUserName);
                }

                // 客户审核状态
                if (dto.getCheckStatus() != null) {
                    if (dto.getCheckStatus() == 2) {
                        dto.setCheckStatusName("已审核");
                    } else {
                        dto.setCheckStatusName("未审核");
                    }
                }

                // The text "null" is handled like a missing parent. One id resolves to that
                // customer's name. Several ids, such as "5,7", resolve to "name5,name7": ids with
                // no name found are skipped and the trailing comma is cut.
                if (dto.getParentCustomer() != null && dto.getParentCustomer().length() > 0 && !"null".equals(dto.getParentCustomer())) {
                    if (!dto.getParentCustomer().contains(",")) {
                        List<String> customerNameList = bcrmCustomerDao.selectCustomerNameById(Long.parseLong(dto.getParentCustomer()));
                        if (customerNameList != null && customerNameList.size() > 0) {
                            dto.setParentCustomerName(customerNameList.get(0));
                        }

                    } else {
                        List<Long> ids = StringUtil.getLongList(dto.getParentCustomer());
                        StringBuilder name = new StringBuilder();
                        for (Long id : ids) {
                            List<String> customerNameList = bcrmCustomerDao.selectCustomerNameById(id);
                            if (customerNameList != null && customerNameList.size() > 0) {
                                name.append(customerNameList.get(0)).append(",");
                            }
                        }
                        // 上级客户
                        if (name.length() > 0) {
                            dto.setParentCustomerName(name.substring(0, name.length() - 1));
                        }
                    }
                }
                // Names are joined with plain commas in id order. A blank id list sets an empty
                // string rather than null.
                String names = "";
                if (StringUtil.isNotBlank(dto.getPersonInChargeUserId())) {
                    List<Long> ids = StringUtil.getLongList(dto.getPersonInChargeUserId());
                    for (Long id : ids) {
                        if (StringUtil.isBlank(names)) {
                            names = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(id);
                        } else {
                            names = names + "," + systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(id);
                        }
                    }
                }
                dto.setPersonInChargeUserName(names);

                // A blank companyId is normalised to "0" with an empty name, as in the single-row
                // builder.
                if (StringUtil.isBlank(dto.getCompanyId())) {
                    dto.setCompanyId("0");
                    dto.setCompanyName("");
                }

                // This loop has no break, so the last matching status entry wins. The label loops
                // after it stop at the first match.
                for (SysParamValue sysParamValue : customerStatusNameList) {

                    if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerStatus())) {
                        dto.setCustomerStatusName(sysParamValue.getParamValueName());
                    }
                }

                for (SysParamValue sysParamValue : customerSourceNameList) {

                    if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerSource())) {
                        dto.setCustomerSourceName(sysParamValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue sysParamValue : customerTypeNameList) {

                    if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerType())) {
                        dto.setCustomerTypeName(sysParamValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue sysParamValue : customerQualifList) {

                    if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getCustomerQualif())) {
                        dto.setCustomerQualifName(sysParamValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : serviceTypeList) {
                    if (paramValue.getParamValue().equalsIgnoreCase(dto.getServiceType())) {
                        dto.setServiceTypeName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : customerGradeList) {
                    if (paramValue.getParamValue().equalsIgnoreCase(dto.getCustomerGrade())) {
                        dto.setCustomerGradeName(paramValue.getParamValueName());
                        break;
                    }
                }

                // The location region label is resolved only in this page builder, not in the
                // single-row one.
                for (SysParamValue sysParamValue : locationRegionList) {

                    if (sysParamValue.getParamValue().equalsIgnoreCase(dto.getLocationRegion())) {
                        dto.setLocationRegionName(sysParamValue.getParamValueName());
                        break;
                    }
                }

                // Numeric province compared through toString: 11 matches area code "11" only.
                if (dto.getProvince() != null) {
                    for (SysArea area : province) {
                        if (dto.getProvince().toString().equals(area.getAreaCode())) {
                            dto.setProvinceName(area.getAreaName());
                        }
                    }
                }

                // The care flag is per session user: the status of the first matching care record,
                // or 0 when that user has none. It costs one DAO call per row.
                CustomerCareDetail careDetail = new CustomerCareDetail();
                careDetail.setCustomerId(dto.getId());
                careDetail.setCareUserId(SessionUtil.getUserId());
                List<CustomerCareDetail> carelist = careDetailDao.selectCareDetail(careDetail);
                if (carelist != null && carelist.size() > 0) {
                    dto.setCare(carelist.get(0).getCareStatus());
                } else {
                    dto.setCare(0);
                }

                // When this enterprise parameter value is "1", up to 999 track entries from offset
                // 1 are appended. Each entry is written as "date,user,content;" followed by a
                // newline, with the date formatted to seconds.
                if ("1".equals(isAppendCustomerTrack.getParamValue())) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setSqlServerStart(1L);
                    pageInfo.setPageSize(999L);
                    CustomerTrackDetail trackDetail = new CustomerTrackDetail();
                    trackDetail.setCustomerId(dto.getId());
                    List<CustomerTrackDetail> trackDetailList = bcrmCustomerTrackDetailInter.getTrackDetailByTrackPage(trackDetail, pageInfo);
                    StringBuilder customerTrackDetail = new StringBuilder();
                    if (!CollectionUtils.isEmpty(trackDetailList)) {
                        for (CustomerTrackDetail track : trackDetailList) {
                            customerTrackDetail.append(DateUtil.formatDate(track.getTrackDate(), "yyyy-MM-dd HH:mm:ss")).append(",").append(track.getTrackUserName()).append(",").append(track.getTrackContent()).append(";").append("\n");
                        }

                        dto.setCustomerTrackDetail(customerTrackDetail.toString());
                    }

                }
                result.add(dto);
            }

            return result;
        } else {
            return result;
        }
    }

    /**
     * Reads the new status from the request body and the id from customerId. It writes the review
     * fields with the session user as reviewer, then logs (changeStatus 3) and tracks the change.
     * Both the stored and the new status index checkStatusNames, so each must be non-null and
     * within 0 to 3; for a move from 0 to 2, the text goes from the unreviewed label to the
     * reviewed one.
     */
    @Override
    public void updateCheckStatus(RequestContent requestContent) {
        CustomerDto customer = RequestUtil
                .toJavaObject(requestContent, CustomerDto.class);

        Long customerId = requestContent.getLongData("customerId");
        // The old name and status must be read before updateCheckStatus writes the new status.
        // Otherwise the summary would show the new status twice.
        Customer before = getCustomerCheckStatus(customerId);
        String summary = "将客户[" + before.getCustomerName() + "]的审核状态由["
                + checkStatusNames[before.getCheckStatus()] + "]改为["
                + checkStatusNames[customer.getCheckStatus()] + "]";
        customer.setId(customerId);
        customer.setCheckUserId(SessionUtil.getUserId());
        customer.setCheckUserName(systemRemoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(SessionUtil.getUserId()));
        customer.setCheckDateTime(new Date());
        bcrmCustomerDao.updateCheckStatus(customer);
        CustomerLog log = new CustomerLog();
        log.setCustomerId(customerId);
        log.setChangeStatus(3);
        // The log summary is prefixed with the reviewer's name, while the track entry gets the
        // bare summary.
        log.setSummary(customer.getCheckUserName() + summary);
        log.setOperatorUserId(customer.getCheckUserId());
        log.setOperatorUserName(customer.getCheckUserName());
        log.setOperatorDateTime(new Date());
        bcrmCustomerLogInter.insert(log);
        addTrackDetail(customerId, customer.getCheckUserId(), customer.getCheckUserName(),
                summary);

    }

    /**
     * Returns the first row the DAO gives. With no row, get(0) throws, so the id must exist.
     */
    @Override
    public Customer getCustomerCheckStatus(Long id) {

        return bcrmCustomerDao.selectCustomerCheckStatusById(id).get(0);
    }

    @Override
    public void updateCustomerManagerUser(CustomerDto customer) {
        bcrmCustomerDao.updateManagerUser(customer);
    }

    /**
     * Moves a customer into the public pool. It stores the given public-change record, records a
     * manager change from the current manager to 0 with an empty name, updates the row and writes
     * a changeStatus 2 log, all with the session user as operator. The old manager name is left
     * unset when the remote user lookup returns null.
     */
    @Override
    public void updateToPublicWithId(Long id, CustomerPublicChange customerPublicChange) {
        bcrmCustomerPublicChangeDao.insert(customerPublicChange);

        ChangeManager change = new ChangeManager();
        // The row is read before the public update, so the recorded old manager is the one in
        // place before the move.
        CustomerDto customer = bcrmCustomerDao.selectById(id);
        change.setCustomerId(id);
        change.setOldManagerUserId(customer.getManagerUserId());
        SysUser oldManagerUser = systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(customer.getManagerUserId());
        if (null != oldManagerUser) {
            change.setOldManagerUserName(oldManagerUser.getUserName());
        }
        String name = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
        change.setNewManagerUserId(0L);
        change.setNewManagerUserName("");
        String summary = "客户[" + customer.getCustomerName() + "]已到有效期，转为公共客户。";
        change.setRemark(summary);
        change.setCreateUserId(SessionUtil.getUserId());

        change.setCreateUserName(name);
        change.setCreateDate(new Date());
        bcrmCustomerDao.updateToPublicWithId(id);
        changeManagerDao.insert(change);
        CustomerLog log = new CustomerLog();
        log.setCustomerId(id);
        log.setSummary(summary);
        log.setChangeStatus(2);
        log.setOperatorUserId(SessionUtil.getUserId());
        log.setOperatorUserName(name);
        log.setOperatorDateTime(new Date());
        // Written straight through the log DAO, unlike the other methods here, which go through
        // bcrmCustomerLogInter.
        bcrmCustomerLogDao.insert(log);
    }

    @Override
    public void updateCustomerStatus(Customer customer) {
        bcrmCustomerDao.updateSelective(customer);
    }

    /**
     * Returns the first name. An unknown id makes get(0) throw, and deleteCustomer and moveToBlack
     * both call this.
     */
    @Override
    public String getCustomerNameById(Long id) {

        return bcrmCustomerDao.selectCustomerNameById(id).get(0);
    }

    @Override
    public int getCustomerCountByName(String name, Long id, Long enterpriseId) throws Exception {
        return this.bcrmCustomerDao.countByName(name, id, enterpriseId);
    }

    @Override
    public int getCustomerCountByNameAndProperty(String name, Long id,
                                                 String customerProperty, Long enterpriseId) throws Exception {
        // The DAO takes the property before the id, the reverse of this method's parameter order.
        return this.bcrmCustomerDao.countByNameAndProperty(name, customerProperty, id,
                enterpriseId);
    }

    private List<Long> getUserIds(String curManager) {
        List<Long> ids = Lists.newArrayList();
        if (StringUtils.isEmpty(curManager)) {
            return ids;
        }
        List<SysUserDto> users = null;
        return ids;
    }

    /**
     * Moves a customer into the blacklist (operateType 1) or out of it (any other value). It
     * records the operation and logs (changeStatus 1) and tracks it. Moving in is refused when
     * verifyCustomer finds a blocking contract; that is the only case with an error text, and
     * nothing is written then.
     */
    @Override
    public Message moveToBlack(CustomerBlackRecord blackRecord) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        SysParamValue reason = new SysParamValue();
        // A reason of null or -1 skips the lookup. The move-in summary then uses the name of the
        // blank SysParamValue created above.
        if (blackRecord.getReason() != null && blackRecord.getReason() != -1) {
            reason = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeIdAndValueId(35052001L,
                            blackRecord.getReason().longValue(),
                            blackRecord.getEnterpriseId());
        }
        // operateType is unboxed, so it must be non-null.
        if (blackRecord.getOperateType() == 1) {
            // 有未到期或未终止的合同时不允许移入
            Boolean aBoolean = verifyCustomer(blackRecord.getCustomerId());
            if (aBoolean) {
                msg.setErrMessage("该客户有合同未到期或者未终止，不允许移入!");
                return msg;
            }
            bcrmCustomerDao.moveInBlack(blackRecord.getCustomerId());
        } else {
            bcrmCustomerDao.moveOutBlack(blackRecord.getCustomerId());
        }
        blackRecord.setCreateUserId(userId);
        blackRecord.setCreateUserName(userName);
        blackRecord.setCreateDateTime(new Date());
        // The record is stamped with the session user and saved for both directions, after the DAO
        // move.
        bcrmCustomerBlackRecordDao.insertBlackRecord(blackRecord);
        String customerName = getCustomerNameById(blackRecord.getCustomerId());
        String summary = null;
        // Move-in summaries cite the reason label; move-out summaries cite the free-text remark.
        if (blackRecord.getOperateType() == 1) {
            summary = "客户[" + customerName + "]被移入黑名单。移入原因：" + reason.getParamValueName();
        } else {
            summary = "客户[" + customerName + "]被移出黑名单。移出原因：" + blackRecord.getRemark();
        }
        CustomerLog log = new CustomerLog();
        log.setCustomerId(blackRecord.getCustomerId());
        log.setChangeStatus(1);
        log.setSummary(summary);
        log.setOperatorUserId(userId);
        log.setOperatorUserName(userName);
        log.setOperatorDateTime(new Date());
        bcrmCustomerLogInter.insert(log);
        addTrackDetail(blackRecord.getCustomerId(), userId, userName, summary);
        return msg;
    }

    /*
     * 校验客户是否有未到期或未终止的合同，有则不能移入黑名单
     * */
    private Boolean verifyCustomer(Long customerId) {
        // The contract list is fetched before the status test. A customer with status "1" is never
        // blocked. Otherwise, the first contract in state "0", "1" or "4" blocks: states [2, 4]
        // give true, while [2, 3] or no contracts give false.
        CustomerDto customerDto = bcrmCustomerDao.selectById(customerId);
        List<BcrmContractInfo> contractInfoList = contractDao.getContractInfoByCustomerId(customerId);
        if ("1".equals(customerDto.getCustomerStatus())) {
            return false;
        }
        if (contractInfoList.size() <= 0) {
            return false;
        }
        for (BcrmContractInfo bcrmContractInfo : contractInfoList) {
            if ("0".equals(bcrmContractInfo.getContractState())
                    || "1".equals(bcrmContractInfo.getContractState())
                    || "4".equals(bcrmContractInfo.getContractState())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int countCustomersByParams(CustomerDto customer) {
        return bcrmCustomerDao.countCustomersByCheckStatus(customer);
    }

    @Override
    public List<CustomerDto> customerRepeatCheckByName(String customerName, Long enterpriseId) {

        List<CustomerDto> list = new ArrayList<CustomerDto>();
        // Adds the manager's user name to each duplicate-name hit. managerUserId goes to the
        // remote lookup as stored.
        for (CustomerDto dto : bcrmCustomerDao.customerRepeatCheckByName(customerName, enterpriseId)) {
            dto.setManagerUserName(systemRemoteHandle.getSysUserServiceInter()
                    .getSysUserNameByUserId(dto.getManagerUserId()));
            list.add(dto);
        }
        return list;
    }

    /**
     * 根据条件以及数据权限分页查询
     */
    @Override
    public List<CustomerDto> getCustomerMsgListByPage(CustomerDto params, PageInfo pageInfo) {
        // A null filter becomes an empty one, so the DAO always receives an object.
        if (params == null) {
            params = new CustomerDto();
        }
        List<CustomerDto> temp = null;
        String viewRights = "0";
        if (viewRights == null || viewRights.isEmpty()) {
            return new ArrayList<CustomerDto>();
        } else {
            // The view level is capped at 3. A level of 1 stays 1, while 5 becomes 3, which falls
            // to the default and returns an empty list.
            Long viewRight = TransformUtil.longValueOf(viewRights);
            Long realViewRight = 3L;
            if (viewRight < realViewRight) {
                realViewRight = viewRight;
            }
            switch (realViewRight.toString()) {
                case "0":// 全部人员的数据
                    params.setCreateUserId(null);
                    // Level 0 clears createUserId so no creator filter applies, and passes no temp
                    // table with flag 0.
                    temp = bcrmCustomerDao.getCustomerMsgListByPage(params, pageInfo, null,
                            0);
                    break;
                case "1":
                    params.setCreateUserId(SessionUtil.getUserId());
                    List<Long> departmentIds = null;
                    if (departmentIds == null || departmentIds.isEmpty()) {
                        return new ArrayList<CustomerDto>();
                    } else {
                        // 创建临时表
                        String tName = "getCustomerID" + SessionUtil.getUserId() + System.currentTimeMillis();
                        temporaryTableUtil.createAndInsert(tName, departmentIds);
                        List<Long> customerIds = bcrmCustomerDao.selectCustomerIdByCompanyIdTable(tName, params.getEnterpriseId());
                        temporaryTableUtil.delete(tName);
                        // 创建临时表
                        String tableName = "getCustomer" + SessionUtil.getUserId() + System.currentTimeMillis();
                        temporaryTableUtil.createAndInsert(tableName, customerIds);
                        temp = bcrmCustomerDao.getCustomerMsgListByPage(params, pageInfo,
                                tableName, 0);
                        temporaryTableUtil.delete(tableName);
                    }
                    break;
                case "2":// 仅个人
                    // Level 2 filters by the session user as creator and passes flag 1.
                    params.setCreateUserId(SessionUtil.getUserId());
                    temp = bcrmCustomerDao.getCustomerMsgListByPage(params, pageInfo,
                            null, 1);
                    break;
                default:
                    return new ArrayList<CustomerDto>();
            }

        }
        return temp;
    }

    private List<CustomerDto> initParam(List<CustomerDto> list) {
        Long enterpriseId = 0L;
        if (list != null && list.size() > 0) {
            enterpriseId = list.get(0).getEnterpriseId();
            List<SysParamValue> typeList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050504L, enterpriseId);
            List<SysParamValue> sourceList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050502L, enterpriseId);
            List<SysParamValue> serviceTypeList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050510L, enterpriseId);
            List<SysParamValue> customerGradeList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050511L, enterpriseId);
            List<SysParamValue> statusList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050501L, enterpriseId);
            List<SysParamValue> qualifList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35050505L, enterpriseId);
            systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35051003L, enterpriseId);
            systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35051001L, enterpriseId);
            List<SysParamValue> roleIdentityList = systemRemoteHandle.getSysParamServiceInter()
                    .getSysParamValueByTypeId(35051002L, enterpriseId);

            for (int i = 0; i < list.size(); i++) {
                String names = "";
                if (StringUtil.isNotBlank(list.get(i).getPersonInChargeUserId())) {
                    List<Long> ids = StringUtil.getLongList(list.get(i).getPersonInChargeUserId());
                    for (Long id : ids) {
                        SysUser s = systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(id);
                        if (s != null) {
                            names = names + s.getUserName() + ",";
                        }
                    }
                }
                list.get(i).setPersonInChargeUserName(names);

                // 签约公司
                if (list.get(i).getCompanyId() != null) {
                    SysDepartment sd = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(list.get(i).getCompanyId(), list.get(i).getEnterpriseId());
                    if (sd != null) {
                        list.get(i).setCompanyName(sd.getDepartmentName());
                    }
                }

                for (SysParamValue paramValue : typeList) {
                    if (paramValue.getParamValue().equals(String.valueOf(list.get(i).getCustomerType()))) {
                        list.get(i).setCustomerTypeName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : sourceList) {
                    if (paramValue.getParamValue().equals(String.valueOf(list.get(i).getCustomerSource()))) {
                        list.get(i).setCustomerSourceName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : serviceTypeList) {
                    if (paramValue.getParamValue().equals(String.valueOf(list.get(i).getServiceType()))) {
                        list.get(i).setServiceTypeName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : customerGradeList) {
                    if (paramValue.getParamValue().equals(String.valueOf(list.get(i).getCustomerGrade()))) {
                        list.get(i).setCustomerGradeName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : statusList) {
                    if (paramValue.getParamValue().equals(String.valueOf(list.get(i).getCustomerStatus()))) {
                        list.get(i).setCustomerStatusName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : qualifList) {
                    if (paramValue.getParamValue().equals(String.valueOf(list.get(i).getCustomerQualif()))) {
                        list.get(i).setCustomerQualifName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : roleIdentityList) {
                    if (paramValue.getParamValue().equals(String.valueOf(list.get(i).getRoleIdentity()))) {
                        list.get(i).setRoleIdentityName(paramValue.getParamValueName());
                        break;
                    }
                }
            }
            return list;
        } else {
            return list;
        }
    }

    //通过合同ID找到对应的客户 更新客户状态
    @Override
    public void updateCustomerStautsByFlow(Long taskID, Long enterpriseId) {
        // The parameter value held in bpmDB is handed to the DAO with the task id and the
        // enterprise. A missing parameter row makes getParamValue fail. The customer found is
        // written back through the full update statement.
        String bpmDB = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(
                100801L, 2L, enterpriseId).getParamValue();
        Customer customer = bcrmCustomerDao.selectByFlowContractID(taskID, bpmDB, enterpriseId);
        bcrmCustomerDao.update(customer);
    }

    //批量更新未关联流程的客户状态
    @Override
    public void customerStatusChange(Long enterpriseId) {
        String bpmDB = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(
                100801L, 2L, enterpriseId).getParamValue();
        // Each unlinked customer the DAO returns is written back one by one with the full update
        // statement, using the same bpmDB value.
        List<Customer> customerList = bcrmCustomerDao.selectCustomerNotLink(bpmDB, enterpriseId);
        for (Customer customer : customerList) {
            bcrmCustomerDao.update(customer);
        }

    }

    @Override
    public Map<String, String> batchAddCenter(Long enterpriseId) {
        // Keyed by customer name, so two customers with the same name keep only the later outcome.
        // 50 is only the initial capacity.
        Map<String, String> resultMap = new HashMap<String, String>(50);
        List<Customer> customerList = bcrmCustomerDao.selectCustomerByNoSendCenter(enterpriseId);
        for (Customer customer : customerList) {
            Message message = customerSyncReceiveMiddleInter.addCustomer(customer);
            logger.info("message: {}", JsonUtil.toJsonString(message));
            if (message.isSuccess()) {
                // On success, the sync side's obj is the new ownerId, cast to Long and saved with
                // a selective update. customerAddCenter uses this ownerId to choose an update over
                // another add.
                Long ownerId = (Long) message.getObj();
                resultMap.put(customer.getCustomerName(), "同步成功！中台客户id=" + ownerId + ";");
                Customer record = new Customer();
                record.setId(customer.getId());
                record.setOwnerId(ownerId);
                bcrmCustomerDao.updateSelective(record);
            } else {
                // A failed customer keeps no ownerId and is handled again by the next batch run,
                // if the DAO still selects it.
                resultMap.put(customer.getCustomerName(), "同步失败！失败原因=" + message.getErrMessage() + ";");
            }
        }
        return resultMap;
    }

    /**
     * 从主数据系统获取客商信息并保存为供应商和客户
     */
    @Override
    public Message addByMdSystem(Long enterpriseId) {
        // The message starts blank. It is returned with an error text on a non-200 reply, an empty
        // data array or an exception.
        Message msg = new Message();
        // 调用主数据接口
        String urlParam = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(1020150507L, 1L, enterpriseId);
        String appKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(1020150507L, 2L, enterpriseId);
        String appSecret = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(1020150507L, 3L, enterpriseId);
        String updateDate = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(1020150507L, 4L, enterpriseId);

        String url = urlParam + "/rest/api/v1/mdm/supplier";
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        Map<String, String> requestHeader = new HashMap<String, String>();
        requestHeader.put("appKey", appKey);
        requestHeader.put("appSecret", appSecret);
        handler.setRequestHeader(requestHeader);
        JSONObject params = new JSONObject();
        // The body asks for dverType 2 data changed since updated_date.
        params.put("dverType", 2);
        params.put("updated_date", updateDate);
        logger.info(">>> reqParam: " + params.toJSONString());

        String reqParams = params.toJSONString();
        handler.setRequestParam(reqParams);
        //记录日志
        SysThirdApiLog log = new SysThirdApiLog();
        log.setReqMode(12);
        log.setReqUrl(urlParam);
        log.setReqName("/rest/api/v1/mdm/supplier");
        log.setReqDate(new Date());
        log.setReqUrl(url);
        log.setReqParam(reqParams);
        log.setReqSuccess(0);

        try {
            HttpClientUtil.connect(handler);
            logger.info(handler.toString());
            // Only HTTP 200 is parsed. The body's data array is serialised again and bound to
            // CustomerAndSupplierInfo.
            if (handler.getResponseCode() == 200) {
                JSONObject result = JSONObject.parseObject(handler.getResponseText());
                if (result != null) {
                    JSONArray dataList = result.getJSONArray("data");
                    String JSONStr = JSON.toJSONString(dataList);
                    if (dataList != null && dataList.size() > 0) {
                        List<CustomerAndSupplierInfo> infoList = JSONObject.parseArray(JSONStr, CustomerAndSupplierInfo.class);
                        // Customer type labels are loaded once for the batch and matched by name
                        // in insertCustomer.
                        List<SysParamValue> customerTypeList = systemRemoteHandle.getSysParamServiceInter()
                                .getSysParamValueByTypeId(35053006L, enterpriseId);
                        for (CustomerAndSupplierInfo info : infoList) {
                            info.setEnterpriseId(enterpriseId);
                            // Rows with dataStatus 1 are skipped. Every other row upserts a
                            // supplier and then a customer, both keyed by the row's sn code.
                            if (info.getDataStatus() != 1) {
                                // 保存客商
                                insertSupplier(info);
                                // 保存客户
                                msg = insertCustomer(info, msg, customerTypeList);
                            }
                        }
                        // The log records success only when msg reports success after the loop.
                        // The message text then comes from the response.
                        if (msg.isSuccess()) {
                            msg.setErrMessage(result.getString("message"));
                            msg.setSuccess(true);
                            log.setReqSuccess(1);
                        }
                    } else {
                        msg.setErrMessage("获取主数据客商信息失败：" + result.getString("message"));
                    }
                }
            } else {
                msg.setErrMessage("获取主数据客商信息接口调用失败" + handler.getResponseMsg());
            }
        } catch (Exception e) {
            // The exception text goes into the message, and the finally block still records the
            // call log before the return.
            msg.setErrMessage("获取主数据客商信息异常，" + e.getMessage());
            return msg;
        } finally {
            sysThirdApiLogService.addLog(log);
        }

        return msg;

    }

    @Override
    public void test() {
        String JSONStr = "[{\"id\":\"AsSYLvGMlGwZxq-9jx7a1A\",\"sn\":\"00008052\",\"dataStatus\":\"0\",\"dataVersion\":\"1\",\"createdDate\":\"2022-04-27 09:51:35\",\"updatedDate\":\"2022-04-27 09:51:35\",\"dverType\":\"2\",\"corporate_name\":\"测试21\",\"unifiedsocial_creditcode\":\"1.23321123E8\"}]";
        List<CustomerAndSupplierInfo> infoList = JSONObject.parseArray(JSONStr, CustomerAndSupplierInfo.class);
        List<SysParamValue> customerTypeList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35053006L, 0L);
        for (CustomerAndSupplierInfo info : infoList) {
            if (info.getDataStatus() != 1) {
                Message msg = new Message();
                // 保存客商
                insertSupplier(info);
                // 保存客户
                insertCustomer(info, msg, customerTypeList);
            }
        }
    }

    /**
     * Upserts a supplier from one master data row, keyed by sn code. An existing supplier with a
     * non-zero id is updated; otherwise a new one is inserted. Supplier type and department are
     * resolved by name, and when no department is found both department and organization fall back
     * to 240. The enterprise id is fixed at 107 rather than taken from the row.
     */
    @Override
    public void insertSupplier(CustomerAndSupplierInfo info) {
        PurveyCompanyV10 supplier = new PurveyCompanyV10();
        supplier.setSnCode(info.getSn());
        supplier.setCompanyName(info.getCorporate_name());
        supplier.setOrganizationCode(info.getUnifiedsocial_creditcode());
        supplier.setIntroduction(info.getBusiness_scope());
        supplier.setAddress(info.getAddress());
        supplier.setDeleteFlag(0);
        supplier.setEnterpriseId(107L);
        // The supplier type is looked up only for a non-blank category.
        if (StringUtil.isNotBlank(info.getSupplier_category())) {
            supplier.setSupplierType(bcrmCustomerDao.getSupplierTypeByName_V10(info.getSupplier_category()));
        }
        if (StringUtil.isNotBlank(info.getOrg())) {
            supplier.setDepartmentId(bcrmCustomerDao.getDeptIdByName_V10(info.getOrg()));
            supplier.setOrganizationId(supplier.getDepartmentId());
        }
        // Also covers a department name the DAO could not resolve, since organizationId then stays
        // null.
        if (supplier.getOrganizationId() == null) {
            supplier.setDepartmentId(240L);
            supplier.setOrganizationId(240L);
        }
        PurveyCompanyV10 existSupplier = bcrmCustomerDao.selectSupplierBySnCode(info.getSn());
        if (existSupplier != null && existSupplier.getId().compareTo(0L) != 0) {
            supplier.setId(existSupplier.getId());
            supplier.setUpdateDateTime(new Date());
            bcrmCustomerDao.updateSupplier_V10(supplier);
        } else {
            supplier.setCreateDateTime(new Date());
            bcrmCustomerDao.insertSupplier_V10(supplier);
        }
    }

    /**
     * Upserts a customer from one master data row by sn code. It fills name, certificate, scope,
     * address, type, company, province and city, and refreshes the company links. The message
     * passed in is returned untouched. New customers get the row's enterpriseId; existing ones are
     * changed through updateSelective.
     */
    public Message insertCustomer(CustomerAndSupplierInfo info, Message msg, List<SysParamValue> customerTypeList) {
        CustomerDto customer = new CustomerDto();
        customer.setSnCode(info.getSn());
        customer.setCustomerName(info.getCorporate_name());
        customer.setCertificate(info.getUnifiedsocial_creditcode());
        customer.setCustomerInfo(info.getBusiness_scope());
        customer.setCustomerAddress(info.getAddress());
        customer.setDelStatus(0);
        // The manager is fixed to user 1, and the sn code also serves as the customer number.
        customer.setManagerUserId(1L);
        customer.setCustomerNo(info.getSn());
        //设置客户类型
        for (SysParamValue customerType : customerTypeList) {
            if (customerType.getParamValueName().equalsIgnoreCase(info.getSupplier_category())) {
                customer.setCustomerType(customerType.getParamValue());
            }
        }
        //设置所属公司
        if (StringUtil.isNotBlank(info.getOrg())) {
            SysDepartment dep = systemRemoteHandle.getSysDepartmentServiceInter()
                    .selectSysDepartmentByAncestorName(info.getOrg());
            if (dep != null) {
                customer.setCompanyId(dep.getDepartmentId());
            }
        }
        //设置地址
        if (StringUtil.isNotBlank(info.getProvince())) {
            SysArea province = systemRemoteHandle.getSysAreaServiceInter().getSystemAreaByAreaName(info.getProvince());
            if (province != null) {
                customer.setProvince(Integer.parseInt(province.getAreaCode()));
                customer.setProvinceName(province.getAreaName());
            }

        }
        if (StringUtil.isNotBlank(info.getCity())) {
            SysArea city = systemRemoteHandle.getSysAreaServiceInter().getSystemAreaByAreaName(info.getCity());
            if (city != null) {
                customer.setCity(Integer.parseInt(city.getAreaCode()));
                customer.setCityName(city.getAreaName());
            }
        }

        // 根据snCode判断是否新增或更新
        CustomerDto existCustomer = bcrmCustomerDao.selectCustomerBySnCode(info.getSn());
        // The default is set before the ids are parsed, and the id list also falls back to 240 if
        // parsing gives nothing.
        if (customer.getCompanyId() == null) {
            customer.setCompanyId("240");
        }
        // Existing customers keep their id, receive the new values and have their company links
        // deleted and re-added. New ones are inserted with a creation time.
        if (existCustomer != null && existCustomer.getId().compareTo(0L) != 0) {
            customer.setUpdateDateTime(new Date());
            customer.setId(existCustomer.getId());
            bcrmCustomerDao.updateSelective(customer);
            bcrmCustomerCompanyInter.delByCustomerId(customer.getId());
            List<Long> ids = StringUtil.getLongIds(customer.getCompanyId());
            if (ids.size() <= 0) {
                ids.add(240L);
            }
            bcrmCustomerCompanyInter.addCompanyIds(customer.getId(), ids);
        } else {
            customer.setCreateDateTime(new Date());
            customer.setEnterpriseId(info.getEnterpriseId());
            bcrmCustomerDao.insert(customer);
            List<Long> ids = StringUtil.getLongIds(customer.getCompanyId());
            if (ids.size() <= 0) {
                ids.add(240L);
            }
            bcrmCustomerCompanyInter.addCompanyIds(customer.getId(), ids);
        }
        return msg;
    }


    /**
     * Adds the customer on the sync side when it has no ownerId yet, and stores the returned
     * ownerId. Otherwise it sends an update. Any exception is printed and reported as a failure
     * text. On the add path the returned message is the sync side's own reply.
     */
    @Override
    public Message customerAddCenter(CustomerDto customer) {
        Message msg = new Message();
        try {
            if (customer.getOwnerId() == null) {
                msg = customerSyncReceiveMiddleInter.addCustomer(customer);
                if (msg != null && msg.isSuccess()) {
                    Long ownerId = (Long) msg.getObj();
                    Customer c = new Customer();
                    c.setId(customer.getId());
                    c.setOwnerId(ownerId);
                    bcrmCustomerDao.updateSelective(c);
                }
            } else {
                customerSyncReceiveMiddleInter.updateCustomer(customer);
            }
        } catch (Exception e) {
            msg.setErrMessage("同步中台失败！");
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 中台客户合并
     */
    @Override
    public Message v10MergeCustomer(String reqString) {
        // Validates in this order: parsable JSON, a non-null object, ownerId present, at least one
        // local customer with that ownerId, mergedOwnerId present. The first failure returns with
        // its own error text. For {"ownerId":5,"mergedOwnerId":9} with local rows under 5, both
        // ids go to updateCustomerOwnerId and success is returned.
        Message msg = new Message();
        JSONObject json;
        try {
            json = JSONObject.parseObject(reqString);
        } catch (Exception e) {
            msg.setErrMessage("请传入合法格式json字符串！");
            msg.setSuccess(false);
            return msg;
        }
        // Parsing can give null without throwing, so this separate check catches it.
        if (json == null) {
            msg.setErrMessage("入参不可为空");
            msg.setSuccess(false);
            return msg;
        }

        Long ownerId = json.getLong("ownerId");
        if (ownerId == null) {
            msg.setErrMessage("要合并的中台客户id不可为空");
            msg.setSuccess(false);
            return msg;
        }
        List<CustomerDto> customers = bcrmCustomerDao.selectByOwnerId(ownerId);
        if (CollectionUtils.isEmpty(customers)) {
            msg.setErrMessage(String.format("没有找到中台客户id为%s的客户信息！", ownerId));
            msg.setSuccess(false);
            return msg;
        }

        Long mergedOwnerId = json.getLong("mergedOwnerId");
        if (mergedOwnerId == null) {
            msg.setErrMessage("合并后的中台客户id不可为空");
            msg.setSuccess(false);
            return msg;
        }
        bcrmCustomerDao.updateCustomerOwnerId(ownerId, mergedOwnerId);
        msg.setSuccess(true);
        return msg;
    }

    /**
     * Grants each listed user access to each listed customer, inserting only pairs not already
     * present. It returns without writing when either list is empty. For users [1,2,3] and a
     * customer already granted to 2, only 1 and 3 are inserted, with flag 0 and the request's
     * enterpriseId.
     */
    @Override
    public void customerAuthorize(RequestContent requestContent) {
        String authorizeUserId = requestContent.getStringData("authorizeUserId");
        Long enterpriseId = requestContent.getLongData("enterpriseId");
        String customerIds = requestContent.getStringData("customerIds");
        // 被授权人id转 in 方法内参数 使用
        List<Long> userIds = StringUtil.getLongIds(authorizeUserId);
        // User ids and customer ids are parsed by two different StringUtil helpers, getLongIds and
        // getLongList.
        List<Long> customerIdList = StringUtil.getLongList(customerIds);
        if (CollectionUtils.isEmpty(userIds)) {
            return;
        }

        if (CollectionUtils.isEmpty(customerIdList)) {
            return;
        }

        logger.info("被授权人ID：[{}]", JSON.toJSONString(userIds));
        logger.info("初始需要新增的客户收钱数据：客户ID[{}]", JSON.toJSONString(customerIdList));

        customerIdList.forEach(customerId -> {
            // 已存在授权用户数据
            List<Long> customerUserIds = customerUserDao.selectUserIdByCustomerIdAndUserIdIn(
                    customerId, userIds);
            // Objects.equals compares the boxed Long values. == would compare references and fail
            // for ids above 127.
            List<Long> noAuthorizeUserIds = userIds.stream().filter(u -> customerUserIds.stream().noneMatch(o -> Objects.equals(o, u))).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(noAuthorizeUserIds)) {
                // When every user is already granted, the customer is only logged and nothing is
                // inserted.
                logger.info("已存在的客户授权数据：客户ID[{}] -- 被授权人ID[{}]", customerId, JSON.toJSONString(userIds));
            } else {
                customerUserDao.insertBatch(customerId, noAuthorizeUserIds, enterpriseId, 0);
                logger.info("客户要授权数据：客户ID[{}] -- 被授权人ID[{}]", customerId, JSON.toJSONString(noAuthorizeUserIds));
            }
        });
    }

}
