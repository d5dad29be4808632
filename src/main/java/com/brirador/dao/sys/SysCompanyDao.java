package com.brirador.dao.sys;

import com.brirador.entity.sys.SysCompany;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * company dao 定义
 *
 */
public interface SysCompanyDao {

    /**
     * 插入公司
     *
     * @param sysCompany 公司参数
     */
    void insert(@Param("param") SysCompany sysCompany);

    /**
     * 批量增加数据
     *
     * @param sysCompanyList
     */
    void insertSysCompany(@Param("sysCompanyList") List<SysCompany> sysCompanyList);

    /**
     * 更新公司
     *
     * @param sysCompany 公司参数
     */
    void update(@Param("param") SysCompany sysCompany);

    /**
     * 通过userId查询公司信息
     *
     * @param userId userId
     * @return SysCompany
     */
    SysCompany selectSysCompanyByUserId(@Param("userId") Long userId);

    /**
     * 通过公司ID查询公司信息
     *
     * @param companyId
     * @return
     */
    SysCompany selectSysCompanyByCompanyId(@Param("companyId") Long companyId);

    /**
     * 通过企业ID查询公司信息
     *
     * @param enterpriseId
     * @return
     */
    SysCompany selectSysCompanyByEnterpriseId(@Param("enterpriseId") Long enterpriseId);

    /**
     * 通过userId查找该用户公司
     */
    Long selectSysCompanyId(@Param("userId") Long userId);
}
