/*
 * Pages contracts using the caller's filter columns and company selection. Two column keys are
 * removed from the filter list. A comma-separated company id string is expanded, through the
 * remote department service, into every department id under each company. The same params and
 * filters then drive both the page query and the count query.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmNewContractInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmContractChangeDao;
import com.brirador.dao.bcrm.BcrmContractResourceDao;
import com.brirador.dao.bcrm.BcrmNewContractDao;
import com.brirador.dao.bcrm.ChanceTrackWakeDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BcrmNewContractServiceImpl implements BcrmNewContractInter {

    private final static Logger log = LoggerFactory.getLogger(BcrmNewContractServiceImpl.class);

    @Autowired
    private BcrmNewContractDao contractDao;


    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    public ChanceTrackWakeDao chanceTrackWakeDao;

    @Autowired
    private ContractUtil contractUtil;

    @Autowired
    public BcrmContractChangeDao contractChangeDao;
    
    @Autowired
    public BcrmContractResourceDao bcrmContractResourceDao;


    @Override
    public void getContractByPage(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo, List<SysAutoColColumnDto> queryDtos) {
        if(!CollectionUtils.isEmpty(queryDtos)){
            // Removes the isBuildCollectionPlan column (exact match) and the contractType column
            // (case-insensitive match), so neither reaches the page query or the count query.
            queryDtos = queryDtos.stream().filter(o -> !Objects.equals("isBuildCollectionPlan", o.getColKey())).collect(Collectors.toList());
            queryDtos = queryDtos.stream().filter(o -> !"contractType".equalsIgnoreCase(o.getColKey())).collect(Collectors.toList());
        }
        if (StringUtil.isNotBlank(params.getCompanyId())){
            String[] companyIds;
            // For example, "3,7" becomes ["3","7"], while "3" is wrapped into a one-element array.
            if (params.getCompanyId().contains(",")){
                companyIds = params.getCompanyId().split(",");
            }else {
                companyIds = new String[]{params.getCompanyId()};
            }
            List<Long>  allIds = new ArrayList<>();
            for (String companyId : companyIds) {
                // Collects the descendant department ids of each company in turn; ids shared by
                // two companies are added twice.
                List<Long> ids = systemRemoteHandle.getSysDepartmentServiceInter().getAllDepartmentIdsByFatherId(companyId);
                allIds.addAll(ids);
            }
            // Overwrites the caller's params in place, so both queries below filter on the
            // expanded department list instead of the original company ids.
            params.setCompanyId(StringUtil.list2Str(allIds, ","));
        }
        pageInfo.setList(contractUtil.assemble(contractDao.selectContractByPage(params, pageInfo, queryDtos)));
        //查询总条数
        pageInfo.setTotalCount(contractDao.selectContractCountByPage(params, queryDtos));
    }

}
