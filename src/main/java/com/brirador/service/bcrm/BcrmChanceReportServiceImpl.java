/*
 * Builds the sales-opportunity workflow warning report and returns the record lists behind its
 * cells. getChanceWorkWarnTable first picks a data-scope filter for the session user, based on an
 * enterprise-level system parameter. getWorkWarnItem then fills one shared ChanceWorkWarnItemDto
 * and runs counting queries on ChanceWorkWarnTableDao for each workflow stage, producing eight
 * rows of titles, counts and drill-down links. Because that DTO is changed between queries, each
 * count depends on the WarnReportType and WarnDay set just before it. getChanceWorkWarnTableList
 * takes a company, report type and day, like those the links carry, and picks the matching list
 * query for a single cell.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmChanceReportInter;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.ChanceWorkWarnTableDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.ChanceWorkWarnItemDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.ChanceWorkWarnItem;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商机流程报表
 */
@Service
public class BcrmChanceReportServiceImpl implements BcrmChanceReportInter{
	/**
	 * Source of every count in the report and every detail list returned by
	 * getChanceWorkWarnTableList.
	 */
	@Autowired
	private ChanceWorkWarnTableDao chanceWorkWarnTableDao;
	
	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;
	/**
	 * Gives access to the remote system-parameter service and the department-membership service
	 * that decide the user's data scope.
	 */
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	/**
	 * Looks up the user's customer-department record, whose region and opportunity-type fields
	 * become filters only when the scope parameter is "3".
	 */
	@Autowired
	public BcrmCustomerDepartmentDao customerDepartmentDao;


