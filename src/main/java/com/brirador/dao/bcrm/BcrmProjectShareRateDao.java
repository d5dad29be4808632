/*
 * MyBatis mapper for project share rates. Insert, update and delete each take the whole record
 * bound as resource, and a lookup by project and enterprise returns a Long. A paged listing pairs
 * with a count that takes the same resource filter without the page.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmProjectShareRate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmProjectShareRateDao {

	//新增项目分摊率
	void insertShareRate(@Param("resource")BcrmProjectShareRate resource);

	//根据项目Id查询
	Long selectByProjectId(@Param("projectId")Long projectId,@Param("enterpriseId")Long enterpriseId);

	//更新项目分摊率
	void updateShareRate(@Param("resource")BcrmProjectShareRate resource);

	//按条件查询列表   带分页
	List<BcrmProjectShareRate> selectByPage(@Param("resource")BcrmProjectShareRate resource,@Param("page")PageInfo<BcrmProjectShareRate> page);

	//按条件查询列表   ，总数
	Long selectCount(@Param("resource")BcrmProjectShareRate resource);
	
	//根据Id获取项目分摊率信息
	BcrmProjectShareRate getShareRateById(@Param("id")Long id);
	
	//删除项目分摊率信息
	void deleteShareRate(@Param("resource")BcrmProjectShareRate resource);

}
