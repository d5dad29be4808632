/*
 * Menu queries filtered by a SysMenu bound as param, and a bulk copy of every menu from
 * enterpriseIdFrom, bound as enterpriseId, to enterpriseIdTo, bound as copyEnterpriseId.
 */
package com.brirador.dao.sys;

import com.brirador.entity.sys.SysMenu;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysMenuDao {
    /**
     * 菜单页面列表查询
     *
     * @param menu
     * @return List<SysMenu>
     */
    List<SysMenu> selectSysMenu(@Param("param") SysMenu menu);

    /**
     * 复制企业编号（enterpriseId）的所有菜单
     *
     * @param enterpriseIdFrom
     * @param enterpriseIdTo
     */
    void copyAllMenu(@Param("enterpriseId") Long enterpriseIdFrom, @Param("copyEnterpriseId") Long enterpriseIdTo);
}
