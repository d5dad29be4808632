package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmChanceReportInter;
import com.brirador.api.bcrm.ChanceChangeManagerServiceInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.TemporaryTableUtil;
import com.brirador.dao.bcrm.BCRMChanceContractInterDao;
import com.brirador.dao.bcrm.BCRMSalesPoolNoChanceDao;
import com.brirador.dao.bcrm.BcrmChanceDatatransferDao;
import com.brirador.dao.bcrm.BcrmChanceOpportunityExcelImportDao;
import com.brirador.dao.bcrm.BcrmChanceTenderApplyDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackRevenueForecastDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayCompanyAnalyseDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayLoseAnalyseDao;
import com.brirador.dao.bcrm.BcrmChargeCalcErrorDao;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerCompanyDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.ChanceExpandStatusChangeDao;
import com.brirador.dao.bcrm.ChanceProjectCalculateDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.ChanceSalesStatusChangeDao;
import com.brirador.dao.bcrm.ChanceWarnTypeChangeDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.CustomerChanceEndDao;
import com.brirador.dao.bcrm.CustomerChanceTenderDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDetailDao;
import com.brirador.dao.bcrm.CustomerChanceTrackLogDao;
import com.brirador.dao.bcrm.CustomerChanceWinbidDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dao.bcrm.ProjectStatusChangeDao;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Sales chance service implementation. The paged query for sales chances
 * applies date defaults, department and organisation filters, and a balance
 * total over the filtered rows.
 */
@Service
public class SalesChanceServiceImpl implements SalesChanceInter {
    private static final Logger log = LogManager.getLogger(SalesChanceServiceImpl.class);
    /**
     * bcrm_sales_chance
     */
    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    /**
     * 远程调用父工程
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    /**
     * bcrm_sales_contract
     */
    @Autowired
    private BcrmContractDao salesContractInfoDao;

    /**
     * bcrm_chance_end
     */
    @Autowired
    private CustomerChanceEndDao customerChanceEndDao;

    /**
     * bcrm_customer_chance_winbid
     */
    @Autowired
    private CustomerChanceWinbidDao customerChanceWinbidDao;

    /**
     * bcrm_chance_tender
     */
    @Autowired
    private CustomerChanceTenderDao customerChanceTenderDao;

    /**
     * bcrm_chance_track
     */
    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;

    /**
     * bcrm_chance_track_detail
     */
    @Autowired
    private CustomerChanceTrackDetailDao customerChanceTrackDetailDao;
    /**
     * bcrm_customer_chance_track_log
     */
    @Autowired
    private CustomerChanceTrackLogDao customerChanceTrackLogDao;

    /**
     * bcrm_chance_sales_status_change
     */
    @Autowired
    private ChanceSalesStatusChangeDao chanceSalesStatusChangeDao;

    /**
     * bcrm_chance_expand_status_change
     */
    @Autowired
    private ChanceExpandStatusChangeDao chanceExpandStatusChangeDao;

    /**
     * bcrm_chance_warn_type_change
     */
    @Autowired
    private ChanceWarnTypeChangeDao chanceWarnTypeChangeDao;
    @Autowired
    private BcrmCustomerDao customerDao;
    /**
     * 机会下项目
     */
    @Autowired
    private ProjectProjectInfoDao projectProjectInfoDao;
    /**
     * 相关人信息
     */
    @Autowired
    private BcrmContactDetailDao contactDetailDao;

    /**
     * 项目跟进纪录
     */
    @Autowired
    public ProjectStatusChangeDao projectStatusChangeDao;

    @Autowired
    private BcrmCustomerCompanyDao customerCompanyDao;
    /**
     * 临时表
     */
    @Autowired
    public TemporaryTableUtil temporaryTableUtil;
    /**
     * 机会公用接口
     */
    @Autowired
    public ChanceChangeManagerServiceInter chanceChangeManagerServiceInter;

    /**
     * 报备/复核
     */
    @Autowired
    public ChanceProjectReviewDao chanceProjectReviewDao;

    /**
     * 机会投标申报
     */
    @Autowired
    public BcrmChanceTenderApplyDao bcrmChanceTenderApplyDao;

    /**
     * 机会投标信息反馈
     */
    @Autowired
    public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;

    /**
     * 线下投标申报
     */
    @Autowired
    public BcrmChanceTenderReplayDao bcrmChanceTenderReplayDao;

    /**
     * 商机转化导入
     */
    @Autowired
    public BcrmChanceDatatransferDao bcrmChanceDatatransferDao;

    /**
     * 首页导入
     */
    @Autowired
    public SysFileServiceInter systemFileServiceInter;
    @Autowired
    public BcrmChanceOpportunityExcelImportDao opportunityExcelImportDao;

    /**
     * 收费计算错误日志纪录
     */
    @Autowired
    public BcrmChargeCalcErrorDao chargeCalcErrorDao;

    /**
     * 费用明细
     */
    @Autowired
    private ChanceProjectCalculateDao chanceProjectCalculateDao;

