/*
 * Reads and saves the review record of a sales chance, keeping it in step with the chance row, the
 * linked project row and the review's calculation rows. Reading starts from the review DAO and
 * attaches the calculation rows, each labelled from a system parameter list. It then overlays
 * project and chance fields, so the returned DTO mixes several tables. Insert and update run the
 * reverse path. Project fields are written only when the chance has a non-zero project id. The
 * chance's source and cooperation mode are saved, then the review row, then its calculation rows.
 */
package com.brirador.service.bcrm;

import com.alibaba.druid.util.StringUtils;
import com.brirador.api.bcrm.ChanceProjectReviewServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.ChanceProjectCalculateDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dao.bcrm.WfThirdTemplateDao;
import com.brirador.dto.bcrm.ChanceProjectReviewDto;
import com.brirador.entity.bcrm.ChanceProjectCalculate;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose collaborators are all injected into fields, so it keeps no per-call state of
 * its own.
 */
@Service
public class CustomerChanceReviewServiceImpl implements ChanceProjectReviewServiceInter {

    private static final Logger logger = LoggerFactory.getLogger(CustomerChanceReviewServiceImpl.class);


    /**
     * Review DAO: source of the row read by selectByChanceID and target of insert and update.
     */
    @Autowired
    public ChanceProjectReviewDao dao;

    /**
     * Project rows: read in selectByChanceID and partly rewritten through updateReview by insert
     * and update.
     */
    @Autowired
    public ProjectProjectInfoDao projectProjectInfoDao;

    /**
     * Chance rows: they supply the project id and hold the chance source and cooperation mode.
     */
    @Autowired
    public CustomerSalesChanceDao customerSalesChanceDao;

    @Autowired
    public WfThirdTemplateDao wfThirdTemplateDao;

    /**
     * Gateway to remote system services, used here for parameter value lists and user names.
     */
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;


    /**
     * Calculation rows, read by review id (RID) and written with both RID and chance id.
     */
    @Autowired
    public ChanceProjectCalculateDao chanceProjectCalculateDao;

    @Autowired
    private WfThirdUtil wFThirdUtil;

    @Autowired
    private ContractUtil contractUtil;

    @Autowired
    private SysParamServiceInter paramServiceInter;


