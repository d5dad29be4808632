package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectQuitInfoReturnDto;
import com.brirador.dto.bcrm.ProjectQuitInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.ProjectQuitInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 集团项目撤场信息表Dao接口
 */
public interface ProjectQuitInfoDao {

	/**
	 * 根据条件查询 项目撤场信息
	 *
	 * @param projectQuitInfoSearchDto
	 * @param page
	 * @param dynamic
	 * @param tableName
	 * @return
	 */
	List<ProjectQuitInfoReturnDto> selectByPage(@Param("projectQuitInfoSearchDto") ProjectQuitInfoSearchDto projectQuitInfoSearchDto,
												@Param("page") PageInfo page, @Param("dynamic")List<DynamicColumn> dynamic, @Param("tableName")String tableName);

	/**
	 * 根据条件查询项目撤场信息总数
	 *
	 * @param projectQuitInfoSearchDto
	 *      项目撤场信息实体查询类
	 * @param dynamic
	 *      字段实体类列表
	 * @return
	 *      项目撤场信息总数
	 */
	Long selectCount(@Param("projectQuitInfoSearchDto") ProjectQuitInfoSearchDto projectQuitInfoSearchDto,
					 @Param("dynamic")List<DynamicColumn> dynamic);

	/**
	 * 新增一个项目撤场信息信息
	 *
	 * @param projectQuitInfo
	 *      项目撤场信息信息
	 */
	void insert(@Param("projectQuitInfo") ProjectQuitInfo projectQuitInfo);

	/**
	 * 删除一个项目撤场信息信息
	 *
	 * @param projectQuitInfoReturnDto
	 *      项目撤场信息信息
	 */
	void deleteById(@Param("p") ProjectQuitInfoReturnDto projectQuitInfoReturnDto);

	/**
	 * Updates a quit info record, bound as "projectQuitInfo" like insert. deleteById in this
	 * interface binds its DTO as "p" instead, so statements for the two cannot share parameter
	 * paths.
	 */
	void update(@Param("projectQuitInfo") ProjectQuitInfo projectQuitInfo);

	/**
	 * 根据Id查找一个项目撤场信息信息信息
	 *
	 * @param id
	 *      项目撤场信息信息ID
	 * @return
	 */
	ProjectQuitInfoReturnDto selectById(@Param("id") Long id, List<DynamicColumn> dynamic);

	/**
	 * 根据Id列表删除某（几）个项目撤场信息信息
	 *
	 * @param ids
	 *      项目撤场信息信息ID列表
	 */
	void deleteByIds(@Param("ids") List<Long> ids);

	/**
	 * 根据Id列表完成撤场信息
	 *
	 * @param ids
	 *      项目撤场信息信息ID列表
	 */
	void completeQuitInfoByIds(@Param("ids") List<Long> ids);

	/**
	 * 根据报表类型和日期获取所有区域公司的撤场项目
	 *
	 * @param reportType
	 * @param date
	 * @return
	 */
	List<Map<String, Object>> selectQuitProjectAmounts(@Param("reportType") Integer reportType, @Param("date") Date date);

	/**
	 * 查询撤场信息导出
	 *
	 * @param projectQuitInfoSearchDto
	 * @param depIDs
	 * @return
	 */
	List<ProjectQuitInfoReturnDto> getProjectQuitInfoExport(@Param("projectQuitInfoSearchDto") ProjectQuitInfoSearchDto projectQuitInfoSearchDto, @Param("depIDs")String depIDs);

	/**
	* @Description: 流程结束后将撤场信息表中的几个字段变更
	* @Title: changeStageProjectQuitInfo
	*/
	void changeStageProjectQuitInfo(@Param("id") String id);

	/**
	 * 根据流程中的ID查询几种流程阶段
	 * @param id
	 * @return
	 */
	List<String> getProjectQuitStageList(@Param("id") String id);

	/**
	 * 根据ID查询一条数据
	 * @param id
	 * @return
	 */
	ProjectQuitInfo getProjectQuitById(@Param("id") Long id);

	/**
	 *
	* @Title: insertTaskIDAndNumberProjectQuitInfo
	* @Description: 填入工作工单的编号和任务ID
	* @param taskID
	* @param number
	* @param id
	* @param state
	 */
	void insertTaskIDAndNumberProjectQuitInfo(@Param("taskID") String taskID, @Param("number") String number, @Param("id") String id, @Param("state") int state);

	/**
	 * 根据ID查询一条某些字段的数据
	 *
	 * @param id
	 * @return
	 */
	ProjectQuitInfoReturnDto selectProjectQuitInfoById(@Param("id") Long id);

	/**
	 * @Description: 根据部门查询集团项目撤场审批信息
	 * @Title: selectByPageByDepIDs
	 * @param projectQuitInfoSearchDto
	 * @param page
	 * @param defaultDepartIDs
	 * @return: List<ProjectQuitInfoReturnDto>
	 */
	List<ProjectQuitInfoReturnDto> selectByPageByDepIDs(@Param("projectQuitInfoSearchDto") ProjectQuitInfoSearchDto projectQuitInfoSearchDto, @Param("page") PageInfo page, @Param("depIDs") String defaultDepartIDs);

	/**
	 *
	* @Title: rejectTaskProjectQuitInfo
	* @Description: 驳回撤场信息工作工单
	* @param id
	 */
	void rejectTaskProjectQuitInfo(@Param("id") String id);

	/**
	 * @Description: 中止任务工单
	 * @Title: abortTaskProjectQuitInfo
	 */
	void abortTaskProjectQuitInfo(@Param("id") String id);
	
}
