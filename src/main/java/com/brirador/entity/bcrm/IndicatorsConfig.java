package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok builds accessors, equals, hashCode and toString from this class's own fields only. Fields
 * inherited from AbstractEntity take no part in equality, since callSuper defaults to false.
 */
@Data
public class IndicatorsConfig extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 财务年度ID
     */
    private String financialYearId;

    /**
     * 财务年度名称
     */
    private String financialYearName;

    /**
     * 指标类型：1 集团/区域年度指标 2 集团/区域年度新签三管指标 3 区域年度企管指标 4 城市公司年度指标 5 城市公司年度三管指标 6 城市公司年度企管指标 7 城市公司月度企管指标 8 项目月度企管指标
     */
    private Integer indicatorsType;

    /**
     * 指标所属类型：1 集团、2 区域、3 城市公司、4 项目、5 项目经理、6 清洗经理
     */
    private Integer belongType;

    /**
     * 指标所属人ID
     */
    private Long belongUserId;

    /**
     * 指标所属人名称
     */
    private String belongUserName;

    /**
     * 指标所属组织ID
     */
    private Long belongOrgId;

    /**
     * 指标所属组织名称
     */
    private String belongOrgName;

    /**
     * 指标父级组织ID
     */
    private Long fatherOrgId;

    /**
     * 指标父级组织名称
     */
    private String fatherOrgName;

    /**
     * 合同类型：1 三管基础合同、2	客服管家增值服务合同、3	其他增值服务合同、4	硬件费、5	设计费、6	施工费、7	咨询费
     */
    private Long contractType;

    /**
     * 年度指标值
     */
    private BigDecimal annualIndicators;

    /**
     * 是否删除：0否、1是
     */
    private Integer delState;

    /**
     * 删除人Id
     */
    private Long delUserId;

    /**
     * 删除人名称
     */
    private String delUserName;

    /**
     * 删除时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date delDateTime;

    /**
     * 创建人Id
     */
    private Long createUserId;

    /**
     * 创建人名称
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /**
     * 修改人Id
     */
    private Long updateUserId;

    /**
     * 修改人名称
     */
    private String updateUserName;

    /**
     * 修改时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

    /**
     * 备注
     */
    private String remark;
}
