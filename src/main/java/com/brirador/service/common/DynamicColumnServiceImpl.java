package com.brirador.service.common;

import com.brirador.api.DynamicColumnServiceInter;
import com.brirador.dao.common.DynamicColumnDao;
import com.brirador.dao.common.DynamicFunctionDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.DynamicFunction;
import com.brirador.util.DynamicColumnUtil;
import com.brirador.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 动态表单字段(控件)的服务: 表 sys_dynamicColumn
 */
@Service
public class DynamicColumnServiceImpl implements DynamicColumnServiceInter {

    @Autowired
    private DynamicColumnDao dynamicColumnDao;

    @Autowired
    private DynamicFunctionDao dynamicFunctionDao;

    @Override
    public List<DynamicColumn> getDynamicColumn(DynamicColumn dynamicColumn) {
        return dynamicColumnDao.select(dynamicColumn, null);
    }

    @Override
    public List<Map<String, Object>> getSupCanAutoFillData(Long functionId, Long userId, boolean isFromContourTable) {
        DynamicColumn param = new DynamicColumn();
        param.setFunctionId(functionId);
        // Only columns with isCustomized "0" take part in auto-fill.
        param.setIsCustomized("0");
        return getSupCanAutoFillData(dynamicColumnDao.select(param, null), userId, isFromContourTable);
    }

