/*
 * Serves customer visit plans through four operations: a paged search, a read by id that attaches
 * the plan's details, an add and an update. The search narrows results by the caller's
 * organization setting and region assignment, then turns each row's region codes into names. Both
 * writes first stamp the plan with the logged-in user as follow person. They then require every
 * listed customer to already have scanning-plan details before anything is written. For each
 * detail they copy visit data onto the customer through updateCustomer and may log a track entry
 * through insertTrackDetail, and validation failures come back in the returned Message.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerVisitPlanServiceInter;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.BcrmCustomerTrackDetailDao;
import com.brirador.dao.bcrm.CustomerScanningPlanDetailDao;
import com.brirador.dao.bcrm.CustomerVisitPlanDao;
import com.brirador.dao.bcrm.CustomerVisitPlanDetailDao;
import com.brirador.dto.bcrm.BcrmCustomerDepartmentDto;
import com.brirador.dto.bcrm.CustomerVisitPlanReturnDto;
import com.brirador.dto.bcrm.CustomerVisitPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerScanningPlanDetail;
import com.brirador.entity.bcrm.CustomerTrackDetail;
import com.brirador.entity.bcrm.CustomerVisitPlan;
import com.brirador.entity.bcrm.CustomerVisitPlanDetail;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 公客拜访计划Service实现
 * @FILE_NAME：CustomerVisitPlanServiceImpl
 *
 */
@Service
public class CustomerVisitPlanServiceImpl implements CustomerVisitPlanServiceInter {

    @Autowired
    public CustomerVisitPlanDao customerVisitPlanDao;

    @Autowired
    public CustomerVisitPlanDetailDao customerVisitPlanDetailDao;

    /**
     * Read only as a precondition: a customer with no scanning-plan detail blocks both add and
     * update.
     */
    @Autowired
    private CustomerScanningPlanDetailDao customerScanningPlanDetailDao;

    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;

    /**
     * Gives access to system parameters, user names and department membership, which the search
     * and the writes use for filtering and stamping.
     */
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmCustomerDao customerDao;

    /**
     * Receives the track entries that insertTrackDetail builds from non-empty detail track
     * content.
     */
    @Autowired
    private BcrmCustomerTrackDetailDao  bcrmCustomerTrackDetailDao;

