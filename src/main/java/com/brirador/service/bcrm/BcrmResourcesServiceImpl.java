/*
 * Manages advertising-style resources: listing and enriching them, generating their structured
 * resource numbers, recording every create, change, delete and status change in a log table, and
 * side tasks such as seal queries against an external SQL Server view, pushing origin points to a
 * remote HTTP API, average-fee calculation and QR-code zip download. Most write paths follow the
 * same order: stamp the session user and time, check number uniqueness through selectCountByOne,
 * write through the DAO (or AutoColumnUtil when custom columns apply), maintain the
 * origin-resource binding, then call addMMResourcesLog. Number generation reads the current
 * highest sequence through selectNoTopOne and adds one. Enterprise 197 goes through
 * updateResourceNoHD, and enterprise 324 skips automatic numbering.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmResourceSyncMiddleLogInter;
import com.brirador.api.bcrm.BcrmResourcesServiceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysCompanyServiceInter;
import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.BcrmContractResourceCategoryDao;
import com.brirador.dao.bcrm.BcrmResourcesCategoryDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dao.bcrm.BcrmResourcesOriginDao;
import com.brirador.dao.bcrm.BcrmResourcesStrategyDao;
import com.brirador.dao.bcrm.InterfaceMappingDao;
import com.brirador.dto.bcrm.BcrmResourceOriginSyncDto;
import com.brirador.dto.bcrm.BcrmResourcesCategoryDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.bcrm.BcrmResourcesOriginDto;
import com.brirador.dto.bcrm.BcrmResourcesStrategyDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.dto.bcrm.ResourcesContractDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.QrCode;
import com.brirador.dto.common.QrCodeFont;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmResourceOriginSyncMiddleLog;
import com.brirador.entity.bcrm.BcrmResources;
import com.brirador.entity.bcrm.BcrmResourcesCategory;
import com.brirador.entity.bcrm.BcrmResourcesLog;
import com.brirador.entity.bcrm.BcrmResourcesStrategyType;
import com.brirador.entity.bcrm.BcrmSealType;
import com.brirador.entity.bcrm.ContractResourcesDetail;
import com.brirador.entity.bcrm.InterfaceMapping;
import com.brirador.entity.sys.SysCompany;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.PartitionDBUtil;
import com.brirador.util.PinYinUtil;
import com.brirador.util.QrCodeUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 资源MMService
 *
 */
@Service
public class BcrmResourcesServiceImpl implements BcrmResourcesServiceInter {

    private static final Logger logger = LoggerFactory.getLogger(BcrmResourcesServiceImpl.class);
    @Autowired
    private BcrmResourcesDao bcrmResourcesDao;

    /**
     * Used for user-name lookups, department lookups and parameter maps; other methods reach the
     * same kinds of services through the directly injected sysParamServiceInter and
     * sysDepartmentServiceInter fields.
     */
    @Autowired
    private SystemRemoteHandle remoteHandle;

    @Autowired
    private BcrmResourcesCategoryDao bcrmResourcesCategoryDao;

    @Autowired
    BcrmContractResourceCategoryDao bcrmContractResourceCategoryDao;

    @Autowired
    BcrmResourcesOriginDao bcrmResourcesOriginDao;

    @Autowired
    BcrmResourcesStrategyDao bcrmResourcesStrategyDao;

    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    @Autowired
    private SysCompanyServiceInter sysCompanyServiceInter;

    @Autowired
    private SysDepartmentServiceInter sysDepartmentServiceInter;

    @Autowired
    private BcrmResourceSyncMiddleLogInter bcrmResourceSyncMiddleLogInter;

    /**
     * Supplies the custom-column definitions for table bcrm_resources, which add and modify pass
     * to AutoColumnUtil together with the request content.
     */
    @Autowired
    private SysAutoColInter systemAutoColInter;
    /**
     * Looked up only when the mapping-based numbering parameter is "1"; it turns a department id
     * into the prefix of the resource number.
     */
    @Autowired
    private InterfaceMappingDao interfaceMappingDao;


    /**
     * 查询资源
     *
     * @param resource  资源属性
     * @param pageInfo  分页属性
     * @param queryDtos 自定义列属性
     * @return 资源列表
     */
    @Override
    public PageInfo<BcrmResourcesDto> getBcrmResources(BcrmResourcesDto resource, PageInfo<BcrmResourcesDto> pageInfo,
                                                       List<SysAutoColColumnDto> queryDtos) {
        // When a parent department filter is given, its ancestorId is put on the filter so the DAO
        // query can use it. If the department is not found, the ancestorId is cleared to null
        // rather than left stale.
        if (resource != null && StringUtil.isNotBlank(resource.getFatherDepartmentId())) {
            SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(resource.getFatherDepartmentId(), resource.getEnterpriseId());
            resource.setFatherAncestorId(dept != null ? dept.getAncestorId() : null);
        }
        // Count and page use the same filter and custom columns, so the total matches the rows
        // that can be paged through.
        pageInfo.setTotalCount(bcrmResourcesDao.selectCount(resource, queryDtos));
        pageInfo.setList(setParamValue(bcrmResourcesDao.selectByPage(resource, pageInfo, queryDtos)));
        return pageInfo;
    }

    /**
     * 对外API查询资源
     *
     * @param resource 资源实体
     * @param pageInfo 分页参数
     * @return 返回资源列表
     */
    @Override
    public PageInfo<BcrmResourcesDto> getBcrmResourcesForAPI(BcrmResourcesDto resource, PageInfo<BcrmResourcesDto> pageInfo) {
        // Same department resolution as getBcrmResources, but with no custom columns, and using
        // the API-specific page query.
        if (resource != null && StringUtil.isNotBlank(resource.getFatherDepartmentId())) {
            SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(resource.getFatherDepartmentId(), resource.getEnterpriseId());
            resource.setFatherAncestorId(dept != null ? dept.getAncestorId() : null);
        }
        pageInfo.setTotalCount(bcrmResourcesDao.selectCount(resource, null));
        pageInfo.setList(setParamValue(bcrmResourcesDao.selectByPageForAPI(resource, pageInfo, null)));
        return pageInfo;
    }

    /**
     * Fills display fields in place on each DTO and returns the same list. A null or empty list
     * comes back untouched without any parameter lookups.
     */
    private List<BcrmResourcesDto> setParamValue(List<BcrmResourcesDto> resList) {
        Long enterpriseId = 0L;

        if (resList != null && resList.size() > 0) {
            // The parameter maps are fetched once, keyed by the first row's enterpriseId, and
            // applied to every row, so this relies on a page containing a single enterprise's
            // resources.
            enterpriseId = resList.get(0).getEnterpriseId();
            Map<String, String> resStatusMap = remoteHandle.getSysParamServiceInter().getParamMap(1025231201L, enterpriseId);
            Map<String, String> amountUnitMap = remoteHandle.getSysParamServiceInter().getParamMap(2023061201L, enterpriseId);
            SysParamValue sysParamUrl = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(1025231202L, 1L, enterpriseId);
            for (BcrmResourcesDto bcrmResourcesDto : resList) {
                if (bcrmResourcesDto.getResourceAmountUnit() != null) {
                    // Codes are looked up as strings, e.g. unit 2 becomes key "2"; a code missing
                    // from the map leaves the name null.
                    bcrmResourcesDto.setResourceAmountUnitName(amountUnitMap.get(bcrmResourcesDto.getResourceAmountUnit().toString()));
                }
                if (bcrmResourcesDto.getResourceStatus() != null) {
                    bcrmResourcesDto.setResourceStatusName(resStatusMap.get(bcrmResourcesDto.getResourceStatus().toString()));
                }
                if (sysParamUrl != null) {
                    // The link is the configured base value plus the query string, e.g. base B, id
                    // 15 and enterprise 8 give "B?id=15&enterpriseId=8"; with no parameter
                    // configured, url stays unset.
                    bcrmResourcesDto.setUrl(sysParamUrl.getParamValue() + "?id=" + bcrmResourcesDto.getId() + "&enterpriseId=" + bcrmResourcesDto.getEnterpriseId());
                }
                if (bcrmResourcesDto.getSummaryType() != null) {
                    // Only summary types 1 and 2 get a label; any other value leaves
                    // summaryTypeName unset.
                    if (1 == bcrmResourcesDto.getSummaryType()) {
                        bcrmResourcesDto.setSummaryTypeName("I类");
                    } else if (2 == bcrmResourcesDto.getSummaryType()) {
                        bcrmResourcesDto.setSummaryTypeName("II类");
                    }
                }
            }
            return resList;
        } else {
            return resList;
        }
    }

