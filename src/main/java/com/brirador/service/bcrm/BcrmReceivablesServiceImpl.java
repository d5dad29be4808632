/*
 * Maintains the receivable rows that belong to a collection plan. It generates them from a plan,
 * as one row or as one row per month with prorated amounts, and it edits, deletes, audits, reduces
 * and adjusts them. It also keeps their received and billed totals in step with payments and
 * bills. Edits, audits, reductions and adjustments each append a change record through the
 * receivables DAO, and the collection plan DAO is updated alongside for the plan's has-receivables
 * flag, check status and fee. Enterprise system parameters decide whether rows are pushed through
 * ReceiveCenterUtil and how monthly rows are dated, while the acting user is read from SessionUtil
 * on each call and list queries pass their rows through assemable to fill display names.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.api.bcrm.other.BcrmLanLingBpmInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.constant.StaticUtil;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmCollectionPlanRecord;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.BcrmReceivablesRecord;
import com.brirador.entity.bcrm.BcrmReceivablesReduce;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring-managed service bean that keeps no per-request state of its own, only injected
 * collaborators, so the acting user is looked up from SessionUtil inside each method.
 */
@Service
public class BcrmReceivablesServiceImpl implements BcrmReceivablesInter {
    /**
     * Log lines from this class are emitted under the BcrmContractOuterBpmServiceImpl category, so
     * log filters must use that name.
     */
    private final static Logger logger = LoggerFactory.getLogger(BcrmContractOuterBpmServiceImpl.class);
    /**
     * Receivables table access: the rows themselves, their change records written through
     * instertRecord, and the pending reduction rows kept per contract.
     */
    @Autowired
    private BcrmReceivablesDao contractReceivablesDao;
    /**
     * Used directly for the tree-shaped lookup maps in assemable and for the run flag in
     * batchAddCenter; every other parameter lookup goes through systemRemoteHandle.
     */
    @Autowired
    private SysParamServiceInter sysParamServiceInter;
    /**
     * Source of user display names and of most system parameter lookups in this class.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    /**
     * Sales log writer; only delReceivablesByIds uses it.
     */
    @Autowired
    private BcrmSalesLogInter salesLogInter;
    /**
     * Collection plan table access: the plan's has-receivables flag, its check status, its fee and
     * its own change records.
     */
    @Autowired
    private BcrmCollectionPlanDao contractCollectionPlanDao;
    /**
     * Sends new receivables, reductions and adjustments to the receive center; batchAddCenter
     * reads receiveCenterId back from the DTO after sendAddReceive returns.
     */
    @Autowired
    private ReceiveCenterUtil receiveCenterUtil;

    /**
     * Starts the contract BPM flow for pushed reductions in receivablesReduceAll.
     */
    @Autowired
    private BcrmLanLingBpmInter bcrmLanLingBpmInter;

