/*
 * Serves targets over TargetDao: insert, update, lookup by ID, and a paged list with its count.
 * Both read methods copy each entity into a TargetDto. They then set targetPropertyName from
 * system parameter values, fetched through SystemRemoteHandle for the first row's enterprise.
 * getUserSpecialValueByParams decides the flag that the list and count queries both send to the
 * DAO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.TargetInter;
import com.brirador.dao.bcrm.TargetDao;
import com.brirador.dto.bcrm.TargetDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.Target;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.DateConverter;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TargetServiceImpl implements TargetInter{
	public static final String P_TYPE_ID="30";
	
	@Autowired
	private TargetDao targetDao;
	
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	
	@Override
	public void insert(Target target) {
		targetDao.insert(target);
	}

	@Override
	public void update(Target target) {
		targetDao.update(target);
	}

	@Override
	public List<TargetDto> getTargetById(Target target) throws Exception {

		// selectByID returns a list. A null or empty result gives an empty list and no parameter
		// lookup.
		List<Target> list = targetDao.selectByID(target);
		List<TargetDto> result = new ArrayList<TargetDto>();
		
		if(list!=null && list.size()>0){
			for(Target temp:list){
				TargetDto targetResult = new TargetDto();
				ConvertUtils.register(new DateConverter(null), Date.class);
				// This copy is Spring's BeanUtils, which takes the source first.
				BeanUtils.copyProperties(temp, targetResult);
				result.add(targetResult);
			}
			
			List<SysParamValue> propertyList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050503L, list.get(0).getEnterpriseId());
			for(TargetDto targetResult :result){
				for(SysParamValue paramValue:propertyList){
					// Uses case-sensitive equals, unlike the product service. The first match
					// wins, and a null property leaves the name unset.
					if (targetResult.getTargetProperty() !=null && targetResult.getTargetProperty().equals(paramValue.getParamValue())){
						targetResult.setTargetPropertyName(paramValue.getParamValueName());
						break;
					}
				}
			}
		}
		return result;
	}

	@Override
	public List<TargetDto> getTarget(TargetDto targetDto,PageInfo pageInfo) throws Exception {
		List<TargetDto> result = new ArrayList<TargetDto>();

		List<Target> list = new ArrayList<Target>();
		
		Boolean flag = false;

		if(getUserSpecialValueByParams(targetDto.getManagerUserId())){
			flag = true;
		}
		
		list = targetDao.selectByUnderLings(targetDto,flag,pageInfo);
		
		if (list != null &&list.size() > 0){
			for(Target target:list) {
				TargetDto targetResult = new TargetDto();
				ConvertUtils.register(new DateConverter(null), Date.class);
				BeanUtils.copyProperties(target, targetResult);
				result.add(targetResult);
			}
			
			List<SysParamValue> propertyList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35050503L, list.get(0).getEnterpriseId());
			for(TargetDto targetResult :result){
				for(SysParamValue paramValue:propertyList){
					if (targetResult.getTargetProperty() !=null && targetResult.getTargetProperty().equals(paramValue.getParamValue())){
						targetResult.setTargetPropertyName(paramValue.getParamValueName());
						break;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Returns true for any user id, so getTarget and getTargetCount always pass true to the DAO.
	 */
	private boolean getUserSpecialValueByParams(Long userId) {
		return true;
	}
	
	@Override
	public Long getTargetCount(TargetDto targetDto) throws Exception {
		Boolean flag = false;
		if(getUserSpecialValueByParams(targetDto.getManagerUserId())){
			flag = true;
		}
		// Long.valueOf wraps the DAO's count, which is queried with the same flag rule as
		// getTarget.
		Long total = Long.valueOf(targetDao.selectByUnderLingsCount(targetDto,flag));
		return total;
	}

}
