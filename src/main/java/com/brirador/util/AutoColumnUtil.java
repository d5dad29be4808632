/*
 * Runs a MyBatis-mapped insert or update with extra, configuration-driven columns spliced in.
 * insertOrUpdate looks up the mapped statement by sqlId, renders its SQL for the entity, lets
 * generateRealSql add each configured column with a ? placeholder, and executes the result through
 * JdbcTemplate. setParameter binds the added placeholders first, in list order, then passes their
 * count to DynamicParameterHandler for the statement's own parameters. Each list entry is read by
 * the keys Column and ColumnType, and getDynamicSearchParam uses the same entries to build a
 * search map.
 */
package com.brirador.util;

import com.brirador.exception.BaseException;
import com.brirador.mybatis.DynamicParameterHandler;
import com.brirador.pojo.common.AbstractEntity;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.db.MysqlUtil;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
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
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCallback;
import org.springframework.jdbc.core.PreparedStatementCreator;

public class AutoColumnUtil {
	private static final Logger logger = LoggerFactory.getLogger(AutoColumnUtil.class);

	/**
	 * Wraps any exception from insertOrUpdate in BaseException, so callers see one exception type;
	 * the affected row count is discarded.
	 */
	public static void insertOrUpdateExe(AbstractEntity abstractEntity, List<Map<String, String>> list, RequestContent requestContent, String sqlId) {

		try {
			insertOrUpdate(abstractEntity, list, requestContent, sqlId);
		} catch (Exception e) {
			throw new BaseException(e);
		}

	}

	/**
	 * 自定义新增或更新动作，此方法可动态处理自定义列数据
	 * @param abstractEntity：封装了业务基础属性和自定义属性的实体类
	 * @param list：自定义配置表，包含自定义列和列类型的键值对
	 * @param requestContent：前端提交的数据
	 */
	public static int insertOrUpdate(AbstractEntity abstractEntity, List<Map<String, String>> list, RequestContent requestContent, String sqlId) {

		SqlSessionFactory sqlSessionFactory = MysqlUtil.getSqlSessionFactory();
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();

		Configuration configuration = sqlSessionFactory.getConfiguration();

		MappedStatement mappedStatement = configuration.getMappedStatement(sqlId);

		// boundSql carries both the rendered SQL and its parameter mappings; the mappings are
		// bound later by DynamicParameterHandler after the dynamic values.
		BoundSql boundSql = mappedStatement.getBoundSql(abstractEntity);

		String sql = boundSql.getSql();
		// 生成真实的sql语句
		String realSql = generateRealSql(sql, list, requestContent);

		logger.info("autoCol sql:" + SqlUtil.beautifySql(realSql));

		// The creator and the callback both read realSql and list captured from this call; execute
		// returns the callback's Integer, which unboxes to the affected row count.
		return jdbcTemplate.execute(new PreparedStatementCreator() {
			@Override
			public PreparedStatement createPreparedStatement(Connection conn) throws SQLException {
				PreparedStatement preparedStatement = null;

				// realSql is already trimmed by generateRealSql; anything not starting with update
				// counts as an add, so it requests generated keys and binds only non-blank values
				// in setParameter.
				boolean isAdd = !realSql.toLowerCase().startsWith("update");

				if (isAdd) {
					preparedStatement = conn.prepareStatement(realSql, Statement.RETURN_GENERATED_KEYS);
				} else {
					preparedStatement = conn.prepareStatement(realSql);
				}

				setParameter(preparedStatement, list, requestContent, mappedStatement, boundSql, isAdd);

				return preparedStatement;
			}
		}, new PreparedStatementCallback<Integer>()

		{
			@Override
			public Integer doInPreparedStatement(PreparedStatement pstmt) throws SQLException {
				int i = pstmt.executeUpdate();

				// Keys are read only for statements starting with insert, a narrower test than
				// isAdd, so other non-update statements are prepared for keys but never copy one.
				if (realSql.toLowerCase().startsWith("insert")) {
					ResultSet rs = pstmt.getGeneratedKeys();
					// Only the first generated key is copied to the entity, as a long.
					if (rs.next()) {
						// 设置自增ID
						abstractEntity.setPrimaryKeyId(rs.getLong(1));
					}
				}

				return i;
			}
		});

	}

