/*
 * Stores one goods or service tax category: a code, a name, and who created and last changed it
 * and when, with getters and setters only and no checks.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * 商品服务税分类
 *
 */
public class ChargeGoodsTax extends AbstractEntity implements Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 *ID
	 */
	@JSONField(name = "iD")
	private Long ID;
	/**
	 * 商品服务税编号
	 */
	private String GoodsTaxNo;
	/**
	 * 商品服务税名称
	 */
	private String GoodsTaxName;

	/**
	 * 创建人
	 */
	private Long CreateUserID;
	/**
	 * 创建时间
	 */
	private Date CreateDate;
	/**
	 * 修改人
	 */
	private Long UpdateUserID;

	/**
	 * 修改时间
	 */
	private Date UpdateDate;


	/**
	 * The field is named ID, but the JSONField annotation on it sets the JSON key to iD, so JSON
	 * carries iD while Java code calls getID.
	 */
	public Long getID() {
		return ID;
	}

	/**
	 * Parameter iD differs from the field ID only in case, so the assignment needs no this.
	 */
	public void setID(Long iD) {
		ID = iD;
	}

	public String getGoodsTaxNo() {
		return GoodsTaxNo;
	}

	public void setGoodsTaxNo(String goodsTaxNo) {
		GoodsTaxNo = goodsTaxNo;
	}

	public String getGoodsTaxName() {
		return GoodsTaxName;
	}

	public void setGoodsTaxName(String goodsTaxName) {
		GoodsTaxName = goodsTaxName;
	}

	public Long getCreateUserID() {
		return CreateUserID;
	}

	public void setCreateUserID(Long createUserID) {
		CreateUserID = createUserID;
	}

	/**
	 * Unlike trackDate and createDate in the other entities, these dates carry no JSONField
	 * format, so fastjson writes them in its default date form.
	 */
	public Date getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(Date createDate) {
		CreateDate = createDate;
	}

	public Long getUpdateUserID() {
		return UpdateUserID;
	}

	public void setUpdateUserID(Long updateUserID) {
		UpdateUserID = updateUserID;
	}

	public Date getUpdateDate() {
		return UpdateDate;
	}

	public void setUpdateDate(Date updateDate) {
		UpdateDate = updateDate;
	}

	

}
