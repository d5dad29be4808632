/*
 * Reads ContractPropertyPriceInfo records through ContractPropertyPriceInfoDao, carrying a list of
 * DynamicColumn descriptions alongside the usual search DTO or id. Paging pairs
 * getContractPropertyPriceInfoByPage with getCount, which should receive the same search DTO and
 * column list so the total matches the page. Rows can be deleted one id at a time or in bulk,
 * while add and update do nothing, so records are neither created nor changed through this
 * service.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ContractPropertyPriceInfoServiceInter;
import com.brirador.dao.bcrm.ContractPropertyPriceInfoDao;
import com.brirador.dto.bcrm.ContractPropertyPriceInfoReturnDto;
import com.brirador.dto.bcrm.ContractPropertyPriceInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.ContractPropertyPriceInfo;
import com.brirador.rmi.SystemRemoteHandle;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ContractPropertyPriceInfoService实现类
 */
@Service
public class ContractPropertyPriceInfoServiceImpl implements ContractPropertyPriceInfoServiceInter {

    /**
     * Every method that does work is one call on this DAO.
     */
    @Autowired
    public ContractPropertyPriceInfoDao contractPropertyPriceInfoDao;
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;

    /**
     * 根据查询条件分页查询ContractPropertyPriceInfo
     * 
     * @param contractPropertyPriceInfoSearchDto
     * @param pageInfo
     * @return List<ContractPropertyPriceInfoReturnDto>
     */
    @Override
    public List<ContractPropertyPriceInfoReturnDto> getContractPropertyPriceInfoByPage(ContractPropertyPriceInfoSearchDto contractPropertyPriceInfoSearchDto, PageInfo pageInfo,
                    List<DynamicColumn> dynamicColumnList) {
        // The DAO receives the dynamic column list together with the filter and paging, and its
        // result is returned without further processing.
        List<ContractPropertyPriceInfoReturnDto> list = contractPropertyPriceInfoDao.selectByPage(contractPropertyPriceInfoSearchDto, pageInfo, dynamicColumnList);
        return list;
    }

    /**
     * 根据查询条件查询ContractPropertyPriceInfo总记录数
     * 
     * @param contractPropertyPriceInfoSearchDto
     * @return Long
     */
    @Override
    public Long getCount(ContractPropertyPriceInfoSearchDto contractPropertyPriceInfoSearchDto, List<DynamicColumn> dynamicColumnList) {
        // The count takes the column list as well, so the DAO sees the same column set as in the
        // page query.
        return contractPropertyPriceInfoDao.selectCount(contractPropertyPriceInfoSearchDto, dynamicColumnList);
    }

    /**
     * 添加ContractPropertyPriceInfo
     * 
     * @param contractPropertyPriceInfo
     */
    @Override
    public void addContractPropertyPriceInfo(ContractPropertyPriceInfo contractPropertyPriceInfo) {
        // 空实现
    }

    /**
     * 根据id删除ContractPropertyPriceInfo
     * 
     * @param id
     */
    @Override
    public void deleteContractPropertyPriceInfo(Long id) {
        // Removes one row by id; deleteContractPropertyPriceInfoByIds handles a list in a single
        // DAO call.
        contractPropertyPriceInfoDao.deleteById(id);
    }

    /**
     * 修改ContractPropertyPriceInfo
     * 
     * @param contractPropertyPriceInfo
     */
    @Override
    public void updateContractPropertyPriceInfo(ContractPropertyPriceInfo contractPropertyPriceInfo) {
        // 空实现
    }

    /**
     * 根据id查询返回Dto实体
     * 
     * @param id
     * @return ContractPropertyPriceInfoReturnDto
     */
    @Override
    public ContractPropertyPriceInfoReturnDto getContractPropertyPriceInfoById(Long id, List<DynamicColumn> dynamicColumnList) {
        // Single reads also take the dynamic column list, passed to the DAO together with the id.
        ContractPropertyPriceInfoReturnDto contractPropertyPriceInfoReturnDto = contractPropertyPriceInfoDao.selectById(id, dynamicColumnList);
        return contractPropertyPriceInfoReturnDto;
    }

    /**
     * 根据ids删除ContractPropertyPriceInfo
     * 
     * @param ids
     */
    @Override
    public void deleteContractPropertyPriceInfoByIds(List<Long> ids) {
        // The whole id list is sent in one DAO call.
        contractPropertyPriceInfoDao.deleteByIds(ids);
    }

}
