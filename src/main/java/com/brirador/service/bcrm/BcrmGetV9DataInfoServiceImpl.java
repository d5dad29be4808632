/*
 * Copies rows changed since a stored watermark time from an external source database (read through
 * WyglDbUtil) into local tables and services, one method per kind of data. Every method follows
 * the same steps: read a start-time system parameter under type id 2023032001L with its own value
 * id, query the source from that time, turn each row map into an entity, store the results, then
 * overwrite the parameter with the current time. The customer sync works differently: it writes
 * customers, their company link and their attachment rows through raw SQL built with escapeSqlText
 * and sqlNumber. Every method returns a fresh Message with nothing set on it.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.brirador.api.bcrm.BcrmBillingTypeServiceInter;
import com.brirador.api.bcrm.BcrmCustomerInter;
import com.brirador.api.bcrm.BcrmGetV9DataInfoInter;
import com.brirador.api.bcrm.InterfaceMappingServiceInter;
import com.brirador.dao.bcrm.BcrmLegalUnitDao;
import com.brirador.entity.bcrm.BcrmBillingType;
import com.brirador.entity.bcrm.BcrmLegalUnit;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.DeptInterfaceMapping;
import com.brirador.entity.bcrm.InterfaceMapping;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.WyglDbUtil;
import com.brirador.util.db.MysqlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmGetV9DataInfoServiceImpl implements BcrmGetV9DataInfoInter {
	
	private static final Logger logger = LoggerFactory.getLogger(BcrmGetV9DataInfoServiceImpl.class);

	/**
	 * Supplies both the system-parameter service that holds each sync's watermark and the
	 * middle-house service that receives house rows.
	 */
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	
	@Autowired
	private BcrmCustomerInter customerInter;
	
	@Autowired
	private BcrmBillingTypeServiceInter billingTypeInter;
	
	@Autowired
	public BcrmLegalUnitDao legalUnitDao;
	
	@Autowired
	public InterfaceMappingServiceInter interfaceMappingInter;
	
	/**
	 * Syncs house rows using parameter value id 1, swapping each row's source organization id for
	 * the local one before sending the whole list in one batch.
	 */
	@Override
	public Message addHouseInfoByV9() {
		
		logger.info("同步sqlserver房产信息");
		
		Message msg = new Message();
		
		// A missing enterprise id falls back to 0L, so the parameter lookup and the batch add
		// always receive a concrete id.
		Long enterpriseId = WyglDbUtil.selectEnterpriseId();
		if(enterpriseId == null){
			enterpriseId = 0L;
		}
		//获取同步数据的起始时间
		SysParamValue mqdate = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032001L, 1L,enterpriseId);
		logger.info("查询V9房产信息");
		// The stored parameter value is passed as the lower time bound, so only rows the source
		// reports since the last run are returned.
		List<Map<String,String>> v9HouseInfo = WyglDbUtil.selectHouseInfo(mqdate.getParamValue());
		List<SysMiddleHouseInfo> sysMiddleHouseList = new ArrayList<SysMiddleHouseInfo>();
		String sql = "";
		for(Map<String,String> v9House : v9HouseInfo){
			// The map is serialized to JSON and parsed back as the entity, so keys matching
			// property names fill fields and other keys are ignored by fastjson.
			SysMiddleHouseInfo sysMiddleHouse = JSON.parseObject(JSON.toJSONString(v9House), SysMiddleHouseInfo.class);
			
			// A row without an organization id is kept unchanged; one with an id is kept only if a
			// local organization has that value in v8_organization_id, and a blank local
			// organization_id leaves the source id in place.
			if(sysMiddleHouse.getOrganizationId() != null){
				sql = "select organization_id from `brirador-system`.ns_system_organization where v8_organization_id='"+sysMiddleHouse.getOrganizationId()+"'";
				List<Map<String, String>> orgMap = MysqlUtil.executeQuery(sql);
				if(orgMap != null && orgMap.size() > 0){
					String orgId = orgMap.get(0).get("organization_id");
					if(StringUtil.isNotBlank(orgId)){
						sysMiddleHouse.setOrganizationId(Long.parseLong(orgId));
					}
				}else{
					//找不到对应组织的房产不同步
					continue;
				}
			}
			
			sysMiddleHouseList.add(sysMiddleHouse);
		}
		// The add runs once after the loop, even when the list is empty, so the watermark still
		// advances on a run with no rows.
		systemRemoteHandle.getSysMiddleHouseInfoServiceInter().addHouseInfo(sysMiddleHouseList, enterpriseId);
		// The watermark moves to the current time only after the add returns; if the add throws,
		// the old start time is kept and the same rows are read again next run.
		mqdate.setParamValue(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		//记录本次同步结束时间，更新mqdate值
		systemRemoteHandle.getSysParamServiceInter().updateParamValueById(mqdate);
		return msg;
	}

	/**
	 * Syncs billing types using parameter value id 3, with no organization mapping; the enterprise
	 * id goes to the batch call rather than onto each entity.
	 */
	@Override
	public Message addPayServiceInfoByV9() {
		Message msg = new Message();
		
		Long enterpriseId = WyglDbUtil.selectEnterpriseId();
		if(enterpriseId == null){
			enterpriseId = 0L;
		}
		//获取同步数据的起始时间
		SysParamValue mqdate = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032001L, 3L,enterpriseId);
		logger.info("查询V9开票类目信息");
		List<Map<String,String>> v9BillingTypeInfo = WyglDbUtil.selectPayServiceInfo(mqdate.getParamValue());
		List<BcrmBillingType> BillingTypeList = new ArrayList<BcrmBillingType>();
		for(Map<String,String> v9BillingType : v9BillingTypeInfo){
			BcrmBillingType billingType = JSON.parseObject(JSON.toJSONString(v9BillingType), BcrmBillingType.class);
			BillingTypeList.add(billingType);
		}
		billingTypeInter.addBillingType_batch(BillingTypeList, enterpriseId);
		mqdate.setParamValue(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		//记录本次同步结束时间，更新mqdate值
		systemRemoteHandle.getSysParamServiceInter().updateParamValueById(mqdate);
		return msg;
	}

	/**
	 * Syncs legal units using parameter value id 4, inserting one row at a time through the DAO
	 * instead of a batch call.
	 */
	@Override
	public Message addLegalInfoByV9() {
		Message msg = new Message();
		
		Long enterpriseId = WyglDbUtil.selectEnterpriseId();
		if(enterpriseId == null){
			enterpriseId = 0L;
		}
		//获取同步数据的起始时间
		SysParamValue mqdate = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032001L, 4L,enterpriseId);
		logger.info("查询V9法定单位信息");
		List<Map<String,String>> v9LegalInfo = WyglDbUtil.selectLegalInfo(mqdate.getParamValue());
		for(Map<String,String> v9Legal : v9LegalInfo){
			BcrmLegalUnit legal = JSON.parseObject(JSON.toJSONString(v9Legal), BcrmLegalUnit.class);
			legal.setEnterpriseId(enterpriseId);
			// Each insert is separate; if one throws, the loop stops with earlier rows already
			// written, and the watermark is not advanced.
			legalUnitDao.insert(legal);
		}
		mqdate.setParamValue(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		//记录本次同步结束时间，更新mqdate值
		systemRemoteHandle.getSysParamServiceInter().updateParamValueById(mqdate);
		return msg;
	}
	
	/**
	 * Syncs department mappings using parameter value id 6, stamping the enterprise id on each
	 * entity before one batch add.
	 */
	@Override
	public Message addDeptMappingInfoByV9() {
		Message msg = new Message();
		
		Long enterpriseId = WyglDbUtil.selectEnterpriseId();
		if(enterpriseId == null){
			enterpriseId = 0L;
		}
		//获取同步数据的起始时间
		SysParamValue mqdate = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032001L, 6L,enterpriseId);
		logger.info("查询V9部门映射信息");
		List<Map<String,String>> v9DeptMappingInfo = WyglDbUtil.selectDeptMappingInfo(mqdate.getParamValue());
		List<DeptInterfaceMapping> deptMappingList = new ArrayList<DeptInterfaceMapping>();
		for(Map<String,String> v9DeptMapping : v9DeptMappingInfo){
			DeptInterfaceMapping deptMapping = JSON.parseObject(JSON.toJSONString(v9DeptMapping), DeptInterfaceMapping.class);
			deptMapping.setEnterpriseId(enterpriseId);
			deptMappingList.add(deptMapping);
		}
		interfaceMappingInter.addDeptMapping_batch(deptMappingList);
		mqdate.setParamValue(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		//记录本次同步结束时间，更新mqdate值
		systemRemoteHandle.getSysParamServiceInter().updateParamValueById(mqdate);
		return msg;
	}
	
	/**
	 * Syncs interface mappings using parameter value id 5, stamping the enterprise id on each
	 * entity before one batch add.
	 */
	@Override
	public Message addInterMappingInfoByV9() {
		Message msg = new Message();
		
		Long enterpriseId = WyglDbUtil.selectEnterpriseId();
		if(enterpriseId == null){
			enterpriseId = 0L;
		}
		//获取同步数据的起始时间
		SysParamValue mqdate = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032001L, 5L,enterpriseId);
		logger.info("查询V9接口映射信息");
		List<Map<String,String>> v9InterMappingInfo = WyglDbUtil.selectInterMappingInfo(mqdate.getParamValue());
		List<InterfaceMapping> interMappingList = new ArrayList<InterfaceMapping>();
		for(Map<String,String> v9InterMapping : v9InterMappingInfo){
			InterfaceMapping interMapping = JSON.parseObject(JSON.toJSONString(v9InterMapping), InterfaceMapping.class);
			interMapping.setEnterpriseId(enterpriseId);
			interMappingList.add(interMapping);
		}
		interfaceMappingInter.addInterMapping_batch(interMappingList);
		mqdate.setParamValue(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		//记录本次同步结束时间，更新mqdate值
		systemRemoteHandle.getSysParamServiceInter().updateParamValueById(mqdate);
		return msg;
	}
	
	
	/**
	 * Syncs customers between two parameters, value id 2 as the start and value id 7 as the end,
	 * writing SQL directly rather than through entity services.
	 */
	@Override
	public Message addCustomerInfoByV9() {
		Message msg = new Message();
		
		// Unlike the other methods, no 0L fallback is applied here, so a null enterprise id is
		// passed to the lookups and concatenated into SQL as the text null.
		Long enterpriseId = WyglDbUtil.selectEnterpriseId();
		//获取同步数据的起始时间
		SysParamValue mqdate = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032001L, 2L,enterpriseId);
		// The end bound is only read; this method never updates parameter value id 7.
		SysParamValue endDate = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023032001L, 7L,enterpriseId);
		logger.info("查询V9客户信息");
		List<Map<String, String>> v9CustomerInfoList = WyglDbUtil.selectCustomerInfo(mqdate.getParamValue(),endDate.getParamValue());
		String sql = new String("");
		String sqlForId = new String("");
		String sqlForDept = new String("");
		String sqlForFile = new String("");
		String orgId = new String("");
		String savePath = new String("");
		// A row is written only when it has a companyId, that company matches a local
		// organization, and CustomerName is not blank; any other row is passed over silently.
		for(Map<String, String> v9CustomerInfo : v9CustomerInfoList){
			if(StringUtil.isNotBlank(v9CustomerInfo.get("companyId"))){
				//根据V9公司ID获取本地公司组织ID
				sql = "select organization_id from `brirador-system`.ns_system_organization where v8_organization_id='"+escapeSqlText(v9CustomerInfo.get("companyId"))+"'";
				List<Map<String, String>> orgMap = MysqlUtil.executeQuery(sql);
				if(orgMap != null && orgMap.size() > 0){
					// orgId is reused as both the customer's companyId and the department in the
					// link row; a null value becomes SQL null through sqlNumber.
					orgId = orgMap.get(0).get("organization_id");
					//客户名称不为空
					if(StringUtil.isNotBlank(v9CustomerInfo.get("CustomerName"))){

						//根据客户名称查询本地库中是否存在
						List<Customer> existList = customerInter.selectByCustomerName(v9CustomerInfo.get("CustomerName"),enterpriseId);
						// Existence is decided by customer name within the enterprise; when
						// several local rows share the name, only the first returned is updated
						// and linked.
						if(existList != null && existList.size() > 0){
							//更新客户表
							sql = "update bcrm_customer set "
									+"CustomerName = '"+escapeSqlText(v9CustomerInfo.get("CustomerName"))+"',"
									+"ShortName = '"+escapeSqlText(v9CustomerInfo.get("ShortName"))+"',"
									+"chargeperson = '"+escapeSqlText(v9CustomerInfo.get("chargeperson"))+"',"
									+"corporatationproject = '"+escapeSqlText(v9CustomerInfo.get("corporatationproject"))+"',"
									+"businesstype01 = '"+escapeSqlText(v9CustomerInfo.get("businesstype01"))+"',"
									+"financialCode = '"+escapeSqlText(v9CustomerInfo.get("financialCode"))+"',"
									+"CustomerNo = '"+escapeSqlText(v9CustomerInfo.get("CustomerNo"))+"',"
									+"contect1 = '"+escapeSqlText(v9CustomerInfo.get("contect1"))+"',"
									+"CustomerFax = '"+escapeSqlText(v9CustomerInfo.get("CustomerFax"))+"',"
									+"WebSite = '"+escapeSqlText(v9CustomerInfo.get("WebSite"))+"',"
									+"CustomerAddress = '"+escapeSqlText(v9CustomerInfo.get("CustomerAddress"))+"',"
									+"covercity01 = '"+escapeSqlText(v9CustomerInfo.get("covercity01"))+"',"
									+"customerType = '"+escapeSqlText(v9CustomerInfo.get("customerCatalogType"))+"',"
									+"certificate = '"+escapeSqlText(v9CustomerInfo.get("idCard"))+"',"
									+"certificateType = '"+10+"',"
									+"taxCode = '"+escapeSqlText(v9CustomerInfo.get("taxCode"))+"',"
									+"bankNo = '"+escapeSqlText(v9CustomerInfo.get("bankNo"))+"',"
									+"customerPhone = '"+escapeSqlText(v9CustomerInfo.get("customerPhone"))+"',"
									+"companyId = "+sqlNumber(orgId)+","
									+"fileID = "+sqlNumber(v9CustomerInfo.get("fileID"))+","
									+"CustomerInfo = '"+escapeSqlText(v9CustomerInfo.get("CustomerInfo"))+"',"
									+"remark = '"+escapeSqlText(v9CustomerInfo.get("remark"))+"',"
									+"customerlead = '"+escapeSqlText(v9CustomerInfo.get("customerlead"))+"',"
									+"blacklist = "+sqlNumber(v9CustomerInfo.get("blacklist"))
									+" where id ="+existList.get(0).getId()
									+" and enterpriseId = "+enterpriseId;
							//准备客户ID，用于子公司同步
							sqlForId = "select "+existList.get(0).getId()+" as ID";
							//删除子公司表数据
							MysqlUtil.executeUpdate("delete from bcrm_customer_company where customerId = "+existList.get(0).getId());
						}else{
							//新增客户表
							sql = "insert into bcrm_customer(enterpriseId,v8CustomerId,CustomerName,ShortName,chargeperson,corporatationproject,businesstype01,financialCode,CustomerNo,contect1,CustomerFax,WebSite,CustomerAddress,covercity01 ,customerType ,certificate,certificateType,taxCode,bankNo,customerPhone,companyId,fileID,CustomerInfo,remark,customerlead,blacklist) values("
									+enterpriseId+","
									+sqlNumber(v9CustomerInfo.get("v8CustomerId"))+",'"
									+escapeSqlText(v9CustomerInfo.get("CustomerName"))+"','"
									+escapeSqlText(v9CustomerInfo.get("ShortName"))+"','"
									+escapeSqlText(v9CustomerInfo.get("chargeperson"))+"','"
									+escapeSqlText(v9CustomerInfo.get("corporatationproject"))+"','"
									+escapeSqlText(v9CustomerInfo.get("businesstype01"))+"','"
									+escapeSqlText(v9CustomerInfo.get("financialCode"))+"','"
									+escapeSqlText(v9CustomerInfo.get("CustomerNo"))+"','"
									+escapeSqlText(v9CustomerInfo.get("contect1"))+"','"
									+escapeSqlText(v9CustomerInfo.get("CustomerFax"))+"','"
									+escapeSqlText(v9CustomerInfo.get("WebSite"))+"','"
									+escapeSqlText(v9CustomerInfo.get("CustomerAddress"))+"','"
									+escapeSqlText(v9CustomerInfo.get("covercity01"))+"','"
									+escapeSqlText(v9CustomerInfo.get("customerCatalogType"))+"','"
									+escapeSqlText(v9CustomerInfo.get("idCard"))+"',"
									+10+",'"
									+escapeSqlText(v9CustomerInfo.get("taxCode"))+"','"
									+escapeSqlText(v9CustomerInfo.get("bankNo"))+"','"
									+escapeSqlText(v9CustomerInfo.get("customerPhone"))+"',"
									+sqlNumber(orgId)+","
									+sqlNumber(v9CustomerInfo.get("fileID"))+",'"
									+escapeSqlText(v9CustomerInfo.get("CustomerInfo"))+"','"
									+escapeSqlText(v9CustomerInfo.get("remark"))+"','"
									+escapeSqlText(v9CustomerInfo.get("customerlead"))+"',"
									+sqlNumber(v9CustomerInfo.get("blacklist"))+")";
							//准备客户ID，用于子公司同步
							sqlForId = "select max(id) ID from bcrm_customer";
						}
						// Runs the update or the insert chosen above; in the update branch the
						// customer's old bcrm_customer_company rows were already deleted, so the
						// link is rebuilt from scratch below.
						MysqlUtil.executeUpdate(sql);
						
						//同步客户子公司表
						List<Map<String, String>> idM = MysqlUtil.executeQuery(sqlForId);
						// The customer id comes from the ID column of the prepared query: the
						// existing id in the update branch, or the largest id in bcrm_customer
						// after the insert.
						sqlForDept = "insert into bcrm_customer_company (enterpriseId,customerId,departmentId)values("
								+enterpriseId+","
								+sqlNumber(idM.get(0).get("ID"))+","
								+sqlNumber(orgId)+")";
						MysqlUtil.executeUpdate(sqlForDept);
						
						//同步客户附件表
						if(StringUtil.isNotBlank(v9CustomerInfo.get("fileID")) && Long.parseLong(v9CustomerInfo.get("fileID")) != 0){
							// Attachments sync only when fileID is non-blank and not 0; local
							// sys_file rows with that fileId are deleted first, so a re-sync
							// replaces them instead of adding duplicates.
							List<Map<String, String>> v9FileInfoList = WyglDbUtil.selectFileInfo(v9CustomerInfo.get("fileID"));
							//先删除
							MysqlUtil.executeUpdate("delete from sys_file where fileId ="+sqlNumber(v9CustomerInfo.get("fileID")));
							for(Map<String, String> v9FileInfo : v9FileInfoList){
								savePath = v9FileInfo.get("savePath");
								if(StringUtil.isNotBlank(savePath)){
									// The last character is always swapped for a slash, whatever
									// it is: "files\" becomes "files/", while "files" becomes
									// "file/".
									savePath = savePath.substring(0,savePath.length()-1)+"/";
								}
								sqlForFile = "insert into sys_file(enterpriseId,fileId,fileName,url,savePath,fileSize,oss)values("
										+enterpriseId+","
										+sqlNumber(v9FileInfo.get("fileId"))+",'"
										+escapeSqlText(v9FileInfo.get("fileName"))+"','"
										+escapeSqlText(v9FileInfo.get("url"))+"','"
										+escapeSqlText(savePath)+"',"
										+sqlNumber(v9FileInfo.get("fileSize"))+","
										+sqlNumber(v9FileInfo.get("oss"))+")";
								// Each file row is inserted on its own; after the loop the
								// sys_file sequence row named sysFile_Sequence is set to one more
								// than the largest fileId, so later local file ids start past the
								// synced ones.
								MysqlUtil.executeUpdate(sqlForFile);
							}
							//更新sys_file表seq序号
							MysqlUtil.executeUpdate("update sys_sequence set value = (select max(fileId)+1 from sys_file) where name='sysFile_Sequence'");
						}
					}
					
				}
			}
		}
		//记录本次同步结束时间，更新mqdate值
		mqdate.setParamValue(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		// The watermark becomes the current time after every row is handled, so rows the source
		// changes during the run may fall before the next start time.
		systemRemoteHandle.getSysParamServiceInter().updateParamValueById(mqdate);
		return msg;
	}

	/**
	 * Doubles backslashes and single quotes for use inside a quoted SQL literal, so a'b\c becomes
	 * a''b\\c; a null becomes the four letters null, since String.valueOf is used.
	 */
	private static String escapeSqlText(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Renders a value as a SQL number where possible: null gives bare null, " 42 " gives 42 and
	 * "-1.5" gives -1.5, while "1e3", ".5" or "" fail the pattern and come back quoted and
	 * escaped.
	 */
	private static String sqlNumber(String value) {
		if (value == null) {
			return "null";
		}
		// The pattern allows an optional minus sign, then digits, then an optional fraction with
		// at least one digit, checked on the trimmed value.
		if (value.trim().matches("-?\\d+(\\.\\d+)?")) {
			return value.trim();
		}
		return "'" + escapeSqlText(value) + "'";
	}

}
