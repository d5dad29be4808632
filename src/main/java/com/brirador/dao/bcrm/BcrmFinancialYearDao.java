/*
 * MyBatis mapper for financial years: a paged listing with a count, lookups by id, name or date,
 * insert, selective update, and a delete by a list of ids that also takes the modifying user.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmFinancialYear;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmFinancialYearDao {

	// 查询列表
	public List<BcrmFinancialYear> selectFinancialYearByPage(@Param("record") BcrmFinancialYear record,
			@Param("page") PageInfo<BcrmFinancialYear> page);

	// 查询总数
	Long selectFinancialYearCount(@Param("record") BcrmFinancialYear record,
			@Param("page") PageInfo<BcrmFinancialYear> page);

	// 根据id查询某个实体
	public BcrmFinancialYear getFinancialYearById(@Param("id") Long id);

	// 根据财务年度名称查询某个实体
	public BcrmFinancialYear getFinancialYearByName(@Param("name") String name);

	/**
	 * The date goes in as a String, so its format has to match what the mapped SQL compares it
	 * with.
	 */
	public BcrmFinancialYear getFinancialYearByDate(@Param("date") String date);

	public void insert(BcrmFinancialYear bcrmFinancialYear);

	public void updateSelective(@Param("record") BcrmFinancialYear record);

	/**
	 * The Java names modifyId and modifyName reach the SQL as userId and userName.
	 */
	public void deleteByIds(@Param("ids") List<Long> ids, @Param("userId") Long modifyId,
			@Param("userName") String modifyName);

	/**
	 * @Title 查询目前可用年度 
	 */
	public BcrmFinancialYear getFinancialYear();

}
