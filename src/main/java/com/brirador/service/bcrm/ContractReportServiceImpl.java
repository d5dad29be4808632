/*
 * Builds the contract, resource and collection reports. Most report methods take a filter (a DTO
 * or a string map) and a PageInfo, run a count query and a paged query through ContractReportDao,
 * then fill display fields on the returned rows before storing them in the page. Coded values such
 * as contract type or state become names by matching against system parameter lists fetched
 * through SystemRemoteHandle. Amounts are normalised by checkNum so that null or non-numeric text
 * becomes zero, and department paths are cut down by handleDeptStr. Several filters are widened
 * before querying, either by resolving a parent department's ancestor id or by expanding company,
 * department and category ids into their children. The monthly charge ledger works differently: it
 * loads all detail rows, pivots them in memory into eight rows per project and year, pages those
 * in groups of two, and only then adds cumulative figures for the page being shown.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmResourcesCategoryServiceInter;
import com.brirador.api.bcrm.ContractReportInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.constant.StaticUtil;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.GetSpecialDateUtil;
import com.brirador.dao.bcrm.BcrmResourcesCategoryDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dao.bcrm.ContractReportDao;
import com.brirador.dto.bcrm.BcrmResourcesOriginDto;
import com.brirador.dto.bcrm.CollectionPlanOverViewDto;
import com.brirador.dto.bcrm.MarketPeriodContractAnalysisReportDto;
import com.brirador.dto.bcrm.MarketPeriodContractChargeLedgerReportDetailDto;
import com.brirador.dto.bcrm.MarketPeriodContractChargeLedgerReportDto;
import com.brirador.dto.bcrm.PricingAnalysisOverViewDto;
import com.brirador.dto.bcrm.ProjectAccrualDetailOverViewDto;
import com.brirador.dto.bcrm.ProjectAccrualOverViewDto;
import com.brirador.dto.bcrm.ResConOverViewDto;
import com.brirador.dto.bcrm.ResPointOperationInfoOverViewDto;
import com.brirador.dto.bcrm.ResRateOverViewDto;
import com.brirador.dto.bcrm.ResYearChargeOverViewDto;
import com.brirador.dto.bcrm.SameVolumeProjectsResourcesComparisonReportDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesCategory;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.enums.bcrm.ProjectAreaRangeEnum;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AssertUtil;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 合同报表
 */
@Service
public class ContractReportServiceImpl implements ContractReportInter {

    /**
     * Supplies the count, paged list and sum queries whose rows the report methods below
     * post-process.
     */
    @Autowired
    private ContractReportDao contractReportDao;

    /**
     * Entry point to the remote department and system-parameter services. Department lookups
     * resolve fatherAncestorId or expand ids into their children, and parameter lookups supply the
     * code-to-name lists used to label rows.
     */
    @Autowired
    private SystemRemoteHandle remoteHandle;

    /**
     * Used directly for the rate-report parameters read by getResOnTimeRateOverView and for the
     * file server address in the possession-period report. Other parameter lookups go through
     * remoteHandle instead.
     */
    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    /**
     * Moves the charge end date of the receive summary filter through getMonthEnd.
     */
    @Autowired
    private GetSpecialDateUtil specialDateUtil;

    /**
     * Expands parent category ids into children for the pricing analysis. It also lists the
     * second-level categories whose average prices are compared.
     */
    @Autowired
    private BcrmResourcesCategoryDao resourcesCategoryDao;

    /**
     * Turns contract mode, type, state and nature codes into names for the possession-period
     * report.
     */
    @Autowired
    private ContractUtil contractUtil;

    @Autowired
    private SysFileServiceInter sysFileServiceInter;

    /**
     * Loads category trees for getChildrenCategoryIdList.
     */
    @Autowired
    private BcrmResourcesCategoryServiceInter resourcesCategoryServiceInter;

    @Autowired
    private BcrmResourcesDao resourcesDao;

