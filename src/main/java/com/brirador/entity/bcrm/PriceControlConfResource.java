/*
 * Holds one resource-scope row of a price control configuration. The row records the supply
 * category, product origin and project it covers, whether the lowest price is controlled, and the
 * lowest and newest lowest unit prices, plus creator and updater stamps. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, so every field is read and written through
 * those generated methods.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 价控配置资源范围
 */
@Data
public class PriceControlConfResource extends AbstractEntity implements Serializable {

    /**
     * This is public, so other code can read it. It fixes the version of this class's Java
     * serialized form.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Id
     */
    private Long id;

    /**
     * 价控配置ID
     */
    private Long confId;

    /**
     * 供货品类ID
     */
    private Long resourcesCategoryId;

    /**
     * 供货品类
     */
    private String resourcesCategoryName;

    /**
     * 产品来源
     */
    private Long originId;

    /**
     * 产品名称
     */
    private String originName;

    /**
     * 项目ID
     */
    private Long projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 控制最低价
     */
    private Integer controlLowest;

    /**
     * 最低单价
     */
    private BigDecimal lowestUnitPrice;

    /**
     * 最新最低单价
     */
    private BigDecimal newLowestUnitPrice;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人名字
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /**
     * 更新人ID
     */
    private Long updateUserId;

    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

    /**
     * 更新人名字
     */
    private String updateUserName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 资源ID列表
     */
    private List<Long> resourceId;

}
