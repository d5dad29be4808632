package com.brirador.pojo.common.oa;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @description OA 流程明细表信息
 */
@Data
public class WorkflowDetailTableInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private String tableDBName;     //明细表数据库名
    private String tableFieldName;  //明细表字段名
    private String tableTitle;      //明细表标题
    /**
     * There is no default, so the list is null until it is set.
     */
    private List<WorkflowRequestTableRecord> workflowRequestTableRecords;   //明细记录
}
