/*
 * Handles win-bid records on customer chances: each method passes its arguments straight to
 * CustomerChanceWinbidDao and returns the result, with no checks or extra logic.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerChanceWinbidServiceInter;
import com.brirador.dao.bcrm.CustomerChanceWinbidDao;
import com.brirador.dto.bcrm.CustomerChanceWinbidReturnDto;
import com.brirador.dto.bcrm.CustomerChanceWinbidSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceWinbid;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerChanceWinbidServiceImpl implements CustomerChanceWinbidServiceInter{
    @Autowired
    public CustomerChanceWinbidDao customerChanceWinbidDao;

    @Override
    public List<CustomerChanceWinbidReturnDto> getCustomerChanceWinbidByPage(CustomerChanceWinbidSearchDto customerChanceWinbidSearchDto, PageInfo pageInfo) {
        // Paged list; call getCount with the same search object to get the total.
        return customerChanceWinbidDao.selectByPage(customerChanceWinbidSearchDto, pageInfo);
    }

    @Override
    public Long getCount(CustomerChanceWinbidSearchDto customerChanceWinbidSearchDto) {
        return customerChanceWinbidDao.selectCount(customerChanceWinbidSearchDto);
    }

    @Override
    public void addCustomerChanceWinbid(CustomerChanceWinbid customerChanceWinbid) {
        customerChanceWinbidDao.insert(customerChanceWinbid);
    }

    @Override
    public void deleteCustomerChanceWinbid(Long id) {
        // Deletes a single row by id; deleteCustomerChanceWinbidByIds does the same for a list in
        // one DAO call.
        customerChanceWinbidDao.deleteById(id);
    }

    @Override
    public void updateCustomerChanceWinbid(CustomerChanceWinbid customerChanceWinbid) {
        customerChanceWinbidDao.update(customerChanceWinbid);
    }

    @Override
    public CustomerChanceWinbidReturnDto getCustomerChanceWinbidById(Long id) {
        // Returns whatever the DAO gives for an unknown id; no null handling here.
        return customerChanceWinbidDao.selectById(id);
    }

    @Override
    public void deleteCustomerChanceWinbidByIds(List<Long> ids) {
        customerChanceWinbidDao.deleteByIds(ids);
    }


}
