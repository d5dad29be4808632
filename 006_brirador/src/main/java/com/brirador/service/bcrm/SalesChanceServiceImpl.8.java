package com.brirador.service.bcrm;
import com.brirador.api.bcrm.ChanceChangeManagerServiceInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerCompanyDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dao.bcrm.ProjectStatusChangeDao;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.ChanceChangeManager;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.bcrm.ProjectStatusChange;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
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
	private BcrmCustomerDao customerDao;
	@Autowired
	private ProjectProjectInfoDao projectProjectInfoDao;
	@Autowired
	private BcrmContactDetailDao contactDetailDao;
	@Autowired
	public ProjectStatusChangeDao projectStatusChangeDao;
	@Autowired
	private BcrmCustomerCompanyDao customerCompanyDao;
	@Autowired
	public ChanceChangeManagerServiceInter chanceChangeManagerServiceInter;
	@Autowired
	public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;
	@Autowired
	public SysAutoColInter systemAutoColInter;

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

}
