package com.brirador.mybatis;

import com.brirador.constant.CacheMapping;
import com.brirador.constant.EnumAutoColFieldType;
import com.brirador.dto.common.PageInfoAuto;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.SysAutoColColumnDetail;
import com.brirador.pojo.common.AbstractEntity;
import com.brirador.thread.ThreadPoolUtil;
import com.brirador.util.DynamicColumnUtil;
import com.brirador.util.JedisUtil;
import com.brirador.util.ReflectUtil;
import com.brirador.util.SerializableUtils;
import com.brirador.util.SpringContextUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.json.JsonUtil;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.executor.resultset.DefaultResultSetHandler;
import org.apache.ibatis.executor.resultset.DynamicColumnResultSetHandler;
import org.apache.ibatis.executor.resultset.ResultSetHandler;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * 1：Redis 缓存查询  query方法
 * 2：SQL刷新 prepare方法  自定义列增加字段联查
 * 3：SQL刷新 prepare方法  自定义列查询
 * 4：sql预编译 parameterize方法
 * 5：查询结果集 handleResultSets
 */
@Intercepts({
        @Signature(
        type = Executor.class,
        method = "update",
        args = {MappedStatement.class,Object.class}),
        @Signature(
        type = Executor.class,
        method = "query",
        args = {MappedStatement.class,Object.class, RowBounds.class, ResultHandler.class}),
    @Signature(type = ResultSetHandler.class, method = "handleResultSets", args = Statement.class),
    @Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}),
    @Signature(type = StatementHandler.class, method = "parameterize", args = {java.sql.Statement.class}),
})
public class MybatisInterceptor implements Interceptor {

    private final Logger logger = LoggerFactory.getLogger(MybatisInterceptor.class);
    private static final String QUERY = "query";
    private static final String UPDATE = "update";
    private static final String SELECT = "select";
    private static final String PREPARE = "prepare";
    private static final String PARAMETERIZE = "parameterize";
    private static final String WHERE = "WHERE";

    @Override
    public Object intercept(final Invocation invocation) throws Throwable {

        // ParameterHandler calls are not changed by this plugin.
        if(invocation.getTarget() instanceof ParameterHandler) {
            return invocation.proceed();
        }



        if (invocation.getTarget() instanceof StatementHandler) {

            return handleStatementHandler(invocation);
        }


        if (invocation.getTarget() instanceof Executor) {

            return  handleDaoCache(invocation);

        }

        if(invocation.getTarget() instanceof ResultSetHandler) {

            return handleAutoColSetResult(invocation);
        }


        return invocation.proceed();

    }



