/*
 * Extends SysAutoCol with two lists. One holds column DTOs that carry their own detail rows, and
 * the other holds SysAutoColTable entries. Together they form a tree of columns and their details,
 * and both lists stay null until set.
 */
package com.brirador.dto.common;

import com.brirador.entity.SysAutoCol;
import com.brirador.entity.SysAutoColTable;

import java.util.List;

/**
 *  表列定义的传输对象
 */
public class SystemAutoColDto extends SysAutoCol {
    private static final long serialVersionUID = 1L;

    /**
     * 一个表对应多条列描述
     */
    private List<SysAutoColColumnDto> columnDtos;

    /**
     * 表列的数据表
     */
    private List<SysAutoColTable> colTables;

    public List<SysAutoColColumnDto> getColumnDtos() {
        return columnDtos;
    }

    public void setColumnDtos(List<SysAutoColColumnDto> columnDtos) {
        this.columnDtos = columnDtos;
    }

    public List<SysAutoColTable> getColTables() {
        return colTables;
    }

    public void setColTables(List<SysAutoColTable> colTables) {
        this.colTables = colTables;
    }
}
