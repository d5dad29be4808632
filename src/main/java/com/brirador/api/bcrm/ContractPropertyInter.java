package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContractPropertyFormDto;
import com.brirador.dto.bcrm.ContractPropertyInfoDto;

import java.util.List;

/**
 * 物业合同接口
 */
public interface ContractPropertyInter {

	/**
	 * 查询物业合同列表
	 * @param propertyinfoDto
	 * @return
	 */
	List<ContractPropertyInfoDto> selectContractPropertyInfoList(
			ContractPropertyInfoDto propertyinfoDto);

	/**
	 * 根据主键id查询单个合同信息
	 * @param propertyId
	 * @return
	 */
	ContractPropertyInfoDto getContractPropertyInfoById(Long propertyId);

	/**
	 * 修改物业合同信息
	 * @param propertyinfoDto
	 */
	void modifyContractPropertyInfo(ContractPropertyInfoDto propertyinfoDto);

	/**
	 * 新增物业合同信息
	 * @param propertyFormDto
	 */
	void addContractPropertyInfo(ContractPropertyFormDto propertyFormDto);

	/**
	 * 根据主键ID删除物业合同
	 * @param propertyId
	 */
	void deleteContractPropertyInfo(Long propertyId);

}
