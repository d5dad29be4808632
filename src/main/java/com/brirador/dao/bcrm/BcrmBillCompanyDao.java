/*
 * Access to BcrmBillCompany rows: the paged list and its count share a filter object and a
 * filterFlag, a plain list covers one enterprise, and deletion is by code within an enterprise.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmBillCompany;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmBillCompanyDao {
	
	List<BcrmBillCompany> selectByPage(@Param("param")BcrmBillCompany dto,@Param("pageInfo") PageInfo page,
			@Param("filterFlag") String filterFlag);

	Long selectCountByPage(@Param("param")BcrmBillCompany dto, @Param("filterFlag") String filterFlag);

	List<BcrmBillCompany> select(@Param("enterpriseId")Long enterpriseId);

	void update(@Param("param")BcrmBillCompany dto);

	void insert(@Param("param")BcrmBillCompany dto);

	void deleteByCode(@Param("code")String code,@Param("enterpriseId")Long enterpriseId);
}
