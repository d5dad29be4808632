/*
 * Lombok-generated accessors pair a table database name with its request records.
 */
package com.brirador.pojo.common.oa;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WorkflowMainTableInfo implements Serializable {
  String tableDBName;

  private List<WorkflowRequestTableRecord> requestRecords;
}
