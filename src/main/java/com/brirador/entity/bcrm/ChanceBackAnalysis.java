/*
 * Holds one failure-review record for a sales opportunity as a plain bean: every field is private
 * and reached only through its own getter and setter, with no checks or conversion in between. It
 * extends AbstractEntity and implements Serializable, so instances can be passed wherever those
 * types are expected. Identifiers for the opportunity, customer and project are Long, while
 * regionID and companyID are String. Three List<String> fields sit beside the single-valued ones.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.util.List;

/** 
* @ClassName: ChanceBackAnalysis 
* @Description: 项目失败复盘
*/
public class ChanceBackAnalysis extends AbstractEntity implements Serializable{
	
	private Long ID;
	
    private Long chanceID;
    
    private Long customerID;

    private Long projectID;

    private Long rID;
    
    private String regionID;
    
    private String companyID;
    
    /**
     * Kept as a String rather than a boolean, so any text, including null, is accepted; the
     * meaning of its values is not fixed in this class.
     */
    private String isBack;
    
    private String companyName;
    
    private String chanceName;
    
    private String propertyType;
    
    private String tenderMethod;
    
    private String contactText;
    
    /**
     * Also text rather than a boolean, so like isBack it accepts any value.
     */
    private String whetherOrganization;
    
    private String winCompany;
    
    /**
     * The amount is stored as text, so no numeric format or range is enforced here; callers
     * needing arithmetic must parse it themselves.
     */
    private String contractAmount;
    
    private String projectApproval;
    
    private String offer;
    
    private String difAnalysis;
    
    private String creditLoss;
    
    /**
     * Text rather than a number, so a score is neither validated nor bounded by this class.
     */
    private String loseScore;
    
    private String loseName;
  
    private String roleLevel;
    
    private Long    loginUserID;
    
    private Long createUserID;
    
    /**
     * One of three list fields; unlike the scalar regionID and companyID, these can carry several
     * values at once, and null means no list was set.
     */
    private List<String> organizationIdList;
    
    private List<String> locationRegionList;
    
    private List<String> chanceTypeList;


	public Long getID() {
		return ID;
	}

	/**
	 * The parameter differs from the field only in case, which is why a plain assignment without
	 * this. still reaches the field.
	 */
	public void setID(Long iD) {
		ID = iD;
	}

	public Long getChanceID() {
		return chanceID;
	}

	public void setChanceID(Long chanceID) {
		this.chanceID = chanceID;
	}

	public Long getCustomerID() {
		return customerID;
	}

	public void setCustomerID(Long customerID) {
		this.customerID = customerID;
	}

	public Long getProjectID() {
		return projectID;
	}

	public void setProjectID(Long projectID) {
		this.projectID = projectID;
	}

	/**
	 * Accessor names keep the field's lowercase r directly after get and set instead of
	 * capitalising it.
	 */
	public Long getrID() {
		return rID;
	}

	public void setrID(Long rID) {
		this.rID = rID;
	}

	public String getRegionID() {
		return regionID;
	}

	public void setRegionID(String regionID) {
		this.regionID = regionID;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getIsBack() {
		return isBack;
	}

	public void setIsBack(String isBack) {
		this.isBack = isBack;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getChanceName() {
		return chanceName;
	}

	public void setChanceName(String chanceName) {
		this.chanceName = chanceName;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public String getTenderMethod() {
		return tenderMethod;
	}

	public void setTenderMethod(String tenderMethod) {
		this.tenderMethod = tenderMethod;
	}

	public String getContactText() {
		return contactText;
	}

	public void setContactText(String contactText) {
		this.contactText = contactText;
	}

	public String getWhetherOrganization() {
		return whetherOrganization;
	}

	public void setWhetherOrganization(String whetherOrganization) {
		this.whetherOrganization = whetherOrganization;
	}

	public String getWinCompany() {
		return winCompany;
	}

	public void setWinCompany(String winCompany) {
		this.winCompany = winCompany;
	}

	public String getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(String contractAmount) {
		this.contractAmount = contractAmount;
	}

	public String getProjectApproval() {
		return projectApproval;
	}

	public void setProjectApproval(String projectApproval) {
		this.projectApproval = projectApproval;
	}

	public String getOffer() {
		return offer;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}

	public String getDifAnalysis() {
		return difAnalysis;
	}

	public void setDifAnalysis(String difAnalysis) {
		this.difAnalysis = difAnalysis;
	}

	public String getCreditLoss() {
		return creditLoss;
	}

	public void setCreditLoss(String creditLoss) {
		this.creditLoss = creditLoss;
	}

	public String getLoseScore() {
		return loseScore;
	}

	public void setLoseScore(String loseScore) {
		this.loseScore = loseScore;
	}

	public String getLoseName() {
		return loseName;
	}

	public void setLoseName(String loseName) {
		this.loseName = loseName;
	}

	public Long getCreateUserID() {
		return createUserID;
	}

	public void setCreateUserID(Long createUserID) {
		this.createUserID = createUserID;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public Long getLoginUserID() {
		return loginUserID;
	}

	public void setLoginUserID(Long loginUserID) {
		this.loginUserID = loginUserID;
	}

	public List<String> getOrganizationIdList() {
		return organizationIdList;
	}

	/**
	 * Stores the caller's list reference as is, with no copy, so later changes to that list are
	 * visible through getOrganizationIdList; the other two list setters behave the same way.
	 */
	public void setOrganizationIdList(List<String> organizationIdList) {
		this.organizationIdList = organizationIdList;
	}

	public List<String> getLocationRegionList() {
		return locationRegionList;
	}

	public void setLocationRegionList(List<String> locationRegionList) {
		this.locationRegionList = locationRegionList;
	}

	public List<String> getChanceTypeList() {
		return chanceTypeList;
	}

	public void setChanceTypeList(List<String> chanceTypeList) {
		this.chanceTypeList = chanceTypeList;
	}

    

}
