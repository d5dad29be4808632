/*
 * Stores one configurable item of the customer overview: its name, whether it is a default item,
 * an ascending sort position, an optional reminder with a day count, its owning module and whether
 * it fills a whole block. The fields are public and also get Lombok accessors, so callers may use
 * either; fastjson writes both timestamps to the second.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户总览自定义配置
 */
@Data
public class BcrmOverViewItemInfo extends AbstractEntity implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    public Long id;

    /**
     * 项目名称
     */
    public String itemName;

    /**
     * 默认项目0：否，1：是
     */
    public Integer defaultItem;

    /**
     * 排序（按数字升序）
     */
    public Long orderId;

    /**
     * 删除状态
     */
    public Integer delState;

    /**
     * 是否开启提醒（1：是，0：否）
     */
    public Integer remind;

    /**
     * 提醒天数
     */
    public Integer remindDays;

    /**
     * 备注
     */
    public String remark;

    /**
     * 所属模块
     */
    public String belongModels;

    /**
     * 占用一整块（0：否，1：是）
     */
    public Integer takeBlock;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    public Date createDateTime;

    /**
     * 修改时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    public Date updateDateTime;
}
