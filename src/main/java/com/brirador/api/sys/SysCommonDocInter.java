/*
 * Declares one paged query that takes a SysCommonDoc example and a PageInfo, and returns a
 * PageInfo of SysCommonDoc.
 */
package com.brirador.api.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysCommonDoc;

public interface SysCommonDocInter {
	PageInfo<SysCommonDoc> getSysCommonDocByPage(SysCommonDoc commonDoc,PageInfo<SysCommonDoc> page) ;
}
