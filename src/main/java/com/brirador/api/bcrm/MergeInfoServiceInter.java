package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.MergeInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.MergeInfo;

import java.util.List;

/**
	* 客户合并历史表 接口
	* 
	***/

public interface MergeInfoServiceInter
{

	/**
	 * 客户合并历史表根据条件查询客户合并历史表
	 * 
	 * @param mergeInfoDto
	 * @param pageInfo
	 * @return
	 */
	public abstract List<MergeInfoDto> getMergeInfoByPage(MergeInfoDto mergeInfoDto, PageInfo pageInfo) ;

	/**
	 * 根据条件获取客户合并历史表总数
	 * 
	 * @param mergeInfoDto
	 * @return
	 */
	public abstract Long getCount(MergeInfoDto mergeInfoDto) ;

	/**
	 * 客户合并历史表添加
	 * 
	 * @param mergeInfo
	 */
	public abstract void addMergeInfo(MergeInfo mergeInfo);

	/**
	 * 客户合并历史表删除
	 * 
	 * @param iD
	 */
	public abstract void deleteMergeInfo(Long iD);

	/**
	 * 客户合并历史表编辑
	 * 
	 * @param mergeInfo
	 */
	public abstract void updateMergeInfo(MergeInfo mergeInfo);

	/**
	 * 客户合并历史表详细
	 * 
	 * @param iD
	 * @return
	 */
	public abstract MergeInfoDto getMergeInfoById(Long iD) ;
	
	/**
	 * 根据id 批量删除信息
	 * @param items
	 */
	public abstract void deleteMergeInfoByIds(List<Long> items) ;
}
