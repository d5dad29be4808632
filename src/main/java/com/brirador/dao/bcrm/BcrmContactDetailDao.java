/*
 * Declares the MyBatis mapper for customer contacts: insert, full or selective update, deletes by
 * id, by customer or by ids to keep, lookups by customer or contact id, paged searches each with a
 * count, and four duplicate checks that count matches on one contact field.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ContactDetailDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ContactDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmContactDetailDao {

	void insert(ContactDetail contactDetail);

	void update(ContactDetail contactDetail);

	void updateSelective(ContactDetail contactDetail);

	/**
	 * 删除客户不存在的联系人
	 *
	 * @param ids
	 * @param customerId
	 */
	void deleteByExistIds(@Param("ids") List<Long> ids, @Param("customerId") Long customerId);

	/**
	 * 删除客户所有联系人
	 *
	 * @param customerId
	 */
    void deleteAllByCustomerId(Long customerId);

    List<ContactDetail> selectByCustomerId(Long customerId);

	/**
	 * 按联系人ID-获取联系人
	 *
	 * @param id
	 * @return
	 */
	List<ContactDetailDto> selectById(Long id);

	/**
	 * 按联系人信息- -获取联系人
	 *
	 * @param contactDetail
	 * @param pageInfo
	 * @return
	 */
	List<ContactDetailDto> selectByPage(@Param("contactDetail") ContactDetailDto contactDetail, @Param("page") PageInfo<ContactDetailDto> pageInfo);

	/**
	 * 按联系人信息- -获取联系人数量
	 *
	 * @param contactDetail
	 * @return
	 */
	int selectByPageCount(@Param("contactDetail") ContactDetailDto contactDetail);

	void deleteById(Long id);

	/**
	 * The PageInfo here is raw, with no type argument. selectByPageByIDCount takes the same
	 * chanceID, flag and depIDs, and flag is a boxed Boolean that may arrive as null.
	 */
	List<ContactDetailDto> selectByPageByID(@Param("chanceID") Long chanceID, @Param("flag") Boolean flag, @Param("page") PageInfo pageInfo, @Param("depIDs") String depIDs);

	int selectByPageByIDCount(@Param("chanceID") Long chanceID, @Param("flag") Boolean flag, @Param("depIDs") String depIDs);

	/**
	 * 查询手机号码是否重复
	 * @param mobile
	 * @return
	 */
	int selectCountByContactMobile(@Param("contactMobile") String mobile);
	/**
	 * 查询微信是否重复
	 * @param wechat
	 * @return
	 */
	int selectCountByContactWechat(@Param("contactWechat") String wechat);
	/**
	 * 查询QQ是否重复
	 * @param qq
	 * @return
	 */
	int selectCountByContactQQ(@Param("contactQQ") String qq);
	/**
	 * 查询电话是否重复
	 * @param contactPhone
	 * @return
	 */
	int selectCountByContactPhone(@Param("contactPhone") String contactPhone);

    List<ContactDetail> selectAllContactDetail(Long customerId);

	/**
	 * The argument enterpriseID is bound as enterpriseId. getContactDetailCountByOut receives the
	 * same four arguments, pageNum and pageSize included.
	 */
	List<ContactDetail> getContactDetailByOut(@Param("enterpriseId") Long enterpriseID, @Param("customerId") Long customerId, @Param("pageNum") Long pageNum, @Param("pageSize") Long pageSize);

	Long getContactDetailCountByOut(@Param("enterpriseId") Long enterpriseID, @Param("customerId") Long customerId, @Param("pageNum") Long pageNum, @Param("pageSize") Long pageSize);

    /**
     * The customer id list is bound as customerIds together with an enterprise id. MyBatis returns
     * an empty list, not null, when no rows match.
     */
    List<ContactDetail> selectContactDetailByCustomerIds(@Param("customerIds") List<Long> customerIds, @Param("enterpriseId") Long enterpriseId);
}
