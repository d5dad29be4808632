package com.brirador.service.bcrm;
import com.brirador.api.bcrm.ChanceChangeManagerServiceInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDetailDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.CustomerChanceTrackReturnDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.ChanceChangeManager;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerChanceTrackDetail;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter {

    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;
    @Autowired
    private CustomerChanceTrackDetailDao customerChanceTrackDetailDao;
    @Autowired
    private ProjectProjectInfoDao projectProjectInfoDao;
    @Autowired
    public ChanceChangeManagerServiceInter chanceChangeManagerServiceInter;
    @Autowired
    public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;
    @Autowired
    private SysParamServiceInter paramServiceInter;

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
}
