/*
 * Builds the sales report pages: front-line performance against targets, a project-pool summary
 * per region, three market weekly lists (bid, follow and newly added), and a bid review list. Each
 * report query first reads the login user from the session and an entry-mode system parameter. It
 * then scopes its criteria object either by the location regions and chance types saved for that
 * user, or by department IDs from the department-user middle service. It runs DAO count and page
 * queries with that criteria object and rewrites codes in the returned rows into display names.
 * The criteria objects are changed in place, for example by appending " 23:59:59" to end dates.
 * The project-pool report relies on the order of its company list: real IDs first, then "空", then
 * "合计", because later rows read what the earlier ones collected.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ChanceTenderFeedBackRevenueForecastServiceInter;
import com.brirador.api.bcrm.SalesReportInter;
import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.dao.bcrm.BCRMSalesPoolNoChanceDao;
import com.brirador.dao.bcrm.BcrmChanceDailyDetailDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayLoseAnalyseDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.CustomerSalesReportDao;
import com.brirador.dao.bcrm.CustomerSalesTargetDao;
import com.brirador.dto.bcrm.ChanceDailyDetailDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.CustomerSalesTargetReturnDto;
import com.brirador.dto.bcrm.CustomerSalesTargetSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBackRevenueForecast;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayLoseAnalyse;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.ChanceBackAnalysis;
import com.brirador.entity.bcrm.ChanceMarketWeekly;
import com.brirador.entity.bcrm.CustomerSalesReportFrontPerformance;
import com.brirador.entity.bcrm.ProjectPoolReport;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose only fields are injected DAOs and remote services, so it keeps no
 * report data between calls.
 */
@Service
public class SalesReportServiceImpl implements SalesReportInter{
	
	@Autowired
	private CustomerSalesReportDao customerSalesReportDao;
	/**
	 * Reaches the remote system parameter, department and department-user services; every report
	 * query reads the entry-mode parameter through it.
	 */
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;
	@Autowired
	private BcrmCustomerDao customerDao;

	@Autowired
	private BcrmChanceDailyDetailDao bcrmChanceDailyDetailDao;


	/**
	 * Department service used directly by the project-pool report for layer and department
	 * lookups; the other reports reach department data through systemRemoteHandle instead.
	 */
	@Autowired
	private SysDepartmentServiceInter systemDepartmentServiceInter;
	/**
	 * Holds one row per login user with that user's collected chance-ID lists; the project-pool
	 * report deletes the old row and inserts a new one on each full run.
	 */
	@Autowired
	private BCRMSalesPoolNoChanceDao bCRMSalesPoolNoChanceDao;

	@Autowired
	private CustomerSalesTargetDao customerSalesTargetDao;

	@Autowired
	private  ChanceTenderFeedBackRevenueForecastServiceInter chanceTenderFeedBackRevenueForecastServiceInter;

	@Autowired
	private BcrmChanceTenderReplayLoseAnalyseDao bcrmChanceTenderReplayLoseAnalyseDao;

	/**
	 * Maps a login user to a saved location-region and chance-type list; entry mode "3" scopes
	 * queries with it.
	 */
	@Autowired
	public BcrmCustomerDepartmentDao customerDepartmentDao;

