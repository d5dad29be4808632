/*
 * Names the contract approval flows, each keyed by a camelCase code string. It maps codes back to
 * constants or display names by scanning the constants in declaration order.
 */
package com.brirador.enums.bcrm;

/**
 * 合同审批流程类型
 */
public enum ContractBpmTypeEnum {
    SERVICE_CONTRACT_ADD("serviceContractAdd", "服务合同新增流程"),
    SERVICE_CONTRACT_RENEW("serviceContractRenew", "服务合同续签流程"),
    SERVICE_CONTRACT_STOP("serviceContractStop", "服务合同终止流程"),
    SERVICE_CONTRACT_CHANGE("serviceContractChange", "服务合同变更流程"),
    RESOURCE_CONTRACT_ADD("resourceContractAdd", "资源合同新增流程"),
    RESOURCE_CONTRACT_RENEW("resourceContractRenew", "资源合同续签流程"),
    RESOURCE_CONTRACT_STOP("resourceContractStop", "资源合同终止流程"),
    RESOURCE_CONTRACT_CHANGE("resourceContractChange", "资源合同变更流程");


    private String code;
    private String name;

    ContractBpmTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares this constant's code with the argument; a null argument gives false.
     */
    public Boolean contains(String code) {
        return this.code.equals(code);
    }

    /**
     * Returns an empty string rather than null when nothing matches. This includes a null code,
     * because equals is called on each constant's non-null code.
     */
    public static String getNameByCode(String code) {
        for (ContractBpmTypeEnum value : values()) {
            if (value.code.equals(code)) {
                return value.name;
            }
        }
        return "";
    }

    /**
     * Returns null for an unknown or null code. Matching is case-sensitive, so
     * "ServiceContractAdd" finds nothing.
     */
    public static ContractBpmTypeEnum getEnumByCode(String code) {
        for (ContractBpmTypeEnum value : values()) {
            if (value.code.equals(code)) {
               return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ContractBpmTypeEnum[" + name + ", " + code + "]";
    }
}
