/*
 * Declares the resources service: paged searches, one of which takes a list of column settings,
 * and add and modify with the request content. It also covers logs, seal queries, strategy-based
 * creation, syncing resource origins to a middle log, and binding resources to contracts. Further
 * operations generate and repair resource numbers, calculate amounts per contract and download QR
 * codes. Most state-changing calls answer with a Message or return nothing.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmResourceOriginSyncDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.bcrm.BcrmResourcesOriginDto;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmResourceOriginSyncMiddleLog;
import com.brirador.entity.bcrm.BcrmResources;
import com.brirador.entity.bcrm.BcrmSealType;
import com.brirador.entity.bcrm.ContractResourcesDetail;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface BcrmResourcesServiceInter {
    /**
     * The column list is passed alongside the filter and page; the API variant below takes no
     * columns.
     */
    PageInfo<BcrmResourcesDto> getBcrmResources(BcrmResourcesDto bcrmResourcesDto, PageInfo<BcrmResourcesDto> page, List<SysAutoColColumnDto> columns);

    PageInfo<BcrmResourcesDto> getBcrmResourcesForAPI(BcrmResourcesDto bcrmResourcesDto, PageInfo<BcrmResourcesDto> page);

    void addBcrmResources(BcrmResources bcrmResources, RequestContent content);

    void modifyBcrmResources(BcrmResources bcrmResources, RequestContent content);

    Message updateBcrmResources(BcrmResourcesDto dto);

    void getResourcesLog(BcrmResources bcrmResources, PageInfo page);

    /**
     * Rows come back as String-to-String maps in the passed page, since the method returns
     * nothing.
     */
    void getBcrmResourcesSeal(String categoryName, String mediaName, String resourceNo, PageInfo<Map<String, String>> page, Long mediaId);

    void selectSealByPage(BcrmSealType bcrmSealType, PageInfo<BcrmSealType> page);

    void addBcrmResourcesByStrategy(BcrmResourcesDto bcrmResources);

    List<BcrmResourceOriginSyncDto> getResourceOriginListSync(Long lessorOrgId);

    /**
     * Returns the middle log record produced for the given sync DTO.
     */
    BcrmResourceOriginSyncMiddleLog syncResourceOrigintoMiddle(BcrmResourceOriginSyncDto syncDto);

    Message getResourceById(List<Long> resourceIds);

    List<Map<String, Object>> selectSeal();

    Message autoResourceNo(Long id);

    // 通过合同查询绑定的资源信息
    PageInfo<ContractResourcesDetailDto> getBoundResourceByPage(Long contractId, BcrmResourcesDto bcrmResources, PageInfo<ContractResourcesDetailDto> pageInfo);

    ContractResourcesDetailDto getResourceDetailById(Long detailId);

    Message changePerformanceStatus(ContractResourcesDetail contractResources);

    Message repairResourceNo(Integer type);

    /**
     * Declares ParseException, so callers must handle it; isSave is an Integer flag passed with
     * the creating user id and contract id.
     */
    Message calculateResourceAmount(Long createUserId, Long contractId, Integer isSave) throws ParseException;

    /**
     * Writes its output to the given HttpServletResponse rather than returning it.
     */
    void downResourcesQrCode(BcrmResourcesDto bcrmResources, HttpServletResponse response);

    String autoCreateResourcesNo(BcrmResourcesOriginDto origin);

    Integer selectCountByOne(BcrmResources resource);

    void addMMResourcesLog(String opType, Long opID, String summary);
}
