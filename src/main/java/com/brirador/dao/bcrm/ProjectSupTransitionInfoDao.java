package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.ProjectSupTransitionInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 集团物业项目中转信息表Dao接口
 */
public interface ProjectSupTransitionInfoDao {

	/**
	 * 根据物业项目ID查询 物业项目中转信息列表
	 * 
	 * @param id
	 *            物业项目ID
	 * @return 物业项目中转信息列表
	 */
	List<ProjectSupTransitionInfo> selectBySupId(@Param("id") Long id);

	/**
	 * 新增一个物业项目中转信息信息
	 * 
	 * @param projectSupTransitionInfo
	 *            物业项目中转信息信息
	 */
	void insert(@Param("projectSupTransitionInfo") ProjectSupTransitionInfo projectSupTransitionInfo);

	/**
	 * 删除一个物业项目中转信息信息
	 * 
	 * @param id
	 *            物业项目中转信息信息ID
	 */
	void deleteById(@Param("id") Long id);

	/**
	 * 根据项目ID删除占管信息列表
	 *
	 * @param id
	 */
	void deleteByProjectId(@Param("id") Long id);
	
	/**
	 * 根据项目ID，查询占管信息数量
	 * 
	 * @param id
	 * @return
	 */
	int getCountByProjectId(@Param("id") Long id);

	/**
	 * 根据项目ID，查询alterTimes值最大的数据
	 *
	 * @return
	 */
	ProjectSupTransitionInfo getProjectSupTransitionInfoMax(@Param("id") Long id);

	/**
	 * 根据项目ID，查询最新的数据
	 *
	 * @return
	 */
	List<ProjectSupTransitionInfo> getProjectSupTransitionInfoNew(@Param("id") Long id);
}
