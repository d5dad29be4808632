package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户黑名单移入/移出记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomerBlackRecord extends AbstractEntity implements Serializable {

    /**
     * Any operateType other than 1, including 0 or 2, counts as removal. reason uses -1 rather
     * than null when nothing was chosen.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 操作类型：1 移入黑名单，其他 移出黑名单
     */
    private Integer operateType;

    /**
     * 移入原因（参数值ID，-1 表示未选择）
     */
    private Integer reason;

    /**
     * 备注（移出原因）
     */
    private String remark;

    /**
     * 操作人ID
     */
    private Long createUserId;

    /**
     * 操作人姓名
     */
    private String createUserName;

    /**
     * 操作时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
}
