/*
 * Builds sales dashboard figures by sending one parameter object to OverviewDao and packing the
 * results into value objects. querySalesResult and querySalesCollectionPlan each run their queries
 * twice: once for the caller's date range, then for the same range moved back one year by
 * setParams. setParams changes the caller's own object, so both methods save the dates first and
 * write them back after the previous-year queries. Most results turn a null total from the DAO
 * into zero, but list results pass through as returned and querSalesTarget copies its amounts
 * unchanged.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.OverviewInter;
import com.brirador.dao.bcrm.OverviewDao;
import com.brirador.vo.bcrm.SalesCollectionPlanVo;
import com.brirador.vo.bcrm.SalesCustomerVo;
import com.brirador.vo.bcrm.SalesOverviewParamVo;
import com.brirador.vo.bcrm.SalesOverviewVo;
import com.brirador.vo.bcrm.SalesPredictionVo;
import com.brirador.vo.bcrm.SalesTargetVo;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OverviewServiceImpl implements OverviewInter{
    
    @Autowired
    private OverviewDao overviewDao;

    /**
     * Fills four pairs of figures: total amount, count, per-class amounts and per-class counts,
     * for the current range and for the range one year earlier. The current-year queries must run
     * before setParams, because after that call params holds only the shifted dates.
     */
    @Override
    public SalesOverviewVo querySalesResult(SalesOverviewParamVo params) {
       
        BigDecimal currentAmount = overviewDao.queryContractTotalAmount(params);//本年度合同金额
        Integer current = overviewDao.queryTotal(params);//本年度合同初始户号
        
        List<Map<String, BigDecimal>> curAmountList = overviewDao.queryContractAmountByClass(params);
        
        List<Map<String, Integer>> curTotalList = overviewDao.queryTotalByClass(params);
        
        // setParams shifts the caller's own params object back one year and returns that same
        // object, so every query below it sees the previous year's range until the caller's dates
        // are put back.
        Date startDate = params.getStartDate();
        Date endDate = params.getEndDate();
        params = setParams(params);
        
        BigDecimal preAmount = overviewDao.queryContractTotalAmount(params);//同期合同金额
        Integer pre = overviewDao.queryTotal(params);//同期合同初始户号
        
        List<Map<String, BigDecimal>> preAmountList = overviewDao.queryContractAmountByClass(params);
        
        List<Map<String, Integer>> preTotalList = overviewDao.queryTotalByClass(params);
        // These two lines run only if every previous-year query returns normally. Without them a
        // caller that reuses params afterwards would still be querying last year.
        params.setStartDate(startDate);
        params.setEndDate(endDate);
        
        SalesOverviewVo result = new SalesOverviewVo();
        // A null total, for example from a range with no contracts, becomes BigDecimal zero and a
        // null count becomes 0. The four lists are stored as the DAO returned them, with no
        // default.
        result.setCurTotalAmount(currentAmount == null ? BigDecimal.valueOf(0) : currentAmount);
        result.setPreTotalAmount(preAmount == null ? BigDecimal.valueOf(0) : preAmount);
        result.setCurTotal(current == null ? 0 : current);
        result.setPreTotal(pre == null ? 0 : pre);
        
        result.setCurAmountList(curAmountList);
        result.setCurTotalList(curTotalList);
        result.setPreAmountList(preAmountList);
        result.setPreTotalList(preTotalList);
        
        return result;
    }

    /**设置同期参数
     * @param params
     * @return
     */
    private SalesOverviewParamVo setParams(SalesOverviewParamVo params) {
        // Calendar.add on YEAR keeps month, day and time of day, and clamps to the last valid day,
        // so a 29 February start becomes 28 February. A null start or end date makes setTime throw
        // a NullPointerException.
        Calendar start = Calendar.getInstance();
        start.setTime(params.getStartDate());
        start.add(Calendar.YEAR, -1);
        params.setStartDate(start.getTime());
        Calendar end = Calendar.getInstance();
        end.setTime(params.getEndDate());
        end.add(Calendar.YEAR, -1);
        params.setEndDate(end.getTime());
        return params;
    }

    @Override
    public SalesTargetVo querSalesTarget(SalesOverviewParamVo params) {
        // Uses the caller's range for both the target and the contract total without shifting it.
        // Unlike the other methods, null amounts are passed to the result as null.
        BigDecimal targetAmount = overviewDao.queryTargetAmount(params);
        
        BigDecimal contractAmount = overviewDao.queryContractTotalAmount(params);
        
        SalesTargetVo result = new SalesTargetVo();
        result.setTargetAmount(targetAmount);
        result.setContractAmount(contractAmount);
        
        return result;
    }

    @Override
    public SalesCollectionPlanVo querySalesCollectionPlan(SalesOverviewParamVo params) {
        // Compares planned collection with collected amount, first for the caller's range and then
        // for the same range one year back.
        BigDecimal curCollectionPlanAmount = overviewDao.queryCollectionPlanAmount(params);
        
        BigDecimal curCollectionAmount = overviewDao.queryCollectionAmount(params);
        
        // From here on params holds last year's range, until the caller's dates are put back
        // below.
        Date startDate = params.getStartDate();
        Date endDate = params.getEndDate();
        params = setParams(params);
        
        BigDecimal preCollectionPlanAmount = overviewDao.queryCollectionPlanAmount(params);
        
        BigDecimal preCollectionAmount = overviewDao.queryCollectionAmount(params);
        // Puts the caller's range back so params leaves this method as it arrived.
        params.setStartDate(startDate);
        params.setEndDate(endDate);
        
        SalesCollectionPlanVo result = new SalesCollectionPlanVo();
        // Each of the four amounts falls back to BigDecimal zero when its query returns null.
        result.setCurCollectionPlanAmount(curCollectionPlanAmount == null ? BigDecimal.valueOf(0) : curCollectionPlanAmount);
        result.setPreCollectionPlanAmount(preCollectionPlanAmount == null ? BigDecimal.valueOf(0) : preCollectionPlanAmount);
        result.setCurCollectionAmount(curCollectionAmount == null ? BigDecimal.valueOf(0) : curCollectionAmount);
        result.setPreCollectionAmount(preCollectionAmount == null ? BigDecimal.valueOf(0) : preCollectionAmount);
        
        return result;
    }

    @Override
    public SalesCustomerVo querySalesCustomer(SalesOverviewParamVo params) {
        
        // Five separate counts over the same params. None depends on another, and each null
        // becomes 0 below.
        Integer customerNo = overviewDao.queryCustomerNo(params);
        
        Integer contactNo = overviewDao.queryContactNo(params);
        
        Integer trackNo = overviewDao.queryTrackNo(params);
        
        Integer unTrackNo = overviewDao.queryUnTrackNo(params);
        
        Integer unPaidCustomerNo = overviewDao.queryUnPaidCustomerNo(params);
        
        SalesCustomerVo result = new SalesCustomerVo();
        result.setCustomerNo(customerNo == null ? 0 : customerNo);
        result.setContactNo(contactNo == null ? 0 : contactNo);
        result.setTrackNo(trackNo == null ? 0 : trackNo);
        result.setUnTrackNo(unTrackNo == null ? 0 : unTrackNo);
        result.setUnPaidCustomerNo(unPaidCustomerNo == null ? 0 : unPaidCustomerNo);
        
        return result;
    }

    @Override
    public SalesPredictionVo queryPrediction(SalesOverviewParamVo params) {
        
        // Both maximum amounts and the target are defaulted to zero below. The prediction list is
        // stored exactly as queryPrediction returns it.
        BigDecimal maxDealAmount = overviewDao.queryMaxDealAmount(params);
        
        BigDecimal maxPredicAmount = overviewDao.queryMaxPredicAmount(params, 2);
        
        BigDecimal targetAmount = overviewDao.queryTargetAmount(params);
        
        List<Map<String, String>> prediction = overviewDao.queryPrediction(params);
        
        SalesPredictionVo result = new SalesPredictionVo();
        result.setMaxDealAmount(maxDealAmount == null ? BigDecimal.valueOf(0) : maxDealAmount);
        result.setMaxPredicAmount(maxPredicAmount == null ? BigDecimal.valueOf(0) : maxPredicAmount);
        result.setTargetAmount(targetAmount == null ? BigDecimal.valueOf(0) : targetAmount);
        result.setPrediction(prediction);
        
        return result;
    }

}
