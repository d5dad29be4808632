/*
 * Builds a per-chance activity report for the logged-in user's visible sales chances over a date
 * range, in one of two modes chosen by isProgress: "1" keeps chances with no daily-report entries
 * in the range and "2" keeps those that have some. queryWithoutProgressDto first writes scope
 * filters onto the incoming DTO, chosen by an enterprise parameter, and normalizes its company
 * fields and end date. It then runs one of four chance queries and filters the results with a
 * per-chance daily-detail lookup. For each kept chance it builds a WithoutProgressDto holding the
 * region (from GetDepartMentRegionName), the manager, a count of entries and the latest content.
 * The caller's DTO is changed in place and keeps those changes after the call.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.bcrm.WithoutProgressInter;
import com.brirador.dao.bcrm.BCRMSalesPoolNoChanceDao;
import com.brirador.dao.bcrm.BcrmChanceDailyDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.ChanceDailyDetailDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.WithoutProgressDto;
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose collaborators are all field-injected; it is driven by its two public
 * methods.
 */
@Service
public class WithoutProgressServiceImpl implements WithoutProgressInter {

    /**
     * Gateway to the remote system services used here for department lookup, system parameters and
     * department-user membership.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    @Autowired
    private BcrmChanceDailyDetailDao bcrmChanceDailyDetailDao;

    /**
     * Supplies the user's no-chance pool records, read only when companyNameOne is the 空 marker.
     */
    @Autowired
    private  BCRMSalesPoolNoChanceDao bCRMSalesPoolNoChanceDao;

    /**
     * Used only for indexNoChance, which turns the no-chance pool into a comma-separated list for
     * the query.
     */
    @Autowired
    private SalesChanceInter salesChanceInter;

    /**
     * Maps the login user and enterprise to comma-separated location regions and chance types.
     */
    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;


    /**
     * 获取组织架构大区名称
     *
     * @param deptID 公司id
     * @return 大区名称
     */
    public String GetDepartMentRegionName(String deptID) {
        // Asks for the department at layer 9 for this id; when one exists its name, with null
        // turned into a string by null2Str, is the region.
        SysDepartment regionDept = systemRemoteHandle.getSysDepartmentServiceInter().selectDepartmentByDepIDAndLayer(deptID, 9);
        if (regionDept != null) {
            return StringUtil.null2Str(regionDept.getDepartmentName());
        }
        // Fallback to the department's own name; Integer.valueOf throws NumberFormatException when
        // deptID is null or not an integer.
        return systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentNamesById(Integer.valueOf(deptID));
    }

