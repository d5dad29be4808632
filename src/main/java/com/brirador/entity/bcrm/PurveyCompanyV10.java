package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * V10 供应商主数据（由客户/供应商主数据同步写入）
 */
@Data
public class PurveyCompanyV10 implements Serializable {

    /**
     * Not an AbstractEntity. supplierType is a Long code rather than a String. deleteFlag uses 0
     * for active and 1 for deleted. Both timestamps keep the time of day in JSON output.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 主数据编码
     */
    private String snCode;

    /**
     * 供应商名称
     */
    private String companyName;

    /**
     * 统一社会信用代码
     */
    private String organizationCode;

    /**
     * 简介（经营范围）
     */
    private String introduction;

    /**
     * 地址
     */
    private String address;

    /**
     * 供应商类型
     */
    private Long supplierType;

    /**
     * 所属部门ID
     */
    private Long departmentId;

    /**
     * 所属组织ID
     */
    private Long organizationId;

    /**
     * 企业ID
     */
    private Long enterpriseId;

    /**
     * 删除标记：0 正常，1 删除
     */
    private Integer deleteFlag;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /**
     * 修改时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