    /**
     * Fills the search DTO with access filters, runs the paged query, adds readable region names
     * to each row, and then runs the query a second time to obtain the total count.
     */
    @Override
    public PageInfo<CustomerVisitPlanReturnDto> getCustomerVisitPlanByPage(CustomerVisitPlanSearchDto customerVisitPlanSearchDto, PageInfo pageInfo) {
        String enterDate_end = customerVisitPlanSearchDto.getPlannedVisitTime_end();
        // The end bound is only extended when present, so a day-only value becomes that day plus "
        // 23:59:59" and rows planned at any time on the last day still match.
        if (enterDate_end != null && !"".equals(enterDate_end)) {
            enterDate_end += " 23:59:59";
            customerVisitPlanSearchDto.setPlannedVisitTime_end(enterDate_end);
        }
        Long loginUserID = SessionUtil.getUserId();
        String useOrg = this.systemRemoteHandle.getSysParamServiceInter().
                getParamValueByTypeIdAndValueId(9999999L, 1L,customerVisitPlanSearchDto.getEnterpriseId());
        // A parameter value of "1" or "3" skips the department-based organization filter; only "3"
        // adds region, chance-type and manager filters, so "1" leaves the DTO unchanged here, and
        // null or any other value filters by the user's middle departments.
        if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
            if("3".equalsIgnoreCase(useOrg)){
                BcrmCustomerDepartment customerDepartment = this.customerDepartmentDao.
                        selectByUserId(loginUserID,customerVisitPlanSearchDto.getEnterpriseId());

                List<String> personRegionList = new ArrayList<>();
                List<String> chanceTypeList = new ArrayList<>();
                // With no department record, or empty fields, the filter lists stay empty rather
                // than null.
                if (customerDepartment != null) {
                    if (!StringUtils.isEmpty(customerDepartment.getPersonRegion())) {
                        personRegionList = Arrays.asList(customerDepartment.getPersonRegion().split(","));
                    }
                    if (!StringUtils.isEmpty(customerDepartment.getChanceType())) {
                        chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
                    }
                }
                customerVisitPlanSearchDto.setPersonRegionList(personRegionList);
                customerVisitPlanSearchDto.setChanceTypeList(chanceTypeList);
                //置空创建人
                customerVisitPlanSearchDto.setCreateUserID(null);
                customerVisitPlanSearchDto.setManagerUserID(loginUserID);
                customerVisitPlanSearchDto.setIsBrirador("1");
            }
        } else {
            List<String> organizationIdList = this.systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().
                    getMiddleDepartmentIdPersonal("350515",loginUserID.toString(),customerVisitPlanSearchDto.getEnterpriseId());
            customerVisitPlanSearchDto.setOrganizationIdList(organizationIdList);
        }
        // The department record is looked up again here, independently of the "3" branch, to
        // collect the users whose plans the caller may see.
        BcrmCustomerDepartment  bcrmCustomerDepartment = customerDepartmentDao.selectByUserId(loginUserID,
                customerVisitPlanSearchDto.getEnterpriseId());
        List<BcrmCustomerDepartmentDto> bcrmCustomerDepartmentDtos = new ArrayList<>();
        int isSelect = 0;
        if (bcrmCustomerDepartment!=null){
            String personRegions = bcrmCustomerDepartment.getPersonRegion();
            if (!StringUtils.isEmpty(personRegions)) {
                List<String> personRegionList = Arrays.asList(personRegions.split(","));
                // An empty or "-1" requested region means all of the caller's regions: departments
                // are gathered region by region, so a user appearing under two regions is added
                // twice and deduplicated later.
                if (StringUtils.isEmpty(customerVisitPlanSearchDto.getPersonRegion())
                        || "-1".equals(customerVisitPlanSearchDto.getPersonRegion())) {
                    for (String personRegion : personRegionList) {
                        List<BcrmCustomerDepartmentDto> bcrmCustomerDepartmentDtos1 = customerDepartmentDao.
                                selectByPersonRegion(personRegion, customerVisitPlanSearchDto.getEnterpriseId());
                        bcrmCustomerDepartmentDtos.addAll(bcrmCustomerDepartmentDtos1);
                    }
                    customerVisitPlanSearchDto.setBcrmCustomerDepartmentDtos(bcrmCustomerDepartmentDtos);
                } else {
                    customerVisitPlanSearchDto.setBcrmCustomerDepartmentDtos(
                            customerDepartmentDao.selectByPersonRegion(customerVisitPlanSearchDto.getPersonRegion(),
                                    customerVisitPlanSearchDto.getEnterpriseId()));
                    // Marks that a specific region was requested, so an empty result for it must
                    // not fall back to the caller's own id.
                    isSelect = 1;
                }
            }
        }

        // Example: departments for users 4, 4 and 9 give a user list of 4 and 9; with no
        // departments and no specific region the list is just the logged-in user, and with a
        // specific region that found nothing the list is left as it arrived.
        if (!CollectionUtils.isEmpty(customerVisitPlanSearchDto.getBcrmCustomerDepartmentDtos())) {
            List<Long> userIdList = customerVisitPlanSearchDto.getBcrmCustomerDepartmentDtos()
                    .stream().map(BcrmCustomerDepartment::getUserId).distinct().collect(Collectors.toList());
            customerVisitPlanSearchDto.setUserIdList(userIdList);
        } else if (isSelect == 0){
            customerVisitPlanSearchDto.setUserIdList(Collections.singletonList(loginUserID));
        }

