package com.brirador.service.common;

import com.brirador.api.DynamicFunctionServiceInter;
import com.brirador.dao.common.DynamicColumnDao;
import com.brirador.dao.common.DynamicFunctionDao;
import com.brirador.dto.common.DynamicFunctionDto;
import com.brirador.dto.common.PageInfoAuto;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.DynamicFunction;
import com.brirador.util.DynamicColumnUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.TableUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 动态表单(功能)定义的服务: 表 sys_dynamicFunction, 字段定义在 sys_dynamicColumn
 */
@Service
public class DynamicFunctionServiceImpl implements DynamicFunctionServiceInter {

    @Autowired
    private DynamicFunctionDao dynamicFunctionDao;

    @Autowired
    private DynamicColumnDao dynamicColumnDao;

    @Override
    public List<DynamicFunction> getDynamicFunction(DynamicFunction dynamicFunction, PageInfoAuto pageInfo) {
        List<DynamicFunction> list = new ArrayList<DynamicFunction>();
        // pageInfo gets its total before the page is selected. A null pageInfo returns every
        // matching form.
        if (pageInfo != null) {
            pageInfo.setTotalCount(dynamicFunctionDao.selectCount(dynamicFunction));
        }
        list.addAll(dynamicFunctionDao.selectByPage(dynamicFunction, pageInfo));
        return list;
    }

