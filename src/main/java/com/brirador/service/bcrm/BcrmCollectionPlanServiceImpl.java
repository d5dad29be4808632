/*
 * Manages contract collection plans (scheduled payment instalments): creating, editing, deleting,
 * checking and unchecking them, keeping contract resource usage and contract receivables in step,
 * and producing list, statistics and report views. Write paths load per-enterprise system
 * parameters through systemRemoteHandle and persist through BcrmCollectionPlanDao. They record
 * what changed as change records (instertRecord) and as sales log entries. A status change runs
 * through editCollectionPlanCheckOrReCheck, which calls createReceivablesByCollectionPlan to add
 * receivables when a plan reaches status 2 and to remove or reduce them when it drops to 0. Read
 * paths pass DAO rows through assemable, which fills display names and derives unpaid, unbilled
 * and collection status values. Billing and collection postings reach updateBillBalance and
 * updatePaidBalance, which subtract summed reductions from the planned fee.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.constant.StaticUtil;
import com.brirador.core.util.GetSpecialDateUtil;
import com.brirador.core.util.HdFinanceUtil;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.dao.bcrm.BcrmBillingDao;
import com.brirador.dao.bcrm.BcrmBillingTypeDao;
import com.brirador.dao.bcrm.BcrmCollectionDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dao.bcrm.contract.SubcontractInfoDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BCRMOperationLog;
import com.brirador.entity.bcrm.BcrmBillingType;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmCollectionPlanFollow;
import com.brirador.entity.bcrm.BcrmCollectionPlanRecord;
import com.brirador.entity.bcrm.BcrmCollectionPlanSplit;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.contract.SubcontractInfo;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.CollectionPlanStatusEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.ExceptionUtil;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service bean behind BcrmCollectionPlanInter. Besides the DAOs, it reaches remote system
 * services through systemRemoteHandle for user names, system parameters, departments and projects.
 * It also injects its own interface as bcrmCollectionPlanInter, so the batch check path calls
 * editCollectionPlanCheckOrReCheck on the injected bean instead of on this instance.
 */
@Service
public class BcrmCollectionPlanServiceImpl implements BcrmCollectionPlanInter {

    private static final Logger log = LoggerFactory.getLogger(BcrmCollectionPlanServiceImpl.class);

    /**
     * Entries logged through this logger appear under BcrmContractOuterBpmServiceImpl's logger
     * name rather than this class's. It carries the error entries written just before a failed
     * check, uncheck or change is turned into a BusinessException.
     */
    private static final Logger logger = LoggerFactory.getLogger(BcrmContractOuterBpmServiceImpl.class);
    
    /**
     * Main DAO for collection plans. It inserts and updates plan rows, adjusts the used amount of
     * contract resources, and writes change records and change-table rows. It also runs every
     * list, statistics and report query in this class.
     */
    @Autowired
    private BcrmCollectionPlanDao contractCollectionPlanDao;
    @Autowired
    private BcrmBillingTypeDao billingTypeDao;
    @Autowired
    private BcrmContractInter contractInter;
    @Autowired
    private BcrmContractDao contractDao;
    @Autowired
    private SysParamServiceInter sysParamServiceInter;
    @Autowired
    private BcrmReceivablesInter contractReceivablesInter;
    /**
     * Used only for selectCountByCollectionPlanId. A positive count of collections against a plan
     * blocks its deletion in all three delete methods.
     */
    @Autowired
    private BcrmCollectionDao salesCollectionDao;
    /**
     * Remote gateway to system services: user name lookup by id, system parameters by type and
     * value id, department and project lookups, and the auto-column configuration used when
     * saving.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    @Autowired
    private BcrmSalesLogInter salesLogInter;
    @Autowired
    private BcrmReceivablesDao contractReceivablesDao;
    /**
     * Month helper whose getMonthSpace, getMonthStart and getMonthEnd calls set the period
     * boundaries in autoCreateCollectionPlan, the report filters and repairCollectionPlan.
     */
    @Autowired
    private GetSpecialDateUtil specialDateUtil;
    @Autowired
    private BcrmContractResourcesServiceInter bcrmContractResourcesServiceInter;
    @Autowired
    private HdFinanceUtil hdFinanceUtil;
    @Autowired
    private ReceiveCenterUtil receiveCenterUtil;
    
    @Autowired
    private SubcontractInfoDao subcontractInfoDao;

    /**
     * Self reference obtained from the Spring context. collectionPlanCheckAll uses it for each
     * plan's check call, while collectionPlanCheckAllApi calls the same method on this directly.
     */
    @Autowired
    private BcrmCollectionPlanInter bcrmCollectionPlanInter;

    @Autowired
    private BcrmBillingDao contractBillingDao;

    /**
     * Returns only the statistics map that list pages carry as statisticData, without loading a
     * page of rows. isPaymentFlag is passed straight through to the DAO totals queries.
     */
    public Map<String,Object>  getCollectionPlanTotalOverView(BcrmCollectionPlanDto params,int isPaymentFlag){
        return getCollectionPlanTotalFee(params, isPaymentFlag);
    }

