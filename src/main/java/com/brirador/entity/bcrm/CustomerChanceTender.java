package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 商机投标
 */
@Data
public class CustomerChanceTender extends AbstractEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 商机ID */
    private Long chanceID;

    /** 跟进人ID */
    private Long trackUserID;

    /** 跟进人 */
    private String trackUserName;

    /** 跟进日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date trackDate;

    /** 投标日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date tenderDate;

    /** 投标状态 */
    private String tenderStatus;

    /** 失败原因 */
    private String failReason;

    /** 备注 */
    private String remark;

    /** 创建人ID */
    private Long createUserID;

    /** 创建人 */
    private String createUserName;

    /** 创建日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;
}
