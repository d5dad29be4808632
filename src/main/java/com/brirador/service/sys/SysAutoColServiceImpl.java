/*
 * Manages per-enterprise, per-module column layout configuration and serves it to callers either
 * from the database through SysAutoColDao or from JSON snapshots in the cache held by JedisUtil.
 * Reads build one of two snapshot shapes: an object map for editing screens and an all-string map
 * for rendering, each keyed by prefix, session enterprise id and module id. Edits re-version the
 * configuration id as functionId_companyId_version, repoint tables and relations to the new id,
 * insert the submitted columns, and may alter MySQL column lengths and recreate a contract view.
 * Each edit writes a log row and clears cached snapshots before re-reading. The export methods
 * turn the column list into export column descriptors, and one of them also rewrites code values
 * in the data rows into labels.
 */
package com.brirador.service.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.AutoColUtil;
import com.brirador.dao.sys.SysAutoColDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.SysAutoCol;
import com.brirador.entity.SysAutoColColRelation;
import com.brirador.entity.SysAutoColColumn;
import com.brirador.entity.SysAutoColColumnDetail;
import com.brirador.entity.SysAutoColLog;
import com.brirador.entity.SysAutoColTable;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Export;
import com.brirador.pojo.common.ExportColumn;
import com.brirador.util.AssertUtil;
import com.brirador.util.JedisUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.TransformUtil;
import com.brirador.util.db.MysqlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
* @Description: 系统前端自动列实现
*/
@Service
public class SysAutoColServiceImpl implements SysAutoColInter {
    private static final Logger logger = LoggerFactory.getLogger(SysAutoColServiceImpl.class);
    /**
     * Every read and write of the configuration goes through this DAO, scoped by an enterprise id
     * that most methods take from the session.
     */
    @Resource
    private SysAutoColDao systemAutoColDao;


    /**
     * Holds the JSON snapshots under the two key prefixes below; edit methods delete them so the
     * next read rebuilds from the database.
     */
    @Resource
    private JedisUtil jedisUtil;

    /**
     * Used only by resolverParam, for rules whose kind is not AutoParam.
     */
    @Resource
    private SysParamServiceInter sysParamServiceInter;


    /**
     * Key shape is "SystemAutoColMapUI_<enterpriseId>_<funId>"; for example, enterprise 7 and
     * module "100" give "SystemAutoColMapUI_7_100". getSystemAutoColEditInfo writes it and
     * getSystemAutoHtmlSignInfo reads it.
     */
    private static final String CACHE_KEY_UI = "SystemAutoColMapUI";
    /**
     * Key shape is "SystemAutoColMap_<enterpriseId>_<funId>", written by getMapInfo. CACHE_KEY_UI
     * begins with this text, so the "SystemAutoColMap*" pattern used after edits also spans UI
     * keys when it is matched as a prefix.
     */
    private static final String CACHE_KEY = "SystemAutoColMap";

    /**
    * @Description: 根据模块Id,获取自动列信息
    */
    @Override
    public Map<String, Object> getSystemAutoColEditInfo(String funId) {
        // The enterprise id is part of the cache key, so snapshots of different enterprises are
        // kept apart.
        Long enterpriseId = SessionUtil.getEnterpriseId();

        String key = CACHE_KEY_UI + "_" + enterpriseId + "_" + funId;
        //获取布局信息
        Map<String, Object> map = new HashMap<>(16);
        // A blank or absent value counts as a cache miss.
        String mapJson = this.jedisUtil.getCache(key);
        logger.info("key====" + key);
        // A funId equal to this literal always skips the cached copy, reloads from the database,
        // and overwrites the cache.
        if (StringUtil.isNotBlank(mapJson) && !"350515".equals(funId)) {

            logger.info("====走缓存====");
            //key存在，则取缓存
            map = JSONObject.parseObject(mapJson, new TypeReference<Map<String, Object>>() {
            });
        } else {

            logger.info("====没走缓存====");

            //从数据库获取信息
            SysAutoCol col = systemAutoColDao.selectSystemAutoCol(enterpriseId, funId);
            List<SysAutoColColumnDto> columnList = systemAutoColDao.selectSystemAutoColColumnDto(enterpriseId, funId, "SqlCol");
            List<Map<String, Object>> htmlList = systemAutoColDao.selectSystemAutoHtmlOrParamSign(enterpriseId, funId, "HtmlSign");
            List<SysAutoColColRelation> relationList = systemAutoColDao.selectSystemAutoColColRelation(enterpriseId, col.getAutoColId());
            map.put("MainInfo", col);
            map.put("ColumnInfo", columnList);
            map.put("HtmlInfo", htmlList);
            map.put("RelationInfo", relationList);
            // Stores the four-entry map as JSON, so the next call with the same key and a
            // different funId takes the cached branch.
            this.jedisUtil.addCache(key, JSONObject.toJSONString(map), null);

        }
        return map;
    }

