package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户部门（人员负责的区域与机会类型）实体类
 */
@Data
public class BcrmCustomerDepartment implements Serializable {
    /**
     * locationRegion, personRegion and chanceType each pack a comma-separated list into one
     * string. To match a single value, split the string first instead of comparing the whole
     * string.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long id;
    /** 人员ID */
    private Long userId;
    /** 所在地区, 逗号分隔 */
    private String locationRegion;
    /** 人员地区, 逗号分隔 */
    private String personRegion;
    /** 机会类型, 逗号分隔 */
    private String chanceType;
    /** 企业ID */
    private Long enterpriseId;
    /** 创建人ID */
    private Long createUserId;
    /** 创建人 */
    private String createUserName;
    /** 创建时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    /** 修改人ID */
    private Long updateUserId;
    /** 修改人 */
    private String updateUserName;
    /** 修改时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
