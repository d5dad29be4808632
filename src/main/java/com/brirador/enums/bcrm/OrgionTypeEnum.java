/*
 * Fixed set of origin-type codes, each pairing an Integer value with a Chinese display label;
 * callers match a stored code against a constant through contains.
 */
package com.brirador.enums.bcrm;

public enum OrgionTypeEnum {
    OrgionType_Elevator(1, "电梯"),
    OrgionType_Square(2, "广场"),
    CONTRACT_Elevatorobby(3, "电梯前厅")
    ;

    private final Integer value;
    private final String name;

    private OrgionTypeEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * @return the value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * True only when this constant's value equals the argument; a null argument gives false rather
     * than an exception.
     */
    public Boolean contains(Integer value) {
        if (this.value.equals(value)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "OrgionTypeEnum[" + name + ", " + value +"]";
    }

}