    /**
    * @Description: 根据模块Id,获取html签名字段
    */
    @Override
    public List<Map<String, Object>> getSystemAutoHtmlSignInfo(String funId) {
        // Reads the snapshot written by getSystemAutoColEditInfo but never writes one, so a miss
        // queries the database on every call.
        String mapJson = this.jedisUtil.getCache(CACHE_KEY_UI + "_" + SessionUtil.getEnterpriseId() + "_" + funId);
        List<Map<String, Object>> htmlList;
        //如果缓存有，则走缓存，无缓存取模块签名
        if (StringUtil.isNotBlank(mapJson)) {
            Map<String, Object> map = JSONObject.parseObject(mapJson, new TypeReference<Map<String, Object>>() {
            });
            // On a hit each element is a fastjson JSONObject, which implements Map, so the
            // unchecked cast holds.
            htmlList = (List<Map<String, Object>>) map.get("HtmlInfo");
        } else {
            htmlList = systemAutoColDao.selectSystemAutoHtmlOrParamSign(SessionUtil.getEnterpriseId(), funId, "HtmlSign");
        }
        return htmlList;
    }

    /**
    * @Description: 根据模块ID获取自动列信息
    */
    @Override
    public List<SysAutoColColumnDto> getSystemAutoColEditDto(Long enterpriseId, String funId) {
        // Takes the enterprise id as a parameter instead of from the session and bypasses both
        // caches.
        return systemAutoColDao.selectSystemAutoColColumnDto(enterpriseId, funId, "SqlCol");
    }

    /**
    * @Description: 根据自动列Id，获取自动列
    */
    @Override
    public List<SysAutoColColumn> getSystemAutoColColumn(String autoColId) {
        // Selects by a specific autoColId, and the id carries a version, so columns of an older
        // version can be read this way.
        return systemAutoColDao.selectSystemAutoColColumnByAutoColId(SessionUtil.getEnterpriseId(), autoColId, "SqlCol");
    }

    /**
    * @Description: 根据模块Id获取系统自动列信息
    */
    @Override
    public Map<String, String> getSystemAutoColInfo(String funId) {
        // On a miss this map is filled in place by getMapInfo, which also caches it.
        Map<String, String> map = new HashMap<>(16);
        //获取布局信息
        String mapJson = jedisUtil.getCache(CACHE_KEY + "_" + SessionUtil.getEnterpriseId() + "_" + funId);
        if (StringUtil.isNotBlank(mapJson)) {
            //key存在，则取缓存
            map = JSONObject.parseObject(mapJson, new TypeReference<Map<String, String>>() {
            });
        } else {
            //不存在则重新获取
            this.getMapInfo(map, funId);
        }
        return map;
    }

    /**
    * @Description: 组装自动列信息
    */
    private void getMapInfo(Map<String, String> map, String funId) {
        // Builds the string-only snapshot; it needs the same existing configuration row as the
        // edit-info path.
        Long enterpriseId = SessionUtil.getEnterpriseId();
        SysAutoCol col = systemAutoColDao.selectSystemAutoCol(enterpriseId, funId);
        List<SysAutoColColumnDto> columnList = systemAutoColDao.selectSystemAutoColColumnDto(enterpriseId, funId, "SqlCol");
        List<SysAutoColTable> tableList = systemAutoColDao.selectSystemAutoColTable(enterpriseId, col.getAutoColId());
        List<Map<String, Object>> htmlList = systemAutoColDao.selectSystemAutoHtmlOrParamSign(enterpriseId, funId, "HtmlSign");
        List<Map<String, Object>> paramList = systemAutoColDao.selectSystemAutoHtmlOrParamSign(enterpriseId, funId, "ParamSign");
        List<SysAutoColColRelation> relationList = systemAutoColDao.selectSystemAutoColColRelation(enterpriseId, col.getAutoColId());

        // Stored under the same key name that checkOrAddColumn and addOrEditSystemAutoColInfo
        // accept as input and parse with AutoColUtil.getAutoColObj.
        map.put("layoutDetail", AutoColUtil.getAutoColStr(columnList));
        // Every value is a String, with lists stored as JSON text, so the whole map round-trips
        // through Map<String, String> in getSystemAutoColInfo.
        map.put("tableList", JSONObject.toJSONString(tableList));
        map.put("RelationInfo", JSONObject.toJSONString(relationList));
        //模块信息
        map.put("name", col.getModuleName());
        map.put("preViewUrl", col.getPreViewUrl());
        map.put("description", col.getRemark());
        //html签字段
        map.put("HtmlInfo", JSONObject.toJSONString(htmlList));
        //扩展参数
        map.put("ParamInfo", JSONObject.toJSONString(paramList));
        //放入缓存
        String key = CACHE_KEY + "_" + enterpriseId + "_" + funId;
        // The third argument is null here, just as in the UI snapshot write.
        jedisUtil.addCache(key, JSONObject.toJSONString(map), null);
    }

