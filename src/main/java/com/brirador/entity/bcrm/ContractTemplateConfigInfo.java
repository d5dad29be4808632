package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同模板设置
 */
@NoArgsConstructor
@Data @EqualsAndHashCode(callSuper=false)
public class ContractTemplateConfigInfo extends AbstractEntity implements Serializable {

    /**
     * With callSuper = false, equals and hashCode leave out AbstractEntity fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    private Long ID;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板类型
     */
    private Integer templateType;

    /**
     * 合同类型
     */
    private String contractType;

    /**
     * 模板文件ID
     */
    private Long templateFileId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 删除状态
     */
    private Integer delState;

    /**
     * Audit ids keep the ID suffix, so the accessors are getCreateUserID and getUpdateUserID.
     */
    private Long createUserID;

    private String createUserName;

    /**
     * Create and update stamps keep the time of day in JSON output.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    private Long updateUserID;

    private String updateUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
