/*
 * Builds the sales-opportunity overview for the user taken from SessionUtil, not for any user id
 * in the argument; only the enterprise id is read from the argument. queryOverViewToOverViewDto
 * fills the argument DTO with opportunity counts (all time, last 30 days, current year), this
 * year's actual amounts, and yearly targets found through system parameters and
 * CustomerSalesTargetDao. A single CustomerSalesChanceDto serves as the query filter, and its date
 * range is rewritten between calls, so the order of the queries decides which range each one sees.
 * queryOverViewToBusinessDto returns the user's recent-opportunity page, and
 * queryOverViewToWorkLogDto turns that page into one row for each opportunity that has a track
 * record by this user.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceOverViewInter;
import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.dao.bcrm.BcrmChanceDailyDao;
import com.brirador.dao.bcrm.BcrmChanceDailyDetailDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.CustomerSalesTargetDao;
import com.brirador.dto.bcrm.CustomerChanceTrackReturnDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.CustomerSalesTargetReturnDto;
import com.brirador.dto.bcrm.SalesChanceOverViewDto;
import com.brirador.entity.bcrm.CustomerSalesTarget;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesChanceOverViewServiceImpl implements SalesChanceOverViewInter {

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    @Autowired
    private BcrmChanceDailyDetailDao bcrmChanceDailyDetailDao;

    @Autowired
    private BcrmChanceDailyDao bcrmChanceDailyDao;

    @Autowired
    private SysDepartmentServiceInter systemDepartmentServiceInter;

    @Autowired
    private CustomerSalesTargetDao customerSalesTargetDao;

    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;


    /**
     * Returns the same object it receives, after setting fields on it. A field whose source query
     * returns null keeps whatever value the caller put there.
     */
    @Override
    public SalesChanceOverViewDto queryOverViewToOverViewDto(SalesChanceOverViewDto salesChanceOverViewDto) {
        Long localUserId = SessionUtil.getUserId();
        systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
        CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
        customerSalesChanceDto.setManagerUserID(localUserId);
        //1.累计拓展机会 统计的客户
        int numOpportunitiesTotal = customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto);
        //2.30天新增机会
        LocalDateTime now = LocalDateTime.now();
        // LocalDateTime.toString always has the form yyyy-MM-ddTHH:mm..., so cutting at "T" leaves
        // a yyyy-MM-dd date 30 days back. The end is today's date in the same format, so this
        // window has dates only and no times.
        now = now.minus(30L, ChronoUnit.DAYS);
        String sNow = now.toString();
        String startDate = sNow.substring(0, sNow.indexOf("T"));
        System.out.println(now.toString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(new Date());
        customerSalesChanceDto.setTransDateStart(startDate);
        customerSalesChanceDto.setTransDateEnd(endDate);
        int numOpportunitiesThirty = customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto);
        //3.今年的新增机会
        String nowYear = new SimpleDateFormat("yyyy").format(new Date());
        // The year bounds carry the times 00:00:00 and 23:59:59, unlike the 30-day window. They
        // replace that window on the shared filter, so all four queries below see the current
        // calendar year.
        String nowTransDateStart = nowYear +"-01-01 00:00:00";
        String nowTransDateEnd = nowYear +"-12-31 23:59:59";
        customerSalesChanceDto.setTransDateStart(nowTransDateStart);
        customerSalesChanceDto.setTransDateEnd(nowTransDateEnd);
        //查询本年度的签约金额、签约面积及入账金额
        SalesChanceOverViewDto salesChanceOverViewDtoOne = customerSalesChanceDao.selectCurrentYearByManagerUserId(customerSalesChanceDto);
        //本年度新增机会数
        int numActualOpportunitiesYear = customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto);

        //查询 立项 更新日期在当前年的
        SalesChanceOverViewDto salesChanceOverViewDtoTwo = customerSalesChanceDao.selectActualYearByManagerUserId(customerSalesChanceDto);

        //查询最新标讯中的 投标企业 数量
        SalesChanceOverViewDto salesChanceOverViewDtoThree = customerSalesChanceDao.selectActualBidYearByManagerUserId(customerSalesChanceDto);


        //年度目标 查询
        CustomerSalesTarget customerSalesTarget = new CustomerSalesTarget();
        customerSalesTarget.setDepartmentPersonalId(localUserId);

        // Looks for the first parameter whose name equals the current year as text, ignoring case,
        // and uses its value, parsed as Integer, as the year target. If nothing matches,
        // yearTarget stays unset. A non-numeric value throws NumberFormatException.
        List<SysParamValue> yearTargetList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35051202L, salesChanceOverViewDto.getEnterpriseId());
        for (SysParamValue paramValue : yearTargetList) {
            if(nowYear.equalsIgnoreCase(paramValue.getParamValueName())){
                customerSalesTarget.setYearTarget(Integer.valueOf(paramValue.getParamValue()));
                break;
            }
        }

        List<SysParamValue> yearAmountList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35051201L, salesChanceOverViewDto.getEnterpriseId());
        // For each parameter, assessType is set to the parameter's value before the target query,
        // so each query asks for a different kind of yearly amount. The value "1" to "6" picks
        // which target field receives yearAmount. Any other value, or a null query result, sets
        // nothing, and a repeated value overwrites the earlier one.
        for (SysParamValue paramValue : yearAmountList) {
            customerSalesTarget.setAssessType(paramValue.getParamValue());
            CustomerSalesTargetReturnDto salesTargetReturnDto = customerSalesTargetDao.selectYearAmountByDepartmentPersonalId(customerSalesTarget);
            if(salesTargetReturnDto != null){
                if("1".equals(paramValue.getParamValue()))
                    salesChanceOverViewDto.setNumTargetManageArea(salesTargetReturnDto.getYearAmount());
                else if("2".equals(paramValue.getParamValue()))
                    salesChanceOverViewDto.setNumTargetContractAmount(salesTargetReturnDto.getYearAmount());
                else if("3".equals(paramValue.getParamValue()))
                    salesChanceOverViewDto.setNumTargetCurYearEntryAmount(salesTargetReturnDto.getYearAmount());
                else if("4".equals(paramValue.getParamValue()))
                    salesChanceOverViewDto.setNumTargetBidYear(salesTargetReturnDto.getYearAmount());
                else if("5".equals(paramValue.getParamValue()))
                    salesChanceOverViewDto.setNumTargetOpportunitiesYear(salesTargetReturnDto.getYearAmount());
                else if("6".equals(paramValue.getParamValue()))
                    salesChanceOverViewDto.setNumTargetEstablishmentYear(salesTargetReturnDto.getYearAmount());
            }
        }


        // The counts are always set. The amount fields are copied only from non-null query results
        // and otherwise keep the caller's values.
        salesChanceOverViewDto.setNumOpportunitiesTotal(numOpportunitiesTotal);
        salesChanceOverViewDto.setNumOpportunitiesThirty(numOpportunitiesThirty);
        if(salesChanceOverViewDtoOne != null) {

            salesChanceOverViewDto.setNumActualContractAmount(salesChanceOverViewDtoOne.getNumActualContractAmount());//签约金额
            salesChanceOverViewDto.setNumActualManageArea(salesChanceOverViewDtoOne.getNumActualManageArea());//签约面积
            salesChanceOverViewDto.setNumActualCurYearEntryAmount(salesChanceOverViewDtoOne.getNumActualCurYearEntryAmount());
        }
        salesChanceOverViewDto.setNumActualOpportunitiesYear(numActualOpportunitiesYear);
        if(salesChanceOverViewDtoTwo != null){
            salesChanceOverViewDto.setNumActualEstablishmentYear(salesChanceOverViewDtoTwo.getNumActualEstablishmentYear());
        }
        if(salesChanceOverViewDtoThree != null){
            salesChanceOverViewDto.setNumActualBidYear(salesChanceOverViewDtoThree.getNumActualBidYear());
        }
        return salesChanceOverViewDto;
    }

    @Override
    public List<CustomerSalesChanceDto> queryOverViewToBusinessDto(SalesChanceOverViewDto salesChanceOverViewDto) {
        // The filter holds only the current user's id. The list is returned exactly as the DAO
        // gives it.
        Long localUserId = SessionUtil.getUserId();
        systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
        CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
        customerSalesChanceDto.setManagerUserID(localUserId);
        //近期商机
        List<CustomerSalesChanceDto> customerSalesChanceDtos = customerSalesChanceDao.selectPageByManagerUserId(customerSalesChanceDto);
        return customerSalesChanceDtos;
    }

    @Override
    public List<SalesChanceOverViewDto> queryOverViewToWorkLogDto(SalesChanceOverViewDto salesChanceOverViewDto) {
        Long localUserId = SessionUtil.getUserId();
        systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
        CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
        customerSalesChanceDto.setManagerUserID(localUserId);
        //近期商机
        List<SalesChanceOverViewDto> overViewDtoList = new ArrayList<>();
        List<CustomerSalesChanceDto> customerSalesChanceDtos = customerSalesChanceDao.selectPageByManagerUserId(customerSalesChanceDto);
        // For each opportunity on the page, track records are queried by opportunity id and
        // current user. Only the first element of that list is used, so which record appears
        // depends on the DAO's ordering. Opportunities with no record produce no row, so the
        // result can be shorter than the page.
        if(customerSalesChanceDtos != null && !customerSalesChanceDtos.isEmpty()){
            for (CustomerSalesChanceDto salesChanceDto:customerSalesChanceDtos) {
                //跟进记录
                CustomerChanceTrackReturnDto customerChanceTrackReturnDto = new CustomerChanceTrackReturnDto();
                customerChanceTrackReturnDto.setChanceID(salesChanceDto.getID());
                customerChanceTrackReturnDto.setTrackUserID(localUserId);
                List<CustomerChanceTrackReturnDto> customerChanceTrackReturnDtos = customerChanceTrackDao.selectByTrackUserID(customerChanceTrackReturnDto);
                if(customerChanceTrackReturnDtos != null && !customerChanceTrackReturnDtos.isEmpty()){
                    CustomerChanceTrackReturnDto customerChanceTrackReturnDto1 = customerChanceTrackReturnDtos.get(0);
                    SalesChanceOverViewDto salesChanceOverViewDto1 = new SalesChanceOverViewDto();
                    //跟进内容
                    salesChanceOverViewDto1.setTrackContent(customerChanceTrackReturnDto1.getTrackContent());
                    // The track date is formatted as yyyy/MM/dd, not the yyyy-MM-dd used for the
                    // query filters.
                    String trackDate = new SimpleDateFormat("yyyy/MM/dd").format(customerChanceTrackReturnDto1.getTrackDate());
                    //跟进时间
                    salesChanceOverViewDto1.setTrackDate(trackDate);
                    //商机名称
                    salesChanceOverViewDto1.setChanceName(salesChanceDto.getChanceName());
                    //商机id
                    salesChanceOverViewDto1.setID(salesChanceDto.getID());
                    //客户id
                    salesChanceOverViewDto1.setCustomerID(salesChanceDto.getCustomerID());
                    //项目id
                    salesChanceOverViewDto1.setProjectID(salesChanceDto.getProjectID());
                    overViewDtoList.add(salesChanceOverViewDto1);
                }

            }

        }
        // Returns an empty list, never null, when the page is null, empty or has no tracked
        // opportunities.
        return overViewDtoList;
    }

    private <K, V> Set<K> getKeysByStream(Map<K, V> map, V value) {
        return map.entrySet().stream()
                .filter(kvEntry -> Objects.equals(kvEntry.getValue(), value))
                .map(Map.Entry::getKey).collect(Collectors.toSet());
    }


}
