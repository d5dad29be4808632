/*
 * Declares area queries keyed by a parent area code or an area name, returning SysArea records or
 * CommonTree nodes.
 */
package com.brirador.api.sys;

import com.brirador.dto.common.CommonTree;
import com.brirador.entity.sys.SysArea;

import java.util.List;

public interface SysAreaServiceInter {
	List<SysArea> getSystemAreaByParentAreaCode(String parentAreaCode);
	List<CommonTree> getAllSystemArea(String parentAreaCode);
	SysArea getSystemAreaByAreaName(String areaName);
	SysArea selectSystemAreaByAreaNameAndParentAreaCode(String areaName,String parentAreaCode);
}