    /**
    * @Description: 检测、添加字段
    */
    @Override
    public Map<String, String> checkOrAddColumn(SysAutoCol record, String layoutDetail, int addCol) {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        // Looks up the current configuration by module to get the tables of its current version
        // id.
        SysAutoCol temp = systemAutoColDao.selectSystemAutoCol(enterpriseId, record.getFunctionId());
        List<SysAutoColTable> tables = systemAutoColDao.selectSystemAutoColTable(enterpriseId, temp.getAutoColId());

        List<SysAutoColColumnDto> dto = AutoColUtil.getAutoColObj(layoutDetail);
        String key = CACHE_KEY + "_" + enterpriseId + "_" + record.getFunctionId();
        String keyUi = CACHE_KEY_UI + "_" + enterpriseId + "_" + record.getFunctionId();
        // Both snapshots for this module are deleted before the check runs, whatever
        // checkAndAddCol returns.
        jedisUtil.deleteCache(key);
        jedisUtil.deleteCache(keyUi);
        // The result comes from AutoColUtil, given the parsed layout, the configuration's tables
        // and the addCol flag.
        return AutoColUtil.checkAndAddCol(dto, tables, addCol);
    }

    /**
    * @Description: 修改html签字段是否启用
    */
    @Override
    public void updateHtmlSign(String autoColId, String colKey, Integer isCheck) {
        // If either id is blank, the call does nothing and writes nothing.
        if (StringUtil.isNotBlank(autoColId) && StringUtil.isNotBlank(colKey)) {
            // Normalises the flag so that only 1 stays 1; null, 0, 2 or any other value is stored
            // as 0.
            if (isCheck == null || isCheck != 1) {
                isCheck = 0;
            }
            systemAutoColDao.updateHtmlSign(SessionUtil.getEnterpriseId(), autoColId, colKey, isCheck);
        }
    }

