package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 供应商监督记录（关联流程库）：查询条件及返回结果
 */
@Data
public class PurveyCompanySuperviseDto implements Serializable {

    /**
     * One class serves as both query and row. createDate_begin and createDate_end are only
     * filters, and createDate is written without a time.
     */
    private static final long serialVersionUID = 1L;

    // 流程任务ID
    private Integer taskID;
    // 流程状态
    private String taskState;
    // 供应商ID
    private Long supplierID;
    // 供应商名称
    private String supplierName;
    // 监督部门ID
    private String departmentID;
    // 监督部门名称
    private String departmentName;
    // 监督内容
    private String superviseContent;
    // 监督结果
    private String superviseResult;
    // 发起人
    private String createUserName;
    // 发起时间
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;
    // 发起时间起（查询条件）
    private Date createDate_begin;
    // 发起时间止（查询条件）
    private Date createDate_end;
}
