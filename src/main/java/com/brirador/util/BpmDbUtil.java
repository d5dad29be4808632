/*
 * Gives static query and update access to a separate SQL Server database through a Druid pool,
 * built once in the static initializer from the bpmdb.jdbc properties. executeQuery returns each
 * row as a column-name-to-string map, and executeUpdate returns the affected row count; both bind
 * parameters by Java type and wrap any failure in BaseException. The remaining methods build
 * step-completion, task-state and event-log queries on top of these two.
 */
package com.brirador.util;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.pool.DruidDataSourceFactory;
import com.brirador.exception.BaseException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BpmDbUtil {

	// 阿里 druid数据库连接池
	private static DruidDataSource druidDataSource = null;

	private static Logger logger = LoggerFactory.getLogger(BpmDbUtil.class);

	static {
		// If url, username or password is missing or empty, or pool creation fails,
		// druidDataSource stays null, and executeQuery and executeUpdate then throw BaseException
		// instead of connecting.
		String url = PropertyUtil.getValue("bpmdb.jdbc.url");
		String userName = PropertyUtil.getValue("bpmdb.jdbc.username");
		String password = PropertyUtil.getValue("bpmdb.jdbc.password");
		logger.info(url + " " + userName);
		if (url != null && url.length() > 0 && userName != null && userName.length() > 0 && password != null && password.length() > 0) {
			Map<String, String> map = new HashMap<String, String>(4);
			map.put("driverClassName", "com.microsoft.sqlserver.jdbc.SQLServerDriver");
			map.put("url", url);
			map.put("username", userName);
			map.put("password", password);
			try {
				druidDataSource = (DruidDataSource) DruidDataSourceFactory.createDataSource(map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @description 执行查询
	 * @param sql
	 * @param params 参数
	 * @return
	 */
	public static List<Map<String, String>> executeQuery(String sql, List<Object> params) {

		logger.info("查询：" + sql);
		if (params != null) {
			logger.info(params.toString());
		}

		if (druidDataSource == null) {
			throw new BaseException("未找到流程引擎数据库连接!");
		}

		Connection connection = null;

		try {
			connection = druidDataSource.getConnection();
			PreparedStatement preparedStatement = connection.prepareStatement(sql);

			// Values are bound to 1-based positions by runtime type; a value of any other type,
			// including null or a plain java.util.Date, is skipped and leaves its placeholder
			// unbound.
			if (params != null && params.size() > 0) {
				for (int i = 0; i < params.size(); i++) {
					Object param = params.get(i);
					if (param instanceof String) {
						preparedStatement.setString(i + 1, param.toString());
					} else if (param instanceof Integer) {
						preparedStatement.setInt(i + 1, Integer.parseInt(param.toString()));
					} else if (param instanceof Long) {
						preparedStatement.setLong(i + 1, Long.parseLong(param.toString()));
					} else if (param instanceof Date) {
						Date date = (Date) param;
						preparedStatement.setDate(i + 1, date);
					}
				}
			}
			ResultSet resultSet = preparedStatement.executeQuery();

			ResultSetMetaData metaData = resultSet.getMetaData();
			List<String> columnNames = new ArrayList<String>();
			// Each row becomes a map keyed by these metadata names, with every value read as a
			// string and SQL NULL kept as null; columns with the same name collapse into one key.
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				String columnName = metaData.getColumnName(i);
				columnNames.add(columnName);
			}

			List<Map<String, String>> list = new ArrayList<Map<String, String>>();

			while (resultSet.next()) {
				Map<String, String> row = new HashMap<String, String>(16);
				for (String columnName : columnNames) {
					String value = resultSet.getString(columnName);
					row.put(columnName, value);
				}
				list.add(row);
			}

			logger.info("查询结果：" + list.size());
			return list;
		} catch (Exception e) {
			throw new BaseException(e);
		} finally {
			if (connection != null) {
				try {
					// close() on a pooled Druid connection returns it to the pool rather than
					// ending it.
					connection.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 执行数据库修改 （包括插入、更新、删除）
	 */
	public static int executeUpdate(String sql, List<Object> params) {
		logger.info("修改：" + sql);
		if (params != null) {
			logger.info(params.toString());
		}

		if (druidDataSource == null) {
			throw new BaseException("未找到流程引擎数据库连接!");
		}
		Connection connection = null;

		try {
			connection = druidDataSource.getConnection();
			PreparedStatement preparedStatement = connection.prepareStatement(sql);

			// Same type-based binding as executeQuery: only String, Integer, Long and
			// java.sql.Date values are set.
			if (params != null && params.size() > 0) {
				for (int i = 0; i < params.size(); i++) {
					Object param = params.get(i);
					if (param instanceof String) {
						preparedStatement.setString(i + 1, param.toString());
					} else if (param instanceof Integer) {
						preparedStatement.setInt(i + 1, Integer.parseInt(param.toString()));
					} else if (param instanceof Long) {
						preparedStatement.setLong(i + 1, Long.parseLong(param.toString()));
					} else if (param instanceof Date) {
						Date date = (Date) param;
						preparedStatement.setDate(i + 1, date);
					}
				}
			}

			int updateCount = preparedStatement.executeUpdate();

			logger.info("修改结果：" + updateCount);
			return updateCount;
		} catch (Exception e) {
			throw new BaseException(e);
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 流程引擎执行步骤完成
	 * 
	 * @param taskId
	 * @param nowNode
	 * @param msg
	 * @return int
	 */
	public static int exeBpmStepNext(Integer taskId, String nowNode, String msg) {

		// taskId is concatenated into the SQL text, while nowNode is bound as a parameter;
		// String.valueOf turns a null nowNode into the text null.
		List<Map<String, String>> conList = executeQuery("select Count(1) Con from BPMInstProcSteps where TaskID = " + taskId
				+ " and NodeName = ? and FinishAt is null", Arrays.<Object>asList(String.valueOf(nowNode)));

		if (conList.size() == 1) {

			String dateStr = DateUtil.formatDate(new java.util.Date(), "yyyy-MM-dd HH:mm:ss");

			// Stamps FinishAt with the local time on every still-open step of this task at nowNode
			// and stores msg in SelAction; returns the number of rows changed.
			return executeUpdate(
					"update BPMInstProcSteps set FinishAt='" + dateStr + "',SelAction=? where TaskID=" + taskId
							+ " and NodeName = ? and FinishAt is null",
					Arrays.<Object>asList(String.valueOf(msg), String.valueOf(nowNode)));

		} else {
			return 0;
		}
	}

	/**
	 * 获取流程当前状态
	 * 
	 * @param taskId
	 * @return String
	 */
	public static String getTaskStatus(Integer taskId) {
		// Returns the first row's State with tabs removed and outer spaces trimmed, or null when
		// the task has no row.
		List<Map<String, String>> list = executeQuery("select State from BPMInstTasks where TaskID=" + taskId, null);

		if (list.size() > 0) {
			String state = list.get(0).get("State");
			if (StringUtil.isNotBlank(state)) {
				state = state.replace("\t", "").trim();
			}
			return state;
		}
		return null;
	}

	/**
	 * Looks only at log rows with HandleStatus 1 or 3, and, when stepId is given, only at steps
	 * numbered below it. With isSendNc true, any such row gives true; otherwise only a row whose
	 * NWCode is Fin_ExpenseLoanSendNC does.
	 */
	public static boolean bpmEventLogHasError(Integer taskId, Integer stepId, boolean isSendNc) {
		boolean checkBpm = false;
		String sql = "select NWCode, HandleStatus from BPM_EventBusinessOpLog where TaskID=" + taskId;
		if (stepId != null) {
			sql += (" and StepID < " + stepId);
		}

		List<Map<String, String>> bpmLog = BpmDbUtil.executeQuery(sql, null);
		if (bpmLog.isEmpty()) {
			return false;
		}
		for (Map<String, String> log : bpmLog) {
			String handleStatus = log.get("HandleStatus");
			String nwCode = log.get("NWCode");
			if (!"1".equals(handleStatus) && !"3".equals(handleStatus)) {
				continue;
			}

			if (!isSendNc && !"Fin_pushJkbxBillBz".equals(nwCode) && "Fin_ExpenseLoanSendNC".equals(nwCode)) {
				checkBpm = true;
			}

			if (isSendNc) {
				checkBpm = true;
			}

		}

		return checkBpm;
	}

}
