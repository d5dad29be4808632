package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 回款计划变更记录
 **/
@Data
public class BcrmCollectionPlanRecord implements Serializable {

    /**
     * updateUserId is a String, while the other user ids here are Longs. collectionPlanName is
     * stored with the record and is not looked up again.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 回款计划ID
     */
    private Long collectionPlanId;

    /**
     * 回款计划名称
     */
    private String collectionPlanName;

    /**
     * 企业ID
     */
    private Long enterpriseId;

    /**
     * 变更内容
     */
    private String remark;

    /**
     * 变更日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDate;

    /**
     * 操作人员ID
     */
    private String updateUserId;

    /**
     * 操作人员姓名
     */
    private String updateUserName;
}