    private Object handleStatementHandler(Invocation invocation) throws Exception {

        if(PREPARE.equals(invocation.getMethod().getName())){

            StatementHandler statementHandler = (StatementHandler) invocation.getTarget();
            Object parameter = statementHandler.getParameterHandler().getParameterObject();

            MetaObject metaStatementHandler = SystemMetaObject.forObject(statementHandler);
            MappedStatement mappedStatement = (MappedStatement)metaStatementHandler.getValue("delegate.mappedStatement");

            // Both steps rewrite delegate.boundSql.sql in place. The joins for display names are
            // added first, then the dynamic search conditions go into the statement as it stands
            // after the join step.
            handleSqlForAutoColumn( invocation,  parameter);
            handleSqlForAutoQuery( invocation,  parameter);

        }
        else if(PARAMETERIZE.equals(invocation.getMethod().getName())) {

            StatementHandler statementHandler = (StatementHandler) invocation.getTarget();
            Object parameter = statementHandler.getParameterHandler().getParameterObject();

            AbstractEntity abstractEntity = getAbstractEntity(parameter);
            List<SysAutoColColumnDto> columns = getAutoQueryColumns(parameter);
            List<String> existQueryColumns = getExistQueryColumns(statementHandler);

            PreparedStatement ps = (PreparedStatement)(invocation.getArgs()[0]);
            int dynamicCount = 0;

            // Without an entity and column metadata, the default parameterize binds everything.
            if(abstractEntity != null && columns != null) {

                //  自定义列的查询自动填充脚本
                Map<String, Object> searchValues = abstractEntity.getDynamicColumnValues();

                if(searchValues != null && searchValues.size() != 0) {

                    for(SysAutoColColumnDto column : columns) {

                        for(String key : searchValues.keySet()) {

                            Object value = searchValues.get(key);

                            // Keys already bound as mapper parameters are skipped.
                            // handleSqlForAutoQuery wrote no placeholder for them, and binding
                            // them here would shift every later index.
                            if(StringUtil.isNotBlank(value.toString()) && !existQueryColumns.contains(key)) {

                                if("CitySelect".equals(column.getFieldType()) || "CityPlug".equals(column.getFieldType())) {

                                    if(column.getColKey().equalsIgnoreCase(key)) {

                                        for(SysAutoColColumnDetail detail : column.getColumnDetails()){
                                            // A CitySelect/CityPlug column becomes one "or" group
                                            // with one placeholder per detail, so the same search
                                            // value is bound once for each detail. Index
                                            // dynamicCount is passed before it is incremented.
                                            DynamicColumnUtil.setParamBind(ps, detail.getColType(), dynamicCount, value.toString() );
                                            dynamicCount++;
                                            logger.info("auto query param(" + dynamicCount + "):" + value);

                                        }

                                        break;
                                    }

                                }
                                else {


                                    List<SysAutoColColumnDetail> detailList = DynamicColumnUtil.getAutoQueryKey(column);
                                    for(SysAutoColColumnDetail detail : detailList) {

                                        if(detail != null && detail.getColSqlName().equalsIgnoreCase(key)){

                                            DynamicColumnUtil.setParamBind(ps, detail.getColType(), dynamicCount, value.toString() );
                                            dynamicCount++;
                                            logger.info("auto query param(" + dynamicCount + "):" + value);
                                            break;
                                        }

                                    }
                                }

                            }
                        }
                    }

                    MetaObject metaStatementHandler = SystemMetaObject.forObject(statementHandler);
                    MappedStatement mappedStatement = (MappedStatement)metaStatementHandler.getValue("delegate.mappedStatement");

                    BoundSql boundSql = mappedStatement.getBoundSql(parameter);
                    // The count of dynamic values bound above goes to this handler so the mapper's
                    // own parameters are bound after them. The order matches the SQL from
                    // handleSqlForAutoQuery, which puts the dynamic conditions right after WHERE
                    // and ahead of the original ones.
                    ParameterHandler parameterHandler = new DynamicParameterHandler(mappedStatement, boundSql.getParameterObject(), boundSql,dynamicCount);
                    parameterHandler.setParameters(ps);

                    // 参数已全部绑定，不再执行默认的 parameterize
                    return null;
                }


            }


        }
        return invocation.proceed();
    }



    private Object handleAutoColSetResult(Invocation invocation) throws InvocationTargetException, IllegalAccessException {

        // The target is cast to DefaultResultSetHandler, and its private fields are read by name.
        // The fields are copied so the replacement handler gets the same executor, statement,
        // parameters, bound SQL and row bounds.
        DefaultResultSetHandler defaultResultSetHandler = (DefaultResultSetHandler) invocation.getTarget();
        Executor executor = (Executor)ReflectUtil.getFieldValue(defaultResultSetHandler, "executor");
        MappedStatement mappedStatement = (MappedStatement) ReflectUtil.getFieldValue(defaultResultSetHandler, "mappedStatement");
        ParameterHandler parameterHandler = (ParameterHandler)ReflectUtil.getFieldValue(defaultResultSetHandler, "parameterHandler");
        ResultHandler resultHandler = (ResultHandler)ReflectUtil.getFieldValue(defaultResultSetHandler,"resultHandler");

        BoundSql boundSql = (BoundSql)ReflectUtil.getFieldValue(defaultResultSetHandler, "boundSql");
        RowBounds rowBounds = (RowBounds)ReflectUtil.getFieldValue(defaultResultSetHandler, "rowBounds");

        DynamicColumnResultSetHandler dynamicColumnResultSetHandler = new DynamicColumnResultSetHandler(executor, mappedStatement, parameterHandler, resultHandler, boundSql, rowBounds );


        // The same method and arguments are replayed on the dynamic-column handler, so the
        // original DefaultResultSetHandler never reads this result set.
        Invocation newInvocation = new Invocation(dynamicColumnResultSetHandler,invocation.getMethod(),invocation.getArgs());

        return newInvocation.proceed();

    }



