/*
 * Extends the delivery entity with output-only fields, mostly display text such as user, status,
 * stage, type, company and project names, plus a block of Z-suffixed values and two _all values.
 * All of them are String except two Long user IDs. Each field is reached only through its own
 * plain getter and setter, with no conversion, defaulting or checks. So every added value is null
 * until some caller sets it, and it comes back exactly as stored. Because the class extends the
 * entity, one instance carries both the stored columns and these companion labels.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverInfo;

public class ProjectDeliverInfoReturnDto extends ProjectDeliverInfo {
    /**
     * The check, delete, update and create user names are plain labels. Nothing here derives them
     * from any ID, so each stays null unless the code building the result sets it.
     */
    private String checkuserName;
    private String deleteuserName;
    private String updateuserName;
    private String createuserName;
    /**
     * Status, stage, type, standard and property-type names are display text only. Setting one
     * touches no other field, so a label can disagree with the value it describes if only one is
     * updated.
     */
    private String deliverStatusName;
    private String deliverStageName;
    private String deliverTypeName;
    private String deliverStandardName;
    private String propertyTypeName;
    private String propertyTypeZ;

    /**
     * These Z-suffixed fields, and propertyTypeZ above, are all text even where the names suggest
     * prices, counts or areas. Any formatting or rounding is whatever the setter received. Summing
     * or sorting them as numbers needs parsing first, and a null or non-numeric string would fail
     * there.
     */
    private String propertyTypeNameZ;
    private String prePropertyPrice1Z;
    private String prePropertyPrice2Z;
    private String prePropertyPrice3Z;
    private String energyPriceZ;
    private String serviceNumZ;
    private String takeNumZ;

    private String takeAreaZ;
    private String stayNumZ;
    private String chargeAreaZ;
    private String monthServicePriceZ;
    private String yearServicePriceZ;
    private String contractName;
    private String customerName;
    private String projectName;
    private String checkStatusName;
    /**
     * companyID is a separate String from ProjectCompanyID below. The two are never reconciled
     * here, so one result can carry different values in each.
     */
    private String companyID; //金蝶的companyID
    /**
     * ProjectCompanyID and ProjectCompanyName start with a capital letter, but JavaBeans
     * introspection names properties from the accessors, giving projectCompanyID and
     * projectCompanyName. Tooling that binds by field name would see the capitalized form instead.
     */
    private String ProjectCompanyID; //项目的companyID
    private String ProjectCompanyName; //项目的companyName
    private String companyName;
    /**
     * These two Long IDs may be null and throw if unboxed. Compare them with equals, since == on
     * Long compares objects, not values.
     */
    private Long managerAUserID;
    private Long contractCreateUserID;
    /**
     * ManageCompanyName and HouseInfoName are capitalized fields, yet their accessors yield the
     * bean properties manageCompanyName and houseInfoName.
     */
    private String ManageCompanyName; //物业公司名称
    private String HouseInfoName;
    /**
     * takeArea_all and chargeArea_all keep the underscore in their accessor names, so their bean
     * property names are takeArea_all and chargeArea_all. Like the Z fields, they are strings, not
     * numbers.
     */
    private String takeArea_all;
    private String chargeArea_all;
    private String subPropertyTypeName; // 物业项目三期属性

    /**
     * Each accessor pair below has no side effects, so fields can be set in any order and a
     * repeated set simply overwrites.
     */
    public String getSubPropertyTypeName() {
        return subPropertyTypeName;
    }

    public void setSubPropertyTypeName(String subPropertyTypeName) {
        this.subPropertyTypeName = subPropertyTypeName;
    }
    public String getTakeArea_all() {
        return takeArea_all;
    }

    public void setTakeArea_all(String takeArea_all) {
        this.takeArea_all = takeArea_all;
    }
    public String getChargeArea_all() {
        return chargeArea_all;
    }

    public void setChargeArea_all(String chargeArea_all) {
        this.chargeArea_all = chargeArea_all;
    }

    public String getCheckuserName() {
        return checkuserName;
    }

    public void setCheckuserName(String checkuserName) {
        this.checkuserName = checkuserName;
    }

    public String getDeleteuserName() {
        return deleteuserName;
    }

    public void setDeleteuserName(String deleteuserName) {
        this.deleteuserName = deleteuserName;
    }

    public String getUpdateuserName() {
        return updateuserName;
    }

    public void setUpdateuserName(String updateuserName) {
        this.updateuserName = updateuserName;
    }

    public String getDeliverStageName() {
        return deliverStageName;
    }

    public void setDeliverStageName(String deliverStageName) {
        this.deliverStageName = deliverStageName;
    }


    public String getCreateuserName() {
        return createuserName;
    }

    public void setCreateuserName(String createuserName) {
        this.createuserName = createuserName;
    }

    public String getDeliverStatusName() {
        return deliverStatusName;
    }

    public void setDeliverStatusName(String deliverStatusName) {
        this.deliverStatusName = deliverStatusName;
    }

    public String getDeliverTypeName() {
        return deliverTypeName;
    }

    public void setDeliverTypeName(String deliverTypeName) {
        this.deliverTypeName = deliverTypeName;
    }

    public String getDeliverStandardName() {
        return deliverStandardName;
    }

    public void setDeliverStandardName(String deliverStandardName) {
        this.deliverStandardName = deliverStandardName;
    }

    public String getPropertyTypeName() {
        return propertyTypeName;
    }

    public void setPropertyTypeName(String propertyTypeName) {
        this.propertyTypeName = propertyTypeName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public Long getManagerAUserID() {
        return managerAUserID;
    }

    public void setManagerAUserID(Long managerAUserID) {
        this.managerAUserID = managerAUserID;
    }

    public Long getContractCreateUserID() {
        return contractCreateUserID;
    }

    public void setContractCreateUserID(Long contractCreateUserID) {
        this.contractCreateUserID = contractCreateUserID;
    }

    public String getManageCompanyName() {
        return ManageCompanyName;
    }

    /**
     * Assigns the capitalized field without this., which works only because the parameter name
     * differs in case. Renaming either to match exactly would make the assignment write the
     * parameter to itself.
     */
    public void setManageCompanyName(String manageCompanyName) {
        ManageCompanyName = manageCompanyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHouseInfoName() {
        return HouseInfoName;
    }

    public void setHouseInfoName(String houseInfoName) {
        HouseInfoName = houseInfoName;
    }

    public String getPropertyTypeNameZ() {
        return propertyTypeNameZ;
    }

    public void setPropertyTypeNameZ(String propertyTypeNameZ) {
        this.propertyTypeNameZ = propertyTypeNameZ;
    }

    public String getPropertyTypeZ() {
        return propertyTypeZ;
    }

    public void setPropertyTypeZ(String propertyTypeZ) {
        this.propertyTypeZ = propertyTypeZ;
    }

    public String getPrePropertyPrice1Z() {
        return prePropertyPrice1Z;
    }

    public void setPrePropertyPrice1Z(String prePropertyPrice1Z) {
        this.prePropertyPrice1Z = prePropertyPrice1Z;
    }

    public String getPrePropertyPrice2Z() {
        return prePropertyPrice2Z;
    }

    public void setPrePropertyPrice2Z(String prePropertyPrice2Z) {
        this.prePropertyPrice2Z = prePropertyPrice2Z;
    }

    public String getPrePropertyPrice3Z() {
        return prePropertyPrice3Z;
    }

    public void setPrePropertyPrice3Z(String prePropertyPrice3Z) {
        this.prePropertyPrice3Z = prePropertyPrice3Z;
    }

    public String getEnergyPriceZ() {
        return energyPriceZ;
    }

    public void setEnergyPriceZ(String energyPriceZ) {
        this.energyPriceZ = energyPriceZ;
    }

    public String getServiceNumZ() {
        return serviceNumZ;
    }

    public void setServiceNumZ(String serviceNumZ) {
        this.serviceNumZ = serviceNumZ;
    }

    public String getTakeNumZ() {
        return takeNumZ;
    }

    public void setTakeNumZ(String takeNumZ) {
        this.takeNumZ = takeNumZ;
    }

    public String getTakeAreaZ() {
        return takeAreaZ;
    }

    public void setTakeAreaZ(String takeAreaZ) {
        this.takeAreaZ = takeAreaZ;
    }

    public String getStayNumZ() {
        return stayNumZ;
    }

    public void setStayNumZ(String stayNumZ) {
        this.stayNumZ = stayNumZ;
    }

    public String getChargeAreaZ() {
        return chargeAreaZ;
    }

    public void setChargeAreaZ(String chargeAreaZ) {
        this.chargeAreaZ = chargeAreaZ;
    }

    public String getMonthServicePriceZ() {
        return monthServicePriceZ;
    }

    public void setMonthServicePriceZ(String monthServicePriceZ) {
        this.monthServicePriceZ = monthServicePriceZ;
    }

    public String getYearServicePriceZ() {
        return yearServicePriceZ;
    }

    public void setYearServicePriceZ(String yearServicePriceZ) {
        this.yearServicePriceZ = yearServicePriceZ;
    }

    /**
     * getProjectCompanyID and getCompanyID return two separate fields, so mixing them up silently
     * yields the other company identifier.
     */
    public String getProjectCompanyID() {
        return ProjectCompanyID;
    }

    public void setProjectCompanyID(String projectCompanyID) {
        ProjectCompanyID = projectCompanyID;
    }

    public String getProjectCompanyName() {
        return ProjectCompanyName;
    }

    public void setProjectCompanyName(String projectCompanyName) {
        ProjectCompanyName = projectCompanyName;
    }
}
