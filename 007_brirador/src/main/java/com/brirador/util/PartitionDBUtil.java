package com.brirador.util;

import com.alibaba.druid.pool.DruidDataSource;
import com.brirador.exception.BaseException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 访问业务库以外的数据库(如印章库): 连接信息由 setDB2 设置(来自系统参数), 使用 druid 连接池,
 * 连接信息变化时重建连接池; 驱动按 jdbc url 自动识别
 */
public class PartitionDBUtil {

	private static final Logger logger = LoggerFactory.getLogger(PartitionDBUtil.class);

	private static DruidDataSource dataSource2;
	private static String url2;
	private static String user2;
	private static String password2;

	/**
	 * 设置第二个数据库的连接信息, 与当前相同时不做处理
	 */
	public static synchronized void setDB2(String url, String user, String password) {
		if (StringUtil.isBlank(url)) {
			throw new BaseException("未设置数据库连接地址!");
		}
		if (dataSource2 != null && Objects.equals(url, url2) && Objects.equals(user, user2)
				&& Objects.equals(password, password2)) {
			return;
		}
		DruidDataSource old = dataSource2;
		DruidDataSource dataSource = new DruidDataSource();
		dataSource.setUrl(url.trim());
		dataSource.setUsername(user);
		dataSource.setPassword(password);
		dataSource.setInitialSize(0);
		dataSource.setMinIdle(0);
		dataSource.setMaxActive(5);
		dataSource.setMaxWait(30000);
		// 连接失败时不无限重试
		dataSource.setBreakAfterAcquireFailure(true);
		dataSource.setConnectionErrorRetryAttempts(1);
		dataSource2 = dataSource;
		url2 = url;
		user2 = user;
		password2 = password;
		if (old != null) {
			old.close();
		}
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
		if (params != null) {
			logger.info(params.toString());
		}
		DruidDataSource dataSource;
		synchronized (PartitionDBUtil.class) {
			dataSource = dataSource2;
		}
		if (dataSource == null) {
			throw new BaseException("未找到数据库连接!");
		}
		List<Map<String, String>> result = new ArrayList<>();
		try (Connection connection = dataSource.getConnection();
			 PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
			if (maxRows > 0) {
				preparedStatement.setMaxRows(maxRows);
			}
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
}
