/*
 * Pages through common documents: one query returns a page for a filter record, and the other
 * counts every match for the same filter to give the total.
 */
package com.brirador.dao.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysCommonDoc;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysCommonDocDao {
    //根据条件查询通用文档并且分页
    List<SysCommonDoc> selectSysCommonDocByPage(@Param("record")SysCommonDoc sysCommonDoc, @Param("page") PageInfo<SysCommonDoc> page);
    //根据条件查询通用文档数量
    Long selectSysCommonDocByCount(@Param("record") SysCommonDoc sysCommonDoc);

}
