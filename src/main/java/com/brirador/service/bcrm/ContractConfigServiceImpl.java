/*
 * Keeps contract-module configuration entries in step with the system parameter values they point
 * to. modifyContractConfigParam needs exactly one parameter value for the entry's value type. It
 * then logs the change, writes the new value to the parameter, adjusts field visibility for two
 * strategy types, clears caches matching sysAutoColMap* and finally updates the config row.
 * modifyContractConfigParamName applies the same one-value rule to rename the parameter. Lists
 * gain classifier names from the parameter map for type 102001050101, and change history is paged
 * into a caller-supplied PageInfo.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ContractConfigServiceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.ContractConfigDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.ContractConfig;
import com.brirador.entity.bcrm.ContractConfigRecord;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.JedisUtil;
import com.brirador.util.SessionUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ContractConfigServiceImpl implements ContractConfigServiceInter {
    @Resource
    public ContractConfigDao contractConfigDao;
    @Resource
    private JedisUtil jedisUtil;

    @Resource
    private ContractUtil contractUtil;

    @Resource
    private SystemRemoteHandle systemRemoteHandle;
    @Resource
    private SysParamServiceInter sysParamServiceInter;
    @Resource
    private SysAutoColInter systemAutoColService;

    @Override
    public void selectContractConfigRecordPage(ContractConfigRecord params, PageInfo<ContractConfigRecord> pageInfo) {
        // Fills the caller's PageInfo in place: first the page list, then the search-list flag is
        // cleared, then the total count. The same params and pageInfo go to both DAO queries.
        pageInfo.setList(contractConfigDao.selectContractConfigRecordPage(params, pageInfo));
        pageInfo.setSearchList(false);
        pageInfo.setTotalCount(contractConfigDao.selectContractConfigRecordCount(params, pageInfo));
    }

    @Override
    public List<ContractConfig> selectContractConfigList(ContractConfig params) {
        return assemable(contractConfigDao.selectContractConfigList(params));
    }

    @Override
    public void modifyContractConfigParam(ContractConfig params) {
        Long typeId = params.getConfigValueTypeId();
        // 根据参数类型ID，参数值从参数配置读取
        List<SysParamValue> list = contractConfigDao.selectParamValuesByTypeID(typeId, params.getEnterpriseId());
        // Exactly one parameter value must exist for the type and enterprise. A null or empty
        // result, or two or more values, raises BaseException with code 200, and nothing is
        // written.
        if(list != null && list.size() == 1) {
            // 一种参数类型ID，一种参数值。 直接更新参数配置 数据
            SysParamValue value = list.get(0);
            Long newValue = params.getConfigValue();

            // Runs before the parameter is overwritten, because the log reads the old value from
            // this same SysParamValue object.
            insertModifyLog(params, list);

            // The Long config value is stored as its decimal string, the same form insertModifyLog
            // compares old values against.
            value.setParamValue(newValue.toString());
            sysParamServiceInter.updateParamValueById(value);
            int customerShareStrategy = 35051010;// 客户分享策略
            // 客户分享策略：根据配置值控制"客户所属单位"和"客户负责人"字段在录入、修改页和列表的显示
            if(params.getConfigValueTypeId().intValue() == customerShareStrategy) {
                // 显示标记取配置值的反值
                Integer showFlag = 1 - newValue.intValue();
                // showFlag is the inverse of a 0/1 config value. A value of 1 gives 0 and hides
                // the companyId and managerUserId columns on the add, edit and list views, while 0
                // gives 1 and shows them. Both columns are keyed to auto-column id 350505.
                SysAutoColColumnDto companyId = new SysAutoColColumnDto();
                companyId.setColKey("companyId");
                companyId.setAutoColId("350505");
                companyId.setIsAddShow(showFlag);
                companyId.setIsEditShow(showFlag);
                companyId.setIsListShow(showFlag);
                systemAutoColService.modifyAutoCol(companyId);
                SysAutoColColumnDto managerUserId = new SysAutoColColumnDto();
                managerUserId.setColKey("managerUserId");
                managerUserId.setAutoColId("350505");
                managerUserId.setIsAddShow(showFlag);
                managerUserId.setIsEditShow(showFlag);
                managerUserId.setIsListShow(showFlag);
                systemAutoColService.modifyAutoCol(managerUserId);
            }
            int customerStepManagement = 35051011;// 客户分步管理
            // 客户分步管理：根据配置值控制"状态阶段"字段在录入、修改页和列表的显示
            if(params.getConfigValueTypeId().intValue() == customerStepManagement) {
                // 显示标记取配置值的反值
                Integer showFlag = 1 - newValue.intValue();
                // The customerStatus column gets the same inversion: a value of 1 hides it and 0
                // shows it. A type id can equal only one of the two strategy constants, so at most
                // one branch runs per call.
                SysAutoColColumnDto customerStatus = new SysAutoColColumnDto();
                customerStatus.setColKey("customerStatus");
                customerStatus.setAutoColId("350505");
                customerStatus.setIsAddShow(showFlag);
                customerStatus.setIsEditShow(showFlag);
                customerStatus.setIsListShow(showFlag);
                systemAutoColService.modifyAutoCol(customerStatus);
            }
            // 清除字段配置缓存
            jedisUtil.deleteCacheLike("sysAutoColMap*");

            // 更新 合同模块配置表中配置值
            contractConfigDao.updateConfig(params);
        } else {
            throw new BaseException("200", "配置的参数值有多个，请检查后再修改！");
        }
    }

    /**
     * Renames the single parameter value tied to the entry's value type, then updates the config
     * row. Unlike modifyContractConfigParam, it writes no change log and touches no column
     * visibility or cache. Any other count of values is rejected with code -200.
     */
    @Override
    public void modifyContractConfigParamName(ContractConfig params) {
        Long typeId = params.getConfigValueTypeId();
        List<SysParamValue> list = contractConfigDao.selectParamValuesByTypeID(typeId, params.getEnterpriseId());
        // 更新 参数配置 参数名称
        if(list != null && list.size() == 1) {
            SysParamValue value = list.get(0);
            value.setParamValueName(params.getConfigValueName());
            sysParamServiceInter.updateParamValueById(value);

            // 更新 合同模块配置表中配置值
            contractConfigDao.updateConfig(params);
        } else {
            throw new BaseException("-200", "配置的参数值有多个，请检查后再修改！");
        }
    }

    private List<ContractConfig> assemable(List<ContractConfig> list) {
        Long enterpriseId = 0L;
        if(list!=null && list.size()>0) {
        	// One classifier map is loaded with the first row's enterprise id and applied to every
        	// row, so a list is expected to hold one enterprise's entries. A null or empty list is
        	// returned as it came.
        	enterpriseId = list.get(0).getEnterpriseId();
        	Map<String,String> classifierMap = contractUtil.getParamMapForValue(102001050101L, enterpriseId);
        	for(ContractConfig config : list) {
        		try {
        			// Classifier ids are looked up by their string form, so classifier 3 reads key
        			// "3", and an id missing from the map leaves the name null. An exception on
        			// one row is printed and skipped, so the remaining rows still get names.
        			config.setConfigClassifierName(classifierMap.get(String.valueOf(config.getConfigClassifier())));
        		}catch(Exception e) {
        			e.printStackTrace();
        		}
        	}
        	return list;
        }else {
        	return list;
        }
    }

    /**
     * 分类、值可能修改
     * 
     * @param params
     * @param list
     */
    private void insertModifyLog(ContractConfig params, List<SysParamValue> list) {
        // Old and new display names are resolved against the directory parameter list, read
        // without cache. A value id matches the new value by int comparison and the old value by
        // its string form. For example, old "3" and new 5 pick the names of entries 3 and 5; an
        // unmatched value keeps the empty name.
        String oldValue = list.get(0).getParamValue();
        Long newValue = params.getConfigValue();
        List<SysParamValue> dirList = sysParamServiceInter.getSysParamValueByTypeIdNoCache(params.getConfigDirectoryTypeId(), params.getEnterpriseId());
        Map<String, String> classifierMap = contractUtil.getParamMapForValue(102001050101L, params.getEnterpriseId());
        String oldValueName = "";
        String newValueName = "";
        for (SysParamValue SysParamValue1 : dirList) {
            Long valueId = SysParamValue1.getParamValueId();
            if(valueId != null) {
                if(newValue.intValue() == valueId.intValue()) {
                    newValueName = SysParamValue1.getParamValueName();
                }
                if(oldValue.equals(valueId.toString())) {
                    oldValueName = SysParamValue1.getParamValueName();
                }
            }
        }

        ContractConfigRecord record = new ContractConfigRecord();
        record.setConfigId(params.getId());
        record.setUpdateUserId(SessionUtil.getUserId());
        record.setUpdateUserName(systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(SessionUtil.getUserId()).getUserName());

        StringBuilder log = new StringBuilder();
        // A value line is added only when the resolved names differ, so switching between two
        // unnamed values logs nothing.
        if(!newValueName.equals(oldValueName)) {
            log.append("数据修改前：").append(oldValueName).append(",修改后：").append(newValueName).append(";");
        }

        // 查询 老的数据 分类
        ContractConfig oldConfig = contractConfigDao.selectById(params.getId());

        // Classifier -1 maps to an empty name, matching the "" given for a null classifier. The
        // old classifier comes from the stored row, which is read here before updateConfig
        // overwrites it.
        classifierMap.put("-1", "");
        String oldName = oldConfig.getConfigClassifier() != null ? classifierMap.get(String.valueOf(oldConfig.getConfigClassifier())) : "";
        String newName = params.getConfigClassifier() != null ? classifierMap.get(String.valueOf(params.getConfigClassifier())) : "";
        if(!oldName.equals(newName)) {
            log.append("分类修改前:").append(oldName).append(",修改后:").append(newName).append("。");
        }
        // A record is inserted only if at least one line was logged; value lines end with ";" and
        // classifier lines with "。".
        if(log.length() > 0) {
            record.setContent(log.toString());
            contractConfigDao.instertRecord(record);
        }
    }

}
