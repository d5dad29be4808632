/*
 * Holds one line of an execution standard: an item description, a lower and upper bound and an
 * execution value as BigDecimal, plus fields recording who created, updated and deleted it and
 * when. Lombok's @Setter and @Getter generate the accessors. fastjson writes the three dates in
 * yyyy-MM-dd form, so their time of day is lost in JSON output.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 执行标准详情
 */
@Setter @Getter
public class ContractStandardItem extends AbstractEntity implements Serializable {
    /**
     * Pinning serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding a field does not by itself make older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 编号
     */
    private Long ID;
    /**
     * 执行标准编号
     */
    private Long standardID;
    /**
     * 项目信息
     */
    private String itemInfo;
    /**
     * 标准下限
     */
    private BigDecimal standardLow;
    /**
     * 标准上限
     */
    private BigDecimal standardHigh;
    /**
     * 执行值
     */
    private BigDecimal executionValue;
    /**
     * 更新人ID
     */
    private Long updateUserID;
    /**
     * 更新人名称
     */
    private String updateUserName;
    /**
     * 更新于
     */
    @JSONField(format="yyyy-MM-dd")
    private Date updateDateTime;
    /**
     * 创建人ID
     */
    private Long createUserID;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 创建于
     */
    @JSONField(format="yyyy-MM-dd")
    private Date createDateTime;
    /**
     * 执行标准删除状态{0:正常，1：删除}
     */
    private Integer delState;
    /**
     * 删除人ID
     */
    private Long delUserID;
    /**
     * 删除人名称
     */
    private String delUserName;
    /**
     * 删除于
     */
    @JSONField(format="yyyy-MM-dd")
    private Date delDateTime;
}