    @Override
    public Map<String, Object> getDynamicFunction(PageInfoAuto pageInfo, DynamicFunction dynamicFunction) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dynamicFunctionList", getDynamicFunction(dynamicFunction, pageInfo));
        map.put("pageInfoAuto", pageInfo);
        return map;
    }

    /**
     * 表单列表; pageInfo 为 null 时返回全部
     */
    @Override
    public Map<String, Object> getFormByPage(PageInfoAuto pageInfo, DynamicFunction dynamicFunction, Long userId) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (pageInfo != null) {
            pageInfo.setTotalCount(dynamicFunctionDao.selectCount(dynamicFunction));
        }
        List<DynamicFunctionDto> list = dynamicFunctionDao.selectByPage(dynamicFunction, pageInfo);
        map.put("dynamicFunctionList", list);
        map.put("pageInfoAuto", pageInfo);
        return map;
    }

    @Override
    public DynamicFunction getDynamicFunction(DynamicFunction dynamicFunction) {
        return dynamicFunctionDao.selectById(dynamicFunction.getId());
    }

    @Override
    public DynamicFunction getHeadRowCount(Long functionId) {
        // A null functionId passes null to selectById. Larger ids lose their high bits in
        // intValue.
        return dynamicFunctionDao.selectById(functionId == null ? null : functionId.intValue());
    }

    @Override
    public void updateDynamicFunction(DynamicFunction dynamicFunction) {
        dynamicFunctionDao.update(dynamicFunction);
    }

    @Override
    public void updateSupCanHeadRowCount(DynamicFunction dynamicFunction) {
        // A fresh record carrying only the id and header row count is passed, so no other field of
        // the argument reaches the update. The same holds for the two methods below.
        DynamicFunction record = new DynamicFunction();
        record.setId(dynamicFunction.getId());
        record.setSupCanHeadRowCount(dynamicFunction.getSupCanHeadRowCount());
        dynamicFunctionDao.update(record);
    }

    @Override
    public void updateSupCanXml(DynamicFunction dynamicFunction) {
        DynamicFunction record = new DynamicFunction();
        record.setId(dynamicFunction.getId());
        record.setSupCanXml(dynamicFunction.getSupCanXml());
        dynamicFunctionDao.update(record);
    }

    @Override
    public void updateSupCanXmlAndHeadRowCount(DynamicFunction dynamicFunction) {
        DynamicFunction record = new DynamicFunction();
        record.setId(dynamicFunction.getId());
        record.setSupCanXml(dynamicFunction.getSupCanXml());
        record.setSupCanHeadRowCount(dynamicFunction.getSupCanHeadRowCount());
        dynamicFunctionDao.update(record);
    }

    /**
     * 新增表单; 表单的数据表由 TableUtil 建在本库(MySQL), 未给数据库类型时记为 MYSQL
     */
    @Override
    public void addDynamicFunction(DynamicFunction dynamicFunction) {
        if (StringUtil.isBlank(dynamicFunction.getDbType())) {
            dynamicFunction.setDbType(TableUtil.DB_TYPE_MYSQL);
        }
        dynamicFunctionDao.insert(dynamicFunction);
    }

    /**
     * 复制表单: 传入的 id 为源表单, 以其余字段新增一条表单并复制源表单的控件、布局和报表模板
     */
    @Override
    public void copyDynamicFunction(DynamicFunction dynamicFunction) {
        DynamicFunction source = dynamicFunctionDao.selectById(dynamicFunction.getId());
        // The id is cleared only after the source is read. When the source is missing, a plain
        // form is still inserted, with no columns, layout or template.
        dynamicFunction.setId(null);
        if (source != null) {
            if (StringUtil.isBlank(dynamicFunction.getDbType())) {
                // A dbType given by the caller wins. Otherwise the source's value is used, and if
                // that is blank too, addDynamicFunction sets MYSQL.
                dynamicFunction.setDbType(source.getDbType());
            }
            dynamicFunction.setLayoutDetail(source.getLayoutDetail());
            dynamicFunction.setSupCanXml(source.getSupCanXml());
        }
        // The column copy below reads the new form's id from dynamicFunction after this insert, so
        // it has to run first.
        addDynamicFunction(dynamicFunction);
        if (source != null) {
            dynamicColumnDao.copyByFunctionId(source.getId().longValue(), dynamicFunction.getId().longValue(),
                    dynamicFunction.getTableName());
            // 布局中的控件指向新表单的字段
            if (StringUtil.isNotBlank(source.getLayoutDetail())) {
                // The layout comes from the source, but the columns are reloaded from the new
                // form. fieldId then points at the copied rows.
                DynamicColumn param = new DynamicColumn();
                param.setFunctionId(dynamicFunction.getId().longValue());
                DynamicFunction record = new DynamicFunction();
                record.setId(dynamicFunction.getId());
                record.setLayoutDetail(DynamicColumnUtil.updateFieldId(source.getLayoutDetail(),
                        dynamicColumnDao.select(param, null)));
                dynamicFunctionDao.update(record);
            }
        }
    }

    @Override
    public void deleteDynamicFunction(Long functionId) {
        // The columns are deleted before the form row, so no column rows are left for a removed
        // form.
        dynamicColumnDao.deleteByFunctionId(functionId);
        dynamicFunctionDao.deleteById(functionId);
    }

    @Override
    public Integer getCount(DynamicFunction dynamicFunction) {
        // The count is narrowed to int.
        return dynamicFunctionDao.selectCount(dynamicFunction).intValue();
    }

    @Override
    public List<DynamicFunction> getNamesByIds(String functionIds) {
        List<DynamicFunction> result = new ArrayList<DynamicFunction>();
        // The names are taken from the full records loaded by id. Only the id and name are kept.
        for (DynamicFunction function : getSupCanXmlByIds(functionIds)) {
            DynamicFunction named = new DynamicFunction();
            named.setId(function.getId());
            named.setFunctionName(function.getFunctionName());
            result.add(named);
        }
        return result;
    }

    @Override
    public List<DynamicFunction> getSupCanXmlByIds(String queryIds) {
        List<Long> ids = StringUtil.getLongIds(queryIds);
        // When no id can be read from the string, an empty list is returned without a query.
        if (ids.isEmpty()) {
            return new ArrayList<DynamicFunction>();
        }
        return dynamicFunctionDao.selectByIds(ids);
    }

    @Override
    public Map<Long, Boolean> hasAutoFillColumn(List<Long> functionIds) {
        // LinkedHashMap keeps the callers' id order. Every requested id gets an entry, false when
        // the form has no auto-fill column, and duplicate ids collapse to one entry.
        Map<Long, Boolean> result = new LinkedHashMap<Long, Boolean>();
        if (functionIds == null || functionIds.isEmpty()) {
            return result;
        }
        List<Long> withAutoFill = dynamicColumnDao.selectFunctionIdsWithAutoFill(functionIds);
        for (Long id : functionIds) {
            result.put(id, withAutoFill.contains(id));
        }
        return result;
    }

    @Override
    public List<DynamicFunction> getDynamicFunctionByIds(List<Long> functionIds) {
        if (functionIds == null || functionIds.isEmpty()) {
            return new ArrayList<DynamicFunction>();
        }
        return dynamicFunctionDao.selectByIds(functionIds);
    }

    @Override
    public DynamicFunction getDynamicFunctionById(Long functionId) {
        // A null id returns null without a query.
        return functionId == null ? null : dynamicFunctionDao.selectById(functionId.intValue());
    }

}
