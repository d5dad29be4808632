package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 供应商联系人
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurveyCompanyLinkman extends AbstractEntity implements Serializable {

    /**
     * With callSuper = false, equals and hashCode ignore AbstractEntity fields. Accessors follow
     * the field names, so iD gives getID and qq gives getQq. createDate is written date only.
     */
    private static final long serialVersionUID = 1L;

    // 主键ID
    private Long iD;
    // 供应商ID
    private Long supplierID;
    // 联系人姓名
    private String name;
    // 职务
    private String position;
    // 角色状态
    private String roleStatus;
    // 电话
    private String phone;
    // 微信
    private String wechat;
    // QQ
    private String qq;
    // 邮箱
    private String email;
    // 备注
    private String remark;
    // 录入人员ID
    private Long createUserID;
    // 录入人员姓名
    private String createUserName;
    // 录入时间
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;
}
