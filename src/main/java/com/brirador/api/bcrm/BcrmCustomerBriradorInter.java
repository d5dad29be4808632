/*
 * Declares the customer service: create, update and delete customers, paged and filtered queries,
 * and duplicate checks by name, phone, address or other fields. It also covers status and
 * check-status changes, blacklisting, merging, and pushing customers to a data center. Phone,
 * address and name lookups are scoped by an orgId. Compared with BcrmCustomerInter, it adds
 * getCustomerMsgListByPage and insertSupplier and has no batchUpdateCenter.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerAndSupplierInfo;
import com.brirador.entity.bcrm.CustomerBlackRecord;
import com.brirador.entity.bcrm.CustomerPublicChange;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;
import java.util.Map;

public interface BcrmCustomerBriradorInter {

	public Message addCustomer(CustomerDto customerDto, RequestContent requestContent);
	
	/**
	 * Ids arrive as a String array, so callers holding Long ids must convert them first.
	 */
	Message deleteCustomer(String[] ids);
	
	Message updateCustomer(CustomerDto customerDto, RequestContent requestContent);
	
	/**
	 * Besides the filter and page, it takes isCustomerSeas, a user id and a list of
	 * SysAutoColColumnDto, all passed through for the implementation to shape the result.
	 */
	List<CustomerDto> getCustomer(CustomerDto customerDto, PageInfo<CustomerDto> customerPage,Integer isCustomerSeas,Long userId,List<SysAutoColColumnDto> autoCols);
	
	CustomerDto selectCustomerById(Long customerId);

	void updateCheckStatus(RequestContent requestContent);
	
	void updateCustomerManagerUser(CustomerDto customerDto);
	
	String getCustomerNameById(Long id);
	
	void updateCustomerName(Customer customer);

	public Customer getCustomerCheckStatus(Long id);

	List<Customer> selectByPhone(String phone, Long orgId);
	
	List<Customer> selectByAddress(String address, Long orgId);
	
	List<Customer> selectByCustomerName(String customerName, Long orgId);

	void updateToPublicWithId(Long customerId, CustomerPublicChange customerPublicChange);

	void updateCustomerStatus(Customer customer);
	/**
	 * 查询重名客户
	 * @param name
	 * @param orgId
	 * @return
	 */
	List<CustomerDto> customerRepeatCheckByName(String name, Long orgId);

	//根据条件以及数据权限分页查询
	List<CustomerDto> getCustomerMsgListByPage(CustomerDto params, PageInfo pageInfo);

	//保存主数据同步的客商（供应商）
	void insertSupplier(CustomerAndSupplierInfo info);

	/**
	 * 检查客户是否存在/基于所有条件
	 * @param customer
	 * @return
	 */
	int countCustomersByParams(CustomerDto customer);

	/**
	 * 移入黑名单
	 * @param customerBlackRecord
	 * @return
	 */
	Message moveToBlack(CustomerBlackRecord customerBlackRecord);

	/**
	 * 获取客户同步数据中心
	 * @param orgId
	 * @return
	 */
	Map<String, String> batchAddCenter(Long orgId);

	/**
	 * Declares a checked Exception, so callers must catch or rethrow it.
	 */
	int getCustomerCountByName(String clientName, Long orgId,Long customerId)throws Exception;

	int getCustomerCountByNameAndProperty(String clientName, Long orgId, String property, Long propertyId)throws Exception;

	//审核流程
	void updateCustomerStautsByFlow(Long customerId, Long status);
	
	//判断客户状态是否在变更
	void customerStatusChange(Long customerId);
	
	//客户-添加物业
	Message addByMdSystem(Long mdSystemId);
	
	void test();
	
	Message customerAddCenter(CustomerDto customer);

	//合并客户
	Message v10MergeCustomer(String str);
	
	//成员与组鉴权
	void customerAuthorize(RequestContent requestContent);
	
}
