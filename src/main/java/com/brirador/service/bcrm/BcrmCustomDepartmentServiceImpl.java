/*
 * Manages customer-department rows, each tying a user to region and chance-type codes within an
 * enterprise. The paged query sets the total count, loads two dictionary lists for the enterprise
 * from the remote system service, and turns each row's comma-separated codes into comma-separated
 * display names. Add and the id-based update stamp the session user and time and default the
 * enterprise to the session's. They skip the save when the repeat check finds a row for the same
 * user and enterprise, and report this in the returned Message instead of throwing.
 */
package com.brirador.service.bcrm;

import com.alibaba.druid.util.StringUtils;
import com.brirador.api.bcrm.BcrmCustomDepartmentServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmCustomerDepartmentDao;
import com.brirador.dto.bcrm.BcrmCustomerDepartmentDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmCustomerDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmCustomDepartmentServiceImpl implements BcrmCustomDepartmentServiceInter {

    /**
     * Spring injects this field even though it is public; all reads and writes here go through it.
     */
    @Autowired
    public BcrmCustomerDepartmentDao customerDepartmentDao;

    @Autowired
    private ContractUtil contractUtil;// 工具类
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;// 远程服务类

    /**
     * Stores the total on pageInfo before fetching the page, so one call yields both the count and
     * the rows; department must carry the enterprise id used by both dictionary lookups.
     */
    public List<BcrmCustomerDepartmentDto> getCustomerDepartmentByPage(BcrmCustomerDepartmentDto department, PageInfo pageInfo) {
        Long userId = SessionUtil.getUserId();
        systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        pageInfo.setTotalCount(customerDepartmentDao.selectCount(department));
        // 批量查询数据字典值
        List<SysParamValue> locationRegionNameList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35050531L, department.getEnterpriseId());
        List<SysParamValue> chanceTypeNameList = systemRemoteHandle.getSysParamServiceInter()
                .getSysParamValueByTypeId(35051536L, department.getEnterpriseId());
        // 转成Map结构，后续从Map中查询
        Map<String, SysParamValue> locationRegionMap = locationRegionNameList.stream().collect(Collectors.toMap(SysParamValue::getParamValue, Function.identity(), (v1, v2) -> v2));
        Map<String, SysParamValue> chanceTypeMap = chanceTypeNameList.stream().collect(Collectors.toMap(SysParamValue::getParamValue, Function.identity(), (v1, v2) -> v2));

        List<BcrmCustomerDepartmentDto> list = customerDepartmentDao.selectByPage(department,pageInfo);
        if (list != null && !list.isEmpty()){
            for (BcrmCustomerDepartmentDto dto : list) {
                // Names start as null, so a row with no codes, or whose codes are all missing from
                // the dictionary, gets null names rather than an empty string.
                String locationRegion = null;
                String personRegion = null;
                String chanceType = null;
                // 数据防空和数据字典值防空
                if (!StringUtils.isEmpty(dto.getLocationRegion())){
                    // Codes without a dictionary entry are skipped: "a,x,b" with a mapped to East
                    // and b to West gives "East,West". The first name found starts the string and
                    // each later one is appended after a comma.
                    List<String> locationRegionList = Arrays.asList(dto.getLocationRegion().split(","));
                    for (String s : locationRegionList) {
                        SysParamValue sysParamValue = locationRegionMap.get(s);
                        if (sysParamValue != null){
                            if (StringUtils.isEmpty(locationRegion)){
                                locationRegion = sysParamValue.getParamValueName();
                            }else {
                                locationRegion = locationRegion + "," + sysParamValue.getParamValueName();
                            }
                        }
                    }
                }
                if (!StringUtils.isEmpty(dto.getPersonRegion())){
                    List<String> personRegionList = Arrays.asList(dto.getPersonRegion().split(","));
                    for (String s : personRegionList) {
                        SysParamValue sysParamValue = locationRegionMap.get(s);
                        if (sysParamValue != null){
                            if (StringUtils.isEmpty(personRegion)){
                                personRegion = sysParamValue.getParamValueName();
                            }else {
                                personRegion = personRegion + "," + sysParamValue.getParamValueName();
                            }
                        }
                    }
                }
                // Chance types are resolved the same way, but against the chance-type dictionary.
                if (!StringUtils.isEmpty(dto.getChanceType())){
                    List<String> chanceTypeList = Arrays.asList(dto.getChanceType().split(","));
                    for (String s : chanceTypeList) {
                        SysParamValue sysParamValue = chanceTypeMap.get(s);
                        if (sysParamValue != null){
                            if (StringUtils.isEmpty(chanceType)){
                                chanceType = sysParamValue.getParamValueName();
                            }else {
                                chanceType = chanceType + "," + sysParamValue.getParamValueName();
                            }
                        }
                    }
                }
                // Names are written onto the DTOs the DAO returned, so the list is filled in place
                // and returned as is; a null list from the DAO is returned as null.
                dto.setLocationRegionName(locationRegion);
                dto.setPersonRegionName(personRegion);
                dto.setChanceTypeName(chanceType);
            }
        }

        return list;

    }

    /**
     * Runs the same count query the paged method stores on pageInfo.
     */
    public Long getCount(BcrmCustomerDepartmentDto department) {
        return customerDepartmentDao.selectCount(department);
    }

    /**
     * Returns an empty Message on success. errMessage is set only when the repeat check finds a
     * match, and then nothing is inserted.
     */
    public Message addCustomerDepartment(BcrmCustomerDepartment bcrmCustomerDepartment) {
        Message message = new Message();
        Long userId = SessionUtil.getUserId();

        // The enterprise is settled before the repeat check because that check is scoped by
        // enterprise id; an id supplied by the caller wins over the session's.
        bcrmCustomerDepartment.setEnterpriseId(bcrmCustomerDepartment.getEnterpriseId() != null ? bcrmCustomerDepartment.getEnterpriseId() : SessionUtil.getEnterpriseId());
        bcrmCustomerDepartment.setCreateUserId(userId);
        bcrmCustomerDepartment.setCreateUserName(contractUtil.getUserNameById(userId));
        bcrmCustomerDepartment.setCreateDateTime(new Date());
        // Counts existing rows for this user and enterprise; add passes null as the id argument,
        // while the id-based update passes the row's own id.
        int repeat = customerDepartmentDao.getRepeat(null, bcrmCustomerDepartment.getUserId(), bcrmCustomerDepartment.getEnterpriseId());
        if (repeat == 0){
            customerDepartmentDao.insert(bcrmCustomerDepartment);
        }else {
            message.setErrMessage("该区域所对应的人员已存在，无需重复添加");
        }
        return message;
    }

    public void deleteCustomerDepartment(Long id) {
        customerDepartmentDao.deleteById(id);
    }

    public void deleteCustomerDepartmentByIds(List<Long> ids) {
        customerDepartmentDao.deleteByIds(ids);
    }

    /**
     * Saves without the repeat check, unlike updateCustomerDepartmentId; the enterprise id still
     * defaults to the session's when missing.
     */
    public void updateCustomerDepartment(BcrmCustomerDepartment bcrmCustomerDepartment) {
        Long userId = SessionUtil.getUserId();

        bcrmCustomerDepartment.setEnterpriseId(bcrmCustomerDepartment.getEnterpriseId() != null ? bcrmCustomerDepartment.getEnterpriseId() : SessionUtil.getEnterpriseId());
        bcrmCustomerDepartment.setUpdateUserId(userId);
        bcrmCustomerDepartment.setUpdateUserName(contractUtil.getUserNameById(userId));
        bcrmCustomerDepartment.setUpdateDateTime(new Date());
        customerDepartmentDao.update(bcrmCustomerDepartment);
    }

    public Message updateCustomerDepartmentId(BcrmCustomerDepartment department, Long id) {
        Message message = new Message();
        Long userId = SessionUtil.getUserId();

        department.setEnterpriseId(department.getEnterpriseId() != null ? department.getEnterpriseId() : SessionUtil.getEnterpriseId());
        department.setUpdateUserId(userId);
        department.setUpdateUserName(contractUtil.getUserNameById(userId));
        department.setUpdateDateTime(new Date());
        // Forces the given id onto the entity before the check and the update, so it overrides any
        // id carried in the body.
        department.setId(id);
        int repeat = customerDepartmentDao.getRepeat(id, department.getUserId(), department.getEnterpriseId());
        if (repeat == 0){
            customerDepartmentDao.update(department);
        } else {
            message.setErrMessage("该区域所对应的人员已存在，无需重复添加");
        }
        return message;
    }

    public BcrmCustomerDepartmentDto getCustomerDepartmentById(Long id) {
        return customerDepartmentDao.selectById(id);
    }
}
