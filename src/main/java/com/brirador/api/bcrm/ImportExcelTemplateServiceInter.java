/*
 * Declares the service contract for Excel import templates and their columns, all keyed by Integer
 * ids. Paged listing is split into two calls that take the same template filter: one for the page
 * rows and one for the total count.
 */
package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.ImportExcelTemplateDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ImportExcelTemplate;
import com.brirador.entity.bcrm.ImportExcelTemplateColumn;

import java.util.List;

public interface ImportExcelTemplateServiceInter {
	
	ImportExcelTemplate getImportExcelTemplateById(Integer id);
	
	List<ImportExcelTemplateColumn> getImportExcelTemplateColumnByTempId(Integer tempId);
	
	void importExcelTemplateAddOrEdit(ImportExcelTemplateDto template);
	
	void importExcelTemplateDel(Integer id);
	
	 /**
	  * Returns only the rows of one page; call getImportExcelTemplateByPageCount with the same
	  * filter to get the total.
	  */
	 List<ImportExcelTemplate> getImportExcelTemplateByPage(ImportExcelTemplate template, PageInfo<ImportExcelTemplate> pageInfo);
	
	Long getImportExcelTemplateByPageCount(ImportExcelTemplate template);

	ImportExcelTemplateDto getImportExcelTemplateDtoById(Integer id);
}