    public List<WithoutProgressDto> queryWithoutProgressDto(CustomerSalesChanceDto customerSalesChanceDto){
        customerSalesChanceDto.getEnterpriseId();
        // Used both for the scope lookups and as the loginUserID stored on the DTO; the
        // old-structure branch calls toString on it, so it must not be null there.
        Long loginUserID = SessionUtil.getUserId();
        // The value of parameter type 9999999, value id 1 for this enterprise picks the scope
        // rule: "1" and "3" take the new organization path, while any other value, including null,
        // takes the old department-membership path.
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L, customerSalesChanceDto.getEnterpriseId());
        if(useOrg != null && ("1".equalsIgnoreCase(useOrg)|| "3".equalsIgnoreCase(useOrg))){
            // Only "3" narrows by region and chance type; with "1" no scope list is set at all.
            if("3".equalsIgnoreCase(useOrg)){
                //组织机构 (大区)
                BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,customerSalesChanceDto.getEnterpriseId());
                List<String> locationRegionList = new ArrayList<>();
                List<String> chanceTypeList = new ArrayList<>();
                if(customerDepartment != null) {
                    if (!StringUtils.isEmpty(customerDepartment.getLocationRegion())) {
                        // A stored value such as "North,East" becomes [North, East]; Arrays.asList
                        // gives a fixed-size list.
                        locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
                    }
                    if (!StringUtils.isEmpty(customerDepartment.getChanceType())) {
                        chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
                    }
                }

                // With no department record or empty fields, empty lists rather than null are
                // passed on to the query.
                customerSalesChanceDto.setLocationRegionList(locationRegionList);
                customerSalesChanceDto.setChanceTypeList(chanceTypeList);
            }
        }else {
            // 直接获取该用户所在的部门（老组织机构处理）
            List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515",loginUserID.toString(),customerSalesChanceDto.getEnterpriseId());
            customerSalesChanceDto.setOrganizationIdList(organizationIdList);
        }

        String level = "0";
        List<WithoutProgressDto> withoutProgressDtoList = new ArrayList<WithoutProgressDto>();
        // When companyID is "" or "-1" and companyNameOne is a real name (neither empty nor the 合计
        // total row), companyID takes that name. For example, companyID "-1" with name "X" gives
        // companyID "X". With companyID "", the name "X" never equals "", so nothing changes.
        if("".equals(customerSalesChanceDto.getCompanyID())||"-1".equals(customerSalesChanceDto.getCompanyID())){
            if(!"".equals(customerSalesChanceDto.getCompanyNameOne())&&!"合计".equals(customerSalesChanceDto.getCompanyNameOne())){
                if("-1".equals(customerSalesChanceDto.getCompanyID())){
                    customerSalesChanceDto.setCompanyID(customerSalesChanceDto.getCompanyNameOne());
                }else if(customerSalesChanceDto.getCompanyNameOne().equals(customerSalesChanceDto.getCompanyID())){
                    customerSalesChanceDto.setCompanyID(customerSalesChanceDto.getCompanyNameOne());
                }
            }
        }else if("空".equals(customerSalesChanceDto.getCompanyNameOne())){
            customerSalesChanceDto.setCompanyNameOne(customerSalesChanceDto.getCompanyID());
        }
        // Makes the end bound inclusive of the whole day: a day value D becomes "D 23:59:59".
        if(!"".equals(customerSalesChanceDto.getTransDateEnd())){
            String TransDateEnd = customerSalesChanceDto.getTransDateEnd() + " 23:59:59";
            customerSalesChanceDto.setTransDateEnd(TransDateEnd);
        }
        customerSalesChanceDto.setRoleLevel(level);
        customerSalesChanceDto.setLoginUserID(loginUserID);

        // Stays null when isProgress is neither "1" nor "2", or when the 空 path finds no usable
        // pool; the result is then an empty list.
        List<CustomerSalesChanceDto> customerSalesChanceDtoSearchDate = null;
        if("空".equals(customerSalesChanceDto.getCompanyNameOne())){
            // 空 path: the first pool record's noChance string, together with all the records, goes
            // to indexNoChance. Its output is split on commas and rejoined by list2Str to form the
            // extra query argument.
            List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao.selectByPage(loginUserID);
            if(bcrmSalesPoolNoChances != null &&!bcrmSalesPoolNoChances.isEmpty()){
                String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
                if(!"".equals(noChance)){
                    String substring = salesChanceInter.indexNoChance(noChance,bcrmSalesPoolNoChances);
                    List<String> list = Arrays.asList(substring.split(","));
                    if("1".equals(customerSalesChanceDto.getIsProgress())){
                        customerSalesChanceDtoSearchDate = customerSalesChanceDao.selectByCompanyNameSearchDateToNumProjectWithNull(customerSalesChanceDto,StringUtil.list2Str(list));
                    }else if("2".equals(customerSalesChanceDto.getIsProgress())){
                        customerSalesChanceDtoSearchDate = customerSalesChanceDao.selectByCompanyNameSearchDateToNumProjectTwoWithNull(customerSalesChanceDto,StringUtil.list2Str(list));
                    }
                }
            }
        }else{
            // The non-空 path uses the plain query variants and passes null for the extra argument.
            if("1".equals(customerSalesChanceDto.getIsProgress())){
                customerSalesChanceDtoSearchDate = customerSalesChanceDao.selectByCompanyNameSearchDateToNumProject(customerSalesChanceDto,null);
            }else if("2".equals(customerSalesChanceDto.getIsProgress())){
                customerSalesChanceDtoSearchDate = customerSalesChanceDao.selectByCompanyNameSearchDateToNumProjectTwo(customerSalesChanceDto,null);
            }
        }
        List<CustomerSalesChanceDto> customerSalesChanceDtoList = new ArrayList<CustomerSalesChanceDto>();
        // First pass makes one detail query per candidate chance. Mode "1" keeps chances with no
        // entries in the range and mode "2" keeps those with at least one. The detail list is used
        // without a null check.
        if(customerSalesChanceDtoSearchDate != null &&!customerSalesChanceDtoSearchDate.isEmpty()){
            //按机会查询其在时间段内的日志
            for (CustomerSalesChanceDto salesChanceDto: customerSalesChanceDtoSearchDate){
                ChanceDailyDetailDto chanceDailyDetailDto = new ChanceDailyDetailDto();
                chanceDailyDetailDto.setChanceID(salesChanceDto.getID());
                chanceDailyDetailDto.setTransDateStart(customerSalesChanceDto.getTransDateStart());
                chanceDailyDetailDto.setTransDateEnd(customerSalesChanceDto.getTransDateEnd());
                List<ChanceDailyDetailDto> chanceDailyDetailDtos = bcrmChanceDailyDetailDao.selectByChanceId(chanceDailyDetailDto);
                if("1".equals(customerSalesChanceDto.getIsProgress())){
                    if(chanceDailyDetailDtos.isEmpty()){
                        customerSalesChanceDtoList.add(salesChanceDto);
                    }
                }else if ("2".equals(customerSalesChanceDto.getIsProgress())) {
                    if(!chanceDailyDetailDtos.isEmpty()){
                        customerSalesChanceDtoList.add(salesChanceDto);
                    }
                }
            }
            // Second pass builds one report row for each chance that survived the filter.
            if(customerSalesChanceDtoList != null &&!customerSalesChanceDtoList.isEmpty()){
                for (CustomerSalesChanceDto customerSales: customerSalesChanceDtoList){
                    int numChanceDaily = 0;
                    CustomerSalesChanceDto salesChanceDto = new CustomerSalesChanceDto();
                    salesChanceDto.setCreateUserID(customerSales.getManagerUserID());
                    salesChanceDto.setID(customerSales.getID());
                    //存入查询日报时间
                    salesChanceDto.setTransDateStart(customerSalesChanceDto.getTransDateStart());
                    salesChanceDto.setTransDateEnd(customerSalesChanceDto.getTransDateEnd());
                    // Entries for this chance written by its manager within the range; only
                    // non-null elements are counted as fillingTimes.
                    List<ChanceDailyDetailDto> chanceDailyDetailDtoList = bcrmChanceDailyDetailDao.selectByContentPersonSearchDate(salesChanceDto);
                    if(chanceDailyDetailDtoList != null&& !chanceDailyDetailDtoList.isEmpty()){
                        for (ChanceDailyDetailDto chanceDailyDetailDto:chanceDailyDetailDtoList){
                            if(chanceDailyDetailDto != null){
                                numChanceDaily++;
                            }
                        }
                    }
                    WithoutProgressDto withoutProgressDto = new WithoutProgressDto();
                    // Region comes from the chance's company id, which costs one or two remote
                    // calls per row.
                    withoutProgressDto.setRegion(GetDepartMentRegionName(customerSales.getCompanyID()));
                    withoutProgressDto.setFullName(customerSales.getManagerUserName());
                    withoutProgressDto.setFillingTimes(numChanceDaily);
                    withoutProgressDto.setProjectName(customerSales.getChanceName());

                    ChanceDailyDetailDto chanceDailyDetailDto = new ChanceDailyDetailDto();
                    chanceDailyDetailDto.setCreateUserID(customerSales.getManagerUserID());
                    chanceDailyDetailDto.setChanceID(customerSales.getID());
                    //存入查询日报时间
                    chanceDailyDetailDto.setTransDateStart(customerSalesChanceDto.getTransDateStart());
                    chanceDailyDetailDto.setTransDateEnd(customerSalesChanceDto.getTransDateEnd());
                    // Mode "1": the first row returned for the manager becomes lastContent, or 无进展
                    // when there are none; lastContentProject is blanked.
                    if("1".equals(customerSalesChanceDto.getIsProgress())){
                        List<ChanceDailyDetailDto> chanceDailyDetailDtos = bcrmChanceDailyDetailDao.selectByContentSearchDate(chanceDailyDetailDto);
                        if(chanceDailyDetailDtos != null &&!chanceDailyDetailDtos.isEmpty()){
                            withoutProgressDto.setLastContent(chanceDailyDetailDtos.get(0).getContent());
                        }else {
                            withoutProgressDto.setLastContent("无进展");
                        }
                        withoutProgressDto.setLastContentProject("");
                    }else if ("2".equals(customerSalesChanceDto.getIsProgress())) {
                        // Clearing the creator lets the mode "2" query match entries by anyone on
                        // the chance. Its first row fills lastContentProject, or 无项目进度 when there
                        // are none, and lastContent is blanked.
                        chanceDailyDetailDto.setCreateUserID(null);
                        List<ChanceDailyDetailDto> chanceDailyDetailDtos = bcrmChanceDailyDetailDao.selectByContentSearchDateYes(chanceDailyDetailDto);
                        if(chanceDailyDetailDtos != null &&!chanceDailyDetailDtos.isEmpty()){
                            withoutProgressDto.setLastContentProject(chanceDailyDetailDtos.get(0).getContent());
                        }else {
                            withoutProgressDto.setLastContentProject("无项目进度");
                        }
                        withoutProgressDto.setLastContent("");
                    }
                    withoutProgressDtoList.add(withoutProgressDto);
                }
            }
        }
        // Never null: when nothing matches, the empty list created above is returned.
        return withoutProgressDtoList;
    }

    /**
     * 根据value获取map的key集合
     */
    private <K, V> Set<K> getKeysByStream(Map<K, V> map, V value) {
        // Collects every key whose value equals the given one; Objects.equals also matches null
        // values. An empty map or no match yields an empty set.
        return map.entrySet().stream()
                .filter(kvEntry -> Objects.equals(kvEntry.getValue(), value))
                .map(Map.Entry::getKey)
                .collect(Collectors.toSet());
    }
}