    /**
    * @Description: 新增/编辑自动列信息
    */
    @Override
    public Map<String, String> addOrEditSystemAutoColInfo(SysAutoCol record, String layoutDetail, String remark) {
        Long enterpriseId = SessionUtil.getEnterpriseId();

        //获取自动列信息
        SysAutoCol autoColDb = systemAutoColDao.selectSystemAutoCol(enterpriseId, record.getFunctionId());
        // The pre-edit id is kept for moving the relations and for reading the previous version in
        // the log.
        String oldAutoColId = autoColDb.getAutoColId();
        // Tables are read under the old id, before the row is re-versioned.
        List<SysAutoColTable> autoColTables = systemAutoColDao.selectSystemAutoColTable(enterpriseId, oldAutoColId);
        //获取新字段
        List<SysAutoColColumnDto> newColDto = AutoColUtil.getAutoColObj(layoutDetail);

        //更新自动列信息
        autoColDb.setVersion(autoColDb.getVersion() + 1);
        // For example, function "F1", company 3 and version 4 become version 5 and id "F1_3_5". No
        // column rows of the old id are deleted here, which is what lets updateBackPreVersion
        // point back to them.
        String newAutoColId = autoColDb.getFunctionId() + "_" + autoColDb.getCompanyId() + "_" + autoColDb.getVersion();
        autoColDb.setAutoColId(newAutoColId);
        systemAutoColDao.updateSystemAutoCol(autoColDb);

        //修改表字段类型及长度的语句模板
        String sql = "alter table #{Table} modify column #{Column} #{ColType}(#{ColLen});";

        //更新表的版本
        for (SysAutoColTable autoColTable : autoColTables) {
            // Each table row is repointed to the new id, so tables are moved, not copied.
            autoColTable.setAutoColId(autoColDb.getAutoColId());
            systemAutoColDao.updateSystemAutoColTable(autoColTable);
        }
        //修改关联的版本号
        systemAutoColDao.updateSystemAutoColColRelation(enterpriseId, oldAutoColId, autoColDb.getAutoColId());
        //新增前端字段
        for (SysAutoColColumnDto newCol : newColDto) {
            //新增
            newCol.setId(null);
            newCol.setEnterpriseId(SessionUtil.getEnterpriseId());
            newCol.setAutoColId(autoColDb.getAutoColId());
            // TabIndex entries keep whatever colKey came in the layout. Other entries must carry
            // at least one detail: they take its colKey, or its colSqlName when that colKey is
            // null or empty.
            if (!"TabIndex".equals(newCol.getFieldStyle())) {
                //设置列信息主键
                if (newCol.getColumnDetails().get(0).getColKey() != null && !"".equals(newCol.getColumnDetails().get(0).getColKey())) {
                    newCol.setColKey(newCol.getColumnDetails().get(0).getColKey());
                } else {
                    newCol.setColKey(newCol.getColumnDetails().get(0).getColSqlName());
                }
            }
            // The column is inserted after its colKey is settled, because each detail below copies
            // that key.
            systemAutoColDao.insertSystemAutoColColumn(newCol);
            for (SysAutoColColumnDetail detail : newCol.getColumnDetails()) {
                detail.setEnterpriseId(enterpriseId);
                detail.setAutoColId(autoColDb.getAutoColId());
                // Every detail is forced to the parent's key and display name, whatever the layout
                // sent.
                detail.setColKey(newCol.getColKey());
                detail.setColName(newCol.getName());
                //根据字段类型格式，定义字段长度
                if ("NumberComponent".equalsIgnoreCase(newCol.getFieldType())) {
                    if ("decimal".equalsIgnoreCase(detail.getColType())) {
                        detail.setColLen(2);
                    } else {
                        detail.setColLen(0);
                    }
                } else if ("Text".equalsIgnoreCase(newCol.getFieldType())) {
                    if ("varchar".equalsIgnoreCase(detail.getColType())
                            || "nvarchar".equalsIgnoreCase(detail.getColType())) {
                        // A Text field of type varchar or nvarchar needs a length above zero. The
                        // exception is thrown after the version bump and after earlier columns
                        // have already been inserted.
                        if (detail.getColLen() == null || detail.getColLen() == 0) {
                            throw new BusinessException("-100", detail.getColName() + "字段长度不能设置为0！");
                        }
                        //更新表字段
                        //添加或编辑时显示，就直接更新表字段长度
                        if ((newCol.getIsAddShow() != null && newCol.getIsAddShow() != 0)||(newCol.getIsEditShow()!=null&& newCol.getIsEditShow() != 0)) {
                            // The target is the first table of the configuration, so the table
                            // list must not be empty.
                            String tableName = autoColTables.get(0).getTableSqlName();
                            //合同主表中不存在该字段时，改为更新合同附表
                            if ("bcrm_contract".equalsIgnoreCase(tableName)) {
                                // Doubling backslashes and single quotes keeps the name as text
                                // inside the single-quoted literal of the check query.
                                String colSqlName = detail.getColSqlName() == null ? null
                                        : detail.getColSqlName().replace("\\", "\\\\").replace("'", "''");
                                // Looks for the column in bcrm_contract within the current
                                // database only.
                                String checkSql = "SELECT COLUMN_NAME FROM information_schema.COLUMNS\n" +
                                        "  WHERE table_schema = (select database()) AND table_name = 'bcrm_contract' AND column_name = '" + colSqlName + "'";
                                List<Map<String, String>> responseMap = MysqlUtil.executeQuery(checkSql);
                                // An empty result sends the ALTER to the attached table.
                                if (responseMap.size() == 0) {
                                    tableName = "bcrm_contract_attached";
                                } else {
                                    for (Map<String, String> response : responseMap) {
                                        String column = response.get("COLUMN_NAME");
                                        // A row whose COLUMN_NAME is blank also selects the
                                        // attached table.
                                        if (StringUtil.isBlank(column)) {
                                            tableName = "bcrm_contract_attached";
                                        }
                                    }
                                }
                            }
                            // For example, table bcrm_contract, column remark, varchar and 200
                            // give "alter table bcrm_contract modify column `remark`
                            // varchar(200);". Only the column name passes through quoteIdentifier.
                            String tempSql = sql.replace("#{Table}", tableName).replace("#{Column}", quoteIdentifier(detail.getColSqlName())).replace("#{ColType}", detail.getColType()).replace("#{ColLen}", detail.getColLen().toString());

                            // In MySQL an ALTER TABLE commits implicitly, so the length change
                            // persists even if a later step throws.
                            MysqlUtil.execute(tempSql);
                        }

                    }
                }
                // The detail is stored after its length may have been adjusted above.
                systemAutoColDao.insertSystemAutoColColumnDetail(detail);
            }
        }
        //如果是合同模块，重新生成合同视图
        if ("bcrm_contract".equalsIgnoreCase(autoColTables.get(0).getTableSqlName())) {
            // The view joins attached rows whose delstate is null or 0 and exposes the columns of
            // both tables, so columns altered on either table appear through it.
            sql = "CREATE OR REPLACE VIEW bcrm_contract_alltable_view AS SELECT\n" +
                    "a.*, c.*\n" +
                    "FROM bcrm_contract c\n" +
                    "LEFT JOIN bcrm_contract_attached a ON c.id = a.mainTableId\n" +
                    "where ifnull(a.delstate,0)=0\n";
            MysqlUtil.execute(sql);
        }

        //新增自动列日志
        String autoColKey = autoColDb.getFunctionId() + "_" + autoColDb.getCompanyId();
        // Takes the third "_" segment of the old id, so "F1_3_4" gives 4; this holds only while
        // functionId and companyId contain no underscore.
        int oldVersion = TransformUtil.intValueOfDefZero(oldAutoColId.split("_")[2]);
        this.addAutoColLog(autoColKey, oldVersion, autoColDb.getVersion(), remark);
        //清除对应自动列缓存
        jedisUtil.deleteCacheLike(CACHE_KEY + "*");
        //返回自动列
        return getSystemAutoColInfo(record.getFunctionId());
    }

