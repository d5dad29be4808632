/*
 * MyBatis mapper for legal units. It provides a paged listing filtered by a dto and a list of
 * column query conditions, with its count, and CRUD by id. It also covers check-status updates,
 * record rows read per unit in pages or as the top entry, and name and business-code lookups
 * within an enterprise.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.BcrmLegalUnitDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmLegalUnit;
import com.brirador.entity.bcrm.BcrmLegalUnitRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmLegalUnitDao {

	public List<BcrmLegalUnitDto> selectByPage(@Param("legalUnitDto") BcrmLegalUnitDto legalUnitDto,
			@Param("page") PageInfo<BcrmLegalUnitDto> page,@Param("queryDtos")List<SysAutoColColumnDto> queryDtos);

	/**
	 * Takes the same legalUnitDto and queryDtos as selectByPage, without the page, so both must
	 * get identical filters for the total to match.
	 */
	public Long selectByPageCount(@Param("legalUnitDto") BcrmLegalUnitDto legalUnitDto,@Param("queryDtos")List<SysAutoColColumnDto> queryDtos);

	public void insert(BcrmLegalUnit bcrmLegalUnit);

	public void update(BcrmLegalUnit bcrmLegalUnit);

	public void deleteById(@Param("id") Long id);

	public BcrmLegalUnitDto selectById(@Param("id") Long id);
	
	public void deleteByIds(@Param("ids") List<Long> ids);
	
	public void checkLegalUnit(@Param("id")Long id, @Param("checkstatus")Integer checkstatus);
	
	/**
	 * The record is bound as lr, so the mapped SQL reads its fields as lr.x.
	 */
	public void instertRecord(@Param("lr")BcrmLegalUnitRecord dto);
	
	public List<BcrmLegalUnitRecord> getLegalUnitRecordByList(@Param("id")Long id, @Param("page")PageInfo<BcrmLegalUnitRecord> page);
	
	public void checkLegalUnit2(@Param("id")Long id);

	public BcrmLegalUnitRecord getLegalUnitRecordTop(@Param("id")Long id);

	// 查询法务单位名字是否有重复
	public List<BcrmLegalUnitDto> selectByName(@Param("name") String name, @Param("enterpriseId") Long enterpriseId);

	// 审批终止
	public void checkLegalUnit3(@Param("id") Long id, @Param("checkstatus") Integer checkstatus);

	// 停用法务单位
	public void stopLegalUnit(@Param("id") Long id);

	// 重命名
	public void renameLegalUnit(@Param("legalUnit") BcrmLegalUnitDto legalUnitDto);

	// 查询编码是否重复
	public List<BcrmLegalUnitDto> selectByBusinessCode(@Param("businessCode") String businessCode,
			@Param("enterpriseId") Long enterpriseId);
}
