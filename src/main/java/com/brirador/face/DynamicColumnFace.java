/*
 * Exposes request handlers that read, save and check the dynamic columns (form controls) of a
 * dynamic function, keeping three things in step: the column metadata rows, the function's layout
 * detail and the real columns of the function's physical table. The main path is addDynamicColumn.
 * It parses the submitted layout into columns, validates them, saves the metadata and layout
 * through the column service, then renames, drops and adds physical columns to match. If that
 * fails, it prunes the metadata and layout entries that have no physical column. For functions
 * whose system ends with "_empty" it then builds and stores a SupCan template. The other handlers
 * mostly copy request fields into a DynamicColumn criteria object and pass it to a service query
 * or update.
 */
package com.brirador.face;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.brirador.annotation.RequestCode;
import com.brirador.api.DynamicColumnServiceInter;
import com.brirador.api.DynamicFunctionServiceInter;
import com.brirador.dto.common.ParamListInfo;
import com.brirador.dto.common.TargetItemInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.DynamicFunction;
import com.brirador.exception.BaseException;
import com.brirador.exception.BusinessException;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.DynamicColumnUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.SupCanUtil;
import com.brirador.util.TableUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicColumnFace extends AbstractFace {

    /**
     * Column metadata service used for queries, counts, the combined add/update/delete save,
     * deletes and the SupCan auto-fill data.
     */
    private DynamicColumnServiceInter dynamicColumnServiceInter;

    /**
     * Function service used to load a function by id, save its layout detail, and store its SupCan
     * XML and head row count.
     */
    private DynamicFunctionServiceInter dynamicFunctionServiceInter;

    /**
     * Request keys copied by getDynamicColumnByRequest; the id, columnName and the value of P_ID
     * are also read from each entry inside modifyColumnOrderAndShow.
     */
    private static final String P_ID = "id";

    private static final String P_TABLE_NAME = "tableName";

    private static final String P_COLUMN_NAME = "columnName";

    private static final String P_COLUMN_NAME_VIEW = "columnNameView";

    private static final String P_COLUMN_TYPE = "columnType";

    private static final String P_FORM_INPUT_TYPE = "formInputType";

    /**
     * Read both by getDynamicColumnByRequest and directly by getDynamicColumnCount as a Long.
     */
    private static final String P_FUNCTION_ID = "functionId";

    /**
     * Only modifyColumnOrderAndShow reads this key; its value is a JSON object of column entries.
     */
    private static final String P_SOURCE = "source";

    /**
     * Key of the layout detail string used by hasDeleteDynamicColumn and addDynamicColumn; a blank
     * value makes both return early without touching the database.
     */
    private static final String P_LAYOUTDETAIL = "formLayout.layoutDetail";

    /**
     * 新增表单时,传递主题的具体信息,用于生成supcan模版
     */
    private static final String P_TARGET_ITEM_INFO = "targetItemInfo";

    /**
     * 新增表单时,传递主题参数的具体信息,用于生成supcan模版
     */
    private static final String P_PARAM_LIST_INFO = "paramListInfo";

    private Logger logger = LoggerFactory.getLogger(DynamicColumnFace.class);

    /**
     * 选择显示的控制
     */
    @RequestCode("SYS_getDynamicColumn")
    public ResponseContent getDynamicColumn(RequestContent requestContent) {
        // 读取参数
        DynamicColumn paramDynamicColumn = getDynamicColumnByRequest(requestContent);

        // 只查询可显示的
        paramDynamicColumn.setIsShow("1");

        // 查询数据
        List<DynamicColumn> list = dynamicColumnServiceInter.getDynamicColumn(paramDynamicColumn);

        // Blank request fields stay unset in the criteria object, so the query gets only the
        // supplied fields plus isShow "1".
        return success(requestContent, list);
    }

    /**
     * 获取所有表结构，包括原始的自定义的
     * 
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_getAllDynamicColumn")
    public ResponseContent getAllDynamicColumn(RequestContent requestContent) {
        // 读取参数
        DynamicColumn paramDynamicColumn = getDynamicColumnByRequest(requestContent);

        // 查询数据
        List<DynamicColumn> list = dynamicColumnServiceInter.getDynamicColumn(paramDynamicColumn);

        // Same query as getDynamicColumn but without forcing isShow, so the criteria hold only
        // what the request supplied.
        return success(requestContent, list);
    }

    /**
     * 新增或修改的字段是否在编辑表单中,是否被删除,如果删除,则被删除掉的字段在表中是没有数据的
     * 
     * @param requestContent
     * @return
     * @throws Exception
     */
    @RequestCode("SYS_hasDeleteDynamicColumn")
    public ResponseContent hasDeleteDynamicColumn(RequestContent requestContent)
            throws Exception {
        // Previews what addDynamicColumn would do: reports hasDelete "true" when saving this
        // layout would drop an existing non-customized column, and with it that column's physical
        // data.
        String source = requestContent.getStringData(P_LAYOUTDETAIL);
        // With no layout there is nothing to compare against, so the answer is "false" without any
        // database access.
        if (source == null || source.length() == 0) {
            ResponseContent res = super.success(requestContent);
            res.addData("hasDelete", "false");
            return res;
        }
        // 从请求参数中获取列对象
        DynamicColumn dynamicColumn = getDynamicColumnByRequest(requestContent);
        DynamicFunction dynamicFunction = new DynamicFunction();
        // The request must carry functionId; it is narrowed to int because the function id is set
        // as an int.
        dynamicFunction.setId(dynamicColumn.getFunctionId().intValue());
        // 查询dynamicFunctionInDb
        dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
        // 解析原始的控件信息
        List<DynamicColumn> dynamicColumnListFromRequest = DynamicColumnUtil
                .getDynamicColumnsFromLayoutDetail(dynamicColumn.getFunctionId(),
                        dynamicFunction.getDbType(), dynamicColumn.getTableName(),
                        source);
        // 查询数据库中的动态列
        dynamicColumn.setIsCustomized("0");
        // The column object from the request, now with isCustomized "0", serves as the criteria
        // for the stored columns to compare against.
        List<DynamicColumn> columnListInDb = dynamicColumnServiceInter.getDynamicColumn(dynamicColumn);
        List<Long> idListToUpdate = new ArrayList<Long>();
        // Parsed columns with a null or 0 id are new; every other id marks a stored column the
        // layout keeps.
        for (DynamicColumn dc : dynamicColumnListFromRequest) {
            if (dc.getId() == null || dc.getId() == 0) {
                // 新赠了,忽略
            } else {
                // 修改
                idListToUpdate.add(dc.getId());
            }
        }
        // A stored column counts as removed when its id is absent from the kept ids and its
        // isCustomized is exactly "0". Example: stored ids 5 and 7, layout ids 5 and 0, so column
        // 7 is missing and the result is "true" at the first such column.
        if (columnListInDb != null && columnListInDb.size() > 0) {
            for (DynamicColumn dcInDb : columnListInDb) {
                if (idListToUpdate.contains(dcInDb.getId())
                        || !"0".equals(dcInDb.getIsCustomized())) {
                } else {
                    ResponseContent res = super.success(requestContent);
                    res.addData("hasDelete", "true");
                    return res;
                }

            }
        }
        // Reached when no stored column is missing, including when the query returned null or an
        // empty list.
        ResponseContent res = super.success(requestContent);
        res.addData("hasDelete", "false");
        return res;

    }

    /**
     * 获取动态控件总数,不包含自定义的
     * 
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_getDynamicColumnCount")
    public ResponseContent getDynamicColumnCount(RequestContent requestContent)
            throws Exception {
        // 从请求参数中获取列对象
        Long functionId = requestContent.getLongData(P_FUNCTION_ID);
        // Only functionId and isCustomized "0" are set, so the count uses none of the other
        // request fields.
        DynamicColumn dynamicColumn = new DynamicColumn();
        dynamicColumn.setFunctionId(functionId);
        dynamicColumn.setIsCustomized("0");
        Long count = dynamicColumnServiceInter.getCount(dynamicColumn);
        return success(requestContent, count);
    }

    /**
     * 添加控件,包含新增,修改,删除
     * 
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_addDynamicColumn")
    public ResponseContent addDynamicColumn(RequestContent requestContent)
            throws Exception {

        // 从请求参数中获取列对象
        DynamicColumn paramDynamicColumn = getDynamicColumnByRequest(requestContent);
        // 获取布局详细信息
        String source = requestContent.getStringData(P_LAYOUTDETAIL);
        // A blank layout saves nothing and returns success with no data, so no column, layout or
        // table changes happen.
        if (StringUtil.isBlank(source)) {
            return success(requestContent);
        }
        // 获取主题信息
        String targetItemInfo = requestContent.getStringData(P_TARGET_ITEM_INFO);
        // 获取主题参数
        String paramListInfo = requestContent.getStringData(P_PARAM_LIST_INFO);

        // 读取功能信息
        DynamicFunction dynamicFunction = new DynamicFunction();
        // The function row supplies the table name, the database type used for parsing and DDL,
        // and the system value that selects the "_empty" branches.
        dynamicFunction.setId(paramDynamicColumn.getFunctionId().intValue());
        // 查询，存入原始控件信息
        dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
        // 读取tableName
        String tableName = dynamicFunction.getTableName();
        // The function's table name replaces any tableName sent in the request. The stored columns
        // read below are a snapshot taken before any write, and later steps use it to decide
        // renames, drops and validation.
        paramDynamicColumn.setTableName(tableName);

        // 从数据库中查询控件
        paramDynamicColumn.setIsCustomized("0");
        // 查询当前存在的控件
        List<DynamicColumn> columnListInDb = dynamicColumnServiceInter.getDynamicColumn(paramDynamicColumn);
        // 解析出带填充信息的布局详细信息
        List<DynamicColumn> dynamicColumnListFromRequest = DynamicColumnUtil
                .getDynamicColumnsFromLayoutDetail(paramDynamicColumn.getFunctionId(),
                        dynamicFunction.getDbType(), paramDynamicColumn.getTableName(),
                        source);

        // 在自动填充时，在传入主题信息进行填充
        if (dynamicColumnListFromRequest != null && dynamicColumnListFromRequest.size() > 0) {
            // Only columns whose auto-fill marker equals the value of P_TARGET_ITEM_INFO receive
            // the raw targetItemInfo request string; other markers, such as the unit variant, are
            // left untouched here.
            for (DynamicColumn dc : dynamicColumnListFromRequest) {
                if (dc.getAutoFillForSupcan() != null
                        && dc.getAutoFillForSupcan().trim().length() > 0) {
                    if (P_TARGET_ITEM_INFO.equals(dc.getAutoFillForSupcan())) {
                        dc.setTargetItemInfo(targetItemInfo);
                    }
                }
            }
        }

        // 非主题填报
        // 如果控件中没有门店任务id,则需要新增加
        if (dynamicFunction.getSystem().endsWith("_empty")) {
            // For "_empty" systems the physical table must have an oaFillReportTaskDetailId
            // column; when it is missing, a column entry is appended so the later steps save and
            // create it.
            if (!TableUtil.isContainColumn(dynamicFunction.getDbType(), tableName,
                    "oaFillReportTaskDetailId")) {
                // The entry has no id, so addUpdateDeleteRealColumn treats it as new and creates
                // it as bigint with length 20. It also takes part in validation like any parsed
                // column.
                DynamicColumn dc = new DynamicColumn();
                dc.setIsCustomized("1");
                dc.setColumnName("oaFillReportTaskDetailId");
                dc.setColumnNameView("oaFillReportTaskDetailId");
                dc.setColumnType("bigint");
                dc.setFunctionId(paramDynamicColumn.getFunctionId());
                dynamicColumnListFromRequest.add(dc);
            }
        }

        // 获取与主题关联的数量
        Integer subjectCount = requestContent.getIntegerData("subjectCount");
        // 动态列的验证
        validateDynamiccolumn(subjectCount, dynamicFunction.getSystem(),
                paramDynamicColumn.getTableName(), dynamicFunction.getDbType(),
                paramDynamicColumn.getFunctionId(), columnListInDb,
                dynamicColumnListFromRequest);

        // Only the fields set here (layout, name, description, updater and time) go into the
        // function update; the loaded dynamicFunction is kept separately for the template step.
        DynamicFunction dynamicFunctionToUpdate = new DynamicFunction();
        dynamicFunctionToUpdate.setId(paramDynamicColumn.getFunctionId().intValue());
        dynamicFunctionToUpdate.setLayoutDetail(source);
        dynamicFunctionToUpdate.setFunctionName(requestContent.getStringData("form.name"));
        // The new form name is also copied onto the loaded function, so the SupCan template built
        // below uses the submitted name.
        dynamicFunction.setFunctionName(requestContent.getStringData("form.name"));
        dynamicFunctionToUpdate.setDescription(requestContent.getStringData("form.describe"));
        dynamicFunctionToUpdate.setUpdateUserId(SessionUtil.getUserId());
        dynamicFunctionToUpdate.setUpdateTime(new Date());

        // Metadata is saved before the DDL below. The returned function supplies the layoutDetail
        // sent back to the client, which may differ from the submitted source.
        dynamicFunctionToUpdate = dynamicColumnServiceInter
                .addUpdateDeleteDynamicColumn(dynamicFunctionToUpdate,
                        paramDynamicColumn.getTableName(),
                        paramDynamicColumn.getFunctionId(), columnListInDb,
                        dynamicColumnListFromRequest);
        // Physical columns are changed only after the metadata save. On failure,
        // deleteFailDynamicColumn compares saved metadata with the real table and removes entries
        // that have no column.
        try {
            // 删除、新增和重命名物理表的列
            addUpdateDeleteRealColumn(paramDynamicColumn.getTableName(),
                    dynamicFunction.getDbType(), columnListInDb,
                    dynamicColumnListFromRequest);
        } catch (BusinessException e) {

            // 失败回滚
            deleteFailDynamicColumn(dynamicFunction.getDbType(),
                    paramDynamicColumn.getFunctionId());
            // A BusinessException keeps its own error info in the rethrown BaseException, so
            // validation-style messages from the DDL layer reach the caller.
            throw new BaseException(e, e.getErrorInfo());
        } catch (Exception e) {
            // 失败回滚
            logger.error(e.getMessage(), e);
            // Any other failure is logged with its stack trace before cleanup and is reported with
            // a generic message that some controls were not added.
            deleteFailDynamicColumn(dynamicFunction.getDbType(),
                    paramDynamicColumn.getFunctionId());
            throw new BaseException(e, "部分控件未添加成功");

        }
        // The response carries formLayout.layoutDetail so the client can replace its layout with
        // the saved version.
        ResponseContent response = super.success(requestContent);
        Map<String, String> map = new HashMap<String, String>();
        map.put("layoutDetail", dynamicFunctionToUpdate.getLayoutDetail());
        response.addData("formLayout", map);

        // 如果是新建的表单填报,生成supcan模版
        if (dynamicFunction.getSystem().endsWith("_empty")) {
            // 取出字段
            DynamicColumn columnParam = new DynamicColumn();
            // Columns are read again after the save, so newly added controls appear here with
            // their stored data.
            columnParam.setFunctionId(new Long(dynamicFunction.getId().intValue()));
            columnParam.setIsCustomized("0");
            List<DynamicColumn> columns = dynamicColumnServiceInter.getDynamicColumn(columnParam);
            boolean isHaveTargetItemInfoColumn = false;
            DynamicColumn autoFillTargetItemColumn = null;// 目标名称
            DynamicColumn autoFillTargetItemUnitColumn = null;// 目标的单位
            // Finds the target name and target unit auto-fill columns; if several columns carry
            // the same marker, the last one in the list wins.
            for (DynamicColumn c : columns) {
                if (c.getAutoFillForSupcan() != null
                        && P_TARGET_ITEM_INFO.equals(c.getAutoFillForSupcan())) {
                    isHaveTargetItemInfoColumn = true;
                    autoFillTargetItemColumn = c;
                }
                if (c.getAutoFillForSupcan() != null
                        && "targetItemInfo_Unit".equals(c.getAutoFillForSupcan())) {
                    isHaveTargetItemInfoColumn = true;
                    autoFillTargetItemUnitColumn = c;
                }
            }

            // Stays null when target columns exist but no targetItemInfo was sent, and the
            // template is then built without auto-fill rows.
            List<Map<String, Object>> supCanAutoFillData = null;
            // 如果没有自定义主题字段
            if (!isHaveTargetItemInfoColumn) {
                // With no target columns, the rows come from the column service for the current
                // session user.
                supCanAutoFillData = dynamicColumnServiceInter.getSupCanAutoFillData(columns,
                        SessionUtil.getUserId(), true);
            } else {
                if (targetItemInfo != null && targetItemInfo.length() > 0) {
                    List<TargetItemInfo> targetItemInfos = JSON.parseArray(targetItemInfo,
                            TargetItemInfo.class);
                    // Parameter lists are keyed by target id, and only class targets look them up
                    // below.
                    Map<String, List<ParamListInfo>> paramListInfos = JSONObject.parseObject(
                            paramListInfo,
                            new TypeReference<Map<String, List<ParamListInfo>>>() {
                            });

                    supCanAutoFillData = new ArrayList<>();
                    // Each target becomes one row keyed by the columnNameView of the name and unit
                    // columns; a column that was not found adds no key.
                    for (int i = 0; i < targetItemInfos.size(); i++) {
                        TargetItemInfo info = targetItemInfos.get(i);
                        Map<String, Object> tempMap = new HashMap<String, Object>();
                        if (autoFillTargetItemColumn != null) {
                            tempMap.put(autoFillTargetItemColumn.getColumnNameView(),
                                    info.getTargetItemName());
                        }
                        if (autoFillTargetItemUnitColumn != null) {
                            tempMap.put(autoFillTargetItemUnitColumn.getColumnNameView(),
                                    info.getUnit());
                        }
                        // 配置主题参数
                        if ("1".equals(info.getIsClassTarget())) {
                            // A class target (isClassTarget "1") with a parameter list gets
                            // ParamXML drop lists and its TargetID; without a list the row keeps
                            // only name and unit.
                            List<ParamListInfo> list = paramListInfos.get(info.getId());
                            if (list != null) {
                                tempMap.put("ParamXML",
                                        SupCanUtil.getDropListsForParam(info.getId(), list));
                                tempMap.put("TargetID", info.getId());
                            }
                        }
                        supCanAutoFillData.add(tempMap);
                    }

                }
            }
            // The template is built from the reloaded columns, the function (with the new name)
            // and the rows chosen above.
            String templateXml = SupCanUtil.getSupCanXml(dynamicFunction, columns,
                    supCanAutoFillData);

            dynamicFunction.setSupCanXml(templateXml);

            // 新创建的supcan，其列表头都是一行
            dynamicFunction.setSupCanHeadRowCount(1);
            // 更新supcanXml和headRowCount到DB
            dynamicFunctionServiceInter.updateSupCanXmlAndHeadRowCount(dynamicFunction);
        }
        // The template step adds nothing to the response; the client gets only the saved layout
        // detail.
        return response;
    }

    /**
     * Rejects a submitted column set by throwing BusinessException with code "-1". It checks
     * names, then auto-fill consistency, then, for "_empty" systems already linked to subjects,
     * unchanged existing controls.
     */
    private void validateDynamiccolumn(Integer subjectCount, String system, String tableName,
            String dbType, Long functionId, List<DynamicColumn> columnListInDb,
            List<DynamicColumn> dynamicColumnListFromRequest) {

        // An empty or null layout has nothing to check; the later checks do not run either.
        if (dynamicColumnListFromRequest == null || dynamicColumnListFromRequest.size() == 0) {
            return;
        }

        // 列的名称不能都是数字,控件的名称不能相同
        Map<String, String> columnNameMap = new HashMap<String, String>();
        for (DynamicColumn dc : dynamicColumnListFromRequest) {
            String name = dc.getColumnName();

            boolean isAllNum = true;
            try {
                // A name counts as all digits only if Integer.parseInt accepts it, so "123" and
                // "-5" are rejected while "12a" passes.
                Integer.parseInt(name);
            } catch (Exception e) {
                isAllNum = false;
            }
            if (isAllNum) {
                throw new BusinessException("-1", "控件标题不能为全数字");
            }
            // Names are compared exactly, so "Qty" and "qty" are both allowed.
            if (columnNameMap.get(name) != null) {
                throw new BusinessException("-1", "控件名'" + name + "'重复");
            }
            columnNameMap.put(name, name);
        }

        // 填报控件中,只能有一种自动填充的形式
        Map<Integer, Integer> autoFillForSupcanTypeMap = new HashMap<Integer, Integer>();
        // Columns without an auto-fill type are ignored; two columns of type 2 and 3 together fail
        // the check below.
        for (DynamicColumn dc : dynamicColumnListFromRequest) {
            if (dc.getAutoFillForSupcanType() != null) {
                autoFillForSupcanTypeMap.put(dc.getAutoFillForSupcanType(),
                        dc.getAutoFillForSupcanType());
            }
        }
        if (autoFillForSupcanTypeMap.keySet().size() > 1) {
            throw new BusinessException("-1", "一个表单的自动填充，只能选择一个类型!");
        }

        // 主题填报的自动填充只能选择一个类型
        // QjbTarget:3
        // QjbTargetItem:2
        if (autoFillForSupcanTypeMap.size() > 0) {
            // Exactly one type remains here, so the first key is the form's only auto-fill type.
            Integer level = autoFillForSupcanTypeMap.keySet().iterator().next();
            if (level == 2 || level == 3) {
                Map<String, String> autoFillForSupcanMap = new HashMap<String, String>();
                for (DynamicColumn dc : dynamicColumnListFromRequest) {
                    // 去掉最后一个字符后比较
                    if (dc.getAutoFillForSupcan() != null
                            && dc.getAutoFillForSupcan().length() > 0) {
                        // Dropping the last character groups related markers: "abc1" and "abc2"
                        // both become "abc" and pass, while a second distinct prefix fails.
                        String temp = dc.getAutoFillForSupcan().substring(0,
                                dc.getAutoFillForSupcan().length() - 1);
                        autoFillForSupcanMap.put(temp, temp);
                    }
                }
                if (autoFillForSupcanMap.keySet().size() > 1) {
                    throw new BusinessException("-1", "一个表单的自动填充，只能选择一个类型!");
                }
            }
        }

        // 已经创建好的主题填报模版,不能再修改控件信息
        if (!system.endsWith("_empty") || subjectCount == null || subjectCount <= 0) {
            return;
        }

        // Reached only when system ends with "_empty" and subjectCount is above 0. In that case
        // every submitted column whose id matches a stored column must be equal to it by
        // DynamicColumn.equals.
        for (DynamicColumn dc : dynamicColumnListFromRequest) {
            // 修改
            if (dc.getId() != null) {
                // Columns with a null id are new and skip this loop; a non-null id with no stored
                // match passes unchecked.
                for (DynamicColumn dci : columnListInDb) {
                    if (dc.getId().longValue()
                            == dci.getId().longValue()) {
                        // 修改了,不能修改
                        if (!dc.equals(dci)) {
                            // Both versions are logged so the difference can be seen before the
                            // request is rejected.
                            logger.info(dc.toString());
                            logger.info(dci.toString());
                            throw new BusinessException("-1", "该表单已关联主题，不能修改原有控件信息!");
                        }
                    }
                }
            }

        }

    }

    /**
     * Cleanup after a failed DDL step: non-customized metadata rows of the function whose physical
     * column is absent are deleted, and their controls are removed from the stored layout detail.
     */
    private void deleteFailDynamicColumn(String dbType, Long functionId) {
        // 删除
        DynamicColumn param = new DynamicColumn();
        param.setFunctionId(functionId);
        param.setIsCustomized("0");
        List<DynamicColumn> list = dynamicColumnServiceInter.getDynamicColumn(param);
        // No stored columns means there is nothing to prune.
        if (list == null || list.size() <= 0) {

        } else {
            List<Long> idsToDelete = new ArrayList<Long>();
            for (DynamicColumn dc : list) {
                // Each row is checked against its own stored table name; rows whose column does
                // exist are kept.
                boolean isContain = TableUtil.isContainColumn(dbType, dc.getTableName(),
                        dc.getColumnName());
                if (isContain) {

                } else {
                    idsToDelete.add(dc.getId());
                }
            }
            if (idsToDelete.size() > 0) {
                // Rows are deleted before the layout is rewritten, and the layout update happens
                // only when at least one row was removed.
                dynamicColumnServiceInter.deleteDynamicColumnByIds(idsToDelete);

                // 从布局中删除失败的控件
                DynamicFunction dynamicFunction = new DynamicFunction();
                dynamicFunction.setId(functionId.intValue());
                dynamicFunction = dynamicFunctionServiceInter.getDynamicFunction(dynamicFunction);
                // The function is reloaded so the layout pruned here is the one saved earlier by
                // the metadata step.
                String layoutDetail = DynamicColumnUtil
                        .removeFailColumnInLayoutDetail(dynamicFunction.getLayoutDetail(),
                                idsToDelete);
                dynamicFunction.setLayoutDetail(layoutDetail);
                // 更新
                dynamicFunctionServiceInter.updateDynamicFunction(dynamicFunction);
            }
        }
    }

    /**
     * Applies the column diff to the physical table in three passes: rename kept columns, drop
     * stored columns no longer present, then add new ones. Dropping before adding lets a new
     * control reuse the name of a removed one.
     */
    private void addUpdateDeleteRealColumn(String tableName, String dbType,
            List<DynamicColumn> columnListInDb,
            List<DynamicColumn> dynamicColumnListFromRequest) {

        // Same kept-id rule as in hasDeleteDynamicColumn: a null or 0 id means a new column.
        List<Long> idListToUpdate = new ArrayList<Long>();
        for (DynamicColumn dc : dynamicColumnListFromRequest) {
            if (dc.getId() == null || dc.getId() == 0) {

            } else {
                idListToUpdate.add(dc.getId());
            }
        }

        // 修改列名称
        for (DynamicColumn dc : dynamicColumnListFromRequest) {
            // 修改
            if (dc.getId() != null && dc.getId() != 0) {
                // Rename is called for every matched pair from the stored name to the submitted
                // name, whether or not the name changed.
                for (DynamicColumn dci : columnListInDb) {
                    if (dc.getId().longValue()
                            == dci.getId().longValue()) {
                        // 修改了,重命名表列
                        TableUtil.renameTableColumnName(dbType, tableName,
                                dci.getColumnName(), dc.getColumnName());
                    }
                }
            }

        }

        // 删除列
        if (columnListInDb != null && columnListInDb.size() > 0) {
            // Stored columns whose id is not kept are dropped, using the table name stored on that
            // column.
            for (DynamicColumn dcInDb : columnListInDb) {
                if (idListToUpdate.contains(dcInDb.getId())) {

                } else {
                    TableUtil.deleteTableColumn(dbType, dcInDb.getTableName(),
                            dcInDb.getColumnName());
                }

            }
        }

        // 新增列
        for (DynamicColumn dc : dynamicColumnListFromRequest) {
            // 已存在的列跳过
            if (dc.getId() != null && dc.getId() != 0) {

            } else {
                // New columns get their SQL type from columnType: text and datetime with no
                // length, varchar(100), bigint(20), and double and decimal with 12 and 3. Any
                // other type adds no physical column.
                if (dc.getColumnType().equals("text")
                        || dc.getColumnType().equals("datetime")) {
                    TableUtil.addTableColumn(dbType, tableName, dc.getColumnName(),
                            dc.getColumnType(), null);
                } else if (dc.getColumnType().equals("varchar")) {
                    TableUtil.addTableColumn(dbType, tableName, dc.getColumnName(), "varchar",
                            100);
                } else if (dc.getColumnType().equals("int")) {// 整数
                    // Choice controls store small codes, so their int columns get length 2; other
                    // int inputs get 10.
                    if (dc.getFormInputType().equals("checkbox")
                            || dc.getFormInputType().equals("radio")
                            || dc.getFormInputType().equals("select")) {
                        TableUtil.addTableColumn(dbType, tableName, dc.getColumnName(), "int",
                                2);
                    } else {
                        TableUtil.addTableColumn(dbType, tableName, dc.getColumnName(), "int",
                                10);
                    }
                } else if (dc.getColumnType().equals("double")) {
                    TableUtil.addTableColumn(dbType, tableName, dc.getColumnName(), "double",
                            12, 3);
                } else if (dc.getColumnType().equals("bigint")) {
                    TableUtil.addTableColumn(dbType, tableName, dc.getColumnName(), "bigint", 20);

                } else if (dc.getColumnType().equals("decimal")) {

                    TableUtil.addTableColumn(dbType, tableName, dc.getColumnName(), "decimal", 12,
                            3);

                }

            }

        }

    }

    /**
     * The criteria object from the request is handed straight to the service delete, with blank
     * fields left unset.
     */
    @RequestCode("SYS_deleteDynamicColumn")
    public ResponseContent deleteDynamicColumn(RequestContent requestContent) {
        // 从请求参数中获取列对象
        DynamicColumn dynamicColumn = getDynamicColumnByRequest(requestContent);

        // 删除列
        dynamicColumnServiceInter.deleteDynamicColumn(dynamicColumn);

        return success(requestContent);
    }

    /**
     * 修改控件的显示名称
     * 
     * @return
     */
    @RequestCode("SYS_modifyColumnNameView")
    public ResponseContent modifyColumnNameView(RequestContent requestContent) {
        // Passes the request's column fields to the service, which performs the display-name
        // change.
        DynamicColumn dynamicColumn = getDynamicColumnByRequest(requestContent);
        dynamicColumnServiceInter.modifyColumnNameView(dynamicColumn);
        return success(requestContent);
    }

    /**
     * 获取用户自定义的组件
     * 
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_getCustomizedDynamicColumn")
    public ResponseContent getCustomizedDynamicColumn(RequestContent requestContent) {

        // 读取参数
        DynamicColumn paramDynamicColumn = getDynamicColumnByRequest(requestContent);

        // 只查自定义的部分
        paramDynamicColumn.setIsCustomized("1");

        // 查询数据
        List<DynamicColumn> list = dynamicColumnServiceInter.getDynamicColumn(paramDynamicColumn);

        // Queries with the request fields plus isCustomized "1", the user-defined controls.
        return success(requestContent, list);
    }

    /**
     * 获取自定义的,可显示的控件
     * 
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_getShowedCustomizedDynamicColumn")
    public ResponseContent getShowedCustomizedDynamicColumn(RequestContent requestContent) {
        // 读取参数
        DynamicColumn paramDynamicColumn = getDynamicColumnByRequest(requestContent);

        // 只查自定义的部分
        paramDynamicColumn.setIsCustomized("1");
        // 可显示的
        paramDynamicColumn.setIsShow("1");

        // 查询数据
        List<DynamicColumn> list = dynamicColumnServiceInter.getDynamicColumn(paramDynamicColumn);

        // Combines both filters, isCustomized "1" and isShow "1".
        return success(requestContent, list);
    }

    /**
     * 获取使用的标签的信息
     * 
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_getIsNeedSelectDynamicColumn")
    public ResponseContent getIsNeedSelectDynamicColumn(RequestContent requestContent) {

        // 读取参数
        DynamicColumn paramDynamicColumn = getDynamicColumnByRequest(requestContent);

        // 只查需要选择的部分
        paramDynamicColumn.setIsNeedSelect(1);

        // 查询数据
        List<DynamicColumn> list = dynamicColumnServiceInter.getDynamicColumnWithIsNeedSelect(paramDynamicColumn);

        // Uses a separate service query for columns with isNeedSelect 1 added to the request's
        // criteria.
        return success(requestContent, list);
    }

    /**
     * 调整控件的展示顺序以及展示隐藏
     * 
     * @param requestContent
     * @return
     */
    @RequestCode("SYS_modifyColumnOrderAndShow")
    public ResponseContent modifyColumnOrderAndShow(RequestContent requestContent) {
        // 读取参数
        String source = requestContent.getStringData(P_SOURCE);
        // A blank source changes nothing and still answers success.
        if (StringUtil.isBlank(source)) {
            return success(requestContent);
        }

        // Entries are keyed "0", "1", "2" and so on; each value must be a JSON string holding the
        // column, because it is cast to String.
        JSONObject jsonObject = JSONObject.parseObject(source);

        int i = 0;
        List<DynamicColumn> dynamicColumnList = new ArrayList<DynamicColumn>();
        // Reads consecutive keys from 0 and stops at the first missing or blank one. For keys 0, 1
        // and 3, only 0 and 1 are read.
        do {
            String columnStr = (String) jsonObject.get(i + "");
            if (StringUtil.isBlank(columnStr)) {
                break;
            }
            JSONObject jsonColumn = JSONObject.parseObject(columnStr);
            DynamicColumn column = new DynamicColumn();
            column.setId(jsonColumn.getLong(P_ID));
            column.setColumnName(jsonColumn.getString(P_COLUMN_NAME));
            column.setIsShow(jsonColumn.getString("viewAble"));
            // The key index becomes orderId, so the display order follows the key order.
            column.setOrderId(i);
            // Every entry is marked customized, whatever its stored flag is.
            column.setIsCustomized("1");

            dynamicColumnList.add(column);

            i++;
        } while (true);

        // The whole list is saved in one service call, so an empty source object saves an empty
        // list.
        dynamicColumnServiceInter.modifyColumnOrderAndShow(dynamicColumnList);

        return success(requestContent);
    }

    /**
     * Answers success with no data and reads nothing from the request.
     */
    @RequestCode("SYS_getStaticColumn")
    public ResponseContent getStaticColumn(RequestContent requestContent) {

        return success(requestContent);

    }

    /**
     * Setter injection; nothing in this class assigns the field otherwise.
     */
    public void setDynamicColumnServiceInter(DynamicColumnServiceInter dynamicColumnServiceInter) {
        this.dynamicColumnServiceInter = dynamicColumnServiceInter;
    }

    public void setDynamicFunctionServiceInter(DynamicFunctionServiceInter dynamicFunctionServiceInter) {
        this.dynamicFunctionServiceInter = dynamicFunctionServiceInter;
    }

    /**
     * 从请求中获取动态列对象
     * 
     * @param requestContent 请求对象
     * @return
     */
    private DynamicColumn getDynamicColumnByRequest(RequestContent requestContent) {

        // Builds the criteria object shared by most handlers. Blank values leave their fields
        // unset, and isShow and isCustomized are never set here, so callers add them.
        String id = requestContent.getStringData(P_ID);
        String tableName = requestContent.getStringData(P_TABLE_NAME);
        String columnName = requestContent.getStringData(P_COLUMN_NAME);
        String columnNameView = requestContent.getStringData(P_COLUMN_NAME_VIEW);
        String columnType = requestContent.getStringData(P_COLUMN_TYPE);
        String formInputType = requestContent.getStringData(P_FORM_INPUT_TYPE);
        Long functionId = requestContent.getLongData(P_FUNCTION_ID);

        DynamicColumn column = new DynamicColumn();
        if (!StringUtil.isBlank(id)) {
            // A non-blank id must be a decimal long; Long.valueOf throws NumberFormatException
            // otherwise.
            column.setId(Long.valueOf(id));
        }
        if (!StringUtil.isBlank(columnName)) {
            column.setColumnName(columnName);
        }
        if (!StringUtil.isBlank(columnNameView)) {
            column.setColumnNameView(columnNameView);
        }
        if (!StringUtil.isBlank(columnType)) {
            column.setColumnType(columnType);
        }
        if (!StringUtil.isBlank(formInputType)) {
            column.setFormInputType(formInputType);
        }
        if (!StringUtil.isBlank(tableName)) {
            column.setTableName(tableName);
        }
        // functionId is set even when absent, so the object may carry a null function id.
        column.setFunctionId(functionId);

        return column;
    }
}
