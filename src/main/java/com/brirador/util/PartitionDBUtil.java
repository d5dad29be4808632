package com.brirador.util;

import com.brirador.exception.BaseException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 访问业务库以外的数据库(如印章库): 连接信息由 setDB2 设置(来自系统参数), 每次查询打开一个连接;
 * 驱动按 jdbc url 由 DriverManager 识别
 */
public class PartitionDBUtil {

	private static final Logger logger = LoggerFactory.getLogger(PartitionDBUtil.class);

	private static String url2;
	private static String user2;
	private static String password2;

	/**
	 * 设置第二个数据库的连接信息
	 */
	public static synchronized void setDB2(String url, String user, String password) {
		url2 = url;
		user2 = user;
		password2 = password;
	}

	/**
	 * 在第二个数据库上查询, 每行为 列名 -> 文本值
	 *
	 * @param maxRows 最多返回的行数, 0 为不限制
	 * @param sql     查询语句
	 * @param params  占位符参数, 可为 null
	 */
	public static List<Map<String, String>> executeQuery1(int maxRows, String sql, List<Object> params) {
		logger.info("查询：" + sql);
		List<Map<String, String>> result = new ArrayList<>();
		// A new connection is opened and closed for every query, and all rows are read into memory
		// before returning.
		try (Connection connection = connect();
			 PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
			// A negative value makes the driver throw, which becomes a BaseException.
			preparedStatement.setMaxRows(maxRows);
			if (params != null) {
				for (int i = 0; i < params.size(); i++) {
					preparedStatement.setObject(i + 1, params.get(i));
				}
			}
			try (ResultSet resultSet = preparedStatement.executeQuery()) {
				ResultSetMetaData metaData = resultSet.getMetaData();
				int columnCount = metaData.getColumnCount();
				while (resultSet.next()) {
					Map<String, String> row = new LinkedHashMap<>();
					for (int i = 1; i <= columnCount; i++) {
						// getColumnLabel gives the alias when one is set. Two columns with the
						// same label keep only the later value; SQL NULL is stored as null.
						row.put(metaData.getColumnLabel(i), resultSet.getString(i));
					}
					result.add(row);
				}
			}
		} catch (SQLException e) {
			logger.error("查询失败：" + sql, e);
			throw new BaseException("查询数据库失败：" + e.getMessage());
		}
		return result;
	}

	/**
	 * Locks the class like setDB2, so url, user and password are always read as one set.
	 */
	private static synchronized Connection connect() throws SQLException {
		return DriverManager.getConnection(url2, user2, password2);
	}
}
