/*
 * Lists the check states of a collection or payment plan, each with an Integer value and a display
 * name; the values run 0, 2, 3, 4, 5, and no constant has 1.
 */
package com.brirador.enums.bcrm;

/**
 * 收付款计划审核状态
 *
 */
public enum CollectionPlanCheckStatusEnum {

    待审核( 0,"待审核" ),
    已审核( 2,"已审核" ),
    已退回( 3,"已退回" ),
    审核中( 4,"审核中" ),
    已作废( 5,"已作废" );

    private final Integer value;
    private final String name;

    CollectionPlanCheckStatusEnum(Integer value, String name) {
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
     * Matches by Integer.equals, so contains(2) is true only for 已审核, and a null argument returns
     * false instead of throwing.
     */
    public Boolean contains(Integer value) {
        if (this.value.equals(value)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CollectionPlanCheckStatusEnum["+name+", "+value+"]";
    }
}
