/*
 * Runs DDL and schema lookups through the JdbcTemplate from MysqlUtil. It creates, copies and
 * drops tables, adds, renames and removes columns, and reads column existence and types.
 * quoteIdentifier wraps names in backticks for MySQL or square brackets for SQL Server, doubling
 * any embedded closing quote. Adding a column throws BusinessException when isContainColumn finds
 * it already present, and deleting does nothing when it is absent. The databaseType string picks
 * the dialect, while create, copy and drop always use MySQL syntax.
 */
package com.brirador.util;

import com.brirador.exception.BusinessException;
import com.brirador.util.db.MysqlUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;

public class TableUtil {
	
	private static Logger logger = LoggerFactory.getLogger(TableUtil.class);
	
	public static final String DB_TYPE_MYSQL = "MYSQL";
	public static final String DB_TYPE_SQLSERVER = "SQLSERVER";


	public static void createTable(String tableName){
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();

		// A new table starts with only an auto-increment integer primary key named id. IF NOT
		// EXISTS makes a repeat call do nothing when the table already exists.
		StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS "+ quoteIdentifier(DB_TYPE_MYSQL, tableName) +  " ("
				+ "`id` integer(11) not null AUTO_INCREMENT, " +
				"PRIMARY KEY (`id`) USING BTREE " +
				") ENGINE=InnoDB AUTO_INCREMENT=1 CHARACTER SET 'utf8' COLLATE 'utf8_general_ci'");
		
		jdbcTemplate.execute(builder.toString());
	}

	
	public static void copyTable(String newTableName, String oldTableName){
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		StringBuilder builder = new StringBuilder("CREATE TABLE ");
		// LIKE copies the old table's column and index definitions but none of its rows.
		builder.append(quoteIdentifier(DB_TYPE_MYSQL, newTableName)).append(" LIKE ").append(quoteIdentifier(DB_TYPE_MYSQL, oldTableName));
		logger.info(builder.toString());
		jdbcTemplate.execute(builder.toString());
	}

	public static void dropTable(String tableName){
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		StringBuilder builder = new StringBuilder("drop table if exists " + quoteIdentifier(DB_TYPE_MYSQL, tableName));
		jdbcTemplate.execute(builder.toString());
	}
	
	/**
	 * 给表添加字段，已存在同名字段时抛出异常
	 * @param databaseType
	 * @param tableName
	 * @param columnName
	 * @param columnType
	 * @param length
	 */
	public static void addTableColumn(String databaseType, String tableName, String columnName, String columnType, Integer length){
		boolean isContain = isContainColumn(databaseType, tableName, columnName);
		if(isContain){
			throw new BusinessException("已存在同名字段");
		}
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		StringBuilder builder = new StringBuilder("alter table ");
		// columnType is appended as given, unquoted, and a non-null length adds "(length)". For
		// example, varchar and 50 give "varchar(50)".
		builder.append(quoteIdentifier(databaseType, tableName)).append(" add ").append(quoteIdentifier(databaseType, columnName)).append(" ").append(columnType);
		if(length != null){
			builder.append("(").append(length).append(")");
		}
		jdbcTemplate.execute(builder.toString());
	}

	public static void addTableColumn(String databaseType, String tableName, String columnName, String columnType, Integer length, Integer precision){
		boolean isContain = isContainColumn(databaseType, tableName, columnName);
		if(isContain){
			throw new BusinessException("已存在同名字段");
		}
		JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
		StringBuilder builder = new StringBuilder("alter table ");
		builder.append(quoteIdentifier(databaseType, tableName)).append(" add ").append(quoteIdentifier(databaseType, columnName)).append(" ").append(columnType);
		// Length and precision are applied only when both are non-null; for example, decimal, 10
		// and 2 give "decimal(10,2)". If either is null, the bare type is used.
		if(length != null && precision != null){
			builder.append("(").append(length).append(",").append(precision).append(")");
		}
		jdbcTemplate.execute(builder.toString());
	}


