/*
 * Builds and runs SQL for tables whose columns are described at runtime by DynamicColumn records,
 * and converts between form-layout JSON, those column records and stored row values. Writes go
 * through generateRealSql, which splices dynamic column names and "?" placeholders into either a
 * MyBatis mapped statement's SQL or a bare skeleton statement. setParameter then binds the dynamic
 * values first, in column order, and for mapped statements passes the rest to
 * DynamicParameterHandler. Reads, counts and deletes use the JdbcTemplate from MysqlUtil. The
 * layout helpers walk the nested "layoutDetail" tree to derive columns, write back field ids or
 * drop removed fields, while the post-processing methods rewrite stored option indexes, timestamps
 * and department or user ids as display text in place.
 */
package com.brirador.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.SysAutoColColumnDetail;
import com.brirador.inter.DynamicResourceServiceInter;
import com.brirador.mybatis.DynamicParameterHandler;
import com.brirador.pojo.common.AbstractEntity;
import com.brirador.pojo.common.LayoutDetail;
import com.brirador.pojo.common.Option;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.db.MysqlUtil;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCallback;
import org.springframework.jdbc.core.PreparedStatementCreator;

public class DynamicColumnUtil {

	/**
	 * Logs each generated statement and every dynamic parameter with its 1-based index.
	 */
	private static Logger logger = LoggerFactory.getLogger(DynamicColumnUtil.class);
	
	
	/**
	 * Insert or update driven by a MyBatis mapped statement plus the entity's dynamic columns. The
	 * return value depends on the statement. For an update it is the affected row count. For an
	 * insert it is the first generated key, or 0 when the driver returns none.
	 */
	public static int insertOrUpdate(AbstractEntity abstractEntity,final List<DynamicColumn> columns,String sqlId,String paramKey){
		Object param = abstractEntity;
		// With a paramKey, the entity is wrapped in a one-entry map, so the mapper SQL must refer
		// to it through that key rather than by bare property names.
		if(paramKey != null) {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put(paramKey, abstractEntity);
			param = map;
		}
		SqlSessionFactory sqlSessionFactory = null;
		JdbcTemplate jdbcTemplate = null;
		jdbcTemplate = MysqlUtil.getJdbcTemplate();
		sqlSessionFactory = MysqlUtil.getSqlSessionFactory();
		Configuration configuration = sqlSessionFactory.getConfiguration();

		final MappedStatement mappedStatement = configuration.getMappedStatement(sqlId); 
		
		// The BoundSql built from this param is passed on to DynamicParameterHandler, so the
		// mapped statement's own parameter mappings are bound against the same object.
		final BoundSql boundSql = mappedStatement.getBoundSql(param);
		final String sql = boundSql.getSql();
		
		// hasStaticColumn is true here because the mapped statement's own columns follow the
		// injected ones, so the trailing comma after the last dynamic column stays as their
		// separator.
		final String realSql = generateRealSql(sql,columns,abstractEntity.getDynamicColumnValues(),true);
		
		logger.info("dynamic sql:" + SqlUtil.beautifySql(realSql));
		
		// The jedisUtil bean's clearCache receives the final SQL text before the statement runs.
		JedisUtil jedisUtil= (JedisUtil)SpringContextUtil.getBean("jedisUtil");
		jedisUtil.clearCache(realSql);
		
		int rowCount = jdbcTemplate.execute(new PreparedStatementCreator()  {  
            @Override  
            public PreparedStatement createPreparedStatement(Connection conn) throws SQLException  {  
    			PreparedStatement preparedStatement = null;
    			String type = "insert";
    			// Only a leading "update" or "UPDATE" counts as an update. Any other statement
    			// takes the insert path, which asks the driver for generated keys.
    			if(realSql.startsWith("update") || realSql.startsWith("UPDATE")) {
    				type = "update";
    			}
    			if("insert".equals(type)) {
    				preparedStatement = conn.prepareStatement(realSql, Statement.RETURN_GENERATED_KEYS) ;
    			}
    			else {
    				preparedStatement = conn.prepareStatement(realSql) ;
    			}

    			// Dynamic values take indexes 1..n, matching generateRealSql, which puts the
    			// injected placeholders ahead of the mapped statement's own.
    			DynamicColumnUtil.setParameter(preparedStatement,columns,abstractEntity.getDynamicColumnValues(),mappedStatement,boundSql,type);
    			return preparedStatement;  
            }  
        }, new PreparedStatementCallback<Integer>() {  
            public Integer doInPreparedStatement(PreparedStatement pstmt) throws SQLException, DataAccessException {  
                // For inserts the count from executeUpdate is thrown away. An insert whose new row
                // gets id 42 returns 42, not 1.
                int i = pstmt.executeUpdate();  

                // 判断是否为修改语句
            	if(realSql.startsWith("update") || realSql.startsWith("UPDATE")) {
            		return i;
            	}
                // automatically key  
                ResultSet rs = pstmt.getGeneratedKeys();  
                // Only the first generated key is read, as an int, so a key above
                // Integer.MAX_VALUE cannot be returned correctly here.
                if (rs.next()) {  
                    return rs.getInt(1);  
                } else {  
                    return 0;  
                }  
            }  
        }); 
		
		return rowCount;
	}
	
	/**
	 * Table-only write without MyBatis. Insert versus update is chosen from the "id" entry, and
	 * generateRealSql fills a skeleton statement with hasStaticColumn false. The affected row
	 * count is returned in both cases.
	 */
	public static int insertOrUpdate(String tableName,final Map<String,Object> dynamicColumnValues,final List<DynamicColumn> columns){
		Object idValue = dynamicColumnValues.get("id");
		String sql = null;
		// An id that is null, blank or "0" (after trimming) selects an insert, so "0" and " "
		// insert while 17 updates.
		if(idValue == null || idValue.toString().trim().length() <= 0 || "0".equals(idValue.toString().trim())) {
			sql = getDynamicTableInsertSql(tableName);
		}
		else {
			sql = getDynamicTableUpdateSql(tableName);
		}
		
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		final String realSql = generateRealSql(sql,columns,dynamicColumnValues,false);
		
		logger.info("dynamic sql:" + realSql);
		
		JedisUtil jedisUtil= (JedisUtil)SpringContextUtil.getBean("jedisUtil");
		jedisUtil.clearCache(realSql);
		
		int rowCount = jdbcTemplate.execute(new PreparedStatementCreator()  {  
            @Override  
            public PreparedStatement createPreparedStatement(Connection conn) throws SQLException  {  
    			PreparedStatement preparedStatement = null;
    			// No RETURN_GENERATED_KEYS is requested, so the callback below can only report the
    			// row count.
    			preparedStatement = conn.prepareStatement(realSql) ;
    			
    			String type = "insert";
    			if(realSql.startsWith("update") || realSql.startsWith("UPDATE")) {
    				type = "update";
    			}
    			DynamicColumnUtil.setParameter(preparedStatement,columns,dynamicColumnValues,null,null,type);
    			if("update".equals(type)) {
    				// The skeleton update ends with " id=?" after one placeholder per column. In
    				// update mode setParameter binds every column, blanks included, so the id is
    				// always at columns.size()+1. With 3 columns, for example, it goes to index 4.
    				preparedStatement.setObject(columns.size() + 1, dynamicColumnValues.get("id").toString());
    			}
    			return preparedStatement;
            }  
        }, new PreparedStatementCallback<Integer>() {  
            public Integer doInPreparedStatement(PreparedStatement pstmt) throws SQLException, DataAccessException {  
                int i = pstmt.executeUpdate();  
                return i;
            }  
        }); 
		
		return rowCount;
	}
	
	
	/**
	 * Produces empty parentheses for generateRealSql to fill. The first "(" receives the column
	 * list and the last "(" receives the placeholders, so table t gives "insert into t()
	 * values()".
	 */
	private static String getDynamicTableInsertSql(String tableName) {
		
		StringBuilder builder = new StringBuilder("insert into ");
		builder.append(tableName).append("() values()");
		return builder.toString();
	}
	
