/*
 * Static helpers that run SQL against a SQL Server database through a Druid connection pool and
 * return rows as lists of string maps. A static initializer builds the pool once from three
 * configuration properties. executeQuery and executeUpdate both borrow a pooled connection, bind
 * parameters by type, wrap any failure in BaseException and close the connection. The select
 * methods each build a fixed SQL text, optionally append date filters with matching placeholder
 * values, and delegate to executeQuery.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
* 
* @Description: 物业管理数据库操作工具
 */
public class WyglDbUtil {
	/**
	 * Stays null when any of the three settings is missing or empty, or when pool creation throws;
	 * both execute methods check it and throw before touching the database.
	 */
	private static DruidDataSource druidDataSource = null;
	private static Logger logger = LoggerFactory.getLogger(WyglDbUtil.class);

	static {
		// The three values are read once, when the class is first loaded, so later changes to the
		// properties have no effect until restart.
		String url = PropertyUtil.getValue("wygldb.jdbc.url");
		String userName = PropertyUtil.getValue("wygldb.jdbc.username");
		String password = PropertyUtil.getValue("wygldb.jdbc.password");
		logger.info(url + " " + userName);

		// All three of URL, username and password must be non-empty; otherwise no pool is created
		// and every later query fails with BaseException.
		if (url != null && url.length() > 0 && userName != null && userName.length() > 0 && password != null
				&& password.length() > 0) {
			Map<String, String> map = new HashMap<>(4);
			map.put("driverClassName", "com.microsoft.sqlserver.jdbc.SQLServerDriver");
			map.put("url", url);
			map.put("username", userName);
			map.put("password", password);
			try {
				// A failure here is only printed, so class loading still succeeds and the problem
				// surfaces later as the missing-connection exception.
				druidDataSource = (DruidDataSource) DruidDataSourceFactory.createDataSource(map);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns one map per row, keyed by column name with every value read as a string. A query
	 * with no rows yields an empty list, never null.
	 */
	public static List<Map<String, String>> executeQuery(String sql, List<Object> params) {
		logger.info("查询：" + sql);
		if (params != null) {
			logger.info(params.toString());
		}

		// Checked on every call because the static initializer can leave the pool unset without
		// failing class loading.
		if (druidDataSource == null) {
			throw new BaseException("未找到流程引擎数据库连接!");
		}

		Connection connection = null;
		try {
			connection = druidDataSource.getConnection();
			// 预编译语句
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			// 设置参数
			if (params != null && params.size() > 0) {
				// List position i binds to JDBC placeholder i + 1, so the list order must match
				// the order of the ? marks in the SQL text.
				for (int i = 0; i < params.size(); i++) {
					Object param = params.get(i);
					// Only String, Integer, Long and java.sql.Date get a setter call; a null
					// element or any other type is passed over and its placeholder gets no value
					// from this loop.
					if (param instanceof String) {
						preparedStatement.setString(i + 1, param.toString());
					} else if (param instanceof Integer) {
						preparedStatement.setInt(i + 1, Integer.parseInt(param.toString()));
					} else if (param instanceof Long) {
						preparedStatement.setLong(i + 1, Long.parseLong(param.toString()));
					} else if (param instanceof Date) {
						java.sql.Date date = (java.sql.Date) param;
						preparedStatement.setDate(i + 1, date);
					}
				}
			}

			// 执行sql
			ResultSet resultSet = preparedStatement.executeQuery();
			// 获取返回数据字段名
			ResultSetMetaData metaData = resultSet.getMetaData();
			// Names are read from the metadata once and then reused for every row instead of being
			// looked up again per row.
			List<String> columnNames = new ArrayList<>();
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				// 返回字段
				String columnName = metaData.getColumnName(i);
				columnNames.add(columnName);
			}

			List<Map<String, String>> list = new ArrayList<>();
			while (resultSet.next()) {
				// Two columns that report the same name share one key, so the later column's value
				// replaces the earlier one in the row map.
				Map<String, String> row = new HashMap<>(16);
				for (String columnName : columnNames) {
					String value = resultSet.getString(columnName);
					row.put(columnName, value);
				}
				list.add(row);
			}
			logger.info("查询结果：" + list.size());
			return list;
		} catch (Exception e) {
			// Checked SQL errors and runtime failures alike are rethrown wrapped, so callers see
			// BaseException for every database failure.
			throw new BaseException(e);
		} finally {
			// 关闭连接
			if (connection != null) {
				try {
					// Closing a Druid pooled connection hands it back to the pool; a close failure
					// is only printed so it cannot hide the result or the original exception.
					connection.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Binds parameters with the same type rules and order as executeQuery and returns the
	 * affected-row count reported by the driver.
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

			// 预编译语句
			PreparedStatement preparedStatement = connection.prepareStatement(sql);

			// 设置参数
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
						java.sql.Date date = (java.sql.Date) param;
						preparedStatement.setDate(i + 1, date);
					}
				}
			}

			// 执行sql
			int resultSet = preparedStatement.executeUpdate();
			logger.info("修改结果：" + resultSet);
			return resultSet;
		} catch (Exception e) {
			throw new BaseException(e);
		} finally {
			// 关闭连接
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
	 * Reads only the first row's companyId. Returns 0 when the table is empty; a null companyId in
	 * that row makes Long.parseLong throw.
	 */
	public static Long selectEnterpriseId() {
		String sql = "select companyId from system_company";
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, null);
		if (bpmLog != null && bpmLog.size() > 0) {
			return Long.parseLong(bpmLog.get(0).get("companyId"));
		}
		return 0L;
	}

	/**
	 * 获取项目信息
	 * 
	 */
	public static List<Map<String, String>> selectHouseInfo(String searchDate) {
		// The fixed filters keep only rows with resKind 1 that are not deleted; the optional date
		// filter is appended after them with and.
		String sql = "select h.subhouseid houseId,h.resName houseName,h.HouseShortName shortName,h.parentId,d.departmentId organizationId,h.isDelete isDeleted from CRM_HouseInfo h left join system_department d on d.id = h.departmentId where h.resKind = 1 and h.isDelete = 0";
		List<Object> params = new ArrayList<>();
		// A blank searchDate means no incremental filter, so the full filtered set is returned.
		if (StringUtil.isNotBlank(searchDate)) {
			sql += " and LastUpdateDateTime >= ?";
			params.add(searchDate);
		}
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
		return bpmLog;
	}

	/**
	 * 获取付款条款
	 * 
	 */
	public static List<Map<String, String>> selectPayServiceInfo(String searchDate) {
		// isnull(delstatus,0) = 0 treats a null delete flag as not deleted.
		String sql = "select billingNum,payService,billingRate from BCRM_BillingType where isnull(delstatus,0) = 0";
		List<Object> params = new ArrayList<>();
		if (StringUtil.isNotBlank(searchDate)) {
			// The clause has two placeholders, so the same date is added twice; params then has
			// two entries bound to positions 1 and 2, matching rows created or updated since that
			// date.
			sql += " and (CreateDateTime >= ? or UpdateDateTime >= ?)";
			params.add(searchDate);
			params.add(searchDate);
		}
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
		return bpmLog;
	}

	/**
	 * 获取签约法人
	 * 
	 */
	public static List<Map<String, String>> selectLegalInfo(String searchDate) {
		// The base query has no where clause, so the optional date filter starts with where rather
		// than and.
		String sql = "select id v9LegalId,name,departmentId,province,provinceName,cityName,city,dengjijiguan,regAddress,manageRange,setUpDate,manageBeginDate,manageEndDate,businessCode from BCRM_Legal_Unit";
		List<Object> params = new ArrayList<>();
		if (StringUtil.isNotBlank(searchDate)) {
			sql += " where CreateTime >= ?";
			params.add(searchDate);
		}
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
		return bpmLog;
	}

	/**
	 * 组织接口
	 * 
	 */
	public static List<Map<String, String>> selectDeptMappingInfo(String searchDate) {
		String sql = "select projectCode,departmentCode,departmentName,keyCode,keyName from bcrm_deptInterface_mapping where isnull(delStatus,0) = 0";
		List<Object> params = new ArrayList<>();
		if (StringUtil.isNotBlank(searchDate)) {
			// Same create-or-update date filter as the other incremental selects, with the date
			// supplied once per placeholder.
			sql += " and (createDateTime >= ? or updateDateTime >= ?)";
			params.add(searchDate);
			params.add(searchDate);
		}
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
		return bpmLog;
	}

	/**
	 * v9相关接口
	 * 
	 */
	public static List<Map<String, String>> selectInterMappingInfo(String searchDate) {
		String sql = "select mappingType,valueCode,valueName,keyCode,keyName from bcrm_interface_mapping where isnull(delStatus,0) = 0";
		List<Object> params = new ArrayList<>();
		if (StringUtil.isNotBlank(searchDate)) {
			// As with the other mapping lookups, a blank searchDate returns all rows not flagged
			// as deleted.
			sql += " and (createDateTime >= ? or updateDateTime >= ?)";
			params.add(searchDate);
			params.add(searchDate);
		}
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
		return bpmLog;
	}

	/**
	 * 客户信息
	 * 
	 */
	public static List<Map<String, String>> selectCustomerInfo(String searchDate,String endDate) {
		// In SQL, '''' is a literal holding one single quote, so REPLACE strips single quotes from
		// idCard before it is returned.
		String sql = "select id v8CustomerId,CustomerName,ShortName,chargeperson,corporatationproject,businesstype01,financialCode,CustomerNo,contect1,CustomerFax,WebSite,CustomerAddress,covercity01,customerCatalogType,REPLACE(idCard, '''', '') AS idCard,taxCode,bankNo,billLinkPhone,companyName,companyId,fileID,CustomerInfo,remark,customerlead,blacklist,customerPhone from bcrm_customer where isnull(DelStatus,0) = 0";
		List<Object> params = new ArrayList<>();
		// The start filter's two values are added first and the end filter's two after, giving
		// positions 1–2 and 3–4 when both dates are set; with only endDate, its two values take
		// positions 1–2.
		if (StringUtil.isNotBlank(searchDate)) {
			sql += " and (createDateTime >= ? or updateDateTime >= ?)";
			params.add(searchDate);
			params.add(searchDate);
		}
		if (StringUtil.isNotBlank(endDate)) {
			sql += " and (createDateTime <= ? or updateDateTime <= ?)";
			params.add(endDate);
			params.add(endDate);
		}
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
		return bpmLog;
	}

	/**
	 * 获取合同附件
	 * 
	 */
	public static List<Map<String, String>> selectFileInfo(String fileId) {
		// Returns null rather than an empty list when fileId is blank or the literal "0", so
		// callers must check for null before iterating.
		if (!StringUtil.isBlank(fileId) && !fileId.equals("0")) {
			String sql = "select fileId,fileName,url,savePath,fileSize,oss from System_File where fileid= ?";
			List<Object> params = new ArrayList<>();
			params.add(fileId);
			List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
			return bpmLog;
		}
		return null;
	}

	/**
	 * 合同主表信息推送
	 * 
	 */
	public static List<Map<String, String>> selectContractInfo(String contractNo) {
		// The two isnull(stuff(... for xml path(''))) subqueries join the contract's applicable
		// items into one comma-separated string; stuff removes the leading comma and isnull turns
		// no items into an empty string.
		String sql = "select c.checkStatus,c.id as contractId,c.isproperty,c.contractNoRule,c.isLongterm,c.affiliation,c.emsSignDate,"
				+ "c.contractNo,c.companyID,c.businesstype,c.preContractNo,c.lpbmUrl,c.legalUnitID,c.CustomerID,c.CustomerID2,c.signAUserID,"
				+ "c.supplytime,c.signphone,c.startDate,c.contractFee,c.isSettleByFacts,c.contractPaintName,c.contractMode,c.applydepartment2,c.remarks,"
				+ "c.contractFile,c.contractState,c.isAuthorityBuilt,c.propertyprices,c.projectnum,c.price,c.isSubContract,c.isHydro,c.isNameOfCompany,"
				+ "c.emsFlowNo,c.contractName,c.select1,c.select2,c.select3,c.signDate,c.personphone,c.endDate,c.paytype,c.isPropertyRequest,c.isFunctionSystem,"
				+ "c.contractArea,c.performanceBond "
				+ ",l.name as legalUnitName,cu1.CustomerName as customerName,cu2.CustomerName as customerName2,u.Account signAUserName "
				+ ",isnull((select stuff((select ','+ca.applicableItemName from BCRM_Contract_ApplicableItems ca where ca.contractId = c.id for xml path('')),1,1,'')),'') applicableItemNames"
				+ ",isnull((select stuff((select ','+ca.applicableItem from BCRM_Contract_ApplicableItems ca where ca.contractId = c.id for xml path('')),1,1,'')),'') applicableItems"
				+ " from BCRM_Sales_ContractInfo c "
				+ " left join BCRM_Legal_Unit l on l.ID = c.LegalUnitID"
				+ " left join BCRM_Customer cu1 on cu1.id = c.CustomerID"
				+ " left join BCRM_Customer cu2 on cu2.id = c.customerId2"
				+ " left join System_Users u on u.UserID = c.SignAUserID "
				+ " where IsNULL(delState,0) = 0 and contractNo = ?";
		List<Object> params = new ArrayList<>();
		// String.valueOf turns a null contractNo into the text "null", which is then bound as an
		// ordinary string parameter.
		params.add(String.valueOf(contractNo));
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, params);
		return bpmLog;
	}

	/**
	 * 获取合同收款计划
	 * 
	 */
	public static List<Map<String, String>> selectCollectionPlanInfo(Long contractId) {
		// contractId is appended to the SQL text directly instead of being bound, so executeQuery
		// receives null params and binds nothing.
		String sql = "select s.id,s.ShouldChargeDate,s.ShouldChargeName,s.ShouldChargeFee,s.PaidBalance,s.BillingBalance,s.thisChargeStartDate,s.thisChargeEndDate,s.checkStatus"
				+ ",u.customerName paymentObjectName,b.PayService billingTypeName from BCRM_Sales_ContractShouldCharge s "
				+ " left join BCRM_Sales_ContractInfo c on c.id = s.ContractID"
				+ " left join BCRM_Customer u on u.id = s.paymentObjectId"
				+ " left join BCRM_BillingType b on b.ID= s.BillingTypeID"
				+ " where isnull(s.DelState,0) = 0 and s.ContractID=" + contractId;
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, null);
		return bpmLog;
	}
	
