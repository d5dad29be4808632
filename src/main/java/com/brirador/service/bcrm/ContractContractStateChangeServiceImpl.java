/*
 * Serves ContractContractStateChange records by forwarding every call unchanged to
 * ContractContractStateChangeDao. A list page calls getContractContractStateChangeByPage for one
 * page of return DTOs and getCount for the total matching rows, passing both the same search DTO.
 * Deletion works for one id or a list of ids, and single reads return the DTO form while writes
 * take the entity.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ContractContractStateChangeServiceInter;
import com.brirador.dao.bcrm.ContractContractStateChangeDao;
import com.brirador.dto.bcrm.ContractContractStateChangeReturnDto;
import com.brirador.dto.bcrm.ContractContractStateChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractContractStateChange;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ContractContractStateChangeService实现类
 */
@Service
public class ContractContractStateChangeServiceImpl implements ContractContractStateChangeServiceInter {

    /**
     * The only collaborator; each method here is a single call on it.
     */
    @Autowired
    public ContractContractStateChangeDao contractContractStateChangeDao;

    /**
     * 根据查询条件分页查询ContractContractStateChange
     * 
     * @param contractContractStateChangeSearchDto
     * @param pageInfo
     * @return List<ContractContractStateChangeReturnDto>
     */
    @Override
    public List<ContractContractStateChangeReturnDto> getContractContractStateChangeByPage(ContractContractStateChangeSearchDto contractContractStateChangeSearchDto, PageInfo pageInfo) {
        // The search DTO supplies the filter and pageInfo the bounds; reuse the same DTO for
        // getCount so the total matches these rows.
        return contractContractStateChangeDao.selectByPage(contractContractStateChangeSearchDto, pageInfo);
    }

    /**
     * 根据查询条件查询ContractContractStateChange总记录数
     * 
     * @param contractContractStateChangeSearchDto
     * @return Long
     */
    @Override
    public Long getCount(ContractContractStateChangeSearchDto contractContractStateChangeSearchDto) {
        // Counts every row matching the filter, regardless of paging.
        return contractContractStateChangeDao.selectCount(contractContractStateChangeSearchDto);
    }

    /**
     * 添加ContractContractStateChange
     * 
     * @param contractContractStateChange
     */
    @Override
    public void addContractContractStateChange(ContractContractStateChange contractContractStateChange) {
        // The entity is inserted exactly as passed; no fields are defaulted or stamped here.
        contractContractStateChangeDao.insert(contractContractStateChange);
    }

    /**
     * 根据id删除ContractContractStateChange
     * 
     * @param id
     */
    @Override
    public void deleteContractContractStateChange(Long id) {
        // Removes one row; deleteContractContractStateChangeByIds covers many ids in one call.
        contractContractStateChangeDao.deleteById(id);
    }

    /**
     * 修改ContractContractStateChange
     * 
     * @param contractContractStateChange
     */
    @Override
    public void updateContractContractStateChange(ContractContractStateChange contractContractStateChange) {
        // The whole entity is handed over; which columns change and how the row is chosen are up
        // to the DAO mapping.
        contractContractStateChangeDao.update(contractContractStateChange);
    }

    /**
     * 根据id查询返回Dto实体
     * 
     * @param id
     * @return ContractContractStateChangeReturnDto
     */
    @Override
    public ContractContractStateChangeReturnDto getContractContractStateChangeById(Long id) {
        // Returns the list-page DTO form, not the entity that add and update accept.
        return contractContractStateChangeDao.selectById(id);
    }

    /**
     * 根据ids删除ContractContractStateChange
     * 
     * @param ids
     */
    @Override
    public void deleteContractContractStateChangeByIds(List<Long> ids) {
        // All ids go to the DAO together rather than one deleteContractContractStateChange call
        // per id.
        contractContractStateChangeDao.deleteByIds(ids);
    }

}
