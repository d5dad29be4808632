/*
 * Declares resource category upkeep: paged search, plus add, modify and delete answering with
 * Messages. It also offers lookups by id or account id, a category tree for a lessor organization,
 * and a count by code within an enterprise.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmResourcesCategoryDto;
import com.brirador.dto.common.CommonTree;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesCategory;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface BcrmResourcesCategoryServiceInter {
    /**
     * Takes a page of entities but returns a page of DTOs.
     */
    PageInfo<BcrmResourcesCategoryDto> getBcrmResourcesCategory(BcrmResourcesCategory bcrmResourcesCategory, PageInfo<BcrmResourcesCategory> page);

    Message addBcrmResourcesCategory(BcrmResourcesCategory bcrmResourcesCategory);

    Message modifyBcrmResourcesCategory(BcrmResourcesCategory bcrmResourcesCategory);

    List<BcrmResourcesCategory> getAllBcrmResourcesCategory(Long accountId);

    BcrmResourcesCategoryDto getBcrmResourcesCategoryByID(Long id);

    Message delBcrmResourcesCategory(Long id);

    List<CommonTree> getResourcesCategoryTree(Long lessorOrgId);

    void updateConsultUnitPrice();

    Long selectCountByOne(String code, Long enterpriseId);
}
