/*
 * Holds one resource-strategy record as a mutable bean: Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from the fields declared here. The class also extends
 * AbstractEntity and implements Serializable.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BcrmResourcesStrategy extends AbstractEntity implements Serializable{
    
    /**
     * A fixed version id keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    
    private Long id; //'id',
    
    private String strategyName; //'策略名称',
    
    private String strategyCode; //'策略编号',
    
    private Long strategyType; //'策略类型',
    
    private Integer strategyState; //'策略状态',
    
    private Integer delState;  //'删除状态',
    
    private Date delDateTime;  //'删除时间',
    
    private Long delUserId;  //'删除人ID',
    
    private String delUserName;  //'删除人名称',
    
    /**
     * Only this date carries a fastjson text pattern, so create time is written as year-month-day
     * hours:minutes:seconds while the other dates use fastjson's default date handling.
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
