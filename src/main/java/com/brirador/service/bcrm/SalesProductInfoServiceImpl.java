/*
 * Serves sales product records over the product DAO: paged listing, count, single lookup, add,
 * edit, delete and sold-amount updates. Returned rows pass through assemable, which fills the
 * serve property and serve type display names from system parameter values. Add and edit share
 * valid, and delete checks contract products first. Each write runs only when its validation
 * Message reports success, and that Message is returned either way.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesProductInfoInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dao.bcrm.SalesContractProductDao;
import com.brirador.dao.bcrm.SalesProductInfoDao;
import com.brirador.dto.bcrm.SalesContractProductDto;
import com.brirador.dto.bcrm.SalesProductInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesProductInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SalesProductInfoServiceImpl implements SalesProductInfoInter {
	@Autowired
	private SalesProductInfoDao salesProductInfoDao;
	
	@Autowired
	private SysParamServiceInter SysParamServiceInter;
	
	@Autowired
	private SalesContractProductDao salesContractProductDao;

	@Override
	public List<SalesProductInfoDto> querySalesProductList(SalesProductInfoDto params, PageInfo pageInfo) {
		List<SalesProductInfoDto> temp = salesProductInfoDao.querySalesProductInfoList(params, pageInfo);
		return assemable(temp);
	}
	
	/**
	 * Sets the names on the same DTO objects, using the first row's enterprise id for every row. A
	 * null or empty input skips the lookups and is returned as given.
	 */
	private List<SalesProductInfoDto> assemable(List<SalesProductInfoDto> orign) {
		Long enterpriseId = 0L;
		if (orign != null && orign.size() > 0) {
			enterpriseId = orign.get(0).getEnterpriseId();
		
		List<SalesProductInfoDto> result = new ArrayList<SalesProductInfoDto>();
		
		List<SysParamValue> servePropertyList= SysParamServiceInter.getSysParamValueByTypeId(35052501L,enterpriseId);
		List<SysParamValue> serveTypeList = SysParamServiceInter.getSysParamValueByTypeId(35052502L,enterpriseId); 
		for (SalesProductInfoDto temp : orign) {
			// Matching ignores case and stops at the first hit, so when two entries share a code
			// the earlier one wins.
			for(SysParamValue SysParam : servePropertyList) {
				// A null serve property or serve type leaves its name unset. A
				// code with no match leaves its name unset.
				if (temp.getServeProperty() != null && temp.getServeProperty().equalsIgnoreCase(SysParam.getParamValue())) {
					temp.setServePropertyName(SysParam.getParamValueName());
					break;
				}
			}
			
			for(SysParamValue SysParam : serveTypeList) {
				if (temp.getServeType() != null && temp.getServeType().equalsIgnoreCase(SysParam.getParamValue())) {
					temp.setServeTypeName(SysParam.getParamValueName());
					break;
				}
			}
			
			result.add(temp);
		}
		
		return result;
		}
		return orign;
	}

	/**
	 * Wraps one DTO in a list so that the lookup path runs. With one element, the result is never
	 * empty and holds that same object.
	 */
	private SalesProductInfoDto assemable(SalesProductInfoDto orign) {
		List<SalesProductInfoDto> list = new ArrayList<SalesProductInfoDto>();
		list.add(orign);
		List<SalesProductInfoDto> result = assemable(list);
		if (result.size()  > 0) {
			return result.get(0);
		}
		return orign;
	}

	@Override
	public Long countSalesProductList(SalesProductInfoDto params) {
		return salesProductInfoDao.countSalesProductInfoList(params);
	}

	@Override
	public SalesProductInfoDto querySalesProduct(Long ID) {
		SalesProductInfo temp = salesProductInfoDao.selectByPrimaryKey(ID);
		SalesProductInfoDto reuslt = new SalesProductInfoDto();
		if (null != temp) {
			try {
				BeanUtilsBean beanUtils = BeanUtilsBean.getInstance();
				// The converter is registered on the shared instance from getInstance, so a null
				// BigDecimal is copied as null. Here copyProperties takes the destination first.
				beanUtils.getConvertUtils().register(new BigDecimalConverter(null), BigDecimal.class);
				beanUtils.copyProperties(reuslt, temp);
			} catch (IllegalAccessException | InvocationTargetException e) {
				// A failed copy is only printed. The partly filled DTO is still assembled and
				// returned.
				e.printStackTrace();
			}
			return this.assemable(reuslt);
		}
		return null;
	}

	@Override
	public Message addSalesProduct(SalesProductInfo params) {
		Message msg = valid(params);
		if (msg.isSuccess()) {
			salesProductInfoDao.insertSelective(params);
		}
		return msg;
	}
	
	/**
	 * The asserts throw IllegalArgumentException on a missing name, amount or price, before any
	 * database read.
	 */
	private Message valid(SalesProductInfo params) {
		Assert.notNull(params.getProductName(), "productName can not be null");
		Assert.notNull(params.getProductAmount(), "productAmount can not be null");
		Assert.notNull(params.getProductPrice(), "productPrice can not be null");
		
		Message msg = new Message();
		
		SalesProductInfo record = salesProductInfoDao.selectByPrimaryKey(params.getID());
		// Applies only to an existing row. Amount 5 against sold 8 compares as -1 and is rejected,
		// while 8 against 8 passes.
		if (null != params.getID() && null != record && params.getProductAmount().compareTo(record.getSaledAmount()) == -1) {
			msg.setErrMessage("产品数量不允许小于已卖数量");
			return msg;
		}
		
		if (record != null) {
			// The stored project id replaces the incoming one before params becomes the filter of
			// the name query.
			params.setProjectID(record.getProjectID());
		}
		
		List<SalesProductInfoDto> list = salesProductInfoDao.querySalesProductInfoList(params, null);
		
		for (SalesProductInfoDto temp : list) {
			// Skipping the row with the same ID lets an edit keep its own name. On add the ID is
			// null, so any row whose name matches (ignoring case) rejects it.
			if ((!temp.getID().equals(params.getID())) && (params.getProductName().equalsIgnoreCase(temp.getProductName()))) {
				msg.setErrMessage("同一项目下不允许存在同名产品");
				return msg;
			}
		}
		
		return msg;
	}

	@Override
	public Message deleteSalesProduct(List<Long> ids) {
		Message msg = validDel(ids);
		if (msg.isSuccess()) {
			salesProductInfoDao.deleteSaleProductInfo(ids);
		}
		return msg;
	}
	
	/**
	 * Null or empty ids fail at once. Otherwise the first id referenced by any contract product
	 * stops the whole batch, and the message names that contract and product.
	 */
	private Message validDel(List<Long> ids) {
		Message msg = new Message();
		
		if (CollectionUtils.isEmpty(ids)) {
			msg.setErrMessage("请选择产品");
			return msg;
		}
		
		List<SalesContractProductDto> list =salesContractProductDao.selectByProductIds(ids);
		
		for (Long id  :ids) {
			for (SalesContractProductDto temp : list) {
				if (id.equals(temp.getProductID())) {
					msg.setErrMessage("合同" + temp.getContractName() + "包含" +
					temp.getProductName() + "，" + "不允许删除");
					return msg;
				}
			}
		}
		
		return msg;
	}

	@Override
	public Message editSalesProduct(SalesProductInfoDto params) {
		Message msg = valid(params);
		if (msg.isSuccess()) {
			salesProductInfoDao.updateByPrimaryKeySelective(params);
		}
		return msg;
	}

	@Override
	public Message updateSaledAmount(List<SalesContractProductDto> params) {
		Message msg = new Message();
		for (SalesContractProductDto param : params) {
			SalesProductInfo record = salesProductInfoDao.selectByPrimaryKey(param.getProductID());
			if (null != record) {
				// 判断是否出现负数
				BigDecimal saledAmount = param.getBuyAmount().add(record.getSaledAmount())
						.compareTo(BigDecimal.valueOf(0)) == -1 ? BigDecimal.valueOf(0)
								: param.getBuyAmount().add(record.getSaledAmount());

				// The buy amount is added to the stored sold amount and the result is floored at
				// zero: sold 2 plus buy 4 stores 6, and sold 2 plus buy -3 stores 0.
				record.setSaledAmount(saledAmount);
				record.setProductFee(null);
				record.setRemainAmount(null);
				salesProductInfoDao.updateByPrimaryKeySelective(record);
			}
		}
		return msg;
	}

}
