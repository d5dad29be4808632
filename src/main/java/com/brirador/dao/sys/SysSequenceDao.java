/*
 * MyBatis mapper that reads and increments the current value of a sequence selected by name.
 */
package com.brirador.dao.sys;

import org.apache.ibatis.annotations.Param;

public interface SysSequenceDao {
	
    Long selectCurrentValue(@Param("name")String name);
	
	int updateAddIncrement(@Param("name")String name);
}
