/*
 * Stores and reads sales-chance daily reports: a header row, its detail rows, and a customer
 * chance track entry for each detail that is tied to a chance. Insert and update build the header
 * from the incoming DTO and stamp user fields with the name fetched remotely for the DTO's user
 * ID. They fill each detail's chance status from the linked sales chance, write the header and
 * then the details, and append track rows, all in one transaction. The list queries share one
 * preamble: resolve the login user, read a system parameter, and when it is not "1" narrow params
 * to that user's department IDs before calling the paged DAO queries.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmChanceDailyInter;
import com.brirador.dao.bcrm.BcrmChanceDailyDao;
import com.brirador.dao.bcrm.BcrmChanceDailyDetailDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.ChanceDailyAndDetailDto;
import com.brirador.dto.bcrm.ChanceDailyApiDto;
import com.brirador.dto.bcrm.ChanceDailyDetailDto;
import com.brirador.dto.bcrm.ChanceDailyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChanceDaily;
import com.brirador.entity.bcrm.ChanceDailyDetail;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description:客户日志管理实现
 */
@Service 
public class BcrmChanceDailyServiceImpl implements BcrmChanceDailyInter{
	
	/**
	 * Header rows of daily reports; insert, update, delete and the person list queries go through
	 * it.
	 */
	@Autowired
	private  BcrmChanceDailyDao  bcrmChanceDailyDao;
	
	/**
	 * Detail rows keyed by daily ID; replaced wholesale on update and used for the project list.
	 */
	@Autowired
	private  BcrmChanceDailyDetailDao bcrmChanceDailyDetailDao;
	
	/**
	 * Read only to copy a sales chance's status onto each detail.
	 */
	@Autowired
	private  CustomerSalesChanceDao customerSalesChanceDao;
	
	/**
	 * Remote entry point for user names, system parameters and department lookups.
	 */
	@Autowired
	public  SystemRemoteHandle systemRemoteHandle;
	
	/**
	 * Receives one track row per detail that carries a chance ID; rows are only ever added here.
	 */
	@Autowired
	public  CustomerChanceTrackDao customerChanceTrackDao;

	
	/**
	 * rollbackFor=Exception.class makes checked exceptions roll back too, so the header, its
	 * details and the track rows are saved together or not at all.
	 */
	@Transactional(rollbackFor=Exception.class)
	public void insertChangeDaily(ChanceDailyAndDetailDto chanceDailyAndDetailDto){
	         // The DTO's user ID, not the session user, is stamped as report owner, creator and
	         // updater; its name comes from the remote user service.
	         Long userID=chanceDailyAndDetailDto.getUserID();
	         String  userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userID);
	         ChanceDaily  chanceDaily = new ChanceDaily();
	         
	         chanceDaily.setUserID(userID);
	         chanceDaily.setUserName(userName);
	         chanceDaily.setDepartmentID(chanceDailyAndDetailDto.getDepartmentID());
	         chanceDaily.setReportDate(chanceDailyAndDetailDto.getReportDate());
	         chanceDaily.setReportWeek(chanceDailyAndDetailDto.getReportWeek());
	         // The detail list must be non-null because its size is taken; its size becomes
	         // DetailCount, so an empty list stores a header with count 0.
	         chanceDaily.setDetailCount(chanceDailyAndDetailDto.getChanceDailyDetailList().size());
	         chanceDaily.setSummary(chanceDailyAndDetailDto.getSummary());
	         chanceDaily.setCreateUserID(userID);
	         chanceDaily.setCreateUserName(userName);
	         chanceDaily.setUpdateUserID(userID);
	         chanceDaily.setUpdateUserName(userName);
	         
	         // The header goes in first because the loop below reads chanceDaily.getID() to link
	         // each detail.
	         bcrmChanceDailyDao.insertChangeDaily(chanceDaily);
	         
	         for (ChanceDailyDetail detail :chanceDailyAndDetailDto.getChanceDailyDetailList()) {
	              
	        	 // Status is looked up only for a positive chance ID that resolves to a sales
	        	 // chance; otherwise the detail keeps whatever ChanceStatus it arrived with.
	        	 if(detail.getChanceID()!=null&&detail.getChanceID()>0){
	        		 CustomerSalesChance   customerSalesChance =customerSalesChanceDao.selectByPrimaryKey(detail.getChanceID());
	        		 
	        		 if(customerSalesChance!=null){
	        		      detail.setChanceStatus(customerSalesChance.getSalesStatus());
	        		 }
	              }
	        	  
	        	 // The detail objects from the DTO are modified in place, so the list passed to
	        	 // the batch insert below already carries these values.
	        	 detail.setDailyID(chanceDaily.getID());
		         detail.setCreateUserID(userID);
		         detail.setCreateUserName(userName);
		         detail.setUpdateUserID(userID);
		         detail.setUpdateUserName(userName);
	         }
	         
