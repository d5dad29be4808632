/*
 * MyBatis mapper for project contrast records and their bank-account entries. It covers insert,
 * update, lookups by id or project id, and paged search with a count. Deletes take a timestamp and
 * a user id along with the id or ids, bound as delDateTime and delUserID. Bank-account entries
 * have their own add, update, list, lookup by project id and delete methods, and that delete takes
 * the same two values. getProjectInfoByPage pages project info filtered by one string bound as
 * projectName.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BankAccountContrastInfo;
import com.brirador.entity.bcrm.ProjectContrastInfo;
import com.brirador.entity.bcrm.ProjectProjectInfo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProjectContrastDao {
    /**
     * 新增
     * @param projectContrastInfo
     */
    void insert(@Param("projectContrastInfo") ProjectContrastInfo projectContrastInfo);

    /**
     * 根据ID删除
     * @param id
     */
    void deleteById(@Param("id") Long id,@Param("delDateTime") Date delDateTime,@Param("delUserID") Long delUserID);

    /**
     * 根据id集合删除
     * @param ids
     */
    void deleteByIds(@Param("ids") List<Long> ids,@Param("delDateTime") Date delDateTime,@Param("delUserID") Long delUserID);

    /**
     * 更新
     * @param projectContrastInfo
     */
    void update(@Param("projectContrastInfo") ProjectContrastInfo projectContrastInfo);

    /**
     * 根据id查找
     * @param id
     */
    ProjectContrastInfo selectById(@Param("id") Long id);

    /**
     * 根据项目id查找
     * @param id
     * @return
     */
    ProjectContrastInfo selectByProjectID(@Param("projectID") Long id);

    /**
     * 项目信息
     * @param search
     * @param page
     * @return
     */
    List<ProjectProjectInfo> getProjectInfoByPage(@Param("projectName")String search,@Param("page")PageInfo page);

    /**
     * 添加银行账户
     * @param bankAccountContrastInfo
     */
    void addBankAccountContrast(@Param("ba")BankAccountContrastInfo bankAccountContrastInfo);

    /**
     * 修改银行账户项目办理
     * @param bankAccount
     */
    void UpdateBankAccountContrast(@Param("ba")BankAccountContrastInfo bankAccount);

    /**
     * 银行账户项目办理
     * @return
     */
    List<BankAccountContrastInfo> getBankAccountContrastList();

    /**
     * 查询银行账户项目办理
     */
    BankAccountContrastInfo selectBankAccountByProjectID(@Param("projectID")Long projectID);

    /**
     * 删除银行账户项目办理
     */
    void deleteBankAccountContrast(@Param("id")Long accountID,@Param("delDateTime") Date delDateTime,@Param("delUserID") Long delUserID);

    /**
     * 分页条件查询总数
     * @param projectContrastInfo
     * @param page
     * @return
     */
    Long selectByPageCount(@Param("projectContrastInfo") ProjectContrastInfo projectContrastInfo, Object page);

    /**
     * Pass the same projectContrastInfo and depIDs as in selectByPage, so the count matches the
     * paged rows.
     */
    Long selectByPageCount(@Param("projectContrastInfo") ProjectContrastInfo projectContrastInfo,@Param("depIDs")String depIDs);

    /**
     * Returns List<?>, so callers must cast each element to the row type the statement maps.
     */
    List<?> selectByPage(@Param("projectContrastInfo") ProjectContrastInfo projectContrastInfo, @Param("page")PageInfo page,@Param("depIDs")String depIDs);
}
