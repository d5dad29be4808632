package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ProjectProjectInfoReturnDto;
import com.brirador.dto.bcrm.ProjectProjectInfoSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

/**
 * 项目基础信息表 接口
 * 
 */
public interface ProjectProjectInfoServiceInter {
	/**
	 * 根据条件查询项目基础信息表
	 * @param projectProjectInfoSearchDto
	 * @param pageInfo
	 * @param rc
	 * @param flag true 查询项目所有信息 false 查询 销售机会新增或编辑时所需要的项目信息  
	 * @return
	 */
	public abstract List<ProjectProjectInfoReturnDto> getProjectProjectInfoByPage(ProjectProjectInfoSearchDto projectProjectInfoSearchDto, PageInfo pageInfo, RequestContent rc, int flag) ;

	/**
	 * 根据条件获取项目基础信息表总数
	 * @param projectProjectInfoSearchDto
	 * @param rc
	 * @return
	 */
	public abstract Long getCount(ProjectProjectInfoSearchDto projectProjectInfoSearchDto, RequestContent rc) ;

	/**
	 * 添加项目基础信息表到数据库
	 * 
	 * @param projectProjectInfo
	 */
	public abstract void addProjectProjectInfo(ProjectProjectInfo projectProjectInfo);

	/**
	 * 添加项目基础信息表到数据库
	 * 
	 * @param projectProjectInfo
	 * @param rc
	 */
	public abstract void addProjectProjectInfo(ProjectProjectInfo projectProjectInfo, RequestContent rc);
	
	/**
	 * 删除项目基础信息表
	 * @param projectID
	 */
	public abstract void deleteProjectProjectInfo(Long projectID) ;

	/**
	 * 更新项目基础信息表
	 * @param projectProjectInfo
	 * @param rc
	 */
	public abstract Message updateProjectProjectInfo(ProjectProjectInfo projectProjectInfo, RequestContent rc) ;

	/**
	 * 获取项目基础信息表
	 * @param projectID
	 * @return
	 */
	public abstract ProjectProjectInfoReturnDto getProjectProjectInfoById(Long projectID) ;
	
	/**
	 * 批量删除项目基础信息表
	 * @param projectIDs
	 * @param rcID
	 */
	public abstract Message deleteProjectProjectInfoByIds(List<Long> projectIDs, Long rcID);

	/**
	 * 新增项目时，校验
	 * @param projectProjectInfo
	 * @return
	 */
	public abstract Message checkBeforeAdd(ProjectProjectInfo projectProjectInfo);

	/**
	 * 校验项目名称是否重复
	 * @param projectName
	 * @return
	 */
	public abstract List<ProjectProjectInfo> projectRepeatCheckByName(String projectName);
	
	/**
	 * 获取项目基础信息表
	 * @param projectID
	 * @return
	 */
	public abstract ProjectProjectInfoReturnDto getProjectByID(Long projectID) ;
	
    /**
     * 获取订单页面的项目信息表
     * @param projectProjectInfoSearchDto
     * @param pageInfo
     * @param list
     * @return
     */
	public abstract PageInfo<ProjectProjectInfoReturnDto> getProjectProjectInfoByPage(ProjectProjectInfoSearchDto projectProjectInfoSearchDto, PageInfo<ProjectProjectInfoReturnDto> pageInfo, List<SysAutoColColumnDto> list);

}
