/*
 * Holds one record pairing a strategy id with a category id and a count of resources to generate,
 * as a Lombok @Data bean extending AbstractEntity and implementing Serializable.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BcrmResourcesStrategyType extends AbstractEntity implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    private Long id; //'id',
    
    private Long strategyId; //'策略id',
    
    private Long categoryId; //'类型id',
    
    /**
     * A boxed Integer, so an unset count stays null rather than 0.
     */
    private Integer createNum; //'生成资源数量',
    
    private Integer delState; //'删除状态',
    
    private Date delDateTime; //'删除时间',
    
    private Long delUserId;  //'删除人id',
    
    private String delUserName; //'删除人名称',
    
    /**
     * Create time alone gets this fastjson pattern; delete and update times fall back to the
     * default date form.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;  //'创建时间',
    
    private Long createUserId;  //'创建人id',
    
    private String createUserName;  //'创建人名称',
    
    private Date updateDateTime;  //'更新时间',
    
    private Long updateUserId;  //'更新人Id',
    
    private String updateUserName;  //'更新人名称',
    
    private String remark;  //'备注',

}
