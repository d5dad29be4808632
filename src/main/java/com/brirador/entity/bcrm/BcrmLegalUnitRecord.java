package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * 法定单位修改记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BcrmLegalUnitRecord extends AbstractEntity implements Serializable {

    /**
     * updateUserId is a String here, while other record types use Long. Equality ignores inherited
     * AbstractEntity fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 法定单位ID
     */
    private Long legalUnitId;

    /**
     * 修改内容
     */
    private String remark;

    /**
     * 修改时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDate;

    /**
     * 修改人ID
     */
    private String updateUserId;

    /**
     * 修改人姓名
     */
    private String updateUserName;
}