    /**
     * Creates one resource. It loads custom columns, assigns a number by one of two schemes,
     * rejects duplicates, inserts, and for enterprise 197 renumbers after the insert. It then
     * binds the resource to its origin point and writes a "创建" log entry. The origin must exist,
     * because its id, number and project are read without a null check.
     */
    @Override

    /*
     * 新建配置资源
     */
    public void addBcrmResources(BcrmResources resource, RequestContent requestContent) {
        //自定义字段
        List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
        if (requestContent != null) {
            // Without request content the column list stays empty, so AutoColumnUtil writes only
            // the standard fields.
            columns = systemAutoColInter.getAddOrEditAutoCol(resource.getEnterpriseId(), requestContent.getStringData("FunctionID"), "bcrm_resources");
        }

        Long userId = SessionUtil.getUserId();
        String userName = this.remoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(userId);
        Long companyId = resource.getEnterpriseId();
        // A new resource starts with its whole count usable.
        resource.setResourceCountUsable(resource.getResourceCount());
        BcrmResourcesOriginDto origin = bcrmResourcesOriginDao.selectById(resource.getOriginId());
        /**
         * 编码规则: 编码=部门映射编码-原始点位编号-资源类型拼音首字母-序号
         * 根据参数判断是否使用接口映射表
         */
        String isUseInterfaceMapping = this.sysParamServiceInter.getParamValueByTypeIdAndValueId(2023072001L, 1L, companyId);
        // Mapping scheme: the prefix comes from the mapping row for the department id. A missing
        // or blank keyName aborts with "-200" before anything is written.
        if ("1".equalsIgnoreCase(isUseInterfaceMapping)) {
            InterfaceMapping companyCode = interfaceMappingDao.selectByKeyCode(resource.getDepartmentId().toString(), "1", companyId);
            if (companyCode == null || StringUtil.isBlank(companyCode.getKeyName())) {
                throw new BaseException("-200", "部门名称映射未设置");
            }
            BcrmResourcesCategoryDto category = bcrmResourcesCategoryDao.selectById(resource.getCategoryId());
            String originNo = origin.getResourceOriginNo();
            // The category part here is the upper-case pinyin initials of the category name, not
            // the category code used by the other scheme.
            String categoryNo = PinYinUtil.getPinYinHeadCharUpper(category.getName());
            String index = "";
            Integer resNum = 0;
            // The sequence is the value selectNoTopOne returns for this origin, category and
            // enterprise, plus one. E.g. 6 gives 7, which is padded to "0007"; from 1000 on the
            // number is used unpadded.
            resNum = bcrmResourcesDao.selectNoTopOne(origin.getId(), resource.getCategoryId(), resource.getEnterpriseId());
            resNum += 1;
            index = resNum.toString();
            if (resNum < 1000) {
                index = StringUtil.strAddLeftZero(index, 4);
            }
            // E.g. keyName "K", origin number "A01", initials "XY" and sequence 7 give
            // "K-A01-XY-0007". Unlike the other scheme, this path does not retry on a clash, so a
            // duplicate is caught only by the check before the insert.
            String resourceNo = companyCode.getKeyName() + "-" + originNo + "-" + categoryNo + "-" + index;
            resource.setResourceNo(resourceNo);
        } else {
            // Project scheme: it runs only when no number was supplied and the enterprise is not
            // 324; otherwise a caller-supplied number is kept as is.
            if (StringUtil.isBlank(resource.getResourceNo()) && companyId != 324L) {//该企业资源编号是手动输入
                BcrmResourcesCategoryDto category = bcrmResourcesCategoryDao.selectById(resource.getCategoryId());
                String houseID = origin.getProjectId().toString();
                String originNo = origin.getResourceOriginNo();
                String categoryNo = category.getCode();
                String index = "";
                Integer resNum = 0;
                // Category codes shorter than four characters are zero-padded on the left, e.g.
                // "7" becomes "0007"; longer codes are kept whole.
                if (categoryNo.length() < 4) {
                    categoryNo = StringUtil.strAddLeftZero(categoryNo, 4);
                }
                resNum = bcrmResourcesDao.selectNoTopOne(origin.getId(), resource.getCategoryId(), resource.getEnterpriseId());
                resNum += 1;
                index = resNum.toString();
                if (resNum < 1000) {
                    index = StringUtil.strAddLeftZero(index, 4);
                }
                // Layout is project id-origin number-category code-sequence, e.g. project 12,
                // origin "A01", category "0007" and sequence 4 give "12-A01-0007-0004".
                String resourceNo = houseID + "-" + originNo + "-" + categoryNo + "-" + index;
                resource.setResourceNo(resourceNo);
                // 编号重复时序号递增
                while (this.selectCountByOne(resource) > 0) {
                    // While the candidate number already exists, the sequence is parsed back to an
                    // int and bumped by one, e.g. "0004" becomes "0005". This repeats until
                    // selectCountByOne reports no match.
                    index = StringUtil.strAddLeftZero(String.valueOf(Integer.parseInt(index) + 1), 4);
                    resourceNo = houseID + "-" + originNo + "-" + categoryNo + "-" + index;
                    resource.setResourceNo(resourceNo);
                }
            }
        }

        resource.setCreateUserId(userId);
        resource.setCreateUserName(userName);
        resource.setCreateDateTime(new Date());
        resource.setUpdateDateTime(new Date());
        resource.setDelState(0);
        // This check also covers caller-supplied numbers and the mapping scheme. It throws "-200"
        // before the insert, so nothing is written for a duplicate.
        if (this.selectCountByOne(resource) > 0) {
            throw new BaseException("-200", "资源编号重复！");
        }
        // The insert goes through AutoColumnUtil with the named mapper statement so the custom
        // columns are saved alongside it; the generated key is then read from primaryKeyId into
        // id.
        AutoColumnUtil.insertOrUpdate(resource, columns, requestContent, "com.brirador.dao.bcrm.BcrmResourcesDao.insertResource");
        resource.setId(resource.getPrimaryKeyId());
        // 企业197的资源编号特殊处理
        if (companyId == 197L) {
            // This runs after the insert because updateResourceNoHD writes the new number with
            // updateResource, which needs the id.
            updateResourceNoHD(resource, origin);
        }

        // The binding uses the origin's enterpriseId, not the resource's.
        bcrmResourcesOriginDao.insertResourceOriginBind(origin.getEnterpriseId(), origin.getId(), resource.getId());
        this.addMMResourcesLog("创建", resource.getId(), "新建资源");
    }

