/*
 * MyBatis mapper for resource records and the tables around them: resource lists and counts,
 * inserts and updates, change logs, seal types, resource-number lookups, origin sync rows, and
 * resource details bound to contracts. Each method binds by name to a mapper statement, and each
 * @Param name is the prefix the SQL uses to reach that argument. List queries come with count
 * queries that take the same filter without the PageInfo. A page and its total are therefore two
 * separate calls, and they must be given matching filters.
 */
package com.brirador.dao.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.bcrm.BcrmResourceOriginSyncDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.bcrm.ContractResourcesDetailDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmResources;
import com.brirador.entity.bcrm.BcrmResourcesLog;
import com.brirador.entity.bcrm.BcrmSealType;
import com.brirador.entity.bcrm.ContractResourcesDetail;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BcrmResourcesDao {

    List<BcrmResourcesDto> selectResourcesWarnQW(@Param("params") JSONObject params);

    List<BcrmResourcesDto> selectByPageForQrCode(@Param("resource") BcrmResourcesDto resource);

    /**
     * The queryDtos list travels with the resource filter and the page. selectCount takes the same
     * resource and queryDtos, so both calls need identical values for the total to describe the
     * same rows.
     */
    List<BcrmResourcesDto> selectByPage(@Param("resource") BcrmResourcesDto resource, @Param("page") PageInfo page, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<BcrmResourcesDto> selectByPageForAPI(@Param("resource") BcrmResourcesDto resource, @Param("page") PageInfo page, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<Map<String, Object>> selectByPageForConsultUnitPrice();

    BcrmResourcesDto selectResourceById(@Param("id") Long id);

    Long selectCount(@Param("resource") BcrmResourcesDto resource, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    Integer selectCountByOne(@Param("resource") BcrmResources resource);

    /**
     * insertResource, modifyResource and updateResource take one unannotated argument, so their
     * SQL names the entity's properties directly. updateResources wraps the entity as resource, so
     * its SQL needs that prefix.
     */
    void insertResource(BcrmResources resource);

    void modifyResource(BcrmResources resource);

    void updateResource(BcrmResources resource);

    void updateResources(@Param("resource") BcrmResources resource);

    void instertLog(@Param("log") BcrmResourcesLog log);

    List<BcrmResourcesLog> selectResourcesLogByPage(@Param("resource") BcrmResources resource, @Param("page") PageInfo page);

    Long selectResourcesLogCount(@Param("resource") BcrmResources resource);

    /**
     * Ids arrive here as one String, unlike selectById, which takes a List<Long>, so the caller
     * must build the string in the form the SQL reads.
     */
    String getResourceNoStr(@Param("ids") String ids);

    List<BcrmSealType> selectSealByPage(@Param("param") BcrmSealType param, @Param("pageInfo") PageInfo<BcrmSealType> pageInfo);

    Long selectSealCountByPage(@Param("param") BcrmSealType param);

    Integer selectNoTopOne(@Param("originId") Long originId, @Param("categoryId") Long categoryId, @Param("enterpriseId") Long enterpriseId);

    Integer selectCountByOrg(@Param("originId") Long originId, @Param("enterpriseId") Long enterpriseId);

    /**
     * The result is a single String keyed by enterprise and prefix, and MyBatis returns null for
     * it when no row matches.
     */
    String selectResourceNoMax(@Param("enterpriseId") Long enterpriseId, @Param("resourceNoPre") String resourceNoPre);

    List<BcrmResourcesDto> selectById(@Param("ids") List<Long> ids);

    List<BcrmResourceOriginSyncDto> getResourceOriginListSync(@Param("dateTime") Date dateTime, @Param("enterpriseId") Long enterpriseId);

    List<Map<String, Object>> selectSeal();


    List<BcrmResources> selectByNonResourceNo(@Param("enterpriseId") Long enterpriseId, @Param("num") Integer num);

    List<ContractResourcesDetailDto> getBoundResourceDetailByPage(@Param("resource") BcrmResourcesDto resource, @Param("categoryResourceId") Long categoryResourceId, @Param("page") PageInfo page);

    Long getBoundResourceDetailCount(@Param("resource") BcrmResourcesDto resource, @Param("categoryResourceId") Long categoryResourceId);

    ContractResourcesDetailDto getResourceDetailById(@Param("id") Long id);

    void performanceStatusChange(@Param("record") ContractResourcesDetail record);

    List<ContractResourceCategoryDto> calculateResourceAmount(@Param("projectId") Long projectId, @Param("resourcesCategoryId") Long resourcesCategoryId, @Param("businessType") Integer businessType);

    List<BcrmResources> selectByCategoryIds(@Param("enterpriseId") Long enterpriseId,@Param("categoryIds") List<Long> categoryIds);

}