    /**
    * @Description: 获取新增或者编辑自动列
    */
    @Override
    public List<Map<String, String>> getAddOrEditAutoCol(Long enterpriseId, String funId, String tableName) {
        return systemAutoColDao.selectAddOrEditColumn(enterpriseId, funId, tableName);
    }

    /**
    * @Description: 修改自动列
    */
    @Override
    public void modifyAutoCol(SysAutoColColumnDto record) {
        // The enterprise id is always taken from the session, overriding any value on the record.
        record.setEnterpriseId(SessionUtil.getEnterpriseId());
        systemAutoColDao.modifyAutoCol(record);
    }

    /**
    * @Description: 退回上一版本
    */
    @Override
    public Map<String, String> updateBackPreVersion(String funId, String remark) {
        Long enterpriseId = SessionUtil.getEnterpriseId();
        //获取自动列信息
        SysAutoCol autoCol = systemAutoColDao.selectSystemAutoCol(enterpriseId, funId);
        List<SysAutoColTable> autoColTables = systemAutoColDao.selectSystemAutoColTable(enterpriseId, autoCol.getAutoColId());
        String[] keys = autoCol.getAutoColId().split("_");
        // The version is read from the id, not from the version field, and the version field is
        // never changed here. For example, with field 5 and id "F1_3_5", a rollback gives
        // "F1_3_4", and a later edit then sets version 6 and id "F1_3_6" and logs 4 as the
        // previous version.
        int version = Integer.parseInt(keys[2]);
        // Rolling back from version 1 is refused with the given code and message.
        AssertUtil.isTrue(version > 1, "2023", "当前已是最初版本，无法退回上一个版本！");
        String newAutoColId = keys[0] + "_" + keys[1] + "_" + (version - 1);
        //修改关联的版本号
        systemAutoColDao.updateSystemAutoColColRelation(enterpriseId, autoCol.getAutoColId(), newAutoColId);
        autoCol.setAutoColId(newAutoColId);
        systemAutoColDao.updateSystemAutoCol(autoCol);
        // The tables are repointed to the earlier id, whose column rows remain from that version.
        for (SysAutoColTable autoColTable : autoColTables) {
            autoColTable.setAutoColId(newAutoColId);
            systemAutoColDao.updateSystemAutoColTable(autoColTable);
        }

        //新增自动列日志
        String autoColKey = keys[0] + "_" + keys[1];
        // The log records the step from the current version down to version minus one.
        this.addAutoColLog(autoColKey, version, version - 1, remark);
        //清除对应自动列缓存
        jedisUtil.deleteCacheLike(CACHE_KEY + "*");
        return getSystemAutoColInfo(funId);
    }

