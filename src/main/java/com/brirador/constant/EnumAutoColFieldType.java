/*
 * Lists the kinds of auto-filled fields. Each constant pairs a type string with a table name and a
 * column name. getFiledType maps an incoming type string onto a constant by a case-insensitive
 * match, and BUSINESS carries empty table and column names.
 */
package com.brirador.constant;

/**
 *自动带出分类
 *
 */
public enum EnumAutoColFieldType {
    /**
     * 其他
     */
    BUSINESS("Business", "", ""),
    /**
     * 客户
     */
    BUSINESS_CUSTOMER("BusinessCustomer", "BCRM_Customer", "CustomerName"),
    /**
     * 供应商
     */
    BUSINESS_PURVEY("BusinessPurvey", "CRM_PurveyCompany", "CompanyName"),
    /**
     * 合同
     */
    BUSINESS_CONTRACT("BusinessContract", "bcrm_contract", "ContractName"),
    /**
     * 项目
     */
    BUSINESS_PROJECT("BusinessProject", "BCRM_Project_ProjectInfo", "ProjectName"),
    /**
     * 法人单位
     */
    BUSINESS_LEGAL_UNIT("BusinessLegalUnit", "bcrm_legalUnit", "Name");

    /**
     * Type string that getFiledType and contains compare against.
     */
    private String value;
    private String tableName;
    private String colName;

    EnumAutoColFieldType(String value, String tableName, String colName) {
        this.value = value;
        this.tableName = tableName;
        this.colName = colName;
    }

    /**
     *  通过autoColFieldType 变量获取EnumAutoColFieldType
     * @param filedType
     * @return
     */
    public static EnumAutoColFieldType getFiledType(String filedType){
        // Checks the constants in this fixed order and returns the first case-insensitive match.
        // BUSINESS is not checked, so "Business", null or any unknown string gives null. Example:
        // "businesscontract" returns BUSINESS_CONTRACT.
        if (BUSINESS_CUSTOMER.contains(filedType)){
            return BUSINESS_CUSTOMER;
        }else if (BUSINESS_PURVEY.contains(filedType)){
            return BUSINESS_PURVEY;
        }else if (BUSINESS_CONTRACT.contains(filedType)){
            return BUSINESS_CONTRACT;
        }else if (BUSINESS_PROJECT.contains(filedType)){
            return BUSINESS_PROJECT;
        }else if (BUSINESS_LEGAL_UNIT.contains(filedType)){
            return BUSINESS_LEGAL_UNIT;
        }else {
            return null;
        }
    }

    public String getValue() {
        return value;
    }

    public String getTableName() {
        return tableName;
    }

    public String getColName() {
        return colName;
    }

    /**
     * 判断Type 是否包含在里面
     * @param value
     * @return
     */
    public Boolean contains(String value) {
        // Compares only the type string, ignoring case. A null argument yields false, not an
        // exception, because equalsIgnoreCase returns false for null.
        return this.value.equalsIgnoreCase(value);
    }

    @Override
    public String toString() {
        // Renders, for example, EnumAutoColFieldType[BusinessProject, BCRM_Project_ProjectInfo,
        // ProjectName].
        return "EnumAutoColFieldType[" + value + ", " + tableName + ", " + colName + "]";
    }
}
