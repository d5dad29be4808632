package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同菜单设置（菜单与表单的对应）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ContractMenuConfigInfo extends AbstractEntity implements Serializable {

    /**
     * Equality and hashCode ignore inherited AbstractEntity fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    private Long ID;

    /**
     * 菜单ID
     */
    private Long menuId;

    /**
     * 菜单编码
     */
    private String menuCode;

    /**
     * 菜单名称
     */
    private String menuName;

    /**
     * 合同种类
     */
    private Integer contractKind;

    /**
     * 备注
     */
    private String remark;

    /**
     * 删除状态
     */
    private Integer delState;

    /**
     * Capital "ID" fields give accessors such as getCreateUserID, unlike the createUserId used in
     * other entities.
     */
    private Long createUserID;

    private String createUserName;

    /**
     * fastjson writes these timestamps with second precision.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    private Long updateUserID;

    private String updateUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
