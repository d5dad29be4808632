package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectPropertyPriceInfoReturnDto;
import com.brirador.dto.bcrm.ProjectPropertyPriceInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.ProjectPropertyPriceInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 集团一物一价信息表Dao接口
 */
public interface ProjectPropertyPriceInfoDao {

	/**
	 * 根据条件查询 一物一价信息
	 *
	 * @param projectPropertyPriceInfoSearchDto
	 * @param pageInfo
	 * @param dynamic
	 * @return
	 */
	List<ProjectPropertyPriceInfoReturnDto> selectByPage(@Param("projectPropertyPriceInfoSearchDto") ProjectPropertyPriceInfoSearchDto projectPropertyPriceInfoSearchDto,
														 @Param("pageInfo") PageInfo pageInfo, @Param("dynamic")List<DynamicColumn> dynamic);

	/**
	 * 根据条件查询 一物一价信息总数
	 *
	 * @param projectPropertyPriceInfoSearchDto
	 * @param dynamic
	 * @return
	 */
	Long selectCount(@Param("projectPropertyPriceInfoSearchDto") ProjectPropertyPriceInfoSearchDto projectPropertyPriceInfoSearchDto,
					 @Param("dynamic")List<DynamicColumn> dynamic);

	/**
	 * 新增一个一物一价信息信息
	 *
	 * @param projectPropertyPriceInfo
	 *      一物一价信息信息
	 */
	void insert(@Param("projectPropertyPriceInfo") ProjectPropertyPriceInfo projectPropertyPriceInfo);

	/**
	 * 删除一个一物一价信息信息
	 *
	 * @param id
	 *      一物一价信息信息ID
	 */
	void deleteById(@Param("id") Long id);

	/**
	 * @Title: update
	 * @Description: 更新一物一价信息
	 * @param projectPropertyPriceInfo
	 */
	void update(@Param("projectPropertyPriceInfo") ProjectPropertyPriceInfo projectPropertyPriceInfo);

	/**
	 * @Title: updateByProjectIDAndPropertyType
	 * @Description: 根据项目ID和业态更新一物一价信息
	 * @param projectPropertyPriceInfo
	 */
	void updateByProjectIDAndPropertyType(@Param("projectPropertyPriceInfo") ProjectPropertyPriceInfo projectPropertyPriceInfo);

	/**
	 * @Title: selectById
	 * @Description:根据主键查询集团一物一价信息
	 * @param id
	 * @param dynamic
	 * @return
	 */
	ProjectPropertyPriceInfoReturnDto selectById(@Param("id") Long id, List<DynamicColumn> dynamic);

	/**
	 * 根据Id列表删除一物一价信息信息
	 *
	 * @param ids
	 *      一物一价信息信息ID列表
	 */
	void deleteByIds(@Param("ids") List<Long> ids);

	/**
	 * @Title: selectByProjectId
	 * @Description: 根据项目ID获取一物一价信息
	 * @param projectId
	 * @return
	 */
	List<ProjectPropertyPriceInfo> selectByProjectId(@Param("projectId") Long projectId);

	/**
	 * @Title: selectByProjectIdAndPropertyType
	 * @Description: 根据项目ID和业态获取一物一价信息
	 * @param projectId
	 * @param propertyType
	 * @return
	 */
	List<ProjectPropertyPriceInfo> selectByProjectIdAndPropertyType(@Param("projectId")Long projectId,@Param("propertyType")String propertyType);

	/**
	 * @Title: deletePropertyPriceInfo
	 * @Description: 删除项目交付的一物一价
	 * @param id
	 */
	void deletePropertyPriceInfo(@Param("id") Long id);

	/**
	 * @Title: getCountProjectPropertyPriceInfoById
	 * @Description: 根据ID验证是否存在
	 * @param id
	 * @return
	 */
	int getCountProjectPropertyPriceInfoById(@Param("id") Long id);

	/**
	 * @Title: selectListById
	 * @Description: 根据ID获取一物一价列表
	 * @param id
	 * @return
	 */
	List<ProjectPropertyPriceInfoReturnDto> selectListById(@Param("id") Long id);

	/**
	 * @Title: getProjectPropertyPriceInfoById
	 * @Description: 根据ID获取一物一价数据
	 * @param id
	 * @return
	 */
	List<ProjectPropertyPriceInfoReturnDto> getProjectPropertyPriceInfoById(@Param("id") Long id);

	/**
	 * @Title: deleteByContractID
	 * @Description:根据合同ID删除数据
	 * @param id
	 * @return: void
	 */
	void deleteByContractID(@Param("id") Long id);

	/**
	 * @Title: getCountProjectPropertyPriceInfoByPDPPId
	 * @Description: 根据ID获取一物一价数量
	 * @param id
	 * @return: int
	 */
	int getCountProjectPropertyPriceInfoByPDPPId(@Param("id") Long id);

	/**
	 * @Title: deleteByProjectDeliverPPID
	 * @Description: 根据ID删除项目一物一价信息
	 * @param id
	 */
	void deleteByProjectDeliverPPID(@Param("id") Long id);

	/**
	 *
	* @Title: deleteByProjectDeliverPPIDs
	* @Description: 根据ID列表删除项目一物一价信息
	* @param ids
	 */
	void deleteByProjectDeliverPPIDs(@Param("ids") List<Long> ids);
}
