/*
 * Mapper for ContractVoucherJD rows. It covers a paged search with a count over the same search
 * DTO, single and batch inserts, updates, deletes by one id or by a list, and lookups by id, by
 * business id, or by business id together with a date.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContractVoucherJDReturnDto;
import com.brirador.dto.bcrm.ContractVoucherJDSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContractVoucherJD;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * selectByOnlyOne returns one DTO for a busID and busDate pair. MyBatis throws if the pair matches
 * more than one row and returns null if it matches none, so callers depend on the pair matching at
 * most one row.
 */
public interface ContractVoucherJDDao {

	/**
	 *通过条件分页查询
	 */
    List<ContractVoucherJDReturnDto> selectByPage(@Param("contractVoucherJDSearchDto") ContractVoucherJDSearchDto contractVoucherJDSearchDto, @Param("page") PageInfo page);
	 
	 /**
	  *通过条件查询总数
	  */
    Long selectCount(@Param("contractVoucherJDSearchDto") ContractVoucherJDSearchDto contractVoucherJDSearchDto);
	 
	 /**
      *添加
      */
	 void insert(@Param("contractVoucherJD") ContractVoucherJD contractVoucherJD);
   
   	 /**
   	  * 批量插入
   	  */
   	 public void insertAll(@Param("list")List<ContractVoucherJD> list);
	 
	 /**
      *通过ID删除
      */
	 void deleteById(@Param("id") Long id);
	 
	 /**
      *更新
      */
	 void update(@Param("contractVoucherJD") ContractVoucherJD contractVoucherJD);

	
	 /**
	  *通过id查询
	*/
     ContractVoucherJDReturnDto selectById(@Param("id") Long id);
     
     /**
	  *通过业务id查询
	  */
     ContractVoucherJDReturnDto selectByBusinessID(@Param("id") Long id);
     
     /**
	  *通过业务id和分期时间查询
	  */
     ContractVoucherJDReturnDto selectByOnlyOne(@Param("busID") Long busId, @Param("busDate") Date tranfrerDate);
     
     /**
      *通过Ids删除
      */
	void deleteByIds(@Param("ids") List<Long> ids);


}