	         List<ChanceDailyDetail> list=chanceDailyAndDetailDto.getChanceDailyDetailList();
	         bcrmChanceDailyDetailDao.insertChangeDailyDetail(list);
	         
	         
	         
	         // A track row is written for every detail whose chance ID is non-null, including 0 or
	         // negative, which the status lookup above skipped. Example: a detail with chance ID 0
	         // gets no status but still yields a track row with chance ID 0.
	         if (list!=null && !list.isEmpty()) {
	        	 for (ChanceDailyDetail chanceDailyDetail :list) {
	        			 if (chanceDailyDetail.getChanceID()!=null) {
	        				 CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
		        			 customerChanceTrack.setChanceID(chanceDailyDetail.getChanceID());
		        			 customerChanceTrack.setTrackUserID(chanceDailyDetail.getCreateUserID());
		        			 customerChanceTrack.setTrackUserName(chanceDailyDetail.getCreateUserName());
		        			 // Track date and create date both come from the server clock at save
		        			 // time, not from the report date.
		        			 customerChanceTrack.setTrackDate(new Date());
		        			 // The title is empty and no file is attached; the detail's content
		        			 // becomes the track content.
		        			 customerChanceTrack.setTrackTitle("");
		        			 customerChanceTrack.setTrackContent(chanceDailyDetail.getContent());
		        			 customerChanceTrack.setFileID(null);
		        			 customerChanceTrack.setCreateUserID(chanceDailyDetail.getCreateUserID());
		        			 customerChanceTrack.setCreateUserName(chanceDailyDetail.getCreateUserName());
		        			 customerChanceTrack.setCreateDate(new Date());
		        			 customerChanceTrackDao.insert(customerChanceTrack);
	        			 }
	        	 }
	         }
	}
	
	/**
	 * Same transaction rule as insert: the header update, detail delete, detail reinsert and track
	 * inserts commit as one.
	 */
	@Transactional(rollbackFor=Exception.class)
	public  void  updateChangeDaily(ChanceDailyAndDetailDto chanceDailyAndDetailDto){
	         Long userID=chanceDailyAndDetailDto.getUserID();
	         String  userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userID);
	         ChanceDaily  chanceDaily = new ChanceDaily();
	         // The DTO's ID selects the header to update and also becomes every detail's DailyID.
	         chanceDaily.setID(chanceDailyAndDetailDto.getID());
	         chanceDaily.setUserID(userID);
	         chanceDaily.setUserName(userName);
	         chanceDaily.setDepartmentID(chanceDailyAndDetailDto.getDepartmentID());
	         chanceDaily.setReportDate(chanceDailyAndDetailDto.getReportDate());
	         chanceDaily.setReportWeek(chanceDailyAndDetailDto.getReportWeek());
	         chanceDaily.setDetailCount(chanceDailyAndDetailDto.getChanceDailyDetailList().size());
	         chanceDaily.setSummary(chanceDailyAndDetailDto.getSummary());
	         // Only update fields are set on the header; create fields are left out of this
	         // object.
	         chanceDaily.setUpdateDateTime(new Date());
	         chanceDaily.setUpdateUserID(userID);
	         chanceDaily.setUpdateUserName(userName);
	         
	         // Unlike insert, details are prepared before any write, since their DailyID is
	         // already known from the DTO.
	         for (ChanceDailyDetail detail :chanceDailyAndDetailDto.getChanceDailyDetailList()) {
		              
		        	 if(detail.getChanceID()!=null&&detail.getChanceID()>0){
		        		 CustomerSalesChance   customerSalesChance =customerSalesChanceDao.selectByPrimaryKey(detail.getChanceID());
		        		 if(customerSalesChance!=null){
		        		        detail.setChanceStatus(customerSalesChance.getSalesStatus());
		        		 }
		              }
		        	  
		        	 detail.setDailyID(chanceDailyAndDetailDto.getID());
			         // Details get the current user as creator as well, because the old rows are
			         // deleted and these are inserted fresh.
			         detail.setCreateUserID(userID);
			         detail.setCreateUserName(userName);
			         detail.setUpdateUserID(userID);
			         detail.setUpdateUserName(userName);
	         }
	         
	         bcrmChanceDailyDao.updateChangeDaily(chanceDaily);
	         // Delete then reinsert replaces all detail rows, so details left out of the DTO are
	         // removed; reversing the two calls would delete the rows just inserted.
	         bcrmChanceDailyDetailDao.delChangeDailyDetail(chanceDailyAndDetailDto.getID());
	         bcrmChanceDailyDetailDao.insertChangeDailyDetail(chanceDailyAndDetailDto.getChanceDailyDetailList());
	         
	         
	         List<ChanceDailyDetail> chanceDailyDetailList=chanceDailyAndDetailDto.getChanceDailyDetailList();
	         // Track rows are appended on every update and earlier rows for the same chances stay,
	         // so saving a report twice gives two track rows per linked detail.
	         if (chanceDailyDetailList!=null && !chanceDailyDetailList.isEmpty()) {
	        	 for (ChanceDailyDetail chanceDailyDetail :chanceDailyDetailList) {
	     
	        			 if (chanceDailyDetail.getChanceID()!=null) {
	        				 CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
		        			 customerChanceTrack.setChanceID(chanceDailyDetail.getChanceID());
		        			 customerChanceTrack.setTrackUserID(chanceDailyDetail.getCreateUserID());
		        			 customerChanceTrack.setTrackUserName(chanceDailyDetail.getCreateUserName());
		        			 customerChanceTrack.setTrackDate(new Date());
		        			 customerChanceTrack.setTrackTitle("");
		        			 customerChanceTrack.setTrackContent(chanceDailyDetail.getContent());
		        			 customerChanceTrack.setFileID(null);
		        			 customerChanceTrack.setCreateUserID(chanceDailyDetail.getCreateUserID());
		        			 customerChanceTrack.setCreateUserName(chanceDailyDetail.getCreateUserName());
		        			 customerChanceTrack.setCreateDate(new Date());
		        			 customerChanceTrackDao.insert(customerChanceTrack);
	        			 }
	        	 }
	         }
	}
	
	/**
	 * Details are removed before the header, in one transaction; track rows written by insert and
	 * update are left untouched.
	 */
	@Transactional(rollbackFor=Exception.class)
	public  void  delChangeDaily(Long ID){
		     bcrmChanceDailyDetailDao.delChangeDailyDetail(ID);
	         bcrmChanceDailyDao.delChangeDaily(ID);
	}
	
	/**
	 * Copies the header fields one by one into the combined DTO and attaches the detail list. ID
	 * must name an existing report, since the header result is dereferenced without a null check.
	 */
	public  ChanceDailyAndDetailDto  queryChanceDailyAndDetail(Long ID){
		     ChanceDailyAndDetailDto chanceDailyAndDetailDto=new  ChanceDailyAndDetailDto();
		     ChanceDailyDto chanceDailyDto=bcrmChanceDailyDao.queryPersonChanceDailyByID(ID);
		     List<ChanceDailyDetail> list=bcrmChanceDailyDetailDao.queryChanceDailyDetailByDailyID(ID);
		     
		     chanceDailyAndDetailDto.setID(chanceDailyDto.getID());
		     chanceDailyAndDetailDto.setUserID(chanceDailyDto.getUserID());
		     chanceDailyAndDetailDto.setUserName(chanceDailyDto.getUserName());
		     chanceDailyAndDetailDto.setDepartmentID(chanceDailyDto.getDepartmentID());
		     chanceDailyAndDetailDto.setDepartmentName(chanceDailyDto.getDepartmentName());
		     chanceDailyAndDetailDto.setReportDate(chanceDailyDto.getReportDate());
		     chanceDailyAndDetailDto.setReportWeek(chanceDailyDto.getReportWeek());
		     chanceDailyAndDetailDto.setDetailCount(chanceDailyDto.getDetailCount());
		     chanceDailyAndDetailDto.setSummary(chanceDailyDto.getSummary());
		     chanceDailyAndDetailDto.setCreateUserID(chanceDailyDto.getCreateUserID());
		     chanceDailyAndDetailDto.setCreateUserName(chanceDailyDto.getCreateUserName());
		     chanceDailyAndDetailDto.setCreateDateTime(chanceDailyDto.getCreateDateTime());
		     chanceDailyAndDetailDto.setUpdateUserID(chanceDailyDto.getUpdateUserID());
		     chanceDailyAndDetailDto.setUpdateUserName(chanceDailyDto.getUpdateUserName());
		     chanceDailyAndDetailDto.setUpdateDateTime(chanceDailyDto.getUpdateDateTime());
	         chanceDailyAndDetailDto.setChanceDailyDetailList(list);
	         
	         return  chanceDailyAndDetailDto;
	}

	
	/**
	 * Returns the same pageInfo passed in, filled with one page of header rows and the total
	 * count.
	 */
	public  PageInfo queryPersonChangeDailyList(ChanceDailyDto params,PageInfo pageInfo){
		
		// A missing or zero login user ID in params falls back to the session user; it is used
		// only for the department lookup.
		Long LoginUserID = params.getLoginUserID();
		if(LoginUserID == null || LoginUserID == 0) {
			LoginUserID = SessionUtil.getUserId();
		}
		// The parameter is read by fixed type and value IDs for the params' enterprise; null or
		// any value other than "1" (case-insensitive) takes the department-restricted path.
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L,params.getEnterpriseId());
		if (useOrg == null || !"1".equalsIgnoreCase(useOrg.toString())) {   //没使用组织权限
			// Department IDs come back as strings and are stored on params for the DAO query to
			// filter by; on the "1" path params keeps whatever organization list it already had.
			List<String>  organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("3505839301", LoginUserID.toString(),params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		} 
		
		String  level = "0";
		// level is fixed at "0", so only the first case runs, and both of its branches issue the
		// same list and count queries.
		switch(level){
		   case  ("0"):
			   if (useOrg == null || !"1".equalsIgnoreCase(useOrg.toString())) {
				   // List and count run with the same params and pageInfo, so the total matches
				   // the filter used for the page.
				   pageInfo.setList(bcrmChanceDailyDao.queryPersonChanceDailyByPage(params, pageInfo));
				   pageInfo.setTotalCount(bcrmChanceDailyDao.countPersonChanceDailyByPage(params, pageInfo));
			   }else{
				   pageInfo.setList(bcrmChanceDailyDao.queryPersonChanceDailyByPage(params, pageInfo));
				   pageInfo.setTotalCount(bcrmChanceDailyDao.countPersonChanceDailyByPage(params, pageInfo));
			   }
			   break;
		   case  ("1"):
			   
			   break;
	       case  ("2"):
			   
			   break;
	       case  ("3"):
	    	   
	           break;
	       case  ("4"):
	    	   
	           break;
		}
		
		return  pageInfo;
	}
	
