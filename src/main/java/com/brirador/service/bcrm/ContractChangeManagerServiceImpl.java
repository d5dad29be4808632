/*
 * Serves ContractChangeManager records by forwarding every call unchanged to
 * ContractChangeManagerDao. Listing screens use two calls that share one search DTO:
 * getContractChangeManagerByPage returns one page of return DTOs, and getCount returns the total
 * number of matching rows. Reads return ContractChangeManagerReturnDto, while writes take the
 * ContractChangeManager entity.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ContractChangeManagerServiceInter;
import com.brirador.dao.bcrm.ContractChangeManagerDao;
import com.brirador.dto.bcrm.ContractChangeManagerReturnDto;
import com.brirador.dto.bcrm.ContractChangeManagerSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractChangeManager;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ContractChangeManagerService实现类
 */
@Service
public class ContractChangeManagerServiceImpl implements ContractChangeManagerServiceInter {

    /**
     * The only collaborator; each method here is one call on it.
     */
    @Autowired
    public ContractChangeManagerDao contractChangeManagerDao;

    /**
     * 根据查询条件分页查询ContractChangeManager
     * 
     * @param contractChangeManagerSearchDto
     * @param pageInfo
     * @return List<ContractChangeManagerReturnDto>
     */
    @Override
    public List<ContractChangeManagerReturnDto> getContractChangeManagerByPage(ContractChangeManagerSearchDto contractChangeManagerSearchDto, PageInfo pageInfo) {
        // Page limits come from pageInfo alone. Pair this call with getCount on the same search
        // DTO so the total matches the filtered rows.
        return contractChangeManagerDao.selectByPage(contractChangeManagerSearchDto, pageInfo);
    }

    /**
     * 根据查询条件查询ContractChangeManager总记录数
     * 
     * @param contractChangeManagerSearchDto
     * @return Long
     */
    @Override
    public Long getCount(ContractChangeManagerSearchDto contractChangeManagerSearchDto) {
        return contractChangeManagerDao.selectCount(contractChangeManagerSearchDto);
    }

    /**
     * 添加ContractChangeManager
     * 
     * @param contractChangeManager
     */
    @Override
    public void addContractChangeManager(ContractChangeManager contractChangeManager) {
        // The entity is inserted as given; no user, time or id fields are set here.
        contractChangeManagerDao.insert(contractChangeManager);
    }

    /**
     * 根据id删除ContractChangeManager
     * 
     * @param id
     */
    @Override
    public void deleteContractChangeManager(Long id) {
        // Deletes a single row; the ids variant below covers bulk removal.
        contractChangeManagerDao.deleteById(id);
    }

    /**
     * 修改ContractChangeManager
     * 
     * @param contractChangeManager
     */
    @Override
    public void updateContractChangeManager(ContractChangeManager contractChangeManager) {
        // Which fields are written and how the row is matched are left to the DAO mapping.
        contractChangeManagerDao.update(contractChangeManager);
    }

    /**
     * 根据id查询返回Dto实体
     * 
     * @param id
     * @return ContractChangeManagerReturnDto
     */
    @Override
    public ContractChangeManagerReturnDto getContractChangeManagerById(Long id) {
        return contractChangeManagerDao.selectById(id);
    }

    /**
     * 根据ids删除ContractChangeManager
     * 
     * @param ids
     */
    @Override
    public void deleteContractChangeManagerByIds(List<Long> ids) {
        // All ids go to the DAO in one call rather than one deleteContractChangeManager call per
        // id.
        contractChangeManagerDao.deleteByIds(ids);
    }

}
