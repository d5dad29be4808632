/*
 * Carries one company record of text fields, with Lombok generating accessors, toString, equals
 * and hashCode at compile time. Because callSuper is true, equals also compares the AbstractEntity
 * part.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

@ToString
@EqualsAndHashCode(callSuper = true)
@Data
public class CustomerAndSupplierInfo extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sn;//主键
    /**
     * Integer, so an unset status is null rather than zero.
     */
    private Integer dataStatus;//数据状态
    private String corporate_name;//公司名称

    private String unifiedsocial_creditcode;//统一社会信用代码

    private String enterprise_status;//企业状态

    private String province;//省份

    private String city;//市

    private String supplier_category;//供应商类别

    private String address;//地址

    private String business_scope;//经营范围

    private String org;//法人

    private String attachment;//附件

}
