/*
 * Extends the SysAutoColColumn entity with its list of SysAutoColColumnDetail rows and a
 * shortSqlName string, adding only plain accessors. Both stay null until set.
 */
package com.brirador.dto.common;

import com.brirador.entity.SysAutoColColumn;
import com.brirador.entity.SysAutoColColumnDetail;

import java.util.List;

public class SysAutoColColumnDto extends SysAutoColColumn {
    private static final long serialVersionUID = 1L;

    private List<SysAutoColColumnDetail> columnDetails;

    private String shortSqlName;

    public List<SysAutoColColumnDetail> getColumnDetails() {
        return columnDetails;
    }

    public void setColumnDetails(List<SysAutoColColumnDetail> columnDetails) {
        this.columnDetails = columnDetails;
    }

    public String getShortSqlName() {
        return shortSqlName;
    }

    public void setShortSqlName(String shortSqlName) {
        this.shortSqlName = shortSqlName;
    }
}
