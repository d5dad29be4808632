package com.brirador.dao.sys;

import com.brirador.entity.sys.SystemCodeRole;

import org.apache.ibatis.annotations.Param;

/**
 * Number rules per codeTypeID; obtaining a number and confirming it are separate updates.
 */
public interface SysCodeRoleDao {

    /**
     * 更新获取长号码,被获取过的号码设置成1
     *
     * @param codeTypeID
     * @return
     */
    int updateAddBeginNo(@Param("codeTypeID") String codeTypeID);

    /**
     * 利用ID查询
     *
     * @param codeTypeID
     * @return
     */
    SystemCodeRole selectByCodeTypeID(@Param("codeTypeID") String codeTypeID);

    /**
     * 用于返回新的物料码（新增新物料码时）
     * @param materialClassID
     * @return
     */
    String selectNewMaterialCode(@Param("materialClassID") Long materialClassID);

    /**
     * 用于更新生成新物料码后这单号码的当前号码和号码数量
     * @param codeTypeID
     */
    void updateGetRoleCode(@Param("codeTypeID") String codeTypeID);

    /**
     * 确认号码使用之后,更新已使用数量
     *
     * @param codeTypeID
     */
    void updateConfirmRoleCode(@Param("codeTypeID") String codeTypeID);

}
