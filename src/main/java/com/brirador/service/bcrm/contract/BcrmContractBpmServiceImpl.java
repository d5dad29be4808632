/*
 * Fills one page of contract BPM records in place: the DAO supplies the total count and then the
 * rows for the page. An enterprise-scoped system parameter then supplies a base URL. When that URL
 * is not blank, every row whose isHotentBpm flag is 1 gets that URL joined with its business ID as
 * its BPM URL.
 */
package com.brirador.service.bcrm.contract;

import com.brirador.api.bcrm.contract.BcrmContractBpmServiceInter;
import com.brirador.dao.bcrm.contract.BcrmContractBpmDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.contract.BcrmContractBpm;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.StringUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmContractBpmServiceImpl implements BcrmContractBpmServiceInter{

    private static final Logger logger = LoggerFactory.getLogger(BcrmContractBpmServiceImpl.class);

    @Autowired
    private BcrmContractBpmDao bcrmContractBpmDao;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    @Override
    public void getContractBpmByPage(BcrmContractBpm conBpm, PageInfo<BcrmContractBpm> page) {

        page.setTotalCount(bcrmContractBpmDao.selectByCount(conBpm));
        List<BcrmContractBpm> list = bcrmContractBpmDao.selectByPage(conBpm, page);
        String hotentUrl = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2022090901L, 1L, conBpm.getEnterpriseId());
        if(StringUtil.isNotBlank(hotentUrl)){
            // setBpmUrl changes the elements of list itself, so page.setList below sees the new
            // URLs. For example, base "X/" and business ID 7 give "X/7".
            list.stream().map(b->{
                // The null check comes before the comparison because unboxing a null Integer would
                // throw.
                if(b.getIsHotentBpm()!=null && b.getIsHotentBpm()==1){
                    b.setBpmUrl(hotentUrl+b.getBpmBusinessId());
                }
                return b;
            }).collect(Collectors.toList());
        }
        page.setList(list);

    }
}
