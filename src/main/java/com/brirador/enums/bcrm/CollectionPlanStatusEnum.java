/*
 * Lists a plan's finance states with text values "0" to "2" and display names; contains lets
 * callers test them with an Integer.
 */
package com.brirador.enums.bcrm;

/**
 * 收付款计划财务状态
 *
 */
public enum CollectionPlanStatusEnum {


    NOT_CHARGESTATUS( "0","未收款" ),
    PART_CHARGESTATUS( "1","部分收款" ),
    COMPLETE_CHARGESTATUS( "2","已收款" );

    private final String value;
    private final String name;

    CollectionPlanStatusEnum(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Example: contains(1) turns 1 into "1" and matches PART_CHARGESTATUS; contains(null) turns
     * into the text "null", matches nothing, and returns false.
     */
    public Boolean contains(Integer value) {
        // value is stored as text, so compare against the number's text form
        if (this.value.equals(String.valueOf(value))) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CollectionPlanTypeEnum["+name+", "+value+"]";
    }
}
