package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ProjectDeliverTrackFileDto;
import com.brirador.dto.bcrm.ProjectQuitTrackReturnDto;
import com.brirador.dto.bcrm.ProjectQuitTrackSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ProjectQuitTrack;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 集团项目撤场跟进信息表Dao接口
 */
public interface ProjectQuitTrackDao {

	/**
	 * 根据条件查询 项目撤场跟进信息
	 *
	 * @param projectQuitTrackSearchDto
	 * @param page
	 * @return
	 */
	List<ProjectQuitTrackReturnDto> selectByPage(@Param("projectQuitTrackSearchDto") ProjectQuitTrackSearchDto projectQuitTrackSearchDto,
												  @Param("page") PageInfo page);

	/**
	 * 根据条件查询项目撤场跟进信息总数
	 *
	 * @param projectQuitTrackSearchDto
	 *      项目撤场跟进信息实体查询类
	 * @return
	 *      项目撤场跟进信息总数
	 */
	Long selectCount(@Param("projectQuitTrackSearchDto") ProjectQuitTrackSearchDto projectQuitTrackSearchDto);

	/**
	 * 新增一个项目撤场跟进信息
	 *
	 * @param projectQuitTrack
	 *      项目撤场跟进信息信息
	 */
	void insert(@Param("projectQuitTrack") ProjectQuitTrack projectQuitTrack);

	/**
	 * 删除一个项目撤场跟进信息
	 *
	 * @param id
	 *      项目撤场跟进信息信息ID
	 */
	void deleteById(@Param("id") Long id);

	/**
	 * 更新一个项目撤场跟进信息
	 *
	 * @param projectQuitTrack
	 *      项目撤场跟进信息信息
	 */
	void update(@Param("projectQuitTrack") ProjectQuitTrack projectQuitTrack);

	/**
	 * 根据Id查找一个项目撤场跟进信息信息信息
	 *
	 * @param id
	 *      项目撤场跟进信息信息ID
	 * @return
	 */
	ProjectQuitTrackReturnDto selectById(@Param("id") Long id);

	/**
	 * 根据Id列表删除某（几）个项目撤场跟进信息信息
	 *
	 * @param ids
	 *      项目撤场跟进信息信息ID列表
	 */
	void deleteByIds(@Param("ids") List<Long> ids);

	/**
	 * @Description: 根据ID和阶段获取文件
	 * @Title: getProjectQuitFileListByIdAndQuitStage
	 */
	List<ProjectDeliverTrackFileDto> getProjectQuitFileListByIdAndQuitStage(@Param("id") Long id,@Param("quitStage") Long quitStage);

	/**
	 * @Description: 修改快递文件信息
	 * @Title: updateQuitFileTrackByIdAndQuitStage
	 */
	void updateQuitFileTrackByIdAndQuitStage(@Param("id") Long id, @Param("quitStage") Long quitStage,@Param("fileId") Long fileId);
}
