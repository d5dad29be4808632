/*
 * Spring service that forwards sales-chance end records to CustomerChanceEndDao: paged search,
 * count, single insert, update and delete, batch delete, and lookup by record id or chance id.
 * getCustomerChanceEndByPage and getCount take the same search object, so a caller builds a page
 * from one and its total from the other.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerChanceEndServiceInter;
import com.brirador.core.util.WfThirdUtil;
import com.brirador.dao.bcrm.CustomerChanceEndDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.CustomerChanceEndReturnDto;
import com.brirador.dto.bcrm.CustomerChanceEndSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceEnd;
import com.brirador.rmi.SystemRemoteHandle;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerChanceEndServiceImpl implements CustomerChanceEndServiceInter {

    @Autowired
    public CustomerChanceEndDao customerChanceEndDao;
    @Autowired
    private WfThirdUtil wFThirdUtil;
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;
    @Autowired
    public CustomerSalesChanceDao customerSalesChanceDao;

    /**
     * Returns only the rows of the page. The total must come from getCount with the same search
     * object, or the two will not match.
     */
    @Override
    public List<CustomerChanceEndReturnDto> getCustomerChanceEndByPage(CustomerChanceEndSearchDto customerChanceEndSearchDto, PageInfo pageInfo){
       return customerChanceEndDao.selectByPage(customerChanceEndSearchDto,pageInfo);
    };

     @Override
     public Long getCount(CustomerChanceEndSearchDto customerChanceEndSearchDto){
         return customerChanceEndDao.selectCount(customerChanceEndSearchDto);
     }


    @Override
    public void addCustomerChanceEnd(CustomerChanceEnd customerChanceEnd){
         customerChanceEndDao.insert(customerChanceEnd);
    }

    @Override
    public void deleteCustomerChanceEnd(Long id){
        customerChanceEndDao.deleteById(id);
    }

    @Override
    public void updateCustomerChanceEnd(CustomerChanceEnd customerChanceEnd){
        customerChanceEndDao.update(customerChanceEnd);
    }


    @Override
    public CustomerChanceEndReturnDto getCustomerChanceEndById(Long id){
        return customerChanceEndDao.selectById(id);
    };

    @Override
    public void deleteCustomerChanceEndByIds(List<Long> ids){
        // The id list goes to the DAO unchanged. This layer does no check for an empty or null
        // list.
        customerChanceEndDao.deleteByIds(ids);

    };

    @Override
    public CustomerChanceEndReturnDto selectByChanceID(Long chanceID){
        // Looks up by the sales chance id, not by the end record's own id as
        // getCustomerChanceEndById does.
        CustomerChanceEndReturnDto customerChanceEndReturnDto = customerChanceEndDao.selectByChanceId(chanceID);
        return customerChanceEndReturnDto;
    }
}
