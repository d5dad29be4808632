package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.SystemDynamicColumn;

/**
 * 系统动态抬头表 搜索条件实体
 *
 */
public class SystemDynamicColumnSearchDto extends SystemDynamicColumn {

}