	/**
	 * For table t this gives "update t set where". generateRealSql inserts the assignments after
	 * "set" and appends " id=?" after "where".
	 */
	private static String getDynamicTableUpdateSql(String tableName) {
		StringBuilder builder = new StringBuilder("update ");
		builder.append(tableName).append(" set where");
		return builder.toString();
	}
	
	
	/**
	 * Rewrites a trimmed insert or update statement to include the dynamic columns. Any other
	 * statement is returned only trimmed. On the insert path a column is included only when its
	 * value is non-null and non-blank, which is exactly the skip rule in setParameter's insert
	 * branch, so placeholder count and bound count stay equal. The update path includes every
	 * column.
	 */
	private static String generateRealSql(String sql,List<DynamicColumn> columns,Map<String,Object> dynamicColumnValues,boolean hasStaticColumn) {
		sql = sql.trim();
		if(sql.startsWith("insert") || sql.startsWith("INSERT")) {
			StringBuilder columnSql = new StringBuilder();
			StringBuilder valueSql = new StringBuilder();
			for(DynamicColumn column : columns) {
				Object columnValue = dynamicColumnValues.get(column.getColumnName());
				if(columnValue == null || columnValue.toString().trim().length() <= 0) {
					continue;
				}
				columnSql.append(column.getColumnName());
				columnSql.append(",");
				valueSql.append("?");
				valueSql.append(",");
			}
			String columnSqlStr = columnSql.toString();
			String valueSqlStr = valueSql.toString();
			// Skeleton SQL has no static columns after the list, so the final comma is removed.
			// For columns a and b this turns "a,b," into "a,b" and "?,?," into "?,?".
			if(!hasStaticColumn) {
				columnSqlStr = columnSqlStr.substring(0, columnSqlStr.length() - 1);
				valueSqlStr = valueSqlStr.substring(0, valueSqlStr.length() - 1);
			}
			
			// The statement is cut at the first and last "(" and must therefore have exactly the
			// column list and the values list in parentheses. Skeleton "insert into t() values()"
			// with a and b becomes "insert into t(a,b) values(?,?)". Mapped "insert into t(x)
			// values(?)" with a becomes "insert into t(a,x) values(?,?)", with the dynamic
			// placeholder first.
			String temp1 = sql.substring(0,sql.indexOf("(") + 1);
			String temp2 = sql.substring(sql.indexOf("(") + 1,sql.lastIndexOf("(") + 1);
			String temp3 = sql.substring(sql.lastIndexOf("(") + 1);
			StringBuilder builder = new StringBuilder();
			builder.append(temp1).append(columnSqlStr);
			builder.append(temp2).append(valueSqlStr);
			builder.append(temp3);
			return builder.toString();
		}
		else if(sql.startsWith("update") || sql.startsWith("UPDATE")) {
			// Every column gets an assignment, whatever its value, because setParameter's update
			// branch binds null for blank values.
			StringBuilder updateSql = new StringBuilder();
			for(DynamicColumn column : columns) {
				updateSql.append(column.getColumnName());
				updateSql.append("= ? ,");
			}
			String updateSqlStr = updateSql.toString();
			// Only the final comma is dropped, so "a= ? ,b= ? ," becomes "a= ? ,b= ? ".
			if(!hasStaticColumn) {
				updateSqlStr = updateSql.substring(0, updateSql.length() - 1);
			}
			// The first whole-word "set" is matched case-insensitively and rewritten as "SET", so
			// the split at setIndex+3 falls just after it. Skeleton "update t set where" with a
			// and b becomes "update t SET a= ? ,b= ?  where id=?".
			Matcher setMatcher = Pattern.compile("(?i)\\bset\\b").matcher(sql);
			int setIndex = -1;
			if(setMatcher.find()) {
				setIndex = setMatcher.start();
				sql = sql.substring(0, setIndex) + "SET" + sql.substring(setIndex + 3);
			}
			String temp1 = sql.substring(0,setIndex + 3);
			String temp2 = sql.substring(setIndex + 3);
			
			StringBuilder builder = new StringBuilder();
			builder.append(temp1).append(" ").append(updateSqlStr).append(temp2);
			
			// Only the skeleton gets this condition. Its placeholder is bound by the table-only
			// insertOrUpdate at columns.size()+1.
			if(!hasStaticColumn) {
				builder.append(" id=?");
			}
			
			sql = builder.toString();
		}
		return sql;
	}
	
	
	/**
	 * Looks the column up in information_schema for the schema of the current connection (select
	 * database()). Returns true only when a row comes back with a non-empty COLUMN_NAME.
	 */
	public static boolean checkColumn(String dbType,String tableName,String columnName) {
		
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		StringBuilder builder = new StringBuilder("SELECT COLUMN_NAME FROM information_schema.COLUMNS ");
		builder.append("WHERE table_schema = (select database()) AND table_name = ? AND column_name = ?");
		
		// queryForList yields an empty list for a missing column, whereas queryForMap would throw.
		List<Map<String,Object>> rows = jdbcTemplate.queryForList(builder.toString(), tableName, columnName);
		Map<String,Object> map = rows.isEmpty() ? null : rows.get(0);
		if(map != null && map.get("COLUMN_NAME") != null && map.get("COLUMN_NAME").toString().length() > 0) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Runs the given SQL verbatim as a prepared statement with no parameters and returns
	 * executeUpdate's result, which JDBC reports as 0 for DDL statements.
	 */
	public static int insertColumn(final String sql) {
		
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		int rowCount = jdbcTemplate.execute(new PreparedStatementCreator()  {  
            @Override  
            public PreparedStatement createPreparedStatement(Connection conn) throws SQLException  {  
    			PreparedStatement preparedStatement = null;
    			preparedStatement = conn.prepareStatement(sql) ;
    			return preparedStatement;
            }  
        }, new PreparedStatementCallback<Integer>() {  
            public Integer doInPreparedStatement(PreparedStatement pstmt) throws SQLException, DataAccessException {  
                int i = pstmt.executeUpdate();  
                return i;
            }  
        }); 
		
		return rowCount;
	}
	
	/**
	 * Fetches one row by id. Spring's queryForMap throws when the query returns no row or more
	 * than one.
	 */
	public static Map<String,Object> select(String tableName,Long id) {
		
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		StringBuilder builder = new StringBuilder("select * from ");
		
		builder.append(tableName).append(" where id=").append(id);
		Map<String,Object> map = jdbcTemplate.queryForMap(builder.toString());
		return map;
	}
	
	/**
	 * An aggregate always yields one row, so queryForMap does not throw here. MAXID is null for an
	 * empty table.
	 */
	public static Object selectLastInsert(String dbType,String tableName) {
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		StringBuilder builder = new StringBuilder("select MAX(id) as MAXID from ");
		
		builder.append(tableName);
		Map<String,Object> map = jdbcTemplate.queryForMap(builder.toString());
		
		if(map != null && map.containsKey("MAXID")) {
			return map.get("MAXID");
		}
		return null;
	}
	
	
	/**
	 * Builds a select and a count statement with the same equality filters, one for each listed
	 * column whose value is non-blank. It stores the total in pageInfo and returns one page
	 * ordered by id descending. Map entries that match no listed column are ignored.
	 */
	public static List<Map<String,Object>> selectListByPage(PageInfo pageInfo,Map<String,Object> dynamicColumnValues,List<DynamicColumn> columns,String tableName){
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		StringBuilder selectSql = new StringBuilder("select * from ");
		StringBuilder countSql = new StringBuilder("select count(1) from ");
		selectSql.append(tableName);
		countSql.append(tableName);
		if(dynamicColumnValues != null && dynamicColumnValues.size() > 0) {
			selectSql.append(" where");
			countSql.append(" where");
			for(DynamicColumn dynamicColumn : columns) {
				Object searchValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
				if(searchValue == null || searchValue.toString().trim().length() <= 0) {
					continue;
				}
				// The first condition follows "where" directly and later ones are prefixed with "
				// and ". Values for a and c give " where a=? and c=?".
				if(selectSql.toString().endsWith("where")) {
					selectSql.append(" ").append(dynamicColumn.getColumnName()).append("=?");
					countSql.append(" ").append(dynamicColumn.getColumnName()).append("=?");
				}
				else {
					selectSql.append(" and ").append(dynamicColumn.getColumnName()).append("=?");
					countSql.append(" and ").append(dynamicColumn.getColumnName()).append("=?");
				}
			}
			// If the map is non-empty but no column had a value, the 6 characters of " where" are
			// cut from both builders, which always hold the same suffix.
			if(selectSql.toString().endsWith(" where")) {
				selectSql.setLength(selectSql.length() - 6);
				countSql.setLength(countSql.length() - 6);
			}
		}
		
		selectSql.append(" ORDER BY id DESC ");
		
		selectSql.append(" limit ? , ?");
		
		List<Object> paramList = new ArrayList<Object>();
		
		// Repeats the same iteration order and skip rule as the SQL builder, so the values line up
		// with the placeholders.
		if(dynamicColumnValues != null && dynamicColumnValues.size() > 0) {
			for(DynamicColumn dynamicColumn : columns) {
				Object searchValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
				if(searchValue == null || searchValue.toString().trim().length() <= 0) {
					continue;
				}
				paramList.add(searchValue);
				
			}
		}
		
		// The count runs before the limit values are appended, because only the select statement
		// has the two limit placeholders.
		Long count = jdbcTemplate.queryForObject(countSql.toString(), paramList.toArray(),Long.class);
		pageInfo.setTotalCount(count);
		
		// MySQL "limit offset, count": with start 20 and pageSize 10, rows 21 to 30 of the
		// id-descending order are returned.
		paramList.add(pageInfo.getStart());
		paramList.add(pageInfo.getPageSize());
		
		List<Map<String,Object>> result = jdbcTemplate.queryForList(selectSql.toString(), paramList.toArray());
		return result;
	}
	
	/**
	 * Removes the row with this id. The id is appended as text, and no row count is returned.
	 */
	public static void delete(String tableName,Long id) {
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		StringBuilder builder = new StringBuilder("delete from ");
		
		
		builder.append(tableName).append(" where id=").append(id);
		jdbcTemplate.execute(builder.toString());
	}
	
	/**
	 * Removes every row whose oaFillReportTaskDetailId equals taskDetailId.
	 */
	public static void deleteByTaskDetailId(String dbType,String tableName,Long taskDetailId) {
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		
		StringBuilder builder = new StringBuilder("delete from ");
		
		
		builder.append(tableName).append(" where oaFillReportTaskDetailId=").append(taskDetailId);
		jdbcTemplate.execute(builder.toString());
	}
	
	/**
	 * Binds the dynamic values from index 1 in column order, choosing the setter by a
	 * case-insensitive match on the column type. Unknown types are bound as strings, and numeric
	 * text that fails to parse throws NumberFormatException. In insert mode null or blank values
	 * are skipped, mirroring generateRealSql.
	 */
	private static void setParameter(PreparedStatement preparedStatement,List<DynamicColumn> columns,Map<String,Object> dynamicColumnValues,MappedStatement mappedStatement,BoundSql boundSql,String type) throws SQLException {
		int dynamicCount = 0;
		for(DynamicColumn column : columns) {
			Object columnValue = dynamicColumnValues.get(column.getColumnName());
			if("insert".equals(type)) {
				if(columnValue != null && columnValue.toString().trim().length() > 0) {
					String columnType = column.getColumnType();
					if("VARCHAR".equalsIgnoreCase(columnType) || "TEXT".equalsIgnoreCase(columnType) 
						|| "MEDIUMTEXT".equalsIgnoreCase(columnType) || "LONGTEXT".equalsIgnoreCase(columnType)) {
						preparedStatement.setString(++dynamicCount, columnValue.toString());
					}
					else if("BIGINT".equalsIgnoreCase(columnType)) { 
						preparedStatement.setLong(++dynamicCount, Long.parseLong(columnValue.toString()));
					}
					else if("INTEGER".equalsIgnoreCase(columnType) || "INT".equalsIgnoreCase(columnType)) { 
						preparedStatement.setInt(++dynamicCount, Integer.parseInt(columnValue.toString()));
					}
					else if("DOUBLE".equalsIgnoreCase(columnType) || "DECIMAL".equalsIgnoreCase(columnType)) { 
						// DECIMAL columns are bound through a double, not a BigDecimal.
						preparedStatement.setDouble(++dynamicCount, Double.parseDouble(columnValue.toString()));
					}
					else if("FLOAT".equalsIgnoreCase(columnType) ) { 
						preparedStatement.setFloat(++dynamicCount, Float.parseFloat(columnValue.toString()));
					}
					else if("DATETIME".equalsIgnoreCase(columnType) || "TIMESTAMP".equalsIgnoreCase(columnType)) {
						if(columnValue != null && columnValue.toString().trim().length() > 0) {
							// On insert, a value containing "-" is parsed with yyyy-MM-dd and any
							// other value with yyyy/MM/dd.
							if(columnValue.toString().contains("-")) {
								preparedStatement.setTimestamp(++dynamicCount, new Timestamp(DateUtil.parseDate(columnValue.toString(), "yyyy-MM-dd").getTime()));
							}
							else {
								preparedStatement.setTimestamp(++dynamicCount, new Timestamp(DateUtil.parseDate(columnValue.toString(), "yyyy/MM/dd").getTime()));
							}
						}
					}
					else if("DATE".equalsIgnoreCase(columnType)) {
						if(columnValue != null && columnValue.toString().trim().length() > 0) {
							if(columnValue.toString().contains("-")) {
								preparedStatement.setDate(++dynamicCount, new Date(DateUtil.parseDate(columnValue.toString(), "yyyy-MM-dd").getTime()));
							}
							else {
								preparedStatement.setDate(++dynamicCount, new Date(DateUtil.parseDate(columnValue.toString(), "yyyy/MM/dd").getTime()));
							}
						}
					}
					else {
						preparedStatement.setString(++dynamicCount, columnValue.toString());
					}
					// The index logged is the one just bound, because dynamicCount was
					// pre-incremented.
					logger.info("dynamic param " + dynamicCount + ":" + columnValue);
				}
			}
			else if("update".equals(type)) {
				// In update mode every column uses one index, null for blank values, so
				// dynamicCount finishes equal to columns.size().
				if(columnValue != null && columnValue.toString().trim().length() > 0) {
					String columnType = column.getColumnType();
					if("VARCHAR".equalsIgnoreCase(columnType) || "TEXT".equalsIgnoreCase(columnType) 
						|| "MEDIUMTEXT".equalsIgnoreCase(columnType) || "LONGTEXT".equalsIgnoreCase(columnType)) {
						preparedStatement.setString(++dynamicCount, columnValue.toString());
					}
					else if("BIGINT".equalsIgnoreCase(columnType)) { 
						preparedStatement.setLong(++dynamicCount, Long.parseLong(columnValue.toString()));
					}
					else if("INTEGER".equalsIgnoreCase(columnType) || "INT".equalsIgnoreCase(columnType)) { 
						preparedStatement.setInt(++dynamicCount, Integer.parseInt(columnValue.toString()));
					}
					else if("DOUBLE".equalsIgnoreCase(columnType) || "DECIMAL".equalsIgnoreCase(columnType)) { 
						preparedStatement.setDouble(++dynamicCount, Double.parseDouble(columnValue.toString()));
					}
					else if("FLOAT".equalsIgnoreCase(columnType) ) { 
						preparedStatement.setFloat(++dynamicCount, Float.parseFloat(columnValue.toString()));
					}
					else if("DATETIME".equalsIgnoreCase(columnType) || "TIMESTAMP".equalsIgnoreCase(columnType)) { 
						// Update mode parses date-time values only with the yyyy-MM-dd pattern.
						preparedStatement.setTimestamp(++dynamicCount, new Timestamp(DateUtil.parseDate(columnValue.toString(), "yyyy-MM-dd").getTime()));
					}
					else if("DATE".equalsIgnoreCase(columnType)) { 
						preparedStatement.setDate(++dynamicCount, new Date(DateUtil.parseDate(columnValue.toString(), "yyyy-MM-dd").getTime()));
					}
					else {
						preparedStatement.setString(++dynamicCount, columnValue.toString());
					}
					logger.info("dynamic param " + dynamicCount + ":" + columnValue);
				}
				else {
					// 处理前台传过来的null
					preparedStatement.setObject(++dynamicCount, null);
					logger.info("dynamic param " + dynamicCount + ": null");
				}
			}
		}
		// Runs only for the mapped-statement path. The handler is given dynamicCount, the number
		// of indexes already used by dynamic values.
		if(mappedStatement != null && boundSql != null) {
			ParameterHandler parameterHandler = new DynamicParameterHandler(mappedStatement, boundSql.getParameterObject(), boundSql,dynamicCount);
			parameterHandler.setParameters(preparedStatement);
		}
		
		
	
	}
	
	/**
	 * Collects request values for columns marked isNeedSelect = 1. A non-blank value is kept only
	 * when ReflectUtil finds no non-null value for that name on the entity or its parent classes,
	 * ignoring case. Keys are the column names.
	 */
	public static Map<String,Object> getDynamicSearchParam(AbstractEntity abstractEntity,RequestContent requestContent,List<DynamicColumn> dynamicColumnList){
		Map<String,Object> map = new HashMap<String,Object>();
		if(dynamicColumnList != null && dynamicColumnList.size() > 0) {
			for(DynamicColumn dynamicColumn : dynamicColumnList) {
				if(dynamicColumn.getIsNeedSelect() != 1) {
					continue;
				}
				String value = requestContent.getStringData(dynamicColumn.getColumnName());
				if(value != null && value.trim().length() > 0) {
					Object obj = ReflectUtil.getParentAndSelfFieldValueIgnoreFieldCase(abstractEntity, dynamicColumn.getColumnName());
					if(obj == null) {
						map.put(dynamicColumn.getColumnName(), value);
					}
				}
			}
		}
		return map;
	}

	/**
	 * LinkedHashMap keeps the column order. Each column contributes up to three keys (main,
	 * _begin, _end) from getAutoQueryKey, lower-cased. A value is kept only when non-blank.
	 */
	public static Map<String,Object> getAutoQueryParam(AbstractEntity abstractEntity,RequestContent requestContent,List<SysAutoColColumnDto> columns){
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		if(columns != null && columns.size() > 0) {
			for(SysAutoColColumnDto column : columns) {
				List<SysAutoColColumnDetail> detailList = getAutoQueryKey(column);
				for(SysAutoColColumnDetail detail: detailList) {
					if(detail == null) {
						continue;
					}
					String key = detail.getColSqlName().toLowerCase();
					String value = requestContent.getStringData(key);
					if(value != null && value.trim().length() > 0) {
						// For RadioBox, Select and CheckBox fields the value "-1" is not added.
						if(("RadioBox".equals(column.getFieldType()) || "Select".equals(column.getFieldType()) || "CheckBox".equals(column.getFieldType()))) {
							if(!"-1".equals(value)) {
								map.put(key, value);
							}
						}
						else {
							map.put(key, value);
						}
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * Binds at index+1, so callers pass a zero-based position and index 0 sets parameter 1.
	 * NVARCHAR is also treated as a string here, and date values must use yyyy-MM-dd.
	 */
	public static void setParamBind(PreparedStatement ps,String columnType,int index,String value) throws Exception {
		if("VARCHAR".equalsIgnoreCase(columnType) || "NVARCHAR".equalsIgnoreCase(columnType) 
			|| "TEXT".equalsIgnoreCase(columnType) || "MEDIUMTEXT".equalsIgnoreCase(columnType) 
			|| "LONGTEXT".equalsIgnoreCase(columnType)) {
			ps.setString(++index, value.toString());
		}
		else if("BIGINT".equalsIgnoreCase(columnType)) { 
			ps.setLong(++index, Long.parseLong(value.toString()));
		}
		else if("INTEGER".equalsIgnoreCase(columnType) || "INT".equalsIgnoreCase(columnType)) { 
			ps.setInt(++index, Integer.parseInt(value.toString()));
		}
		else if("DOUBLE".equalsIgnoreCase(columnType) || "DECIMAL".equalsIgnoreCase(columnType)) { 
			ps.setDouble(++index, Double.parseDouble(value.toString()));
		}
		else if("FLOAT".equalsIgnoreCase(columnType) ) { 
			ps.setFloat(++index, Float.parseFloat(value.toString()));
		}
		else if("DATETIME".equalsIgnoreCase(columnType) || "TIMESTAMP".equalsIgnoreCase(columnType)) { 
			ps.setTimestamp(++index, new Timestamp(DateUtil.parseDate(value.toString(), "yyyy-MM-dd").getTime()));
		}
		else if("DATE".equalsIgnoreCase(columnType)) { 
			ps.setDate(++index, new Date(DateUtil.parseDate(value.toString(), "yyyy-MM-dd").getTime()));
		}
		else {
			ps.setString(++index, value);
		}
	}
	
	/**
	 * Always returns three entries in the order [main, begin, end], any of which may be null. The
	 * type checks are independent ifs. DateComponent and NumberComponent are in both the text list
	 * and the section list and resolve the same "Name" detail twice. An unknown field type yields
	 * [null, null, null].
	 */
	public static List<SysAutoColColumnDetail> getAutoQueryKey(SysAutoColColumnDto column){
		List<SysAutoColColumnDetail> detailList = new ArrayList<SysAutoColColumnDetail>();
		SysAutoColColumnDetail detail = null;
		SysAutoColColumnDetail detailBegin = null;
		SysAutoColColumnDetail detailEnd = null;
		List<String> textList = Arrays.asList("Text","TextArea","Employee","Department","DateComponent","NumberComponent");
		List<String> sectionList = Arrays.asList("DateComponent","NumberComponent");
		List<String> selectList = Arrays.asList("RadioBox","Select","CheckBox");
		List<String> cityList = Arrays.asList("CitySelect","CityPlug");
		List<String> businessList = Arrays.asList("OtherComponent","BusinessCustomer","BusinessPurvey","BusinessProject","BusinessLegalUnit");
		
		if(textList.indexOf(column.getFieldType()) > -1) {
			detail = getSystemAutoColDetailColKey(column.getColumnDetails(),"Name");
		}
		if(sectionList.indexOf(column.getFieldType()) > -1) {
			detail = getSystemAutoColDetailColKey(column.getColumnDetails(),"Name");
			
			detailBegin = new SysAutoColColumnDetail();
			detailBegin.setColSqlName(column.getColKey() + "_begin");
			// Range keys take their type from the "Name" detail, so section-type columns must have
			// a detail whose colBusType is "Name".
			detailBegin.setColType(detail.getColType());
			
			detailEnd = new SysAutoColColumnDetail();
			detailEnd.setColSqlName(column.getColKey() + "_end");
			detailEnd.setColType(detail.getColType());
		}
		if(selectList.indexOf(column.getFieldType()) > -1) {
			detail = getSystemAutoColDetailColKey(column.getColumnDetails(),"ID");
		}
		// Business and city types have no stored detail. A VARCHAR detail is created, named
		// colKey+"Name" for business types and plain colKey for city types.
		if(businessList.indexOf(column.getFieldType()) > -1) {
			detail = new SysAutoColColumnDetail();
			detail.setColSqlName( column.getColKey() + "Name");
			detail.setColType("VARCHAR");
		}
		if(cityList.indexOf(column.getFieldType()) > -1) {
			detail = new SysAutoColColumnDetail();
			detail.setColSqlName( column.getColKey());
			detail.setColType("VARCHAR");
		}
		
		detailList.add(detail);
		detailList.add(detailBegin);
		detailList.add(detailEnd);
		
		return detailList;
	}
	
	/**
	 * Returns the first detail whose colBusType equals key exactly (case-sensitive), or null for a
	 * null, empty or non-matching list.
	 */
	public static SysAutoColColumnDetail getSystemAutoColDetailColKey(List<SysAutoColColumnDetail> details,String key) {
		if(details != null && details.size() > 0 ) {
			for(SysAutoColColumnDetail detail : details) {
				if(key.equals(detail.getColBusType())) {
					return detail;
				}
			}
		}
		return null;
	}
	
	/**
	 * Alternation of single punctuation characters in ASCII and full-width forms: brackets,
	 * parentheses, colon, semicolon, comma, quotes, slashes and others. Matches are stripped from
	 * layout titles to form column names.
	 */
	public static Pattern SPECIAL_SYMBOL_PATTERN = Pattern.compile("\\】|\\【|~|`|!|@|#|\\$|%|\\^|&|\\*|\\(|（|\\)|）|-|_|\\+|=|\\{|\\}|\\[|\\]|:|：|；|;|\"|”|“|'|’|‘|,|，|<|>|\\.|\\?|\\/|\\\\|\\|");

	/**
	 * Parses the layout JSON, flattens it with getLayoutDetailList and maps each field node to a
	 * DynamicColumn carrying functionId and tableName. The result keeps the pre-order position of
	 * the nodes.
	 */
	public static List<DynamicColumn> getDynamicColumnsFromLayoutDetail(Long functionId,String dbType, String tableName,String layoutDetailJson) {
		LayoutDetail layoutDetail = JSON.parseObject(layoutDetailJson, LayoutDetail.class);
		List<LayoutDetail> layoutList = new ArrayList<LayoutDetail>();
		getLayoutDetailList(layoutDetail,layoutList);
		List<DynamicColumn> result = new ArrayList<DynamicColumn>();
		for(int index = 0; index < layoutList.size(); index++) {
			LayoutDetail detail = layoutList.get(index);
			DynamicColumn column = new DynamicColumn();
			// The column name is the title with the listed symbols and ASCII spaces removed, while
			// columnNameView keeps the raw title. "Start Date(plan)" becomes "StartDateplan". A
			// null title leaves the column name unset.
			if(detail.getTitle() != null) {
				String title = detail.getTitle();	
				Matcher matcher = SPECIAL_SYMBOL_PATTERN.matcher(title);
				title = matcher.replaceAll("");
				// 去除字段名中可能出现的空格
				title = title.replaceAll(" ", "");
				
				column.setColumnName(title);
			}
			column.setDescription(detail.getDescribe());
			column.setColumnNameView(detail.getTitle());
				
			// Maps the component key to a form input type and an SQL type. Radio and select store
			// an int index into the options, and checkbox stores varchar. Any other key leaves
			// both types unset.
			if("Text".equals(detail.getComponentKey())) {
				column.setFormInputType("text");
				column.setColumnType("varchar");
			}
			else if("TextArea".equals(detail.getComponentKey())) {
				column.setFormInputType("textarea");
				column.setColumnType("text");
			} else if("RadioBox".equals(detail.getComponentKey())) {
				column.setFormInputType("radio");
				column.setColumnType("int");
			}
			else if("CheckBox".equals(detail.getComponentKey())) {
				column.setFormInputType("checkbox");
				column.setColumnType("varchar");
			}
			else if("Select".equals(detail.getComponentKey())) {
				column.setFormInputType("select");
				column.setColumnType("int");
			}
			else if("DateComponent".equals(detail.getComponentKey())) {
				column.setFormInputType("date");
				column.setColumnType("datetime");
			}
			else if("NumberComponent".equals(detail.getComponentKey())) {
				column.setFormInputType("number");
				column.setColumnType("double");
			}
			else if("Email".equals(detail.getComponentKey())) {
				column.setFormInputType("email");
				column.setColumnType("varchar");
			}
			else if("Phone".equals(detail.getComponentKey())) {
				column.setFormInputType("telephone");
				column.setColumnType("varchar");
			}
			else if("Mobile".equals(detail.getComponentKey())) {
				column.setFormInputType("mobile");
				column.setColumnType("varchar");
			}
			else if("Employee".equals(detail.getComponentKey())) {
				column.setFormInputType("person");
				column.setColumnType("varchar");
			}
			else if("Department".equals(detail.getComponentKey())) {
				column.setFormInputType("department");
				column.setColumnType("varchar");
			}
			
			column.setFunctionId(functionId);
			column.setTableName(tableName);
			// Options are joined with ";" in order, and that order defines the indexes used later
			// by reSetDynamicColumnValues, getValuesMap and prepareData. For options A, B
			// (default) and C, value is "A;B;C" and placeholder is "1". If several options are
			// marked default, the last one wins.
			if(detail.getOptions() != null && detail.getOptions().size() > 0) {
				StringBuilder builder = new StringBuilder();
				for(int i = 0; i < detail.getOptions().size(); i++) {
					Option option = detail.getOptions().get(i);
					if(i != 0) {
						builder.append(";");
					}
					builder.append(option.getName());
					if(option.getDefOption() != null && option.getDefOption().equals(true)) {
						column.setPlaceholder(i + "");
					}
				}
				column.setValue(builder.toString());
			}
			
			// Only the exact string "true" sets a flag. Any other text, or null, gives 0.
			// isCustomized, isShow and isShowInForm hold "1"/"0" strings, while isNeedSelect,
			// isRequired and isProjectName hold ints.
			if("true".equals(detail.getPreColumn())) {
				column.setIsCustomized("1");
			}
			else {
				column.setIsCustomized("0");
			}
			if("true".equals(detail.getIsSelect())) {
				column.setIsNeedSelect(1);
			}
			else {
				column.setIsNeedSelect(0);
			}
			if("true".equals(detail.getIsList())) {
				column.setIsShow("1");
			}
			else {
				column.setIsShow("0");
			}
			if("true".equals(detail.getIsForm())) {
				column.setIsShowInForm("1");
			}
			else {
				column.setIsShowInForm("0");
			}
			if("true".equals(detail.getRequired())) {
				column.setIsRequired(1);
			}
			else {
				column.setIsRequired(0);
			}
			if("true".equals(detail.getIsProjectName())) {
				column.setIsProjectName(1);
			}
			else {
				column.setIsProjectName(0);
			}
			column.setAlignInList(detail.getAline());
			column.setFormat(detail.getFormat());
			column.setOrderId(detail.getOrder());
			column.setAutoFillForSupcan(detail.getAutoFillForSupcan());
			if(detail.getAutoFillForSupcan() != null && detail.getAutoFillForSupcan().length() > 0) {
				// The type is the number of "#" separators, with a minimum of 1. "a#b#c" gives
				// 3-1=2. "abc" gives 0, which is raised to 1. "a#" also gives 1, because split
				// drops the trailing empty part.
				column.setAutoFillForSupcanType(detail.getAutoFillForSupcan().split("#").length - 1);
				if(column.getAutoFillForSupcanType() == 0) {
					column.setAutoFillForSupcanType(1);
				}
			}
			// A numeric fieldId from the layout becomes the column id. A missing or blank fieldId
			// leaves the id unset, and non-numeric text throws NumberFormatException.
			if(detail.getFieldId() != null && detail.getFieldId().trim().length() > 0) {
				column.setId(Long.parseLong(detail.getFieldId()));
			}
			
			result.add(column);
		}
		
		return result;
	}
	
	@SuppressWarnings("rawtypes")
	public static void initDynamicColumnValues(List list,List<DynamicColumn> dynamicColumnList) {
		if(list == null || list.size() == 0) {
			return;
		}
		// 处理日期或部门名称或人名
		if(dynamicColumnList == null || dynamicColumnList.size() == 0) {
			return;
		}
		
		for(DynamicColumn dynamicColumn : dynamicColumnList) {
			if(dynamicColumn.getFormInputType() == null || dynamicColumn.getFormInputType().trim().length() == 0) {
				continue;
			}
			if(dynamicColumn.getFormInputType().equals("date")) {
				for(Object obj : list) {
					Map<String,Object> dynamicColumnValues = null;
					if(obj instanceof AbstractEntity) {
						AbstractEntity entity = (AbstractEntity)obj;
						dynamicColumnValues = entity.getDynamicColumnValues();
					}
					else {
						// Elements that are not entities are cast to a map, so any other element
						// type throws ClassCastException.
						dynamicColumnValues = (Map<String,Object>)obj;
					}
					
					Object dynamicValue = null;
					if(dynamicColumnValues != null) {
						dynamicValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
					}
					if(dynamicValue != null && dynamicValue.toString().trim().length() > 0) {
						String format = dynamicColumn.getFormat();
						if(format == null || format.trim().length() == 0) {
							// The column's own format is used when set, otherwise yyyy-MM-dd. Only
							// Timestamp values are converted, and any other value is put back
							// unchanged.
							format = "yyyy-MM-dd";
						}
						if(dynamicValue instanceof Timestamp) {
							Timestamp timestamp = (Timestamp)dynamicValue;
							String dateStr = DateUtil.formatDate(new java.util.Date(timestamp.getTime()), format);
							dynamicValue = dateStr;
						}
						dynamicColumnValues.put(dynamicColumn.getColumnName(), dynamicValue);
					}
				}
				continue;
			}
			if(dynamicColumn.getFormInputType().equals("department")) {
				List<Long> departmentIds = new ArrayList<Long>();
				for(Object obj : list) {
					Map<String,Object> dynamicColumnValues = null;
					if(obj instanceof AbstractEntity) {
						AbstractEntity entity = (AbstractEntity)obj;
						dynamicColumnValues = entity.getDynamicColumnValues();
					}
					else {
						dynamicColumnValues = (Map<String,Object>)obj;
					}
					
					Object dynamicValue = null;
					if(dynamicColumnValues != null) {
						dynamicValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
					}
					if(dynamicValue != null && dynamicValue.toString().trim().length() > 0) {
						departmentIds.add(Long.parseLong(dynamicValue.toString()));
					}
				}
				// Columns with no value in any row skip the service lookup entirely.
				if(departmentIds.isEmpty()) {
					continue;
				}
				DynamicResourceServiceInter dynamicResourceServiceInter = (DynamicResourceServiceInter)SpringContextUtil.getBean("dynamicResourceServiceImpl");
				Map<Long,String> departmentNamesMap = dynamicResourceServiceInter.getSystemDeptNamesByIds(departmentIds);
				
				for(Object obj : list) {
					Map<String,Object> dynamicColumnValues = null;
					if(obj instanceof AbstractEntity) {
						AbstractEntity entity = (AbstractEntity)obj;
						dynamicColumnValues = entity.getDynamicColumnValues();
					}
					else {
						dynamicColumnValues = (Map<String,Object>)obj;
					}
					
					Object dynamicValue = null;
					if(dynamicColumnValues != null) {
						dynamicValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
					}
					if(dynamicValue != null && dynamicValue.toString().trim().length() > 0) {
						String departmentName = departmentNamesMap.get(Long.parseLong(dynamicValue.toString()));
						if(departmentName != null && departmentName.trim().length() > 0) {
							// The raw id stays, and the name goes under columnName+"_Name" only
							// when a non-blank name is found. Column dept with value 5 mapped to
							// "Sales" gains dept_Name = "Sales".
							dynamicColumnValues.put(dynamicColumn.getColumnName() + "_Name", departmentName);
						}
					}
				}
				continue;
			}
			if(dynamicColumn.getFormInputType().equals("person")) {
				List<Long> userIds = new ArrayList<Long>();
				for(Object obj : list) {
					Map<String,Object> dynamicColumnValues = null;
					if(obj instanceof AbstractEntity) {
						AbstractEntity entity = (AbstractEntity)obj;
						dynamicColumnValues = entity.getDynamicColumnValues();
					}
					else {
						dynamicColumnValues = (Map<String,Object>)obj;
					}
					
					Object dynamicValue = null;
					if(dynamicColumnValues != null) {
						dynamicValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
					}
					if(dynamicValue != null && dynamicValue.toString().trim().length() > 0) {
						userIds.add(Long.parseLong(dynamicValue.toString()));
					}
				}
				
				if(userIds.isEmpty()) {
					continue;
				}
				
				DynamicResourceServiceInter dynamicResourceServiceInter = (DynamicResourceServiceInter)SpringContextUtil.getBean("dynamicResourceServiceImpl");
				Map<Long,String> userNamesMap = dynamicResourceServiceInter.getSysUsersNamesByIds(userIds);
				
				for(Object obj : list) {
					Map<String,Object> dynamicColumnValues = null;
					if(obj instanceof AbstractEntity) {
						AbstractEntity entity = (AbstractEntity)obj;
						dynamicColumnValues = entity.getDynamicColumnValues();
					}
					else {
						dynamicColumnValues = (Map<String,Object>)obj;
					}
					
					Object dynamicValue = null;
					if(dynamicColumnValues != null) {
						dynamicValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
					}
					if(dynamicValue != null && dynamicValue.toString().trim().length() > 0) {
						String userName = userNamesMap.get(Long.parseLong(dynamicValue.toString()));
						if(userName != null && userName.trim().length() > 0) {
							dynamicColumnValues.put(dynamicColumn.getColumnName() + "_Name", userName);
						}
					}
				}
				
			}
			
		}
		
		
	}
	
	/**
	 * Overwrites stored codes with display text in each entity's dynamic values. Every element
	 * must be an AbstractEntity. Checkbox values are comma-separated option indexes, radio and
	 * select values are a single index, and date Timestamps are formatted. With options "A;B;C",
	 * the checkbox value "0,2" becomes "A,C" and the radio value "1" becomes "B".
	 */
	public static void reSetDynamicColumnValues(List list,List<DynamicColumn> dynamicColumnList) {
		if(list == null || list.size() == 0) {
			return;
		}
		if(dynamicColumnList == null || dynamicColumnList.size() == 0) {
			return;
		}
		for(DynamicColumn dynamicColumn : dynamicColumnList) {
			if(dynamicColumn.getFormInputType() == null || dynamicColumn.getFormInputType().trim().length() <= 0) {
				continue;
			}
			for(Object obj : list) {
				AbstractEntity entity = (AbstractEntity)obj;
				Map<String,Object> dynamicColumnValues = entity.getDynamicColumnValues();
				
				Object dynamicValue = null;
				if(dynamicColumnValues != null) {
					dynamicValue = dynamicColumnValues.get(dynamicColumn.getColumnName());
				}
				if(dynamicValue != null && dynamicValue.toString().trim().length() > 0) {
					if(dynamicColumn.getFormInputType().equals("checkbox")) {
						if(dynamicColumn.getValue() == null || dynamicColumn.getValue().trim().length() <= 0) {
							// A checkbox column without options leaves each row's value as it is.
							continue;
						}
						 String[] dynamicValueArr = dynamicValue.toString().split(",");
						 String str = dynamicColumn.getValue();
						 String[] strArr = str.split(";");
						 
						 Map<String,String> valueMap = new HashMap<String,String>();
						 for(int i = 0; i < strArr.length; i++) {
							 valueMap.put(i + "", strArr[i]);
						 }
						 
						 StringBuilder builder = new StringBuilder();
						 for(int i = 0; i < dynamicValueArr.length; i++) {
							 String temp = dynamicValueArr[i];
							 temp = valueMap.get(temp);
							 if(i != 0) {
								 builder.append(",");
							 }
							 builder.append(temp);
						 }
						 
						 dynamicValue = builder.toString();
					}
					else if(dynamicColumn.getFormInputType().equals("date")) {
						String format = dynamicColumn.getFormat();
						if(format == null || format.trim().length() == 0) {
							format = "yyyy-MM-dd";
						}
						if(dynamicValue instanceof Timestamp) {
							Timestamp timestamp = (Timestamp)dynamicValue;
							String dateStr = DateUtil.formatDate(new java.util.Date(timestamp.getTime()), format);
							dynamicValue = dateStr;
						}
					}
					else if(dynamicColumn.getFormInputType().equals("radio") || dynamicColumn.getFormInputType().equals("select")) {
						String str = dynamicColumn.getValue();
						if(str == null || str.trim().length() <= 0) {
							continue;
						}
						String[] strArr = str.split(";");
						Map<String,String> valueMap = new HashMap<String,String>();
						 for(int i = 0; i < strArr.length; i++) {
							 valueMap.put(i + "", strArr[i]);
						 }
						 dynamicValue = valueMap.get(dynamicValue.toString());
					}
					
					// Input types other than checkbox, date, radio and select write back the same
					// value unchanged.
					dynamicColumnValues.put(dynamicColumn.getColumnName(), dynamicValue);
				}
			}
		}
		
	}
	
	/**
	 * Returns the layout JSON with fieldId set on each node whose title matches a column's
	 * columnNameView. An empty or null list returns the input string untouched.
	 */
	public static String updateFieldId(String layoutDetail,List<DynamicColumn> list) {
		if(list != null && list.size() > 0) {
			JSONObject jsonObject = JSON.parseObject(layoutDetail);
			updateFieldId(jsonObject,list);
			return jsonObject.toJSONString();
		}
		else {
			return layoutDetail;
		}
	}
	private static void updateFieldId(JSONObject jsonObject,List<DynamicColumn> list) {
		String title = jsonObject.getString("title");
		String componentKey = jsonObject.getString("componentKey");
		// Only titled nodes with a component key other than ColumnPanel or DividingLine are
		// matched. Children are visited either way, so fields nested in panels are reached. When
		// titles repeat, each node gets the first matching column's id.
		if(title != null && title.trim().length() > 0 && componentKey != null && componentKey.trim().length() > 0 
				&& !"ColumnPanel".equals(componentKey) && !"DividingLine".equals(componentKey)) {
			DynamicColumn column = getDynamicColumnByViewName(list,title);
			if(column != null) {
				// Matched columns must already have an id, because getId() is converted to a
				// string here.
				jsonObject.put("fieldId", column.getId().toString());
			}
		}
		JSONArray layoutDetailArr = jsonObject.getJSONArray("layoutDetail");
		if(layoutDetailArr != null && layoutDetailArr.size() > 0) {
			for(int i = 0; i < layoutDetailArr.size(); i++) {
				JSONObject childJsonObject = layoutDetailArr.getJSONObject(i);
				updateFieldId(childJsonObject,list);
			}
		}
	}
	
	/**
	 * Exact, case-sensitive match on the display name. The first match wins, and null is returned
	 * when nothing matches.
	 */
	public static DynamicColumn getDynamicColumnByViewName(List<DynamicColumn> list,String columnNameView) {
		if(list != null && list.size() > 0) {
			for(DynamicColumn d : list) {
				if(d.getColumnNameView().equals(columnNameView)) {
					return d;
				}
			}
		}
		return null;
	}
	
	/**
	 * Exact, case-sensitive match on the stored column name. The first match wins, and null is
	 * returned when nothing matches.
	 */
	public static DynamicColumn getDynamicColumnByColumnName(List<DynamicColumn> list,String columnName) {
		if(list != null && list.size() > 0) {
			for(DynamicColumn d : list) {
				if(d.getColumnName().equals(columnName)) {
					return d;
				}
			}
		}
		return null;
	}
	
	/**
	 * Turns a column's ";"-separated options into an index-to-text map: "A;B" gives
	 * {"0":"A","1":"B"}. Returns null when the column is missing or has no options.
	 */
	public static Map<String,String> getValuesMap(List<DynamicColumn> list,String columnName) {
		DynamicColumn column = getDynamicColumnByColumnName(list,columnName);
		if(column != null && column.getValue() != null && column.getValue().trim().length() > 0) {
			Map<String,String> result = new HashMap<String,String>();
			String[] str = column.getValue().split(";");
			for(int i = 0; i < str.length; i++) {
				result.put(i + "", str[i]);
			}
			return result;
		}
		return null;
	}
	
	/**
	 * Pre-order walk that collects field nodes. The root itself is never added, and ColumnPanel
	 * and DividingLine nodes are left out while their children are still walked. Root, then panel,
	 * then [f1, f2] yields [f1, f2].
	 */
	private static void getLayoutDetailList(LayoutDetail layoutDetail,List<LayoutDetail> result) {
		if(layoutDetail.getLayoutDetail() == null || layoutDetail.getLayoutDetail().size() <= 0) {
			return;
		}
		for(LayoutDetail detail : layoutDetail.getLayoutDetail()) {
			if(!"ColumnPanel".equals(detail.getComponentKey()) && !"DividingLine".equals(detail.getComponentKey())) {
				result.add(detail);
			}
			getLayoutDetailList(detail,result);
		}
	}
	
	public static int insertOrUpdate(AbstractEntity abstractEntity,final List<DynamicColumn> columns, String sqlId) {
		
		// The entity itself becomes the MyBatis parameter, with no wrapping map.
		return insertOrUpdate(abstractEntity,columns,sqlId,null);
	}
	
	/**
	 * Parses the layout, prunes the nodes whose fieldId is in the delete list throughout the tree,
	 * and serializes the result.
	 */
	public static String removeFailColumnInLayoutDetail(String layoutDetail,List<Long> dynamicColumnIdsToDelete) {
		JSONObject jsonObject = JSON.parseObject(layoutDetail);
		removeFailColumnInLayoutDetail(jsonObject,dynamicColumnIdsToDelete);
		return jsonObject.toJSONString();
	}
	private static void removeFailColumnInLayoutDetail(JSONObject jsonObject,List<Long> dynamicColumnIdsToDelete) {
		JSONArray layoutDetailArr = jsonObject.getJSONArray("layoutDetail");
		if(layoutDetailArr == null || layoutDetailArr.size() <= 0) {
			return;
		}
		JSONArray tempArr = new JSONArray();
		for(int i = 0; i < layoutDetailArr.size(); i++) {
			JSONObject childJsonObject = layoutDetailArr.getJSONObject(i);
			// Children are pruned before their parent is judged, so a kept panel carries only its
			// surviving children.
			removeFailColumnInLayoutDetail(childJsonObject,dynamicColumnIdsToDelete);
			String fieldId = childJsonObject.getString("fieldId");
			String title = childJsonObject.getString("title");
			String componentKey = childJsonObject.getString("componentKey");
			
			// 没有fieldId的普通字段不保留，分割线和没有标题或组件类型的节点保留
			if(fieldId == null || fieldId.trim().length() == 0) {
				// Thus a ColumnPanel without fieldId is kept, while a titled Text node without
				// fieldId is dropped.
				if(title == null || title.trim().length() == 0 || componentKey == null || componentKey.trim().length() == 0 || "DividingLine".equals(componentKey) || "ColumnPanel".equals(componentKey)) {
					tempArr.add(childJsonObject);
				}
				continue;
			}
			
			// A node with a fieldId, a title and a component key other than DividingLine is kept
			// only when its numeric id is not marked for deletion. Any other node with a fieldId
			// is kept.
			if(title != null && title.trim().length() > 0 && componentKey != null && componentKey.trim().length() > 0 && !"DividingLine".equals(componentKey)) {
				if(!dynamicColumnIdsToDelete.contains(Long.parseLong(fieldId))) {
					tempArr.add(childJsonObject);
				}
			}
			else {
				tempArr.add(childJsonObject);
			}
			
			
		}
		// The filtered array replaces the original inside the same parsed object, so changes reach
		// the root serialized by the caller.
		jsonObject.put("layoutDetail", tempArr);
	}
	
	
	
	/**
	 * Converts plain result rows in place for export or display. Radio and select indexes become
	 * option text, and date columns keep only their first 10 characters. Columns with no input
	 * type or no options are left as they are.
	 */
	public static void prepareData(List<Map<String,Object>> dataList,List<DynamicColumn> dynamicColumns) {
		for(DynamicColumn col : dynamicColumns) {
			if(col.getFormInputType() == null) {
				
			}
			else if((col.getFormInputType().equals("radio") || col.getFormInputType().equals("select"))) {
				if(col.getValue() == null || col.getValue().trim().length() <= 0) {
					
				}
				else {
					String[] textArr = col.getValue().split(";");
					for(Map<String,Object> data : dataList) {
						Object valueObj = data.get(col.getColumnName());
						if(valueObj != null) {
							int index = Integer.parseInt(valueObj.toString());
							// An index at or beyond the number of options leaves the raw value.
							if(index < textArr.length) {
								data.put(col.getColumnName(), textArr[index]);
							}
						}
					}
				}
				
				
			}
			else if(col.getFormInputType().equals("date")) {
				for(Map<String,Object> data : dataList) {
					Object valueObj = data.get(col.getColumnName());
					if(valueObj != null) {
						String temp = valueObj.toString();
						// Timestamp.toString has the form yyyy-mm-dd hh:mm:ss.fffffffff, so the
						// first 10 characters are its date part.
						data.put(col.getColumnName(), temp.substring(0, 10));
					}
				}
			}
		}
	}
	
}
