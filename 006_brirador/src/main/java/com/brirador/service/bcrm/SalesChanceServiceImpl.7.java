package com.brirador.service.bcrm;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerCompanyDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.ChanceExpandStatusChangeDao;
import com.brirador.dao.bcrm.ChanceSalesStatusChangeDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dao.bcrm.ProjectStatusChangeDao;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.bcrm.ProjectStatusChange;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.StringUtil;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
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
    private CustomerChanceTrackDao customerChanceTrackDao;
    @Autowired
    private ChanceSalesStatusChangeDao chanceSalesStatusChangeDao;
    @Autowired
    private ChanceExpandStatusChangeDao chanceExpandStatusChangeDao;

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
    public SysAutoColInter systemAutoColInter;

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

}
