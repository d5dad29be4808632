/*
 * MyBatis mapper for price-control configurations. It covers a paged listing with count, CRUD on
 * the configuration, its per-resource-category rows, and the set of project ids linked to it, each
 * scoped by enterprise where an enterpriseId is taken.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmPriceControlConfDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmPriceControlConf;
import com.brirador.entity.bcrm.PriceControlConfResource;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BcrmPriceControlConfDao {

	public List<BcrmPriceControlConfDto> selectPriceControlConfByPage(@Param("conf") BcrmPriceControlConfDto conf,@Param("page") PageInfo<BcrmPriceControlConfDto> pageInfo);

	public Long selectPriceControlConfCount(@Param("conf") BcrmPriceControlConfDto conf,@Param("page") PageInfo<BcrmPriceControlConfDto> pageInfo);

	/**
	 * The dto is bound as conf, so the SQL reads conf.x, while updateByPrimaryKeySelective takes
	 * an unbound entity whose properties are read directly.
	 */
	public void insert(@Param("conf") BcrmPriceControlConfDto bcrmPriceControlConfDto);

	public int deleteByPrimaryKey(@Param("id") Long id);

	public BcrmPriceControlConfDto selectByPrimaryKey(@Param("id") Long id);

	public int updateByPrimaryKeySelective(BcrmPriceControlConf bcrmPriceControlConf);

	public void insertConfResource(PriceControlConfResource cr);

	public void updateConfResource(PriceControlConfResource cr);

	/**
	 * A list of ids is bound under the name confId, so the SQL iterates over confId even though it
	 * is not a single configuration id.
	 */
	public void deleteConfResource(@Param("confId") List<Long> ids);

	public void deleteProjectByConfId(@Param("confId") Long confId);

	/**
	 * Writes the projectIds list against one confId and enterpriseId; deleteProjectByConfId
	 * removes by that same confId.
	 */
	public void insertProjectInfo(@Param("enterpriseId") Long enterpriseId,@Param("confId") Long confId,
             @Param("projectIds") List<Long> projectIds);

	public List<PriceControlConfResource> getPriceControlConfResourcesListById(@Param("confId") Long confId,@Param("enterpriseId") Long enterpriseId);

	public PriceControlConfResource selectConfResourceById(Long id);

	public PriceControlConfResource selectConfResourceByResourceCategoryId(@Param("resourcesCategoryId") Long resourcesCategoryId,
			@Param("confId") Long confId, @Param("enterpriseId") Long enterpriseId);

	/**
	 * 确认是否重复配置该项目资源的价格上下限
	 * 
	 * @return
	 */
	public Long selectControlConfIdByProjectId(@Param("projectId") Long projectId,
			@Param("enterpriseId") Long enterpriseId);

	/**
	 * 根据基础资料查询包月车位的值
	 * 
	 * @return
	 */
	public Map<String, Object> getPriceControlConfCheckResourcesList(@Param("conf") BcrmPriceControlConfDto conf,
			@Param("cr") PriceControlConfResource cr);

	/**
	 * 查询名称重复的项目
	 * 
	 * @param id
	 * @param projectId
	 * @param enterpriseId
	 * @return
	 */
	public List<Long> getRepetitiveProject(@Param("id") Long id, @Param("projectId") String projectId,
			@Param("enterpriseId") Long enterpriseId);
}
