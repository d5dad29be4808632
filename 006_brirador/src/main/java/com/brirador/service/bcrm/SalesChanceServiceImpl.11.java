package com.brirador.service.bcrm;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDetailDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.CustomerChanceTrackReturnDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.CustomerSalesChanceEveryStageExportDto;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerChanceTrackDetail;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.BpmDbUtil;
import com.brirador.util.StringUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter
{
    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;
    @Autowired
    private CustomerChanceTrackDetailDao customerChanceTrackDetailDao;
    @Autowired
    private BcrmCustomerDao customerDao;
    @Autowired
    private ProjectProjectInfoDao projectProjectInfoDao;

    /**
     * Fills display fields on each export row in place, turning stored codes into names. All
     * parameter lists are loaded once, using the enterprise of the first row, so every row is
     * assumed to belong to that enterprise. The "result" list collects the rows that pass the
     * user-name filter.
     */
    private void assemableDtoZrExport(List<CustomerSalesChanceEveryStageExportDto> orign,
        String userName)
    {
        Long _enterpriseId = 0L;
        if (orign != null && orign.size() > 0)
        {
            _enterpriseId = orign.get(0).getEnterpriseId();
        }
        List<Long> userIds =
            orign.stream().map(CustomerSalesChance::getManagerUserID).distinct().collect(
                Collectors.toList());
        List<SysUserDto> userlist = null;
        if (!CollectionUtils.isEmpty(userIds))
        {
            userlist =
                systemRemoteHandle.getSysUserServiceInter().getSysUserDtosByIds(userIds);
        }
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051505L,
            _enterpriseId);
        List<SysParamValue> expandStatusList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051507L,
                _enterpriseId);
        systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051101L,
            _enterpriseId);
        List<SysParamValue> gradeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051523L,
                _enterpriseId);
        List<SysParamValue> chancePercentList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051503L,
                _enterpriseId);
        List<SysParamValue> chanceSourceList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051502L,
                _enterpriseId);
        List<SysParamValue> businessFormatList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051522L,
                _enterpriseId);
        List<SysParamValue> customerTypeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050504L,
                _enterpriseId);
        List<SysParamValue> chanceStatusList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051504L,
                _enterpriseId);
        List<SysParamValue> salesStatusList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051501L,
                _enterpriseId);
        List<SysParamValue> takeNatureList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051525L,
                _enterpriseId);
        List<SysParamValue> propertyTypeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L,
                _enterpriseId);
        List<SysParamValue> businessModelMoreList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051115L,
                _enterpriseId);
        List<SysParamValue> sourcesOfCluesList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051533L,
                _enterpriseId);
        List<SysParamValue> chanceRankList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051534L,
                _enterpriseId);
        List<SysParamValue> projectPhaseList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051535L,
                _enterpriseId);
        List<SysParamValue> locationRegionList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050531L,
                _enterpriseId);

        List<SysParamValue> chanceTypeList =
            systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051536L, _enterpriseId);

        List<CustomerSalesChanceEveryStageExportDto> result =
            new ArrayList<CustomerSalesChanceEveryStageExportDto>();

        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L, _enterpriseId);
        Map<Long, CustomerChanceTrack> customerChanceTrackMap = null;
        Map<Long, CustomerChanceTrackDetail> customerChanceTrackDetailMap = null;
        // Track data is only loaded when the parameter read above is "3" (compared ignoring case)
        // and there are rows. Both maps are keyed by chance id. When several records share a
        // chance id, the merge function keeps the later one in DAO order, so the map ends up
        // holding one track and one detail per chance.
        if("3".equalsIgnoreCase(useOrg) && !CollectionUtils.isEmpty(orign))
        {
            List<Long> idList = orign.stream().map(CustomerSalesChance::getID).distinct().collect(Collectors.toList());
            List<CustomerChanceTrack> byChanceIdList = customerChanceTrackDao.getByChanceIdList(idList);
            customerChanceTrackMap = byChanceIdList.stream().collect(Collectors.toMap(CustomerChanceTrack::getChanceID, Function.identity(), (v1, v2) -> v2));

            List<Long> trackIdList = byChanceIdList.stream().map(CustomerChanceTrack::getID).distinct().collect(Collectors.toList());
            List<CustomerChanceTrackDetail> byTrackIdList = customerChanceTrackDetailDao.getByTrackIdList(trackIdList);
            customerChanceTrackDetailMap = byTrackIdList.stream().collect(Collectors.toMap(CustomerChanceTrackDetail::getChanceId, Function.identity(), (v1, v2) -> v2));
        }

        for (CustomerSalesChanceEveryStageExportDto temp : orign)
        {
            // This branch runs only under the same "3" setting, and the maps are built when rows
            // exist, so they are set whenever the loop body runs.
            if("3".equalsIgnoreCase(useOrg))
            {
                CustomerChanceTrack customerChanceTrack = customerChanceTrackMap.get(temp.getID());
                if(customerChanceTrack != null)
                {
                    // Without a title, the follow-through text is the user name followed directly
                    // by the content. With a title it becomes name + "与" + title + content. For
                    // example, user "U1", title "T" and content "C" give "U1与TC".
                    if(StringUtils.isEmpty(customerChanceTrack.getTrackTitle()))
                    {
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName()+ customerChanceTrack.getTrackContent());
                    }
                    else
                    {
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName()+ "与" + customerChanceTrack.getTrackTitle() + customerChanceTrack.getTrackContent());
                    }
                }
                CustomerChanceTrackDetail customerChanceTrackDetail = customerChanceTrackDetailMap.get(temp.getID());
                if(customerChanceTrackDetail != null)
                {
                    temp.setCurrentProgress(customerChanceTrackDetail.getCurrentProgress());
                    temp.setRiskOversight(customerChanceTrackDetail.getRiskOversight());
                    temp.setNextStepPlan(customerChanceTrackDetail.getNextStepPlan());
                }
            }
            // This looks up the latest track per row by chance id, separately from the batch maps
            // above. It runs for every row, whatever the setting.
            CustomerChanceTrackReturnDto ct =
                customerChanceTrackDao.getTrackByID(temp.getID());
            if (ct != null)
            {
                // A new formatter is made for each row because SimpleDateFormat holds mutable
                // state. The text is the formatted date, one space, then the user name and the
                // content.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String sDate = sdf.format(ct.getTrackDate());
                temp.setTrackContent(
                    sDate + " " + ct.getTrackUserName() + ct.getTrackContent());
            }

            //设置业务模式名称
            ProjectProjectInfo p = projectProjectInfoDao.selectByIdWY(temp.getProjectID());
            String b = "";
            if (p != null && p.getBusinessModel() != null && !"".equals(p.getBusinessModel()))
            {
                b = p.getBusinessModel();
            }
            // The business-model names are fetched once per row, inside the loop. This costs one
            // remote call per exported row.
            List<SysParamValue> paramsV =
                systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051102L,
                    _enterpriseId);
            List<Long> ids1 = StringUtil.getLongList(b);
            String name = "";
            // Each model id maps to its name, followed by a full-width comma "，". The trailing
            // comma is cut off afterwards. For example, ids [1,2] give "A，B". An id with no match
            // gives the text "null", because getParamNameByTypeId returns null.
            for (Long model : ids1)
            {
                name += getParamNameByTypeId(model, paramsV) + "，";
            }
            if (!"".equals(name))
            {
                name = name.substring(0, name.length() - 1);
            }
            temp.setBusinessModelName(name);
            //赋值经理名称
            for (SysUserDto user : userlist)
            {
                if (temp.getManagerUserID().equals(user.getUserId()))
                {
                    temp.setManagerUserName(user.getUserName());
                    break;
                }
            }
            // If userName is blank, every row is translated and added to the result. Otherwise
            // only rows whose manager name contains userName are translated and added. Rows that
            // fail the filter keep their raw codes.
            if (StringUtil.isBlank(userName) || (!StringUtil.isBlank(temp.getManagerUserName())
                && temp.getManagerUserName().contains(userName)))
            {
                //赋值展开状态
                for (SysParamValue paramValue : expandStatusList)
                {
                    if (paramValue.getParamValue().equalsIgnoreCase(temp.getExpandStatus()))
                    {
                        temp.setExpandStatusName(paramValue.getParamValueName());
                        break;
                    }
                }

                // For each coded field, "-1" or null becomes an empty string. A code with no
                // matching parameter value is left as the raw code, and the comparison ignores
                // case.
                if ("-1".equals(temp.getGrade()) || temp.getGrade() == null)
                {
                    temp.setGrade("");
                }
                else
                {
                    for (SysParamValue paramValue : gradeList)
                    {
                        if (temp.getGrade().equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setGrade(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getChancePercent()) || temp.getChancePercent() == null)
                {
                    temp.setChancePercent("");
                }
                else
                {
                    for (SysParamValue paramValue : chancePercentList)
                    {
                        if (temp.getChancePercent()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setChancePercent(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getChanceSource()) || temp.getChanceSource() == null)
                {
                    temp.setChanceSource("");
                }
                else
                {
                    for (SysParamValue paramValue : chanceSourceList)
                    {
                        if (temp.getChanceSource()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setChanceSource(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                // The else branch also skips an empty business format, so "" is kept as it is and
                // never looked up.
                if ("-1".equals(temp.getBusinessFormat()) || temp.getBusinessFormat() == null)
                {
                    temp.setBusinessFormat("");
                }
                else if (!"".equals(
                    temp.getBusinessFormat()) && temp.getBusinessFormat() != null)
                {
                    for (SysParamValue paramValue : businessFormatList)
                    {
                        if (temp.getBusinessFormat()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setBusinessFormat(paramValue.getParamValueName());

                            // The matched business format also supplies remarkOne, taken from the
                            // parameter's field2.
                            temp.setRemarkOne(paramValue.getField2());

                            break;
                        }
                    }
                }

                if ("-1".equals(temp.getCustomerType()) || temp.getCustomerType() == null)
                {
                    temp.setCustomerType("");
                }
                else
                {
                    for (SysParamValue paramValue : customerTypeList)
                    {
                        if (temp.getCustomerType()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setCustomerType(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getChanceStatus()) || temp.getChanceStatus()
                    == null)
                {
                    temp.setChanceStatus("");
                }
                else
                {
                    for (SysParamValue paramValue : chanceStatusList)
                    {
                        if (temp.getChanceStatus()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            temp.setChanceStatus(paramValue.getParamValueName());
                            break;
                        }
                    }
                }
                if ("-1".equals(temp.getSalesStatus()) || temp.getSalesStatus()
                    == null)
                {
                    temp.setSalesStatus("");
                }
                else
                {
                    for (SysParamValue paramValue : salesStatusList)
                    {
                        if (temp.getSalesStatus()
                            .equalsIgnoreCase(paramValue.getParamValue()))
                        {
                            // The sales status is written both to the code field and to the name
                            // field with the same name.
                            temp.setSalesStatus(paramValue.getParamValueName());
                            temp.setSalesStatusName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //接单性质
                if ("-1".equals(temp.getTakeNature()) || temp.getTakeNature() == null)
                {
                    temp.setTakeNature("");
                }
                else
                {
                    for (SysParamValue paramValue : takeNatureList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getTakeNature()))
                        {
                            temp.setTakeNature(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值线索来源名称
                if (!StringUtils.isEmpty(temp.getSourcesOfClues()))
                {
                    for (SysParamValue paramValue : sourcesOfCluesList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getSourcesOfClues()))
                        {
                            temp.setSourcesOfCluesName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值机会质级名称
                if (!StringUtils.isEmpty(temp.getChanceRank()))
                {
                    for (SysParamValue paramValue : chanceRankList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getChanceRank()))
                        {
                            temp.setChanceRankName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值项目期阶名称
                if (!StringUtils.isEmpty(temp.getProjectPhase()))
                {
                    for (SysParamValue paramValue : projectPhaseList)
                    {
                        if (paramValue.getParamValue().equalsIgnoreCase(temp.getProjectPhase()))
                        {
                            temp.setProjectPhaseName(paramValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值项目区域名称
                if (!StringUtils.isEmpty(temp.getLocationRegion()))
                {
                    for (SysParamValue sysParamValue : locationRegionList)
                    {
                        if (sysParamValue.getParamValue().equalsIgnoreCase(temp.getLocationRegion()))
                        {
                            temp.setLocationRegionName(sysParamValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值机会类型的名称
                if(!StringUtils.isEmpty(temp.getChanceType()))
                {
                    for (SysParamValue sysParamValue : chanceTypeList)
                    {
                        if(sysParamValue.getParamValue().equalsIgnoreCase(temp.getChanceType()))
                        {
                            temp.setChanceTypeName(sysParamValue.getParamValueName());
                            break;
                        }
                    }
                }

                //赋值物业类型
                String propertyType = temp.getPropertyType();
                if ("-1".equals(propertyType) || propertyType == null)
                {
                    temp.setPropertyType("");
                }
                else
                {
                    // A value without a comma is looked up as a single code. A comma list maps
                    // each code and joins the matched names with ",". Codes with no match are
                    // dropped. For example, "1,3" with only code 1 known gives just the name for
                    // 1. The setter runs after each code, so the field ends up holding the names
                    // gathered through the last code.
                    if (propertyType.indexOf(",") < 0)
                    {
                        for (SysParamValue paramValue : propertyTypeList)
                        {
                            if (propertyType.equalsIgnoreCase(paramValue.getParamValue()))
                            {
                                temp.setPropertyType(paramValue.getParamValueName());
                                break;
                            }
                        }
                    }
                    else
                    {
                        String[] result1 = propertyType.split(",");
                        String paramValueNameAll = "";
                        for (int idx = 0; idx < result1.length; idx++)
                        {
                            System.out.print(result1[idx] + "\t");
                            for (SysParamValue paramValue : propertyTypeList)
                            {
                                if (result1[idx].equalsIgnoreCase(paramValue.getParamValue()))
                                {
                                    if ("".equals(paramValueNameAll))
                                    {
                                        paramValueNameAll = paramValue.getParamValueName();
                                    }
                                    else
                                    {
                                        paramValueNameAll += "," + paramValue.getParamValueName();
                                    }
                                    break;
                                }
                            }
                            temp.setPropertyType(paramValueNameAll);
                        }
                    }
                }

                //赋值业态值及名称
                String businessModelMore = temp.getBusinessModelMore();
                // The sub-format list is cleared when the business model is "全委" or "顾问", whatever
                // codes are stored. Otherwise it follows the same single-or-list lookup as the
                // property type.
                if ("-1".equals(businessModelMore) || businessModelMore == null|| "全委".equals(temp.getBusinessModel()) || "顾问".equals(temp.getBusinessModel()))
                {
                    temp.setBusinessModelMore("");
                }
                else
                {
                    if (businessModelMore.indexOf(",") < 0)
                    {
                        for (SysParamValue paramValue : businessModelMoreList)
                        {
                            if (businessModelMore.equalsIgnoreCase(paramValue.getParamValue()))
                            {
                                temp.setBusinessModelMore(paramValue.getParamValueName());
                                break;
                            }
                        }
                    }
                    else
                    {
                        String[] result1 = businessModelMore.split(",");
                        String paramValueNameAll = "";
                        for (int idx = 0; idx < result1.length; idx++)
                        {
                            System.out.print(result1[idx] + "\t");
                            for (SysParamValue paramValue : businessModelMoreList)
                            {
                                if (result1[idx].equalsIgnoreCase(paramValue.getParamValue()))
                                {
                                    if ("".equals(paramValueNameAll))
                                    {
                                        paramValueNameAll = paramValue.getParamValueName();
                                    }
                                    else
                                    {
                                        paramValueNameAll += "," + paramValue.getParamValueName();
                                    }
                                    break;
                                }
                            }
                            temp.setBusinessModelMore(paramValueNameAll);
                        }
                    }
                }
                // CompanyID holds comma-separated department ids. Each department found adds its
                // ancestor name followed by ",". Departments that are not found are skipped. The
                // trailing comma is removed, and the company name stays unset if none is found.
                if (!StringUtil.isBlank(temp.getCompanyID()))
                {
                    String CompanyName = "";
                    String[] deptIds = temp.getCompanyID().split(",");
                    for (int i = 0; i < deptIds.length; i++)
                    {
                        SysDepartment systemDepartment =
                            systemRemoteHandle.getSysDepartmentServiceInter()
                                .getSysDepartmentByDeptId(deptIds[i],
                                    temp.getEnterpriseId());
                        if (systemDepartment != null)
                        {
                            CompanyName += systemDepartment.getAncestorName() + ",";
                        }
                    }
                    if (!"".equals(CompanyName))
                    {
                        temp.setCompanyName(CompanyName.substring(0, CompanyName.length() - 1));
                    }
                }
                result.add(temp);
            }

        }
    }

    /**
     * Parses a comma-separated list of integers, and a value without a comma gives a one-element
     * list. Null or empty input gives an empty list. Any part that is not a plain integer,
     * including one with spaces or an empty part such as in "1,,2", throws NumberFormatException.
     */
    public List<Integer> strToInt(String value) {
        List<Integer> list=new ArrayList<Integer>();
        if(value==null||value.length()<1){
            return list;
        }
        if (value.indexOf(",") < 0)
        {
            list.add(Integer.valueOf(value));
        }
        else {
            String[] strs=value.split(",");
            for(String s:strs){
                list.add(Integer.valueOf(s));
            }
        }
        return list;
    }
    /**
     * Returns the name of the first value whose id matches, or null when none does. Both ids are
     * compared through intValue, so long ids are cut to int before the comparison.
     */
    public String getParamNameByTypeId(Long id,List<SysParamValue> list){
        for(SysParamValue s:list){
            if(s.getParamValueId().intValue()==id.intValue()){
                return s.getParamValueName();
            }
        }
        return null;
    }
    //根据ID查看渠道客户
    public CustomerSalesChanceDto getParentCustomerById(Long id)
    {
        // parentCustomer holds a customer id as text and is parsed with Long.parseLong. A
        // non-numeric value throws NumberFormatException. The name is the first one returned, or
        // "" if there is none. A null chance is returned as null.
        CustomerSalesChanceDto c = customerSalesChanceDao.getParentCustomerById(id);
        String name="";
        if(c!=null&&c.getParentCustomer()!=null&&!"".equals(c.getParentCustomer())){
            List<String> n1 = customerDao.selectCustomerNameById(Long.parseLong(c.getParentCustomer()));
            if(n1.size()>0){
                name=n1.get(0);
            }
        }
        if(c!=null){
            c.setParentCustomerName(name);
        }
        return c;
    }
    //根据Id查询渠道
    public CustomerSalesChance getSalesChanceById(Long id)
    {
        CustomerSalesChance c = customerSalesChanceDao.selectByPrimaryKey(id);
        return c;
    }
    //根据渠道ID查看项目信息
    public ProjectProjectInfo getProjectInfoByChanceID(Long id)
    {
        ProjectProjectInfo c = customerSalesChanceDao.getProjectInfoByChanceID(id);
        return c;
    }
    //更新报备流程中渠道签约状态
    public void editSaleChanceSignFlag(String taskID,int signFlag) {
        // the task id is put into the SQL text, so only plain digits are accepted
        if(!StringUtils.isNumeric(taskID))
        {
            return;
        }
        List<Map<String, String>> r= BpmDbUtil.executeQuery("select * from BPM_YJL_物业服务管理合同  where TaskID = "+taskID,null);
        // Only the first row of the query is used, and the method does nothing when there are no
        // rows. An empty chanceID means id 0 is passed on. A missing chanceID key makes
        // Long.valueOf throw NumberFormatException.
        if(r.size()>0)
        {
            Long id = 0L;
            if(!"".equals(r.get(0).get("chanceID")))
            {
                id = Long.valueOf(r.get(0).get("chanceID"));
            }
            customerSalesChanceDao.editSaleChanceSignFlag(id,signFlag);
        }
    }

    public CustomerSalesChanceDto selectById(Long id) {
        return customerSalesChanceDao.selectById(id);
    }

}