    /**
     * The request picks one of two modes. A non-empty contractReceivablesList edits those rows;
     * otherwise a request without an id is inserted as a new row. A request with an id and no list
     * changes nothing and returns an empty Message. The first rejected item returns at once, so
     * items earlier in the same batch stay written.
     */
    public Message receivablesAddOrEdit(BcrmReceivablesDto params) {
        Long localUserId = SessionUtil.getUserId();
        // Looked up once and stamped on every row this call updates or inserts.
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        Message msg = new Message();
        //批量修改应收
        if (params.getContractReceivablesList() != null && !params.getContractReceivablesList().isEmpty()) {
            if (params.getContractReceivablesList() != null && !params.getContractReceivablesList().isEmpty()) {
                //修改应收记录
                for (BcrmReceivables charge : params.getContractReceivablesList()) {
                    // Each edit reloads the stored row so the remark can compare old and new
                    // values. The item is rejected when the stored reductionsFee is greater than
                    // the new receivablesFee, e.g. a stored reduction of 200 against a new fee of
                    // 150.
                    BcrmReceivablesDto receivables = contractReceivablesDao.selectById(charge.getId());
                    //判断应收款不能小于调减金额
                    if (receivables.getReductionsFee() != null && receivables.getReductionsFee().compareTo(charge.getReceivablesFee()) > 0) {
                        msg.setErrMessage("应收款金额不能大于调减金额！");
                        return msg;
                    }
                    // One change record per edited row, written even when nothing changed.
                    BcrmReceivablesRecord lr = new BcrmReceivablesRecord();
                    StringBuilder remark = new StringBuilder("");
                    // Dates in the remark are shown as yyyy-MM-dd.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Stands for the missing side when a date is added or cleared.
                    String d1 = "";
                    lr.setReceivablesId(receivables.getId());
                    lr.setCollectionPlanId(receivables.getCollectionPlanId());
                    lr.setUpdateUserId(SessionUtil.getUserId());
                    lr.setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(lr.getUpdateUserId()));
                    lr.setUpdateDate(new Date());
                    // A null fee on either side counts as zero, so changing from no fee to 500
                    // records a before value of 0 and an after value of 500.
                    if ((receivables.getReceivablesFee() != null && !"".equals(receivables.getReceivablesFee())) || (charge.getReceivablesFee() != null && !"".equals(charge.getReceivablesFee()))) {
                        if (receivables.getReceivablesFee() == null) {
                            receivables.setReceivablesFee(new BigDecimal("0"));
                        }
                        if (charge.getReceivablesFee() == null) {
                            charge.setReceivablesFee(new BigDecimal("0"));
                        }
                        if (receivables.getReceivablesFee().compareTo(charge.getReceivablesFee()) != 0) {
                            remark.append("应收金额:修改前：" + receivables.getReceivablesFee() + "、修改后：" + charge.getReceivablesFee() + "；");
                        }
                    }
                    if (receivables.getReceivablesDate() != null && !"".equals(receivables.getReceivablesDate())) {
                        if (charge.getReceivablesDate() != null && !"".equals(charge.getReceivablesDate())) {
                            // Dates are compared by their toString form, so two instants that
                            // differ only in time of day still count as a change.
                            if (!receivables.getReceivablesDate().toString().equals(charge.getReceivablesDate().toString())) {
                                remark.append("计划回款日期:修改前：" + sdf.format(receivables.getReceivablesDate()));
                                remark.append("、修改后：" + sdf.format(charge.getReceivablesDate()) + "；");
                            }
                        } else {
                            // The new item has no date, so the remark shows the old date and an
                            // empty new value.
                            remark.append("计划回款日期:修改前：" + sdf.format(receivables.getReceivablesDate()));
                            remark.append("、修改后：" + d1 + "；");
                        }
                    } else {
                        // A date set where there was none is recorded with an empty old value.
                        if (charge.getReceivablesDate() != null && !"".equals(charge.getReceivablesDate())) {
                            remark.append("计划回款日期:修改前：" + d1);
                            remark.append("、修改后：" + sdf.format(charge.getReceivablesDate()) + "；");
                        }
                    }
                    lr.setRemark(remark.toString());
                    // The record is written before the row update, using the values loaded at the
                    // top of the loop.
                    contractReceivablesDao.instertRecord(lr);

                    // The update user is the session user looked up once at the start, not once
                    // per item.
                    charge.setUpdateDateTime(new Date());
                    charge.setUpdateUserId(localUserId);
                    charge.setUpdateUserName(localUserName);
                    contractReceivablesDao.updateByPrimaryKeySelective(charge);
                }
            }
        }
        //添加 实体
        else if (params.getId() == null) {
            // New rows start with delState and checkStatus set to StaticUtil.ZERO; after the
            // insert, the owning plan's has-receivables flag is set to 1.
            params.setDelState(StaticUtil.ZERO);
            params.setCheckStatus(StaticUtil.ZERO);
            params.setCreateDateTime(new Date());
            params.setCreateUserId(localUserId);
            params.setCreateUserName(localUserName);
            contractReceivablesDao.insert(params);
            //标记回款计划已存在应收
            contractCollectionPlanDao.updateIsExistReceivables(params.getCollectionPlanId(), 1);
        }
        return msg;
    }

    /**
     * Rejects an empty id list. Otherwise it deletes all ids in one call, then for each id clears
     * the plan flag and writes a sales log only when selectById still returns that row.
     */
    @Override
    public Message delReceivablesByIds(List<Long> ids, Long enterpriseId) {
        Message msg = new Message();
        if (CollectionUtils.isEmpty(ids)) {
            msg.setErrMessage("请选择应收条目");
            return msg;
        }
        contractReceivablesDao.deleteReceivablesByIds(ids);
        for (Long id : ids) {
            // Looked up after the delete so that the plan id is known for the flag reset.
            BcrmReceivablesDto info = contractReceivablesDao.selectById(id);
            if (Objects.nonNull(info)) {
                // Resets the has-receivables flag of the deleted row's plan to StaticUtil.ZERO.
                contractCollectionPlanDao.updateIsExistReceivables(info.getCollectionPlanId(), StaticUtil.ZERO);
                salesLogInter.addBcrmSalesLog(0, id, "应收条目【" + info.getId() + "】删除", null);
            } else {
                // An id that does not resolve is only logged, and the loop goes on.
                logger.error("不存在ID为[" + id + "]的应收条目！");
            }
        }
        return msg;
    }

    /**
     * Loads the plan from sId only when no plan object is passed. A null plan together with a null
     * sId returns the "拆分失败！" error without touching anything.
     */
    @Override
    public Message addByReceivablesType(Long sId, BcrmCollectionPlan collectionPlan, Integer pushToV10) {
        Message msg = new Message();
        if (collectionPlan == null) {
            if (sId == null) {
                msg.setErrMessage("拆分失败！");
                return msg;
            } else {
                // The loaded plan may still be null if sId matches nothing; it is passed on as is.
                collectionPlan = contractCollectionPlanDao.selectByPrimaryKey(sId);
            }
        }
        msg = addByReceivablesType(collectionPlan, pushToV10);
        return msg;
    }

    /**
     * Turns one collection plan into receivable rows. If rows already exist for the plan, only
     * their check status is synced and rows not yet sent may be pushed. Otherwise receivablesType
     * StaticUtil.ONE splits the plan fee by month, and any other type makes a single row. Rows are
     * pushed only when the sync parameter is "1" and pushToV10 equals StaticUtil.ONE.
     */
    public Message addByReceivablesType(BcrmCollectionPlan collectionPlan, Integer pushToV10) {
        Long companyId = collectionPlan.getEnterpriseId();
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        Message msg = new Message();
        BcrmReceivablesDto params = new BcrmReceivablesDto();
        params.setEnterpriseId(collectionPlan.getEnterpriseId());
        // Sync switch: the value "1" allows pushing rows to the receive center.
        SysParamValue isSyncV10 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, collectionPlan.getEnterpriseId());
        // Date mode: the value "1" dates each monthly row at its own calc start date.
        SysParamValue receivablesDateMode = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2024072301L, 1L, collectionPlan.getEnterpriseId());
        //如果存在已拆分的应收记录，直接修改审核状态
        List<BcrmReceivablesDto> receivablesDtoList = contractReceivablesDao.selectReceivablesByChargeId(collectionPlan.getId());
        // Existing rows keep their amounts; only the plan's check status is copied onto each of
        // them.
        if (!receivablesDtoList.isEmpty()) {
            for (BcrmReceivablesDto receivablesDto : receivablesDtoList) {
                contractReceivablesDao.updateCheckStatusById(collectionPlan.getCheckStatus(), receivablesDto.getId());
                // Rows that already carry a receiveCenterId are not pushed again.
                if (Objects.isNull(receivablesDto.getReceiveCenterId()) && "1".equals(isSyncV10.getParamValue()) && pushToV10 == StaticUtil.ONE) {
                    receiveCenterUtil.sendAddReceive(receivablesDto);
                }
            }
        } else {
            // A missing split type is an error, except for enterprise 376, which falls through to
            // the single-row branch.
            if (collectionPlan.getReceivablesType() == null && companyId != 376L) {
                msg.setErrMessage("该回款计划拆分方式为空！");
                return msg;
            } else if (collectionPlan.getReceivablesType() != null && collectionPlan.getReceivablesType() == StaticUtil.ONE) {
                //按月拆分
                if (collectionPlan.getThisChargeStartDate() == null || collectionPlan.getThisChargeEndDate() == null) {
                    msg.setErrMessage("未填写本次回款开始和结束时间！");
                    return msg;
                }
                // Monthly split: the first and last months get a share proportional to the days
                // they cover, each whole month in between gets the same amount, and the last month
                // takes the rounding remainder so that the rows add up to the plan fee.
                Date start = collectionPlan.getThisChargeStartDate();
                Date end = collectionPlan.getThisChargeEndDate();
                Calendar startCalendar = Calendar.getInstance();
                // Rolling day 1 back by one wraps to the last day of the same month, so smaxDate
                // holds the start month's day count as the calendar computes it, e.g. 31 for
                // January.
                startCalendar.set(start.getYear() + 0, start.getMonth(), 1);//开始月份第一天
                startCalendar.roll(Calendar.DAY_OF_MONTH, -1);//设置本月最后一天
                BigDecimal smaxDate = new BigDecimal(startCalendar.get(Calendar.DAY_OF_MONTH));//本月天数
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(end.getYear() + 0, end.getMonth(), 1);//结束月份第一天
                // nowTime becomes the first of the current month, keeping the current time of day;
                // months that have already begun are dated to it further down.
                Calendar nowTime = Calendar.getInstance();
                Date nowDate = new Date();
                nowDate.setDate(1);
                nowTime.setTime(nowDate);
                endCalendar.roll(Calendar.DAY_OF_MONTH, -1);//设置本月最后一天
                BigDecimal emaxDate = new BigDecimal(endCalendar.get(Calendar.DAY_OF_MONTH));//本月天数
                // Counts the whole months strictly between start and end. For example, 15 Jan to
                // 10 Mar gives 12*0 + (2 - 0 - 1) = 1, a start and end in the same month give -1,
                // and adjacent months give 0.
                int fullMonth = 12 * (end.getYear() - start.getYear()) + (end.getMonth() - start.getMonth() - 1);//完整月的总数
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd");// 格式化时间
                String str1 = sdf2.format(start);
                String str2 = sdf2.format(end);
                BigDecimal sday = new BigDecimal(str1);
                BigDecimal eday = new BigDecimal(str2);
                // Share of the start month from the start day to month end inclusive: a start on
                // 15 Jan gives (31 - 15 + 1) / 31 = 0.5483870968.
                BigDecimal smonth = ((smaxDate.subtract(sday)).add(new BigDecimal(1))).divide(smaxDate, 10, BigDecimal.ROUND_HALF_UP);//开始时间占月份百分之多少
                // Share of the end month up to and including the end day: an end on 10 Mar gives
                // 10 / 31 = 0.3225806452.
                BigDecimal emonth = eday.divide(emaxDate, 10, BigDecimal.ROUND_HALF_UP);//结束时间占月份百分之多少
                BigDecimal month = new BigDecimal(fullMonth);
                month = month.add(smonth.add(emonth));//所占总月数
                // Fee per whole month. With a fee of 1000 spread over 1 + 0.5483870968 +
                // 0.3225806452 = 1.8709677420 months, monthFee is about 534.4827586.
                BigDecimal monthFee = collectionPlan.getCollectionPlanFee().divide(month, 10, BigDecimal.ROUND_HALF_UP);//月计划回款金额
                Calendar dd = Calendar.getInstance();
                // dd walks the months, starting at the first day of the start month.
                dd.setTime(start);
                dd.set(Calendar.DAY_OF_MONTH, 1);
                // Runs StaticUtil.TWO + fullMonth times, giving the start month, each whole month,
                // then the end month; a same-month plan yields a single pass.
                for (int i = 0; i < StaticUtil.TWO + fullMonth; i++) {
                    // calcEnd is the last day of dd's month, found with the same roll trick.
                    Calendar calcEnd = Calendar.getInstance();
                    calcEnd.setTime(dd.getTime());
                    calcEnd.set(Calendar.MONTH, dd.getTime().getMonth());
                    calcEnd.roll(Calendar.DAY_OF_MONTH, -1);
                    // The same params object is inserted on every pass, so the receive center id
                    // left by the previous push is cleared first.
                    params.setReceiveCenterId(null);
                    params.setDelState(StaticUtil.ZERO);
                    params.setCheckStatus(collectionPlan.getCheckStatus());
                    params.setCreateDateTime(new Date());
                    params.setCreateUserId(localUserId);
                    params.setCreateUserName(localUserName);
                    params.setReceivablesDate(dd.getTime());
                    // Start and end fall in one month, so the whole plan fee and period go into
                    // the single row.
                    if (fullMonth == -1) {
                        //开始和结束在同一个月，按整个计划回款
                        params.setReceivablesFee(collectionPlan.getCollectionPlanFee());
                        params.setCalcStartDate(collectionPlan.getThisChargeStartDate());
                        params.setCalcEndDate(collectionPlan.getThisChargeEndDate());
                    } else if (i != 0 && i != StaticUtil.ONE + fullMonth) {
                        //完整月份
                        params.setReceivablesFee(monthFee);
                        // Whole month: monthFee over the calendar month, from its first day to its
                        // last.
                        params.setCalcStartDate(dd.getTime());
                        params.setCalcEndDate(calcEnd.getTime());
                    } else if (i == StaticUtil.ZERO) {
                        //开始月份
                        params.setReceivablesFee(monthFee.multiply(smonth));
                        // Start month: monthFee times smonth, e.g. 534.4827586 * 0.5483870968 ≈
                        // 293.10, running from the plan start to the end of that month.
                        params.setCalcStartDate(collectionPlan.getThisChargeStartDate());
                        params.setCalcEndDate(calcEnd.getTime());
                    } else if (i == StaticUtil.ONE + fullMonth) {
                        //结束月份
                        BigDecimal x = monthFee.setScale(2, BigDecimal.ROUND_HALF_UP);//月计划回款
                        BigDecimal k = x.multiply(new BigDecimal(fullMonth));//完整月份总和
                        BigDecimal z = (monthFee.multiply(smonth)).setScale(2, BigDecimal.ROUND_HALF_UP).add(k);//开始月份与完整月份总和
                        // The start and whole-month amounts are not rounded in this method; only
                        // this remainder is built from 2-decimal values.
                        params.setReceivablesFee(collectionPlan.getCollectionPlanFee().subtract(z));
                        params.setCalcStartDate(dd.getTime());
                        params.setCalcEndDate(collectionPlan.getThisChargeEndDate());
                    }
                    if (collectionPlan.getContractId() != null) {
                        params.setContractId(collectionPlan.getContractId());
                    }
                    params.setCollectionPlanId(collectionPlan.getId());
                    // Mode "1" dates the row at its calc start, which is the plan start for the
                    // first month and the 1st for the rest. Otherwise, months that have already
                    // begun are dated to the first of the current month, and later months keep
                    // their own 1st.
                    if ("1".equals(receivablesDateMode.getParamValue())) {
                        params.setReceivablesDate(params.getCalcStartDate());
                    } else if (new Date().after(dd.getTime())) {
                        params.setReceivablesDate(nowTime.getTime());
                    }
                    // Inserts the row as built so far on this pass.
                    contractReceivablesDao.insert(params);//新增一条应收记录
                    if ("1".equals(isSyncV10.getParamValue()) && pushToV10 == StaticUtil.ONE) {
                        receiveCenterUtil.sendAddReceive(params);
                    }
                    // Moves dd to the 1st of the next month for the next row.
                    dd.add(Calendar.MONTH, 1);
                }
                // Marks the plan as having receivables once all month rows are in.
                contractCollectionPlanDao.updateIsExistReceivables(params.getCollectionPlanId(), StaticUtil.ONE);
            }

            //不分期
            else {
                // Single row copying the plan's date, fee, contract and period; a null plan date
                // or fee leaves that field unset on the row.
                params.setDelState(StaticUtil.ZERO);
                params.setCheckStatus(collectionPlan.getCheckStatus());
                params.setCreateDateTime(new Date());
                params.setCreateUserId(localUserId);
                params.setCreateUserName(localUserName);
                if (collectionPlan.getCollectionPlanDate() != null) {
                    params.setReceivablesDate(collectionPlan.getCollectionPlanDate());
                }
                if (collectionPlan.getCollectionPlanFee() != null) {
                    params.setReceivablesFee(collectionPlan.getCollectionPlanFee());
                }
                if (collectionPlan.getContractId() != null) {
                    params.setContractId(collectionPlan.getContractId());
                }
                params.setCalcStartDate(collectionPlan.getThisChargeStartDate());
                params.setCalcEndDate(collectionPlan.getThisChargeEndDate());
                params.setCollectionPlanId(collectionPlan.getId());
                contractReceivablesDao.insert(params);
                if ("1".equals(isSyncV10.getParamValue()) && pushToV10 == StaticUtil.ONE) {
                    receiveCenterUtil.sendAddReceive(params);
                }
                contractCollectionPlanDao.updateIsExistReceivables(params.getCollectionPlanId(), StaticUtil.ONE);
            }
        }

        return msg;
    }

    /**
     * Paged list filtered to the session user. Comma-separated pay services and project ids become
     * lists, the total is counted before the page is read, and the rows get display names from
     * assemable.
     */
    public PageInfo<BcrmReceivablesDto> getContractReceivablesByPage(BcrmReceivablesDto params, PageInfo<BcrmReceivablesDto> pageInfo) {
        // An empty string gives null rather than an empty list.
        params.setPayServiceNameList(StringUtils.isEmpty(params.getPayService()) ? null : Arrays.asList(params.getPayService().split(",")));
        params.setProjectIdList(StringUtils.isEmpty(params.getProjectIds()) ? null : Arrays.asList(params.getProjectIds().split(",")));
        // createUserId is always overwritten with the session user before both queries.
        params.setCreateUserId(SessionUtil.getUserId());
        pageInfo.setTotalCount(contractReceivablesDao.selectContractReceivablesCountByPage(params));
        // The default page size of 10 is filled in only when the caller left it null, and only
        // after the count query has run.
        if (pageInfo.getPageSize() == null) {
            pageInfo.setPageSize(10L);
        }
        Long startTime = System.currentTimeMillis();
        pageInfo.setList(this.assemable(contractReceivablesDao.selectContractReceivablesByPage(params, pageInfo)));
        Long endTime = System.currentTimeMillis();
        logger.info("****查询数据以及处理数据的时间：" + (endTime - startTime));
        return pageInfo;
    }

    /**
     * Fills display fields on the rows in place and returns that same list; null or empty input
     * returns a new empty list. The two lookup maps are read once, for the enterprise of the first
     * row, and applied to every row.
     */
    private List<BcrmReceivablesDto> assemable(List<BcrmReceivablesDto> temp) {
        List<BcrmReceivablesDto> result = new ArrayList<>();
        Long enterpriseId = 0L;
        if (temp != null && temp.size() > 0) {
            enterpriseId = temp.get(0).getEnterpriseId();
            Map<String, String> contractTypeMap = sysParamServiceInter.getParamMapForTree(35053001L, enterpriseId);
            Map<String, String> receivablesTypeMap = sysParamServiceInter.getParamMapForTree(1020350516L, enterpriseId);
            Long startTime = System.currentTimeMillis();
            // Each element writes only to its own DTO and only reads the shared maps, which lets
            // the rows be processed in parallel.
            temp.parallelStream().forEach(dto -> {
                // Only the value 1 gives "是"; any other value, or null, gives "否".
                if (dto.getIsBeginingData() != null) {
                    switch (dto.getIsBeginingData()) {
                        case 1:
                            dto.setIsBeginingDataName("是");
                            break;
                        default:
                            dto.setIsBeginingDataName("否");
                            break;

                    }
                } else {
                    dto.setIsBeginingDataName("否");
                }
                if (dto.getContractType() != null) {
                    dto.setContractTypeName(contractTypeMap.get(dto.getContractType().toString()));
                }
                if (dto.getReceivablesType() != null) {
                    dto.setReceivablesTypeName(receivablesTypeMap.get(dto.getReceivablesType().toString()));
                }
                // 2 shows as "已审核", 3 as "已退回", and anything else or null as "未审核".
                if (dto.getCheckStatus() != null) {
                    if (dto.getCheckStatus().intValue() == 2) {
                        dto.setCheckStatusName("已审核");
                    } else if (dto.getCheckStatus().intValue() == 3) {
                        dto.setCheckStatusName("已退回");
                    } else {
                        dto.setCheckStatusName("未审核");
                    }
                } else {
                    dto.setCheckStatusName("未审核");
                }
                // A row with no reduction of its own (null or zero) shows the summed reductions
                // instead, when that sum is present.
                if (dto.getReductionsFee() == null || BigDecimal.ZERO.compareTo(dto.getReductionsFee()) == 0) {
                    if (dto.getSumReductionsFee() != null) {
                        dto.setReductionsFee(dto.getSumReductionsFee());
                    }
                }
                // Receive status comes from the remaining amount receivablesFeeLast. An integer
                // part of 0 means "已收款", a value equal to fee minus reduction means "未收款", and
                // anything else means "部分收款". For example, fee 1000 with reduction 100 gives 未收款
                // when 900 remains and 部分收款 when 400 remains.
                BigDecimal lastReceivableFee = dto.getReceivablesFeeLast() == null ? new BigDecimal(0) : dto.getReceivablesFeeLast();
                dto.setReceivablesFee(dto.getReceivablesFee() == null ? new BigDecimal(0) : dto.getReceivablesFee());
                BigDecimal receivableFee = dto.getReceivablesFee().subtract(dto.getReductionsFee() == null ? new BigDecimal(0) : dto.getReductionsFee());
                if (lastReceivableFee.intValue() == 0) {
                    dto.setReceiveStatusName("已收款");
                } else {
                    if (lastReceivableFee.compareTo(receivableFee) == 0) {
                        dto.setReceiveStatusName("未收款");
                    } else {
                        dto.setReceiveStatusName("部分收款");
                    }
                }
            });
            Long endTime = System.currentTimeMillis();
            logger.info("****for循环处理时间：" + (endTime - startTime));
            return temp;
        } else {
            return result;
        }
    }

    /**
     * Export variant: the same assemable pass, but no page-size default and no overwriting of
     * createUserId or the list filters.
     */
    public PageInfo<BcrmReceivablesDto> exportContractReceivablesByPage(BcrmReceivablesDto params, PageInfo<BcrmReceivablesDto> pageInfo) {
        pageInfo.setTotalCount(contractReceivablesDao.selectExportReceivablesCountByPage(params));
        pageInfo.setList(this.assemable(contractReceivablesDao.selectExportReceivablesByPage(params, pageInfo)));
        return pageInfo;
    }

    /**
     * Returns the row for params.getId(), or null when the DAO finds none.
     */
    @Override
    public BcrmReceivablesDto getReceivablesById(BcrmReceivablesDto params) {
        BcrmReceivablesDto result = contractReceivablesDao.selectById(params.getId());
        if (null != result) {
            return result;
        }
        return null;
    }

    /**
     * One page of a plan's rows. The amount from payment pId and the amounts from bill bId are
     * copied onto rows with matching ids, and a null or non-positive pId or bId copies nothing for
     * that side.
     */
    public PageInfo<BcrmReceivablesDto> getReceivablesByCollectionPlanId(Long sId, Long bId, Long pId, PageInfo<BcrmReceivablesDto> pageInfo, Long enterpriseId) {
        List<BcrmReceivablesDto> temp = null;
        List<BcrmReceivablesDto> tempCost = null;
        List<BcrmReceivablesDto> tempBill = null;
        Long count = 0L;
        temp = contractReceivablesDao.selectReceivablesBySid(sId, pageInfo);
        count = contractReceivablesDao.selectReceivablesCountBySid(sId);
        tempCost = contractReceivablesDao.selectCostFeeById(pId);
        tempBill = contractReceivablesDao.selectBillFeeById(bId);
        // Matches payment rows to page rows by id.
        for (BcrmReceivablesDto r1 : tempCost) {
            for (int i = 0; i < temp.size(); i++) {
                if (r1.getId().equals(temp.get(i).getId()) && pId != null && pId > 0) {
                    temp.get(i).setReceivablesPayment(r1.getReceivablesPayment());
                }
            }
        }
        for (BcrmReceivablesDto r2 : tempBill) {
            for (int i = 0; i < temp.size(); i++) {
                if (r2.getId().equals(temp.get(i).getId()) && bId != null && bId > 0) {
                    temp.get(i).setReceivablesBillCost(r2.getReceivablesBillCost());
                    temp.get(i).setReceivablesTaxFee(r2.getReceivablesTaxFee());
                }
            }
        }
        // Unlike assemable, this falls back to sumReductionsFee even when that sum is null.
        for (BcrmReceivablesDto dto : temp) {
            if (dto.getReductionsFee() == null || BigDecimal.ZERO.compareTo(dto.getReductionsFee()) == 0) {
                dto.setReductionsFee(dto.getSumReductionsFee());
            }
        }
        pageInfo.setTotalCount(count);
        pageInfo.setList(temp);
        return pageInfo;
    }

    /**
     * 根据回款获取应收
     */
    public List<BcrmReceivablesDto> getReceivablesByCollectionId(Long pId) {
        List<BcrmReceivablesDto> temp = null;
        List<BcrmReceivablesDto> tempCost = null;
        // Rows linked to payment pId, each given its amount from that payment when the ids match.
        temp = contractReceivablesDao.selectReceivablesByPaidId(pId);
        tempCost = contractReceivablesDao.selectCostFeeById(pId);
        for (BcrmReceivablesDto r1 : tempCost) {
            for (int i = 0; i < temp.size(); i++) {
                if (r1.getId().equals(temp.get(i).getId()) && pId != null && pId > 0) {
                    temp.get(i).setReceivablesPayment(r1.getReceivablesPayment());
                }
            }
        }
        return temp;
    }

    /**
     * 根据开票获取应收
     */
    public List<BcrmReceivablesDto> getReceivablesByBillId(Long bId) {
        List<BcrmReceivablesDto> temp = null;
        List<BcrmReceivablesDto> tempBill = null;
        // Rows linked to bill bId, each given its billed cost and tax from that bill when the ids
        // match.
        temp = contractReceivablesDao.selectReceivablesByBillId(bId);
        tempBill = contractReceivablesDao.selectBillFeeById(bId);
        for (BcrmReceivablesDto r1 : tempBill) {
            for (int i = 0; i < temp.size(); i++) {
                if (r1.getId().equals(temp.get(i).getId()) && bId != null && bId > 0) {
                    temp.get(i).setReceivablesBillCost(r1.getReceivablesBillCost());
                    temp.get(i).setReceivablesTaxFee(r1.getReceivablesTaxFee());
                }
            }
        }
        return temp;
    }

    /**
     * Returns the payment's amounts for pId or the bill's amounts for bId. When both are given the
     * bill query runs last and wins, and when neither is given the result is null.
     */
    public List<BcrmReceivablesDto> getCostById(Long bId, Long pId) {
        List<BcrmReceivablesDto> temp = null;

        if (pId != null) {
            temp = contractReceivablesDao.selectCostFeeById(pId);
        }
        if (bId != null) {
            temp = contractReceivablesDao.selectBillFeeById(bId);
        }
        return temp;
    }

    /**
     * Bill-linked rows of one plan, with their total count for paging.
     */
    public PageInfo<BcrmReceivablesDto> getReceivablesBillByCollectionPlanId(Long id, PageInfo<BcrmReceivablesDto> pageInfo) {
        List<BcrmReceivablesDto> temp = null;
        Long count = 0L;
        temp = contractReceivablesDao.selectReceivablesBillBySid(id, pageInfo);
        count = contractReceivablesDao.selectReceivablesBillCountBySid(id);
        pageInfo.setTotalCount(count);
        pageInfo.setList(temp);
        return pageInfo;
    }

    /**
     * OperateType 1 audits (Status 2) or unaudits (any other Status), 2 changes no row field, and
     * 3 stamps the update user. Every call that passes the checks saves the row, may recompute the
     * plan's status, and writes one change record.
     */
    public Message receivablesUpdate(RequestContent requestContent) {
        Long id = requestContent.getLongData("ID");
        Integer type = requestContent.getIntegerData("OperateType");
        Integer status = requestContent.getIntegerData("Status");
        String remark = requestContent.getStringData("Remark");
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        Message msg = new Message();
        StringBuilder remark1 = new StringBuilder("");
        // A missing row ends the call before anything is written.
        BcrmReceivablesDto receivables = contractReceivablesDao.selectById(id);
        if (receivables == null) {
            msg.setErrMessage("应收款不存在");
            return msg;
        }

        switch (type) {
            case 1://审核
                // Auditing requires the plan fee to match the sum of the plan's rows (up to 999)
                // within a ratio rounded to 2 decimals. Plan 1000 with rows totalling 1004 gives
                // 0.996, which rounds to 1.00 and passes; a total of 1010 gives 0.99 and fails. A
                // zero sum skips the check.
                if (status == 2) {
                    PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo<>();
                    pageInfo.setPageNum(1L);
                    pageInfo.setPageSize(999L);
                    List<BcrmReceivablesDto> receivablesAll = contractReceivablesDao.selectReceivablesBySid(receivables.getCollectionPlanId(), pageInfo);
                    BigDecimal feeAll = new BigDecimal("0");
                    for (BcrmReceivablesDto temp : receivablesAll) {
                        feeAll = feeAll.add(temp.getReceivablesFee());
                    }
                    if (feeAll.compareTo(new BigDecimal("0")) != 0) {
                        if (receivables.getCollectionPlanFee().divide(feeAll, 2, BigDecimal.ROUND_HALF_UP).compareTo(new BigDecimal("1")) != 0) {
                            msg.setErrMessage("当前应收款金额之和不等于计划回款金额！");
                            return msg;
                        }
                    }
                } else {
                    // Unauditing is refused while the row has a non-zero received or billed
                    // amount.
                    if (receivables.getReceivablesBalance() != null && receivables.getReceivablesBalance().compareTo(new BigDecimal("0")) != 0) {
                        msg.setErrMessage("该应收款条目已有收款，不允许反审核！");
                        return msg;
                    }
                    if (receivables.getReceivablesBill() != null && receivables.getReceivablesBill().compareTo(new BigDecimal("0")) != 0) {
                        msg.setErrMessage("该应收款条目已有开票，不允许反审核！");
                        return msg;
                    }
                }
                // Check fields are set on the loaded row and saved by the update after the switch.
                receivables.setCheckStatus(status);
                receivables.setCheckUserId(userId);
                receivables.setCheckUserName(userName);
                receivables.setCheckDateTime(new Date());
                receivables.setCheckRemark(remark);
                // The plan's check status is updated from this row's new status before the row
                // itself is saved.
                contractCollectionPlanDao.updateCheckStatusByReceivables(receivables.getCollectionPlanId(), status);
                break;
            // No row field changes here; the later update and the change record still run.
            case 2://确认
                break;
            // Only the update user and time change; the check fields stay as loaded.
            case 3:
                receivables.setUpdateUserId(userId);
                receivables.setUpdateUserName(userName);
                receivables.setUpdateDateTime(new Date());
                break;
        }

        // Saves the loaded row with whatever the switch set on it.
        contractReceivablesDao.updateByPrimaryKeySelective(receivables);
        // For monthly-split rows, the plan is marked 2 when every listed row shares one check
        // status, and 1 otherwise. Up to 999 rows under the plan are read here.
        if (receivables.getReceivablesType() == 1) {
            Integer isCheckAll = 2;//全部审核完成
            PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo<>();
            pageInfo.setPageNum(new Long(1));
            pageInfo.setPageSize(999L);
            List<BcrmReceivablesDto> receivablesList = contractReceivablesDao.selectReceivablesBySid(receivables.getCollectionPlanId(), pageInfo);
            for (BcrmReceivablesDto temp : receivablesList) {
                for (int i = 0; i < receivablesList.size(); i++) {
                    // Compares every pair of rows, and the first mismatch stops both loops with 1.
                    if (!temp.getCheckStatus().equals(receivablesList.get(i).getCheckStatus())) {
                        isCheckAll = 1;//未全部审核完成
                        break;
                    }
                }
                if (isCheckAll == 1) {
                    break;
                }
            }
            contractReceivablesDao.updateCheckStatus(receivables.getCollectionPlanId(), isCheckAll);
        }

        //新增修改记录
        BcrmReceivablesRecord lr = new BcrmReceivablesRecord();
        lr.setReceivablesId(receivables.getId());
        lr.setCollectionPlanId(receivables.getCollectionPlanId());
        lr.setUpdateUserId(SessionUtil.getUserId());
        lr.setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(lr.getUpdateUserId()));
        lr.setUpdateDate(new Date());
        // Only OperateType 1 or 2 combined with Status 0 or 2 produce text; any other combination
        // leaves the remark empty.
        if (type == 1 && status == 0) {
            remark1.append("反审核");
        } else if (type == 1 && status == 2) {
            remark1.append("审核");
        } else if (type == 2 && status == 0) {
            remark1.append("反确认");
        } else if (type == 2 && status == 2) {
            remark1.append("确认");
        }
        lr.setRemark(remark1.toString());
        contractReceivablesDao.instertRecord(lr);
        return msg;
    }

    /**
     * Batch form of receivablesUpdate. All rows are validated first, and the first failing check
     * returns before any write, so a rejected batch leaves every row unchanged. Rows are then
     * written only for OperateType 1, while monthly-split plans get their plan status recomputed
     * whatever the OperateType.
     */
    public Message receivablesCheckAll(RequestContent requestContent) {
        List<Long> ids = RequestUtil.toLongList(requestContent.getStringData("IDs"));
        Integer type = requestContent.getIntegerData("OperateType");
        Integer status = requestContent.getIntegerData("Status");
        String remark = requestContent.getStringData("Remark");
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        Message msg = new Message();
        StringBuilder remark1 = new StringBuilder("");
        // Unknown ids are simply absent from the list; only a fully empty result is an error.
        List<BcrmReceivablesDto> receivablesList = contractReceivablesDao.selectByIds(ids);
        if (receivablesList.isEmpty()) {
            msg.setErrMessage("应收款不存在");
            return msg;
        }
        // One page setting, up to 999 rows, is reused for every per-plan query below.
        PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo<>();
        pageInfo.setPageNum(1L);
        pageInfo.setPageSize(999L);
        for (BcrmReceivablesDto temp : receivablesList) {
            BigDecimal feeAll = new BigDecimal("0");
            // The fee-sum check applies only to monthly-split rows and only when auditing, with
            // the same 2-decimal ratio rule as receivablesUpdate.
            if (temp.getReceivablesType() != null && temp.getReceivablesType() == 1) {
                List<BcrmReceivablesDto> receivablesDetailList = contractReceivablesDao.selectReceivablesBySid(temp.getCollectionPlanId(), pageInfo);
                for (BcrmReceivablesDto temp2 : receivablesDetailList) {
                    feeAll = feeAll.add(temp2.getReceivablesFee());
                }
                if (feeAll.compareTo(new BigDecimal("0")) != 0) {
                    if (status == 2) {
                        if (temp.getCollectionPlanFee().divide(feeAll, 2, BigDecimal.ROUND_HALF_UP).compareTo(new BigDecimal("1")) != 0) {
                            msg.setErrMessage("当前应收款金额之和不等于计划回款金额！");
                            return msg;
                        }
                    }
                }
            }
            // Any non-audit Status is refused for rows with received or billed amounts, whatever
            // their split type.
            if (status != 2) {
                if (temp.getReceivablesBalance() != null && temp.getReceivablesBalance().compareTo(new BigDecimal("0")) != 0) {
                    msg.setErrMessage("该应收款条目已有收款，不允许反审核！");
                    return msg;
                }
                if (temp.getReceivablesBill() != null && temp.getReceivablesBill().compareTo(new BigDecimal("0")) != 0) {
                    msg.setErrMessage("该应收款条目已有开票，不允许反审核！");
                    return msg;
                }
            }
        }

        if (type == 1) {
            for (BcrmReceivablesDto receivables : receivablesList) {
                // The remark is rebuilt per row; under OperateType 1 it reads "反审核" for Status 0,
                // "审核" for Status 2, and is empty otherwise.
                remark1 = new StringBuilder("");
                //审核
                receivables.setCheckStatus(status);
                receivables.setCheckUserId(userId);
                receivables.setCheckUserName(userName);
                receivables.setCheckDateTime(new Date());
                receivables.setCheckRemark(remark);
                // The plan status is updated once per row, so a plan with several rows in the
                // batch receives the same call several times.
                contractCollectionPlanDao.updateCheckStatusByReceivables(receivables.getCollectionPlanId(), status);

                contractReceivablesDao.updateByPrimaryKeySelective(receivables);

                //新增修改记录
                BcrmReceivablesRecord lr = new BcrmReceivablesRecord();
                lr.setReceivablesId(receivables.getId());
                lr.setCollectionPlanId(receivables.getCollectionPlanId());
                lr.setUpdateUserId(SessionUtil.getUserId());
                lr.setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(lr.getUpdateUserId()));
                lr.setUpdateDate(new Date());
                if (type == 1 && status == 0) {
                    remark1.append("反审核");
                } else if (type == 1 && status == 2) {
                    remark1.append("审核");
                } else if (type == 2 && status == 0) {
                    remark1.append("反确认");
                } else if (type == 2 && status == 2) {
                    remark1.append("确认");
                }
                lr.setRemark(remark1.toString());
                contractReceivablesDao.instertRecord(lr);
            }
        }
        // Each monthly-split row recomputes its plan's flag: 2 when all of that plan's rows share
        // one check status, otherwise 1. A plan with several selected rows is recomputed once per
        // row.
        for (BcrmReceivablesDto temp : receivablesList) {
            if (temp.getReceivablesType() != null && temp.getReceivablesType() == 1) {
                Integer isCheckAll = 2;//全部审核完成
                List<BcrmReceivablesDto> receivablesList2 = contractReceivablesDao.selectReceivablesBySid(temp.getCollectionPlanId(), pageInfo);
                for (BcrmReceivablesDto temp2 : receivablesList2) {
                    for (int i = 0; i < receivablesList2.size(); i++) {
                        if (!temp2.getCheckStatus().equals(receivablesList2.get(i).getCheckStatus())) {
                            isCheckAll = 1;//未全部审核完成
                            break;
                        }
                    }
                    if (isCheckAll == 1) {
                        break;
                    }
                }
                contractReceivablesDao.updateCheckStatus(temp.getCollectionPlanId(), isCheckAll);
            }
        }

        return msg;
    }

    /**
     * Applies reduction items. When the push parameter is "1", each item becomes a pending
     * reduction row; businessType 1 then pushes them if their positive total is above zero, adds
     * them into the receivables and removes them, while other business types start the contract
     * BPM flow. When the parameter is not "1", each item is just saved onto its receivable row.
     */
    @Override
    public Message receivablesReduceAll(BcrmReceivablesDto record, Integer businessType) {
        Message msg = new Message();
        if (record == null || record.getContractReceivablesList() == null || record.getContractReceivablesList().isEmpty()) {
            msg.setErrMessage("未获取到调减信息！");
            return msg;
        }
        // Push switch for reductions; "1", in any letter case, turns on the pending-row path.
        String isPush = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(1025231508L, Long.valueOf(1), record.getEnterpriseId());
        // The value "2" lets only non-negative reductions into the pending rows.
        String isNegative = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023072601L, 1L,
                record.getEnterpriseId());
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        BcrmContractInfoDto contract = new BcrmContractInfoDto();
        contract.setEnterpriseId(record.getEnterpriseId());
        //修改应收记录
        BigDecimal allReduceFee = BigDecimal.ZERO;
        // contract gets its id and BPM kind 6 only when at least one pushed item has a positive
        // reduction. allReduceFee sums those positive amounts, so items of 100, 0 and 50 give 150.
        for (BcrmReceivables param : record.getContractReceivablesList()) {
            //应收调减日志
            if (Objects.nonNull(param.getReductionsFee()) && param.getReductionsFee().compareTo(BigDecimal.ZERO) > 0) {
                // A change record is logged for each positive reduction, whichever mode is on.
                BcrmReceivablesRecord receivablesRecord = new BcrmReceivablesRecord();
                receivablesRecord.setEnterpriseId(SessionUtil.getEnterpriseId());
                receivablesRecord.setReceivablesId(param.getId());
                receivablesRecord.setCollectionPlanId(param.getCollectionPlanId());
                receivablesRecord.setUpdateUserId(localUserId);
                receivablesRecord.setUpdateUserName(localUserName);
                receivablesRecord.setUpdateDate(new Date());
                receivablesRecord.setRemark("应收调减：调减金额(" + param.getReductionsFee() + ")");
                contractReceivablesDao.instertRecord(receivablesRecord);
            }
            //判断是否调用V10应收推送
            if ("1".equalsIgnoreCase(isPush)) {
                BcrmReceivablesReduce reduce = new BcrmReceivablesReduce();
                reduce.setEnterpriseId(record.getEnterpriseId());
                reduce.setCollectionPlanId(param.getContractId());
                reduce.setCreateDateTime(new Date());
                reduce.setDelState(StaticUtil.ZERO);
                reduce.setReceivablesId(param.getId());
                // Under mode "2" a negative amount leaves reduceFee unset, so the pending row
                // carries no fee and later adds 0.
                if (Objects.equals("2", isNegative)) {
                    if (BigDecimal.ZERO.compareTo(param.getReductionsFee()) <= 0) {
                        reduce.setReduceFee(param.getReductionsFee());
                    }
                } else {
                    reduce.setReduceFee(param.getReductionsFee());
                }
                reduce.setReduceRemark(param.getReductionRemark());
                // Without a positive session user id, the creator is taken from the request
                // record.
                if (localUserId.compareTo(0L) > 0) {
                    reduce.setCreateUserId(localUserId);
                    reduce.setCreateUserName(localUserName);
                } else {
                    reduce.setCreateUserId(record.getCreateUserId());
                    reduce.setCreateUserName(record.getCreateUserName());
                }
                contractReceivablesDao.insertReduce(reduce);
                if (param.getReductionsFee() != null && BigDecimal.ZERO.compareTo(param.getReductionsFee()) < 0) {
                    contract.setId(record.getContractId());
                    contract.setOuterBpmKind(6);
                    if (param.getReductionsFee() != null) {
                        allReduceFee = allReduceFee.add(param.getReductionsFee());
                    }
                }
            } else {
                // Without the push switch the item is saved as sent, and no pending row or BPM
                // step follows.
                contractReceivablesDao.updateByPrimaryKeySelective(param);
            }
        }
        //数据同步
        if (businessType == 1) {
            //推送到V10应收
            if ("1".equalsIgnoreCase(isPush) && BigDecimal.ZERO.compareTo(allReduceFee) < 0) {
                // The receive center is sent the contract's reductions only when the positive
                // total is above zero.
                receiveCenterUtil.sendReceiveReduce(record.getContractId());
            }
            // Applies every pending reduction of the contract, including rows left by earlier
            // calls. A receivable with reduction 50 and a pending fee of 30 ends at 80, and a null
            // pending fee adds 0.
            List<BcrmReceivablesReduce> reduceList = this.getReceivablesReduceByContractId(record.getContractId());
            for (BcrmReceivablesReduce reduce : reduceList) {
                BcrmReceivablesDto receive = new BcrmReceivablesDto();
                receive.setId(reduce.getReceivablesId());
                receive = this.getReceivablesById(receive);
                if (receive.getReductionsFee() == null) {
                    receive.setReductionsFee(BigDecimal.ZERO);
                }
                receive.setReductionsFee(receive.getReductionsFee().add(reduce.getReduceFee() == null ? BigDecimal.ZERO : reduce.getReduceFee()));
                contractReceivablesDao.updateByPrimaryKeySelective(receive);
            }
            // Pending rows are removed after being applied so that a later call does not add them
            // again.
            contractReceivablesDao.delReduce(record.getContractId());
        }
        //发起补充协议
        if ("1".equalsIgnoreCase(isPush)) {
            // For other business types the pending rows stay in place for the BPM flow; contract
            // holds the id and kind set in the loop.
            if (businessType != 1 && BigDecimal.ZERO.compareTo(allReduceFee) < 0) {
                msg = bcrmLanLingBpmInter.handleContractBpm(contract, null);
                if (!msg.isSuccess()) {
                    // On BPM failure the pending rows are deleted, and a BusinessException with
                    // code -100 carries the BPM error message.
                    contractReceivablesDao.delReduce(record.getContractId());
                    throw new BusinessException("-100", msg.getErrMessage());
                }
            }
        }
        return msg;

    }

    @Override
    public List<BcrmReceivablesReduce> getReceivablesReduceByContractId(Long contractId) {
        return contractReceivablesDao.selectReceivablesReduceByContractId(contractId);
    }

    @Override
    public List<BcrmReceivablesDto> getReceivablesByContractId(Long contractId) {
        return contractReceivablesDao.selectReceivablesByContractId(contractId);
    }

    /**
     * Adjusts receivables by adding a delta row instead of changing the original. For each item
     * whose adjustedFee is non-negative and differs from the stored fee, it logs the change,
     * inserts a row for the difference, moves the plan fee by the same difference and logs that as
     * well. Items with a null, negative or unchanged adjustedFee are skipped.
     */
    public Message handleReceivablesAdjustAll(BcrmReceivablesDto record) {
        Message msg = new Message();
        if (record == null || record.getContractReceivablesList() == null || record.getContractReceivablesList().isEmpty()) {
            msg.setErrMessage("未获取到调整信息！");
            return msg;
        }
        Long enterpriseId = SessionUtil.getEnterpriseId();
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        //修改该回款计划对应的应收记录
        for (BcrmReceivables receivables : record.getContractReceivablesList()) {
            BigDecimal adjustedFee = receivables.getAdjustedFee();
            String adjustRemark = receivables.getAdjustRemark();
            Long preReceiveId = receivables.getId();
            // The stored row supplies the old fee plus the dates, contract, plan and check status
            // for the delta row.
            BcrmReceivablesDto preReceivables = contractReceivablesDao.selectById(preReceiveId);
            BigDecimal receivablesFee = preReceivables.getReceivablesFee();
            if (Objects.isNull(receivablesFee)) {
                receivablesFee = BigDecimal.ZERO;
            }
            if (Objects.nonNull(adjustedFee)) {
                if (adjustedFee.compareTo(BigDecimal.ZERO) >= 0 && adjustedFee.compareTo(receivablesFee) != 0) {
                    // difference = adjusted - stored, so a stored 1000 adjusted to 800 gives -200,
                    // and adjusted to 1200 gives +200.
                    BigDecimal difference = adjustedFee.subtract(receivablesFee);
                    //应收调整日志
                    BcrmReceivablesRecord receivablesRecord = new BcrmReceivablesRecord();
                    receivablesRecord.setEnterpriseId(SessionUtil.getEnterpriseId());
                    receivablesRecord.setReceivablesId(receivables.getId());
                    receivablesRecord.setCollectionPlanId(receivables.getCollectionPlanId());
                    receivablesRecord.setUpdateUserId(localUserId);
                    receivablesRecord.setUpdateUserName(localUserName);
                    receivablesRecord.setUpdateDate(new Date());
                    receivablesRecord.setRemark("应收调整：调整前金额(" + receivablesFee + ")，调整后金额(" + adjustedFee + ")");
                    contractReceivablesDao.instertRecord(receivablesRecord);
                    //新增一条应收
                    BcrmReceivablesDto newReceivables = new BcrmReceivablesDto();
                    // The delta row copies dates, period and check status from the original and
                    // points back to it through preReceiveId; its fee is the difference and may be
                    // negative.
                    newReceivables.setEnterpriseId(enterpriseId);
                    newReceivables.setDelState(StaticUtil.ZERO);
                    newReceivables.setContractId(preReceivables.getContractId());
                    newReceivables.setCollectionPlanId(preReceivables.getCollectionPlanId());
                    newReceivables.setReceivablesFee(difference);
                    newReceivables.setReceivablesDate(preReceivables.getReceivablesDate());
                    newReceivables.setCreateUserId(localUserId);
                    newReceivables.setCreateUserName(localUserName);
                    newReceivables.setCreateDateTime(new Date());
                    newReceivables.setCheckStatus(preReceivables.getCheckStatus());
                    newReceivables.setCalcStartDate(preReceivables.getCalcStartDate());
                    newReceivables.setCalcEndDate(preReceivables.getCalcEndDate());
                    newReceivables.setAdjustedFee(adjustedFee);
                    newReceivables.setPreReceiveId(preReceiveId);
                    newReceivables.setAdjustRemark(adjustRemark);
                    contractReceivablesDao.insert(newReceivables);
                    //修改回款计划金额
                    BcrmCollectionPlan collectionPlan = contractCollectionPlanDao.selectByPrimaryKey(preReceivables.getCollectionPlanId());
                    // The plan fee moves by the same difference, e.g. 5000 with -200 becomes 4800;
                    // a null plan fee counts as 0.
                    BigDecimal collectionPlanFee = collectionPlan.getCollectionPlanFee();
                    if (Objects.isNull(collectionPlanFee)) {
                        collectionPlanFee = BigDecimal.ZERO;
                    }
                    BcrmCollectionPlan temp = new BcrmCollectionPlan();
                    temp.setId(collectionPlan.getId());
                    //回款计划金额加上调整差额
                    temp.setCollectionPlanFee(collectionPlanFee.add(difference));
                    // temp carries only the plan id and the new fee.
                    contractCollectionPlanDao.updateByPrimaryKeySelective(temp);
                    //记录回款计划
                    BcrmCollectionPlanRecord lr = new BcrmCollectionPlanRecord();
                    lr.setEnterpriseId(enterpriseId);
                    lr.setCollectionPlanId(preReceivables.getCollectionPlanId());
                    lr.setCollectionPlanName(preReceivables.getCollectionPlanName());
                    lr.setUpdateUserId(localUserId.toString());
                    lr.setUpdateUserName(localUserName);
                    lr.setUpdateDate(new Date());
                    String remark = "应收调整";
                    if (StringUtil.isNotBlank(adjustRemark)) {
                        remark += "(" + adjustRemark + ")";
                    }
                    // The plan record reads like "应收调整(reason)：计划回款金额由5000调整为4800", with the
                    // reason part only when adjustRemark is not blank.
                    remark += "：计划回款金额由" + collectionPlanFee + "调整为" + temp.getCollectionPlanFee();
                    lr.setRemark(remark);
                    contractCollectionPlanDao.instertRecord(lr);
                    // The sync switch is read for each adjusted item; "1" pushes the adjustment
                    // using the new row's id.
                    SysParamValue isSyncV10 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, enterpriseId);
                    if ("1".equals(isSyncV10.getParamValue())) {
                        receiveCenterUtil.sendReceiveAdjustment(newReceivables.getId());
                    }
                }
            }
        }
        return msg;
    }

    public List<BcrmReceivablesDto> getReceivablesByCollectionPlanIds(List<Long> sId) {
        return contractReceivablesDao.selectReceivablesByCollectionPlanIds(sId);
    }

    /**
     * Sets a new reduction on one row after checking that fee minus reduction still covers both
     * the received and the billed amounts. It logs and saves the change, then pushes the row again
     * only if it already has a receiveCenterId, post is true and the sync switch is "1".
     */
    @Override
    public Message receivablesReductions(BcrmReceivablesDto params, boolean post) {
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        BcrmReceivablesDto receivables = contractReceivablesDao.selectById(params.getId());
        Message msg = new Message();
        if (params.getId() == null) {
            msg.setErrMessage("未获取到应收款ID！");
            return msg;
        }
        // Example: fee 1000, received 600, billed 700. A reduction of 300 leaves 700 and passes,
        // while 350 leaves 650, below 700, and is rejected. A null received or billed amount
        // counts as 0.
        if (receivables.getReceivablesFee().subtract(params.getReductionsFee()).compareTo(receivables.getReceivablesBalance() != null ? receivables.getReceivablesBalance() : BigDecimal.ZERO) < 0 || receivables.getReceivablesFee().subtract(params.getReductionsFee()).compareTo(receivables.getReceivablesBill() != null ? receivables.getReceivablesBill() : BigDecimal.ZERO) < 0) {
            msg.setErrMessage("调减金额不能大于未回款金额或未开票金额！");
            return msg;
        }
        BcrmReceivablesRecord lr = new BcrmReceivablesRecord();
        StringBuilder remark = new StringBuilder("");
        lr.setReceivablesId(receivables.getId());
        lr.setCollectionPlanId(receivables.getCollectionPlanId());
        lr.setUpdateUserId(SessionUtil.getUserId());
        lr.setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(lr.getUpdateUserId()));
        lr.setUpdateDate(new Date());
        // A null old or new reduction counts as 0 in the comparison, and the remark is filled only
        // when the two differ.
        if ((receivables.getReductionsFee() != null && !"".equals(receivables.getReductionsFee())) || (params.getReductionsFee() != null && !"".equals(params.getReductionsFee()))) {
            if (receivables.getReductionsFee() == null) {
                receivables.setReductionsFee(new BigDecimal("0"));
            }
            if (params.getReductionsFee() == null) {
                params.setReductionsFee(new BigDecimal("0"));
            }
            if (receivables.getReductionsFee().compareTo(params.getReductionsFee()) != 0) {
                remark.append("调减金额:修改前：" + receivables.getReductionsFee() + "、修改后：" + params.getReductionsFee() + "；");
            }
        }
        lr.setRemark(remark.toString());
        // The change record is written before the row update, even when its remark is empty.
        contractReceivablesDao.instertRecord(lr);

        params.setUpdateDateTime(new Date());
        params.setUpdateUserId(localUserId);
        params.setUpdateUserName(localUserName);
        contractReceivablesDao.updateByPrimaryKeySelective(params);
        // Rows that were never pushed are only updated locally.
        if (receivables.getReceiveCenterId() == null) {
            return msg;
        }
        if (!post){
            return msg;
        }
        SysParamValue isSyncV10 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, params.getEnterpriseId());
        if ("1".equals(isSyncV10.getParamValue())) {
            // The pushed object is the stored row carrying the new reduction, not params.
            receivables.setReductionsFee(params.getReductionsFee());
            receiveCenterUtil.sendAddReceive(receivables);
        }
        return msg;
    }

    /**
     * Counts by loading every change record of the row as a single page of Integer.MAX_VALUE and
     * taking the list size.
     */
    public Long getReceivablesRecordCount(Long id) {
        PageInfo<BcrmReceivablesRecord> pageInfo = new PageInfo<>();
        pageInfo.setPageNum(1L);
        pageInfo.setPageSize(Long.valueOf(Integer.MAX_VALUE));
        List<BcrmReceivablesRecord> list = getReceivablesRecordByPage(id, pageInfo);
        return Long.valueOf(list.size());
    }

    public List<BcrmReceivablesRecord> getReceivablesRecordByPage(Long id, PageInfo<BcrmReceivablesRecord> pageInfo) {
        return contractReceivablesDao.getReceivablesRecordByList(id, pageInfo);
    }

    /**
     * Lowers the row's billed amount by the given bill cost.
     */
    public void updateBalanceByCost(BcrmReceivablesDto params) {
        BcrmReceivablesDto receivables = contractReceivablesDao.selectById(params.getId());
        receivables.setReceivablesBill(receivables.getReceivablesBill().subtract(params.getReceivablesBillCost()));
        contractReceivablesDao.updateBalanceByCost(receivables);
    }


    /**
     * Applies one payment or bill to every row of plan sId (up to 999). Type 0 adds the payment to
     * the received amount, 1 subtracts it, 2 adds the billed cost and 3 subtracts it; amounts are
     * first copied from payment pId and bill bId by row id.
     */
    @Override
    public void updateBalance(Long sId, Long bId, Long pId, Integer type) {
        PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo<>();
        pageInfo.setPageNum(1L);
        pageInfo.setPageSize(999L);
        List<BcrmReceivablesDto> temp = null;
        List<BcrmReceivablesDto> tempCost = null;
        List<BcrmReceivablesDto> tempBill = null;
        temp = contractReceivablesDao.selectReceivablesBySid(sId, pageInfo);
        tempCost = contractReceivablesDao.selectCostFeeById(pId);
        tempBill = contractReceivablesDao.selectBillFeeById(bId);
        for (BcrmReceivablesDto r1 : tempCost) {
            for (int i = 0; i < temp.size(); i++) {
                if (r1.getId().equals(temp.get(i).getId()) && pId != null && pId > 0) {
                    temp.get(i).setReceivablesPayment(r1.getReceivablesPayment());
                }
            }
        }
        for (BcrmReceivablesDto r2 : tempBill) {
            for (int i = 0; i < temp.size(); i++) {
                if (r2.getId().equals(temp.get(i).getId()) && bId != null && bId > 0) {
                    temp.get(i).setReceivablesBillCost(r2.getReceivablesBillCost());
                    temp.get(i).setReceivablesTaxFee(r2.getReceivablesTaxFee());
                }
            }
        }
        for (BcrmReceivablesDto charge : temp) {
            if (type == 0) {
                // Adding when either side is null sets the received amount to the payment itself,
                // which is null for a row the payment does not cover.
                if (charge.getReceivablesBalance() != null && charge.getReceivablesPayment() != null) {
                    charge.setReceivablesBalance(charge.getReceivablesPayment().add(charge.getReceivablesBalance()));
                } else {
                    charge.setReceivablesBalance(charge.getReceivablesPayment());
                }
            } else if (type == 1) {
                // Subtracting treats a missing payment as 0 and leaves a null balance as it is.
                if (charge.getReceivablesBalance() != null) {
                    charge.setReceivablesBalance(charge.getReceivablesBalance().subtract(charge.getReceivablesPayment() != null ? charge.getReceivablesPayment() : BigDecimal.ZERO));
                }
            } else if (type == 2) {
                if (charge.getReceivablesBill() != null && charge.getReceivablesBillCost() != null) {
                    charge.setReceivablesBill(charge.getReceivablesBillCost().add(charge.getReceivablesBill()));
                } else {
                    charge.setReceivablesBill(charge.getReceivablesBillCost());
                }
            } else if (type == 3) {
                if (charge.getReceivablesBill() != null) {
                    charge.setReceivablesBill(charge.getReceivablesBill().subtract(charge.getReceivablesBillCost() != null ? charge.getReceivablesBillCost() : BigDecimal.ZERO));
                }
            }
            // Every row of the plan is saved, including rows the payment or bill did not touch.
            contractReceivablesDao.updateByPrimaryKeySelective(charge);
        }
    }

    /**
     * 更新余额
     *
     * @param sId      回款计划id
     * @param bId      开票Id
     * @param pId      付款Id
     * @param type     0 回款 1 撤销回款 2 开票 3 撤销开票
     * @param centerId 应收中心ID
     */
    @Override
    public void updateBalanceForV10(Long sId, Long bId, Long pId, Integer type, Long centerId) {
        // Unlike updateBalance, only the row whose receiveCenterId equals centerId is changed and
        // saved, and its remaining and unbilled amounts are recomputed after the balance change.
        PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo<>();
        pageInfo.setPageNum(1L);
        pageInfo.setPageSize(999L);
        List<BcrmReceivablesDto> temp = contractReceivablesDao.selectReceivablesBySid(sId, pageInfo);
        // Payment amounts are fetched only for a positive pId, and bill amounts only for a
        // positive bId.
        if (Objects.nonNull(pId) && pId > 0) {
            List<BcrmReceivablesDto> tempCost = contractReceivablesDao.selectCostFeeById(pId);
            for (BcrmReceivablesDto r1 : tempCost) {
                for (int i = 0; i < temp.size(); i++) {
                    if (r1.getId().equals(temp.get(i).getId())) {
                        temp.get(i).setReceivablesPayment(r1.getReceivablesPayment());
                    }
                }
            }
        }
        if (Objects.nonNull(bId) && bId > 0) {
            List<BcrmReceivablesDto> tempBill = contractReceivablesDao.selectBillFeeById(bId);
            for (BcrmReceivablesDto r2 : tempBill) {
                for (int i = 0; i < temp.size(); i++) {
                    if (r2.getId().equals(temp.get(i).getId())) {
                        temp.get(i).setReceivablesBillCost(r2.getReceivablesBillCost());
                        temp.get(i).setReceivablesTaxFee(r2.getReceivablesTaxFee());
                    }
                }
            }
        }

        for (BcrmReceivablesDto charge : temp) {
            if (centerId != null && charge.getReceiveCenterId() != null && centerId.equals(charge.getReceiveCenterId())) {
                // The reduction used in the formulas is the row's own non-zero reductionsFee, else
                // sumReductionsFee, else 0.
                BigDecimal reductionFee = charge.getReductionsFee() != null && BigDecimal.ZERO.compareTo(charge.getReductionsFee()) != 0 ? charge.getReductionsFee() : (charge.getSumReductionsFee() != null ? charge.getSumReductionsFee() : BigDecimal.ZERO);
                if (type == 0) {
                    if (charge.getReceivablesBalance() != null && charge.getReceivablesPayment() != null) {
                        charge.setReceivablesBalance(charge.getReceivablesPayment().add(charge.getReceivablesBalance()));
                    } else {
                        charge.setReceivablesBalance(charge.getReceivablesPayment());
                    }
                    // Remaining = fee - reduction - received. With fee 1000, reduction 100, and
                    // received 300 plus a payment of 200, received becomes 500 and remaining
                    // becomes 400.
                    charge.setResidualReceivables(charge.getReceivablesFee().subtract(reductionFee).subtract(charge.getReceivablesBalance()));
                } else if (type == 1) {
                    if (charge.getReceivablesBalance() != null) {
                        charge.setReceivablesBalance(charge.getReceivablesBalance().subtract(charge.getReceivablesPayment() != null ? charge.getReceivablesPayment() : BigDecimal.ZERO));
                    }
                    BigDecimal receivablesBalance = charge.getReceivablesBalance() == null ? BigDecimal.ZERO : charge.getReceivablesBalance();
                    // After an undo, a null received amount counts as 0, so remaining becomes fee
                    // minus reduction.
                    charge.setResidualReceivables(charge.getReceivablesFee().subtract(reductionFee).subtract(receivablesBalance));
                } else if (type == 2) {
                    if (charge.getReceivablesBill() != null) {
                        charge.setReceivablesBill(charge.getReceivablesBillCost().add(charge.getReceivablesBill()));
                    } else {
                        charge.setReceivablesBill(charge.getReceivablesBillCost());
                    }
                    // Unbilled = fee - billed - reduction, e.g. 1000 - 600 - 100 = 300.
                    charge.setUnReceivablesBill(charge.getReceivablesFee().subtract(charge.getReceivablesBill()).subtract(reductionFee));
                } else if (type == 3) {
                    if (charge.getReceivablesBill() != null) {
                        charge.setReceivablesBill(charge.getReceivablesBill().subtract(charge.getReceivablesBillCost()));
                    }
                    BigDecimal receivablesBill = Objects.isNull(charge.getReceivablesBill()) ? BigDecimal.ZERO : charge.getReceivablesBill();
                    charge.setUnReceivablesBill(charge.getReceivablesFee().subtract(receivablesBill).subtract(reductionFee));
                }
                contractReceivablesDao.updateByPrimaryKeySelective(charge);
            }


        }
    }

    /**
     * Spreads a plan's paid and billed totals, and for plan imports its reduction total, over the
     * plan's rows in list order, capping each row at its own fee, then saves every row. A plan
     * with no rows returns an error.
     */
    public Message updateReceivablesForImport(Long sId, String isPlanImport, BigDecimal reductionsFee) {
        Message msg = new Message();
        BcrmCollectionPlan collectionPlan = contractCollectionPlanDao.selectByPrimaryKey(sId);
        // Both totals are read from the plan and are spent down as the rows are filled.
        BigDecimal collection = collectionPlan.getPaidBalance();
        BigDecimal billBalance = collectionPlan.getBillingBalance();
        List<BcrmReceivablesDto> temp = null;
        PageInfo<BcrmReceivablesDto> pageInfo = new PageInfo<>();
        pageInfo.setPageNum(1L);
        pageInfo.setPageSize(999L);
        temp = contractReceivablesDao.selectReceivablesBySid(sId, pageInfo);
        if (temp == null || temp.isEmpty()) {
            msg.setErrMessage("该回款计划不存在应收条目！");
            return msg;
        }
        // Plan imports fill rows in id order; otherwise the DAO order is kept.
        if (isPlanImport.equals("1")) {
            temp = temp.stream().sorted(Comparator.comparing(BcrmReceivables::getId)).collect(Collectors.toList());
        }

        // A paid total equal to the plan fee gives each row its full fee. Otherwise rows fill
        // greedily, so rows of 300, 300 and 400 with 500 paid get 300, 200 and 0. A non-positive
        // total leaves the balances as loaded.
        if (collection.compareTo(new BigDecimal("0")) > 0) {
            if (collection.compareTo(collectionPlan.getCollectionPlanFee()) == 0) {
                for (BcrmReceivablesDto receivables : temp) {
                    receivables.setReceivablesBalance(receivables.getReceivablesFee());
                }
            } else {
                for (BcrmReceivablesDto receivables : temp) {
                    if (collection.compareTo(receivables.getReceivablesFee()) > 0) {
                        receivables.setReceivablesBalance(receivables.getReceivablesFee());
                        collection = collection.subtract(receivables.getReceivablesFee());
                    } else {
                        receivables.setReceivablesBalance(collection);
                        collection = collection.subtract(collection);
                    }
                }
            }
        }
        // Billed totals follow the same rule into receivablesBill, and a zero or negative total
        // leaves the billed amounts as loaded.
        if (billBalance.compareTo(new BigDecimal("0")) > 0) {
            if (billBalance.compareTo(collectionPlan.getCollectionPlanFee()) == 0) {
                for (BcrmReceivablesDto receivables : temp) {
                    receivables.setReceivablesBill(receivables.getReceivablesFee());
                }
            } else {
                for (BcrmReceivablesDto receivables : temp) {
                    if (billBalance.compareTo(receivables.getReceivablesFee()) > 0) {
                        receivables.setReceivablesBill(receivables.getReceivablesFee());
                        billBalance = billBalance.subtract(receivables.getReceivablesFee());
                    } else {
                        receivables.setReceivablesBill(billBalance);
                        billBalance = billBalance.subtract(billBalance);
                    }
                }
            }
        }
        if (isPlanImport.equals("1")) {
            // Positive reductions fill rows the same way, and a total equal to the plan fee marks
            // every row as fully reduced.
            if (reductionsFee.compareTo(new BigDecimal("0")) > 0) {
                if (reductionsFee.compareTo(collectionPlan.getCollectionPlanFee()) == 0) {
                    for (BcrmReceivablesDto receivables : temp) {
                        receivables.setReductionsFee(receivables.getReceivablesFee());
                    }
                } else {
                    for (BcrmReceivablesDto receivables : temp) {
                        if (reductionsFee.compareTo(receivables.getReceivablesFee()) > 0) {
                            receivables.setReductionsFee(receivables.getReceivablesFee());
                            reductionsFee = reductionsFee.subtract(receivables.getReceivablesFee());
                        } else {
                            receivables.setReductionsFee(reductionsFee);
                            reductionsFee = reductionsFee.subtract(reductionsFee);
                        }
                    }
                }
            } else if (reductionsFee.compareTo(new BigDecimal("0")) < 0) {
                //退款
                reductionsFee = reductionsFee.abs();
                // A negative total is a refund: its absolute value is spread the same way and
                // stored negated, so -500 over rows of 300 and 300 gives -300 and -200.
                for (BcrmReceivablesDto receivables : temp) {
                    if (reductionsFee.compareTo(receivables.getReceivablesFee()) > 0) {
                        receivables.setReductionsFee(receivables.getReceivablesFee().multiply(BigDecimal.ONE.negate()));
                        reductionsFee = reductionsFee.subtract(receivables.getReceivablesFee());
                    } else {
                        receivables.setReductionsFee(reductionsFee.multiply(BigDecimal.ONE.negate()));
                        reductionsFee = reductionsFee.subtract(reductionsFee);
                    }
                }
            }
        }
        // Each row is saved, including rows whose values did not change.
        for (BcrmReceivablesDto receivables : temp) {
            contractReceivablesDao.updateByPrimaryKeySelective(receivables);
        }

        return msg;
    }

    /**
     * 根据应收中心ID获取应收
     */
    @Override
    public BcrmReceivablesDto getReceiveByCenterId(Long centerId) {
        return contractReceivablesDao.selectReceiveByCenterId(centerId);
    }

    /**
     * Pushes every row of the enterprise that has not yet been sent to the receive center, and
     * reports each outcome keyed "contract name->plan name". A system parameter acts as a run
     * flag, "2" during a run and "1" afterwards, so a second call during a run returns at once.
     */
    public Map<String, String> batchAddCenter(Long enterpriseId) {
        Map<String, String> resultMap = new HashMap<>(50);
        // The flag is the first value of this parameter type.
        List<SysParamValue> paramList = sysParamServiceInter.getSysParamValueByTypeIdNoCache(2024010301L, enterpriseId);
        SysParamValue paramValue = paramList.get(0);
        String flag = paramValue.getParamValue();
        // Flag "2" means a run is in progress; the reply then holds a single entry under an empty
        // key.
        if ("2".equalsIgnoreCase(flag)) {
            //重复调用，直接不执行了
            resultMap.put("", "同步失败！错误信息=正在同步中;");
            return resultMap;
        }
        // Set before the loop so that an overlapping call sees the run.
        paramValue.setParamValue("2");
        sysParamServiceInter.updateParamValueById(paramValue);
        List<BcrmReceivablesDto> receivablesDtoList = contractReceivablesDao.selectReceivablesByNoSendCenter(enterpriseId);
        for (BcrmReceivablesDto receivablesDto : receivablesDtoList) {
            // Rows with the same contract and plan names share a key, so only the last outcome for
            // each pair stays in the map.
            String key = receivablesDto.getContractName() + "->" + receivablesDto.getCollectionPlanName();
            try {
                receiveCenterUtil.sendAddReceive(receivablesDto);
                BcrmReceivables record = new BcrmReceivables();
                record.setId(receivablesDto.getId());
                // The center id now on the DTO after sendAddReceive is saved onto the row.
                record.setReceiveCenterId(receivablesDto.getReceiveCenterId());
                contractReceivablesDao.updateByPrimaryKeySelective(record);
                resultMap.put(key, "同步成功！ReceiveCenterId=" + receivablesDto.getReceiveCenterId() + ";");
            } catch (BusinessException busException) {
                resultMap.put(key, "同步失败！错误信息=" + busException.getErrorInfo() + ";");
            } catch (Exception exception) {
                resultMap.put(key, "同步失败！错误信息=" + exception.getMessage() + ";");
            }
        }
        // The flag returns to "1" once every row has been tried.
        paramValue.setParamValue("1");
        sysParamServiceInter.updateParamValueById(paramValue);
        return resultMap;
    }

}