    @Override
    public String autoCreateResourcesNo(BcrmResourcesOriginDto origin) {
        // The sequence is the count of resources on the origin plus one, padded to four digits
        // below 1000. E.g. 3 existing resources on origin "A01" give "A01-0004". Nothing is saved
        // here; the caller uses the returned string.
        Integer resNum = bcrmResourcesDao.selectCountByOrg(origin.getId(), origin.getEnterpriseId());
        resNum += 1;
        String index = resNum.toString();
        if (resNum < 1000) {
            index = StringUtil.strAddLeftZero(index, 4);
        }
        // 资源编码：原始点位编码-0001
        return origin.getResourceOriginNo() + "-" + index;
    }

    @Override
    public Message repairResourceNo(Integer num) {
        // Batch size defaults to 1000 when not given; it is passed to selectByNonResourceNo as the
        // limit for resources of the session enterprise.
        if (num == null) {
            num = 1000;
        }
        Message msg = new Message();
        Long companyId = SessionUtil.getEnterpriseId();

        List<BcrmResources> resourceList = bcrmResourcesDao.selectByNonResourceNo(companyId, num);
        for (BcrmResources resource : resourceList) {
            // Resources without an origin cannot be numbered and are left untouched, without an
            // update.
            if (resource.getOriginId() == null) {
                continue;
            }
            BcrmResourcesOriginDto origin = bcrmResourcesOriginDao.selectById(resource.getOriginId());
            // 企业197的资源编号特殊处理
            if (companyId == 197L) {
                // updateResourceNoHD already saves the resource, so for enterprise 197 the
                // updateResource below writes the same row a second time.
                updateResourceNoHD(resource, origin);

            } else if (companyId != 324L) {//该企业资源编号是手动输入
                BcrmResourcesCategoryDto category = bcrmResourcesCategoryDao.selectById(resource.getCategoryId());
                String houseID = origin.getProjectId().toString();
                String originNo = origin.getResourceOriginNo();
                String categoryNo = category.getCode();
                String index = "";
                Integer resNum = 0;
                if (categoryNo.length() < 4) {
                    categoryNo = StringUtil.strAddLeftZero(categoryNo, 4);
                }
                resNum = bcrmResourcesDao.selectNoTopOne(origin.getId(), resource.getCategoryId(), resource.getEnterpriseId());
                resNum += 1;
                index = resNum.toString();
                if (resNum < 1000) {
                    index = StringUtil.strAddLeftZero(index, 4);
                }
                String resourceNo = houseID + "-" + originNo + "-" + categoryNo + "-" + index;
                resource.setResourceNo(resourceNo);
            }
            bcrmResourcesDao.updateResource(resource);
        }
        return msg;
    }

    /**
     * 按原始点位编号递增更新资源编号
     *
     * @param resource 资源
     * @param origin   原始点位
     */
    private synchronized void updateResourceNoHD(BcrmResources resource, BcrmResourcesOriginDto origin) {
        // Finds the highest existing number starting with "originNo-" for the enterprise and takes
        // the next one. The method is synchronized on this singleton bean, so calls within one JVM
        // do not read the same maximum at once; other processes are not covered.
        String resourceNoPre = origin.getResourceOriginNo() + "-";
        String maxResourceNo = bcrmResourcesDao.selectResourceNoMax(origin.getEnterpriseId(), resourceNoPre);
        if (maxResourceNo == null) {
            maxResourceNo = origin.getResourceOriginNo() + "-0001";
        } else {
            String indexStr;
            // The suffix is what remains after the prefix is removed, e.g. max "A01-0009" leaves
            // "0009", which becomes 10 and then "A01-0010".
            String resNum = maxResourceNo.replace(resourceNoPre, "");
            if (StringUtil.isNumber(resNum)) {
                indexStr = (Integer.parseInt(resNum) + 1) + "";
                maxResourceNo = origin.getResourceOriginNo() + "-" + StringUtil.strAddLeftZero(indexStr, 4);
            } else {
                // A non-numeric suffix restarts the sequence at "-0001", as does having no
                // matching number at all.
                maxResourceNo = origin.getResourceOriginNo() + "-0001";
            }
        }
        resource.setResourceNo(maxResourceNo);
        // This saves the whole resource object passed in, not just the number.
        bcrmResourcesDao.updateResource(resource);
    }

    /**
     * 根据资源编号查询数量
     */
    @Override
    public Integer selectCountByOne(BcrmResources resource) {
        // A positive count means the number on this resource is already taken. Add, modify and the
        // numbering loop in addBcrmResources all treat any positive count as a clash.
        return bcrmResourcesDao.selectCountByOne(resource);
    }

    /**
     * 更新资源
     *
     * @param resource 资源实体
     */
    @Override
    public void modifyBcrmResources(BcrmResources resource, RequestContent requestContent) {
        // The stored row is read before anything is written, so every comparison below is between
        // the previous values and the incoming ones.
        BcrmResourcesDto oldDb = bcrmResourcesDao.selectResourceById(resource.getId());

        //自定义字段
        List<Map<String, String>> columns = new ArrayList<Map<String, String>>();
        if (requestContent != null) {
            columns = systemAutoColInter.getAddOrEditAutoCol(resource.getEnterpriseId(), requestContent.getStringData("FunctionID"), "bcrm_resources");
        }

        StringBuilder remark = new StringBuilder();
        Long userId = SessionUtil.getUserId();
        String userName = this.remoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(userId);
        resource.setUpdateUserId(userId);
        resource.setUpdateUserName(userName);
        resource.setUpdateDateTime(new Date());
        // The duplicate check runs before the update, so a clashing number leaves the row and the
        // log unchanged.
        if (this.selectCountByOne(resource) > 0) {
            throw new BaseException("-200", "资源编号重复！");
        }
        AutoColumnUtil.insertOrUpdate(resource, columns, requestContent, "com.brirador.dao.bcrm.BcrmResourcesDao.modifyResource");

        // A null stored origin is treated as 0, so equals can run, and any newly set origin counts
        // as a change.
        oldDb.setOriginId(oldDb.getOriginId() == null ? 0L : oldDb.getOriginId());
        Long companyId = SessionUtil.getEnterpriseId();
        if (!oldDb.getOriginId().equals(resource.getOriginId())) {
            BcrmResourcesOriginDto origin = bcrmResourcesOriginDao.selectById(resource.getOriginId());
            // Only enterprise 197 renumbers when the origin changes; other enterprises keep their
            // number.
            if (companyId == 197L) {
                updateResourceNoHD(resource, origin);
            }
        }

        // Each field block adds an entry only when at least one side has a value and the values
        // differ, with null treated as "". E.g. a number changing from null to "X" is recorded,
        // while null to "" is not.
        if ((StringUtil.isNotBlank(oldDb.getResourceNo()) || StringUtil.isNotBlank(resource.getResourceNo())) && !(oldDb.getResourceNo() == null ? "" : oldDb.getResourceNo()).equals(resource.getResourceNo())) {
            remark.append("资源编号：修改前： ").append(oldDb.getResourceNo()).append("、修改后： ").append(resource.getResourceNo()).append("；");
        }

        // Category changes are logged by name, so both categories are loaded; a missing old
        // category is shown as null.
        if ((oldDb.getCategoryId() != null || resource.getCategoryId() != null) && !(oldDb.getCategoryId() == null ? "" : oldDb.getCategoryId()).equals(resource.getCategoryId())) {
            BcrmResourcesCategory oldCategory = bcrmResourcesCategoryDao.selectById(oldDb.getCategoryId());
            BcrmResourcesCategory newCategory = bcrmResourcesCategoryDao.selectById(resource.getCategoryId());
            remark.append("资源类型：修改前： ").append(oldCategory == null ? null : oldCategory.getName()).append("、修改后： ").append(newCategory.getName()).append("；");
        }

        if ((StringUtil.isNotBlank(oldDb.getDepartmentName()) || StringUtil.isNotBlank(resource.getDepartmentName())) && !(oldDb.getDepartmentName() == null ? "" : oldDb.getDepartmentName()).equals(resource.getDepartmentName())) {
            remark.append("所属组织：修改前： ").append(oldDb.getDepartmentName()).append("、修改后： ").append(resource.getDepartmentName()).append("；");
        }

        if ((StringUtil.isNotBlank(oldDb.getProjectName()) || StringUtil.isNotBlank(resource.getProjectName())) && !(oldDb.getProjectName() == null ? "" : oldDb.getProjectName()).equals(resource.getProjectName())) {
            remark.append("所属项目：修改前： ").append(oldDb.getProjectName()).append("、修改后： ").append(resource.getProjectName()).append("；");
        }

        if ((StringUtil.isNotBlank(oldDb.getPosition()) || StringUtil.isNotBlank(resource.getPosition())) && !(oldDb.getPosition() == null ? "" : oldDb.getPosition()).equals(resource.getPosition())) {
            remark.append("资源位置：修改前： ").append(oldDb.getPosition()).append("、修改后： ").append(resource.getPosition()).append("；");
        }

        if ((oldDb.getResourceFile() != null || resource.getResourceFile() != null) && !(oldDb.getResourceFile() == null ? "" : oldDb.getResourceFile()).equals(resource.getResourceFile())) {
            remark.append("资源附件：修改前： ").append(oldDb.getResourceFile()).append("、修改后： ").append(resource.getResourceFile()).append("；");
        }

        if ((StringUtil.isNotBlank(oldDb.getRemark()) || StringUtil.isNotBlank(resource.getRemark())) && !(oldDb.getRemark() == null ? "" : oldDb.getRemark()).equals(resource.getRemark())) {
            remark.append("备注：修改前： ").append(oldDb.getRemark()).append("、修改后： ").append(resource.getRemark()).append("；");
        }

        // Area is compared with equals on the stored object, so the same value at a different
        // scale counts as a change.
        if ((oldDb.getArea() != null || resource.getArea() != null) && !(oldDb.getArea() == null ? "" : oldDb.getArea()).equals(resource.getArea())) {
            remark.append("面积：修改前： ").append(oldDb.getArea()).append("、修改后： ").append(resource.getArea()).append("；");
        }

        // The "变更" entry is written even when no tracked field changed, with an empty summary.
        this.addMMResourcesLog("变更", resource.getId(), remark.toString());
    }

