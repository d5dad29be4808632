/*
 * Stores and queries ContractCheckStatusChange records through ContractCheckStatusChangeDao, with
 * each method a single pass-through call. A list view calls getContractCheckStatusChangeByPage for
 * one page and getCount for the total, giving both the same search DTO so the numbers agree. Rows
 * are removed one by one or by a list of ids, and single reads return the return DTO rather than
 * the entity.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ContractCheckStatusChangeServiceInter;
import com.brirador.dao.bcrm.ContractCheckStatusChangeDao;
import com.brirador.dto.bcrm.ContractCheckStatusChangeReturnDto;
import com.brirador.dto.bcrm.ContractCheckStatusChangeSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractCheckStatusChange;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ContractCheckStatusChangeService实现类
 */
@Service
public class ContractCheckStatusChangeServiceImpl implements ContractCheckStatusChangeServiceInter {

    /**
     * The only collaborator; every method here is one call on it.
     */
    @Autowired
    public ContractCheckStatusChangeDao contractCheckStatusChangeDao;

    /**
     * 根据查询条件分页查询ContractCheckStatusChange
     * 
     * @param contractCheckStatusChangeSearchDto
     * @param pageInfo
     * @return List<ContractCheckStatusChangeReturnDto>
     */
    @Override
    public List<ContractCheckStatusChangeReturnDto> getContractCheckStatusChangeByPage(ContractCheckStatusChangeSearchDto contractCheckStatusChangeSearchDto, PageInfo pageInfo) {
        // The filter comes from the search DTO and the page bounds from pageInfo; getCount must
        // see the same DTO for the total to match this page.
        return contractCheckStatusChangeDao.selectByPage(contractCheckStatusChangeSearchDto, pageInfo);
    }

    /**
     * 根据查询条件查询ContractCheckStatusChange总记录数
     * 
     * @param contractCheckStatusChangeSearchDto
     * @return Long
     */
    @Override
    public Long getCount(ContractCheckStatusChangeSearchDto contractCheckStatusChangeSearchDto) {
        // The total ignores paging and counts every row matching the search DTO.
        return contractCheckStatusChangeDao.selectCount(contractCheckStatusChangeSearchDto);
    }

    /**
     * 添加ContractCheckStatusChange
     * 
     * @param contractCheckStatusChange
     */
    @Override
    public void addContractCheckStatusChange(ContractCheckStatusChange contractCheckStatusChange) {
        // Inserted as passed; nothing is defaulted or stamped before the insert.
        contractCheckStatusChangeDao.insert(contractCheckStatusChange);
    }

    /**
     * 根据id删除ContractCheckStatusChange
     * 
     * @param id
     */
    @Override
    public void deleteContractCheckStatusChange(Long id) {
        contractCheckStatusChangeDao.deleteById(id);
    }

    /**
     * 修改ContractCheckStatusChange
     * 
     * @param contractCheckStatusChange
     */
    @Override
    public void updateContractCheckStatusChange(ContractCheckStatusChange contractCheckStatusChange) {
        // The whole entity goes to the DAO, which decides which columns change and how the row is
        // found.
        contractCheckStatusChangeDao.update(contractCheckStatusChange);
    }

    /**
     * 根据id查询返回Dto实体
     * 
     * @param id
     * @return ContractCheckStatusChangeReturnDto
     */
    @Override
    public ContractCheckStatusChangeReturnDto getContractCheckStatusChangeById(Long id) {
        // Returns the DTO form used by list pages, not the entity that add and update take.
        return contractCheckStatusChangeDao.selectById(id);
    }

    /**
     * 根据ids删除ContractCheckStatusChange
     * 
     * @param ids
     */
    @Override
    public void deleteContractCheckStatusChangeByIds(List<Long> ids) {
        // The id list is handed over whole, in one DAO call, instead of calling
        // deleteContractCheckStatusChange for each id.
        contractCheckStatusChangeDao.deleteByIds(ids);
    }

}
