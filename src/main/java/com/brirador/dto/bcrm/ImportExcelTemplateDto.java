/*
 * Extends ImportExcelTemplate with a list of ImportExcelTemplateColumn lines, so one object
 * carries a template together with its column details. Unlike the neighbouring DTOs, equals and
 * hashCode first defer to the parent and then add the column list.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ImportExcelTemplate;
import com.brirador.entity.bcrm.ImportExcelTemplateColumn;

import java.util.List;

/**
 * <p>Description: [导入模板DTO]</p>
 */
public class ImportExcelTemplateDto extends ImportExcelTemplate {
    private static final long serialVersionUID = 1L;

    /**
     * 模板明细
     */
    private List<ImportExcelTemplateColumn> columnLines;

    public List<ImportExcelTemplateColumn> getColumnLines() {
        return columnLines;
    }

    /**
     * Stores the given list reference without copying it. Later edits to that list change this
     * object's equality and hash.
     */
    public void setColumnLines(List<ImportExcelTemplateColumn> columnLines) {
        this.columnLines = columnLines;
    }

    @Override
    public String toString() {
        // Prints only the column lines; inherited template fields do not appear, even though
        // equals compares them.
        return "ImportExcelTemplateDto(columnLines=" + this.getColumnLines() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ImportExcelTemplateDto)) return false;
        final ImportExcelTemplateDto other = (ImportExcelTemplateDto) o;
        if (!other.canEqual((Object) this)) return false;
        // Also requires the inherited template fields to match, through ImportExcelTemplate's own
        // equals.
        if (!super.equals(o)) return false;
        final Object this$columnLines = this.getColumnLines();
        final Object other$columnLines = other.getColumnLines();
        if (this$columnLines == null ? other$columnLines != null : !this$columnLines.equals(other$columnLines))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ImportExcelTemplateDto;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeds the hash with super.hashCode() so that inherited fields count too, matching
        // equals. A null column list adds 43.
        int result = super.hashCode();
        final Object $columnLines = this.getColumnLines();
        result = result * PRIME + ($columnLines == null ? 43 : $columnLines.hashCode());
        return result;
    }
}