    /**
     * 变更资源(删除资源)
     *
     * @param resource 资源实体
     */
    @Override
    public Message updateBcrmResources(BcrmResourcesDto resource) {
        // Two independent parts: a non-null delState turns the call into a soft delete of id or
        // ids, and a status plus ids performs a status change. Rejections come back as an error
        // message or as a BaseException, depending on the case.
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = this.remoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(userId);
        // Any non-null delState means delete; the value is overwritten with 1, and the delete user
        // and time are stamped.
        if (resource.getDelState() != null) {
            resource.setDelUserId(userId);
            resource.setDelUserName(userName);
            resource.setDelState(1);
            resource.setDelDateTime(new Date());
            if (resource.getId() != null) {
                // 判断是否有合同关联
                ResourcesContractDto param = new ResourcesContractDto();
                param.setId(resource.getId());
                // Single delete: contract links and in-use status (2) are reported through the
                // message and stop before any write.
                if (bcrmContractResourceCategoryDao.selectContractResourcesCount(param, null) > 0) {
                    msg.setErrMessage("该资源有合同关联，不允许删除");
                    return msg;
                }

                // 判断是否是在用状态
                BcrmResourcesDto resources = bcrmResourcesDao.selectResourceById(resource.getId());
                if (resources.getResourceStatus() != null && resources.getResourceStatus() == 2) {
                    msg.setErrMessage("该资源是在用状态，不允许删除");
                    return msg;
                }
                // After the soft delete, the origin binding for this resource is removed and a
                // "删除" log entry is written.
                bcrmResourcesDao.updateResource(resource);
                bcrmResourcesOriginDao.deleteResourceOriginBind(null, resource.getId());
                this.addMMResourcesLog("删除", resource.getId(), "删除");
            } else if (resource.getIds() != null) {
                StringBuilder msgBuilder = new StringBuilder("资源id[");
                boolean errFlag = false;
                // Batch delete reuses the incoming DTO, setting each id on it in turn, so every
                // updateResource call carries the same delete stamp.
                for (Long id : resource.getIds()) {
                    resource.setId(id);
                    // 判断是否有合同关联
                    ResourcesContractDto param = new ResourcesContractDto();
                    param.setId(resource.getId());
                    if (bcrmContractResourceCategoryDao.selectContractResourcesCount(param, null) > 0) {
                        // Thrown, not returned, so the resources deleted before it in the list roll back.
                        throw new BaseException("-500", "该资源有合同关联，不允许删除");
                    }
                    // 判断是否是在用状态
                    BcrmResourcesDto resources = bcrmResourcesDao.selectResourceById(resource.getId());
                    // In-use resources are skipped and collected instead of stopping the batch.
                    // E.g. ids 3 and 5 in use give "资源id[3;5;]是在用状态，不允许删除", while the other ids
                    // are still deleted.
                    if (resources.getResourceStatus() != null && resources.getResourceStatus() == 2) {
                        msgBuilder.append(id).append(";");
                        errFlag = true;
                        continue;
                    }
                    bcrmResourcesDao.updateResource(resource);
                    bcrmResourcesOriginDao.deleteResourceOriginBind(null, resource.getId());
                    this.addMMResourcesLog("删除", resource.getId(), "删除");
                }
                if (errFlag) {
                    msgBuilder.append("]是在用状态，不允许删除");
                    msg.setErrMessage(msgBuilder.toString());
                    return msg;
                }
            }
        }

        // The status change applies only with a status and a non-empty ids list, and may follow a
        // delete in the same call.
        if (resource.getResourceStatus() != null && resource.getIds() != null && resource.getIds().size() > 0) {
            //有合同关联的资源，不允许改为不可用
            if (resource.getIds().size() == 1) {
                ResourcesContractDto temp = new ResourcesContractDto();
                temp.setId(resource.getIds().get(0));
                // The contract check for status 6 runs only when exactly one id is given; in a
                // batch of several ids it is not checked.
                if (resource.getResourceStatus() == 6) {
                    if (bcrmContractResourceCategoryDao.selectContractResourcesCount(temp, null) > 0) {
                        throw new BaseException("-500", "该资源有合同关联，不允许改为不可用");
                    }
                }
            }

            resource.setUpdateUserId(userId);
            resource.setUpdateUserName(userName);
            resource.setResourceStatus(resource.getResourceStatus());
            resource.setUpdateDateTime(new Date());
            // A page of size 1 is used with selectByPage to load each resource's current row; the
            // id must exist, since list.get(0) throws on an empty result.
            PageInfo pageInfo = new PageInfo();
            pageInfo.setPageSize(1L);
            pageInfo.setPageNum(1L);
            List<SysParamValue> resourceStatusList = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(1025231201L, resource.getEnterpriseId());
            for (Long id : resource.getIds()) {
                BcrmResourcesDto r = new BcrmResourcesDto();
                StringBuilder remark = new StringBuilder("");
                r.setId(id);
                r.setEnterpriseId(resource.getEnterpriseId());
                List<BcrmResourcesDto> list = bcrmResourcesDao.selectByPage(r, pageInfo, null);
                BcrmResourcesDto s = list.get(0);
                if (((s.getResourceStatus() != null && !"".equals(s.getResourceStatus())) || (resource.getResourceStatus() != null && !"".equals(resource.getResourceStatus())))
                        && !(s.getResourceStatus() == null ? "-1" : s.getResourceStatus()).equals(resource.getResourceStatus())) {
                    // Old and new status codes are translated to names through the status
                    // parameter list. A null status is looked up as "-1", and a code with no match
                    // adds no text.
                    for (SysParamValue param : resourceStatusList) {
                        if ((s.getResourceStatus() == null ? "-1" : s.getResourceStatus().toString())
                                .equalsIgnoreCase(param.getParamValue())) {
                            remark.append("资源状态由 " + param.getParamValueName());
                            break;
                        }
                    }
                    for (SysParamValue param : resourceStatusList) {
                        if ((resource.getResourceStatus() == null ? "-1" : resource.getResourceStatus().toString())
                                .equalsIgnoreCase(param.getParamValue())) {
                            remark.append(" 变更为 " + param.getParamValueName());
                            break;
                        }
                    }
                }

                // The reason is appended even when no status text was added, so the summary may
                // start with ",原因说明: ".
                if (resource.getChangeReason() != null && StringUtil.isNotBlank(resource.getChangeReason())) {
                    remark.append(",原因说明: " + resource.getChangeReason());
                }
                this.addMMResourcesLog("状态变更", id, remark.toString());
            }
            // One bulk update applies the new status to every id after all the per-id log entries
            // are written.
            bcrmResourcesDao.updateResources(resource);
        }
        return msg;
    }