    /**
     * 报表模板的预填数据: 每个带自动填充设置(autoFillForSupcan)且有主题信息(targetItemInfo, JSON 数组)的控件,
     * 按主题信息逐行填入; 没有自动填充的控件时返回空列表(模板只有一行空白示例行)
     */
    @Override
    public List<Map<String, Object>> getSupCanAutoFillData(List<DynamicColumn> columns, Long userId, boolean isFromContourTable) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (DynamicColumn column : columns) {
            if (StringUtil.isBlank(column.getAutoFillForSupcan()) || StringUtil.isBlank(column.getTargetItemInfo())) {
                continue;
            }
            List<Object> items = com.alibaba.fastjson.JSON.parseArray(column.getTargetItemInfo());
            for (int i = 0; i < items.size(); i++) {
                // The result grows to the longest targetItemInfo array. Row i holds only the
                // columns whose array has an i-th entry: with A = [a1, a2, a3] and B = [b1], you
                // get 3 rows and B appears only in row 0.
                if (result.size() <= i) {
                    result.add(new java.util.HashMap<String, Object>());
                }
                Object item = items.get(i);
                // An entry is either an object whose targetItemName is used, or a plain value used
                // as is. A null value leaves the key out of that row instead of storing null.
                Object value = item instanceof Map ? ((Map<?, ?>) item).get("targetItemName") : item;
                if (value != null) {
                    result.get(i).put(column.getColumnName(), value);
                }
            }
        }
        return result;
    }

    /**
     * 保存表单的控件: columnsInDb 为库中已有的控件, columnsFromRequest 为布局中的控件。
     * 请求中无 id 的新增, 有 id 的修改, 库中有而请求中没有的删除; 再把控件 id 写回布局(fieldId),
     * 保存表单的布局、名称和描述, 返回修改后的表单。
     */
    @Override
    public DynamicFunction addUpdateDeleteDynamicColumn(DynamicFunction dynamicFunction, String tableName, Long functionId,
                                                        List<DynamicColumn> columnsInDb, List<DynamicColumn> columnsFromRequest) {
        Set<Long> requestIds = new HashSet<Long>();
        for (DynamicColumn column : columnsFromRequest) {
            // An id of 0 counts as no id, the same as null. Such columns are new here and at the
            // insert branch below, so they never protect a stored row from deletion.
            if (column.getId() != null && column.getId() != 0) {
                requestIds.add(column.getId());
            }
        }
        List<Long> idsToDelete = new ArrayList<Long>();
        if (columnsInDb != null) {
            for (DynamicColumn column : columnsInDb) {
                // A stored column whose id is not in the request is deleted. When columnsInDb is
                // null, nothing is deleted.
                if (!requestIds.contains(column.getId())) {
                    idsToDelete.add(column.getId());
                }
            }
        }
        if (!idsToDelete.isEmpty()) {
            dynamicColumnDao.deleteByIds(idsToDelete);
        }
        // 新增的控件存为副本: 请求中的控件保持无 id, 调用方据此在数据表中新增列
        List<DynamicColumn> saved = new ArrayList<DynamicColumn>();
        for (DynamicColumn column : columnsFromRequest) {
            column.setFunctionId(functionId);
            column.setTableName(tableName);
            if (column.getId() == null || column.getId() == 0) {
                DynamicColumn copy = new DynamicColumn();
                BeanUtils.copyProperties(column, copy);
                // This also clears an id of 0, so the insert gets null.
                copy.setId(null);
                dynamicColumnDao.insert(copy);
                saved.add(copy);
            } else {
                dynamicColumnDao.update(column);
                saved.add(column);
            }
        }
        if (dynamicFunction.getLayoutDetail() != null) {
            // saved follows request order and holds the inserted copies rather than the request
            // objects. updateFieldId therefore sees the stored rows.
            dynamicFunction.setLayoutDetail(DynamicColumnUtil.updateFieldId(dynamicFunction.getLayoutDetail(), saved));
        }
        if (dynamicFunction.getId() == null && functionId != null) {
            // With no id on the form, functionId decides which form is updated. intValue drops the
            // high bits of values beyond the int range.
            dynamicFunction.setId(functionId.intValue());
        }
        dynamicFunctionDao.update(dynamicFunction);
        return dynamicFunction;
    }

    /**
     * 删除控件; 没有 id 和功能ID 条件时不删除
     */
    @Override
    public void deleteDynamicColumn(DynamicColumn dynamicColumn) {
        if (dynamicColumn.getId() == null && dynamicColumn.getFunctionId() == null) {
            return;
        }
        dynamicColumnDao.delete(dynamicColumn);
    }

    @Override
    public void modifyColumnNameView(DynamicColumn dynamicColumn) {
        dynamicColumnDao.updateColumnNameView(dynamicColumn);
    }

    @Override
    public void modifyColumnOrderAndShow(DynamicColumn dynamicColumn) {
        dynamicColumnDao.updateOrderAndShow(dynamicColumn);
    }

    @Override
    public void modifyColumnOrderAndShow(List<DynamicColumn> dynamicColumns) {
        // Each column is updated with its own call, in list order.
        for (DynamicColumn dynamicColumn : dynamicColumns) {
            modifyColumnOrderAndShow(dynamicColumn);
        }
    }

    @Override
    public Long getCount(DynamicColumn dynamicColumn) {
        return dynamicColumnDao.selectCount(dynamicColumn);
    }

    @Override
    public List<DynamicColumn> getDynamicColumnByPage(DynamicColumn dynamicColumn, PageInfo pageInfo) {
        if (pageInfo != null) {
            // The total is counted with the same filter before the page query.
            pageInfo.setTotalCount(dynamicColumnDao.selectCount(dynamicColumn));
        }
        return dynamicColumnDao.select(dynamicColumn, pageInfo);
    }

    @Override
    public List<Long> getDynamicColumnIds(DynamicColumn dynamicColumn) {
        return dynamicColumnDao.selectIds(dynamicColumn);
    }

    @Override
    public void deleteDynamicColumnByIds(List<Long> ids) {
        // A null or empty list skips the DAO call.
        if (ids != null && !ids.isEmpty()) {
            dynamicColumnDao.deleteByIds(ids);
        }
    }

    @Override
    public List<DynamicColumn> getDynamicColumnWithIsNeedSelect(DynamicColumn dynamicColumn) {
        return dynamicColumnDao.selectWithIsNeedSelect(dynamicColumn);
    }

    @Override
    public void updateIsCustomized(DynamicColumn dynamicColumn) {
        dynamicColumnDao.updateIsCustomized(dynamicColumn);
    }

    @Override
    public void updateColumnName(DynamicColumn dynamicColumn) {
        dynamicColumnDao.updateColumnName(dynamicColumn);
    }

    @Override
    public void insertDynamicColumn(DynamicColumn dynamicColumn) {
        dynamicColumnDao.insert(dynamicColumn);
    }
}