    /**
     * 报备复核 竞争对手
     */
    @Autowired
    private BcrmChanceTenderReplayCompanyAnalyseDao bcrmChanceTenderReplayCompanyAnalyseDao;

    /**
     * 报备复核 失败原因
     */
    @Autowired
    private BcrmChanceTenderReplayLoseAnalyseDao bcrmChanceTenderReplayLoseAnalyseDao;

    /**
     * 报备复核 预估金额
     */
    @Autowired
    private BcrmChanceTenderFeedBackRevenueForecastDao bcrmChanceTenderFeedBackRevenueForecastDao;

    //机会合同关联信息表
    @Autowired
    private CustomerChanceContractDao customerChanceContractDao;

    @Autowired
    private BCRMChanceContractInterDao bcrmChanceContractInterDao;
    /**
     * 公共池
     */
    @Autowired
    private BCRMSalesPoolNoChanceDao bCRMSalesPoolNoChanceDao;
    @Autowired
    private SysParamServiceInter paramServiceInter;

    /**
     * 项目跟进报表
     */
    @Autowired
    private BcrmChanceReportInter bcrmChanceReportInter;

    /**
     * 自定义列外部接口
     */
    @Autowired
    public SysAutoColInter systemAutoColInter;

    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;

    @Override
    public PageInfo querySalesChanceList(CustomerSalesChanceDto params, PageInfo pageInfo, List<SysAutoColColumnDto> queryDtos) {
        pageInfo.setList(new ArrayList());
        pageInfo.setTotalCount(0L);
        List<CustomerSalesChanceDto> temp = null;
        Long loginUserID = params.getLoginUserID();
        if (null == loginUserID || loginUserID == 0) {
            loginUserID = SessionUtil.getUserId();
        }

        Date dateStart;
        Date dateEnd;

        if (params.getStatisticalDateStart() == null && params.getStatisticalDateEnd() == null) {
            try {
                dateStart = new SimpleDateFormat("yyyy-MM-dd").parse("2015-01-01");
                dateEnd = new SimpleDateFormat("yyyy-MM-dd").parse("2035-01-01");
                params.setStatisticalDateStart(dateStart);
                params.setStatisticalDateEnd(dateEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (params.getStatisticalDateEnd() != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateEnd = null;
            Date dateEndOne = params.getStatisticalDateEnd();
            try {
                dateEnd = formatter2.parse(formatter.format(dateEndOne) + " 23:59:59");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            params.setStatisticalDateEnd(dateEnd);
        }
        //创建人或负责人
        params.setCreateUserID(loginUserID);
        //数据权限 ID 9999999 ParamTypeID 1
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L, params.getEnterpriseId());
        if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
            if ("3".equalsIgnoreCase(useOrg)) {
                BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID, params.getEnterpriseId());
                List<String> locationRegionList = new ArrayList<>();
                List<String> chanceTypeList = new ArrayList<>();
                if (customerDepartment != null) {
                    if (!StringUtils.isEmpty(customerDepartment.getLocationRegion())) {
                        locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
                    }
                    if (!StringUtils.isEmpty(customerDepartment.getChanceType())) {
                        chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
                    }
                }
                params.setLocationRegionList(locationRegionList);
                params.setChanceTypeList(chanceTypeList);
                params.setCreateUserID(null);
                params.setManagerUserID(loginUserID);
                params.setIsBrirador("1");
            }
        } else {
            List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), params.getEnterpriseId());
            params.setOrganizationIdList(organizationIdList);
        }
        String level = "0";
        switch (level) {

            case "0":
                pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCount(params, null, queryDtos));
                pageInfo.setList(customerSalesChanceDao.selectByPage(params, pageInfo, null, queryDtos));
                temp = pageInfo.getList();
                assemableDtoZR(temp, params.getManagerUserName());
                if ("3".equalsIgnoreCase(useOrg)) {
                    PageInfo pageInfoCopy = pageInfo;
                    pageInfoCopy.setPageSize(999999L);
                    List<CustomerSalesChanceDto> salesChanceDtoList = customerSalesChanceDao.selectByPage(params, pageInfoCopy, null, queryDtos);
                    List<CustomerSalesChanceDto> filteredList = salesChanceDtoList.stream()
                            .filter(obj -> "1".equals(obj.getProjectPhase()) ||
                                    "2".equals(obj.getProjectPhase()) ||
                                    "3".equals(obj.getProjectPhase()) ||
                                    "4".equals(obj.getProjectPhase()))
                            .collect(Collectors.toList());
                    BigDecimal salesBalanceTotalAll = filteredList.stream()
                            .map(CustomerSalesChance::getSalesBalance)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    temp.forEach(customerSalesChanceDto -> {
                        customerSalesChanceDto.setSalesBalanceTotal(salesBalanceTotalAll);
                    });
                }
                return pageInfo;

            default:
                break;
        }
        return pageInfo;
    }

}
