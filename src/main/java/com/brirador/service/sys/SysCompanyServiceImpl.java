/*
 * Spring service that reads company records and provisions new tenants. addSysCompanyByUserId
 * refuses a duplicate enterprise id, then inserts a company row, an admin user and a default
 * department. It then copies parameters, menus, areas, auto-column setup, scheduled jobs, contract
 * configuration and import templates from copyEnterpriseId. The copied parameters are read back to
 * store the admin account. getEnterpriseInfo posts to a remote endpoint whose base URL comes from
 * a system parameter. It then inserts or updates one company row per returned enterprise.
 */
package com.brirador.service.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.sys.SysCompanyServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.sys.ContractConfigDao;
import com.brirador.dao.sys.ContractOverViewDao;
import com.brirador.dao.sys.CronJobDao;
import com.brirador.dao.sys.ImportExcelTemplateDao;
import com.brirador.dao.sys.SysAreaDao;
import com.brirador.dao.sys.SysAutoColDao;
import com.brirador.dao.sys.SysCompanyDao;
import com.brirador.dao.sys.SysDepartmentDao;
import com.brirador.dao.sys.SysMenuDao;
import com.brirador.dao.sys.SysParamTypeDao;
import com.brirador.dao.sys.SysParamValueDao;
import com.brirador.dao.sys.SysUserDao;
import com.brirador.entity.sys.SysCompany;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.exception.BusinessException;
import com.brirador.util.SessionUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.util.List;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class SysCompanyServiceImpl implements SysCompanyServiceInter {

    private static final Logger log = LogManager.getLogger(SysCompanyServiceImpl.class);

    @Resource
    private SysCompanyDao sysCompanyDao;
    @Resource
    private SysParamTypeDao sysParamTypeDao;
    @Resource
    private SysParamValueDao sysParamValueDao;
    @Resource
    private SysMenuDao sysMenuDao;
    @Resource
    private SysAreaDao sysAreaDao;
    @Resource
    private SysAutoColDao sysAutoColDao;

    @Resource
    private SysUserDao sysUserDao;
    @Resource
    private CronJobDao cronJobDao;
    @Resource
    private SysDepartmentDao sysDepartmentDao;
    @Resource
    private ContractConfigDao contractConfigDao;
    @Resource
    private ContractOverViewDao contractOverViewDao;
    @Resource
    private SysParamServiceInter systemParamServiceInter;
    @Resource
    private ImportExcelTemplateDao importExcelTemplateDao;

    @Override
    public SysCompany getSysCompanyByUserId(Long userId) {
        return sysCompanyDao.selectSysCompanyByUserId(userId);
    }

    /**
     * The duplicate check looks up by companyId, the same value stored in companyId below. The
     * company's enterpriseId column instead receives enterpriseV10Id.
     */
    public void addSysCompanyByUserId(Long enterpriseId, Long enterpriseV10Id, String enterpriseName, Long copyEnterpriseId, Long userId, String account) {
        SysCompany newSysCompany = sysCompanyDao.selectSysCompanyByCompanyId(enterpriseId);
        if (newSysCompany != null) {
            throw new BusinessException("企业Id(" + enterpriseId + ")已存在无法重复创建!");
        }

        newSysCompany = new SysCompany();
        newSysCompany.setEnterpriseId(enterpriseV10Id);
        newSysCompany.setCompanyId(enterpriseId.toString());
        newSysCompany.setCompanyName(enterpriseName);
        sysCompanyDao.insert(newSysCompany);

        //管理员账号设置
        SysUser newUser = new SysUser();
        newUser.setEnterpriseId(enterpriseId);
        newUser.setUserId(userId);
        newUser.setUserName(account);
        newUser.setAccount(account);
        // The admin account is created with a preset stored password value and the codes "2" and
        // "1". Its userId is supplied by the caller.
        newUser.setPassword("VXogKWzNs4BcEZeLoTr00z==");
        newUser.setIsDifficulty("2");
        newUser.setUserStatus("1");
        sysUserDao.insertSysUser(newUser);

        /**
         *  创建一个默认的综合部
         */
        SysDepartment dept = new SysDepartment();
        dept.setEnterpriseId(enterpriseId);
        // The department id is 10000000 plus the enterprise id, e.g. enterprise 57 gets
        // "10000057".
        dept.setDepartmentId(String.valueOf(10000000L + enterpriseId));
        dept.setDepartmentName("综合部");
        dept.setFatherDepartmentId("0");
        dept.setLayer(0);
        dept.setOrganizationKind(2);
        dept.setKindId(2);
        dept.setStatus(2);
        dept.setIsDelete(0);
        dept.setDeptDimension("adm");
        dept.setAncestorId("/");
        dept.setAncestorName("综合部");
        sysDepartmentDao.insertSysDepartment(dept);

        //复制paramType、paramValue和菜单
        sysParamTypeDao.copyAllParamType(enterpriseId, copyEnterpriseId);
        sysParamValueDao.copyAllParamValue(enterpriseId, copyEnterpriseId);
        sysMenuDao.copyAllMenu(enterpriseId, copyEnterpriseId);


        //修改ParamValue初始账户信息id= 4
        SysParamValue paramValue = sysParamValueDao.selectByTypeIdAndValueId(10203311L, 4L, enterpriseId);
        paramValue.setParamValue(account);
        sysParamValueDao.updateById(paramValue);

        //复制区域表
        sysAreaDao.copyAllArea(enterpriseId, copyEnterpriseId);

        //复制自动化配置
        sysAutoColDao.copyAllAutoCol(enterpriseId, copyEnterpriseId);
        sysAutoColDao.copyAllAutoColTable(enterpriseId, copyEnterpriseId);
        sysAutoColDao.copyAllAutoColColumn(enterpriseId, copyEnterpriseId);
        sysAutoColDao.copyAllAutoColColumnDetail(enterpriseId, copyEnterpriseId);
        sysAutoColDao.copyAllAutoColColRelation(enterpriseId, copyEnterpriseId);
        sysAutoColDao.copyAllAutoColLog(enterpriseId, copyEnterpriseId);
        // 更新复制后数据的autoColId关联
        sysAutoColDao.updateAutoColIdForCopyCol(enterpriseId, copyEnterpriseId);
        sysAutoColDao.updateAutoColIdForCopyTable(enterpriseId, copyEnterpriseId);
        sysAutoColDao.updateAutoColIdForCopyColumn(enterpriseId, copyEnterpriseId);
        sysAutoColDao.updateAutoColIdForCopyColumnDetail(enterpriseId, copyEnterpriseId);
        sysAutoColDao.updateAutoColIdForCopyRelation(enterpriseId, copyEnterpriseId);
        sysAutoColDao.updateAutoColIdForCopyLog(enterpriseId, copyEnterpriseId);

        //复制定时任务
        cronJobDao.copyAllQuartz(enterpriseId, copyEnterpriseId);
        //复制合同配置
        contractConfigDao.copyAllConfig(enterpriseId, copyEnterpriseId);
        contractOverViewDao.copyAllOverView(enterpriseId, copyEnterpriseId);
        //批量导入模板设置复制
        importExcelTemplateDao.copyAllImportExcelTemplate(enterpriseId, copyEnterpriseId);
        importExcelTemplateDao.copyAllImportExcelTemplateColumn(enterpriseId, copyEnterpriseId);
    }

    @Override
    public SysCompany getSysCompanyByCompanyId(Long enterpriseId) {
        return sysCompanyDao.selectSysCompanyByCompanyId(enterpriseId);
    }

    @Override
    public SysCompany getSysCompanyByEnterpriseId(Long enterpriseId) {
        return sysCompanyDao.selectSysCompanyByEnterpriseId(enterpriseId);
    }

    @Override
    public void getEnterpriseInfo() {
        // The remote base URL is parameter value 1 of type 10203311 for the current session's
        // enterprise.
        String paramValue = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311L, 1L, SessionUtil.getEnterpriseId());
        String url = paramValue + "/api/soss/enterprise/getEnterpriseList";

        HttpHandler handler = new HttpHandler(url, "POST");
        handler.setContentType("application/json;charset=utf-8");
        HttpClientUtil.connect(handler);
        log.info(handler.toString());
        // Only an HTTP 200 response is processed. Any other status leaves the company table
        // untouched.
        if (handler.getResponseCode() == 200) {
            JSONObject result = JSONObject.parseObject(handler.getResponseText());
            // The response's "data" field is parsed as an array of SysCompany.
            String list = result.getString("data");
            List<SysCompany> enterpriseList = JSONArray.parseArray(list, SysCompany.class);
            for(SysCompany temp : enterpriseList) {
                // Each remote enterprise is matched by its enterpriseId. Its name is copied into
                // companyName and its id into companyId. Then it is inserted when absent and
                // updated otherwise.
                SysCompany company = sysCompanyDao.selectSysCompanyByCompanyId(temp.getEnterpriseId());
                temp.setCompanyName(temp.getName());
                temp.setCompanyId(temp.getEnterpriseId().toString());
                if (company == null) {
                    sysCompanyDao.insert(temp);
                } else {
                    sysCompanyDao.update(temp);
                }
            }
        }

    }

}
