/*
 * Three supplier levels, each holding an Integer value; contains tests whether a given Integer
 * equals this level's value, returning false for null or any other number.
 */
package com.brirador.enums.bcrm;

public enum SupplierLevelEnum {

    STRATEGY(1),
    QUALIFIED(2),
    GENERAL(3)
    ;

    private Integer value;

    private SupplierLevelEnum(Integer value) {
        this.value = value;
    }

    /**
     * @return the value
     */
    public Integer getValue() {
        return value;
    }

    public Boolean contains(Integer value) {
        if (this.value.equals(value)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "SupplierLevelEnum[" + value +"]";
    }

}
