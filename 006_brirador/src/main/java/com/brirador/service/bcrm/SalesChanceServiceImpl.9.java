package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.BCRMChanceContractInterDao;
import com.brirador.dao.bcrm.BcrmChanceDatatransferDao;
import com.brirador.dao.bcrm.BcrmChanceTenderApplyDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayDao;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.ChanceProjectReviewDto;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceEveryStageExportDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BCRMChanceContractInter;
import com.brirador.entity.bcrm.BcrmChanceDatatransfer;
import com.brirador.entity.bcrm.BcrmChanceTenderApply;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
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
    private BcrmCustomerDao customerDao;

    @Autowired
    private ProjectProjectInfoDao projectProjectInfoDao;

    @Autowired
    private BcrmContactDetailDao contactDetailDao;

    @Autowired
    public ChanceProjectReviewDao chanceProjectReviewDao;

    @Autowired
    public BcrmChanceTenderApplyDao bcrmChanceTenderApplyDao;

    @Autowired
    public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;

    @Autowired
    public BcrmChanceTenderReplayDao bcrmChanceTenderReplayDao;

    @Autowired
    public BcrmChanceDatatransferDao bcrmChanceDatatransferDao;


    @Autowired
    private CustomerChanceContractDao customerChanceContractDao;

    @Autowired
    private BCRMChanceContractInterDao bcrmChanceContractInterDao;

    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;


    @Override
    public PageInfo querySalesChanceEveryStageExportList(CustomerSalesChanceEveryStageExportDto params, PageInfo pageInfo, List<SysAutoColColumnDto> queryDtos) {
        pageInfo.setList(new ArrayList<>());
        pageInfo.setTotalCount(0L);
        List<CustomerSalesChanceEveryStageExportDto> salesChanceEveryStageExportDtos = new ArrayList<>();
        List<CustomerSalesChanceEveryStageExportDto> temp = null;
        Long loginUserID = params.getLoginUserID();
        if (loginUserID == null || loginUserID == 0)
            loginUserID = SessionUtil.getUserId();
        if (params.getStatisticalDateStart() == null && params.getStatisticalDateEnd() == null) {
            try {
                Date dateStart = new SimpleDateFormat("yyyy-MM-dd").parse("2015-01-01");
                Date dateEnd = new SimpleDateFormat("yyyy-MM-dd").parse("2035-01-01");

                params.setStatisticalDateStart(dateStart);
                params.setStatisticalDateEnd(dateEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            // 选中截止时间单独做处理至23:59
            if (params.getStatisticalDateEnd() != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateEnd = null;
                Date dateEndOne = params.getStatisticalDateEnd();
                try {
                    dateEnd = formatter2.parse(formatter.format(dateEndOne) + " 23:59:59");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                params.setStatisticalDateEnd(dateEnd);
            }
        }

        //通过控制台-系统参数配置表的systemID=9999999,配置项id=1 ，BCRM-是否使用内部组织数据（1：是；0：否；3：按照负责人）(默认查询下级组织数据)
        String  useOrg =  systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L,1L,params.getEnterpriseId());
        if (useOrg !=null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))){
            if ("3".equalsIgnoreCase(useOrg)){
                //根据登录的用户信息去查询客户经营部 负责区域信息，商机类型信息
                BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID,params.getEnterpriseId());
                List<String> locationRegionList = new ArrayList<>();
                List<String> chanceTypeList = new ArrayList<>();
                if (customerDepartment != null){
                    if (!StringUtils.isEmpty(customerDepartment.getLocationRegion())){
                        locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
                    }
                    if (!StringUtils.isEmpty(customerDepartment.getChanceType())){
                        chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
                    }
                }
                params.setLocationRegionList(locationRegionList);
                params.setChanceTypeList(chanceTypeList);
                //表示使用负责人数据
                params.setCreateUserID(null);
                params.setManagerUserID(loginUserID);
                params.setIsBrirador("1");
            }
        }
        else {
            List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().
                    getMiddleDepartmentIdPersonal("350515",loginUserID.toString(),params.getEnterpriseId());
            params.setOrganizationIdList(organizationIdList);
        }

        String level = "0";
        switch (level) {
            case "0":
                //获得总数
                pageInfo.setTotalCount(customerSalesChanceDao.selectByPageCountExport(params, null, queryDtos));
                //获得当前页面的列表数据
                pageInfo.setList(customerSalesChanceDao.selectByPageExport(params, pageInfo, null, queryDtos));


                //对获取得商机阶段进展进行校验是否为空 和合同期转换
                temp = pageInfo.getList();
                if (temp != null && !temp.isEmpty()) {
                    for (CustomerSalesChanceEveryStageExportDto customerSalesChance : temp) {
                        if ("".equals(customerSalesChance.getContentOne()) || customerSalesChance.getContentOne() == null) {
                            customerSalesChance.setContentOne("无进展");
                        }
                        if ("0".equals(customerSalesChance.getContractTermYOne()) && "0".equals(customerSalesChance.getContractTermMOne())) {
                            customerSalesChance.setContractTermALL("0");
                        } else {
                            customerSalesChance.setContractTermALL(customerSalesChance.getContractTermYOne() + "年" + customerSalesChance.getContractTermMOne() + "月");
                        }
                        //商机交付信息

                        ProjectProjectInfo projectProjectInfo = projectProjectInfoDao.selectProjectInfoByName(customerSalesChance.getProjectName());
                        if (projectProjectInfo != null) {

                            customerSalesChance.setBusinessFormat(projectProjectInfo.getBusinessFormat());
                            customerSalesChance.setProvinceName(projectProjectInfo.getProvinceName());
                            customerSalesChance.setCityName(projectProjectInfo.getCityName());
                            customerSalesChance.setAreaName(projectProjectInfo.getAreaName());
                            customerSalesChance.setProjectAddress(projectProjectInfo.getProjectAddress());
                            customerSalesChance.setTakeNature(projectProjectInfo.getTakeNature());
                            customerSalesChance.setPropertyType(projectProjectInfo.getPropertyType());
                            customerSalesChance.setBusinessModel(projectProjectInfo.getBusinessModel());
                            customerSalesChance.setBusinessModelMore(projectProjectInfo.getBusinessModelMore());
                            customerSalesChance.setGrade(projectProjectInfo.getGrade());

                            //企业业态 businessModel -- 35051102
                            List<SysParamValue> businessModelList = systemRemoteHandle.getSysParamServiceInter()
                                    .getSysParamValueByTypeId(35051102L, params.getEnterpriseId());
                            if (projectProjectInfo.getBusinessModel() != null) {
                                for (SysParamValue paramValue : businessModelList) {
                                    if (projectProjectInfo.getBusinessModel().equalsIgnoreCase(paramValue.getParamValue())) {
                                        customerSalesChance.setBusinessModel(paramValue.getParamValueName());
                                        break;
                                    }
                                }
                            }


                            //物业管理类型 manageType -- 35051526
                            List<SysParamValue> manageTypeList = systemRemoteHandle.getSysParamServiceInter()
                                    .getSysParamValueByTypeId(35051526L, params.getEnterpriseId());
                            if (projectProjectInfo.getManageType() != null) {
                                for (SysParamValue paramValue : manageTypeList) {
                                    if (projectProjectInfo.getManageType().equalsIgnoreCase(paramValue.getParamValue())) {
                                        customerSalesChance.setManageType(paramValue.getParamValueName());
                                        break;
                                    }
                                }
                            }

                            customerSalesChance.setExpectDeliveryTime(projectProjectInfo.getExpectDeliveryTime());
                            customerSalesChance.setFirstDeliveryTime(projectProjectInfo.getFirstDeliveryTime());
                            customerSalesChance.setPropertyCommitteeName(projectProjectInfo.getPropertyCommitteeName());
                            if (projectProjectInfo.getIsDispute() != null) {
                                if (projectProjectInfo.getIsDispute() == 0) {
                                    customerSalesChance.setIsDispute("否");
                                } else if (projectProjectInfo.getIsDispute() == 1) {
                                    customerSalesChance.setIsDispute("是");
                                }
                            }
                            customerSalesChance.setCurPropertyCompanyName(projectProjectInfo.getCurPropertyCompanyName());
                            customerSalesChance.setDeveloperName(projectProjectInfo.getDeveloperName());
                        }
                        //客户相关信息

                        Customer customer = customerDao.selectCustomerByName(customerSalesChance.getCustomerName(), null);
                        if (customer != null) {
                            customerSalesChance.setCustomerType(customer.getCustomerType());
                            List<ContactDetail> contactDetails = contactDetailDao.selectByCustomerId(customer.getId());
                            if (contactDetails != null && !contactDetails.isEmpty()) {
                                customerSalesChance.setContactName(contactDetails.get(0).getContactName());
                                customerSalesChance.setContactJobName(contactDetails.get(0).getContactJobName());
                                customerSalesChance.setContactMobile(contactDetails.get(0).getContactMobile());
                            }
                        }
                        //商机立项信息
                        ChanceProjectReviewDto chanceProjectReview = chanceProjectReviewDao.selectByChanceID(customerSalesChance.getID());
                        if (chanceProjectReview != null) {
                            customerSalesChance.setExpectContractAmount(chanceProjectReview.getExpectContractAmount());
                            customerSalesChance.setUpfrontCost(chanceProjectReview.getUpfrontCost());
                            //合同信息  合同年+合同月 拼接为合同期

                            if (chanceProjectReview.getContractTermY() != null && chanceProjectReview.getContractTermM() != null) {
                                Integer IntTermY = chanceProjectReview.getContractTermY() * 12;
                                BigDecimal termY = new BigDecimal(IntTermY);
                                BigDecimal add = termY.add(chanceProjectReview.getContractTermM());
                                customerSalesChance.setContractTermM(add);
                            }

                            customerSalesChance.setManageArea(chanceProjectReview.getManageArea());
                            customerSalesChance.setChargeArea(chanceProjectReview.getChargeArea());
                            customerSalesChance.setYearAmount(chanceProjectReview.getYearAmount());

                            //投标和报价信息
                            customerSalesChance.setTenderStartTime(chanceProjectReview.getTenderStartTime());
                            customerSalesChance.setTenderEndTime(chanceProjectReview.getTenderEndTime());
                            customerSalesChance.setTenderBond(chanceProjectReview.getTenderBond());
                            customerSalesChance.setBrokerageCost(chanceProjectReview.getBrokerageCost());
                            customerSalesChance.setTenderAgencyCost(chanceProjectReview.getTenderAgencyCost());

                            customerSalesChance.setFreeReformCost(chanceProjectReview.getFreeReformCost());

                            customerSalesChance.setCurPropertyUnitPriceReview(chanceProjectReview.getCurPropertyUnitPrice());
                            customerSalesChance.setProposeUnitPrice(chanceProjectReview.getProposeUnitPrice());
                            customerSalesChance.setTenderOpenTimeLX(chanceProjectReview.getTenderOpenTime());
                            //投标方式 tenderMethod 35051527
                            List<SysParamValue> tenderMethodList = systemRemoteHandle.getSysParamServiceInter()
                                    .getSysParamValueByTypeId(35051527L, params.getEnterpriseId());
                            if (chanceProjectReview.getTenderMethod() != null) {
                                for (SysParamValue paramValue : tenderMethodList) {
                                    if (chanceProjectReview.getTenderMethod().equalsIgnoreCase(paramValue.getParamValue())) {
                                        customerSalesChance.setTenderMethod(paramValue.getParamValueName());
                                        break;
                                    }
                                }
                            }

                        }
                        //投标立项信息
                        BcrmChanceTenderApply bcrmChanceTenderApply = bcrmChanceTenderApplyDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceTenderApply != null) {
                            customerSalesChance.setTenderOutTime(bcrmChanceTenderApply.getTenderOutTime());
                            customerSalesChance.setTenderEndTimeApply(bcrmChanceTenderApply.getTenderEndTime());
                            customerSalesChance.setTenderOpenTime(bcrmChanceTenderApply.getTenderOpenTime());
                            if (bcrmChanceTenderApply.getIsBond() == 0) {
                                customerSalesChance.setIsBond("无");
                            } else if (bcrmChanceTenderApply.getIsBond() == 1) {
                                customerSalesChance.setIsBond("有");
                            }
                            customerSalesChance.setBondPayEndTime(bcrmChanceTenderApply.getBondPayEndTime());
                            customerSalesChance.setBondAmount(bcrmChanceTenderApply.getBondAmount());
                        }
                        //评标结果表
                        BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack = bcrmChanceTenderFeedBackDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceTenderFeedBack != null) {
                            customerSalesChance.setTenderTime(bcrmChanceTenderFeedBack.getTenderTime());
                            customerSalesChance.setWinTime(bcrmChanceTenderFeedBack.getWinTime());
                            if (bcrmChanceTenderFeedBack.getIsWin() == 0) {
                                customerSalesChance.setIsWin("中标");
                            } else if (bcrmChanceTenderFeedBack.getIsWin() == 1) {
                                customerSalesChance.setIsWin("未中标");
                            } else if (bcrmChanceTenderFeedBack.getIsWin() == 2) {
                                customerSalesChance.setIsWin("流标");
                            }
                            customerSalesChance.setManageAreaFeed(bcrmChanceTenderFeedBack.getManageArea());
                            customerSalesChance.setContractAmount(bcrmChanceTenderFeedBack.getContractAmount());
                            //订单 当年度进场金额
                            customerSalesChance.setCurYearEntryAmount(bcrmChanceTenderFeedBack.getCurYearEntryAmount());

                            //合同信息  合同年+合同月 拼接为合同期

                            if (bcrmChanceTenderFeedBack.getContractTermY() != null && bcrmChanceTenderFeedBack.getContractTermM() != null) {

                                Integer IntTermY = bcrmChanceTenderFeedBack.getContractTermY() * 12;
                                BigDecimal add = new BigDecimal(Integer.parseInt(IntTermY.toString())).add(bcrmChanceTenderFeedBack.
                                        getContractTermM());
                                add = add.setScale(1, BigDecimal.ROUND_HALF_UP);

                                customerSalesChance.setContractTermFeed(add);
                            }

                            customerSalesChance.setExpectEntranceTime(bcrmChanceTenderFeedBack.getExpectEntranceTime());
                            customerSalesChance.setEntranceFacePerson(bcrmChanceTenderFeedBack.getEntranceFacePerson());
                            if (bcrmChanceTenderFeedBack.getBondStatus() == 0) {
                                customerSalesChance.setBondStatus("已退回");
                            } else if (bcrmChanceTenderFeedBack.getBondStatus() == 1) {
                                customerSalesChance.setBondStatus("未退回");
                            } else if (bcrmChanceTenderFeedBack.getBondStatus() == 2) {
                                customerSalesChance.setBondStatus("无保证金");
                            }
                            customerSalesChance.setBondBackTime(bcrmChanceTenderFeedBack.getBondBackTime());
                        }
                        //投标审核信息
                        BcrmChanceTenderReplay bcrmChanceTenderReplay = bcrmChanceTenderReplayDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceTenderReplay != null) {
                            customerSalesChance.setOwnerUnit(bcrmChanceTenderReplay.getOwnerUnit());
                            customerSalesChance.setTenderSubject(bcrmChanceTenderReplay.getTenderSubject());
                            customerSalesChance.setOffer(bcrmChanceTenderReplay.getOffer());
                            customerSalesChance.setSeniority(bcrmChanceTenderReplay.getSeniority());
                            customerSalesChance.setWinCompany(bcrmChanceTenderReplay.getWinCompany());
                            customerSalesChance.setWinPrice(bcrmChanceTenderReplay.getWinPrice());
                            customerSalesChance.setBusinessScore(bcrmChanceTenderReplay.getBusinessScore());
                            customerSalesChance.setPriceScore(bcrmChanceTenderReplay.getPriceScore());
                            customerSalesChance.setTechScore(bcrmChanceTenderReplay.getTechScore());
                            customerSalesChance.setSuperiorit(bcrmChanceTenderReplay.getSuperiorit());
                            customerSalesChance.setInferior(bcrmChanceTenderReplay.getInferior());
                        }
                        //移交记录表 5个字段
                        BcrmChanceDatatransfer bcrmChanceDatatransfer = bcrmChanceDatatransferDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceDatatransfer != null) {
                            customerSalesChance.setTransferUserName(bcrmChanceDatatransfer.getTransferUserName());
                            customerSalesChance.setTransferDepartmentName(bcrmChanceDatatransfer.getTransferDepartmentName());
                            customerSalesChance.setReceiverUserName(bcrmChanceDatatransfer.getReceiverUserName());
                            customerSalesChance.setReceiverDepartmentName(bcrmChanceDatatransfer.getTransferDepartmentName());
                            customerSalesChance.setTransferDate(bcrmChanceDatatransfer.getTransferDate());
                        }
                        //物业合同表 2个字段
                        CustomerChanceContractDto customerChanceContractDto = customerChanceContractDao.selectByChanceID(customerSalesChance.getID());
                        if (customerChanceContractDto != null) {
                            customerSalesChance.setNumberCars(customerChanceContractDto.getNumberCars());
                            customerSalesChance.setPriceManagement(customerChanceContractDto.getPriceManagement());
                        }
                        //服务合同 5个字段
                        BCRMChanceContractInter bcrmChanceContractInter = bcrmChanceContractInterDao.selectByChanceId(customerSalesChance.getID());
                        if (bcrmChanceContractInter != null) {
                            customerSalesChance.setPartyA(bcrmChanceContractInter.getPartyA());
                            customerSalesChance.setPartyB(bcrmChanceContractInter.getPartyB());
                            customerSalesChance.setContractorName(bcrmChanceContractInter.getContractorName());
                            customerSalesChance.setAmountMoney(bcrmChanceContractInter.getAmountMoney());
                            customerSalesChance.setPaymentMethod(bcrmChanceContractInter.getPaymentMethod());
                        }
                    }
                    //对数据进行归总
                    assemableDtoZrExport(temp, params.getManagerUserName());
                }

                //thisWeekPlan为1时按区域追加小计行，最后追加合计行
                if (!StringUtils.isEmpty(params.getThisWeekPlan()) && params.getThisWeekPlan().equals("1")) {
                    List<CustomerSalesChanceEveryStageExportDto> everyStageExportDtosAll = new ArrayList<>();
                    List<CustomerSalesChanceEveryStageExportDto> everyStageExportDtos = pageInfo.getList();
                    if (!CollectionUtils.isEmpty(everyStageExportDtos)) {
                        BigDecimal salesBalanceTotalAll = everyStageExportDtos.stream().map(CustomerSalesChance::getSalesBalance).
                                reduce(BigDecimal.ZERO, BigDecimal::add);
                        Map<String, List<CustomerSalesChanceEveryStageExportDto>> everyStageExportDtoMap = everyStageExportDtos.stream().collect(Collectors.groupingBy(CustomerSalesChance::getLocationRegion));
                        for (String key : everyStageExportDtoMap.keySet()) {
                            List<CustomerSalesChanceEveryStageExportDto> exportDtos = everyStageExportDtoMap.get(key);
                            everyStageExportDtosAll.addAll(exportDtos);
                            //计算小计  对每个地区的订单余额合计
                            BigDecimal salesBalanceTotal = exportDtos.stream().map(CustomerSalesChance::getSalesBalance).
                                    reduce(BigDecimal.ZERO, BigDecimal::add);
                            CustomerSalesChanceEveryStageExportDto exportDto = new CustomerSalesChanceEveryStageExportDto();
                            exportDto.setLocationRegionName("小计");
                            exportDto.setSalesBalance(salesBalanceTotal);
                            everyStageExportDtosAll.add(exportDto);
                        }
                        //计算合计
                        CustomerSalesChanceEveryStageExportDto exportDto = new CustomerSalesChanceEveryStageExportDto();
                        exportDto.setLocationRegionName("合计");
                        exportDto.setSalesBalance(salesBalanceTotalAll);
                        everyStageExportDtosAll.add(exportDto);
                        pageInfo.setList(everyStageExportDtosAll);
                    }
                } else if ("3".equalsIgnoreCase(useOrg)) {
                    //添加本周计划客户
                    List<CustomerSalesChanceEveryStageExportDto> everyStageExportDtoList = new ArrayList<>();
                    List<CustomerDto> customerDtos = customerDao.thisWeekPlanCustomer(params.getEnterpriseId(), params.getLocationRegion(), params.getCustomerName(), params.getManagerUserName(), params.getLastTrackDateStart(), params.getLastTrackDateEnd(), params.getLocationRegionList());
                    if (!CollectionUtils.isEmpty(customerDtos)) {
                        List<SysParamValue> locationRegionList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050531L, params.getEnterpriseId());
                        for (CustomerDto customerDto : customerDtos) {
                            CustomerSalesChanceEveryStageExportDto everyStageExportDto = new CustomerSalesChanceEveryStageExportDto();
                            everyStageExportDto.setLocationRegion(customerDto.getLocationRegion());
                            if (!StringUtils.isEmpty(customerDto.getLocationRegion())) {
                                for (SysParamValue sysParamValue : locationRegionList) {
                                    if (sysParamValue.getParamValue().equalsIgnoreCase(customerDto.getLocationRegion())) {
                                        everyStageExportDto.setLocationRegionName(sysParamValue.getParamValueName());
                                        break;
                                    }
                                }
                            }
                            everyStageExportDto.setManagerUserID(customerDto.getManagerUserId() == null ? 0L : customerDto.getManagerUserId().longValue());
                            everyStageExportDto.setManagerUserName(customerDto.getManagerUserName());
                            everyStageExportDto.setCustomerName(customerDto.getCustomerName());
                            everyStageExportDto.setFollowThrough(customerDto.getTrackContent());
                            everyStageExportDto.setLastTrackDateTime(customerDto.getTrackDate());
                            everyStageExportDto.setChanceRankName("B");
                            everyStageExportDtoList.add(everyStageExportDto);
                        }
                        temp.addAll(everyStageExportDtoList);
                    }
                }
                break;
        }
        return pageInfo;
    }
}