    /**
    * @Description: 获取自动列版本类操作日志列表
    */
    @Override
    public void getAutoColLogPage(PageInfo<SysAutoColLog> page, SysAutoColLog autoColLog) {
        // The count and page queries share the same filter, with the enterprise id taken from the
        // session.
        autoColLog.setEnterpriseId(SessionUtil.getEnterpriseId());
        page.setTotalCount(systemAutoColDao.selectSystemAutoColLogByCount(autoColLog));
        page.setList(systemAutoColDao.selectSystemAutoColLogByPage(autoColLog, page));
    }

    /**
    * @Description: 新增自动列日志信息
    */
    private void addAutoColLog(String autoColKey, int preVersion, int nowVersion, String remark) {
        SysAutoColLog autoColLog = new SysAutoColLog();
        autoColLog.setEnterpriseId(SessionUtil.getEnterpriseId());
        autoColLog.setAutoColKey(autoColKey);
        autoColLog.setPreVersion(preVersion);
        autoColLog.setNowVersion(nowVersion);
        autoColLog.setHandleDate(new Date());
        // The session must have a user id. The user name is always stored as an empty string.
        autoColLog.setHandleUserId(SessionUtil.getUserId().toString());
        autoColLog.setHandleUserName("");
        autoColLog.setRemark(remark);
        systemAutoColDao.insertSystemAutoColLog(autoColLog);
    }

    /**
    * @Description: 获取字段关联关系
    */
    @Override
    public List<SysAutoColColRelation> getSystemAutoColColRelation(String autoColId) {
        return systemAutoColDao.selectSystemAutoColColRelation(SessionUtil.getEnterpriseId(), autoColId);
    }

    /**
    * @Description: 修改字段关联关系
    */
    @Override
    public void addOrEditSystemAutoColColRelation(List<SysAutoColColRelation> records) {
        // A null or empty list is a no-op and leaves existing relations untouched.
        if (records == null || records.isEmpty()) {
            return;
        }
        // Only the relations of the first record's autoColId are deleted; records carrying any
        // other autoColId are inserted without their old rows being removed.
        systemAutoColDao.deleteSystemAutoColColRelation(SessionUtil.getEnterpriseId(), records.get(0).getAutoColId());
        for (SysAutoColColRelation colRelation : records) {
            // The session enterprise id overrides whatever each record carried.
            colRelation.setEnterpriseId(SessionUtil.getEnterpriseId());
            systemAutoColDao.insertSystemAutoColColRelation(colRelation);
        }
    }

    /**
    * @Description: 自动列导出  不包括解析
    */
    @Override
    public Export getSystemAutoColListInfo(Long enterpriseId, String funId) {
        //获取字段列
        List<SysAutoColColumn> columnList = systemAutoColDao.selectSystemAutoColListColumnDto(enterpriseId, funId, "SqlCol");
        //获取模块名称
        String moduleName = systemAutoColDao.selectModuleName(enterpriseId, funId);

        List<ExportColumn> exportColumnList = new ArrayList<>();

        // Each column needs a non-null fieldValue and colKey, since both are searched with
        // contains.
        for (SysAutoColColumn columnDto : columnList) {
            ExportColumn exportColumn = new ExportColumn();
            exportColumn.setEXTitleName(columnDto.getName());
            // A column is treated as a parameter or script field when its fieldValue contains any
            // of the three markers.
            if (columnDto.getFieldValue().contains("AutoParam") || columnDto.getFieldValue().contains("JS") || columnDto.getFieldValue().contains("SysParam")) {
                //如果是自动列参数/脚本  数据字段取主键对应的名称字段
                if (columnDto.getColKey().contains("ID")) {
                    // "ID" is checked before "Id" and every occurrence is replaced; for example,
                    // "customerID" becomes "customername" and "ownerId" becomes "ownername".
                    exportColumn.setEXColumn(columnDto.getColKey().replace("ID", "name").toLowerCase());
                } else if (columnDto.getColKey().contains("Id")) {
                    exportColumn.setEXColumn(columnDto.getColKey().replace("Id", "name").toLowerCase());
                } else if (columnDto.getColKey().contains("Name")) {
                    exportColumn.setEXColumn(columnDto.getColKey().toLowerCase());
                } else if (columnDto.getIsAutoCol() == 1) {
                    // An auto column keeps its colKey with its original case, unlike the
                    // overloaded method below, which lowercases it.
                    exportColumn.setEXColumn(columnDto.getColKey());
                } else {
                    // Any other key gets "name" appended, so "status" becomes "statusname".
                    exportColumn.setEXColumn(columnDto.getColKey().toLowerCase() + "name");
                }
            } else {
                //公司、类别取名称字段，其他直接取字段
                if (columnDto.getColKey().contains("companyId")) {
                    // For example, "companyId" becomes "companyname"; the companyId and categoryId
                    // branches apply the same transform.
                    exportColumn.setEXColumn(columnDto.getColKey().replace("Id", "name").toLowerCase());
                } else if (columnDto.getColKey().contains("categoryId")) {
                    exportColumn.setEXColumn(columnDto.getColKey().replace("Id", "name").toLowerCase());
                } else {
                    // Plain fields map straight to the lowercased key, so "payType" becomes
                    // "paytype".
                    exportColumn.setEXColumn(columnDto.getColKey().toLowerCase());
                }
            }
            // Every export column gets the same fixed width of 30.
            exportColumn.setEXWidth(30);
            exportColumnList.add(exportColumn);
        }

        Export export = new Export();
        // The file name and the sheet name are both the module name followed by the same suffix.
        export.setEXName(moduleName + "情况表");
        export.setEXSheetName(moduleName + "情况表");
        export.setEXTitle(exportColumnList);
        return export;
    }

