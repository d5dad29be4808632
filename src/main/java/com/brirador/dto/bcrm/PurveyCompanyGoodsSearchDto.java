package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 电商平台商品调价申请（流程表头）
 */
@Data
public class PurveyCompanyGoodsSearchDto implements Serializable {

    /**
     * applyDate is written as a date only, so its time of day is dropped from the JSON. goods is
     * null until it is set.
     */
    private static final long serialVersionUID = 1L;

    // 流程任务ID
    private Integer taskID;
    // 供应商ID
    private Long supplierID;
    // 供应商名称
    private String supplierName;
    // 产品ID
    private Integer product_id;
    // 产品名称
    private String product_name;
    // 申请人
    private String applyUserName;
    // 申请日期
    @JSONField(format = "yyyy-MM-dd")
    private Date applyDate;
    // 调价说明
    private String remark;
    // 商品明细
    private List<PurveyCompanyGoodsDto> goods;
}
