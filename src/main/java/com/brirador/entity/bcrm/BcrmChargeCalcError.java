package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 导入校验错误记录
 */
@Data
public class BcrmChargeCalcError extends AbstractEntity implements Serializable {
    /**
     * opDate is written as a date only, so the time of day is lost in JSON. chargeItemTypeID is
     * text, not a number.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 操作人ID */
    private Long userID;

    /** 业务类型ID */
    private String chargeItemTypeID;

    /** 错误内容 */
    private String content;

    /** 错误日期 */
    @JSONField(format = "yyyy-MM-dd")
    private Date opDate;
}
