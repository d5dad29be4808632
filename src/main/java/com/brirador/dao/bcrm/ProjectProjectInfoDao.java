package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectInfoDto;
import com.brirador.dto.bcrm.ProjectProjectInfoReturnDto;
import com.brirador.dto.bcrm.ProjectProjectInfoReturnDtoAll;
import com.brirador.dto.bcrm.ProjectProjectInfoSearchDto;
import com.brirador.dto.bcrm.ProjectSimilarDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.ProjectDeliverInfo;
import com.brirador.entity.bcrm.ProjectProjectInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 集团项目信息表Dao接口
 */
public interface ProjectProjectInfoDao {

	/**
	 * 根据条件查询项目信息表总数
	 *
	 * @param projectProjectInfoSearchDto
	 * @param dynamic
	 * @return
	 */
	Long selectCount(@Param("projectProjectInfoSearchDto") ProjectProjectInfoSearchDto projectProjectInfoSearchDto,
					 @Param("dynamic") List<DynamicColumn> dynamic);

	/**
	 * 查询各个业务列表（结构简单）
	 *
	 * @param projectProjectInfoSearchDto
	 * @param page
	 * @param tableName
	 * @param endDate
	 * @return
	 */
	List<ProjectProjectInfoReturnDto> selectPageSpecial(@Param("projectProjectInfoSearchDto") ProjectProjectInfoSearchDto projectProjectInfoSearchDto,
															  @Param("page") PageInfo page, @Param("tableName") String tableName, @Param("endDate") Date endDate);
	
	/**
	 * 查询各个业务计数（结构简单）
	 * 
	 * @param projectProjectInfoSearchDto
	 * @param tableName
	 * @param endDate
	 * @return
	 */
	Long selectCountSpecial(@Param("projectProjectInfoSearchDto") ProjectProjectInfoSearchDto projectProjectInfoSearchDto, @Param("tableName") String tableName, @Param("endDate") Date endDate);

	/**
	 * 撤场项目列表
	 *
	 * @return
	 */
	List<ProjectProjectInfoReturnDto> selectQuitByPageSpecial(@Param("projectProjectInfoSearchDto") ProjectProjectInfoSearchDto projectProjectInfoSearchDto,
															  @Param("page") PageInfo page, @Param("depIDs") String depIDs,
															  @Param("startDate") Date startDate,
															  @Param("endDate") Date endDate,
															  @Param("quitStatus") String quitStatus);
	
	/**
	 * 查询撤场项目计数（结构简单）
	 * 
	 * @param projectProjectInfoSearchDto
	 * @param depIDs
	 * @param startDate
	 * @param endDate
	 * @param quitStatus
	 * @return
	 */
	Long selectCountQuitSpecial(@Param("projectProjectInfoSearchDto") ProjectProjectInfoSearchDto projectProjectInfoSearchDto, @Param("depIDs") String depIDs, @Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("quitStatus") String quitStatus);

	/**
	 * 新增一个项目信息表信息
	 *
	 * @param projectProjectInfo
	 *      项目信息表信息
	 */
	long insert(ProjectProjectInfo projectProjectInfo);

	/**
	 * 新增一个项目信息表信息(WebAPI)
	 *
	 * @param projectProjectInfo
	 *      项目信息表信息
	 */
	long insertOne(ProjectProjectInfo projectProjectInfo);

	/**
	 * 删除一个项目信息表信息
	 *
	 * @param id
	 *      项目信息表信息ID
	 */
	void deleteById(@Param("id") Long id);

	void update(ProjectProjectInfo projectProjectInfo);

	void updateReview(ProjectProjectInfo projectProjectInfo);

	/**
	 * Review update for a single project, paired with insertOne in the same way that updateReview
	 * pairs with insert. It binds the unnamed entity directly, like update and updateReview, so
	 * the mapper sees bare property names.
	 */
	void updateReviewOne(ProjectProjectInfo projectProjectInfo);

	/**
	 * 根据Id查找一个项目信息表信息
	 *
	 * @param id
	 *      项目信息表信息ID
	 * @return
	 */
	ProjectProjectInfoReturnDto selectById(@Param("id") Long id);

	/**
	 * 根据Id列表删除项目信息表信息
	 *
	 * @param ids
	 *      项目信息表信息ID列表
	 */
	void deleteByIds(@Param("ids") List<Long> ids);

	/**
	 * 根据条件查询项目信息表总数
	 *
	 * @param projectName
	 *      项目名称
	 * @return
	 */
	Long selectCountByProjectName(@Param("projectName") String projectName);

