/*
 * Mapper for contract template settings, their keyword rows and the files they point to. Settings
 * are searched a page at a time with a matching count under the same "params" key. Keyword rows
 * are tied to a template through templateId: one call clears them all and another adds one row per
 * call, so a keyword list can be replaced by deleting and then re-adding. A file id can be
 * resolved to its SysFile and counted against process templates.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractTemplateConfigInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.ContractTemplateKeysInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * modifyTemplaeConfig and delTemplaeConfig return void, so a caller cannot learn how many rows
 * changed, while addTemplateConfigInfo returns the affected-row count as an int.
 */
public interface ContractTemplateConfigDao {
	
	/**
	 * 查询合同模板设置信息（分页）
	 * @param bCRMContractConfigInfo
	 * @param page
	 */
	List<ContractTemplateConfigInfoDto> selectContractTemplateConfigInfoByPage(
			@Param("params")ContractTemplateConfigInfoDto bCRMContractConfigInfo,
			@Param("pageInfo")PageInfo<ContractTemplateConfigInfoDto> page);
	
	/**
	 * 查询合同模板设置信息总数（分页）
	 * @param bCRMContractConfigInfo
	 */
	Long selectContractTemplateConfigInfoByCount(
			@Param("params")ContractTemplateConfigInfoDto bCRMContractConfigInfo);
	
	/**
	 * 获取合同模板详细
	 * @param contractTemplateConfigInfoId
	 */
	ContractTemplateConfigInfoDto getContractTemplateConfigById(
			@Param("id") Long contractTemplateConfigInfoId);

	/*********************************维护合同模板信息********************************************************/
	/**
	 * 修改合同模板配置
	 * @param contractTemplateConfig
	 */
	void modifyTemplaeConfig(@Param("params")ContractTemplateConfigInfoDto contractTemplateConfig);

	/**
	 * 添加合同模板设置信息
	 * @param contractTemplateConfig
	 */
	int addTemplateConfigInfo(@Param("params")ContractTemplateConfigInfoDto contractTemplateConfig);
	/**
	 * 删除合同模板配置
	 * @param id
	 */
	void delTemplaeConfig(@Param("id") Long id);

	/*********************************维护合同模板关键字信息********************************************************/
	/**
	 * 添加合同模板设置关键字信息
	 * @param contractTemplateKeysInfo
	 */
	void addTemplateKeysInfo(@Param("params") ContractTemplateKeysInfo contractTemplateKeysInfo);

	/**
	 * 根据模板Id，删除所有合同模板关键字信息
	 * @param id
	 */
	void delTemplateKeysInfoByTemplateId(@Param("templateId") Long id);

	/**
	 * 根据模板Id 获取合同模板关键字信息
	 * @param id
	 */
	List<ContractTemplateKeysInfo> getTemplateKeysInfoByTemplateId(@Param("templateId") Long id);


	/**
	 * 根据fileID 获取合同模板文件信息
	 * @param id
	 */
	SysFile selectSystemFileById(@Param("id") Long id);
	/**
	 * 根据fileID 判断草签流程是否引用该模板
	 * @param id
	 */
	Integer getBindCountWithBPMProcessTemplate(@Param("id") Long id);


}