	/**
	 * @description 将默认列值与自定义列值合并为一个真实的sql语句
	 * @param String sql默认sql语句
	 * @param List<Map<String,String>> list自定义列和类型
	 * @param RequestContent requestContent前端传入的参数
	 * @return String 真实的sql语句
	 */
	private static String generateRealSql(String sql, List<Map<String, String>> list, RequestContent requestContent) {
		// Trimming lets the startsWith checks match SQL that the mapper renders with leading
		// whitespace or newlines; a statement that is neither insert nor update comes back
		// unchanged apart from the trim.
		sql = sql.trim();
		if (sql.toLowerCase().startsWith("insert")) {
			// 需要插入的字段名列表
			StringBuilder sb2 = new StringBuilder();
			// 需要插入的字段值placeholder
			StringBuilder sb3 = new StringBuilder();
			// 通过循环列表，拼接sql语句
			for (Map<String, String> map : list) {
				// A column is added only when its submitted value is non-blank, the same test
				// setParameter uses in add mode, so the placeholders and bound values stay in
				// step.
				String columnValue = requestContent.getStringData(map.get("Column"));
				if (StringUtil.isNotBlank(columnValue)) {
					sb2.append(map.get("Column"));
					sb2.append(",");

					sb3.append("?");
					sb3.append(",");
				}
			}
			String str1 = sb2.toString();
			String str2 = sb3.toString();

			// insert语句需要重新拼装成sql语句
			// insert into formtable_main_2703(ID)values(?);
			// insert into formtable_main_2703(Col1,ID)values(?,?);
			String temp1 = sql.substring(0, sql.indexOf("(") + 1);
			// Splits at the first ( (column list) and the last ( (values list) and puts the new
			// names and ? marks right after each, so insert into t(ID)values(?) with Col1 becomes
			// insert into t(Col1,ID)values(?,?); the trailing commas need each original list to be
			// non-empty.
			String temp2 = sql.substring(sql.indexOf("(") + 1, sql.lastIndexOf("(") + 1);
			String temp3 = sql.substring(sql.lastIndexOf("(") + 1);
			StringBuilder builder = new StringBuilder();
			builder.append(temp1).append(str1).append(temp2).append(str2).append(temp3);
			sql = builder.toString();

		} else if (sql.toLowerCase().startsWith("update")) {
			// 待拼接字段sql语句
			StringBuilder builder = new StringBuilder();
			// 通过循环列表，拼接sql语句
			for (Map<String, String> map : list) {
				// Unlike the insert branch, every configured column is added, blank or not;
				// setParameter binds NULL for blank values in update mode so the counts still
				// match.
				builder.append(map.get("Column"));
				builder.append("= ? ,");
			}
			String str1 = builder.toString();

			// update语句需要重新拼装成sql语句
			// update formtable_main_2703 set ID= "1001"
			// update formtable_main_2703 SET Col1= ? , ID= "1001"
			Matcher setMatcher = Pattern.compile("(?i)\\bset\\b").matcher(sql);
			// indexOf only finds upper-case SET; when the word-bounded, case-insensitive regex
			// matches, its position replaces this one and the keyword is rewritten to upper case.
			int setIndex = sql.indexOf("SET");
			if (setMatcher.find()) {
				setIndex = setMatcher.start();
				sql = sql.substring(0, setIndex) + "SET" + sql.substring(setIndex + 3);
			}
			// Puts the new assignments right after SET, each ending in a comma, so update t set
			// ID= ? with Col1 becomes update t SET Col1= ? , ID= ?; an existing assignment must
			// follow for that trailing comma to be valid.
			String temp1 = sql.substring(0, setIndex + 3);
			String temp2 = sql.substring(setIndex + 3);
			StringBuilder builderSql = new StringBuilder();
			builderSql.append(temp1).append(" ").append(str1).append(temp2);
			sql = builderSql.toString();
		}

		return sql;
	}