        List<SysParamValue> personRegionNameList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050531L,customerVisitPlanSearchDto.getEnterpriseId());
        // Keyed by parameter value; if two entries share a value the later one wins.
        Map<String, SysParamValue> personRegionMap = personRegionNameList.stream()
                .collect(Collectors.toMap(SysParamValue::getParamValue,Function.identity(),(v1,v2)->v2));

        // The page is reset before the query so a failure leaves an empty result rather than stale
        // rows.
        pageInfo.setList(new ArrayList<>());
        pageInfo.setTotalCount(0L);
        List<CustomerVisitPlanReturnDto> customerVisitPlanReturnDtos = customerVisitPlanDao.
                selectByPage(customerVisitPlanSearchDto, pageInfo);
        if (!CollectionUtils.isEmpty(customerVisitPlanReturnDtos)) {
            for (CustomerVisitPlanReturnDto dto : customerVisitPlanReturnDtos) {
                String personRegion = null;
                if (!com.alibaba.druid.util.StringUtils.isEmpty(dto.getPersonRegion())) {
                    // Example: codes "a,b" where only "b" is in the map give the name of "b"
                    // alone; if no code matches, the name stays null.
                    List<String> personRegionList = Arrays.asList(dto.getPersonRegion().split(","));
                    for (String region : personRegionList) {
                        SysParamValue sysParamValue = personRegionMap.get(region);
                        if (sysParamValue!= null) {
                            if (com.alibaba.druid.util.StringUtils.isEmpty(personRegion)) {
                                personRegion = sysParamValue.getParamValueName();
                            } else {
                                personRegion+= ","+sysParamValue.getParamValueName();
                            }
                        }
                    }
                    dto.setPersonRegionName(personRegion);
                }
            }
        }

        pageInfo.setList(new ArrayList<>());
        pageInfo.setTotalCount(0L);
        pageInfo.setList(customerVisitPlanReturnDtos);
        // The second query runs with the search-list flag cleared, and the page count on its first
        // row becomes the total.
        pageInfo.setSearchList(false);
        pageInfo.setTotalCount(customerVisitPlanDao.selectByPage(customerVisitPlanSearchDto, pageInfo).get(0).getPageCount());
        return pageInfo;
    }

    /**
     * Combines the plan header with the detail rows stored under the same id.
     */
    @Override
    public CustomerVisitPlanReturnDto getCustomerVisitPlanById(Long id) {
        // 获取公客拜访计划 DTO
        CustomerVisitPlanReturnDto customerVisitPlanReturnDto = customerVisitPlanDao.selectById(id);

        // 获取公客拜访计划明细列表
        List<CustomerVisitPlanDetail> customerVisitPlanDetails = customerVisitPlanDetailDao.selectByVisitPlanId(id);
        // 将公客拜访计划明细列表设置到 DTO
        customerVisitPlanReturnDto.setCustomerVisitPlanDetailList(customerVisitPlanDetails);

        return customerVisitPlanReturnDto;
    }

    /**
     * Validates the details, then inserts the plan before its details so each detail can carry the
     * new plan id; a plan with no details is inserted directly.
     */
    @Override
    public Message addCustomerVisitPlan(CustomerVisitPlan customerVisitPlan) {
        Message message = new Message();
        message.setSuccess(true);

        // 获取当前登录用户 ID，并设置为拜访计划的跟进人
        Long userId  = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().
                getSysUserNameByUserId(SessionUtil.getUserId());
        // The follow person always comes from the session, overriding whatever the caller
        // supplied.
        customerVisitPlan.setFollowPersonId(userId);
        customerVisitPlan.setFollowPersonName(userName);

        // 获取拜访计划明细列表
        List<CustomerVisitPlanDetail> customerVisitPlanDetailList = customerVisitPlan.getCustomerVisitPlanDetailList();

        if (!CollectionUtils.isEmpty(customerVisitPlanDetailList)) {

            // 判断客户是否有重复选择
            List<Long> customerIdList = customerVisitPlanDetailList
                    .stream().map(CustomerVisitPlanDetail::getCustomerId).distinct().collect(Collectors.toList());
            // Example: details for customers 5, 5 and 7 give two distinct ids against three
            // details, so the plan is rejected before any write.
            if (customerIdList.size() != customerVisitPlanDetailList.size()) {
                message.setSuccess(false);
                message.setErrMessage("一个拜访计划不能重复选择客户！");
                return message;
            }

            // 获取公客扫描计划明细列表
            List<CustomerScanningPlanDetail> byCustomerIdList = customerScanningPlanDetailDao
                    .getByCustomerIdList(customerIdList);
            // 使用客户 ID 将公客扫描计划明细分组
            Map<Long, List<CustomerScanningPlanDetail>> scanningPlanDetailMap = byCustomerIdList.stream()
                    .collect(Collectors.groupingBy(CustomerScanningPlanDetail::getCustomerId));

            // 获取客户列表
            List<Customer> byIdList = customerDao.getByIdList(customerIdList);
            // 使用客户 ID 将客户列表转换为 Map
            Map<Long, Customer> customerMap = byIdList.stream()
                    .collect(Collectors.toMap(Customer::getId,Function.identity(),(v1,v2)->v2));

            // 遍历拜访计划明细列表
            for (CustomerVisitPlanDetail customerVisitPlanDetail : customerVisitPlanDetailList) {
                // 根据客户 ID 获取对应的公客扫描计划明细
                List<CustomerScanningPlanDetail> customerScanningPlanDetails = scanningPlanDetailMap
                        .get(customerVisitPlanDetail.getCustomerId());

                // 如果未找到对应的公客扫描计划
                if (CollectionUtils.isEmpty(customerScanningPlanDetails)) {
                    // 获取对应的客户信息
                    Customer customer = customerMap.get(customerVisitPlanDetail.getCustomerId());
                    // The first customer without scanning-plan details stops the whole add; since
                    // checking precedes every insert, nothing is written in that case.
                    message.setSuccess(false);
                    message.setErrMessage("客户名称【" + customer.getCustomerName() + "】未建立公客扫描计划，请先建立公客扫描计划再建立公客拜访计划！");
                    return message;
                }
            }

            // 插入拜访计划并获取主键 ID
            customerVisitPlanDao.insert(customerVisitPlan);

            // Runs after the plan insert because setVisitPlanId needs the generated id; each
            // customer is updated and, with no prior details to compare, any non-empty track
            // content is logged.
            for (CustomerVisitPlanDetail customerVisitPlanDetail : customerVisitPlanDetailList) {
                // 设置拜访计划明细关联的拜访计划 ID
                customerVisitPlanDetail.setVisitPlanId(customerVisitPlan.getId());

                // 更新客户信息
                updateCustomer(customerVisitPlan, customerMap, customerVisitPlanDetail);

                // 插入跟踪明细
                insertTrackDetail(customerVisitPlan, customerVisitPlanDetail, null);
            }

            // 批量插入拜访计划明细
            customerVisitPlanDetailDao.insertBatch(customerVisitPlanDetailList);
        } else {
            // 插入拜访计划并获取主键 ID
            customerVisitPlanDao.insert(customerVisitPlan);
        }
        // Success stays true unless one of the two validation returns above was taken.
        return message;
    }

    /**
     * Unlike add, duplicates are not rejected here, and the plan row itself is updated after its
     * details, even when the detail list is empty.
     */
    @Override
    public Message updateCustomerVisitPlan(CustomerVisitPlan customerVisitPlan) {
        Message message = new Message();
        message.setSuccess(true);

        // 获取当前登录用户 ID，并设置为拜访计划的跟进人
        Long userId  = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().
                getSysUserNameByUserId(SessionUtil.getUserId());
        // The update also reassigns the follow person to the current session user.
        customerVisitPlan.setFollowPersonId(userId);
        customerVisitPlan.setFollowPersonName(userName);

        // 获取拜访计划明细列表
        List<CustomerVisitPlanDetail> customerVisitPlanDetailList = customerVisitPlan.getCustomerVisitPlanDetailList();

        if (!CollectionUtils.isEmpty(customerVisitPlanDetailList)) {
            // 获取客户 ID 列表
            List<Long> customerIdList = customerVisitPlanDetailList
                    .stream()
                    .map(CustomerVisitPlanDetail::getCustomerId).distinct().collect(Collectors.toList());

            // 获取公客扫描计划明细列表
            List<CustomerScanningPlanDetail> byCustomerIdList = customerScanningPlanDetailDao
                    .getByCustomerIdList(customerIdList);
            // 使用客户 ID 将公客扫描计划明细分组
            Map<Long, List<CustomerScanningPlanDetail>> scanningPlanDetailMap = byCustomerIdList.stream()
                    .collect(Collectors.groupingBy(CustomerScanningPlanDetail::getCustomerId));

            // 获取公客拜访计划明细列表
            List<CustomerVisitPlanDetail> byCustomerIdList1 = customerVisitPlanDetailDao
                    .getByCustomerIdList(customerIdList);
            // 使用客户 ID 将公客拜访计划明细转换为 Map
            Map<Long, CustomerVisitPlanDetail> visitPlanDetailMap = byCustomerIdList1.stream()
                    .collect(Collectors.toMap(CustomerVisitPlanDetail::getCustomerId,Function.identity(),(v1,v2)->v2));

            // 获取客户列表
            List<Customer> byIdList = customerDao.getByIdList(customerIdList);
            // 使用客户 ID 将客户列表转换为 Map
            Map<Long, Customer> customerMap = byIdList.stream()
                    .collect(Collectors.toMap(Customer::getId,Function.identity(),(v1,v2)->v2));
            // 遍历拜访计划明细列表
            for (CustomerVisitPlanDetail customerVisitPlanDetail : customerVisitPlanDetailList) {
                // 根据客户 ID 获取对应的公客扫描计划明细
                List<CustomerScanningPlanDetail> customerScanningPlanDetails = scanningPlanDetailMap
                        .get(customerVisitPlanDetail.getCustomerId());

                // 如果未找到对应的公客扫描计划
                if (CollectionUtils.isEmpty(customerScanningPlanDetails)) {
                    // 获取对应的客户信息
                    Customer customer = customerMap.get(customerVisitPlanDetail.getCustomerId());
                    // The scanning-plan check runs for every detail before any customer, track or
                    // detail write, so a rejection leaves stored data unchanged.
                    message.setSuccess(false);
                    message.setErrMessage("客户名称【" + customer.getCustomerName() + "】未建立公客扫描计划，请先建立公客扫描计划再建立公客拜访计划！");
                    return message;
                }
            }
            // Stored details fetched by customer id let insertTrackDetail skip track entries whose
            // content has not changed; when several stored details share a customer, the last one
            // fetched is used for the comparison.
            for (CustomerVisitPlanDetail customerVisitPlanDetail : customerVisitPlanDetailList) {
                updateCustomer(customerVisitPlan, customerMap, customerVisitPlanDetail);

                // 插入跟踪明细
                insertTrackDetail(customerVisitPlan, customerVisitPlanDetail, visitPlanDetailMap);
                // 更新公客拜访计划明细; a detail without an id is new to the plan and is inserted under it
                if (customerVisitPlanDetail.getId() == null) {
                    // A new detail is linked to the plan being updated, whose id must therefore be
                    // set on the incoming plan.
                    customerVisitPlanDetail.setVisitPlanId(customerVisitPlan.getId());
                    customerVisitPlanDetailDao.insert(customerVisitPlanDetail);
                } else {
                    customerVisitPlanDetailDao.update(customerVisitPlanDetail);
                }
            }
        }
        // 更新公客拜访计划
        customerVisitPlanDao.update(customerVisitPlan);
        return message;
    }

    /**
     * 更新客户信息
     * @param customerVisitPlan 公客拜访计划
     * @param customerMap 客户 ID 与客户的 Map
     * @param customerVisitPlanDetail 拜访计划明细
     */
    private void updateCustomer(CustomerVisitPlan customerVisitPlan, Map<Long, Customer> customerMap, CustomerVisitPlanDetail customerVisitPlanDetail) {
        // 获取对应的客户信息
        Customer customer = customerMap.get(customerVisitPlanDetail.getCustomerId());
        // Customers not returned by the lookup are skipped silently, and the other fields are
        // copied as given, including null values; a project status of "-1" is the one value that
        // leaves the customer's current status in place.
        if (customer != null) {
            // 更新客户的计划拜访时间
            customer.setPlannedVisitTime(customerVisitPlan.getPlannedVisitTime());
            // 更新客户的实际拜访时间
            customer.setActualVisitTime(customerVisitPlanDetail.getActualVisitTime());
            // 更新客户的客户成熟度
            customer.setCustomerMaturity(customerVisitPlanDetail.getCustomerMaturity());
            // 更新客户的扫描状态
            customer.setScanStatus(customerVisitPlanDetail.getScanStatus());
            // 更新客户的项目状态
            if(!"-1".equals(customerVisitPlanDetail.getProjectStatus()))
                customer.setProjectStatus(customerVisitPlanDetail.getProjectStatus());
            // 更新客户的跟踪内容
            customer.setTrackContent(customerVisitPlanDetail.getTrackContent());
            // 更新客户的跟踪人ID
            customer.setFollowPersonId(customerVisitPlan.getFollowPersonId());
            // 更新客户的跟踪人姓名
            customer.setFollowPersonName(customerVisitPlan.getFollowPersonName());
            // Manager fields receive the same follow person as the tracking fields, so saving a
            // plan makes the session user both follower and manager of each listed customer.
            customer.setManagerUserId(customerVisitPlan.getFollowPersonId());
            customer.setManagerUserName(customerVisitPlan.getFollowPersonName());
            // 更新客户信息

            customerDao.updateOpenSeaPool(customer);
        }
    }

    /**
     * Builds a track entry only for non-empty detail content; a null map, as passed by add, always
     * inserts it, while a map, as passed by update, inserts only when no stored detail exists for
     * the customer or its content differs.
     */
    private void insertTrackDetail(CustomerVisitPlan customerVisitPlan,CustomerVisitPlanDetail customerVisitPlanDetail, Map<Long, CustomerVisitPlanDetail> visitPlanDetailMap) {
        // 如果没有跟踪内容，则无需插入详细跟踪记录
        if (!StringUtils.isEmpty(customerVisitPlanDetail.getTrackContent())) {
            CustomerTrackDetail trackDetail = new CustomerTrackDetail();
            trackDetail.setCustomerId(customerVisitPlanDetail.getCustomerId());
            trackDetail.setTrackUserId(customerVisitPlan.getFollowPersonId());
            // A null or empty follow-person name is stored as an empty string, here and for the
            // creator name below.
            trackDetail.setTrackUserName(StringUtils.isEmpty(customerVisitPlan.getFollowPersonName())? "" :customerVisitPlan.getFollowPersonName());
            trackDetail.setTrackDate(new Date());
            // The prefix marks entries that came from a visit plan.
            trackDetail.setTrackContent("【公客拜访计划】"+customerVisitPlanDetail.getTrackContent());
            trackDetail.setCreateUserId(customerVisitPlan.getFollowPersonId());
            trackDetail.setCreateUserName(StringUtils.isEmpty(customerVisitPlan.getFollowPersonName())? "" :customerVisitPlan.getFollowPersonName());
            trackDetail.setCreateDate(new Date());
            // The comparison is exact, so a whitespace-only change in track content still produces
            // a new entry.
            if (visitPlanDetailMap != null) {
                CustomerVisitPlanDetail visitPlanDetail = visitPlanDetailMap.get(customerVisitPlanDetail.getCustomerId());
                // 如果当前拜访明细的跟踪内容与数据库中已存在的跟踪内容不一致，则插入跟踪详情
                if (visitPlanDetail == null
                        || !customerVisitPlanDetail.getTrackContent().equals(visitPlanDetail.getTrackContent())) {
                    // 插入跟踪详情
                    bcrmCustomerTrackDetailDao.insert(trackDetail);
                }
            }else{
                // 插入跟踪详情
                bcrmCustomerTrackDetailDao.insert(trackDetail);
            }

        }
    }
}
