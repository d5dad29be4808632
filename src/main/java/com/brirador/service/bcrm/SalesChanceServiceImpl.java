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
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.util.StringUtil;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import com.brirador.dto.bcrm.CustomerChanceTrackReturnDto;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.ChanceChangeManager;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerChanceTrackDetail;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.function.Function;
import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.apache.commons.beanutils.converters.DateConverter;
import org.springframework.util.CollectionUtils;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;
import com.brirador.entity.bcrm.Customer;
import com.brirador.pojo.common.Message;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.entity.bcrm.CustomerChanceEnd;
import com.brirador.entity.bcrm.CustomerChanceTender;
import com.brirador.entity.bcrm.CustomerChanceTrackLog;
import com.brirador.entity.bcrm.CustomerChanceWinbid;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.DateUtil;
import org.springframework.transaction.annotation.Transactional;
import com.brirador.dto.bcrm.ChanceProjectReviewDto;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.entity.bcrm.BcrmChanceTenderApply;
import com.brirador.entity.bcrm.ChanceWarnTypeChange;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.ProjectStatusChange;
import com.brirador.util.AutoColumnUtil;
import com.brirador.dto.bcrm.CustomerSalesChanceEveryStageExportDto;
import com.brirador.entity.bcrm.BCRMChanceContractInter;
import com.brirador.entity.bcrm.BcrmChanceDatatransfer;
import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.util.BpmDbUtil;
import java.util.Iterator;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmChanceOpportunityExcelImport;
import com.brirador.entity.bcrm.BcrmChargeCalcError;
import java.io.File;
import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import com.brirador.entity.sys.SysArea;
import com.brirador.entity.sys.SysUser;
import com.brirador.entity.bcrm.ChanceProjectCalculate;
import java.util.HashMap;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayCompanyAnalyse;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayLoseAnalyse;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBackRevenueForecast;
import java.util.Calendar;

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

	
	@Override
	public PageInfo querySalesChanceProjectPoolList(CustomerSalesChanceDto params, PageInfo pageInfo,List<SysAutoColColumnDto>queryDtos) {
		
		pageInfo.setList(new ArrayList<>());
		pageInfo.setTotalCount(0L);
		Long companyIDCopy = params.getEnterpriseId();
		List<CustomerSalesChanceDto> temp = null; 
		Long loginUserID = SessionUtil.getUserId();
		if (loginUserID == null || loginUserID == 0L) {
			loginUserID = params.getLoginUserID();
		}

		// 系统参数 9999999/1 决定商机的组织筛选方式
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L,
				params.getEnterpriseId());
		if(null != useOrg && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
			if("3".equalsIgnoreCase(useOrg)) {
				BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
				List<String> locationRegionList = new ArrayList<>();
				List<String> chanceTypeList = new ArrayList<>();
				if(null != customerDepartment) {
					if(!StringUtils.isEmpty(customerDepartment.getLocationRegion())) {
						locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
					}
					if(!StringUtils.isEmpty(customerDepartment.getChanceType())) {
						chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
					}
				}
				
				params.setLocationRegionList(locationRegionList);
				params.setChanceTypeList(chanceTypeList);
				params.setCreateUserID(null);
				params.setManagerUserID(loginUserID);
			}	
		}else {
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().
					getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		}

		
		String level = "0";
			if("合计".equals(params.getCompanyID())) {
				params.setCompanyID("-1");
			}
		// 状态
		params.setExpandStatus("");
		if ("1".equals(params.getSearchProjectPool())) {
			params.setChanceStatus(params.getChanceStatusOne());
		} else if ("5".equals(params.getSearchProjectPool())) {
		} else if ("3".equals(params.getSearchProjectPool())) {
		} else if ("2".equals(params.getSearchProjectPool())) {
		}
		loginUserID = SessionUtil.getUserId();
		List<CustomerSalesChanceDto> tempThree = new ArrayList<CustomerSalesChanceDto>();
		if ("3".equals(params.getSearchProjectPool())) {
			// 默认，无属性
			if ("空".equals(params.getCompanyID())) {
				params.setCompanyID("-1");

				List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao.selectByPage(
						loginUserID);
				if (bcrmSalesPoolNoChances != null && !bcrmSalesPoolNoChances.isEmpty()) {
					String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
					if (!"".equals(noChance)) {
						noChance = indexNoChance(noChance, bcrmSalesPoolNoChances);
						List<String> list = Arrays.asList(noChance.split(","));
						switch (level) {
						default:
							pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountProjectPoolByIsWinWithNull(params, null,StringUtil.list2Str(list), queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByIsWinWithNull(params,
									pageInfo,null, StringUtil.list2Str(list), queryDtos));
							break;
						}
					}
				}

			} else {
				switch (level) {
				default:
					pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountProjectPoolByIsWin(params,null,queryDtos));
					pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByIsWin(params, pageInfo,null,queryDtos));
					break;
				}
			}
			temp = pageInfo.getList();
			tempThree = temp;

			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("2".equals(params.getSearchProjectPool())) {
			// 默认，无属性
			if ("空".equals(params.getCompanyID())) {
				params.setCompanyID("-1");
				List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao.selectByPage(
						loginUserID);
				if (bcrmSalesPoolNoChances != null && !bcrmSalesPoolNoChances.isEmpty()) {
					String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
					if (!"".equals(noChance)) {
						noChance = indexNoChance(noChance, bcrmSalesPoolNoChances);
						List<String> list = Arrays.asList(noChance.split(","));
						switch (level) {
						default:
							pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountProjectPoolByTenderOpenTimeWithNull(params,null, StringUtil.list2Str(list), queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByTenderOpenTimeWithNull(params,
									pageInfo,null, StringUtil.list2Str(list), queryDtos));
							break;
						}
					}
				}

			} else {
				switch (level) {
				default:
					pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountProjectPoolByTenderOpenTime(params,null,queryDtos));
					pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByTenderOpenTime(params, pageInfo,null,queryDtos));
					break;
				}
			}
			temp = pageInfo.getList();
			tempThree = temp;
			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("11".equals(params.getSearchProjectPool()) || "11".equals(params.getSearchProjectPoolOne())) {
			String viewtype = "";
			String timetype = "";
			String year = "";
			String startmonth = "";
			String endmonth = "";
			String remindFiled = "";
			if ("11".equals(params.getSearchProjectPoolOne())) {
				viewtype = params.getViewtypeOne();
				timetype = params.getTimetypeOne();
				year = params.getYearOne();
				startmonth = params.getStartmonthOne();
				endmonth = params.getEndmonthOne();
				remindFiled = params.getRemindFiledOne();
			} else {
				viewtype = params.getViewtype();
				timetype = params.getTimetype();
				year = params.getYear();
				startmonth = params.getStartmonth();
				endmonth = params.getEndmonth();
				remindFiled = params.getRemindFiled();
			}
			if ("0".equals(timetype)) {
				startmonth = year + "-01-01";
				endmonth = year + "-12-31 23:59:59";
			} else if ("3".equals(timetype)) {
				startmonth = startmonth + "-01";
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
				try {
					String daysOfMonth = String.valueOf(getDaysOfMonth(sdf.parse(endmonth)));
					endmonth = endmonth + "-" + daysOfMonth + " 23:59:59";
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			String subYear = startmonth.substring(0, startmonth.indexOf("-"));
			params.setTransDateStart(startmonth);
			params.setTransDateEnd(endmonth);
			if ("非住宅".equals(params.getBusinessFormatType())) {
				params.setBusinessFormatType("0");
			} else if ("住宅".equals(params.getBusinessFormatType())) {
				params.setBusinessFormatType("1");
			} 
			if (("".equals(viewtype)) && ("2".equals(params.getIsChooseOne()))) {
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenNotProjectReview(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenNotProjectReview(params, pageInfo));
			} else if (("".equals(viewtype)) && ("2".equals(params.getIsChooseTwo()))) 
				{
				params.setChanceStatusRIH("777");
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenProjectReview(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenProjectReview(params, pageInfo));
			}

			else if (("".equals(viewtype)) && ("2".equals(params.getIsChooseThree()))) {
				params.setChanceStatusRIH("888");
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenTenderApply(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenTenderApply(params, pageInfo));
			} 
			else if (("".equals(viewtype)) && ("2".equals(params.getIsChooseFour()))) {
				params.setChanceStatusRIH("999");
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVten(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVten(params, pageInfo));
			} else if ("1".equals(viewtype) || (("".equals(viewtype)) && ("已中标".equals(params.getBusinessFormatType()))) || "1".equals(params.getIsChooseThree())) {
				if ("curYearFoundation".equals(remindFiled)) {
					params.setChanceStatusRIH("666");
					params.setYear(subYear);
					pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVten(params));
					pageInfo.setList(customerSalesChanceDao.selectByPageToVten(params, pageInfo));
				} else {
					if ("averageFee".equals(remindFiled)) {
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVten(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVten(params, pageInfo));
					} else {
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVten(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVten(params, pageInfo));
					}
				}
			} else if ("2".equals(viewtype)) {
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenChanceNum(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenChanceNum(params, pageInfo));
			} else if ("0".equals(viewtype) || (("".equals(viewtype)) && ("有效商机".equals(params.getBusinessFormatType()))) || "1".equals(params.getIsChooseFife())) {
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenEffective(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenEffective(params, pageInfo));
			} else if ("3".equals(viewtype) || (("".equals(viewtype)) && ("已立项".equals(params.getBusinessFormatType()))) || "1".equals(params.getIsChooseOne())) {
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenProjectReview(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenProjectReview(params, pageInfo));
			} else if ("4".equals(viewtype) || (("".equals(viewtype)) && ("已投标".equals(params.getBusinessFormatType()))) || "1".equals(params.getIsChooseTwo())) {
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenTenderApply(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenTenderApply(params, pageInfo));
			} else if ("5".equals(viewtype) || (("".equals(viewtype)) && ("已签约".equals(params.getBusinessFormatType()))) || "1".equals(params.getIsChooseFour())) {
				params.setCompanyIDCopy(String.valueOf(companyIDCopy));
				pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenContract(params));
				pageInfo.setList(customerSalesChanceDao.selectByPageToVtenContract(params, pageInfo));
			}
			temp = pageInfo.getList();
			tempThree = temp;
			assemableDtoZR(tempThree, params.getManagerUserName());
			// 业务人员报表
		} else if ("21".equals(params.getSearchProjectPool())) {
			Long localUserId = SessionUtil.getUserId();
			systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

			CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
			customerSalesChanceDto.setManagerUserID(localUserId);
			// 查询总数
			pageInfo.setTotalCount((long) customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto));
			// 查询信息结果列表
			pageInfo.setList(customerSalesChanceDao.selectByPageToOpportunitiesTotal(customerSalesChanceDto, pageInfo));

			tempThree = pageInfo.getList();
			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("22".equals(params.getSearchProjectPool())) {
			// 业务人员近30天报表
			Long localUserId = SessionUtil.getUserId();
			systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

			CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
			customerSalesChanceDto.setManagerUserID(localUserId);

			LocalDateTime now = LocalDateTime.now();
			// 减30天
			now = now.minus(30, ChronoUnit.DAYS);
			String sNow = now.toString();
			String startDate = sNow.substring(0, sNow.indexOf("T"));
			System.out.println(now.toString());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String endDate = sdf.format(new Date());
			customerSalesChanceDto.setTransDateStart(startDate);
			customerSalesChanceDto.setTransDateEnd(endDate);

			// 查询总数
			pageInfo.setTotalCount((long) customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto));
			// 查询信息结果列表
			pageInfo.setList(customerSalesChanceDao.selectByPageToOpportunitiesTotal(customerSalesChanceDto, pageInfo));

			tempThree = pageInfo.getList();
			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("23".equals(params.getSearchProjectPool())) {
			// 业务人员当前年度报表
			Long localUserId = SessionUtil.getUserId();
			systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

			CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
			customerSalesChanceDto.setManagerUserID(localUserId);
			// 当前年度
			SimpleDateFormat sdfy = new SimpleDateFormat("yyyy");
			String nowYear = sdfy.format(new Date());
			String nowTransDateStart = nowYear + "-01-01 00:00:00";
			String nowTransDateEnd = nowYear + "-12-31 23:59:59";
			customerSalesChanceDto.setTransDateStart(nowTransDateStart);
			customerSalesChanceDto.setTransDateEnd(nowTransDateEnd);
			// 查询总数
			pageInfo.setTotalCount((long) customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto));
			// 查询信息结果列表
			pageInfo.setList(customerSalesChanceDao.selectByPageToOpportunitiesTotal(customerSalesChanceDto, pageInfo));

			tempThree = pageInfo.getList();
			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("24".equals(params.getSearchProjectPool())) {
			// 业务人员年度已签约报表
			Long localUserId = SessionUtil.getUserId();
			systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

			CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
			customerSalesChanceDto.setManagerUserID(localUserId);
			// 当前年度
			SimpleDateFormat sdfy = new SimpleDateFormat("yyyy");
			String nowYear = sdfy.format(new Date());
			String nowTransDateStart = nowYear + "-01-01 00:00:00";
			String nowTransDateEnd = nowYear + "-12-31 23:59:59";
			customerSalesChanceDto.setTransDateStart(nowTransDateStart);
			customerSalesChanceDto.setTransDateEnd(nowTransDateEnd);
			// 查询总数
			pageInfo.setTotalCount(customerSalesChanceDao.selectActualYearByManagerUserIdCOUNT(customerSalesChanceDto));
			// 查询信息结果列表
			pageInfo.setList(customerSalesChanceDao.selectActualYearByManagerUserIdPage(customerSalesChanceDto, pageInfo));

			tempThree = pageInfo.getList();
			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("25".equals(params.getSearchProjectPool())) {
			// 业务人员年度已中标报表
			Long localUserId = SessionUtil.getUserId();
			systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

			CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
			customerSalesChanceDto.setManagerUserID(localUserId);
			// 当前年度
			SimpleDateFormat sdfy = new SimpleDateFormat("yyyy");
			String nowYear = sdfy.format(new Date());
			String nowTransDateStart = nowYear + "-01-01 00:00:00";
			String nowTransDateEnd = nowYear + "-12-31 23:59:59";
			customerSalesChanceDto.setTransDateStart(nowTransDateStart);
			customerSalesChanceDto.setTransDateEnd(nowTransDateEnd);
			// 查询总数
			pageInfo.setTotalCount(
					customerSalesChanceDao.selectActualBidYearByManagerUserIdCOUNT(customerSalesChanceDto));
			// 查询信息结果列表
			pageInfo.setList(
					customerSalesChanceDao.selectActualBidYearByManagerUserIdPage(customerSalesChanceDto, pageInfo));

			tempThree = pageInfo.getList();
			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("31".equals(params.getSearchProjectPool())) {
			Long localUserId = SessionUtil.getUserId();
			systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

			CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
			customerSalesChanceDto.setManagerUserID(localUserId);
			// 查询总数
			pageInfo.setTotalCount(customerSalesChanceDao.selectByManagerUserIdCOUNT(customerSalesChanceDto));
			// 查询信息结果列表
			pageInfo.setList(customerSalesChanceDao.selectPageByManagerUserIdPage(customerSalesChanceDto, pageInfo));
			tempThree = pageInfo.getList();
			assemableDtoZR(tempThree, params.getManagerUserName());
		} else if ("51".equals(params.getSearchProjectPool())) {
			SessionUtil.getUserId();

			CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
			customerSalesChanceDto.setWarnReportTypeOne(params.getWarnReportTypeOne());
			customerSalesChanceDto.setCompanyIDOne(params.getCompanyIDOne());
			customerSalesChanceDto.setWarnDayOne(params.getWarnDayOne());
			String levels ="0";
			String chanceIds = "-1";
			switch (levels) {
				default:
					List<String> idsStr = 	bcrmChanceReportInter.getChanceWorkWarnTableList(customerSalesChanceDto, chanceIds);
					String ss = StringUtils.join(idsStr, ",");
					if("".equals(ss)) {
						pageInfo.setList(new ArrayList<CustomerSalesChanceDto>());
					}else {
						pageInfo.setList(customerSalesChanceDao.selectByPageTransDataForOne(customerSalesChanceDto, pageInfo,ss));
					}
					pageInfo.setTotalCount(Long.parseLong(idsStr.size()+""));
					tempThree = pageInfo.getList();
					assemableDtoZR(tempThree, params.getManagerUserName());
					break;
				}
		} else {
			// 结束时间后追加 23:59:59
			if (!("".equals(params.getEndTime())) && params.getEndTime() != null) {
				String endTime1 = params.getEndTime() + " 23:59:59";
				params.setEndTime(endTime1);
			}

			// 默认，无属性
			if ("空".equals(params.getCompanyID())) {
				params.setCompanyID("-1");
				List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao.selectByPage(
						loginUserID);
				if (bcrmSalesPoolNoChances != null && !bcrmSalesPoolNoChances.isEmpty()) {
					String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
					if (!"".equals(noChance)) {
						noChance = indexNoChance(noChance, bcrmSalesPoolNoChances);
						List<String> list = Arrays.asList(noChance.split(","));
						switch (level) {
						default:
							pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountProjectPoolWithNull(params,null,StringUtil.list2Str(list), queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolWithNull(params, pageInfo,null,StringUtil.list2Str(list), queryDtos));
			
							break;
						}
						
					}
				}

			} else {
				// 默认，有属性
				switch (level) {
				default:
					pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountProjectPool(params,null,queryDtos));
					pageInfo.setList(customerSalesChanceDao.selectByPageProjectPool(params, pageInfo,null,queryDtos));

					break;
				}
				
			}
			pageInfo.getTotalCount();
			temp = pageInfo.getList();
			tempThree = temp;
			assemableDtoZR(tempThree, params.getManagerUserName());
		}
		return pageInfo;
	}

    /**
     * Fills display names on each DTO in place, for the detail view that uses assemableDtoZR. All
     * code lookups use the enterprise of the first element, so every element is assumed to share
     * it. If the list is empty, enterpriseId stays 0.
     */
    private void assemableDtoZR(List<CustomerSalesChanceDto> orign, String userName) {
        Long enterpriseId = 0L;
        if (orign != null && orign.size() > 0) {
            enterpriseId = orign.get(0).getEnterpriseId();
        }
        // Collects manager IDs so all managers are fetched in one remote call rather than one call
        // per row.
        List<Long> ids = new ArrayList<>();
        for (CustomerSalesChanceDto temp : orign) {
            ids.add(temp.getManagerUserID());
        }
        List<SysUserDto> userlist = null;
        if (!CollectionUtils.isEmpty(ids)) {
            userlist = systemRemoteHandle.getSysUserServiceInter().getSysUserDtosByIds(ids);
        }
        List<SysParamValue> salesStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051501L, enterpriseId);
        List<SysParamValue> chanceSourceList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L, enterpriseId);
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051503L, enterpriseId);
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35054653L, enterpriseId);
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051505L, enterpriseId);
        List<SysParamValue> expandStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051507L, enterpriseId);
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051101L, enterpriseId);
        List<SysParamValue> businessFormatList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051522L, enterpriseId);
        List<SysParamValue> propertyTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L, enterpriseId);
        List<SysParamValue> sourcesOfCluesList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051533L, enterpriseId);
        List<SysParamValue> projectPhaseList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051535L, enterpriseId);

        List<CustomerSalesChanceDto> result = new ArrayList<>();
        // A value of "3" turns on the follow-up fields below (follow-through text, progress, risk,
        // next-step plan). Any other value leaves those fields untouched.
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(Long.valueOf(9999999), 1L, enterpriseId);
        Map<Long, CustomerChanceTrack> customerChanceTrackMap = null;
        Map<Long, CustomerChanceTrackDetail> customerChanceTrackDetailMap = null;
        // Both maps are built only in this mode. The loop below reads them only when the same "3"
        // check passes, so they are never read while null.
        if ("3".equalsIgnoreCase(useOrg) && !CollectionUtils.isEmpty(orign)) {
            List<Long> idList = orign.stream().map(CustomerSalesChance::getID).distinct().collect(Collectors.toList());
            List<CustomerChanceTrack> byChanceIdList = customerChanceTrackDao.getByChanceIdList(idList);
            // Keyed by chance ID. When a chance has several tracks, the merge function keeps the
            // one that comes later in the DAO result.
            customerChanceTrackMap = byChanceIdList.stream().collect(Collectors.toMap(CustomerChanceTrack::getChanceID, Function.identity(), (v1, v2) -> v2));
            List<Long> trackIdList = byChanceIdList.stream().map(CustomerChanceTrack::getID).distinct().collect(Collectors.toList());
            List<CustomerChanceTrackDetail> byTrackIdList = customerChanceTrackDetailDao.getByTrackIdList(trackIdList);
            // Details are fetched through the track IDs but keyed by their own chance ID.
            // Duplicates keep the later entry.
            customerChanceTrackDetailMap = byTrackIdList.stream().collect(Collectors.toMap(CustomerChanceTrackDetail::getChanceId, Function.identity(), (v1, v2) -> v2));
        }
        for (CustomerSalesChanceDto temp : orign) {
            if ("3".equalsIgnoreCase(useOrg)) {
                CustomerChanceTrack customerChanceTrack = customerChanceTrackMap.get(temp.getID());
                if (customerChanceTrack != null) {
                    // With no title the text is user name plus content. Otherwise it reads user
                    // name, then "与", then title, then content.
                    if (StringUtils.isEmpty(customerChanceTrack.getTrackTitle())) {
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName() + customerChanceTrack.getTrackContent());
                    } else {
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName() + "与" + customerChanceTrack.getTrackTitle() + customerChanceTrack.getTrackContent());
                    }
                }

                CustomerChanceTrackDetail customerChanceTrackDetail = customerChanceTrackDetailMap.get(temp.getID());
                if (customerChanceTrackDetail != null) {
                    temp.setCurrentProgress(customerChanceTrackDetail.getCurrentProgress());
                    temp.setRiskOversight(customerChanceTrackDetail.getRiskOversight());
                    temp.setNextStepPlan(customerChanceTrackDetail.getNextStepPlan());
                }

            }
            // This latest-track summary is filled in every mode, independent of the "3" branch
            // above.
            CustomerChanceTrackReturnDto ct = customerChanceTrackDao.getTrackByID(temp.getID());
            if (ct != null) {
                // A new formatter is made per row because SimpleDateFormat is not thread-safe. The
                // date is rendered as, for example, "2020-01-31 09:05:00".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String sDate = sdf.format(ct.getTrackDate());
                temp.setTrackContent(sDate + " " + ct.getTrackUserName() + ct.getTrackContent());
            }

            ProjectProjectInfo p = projectProjectInfoDao.selectByIdWY(temp.getProjectID());
            // The business model is stored as a list of IDs. An empty string is passed on when the
            // project or its model is missing, giving an empty name.
            String b = "";
            if (p != null && (p.getBusinessModel() != null) && !"".equals(p.getBusinessModel())) {
                b = p.getBusinessModel();
            }
            List<SysParamValue> paramsV = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051102L, enterpriseId);
            List<Long> ids1 = StringUtil.getLongList(b);
            String name = "";
            for (Long model : ids1) {
                // Names are joined with a full-width comma "，". The substring then drops that
                // single trailing character, so IDs "1,2" become "Name1，Name2".
                name += getParamNameByTypeId(model, paramsV) + "，";
            }
            if (!"".equals(name)) {
                name = name.substring(0, name.length() - 1);
            }
            temp.setBusinessModelName(name);
            //商机来源
            if (!StringUtils.isEmpty(temp.getSourcesOfClues())) {
                for (SysParamValue paramValue : sourcesOfCluesList) {
                    if (paramValue.getParamValue().equalsIgnoreCase(temp.getSourcesOfClues())) {
                        temp.setSourcesOfCluesName(paramValue.getParamValueName());
                        break;
                    }
                }
            }
            if (!StringUtils.isEmpty(temp.getProjectPhase())) {

                for (SysParamValue paramValue : projectPhaseList) {
                    if (paramValue.getParamValue().equalsIgnoreCase(temp.getProjectPhase())) {
                        temp.setProjectPhaseName(paramValue.getParamValueName());
                        break;
                    }
                }
            }

            //物业类型
            String propertyType = temp.getPropertyTypeOne();
            // A comma-separated value becomes a comma-joined list of names, and codes with no
            // matching entry are dropped. A single value that has no match keeps its raw code. A
            // null value is left as null.
            if (propertyType != null) {
                if (propertyType.contains(",")) {
                    //分割
                    List<String> contentsList13 = Arrays.asList(propertyType.split(","));
                    int content13Num = 0;
                    String paramValueNameAll = "";
                    for (String contentOne : contentsList13) {
                        for (SysParamValue paramValue : propertyTypeList) {
                            if (contentOne.equalsIgnoreCase(paramValue.getParamValue())) {

                                if ("".equals(paramValueNameAll)) {
                                    paramValueNameAll = paramValue.getParamValueName();
                                } else {
                                    paramValueNameAll = paramValueNameAll + "," + paramValue.getParamValueName();
                                }
                            }
                        }
                    }
                    temp.setPropertyTypeOne(paramValueNameAll);
                } else {
                    for (SysParamValue paramValue : propertyTypeList) {
                        if (propertyType.equalsIgnoreCase(paramValue.getParamValue())) {
                            temp.setPropertyTypeOne(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
            }

            // Fills the manager name before the filter below, because the filter tests that name.
            for (SysUserDto user : userlist) {
                if (temp.getManagerUserID().equals(user.getUserId())) {
                    temp.setManagerUserName(user.getUserName());
                    break;
                }
            }
            // With a blank userName every row passes. Otherwise only rows whose manager name
            // contains userName get the status, source, format, expand-status and company names
            // filled. Rows that fail keep only the fields set above.
            if (StringUtil.isBlank(userName) || !StringUtil.isBlank(temp.getManagerUserName()) && temp.getManagerUserName().contains(userName)) {

                for (SysParamValue paramValue : salesStatusList) {
                    if (temp.getSalesStatus().equalsIgnoreCase(paramValue.getParamValue())) {
                        temp.setSalesStatusName(paramValue.getParamValueName());
                        break;
                    }
                }

                for (SysParamValue paramValue : chanceSourceList) {
                    if (temp.getChanceSource().equalsIgnoreCase(paramValue.getParamValue())) {
                        temp.setChanceSourceName(paramValue.getParamValueName());
                        break;
                    }
                }

                // Overwrites the business format code with its display name. field2 of the
                // matching entry goes to remarkOne. After this the field no longer holds the code.
                if (!"".equals(temp.getBusinessFormat()) && temp.getBusinessFormat() != null) {
                    for (SysParamValue paramValue : businessFormatList) {
                        if (temp.getBusinessFormat().equalsIgnoreCase(paramValue.getParamValue())) {
                            temp.setBusinessFormat(paramValue.getParamValueName());
                            temp.setRemarkOne(paramValue.getField2());
                            break;
                        }
                    }
                }

                for (SysParamValue paramValue : expandStatusList) {
                    if (paramValue.getParamValue().equalsIgnoreCase(temp.getExpandStatus())) {
                        temp.setExpandStatusName(paramValue.getParamValueName());
                        break;
                    }
                }

                if (!StringUtil.isBlank(temp.getCompanyID())) {
                    String CompanyName = "";
                    // Company IDs are comma-separated. Departments that are not found are skipped,
                    // and the ancestor names of the rest are joined with ",". For example, two
                    // found IDs give "A,B".
                    String[] companyIds = temp.getCompanyID().split(",");
                    for (int i = 0; i < companyIds.length; i++) {
                        SysDepartment systemDepartment = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(companyIds[i], temp.getEnterpriseId());
                        if (systemDepartment != null) {
                            CompanyName += systemDepartment.getAncestorName() + ",";
                        }
                    }
                    if (!"".equals(CompanyName)) {
                        temp.setCompanyName(CompanyName.substring(0, CompanyName.length() - 1));
                    }
                }
                // When this setting's value is "1", the contract finish time is shown as the BPM
                // finish time. The setting is fetched once per row that passes the filter.
                SysParamValue systemParamValue = paramServiceInter.getSysParamValueByTypeIdAndValueId(35051555L, 1L, enterpriseId);
                if (systemParamValue != null && "1".equals(systemParamValue.getParamValue())) {
                    temp.setBpmFinishTime(temp.getContractFinishTime());
                }
                result.add(temp);
            }
        }
    }

    /**
     * The lighter variant used by querySalesChance. It has no manager-name filter and no follow-up
     * fields, but it does resolve project type, chance percent, chance status and warn type. DTOs
     * are changed in place.
     */
    private void assemableDto(List<CustomerSalesChanceDto> orign, String userName) {
        Long enterpriseId = 0L;
        if (orign != null && orign.size() > 0) {
            enterpriseId = orign.get(0).getEnterpriseId();
        }
        List<SysParamValue> salesStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051501L, enterpriseId);
        List<SysParamValue> chanceSourceList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L, enterpriseId);
        List<SysParamValue> chancePercentList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051503L, enterpriseId);
        List<SysParamValue> chanceStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051504L, enterpriseId);
        List<SysParamValue> warnTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051505L, enterpriseId);
        List<SysParamValue> expandStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051507L, enterpriseId);
        List<SysParamValue> projectTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051101L, enterpriseId);
        // The business-model list is fetched once here, where assemableDtoZR fetches it again for
        // every row.
        List<SysParamValue> paramsV = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051102L, enterpriseId);

        List<CustomerSalesChanceDto> result = new ArrayList<>();
        for (CustomerSalesChanceDto temp : orign) {
            CustomerChanceTrackReturnDto ct = customerChanceTrackDao.getTrackByID(temp.getID());
            if (ct != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String sDate = sdf.format(ct.getTrackDate());

                temp.setTrackContent(sDate + " " + ct.getTrackUserName() + ct.getTrackContent());
            }

            ProjectProjectInfo p = projectProjectInfoDao.selectByIdWY(temp.getProjectID());
            String b = "";
            if (p != null && (p.getBusinessModel() != null) && !"".equals(p.getBusinessModel())) {
                b = p.getBusinessModel();
            }

            List<Long> ids1 = StringUtil.getLongList(b);
            String name = "";
            for (Long model : ids1) {
                // Same joining as in assemableDtoZR: the full-width "，" separator is added after
                // each name and the trailing one is then removed.
                name += getParamNameByTypeId(model, paramsV) + "，";
            }
            if (!"".equals(name)) {
                name = name.substring(0, name.length() - 1);
            }
            temp.setBusinessModelName(name);

            for (SysParamValue value : projectTypeList) {
                if (value.getParamValue().equalsIgnoreCase(temp.getProjectType())) {
                    temp.setProjectTypeName(value.getParamValueName());
                    break;
                }
            }

            for (SysParamValue paramValue : salesStatusList) {
                if (temp.getSalesStatus().equalsIgnoreCase(paramValue.getParamValue())) {
                    temp.setSalesStatusName(paramValue.getParamValueName());
                    break;
                }
            }

            for (SysParamValue paramValue : chanceSourceList) {
                if (temp.getChanceSource().equalsIgnoreCase(paramValue.getParamValue())) {
                    temp.setChanceSourceName(paramValue.getParamValueName());
                    break;
                }
            }

            for (SysParamValue paramValue : chancePercentList) {
                if (temp.getChancePercent().equalsIgnoreCase(paramValue.getParamValue())) {
                    temp.setChancePercentName(paramValue.getParamValueName());
                    break;
                }
            }

            for (SysParamValue paramValue : chanceStatusList) {
                if (temp.getChanceStatus().equalsIgnoreCase(paramValue.getParamValue())) {
                    temp.setChanceStatusName(paramValue.getParamValueName());
                    break;
                }
            }

            for (SysParamValue paramValue : warnTypeList) {
                if (paramValue.getParamValue().equalsIgnoreCase(temp.getWarnType())) {
                    temp.setWarnTypeName(paramValue.getParamValueName());
                    break;
                }
            }
            for (SysParamValue paramValue : expandStatusList) {
                if (paramValue.getParamValue().equalsIgnoreCase(temp.getExpandStatus())) {
                    temp.setExpandStatusName(paramValue.getParamValueName());
                    break;
                }
            }
            if (!StringUtil.isBlank(temp.getCompanyID())) {
                String CompanyName = "";
                String[] companyIds = temp.getCompanyID().split(",");
                for (int i = 0; i < companyIds.length; i++) {
                    SysDepartment systemDepartment = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(companyIds[i], temp.getEnterpriseId());
                    if(systemDepartment != null){
                        CompanyName += systemDepartment.getAncestorName() + ",";
                    }
                }
                if (!"".equals(CompanyName)) {
                    temp.setCompanyName(CompanyName.substring(0, CompanyName.length() - 1));
                }
            }
            result.add(temp);
        }
    }

    @Override
    public CustomerSalesChanceDto querySalesChance(Long id) {
        CustomerSalesChance record = customerSalesChanceDao.selectByPrimaryKey2(id);
        if (null == record) {
            return null;
        } else {
            CustomerSalesChanceDto temp = new CustomerSalesChanceDto();
            try {
                // 向ConvertUtilsBean中注册BigDecimalConverter
                BigDecimalConverter bd = new BigDecimalConverter(BigDecimal.ZERO);
                ConvertUtils.register(bd, BigDecimal.class);

                BeanUtilsBean beanUtils = BeanUtilsBean.getInstance();
                // A null default means a null or unconvertible Date is copied as null rather than
                // raising an error. This registration is on the shared singleton.
                beanUtils.getConvertUtils().register(new DateConverter(null), Date.class);

                beanUtils.copyProperties(temp, record);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // If the copy fails, the error is only printed and the partly filled DTO is still
                // decorated and returned.
                e.printStackTrace();
            }

            // Wrapped in a list so the list-based assembler can be reused. The assembler changes
            // temp in place, so list.get(0) is temp.
            List<CustomerSalesChanceDto> list = new ArrayList<>();
            list.add(temp);
            // A null userName skips the manager-name filter.
            assemableDto(list, null);
            return list.get(0);
        }

    }

    /**
     * 根据id查询客户机会详情
     *
     * @param id
     * @return 客户机会Dto对象
     */
    @Override
    public CustomerSalesChanceDto querySalesChanceOpportunity(Long id) {
        CustomerSalesChance record = customerSalesChanceDao.selectByPrimaryKey2(id);
        if (null == record) {
            return null;
        } else {
            CustomerSalesChanceDto temp = new CustomerSalesChanceDto();
            try {
                // 向ConvertUtilsBean中注册BigDecimalConverter
                BigDecimalConverter bd = new BigDecimalConverter(BigDecimal.ZERO);
                ConvertUtils.register(bd, BigDecimal.class);

                BeanUtilsBean beanUtils = BeanUtilsBean.getInstance();
                beanUtils.getConvertUtils().register(new DateConverter(null), Date.class);

                beanUtils.copyProperties(temp, record);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }

            List<CustomerSalesChanceDto> list = new ArrayList<>();
            list.add(temp);
            // The ZR assembler is used here, so this detail view also gets follow-up fields, clue
            // source, project phase and property type names.
            assemableDtoZR(list, null);
            return list.get(0);
        }

    }

    /**
     * 变更负责人
     *
     * @param userID
     * @param userName
     * @param id
     */
    @Override
    public void updateManagerUserById(Long userID, String userName, Long id) {
        // The current session user is recorded as the person who made the change, not as the new
        // manager.
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKeyEvery(id);
        // 变更负责人记录
        ChanceChangeManager chanceChangeManager = new ChanceChangeManager();
        chanceChangeManager.setChanceID(customerSalesChance.getID());
        chanceChangeManager.setTrackUserID(localUserId);
        chanceChangeManager.setTrackUserName(localUserName);
        chanceChangeManager.setTrackDate(new Date());
        chanceChangeManager.setOldManagerUserID(customerSalesChance.getManagerUserID());
        chanceChangeManager.setOldManagerUserName(customerSalesChance.getManagerUserName());
        chanceChangeManager.setNewManagerUserID(userID);
        chanceChangeManager.setNewManagerUserName(userName);
        chanceChangeManager.setRemark(null);
        chanceChangeManager.setCreateUserID(localUserId);
        chanceChangeManager.setCreateUserName(localUserName);
        chanceChangeManager.setCreateDate(new Date());
        // 判断更改负责人名称是否相同；若相同不添加变更记录，若不相同就添加变更记录;
        if (!userName.equals(customerSalesChance.getManagerUserName())) {
            chanceChangeManagerServiceInter.addChanceChangeManager(chanceChangeManager);
        }
        customerSalesChance.setManagerUserID(userID);
        customerSalesChance.setManagerUserName(userName);
        BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack = bcrmChanceTenderFeedBackDao.selectByChanceId(id);
        // The per-user also moves to the new manager when it is unset, when the chance has no
        // tender feedback, or when isWin is anything but 0. If the feedback exists with isWin 0,
        // the per-user is kept.
        if (customerSalesChance.getPerUserID() == null || bcrmChanceTenderFeedBack == null || bcrmChanceTenderFeedBack != null && bcrmChanceTenderFeedBack.getIsWin() != 0) {
            customerSalesChance.setPerUserID(userID);
            customerSalesChance.setPerUserName(userName);
        }
        // The manager and per-user changes are saved together in one update, after the change
        // record above has been written.
        customerSalesChanceDao.updateById(customerSalesChance);
    }
    
    public void  updateManagerBatchUserById(Long userID,String userName,List<Long> ids){
    	
    	
    	Long localUserId=  SessionUtil.getUserId();
    	
    	String localUserName=  systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId( SessionUtil.getUserId());
    	
    	for(Long chanceID:ids){
        	//更新责任人产生跟进记录，状态更改记录
            //查询原状态  期望的状态
            CustomerSalesChance customerSalesChance =customerSalesChanceDao.selectByPrimaryKeyEvery(chanceID);
        	    ChanceChangeManager chanceChangeManager = new ChanceChangeManager();
        	    chanceChangeManager.setChanceID(chanceID);
        	    chanceChangeManager.setTrackUserID(localUserId);
        	    chanceChangeManager.setTrackUserName(localUserName);
        	    chanceChangeManager.setTrackDate(new Date());
        	    chanceChangeManager.setOldManagerUserID(customerSalesChance.getManagerUserID());
        	    chanceChangeManager.setOldManagerUserName(customerSalesChance.getManagerUserName());
        	    chanceChangeManager.setNewManagerUserID(userID);
        	    chanceChangeManager.setNewManagerUserName(userName);
        	    chanceChangeManager.setRemark(null);
        	    chanceChangeManager.setCreateUserID(localUserId);
        	    chanceChangeManager.setCreateUserName(localUserName);
        	    chanceChangeManager.setCreateDate(new Date());
        	    //注意！！！！！库中可能存在原来的用户和新的用户相同的情况，这个时候是不需要产生更改记录的
        	    if(!userName.equals(customerSalesChance.getManagerUserName())){ 
        	    	chanceChangeManagerServiceInter.addChanceChangeManager(chanceChangeManager);
        	    }
        	    //只有原先的所属人id不为空同时招投标结果表中有数据并且中标状态为0时才保留原所属人，否则修改所属人
    			    BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack=bcrmChanceTenderFeedBackDao.selectByChanceId(chanceID);
				   if(customerSalesChance.getPerUserID() == null || bcrmChanceTenderFeedBack==null || bcrmChanceTenderFeedBack.getIsWin().intValue()!=0){
					    customerSalesChance.setPerUserID(userID);
					    customerSalesChance.setPerUserName(userName);
					    customerSalesChanceDao.updatePerUserByID(customerSalesChance);
				    }
        	    
    }
    	   customerSalesChanceDao.updateByIdBatch(ids,userID,userName);
}
    
	public Message addSalesChance(CustomerSalesChance params)  {
		 Message msg = new Message();
		    if(params.getCrmChanceId()==null){
		    	msg=valid(params);
		    }
		   
		    if(! msg.isSuccess()){
		    	return msg;
		    }
		    //如果客户没有被切换状态，一旦机会产生，客户状态也产生同机会同步
		   List<Long> ids= customerSalesChanceDao.selectIdByCustomerId(params.getCustomerID());
		   if(ids ==null || ids.isEmpty()){
			     Customer customer=new Customer();
			     customer.setId(params.getCustomerID());
			     customer.setCustomerStatus(params.getSalesStatus());
			     customerDao.update(customer);
		     }
		    params.setLastTrackUserID(params.getManagerUserID());
			params.setLastTrackDateTime(new Date());
	    	//产生机会的所属人和负责人相同
	    	params.setPerUserID(params.getManagerUserID());
	    	params.setPerUserName(params.getManagerUserName());
	    	Long localUserId = SessionUtil.getUserId();
	    	if(params.getCrmChanceId()!=null){
	        	localUserId = params.getCreateUserID();
	        }
	    	String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
	    	if(params.getCreateUserID() == null){
		    	params.setCreateUserID(localUserId);
		    	params.setCreateUserName(localUserName);
	    	}
	    	ProjectProjectInfo projectProjectInfo = projectProjectInfoDao.selectById(params.getProjectID());
	    	if(projectProjectInfo != null && projectProjectInfo.getBusinessModel()!=null){
	    		List<Long> bIds = StringUtil.getLongList(projectProjectInfo.getBusinessModel());
	    		List<SysParamValue> pa = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(Long.valueOf("35051102"), projectProjectInfo.getEnterpriseId());
	    		String chanceName = params.getChanceName();
	    		for(Long bId:bIds){
	    			params.setID(null);
	    			if(bIds.size()>1){
	    				params.setChanceName(chanceName+"("+this.getParamNameByTypeId(bId, pa)+")");
	    			}
	    			customerSalesChanceDao.insertSelective(params);
			    	customerSalesChanceDao.insertCustomerSaleChance_Company(params.getID(), StringUtil.getLongList(params.getCompanyID()));
			    	addSalesOther(params);
	    		}
	    	}else{
	    		customerSalesChanceDao.insertSelective(params);
		    	customerSalesChanceDao.insertCustomerSaleChance_Company(params.getID(), StringUtil.getLongList(params.getCompanyID()));
		    	addSalesOther(params);
	    	}
	    	
	    
	    	return new Message();
	}
    
    public void addSalesOther(CustomerSalesChance params){
		//添加客户机会的动作会被记录到客户沟通记录中
	    	Long localUserId = SessionUtil.getUserId();
	    	if(params.getCrmChanceId()!=null){
	        	localUserId = params.getCreateUserID();
	        }
	    	String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
	        String managerUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(params.getManagerUserID());
	    	CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
	    	customerChanceTrack.setChanceID(params.getID());
	    	customerChanceTrack.setTrackUserID(params.getManagerUserID());
	    	customerChanceTrack.setTrackUserName(managerUserName);
	    	customerChanceTrack.setTrackDate(new Date());
			customerChanceTrack.setTrackTitle("");
			customerChanceTrack.setTrackContent("新增了一条市场机会");
	    	customerChanceTrack.setFileID(null);
	    	customerChanceTrack.setCreateUserID(localUserId);
	    	customerChanceTrack.setCreateUserName(localUserName);
	    	customerChanceTrack.setCreateDate(new Date());
	    	customerChanceTrackDao.insert(customerChanceTrack);
	    	CustomerSalesChance customerSalesChance =customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
	    	customerSalesChance.setLastTrackUserID(localUserId);
	    	customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());
	    	customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
	    
	    
	    
	    	//新增机会的时候，机会会有一个销售阶段，销售阶段相当于进入当前的记录
	    	ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
	    	chanceSalesStatusChange.setChanceID(params.getID());
	    	chanceSalesStatusChange.setTrackUserID(params.getManagerUserID());
	    	chanceSalesStatusChange.setTrackUserName(managerUserName);
	    	chanceSalesStatusChange.setTrackDate(new Date());
	    	chanceSalesStatusChange.setPreChanceStatus(null);
	    	chanceSalesStatusChange.setCurChanceStatus(params.getSalesStatus());
	    	chanceSalesStatusChange.setCreateUserID(localUserId);
	    	chanceSalesStatusChange.setCreateUserName(localUserName);
	    	chanceSalesStatusChange.setCreateDate(new Date());
	    	chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
	    	
	    	//新增机会的时候，机会会有一个扩标状态，扩标状态相当于进入当前的记录
	    	ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
	    	chanceExpandStatusChange.setChanceID(params.getID());
	    	chanceExpandStatusChange.setTrackUserID(params.getManagerUserID());
	    	chanceExpandStatusChange.setTrackUserName(managerUserName);
	    	chanceExpandStatusChange.setTrackDate(new Date());
	    	chanceExpandStatusChange.setPreExpandStatus(null);
	    	chanceExpandStatusChange.setCurExpandStatus(params.getExpandStatus());
	    	chanceExpandStatusChange.setCreateUserID(localUserId);
	    	chanceExpandStatusChange.setCreateUserName(localUserName);
	    	chanceExpandStatusChange.setCreateDate(new Date());
	    	chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
	}
    
	private Message valid(CustomerSalesChance params) {
		Message msg = new Message();
		List<CustomerSalesChanceDto> list = customerSalesChanceDao.selectAll();
		for (CustomerSalesChanceDto temp : list) {
			if (!temp.getID().equals((params.getID()==null?"":params.getID())) && params.getChanceName().equalsIgnoreCase(temp.getChanceName())) {
				msg.setErrMessage("不允许商机名称同名");
			}
		}
		return msg;
	}
	
	public Message editSalesChance(CustomerSalesChanceDto params)  {
		 Message msg = valid(params);
		    if(msg.isSuccess()) {
			    	Long localUserId = SessionUtil.getUserId();
			    	if(params.getCrmChanceId()!=null){
			        	localUserId = params.getCreateUserID();
			        }
			       String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
			    	
			    	//编辑机会信息的时候，编辑信息会被记录到客户沟通记录中
			    	CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
			    	customerChanceTrack.setChanceID(params.getID());
			    	customerChanceTrack.setTrackUserID(localUserId);
			    	customerChanceTrack.setTrackUserName(localUserName);
			    	customerChanceTrack.setTrackDate(new Date());
					customerChanceTrack.setTrackTitle("");
					customerChanceTrack.setTrackContent("修改了机会信息，机会名称:"+params.getChanceName());
			    	customerChanceTrack.setFileID(null);
			    	customerChanceTrack.setCreateUserID(localUserId);
			    	customerChanceTrack.setCreateUserName(localUserName);
			    	customerChanceTrack.setCreateDate(new Date());
			    	customerChanceTrackDao.insert(customerChanceTrack);
			    	CustomerSalesChance customerSalesChance =customerSalesChanceDao.selectByPrimaryKey(params.getID());
			    	customerSalesChance.setLastTrackUserID( customerChanceTrack.getTrackUserID() );
			    	customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate()); 
			    	customerSalesChanceDao.update(customerSalesChance);
	
			    
			    	//编辑机会信息的时候，如果销售阶段有变化，变化过程会被记录到客户机会进展阶段切换记录表里面，如果销售阶段没有发生变化，则不会记录到客户机会进展阶段切换记录表里面
			    	if(params.getSalesStatus()!=null &&!params.getSalesStatus().equalsIgnoreCase(customerSalesChance.getSalesStatus())){
			    		ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
			    		chanceSalesStatusChange.setChanceID(params.getID());
			    		chanceSalesStatusChange.setTrackUserID(localUserId);
			        	chanceSalesStatusChange.setTrackUserName(localUserName);
				    	chanceSalesStatusChange.setTrackDate(new Date());
				    	chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
				    	chanceSalesStatusChange.setCurChanceStatus(params.getSalesStatus());
				    	chanceSalesStatusChange.setCreateUserID(localUserId);
				    	chanceSalesStatusChange.setCreateUserName(localUserName);
				    	chanceSalesStatusChange.setCreateDate(new Date());
				    	chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
			    	
				    	//如果销售阶段发生了变化，需要在客户沟通记录中记录一条记录
				    	List<SysParamValue> salesStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051501L,params.getEnterpriseId());
				    	String preSalesStatusName = "";
				    	String curSalesStatusName = "";
				    	for(SysParamValue paramValue : salesStatusList){
				    		if(paramValue.getParamValue().equalsIgnoreCase(customerSalesChance.getSalesStatus())){
				    			preSalesStatusName = paramValue.getParamValueName();
				    			break;
				    		}
				    	}
				    	
				    	for(SysParamValue paramValue : salesStatusList){
				    		if(paramValue.getParamValue().equalsIgnoreCase(params.getSalesStatus())){
				    			curSalesStatusName = paramValue.getParamValueName();
					    		break;
					    	}
				    	}
				    	customerChanceTrack.setTrackDate(new Date());
				    	customerChanceTrack.setTrackContent("将商机阶段从" + preSalesStatusName + "切换到了" + curSalesStatusName);
				    	customerChanceTrack.setCreateDate(new Date());
				    	customerChanceTrackDao.insert(customerChanceTrack);
				    	CustomerSalesChance customerSalesChance1 =customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
				    	customerSalesChance1.setLastTrackUserID( localUserId );
				    	customerSalesChance1.setLastTrackDateTime(customerChanceTrack.getTrackDate());
				    	customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance1);
			    	}
			    	//如果扩标状态有变化，变化过程会被记录到机会扩标状态切换记录表里面
			    	if(params.getExpandStatus()!=null&&!params.getExpandStatus().equalsIgnoreCase(customerSalesChance.getExpandStatus())){
			    		ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
			    		chanceExpandStatusChange.setChanceID(params.getID());
			    		chanceExpandStatusChange.setTrackUserID(localUserId);
				    	chanceExpandStatusChange.setTrackUserName(localUserName);
				    	chanceExpandStatusChange.setTrackDate(new Date());
				    	chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
				    	chanceExpandStatusChange.setCurExpandStatus(params.getExpandStatus());
				    	chanceExpandStatusChange.setCreateUserID(localUserId);
				    	chanceExpandStatusChange.setCreateUserName(localUserName);
				    	chanceExpandStatusChange.setCreateDate(new Date());
				    	chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
			    	}
			    	
			    	params.setLastTrackUserID(localUserId);
					params.setLastTrackDateTime(new Date());
					customerSalesChanceDao.updateByPrimaryKeySelective(params);
					customerSalesChanceDao.deleteBySaleChanceID(Arrays.asList(params.getID()));
					customerSalesChanceDao.insertCustomerSaleChance_Company(params.getID(), StringUtil.getLongList(params.getCompanyID()));

					params.setCustomerID(params.getCustomerID());
					params.setProjectID(params.getProjectID());
					params.setLastTrackUserID(localUserId);
					params.setLastTrackDateTime(new Date());
					
					//执行新增商机逻辑
					Date d = new Date();
					DateFormat format = new SimpleDateFormat("yyyyMM");
					String date = format.format(d);
					
					ProjectProjectInfo p =  projectProjectInfoDao.selectByIdWY(params.getProjectID());
					String b=""; //原来的
					if(p!=null&&p.getBusinessModel()!=null&&!"".equals(p.getBusinessModel())){
						b=p.getBusinessModel();
					}
					String[] bs = b.split(",");
					String pb=""; //变化后的
					if(!"null".equals(params.getBusinessModel())&&null!=params.getBusinessModel()){
						pb=params.getBusinessModel()+",";
					}else{
						pb=",";
					}
					if(p!=null&&params.getBusinessModel()!=null&&!"".equals(p.getBusinessModel())){
						String[] ps = params.getBusinessModel().split(",");
						for(int i=0;i<bs.length;i++){
							for(int j=0;j<ps.length;j++){
								if(bs[i].equals(ps[j])){
									pb=pb.replace(bs[i]+",", "");
								}
							}
						}
					}
					if(!"".equals(pb)&&pb!=null){ 
						pb=pb.substring(0,pb.length()-1);
					}
					List<SysParamValue> paramsV = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(Long.valueOf("35051102"), params.getEnterpriseId());
					String chanceName = params.getChanceName();
					List<Long> ids = StringUtil.getLongList(pb);
					//分解变化后的业务模式，一个id新增一个商机
					for(Long model:ids){
						String No="TZ-"+date;
	    				CustomerSalesChanceDto c = customerSalesChanceDao.getMaxSalesNo();
	    				if(c!=null){
	    					if(c.getSalesNo()!=null&&!"".equals(c.getSalesNo())){
	    						String n= c.getSalesNo().substring(9);
	    						int f = Integer.valueOf(n)+1;
	    						NumberFormat nf = new DecimalFormat("0000");
	    						String b1 = nf.format(f);
	    						No=No+b1;
	    					}else{
	    						No=No+"0001";
	    					}
	    				}else{
	    					No=No+"0001";
	    				}
	    				params.setSalesNo(No);
	    				//添加新的
	    				params.setID(null);
	    				if(ids.size()>=1){
	    					params.setChanceName(chanceName+"("+this.getParamNameByTypeId(model, paramsV)+")");
	    				}
	    				customerSalesChanceDao.insertSelective(params);
	    				
	    				CustomerChanceTrack customerChanceTrack1 = new CustomerChanceTrack();
				    	customerChanceTrack1.setChanceID(params.getID());
				    	customerChanceTrack1.setTrackUserID(localUserId);
				    	customerChanceTrack1.setTrackUserName(localUserName);
				    	customerChanceTrack1.setTrackDate(new Date());
						customerChanceTrack1.setTrackTitle("");
						customerChanceTrack1.setTrackContent("新增了一条市场机会");
				    	customerChanceTrack1.setFileID(null);
				    	customerChanceTrack1.setCreateUserID(localUserId);
				    	customerChanceTrack1.setCreateUserName(localUserName);
				    	customerChanceTrack1.setCreateDate(new Date());
				    	customerChanceTrackDao.insert(customerChanceTrack1);
				    	CustomerSalesChance customerSalesChance1 =customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
				    	customerSalesChance1.setLastTrackUserID(localUserId);
				    	customerSalesChance1.setLastTrackDateTime(customerChanceTrack.getTrackDate());
				    	customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance1);
				    	//新增机会的时候，机会会有一个销售阶段，销售阶段相当于进入当前的记录
				    	ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
				    	chanceSalesStatusChange.setChanceID(params.getID());
				    	chanceSalesStatusChange.setTrackUserID(localUserId);
				    	chanceSalesStatusChange.setTrackUserName(localUserName);
				    	chanceSalesStatusChange.setTrackDate(new Date());
				    	chanceSalesStatusChange.setPreChanceStatus(null);
				    	chanceSalesStatusChange.setCurChanceStatus(params.getSalesStatus());
				    	chanceSalesStatusChange.setCreateUserID(localUserId);
				    	chanceSalesStatusChange.setCreateUserName(localUserName);
				    	chanceSalesStatusChange.setCreateDate(new Date());
				    	chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
				    	
				    	//新增机会的时候，机会会有一个扩标状态，扩标状态相当于进入当前的记录
				    	ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
				    	chanceExpandStatusChange.setChanceID(params.getID());
				    	chanceExpandStatusChange.setTrackUserID(localUserId);
				    	chanceExpandStatusChange.setTrackUserName(localUserName);
				    	chanceExpandStatusChange.setTrackDate(new Date());
				    	chanceExpandStatusChange.setPreExpandStatus(null);
				    	chanceExpandStatusChange.setCurExpandStatus(params.getExpandStatus());
				    	chanceExpandStatusChange.setCreateUserID(localUserId);
				    	chanceExpandStatusChange.setCreateUserName(localUserName);
				    	chanceExpandStatusChange.setCreateDate(new Date());
				    	chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
					}
					
					//更新项目的业务模式
					ProjectProjectInfo projectProjectInfo = new ProjectProjectInfo();
					projectProjectInfo.setID(params.getProjectID());
					projectProjectInfo.setBusinessModel(params.getBusinessModel());
					projectProjectInfoDao.update(projectProjectInfo);
					
		    }
		    return msg;
	}

	public Message delelteSalesChance(List<Long> ids) {
		Message msg = validDel(ids, 4);
		if(msg.isSuccess()){
			customerSalesChanceDao.deleteSalesChance(ids );
			Long localUserId = SessionUtil.getUserId();
	    	String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
	    	for(Long id:ids){
	    		//将删除的操作记录添加到客户沟通记录中
		    	CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
		    	customerChanceTrack.setChanceID(id);
		    	customerChanceTrack.setTrackUserID(localUserId);
		    	customerChanceTrack.setTrackUserName(localUserName);
		    	customerChanceTrack.setTrackDate(new Date());
				customerChanceTrack.setTrackTitle("");
				customerChanceTrack.setTrackContent("删除了一个市场机会");
		    	customerChanceTrack.setFileID(null);
		    	customerChanceTrack.setCreateUserID(localUserId);
		    	customerChanceTrack.setCreateUserName(localUserName);
		    	customerChanceTrack.setCreateDate(new Date());
		    	customerChanceTrackDao.insert(customerChanceTrack);
	    	}
			
			
		}
		return msg;
	}

    /**
     * Checks whether the given chances may be voided or deleted. An empty or null list fails at
     * once. Otherwise the check stops at the first chance that is still linked to a contract. A
     * Message that comes back without an error means every id passed.
     */
    private Message validDel(List<Long> ids, Integer delStatus) {
        Message msg=new Message();
        if(CollectionUtils.isEmpty(ids)){
            msg.setErrMessage("请选择市场机会");
            return msg;
        }

        // Contracts are loaded once for all ids and then matched in memory, so the check runs one
        // query no matter how many ids there are.
        List<BcrmContractInfoDto> list = salesContractInfoDao.selectByChanceIds(ids);
        for (Long id:ids) {
            for (BcrmContractInfoDto temp:list) {
                if (id.equals(temp.getChanceID())) {
                    // Only the wording changes here: 2 gets the "void" message and any other value
                    // gets the "delete" one. Either way the operation is refused.
                    if (delStatus == 2) {
                        msg.setErrMessage(temp.getContractName() + "存在" + temp.getChanceName() + "，不允许作废");
                    } else {
                        msg.setErrMessage(temp.getContractName() + "存在" + temp.getChanceName() + "，不允许删除");
                    }
                    return msg;
                }
            }
        }
        return msg;
    }

    /**
     * Marks the chances with delStatus, then writes one track record per id and moves its
     * last-follow fields to the current user. Nothing is written if validDel reports an error.
     */
    public Message invalidSalesChance(List<Long> ids, Integer delStatus) {
        Message msg = validDel(ids, delStatus);
        if (msg.isSuccess()) {
            customerSalesChanceDao.invalidSalesChance(ids, delStatus);

            //获取当前登录用户
            Long localUserId = SessionUtil.getUserId();
            // The user name is looked up once, before the loop, so every record in this batch gets
            // the same name.
            String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
            for (Long id : ids) {
                //新增跟踪记录
                CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
                customerChanceTrack.setChanceID(id);
                customerChanceTrack.setTrackUserID(localUserId);
                customerChanceTrack.setTrackUserName(localUserName);
                customerChanceTrack.setTrackDate(new Date());
                customerChanceTrack.setTrackTitle("");
                customerChanceTrack.setTrackContent("作废了该市场机会，delStatus=" + delStatus);
                customerChanceTrack.setFileID(null);
                customerChanceTrack.setCreateUserID(localUserId);
                customerChanceTrack.setCreateUserName(localUserName);
                customerChanceTrack.setCreateDate(new Date());
                customerChanceTrackDao.insert(customerChanceTrack);

                //更新最后跟进信息
                CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
                customerSalesChance.setLastTrackUserID(localUserId);
                customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());
                customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
            }
        }
        return msg;
    }

    /**
     * Ends every chance whose id is in the request "ID" value. For each one it writes an end
     * record, a track record, and stage and expand-status history, then applies the dto to that
     * chance.
     */
    public void endSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){


        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //项目ID和拓展业务模式都不为空时，更新项目拓展业务内容
        if (!(customerSalesChanceDto.getProjectID()==null || StringUtil.isBlank(customerSalesChanceDto.getBusinessModel()))){
            // The request "ID" is put on the dto before the project business model is updated. The
            // loop below resets the ID for each chance anyway.
            customerSalesChanceDto.setID(requestContent.getLongData("ID"));
            updateProjectBusinessModel(customerSalesChanceDto,requestContent,localUserId,localUserName);
        }

        // The id list comes from the same "ID" value that was read as a single Long above.
        List<Long> ids = StringUtil.getLongList(requestContent.getStringData("ID"));
        for(Long id:ids){
            //新增终止信息记录
            CustomerChanceEnd customerChanceEnd=new CustomerChanceEnd();
            customerChanceEnd.setChanceID(id);
            customerChanceEnd.setTrackUserID(localUserId);
            customerChanceEnd.setTrackUserName(localUserName);
            customerChanceEnd.setTrackDate(new Date());
            customerChanceEnd.setExpandStatus(requestContent.getStringData("ExpandStatus"));
            customerChanceEnd.setFailReason(requestContent.getStringData("FailReason"));
            customerChanceEnd.setCompanyService(requestContent.getStringData("CompanyService"));
            customerChanceEnd.setCreateUserID(localUserId);
            customerChanceEnd.setCreateUserName(localUserName);
            customerChanceEnd.setCreateDate(new Date());
            customerChanceEndDao.insert(customerChanceEnd);

            //新增跟踪记录
            CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
            customerChanceTrack.setChanceID(id);
            customerChanceTrack.setTrackUserID(localUserId);
            customerChanceTrack.setTrackUserName(localUserName);
            customerChanceTrack.setTrackDate(new Date());
            customerChanceTrack.setTrackTitle("");
            customerChanceTrack.setTrackContent("进行了终止操作");
            customerChanceTrack.setFileID(null);
            customerChanceTrack.setCreateUserID(localUserId);
            customerChanceTrack.setCreateUserName(localUserName);
            customerChanceTrack.setCreateDate(new Date());
            customerChanceTrackDao.insert(customerChanceTrack);
            //更新最后跟进信息
            CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(id);
            customerSalesChance.setLastTrackUserID(localUserId);
            customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());
            customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);

            //新增市场机会阶段历史
            ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
            chanceSalesStatusChange.setChanceID(id);
            chanceSalesStatusChange.setTrackUserID(localUserId);
            chanceSalesStatusChange.setTrackUserName(localUserName);
            chanceSalesStatusChange.setTrackDate(new Date());
            chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
            // The new stage is fixed at "5" for this operation, whatever the request carries.
            chanceSalesStatusChange.setCurChanceStatus("5");
            chanceSalesStatusChange.setCreateUserID(localUserId);
            chanceSalesStatusChange.setCreateUserName(localUserName);
            chanceSalesStatusChange.setCreateDate(new Date());
            chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);

            //新增合同拓展阶段历史
            ChanceExpandStatusChange chanceExpandStatusChange=new ChanceExpandStatusChange();
            chanceExpandStatusChange.setChanceID(id);
            chanceExpandStatusChange.setTrackUserID(localUserId);
            chanceExpandStatusChange.setTrackUserName(localUserName);
            chanceExpandStatusChange.setTrackDate(new Date());
            chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
            // The new expand status comes from the request, the same value stored on the end
            // record above.
            chanceExpandStatusChange.setCurExpandStatus(requestContent.getStringData("ExpandStatus"));
            chanceExpandStatusChange.setCreateUserID(localUserId);
            chanceExpandStatusChange.setCreateUserName(localUserName);
            chanceExpandStatusChange.setCreateDate(new Date());
            chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);

            //更新客户销售机会
            customerSalesChanceDto.setID(id);
            customerSalesChanceDto.setLastTrackUserID(localUserId);
            customerSalesChanceDto.setLastTrackDateTime(new Date());
            customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
        }
    }

    /**
     * This is the only method here marked transactional for any exception. The track, the track
     * log and the chance update are committed together or rolled back together.
     */
    @Transactional(rollbackFor = Exception.class)
    public void followSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){
        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //新增跟踪记录
        CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
        // The chance id comes from the dto, so the caller must set it before calling.
        customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
        customerChanceTrack.setTrackUserID(localUserId);
        customerChanceTrack.setTrackUserName(localUserName);
        customerChanceTrack.setTrackDate(new Date());
        customerChanceTrack.setTrackTitle(requestContent.getStringData("TrackTitle"));
        customerChanceTrack.setTrackContent(requestContent.getStringData("TrackContent"));
        customerChanceTrack.setFileID(requestContent.getLongData("FileID"));
        customerChanceTrack.setCreateUserID(localUserId);
        customerChanceTrack.setCreateUserName(localUserName);
        customerChanceTrack.setCreateDate(new Date());
        customerChanceTrackDao.insert(customerChanceTrack);

        //新增跟踪记录历史
        CustomerChanceTrackLog customerChanceTrackLog=new CustomerChanceTrackLog();
        customerChanceTrackLog.setChanceID(customerSalesChanceDto.getID());
        // This must follow the track insert, because the log points at the track's ID read from
        // the entity after it was inserted.
        customerChanceTrackLog.setChanceTrackID(customerChanceTrack.getID());
        customerChanceTrackLog.setTrackUserID(localUserId);
        customerChanceTrackLog.setTrackUserName(localUserName);
        customerChanceTrackLog.setTrackDate(new Date());
        customerChanceTrackLog.setTrackTitle(requestContent.getStringData("TrackTitle"));
        customerChanceTrackLog.setTrackContent(requestContent.getStringData("TrackContent"));
        customerChanceTrackLog.setFileID(requestContent.getLongData("FileID"));
        customerChanceTrackLog.setCreateUserID(localUserId);
        customerChanceTrackLog.setCreateUserName(localUserName);
        customerChanceTrackLog.setCreateDate(new Date());
        customerChanceTrackLogDao.insert(customerChanceTrackLog);

        //更新客户销售机会表
        customerSalesChanceDto.setLastTrackUserID(localUserId);
        customerSalesChanceDto.setLastTrackDateTime(new Date());
        customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
    }

    /**
     * Records a tender for one chance: a tender row, a track record with any remark, stage
     * history, and an update of the chance from the dto.
     */
    public void bidSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){

        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //项目ID和拓展业务模式都不为空时，更新项目拓展业务内容
        if (!(customerSalesChanceDto.getProjectID()==null || StringUtil.isBlank(customerSalesChanceDto.getBusinessModel()))){
            updateProjectBusinessModel(customerSalesChanceDto,requestContent,localUserId,localUserName);
        }

        //新增投标信息
        CustomerChanceTender customerChanceTender=new CustomerChanceTender();
        customerChanceTender.setChanceID(customerSalesChanceDto.getID());
        customerChanceTender.setTrackUserID(localUserId);
        customerChanceTender.setTrackUserName(localUserName);
        customerChanceTender.setTrackDate(new Date());
        // TenderDate is parsed as yyyy-MM-dd, and the same pattern is used for SignDate in
        // winSalesChance.
        customerChanceTender.setTenderDate(DateUtil.parseDate(requestContent.getStringData("TenderDate"),"yyyy-MM-dd"));
        customerChanceTender.setTenderStatus(requestContent.getStringData("TenderStatus"));
        customerChanceTender.setFailReason(requestContent.getStringData("FailReason"));
        customerChanceTender.setRemark(requestContent.getStringData("Remark"));
        customerChanceTender.setCreateUserID(localUserId);
        customerChanceTender.setCreateUserName(localUserName);
        customerChanceTender.setCreateDate(new Date());
        customerChanceTenderDao.insert(customerChanceTender);

        //新增跟踪记录
        CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
        customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
        customerChanceTrack.setTrackUserID(localUserId);
        customerChanceTrack.setTrackUserName(localUserName);
        customerChanceTrack.setTrackDate(new Date());
        customerChanceTrack.setTrackTitle("");
        String trackText = "进行了投标操作";
        // 增加备注信息，备注为空时不加“, ”
        if (StringUtil.isNotBlank(customerChanceTender.getRemark())) {
            trackText += ", " + customerChanceTender.getRemark();
        }
        customerChanceTrack.setTrackContent(trackText);
        customerChanceTrack.setFileID(null);
        customerChanceTrack.setCreateUserID(localUserId);
        customerChanceTrack.setCreateUserName(localUserName);
        customerChanceTrack.setCreateDate(new Date());
        customerChanceTrackDao.insert(customerChanceTrack);

        //新增市场机会阶段变更历史
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(customerSalesChanceDto.getID());
        ChanceSalesStatusChange chanceSalesStatusChange=new ChanceSalesStatusChange();
        chanceSalesStatusChange.setChanceID(customerSalesChanceDto.getID());
        chanceSalesStatusChange.setTrackUserID(localUserId);
        chanceSalesStatusChange.setTrackUserName(localUserName);
        chanceSalesStatusChange.setTrackDate(new Date());
        chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
        // The new stage is taken from the dto, not fixed, so the caller decides which stage a
        // tender leads to.
        chanceSalesStatusChange.setCurChanceStatus(customerSalesChanceDto.getSalesStatus());
        chanceSalesStatusChange.setCreateUserID(localUserId);
        chanceSalesStatusChange.setCreateUserName(localUserName);
        chanceSalesStatusChange.setCreateDate(new Date());
        chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);

        //更新客户销售机会表
        customerSalesChanceDto.setLastTrackUserID(localUserId);
        customerSalesChanceDto.setLastTrackDateTime(new Date());
        customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
    }

    /**
     * Records a won bid for one chance. It writes the win row and a track record, then stage and
     * expand-status history, and finally updates the chance from the dto.
     */
    public void winSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){
        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //项目ID和拓展业务模式都不为空时，更新项目拓展业务内容
        if (!(customerSalesChanceDto.getProjectID()==null || StringUtil.isBlank(customerSalesChanceDto.getBusinessModel()))){
            updateProjectBusinessModel(customerSalesChanceDto,requestContent,localUserId,localUserName);
        }

        //新增市场机会赢标信息
        CustomerChanceWinbid customerChanceWinbid=new CustomerChanceWinbid();
        customerChanceWinbid.setChanceID(customerSalesChanceDto.getID());
        customerChanceWinbid.setTrackUserID(localUserId);
        customerChanceWinbid.setTrackUserName(localUserName);
        customerChanceWinbid.setTrackDate(new Date());
        customerChanceWinbid.setSignUserID(requestContent.getLongData("SignUserID"));
        customerChanceWinbid.setSignUserName(requestContent.getStringData("SignUserName"));
        customerChanceWinbid.setSignDate(DateUtil.parseDate(requestContent.getStringData("SignDate"),"yyyy-MM-dd"));
        customerChanceWinbid.setSignContent(requestContent.getStringData("SignContent"));
        customerChanceWinbid.setCreateUserID(localUserId);
        customerChanceWinbid.setCreateUserName(localUserName);
        customerChanceWinbid.setCreateDate(new Date());
        customerChanceWinbidDao.insert(customerChanceWinbid);

        //新增跟踪记录
        CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
        customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
        customerChanceTrack.setTrackUserID(localUserId);
        customerChanceTrack.setTrackUserName(localUserName);
        customerChanceTrack.setTrackDate(new Date());
        customerChanceTrack.setTrackTitle("");
        customerChanceTrack.setTrackContent("进行了赢标操作");
        customerChanceTrack.setFileID(null);
        customerChanceTrack.setCreateUserID(localUserId);
        customerChanceTrack.setCreateUserName(localUserName);
        customerChanceTrack.setCreateDate(new Date());
        customerChanceTrackDao.insert(customerChanceTrack);

        //新增市场机会阶段变更历史
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(customerSalesChanceDto.getID());
        ChanceSalesStatusChange chanceSalesStatusChange=new ChanceSalesStatusChange();
        chanceSalesStatusChange.setChanceID(customerSalesChanceDto.getID());
        chanceSalesStatusChange.setTrackUserID(localUserId);
        chanceSalesStatusChange.setTrackUserName(localUserName);
        chanceSalesStatusChange.setTrackDate(new Date());
        chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
        chanceSalesStatusChange.setCurChanceStatus(customerSalesChanceDto.getSalesStatus());
        chanceSalesStatusChange.setCreateUserID(localUserId);
        chanceSalesStatusChange.setCreateUserName(localUserName);
        chanceSalesStatusChange.setCreateDate(new Date());
        chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);

        //新增合同拓展阶段变更历史
        ChanceExpandStatusChange chanceExpandStatusChange=new ChanceExpandStatusChange();
        chanceExpandStatusChange.setChanceID(customerSalesChanceDto.getID());
        chanceExpandStatusChange.setTrackUserID(localUserId);
        chanceExpandStatusChange.setTrackUserName(localUserName);
        chanceExpandStatusChange.setTrackDate(new Date());
        chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
        // The new expand status is taken from the dto, while the previous one comes from the
        // stored chance read just above.
        chanceExpandStatusChange.setCurExpandStatus(customerSalesChanceDto.getExpandStatus());
        chanceExpandStatusChange.setCreateUserID(localUserId);
        chanceExpandStatusChange.setCreateUserName(localUserName);
        chanceExpandStatusChange.setCreateDate(new Date());
        chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);

        //更新客户销售机会表
        customerSalesChanceDto.setLastTrackUserID(localUserId);
        customerSalesChanceDto.setLastTrackDateTime(new Date());
        customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
    }

    /**
     * This only delegates to the DAO and adds no filtering of its own.
     */
    public List<Long> getIdByCustomerIds(List<Long> customerId){
        return customerSalesChanceDao.selectIdByCustomerIds(customerId);
    }

	@Override
	public void salesStatusChange(CustomerSalesChanceDto customerSalesChanceDto, RequestContent requestContent) {
		Long localUserID = SessionUtil.getUserId();
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserID);
		//如果当前商机已关联项目，则更新项目的业务模式
		if (customerSalesChanceDto.getProjectID() != null && !StringUtil.isBlank(customerSalesChanceDto.getBusinessModel())) {
			//更新项目的业务模式
			updateProjectBusinessModel(customerSalesChanceDto, requestContent, localUserID, localUserName);
		}
		
		
		// The status code lists are loaded per enterprise, so the display names in the track text
		// depend on the chance's enterprise.
		List<SysParamValue> SalesStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(
				35051501L, customerSalesChanceDto.getEnterpriseId());

		String preSalesStatusName = "";
		String curSalesStatusName = "";
		// When no entry matches, the name stays empty and the track text still gets written, only
		// with a blank part in it; the raw codes are kept separately in the status change record
		// below.
		for (SysParamValue sysParamValue : SalesStatusList) {

			if (sysParamValue.getParamValue().equalsIgnoreCase(requestContent.getStringData("PreSalesStatus"))) {

				preSalesStatusName = sysParamValue.getParamValueName();
				break;
			}
		}
		for (SysParamValue sysParamValue : SalesStatusList) {
			if (sysParamValue.getParamValue().equalsIgnoreCase(requestContent.getStringData("CurSalesStatus"))) {

				curSalesStatusName = sysParamValue.getParamValueName();
				break;
			}
		}

		CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
		customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
		customerChanceTrack.setTrackUserID(localUserID);
		customerChanceTrack.setTrackUserName(localUserName);
		customerChanceTrack.setTrackDate(new Date());
		customerChanceTrack.setTrackTitle("");

		// The track entry stores readable names, while the status change record below stores the
		// raw codes taken straight from the request.
		customerChanceTrack.setTrackContent("将商机阶段从" + preSalesStatusName + "切换到了" + curSalesStatusName);
		customerChanceTrack.setFileID(null);
		customerChanceTrack.setCreateUserID(localUserID);
		customerChanceTrack.setCreateUserName(localUserName);
		customerChanceTrack.setCreateDate(new Date());
		customerChanceTrackDao.insert(customerChanceTrack);

		ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
		chanceSalesStatusChange.setChanceID(customerSalesChanceDto.getID());
		chanceSalesStatusChange.setTrackUserID(localUserID);
		chanceSalesStatusChange.setTrackUserName(localUserName);
		chanceSalesStatusChange.setTrackDate(new Date());
		chanceSalesStatusChange.setPreChanceStatus(requestContent.getStringData("PreSalesStatus"));
		chanceSalesStatusChange.setCurChanceStatus(requestContent.getStringData("CurSalesStatus"));
		chanceSalesStatusChange.setCreateUserID(localUserID);
		chanceSalesStatusChange.setCreateUserName(localUserName);
		chanceSalesStatusChange.setCreateDate(new Date());
		chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
		//初始化时将拓展状态重置为0，并记录变更
		if (requestContent.getLongData("IsInit") != null && requestContent.getLongData("IsInit") == 1) {
			// The DTO's expand status is set to "0" before the stored row is read, so the history
			// record pairs the stored value as previous with "0" as current; the DTO change is
			// saved only by the final update.
			customerSalesChanceDto.setExpandStatus("0");
			CustomerSalesChance customerSalesChance = customerSalesChanceDao
					.selectByPrimaryKey(customerSalesChanceDto.getID());

			ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
			chanceExpandStatusChange.setChanceID(customerSalesChanceDto.getID());
			chanceExpandStatusChange.setTrackUserID(localUserID);
			chanceExpandStatusChange.setTrackUserName(localUserName);
			chanceExpandStatusChange.setTrackDate(new Date());
			// The previous expand status has to come from the database because the DTO already
			// holds the new value.
			chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
			chanceExpandStatusChange.setCurExpandStatus(customerSalesChanceDto.getExpandStatus());
			chanceExpandStatusChange.setCreateUserID(localUserID);
			chanceExpandStatusChange.setCreateUserName(localUserName);
			chanceExpandStatusChange.setCreateDate(new Date());
			chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
		}

		customerSalesChanceDto.setLastTrackUserID(localUserID);
		customerSalesChanceDto.setLastTrackDateTime(new Date());
		System.out.println("-*-*---"+customerSalesChanceDto.getCompanyID());
		//关联到项目时，将项目的同步标记置为1
		ProjectProjectInfo projectProjectInfo = projectProjectInfoDao.selectByIdWY(customerSalesChanceDto.getProjectID());
		if(projectProjectInfo != null){
			projectProjectInfo.setIsSynacProject("1");
			projectProjectInfoDao.update(projectProjectInfo);
		}
		customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);

	}

	@Override
	public void salesStatusStageChange(CustomerSalesChanceDto customerSalesChanceDto, RequestContent requestContent) {
		Long localUserID = SessionUtil.getUserId();
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserID);

		//如果当前商机已关联项目，则更新项目的业务模式
		if (customerSalesChanceDto.getProjectID() != null && !StringUtil.isBlank(customerSalesChanceDto.getBusinessModel())) {
			//更新项目的业务模式
			updateProjectBusinessModel(customerSalesChanceDto, requestContent, localUserID, localUserName);
		}
		
		// Stage changes look up names in a different parameter type from the one used by
		// salesStatusChange, although the request keys are the same.
		List<SysParamValue> SalesStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(
				35051510L, customerSalesChanceDto.getEnterpriseId());

		String preSalesStatusName = "";
		String curSalesStatusName = "";
		for (SysParamValue sysParamValue : SalesStatusList) {

			if (sysParamValue.getParamValue().equalsIgnoreCase(requestContent.getStringData("PreSalesStatus"))) {

				preSalesStatusName = sysParamValue.getParamValueName();
				break;
			}
		}
		for (SysParamValue sysParamValue : SalesStatusList) {
			if (sysParamValue.getParamValue().equalsIgnoreCase(requestContent.getStringData("CurSalesStatus"))) {

				curSalesStatusName = sysParamValue.getParamValueName();
				break;
			}
		}

		CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
		customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
		customerChanceTrack.setTrackUserID(localUserID);
		customerChanceTrack.setTrackUserName(localUserName);
		customerChanceTrack.setTrackDate(new Date());
		customerChanceTrack.setTrackTitle("");

		customerChanceTrack.setTrackContent("将商机阶段从" + preSalesStatusName + "切换到了" + curSalesStatusName);
		customerChanceTrack.setFileID(null);
		customerChanceTrack.setCreateUserID(localUserID);
		customerChanceTrack.setCreateUserName(localUserName);
		customerChanceTrack.setCreateDate(new Date());
		customerChanceTrackDao.insert(customerChanceTrack);

		ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
		chanceSalesStatusChange.setChanceID(customerSalesChanceDto.getID());
		chanceSalesStatusChange.setTrackUserID(localUserID);
		chanceSalesStatusChange.setTrackUserName(localUserName);
		chanceSalesStatusChange.setTrackDate(new Date());
		chanceSalesStatusChange.setPreChanceStatus(requestContent.getStringData("PreSalesStatus"));
		chanceSalesStatusChange.setCurChanceStatus(requestContent.getStringData("CurSalesStatus"));
		chanceSalesStatusChange.setCreateUserID(localUserID);
		chanceSalesStatusChange.setCreateUserName(localUserName);
		chanceSalesStatusChange.setCreateDate(new Date());
		chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
		//初始化时将拓展状态重置为0，并记录变更
		if (requestContent.getLongData("IsInit") != null && requestContent.getLongData("IsInit") == 1) {
			// Same ordering as in salesStatusChange: the stored row gives the previous value and
			// the DTO gives the new "0".
			customerSalesChanceDto.setExpandStatus("0");
			CustomerSalesChance customerSalesChance = customerSalesChanceDao
					.selectByPrimaryKey(customerSalesChanceDto.getID());

			ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
			chanceExpandStatusChange.setChanceID(customerSalesChanceDto.getID());
			chanceExpandStatusChange.setTrackUserID(localUserID);
			chanceExpandStatusChange.setTrackUserName(localUserName);
			chanceExpandStatusChange.setTrackDate(new Date());
			chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
			chanceExpandStatusChange.setCurExpandStatus(customerSalesChanceDto.getExpandStatus());
			chanceExpandStatusChange.setCreateUserID(localUserID);
			chanceExpandStatusChange.setCreateUserName(localUserName);
			chanceExpandStatusChange.setCreateDate(new Date());
			chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
		}

		customerSalesChanceDto.setLastTrackUserID(localUserID);
		customerSalesChanceDto.setLastTrackDateTime(new Date());
		String curSalesStatusValue = requestContent.getStringData("CurSalesStatus");
		// Stage values 2 to 5 wipe the review, tender apply, tender feedback and contract rows for
		// this chance before the overall status is set to 10, so moving back to one of these
		// stages discards the later-step data rather than keeping it alongside.
		if("2".equals(curSalesStatusValue) || "3".equals(curSalesStatusValue) || "4".equals(curSalesStatusValue) || "5".equals(curSalesStatusValue)){
				// 清除与招标环节相关的内容
				chanceProjectReviewDao.deleteByChanceID(customerSalesChanceDto.getID());
				bcrmChanceTenderApplyDao.deleteByChanceID(customerSalesChanceDto.getID());
				bcrmChanceTenderFeedBackDao.deleteByChanceID(customerSalesChanceDto.getID());
				customerChanceContractDao.deleteByChanceID(customerSalesChanceDto.getID());
				// 将商机大状态置为10
				customerSalesChanceDto.setSalesStatus("10");
		}else if("6".equals(curSalesStatusValue)){

			// 将商机大状态置为60
			customerSalesChanceDto.setSalesStatus("60");
			// 插入项目审核信息
			ChanceProjectReviewDto chanceProjectReviewDto = chanceProjectReviewDao.selectByChanceID(customerSalesChanceDto.getID());
			// Each of the three lookups below inserts a row only when none exists for the chance,
			// so repeating a move to stage 6 keeps the existing rows instead of adding duplicates.
			if(chanceProjectReviewDto == null){
				chanceProjectReviewDto = new ChanceProjectReviewDto();
				chanceProjectReviewDto.setChanceID(customerSalesChanceDto.getID());
				chanceProjectReviewDto.setCreateDateTime(new Date());
				chanceProjectReviewDao.insert(chanceProjectReviewDto);
			}
			// 插入招标申请信息
			BcrmChanceTenderApply bcrmChanceTenderApply = bcrmChanceTenderApplyDao.selectByChanceId(customerSalesChanceDto.getID());
			if(bcrmChanceTenderApply == null){
				bcrmChanceTenderApply = new BcrmChanceTenderApply();
				bcrmChanceTenderApply.setChanceID(customerSalesChanceDto.getID());
				bcrmChanceTenderApply.setTenderTime(new Date());
				bcrmChanceTenderApply.setCreateDateTime(new Date());
				bcrmChanceTenderApplyDao.insertSelective(bcrmChanceTenderApply);
			}
			// 插入合同签约信息
			CustomerChanceContractDto customerChanceContractDto = customerChanceContractDao.selectByChanceID(customerSalesChanceDto.getID());
			if(customerChanceContractDto == null){
				customerChanceContractDto = new CustomerChanceContractDto();
				customerChanceContractDto.setChanceID(customerSalesChanceDto.getID());
				customerChanceContractDto.setUpdateDateTime(new Date());
				// A contract row created here starts already marked with this BPM status, unlike
				// rows that go through their own flow.
				customerChanceContractDto.setBpmStatus("完结");
				customerChanceContractDao.insert(customerChanceContractDto);
			}
			//企业413：关单后将客户类型改为2
			Long companyID = customerSalesChanceDto.getEnterpriseId();
			if(companyID == 413){
				// Both the stored chance and its customer may be missing; either one skips the
				// customer type update without failing the stage change.
				CustomerSalesChanceDto customerSalesChanceDtoOne = customerSalesChanceDao.selectById(customerSalesChanceDto.getID());
				if(customerSalesChanceDtoOne != null){
					CustomerDto customerDto = customerDao.selectById(customerSalesChanceDtoOne.getCustomerID());
					if(customerDto != null){
						customerDto.setCustomerType("2");
						customerDao.update(customerDto);
					}
				}
			}
		}else if("7".equals(curSalesStatusValue)){
			customerSalesChanceDto.setSalesStatus("70");
		}else if("8".equals(curSalesStatusValue)){
			customerSalesChanceDto.setSalesStatus("80");
		}

		//关联到项目时，将项目的同步标记置为1
		ProjectProjectInfo projectProjectInfo = projectProjectInfoDao.selectByIdWY(customerSalesChanceDto.getProjectID());
		if(projectProjectInfo != null){
			projectProjectInfo.setIsSynacProject("1");
			projectProjectInfoDao.update(projectProjectInfo);
		}
			// The stage value from the request is copied onto the DTO after the branches above, so
			// the same value ends up in both the stage field and the overall status mapping in one
			// update.
			customerSalesChanceDto.setSalesStageStatus(requestContent.getStringData("CurSalesStatus"));

		System.out.println("-*-*---"+customerSalesChanceDto.getCompanyID());
		// The chance row is written last, after all history, tender and project changes, so its
		// last-track user, time and statuses reflect this call.
		customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
	}

	@Override
	public void warnTypeChange(CustomerSalesChanceDto customerSalesChanceDto, RequestContent requestContent) {
		Long localUserID = SessionUtil.getUserId();
		String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserID);
		List<SysParamValue> warnTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(
				35051505L, customerSalesChanceDto.getEnterpriseId());

		String preWarnTypeName = "";
		String curWarnTypeName = "";
		for (SysParamValue sysParamValue : warnTypeList) {

			if (sysParamValue.getParamValue().equalsIgnoreCase(requestContent.getStringData("PreWarnType"))) {

				preWarnTypeName = sysParamValue.getParamValueName();
				break;
			}
		}
		for (SysParamValue sysParamValue : warnTypeList) {
			if (sysParamValue.getParamValue().equalsIgnoreCase(requestContent.getStringData("CurWarnType"))) {

				curWarnTypeName = sysParamValue.getParamValueName();
				break;
			}
		}

		CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
		customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
		customerChanceTrack.setTrackUserID(localUserID);
		customerChanceTrack.setTrackUserName(localUserName);
		customerChanceTrack.setTrackDate(new Date());
		customerChanceTrack.setTrackTitle("");

		customerChanceTrack.setTrackContent("将预警级别从" + preWarnTypeName + "变更为" + curWarnTypeName);
		customerChanceTrack.setFileID(null);
		customerChanceTrack.setCreateUserID(localUserID);
		customerChanceTrack.setCreateUserName(localUserName);
		customerChanceTrack.setCreateDate(new Date());
		customerChanceTrackDao.insert(customerChanceTrack);

		ChanceWarnTypeChange chanceWarnTypeChange = new ChanceWarnTypeChange();
		chanceWarnTypeChange.setChanceID(customerSalesChanceDto.getID());
		chanceWarnTypeChange.setTrackUserID(localUserID);
		chanceWarnTypeChange.setTrackUserName(localUserName);
		chanceWarnTypeChange.setTrackDate(new Date());
		chanceWarnTypeChange.setPreWarnType(requestContent.getStringData("PreWarnType"));
		chanceWarnTypeChange.setCurWarnType(requestContent.getStringData("CurWarnType"));
		chanceWarnTypeChange.setCreateUserID(localUserID);
		chanceWarnTypeChange.setCreateUserName(localUserName);
		chanceWarnTypeChange.setCreateDate(new Date());
		chanceWarnTypeChangeDao.insert(chanceWarnTypeChange);

		customerSalesChanceDto.setLastTrackUserID(localUserID);
		customerSalesChanceDto.setLastTrackDateTime(new Date());
		customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);

	}

	@Override
	public void chanceSalesScheduled(Long enterpriseId) {
		List<CustomerSalesChanceDto> customerSalesChanceList = new ArrayList<CustomerSalesChanceDto>();
		SysParamValue systemParamValue = paramServiceInter.getSysParamValueByTypeIdAndValueId(
				35051555L, 3L, enterpriseId);
		if (systemParamValue != null) {
			// The parameter value must parse as an integer, otherwise parseInt throws and the
			// scheduled run stops for this enterprise.
			int param_value = Integer.parseInt(systemParamValue.getParamValue());
			customerSalesChanceList = customerSalesChanceDao.chanceSalesScheduled(param_value);
			// The query result is handed on to insetTimeMessage, which has an empty body here, so
			// the run produces no messages from this class.
			insetTimeMessage(customerSalesChanceList);
		}
	}

	@Override
	public void insetTimeMessage(List<CustomerSalesChanceDto> chances) {
	}

	@Override
	public List<Long> getIdByCustomerId(Long customerId) {
		List<Long> list = customerSalesChanceDao.selectIdByCustomerId(customerId);
		return list;
	}

	/**
	 * 更新项目的业务模式，并添加更新痕迹
	 */
	private void updateProjectBusinessModel(CustomerSalesChanceDto customerSalesChanceDto, RequestContent requestContent, Long localUserID, String localUserName) {
		//更新项目的业务模式
		ProjectProjectInfo projectProjectInfo=new ProjectProjectInfo();
		projectProjectInfo.setID(customerSalesChanceDto.getProjectID());
		projectProjectInfo.setBusinessModel(customerSalesChanceDto.getBusinessModel());
		projectProjectInfoDao.update(projectProjectInfo);

		List<SysParamValue> BusinessModel = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(
				35051102L, customerSalesChanceDto.getEnterpriseId());

		String curBusinessModel = "";
		// If the code is not in the enterprise's list, the track text ends with an empty model
		// name.
		for(SysParamValue paramValue:BusinessModel){
			if(paramValue.getParamValue().equalsIgnoreCase(
					customerSalesChanceDto.getBusinessModel())){
				curBusinessModel = paramValue.getParamValueName();
				break;
			}
		}
		CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
		customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
		customerChanceTrack.setTrackUserID(localUserID);
		customerChanceTrack.setTrackUserName(localUserName);
		customerChanceTrack.setTrackDate(new Date());
		customerChanceTrack.setTrackTitle("");
		customerChanceTrack.setTrackContent("将项目的业务模式修改为：" + curBusinessModel);
		customerChanceTrack.setFileID(null);
		customerChanceTrack.setCreateUserID(localUserID);
		customerChanceTrack.setCreateUserName(localUserName);
		customerChanceTrack.setCreateDate(new Date());
		customerChanceTrackDao.insert(customerChanceTrack);
		//更新最后跟进人，跟进时间
		CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey((customerChanceTrack.getChanceID()));
		customerSalesChance.setLastTrackUserID(SessionUtil.getUserId());
		// Uses the track entry's date so the chance's last-track time matches the entry just
		// inserted.
		customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());
		customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
	}


	@Override
	public Message editSalesChanceOnly(CustomerSalesChance params) {
		// Saves only the non-null fields of the given chance; the method returns no message.
		customerSalesChanceDao.updateByPrimaryKeySelective(params);
		return null;
	}

    /**
     * 新增营销机会，每次新增都新增一条机会
     */
    @Override
    public Message addQuickSalesInfo(CustomerDto customerDto, ProjectProjectInfo projectProjectInfo, CustomerSalesChanceDto customerSalesChanceDto, ContactDetail contactDetail, RequestContent requestContent) {
        // Returns before any writes if validation fails. Every later step in this method runs only
        // on a successful message.
        Message msg = valid(customerSalesChanceDto);
        if (!msg.isSuccess())
            return msg;

        List<Map<String, String>> columns = new ArrayList<>();
        if (requestContent != null) {
            // Auto columns are loaded only when a request context is present. Without one, an
            // empty list is passed to the insert helper.
            columns = systemAutoColInter.getAddOrEditAutoCol(customerSalesChanceDto.getEnterpriseId(), "350515", "BCRM_Customer_SalesChance");
        }

        int i = 0;
        int j = 0;

        //1、如果客户名称重复，取此客户ID
        if (customerDao.countByName(customerDto.getCustomerName(),0l,customerDto.getEnterpriseId()) != 0) {
            // The duplicate count is scoped to the enterprise, but this lookup passes null as its
            // second argument. The customer whose ID is taken may therefore come from a different
            // scope than the one that was counted.
            Customer c = customerDao.selectCustomerByName(customerDto.getCustomerName(), null);
            customerDto.setId(c.getId());

            if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
                customerDto.setLocationRegion(customerSalesChanceDto.getLocationRegion());
            }

            customerDao.updateSelective(customerDto);
            // Records that the customer already exists so the insert branch below is skipped.
            i = 1;
        }

        //2、如果项目名称重复，取此项目ID
        if (projectProjectInfoDao.selectCountByProjectName(projectProjectInfo.getProjectName()) != 0) {
            ProjectProjectInfo c = projectProjectInfoDao.selectProjectInfoByName(projectProjectInfo.getProjectName());
            projectProjectInfo.setID(c.getID());

            if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
                projectProjectInfo.setLocationRegion(customerSalesChanceDto.getLocationRegion());
            }

            projectProjectInfoDao.updateReviewOne(projectProjectInfo);
            // Records that the project already exists so insertOne is skipped. The record still
            // gets its customer ID set and a status row.
            j = 1;
        }

        if (msg.isSuccess()) {

            Long localUserId = customerDto.getCreateUserId();
            String localUserName = customerDto.getCreateUserName();

            //1、保存客户信息
            if (i == 0) {

                if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
                    customerDto.setLocationRegion(customerSalesChanceDto.getLocationRegion());
                }

                customerDao.insert(customerDto);

                //获取客户id
                Customer c = customerDao.selectCustomerByName(customerDto.getCustomerName(), null);
                //保存客户关联
                customerCompanyDao.insert(c.getId(), StringUtil.getLongIds(customerDto.getCompanyId()));
            }
            // When the customer was newly inserted, this relies on customerDto.getId() being set
            // by the insert. Otherwise the project and chance get the ID copied from the existing
            // customer, or none.
            projectProjectInfo.setCustomerID(customerDto.getId());
            //2、保存项目信息（重复则更新项目信息，包括客户id）
            if (j == 0) {
                // A new project with no kind defaults to "1". An existing project keeps the value
                // it was given.
                if (projectProjectInfo.getProjectKind() == null) {
                    projectProjectInfo.setProjectKind("1");
                }

                if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
                    projectProjectInfo.setLocationRegion(customerSalesChanceDto.getLocationRegion());
                }

                projectProjectInfoDao.insertOne(projectProjectInfo);
            }

            // Reads the project back by name to get its ID, whether it was just inserted or
            // already existed. This relies on project names being unique, as the count check above
            // assumes.
            ProjectProjectInfo projectProjectInfo1 = projectProjectInfoDao.selectProjectInfoByName(projectProjectInfo.getProjectName());

            //3、保存项目状态
            ProjectStatusChange projectStatusChange = new ProjectStatusChange();
            projectStatusChange.setProjectID(projectProjectInfo1.getID());
            projectStatusChange.setTrackUserID(localUserId);
            projectStatusChange.setTrackUserName(localUserName);
            projectStatusChange.setTrackDate(new Date());
            projectStatusChange.setPrePerformStatus(null);
            projectStatusChange.setCurPerformStatus(projectProjectInfo.getPerformStatus());
            projectStatusChange.setCreateUserID(localUserId);
            projectStatusChange.setCreateUserName(localUserName);
            projectStatusChange.setCreateDate(new Date());
            projectStatusChangeDao.insert(projectStatusChange);

            customerSalesChanceDto.setCustomerID(customerDto.getId());
            customerSalesChanceDto.setProjectID(projectProjectInfo1.getID());
            customerSalesChanceDto.setLastTrackUserID(localUserId);
            customerSalesChanceDto.setLastTrackDateTime(new Date());

            Date d = new Date();
            DateFormat format = new SimpleDateFormat("yyyyMM");
            String date = format.format(d);
            List<Long> ids = StringUtil.getLongList(projectProjectInfo.getBusinessModel());
            //获取系统机会名称设置模板
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051102l, customerSalesChanceDto.getEnterpriseId());
            String chanceName = customerSalesChanceDto.getChanceName();

            String No = "TZ-" + date;
            // The next number is derived from the current maximum with no lock in this method. Two
            // concurrent adds can read the same maximum and produce the same sales number.
            CustomerSalesChanceDto c = customerSalesChanceDao.getMaxSalesNo();
            if (c != null) {
                if (c.getSalesNo() == null || "".equals(c.getSalesNo()))


                {
                    No += "0001";
                } else {
                    // Takes everything after the first nine characters of the stored number as the
                    // serial. "TZ-" plus yyyyMM is nine characters, so "TZ-2024050007" gives
                    // "0007", and the new number is that plus one. The month part of the stored
                    // number is not compared with the current month. A number shorter than nine
                    // characters throws, and a non-numeric tail throws NumberFormatException.
                    String n = c.getSalesNo().substring(9);

                    if ("".equals(n)) {
                        No += "0001";
                    } else {
                        int f = Integer.valueOf(n) + 1;

                        // Pads the serial to at least four digits, so 8 becomes "0008". Values
                        // above 9999 print in full, which makes the number longer.
                        NumberFormat nf = new DecimalFormat("0000");
                        String b = nf.format(f);
                        No += b;
                    }

                }
            } else {
                No += "0001";
            }

            customerSalesChanceDto.setSalesNo(No);
            // Clears any incoming ID so the helper always inserts a new chance and never updates
            // an existing one.
            customerSalesChanceDto.setID(null);

            // chanceName is read from the same DTO just above, so this resets the value to what it
            // already holds.
            if (ids.size() > 1) {
                customerSalesChanceDto.setChanceName(chanceName);
            }

            customerSalesChanceDto.setCustomerID(customerDto.getId());
            customerSalesChanceDto.setProjectID(projectProjectInfo1.getID());
            customerSalesChanceDto.setLastTrackUserID(localUserId);
            customerSalesChanceDto.setLastTrackDateTime(new Date());
            customerSalesChanceDto.setCreateDateTime(new Date());
            customerSalesChanceDto.setDelStatus(0);
            // New chances always start with chance status "1" and an unset delete status of 0.
            customerSalesChanceDto.setChanceStatus("1");
            customerSalesChanceDto.setLastTrackUserID(localUserId);
            customerSalesChanceDto.setLastTrackDateTime(new Date());

            // When no responsible user is given, the manager becomes the responsible user.
            if (customerSalesChanceDto.getPerUserID() == null) {
                customerSalesChanceDto.setPerUserID(customerSalesChanceDto.getManagerUserID());
                customerSalesChanceDto.setPerUserName(customerSalesChanceDto.getManagerUserName());
            }

            // The chance is inserted through the auto-column helper so that configured extra
            // columns are saved with it. The generated key is read back from getPrimaryKeyId(),
            // not from getID().
            AutoColumnUtil.insertOrUpdate(customerSalesChanceDto, columns, requestContent, "com.brirador.dao.bcrm.CustomerSalesChanceDao.insertSelective");
            Long primaryKeyId = customerSalesChanceDto.getPrimaryKeyId();
            customerSalesChanceDto.setID(primaryKeyId);
            //客户营销机会关联
            customerSalesChanceDao.insertCustomerSaleChance_Company(customerSalesChanceDto.getID(), StringUtil.getLongIds(customerSalesChanceDto.getCompanyID()));
            //插入机会跟踪记录
            CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
            customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
            customerChanceTrack.setTrackUserID(localUserId);
            customerChanceTrack.setTrackUserName(localUserName);
            customerChanceTrack.setTrackDate(new Date());
            customerChanceTrack.setTrackTitle("");
            customerChanceTrack.setTrackContent("新增了一条市场机会");
            customerChanceTrack.setFileID(null);
            customerChanceTrack.setCreateUserID(localUserId);
            customerChanceTrack.setCreateUserName(localUserName);
            customerChanceTrack.setCreateDate(new Date());
            customerChanceTrackDao.insert(customerChanceTrack);
            //插入状态修改记录（销售状态、开拓状态）
            ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
            chanceSalesStatusChange.setChanceID(customerSalesChanceDto.getID());
            chanceSalesStatusChange.setTrackUserID(localUserId);
            chanceSalesStatusChange.setTrackUserName(localUserName);
            chanceSalesStatusChange.setTrackDate(new Date());
            chanceSalesStatusChange.setPreChanceStatus(null);
            chanceSalesStatusChange.setCurChanceStatus(customerSalesChanceDto.getSalesStatus());
            chanceSalesStatusChange.setCreateUserID(localUserId);
            chanceSalesStatusChange.setCreateUserName(localUserName);
            chanceSalesStatusChange.setCreateDate(new Date());
            chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
            ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
            chanceExpandStatusChange.setChanceID(customerSalesChanceDto.getID());
            chanceExpandStatusChange.setTrackUserID(localUserId);
            chanceExpandStatusChange.setTrackUserName(localUserName);
            chanceExpandStatusChange.setTrackDate(new Date());
            chanceExpandStatusChange.setPreExpandStatus(null);
            chanceExpandStatusChange.setCurExpandStatus(customerSalesChanceDto.getExpandStatus());
            chanceExpandStatusChange.setCreateUserID(localUserId);
            chanceExpandStatusChange.setCreateUserName(localUserName);
            chanceExpandStatusChange.setCreateDate(new Date());
            chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
            //插入关联联系人
            contactDetail.setCustomerId(customerDto.getId());
            String isRepeat = "0";
            //联系人和电话都为空时，不插入；已有同名同电话的联系人时也不插入
            if (!"".equals(contactDetail.getContactName()) || !"".equals(contactDetail.getContactMobile())) {
                List<ContactDetail> contactDetails = contactDetailDao.selectByCustomerId(customerDto.getId());
                if (contactDetails != null && !contactDetails.isEmpty()) {
                    for (ContactDetail detail : contactDetails) {
                        // Stored contacts missing a name or a mobile can never count as duplicates
                        // and are skipped.
                        if (detail.getContactName() == null || detail.getContactMobile() == null) {
                            continue;
                        }
                        // A repeat needs both the name and the mobile to match exactly. Null input
                        // values here never match.
                        if (detail.getContactName().equals(contactDetail.getContactName()) && detail.getContactMobile().equals(contactDetail.getContactMobile())) {
                            isRepeat = "1";
                        }
                    }
                }
                if ("0".equals(isRepeat)) {
                    contactDetailDao.insert(contactDetail);
                }
            }

        }
        return msg;
    }

	public Message updateQuickSalesInfoId(CustomerSalesChanceDto customerSalesChanceDto, CustomerDto customerDto,
			ContactDetail contactDetail, ProjectProjectInfo projectProjectInfo, Long id, RequestContent requestContent) {
		Message msg = valid(customerSalesChanceDto);
		if (!msg.isSuccess()) {
			return msg;
		}

		// i becomes 1 when a customer with this name already exists and was updated in place; j
		// does the same for the project name. Both decide below whether to insert new rows.
		int i = 0;// 客户重复标识
		int j = 0;
		Long localUserId = SessionUtil.getUserId();
		String localUserName = systemRemoteHandle.getSysUserServiceInter()
				.getSysUserNameByUserId(SessionUtil.getUserId());

		// On a name match, the passed DTO takes over the stored id, so every later write targets
		// the existing customer rather than creating a duplicate.
		if (customerDao.countByName(customerDto.getCustomerName(), Long.valueOf(0), null) != 0) {
			Customer c = customerDao.selectCustomerByName(customerDto.getCustomerName(), null);
			customerDto.setId(c.getId());
			if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
				customerDto.setLocationRegion(customerSalesChanceDto.getLocationRegion());
			}
			customerDto.setUpdateUserId(localUserId);
			customerDto.setUpdateUserName(localUserName);
			customerDto.setUpdateDateTime(new Date());
			customerDao.updateSelective(customerDto);
			i = 1;
		}

		if (projectProjectInfoDao.selectCountByProjectName(projectProjectInfo.getProjectName()) != 0) {
			ProjectProjectInfo c = projectProjectInfoDao.selectProjectInfoByName(projectProjectInfo.getProjectName());
			projectProjectInfo.setID(c.getID());
			if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
				projectProjectInfo.setLocationRegion(customerSalesChanceDto.getLocationRegion());
			}
			projectProjectInfoDao.updateReviewOne(projectProjectInfo);
			j = 1;
		}
		List<Map<String, String>> columns = new ArrayList<>();
		if (requestContent != null) {
			columns = systemAutoColInter.getAddOrEditAutoCol
					(customerSalesChanceDto.getEnterpriseId(), "350515", "BCRM_Customer_SalesChance");
			// The track date column is dropped from the auto-column list because this method sets
			// LastTrackDateTime itself. The list is copied before removing so the collection
			// returned by the service is not modified while it is being iterated.
			for (Map<String, String> column : columns) {
				if ("LastTrackDateTime".equalsIgnoreCase(column.get("Column"))) {
					columns = new ArrayList<>(columns);
					List<Map<String, String>> columnsRemove = new ArrayList<>();
					columnsRemove.add(column);
					columns.removeAll(columnsRemove);
				}
			}
		}
		// msg was already checked as successful at the top, so this block always runs.
		if(msg.isSuccess()) {
		if (i == 0) {
			if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
				customerDto.setLocationRegion(customerSalesChanceDto.getLocationRegion());
			}
			customerDto.setCustomerStatus("0");
			customerDto.setDelStatus(0);
			customerDto.setCreateUserId(localUserId);
			customerDto.setCreateUserName(localUserName);
			customerDto.setCreateDateTime(new Date());
			customerDao.insert(customerDto);
			// The new customer id is read back by name, so customerDto keeps no id from this
			// insert. The projectProjectInfo.setCustomerID below then receives whatever id the DTO
			// already carried.
			Customer c = customerDao.selectCustomerByName(customerDto.getCustomerName(), null);
			customerCompanyDao.insert(c.getId(), StringUtil.getLongIds(customerDto.getCompanyId()));
		}

		projectProjectInfo.setCustomerID(customerDto.getId());

		if (j == 0) {
			if (projectProjectInfo.getProjectKind() == null) {
				projectProjectInfo.setProjectKind("1");
			}
			if (!StringUtils.isEmpty(customerSalesChanceDto.getLocationRegion())) {
				projectProjectInfo.setLocationRegion(customerSalesChanceDto.getLocationRegion());
			}
			projectProjectInfo.setCreateUserID(localUserId);
			projectProjectInfo.setCreateUserName(localUserName);
			projectProjectInfoDao.insertOne(projectProjectInfo);
		}

		// The project is re-read by name so that a freshly inserted project also has its database
		// ID available for the status change and the chance.
		ProjectProjectInfo projectProjectInfo1 = projectProjectInfoDao
				.selectProjectInfoByName(projectProjectInfo.getProjectName());
		ProjectStatusChange projectStatusChange = new ProjectStatusChange();

		projectStatusChange.setProjectID(projectProjectInfo1.getID());
		projectStatusChange.setTrackUserID(localUserId);
		projectStatusChange.setTrackUserName(localUserName);
		projectStatusChange.setTrackDate(new Date());
		// The status log records no previous status; this save is treated as the starting point.
		projectStatusChange.setPrePerformStatus(null);
		projectStatusChange.setCurPerformStatus(projectProjectInfo.getPerformStatus());
		projectStatusChange.setCreateUserID(localUserId);
		projectStatusChange.setCreateUserName(localUserName);
		projectStatusChange.setCreateDate(new Date());
		projectStatusChangeDao.insert(projectStatusChange);
		CustomerSalesChance customerSalesChanceOne = customerSalesChanceDao
				.selectByPrimaryKey(customerSalesChanceDto.getID());
		ChanceChangeManager chanceChangeManager = new ChanceChangeManager();
		chanceChangeManager.setChanceID(customerSalesChanceDto.getID());
		chanceChangeManager.setTrackUserID(localUserId);
		chanceChangeManager.setTrackUserName(localUserName);
		chanceChangeManager.setTrackDate(new Date());
		chanceChangeManager.setOldManagerUserID(customerSalesChanceOne.getManagerUserID());
		chanceChangeManager.setOldManagerUserName(customerSalesChanceOne.getManagerUserName());
		chanceChangeManager.setNewManagerUserID(customerSalesChanceDto.getManagerUserID());
		chanceChangeManager.setNewManagerUserName(customerSalesChanceDto.getManagerUserName());
		chanceChangeManager.setRemark(null);
		chanceChangeManager.setCreateUserID(localUserId);
		chanceChangeManager.setCreateUserName(localUserName);
		chanceChangeManager.setCreateDate(new Date());
		String managerUserName = customerSalesChanceOne.getManagerUserName();
		String managerUserName1 = customerSalesChanceDto.getManagerUserName();
		// A manager change is logged only when the name differs. A null stored manager name throws
		// here.
		if (!managerUserName.equals(managerUserName1)) {
			chanceChangeManagerServiceInter.addChanceChangeManager(chanceChangeManager);
		}
		customerSalesChanceDto.setCustomerID(customerDto.getId());
		customerSalesChanceDto.setProjectID(projectProjectInfo1.getID());

		customerSalesChanceDto.setLastTrackUserID(localUserId);

		customerSalesChanceDto.setLastTrackDateTime(new Date());

		Date d = new Date();
		DateFormat format = new SimpleDateFormat("yyyyMM");
		String date = format.format(d);
		List<Long> ids = StringUtil.getLongList(projectProjectInfo.getBusinessModel());
		// The returned parameter value is discarded; only the remote call itself happens here.
		systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051102L,
				customerSalesChanceDto.getEnterpriseId());
		String chanceName = customerSalesChanceDto.getChanceName();
		String No = "TZ-" + date;
		// 取最大编号
		CustomerSalesChanceDto c = customerSalesChanceDao.getMaxSalesNo();
		if (c == null) {
			No += "0001";
		} else if (c.getSalesNo() == null || "".equals(c.getSalesNo())) {
			No += "0001";
		} else {
			// Index 9 skips the "TZ-" prefix plus the six-digit yyyyMM stamp, so "TZ-2020010042"
			// yields "0042" and the next number is "TZ-" + current month + "0043". The counter
			// continues from the stored maximum even when the month differs.
			String n = c.getSalesNo().substring(9);
			if ("".equals(n)) {
				No += "0001";
			} else {
				// A suffix that is not all digits makes Integer.valueOf throw. Past 9999 the
				// "0000" pattern widens rather than truncates, giving five digits.
				int f = Integer.valueOf(n) + 1;
				DecimalFormat df = new DecimalFormat("0000");// 4位数字
				String b = df.format(f);
				No += b;
			}
		}
		customerSalesChanceDto.setSalesNo(No);
		// The ID is cleared at this point, but it is restored from id before the final write
		// below.
		customerSalesChanceDto.setID(null);

		if (ids.size() > 1) {
			customerSalesChanceDto.setChanceName(chanceName);
		}

		customerSalesChanceDto.setCustomerID(customerDto.getId());
		customerSalesChanceDto.setProjectID(projectProjectInfo1.getID());
		customerSalesChanceDto.setLastTrackUserID(localUserId);
		customerSalesChanceDto.setLastTrackDateTime(new Date());
		String isRepart = "0";
		contactDetail.setCustomerId(customerDto.getId());
		List<ContactDetail> contactDetailALL = contactDetailDao.selectAllContactDetail(customerDto.getId());
		if (contactDetailALL != null && !contactDetailALL.isEmpty()) {
			for (ContactDetail detail : contactDetailALL) {
				// The empty-mobile test looks at the incoming contact, not the stored one. A
				// matching mobile on any contact of the customer aborts with an error message
				// while msg stays successful. By then the customer, project and status rows are
				// already written.
				if (detail.getContactMobile() != null && !"".equals(contactDetail.getContactMobile()) && detail.getContactMobile().equals(contactDetail.getContactMobile())) {
					msg.setErrMessage("客户联系方式不允许重复");
					return msg;
				}
			}
		}

		// A mobile match updates that stored contact instead of adding a new one. isRepart
		// switches to "1" so no insert follows.
		List<ContactDetail> contactDetails = contactDetailDao.selectByCustomerId(customerDto.getId());
		if (contactDetails != null && !contactDetails.isEmpty()) {
			for (ContactDetail detail : contactDetails) {
				if (detail.getContactMobile() != null
						&& detail.getContactMobile().equals(contactDetail.getContactMobile())) {
					contactDetail.setId(detail.getId());
					contactDetail.setUpdateUserId(localUserId);
					contactDetail.setUpdateUserName(localUserName);
					contactDetail.setUpdateDateTime(new Date());
					contactDetailDao.update(contactDetail);
					isRepart = "1";
				}
			}
			if ("0".equals(isRepart)) {
				contactDetail.setCreateUserId(localUserId);
				contactDetail.setCreateUserName(localUserName);
				contactDetail.setCreateDateTime(new Date());
				contactDetail.setUpdateUserId(localUserId);
				contactDetail.setUpdateUserName(localUserName);
				contactDetail.setUpdateDateTime(new Date());
				// Inserts unless both the name and the mobile are empty strings; a null value
				// still counts as non-empty.
				if (!"".equals(contactDetail.getContactName()) || !"".equals(contactDetail.getContactMobile())) {
					contactDetailDao.insert(contactDetail);
				}
			}
		} else {
			contactDetail.setCreateUserId(localUserId);
			contactDetail.setCreateUserName(localUserName);
			contactDetail.setCreateDateTime(new Date());
			contactDetail.setUpdateUserId(localUserId);
			contactDetail.setUpdateUserName(localUserName);
			contactDetail.setUpdateDateTime(new Date());
			if (!"".equals(contactDetail.getContactName()) || !"".equals(contactDetail.getContactMobile())) {
				contactDetailDao.insert(contactDetail);
			}
		}
		}
		// The chance is written with the caller's id, so it updates the existing record instead of
		// inserting a new one.
		customerSalesChanceDto.setID(id);
		BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack =	bcrmChanceTenderFeedBackDao.selectByChanceId(id);
		CustomerSalesChance customerSalesChance =	customerSalesChanceDao.selectByPrimaryKey(id);
		
		/**
		 * 如果当前数据在数据库中没有负责销售、没有投标信息，或投标结果不为0，直接将客户经理设为负责销售
		 */
		if (customerSalesChance.getPerUserID() == null || (bcrmChanceTenderFeedBack == null) || bcrmChanceTenderFeedBack != null && bcrmChanceTenderFeedBack.getIsWin() != 0 ) {
			customerSalesChanceDto.setPerUserID(customerSalesChanceDto.getManagerUserID());
			customerSalesChanceDto.setPerUserName(customerSalesChanceDto.getManagerUserName());
		}
		// Only the columns left in the list are written, through the named DAO update statement.
		AutoColumnUtil.insertOrUpdate(customerSalesChanceDto, columns, requestContent, "com.brirador.dao.bcrm.CustomerSalesChanceDao.update");
		return msg;

	}


    @Override
    public PageInfo querySalesChanceEveryStageExportList(CustomerSalesChanceEveryStageExportDto params, PageInfo pageInfo, List<SysAutoColColumnDto> queryDtos) {
        pageInfo.setList(new ArrayList<>());
        pageInfo.setTotalCount(0L);
        List<CustomerSalesChanceEveryStageExportDto> salesChanceEveryStageExportDtos = new ArrayList<>();
        List<CustomerSalesChanceEveryStageExportDto> temp = null;
        Long loginUserID = params.getLoginUserID();
        if (loginUserID == null || loginUserID == 0)
            loginUserID = SessionUtil.getUserId();
        if (params.getStatisticalDateStart() == null && params.getStatisticalDateEnd() == null) {
            try {
                Date dateStart = new SimpleDateFormat("yyyy-MM-dd").parse("2015-01-01");
                Date dateEnd = new SimpleDateFormat("yyyy-MM-dd").parse("2035-01-01");

                params.setStatisticalDateStart(dateStart);
                params.setStatisticalDateEnd(dateEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            // 选中截止时间单独做处理至23:59
            if (params.getStatisticalDateEnd() != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateEnd = null;
                Date dateEndOne = params.getStatisticalDateEnd();
                try {
                    dateEnd = formatter2.parse(formatter.format(dateEndOne) + " 23:59:59");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                params.setStatisticalDateEnd(dateEnd);
            }
        }

        //通过控制台-系统参数配置表的systemID=9999999,配置项id=1 ，BCRM-是否使用内部组织数据（1：是；0：否；3：按照负责人）(默认查询下级组织数据)
        String  useOrg =  systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L,1L,params.getEnterpriseId());
        if (useOrg !=null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))){
            if ("3".equalsIgnoreCase(useOrg)){
                //根据登录的用户信息去查询客户经营部 负责区域信息，商机类型信息
                BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
                List<String> locationRegionList = new ArrayList<>();
                List<String> chanceTypeList = new ArrayList<>();
                if (customerDepartment != null){
                    if (!StringUtils.isEmpty(customerDepartment.getLocationRegion())){
                        locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
                    }
                    if (!StringUtils.isEmpty(customerDepartment.getChanceType())){
                        chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
                    }
                }
                params.setLocationRegionList(locationRegionList);
                params.setChanceTypeList(chanceTypeList);
                //表示使用负责人数据
                params.setCreateUserID(null);
                params.setManagerUserID(loginUserID);
                params.setIsBrirador("1");
            }
        }
        else {
            List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().
                    getMiddleDepartmentIdPersonal("350515",loginUserID.toString(),params.getEnterpriseId());
            params.setOrganizationIdList(organizationIdList);
        }

        String level = "0";
        switch (level) {
            case "0":
                //获得总数
                pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountExport(params, null, queryDtos));
                //获得当前页面的列表数据
                pageInfo.setList(customerSalesChanceDao.selectByPageExport(params, pageInfo, null, queryDtos));


                //对获取得商机阶段进展进行校验是否为空 和合同期转换
                temp = pageInfo.getList();
                if (temp != null && !temp.isEmpty()) {
                    for (CustomerSalesChanceEveryStageExportDto customerSalesChance : temp) {
                        if ("".equals(customerSalesChance.getContentOne()) || customerSalesChance.getContentOne() == null) {
                            customerSalesChance.setContentOne("无进展");
                        }
                        if ("0".equals(customerSalesChance.getContractTermYOne()) && "0".equals(customerSalesChance.getContractTermMOne())) {
                            customerSalesChance.setContractTermALL("0");
                        } else {
                            customerSalesChance.setContractTermALL(customerSalesChance.getContractTermYOne() + "年" + customerSalesChance.getContractTermMOne() + "月");
                        }
                        //商机交付信息

                        ProjectProjectInfo projectProjectInfo = projectProjectInfoDao.selectProjectInfoByName(customerSalesChance.getProjectName());
                        if (projectProjectInfo != null) {

                            customerSalesChance.setBusinessFormat(projectProjectInfo.getBusinessFormat());
                            customerSalesChance.setProvinceName(projectProjectInfo.getProvinceName());
                            customerSalesChance.setCityName(projectProjectInfo.getCityName());
                            customerSalesChance.setAreaName(projectProjectInfo.getAreaName());
                            customerSalesChance.setProjectAddress(projectProjectInfo.getProjectAddress());
                            customerSalesChance.setTakeNature(projectProjectInfo.getTakeNature());
                            customerSalesChance.setPropertyType(projectProjectInfo.getPropertyType());
                            customerSalesChance.setBusinessModel(projectProjectInfo.getBusinessModel());
                            customerSalesChance.setBusinessModelMore(projectProjectInfo.getBusinessModelMore());
                            customerSalesChance.setGrade(projectProjectInfo.getGrade());

                            //企业业态 businessModel -- 35051102
                            List<SysParamValue> businessModelList = systemRemoteHandle.getSysParamServiceInter()
                                    .getSysParamValueByTypeId(35051102L, params.getEnterpriseId());
                            if (projectProjectInfo.getBusinessModel() != null) {
                                for (SysParamValue paramValue : businessModelList) {
                                    if (projectProjectInfo.getBusinessModel().equalsIgnoreCase(paramValue.getParamValue())) {
                                        customerSalesChance.setBusinessModel(paramValue.getParamValueName());
                                        break;
                                    }
                                }
                            }


                            //物业管理类型 manageType -- 35051526
                            List<SysParamValue> manageTypeList = systemRemoteHandle.getSysParamServiceInter()
                                    .getSysParamValueByTypeId(35051526L, params.getEnterpriseId());
                            if (projectProjectInfo.getManageType() != null) {
                                for (SysParamValue paramValue : manageTypeList) {
                                    if (projectProjectInfo.getManageType().equalsIgnoreCase(paramValue.getParamValue())) {
                                        customerSalesChance.setManageType(paramValue.getParamValueName());
                                        break;
                                    }
                                }
                            }

                            customerSalesChance.setExpectDeliveryTime(projectProjectInfo.getExpectDeliveryTime());
                            customerSalesChance.setFirstDeliveryTime(projectProjectInfo.getFirstDeliveryTime());
                            customerSalesChance.setPropertyCommitteeName(projectProjectInfo.getPropertyCommitteeName());
                            if (projectProjectInfo.getIsDispute() != null) {
                                if (projectProjectInfo.getIsDispute() == 0) {
                                    customerSalesChance.setIsDispute("否");
                                } else if (projectProjectInfo.getIsDispute() == 1) {
                                    customerSalesChance.setIsDispute("是");
                                }
                            }
                            customerSalesChance.setCurPropertyCompanyName(projectProjectInfo.getCurPropertyCompanyName());
                            customerSalesChance.setDeveloperName(projectProjectInfo.getDeveloperName());
                        }
                        //客户相关信息

                        Customer customer = customerDao.selectCustomerByName(customerSalesChance.getCustomerName(), null);
                        if (customer != null) {
                            customerSalesChance.setCustomerType(customer.getCustomerType());
                            List<ContactDetail> contactDetails = contactDetailDao.selectByCustomerId(customer.getId());
                            if (contactDetails != null && !contactDetails.isEmpty()) {
                                customerSalesChance.setContactName(contactDetails.get(0).getContactName());
                                customerSalesChance.setContactJobName(contactDetails.get(0).getContactJobName());
                                customerSalesChance.setContactMobile(contactDetails.get(0).getContactMobile());
                            }
                        }
                        //商机立项信息
                        ChanceProjectReviewDto chanceProjectReview = chanceProjectReviewDao.selectByChanceID(customerSalesChance.getID());
                        if (chanceProjectReview != null) {
                            customerSalesChance.setExpectContractAmount(chanceProjectReview.getExpectContractAmount());
                            customerSalesChance.setUpfrontCost(chanceProjectReview.getUpfrontCost());
                            //合同信息  合同年+合同月 拼接为合同期

                            if (chanceProjectReview.getContractTermY() != null && chanceProjectReview.getContractTermM() != null) {
                                Integer IntTermY = chanceProjectReview.getContractTermY() * 12;
                                BigDecimal termY = new BigDecimal(IntTermY);
                                BigDecimal add = termY.add(chanceProjectReview.getContractTermM());
                                customerSalesChance.setContractTermM(add);
                            }

                            customerSalesChance.setManageArea(chanceProjectReview.getManageArea());
                            customerSalesChance.setChargeArea(chanceProjectReview.getChargeArea());
                            customerSalesChance.setYearAmount(chanceProjectReview.getYearAmount());

                            //投标和报价信息
                            customerSalesChance.setTenderStartTime(chanceProjectReview.getTenderStartTime());
                            customerSalesChance.setTenderEndTime(chanceProjectReview.getTenderEndTime());
                            customerSalesChance.setTenderBond(chanceProjectReview.getTenderBond());
                            customerSalesChance.setBrokerageCost(chanceProjectReview.getBrokerageCost());
                            customerSalesChance.setTenderAgencyCost(chanceProjectReview.getTenderAgencyCost());

                            customerSalesChance.setFreeReformCost(chanceProjectReview.getFreeReformCost());

                            customerSalesChance.setCurPropertyUnitPriceReview(chanceProjectReview.getCurPropertyUnitPrice());
                            customerSalesChance.setProposeUnitPrice(chanceProjectReview.getProposeUnitPrice());
                            customerSalesChance.setTenderOpenTimeLX(chanceProjectReview.getTenderOpenTime());
                            //投标方式 tenderMethod 35051527
                            List<SysParamValue> tenderMethodList = systemRemoteHandle.getSysParamServiceInter()
                                    .getSysParamValueByTypeId(35051527L, params.getEnterpriseId());
                            if (chanceProjectReview.getTenderMethod() != null) {
                                for (SysParamValue paramValue : tenderMethodList) {
                                    if (chanceProjectReview.getTenderMethod().equalsIgnoreCase(paramValue.getParamValue())) {
                                        customerSalesChance.setTenderMethod(paramValue.getParamValueName());
                                        break;
                                    }
                                }
                            }

                        }
                        //投标立项信息
                        BcrmChanceTenderApply bcrmChanceTenderApply = bcrmChanceTenderApplyDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceTenderApply != null) {
                            customerSalesChance.setTenderOutTime(bcrmChanceTenderApply.getTenderOutTime());
                            customerSalesChance.setTenderEndTimeApply(bcrmChanceTenderApply.getTenderEndTime());
                            customerSalesChance.setTenderOpenTime(bcrmChanceTenderApply.getTenderOpenTime());
                            if (bcrmChanceTenderApply.getIsBond() == 0) {
                                customerSalesChance.setIsBond("无");
                            } else if (bcrmChanceTenderApply.getIsBond() == 1) {
                                customerSalesChance.setIsBond("有");
                            }
                            customerSalesChance.setBondPayEndTime(bcrmChanceTenderApply.getBondPayEndTime());
                            customerSalesChance.setBondAmount(bcrmChanceTenderApply.getBondAmount());
                        }
                        //评标结果表
                        BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack = bcrmChanceTenderFeedBackDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceTenderFeedBack != null) {
                            customerSalesChance.setTenderTime(bcrmChanceTenderFeedBack.getTenderTime());
                            customerSalesChance.setWinTime(bcrmChanceTenderFeedBack.getWinTime());
                            if (bcrmChanceTenderFeedBack.getIsWin() == 0) {
                                customerSalesChance.setIsWin("中标");
                            } else if (bcrmChanceTenderFeedBack.getIsWin() == 1) {
                                customerSalesChance.setIsWin("未中标");
                            } else if (bcrmChanceTenderFeedBack.getIsWin() == 2) {
                                customerSalesChance.setIsWin("流标");
                            }
                            customerSalesChance.setManageAreaFeed(bcrmChanceTenderFeedBack.getManageArea());
                            customerSalesChance.setContractAmount(bcrmChanceTenderFeedBack.getContractAmount());
                            //订单 当年度进场金额
                            customerSalesChance.setCurYearEntryAmount(bcrmChanceTenderFeedBack.getCurYearEntryAmount());

                            //合同信息  合同年+合同月 拼接为合同期

                            if (bcrmChanceTenderFeedBack.getContractTermY() != null && bcrmChanceTenderFeedBack.getContractTermM() != null) {

                                Integer IntTermY = bcrmChanceTenderFeedBack.getContractTermY() * 12;
                                BigDecimal add = new BigDecimal(Integer.parseInt(IntTermY.toString())).add(bcrmChanceTenderFeedBack.
                                        getContractTermM());
                                add = add.setScale(1, BigDecimal.ROUND_HALF_UP);

                                customerSalesChance.setContractTermFeed(add);
                            }

                            customerSalesChance.setExpectEntranceTime(bcrmChanceTenderFeedBack.getExpectEntranceTime());
                            customerSalesChance.setEntranceFacePerson(bcrmChanceTenderFeedBack.getEntranceFacePerson());
                            if (bcrmChanceTenderFeedBack.getBondStatus() == 0) {
                                customerSalesChance.setBondStatus("已退回");
                            } else if (bcrmChanceTenderFeedBack.getBondStatus() == 1) {
                                customerSalesChance.setBondStatus("未退回");
                            } else if (bcrmChanceTenderFeedBack.getBondStatus() == 2) {
                                customerSalesChance.setBondStatus("无保证金");
                            }
                            customerSalesChance.setBondBackTime(bcrmChanceTenderFeedBack.getBondBackTime());
                        }
                        //投标审核信息
                        BcrmChanceTenderReplay bcrmChanceTenderReplay = bcrmChanceTenderReplayDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceTenderReplay != null) {
                            customerSalesChance.setOwnerUnit(bcrmChanceTenderReplay.getOwnerUnit());
                            customerSalesChance.setTenderSubject(bcrmChanceTenderReplay.getTenderSubject());
                            customerSalesChance.setOffer(bcrmChanceTenderReplay.getOffer());
                            customerSalesChance.setSeniority(bcrmChanceTenderReplay.getSeniority());
                            customerSalesChance.setWinCompany(bcrmChanceTenderReplay.getWinCompany());
                            customerSalesChance.setWinPrice(bcrmChanceTenderReplay.getWinPrice());
                            customerSalesChance.setBusinessScore(bcrmChanceTenderReplay.getBusinessScore());
                            customerSalesChance.setPriceScore(bcrmChanceTenderReplay.getPriceScore());
                            customerSalesChance.setTechScore(bcrmChanceTenderReplay.getTechScore());
                            customerSalesChance.setSuperiorit(bcrmChanceTenderReplay.getSuperiorit());
                            customerSalesChance.setInferior(bcrmChanceTenderReplay.getInferior());
                        }
                        //移交记录表 5个字段
                        BcrmChanceDatatransfer bcrmChanceDatatransfer = bcrmChanceDatatransferDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceDatatransfer != null) {
                            customerSalesChance.setTransferUserName(bcrmChanceDatatransfer.getTransferUserName());
                            customerSalesChance.setTransferDepartmentName(bcrmChanceDatatransfer.getTransferDepartmentName());
                            customerSalesChance.setReceiverUserName(bcrmChanceDatatransfer.getReceiverUserName());
                            customerSalesChance.setReceiverDepartmentName(bcrmChanceDatatransfer.getTransferDepartmentName());
                            customerSalesChance.setTransferDate(bcrmChanceDatatransfer.getTransferDate());
                        }
                        //物业合同表 2个字段
                        CustomerChanceContractDto customerChanceContractDto = customerChanceContractDao.selectByChanceID(customerSalesChance.getID());
                        if (customerChanceContractDto != null) {
                            customerSalesChance.setNumberCars(customerChanceContractDto.getNumberCars());
                            customerSalesChance.setPriceManagement(customerChanceContractDto.getPriceManagement());
                        }
                        //服务合同 5个字段
                        BCRMChanceContractInter bcrmChanceContractInter = bcrmChanceContractInterDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceContractInter != null) {
                            customerSalesChance.setPartyA(bcrmChanceContractInter.getPartyA());
                            customerSalesChance.setPartyB(bcrmChanceContractInter.getPartyB());
                            customerSalesChance.setContractorName(bcrmChanceContractInter.getContractorName());
                            customerSalesChance.setAmountMoney(bcrmChanceContractInter.getAmountMoney());
                            customerSalesChance.setPaymentMethod(bcrmChanceContractInter.getPaymentMethod());
                        }
                    }
                    //对数据进行归总
                    assemableDtoZrExport(temp, params.getManagerUserName());
                }

                //thisWeekPlan为1时按区域追加小计行，最后追加合计行
                if (!StringUtils.isEmpty(params.getThisWeekPlan()) && params.getThisWeekPlan().equals("1")) {
                    List<CustomerSalesChanceEveryStageExportDto> everyStageExportDtosAll = new ArrayList<>();
                    List<CustomerSalesChanceEveryStageExportDto> everyStageExportDtos = pageInfo.getList();
                    if (!CollectionUtils.isEmpty(everyStageExportDtos)) {
                        BigDecimal salesBalanceTotalAll = everyStageExportDtos.stream().map(CustomerSalesChance::getSalesBalance).
                                reduce(BigDecimal.ZERO, BigDecimal::add);
                        Map<String, List<CustomerSalesChanceEveryStageExportDto>> everyStageExportDtoMap = everyStageExportDtos.stream().collect(Collectors.groupingBy(CustomerSalesChance::getLocationRegion));
                        for (String key : everyStageExportDtoMap.keySet()) {
                            List<CustomerSalesChanceEveryStageExportDto> exportDtos = everyStageExportDtoMap.get(key);
                            everyStageExportDtosAll.addAll(exportDtos);
                            //计算小计  对每个地区的订单余额合计
                            BigDecimal salesBalanceTotal = exportDtos.stream().map(CustomerSalesChance::getSalesBalance).
                                    reduce(BigDecimal.ZERO, BigDecimal::add);
                            CustomerSalesChanceEveryStageExportDto exportDto = new CustomerSalesChanceEveryStageExportDto();
                            exportDto.setLocationRegionName("小计");
                            exportDto.setSalesBalance(salesBalanceTotal);
                            everyStageExportDtosAll.add(exportDto);
                        }
                        //计算合计
                        CustomerSalesChanceEveryStageExportDto exportDto = new CustomerSalesChanceEveryStageExportDto();
                        exportDto.setLocationRegionName("合计");
                        exportDto.setSalesBalance(salesBalanceTotalAll);
                        everyStageExportDtosAll.add(exportDto);
                        pageInfo.setList(everyStageExportDtosAll);
                    }
                } else if ("3".equalsIgnoreCase(useOrg)) {
                    //添加本周计划客户
                    List<CustomerSalesChanceEveryStageExportDto> everyStageExportDtoList = new ArrayList<>();
                    List<CustomerDto> customerDtos = customerDao.thisWeekPlanCustomer(params.getEnterpriseId(), params.getLocationRegion(), params.getCustomerName(), params.getManagerUserName(), params.getLastTrackDateStart(), params.getLastTrackDateEnd(), params.getLocationRegionList());
                    if (!CollectionUtils.isEmpty(customerDtos)) {
                        List<SysParamValue> locationRegionList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050531L, params.getEnterpriseId());
                        for (CustomerDto customerDto : customerDtos) {
                            CustomerSalesChanceEveryStageExportDto everyStageExportDto = new CustomerSalesChanceEveryStageExportDto();
                            everyStageExportDto.setLocationRegion(customerDto.getLocationRegion());
                            if (!StringUtils.isEmpty(customerDto.getLocationRegion())) {
                                for (SysParamValue sysParamValue : locationRegionList) {
                                    if (sysParamValue.getParamValue().equalsIgnoreCase(customerDto.getLocationRegion())) {
                                        everyStageExportDto.setLocationRegionName(sysParamValue.getParamValueName());
                                        break;
                                    }
                                }
                            }
                            everyStageExportDto.setManagerUserID(customerDto.getManagerUserId() == null ? 0L : customerDto.getManagerUserId().longValue());
                            everyStageExportDto.setManagerUserName(customerDto.getManagerUserName());
                            everyStageExportDto.setCustomerName(customerDto.getCustomerName());
                            everyStageExportDto.setFollowThrough(customerDto.getTrackContent());
                            everyStageExportDto.setLastTrackDateTime(customerDto.getTrackDate());
                            everyStageExportDto.setChanceRankName("B");
                            everyStageExportDtoList.add(everyStageExportDto);
                        }
                        temp.addAll(everyStageExportDtoList);
                    }
                }
                break;
        }
        return pageInfo;
    }

	@Override
	public PageInfo querySalesChanceEveryStageProjectPoolExportList(CustomerSalesChanceEveryStageExportDto params,
			PageInfo pageInfo, List<SysAutoColColumnDto> queryDtos) {
				// Starts from an empty page so any branch that returns early or matches no query
				// still gives an empty list with a total of 0.
				pageInfo.setList(new ArrayList<CustomerSalesChanceEveryStageExportDto>());
				pageInfo.setTotalCount((long) 0);
				
				// The enterprise id is kept here because the signed-stage query (viewtype 5) needs
				// it as a string in companyIDCopy.
				Long companyIDCopy = params.getEnterpriseId();
				List<CustomerSalesChanceEveryStageExportDto> list = new ArrayList<>();
				
				List<CustomerSalesChanceEveryStageExportDto> temp = null;
				Long loginUserID = params.getLoginUserID();
				// A missing or zero login user id falls back to the session user for the
				// organisation scope lookup below.
				if (loginUserID == null || loginUserID == 0) {
					loginUserID = SessionUtil.getUserId();
				}
				
				// The system parameter decides how the data scope is built: "1" and "3" skip the
				// organisation list, and any other value or null limits results to the user's
				// departments.
				String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L,1L,params.getEnterpriseId());
				
				if(useOrg == null || !("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
					List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(),params.getEnterpriseId());
					params.setOrganizationIdList(organizationIdList);
				}else {

					// For value "3" the scope comes from the user's customer department record:
					// comma-separated regions and chance types become lists, and the rows are
					// filtered by manager instead of by creator. With no record or empty fields,
					// both lists stay empty.
					if("3".equalsIgnoreCase(useOrg)) {
						BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
						List<String> locationRegionList = new ArrayList<String>();
						List<String> chanceTypeList = new ArrayList<String>();
						if(customerDepartment != null) {
							if(!StringUtils.isEmpty(customerDepartment.getLocationRegion())) {
								locationRegionList = Arrays.asList( customerDepartment.getLocationRegion().split(","));
							}
							if(!StringUtils.isEmpty(customerDepartment.getChanceType())) {
								chanceTypeList = Arrays.asList( customerDepartment.getChanceType().split(","));
							}
						}
						params.setLocationRegionList(locationRegionList);
						params.setChanceTypeList(chanceTypeList);
						params.setCreateUserID(null);
						params.setManagerUserID(loginUserID);
					}
				}
				String level = "0";
				String name = params.getCompanyName();
				// A company id of "合计" is turned into "-1" before the queries run.
				if("合计".equals(params.getCompanyID())) {
					params.setCompanyID("-1");
				}
				String ChanceIDs = params.getChanceStatusOne();
				params.setExpandStatus("");
				if("1".equals(params.getSearchProjectPool())) {
					//查询中标项目
					params.setChanceStatus(params.getChanceStatusOne());
				}else if("5".equals(params.getSearchProjectPool())){
					//查询投报详情项目汇总
					
				}else if("3".equals(params.getSearchProjectPool()) || "2".equals(params.getSearchProjectPool())){
					//投标导出Excel
				}
				// From here on the session user id is used, even when params carried a login user
				// id. The no-chance lookups and the creator filter below depend on this.
				loginUserID = SessionUtil.getUserId();

				// In pool "3", a company id of "空" switches to the "WithNull" queries, which also
				// take the user's no-chance list. If that list is missing, empty, or has an empty
				// first entry, no query runs and the page stays empty.
				if ("3".equals(params.getSearchProjectPool())) { // 当3的时候为投标项目
					if ("空".equals(params.getCompanyID())) {
						params.setCompanyID("-1");
						// 需要对查询其中机会的无效选项进行筛选。
						List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao
								.selectByPage(loginUserID);
						if (bcrmSalesPoolNoChances != null && !bcrmSalesPoolNoChances.isEmpty()) {
							String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
							if (!"".equals(noChance)) {
								// The no-chance string is reduced by indexNoChance and split on
								// commas. The resulting list is passed on again as a single joined
								// string.
								String substring = indexNoChance(noChance, bcrmSalesPoolNoChances);
								List<String> list2 = Arrays.asList(substring.split(","));
								// level is fixed to "0" above, so only the first case runs.
								switch (level) {
								case "0":
									
									pageInfo.setTotalCount(customerSalesChanceDao
											.selectByPageCountProjectPoolByIsWinWithNull(params, null, StringUtil.list2Str(list2),queryDtos));
									pageInfo.setList(customerSalesChanceDao
											.selectByPageProjectPoolByIsWinExportWithNull(params, pageInfo, null, StringUtil.list2Str(list2),queryDtos));
									break;
								case "2":
									params.setCreateUserID(loginUserID);
									pageInfo.setTotalCount(customerSalesChanceDao
											.selectByPageCountProjectPoolByIsWinWithNull(params, null, StringUtil.list2Str(list2),queryDtos));
									pageInfo.setList(customerSalesChanceDao
											.selectByPageProjectPoolByIsWinExportWithNull(params, pageInfo, null, StringUtil.list2Str(list2),queryDtos));
									break;
								default:
									return pageInfo;
								}
							}
						}
					} else {
						switch (level) {
						case "0":
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountProjectPoolByIsWin(params, null,queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByIsWinExport(params,
									pageInfo, null,queryDtos));
							break;
						case "2":
							params.setCreateUserID(loginUserID);
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountProjectPoolByIsWin(params, null,queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByIsWinExport(params,
									pageInfo, null,queryDtos));
							break;
						default:
							return pageInfo;
						}
					}
				} else if ("2".equals(params.getSearchProjectPool())) { // 当2的时候为投标项目
					if ("空".equals(params.getCompanyID())) {
						params.setCompanyID("-1");
						// 需要对查询其中机会的无效选项进行筛选。
						List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao
								.selectByPage(loginUserID);
						if (bcrmSalesPoolNoChances != null && !bcrmSalesPoolNoChances.isEmpty()) {
							String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
							if (!"".equals(noChance)) {
								String substring = indexNoChance(noChance, bcrmSalesPoolNoChances);
								List<String> list2 = Arrays.asList(substring.split(","));
								switch (level) {
								case "0":
									pageInfo.setTotalCount(customerSalesChanceDao
											.selectByPageCountProjectPoolByTenderOpenTimeWithNull(params, null, StringUtil.list2Str(list2),queryDtos));
									pageInfo.setList(customerSalesChanceDao
											.selectByPageProjectPoolByTenderOpenTimeExportWithNull(params, pageInfo, null,StringUtil.list2Str(list2),queryDtos));
									break;
								case "2":
									params.setCreateUserID(loginUserID);
									pageInfo.setTotalCount(customerSalesChanceDao
											.selectByPageCountProjectPoolByTenderOpenTimeWithNull(params, null, StringUtil.list2Str(list2),queryDtos));
									pageInfo.setList(customerSalesChanceDao
											.selectByPageProjectPoolByTenderOpenTimeExportWithNull(params, pageInfo, null,StringUtil.list2Str(list2),queryDtos));
									break;
								default:
									return pageInfo;
								}
							}
						}
					} else {
						switch (level) {
						case "0":
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountProjectPoolByTenderOpenTime(params, null,queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByTenderOpenTimeExport(params,
									pageInfo, null,queryDtos));
							break;
						case "2":
							params.setCreateUserID(loginUserID);
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountProjectPoolByTenderOpenTime(params, null,queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolByTenderOpenTimeExport(params,
									pageInfo, null,queryDtos));
							break;
						default:
							return pageInfo;
						}
					}
				} else if ("11".equals(params.getSearchProjectPool()) || "11".equals(params.getSearchProjectPoolOne())) {
					String viewtype = "";
					String timetype = "";
					String year = "";
					String startmonth = "";
					String endmonth = "";
					String remindFiled = "";
					// SearchProjectPoolOne 为 11 时取带 One 后缀的查询条件，否则取普通查询条件。
					if("11".equals(params.getSearchProjectPoolOne())) {
						viewtype = params.getViewtypeOne();
						timetype = params.getTimetypeOne();
						year = params.getYearOne();
						startmonth = params.getStartmonthOne();
						endmonth = params.getEndmonthOne();
						remindFiled = params.getRemindFiledOne();
					}else {
						viewtype = params.getViewtype();
						timetype = params.getTimetype();
						year = params.getYear();
						startmonth = params.getStartmonth();
						endmonth = params.getEndmonth();
						remindFiled = params.getRemindFiled();
					}
					// timetype "0" covers a whole year: year "YYYY" gives "YYYY-01-01" to
					// "YYYY-12-31 23:59:59". timetype "3" covers a month range: "YYYY-02" to
					// "YYYY-05" gives "YYYY-02-01" to "YYYY-05-<days in May> 23:59:59".
					if ("0".equals(timetype)) {
						startmonth = year + "-01-01";
						endmonth = year + "-12-31 23:59:59";
					} else if ("3".equals(timetype)) {
						startmonth = startmonth + "-01";
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
						try {
							String daysOfMonth = String.valueOf(getDaysOfMonth(sdf.parse(endmonth)));
							endmonth = endmonth + "-" + daysOfMonth + " 23:59:59";
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					// startmonth must contain a hyphen by this point. The year part before the
					// first hyphen is used later by the current-year query.
					String subYear = startmonth.substring(0, startmonth.indexOf("-"));
					params.setTransDateStart(startmonth);
					params.setTransDateEnd(endmonth);
					/**
					 * 业务类型，0表示非住宅，1表示住宅
					 */
					if ("非住宅".equals(params.getBusinessFormatType())) {
						params.setBusinessFormatType("0");
					} else if ("住宅".equals(params.getBusinessFormatType())) {
						params.setBusinessFormatType("1");
					}
					// The branches are checked in order, and the first match wins. An explicit
					// viewtype is checked first; with an empty viewtype, the stage label in
					// businessFormatType or the IsChoose flags decide.
					if ("1".equals(viewtype) || ("".equals(viewtype) && "已中标".equals(params.getBusinessFormatType())) || "1".equals(params.getIsChooseThree())) {
						if ("curYearFoundation".equals(remindFiled)) { // 本年发布商机
							// Marker values in chanceStatusRIH ("666", "777", "888", "999") select
							// query variants inside the mapped statements.
							params.setChanceStatusRIH("666");
							params.setYear(subYear);
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountToVten(params));
							pageInfo.setList(customerSalesChanceDao.selectByPageToVtenExport(params, pageInfo));
						} else if ("averageFee".equals(remindFiled)) { // 人均费用
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountToVten(params));
							pageInfo.setList(customerSalesChanceDao.selectByPageToVtenExport(params, pageInfo));
						} else {
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountToVten(params));
							pageInfo.setList(customerSalesChanceDao.selectByPageToVtenExport(params, pageInfo));
						}
					} else if ("2".equals(viewtype)) {
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenChanceNum(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenChanceNumExport(params, pageInfo));
					} else if ("0".equals(viewtype) || ("".equals(viewtype) && "有效商机".equals(params.getBusinessFormatType())) || "1".equals(params.getIsChooseFife())){
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenEffective(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenEffectiveExport(params, pageInfo));
					} else if ("3".equals(viewtype) || ("".equals(viewtype) && "已立项".equals(params.getBusinessFormatType())) || "1".equals(params.getIsChooseOne())) {
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenProjectReview(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenProjectReviewExport(params, pageInfo));
					} else if ("4".equals(viewtype) || ("".equals(viewtype) && "已投标".equals(params.getBusinessFormatType())) || "1".equals(params.getIsChooseTwo())) {
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenTenderApply(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenTenderApplyExport(params, pageInfo));
					} else if ("5".equals(viewtype) || ("".equals(viewtype) && "已签约".equals(params.getBusinessFormatType())) || "1".equals(params.getIsChooseFour())) {
						params.setCompanyIDCopy(String.valueOf(companyIDCopy));
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenContract(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenContractExport(params, pageInfo));
					} else if("".equals(viewtype) && "2".equals(params.getIsChooseOne())) {//立项重点关注
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenNotProjectReview(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenNotProjectReviewExport(params, pageInfo));
					} else if("".equals(viewtype) && "2".equals(params.getIsChooseTwo())) {//投标重点关注
						params.setChanceStatusRIH("777");
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenProjectReview(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenProjectReviewExport(params, pageInfo));
					} else if("".equals(viewtype) && "2".equals(params.getIsChooseThree())) {//中标重点关注
						params.setChanceStatusRIH("888");
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVtenTenderApply(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenTenderApplyExport(params, pageInfo));
					} else if("".equals(viewtype) && "2".equals(params.getIsChooseFour())) {//签约重点关注
						params.setChanceStatusRIH("999");
						pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountToVten(params));
						pageInfo.setList(customerSalesChanceDao.selectByPageToVtenExport(params, pageInfo));
					}
				}else if ("21".equals(params.getSearchProjectPool())){
					// Pools 21 to 31 ignore the incoming filters. They query a fresh DTO that
					// holds only the session user as manager, plus an optional date range.
					Long localUserId = SessionUtil.getUserId();
					String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
					CustomerSalesChanceEveryStageExportDto customerSalesChanceDto = new CustomerSalesChanceEveryStageExportDto();//中间载体
					customerSalesChanceDto.setManagerUserID(localUserId);
					pageInfo.setTotalCount((long) customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto));
					pageInfo.setList(customerSalesChanceDao.selectByPageToOpportunitiesTotalExport(customerSalesChanceDto, pageInfo));
				}else if("22".equals(params.getSearchProjectPool())){
					Long localUserId = SessionUtil.getUserId();
					String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
					CustomerSalesChanceEveryStageExportDto customerSalesChanceDto = new CustomerSalesChanceEveryStageExportDto();//中间载体
					customerSalesChanceDto.setManagerUserID(localUserId);
					// Pool "22" covers the last 30 days. The start date is the date part of the
					// ISO timestamp before "T", and the end date is today in yyyy-MM-dd.
					LocalDateTime now = LocalDateTime.now();
					now = now.minus(30, ChronoUnit.DAYS);
					String sNow =	now.toString();
					String startDate = sNow.substring(0,sNow.indexOf("T"));
					System.out.println(now.toString());
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		            String endDate =  sdf.format(new Date());
		            customerSalesChanceDto.setTransDateStart(startDate);
		            customerSalesChanceDto.setTransDateEnd(endDate);
					pageInfo.setTotalCount((long)customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto));
					pageInfo.setList(customerSalesChanceDao.selectByPageToOpportunitiesTotalExport(customerSalesChanceDto, pageInfo));
				}else if("23".equals(params.getSearchProjectPool())){
					Long localUserId = SessionUtil.getUserId();
					String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
					CustomerSalesChanceEveryStageExportDto customerSalesChanceDto = new CustomerSalesChanceEveryStageExportDto();//中间载体
					customerSalesChanceDto.setManagerUserID(localUserId);
					// Pools "23" to "25" cover the current calendar year, from the first second of
					// January 1 to the last second of December 31.
					String nowYear = new SimpleDateFormat("yyyy").format(new Date());
					String nowTransDateStart =nowYear + "-01-01 00:00:00";
					String nowTransDateEnd =nowYear + "-12-31 23:59:59";
					customerSalesChanceDto.setTransDateStart(nowTransDateStart);
		            customerSalesChanceDto.setTransDateEnd(nowTransDateEnd);
					pageInfo.setTotalCount((long) customerSalesChanceDao.selectByManagerUserId(customerSalesChanceDto));
					pageInfo.setList(customerSalesChanceDao.selectByPageToOpportunitiesTotalExport(customerSalesChanceDto, pageInfo));
				}else if("24".equals(params.getSearchProjectPool())){
					Long localUserId = SessionUtil.getUserId();
					String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
					CustomerSalesChanceEveryStageExportDto customerSalesChanceDto = new CustomerSalesChanceEveryStageExportDto();//中间载体
					customerSalesChanceDto.setManagerUserID(localUserId);
					String nowYear = new SimpleDateFormat("yyyy").format(new Date());
					String nowTransDateStart =nowYear + "-01-01 00:00:00";
					String nowTransDateEnd =nowYear + "-12-31 23:59:59";
					customerSalesChanceDto.setTransDateStart(nowTransDateStart);
		            customerSalesChanceDto.setTransDateEnd(nowTransDateEnd);
					pageInfo.setTotalCount(customerSalesChanceDao.selectActualYearByManagerUserIdCOUNT(customerSalesChanceDto));
					pageInfo.setList(customerSalesChanceDao.selectActualYearByManagerUserIdPageExport(customerSalesChanceDto, pageInfo));
				}else if("25".equals(params.getSearchProjectPool())){
					Long localUserId = SessionUtil.getUserId();
					String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
					CustomerSalesChanceEveryStageExportDto customerSalesChanceDto = new CustomerSalesChanceEveryStageExportDto();//中间载体
					customerSalesChanceDto.setManagerUserID(localUserId);
					String nowYear = new SimpleDateFormat("yyyy").format(new Date());
					String nowTransDateStart =nowYear + "-01-01 00:00:00";
					String nowTransDateEnd =nowYear + "-12-31 23:59:59";
					customerSalesChanceDto.setTransDateStart(nowTransDateStart);
		            customerSalesChanceDto.setTransDateEnd(nowTransDateEnd);
					pageInfo.setTotalCount(customerSalesChanceDao.selectActualBidYearByManagerUserIdCOUNT(customerSalesChanceDto));
					pageInfo.setList(customerSalesChanceDao.selectActualBidYearByManagerUserIdPageExport(customerSalesChanceDto, pageInfo));
				}else if("31".equals(params.getSearchProjectPool())){
					Long localUserId = SessionUtil.getUserId();
					String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
					CustomerSalesChanceEveryStageExportDto customerSalesChanceDto = new CustomerSalesChanceEveryStageExportDto();//中间载体
					customerSalesChanceDto.setManagerUserID(localUserId);
					pageInfo.setTotalCount(customerSalesChanceDao.selectByManagerUserIdCOUNT(customerSalesChanceDto));
					pageInfo.setList(customerSalesChanceDao.selectPageByManagerUserIdPageExport(customerSalesChanceDto, pageInfo));
				}else if("51".equals(params.getSearchProjectPool())){
					// Pool "51" first asks the report service for the matching chance ids. An
					// empty joined id string gives an empty page without querying, and the total
					// is the number of ids returned.
					Long localUserId = SessionUtil.getUserId();
					CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();//中间载体
					customerSalesChanceDto.setWarnReportTypeOne(params.getWarnReportTypeOne());
					customerSalesChanceDto.setCompanyIDOne(params.getCompanyIDOne());
					customerSalesChanceDto.setWarnDayOne(params.getWarnDayOne());
					String levelss = "0";
					String ChanceIDss = "-1";
					List<String> idsStr = null;
					switch(levelss){
				    case "0":
				    default:
				    	idsStr = bcrmChanceReportInter.getChanceWorkWarnTableList(customerSalesChanceDto,ChanceIDss);
				    	String ss = StringUtils.join(idsStr,",");
				    	if("".equals(ss)) {
				    		pageInfo.setList(new ArrayList<>());
				    	}else {
				    		pageInfo.setList(customerSalesChanceDao.selectByPageTransDataForOneExport(customerSalesChanceDto,pageInfo, ss));
				    	}
				    	pageInfo.setTotalCount((long) idsStr.size());
				         break;
					}
				}else {
					// A non-empty end date gets " 23:59:59" appended, so the whole end day is
					// included. For example, "YYYY-MM-DD" becomes "YYYY-MM-DD 23:59:59".
					if(!"".equals(params.getEndTime())) {
						String endTime1  = params.getEndTime() + " 23:59:59";
						params.setEndTime(endTime1);
					}
					// The default pool has the same no-chance handling as pools "2" and "3", but
					// uses the general project pool queries.
					if ("空".equals(params.getCompanyID())) {
						params.setCompanyID("-1");
						// 需要对查询其中机会的无效选项进行筛选。
						List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao
								.selectByPage(loginUserID);
						if (bcrmSalesPoolNoChances != null && !bcrmSalesPoolNoChances.isEmpty()) {
							String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
							if (!"".equals(noChance)) {
								String substring = indexNoChance(noChance, bcrmSalesPoolNoChances);
								List<String> list2 = Arrays.asList(substring.split(","));
								switch (level) {
								case "0":
									pageInfo.setTotalCount(customerSalesChanceDao
											.selectByPageCountProjectPoolExportWithNull(params, null, StringUtil.list2Str(list2),queryDtos));
									pageInfo.setList(customerSalesChanceDao
											.selectByPageProjectPoolExportWithNull(params, pageInfo, null, StringUtil.list2Str(list2),queryDtos));
									break;
								default:
									return pageInfo;
								}
							}
						}
					} else {
						switch (level) {
						case "0":
							pageInfo.setTotalCount(customerSalesChanceDao
									.selectByPageCountProjectPoolExport(params, null,queryDtos));
							pageInfo.setList(customerSalesChanceDao.selectByPageProjectPoolExport(params, pageInfo, null,queryDtos));
							break;
						default:
							return pageInfo;
						}
					}
				}

				pageInfo.getTotalCount();

				// Each row on the page is enriched with data from related tables. Every lookup is
				// one query per row, and a missing related record leaves those fields as they
				// were.
				temp = pageInfo.getList();
				if(temp!= null && !temp.isEmpty()) {
					for (CustomerSalesChanceEveryStageExportDto customerSalesChance : temp) {
						// An empty or null progress note is shown as "无进展".
						if("".equals(customerSalesChance.getContentOne()) || customerSalesChance.getContentOne() == null) {
							customerSalesChance.setContentOne("无进展");
						}
						// A term of "0" years and "0" months is shown as "0". Otherwise it is
						// shown as text, for example "2" and "3" become "2年3月".
						if ("0".equals(customerSalesChance.getContractTermYOne())
								&& "0".equals(customerSalesChance.getContractTermMOne())) {
							customerSalesChance.setContractTermALL("0");

						} else {
							customerSalesChance.setContractTermALL(customerSalesChance.getContractTermYOne() + "年"
									+ customerSalesChance.getContractTermMOne() + "月");

						}

					// 根据商机表中数据找出项目表中信息原有表中没有的数据

					ProjectProjectInfo projectProjectInfo = projectProjectInfoDao.selectProjectInfoByName(customerSalesChance.getProjectName());

					if (projectProjectInfo != null) {

						customerSalesChance.setBusinessFormat(projectProjectInfo.getBusinessFormat());
						customerSalesChance.setProvinceName(projectProjectInfo.getProvinceName());
						customerSalesChance.setCityName(projectProjectInfo.getCityName());
						customerSalesChance.setAreaName(projectProjectInfo.getAreaName());
						customerSalesChance.setProjectAddress(projectProjectInfo.getProjectAddress());
						customerSalesChance.setTakeNature(projectProjectInfo.getTakeNature());
						customerSalesChance.setPropertyType(projectProjectInfo.getPropertyType());

						//模式id转name
						customerSalesChance.setBusinessModel(projectProjectInfo.getBusinessModel());
						customerSalesChance.setBusinessModelMore(projectProjectInfo.getBusinessModelMore());
						customerSalesChance.setGrade(projectProjectInfo.getGrade());
						// The stored business model code is replaced by its display name from the
						// parameter list. If no entry matches, the raw code stays.
						List<SysParamValue> businessModelList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051102L, params.getEnterpriseId());
						if(projectProjectInfo.getBusinessModel() != null) {
							for(SysParamValue paramValue : businessModelList) {
								if(projectProjectInfo.getBusinessModel().equalsIgnoreCase(paramValue.getParamValue())){
									customerSalesChance.setBusinessModel(paramValue.getParamValueName());
									break;
								}
							}
						}
						
						

						//管控类型，id转name
						List<SysParamValue> manageTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051526L, params.getEnterpriseId());
						if(projectProjectInfo.getManageType() != null) {
							for(SysParamValue paramValue : manageTypeList) {
								if(projectProjectInfo.getManageType().equalsIgnoreCase(paramValue.getParamValue())){
									customerSalesChance.setManageType(paramValue.getParamValueName());
									break;
								}
							}
						}
						
						customerSalesChance.setExpectDeliveryTime(projectProjectInfo.getExpectDeliveryTime());
						customerSalesChance.setFirstDeliveryTime(projectProjectInfo.getFirstDeliveryTime());
						customerSalesChance.setPropertyCommitteeName(projectProjectInfo.getPropertyCommitteeName());

						//是否和建设方有纠纷
						if(projectProjectInfo.getIsDispute() != null ) {
							if(projectProjectInfo.getIsDispute() == 0) {
								customerSalesChance.setIsDispute("否");
							}else if(projectProjectInfo.getIsDispute() == 1) {
								customerSalesChance.setIsDispute("是");
							}
						}
						customerSalesChance.setCurPropertyCompanyName(projectProjectInfo.getCurPropertyCompanyName());
						customerSalesChance.setDeveloperName(projectProjectInfo.getDeveloperName());
					}

					// 根据客户名称找出客户表中信息
					Customer customer = customerDao.selectCustomerByName(customerSalesChance.getCustomerName(),null);
					if (customer != null) {
						customerSalesChance.setCustomerType(customer.getCustomerType());
						// 根据客户ID查找出联系人表中的信息
						List<ContactDetail> contactDetails = contactDetailDao.selectByCustomerId(customer.getId());
						if (contactDetails != null && !contactDetails.isEmpty()) {
							customerSalesChance.setContactName(contactDetails.get(0).getContactName());
							customerSalesChance.setContactJobName(contactDetails.get(0).getContactJobName());
							customerSalesChance.setContactMobile(contactDetails.get(0).getContactMobile());
						}
					}
					// 根据商机ID 找出立项评审表中信息
					ChanceProjectReviewDto chanceProjectReview = chanceProjectReviewDao
							.selectByChanceID(customerSalesChance.getID());
					if (chanceProjectReview != null) {

						customerSalesChance.setExpectContractAmount(chanceProjectReview.getExpectContractAmount());
						customerSalesChance.setUpfrontCost(chanceProjectReview.getUpfrontCost());
						// Review terms are converted to total months only when both parts are
						// present. For example, 2 years and 3 months give 24 + 3 = 27.
						if (chanceProjectReview.getContractTermY() != null
								&& chanceProjectReview.getContractTermM() != null) {
							Integer IntTermY = chanceProjectReview.getContractTermY()*12;
							BigDecimal termY = new BigDecimal(IntTermY);
							BigDecimal add =termY.add(chanceProjectReview.getContractTermM());

							customerSalesChance.setContractTermM(add);

						}
						customerSalesChance.setManageArea(chanceProjectReview.getManageArea());
						customerSalesChance.setChargeArea(chanceProjectReview.getChargeArea());
						customerSalesChance.setYearAmount(chanceProjectReview.getYearAmount());
						customerSalesChance.setTenderStartTime(chanceProjectReview.getTenderStartTime());
						customerSalesChance.setTenderEndTime(chanceProjectReview.getTenderEndTime());
						customerSalesChance.setTenderBond(chanceProjectReview.getTenderBond());
						customerSalesChance.setBrokerageCost(chanceProjectReview.getBrokerageCost());
						customerSalesChance.setTenderAgencyCost(chanceProjectReview.getTenderAgencyCost());
						customerSalesChance.setFreeReformCost(chanceProjectReview.getFreeReformCost());
						customerSalesChance.setCurPropertyUnitPriceReview(chanceProjectReview.getCurPropertyUnitPrice());
						customerSalesChance.setProposeUnitPrice(chanceProjectReview.getProposeUnitPrice());
						customerSalesChance.setTenderOpenTimeLX(chanceProjectReview.getTenderOpenTime());

						//招标方式
						List<SysParamValue> tenderMethodList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051527L, params.getEnterpriseId());
						if(chanceProjectReview.getTenderMethod() != null) {
							for(SysParamValue paramValue : tenderMethodList) {
								if(chanceProjectReview.getTenderMethod().equalsIgnoreCase(paramValue.getParamValue())){
									customerSalesChance.setTenderMethod(paramValue.getParamValueName());
									break;
								}
							}
						}
						


					}

					// 根据商机ID，查询出投标申请表中的信息
					BcrmChanceTenderApply bcrmChanceTenderApply = bcrmChanceTenderApplyDao
							.selectByChanceId(customerSalesChance.getID());
					if (bcrmChanceTenderApply != null) {
						customerSalesChance.setTenderOutTime(bcrmChanceTenderApply.getTenderOutTime());
						customerSalesChance.setTenderEndTimeApply(bcrmChanceTenderApply.getTenderEndTime());
						customerSalesChance.setTenderOpenTime(bcrmChanceTenderApply.getTenderOpenTime());
						// Bond flag 0 is shown as "无" and 1 as "有".
						if(bcrmChanceTenderApply.getIsBond() == 0) {
							customerSalesChance.setIsBond("无");
						}else if(bcrmChanceTenderApply.getIsBond() == 1) {
							customerSalesChance.setIsBond("有");
						}
						customerSalesChance.setBondPayEndTime(bcrmChanceTenderApply.getBondPayEndTime());
						customerSalesChance.setBondAmount(bcrmChanceTenderApply.getBondAmount());
					}

					// 根据商机ID 找出投标反馈信息列表
					BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack = bcrmChanceTenderFeedBackDao
							.selectByChanceId(customerSalesChance.getID());
					if (bcrmChanceTenderFeedBack != null) {
						customerSalesChance.setTenderTime(bcrmChanceTenderFeedBack.getTenderTime());
						customerSalesChance.setWinTime(bcrmChanceTenderFeedBack.getWinTime());
						// isWin 0 is shown as "中标", 1 as "未中标", and 2 as "流标".
						if(bcrmChanceTenderFeedBack.getIsWin() == 0) {
							customerSalesChance.setIsWin("中标");
						}else if(bcrmChanceTenderFeedBack.getIsWin() == 1) {
							customerSalesChance.setIsWin("未中标");
						}else if(bcrmChanceTenderFeedBack.getIsWin() == 2) {
							customerSalesChance.setIsWin("流标");
						}
						
						customerSalesChance.setManageAreaFeed(bcrmChanceTenderFeedBack.getManageArea());
						customerSalesChance.setContractAmount(bcrmChanceTenderFeedBack.getContractAmount());
						customerSalesChance.setCurYearEntryAmount(bcrmChanceTenderFeedBack.getCurYearEntryAmount());
						if (bcrmChanceTenderFeedBack.getContractTermY() != null
								&& bcrmChanceTenderFeedBack.getContractTermM() != null) {
							// Feedback terms are converted to total months and rounded half-up to
							// one decimal. For example, 2 years and 3.25 months give 27.25, which
							// becomes 27.3.
							Integer IntTermY = bcrmChanceTenderFeedBack.getContractTermY()*12;
							BigDecimal add = new BigDecimal(Integer.parseInt(IntTermY.toString()))
									.add(bcrmChanceTenderFeedBack.getContractTermM());
							add = add.setScale(1,BigDecimal.ROUND_HALF_UP);
							customerSalesChance.setContractTermFeed(add);
						}
						customerSalesChance.setExpectEntranceTime(bcrmChanceTenderFeedBack.getExpectEntranceTime());
						customerSalesChance.setEntranceFacePerson(bcrmChanceTenderFeedBack.getEntranceFacePerson());
						// Bond status 0 is shown as "已退回", 1 as "未退回", and 2 as "无保证金".
						if(bcrmChanceTenderFeedBack.getBondStatus() == 0) {
							customerSalesChance.setBondStatus("已退回");
						}else if(bcrmChanceTenderFeedBack.getBondStatus() == 1) {
							customerSalesChance.setBondStatus("未退回");
						}else if(bcrmChanceTenderFeedBack.getBondStatus() == 2) {
							customerSalesChance.setBondStatus("无保证金");
						}
						customerSalesChance.setBondBackTime(bcrmChanceTenderFeedBack.getBondBackTime());
					}

					// 根据商机ID 找出评标反馈表信息列表
					BcrmChanceTenderReplay bcrmChanceTenderReplay = bcrmChanceTenderReplayDao
							.selectByChanceId(customerSalesChance.getID());
					if (bcrmChanceTenderReplay != null) {
						customerSalesChance.setOwnerUnit(bcrmChanceTenderReplay.getOwnerUnit());
						customerSalesChance.setTenderSubject(bcrmChanceTenderReplay.getTenderSubject());
						customerSalesChance.setOffer(bcrmChanceTenderReplay.getOffer());
						customerSalesChance.setSeniority(bcrmChanceTenderReplay.getSeniority());
						customerSalesChance.setWinCompany(bcrmChanceTenderReplay.getWinCompany());
						customerSalesChance.setWinPrice(bcrmChanceTenderReplay.getWinPrice());
						customerSalesChance.setBusinessScore(bcrmChanceTenderReplay.getBusinessScore());
						customerSalesChance.setPriceScore(bcrmChanceTenderReplay.getPriceScore());
						customerSalesChance.setTechScore(bcrmChanceTenderReplay.getTechScore());
						customerSalesChance.setSuperiorit(bcrmChanceTenderReplay.getSuperiorit());
						customerSalesChance.setInferior(bcrmChanceTenderReplay.getInferior());
					}

					// 找出商机ID，查询到签约移交人信息
					BcrmChanceDatatransfer bcrmChanceDatatransfer = bcrmChanceDatatransferDao
							.selectByChanceId(customerSalesChance.getID());
					if (bcrmChanceDatatransfer != null) {
						customerSalesChance.setTransferUserName(bcrmChanceDatatransfer.getTransferUserName());
						customerSalesChance
								.setTransferDepartmentName(bcrmChanceDatatransfer.getTransferDepartmentName());
						customerSalesChance.setReceiverUserName(bcrmChanceDatatransfer.getReceiverUserName());
						customerSalesChance
								.setReceiverDepartmentName(bcrmChanceDatatransfer.getTransferDepartmentName());
						customerSalesChance.setTransferDate(bcrmChanceDatatransfer.getTransferDate());
					}

					// 根据商机ID，找出合同登记表中的车位数量
					CustomerChanceContractDto customerChanceContractDto = customerChanceContractDao
							.selectByChanceID(customerSalesChance.getID());
					if (customerChanceContractDto != null) {
						customerSalesChance.setNumberCars(customerChanceContractDto.getNumberCars());
						customerSalesChance.setPriceManagement(customerChanceContractDto.getPriceManagement());
					}

					// 根据商机ID，找出合同签约表中的甲方乙方
					BCRMChanceContractInter bcrmChanceContractInter = bcrmChanceContractInterDao
							.selectByChanceId(customerSalesChance.getID());
					if (bcrmChanceContractInter != null) {
						customerSalesChance.setPartyA(bcrmChanceContractInter.getPartyA());
						customerSalesChance.setPartyB(bcrmChanceContractInter.getPartyB());
						customerSalesChance.setContractorName(bcrmChanceContractInter.getContractorName());
						customerSalesChance.setAmountMoney(bcrmChanceContractInter.getAmountMoney());
						customerSalesChance.setPaymentMethod(bcrmChanceContractInter.getPaymentMethod());
					}

					}
				}

				// Pool "3" keeps only the rows on this page whose tender feedback says won (isWin
				// 0). The total is then reset to the number of rows kept on this page, not the
				// count from the database.
				if ("3".equals(params.getSearchProjectPool())) {
					Long totalCountThree = 0L;
					List<CustomerSalesChanceEveryStageExportDto> tempThree = new ArrayList<CustomerSalesChanceEveryStageExportDto>();
					if (temp != null && !temp.isEmpty()) {
						for (CustomerSalesChanceEveryStageExportDto salesChanceDto : temp) {
							BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack = bcrmChanceTenderFeedBackDao
									.selectByChanceId(salesChanceDto.getID());
							if (bcrmChanceTenderFeedBack != null) {
								Integer isWin = bcrmChanceTenderFeedBack.getIsWin();
								if (isWin != null) {// 为空的不显示
									if (isWin == 0) {// 0为中标
									//1和2分别为未中标和流标，所以屏蔽，不显示。
										tempThree.add(salesChanceDto);
										totalCountThree++;
									}
								}
							}
						}
						pageInfo.setTotalCount(totalCountThree);
						pageInfo.setList(tempThree);
						assemableDtoZrExport(tempThree, params.getManagerUserName());
					}
				}else if("2".equals(params.getSearchProjectPool())) {
					Long totalCountTwo = 0L;
					List<CustomerSalesChanceEveryStageExportDto> tempTwo = new ArrayList<CustomerSalesChanceEveryStageExportDto>();
					if (temp != null && !temp.isEmpty()) {
						for (CustomerSalesChanceEveryStageExportDto salesChanceDto : temp) {
							BcrmChanceTenderApply bcrmChanceTenderApply = bcrmChanceTenderApplyDao
									.selectByChanceId(salesChanceDto.getID());
							if(bcrmChanceTenderApply != null) {
								Date tenderOpenTime = bcrmChanceTenderApply.getTenderOpenTime();
								if(tenderOpenTime != null) {
									tempTwo.add(salesChanceDto);
									totalCountTwo++;
								}
							}
						}
						pageInfo.setTotalCount(totalCountTwo);
						pageInfo.setList(tempTwo);
						assemableDtoZrExport(tempTwo, params.getManagerUserName());
					}
				}else {
					// All other pools pass the page list through unfiltered, which may be null or
					// empty.
					assemableDtoZrExport(temp, params.getManagerUserName());
				}
				return pageInfo;
	}

    /**
     * Fills display fields on each export row in place, turning stored codes into names. All
     * parameter lists are loaded once, using the enterprise of the first row, so every row is
     * assumed to belong to that enterprise. The "result" list collects the rows that pass the
     * user-name filter.
     */
    private void assemableDtoZrExport(List<CustomerSalesChanceEveryStageExportDto> orign,
        String userName)
    {
        Long _enterpriseId = 0L;
        if (orign != null && orign.size() > 0)
        {
            _enterpriseId = orign.get(0).getEnterpriseId();
        }
        List<Long> userIds =
            orign.stream().map(CustomerSalesChance::getManagerUserID).distinct().collect(
                Collectors.toList());
        List<SysUserDto> userlist = null;
        if (!CollectionUtils.isEmpty(userIds))
        {
            userlist =
                systemRemoteHandle.getSysUserServiceInter().getSysUserDtosByIds(userIds);
        }
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051505L,
            _enterpriseId);
        List<SysParamValue> expandStatusList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051507L,
                _enterpriseId);
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051101L,
            _enterpriseId);
        List<SysParamValue> gradeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051523L,
                _enterpriseId);
        List<SysParamValue> chancePercentList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051503L,
                _enterpriseId);
        List<SysParamValue> chanceSourceList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L,
                _enterpriseId);
        List<SysParamValue> businessFormatList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051522L,
                _enterpriseId);
        List<SysParamValue> customerTypeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050504L,
                _enterpriseId);
        List<SysParamValue> chanceStatusList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051504L,
                _enterpriseId);
        List<SysParamValue> salesStatusList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051501L,
                _enterpriseId);
        List<SysParamValue> takeNatureList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051525L,
                _enterpriseId);
        List<SysParamValue> propertyTypeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L,
                _enterpriseId);
        List<SysParamValue> businessModelMoreList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051115L,
                _enterpriseId);
        List<SysParamValue> sourcesOfCluesList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051533L,
                _enterpriseId);
        List<SysParamValue> chanceRankList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051534L,
                _enterpriseId);
        List<SysParamValue> projectPhaseList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051535L,
                _enterpriseId);
        List<SysParamValue> locationRegionList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050531L,
                _enterpriseId);

        List<SysParamValue> chanceTypeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051536L, _enterpriseId);

        List<CustomerSalesChanceEveryStageExportDto> result =
            new ArrayList<CustomerSalesChanceEveryStageExportDto>();

        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L, _enterpriseId);
        Map<Long, CustomerChanceTrack> customerChanceTrackMap = null;
        Map<Long, CustomerChanceTrackDetail> customerChanceTrackDetailMap = null;
        // Track data is only loaded when the parameter read above is "3" (compared ignoring case)
        // and there are rows. Both maps are keyed by chance id. When several records share a
        // chance id, the merge function keeps the later one in DAO order, so the map ends up
        // holding one track and one detail per chance.
        if("3".equalsIgnoreCase(useOrg) && !CollectionUtils.isEmpty(orign))
        {
            List<Long> idList = orign.stream().map(CustomerSalesChance::getID).distinct().collect(Collectors.toList());
            List<CustomerChanceTrack> byChanceIdList = customerChanceTrackDao.getByChanceIdList(idList);
            customerChanceTrackMap = byChanceIdList.stream().collect(Collectors.toMap(CustomerChanceTrack::getChanceID, Function.identity(), (v1, v2) -> v2));

            List<Long> trackIdList = byChanceIdList.stream().map(CustomerChanceTrack::getID).distinct().collect(Collectors.toList());
            List<CustomerChanceTrackDetail> byTrackIdList = customerChanceTrackDetailDao.getByTrackIdList(trackIdList);
            customerChanceTrackDetailMap = byTrackIdList.stream().collect(Collectors.toMap(CustomerChanceTrackDetail::getChanceId, Function.identity(), (v1, v2) -> v2));
        }

        for (CustomerSalesChanceEveryStageExportDto temp : orign)
        {
            // This branch runs only under the same "3" setting, and the maps are built when rows
            // exist, so they are set whenever the loop body runs.
            if("3".equalsIgnoreCase(useOrg))
            {
                CustomerChanceTrack customerChanceTrack = customerChanceTrackMap.get(temp.getID());
                if(customerChanceTrack != null)
                {
                    // Without a title, the follow-through text is the user name followed directly
                    // by the content. With a title it becomes name + "与" + title + content. For
                    // example, user "U1", title "T" and content "C" give "U1与TC".
                    if(StringUtils.isEmpty(customerChanceTrack.getTrackTitle()))
                    {
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName()+ customerChanceTrack.getTrackContent());
                    }
                    else
                    {
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName()+ "与" + customerChanceTrack.getTrackTitle() + customerChanceTrack.getTrackContent());
                    }
                }
                CustomerChanceTrackDetail customerChanceTrackDetail = customerChanceTrackDetailMap.get(temp.getID());
                if(customerChanceTrackDetail != null)
                {
                    temp.setCurrentProgress(customerChanceTrackDetail.getCurrentProgress());
                    temp.setRiskOversight(customerChanceTrackDetail.getRiskOversight());
                    temp.setNextStepPlan(customerChanceTrackDetail.getNextStepPlan());
                }
            }
            // This looks up the latest track per row by chance id, separately from the batch maps
            // above. It runs for every row, whatever the setting.
            CustomerChanceTrackReturnDto ct =
                customerChanceTrackDao.getTrackByID(temp.getID());
            if (ct != null)
            {
                // A new formatter is made for each row because SimpleDateFormat holds mutable
                // state. The text is the formatted date, one space, then the user name and the
                // content.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String sDate = sdf.format(ct.getTrackDate());
                temp.setTrackContent(
                    sDate + " " + ct.getTrackUserName() + ct.getTrackContent());
            }

            //设置业务模式名称
            ProjectProjectInfo p = projectProjectInfoDao.selectByIdWY(temp.getProjectID());
            String b = "";
            if (p != null && p.getBusinessModel() != null && !"".equals(p.getBusinessModel()))
            {
                b = p.getBusinessModel();
            }
            // The business-model names are fetched once per row, inside the loop. This costs one
            // remote call per exported row.
            List<SysParamValue> paramsV =
                systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051102L,
                    _enterpriseId);
            List<Long> ids1 = StringUtil.getLongList(b);
            String name = "";
            // Each model id maps to its name, followed by a full-width comma "，". The trailing
            // comma is cut off afterwards. For example, ids [1,2] give "A，B". An id with no match
            // gives the text "null", because getParamNameByTypeId returns null.
            for (Long model : ids1)
            {
                name += getParamNameByTypeId(model, paramsV) + "，";
            }
            if (!"".equals(name))
            {
                name = name.substring(0, name.length() - 1);
            }
            temp.setBusinessModelName(name);
            //赋值经理名称
            for (SysUserDto user : userlist)
            {
                if (temp.getManagerUserID().equals(user.getUserId()))
                {
                    temp.setManagerUserName(user.getUserName());
                    break;
                }
            }
            // If userName is blank, every row is translated and added to the result. Otherwise
            // only rows whose manager name contains userName are translated and added. Rows that
            // fail the filter keep their raw codes.
            if (StringUtil.isBlank(userName) || (!StringUtil.isBlank(temp.getManagerUserName())
                && temp.getManagerUserName().contains(userName)))
            {
                //赋值展开状态
                for (SysParamValue paramValue : expandStatusList)
                {
                    if (paramValue.getParamValue().equalsIgnoreCase(temp.getExpandStatus()))
                    {
                        temp.setExpandStatusName(paramValue.getParamValueName());
                        break;
                    }
                }

                // For each coded field, "-1" or null becomes an empty string. A code with no
                // matching parameter value is left as the raw code, and the comparison ignores
                // case.
                if ("-1".equals(temp.getGrade()) || temp.getGrade() == null)
                {
                    temp.setGrade("");
                }
                else
                {
                    for (SysParamValue paramValue : gradeList)
                    {
                        if (temp.getGrade().equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setGrade(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getChancePercent()) || temp.getChancePercent() == null)
                {
                    temp.setChancePercent("");
                }
                else
                {
                    for (SysParamValue paramValue : chancePercentList)
                    {
                        if (temp.getChancePercent()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setChancePercent(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getChanceSource()) || temp.getChanceSource() == null)
                {
                    temp.setChanceSource("");
                }
                else
                {
                    for (SysParamValue paramValue : chanceSourceList)
                    {
                        if (temp.getChanceSource()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setChanceSource(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                // The else branch also skips an empty business format, so "" is kept as it is and
                // never looked up.
                if ("-1".equals(temp.getBusinessFormat()) || temp.getBusinessFormat() == null)
                {
                    temp.setBusinessFormat("");
                }
                else if (!"".equals(
                    temp.getBusinessFormat()) && temp.getBusinessFormat() != null)
                {
                    for (SysParamValue paramValue : businessFormatList)
                    {
                        if (temp.getBusinessFormat()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setBusinessFormat(paramValue.getParamValueName());

                            // The matched business format also supplies remarkOne, taken from the
                            // parameter's field2.
                            temp.setRemarkOne(paramValue.getField2());

                            break;
                        }
                    }
                }

                if ("-1".equals(temp.getCustomerType()) || temp.getCustomerType() == null)
                {
                    temp.setCustomerType("");
                }
                else
                {
                    for (SysParamValue paramValue : customerTypeList)
                    {
                        if (temp.getCustomerType()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setCustomerType(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getChanceStatus()) || temp.getChanceStatus()
                    == null)
                {
                    temp.setChanceStatus("");
                }
                else
                {
                    for (SysParamValue paramValue : chanceStatusList)
                    {
                        if (temp.getChanceStatus()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setChanceStatus(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getSalesStatus()) || temp.getSalesStatus()
                    == null)
                {
                    temp.setSalesStatus("");
                }
                else
                {
                    for (SysParamValue paramValue : salesStatusList)
                    {
                        if (temp.getSalesStatus()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            // The sales status is written both to the code field and to the name
                            // field with the same name.
                            temp.setSalesStatus(paramValue.getParamValueName());
                            temp.setSalesStatusName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //接单性质
                if ("-1".equals(temp.getTakeNature()) || temp.getTakeNature() == null)
                {
                    temp.setTakeNature("");
                }
                else
                {
                    for (SysParamValue paramValue : takeNatureList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getTakeNature()))
                        {
                            temp.setTakeNature(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值线索来源名称
                if (!StringUtils.isEmpty(temp.getSourcesOfClues()))
                {
                    for (SysParamValue paramValue : sourcesOfCluesList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getSourcesOfClues()))
                        {
                            temp.setSourcesOfCluesName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值机会质级名称
                if (!StringUtils.isEmpty(temp.getChanceRank()))
                {
                    for (SysParamValue paramValue : chanceRankList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getChanceRank()))
                        {
                            temp.setChanceRankName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值项目期阶名称
                if (!StringUtils.isEmpty(temp.getProjectPhase()))
                {
                    for (SysParamValue paramValue : projectPhaseList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getProjectPhase()))
                        {
                            temp.setProjectPhaseName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值项目区域名称
                if (!StringUtils.isEmpty(temp.getLocationRegion()))
                {
                    for (SysParamValue sysParamValue : locationRegionList)
                    {
                        if (sysParamValue.getParamValue().equalsIgnoreCase(temp.getLocationRegion()))
                        {
                            temp.setLocationRegionName(sysParamValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值机会类型的名称
                if(!StringUtils.isEmpty(temp.getChanceType()))
                {
                    for (SysParamValue sysParamValue : chanceTypeList)
                    {
                        if(sysParamValue.getParamValue().equalsIgnoreCase(temp.getChanceType()))
                        {
                            temp.setChanceTypeName(sysParamValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值物业类型
                String propertyType = temp.getPropertyType();
                if ("-1".equals(propertyType) || propertyType == null)
                {
                    temp.setPropertyType("");
                }
                else
                {
                    // A value without a comma is looked up as a single code. A comma list maps
                    // each code and joins the matched names with ",". Codes with no match are
                    // dropped. For example, "1,3" with only code 1 known gives just the name for
                    // 1. The setter runs after each code, so the field ends up holding the names
                    // gathered through the last code.
                    if (propertyType.indexOf(",") < 0)
                    {
                        for (SysParamValue paramValue : propertyTypeList)
                        {
                            if (propertyType.equalsIgnoreCase(paramValue.getParamValue()))
                            {
                                temp.setPropertyType(paramValue.getParamValueName());
                                break;
                            }
                        }
                    }
                    else
                    {
                        String[] result1 = propertyType.split(",");
                        String paramValueNameAll = "";
                        for (int idx = 0; idx < result1.length; idx++)
                        {
                            System.out.print(result1[idx] + "\t");
                            for (SysParamValue paramValue : propertyTypeList)
                            {
                                if (result1[idx].equalsIgnoreCase(paramValue.getParamValue()))
                                {
                                    if ("".equals(paramValueNameAll))
                                    {
                                        paramValueNameAll = paramValue.getParamValueName();
                                    }
                                    else
                                    {
                                        paramValueNameAll += "," + paramValue.getParamValueName();
                                    }
                                    break;
                                }
                            }
                            temp.setPropertyType(paramValueNameAll);
                        }
                    }
                }

                //赋值业态值及名称
                String businessModelMore = temp.getBusinessModelMore();
                // The sub-format list is cleared when the business model is "全委" or "顾问", whatever
                // codes are stored. Otherwise it follows the same single-or-list lookup as the
                // property type.
                if ("-1".equals(businessModelMore) || businessModelMore == null|| "全委".equals(temp.getBusinessModel()) || "顾问".equals(temp.getBusinessModel()))
                {
                    temp.setBusinessModelMore("");
                }
                else
                {
                    if (businessModelMore.indexOf(",") < 0)
                    {
                        for (SysParamValue paramValue : businessModelMoreList)
                        {
                            if (businessModelMore.equalsIgnoreCase(paramValue.getParamValue()))
                            {
                                temp.setBusinessModelMore(paramValue.getParamValueName());
                                break;
                            }
                        }
                    }
                    else
                    {
                        String[] result1 = businessModelMore.split(",");
                        String paramValueNameAll = "";
                        for (int idx = 0; idx < result1.length; idx++)
                        {
                            System.out.print(result1[idx] + "\t");
                            for (SysParamValue paramValue : businessModelMoreList)
                            {
                                if (result1[idx].equalsIgnoreCase(paramValue.getParamValue()))
                                {
                                    if ("".equals(paramValueNameAll))
                                    {
                                        paramValueNameAll = paramValue.getParamValueName();
                                    }
                                    else
                                    {
                                        paramValueNameAll += "," + paramValue.getParamValueName();
                                    }
                                    break;
                                }
                            }
                            temp.setBusinessModelMore(paramValueNameAll);
                        }
                    }
                }
                // CompanyID holds comma-separated department ids. Each department found adds its
                // ancestor name followed by ",". Departments that are not found are skipped. The
                // trailing comma is removed, and the company name stays unset if none is found.
                if (!StringUtil.isBlank(temp.getCompanyID()))
                {
                    String CompanyName = "";
                    String[] deptIds = temp.getCompanyID().split(",");
                    for (int i = 0; i < deptIds.length; i++)
                    {
                        SysDepartment systemDepartment =
                            systemRemoteHandle.getSysDepartmentServiceInter()
                                .getSysDepartmentByDeptId(deptIds[i],
                                    temp.getEnterpriseId());
                        if (systemDepartment != null)
                        {
                            CompanyName += systemDepartment.getAncestorName() + ",";
                        }
                    }
                    if (!"".equals(CompanyName))
                    {
                        temp.setCompanyName(CompanyName.substring(0, CompanyName.length() - 1));
                    }
                }
                result.add(temp);
            }

        }
    }

    /**
     * Parses a comma-separated list of integers, and a value without a comma gives a one-element
     * list. Null or empty input gives an empty list. Any part that is not a plain integer,
     * including one with spaces or an empty part such as in "1,,2", throws NumberFormatException.
     */
    public List<Integer> strToInt(String value) {
        List<Integer> list=new ArrayList<Integer>();
        if(value==null||value.length()<1){
            return list;
        }
        if (value.indexOf(",") < 0)
        {
            list.add(Integer.valueOf(value));
        }
        else {
            String[] strs=value.split(",");
            for(String s:strs){
                list.add(Integer.valueOf(s));
            }
        }
        return list;
    }
    /**
     * Returns the name of the first value whose id matches, or null when none does. Both ids are
     * compared through intValue, so long ids are cut to int before the comparison.
     */
    public String getParamNameByTypeId(Long id,List<SysParamValue> list){
        for(SysParamValue s:list){
            if(s.getParamValueId().intValue()==id.intValue()){
                return s.getParamValueName();
            }
        }
        return null;
    }
    //根据ID查看渠道客户
    public CustomerSalesChanceDto getParentCustomerById(Long id)
    {
        // parentCustomer holds a customer id as text and is parsed with Long.parseLong. A
        // non-numeric value throws NumberFormatException. The name is the first one returned, or
        // "" if there is none. A null chance is returned as null.
        CustomerSalesChanceDto c = customerSalesChanceDao.getParentCustomerById(id);
        String name="";
        if(c!=null&&c.getParentCustomer()!=null&&!"".equals(c.getParentCustomer())){
            List<String> n1 = customerDao.selectCustomerNameById(Long.parseLong(c.getParentCustomer()));
            if(n1.size()>0){
                name=n1.get(0);
            }
        }
        if(c!=null){
            c.setParentCustomerName(name);
        }
        return c;
    }
    //根据Id查询渠道
    public CustomerSalesChance getSalesChanceById(Long id)
    {
        CustomerSalesChance c = customerSalesChanceDao.selectByPrimaryKey(id);
        return c;
    }
    //根据渠道ID查看项目信息
    public ProjectProjectInfo getProjectInfoByChanceID(Long id)
    {
        ProjectProjectInfo c = customerSalesChanceDao.getProjectInfoByChanceID(id);
        return c;
    }
    //更新报备流程中渠道签约状态
    public void editSaleChanceSignFlag(String taskID,int signFlag) {
        // the task id is put into the SQL text, so only plain digits are accepted
        if(!StringUtils.isNumeric(taskID))
        {
            return;
        }
        List<Map<String, String>> r= BpmDbUtil.executeQuery("select * from BPM_YJL_物业服务管理合同  where TaskID = "+taskID,null);
        // Only the first row of the query is used, and the method does nothing when there are no
        // rows. An empty chanceID means id 0 is passed on. A missing chanceID key makes
        // Long.valueOf throw NumberFormatException.
        if(r.size()>0)
        {
            Long id = 0L;
            if(!"".equals(r.get(0).get("chanceID")))
            {
                id = Long.valueOf(r.get(0).get("chanceID"));
            }
            customerSalesChanceDao.editSaleChanceSignFlag(id,signFlag);
        }
    }

    public CustomerSalesChanceDto selectById(Long id) {
        return customerSalesChanceDao.selectById(id);
    }
		
		/******************客户商机模块Start*********************/
		// 读取上传的Excel商机数据，校验后写入客户、项目、商机及相关表
		@Override
		public Message importExcelSalesChance(Long id, Long enterpriseId) {
			Message message = new Message();
			
			List<BcrmChanceOpportunityExcelImport> excelImportList = new ArrayList<>();
			// 获取电子文档对象
			try {
				List<SysFile> filesByFileId = systemFileServiceInter.getFilesByFileId(id);
				// A missing or empty file list ends the import before any staging data is touched.
				if (filesByFileId == null || filesByFileId.isEmpty()) {
					message.setErrMessage("该Excel附件上传失败");
					return message;
				}
				// Only the first file returned for the id is used. Its disk path is savePath
				// followed directly by url.
				SysFile systemFile = filesByFileId.get(0);
				String savePath = systemFile.getSavePath();
				String url = systemFile.getUrl();
				String fileUrl = savePath + url;
				
				// 创建workbook
	            Workbook book = Workbook.getWorkbook(new File(fileUrl));
	            // 获得sheet
	            Sheet sheet = book.getSheet(0);
	            // 获得一个单元格
	            Cell cell1  = sheet.getCell(0, 0);
	            // 输出表头
	            System.out.println("标题：" + cell1.getContents());
	            // The loop has no upper bound. Row 0 is the title row, so data starts at row 1. It
	            // stops in one of two ways: a row whose opportunity name, project name and
	            // business format are all empty triggers the break below, or a getCell past the
	            // sheet's last row throws and lands in the outer catch.
	            for (int i = 1; ; i++) {
	            	// On the first data row, an out-of-range read means the sheet holds nothing
	            	// but the title row. That case is reported as a failed upload. Any other
	            	// exception thrown here is swallowed and the loop goes on.
	            	if (i == 1) {
	            		try {
							cell1  = sheet.getCell(0, i);//公司名称
						} catch (Exception e) {
							String ee = String.valueOf(e);
							if (ee.contains("ArrayIndexOutOfBoundsException")) {
								message.setErrMessage("该Excel附件上传失败");
								return message;
							}
						}
	            	}else {
	            		cell1  = sheet.getCell(0, i);//公司名称
	            	}
	                //商机
	                Cell cell2 = sheet.getCell(1, i);//商机名称
	                Cell cell3 = sheet.getCell(2, i);//项目名称
	                Cell cell4 = sheet.getCell(3, i);//项目业态
	                Cell cell5 = sheet.getCell(4, i);//接管性质
	                Cell cell6 = sheet.getCell(5, i);//省
	                Cell cell7 = sheet.getCell(6, i);//市
	                Cell cell8 = sheet.getCell(7, i);//区
	                Cell cell9 = sheet.getCell(8, i);//项目位置
	                Cell cell10 = sheet.getCell(9, i);//物业形态
	                Cell cell11 = sheet.getCell(10, i);//管理类型
	                Cell cell12 = sheet.getCell(11, i);//合作性质
	                Cell cell13 = sheet.getCell(12, i);//专项委托
	                Cell cell14 = sheet.getCell(13, i);//客户名称
	                Cell cell15 = sheet.getCell(14, i);//客户分类
	                Cell cell16 = sheet.getCell(15, i);//联系人名称
	                Cell cell17 = sheet.getCell(16, i);//联系人职务
	                Cell cell18 = sheet.getCell(17, i);//联系人手机
	                Cell cell19 = sheet.getCell(18, i);//居间人名称
	                Cell cell20 = sheet.getCell(19, i);//居间人电话
	                Cell cell21 = sheet.getCell(20, i);//推荐人员
	                Cell cell22 = sheet.getCell(21, i);//销售余额
	                Cell cell23 = sheet.getCell(22, i);//预计年收入
	                Cell cell24 = sheet.getCell(23, i);//预计投标日期
	                Cell cell25 = sheet.getCell(24, i);//预计开标日期
	                Cell cell26 = sheet.getCell(25, i);//成交概率
	                Cell cell27 = sheet.getCell(26, i);//预计管理面积
	                Cell cell28 = sheet.getCell(27, i);//目前物业费单价
	                Cell cell29 = sheet.getCell(28, i);//商机来源
	                Cell cell30 = sheet.getCell(29, i);//归属人名称
	                Cell cell31 = sheet.getCell(30, i);//发现日期
	                Cell cell32 = sheet.getCell(31, i);//销售阶段
	                Cell cell33 = sheet.getCell(32, i);//商机状态
	                Cell cell34 = sheet.getCell(33, i);//预计交付日期
	                Cell cell35 = sheet.getCell(34, i);//首次交付日期
	                Cell cell36 = sheet.getCell(35, i);//物管员会
	                Cell cell37 = sheet.getCell(36, i);//存在纠纷
	                Cell cell38 = sheet.getCell(37, i);//原物业公司
	                Cell cell39 = sheet.getCell(38, i);//项目等级
	                Cell cell40 = sheet.getCell(39, i);//开发商名称
	                Cell cell41 = sheet.getCell(40, i);//预计基础收入/万元
	                Cell cell42 = sheet.getCell(41, i);//预计合同面积
	                Cell cell43 = sheet.getCell(42, i);//前期投入成本
	                Cell cell44 = sheet.getCell(43, i);//合同期(月)
	                Cell cell45 = sheet.getCell(44, i);//管理面积
	                Cell cell46 = sheet.getCell(45, i);//收费面积
	                Cell cell47 = sheet.getCell(46, i);//预计年收入
	                Cell cell48 = sheet.getCell(47, i);//招标开始时间
	                Cell cell49 = sheet.getCell(48, i);//招标结束时间
	                Cell cell50 = sheet.getCell(49, i);//招标公开时间
	                Cell cell51 = sheet.getCell(50, i);//招标方式
	                Cell cell52 = sheet.getCell(51, i);//投标保证金
	                Cell cell53 = sheet.getCell(52, i);//佣金服务费
	                Cell cell54 = sheet.getCell(53, i);//招标代理费
	                Cell cell55 = sheet.getCell(54, i);//免费改造预计费用
	                Cell cell56 = sheet.getCell(55, i);//本期基础服务费单价 
	                Cell cell57 = sheet.getCell(56, i);//本期物业费/万
	                Cell cell58 = sheet.getCell(57, i);//投标完成时间
	                Cell cell59 = sheet.getCell(58, i);//申请投标完成时间
	                Cell cell60 = sheet.getCell(59, i);//招标公开时间
	                Cell cell61 = sheet.getCell(60, i);//是否缴纳保证金
	                Cell cell62 = sheet.getCell(61, i);//保证金缴纳截止时间
	                Cell cell63 = sheet.getCell(62, i);//缴纳保证金/万元
	                Cell cell64 = sheet.getCell(63, i);//投标时间
	                Cell cell65 = sheet.getCell(64, i);//是否中标
	                Cell cell66 = sheet.getCell(65, i);//中标时间
	                Cell cell67 = sheet.getCell(66, i);//管理面积
	                Cell cell68 = sheet.getCell(67, i);//合同金额
	                Cell cell69 = sheet.getCell(68, i);//本期进场费/万元
	                Cell cell70 = sheet.getCell(69, i);//合同期(月)
	                Cell cell71 = sheet.getCell(70, i);//预计进场时间
	                Cell cell72 = sheet.getCell(71, i);//进场负责人员
	                Cell cell73 = sheet.getCell(72, i);//保证金状态
	                Cell cell74 = sheet.getCell(73, i);//保证金退回时间
	                Cell cell75 = sheet.getCell(74, i);//业主单位
	                Cell cell76 = sheet.getCell(75, i);//招标标的
	                Cell cell77 = sheet.getCell(76, i);//设备报价/万元
	                Cell cell78 = sheet.getCell(77, i);//优先顺序
	                Cell cell79 = sheet.getCell(78, i);//中标公司
	                Cell cell80 = sheet.getCell(79, i);//中标价(元/月.c㎡)
	                Cell cell81 = sheet.getCell(80, i);//商务标分
	                Cell cell82 = sheet.getCell(81, i);//经济标分
	                Cell cell83 = sheet.getCell(82, i);//技术分
	                Cell cell84 = sheet.getCell(83, i);//优势
	                Cell cell85 = sheet.getCell(84, i);//劣势
	                Cell cell86 = sheet.getCell(85, i);//车位数 
	                Cell cell87 = sheet.getCell(86, i);//管理合同收费金额（万元） 
	                Cell cell88 = sheet.getCell(87, i);//甲方
	                Cell cell89 = sheet.getCell(88, i);//乙方
	                Cell cell90 = sheet.getCell(89, i);//承建单位名称
	                Cell cell91 = sheet.getCell(90, i);//付款金额
	                Cell cell92 = sheet.getCell(91, i);//回款方式
	                Cell cell93 = sheet.getCell(92, i);//移交人员
	                Cell cell94 = sheet.getCell(93, i);//移交部门
	                Cell cell95 = sheet.getCell(94, i);//接收人员
	                Cell cell96 = sheet.getCell(95, i);//接收部门
	                Cell cell97 = sheet.getCell(96, i);//移交日期
	            	
	            	// 商机名称、项目名称、项目业态都为空时视为数据结束
	            	if ("".equals(cell2.getContents()) && "".equals(cell3.getContents()) && "".equals(cell4.getContents())) {
	            		book.close();
	            		break;
					}
	            	//获取当前登录者用户的id
	            	Long userId = SessionUtil.getUserId();
	            	systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
	            	SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            	SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd");

	            	Long companyID = enterpriseId;
	            	String content1 = cell1.getContents();//公司名称
	            	// Only for enterprise id 222: the company column must contain the given
	            	// prefix. Otherwise the import stops at this row.
	            	if (!content1.contains("正荣物业") && companyID.longValue() == 222) {
	            		message.setErrMessage("该Excel表格里的第" + i + "行没有填写完整的所属区域，请填写如：正荣物业->苏皖区域");
						return message;
					}
	            	String content2 = cell2.getContents();//商机名称
	            	String content3 = cell3.getContents();//项目名称
	            	String content4 = cell4.getContents();//项目业态
	            	String content5 = cell5.getContents();//接管性质
	            	String content6 = cell6.getContents();//省
	            	String content7 = cell7.getContents();//市
	            	String content8 = cell8.getContents();//区
	            	String content9 = cell9.getContents();//项目位置
	            	String content10 = cell10.getContents();//物业形态
	            	String content11 = cell11.getContents();//管理类型
	            	// The dictionary list is fetched again for every row. A full-width comma is
	            	// rejected. For comma-separated values, each part must equal some dictionary
	            	// name, ignoring case. For example, "A,B" where only A exists gives k=1
	            	// against size 2, and the row is rejected. A single value without a comma is
	            	// not checked here.
	            	List<SysParamValue> propertyTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L, enterpriseId);
	            	if (!"".equals(content11)) {
	            		if (content11.contains("，")) {
	            			message.setErrMessage("该Excel表格里的第" + (i+1) + "行的物业形态内容逗号不能是中文的逗号，请改成英文的逗号");
							return message;
						} else  if (content11.contains(",")) {
							List<String> str = Arrays.asList(content11.split(","));
							int k = 0;
							for (String string : str) {
								for (SysParamValue sysParam : propertyTypeList) {
									if (string.equalsIgnoreCase(sysParam.getParamValueName())) {
										k++;
										break;
									}
								}
							}
							if (str.size() != k) {
								message.setErrMessage("该Excel表格里的第" + (i+1) + "行的物业形态内容有错别字，数据字典为：35051104");
								return message;
							}
						}
					}
	            	String content12 = cell12.getContents();//合作性质
	            	String content13 = cell13.getContents();//专项委托
	            	// Same comma and dictionary check as above, applied to the special-entrustment
	            	// column with its own dictionary type.
	            	List<SysParamValue> businessModelMoreList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051115L, enterpriseId);
	            	if (!"".equals(content13)) {
	            		if (content13.contains("，")) {
	            			message.setErrMessage("该Excel表格里的第" + (i+1) + "行的专项委托逗号不能是中文的逗号，请改成因为的逗号，请填写如,");
							return message;
						} else  if (content13.contains(",")) {
							List<String> str = Arrays.asList(content13.split(","));
							int k = 0;
							for (String string : str) {
								for (SysParamValue sysParam : businessModelMoreList) {
									if (string.equalsIgnoreCase(sysParam.getParamValueName())) {
										k++;
										break;
									}
								}
							}
							if (str.size() != k) {
								message.setErrMessage("该Excel表格里的第" + (i+1) + "行的专项委托内容有错别字，数据字典为：35051115");
								return message;
							}
						}
					}
	            	String content14 = cell14.getContents();//客户名称
	            	String content15 = cell15.getContents();//客户分类
	            	String content16 = cell16.getContents();//联系人名称
	            	String content17 = cell17.getContents();//联系人职务
	            	String content18 = cell18.getContents();//联系人手机
	            	String content19 = cell19.getContents();//居间人名称
	            	String content20 = cell20.getContents();//居间人电话
	            	String content21 = cell21.getContents();//推荐人员
	            	
	            	// Numeric cells are parsed only when they are non-empty; an empty cell stays
	            	// null. Text that is not a number throws NumberFormatException, which ends the
	            	// whole read in the outer catch.
	            	BigDecimal content22 = null;//销售余额
	            	if (!"".equals(cell22.getContents())) {
	            		content22 = new BigDecimal(cell22.getContents());
					}
	            	BigDecimal content23 = null;//预计年收入
	            	if (!"".equals(cell23.getContents())) {
	            		content23 = new BigDecimal(cell23.getContents());
					}
	            	// Dates must use the yyyy/MM/dd pattern. A value that cannot be parsed becomes
	            	// null without any error, so a wrong date format is silently dropped.
	            	Date content24_24 = null;//预计投标日期
	            	if (!"".equals(cell24.getContents())) {
	            		try {
	            			content24_24 = formatter2.parse(cell24.getContents());
						} catch (Exception e) {
							content24_24 = null;
						}
	            	}
	            	Date content25_25 = null;//预计开标日期
	            	if (!"".equals(cell25.getContents())) {
	            		try {
	            			content25_25 = formatter2.parse(cell25.getContents());
						} catch (Exception e) {
							content25_25 = null;
						}
	            	}
	            	String content26_26 = cell26.getContents();//成交概率
	            	
	            	BigDecimal content27_27 = null;//预计管理面积
	            	if (!"".equals(cell27.getContents())) {
	            		content27_27 = new BigDecimal(cell27.getContents());
					}
	            	BigDecimal content28_28 = null;//目前物业费单价
	            	if (!"".equals(cell28.getContents())) {
	            		content28_28 = new BigDecimal(cell28.getContents());
					}
	            	String content29_29 = cell29.getContents();//商机来源
	            	String content30_30 = cell30.getContents();//归属人名称
	            	
	            	Date content31_31 = null;//发现日期
	            	if (!"".equals(cell31.getContents())) {
	            		try {
	            			content31_31 = formatter2.parse(cell31.getContents());
						} catch (Exception e) {
							content31_31 = null;
						}
	            	}
	            	String content32_32 = cell32.getContents();//销售阶段
	            	String content33_33 = cell33.getContents();//商机状态
	            	
	            	Date content34_34 = null;//预计交付日期
	            	if (!"".equals(cell34.getContents())) {
	            		try {
	            		content34_34 = formatter2.parse(cell34.getContents());
						} catch (Exception e) {
							content34_34 = null;
						}
	            		
	            	}
	            	Date content35_35 = null;//首次交付日期
	            	if (!"".equals(cell35.getContents())) {
	            		try {
	            		content35_35 = formatter2.parse(cell35.getContents());
						} catch (Exception e) {
							content35_35 = null;
						}
	            	}
	            	String content36_36 = cell36.getContents();//物管员会
	            	String content37_37 = cell37.getContents();//存在纠纷
	            	// The dispute flag is stored as "0" for 否 and "1" for 是. Any other non-empty
	            	// text rejects the import. The stored string is later passed to
	            	// Integer.valueOf when the project is built.
	            	if (!"".equals(content37_37)) {
	            		if ("否".equals(content37_37)) {
	            			content37_37 = "0";
						} else if ("是".equals(content37_37)) {
							content37_37 = "1";
						} else {
							message.setErrMessage("该Excel表格里的第" + (i+1) + "行的是否有纠纷的内容填写错误，请填写 是 或者 否！");
							return message;
						}
					}
	            	String content38_38 = cell38.getContents();//原物业公司
	            	String content39_39 = cell39.getContents();//项目等级
	            	String content40_40 = cell40.getContents();//开发商名称
	            	
	            	BigDecimal content41_41 = null;//预计基础收入/万元
	            	if (!"".equals(cell41.getContents())) {
	            		content41_41 = new BigDecimal(cell41.getContents());
					}
	            	BigDecimal content42_42 = null;//预计合同面积
	            	if (!"".equals(cell42.getContents())) {
	            		content42_42 = new BigDecimal(cell42.getContents());
					}
	            	BigDecimal content43_43 = null;//前期投入成本
	            	if (!"".equals(cell43.getContents())) {
	            		content43_43 = new BigDecimal(cell43.getContents());
					}
	            	BigDecimal content44_44 = null;//合同期(月)
	            	if (!"".equals(cell44.getContents())) {
	            		content44_44 = new BigDecimal(cell44.getContents());
					}
	            	BigDecimal content45_45 = null;//管理面积
	            	if (!"".equals(cell45.getContents())) {
	            		content45_45 = new BigDecimal(cell45.getContents());
					}
	            	BigDecimal content46_46 = null;//收费面积
	            	if (!"".equals(cell46.getContents())) {
	            		content46_46 = new BigDecimal(cell46.getContents());
					}
	            	BigDecimal content47_47 = null;//预计年收入
	            	if (!"".equals(cell47.getContents())) {
	            		content47_47 = new BigDecimal(cell47.getContents());
					}
	            	Date content48_48 = null;//招标开始时间
	            	if (!"".equals(cell48.getContents())) {
	            		try {
						content48_48 = formatter2.parse(cell48.getContents());
						} catch (Exception e) {
							content48_48 = null;
						}
	            		
	            	}
	            	Date content49_49 = null;//招标结束时间
	            	if (!"".equals(cell49.getContents())) {
	            		try {
	            		content49_49 = formatter2.parse(cell49.getContents());
	            		} catch (Exception e) {
	            			content49_49 = null;
						}
	            	}
	            	Date content50_50 = null;//招标公开时间
	            	if (!"".equals(cell50.getContents())) {
	            		try {
	            		content50_50 = formatter2.parse(cell50.getContents());
	            		} catch (Exception e) {
	            			content50_50 = null;
						}
	            	}
	            	String content51_51 = cell51.getContents();//招标方式
	            	
	            	BigDecimal content52_52 = null;//投标保证金
	            	if (!"".equals(cell52.getContents())) {
	            		content52_52 = new BigDecimal(cell52.getContents());
					}
	            	BigDecimal content53_53 = null;//佣金服务费
	            	if (!"".equals(cell53.getContents())) {
	            		content53_53 = new BigDecimal(cell53.getContents());
					}
	            	BigDecimal content54_54 = null;//招标代理费
	            	if (!"".equals(cell54.getContents())) {
	            		content54_54 = new BigDecimal(cell54.getContents());
					}
	            	BigDecimal content55_55 = null;//免费改造预计费用
	            	if (!"".equals(cell55.getContents())) {
	            		content55_55 = new BigDecimal(cell55.getContents());
					}
	            	BigDecimal content56_56 = null;//本期基础服务费单价
	            	if (!"".equals(cell56.getContents())) {
	            		content56_56 = new BigDecimal(cell56.getContents());
					}
	            	BigDecimal content57_57 = null;//本期物业费/万
	            	if (!"".equals(cell57.getContents())) {
	            		content57_57 = new BigDecimal(cell57.getContents());
					}
	            	Date content58_58 = null;//投标完成时间
	            	if (!"".equals(cell58.getContents())) {
	            		try {
	            		content58_58 = formatter2.parse(cell58.getContents());
	            		} catch (Exception e) {
	            			content58_58 = null;
						}
	            	}
	            	Date content59_59 = null;//申请投标完成时间
	            	if (!"".equals(cell59.getContents())) {
	            		try {
	            		content59_59 = formatter2.parse(cell59.getContents());
	            		} catch (Exception e) {
	            			content59_59 = null;
						}
	            	}
	            	Date content60_60 = null;//招标公开时间
	            	if (!"".equals(cell60.getContents())) {
	            		try {
	            		content60_60 = formatter2.parse(cell60.getContents());
	            		} catch (Exception e) {
	            			content60_60 = null;
						}
	            		
	            	}
	            	String content61_61 = cell61.getContents();//是否缴纳保证金
	            	if (!"".equals(content61_61)) {
	            		// The bond flag is stored as "1" for 有 and "0" for 无. Any other non-empty
	            		// text rejects the import.
	            		if (content61_61.equals("有")) {
							content61_61 = "1";
	            		}else if (content61_61.equals("无")) {
	            			content61_61 = "0";
						}else {
							message.setErrMessage("该Excel表格里的第" + (i+1) + "行的是否有保证金的内容填写错误，请填写 有 或者 无！");
							return message;
						}
					}
	            	Date content62_62 = null;//保证金缴纳截止时间   
	            	if (!"".equals(cell62.getContents())) {
	            		try {
	            		content62_62 = formatter2.parse(cell62.getContents());
	            		} catch (Exception e) {
	            			content62_62 = null;
						}
	            	}
	            	BigDecimal content63_63 = null;//缴纳保证金/万元
	            	if (!"".equals(cell63.getContents())) {
	            		content63_63 = new BigDecimal(cell63.getContents());
					}
	            	Date content64_64 = null;//投标时间
	            	if (!"".equals(cell64.getContents())) {
	            		try {
	            		content64_64 = formatter2.parse(cell64.getContents());
	            		} catch (Exception e) {
	            			content64_64 = null;
						}
	            	}
	            	String content65_65 = cell65.getContents();//是否中标
	            	
	            	Date content66_66 = null;//中标时间
	            	if (!"".equals(cell66.getContents())) {
	            		try {
	            		content66_66 = formatter2.parse(cell66.getContents());
	            		} catch (Exception e) {
	            			content66_66 = null;
						}
	            	}
	            	BigDecimal content67_67 = null;//管理面积
	            	if (!"".equals(cell67.getContents())) {
	            		content67_67 = new BigDecimal(cell67.getContents());
					}
	            	BigDecimal content68_68 = null;//合同金额
	            	if (!"".equals(cell68.getContents())) {
	            		content68_68 = new BigDecimal(cell68.getContents());
					}
	            	BigDecimal content69_69 = null;//本期进场费/万元
	            	if (!"".equals(cell69.getContents())) {
	            		content69_69 = new BigDecimal(cell69.getContents());
					}
	            	BigDecimal content70_70 = null;//合同期(月)
	            	if (!"".equals(cell70.getContents())) {
	            		content70_70= new BigDecimal(cell70.getContents());
					}
	            	Date content71_71 = null;//预计进场时间 
	            	if (!"".equals(cell71.getContents())) {
	            		try {
	            		content71_71 = formatter2.parse(cell71.getContents());
	            		} catch (Exception e) {
	            			content71_71 = null;
						}
	            	}
	            	String content72_72 = cell72.getContents();//进场负责人员
	            	String content73_73 = cell73.getContents();//保证金状态
	            	// Bond status maps to 0 for returned, 1 for not returned and 2 for no bond.
	            	// Any other non-empty text rejects the import. The value is later parsed as an
	            	// Integer for the feedback record.
	            	if (!"".equals(content73_73)) {
	            		if (content73_73.equals("已退回")) {
							content73_73 = "0";
	            		}else if (content73_73.equals("未退回")) {
	            			content73_73 = "1";
						}else if (content73_73.equals("无保证金")) {
	            			content73_73 = "2";
						}else {
							message.setErrMessage("该Excel表格里的第" + (i+1) + "行的保证金状态的内容填写错误，请填写 已退回 或 未退回 或 无保证金！");
							return message;
						}
					}
	            	Date content74_74 = null;//保证金退回时间
	            	if (!"".equals(cell74.getContents())) {
	            		try {
	            		content74_74 = formatter2.parse(cell74.getContents());
	            		} catch (Exception e) {
	            			content74_74 = null;
						}
	            	}
	            	String content75_75 = cell75.getContents();//业主单位
	            	String content76_76 = cell76.getContents();//招标标的
	            	BigDecimal content77_77 = null;//设备报价/万元
	            	if (!"".equals(cell77.getContents())) {
	            		content77_77 = new BigDecimal(cell77.getContents());
					}
	            	// The priority order and parking count are parsed as Integer. Decimal text
	            	// such as "3.0" throws NumberFormatException here.
	            	Integer content78_78 = null;//优先顺序
	            	if (!"".equals(cell78.getContents())) {
	            		content78_78 = Integer.valueOf(cell78.getContents());
	            	}
	            	String content79_79 = cell79.getContents();//中标公司
	            	BigDecimal content80_80 = null;//中标价(元/月.c㎡)
	            	if (!"".equals(cell80.getContents())) {
	            		content80_80 = new BigDecimal(cell80.getContents());
					}
	            	BigDecimal content81_81 = null;//商务标分
	            	if (!"".equals(cell81.getContents())) {
	            		content81_81 = new BigDecimal(cell81.getContents());
					}
	            	BigDecimal content82_82 = null;//经济标分
	            	if (!"".equals(cell82.getContents())) {
	            		content82_82 = new BigDecimal(cell82.getContents());
					}
	            	BigDecimal content83_83 = null;//技术分
	            	if (!"".equals(cell83.getContents())) {
	            		content83_83 = new BigDecimal(cell83.getContents());
					}
	            	String content84_84 = cell84.getContents();//优势
	            	String content85_85 = cell85.getContents();//劣势
	            	Integer content86_86 = null;//车位数
	            	if (!"".equals(cell86.getContents())) {
	            		content86_86= Integer.valueOf(cell86.getContents());
					}
	            	BigDecimal content87_87 = null;//管理合同收费金额（万元）
	            	if (!"".equals(cell87.getContents())) {
	            		content87_87 = new BigDecimal(cell87.getContents());
					}
	            	String content88_88 = cell88.getContents();//甲方
	            	String content89_89 = cell89.getContents();//乙方
	            	String content90_90 = cell90.getContents();//承建单位名称
	            	BigDecimal content91_91 = null;//付款金额
	            	if (!"".equals(cell91.getContents())) {
	            		content91_91 = new BigDecimal(cell91.getContents());
					}
	            	String content92_92 = cell92.getContents();//回款方式
	            	String content93_93 = cell93.getContents();//移交人员
	            	String content94_94 = cell94.getContents();//移交部门
	            	String content95_95 = cell95.getContents();//接收人员
	            	String content96_96 = cell96.getContents();//接收部门
	            	Date content97_97 = null;//移交日期
	            	if (!"".equals(cell97.getContents())) {
	            		try {
	            		content97_97 = formatter2.parse(cell97.getContents());
	            		} catch (Exception e) {
	            			content97_97 = null;
						}
	            	}
	            	
	            	/*保存*/
	            	BcrmChanceOpportunityExcelImport excelImport = new BcrmChanceOpportunityExcelImport();
	            	excelImport.setUserID(userId);
	            	excelImport.setCompanyName(content1);
	            	excelImport.setChanceName(content2);
	            	excelImport.setProjectName(content3);
	            	excelImport.setBusinessFormat(content4);
	            	excelImport.setTakeNature(content5);
	            	excelImport.setProvinceName(content6);
	            	excelImport.setCityName(content7);
	            	excelImport.setAreaName(content8);
	            	excelImport.setProjectAddress(content9);
	            	excelImport.setPropertyType(content10);
	            	excelImport.setManageType(content11);
	            	excelImport.setBusinessModel(content12);
	            	excelImport.setBusinessModelMore(content13);
	            	excelImport.setCustomerName(content14);
	            	excelImport.setCustomerType(content15);
	            	excelImport.setContactName(content16);
	            	excelImport.setContactJobName(content17);
	            	excelImport.setContactMobile(content18);
	            	excelImport.setNameIntermediary(content19);
	            	excelImport.setPhoneIntermediary(content20);
	            	excelImport.setReferencesName(content21);
	            	excelImport.setSalesBalance(content22);
	            	excelImport.setExpectYearAmount(content23);
	            	excelImport.setExpectTenderTime(content24_24);
	            	excelImport.setExpectOpenTenderTime(content25_25);
	            	excelImport.setChancePercent(content26_26);
	            	excelImport.setExpectManageArea(content27_27);
	            	excelImport.setCurPropertyUnitPrice(content28_28);
	            	excelImport.setChanceSource(content29_29);
	            	excelImport.setManagerUserName(content30_30);
	            	excelImport.setFindDate(content31_31);
	            	excelImport.setSalesStatus(content32_32);
	            	excelImport.setChanceStatus(content33_33);
	            	excelImport.setExpectDeliveryTime(content34_34);
	            	excelImport.setFirstDeliveryTime(content35_35);
	            	excelImport.setPropertyCommitteeName(content36_36);
	            	excelImport.setIsDispute(content37_37);
	            	excelImport.setCurPropertyCompanyName(content38_38);
	            	excelImport.setGrade(content39_39);
	            	excelImport.setDeveloperName(content40_40);
	            	excelImport.setExpectContractAmount(content41_41);
	            	excelImport.setExpectContractArea(content42_42);
	            	excelImport.setUpfrontCost(content43_43);
	            	excelImport.setContractTermM(content44_44);
	            	excelImport.setManageArea(content45_45);//管理面积
	            	excelImport.setChargeArea(content46_46);
	            	excelImport.setYearAmount(content47_47);//预计年收入
	            	excelImport.setTenderStartTime(content48_48);
	            	excelImport.setTenderEndTime(content49_49);
	            	excelImport.setTenderOpenTimeLX(content50_50);
	            	excelImport.setTenderMethod(content51_51);
	            	excelImport.setTenderBond(content52_52);
	            	excelImport.setBrokerageCost(content53_53);
	            	excelImport.setTenderAgencyCost(content54_54);
	            	excelImport.setFreeReformCost(content55_55);
	            	excelImport.setCurPropertyUnitPriceReview(content56_56);
	            	excelImport.setProposeUnitPrice(content57_57);
	            	excelImport.setTenderOutTime(content58_58);
	            	excelImport.setTenderEndTimeApply(content59_59);
	            	excelImport.setTenderOpenTime(content60_60);
	            	excelImport.setIsBond(content61_61);
	            	excelImport.setBondPayEndTime(content62_62);
	            	excelImport.setBondAmount(content63_63);
	            	excelImport.setTenderTime(content64_64);
	            	excelImport.setIsWin(content65_65);
	            	excelImport.setWinTime(content66_66);
	            	excelImport.setManageAreaFeed(content67_67);
	            	excelImport.setContractAmount(content68_68);
	            	excelImport.setCurYearEntryAmount(content69_69);
	            	excelImport.setContractTermFeed(content70_70);
	            	excelImport.setExpectEntranceTime(content71_71);
	            	excelImport.setEntranceFacePerson(content72_72);
	            	excelImport.setBondStatus(content73_73);
	            	excelImport.setBondBackTime(content74_74);
	            	excelImport.setOwnerUnit(content75_75);
	            	excelImport.setTenderSubject(content76_76);
	            	excelImport.setOffer(content77_77);
	            	excelImport.setSeniority(content78_78);
	            	excelImport.setWinCompany(content79_79);
	            	excelImport.setWinPrice(content80_80);
	            	excelImport.setBusinessScore(content81_81);
	            	excelImport.setPriceScore(content82_82);
	            	excelImport.setTechScore(content83_83);
	            	excelImport.setSuperiorit(content84_84);
	            	excelImport.setInferior(content85_85);
	            	excelImport.setNumberCars(content86_86);
	            	excelImport.setPriceManagement(content87_87);
	            	excelImport.setPartyA(content88_88);
	            	excelImport.setPartyB(content89_89);
	            	excelImport.setContractorName(content90_90);
	            	excelImport.setAmountMoney(content91_91);
	            	excelImport.setPaymentMethod(content92_92);
	            	excelImport.setTransferUserName(content93_93);
	            	excelImport.setTransferDepartmentName(content94_94);
	            	excelImport.setReceiverUserName(content95_95);
				    excelImport.setReceiverDepartmentName(content96_96);
				    excelImport.setTransferDate(content97_97);
					
				    // Rows are only collected here; nothing is written to storage until the whole
				    // sheet has been read.
				    excelImportList.add(excelImport);
	            }
	            
			}  catch (Exception e) {
				System.out.println("附件除了结束的行=其他异常Exception:=="+e);
				String ee = String.valueOf(e);
				// The exception text is matched as a string. An index-81 out-of-bounds read is
				// reported as a wrong template. A NumberFormatException from any BigDecimal or
				// Integer parse is reported as a numeric-format problem. Any other exception falls
				// through, so rows already collected are still processed below.
				if (ee.contains("java.lang.ArrayIndexOutOfBoundsException: 81")) {
					message.setErrMessage("该Excel附件上传失败，请选择正确的模板");
					return message;
				}else if (ee.contains("java.lang.NumberFormatException")) {
					message.setErrMessage("该Excel附件上传失败，填写数字的框请选择常规");
					return message;
				}		
			}
			Long userId = SessionUtil.getUserId();
			String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
			// Clears this user's staging rows before the emptiness check. An import that reads no
			// rows therefore still removes earlier staged data.
			opportunityExcelImportDao.deleteByID(userId);
			if (excelImportList == null || excelImportList.isEmpty()) {
				message.setErrMessage("该Excel附件上传失败，请选择正确的excel模板");
				return message;
			}
			for (BcrmChanceOpportunityExcelImport excelImport : excelImportList) {
				//保存
				opportunityExcelImportDao.insertSelective(excelImport);
			}
			// The rows are read back from staging by user id, so everything below works on the
			// stored copies of this user's rows only.
			List<BcrmChanceOpportunityExcelImport> list = opportunityExcelImportDao.selectByUserId(userId);
			//删除错误表对应的用户下的所有错误记录
			chargeCalcErrorDao.deleteByUserID(userId);
			if (list != null && !list.isEmpty()) {
				for (BcrmChanceOpportunityExcelImport excelImport : list) {
					BcrmChargeCalcError bcrmChargeCalcError = new BcrmChargeCalcError();
					bcrmChargeCalcError.setUserID(userId);
					bcrmChargeCalcError.setChargeItemTypeID("350515");
					bcrmChargeCalcError.setOpDate(new Date());//错误日期
					//商机名称
					getCalcErrorText(bcrmChargeCalcError, excelImport, excelImport.getChanceName(),"商机名称");
					//项目等级
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getGrade(), 35051523L,"项目等级");
					//管理类型
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getManageType(), 35051526L,"管理类型");
					//招标方式
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getTenderMethod(), 35051527L,"招标方式");
					//项目名称
					getCalcErrorText(bcrmChargeCalcError, excelImport, excelImport.getProjectName(),"项目名称");
					//项目业态
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getBusinessFormat(), 35051522L,"项目业态");
					//接管性质
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getTakeNature(), 35051525L,"接管性质");
					//合作性质
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getBusinessModel(), 35051102L,"合作性质");
					//物业形态
					String propertyTypeId = getParamvalueMore(bcrmChargeCalcError, excelImport, excelImport.getPropertyType(), 35051104L,"物业形态");
					// After the lookup, the staged property type is replaced by the value the
					// lookup returns. The name text is no longer kept in this field.
					excelImport.setPropertyType(propertyTypeId);
					//专项委托
					String businessModelMoreId = getParamvalueMore(bcrmChargeCalcError, excelImport, excelImport.getBusinessModelMore(), 35051115L,"专项委托");
					excelImport.setBusinessModelMore(businessModelMoreId);
					//省
					String provinceId = getArea(bcrmChargeCalcError, excelImport, excelImport.getProvinceName(), "0001","省");
					String cityId = "";
					String areaId = "";
					// Areas resolve as a chain. The province is looked up under the root code
					// "0001", the city under the province id, and the district under the city id.
					// An empty result means not found. A failure at one level skips the lower
					// levels. Found ids are parsed with Integer.valueOf, so they must be numeric
					// strings.
					if ("".equals(provinceId)) {
						bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[省:"+excelImport.getProvinceName() +"]在系统中不存在");
					}else {
						excelImport.setProvince(Integer.valueOf(provinceId));
						//市
						cityId = getArea(bcrmChargeCalcError, excelImport, excelImport.getCityName(), provinceId,"市");
						if ("".equals(cityId)) {
							bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[市:"+excelImport.getCityName()+"]在系统中不存在");
						}else {
							excelImport.setCity(Integer.valueOf(cityId));
							areaId = getArea(bcrmChargeCalcError, excelImport, excelImport.getAreaName(), cityId,"区");
							if ("".equals(areaId)) {
								bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[区:"+excelImport.getAreaName()+"]在系统中不存在");
							}else {
								excelImport.setArea(Integer.valueOf(areaId));
							}
						}
					}
					//客户名称
					getCalcErrorText(bcrmChargeCalcError, excelImport, excelImport.getCustomerName(),"客户名称");
					//客户分类
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getCustomerType(), 35050504L,"客户分类");
					//商机渠道
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getChanceSource(), 35051502L,"商机渠道");
					//归属人
					String managerUserId = getUser(bcrmChargeCalcError, excelImport, excelImport.getManagerUserName(),"归属人");
					// The owner is required. An unknown name sets an error, and that error blocks
					// the row.
					if ("".equals(managerUserId)) {
						bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[归属人:"+excelImport.getManagerUserName() +"]在系统中不存在");
					}else {
						excelImport.setManagerUserId(Long.valueOf(managerUserId));
					}
					//推荐员工
					if (!"".equals(excelImport.getReferencesName())) {
						String referencesId = getUser(bcrmChargeCalcError, excelImport, excelImport.getReferencesName(),"推荐员工");
						if ("".equals(referencesId)) {
							bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[推荐员工:"+excelImport.getReferencesName() +"]在系统中不存在");
						}else {
							excelImport.setReferencesId(Long.valueOf(referencesId));
						}
					}
					//移交人
					String transferUserId = getUser(bcrmChargeCalcError, excelImport, excelImport.getTransferUserName(),"移交人");
					// The transfer and receiver users are optional. An empty lookup result leaves
					// their ids null without setting an error.
					if (!"".equals(transferUserId)) {
						excelImport.setTransferUserId(Long.valueOf(transferUserId));
					}
					//接收人
					String receiverUserId = getUser(bcrmChargeCalcError, excelImport, excelImport.getReceiverUserName(),"接收人");
					if (!"".equals(receiverUserId)) {
						excelImport.setReceiverUserId(Long.valueOf(receiverUserId));
					}
					//所属区域
					SysDepartment sysDepartment = systemRemoteHandle.getSysDepartmentServiceInter().selectSysDepartmentByAncestorName(excelImport.getCompanyName());
					// The company name is resolved to a department by its ancestor path. A miss
					// blocks the row.
					if (sysDepartment == null) {
						bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[所属区域:"+excelImport.getCompanyName() +"]在系统中不存在");
					}else {
						excelImport.setCompanyId(sysDepartment.getDepartmentId());
					}
					//转移人部门
					SysDepartment transferDepartment = systemRemoteHandle.getSysDepartmentServiceInter().selectSysDepartmentByAncestorName(excelImport.getTransferDepartmentName());
					// The transfer and receiver departments are optional. A miss leaves their ids
					// null.
					if (transferDepartment != null) {
						excelImport.setTransferDepartmentId(Long.valueOf(transferDepartment.getDepartmentId()));
					}
					//接收人部门
					SysDepartment receiverDepartment = systemRemoteHandle.getSysDepartmentServiceInter().selectSysDepartmentByAncestorName(excelImport.getReceiverDepartmentName());
					if (receiverDepartment != null) {
						excelImport.setReceiverDepartmentId(Long.valueOf(receiverDepartment.getDepartmentId()));
					}
					//销售阶段
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getSalesStatus(), 35051501L,"所属阶段");
					//商机状态
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getChanceStatus(), 35051504L,"商机状态");
					//成交概率
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getChancePercent(), 35051503L,"成交概率");
					
					// A row is written to the business tables only when no check set error
					// content. Every setContent call in this block replaces any earlier text, so
					// at most the last explicit message is kept per row.
					if ("".equals(bcrmChargeCalcError.getContent()) || bcrmChargeCalcError.getContent() == null) {
						//记录没有错误才保存读取到的Excel数据
						//判断客户是否存在
						List<Customer> customers = customerDao.selectByCustomerName(excelImport.getCustomerName(), null);
						// Customers are matched by name, and the first match is used. A new
						// customer is inserted and then read back by name, because the insert does
						// not hand the id back here.
						if (customers == null || customers.isEmpty()) {
							//客户在系统中不存在，则添加
							CustomerDto customer = new CustomerDto();
							customer.setManagerUserId(excelImport.getManagerUserId());
							customer.setCustomerName(excelImport.getCustomerName());
							customer.setCustomerStatus("0");
							customer.setCustomerType(excelImport.getCustomerType());
							customer.setDelStatus(0);
							customer.setCreateUserId(userId);
							customer.setCreateUserName(userName);
							customer.setCreateDateTime(new Date());
							customer.setCompanyId(excelImport.getCompanyId());
							customer.setProvinceName(excelImport.getProvinceName());
							customer.setCityName(excelImport.getCityName());
							customer.setAreaName(excelImport.getAreaName());
							customer.setProvince(excelImport.getProvince());
							customer.setCity(excelImport.getCity());
							customer.setArea(excelImport.getArea());
							customer.setCustomerAddress(excelImport.getProjectAddress());
							customerDao.insert(customer);
							//保存完，再读取出来
							List<Customer> customers1 = customerDao.selectByCustomerName(excelImport.getCustomerName(), null);
							if (customers1 != null && !customers1.isEmpty()) {
								//存储id
								excelImport.setCustomerId(customers1.get(0).getId());
							}
						}else {
							//存储id
							excelImport.setCustomerId(customers.get(0).getId());
						}
						//判断项目是否存在
						ProjectProjectInfo projectProjectInfo1 = projectProjectInfoDao.selectProjectInfoByName(excelImport.getProjectName());
						if (projectProjectInfo1 != null) {
							//存储id
							excelImport.setProjectId(projectProjectInfo1.getID());
						}else {
							ProjectProjectInfo projectProjectInfo = new ProjectProjectInfo();
							projectProjectInfo.setCustomerID(excelImport.getCustomerId());
							projectProjectInfo.setCustomerName(excelImport.getCustomerName());
							projectProjectInfo.setProjectName(excelImport.getProjectName());
							projectProjectInfo.setProvinceName(excelImport.getProvinceName());
							projectProjectInfo.setCityName(excelImport.getCityName());
							projectProjectInfo.setAreaName(excelImport.getAreaName());
							projectProjectInfo.setProvince(excelImport.getProvince());
							projectProjectInfo.setCity(excelImport.getCity());
							projectProjectInfo.setArea(excelImport.getArea());
							projectProjectInfo.setProjectAddress(excelImport.getProjectAddress());
							projectProjectInfo.setSourceFrom("1");
							projectProjectInfo.setBusinessFormat(excelImport.getBusinessFormat());
							projectProjectInfo.setProjectType("0");
							projectProjectInfo.setCompanyID(excelImport.getCompanyId());
							projectProjectInfo.setTakeNature(excelImport.getTakeNature());//接管性质
							projectProjectInfo.setBusinessModel(excelImport.getBusinessModel());
							projectProjectInfo.setPropertyType(excelImport.getPropertyType());
							projectProjectInfo.setBusinessModelMore(excelImport.getBusinessModelMore());
							projectProjectInfo.setGrade(excelImport.getGrade());
							projectProjectInfo.setManageType(excelImport.getManageType());
							projectProjectInfo.setExpectDeliveryTime(excelImport.getExpectDeliveryTime());
							projectProjectInfo.setFirstDeliveryTime(excelImport.getFirstDeliveryTime());
							projectProjectInfo.setPropertyCommitteeName(excelImport.getPropertyCommitteeName());
							String isDispute = excelImport.getIsDispute();
							//判断不为空
							if (!"".equals(isDispute) && isDispute != null) {
								projectProjectInfo.setIsDispute(Integer.valueOf(excelImport.getIsDispute()));
							}
							projectProjectInfo.setCurPropertyCompanyName(excelImport.getCurPropertyCompanyName());
							projectProjectInfo.setDeveloperName(excelImport.getDeveloperName());
							
							projectProjectInfo.setCreateUserID(userId);
							projectProjectInfo.setCreateUserName(userName);
							projectProjectInfo.setCreateDateTime(new Date());
							
							projectProjectInfoDao.insertOne(projectProjectInfo);
							//保存完，再读取出来
							ProjectProjectInfo projectProjectInfo2 = projectProjectInfoDao.selectProjectInfoByName(excelImport.getProjectName());
							if (projectProjectInfo2 != null) {
								//存储id
								excelImport.setProjectId(projectProjectInfo2.getID());
							}
						}
						// A contact is added only when a customer id was obtained. Each import
						// adds a new contact, even for an existing customer.
						if (excelImport.getCustomerId() != null) {
							//有客户ID 添加联系人
							ContactDetail contactDetail = new ContactDetail();
							contactDetail.setCustomerId(excelImport.getCustomerId());
							contactDetail.setContactName(excelImport.getContactName());
							contactDetail.setContactJobName(excelImport.getContactJobName());
							contactDetail.setContactMobile(excelImport.getContactMobile());
							contactDetail.setCreateUserId(userId);
							contactDetail.setCreateUserName(userName);
							contactDetail.setCreateDateTime(new Date());
							contactDetailDao.insert(contactDetail);
						}
						//添加商机信息 主表
						CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
						customerSalesChanceDto.setCustomerID(excelImport.getCustomerId());
						customerSalesChanceDto.setManagerUserID(excelImport.getManagerUserId());
						customerSalesChanceDto.setChanceName(excelImport.getChanceName());
						customerSalesChanceDto.setSalesBalance(excelImport.getSalesBalance());
						// The find date and transfer date are set to the import time, not to the
						// date read from the sheet.
						customerSalesChanceDto.setFindDate(new Date());
						customerSalesChanceDto.setTransDate(new Date());
						customerSalesChanceDto.setSalesStatus(excelImport.getSalesStatus());
						customerSalesChanceDto.setChanceSource(excelImport.getChanceSource());
						customerSalesChanceDto.setChancePercent(excelImport.getChancePercent());//成交概率
						customerSalesChanceDto.setChanceStatus(excelImport.getChanceStatus());
						customerSalesChanceDto.setDelStatus(0);
						customerSalesChanceDto.setDelUserID(0L);
						customerSalesChanceDto.setCreateUserID(userId);
						customerSalesChanceDto.setCreateUserName(userName);
						customerSalesChanceDto.setCreateDateTime(new Date());
						customerSalesChanceDto.setProjectID(excelImport.getProjectId());
						customerSalesChanceDto.setCompanyID(excelImport.getCompanyId());
						customerSalesChanceDto.setWarnDateTime(new Date());
						customerSalesChanceDto.setLastTrackDateTime(new Date());
						customerSalesChanceDto.setBidFlag(0);//是否投标
						customerSalesChanceDto.setSignFlag(0);//是否签约
						
						customerSalesChanceDto.setGrade(excelImport.getGrade());
						customerSalesChanceDto.setExpectYearAmount(excelImport.getExpectYearAmount());
						// The cooperation mode is always stored as 0 here, whatever the sheet
						// holds.
						customerSalesChanceDto.setCooperateMode(0);//合作性质 默认0
						customerSalesChanceDto.setProvinceName(excelImport.getProvinceName());
						customerSalesChanceDto.setCityName(excelImport.getCityName());
						customerSalesChanceDto.setAreaName(excelImport.getAreaName());
						// String.valueOf on a null Integer yields the text "null", so an
						// unresolved area id is stored as that text.
						customerSalesChanceDto.setProvince(String.valueOf(excelImport.getProvince()));//省id
						customerSalesChanceDto.setCity(String.valueOf(excelImport.getCity()));//市id
						customerSalesChanceDto.setArea(String.valueOf(excelImport.getArea()));//区id
						customerSalesChanceDto.setDetailAddress(excelImport.getProjectAddress());
						customerSalesChanceDto.setManagerUserName(excelImport.getManagerUserName());
						customerSalesChanceDto.setExpectTenderTime(excelImport.getExpectTenderTime());
						customerSalesChanceDto.setExpectOpenTenderTime(excelImport.getExpectOpenTenderTime());
						customerSalesChanceDto.setExpectManageArea(excelImport.getExpectManageArea());
						customerSalesChanceDto.setCurPropertyUnitPrice(excelImport.getCurPropertyUnitPrice());
						customerSalesChanceDto.setNameIntermediary(excelImport.getNameIntermediary());
						customerSalesChanceDto.setPhoneIntermediary(excelImport.getPhoneIntermediary());
						customerSalesChanceDto.setReferencesId(excelImport.getReferencesId());
						customerSalesChanceDto.setReferencesName(excelImport.getReferencesName());
						customerSalesChanceDto.setCompanyName(excelImport.getCompanyName());
						customerSalesChanceDto.setPerUserID(excelImport.getManagerUserId());
						customerSalesChanceDto.setPerUserName(excelImport.getManagerUserName());
						customerSalesChanceDao.insertSelective(customerSalesChanceDto);
						//再查找
						CustomerSalesChanceDto customerSalesChanceDto2 = customerSalesChanceDao.selectChanceByName(excelImport.getChanceName());
						if (customerSalesChanceDto2 != null) {
							excelImport.setChanceId(customerSalesChanceDto2.getID());
							//添加项目评审 投标相关信息
							ChanceProjectReviewDto projectReview = new ChanceProjectReviewDto();
							projectReview.setChanceID(excelImport.getChanceId());
							projectReview.setExpectContractAmount(excelImport.getExpectContractAmount());
							projectReview.setExpectContractArea(excelImport.getExpectContractArea());
							projectReview.setUpfrontCost(excelImport.getUpfrontCost());
							// The contract term is stored entirely in months; years are fixed at
							// 0.
							projectReview.setContractTermY(0);
							projectReview.setContractTermM(excelImport.getContractTermM());
							projectReview.setManageArea(excelImport.getManageArea());
							projectReview.setChargeArea(excelImport.getChargeArea());
							projectReview.setYearAmount(excelImport.getYearAmount());
							projectReview.setTenderStartTime(excelImport.getTenderStartTime());
							projectReview.setTenderEndTime(excelImport.getTenderEndTime());
							projectReview.setTenderOpenTime(excelImport.getTenderOpenTime());
							projectReview.setTenderMethod(excelImport.getTenderMethod());
							projectReview.setTenderBond(excelImport.getTenderBond());
							projectReview.setBrokerageCost(excelImport.getBrokerageCost());
							projectReview.setTenderAgencyCost(excelImport.getTenderAgencyCost());
							projectReview.setFreeReformCost(excelImport.getFreeReformCost());
							projectReview.setCurPropertyUnitPrice(excelImport.getCurPropertyUnitPrice());
							projectReview.setProposeUnitPrice(excelImport.getProposeUnitPrice());
							
							projectReview.setCreateUserID(userId);
							projectReview.setCreateUserName(userName);
							projectReview.setCreateDateTime(new Date());
							
							chanceProjectReviewDao.insert(projectReview);
							
							//添加 投标信息/申请
							BcrmChanceTenderApply applyDto = new BcrmChanceTenderApply();
							applyDto.setChanceID(excelImport.getChanceId());
							applyDto.setTenderOutTime(excelImport.getTenderOutTime());
							applyDto.setTenderTime(excelImport.getTenderTime());
							applyDto.setTenderEndTime(excelImport.getTenderEndTime());
							applyDto.setTenderOpenTime(excelImport.getTenderOpenTime());
							String isBond = excelImport.getIsBond();
							// The bond flag is parsed only when it holds "1" or "0" from the
							// mapping above.
							if (!"".equals(isBond) && isBond != null) {
								applyDto.setIsBond(Integer.valueOf(isBond));
							}
							applyDto.setBondPayEndTime(excelImport.getBondPayEndTime());
							applyDto.setBondAmount(excelImport.getBondAmount());
							
							applyDto.setCreateUserID(userId);
							applyDto.setCreateUserName(userName);
							applyDto.setCreateDateTime(new Date());
							
							bcrmChanceTenderApplyDao.insertSelective(applyDto);
							
							//添加 投标信息/反馈
							BcrmChanceTenderFeedBack feedbackDto = new BcrmChanceTenderFeedBack();
							feedbackDto.setChanceID(excelImport.getChanceId());
							//是否中标 0已中标 1未中标 2流标
							if ("中标".equals(excelImport.getIsWin())) {
								feedbackDto.setIsWin(0);
							}else if ("未中标".equals(excelImport.getIsWin())) {
								feedbackDto.setIsWin(1);
							}else if ("流标".equals(excelImport.getIsWin())) {
								feedbackDto.setIsWin(2);
							}else {
								feedbackDto.setIsWin(0);
							}
							feedbackDto.setTenderTime(excelImport.getTenderTime());
							feedbackDto.setWinTime(excelImport.getWinTime());
							feedbackDto.setManageArea(excelImport.getManageArea());
							feedbackDto.setContractAmount(excelImport.getContractAmount());//合同金额
							feedbackDto.setCurYearEntryAmount(excelImport.getCurYearEntryAmount());//本期进场费/万元
							feedbackDto.setExpectEntranceTime(excelImport.getExpectEntranceTime());//预计进场时间
							feedbackDto.setEntranceFacePerson(excelImport.getEntranceFacePerson());//进场负责人员
							
							String string = excelImport.getBondStatus();
							if (!"".equals(string) && string != null) {
								feedbackDto.setBondStatus(Integer.valueOf(string));//保证金状态
							}
							
							feedbackDto.setBondBackTime(excelImport.getBondBackTime());//保证金退回时间
							// The parking count on the feedback record is always 0. The sheet's
							// parking count goes to the contract record instead.
							feedbackDto.setNumberCars(0);
							feedbackDto.setContractTermY(0);
							feedbackDto.setContractTermM(excelImport.getContractTermM());
							
							feedbackDto.setCreateUserID(userId);
							feedbackDto.setCreateUserName(userName);
							feedbackDto.setCreateDateTime(new Date());
							
							bcrmChanceTenderFeedBackDao.insertSelective(feedbackDto);
							
							//添加 投标信息/竞争对手
							BcrmChanceTenderReplay replayDto = new BcrmChanceTenderReplay();
							replayDto.setChanceID(excelImport.getChanceId());
							replayDto.setOwnerUnit(excelImport.getOwnerUnit());//业主单位
							replayDto.setTenderSubject(excelImport.getTenderSubject());//招标标的
							replayDto.setOffer(excelImport.getOffer());//设备报价/万元
							replayDto.setSeniority(excelImport.getSeniority());//优先顺序
							replayDto.setWinCompany(excelImport.getWinCompany());//中标公司
							replayDto.setWinPrice(excelImport.getWinPrice());//中标价(元/月.c㎡)
							replayDto.setBusinessScore(excelImport.getBusinessScore());//商务标分
							replayDto.setPriceScore(excelImport.getPriceScore());//经济标分
							replayDto.setTechScore(excelImport.getTechScore());//技术分
							replayDto.setSuperiorit(excelImport.getSuperiorit());//优势
							replayDto.setInferior(excelImport.getInferior());//劣势
							
							replayDto.setCreateUserID(userId);
							replayDto.setCreateUserName(userName);
							replayDto.setCreateDateTime(new Date());
							
							bcrmChanceTenderReplayDao.insertSelective(replayDto);
							
							//添加 中标后信息/合同表
							CustomerChanceContractDto contractDto = new CustomerChanceContractDto();
							contractDto.setChanceID(excelImport.getChanceId());
							contractDto.setNumberCars(excelImport.getNumberCars());//车位数
							contractDto.setPriceManagement(excelImport.getPriceManagement());//管理合同收费金额
							
							contractDto.setCreateUserID(userId);
							contractDto.setCreateUserName(userName);
							contractDto.setCreateDateTime(new Date());
							
							customerChanceContractDao.insert(contractDto);
							//中标后信息/合同(子)
							CustomerChanceContractDto contractDto3 = customerChanceContractDao.selectByChanceID(excelImport.getChanceId());
							if (contractDto3 != null) {
								BCRMChanceContractInter contract = new BCRMChanceContractInter();
								contract.setChanceID(excelImport.getChanceId());//商机表ID
								contract.setRID(contractDto3.getID());//合同表ID
								contract.setPartyA(excelImport.getPartyA());//甲方
								contract.setPartyB(excelImport.getPartyB());//乙方
								contract.setContractorName(excelImport.getContractorName());//承建单位名称
								contract.setAmountMoney(excelImport.getAmountMoney());//付款金额
								contract.setPaymentMethod(excelImport.getPaymentMethod());//回款方式
								
								contract.setCreateUserID(userId);
								contract.setCreateUserName(userName);
								contract.setCreateDateTime(new Date());
								
								bcrmChanceContractInterDao.insertSelective(contract);
							}
							
							// 移交信息
							BcrmChanceDatatransfer datatransfer = new BcrmChanceDatatransfer();
							datatransfer.setChanceID(excelImport.getChanceId());
							datatransfer.setTransferUserID(excelImport.getTransferUserId());
							datatransfer.setTransferDepartmentID(excelImport.getTransferDepartmentId());
							datatransfer.setReceiverUserID(excelImport.getReceiverUserId());
							datatransfer.setReceiverDepartmentID(excelImport.getReceiverDepartmentId());
							datatransfer.setTransferUserName(excelImport.getTransferUserName());
							datatransfer.setTransferDepartmentName(excelImport.getTransferDepartmentName());
							datatransfer.setReceiverUserName(excelImport.getReceiverUserName());
							datatransfer.setReceiverDepartmentName(excelImport.getReceiverDepartmentName());
							datatransfer.setTransferDate(excelImport.getTransferDate());
							
							datatransfer.setCreateUserID(userId);
							datatransfer.setCreateUserName(userName);
							datatransfer.setCreateDateTime(new Date());
							
							bcrmChanceDatatransferDao.insertSelective(datatransfer);
								
							//添加商机跟进记录
							CustomerChanceTrack ct = new CustomerChanceTrack();
							ct.setChanceID(excelImport.getChanceId());
							ct.setTrackUserID(userId);
							ct.setTrackUserName(userName);
							ct.setTrackDate(new Date());
							ct.setTrackTitle("由系统批量导入");
							// The follow-up record carries file id 0 because no attachment belongs
							// to an imported follow-up.
							ct.setFileID(0L);
							
							ct.setCreateUserID(userId);
							ct.setCreateUserName(userName);
							ct.setCreateDate(new Date());
							
							customerChanceTrackDao.insert(ct);
							//添加记录后，更新商机表的最后跟进日期
							CustomerSalesChance salesChance = customerSalesChanceDao.selectByPrimaryKey(ct.getChanceID());
							salesChance.setLastTrackUserID(userId);
							salesChance.setLastTrackDateTime(ct.getTrackDate());
							
							customerSalesChanceDao.updateLastTrackDateTimeByID(salesChance);
						}
					} else {
						//有错误则保存错误记录
						chargeCalcErrorDao.instertRecord(bcrmChargeCalcError);
					}
				}
				// Staging rows are cleared once processing ends. Errors stay in the error table
				// until this user's next import.
				opportunityExcelImportDao.deleteByID(userId);
			}
			// The message is empty on success, even when some rows were written to the error
			// table.
			return message;
		}
		/******************客户商机模块End*********************/

	

	/**
	 * 判断导入
	 * @param bcrmChargeCalcError 错误日志
	 * @param excelImport  excel对象
	 * @param valueName  需要过滤的值
	 * @param str 标题字段
	 */
	public void getCalcErrorText(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, String str) {
		// Only the chance-name column is checked against existing records. A name that already
		// exists is reported; a new name leaves the error content unchanged.
		if ("商机名称".equals(str)) {
			if ("".equals(valueName)) {
				bcrmChargeCalcError.setContent("记录：" + str + "不能为空");
			} else {
				CustomerSalesChanceDto customerSalesChance = customerSalesChanceDao.selectChanceByName(valueName);
				if(customerSalesChance != null) {
					bcrmChargeCalcError.setContent("记录：[" + str + ":" + valueName + "]已存在");
				}

			}
		} else {
			if ("".equals(valueName)) {
				// The message names the row by its chance name, so it reads correctly only when
				// that column has already been filled.
				bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + "不能为空");
			}
		}
	}

	/**
	 * 判断导入
	 * @param bcrmChargeCalcError 错误日志
	 * @param excelImport    excel对象
	 * @param valueName  需要过滤的值
	 * @param valueId 需要过滤的id
	 * @param str 标题字段
	 */
	public void getCalcError(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, Long valueId, String str) {
		// Only an exact empty string counts as blank. A null or whitespace-only cell is still
		// looked up and ends up reported as not found.
		if ("".equals(valueName)) {
			bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + "]内容为空");
		} else {
			// These four columns get a separate branch, but the lookup they make is the same as in
			// the else branch. Only the field that receives the value differs.
			if ("成交概率".equals(str) || "管理类型".equals(str) || "合作性质".equals(str) || "商机渠道".equals(str)) {
				List<SysParamValue> sysParamValues = systemRemoteHandle.getSysParamServiceInter().selectByTypeIdAndValueName(valueId, valueName, bcrmChargeCalcError.getEnterpriseId());
				if(sysParamValues != null && !sysParamValues.isEmpty()) {
					if ("成交概率".equals(str)) {
						// Only the first returned parameter is used when several share the name.
						excelImport.setChancePercent(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("管理类型".equals(str)) {
						excelImport.setManageType(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("合作性质".equals(str)){
						excelImport.setBusinessModel(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("商机渠道".equals(str)){
						excelImport.setChanceSource(String.valueOf(sysParamValues.get(0).getParamValue()));
					}
				} else {
					bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + ":" + valueName + "]在系统中不存在（参数" + valueId + "）");
				}
			} else {
				List<SysParamValue> sysParamValues = systemRemoteHandle.getSysParamServiceInter().selectByTypeIdAndValueName(valueId, valueName, bcrmChargeCalcError.getEnterpriseId());
				if(sysParamValues != null && !sysParamValues.isEmpty()) {
					if ("项目等级".equals(str)) {
						excelImport.setGrade(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("招标方式".equals(str)){
						excelImport.setTenderMethod(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("项目业态".equals(str)){
						excelImport.setBusinessFormat(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("接管性质".equals(str)){
						excelImport.setTakeNature(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("客户分类".equals(str)) {
						excelImport.setCustomerType(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("所属阶段".equals(str)){
						excelImport.setSalesStatus(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("商机状态".equals(str)){
						excelImport.setChanceStatus(String.valueOf(sysParamValues.get(0).getParamValue()));
					}
				} else {
					bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + ":" + valueName + "]在系统中不存在（参数" + valueId + "）");
				}
			}
		}
	}

	/**
	 * 判断多选时候的参数值是否存在
	 * @param bcrmChargeCalcError 错误日志
	 * @param excelImport   excel对象
	 * @param valueName  需要过滤的值
	 * @param valueId 需要过滤的id
	 * @param str 标题字段
	 * @return 匹配到的参数值，多个以逗号分隔；没有匹配时为空串
	 */
	public String getParamvalueMore(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, Long valueId, String str) {
		// The full parameter list for the type is fetched once and matched in memory. A
		// multi-value cell therefore costs one remote call, not one call per item.
		List<SysParamValue> sysParamValueByTypeId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(valueId, bcrmChargeCalcError.getEnterpriseId());
		String paramValueNameAll = "";
		if (valueName != null) {
			//用穷举法来比较
			if (valueName.contains(",")) {
				// Items are split on ASCII commas only and are not trimmed, so "A, B" looks up "
				// B" and that item finds no match. Unmatched items are dropped with no error, so
				// "A,X" returns only A's value.
				List<String> contentsList13 = Arrays.asList(valueName.split(","));

				int content13Num = 0;
				//开始比对
				for (String contentOne : contentsList13) {
					// Every matching parameter is appended, not just the first. An item matching
					// two parameters adds two values, and a repeated item adds its value again, so
					// duplicates in the cell carry through.
					for (SysParamValue sysParamValue : sysParamValueByTypeId) {
						if (contentOne.equalsIgnoreCase(sysParamValue.getParamValueName())) {
							// The empty string marks that nothing has been collected yet, so the
							// first value gets no leading comma. For matches 3 then 7 the result
							// is "3,7".
							if ("".equals(paramValueNameAll)) {
								paramValueNameAll = String.valueOf(sysParamValue.getParamValue());
							} else {
								paramValueNameAll = paramValueNameAll + ','+ sysParamValue.getParamValue();
							}
						}
					}
				}
			} else {
				//单个值时取第一个匹配的参数值
				for (SysParamValue sysParamValue : sysParamValueByTypeId) {
					// A single value takes the first case-insensitive match and stops there,
					// unlike the multi-value branch, which collects them all.
					if (valueName.equalsIgnoreCase(sysParamValue.getParamValueName())) {
						paramValueNameAll = String.valueOf(sysParamValue.getParamValue());
						break;
					}
				}
			}
		}

		// An empty string is returned for a null cell and when nothing matches. Callers must treat
		// "" as not found, because no error text is written here.
		return paramValueNameAll;
	}
	/**
	 * 判断城市是否存在
	 * @param bcrmChargeCalcError
	 * @param excelImport
	 * @param str
	 * @param areaCodeFather
	 * @param valueName
	 * @return 返回的城市id值。  如果没有就是错误数据。
	 */
	public String getArea(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String str, String areaCodeFather, String valueName) {
		// Lookup is by area name under the parent code, so the same name under different parents
		// resolves separately. "" means not found.
		SysArea sysArea = systemRemoteHandle.getSysAreaServiceInter().selectSystemAreaByAreaNameAndParentAreaCode(str,areaCodeFather);
		if(sysArea != null) {
			String areaCode = sysArea.getAreaCode();
			return areaCode;
		} else {
			return "";
		}
	}
	/**
	 * 判断用户名称是否存在
	 * @param bcrmChargeCalcError
	 * @param excelImport
	 * @param valueName // 用户名称
	 * @param str
	 * @return 返回的用户id值。  如果没有就是错误数据。
	 */
	public String getUser(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, String str) {
		SysUser user = new SysUser();
		user.setUserName(valueName);
		// A user name can match several users. The first one returned is taken.
		List<SysUser> systemUsersByUserName = systemRemoteHandle.getSysUserServiceInter().getSystemUsersByUserName(user);
		if(systemUsersByUserName != null && !systemUsersByUserName.isEmpty()) {
			String userId = String.valueOf(systemUsersByUserName.get(0).getUserId());
			return userId;
		} else {
			return "";
		}
	}

    /**
     * Imports one sales-chance forecast sheet from the stored attachment with this file ID. Each
     * data row needs a chance name, a year label and four numbers. The first invalid row ends the
     * import with an error message. Rows are only saved after the whole sheet has been read.
     */
    @Override
    public Message importExcelSalesChanceOne(Long ID) {
        Message message = new Message();
        // Parsed rows wait here and are inserted only after the sheet loop ends. So a row-level
        // error that returns early inserts nothing.
        List<ChanceProjectCalculate> chanceProjectCalculateList = new ArrayList<ChanceProjectCalculate>();
        try {
            //获得附件文件DTO对象
            List<SysFile> list = systemFileServiceInter.getFilesByFileId(ID);
            //判断文件路径是否有效
            if (null != list && !list.isEmpty()) {
                SysFile doKeepFileDto = list.get(0);
                //从表DTO重新赋予
                String savePath = doKeepFileDto.getSavePath();
                String url = doKeepFileDto.getUrl();
                // The full path on disk is the stored directory plus the stored relative URL,
                // joined with no separator added.
                String fileUrl = savePath + url;
                Workbook book = Workbook.getWorkbook(new File(fileUrl));
                Sheet sheet = book.getSheet(0); // 获得第一个工作表对象
                Cell cell = sheet.getCell(0, 1);// 读取A2
                System.out.println("预测利润率标题：" + cell.getContents());
                // Row 0 holds the headers, so data starts at row 1. The loop has no upper bound
                // and stops only at the first row whose first three cells are all blank.
                for (int row = 1; ; row++) {
                    cell = sheet.getCell(0, row);// 获取第  行 第一列(商机名称)
                    Cell cell2 = sheet.getCell(1, row);// 获取第  行 第二列(年度(自然年))
                    Cell cell3 = sheet.getCell(2, row);// 获取第  行 第三列(预测回款(万元))
                    Cell cell4 = sheet.getCell(3, row);// 获取第  行 第四列(预测收入(万元))
                    Cell cell5 = sheet.getCell(4, row);// 获取第  行 第五列(预测利润(万元))
                    Cell cell6 = sheet.getCell(5, row);// 获取第  行 第六列(预测利润率(%))
                    if ("".equals(cell.getContents()) && "".equals(cell2.getContents()) && "".equals(cell3.getContents())) {
                        // A blank first data row means the sheet holds no data, which is reported
                        // as a wrong template.
                        if (row == 1) {
                            message.setErrMessage("附件导入失败,请上传正确的模板!");
                            return message;
                        }
                        break;
                    }

                    Long userID = SessionUtil.getUserId();
                    String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                    //判断本行第一列是否为空
                    if (cell.getContents() == "" || cell.getContents().equals("")) {
                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 商机名称不能为空");
                        return message;
                    }


                    //年度(自然年)
                    String timeType = cell2.getContents();

                    // Only these three labels are accepted, and they are stored as time types "1",
                    // "2" and "3". Any other label, including a blank one, is rejected.
                    if ("首年".equals(timeType)) {
                        timeType = "1";
                    } else if ("第二年".equals(timeType)) {
                        timeType = "2";
                    } else if ("第三年".equals(timeType)) {
                        timeType = "3";
                    } else {
                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 年度(自然年) 不正确，请输入首年,第二年或者第三年");
                        return message;
                    }


                    //预测回款
                    BigDecimal collectionRate = null;
                    // Each numeric column is checked and parsed only when the column before it is
                    // non-blank. The else branches at the bottom report each missing value in the
                    // reverse order.
                    if (!"".equals(cell3.getContents())) {
                        try {
                            collectionRate = new BigDecimal(cell3.getContents());
                        } catch (Exception e) {
                            message.setErrMessage("该Excel表格里的第" + (row) + "行的 年度(自然年) 不是数字，请填写数字！");
                            return message;
                        }


                        //预测收入
                        BigDecimal income = null;
                        if (!"".equals(cell4.getContents())) {
                            try {
                                income = new BigDecimal(cell4.getContents());
                            } catch (Exception e) {
                                message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测收入(万元) 不是数字，请填写数字！");
                                return message;
                            }

                            //预测利润
                            BigDecimal profit = null;
                            if (!"".equals(cell5.getContents())) {
                                try {
                                    profit = new BigDecimal(cell5.getContents());
                                } catch (Exception e) {
                                    message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润(万元) 不是数字，请填写数字！");
                                    return message;
                                }

                                //预测利润率
                                BigDecimal profitRate = null;
                                if (!"".equals(cell6.getContents())) {
                                    try {
                                        profitRate = new BigDecimal(cell6.getContents());
                                    } catch (Exception e) {
                                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润率(%) 不是数字，请填写数字！");
                                        return message;
                                    }
                                    // The chance is looked up by its exact name from column A. It
                                    // must also already have a project review record, whose ID is
                                    // stored as RID.
                                    CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectChanceByName(cell.getContents());
                                    if (customerSalesChanceDto != null) {
                                        ChanceProjectReviewDto chanceProjectReviewDto = chanceProjectReviewDao.selectByChanceID(customerSalesChanceDto.getID());

                                        if (chanceProjectReviewDto != null) {
                                            //添加商机项目设计
                                            ChanceProjectCalculate chanceProjectCalculate = new ChanceProjectCalculate();
                                            chanceProjectCalculate.setChanceID(customerSalesChanceDto.getID());
                                            chanceProjectCalculate.setRID(chanceProjectReviewDto.getID());
                                            chanceProjectCalculate.setTimeType(timeType);
                                            chanceProjectCalculate.setCollectionRate(collectionRate);
                                            chanceProjectCalculate.setIncome(income);
                                            chanceProjectCalculate.setProfit(profit);
                                            chanceProjectCalculate.setProfitRate(profitRate);
                                            chanceProjectCalculate.setCreateUserID(userID);
                                            chanceProjectCalculate.setCreateUserName(userName);
                                            chanceProjectCalculate.setCreateDateTime(new Date());

                                            chanceProjectCalculateList.add(chanceProjectCalculate);

                                            // Existing forecast rows for this chance are deleted
                                            // now, while the new rows are still only in memory.
                                            // The inserts after the loop therefore replace old
                                            // data instead of adding to it. A chance that appears
                                            // on several rows is deleted once per row.
                                            chanceProjectCalculateDao.deleteByChanceID(customerSalesChanceDto.getID());//删除该商机已有的测算数据

                                        } else {
                                            message.setErrMessage("该Excel表格里的第" + (row) + "行的 商机的立项审批阶段无值！");
                                            return message;
                                        }


                                    } else {
                                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 商机名称 在系统中不存在！");
                                        return message;
                                    }

                                } else {
                                    message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润率(%) 是必填项,不能为空");
                                    return message;
                                }
                            } else {
                                message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润(万元) 是必填项,不能为空");
                                return message;
                            }
                        } else {
                            message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测收入(万元) 是必填项,不能为空");
                            return message;
                        }
                    } else {
                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 年度(自然年) 是必填项,不能为空");
                        return message;
                    }

                }
                book.close();
            } else {
                message.setErrMessage("该Excel附件导入失败");
                return message;
            }
        } catch (Exception e) {
            System.out.println("错误eeeeeeeee:" + e);
        }

        if (null != chanceProjectCalculateList && !chanceProjectCalculateList.isEmpty()) {
            for (ChanceProjectCalculate calculate : chanceProjectCalculateList) {
                chanceProjectCalculateDao.insert(calculate);
            }

            if (null != chanceProjectCalculateList && !chanceProjectCalculateList.isEmpty()) {
                // The rows are grouped by chance ID as a string key. getList keeps the order in
                // which each chance first appears, so checks and summary inserts run in sheet
                // order.
                Map<String, List<ChanceProjectCalculate>> userIdUserNew = new HashMap<String, List<ChanceProjectCalculate>>();   //按商机ID分组的测算数据
                List<String> getList = new ArrayList<String>();   //商机ID,按首次出现的顺序
                // 按商机ID分组
                for (ChanceProjectCalculate chanceProjectCalculate : chanceProjectCalculateList) {
                    String s = String.valueOf(chanceProjectCalculate.getChanceID());
                    //该商机已有分组,追加到分组中
                    if (userIdUserNew.containsKey(s)) {
                        List<ChanceProjectCalculate> calculate = userIdUserNew.get(s);
                        calculate.add(chanceProjectCalculate);
                    }
                    // 该商机还没有分组,新建分组
                    else {
                        List<ChanceProjectCalculate> userIdUserList = new ArrayList<ChanceProjectCalculate>();
                        userIdUserList.add(chanceProjectCalculate);
                        userIdUserNew.put(s, userIdUserList);
                        getList.add(s);
                    }
                }
                List<ChanceProjectCalculate> replacePojoA = new ArrayList<ChanceProjectCalculate>();
                for (String yMap : getList) {
                    replacePojoA = userIdUserNew.get(yMap);
                    // 该商机的数据条数
                    int n = 0;
                    // 是否已有汇总数据(年度类型10)
                    String c = "0";
                    List<String> replacePojoList = new ArrayList<String>();
                    //检查同一商机的年度是否重复
                    for(ChanceProjectCalculate chanceProjectCalculate : replacePojoA){

                        n++;
                        // One chance must not repeat a year label. A second "首年" row for the same
                        // chance is rejected here, before the count check.
                        if (replacePojoList.contains(chanceProjectCalculate.getTimeType())) {
                            message.setErrMessage("立项评审必须要有3条数据，必须要有首年，第二年，第三年,每个商机的立项评审不能有重复");
                           return message;
                        } else {
                            replacePojoList.add(chanceProjectCalculate.getTimeType());
                        }
                        chanceProjectCalculate.getTimeType();
                        if (chanceProjectCalculate.getTimeType().equals("10")) {
                            c = "1";
                        }
                    }
                    System.out.println("n==" + n);
                    // After the duplicate check, three rows means exactly one each of years 1, 2
                    // and 3.
                    if(n != 3){
                        message.setErrMessage("该Excel附件导入失败,每个商机的立项评审必须要有3条数据，必须要有首年，第二年，第三年");
                        return message;
                    }

                    // A summary row with time type "10" is built only when the group has no
                    // type-"10" row yet.
                    if("0".equals(c)){
                       BigDecimal collectionRate = new BigDecimal(0);
                       BigDecimal income = new BigDecimal(0);
                       BigDecimal profit = new BigDecimal(0);
                       BigDecimal profitRate = new BigDecimal(0);
                       Long chanceID = 0L;
                       Long RID = 0L;
                       int nn = 0;
                       for (ChanceProjectCalculate chanceProjectCalculate : replacePojoA) {
                           // nn counts the years in which at least one of the four figures is
                           // non-zero. Years that are all zero are left out of the average. equals
                           // is scale-sensitive, so a value parsed as "0.00" does not equal
                           // BigDecimal.ZERO and is counted.
                           if (!chanceProjectCalculate.getCollectionRate().equals(BigDecimal.ZERO) || !chanceProjectCalculate.getIncome().equals(BigDecimal.ZERO)
                            || !chanceProjectCalculate.getProfit().equals(BigDecimal.ZERO) || !chanceProjectCalculate.getProfitRate().equals(BigDecimal.ZERO)) {
                                nn ++;
                            }
                           collectionRate = collectionRate.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getCollectionRate())));
                           income = income.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getIncome())));
                           profit = profit.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getProfit())));
                           profitRate = profitRate.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getProfitRate())));
                           chanceID = chanceProjectCalculate.getChanceID();
                           RID = chanceProjectCalculate.getRID();
                       }

                       // The sums are divided by nn, not by 3. For example, incomes of 100, 200
                       // and 0 with the other figures also zero in the third year give nn = 2 and
                       // an income of 150.00. If all three years are zero, nn is 0 and the
                       // division throws ArithmeticException.
                       BigDecimal three = new BigDecimal(nn);
                        // Averages are kept to 2 decimal places, rounding half down: 10.005
                        // becomes 10.00.
                        collectionRate = collectionRate.divide(three, 2, BigDecimal.ROUND_HALF_DOWN);
                       income = income.divide(three, 2, BigDecimal.ROUND_HALF_DOWN);
                       profit = profit.divide(three, 2, BigDecimal.ROUND_HALF_DOWN);
                       // The summary profit rate is the averaged profit divided by the averaged
                       // income, not the average of the yearly rates. For example, 30.00 / 150.00
                       // gives 0.20. An averaged income of zero makes this throw.
                       profitRate = profit.divide(income, 2, BigDecimal.ROUND_HALF_DOWN);

                       // The summary row takes its chance ID and RID from the last row of the
                       // group. Every row in a group shares the same chance ID. Unlike the yearly
                       // rows, it gets no creator or create time.
                       ChanceProjectCalculate chanceProjectCalculate = new ChanceProjectCalculate();
                       chanceProjectCalculate.setChanceID(chanceID);
                       chanceProjectCalculate.setRID(RID);
                       chanceProjectCalculate.setTimeType("10");
                       chanceProjectCalculate.setCollectionRate(collectionRate);
                       chanceProjectCalculate.setIncome(income);
                       chanceProjectCalculate.setProfit(profit);
                       chanceProjectCalculate.setProfitRate(profitRate);
                       chanceProjectCalculateDao.insert(chanceProjectCalculate);

                    }

                }

            }

            // On success the message is returned with no error set.
            return message;
        }
        else {
            // Reached when no row was collected, including when the sheet read failed and the
            // exception was only printed.
            message.setErrMessage("附件导入失败,请输入正确的模板!");
            return message;
        }
    }


    /**
     * Imports the company-analysis sheet of the file with this id and adds one company-analysis
     * record per data row under the tender review of the named sales chance. Every row is checked
     * before anything is written, so a single bad row returns its error and stores nothing. Rows
     * are inserted only after the whole sheet has been read.
     */
    @Override
    public Message importExcelSalesChanceTwo(Long id) {
        Message message = new Message();

        //INSERT的数据操作 批量操作
        List<BcrmChanceTenderReplayCompanyAnalyse> BcrmChanceTenderReplayCompanyAnalyseListInsert = new ArrayList<>();

        // Any exception in this block is caught below. If at least one row was already collected,
        // those rows are still inserted and the returned message carries no error.
        try {
            List<SysFile> lstFiles = systemFileServiceInter.getFilesByFileId(id);
            if (lstFiles != null && lstFiles.isEmpty() == false) {
                // When the id has several files, only the first one is read.
                SysFile sysFile = lstFiles.get(0);
                //获取文件的保存路径
                String filePath = sysFile.getSavePath();
                //文件名称
                String fileName = sysFile.getUrl();
                String path = filePath + fileName;
                //构建整个excel文档对象
                Workbook wb = Workbook.getWorkbook(new File(path));
                //获取第一个sheet对象
                Sheet sheet = wb.getSheet(0);
                String title = null;
                String companyName = null;
                String tenderPrice = null;
                String backgRound = null;
                String score = null;
                String other = null;

                // This cell is read only to print it. On a sheet with fewer than two rows the read
                // throws, the list is still empty, and the template error is returned.
                Cell titleCells = sheet.getCell(0, 1);  //标题
                System.out.println("参与投标企业分析标题：" + titleCells.getContents());

                // The loop has no upper bound. It stops at the first row whose chance name,
                // company name and tender price are all empty. When the sheet ends without such a
                // row, reading past the last row throws, and the catch below keeps the rows
                // collected so far.
                for (int i = 1; ; i++) {
                    //表格是从1行开始的（第一行一般是标题）。
                    //第一列是从0开始的。sheet.getCell(0, 1)
                    title = sheet.getCell(0, i).getContents();  //商机名称
                    companyName = sheet.getCell(1, i).getContents();//公司名称
                    tenderPrice = sheet.getCell(2, i).getContents();//投标价格
                    backgRound = sheet.getCell(3, i).getContents();//实力背景
                    score = sheet.getCell(4, i).getContents();//得分
                    other = sheet.getCell(5, i).getContents();//其他

                    // Blank score, background and other cells alone do not end the data. Such a
                    // row goes on to the required-field checks and fails there.
                    boolean flag = "".equals(title) && "".equals(companyName) && "".equals(tenderPrice);
                    if (flag) {
                        // If the very first data row is blank, the file is taken as not matching
                        // the template rather than as an empty import.
                        if (i == 1) {
                            message.setErrMessage("附件导入失败,请上传正确的模板!");
                            return message;
                        } else {
                            break;
                        }
                    }

                    //通过SessionUtil 获取当前登录用户ID和名称
                    Long userId = SessionUtil.getUserId();
                    // The user name is looked up again for every row, so each row makes one remote
                    // call.
                    String createName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(
                            SessionUtil.getUserId());

                    new SimpleDateFormat("yyyy-MM-dd");


                    if (title != "" && !title.equals("")) {
                        if (companyName != "" && !companyName.equals("")) {
                            if (!"".equals(tenderPrice)) {
                                try {
                                    // This parse only validates the text. For example "12.5"
                                    // passes, while "abc" or an empty-looking value with letters
                                    // returns the row error. The value is parsed again when it is
                                    // stored.
                                    tenderPrice = new BigDecimal(tenderPrice).toString();
                                } catch (Exception e) {
                                    // The row number i counts from 1 for the first data row below
                                    // the header, which is spreadsheet row i+1.
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 投标价格(万元) 不是数字，请填写数字！");
                                    return message;
                                }
                                if (backgRound != "" && !backgRound.equals("")) {
                                    if (!"".equals(score)) {
                                        try {
                                            score = new BigDecimal(score).toString();
                                        } catch (Exception e) {
                                            message.setErrMessage("该Excel表格里的第" + i + "行的 得分 不是数字，请填写数字！");
                                            return message;
                                        }
                                        // The chance is matched by its name text. The chance must
                                        // already have a tender review record, because the new row
                                        // is attached to that review's ID.
                                        CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectChanceByName(title);
                                        if (customerSalesChanceDto != null) {
                                            BcrmChanceTenderReplay bcrmChanceTenderReplay = bcrmChanceTenderReplayDao.selectByChanceId(customerSalesChanceDto.getID());
                                            if (bcrmChanceTenderReplay != null) {

                                                BcrmChanceTenderReplayCompanyAnalyse bcrmChanceTenderReplayCompanyAnalyse = new BcrmChanceTenderReplayCompanyAnalyse();

                                                bcrmChanceTenderReplayCompanyAnalyse.setChanceID(customerSalesChanceDto.getID());
                                                bcrmChanceTenderReplayCompanyAnalyse.setRID(bcrmChanceTenderReplay.getID());
                                                bcrmChanceTenderReplayCompanyAnalyse.setCompanyName(companyName);
                                                bcrmChanceTenderReplayCompanyAnalyse.setTenderPrice(new BigDecimal(tenderPrice));
                                                bcrmChanceTenderReplayCompanyAnalyse.setBackgRound(backgRound);
                                                bcrmChanceTenderReplayCompanyAnalyse.setScore(new BigDecimal(score));
                                                bcrmChanceTenderReplayCompanyAnalyse.setOther(other);
                                                bcrmChanceTenderReplayCompanyAnalyse.setCreateUserID(userId);
                                                bcrmChanceTenderReplayCompanyAnalyse.setCreateUserName(createName);
                                                bcrmChanceTenderReplayCompanyAnalyse.setCreateDateTime(new Date());
                                                BcrmChanceTenderReplayCompanyAnalyseListInsert.add(bcrmChanceTenderReplayCompanyAnalyse);
                                                //商机的id，商机的姓名名称，父类投标复盘阶段信息ID
                                            } else {
                                                message.setErrMessage("该Excel表格里的第" + i + "行的 商机的投标复盘阶段无值！");
                                                return message;
                                            }
                                        } else {
                                            message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称 在系统中不存在！");
                                            return message;
                                        }
                                    } else {
                                        message.setErrMessage("该Excel表格里的第" + i + "行的 得分 是必填项,不能为空");
                                        return message;
                                    }
                                } else {
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 实力背景不能为空");
                                    return message;
                                }
                            } else {
                                message.setErrMessage("该Excel表格里的第" + i + "行的 投标价格(万元) 是必填项,不能为空");
                                return message;
                            }
                        } else {
                            message.setErrMessage("该Excel表格里的第" + i + "行的 公司名称不能为空");
                            return message;
                        }
                    } else {
                        message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称不能为空");
                        return message;
                    }
                }
                //注意是，此行为关闭连接。
                wb.close();
            } else {
                message.setErrMessage("该Excel附件导入失败");
                return message;
            }
        } catch (Exception e) {
            System.out.println("错误eeeeeeeee:" + e);

            // An exception with nothing collected, such as an unreadable file, gives the template
            // error. With rows collected, the exception is swallowed and the import goes on.
            if (BcrmChanceTenderReplayCompanyAnalyseListInsert == null || BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
                message.setErrMessage("附件导入失败,请输入正确的模板!");
                return message;
            }
        }


        //批量操作
        if (BcrmChanceTenderReplayCompanyAnalyseListInsert != null && !BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
            // Each record is inserted on its own. An exception here is outside the try, so the
            // rows before it stay inserted and the rest are not.
            for (BcrmChanceTenderReplayCompanyAnalyse bcrmChanceTenderReplayCompanyAnalyse : BcrmChanceTenderReplayCompanyAnalyseListInsert) {
                bcrmChanceTenderReplayCompanyAnalyseDao.insertSelective(bcrmChanceTenderReplayCompanyAnalyse);
            }
        }

        return message;
    }

    /**
     * Imports the lost-points sheet in the same way as importExcelSalesChanceTwo. Each data row
     * gives a lost item and its score for a sales chance that has a tender review. All rows are
     * validated before any is inserted, and the first bad row returns its error.
     */
    @Override
    public Message importExcelSalesChanceThree(Long id) {
        Message message = new Message();

        //INSERT的数据操作 批量操作
        List<BcrmChanceTenderReplayLoseAnalyse> BcrmChanceTenderReplayCompanyAnalyseListInsert = new ArrayList<>();

        // Exceptions are caught below. Rows collected before the exception are still inserted, and
        // no error is reported.
        try {
            List<SysFile> lstFiles = systemFileServiceInter.getFilesByFileId(id);
            if (lstFiles != null && lstFiles.isEmpty() == false) {
                SysFile sysFile = lstFiles.get(0);
                //获取文件的保存路径
                String filePath = sysFile.getSavePath();
                //文件名称
                String fileName = sysFile.getUrl();
                String path = filePath + fileName;
                //构建整个excel文档对象
                Workbook wb = Workbook.getWorkbook(new File(path));
                //获取第一个sheet对象
                Sheet sheet = wb.getSheet(0);
                String title = null;
                String loseName = null;
                String loseScore = null;

                // This cell is only printed. A sheet with fewer than two rows throws here and ends
                // with the template error.
                Cell titleCells = sheet.getCell(0, 1);  //标题
                System.out.println("参与投标企业分析标题：" + titleCells.getContents());

                // Reading stops at the first row whose three cells are all empty. Running past the
                // last sheet row throws instead, and the catch keeps what was already collected.
                for (int i = 1; ; i++) {
                    //表格是从1行开始的（第一行一般是标题）。
                    //第一列是从0开始的。sheet.getCell(0, 1)
                    title = sheet.getCell(0, i).getContents();  //商机名称
                    loseName = sheet.getCell(1, i).getContents();//失分项
                    loseScore = sheet.getCell(2, i).getContents();//失分分值

                    boolean flag = "".equals(title) && "".equals(loseName) && "".equals(loseScore);
                    if (flag) {
                        // A blank first data row means the file does not match the template.
                        if (i == 1) {
                            message.setErrMessage("附件导入失败,请上传正确的模板!");
                            return message;
                        } else {
                            break;
                        }
                    }

                    //通过SessionUtil 获取当前登录用户ID和名称
                    Long userId = SessionUtil.getUserId();
                    // This remote name lookup is repeated for each row.
                    String createName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(
                            SessionUtil.getUserId());

                    new SimpleDateFormat("yyyy-MM-dd");


                    if (title != "" && !title.equals("")) {
                        if (loseName != "" && !loseName.equals("")) {
                            if (!"".equals(loseScore)) {
                                try {
                                    // This only checks that the lost score is a number, such as
                                    // "3" or "0.5". It is parsed again when it is stored.
                                    loseScore = new BigDecimal(loseScore).toString();
                                } catch (Exception e) {
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 失分分值 不是数字，请填写数字！");
                                    return message;
                                }
                                // The chance is found by name and must have a tender review
                                // record. Its ID becomes the parent RID of the new row.
                                CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectChanceByName(title);
                                if (customerSalesChanceDto != null) {
                                    BcrmChanceTenderReplay bcrmChanceTenderReplay = bcrmChanceTenderReplayDao.selectByChanceId(customerSalesChanceDto.getID());
                                    if (bcrmChanceTenderReplay != null) {

                                        BcrmChanceTenderReplayLoseAnalyse bcrmChanceTenderReplayLoseAnalyse = new BcrmChanceTenderReplayLoseAnalyse();
                                        bcrmChanceTenderReplayLoseAnalyse.setChanceID(customerSalesChanceDto.getID());
                                        bcrmChanceTenderReplayLoseAnalyse.setRID(bcrmChanceTenderReplay.getID());
                                        bcrmChanceTenderReplayLoseAnalyse.setLoseName(loseName);
                                        bcrmChanceTenderReplayLoseAnalyse.setLoseScore(new BigDecimal(loseScore));
                                        bcrmChanceTenderReplayLoseAnalyse.setCreateUserID(userId);
                                        bcrmChanceTenderReplayLoseAnalyse.setCreateUserName(createName);
                                        bcrmChanceTenderReplayLoseAnalyse.setCreateDateTime(new Date());
                                        BcrmChanceTenderReplayCompanyAnalyseListInsert.add(bcrmChanceTenderReplayLoseAnalyse);
                                        //商机的id，商机的姓名名称，父类投标复盘阶段信息ID
                                    } else {
                                        message.setErrMessage("该Excel表格里的第" + i + "行的 商机的投标复盘阶段无值！");
                                        return message;
                                    }
                                } else {
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称 在系统中不存在！");
                                    return message;
                                }
                            } else {
                                message.setErrMessage("该Excel表格里的第" + i + "行的 失分分值 是必填项,不能为空");
                                return message;
                            }
                        } else {
                            message.setErrMessage("该Excel表格里的第" + i + "行的 失分项不能为空");
                            return message;
                        }
                    } else {
                        message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称不能为空");
                        return message;
                    }
                }
                //注意是，此行为关闭连接。
                wb.close();
            } else {
                message.setErrMessage("该Excel附件导入失败");
                return message;
            }
        } catch (Exception e) {
            System.out.println("错误eeeeeeeee:" + e);

            // When nothing was collected before the exception, the template error is returned.
            // Otherwise the collected rows are inserted below.
            if (BcrmChanceTenderReplayCompanyAnalyseListInsert == null || BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
                message.setErrMessage("附件导入失败,请输入正确的模板!");
                return message;
            }
        }


        //批量操作
        if (BcrmChanceTenderReplayCompanyAnalyseListInsert != null && !BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
            // The inserts are separate calls and run outside the try. A failure partway leaves the
            // earlier rows stored.
            for (BcrmChanceTenderReplayLoseAnalyse bcrmChanceTenderReplayLoseAnalyse : BcrmChanceTenderReplayCompanyAnalyseListInsert) {
                bcrmChanceTenderReplayLoseAnalyseDao.insertSelective(bcrmChanceTenderReplayLoseAnalyse);
            }
        }

        return message;
    }


	public Message importExcelSalesChanceFour(Long id, Long enterpriseId) {
		Message message = new Message();
		List<BcrmChanceTenderFeedBackRevenueForecast> revenueForecastList = new ArrayList<BcrmChanceTenderFeedBackRevenueForecast>();
		try {
			//获取文件地址
			List<SysFile> list = systemFileServiceInter.getFilesByFileId(id);
			//获取EXCEL文件
			if (list==null || list.isEmpty()) {
				message.setErrMessage("该Excel附件导入失败");
				return message;
			}
			//获取文件地址
			SysFile systemFile = list.get(0);
			// The full file path is the save path followed by the stored url, joined with no
			// separator.
			String url=systemFile.getSavePath();
			String url2=systemFile.getUrl();
			url+=url2;
			Workbook book=Workbook.getWorkbook(new File(url));

			Sheet sheet=book.getSheet(0);

			Cell cell;
			cell=sheet.getCell(0, 1);
			System.out.println("基础物业服务收入导入标题："+cell.getContents());
			// Row 0 is the header, so reading starts at row 1 and stops at the first blank row.
			int i=1;
			while(true)
			{
				cell=sheet.getCell(0, i);//商机名称
				Cell cell1=sheet.getCell(1, i);//物业形态
				Cell cell2=sheet.getCell(2, i);//物业收费面积(㎡)
				Cell cell3=sheet.getCell(3, i);//物业费单价(元)
				Cell cell4=sheet.getCell(4, i);//能耗费单价(元)

				// The data ends at the first row whose first three columns are all empty. If that
				// is row 1, the sheet has no data rows and is rejected as the wrong template.
				if(("".equals(cell.getContents())) && "".equals(cell1.getContents()) && "".equals(cell2.getContents()))
				{
					if (i==1) {
						message.setErrMessage("附件导入失败,请上传正确的模板!");
						return message;
					}
					break;
				}
				Long userId=SessionUtil.getUserId();
				//当前用户名称
				String userName=systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());


				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				//商机名称
				String chanceName = cell.getContents();
				if (chanceName =="" || chanceName.equals("")) {
					message.setErrMessage("该Excel表格里的第"+i+"行的 商机名称不能为空");
					return message;
				}
				//物业形态
				String typeFlag = "0";
				String propertyType = cell1.getContents();
				if (propertyType =="" || propertyType.equals("")) {
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业形态不能为空");
					return message;
				}
				// This lookup runs once per row, with the same type id and enterprise each time.
				List<SysParamValue> sysPropertyTypeList = systemRemoteHandle
						.getSysParamServiceInter().getSysParamValueByTypeId(35051104L,
								enterpriseId);	// 物业形态类型
				// The sheet holds the display name of the property form. The match ignores case,
				// and the first match replaces it with the stored parameter value. If nothing
				// matches, typeFlag stays "0".
				for(SysParamValue sysParamValue : sysPropertyTypeList){
					if(propertyType.equalsIgnoreCase(sysParamValue.getParamValueName())){
						propertyType = sysParamValue.getParamValue();
						typeFlag = "1";
						break;
					}
				}
				if(typeFlag.equals("0"))
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业形态在系统中不存在");
					return message;
				}


				//物业收费面积（㎡）
				BigDecimal chargingProperty = null;
				// An empty cell is rejected as a missing required value, while any non-empty text
				// that BigDecimal cannot parse is rejected as not being a number. The two numeric
				// cells below follow the same rule.
				if (!"".equals(cell2.getContents())) {
					try {
						chargingProperty = new BigDecimal(cell2.getContents());
					} catch (Exception e) {

						message.setErrMessage("该Excel表格里的第"+i+"行的 物业收费面积(㎡) 不是数字，请填写数字！");
						return message;
					}
				}else
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业收费面积(㎡) 是必填项,不能为空");
					return message;
				}

				//物业费单价（元）
				BigDecimal unitProperty = null;
				if (!"".equals(cell3.getContents())) {
					try {
						unitProperty = new BigDecimal(cell3.getContents());
					} catch (Exception e) {
						message.setErrMessage("该Excel表格里的第"+i+"行的 物业费单价(元) 不是数字，请填写数字！");
						return message;
					}
				}else
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业费单价(元) 是必填项,不能为空");
					return message;
				}

				//能耗费单价（元）
				BigDecimal unitConsumption = null;
				if (!"".equals(cell4.getContents())) {
					try {
						unitConsumption = new BigDecimal(cell4.getContents());
					} catch (Exception e) {
						message.setErrMessage("该Excel表格里的第"+i+"行的 能耗费单价(元) 不是数字，请填写数字！");
						return message;
					}
				}else
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 能耗费单价(元) 是必填项,不能为空");
					return message;
				}
				BigDecimal monthlyAmount = null;


				//月收入总计=（物业费单价+能耗费单价）*物业收费面积
				monthlyAmount = unitProperty.add(unitConsumption);
				// Worked example: unit fee 3.5 plus energy fee 0.5 is 4.0; times an area of 1000
				// that gives a monthly total of 4000.0. BigDecimal keeps the scale of the cell
				// text.
				monthlyAmount = monthlyAmount.multiply(chargingProperty);

				CustomerSalesChanceDto info = null;
				// 通过商机名称, 查找商机
				info = customerSalesChanceDao.selectChanceByName(chanceName);
				if(info == null){
					message.setErrMessage("该Excel表格里的第"+i+"行的 商机名称 在系统中不存在！");
					return message;
				}
				//商机的合同签约阶段
				CustomerChanceContractDto customerChanceContract = customerChanceContractDao.selectByChanceID(info.getID());
				// A row can only be imported when the sales chance already has a contract record;
				// its ID becomes the RID of the forecast row.
				if (customerChanceContract != null) {
					BcrmChanceTenderFeedBackRevenueForecast revenueForecastInfo = new BcrmChanceTenderFeedBackRevenueForecast();
					revenueForecastInfo.setChanceID(info.getID());
					revenueForecastInfo.setRID(customerChanceContract.getID());
					revenueForecastInfo.setPropertyForm(propertyType);
					revenueForecastInfo.setChargingProperty(chargingProperty);
					revenueForecastInfo.setUnitProperty(unitProperty);
					revenueForecastInfo.setUnitConsumption(unitConsumption);
					revenueForecastInfo.setMonthlyAmount(monthlyAmount);

					revenueForecastInfo.setCreateUserID(userId);
					revenueForecastInfo.setCreateUserName(userName);
					revenueForecastInfo.setCreateDateTime(new Date());
					// Records are only collected here, so a later bad row leaves the database
					// untouched.
					revenueForecastList.add(revenueForecastInfo);
				}else {
					message.setErrMessage("该Excel表格里的第"+i+"行的 商机的合同签约阶段无值！");
					return message;
				}

				i++;

			}
			book.close();

		} catch (Exception e) {
			System.out.println("错误eeeeeeeee:"+e);
		}
		// Rows are inserted only after the whole sheet is read; any early return for a bad row
		// means nothing from this file is saved. If an exception ends the loop, the rows collected
		// before it are still inserted.
		if (revenueForecastList != null && !revenueForecastList.isEmpty()) {
			for (BcrmChanceTenderFeedBackRevenueForecast item : revenueForecastList) {
				//不删除原来的数据直接保存
				bcrmChanceTenderFeedBackRevenueForecastDao.insertSelective(item);
			}
		}else {
			message.setErrMessage("附件导入失败,请输入正确的模板!");
			return message;
		}
		return message;
	}



	/**
	 * 提取各条不通过原因中方括号内的编号，以逗号拼接
	 */
	@Override
	public String indexNoChance(String noChance,List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances) {
		//去掉前面的内容
		String substr = noChance.substring(noChance.indexOf("[")+1, noChance.length());
		//去掉后面的内容
		String substr2 = substr.substring(0, substr.indexOf("]"));
		// Each reason takes the text between its first "[" and the next "]". For example, "a[3]b"
		// gives "3".
		String	appInfo =substr2;

		// Only the first list element is read. Each later reason is added only when every earlier
		// one was non-empty, so an empty reason stops the chain even if later ones have values.
		String noChanceTwo = bcrmSalesPoolNoChances.get(0).getNoChanceTwo();
		// An empty reason is skipped by comparing it with ""; a reason with no "[" or "]" makes
		// indexOf return -1 and the substring call fails.
		if (!"".equals(noChanceTwo)) {
			//去掉前面的内容
			String substrtwo = noChanceTwo.substring(noChanceTwo.indexOf("[")+1, noChanceTwo.length());
			//去掉后面的内容
			String substr2two = substrtwo.substring(0, substrtwo.indexOf("]"));
			appInfo += "," + substr2two;

			String noChanceThree = bcrmSalesPoolNoChances.get(0).getNoChanceThree();
			if (!"".equals(noChanceThree)) {
				//去掉前面的内容
				String substrThree = noChanceThree.substring(noChanceThree.indexOf("[")+1, noChanceThree.length());
				//去掉后面的内容
				String substr2Three = substrThree.substring(0, substrThree.indexOf("]"));
				appInfo += "," + substr2Three;

				String noChanceFour = bcrmSalesPoolNoChances.get(0).getNoChanceFour();
				if (!"".equals(noChanceFour)) {
					//去掉前面的内容
					String substrFour = noChanceFour.substring(noChanceFour.indexOf("[")+1, noChanceFour.length());
					//去掉后面的内容
					String substr2Four = substrFour.substring(0, substrFour.indexOf("]"));
					appInfo += "," + substr2Four;

					String noChanceFife = bcrmSalesPoolNoChances.get(0).getNoChanceFife();
					if (!"".equals(noChanceFife)) {
						String substrFife = noChanceFife.substring(noChanceFife.indexOf("[")+1, noChanceFife.length());
						String substr2Fife = substrFife.substring(0, substrFife.indexOf("]"));
						appInfo += "," + substr2Fife;

						String noChanceSix = bcrmSalesPoolNoChances.get(0).getNoChanceSix();
						if (!"".equals(noChanceSix)) {
							String substrSix = noChanceSix.substring(noChanceSix.indexOf("[")+1, noChanceSix.length());
							String substr2Six = substrSix.substring(0, substrSix.indexOf("]"));
							appInfo += "," + substr2Six;

							String noChanceSeven = bcrmSalesPoolNoChances.get(0).getNoChanceSeven();
							if (!"".equals(noChanceSeven)) {
								String substrSeven = noChanceSeven.substring(noChanceSeven.indexOf("[")+1, noChanceSeven.length());
								String substr2Seven = substrSeven.substring(0, substrSeven.indexOf("]"));
								appInfo += "," + substr2Seven;

							}
						}
					}
				} 
			}
		}
		return appInfo;
	}


	/**
	 * 
	 * @Title: getDaysOfMonth
	 * @Description: 知道时间求出当月天数
	 * @return int 
	 */
	public int getDaysOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The result is the real length of that month, for example 29 for a date in February of a
		// leap year.
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