    private Object handleDaoCache(final Invocation invocation) throws Throwable {

        // When the global Redis switch is off, every Executor call passes straight through.
        if(!JedisUtil.redisCacheIsEnable) {
            return invocation.proceed();
        }

        if(QUERY.equals(invocation.getMethod().getName())){
            return getFromCacheAndCreateCache(invocation);
        }else  if(!UPDATE.equals(invocation.getMethod().getName())) {
            return invocation.proceed();
        }
        else
        {
            MappedStatement mappedStatement = (MappedStatement) invocation.getArgs()[0];
            Object parameter = null;
            if (invocation.getArgs().length > 1) {
                parameter = invocation.getArgs()[1];
            }
            // The SQL text is used as the cache-clearing key. Clearing runs on a pooled thread and
            // does not wait, so the statement below is not blocked by Redis.
            final String sql = mappedStatement.getBoundSql(parameter).getSql();
            ThreadPoolUtil.getCachedThreadPool().execute(
                    ()->{
                        JedisUtil jedisUtil = (JedisUtil) SpringContextUtil.getBean("jedisUtil");
                        jedisUtil.clearCache(sql);
                    }

            );

            return doMybatis(invocation, mappedStatement.getId(),sql);

        }


    }


    //自定义列 脚本调整
    private void handleSqlForAutoColumn(Invocation invocation, Object parameter)  {
        List<SysAutoColColumnDto> columns = getAutoQueryColumns(parameter);

        if(columns == null || columns.size() == 0) {
            return;
        }

        StatementHandler statementHandler = (StatementHandler) invocation.getTarget();
        MetaObject metaStatementHandler = SystemMetaObject.forObject(statementHandler);

        String sql = metaStatementHandler.getValue("delegate.boundSql.sql").toString();

        // Only statements that begin with "select" (any case) are rewritten. Others get their SQL
        // written back unchanged below.
        if(sql.toLowerCase().startsWith(SELECT)) {
            StringBuilder colBuilder = new StringBuilder();
            StringBuilder joinBuilder = new StringBuilder();

            for(SysAutoColColumnDto column : columns) {

                // The first detail's SQL column name joins the lookup table. This needs at least
                // one column detail.
                String colId = column.getColumnDetails().get(0).getColSqlName();
                String colName = column.getColKey() + "Name";

                // Example: colKey "ProjectID" gives "ProjectName", "Status" gives "StatusName",
                // and a bare "ID" keeps the "IDName" form because of the length check.
                if(column.getColKey().endsWith("ID") && column.getColKey().length() > 2 ){
                    colName = column.getColKey().substring(0,column.getColKey().length() - 2) + "Name";
                }


                // sql中有此字段 不用再拼接sql
                if(sql.toLowerCase().contains(colName.toLowerCase())) {
                    continue;
                }

                EnumAutoColFieldType fieldType = EnumAutoColFieldType.getFiledType(column.getFieldType());
                if(fieldType == null) { continue; }

                // Example: colKey "Proj", table column "name" and alias "ProjName" give "Proj.name
                // as ProjName,". The trailing comma leaves the next select item to follow.
                colBuilder.append(column.getColKey()).append(".").append(fieldType.getColName()).append(" as ").append(colName).append(",");

                // The lookup table is aliased by colKey and joined on its id to
                // <shortSqlName>.<colId>.
                joinBuilder.append("left join ").append(fieldType.getTableName()).append(" ")
                        .append(column.getColKey()).append(" on ").append(column.getColKey()).append(".id = ").append(column.getShortSqlName()).append(".").append(colId).append(" ");

            }

            // Select lists that use "distinct" get the extra columns inserted right after the
            // keyword. The joins go just before the first WHERE, or at the end when there is none.
            if(sql.contains("distinct")) {
                String[] selectSqlArray = sql.split("distinct");

                String[] whereSqlArray = {selectSqlArray[1]};
                if(selectSqlArray[1].indexOf(WHERE) > 0) {
                    whereSqlArray = selectSqlArray[1].split(WHERE,2);
                }
                else if(selectSqlArray[1].indexOf("where") > 0) {
                    whereSqlArray = selectSqlArray[1].split("where",2);
                }

                sql = selectSqlArray[0] + " distinct " +  colBuilder + whereSqlArray[0]  +  joinBuilder + (whereSqlArray.length > 1 ? " WHERE " +  whereSqlArray[1] : "");

            }
            else {
                String[] whereSqlArray;
                // The upper-case WHERE is tried first, and the lower-case "where" is used when it
                // is absent. Only the joins are added on this path, not the select columns.
                if(sql.indexOf(WHERE) > 0) {
                    whereSqlArray = sql.split(WHERE,2);
                }
                else {
                    whereSqlArray = sql.split("where",2);
                }

                sql = whereSqlArray[0]  +  joinBuilder + (whereSqlArray.length > 1 ? " WHERE " +  whereSqlArray[1] : "");
            }

        }

        metaStatementHandler.setValue("delegate.boundSql.sql",sql) ;
    }