	/**
	 * 商机流程报表
	 * @param CompanyID
	 */
	public  List<ChanceWorkWarnItem> getChanceWorkWarnTable(Long CompanyID,Long enterpriseId){
		// This DTO carries both the scope filter and, once inside getWorkWarnItem, the company,
		// report type and day for each query.
		ChanceWorkWarnItemDto workWarnItemDto = new ChanceWorkWarnItemDto();
		// A logged-in user is needed: the organization branch calls toString on this value.
		Long userId = SessionUtil.getUserId();
		// The parameter value is read per enterprise, and its text alone selects which scope
		// lists, if any, are put on the DTO.
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(
				9999999L,
				1L,
				enterpriseId);
		// Null, or any value other than "1" or "3" (case-insensitive), falls to organization
		// scope. "3" uses region and type scope. "1" sets neither list. For example, "2" takes
		// this first branch.
		if(useOrg == null || (!("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg)))){
			//通过用户获取归属组织
			List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515",userId.toString(),enterpriseId);
			// The organization IDs returned for the user are passed to the DTO as they are.
			workWarnItemDto.setOrganizationIdList(organizationIdList);
		}else if("3".equalsIgnoreCase(useOrg)){
			//查询用户组织
			BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(userId,enterpriseId);
			// Both lists start empty, so a missing department record or a blank field still leaves
			// a non-null empty list on the DTO.
			List<String> LocationRegionList = new ArrayList<String>();
			List<String> ChanceTypeList = new ArrayList<String>();
			if(customerDepartment != null){
				if(!StringUtils.isEmpty(customerDepartment.getLocationRegion())){
					// Comma split, e.g. "A,B" gives [A, B]. Trailing empty parts are dropped,
					// inner ones are kept, and the result is a fixed-size list.
					LocationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
				}
				if(!StringUtils.isEmpty(customerDepartment.getChanceType())){
					ChanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
				}
			}
			workWarnItemDto.setLocationRegionList(LocationRegionList);
			workWarnItemDto.setChanceTypeList(ChanceTypeList);
		}
		
		// Level is fixed to "0", so the switch always reaches getWorkWarnItem, and ChanceIDs "-1"
		// is passed unchanged to every DAO query.
		String Level = "0";
		String ChanceIDs = "-1";
		switch (Level) {
			case "0":
			default:
			List<ChanceWorkWarnItem> workWarnItemList = getWorkWarnItem(CompanyID,ChanceIDs,workWarnItemDto);
			return workWarnItemList;
		}
	}
	
	/**
	 * 工作预警表数据
	 */
	public List<ChanceWorkWarnItem> getWorkWarnItem(Long companyID,String ChanceIDs,ChanceWorkWarnItemDto workWarnItemDto){
		
		// The company is set once for all queries that follow. A null companyID becomes the text
		// "null" here.
		workWarnItemDto.setCompanyID(String.valueOf(companyID));
		List<ChanceWorkWarnItem> list = new ArrayList<ChanceWorkWarnItem>();
		//信息收集-日报更新
		ChanceWorkWarnItem chanceWorkWarnItemOne = new ChanceWorkWarnItem();
		// Row 1 runs getWarnTableCountOne three times with WarnDay 0, 1 and 2. Unlike rows 2 to 8,
		// it gets no link URLs.
		workWarnItemDto.setWarnReportType("1");
		
		chanceWorkWarnItemOne.setChanceStage("信息收集-日报更新");
		chanceWorkWarnItemOne.setExamineExplain("前端每日提交日报");
		//当天预警
		chanceWorkWarnItemOne.setTitle1("当天17点前未提交");
		workWarnItemDto.setWarnDay("0");
		Long cont1 = chanceWorkWarnTableDao.getWarnTableCountOne(workWarnItemDto,ChanceIDs);
		// Each count is stored as text. A null count from the DAO would show as "null".
		chanceWorkWarnItemOne.setCount1(String.valueOf(cont1));
		
		//前一天预警	
		chanceWorkWarnItemOne.setTitle2("已欠未交");
		workWarnItemDto.setWarnDay("1");
		Long cont2 = chanceWorkWarnTableDao.getWarnTableCountOne(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemOne.setCount2(String.valueOf(cont2));
		
		//连续5天没有提交预警
		chanceWorkWarnItemOne.setTitle3("连续5天未提交日报");
		workWarnItemDto.setWarnDay("2");
		Long cont3 = chanceWorkWarnTableDao.getWarnTableCountOne(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemOne.setCount3(String.valueOf(cont3));
		
		list.add(chanceWorkWarnItemOne);
		
		//信息收集-项目进度
		ChanceWorkWarnItem chanceWorkWarnItemTwo = new ChanceWorkWarnItem();
		// Row 2 counts with WarnDay 60 and 90 through getWarnTableCountTwo. Its third column holds
		// only "/" and has no count or link.
		workWarnItemDto.setWarnReportType("2");
		chanceWorkWarnItemTwo.setChanceStage("信息收集-项目进度");
		chanceWorkWarnItemTwo.setExamineExplain("项目跟进3个月要有实质进展");
		//项目跟进超过2个月未有立项评审
		chanceWorkWarnItemTwo.setTitle1("项目跟进超过2个月仍未立项评审");
		workWarnItemDto.setWarnDay("60");
		cont1 = chanceWorkWarnTableDao.getWarnTableCountTwo(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemTwo.setCount1(String.valueOf(cont1));
		
		//项目跟进超过3个月未有立项评审	
		chanceWorkWarnItemTwo.setTitle2("项目跟进超过3个月仍未立项评审");
		workWarnItemDto.setWarnDay("90");
		cont2 = chanceWorkWarnTableDao.getWarnTableCountTwo(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemTwo.setCount2(String.valueOf(cont2));
		
		chanceWorkWarnItemTwo.setTitle3("/");
		
		// The link repeats the report type and day of its cell, e.g. companyID 12 gives
		// "/bcrm/chance/SalesChanceList.html?CompanyID=12&WarnReportType=2&WarnDay=60".
		chanceWorkWarnItemTwo.setLinkUrl1("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=2&WarnDay=60");
		chanceWorkWarnItemTwo.setLinkUrl2("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=2&WarnDay=90");	
		list.add(chanceWorkWarnItemTwo);
		
		//立项评审
		ChanceWorkWarnItem chanceWorkWarnItemThree = new ChanceWorkWarnItem();
		workWarnItemDto.setWarnReportType("3");
		chanceWorkWarnItemThree.setChanceStage("立项评审");
		chanceWorkWarnItemThree.setExamineExplain("距离开标时间提前10天以上发起");
		chanceWorkWarnItemThree.setTitle1("距离开标时间提前15天");
		// Row 3 sends WarnDay 15 and 10 to getWarnTableCountThree and WarnDay 3 and 4 to
		// getWarnTableCountThreeCopy. The same split by day appears in getChanceWorkWarnTableList.
		workWarnItemDto.setWarnDay("15");
		cont1 = chanceWorkWarnTableDao.getWarnTableCountThree(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemThree.setCount1(String.valueOf(cont1));
		
		chanceWorkWarnItemThree.setTitle2("'距离开标时间不足10天");
		workWarnItemDto.setWarnDay("10");
		cont2 = chanceWorkWarnTableDao.getWarnTableCountThree(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemThree.setCount2(String.valueOf(cont2));
		
		
		chanceWorkWarnItemThree.setTitle3("开标后才发起流程");
		workWarnItemDto.setWarnDay("3");
		// cont3 is reused from row 1 and overwritten here.
		cont3 = chanceWorkWarnTableDao.getWarnTableCountThreeCopy(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemThree.setCount3(String.valueOf(cont3));
		
		chanceWorkWarnItemThree.setTitle4("开标后才发起流程(记录)");
		workWarnItemDto.setWarnDay("4");
		Long cont4 = chanceWorkWarnTableDao.getWarnTableCountThreeCopy(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemThree.setCount4(String.valueOf(cont4));
		
		// Each of the four links carries the same WarnDay that produced the count in its column.
		chanceWorkWarnItemThree.setLinkUrl1("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=3&WarnDay=15");
		chanceWorkWarnItemThree.setLinkUrl2("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=3&WarnDay=10");
		chanceWorkWarnItemThree.setLinkUrl3("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=3&WarnDay=3");
		chanceWorkWarnItemThree.setLinkUrl4("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=3&WarnDay=4");
		list.add(chanceWorkWarnItemThree);
		
		//投标申请
		ChanceWorkWarnItem chanceWorkWarnItemFour= new ChanceWorkWarnItem();
		// Row 4 runs all four cells through getWarnTableCountFour with WarnDay 10, 7, 3 and 0.
		// getChanceWorkWarnTableList likewise sends every type-4 day to one query.
		workWarnItemDto.setWarnReportType("4");
		chanceWorkWarnItemFour.setChanceStage("投标申请");
		chanceWorkWarnItemFour.setExamineExplain("距离开标时间提前1周以上发起");
		chanceWorkWarnItemFour.setTitle1("距离开标时间提前10天");
		workWarnItemDto.setWarnDay("10");
		cont1 = chanceWorkWarnTableDao.getWarnTableCountFour(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFour.setCount1(String.valueOf(cont1));
		
		chanceWorkWarnItemFour.setTitle2("'距离开标时间不足7天");
		workWarnItemDto.setWarnDay("7");
		cont2 = chanceWorkWarnTableDao.getWarnTableCountFour(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFour.setCount2(String.valueOf(cont2));
		
		
		chanceWorkWarnItemFour.setTitle3("开标后才发起流程");
		workWarnItemDto.setWarnDay("3");
		cont3 = chanceWorkWarnTableDao.getWarnTableCountFour(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFour.setCount3(String.valueOf(cont3));
		
		chanceWorkWarnItemFour.setTitle4("开标后才发起流程(记录)");
		// WarnDay "0" is used for the fourth column here, and the fourth link below carries the
		// same 0.
		workWarnItemDto.setWarnDay("0");
		cont4 = chanceWorkWarnTableDao.getWarnTableCountFour(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFour.setCount4(String.valueOf(cont4));
		
		chanceWorkWarnItemFour.setLinkUrl1("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=4&WarnDay=10");
		chanceWorkWarnItemFour.setLinkUrl2("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=4&WarnDay=7");
		chanceWorkWarnItemFour.setLinkUrl3("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=4&WarnDay=3");
		chanceWorkWarnItemFour.setLinkUrl4("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=4&WarnDay=0");
		list.add(chanceWorkWarnItemFour);
		
		//中标结果反馈
		ChanceWorkWarnItem chanceWorkWarnItemFife= new ChanceWorkWarnItem();
		// Row 5 runs getWarnTableCountFife with WarnDay 3, 5, 13 and 10. Column order is not day
		// order: the third column uses 13 and the fourth uses 10, and the links follow the same
		// order.
		workWarnItemDto.setWarnReportType("5");
		chanceWorkWarnItemFife.setChanceStage("中标结果反馈");
		chanceWorkWarnItemFife.setExamineExplain("开标后即时发起");
		chanceWorkWarnItemFife.setTitle1("距离开标时间结束后3天");
		workWarnItemDto.setWarnDay("3");
		cont1 = chanceWorkWarnTableDao.getWarnTableCountFife(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFife.setCount1(String.valueOf(cont1));
		
		chanceWorkWarnItemFife.setTitle2("'距离开标时间结束后5天");
		workWarnItemDto.setWarnDay("5");
		cont2 = chanceWorkWarnTableDao.getWarnTableCountFife(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFife.setCount2(String.valueOf(cont2));
		
		
		chanceWorkWarnItemFife.setTitle3("距离开标时间结束后10天仍未发起流程");
		workWarnItemDto.setWarnDay("13");
		cont3 = chanceWorkWarnTableDao.getWarnTableCountFife(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFife.setCount3(String.valueOf(cont3));
		
		chanceWorkWarnItemFife.setTitle4("距离开标时间结束后10天仍未发起流程(记录)");
		workWarnItemDto.setWarnDay("10");
		cont4 = chanceWorkWarnTableDao.getWarnTableCountFife(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemFife.setCount4(String.valueOf(cont4));
		
		chanceWorkWarnItemFife.setLinkUrl1("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=5&WarnDay=3");
		chanceWorkWarnItemFife.setLinkUrl2("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=5&WarnDay=5");
		chanceWorkWarnItemFife.setLinkUrl3("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=5&WarnDay=13");
		chanceWorkWarnItemFife.setLinkUrl4("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=5&WarnDay=10");
		list.add(chanceWorkWarnItemFife);
		
		//投标复盘
		ChanceWorkWarnItem chanceWorkWarnItemSix= new ChanceWorkWarnItem();
		// Row 6 follows the row 5 pattern through getWarnTableCountSix, with WarnDay 3, 7, 13 and
		// 10 in column order.
		workWarnItemDto.setWarnReportType("6");
		chanceWorkWarnItemSix.setChanceStage("投标复盘");
		chanceWorkWarnItemSix.setExamineExplain("中标后1周内");
		chanceWorkWarnItemSix.setTitle1("距离中标时间结束后3天");
		workWarnItemDto.setWarnDay("3");
		cont1 = chanceWorkWarnTableDao.getWarnTableCountSix(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSix.setCount1(String.valueOf(cont1));
		
		chanceWorkWarnItemSix.setTitle2("'距离中标时间结束后7天");
		workWarnItemDto.setWarnDay("7");
		cont2 = chanceWorkWarnTableDao.getWarnTableCountSix(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSix.setCount2(String.valueOf(cont2));
		
		
		chanceWorkWarnItemSix.setTitle3("距离中标时间结束后10天");
		workWarnItemDto.setWarnDay("13");
		cont3 = chanceWorkWarnTableDao.getWarnTableCountSix(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSix.setCount3(String.valueOf(cont3));
		
		chanceWorkWarnItemSix.setTitle4("距离中标时间结束后10天(记录)");
		workWarnItemDto.setWarnDay("10");
		cont4 = chanceWorkWarnTableDao.getWarnTableCountSix(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSix.setCount4(String.valueOf(cont4));
		
		chanceWorkWarnItemSix.setLinkUrl1("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=6&WarnDay=3");
		chanceWorkWarnItemSix.setLinkUrl2("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=6&WarnDay=7");
		chanceWorkWarnItemSix.setLinkUrl3("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=6&WarnDay=13");
		chanceWorkWarnItemSix.setLinkUrl4("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=6&WarnDay=10");
		list.add(chanceWorkWarnItemSix);
		
		//合同签约
		ChanceWorkWarnItem chanceWorkWarnItemSeven= new ChanceWorkWarnItem();
		// Row 7 sends WarnDay 7 and 30 to getWarnTableCountSeven and WarnDay 3 and 4 to
		// getWarnTableCountSevenCopy. This matches the day split for type 7 in
		// getChanceWorkWarnTableList.
		workWarnItemDto.setWarnReportType("7");
		chanceWorkWarnItemSeven.setChanceStage("合同签约");
		chanceWorkWarnItemSeven.setExamineExplain("中标后1个月内");
		chanceWorkWarnItemSeven.setTitle1("中标时间结束后7天");
		workWarnItemDto.setWarnDay("7");
		cont1 = chanceWorkWarnTableDao.getWarnTableCountSeven(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSeven.setCount1(String.valueOf(cont1));
		
		chanceWorkWarnItemSeven.setTitle2("'距离中标时间结束后30天");
		workWarnItemDto.setWarnDay("30");
		cont2 = chanceWorkWarnTableDao.getWarnTableCountSeven(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSeven.setCount2(String.valueOf(cont2));
		
		
		chanceWorkWarnItemSeven.setTitle3("中标后30天以上仍未发起流程");
		workWarnItemDto.setWarnDay("3");
		cont3 = chanceWorkWarnTableDao.getWarnTableCountSevenCopy(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSeven.setCount3(String.valueOf(cont3));
		
		chanceWorkWarnItemSeven.setTitle4("中标后30天以上仍未发起流程(记录)");
		workWarnItemDto.setWarnDay("4");
		cont4 = chanceWorkWarnTableDao.getWarnTableCountSevenCopy(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemSeven.setCount4(String.valueOf(cont4));
		
		chanceWorkWarnItemSeven.setLinkUrl1("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=7&WarnDay=7");
		chanceWorkWarnItemSeven.setLinkUrl2("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=7&WarnDay=30");
		chanceWorkWarnItemSeven.setLinkUrl3("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=7&WarnDay=3");
		chanceWorkWarnItemSeven.setLinkUrl4("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=7&WarnDay=4");
		list.add(chanceWorkWarnItemSeven);
		
		//项目交底
		ChanceWorkWarnItem chanceWorkWarnItemEight= new ChanceWorkWarnItem();
		// Row 8 runs getWarnTableCountEight with WarnDay 3, 7, 10 and 4 in column order.
		workWarnItemDto.setWarnReportType("8");
		chanceWorkWarnItemEight.setChanceStage("项目交底");
		chanceWorkWarnItemEight.setExamineExplain("签约后1周内");
		chanceWorkWarnItemEight.setTitle1("签约时间结束后3天");
		workWarnItemDto.setWarnDay("3");
		cont1 = chanceWorkWarnTableDao.getWarnTableCountEight(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemEight.setCount1(String.valueOf(cont1));
		
		chanceWorkWarnItemEight.setTitle2("'距离签约时间结束后7天");
		workWarnItemDto.setWarnDay("7");
		cont2 = chanceWorkWarnTableDao.getWarnTableCountEight(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemEight.setCount2(String.valueOf(cont2));
		
		
		chanceWorkWarnItemEight.setTitle3("距离签约时间结束后10天");
		workWarnItemDto.setWarnDay("10");
		cont3 = chanceWorkWarnTableDao.getWarnTableCountEight(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemEight.setCount3(String.valueOf(cont3));
		
		chanceWorkWarnItemEight.setTitle4("距离签约时间结束后10天(记录)");
		workWarnItemDto.setWarnDay("4");
		cont4 = chanceWorkWarnTableDao.getWarnTableCountEight(workWarnItemDto,ChanceIDs);
		chanceWorkWarnItemEight.setCount4(String.valueOf(cont4));
		
		// Links for row 8 reuse the same four WarnDay values in column order, ending with 4.
		chanceWorkWarnItemEight.setLinkUrl1("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=8&WarnDay=3");
		chanceWorkWarnItemEight.setLinkUrl2("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=8&WarnDay=7");
		chanceWorkWarnItemEight.setLinkUrl3("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=8&WarnDay=10");
		chanceWorkWarnItemEight.setLinkUrl4("/bcrm/chance/SalesChanceList.html?CompanyID=" + companyID+"&WarnReportType=8&WarnDay=4");
		list.add(chanceWorkWarnItemEight);
		
		
		
		// Rows are returned in fixed order. Row n was counted with report type n, from "1" to "8".
		return list;		
	}
	

	/**
	 * 根据条件获取数据表详情
	 */
	@Override
	public List<String> getChanceWorkWarnTableList(CustomerSalesChanceDto manageSelfService,String ChanceIDs) {
		// The list starts empty, so a report type that matches no branch returns an empty list
		// rather than null. This includes "1", which has no detail query, and null.
		List<String> list = new ArrayList<String>();    
		
		String WarnReportType = manageSelfService.getWarnReportTypeOne();
		String WarnDay = manageSelfService.getWarnDayOne();
		String CompanyID = manageSelfService.getCompanyIDOne();
		ChanceWorkWarnItemDto workWarnItemDto = new ChanceWorkWarnItemDto();
		
		// CompanyID is already a String, so valueOf keeps it unchanged, except that null becomes
		// "null".
		workWarnItemDto.setCompanyID(String.valueOf(CompanyID));
		// Only the company and day go on the DTO here. The report type is not set on it; it is
		// expressed by which DAO method is called.
		workWarnItemDto.setWarnDay(WarnDay);
		
		// Comparing from the literal side means a null report type simply skips every branch.
		if ("2".equals(WarnReportType)) {
			list =chanceWorkWarnTableDao.getWarnTableTwo(workWarnItemDto,ChanceIDs);
		}else if("3".equals(WarnReportType)){
			// Only days 15 and 10 use the base type-3 query. Any other day, such as the 3 and 4
			// used in the report, goes to getWarnTableThreeCopy.
			if("15".equals(WarnDay) || "10".equals(WarnDay)){
				list =chanceWorkWarnTableDao.getWarnTableThree(workWarnItemDto,ChanceIDs);
			}else{
				list =chanceWorkWarnTableDao.getWarnTableThreeCopy(workWarnItemDto,ChanceIDs);
			}
		}else if("4".equals(WarnReportType)){
			list =chanceWorkWarnTableDao.getWarnTableFour(workWarnItemDto,ChanceIDs);
		}else if("5".equals(WarnReportType)){
			list =chanceWorkWarnTableDao.getWarnTableFife(workWarnItemDto,ChanceIDs);
		}else if("6".equals(WarnReportType)){
			list =chanceWorkWarnTableDao.getWarnTableSix(workWarnItemDto,ChanceIDs);
		}else if("7".equals(WarnReportType)){
			// Only days 7 and 30 use getWarnTableSeven. Every other day, such as the 3 and 4 used
			// in the report, goes to getWarnTableSevenCopy.
			if("7".equals(WarnDay) || "30".equals(WarnDay)){
				list =chanceWorkWarnTableDao.getWarnTableSeven(workWarnItemDto,ChanceIDs);
			}else{
				list =chanceWorkWarnTableDao.getWarnTableSevenCopy(workWarnItemDto,ChanceIDs);
			}
		}else if("8".equals(WarnReportType)){
			// Type 8 has one list query for all its days, the same way the report counts it.
			list =chanceWorkWarnTableDao.getWarnTableEight(workWarnItemDto,ChanceIDs);
		}
		
		// The result is whatever list the chosen DAO method returned, or the empty list when no
		// type matched.
		return list;
	}
	

}
