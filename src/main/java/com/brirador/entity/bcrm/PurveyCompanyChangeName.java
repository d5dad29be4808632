package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 供应商更名记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurveyCompanyChangeName extends AbstractEntity implements Serializable {

    /**
     * With callSuper = false, equals ignores AbstractEntity fields. changeDate and createDate are
     * written date only, so several renames on one day cannot be ordered by them in JSON.
     */
    private static final long serialVersionUID = 1L;

    // 主键ID
    private Long iD;
    // 供应商ID
    private Long supplierID;
    // 变更前名称
    private String preName;
    // 变更后名称
    private String curName;
    // 更名原因
    private String reason;
    // 更名日期
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;
    // 操作人员ID
    private Long createUserID;
    // 操作人员姓名
    private String createUserName;
    // 操作时间
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;
}