    //自定义列 查询sql调整
    private void handleSqlForAutoQuery(Invocation invocation, Object parameter) {

        AbstractEntity abstractEntity = getAbstractEntity(parameter);
        // abstractEntity 有动态查询条件
        if(abstractEntity != null && abstractEntity.getDynamicColumnValues() != null && abstractEntity.getDynamicColumnValues().size() > 0) {

            StatementHandler statementHandler = (StatementHandler) invocation.getTarget();
            MetaObject metaStatementHandler = SystemMetaObject.forObject(statementHandler);

            String sql = metaStatementHandler.getValue("delegate.boundSql.sql").toString();
            if(sql.toLowerCase().startsWith(SELECT)) {
                List<SysAutoColColumnDto> columns = getAutoQueryColumns(parameter);

                Map<String, Object> searchValues = abstractEntity.getDynamicColumnValues();
                List<String> existQueryColumns = getExistQueryColumns(statementHandler);

                if(columns == null || columns.size() == 0) { return; }

                int index = 0;
                StringBuilder stringBuilder = new StringBuilder("");

                for(SysAutoColColumnDto column : columns) {
                    boolean hasValue = false;
                    boolean existQueryCondition = false;

                    for(SysAutoColColumnDetail d : column.getColumnDetails()) {
                        if(d.getColSqlName() == null) { continue; }

                        if(column.getFieldType().startsWith(EnumAutoColFieldType.BUSINESS.getValue()) ||
                                "OtherComponent".equals(column.getFieldType())) {
                            String colName = column.getColKey() + "Name";

                            if(column.getColKey().endsWith("ID") && column.getColKey().length() > 2 ){
                                colName = column.getColKey().substring(0,column.getColKey().length() - 2) + "Name";
                            }

                            // Search values and existing parameters are compared by lower-cased
                            // names, so the keys in getDynamicColumnValues are expected in lower
                            // case.
                            if(searchValues.containsKey(colName.toLowerCase())) { hasValue = true; }

                            if(existQueryColumns.contains(colName.toLowerCase())) { existQueryCondition = true; }
                        }
                        else if("DateComponent".equals(column.getFieldType())  || "NumberComponent".equals(column.getFieldType())) {
                            // Date and number ranges are keyed as <colKey>_begin and <colKey>_end,
                            // and either bound alone is enough.
                            if(searchValues.containsKey((column.getColKey() + "_begin").toLowerCase()) ||
                                searchValues.containsKey((column.getColKey() + "_end").toLowerCase())) {
                                hasValue = true;
                            }

                            if(existQueryColumns.contains((column.getColKey() + "_begin").toLowerCase()) ||
                                    existQueryColumns.contains((column.getColKey() + "_end").toLowerCase())) {
                                existQueryCondition = true;
                            }
                        }
                        else {
                            if(searchValues.containsKey(d.getColSqlName().toLowerCase())) { hasValue = true; }

                            if(existQueryColumns.contains(d.getColSqlName().toLowerCase())) { existQueryCondition = true; }
                        }
                    }

                    // A condition is written only when a search value exists for the column and
                    // the mapper's own parameters do not already filter on it. This keeps the
                    // placeholders in line with the parameterize branch.
                    if(hasValue && !existQueryCondition) {
                        // 有值 且查询条件中不包含此字段 才拼sql
                        String preTable = "";
                        if(StringUtil.isNotBlank(column.getShortSqlName())) {
                            preTable = column.getShortSqlName() + ".";
                        }

                        SysAutoColColumnDetail detail = null;
                        String key;
                        switch (column.getFieldType()) {
                            case "Text" :
                            case "TextArea" :
                            case "Employee" :
                            case "Department" :
                                detail = DynamicColumnUtil.getSystemAutoColDetailColKey(column.getColumnDetails(),"Name");

                                if(detail != null) {
                                    String searchSql = getQueryEqualOrLike(searchValues,detail.getColSqlName().toLowerCase(),index,column.getSearchType(), preTable);
                                    if(StringUtil.isNotBlank(searchSql)) {
                                        stringBuilder.append(searchSql);
                                        index++;
                                    }
                                }
                                break;
                            case "BusinessCustomer" :
                            case "BusinessPurvey" :
                            case "BusinessProject" :
                            case "BusinessLegalUnit" :
                                String colName = column.getColKey() + "Name";

                                if(column.getColKey().endsWith("ID") && column.getColKey().length() > 2 ){
                                    colName = column.getColKey().substring(0,column.getColKey().length() - 2) + "Name";
                                }

                                String whereField = column.getColKey() + "." + colName;

                                String searchSql = getQueryEqualOrLike(searchValues,whereField.toLowerCase(),index,column.getSearchType(), preTable);

                                if(StringUtil.isNotBlank(searchSql)) {
                                    stringBuilder.append(searchSql);
                                    index++;
                                }

                                break;
                            case "OtherComponent" :
                                String whereField1 = column.getColKey() + "Name";

                                String searchSql1 = getQueryEqualOrLike(searchValues,whereField1.toLowerCase(),index,column.getSearchType(), preTable);

                                if(StringUtil.isNotBlank(searchSql1)) {
                                    stringBuilder.append(searchSql1);
                                    index++;
                                }
                                break;
                            case "Select" :
                            case "RadioBox" :
                                detail = DynamicColumnUtil.getSystemAutoColDetailColKey(column.getColumnDetails(),"ID");
                                if(detail != null) {
                                    key = detail.getColSqlName().toLowerCase();

                                    if(searchValues.containsKey(key) && StringUtil.isNotBlank(searchValues.get(key).toString())) {
                                        // index counts the conditions appended so far. Every
                                        // condition after the first is prefixed with AND.
                                        if(index != 0) {
                                            stringBuilder.append(" AND ");
                                        }
                                        stringBuilder.append(" ").append(preTable).append(key).append(" = ? ");
                                        index++;
                                    }

                                }
                                break;
                            case "CheckBox" :
                                detail = DynamicColumnUtil.getSystemAutoColDetailColKey(column.getColumnDetails(),"ID");
                                if(detail != null) {
                                    key = detail.getColSqlName().toLowerCase();

                                    if(searchValues.containsKey(key) && StringUtil.isNotBlank(searchValues.get(key).toString())) {
                                        if(index != 0) {
                                            stringBuilder.append(" AND ");
                                        }
                                        // A CheckBox column is matched with find_in_set, so the
                                        // bound value must be one element of the stored
                                        // comma-separated list.
                                        stringBuilder.append(" ").append(" find_in_set(?,").append(preTable).append(key).append(") ");
                                        index++;
                                    }
                                }
                                break;
                            case "DateComponent" :
                            case "NumberComponent" :
                                detail = DynamicColumnUtil.getSystemAutoColDetailColKey(column.getColumnDetails(),"Name");
                                if(detail != null) {
                                    key = detail.getColSqlName().toLowerCase();

                                    if("Equal".equals(column.getSearchType())) {
                                        if(index != 0) {
                                            stringBuilder.append(" AND ");
                                        }
                                        stringBuilder.append(" ").append(preTable).append(key).append(" = ? ");
                                        index++;
                                    }
                                    else if ("Between".equals(column.getSearchType())) {
                                        // Between writes up to two placeholders, ">=" for _begin
                                        // and "<=" for _end, each only when its value is
                                        // non-blank.
                                        if(searchValues.containsKey(key + "_begin") && StringUtil.isNotBlank(searchValues.get(key + "_begin").toString())){
                                            if(index != 0) {
                                                stringBuilder.append(" AND ");
                                            }
                                            stringBuilder.append(" ").append(preTable).append(key).append(" >= ? ");
                                            index++;
                                        }

                                        if(searchValues.containsKey(key + "_end") && StringUtil.isNotBlank(searchValues.get(key + "_end").toString())){
                                            if(index != 0) {
                                                stringBuilder.append(" AND ");
                                            }
                                            stringBuilder.append(" ").append(preTable).append(key).append(" <= ? ");
                                            index++;
                                        }

                                    }
                                }
                                break;
                            case "CitySelect" :
                            case "CityPlug" :
                                key = column.getColKey().toLowerCase();
                                if(searchValues.containsKey(key) && StringUtil.isNotBlank(searchValues.get(key).toString())) {
                                    StringBuilder betBuilder = new StringBuilder("(");
                                    for(SysAutoColColumnDetail det : column.getColumnDetails()) {
                                        // Details are joined with "or" inside parentheses, so any
                                        // matching sub-column satisfies the group.
                                        if(!"(".equals(betBuilder.toString())) { betBuilder.append(" or "); }
                                        betBuilder.append(" ").append(preTable).append(det.getColSqlName());

                                        if("Equal".equals(column.getSearchType())) {
                                            betBuilder.append(" = ? ");
                                        }
                                        else {
                                            betBuilder.append(" like concat('%',?,'%') ");
                                        }
                                    }

                                    betBuilder.append(")");

                                    if(index != 0) {
                                        stringBuilder.append(" AND ");
                                    }
                                    stringBuilder.append(" ").append(betBuilder.toString());
                                    index++;
                                }
                                break;
                            default :

                        }
                    }


                }

                if(StringUtil.isNotBlank(stringBuilder.toString())) {
                    // The split uses the upper-case WHERE and a limit of 2, so the part after the
                    // first WHERE is kept whole. The rebuilt SQL depends on that part.
                    String[] sAll = sql.split(WHERE,2);
                    String s1 =  sAll[0];
                    StringBuilder s2 = new StringBuilder(sAll[1]);
                    for(int i = 2; i< sAll.length ; i++) {
                        s2.append(" WHERE ").append(sAll[i]);
                    }

                    // Dynamic conditions go directly after the first upper-case WHERE and are
                    // joined to the original conditions with AND. Their placeholders therefore
                    // come before the mapper's own ones, which is the order the parameterize
                    // branch binds in.
                    sql = s1 + " WHERE " +  stringBuilder + " AND " + s2;
                }

                metaStatementHandler.setValue("delegate.boundSql.sql",sql) ;
            }

        }
    }

