/*
 * Company constants, each holding a numeric company id and a display name, plus a test of whether
 * a given id equals a constant's id.
 */
package com.brirador.constant;

/**
 * 该枚举有用户对应的公司ID
 *
 */

public enum EnumCompany {

    XSC(0L, "示例公司甲"),
    LC(2L, "示例公司乙"),
    GB(4L, "示例公司丙"),
    ZA(45L, "示例公司丁"),
    MD(104L, "示例公司戊"),
    JH(123L, "示例公司己"),
    ZS(128L, "示例公司庚"),

    YJL(172L, "示例公司辛"),

    GD(181L, "示例公司壬"),
    ZR(222L, "示例公司癸"),
    XS(240L, "示例公司子"),
    ST(222L, "示例公司丑"),

    ZJ(310L, "示例公司寅"),
    ;

    private Long value;
    private String name;

    EnumCompany(Long value, String name) {
        this.value = value;
        this.name = name;
    }

    public Long getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * 判断 companyId是否包含在这个枚举中  包含返回true
     * @param value
     * @return
     */
    public Boolean contains(Long value){
        // Long.equals compares by value and returns false for null. Example: contains(222L) is
        // true on both ZR and ST, which share that id.
        if (this.value.equals(value)){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Prints the name before the id, in the form SystemCompanyEnum[name, 104].
        return "SystemCompanyEnum[" + name + ", " + value + "]";
    }
}
