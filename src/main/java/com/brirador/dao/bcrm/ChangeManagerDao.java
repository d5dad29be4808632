/*
 * MyBatis mapper for customer manager changes, which inserts a ChangeManager and reads
 * ChangeManagerDto lists and counts. Reads select by customer id, by a record filter, or by an
 * underlings record filter. Every read except selectByUnderLingsRecordCount carries the project's
 * @Cache annotation with the same value.
 */
package com.brirador.dao.bcrm;

import com.brirador.annotation.Cache;
import com.brirador.dto.bcrm.ChangeManagerDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChangeManager;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChangeManagerDao {
	 
    /**
     * This takes a single unannotated argument, so the insert SQL names the record's properties
     * directly.
     */
    public void insert(ChangeManager record);
    
    @Cache(value = "BCRM_Customer_ChangeManager,BCRM_Customer")
    public List<ChangeManagerDto> selectByPage(@Param("customerId")Long customerId, @Param("page")PageInfo page);
    
    @Cache(value = "BCRM_Customer_ChangeManager,BCRM_Customer")
    public int selectByPageCount(@Param("customerId")Long customerId);
    
    @Cache(value = "BCRM_Customer_ChangeManager,BCRM_Customer")
    public List<ChangeManagerDto> selectByRecord(@Param("record")ChangeManagerDto record, @Param("page")PageInfo page);
    
    @Cache(value = "BCRM_Customer_ChangeManager,BCRM_Customer")
    public int selectByRecordCount(@Param("record")ChangeManagerDto record);
    
    /**
     * selectByUnderLingsRecord is overloaded with and without a page. MyBatis keys statements by
     * method name, so both overloads bind to the same statement id.
     */
    @Cache(value = "BCRM_Customer_ChangeManager,BCRM_Customer")
    public List<ChangeManagerDto> selectByUnderLingsRecord(@Param("record")ChangeManagerDto record, @Param("page")PageInfo page);
    
    @Cache(value = "BCRM_Customer_ChangeManager,BCRM_Customer")
    public List<ChangeManagerDto> selectByUnderLingsRecord(@Param("record")ChangeManagerDto record);

    public int selectByUnderLingsRecordCount(@Param("record")ChangeManagerDto record);
    
}
