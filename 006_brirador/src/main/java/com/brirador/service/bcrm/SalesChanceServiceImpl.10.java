package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmChanceReportInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.BCRMChanceContractInterDao;
import com.brirador.dao.bcrm.BCRMSalesPoolNoChanceDao;
import com.brirador.dao.bcrm.BcrmChanceDatatransferDao;
import com.brirador.dao.bcrm.BcrmChanceTenderApplyDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayDao;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.ChanceProjectReviewDto;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.CustomerSalesChanceEveryStageExportDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BCRMChanceContractInter;
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.entity.bcrm.BcrmChanceDatatransfer;
import com.brirador.entity.bcrm.BcrmChanceTenderApply;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter  {
	

	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;

	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private BcrmCustomerDao customerDao;
	
	@Autowired
	private ProjectProjectInfoDao projectProjectInfoDao;
	
	@Autowired
	private BcrmContactDetailDao contactDetailDao;

	@Autowired
	public ChanceProjectReviewDao chanceProjectReviewDao;

	@Autowired
	public BcrmChanceTenderApplyDao bcrmChanceTenderApplyDao;

	@Autowired
	public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;

	@Autowired
	public BcrmChanceTenderReplayDao bcrmChanceTenderReplayDao;

	@Autowired
	public BcrmChanceDatatransferDao bcrmChanceDatatransferDao;

	@Autowired
	private CustomerChanceContractDao customerChanceContractDao;

	@Autowired
	private BCRMChanceContractInterDao bcrmChanceContractInterDao;

	//无效商机表
	@Autowired
	private BCRMSalesPoolNoChanceDao bCRMSalesPoolNoChanceDao;
	
	@Autowired
	private BcrmChanceReportInter bcrmChanceReportInter;
	
	@Autowired
	public BcrmCustomerDepartmentDao customerDepartmentDao;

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



}