	/**
	 * Loads one page of per-person performance rows and fills each with five target amounts from
	 * the target DAO. It derives completion rates from those targets and finally turns every rate
	 * into a percentage with two decimals. The count is taken before the page query, and both use
	 * the same scoped params.
	 */
	@Override
	public PageInfo queryFrontPerformance(CustomerSalesReportFrontPerformance params, PageInfo pageInfo) {

		// The user ID is used for scoping and is also stored on params for the DAO queries.
		Long loginUserID = SessionUtil.getUserId();
		//代录入模式
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l,1l, params.getEnterpriseId());
		// For mode "1" or "3" no organization list is set, and mode "3" also sets the region and
		// chance-type lists; any other value, including null, scopes by the department IDs the
		// middle service returns for this user.
		if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
			if("3".equalsIgnoreCase(useOrg)){
				BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
				List<String> locationRegionList = new ArrayList<>();
				List<String> chanceTypeList = new ArrayList<>();
				// With no saved department record or empty fields, the lists stay empty but are
				// still set on params.
				if (customerDepartment != null) {
					if (!StringUtils.isEmpty(customerDepartment.getLocationRegion())) {
						// "a,b" becomes ["a","b"]; Arrays.asList gives a fixed-size list.
						locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
					}
					if (!StringUtils.isEmpty(customerDepartment.getChanceType())) {
						chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
					}
				}
				params.setLocationRegionList(locationRegionList);
				params.setChanceTypeList(chanceTypeList);
            }

		}else{
			// Every other entry mode takes this branch and scopes by the department IDs returned
			// for the user.
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		}

		// The role level is fixed at "0" for this report.
		String level = "0";

		// The copied region replaces regionID only when regionID is "-1" and the copy is
		// non-empty.
		if (params.getRegionIDCopy() != null && !"".equals(params.getRegionIDCopy()) && "-1".equals(params.getRegionID())) {
			params.setRegionID(params.getRegionIDCopy());
		}
		String startTime = params.getStartTime();
		String endTime = params.getEndTime();
		String nowYear = "";
		int startMonth = 0;
		int endMonth = 0;
		// Dates are read as year-month-day split by '-'. The year comes from the start date only,
		// and the month is the part between the first and second '-', so a month field "03" gives
		// 3. An empty start leaves both months at 0 and skips parsing the end date. The start time
		// must not be null here.
		if(!"".equals(startTime)){
			nowYear = startTime.substring(0,startTime.indexOf("-"));
			String startTwo = startTime.substring(startTime.indexOf("-")+1,startTime.length());
			startMonth = Integer.parseInt(startTwo.substring(0,startTwo.indexOf("-")));

			// The end time is assumed to be non-empty whenever the start time is non-empty.
			String endTwo = endTime.substring(endTime.indexOf("-")+1,endTime.length());
			endMonth = Integer.parseInt(endTwo.substring(0,endTwo.indexOf("-")));
		}else{
			// With no start date, the targets come from the current calendar year as four digits.
			nowYear = new SimpleDateFormat("yyyy").format(new Date());
		}
		// The suffix is appended after the end month is parsed, so parsing is unaffected; it lets
		// the DAO range include the whole last day, and the caller's params keep the changed
		// value.
		if(!"".equals(params.getEndTime())){
			String endTime1 = params.getEndTime()+" 23:59:59";
			params.setEndTime(endTime1);
		}
		params.setRoleLevel(level);
		params.setLoginUserID(loginUserID);
		// The list and count are reset first, so the page is still initialised if the DAO returns
		// nothing.
		pageInfo.setList(new ArrayList<CustomerSalesReportFrontPerformance>());
		pageInfo.setTotalCount(0L);
		pageInfo.setTotalCount(customerSalesReportDao.selectFrontPerformanceByPageCount(params));
		// The page query takes pageInfo, which holds the paging values the count above is meant to
		// match.
		List<CustomerSalesReportFrontPerformance> frontPerformanceList = customerSalesReportDao.selectFrontPerformanceByPage(params, pageInfo);
		if(frontPerformanceList != null && !frontPerformanceList.isEmpty()){
			for (CustomerSalesReportFrontPerformance performance : frontPerformanceList) {
				// Every target and rate starts at zero, so a row without targets keeps zero rates
				// and the division guards below see zero instead of null.
				performance.setAmountAssessTypeOne(new BigDecimal(0));
				performance.setAmountAssessTypeTwo(new BigDecimal(0));
				performance.setAmountAssessTypeThree(new BigDecimal(0));
				performance.setAmountAssessTypeFour(new BigDecimal(0));
				performance.setAmountAssessTypeFife(new BigDecimal(0));
				performance.setManageRate(new BigDecimal(0));
				performance.setAssessTypeRate(new BigDecimal(0));
				performance.setContractAmountRate(new BigDecimal(0));
				performance.setAmountAssessRate(new BigDecimal(0));
				performance.setTenderNumRate(new BigDecimal(0));

				// Object type "3" plus this row's user ID select that person's target records; the
				// year target is taken from the parameter list whose value name equals nowYear and
				// is left unset if no name matches.
				CustomerSalesTargetSearchDto customerSalesTargetSearchDto = new CustomerSalesTargetSearchDto();
				customerSalesTargetSearchDto.setObjectType("3");
				// This parameter list is fetched again for every row of the page.
				List<SysParamValue> yearTargetList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051202L, params.getEnterpriseId());
				for (SysParamValue paramValue : yearTargetList) {
					if(nowYear.equalsIgnoreCase(paramValue.getParamValueName())){
						customerSalesTargetSearchDto.setYearTarget(Integer.valueOf(paramValue.getParamValue()));
						break;
					}
				}
				// The person on this row selects the target records.
				customerSalesTargetSearchDto.setDepartmentPersonalId(performance.getPerUserID());
				List<CustomerSalesTargetReturnDto> targetReturnDtoList = customerSalesTargetDao.selectAllTargetThreeByNowYear(customerSalesTargetSearchDto);
				// Each target record fills one of five amounts according to its assess type "1" to
				// "5"; other types are ignored, and a later record of the same type overwrites an
				// earlier one.
				if(targetReturnDtoList != null && !targetReturnDtoList.isEmpty()){
					for (CustomerSalesTargetReturnDto managementDto : targetReturnDtoList) {
						// With a date range, the monthly amounts from startMonth to endMonth
						// inclusive are summed and null months count as zero: months 3 to 5
						// holding 10, null and 20 give 30. Without a range, the record's year
						// amount is used.
						if(!"".equals(startTime)){
							BigDecimal monthAmount = new BigDecimal(0);
							// If startMonth is greater than endMonth the loop does not run and the
							// sum stays 0; month numbers outside 1 to 12 add nothing.
							for(int i=startMonth;i<=endMonth;i++){
								BigDecimal monthAmountChild = new BigDecimal(0);
								if(i==1){
									if(managementDto.getMonthAmount1()!=null){
										monthAmountChild = managementDto.getMonthAmount1();
									}
								}else if(i==2){
									if(managementDto.getMonthAmount2()!=null){
										monthAmountChild = managementDto.getMonthAmount2();
									}
								}else if(i==3){
									if(managementDto.getMonthAmount3()!=null){
										monthAmountChild = managementDto.getMonthAmount3();
									}
								}else if(i==4){
									if(managementDto.getMonthAmount4()!=null){
										monthAmountChild = managementDto.getMonthAmount4();
									}
								}else if(i==5){
									if(managementDto.getMonthAmount5()!=null){
										monthAmountChild = managementDto.getMonthAmount5();
									}
								}else if(i==6){
									if(managementDto.getMonthAmount6()!=null){
										monthAmountChild = managementDto.getMonthAmount6();
									}
								}else if(i==7){
									if(managementDto.getMonthAmount7()!=null){
										monthAmountChild = managementDto.getMonthAmount7();
									}
								}else if(i==8){
									if(managementDto.getMonthAmount8()!=null){
										monthAmountChild = managementDto.getMonthAmount8();
									}
								}else if(i==9){
									if(managementDto.getMonthAmount9()!=null){
										monthAmountChild = managementDto.getMonthAmount9();
									}
								}else if(i==10){
									if(managementDto.getMonthAmount10()!=null){
										monthAmountChild = managementDto.getMonthAmount10();
									}
								}else if(i==11){
									if(managementDto.getMonthAmount11()!=null){
										monthAmountChild = managementDto.getMonthAmount11();
									}
								}else if(i==12){
									if(managementDto.getMonthAmount12()!=null){
										monthAmountChild = managementDto.getMonthAmount12();
									}
								}
								// Adds this month's amount, or zero when the month is unset, to
								// the running total.
								monthAmount = monthAmount.add(monthAmountChild);
							}
							// The summed amount goes into the slot chosen by the assess type, so
							// type "2" fills AmountAssessTypeTwo.
							if("1".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeOne(monthAmount);
							}else if("2".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeTwo(monthAmount);
							}else if("3".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeThree(monthAmount);
							}else if("4".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeFour(monthAmount);
							}else if("5".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeFife(monthAmount);
							}
						}else{
							// Without a date range, the whole-year amount is stored directly under
							// the same type mapping.
							if("1".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeOne(managementDto.getYearAmount());
							}else if("2".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeTwo(managementDto.getYearAmount());
							}else if("3".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeThree(managementDto.getYearAmount());
							}else if("4".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeFour(managementDto.getYearAmount());
							}else if("5".equals(managementDto.getAssessType())){
								performance.setAmountAssessTypeFife(managementDto.getYearAmount());
							}
						}
					}
				}



				//经营面积完成率 经营面积/经营面积目标
				if(performance.getAmountAssessTypeOne().compareTo(BigDecimal.ZERO) != 0){
					// Each rate is the achieved figure divided by its target, rounded half-up to 4
					// places, and is computed only for a non-zero target; otherwise it stays 0.
					// For example, area 150 against a target of 200 gives 0.7500.
					performance.setManageRate(performance.getManageArea().divide(performance.getAmountAssessTypeOne(),4,RoundingMode.HALF_UP));
				}
				//车位年计划进场率 年计划进场的车位数量/车位年计划
				if(performance.getAmountAssessTypeThree().compareTo(BigDecimal.ZERO) != 0){
					// Divides the current-year entry amount by the type "3" target.
					performance.setAssessTypeRate(performance.getCurYearEntryAmount().divide(performance.getAmountAssessTypeThree(),4,RoundingMode.HALF_UP));
				}
				//合同额完成率 合同额/可研价值
				if(performance.getAmountAssessTypeTwo().compareTo(BigDecimal.ZERO) != 0){
					// Divides the contract amount by the type "2" target.
					performance.setContractAmountRate(performance.getContractAmount().divide(performance.getAmountAssessTypeTwo(),4,RoundingMode.HALF_UP));
				}
				//金额达成率 金额达成/市场年度销售计划
				if(performance.getAmountAssessTypeFife().compareTo(BigDecimal.ZERO) != 0){
					// Divides the achieved amount by the type "5" target.
					performance.setAmountAssessRate(performance.getAmountAssessType().divide(performance.getAmountAssessTypeFife(),4,RoundingMode.HALF_UP));
				}
				//投标数达成率 投标数/市场年度工作计划
				if(performance.getAmountAssessTypeFour().compareTo(BigDecimal.ZERO) != 0){
					// The tender count is turned into a whole number before division. The weighted
					// rate that follows uses only the area, entry and contract rates: 0.75, 0.5
					// and 1.0 give 0.3 + 0.2 + 0.2 = 0.7000, rounded to four places at the end.
					performance.setTenderNumRate(BigDecimal.valueOf(performance.getTenderNum().intValue()).divide(performance.getAmountAssessTypeFour(),4,RoundingMode.HALF_UP));
				}
				// 拓展率 = 经营面积完成率* 40% + 车位年计划进场率* 40% + 合同额完成率* 20%  (保留四位小数)
				performance.setWinCompletionRate(performance.getManageRate().multiply(new BigDecimal(0.40)).add(
						performance.getAssessTypeRate().multiply(new BigDecimal(0.40))).add(
						performance.getContractAmountRate().multiply(new BigDecimal(0.20))).setScale(4,BigDecimal.ROUND_HALF_UP));
			}
		}
		// The rows now carry their rates as fractions; the loop below converts them for display.
		pageInfo.setList(frontPerformanceList);

		/*格式化数据*/
		List<CustomerSalesReportFrontPerformance> temp = pageInfo.getList();
		// Adds the region name and turns each fraction into a percentage, 0.7500 becoming 75.00.
		// WinTenderRate is not set above, so it comes from the DAO row.
		for (CustomerSalesReportFrontPerformance entity : temp) {
			entity.setRegionName(GetDepartMentRegionName(entity.getDepartmentID()));
			entity.setManageRate(entity.getManageRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
			entity.setAssessTypeRate(entity.getAssessTypeRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
			entity.setContractAmountRate(entity.getContractAmountRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
			entity.setAmountAssessRate(entity.getAmountAssessRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
			entity.setTenderNumRate(entity.getTenderNumRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
			entity.setWinTenderRate(entity.getWinTenderRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
			entity.setWinCompletionRate(entity.getWinCompletionRate().multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
		}

		return pageInfo;
	}

	/**
	 * Looks up the layer-9 department above deptID and returns its name. If there is none, it
	 * returns the name from getDepartmentNamesById. That call parses deptID as an integer, so a
	 * non-numeric ID then throws NumberFormatException.
	 */
	@Override
	public String GetDepartMentRegionName(String deptID)
	{
		// The layer argument 9 is the same value the project-pool report uses for its region
		// level.
		SysDepartment regionDept = systemRemoteHandle.getSysDepartmentServiceInter().selectDepartmentByDepIDAndLayer(deptID,9 );
		if (regionDept != null)
		{
			return StringUtil.null2Str(regionDept.getDepartmentName());
		}
		// This branch is reached only when no layer-9 department is found.
		return systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentNamesById(Integer.valueOf(deptID));
	}

	/**
	 * Returns one summary row per region, plus a row for chances outside those regions and a total
	 * row. Each row has chance counts, won and tendered counts, distinct type "1" customers, and
	 * the manager with the most chances. As a side effect it replaces the login user's stored
	 * chance-ID lists.
	 */
	@Override
	public List<ProjectPoolReport> querySalesChanceProjectPool(CustomerSalesChanceDto customerSalesChanceDto){
		//当前组织ID
		customerSalesChanceDto.getEnterpriseId();
		//大区层级
		Integer layer = 9;
		systemDepartmentServiceInter.selectDepartmentByLayer(layer);

		List<String> organizationKindList = new ArrayList<>();
		// A specific company ID yields a single-entry list with no "空" or "合计" entries, so the
		// loop ends normally and the method returns at the end.
		if(customerSalesChanceDto.getCompanyID() != null &&  !"-1".equals(customerSalesChanceDto.getCompanyID())){
			organizationKindList.add(customerSalesChanceDto.getCompanyID());
		}else{
			//组织类型分类，在根据组织类型进行统计数目
			organizationKindList = systemDepartmentServiceInter.getDepartmentIdByOrganizationKind(layer);
			// "空" and "合计" must stay last and in this order: "空" excludes the IDs gathered from
			// the real regions, and "合计" sums every row added before it.
			organizationKindList.add("空");
			organizationKindList.add("合计");
		}

	    // A new report object is created again for each company in the loop.
	    ProjectPoolReport projectPoolReport = new ProjectPoolReport();
		//所有循环的报表集合
		List<ProjectPoolReport> poolReportList = new ArrayList<>();

		// These seven lists keep their contents across loop passes. Each takes IDs until it holds
		// 501, because the check is <= 500, and then the next list starts filling; once all seven
		// are full, further IDs are not recorded.
		List<Long> salesChanceList = new ArrayList<>();
		List<Long> salesChanceListTwo = new ArrayList<>();
		List<Long> salesChanceListThree = new ArrayList<>();
		List<Long> salesChanceListFour = new ArrayList<>();
		List<Long> salesChanceListFife = new ArrayList<>();
		List<Long> salesChanceListSix = new ArrayList<>();
		List<Long> salesChanceListSeven = new ArrayList<>();

      // Each pass handles one region ID or one of the two marker entries.
      for (String companyName : organizationKindList) {

			List<CustomerSalesChanceDto> customerSalesChanceDtos = null;
			//创建时间并且项目的数据
			List<CustomerSalesChanceDto> customerSalesChanceDtoSearchDate = null;
			//创建时间并且投标日期在时间范围内的数据
			List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByTenderApplyNum = null;
			//创建时间并且中标日期在时间范围内的数据
			List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByFeedBackNum = null;
			//归属市场部项目传进来的时间
			List<CustomerSalesChanceDto> customerSalesChanceDtoSearchDateToNumProject = null;


			projectPoolReport = new ProjectPoolReport();

			// The scoping below is repeated on every pass and writes the same values to the shared
			// DTO each time.
			Long loginUserID = SessionUtil.getUserId();
			//代录入模式
			String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l,1l, customerSalesChanceDto.getEnterpriseId());
			if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
				if("3".equalsIgnoreCase(useOrg)){
					BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,customerSalesChanceDto.getEnterpriseId());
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
					customerSalesChanceDto.setLocationRegionList(locationRegionList);
					customerSalesChanceDto.setChanceTypeList(chanceTypeList);
				}
			}else{
				List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), customerSalesChanceDto.getEnterpriseId());
				customerSalesChanceDto.setOrganizationIdList(organizationIdList);
			}

			String level = "0";

			//循环序列的公司
			customerSalesChanceDto.setRoleLevel(level);
			customerSalesChanceDto.setLoginUserID(loginUserID);
			// The total row is handled first in the pass and returns at once, so nothing after
			// "合计" is processed.
			if ("合计".equals(companyName)) {
				// Deleting before inserting keeps one stored row per login user.
				bCRMSalesPoolNoChanceDao.deleteById(loginUserID);
				BCRMSalesPoolNoChance poolNoChance = new BCRMSalesPoolNoChance();
				poolNoChance.setLoginID(loginUserID);
				// String.valueOf on a list gives its bracketed form, such as "[1, 2]", or "[]"
				// when the list is empty.
				poolNoChance.setNoChance(String.valueOf(salesChanceList));
				poolNoChance.setNoChanceTwo(String.valueOf(salesChanceListTwo));
				poolNoChance.setNoChanceThree(String.valueOf(salesChanceListThree));
				poolNoChance.setNoChanceFour(String.valueOf(salesChanceListFour));
				poolNoChance.setNoChanceFife(String.valueOf(salesChanceListFife));
				poolNoChance.setNoChanceSix(String.valueOf(salesChanceListSix));
				poolNoChance.setNoChanceSeven(String.valueOf(salesChanceListSeven));
				bCRMSalesPoolNoChanceDao.insertSelective(poolNoChance);

				//合计算法
				int totalAll = 0;
				// The sums run over all rows added so far, including the "空" row.
				int numChanceStatusYesAdd = 0;
				int numChanceStatusNoAdd = 0;
				int numTenderOpenTimeAdd = 0;
				int numIsWinAdd = 0;
				int numCustomerTypeAdd = 0;
				int numProjectAdd = 0;
				int numNewaddAdd = 0;
				BigDecimal numAreasAdd = new BigDecimal(0);

				// The area total stays zero, because every row here sets numAreas to zero.
				if(poolReportList != null && !poolReportList.isEmpty()){
					for (ProjectPoolReport poolReport : poolReportList) {
						totalAll=totalAll+poolReport.getTotalAll();
						numChanceStatusYesAdd=numChanceStatusYesAdd+poolReport.getNumChanceStatusYes();
						numChanceStatusNoAdd=numChanceStatusNoAdd+poolReport.getNumChanceStatusNo();
						numTenderOpenTimeAdd=numTenderOpenTimeAdd+poolReport.getNumTenderOpenTime();
						numIsWinAdd=numIsWinAdd+poolReport.getNumIsWin();
						numCustomerTypeAdd=numCustomerTypeAdd+poolReport.getNumCustomerType();
						numProjectAdd=numProjectAdd+poolReport.getNumProject();
						numNewaddAdd=numNewaddAdd+poolReport.getNumNewadd();
						numAreasAdd=numAreasAdd.add(poolReport.getNumAreas());
					}
				}
				// The total row uses "合计" as both its ID and its name.
				projectPoolReport.setCompanyID("合计");
				projectPoolReport.setCompanyName("合计");
				projectPoolReport.setTotalAll(totalAll);
				projectPoolReport.setNumChanceStatusYes(numChanceStatusYesAdd);
				projectPoolReport.setNumChanceStatusNo(numChanceStatusNoAdd);
				projectPoolReport.setNumTenderOpenTime(numTenderOpenTimeAdd);
				projectPoolReport.setNumIsWin(numIsWinAdd);
				projectPoolReport.setNumCustomerType(numCustomerTypeAdd);
				projectPoolReport.setNumProject(numProjectAdd);
				projectPoolReport.setNumAreas(numAreasAdd);
				projectPoolReport.setNumNewadd(numNewaddAdd);
				// The total row leaves the busiest-manager field blank.
				projectPoolReport.setMaxPeople("");
				poolReportList.add(projectPoolReport);
				// This return ends the method whenever the list contains "合计".
				return poolReportList;
			}

			// The non-empty ID lists are joined with StringUtil.list2Str and separated by commas;
			// when every list is empty the string stays "".
			if ("空".equals(companyName)){

				// The text built here goes into the "空" row queries below.
				String list = "";
				if(salesChanceList.size() != 0){
					list = StringUtil.list2Str(salesChanceList);
				}
				if(salesChanceListTwo.size() != 0){
					list = list + "," + StringUtil.list2Str(salesChanceListTwo);
				}
				if(salesChanceListThree.size() != 0){
					list = list + "," + StringUtil.list2Str(salesChanceListThree);
				}
				if(salesChanceListFour.size() != 0){
					list = list + "," + StringUtil.list2Str(salesChanceListFour);
				}
				if(salesChanceListFife.size() != 0){
					list = list + "," + StringUtil.list2Str(salesChanceListFife);
				}
				if(salesChanceListSix.size() != 0){
					list = list + "," + StringUtil.list2Str(salesChanceListSix);
				}
				if(salesChanceListSeven.size() != 0){
					list = list + "," + StringUtil.list2Str(salesChanceListSeven);
				}

                // areaIsNull appends the "空" row to poolReportList in place.
                areaIsNull(customerSalesChanceDto, poolReportList, list);

			}else{
				// The current region is written into the shared DTO, and all five queries below
				// read it.
				customerSalesChanceDto.setCompanyID(String.valueOf(companyName));
				// The first query returns all the region's chances; the four after it return the
				// date-filtered subsets used for the new, tendered, won and in-progress counts.
				customerSalesChanceDtos = customerSalesChanceDao.selectByCompanyName(customerSalesChanceDto,null);
				//创建时间并且项目的数据
				customerSalesChanceDtoSearchDate = customerSalesChanceDao.selectByCompanyNameSearchDate(customerSalesChanceDto,null);
				//投标在时间范围内的数据
				selectByCompanyNameSearchDateByTenderApplyNum = customerSalesChanceDao.selectByCompanyNameSearchDateByTenderApplyNum(customerSalesChanceDto,null);
				//中标在时间范围内的数据
				selectByCompanyNameSearchDateByFeedBackNum = customerSalesChanceDao.selectByCompanyNameSearchDateByFeedBackNum(customerSalesChanceDto,null);

				//归属于市场部的数据
				customerSalesChanceDtoSearchDateToNumProject = customerSalesChanceDao.selectByCompanyNameSearchDateToNumProject(customerSalesChanceDto,null);
			}



			// The counters restart for each region.
			int totalAll = 0;
			int numChanceStatusYes = 0;
			int numChanceStatusNo = 0;
			int numTenderOpenTime = 0;
			int numIsWin = 0;
			int numCustomerType = 0;
			int numProject = 0;
			int numNewadd = 0;
			BigDecimal numAreas = new BigDecimal(0);

			// A region with no chances gets no row at all, since the row is added only inside this
			// block.
			if(customerSalesChanceDtos != null && !customerSalesChanceDtos.isEmpty()){


				List<String> userNamelist = new ArrayList<>();
				List<String> customerNameList = new ArrayList<>();
				for (CustomerSalesChanceDto salesChanceDto : customerSalesChanceDtos) {

					// Records the chance ID in the first list that still has room.
					if(salesChanceList.size() <= 500){
						salesChanceList.add(salesChanceDto.getID());
					}else if(salesChanceListTwo.size() <= 500){
						salesChanceListTwo.add(salesChanceDto.getID());
					}else if(salesChanceListThree.size() <= 500){
						salesChanceListThree.add(salesChanceDto.getID());
					}else if(salesChanceListFour.size() <= 500){
						salesChanceListFour.add(salesChanceDto.getID());
					}else if(salesChanceListFife.size() <= 500){
						salesChanceListFife.add(salesChanceDto.getID());
					}else if(salesChanceListSix.size() <= 500){
						salesChanceListSix.add(salesChanceDto.getID());
					}else if(salesChanceListSeven.size() <= 500){
						salesChanceListSeven.add(salesChanceDto.getID());
					}

					//1总项目机会数
					++totalAll;

					//2/机会状态
					String chanceStatus = salesChanceDto.getChanceStatus();
					// Status "1" counts as yes and "3" as no; any other status adds to neither.
					if (chanceStatus != "" && "1".equals(chanceStatus)) {
						numChanceStatusYes +=1;
					} else if (chanceStatus != "" && "3".equals(chanceStatus)) {
						numChanceStatusNo +=1;
					}

					new BigDecimal(500);
					new BigDecimal(30);

					// One customer lookup is made per chance; only type "1" customers are counted,
					// and each distinct customer name is counted once within the region.
					CustomerDto customerDto = customerDao.selectById(salesChanceDto.getCustomerID());
					if (customerDto != null && "1".equals(customerDto.getCustomerType())) {
						String customerName = customerDto.getCustomerName();
						// The name list makes each customer name count once, even when several
						// chances share it.
						if(!customerNameList.contains(customerName)) {
							customerNameList.add(customerName);
							//6客户数
							++numCustomerType;
						}
					}
					//8/最多员工
					if(!"".equals(salesChanceDto.getManagerUserName()) && salesChanceDto.getManagerUserName() != null){
						// Repeated names are kept so the most frequent manager can be found below.
						userNamelist.add(salesChanceDto.getManagerUserName());
					}


				}
				//7新增项目数
				if(customerSalesChanceDtoSearchDate != null && !customerSalesChanceDtoSearchDate.isEmpty()){
					// numNewadd counts the non-null rows of the date-filtered query; the tender
					// and win counts below work the same way.
					for (CustomerSalesChanceDto salesChanceDto : customerSalesChanceDtoSearchDate) {

						if(salesChanceDto != null){
							++numNewadd;//7新增项目数
						}

					}
				}

				//3/开标时间在有效时间范围内的数据
				if(selectByCompanyNameSearchDateByTenderApplyNum != null && !selectByCompanyNameSearchDateByTenderApplyNum.isEmpty()){
					// Counts the rows whose tender falls in the date range.
					for (CustomerSalesChanceDto salesChanceDto : selectByCompanyNameSearchDateByTenderApplyNum) {

						if(salesChanceDto != null){
							++numTenderOpenTime;
						}

					}
				}

				//实际中标项目数
				if(selectByCompanyNameSearchDateByFeedBackNum != null && !selectByCompanyNameSearchDateByFeedBackNum.isEmpty()){
					// Counts the rows whose win falls in the date range.
					for (CustomerSalesChanceDto salesChanceDto : selectByCompanyNameSearchDateByFeedBackNum) {

						if(salesChanceDto != null){
							++numIsWin;//实际中标项目数
						}

					}
				}

				//过程中项目数
				if(customerSalesChanceDtoSearchDateToNumProject != null && !customerSalesChanceDtoSearchDateToNumProject.isEmpty()){
					// numProject counts the chances that have no daily detail records in the
					// trans-date range, with one DAO call per chance.
					for (CustomerSalesChanceDto salesChanceDto : customerSalesChanceDtoSearchDateToNumProject) {
						// The query filter is built from the chance ID and the request's
						// trans-date range.
						ChanceDailyDetailDto chanceDailyDetailDto = new ChanceDailyDetailDto();
						//机会ID
						chanceDailyDetailDto.setChanceID(salesChanceDto.getID());
						//传入开始时间
						chanceDailyDetailDto.setTransDateStart(customerSalesChanceDto.getTransDateStart());
						//传入结束时间
						if(!"".equals(customerSalesChanceDto.getTransDateEnd())){
							// The suffix lets the range include the last day; an empty end date
							// sets no end.
							String transDateEnd = customerSalesChanceDto.getTransDateEnd()+" 23:59:59";
							chanceDailyDetailDto.setTransDateEnd(transDateEnd);
						}
						//根据机会ID查询日报明细
						List<ChanceDailyDetailDto> chanceDailyDetailDtos = bcrmChanceDailyDetailDao.selectByChanceId(chanceDailyDetailDto);

						// The daily-detail DAO result must not be null.
						if (chanceDailyDetailDtos.isEmpty()) {
							++numProject;//非市场部过程中项目数
						}
					}
				}

				//8最多的负责人

				Map<String, Long> map = userNamelist.stream().collect(Collectors.groupingBy(p -> p, Collectors.counting()));
				// The largest count is the last value after sorting, so the result is the highest
				// manager count. For example, ["A","B","A"] gives {A=2, B=1} and o = 2. With no
				// names, o is null and nothing matches.
				int length =  map.size();
				Collection c = map.values();
				Object[] obj = c.toArray();
				Arrays.sort(obj);
				// Holds the highest count, or null when no manager names were collected.
				Object o = length > 0 ? obj[length-1] : null;


                //遍历map中的值，并将出现最多的次数放到集合
                List<String> list2 = new ArrayList<>();
                // groupingBy builds a HashMap, so when managers tie, the one met last in its
                // iteration order is stored.
                Iterator<Map.Entry<String, Long>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Long> entry = it.next();
                    // Only the entries whose count equals the highest count are kept.
                    if (Objects.equals(entry.getValue(), o)) {
                        list2.add(entry.getKey());
                        System.out.println("key=" + entry.getKey() + ",value=" + entry.getValue());
                        // The display value is the name followed by the count and "个", so {A=2}
                        // gives "A2个".
                        projectPoolReport.setMaxPeople(entry.getKey()+entry.getValue()+"个");
                    }
                }

				// The region ID becomes the row's company ID.
				projectPoolReport.setCompanyID(companyName);
				//管理区域所属机构名称
				SysDepartment department = systemDepartmentServiceInter.selectByDepartmentID(companyName);
				// The name is set only when a department is found.
				if(department != null){
					projectPoolReport.setCompanyName(department.getDepartmentName());
				}
				projectPoolReport.setTotalAll(totalAll);
				projectPoolReport.setNumChanceStatusYes(numChanceStatusYes);
				projectPoolReport.setNumChanceStatusNo(numChanceStatusNo);
				projectPoolReport.setNumTenderOpenTime(numTenderOpenTime);
				projectPoolReport.setNumIsWin(numIsWin);
				projectPoolReport.setNumCustomerType(numCustomerType);
				projectPoolReport.setNumProject(numProject);
				projectPoolReport.setNumAreas(numAreas);
				projectPoolReport.setNumNewadd(numNewadd);
				// The row is added only for regions that returned chances.
				poolReportList.add(projectPoolReport);
		}
      }
      // This return is reached only for the single-company path.
      return poolReportList;
   }

	/**
	 * areaIsNull 分区传null
	 * @param customerSalesChanceDto
	 */
	public void areaIsNull(CustomerSalesChanceDto customerSalesChanceDto, List<ProjectPoolReport> poolReportList, String salesChanceList) {
		// Builds the "空" row. It runs the WithNull DAO variants with the company cleared, passing
		// the comma-joined string of IDs already counted under regions. It always appends exactly
		// one row, with zero counts when nothing is found.
		ProjectPoolReport projectPoolReport = new ProjectPoolReport();
		List<CustomerSalesChanceDto> customerSalesChanceDtos = null;
		//创建时间并且项目的数据
		List<CustomerSalesChanceDto> customerSalesChanceDtoSearchDate = null;
		//创建时间并且投标日期在时间范围内的数据
		List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByTenderApplyNum = null;
		//创建时间并且中标日期在时间范围内的数据
		List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByFeedBackNum = null;
		//归属市场部项目传进来的时间
		List<CustomerSalesChanceDto> customerSalesChanceDtoSearchDateToNumProject = null;


		projectPoolReport = new ProjectPoolReport();

		// The session user scopes these queries and is stored on the DTO.
		Long loginUserID = SessionUtil.getUserId();

		String level = "0";
		// Clears the company left on the shared DTO by the last region pass.
		customerSalesChanceDto.setCompanyID(null);


		//代录入模式
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l,1l, customerSalesChanceDto.getEnterpriseId());
		// Uses the same entry-mode scoping as the report queries.
		if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
			if("3".equalsIgnoreCase(useOrg)){
				BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,customerSalesChanceDto.getEnterpriseId());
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
				customerSalesChanceDto.setLocationRegionList(locationRegionList);
				customerSalesChanceDto.setChanceTypeList(chanceTypeList);
			}
		}else{
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), customerSalesChanceDto.getEnterpriseId());
			customerSalesChanceDto.setOrganizationIdList(organizationIdList);
		}


		//循环序列的公司
		customerSalesChanceDto.setRoleLevel(level);
		customerSalesChanceDto.setLoginUserID(loginUserID);


		// All five queries take the joined ID string as an extra argument.
		customerSalesChanceDtos = customerSalesChanceDao.selectByCompanyNameWithNull(customerSalesChanceDto,null,salesChanceList);
		//创建时间并且项目的数据
		customerSalesChanceDtoSearchDate = customerSalesChanceDao.selectByCompanyNameSearchDateWithNull(customerSalesChanceDto,null,salesChanceList);
		//投标在时间范围内的数据
		selectByCompanyNameSearchDateByTenderApplyNum = customerSalesChanceDao.selectByCompanyNameSearchDateByTenderApplyNumWithNull(customerSalesChanceDto,null,salesChanceList);
		//中标在时间范围内的数据
		selectByCompanyNameSearchDateByFeedBackNum = customerSalesChanceDao.selectByCompanyNameSearchDateByFeedBackNumWithNull(customerSalesChanceDto,null,salesChanceList);

		//归属于市场部的数据
		customerSalesChanceDtoSearchDateToNumProject = customerSalesChanceDao.selectByCompanyNameSearchDateToNumProjectWithNull(customerSalesChanceDto,salesChanceList);





		int totalAll = 0;
		int numChanceStatusYes = 0;
		int numChanceStatusNo = 0;
		int numTenderOpenTime = 0;
		int numIsWin = 0;
		int numCustomerType = 0;
		int numProject = 0;
		int numNewadd = 0;
		BigDecimal numAreas = new BigDecimal(0);

		// The counts below follow the same rules as the per-region loop, except that no IDs are
		// collected.
		if(customerSalesChanceDtos != null && !customerSalesChanceDtos.isEmpty()){

			List<String> userNamelist = new ArrayList<>();
			List<String> customerNameList = new ArrayList<>();
			// Each chance adds to the total and may add to the status, customer and manager
			// tallies.
			for (CustomerSalesChanceDto salesChanceDto : customerSalesChanceDtos) {

				//1总项目机会数
				++totalAll;

				//2/机会状态
				String chanceStatus = salesChanceDto.getChanceStatus();
				// Status "1" counts as yes and "3" as no; any other status adds to neither.
				if (chanceStatus != "" && "1".equals(chanceStatus)) {
					numChanceStatusYes +=1;
				} else if (chanceStatus != "" && "3".equals(chanceStatus)) {
					numChanceStatusNo +=1;
				}

				new BigDecimal(500);
				new BigDecimal(30);

				// One customer lookup is made per chance, and each distinct type "1" customer name
				// counts once.
				CustomerDto customerDto = customerDao.selectById(salesChanceDto.getCustomerID());
				if (customerDto != null && "1".equals(customerDto.getCustomerType())) {
					String customerName = customerDto.getCustomerName();
					if(!customerNameList.contains(customerName)) {
						customerNameList.add(customerName);
						//6客户数
						++numCustomerType;
					}
				}
				//8/最多员工
				if(!"".equals(salesChanceDto.getManagerUserName()) && salesChanceDto.getManagerUserName() != null){
					// Repeated names are kept for the busiest-manager count.
					userNamelist.add(salesChanceDto.getManagerUserName());
				}


			}
			//7新增项目数
			if(customerSalesChanceDtoSearchDate != null && !customerSalesChanceDtoSearchDate.isEmpty()){
				// Counts the non-null rows from the new-in-range query.
				for (CustomerSalesChanceDto salesChanceDto : customerSalesChanceDtoSearchDate) {

					if(salesChanceDto != null){
						++numNewadd;//7新增项目数
					}

				}
			}

			//3/开标时间在有效时间范围内的数据
			if(selectByCompanyNameSearchDateByTenderApplyNum != null && !selectByCompanyNameSearchDateByTenderApplyNum.isEmpty()){
				for (CustomerSalesChanceDto salesChanceDto : selectByCompanyNameSearchDateByTenderApplyNum) {

					if(salesChanceDto != null){
						++numTenderOpenTime;
					}

				}
			}

			//实际中标项目数
			if(selectByCompanyNameSearchDateByFeedBackNum != null && !selectByCompanyNameSearchDateByFeedBackNum.isEmpty()){
				for (CustomerSalesChanceDto salesChanceDto : selectByCompanyNameSearchDateByFeedBackNum) {

					if(salesChanceDto != null){
						++numIsWin;//实际中标项目数
					}

				}
			}

			//过程中项目数
			if(customerSalesChanceDtoSearchDateToNumProject != null && !customerSalesChanceDtoSearchDateToNumProject.isEmpty()){
				// One daily-detail query per chance; chances with no records in the range add to
				// numProject.
				for (CustomerSalesChanceDto salesChanceDto : customerSalesChanceDtoSearchDateToNumProject) {
					ChanceDailyDetailDto chanceDailyDetailDto = new ChanceDailyDetailDto();
					//机会ID
					chanceDailyDetailDto.setChanceID(salesChanceDto.getID());
					//传入开始时间
					chanceDailyDetailDto.setTransDateStart(customerSalesChanceDto.getTransDateStart());
					//传入结束时间
					if(!"".equals(customerSalesChanceDto.getTransDateEnd())){
						String transDateEnd = customerSalesChanceDto.getTransDateEnd()+" 23:59:59";
						chanceDailyDetailDto.setTransDateEnd(transDateEnd);
					}
					//根据机会ID查询日报明细
					List<ChanceDailyDetailDto> chanceDailyDetailDtos = bcrmChanceDailyDetailDao.selectByChanceId(chanceDailyDetailDto);

					// The daily-detail DAO result must not be null.
					if (chanceDailyDetailDtos.isEmpty()) {

						salesChanceDto.getManagerUserID();
							++numProject;//非市场部过程中项目数

					}
				}
			}

			//8最多的负责人
			Map<String, Long> map = userNamelist.stream()
					.collect(Collectors.groupingBy(p -> p, Collectors.counting()));

			// The highest count is the last value after sorting, the same way as in the per-region
			// loop.
			int length = map.size();
			Collection c = map.values();
			Object[] obj = c.toArray();
			Arrays.sort(obj);
			// o is null when no manager names were collected.
			Object o = length > 0 ? obj[length-1] : null;

			//遍历map中的值，并将出现最多的次数放到集合
			List<String> list2 = new ArrayList<>();
			Iterator<Map.Entry<String, Long>> it = map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, Long> entry = it.next();
				// With tied managers, the entry met last in map order is stored.
				if (Objects.equals(entry.getValue(), o)) {
					list2.add(entry.getKey());
					System.out.println("key=" + entry.getKey() + ",value=" + entry.getValue());
					projectPoolReport.setMaxPeople(entry.getKey()+entry.getValue()+"个");
				}
			}

			// The row's ID is "空" and its name is empty.
			projectPoolReport.setCompanyName("");
			projectPoolReport.setCompanyID("空");
			projectPoolReport.setTotalAll(totalAll);
			projectPoolReport.setNumChanceStatusYes(numChanceStatusYes);
			projectPoolReport.setNumChanceStatusNo(numChanceStatusNo);
			projectPoolReport.setNumTenderOpenTime(numTenderOpenTime);
			projectPoolReport.setNumIsWin(numIsWin);
			projectPoolReport.setNumCustomerType(numCustomerType);
			projectPoolReport.setNumProject(numProject);
			projectPoolReport.setNumAreas(numAreas);
			projectPoolReport.setNumNewadd(numNewadd);
			poolReportList.add(projectPoolReport);
		}else{
			// With no chances, the row still appears with zero counts and no manager value.
			projectPoolReport.setCompanyName("");
			projectPoolReport.setCompanyID("空");
			projectPoolReport.setTotalAll(totalAll);
			projectPoolReport.setNumChanceStatusYes(numChanceStatusYes);
			projectPoolReport.setNumChanceStatusNo(numChanceStatusNo);
			projectPoolReport.setNumTenderOpenTime(numTenderOpenTime);
			projectPoolReport.setNumIsWin(numIsWin);
			projectPoolReport.setNumCustomerType(numCustomerType);
			projectPoolReport.setNumProject(numProject);
			projectPoolReport.setNumAreas(numAreas);
			projectPoolReport.setNumNewadd(numNewadd);
			poolReportList.add(projectPoolReport);
		}
	}

	/**
	 * Returns one page of weekly bid rows with display names filled in. Company names come from
	 * the ancestor path. Source and property-type codes become parameter names, a "-1" or null
	 * code becomes "". The contract term becomes "Y年M月" or "/", and empty progress becomes "无进展".
	 */
	@Override
	public PageInfo queryMarketWeeklyBid(ChanceMarketWeekly params, PageInfo pageInfo) {

		// The session user drives the scoping and is stored on params.
		Long loginUserID = SessionUtil.getUserId();
		//代录入模式
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l,1l, params.getEnterpriseId());
		// Uses the same entry-mode scoping as the other reports.
		if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
			if("3".equalsIgnoreCase(useOrg)){
				BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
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
			}
		}else{
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		}
		String level = "0";
		// Unlike the front-performance report, this checks for null before appending the
		// end-of-day suffix.
		if(!"".equals(params.getEndTime()) && params.getEndTime() != null){
			String endTime1 = params.getEndTime()+" 23:59:59";
			params.setEndTime(endTime1);
		}
		params.setRoleLevel(level);
		params.setLoginUserID(loginUserID);
		// The count and the page query use the same scoped params.
		pageInfo.setTotalCount(customerSalesReportDao.selectMarketWeeklyByPageCountBid(params,null));
		List<ChanceMarketWeekly> frontPerformanceList = customerSalesReportDao.selectMarketWeeklyByPageBid(params, pageInfo,null);
		// Both parameter lists are fetched once per call and reused for every row.
		List<SysParamValue> chanceSourceList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L, params.getEnterpriseId());
		List<SysParamValue> propertyTypeList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L, params.getEnterpriseId());
		if(frontPerformanceList != null && !frontPerformanceList.isEmpty()){
			// Each row is rewritten in place for display.
			for (ChanceMarketWeekly frontPerformance : frontPerformanceList) {
				//所属企业
				frontPerformance.setCompanyName(getDepartmentIdGetLayerTwo(frontPerformance.getCompanyID(),frontPerformance.getCompanyName()));

				//机会来源
				if("-1".equals(frontPerformance.getChanceSource()) || frontPerformance.getChanceSource() == null){
					// A "-1" or null source shows as empty; a code missing from the parameter list
					// keeps its raw value.
					frontPerformance.setChanceSource("");
				}else{
					// The first parameter whose value matches the code, ignoring case, supplies
					// the name.
					for (SysParamValue paramValue : chanceSourceList) {
						if(frontPerformance.getChanceSource().equalsIgnoreCase(paramValue.getParamValue())){
							frontPerformance.setChanceSource(paramValue.getParamValueName());
							break;
						}
					}
				}

				//物业类型
				String propertyType = frontPerformance.getPropertyType();
				// A single code is swapped for its name and kept raw when it does not match; a
				// comma list is handled below.
				if("-1".equals(propertyType) || propertyType == null){
					frontPerformance.setPropertyType("");
				}else{
					// A value with no comma is looked up as a single code.
					if(propertyType.indexOf(",")<0){
						for (SysParamValue paramValue : propertyTypeList) {
							if(propertyType.equalsIgnoreCase(paramValue.getParamValue())){
								frontPerformance.setPropertyType(paramValue.getParamValueName());
								break;
							}
						}
					}else{
						// Each code in the list is mapped to its name and the names are joined
						// with commas. Codes that do not match are dropped, so "1,9" with only 1
						// known gives just the name for 1, and no matches give "".
						String result1[]=propertyType.split(",");
						String paramValueNameAll = "";
						for(int a=0;a<result1.length;a++){
							System.out.print(result1[a]+"\t");
							for (SysParamValue paramValue : propertyTypeList) {
								if(result1[a].equalsIgnoreCase(paramValue.getParamValue())){
									if("".equals(paramValueNameAll)){
										paramValueNameAll = paramValue.getParamValueName();
									}else{
										paramValueNameAll = paramValueNameAll+","+paramValue.getParamValueName();
									}
									break;
								}
							}
							// This runs after each code, so the field ends with the full joined
							// text.
							frontPerformance.setPropertyType(paramValueNameAll);
						}
					}
				}



				//合同期限（预计）
				if(("0".equals(frontPerformance.getContractTermYLX()) && "0".equals(frontPerformance.getContractTermMLX())) ||
						(frontPerformance.getContractTermYLX()==null && frontPerformance.getContractTermMLX() == null)){
					// Both parts "0", or both null, show as "/".
					frontPerformance.setContractTermYLX("/");
				}else{
					// For example, 3 years and 6 months show as "3年6月".
					frontPerformance.setContractTermYLX(frontPerformance.getContractTermYLX()+"年"+frontPerformance.getContractTermMLX()+"月");
				}


				//进展情况
				if("".equals(frontPerformance.getContent()) || frontPerformance.getContent() == null){
					// Rows with no progress text show "无进展".
					frontPerformance.setContent("无进展");
				}
			}
		}
		pageInfo.setList(frontPerformanceList);
		return pageInfo;
	}

	/**
	 * Same as the bid list, but the follow-specific start, end and region fields overwrite the
	 * general ones first. Each row also gets property-form and unit-price text from its revenue
	 * forecasts. The contract term is taken from the operation dates when present.
	 */
	@Override
	public PageInfo queryMarketWeeklyFollow(ChanceMarketWeekly params, PageInfo pageInfo) {
		Long loginUserID = SessionUtil.getUserId();
		//代录入模式
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l,1l, params.getEnterpriseId());
		if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
			if("3".equalsIgnoreCase(useOrg)){
				BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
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
			}
		}else{
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		}
		String level = "0";
		//跟进值进行覆盖
		params.setStartTime(params.getStartTimeOne());
		// The overwrite happens before the suffix below, so the suffix is added to the follow end
		// date.
		params.setEndTime(params.getEndTimeOne());
		params.setRegionID(params.getRegionIDOne());


		// The end-of-day suffix is added only when an end date is present.
		if(!"".equals(params.getEndTime()) && params.getEndTime() != null){
			String endTime1 = params.getEndTime()+" 23:59:59";
			params.setEndTime(endTime1);
		}
		params.setRoleLevel(level);
		params.setLoginUserID(loginUserID);
		// The count and page queries run with the follow-specific values.
		pageInfo.setTotalCount(customerSalesReportDao.selectMarketWeeklyByPageCountFollow(params,null));
		List<ChanceMarketWeekly> frontPerformanceList = customerSalesReportDao.selectMarketWeeklyByPageFollow(params, pageInfo,null);
		List<SysParamValue> chanceSourceList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L, params.getEnterpriseId());
		List<SysParamValue> propertyTypeList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L, params.getEnterpriseId());
		if(frontPerformanceList != null && !frontPerformanceList.isEmpty()){

			for (ChanceMarketWeekly frontPerformance : frontPerformanceList) {
				//所属企业
				frontPerformance.setCompanyName(getDepartmentIdGetLayerTwo(frontPerformance.getCompanyID(),frontPerformance.getCompanyName()));

				// One forecast query per row, keyed by the chance ID.
				List<BcrmChanceTenderFeedBackRevenueForecast> list = chanceTenderFeedBackRevenueForecastServiceInter.getFeedBackRevenueForecastByPageByChanceId(frontPerformance.getID());
				if(list != null && !list.isEmpty()){
					for (BcrmChanceTenderFeedBackRevenueForecast ss : list) {
						// Forecasts with a "-1" or null form, or a form not in the list, are
						// skipped; matched ones add "name unitProperty", and the entries are
						// separated by "、".
						if(!"-1".equals(ss.getPropertyForm()) && ss.getPropertyForm() != null){
							for (SysParamValue paramValue : propertyTypeList) {
								if(ss.getPropertyForm().equalsIgnoreCase(paramValue.getParamValue())){
									//业态和单价显示
									if("".equals(frontPerformance.getCurPropertyUnitPriceQY()) || frontPerformance.getCurPropertyUnitPriceQY() == null){
										// The first entry is written without a separator.
										frontPerformance.setCurPropertyUnitPriceQY(paramValue.getParamValueName()+" "+ss.getUnitProperty());
									}else{
										// Later entries are added after a "、" separator.
										frontPerformance.setCurPropertyUnitPriceQY(frontPerformance.getCurPropertyUnitPriceQY()+"、"+paramValue.getParamValueName()+" "+ss.getUnitProperty());
									}
									break;
								}
							}
						}
					}
				}

				//业态单价都没有值的情况
				if(("".equals(frontPerformance.getCurPropertyUnitPriceQY()) || frontPerformance.getCurPropertyUnitPriceQY() == null) && "0.00".equals(frontPerformance.getCurPropertyUnitPriceLX())){
					// Only when no forecast text was built and the other price is exactly "0.00"
					// do both price fields show "/".
					frontPerformance.setCurPropertyUnitPriceQY("/");
					frontPerformance.setCurPropertyUnitPriceLX("/");
				}


				//合同期限（预计）
				//有运营开始时间或结束时间则取差值获取年与月，否则依次取 FB、LX 的合同期限
				String startDateCIF = frontPerformance.getStartDateCIF();
				// When both operation dates are missing, the FB term is used if either part is
				// set, otherwise the LX term; if neither is set, the field is left as it was.
				String endDateCIF = frontPerformance.getEndDateCIF();
				// Taken when neither operation date is set.
				if(("".equals(startDateCIF) || startDateCIF == null) && ("".equals(endDateCIF) || endDateCIF == null)){
					// A missing part prints as "null", as in "3年null月".
					if((!"".equals(frontPerformance.getContractTermYFB()) && frontPerformance.getContractTermYFB() != null)
							|| (!"".equals(frontPerformance.getContractTermMFB()) && frontPerformance.getContractTermMFB() != null)){
						frontPerformance.setContractTermYLX(frontPerformance.getContractTermYFB()+"年"+frontPerformance.getContractTermMFB()+"月");
					}else if((!"".equals(frontPerformance.getContractTermYLX()) && frontPerformance.getContractTermYLX() != null)
							|| (!"".equals(frontPerformance.getContractTermMLX()) && frontPerformance.getContractTermMLX() != null)){
						// The LX term is used only when both FB parts are empty or null.
						frontPerformance.setContractTermYLX(frontPerformance.getContractTermYLX()+"年"+frontPerformance.getContractTermMLX()+"月");
					}
				}else{
					// A missing date keeps its year and month at "0".
					String startYear= "0";
					String startMonth= "0";
					String endYear= "0";
					String endMonth = "0";
					// The dates are split on '-' like the front-performance dates: the text before
					// the first '-' is the year and the part after it, up to the next '-', is the
					// month.
					if(!"".equals(startDateCIF) && startDateCIF != null){
						startYear = startDateCIF.substring(0,startDateCIF.indexOf("-"));
						String startYearOther = startDateCIF.substring(startDateCIF.indexOf("-")+1,startDateCIF.length());
						startMonth = startYearOther.substring(0,startYearOther.indexOf("-"));
					}if(!"".equals(endDateCIF) && endDateCIF != null){
						endYear = endDateCIF.substring(0,endDateCIF.indexOf("-"));
						String endYearOther = endDateCIF.substring(endDateCIF.indexOf("-")+1,endDateCIF.length());
						endMonth = endYearOther.substring(0,endYearOther.indexOf("-"));
					}
					// A negative year difference is clamped to 0. Within one year the count is
					// inclusive: month 3 to month 7 gives 5, shown as "0年5月".
					int year = Integer.parseInt(endYear)-Integer.parseInt(startYear);
					if(year < 0){
						year = 0;
					}
					int month = 0;
					// The month count depends on whether the span stays within one year.
					if(year == 0){
						month = Integer.parseInt(endMonth)-Integer.parseInt(startMonth)+1;
					}else{
						// Across years, month holds the total inclusive months, not a remainder.
						// Month 3 of one year through month 2 two years later gives 2 + 24 − 3 + 1
						// = 24, shown as "2年0月".
						month = Integer.parseInt(endMonth)+year*12-Integer.parseInt(startMonth)+1;
					}
					// A span without a start date, like a span without an end, comes to zero and shows "/".
					if(month < 0 || "0".equals(startYear)){
						// The clamp keeps negative totals, and spans with no start date, at zero.
						month = 0;
					}
					// Whole years are taken out of the month total, so 14 months show as "1年2月".
					frontPerformance.setContractTermYLX(month/12+"年"+month%12+"月");
				}
				// A zero or null term shows as "/", whichever branch produced it.
				if("0年0月".equals(frontPerformance.getContractTermYLX()) || frontPerformance.getContractTermYLX() == null){
					frontPerformance.setContractTermYLX("/");
				}

				//机会来源
				if("-1".equals(frontPerformance.getChanceSource()) || frontPerformance.getChanceSource() == null){
					// A "-1" or null source shows as empty; a code that does not match stays raw.
					frontPerformance.setChanceSource("");
				}else{
					for (SysParamValue paramValue : chanceSourceList) {
						if(frontPerformance.getChanceSource().equalsIgnoreCase(paramValue.getParamValue())){
							frontPerformance.setChanceSource(paramValue.getParamValueName());
							break;
						}
					}
				}


				//物业类型
				String propertyType = frontPerformance.getPropertyType();
				// Property codes become names with the same single-code and comma-list rules as
				// the bid list.
				if("-1".equals(propertyType) || propertyType == null){
					frontPerformance.setPropertyType("");
				}else{
					if(propertyType.indexOf(",")<0){
						for (SysParamValue paramValue : propertyTypeList) {
							if(propertyType.equalsIgnoreCase(paramValue.getParamValue())){
								frontPerformance.setPropertyType(paramValue.getParamValueName());
								break;
							}
						}
					}else{
						// Codes that do not match are dropped from the joined names.
						String result1[]=propertyType.split(",");
						String paramValueNameAll = "";
						for(int a=0;a<result1.length;a++){
							System.out.print(result1[a]+"\t");
							for (SysParamValue paramValue : propertyTypeList) {
								if(result1[a].equalsIgnoreCase(paramValue.getParamValue())){
									if("".equals(paramValueNameAll)){
										paramValueNameAll = paramValue.getParamValueName();
									}else{
										paramValueNameAll = paramValueNameAll+","+paramValue.getParamValueName();
									}
									break;
								}
							}
							frontPerformance.setPropertyType(paramValueNameAll);
						}
					}
				}

				//进展情况
				if("".equals(frontPerformance.getContent()) || frontPerformance.getContent() == null){
					// Rows with no progress text show "无进展".
					frontPerformance.setContent("无进展");
				}
			}
		}
		pageInfo.setList(frontPerformanceList);
		return pageInfo;
	}

	/**
	 * Same as the bid list, but the "Two" start, end and region fields overwrite the general ones
	 * before the end-of-day suffix is added.
	 */
	@Override
	public PageInfo queryMarketWeeklyNewly(ChanceMarketWeekly params, PageInfo pageInfo) {
		Long loginUserID = SessionUtil.getUserId();
		//代录入模式
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l,1l, params.getEnterpriseId());
		if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
			if("3".equalsIgnoreCase(useOrg)){
				BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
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
			}
		}else{
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		}
		String level = "0";
		//新增值进行覆盖
		params.setStartTime(params.getStartTimeTwo());
		// Sets the newly-added end date; the suffix check below reads it.
		params.setEndTime(params.getEndTimeTwo());
		params.setRegionID(params.getRegionIDTwo());
		// Appends " 23:59:59" only to a non-empty, non-null end date.
		if(!"".equals(params.getEndTime()) && params.getEndTime() != null){
			String endTime1 = params.getEndTime()+" 23:59:59";
			params.setEndTime(endTime1);
		}
		params.setRoleLevel(level);
		params.setLoginUserID(loginUserID);
		// The count and page queries use the Newly DAO variants.
		pageInfo.setTotalCount(customerSalesReportDao.selectMarketWeeklyByPageCountNewly(params,null));
		List<ChanceMarketWeekly> frontPerformanceList = customerSalesReportDao.selectMarketWeeklyByPageNewly(params, pageInfo,null);
		List<SysParamValue> chanceSourceList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L, params.getEnterpriseId());
		List<SysParamValue> propertyTypeList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L, params.getEnterpriseId());
		if(frontPerformanceList != null && !frontPerformanceList.isEmpty()){
			// Each row gets the same company, source, property-type, term and progress formatting
			// as the bid list.
			for (ChanceMarketWeekly frontPerformance : frontPerformanceList) {
				//所属企业
				frontPerformance.setCompanyName(getDepartmentIdGetLayerTwo(frontPerformance.getCompanyID(),frontPerformance.getCompanyName()));

				//机会来源
				if("-1".equals(frontPerformance.getChanceSource()) || frontPerformance.getChanceSource() == null){
					frontPerformance.setChanceSource("");
				}else{
					for (SysParamValue paramValue : chanceSourceList) {
						if(frontPerformance.getChanceSource().equalsIgnoreCase(paramValue.getParamValue())){
							frontPerformance.setChanceSource(paramValue.getParamValueName());
							break;
						}
					}
				}

				//物业类型
				String propertyType = frontPerformance.getPropertyType();
				if("-1".equals(propertyType) || propertyType == null){
					frontPerformance.setPropertyType("");
				}else{
					if(propertyType.indexOf(",")<0){
						for (SysParamValue paramValue : propertyTypeList) {
							if(propertyType.equalsIgnoreCase(paramValue.getParamValue())){
								frontPerformance.setPropertyType(paramValue.getParamValueName());
								break;
							}
						}
					}else{
						String result1[]=propertyType.split(",");
						String paramValueNameAll = "";
						for(int a=0;a<result1.length;a++){
							System.out.print(result1[a]+"\t");
							for (SysParamValue paramValue : propertyTypeList) {
								if(result1[a].equalsIgnoreCase(paramValue.getParamValue())){
									if("".equals(paramValueNameAll)){
										paramValueNameAll = paramValue.getParamValueName();
									}else{
										paramValueNameAll = paramValueNameAll+","+paramValue.getParamValueName();
									}
									break;
								}
							}
							frontPerformance.setPropertyType(paramValueNameAll);
						}
					}
				}
				//合同期限（预计）
				if(("0".equals(frontPerformance.getContractTermYLX()) && "0".equals(frontPerformance.getContractTermMLX())) ||
						(frontPerformance.getContractTermYLX()==null && frontPerformance.getContractTermMLX() == null)){
					// Both term parts "0", or both null, show as "/".
					frontPerformance.setContractTermYLX("/");
				}else{
					// Otherwise the two parts are joined as years and months.
					frontPerformance.setContractTermYLX(frontPerformance.getContractTermYLX()+"年"+frontPerformance.getContractTermMLX()+"月");
				}

				//进展情况
				if("".equals(frontPerformance.getContent()) || frontPerformance.getContent() == null){
					frontPerformance.setContent("无进展");
				}
			}
		}
		pageInfo.setList(frontPerformanceList);
		return pageInfo;
	}

	@Override
	public PageInfo queryBackAnalysis(ChanceBackAnalysis params, PageInfo pageInfo) {
		Long loginUserID = SessionUtil.getUserId();
		//代录入模式
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999l,1l, params.getEnterpriseId());
		if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
			if("3".equalsIgnoreCase(useOrg)){
				BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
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
			}
		}else{
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		}
		String level = "0";
		params.setRoleLevel(level);
		params.setLoginUserID(loginUserID);
		// No end-date suffix is added here; params go to the DAO with only the scoping set.
		pageInfo.setTotalCount(customerSalesReportDao.selectBackAnalysisByPageCount(params,null));
		List<ChanceBackAnalysis> frontPerformanceList = customerSalesReportDao.selectBackAnalysisByPage(params, pageInfo,null);
		//机会来源
		systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L, params.getEnterpriseId());
		//物业类型
		List<SysParamValue> propertyTypeList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L, params.getEnterpriseId());
		//投标方式
		List<SysParamValue> tenderMethodList =  systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051527L, params.getEnterpriseId());
		// Each row gets a company name, a yes/no label, loss details, and tender-method and
		// property-type names.
		if(frontPerformanceList != null && !frontPerformanceList.isEmpty()){
			for (ChanceBackAnalysis frontPerformance : frontPerformanceList) {
				//所属企业
				frontPerformance.setCompanyName(getDepartmentIdGetLayerTwo(frontPerformance.getCompanyID(),frontPerformance.getCompanyName()));


				//是否公开组织架构
				if("0".equals(frontPerformance.getWhetherOrganization())){
					// "0" shows as "否" and "1" as "是"; any other value, null included, shows as
					// "".
					frontPerformance.setWhetherOrganization("否");
				}else if("1".equals(frontPerformance.getWhetherOrganization())){
					frontPerformance.setWhetherOrganization("是");
				}else{
					frontPerformance.setWhetherOrganization("");
				}

				//失分项、失分分值
				List<BcrmChanceTenderReplayLoseAnalyse> loseAnalyseList = bcrmChanceTenderReplayLoseAnalyseDao.selectByPage(frontPerformance.getrID());
				// Loss scores are summed and the items are joined as "name,失分分值:score" separated
				// by ";". Scores of 2 and 1.5 give a total of "3.5". With no records the row keeps
				// its DAO values.
				if(loseAnalyseList !=null && !loseAnalyseList.isEmpty()){
					BigDecimal loseInit = new BigDecimal(0);
					String loseNameAll = "";
					for (BcrmChanceTenderReplayLoseAnalyse loseAnalyse : loseAnalyseList) {
						BigDecimal loseScore = loseAnalyse.getLoseScore();
						// Each score is read with equals, so it must not be null.
						if(!loseScore.equals(new BigDecimal(0))){
							loseInit = loseInit.add(loseScore);
						}
						// The first item has no leading ";".
						if("".equals(loseNameAll)){
							loseNameAll = loseAnalyse.getLoseName()+",失分分值:"+loseScore;
						}else{
							loseNameAll = loseNameAll+";"+loseAnalyse.getLoseName()+",失分分值:"+loseScore;
						}
					}
					// The total goes into the row as text.
					frontPerformance.setLoseScore(String.valueOf(loseInit));
					frontPerformance.setLoseName(loseNameAll);
				}

				//投标方式
				if("-1".equals(frontPerformance.getTenderMethod()) || frontPerformance.getTenderMethod() == null){
					// A "-1" or null method shows as empty; a code that does not match stays raw.
					frontPerformance.setTenderMethod("");
				}else{
					for (SysParamValue paramValue : tenderMethodList) {
						if(frontPerformance.getTenderMethod().equalsIgnoreCase(paramValue.getParamValue())){
							frontPerformance.setTenderMethod(paramValue.getParamValueName());
							break;
						}
					}
				}

				//物业类型
				String propertyType = frontPerformance.getPropertyType();
				// Uses the same single-code and comma-list property rules as the weekly lists.
				if("-1".equals(propertyType) || propertyType == null){
					frontPerformance.setPropertyType("");
				}else{
					if(propertyType.indexOf(",")<0){
						for (SysParamValue paramValue : propertyTypeList) {
							if(propertyType.equalsIgnoreCase(paramValue.getParamValue())){
								frontPerformance.setPropertyType(paramValue.getParamValueName());
								break;
							}
						}
					}else{
						// Codes that do not match are dropped from the joined names.
						String result1[]=propertyType.split(",");
						String paramValueNameAll = "";
						for(int a=0;a<result1.length;a++){
							System.out.print(result1[a]+"\t");
							for (SysParamValue paramValue : propertyTypeList) {
								if(result1[a].equalsIgnoreCase(paramValue.getParamValue())){
									if("".equals(paramValueNameAll)){
										paramValueNameAll = paramValue.getParamValueName();
									}else{
										paramValueNameAll = paramValueNameAll+","+paramValue.getParamValueName();
									}
									break;
								}
							}
							frontPerformance.setPropertyType(paramValueNameAll);
						}
					}
				}
			}
		}
		pageInfo.setList(frontPerformanceList);
		return pageInfo;
	}

	//获取公司名称
	@Override
	public String getDepartmentIdGetLayerTwo(String deptID,String deptName){
		// Finds the department's area record; with none found the result is "".
		SysDepartment department = systemRemoteHandle.getSysDepartmentServiceInter().selectByDepartmentIdGetLayerArea(deptID);
		if(department != null){
			String ancestorName = department.getAncestorName();
			// With no '-' anywhere in the ancestor path, the department's own name is returned.
			if(ancestorName.indexOf("-")>=0){
				// Skips to the text after the first "->", or uses the whole path if there is none,
				// then cuts at the next '-'. So "X->Y->Z" gives "Y".
				String afterArrow = ancestorName.substring(ancestorName.indexOf("->") >= 0 ? ancestorName.indexOf("->")+2 : 0,ancestorName.length());
				if(afterArrow.contains("-")){
					return afterArrow.substring(0,afterArrow.indexOf("-"));
				}else{
					return afterArrow;
				}
			}else{
				// A path with no '-' means the department's own name is used.
				return department.getDepartmentName();
			}
		}else{
			// An unknown department gives an empty name.
			return "";
		}
	}

	/**
	 * Collects every key whose value equals the given value; Objects.equals lets a null value
	 * match null entries.
	 */
	private <K, V> Set<K> getKeysByStream(Map<K, V> map, V value) {
		return map.entrySet().stream()
				.filter(kvEntry -> Objects.equals(kvEntry.getValue(), value))
				.map(Map.Entry::getKey)
				.collect(Collectors.toSet());
	}

}
