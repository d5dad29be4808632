/*
 * Builds the field maps that BPM approval forms expect for contracts and for a lowest-price
 * adjustment, and turns a map into the request string sent to BPM. The form builders return flat
 * maps of label-to-value, turning numeric codes into Chinese labels and rewriting "%" in free
 * text. The table builders each return a map with a single "ITEM" key holding one row map per
 * input element, in input order. getReqParamString serialises any such map to XML and packs it
 * into a query-style string; getPriceControlBpmXml builds a complete nested DATA map and calls it.
 * No method keeps state between calls, and each call returns new maps.
 */
package com.brirador.core.util;

import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmPriceControlConf;
import com.brirador.entity.bcrm.BcrmRescourcesSeal;
import com.brirador.entity.bcrm.PriceControlConfResource;
import com.brirador.util.DateUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.UrlUtil;
import com.brirador.util.WebServiceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ContractBpmUtil {

    /**
     * Put in front of the serialised map in getReqParamString, so the bsXml payload always starts
     * with a UTF-8 XML declaration.
     */
    private final static String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    /**
     * Process identifiers that a caller can pass as bpmApi, which is sent as btid.
     * getPriceControlBpmXml does not use BPM_PRICE itself; it sends whatever apiName it is given.
     */
    public final static String BPM_AN_CHANG = "BRIRADOR_ACWYFWHTHQ";
    public final static String BPM_SERVICE = "BRIRADOR_JYLHTHQ";
    public final static String BPM_PRICE = "BRIRADOR_ZZJGTZ";
    public final static String BPM_TEMP_BOOTH = "BRIRADOR_LSTW";

    /**
     * 获取合同表单数据
     */
    public static Map<String,Object> getContractInfoMap(BcrmContractInfoDto dbCon)
    {
        //定义合约主键map
        Map<String,Object> conInfoMap = new HashMap<>(50);

        //存在原合同时
        if (StringUtil.isNotBlank(dbCon.getPreContractNo()))
        {
            //原合同的名称和金额
            conInfoMap.put("OldContractName",dbCon.getPreContractName());
            // When there is no pre-contract number, these two keys are left out of the map rather
            // than being sent as null.
            conInfoMap.put("OldContractFee",dbCon.getPreContractFee());
        }

        // Organization and ContractType are fixed for every contract sent through this builder.
        conInfoMap.put("Organization", "项目");
        conInfoMap.put("ProjectName", dbCon.getCompanyName());
        conInfoMap.put("projguid", dbCon.getDepartmentCode());
        conInfoMap.put("ContractNo", dbCon.getContractNo());
        conInfoMap.put("ContractFee", dbCon.getContractFee());
        // Contractsx is first set to the raw numeric kind. The switch further down replaces it
        // with a label only for kinds 1 to 4, so any other non-null value is sent as the number.
        conInfoMap.put("Contractsx", dbCon.getOuterBpmKind());
        conInfoMap.put("ContractType", "收款");
        conInfoMap.put("ContractStartDate", DateUtil.formatDate(dbCon.getStartDate(), "yyyy-MM-dd"));
        conInfoMap.put("ContractEndDate", DateUtil.formatDate(dbCon.getEndDate(), "yyyy-MM-dd"));
        conInfoMap.put("RegionSelect", dbCon.getCompanyName());
        // A null bond is replaced by zero on the caller's dto, not just in the map. That zero is
        // then sent as PerformanceBond and also used by the proportion calculation below.
        if (dbCon.getPerformanceBond() == null) {dbCon.setPerformanceBond(new BigDecimal(0));}
        conInfoMap.put("PerformanceBond", dbCon.getPerformanceBond());
        // Code 1 becomes 是 and code 2 becomes 否. Any other code, or null, leaves ContractModel out
        // of the map.
        if (dbCon.getContractModel() != null)
        {
            if (dbCon.getContractModel() == 1)
            {
                conInfoMap.put("ContractModel", "是");
            }
            else if(dbCon.getContractModel() == 2)
            {
                conInfoMap.put("ContractModel", "否");
            }
        }

        //计算占比
        String performanceBondProportion = "";
        // A zero bond sends an empty proportion. A bond with a missing or zero fee sends "0",
        // which also avoids dividing by zero.
        int check = dbCon.getPerformanceBond().compareTo(new BigDecimal(0));
        if (check != 0)
        {
            if (dbCon.getContractFee() == null || dbCon.getContractFee().compareTo(new BigDecimal(0)) == 0)
                performanceBondProportion = "0";
            else {
                // The division keeps 2 decimals with rounding mode 4 (ROUND_HALF_UP), so the
                // percentage is whole. Example: 1234 / 10000 = 0.1234, which becomes 0.12 and then
                // "12.00".
                BigDecimal divide = dbCon.getPerformanceBond().divide(dbCon.getContractFee(),2,4);
                BigDecimal multiply = divide.multiply(new BigDecimal(100));
                performanceBondProportion = multiply.toString();
            }
        }
        conInfoMap.put("PerformanceBondProportion", performanceBondProportion);

        // Only kinds 3 and 1 set Contractlb. Any other kind leaves the key out of the map.
        if (dbCon.getContractKind() == 3)
        {
            //合同类型(租赁合同)
            conInfoMap.put("Contractlb", "资源合同");
        }
        else if(dbCon.getContractKind() == 1)
        {
            //合同类型(服务合同)
            conInfoMap.put("Contractlb", "服务合同");
        }

        // Here the raw kind written earlier is overwritten with its label. A null kind skips the
        // switch and leaves Contractsx null.
        if (dbCon.getOuterBpmKind() != null)
        {

            //合同事项（行业类）
            switch (dbCon.getOuterBpmKind())
            {
                case 1:
                    conInfoMap.put("Contractsx", "新增");
                    // Remark is only set for kinds 1, 2 and 4, and it is an empty string if the source
                    // text is null. "%" is rewritten as "个百分点" in every free-text field sent to BPM.
                    conInfoMap.put("Remark", dbCon.getRemark() != null ? dbCon.getRemark().replace("%","个百分点") : "");
                    break;
                case 2:
                    conInfoMap.put("Contractsx", "续签");
                    conInfoMap.put("Remark", dbCon.getRemark() != null ? dbCon.getRemark().replace("%","个百分点") : "");
                    break;
                // A change (kind 3) sends no Remark key at all.
                case 3:
                    conInfoMap.put("Contractsx", "变更");
                    break;
                case 4:
                    conInfoMap.put("Contractsx", "终止");
                    // For a termination, Remark carries the stop reason, not the contract remark.
                    conInfoMap.put("Remark", dbCon.getStopReason() != null ? dbCon.getStopReason().replace("%","个百分点") : "");
                    break;
            }
        }
        //签章类型(境内-境外)
        if (dbCon.getSealType() != null)
        {
            // SealType, IsSignFinancial and NeedSiger all follow the same rule: 1 and 2 map to
            // labels, and any other code or null leaves the key out of the map.
            if (dbCon.getSealType() == 1)
            {
                conInfoMap.put("SealType", "境内");
            }
            else if(dbCon.getSealType() == 2)
            {
                conInfoMap.put("SealType", "境外");
            }
        }

        //是否签署协议
        if (dbCon.getIsSignFinancial() != null)
        {
            if (dbCon.getIsSignFinancial() == 1)
            {
                conInfoMap.put("IsSignFinancial", "是");
            }
            else if(dbCon.getIsSignFinancial() == 2)
            {
                conInfoMap.put("IsSignFinancial", "否");
            }
        }

        //是否需要签委托书
        if (dbCon.getNeedSiger() != null)
        {
            if (dbCon.getNeedSiger() == 1)
            {
                conInfoMap.put("NeedSiger", "是");
            }
            else if(dbCon.getNeedSiger() == 2)
            {
                conInfoMap.put("NeedSiger", "否");
            }
        }

        // Reason is added only when it is non-null, and then it gets the same "%" rewrite as
        // Remark.
        if (dbCon.getReason() != null)
        {
            conInfoMap.put("Reason", dbCon.getReason().replace("%","个百分点"));
        }

        return conInfoMap;
    }

    /**
     * @Description  填装临时摊位的合同数据
     * @param dbCon 数据库查询的合同内容
     * @return Map<String,Object>
     **/
    public static Map<String,Object> getContractInfoForTempBoothMap(BcrmContractInfoDto dbCon)
    {
        // 定义合约主键map
        Map<String,Object> conInfoMap = new HashMap<>(50);
        // 客户名称
        conInfoMap.put("CustomerName", dbCon.getCustomerName());
        // Nothing in this map gets the "%" rewrite. Dates go out under the key ContractStratDate
        // as spelled, and ContractFee is sent a second time as ResourceMonthPrice.
        conInfoMap.put("projguid", dbCon.getDepartmentCode());
        // 委托签署人
        conInfoMap.put("ContractSignPerson", dbCon.getSignUserName());
        // 合同额(元/月)
        conInfoMap.put("ContractFee", dbCon.getContractFee());
        // 合同开始时间
        conInfoMap.put("ContractStratDate", DateUtil.formatDate(dbCon.getStartDate(), "yyyy-MM-dd"));
        // 合同结束时间
        conInfoMap.put("ContractEndDate", DateUtil.formatDate(dbCon.getEndDate(), "yyyy-MM-dd"));
        // 资源合同月租金合计
        conInfoMap.put("ResourceMonthPrice", dbCon.getContractFee());

        return conInfoMap;
    }

    /**
     * 获取合同印章信息
     */
    public static Map<String,Object> getContractSealTableMap(List<BcrmRescourcesSeal> sealList)
    {
        //印章列表
        Map<String,Object> sealTableMap = new HashMap<>(50);
        //定义
        List<Map<String,Object>> sealInfoMapList = new ArrayList<>(50);
        // Each seal becomes one row with eight fields. An empty list still produces an ITEM key
        // holding an empty list.
        for(BcrmRescourcesSeal bcrmRescourcesSeal : sealList)
        {
            //创建印章列表数据
            Map<String,Object> sealInfoMap  = new HashMap<>(4);
            //印章名称
            sealInfoMap.put("SealName", bcrmRescourcesSeal.getSealName());
            //印章保管人
            sealInfoMap.put("SealKeeper", bcrmRescourcesSeal.getSealKeeper());
            //印章类型
            sealInfoMap.put("SealCategory", bcrmRescourcesSeal.getSealCategory());
            //待盖合同名称
            sealInfoMap.put("FileName", bcrmRescourcesSeal.getFileName());
            //收文单位
            sealInfoMap.put("SendUnit", bcrmRescourcesSeal.getSendUnit());
            //合同金额(元)
            sealInfoMap.put("Amount", bcrmRescourcesSeal.getAmount());
            //合同份数
            sealInfoMap.put("FileCount", bcrmRescourcesSeal.getFileCount());
            //用印份数
            sealInfoMap.put("UseSealCount", bcrmRescourcesSeal.getUseSealCount());
            //放入印章数组
            sealInfoMapList.add(sealInfoMap);
        }
        //放入印章表格
        sealTableMap.put("ITEM",sealInfoMapList);
        return sealTableMap;
    }

    /**
     * 获取合同附件信息
     */
    public static Map<String,Object> getContractFileMap(List<SysFile> fileList, String v9Url)
    {
        //定义
        Map<String, Object> fileListMap = new HashMap<>(4);
        List<Map<String, Object>> fileMapList = new ArrayList<>(16);
        for(SysFile file : fileList)
        {
            Map<String, Object> fileMap = new HashMap<>(4);
            fileMap.put("FILENAME", file.getFileName());
            // v9Url is joined to the path as it is, so a trailing "/" in v9Url produces a double
            // slash in the URL. The file id is the last path segment.
            fileMap.put("URL", v9Url + "/ns-face-sys/rest/file/download/" + file.getId());
            fileMap.put("FILESIZE", file.getFileSize());
            // Upload time includes seconds, unlike the date-only fields elsewhere in this class.
            fileMap.put("FILEUPDATA", DateUtil.formatDate(file.getDateTime(), "yyyy-MM-dd HH:mm:ss"));
            fileMapList.add(fileMap);
        }
        fileListMap.put("ITEM",fileMapList);
        return fileListMap;
    }

    /**
     * 获取BPM流程驱动单据的接口参数
     */
    public static String getReqParamString(Map<String,Object> dataMap,String procInstID,String bpmApi,String businessId,String userId)
    {
        // The map is serialised to XML and appended URL-encoded (UTF-8) to a query-style string, so an
        // "&" or "=" in the form's text stays inside bsXml. The ids are appended as they are.
        String xmlData = XML_HEADER + WebServiceUtil.getXmlString(dataMap);

        // bsid is fixed to BRIRADOR. btid selects the BPM process, normally one of the BPM_*
        // constants above.
        String reqParameter = "bsid=BRIRADOR&btid=" + bpmApi + "&boid=" + businessId + "&procInstID=" + procInstID +
                "&userid=" + userId + "&bsXml=" + UrlUtil.encode(xmlData);

        // Example: bpmApi BRIRADOR_ZZJGTZ, businessId 42, procInstID -1 and userId u1 give
        // bsid=BRIRADOR&btid=BRIRADOR_ZZJGTZ&boid=42&procInstID=-1&userid=u1&bsXml= followed by
        // the encoded XML.
        return reqParameter;
    }

    /**
     * 获取案场合同数据
     */
    public static Map<String,Object> getContractAnChangInfoMap(BcrmContractInfoDto dbCon)
    {
        //定义房间合约主键map
        Map<String,Object> conInfoMap = new HashMap<>(20);
        conInfoMap.put("ContractType", "案场");
        // Only an outer kind of exactly 1 counts as a new signing. A null kind, or any other
        // value, is treated as a renewal and adds the old contract name and fee.
        if (Objects.nonNull(dbCon.getOuterBpmKind()) && dbCon.getOuterBpmKind() == 1)
        {
            //合同事项：新签
            conInfoMap.put("Contractsx", "新签");
        }
        else {
            //合同事项：续签
            conInfoMap.put("Contractsx", "续签");
            //原合同名称--续签则此属性需要返回
            conInfoMap.put("OldContractName",dbCon.getPreContractName());
            //原合同金额
            conInfoMap.put("OldContractFee",dbCon.getPreContractFee());
        }
        //项目名称
        conInfoMap.put("ProjectName",dbCon.getCompanyName());
        //项目编码guid
        conInfoMap.put("projguid", dbCon.getDepartmentCode());
        //是否为线上化签约(默认为是)
        conInfoMap.put("ContractModel", "是");
        //合同编号
        conInfoMap.put("ContractNo",dbCon.getContractNo());
        //合同名称
        conInfoMap.put("ContractName",dbCon.getContractName());
        //甲方名称
        conInfoMap.put("CustomerNameA",dbCon.getCustomerName());
        //乙方名称
        conInfoMap.put("CustomerNameB",dbCon.getCompanyName());
        //合同开始时间
        conInfoMap.put("ContractStartDate", DateUtil.formatDate(dbCon.getStartDate(), "yyyy-MM-dd"));
        //合同结束时间
        conInfoMap.put("ContractEndDate", DateUtil.formatDate(dbCon.getEndDate(), "yyyy-MM-dd"));
        //资源面积
        conInfoMap.put("ManagerArea",dbCon.getContractArea());
        //资源月租金(元)
        conInfoMap.put("Price",dbCon.getContractFee());
        //合同备注
        conInfoMap.put("Remark",StringUtil.isNotBlank(dbCon.getRemark()) ? dbCon.getRemark().replace("%","个百分点") : "");
        //合同事由
        conInfoMap.put("Reason",StringUtil.isNotBlank(dbCon.getReason()) ? dbCon.getReason().replace("%","个百分点") : "");

        //签章类型(境内-境外)
        if (dbCon.getSealType() != null)
        {
            // Unlike getContractInfoMap, Remark and Reason above are always present: blank text is
            // sent as "", and otherwise "%" is rewritten. The three code-to-label blocks that
            // follow use the same mapping as that method.
            if (dbCon.getSealType() == 1)
            {
                conInfoMap.put("SealType", "境内");
            }
            else if(dbCon.getSealType() == 2)
            {
                conInfoMap.put("SealType", "境外");
            }
        }

        //是否签署协议
        if (dbCon.getIsSignFinancial() != null)
        {
            if (dbCon.getIsSignFinancial() == 1)
            {
                conInfoMap.put("IsSignFinancial", "是");
            }
            else if(dbCon.getIsSignFinancial() == 2)
            {
                conInfoMap.put("IsSignFinancial", "否");
            }
        }

        //是否需要签委托书
        if (dbCon.getNeedSiger() != null)
        {
            if (dbCon.getNeedSiger() == 1)
            {
                conInfoMap.put("NeedSiger", "是");
            }
            else if(dbCon.getNeedSiger() == 2)
            {
                conInfoMap.put("NeedSiger", "否");
            }
        }

        return conInfoMap;
    }

    /**
     * 获取合同资源信息
     */
    public static Object getContractResourceTableMap(List<ContractResourceCategoryDto> contractResourceList)
    {
        //资源列表
        Map<String,Object> resourceTableMap = new HashMap<>(50);
        //定义
        List<Map<String,Object>> resourceInfoMapList = new ArrayList<>(50);
        // There is one row per category. ResourceNum is the size of that category's detail list,
        // and the charge dates are passed as raw objects, not formatted strings.
        for(ContractResourceCategoryDto contractResourceCategoryDto : contractResourceList)
        {
            //创建资源列表数据
            Map<String,Object> resourceInfoMap  = new HashMap<>(4);
            //租赁资源数量(条)
            resourceInfoMap.put("ResourceNum", contractResourceCategoryDto.getContractResourcesDetailList().size());
            //资源类型
            resourceInfoMap.put("ResourceTypeName", contractResourceCategoryDto.getResourcesCategoryName());
            //所属项目名称
            resourceInfoMap.put("ProjectName", contractResourceCategoryDto.getProjectName());
            //一次性总金额(元)
            resourceInfoMap.put("MoneyAmount", contractResourceCategoryDto.getResourceFee());
            //当次收费开始日期
            resourceInfoMap.put("CurChargeStartDate", contractResourceCategoryDto.getStartDate());
            //当次收费到期日期
            resourceInfoMap.put("CurChargeEndDate", contractResourceCategoryDto.getEndDate());
            //资源月租
            resourceInfoMap.put("ResourceMonthPrice", contractResourceCategoryDto.getResourceFeePerMouth());
            //底价-询价(元/m2/月)
            resourceInfoMap.put("MiniPrice", contractResourceCategoryDto.getLowestUnitPrice() + "/" + contractResourceCategoryDto.getConsultUnitPrice());
            //放入列表
            resourceInfoMapList.add(resourceInfoMap);
        }
        //放入资源表格
        resourceTableMap.put("ITEM",resourceInfoMapList);
        return resourceTableMap;
    }

    /**
     * 获取合同收款计划信息
     */
    public static Object getCollectionPlanBeforeMap(List<BcrmCollectionPlanDto> bcrmCollectionPlanList,
                                                    List<ContractResourceCategoryDto> bcrmResourceCategorys, Integer contractKind)
    {
        //收款计划列表
        Map<String,Object> collectionPlanTableMap = new HashMap<>(50);
        //定义
        List<Map<String,Object>> collectionPlanInfoMapList = new ArrayList<>(50);
        // There is one row per collection plan. The resource-derived fields are recomputed for
        // every row, so each row carries the same category text and count.
        for(BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanList)
        {
            //创建收款计划列表数据
            Map<String,Object> collectionPlanInfoMap  = new HashMap<>(50);

            // When categories are given, the project name comes from the first category. When the
            // list is null or empty, the plan's own name is used instead.
            if (bcrmResourceCategorys != null && bcrmResourceCategorys.size() > 0)
            {
                //所属项目名称
                collectionPlanInfoMap.put("BeforeChanceProjectName", bcrmResourceCategorys.get(0).getProjectName());

                // Only contract kind 3 adds resource type and count columns. Other kinds,
                // including null, get only the project name from the categories.
                if(contractKind != null && contractKind == 3)
                {
                    int countResource = 0;
                    StringBuilder categoryName = new StringBuilder();
                    for(ContractResourceCategoryDto bcrmResourceCategory : bcrmResourceCategorys) {
                        // Duplicate names are skipped by a substring search over the text built so
                        // far. Example: "Ad", "Ad", "Stall" build "Ad,Stall,", and the trailing
                        // comma is cut off later. A name that is contained in text already
                        // appended is also skipped.
                        if (categoryName.indexOf(bcrmResourceCategory.getResourcesCategoryName()) == -1) {
                            categoryName.append(bcrmResourceCategory.getResourcesCategoryName()).append(",");
                        }
                        // The count adds up every category's detail list, including categories
                        // whose name was skipped as a duplicate.
                        countResource += bcrmResourceCategory.getContractResourcesDetailList().size();
                    }
                    //资源类别
                    collectionPlanInfoMap.put("BeforeChanceResourceType", categoryName.substring(0,categoryName.length()-1));
                    //租赁资源数量（条）
                    collectionPlanInfoMap.put("BeforeChanceResourceNum", countResource);
                }
            }
            else {
                collectionPlanInfoMap.put("BeforeChanceProjectName", bcrmCollectionPlan.getCollectionPlanName());
            }

            //收费项目
            collectionPlanInfoMap.put("BeforeChanceChargeProject", bcrmCollectionPlan.getPayService());
            //一次性总金额(元)
            collectionPlanInfoMap.put("BeforeChanceMoneyAmount", bcrmCollectionPlan.getCollectionPlanFee());
            //收款计划日期
            collectionPlanInfoMap.put("BeforeChanceCollectionPlanDate", DateUtil.formatDate(bcrmCollectionPlan.getCollectionPlanDate(), "yyyy-MM-dd"));
            //本次收费开始日期
            collectionPlanInfoMap.put("BeforeChanceThisChargeStartDate", DateUtil.formatDate(bcrmCollectionPlan.getThisChargeStartDate(), "yyyy-MM-dd"));
            //本次收费结束日期
            collectionPlanInfoMap.put("BeforeChanceThisChargeEndDate", DateUtil.formatDate(bcrmCollectionPlan.getThisChargeEndDate(), "yyyy-MM-dd"));
            //变更前已收余额
            collectionPlanInfoMap.put("BeforeChancePaidBalance", bcrmCollectionPlan.getPaidBalance());
            //备注
            collectionPlanInfoMap.put("BeforeChanceRemark", bcrmCollectionPlan.getRemark() != null ? bcrmCollectionPlan.getRemark().replace("%","个百分点") : "");


            // The row keeps the "BeforeChance" prefix so that it can sit next to the "AfterChance"
            // rows in the same form.
            collectionPlanInfoMapList.add(collectionPlanInfoMap);
        }

        //放入收款计划表格
        collectionPlanTableMap.put("ITEM",collectionPlanInfoMapList);
        return collectionPlanTableMap;
    }

    /**
     * 获取合同收款计划信息
     */
    public static Object getCollectionPlanAfterMap(List<BcrmCollectionPlanDto> bcrmCollectionPlanList,
                                                    List<ContractResourceCategoryDto> bcrmResourceCategorys, Integer contractKind)
    {
        //收款计划列表
        Map<String,Object> collectionPlanTableMap = new HashMap<>(50);
        //定义
        List<Map<String,Object>> collectionPlanInfoMapList = new ArrayList<>(50);
        // This method mirrors getCollectionPlanBeforeMap and writes "AfterChance" keys, so a
        // change form can show plans from before and after side by side.
        for(BcrmCollectionPlanDto bcrmCollectionPlan : bcrmCollectionPlanList)
        {
            //创建收款计划列表数据
            Map<String,Object> collectionPlanInfoMap  = new HashMap<>(50);

            // If the category list is null or empty, the else branch uses the plan name as the
            // project name.
            if (bcrmResourceCategorys != null && bcrmResourceCategorys.size() > 0)
            {
                //所属项目名称
                collectionPlanInfoMap.put("AfterChanceProjectName", bcrmResourceCategorys.get(0).getProjectName());

                //只有租赁合同才有资源
                if(contractKind != null && contractKind == 3)
                {
                    int countResource = 0;
                    StringBuilder categoryName = new StringBuilder();
                    for(ContractResourceCategoryDto bcrmResourceCategory : bcrmResourceCategorys) {
                        if (categoryName.indexOf(bcrmResourceCategory.getResourcesCategoryName()) == -1) {
                            categoryName.append(bcrmResourceCategory.getResourcesCategoryName()).append(",");
                        }
                        countResource += bcrmResourceCategory.getContractResourcesDetailList().size();
                    }
                    //资源类别
                    if(categoryName.length() != 0) {
                        // The trailing comma is cut off. Example: "Ad,Stall," becomes "Ad,Stall".
                        collectionPlanInfoMap.put("AfterChanceResourceType", categoryName.substring(0, categoryName.length() - 1));
                    } else {
                        // Reached when no name was appended, for example when every category name
                        // is an empty string, since indexOf("") returns 0. The key is then present
                        // with a null value.
                        collectionPlanInfoMap.put("AfterChanceResourceType", null);
                    }
                    //租赁资源数量（条）
                    collectionPlanInfoMap.put("AfterChanceResourceNum", countResource);
                }
            }
            else {
                collectionPlanInfoMap.put("AfterChanceProjectName", bcrmCollectionPlan.getCollectionPlanName());
            }

            //收费项目
            collectionPlanInfoMap.put("AfterChanceChargeProject", bcrmCollectionPlan.getPayService());
            //一次性总金额(元)
            collectionPlanInfoMap.put("AfterChanceMoneyAmount", bcrmCollectionPlan.getCollectionPlanFee());
            //收款计划日期
            collectionPlanInfoMap.put("AfterChanceCollectionPlanDate", DateUtil.formatDate(bcrmCollectionPlan.getCollectionPlanDate(), "yyyy-MM-dd"));
            //本次收费开始日期
            collectionPlanInfoMap.put("AfterChanceThisChargeStartDate", DateUtil.formatDate(bcrmCollectionPlan.getThisChargeStartDate(), "yyyy-MM-dd"));
            //本次收费结束日期
            collectionPlanInfoMap.put("AfterChanceThisChargeEndDate", DateUtil.formatDate(bcrmCollectionPlan.getThisChargeEndDate(), "yyyy-MM-dd"));
            //变更后已收余额
            collectionPlanInfoMap.put("AfterChancePaidBalance", bcrmCollectionPlan.getPaidBalance());
            //备注
            collectionPlanInfoMap.put("AfterChanceRemark", bcrmCollectionPlan.getRemark() != null ? bcrmCollectionPlan.getRemark().replace("%","个百分点") : "");

            // Each row is appended in plan order, so rows line up with the input list.
            collectionPlanInfoMapList.add(collectionPlanInfoMap);
        }

        //放入收款计划表格
        collectionPlanTableMap.put("ITEM",collectionPlanInfoMapList);
        return collectionPlanTableMap;
    }

    /**
     * 获取合同收款计划信息
     */
    public static Object getCollectionPlanStopMap(List<BcrmCollectionPlanDto> collectionPlan)
    {
        //收款计划列表
        Map<String,Object> collectionPlanTableMap = new HashMap<>(50);
        //定义
        List<Map<String,Object>> collectionPlanInfoMapList = new ArrayList<>(50);
        // Termination rows carry only the charge fields, with unprefixed keys and no project,
        // resource or remark columns. Remark text therefore never goes through the "%" rewrite
        // here.
        for(BcrmCollectionPlanDto bcrmCollectionPlan : collectionPlan)
        {
            //创建收款计划列表数据
            Map<String,Object> collectionPlanInfoMap  = new HashMap<>(50);

            //收费项目
            collectionPlanInfoMap.put("ChargeProject", bcrmCollectionPlan.getPayService());
            //一次性总金额(元)
            collectionPlanInfoMap.put("MoneyAmount", bcrmCollectionPlan.getCollectionPlanFee());
            //收款计划日期
            collectionPlanInfoMap.put("CollectionPlanDate", DateUtil.formatDate(bcrmCollectionPlan.getCollectionPlanDate(), "yyyy-MM-dd"));
            //本次收费开始日期
            collectionPlanInfoMap.put("ChargeStartDate", DateUtil.formatDate(bcrmCollectionPlan.getThisChargeStartDate(), "yyyy-MM-dd"));
            //本次收费结束日期
            collectionPlanInfoMap.put("ChargeEndDate", DateUtil.formatDate(bcrmCollectionPlan.getThisChargeEndDate(), "yyyy-MM-dd"));
            //已收余额
            collectionPlanInfoMap.put("PaidBalance", bcrmCollectionPlan.getPaidBalance());

            collectionPlanInfoMapList.add(collectionPlanInfoMap);
        }

        //放入收款计划表格
        collectionPlanTableMap.put("ITEM",collectionPlanInfoMapList);
        // As with the other table builders, the return type is Object, but the value is always a
        // map with one ITEM key.
        return collectionPlanTableMap;
    }

    /**
     * 获取最低价调整的BPM接口参数
     */
    public static String getPriceControlBpmXml(BcrmPriceControlConf priceCon, List<PriceControlConfResource> conResList ,String apiName,String businessId,String userId,String departmentCode) {
        // dataMap is the outer wrapper and holds priceMap under DATA. That nesting is the XML tree
        // that getReqParamString serialises.
        Map<String, Object> dataMap = new HashMap<>(1);
        Map<String, Object> priceMap = new HashMap<>(3);
        //审批分类及内容
        priceMap.put("Classification", "业务策略及定价");
        priceMap.put("CheckContentName", "公共资源最低价调整");
        //调整原因
        priceMap.put("Remark", priceCon.getRemark());
        // projguid is added only when a department code is given; otherwise the key is left out.
        if (departmentCode != null) {
            priceMap.put("projguid", departmentCode);
        }

        //资源列表
        Map<String, Object> conResMap = new HashMap<>(1);
        //定义
        List<Map<String, Object>> fileMapList = new ArrayList<>(16);
        // An empty resource list skips the loop but still sends an ITEM key holding an empty list.
        // Every row repeats the project name from priceCon.
        if (conResList.size() > 0) {
            for (PriceControlConfResource conRes : conResList) {
                Map<String, Object> resMap = new HashMap<>(4);
                //项目名称
                resMap.put("ProjectName", priceCon.getProjectName());
                //资源类型
                resMap.put("ResourceType", conRes.getResourcesCategoryName());
                //变更前底价
                resMap.put("OldPrice", conRes.getLowestUnitPrice());
                //变更后底价
                resMap.put("ChancePrice", conRes.getNewLowestUnitPrice());
                //备注
                resMap.put("ContractRemark", conRes.getRemark());
                fileMapList.add(resMap);
            }
        }
        conResMap.put("ITEM", fileMapList);
        //放入资源表格
        priceMap.put("ResourceTable", conResMap);
        // Only "DATA" sits at the top level of the map that is serialised.
        dataMap.put("DATA", priceMap);
        // procInstID is passed as the fixed value "-1", so this request always carries
        // procInstID=-1.
        return getReqParamString(dataMap, "-1", apiName, businessId, userId);
    }
}
