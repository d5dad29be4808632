/*
 * Serializable Lombok data holder for one OA workflow request-table record: its order position
 * plus the list of field entries it holds.
 */
package com.brirador.pojo.common.oa;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @description OA 流程请求表记录
 */
@Data
public class WorkflowRequestTableRecord implements Serializable {
    private static final long serialVersionUID = -202638298244870735L;
    private int                                          recordOrder;
    private List<WorkflowRequestTableField> workflowRequestTableFields;
}
