/*
 * Distinguishes collection plans (value 1) from payment plans (value 2), each with an Integer
 * value and a display name.
 */
package com.brirador.enums.bcrm;

/**
 * 收付款计划类型
 *
 */
public enum CollectionPlanTypeEnum {


    COLLECTION( 1,"收款" ),
    PAYMENT( 2,"付款" );

    private final Integer value;
    private final String name;

    CollectionPlanTypeEnum(Integer value, String name) {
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
     * Matches by Integer.equals, so contains(null) returns false instead of throwing.
     */
    public Boolean contains(Integer value) {
        if (this.value.equals(value)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CollectionPlanTypeEnum["+name+", "+value+"]";
    }
}
