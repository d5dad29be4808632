package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.SalesProjectInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.SalesProjectInfo;
import com.brirador.pojo.common.Message;

import java.util.List;

/**
 * Project pool service; the list and countSaleProjectInfoList take the same DTO filter, and that
 * filter must match for page totals to agree.
 */
public interface SalesProjectInfoInter {
	/**
	 * 查询项目池列表
	 * @param salesProjectInfo 查询条件
	 * @param pageInfo
	 * @return
	 */
	public List<SalesProjectInfoDto> querySaleProjectInfoList(
			SalesProjectInfoDto salesProjectInfo, PageInfo pageInfo);


    /**
     * 查询符合条件的项目条数
     * @param salesProjectInfo
     * @return
     */
    public Long countSaleProjectInfoList(SalesProjectInfoDto salesProjectInfo);

	/**
	 * 查询项目详细
	 * @param salesProjectInfo
	 * @return
	 */
	public SalesProjectInfoDto querySaleProjectInfo(
			SalesProjectInfoDto salesProjectInfo);
	/**
	 * 删除项目
	 * @param ids
	 * @return
	 */
	public Message delteSaleProjectInfo(List<Long> ids);
	
	/**
	 * 新增项目
	 * @param salesProjectInfo
	 * @return
	 */
	public Message addSaleProjectInfo(SalesProjectInfo salesProjectInfo);
	
	/**
	 * 编辑项目
	 * @param salesProjectInfo
	 * @return
	 */
	public Message editSaleProjectInfo(SalesProjectInfo salesProjectInfo);
}
