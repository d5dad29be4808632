package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 招商人员业绩: 每个商机一行, 记录招商负责人及其所属区域
 */
@Data
public class BCRMReportChanceEmployeePerformanceDto implements Serializable {
    /**
     * Kept fixed so Java serialization still reads older instances; change it only when a field
     * change breaks the old serialized form.
     */
    private static final long serialVersionUID = 1L;

    /** 商机ID */
    private Long chanceID;
    /** 招商负责人ID */
    private Long userID;
    /** 所属区域（部门树第2层）ID */
    private String regionID;
    /** 所属区域名称 */
    private String regionName;
    /** 创建人ID */
    private Long createUserID;
    /** 创建人 */
    private String createUserName;
    /** 创建时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;
    /** 修改人ID */
    private Long updateUserID;
    /** 修改人 */
    private String updateUserName;
    /** 修改时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
