package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.BcrmChanceTenderApplyDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.ChanceExpandStatusChangeDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.ChanceSalesStatusChangeDao;
import com.brirador.dao.bcrm.ChanceWarnTypeChangeDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.ChanceProjectReviewDto;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.BcrmChanceTenderApply;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;
import com.brirador.entity.bcrm.ChanceWarnTypeChange;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Sales chance service implementation: sales status changes, sales stage
 * changes, warning type changes, scheduled sales chance checks and the
 * business model update helper.
 */
@Service
public class SalesChanceServiceImpl implements SalesChanceInter {

	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;

	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	@Autowired
	private CustomerChanceTrackDao customerChanceTrackDao;

	@Autowired
	private ChanceSalesStatusChangeDao chanceSalesStatusChangeDao;

	@Autowired
	private ChanceExpandStatusChangeDao chanceExpandStatusChangeDao;

	@Autowired
	private ChanceWarnTypeChangeDao chanceWarnTypeChangeDao;

	@Autowired
	private BcrmCustomerDao customerDao;

	@Autowired
	private ProjectProjectInfoDao projectProjectInfoDao;

	@Autowired
	public ChanceProjectReviewDao chanceProjectReviewDao;

	@Autowired
	public BcrmChanceTenderApplyDao bcrmChanceTenderApplyDao;

	@Autowired
	public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;

	@Autowired
	private CustomerChanceContractDao customerChanceContractDao;

	@Autowired
	private SysParamServiceInter paramServiceInter;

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

}