/**
 * Variant that returns the list directly instead of a PageInfo; it runs the same preamble, so each
 * call re-reads the parameter and resets the organization list on params.
 */
public  List<ChanceDailyDto> queryPersonChangeDailyList(ChanceDailyDto params){
		
	Long LoginUserID = params.getLoginUserID();
	if(LoginUserID == null || LoginUserID == 0) {
		LoginUserID = SessionUtil.getUserId();
	}
	String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L,params.getEnterpriseId());
	if (useOrg == null || !"1".equalsIgnoreCase(useOrg.toString())) {   //没使用组织权限
		List<String>  organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("3505839301", LoginUserID.toString(),params.getEnterpriseId());
		params.setOrganizationIdList(organizationIdList);
	} 
	
		String  level = "0";
	
	    List<ChanceDailyDto> list=null;
	
		switch(level){
		   case  ("0"):
			   // A fixed PageInfo(1, 1000) is built here because the DAO query takes a PageInfo
			   // and this caller supplies none.
			   PageInfo pageInfo = new PageInfo(1l,1000l);
			   if (useOrg == null || !"1".equalsIgnoreCase(useOrg.toString())) {
				   list = bcrmChanceDailyDao.queryPersonChanceDailyByPage(params, pageInfo);
			   }else{
				   list = bcrmChanceDailyDao.queryPersonChanceDailyByPage(params, pageInfo);
			   }
			   break;
		   case  ("1"):
			   
			   break;
	       case  ("2"):
			   
			   break;
	       case  ("3"):
	    	   
	           break;
	       case  ("4"):
	    	   
	           break;
		}
		
		return  list;
	}

	
 /**
  * Pages by day: each entry is a day, and each day carries that day's daily reports.
  */
 public PageInfo queryPersonChangeDailyApiList(ChanceDailyDto params,PageInfo pageInfo){
		
		Long LoginUserID = params.getLoginUserID();
		if(LoginUserID == null || LoginUserID == 0) {
			LoginUserID = SessionUtil.getUserId();
		}
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L,params.getEnterpriseId());
		if (useOrg == null || !"1".equalsIgnoreCase(useOrg.toString())) {   //没使用组织权限
			List<String>  organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("3505839301", LoginUserID.toString(),params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		} 
		
		String  level = "0";
		switch(level){
		   case  ("0"):
			   // The list is cleared first, so a zero count returns a null list.
			   pageInfo.setList(null);
			   // The day count is queried before the rows; the row query and per-day lookups run
			   // only when it is positive.
			   pageInfo.setTotalCount(bcrmChanceDailyDao.countPersonChanceDailyDayByPage(params, pageInfo));
			   if(pageInfo.getTotalCount()> 0) {
			   List<ChanceDailyApiDto>  chanceDailyApiDtoList = bcrmChanceDailyDao.queryPersonChanceDailyDayByPage(params, pageInfo);
			   // Dparams is the same object as params, not a copy, so each day's dates overwrite
			   // the start and end dates on the caller's params.
			   ChanceDailyDto  Dparams = params;
			   // 按天查询当天的日志列表
			   for(ChanceDailyApiDto chanceDailyApiDto: chanceDailyApiDtoList) {
				   // A day value D becomes start "D 00:00:00" and end "D 23:59:59", so the
				   // overload below returns that day's reports.
				   Dparams.setStartDate(chanceDailyApiDto.getDailyDate() +" 00:00:00");
				   Dparams.setEndDate(chanceDailyApiDto.getDailyDate() +" 23:59:59");
				   // Each day on the page costs one more query, plus the parameter and department
				   // lookups that the overload repeats.
				   chanceDailyApiDto.setChanceDailyList(queryPersonChangeDailyList(Dparams));
			   }
			   pageInfo.setList(chanceDailyApiDtoList);
			   }
			  
			   break;
		   case  ("1"):
			   
			   break;
	       case  ("2"):
			   
			   break;
	       case  ("3"):
	    	   
	           break;
	       case  ("4"):
	    	   
	           break;
		}
		
		return  pageInfo;
	}
	
	/**
	 * Detail-level counterpart of the person list: it takes a ChanceDailyDetailDto filter, queries
	 * the detail DAO, and uses the same login-user fallback and parameter check.
	 */
	public  PageInfo queryProjectChanceDailyList(ChanceDailyDetailDto params,PageInfo pageInfo){
		Long LoginUserID = params.getLoginUserID();
		if(LoginUserID == null || LoginUserID == 0) {
			LoginUserID = SessionUtil.getUserId();
		}
		String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L,params.getEnterpriseId());
		if (useOrg == null || !"1".equalsIgnoreCase(useOrg.toString())) {   //没使用组织权限
			List<String>  organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("3505839301", LoginUserID.toString(),params.getEnterpriseId());
			params.setOrganizationIdList(organizationIdList);
		} 
		 
		String  level = "0";
		switch(level){
		   case  ("0"):
			   if (useOrg == null || !"1".equalsIgnoreCase(useOrg.toString())) {
				   // The caller's pageInfo gets its list and total from the detail DAO, both run
				   // with the same filter.
				   pageInfo.setList(bcrmChanceDailyDetailDao.queryProjectChanceDailyByPage(params, pageInfo));
				   pageInfo.setTotalCount(bcrmChanceDailyDetailDao.countProjectChanceDailyByPage(params, pageInfo));
			   }else{
				   pageInfo.setList(bcrmChanceDailyDetailDao.queryProjectChanceDailyByPage(params, pageInfo));
				   pageInfo.setTotalCount(bcrmChanceDailyDetailDao.countProjectChanceDailyByPage(params, pageInfo));
			   }
			   break;
		   case  ("1"):
			   
			   break;
	       case  ("2"):
			   
			   break;
	       case  ("3"):
	    	   
	           break;
	       case  ("4"):
	    	   
	           break;
		}
		
		return  pageInfo;
	}
	
	
}
