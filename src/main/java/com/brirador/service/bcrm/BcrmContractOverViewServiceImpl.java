/*
 * Spring service that builds contract, supplier and resource dashboard figures, money totals,
 * utilization rates and paged warning lists by calling the overview DAO many times with one
 * parameter object. Most summary methods take the caller's ContractOverViewInfo and change one or
 * two filter fields between DAO calls. Each result is stored as a string in a HashMap, so the
 * order of the setter calls decides which filters each query sees, and the caller's object keeps
 * the last filters set. Paged methods fill the given PageInfo with a row list and, in most cases,
 * a total from a matching count query. System parameter lists supply display names and drive
 * per-type loops whose map keys end in the list index.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmContractOverViewInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractOverViewDao;
import com.brirador.dao.bcrm.BcrmFinancialYearDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmFinancialYear;
import com.brirador.entity.bcrm.ContractOverViewInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.ContractEnum;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContractOverViewServiceImpl implements BcrmContractOverViewInter {
    private static final Logger logger = LoggerFactory.getLogger(BcrmContractOverViewServiceImpl.class);

    /**
     * Shared DAO behind nearly every query here; each call reads the parameter object as it stands
     * at that moment.
     */
    @Autowired
    private BcrmContractOverViewDao bcrmContractOverViewDao;
    /**
     * Collection plan DAO, used for a contract's plan lines in getContractSchedule and for
     * expanding a parent department into child ids in the two report methods.
     */
    @Autowired
    private BcrmCollectionPlanDao contractCollectionPlanDao;
    @Autowired
    BcrmResourcesDao mmResourcesDao;
    /**
     * Looks up the financial year containing today's date for the revenue and completion-rate
     * methods.
     */
    @Autowired
    private BcrmFinancialYearDao bcrmFinancialYearDao;
    /**
     * Injected parameter service; the field name equals its type name, so calls through it look
     * like static calls but go to this instance.
     */
    @Autowired
    private SysParamServiceInter SysParamServiceInter;
    /**
     * Remote handle that supplies a second parameter service, used for the sort-order flag and for
     * the status list in assemable.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    /*合同新签方式*/
    private static final String MODE_NEW = "0";
    /*合同续签方式*/
    private static final String MODE_RENEWAL = "1";
    /**
     * Contract mode counted as thisYearSupple; it is queried only when the contract kind is 1.
     */
    private static final String MODE_SUPPLE = "2";

    /*的合同状态：0：录入
     *          1：履行中
     *          2：已履行
     *          3：已终止
     *          4：已冻结
     * */
    /*履行中*/
    private static final String STATE_ING = "1";
    /*已履行*/
    private static final String STATE_END = "2";
    /*已终止*/
    private static final String STATE_STOP = "3";
    /*已冻结*/
    private static final String STATE_FROZEN = "4";

    /*合同审核状态：0：未审核
     *           1：审核中
     *           2：审核通过
     *           3：审核退回 */

    private static final String NONCHECK = "0";
    /*审核中*/
    private static final String CHECKING = "1";
    /*审核通过*/
    private static final String CHECKED = "2";
    /**
     * Check status counted under the returned key of contractOverViewNum.
     */
    private static final String RETURNED = "3";


    /**
     * Converts a possibly null DAO sum to text, treating null as zero; the scale is kept, so null
     * gives "0" while a sum of 12.50 stays "12.50", unlike the "0.00" literals used elsewhere.
     */
    private String bigDecimalToStr(BigDecimal b) {
        if (b == null) {
            b = BigDecimal.valueOf(0);
        }
        return b.toString();
    }


    /**
     * Returns one page of payment-plan rows near expiry plus their total count. The sort direction
     * comes from an enterprise parameter: the value "0" selects descending, and anything else,
     * including null, selects ascending.
     */
    @Override
    public PageInfo<Map<String, Object>> paymentPlanWarn(ContractOverViewInfo params, PageInfo<Map<String, Object>> pageInfo) {
        String isDesc=systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2022031101L,1L,params.getEnterpriseId());
        if ("0".equals(isDesc)){
            params.setIsDesc("desc");
        }else{
            params.setIsDesc("asc");
        }
        // The list query receives pageInfo for paging and the count query receives only the
        // filters, so both must see the same isDesc and filter values set above.
        pageInfo.setList(bcrmContractOverViewDao.selectPaymentAboutExpireWarn(params, pageInfo));
        pageInfo.setTotalCount(bcrmContractOverViewDao.selectPaymentAboutExpireWarnCount(params));
        return pageInfo;
    }

    @Override
    public PageInfo getContractByPageSpecial(BcrmContractInfoDto params, PageInfo pageInfo) {
        return null;
    }

    @Override
    public PageInfo getContractByPageSpecialForExcel(BcrmContractInfoDto params, PageInfo pageInfo) {
        return null;
    }

    /**
     * Builds the contract dashboard counters by running selectContractOverViewSum twelve times on
     * the same record, changing startDate, endDate, contractStates, contractMode, the sign-date
     * range, onlySignDate and checkStatus between calls. The caller's startDate and endDate are
     * saved first because the early counts blank them. A missing contractKind defaults to 1. Each
     * result is stored with toString, so the DAO must return a non-null value. Afterwards the
     * record still carries checkStatus RETURNED and the restored dates.
     */
    @Override
    public Map<String, String> contractOverViewNum(ContractOverViewInfo record) {
        Integer contractKind=record.getContractKind();
        Map<String, String> map = new HashMap<>(16);
        if (contractKind == null) {
            record.setContractKind(1);
        }
        // Blank check status so the first counts include every review state.
        record.setCheckStatus("");
        //本年有效合同总数(个)=已履行+履行中
        String startDate = record.getStartDate();
        String endDate = record.getEndDate();
        // Only the start date is blanked and the caller's end date stays, so allNumUntilThisYear
        // has an upper bound only; allNum then drops the end date too.
        record.setStartDate("");
        record.setContractStates("");
        map.put("allNumUntilThisYear", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());

        //总数(个)
        record.setEndDate("");
        map.put("allNum", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());

        //到本年未止有效合同(个)(截至本年底 CVWYZZXD-CJRQ - JHZZRQ- 生效的）
        record.setEndDate(endDate);
        record.setContractStates("");
        record.setContractStates(STATE_ING);
        map.put("excuteUntilThisYear", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());

        //全部有效合同(个)= 履行中
        record.setContractStates(STATE_ING);
        record.setEndDate("");
        map.put("allExcute", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());

        //主页面 本年新签合同=今年签订 (合同签订状态 =已履行+已终止)
        record.setEndDate(endDate);
        record.setContractStates("");
        record.setCheckStatus("");
        // Dates come back from the saved copies, and the sign-date range is copied from them, so
        // the new and renewal counts are limited to contracts signed in the requested period.
        record.setStartDate(startDate);
        record.setSignDateStart(record.getStartDate());
        record.setSignDateEnd(record.getEndDate());
        // With onlySignDate equal to 1 the mode filter is cleared, so thisYearNew counts every
        // mode signed in the period rather than only MODE_NEW.
        if (record.getOnlySignDate()!=null&&record.getOnlySignDate()==1) {
            record.setContractMode("");
        } else {
            record.setContractMode(MODE_NEW);
        }
        map.put("thisYearNew", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());

        //主页面 本年续签合同书（个）
        record.setContractMode(MODE_RENEWAL);
        map.put("thisYearRenewal", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());

        // Kind 1 adds a supplement count and then clears the mode and the sign range. Other kinds
        // add a frozen count with the sign range still in place, and that range then also applies
        // to the stopped count below.
        record.setContractMode("");
        if (record.getContractKind() == 1){
            //补充合同
            record.setContractMode(MODE_SUPPLE);
            map.put("thisYearSupple", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());
            //本年终止合同(个)(CJRQ 本年底-最大时间范围 合同状态：ZT)
            record.setContractMode("");
            record.setSignDateStart("");
            record.setSignDateEnd("");
        }else {
            //本年冻结合同(个)
            record.setContractStates(STATE_FROZEN);
            map.put("thisYearFrozen", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());
        }
        // The stopped count sets onlySignDate to 1; the finished count after it clears both the
        // sign range and onlySignDate.
        record.setContractStates(STATE_STOP);
        record.setOnlySignDate(1);
        map.put("thisYearStop", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());
        //本年履行完毕合同(个) (CJRQ 本年底 JHWBRQ 时间范围 合同状态：YJ）
        record.setContractStates(STATE_END);
        record.setSignDateStart(null);
        record.setSignDateEnd(null);record.setOnlySignDate(null);
        map.put("thisYearEnd", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());
        //审核中
        record.setCheckStatus(CHECKING);
        record.setContractStates(null);
        map.put("checking", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());
        //审核通过
        record.setCheckStatus(CHECKED);
        map.put("checked", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());
        //审核退回
        record.setCheckStatus(RETURNED);
        map.put("returned", bcrmContractOverViewDao.selectContractOverViewSum(record).toString());
        logger.info("合同概览结果 ： "+map);
        return map;
    }

    /**
     * Purchase-contract version of the counters using selectPurchaseContractOverViewSum: six
     * counts in a fixed order sharing one record. Unlike contractOverViewNum it never restores
     * startDate; the saved start and end dates serve only as the sign-date range for the new,
     * renewal and stopped counts. checkStatus is not touched before the first three counts, so
     * they use whatever the caller passed.
     */
    @Override
    public Map<String, String> purchaseContractOverViewNum(ContractOverViewInfo record) {
        //contractKind:2
        Map<String, String> map = new HashMap<>(16);
        //本年有效合同总数(个)=已履行+履行中
        String startDate = record.getStartDate();
        String endDate = record.getEndDate();
        record.setStartDate("");
        record.setContractStates("");
        map.put("allNumUntilThisYear", bcrmContractOverViewDao.selectPurchaseContractOverViewSum(record).toString());

        //总数(个)
        record.setEndDate("");
        map.put("allNum", bcrmContractOverViewDao.selectPurchaseContractOverViewSum(record).toString());

        //全部有效合同(个)= 履行中
        record.setContractStates(STATE_ING);
        map.put("allExcute", bcrmContractOverViewDao.selectPurchaseContractOverViewSum(record).toString());

        //主页面 本年新签合同(个)
        record.setContractStates("");
        record.setCheckStatus("");
        record.setSignDateStart(startDate);
        record.setSignDateEnd(endDate);
        record.setContractMode(MODE_NEW);
        map.put("thisYearNew", bcrmContractOverViewDao.selectPurchaseContractOverViewSum(record).toString());

        //主页面 本年续签合同书（个）
        record.setContractMode(MODE_RENEWAL);
        map.put("thisYearRenewal", bcrmContractOverViewDao.selectPurchaseContractOverViewSum(record).toString());

        //本年终止合同(个)(CJRQ 本年底-最大时间范围 合同状态：ZT)
        record.setContractMode("");
        // The stopped count runs with the sign-date range still set and the mode blank.
        record.setContractStates(STATE_STOP);
        map.put("thisYearStop", bcrmContractOverViewDao.selectPurchaseContractOverViewSum(record).toString());

        logger.info("采购合同概览结果 ： "+map);
        return map;
    }


    /**
     * 供应商概览
     */
    @Override
    public Map<String, String> supplierOverViewNum(ContractOverViewInfo params) {
        // Four independent DAO sums with the same filters; a null count becomes "0" and a null
        // amount "0.00", so every key is always present.
        Map<String, String> map = new HashMap<>(16);
        Long supplier_count_total = bcrmContractOverViewDao.selectSupplierOverViewSum(params);
        map.put("supplier_count_total", supplier_count_total != null ? supplier_count_total.toString() : "0");

        BigDecimal supplier_amount_charge = bcrmContractOverViewDao.selectSupplierChargeOverViewSum(params);
        map.put("supplier_amount_charge", supplier_amount_charge != null ? supplier_amount_charge.toString() : "0.00");

        BigDecimal supplier_amount_paid = bcrmContractOverViewDao.selectSupplierPaidOverViewSum(params);
        map.put("supplier_amount_paid", supplier_amount_paid != null ? supplier_amount_paid.toString() : "0.00");

        BigDecimal supplier_amount_reduce = bcrmContractOverViewDao.selectSupplierReduceOverViewSum(params);
        map.put("supplier_amount_reduce", supplier_amount_reduce != null ? supplier_amount_reduce.toString() : "0.00");

        logger.info("供应商概览结果 ： " + map);
        return map;
    }

    /**
     * Fee totals for the dashboard. Service sums use kinds "1,3" and purchase sums use kind "2",
     * all with contract states "0,1,2" and the caller's date filters. A blank startDate is
     * rejected with BaseException before any query runs. Service unpaid is clamped at zero: a
     * total of 100 and 120 received give "0.00". Purchase unpaid is a plain difference, so the
     * same numbers give "-20".
     */
    @Override
    public Map<String, String> contractOverViewFee(ContractOverViewInfo record) {
        Map<String, String> map = new HashMap<>(16);
        //传入起始时间 作为计算哪年的依据
        record.setContractKinds("1,3");
        if (StringUtil.isBlank(record.getStartDate())) {
            throw new BaseException("传入startDate为空!");
        }
        /*服务合同总金额(元)、服务合同已收款总额(元)*/
        record.setContractStates("0,1,2");
        BigDecimal serviceAllFee = bcrmContractOverViewDao.selectContractFee(record);
        BigDecimal servicePaidFee = bcrmContractOverViewDao.selectContractReceivedFee(record);

        // Kinds are switched only after the service sums, and the purchase queries keep the states
        // "0,1,2" set above.
        record.setContractKinds("2");
        BigDecimal purchaseAllFee = bcrmContractOverViewDao.selectPurchaseContractFee(record);
        BigDecimal purchasePaidFee = bcrmContractOverViewDao.selectPurchaseContractPaidFee(record);

        //服务合同总金额(元)
        map.put("serviceAllFee", bigDecimalToStr(serviceAllFee));
        //服务合同已收款总额(元)
        map.put("servicePaidFee", bigDecimalToStr(servicePaidFee));
        //服务合同未收款总额(元)
        if (serviceAllFee == null) {
            serviceAllFee = BigDecimal.ZERO;
        }
        if (servicePaidFee == null) {
            servicePaidFee = BigDecimal.ZERO;
        }
        String serviceNoPaidFee = "0.00";
        // compareTo ignores scale, so totals of 100.0 and 100.00 count as equal and leave "0.00".
        if (serviceAllFee.compareTo(servicePaidFee) > 0) {
            serviceNoPaidFee = bigDecimalToStr(serviceAllFee.subtract(servicePaidFee));
        }
        map.put("serviceNoPaidFee", serviceNoPaidFee);

        //-采购合同总金额(元)
        map.put("purchaseAllFee", bigDecimalToStr(purchaseAllFee));
        //采购合同已付款总额(元)
        map.put("purchasePaidFee", bigDecimalToStr(purchasePaidFee));
        //采购合同未付款总额(元)
        if (purchaseAllFee == null) {
            purchaseAllFee = BigDecimal.ZERO;
        }
        if (purchasePaidFee == null) {
            purchasePaidFee = BigDecimal.ZERO;
        }
        map.put("purchaseNoPaidFee", bigDecimalToStr(purchaseAllFee.subtract(purchasePaidFee)));
        logger.info("合同预警信息  Map: " + map);
        return map;
    }

    /**
     * Income summary for kind 3 contracts over one month. The end date is set to startDate plus
     * one month, overwriting any end date the caller passed. It first sums totals and received
     * amounts for the whole kind, then repeats both sums for each contract type in the parameter
     * list, then switches to kind 1 for the service totals. Only a null startDate is checked here;
     * a blank one still reaches DateUtil.parseDate.
     */
    @Override
    public Map<String, String> contractOverViewInComeFee(ContractOverViewInfo record) {
        Map<String, String> map = new HashMap<>(16);
        //传入起始时间 作为计算哪年的依据
        record.setContractKinds("3");
        if (record.getStartDate() == null) {
            throw new BaseException("传入startDate为空!");
        }
        //计算 起始时间+1月
        Date nextMonthDate = DateUtil.addMonth(DateUtil.parseDate(record.getStartDate(), "yyyy-MM-dd"), 1);
        String nextMonth = DateUtil.formatDate(nextMonthDate, "yyyy-MM-dd");
        record.setEndDate(nextMonth);

        record.setContractStates("0,1,2");
        // These totals run before any contractType is set here, so they use whatever contractType
        // the caller's record carried.
        BigDecimal resourceAllFee = bcrmContractOverViewDao.selectContractFee(record);
        BigDecimal resourcePaidFee = bcrmContractOverViewDao.selectContractReceivedFee(record);
        // Per-type keys carry the list index, not the type value: the first parameter gives
        // resourceAllFee0, resourcePaidFee0 and resourceNoPaidFee0, and an empty list adds no
        // indexed keys.
        List<SysParamValue> contractTypeList = SysParamServiceInter.getSysParamValueByTypeId(10202004L, record.getEnterpriseId());
        for (int i = 0; i < contractTypeList.size(); i++) {
            record.setContractType(contractTypeList.get(i).getParamValue());
            BigDecimal resourcePaidFeeH = bcrmContractOverViewDao.selectContractFee(record);
            map.put("resourceAllFee" + i, bigDecimalToStr(resourcePaidFeeH));
            // 合同类型收款额
            resourcePaidFeeH = bcrmContractOverViewDao.selectContractReceivedFee(record);
            map.put("resourcePaidFee" + i, bigDecimalToStr(resourcePaidFeeH));
            // 合同类型未租金（应收租金总额-合同已收款总额）
            map.put("resourceNoPaidFee" + i, bigDecimalToStr(new BigDecimal(map.get("resourceAllFee" + i)).subtract(new BigDecimal(map.get("resourcePaidFee" + i)))));

        }
        // The type must be cleared before the kind 1 sums; otherwise they would keep the last type
        // set in the loop.
        record.setContractType("");
        /*服务合同总金额(元)、服务合同已收款总额(元)*/
        record.setContractKinds("1");
        BigDecimal serveAllFee = bcrmContractOverViewDao.selectContractFee(record);
        BigDecimal servePaidFee = bcrmContractOverViewDao.selectContractReceivedFee(record);

        //资源合同总金额(元) 资源合同总租金
        map.put("resourceAllFee", bigDecimalToStr(resourceAllFee));
        //资源合同已收款总额(元) 应收租金总额
        map.put("resourcePaidFee", bigDecimalToStr(resourcePaidFee));
        //资源合同未收款总额(元) 总未收租金
        if (resourceAllFee == null) {
            resourceAllFee = BigDecimal.valueOf(0);
        }
        if (resourcePaidFee == null) {
            resourcePaidFee = BigDecimal.valueOf(0);
        }
        String resourceNoPaidFee = "0.00";
        // Resource unpaid is clamped at "0.00" when the received amount meets or exceeds the
        // total, while serveNoPaidFee below is a plain difference that can be negative.
        if (resourceAllFee.compareTo(resourcePaidFee) > 0) {
            resourceNoPaidFee = bigDecimalToStr(resourceAllFee.subtract(resourcePaidFee));
        }
        map.put("resourceNoPaidFee", resourceNoPaidFee);
        //+服务合同总金额(元) 应收服务费总额
        map.put("serveAllFee", bigDecimalToStr(serveAllFee));
        //服务合同已收款总额(元) 应收服务费已收
        map.put("servePaidFee", bigDecimalToStr(servePaidFee));
        //服务合同未收款总额(元) 总未收服务费
        if (serveAllFee == null) {
            serveAllFee = BigDecimal.valueOf(0);
        }
        if (servePaidFee == null) {
            servePaidFee = BigDecimal.valueOf(0);
        }
        map.put("serveNoPaidFee", bigDecimalToStr(serveAllFee.subtract(servePaidFee)));

        logger.info("合同预警信息  Map: " + map);
        return map;
    }

    /**
     * Warning counters per contract type and per kind. The loop forces kind 1 and sets each type
     * in turn, storing the expiring count, plan fee and overdue fee under keys ending in the list
     * index. After the loop the type is cleared and the same three queries run once for kind 1 and
     * once for kind 2. allNum is the sum of the two expiring counts: 5 service and 3 purchase give
     * "8". The record is left with kind 2.
     */
    @Override
    public Map<String, String> contractOverViewWarn(ContractOverViewInfo record) {
        Integer contractKind=record.getContractKind();

        HashMap<String, String> map = new HashMap<>(16);
        if (contractKind==null){
            record.setContractKind(1);
        }
        // The type list is fetched once, and its order fixes the index suffix of every per-type
        // key.
        List<SysParamValue> contractTypeList = SysParamServiceInter.getSysParamValueByTypeId(10202004L, record.getEnterpriseId());
        for (int i = 0; i < contractTypeList.size(); i++) {
            record.setContractKind(1);
            record.setContractType(contractTypeList.get(i).getParamValue());
            //到期合同
            Long px = bcrmContractOverViewDao.selectContractExpireNum(record);
            map.put("serviceNum" + i, px.toString());

            //合同类型各类计划收款额
            BigDecimal serviceF = bcrmContractOverViewDao.selectContractPlanFee(record);
            map.put("serviceFee" + i, bigDecimalToStr(serviceF));
            //合同类型 各类逾期额度
            BigDecimal serviceO = bcrmContractOverViewDao.selectContractOverFee(record);
            map.put("serviceOverFee" + i, bigDecimalToStr(serviceO));
        }
        // Without clearing the type, the kind-level totals would keep the last type's filter from
        // the loop.
        record.setContractType("");
        Long service = bcrmContractOverViewDao.selectContractExpireNum(record);
        record.setContractKind(2);
        Long purchase = bcrmContractOverViewDao.selectContractExpireNum(record);
        map.put("allNum", String.valueOf(service + purchase));
        map.put("serviceNum", service.toString());
        map.put("purchaseNum", purchase.toString());

        record.setContractKind(1);
        BigDecimal serviceFee = bcrmContractOverViewDao.selectContractPlanFee(record);
        record.setContractKind(2);
        BigDecimal purchaseFee = bcrmContractOverViewDao.selectContractPlanFee(record);

        map.put("serviceFee", bigDecimalToStr(serviceFee));
        map.put("purchaseFee", bigDecimalToStr(purchaseFee));

        record.setContractKind(1);
        BigDecimal serviceOverFee = bcrmContractOverViewDao.selectContractOverFee(record);
        record.setContractKind(2);
        BigDecimal purchaseOverFee = bcrmContractOverViewDao.selectContractOverFee(record);

        map.put("serviceOverFee", bigDecimalToStr(serviceOverFee));
        map.put("purchaseOverFee", bigDecimalToStr(purchaseOverFee));

        return map;
    }

    /**
     * 合同到期预警合同
     */
    @Override
    public void selectContractAboutExpireWarn(ContractOverViewInfo record, PageInfo<BcrmContractInfoDto> pageInfo) {
        // Paged expiring-contract list with no return value; results go into the caller's
        // pageInfo. A null kind defaults to 1, and the sort flag is read as in paymentPlanWarn.
        // Kind 2 uses the purchase list and count queries, and every other kind uses the service
        // ones.
        Integer contractKind=record.getContractKind();
        if (contractKind==null){
            record.setContractKind(1);
        }
        String isDesc=systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2022031101L,1L,record.getEnterpriseId());
        if ("0".equals(isDesc)){
            record.setIsDesc("desc");
        }else{
            record.setIsDesc("asc");
        }
        if (record.getContractKind() == 2) {
            pageInfo.setList(bcrmContractOverViewDao.selectPurchaseContractAboutExpireWarn(record, pageInfo));
            pageInfo.setTotalCount(bcrmContractOverViewDao.selectPurchaseContractAboutExpireWarnCount(record));
        } else {
            pageInfo.setList(bcrmContractOverViewDao.selectContractAboutExpireWarn(record, pageInfo));
            pageInfo.setTotalCount(bcrmContractOverViewDao.selectContractAboutExpireWarnCount(record));
        }
    }

    /**
     * Paged receivable warnings; a null kind defaults to 1 before the permission block reads it.
     */
    @Override
    public PageInfo contractReceivablesWarn(ContractOverViewInfo record, PageInfo pageInfo) {
        Integer contractKind=record.getContractKind();
        if (contractKind==null){
            record.setContractKind(1);
        }
        //区分合同模块
        if (record.getIsFilterByPermission()!=null&&record.getIsFilterByPermission()==0) {
            if (ContractEnum.CONTRACT_SERVICE.contains(record.getContractKind())) {
                record.setMenuId("10203507");
            }
            if (ContractEnum.CONTRACT_PURCHASE.contains(record.getContractKind())) {
                record.setMenuId(null);
            }
            if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(record.getContractKind())) {
                record.setMenuId("10203507");
            }
        }
        pageInfo.setList(bcrmContractOverViewDao.contractReceivablesWarn(record, pageInfo));
        pageInfo.setTotalCount(bcrmContractOverViewDao.contractReceivablesWarnCount(record));
        return pageInfo;
    }

    /**
     * Plain paged query: the list and count use the same params, with no defaults applied.
     */
    @Override
    public PageInfo getPaymentPlanByPage(ContractOverViewInfo params, PageInfo pageInfo) {
        pageInfo.setList(bcrmContractOverViewDao.selectPaymentPlanByPage(params, pageInfo));
        pageInfo.setTotalCount(bcrmContractOverViewDao.selectPaymentPlanCount(params));
        return pageInfo;
    }

    /**
     * Same kind default and menu-id rules as contractReceivablesWarn, but using the per-count
     * warning queries; setSearchList(false) is applied between the list query and the count query.
     */
    @Override
    public PageInfo<ContractOverViewInfo> contractReceivablesWarnZR(ContractOverViewInfo record, PageInfo<ContractOverViewInfo> pageInfo) {
        Integer contractKind=record.getContractKind();
        if (contractKind==null){
            record.setContractKind(1);
        }
        //区分合同模块
        if (record.getIsFilterByPermission() != null && record.getIsFilterByPermission() == 0) {
            if (ContractEnum.CONTRACT_SERVICE.contains(record.getContractKind())) {
                record.setMenuId("10203507");
            }
            if (ContractEnum.CONTRACT_PURCHASE.contains(record.getContractKind())) {
                record.setMenuId(null);
            }
            if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(record.getContractKind())) {
                record.setMenuId("10203507");
            }
        }
        pageInfo.setList(bcrmContractOverViewDao.contractReceivablesNumWarn(record, pageInfo));
        pageInfo.setSearchList(false);
        pageInfo.setTotalCount(bcrmContractOverViewDao.contractReceivablesNumWarnCount(record));
        return pageInfo;
    }

    /**
     * Requires at least one of expireDays and overDueDays; with both null it throws BaseException
     * with code "2004" before any query.
     */
    @Override
    public PageInfo<ContractOverViewInfo> receivablesOrPayAgreeMentWarn(ContractOverViewInfo record, PageInfo<ContractOverViewInfo> pageInfo) {

        if (record.getExpireDays()==null&&record.getOverDueDays()==null){
            throw new BaseException("2004","请传入到期预警时间或者逾期时限");
        }


        pageInfo.setList(bcrmContractOverViewDao.receivablesOrPayAgreeMentWarn(record, pageInfo));
        pageInfo.setSearchList(false);
        pageInfo.setTotalCount(bcrmContractOverViewDao.receivablesOrPayAgreeMentWarnCount(record));

        return pageInfo;
    }

    /**
     * Same guard as receivablesOrPayAgreeMentWarn but with code "-200". When isFilterByPermission
     * is 0 it assigns its own menu ids per kind, and it fills only the list of pageInfo.
     */
    @Override
    public PageInfo<ContractOverViewInfo> receivablesOrPayAgreeMentWarnZR(ContractOverViewInfo record, PageInfo<ContractOverViewInfo> pageInfo) {


        if (record.getExpireDays()==null&&record.getOverDueDays()==null){
            throw new BaseException("-200","请传入到期预警时间或者逾期时限");
        }


        //区分合同模块
        if (record.getIsFilterByPermission() != null && record.getIsFilterByPermission() == 0) {
            if (ContractEnum.CONTRACT_SERVICE.contains(record.getContractKind())) {
                //合同收款预警
                record.setMenuId("10203503");
            }
            if (ContractEnum.CONTRACT_PURCHASE.contains(record.getContractKind())) {
                //采购合同付款 预警
                record.setMenuId("102025");
            }
            if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(record.getContractKind())) {
                //全部合同付款预警
                record.setMenuId("10203503");
            }
        }

        pageInfo.setList(bcrmContractOverViewDao.receivablesOrPayAgreeMentWarnZR(record, pageInfo));
        pageInfo.setSearchList(false);

        return pageInfo;
    }

    /**
     * 合同进度，末页追加小计行
     */
    @Override
    public void getContractSchedule(BcrmCollectionPlanDto record, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        // For each schedule row, loads the contract's collection plans of type 1, joins their
        // follow-up results into the remark, and derives the unpaid and termination amounts. The
        // end bound is set on the caller's pageInfo and stays at Long.MAX_VALUE afterwards.
        List<BcrmCollectionPlanDto> list=bcrmContractOverViewDao.getContractSchedule(record,pageInfo);
        for(BcrmCollectionPlanDto i:list){
            logger.info(">>> contractName: "+i.getContractName());
            BcrmCollectionPlanDto r=new BcrmCollectionPlanDto();
            r.setContractId(i.getContractId());
            r.setCollectionPlanType(1);
            pageInfo.setEnd(Long.MAX_VALUE);
            List<BcrmCollectionPlanDto> collectionPlans=contractCollectionPlanDao.selectContractCollectionPlanByPage(r,pageInfo,0,null);
            BigDecimal paid=i.getPaidBalance()==null?BigDecimal.ZERO:i.getPaidBalance();
            StringBuffer sb=new StringBuffer();
            collectionPlans.forEach(x->{
                BigDecimal scFee=x.getCollectionPlanFee();
                // Only plans with a positive plan fee contribute. Each non-blank follow-up result
                // is trimmed and followed by ";", so " called " and "paid" become "called;paid;".
                if(scFee!=null&&scFee.compareTo(BigDecimal.ZERO)>0&&
                        (x.getPaidBalance()==null||scFee.compareTo(BigDecimal.ZERO)!=0)){
                    if(StringUtil.isNotBlank(x.getFollowUpResult()))
                        sb.append((x.getFollowUpResult().trim()) + ";");
                }
            });
            i.setRemark(sb.toString());
            // Paid and contract fee default to zero, so unpaid is contract fee minus paid: a fee
            // of 1000 with 400 paid gives 600, and when the contract state is "3" the same 600 is
            // stored as the termination amount.
            BigDecimal contractFee=i.getContractFee()==null?BigDecimal.ZERO:i.getContractFee();
            BigDecimal unPaid = BigDecimal.ZERO;
            if(contractFee!=null){
                unPaid=contractFee.subtract(paid);
            }
            i.setUnPaidBalance(unPaid);
            if(i.getContractState()!=null&&"3".equals(i.getContractState())) {
                i.setTerminationAmount(unPaid);
            }
        }
        // A page shorter than the page size is treated as the last page, and the subtotal row from
        // checkList is appended; a last page that is exactly full gets no subtotal row.
        if(list.size()<pageInfo.getPageSize()){
            BcrmCollectionPlanDto end=checkList(record);
            if(end!=null)
                list.add(end);
        }
        // assemable fills contract-type and customer-status names on every row, including the
        // subtotal row, which has neither field set and so gets no names.
        pageInfo.setList(assemable(list));
        pageInfo.setSearchList(false);
        // The total is read from the pageCount field of the first row of a second run of the
        // schedule query after setSearchList(false); an empty result gives 0.
        List<BcrmCollectionPlanDto> countList = bcrmContractOverViewDao.getContractSchedule(record,pageInfo);
        pageInfo.setTotalCount(countList.isEmpty() ? 0 : countList.get(0).getPageCount());
    }

    /**
     * Builds the subtotal row from the whole schedule, queried again with a PageInfo of 1 to
     * Long.MAX_VALUE. It sums contract fees and paid amounts, adds the unpaid remainder of state
     * "3" rows as termination amount, and counts rows per customer status. The contract-name field
     * receives a summary text: two rows of status "1" and one of "2", named A and B, give
     * 项目总数3(A:2,B:1). Statuses without a name, including null, are added up under 状态为空 after the
     * named ones, and named entries follow HashMap iteration order.
     */
    private BcrmCollectionPlanDto checkList(BcrmCollectionPlanDto record){
        PageInfo<BcrmCollectionPlanDto> pageInfo=new PageInfo(1L,Long.MAX_VALUE);
        List<SysParamValue> customerState=SysParamServiceInter.getSysParamValueByTypeId(35050501L,record.getEnterpriseId());//项目状态
        List<BcrmCollectionPlanDto> list=bcrmContractOverViewDao.getContractSchedule(record,pageInfo);
        Map<String,Integer> customerStateCount=new HashMap<>();
        Map<String,String> customerStateMap=new HashMap<>();
        BcrmCollectionPlanDto end=new BcrmCollectionPlanDto();
        end.setCustomerName("小计：");
        // Status names are loaded only when the full list is shorter than the page size; otherwise
        // the map stays empty and every row falls under the unnamed count.
        if(list.size()<pageInfo.getPageSize()){
            for(SysParamValue value: customerState){
                // Names are keyed by getParamValueId as text, while assemable matches statuses
                // against getParamValue.
                customerStateMap.put(value.getParamValueId().toString(),value.getParamValueName());
            }
        }
        BigDecimal contractFeeSum=BigDecimal.ZERO;
        BigDecimal paidBalanceSum=BigDecimal.ZERO;
        BigDecimal terminationAmountSum=BigDecimal.ZERO;
        for(BcrmCollectionPlanDto i:list){
            BigDecimal contractFee=i.getContractFee()==null?BigDecimal.ZERO:i.getContractFee();
            BigDecimal paid=i.getPaidBalance()==null?BigDecimal.ZERO:i.getPaidBalance();
            BigDecimal unPaid=BigDecimal.ZERO;
            if(contractFee!=null){
                unPaid=contractFee.subtract(paid);
            }
            if(i.getContractState()!=null&&"3".equals(i.getContractState())) {
                i.setTerminationAmount(unPaid);
                terminationAmountSum=terminationAmountSum.add(unPaid);
            }
            contractFeeSum=contractFeeSum.add(contractFee);
            paidBalanceSum=paidBalanceSum.add(paid);
            String cs=i.getCustomerStatus();
            if(customerStateCount.containsKey(cs)){
                customerStateCount.put(cs,customerStateCount.get(cs)+1);
            }else{
                customerStateCount.put(cs,1);
            }
        }
        StringBuffer sb=new StringBuffer();
        sb.append("项目总数").append(list.size()).append("(");
        Integer error=0;
        Set<String> keys=customerStateCount.keySet();
        for(String k:keys){
            Integer v=customerStateCount.get(k);
            if(customerStateMap.containsKey(k)){
                String name=customerStateMap.get(k);
                if(StringUtil.isNotBlank(name)){
                    sb.append(name).append(":").append(v).append(",");
                    continue;
                }
            }
            error=error+v;
        }
        // With unnamed rows the closing text follows the last comma. Otherwise a trailing comma is
        // removed unless nothing came after "(", so an empty list gives 项目总数0().
        if(error>0){
            sb.append("状态为空:").append(error).append(")");
        }else{
            if('('!=(sb.charAt(sb.length()-1))){
                sb.deleteCharAt(sb.length()-1);
            }
            sb.append(")");
        }
        end.setContractName(sb.toString());
        end.setContractFee(contractFeeSum);
        end.setTerminationAmount(terminationAmountSum);
        // Unpaid on the subtotal is the difference of the two sums: fees of 1500 with 900 paid
        // give 600.
        end.setUnPaidBalance(contractFeeSum.subtract(paidBalanceSum));
        end.setPaidBalance(paidBalanceSum);
        return end;
    }

    /**
     * Adds display names to each row using two parameter lists fetched once with the first row's
     * enterpriseId. Contract types match case-insensitively on getParamValue, customer statuses
     * match exactly, and the first match wins. Rows with null values get no name. An empty or null
     * list is returned as is, with no parameter lookup.
     */
    private List<BcrmCollectionPlanDto> assemable(List<BcrmCollectionPlanDto> temp){
        Long enterpriseId=0L;
        if(temp!=null&&temp.size()>0){
            enterpriseId=temp.get(0).getEnterpriseId();
            List<SysParamValue> contractTypeList = SysParamServiceInter.getSysParamValueByTypeId(35053001L,enterpriseId);//合同类型
            List<SysParamValue> statusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050501L, enterpriseId);
            temp.forEach(i -> {
                if (i.getContractType() != null) {
                    for (SysParamValue param : contractTypeList) {
                        if (i.getContractType().equalsIgnoreCase(param.getParamValue())) {
                            i.setContractTypeName(param.getParamValueName());
                            break;
                        }
                    }
                }
                for (SysParamValue paramValue : statusList) {
                    if (i.getCustomerStatus() != null && i.getCustomerStatus().equals(paramValue.getParamValue())) {
                        i.setCustomerStatusName(paramValue.getParamValueName());
                        break;
                    }
                }

            });
            return temp;
        }else{
            return temp;
        }
    }

    /**
     * Accrual amounts: the amount query and the billed/paid query run with checkStatus null, then
     * checkStatus is set to CHECKED and the amount query runs again for checkedAmount. The record
     * keeps CHECKED afterwards.
     */
    @Override
    public Map<String, String> getAccrualBasisAmountInfo(ContractOverViewInfo record) {
        Map<String, String> map = new HashMap<>(16);
        record.setCheckStatus(null);
        Map<String, String> result = bcrmContractOverViewDao.selectContractAccrualBasisAmount(record);
        map.put("amount",result.get("amount"));
        Map<String, String> res = bcrmContractOverViewDao.selectContractAccrualBasisAmountBilledAndCost(record);
        map.put("billedAmount",res.get("billedAmount"));
        map.put("payAmount",res.get("payAmount"));
        record.setCheckStatus(CHECKED);
        result = bcrmContractOverViewDao.selectContractAccrualBasisAmount(record);
        map.put("checkedAmount",result.get("amount"));
        return map;
    }

    /**
     * When a parent department is given, it is replaced with a quoted list of its child ids from
     * selectByParentId followed by the parent itself, with single quotes doubled. Children a and b
     * under parent p give "  'a' ,  'b' ,'p'". The rows are then paged and passed through init,
     * and the count query also sees the rewritten department filter.
     */
    @Override
    public PageInfo<BcrmCollectionPlanDto> getAccrualBasisAmountReport(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {
        if (StringUtil.isNotBlank(params.getFatherDepartmentId())) {
            List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), params.getEnterpriseId());

            StringBuilder str = new StringBuilder(" ");
            for (String id : list) {
                // The buffer starts with a space so the first id skips the separator, since the
                // check looks only at the last character.
                if (!str.toString().endsWith(" ")) {
                    str.append(" , ");
                }
                str.append(" '").append(String.valueOf(id).replace("'", "''")).append("'");
            }
            if (StringUtil.isNotBlank(str.toString())) {
                str.append(" ,'").append(params.getFatherDepartmentId().replace("'", "''")).append("'");
            } else {
                str.append("'").append(params.getFatherDepartmentId().replace("'", "''")).append("'");
            }
            params.setFatherDepartmentId(str.toString());
        }

        pageInfo.setList(new ArrayList<>());
        List<BcrmCollectionPlanDto> temp = bcrmContractOverViewDao.selectReceivablesSumReportByPage(params, pageInfo);

        pageInfo.setList(init(temp, params));
        pageInfo.setTotalCount(bcrmContractOverViewDao.selectReceivablesSumReportCountByPage(params));
        return pageInfo;
    }

    /**
     * Same department expansion and paging as getAccrualBasisAmountReport, using the resource
     * payment list and count queries.
     */
    @Override
    public PageInfo<BcrmCollectionPlanDto> getResourcePaymentReport(BcrmCollectionPlanDto params, PageInfo<BcrmCollectionPlanDto> pageInfo) {

        if (StringUtil.isNotBlank(params.getFatherDepartmentId())) {
            List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), params.getEnterpriseId());

            StringBuffer str = new StringBuffer(" ");
            for (String id : list) {
                if (!str.toString().endsWith(" ")) {
                    str.append(" , ");
                }
                str.append(" '").append(String.valueOf(id).replace("'", "''")).append("'");
            }
            if (StringUtil.isNotBlank(str.toString())) {
                str.append(" ,'").append(params.getFatherDepartmentId().replace("'", "''")).append("'");
            } else {
                str.append("'").append(params.getFatherDepartmentId().replace("'", "''")).append("'");
            }
            params.setFatherDepartmentId(str.toString());
        }

        pageInfo.setList(new ArrayList<>());
        List<BcrmCollectionPlanDto> temp = bcrmContractOverViewDao.selectResourcePaymentReportByPage(params, pageInfo);

        pageInfo.setList(init(temp, params));
        pageInfo.setTotalCount(bcrmContractOverViewDao.selectResourcePaymentReportCountByPage(params));
        return pageInfo;
    }

    /**
     * Sets null receivable, billing, checked and paid amounts to zero, then derives unchecked as
     * receivable minus checked and unpaid as receivable minus paid: receivable 100, checked 60 and
     * paid 30 give 40 and 70. For rows with a company id it loads the contract fee by putting that
     * id on the shared params, which keep the last row's company id, null included, after the
     * loop.
     */
    @Override
    public List<BcrmCollectionPlanDto> init(List<BcrmCollectionPlanDto> list, BcrmCollectionPlanDto params) {
        BcrmCollectionPlanDto amount = new BcrmCollectionPlanDto();
        for (BcrmCollectionPlanDto charge : list) {
            if (charge.getReceivablesFee() == null) {
                charge.setReceivablesFee(new BigDecimal("0"));
            }
            if (charge.getBillingBalance() == null) {
                charge.setBillingBalance(new BigDecimal("0"));
            }
            if (charge.getCheckedReceivablesFee() == null) {
                charge.setCheckedReceivablesFee(new BigDecimal("0"));
            }
            if (charge.getPaidBalance() == null) {
                charge.setPaidBalance(new BigDecimal("0"));
            }
            charge.setUnCheckedReceivablesFee(charge.getReceivablesFee().subtract(charge.getCheckedReceivablesFee()));
            charge.setUnPaidBalance(charge.getReceivablesFee().subtract(charge.getPaidBalance()));

            params.setCompanyId(charge.getCompanyId());
            if (charge.getCompanyId() != null) {
                charge.setContractFee(bcrmContractOverViewDao.getContractFeeWithReceivablesInfo(params));
            }
        }


        return list;

    }

    /**
     * Utilization rates. The first count runs with the caller's resourceStatus, and only then is
     * status "2" set for the in-use count, so the order matters. Both divisions keep five decimals
     * with rounding mode 4 (half up) and are then set to four: 3 in use out of 8 gives 0.3750. The
     * cycle rate divides summed cycle days by the days in the period times the resource count: 60
     * over 10 days and 8 resources gives 0.7500. Zero or null inputs give "0".
     */
    @Override
    public Map<String, String> getResourceUtilization(ContractOverViewInfo params) {
        Map<String, String> map = new HashMap<>(16);
        //实时租用率
        Long allRes = bcrmContractOverViewDao.selectRealTimeResourceUtilization(params);
        //status 2 是租用
        params.setResourceStatus("2");
        Long usingCount = bcrmContractOverViewDao.selectRealTimeResourceUtilization(params);
        logger.info(">>>>>>>" + usingCount + "," + allRes);
        if (usingCount != null && allRes != null && allRes != 0) {
            BigDecimal rtru = BigDecimal.valueOf(usingCount).divide(BigDecimal.valueOf(allRes), 5, 4);
            map.put("realTimeResourceUtilization", rtru.setScale(4, 4).toString());
        } else {
            map.put("realTimeResourceUtilization", "0");
        }
        //周期运营租用率
        params.setIsCycle(1);
        params.setResourceStatus("2");
        Long cycleUsing = bcrmContractOverViewDao.getSumResourceCycleDays(params);

        //计时 统计时间段包含天数 不包含首位天数
        int dDay = DateUtil.diffInDay(DateUtil.parseDate(params.getEndDate(), "yyyy-MM-dd"), DateUtil.parseDate(params.getStartDate(), "yyyy-MM-dd"));
        logger.info(">>>>>>>cycleUsing  : " + cycleUsing);
        logger.info(">>>>>>>dDay  : " + dDay);
        if (cycleUsing != null && allRes != null && allRes != 0 && dDay != 0) {
            map.put("cycleResourceUtilization", BigDecimal.valueOf(cycleUsing).divide(BigDecimal.valueOf(dDay * allRes), 5, 4).setScale(4, 4).toString());
        } else {
            map.put("cycleResourceUtilization", "0");
        }

        return map;
    }

    /**
     * Copies the DAO's payment map under new keys: amount to collectionPlanFeeAll, billedAmount to
     * billBalance, payAmount to paidBalance, and lastPayment unchanged.
     */
    @Override
    public Map<String, String> getResourcePayment(ContractOverViewInfo record) {
        Map<String, String> map = new HashMap<>(16);
        record.setCheckStatus(null);
        Map<String, String> result = bcrmContractOverViewDao.selectContractPayment(record);
        map.put("collectionPlanFeeAll", result.get("amount"));
        map.put("billBalance", result.get("billedAmount"));
        map.put("paidBalance", result.get("payAmount"));
        map.put("lastPayment", result.get("lastPayment"));
        return map;
    }

    @Override
    public Map<String, String> getOverViewByCustomer(BcrmContractInfoDto params) {
        return bcrmContractOverViewDao.selectContractOverViewInfoByCustomer(params);
    }

    /**
     * Returns an empty list without querying when type is null.
     */
    @Override
    public List<Map<String, String>> getResourceOverViewBySummaryType(ContractOverViewInfo params) {
        List<Map<String, String>> result = new ArrayList<>();
        if (params.getType() != null) {
            //分类逻辑 : 按合同大类
            result = bcrmContractOverViewDao.getResourceTypeCountWithSummaryType(params);
        }
        return result;
    }

    /**
     * Counts plans twice, with a null status for the total and status 2 for checked;
     * String.valueOf turns a null count into "null".
     */
    @Override
    public Map<String, String> getCollectionPlanInfoByContractResource(Long contractResourceId, Long enterpriseId) {
        Map<String, String> map = new HashMap<>(16);
        Long total = bcrmContractOverViewDao.getCollectionPlanCountByContractResource(contractResourceId, null, enterpriseId);
        Long checked = bcrmContractOverViewDao.getCollectionPlanCountByContractResource(contractResourceId, 2, enterpriseId);
        map.put("total", String.valueOf(total));
        map.put("checked", String.valueOf(checked));
        return map;
    }

    /**
     * 收款计划  未回款金额
     * @param record
     * @return
     */
    @Override
    public Map<String, String> getCollectionPlanNoPayBack(ContractOverViewInfo record) {
        // Four unpaid sums on the same record with startDate cleared; only overDue and overDueDays
        // change between them: overDue 1 alone, overDueDays 30 alone, then both. setScale(2)
        // without a rounding mode throws ArithmeticException if a sum has nonzero digits beyond
        // two decimals.
        Map<String, String> result = new HashMap<>(16);
        // 全部未回款金额
        String time = record.getStartDate();
        record.setStartDate(null);
        BigDecimal allNoPayBack = bcrmContractOverViewDao.getCollectionPlanNoPayBack(record);
        result.put("allNoPayBack",allNoPayBack.setScale(2).toString());
        // 逾期回款金额
        record.setOverDue(1);
        BigDecimal overduePayment = bcrmContractOverViewDao.getCollectionPlanNoPayBack(record);
        result.put("overduePayment",overduePayment.setScale(2).toString());
        // 30天以内待回款额
        record.setOverDue(null);
        record.setOverDueDays(30);
        BigDecimal noPaybackIn30 = bcrmContractOverViewDao.getCollectionPlanNoPayBack(record);
        result.put("noPaybackIn30",noPaybackIn30.setScale(2).toString());
        // 30天以上待回款额
        record.setOverDue(1);
        BigDecimal noPaybackOver30 = bcrmContractOverViewDao.getCollectionPlanNoPayBack(record);
        result.put("noPaybackOver30",noPaybackOver30.setScale(2).toString());
        return result;
    }

    /**
     * Sets the menu id, clears checkStatus and sets billedNoPay to 1 on the caller's record, then
     * returns the DAO map as is.
     */
    @Override
    public Map<String, String> getBillCostNoPayBack(ContractOverViewInfo record) {
        record.setMenuId("10203503");
        record.setCheckStatus(null);
        record.setBilledNoPay(1);
        Map<String, String> result = bcrmContractOverViewDao.selectBillPaidCost(record);
        return result;
    }

    /**
     * Finds the financial year containing today and throws BusinessException "-2000" when none
     * exists. The record's dates are replaced by that year's start and end. Type 1 gives the
     * yearly signed, paid and billed amounts, and type 2 with the same dates gives the monthly
     * ones. Amounts are converted with toString, so the DAO sums must not be null.
     */
    @Override
    public Map<String, String> getRevenueContractInfo(ContractOverViewInfo params) {
        Map<String, String> result = new HashMap<>(8);

        //获取当前日期所在财年
        BcrmFinancialYear fy = bcrmFinancialYearDao.getFinancialYearByDate(DateUtil.getNowDateYYYYMMDD());
        if (fy == null) {
            throw new BusinessException("-2000", "当前财年未设置！");
        }
        logger.info(">> 查询到财年： " + fy.getFinancialYearName());
        // The type value is passed to the DAO queries; here 1 is paired with the financial year's
        // full date range.
        params.setType(1);
        //财年时间内
        params.setStartDate(DateUtil.formatDate(fy.getStartDate(), "yyyy-MM-dd"));
        params.setEndDate(DateUtil.formatDate(fy.getEndDate(), "yyyy-MM-dd"));

        //年度已签合同金额
        BigDecimal annualContractAmount = bcrmContractOverViewDao.getRevenueContractFee(params);
        result.put("annualContractAmount", annualContractAmount.toString());
        //制单时间不为空 并 制单状态 不为 作废(0)  归属于年度制单

        //年度回款金额 已维护未作废 制单时间不为空 并 制单状态 不为 作废(0)
        BigDecimal annualPaidBalance = bcrmContractOverViewDao.getRevenueContractPaidCost(params);
        result.put("annualPaidBalance", annualPaidBalance.toString());

        //年度开票金额 已维护未作废 制单时间不为空 并 制单状态 不为 作废(0)
        BigDecimal annualBillBalance = bcrmContractOverViewDao.getRevenueContractBillCost(params);
        result.put("annualBillBalance", annualBillBalance.toString());

        //当月新签合同
        params.setType(2);
        BigDecimal monthNewContractAmount = bcrmContractOverViewDao.getRevenueContractFee(params);
        result.put("monthNewContractAmount", monthNewContractAmount.toString());

        //当月回款金额
        BigDecimal monthNewPaidBalance = bcrmContractOverViewDao.getRevenueContractPaidCost(params);
        result.put("monthNewPaidBalance", monthNewPaidBalance.toString());

        //当月开票金额
        BigDecimal monthNewBillBalance = bcrmContractOverViewDao.getRevenueContractBillCost(params);
        result.put("monthNewBillBalance", monthNewBillBalance.toString());
        return result;
    }

    /**
     * Same financial-year setup as getRevenueContractInfo; type 1 yields the yearly indicator and
     * signed totals, and type 2 the monthly signed total.
     */
    @Override
    public Map<String, String> getSalesCompletionRate(ContractOverViewInfo params) {
        HashMap result = new HashMap<>(8);

        //获取当前日期所在财年
        BcrmFinancialYear fy = bcrmFinancialYearDao.getFinancialYearByDate(DateUtil.getNowDateYYYYMMDD());
        if (fy == null) {
            throw new BusinessException("-2000", "当前财年未设置！");
        }
        logger.info(">> 查询到财年： " + fy.getFinancialYearName());
        params.setType(1);
        //财年时间内
        params.setStartDate(DateUtil.formatDate(fy.getStartDate(), "yyyy-MM-dd"));
        params.setEndDate(DateUtil.formatDate(fy.getEndDate(), "yyyy-MM-dd"));

        //年度合同指标
        BigDecimal annualIndicators = bcrmContractOverViewDao.getIndicatorsSum(params);
        result.put("annualIndicators", annualIndicators.toString());

        //年度完成情况
        BigDecimal annualCompletion = bcrmContractOverViewDao.getRevenueContractFee(params);
        result.put("annualCompletion", annualCompletion.toString());

        //当月新签合同
        params.setType(2);
        BigDecimal monthNewCompletion = bcrmContractOverViewDao.getRevenueContractFee(params);
        result.put("monthNewCompletion", monthNewCompletion.toString());
        return result;
    }

    /**
     * Same financial-year setup; type 1 gives the yearly plan and paid totals, then type 2 and
     * type 3 each rerun the paid query with the financial-year dates unchanged.
     */
    @Override
    public Map<String, String> getPayMentCompletionRate(ContractOverViewInfo params) {

        HashMap result = new HashMap<>(8);

        //获取当前日期所在财年
        BcrmFinancialYear fy = bcrmFinancialYearDao.getFinancialYearByDate(DateUtil.getNowDateYYYYMMDD());
        if (fy == null) {
            throw new BusinessException("-2000", "当前财年未设置！");
        }
        logger.info(">> 查询到财年： " + fy.getFinancialYearName());
        params.setType(1);
        //财年时间内
        params.setStartDate(DateUtil.formatDate(fy.getStartDate(), "yyyy-MM-dd"));
        params.setEndDate(DateUtil.formatDate(fy.getEndDate(), "yyyy-MM-dd"));

        //年度已维护状态计划
        BigDecimal annualPaidPlan = bcrmContractOverViewDao.getAnnualPaidPlan(params);
        result.put("annualPaidPlan", annualPaidPlan.toString());

        //年度回款金额
        BigDecimal annualPaidBalance = bcrmContractOverViewDao.getRevenueContractPaidCost(params);
        result.put("annualPaidBalance", annualPaidBalance.toString());

        //当月新签
        params.setType(2);
        //当月回款
        BigDecimal monthNewPaidBalance = bcrmContractOverViewDao.getRevenueContractPaidCost(params);
        result.put("monthNewPaidBalance", monthNewPaidBalance.toString());

        //当月已维护
        params.setType(3);
        BigDecimal monthPlanPaidBalance = bcrmContractOverViewDao.getRevenueContractPaidCost(params);
        result.put("monthPlanPaidBalance", monthPlanPaidBalance.toString());
        return result;
    }

    /**
     * 管控模块赋值menuId
     */
    private void setMenuId(Integer kind, ContractOverViewInfo record) {
        if (ContractEnum.CONTRACT_SERVICE.contains(kind)) {
            record.setMenuId("102020");
        }
        if (ContractEnum.CONTRACT_PURCHASE.contains(kind)) {
            record.setMenuId("102025");
        }
        if (ContractEnum.CONTRACT_MULTI_MANAGE.contains(kind)) {
            record.setMenuId("10252315");
        }
    }

    /**
     * Splits projectIds with StringUtil.getStrList and joins the parts into a quoted list with
     * single quotes doubled before the paged V2 queries, so ids a and b give "  'a' ,  'b'". Both
     * the list and count queries see the rewritten value.
     */
    @Override
    public PageInfo<ContractOverViewInfo> getProjectReceiptsOverView(ContractOverViewInfo params, PageInfo<ContractOverViewInfo> pageInfo) {
        if (StringUtil.isNotBlank(params.getProjectIds())) {
            List<String> ids = StringUtil.getStrList(params.getProjectIds());
            StringBuffer str = new StringBuffer(" ");
            for (String id : ids) {
                if (!str.toString().endsWith(" ")) {
                    str.append(" , ");
                }
                str.append(" '").append(id.replace("'", "''")).append("'");
            }
            params.setProjectIds(str.toString());
        }
        pageInfo.setList(bcrmContractOverViewDao.projectReceiptsOverViewV2(params, pageInfo));
        pageInfo.setTotalCount(bcrmContractOverViewDao.projectReceiptsOverViewCountV2(params));
        return pageInfo;
    }
}
