/*
 * Declares the price control configuration service. It offers a paged search, add, edit, handle
 * and change operations that answer with a Message, and deletion and lookup by id. It also reads
 * the resource entries a configuration holds per category and resource category. A configuration
 * id can be found from a project id and an organization id pair. Lists of contract resource
 * categories are checked against the configured prices, either with or without the consult unit
 * price.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.BcrmPriceControlConfDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.PriceControlConfResource;
import com.brirador.pojo.common.Message;

import java.util.List;

public interface BcrmPriceControlConfServiceInter {
    /**
     * Returns nothing, so paged results can only reach the caller through the passed PageInfo.
     */
    void getPriceControlConfByPage(BcrmPriceControlConfDto priceControlConfDto, PageInfo<BcrmPriceControlConfDto> page);
    Message addPriceControlConf(BcrmPriceControlConfDto priceControlConfDto);
    Message handlePriceControlConf(BcrmPriceControlConfDto priceControlConfDto);

	void updatePriceControlFromNew(Long priceControlId, Long priceControlConfId);

	BcrmPriceControlConfDto getPriceControlConfById(Long priceControlConfId);

    public Message editPriceControlConf(BcrmPriceControlConfDto priceControlConfDto);

    public void delPriceControlConfById(Long id);

    List<PriceControlConfResource> getPriceControlConfResourcesList(Long priceControlConfId, Long categoryId);

    PriceControlConfResource getPriceControlConfByResourcesList(Long priceControlConfId, Long categoryId, Long resourceCategoryId);

    Long getControlConfIdByProjectId(Long projectId, Long orgId);

    Message changePriceControlById(BcrmPriceControlConfDto priceControlConfDto);

    Message priceControlCheck(List<ContractResourceCategoryDto> resourceCategories);

    Message priceControlCheckWithConsultUnitPrice(List<ContractResourceCategoryDto> resourceCategories);

	String getLowestPrice(PriceControlConfResource priceControlConfResource);
	
	void updatePriceControlConfResource(PriceControlConfResource resourceForConfuse);
}