	/**
	 * @Description: 查询所有的项目信息
	 * @Title: selectProjectProjectInfo
	 * @return 
	 */
	List<ProjectProjectInfo> selectProjectProjectInfo();

	/**
	 * @Title: selectSimilar
	 * @Description: 判断是否能根据截取不同长度的项目名字进行查询相似的数据
	 * @return
	 */
	List<ProjectSimilarDto> selectSimilar(@Param("projectSimilarDto") ProjectSimilarDto projectSimilarDto);

	/**
	 *
	* @Title: selectProjectInfoByProjectID
	* @Description: 根据ProjectID查询一条数据
	* @return
	 */
	ProjectInfoDto selectProjectInfoByProjectID(@Param("projectID") Long projectID);

	/**
	 *
	* @Title: updateManageCompany
	* @Description: 根据项目ID修改交付表中的内部提报运营管理公司
	 */
	void updateManageCompany(@Param("projectID") Long projectID, @Param("manageCompanyID") String manageCompanyID);

	/**
	 *
	* @Title: updateProjectSup
	* @Description: 根据项目ID修改项目交接信息表的ID
	 */
	void updateProjectSup(@Param("projectID") Long projectID);

	/**
	 * 项目信息导出
	 *
	 * @param projectProjectInfoSearchDto
	 *      项目信息实体查询类
	 * @param dynamic
	 *      字段实体类列表
	 * @param depIDs
	 *      下级部门ID列表
	 * @return
	 *      项目信息返回列表
	 */
	List<ProjectProjectInfoReturnDtoAll> selectAllByPage(@Param("projectProjectInfoSearchDto") ProjectProjectInfoSearchDto projectProjectInfoSearchDto,
														   @Param("dynamic")List<DynamicColumn> dynamic, @Param("depIDs")String depIDs);

	/**
	 * @Title: selectByIdWY
	 * @Description: WebAPI新增用于选择项目信息表信息(获取之前先上传)
	 * @param id
	 * @return
	 */
	ProjectProjectInfo selectByIdWY(@Param("id") Long id);

	/**
	 * @Title: projectRepeatCheckByName
	 * @Description: 项目名称完全重复验证
	 * @param projectName
	 * @return
	 */
	List<ProjectProjectInfo> projectRepeatCheckByName(@Param("projectName") String projectName);

	/**
	 * @Title: selectProjectInfoByName
	 * @Description: 根据名称查询唯一一个项目信息表信息
	 * @param projectName
	 * @return
	 */
	ProjectProjectInfo selectProjectInfoByName(@Param("projectName") String projectName);

	/**
	 * @Title: selectByCrmProjectId
	 * @Description: 根据CRM项目ID查询项目信息
	 * @param crmId
	 * @return
	 */
	ProjectProjectInfo selectByCrmProjectId(@Param("crmId") String crmId);

	/**
	 * @Title: 根据项目ID获取项目信息
	 * @param projectId
	 * @return
	 */
	ProjectProjectInfoReturnDto getProjectByID(@Param("id") Long projectId);

	/**
	 * @Title: getProjectCountByCustomerID
	 * @Description: 根据客户ID统计项目数量
	 * @param id
	 * @return
	 */
	int getProjectCountByCustomerID(@Param("id") long id);

	/**
	 *
	 * @Title: updateStayNum
	 * @Description: 根据项目ID更新项目占管量
	 */
	void updateStayNum(@Param("id") Long id,@Param("stayNum") BigDecimal stayNum);

	/**
	 * 根据条件查询 项目信息
	 *
	 * @param projectProjectInfoSearchDto
	 * @param page
	 * @param depIDs
	 * @param queryDtos
	 * @return
	 */
	List<ProjectProjectInfoReturnDto> selectByPage(@Param("projectProjectInfoSearchDto") ProjectProjectInfoSearchDto projectProjectInfoSearchDto,
												   @Param("pageInfo") PageInfo page, @Param("depIDs") String depIDs,  @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

	/**
	 * @Title: 根据项目ID获取项目一物一价信息审核信息
	 * @param projectId
	 */
	Integer getBoundCountByProjectId(@Param("id") Long projectId);

	/**
	 * Overloads the single-argument deleteByIds with a ProjectDeliverInfo bound as "info". Both
	 * overloads share one method name, and a MyBatis statement is looked up by the interface name
	 * plus the method name, so the two cannot map to separate statements. A caller should not
	 * expect different SQL depending on which overload it uses.
	 */
	void deleteByIds(@Param("ids") List<Long> ids, @Param("info") ProjectDeliverInfo info);
}
