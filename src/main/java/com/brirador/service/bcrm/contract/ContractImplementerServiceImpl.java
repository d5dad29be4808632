/*
 * Builds contract implementer DTOs for one contract, either one page at a time or the full list,
 * from DAO rows. Both paths collect the implementer organization IDs and resolve all of their
 * names with a single raw SQL query in getOrgMap. Each entity is then copied into a DTO by a JSON
 * round trip, and the implementer ID and the looked-up name are set on it. Rows whose organization
 * is not found keep a null name.
 */
package com.brirador.service.bcrm.contract;

import com.alibaba.fastjson.JSON;
import com.brirador.api.bcrm.contract.ContractImplementerServiceInter;
import com.brirador.dao.bcrm.contract.ContractImplementerDao;
import com.brirador.dto.bcrm.ContractImplementerDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.contract.ContractImplementer;
import com.brirador.util.db.MysqlUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jersey.repackaged.com.google.common.collect.Lists;
import jersey.repackaged.com.google.common.collect.Maps;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 合同实施方Service实现类
 */
@Service
public class ContractImplementerServiceImpl implements ContractImplementerServiceInter {

    @Autowired
    private ContractImplementerDao contractImplementerDao;

    @Override
    public void getContractImplementerByPage(Long contractId, PageInfo<ContractImplementerDto> pageInfo) {
        //查询合同实施方数量
        Long count = contractImplementerDao.selectCountByContractId(contractId);
        pageInfo.setTotalCount(count);
        // When the count is zero, the row query is skipped and the page list is left as it was, so
        // only the total is updated.
        if (count > 0) {
            //查询合同实施方集合
            List<ContractImplementer> contractImplementers = contractImplementerDao.selectPageByContractId(contractId, pageInfo);
            List<ContractImplementerDto> list = Lists.newArrayList();
            //查询责任公司名称
            List<Long> implementers = contractImplementers.stream().map(p -> p.getImplementer()).collect(Collectors.toList());
            // All names are fetched in one query instead of one per row; a repeated implementer ID
            // only appears twice in the IN clause.
            Map<Long, String> orgMap = getOrgMap(implementers);
            //填充责任公司名称属性
            for (ContractImplementer contractImplementer : contractImplementers) {
                // Serializing the entity and parsing it back copies every property whose JSON name
                // exists on the DTO; implementer is then copied to implementerId explicitly.
                ContractImplementerDto dto = JSON.parseObject(JSON.toJSONString(contractImplementer), ContractImplementerDto.class);
                dto.setImplementerId(contractImplementer.getImplementer());
                dto.setImplementerName(orgMap.get(contractImplementer.getImplementer()));
                list.add(dto);
            }
            pageInfo.setList(list);
        }
    }

    /**
     * 查询合同实施方查询所有
     * @param contractId 合同ID
     * @return
     */
    @Override
    public List<ContractImplementerDto> getListByContractId(Long contractId) {
        //查询合同实施方集合
        List<ContractImplementerDto> list = Lists.newArrayList();
        List<ContractImplementer> contractImplementers = contractImplementerDao.selectListByContractId(contractId);
        // Returning early on an empty result means getOrgMap is only reached with at least one ID.
        if (CollectionUtils.isEmpty(contractImplementers)) {
            return list;
        }
        List<Long> implementerIds = contractImplementers.stream().map(p -> p.getImplementer()).collect(Collectors.toList());
        Map<Long, String> orgMap = getOrgMap(implementerIds);
        for (ContractImplementer contractImplementer : contractImplementers) {
            ContractImplementerDto dto = JSON.parseObject(JSON.toJSONString(contractImplementer), ContractImplementerDto.class);
            dto.setImplementerId(contractImplementer.getImplementer());
            dto.setImplementerName(orgMap.get(contractImplementer.getImplementer()));
            list.add(dto);
        }
        return list;
    }

    /**
     * 查询组织名称
     * @param organizationIds 组织ID
     * @return
     */
    private Map<Long, String> getOrgMap(List<Long> organizationIds) {
        Map<Long, String> map = Maps.newHashMap();
        // The IDs are joined with commas into the IN list, so [3, 5] becomes "in(3,5)". The
        // schema-qualified table name makes the query read that schema's table whatever the
        // connection's default schema is.
        String sql = "select organization_id,organization_name from `brirador-system`.ns_system_organization where organization_id in("
                     + StringUtils.join(organizationIds, ",") + ")";
        List<Map<String, String>> orgMapList = MysqlUtil.executeQuery(sql);
        // A null or empty result leaves the map empty, so every caller lookup then returns a null
        // name.
        if (!CollectionUtils.isEmpty(orgMapList)) {
            for (Map<String, String> orgMap : orgMapList) {
                // Column values arrive as strings and are parsed to Long so the keys match the
                // Long implementer IDs used for lookups; a repeated ID simply overwrites the same
                // entry.
                Long organizationId = Long.valueOf(orgMap.get("organization_id"));
                String organizationName = orgMap.get("organization_name");
                map.put(organizationId, organizationName);
            }
        }
        return map;
    }
}
