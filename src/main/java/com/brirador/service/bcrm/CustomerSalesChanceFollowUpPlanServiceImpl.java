/*
 * Pages through sales-chance follow-up plans and passes fetch, batch insert, update and delete
 * calls to the plan DAO. The paging method first narrows the search DTO using the session user and
 * an enterprise-level system parameter. It adds either region, chance-type and manager filters or
 * a remote list of organization ids. It then runs selectByPage twice on one PageInfo, once for
 * rows and once with searchList false for the total, and hands the rows to a private step that
 * fills display names and track text. Writes stamp the session user id, a remotely looked-up user
 * name and the current time into the enter fields.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerSalesChanceFollowUpPlanServiceInter;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDetailDao;
import com.brirador.dao.bcrm.CustomerSalesChanceFollowUpPlanDao;
import com.brirador.dto.bcrm.CustomerSalesChanceFollowUpPlanReturnDto;
import com.brirador.dto.bcrm.CustomerSalesChanceFollowUpPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerChanceTrackDetail;
import com.brirador.entity.bcrm.CustomerSalesChanceFollowUpPlan;
import com.brirador.entity.bcrm.CustomerSalesChanceFollowUpPlanDetail;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * ClassName: CustomerSalesChanceFollowUpPlanServiceImpl
 * Package: com.brirador.service.bcrm
 * Description:
 * 商机-跟进记录-计划实现类
 * </p>
 *
 */
@Service
public class CustomerSalesChanceFollowUpPlanServiceImpl implements CustomerSalesChanceFollowUpPlanServiceInter {

    @Autowired
    public CustomerSalesChanceFollowUpPlanDao followUpPlanDao;

    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;

    @Autowired
    private CustomerChanceTrackDetailDao customerChanceTrackDetailDao;

    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;

    /**
     * Entry point to remote system services: parameter values, user names and the department-user
     * mapping, all used below.
     */
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;

    /**
     * Mutates the passed search DTO and PageInfo in place and returns that same PageInfo after its
     * rows are enriched.
     */
    @Override
    public PageInfo<CustomerSalesChanceFollowUpPlanReturnDto> getCustomerSalesChanceFollowUpPlanByPage(CustomerSalesChanceFollowUpPlanSearchDto followUpPlanSearchDto, PageInfo pageInfo) {

        // A non-empty end date string D becomes D + " 23:59:59", so rows entered during the end
        // day fall inside the upper bound.
        String enterDate_end = followUpPlanSearchDto.getEnterDate_end();
        if (enterDate_end!=null && !"".equals(enterDate_end)) {
            enterDate_end = enterDate_end + " 23:59:59";
            followUpPlanSearchDto.setEnterDate_end(enterDate_end);
        }

        // The session user decides which rows are visible, either as the manager or through the
        // organizations it maintains.
        Long loginUserID = SessionUtil.getUserId();
        //跨组织使用
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L,1L,followUpPlanSearchDto.getEnterpriseId());
        // Values "1" and "3" (any case) skip the organization filter, and only "3" adds the
        // region, chance-type and manager filters. Null or any other value takes the else branch.
        if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
            if ("3".equalsIgnoreCase(useOrg)) {    //拓客组使用
                // The department row for the login user in this enterprise holds comma-separated
                // region and chance-type codes.
                BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID, followUpPlanSearchDto.getEnterpriseId());
                List<String> locationRegionList = new ArrayList<>();
                List<String> chanceTypeList = new ArrayList<>();

                if (customerDepartment != null) {
                    //负责片区
                    if (!StringUtils.isEmpty(customerDepartment.getLocationRegion())) {
                        // For example, "A,B" gives [A, B]. A blank value keeps the empty list, and
                        // Arrays.asList returns a fixed-size list.
                        locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
                    }
                    //商机类别
                    if (!StringUtils.isEmpty(customerDepartment.getChanceType())) {
                        chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
                    }
                }

