package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ContactDetailDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContactDetail;

import java.util.List;

/**
 * Service contract for customer contact details. The getCountBy methods count existing records
 * that share a contact channel value.
 */
public interface BcrmContactDetailInter {
	/**
	 * Adds one contact detail record.
	 */
	void addContactDetail(ContactDetail dto);
	/**
	 * Updates an existing contact detail record.
	 */
	void updateContactDetail(ContactDetail dto);
	/**
	 * Deletes the customer's contact details according to the supplied existIds list.
	 */
	void deleteContactDetailByExistIds(List<Long> existIds, Long customerId);
	/**
	 * Removes every contact detail belonging to the customer.
	 */
	void deleteAllContactDetailByCustomerId(Long customerId);
	/**
	 * Returns the entity list for one customer; getContactDetailById returns DTOs.
	 */
	List<ContactDetail> getContactDetailByCustomerId(Long customerId);
	/**
	 * Returns a list even though it looks up a single id.
	 */
	List<ContactDetailDto> getContactDetailById(Long id);
	/**
	 * Paged query; the results come back in the returned PageInfo.
	 */
	PageInfo<ContactDetailDto> getContactDetailByPage(ContactDetailDto dto, PageInfo<ContactDetailDto> pageInfo);
	/**
	 * Deletes one contact detail by id.
	 */
	void deleteContactDetail(Long id);
	/**
	 * These count methods return an int total of records matching the given value for each
	 * channel.
	 */
	int getCountByContactMobile(String contactMobile);
	int getCountByContactWechat(String contactWechat);
	int getCountByContactQq(String contactQQ);
	int getCountByContactPhone(String landLineNum);
	
	/***
	 * @Title: getContactDetailByPageByID
	 * @Description: 根据用户id分页查询联系人明细
	 * @param EmployeeID
	 * @param pageInfo
	 * @param OccurtypeId
	 */
	PageInfo getContactDetailByPageByID(Long EmployeeID, PageInfo pageInfo, Long OccurtypeId);
	
	/**
	 * getContactDetailByOut
	 * @param employeeId
	 * @param orgid
	 * @param empLevel
	 * @param key
	 * @return
	 */
	List<ContactDetail> getContactDetailByOut(Long employeeId, Long orgid, Long empLevel,
			Long key);
	/**
	 * getContactDetailCountByOut
	 * @param employeeId
	 * @param orgid
	 * @param empLevel
	 * @param key
	 * @return
	 */
	Long getContactDetailCountByOut(Long employeeId, Long orgid, Long empLevel,
			Long key);
}
