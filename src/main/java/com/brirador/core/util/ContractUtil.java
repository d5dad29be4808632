/*
 * Provides helper operations for contracts in a Spring service. It resolves system parameter
 * codes, user names and file names through the remote handle, and fills display fields on contract
 * DTOs. The central step is assemble(List): it loads every lookup map once per list, then
 * decorates each contract in place. It also writes process-start sales logs and third-party API
 * logs, rewrites request content with new data, and sets a contract's financial type from
 * parameter lists. Contract numbers containing the ${index} marker get a four-digit sequence kept
 * in a MySQL cache table, which getAndUpdateIndex reads, then compare-and-updates or inserts.
 */
package com.brirador.core.util;

import com.alibaba.fastjson.JSON;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmSalesLogDao;
import com.brirador.dao.bcrm.ContractCompanyDao;
import com.brirador.dao.bcrm.PurveyCompanyDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.PurveyCompanyReturnDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmSalesLog;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.entity.sys.SysUser;
import com.brirador.enumeration.sys.EnumReqMode;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.AbstractEntity;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.Request;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseCodeEnum;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.DynamicColumnUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.SystemCodeRoleUtil;
import com.brirador.util.TransformUtil;
import com.brirador.util.db.MysqlUtil;
import com.brirador.util.http.HttpHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ContractUtil {


    private static final Logger logger = LoggerFactory.getLogger(ContractUtil.class);
    private static final String CONTRACT_NO_USE_CACHE_INDEX_FLAG_STR = "${index}";//codeRole中使用缓存保证流水的标识
    /**
     * Gateway to the remote parameter, user, department and file services; every parameter, name
     * and attachment lookup in this class goes through it.
     */
    @Autowired
    private SystemRemoteHandle remoteHandle;

    @Autowired
    private BcrmContractDao contractDao;
    @Autowired
    private ContractCompanyDao contractCompanyDao;
    @Autowired
    private PurveyCompanyDao purveyCompanyDao;
    @Autowired
    private SysAutoColInter systemAutoColInter;

    @Autowired
    private BcrmSalesLogDao salesLogDao;
    @Autowired
    private SysThirdApiLogServiceInter sysThirdApiLogServiceInter;
    @Autowired
    private BcrmCollectionPlanDao collectionPlanDao;

    /**
     * 获取自动列并装配动态列查询参数
     */
    public List<SysAutoColColumnDto> getSysAutoColColumn(RequestContent requestContent, AbstractEntity queryDto) {

        // No function id means there is no auto-column configuration to load, so callers get null
        // rather than an empty list and queryDto keeps its old dynamic values.
        if (StringUtil.isBlank(queryDto.getFunctionId())) {
            return null;
        }

        //自动SQL列
        List<SysAutoColColumnDto> queryDtoList = systemAutoColInter.getSystemAutoColEditDto(SessionUtil.getEnterpriseId(), queryDto.getFunctionId());

        // Builds the dynamic search values from the request and the column list, and stores them
        // on queryDto. They must be set before queryDto is passed to a query that reads them.
        Map<String, Object> dynamicSearchValues = DynamicColumnUtil.getAutoQueryParam(queryDto, requestContent, queryDtoList);
        queryDto.setDynamicColumnValues(dynamicSearchValues);

        return queryDtoList;
    }

    /**
     * Writes one sales-log row for the contract with operate type 8 and the summary "发起流程". The
     * operator is the BPM record's creator and the timestamp is the current time.
     */
    public void addContractLog(BcrmContractBpm conBpm) {
        BcrmSalesLog bcrmSalesLog = new BcrmSalesLog();
        bcrmSalesLog.setOperateId(conBpm.getContractId());
        bcrmSalesLog.setSummary("发起流程");
        bcrmSalesLog.setOperateType(8);
        bcrmSalesLog.setOperatorUserId(conBpm.getCreateUserId());
        bcrmSalesLog.setOperatorUserName(conBpm.getCreateUserName());
        bcrmSalesLog.setOperatorDateTime(new Date());
        salesLogDao.insert(bcrmSalesLog);
    }

    /**
     * Fills the given log from the handler's URL, request parameters and response text, so it
     * belongs after the handler has sent its request. It then stores the log with mode BPM_SEND
     * and the request name "流程发起".
     */
    public void addBpmApiLog(SysThirdApiLog apiLog, String busId, HttpHandler handler) {
        apiLog.setBusinessNo(busId);
        apiLog.setReqMode(EnumReqMode.BPM_SEND.getReqMode());
        apiLog.setReqUrl(handler.getServerUrl());
        apiLog.setReqName("流程发起");
        apiLog.setReqParam(handler.getRequestParam());
        apiLog.setReqReturn(handler.getResponseText());
        apiLog.setReqDate(new Date());
        sysThirdApiLogServiceInter.addLog(apiLog);
    }

    public BcrmContractInfoDto queryAssembledContractInfoByIdWith(BcrmContractInfoDto contract) {
        // Runs the paged contract query for page 1 with page size 10 and returns the first
        // assembled row. The filter in contract must match at least one contract, because get(0)
        // on an empty result throws IndexOutOfBoundsException.
        return assemble(contractDao.selectContractByPage(contract, new PageInfo<>(1L, 10L), null)).get(0);
    }

    public BcrmContractInfoDto queryContractInfoById(Long contractId) {
        // Loads one contract by id and decorates it through the single-item assemble overload.
        return assemble(contractDao.selectById(contractId));
    }

    public List<SysParamValue> getSysParamValueByTypeId(Long typeId, Long enterpriseId) {
        return remoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(typeId, enterpriseId);
    }

    public String getSysParamValueByTypeIdAndValueId(Long typeId, Long valueId, Long enterpriseId) {
        // Returns the parameter's raw value, or null when the remote service finds no entry for
        // this type, value id and enterprise.
        SysParamValue spv = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(typeId, valueId, enterpriseId);
        if (spv == null) {
            return null;
        } else {
            return spv.getParamValue();
        }
    }

    public String getSysParamValueNameByTypeIdAndValueId(Long typeId, Long valueId, Long enterpriseId) {
        // Same lookup as the method above, but returns the display name instead of the raw value.
        SysParamValue spv = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(typeId, valueId, enterpriseId);
        if (spv == null) {
            return null;
        } else {
            return spv.getParamValueName();
        }
    }

    public Map<String, String> getParamMapForValue(Long typeId, Long enterpriseId) {
        return remoteHandle.getSysParamServiceInter().getParamMap(typeId, enterpriseId);
    }

    public Map<String, String> getParamMapForTree(Long typeId, Long enterpriseId) {
        return remoteHandle.getSysParamServiceInter().getParamMapForTree(typeId, enterpriseId);
    }

    public String getUserNameById(Long userId) {
        return remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
    }

    public String getCurrentUserName() {
        return remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
    }

    public String getUserAccountById(Long userId) {
        // The user lookup's result is dereferenced directly, so userId must resolve to an existing
        // user.
        return remoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(userId).getAccount();
    }

    public String getUserDepartmentNameById(Long userId, Long enterpriseId) {
        SysUser user = remoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(userId);
        // Returns null when the user is not found or has no department; otherwise it asks the
        // department service for that department's name.
        if (user != null && user.getDepartmentId() != null) {
            return remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(user.getDepartmentId(), enterpriseId).getDepartmentName();
        } else {
            return null;
        }
    }

    public BcrmContractInfoDto assemble(BcrmContractInfoDto contract) {
        // Wraps the contract in an immutable one-element list. assemble(List) only mutates the
        // elements, never the list, so this is enough and the same object comes back.
        return assemble(Collections.singletonList(contract)).get(0);
    }

    /**
     * Static mapping from the kind codes "1" to "7" to fixed Chinese labels; any other code yields
     * an empty string. kind must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static String getContractTypeName(String kind) {
        String contractTypeName;
        switch (kind) {
            case "1":
                contractTypeName = "服务合同";
                break;
            case "2":
                contractTypeName = "采购合同";
                break;
            case "3":
                contractTypeName = "社区资源合同";
                break;
            case "4":
                contractTypeName = "社区资源框架合同";
                break;
            case "5":
                contractTypeName = "服务框架合同";
                break;
            case "6":
                contractTypeName = "'科技信息收入合同";
                break;
            case "7":
                contractTypeName = "'文化创意合同'";
                break;
            default:
                contractTypeName = "";
        }
        return contractTypeName;
    }

    public String getCheckStatusName(String checkStatus, Long enterpriseId) {
        // Each of these name lookups fetches the whole parameter map for its type id on every call
        // and returns null when the code is not a key. Loops should use assemble, which loads each
        // map once instead.
        Map<String, String> checkStatusMap = getParamMapForValue(2022090701L, enterpriseId);
        String checkStatusName = checkStatusMap.get(checkStatus);
        return checkStatusName;
    }

    public String getContractTypeName(String contractType, Long enterpriseId) {

        // Uses the tree form of the parameter map, unlike the flat maps used by the neighbouring
        // lookups.
        Map<String, String> contractTypeMap = getParamMapForTree(35053001L, enterpriseId);
        String contractTypeName = contractTypeMap.get(contractType);
        return contractTypeName;
    }

    public String getContractStateName(String contractState, Long enterpriseId) {
        Map<String, String> contractStateMap = getParamMapForValue(35053005L, enterpriseId);
        String contractStateName = contractStateMap.get(contractState);
        return contractStateName;
    }

    public String getContractClassificaName(String contractClassifica, Long enterpriseId) {

        Map<String, String> contractClassificaMap = getParamMapForValue(35053025L, enterpriseId);
        String contractClassificaName = contractClassificaMap.get(contractClassifica);
        return contractClassificaName;
    }

    public String getCollectionWayName(String collectionWay, Long enterpriseId) {
        Map<String, String> collectionWayMap = getParamMapForValue(2023030701L, enterpriseId);
        String collectionWayName = collectionWayMap.get(collectionWay);
        return collectionWayName;
    }

    public String getContractNatureName(String contractNature, Long enterpriseId) {

        Map<String, String> contractNatureMap = getParamMapForValue(10202002L, enterpriseId);
        String contractNatureName = contractNatureMap.get(contractNature);
        return contractNatureName;
    }

    public String getContractModeName(String contractMode, Long enterpriseId) {

        Map<String, String> contractModeMap = getParamMapForValue(35053006L, enterpriseId);
        String contractModeName = contractModeMap.get(contractMode);
        return contractModeName;
    }

    /**
     * 冗余合同相关数据
     */
    public List<BcrmContractInfoDto> assemble(List<BcrmContractInfoDto> list) {
        // Every lookup below uses the first contract's enterprise id, so a list is expected to
        // hold contracts of a single enterprise. A null or empty list is returned unchanged
        // without any remote calls.
        Long enterpriseId = 0L;
        if (list != null && list.size() > 0) {
            enterpriseId = list.get(0).getEnterpriseId();
        } else {
            return list;
        }

        // Lookup tables are loaded once per call, before the loop, so each contract is resolved
        // from memory. The two lists are scanned linearly, while the maps are keyed by parameter
        // value.
        List<SysParamValue> paymentWayList = getSysParamValueByTypeId(35053004L, enterpriseId);
        List<SysParamValue> contractModeList = getSysParamValueByTypeId(35053006L, enterpriseId);
        List<SysParamValue> sealCategoryList = getSysParamValueByTypeId(1025231401L, enterpriseId);

        Map<String, String> contractCatalogTreeMap = getParamMapForTree(102020L, enterpriseId);
        Map<String, String> contractStateMap = getParamMapForValue(35053005L, enterpriseId);
        Map<String, String> inComeBusTypeMap = getParamMapForValue(102020071501L, enterpriseId);
        Map<String, String> contractTypeMap = getParamMapForTree(35053001L, enterpriseId);
        Map<String, String> companyCatalogMap = getParamMapForTree(102020071502L, enterpriseId);
        Map<String, String> electricFeeTypeMap = getParamMapForTree(20210805L, enterpriseId);
        Map<String, String> profitModelMap = getParamMapForValue(102020071503L, enterpriseId);
        Map<String, String> checkStatusMap = getParamMapForValue(2022090701L, enterpriseId);
        Map<String, String> contractClassificaMap = getParamMapForValue(35053025L, enterpriseId);
        Map<String, String> collectionWayMap = getParamMapForValue(2023030701L, enterpriseId);
        Map<String, String> permanentMarketListMap = getParamMapForValue(2022113001L, enterpriseId);
        // Base URL for the detail link, read from parameter type 9010050005 with value id 1.
        String v9Url = getSysParamValueByTypeIdAndValueId(9010050005L, 1L, enterpriseId);

        for (BcrmContractInfoDto contractInfoDto : list) {
            String url = v9Url + "/bcrm/contract/contractDetailInfo.html?id=" + contractInfoDto.getId() + "&menuID=102020&functionIds=102020&contractKind=1";
            contractInfoDto.setContractDetailUrl(url);
            //仅企业431计算合同期限
            if (contractInfoDto.getEnterpriseId() == 431L && contractInfoDto.getStartDate() != null && contractInfoDto.getEndDate() != null) {
                // Applies only to enterprise 431 and only when both dates are present; other
                // contracts keep whatever deadline they already carry.
                contractInfoDto.setContractDeadline(getContractDeadline(contractInfoDto));
            }
            // "1" maps to 是 and "2" to 否. Any other non-blank value leaves the name unset, unlike
            // the numeric flags below, which set an empty name.
            if (StringUtil.isNotBlank(contractInfoDto.getTempBooth())) {
                if ("1".equals(contractInfoDto.getTempBooth())) {
                    contractInfoDto.setTempBoothName("是");
                } else if ("2".equals(contractInfoDto.getTempBooth())) {
                    contractInfoDto.setTempBoothName("否");
                }
            }
            if (contractInfoDto.getIsFrameContract() != null) {
                if (contractInfoDto.getIsFrameContract() == 1) {
                    contractInfoDto.setIsFrameContractName("是");
                } else if (contractInfoDto.getIsFrameContract() == 2) {
                    contractInfoDto.setIsFrameContractName("否");
                } else {
                    contractInfoDto.setIsFrameContractName("");
                }
            }
            // This flag uses 0 for 否, whereas the neighbouring frame, margin and seal flags use 2.
            if (contractInfoDto.getIsSubContract() != null) {
                if (contractInfoDto.getIsSubContract() == 1) {
                    contractInfoDto.setIsSubContractName("是");
                } else if (contractInfoDto.getIsSubContract() == 0) {
                    contractInfoDto.setIsSubContractName("否");
                } else {
                    contractInfoDto.setIsSubContractName("");
                }
            }
            if (contractInfoDto.getIsMargin() != null) {
                if (contractInfoDto.getIsMargin() == 1) {
                    contractInfoDto.setIsMarginName("是");
                } else if (contractInfoDto.getIsMargin() == 2) {
                    contractInfoDto.setIsMarginName("否");
                } else {
                    contractInfoDto.setIsMarginName("");
                }
            }
            if (contractInfoDto.getIsSealUsed() != null) {
                if (contractInfoDto.getIsSealUsed() == 1) {
                    contractInfoDto.setIsSealUsedName("是");
                } else if (contractInfoDto.getIsSealUsed() == 2) {
                    contractInfoDto.setIsSealUsedName("否");
                } else {
                    contractInfoDto.setIsSealUsedName("");
                }
            }
            if (StringUtil.isNotBlank(contractInfoDto.getProtocolSigned())) {
                if (Objects.equals("1", contractInfoDto.getProtocolSigned())) {
                    contractInfoDto.setProtocolSignedName("是");
                } else if (Objects.equals("2", contractInfoDto.getProtocolSigned())) {
                    contractInfoDto.setProtocolSignedName("否");
                } else {
                    contractInfoDto.setProtocolSignedName("");
                }
            }
            // Each of these names is filled only when still blank, so a name already set by the
            // query is kept. The sign-user lookup is a remote call made once per contract that
            // lacks a name.
            if (contractInfoDto.getCheckStatus() != null) {
                if (StringUtil.isBlank(contractInfoDto.getCheckStatusName())) {
                    // The check status is turned into a string with + "" because the map keys are
                    // strings.
                    contractInfoDto.setCheckStatusName(checkStatusMap.get(contractInfoDto.getCheckStatus() + ""));
                }
            }
            if (StringUtil.isNotBlank(contractInfoDto.getContractClassifica())) {
                if (StringUtil.isBlank(contractInfoDto.getContractClassificaName())) {
                    contractInfoDto.setContractClassificaName(contractClassificaMap.get(contractInfoDto.getContractClassifica()));
                }
            }
            if (StringUtil.isNotBlank(contractInfoDto.getCollectionWay())) {
                if (StringUtil.isBlank(contractInfoDto.getCollectionWayName())) {
                    contractInfoDto.setCollectionWayName(collectionWayMap.get(contractInfoDto.getCollectionWay()));
                }
            }
            if (contractInfoDto.getSignUserId() != null) {
                if (StringUtil.isBlank(contractInfoDto.getSignUserName())) {
                    contractInfoDto.setSignUserName(getUserNameById(contractInfoDto.getSignUserId()));
                }
            }
            // These four names are always overwritten from their maps, and become null when the
            // code has no entry.
            if (contractInfoDto.getProfitModel() != null) {
                contractInfoDto.setProfitModelName(profitModelMap.get(contractInfoDto.getProfitModel().toString()));
            }
            if (StringUtil.isNotBlank(contractInfoDto.getElectricFeeType())) {
                contractInfoDto.setElectricFeeTypeName(electricFeeTypeMap.get(contractInfoDto.getElectricFeeType()));
            }
            if (contractInfoDto.getInComeBusType() != null) {
                contractInfoDto.setInComeBusTypeName(inComeBusTypeMap.get(contractInfoDto.getInComeBusType().toString()));
            }
            if (contractInfoDto.getCompanyCatalog() != null) {
                contractInfoDto.setCompanyCatalogName(companyCatalogMap.get(contractInfoDto.getCompanyCatalog()));
            }
            // When the company name is null or empty, it falls back to the company-name string
            // already on the DTO.
            if (contractInfoDto.getCompanyName() == null || "".equalsIgnoreCase(contractInfoDto.getCompanyName())) {
                contractInfoDto.setCompanyName(contractInfoDto.getCompanyNameStr());
            }
            List<Long> ids = StringUtil.getLongList(contractInfoDto.getContractCatalog());
            for (Long id : ids) {
                String key = id.toString();
                if (contractCatalogTreeMap.containsKey(key)) {
                }
            }
            if (contractInfoDto.getContractType() != null) {
                contractInfoDto.setContractTypeName(contractTypeMap.get(contractInfoDto.getContractType().toString()));
            }
            if (contractInfoDto.getContractClass() != null) {
                // This map is fetched inside the loop, so each contract that has a class triggers
                // its own parameter lookup.
                contractInfoDto.setContractClassName(getParamMapForValue(35053002L, enterpriseId).get(contractInfoDto.getContractClass()));
            }
            if (contractInfoDto.getPaymentWay() != null) {
                // Payment way is compared to parameter values ignoring case, and the first match
                // supplies the name. Without a match the name stays unset.
                for (SysParamValue param : paymentWayList) {
                    if (contractInfoDto.getPaymentWay().equalsIgnoreCase(param.getParamValue())) {
                        contractInfoDto.setPaymentWayName(param.getParamValueName());
                        break;
                    }
                }
            }
            if (contractInfoDto.getContractState() != null) {
                contractInfoDto.setContractStateName(contractStateMap.get(contractInfoDto.getContractState()));
            }
            if (contractInfoDto.getContractMode() != null) {
                for (SysParamValue param : contractModeList) {
                    // The contract mode is compared as a string, ignoring case, against each
                    // parameter value; the first match wins.
                    if (param.getParamValue().equalsIgnoreCase(contractInfoDto.getContractMode().toString())) {
                        contractInfoDto.setContractModeName(param.getParamValueName());
                        break;
                    }
                }
            }
            // Only positive file ids are looked up. The names are joined with "、" and the trailing
            // separator is removed, so files a.pdf and b.doc give "a.pdf、b.doc". No files leaves
            // the name string unset.
            if (contractInfoDto.getContractFile() != null && contractInfoDto.getContractFile() > 0) {
                // 合同附件名称
                List<SysFile> files = remoteHandle.getSysFileServiceInter().getFilesByFileId(contractInfoDto.getContractFile());
                StringBuffer sb = new StringBuffer();
                if (files != null && files.size() > 0) {
                    files.forEach(f -> {
                        sb.append(f.getFileName()).append("、");
                    });
                    sb.deleteCharAt(sb.length() - 1);
                    contractInfoDto.setFileNameStr(sb.toString());
                }
            }
            // 勘察单位名称
            if (contractInfoDto.getPurveyCompanyId() != null) {
                // The survey company is read from the database only when no name is present yet; a
                // missing row or a null name leaves the field empty.
                if (StringUtil.isBlank(contractInfoDto.getPurveyCompanyName())) {
                    PurveyCompanyReturnDto purveyCompany = purveyCompanyDao.selectById(contractInfoDto.getPurveyCompanyId());
                    if (purveyCompany != null && purveyCompany.getCompanyName() != null) {
                        contractInfoDto.setPurveyCompanyName(purveyCompany.getCompanyName());
                    }
                }
            }
            //合同刻章种类名称
            List<String> sealCategoryNameList = new ArrayList<>();
            if (contractInfoDto.getSealCategory() != null) {
                // The outer loop runs over the parameter list, so names come out in parameter
                // order, not in the contract's order. For example, with parameters ordered 1,2 and
                // sealCategory "2,1", the result is "name-of-1,name-of-2". A code repeated in the
                // contract string repeats its name.
                for (SysParamValue value : sealCategoryList) {
                    for (String sealCategory : StringUtil.str2List(contractInfoDto.getSealCategory(), ",")) {
                        if (value.getParamValue().equals(sealCategory)) {
                            sealCategoryNameList.add(value.getParamValueName());
                        }
                    }
                }
            }
            // Set on every contract; an empty list yields whatever list2Str returns for no items.
            contractInfoDto.setSealCategoryName(StringUtil.list2Str(sealCategoryNameList, ","));
            if (StringUtil.isNotBlank(contractInfoDto.getCustomerNameInSelectOne())) {
                contractInfoDto.setCustomerName(contractInfoDto.getCustomerNameInSelectOne());
            }
            //是否建立收款计划
            if (contractInfoDto.getCollectionPlanCount() != null && contractInfoDto.getCollectionPlanCount() > 0) {
                contractInfoDto.setIsBuildCollectionPlan(1);
                contractInfoDto.setIsBuildCollectionPlanName("是");
            } else {
                contractInfoDto.setIsBuildCollectionPlan(0);
                contractInfoDto.setIsBuildCollectionPlanName("否");
            }

            BigDecimal contractFee = contractInfoDto.getContractFee();
            // A null paid balance is replaced with zero on the DTO itself, so later readers see 0
            // instead of null.
            if (contractInfoDto.getSumPaidBalance() == null) {
                contractInfoDto.setSumPaidBalance(BigDecimal.ZERO);
            }
            BigDecimal sumPaidBalanceRat;
            if (contractFee == null || BigDecimal.ZERO.compareTo(contractFee) == 0) {
                sumPaidBalanceRat = BigDecimal.ZERO;
            } else {
                // Paid share as a percentage, rounded half-up to two decimals. Example: 2500 paid
                // of a 10000 fee gives 2500*100/10000 = 25.00, shown as "25.00%". A null or zero
                // fee avoids division and shows "0%".
                sumPaidBalanceRat = contractInfoDto.getSumPaidBalance().multiply(new BigDecimal("100")).divide(contractFee, 2, RoundingMode.HALF_UP);

            }
            //已付款百分比
            contractInfoDto.setSumPaidBalanceRat(sumPaidBalanceRat + "%");
            // Contracts in state value "5" are marked with renew status 1; other states leave
            // renew status untouched.
            if ("5".equals(contractInfoDto.getContractState())) {
                contractInfoDto.setRenewStatus(1);
            }
            //动态列
            reformatDynamicSearchValues(contractInfoDto.getDynamicColumnValues());
            // Copies id into contractId so consumers that read contractId see the same value.
            contractInfoDto.setContractId(contractInfoDto.getId());

        }

        return list;
    }


    //处理一下动态列的时间
    private void reformatDynamicSearchValues(Map<String, Object> dynamicSearchValues) {

        // Null or empty maps are left as they are.
        if (CollectionUtils.isEmpty(dynamicSearchValues)) {
            return;
        }
        for (Map.Entry<String, Object> entry : dynamicSearchValues.entrySet()) {
            Object value = entry.getValue();
            // Date values are replaced by "yyyy-MM-dd" strings, e.g. a date on 3 March of some
            // year becomes "YYYY-03-03". Only existing keys are overwritten during iteration,
            // which does not change the map's structure.
            if (value instanceof Date) {
                dynamicSearchValues.put(entry.getKey(), DateUtil.formatDate((Date) value, "yyyy-MM-dd"));
            }
        }

    }

    private void exportDealDynamicValues(Map<String, Object> dynamicSearchValues) {


    }

    /**
     * 用给定数据替换请求内容中的data
     */
    public static RequestContent formRc(RequestContent rc, Map<String, String> data) {
        List<RequestContent> requestContents;
        try {
            // The original JSON is parsed as an array of request contents. Any parse failure
            // becomes a BaseException with REQUEST_CONTENT_IS_BAD.
            requestContents = JSON.parseArray(rc.getOriginJson(), RequestContent.class);
        } catch (Exception e) {
            throw new BaseException(ResponseCodeEnum.REQUEST_CONTENT_IS_BAD);
        }
        if (requestContents != null && requestContents.size() > 0) {
            // Every parsed element gets the same data map, but only the first element is returned.
            // The JSON must therefore hold at least one element, or get(0) throws.
            for (RequestContent content : requestContents) {
                Request rq = content.getRequest();
                rq.setData(data);
            }
        }
        assert requestContents != null;
        return requestContents.get(0);
    }


    /**
     * 动态封装合同类型
     */
    public void setContractFinancialType(BcrmContractInfo contract) {
        // The income and expenditure kind lists come from parameter type 10202042, value ids 1 and
        // 2, each stored as a comma-separated string.
        List<String> inCome = StringUtil.str2List(this.getSysParamValueByTypeIdAndValueId(10202042L, 1L, contract.getEnterpriseId()), ",");
        List<String> expenditure = StringUtil.str2List(this.getSysParamValueByTypeIdAndValueId(10202042L, 2L, contract.getEnterpriseId()), ",");
        // String.valueOf turns a null kind into the text "null", which is not blank.
        String kind = String.valueOf(contract.getContractKind());
        if (StringUtil.isBlank(kind)) {
            throw new BusinessException("2001", "合同类型contractKind字段不能为空");
        }
        // Income is checked first, so a kind listed in both lists gets type 1. Example: income
        // value "1,3" and kind 3 give 1. A kind found in neither list leaves the existing
        // financial type unchanged.
        if (inCome.contains(kind)) {
            contract.setContractFinancialType(1);
        } else if (expenditure.contains(kind)) {
            contract.setContractFinancialType(2);
        }
    }


    private static Map<String, String> initContractRoleMap(BcrmContractInfoDto contract) {
        // Only the contract name is offered as a substitution value to the code-role parser.
        Map<String, String> map = new HashMap<>(8);
        map.put("contractName", contract.getContractName());
        return map;
    }

    /**
     * 获取合同编号并修改索引值
     */
    public void getAndUpdateIndex(BcrmContractInfoDto contract, Message msg) {

        // Default sequence for a key that has no cache row yet; maxCount caps the numeric value
        // read from the cache.
        String index = "0001";
        Integer maxCount = 9999;

        String rawNo = contract.getContractNo();

        // A non-blank number is first expanded by the code-role parser. The sequence step below
        // runs only if the resulting number still contains the ${index} marker; otherwise the
        // contract number is left unchanged.
        if (StringUtil.isNotBlank(rawNo)) {
            Map<String, String> cMap = initContractRoleMap(contract);
            rawNo = SystemCodeRoleUtil.analyCodeRole(rawNo, cMap);
        }

        if (rawNo.contains(CONTRACT_NO_USE_CACHE_INDEX_FLAG_STR)) {

            try {
                // The expanded number itself is the cache key, so each distinct prefix keeps its
                // own counter.
                String cacheValueStr = this.getMysqlCache(rawNo);
                logger.info("now index : " + cacheValueStr);
                if (StringUtil.isNotBlank(cacheValueStr)) {
                    //增加大小限制
                    Integer cacheValue = TransformUtil.intValueOfDefZero(cacheValueStr);
                    if (cacheValue > maxCount) {
                        msg.setErrMessage("合同序号已经超出限制，请联系管理员！");
                        return;
                    }
                    // The stored value is the index to hand out now, and the value plus one is
                    // saved for the next caller. Example: stored "0042" gives index "0042" and
                    // saves "0043".
                    index = StringUtil.strAddLeftZero(String.valueOf(cacheValue), 4);
                    String newIndex = StringUtil.strAddLeftZero(String.valueOf(cacheValue + 1), 4);
                    // The update applies only if cacheValue still equals the value just read. If
                    // another caller advanced it first, the row count is not 1 and this caller
                    // gets an error message instead of a repeated number.
                    int res = this.updateMysqlCache(rawNo, newIndex, " and cacheValue = " + "'" + escapeSql(cacheValueStr) + "'");
                    if (res != 1) {
                        logger.error(" fail to set index : " + cacheValueStr);
                        msg.setErrMessage("获取合同编号序号值失败，请稍后重试！");
                        return;
                    }
                } else {
                    // With no cache row, the default index 0001 is used and "0002" is stored as
                    // the next value.
                    int res = this.insertMysqlCache(rawNo, "0002");
                    if (res != 1) {
                        msg.setErrMessage("创建合同编号序号值失败，请稍后重试！");
                        return;
                    }
                }
            } catch (Exception e) {
                // Any exception, including the duplicate-key BusinessException from getMysqlCache,
                // is logged and reported through msg. The contract number stays unchanged in that
                // case.
                logger.error(StringUtil.getErrInfo(e));
                e.printStackTrace();
                msg.setErrMessage("获取合同编号序号值失败，请稍后重试！");
                return;
            }
            // Example: an expanded number "HT${index}" with index "0042" becomes "HT0042".
            String newNo = rawNo.replace(CONTRACT_NO_USE_CACHE_INDEX_FLAG_STR, index);
            contract.setContractNo(newNo);
            logger.info("generate LC contractNo index : " + newNo);
        }

    }

    /**
     * 转义SQL字符串字面量中的特殊字符
     */
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, then single quotes, so the value can sit inside a
        // single-quoted SQL literal. Reversing the order would double the backslashes that quote
        // escaping introduced.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * @return 返回查询的值 如果查询到多条相同key 则抛出异常
     */
    private String getMysqlCache(String key) {
        String sql = "select cacheValue from cache where cacheKey = '" + escapeSql(key) + "'";
        List<Map<String, String>> caches = MysqlUtil.executeQuery(sql);
        // One matching row yields its value; no row yields null, which getAndUpdateIndex treats as
        // a fresh key.
        if (caches.size() == 1) {
            return caches.get(0).get("cacheValue");
        } else if (caches.size() > 1) {
            throw new BusinessException("-500", "存在多条相同key！");
        } else {
            return null;
        }
    }

    /**
     * 修改mysql缓存值
     */
    public void updateMysqlCache(String key, String value) {
        String nowStr = DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd HH:mm:ss");
        // Unconditional update of the value and update time for the key; the affected row count is
        // discarded.
        String update = "update cache set cacheValue = " + "'" + escapeSql(value) + "',updateTime = '" + nowStr + "'" + " where  cacheKey = '" + escapeSql(key) + "' ;";
        MysqlUtil.executeUpdate(update);
    }


    private int updateMysqlCache(String key, String value, String compare) {
        String nowStr = DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd HH:mm:ss");
        // compare is appended to the WHERE clause verbatim, so the caller must supply an already
        // escaped condition starting with " and". The result is the number of rows updated.
        String update = "update cache set cacheValue = " + "'" + escapeSql(value) + "',updateTime = '" + nowStr + "'" + " where  cacheKey = '" + escapeSql(key) + "' " + compare;
        return MysqlUtil.executeUpdate(update);
    }

    private int insertMysqlCache(String key, String value) {
        String nowStr = DateTimeUtil.getNowDateTimeStr("yyyy-MM-dd HH:mm:ss");
        // Creates a cache row with equal create and update times, and returns the inserted row
        // count.
        String insert = "insert into cache(cacheKey,cacheValue,createTime,updateTime) value" +
                "('" + escapeSql(key) + "','" + escapeSql(value) + "','" + nowStr + "','" + nowStr + "')";
        return MysqlUtil.executeUpdate(insert);
    }


    private String getContractDeadline(BcrmContractInfo con) {
        // The deadline counts both end months. For example, if diffMonths returns 11, trem is 12
        // and the result is "12月".
        Long month = DateTimeUtil.diffMonths(con.getStartDate(), con.getEndDate());
        Integer trem = month.intValue() + 1;
        return trem.toString() + "月";
    }

}