    /**
     * Saves a batch of collection plans for one contract from the edit screen, then optionally
     * applies a check-status change and a refund to the plan named by record. The order of steps
     * matters: requested deletions run first, then contract and amount validation, then each plan
     * is inserted or updated. Only afterwards are check status, refund and the enterprise-310
     * contract fee recalculation handled. The returned Message is the last one produced and
     * carries the last saved plan as obj.
     */
    public Message addOrEditContractCollectionPlan(BcrmCollectionPlanDto record, RequestContent requestContent) {
        Message msg = new Message();
        // Falls back to the creator id carried on the record when there is no session user or the
        // session id is 0. Calls made without a logged-in user therefore still stamp a creator and
        // resolve a user name.
        Long localUserId = SessionUtil.getUserId();
        if (record.getCreateUserId() != null) {
            if (localUserId == null || localUserId == 0) {
                localUserId = record.getCreateUserId();
            }
        }
        StringBuilder remark = new StringBuilder("");
        List<Map<String, String>> columns = new ArrayList<>();
        // Auto-column definitions are loaded only when a request is supplied. With a null request
        // the list stays empty, and AutoColumnUtil.insertOrUpdate receives no extra columns.
        if (requestContent != null) {
            columns = this.systemRemoteHandle.getSysAutoColInter().getAddOrEditAutoCol(SessionUtil.getEnterpriseId(), requestContent.getStringData("FunctionID"),"BCRM_Sales_ContractShouldCharge");

        }
        Long companyId = record.getEnterpriseId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        // Three enterprise parameters steer the save. paramValue (1020300501) equal to "1" marks
        // new type-2 plans as checked. IsSettle (2022111101) helps decide whether the amount check
        // valId runs. isAllowUnCheck (2023062501, value id 1) equal to "0" refuses plans for
        // contracts whose check status is not 2.
        String paramValue = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(1020300501L, 0L, record.getEnterpriseId()).getParamValue();
        String IsSettle = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022111101L, 0L, record.getEnterpriseId()).getParamValue();
        String isAllowUnCheck = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023062501L, 1L, record.getEnterpriseId()).getParamValue();
        // Deletions requested through the id string run before anything is saved, and their
        // Message is kept. If deletion fails and valId is then skipped, that failed Message makes
        // the whole list save return early.
        if ((null != record.getToDelCollectionPlanId()) && StringUtil.isNotBlank(record.getToDelCollectionPlanId())) {
            List<Long> ids = StringUtil.getLongList(record.getToDelCollectionPlanId());
            msg = deleteContractCollectionPlanByIds(ids);
        }

        // 在编辑时，record的ID也是回款计划的ID，既有params又有list时，以list的为准
        if ((null != record.getCollectionPlanList()) && !record.getCollectionPlanList().isEmpty()) {
            // The contract is taken from the first plan only, so every plan in the list is
            // expected to belong to that contract.
            BcrmContractInfoDto contract = this.contractDao.selectById(record.getCollectionPlanList().get(0).getContractId());
            if (("0".equalsIgnoreCase(isAllowUnCheck)) && ((contract.getCheckStatus() == null) || (contract.getCheckStatus() != 2))) {
                msg.setErrMessage("未审核的合同不允许创建、编辑回款计划，请先审核对应合同！");
                return msg;
            }
            // valId is skipped only when IsSettle is "0" and the contract has IsSettleByFacts
            // equal to 1. In every other combination the plan total is checked against the
            // contract fee, and that Message replaces the deletion result.
            if (!("0".equals(IsSettle) && null != contract.getIsSettleByFacts() && contract.getIsSettleByFacts() == 1)) {
                msg = valId(record.getCollectionPlanList());
            }
            if (msg.isSuccess()) {

                //内部分包：各分包方的合计计划回款金额不能大于其拆分金额
                if ("1".equals(record.getIsInternalSub())) {
                    // Internal subcontracting: plans that name an implementer are grouped by
                    // implementer. Each group's planned total must not exceed the summed split fee
                    // of the subcontract rows whose department id equals that implementer.
                    // Example: plans of 300 and 250 for one implementer total 550; against split
                    // fees totalling 500 the save stops with an error naming that subcontractor.
                    List<BcrmCollectionPlan> collectionPlanList = record.getCollectionPlanList();
                    List<BcrmCollectionPlan> isImplementerIdList = collectionPlanList.stream().filter(
                        collectionPlan -> collectionPlan.getImplementerId() != null).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(isImplementerIdList)) {
                        List<SubcontractInfo> subcontractInfos = subcontractInfoDao.selectByContractId(collectionPlanList.get(0).getContractId());
                        if(CollectionUtils.isEmpty(subcontractInfos)){
                            msg.setErrMessage("该合同下的没有分包方！");
                            return msg;
                        }
                        Map<Long, List<SubcontractInfo>> departmentIdMap = subcontractInfos.stream().collect(
                            Collectors.groupingBy(SubcontractInfo::getDepartmentId));
                        Map<Long, List<BcrmCollectionPlan>> implementerIdMap = isImplementerIdList.stream().collect(
                            Collectors.groupingBy(BcrmCollectionPlan::getImplementerId));
                        for (Long implementerId : implementerIdMap.keySet()) {
                            List<BcrmCollectionPlan> bcrmCollectionPlans = implementerIdMap.get(implementerId);
                            // Plan fees are summed from zero with BigDecimal.add, so no plan fee
                            // may be null here. Nulls are only defaulted to zero later, in the
                            // save loop.
                            BigDecimal collectionPlanFeeAll = bcrmCollectionPlans.stream().map(
                                BcrmCollectionPlan::getCollectionPlanFee).reduce(
                                BigDecimal.ZERO, BigDecimal::add);
                            List<SubcontractInfo> subcontractInfos1 = departmentIdMap.get(implementerId);
                            BigDecimal splitFeeAll = subcontractInfos1.stream().map(SubcontractInfo::getSplitFee).reduce(
                                BigDecimal.ZERO, BigDecimal::add);
                            if (collectionPlanFeeAll.compareTo(splitFeeAll) > 0) {
                                msg.setErrMessage("分包方【" + subcontractInfos1.get(0).getDepartmentIdName()+"】的合计计划回款金额不能大于他的“拆分金额”！");
                                return msg;
                            }
                        }
                    }
                }

                // When parameter 2023020101 is "1", contract receivables are rebuilt immediately
                // for each saved plan instead of waiting for a check.
                String isFront = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023020101L, 0L, record.getEnterpriseId()).getParamValue();
                for (BcrmCollectionPlan charge : record.getCollectionPlanList()) {
                    if (charge.getEnterpriseId() == null) {
                        charge.setEnterpriseId(record.getEnterpriseId());
                    }
                    // A null or non-positive id means a new plan; any positive id is treated as an
                    // edit of a stored plan.
                    if ((charge.getId() == null) || (charge.getId() < 1)) {
                        // New plans default to check status 0 and fee 0 when the client leaves
                        // them out. This keeps nulls out of the later resource comparison and
                        // insert.
                        charge.setCheckStatus(charge.getCheckStatus() == null ? 0 : charge.getCheckStatus());
                        charge.setCollectionPlanFee(charge.getCollectionPlanFee() == null ? BigDecimal.ZERO : charge.getCollectionPlanFee());

                        // For enterprise 376, every new plan starts at check status 1, overriding
                        // any status sent. The following parameter rule can still raise a type-2
                        // plan to 2, because it runs afterwards.
                        if(companyId == 376l){
                            charge.setCheckStatus(1);
                        }

                        //参数开启时，类型为2的回款计划默认为已审核
                        if((charge.getCollectionPlanType()==2)&&(StringUtil.isNotBlank(paramValue))&&("1").equals(paramValue)){
                            charge.setCheckStatus(2);
                        }

                        // For a new plan, enterprise, delete state and creator fields are set from
                        // the request context here, whatever the client sent.
                        charge.setEnterpriseId(record.getEnterpriseId());
                        charge.setDelState(0);
                        charge.setCreateUserId(localUserId);
                        charge.setCreateUserName(localUserName);
                        charge.setCreateDateTime(new Date());

                        // The insert goes through the auto-column helper with the mapper statement
                        // id, so configured extra columns are written with the row. The generated
                        // key is then read from getPrimaryKeyId rather than getId.
                        AutoColumnUtil.insertOrUpdate(charge, columns, requestContent, "com.brirador.dao.bcrm.BcrmCollectionPlanDao.insertSelective");
                        // The sales log category is the plan type plus one. The log entry is
                        // written before the resource check, so a resource failure below comes
                        // after a logged insert.
                        salesLogInter.addBcrmSalesLog((charge.getCollectionPlanType() +1), charge.getPrimaryKeyId(), "新增记录", record);

                        //检验回款计划金额与未使用资源总额的大小关系
                        if(null  != charge.getContractResourcesId()){
                            // Resource cap for a new plan: the resource fee must cover this plan's
                            // fee plus the amount already used. Example: resource 1000, already
                            // used 600 and a new plan of 500 give 1100, which is above 1000, so a
                            // BusinessException is thrown. A plan of 400 passes, and the plan is
                            // then passed to updateResourceUsedFee.
                            ContractResourceCategoryDto resource = this.bcrmContractResourcesServiceInter.getContractResourceInfoById(charge.getContractResourcesId());
                            BigDecimal isUsedFee = resource.getIsUsedFee() == null ? BigDecimal.ZERO : resource.getIsUsedFee();
                            if(resource.getResourceFee().compareTo(charge.getCollectionPlanFee().add(isUsedFee)) == -1){
                                throw new BusinessException("-200","合同回款计划金额不能大于资源条目的资源金额！");
                            }
                            this.contractCollectionPlanDao.updateResourceUsedFee(charge);
                        }

                        // The copy only carries the generated key. charge.setId then gives the
                        // plan that key before receivables are created from it.
                        BcrmCollectionPlanDto record1 = new BcrmCollectionPlanDto();
                        BeanUtils.copyProperties(charge, record1);
                        record1.setId(charge.getPrimaryKeyId());//给实体赋值主键ID

                        //新增合同应收
                        if("1".equalsIgnoreCase(isFront)){
                            charge.setId(record1.getId());
                            // addByReceivablesType is called with no id and the plan object
                            // itself. Its Message replaces msg, so only the last plan's receivable
                            // result is returned.
                            msg = contractReceivablesInter.addByReceivablesType(null,charge, 0);
                        }
                    } else {
                        // Edit path: the stored row is loaded first, because both the change
                        // remark and the resource delta need the values from before this save.
                        BcrmCollectionPlan z = contractCollectionPlanDao.selectByPrimaryKey(charge.getId());

                        // 已审核或审核中的回款计划跳过
                        if ((z != null) && ((z.getCheckStatus() == null) || ((z.getCheckStatus() != 2) && (z.getCheckStatus() != 4)))) {

                            // setRemark runs before any field is overwritten. It diffs the stored
                            // row z against the incoming plan and writes one change record listing
                            // each changed field.
                            setRemark(record, z, charge);//记录变更日志

                            if(null  != charge.getContractResourcesId()){
                                // For an edit, resource usage is adjusted by the difference
                                // between the new and the stored fee. Example: stored 400, new 700
                                // and a resource of 1000 with 900 used give 300 plus 900, which is
                                // 1200, so the save fails. A new fee of 500 gives 100 plus 900,
                                // exactly 1000, which passes because only a strictly smaller
                                // resource fee is rejected.
                                BcrmCollectionPlan chargeTemp = new BcrmCollectionPlan();
                                chargeTemp.setId(charge.getId());
                                chargeTemp.setContractResourcesId(charge.getContractResourcesId());
                                chargeTemp.setCollectionPlanFee(charge.getCollectionPlanFee().subtract(z.getCollectionPlanFee()));

                                //检验回款计划金额与未使用资源总额的大小关系
                                ContractResourceCategoryDto resource = this.bcrmContractResourcesServiceInter.getContractResourceInfoById(charge.getContractResourcesId());
                                if(resource.getResourceFee().compareTo(chargeTemp.getCollectionPlanFee().add(resource.getIsUsedFee()==null?BigDecimal.ZERO:resource.getIsUsedFee())) == -1){
                                    throw new BusinessException("-200","合同回款计划金额不能大于资源条目的资源金额！");
                                }

                                this.contractCollectionPlanDao.updateResourceUsedFee(chargeTemp);
                            }

                            // Creator name and creation time are copied from the stored row, so
                            // the update does not blank or replace them; update user and time
                            // record this edit.
                            charge.setDelState(0);
                            charge.setCreateUserName(z.getCreateUserName());
                            charge.setCreateDateTime(z.getCreateDateTime());
                            charge.setUpdateUserName(localUserName);
                            charge.setUpdateDateTime(new Date());
                            //审批状态沿用原记录的状态
                            charge.setCheckStatus(z.getCheckStatus());
                            // Enterprise 376 uses a selective update that leaves fields that are
                            // null in the request untouched. Other enterprises call update with
                            // the whole incoming plan.
                            if (companyId == 376l) {
                                this.contractCollectionPlanDao.updateByPrimaryKeySelective(charge);
                            } else {
                                this.contractCollectionPlanDao.update(charge);
                            }
                            salesLogInter.addBcrmSalesLog((charge.getCollectionPlanType() +1), charge.getId(), "编辑记录", record);

                            if ((z.getCheckStatus() == null) || (z.getCheckStatus() != 2)) {
                                BcrmCollectionPlanDto plan = new BcrmCollectionPlanDto();
                                plan.setId(charge.getId());
                            }
                            if ("1".equalsIgnoreCase(isFront)) {
                                // 先获取当前的回款计划对应的所有合同应收ID
                                List<BcrmReceivablesDto> receivablesList = contractReceivablesDao.selectReceivablesByChargeId(charge.getId());
                                // With parameter 2023020101 on, receivables for an edited plan are
                                // rebuilt from scratch. Existing receivable ids are collected and
                                // deleted in one call, then receivables are regenerated from the
                                // plan id alone.
                                List<Long> ids = new ArrayList<>();
                                for (BcrmReceivablesDto temp : receivablesList) {
                                    ids.add(temp.getId());
                                }

                                // 再根据ID去删除合同应收
                                if (!ids.isEmpty()) {
                                    contractReceivablesInter.delReceivablesByIds(ids, charge.getEnterpriseId());
                                }

                                // 最后重新新增合同应收
                                msg = contractReceivablesInter.addByReceivablesType(charge.getId(), null, 0);
                            }
                        } else {
                            continue;
                        }
                    }
                    // obj ends up holding the last plan that was actually inserted or updated;
                    // skipped plans never reach this line.
                    msg.setObj(charge);
                }
            } else {
                return msg;
            }
        }if (record.getCheckStatus() != null) {
            record.setCheckUserId(localUserId);
            record.setCheckUserName(localUserName);
            record.setCheckDate(new Date());
            this.contractCollectionPlanDao.updateByPrimaryKeySelective(record);

            // The plan is read back to learn its type and balances. The change record and the
            // sales log then describe the requested transition.
            BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(record.getId());
            BcrmCollectionPlanRecord lr = new BcrmCollectionPlanRecord();
            lr.setCollectionPlanId(info.getId());
            lr.setUpdateUserId(SessionUtil.getUserId().toString());
            lr.setUpdateUserName("");
            lr.setUpdateDate(new Date());

            if (info != null) {
                // Status 3 is logged as a return and status 2 as a check. Any other value is
                // treated as an uncheck, which is refused with a BusinessException when the plan
                // already has a positive billed or paid balance. That refusal comes after the
                // selective update above.
                if (record.getCheckStatus() == 3) {
                    remark.append("退回");
                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "退回记录", null);

                } else if (record.getCheckStatus() == 2) {
                    remark.append("审核");

                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "审核记录", null);
                } else {
                    remark.append("反审核");
                    if (((info.getBillingBalance() != null) && (info.getBillingBalance().compareTo(BigDecimal.ZERO) > 0))
                            || ((info.getPaidBalance() != null) && (info.getPaidBalance().compareTo(BigDecimal.ZERO) > 0))) {
                        throw new BusinessException("-400", "该记录已存在回款或开票记录，不允许反审核！");
                    }

                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "反审核记录", null);
                }
            }

            lr.setRemark(remark.toString());
            lr.setEnterpriseId(record.getEnterpriseId());
            this.contractCollectionPlanDao.instertRecord(lr);
        }
        // Refund branch, taken only when a positive refund is sent. The contract fee is
        // overwritten with the record's contractFee, rounded half-up to 2 places. The first listed
        // plan gets the new fee, the paid balance and the accumulated refund.
        if ((record.getReFundBalance() != null) && (record.getReFundBalance().compareTo(BigDecimal.ZERO) == 1)) {
            BcrmCollectionPlan ts = record.getCollectionPlanList().get(0);
            BcrmCollectionPlan info = contractCollectionPlanDao.selectByPrimaryKey(ts.getId());

            BcrmContractInfo sc = new BcrmContractInfo();
            sc.setId(record.getContractId());
            sc.setContractFee(record.getContractFee().setScale(2, 4));
            sc.setMainTableId(sc.getId());
            this.contractDao.updateSelective(sc);

            BcrmCollectionPlan tsc = new BcrmCollectionPlan();
            if (ts != null) {
                tsc.setId(ts.getId());
                tsc.setCollectionPlanFee(record.getCollectionPlanFee());
                tsc.setPaidBalance(record.getPaidBalance());
                BigDecimal oldReFundBalance = info.getReFundBalance() != null ? info.getReFundBalance() : new BigDecimal(0);
                // The refund accumulates onto the stored value: both are taken to 3 places
                // half-up, added, and rounded to 2. Example: stored 10.005 plus 2.1 gives 12.105,
                // which is stored as 12.11.
                tsc.setReFundBalance(oldReFundBalance.setScale(3, 4).add(record.getReFundBalance().setScale(3, 4)).setScale(2, 4));

                this.contractCollectionPlanDao.updateByPrimaryKeySelective(tsc);
            }
        }
        // For enterprise 310, the contract fee is recalculated from the plans after every save,
        // using the contract of the first listed plan.
        if (companyId == 310L) {
            List<BcrmCollectionPlan> collectionPlanList = record.getCollectionPlanList();
            if (collectionPlanList != null && collectionPlanList.size() > 0) {
                Long contractId = collectionPlanList.get(0).getContractId();
                updateContractFeeByCollectionPlanFee(contractId);
            }
        }
        return msg;
    }

    /**
     * Variant of addOrEditContractCollectionPlan without auto columns, the contract check, amount
     * validation, subcontract limits, the type-2 auto-check parameter or the refund branch. New
     * plans go straight through insertSelective, and no sales log entry is written for them.
     * Edits, check-status changes and the enterprise-310 recalculation follow the same steps as
     * the main method.
     */
    public Message v10AddOrEditContractCollectionPlan(BcrmCollectionPlanDto record, RequestContent requestContent) {
        Message msg = new Message();
        Long localUserId = SessionUtil.getUserId();
        if (record.getCreateUserId() != null) {
            if (localUserId == null || localUserId == 0) {
                localUserId = record.getCreateUserId();
            }
        }
        StringBuilder remark = new StringBuilder("");

        Long companyId = record.getEnterpriseId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(1020300501L, 0L, record.getEnterpriseId()).getParamValue();
        this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022111101L, 0L, record.getEnterpriseId()).getParamValue();
        this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023062501L, 1L, record.getEnterpriseId()).getParamValue();
        if ((null != record.getToDelCollectionPlanId()) && StringUtil.isNotBlank(record.getToDelCollectionPlanId())) {
            List<Long> ids = StringUtil.getLongList(record.getToDelCollectionPlanId());
            msg = deleteContractCollectionPlanByIds(ids);
        }

        // 在编辑时，record的ID也是回款计划的ID，既有params又有list时，以list的为准
        if ((null != record.getCollectionPlanList()) && !record.getCollectionPlanList().isEmpty()) {
            // Here msg.isSuccess reflects only the deletion result, since no validation runs in
            // this variant.
            if (msg.isSuccess()) {
                String isFront = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023020101L, 0L, record.getEnterpriseId()).getParamValue();
                for (BcrmCollectionPlan charge : record.getCollectionPlanList()) {
                    if (charge.getEnterpriseId() == null) {
                        charge.setEnterpriseId(record.getEnterpriseId());
                    }
                    if ((charge.getId() == null) || (charge.getId() < 1)) {
                        charge.setCheckStatus(charge.getCheckStatus() == null ? 0 : charge.getCheckStatus());
                        charge.setCollectionPlanFee(charge.getCollectionPlanFee() == null ? BigDecimal.ZERO : charge.getCollectionPlanFee());

                        if(companyId == 376l){
                            charge.setCheckStatus(1);
                        }

                        charge.setEnterpriseId(record.getEnterpriseId());
                        charge.setDelState(0);
                        charge.setCreateUserId(localUserId);
                        charge.setCreateUserName(localUserName);
                        charge.setCreateDateTime(new Date());
                        // The plan is inserted directly by the DAO. As in the main method, the key
                        // is read back through getPrimaryKeyId below.
                        this.contractCollectionPlanDao.insertSelective(charge);


                        //检验回款计划金额与未使用资源总额的大小关系
                        if(null  != charge.getContractResourcesId()){
                            ContractResourceCategoryDto resource = this.bcrmContractResourcesServiceInter.getContractResourceInfoById(charge.getContractResourcesId());
                            BigDecimal isUsedFee = resource.getIsUsedFee() == null ? BigDecimal.ZERO : resource.getIsUsedFee();
                            if(resource.getResourceFee().compareTo(charge.getCollectionPlanFee().add(isUsedFee)) == -1){
                                throw new BusinessException("-200","合同回款计划金额不能大于资源条目的资源金额！");
                            }
                            this.contractCollectionPlanDao.updateResourceUsedFee(charge);
                        }

                        BcrmCollectionPlanDto record1 = new BcrmCollectionPlanDto();
                        BeanUtils.copyProperties(charge, record1);
                        record1.setId(charge.getPrimaryKeyId());//给实体赋值主键ID

                        //新增合同应收
                        if("1".equalsIgnoreCase(isFront)){
                            charge.setId(record1.getId());
                            msg = contractReceivablesInter.addByReceivablesType(null,charge, 0);
                        }
                    } else {
                        BcrmCollectionPlan z = contractCollectionPlanDao.selectByPrimaryKey(charge.getId());

                        // 已审核或审核中的回款计划跳过
                        if ((z != null) && ((z.getCheckStatus() == null) || ((z.getCheckStatus() != 2) && (z.getCheckStatus() != 4)))) {

                            setRemark(record, z, charge);//记录变更日志

                            if(null  != charge.getContractResourcesId()){
                                BcrmCollectionPlan chargeTemp = new BcrmCollectionPlan();
                                chargeTemp.setId(charge.getId());
                                chargeTemp.setContractResourcesId(charge.getContractResourcesId());
                                chargeTemp.setCollectionPlanFee(charge.getCollectionPlanFee().subtract(z.getCollectionPlanFee()));

                                //检验回款计划金额与未使用资源总额的大小关系
                                ContractResourceCategoryDto resource = this.bcrmContractResourcesServiceInter.getContractResourceInfoById(charge.getContractResourcesId());
                                if(resource.getResourceFee().compareTo(chargeTemp.getCollectionPlanFee().add(resource.getIsUsedFee()==null?BigDecimal.ZERO:resource.getIsUsedFee())) == -1){
                                    throw new BusinessException("-200","合同回款计划金额不能大于资源条目的资源金额！");
                                }

                                this.contractCollectionPlanDao.updateResourceUsedFee(chargeTemp);
                            }

                            charge.setDelState(0);
                            charge.setCreateUserName(z.getCreateUserName());
                            charge.setCreateDateTime(z.getCreateDateTime());
                            charge.setUpdateUserName(localUserName);
                            charge.setUpdateDateTime(new Date());
                            //审批状态沿用原记录的状态
                            charge.setCheckStatus(z.getCheckStatus());
                            if (companyId == 376l) {
                                this.contractCollectionPlanDao.updateByPrimaryKeySelective(charge);
                            } else {
                                this.contractCollectionPlanDao.update(charge);
                            }
                            salesLogInter.addBcrmSalesLog((charge.getCollectionPlanType() +1), charge.getId(), "编辑记录", record);

                            if ((z.getCheckStatus() == null) || (z.getCheckStatus() != 2)) {
                                BcrmCollectionPlanDto plan = new BcrmCollectionPlanDto();
                                plan.setId(charge.getId());
                            }
                            if ("1".equalsIgnoreCase(isFront)) {
                                // 先获取当前的回款计划对应的所有合同应收ID
                                List<BcrmReceivablesDto> receivablesList = contractReceivablesDao.selectReceivablesByChargeId(charge.getId());
                                List<Long> ids = new ArrayList<>();
                                for (BcrmReceivablesDto temp : receivablesList) {
                                    ids.add(temp.getId());
                                }

                                // 再根据ID去删除合同应收
                                if (!ids.isEmpty()) {
                                    contractReceivablesInter.delReceivablesByIds(ids, charge.getEnterpriseId());
                                }

                                // 最后重新新增合同应收
                                msg = contractReceivablesInter.addByReceivablesType(charge.getId(), null, 0);
                            }
                        } else {
                            continue;
                        }
                    }
                    msg.setObj(charge);
                }
            } else {
                return msg;
            }
        }if (record.getCheckStatus() != null) {
            record.setCheckUserId(localUserId);
            record.setCheckUserName(localUserName);
            record.setCheckDate(new Date());
            this.contractCollectionPlanDao.updateByPrimaryKeySelective(record);

            BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(record.getId());
            BcrmCollectionPlanRecord lr = new BcrmCollectionPlanRecord();
            lr.setCollectionPlanId(info.getId());
            lr.setUpdateUserId(SessionUtil.getUserId().toString());
            lr.setUpdateUserName("");
            lr.setUpdateDate(new Date());

            if (info != null) {
                if (record.getCheckStatus() == 3) {
                    remark.append("退回");
                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "退回记录", null);

                } else if (record.getCheckStatus() == 2) {
                    remark.append("审核");

                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "审核记录", null);
                } else {
                    remark.append("反审核");
                    if (((info.getBillingBalance() != null) && (info.getBillingBalance().compareTo(BigDecimal.ZERO) > 0))
                            || ((info.getPaidBalance() != null) && (info.getPaidBalance().compareTo(BigDecimal.ZERO) > 0))) {
                        throw new BusinessException("-400", "该记录已存在回款或开票记录，不允许反审核！");
                    }

                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "反审核记录", null);
                }
            }

            lr.setRemark(remark.toString());
            lr.setEnterpriseId(record.getEnterpriseId());
            this.contractCollectionPlanDao.instertRecord(lr);
        }
        if (companyId == 310L) {
            List<BcrmCollectionPlan> collectionPlanList = record.getCollectionPlanList();
            if (collectionPlanList != null && collectionPlanList.size() > 0) {
                Long contractId = collectionPlanList.get(0).getContractId();
                updateContractFeeByCollectionPlanFee(contractId);
            }
        }
        return msg;
    }

    /*
    合同类型参数（TypeID 35053001）的IsValid为0时，按回款计划金额更新合同金额
     */
    public void updateContractFeeByCollectionPlanFee(Long contractId) {
        // The contract's type string is parsed as the parameter value id, so a non-numeric type
        // throws NumberFormatException. Contracts with no type are left unchanged. The
        // recalculation itself is done by the DAO statement updateContractFeeForContractType.
        BcrmContractInfoDto bcrmContractInfoDto = contractDao.selectById(contractId);
        if (bcrmContractInfoDto.getContractType() != null) {
            SysParamValue contractTypeParam = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(35053001L, Long.valueOf(bcrmContractInfoDto.getContractType()), bcrmContractInfoDto.getEnterpriseId());
            if (contractTypeParam != null && contractTypeParam.getIsValid() == 0) {
                contractDao.updateContractFeeForContractType(contractId);
            }
        }
    }

    /**
     * BPM variant: every listed plan is inserted as a new row tied to the contract change id, with
     * contractId -1 instead of a real contract, and receivables are generated from it straight
     * away. Deletions run last here, after the saving, check-status and refund steps, not first as
     * in addOrEditContractCollectionPlan.
     */
    @Override
    public Message addContractCollectionPlanForBpm(BcrmCollectionPlanDto record) {
        Message msg = new Message();
        Long localUserId = SessionUtil.getUserId();
        StringBuilder remark = new StringBuilder("");
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        String paramValue = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(1020300501L, 0L, record.getEnterpriseId()).getParamValue();
        // 在编辑时，record的ID也是回款计划的ID，既有params又有list时，以list的为准
        if ((null != record.getCollectionPlanList()) && !record.getCollectionPlanList().isEmpty()) {

            if (msg.isSuccess()) {
                for (BcrmCollectionPlan charge : record.getCollectionPlanList()) {
                    //参数开启时，类型为2的回款计划默认为已审核
                    if ((charge.getCollectionPlanType() == 2) && (StringUtil.isNotBlank(paramValue)) && ("1").equals(paramValue)) {
                        charge.setCheckStatus(2);
                    }

                    charge.setEnterpriseId(record.getEnterpriseId());
                    charge.setContractId(-1L); // 给一个特殊的contractId
                    charge.setContractChangeId(record.getContractChangeId());
                    charge.setDelState(0);
                    charge.setCreateUserName(localUserName);
                    charge.setCreateDateTime(new Date());

                    // 补全回款余额
                    if (charge.getPaidBalance() == null) {
                        // When the plan carries the id of an existing plan, its paid balance is
                        // copied from that plan, or set to 0 if it has none, so the inserted copy
                        // keeps the amount already collected. Plans without an id keep a null paid
                        // balance.
                        if (Objects.nonNull(charge.getId()) && charge.getId() > 0) {
                            BcrmCollectionPlanDto bcrmCollectionPlanDto =  this.contractCollectionPlanDao.selectByCollectionPlanId(charge.getId());
                            if(bcrmCollectionPlanDto != null && bcrmCollectionPlanDto.getPaidBalance() != null){
                                charge.setPaidBalance(bcrmCollectionPlanDto.getPaidBalance());
                            }else {
                                charge.setPaidBalance(BigDecimal.ZERO);
                            }
                        }
                    }

                    // insertSelective is called even when the plan carries an existing id, and
                    // receivables are then created with pushToV10 0. Each iteration overwrites
                    // msg, so only the last plan's result is returned.
                    this.contractCollectionPlanDao.insertSelective(charge);
                    // 根据回款计划生成合同应收
                    msg = createReceivablesByCollectionPlan(charge,msg,0);
                    msg.setObj(charge);
                }
            } else {
                return msg;
            }
        }
        if (record.getCheckStatus() != null) {
            record.setCheckUserId(localUserId);
            record.setCheckUserName(localUserName);
            record.setCheckDate(new Date());
            this.contractCollectionPlanDao.updateByPrimaryKeySelective(record);

            BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(record.getId());
            BcrmCollectionPlanRecord lr = new BcrmCollectionPlanRecord();
            lr.setCollectionPlanId(info.getId());
            lr.setUpdateUserId(SessionUtil.getUserId().toString());
            lr.setUpdateUserName("");
            lr.setUpdateDate(new Date());

            if (info != null) {
                if (record.getCheckStatus() == 3) {
                    remark.append("退回");
                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "退回记录", null);

                } else if (record.getCheckStatus() == 2) {
                    remark.append("审核");

                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "审核记录", null);
                } else {
                    remark.append("反审核");
                    if (((info.getBillingBalance() != null) && (info.getBillingBalance().compareTo(BigDecimal.ZERO) > 0))
                            || ((info.getPaidBalance() != null) && (info.getPaidBalance().compareTo(BigDecimal.ZERO) > 0))) {
                        throw new BusinessException("-400", "该记录已存在回款或开票记录，不允许反审核！");
                    }
                    salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +1), info.getId(), "反审核记录", null);

                }
                // 创建合同应收
                msg = createReceivablesByCollectionPlan(info,msg,0);
            }

            lr.setRemark(remark.toString());
            lr.setEnterpriseId(record.getEnterpriseId());
            this.contractCollectionPlanDao.instertRecord(lr);
        }
        // Same refund handling as in addOrEditContractCollectionPlan: the contract fee is
        // overwritten, and the refund is accumulated at 3 places, then rounded half-up to 2.
        if ((record.getReFundBalance() != null) && (record.getReFundBalance().compareTo(BigDecimal.ZERO) == 1)) {
            BcrmCollectionPlan ts = record.getCollectionPlanList().get(0);
            BcrmCollectionPlan info = contractCollectionPlanDao.selectByPrimaryKey(ts.getId());

            BcrmContractInfo sc = new BcrmContractInfo();
            sc.setId(record.getContractId());
            sc.setContractFee(record.getContractFee().setScale(2, 4));
            sc.setMainTableId(sc.getId());
            this.contractDao.updateSelective(sc);

            BcrmCollectionPlan tsc = new BcrmCollectionPlan();
            if (ts != null) {
                tsc.setId(ts.getId());
                tsc.setCollectionPlanFee(record.getCollectionPlanFee());
                tsc.setPaidBalance(record.getPaidBalance());
                BigDecimal oldReFundBalance = info.getReFundBalance() != null ? info.getReFundBalance() : new BigDecimal(0);
                tsc.setReFundBalance(oldReFundBalance.setScale(3, 4).add(record.getReFundBalance().setScale(3, 4)).setScale(2, 4));

                this.contractCollectionPlanDao.updateByPrimaryKeySelective(tsc);
            }
        }
        if ((null != record.getToDelCollectionPlanId()) && StringUtil.isNotBlank(record.getToDelCollectionPlanId())) {
            List<Long> ids = StringUtil.getLongList(record.getToDelCollectionPlanId());
            msg = deleteContractCollectionPlanByIds(ids);
        }
        return msg;
    }

    /**
     * Keeps receivables in step with a plan's check status, then saves the plan selectively. Only
     * type 1 plans touch receivables: status 2 creates them, status 0 removes them, and enterprise
     * 324 reduces them in full before removal. Any other status leaves them as they are. pushToV10
     * equal to 1 also sends a removal to the receive center when parameter 9010050005, value id
     * 32, is "1".
     */
    public Message createReceivablesByCollectionPlan(BcrmCollectionPlan info,Message msg,Integer pushToV10){
        if (info.getCheckStatus() == null) {
            info.setCheckStatus(0);
        }
        // The status is captured after the null default, so a plan that arrives with no status is
        // saved with 0 at the end.
        Integer checkStatus = info.getCheckStatus();
        if((info.getCollectionPlanType()!= null) && (info.getCollectionPlanType() == StaticUtil.ONE )){
            // 已审批则新增合同应收，未审批则删除合同应收
            if ((info.getCheckStatus() != null) && (info.getCheckStatus() == StaticUtil.TWO)) {
                msg = contractReceivablesInter.addByReceivablesType(info.getId(), info,pushToV10);// 创建合同应收
            } else {
                if (info.getCheckStatus() != null && (info.getCheckStatus() == StaticUtil.ZERO)) {
                    //反审核时，企业324减免合同应收，其余企业删除合同应收
                    BcrmCollectionPlan collectionPlan = this.contractCollectionPlanDao.selectByPrimaryKey(info.getId());
                    Long enterpriseId = collectionPlan.getEnterpriseId();
                    if(enterpriseId == 324L){
                        reduce4CollectionPlan(collectionPlan);
                    }else {
                        SysParamValue isSyncV10 =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L,
                                32L,enterpriseId);
                        // 若反审核需要同步至REC，则同步删除至REC
                        if("1".equals(isSyncV10.getParamValue()) && StaticUtil.ONE.equals(pushToV10)){
                            // 根据回款计划ID同步合同应收信息
                            receiveCenterUtil.sendReceiveDelete(info.getId());
                        }
                        // 删除合同应收 先获取当前的回款计划对应的所有合同应收ID
                        List<Long> idList = this.contractReceivablesDao.selectReceivablesByChargeId(collectionPlan.getId()).
                            stream().map(BcrmReceivables::getId).filter(Objects::nonNull).collect(Collectors.toList());
                            // 再根据ID去删除合同应收
                        if (!idList.isEmpty()) {
                            // Receivable ids are read back by plan id with nulls dropped, and
                            // deletion is skipped when none exist.
                            contractReceivablesInter.delReceivablesByIds(idList, enterpriseId);
                        }
                    }
                }
            }
            // 若失败则直接返回
            if (!msg.isSuccess()) {
                // On failure the plan is not updated at all, so its stored flags stay as they
                // were.
                return msg;
            }
            // IsExistReceivables becomes 0 only for status 0. Any other status of a type 1 plan,
            // including 3 or 4, sets it to 1.
            info.setIsExistReceivables(StaticUtil.ZERO.equals(checkStatus) ? StaticUtil.ZERO : StaticUtil.ONE); // 是否存在合同应收
        }
        info.setCheckStatus(checkStatus);
        this.contractCollectionPlanDao.updateByPrimaryKeySelective(info);
        return msg;
    }

    /**
     * Enterprise 324 uncheck path: every receivable of the plan gets a reduction equal to its full
     * receivable fee. The reductions are posted in one receivablesReduceAll call with the plan's
     * checker as creator, and then the receivables are deleted. Example: receivables of 300 and
     * 200 are reduced by 300 and 200 before deletion.
     */
    private void reduce4CollectionPlan(BcrmCollectionPlan info) {
        List<BcrmReceivablesDto> receivablesList = contractReceivablesDao.selectReceivablesByChargeId(info.getId());
        List<Long> ids = new ArrayList<>();
        for (BcrmReceivablesDto temp : receivablesList) {
            ids.add(temp.getId());
        }
        // 给回款计划减免合同应收
        BcrmReceivablesDto receivable = new BcrmReceivablesDto();
        receivable.setEnterpriseId(info.getEnterpriseId());
        List<BcrmReceivables> tempList = new ArrayList<>();
        for (BcrmReceivables receive: receivablesList) {
            // Null fee, balance and reduction are set to zero first, so receivablesReduceAll gets
            // no nulls. The reduction is then replaced by the full fee.
            if (receive.getReceivablesFee() == null) {
                receive.setReceivablesFee(BigDecimal.ZERO);
            }
            if (receive.getReceivablesBalance() == null) {
                receive.setReceivablesBalance(BigDecimal.ZERO);
            }
            if (receive.getReductionsFee() == null) {
                receive.setReductionsFee(BigDecimal.ZERO);
            }
            receive.setReductionsFee(receive.getReceivablesFee());
            tempList.add(receive);
        }
        receivable.setContractReceivablesList(tempList);
        receivable.setContractId(info.getContractId());
        receivable.setCreateUserId(info.getCheckUserId());
        receivable.setCreateUserName(info.getCheckUserName());
        contractReceivablesInter.receivablesReduceAll(receivable, StaticUtil.ONE);
        // 再根据ID去删除合同应收
        if (!ids.isEmpty()) {
            contractReceivablesInter.delReceivablesByIds(ids, info.getEnterpriseId());
            info.setIsExistReceivables(StaticUtil.ZERO); // 已不存在合同应收
        }
    }

    @Override
    public Message deleteContractCollectionPlanByIds(List<Long> ids) {
        Message msg = new Message();
        for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
            Long id = it.next();
            Long count = this.salesCollectionDao.selectCountByCollectionPlanId(id);
            if ((count != null) && (count > 0)) {
                msg.setErrMessage("回款计划已执行无法删除");
                return msg;
            }
        }
        // An empty list passes the collection check trivially and is rejected here.
        if (ids.isEmpty()) {
            msg.setErrMessage("缺少回款计划ID");
            return msg;
        }
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        this.contractCollectionPlanDao.deleteContractCollectionPlanByIds(ids, userId, userName);

        //若删除，返回合同还未使用条目并相应更新合同已使用总额
        for (Long id : ids) {
            // Each plan is read back after the delete call, so this step expects
            // selectByPrimaryKey still to return the row. updateResourceUsedFee receives the full
            // fee on insert and the fee difference on edit. Passing the negated fee here gives
            // back what the plan used, e.g. -300 for a plan of 300.
            BcrmCollectionPlan charge = contractCollectionPlanDao.selectByPrimaryKey(id);
            if(null != charge.getContractResourcesId()){
                charge.setCollectionPlanFee(charge.getCollectionPlanFee().multiply(BigDecimal.valueOf(-1L)));
                this.contractCollectionPlanDao.updateResourceUsedFee(charge);
            }
        }

        for (Long id : ids) {
            BcrmCollectionPlan record = this.contractCollectionPlanDao.selectByPrimaryKey(id);

            salesLogInter.addBcrmSalesLog((record.getCollectionPlanType() +1), record.getId(), "删除记录", null);

        }

        msg.setSuccess(true);
        return msg;
    }

    /**
     * Same as deleteContractCollectionPlanByIds, except the acting user is passed in instead of
     * read from the session. It also recalculates the enterprise-310 contract fee after deleting,
     * using the contract of the first plan that the id lookup returns.
     */
    public Message deleteContractCollectionPlanByIdsApi(List<Long> ids, Long userId, Long companyId) {
        Message msg = new Message();
        for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
            Long id = it.next();
            Long count = this.salesCollectionDao.selectCountByCollectionPlanId(id);
            if ((count != null) && (count > 0)) {
                msg.setErrMessage("回款计划已执行无法删除");
                return msg;
            }
        }
        if (ids.isEmpty()) {
            msg.setErrMessage("缺少回款计划ID");
            return msg;
        }
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        this.contractCollectionPlanDao.deleteContractCollectionPlanByIds(ids, userId, userName);

        //若删除，返回合同还未使用条目并相应更新合同已使用总额
        for (Long id : ids) {
            BcrmCollectionPlan charge = contractCollectionPlanDao.selectByPrimaryKey(id);
            if(null != charge.getContractResourcesId()){
                charge.setCollectionPlanFee(charge.getCollectionPlanFee().multiply(BigDecimal.valueOf(-1L)));
                this.contractCollectionPlanDao.updateResourceUsedFee(charge);
            }
        }

        for (Long id : ids) {
            BcrmCollectionPlan record = this.contractCollectionPlanDao.selectByPrimaryKey(id);

            salesLogInter.addBcrmSalesLog((record.getCollectionPlanType() +1), record.getId(), "删除记录", null);

        }
        if (companyId == 310L){
            List<BcrmCollectionPlanDto> contractCollectionPlanByIds = getContractCollectionPlanByIds(ids);
            if(contractCollectionPlanByIds.size()>0){
                Long contractId = contractCollectionPlanByIds.get(0).getContractId();
                updateContractFeeByCollectionPlanFee(contractId);
            }
        }

        msg.setSuccess(true);
        return msg;
    }

    public Message handleCollectionPlanCancel(Long id) {
        Message msg = new Message();
        // Voids one plan, refused when it has any positive paid or billed balance. A checked plan
        // is first unchecked through editCollectionPlanCheckOrReCheck, which removes its
        // receivables and throws on failure. Only then is the plan deleted, the linked
        // settlement's status refreshed and a delete log entry written.
        BcrmCollectionPlanDto collectionPlan = contractCollectionPlanDao.selectByCollectionPlanId(id);
        // && binds tighter than ||, so this reads as (paid > 0) or (billed > 0), each guarded
        // against null.
        if(collectionPlan.getPaidBalance() != null && collectionPlan.getPaidBalance().compareTo(BigDecimal.ZERO) > 0 || collectionPlan.getBillingBalance() != null && collectionPlan.getBillingBalance().compareTo(BigDecimal.ZERO) > 0) {
            msg.setErrMessage("已存在回款或开票的回款计划不允许作废");
            return msg;
        }
        // 已审核的回款计划作废时需要反审核
        if (collectionPlan.getCheckStatus() != null && collectionPlan.getCheckStatus() == 2) {
            collectionPlan.setCheckStatus(0);
            editCollectionPlanCheckOrReCheck(collectionPlan);
        }
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        this.contractCollectionPlanDao.deleteContractCollectionPlanByIds(ids, userId, userName);
        // 从结算单发起的回款计划，若删除回款计划需要更新结算单的结算状态
        this.contractCollectionPlanDao.updateSettlementStatus(collectionPlan.getSettlementId());

        BcrmCollectionPlan record = this.contractCollectionPlanDao.selectByPrimaryKey(id);
        salesLogInter.addBcrmSalesLog((record.getCollectionPlanType() +1), record.getId(), "删除记录", null);

        msg.setSuccess(true);
        return msg;
    }


    @Override
    public Message deleteContractCollectionPlanByIdsForBpm(List<Long> ids) {
        // Despite the name, nothing is deleted. After the same collection guard, each plan's
        // contract change id is set to -1 and the row is updated, moving it off the change id that
        // addContractCollectionPlanForBpm saved it under.
        Message msg = new Message();
        for (Iterator<Long> it = ids.iterator(); it.hasNext();) {
            Long id = it.next();
            Long count = this.salesCollectionDao.selectCountByCollectionPlanId(id);
            if ((count != null) && (count > 0)) {
                msg.setErrMessage("回款计划已执行无法删除");
                return msg;
            }
        }
        if (ids.isEmpty()) {
            msg.setErrMessage("缺少回款计划ID");
            return msg;
        }
        List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = contractCollectionPlanDao.selectByIds(ids);
        if (bcrmCollectionPlanDtos.size() > 0) {
            for (BcrmCollectionPlanDto bcrmCollectionPlanDto : bcrmCollectionPlanDtos) {
                bcrmCollectionPlanDto.setContractChangeId(-1L);
                contractCollectionPlanDao.update(bcrmCollectionPlanDto);
            }
        }
        msg.setSuccess(true);
        return msg;
    }

    /**
     * Builds one change record for an edit by comparing the stored plan z with the incoming plan
     * charge field by field. The fields are name, refund and paid balance, planned fee, planned
     * date, receivables split type, service start and end dates, billing item, follow-up result
     * and remark. Each difference appends a before/after phrase, and nothing is written when no
     * difference is found.
     */
    private void setRemark(BcrmCollectionPlan record, BcrmCollectionPlan z, BcrmCollectionPlan charge) {
        StringBuilder remark = new StringBuilder("");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The name is reported when either side is non-empty and the stored name, with null read
        // as empty, differs from the new one. Null against empty counts as no change.
        if (((z.getCollectionPlanName() != null && !"".equals(z.getCollectionPlanName())) || (charge.getCollectionPlanName() != null && !"".equals(charge.getCollectionPlanName()))) && (!(z.getCollectionPlanName() == null ? "" : z.getCollectionPlanName()).equals(charge.getCollectionPlanName()))) {
            remark.append("款项名称:修改前：" + z.getCollectionPlanName() + "、修改后：" + charge.getCollectionPlanName() + "；");
        }
        // Refund lines use the record's refund and paid balance, not the plan's. They show the
        // accumulated refund computed the same way the refund branch stores it: 3 places, added,
        // rounded to 2.
        if ((record.getReFundBalance() != null) && (record.getReFundBalance().compareTo(BigDecimal.ZERO) == 1)) {
            BigDecimal oldReFundBalance = z.getReFundBalance() != null ? z.getReFundBalance() : new BigDecimal(0);
            BigDecimal newReFundBalance = oldReFundBalance.setScale(3, 4).add(record.getReFundBalance().setScale(3, 4)).setScale(2, 4);
            remark.append("退款金额:修改前：" + oldReFundBalance + "、修改后：" + newReFundBalance + "；");

            BigDecimal opaidBalance = z.getPaidBalance().setScale(2, 4);
            BigDecimal npaidBalance = record.getPaidBalance().setScale(2, 4);
            remark.append("已回款金额:修改前：" + opaidBalance + "、修改后：" + npaidBalance + "；");
        }
        // Only a difference by compareTo counts, so 100 and 100.00 are equal; both fees must be
        // non-null at this point.
        if (((z.getCollectionPlanFee() != null && !"".equals(z.getCollectionPlanFee())) || (charge.getCollectionPlanFee() != null && !"".equals(charge.getCollectionPlanFee()))) && (z.getCollectionPlanFee().compareTo(charge.getCollectionPlanFee()) != 0)) {
            remark.append("计划回款金额:修改前：" + z.getCollectionPlanFee() + "、修改后：" + charge.getCollectionPlanFee() + "；");
        }

        // d1 stands for an empty value in the remark text, used when a date is newly set or
        // cleared.
        String d1 = "";
        if ((z.getCollectionPlanDate() != null) && (!"".equals(z.getCollectionPlanDate()))) {
            if ((charge.getCollectionPlanDate() == null) || ("".equals(charge.getCollectionPlanDate()))) {
                remark.append("计划回款日期:修改前：" + sdf.format(z.getCollectionPlanDate()));
                remark.append("、修改后：" + d1 + "；");
            } else if (!z.getCollectionPlanDate().toString().equals(charge.getCollectionPlanDate().toString())) {
                remark.append("计划回款日期:修改前：" + sdf.format(z.getCollectionPlanDate()));
                remark.append("、修改后：" + sdf.format(charge.getCollectionPlanDate()) + "；");
            }
        } else if ((charge.getCollectionPlanDate() != null) && (!"".equals(charge.getCollectionPlanDate()))) {
            remark.append("计划回款日期:修改前：" + d1);
            remark.append("、修改后：" + sdf.format(charge.getCollectionPlanDate()) + "；");
        }

        // Split type changes are recorded only when both sides are set, and the numbers are
        // rendered through getReceivablesTypeName.
        if ((z.getReceivablesType() != null) && (charge.getReceivablesType() != null) && (!z.getReceivablesType().equals(charge.getReceivablesType()))) {
            remark.append("应收拆分方式：修改前：" + getReceivablesTypeName(z.getReceivablesType()) + "、修改后" + getReceivablesTypeName(charge.getReceivablesType()) + "；");
        }

        if ((z.getThisChargeStartDate() != null) && (!"".equals(z.getThisChargeStartDate()))) {
            if ((charge.getThisChargeStartDate() == null) || ("".equals(charge.getThisChargeStartDate()))) {
                remark.append("本次服务开始日期:修改前：" + sdf.format(z.getThisChargeStartDate()));
                remark.append("、修改后：" + d1 + "；");
            } else if (!z.getThisChargeStartDate().toString().equals(charge.getThisChargeStartDate().toString())) {
                remark.append("本次服务开始日期:修改前：" + sdf.format(z.getThisChargeStartDate()));
                remark.append("、修改后：" + sdf.format(charge.getThisChargeStartDate()) + "；");
            }
        } else if ((charge.getThisChargeStartDate() != null) && (!"".equals(charge.getThisChargeStartDate()))) {
            remark.append("本次服务开始日期:修改前：" + d1);
            remark.append("、修改后：" + sdf.format(charge.getThisChargeStartDate()) + "；");
        }

        if ((z.getThisChargeEndDate() != null) && (!"".equals(z.getThisChargeEndDate()))) {
            if ((charge.getThisChargeEndDate() == null) || ("".equals(charge.getThisChargeEndDate()))) {
                remark.append("本次服务结束日期:修改前：" + sdf.format(z.getThisChargeEndDate()));
                remark.append("、修改后：" + d1 + "；");
            } else if (!z.getThisChargeEndDate().toString().equals(charge.getThisChargeEndDate().toString())) {
                remark.append("本次服务结束日期:修改前：" + sdf.format(z.getThisChargeEndDate()));
                remark.append("、修改后：" + sdf.format(charge.getThisChargeEndDate()) + "；");
            }
        } else if ((charge.getThisChargeEndDate() != null) && (!"".equals(charge.getThisChargeEndDate()))) {
            remark.append("本次服务结束日期:修改前：" + d1);
            remark.append("、修改后：" + sdf.format(charge.getThisChargeEndDate()) + "；");
        }

        String blank = "";
        // Billing items are shown by the pay service name of their billing type, looked up by id.
        // The three branches cover a changed, a cleared and a newly set item.
        if ((z.getBillingTypeId() != null) && (charge.getBillingTypeId() != null) && (!z.getBillingTypeId().equals(charge.getBillingTypeId()))) {
            BcrmBillingType pre = this.billingTypeDao.selectById(z.getBillingTypeId());
            BcrmBillingType now = this.billingTypeDao.selectById(charge.getBillingTypeId());
            remark.append("收费项目：修改前：" + (pre.getPayService() != null ? pre.getPayService() : "") + "、修改后" + (now.getPayService() != null ? now.getPayService() : "") + "；");
        }
        if ((z.getBillingTypeId() != null) && (charge.getBillingTypeId() == null)) {
            BcrmBillingType now = this.billingTypeDao.selectById(z.getBillingTypeId());
            remark.append("收费项目：修改前：" + (now.getPayService() != null ? now.getPayService() : "") + "、修改后" + blank + "；");
        }
        if ((z.getBillingTypeId() == null) && (charge.getBillingTypeId() != null)) {
            BcrmBillingType now = this.billingTypeDao.selectById(charge.getBillingTypeId());
            remark.append("收费项目：修改前：" + blank + "、修改后" + (now.getPayService() != null ? now.getPayService() : "") + "；");
        }
        // Follow-up result and remark changes are recorded only when both sides are non-null, so
        // setting or clearing them leaves no entry here.
        if ((z.getFollowUpResult() != null) && (charge.getFollowUpResult() != null) && (!z.getFollowUpResult().equals(charge.getFollowUpResult()))) {
            remark.append("跟进结果：修改前：" + z.getFollowUpResult() + "、修改后" + charge.getFollowUpResult() + "；");
        }
        if ((z.getRemark() != null) && (charge.getRemark() != null) && (!z.getRemark().equals(charge.getRemark()))) {
            remark.append("备注：修改前：" + z.getRemark() + "、修改后" + charge.getRemark() + "；");
        }

        if ((!"".equals(remark.toString())) || (remark == null)) {
            // The record is attributed to the session user id with an empty user name. initParam1
            // fills in the name from that id when records are listed.
            BcrmCollectionPlanRecord lr = new BcrmCollectionPlanRecord();
            lr.setCollectionPlanId(z.getId());
            lr.setUpdateUserId(SessionUtil.getUserId().toString());
            lr.setUpdateUserName("");
            lr.setUpdateDate(new Date());
            lr.setRemark(remark.toString());
            lr.setEnterpriseId(record.getEnterpriseId());
            this.contractCollectionPlanDao.instertRecord(lr);
        }
    }

    public String getReceivablesTypeName(Integer type) {
        // Maps receivables split type 1, 2 or 3 to its display label and any other value to an
        // empty string. setRemark calls it only with non-null values.
        if (type == 1) {
            return "按月度";
        }
        if (type == 2) {
            return "按工程进度单";
        }
        if (type == 3) {
            return "按时点结算";
        }
        return "";
    }

    public PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByPage(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo, List<SysAutoColColumnDto> queryDtos) {
        // Plain delegate to getContractCollectionPlanByList.
        return getContractCollectionPlanByList(params, pageInfo, queryDtos);
    }

    public PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByPageV10(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo, List<SysAutoColColumnDto> queryDtos) {
        // List page for the V10 screens. It uses the same filters, queries and statistics as
        // getContractCollectionPlanByList, except that the dynamic-column date range is not copied
        // into the statistics parameters.
        Long companyId = params.getEnterpriseId();
        List<BcrmCollectionPlanDto> temp = null;
        Long count = 0L;
        // The session user, when present, overrides any manager user id the caller sent.
        params.setManagerUserId(SessionUtil.getUserId() != null ? SessionUtil.getUserId() : params.getManagerUserId());
        int isPaymentFlag = 0;
        List<SysParamValue> isPaymentFlags = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(1020350509L,
                params.getEnterpriseId());
        // isPaymentFlag is taken from parameter 1020350509 only when exactly one value is
        // configured. Zero or several values leave it at 0, and a non-numeric value throws
        // NumberFormatException.
        if ((null != isPaymentFlags) && (isPaymentFlags.size() == 1)) {
            isPaymentFlag = Integer.valueOf(isPaymentFlags.get(0).getParamValue()).intValue();
        }
        params.setIsAdmin("1");

        // 前端传入逗号分隔的字符串，拆分为列表
        params.setPayServiceNameList(StringUtils.isEmpty(params.getPayServiceName()) ? null : Arrays.asList(params.getPayServiceName().split(",")));
        params.setProjectIdList(StringUtils.isEmpty(params.getProjectIds()) ? null : Arrays.asList(params.getProjectIds().split(",")));

        // Enterprise 376 uses the NoFC page and count queries, which also take the isList flag
        // from the parameters.
        if (companyId == 376L) // 376 特殊处理
        {
            temp = assemable(this.contractCollectionPlanDao.selectContractCollectionPlanByPageNoFC(params, pageInfo, isPaymentFlag, params.getIsList(), queryDtos));
            count = this.contractCollectionPlanDao.selectContractCollectionPlanCountByPageNoFC(params, isPaymentFlag, params.getIsList(), queryDtos);
        } else {
            temp = assemable(this.contractCollectionPlanDao.selectContractCollectionPlanByPage(params, pageInfo, isPaymentFlag,queryDtos));
            count = this.contractCollectionPlanDao.selectContractCollectionPlanCountByPage(params, isPaymentFlag, queryDtos);
        }

        // Totals are computed from the same filter parameters but without the page argument.
        Map<String,Object> collectionPlanTotalFee = this.getCollectionPlanTotalFee(params,isPaymentFlag);

        pageInfo.setStatisticData(collectionPlanTotalFee);
        pageInfo.setTotalCount(count);
        pageInfo.setList(temp);

        return pageInfo;
    }

    
    public PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByList(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo, List<SysAutoColColumnDto> queryDtos) {
        // Main list page: adjusts the filter parameters, loads a page of plans and the total
        // count, then adds totals for the filter. The assemable pass fills display names and
        // derived balances on every row.
        Long companyId = params.getEnterpriseId();
        List<BcrmCollectionPlanDto> temp = null;
        Long count = 0L;
        params.setManagerUserId(SessionUtil.getUserId() != null ? SessionUtil.getUserId() : params.getManagerUserId());
        int isPaymentFlag = 0;
        List<SysParamValue> isPaymentFlags = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(1020350509L,
                params.getEnterpriseId());
        if ((null != isPaymentFlags) && (isPaymentFlags.size() == 1)) {
            isPaymentFlag = Integer.valueOf(isPaymentFlags.get(0).getParamValue()).intValue();
        }
        params.setIsAdmin("1");
        // 前端传入逗号分隔的字符串，拆分为列表
        params.setPayServiceNameList(StringUtils.isEmpty(params.getPayServiceName()) ? null : Arrays.asList(params.getPayServiceName().split(",")));
        params.setProjectIdList(StringUtils.isEmpty(params.getProjectIds()) ? null : Arrays.asList(params.getProjectIds().split(",")));
        if (companyId == 376L)  {// 376 特殊处理
            temp = assemable(this.contractCollectionPlanDao.selectContractCollectionPlanByPageNoFC(params, pageInfo, isPaymentFlag,params.getIsList(), queryDtos));
            count = this.contractCollectionPlanDao.selectContractCollectionPlanCountByPageNoFC(params, isPaymentFlag,params.getIsList(), queryDtos);
        } else {
            temp = assemable(this.contractCollectionPlanDao.selectContractCollectionPlanByPage(params, pageInfo, isPaymentFlag,queryDtos));
            count = this.contractCollectionPlanDao.selectContractCollectionPlanCountByPage(params, isPaymentFlag,queryDtos);
        }

        // The planned-date range from the dynamic columns is parsed only after the page and count
        // queries have run, so the parsed dates reach only the statistics query. Blank or missing
        // values leave the date bounds as they were.
        String collectionPlanDate_start = "";
        String collectionPlanDate_end = "";
        if (Objects.nonNull(params.getDynamicColumnValues()) && Objects.nonNull(params.getDynamicColumnValues().get("collectionplandate_begin"))) {
            collectionPlanDate_start = StringUtil.toString(params.getDynamicColumnValues().get("collectionplandate_begin"));
        }
        if (Objects.nonNull(params.getDynamicColumnValues()) && Objects.nonNull(params.getDynamicColumnValues().get("collectionplandate_end"))) {
            collectionPlanDate_end = StringUtil.toString(params.getDynamicColumnValues().get("collectionplandate_end"));
        }
        if (StringUtil.isNotBlank(collectionPlanDate_start)) {
            params.setStartCollectionPlanDate(DateUtil.parseDate(collectionPlanDate_start, "yyyy-MM-dd"));
        }
        if (StringUtil.isNotBlank(collectionPlanDate_end)) {
            params.setEndCollectionPlanDate(DateUtil.parseDate(collectionPlanDate_end, "yyyy-MM-dd"));
        }

        Map<String,Object> collectionPlanTotalFee = this.getCollectionPlanTotalFee(params,isPaymentFlag);
        pageInfo.setStatisticData(collectionPlanTotalFee);
        pageInfo.setTotalCount(count);
        pageInfo.setList(temp);

        return pageInfo;
    }

    private Map<String, Object> getCollectionPlanTotalFee(BcrmCollectionPlanDto params,int isPaymentFlag) {
        // Builds the statistics map from the DAO totals, with nulls turned into 0, plus total
        // reductions, the contract fee and three derived values. Example: planned 1000, paid 400,
        // billed 600 and reductions 100 give unpaid 1000-400-100 = 500, unbilled 1000-600-100 =
        // 300 and billed-but-unpaid 600-400 = 200.
        Map<String,Object> collectionPlanTotalFee = this.contractCollectionPlanDao.getCollectionPlanTotalFee(params,isPaymentFlag);
        // Nulls are replaced in place through the entry iterator. The derived values below need
        // the map to contain totalCollectionPlanFee, totalPaidBalance and totalBillingBalance;
        // otherwise subtract would receive null.
        Iterator<Map.Entry<String, Object>> iterator = collectionPlanTotalFee.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, Object> next = iterator.next();
            if (Objects.isNull(next.getValue())) {
                next.setValue(BigDecimal.ZERO);
            }
        }

        BigDecimal totalReductionsFee = this.contractCollectionPlanDao.getTotalReductionsFee(params,isPaymentFlag);
        if(Objects.isNull(totalReductionsFee)) {
            totalReductionsFee = BigDecimal.ZERO;
        }
        BigDecimal totalContractFee = this.contractCollectionPlanDao.getTotalContractFee(params,isPaymentFlag);
        if(Objects.isNull(totalContractFee)) {
            totalContractFee = BigDecimal.ZERO;
        }
        // 获取汇总数据
        BigDecimal totalCollectionPlanFee = (BigDecimal) collectionPlanTotalFee.get("totalCollectionPlanFee");
        BigDecimal totalPaidBalance = (BigDecimal) collectionPlanTotalFee.get("totalPaidBalance");
        BigDecimal totalBillingBalance = (BigDecimal) collectionPlanTotalFee.get("totalBillingBalance");
        // 重新组装
        collectionPlanTotalFee.put("totalReductionsFee",totalReductionsFee);
        collectionPlanTotalFee.put("totalUnpaidBalance", totalCollectionPlanFee.subtract(totalPaidBalance).subtract(totalReductionsFee));
        collectionPlanTotalFee.put("totalUnbillingBalance", totalCollectionPlanFee.subtract(totalBillingBalance).subtract(totalReductionsFee));
        collectionPlanTotalFee.put("totalContractFee", totalContractFee);
        collectionPlanTotalFee.put("totalBilledUnpaid", totalBillingBalance.subtract(totalPaidBalance));
        return collectionPlanTotalFee;
    }

    @Override
    public List<BcrmCollectionPlanDto> getBpmContractCollectionPlanByList(BcrmCollectionPlanDto params) {
        // Plans for the BPM screens, passed through assemable for display names.
        return assemable(this.contractCollectionPlanDao.selectBpmContractCollectionPlan(params));

    }

    public PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByPageSpecial(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        return getContractCollectionPlanByListSpecialNew(params, pageInfo);
    }

    public PageInfo<BcrmCollectionPlanDto> getContractCollectionPlanByListSpecialNew(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        // Search-date variant of the list page with no statistics. The total count is reset to 0
        // before querying.
        pageInfo.setTotalCount(0L);
        List<BcrmCollectionPlanDto> list = null;
        params.setIsAdmin("1");
        list = assemable(this.contractCollectionPlanDao.selectContractCollectionPlanByPageWithSearchDate(params, pageInfo));
        pageInfo.setTotalCount(this.contractCollectionPlanDao.selectContractCollectionPlanCountByPageWithSearchDate(params));
        pageInfo.setList(list);
        return pageInfo;
    }

    public List<BcrmCollectionPlanDto> getContractCollectionPlanByIds(List<Long> shouldIds) {
        List<BcrmCollectionPlanDto> temp = assemable(this.contractCollectionPlanDao.selectByCollectionPlanIds(shouldIds));
        return temp;
    }

    @Override
    public BcrmCollectionPlan getContractCollectionPlanById(Long shouldId) {
        return this.contractCollectionPlanDao.selectByPrimaryKey(shouldId);
    }

    public List<BcrmCollectionPlanDto> getCollectionPlanChangeByCid(Long cId) {
        // Change-table rows for a contract id, returned without the assemable pass.
        List<BcrmCollectionPlanDto> shouldList = this.contractCollectionPlanDao.getCollectionPlanChangeByCid(cId);
        return shouldList;
    }

    public Message addOrEditContractCollectionPlanChange(BcrmCollectionPlanDto record) {
        // Applies a contract change to its plans. When IsFlowOpenChange is 0, the change is
        // applied at once: new plans are inserted with receivables, and each plan is copied into
        // the change table. Existing checked type 1 plans without billing or payment are also
        // unchecked and rechecked so receivables follow the new values. Otherwise only the pending
        // change row is updated. In both cases updateCollectionPlanByFlow and
        // updateContractFeeByFlow then run for each plan, and deletions run last.
        Long companyId = record.getEnterpriseId();
        Message msg = new Message();
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        if ((null != record.getCollectionPlanList()) && !record.getCollectionPlanList().isEmpty()) {

            for (BcrmCollectionPlan charge : record.getCollectionPlanList()) {
                //企业376编辑已有回款计划时，判断是否已变更过
                if ((companyId == 376) && (charge.getId() != null) && (charge.getId() != 0)) {
                    //已经变更过不能再次变更
                    BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(charge.getId());
                    // Enterprise 376 allows one change per plan. A stored plan with IsCharge "1"
                    // that is already checked ends the whole call with an error, before later
                    // plans in the list are touched.
                    if ((info != null) && ("1".equals(info.getIsCharge())) && (info.getCheckStatus() == 2)) {
                        msg.setErrMessage("回款计划已经变更过的不能再次变更！");
                        return msg;
                    }
                }
                if (record.getIsFlowOpenChange() == 0) {
                    // Creator fields are set for both new and existing plans on this path; the
                    // new-plan branch sets them again.
                    charge.setEnterpriseId(record.getEnterpriseId());
                    charge.setDelState(0);
                    charge.setCreateUserId(localUserId);
                    charge.setCreateUserName(localUserName);
                    charge.setCreateDateTime(new Date());
                    if ((charge.getId() == null) || (charge.getId() == 0)) {
                        charge.setEnterpriseId(record.getEnterpriseId());
                        charge.setDelState(0);
                        charge.setCreateUserId(localUserId);
                        charge.setCreateUserName(localUserName);
                        charge.setCreateDateTime(new Date());
                        this.contractCollectionPlanDao.insertSelective(charge);

                        // New plans are inserted, logged, checked against the resource cap and
                        // given receivables with pushToV10 1, in that order.
                        salesLogInter.addBcrmSalesLog((charge.getCollectionPlanType() +1), charge.getId(), "新增记录", record);

                        //检验回款计划金额与未使用资源总额的大小关系
                        if(null  != charge.getContractResourcesId()){
                            ContractResourceCategoryDto resource = this.bcrmContractResourcesServiceInter.getContractResourceInfoById(charge.getContractResourcesId());
                            BigDecimal isUsedFee = resource.getIsUsedFee() == null ? BigDecimal.ZERO : resource.getIsUsedFee();
                            if(resource.getResourceFee().compareTo(charge.getCollectionPlanFee().add(isUsedFee)) == -1){
                                throw new BusinessException("-200","合同回款计划金额不能大于资源条目的资源金额！");
                            }
                            this.contractCollectionPlanDao.updateResourceUsedFee(charge);
                        }

                        msg = createReceivablesByCollectionPlan(charge,msg,1);

                        msg.setObj(charge);
                    } else {
                        BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(charge.getId());
                        // The stored check status is carried over, so updateCollectionPlanInCheck
                        // and the change-table insert see the plan's real status.
                        charge.setCheckStatus(info.getCheckStatus());
                        //无回款、无开票且已审核的回款计划，先反审核再重新审核
                        if (((info.getBillingBalance() == null) || (info.getBillingBalance().compareTo(BigDecimal.ZERO) == 0))
                                && ((info.getPaidBalance() == null) || (info.getPaidBalance().compareTo(BigDecimal.ZERO) == 0))
                                && (info.getCollectionPlanType() != null) && (info.getCollectionPlanType() == 1) && (info.getCheckStatus() != null) && (info.getCheckStatus() == 2)) {
                            // Recheck cycle: a copy of the stored row is first unchecked, which
                            // removes its receivables. The incoming plan is then checked with
                            // status 2, which writes its values and creates receivables again.
                            BcrmCollectionPlanDto reCheckCollectionPlanDto = new BcrmCollectionPlanDto();
                            BeanUtils.copyProperties(info, reCheckCollectionPlanDto);
                            reCheckCollectionPlanDto.setCheckStatus(0);
                            try {
                                // 合同回款计划反审核
                                msg = editCollectionPlanCheckOrReCheck(reCheckCollectionPlanDto);
                                // 若失败 回滚
                                if (!msg.isSuccess()) {
                                    logger.error(msg.getErrMessage());
                                    throw new BusinessException("-200", msg.getErrMessage());
                                }
                            } catch (Exception e) { // 异常处理
                                // Any exception, including the BusinessException thrown just above
                                // for an unsuccessful Message, is logged and rethrown as a
                                // BusinessException with code -200 built from
                                // ExceptionUtil.getErrorInfo.
                                logger.error(ExceptionUtil.getErrorInfo(e), e);
                                throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                            }
                            charge.setCheckStatus(2);
                            BcrmCollectionPlanDto checkCollectionPlanDto = new BcrmCollectionPlanDto();
                            BeanUtils.copyProperties(charge, checkCollectionPlanDto);
                            try {
                                // 合同回款计划审核
                                msg = editCollectionPlanCheckOrReCheck(checkCollectionPlanDto);
                                // 若失败 回滚
                                if (!msg.isSuccess()) {
                                    logger.error(msg.getErrMessage());
                                    throw new BusinessException("-200", msg.getErrMessage());
                                }
                            } catch (Exception e) { // 异常处理
                                logger.error(ExceptionUtil.getErrorInfo(e), e);
                                throw new BusinessException("-200", ExceptionUtil.getErrorInfo(e));
                            }

                        }
                        // updateCollectionPlanInCheck runs for every existing plan, whether or not
                        // the recheck cycle ran.
                        this.contractCollectionPlanDao.updateCollectionPlanInCheck(charge);
                    }

                    // Each plan, new or existing, is copied into the change table after it is
                    // saved.
                    this.contractCollectionPlanDao.insertSelectiveChange(charge);
                } else {
                    // With the flow change switch on, only the pending change row is updated; the
                    // plan itself and its receivables are not touched here.
                    charge.setUpdateUserId(localUserId);
                    charge.setUpdateUserName(localUserName);
                    charge.setUpdateDateTime(new Date());
                    this.contractCollectionPlanDao.updateByPrimaryKeySelectiveChange(charge);

                }

                if (companyId == 376) {
                    // Enterprise 376 also stores a snapshot of the plan, as read by
                    // selectByPrimaryKeyBpm, in the change table, marked with delete state 8.
                    BcrmCollectionPlanDto collectionPlanDto = this.contractCollectionPlanDao.selectByPrimaryKeyBpm(charge.getId());
                    if (collectionPlanDto != null) {
                        BcrmCollectionPlan collectionPlan = new BcrmCollectionPlan();
                        BeanUtils.copyProperties(collectionPlanDto, collectionPlan);
                        collectionPlan.setDelState(8);
                        this.contractCollectionPlanDao.insertSelectiveChange(collectionPlan);
                    }
                }
                this.contractCollectionPlanDao.updateCollectionPlanByFlow(charge);
                this.contractCollectionPlanDao.updateContractFeeByFlow(charge.getContractId());
                msg.setObj(charge);

            }

            // Deletions requested with the change run after all plans are saved, and their Message
            // replaces the last plan's result.
            if ((null != record.getToDelCollectionPlanId()) && StringUtil.isNotBlank(record.getToDelCollectionPlanId())) {
                List<Long> ids = StringUtil.getLongList(record.getToDelCollectionPlanId());
                msg = deleteContractCollectionPlanByIds(ids);
            }
        }
        return msg;
    }

    @Override
    public Message editCollectionPlanCheckOrReCheck(BcrmCollectionPlanDto params) {
        // Checks, returns or unchecks one plan. It refuses when the id or status is missing, the
        // plan does not exist, or the status compares equal to the stored one. It can require the
        // contract to be checked first, then writes the new status with the check date, syncs
        // receivables, and records a change record and a sales log entry. An unsuccessful
        // receivable step is thrown as a BusinessException, so callers see failures as exceptions.
        Message msg = new Message();
        StringBuilder remark = new StringBuilder("");
        log.info("333--11");
        BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(params.getId());
        if ((params.getId() == null) || (params.getCheckStatus() == null) || (info == null) || (info.getCheckStatus() == params.getCheckStatus())) {
            throw new BusinessException("审核/反审核失败！");
        }
        log.info("333--22");
        //判断是否是v8的项目
        Boolean isV8 = false;
        // A plan counts as a V8 project when its project is found, has a non-blank short name and
        // has no IsCenterData value.
        if (info.getBelongProjectId() != null) {
            SysMiddleHouseInfo project = this.systemRemoteHandle.getSysMiddleHouseInfoServiceInter().selectMiddleHoseInfo(info.getBelongProjectId().intValue());
            if ((project != null) && (StringUtil.isNotBlank(project.getShortName())) && (project.getIsCenterData() == null)) {
                isV8 = true;
            }
        }
        // Parameter 2023060501, value id 1, equal to "1" requires the contract to already have
        // check status 2. The test runs for every requested status, including returns and
        // unchecks.
        String checkContract = this.sysParamServiceInter.getSysParamValueByTypeIdAndValueId(2023060501L,1L,info.getEnterpriseId()).getParamValue();

        if("1".equalsIgnoreCase(checkContract)) {
            BcrmContractInfoDto contract = contractDao.selectById(info.getContractId());
            // 合同未审核时不允许审核回款计划
            if (contract.getCheckStatus() == null || contract.getCheckStatus() != 2) {
                throw new BusinessException("合同未审核，不允许审核对应回款计划！");
            }
        }

        params.setCheckDate(new Date());
        // The incoming DTO is written selectively, so only the fields the caller set, plus the
        // check date, change.
        this.contractCollectionPlanDao.updateByPrimaryKeySelective(params);

        //合同回款计划审核生成合同应收
        BcrmContractInfoDto contract = this.contractDao.selectById(info.getContractId());
        // info keeps the stored values but takes the new status and checker, and that object
        // drives receivable creation.
        info.setCheckStatus(params.getCheckStatus());
        info.setCheckUserId(params.getCheckUserId());
        info.setCheckUserName(params.getCheckUserName());

        // Receivables are synced unless the enterprise is 197 and the project is V8; those plans
        // go to the finance helper below instead. For third-party contracts, the push flag follows
        // the plan's IsPushCenter value; all other contracts push with 1.
        if ((info.getEnterpriseId() != 197l) || (!isV8)) {
            if ((contract.getIsThirdPartContract() != null) && (contract.getIsThirdPartContract() == StaticUtil.ONE)) {
                if ((info.getIsPushCenter() != null) && (info.getIsPushCenter() == StaticUtil.ONE)) {
                    msg = createReceivablesByCollectionPlan(info,msg,StaticUtil.ONE);
                } else {
                    msg = createReceivablesByCollectionPlan(info,msg,StaticUtil.ZERO);
                }
            } else {
                msg = createReceivablesByCollectionPlan(info,msg,StaticUtil.ONE);
            }
        }
        // 若失败 回滚
        if (!msg.isSuccess()) {
            logger.error(msg.getErrMessage());
            throw new BusinessException("-200", msg.getErrMessage());
        }

        BcrmCollectionPlanRecord lr = new BcrmCollectionPlanRecord();
        lr.setCollectionPlanId(info.getId());
        lr.setUpdateUserId(SessionUtil.getUserId().toString());
        // The user name stays empty when a session user exists and becomes a constant label for
        // automatic flow approval otherwise. initParam1 later replaces it using the stored user
        // id.
        if ((SessionUtil.getUserId() != null) && (SessionUtil.getUserId() != 0)) {
            lr.setUpdateUserName("");
        } else {
            lr.setUpdateUserName("流程自动审批");
        }
        lr.setUpdateDate(new Date());
        if (params.getCheckStatus() == StaticUtil.THREE) {
            remark.append("回款计划退回");
            salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() + StaticUtil.ONE), info.getId(), "退回记录", null);

        } else if (params.getCheckStatus() == StaticUtil.TWO) {
            remark.append("回款计划审核");

            salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +StaticUtil.ONE), info.getId(), "审核记录", null);

            // The enterprise test here reads the session, not the plan, so the finance call
            // happens only when the session enterprise is 197.
            if ((SessionUtil.getEnterpriseId() == 197l) && (isV8)) {
                hdFinanceUtil.sendSzShouldCharge(info);
            }
        } else {
            remark.append("回款计划反审核");
            salesLogInter.addBcrmSalesLog((info.getCollectionPlanType() +StaticUtil.ONE), info.getId(), "反审核记录", null);

            if ((SessionUtil.getEnterpriseId() == 197l) && (isV8)) {
                hdFinanceUtil.sendSzShouldChargeReCheck(info);
            }
        }

        lr.setRemark(remark.toString());
        lr.setEnterpriseId(params.getEnterpriseId());
        this.contractCollectionPlanDao.instertRecord(lr);

        return msg;
    }

    /**
     * 回款计划统一审核、反审核
     */
    @Override
    public Message collectionPlanCheckAll(RequestContent requestContent)
    {
        // Batch check or uncheck from a request. IDs and checkStatus are parsed to long lists, and
        // only the first checkStatus value is applied to every plan. A plan with a non-zero billed
        // or paid balance throws and ends the loop, whatever the target status, and the plans
        // before it have already been processed. Each check call goes through the injected
        // bcrmCollectionPlanInter.
        List<Long> ids = RequestUtil.toLongList(requestContent.getStringData("IDs"));
        List<Long> checkStatusList = RequestUtil.toLongList(requestContent.getStringData("checkStatus"));
        List<BcrmCollectionPlanDto> scscds = this.contractCollectionPlanDao.selectByIds(ids);
        StringBuffer sb = new StringBuffer();
        Boolean allSuccess = true;
        for (int i = 0; i < scscds.size(); i++) {
            BcrmCollectionPlanDto scscd = scscds.get(i);
            BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(scscds.get(i).getId());


            if (((info.getBillingBalance() == null) || (info.getBillingBalance().compareTo(BigDecimal.ZERO) == 0))
                    && ((info.getPaidBalance() == null) || (info.getPaidBalance().compareTo(BigDecimal.ZERO) == 0))) {
                scscd.setCheckStatus(checkStatusList.get(0).intValue());
                Message msg = this.bcrmCollectionPlanInter.editCollectionPlanCheckOrReCheck(scscd);
                if (!msg.isSuccess()) {
                    String errorMsg = msg.getErrMessage();
                    String errorSc = scscd.getCollectionPlanName();
                    sb.append("款项" + errorSc + "失败，原因：" + errorMsg + "\n");
                    allSuccess = false;
                }
            } else {
                throw new BusinessException("4000", "'" + info.getCollectionPlanName() + "'该记录已存在回款或开票记录，不允许反审核！");
            }
        }
        // When every call succeeds, the result is a default Message. Otherwise it is a Message
        // built with false and one line per failed plan, naming the plan.
        return allSuccess ? new Message() : new Message(allSuccess, sb.toString());
    }

    public Message collectionPlanCheckAllApi(List<Long> ids , List<Long> checkStatusList){
        // API form of collectionPlanCheckAll that takes the id and status lists directly. It
        // applies the same balance guard and first-status rule but calls
        // editCollectionPlanCheckOrReCheck on this instance.
        List<BcrmCollectionPlanDto> scscds = this.contractCollectionPlanDao.selectByIds(ids);
        StringBuffer sb = new StringBuffer();
        Boolean allSuccess = true;
        for (int i = 0; i < scscds.size(); i++) {
            BcrmCollectionPlanDto scscd = scscds.get(i);
            BcrmCollectionPlan info = this.contractCollectionPlanDao.selectByPrimaryKey(scscds.get(i).getId());

            log.info("1111");
            if (((info.getBillingBalance() != null) && (info.getBillingBalance().compareTo(BigDecimal.ZERO) != 0))
                    || ((info.getPaidBalance() != null) && (info.getPaidBalance().compareTo(BigDecimal.ZERO) != 0))) {
                log.info("222");
                throw new BusinessException("4000", "'" + info.getCollectionPlanName() + "'该记录已存在回款或开票记录，不允许反审核！");
            }
            log.info("333");
            scscd.setCheckStatus(checkStatusList.get(0).intValue());
            log.info("444");
            Message msg = editCollectionPlanCheckOrReCheck(scscd);
            log.info("555");
            if (!msg.isSuccess()) {
                String errorMsg = msg.getErrMessage();
                String errorSc = scscd.getCollectionPlanName();
                sb.append("款项" + errorSc + "失败，原因：" + errorMsg + "\n");
                allSuccess = false;
            }
        }
        return allSuccess ? new Message() : new Message(allSuccess, sb.toString());
    }

    public Long getCollectionPlanRecordCount(Long id) {
        // Counts records by loading them all with a page size of 2147483647, Integer.MAX_VALUE.
        // The list still goes through initParam1, so one user-name lookup runs per record.
        PageInfo<BcrmCollectionPlanRecord> pageInfo = new PageInfo();
        pageInfo.setPageNum(1L);
        pageInfo.setPageSize(new Long(2147483647L));
        List<BcrmCollectionPlanRecord> list = getCollectionPlanRecordByList(id, pageInfo);
        return new Long(list.size());
    }

    public List<BcrmCollectionPlanRecord> getCollectionPlanRecordByPage(Long id, PageInfo<BcrmCollectionPlanRecord> pageInfo) {
        return getCollectionPlanRecordByList(id, pageInfo);
    }

    public List<BcrmCollectionPlanRecord> getCollectionPlanRecordByList(Long id, PageInfo<BcrmCollectionPlanRecord> pageInfo) {
        // Records come back with user names resolved from the stored user id by initParam1.
        return initParam1(this.contractCollectionPlanDao.getCollectionPlanRecordByList(id, pageInfo));
    }

    public PageInfo<BcrmCollectionPlanDto> getCollectionPlanChange(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        // Lists plan changes with company names and the planned date as it was before the last
        // change. When a row has no LastMonthDate, its change remarks are searched for the
        // planned-date phrase written by setRemark, and the yyyy-MM-dd value after it is parsed.
        // With no matching remark, the current planned date is used.
        List<BcrmCollectionPlanDto> temp = null;
        Long count = 0L;
        params.setManagerUserId(SessionUtil.getUserId());
        temp = this.contractCollectionPlanDao.selectCollectionPlanChangeByPage(params, pageInfo);
        List<BcrmCollectionPlanDto> result = new ArrayList();
        List<String> remarkList = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date lastDate = new Date();
        for (BcrmCollectionPlanDto dto : temp) {
            if (dto.getCompanyId() != null) {
                SysDepartment dep = this.systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(dto.getCompanyId(), params.getEnterpriseId());
                if (dep != null) {
                    dto.setCompanyName(dep.getAncestorName());
                    SysDepartment dep1 = this.systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(dep.getFatherDepartmentId(), params.getEnterpriseId());
                    if (dep1 != null) {
                        dto.setPreCompanyName(dep1.getDepartmentName());
                    } else {
                        dto.setPreCompanyName(dep.getDepartmentName());
                    }
                }
            }
            if (dto.getLastMonthDate() == null) {
                remarkList = this.contractCollectionPlanDao.selectCollectionPlanChangeRemark(dto.getId());
                for (String remark : remarkList) {
                    if (remark.indexOf("计划回款日期:修改前：") == -1) {
                        continue;
                    }
                    // The marker phrase is 11 characters long, so +11 to +21 takes the ten
                    // characters of the old date. When the old date was blank, those characters
                    // are not a date and parsing fails. lastDate then keeps its previous value,
                    // which is shared by all rows and starts as the current time.
                    String date = remark.substring(remark.indexOf("计划回款日期:修改前：") + 11, remark.indexOf("计划回款日期:修改前：") + 21);
                    try {
                        lastDate = sdf.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dto.setLastMonthDate(lastDate);
                    break;
                }
                if (dto.getLastMonthDate() == null) {
                    dto.setLastMonthDate(dto.getCollectionPlanDate());
                }
            }
            result.add(dto);
        }
        count = this.contractCollectionPlanDao.selectCollectionPlanChangeCountByPage(params);

        pageInfo.setTotalCount(count);
        pageInfo.setList(result);
        return pageInfo;
    }

    public PageInfo<BcrmCollectionPlanDto> getCollectionPlanMonthFee(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        // Builds month-by-month planned, paid and external amounts for each listed company and
        // each listed managing company, then pages the rows in memory ten per page. Start and end
        // months come from yyyy-MM strings when given, otherwise from the month and year fields
        // already on params.
        pageInfo.setList(new ArrayList());
        pageInfo.setTotalCount(0L);
        List<BcrmCollectionPlanDto> temp = new ArrayList();
        BigDecimal monthCollectionPlanFee = new BigDecimal("0");
        BigDecimal monthPaidCost = new BigDecimal("0");
        BigDecimal monthExterFee = new BigDecimal("0");
        BcrmCollectionPlanDto record = null;
        String end = "";
        params.setManagerUserId(SessionUtil.getUserId());
        if (StringUtil.isNotBlank(params.getMonthFeeDateStart())) {
            params.setMonthStart(Integer.parseInt(params.getMonthFeeDateStart().substring(5, 7)));
            params.setYearStart(Integer.parseInt(params.getMonthFeeDateStart().substring(0, 4)));
        }
        if (StringUtil.isNotBlank(params.getMonthFeeDateEnd())) {
            params.setMonthEnd(Integer.parseInt(params.getMonthFeeDateEnd().substring(5, 7)));
            params.setYearEnd(Integer.parseInt(params.getMonthFeeDateEnd().substring(0, 4)));
        }
        // Inclusive month count. Example: start month 11 of year Y and end month 2 of year Y+1
        // give 12*1 + (2-11) + 1 = 4 rows per company.
        Integer month = Integer.valueOf(12 * (params.getYearEnd().intValue() - params.getYearStart().intValue()) + (params.getMonthEnd().intValue() - params.getMonthStart().intValue()) + 1);

        if (StringUtil.isNotBlank(params.getCompanyId())) {
            List<String> ids = StringUtil.getStrList(params.getCompanyId());
            for (String id : ids) {
                params.setCompanyId(id);
                for (int i = 0; i < month.intValue(); i++) {
                    record = new BcrmCollectionPlanDto();
                    if (i == 0) {
                        record.setMonthStart(params.getMonthStart());
                        record.setYearStart(params.getYearStart());
                    } else if (params.getMonthStart().intValue() + i <= 12) {
                        record.setMonthStart(Integer.valueOf(params.getMonthStart().intValue() + i));
                        record.setYearStart(params.getYearStart());
                    } else if ((params.getMonthStart().intValue() + i) % 12 != 0) {
                        record.setMonthStart(Integer.valueOf((params.getMonthStart().intValue() + i) % 12));
                        record.setYearStart(Integer.valueOf(params.getYearStart().intValue() + (params.getMonthStart().intValue() + i) / 12));
                    } else {
                        record.setMonthStart(Integer.valueOf(12));
                        record.setYearStart(Integer.valueOf(params.getYearStart().intValue() + (params.getMonthStart().intValue() + i) / 12 - 1));
                    }

                    // Months below 10 are zero-padded, so the search start reads as yyyy-MM-01.
                    if (record.getMonthStart().intValue() < 10) {
                        record.setMonthFeeSearchDate(record.getYearStart() + "-0" + record.getMonthStart() + "-01");
                    } else {
                        record.setMonthFeeSearchDate(record.getYearStart() + "-" + record.getMonthStart() + "-01");
                    }

                    // The end bound is the first day of the next month. The pad test uses 9
                    // because the month is incremented first, e.g. month 9 gives -10-01. December
                    // is overwritten below with January of the next year.
                    if (record.getMonthStart().intValue() < 9) {
                        end = record.getYearStart() + "-0" + (record.getMonthStart().intValue() + 1) + "-01";
                    } else {
                        end = record.getYearStart() + "-" + (record.getMonthStart().intValue() + 1) + "-01";
                    }

                    // 十二月的结束日期为次年一月一日
                    if (record.getMonthStart().intValue() == 12) {
                        end = (record.getYearStart().intValue() + 1) + "-01-01";
                    }

                    // Each month costs three DAO queries plus a department lookup per company.
                    monthCollectionPlanFee = this.contractCollectionPlanDao.selectMonthCollectionPlanFee(record.getMonthFeeSearchDate(), end, id, null, params.getEnterpriseId());
                    monthPaidCost = this.contractCollectionPlanDao.selectMonthPaidCost(record.getMonthFeeSearchDate(), end, id, null, params.getEnterpriseId());
                    monthExterFee = this.contractCollectionPlanDao.selectMonthExterFee(record.getMonthFeeSearchDate(), end, id, null, params.getEnterpriseId());

                    record.setMonthCollectionPlanFee(monthCollectionPlanFee);
                    // The paid amount is stored net of external fees, and the remaining amount is
                    // planned minus that net. Example: planned 1000, paid 700 and external 100
                    // give paid 600 and remaining 400.
                    record.setMonthPaidCost(monthPaidCost.subtract(monthExterFee));
                    record.setMonthExterFee(monthExterFee);
                    record.setMonthLastFee(monthCollectionPlanFee.subtract(monthPaidCost.subtract(monthExterFee)));
                    record.setCompanyId(id);

                    SysDepartment dep = this.systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(id, params.getEnterpriseId());
                    if (dep != null) {
                        record.setCompanyName(dep.getAncestorName());
                    }

                    temp.add(record);
                }
            }
        }

        if (StringUtil.isNotBlank(params.getManagerCompanyId())) {
            // Managing companies use the same loop but pass the id in the managing-company
            // argument of the queries. params.companyId is overwritten with each id processed, in
            // this loop as in the one above.
            List<String> ids = StringUtil.getStrList(params.getManagerCompanyId());
            for (String id : ids) {
                params.setCompanyId(id);
                for (int i = 0; i < month.intValue(); i++) {
                    record = new BcrmCollectionPlanDto();
                    if (i == 0) {
                        record.setMonthStart(params.getMonthStart());
                        record.setYearStart(params.getYearStart());
                    } else if (params.getMonthStart().intValue() + i <= 12) {
                        record.setMonthStart(Integer.valueOf(params.getMonthStart().intValue() + i));
                        record.setYearStart(params.getYearStart());
                    } else if ((params.getMonthStart().intValue() + i) % 12 != 0) {
                        record.setMonthStart(Integer.valueOf((params.getMonthStart().intValue() + i) % 12));
                        record.setYearStart(Integer.valueOf(params.getYearStart().intValue() + (params.getMonthStart().intValue() + i) / 12));
                    } else {
                        record.setMonthStart(Integer.valueOf(12));
                        record.setYearStart(Integer.valueOf(params.getYearStart().intValue() + (params.getMonthStart().intValue() + i) / 12 - 1));
                    }

                    if (record.getMonthStart().intValue() < 10) {
                        record.setMonthFeeSearchDate(record.getYearStart() + "-0" + record.getMonthStart() + "-01");
                    } else {
                        record.setMonthFeeSearchDate(record.getYearStart() + "-" + record.getMonthStart() + "-01");
                    }

                    if (record.getMonthStart().intValue() < 9) {
                        end = record.getYearStart() + "-0" + (record.getMonthStart().intValue() + 1) + "-01";
                    } else {
                        end = record.getYearStart() + "-" + (record.getMonthStart().intValue() + 1) + "-01";
                    }

                    // 十二月的结束日期为次年一月一日
                    if (record.getMonthStart().intValue() == 12) {
                        end = (record.getYearStart().intValue() + 1) + "-01-01";
                    }

                    monthCollectionPlanFee = this.contractCollectionPlanDao.selectMonthCollectionPlanFee(record.getMonthFeeSearchDate(), end, null, id, params.getEnterpriseId());
                    monthPaidCost = this.contractCollectionPlanDao.selectMonthPaidCost(record.getMonthFeeSearchDate(), end, null, id, params.getEnterpriseId());
                    monthExterFee = this.contractCollectionPlanDao.selectMonthExterFee(record.getMonthFeeSearchDate(), end, null, id, params.getEnterpriseId());
                    record.setMonthCollectionPlanFee(monthCollectionPlanFee);
                    record.setMonthPaidCost(monthPaidCost.subtract(monthExterFee));
                    record.setMonthExterFee(monthExterFee);
                    record.setMonthLastFee(monthCollectionPlanFee.subtract(monthPaidCost.subtract(monthExterFee)));
                    record.setCompanyId(id);

                    SysDepartment dep = this.systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(id, params.getEnterpriseId());
                    if (dep != null) {
                        record.setCompanyName(dep.getAncestorName());
                    }

                    temp.add(record);
                }
            }
        }
        // Paging ignores the requested page size and always uses 10 rows. Example with 25 rows:
        // page 2 returns rows 10 to 19, and page 3 returns rows 20 to 24 because 25 is not above
        // 30.
        pageInfo.setTotalCount(new Long(temp.size()));
        if (temp.size() > 10) {
            if (temp.size() > pageInfo.getPageNum().intValue() * 10) {
                pageInfo.setList(temp.subList(pageInfo.getPageNum().intValue() * 10 - 10, pageInfo.getPageNum().intValue() * 10));
            } else {
                pageInfo.setList(temp.subList(pageInfo.getPageNum().intValue() * 10 - 10, temp.size()));
            }
        } else {
            pageInfo.setList(temp);
        }

        return pageInfo;
    }

    public void autoCreateCollectionPlan(Long contractId, String collectionPlanName, Integer createChargeType) {
        // Generates monthly or multi-month plans covering the contract period. The monthly share
        // is the contract fee divided by the month count, rounded half-up to 2 places, and
        // createChargeType is the step in months. A single plan object is reused and re-inserted
        // on each iteration, with the session user as creator and reminder user.
        BcrmContractInfoDto contract = this.contractDao.selectById(contractId);
        BcrmCollectionPlan collectionPlan = new BcrmCollectionPlan();
        BigDecimal contractFee = new BigDecimal("0.00");
        Long userId = SessionUtil.getUserId();
        String userName = this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        if (contract.getContractFee() != null) {
            contractFee = contract.getContractFee();
        }
        if ((contract.getStartDate() != null) && (contract.getEndDate() != null)) {
            Integer sumMonth = this.specialDateUtil.getMonthSpace(contract.getStartDate(), contract.getEndDate());
            Date sDate = new Date();
            Date eDate = new Date();
            // Example with step 1: a fee of 1000 over 12 months gives 83.33 per month. The last
            // month gets 1000 - 83.33*11 = 83.37, so the plans add up to the contract fee.
            contractFee = contract.getContractFee().divide(new BigDecimal(sumMonth.intValue()), 2, 4);
            for (int i = 0; i < sumMonth.intValue(); i += createChargeType.intValue()) {
                sDate = this.specialDateUtil.getMonthStart(contract.getStartDate(), i);
                if (i == 0) {
                    sDate = contract.getStartDate();
                }
                if (createChargeType.intValue() == 1) {
                    eDate = this.specialDateUtil.getMonthEnd(contract.getStartDate(), i);
                } else {
                    // For steps above one, the end date is the month end at offset i-1.
                    eDate = this.specialDateUtil.getMonthEnd(contract.getStartDate(), i - 1);
                }
                collectionPlan.setCollectionPlanFee(contractFee.multiply(new BigDecimal(createChargeType.intValue())));
                if ((createChargeType.intValue() == 1) && (i == sumMonth.intValue() - 1)) {
                    eDate = contract.getEndDate();
                    contractFee = contract.getContractFee().subtract(contractFee.multiply(new BigDecimal(sumMonth.intValue() - 1)));
                    collectionPlan.setCollectionPlanFee(contractFee);
                }
                collectionPlan.setContractId(contractId);
                collectionPlan.setCollectionPlanType(Integer.valueOf(1));
                collectionPlan.setDelState(Integer.valueOf(0));
                collectionPlan.setCollectionPlanDate(eDate);
                collectionPlan.setBillingStartDate(sDate);
                collectionPlan.setBillingEndDate(eDate);
                collectionPlan.setCollectionPlanName(collectionPlanName);
                collectionPlan.setExpireDate(Integer.valueOf(60));
                collectionPlan.setCheckStatus(Integer.valueOf(0));
                collectionPlan.setRemindUserId(userId.toString());
                collectionPlan.setRemindUserName(userName);
                collectionPlan.setCreateDateTime(new Date());
                collectionPlan.setCreateUserId(userId);
                collectionPlan.setCreateUserName(userName);
                collectionPlan.setEnterpriseId(contract.getEnterpriseId());
                // For steps above one, nothing is inserted at i = 0; the first plan is written
                // when i equals the step.
                if ((i == 0) && (createChargeType.intValue() != 1)) {
                    continue;
                }
                this.contractCollectionPlanDao.insertSelective(collectionPlan);
                // Once the next step would reach or pass the month count, a final plan up to the
                // contract end date is inserted with the remainder. The remainder is the contract
                // fee minus the monthly share times (month count minus lastMonth), and i is
                // advanced by lastMonth.
                if (((i + createChargeType.intValue() > sumMonth.intValue()) || (i + createChargeType.intValue() == sumMonth.intValue()))
                        && (createChargeType.intValue() != 1)) {
                    Integer lastMonth = Integer.valueOf(this.specialDateUtil.getMonthSpace(eDate, contract.getEndDate()).intValue() - 1);
                    i += lastMonth.intValue();
                    sDate = this.specialDateUtil.getMonthStart(contract.getStartDate(), i);
                    eDate = contract.getEndDate();
                    contractFee = contract.getContractFee().subtract(contractFee.multiply(new BigDecimal(sumMonth.intValue() - lastMonth.intValue())));
                    collectionPlan.setCollectionPlanFee(contractFee);
                    collectionPlan.setCollectionPlanDate(eDate);
                    this.contractCollectionPlanDao.insertSelective(collectionPlan);
                }
            }
        }
    }

    public PageInfo<BcrmCollectionPlanDto> getReceivablesReportByPage(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        // Receivables report: id filters are turned into quoted lists by reBulidStrl, and the
        // service end date is moved to its month end. A parent department filter is widened to its
        // child departments plus itself before the page and count queries run.
        params.setScontractId(reBulidStrl(params.getScontractId()));
        params.setSlegalUnitId(reBulidStrl(params.getSlegalUnitId()));
        params.setSpayService(reBulidStrl(params.getSpayService()));
        if (params.getThisChargeEndDate() != null) {
            params.setThisChargeEndDate(this.specialDateUtil.getMonthEnd(params.getThisChargeEndDate(), 0));
        }

        if (StringUtil.isNotBlank(params.getFatherDepartmentId())) {
            // With children c1 and c2 of parent p, the filter becomes a quoted list of c1, c2 and
            // p. The else branch appends the parent id without quotes.
            List<String> list = this.contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), params.getEnterpriseId());
            StringBuffer str = new StringBuffer(" ");
            for (String id : list) {
                if (!str.toString().endsWith(" ")) {
                    str.append(" , ");
                }
                str.append(" '").append(id).append("'");
            }

            if (StringUtil.isNotBlank(str.toString())) {
                str.append(" ,'").append(params.getFatherDepartmentId()).append("'");
            } else {
                str.append(params.getFatherDepartmentId());
            }
            params.setFatherDepartmentId(str.toString());
        }

        pageInfo.setList(new ArrayList());
        pageInfo.setTotalCount(0L);
        List<BcrmCollectionPlanDto> temp = this.contractCollectionPlanDao.selectReceivablesReportByPage(params, pageInfo);
        pageInfo.setList(init(temp));
        pageInfo.setSearchList(false);
        pageInfo.setTotalCount(this.contractCollectionPlanDao.selectReceivablesReportCountByPage(params));
        return pageInfo;
    }

    public String reBulidStrl(String strl) {
        // Turns a comma list into a quoted, comma-separated string. Example: "a,b" gives "  'a' ,
        // 'b'". The initial space is what keeps a comma from being added before the first item. A
        // blank input returns an empty string.
        if (StringUtil.isNotBlank(strl)) {
            List<String> ids = StringUtil.getStrList(strl);
            StringBuffer str = new StringBuffer(" ");
            for (String id : ids) {
                if (!str.toString().endsWith(" ")) {
                    str.append(" , ");
                }
                str.append(" '").append(id).append("'");
            }
            return str.toString();
        }

        return "";
    }

    public BigDecimal sumCollectionPlanFee(Long contractId) {
        return this.contractCollectionPlanDao.sumCollectionPlanFee(contractId);
    }

    public PageInfo<BcrmCollectionPlanDto> getReceivablesSumReportByPage(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        // Summary counterpart of getReceivablesReportByPage, with the same date and
        // parent-department handling. Its id filters are passed through unchanged, and the
        // search-list flag is not reset.
        if (params.getThisChargeEndDate() != null) {
            params.setThisChargeEndDate(this.specialDateUtil.getMonthEnd(params.getThisChargeEndDate(), 0));
        }
        if (StringUtil.isNotBlank(params.getFatherDepartmentId())) {
            List<String> list = this.contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), params.getEnterpriseId());
            StringBuffer str = new StringBuffer(" ");
            for (String id : list) {
                if (!str.toString().endsWith(" ")) {
                    str.append(" , ");
                }
                str.append(" '").append(id).append("'");
            }

            if (StringUtil.isNotBlank(str.toString())) {
                str.append(" ,'").append(params.getFatherDepartmentId()).append("'");
            } else {
                str.append(params.getFatherDepartmentId());
            }
            params.setFatherDepartmentId(str.toString());
        }

        pageInfo.setList(new ArrayList());
        List<BcrmCollectionPlanDto> temp = this.contractCollectionPlanDao.selectReceivablesSumReportByPage(params, pageInfo);
        pageInfo.setList(init(temp));
        pageInfo.setTotalCount(this.contractCollectionPlanDao.selectReceivablesSumReportCountByPage(params));

        return pageInfo;
    }

    public PageInfo<BcrmCollectionPlanDto> getCollectionPlanFollowByPage(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        return getCollectionPlanFollowByList(params, pageInfo);
    }

    public PageInfo<BcrmCollectionPlanDto> getCollectionPlanFollowByList(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        List<BcrmCollectionPlanDto> temp = null;
        Long count = 0L;
        // Follow-up list restricted to the session user as manager.
        params.setManagerUserId(SessionUtil.getUserId());
        temp = assemable(this.contractCollectionPlanDao.selectCollectionPlanFollowByPage(params, pageInfo));
        count = this.contractCollectionPlanDao.selectCollectionPlanFollowCount(params);
        pageInfo.setTotalCount(count);
        pageInfo.setList(temp);
        return pageInfo;
    }

    public List<BcrmCollectionPlanFollow> getCollectionPlanFollowList(Long collectionPlanId) {
        return this.contractCollectionPlanDao.getCollectionPlanFollowList(collectionPlanId);
    }

    public Message addCollectionPlanFollow(BcrmCollectionPlanFollow follow) {
        // Saves a follow-up entry for a plan, stamped with the session user. setErrMessage is
        // relied on to make isSuccess false, so a null entry or one without a plan id returns
        // before anything is written.
        Message msg = new Message();
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        if ((follow != null) && (follow.getCollectionPlanId() != null)) {
        } else {
            msg.setErrMessage("跟进信息为空！");
        }
        if (!msg.isSuccess()) {
            return msg;
        }
        follow.setCreateUserId(localUserId);
        follow.setCreateUserName(localUserName);
        this.contractCollectionPlanDao.addFollowInfo(follow);

        return msg;
    }

    /**
     * 按合同应收修复回款计划的服务期间
     */
    public void repairCollectionPlan(Long enterpriseId) {
        // Re-derives the service start and end dates of an enterprise's plans from their
        // receivables, reading at most the first 50 receivables per plan. One receivable gives its
        // date as start and that month's end as end; two change nothing; more than two prorate the
        // first and last months. Every plan in the list then gets contractResourcesId 0 and is
        // saved.
        List<BcrmCollectionPlanDto> repairList = this.contractCollectionPlanDao.getRepairList(enterpriseId);
        List<BcrmReceivablesDto> receivablesList = null;
        PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo();
        pageInfo.setPageNum(1L);
        pageInfo.setPageSize(50L);
        for (BcrmCollectionPlanDto repair : repairList) {
            receivablesList = this.contractReceivablesDao.selectReceivablesBySid(repair.getId(), pageInfo);
            if (receivablesList.size() == 1) {
                repair.setThisChargeStartDate(receivablesList.get(0).getReceivablesDate());
                repair.setThisChargeEndDate(this.specialDateUtil.getMonthEnd(receivablesList.get(0).getReceivablesDate(), 0));
            } else if (receivablesList.size() == 2) {
            } else if (receivablesList.size() > 2) {
                // The last row is taken as the earliest receivable and the first row as the
                // latest; the second row's fee serves as a full month's fee.
                Date start = receivablesList.get(receivablesList.size() - 1).getReceivablesDate();
                Date end = receivablesList.get(0).getReceivablesDate();

                Calendar a = Calendar.getInstance();

                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Rolling day 1 back
                // by one wraps to the month's last day, which gives the number of days in that
                // month.
                a.set(1, start.getYear());
                a.set(2, start.getMonth());
                a.set(5, 1);
                a.roll(5, -1);
                BigDecimal smaxDate = new BigDecimal(a.get(5));
                BigDecimal sDate = BigDecimal.ZERO;

                Calendar b = Calendar.getInstance();

                b.set(1, end.getYear());
                b.set(2, end.getMonth());
                b.set(5, 1);
                b.roll(5, -1);
                BigDecimal emaxDate = new BigDecimal(b.get(5));
                BigDecimal eDate = BigDecimal.ZERO;

                BigDecimal monthFee = receivablesList.get(1).getReceivablesFee();
                BigDecimal startFee = receivablesList.get(receivablesList.size() - 1).getReceivablesFee();
                BigDecimal endFee = receivablesList.get(0).getReceivablesFee();

                // Prorated days, truncated: start day = days - startFee*days/monthFee + 1, and end
                // day = endFee*days/monthFee. Example: a 30-day month with monthFee 300 and
                // startFee 100 gives 30 - 10 + 1 = 21. A 31-day month with endFee 150 gives 15.5,
                // truncated to 15.
                sDate = smaxDate.subtract(startFee.multiply(smaxDate).divide(monthFee, 10, 4)).add(BigDecimal.ONE).setScale(0, 1);
                eDate = endFee.multiply(emaxDate).divide(monthFee, 10, 4).setScale(0, 1);

                // setDate changes the Date objects held by the receivable rows, and those same
                // objects are then handed to the plan.
                start.setDate(sDate.intValue());
                end.setDate(eDate.intValue());

                repair.setThisChargeStartDate(start);
                repair.setThisChargeEndDate(end);
            }
            repair.setContractResourcesId(0L);
            this.contractCollectionPlanDao.updateByPrimaryKeySelective(repair);
        }
    }

    public Message valId(List<BcrmCollectionPlan> list) {
        // Checks that planned amounts do not exceed the contract fee plus the resource contract
        // fee. For a new batch, stored plans of the same contract and type are added to the batch
        // total. The check is skipped when ContractFeeConfirm is 1, and enforced only when
        // contract-type parameter 35053001 has IsValid 1. Example: stored 600 plus new 300 and 200
        // gives 1100 against a fee of 1000, which fails.
        Message msg = new Message();
        SysParamValue param = null;
        BigDecimal all = BigDecimal.valueOf(0L);
        for (BcrmCollectionPlan charge : list) {
            all = all.add(charge.getCollectionPlanFee());
        }

        // Whether the batch is new is judged from the first plan's id only.
        List<BcrmCollectionPlanDto> chargeEd = this.contractCollectionPlanDao.selectContractCollectionPlanByContractId(list.get(0).getContractId(), list.get(0).getCollectionPlanType());
        //新增时累加已存在的回款计划金额
        if ((null != chargeEd) &&
                ((list.get(0).getId() == null) || (list.get(0).getId() < 1L))) {
            for (BcrmCollectionPlanDto charge : chargeEd) {
                all = all.add(charge.getCollectionPlanFee());
            }
        }

        BcrmContractInfoDto dto = new BcrmContractInfoDto();
        dto.setId(list.get(0).getContractId());
        BcrmContractInfoDto contract = this.contractInter.getContractById(dto);

        msg.setSuccess(true);
        if ((contract.getContractFeeConfirm() != null) && (contract.getContractFeeConfirm() == 1)) {
            return msg;
        }

        BigDecimal contractFee = contract.getContractFee();

        if (contract.getResourceContractFee() != null) {
            contractFee = contractFee.add(contract.getResourceContractFee());
        }

        if (StringUtil.isNotBlank(contract.getContractType())) {
            param = this.sysParamServiceInter.getSysParamValueByTypeIdAndValueId(35053001L, Long.valueOf(contract.getContractType()), contract.getEnterpriseId());
            if ((param != null) && (param.getIsValid() == 1)) {
                if (all.compareTo(contractFee) > 0) {
                    msg.setErrMessage("计划总金额" + all + "不能大于合同金额" + contractFee);
                } else {
                    msg.setSuccess(true);
                }
            }
        }

        return msg;
    }

    //更新回款计划表中的开票余额
    @Override
    public void updateBillBalance(Long shouldId, BigDecimal billCost) {
        // Adds billCost to the billed balance, treating null as 0, and recomputes unbilled as
        // planned minus billed minus all reductions. Example: planned 1000, billed 200 plus 300,
        // and reductions 100 give billed 500 and unbilled 400. Unknown ids are ignored.
        BcrmCollectionPlan record = this.contractCollectionPlanDao.selectByPrimaryKey(shouldId);
        if (record != null) {
            if (record.getBillingBalance() == null) {
                record.setBillingBalance(BigDecimal.valueOf(0L));
            }
            record.setBillingBalance(record.getBillingBalance().add(billCost));
            // 获取所有减免金额的总和
            BigDecimal sumReductionsFee = getSumReductionsFeeByCollectionPlanId(shouldId);
            record.setUnBillingBalance(record.getCollectionPlanFee().subtract(record.getBillingBalance()).subtract(sumReductionsFee));
            this.contractCollectionPlanDao.updateBillCostById(record);
        }
    }

    //更新回款计划表中的回款余额
    @Override
    public void updatePaidBalance(Long shouldId, BigDecimal paidCost, BigDecimal freeFee) {
        // Adds the paid and free amounts to the stored values and recomputes unpaid and the
        // collection status. The new values go into a fresh object, so the selective update
        // touches only these fields. Example: planned 1000, paid 300+200, free 0+50 and reductions
        // 100 give unpaid 1000-500-50-100 = 350, which counts as partly collected.
        BcrmCollectionPlan record = this.contractCollectionPlanDao.selectByPrimaryKey(shouldId);
        if (record != null) {
            BcrmCollectionPlan param = new BcrmCollectionPlan();
            if (record.getPaidBalance() == null) {
                record.setPaidBalance(BigDecimal.valueOf(0L));
            }
            if (record.getFreeFee() == null) {
                record.setFreeFee(BigDecimal.valueOf(0L));
            }
            param.setPaidBalance(record.getPaidBalance().add(paidCost));
            param.setFreeFee(record.getFreeFee().add(freeFee));
            // 获取所有减免金额的总和
            BigDecimal sumReductionsFee = getSumReductionsFeeByCollectionPlanId(shouldId);
            param.setUnPaidBalance(record.getCollectionPlanFee().subtract(param.getPaidBalance()).subtract(param.getFreeFee()).subtract(sumReductionsFee));
            param.setCollectionStatus(getCollectonPlanStatus(param.getPaidBalance(), param.getUnPaidBalance()));

            param.setId(shouldId);
            this.contractCollectionPlanDao.updateByPrimaryKeySelective(param);
        }
    }


    /**
     * 根据已回款金额和未回款金额计算回款状态
     * @param paidBalance
     * @param unPaidBalance
     * @return
     */
    private String getCollectonPlanStatus(BigDecimal paidBalance, BigDecimal unPaidBalance) {
        // The order of tests decides the result. Paid and unpaid both positive is partial;
        // otherwise paid 0 is not collected, even when nothing is unpaid. Next, unpaid 0 is
        // complete, and anything left, such as a negative unpaid, falls back to partial. Null
        // inputs count as 0.
        if (Objects.isNull(paidBalance)) {
            paidBalance = BigDecimal.ZERO;
        }
        if (Objects.isNull(unPaidBalance)) {
            unPaidBalance = BigDecimal.ZERO;
        }
        if (paidBalance.compareTo(BigDecimal.ZERO) > 0 && unPaidBalance.compareTo(BigDecimal.ZERO) > 0) {
            return CollectionPlanStatusEnum.PART_CHARGESTATUS.getValue();
        }
        if (paidBalance.compareTo(BigDecimal.ZERO) == 0) {
            return CollectionPlanStatusEnum.NOT_CHARGESTATUS.getValue();
        }
        if (unPaidBalance.compareTo(BigDecimal.ZERO) == 0) {
            return CollectionPlanStatusEnum.COMPLETE_CHARGESTATUS.getValue();
        }
        return CollectionPlanStatusEnum.PART_CHARGESTATUS.getValue();
    }

    private BigDecimal getSumReductionsFeeByCollectionPlanId(Long collectionPlanId) {
        // Prefers the summed reductions when non-zero, otherwise the summed reduce fee, otherwise
        // 0. A null id returns 0 without a query.
        if (Objects.isNull(collectionPlanId)) {
            return BigDecimal.ZERO;
        }
        BcrmCollectionPlanDto dto = this.contractCollectionPlanDao.selectReduceFeeByCollectionPlanId(collectionPlanId);
        if (dto.getSumReductionsFee() == null) {
            dto.setSumReductionsFee(BigDecimal.ZERO);
        }
        dto.setSumReductionsFee(dto.getSumReductionsFee() != null && BigDecimal.ZERO.compareTo(dto.getSumReductionsFee()) != 0 ? dto.getSumReductionsFee() : dto.getSumReduceFee() != null ? dto.getSumReduceFee() : BigDecimal.ZERO);
        return dto.getSumReductionsFee();
    }

    private List<BcrmCollectionPlanDto> assemable(List<BcrmCollectionPlanDto> temp) {
        // Prepares rows for display. The four contract parameter lists are loaded once, using the
        // first row's enterprise for the whole list. Every row then gets its pay service name, a
        // shortened resource number, company names, the check status label, the type, class,
        // payment and state names, reductions, derived balances and collection status. An empty or
        // null input returns an empty list.
        Long enterpriseId = 0L;
        List<SysParamValue> contractTypeList = null;
        List<SysParamValue> contractClassList = null;
        List<SysParamValue> paymentWayList = null;
        List<SysParamValue> contractStateList = null;
        List<BcrmCollectionPlanDto> result = new ArrayList();
        if ((null != temp) && (temp.size() > 0)) {
            enterpriseId = temp.get(0).getEnterpriseId();
            contractTypeList = this.sysParamServiceInter.getSysParamValueByTypeId(35053001L, enterpriseId);
            contractClassList = this.sysParamServiceInter.getSysParamValueByTypeId(35053002L, enterpriseId);
            paymentWayList = this.sysParamServiceInter.getSysParamValueByTypeId(35053004L, enterpriseId);
            contractStateList = this.sysParamServiceInter.getSysParamValueByTypeId(35053005L, enterpriseId);

            for (BcrmCollectionPlanDto dto : temp) {
                if (StringUtil.isNotBlank(dto.getPayService())) {
                    dto.setPayServiceName(dto.getPayService());
                }
                if (dto.getResourceNo() != null) {
                    // The last character of the resource number is dropped.
                    dto.setResourceNo(dto.getResourceNo().substring(0, dto.getResourceNo().length() - 1));
                }
                if ((dto.getCompanyId() != null) && (dto.getCompanyName() == null)) {
                    SysDepartment dep = this.systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(dto.getCompanyId(), dto.getEnterpriseId());
                    if (dep != null) {
                        dto.setCompanyName(dep.getAncestorName());
                        SysDepartment dep1 = this.systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(dep.getFatherDepartmentId(), dto.getEnterpriseId());
                        if (dep1 != null) {
                            dto.setPreCompanyName(dep1.getDepartmentName());
                        } else {
                            dto.setPreCompanyName(dep.getDepartmentName());
                        }
                    }
                }

                // Null and status 1 are both shown as 0, pending.
                if ((dto.getCheckStatus() == null) || (dto.getCheckStatus() == 1)) {
                    dto.setCheckStatus(Integer.valueOf(0));
                }
                dto.setCheckStatusName(getCheckStatusName(dto.getCheckStatus()));
                if (dto.getContractType() != null) {
                    for (SysParamValue param : contractTypeList) {
                        if (param.getParamValue().equalsIgnoreCase(dto.getContractType())) {
                            dto.setContractTypeName(param.getParamValueName());
                            break;
                        }
                    }
                }
                // Class, payment way and contract state names are looked up even when the row
                // value is null, in which case no name matches.
                for (SysParamValue param : contractClassList) {
                    if (param.getParamValue().equalsIgnoreCase(dto.getContractClass())) {
                        dto.setContractClassName(param.getParamValueName());
                        break;
                    }
                }
                for (SysParamValue param : paymentWayList) {
                    if (param.getParamValue().equalsIgnoreCase(dto.getPaymentWay())) {
                        dto.setPaymentWayName(param.getParamValueName());
                        break;
                    }
                }
                for (SysParamValue param : contractStateList) {
                    if (param.getParamValue().equalsIgnoreCase(dto.getContractState())) {
                        dto.setContractStateName(param.getParamValueName());
                        break;
                    }
                }

                if (dto.getSumReductionsFee() == null) {
                    dto.setSumReductionsFee(BigDecimal.ZERO);
                }
                dto.setSumReductionsFee(dto.getSumReductionsFee() != null && BigDecimal.ZERO.compareTo(dto.getSumReductionsFee()) != 0 ? dto.getSumReductionsFee() : dto.getSumReduceFee() != null ? dto.getSumReduceFee() : BigDecimal.ZERO);
                // Unpaid and unbilled are taken from the row's PaidBalance1 and BillingBalance1
                // minus reductions, replacing whatever the query returned for them. When those
                // values are null, the query's own figures stay.
                if(dto.getPaidBalance1() != null) {
                    // 未回款余额扣除已减免金额
                    dto.setUnPaidBalance(dto.getPaidBalance1().subtract(dto.getSumReductionsFee()));
                }

                if (dto.getBillingBalance1() != null) {
                    // 未开票金额扣除已减免金额
                    dto.setUnBillingBalance(dto.getBillingBalance1().subtract(dto.getSumReductionsFee()));
                }

                // The three checks below run in order, and later ones win. Unpaid 0 sets 2, but
                // paid 0 then resets it to 0, so a row with nothing paid and nothing due shows 0.
                // Paid and unpaid both positive gives 1.
                BigDecimal unPaidBalance = dto.getUnPaidBalance() == null ? BigDecimal.ZERO : dto.getUnPaidBalance();
                BigDecimal paidBalance = dto.getPaidBalance() == null ? BigDecimal.ZERO : dto.getPaidBalance();
                //未回款金额为0：完成回款
                if (unPaidBalance.compareTo(BigDecimal.ZERO)==0){
                    dto.setCollectionStatusName(2);
                }
                //已回款金额为0：未回款
                if (paidBalance.compareTo(BigDecimal.ZERO)==0){
                    dto.setCollectionStatusName(0);
                }
                //已回款金额大于0且未回款金额大于0：部分回款
                if (paidBalance.compareTo(BigDecimal.ZERO)>0 && unPaidBalance.compareTo(BigDecimal.ZERO)>0){
                    dto.setCollectionStatusName(1);
                }
                result.add(dto);
            }
        }
        return result;
    }

    /* 获取审核状态名称 */
    public String getCheckStatusName(Integer status) {
        // Status label: 2 is checked, 3 returned and 4 in review; null and every other value,
        // including 0 and 1, read as pending.
        String name = "待审核";
        if (status != null) {
            switch (status) {
                case 2:
                    name = "已审核";
                    break;
                case 3:
                    name = "已退回";
                    break;
                case 4:
                    name = "审核中";
                    break;
                default:
                    name = "待审核";
                    break;
            }
        }
        return name;
    }

    private List<BcrmCollectionPlanRecord> initParam1(List<BcrmCollectionPlanRecord> list) {
        // Replaces each record's user name with a lookup by its stored user id. The ids are parsed
        // with Long.valueOf, so a non-numeric id throws.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUpdateUserId() != null) {
                list.get(i).setUpdateUserName(this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(Long.valueOf(list.get(i).getUpdateUserId())));
            }
        }
        return list;
    }

    public List<BcrmCollectionPlanDto> init(List<BcrmCollectionPlanDto> list) {
        // Report rows get zero defaults for planned fee and billed balance, and the company's own
        // department name, unlike assemable, which uses the ancestor name.
        for (BcrmCollectionPlanDto charge : list) {
            if (charge.getCollectionPlanFee() == null) {
                charge.setCollectionPlanFee(new BigDecimal("0"));
            }
            if (charge.getBillingBalance() == null) {
                charge.setBillingBalance(new BigDecimal("0"));
            }
            if (charge.getCompanyId() != null) {
                SysDepartment dep = this.systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(charge.getCompanyId(), charge.getEnterpriseId());
                if (dep != null) {
                    charge.setCompanyName(dep.getDepartmentName());
                }
            }
        }
        return list;
    }

    /**
     * 回款计划拆分
     */
    public List<BcrmCollectionPlanDto> splitCollectionPlan(BcrmCollectionPlanSplit record) {
        // Proposes split plans for a contract without saving them. It validates the total against
        // the contract fee, the split period against the contract dates, the project selection and
        // the name rule. It then creates one row per period and project, or one row per project
        // for name rule 3, and shares the split fee across all rows.
        String IsSettle = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2022111101L, 0L, record.getEnterpriseId()).getParamValue();
        BcrmContractInfoDto contract = this.contractDao.selectById(record.getContractId());
        List<BcrmCollectionPlanDto> chargeList = this.contractCollectionPlanDao.selectContractCollectionPlanByContractId(record.getContractId(), 1);
        BigDecimal all = record.getSplitFee();
        for (BcrmCollectionPlan charge : chargeList) {
            all = all.add(charge.getCollectionPlanFee());
        }
        // The fee limit is enforced only when IsSettle is "0" and the contract has a non-null
        // IsSettleByFacts other than 1. Stored type 1 plans count toward the total.
        if ((all.compareTo(contract.getContractFee()) > 0) && null != contract.getIsSettleByFacts()
                && contract.getIsSettleByFacts() != 1 && "0".equals(IsSettle)) {
            throw new BusinessException("-200", "拆分金额和已存在回款计划金额总和大于合同金额！");
        }

        List<BcrmCollectionPlanDto> result = new ArrayList();
        Date start = record.getStartDate();
        Date end = record.getEndDate();
        if (start.before(contract.getStartDate()) || end.after(contract.getEndDate())) {
            throw new BusinessException("-200", "拆分期限不允许超过合同开始结束日期！");
        }
        if (StringUtil.isBlank(record.getProjectId()) || StringUtil.isBlank(record.getProjectName())) {
            throw new BusinessException("-200", "所属项目不能为空，请选择所属项目！");
        }

        if ((record.getNameRule().intValue() == 3) && (StringUtil.isBlank(record.getCollectionPlanName()))) {
            throw new BusinessException("-200", "请输入款项名称（【款项名称规则】为【固定名称】时，【款项名称】不能为空！)");
        }

        String[] projectIds = record.getProjectId().split(",");
        String[] projectNames = record.getProjectName().split(",");
        if (record.getNameRule().intValue() != 3) {
            // Period count: the month span divided by the interval, rounded half-down to a whole
            // number, plus one. The loop also stops as soon as a period reaches the end date.
            // Example: 12 months with interval 5 give 2.4, rounded to 2, so at most 3 periods.
            int fullMonth = 12 * (end.getYear() - start.getYear()) + (end.getMonth() - start.getMonth()) + 1;
            BigDecimal month = new BigDecimal(fullMonth);
            BigDecimal monthInterval = month.divide(new BigDecimal(record.getInterval().intValue()), 0, 5);
            Integer interval = Integer.parseInt(monthInterval.toString());
            interval++;

            BcrmCollectionPlanDto charge = null;
            Calendar cal = Calendar.getInstance();
            Date temp = null;
            Date thisChargeStartDate = null;
            Date thisChargeEndDate = null;
            Date colletionPlanDate = null;
            String chargeName = "";
            int days = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Boolean flag = Boolean.valueOf(false);
            for (int i = 0; i < interval.intValue(); i++) {
                thisChargeStartDate = new Date();
                thisChargeEndDate = new Date();
                if (i == 0) {
                    thisChargeStartDate = record.getStartDate();
                } else {
                    thisChargeStartDate = temp;
                }
                // Interval rule 1 ends each period on the last day of the month that lies
                // interval-1 months after its start, using Calendar MONTH (2) and DAY_OF_MONTH
                // (5). Other rules take the period end from the two DateTimeUtil calls.
                if (1 != record.getIntervalRule().intValue()) {
                    thisChargeEndDate = DateTimeUtil.getMonthAfterSplit(thisChargeStartDate, record.getInterval());
                    thisChargeEndDate = DateTimeUtil.getBeforeDay(thisChargeEndDate, 0, true);
                } else {
                    thisChargeEndDate = thisChargeStartDate;
                    cal.setTime(thisChargeEndDate);
                    cal.add(2, record.getInterval().intValue() - 1);
                    days = cal.getActualMaximum(5);
                    cal.set(5, days);
                    thisChargeEndDate = cal.getTime();
                }
                // A period that reaches or passes the split end is cut to that end date and marks
                // the last iteration.
                if ((thisChargeEndDate.after(record.getEndDate())) || (thisChargeEndDate.compareTo(record.getEndDate()) == 0)) {
                    thisChargeEndDate = record.getEndDate();
                    flag = Boolean.valueOf(true);
                }
                if (record.getNameRule().intValue() == 1) {
                    chargeName = sdf.format(thisChargeStartDate) + "至" + sdf.format(thisChargeEndDate);
                } else {
                    chargeName = "第" + (i + 1) + "笔款";
                }
                // The planned date is the period start or, when a begin date is given, that date
                // moved on by interval*i months.
                colletionPlanDate = thisChargeStartDate;
                if(Objects.nonNull(record.getCollectionPlanBeginSplitDate())) {
                    cal.setTime(record.getCollectionPlanBeginSplitDate());
                    cal.add(2, record.getInterval().intValue() * i);
                    colletionPlanDate = cal.getTime();
                }
                // One row is produced per selected project, and project ids and names are paired
                // by position in their comma lists.
                for (int j = 0; j < projectIds.length; j++) {
                    charge = new BcrmCollectionPlanDto();

                    charge.setCollectionPlanName(chargeName);
                    charge.setCollectionPlanDate(colletionPlanDate);
                    charge.setThisChargeStartDate(thisChargeStartDate);
                    charge.setThisChargeEndDate(thisChargeEndDate);
                    charge.setContractId(record.getContractId());
                    charge.setPayService(record.getPayService());
                    charge.setBillingTypeId(record.getBillingTypeId());

                    charge.setBelongProjectId(Long.valueOf(Long.parseLong(projectIds[j])));
                    charge.setBelongProjectName(projectNames[j]);
                    charge.setPaymentObjectId(record.getPaymentObjectId());
                    result.add(charge);
                }
                if (flag.booleanValue()) {
                    break;
                }
                temp = DateTimeUtil.getBeforeDay(thisChargeEndDate, 0, false);
            }

        } else {
            BcrmCollectionPlanDto charge = null;
            for (int i = 0; i < projectIds.length; i++) {
                charge = new BcrmCollectionPlanDto();

                charge.setCollectionPlanName(record.getCollectionPlanName());
                if(Objects.isNull(record.getCollectionPlanBeginSplitDate())) {
                    charge.setCollectionPlanDate(record.getStartDate());
                }else{
                    charge.setCollectionPlanDate(record.getCollectionPlanBeginSplitDate());
                }
                charge.setThisChargeStartDate(record.getStartDate());
                charge.setThisChargeEndDate(record.getEndDate());
                charge.setContractId(record.getContractId());
                charge.setPayService(record.getPayService());
                charge.setBillingTypeId(record.getBillingTypeId());

                charge.setBelongProjectId(Long.valueOf(Long.parseLong(projectIds[i])));
                charge.setBelongProjectName(projectNames[i]);
                charge.setPaymentObjectId(record.getPaymentObjectId());
                result.add(charge);
            }

        }

        // Every row gets the split fee divided by the row count, rounded half-up to 2 places, and
        // the last row takes the remainder so the total matches. Example: 1000 over 3 rows gives
        // 333.33, 333.33 and 333.34. A split fee of 0 or below leaves the share at 0 and puts the
        // whole amount on the last row.
        BigDecimal preFee = BigDecimal.ZERO;
        BigDecimal allFee = BigDecimal.ZERO;
        if (record.getSplitFee().compareTo(BigDecimal.ZERO) > 0) {
            preFee = record.getSplitFee().divide(new BigDecimal(result.size()), 2, 4);
        }
        for (int j = 0; j < result.size(); j++) {
            result.get(j).setCollectionPlanFee(preFee);
            if (j == result.size() - 1) {
                result.get(j).setCollectionPlanFee(record.getSplitFee().subtract(allFee));
            }
            allFee = allFee.add(preFee);
        }

        return result;
    }

    /**
     * 查看回款计划和开票金额的不匹配数据
     */
    public List<String> getErrorData(BcrmCollectionPlanDto record) {
        // Returns two summary lines, paid first and then billed. Each gives the number of plans
        // reported by the DAO and their ids joined by commas.
        List<Long> errorDataPaid = this.contractCollectionPlanDao.getErrorData_paid(record);
        List<Long> errorDataBill = this.contractCollectionPlanDao.getErrorData_bill(record);

        List<String> resultList = new ArrayList();
        String resultPaid = "";
        String paidIds = "";
        for (Long errorData : errorDataPaid) {
            if (StringUtil.isNotBlank(paidIds)) {
                paidIds = paidIds + "," + errorData;
            } else {
                paidIds = paidIds + errorData;
            }
        }
        resultPaid = "回款金额错误数据，数量" + errorDataPaid.size() + "。回款计划id[" + paidIds + "]";
        resultList.add(resultPaid);

        String resultBill = "";
        String billIds = "";
        for (Long errorData : errorDataBill) {
            if (StringUtil.isNotBlank(billIds)) {
                billIds = billIds + "," + errorData;
            } else {
                billIds = billIds + errorData;
            }
        }
        resultBill = "开票金额错误数据，数量" + errorDataBill.size() + "。回款计划id[" + billIds + "]";
        resultList.add(resultBill);

        return resultList;
    }

    /**
     * 修复错误的回款（开票）金额
     */
    public void repairErrorData(BcrmCollectionPlanDto record) {
        // Both DAO repair statements run with the same filter record, the paid one first, then the
        // billed one.
        this.contractCollectionPlanDao.repairErrorData_paid(record);

        this.contractCollectionPlanDao.repairErrorData_bill(record);
    }

    /**
     * 回款计划清除开票操作
     */
    public void handleCollectionPlanClearBill(List<Long> collectonPlanIdList) {
        new Message();
        // Clears billing for the given plans and refuses an empty or null list. The work is
        // attributed to the session user, or to user 1 when there is none. It deletes the linked
        // bills, resets the plans' billed amounts and writes one operation log entry listing the
        // ids. The local log variable hides the class's log field inside this method.
        if (CollectionUtils.isEmpty(collectonPlanIdList)) {
            throw new BusinessException("-200", "请选择回款计划！");
        }
        Long userId = SessionUtil.getUserId();
        if ((userId == null) || (userId == 0)) {
            userId = 1L;
        }
        String userName = this.systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);

        //删除相关开票
        this.contractBillingDao.deleteBillByCollectionPlan(collectonPlanIdList, userId, userName, new Date());
        //清除回款计划的开票金额
        this.contractCollectionPlanDao.clearBillCostByIds(collectonPlanIdList);

        //操作日志到合同模块
        BCRMOperationLog log = new BCRMOperationLog();
        log.setUpdateUserID(userId);
        log.setUpdateDate(new Date());
        log.setUpdateUserName(userName);
        log.setTableName("回款计划");
        log.setOperationIDs(StringUtil.list2Str(collectonPlanIdList));
        log.setRemark("回款计划（ids:【" + StringUtil.list2Str(collectonPlanIdList) + "】）进行了清除开票操作，将开票金额置为0并删除了相关开票记录！");

        this.salesLogInter.instertLog(log);
    }
}
