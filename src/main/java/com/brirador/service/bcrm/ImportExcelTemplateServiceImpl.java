/*
 * Reads and writes import templates and their column lines through ImportExcelTemplateDao, with
 * column reads and deletes scoped by the session's enterprise id from SessionUtil. Saving a
 * template replaces its whole column set. An existing template has its columns deleted and its
 * header updated, while a new one is inserted first; then every column line in the DTO is inserted
 * under the template id. getImportExcelTemplateDtoById joins the header and its columns back into
 * one DTO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.ImportExcelTemplateServiceInter;
import com.brirador.dao.bcrm.ImportExcelTemplateDao;
import com.brirador.dto.bcrm.ImportExcelTemplateDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.ImportExcelTemplate;
import com.brirador.entity.bcrm.ImportExcelTemplateColumn;
import com.brirador.util.SessionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ImportExcelTemplateServiceImpl implements ImportExcelTemplateServiceInter{

	@Resource
	private ImportExcelTemplateDao importExcelTemplateDao;
	
	@Override
	public ImportExcelTemplate getImportExcelTemplateById(Integer id) {
		return importExcelTemplateDao.selectImportExcelTemplateById(id);
	}
	
	@Override
	public List<ImportExcelTemplateColumn> getImportExcelTemplateColumnByTempId(Integer tempId) {
		return importExcelTemplateDao.selectImportExcelTemplateColumnByTempId(SessionUtil.getEnterpriseId(), tempId);
	}

	@Override
	public void importExcelTemplateAddOrEdit(ImportExcelTemplateDto tempDto) {
		if (tempDto != null) {
			int tId;
			// A null, zero or negative id counts as new. Any positive id is treated as an existing
			// template whose old columns are dropped before the header update, so the columns sent
			// fully replace the stored ones.
			if (tempDto.getId() != null && tempDto.getId() > 0) {
				importExcelTemplateDao.deleteTemplateColumn(SessionUtil.getEnterpriseId(), tempDto.getId());
				importExcelTemplateDao.updateTemplate(tempDto);
				tId = tempDto.getId();
			} else {
				importExcelTemplateDao.insertTemplate(tempDto);
				// The id is read back from the DTO after insertTemplate, so the column rows get
				// whatever id the DTO holds once the insert returns.
				tId = tempDto.getId();
			}
			for (ImportExcelTemplateColumn c : tempDto.getColumnLines()) {
				// Each column is stamped with the session enterprise id and the template id before
				// insert; an empty column list leaves the template with no columns.
				c.setEnterpriseId(SessionUtil.getEnterpriseId());
				c.setTemplateId(tId);
				importExcelTemplateDao.insertTemplateColumn(c);
			}
		}
	}

	@Override
	public void importExcelTemplateDel(Integer id) {
		importExcelTemplateDao.deleteTemplate(id);
	}

	@Override
	public List<ImportExcelTemplate> getImportExcelTemplateByPage(ImportExcelTemplate temp, PageInfo<ImportExcelTemplate> page) {
		return importExcelTemplateDao.selectImportExcelTemplateByPage(temp, page);
	}
	
	@Override
	public Long getImportExcelTemplateByPageCount(ImportExcelTemplate temp) {
		return importExcelTemplateDao.selectImportExcelTemplateByPageCount(temp);
	}

	@Override
	public ImportExcelTemplateDto getImportExcelTemplateDtoById(Integer id) {
		ImportExcelTemplateDto dto = new ImportExcelTemplateDto();
		// When no template is found, an empty DTO with every field unset is returned rather than
		// null.
		ImportExcelTemplate temp = importExcelTemplateDao.selectImportExcelTemplateById(id);
		if (temp != null) {
			dto.setId(temp.getId());
			dto.setTableName(temp.getTableName());
			dto.setTemplateName(temp.getTemplateName());
			dto.setColumnLines(importExcelTemplateDao.selectImportExcelTemplateColumnByTempId(SessionUtil.getEnterpriseId(), id));
		}
		return dto;
	}
}
