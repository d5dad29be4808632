package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.PurveyCompanyCenterReturnDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.PurveyCompanyCenter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 集团中心-供应商调查Dao接口
 */
public interface PurveyCompanyCenterDao {

	/**
	 * 根据条件查询 供应商中心调查信息
	 *
	 * @param purveyCompanyCenterDto
	 * @param page
	 * @return
	 */
	List<PurveyCompanyCenterReturnDto> selectByPage(@Param("purveyCompanyCenterDto")PurveyCompanyCenterReturnDto purveyCompanyCenterDto,
													@Param("page") PageInfo page);

	/**
	 * 根据条件查询供应商中心调查信息总数
	 *
	 * @param purveyCompanyCenterDto
	 *      供应商中心调查信息实体查询类
	 * @return
	 *      供应商中心调查信息总数
	 */
	Long selectCount(@Param("purveyCompanyCenterDto")PurveyCompanyCenterReturnDto purveyCompanyCenterDto);

	/**
	 * 新增一个供应商中心调查信息信息
	 *
	 * @param purveyCompanyCenter
	 *      供应商中心调查信息信息
	 */
	void insert(@Param("purveyCompanyCenter") PurveyCompanyCenter purveyCompanyCenter);

	/**
	 * 删除一个供应商中心调查信息信息
	 *
	 * @param id
	 *      供应商中心调查信息信息ID
	 */
	void deleteById(@Param("id")  Long id);

	/**
	 * 根据Id查找一个供应商中心调查信息信息信息
	 *
	 * @param id
	 *      供应商中心调查信息信息ID
	 * @return
	 */
	PurveyCompanyCenterReturnDto selectById(@Param("id")  Long id);

	/**
	 * 根据部门ID，供应商ID查找一个供应商中心调查信息信息信息
	 *
	 * @param supplierID
	 *      供应商ID
	 * @param departID
	 *      供应商调查部门ID
	 * @return
	 */
	PurveyCompanyCenterReturnDto selectBySupplierIDAndDepartID(@Param("supplierID") Long supplierID,@Param("departID") String departID);

	/**
	 * 根据供应商ID查询其对应的部门名称
	 *
	 * @param supplierID
	 *      供应商ID
	 * @return
	 */
	List<String> selectByDepartmentNameBySupplierID(@Param("supplierID") Long supplierID);
}
