package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ChangeManagerDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ChangeManager;

import java.util.List;

/**
 * @name ChangeManagerInter
 */
public interface ChangeManagerInter {

    /**
     * 
     * @name addChangeManager
     * @param changeManager
     * @return void
     */
    public void addChangeManager(ChangeManager changeManager);

    /**
     * 
     * @name getChangeManagerByPageCount
     * @param customerChanceID
     * @return Long
     * @throws Exception
     */
    public Long getChangeManagerByPageCount(Long customerChanceID) throws Exception;

    /**
     * 
     * @name getChangeManagerByPage
     * @param customerChanceID
     * @param pageInfo
     * @return List<ChangeManagerDto>
     * @throws Exception
     */
    public List<ChangeManagerDto> getChangeManagerByPage(Long customerChanceID, PageInfo pageInfo) throws Exception;

    /**
     * 
     * @name getChangeManagerListByRecordCount
     * @param changeManagerDto
     * @return Long
     * @throws Exception
     */
    public Long getChangeManagerListByRecordCount(ChangeManagerDto changeManagerDto) throws Exception;

    /**
     * 
     * @name getChangeManagerListByRecord
     * @param changeManagerDto
     * @param pageInfo
     * @return List<ChangeManagerDto>
     * @throws Exception
     */
    public List<ChangeManagerDto> getChangeManagerListByRecord(ChangeManagerDto changeManagerDto, PageInfo pageInfo)
            throws Exception;
}
