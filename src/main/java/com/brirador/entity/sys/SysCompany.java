/*
 * Mutable serializable bean holding a company's numeric keys and its string code and names; each
 * getter and setter reads or stores the value exactly as given, nulls included, with no checks.
 */
package com.brirador.entity.sys;

import java.io.Serializable;

/**
 * <p>
 * 公司表
 * </p>
 *
 */
public class SysCompany implements Serializable {

	/**
	 * Fixed at 1, so Java serialization accepts stored instances until this value is changed.
	 */
	private static final long serialVersionUID=1L;
	private Long id;
	private Long enterpriseId;
	/**
	 * A string kept apart from the numeric id; nothing here relates the two.
	 */
	private String companyId;
	private String companyName;
	private String name;

	public  Long getId(){
		return this.id;
	}
	public  Long getEnterpriseId(){
		return this.enterpriseId;
	}
	public  String getCompanyId(){
		return this.companyId;
	}
	public  String getCompanyName(){
		return this.companyName;
	}
	public  String getName(){
		return this.name;
	}
	public void setId(Long id){
 		this.id=id;
	}
	public void setEnterpriseId(Long enterpriseId){
 		this.enterpriseId=enterpriseId;
	}
	public void setCompanyId(String companyId){
 		this.companyId=companyId;
	}
	public void setCompanyName(String companyName){
 		this.companyName=companyName;
	}
	public void setName(String name){
 		this.name=name;
	}
}
