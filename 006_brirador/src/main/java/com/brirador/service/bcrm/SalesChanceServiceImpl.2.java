package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmChanceReportInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.BCRMSalesPoolNoChanceDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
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
public class SalesChanceServiceImpl implements SalesChanceInter {
	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	@Autowired
	private BCRMSalesPoolNoChanceDao bCRMSalesPoolNoChanceDao;
	@Autowired
	private BcrmChanceReportInter bcrmChanceReportInter;
	@Autowired
	public BcrmCustomerDepartmentDao customerDepartmentDao;
	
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

}
