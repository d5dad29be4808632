/*
 * Describes one node of a contract catalog tree. parentID points to the node above, layerID holds
 * its level and orderID its sequence number, while the ancestor fields carry the chain above it as
 * single strings. All access goes through hand-written getters and setters that store values as
 * given, nulls included, with no checks.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/**
 * 合同目录
 */
public class ContractCatalog  extends AbstractEntity implements Serializable{
	
	/**
	 * The field is named iD, but its accessors are getID and setID, so bean-based mapping sees the
	 * property as ID rather than iD.
	 */
	private Long iD ;	//	ID			
	private String code; //编码			
	private String name;//名称			
	private Long parentID;//上级ID	
	private Integer orderID;//序号	
	private Integer layerID;//层级	
	/**
	 * Ancestor IDs and names are plain strings, not lists, and nothing here keeps them consistent
	 * with parentID or layerID, so callers that move a node must update all of them together.
	 */
	private String ancestorID;//前辈ID	
	private String ancestorName;//前辈名称	
	private String contractIDRule;//编码规则	
	private String remark;//描述	
	public Long getID() {
		return iD;
	}
	public void setID(Long iD) {
		this.iD = iD;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getParentID() {
		return parentID;
	}
	public void setParentID(Long parentID) {
		this.parentID = parentID;
	}
	public Integer getOrderID() {
		return orderID;
	}
	public void setOrderID(Integer orderID) {
		this.orderID = orderID;
	}
	public Integer getLayerID() {
		return layerID;
	}
	public void setLayerID(Integer layerID) {
		this.layerID = layerID;
	}
	public String getAncestorID() {
		return ancestorID;
	}
	public void setAncestorID(String ancestorID) {
		this.ancestorID = ancestorID;
	}
	public String getAncestorName() {
		return ancestorName;
	}
	public void setAncestorName(String ancestorName) {
		this.ancestorName = ancestorName;
	}
	public String getContractIDRule() {
		return contractIDRule;
	}
	public void setContractIDRule(String contractIDRule) {
		this.contractIDRule = contractIDRule;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
}