                // Both lists are set even when no department row exists, so in that case the DAO
                // receives empty lists.
                followUpPlanSearchDto.setLocationRegionList(locationRegionList);
                followUpPlanSearchDto.setChanceTypeList(chanceTypeList);
                // The creator filter is cleared, so rows match on the login user as manager
                // instead.
                followUpPlanSearchDto.setCreateUserID(null);
                followUpPlanSearchDto.setManagerUserID(loginUserID);//客户经理
                followUpPlanSearchDto.setIsBrirador("1");//查询牛房的客户
            }
        } else {
            //获取组织结构ID集合：组织机构（维护）
            List<String> organizationIdList = systemRemoteHandle
                    .getSysDepartmentAndUserMiddleServiceInter()
                    .getMiddleDepartmentIdPersonal("350515", loginUserID.toString()
                            , followUpPlanSearchDto.getEnterpriseId());

            // Ids come from the remote department-user service for the login user under a fixed
            // code and this enterprise.
            followUpPlanSearchDto.setOrganizationIdList(organizationIdList);
        }
        // The PageInfo starts with an empty list and a zero count before the DAO runs.
        pageInfo.setList(new ArrayList<CustomerSalesChanceFollowUpPlanReturnDto>());
        pageInfo.setTotalCount(0L);
        // The first call, with the default search flag, fetches the rows for the requested page.
        List<CustomerSalesChanceFollowUpPlanReturnDto> customerSalesChanceFollowUpPlanReturnDtoList = followUpPlanDao.selectByPage(followUpPlanSearchDto, pageInfo);
        pageInfo.setList(customerSalesChanceFollowUpPlanReturnDtoList);
        // With searchList false, the same query is run again, and the pageCount on its first
        // returned row becomes the total count.
        pageInfo.setSearchList(false);
        customerSalesChanceFollowUpPlanReturnDtoList = followUpPlanDao.selectByPage(followUpPlanSearchDto, pageInfo);
        pageInfo.setTotalCount(customerSalesChanceFollowUpPlanReturnDtoList.get(0).getPageCount());

        // Enrichment edits the page rows from the first query in place, because the list stored in
        // pageInfo is that same list.
        assemableFollowUpPlanDto(pageInfo.getList(),"");
        return pageInfo;
    }

    @Override
    public CustomerSalesChanceFollowUpPlanReturnDto getCustomerSalesChanceFollowUpPlanById(Long id) {
        return followUpPlanDao.selectById(id);
    }

    /**
     * Properties are copied by matching names from each detail onto a new plan. All rows share one
     * user id, one user name and one timestamp and are saved in a single batch insert. A null or
     * empty detail list inserts nothing.
     */
    @Override
    public void addCustomerSalesChanceFollowUpPlan(CustomerSalesChanceFollowUpPlan followUpPlan) {

        //每条计划明细都插入为一条新的计划，已存在的计划不在此修改

        List<CustomerSalesChanceFollowUpPlanDetail> followUpPlanDetailList = followUpPlan.getFollowUpPlanDetailList();
        List<CustomerSalesChanceFollowUpPlan> chanceFollowUpPlanList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(followUpPlanDetailList)) {
            Long userId = SessionUtil.getUserId();
            // The user name is looked up remotely once for the whole batch, not once per detail.
            String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
            // One Date instance gives every row in the batch the same enter time.
            Date date = new Date();
            for(CustomerSalesChanceFollowUpPlanDetail followUpPlanDetail : followUpPlanDetailList) {
                CustomerSalesChanceFollowUpPlan chanceFollowUpPlan = new CustomerSalesChanceFollowUpPlan();
                BeanUtils.copyProperties(followUpPlanDetail, chanceFollowUpPlan);
                //添加审计信息
                chanceFollowUpPlan.setEnterId(userId);
                chanceFollowUpPlan.setEnterName(userName);
                chanceFollowUpPlan.setEnterDate(date);
                chanceFollowUpPlanList.add(chanceFollowUpPlan);
            }
            followUpPlanDao.insertBatch(chanceFollowUpPlanList);
        }
    }

    @Override
    public void updateCustomerSalesChanceFollowUpPlan(CustomerSalesChanceFollowUpPlan followUpPlan) {
        // The enter fields are overwritten on each update, so they record the last editor and
        // time, not the creator.
        followUpPlan.setEnterId(SessionUtil.getUserId());
        followUpPlan.setEnterName(systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId()));
        followUpPlan.setEnterDate(new Date());
        followUpPlanDao.update(followUpPlan);
    }

    @Override
    public void deleteCustomerSalesChanceFollowUpPlan(Long id) {
        followUpPlanDao.deleteById(id);
    }

    @Override
    public void deleteCustomerSalesChanceFollowUpPlanByIds(List<Long> ids) {
        followUpPlanDao.deleteByIds(ids);
    }

    /**
     * Fills manager names, parameter display names and, when the parameter is "3", track text onto
     * each row in place.
     */
    private void assemableFollowUpPlanDto(List<CustomerSalesChanceFollowUpPlanReturnDto> orign, String userName) {
        // The first row's enterprise id scopes every parameter lookup. An empty list leaves it at
        // 0L.
        Long enterpriseId=0L;
        if(orign!=null&&orign.size()>0) {
            enterpriseId = orign.get(0).getEnterpriseId();
        }
        List<SysUserDto> userlist = null;
        Map<Long, SysUserDto> sysUserMap = null;
        // Manager ids are de-duplicated so the user names come from one remote call.
        List<Long> list = orign.stream().map(CustomerSalesChanceFollowUpPlanReturnDto::getManagerUserId).distinct().collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(list)) {
            userlist = systemRemoteHandle.getSysUserServiceInter().getSysUserDtosByIds(list);
            // The merge function keeps the later user on a duplicate id instead of throwing
            // IllegalStateException.
            sysUserMap = userlist.stream().collect(Collectors.toMap(SysUser::getUserId, Function.identity(),(v1, v2) -> v2));
        }

        //获取词汇
        List<SysParamValue> sourcesOfCluesList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051533L, enterpriseId);
        // Each list holds the parameter values for one type id in this enterprise. A row code is
        // matched case-insensitively against paramValue to find its paramValueName.
        List<SysParamValue> chanceRankList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051534L, enterpriseId);
        List<SysParamValue> projectPhaseList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051535L, enterpriseId);
        List<SysParamValue> locationRegionList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050531L, enterpriseId);
        List<SysParamValue> chanceTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051536L, enterpriseId);

        List<CustomerSalesChanceFollowUpPlanReturnDto> result = new ArrayList<>();

        Map<Long, CustomerChanceTrack> customerChanceTrackMap = null;
        Map<Long, CustomerChanceTrackDetail> customerChanceTrackDetailMap = null;
        //跨组织使用
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L,1L,enterpriseId);
        // Track maps are built only for "3" with rows present. Other values leave both maps null.
        if ("3".equalsIgnoreCase(useOrg) && !CollectionUtils.isEmpty(orign)) {
            List<Long> idList = orign.stream().map(CustomerSalesChanceFollowUpPlan::getChanceId).distinct().collect(Collectors.toList());
            List<CustomerChanceTrack> byChanceIdList = customerChanceTrackDao.getByChanceIdList(idList);
            // The map is keyed by chance id. When several tracks share a chance, the last one in
            // DAO order wins.
            customerChanceTrackMap = byChanceIdList.stream().collect(Collectors.toMap(CustomerChanceTrack::getChanceID, Function.identity(),(v1, v2) -> v2));

            List<Long> trackIdList = byChanceIdList.stream().map(CustomerChanceTrack::getID).distinct().collect(Collectors.toList());
            // Details are fetched by track id but keyed by chance id, so again the last detail per
            // chance wins.
            List<CustomerChanceTrackDetail> byTrackIdList = customerChanceTrackDetailDao.getByTrackIdList(trackIdList);
            customerChanceTrackDetailMap = byTrackIdList.stream().collect(Collectors.toMap(CustomerChanceTrackDetail::getChanceId, Function.identity(),(v1, v2) -> v2));
        }
        //加上客户经理姓名和词汇名称
        for (CustomerSalesChanceFollowUpPlanReturnDto temp : orign) {
            SysUserDto sysUserDto = sysUserMap.get(temp.getManagerUserId());
            if (sysUserDto != null) {
                temp.setManagerUserName(sysUserDto.getUserName());
            }
            //跨组织使用
            if ("3".equalsIgnoreCase(useOrg)) {
                // The track is looked up by the row's chance id, and a missing track leaves
                // followThrough unchanged.
                CustomerChanceTrack customerChanceTrack = customerChanceTrackMap.get(temp.getChanceId());
                if (customerChanceTrack != null) {
                    if(StringUtils.isEmpty(customerChanceTrack.getTrackTitle())){
                        // Without a title the text is user name + content. With title T it is user
                        // name + "与" + T + content, so U, T, C give "U与TC".
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName()+customerChanceTrack.getTrackContent());
                    }else {
                        temp.setFollowThrough(customerChanceTrack.getTrackUserName()+"与"+customerChanceTrack.getTrackTitle()+customerChanceTrack.getTrackContent());
                    }
                }
                CustomerChanceTrackDetail customerChanceTrackDetail = customerChanceTrackDetailMap.get(temp.getChanceId());
                if (customerChanceTrackDetail != null) {
                    // Progress, risk and next-step fields are copied only when a detail exists for
                    // this chance.
                    temp.setCurrentProgress(customerChanceTrackDetail.getCurrentProgress());
                    temp.setRiskOversight(customerChanceTrackDetail.getRiskOversight());
                    temp.setNextStepPlan(customerChanceTrackDetail.getNextStepPlan());
                }
            }

            //线索来源
            if (!StringUtils.isEmpty(temp.getSourcesOfClues())) {
                // This is a linear scan where the first match wins. If no value matches, the
                // display name stays unset, and the four lookups below follow the same rule.
                for (SysParamValue temp1 : sourcesOfCluesList) {
                    if (temp1.getParamValue().equalsIgnoreCase(temp.getSourcesOfClues())) {
                        temp.setSourcesOfCluesName(temp1.getParamValueName());
                        break;
                    }
                }
            }
            //商机级别
            if (!StringUtils.isEmpty(temp.getChanceRank())) {
                for (SysParamValue temp1 : chanceRankList) {
                    if (temp1.getParamValue().equalsIgnoreCase(temp.getChanceRank())) {
                        temp.setChanceRankName(temp1.getParamValueName());
                        break;
                    }
                }
            }
            //建设阶段
            if (!StringUtils.isEmpty(temp.getProjectPhase())) {
                for (SysParamValue temp1 : projectPhaseList) {
                    if (temp1.getParamValue().equalsIgnoreCase(temp.getProjectPhase())) {
                        temp.setProjectPhaseName(temp1.getParamValueName());
                        break;
                    }
                }
            }
            //所在片区
            if (!StringUtils.isEmpty(temp.getLocationRegion())) {
                for (SysParamValue temp1 : locationRegionList) {
                    if (temp1.getParamValue().equalsIgnoreCase(temp.getLocationRegion())) {
                        temp.setLocationRegionName(temp1.getParamValueName());
                        break;
                    }
                }
            }
            //商机类别
            if (!StringUtils.isEmpty(temp.getChanceType())) {
                for (SysParamValue temp1 : chanceTypeList) {
                    if (temp1.getParamValue().equalsIgnoreCase(temp.getChanceType())) {
                        temp.setChanceTypeName(temp1.getParamValueName());
                        break;
                    }
                }
            }
            // Each row is appended after its fields are filled, in the original page order.
            result.add(temp);
        }
    }

}
