/*
 * Passes tender records of a customer chance straight to their DAO. It covers paged search with a
 * separate total count, insert, update, lookup by id, and single or batch delete. No checks or
 * conversions are added here, so null input, empty lists and unknown ids behave however the DAO
 * statements handle them.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerChanceTenderServiceInter;
import com.brirador.dao.bcrm.CustomerChanceTenderDao;
import com.brirador.dto.bcrm.CustomerChanceTenderReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTenderSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceTender;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerChanceTenderServiceImpl implements CustomerChanceTenderServiceInter {
    @Autowired
    public CustomerChanceTenderDao customerChanceTenderDao;

    /**
     * Returns one page only. Callers pair it with getCount on the same search object to get the
     * total for paging.
     */
    @Override
    public List<CustomerChanceTenderReturnDto> getCustomerChanceTenderByPage(CustomerChanceTenderSearchDto customerChanceTenderSearchDto, PageInfo pageInfo) {
        return customerChanceTenderDao.selectByPage(customerChanceTenderSearchDto,pageInfo);
    }

    @Override
    public Long getCount(CustomerChanceTenderSearchDto customerChanceTenderSearchDto) {
        return customerChanceTenderDao.selectCount(customerChanceTenderSearchDto);
    }

    @Override
    public void addCustomerChanceTender(CustomerChanceTender customerChanceTender) {
        customerChanceTenderDao.insert(customerChanceTender);
    }

    @Override
    public void deleteCustomerChanceTender(Long id) {
        customerChanceTenderDao.deleteById(id);
    }

    @Override
    public void updateCustomerChanceTender(CustomerChanceTender customerChanceTender) {
        customerChanceTenderDao.update(customerChanceTender);
    }
    @Override
    public CustomerChanceTenderReturnDto getCustomerChanceTenderById(Long id){
        return customerChanceTenderDao.selectById(id);
    }

    /**
     * Removes all given ids in one DAO call instead of calling the single delete once per id.
     */
    @Override
    public void deleteCustomerChanceTenderByIds(List<Long> ids) {
        customerChanceTenderDao.deleteByIds(ids);
    }
}