    private List<String> getExistQueryColumns(StatementHandler statementHandler) {
        List<String> existQueryColumns = new ArrayList<String>();
        List<ParameterMapping> parameterMappings = statementHandler.getBoundSql().getParameterMappings();
        for (ParameterMapping parameterMapping : parameterMappings) {
            String property = parameterMapping.getProperty();
            // Only the part after the first dot is kept. "entity.name" becomes "name", and "a.b.c"
            // becomes "b.c".
            if(property.indexOf(".") > 0) {
                String[] propertySplit = property.split("\\.", 2);
                existQueryColumns.add(propertySplit[1].toLowerCase());
            }
            else {
                existQueryColumns.add(property.toLowerCase());
            }
        }
        return existQueryColumns;
    }

    // This returns an empty string when the value is missing or blank, or when searchType is
    // neither Equal nor Like. Callers then leave index unchanged.
    private String getQueryEqualOrLike(Map<String, Object> searchValues, String key, int index, String searchType, String preTable) {
        StringBuilder stringBuilder = new StringBuilder("");
        key = key.toLowerCase();
        if(searchValues.containsKey(key) && StringUtil.isNotBlank(searchValues.get(key).toString())) {
            if("Equal".equals(searchType)) {
                if(index != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append(" ").append(preTable).append(key).append(" = ? ");
             }
            else if("Like".equals(searchType)) {
                if(index != 0) {
                    stringBuilder.append(" AND ");
                }
                // Like wraps the bound value as %value% through concat, so the placeholder carries
                // only the raw value.
                stringBuilder.append(" ").append(preTable).append(key).append(" like concat('%',?,'%') ");
             }
        }
        return stringBuilder.toString();
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {
        // 暂不使用
    }

    private Object getFromCacheAndCreateCache(final Invocation invocation) throws Throwable {

        MappedStatement mappedStatement = (MappedStatement) invocation.getArgs()[0];
        Object parameter = null;
        if (invocation.getArgs().length > 1) {
            parameter = invocation.getArgs()[1];
        }

        Boolean isCache = CacheMapping.getDaoFunctionIsCache(mappedStatement.getId());
        // Only statement ids that CacheMapping marks as cacheable use Redis. A null flag counts as
        // not cacheable.
        if (isCache != null && isCache) {
            String cacheKey = mappedStatement.getId();

            if (parameter != null) {
                if (parameter instanceof HashMap) {
                    HashMap<?, ?> map = (HashMap<?, ?>) parameter;
                    Iterator<?> iter = map.keySet().iterator();
                    String hashCode = "";
                    while (iter.hasNext()) {
                        String key = iter.next().toString();

                        // The cache key is the statement id followed by the hash codes of all map
                        // values, each followed by a comma in iteration order. Map keys are not part
                        // of it, and a null value adds "0". For example, values with hash codes 12
                        // and 7 give the key "<id>12,7,".
                        hashCode += Objects.hashCode(map.get(key)) + ",";
                    }
                    cacheKey += hashCode;
                } else {
                    cacheKey += parameter.hashCode();
                }
            }

            // When Redis is flagged as not working, the cache is bypassed and the statement runs
            // directly.
            if(!JedisUtil.redisIsWorking) {
                logger.error("Redis状态异常");
                return doMybatis(invocation, mappedStatement, parameter);
            }

            ShardedJedis shardedJedis= null;
            try
            {
                ShardedJedisPool shardedJedisPool = (ShardedJedisPool) SpringContextUtil.getBean("shardedJedisPool");
                shardedJedis= shardedJedisPool.getResource();
                // The shard is chosen from the cache key. shardedJedis.get on cacheKey + "_count"
                // below routes that key on its own.
                Jedis jedis = shardedJedis.getShard(cacheKey);

                String resultStr = jedis.get(cacheKey);// 获取缓存

                PageInfoAuto pageInfoAuto = getPageInfoAuto(parameter);

                // A null or empty cached string counts as a miss, and the query runs against the
                // database.
                if (resultStr != null && resultStr.length() > 0) {
                    // 从缓存获取数据
                    logger.info("{} 从缓存服务器{} 获取数据", mappedStatement.getId(), jedis.getClient().getHost());

                    // On a hit the cached total is written back into the caller's PageInfoAuto, so
                    // paging still gets a count without running the SQL.
                    if(pageInfoAuto != null) {
                        String totalCount = shardedJedis.get(cacheKey + "_count");// 获取缓存
                        if (totalCount != null) {
                            pageInfoAuto.setTotalCount(Long.parseLong(totalCount));
                        }
                    }

                    return SerializableUtils.deserialize(resultStr);
                }
                else
                {
                    // 执行mybatis-产生缓存
                    Object obj = doMybatis(invocation, mappedStatement, parameter);

                    // The result is serialized and stored without an expiry. The total count is
                    // read after the query has run, so a total the query placed on PageInfoAuto is
                    // cached next to it.
                    shardedJedis.set(cacheKey, SerializableUtils.serialize(obj));

                    if(pageInfoAuto != null && pageInfoAuto.getTotalCount() != null) {
                        shardedJedis.set(cacheKey + "_count", pageInfoAuto.getTotalCount().toString());
                    }
                    return obj;
                }

            }catch (Exception e)
            {
                // Any failure in the cache path, deserialization included, falls back to running
                // the statement.
                logger.error("Dao 缓存异常", e);
                return doMybatis(invocation, mappedStatement, parameter);
            }
            finally
            {
                // This returns the pooled connection whether the call hit, missed or failed.
                if (shardedJedis != null) {
                    shardedJedis.close();
                }
            }
        }
        else
        {
            return doMybatis(invocation, mappedStatement, parameter);
        }
    }



    private Object doMybatis(Invocation invocation, MappedStatement mappedStatement, Object parameter) throws Throwable {
        if(QUERY.equals(invocation.getMethod().getName())) {
            logger.info("{} 执行SQL获取数据", mappedStatement.getId() );
        }

        long start = System.currentTimeMillis();

        Object returnValue = invocation.proceed();

        long end = System.currentTimeMillis();
        long time = (end - start);
        // Only calls slower than 100 ms are logged with their elapsed time.
        if(time > 100) {
            logger.info("{} 耗时 {}",mappedStatement.getId(), time);
        }


        return returnValue;
    }

    private Object doMybatis(Invocation invocation, String id, String sql) throws Throwable {
        if(QUERY.equals(invocation.getMethod().getName())) {
            logger.info("{} 执行SQL获取数据", id );
        }

        long start = System.currentTimeMillis();

        Object returnValue = invocation.proceed();

        long end = System.currentTimeMillis();
        long time = (end - start);
        if(time > 100) {
            logger.info("{};耗时 {}",id, time);
        }


        return returnValue;
    }

    private PageInfoAuto getPageInfoAuto(Object parameter) {
        PageInfoAuto pageInfoAuto = null;
        // The first PageInfoAuto among the map values is used. Non-map parameters give null.
        if (parameter instanceof HashMap) {
            HashMap<?, ?> map = (HashMap<?, ?>) parameter;

            for(Object obj : map.values()) {
                if(obj instanceof PageInfoAuto) {
                    pageInfoAuto = (PageInfoAuto)obj;
                    break;
                }
            }
        }
        return pageInfoAuto;
    }


    private List<SysAutoColColumnDto> getAutoQueryColumns(Object parameter) {
        List<SysAutoColColumnDto> autoColumns = null;

        if (parameter instanceof HashMap) {
            HashMap<?, ?> map = (HashMap<?, ?>) parameter;

            for(Object obj : map.values()) {
                if(obj instanceof List) {
                    List<?> list = (List<?>)obj;
                    // An empty list ends the search, even when later map values hold column lists.
                    if(list.size() == 0) {
                        break;
                    }

                    // Only the first element's type is checked before the whole list is converted
                    // to SysAutoColColumnDto.
                    if(list.get(0) != null && list.get(0) instanceof SysAutoColColumnDto) {
                        autoColumns = JsonUtil.objToJavaList(obj, SysAutoColColumnDto.class) ;
                        break;
                    }
                }
            }
        }

        return autoColumns;
    }

    private AbstractEntity getAbstractEntity(Object parameter) {
        AbstractEntity entity = null;

        // Only HashMap parameters are searched, and the first AbstractEntity value found is used.
        // Any other parameter type gives null.
        if (parameter instanceof HashMap) {
            HashMap<?, ?> map = (HashMap<?, ?>) parameter;

            for(Object obj : map.values()) {
                if(obj instanceof AbstractEntity) {
                    entity = (AbstractEntity)obj;
                    break;
                }
            }
        }

        return entity;
    }



}