	/**
	 * @description 设置sql语句中的参数值
	 * @param PreparedStatement preparedStatement 预处理语句
	 * @param List<Map<String,String>> list 自定义列和类型
	 * @param RequestContent requestContent 前端传入的参数
	 * @param MappedStatement mappedStatement 默认语句的上下文
	 * @param BoundSql boundSql 默认Sql语句
	 * @return void
	 */
	private static void setParameter(PreparedStatement preparedStatement, List<Map<String, String>> list, RequestContent requestContent,
			MappedStatement mappedStatement, BoundSql boundSql, boolean isAdd) throws SQLException {
		// 已设置的动态参数个数
		int dynamicCount = 0;
		// dynamicCount holds the JDBC index of the last bound dynamic value; indexes are 1-based,
		// so it is raised before each set call.
		for (Map<String, String> map : list) {
			// 获取前端提交的表单值
			String columnValue = requestContent.getStringData(map.get("Column"));
			// 获取该表单字段在数据库中的字段类型
			String columnType = map.get("ColumnType");

			// Add mode binds only non-blank values, one for each placeholder generateRealSql
			// added; bad input such as Long.parseLong on abc throws NumberFormatException out of
			// the statement creator.
			if (isAdd) {
				if (StringUtil.isNotBlank(columnValue)) {
					// Types are matched case-insensitively; DECIMAL is bound through setDouble,
					// and any type not listed here falls through to setString.
					if ("VARCHAR".equalsIgnoreCase(columnType) || "TEXT".equalsIgnoreCase(columnType) || "MEDIUMTEXT".equalsIgnoreCase(columnType)
							|| "LONGTEXT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setString(dynamicCount, columnValue);

					} else if ("BIGINT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setLong(dynamicCount, Long.parseLong(columnValue));

					} else if ("INTEGER".equalsIgnoreCase(columnType) || "INT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setInt(dynamicCount, Integer.parseInt(columnValue));

					} else if ("DOUBLE".equalsIgnoreCase(columnType) || "DECIMAL".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setDouble(dynamicCount, Double.parseDouble(columnValue));

					} else if ("FLOAT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setFloat(dynamicCount, Float.parseFloat(columnValue));

					} else if ("DATETIME".equalsIgnoreCase(columnType) || "TIMESTAMP".equalsIgnoreCase(columnType)) {

						// 支持yyyy-MM-dd、yyyy/MM/dd两种格式
						if (columnValue.contains("-")) {
							dynamicCount = dynamicCount + 1;
							preparedStatement.setTimestamp(dynamicCount, new Timestamp(DateUtil.parseDate(columnValue, "yyyy-MM-dd").getTime()));
						} else {
							dynamicCount = dynamicCount + 1;
							preparedStatement.setTimestamp(dynamicCount, new Timestamp(DateUtil.parseDate(columnValue, "yyyy/MM/dd").getTime()));
						}

					} else if ("DATE".equalsIgnoreCase(columnType)) {
						// 支持yyyy-MM-dd、yyyy/MM/dd两种格式
						if (columnValue.contains("-")) {
							dynamicCount = dynamicCount + 1;
							preparedStatement.setDate(dynamicCount, new java.sql.Date(DateUtil.parseDate(columnValue, "yyyy-MM-dd").getTime()));
						} else {
							dynamicCount = dynamicCount + 1;
							preparedStatement.setDate(dynamicCount, new java.sql.Date(DateUtil.parseDate(columnValue, "yyyy/MM/dd").getTime()));
						}

					} else {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setString(dynamicCount, columnValue);

					}
					logger.info("auto param(" + dynamicCount + "):" + columnValue);
				}
			} else {

				// Update mode parses DATETIME, TIMESTAMP and DATE only with the yyyy-MM-dd
				// pattern; the slash form accepted on insert is not tried here.
				if (StringUtil.isNotBlank(columnValue)) {
					if ("VARCHAR".equalsIgnoreCase(columnType) || "TEXT".equalsIgnoreCase(columnType) || "MEDIUMTEXT".equalsIgnoreCase(columnType)
							|| "LONGTEXT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setString(dynamicCount, columnValue.toString());

					} else if ("BIGINT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setLong(dynamicCount, Long.parseLong(columnValue.toString()));

					} else if ("INTEGER".equalsIgnoreCase(columnType) || "INT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setInt(dynamicCount, Integer.parseInt(columnValue.toString()));

					} else if ("DOUBLE".equalsIgnoreCase(columnType) || "DECIMAL".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setDouble(dynamicCount, Double.parseDouble(columnValue.toString()));

					} else if ("FLOAT".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setFloat(dynamicCount, Float.parseFloat(columnValue.toString()));

					} else if ("DATETIME".equalsIgnoreCase(columnType) || "TIMESTAMP".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setTimestamp(dynamicCount, new Timestamp(DateUtil.parseDate(columnValue.toString(), "yyyy-MM-dd").getTime()));

					} else if ("DATE".equalsIgnoreCase(columnType)) {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setDate(dynamicCount, new java.sql.Date(DateUtil.parseDate(columnValue.toString(), "yyyy-MM-dd").getTime()));

					} else {

						dynamicCount = dynamicCount + 1;
						preparedStatement.setString(dynamicCount, columnValue.toString());

					}
					logger.info("auto param(" + dynamicCount + "):" + columnValue);
				} else {
					// A blank value in update mode still fills its placeholder, bound as SQL NULL,
					// so the column is set to NULL.
					dynamicCount = dynamicCount + 1;
					preparedStatement.setObject(dynamicCount, null);
					logger.info("auto param(" + dynamicCount + "): null");
				}

			}

		}

		// 注册动态sql参数
		if (mappedStatement != null && boundSql != null) {
			// In both spliced forms the dynamic ? marks come before the mapped statement's own, so
			// those parameters belong at positions after dynamicCount, which is why the count is
			// passed in.
			ParameterHandler parameterHandler = new DynamicParameterHandler(mappedStatement, boundSql.getParameterObject(), boundSql, dynamicCount);
			parameterHandler.setParameters(preparedStatement);
		}

	}

