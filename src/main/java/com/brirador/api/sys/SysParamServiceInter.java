/*
 * Declares parameter-value access keyed by a param type ID, a value ID and a company ID. Reads
 * return a single value as a SysParamValue, a String or a boolean, or all values under a type as
 * lists, maps or trees. Further methods look values up by a parent type and value or by value
 * name. Writes cover add, delete, modify and update by ID, plus a paged listing of all parameters.
 * Some reads have a NoCache twin with the same parameters.
 */
package com.brirador.api.sys;

import com.brirador.dto.common.PageInfo;
import com.brirador.dto.sys.SysParamValueDto;
import com.brirador.entity.sys.SysParamValue;

import java.util.List;
import java.util.Map;

public interface SysParamServiceInter {
	public void addParamType(SysParamValue sysParamType);
	public void delSysParamValue(SysParamValue sysParamValue);
	public void modifySysParam(SysParamValue sysParamValue);
	/**
	 * 系统设置类查询（无法查询第三方表值）
	 * @param paramTypeId 类型ID
	 * @param paramValueId 区域
	 * @param companyID 公司
	 * @return SysParamValue 对象
	 */
	public SysParamValue getSysParamValueByTypeIdAndValueId(Long paramTypeId,Long paramValueId,Long companyID);
	/**
	 * Takes the same parameters and returns the same type as getSysParamValueByTypeIdAndValueId;
	 * the NoCache suffix sets it apart from that method.
	 */
	public SysParamValue getSysParamValueByTypeIdAndValueIdNoCache(Long paramTypeId,Long paramValueId,Long companyID);	
	/**
	 * 系统设置类查询（有缓存）返回SysParamValue
	 * @param sysParamValues
	 * @return
	 */
	public Map<String, List<SysParamValue>> getSysParamValueByTypeIdAndValueIdNew(List<SysParamValue> sysParamValues);
	/**
	 * 系统设置类查询
	 * @param paramTypeId
	 * @param paramValueId 
	 * @param companyID
	 * @return String 查询后的值
	 */
	public String getParamValueByTypeIdAndValueId(Long paramTypeId,Long paramValueId,Long companyID);
	/**
	 * 参数值列表
	 * @param typeId
	 * @param companyId
	 * @return
	 */
	public List<SysParamValue> getSysParamValueByTypeId(Long typeId,Long companyId);
	/**
	 * 参数值列表（无缓存）
	 * @param paramKindId
	 * @param companyCode
	 * @return
	 */
	public List<SysParamValue> getSysParamValueByTypeIdNoCache(Long paramKindId, Long companyCode);
	/**
	 * 参数值列表
	 * @param typeId
	 * @param companyId
	 * @return
	 */
	public Map<String,String> getParamMap(Long typeId,Long companyId);
	/**
	 * Keys are Integer value IDs here, unlike getParamMap, whose keys are String.
	 */
	public Map<Integer,String> getParamMapForValueId(Long typeId,Long companyId);
	public Map<String,String> getParamMapForTree(Long sysParamTypeId, Long companyId);
    public void updateParamValueById(SysParamValue sysParamValue);
    /**
     * Returns a primitive boolean, so an absent value can only come back as true or false, or as a
     * thrown exception.
     */
    public boolean getSysParamBoolean(Long typeId,Long valueId,Long companyId);
    public List<SysParamValue> getSysParamValueTreeByTypeId(Long paramTypeId, Long companyId);
    public List<SysParamValue> getParamByFatherTypeIdAndFatherValueId(Long fatherParamTypeId, Long fatherValueId, Long companyId);
    /**
     * Returns void, so the PageInfo argument is the only page-typed object that can carry a result
     * back.
     */
    public void getAllParamByPage(SysParamValue sysParamValue, PageInfo<SysParamValue> pageAllParam);
    /**
     * The only setter here: it returns nothing and takes the ancestor type ID as a String, while
     * other type IDs in this interface are Long.
     */
    public void setAncestorParamTypeId(String ancestorParamTypeId);
    public List<SysParamValue> getSysParamValueByTypeIdAndLikeValueName(Long typeId,String valueName,Long companyId);
    public List<SysParamValueDto> getSysParamValueByTypeIdByIsFinish(Long typeId,Long companyId);
    public List<SysParamValue> selectByTypeIdAndValueName(Long typeId,String valueName,Long companyId);
}
