/*
 * Manages interface mapping records and department mappings through InterfaceMappingDao, stamping
 * the create, update and delete user and time from the session. Key code, mapping type and
 * enterprise id together identify a mapping. Single add and edit reject a clash with BaseException
 * "-200", while the batch methods upsert on that key instead. Paged reads are followed by
 * initParams, which fetches the mapping-type parameter list once through SystemRemoteHandle and
 * fills each row's type name.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.InterfaceMappingServiceInter;
import com.brirador.core.util.TemporaryTableUtil;
import com.brirador.dao.bcrm.InterfaceMappingDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.DeptInterfaceMapping;
import com.brirador.entity.bcrm.InterfaceMapping;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterfaceMappingServiceImpl implements InterfaceMappingServiceInter {

	@Autowired
	public InterfaceMappingDao mappingDao;
	@Autowired
	public SystemRemoteHandle systemRemoteHandle;
	@Autowired
	public TemporaryTableUtil temporaryTableUtil;
	
	@Override
	public PageInfo<InterfaceMapping> getInterfaceMappingByPage(InterfaceMapping mapping, PageInfo<InterfaceMapping> pageInfo) {
		
		// The count and the page rows come from two separate queries on the same filter.
		pageInfo.setTotalCount(mappingDao.selectByPageCount(mapping));
		pageInfo.setList(initParams(mappingDao.selectByPage(mapping, pageInfo)));
		return pageInfo;
	}

	private List<InterfaceMapping> initParams(List<InterfaceMapping> mappingList) {
		
		// The enterprise id of the first row drives one remote parameter fetch for the whole page;
		// an empty or null list returns before any remote call.
		Long enterpriseId = 0L;
		if (mappingList!=null && mappingList.size()>0) {
			enterpriseId = mappingList.get(0).getEnterpriseId();
		} else {
			return mappingList;
		}
		
		List<SysParamValue> mappingTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(1020012701L, enterpriseId);
		
		for (InterfaceMapping mapping : mappingList) {
			// A null, empty or "-1" mapping type gets no name; any other type with no matching
			// parameter gets a null name from getParamValueName.
			if (mapping.getMappingType()!=null && !"".equals(mapping.getMappingType()) && !"-1".equals(mapping.getMappingType())) {
				mapping.setMappingTypeName(getParamValueName(mappingTypeList, mapping.getMappingType()));
			}
		}
		return mappingList;
	}
	
	/* 获取中台配置参数名称 */
	private String getParamValueName(List<SysParamValue> params, String valueId) {
		// Value ids are compared ignoring case, and the first matching parameter wins.
		for (SysParamValue param : params) {
			if (valueId.equalsIgnoreCase(param.getParamValue())) {
				return param.getParamValueName();
			}
		}
		return null;
	}

	@Override
	public void addInterfaceMapping(InterfaceMapping mapping) {
		
		//校验返回的mappingKeyCode是否为唯一值
		InterfaceMapping result = mappingDao.selectByKeyCode(mapping.getKeyCode(), mapping.getMappingType(), mapping.getEnterpriseId());
		// Any existing row with a positive id under the same key code, mapping type and enterprise
		// blocks the add.
		if (result != null && result.getId()>0) {
			throw new BaseException("-200", "同一映射类型下同一映射项只允许设置一项！");
		}
		
		mapping.setCreateDateTime(new Date());
		mapping.setCreateUserId(SessionUtil.getUserId());
		// New rows start with delete status "0", as the batch inserts below also do.
		mapping.setDelStatus("0");
		
		mappingDao.insert(mapping);
	}

	@Override
	public void updateInterfaceMapping(InterfaceMapping mapping) {
		
		//校验返回的mappingKeyCode是否为唯一值
		InterfaceMapping result = mappingDao.selectByKeyCode(mapping.getKeyCode(), mapping.getMappingType(), mapping.getEnterpriseId());
		// A row found under the same key only blocks the edit when it is a different record; the
		// incoming mapping must carry a non-null id for this equals check.
		if (result != null && !mapping.getId().equals(result.getId())) {
			throw new BaseException("-200", "同一映射类型下同一映射项只允许设置一项！");
		}
		
		mapping.setUpdateDateTime(new Date());
		mapping.setUpdateUserId(SessionUtil.getUserId());
		
		mappingDao.update(mapping);		
	}

	@Override
	public void delInterfaceMapping(Long id) {
		// Only the id and the delete stamp are filled in, and the DAO receives this partial
		// object.
		InterfaceMapping mapping = new InterfaceMapping();
		mapping.setId(id);
		mapping.setDelDateTime(new Date());
		mapping.setDelUserId(SessionUtil.getUserId());
		
		mappingDao.deleteById(mapping);
	}

	@Override
	public InterfaceMapping getMappingById(Long id) {
		return mappingDao.selectById(id);
	}

	@Override
	public void addInterMapping_batch(List<InterfaceMapping> mappingList) {
		for (InterfaceMapping mapping : mappingList) {
			// Each row costs one lookup. A match takes over the stored id and is updated, leaving
			// its create fields as sent; otherwise the row is inserted as new with status "0".
			InterfaceMapping result = mappingDao.selectByKeyCode(mapping.getKeyCode(), mapping.getMappingType(), mapping.getEnterpriseId());
			if (result != null && result.getId()>0) {
				mapping.setId(result.getId());
				mappingDao.update(mapping);
			} else {
				mapping.setCreateDateTime(new Date());
				mapping.setCreateUserId(SessionUtil.getUserId());
				mapping.setDelStatus("0");
				mappingDao.insert(mapping);
			}
		}
	}

	@Override
	public void addDeptMapping_batch(List<DeptInterfaceMapping> mappingList) {
		for (DeptInterfaceMapping mapping : mappingList) {
			// Department mappings are matched on key code and enterprise id only, with no mapping
			// type.
			DeptInterfaceMapping result = mappingDao.selectDeptByKeyCode(mapping.getKeyCode(), mapping.getEnterpriseId());
			if (result != null && result.getId()>0) {
				mapping.setId(result.getId());
				mappingDao.updateDept(mapping);
			} else {
				mapping.setCreateDateTime(new Date());
				mapping.setCreateUserId(SessionUtil.getUserId());
				mapping.setDelStatus("0");
				mappingDao.insertDept(mapping);
			}
		}
	}

}
