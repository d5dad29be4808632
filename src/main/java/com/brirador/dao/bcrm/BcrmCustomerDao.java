/*
 * MyBatis mapper for customer records plus a few supplier and department lookups: each method is
 * bound by name to a mapped statement, and the @Param names are the keys that statement reads.
 * Paged lists are generally paired with a count method over the same filter arguments, so a caller
 * builds one page and its total from two calls that must receive matching filters. Dynamic column
 * lists and table names travel as arguments next to the filter object. A single unannotated entity
 * argument exposes its properties to the statement directly.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.PurveyCompanyV10;
import com.brirador.entity.sys.SysUser;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmCustomerDao {
	/**
	 * MyBatis reports the affected-row count as this long; it is not a generated key.
	 */
	long insert(Customer customer);
	/**
	 * Takes the same argument as insert but returns the row count as an int.
	 */
	int insert111(Customer customer);
	/**
	 * This and the next three updates each take one Customer and return nothing, so a caller
	 * cannot tell from the result whether any row changed.
	 */
	void update(Customer customer);
	void updateOpenSeaPool(Customer customer);
	void updateSelective(Customer customer);
	void updateCustomerName(Customer customer);
	/**
	 * Binds the id under customerId; it returns null when no row matches and fails if the
	 * statement yields more than one row, as single-object MyBatis selects do.
	 */
	CustomerDto selectById(@Param("customerId")Long customerId);
	/**
	 * 根据id删数据
	 * 
	 * @param id 客户id
	 * @return 删除行数
	 */
	int deleteById(Long id);
	/**
	 * 根据id查名称
	 *
	 * @param id 父级id
	 */
	List<String> selectCustomerNameById(Long id);
	/**
	 * The filter, manager id list, paging, dynamic columns and table name are all bound by key;
	 * the count below takes the identical set, so both must get the same arguments for the total
	 * to match the page.
	 */
	List<CustomerDto> selectCustomersByParams(
			@Param("customer") CustomerDto customerDto,
			@Param("managerUserIds") List<Long> managerUserIds,
			@Param("pageInfo") PageInfo pageInfo,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic,
			@Param("tableName") String tableName);
	/**
	 * Receives the paging object too, under the same keys as the list above, and returns the total
	 * as a Long.
	 */
	Long selectCustomersCountByParams(
			@Param("customer") CustomerDto customerDto,
			@Param("managerUserIds") List<Long> managerUserIds,
			@Param("pageInfo") PageInfo pageInfo,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic,
			@Param("tableName") String tableName);
	/**公海池**/
	List<CustomerDto> selectPublicCustomerByPage(
			@Param("customer") CustomerDto customerDto,
			@Param("page") PageInfo pageInfo,
			@Param("managerUserId") Long managerUserId,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);


	/**
	 * Count partner of the public-pool page query above, taking the same four keys including page.
	 */
	Long selectPublicCustomerCountByPage(
			@Param("customer") CustomerDto customerDto,
			@Param("page") PageInfo pageInfo,
			@Param("managerUserId") Long managerUserId,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);

	/**
	 * Count for selectByPage below; the manager list is bound under managerUserIds although the
	 * Java parameter is named managerUserId.
	 */
	Long selectCountByPage(
			@Param("customer") CustomerDto customerDto,
			@Param("page") PageInfo pageInfo,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic,
			@Param("managerUserIds") List<Long> managerUserId);
			
	/**
	 * The statement reads the manager list under managerUserIds, the same key the count above
	 * uses.
	 */
	List<CustomerDto> selectByPage(
			@Param("customer") CustomerDto customerDto,
			@Param("page") PageInfo pageInfo,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic,
			@Param("managerUserIds") List<Long> managerUserId
	);
	
	//我关注的客户分页
	List<CustomerDto> selectByPageMyCare(
			@Param("customer") CustomerDto customerDto,
			@Param("curManagerUser") List<SysUser> curManagerUser,
			@Param("page") PageInfo pageInfo,
			@Param("isCare") Integer isCare,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic
	);
	
	//我关注的客户分页count
	Long selectCountByPageMyCare(
			@Param("customer") CustomerDto customerDto,
			@Param("curManagerUser") List<SysUser> curManagerUser,
			@Param("page") PageInfo pageInfo,
			@Param("isCare") Integer isCare,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic
	);
	
	//客户审核
	void updateCheckStatus(Customer customer);
	//根据客户id查询审核状态
	List<Customer> selectCustomerCheckStatusById(Long customerId);

	//更新公海申请中状态
	void updatePublicApply(@Param("id")Long customerId, @Param("status")Integer applyItem);

	/**
	 * Unlike the other customer updates, this one takes a CustomerDto.
	 */
	void updateManagerUser(CustomerDto customer);
	/**更新pool标记、客户名称、转公海时间**/
	void updateToPublicWithId(@Param("id")Long id);
	//客户查重 -根据名称查询
	List<CustomerDto> customerRepeatCheckByName(
			@Param("customerName") String customerName,
			@Param("enterpriseId") Long enterpriseId ) ;
	//审批拒绝包含我的客户的查重
	int countCustomersByCheckStatus(
			@Param("customer") CustomerDto customer);
	/**
	 * These three lookups each scope one value by enterpriseId and return a list, so several
	 * matches come back as several rows and no match as an empty list.
	 */
	List<Customer> selectByPhone(@Param("phone") String phone, @Param("enterpriseId") Long enterpriseId);
	List<Customer> selectByAddress(@Param("address") String address, @Param("enterpriseId") Long enterpriseId);
	List<Customer> selectByCustomerName(@Param("customerName") String customerName, @Param("enterpriseId") Long enterpriseId);
	/**调整到黑名单**/
	void moveInBlack(@Param("customerId")long customerId);
	/**移出黑名单**/
	void moveOutBlack(@Param("customerId")long customerId);
	
	/**通过 enterpriseId 获取未推送客户中心的数据**/
	List<Customer> selectCustomerByNoSendCenter(Long enterpriseId);

	/**通过回调修改完整客户信息checkStatus**/
	void updateCheckStatusToSubmit(Customer customer);
	/**校验客户名称有无权限**/
	int countByName(@Param("name")String name, @Param("id")Long id, @Param("enterpriseId")Long enterpriseId);
	/**
	 * Same check as countByName with a customerProperty value added; id and enterpriseId keep
	 * their keys.
	 */
	int countByNameAndProperty(@Param("name")String name, @Param("customerProperty") String customerProperty,@Param("id")Long id, @Param("enterpriseId")Long enterpriseId);
	/**
	 * Public-pool count with no page argument and an explicit enterpriseId; it returns int, unlike
	 * the Long count above.
	 */
	int selectPublicCustomerByPageCount(
			@Param("customer") CustomerDto customerDto,
			@Param("managerUserId") Long managerUserId,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic,
			@Param("enterpriseId") Long enterpriseId);

	/**
	 * Count that takes only the filter and dynamic columns, returned as a boxed Integer.
	 */
	Integer selectByPageCount(
			@Param("customer") CustomerDto customerDto,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);

	/**
	 * Returns plain Customer rows rather than CustomerDto, paired with the int count below over
	 * the same two filter keys.
	 */
	List<Customer> selectByUnderLingsPage(
			@Param("customer") CustomerDto customerDto,
			@Param("page") PageInfo pageInfo,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);

	/**
	 * Must receive the same filter and dynamic columns as the page query above for the total to
	 * match.
	 */
	int selectByUnderLingsPageCount(
			@Param("customer") CustomerDto customerDto,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);

	/**全部客户分页**/
	List<Customer> selectAllByPage(
			@Param("customer") CustomerDto customerDto,
			@Param("page") PageInfo pageInfo,
			@Param("isCare") Integer isCare,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);


	/**
	 * Count for selectAllByPage with the same customer, isCare and dynamic keys but no page.
	 */
	int selectAllByPageCount(
			@Param("customer") CustomerDto customerDto,
			@Param("isCare") Integer isCare,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);


	/**
	 * An int count for the my-care page with its keys except page; selectCountByPageMyCare above
	 * returns Long and also takes page.
	 */
	int selectByPageMyCareCount(
			@Param("customer") CustomerDto customerDto,
			@Param("curManagerUser") List<SysUser> curManagerUser,
			@Param("isCare") Integer isCare,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);

	/**
	 * The statement reads the single unannotated Long directly; the result is a list, empty when
	 * no row has that id.
	 */
	List<Customer> selectCustomerDelStatusByID(Long id);

	/**
	 * The day is passed as a String, not a Date, so the caller decides its format.
	 */
	void updateToPublic(@Param("today")String today);
	/**
	 * Reads the same String day key as updateToPublic, narrowed by manager and enterprise.
	 */
	List<Customer> selectPublicCustomer(@Param("today")String today,  @Param("managerUserId")Long managerUserId, @Param("enterpriseId")Long enterpriseId);

	/**
	 * Writes the given number, supplied ready-made by the caller, onto the customer with that id.
	 */
	void updateCustomerNo(@Param("no")String no,@Param("id")Long id);

	/**
	 * Stores both the department id and its name, so the caller must supply a matching pair.
	 */
	void updateDepartment(@Param("id")Long id, @Param("departmentID")Long departmentID, @Param("departmentName")String departmentName);

	/**客户转换前查重**/
	int countCustomersByParams(
			@Param("customer") CustomerDto customer,
			@Param("managerUserIds") List<Long> managerUserIds,
			@Param("dynamic") List<SysAutoColColumnDto> dynamic);

	/**
	 * Filters by a start and end Date instead of manager ids; the count below takes the same keys
	 * minus pageInfo.
	 */
	List<CustomerDto> selectCustomersByParamsSpecial(
			@Param("customer") CustomerDto customerDto,
			@Param("pageInfo") PageInfo pageInfo,
			@Param("tableName") String tableName,
			@Param("startDate") Date startDate,
			@Param("endDate") Date endDate);
	Long selectCountByParamsSpecial(
			@Param("customer") CustomerDto customerDto,
			@Param("tableName") String tableName,
			@Param("startDate") Date startDate,
			@Param("endDate") Date endDate);

	/**
	 * 根据名称获取客户信息
	 * @param customerName 客户名称
	 * @param enterpriseId 企业id
	 * @return 重复数据
	 */
	Customer selectCustomerByName(@Param("customerName") String customerName,@Param("enterpriseId") Long enterpriseId);

	/**
	 * 根据客户ID拼接字符串获取重复数据
	 * @param ids 客户ID拼接字符串
	 * @param enterpriseId 企业id
	 * @return 重复数据
	 */
	List<Long> selectCustomerIDByCompanyIDs(@Param("ids")String ids, @Param("enterpriseId")Long enterpriseId);

	/**
	 * 根据客户ID临时表获取重复数据
	 * @param tableName 临时表名
	 * @param enterpriseId 企业id
	 * @return 重复数据
	 */
	List<Long> selectCustomerIdByCompanyIdTable(@Param("tableName")String tableName,@Param("enterpriseId")Long enterpriseId);

	/**
	 * 根据tax_code查询
	 * @param taxCode
	 * @return
	 */
	List<Customer> selectByTaxCode(@Param("taxCode") String taxCode);

	/**
	 * 根据客户中心ID查询客户
	 * @param crmId
	 * @param enterpriseId
	 * @return
	 */
	List<Customer> selectByCrmCustomerId(@Param("crmId") String crmId,@Param("enterpriseId") Long enterpriseId);

	/**
	 * Unlike the other paged lists, it binds the filter under params, and person is a primitive
	 * int, so it cannot be null.
	 */
	List<CustomerDto> getCustomerMsgListByPage(@Param("params") CustomerDto customerDto, @Param("pageInfo") PageInfo pageInfo,
											   @Param("tableName") String tableName, @Param("person") int person);

	/**
	 * 根据合同流程获取客户
	 *
	 * @param taskID 流程任务id
	 * @return 客户数据
	 */
	Customer selectByFlowContractID(@Param("taskID")Long taskID, @Param("bpmDB")String bpmDB, @Param("enterpriseId")Long enterpriseId);

	/**
	 * 根据客户名称查询未关联V1.0供应商的未删除客户
	 *
	 * @param name 客户名称
	 * @return 客户数据
	 */
	List<Customer> selectCustomerNotLink(String name, Long enterpriseId);

	 /**
      * 根据统一社会信用代码、组织机构代码查询供应商
      * @param snCode
      * @return
      */
	 PurveyCompanyV10 selectSupplierBySnCode(@Param("snCode") String snCode);

	 /**
      * 根据统一社会信用代码、组织机构代码查询重复客户
      * @param snCode
      * @return
      */
	 CustomerDto selectCustomerBySnCode(@Param("snCode") String snCode);

	/**
	 * 根据名称获取供应商分类ID
	 */
	Long getSupplierTypeByName_V10(@Param("name") String name);

	/**
	 * 修改供应商V1.0数据
	 *
	 * @param  supplier 供应商数据
	 */
	void updateSupplier_V10(@Param("supplier") PurveyCompanyV10  supplier);

	/**
	 * 新增供应商V1.0数据
	 *
	 * @param   supplier 供应商数据
	 */
	void insertSupplier_V10(@Param("supplier") PurveyCompanyV10  supplier);

	/**
	 * 根据机构名称获取部门ID
	 */
	Long getDeptIdByName_V10(@Param("name") String name);
	/**
	 * Takes name, phone, address and certificate as separate keys with the id and enterpriseId;
	 * the list result lets several matching customers come back at once.
	 */
	List<Customer> checkCustomer(
			@Param("customerName")String customerName,
			@Param("customerPhone")String customerPhone,
			@Param("customerAddress")String customerAddress,
			@Param("certificate")String certificate,
			@Param("id")Long id ,
			@Param("enterpriseId")Long enterpriseId
	);

	/*************************本周计划begin*************************/
	/**
	 * 本周计划客户信息
	 * @param enterpriseId
	 * @param locationRegion
	 * @param customerName
	 * @param managerUserName
	 * @param lastTrackDateStart
	 * @param lastTrackDateEnd
	 * @param locationRegionList
	 * @return
	 */
	List<CustomerDto> thisWeekPlanCustomer(@Param("enterpriseId") Long enterpriseId,
										   @Param("locationRegion") String locationRegion,
										   @Param("customerName") String customerName,
										   @Param("managerUserName") String managerUserName,
										   @Param("LastTrackDateStart") String lastTrackDateStart,
										   @Param("LastTrackDateEnd") String lastTrackDateEnd,
										   @Param("locationRegionList")List<String> locationRegionList);
	/**
	 * 更新负责人
	 * @param ownerId 负责人ID
	 * @param mergedOwnerId 合并后负责人ID
	 */
	void updateCustomerOwnerId(@Param("ownerId")Long ownerId, @Param("mergedOwnerId")Long mergedOwnerId);

	/**
	 * 根据负责人ID获取客户
	 * @param ownerId 负责人ID
	 */
	List<CustomerDto> selectByOwnerId(@Param("ownerId") Long ownerId);
	/**************************本周计划end*************************/

	/**
	 * 根据id列表获取客户
	 * @param idList
	 * @return java.util.List<com.brirador.entity.bcrm.Customer>
	 **/
	List<Customer> getByIdList(@Param("idList") List<Long> idList);
	
    /**
     * @Description 根据id列表获取客户（已推送）
     * @param idList
     * @return
     */
    List<Customer> selectPushedByIdList(@Param("idList")List<Long> idList);
    
    /**
     * @Description 根据负责人ID列表获取客户列表
     * @param ownerIdList
     * @return
     */
    List<Customer> selectCustomerByOwnerIds(@Param("ownerIdList") List<Long> ownerIdList);
}
