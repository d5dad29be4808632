package com.brirador.dto.bcrm;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 电商平台商品（价格明细行），字段名与电商平台接口一致
 */
@Data
public class PurveyCompanyGoodsDto implements Serializable {

    /**
     * Field names keep their underscores, so the fastjson keys match the platform's names exactly.
     * Renaming a field changes its JSON key.
     */
    private static final long serialVersionUID = 1L;

    private Integer goods_id;
    private String goods_no;
    private String goods_name;
    // 规格型号
    private String spec;
    // 单位
    private String unit;
    // 品牌
    private String brand;
    // 原价
    private BigDecimal old_price;
    // 价格
    private BigDecimal price;
    // 市场价
    private BigDecimal market_price;
    private BigDecimal tax_rate;
    private String remark;
}
