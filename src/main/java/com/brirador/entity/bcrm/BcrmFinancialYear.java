/*
 * Holds one financial year: its name, start and end month, soft-delete details, and who created
 * and last changed it. fastjson writes startDate and endDate as year-month only, so any day or
 * time is dropped when serialized, while the delete, create and update times keep full seconds.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BcrmFinancialYear extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 财年名称
     */
    private String financialYearName;

    /**
     * 开始时间
     */
    @JSONField(format = "yyyy-MM")
    private Date startDate;

    /**
     * 结束时间
     */
    @JSONField(format = "yyyy-MM")
    private Date endDate;

    /**
     * 删除状态
     */
    private Integer delState;

    /**
     * 删除人ID
     */
    private Long delUserId;

    /**
     * 删除人姓名
     */
    private String delUserName;

    /**
     * 删除时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date delDateTime;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /**
     * 修改人ID
     */
    private Long updateUserId;

    /**
     * 修改人姓名
     */
    private String updateUserName;

    /**
     * 修改时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

    /**
     * 备注
     */
    private String remark;

    private String wholeName;
    //不包含的ID
    private Long excludeId;
    
}
