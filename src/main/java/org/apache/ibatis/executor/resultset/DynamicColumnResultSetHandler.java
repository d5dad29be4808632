package org.apache.ibatis.executor.resultset;

import com.brirador.pojo.common.AbstractEntity;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.reflection.MetaClass;
import org.apache.ibatis.session.AutoMappingBehavior;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * 结果集处理: 与 DefaultResultSetHandler 相同, 另外把结果对象(AbstractEntity)上没有对应属性的列
 * (动态字段)放入 dynamicColumnValues, key 为列名
 * 只处理简单结果映射; 嵌套结果映射的行在处理时已不在当前行, 按默认方式处理
 */
public class DynamicColumnResultSetHandler extends DefaultResultSetHandler {

    private final Configuration configuration;

    public DynamicColumnResultSetHandler(Executor executor, MappedStatement mappedStatement, ParameterHandler parameterHandler,
                                         ResultHandler<?> resultHandler, BoundSql boundSql, RowBounds rowBounds) {
        super(executor, mappedStatement, parameterHandler, resultHandler, boundSql, rowBounds);
        this.configuration = mappedStatement.getConfiguration();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handleRowValues(ResultSetWrapper rsw, ResultMap resultMap, ResultHandler<?> resultHandler, RowBounds rowBounds,
                                ResultMapping parentMapping) throws SQLException {
        if (parentMapping != null || resultMap.hasNestedResultMaps() || !AbstractEntity.class.isAssignableFrom(resultMap.getType())) {
            super.handleRowValues(rsw, resultMap, resultHandler, rowBounds, parentMapping);
            return;
        }
        final ResultHandler delegate = resultHandler;
        ResultHandler<Object> handler = context -> {
            Object rowValue = context.getResultObject();
            if (rowValue instanceof AbstractEntity) {
                try {
                    fillDynamicColumnValues(rsw, resultMap, (AbstractEntity) rowValue);
                } catch (SQLException e) {
                    throw new IllegalStateException("读取动态字段失败: " + e.getMessage(), e);
                }
            }
            delegate.handleResult(context);
        };
        super.handleRowValues(rsw, resultMap, handler, rowBounds, parentMapping);
    }

    /**
     * 结果集当前行即 entity 对应的行
     */
    private void fillDynamicColumnValues(ResultSetWrapper rsw, ResultMap resultMap, AbstractEntity entity) throws SQLException {
        List<String> columns = getDynamicColumns(rsw, resultMap, entity.getClass());
        if (columns.isEmpty()) {
            return;
        }
        ResultSet resultSet = rsw.getResultSet();
        Map<String, Object> values = entity.getDynamicColumnValues();
        if (values == null) {
            values = new LinkedHashMap<>();
            entity.setDynamicColumnValues(values);
        }
        for (String column : columns) {
            values.put(column, resultSet.getObject(column));
        }
    }

    private List<String> getDynamicColumns(ResultSetWrapper rsw, ResultMap resultMap, Class<?> type) throws SQLException {
        List<String> unmapped = rsw.getUnmappedColumnNames(resultMap, null);
        boolean autoMapping = resultMap.getAutoMapping() != null ? resultMap.getAutoMapping()
                : configuration.getAutoMappingBehavior() != AutoMappingBehavior.NONE;
        MetaClass metaClass = MetaClass.forClass(type, configuration.getReflectorFactory());
        List<String> columns = new ArrayList<>();
        for (String column : unmapped) {
            if (autoMapping) {
                String property = metaClass.findProperty(column, configuration.isMapUnderscoreToCamelCase());
                if (property != null && metaClass.hasSetter(property)) {
                    // 自动映射到了实体属性
                    continue;
                }
            }
            columns.add(column);
        }
        return columns;
    }
}