	/**
	 * 表中是否存在该字段
	 * @param databaseType
	 * @param tableName
	 * @param columnName
	 */
	public static boolean isContainColumn(String databaseType, String tableName,String columnName){
		// The dialect name is matched ignoring case. Any other value returns false without a
		// query.
		if(databaseType.equalsIgnoreCase(DB_TYPE_MYSQL)){
			JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
			StringBuilder builder = new StringBuilder();
			// The lookup is limited to the schema named by MysqlUtil.getMySqlDatabaseName, so
			// same-named tables in other schemas are not counted.
			builder.append("select count(1) from information_schema.COLUMNS where TABLE_SCHEMA=?");
			builder.append(" and TABLE_NAME=?");
			builder.append(" and COLUMN_NAME=?");
			    int count = jdbcTemplate.queryForObject(
			    		builder.toString(), Integer.class, MysqlUtil.getMySqlDatabaseName(), tableName, columnName);
			    if(count >= 1){
			    	return true;
			    }
			    return false;
		}else if(databaseType.equalsIgnoreCase(DB_TYPE_SQLSERVER)){
			JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
			StringBuilder builder = new StringBuilder();
			// SQL Server resolves the table through object_id and matches the column by name in
			// syscolumns.
			builder.append("select COUNT(1) from syscolumns where id=object_id(?");
			builder.append(") and name=?");
			    int count = jdbcTemplate.queryForObject(
			    		builder.toString(), Integer.class, tableName, columnName);
			    if(count >= 1){
			    	return true;
			    }
			    return false;
		}
		return false;
	}

	public static void deleteTableColumn(String dataBaseType, String tableName, String columnName){
		boolean isContain = isContainColumn(dataBaseType, tableName, columnName);
		if(isContain){
			JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
			StringBuilder builder = new StringBuilder();
			builder.append("alter table ").append(quoteIdentifier(dataBaseType, tableName)).append(" drop column ");
			builder.append(quoteIdentifier(dataBaseType, columnName));
			jdbcTemplate.execute(builder.toString());
		}
	}

	public static String getTableColumnType(String dataBaseType, String tableName, String columnName){
		// Only MySQL is handled. The full COLUMN_TYPE, such as "varchar(50)", is returned; the
		// result is null for other dialects or when no row is found.
		if(dataBaseType.equalsIgnoreCase(DB_TYPE_MYSQL)){
			JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
			String dbName = MysqlUtil.getMySqlDatabaseName();
			String sql = "SELECT COLUMN_TYPE FROM information_schema.COLUMNS WHERE table_schema = ? AND table_name = ? AND column_name = ?";
			List<Map<String, Object>> list = jdbcTemplate.queryForList(sql, dbName, tableName, columnName);
			if(list != null && list.size() > 0){
				Object obj = list.get(0).get("COLUMN_TYPE");
				if(obj != null){
					return obj.toString();
				}
			}
		}
		return null;
	}
	
	public static void renameTableColumnName(String dataBaseType, String tableName, String oldColumnName, String newColumnName){
		// Identical names return at once, and the comparison is case-sensitive.
		if(oldColumnName.equals(newColumnName)){
			return;
		}
		if(dataBaseType.equalsIgnoreCase(DB_TYPE_MYSQL)){
			// MySQL's CHANGE COLUMN needs the full column type, so it is fetched first, and the
			// rename is skipped when the column is not found.
			String columnType = getTableColumnType(dataBaseType, tableName, oldColumnName);
			if(columnType != null){
			JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
				String sql = "alter table " + quoteIdentifier(dataBaseType, tableName) + " change column "+quoteIdentifier(dataBaseType, oldColumnName)+" "+quoteIdentifier(dataBaseType, newColumnName)+" " + columnType;
				jdbcTemplate.execute(sql);
			}
		}else if(dataBaseType.equalsIgnoreCase(DB_TYPE_SQLSERVER)){
			JdbcTemplate jdbcTemplate = MysqlUtil.getJdbcTemplate();
			// sp_rename takes string literals, so single quotes in the names are doubled instead
			// of bracket-quoted. For example, table t and column a become 't.a'.
			String sql = "EXEC sp_rename '"+(tableName+"."+oldColumnName).replace("'", "''")+"', '"+newColumnName.replace("'", "''")+"', 'COLUMN'";
			jdbcTemplate.execute(sql);
		}
	}

	private static String quoteIdentifier(String databaseType, String name){
		if(DB_TYPE_SQLSERVER.equalsIgnoreCase(databaseType)){
			// For example, a]b becomes [a]]b]. Any other type, null included, gets backticks, so
			// a`b becomes `a``b`.
			return "[" + name.replace("]", "]]") + "]";
		}
		return "`" + name.replace("`", "``") + "`";
	}
	
	/**
	 * 是否包含特殊符号
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isContainSpecialChart(String str) {
		if (str == null || str.trim().length() == 0)
			return false;
		// True when the text contains any of ( ) * ' " || @ -- %. A lone | or - does not match,
		// and null or blank text gives false.
		if (str.contains("(") ||
				str.contains(")") ||
				str.contains("*") ||
				str.contains("'") ||
				str.contains("\"")||
				str.contains("||")||
				str.contains("@")||
				str.contains("--")||
				str.contains("%")){
			return true;
		}
		return false;
	}
	
}
