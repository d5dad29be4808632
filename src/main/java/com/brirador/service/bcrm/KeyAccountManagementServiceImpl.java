/*
 * Builds the key account list for the logged-in user. It first normalises the company filter on
 * the incoming CustomerSalesChanceDto and adds permission filters chosen by an enterprise system
 * parameter, then queries sales chances. Each chance gets its latest daily report as a progress
 * sentence and date. Chances are then merged so one row stands for each customer name, with
 * project, city and manager names joined by "、". The incoming DTO is mutated and then used as the
 * query filter, so the setters must run before the DAO calls.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.KeyAccountManagementInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.BCRMSalesPoolNoChanceDao;
import com.brirador.dao.bcrm.BcrmChanceDailyDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.ChanceDailyDetailDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.KeyAccountManagementDto;
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class KeyAccountManagementServiceImpl implements KeyAccountManagementInter {
    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    @Autowired
    private BcrmChanceDailyDetailDao bcrmChanceDailyDetailDao;

    @Autowired
    private BCRMSalesPoolNoChanceDao bCRMSalesPoolNoChanceDao;

    @Autowired
    private SalesChanceInter salesChanceInter;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    
    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;

    public List<KeyAccountManagementDto> queryKeyAccountManagementDto(CustomerSalesChanceDto customerSalesChanceDto) {
        List<KeyAccountManagementDto> keyAccountManagementDtoList = new ArrayList<>();
        // When no company id is chosen ("" or "-1"), a company name other than "" or "合计" becomes
        // the id; for example, companyID "-1" with companyNameOne "X" leaves companyID "X". With a
        // real company id, a name of "空" is replaced by that id, so the "空" branch further down is
        // reached only when no company id was chosen.
        if ("".equals(customerSalesChanceDto.getCompanyID()) || "-1".equals(customerSalesChanceDto.getCompanyID())) {
            if (!"".equals(customerSalesChanceDto.getCompanyNameOne()) && !"合计".equals(customerSalesChanceDto.getCompanyNameOne())) {
                if ("-1".equals(customerSalesChanceDto.getCompanyID())) {
                    customerSalesChanceDto.setCompanyID(customerSalesChanceDto.getCompanyNameOne());
                } else if (customerSalesChanceDto.getCompanyNameOne().equals(customerSalesChanceDto.getCompanyID())) {
                    customerSalesChanceDto.setCompanyID(customerSalesChanceDto.getCompanyNameOne());
                }
            }
        } else {
            if ("空".equals(customerSalesChanceDto.getCompanyNameOne())) {
                customerSalesChanceDto.setCompanyNameOne(customerSalesChanceDto.getCompanyID());
            }
        }
        List<KeyAccountManagementDto> keyAccountManagementDto = null;
        Long loginUserID = SessionUtil.getUserId();
        
        // The parameter value selects the permission source: "1" adds no extra filter, "3" filters
        // by the user's department record, and any other value or null filters by the department
        // ids returned for the user.
        String useOrg = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(9999999L, 1L, customerSalesChanceDto.getEnterpriseId());
        if(useOrg != null && ("1".equalsIgnoreCase(useOrg) || "3".equalsIgnoreCase(useOrg))) {
        	if("3".equalsIgnoreCase(useOrg)) {
        		//根据员工角色判断权限
        		BcrmCustomerDepartment customerDepartment = customerDepartmentDao.selectByUserId(loginUserID, customerSalesChanceDto.getEnterpriseId());
        		List<String> locationRegionList = new ArrayList<String>();
        		List<String> chanceTypeList = new ArrayList<String>();
        		// Without a department record, or with blank fields, empty lists rather than null
        		// are set on the filter; the comma-separated fields are split as they stand,
        		// without trimming.
        		if(customerDepartment != null) {
        			if(!StringUtils.isEmpty(customerDepartment.getLocationRegion())) {
        				locationRegionList = Arrays.asList(customerDepartment.getLocationRegion().split(","));
        			}
        			if(!StringUtils.isEmpty(customerDepartment.getChanceType())) {
        				chanceTypeList = Arrays.asList(customerDepartment.getChanceType().split(","));
        			}
        		}
        		customerSalesChanceDto.setLocationRegionList(locationRegionList);
        		customerSalesChanceDto.setChanceTypeList(chanceTypeList);
        	}
        } else {
        	//根据员工岗位判断权限
        	List<String> organizationIdList = systemRemoteHandle.getSysDepartmentAndUserMiddleServiceInter().getMiddleDepartmentIdPersonal("350515", loginUserID.toString(), customerSalesChanceDto.getEnterpriseId());
        	customerSalesChanceDto.setOrganizationIdList(organizationIdList);
        }
        // The role level is always "0" here.
        String level = "0";

        customerSalesChanceDto.setRoleLevel(level);
        customerSalesChanceDto.setLoginUserID(loginUserID);
        if ("空".equals(customerSalesChanceDto.getCompanyNameOne())) {
            // For "空", only the first pool record's noChance is used, reshaped by indexNoChance
            // and rejoined with StringUtil.list2Str. With no pool record or an empty noChance, no
            // query runs and an empty list is returned.
            List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances = bCRMSalesPoolNoChanceDao.selectByPage(loginUserID);
            if (bcrmSalesPoolNoChances != null && !bcrmSalesPoolNoChances.isEmpty()) {
                String noChance = bcrmSalesPoolNoChances.get(0).getNoChance();
                if (!"".equals(noChance)) {

                    String substring = salesChanceInter.indexNoChance(noChance, bcrmSalesPoolNoChances);
                    List<String> list = Arrays.asList(substring.split(","));
                    //查询时过滤空
                    keyAccountManagementDto = customerSalesChanceDao.selectByCompanyNameAreaSearchNoPageWithNull(customerSalesChanceDto, null, StringUtil.list2Str(list));
                }
            }
        } else {
            keyAccountManagementDto = customerSalesChanceDao.selectByCompanyNameAreaSearchNoPage(customerSalesChanceDto, null);
        }
        Map<String, List<KeyAccountManagementDto>> customerNameList = new HashMap<>();
        if (keyAccountManagementDto != null && !keyAccountManagementDto.isEmpty()) {
            for (KeyAccountManagementDto managementDto : keyAccountManagementDto) {
                //查询主要进展字段
                //依据商机ID 、客户经理userID 查询商机情况
                ChanceDailyDetailDto chanceDailyDetailDto = new ChanceDailyDetailDto();
                chanceDailyDetailDto.setCreateUserID(managementDto.getManagerUserID());
                chanceDailyDetailDto.setChanceID(managementDto.getiD());
                // Daily reports are fetched per chance for that chance's manager, and the first
                // row returned is the one shown as the latest progress.
                List<ChanceDailyDetailDto> chanceDailyDetailDtos = bcrmChanceDailyDetailDao.selectByContentSearchDate(chanceDailyDetailDto);
                //取第一条销售日报
                if (chanceDailyDetailDtos != null && !chanceDailyDetailDtos.isEmpty()) {
                    Date createDateTime = chanceDailyDetailDtos.get(0).getCreateDateTime();
                    SimpleDateFormat fomat2 = new SimpleDateFormat("yyyy-MM-dd");//定义格式，不显示毫秒
                    String mydate = fomat2.format(createDateTime);
                    // The progress text joins the report date as yyyy-MM-dd, the manager name, the
                    // quoted project name and the quoted report content.
                    managementDto.setMainAction(mydate + "," + managementDto.getManagerUserName() + "对\"" + managementDto.getProjectName() + "\"" + "最新跟进信息为\"" + chanceDailyDetailDtos.get(0).getContent() + "\"");
                    managementDto.setDetailDateTime(createDateTime);
                } else {//未跟进
                    String endTime = "2001-01-01";
                    try {
                        // A chance with no report gets a fixed early date, so a chance with a
                        // report of any later date compares as newer in the merge below; the
                        // literal always parses.
                        Date createDateTime = new SimpleDateFormat("yyyy-MM-dd").parse(endTime);
                        managementDto.setDetailDateTime(createDateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    managementDto.setMainAction("无进展");
                }
                managementDto.setClassification("战略");
                //查询区域经理重点负责区域字段
                CustomerSalesChanceDto customerSalesChanceDto1 = customerSalesChanceDao.selectByIdByExpectManageArea(managementDto.getiD());
                // When the manage-area lookup returns null, the project name is blanked, and the
                // join below still adds an empty entry for it.
                if (customerSalesChanceDto1 == null) {
                    managementDto.setProjectName("");
                }
                // The first chance seen for a customer name becomes the kept row, and later
                // chances only append into it. contains is a substring test on the joined text, so
                // a city or manager name that is part of one already listed is not added again.
                List<KeyAccountManagementDto> managementDtoOne = customerNameList.get(managementDto.getCustomerName());
                if (managementDtoOne != null && !managementDtoOne.isEmpty()) {

                    KeyAccountManagementDto listTwo = managementDtoOne.get(0);
                    //添加商机/割接 数据到 KeyAccountManagementDto一个客户只生成一条数据，但是下挂的商机如割接可有有个
                    listTwo.setProjectName(listTwo.getProjectName() + "、" + managementDto.getProjectName());

                    //判断市州是否存在
                    if (!listTwo.getCityName().contains(managementDto.getCityName())) {
                        listTwo.setCityName(listTwo.getCityName() + "、" + managementDto.getCityName());
                    }
                    if (!listTwo.getManagerUserName().contains(managementDto.getManagerUserName())) {
                        //客户经理不存在，追加客户经理
                        listTwo.setManagerUserName(listTwo.getManagerUserName() + "、" + managementDto.getManagerUserName());
                        //判断时间，只取时间新的，联系的客户经理是最后的
                        if (managementDto.getDetailDateTime().compareTo(listTwo.getDetailDateTime()) == 1) {
                            listTwo.setMainAction(managementDto.getMainAction());
                            listTwo.setDetailDateTime(managementDto.getDetailDateTime());
                        }
                    }
                } else {
                    List<KeyAccountManagementDto> list = new ArrayList<>();
                    list.add(managementDto);
                    customerNameList.put(managementDto.getCustomerName(), list);
                }
            }
            // Each map value holds a single row, so the output has one row per customer name;
            // because a HashMap is iterated, the output order does not follow the query order.
            customerNameList.forEach((key, value) -> {
                for (KeyAccountManagementDto s : value) {
                    keyAccountManagementDtoList.add(s);
                }
            });
        }
        return keyAccountManagementDtoList;
    }

    /**
     * Collects every key whose value equals the given value by Objects.equals, so a null value
     * matches null entries; no match gives an empty set.
     */
    private <K, V> Set<K> getKeysByStream(Map<K, V> map, V value) {
        return map.entrySet()
                .stream()
                .filter(kvEntry -> Objects.equals(kvEntry.getValue(), value))
                .map(Map.Entry::getKey)
                .collect(Collectors.toSet());
    }
}