    /**
     * Builds the review view for one chance and never returns null. With no review row it starts
     * from an empty DTO, which is still filled with project and chance fields if the chance
     * exists.
     */
    @Override
    public ChanceProjectReviewDto selectByChanceID(Long chanceID) {
        ChanceProjectReviewDto dto = dao.selectByChanceID(chanceID);
        if (dto == null) {
            dto = new ChanceProjectReviewDto();
        } else {
            //物业费计算信息
            List<ChanceProjectCalculate> chanceProjectCalculateList = chanceProjectCalculateDao.selectByRid(dto.getID());
            // The parameter list is fetched once per call, scoped to the review's enterprise, and
            // reused for every row's label.
            List<SysParamValue> systemParamValueList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051528L, dto.getEnterpriseId());
            for (ChanceProjectCalculate chanceProjectCalculate : chanceProjectCalculateList) {
                // The first parameter whose value equals the row's time type gives the name. A row
                // with no match gets a null name.
                String timeTypeName = systemParamValueList.stream().filter(sysParamValue -> sysParamValue.getParamValue().equals(chanceProjectCalculate.getTimeType())).findFirst().map(SysParamValue::getParamValueName).orElse(null);
                chanceProjectCalculate.setTimeTypeName(timeTypeName);
            }
            dto.setChanceProjectCalculateList(chanceProjectCalculateList);
        }
        // The chance is read whether or not a review row exists, so a new review form still shows
        // project and chance data.
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(chanceID);
        if (customerSalesChance != null) {
            // A null or zero project id means no linked project. The project block is skipped and
            // only the two chance fields are copied.
            if (customerSalesChance.getProjectID() != null && customerSalesChance.getProjectID() != 0) {
                ProjectProjectInfo projectInfo = projectProjectInfoDao.selectById(customerSalesChance.getProjectID());
                // These are the same project fields that insert and update write back through
                // updateReview.
                dto.setProjectName(projectInfo.getProjectName());
                dto.setProvince(projectInfo.getProvince());
                dto.setCity(projectInfo.getCity());
                dto.setArea(projectInfo.getArea());
                dto.setProvinceName(projectInfo.getProvinceName());
                dto.setCityName(projectInfo.getCityName());
                dto.setAreaName(projectInfo.getAreaName());
                dto.setProjectAddress(projectInfo.getProjectAddress());
                dto.setBusinessFormat(projectInfo.getBusinessFormat());
                dto.setGrade(projectInfo.getGrade());
                dto.setTakeNature(projectInfo.getTakeNature());
                dto.setManageType(projectInfo.getManageType());
                dto.setExpectDeliveryTime(projectInfo.getExpectDeliveryTime());
                dto.setFirstDeliveryTime(projectInfo.getFirstDeliveryTime());
                dto.setPropertyCommitteeName(projectInfo.getPropertyCommitteeName());
                dto.setIsDispute(projectInfo.getIsDispute());
                dto.setCurPropertyCompanyName(projectInfo.getCurPropertyCompanyName());
                dto.setDeveloperName(projectInfo.getDeveloperName());
                dto.setBusinessModel(projectInfo.getBusinessModel());
                dto.setBusinessModelMore(projectInfo.getBusinessModelMore());
                dto.setTakeNum(projectInfo.getTakeNum());
                dto.setStayNum(projectInfo.getStayNum());
                // A stored display name that is empty or null is derived instead: city name, then
                // project name, then a suffix picked from the business format's parameter name.
                if (("").equals(projectInfo.getItemDisplayName()) || projectInfo.getItemDisplayName() == null) {
                    String businessFormatName = "";
                    // Format names come from a parameter list scoped to the project's enterprise,
                    // matched case-insensitively on the parameter value. No match, or an empty
                    // format, leaves the name empty.
                    List<SysParamValue> businessFormatList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051522L, projectInfo.getEnterpriseId());
                    if (!StringUtils.isEmpty(projectInfo.getBusinessFormat())) {
                        for (SysParamValue businessFormat : businessFormatList) {
                            if (projectInfo.getBusinessFormat().equalsIgnoreCase(businessFormat.getParamValue())) {
                                businessFormatName = businessFormat.getParamValueName();
                                break;
                            }
                        }
                    }
                    String codeFormat = "";
                    // Only these two names are used as the suffix themselves. Any other name,
                    // including an empty one, falls back to "项目". For example, city X, project Y
                    // and format name "案场" give "XY案场".
                    if (businessFormatName.equals("前介")) {
                        codeFormat = "前介";
                    } else if (businessFormatName.equals("案场")) {
                        codeFormat = "案场";
                    } else {
                        codeFormat = "项目";
                    }
                    dto.setItemDisplayName(projectInfo.getCityName() + projectInfo.getProjectName() + codeFormat);
                } else {
                    dto.setItemDisplayName(projectInfo.getItemDisplayName());
                }
            }
            // Copied from the chance row whenever it exists. Insert and update write these two
            // fields back to that row.
            dto.setChanceSource(customerSalesChance.getChanceSource());
            dto.setCooperateMode(customerSalesChance.getCooperateMode());
        }
        return dto;
    }

    /**
     * Saves a new review by spreading the DTO over the project row, the chance row and the review
     * row, then adding its calculation rows. If the chance id matches no row, nothing is written
     * to the project or chance, but the review row is still inserted.
     */
    @Override
    public void insert(ChanceProjectReviewDto record) {
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(record.getChanceID());
        if (customerSalesChance != null) {
            if (customerSalesChance.getProjectID() != null && customerSalesChance.getProjectID() != 0) {
                // A fresh project object carrying only the id and the review fields is passed to
                // updateReview. Which columns change therefore depends on that mapper statement.
                ProjectProjectInfo projectInfo = new ProjectProjectInfo();
                projectInfo.setiD(customerSalesChance.getProjectID());
                projectInfo.setProjectName(record.getProjectName());
                projectInfo.setProvince(record.getProvince());
                projectInfo.setCity(record.getCity());
                projectInfo.setArea(record.getArea());
                projectInfo.setProvinceName(record.getProvinceName());
                projectInfo.setCityName(record.getCityName());
                projectInfo.setAreaName(record.getAreaName());
                projectInfo.setProjectAddress(record.getProjectAddress());
                projectInfo.setBusinessFormat(record.getBusinessFormat());
                projectInfo.setGrade(record.getGrade());
                projectInfo.setTakeNature(record.getTakeNature());
                projectInfo.setManageType(record.getManageType());
                projectInfo.setExpectDeliveryTime(record.getExpectDeliveryTime());
                projectInfo.setFirstDeliveryTime(record.getFirstDeliveryTime());
                projectInfo.setPropertyCommitteeName(record.getPropertyCommitteeName());
                projectInfo.setIsDispute(record.getIsDispute());
                projectInfo.setCurPropertyCompanyName(record.getCurPropertyCompanyName());
                projectInfo.setDeveloperName(record.getDeveloperName());
                projectInfo.setBusinessModel(record.getBusinessModel());
                projectInfo.setItemDisplayName(record.getItemDisplayName());
                projectInfo.setBusinessModelMore(record.getBusinessModelMore());
                projectInfo.setTakeNum(record.getTakeNum());
                projectInfo.setStayNum(record.getStayNum());
                projectProjectInfoDao.updateReview(projectInfo);
            }
            // The chance row read above is written back in full, with only these two fields
            // replaced.
            customerSalesChance.setChanceSource(record.getChanceSource());
            customerSalesChance.setCooperateMode(record.getCooperateMode());
            customerSalesChanceDao.update(customerSalesChance);
        }
        // Runs before the calculation rows because each of them copies record.getID() as its RID
        // after this call.
        dao.insert(record);

        //物业费计算信息
        if (!record.getChanceProjectCalculateList().isEmpty()) {
            for (ChanceProjectCalculate chanceProjectCalculate : record.getChanceProjectCalculateList()) {
                chanceProjectCalculate.setRID(record.getID());
                chanceProjectCalculate.setChanceID(record.getChanceID());
                chanceProjectCalculateDao.insert(chanceProjectCalculate);
            }
        }
    }

    /**
     * Does the same spread as insert, but the review row is updated and calculation rows are
     * upserted. Rows with an id are updated and rows without one are inserted. Stored rows that
     * are absent from the list are left untouched.
     */
    @Override
    public void update(ChanceProjectReviewDto record) {
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(record.getChanceID());
        if (customerSalesChance != null) {
            if (customerSalesChance.getProjectID() != null && customerSalesChance.getProjectID() != 0) {
                ProjectProjectInfo projectInfo = new ProjectProjectInfo();
                projectInfo.setiD(customerSalesChance.getProjectID());
                projectInfo.setProjectName(record.getProjectName());
                projectInfo.setProvince(record.getProvince());
                projectInfo.setCity(record.getCity());
                projectInfo.setArea(record.getArea());
                projectInfo.setProvinceName(record.getProvinceName());
                projectInfo.setCityName(record.getCityName());
                projectInfo.setAreaName(record.getAreaName());
                projectInfo.setProjectAddress(record.getProjectAddress());
                projectInfo.setBusinessFormat(record.getBusinessFormat());
                projectInfo.setGrade(record.getGrade());
                projectInfo.setTakeNature(record.getTakeNature());
                projectInfo.setManageType(record.getManageType());
                projectInfo.setExpectDeliveryTime(record.getExpectDeliveryTime());
                projectInfo.setFirstDeliveryTime(record.getFirstDeliveryTime());
                projectInfo.setPropertyCommitteeName(record.getPropertyCommitteeName());
                projectInfo.setIsDispute(record.getIsDispute());
                projectInfo.setCurPropertyCompanyName(record.getCurPropertyCompanyName());
                projectInfo.setDeveloperName(record.getDeveloperName());
                projectInfo.setBusinessModel(record.getBusinessModel());
                projectInfo.setItemDisplayName(record.getItemDisplayName());
                projectInfo.setBusinessModelMore(record.getBusinessModelMore());
                projectInfo.setTakeNum(record.getTakeNum());
                projectInfo.setStayNum(record.getStayNum());
                projectProjectInfoDao.updateReview(projectInfo);
            }
            customerSalesChance.setChanceSource(record.getChanceSource());
            customerSalesChance.setCooperateMode(record.getCooperateMode());
            customerSalesChanceDao.update(customerSalesChance);
        }
        dao.update(record);

        //物业费计算信息
        if (!record.getChanceProjectCalculateList().isEmpty()) {
            for (ChanceProjectCalculate chanceProjectCalculate : record.getChanceProjectCalculateList()) {
                chanceProjectCalculate.setUpdateUserID(SessionUtil.getUserId());
                chanceProjectCalculate.setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId()));
                chanceProjectCalculate.setUpdateDateTime(new Date());
                // A null id means the row is not stored yet, so it goes to insert and takes this
                // review's RID and chance id.
                if (chanceProjectCalculate.getID() != null) {
                    chanceProjectCalculateDao.update(chanceProjectCalculate);
                } else {
                    chanceProjectCalculate.setCreateUserID(SessionUtil.getUserId());
                    chanceProjectCalculate.setCreateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId()));
                    chanceProjectCalculate.setCreateDateTime(new Date());
                    chanceProjectCalculate.setRID(record.getID());
                    chanceProjectCalculate.setChanceID(record.getChanceID());
                    chanceProjectCalculateDao.insert(chanceProjectCalculate);
                }
            }
        }
    }
}