    /**
     * 资源变更日志
     *
     * @param opType  操作类型
     * @param opID    操作资源ID
     * @param summary 总结
     */
    @Override
    public void addMMResourcesLog(String opType, Long opID, String summary) {
        // The operator and enterprise come from the session, not from the resource, so this needs
        // a request context with a logged-in user.
        Long localUserId = SessionUtil.getUserId();
        String localUserName = this.remoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(localUserId);
        BcrmResourcesLog bcrmResourcesLog = new BcrmResourcesLog();
        bcrmResourcesLog.setOperateId(opID);
        bcrmResourcesLog.setOperateType(opType);
        bcrmResourcesLog.setOperatorDateTime(new Date());
        bcrmResourcesLog.setOperatorUserId(localUserId);
        bcrmResourcesLog.setOperatorUserName(localUserName);
        bcrmResourcesLog.setSummary(summary);
        bcrmResourcesLog.setEnterpriseId(SessionUtil.getEnterpriseId());
        bcrmResourcesDao.instertLog(bcrmResourcesLog);
    }

    @Override
    public void getResourcesLog(BcrmResources resource, PageInfo pageInfo) {
        // Fills the caller's pageInfo with the page of log rows and the total count.
        pageInfo.setList(bcrmResourcesDao.selectResourcesLogByPage(resource, pageInfo));
        pageInfo.setTotalCount(bcrmResourcesDao.selectResourcesLogCount(resource));
    }