	/**
	 * Returns configured columns whose submitted value is non-blank and whose bean field, read
	 * through ReflectUtil.getParentAndSelfFieldValueIgnoreFieldCase, is null; DATETIME and
	 * TIMESTAMP values are parsed as yyyy-MM-dd HH:mm:ss, and others stay as raw strings. A null
	 * or empty list gives an empty map.
	 */
	public static Map<String, Object> getDynamicSearchParam(AbstractEntity bean, RequestContent requestContent, List<Map<String, String>> list) {
		Map<String, Object> map = new HashMap<String, Object>();

		if ((list != null) && (list.size() > 0))
			for (Map<String, String> map2 : list) {
				String value = requestContent.getStringData(map2.get("Column"));
				if ((value != null) && (value.trim().length() > 0)) {
					Object obj = ReflectUtil.getParentAndSelfFieldValueIgnoreFieldCase(bean, map2.get("Column"));
					if (obj == null) {
						if (("DATETIME".equalsIgnoreCase(map2.get("ColumnType"))) || ("TIMESTAMP".equalsIgnoreCase(map2.get("ColumnType"))))
							map.put(map2.get("Column"), DateUtil.parseDate(value, "yyyy-MM-dd HH:mm:ss"));
						else
							map.put(map2.get("Column"), value);
					}
				}
			}
		return map;
	}

}