	/**
	 * 获取合同收款记录
	 * 
	 */
	public static List<Map<String, String>> selectCollectionInfo(Long contractId) {
		// Filters payment records by contract, excluding rows whose DelState is set; the id is
		// appended into the SQL text, not bound.
		String sql = "select ShouldChargeID,PaidCost,PaidDate,CheckStatus from BCRM_Sales_PaymentCost "
				+ " where isnull(DelState,0)=0 and contractId =" + contractId;
		
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, null);
		return bpmLog;
	}
	
	/**
	 * 按收款计划获取收款记录
	 * 
	 */
	public static List<Map<String, String>> selectCollectionInfoByColletionPlanId(Long collectionPlanId) {
		// Same columns as selectCollectionInfo but keyed by the collection plan id stored in
		// ShouldChargeID.
		String sql = "select ShouldChargeID,PaidCost,PaidDate,CheckStatus from BCRM_Sales_PaymentCost "
				+ " where isnull(DelState,0)=0 and ShouldChargeID =" + collectionPlanId;
		
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, null);
		return bpmLog;
	}
	
	/**
	 * 获取合同开票记录
	 * 
	 */
	public static List<Map<String, String>> selectBillingInfo(Long contractId) {
		// Returns the contract's billing records not flagged as deleted; like the other id
		// lookups, the id is written into the SQL text.
		String sql = "select ShouldChargeID,BillCost,BillDate,BillNo,BillCode,billType,billTaxFee,billTaxCost,CheckStatus from BCRM_Sales_PaymentBill "
				+ " where isnull(DelState,0)=0 and contractId =" + contractId;
		
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, null);
		return bpmLog;
	}
	
	/**
	 * 按收款计划获取开票记录
	 * 
	 */
	public static List<Map<String, String>> selectBillingInfoByCollectionPlanId(Long ShouldChargeID) {
		// Same query as selectBillingInfo but filtered by ShouldChargeID, so it lists the bills of
		// one collection plan.
		String sql = "select ShouldChargeID,BillCost,BillDate,BillNo,BillCode,billType,billTaxFee,billTaxCost,CheckStatus from BCRM_Sales_PaymentBill "
				+ " where isnull(DelState,0)=0 and ShouldChargeID =" + ShouldChargeID;
		
		List<Map<String, String>> bpmLog = WyglDbUtil.executeQuery(sql, null);
		return bpmLog;
	}
}
