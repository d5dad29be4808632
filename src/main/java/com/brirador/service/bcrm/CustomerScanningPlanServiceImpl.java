/*
 * Manages customer scanning plans: a paged search, a fetch by id with its detail rows, add and
 * update, and delete. The paged search first rewrites the caller's search object in place, adding
 * an end-of-day time, organization or manager filters and a list of user ids, then queries, then
 * turns region codes into names. Add and update make the login user the follower. They reject any
 * customer that already has a visit plan detail, and only then write. For each detail they copy
 * its fields onto the customer row and may log a track entry.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerScanningPlanServiceInter;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.BcrmCustomerTrackDetailDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerScanningPlanDao;
import com.brirador.dao.bcrm.CustomerScanningPlanDetailDao;
import com.brirador.dao.bcrm.CustomerVisitPlanDetailDao;
import com.brirador.dto.bcrm.BcrmCustomerDepartmentDto;
import com.brirador.dto.bcrm.CustomerScanningPlanReturnDto;
import com.brirador.dto.bcrm.CustomerScanningPlanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerScanningPlan;
import com.brirador.entity.bcrm.CustomerScanningPlanDetail;
import com.brirador.entity.bcrm.CustomerTrackDetail;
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

@Service
public class CustomerScanningPlanServiceImpl implements CustomerScanningPlanServiceInter {

    @Autowired
    public CustomerScanningPlanDao customerScanningPlanDao;
    @Autowired
    public CustomerScanningPlanDetailDao customerScanningPlanDetailDao;
    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;
    @Autowired
    public CustomerVisitPlanDetailDao customerVisitPlanDetailDao;

    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;
    /**
     * Supplies the remote system parameter, department and user services used for search scoping,
     * region names and follower names.
     */
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;
    @Autowired
    private BcrmCustomerDao customerDao;
    @Autowired
    private BcrmCustomerTrackDetailDao bcrmCustomerTrackDetailDao;

    @Override
    public PageInfo<CustomerScanningPlanReturnDto> getCustomerScanningPlanByPage(CustomerScanningPlanSearchDto customerScanningPlanSearchDto, PageInfo pageInfo) {
        String enterDate_end = customerScanningPlanSearchDto.getPlannedContactTime_end();
        // A day-only end value such as "X" becomes "X 23:59:59" so rows through the whole end day
        // still match; a null or empty value is left as it is.
        if (enterDate_end != null && !"".equals(enterDate_end)) {
            enterDate_end = enterDate_end + " 23:59:59";
            customerScanningPlanSearchDto.setPlannedContactTime_end(enterDate_end);
        }

        Long loginUserID = SessionUtil.getUserId();
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L, customerScanningPlanSearchDto.getEnterpriseId());
        // Values "1" and "3" skip the organization filter, and only "3" adds the region, chance
        // type and manager filters below. Any other value, including null, takes the else branch.
        if (useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
            if ("3".equalsIgnoreCase(useOrg)) {
                // With no department row, or empty fields in it, the lists stay empty but are
                // still set on the dto. The creator filter is cleared and the login user becomes
                // the manager filter.
                BcrmCustomerDepartment customerDepartment = this.customerDepartmentDao.selectByUserId(loginUserID, customerScanningPlanSearchDto.getEnterpriseId());
                List<String> personRegionList = new ArrayList<>();
                List<String> chanceTypeList = new ArrayList<>();
                if (customerDepartment != null) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(customerDepartment.getPersonRegion())) {
                        personRegionList = Arrays.asList(customerDepartment.getPersonRegion().split(","));
                    }
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(customerDepartment.getChanceType())) {
                        chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
                    }
                }
                customerScanningPlanSearchDto.setPersonRegionList(personRegionList);
                customerScanningPlanSearchDto.setChanceTypeList(chanceTypeList);
                customerScanningPlanSearchDto.setCreateUserID(null);
                customerScanningPlanSearchDto.setManagerUserID(loginUserID);
                customerScanningPlanSearchDto.setIsBrirador("1");
            }
        } else {
            // For other parameter values the search is limited to the organization ids the
            // department service returns for the login user.
            List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), customerScanningPlanSearchDto.getEnterpriseId());
            customerScanningPlanSearchDto.setOrganizationIdList(organizationIdList);
        }

        // This department lookup runs for every parameter value and decides which users' plans are
        // shown.
        BcrmCustomerDepartment bcrmCustomerDepartment = this.customerDepartmentDao.selectByUserId(loginUserID, customerScanningPlanSearchDto.getEnterpriseId());
        List<BcrmCustomerDepartmentDto> bcrmCustomerDepartmentDtos = new ArrayList<>();
        int isSelect = 0;
        if (bcrmCustomerDepartment != null) {
            String personRegions = bcrmCustomerDepartment.getPersonRegion();
            if (!org.apache.commons.lang3.StringUtils.isEmpty(personRegions)) {
                List<String> personRegionList = Arrays.asList(personRegions.split(","));
                // A chosen region other than "-1" limits the search to that region's department
                // users and sets isSelect. With no region chosen, the results for each of the
                // user's own regions are joined, so repeats can occur.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(customerScanningPlanSearchDto.getPersonRegion()) && !"-1".equals(customerScanningPlanSearchDto.getPersonRegion())) {
                    customerScanningPlanSearchDto.setBcrmCustomerDepartmentDtos(this.customerDepartmentDao.selectByPersonRegion(customerScanningPlanSearchDto.getPersonRegion(), customerScanningPlanSearchDto.getEnterpriseId()));
                    isSelect = 1;
                } else {
                    for (String personRegion : personRegionList) {
                        List<BcrmCustomerDepartmentDto> bcrmCustomerDepartmentDtos1 = this.customerDepartmentDao.selectByPersonRegion(personRegion, customerScanningPlanSearchDto.getEnterpriseId());
                        bcrmCustomerDepartmentDtos.addAll(bcrmCustomerDepartmentDtos1);
                    }
                    customerScanningPlanSearchDto.setBcrmCustomerDepartmentDtos(bcrmCustomerDepartmentDtos);
                }
            }
        }
        // Repeated users collapse here: if two regions both list user 7, the list holds 7 once. If
        // no department users are found and no region was chosen, only the login user is searched.
        // If a chosen region has no users, userIdList is not set here.
        if (!CollectionUtils.isEmpty(customerScanningPlanSearchDto.getBcrmCustomerDepartmentDtos())) {
            List<Long> userIdList = customerScanningPlanSearchDto.getBcrmCustomerDepartmentDtos().stream().map(obj -> obj.getUserId()).distinct().collect(Collectors.toList());
            customerScanningPlanSearchDto.setUserIdList(userIdList);
        } else if (isSelect == 0) {
            customerScanningPlanSearchDto.setUserIdList(Collections.singletonList(loginUserID));
        }

        //大区名称
        List<SysParamValue> personRegionNameList = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050531L, customerScanningPlanSearchDto.getEnterpriseId());
        // Maps each region code to its parameter entry; if a code appears twice, the later entry
        // wins.
        Map<String, SysParamValue> personRegionMap = personRegionNameList.stream().collect(Collectors.toMap(SysParamValue::getParamValue, Function.identity(), (v1, v2) -> v2));

        // The page is reset to empty with a zero total before querying, so earlier contents never
        // leak into this result.
        pageInfo.setList(new ArrayList<>());
        pageInfo.setTotalCount(0L);
        List<CustomerScanningPlanReturnDto> customerScanningPlanReturnDtos = customerScanningPlanDao.selectByPage(customerScanningPlanSearchDto, pageInfo);

        if (!CollectionUtils.isEmpty(customerScanningPlanReturnDtos)) {
            for (CustomerScanningPlanReturnDto dto : customerScanningPlanReturnDtos) {
                String personRegion = null;
                // Region codes are comma-separated and become comma-joined names. For codes
                // "A,B,C" where only A and C are known, the name is "nameA,nameC"; unknown codes
                // are skipped, and if none is known the name is null.
                if (!com.alibaba.druid.util.StringUtils.isEmpty(dto.getPersonRegion())) {
                    List<String> personRegionList = Arrays.asList(dto.getPersonRegion().split(","));
                    for (String region : personRegionList) {
                        //根据大区代码找另名称
                        SysParamValue sysParamValue = personRegionMap.get(region);
                        if (sysParamValue != null) {
                            if (com.alibaba.druid.util.StringUtils.isEmpty(personRegion)) {
                                personRegion = sysParamValue.getParamValueName();
                            } else {
                                personRegion = personRegion + "," + sysParamValue.getParamValueName();
                            }
                        }
                    }
                    dto.setPersonRegionName(personRegion);
                }
            }
        }

        pageInfo.setList(customerScanningPlanReturnDtos);
        // The second query runs with searchList set to false, and the total is read from the
        // pageCount of its first row.
        pageInfo.setSearchList(false);
        pageInfo.setTotalCount(customerScanningPlanDao.selectByPage(customerScanningPlanSearchDto, pageInfo).get(0).getPageCount());
        return pageInfo;
    }


    @Override
    public CustomerScanningPlanReturnDto getCustomerScanningPlanById(Long id) {
        // Loads the plan header and attaches every scanning detail row stored for that plan id.
        CustomerScanningPlanReturnDto customerScanningPlanReturnDto = customerScanningPlanDao.selectById(id);
        // 关联查询公客扫描计划
        List<CustomerScanningPlanDetail> customerScanningPlanDetails = customerScanningPlanDetailDao.selectByScanningPlanId(id);
        customerScanningPlanReturnDto.setCustomerScanningPlanDetailList(customerScanningPlanDetails);
        return customerScanningPlanReturnDto;
    }

    @Override
    public Message addCustomerScanningPlan(CustomerScanningPlan customerScanningPlan) {
        Message message = new Message();
        // The message starts as success and turns false only at the first rejection.
        message.setSuccess(true);
        //要把当前登陆人存到跟踪人里面去
        Long userId = SessionUtil.getUserId();
        // The follower name comes from the remote user service for the same login user id.
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
        customerScanningPlan.setFollowPersonId(userId);
        customerScanningPlan.setFollowPersonName(userName);
        List<CustomerScanningPlanDetail> customerScanningPlanDetailList = customerScanningPlan.getCustomerScanningPlanDetailList();
        if (!CollectionUtils.isEmpty(customerScanningPlanDetailList)) {
            List<Long> customerIdList = customerScanningPlanDetailList.stream().map(obj -> obj.getCustomerId()).distinct().collect(Collectors.toList());
            // Duplicate customers are detected by comparing the distinct id count with the detail
            // count, e.g. three details naming customers 5, 7, 5 give two distinct ids and are
            // rejected. The plan row is inserted only after these checks pass, so a rejected
            // request saves nothing.
            if (customerIdList.size() != customerScanningPlanDetailList.size()) {
                message.setSuccess(false);
                message.setErrMessage("一个扫描计划不能重复选择客户！");
                return message;
            }

            // A customer with at least one visit plan detail blocks the whole request. The error
            // names the first such customer in the order the details were given.
            List<CustomerVisitPlanDetail> byCustomerIdList = customerVisitPlanDetailDao.getByCustomerIdList(customerIdList);
            Map<Long, List<CustomerVisitPlanDetail>> visitPlanDetailMap = byCustomerIdList.stream().collect(Collectors.groupingBy(CustomerVisitPlanDetail::getCustomerId));

            List<Customer> byIdList = customerDao.getByIdList(customerIdList);
            // Customer rows are keyed by id for the error message and for updateCustomer;
            // customers not found are left out of the map.
            Map<Long, Customer> customerMap = byIdList.stream().collect(Collectors.toMap(Customer::getId, Function.identity(), (v1, v2) -> v2));
            for (CustomerScanningPlanDetail customerScanningPlanDetail : customerScanningPlanDetailList) {
                List<CustomerVisitPlanDetail> customerVisitPlanDetails = visitPlanDetailMap.get(customerScanningPlanDetail.getCustomerId());
                if (!CollectionUtils.isEmpty(customerVisitPlanDetails)) {
                    Customer customer = customerMap.get(customerScanningPlanDetail.getCustomerId());
                    message.setSuccess(false);
                    message.setErrMessage("客户名称【" + customer.getCustomerName() + "】已建立公客拜访计划，该客户无法新增或编辑公客扫描计划！");
                    // Returning here stops before the plan, any customer row, track detail or
                    // scanning detail is written.
                    return message;
                }
            }
            // The header is inserted first because each detail then takes its id from
            // customerScanningPlan.getId().
            customerScanningPlanDao.insert(customerScanningPlan);
            for (CustomerScanningPlanDetail customerScanningPlanDetail : customerScanningPlanDetailList) {
                customerScanningPlanDetail.setScanningPlanId(customerScanningPlan.getId());
                updateCustomer(customerScanningPlan, customerMap, customerScanningPlanDetail);
                //插入一条记录到跟踪明细表里
                insertTrackDetail(customerScanningPlan, customerScanningPlanDetail, null);
            }
            // The batch insert comes after the loop so every detail already carries the plan id.
            customerScanningPlanDetailDao.insertBatch(customerScanningPlanDetailList);
        } else {
            // With no details, only the header is written.
            customerScanningPlanDao.insert(customerScanningPlan);
        }
        return message;
    }

    @Override
    public Message updateCustomerScanningPlan(CustomerScanningPlan customerScanningPlan) {
        Message message = new Message();
        message.setSuccess(true);
        //要把当前登陆人存到跟踪人里面去
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
        customerScanningPlan.setFollowPersonId(userId);
        customerScanningPlan.setFollowPersonName(userName);
        List<CustomerScanningPlanDetail> customerScanningPlanDetailList = customerScanningPlan.getCustomerScanningPlanDetailList();
        if (!CollectionUtils.isEmpty(customerScanningPlanDetailList)) {
            List<Long> customerIdList = customerScanningPlanDetailList.stream().map(obj -> obj.getCustomerId()).distinct().collect(Collectors.toList());

            List<CustomerVisitPlanDetail> byCustomerIdList = customerVisitPlanDetailDao.getByCustomerIdList(customerIdList);
            Map<Long, List<CustomerVisitPlanDetail>> visitPlanDetailMap = byCustomerIdList.stream().collect(Collectors.groupingBy(CustomerVisitPlanDetail::getCustomerId));

            // Stored scanning details for these customers, keyed by customer id, let
            // insertTrackDetail skip unchanged track content. A customer with several stored
            // details keeps whichever came last.
            List<CustomerScanningPlanDetail> byCustomerIdList1 = customerScanningPlanDetailDao.getByCustomerIdList(customerIdList);
            Map<Long, CustomerScanningPlanDetail> scanningPlanDetailMap = byCustomerIdList1.stream().collect(Collectors.toMap(CustomerScanningPlanDetail::getCustomerId, Function.identity(), (v1, v2) -> v2));

            List<Customer> byIdList = customerDao.getByIdList(customerIdList);
            Map<Long, Customer> customerMap = byIdList.stream().collect(Collectors.toMap(Customer::getId, Function.identity(), (v1, v2) -> v2));

            for (CustomerScanningPlanDetail customerScanningPlanDetail : customerScanningPlanDetailList) {
                List<CustomerVisitPlanDetail> customerVisitPlanDetails = visitPlanDetailMap.get(customerScanningPlanDetail.getCustomerId());
                if (!CollectionUtils.isEmpty(customerVisitPlanDetails)) {
                    Customer customer = customerMap.get(customerScanningPlanDetail.getCustomerId());
                    message.setSuccess(false);
                    message.setErrMessage("客户名称【" + customer.getCustomerName() + "】已建立公客拜访计划，该客户无法新增或编辑公客扫描计划！");
                    // Returning here stops before the plan header or any detail is updated.
                    return message;
                }
            }
            for (CustomerScanningPlanDetail customerScanningPlanDetail : customerScanningPlanDetailList) {
                // The customer row is updated and the track entry logged before the detail itself
                // is saved, so the comparison still sees the old stored content.
                updateCustomer(customerScanningPlan, customerMap, customerScanningPlanDetail);
                insertTrackDetail(customerScanningPlan, customerScanningPlanDetail, scanningPlanDetailMap);
                // Details are updated one by one; a detail without an id is new to the plan and is
                // inserted under it.
                if (customerScanningPlanDetail.getId() == null) {
                    customerScanningPlanDetail.setScanningPlanId(customerScanningPlan.getId());
                    customerScanningPlanDetailDao.insert(customerScanningPlanDetail);
                } else {
                    customerScanningPlanDetailDao.update(customerScanningPlanDetail);
                }
            }

        }
        // The header is updated even when the detail list is empty, and it always takes the login
        // user as follower.
        customerScanningPlanDao.update(customerScanningPlan);
        return message;
    }

    /**
     * 更新公客表
     */
    private void updateCustomer(CustomerScanningPlan customerScanningPlan, Map<Long, Customer> customerMap, CustomerScanningPlanDetail customerScanningPlanDetail) {
        Customer customer = customerMap.get(customerScanningPlanDetail.getCustomerId());
        if (customer != null) {
            customer.setPlannedContactTime(customerScanningPlan.getPlannedContactTime());
            //实际联系时间：
            customer.setActualContactTime(customerScanningPlanDetail.getActualContactTime());
            //扫描方式：
            customer.setScanMethod(customerScanningPlanDetail.getScanMethod());
            //扫描状态：
            customer.setScanStatus(customerScanningPlanDetail.getScanStatus());
            //项目状态：
            customer.setProjectStatus(customerScanningPlanDetail.getProjectStatus());
            //跟踪内容：
            customer.setTrackContent(customerScanningPlanDetail.getTrackContent());
            //跟踪人：
            customer.setFollowPersonId(customerScanningPlan.getFollowPersonId());
            customer.setFollowPersonName(customerScanningPlan.getFollowPersonName());
            //客户表：
            customerDao.updateOpenSeaPool(customer);
        }
    }

    /**
     * 插入一条跟踪表
     */
    private void insertTrackDetail(CustomerScanningPlan customerScanningPlan, CustomerScanningPlanDetail customerScanningPlanDetail, Map<Long, CustomerScanningPlanDetail> scanningPlanDetailMap) {
        //公客扫描计划明细里面的跟踪内容不为空时：
        if (!StringUtils.isEmpty(customerScanningPlanDetail.getTrackContent())) {
            CustomerTrackDetail trackDetail = new CustomerTrackDetail();
            trackDetail.setCustomerId(customerScanningPlanDetail.getCustomerId());
            trackDetail.setTrackUserId(customerScanningPlan.getFollowPersonId());
            // An empty or null follower name is stored as an empty string, here and in the creator
            // name.
            trackDetail.setTrackUserName(StringUtils.isEmpty(customerScanningPlan.getFollowPersonName()) ? "" : customerScanningPlan.getFollowPersonName());
            trackDetail.setTrackDate(new Date());
            // The fixed plan prefix marks the entry's source in the customer's track history.
            trackDetail.setTrackContent("【公客扫描计划】" + customerScanningPlanDetail.getTrackContent());
            trackDetail.setCreateUserId(customerScanningPlan.getFollowPersonId());
            trackDetail.setCreateUserName(StringUtils.isEmpty(customerScanningPlan.getFollowPersonName()) ? "" : customerScanningPlan.getFollowPersonName());
            trackDetail.setCreateDate(new Date());
            //客户跟踪明细表：如果是编辑需要跟之前的跟踪内容比较一下
            if (scanningPlanDetailMap != null) {
                CustomerScanningPlanDetail scanningPlanDetail = scanningPlanDetailMap.get(customerScanningPlanDetail.getCustomerId());
                if (scanningPlanDetail == null || !customerScanningPlanDetail.getTrackContent().equals(scanningPlanDetail.getTrackContent())) {
                    bcrmCustomerTrackDetailDao.insert(trackDetail);
                }
            } else {
                bcrmCustomerTrackDetailDao.insert(trackDetail);
            }
        }
    }

    @Override
    public void deleteCustomerScanningPlan(Long id) {
        // Only the plan row is deleted by id; its detail rows, customer fields and track entries
        // are not touched here.
        customerScanningPlanDao.deleteById(id);
    }
}
