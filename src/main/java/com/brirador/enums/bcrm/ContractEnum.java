/*
 * Packs four groups of constants into one enum: contract kinds, then plan, record and deposit
 * kinds, each with an Integer value and a name. Values repeat across groups, so value 1 belongs
 * equally to CONTRACT_SERVICE, SHOULD_CHARGE_IN, PAYMENT_COST_IN and DEPOSIT_IN.
 */
package com.brirador.enums.bcrm;

/**
 * 合同类型及收付款相关类型
 *
 */
public enum ContractEnum {


    CONTRACT_SERVICE(1,"服务合同"),
    CONTRACT_PURCHASE(2,"采购合同"),
    CONTRACT_MULTI_MANAGE(3,"多经合同"),
    CONTRACT_FRAME_MULTI_MANAGE(4,"多经框架合同"),
    CONTRACT_FRAME_SERVICE(5,"服务框架合同"),
    CONTRACT_COURT_SERVICE(6,"案场服务合同"),
    CONTRACT_FRAME_COURT_SERVICE(7,"案场服务框架合同"),
    CONTRACT_MULTI_MANAGE_FRAME(11,"资源框架合同"),
    CONTRACT_PROPERTY_MANAGEMENT(15,"物管期合同"),


    SHOULD_CHARGE_IN(1,"回款计划"),
    SHOULD_CHARGE_OUT(2,"付款计划"),

    PAYMENT_COST_IN(1,"回款记录"),
    PAYMENT_COST_OUT(2,"付款记录"),

    DEPOSIT_IN(1,"签约保证金"),
    DEPOSIT_OUT(2,"履约保证金");

    private final Integer value;
    private final String name;

    ContractEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Because values repeat across groups, contains(2) is true for CONTRACT_PURCHASE and for every
     * OUT constant. Callers must choose a constant from the right group before testing a value
     * against it.
     */
    public Boolean contains(Integer value) {
        return this.value.equals(value);
    }

    @Override
    public String toString() {
        return "ContractEnum["+name+", "+value+"]";
    }
}
