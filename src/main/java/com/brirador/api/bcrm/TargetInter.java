package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.TargetDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.Target;

import java.util.List;

/**
 * Target service; the read methods declare a checked Exception that callers must handle, while
 * insert and update do not.
 */
public interface TargetInter {

	/**
	 * 新增
	 * 
	 * @param target
	 */
	public void insert(Target target);

	/**
	 * 编辑
	 * 
	 * @param target
	 */
	public void update(Target target);

	/**
	 * 获取数据列表
	 * 
	 * @param targetDto
	 * @param pageInfo
	 * @return
	 * @throws Exception 
	 */
	List<TargetDto> getTarget(TargetDto targetDto, PageInfo pageInfo) throws Exception;

	/** 查询符合条件的数量 
	 * @param targetDto
	 * @return
	 * @throws Exception 
	 */
	Long getTargetCount(TargetDto targetDto) throws Exception;

	/**
	 * 根据ID获取目标
	 * 
	 * @param target
	 * @return
	 * @throws Exception 
	 */
	List<TargetDto> getTargetById(Target target) throws Exception;

}
