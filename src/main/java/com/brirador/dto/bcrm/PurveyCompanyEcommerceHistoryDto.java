package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 电商平台申请历史记录（流程表）
 */
@Data
public class PurveyCompanyEcommerceHistoryDto implements Serializable {

    /**
     * applyDate is written by fastjson with both date and time, while the other flow DTOs here use
     * date-only formats.
     */
    private static final long serialVersionUID = 1L;

    // 流程任务ID
    private Integer taskID;
    // 供应商ID
    private Long supplierID;
    // 流程名称
    private String taskName;
    // 流程状态
    private String taskState;
    // 申请人
    private String applyUserName;
    // 申请日期
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date applyDate;
    // 说明
    private String remark;
}