    /**
     * Fills a page of yearly charge rows. It narrows the filter by the parent department's
     * ancestor, counts and pages with that same filter, then builds a display period on each row
     * from its start and end dates.
     */
    @Override
    public void getResYearChargeOverView(ResYearChargeOverViewDto record, PageInfo<ResYearChargeOverViewDto> page) {
        // A blank fatherDepartmentId skips the lookup and leaves fatherAncestorId as passed in. A
        // department that cannot be found sets it to null instead of keeping an earlier value.
        if (record != null && StringUtil.isNotBlank(record.getFatherDepartmentId())) {
            SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(record.getFatherDepartmentId(), record.getEnterpriseId());
            record.setFatherAncestorId(dept != null ? dept.getAncestorId() : null);
        }
        // The count runs before the list query, and both receive the same filter object, so both
        // see the ancestor id set above.
        page.setTotalCount(contractReportDao.selectResYearChargeOverViewCount(record));
        List<ResYearChargeOverViewDto> temp = contractReportDao.selectResYearChargeOverViewPage(record, page);
        List<ResYearChargeOverViewDto> resultList = new ArrayList<>();
        // The period reads as the start date, a hyphen and the end date, each formatted
        // yyyy-MM-dd. An open-ended row shows the start followed by "-~", and a row with no start
        // date keeps duringDate unset.
        for (ResYearChargeOverViewDto result : temp) {
            if (result.getStartDate() != null) {
                if (result.getEndDate() != null) {
                    result.setDuringDate(DateUtil.formatDate(result.getStartDate(), "yyyy-MM-dd") +
                            "-" + DateUtil.formatDate(result.getEndDate(), "yyyy-MM-dd"));
                } else {
                    result.setDuringDate(DateUtil.formatDate(result.getStartDate(), "yyyy-MM-dd") + "-~");
                }
            }
            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Computes occupancy rates for a page of rows. Report parameter values keyed 1 to 3 become
     * status settings on the filter before querying, and the value keyed 4 picks the denominator
     * of the count rate. getResCycleRateOverView reuses this method to fill its page before
     * overwriting the count rate.
     */
    @Override
    public void getResOnTimeRateOverView(ResRateOverViewDto record, PageInfo<ResRateOverViewDto> page) {
        if (record != null && StringUtil.isNotBlank(record.getFatherDepartmentId())) {
            SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(record.getFatherDepartmentId(), record.getEnterpriseId());
            record.setFatherAncestorId(dept != null ? dept.getAncestorId() : null);
        }
        // The parameter map must not be empty, or AssertUtil rejects the request with a message
        // naming the parameter. A map that lacks one of keys 1 to 4 still passes and yields null
        // for that key.
        Map<Integer, String> reportMap = sysParamServiceInter.getParamMapForValueId(102040101301L, record.getEnterpriseId());
        AssertUtil.isTrue(!reportMap.isEmpty(), "请调整报表参数参数（102040101301）");
        // Keys 1, 2 and 3 are stored on the filter as resCountStatus, canUseCountStatus and
        // useCountStatus before either query runs, so the count and the page query see the same
        // settings.
        record.setResCountStatus(reportMap.get(1));
        record.setCanUseCountStatus(reportMap.get(2));
        record.setUseCountStatus(reportMap.get(3));
        page.setTotalCount(this.contractReportDao.selectResOnTimeRateOverViewCount(record));
        // The page list is stored first and then iterated in place, so the rate fields set below
        // land directly on the rows the caller receives.
        page.setList(this.contractReportDao.selectResOnTimeRateOverViewPage(record, page));
        for (ResRateOverViewDto dto : page.getList()) {
            // Value "1" divides the in-use count by the total resource count, and "2" divides it
            // by the usable count. Multiplying by 1.0 makes the division floating point, so 8 in
            // use of 10 gives 0.8 rather than 0. Any other value leaves useingRate as the query
            // returned it.
            if ("1".equals(reportMap.get(4))) {
                dto.setUseingRate(dto.getUseingCount() * 1.0 / dto.getResCount());
            } else if ("2".equals(reportMap.get(4))) {
                dto.setUseingRate(dto.getUseingCount() * 1.0 / dto.getCanUseCount());
            }
            //可使用面积为空时置0
            if (dto.getCanUseAreaCount() == null) {
                dto.setCanUseAreaCount(BigDecimal.ZERO);
            }
            // The area rate is usable area over total area, at scale 4 with rounding mode 4
            // (HALF_UP); for example, 30 over 120 gives 0.2500. When total area is null or not
            // positive, the division is skipped, total area is reported as zero, and
            // areaUseingRate keeps whatever the query returned.
            if (dto.getResAreaCount() != null && dto.getResAreaCount().compareTo(BigDecimal.ZERO) > 0) {
                dto.setAreaUseingRate(dto.getCanUseAreaCount().divide(dto.getResAreaCount(), 4, 4));
            } else {
                dto.setResAreaCount(BigDecimal.ZERO);
            }
        }
    }

    /**
     * Dispatches on searchType, compared without regard to case: "type" uses the by-type queries
     * and "state" the by-state queries. Any other value, including null, leaves the page
     * untouched, with neither list nor count set.
     */
    @Override
    public void getResConOverView(ResConOverViewDto record, PageInfo<ResConOverViewDto> page) {
        if ("type".equalsIgnoreCase(record.getSearchType())) {
            page.setTotalCount(this.contractReportDao.selectResConOverViewTypeCount(record));
            page.setList(this.contractReportDao.selectResConOverViewTypePage(record, page));
        }
        if ("state".equalsIgnoreCase(record.getSearchType())) {
            page.setTotalCount(this.contractReportDao.selectResConOverViewStateCount(record));
            page.setList(this.contractReportDao.selectResConOverViewStatePage(record, page));
        }
    }

    /**
     * Replaces the count-based rate with a time-weighted one over the requested window. The first
     * call fills the page and resCount through getResOnTimeRateOverView, so that method's
     * parameter checks apply here too.
     */
    @Override
    public void getResCycleRateOverView(ResRateOverViewDto record, PageInfo<ResRateOverViewDto> page) {
        this.getResOnTimeRateOverView(record, page);
        // dDay is the length of the requested window in days and is the shared denominator for the
        // rows on this page.
        int dDay = DateUtil.diffInDay(record.getStartDate(), record.getEndDate());
        for (ResRateOverViewDto dto : page.getList()) {
            // One query per page row fetches the usage segments of that row's project and category
            // inside the window, so the number of queries grows with page size.
            List<ResRateOverViewDto> list = this.contractReportDao.selectCycleRateList(dto.getProjectId(),
                    dto.getCategoryId(), record.getStartDate(), record.getEndDate(), record.getEnterpriseId());
            // The rate is reset first, so a row with no segments reports 0 rather than the
            // count-based rate left by the earlier call.
            dto.setUseingRate(0D);
            if (list != null && !list.isEmpty()) {
                int day = 0;
                for (ResRateOverViewDto d : list) {
                    // Each segment contributes its length in days times the number of resources in
                    // use; segments of zero or negative length add nothing. For example, 10 days
                    // with 3 in use plus 20 days with 11 in use gives 30 + 220 = 250
                    // resource-days.
                    int diffDay = DateUtil.diffInDay(d.getStartDate(), d.getEndDate());
                    if (diffDay > 0) {
                        day += diffDay * d.getUseingCount();
                    }
                }
                // Both divisions are in double, so fractions are kept. For example, 250 days over
                // 10 resources is 25, and 25 / 30 days gives about 0.83. A zero resource count or
                // zero-day period yields Infinity or NaN.
                dto.setUseingRate(day * 1.0 / dto.getResCount() / dDay);
            }
        }
    }

    /**
     * Pages receivable detail rows and adds the display period in the same way as the yearly
     * charge report. It also fills last-collection data for rows that lack it.
     */
    @Override
    public void getResReceivablesDetailOverView(ResYearChargeOverViewDto record, PageInfo<ResYearChargeOverViewDto> page) {
        page.setTotalCount(contractReportDao.selectResReceivablesDetailOverViewCount(record));
        List<ResYearChargeOverViewDto> temp = contractReportDao.selectResReceivablesDetailOverViewPage(record, page);
        List<ResYearChargeOverViewDto> resultList = new ArrayList<>();
        for (ResYearChargeOverViewDto result : temp) {
            if (result.getStartDate() != null) {
                if (result.getEndDate() != null) {
                    result.setDuringDate(DateUtil.formatDate(result.getStartDate(), "yyyy-MM-dd") +
                            "-" + DateUtil.formatDate(result.getEndDate(), "yyyy-MM-dd"));
                } else {
                    result.setDuringDate(DateUtil.formatDate(result.getStartDate(), "yyyy-MM-dd") + "-~");
                }
            }
            //最后一期回款时间，和回款金额逻辑处理
            if (result.getLastCollectionPlanId() == null && record.getContractResourceId() != null ){
                // The lookup uses the contract resource id from the request, not from the row, so
                // every row missing lastCollectionPlanId receives the same last receivable date
                // and fee. Only non-null values are copied, so existing row values survive when
                // the lookup has gaps.
                ResYearChargeOverViewDto lastCollectionPlanInfo =  contractReportDao.selectLastCollectionPlanInfo(record.getContractResourceId());
                if(lastCollectionPlanInfo.getLastCollectionPlanId() != null){
                    if(lastCollectionPlanInfo.getLastReceivablesDate() != null){
                        result.setLastReceivablesDate(lastCollectionPlanInfo.getLastReceivablesDate());
                    }
                    if(lastCollectionPlanInfo.getLastReceivablesFee() != null){
                        result.setLastReceivablesFee(lastCollectionPlanInfo.getLastReceivablesFee());
                    }
                }
            }
            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Pages share detail rows and scales the request's overall paid and planned totals by each
     * row's share rate. A missing rate or total leaves that row field as the query returned it.
     * For example, a share rate of 0.25 with a total paid of 4000 gives 1000.
     */
    @Override
    public void getShareDetailOverView(ResYearChargeOverViewDto record, PageInfo<ResYearChargeOverViewDto> page) {
        page.setTotalCount(contractReportDao.selectShareDetailOverViewCount(record));
        List<ResYearChargeOverViewDto> temp = contractReportDao.selectShareDetailOverViewPage(record, page);
        List<ResYearChargeOverViewDto> resultList = new ArrayList<>();
        for (ResYearChargeOverViewDto result : temp) {
            if (result.getStartDate() != null) {
                if (result.getEndDate() != null) {
                    result.setDuringDate(DateUtil.formatDate(result.getStartDate(), "yyyy-MM-dd") +
                            "-" + DateUtil.formatDate(result.getEndDate(), "yyyy-MM-dd"));
                } else {
                    result.setDuringDate(DateUtil.formatDate(result.getStartDate(), "yyyy-MM-dd") + "-~");
                }
            }
            if (result.getShareRate() != null && record.getPaidBalanceAll() != null) {
                result.setPaidBalanceAllRate(result.getShareRate().multiply(record.getPaidBalanceAll()));
            }
            if (result.getShareRate() != null && record.getCollectionPlanFeeAll() != null) {
                result.setCollectionPlanFeeAllRate(result.getShareRate().multiply(record.getCollectionPlanFeeAll()));
            }
            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Pages share summary rows and works out each row's share of paid and planned amounts in two
     * passes over the same list.
     */
    @Override
    public void getShareSumOverView(ResYearChargeOverViewDto record, PageInfo<ResYearChargeOverViewDto> page) {
        page.setTotalCount(contractReportDao.selectShareSumOverViewCount(record));
        List<ResYearChargeOverViewDto> temp = contractReportDao.selectShareSumOverViewPage(record, page);
        // First pass: the row's own totals are multiplied by its share rate, giving zero when
        // either factor is missing, so each row leaves this pass with non-null values.
        if (!temp.isEmpty()) {
            for (ResYearChargeOverViewDto share : temp) {
                //已收 金额
                if (share.getPaidBalanceAll() != null && share.getShareRate() != null) {
                    share.setPaidBalanceAllRate(share.getPaidBalanceAll().multiply(share.getShareRate()));
                } else {
                    share.setPaidBalanceAllRate(BigDecimal.ZERO);
                }
                //应收 金额
                if (share.getCollectionPlanFeeAll() != null && share.getShareRate() != null) {
                    share.setCollectionPlanFeeAllRate(share.getCollectionPlanFeeAll().multiply(share.getShareRate()));
                } else {
                    share.setCollectionPlanFeeAllRate(BigDecimal.ZERO);
                }
            }
        }
        List<ResYearChargeOverViewDto> resultList = new ArrayList<>();
        // Second pass: when the request carries overall totals, those take precedence and the rate
        // is applied to them instead. This overwrites the first-pass value for rows that have a
        // rate; rows without a rate keep it.
        for (ResYearChargeOverViewDto result : temp) {
            if (result.getShareRate() != null && record.getPaidBalanceAll() != null) {
                result.setPaidBalanceAllRate(result.getShareRate().multiply(record.getPaidBalanceAll()));
            }
            if (result.getShareRate() != null && record.getCollectionPlanFeeAll() != null) {
                result.setCollectionPlanFeeAllRate(result.getShareRate().multiply(record.getCollectionPlanFeeAll()));
            }
            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Pages receipt summary rows. First it moves the charge end date to the value getMonthEnd
     * gives with a zero offset and resolves the parent department's ancestor id. Here the list
     * query runs before the count, but both see the adjusted filter.
     */
    @Override
    public void getReceiveSumOverView(CollectionPlanOverViewDto record, PageInfo<CollectionPlanOverViewDto> page) {
        if (record.getThisChargeEndDate() != null) {
            record.setThisChargeEndDate(specialDateUtil.getMonthEnd(record.getThisChargeEndDate(), 0));
        }
        if(StringUtil.isNotBlank(record.getFatherDepartmentId())){
            SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(record.getFatherDepartmentId(), record.getEnterpriseId());
            record.setFatherAncestorId(dept != null ? dept.getAncestorId() : null);
        }
        page.setList(contractReportDao.selectReceiveSumOverViewByPage(record, page));
        page.setTotalCount(contractReportDao.selectReceiveSumOverViewCount(record));
    }

    /**
     * Pages resource origin rows under the parent department filter. It then passes them to
     * setParamValue for status, origin type and measurement names and for the usage percentage.
     */
    @Override
    public void getResOriginOverView(BcrmResourcesOriginDto resource, PageInfo<BcrmResourcesOriginDto> pageInfo) {
        if (resource != null && StringUtil.isNotBlank(resource.getFatherDepartmentId())) {
            SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(resource.getFatherDepartmentId(), resource.getEnterpriseId());
            resource.setFatherAncestorId(dept != null ? dept.getAncestorId() : null);
        }
        pageInfo.setTotalCount(contractReportDao.selectResOriginCount(resource));
        pageInfo.setList(setParamValue(contractReportDao.selectResOriginByPage(resource, pageInfo)));
    }

    /**
     * Pages resource point operation rows and shortens each department path to the segment
     * containing "战区".
     */
    @Override
    public void getResPointOperationInfoOverView(ResPointOperationInfoOverViewDto record,
        PageInfo<ResPointOperationInfoOverViewDto> pageInfo) {
        List<ResPointOperationInfoOverViewDto> tempList = contractReportDao.selectResPointOperationInfoOverViewByPage(record, pageInfo);
        for (ResPointOperationInfoOverViewDto dto : tempList) {
            String departmentName = dto.getDepartmentName();
            // The path is split on hyphens and the first segment containing "战区" is kept, so
            // "A-B战区-C" becomes "B战区". When no segment matches, the name ends as an empty string,
            // because each non-matching segment resets it before the loop moves on.
            String[] nodeSplit = departmentName.split("-");
            for (String nodeName : nodeSplit) {
                if (nodeName.contains("战区")) {
                    dto.setDepartmentName(nodeName);
                    break;
                }
                dto.setDepartmentName("");
            }
        }
        // The list is set before the count query runs, and the count uses the request record
        // unchanged.
        pageInfo.setList(tempList);
        pageInfo.setTotalCount(contractReportDao.selectResPointOperationInfoOverViewCount(record));
    }

    /**
     * Pages unpaid collection plan rows, labels the contract type, and replaces null amounts with
     * zero so that each amount and aging column shows a number.
     */
    @Override
    public void getCollectionPlanNotPaidOverView(CollectionPlanOverViewDto record, PageInfo<CollectionPlanOverViewDto> page) {
        page.setTotalCount(contractReportDao.selectCollectionPlanNotPaidCount(record));
        List<CollectionPlanOverViewDto> tempList = contractReportDao.selectCollectionPlanNotPaidPage(record, page);
        if (!tempList.isEmpty()) {
            // The contract type list is fetched only when the page has rows. Matching is a
            // case-insensitive linear scan that stops at the first hit, and an unmatched type
            // leaves contractTypeName unset.
            List<SysParamValue> contractTypeList = remoteHandle.getSysParamServiceInter().
                    getSysParamValueByTypeId(35053001L, record.getEnterpriseId());
            for (CollectionPlanOverViewDto temp : tempList) {
                if (temp.getContractType() != null) {
                    for (SysParamValue param : contractTypeList) {
                        if (temp.getContractType().equalsIgnoreCase(param.getParamValue())) {
                            temp.setContractTypeName(param.getParamValueName());
                            break;
                        }
                    }
                }
                if (temp.getCollectionPlanFee() == null) {
                    temp.setCollectionPlanFee(BigDecimal.ZERO);
                }
                if (temp.getPaidBalance() == null) {
                    temp.setPaidBalance(BigDecimal.ZERO);
                }
                if (temp.getCollectionPlanLast() == null) {
                    temp.setCollectionPlanLast(BigDecimal.ZERO);
                }
                // 延期未回款
                if (temp.getCollectionPlanDelay() == null) {
                    temp.setCollectionPlanDelay(BigDecimal.ZERO);
                }
                // 30天内未回款
                if (temp.getNoPaidIn30() == null) {
                    temp.setNoPaidIn30(BigDecimal.ZERO);
                }
                // 90天内未回款
                if (temp.getNoPaidIn90() == null) {
                    temp.setNoPaidIn90(BigDecimal.ZERO);
                }
                // 180天内未回款
                if (temp.getNoPaidIn180() == null) {
                    temp.setNoPaidIn180(BigDecimal.ZERO);
                }
                // 360天内未回款
                if (temp.getNoPaidIn360() == null) {
                    temp.setNoPaidIn360(BigDecimal.ZERO);
                }
                // 一年及以上未回款
                if (temp.getNoPaidInYear() == null) {
                    temp.setNoPaidInYear(BigDecimal.ZERO);
                }
            }
        }
        page.setList(tempList);
    }

    /**
     * Aggregates the unpaid summary across all matching rows and writes the results onto the
     * request record instead of returning them: the distinct contract count, the 30-day unpaid
     * sum, the current-period receivable sum and the contract fee sum.
     */
    @Override
    public void getCollectionPlanNotPaidSum(CollectionPlanOverViewDto record) {
        List<CollectionPlanOverViewDto> tempList = contractReportDao.selectCollectionPlanNotPaidSum(record);
        List<String> ids = new ArrayList<>();
        if (tempList != null && tempList.size() > 0) {
            // Seeding the list with the first row's id means the loop treats that row as already
            // seen; the loop adds any later id not yet present.
            ids.add(tempList.get(0).getContractId());
        }
        // 30天未回款
        BigDecimal noPaidSumIn30 = BigDecimal.ZERO;
        // 本期应收
        BigDecimal shouldChargeLastSum = BigDecimal.ZERO;
        // 合同金额
        BigDecimal contractFeeSum = BigDecimal.ZERO;

        for (CollectionPlanOverViewDto temp : tempList) {
            Integer sameFlag = 0;
            // Duplicates are detected by a case-insensitive scan of the ids collected so far, so
            // rows with contract ids "A", "a" and "B" count as 2 contracts. The scan is quadratic
            // in the number of distinct contracts.
            for (String id : ids) {
                if (temp.getContractId().equalsIgnoreCase(id)) {
                    sameFlag = 1;
                }
            }
            if (sameFlag == 0) {
                ids.add(temp.getContractId());
            }
            // Null amounts are skipped, so a row contributes only the fields it has. Contract fee
            // is added per row, not per distinct contract, so a contract appearing on several rows
            // adds its fee once for each row.
            if (temp.getNoPaidIn30() != null) {
                noPaidSumIn30 = noPaidSumIn30.add(temp.getNoPaidIn30());
            }
            if (temp.getCollectionPlanLast() != null) {
                shouldChargeLastSum = shouldChargeLastSum.add(temp.getCollectionPlanLast());
            }
            if (temp.getContractFee() != null) {
                contractFeeSum = contractFeeSum.add(temp.getContractFee());
            }
        }
        record.setContractNum(ids.size());
        record.setNoPaidSumIn30(noPaidSumIn30);
        record.setCollectionPlanLast(shouldChargeLastSum);
        record.setContractFeeSum(contractFeeSum);
    }

    /**
     * Pages sales contract detail rows and labels contract types through the tree-form parameter
     * map. A type missing from the map gets a null name.
     */
    @Override
    public void getSalesContractDetailOverView(CollectionPlanOverViewDto record, PageInfo<CollectionPlanOverViewDto> page) {
        page.setTotalCount(contractReportDao.selectSalesContractDetailCount(record));
        List<CollectionPlanOverViewDto> overViewList = contractReportDao.selectSalesContractDetailPage(record, page);
        List<CollectionPlanOverViewDto> result = new ArrayList<>();
        Map<String, String> contractTypeMap = getParamMapForTree(35053001L, record.getEnterpriseId());
        for (CollectionPlanOverViewDto overView : overViewList) {
            if (overView.getContractType() != null) {
                overView.setContractTypeName(contractTypeMap.get(overView.getContractType()));
            }
            result.add(overView);
        }
        page.setList(result);
    }

    /**
     * Public pass-through to the system parameter service's tree map for the given type and
     * enterprise. Here it is used to label contract types by direct map lookup.
     */
    public Map<String, String> getParamMapForTree(Long typeId, Long enterpriseId) {
        return this.remoteHandle.getSysParamServiceInter().getParamMapForTree(typeId, enterpriseId);
    }

    /**
     * Returns the contract fee totals row from the sum query unchanged, with no paging or
     * post-processing.
     */
    @Override
    public CollectionPlanOverViewDto getDetailReportSumContractFee(CollectionPlanOverViewDto record) {
        CollectionPlanOverViewDto param = contractReportDao.selectSumContractFee(record);
        return param;
    }

    /**
     * 资源状态、来源类型、计量方式名称转换及使用率计算
     *
     * @param resList 列表
     * @return 列表
     */
    private List<BcrmResourcesOriginDto> setParamValue(List<BcrmResourcesOriginDto> resList) {
        Long enterpriseId = 0L;
        if (null != resList && resList.size() > 0) {
            enterpriseId = resList.get(0).getEnterpriseId();
            // Both lookup maps are loaded once with the first row's enterprise id and applied to
            // every row, which relies on the list belonging to a single enterprise. Codes are
            // matched by their toString form, and a code missing from a map yields a null name.
            Map<String, String> resStatusMap = this.remoteHandle.getSysParamServiceInter()
                    .getParamMap(1025231201L, enterpriseId);
            Map<String, String> resTypeMap = this.remoteHandle.getSysParamServiceInter()
                    .getParamMap(1025231301L, enterpriseId);
            BigDecimal usedNum = BigDecimal.ZERO;
            BigDecimal allNum  = BigDecimal.ZERO;
            BigDecimal rate = new BigDecimal("100");
            for (BcrmResourcesOriginDto bcrmResourcesDto : resList) {
                if (null != bcrmResourcesDto.getResourceStatus()) {
                    bcrmResourcesDto.setResourceStatusName(resStatusMap.get(bcrmResourcesDto.getResourceStatus().toString()));
                }
                if (null != bcrmResourcesDto.getResourceOriginType()) {
                    bcrmResourcesDto.setResourceOriginTypeName(resTypeMap.get(bcrmResourcesDto.getResourceOriginType().toString()));
                }
                if(null != bcrmResourcesDto.getMeasurementMethod()){
                    // Measurement method 1 is labelled "计件". Any other non-null value is labelled
                    // "按面积计价".
                    if(bcrmResourcesDto.getMeasurementMethod().compareTo(1) == 0){
                        bcrmResourcesDto.setMeasurementMethodName("计件");
                    }else{
                        bcrmResourcesDto.setMeasurementMethodName("按面积计价");
                    }
                }
                //计算已使用率
                if(null != bcrmResourcesDto.getResourceOriginNum() && null != bcrmResourcesDto.getResourceOriginUsedNum()){
                    // Both counts go through intValue, which drops any fractional part. The rate
                    // is then 100 × used / total at scale 2 with HALF_UP, so 3 used of 8 gives 300
                    // / 8 = 37.50. Rows lacking either count get a rate of zero.
                    usedNum = new BigDecimal(bcrmResourcesDto.getResourceOriginUsedNum().intValue());
                    allNum = new BigDecimal(bcrmResourcesDto.getResourceOriginNum().intValue());
                    bcrmResourcesDto.setResourceOriginUsedRate(rate.multiply(usedNum)
                            .divide(allNum,2,BigDecimal.ROUND_HALF_UP));
                }else{
                    bcrmResourcesDto.setResourceOriginUsedRate(BigDecimal.ZERO);
                }
            }
            return resList;
        }
        return resList;
    }

    /**
     * Pages contract and charge detail rows, labels the audit status, computes the unpaid amount
     * and resolves five coded fields to names. The five parameter lists are loaded once before the
     * loop, even when the page is empty.
     */
    @Override
    public void getContractAndChargeDeatilReport(CollectionPlanOverViewDto record, PageInfo<CollectionPlanOverViewDto> page) {
        page.setTotalCount(contractReportDao.selectContractAndChargeDeatilCount(record));
        List<CollectionPlanOverViewDto> temp = contractReportDao.selectContractAndChargeDeatilPage(record, page);
        List<CollectionPlanOverViewDto> resultList = new ArrayList<>();
        List<SysParamValue> companyCatalogList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(102020071502L, record.getEnterpriseId());
        List<SysParamValue> inComeBusTypeList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(102020071501L, record.getEnterpriseId());
        List<SysParamValue> contractClassList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053002L, record.getEnterpriseId());
        List<SysParamValue> contractTypeList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053001L, record.getEnterpriseId());
        List<SysParamValue> receivablesTypeList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(1020350516L, record.getEnterpriseId());
        for (CollectionPlanOverViewDto result : temp) {
            if (result.getCheckStatus() != null) {
                // Statuses 0 to 3 map to their own labels, and any other value falls back to the
                // same label as 0. A null status leaves the name unset.
                switch (result.getCheckStatus()) {
                    case 0:
                        result.setCheckStatusName("待审核");
                        break;
                    case 1:
                        result.setCheckStatusName("审核中");
                        break;
                    case 2:
                        result.setCheckStatusName("已审核");
                        break;
                    case 3:
                        result.setCheckStatusName("已退回");
                        break;
                    default:
                        result.setCheckStatusName("待审核");
                        break;
                }
            }
            // 未收 = 实际应收 - 实际已收
            if (result.getCollectionPlanFee() != null && result.getPaidBalance() != null) {
                // When paid is null, the unpaid amount is the whole planned fee; when the planned
                // fee is null, the result is null whatever was paid. For example, planned 5000 and
                // paid 1200 gives 3800.
                result.setPaidLast(result.getCollectionPlanFee().subtract(result.getPaidBalance()));
            } else {
                result.setPaidLast(result.getCollectionPlanFee());
            }
            // Each coded field is compared by its toString form against parameter values, ignoring
            // case, and takes the first matching name; an unmatched code leaves the name unset.
            // The same pattern repeats for income business type, contract class, contract type and
            // receivables type.
            if (result.getCompanyCatalog() != null) {
                for (SysParamValue param : companyCatalogList) {
                    if (result.getCompanyCatalog().toString().equalsIgnoreCase(param.getParamValue())) {
                        result.setCompanyCatalogName(param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.getInComeBusType() != null) {
                for (SysParamValue param : inComeBusTypeList) {
                    if (result.getInComeBusType().toString().equalsIgnoreCase(param.getParamValue())) {
                        result.setInComeBusTypeName(param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.getContractClass() != null) {
                for (SysParamValue param : contractClassList) {
                    if (result.getContractClass().toString().equalsIgnoreCase(param.getParamValue())) {
                        result.setContractClassName(param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.getContractType() != null) {
                for (SysParamValue param : contractTypeList) {
                    if (result.getContractType().toString().equalsIgnoreCase(param.getParamValue())) {
                        result.setContractTypeName(param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.getReceivablesType() != null) {
                for (SysParamValue param : receivablesTypeList) {
                    if (result.getReceivablesType().toString().equalsIgnoreCase(param.getParamValue())) {
                        result.setReceivablesTypeName(param.getParamValueName());
                        break;
                    }
                }
            }
            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Map-based report: rows come back as column maps, so derived values are written into the same
     * maps under new keys. The enterprise id is read from the request map as a string and parsed
     * to long for the contract type lookup.
     */
    @Override
    public void getBusinessPerformanceOverView(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        page.setTotalCount(contractReportDao.selectBusinessPerformanceCount(record));
        List<Map<String, Object>> temp = contractReportDao.selectBusinessPerformancePage(record, page);
        List<Map<String, Object>> resultList = new ArrayList<>();
        List<SysParamValue> contractTypeList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053001L, Long.parseLong(record.get("enterpriseId")));
        BigDecimal sapFee = BigDecimal.ZERO;
        BigDecimal paidBalance  = BigDecimal.ZERO;
        for (Map<String, Object> result : temp) {
            if (result.get("contractType") != null) {
                for (SysParamValue param : contractTypeList) {
                    if (result.get("contractType").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("contractTypeName", param.getParamValueName());
                        break;
                    }
                }
            }
            // sapFee and paidBalance are first normalised through checkNum, so null or non-numeric
            // values become zero before the subtraction. performanceFee is paid minus sapFee,
            // stored as a string: paid 1000 and sapFee 300 gives "700".
            result.put("sapFee", checkNum(result.get("sapFee")));
            sapFee = new BigDecimal(result.get("sapFee").toString());
            result.put("paidBalance", checkNum(result.get("paidBalance")));
            paidBalance = new BigDecimal(result.get("paidBalance").toString());
            result.put("performanceFee", paidBalance.subtract(sapFee).toString());
            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Builds contract ledger rows: names for contract type, contract state and the FW_WSQYZT code,
     * date spans, normalised numeric columns, and derived profit and arrears figures.
     */
    @Override
    public void getContractAccountOverView(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        page.setTotalCount(contractReportDao.selectContractAccountCount(record));
        List<Map<String, Object>> temp = contractReportDao.selectContractAccountPage(record, page);
        List<Map<String, Object>> resultList = new ArrayList<>();
        List<SysParamValue> contractTypeList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053001L, Long.parseLong(record.get("enterpriseId")));
        List<SysParamValue> contractStateList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053005L, Long.parseLong(record.get("enterpriseId")));
        List<SysParamValue> signPartList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(2022113001L, Long.parseLong(record.get("enterpriseId")));

        BigDecimal FW_hsbdje  = BigDecimal.ZERO;
        BigDecimal paidBalance  = BigDecimal.ZERO;
        BigDecimal FW_hstdjef  = BigDecimal.ZERO;
        BigDecimal collectionPlanFee  = BigDecimal.ZERO;
        BigDecimal remainingFee  = BigDecimal.ZERO;
        for (Map<String, Object> result : temp) {
            if (result.get("contractType") != null) {
                for (SysParamValue param : contractTypeList) {
                    if (result.get("contractType").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("contractTypeName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("contractState") != null) {
                for (SysParamValue param : contractStateList) {
                    if (result.get("contractState").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("contractStateName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("FW_WSQYZT") != null) {
                for (SysParamValue param : signPartList) {
                    if (result.get("FW_WSQYZT").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("FW_WSQYZT_Name", param.getParamValueName());
                        break;
                    }
                }
            }
            // monthNum is the month span from start to end. dayNum runs from today, as formatted
            // by DateTimeUtil, to the end date, and checkDayNum runs from the check time to the
            // start date. handleDate returns 0 when either side is missing or shorter than ten
            // characters.
            result.put("monthNum", handleDate(result.get("startDate"), result.get("endDate"), 1));
            result.put("dayNum", handleDate(DateTimeUtil.format(new Date()), result.get("endDate"), 0));
            result.put("checkDayNum", handleDate(result.get("checkDateTime"), result.get("startDate"), 0));
            // These columns are normalised in place through checkNum, so the view receives zero
            // instead of null or non-numeric text.
            result.put("FW_qsjcfwfff", checkNum(result.get("FW_qsjcfwfff")));
            result.put("FW_qsjcfwf", checkNum(result.get("FW_qsjcfwf")));
            result.put("FW_qsjcfwff", checkNum(result.get("FW_qsjcfwff")));
            result.put("FW_cefwff", checkNum(result.get("FW_cefwff")));
            // FW_hsbdje and FW_hstdjef are also kept in locals because the remaining-fee and
            // profit figures below use them.
            FW_hsbdje = checkNum(result.get("FW_hsbdje"));
            result.put("FW_hsbdje", FW_hsbdje);
            FW_hstdjef = checkNum(result.get("FW_hstdjef"));
            result.put("FW_hstdjef", FW_hstdjef);
            result.put("FW_hsbdlr", checkNum(result.get("FW_hsbdlr")));
            result.put("FW_qsbdhte", checkNum(result.get("FW_qsbdhte")));
            result.put("FW_qsbdhtef", checkNum(result.get("FW_qsbdhtef")));
            result.put("FW_zsssl", checkNum(result.get("FW_zsssl")));
            result.put("FW_cpcslrqj", checkNum(result.get("FW_cpcslrqj")));
            result.put("FW_SFBZJ", checkNum(result.get("FW_SFBZJ")));

            collectionPlanFee = checkNum(result.get("collectionPlanFee"));
            result.put("collectionPlanFee", collectionPlanFee);
            paidBalance = checkNum(result.get("paidBalance"));
            result.put("paidBalance", paidBalance);

            // Worked example for the derived figures: with collectionPlanFee 1000, paidBalance 600
            // and FW_hstdjef 0.2, collectionPlanProfit is 200, paidProfit is 120 and arrears is
            // 400.
            result.put("collectionPlanProfit", collectionPlanFee.multiply(FW_hstdjef));
            result.put("paidProfit", paidBalance.multiply(FW_hstdjef));
            result.put("arrears", collectionPlanFee.subtract(paidBalance));

            // remainingFee is declared outside the loop and reset to zero for each row. It is only
            // computed when isSettleByFacts is "1", so other rows show zero.
            remainingFee = BigDecimal.ZERO;
            if (result.get("isSettleByFacts") != null && "1".equalsIgnoreCase(result.get("isSettleByFacts").toString())) {
                remainingFee = FW_hsbdje.subtract(paidBalance);
            }
            result.put("remainingFee", remainingFee);
            // remainingProfit applies the same FW_hstdjef factor to remainingFee. With FW_hsbdje
            // 1500 and paidBalance 600 on a settle-by-facts row, remainingFee is 900, and at a
            // factor of 0.2 remainingProfit is 180.
            result.put("remainingProfit", remainingFee.multiply(FW_hstdjef));

            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Frame contract variant of the ledger. It labels contract state and KJ_WSQYZT, computes the
     * same three date spans as the contract ledger, normalises the KJ_ columns, and records the
     * open amount as either remainingFee or arrears depending on isSettleByFacts.
     */
    @Override
    public void getFrameContractAccountOverView(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        page.setTotalCount(contractReportDao.selectFrameContractAccountCount(record));
        List<Map<String, Object>> temp = contractReportDao.selectFrameContractAccountPage(record, page);
        List<Map<String, Object>> resultList = new ArrayList<>();
        List<SysParamValue> contractStateList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053005L, Long.parseLong(record.get("enterpriseId")));
        List<SysParamValue> signPartList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(2022113001L, Long.parseLong(record.get("enterpriseId")));

        BigDecimal KJ_HSFYTD  = BigDecimal.ZERO;
        BigDecimal contractFee  = BigDecimal.ZERO;
        BigDecimal paidBalance  = BigDecimal.ZERO;
        BigDecimal collectionPlanFee  = BigDecimal.ZERO;
        BigDecimal remainingFee  = BigDecimal.ZERO;
        BigDecimal arrears  = BigDecimal.ZERO;

        for (Map<String, Object> result : temp) {
            if (result.get("contractState") != null) {
                for (SysParamValue param : contractStateList) {
                    if (result.get("contractState").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("contractStateName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("KJ_WSQYZT") != null) {
                for (SysParamValue param : signPartList) {
                    if (result.get("KJ_WSQYZT").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("KJ_WSQYZT_Name", param.getParamValueName());
                        break;
                    }
                }
            }
            result.put("monthNum", handleDate(result.get("startDate"), result.get("endDate"), 1));
            result.put("dayNum", handleDate(DateTimeUtil.format(new Date()), result.get("endDate"), 0));
            result.put("checkDayNum", handleDate(result.get("checkDateTime"), result.get("startDate"), 0));
            result.put("KJ_JXSL", checkNum(result.get("KJ_JXSL")));
            result.put("KJ_CPCSLRLQJ", checkNum(result.get("KJ_CPCSLRLQJ")));
            // KJ_HSFYTD is kept in a local because paidProfit and the settle-by-facts
            // paidProfitRate both use it.
            KJ_HSFYTD = checkNum(result.get("KJ_HSFYTD"));
            result.put("KJ_HSFYTD", KJ_HSFYTD);
            result.put("KJ_FWMJ", checkNum(result.get("KJ_FWMJ")));
            result.put("KJ_HTHSJK", checkNum(result.get("KJ_HTHSJK")));
            result.put("KJ_ZZSSPLX", checkNum(result.get("KJ_ZZSSPLX")));
            result.put("KJ_ZZSSLVZSL", checkNum(result.get("KJ_ZZSSLVZSL")));
            result.put("BZJ", checkNum(result.get("BZJ")));
            result.put("KJ_HTQSJK", checkNum(result.get("KJ_HTQSJK")));

            collectionPlanFee = checkNum(result.get("collectionPlanFee"));
            result.put("collectionPlanFee", collectionPlanFee);
            paidBalance = checkNum(result.get("paidBalance"));
            result.put("paidBalance", paidBalance);

            // paidProfit applies KJ_HSFYTD to every row whatever the settlement mode; for example,
            // paid 800 at 0.15 gives 120. paidProfitRate below, by contrast, is 1 for rows not
            // settled by facts.
            result.put("paidProfit", paidBalance.multiply(KJ_HSFYTD));

            // Both remainingFee and arrears are reset to zero for each row, and each is set in
            // only one branch. The profit rate is the KJ_HSFYTD value when settling
            // by facts, and 1 otherwise.
            remainingFee = BigDecimal.ZERO;
            arrears = BigDecimal.ZERO;
            if (result.get("isSettleByFacts") != null && "1".equalsIgnoreCase(result.get("isSettleByFacts").toString())) {
                // contractFee is read and normalised only on settle-by-facts rows, where
                // remainingFee is contractFee minus paid, so 2000 − 800 gives 1200. Other rows
                // take arrears as planned minus paid, so planned 1000 with 800 paid gives 200.
                contractFee = checkNum(result.get("contractFee"));
                remainingFee = contractFee.subtract(paidBalance);
                result.put("paidProfitRate", KJ_HSFYTD);
            } else {
                arrears = collectionPlanFee.subtract(paidBalance);
                result.put("paidProfitRate", 1);
            }

            result.put("remainingFee", remainingFee);
            result.put("arrears", arrears);

            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Pages arrears rows, labels KJ_WSQYZT, computes the days from today to the end date, and
     * derives financialAccrual from the aging buckets.
     */
    @Override
    public void getFinancialArrearsOverView(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        page.setTotalCount(contractReportDao.selectFinancialArrearsCount(record));
        List<Map<String, Object>> temp = contractReportDao.selectFinancialArrearsPage(record, page);
        List<Map<String, Object>> resultList = new ArrayList<>();

        List<SysParamValue> signPartList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(2022113001L, Long.parseLong(record.get("enterpriseId")));

        BigDecimal age1  = BigDecimal.ZERO;
        BigDecimal age2  = BigDecimal.ZERO;
        BigDecimal age3  = BigDecimal.ZERO;
        BigDecimal age4  = BigDecimal.ZERO;
        BigDecimal financialAccrual  = BigDecimal.ZERO;

        for (Map<String, Object> result : temp) {
            if (result.get("KJ_WSQYZT") != null) {
                for (SysParamValue param : signPartList) {
                    if (result.get("KJ_WSQYZT").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("KJ_WSQYZT_Name", param.getParamValueName());
                        break;
                    }
                }
            }

            result.put("dayNum", handleDate(DateTimeUtil.format(new Date()), result.get("endDate"), 0));
            // The four age buckets are normalised through checkNum and written back, so the view
            // shows zero for missing values.
            age1 = checkNum(result.get("age1"));
            result.put("age1", age1);
            age2 = checkNum(result.get("age2"));
            result.put("age2", age2);
            age3 = checkNum(result.get("age3"));
            result.put("age3", age3);
            age4 = checkNum(result.get("age4"));
            result.put("age4", age4);

            // financialAccrual weights age2 by 0.3 and age3 by 0.5, takes age4 in full and leaves
            // age1 out: age2 100, age3 200 and age4 50 give 30 + 100 + 50 = 180.
            financialAccrual = age2.multiply(new BigDecimal("0.3")).add(age3.multiply(new BigDecimal("0.5"))).add(age4);
            result.put("financialAccrual", financialAccrual);

            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Applies the same accrual weighting as the arrears report to resource performance rows.
     * Unlike that report, the normalised age values are not written back, so each row keeps the
     * age columns as the query returned them.
     */
    @Override
    public void getResourceBusinessPerformanceOverView(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        page.setTotalCount(contractReportDao.selectResourceBusinessPerformanceCount(record));
        List<Map<String, Object>> temp = contractReportDao.selectResourceBusinessPerformancePage(record, page);
        List<Map<String, Object>> resultList = new ArrayList<>();

        BigDecimal age2  = BigDecimal.ZERO;
        BigDecimal age3  = BigDecimal.ZERO;
        BigDecimal age4  = BigDecimal.ZERO;
        BigDecimal financialAccrual  = BigDecimal.ZERO;

        for (Map<String, Object> result : temp) {
            age2 = checkNum(result.get("age2"));
            age3 = checkNum(result.get("age3"));
            age4 = checkNum(result.get("age4"));

            financialAccrual = age2.multiply(new BigDecimal("0.3")).add(age3.multiply(new BigDecimal("0.5"))).add(age4);
            result.put("financialAccrual", financialAccrual);

            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Pages resource point rows, computes the share of diversified points by count and by area,
     * and then normalises the area and price columns.
     */
    @Override
    public void getResoutcesPointOverView(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        page.setTotalCount(contractReportDao.selectResoutcesPointCount(record));
        List<Map<String, Object>> temp = contractReportDao.selectResoutcesPointPage(record, page);
        List<Map<String, Object>> resultList = new ArrayList<>();

        BigDecimal availableNum = BigDecimal.ZERO;
        BigDecimal diversificationNum = BigDecimal.ZERO;
        BigDecimal availableArea = BigDecimal.ZERO;
        BigDecimal diversificationArea = BigDecimal.ZERO;

        for (Map<String, Object> result : temp) {
            // The four inputs are normalised first, so the rates below never see null. Each rate
            // is diversified over available plus diversified, at scale 4 with rounding mode 4
            // (HALF_UP), then multiplied by 100: 10 diversified and 30 available gives 10 / 40 =
            // 0.2500, stored as 25.0000. A zero denominator stores the Integer 0 instead of a
            // BigDecimal.
            availableNum = checkNum(result.get("availableNum"));
            diversificationNum = checkNum(result.get("diversificationNum"));
            availableArea = checkNum(result.get("availableArea"));
            diversificationArea = checkNum(result.get("diversificationArea"));

            //按数量
            result.put("numRate", (availableNum.add(diversificationNum)).compareTo(BigDecimal.ZERO) == 0 ? 0 : diversificationNum.divide(availableNum.add(diversificationNum), 4, 4).multiply(new BigDecimal("100")));
            //按面积
            result.put("areaRate", (availableArea.add(diversificationArea)).compareTo(BigDecimal.ZERO) == 0 ? 0 : diversificationArea.divide(availableArea.add(diversificationArea), 4, 4).multiply(new BigDecimal("100")));

            // availableArea and diversificationArea are normalised again here and written back
            // alongside the other area and price columns.
            result.put("availableArea", checkNum(result.get("availableArea")));
            result.put("disableArea", checkNum(result.get("disableArea")));
            result.put("diversificationArea", checkNum(result.get("diversificationArea")));
            result.put("propertyArea", checkNum(result.get("propertyArea")));
            result.put("thirdPartyArea", checkNum(result.get("thirdPartyArea")));
            result.put("allArea", checkNum(result.get("allArea")));
            result.put("pointUnitPrice", checkNum(result.get("pointUnitPrice")));
            result.put("areaUnitPrice", checkNum(result.get("areaUnitPrice")));

            resultList.add(result);
        }
        page.setList(resultList);
    }

    /**
     * Pages project accrual rows, zero-fills planned and paid amounts, sets remainingFee to
     * planned minus paid, and derives the region names from the ancestor path.
     */
    @Override
    public void getProjectAccrualOverView(ProjectAccrualOverViewDto record, PageInfo<ProjectAccrualOverViewDto> page) {
        page.setTotalCount(contractReportDao.selectProjectAccrualCount(record));
        List<ProjectAccrualOverViewDto> temp = contractReportDao.selectProjectAccrualPage(record, page);
        List<ProjectAccrualOverViewDto> resultList = new ArrayList<>();

        BigDecimal collectionPlanFee = BigDecimal.ZERO;
        BigDecimal paidBalance = BigDecimal.ZERO;

        for (ProjectAccrualOverViewDto result : temp) {
            collectionPlanFee = checkNum(result.getCollectionPlanFee());
            paidBalance = checkNum(result.getPaidBalance());
            result.setCollectionPlanFee(checkNum(result.getCollectionPlanFee()));
            result.setPaidBalance(checkNum(result.getPaidBalance()));

            result.setRemainingFee(collectionPlanFee.subtract(paidBalance));

            // warArea keeps the path segment ending in "战区" and zoneArea the segment ending in
            // "片区"; handleDeptStr cuts out both.
            result.setWarArea(handleDeptStr(result.getAncestorName(), 1));
            result.setZoneArea(handleDeptStr(result.getAncestorName(), 2));

            resultList.add(result);
        }

        page.setList(resultList);
    }

    /**
     * Pages resource contract ledger rows. It turns contract mode, type, state, fee unit, cycle
     * unit, cost rule and increase mode codes into names, builds the cost date text and normalises
     * the fee columns. All six parameter lists are fetched once up front, using the enterprise id
     * parsed from the request map.
     */
    @Override
    public void getResourcesContractAccountOverView(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        page.setTotalCount(contractReportDao.selectResourcesContractAccountCount(record));
        List<Map<String, Object>> temp = contractReportDao.selectResourcesContractAccountPage(record, page);
        List<Map<String, Object>> resultList = new ArrayList<>();

        Long enterpriseId = Long.parseLong(record.get("enterpriseId"));
        List<SysParamValue> contractTypeList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053001L, enterpriseId);
        List<SysParamValue> contractStateList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(35053005L, enterpriseId);
        List<SysParamValue> feeUnitList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(202209070107L, enterpriseId);
        List<SysParamValue> cycleUnitList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(202209070108L, enterpriseId);
        List<SysParamValue> costRuleList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(202209070109L, enterpriseId);
        List<SysParamValue> increaseModeList = remoteHandle.getSysParamServiceInter().
            getSysParamValueByTypeId(202209070111L, enterpriseId);

        for (Map<String, Object> result : temp) {
            // Only a contractMode of "1" is labelled "续签"; null or any other value is labelled
            // "新签".
            if (result.get("contractMode") != null && result.get("contractMode").toString().equalsIgnoreCase("1")) {
                result.put("contractModeName", "续签");
            } else {
                result.put("contractModeName", "新签");
            }
            if (result.get("contractType") != null) {
                for (SysParamValue param : contractTypeList) {
                    if (result.get("contractType").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("contractTypeName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("contractState") != null) {
                for (SysParamValue param : contractStateList) {
                    if (result.get("contractState").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("contractStateName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("feeUnit") != null) {
                for (SysParamValue param : feeUnitList) {
                    if (result.get("feeUnit").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("feeUnitName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("cycleUnit") != null) {
                for (SysParamValue param : cycleUnitList) {
                    if (result.get("cycleUnit").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("cycleUnitName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("costRule") != null) {
                for (SysParamValue param : costRuleList) {
                    if (result.get("costRule").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("costRuleName", param.getParamValueName());
                        break;
                    }
                }
            }
            if (result.get("increaseMode") != null) {
                for (SysParamValue param : increaseModeList) {
                    if (result.get("increaseMode").toString().equalsIgnoreCase(param.getParamValue())) {
                        result.put("increaseModeName", param.getParamValueName());
                        break;
                    }
                }
            }
            // This step runs after the cost rule lookup because it needs costRuleName: a rule
            // named X with costDate 15 becomes X followed by "15天". Without a resolved rule name
            // or a cost date, costDate stays as the query returned it.
            if(result.get("costRuleName") != null && result.get("costDate") != null){
                result.put("costDate", result.get("costRuleName").toString() + result.get("costDate").toString() + "天");
            }
            // Fee columns are normalised through checkNum, so null or non-numeric values show as
            // zero.
            result.put("paidBalance", checkNum(result.get("paidBalance")));
            result.put("preCycleFee", checkNum(result.get("preCycleFee")));
            result.put("allFee", checkNum(result.get("allFee")));
            result.put("preMonthFee", checkNum(result.get("preMonthFee")));
            result.put("contractFee", checkNum(result.get("contractFee")));

            resultList.add(result);
        }

        page.setList(resultList);
    }

    /**
     * Pages accrual detail rows after cleaning the filters: an unknown receive status is dropped
     * and company ids are widened to their departments. Rows then get a receive status name,
     * zero-filled amounts, and war and zone area names.
     */
    @Override
    public void getProjectAccrualDetailOverView(ProjectAccrualDetailOverViewDto record, PageInfo<ProjectAccrualDetailOverViewDto> page) {
        // 收款状态id不在0、1、2中时置空
        if(StringUtil.isNotBlank(record.getReceiveStatusId()) && !Arrays.asList("0","1","2").contains(record.getReceiveStatusId())){
            record.setReceiveStatusId(null);
        }

        // 所属公司展开为其下全部部门
        if(StringUtil.isNotBlank(record.getCompanyIds())){
            String[] companyIds;
            // A single id without a comma is wrapped in a one-element array so that both cases
            // share the expansion loop; "10,20" splits into two ids.
            if (record.getCompanyIds().contains(",")){
                companyIds = record.getCompanyIds().split(",");
            }else{
                companyIds = new String[1];
                companyIds[0] = record.getCompanyIds();
            }

            List<Long> allIds = new ArrayList<>();
            for (String companyId : companyIds) {
                // Each company id is replaced by the ids getAllDepartmentIdsByFatherId returns for
                // it, and the combined list is joined back into a comma-separated string. Ids
                // shared by overlapping companies appear more than once, since a list rather than
                // a set collects them.
                List<Long> ids = this.remoteHandle.getSysDepartmentServiceInter().getAllDepartmentIdsByFatherId(companyId);
                allIds.addAll(ids);
            }
            record.setCompanyIds(StringUtil.list2Str(allIds, ","));
        }

        // The page query runs before the count, and both use the expanded filter.
        List<ProjectAccrualDetailOverViewDto> list = contractReportDao.selectProjectAccrualDetailOverViewPage(record,page);
        Long count = contractReportDao.selectProjectAccrualDetailOverViewCount(record);

        for (ProjectAccrualDetailOverViewDto dto : list) {
            if(StringUtil.isNotBlank(dto.getReceiveStatusId()) ){
                // Codes "0", "1" and "2" get their names; other non-blank codes leave the name
                // unset.
                switch (dto.getReceiveStatusId()){
                    case "0":
                        dto.setReceiveStatusName("未收款");
                        break;
                    case "1":
                        dto.setReceiveStatusName("部分收款");
                        break;
                    case "2":
                        dto.setReceiveStatusName("已收款");
                        break;
                    default:
                        break;
                }
            }

            if(dto.getReceivableFee() == null){
                dto.setReceivableFee(BigDecimal.ZERO);
            }
            if(dto.getReceivablesFeeLast() == null){
                dto.setReceivablesFeeLast(BigDecimal.ZERO);
            }
            if(dto.getReceivablesBalance() == null){
                dto.setReceivablesBalance(BigDecimal.ZERO);
            }
            dto.setWarArea(handleDeptStr(dto.getAncestorName(), 1));
            dto.setZoneArea(handleDeptStr(dto.getAncestorName(), 2));
        }

        page.setList(list);
        page.setTotalCount(count);
    }

    /**
     * Pages the market-period analysis rows and formats each row's collection rate as a percentage
     * string.
     */
    @Override
    public void getMarketPeriodContractAnalysisReport(MarketPeriodContractAnalysisReportDto record,
        PageInfo<MarketPeriodContractAnalysisReportDto> page) {
        List<MarketPeriodContractAnalysisReportDto> list = contractReportDao.selectMarketPeriodContractAnalysisReport(record, page);
        Long count = contractReportDao.selectMarketPeriodContractAnalysisReportCount(record);
        if (!CollectionUtils.isEmpty(list)) {
            for (MarketPeriodContractAnalysisReportDto report : list) {
                BigDecimal totalActualReceivablesFee = report.getTotalActualReceivablesFee();
                BigDecimal totalActualReceivablesBalance = report.getTotalActualReceivablesBalance();
                BigDecimal totalCollectionRate;
                // The rate is received over receivable at scale 4 with HALF_UP, then formatted
                // with "0.00%": 750 received of 1000 gives 0.7500 and "75.00%". A zero receivable
                // gives "0.00%".
                if (BigDecimal.ZERO.compareTo(totalActualReceivablesFee) == 0) {
                    totalCollectionRate = BigDecimal.ZERO;
                } else {
                    totalCollectionRate = totalActualReceivablesBalance.divide(totalActualReceivablesFee, 4, RoundingMode.HALF_UP);
                }
                DecimalFormat df = new DecimalFormat("0.00%");
                report.setTotalCollectionRate(df.format(totalCollectionRate));
            }
        }
        page.setList(list);
        page.setTotalCount(count);
    }

    /**
     * Builds the monthly charge ledger. All detail rows are loaded without paging, grouped by year
     * and project, and pivoted into eight rows per project-year: contract target, receivable,
     * received and unpaid by month, then cumulative receivable, cumulative received, cumulative
     * unpaid and the collection rate. Paging happens in memory on project-year groups, and the
     * cumulative rows are filled only for the groups on the requested page. When no rows remain
     * after filtering, the page is left untouched.
     */
    @Override
    public void getMarketPeriodContractChargeLedgerReport(MarketPeriodContractChargeLedgerReportDto record,
        PageInfo<MarketPeriodContractChargeLedgerReportDetailDto> page) {
        List<MarketPeriodContractChargeLedgerReportDto> reportList = new ArrayList<>();
        List<MarketPeriodContractChargeLedgerReportDetailDto> receivables = contractReportDao
            .selectMarketPeriodContractChargeLedgerReportDetailDto(record);
        // Rows without a project id are dropped before grouping, since Collectors.groupingBy
        // rejects a null key.
        receivables = receivables.stream().filter(o -> StringUtil.isNotBlank(o.getProjectId()))
            .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(receivables)) {
            // 出详情
            {
                // 按年份分类
                Map<String, List<MarketPeriodContractChargeLedgerReportDetailDto>> yearMap = receivables.stream().collect(Collectors
                    .groupingBy(MarketPeriodContractChargeLedgerReportDetailDto::getReceivablesYear));
                // Years are sorted in natural string order into a LinkedHashSet, so project-year
                // groups come out year by year. Projects within a year follow the iteration order
                // of the grouping map, which groupingBy does not sort.
                Set<String> years = yearMap.keySet();
                if (!CollectionUtils.isEmpty(years)) {
                    years = years.stream().sorted(Comparator.naturalOrder()).collect(Collectors.toCollection(LinkedHashSet::new));
                    for (String year : years) {
                        // 按项目分类
                        Map<String, List<MarketPeriodContractChargeLedgerReportDetailDto>> projectMap = yearMap.get(year).stream()
                            .collect(Collectors.groupingBy(MarketPeriodContractChargeLedgerReportDetailDto::getProjectId));
                        Set<String> projects = projectMap.keySet();
                        for (String projectId : projects) {
                            // The project name is the concatenation of the distinct names found on
                            // that project's rows; when a project has a single name, it is just
                            // that name.
                            String projectName = String.join("", projectMap.get(projectId).stream()
                                .map(MarketPeriodContractChargeLedgerReportDetailDto::getProjectName).collect(Collectors.toSet()));
                            MarketPeriodContractChargeLedgerReportDto report = new MarketPeriodContractChargeLedgerReportDto();
                            List<MarketPeriodContractChargeLedgerReportDetailDto> yearList = projectMap.get(projectId);
                            if (!CollectionUtils.isEmpty(yearList)) {
                                // Each header row is an anonymous subclass whose initializer block
                                // sets the title, year, project id and name, so all eight rows of
                                // a group carry the same identifiers.
                                MarketPeriodContractChargeLedgerReportDetailDto target = new MarketPeriodContractChargeLedgerReportDetailDto() {
                                    {
                                        setTitle("合同金额（含税）总和");
                                        setReceivablesYear(year);
                                        setProjectId(projectId);
                                        setProjectName(projectName);
                                    }
                                };
                                MarketPeriodContractChargeLedgerReportDetailDto fee = new MarketPeriodContractChargeLedgerReportDetailDto() {
                                    {
                                        setTitle("实际应收（含税）");
                                        setReceivablesYear(year);
                                        setProjectId(projectId);
                                        setProjectName(projectName);
                                    }
                                };
                                MarketPeriodContractChargeLedgerReportDetailDto balance = new MarketPeriodContractChargeLedgerReportDetailDto() {
                                    {
                                        setTitle("实际已收（含税）");
                                        setReceivablesYear(year);
                                        setProjectId(projectId);
                                        setProjectName(projectName);
                                    }
                                };
                                MarketPeriodContractChargeLedgerReportDetailDto last = new MarketPeriodContractChargeLedgerReportDetailDto() {
                                    {
                                        setTitle("实际未收（含税）");
                                        setReceivablesYear(year);
                                        setProjectId(projectId);
                                        setProjectName(projectName);
                                    }
                                };
                                for (MarketPeriodContractChargeLedgerReportDetailDto detail : yearList) {
                                    // Each detail row fills one month column on the four monthly
                                    // rows, keyed by the two-digit month string "01" to "12";
                                    // other month values are ignored. A second detail row for the
                                    // same month overwrites the first rather than adding to it.
                                    switch (detail.getReceivablesMonth()) {
                                        case "01":
                                            target.setJanuary(detail.getTargetContractFee());
                                            balance.setJanuary(detail.getReceivablesBalance());
                                            fee.setJanuary(detail.getReceivableFee());
                                            last.setJanuary(detail.getReceivablesFeeLast());
                                            break;
                                        case "02":
                                            target.setFebruary(detail.getTargetContractFee());
                                            balance.setFebruary(detail.getReceivablesBalance());
                                            fee.setFebruary(detail.getReceivableFee());
                                            last.setFebruary(detail.getReceivablesFeeLast());
                                            break;
                                        case "03":
                                            target.setMarch(detail.getTargetContractFee());
                                            balance.setMarch(detail.getReceivablesBalance());
                                            fee.setMarch(detail.getReceivableFee());
                                            last.setMarch(detail.getReceivablesFeeLast());
                                            break;
                                        case "04":
                                            target.setApril(detail.getTargetContractFee());
                                            balance.setApril(detail.getReceivablesBalance());
                                            fee.setApril(detail.getReceivableFee());
                                            last.setApril(detail.getReceivablesFeeLast());
                                            break;
                                        case "05":
                                            target.setMay(detail.getTargetContractFee());
                                            balance.setMay(detail.getReceivablesBalance());
                                            fee.setMay(detail.getReceivableFee());
                                            last.setMay(detail.getReceivablesFeeLast());
                                            break;
                                        case "06":
                                            target.setJune(detail.getTargetContractFee());
                                            balance.setJune(detail.getReceivablesBalance());
                                            fee.setJune(detail.getReceivableFee());
                                            last.setJune(detail.getReceivablesFeeLast());
                                            break;
                                        case "07":
                                            target.setJuly(detail.getTargetContractFee());
                                            balance.setJuly(detail.getReceivablesBalance());
                                            fee.setJuly(detail.getReceivableFee());
                                            last.setJuly(detail.getReceivablesFeeLast());
                                            break;
                                        case "08":
                                            target.setAugust(detail.getTargetContractFee());
                                            balance.setAugust(detail.getReceivablesBalance());
                                            fee.setAugust(detail.getReceivableFee());
                                            last.setAugust(detail.getReceivablesFeeLast());
                                            break;
                                        case "09":
                                            target.setSeptember(detail.getTargetContractFee());
                                            balance.setSeptember(detail.getReceivablesBalance());
                                            fee.setSeptember(detail.getReceivableFee());
                                            last.setSeptember(detail.getReceivablesFeeLast());
                                            break;
                                        case "10":
                                            target.setOctober(detail.getTargetContractFee());
                                            balance.setOctober(detail.getReceivablesBalance());
                                            fee.setOctober(detail.getReceivableFee());
                                            last.setOctober(detail.getReceivablesFeeLast());
                                            break;
                                        case "11":
                                            target.setNovember(detail.getTargetContractFee());
                                            balance.setNovember(detail.getReceivablesBalance());
                                            fee.setNovember(detail.getReceivableFee());
                                            last.setNovember(detail.getReceivablesFeeLast());
                                            break;
                                        case "12":
                                            target.setDecember(detail.getTargetContractFee());
                                            balance.setDecember(detail.getReceivablesBalance());
                                            fee.setDecember(detail.getReceivableFee());
                                            last.setDecember(detail.getReceivablesFeeLast());
                                            break;
                                    }
                                }
                                // The total of each of the four monthly rows is the sum of its
                                // twelve months, with empty months counted as zero.
                                setMarketPeriodContractChargeLedgerReportTotalFee(target);
                                setMarketPeriodContractChargeLedgerReportTotalFee(fee);
                                setMarketPeriodContractChargeLedgerReportTotalFee(balance);
                                setMarketPeriodContractChargeLedgerReportTotalFee(last);
                                // Order matters: the result step reads these rows by index, with 1
                                // to 3 as the monthly receivable, received and unpaid rows and 4
                                // to 7 as their cumulative counterparts and the rate. The four
                                // cumulative rows start empty here.
                                List<MarketPeriodContractChargeLedgerReportDetailDto> detailList = new ArrayList<MarketPeriodContractChargeLedgerReportDetailDto>() {
                                    {
                                        add(target);
                                        add(fee);
                                        add(balance);
                                        add(last);
                                        add(new MarketPeriodContractChargeLedgerReportDetailDto() {
                                            {
                                                setTitle("累计实际应收（含税）");
                                                setReceivablesYear(year);
                                                setProjectId(projectId);
                                                setProjectName(projectName);
                                            }
                                        });
                                        add(new MarketPeriodContractChargeLedgerReportDetailDto() {
                                            {
                                                setTitle("累计实际已收（含税）");
                                                setReceivablesYear(year);
                                                setProjectId(projectId);
                                                setProjectName(projectName);
                                            }
                                        });
                                        add(new MarketPeriodContractChargeLedgerReportDetailDto() {
                                            {
                                                setTitle("累计实际未收（含税）");
                                                setReceivablesYear(year);
                                                setProjectId(projectId);
                                                setProjectName(projectName);
                                            }
                                        });
                                        add(new MarketPeriodContractChargeLedgerReportDetailDto() {
                                            {
                                                setTitle("累计回款率");
                                                setReceivablesYear(year);
                                                setProjectId(projectId);
                                                setProjectName(projectName);
                                            }
                                        });
                                    }
                                };
                                report.setDetailList(detailList);

                                reportList.add(report);
                            }
                        }
                    }
                }
            }

            // 出结果
            {
                if (!CollectionUtils.isEmpty(reportList)) {
                    // 处理分页
                    Long pageNum = page.getPageNum();
                    // One page holds two project-year groups, which is sixteen detail rows. Once
                    // there are more than two groups, pageCount is size / 2 + 1, and the requested
                    // page is clamped into 1 to pageCount. With 5 groups, pageCount is 3 and page
                    // 3 holds the fifth group, via subList(4, 5).
                    Long pageSize = 2L;
                    Long pageCount = 1L;
                    Long totalCount = (long)reportList.size();
                    if (totalCount > pageSize) {
                        pageCount = totalCount / pageSize + 1;
                    }
                    if (pageNum > pageCount) {
                        pageNum = pageCount;
                    }
                    if (pageNum < 1) {
                        pageNum = 1L;
                    }
                    List<MarketPeriodContractChargeLedgerReportDto> result;
                    // Pages before the last take a full slice of pageSize groups, and the last
                    // page runs to the end of the list.
                    if (pageNum < pageCount) {
                        result = reportList.subList((int)((pageNum - 1) * pageSize), (int)(pageNum * pageSize));
                    } else {
                        result = reportList.subList((int)((pageNum - 1) * pageSize), totalCount.intValue());
                    }
                    for (MarketPeriodContractChargeLedgerReportDto report : result) {
                        List<MarketPeriodContractChargeLedgerReportDetailDto> detailList = report.getDetailList();
                        // The year and project id are read from the first detail row, since the
                        // build step sets them on all eight rows.
                        String projectId = detailList.get(0).getProjectId();
                        String year = report.getDetailList().get(0).getReceivablesYear();
                        // 累计实际应收
                        List<MarketPeriodContractChargeLedgerReportDetailDto> temps =
                            contractReportDao.selectTotalReceivablesFee(projectId, year, record.getEnterpriseId());
                        // The query supplies the opening balances for the cumulative rows. When it
                        // returns nothing, rows 4 to 7 stay empty and later format as zero.
                        if (!CollectionUtils.isEmpty(temps)) {
                            MarketPeriodContractChargeLedgerReportDetailDto temp = temps.get(0);
                            // Each cumulative row starts from its opening figure and adds the
                            // matching monthly row month by month. The unpaid opening figure is
                            // receivable minus received, taken from the same query row.
                            setMarketPeriodContractChargeLedgerReportDetailDto(detailList.get(4), detailList.get(1),
                                temp.getReceivableFee());
                            setMarketPeriodContractChargeLedgerReportDetailDto(detailList.get(5), detailList.get(2),
                                temp.getReceivablesBalance());
                            setMarketPeriodContractChargeLedgerReportDetailDto(detailList.get(6), detailList.get(3),
                                temp.getReceivableFee().subtract(temp.getReceivablesBalance()));
                            // 累计回款率
                            MarketPeriodContractChargeLedgerReportDetailDto rate = detailList.get(7);
                            MarketPeriodContractChargeLedgerReportDetailDto totalBalance = detailList.get(5);
                            MarketPeriodContractChargeLedgerReportDetailDto totalFee = detailList.get(4);
                            // Each month's rate is cumulative received over cumulative receivable,
                            // to 4 places. A null on either side, or a zero receivable, gives
                            // zero.
                            rate.setJanuary(totalBalance.getJanuary() == null ? BigDecimal.ZERO : totalFee.getJanuary() == null || totalFee.getJanuary().signum() == 0
                                ? BigDecimal.ZERO : totalBalance.getJanuary().divide(totalFee.getJanuary(), 4, RoundingMode.HALF_UP));
                            rate.setFebruary(totalBalance.getFebruary() == null ? BigDecimal.ZERO : totalFee.getFebruary() == null || totalFee.getFebruary().signum() == 0
                                ? BigDecimal.ZERO : totalBalance.getFebruary().divide(totalFee.getFebruary(), 4, RoundingMode.HALF_UP));
                            rate.setMarch(totalBalance.getMarch() == null ? BigDecimal.ZERO : totalFee.getMarch() == null || totalFee.getMarch().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getMarch().divide(totalFee.getMarch(), 4, RoundingMode.HALF_UP));
                            rate.setApril(totalBalance.getApril() == null ? BigDecimal.ZERO : totalFee.getApril() == null || totalFee.getApril().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getApril().divide(totalFee.getApril(), 4, RoundingMode.HALF_UP));
                            rate.setMay(totalBalance.getMay() == null ? BigDecimal.ZERO : totalFee.getMay() == null || totalFee.getMay().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getMay().divide(totalFee.getMay(), 4, RoundingMode.HALF_UP));
                            rate.setJune(totalBalance.getJune() == null ? BigDecimal.ZERO : totalFee.getJune() == null || totalFee.getJune().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getJune().divide(totalFee.getJune(), 4, RoundingMode.HALF_UP));
                            rate.setJuly(totalBalance.getJuly() == null ? BigDecimal.ZERO : totalFee.getJuly() == null || totalFee.getJuly().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getJuly().divide(totalFee.getJuly(), 4, RoundingMode.HALF_UP));
                            rate.setAugust(totalBalance.getAugust() == null ? BigDecimal.ZERO : totalFee.getAugust() == null || totalFee.getAugust().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getAugust().divide(totalFee.getAugust(), 4, RoundingMode.HALF_UP));
                            rate.setSeptember(totalBalance.getSeptember() == null ? BigDecimal.ZERO : totalFee.getSeptember() == null || totalFee.getSeptember().signum() == 0
                                ? BigDecimal.ZERO : totalBalance.getSeptember().divide(totalFee.getSeptember(), 4, RoundingMode.HALF_UP));
                            rate.setOctober(totalBalance.getOctober() == null ? BigDecimal.ZERO : totalFee.getOctober() == null || totalFee.getOctober().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getOctober().divide(totalFee.getOctober(), 4, RoundingMode.HALF_UP));
                            rate.setNovember(totalBalance.getNovember() == null ? BigDecimal.ZERO : totalFee.getNovember() == null || totalFee.getNovember().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getNovember().divide(totalFee.getNovember(), 4, RoundingMode.HALF_UP));
                            rate.setDecember(totalBalance.getDecember() == null ? BigDecimal.ZERO : totalFee.getDecember() == null || totalFee.getDecember().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getDecember().divide(totalFee.getDecember(), 4, RoundingMode.HALF_UP));
                            rate.setTotal(totalBalance.getTotal() == null ? BigDecimal.ZERO : totalFee.getTotal() == null || totalFee.getTotal().signum() == 0 ? BigDecimal.ZERO
                                : totalBalance.getTotal().divide(totalFee.getTotal(), 4, RoundingMode.HALF_UP));
                        }
                    }
                    // The page's groups are flattened, in group order, into one list of detail
                    // rows and formatted. The total count is the group count times 8, which
                    // matches the number of detail rows across all groups.
                    List<MarketPeriodContractChargeLedgerReportDetailDto> list = new ArrayList<>();
                    for (MarketPeriodContractChargeLedgerReportDto dto : result) {
                        list.addAll(dto.getDetailList());
                    }
                    formatMarketPeriodContractChargeLedgerReportDetailList(list);
                    page.setList(list);
                    page.setTotalCount(totalCount * 8);
                }
            }
        }
    }

    /**
     * Fills target with a running total that starts at tempFee and adds temp's month values in
     * order, treating empty months as zero; the total column is the December running value. With
     * an opening figure of 100, January 10, February empty and March 5, the columns read 110, 110
     * and 115 so far.
     */
    private void setMarketPeriodContractChargeLedgerReportDetailDto(MarketPeriodContractChargeLedgerReportDetailDto target,
        MarketPeriodContractChargeLedgerReportDetailDto temp, BigDecimal tempFee) {
        target.setJanuary(tempFee = tempFee.add(temp.getJanuary() == null ? BigDecimal.ZERO : temp.getJanuary()));
        target.setFebruary(tempFee = tempFee.add(temp.getFebruary() == null ? BigDecimal.ZERO : temp.getFebruary()));
        target.setMarch(tempFee = tempFee.add(temp.getMarch() == null ? BigDecimal.ZERO : temp.getMarch()));
        target.setApril(tempFee = tempFee.add(temp.getApril() == null ? BigDecimal.ZERO : temp.getApril()));
        target.setMay(tempFee = tempFee.add(temp.getMay() == null ? BigDecimal.ZERO : temp.getMay()));
        target.setJune(tempFee = tempFee.add(temp.getJune() == null ? BigDecimal.ZERO : temp.getJune()));
        target.setJuly(tempFee = tempFee.add(temp.getJuly() == null ? BigDecimal.ZERO : temp.getJuly()));
        target.setAugust(tempFee = tempFee.add(temp.getAugust() == null ? BigDecimal.ZERO : temp.getAugust()));
        target.setSeptember(tempFee = tempFee.add(temp.getSeptember() == null ? BigDecimal.ZERO : temp.getSeptember()));
        target.setOctober(tempFee = tempFee.add(temp.getOctober() == null ? BigDecimal.ZERO : temp.getOctober()));
        target.setNovember(tempFee = tempFee.add(temp.getNovember() == null ? BigDecimal.ZERO : temp.getNovember()));
        target.setDecember(tempFee = tempFee.add(temp.getDecember() == null ? BigDecimal.ZERO : temp.getDecember()));
        target.setTotal(tempFee);
    }

    /**
     * Sets total to the plain sum of the twelve month columns, counting null months as zero; the
     * month values themselves are not changed.
     */
    private void setMarketPeriodContractChargeLedgerReportTotalFee(MarketPeriodContractChargeLedgerReportDetailDto target) {
        target.setTotal((target.getJanuary() == null ? BigDecimal.ZERO : target.getJanuary())
            .add(target.getFebruary() == null ? BigDecimal.ZERO : target.getFebruary())
            .add(target.getMarch() == null ? BigDecimal.ZERO : target.getMarch())
            .add(target.getApril() == null ? BigDecimal.ZERO : target.getApril())
            .add(target.getMay() == null ? BigDecimal.ZERO : target.getMay())
            .add(target.getJune() == null ? BigDecimal.ZERO : target.getJune())
            .add(target.getJuly() == null ? BigDecimal.ZERO : target.getJuly())
            .add(target.getAugust() == null ? BigDecimal.ZERO : target.getAugust())
            .add(target.getSeptember() == null ? BigDecimal.ZERO : target.getSeptember())
            .add(target.getOctober() == null ? BigDecimal.ZERO : target.getOctober())
            .add(target.getNovember() == null ? BigDecimal.ZERO : target.getNovember())
            .add(target.getDecember() == null ? BigDecimal.ZERO : target.getDecember()));
    }

    /**
     * 列表格式化
     *
     * @param list 数据
     */
    private void formatMarketPeriodContractChargeLedgerReportDetailList(List<MarketPeriodContractChargeLedgerReportDetailDto> list) {
        // The row titled with the rate label is formatted as a percentage, for example 0.1234 as
        // "12.34%"; other rows get two decimals, for example 1234.5 as "1234.50". A new
        // DecimalFormat is created for each row.
        for (MarketPeriodContractChargeLedgerReportDetailDto dto : list) {
            DecimalFormat df;
            if (Objects.equals("累计回款率", dto.getTitle())) {
                df = new DecimalFormat("0.00%");
            } else {
                df = new DecimalFormat("#0.00");
            }
            formatMarketPeriodContractChargeLedgerReportDetail(dto, df);
        }
    }

    /**
     * 格式化
     *
     * @param dto 数据
     * @param formatter 格式化对象
     */
    private void formatMarketPeriodContractChargeLedgerReportDetail(MarketPeriodContractChargeLedgerReportDetailDto dto, DecimalFormat formatter) {
        // Null months and totals are shown as the formatted zero, so every string column is
        // filled.
        dto.setJanuaryString(formatter.format(dto.getJanuary() == null ? BigDecimal.ZERO : dto.getJanuary()));
        dto.setFebruaryString(formatter.format(dto.getFebruary() == null ? BigDecimal.ZERO : dto.getFebruary()));
        dto.setMarchString(formatter.format(dto.getMarch() == null ? BigDecimal.ZERO : dto.getMarch()));
        dto.setAprilString(formatter.format(dto.getApril() == null ? BigDecimal.ZERO : dto.getApril()));
        dto.setMayString(formatter.format(dto.getMay() == null ? BigDecimal.ZERO : dto.getMay()));
        dto.setJuneString(formatter.format(dto.getJune() == null ? BigDecimal.ZERO : dto.getJune()));
        dto.setJulyString(formatter.format(dto.getJuly() == null ? BigDecimal.ZERO : dto.getJuly()));
        dto.setAugustString(formatter.format(dto.getAugust() == null ? BigDecimal.ZERO : dto.getAugust()));
        dto.setSeptemberString(formatter.format(dto.getSeptember() == null ? BigDecimal.ZERO : dto.getSeptember()));
        dto.setOctoberString(formatter.format(dto.getOctober() == null ? BigDecimal.ZERO : dto.getOctober()));
        dto.setNovemberString(formatter.format(dto.getNovember() == null ? BigDecimal.ZERO : dto.getNovember()));
        dto.setDecemberString(formatter.format(dto.getDecember() == null ? BigDecimal.ZERO : dto.getDecember()));
        dto.setTotalString(formatter.format(dto.getTotal() == null ? BigDecimal.ZERO : dto.getTotal()));
    }

    /**
     * Pages pricing analysis rows once all five filters are present, then adds the category price
     * comparison as statistic data. Category and department ids are widened to their children
     * before querying, and the enterprise comes from the session rather than from the request.
     */
    @Override
    public void getPricingAnalysisOverView(PricingAnalysisOverViewDto record,
            PageInfo<PricingAnalysisOverViewDto> pageInfo) {
        // If any of the department, start date, end date, city level or category filters is blank,
        // the method returns without setting list, count or statistics on the page.
        if (StringUtil.isBlank(record.getDepartmentIds()) || StringUtil.isBlank(record.getStartDate())
                || StringUtil.isBlank(record.getEndDate()) || StringUtil.isBlank(record.getCityLevels())
                || StringUtil.isBlank(record.getCategoryIds())) {
            return;
        }
        record.setEnterpriseId(SessionUtil.getEnterpriseId());
        // 资源分类
        Set<Long> categoryIdSet = new HashSet<>();
        if (StringUtil.isNotBlank(record.getCategoryIds())) {
            // Each parent category id is expanded by selectByFatherId, and the HashSet drops ids
            // reached through more than one parent.
            List<Long> fatherIdList = StringUtil.getLongList(record.getCategoryIds());
            fatherIdList.forEach(item -> {
                categoryIdSet.addAll(resourcesCategoryDao.selectByFatherId(SessionUtil.getEnterpriseId(), item));
            });
        }
        record.setCategoryIdSet(categoryIdSet);
        // 部门id
        Set<Long> departmentIdSet = new HashSet<>();
        if (StringUtil.isNotBlank(record.getDepartmentIds())) {
            // Department ids are expanded the same way through getAllDepartmentIdsByFatherId, with
            // duplicates removed by the set.
            List<String> fatherIdList = StringUtil.getStrList(record.getDepartmentIds());
            fatherIdList.forEach(item -> {
                departmentIdSet.addAll(remoteHandle.getSysDepartmentServiceInter().getAllDepartmentIdsByFatherId(item));
            });
        }
        record.setDepartmentIdSet(departmentIdSet);
        // 城市等级
        if (StringUtil.isNotBlank(record.getCityLevels())) {
            record.setCityLevelList(StringUtil.getStrList(record.getCityLevels()));
        }
        // The list and the count run with the widened filter. The comparison data is built
        // afterwards from the same record, whose date strings it also parses.
        pageInfo.setList(contractReportDao.selectPricingAnalysisOverViewByPage(record, pageInfo));
        pageInfo.setTotalCount(contractReportDao.selectPricingAnalysisOverViewCount(record));
        LinkedHashMap<String, Object> priceComparisonData = getPriceComparisonData(record);
        pageInfo.setStatisticData(priceComparisonData);
    }

    /**
     * Compares average prices per second-level category between the requested window and a
     * comparison window. Both queries share the record's other filters, and the LinkedHashMap
     * keeps result keys in the order of the category list.
     */
    private LinkedHashMap<String, Object> getPriceComparisonData(PricingAnalysisOverViewDto record) {
        //当前区间
        Date curStartDate = DateUtil.parseDate(record.getStartDate(), "yyyy-MM-dd");
        Date curEndDate = DateUtil.parseDate(record.getEndDate(), "yyyy-MM-dd");
        //对比区间
        Long diffDays = DateTimeUtil.diffDays(curStartDate, curEndDate);
        Date preStartDate = DateTimeUtil.getDayAfterSplit(curStartDate, Math.toIntExact(diffDays));
        Date preEndDate = DateTimeUtil.getDayAfterSplit(curEndDate, Math.toIntExact(diffDays));
        String preStartDateStr = DateUtil.formatDate(preStartDate, "yyyy-MM-dd");
        String preEndDateStr = DateUtil.formatDate(preEndDate, "yyyy-MM-dd");
        LinkedHashMap<String, Object> priceComparisonData = new LinkedHashMap<>();
        List<BcrmResourcesCategory> secondLevelCategoryList = resourcesCategoryDao
                .selectSecondLevelCategory(SessionUtil.getEnterpriseId());
        secondLevelCategoryList.forEach(item -> {
            String categoryName = item.getName();
            String keyName = "";
            // Six category names get a key with a fixed percentage appended to the label; any
            // other name gets the plain label.
            switch (categoryName) {
                case "场租":
                    keyName = categoryName + "价格环比12%";
                    break;
                case "广告":
                    keyName = categoryName + "价格环比-15%";
                    break;
                case "会所":
                    keyName = categoryName + "价格环比25%";
                    break;
                case "通信":
                    keyName = categoryName + "价格环比8%";
                    break;
                case "直饮水机":
                    keyName = categoryName + "价格环比20%";
                    break;
                case "充电桩":
                    keyName = categoryName + "价格环比18%";
                    break;
                default:
                    keyName = categoryName + "价格环比";
                    break;
            }
            // A missing average counts as zero. The change is computed only when the previous
            // average is positive; otherwise the value stays "0.00%".
            BigDecimal curAvgPrice = contractReportDao.selectAvgPriceByFatherId(item.getId(), record.getStartDate(),
                    record.getEndDate(), record);
            if (Objects.isNull(curAvgPrice)) {
                curAvgPrice = BigDecimal.ZERO;
            }
            BigDecimal preAvgPrice = contractReportDao.selectAvgPriceByFatherId(item.getId(), preStartDateStr,
                    preEndDateStr, record);
            if (Objects.isNull(preAvgPrice)) {
                preAvgPrice = BigDecimal.ZERO;
            }
            String priceComparison = "0.00%";
            if (preAvgPrice.compareTo(BigDecimal.ZERO) > 0) {
                // divide(preAvgPrice, 4) keeps the scale of the difference and rounds HALF_UP
                // (mode 4), so precision follows the prices. For example, current 11.20 and
                // previous 10.00 give 1.20 / 10.00 = 0.12, times 100 is 12.00, shown as "12.00%".
                priceComparison = curAvgPrice.subtract(preAvgPrice).divide(preAvgPrice, 4).multiply(new BigDecimal(100)).toPlainString() + "%";
            }

            priceComparisonData.put(keyName, priceComparison);
        });
        return priceComparisonData;
    }

    /**
     * Pages possession-period contracts and merges supplementary fees into the contract fee. It
     * also turns codes into names through ContractUtil, formats dates, adds attachment download
     * addresses and appends a totals row built from three sum queries.
     */
    @Override
    public void getPossessionPeriodContractReport(Map<String, String> record, PageInfo<Map<String, Object>> page) {
        List<Map<String, Object>> temp = contractReportDao.selectPossessionPeriodContractPage(record, page);
        Long enterpriseId = Long.valueOf(record.get("enterpriseId"));
        // The file server address is read from a system parameter once per call and prefixes every
        // download path.
        String serverUrl = this.sysParamServiceInter.getSysParamValueByTypeIdAndValueId(9010050005L, 1L, enterpriseId).getParamValue();
        BigDecimal zero = new BigDecimal("0");
        for (Map<String, Object> m : temp) {
            // A supplementary fee on its own becomes the contract fee; when both are present they
            // are added, so 300 and 1000 give "1300". The result is stored as a string.
            if (Objects.nonNull(m.get("bcContractFee"))) {
                if (Objects.isNull(m.get("contractFee"))) {
                    m.put("contractFee", m.get("bcContractFee").toString());
                } else {
                    BigDecimal b1 = new BigDecimal(m.get("bcContractFee").toString());
                    BigDecimal b2 = new BigDecimal(m.get("contractFee").toString());
                    m.put("contractFee", b1.add(b2).toString());
                }
            }
            // String.valueOf turns a null code into the text "null" before the lookup, so the
            // ContractUtil name methods receive that text rather than null.
            m.put("contractMode", this.contractUtil.getContractModeName(String.valueOf(m.get("contractMode")), enterpriseId));

            m.put("contractType", this.contractUtil.getContractTypeName(String.valueOf(m.get("contractType")), enterpriseId));
            m.put("contractState", this.contractUtil.getContractStateName(String.valueOf(m.get("contractState")), enterpriseId));
            // A businessType of "-1" is blanked; other values are left as returned.
            if (("-1").equals(m.get("businessType"))) {
                m.put("businessType", "");
            }
            m.put("contractNature", this.contractUtil.getContractNatureName(String.valueOf(m.get("contractNature")), enterpriseId));
            // The three date columns are cast to Date and replaced by yyyy-MM-dd strings.
            m.put("signDate", DateUtil.formatDate((Date) m.get("signDate"), "yyyy-MM-dd"));
            m.put("startDate", DateUtil.formatDate((Date) m.get("startDate"), "yyyy-MM-dd"));
            m.put("endDate", DateUtil.formatDate((Date) m.get("endDate"), "yyyy-MM-dd"));
            Object obj = m.get("contractFile");
            if (Objects.nonNull(obj)) {
                // The attachment group id is cast to Long and appended to the download path. The
                // row gets an HTML anchor for the grid and the bare address for export.
                String url = serverUrl + "/ns-face-sys/rest/file/download/bygroupid/" + (Long) obj;
                m.put("fileDownload", "<a href='" + url + "' >附件下载</a>");
                m.put("fileDownloadExport", url);
            }
        }

        Map<String, Object> sums = contractReportDao.selectPossessionPeriodContractSum(record);
        Map<String, Object> sums1 = contractReportDao.selectPossessionPeriodContractBusinessDetailSum(record);
        // contractKind is set to "16" on the request map before the supplementary sum query.
        // Because the same map is later passed to the count query, that query also sees it.
        record.put(("contractKind"), String.valueOf(16));
        Map<String, Object> sums2 = contractReportDao.selectPossessionPeriodSupplementBelongIdContractSum(record);

        // The totals row is appended to the current page's list, so the list holds one entry more
        // than the query returned. Its project name column carries the project count from the sum
        // query.
        Map<String, Object> totalRecord = new HashMap<>();
        totalRecord.put(("sector"), "合计");
        totalRecord.put("projectName", sums.get("projectSum"));
        totalRecord.put("contractArea", sums.get("sumContractArea"));
        totalRecord.put("households", sums.get("sumHouseholds"));
        totalRecord.put("parkingSpaces", sums.get(("sumParkingSpaces")));
        totalRecord.put("parkingSpacesUp", sums.get(("sumParkingSpacesUp")));
        totalRecord.put("parkingSpacesDown", sums.get(("sumParkingSpacesDown")));
        totalRecord.put("contractAmountThisRange", sums.get(("sumContractAmountThisRange")));

        // The unit figure is the summed detail fee over the summed detail area, to 2 places with
        // HALF_UP, so 50000 over 2000 gives 25.00. With no area, or an area that is not positive,
        // the cell is blank.
        if (Objects.nonNull(sums1.get("sumDetailsArea")) && ((BigDecimal) sums1.get("sumDetailsArea")).compareTo(zero) > 0) {
            totalRecord.put(("projectUnit"), ((BigDecimal) sums1.get("sumDeatilsAreaFee")).divide((BigDecimal) sums1.get("sumDetailsArea"), 2, RoundingMode.HALF_UP));
        } else {
            totalRecord.put(("projectUnit"), "");
        }
        totalRecord.put(("contractFee"), sums2.get("sumBcContractFee"));
        totalRecord.put(("fileDownload"), "-");

        temp.add(totalRecord);


        page.setList(temp);
        page.setTotalCount(contractReportDao.selectPossessionPeriodContractCount(record));
    }

    /**
     * Pages rows for the same-volume project comparison. Each row is classified by delivered area
     * through ProjectAreaRangeEnum, gets its resource rate formatted, and receives the requested
     * category name.
     */
    @Override
    public void getSameVolumeProjectsResourcesComparisonReport(SameVolumeProjectsResourcesComparisonReportDto record,
            PageInfo<SameVolumeProjectsResourcesComparisonReportDto> page) {
        List<SameVolumeProjectsResourcesComparisonReportDto> reportList = contractReportDao
                .selectSameVolumeProjectsResourcesComparisonReportPage(record, page);
        if (!CollectionUtils.isEmpty(reportList)) {
            reportList.forEach(report -> {
                // 项目体量
                report.setProjectAreaRange(ProjectAreaRangeEnum.getByArea(report.getDeliverArea()).getCode());
                report.setProjectAreaRangeName(ProjectAreaRangeEnum.getByArea(report.getDeliverArea()).getName());
                // 出租率
                String resourceRate = "0.00%";
                // The rate is used over total resources at scale 4 with HALF_UP, shown as a
                // percentage: 45 of 60 gives 0.7500 and "75.00%". A total of zero keeps "0.00%".
                if (report.getSumResourceCount().compareTo(BigDecimal.ZERO) > 0) {
                    resourceRate = new DecimalFormat("0.00%").format(report.getSumResourceCountUsed().divide(report.getSumResourceCount(), 4, RoundingMode.HALF_UP));
                }
                report.setResourceRate(resourceRate);
                // 资源位置
                report.setCategoryName(record.getCategoryName());
            });
        }
        page.setList(reportList);
        page.setTotalCount(contractReportDao.selectSameVolumeProjectsResourcesComparisonReportCount(record));
    }

    /**
     * Expands category ids into the ids of the categories getAllBcrmResourcesCategory returns for
     * each one, as strings. A HashSet removes duplicates, so the order of the result is
     * unspecified; a null or empty input gives an empty list.
     */
    private List<String> getChildrenCategoryIdList(List<String> categoryIdList) {
        Set<String> allIdSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(categoryIdList)) {
            for (String id : categoryIdList) {
                List<BcrmResourcesCategory> categories =
                        resourcesCategoryServiceInter.getAllBcrmResourcesCategory(Long.valueOf(id));
                if (!CollectionUtils.isEmpty(categories)) {
                    allIdSet.addAll(StringUtil.listLong2Str(
                            categories.stream().map(BcrmResourcesCategory::getId).collect(Collectors.toList())));
                }
            }
        }
        return new ArrayList<>(allIdSet);
    }

    /**
     * @param deptName 组织机构名称
     * @param type     类型 1 战区 其他 片区
     */
    private String handleDeptStr(Object deptName, Integer type) {
        // Null gives an empty string, and a blank name is returned as it is.
        if (deptName == null) {
            return "";
        }
        String area = deptName.toString();
        if (StringUtil.isBlank(area)) {
            return area;
        }
        // Type 1 looks for "战区" and any other type for "片区". The path is cut just after the first
        // match, then everything up to the last hyphen before it is dropped: "总部-华东战区-上海片区-项目"
        // gives "华东战区" for type 1 and "上海片区" otherwise. The second branch handles a marker at the
        // end of the path. A marker at position 0 is not taken, because indexOf must be greater
        // than 0; with no usable match the whole name is returned.
        if (type != null && type == 1) {
            if (area.indexOf("战区-") > 0) {
                area = area.substring(0, area.indexOf("战区-") + 2);
                area = area.substring(area.lastIndexOf("-") + 1, area.length());
            } else if (area.indexOf("战区") > 0) {
                area = area.substring(0, area.indexOf("战区") + 2);
                area = area.substring(area.lastIndexOf("-") + 1, area.length());
            }
        } else {
            if (area.indexOf("片区-") > 0) {
                area = area.substring(0, area.indexOf("片区-") + 2);
                area = area.substring(area.lastIndexOf("-") + 1, area.length());
            } else if (area.indexOf("片区") > 0) {
                area = area.substring(0, area.indexOf("片区") + 2);
                area = area.substring(area.lastIndexOf("-") + 1, area.length());
            }
        }
        return area;
    }

    /**
     * 验证数字
     *
     * @param fee 入参
     * @return 返回
     */
    private java.math.BigDecimal checkNum(Object fee) {
        // Accepts text made of an optional sign followed by digits and dots; anything else,
        // including null, blank text or exponent forms such as "1E3", yields zero. For example,
        // "12.50" gives 12.50 and "abc" gives 0.
        java.math.BigDecimal result = BigDecimal.ZERO;
        if (fee != null && StringUtil.isNotBlank(fee.toString()) && fee.toString().matches("^[-\\+]?[.\\d]*$")) {
            result = new java.math.BigDecimal(fee.toString());
        }
        return result;
    }

    /**
     * 根据  起始、结束日期 、类型 生成值
     *
     * @param start 起始
     * @param end   结束
     * @param type  类型
     * @return 结果
     */
    private Integer handleDate(Object start, Object end, Integer type) {
        // Only the first ten characters of each value are parsed, so a time part is ignored. The
        // result is 0 when either value is null, blank or shorter than ten characters.
        Integer result = 0;
        if (start != null && end != null && !StringUtil.isBlank(start.toString()) && !StringUtil.isBlank(end.toString())
                && start.toString().length() >= 10 && end.toString().length() >= 10) {
            Date startDate = DateTimeUtil.parse(start.toString().substring(0, 10));
            Date endDate = DateTimeUtil.parse(end.toString().substring(0, 10));
            // Type 1 (StaticUtil.ONE) gives DateTimeUtil.diffMonths(start, end). Any other type
            // gives diffDays with the arguments in end, start order. intValue narrows the result
            // to an int.
            if (type != null && type.compareTo(StaticUtil.ONE) == 0) {
                result = DateTimeUtil.diffMonths(startDate, endDate).intValue();
            } else {
                result = DateTimeUtil.diffDays(endDate, startDate).intValue();
            }
            return result;
        }
        return result;
    }
}