    /**
     * @Description: 自动列导出  包括解析
     */
    @Override
    public JSONObject getSystemAutoColListInfo(Long enterpriseId, String funId, JSONArray dataArray) {
        //获取字段列
        List<SysAutoColColumn> columnList = systemAutoColDao.selectSystemAutoColListColumnDto(enterpriseId, funId, "SqlCol");
        //获取模块名称
        String moduleName = systemAutoColDao.selectModuleName(enterpriseId, funId);

        List<ExportColumn> exportColumnList = new ArrayList<>();

        for (SysAutoColColumn columnDto : columnList) {
            ExportColumn exportColumn = new ExportColumn();
            exportColumn.setEXTitleName(columnDto.getName());
            // Follows the same key rules as the method above, but also rewrites the rows of
            // dataArray in place.
            if (columnDto.getFieldValue().contains("AutoParam") || columnDto.getFieldValue().contains("JS") || columnDto.getFieldValue().contains("SysParam")) {
                //如果是自动列参数/脚本  数据字段取主键对应的名称字段
                if (columnDto.getColKey().contains("ID")) {
                    exportColumn.setEXColumn(columnDto.getColKey().replace("ID", "name").toLowerCase());
                } else if (columnDto.getColKey().contains("Id")) {
                    exportColumn.setEXColumn(columnDto.getColKey().replace("Id", "name").toLowerCase());
                } else if (columnDto.getColKey().contains("Name")) {
                    exportColumn.setEXColumn(columnDto.getColKey().toLowerCase());
                } else {
                    if (columnDto.getIsAutoCol() == 1) {
                        // The dataArray loop below is reached only on this path, so dataArray must
                        // be non-null when an auto column with a parameter rule is present.
                        exportColumn.setEXColumn(columnDto.getColKey().toLowerCase());
                        //导出时根据前台规则解析数据
                        if (columnDto.getFieldValue().contains("AutoParam") || columnDto.getFieldValue().contains("SysParam")) {
                            String fieldValue = columnDto.getFieldValue();
                            // The rule is resolved once per column and reused for every row.
                            Map<String, String> paramMap = resolverParam(fieldValue, enterpriseId);
                            for (Object o : dataArray) {
                                JSONObject json = (JSONObject) o;
                                JSONObject dynamicColumnValues = json.getJSONObject("dynamicColumnValues");
                                if (dynamicColumnValues != null) {
                                    String colKey = columnDto.getColKey().toLowerCase();
                                    String colValue = dynamicColumnValues.getString(colKey);
                                    if (StringUtil.isNotBlank(colValue)) {
                                        // Each code is replaced by its label, and a code not in
                                        // the map becomes null. For example, with rule
                                        // "AutoParam|1:Yes;0:No", the value "1" becomes "Yes" and
                                        // "2" becomes null.
                                        dynamicColumnValues.put(colKey, paramMap.get(colValue));
                                    }
                                }
                            }
                        }
                    } else {
                        //根据dataArray中的数据字段 设置key
                        if (Objects.nonNull(dataArray) && dataArray.size() > 0) {
                            // Only the first row decides whether a separate name field exists.
                            JSONObject json = (JSONObject) dataArray.get(0);
                            //如果配置名称字段
                            if (json.containsKey(columnDto.getColKey() + "Name")) {
                                // The probe uses the original-case key plus "Name", for example
                                // "statusName", but the export column is lowercased to
                                // "statusname".
                                exportColumn.setEXColumn(columnDto.getColKey().toLowerCase() + "name");
                            }
                            else {
                                exportColumn.setEXColumn(columnDto.getColKey().toLowerCase());
                                //导出时根据前台规则解析数据
                                if (columnDto.getFieldValue().contains("AutoParam") || columnDto.getFieldValue().contains("SysParam")) {
                                    String fieldValue = columnDto.getFieldValue();
                                    Map<String, String> paramMap = resolverParam(fieldValue, enterpriseId);
                                    // Unlike the dynamicColumnValues path, an empty map leaves the
                                    // values unchanged instead of setting them to null.
                                    if (!CollectionUtils.isEmpty(paramMap)) {
                                        for (Object o : dataArray) {
                                            JSONObject obj = (JSONObject) o;
                                            String colKey = columnDto.getColKey();
                                            String val = obj.getString(colKey);
                                            // Top-level values are rewritten under the
                                            // original-case colKey, while the export column above
                                            // uses the lowercased key.
                                            obj.put(columnDto.getColKey(), paramMap.get(val));
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no rows to inspect, the column falls back to the lowercased key
                            // plus "name".
                            exportColumn.setEXColumn(columnDto.getColKey().toLowerCase() + "name");
                        }
                    }
                }
            } else {
                //公司、类别取名称字段，其他直接取字段
                if (columnDto.getColKey().contains("companyId")) {
                    exportColumn.setEXColumn(columnDto.getColKey().replace("Id", "name").toLowerCase());
                } else if (columnDto.getColKey().contains("categoryId")) {
                    exportColumn.setEXColumn(columnDto.getColKey().replace("Id", "name").toLowerCase());
                } else {
                    exportColumn.setEXColumn(columnDto.getColKey().toLowerCase());
                }
            }
            exportColumn.setEXWidth(30);
            exportColumnList.add(exportColumn);
        }

        Export export = new Export();
        export.setEXName(moduleName + "情况表");
        export.setEXSheetName(moduleName + "情况表");
        export.setEXTitle(exportColumnList);
        JSONObject obj = new JSONObject();
        // The descriptor is returned as JSON text, while dataArray is the same instance the loops
        // above modified.
        obj.put("export", JSONObject.toJSONString(export));
        obj.put("dataArray", dataArray);
        return obj;
    }

    /**
     * 将字段名包装为MySQL标识符
     */
    private static String quoteIdentifier(String identifier) {
        // A blank name is rejected before any DDL is built.
        if (StringUtil.isBlank(identifier)) {
            throw new BusinessException("-100", "字段名不能为空！");
        }
        // Any embedded backtick is doubled, so "ab`c" becomes "`ab``c`".
        return "`" + identifier.replace("`", "``") + "`";
    }

    /**
     * 解析自动列规则
     */
    private Map<String, String> resolverParam(String fieldValue, Long enterpriseId) {

        Map<String, String> paramMap = new HashMap<>();
        if (StringUtil.isNotBlank(fieldValue)) {
            // The expected format is "<kind>|<payload>". Anything that does not split into exactly
            // two parts with a non-blank payload yields an empty map; for example, "AutoParam|"
            // splits to one part.
            String[] split = fieldValue.split("\\|");
            if (split != null && split.length == 2 && StringUtil.isNotBlank(split[1])) {
                if ("AutoParam".equalsIgnoreCase(split[0])) {
                    // The payload is parsed as "code:label" pairs separated by ";", so
                    // "1:Yes;0:No" gives {1=Yes, 0=No}. A pair without exactly one colon, such as
                    // "a:b:c", is skipped.
                    String[] split1 = split[1].split(";");
                    for (String s : split1) {
                        if (StringUtil.isNotBlank(s)) {
                            String[] split2 = s.split(":");
                            if (split2 != null && split2.length == 2) {
                                paramMap.put(split2[0], split2[1]);
                            }
                        }
                    }
                } else if (StringUtil.isNotBlank(split[1])) {
                    // Any kind other than AutoParam is treated as a numeric parameter id, so
                    // "SysParam|12" loads parameter 12 for the enterprise. Long.valueOf throws
                    // NumberFormatException on a non-numeric payload.
                    paramMap = sysParamServiceInter.getParamMap(Long.valueOf(split[1]), enterpriseId);
                }
            }
        }
        return paramMap;
    }
}