    /**
     * 查询印章
     *
     * @param sealCategory 印章类型
     * @param sealName     印章名称
     * @param companyName  公司名称
     * @param pageInfo     分页参数
     * @param enterpriseId 企业ID
     */
    @Override
    public void getBcrmResourcesSeal(String sealCategory, String sealName, String companyName, PageInfo<Map<String, String>> pageInfo, Long enterpriseId) {
        //印章类型映射
        boolean notBlank = StringUtil.isNotBlank(sealCategory);
        // A blank seal category defaults to "1". A non-numeric category makes Long.parseLong throw
        // NumberFormatException.
        if (false == notBlank) {
            sealCategory = "1";
        }
        long sealCategoryLong = Long.parseLong(sealCategory);
        // The category id is turned into a name through parameters, and that name feeds the
        // sealType LIKE filter. The connection URL, user and password come from three values of
        // another parameter type.
        SysParamValue sysParamValue = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1025231401L, sealCategoryLong, enterpriseId);
        String url = sysParamServiceInter.getParamValueByTypeIdAndValueId(1025231402L, 1L, enterpriseId);
        String user = sysParamServiceInter.getParamValueByTypeIdAndValueId(1025231402L, 2L, enterpriseId);
        String pass = sysParamServiceInter.getParamValueByTypeIdAndValueId(1025231402L, 3L, enterpriseId);
        String sql = "";
        String sql1 = "";
        // Paging uses ROW_NUMBER ordered by id descending, wrapped in an outer query that keeps
        // rows between the page's SQL Server start and end; a separate count query shares the same
        // filters.
        sql = "select * from (SELECT ROW_NUMBER () OVER (ORDER BY id desc) AS rowIndex,id,sealName,sealType,company,sealKeeper,sealKeeperID from [BPMProduct_SCE_V5.1].[dbo].[View_Seal] where IsDeleted=0 and sealType like '%" + sysParamValue.getParamValueName() + "%'";
        sql1 = "select count(*) as totalCount from [BPMProduct_SCE_V5.1].[dbo].[View_Seal] where IsDeleted=0 and sealType like '%" + sysParamValue.getParamValueName() + "%'";
        // 单引号转义，防止SQL注入
        if (StringUtil.isNotBlank(companyName)) {
            String safeCompanyName = companyName.replace("'", "''");
            sql += "and Company like'%" + safeCompanyName + "%'";
            sql1 += "and Company like'%" + safeCompanyName + "%'";
        }
        if (StringUtil.isNotBlank(sealName)) {
            String safeSealName = sealName.replace("'", "''");
            sql += "and SealName like'%" + safeSealName + "%'";
            sql1 += "and SealName like'%" + safeSealName + "%'";
        }
        sql += ") t where t.rowIndex BETWEEN " + pageInfo.getSqlServerStart() + " And " + pageInfo.getEnd();
        // The connection is set first, then the count query and then the page query run through
        // executeQuery1. When the count row is missing, the total stays 0.
        PartitionDBUtil.setDB2(url, user, pass);
        Long count = 0L;
        List<Map<String, String>> countMap = PartitionDBUtil.executeQuery1(0, sql1, null);
        if (!countMap.isEmpty() && countMap.get(0).get("totalCount") != null) {
            count = Long.valueOf(countMap.get(0).get("totalCount"));
        }
        List<Map<String, String>> dataMap = PartitionDBUtil.executeQuery1(0, sql, null);
        pageInfo.setTotalCount(count);
        pageInfo.setList(dataMap);
    }

    /**
     * 查询印章类型
     */
    @Override
    public void selectSealByPage(BcrmSealType bcrmSealType, PageInfo<BcrmSealType> pageInfo) {
        // Fills the caller's pageInfo with one page of seal types and their total count.
        List<BcrmSealType> sealTypeLis = bcrmResourcesDao.selectSealByPage(bcrmSealType, pageInfo);
        Long count = bcrmResourcesDao.selectSealCountByPage(bcrmSealType);
        pageInfo.setTotalCount(count);
        pageInfo.setList(sealTypeLis);
    }

    /**
     * 通过生成策略批量生成资源
     *
     * @param resource 策略ID,原始点位列表
     */
    @Override
    public void addBcrmResourcesByStrategy(BcrmResourcesDto resource) {
        // The strategy id and origin list are both required; either missing throws "2000" before
        // any read.
        if (resource.getStrategyId() == null) {
            throw new BaseException("2000", "未获取到生成策略！");
        }
        if (resource.getOriginList() == null || StringUtil.isBlank(resource.getOriginList())) {
            throw new BaseException("2000", "未获取到原始点位！");
        }

        Long localUserId = SessionUtil.getUserId();
        String localUserName = this.remoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(localUserId);
        BcrmResourcesStrategyDto strategy = bcrmResourcesStrategyDao.selectById(resource.getStrategyId());
        strategy.setStrategyTypeList(bcrmResourcesStrategyDao.getResourcesStrategyCategoryListById(resource.getStrategyId(), resource.getEnterpriseId()));
        // The origin list is a delimited id string parsed into Long ids; each origin gets the
        // strategy's resource types with their createNum counts.
        List<Long> originIdList = StringUtil.getLongIds(resource.getOriginList());

        for (int i = 0; i < originIdList.size(); i++) {
            //原始点位中取数据及拼接编号
            BcrmResourcesOriginDto origin = bcrmResourcesOriginDao.selectById(originIdList.get(i));

            //首先取资源类型数量
            for (int j = 0; j < strategy.getStrategyTypeList().size(); j++) {
                // One DTO per strategy type is filled from the origin with status 1 and then
                // reused for every copy of that type, with only the number changing between
                // inserts.
                BcrmResourcesDto temp = new BcrmResourcesDto();
                String resourceNo = new String();
                temp.setResourceOriginId(origin.getId());
                temp.setResourceStatus(1);//默认可用资源
                temp.setProjectId(origin.getProjectId());
                temp.setProjectName(origin.getProjectName());
                temp.setDepartmentId(origin.getDepartmentId());
                temp.setDepartmentName(origin.getDepartmentName());
                temp.setCategoryId(strategy.getStrategyTypeList().get(j).getCategoryId());
                temp.setPosition(origin.getDetailAddress());
                temp.setDelState(0);
                temp.setCreateDateTime(new Date());
                temp.setCreateUserId(localUserId);
                temp.setCreateUserName(localUserName);
                // The check depends only on the strategy, so a blank strategy code skips every
                // type and creates nothing for any origin.
                if (!StringUtil.isNotBlank(strategy.getStrategyCode())) {
                    continue;
                }
                //for循环取个数
                for (int k = 0; k < strategy.getStrategyTypeList().get(j).getCreateNum(); k++) {
                    //编号：项目ID-原始点位编号-资源类型编号-按类型递增的序号

                    String houseID = new String();
                    // Each copy recomputes the sequence from selectNoTopOne just before its
                    // insert, using the same project-scheme layout as addBcrmResources, e.g.
                    // "12-A01-0007-0004".
                    String originNo = new String();
                    String categoryNo = new String();
                    String index = new String();
                    houseID = origin.getProjectId().toString();
                    BcrmResourcesCategoryDto category = new BcrmResourcesCategoryDto();
                    Integer resNum = new Integer(0);

                    originNo = origin.getResourceOriginNo();
                    category = this.bcrmResourcesCategoryDao.selectById(strategy.getStrategyTypeList().get(j).getCategoryId());
                    categoryNo = category.getCode();
                    if (categoryNo.length() < 4) {
                        categoryNo = StringUtil.strAddLeftZero(categoryNo, 4);
                    }
                    resNum = this.bcrmResourcesDao.selectNoTopOne(origin.getId(), strategy.getStrategyTypeList().get(j).getCategoryId(), origin.getEnterpriseId());
                    resNum += 1;
                    index = resNum.toString();
                    if (resNum < 1000) {
                        index = StringUtil.strAddLeftZero(index, 4);
                    }
                    resourceNo = houseID + "-" + originNo + "-" + categoryNo + "-" + index;
                    temp.setResourceNo(resourceNo);
                    temp.setEnterpriseId(resource.getEnterpriseId());
                    bcrmResourcesDao.insertResource(temp);
                    // Each inserted resource is bound to its origin using the id the insert put on
                    // temp.
                    bcrmResourcesOriginDao.insertResourceOriginBind(origin.getEnterpriseId(), origin.getId(), temp.getId());
                }
            }
        }
    }

    /**
     * 定时策云点位【接口】
     *
     * 定时任务-推送原始点位信息
     */
    @Override
    public List<BcrmResourceOriginSyncDto> getResourceOriginListSync(Long enterpriseId) {
        // The current time is taken before the query, so rows changed while this runs fall after
        // the new watermark and are picked up next time.
        Date date = new Date();
        SysParamValue mdDepDate = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(10203311L, 10L, enterpriseId);
        // The last-run watermark is stored as a yyyyMMddHHmmss parameter and moved back one hour,
        // so each run re-reads an hour of overlap with the previous one.
        Date dateTime = DateUtil.parseDate(mdDepDate.getParamValue(), "yyyyMMddHHmmss");
        dateTime = DateUtil.addHour(dateTime, -1);
        List<BcrmResourceOriginSyncDto> resourceOriginListSync = bcrmResourcesDao.getResourceOriginListSync(dateTime, enterpriseId);
        List<SysParamValue> sysParamValueByTypeId = sysParamServiceInter.getSysParamValueByTypeId(1025231301L, enterpriseId);
        if (resourceOriginListSync != null && resourceOriginListSync.size() > 0) {
            resourceOriginListSync.forEach(rsSync -> {
                sysParamValueByTypeId.forEach(sysParam -> {
                    // When the origin type matches a type parameter, the row gets that parameter's
                    // name and a department walked up two levels: the name comes from the
                    // grandparent, the third id from the row's own department code.
                    if (sysParam.getParamValue().equals(rsSync.getResourceOriginType())) {
                        //业态名称
                        rsSync.setUnitName(sysParam.getParamValueName());
                        //所属组织(取父级)
                        String deptId = rsSync.getDepartmentId().toString();
                        SysDepartment sysDepartment = sysDepartmentServiceInter.getSysDepartmentByDeptId(deptId, rsSync.getEnterpriseId());
                        SysDepartment sysDepartmentByDeptId = sysDepartmentServiceInter.getSysDepartmentByDeptId(sysDepartment.getFatherDepartmentId(), sysDepartment.getEnterpriseId());
                        SysDepartment sysDepartmentByDeptId1 = sysDepartmentServiceInter.getSysDepartmentByDeptId(sysDepartmentByDeptId.getFatherDepartmentId(), sysDepartmentByDeptId.getEnterpriseId());
                        rsSync.setDepartmentName(sysDepartmentByDeptId1.getDepartmentName());
                        rsSync.setThirdId(sysDepartment.getDepartmentCode());
                    }
                });
                // Every row is pushed to the remote API, whether or not a type parameter matched.
                syncResourceOrigintoMiddle(rsSync);
            });
        }
        // The watermark is saved only after all rows are pushed, so an exception during the loop
        // leaves it unchanged and the whole window is retried next run.
        mdDepDate.setParamValue(DateUtil.formatDate(date, "yyyyMMddHHmmss"));
        sysParamServiceInter.updateParamValueById(mdDepDate);
        return resourceOriginListSync;
    }

    /**
     * 定时策云点位【接口】
     *
     * 定时任务-原点位推送到中间库
     */
    @Override
    public BcrmResourceOriginSyncMiddleLog syncResourceOrigintoMiddle(BcrmResourceOriginSyncDto bcrmResourceOriginSyncDto) {
        // The endpoint host and token are parameters of the enterprise on the DTO, while the
        // company name comes from the session user's company.
        String ip = sysParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 1L, bcrmResourceOriginSyncDto.getEnterpriseId());
        String token = sysParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 9L, bcrmResourceOriginSyncDto.getEnterpriseId());
        String url = ip + "/api/owner/assert/addHouse";
        SysCompany sysCompany = sysCompanyServiceInter.getSysCompanyByUserId(SessionUtil.getUserId());
        String companyName = sysCompany.getCompanyName();
        //设置请求头
        Map<String, String> headMap = new HashMap<>(5);
        headMap.put("token", token);

        //设置请求URL
        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        handler.setRequestHeader(headMap);
        JSONObject params = new JSONObject();
        params.put("orgName", companyName);//公司名称
        params.put("areaName", bcrmResourceOriginSyncDto.getDepartmentName());//项目名称
        params.put("precinctName", bcrmResourceOriginSyncDto.getPrecinctName());//项目小区
        params.put("proType", "");
        params.put("clusterName", "资源树");
        params.put("buildingName", bcrmResourceOriginSyncDto.getBuildingName());//楼栋名
        params.put("unitName", bcrmResourceOriginSyncDto.getUnitName());//单元名（业态）
        params.put("floor", 0);//层
        params.put("roomName", bcrmResourceOriginSyncDto.getRoomName());//房号名称（房间名称）
        params.put("roomShortName", "");//房间简称
        params.put("chargingArea", bcrmResourceOriginSyncDto.getChargingArea());//房间建面
        params.put("roomTypeName", "高层");
        params.put("linkHouseShortName", "");
        params.put("houseRemark", "");
        params.put("thirdId", bcrmResourceOriginSyncDto.getThirdId());
        logger.info(">>> reqParam: " + params.toJSONString());
        // 请求体需用中括号包裹
        String reqParam = params.toJSONString();
        // The single JSON object is sent inside square brackets, as a one-element array.
        StringBuilder reqParams = new StringBuilder(reqParam);
        reqParams.insert(0, "[");
        reqParams.append("]");
        String requestBody = reqParams.toString();
        System.out.println(requestBody);
        handler.setRequestParam(requestBody);
        System.out.println(handler);
        HttpClientUtil.connect(handler);
        logger.info(handler.toString());

        BcrmResourceOriginSyncMiddleLog resourceSyncMiddleLog = new BcrmResourceOriginSyncMiddleLog();
        // Only an HTTP 200 reply is parsed. Any other status returns an empty log object without
        // saving anything.
        if (handler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            String resultCode = result.getString("resultCode");
            String resultMsg = result.getString("resultMsg");
            JSONObject resultData = result.getJSONObject("resultData");
            resourceSyncMiddleLog.setResultCode(resultCode).setResultMsg(resultMsg);
            // The reply is stored in the middle log table only when resultData is present.
            // rootName is saved as roomName, and updatedAt is read but not kept.
            if (resultData != null) {
                String dataRemark = resultData.getString("dataRemark");
                String rootName = resultData.getString("rootName");
                Long houseId = resultData.getLong("houseId");
                resultData.getLong("updatedAt");
                resourceSyncMiddleLog.setDataRemark(dataRemark).setRoomName(rootName).setHouseId(houseId);
                // 返回信息添加至中间表
                bcrmResourceSyncMiddleLogInter.addSyncMiddleLog(resourceSyncMiddleLog);
            }
        }
        return resourceSyncMiddleLog;
    }

    /**
     * 根据资源id查询资源信息
     *
     * @param id 资源ID列表
     * @return 资源信息
     */
    @Override
    public Message getResourceById(List<Long> id) {
        Message msg = new Message();
        // A null or empty id list yields the error message. A non-null result is returned as the
        // object, even if it is empty.
        if (id != null && id.size() > 0) {
            List<BcrmResourcesDto> bcrmResources = bcrmResourcesDao.selectById(id);
            if (bcrmResources != null) {
                msg.setObj(bcrmResources);
            } else {
                msg.setErrMessage("当前资源资源查询不到！");
            }
        } else {
            msg.setErrMessage("当前资源资源查询不到！");
        }
        return msg;
    }

    @Override
    public List<Map<String, Object>> selectSeal() {
        List<Map<String, Object>> maps = bcrmResourcesDao.selectSeal();
        return maps;
    }

    /**
     * Numbers every resource of the enterprise that has none, using the project scheme. Resources
     * it cannot number are skipped, and their reasons are collected into one error message instead
     * of stopping the run.
     */
    @Override
    public Message autoResourceNo(Long enterpriseId) {
        Message msg = new Message();
        StringBuilder msgStr = new StringBuilder();
        //查询无编号的资源
        List<BcrmResources> bcrmResources = bcrmResourcesDao.selectByNonResourceNo(enterpriseId, null);
        if (!CollectionUtils.isEmpty(bcrmResources)) {
            for (BcrmResources resource : bcrmResources) {
                // A fresh object holding only the id and the new number is passed to
                // updateResource.
                BcrmResources editResource = new BcrmResources();
                editResource.setId(resource.getId());
                //是否存在
                if (StringUtil.isNotBlank(resource.getResourceNo())) {
                    msgStr.append("当前资源(项目：").append(resource.getProjectName()).append(",位置：").append(resource.getPosition()).append(")已有编号").append(resource.getResourceNo()).append("，无法重新生成！");
                    continue;
                }
                //原始点位
                if (Objects.isNull(resource.getOriginId())) {
                    msgStr.append("资源(项目：").append(resource.getProjectName()).append(",位置：").append(resource.getPosition()).append(")的原始点位为空！");
                    continue;
                }
                BcrmResourcesOriginDto origin = bcrmResourcesOriginDao.selectById(resource.getOriginId());

                //资源类型不能为空
                if (Objects.isNull(resource.getCategoryId())) {
                    msgStr.append("资源(项目：").append(resource.getProjectName()).append(",位置：").append(resource.getPosition()).append(")的资源类型为空！");
                    continue;
                }
                BcrmResourcesCategoryDto category = bcrmResourcesCategoryDao.selectById(resource.getCategoryId());
                // Unlike addBcrmResources, there is no duplicate-retry loop here, so the number is
                // the next sequence as selectNoTopOne reports it.
                String houseID = origin.getProjectId().toString();
                String originNo = origin.getResourceOriginNo();
                String categoryNo = category.getCode();
                String index = "";
                Integer resNum = 0;
                if (categoryNo.length() < 4) {
                    categoryNo = StringUtil.strAddLeftZero(categoryNo, 4);
                }
                resNum = bcrmResourcesDao.selectNoTopOne(origin.getId(), resource.getCategoryId(), resource.getEnterpriseId());
                resNum += 1;
                index = resNum.toString();
                if (resNum < 1000) {
                    index = StringUtil.strAddLeftZero(index, 4);
                }
                String resourceNo = houseID + "-" + originNo + "-" + categoryNo + "-" + index;
                editResource.setResourceNo(resourceNo);
                bcrmResourcesDao.updateResource(editResource);
            }
        }
        if (msgStr.length() > 0) {
            msg.setErrMessage(msgStr.toString());
        }
        return msg;
    }

    @Override
    public PageInfo<ContractResourcesDetailDto> getBoundResourceByPage(Long categoryResourceId, BcrmResourcesDto resourcesDto, PageInfo<ContractResourcesDetailDto> pageInfo) {
        // The count and the page are written into the caller's pageInfo, which is where the
        // results are read from.
        pageInfo.setTotalCount(bcrmResourcesDao.getBoundResourceDetailCount(resourcesDto, categoryResourceId));
        pageInfo.setList(bcrmResourcesDao.getBoundResourceDetailByPage(resourcesDto, categoryResourceId, pageInfo));

        return null;
    }

    @Override
    public ContractResourcesDetailDto getResourceDetailById(Long id) {
        return this.bcrmResourcesDao.getResourceDetailById(id);
    }

    /**
     * 客户履行状态变更
     *
     * @param record 履行记录
     */
    @Override
    public Message changePerformanceStatus(ContractResourcesDetail record) {
        Message msg = new Message();

        // The session user and current time are stamped as the change author before the DAO
        // applies the performance status.
        Long userId = SessionUtil.getUserId();
        String userName = this.remoteHandle.getSysUserServiceInter()
                .getSysUserNameByUserId(userId);
        record.setChangeUserID(userId);
        record.setChangeUserName(userName);
        record.setChangeDateTime(new Date());

        this.bcrmResourcesDao.performanceStatusChange(record);
        return msg;
    }

    /**
     * 计算所选点位的均价,带*12是年
     * 不带是月
     */
    @Override
    public Message calculateResourceAmount(Long projectId, Long resourcesCategoryId, Integer businessType) throws ParseException {
        // Averages a per-spot fee over the matching historical contracts. Each contract's fee is
        // divided by its spot count and by its contract months from caculateMonth, and multiplied
        // by 12 unless businessType is 1. The result is the mean over the contracts used. No
        // matching contracts gives 0.
        Message msg = new Message();
        BigDecimal amount = BigDecimal.ZERO;

        //查询符合项目，资源类型，业务类型对应的历史资源费
        List<ContractResourceCategoryDto> contractResList = this.bcrmResourcesDao.calculateResourceAmount(projectId, resourcesCategoryId, businessType);
        if (contractResList == null || contractResList.size() == 0) {
            msg.setObj(amount);
            return msg;
        }
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ONE;
        BigDecimal temp = BigDecimal.ZERO;
        int validCount = 0;
        for (ContractResourceCategoryDto contractRes : contractResList) {
            // Contracts with a null or zero fee, a null or zero spot count, or a blank start or
            // end date are skipped and not counted.
            if (contractRes.getResourceFee() != null && contractRes.getResourceFee().compareTo(BigDecimal.ZERO) != 0 && contractRes.getResNum() != null && contractRes.getResNum() != 0 && !StringUtil.isBlank(contractRes.getStartDate()) && !StringUtil.isBlank(contractRes.getEndDate())) {
                //先算合同月
                month = caculateMonth(contractRes.getStartDate(), contractRes.getEndDate());
                //单个点位月均价
                temp = contractRes.getResourceFee().divide(new BigDecimal(contractRes.getResNum()), 4);
                temp = temp.divide(month, 4);
                //月收租/年收租处理
                if (businessType == null || (businessType != 1)) {
                    temp = temp.multiply(new BigDecimal("12"));
                }
                //加和
                all = all.add(temp);
                validCount++;
                temp = BigDecimal.ZERO;
                month = BigDecimal.ONE;
            }
        }
        //求取均价
        if (all.compareTo(BigDecimal.ZERO) != 0) {
            amount = all.divide(new BigDecimal(validCount), 4);
        }
        msg.setObj(amount);
        return msg;
    }

    //通过相除求出总月
    private BigDecimal caculateMonth(String startDate, String endDate) throws ParseException {
        // Counts contract months as whole months strictly between the two dates, plus the fraction
        // of the start month from the start day on, plus the fraction of the end month up to the
        // end day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = sdf.parse(startDate);
        Date end = sdf.parse(endDate);

        //获取起始月最大天数及当前天数
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.YEAR, start.getYear());
        startCal.set(Calendar.MONTH, start.getMonth());
        startCal.set(Calendar.DATE, 1);
        // Setting the day to 1 and rolling it back one day within the month gives the month's last
        // day, i.e. its length.
        startCal.roll(Calendar.DATE, -1);//回滚到当月最后一天

        BigDecimal smaxDate = new BigDecimal(startCal.get(Calendar.DATE));

        //获取终止月最大天数及当前天数
        Calendar endCal = Calendar.getInstance();
        endCal.set(Calendar.YEAR, end.getYear());
        endCal.set(Calendar.MONTH, end.getMonth());
        endCal.set(Calendar.DATE, 1);
        endCal.roll(Calendar.DATE, -1);

        Calendar nowTime = Calendar.getInstance();
        Date nowDate = new Date();
        nowDate.setDate(1);
        nowTime.setTime(nowDate);

        BigDecimal emaxDate = new BigDecimal(endCal.get(Calendar.DATE));

        //获取纯月数
        int fullMonth = (12 * (end.getYear() - start.getYear())) + ((end.getMonth() - start.getMonth()) - 1);

        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
        String str1 = sdf2.format(start);
        String str2 = sdf2.format(end);
        BigDecimal sday = new BigDecimal(str1);
        BigDecimal eday = new BigDecimal(str2);

        // The start fraction counts the start day itself. In the example, January gives
        // (31-15+1)/31 ≈ 0.548 and March gives 10/31 ≈ 0.323, so the total is about 1.871 months.
        BigDecimal smonth = smaxDate.subtract(sday).add(new BigDecimal(1)).divide(smaxDate, 10, RoundingMode.HALF_UP);
        BigDecimal emonth = eday.divide(emaxDate, 10, RoundingMode.HALF_UP);

        BigDecimal month = new BigDecimal(fullMonth);
        month = month.add(smonth.add(emonth));
        return month;
    }

    @Override
    public void downResourcesQrCode(BcrmResourcesDto resource, HttpServletResponse response) {
        // Throws before any response is written when nothing matches the filter.
        List<BcrmResourcesDto> list = bcrmResourcesDao.selectByPageForQrCode(resource);
        if (list == null || list.isEmpty()) {
            throw new BaseException("无可下载数据！");
        }
        // All text lines start at x 470, to the right of the code, at y 100, 200, 260 and 320:
        // project name, number, category and position.
        int startX = 470;
        long entId = SessionUtil.getEnterpriseId();
        SysParamValue v9Param = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(9010050005L, 1L, entId);
        List<QrCode> qrCodeList = new ArrayList<>();
        for (BcrmResourcesDto resDto : list) {
            QrCode qrCode = new QrCode();
            // Each image is named project-number-position.jpg inside the zip; the code opens the
            // patrol login page for that resource and the session enterprise.
            qrCode.setQrCodeName(resDto.getProjectName() + "-" + resDto.getResourceNo() + "-" + resDto.getPosition() + ".jpg");
            qrCode.setQrCodeUrl(v9Param.getParamValue() + "/bcrm/resources/patrol/patrolLogin.html?id=" + resDto.getId() + "&enterpriseId=" + entId);
            List<QrCodeFont> qrFontList = new ArrayList<>();
            qrFontList.add(new QrCodeFont(resDto.getProjectName(), 1, startX, 100));
            qrFontList.add(new QrCodeFont("编号：" + resDto.getResourceNo(), startX, 200));
            qrFontList.add(new QrCodeFont("类型：" + resDto.getCategoryName(), startX, 260));
            qrFontList.add(new QrCodeFont("位置：" + resDto.getPosition(), startX, 320));
            qrCode.setQrCodeFontList(qrFontList);
            qrCodeList.add(qrCode);
        }
        if (qrCodeList.isEmpty()) {
            throw new BaseException("无可下载二维码！");
        }
        // The zip named "运营资源二维码" is streamed straight to the HTTP response.
        QrCodeUtil.downloadQrCodeZip(response, "运营资源二维码", qrCodeList);
    }

}
