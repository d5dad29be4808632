/*
 * Builds JSON requests from contract receivables, collection plans, reductions and collections and
 * posts them to a receivables platform whose base URL comes from a per-enterprise system
 * parameter, recording every call in a third-party API log. sendPost and sendPost_setHeader do the
 * HTTP work and logging, and throw a BusinessException when the URL parameter is missing, the call
 * fails or the response is unusable. The push methods build the payload, call one of these and
 * throw on a resultCode other than "200". sendAddReceive and sendReceiveAdjustment write the
 * returned platform id back to the receivable row. The update, delete, reduction and payment
 * pushes depend on that id being present. getPermission and getV10Token use a separate GET with a
 * token header to read a user's data-scope value.
 */
package com.brirador.core.util;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.sys.SysDepartmentAndUserMiddleServiceInter;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.dao.bcrm.BcrmBillingTypeDao;
import com.brirador.dao.bcrm.BcrmCollectionDao;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.entity.bcrm.BcrmBillingType;
import com.brirador.entity.bcrm.BcrmCollection;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.BcrmReceivablesCollection;
import com.brirador.entity.bcrm.BcrmReceivablesReduce;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.sys.SysMiddleHouseInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.exception.BusinessException;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.HttpClientUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.TransformUtil;
import com.brirador.util.http.HttpHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 
 * 
 * @ClassName: ReceiveCenterUtil 
 * @Description: 应收推送中台工具类
 *
 */
@Component
public class ReceiveCenterUtil {

	/**
	 * Used only by getPermission. Inside the two post methods, a local SysThirdApiLog variable
	 * named log hides this field, so they write to the file log through logger instead.
	 */
	private static final Logger log = LoggerFactory.getLogger(ReceiveCenterUtil.class);
	private Logger logger = LoggerFactory.getLogger(ReceiveCenterUtil.class);

    
    /**
     * Supplies the system parameter service that holds the platform URL and the token settings,
     * and the department service that maps a menu id to a function id.
     */
    @Resource
    private com.brirador.rmi.SystemRemoteHandle remoteHandle;
    
    /**
     * Despite its name, reads BcrmCollectionPlan rows. The plan gives the project id, house id,
     * payment object, billing type and planned date used in the payloads.
     */
    @Resource
    private BcrmCollectionPlanDao shouldChargeDao;

    @Resource
    private BcrmContractDao contractDao;
    
    @Resource
    private BcrmCollectionDao collectionDao;
    
    @Resource
    private BcrmBillingTypeDao billingTypeDao;
    
    /**
     * Persists the SysThirdApiLog records built in sendPost and sendPost_setHeader, for both
     * successful and failed calls.
     */
    @Resource
    private SysThirdApiLogServiceInter sysThirdApiLogService;
    
    @Resource
   	private  SysDepartmentAndUserMiddleServiceInter sysDepartmentAndUserMiddleServiceInter;
    
    @Resource
	private BcrmCustomerDao customerDao;
    
    /**
     * Reads receivables by id, by plan and by collection, and writes back the platform id returned
     * after a push.
     */
    @Resource
    private BcrmReceivablesDao contractReceivablesDao;
    
    /**
     * Gives the reduction records of a contract and reloads a receivable by id for
     * sendReceiveReduce.
     */
    @Resource
    private BcrmReceivablesInter contractReceivablesInter;
    
    /**
     * Resolves a project id to its SysMiddleHouseInfo. That record supplies the organization id,
     * the single-owner marker isOneOwner and the alternative id isCenterData.
     */
    @Resource
    private SysMiddleHouseInfoServiceInter sysMiddleHouseInfoServiceInter;
    
    /**
     * 
     * @Title: sendPost 
     * @Description: 调用中台JSON方法
     * @param apiName 接口地址
     * @param param 请求参数
     * @param enterpriseId 企业ID
     * @return JSONObject 返回
     * @throws
     */
    public JSONObject sendPost(String apiName,String param,Long enterpriseId){
    	//请求路径根据V9企业ID去系统设置页面取值
		SysParamValue value= remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10203311L, 1L, enterpriseId);
		// Can come back null when the permission-scope path gets a blank body, because fastjson
		// parses a blank string to null. Every caller in this class checks for null before reading
		// resultCode.
		JSONObject result=null;
		if(value!=null) {
			//设置中台日志
			SysThirdApiLog log =new SysThirdApiLog();
			log.setReqMode(10);//POST
			log.setReqUrl(value.getParamValue());
			log.setReqName(apiName);
			log.setReqDate(new Date());
			// The log keeps the full request URL, base plus API path, in place of the base-only
			// value set just above.
			log.setReqUrl(value.getParamValue()+apiName);
			log.setReqParam(param);
			boolean flag=false;
			try {
				//返回请求状态能请求到success则通知成功，否则失败
				String content=HttpClientUtil.doPostForV10(value.getParamValue()+apiName,param);
				//当apiName请求地址路径错误时，返回结果null。当是获取权限类型返回本身为null时则跳过异常
				if(StringUtil.isBlank(content) && !apiName.equalsIgnoreCase("/api/permission/getDataSeeScope")) {
					// The exception is deferred through flag so the log row for the blank response
					// is saved first. It is thrown only after the try block.
					flag=true;
				}
				log.setReqReturn(content);
				result = JSONObject.parseObject(content);
				// The log marks success only for the string resultCode "200". The parsed result is
				// returned either way, and each caller decides whether to throw.
				if(result!=null && "200".equals(result.getString("resultCode"))) {
					log.setReqSuccess(1);
				}else {
					log.setReqSuccess(0);
				}
				//保存日志
				sysThirdApiLogService.addLog(log);
			}catch(Exception e) {
				// Covers failures in the HTTP call, in JSON parsing and in saving the log. The
				// exception message becomes the logged return text, and the caller gets a
				// BusinessException with code -100.
				e.printStackTrace();
				log.setReqSuccess(0);
				log.setReqReturn(e.getMessage());
				sysThirdApiLogService.addLog(log);
				throw new BusinessException("-100", e.getMessage());
			}
			if(flag) {
				throw new BusinessException("-100", "【系统设置-参数档案-10203311-（1）应收中台接口地址配置错误，接口未请求通】");
			}
		}else {
			// No request is made and no log is written when the enterprise has no URL parameter.
			throw new BusinessException("-100", "【系统设置-参数档案-10203311-（1）应收中台接口地址配置信息不存在】");
		}
		return result;
    }
    
    /**
     * 
     * @Title: sendPost 根据enterpriseId获取Url，设置Headers请求
     * @param apiName
     * @param param
     * @param enterpriseId
     * @param headMap
     * @return JSONObject 返回值描述 
     * @throws
     */
    public JSONObject sendPost_setHeader(String apiName,String param,Long enterpriseId, Map<String, String> headMap) {
		SysParamValue value= remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10203311L, 1L, enterpriseId);
		// Stays null when the status is 200 but the body parses to nothing. In that case the log
		// row is saved with reqSuccess left unset.
		JSONObject result=null;
		if(value != null) {
			//设置中台日志
			SysThirdApiLog log =new SysThirdApiLog();
			log.setReqMode(10);//POST
			log.setReqUrl(value.getParamValue());
			log.setReqName(apiName);
			log.setReqDate(new Date());
			log.setReqUrl(value.getParamValue()+apiName);
			log.setReqParam(param);
			boolean flag = false;
			try {
				// Uses HttpHandler instead of HttpClientUtil.doPostForV10 so that the caller's
				// headers, such as precinctId, can be sent. The content type is fixed to UTF-8
				// JSON.
				HttpHandler httpHandler = new HttpHandler(value.getParamValue()+apiName, "POST");
				httpHandler.setContentType("application/json;charset=utf-8");
				httpHandler.setRequestHeader(headMap);
				httpHandler.setRequestParam(param);
				com.brirador.util.http.HttpClientUtil.connect(httpHandler);
				logger.info(httpHandler.toString());
				// The response body is only read and parsed on HTTP 200. For any other status the
				// log is saved as failed and an exception is thrown after it.
				if (httpHandler.getResponseCode() == 200) {
					log.setReqReturn(httpHandler.getResponseText());
					result = JSONObject.parseObject(httpHandler.getResponseText());
					if (result != null) {
						if("200".equals(result.getString("resultCode"))) {
							log.setReqSuccess(1);
						}else {
							log.setReqSuccess(0);
						}
					}
				} else {
					log.setReqSuccess(0);
					log.setReqReturn(httpHandler.getResponseText());
					flag = true;
				}
				sysThirdApiLogService.addLog(log);
			} catch (Exception e) {
				e.printStackTrace();
				log.setReqSuccess(0);
				log.setReqReturn(e.getMessage());
				sysThirdApiLogService.addLog(log);
				throw new BusinessException("-100", e.getMessage());
			}
			// flag is set when the HTTP status is not 200.
			if(flag) {
				throw new BusinessException("-100", "【系统设置-参数档案-10203311-（1）应收中台接口地址配置错误，接口未请求通】");
			}
			
		} else {
			throw new BusinessException("-100", "【系统设置-参数档案-10203311-（1）应收中台接口地址配置信息不存在】");
		}
		return result;
	};
    
	/**
	 * 
	 * @Title: sendAddReceive 
	 * @Description: 推送应收
	 * @param receive 
	 * @return void
	 * @throws
	 */
	public void sendAddReceive(BcrmReceivablesDto receive) {
		// Cleared for single-owner projects. When cleared, the method returns without building a
		// payload or calling the platform, and without raising an error.
		Boolean flag=true;
		BcrmContractInfo contract = contractDao.selectById(receive.getContractId());
		BcrmCollectionPlan should = shouldChargeDao.selectByPrimaryKey(receive.getCollectionPlanId());
		// The billing type must carry a middleCode, which is sent as chargeItemId. Its billingRate
		// becomes the tax rate further down.
		BcrmBillingType bill = billingTypeDao.selectById(should.getBillingTypeId());
		if (bill == null || bill.getMiddleCode() == null) {
			logger.info("请设置收费项目及编码！");
			throw new BusinessException("-100", "请设置收费项目及编码！");
		}
		// 封装资源
		Map<String, Object> header = new HashMap<>();
		// 0 means add, 1 means update. The receivable counts as already pushed when it has a
		// receiveCenterId, which is written back after a successful add.
		int businessType = 0;
		if (receive.getReceiveCenterId() != null) {
			businessType = 1;
		}
		if (businessType == 1) {
			//更新
			header.put("id", receive.getReceiveCenterId());
			header.put("updateUserId", receive.getUpdateUserId());
			header.put("updateUserName", receive.getUpdateUserName());
			header.put("updateTime", DateTimeUtil.format(receive.getUpdateDateTime(), "yyyy-MM-dd HH:mm:ss"));
			header.put("operateSource", "V9合同模块金额更新");
		}
		header.put("smallCompany", should.getSmallCompany());
		if(receive.getRefChargeDetailId() != null) {
			header.put("refChargeDetailId", receive.getRefChargeDetailId());
		}
		// houseId is taken from the plan's houseId first, then from the project's isCenterData,
		// then from the project id itself. For example, with no plan houseId and project 15 whose
		// isCenterData is 900, houseId is 900.
		if (should.getHouseId() != null) {
			header.put("houseId", should.getHouseId());
		} else {
			SysMiddleHouseInfo project=should.getBelongProjectId() != null
					? sysMiddleHouseInfoServiceInter.selectMiddleHoseInfo(should.getBelongProjectId().intValue()) : null;
			if(project !=null && project.getIsCenterData() !=null) {
				header.put("houseId", project.getIsCenterData());
			}else {
				header.put("houseId", should.getBelongProjectId());
			}
		}

		// A plan without a project still reaches the houseId block above, which puts a null
		// houseId. It then fails here before anything is sent.
		if (should.getBelongProjectId() == null) {
			logger.info("请设置回款计划所属项目！");
			throw new BusinessException("-100", "请设置回款计划所属项目！");
		}
		//获取项目组织机构
		SysMiddleHouseInfo houseInfo = sysMiddleHouseInfoServiceInter.selectMiddleHoseInfo(should.getBelongProjectId().intValue());
		//单一业主的项目不调用
		if(houseInfo !=null && houseInfo.getIsOneOwner() !=null && houseInfo.getIsOneOwner() == 1) {
			flag=false;
		}
		// The single-owner check above tolerates a null houseInfo. This check then rejects it, so
		// a missing project record always ends in an exception.
		if(houseInfo==null) {
			logger.info("请设置回款计划所属项目！");
			throw new BusinessException("-100", "请设置回款计划所属项目！");
		}
		if(flag) {
			// enterpriseId and organizationId are sent only on add. An update identifies the
			// platform record through the id put earlier.
			if(businessType != 1) {
				header.put("enterpriseId", receive.getEnterpriseId());
				header.put("organizationId", houseInfo.getOrganizationId());
			}
			header.put("contractName", contract.getContractName());
			header.put("contractCode", contract.getContractNo());
			header.put("protocolId", receive.getCollectionPlanId());
			if (should.getCollectionPlanDate() == null) {
				logger.info("请设置计划回款日期！");
				throw new BusinessException("-100", "请设置计划回款日期！");
			}
			header.put("plannedCollectionDate", DateTimeUtil.format(should.getCollectionPlanDate(), "yyyy-MM-dd HH:mm:ss"));
			// thirdPartId carries the local receivable id, so the platform record can be traced
			// back to this row.
			header.put("thirdPartId", receive.getId());
			

			
			// 获取客户信息
			Long cusId;
			// The payer is the plan's payment object when it is a positive id, otherwise the
			// contract's customer. The customer must have an ownerId on the platform.
			if (should.getPaymentObjectId() != null && should.getPaymentObjectId() > 0) {
				cusId = should.getPaymentObjectId();
			} else {
				cusId = contract.getCustomerId();
			}
			Customer customer = customerDao.selectById(cusId);

			if (customer == null || customer.getOwnerId() == null) {
				logger.info("请设置客户信息及中台编码！");
				throw new BusinessException("-100", "请设置客户信息及中台编码！");
			}
			header.put("ownerId", customer.getOwnerId());

			header.put("chargeItemId", bill.getMiddleCode());
			// 推送应收时为空，推送账单产生的会赋值
			header.put("chargeId", null);
			header.put("amount", contract.getContractFee());
			header.put("calcStartDate", DateTimeUtil.format(receive.getCalcStartDate(), "yyyy-MM-dd HH:mm:ss"));
			header.put("calcEndDate",DateTimeUtil.format(receive.getCalcEndDate(), "yyyy-MM-dd HH:mm:ss"));
			header.put("shouldChargeDate",DateTimeUtil.format(receive.getReceivablesDate(), "yyyy-MM-dd HH:mm:ss"));
			// Worked example: fee 1000, reduction 100, balance 900. This gives chargeSum 1000.00,
			// actualChargeSum 900.00 and arrears 0.00, and the paid check below sets isPaid 1.
			// receivablesFee must be non-null because setScale is called on it directly.
			header.put("chargeSum", receive.getReceivablesFee().setScale(2, BigDecimal.ROUND_HALF_UP));
			header.put("paidChargeSum",receive.getReceivablesBalance()!=null?receive.getReceivablesBalance().setScale(2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);
			BigDecimal actualCharge= receive.getReceivablesFee().setScale(2, BigDecimal.ROUND_HALF_UP);
			if(receive.getReductionsFee() !=null) {
				actualCharge=actualCharge.subtract(receive.getReductionsFee());
			}
			header.put("actualChargeSum", actualCharge.setScale(2, BigDecimal.ROUND_HALF_UP));
			BigDecimal lastFee=actualCharge;
			if(receive.getReceivablesBalance() !=null) {
				lastFee=lastFee.subtract(receive.getReceivablesBalance());
			}
			header.put("arrears",lastFee.setScale(2, BigDecimal.ROUND_HALF_UP));
			header.put("discount", receive.getReductionsFee()!=null?receive.getReductionsFee():BigDecimal.ZERO);
			header.put("discountType",  null);
			header.put("discountReason", receive.getReductionRemark());
			header.put("discountDate", null);
			// 应收余额等于实收金额，已缴费
			int isPaid = 0;
			// compareTo ignores scale, so 900.00 and 900 count as equal. A null balance is
			// compared as zero, so a zero actual charge with no balance also counts as paid.
			if (actualCharge.compareTo(receive.getReceivablesBalance()!=null?receive.getReceivablesBalance():BigDecimal.ZERO) == 0) {
				isPaid = 1;
			}
			header.put("isPaid", isPaid);
			header.put("payStatus", isPaid);
			
			header.put("remark", should.getRemark());
			
			//账期：根据应收账期
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
			if(receive.getReceivablesDate() ==null) {
				throw new BusinessException("-100", "请设置应收账期！");
			}
			// Takes the year and month digits of the yyyy-MM-dd form and joins them as yyyyMM,
			// which is sent as the account book.
			String accountBook=sdf.format(receive.getReceivablesDate()).substring(0,4)+sdf.format(receive.getReceivablesDate()).substring(5,7);
			header.put("accountBook", accountBook);
			// The billing rate is treated as a fraction and multiplied by 100, so 0.06 is sent as
			// about 6.
			header.put("taxRate",  TransformUtil.doubleValueOfDefZero(bill.getBillingRate())*100);

			if (businessType != 1) {
				header.put("accountFromType", 2);
			}
			// 无行业收取
			header.put("isTempPayment", 0);
			
			//接口请求地址
			String aipName="/api/charge/third/syncChargeDetail-add";
			// The add and update endpoints receive the same payload, apart from the fields that
			// are only put for one of the two cases above.
			if (businessType == 1) {
				aipName="/api/charge/third/syncChargeDetail-update";
			}
			//请求
			JSONObject result=sendPost(aipName,JSONObject.toJSONString(header),receive.getEnterpriseId());
			// The id is stored only after an add, on both the dto and its row. That is what turns
			// the next call for this receivable into an update.
			if(result !=null) {
				if("200".equals(result.getString("resultCode"))) {
					if (businessType == 0) {
						//保存接口返回id到应收单
						Long pk=result.getLong("resultData");
						receive.setReceiveCenterId(pk);
						contractReceivablesDao.updateByPrimaryKeySelective(receive);
					}
				}else {
					// The platform's resultMsg becomes the exception message, so the user sees the
					// platform's own reason.
					String fail= result.getString("resultMsg");
					throw new BusinessException("-100", fail);
				}
			}
		}
	}
  
	/**
	 * 
	 * @Title: sendDelReceive 
	 * @Description: 推送删除应收单
	 * @param receiveId
	 * @param enterpriseId 
	 * @return void
	 * @throws
	 */
	public void sendDelReceive(Long receiveId,Long enterpriseId) {
		//封装资源
		Map<String, Object> header = new HashMap<>();
		// Deletion goes through the same update endpoint as sendAddReceive and marks the platform
		// record with isDelete 1. The id is sent as a string.
		header.put("id", receiveId.toString());
		header.put("isDelete", 1);
		//接口请求地址
		String aipName="/api/charge/third/syncChargeDetail-update";
		//请求
		JSONObject result=sendPost(aipName,JSONObject.toJSONString(header),enterpriseId);
		// A null result, or resultCode "200", ends the method quietly. Any other code is raised
		// with the platform's message.
		if(result !=null) {
			if(!"200".equals(result.getString("resultCode"))) {
				String fail= result.getString("resultMsg");
				throw new BusinessException("-100", fail);
			}
		}
	}
	
	/**
	 * 
	 * @Title: sendReceiveReduce 
	 * @Description: 推送合同款应收减免中台
	 * @param contractId 
	 * @return void
	 * @throws
	 */
	public void sendReceiveReduce(Long contractId) {
		// Cleared for single-owner projects. The reduction is then skipped silently once the
		// project has been checked.
		Boolean flag=true;
		//获取合同信息
		BcrmContractInfo contract = contractDao.selectById(contractId);
		Map<String, Object> header = new HashMap<String,Object>();
		header.put("enterpriseId", contract.getEnterpriseId());
		header.put("type", "合同应收款减免");
		header.put("legal", 1);
		List<Map<String, Object>> detailList=new ArrayList<Map<String, Object>>();
		// Each reduction row produces at most one detail line. Rows with a null or zero fee, or
		// whose receivable cannot be loaded, are skipped.
		List<BcrmReceivablesReduce> reduceList=contractReceivablesInter.getReceivablesReduceByContractId(contractId);
		//项目数据
		String projectId=new String();
		for(BcrmReceivablesReduce reduce : reduceList) {
			if(reduce.getReduceFee()==null || BigDecimal.ZERO.compareTo(reduce.getReduceFee()) ==0) {
				continue;
			}
			BcrmReceivablesDto param = new BcrmReceivablesDto();
			param.setId(reduce.getReceivablesId());
			BcrmReceivablesDto receive =contractReceivablesInter.getReceivablesById(param);
			if(receive ==null) {
				continue;
			}
			//获取项目id
			if(StringUtil.isBlank(projectId)) {
				BcrmCollectionPlan should = shouldChargeDao.selectByPrimaryKey(receive.getCollectionPlanId());
				if( should!=null && should.getBelongProjectId() !=null) {
					projectId=should.getBelongProjectId().toString();
				}
			}
			// Only receivables already on the platform can be reduced there, so those without a
			// receiveCenterId are left out of the request.
			if(receive.getReceiveCenterId() ==null) {
				continue;
			}
			Map<String, Object> detail = new HashMap<String,Object>();
			detail.put("discount", reduce.getReduceFee());
			detail.put("id", receive.getReceiveCenterId());
			// An empty reduction remark is replaced by a fixed default reason, so every detail
			// line carries some reason text.
			detail.put("discountReason", StringUtil.isBlank(reduce.getReduceRemark())?"V9合同减免":reduce.getReduceRemark());
			detailList.add(detail);
		}
		if(StringUtil.isNotBlank(projectId)) {
			//获取项目组织机构
			SysMiddleHouseInfo houseInfo= sysMiddleHouseInfoServiceInter.selectMiddleHoseInfo(Integer.parseInt(projectId));
			//单一项目不调用
			if(houseInfo !=null) {
				if(houseInfo.getIsOneOwner() !=null && houseInfo.getIsOneOwner() == 1) {
					flag=false;
				}
				//分期ID
				if(houseInfo!=null && houseInfo.getIsCenterData() !=null) {
					projectId=houseInfo.getIsCenterData().toString();
				}
			}
			if(houseInfo==null) {
				throw new BusinessException("-100", "请设置回款计划所属项目！");
			}
			header.put("organizationId", houseInfo.getOrganizationId());
			header.put("precinctId", projectId);
			header.put("chargeDetailList", detailList);
			if(flag) {
				// Nothing is sent when no reduction produced a detail line, for example when none
				// of the receivables has been pushed yet.
				if (detailList != null && !detailList.isEmpty() && reduceList != null && !reduceList.isEmpty()) {
					SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
					// 减免日期：取第一条减免记录的创建日期
					header.put("applyDiscountDate", sdf.format(reduceList.get(0).getCreateDateTime()));
					header.put("createUserId", contract.getCreateUserId().toString());
					header.put("createUserName", contract.getCreateUserName());
					//接口请求地址
					String aipName = "/api/bill/third/dicountForVnine";
					JSONObject result = sendPost(aipName, JSONObject.toJSONString(header), contract.getEnterpriseId());
					if (result != null) {
						if (!"200".equals(result.getString("resultCode"))) {
							String fail = result.getString("resultMsg");
							throw new BusinessException("-100", fail);
						}
					}
				}
			}
		} else {
			throw new BusinessException("-100", "请设置回款计划所属项目！");
		}
	}
	
	/**
	 * 
	 * @Title: sendReceiveAdjustment 
	 * @Description: 推送应收金额调整中台
	 * @param receiveId 
	 * @return void
	 * @throws
	 */
	public void sendReceiveAdjustment(Long receiveId) {
		//获取即将生效的应收条目
		BcrmReceivablesDto newReceivables = contractReceivablesDao.selectById(receiveId);
		//获取当前生效的应收条目
		BcrmReceivablesDto preReceivables = contractReceivablesDao.selectById(newReceivables.getPreReceiveId());
		// The receivable being adjusted must point through preReceiveId to an existing earlier
		// entry. The platform record to edit belongs to that earlier entry.
		if (Objects.isNull(preReceivables)) {
			throw new BusinessException("-200", "当前应收不存在原应收条目！");
		}
		//调整后的应收金额
        BigDecimal adjustedFee = newReceivables.getAdjustedFee();
        // A null or negative adjusted fee ends the method without a request or an error.
        if (Objects.nonNull(adjustedFee) && adjustedFee.compareTo(BigDecimal.ZERO) >= 0) {
		
			//若当前条目无中台ID
			if(Objects.isNull(preReceivables.getReceiveCenterId())) {
				throw new BusinessException("-200", "原应收条目尚未推送至中台！");
			}else {
				//获取合同收款计划
				BcrmCollectionPlan collectionPlan = shouldChargeDao.selectByPrimaryKey(newReceivables.getCollectionPlanId());

				//请求参数 Map header
				Map<String, Object> body = new HashMap<String, Object>();
				// 中台应收ID
				body.put("id", preReceivables.getReceiveCenterId());
				String projectId="";
				if(Objects.nonNull(collectionPlan.getBelongProjectId())) {
					projectId=collectionPlan.getBelongProjectId().toString();
				}
				if (StringUtil.isNotBlank(projectId)) {
					//获取项目组织机构
					SysMiddleHouseInfo houseInfo= sysMiddleHouseInfoServiceInter.selectMiddleHoseInfo(Integer.parseInt(projectId));
					//单一项目不调用
					if(houseInfo !=null && houseInfo.getIsOneOwner() !=null && houseInfo.getIsOneOwner() == 1) {
						// Single-owner projects are skipped quietly, as in the other pushes.
						return;
					}
					// Unlike sendReceiveReduce, precinctId here is always the local project id,
					// with no isCenterData substitution.
					body.put("precinctId", projectId);// 项目ID
				} else {
					throw new BusinessException("-100", "请设置回款计划所属项目！");
				}
				// 获取客户信息
				Long cusId;
				if (collectionPlan.getPaymentObjectId() != null && collectionPlan.getPaymentObjectId() > 0) {
					cusId = collectionPlan.getPaymentObjectId();
				} else {
					BcrmContractInfo contract = contractDao.selectById(newReceivables.getContractId());
					cusId = contract.getCustomerId();
				}
				Customer customer = customerDao.selectById(cusId);
				// A missing customer sends an empty ownerId instead of failing, unlike
				// sendAddReceive.
				body.put("ownerId", Objects.nonNull(customer)?customer.getOwnerId():"");
				// masterPaymentId carries the local id of the new receivable, while id carries the
				// platform id of the previous one.
				body.put("masterPaymentId", receiveId);
				body.put("accountFromType", 2);
				body.put("calcStartDate", DateTimeUtil.format(newReceivables.getCalcStartDate(), "yyyy-MM-dd HH:mm:ss"));
				body.put("calcEndDate",DateTimeUtil.format(newReceivables.getCalcEndDate(), "yyyy-MM-dd HH:mm:ss"));
				body.put("shouldChargeDate",DateTimeUtil.format(newReceivables.getReceivablesDate(), "yyyy-MM-dd HH:mm:ss"));
				body.put("chargeId", null);
				body.put("adjustType", "");
				body.put("chargeSum", adjustedFee);// 调整后的应收金额
				body.put("amount", null);
				body.put("remark", newReceivables.getAdjustRemark());// 备注调整原因
				// 接口请求地址
				String aipName = "/api/charge/third/editPayment";
				// 请求
				JSONObject result = sendPost(aipName, JSONObject.toJSONString(body),
				        SessionUtil.getEnterpriseId());
				if (result != null) {
					if (!"200".equals(result.getString("resultCode"))) {
						String fail = result.getString("resultMsg");
						throw new BusinessException("-200", fail);
					} else {
						// The returned platform id is written to the new receivable's row. A fresh
						// entity holding only the id and the new platform id is used, so the
						// selective update has no other fields to write.
						Long pk = result.getLong("resultData");
						BcrmReceivables temp = new BcrmReceivables();
						temp.setId(newReceivables.getId());
						temp.setReceiveCenterId(pk);
						contractReceivablesDao.updateByPrimaryKeySelective(temp);
					}
				}
			}
		
		}
	}
	
	/**
	 * 
	 * @Title: sendReceiveDelete 
	 * @Description: 移动应收至新计划时，删除原应收和付款单
	 * @param collectionPlanId 
	 * @return void
	 * @throws
	 */
	public void sendReceiveDelete(Long collectionPlanId) {
		//获取合同收款计划
		BcrmCollectionPlan collectionPlan = shouldChargeDao.selectByPrimaryKey(collectionPlanId);
		
		//获取计划下所有应收，取应收中台ID（即付款单id）
        List<BcrmReceivablesDto> receivablesDtoList = contractReceivablesDao.selectReceivablesByChargeId(collectionPlanId);
        // Collects the platform ids of every receivable under the plan and skips those never
        // pushed. An empty list is still sent.
        List<String> receiveCenterIdList = new ArrayList<String>();
        
        receivablesDtoList.forEach(item -> {
        	if(Objects.nonNull(item.getReceiveCenterId())) {
        		receiveCenterIdList.add(item.getReceiveCenterId().toString());
        	}
        });
        
        //请求参数 Map header
        Map<String, Object> body = new HashMap<String, Object>();
        
        String projectId="";
		if(Objects.nonNull(collectionPlan.getBelongProjectId())) {
			projectId=collectionPlan.getBelongProjectId().toString();
			
		}
		if(StringUtil.isNotBlank(projectId)) {
			//获取项目组织机构
			SysMiddleHouseInfo houseInfo= sysMiddleHouseInfoServiceInter.selectMiddleHoseInfo(Integer.parseInt(projectId));
			//单一项目不调用
			if(houseInfo !=null && houseInfo.getIsOneOwner() !=null && houseInfo.getIsOneOwner() == 1) {
				// Single-owner projects are logged and skipped, so their platform records stay in
				// place.
				logger.info("所属项目是单一业主的数据不对接中台！");
				return;
			}
			// precinctId is the plain local project id. accountFromType 2 is the same marker sent
			// on adds.
			body.put("idList", receiveCenterIdList);
            body.put("precinctId", projectId);
            body.put("accountFromType", 2);//V9推送标识
           
            //接口请求地址
    		String aipName="/api/charge/third/deletePayment";
    		//请求
    		JSONObject result=sendPost(aipName,JSONObject.toJSONString(body), collectionPlan.getEnterpriseId());
    		if(result !=null) {
    			if(!"200".equals(result.getString("resultCode"))) {
    				String fail= result.getString("resultMsg");
    				throw new BusinessException("-200", fail);
    			}
    		}
		
		} else {
			throw new BusinessException("-100", "请设置回款计划所属项目！");
		}
	}

	/**
	 * 
	 * @Title: sendAddPayment 
	 * @Description: 推送合同收款单中台
	 * @param collection
	 * @return void
	 * @throws
	 */
	public void sendAddPayment(BcrmCollection collection) {
		 //获取合同收款计划
        BcrmCollectionPlan should = shouldChargeDao.selectByPrimaryKey(collection.getCollectionPlanId());
        //获取付款人
        BcrmContractInfo contract = contractDao.selectById(collection.getContractId());
        // The payer name comes from the contract's customer, not from the plan's payment object
        // that sendAddReceive prefers.
        Customer customer= customerDao.selectById(contract.getCustomerId());
        
        //应收收款明细 存中台ID的数据
        List<String> receiveIds = new ArrayList<String>();
        //中台ID缴费情况
        Map<String, BigDecimal>  receivePaid = new HashMap<String,BigDecimal>();
        //获取收款明细
        for (BcrmReceivablesCollection receivables : collection.getContractReceivablesPaymentList()) {
        	//获取应收
        	BcrmReceivables reveiceInfo= contractReceivablesDao.selectById(receivables.getReceivablesId());
        	// Only receivables already on the platform are paid there. The map pairs each platform
        	// id string with the amount collected against it. If two rows share a platform id, the
        	// id is listed twice and the map keeps the later amount.
        	if(reveiceInfo.getReceiveCenterId() !=null) {
        		receiveIds.add(reveiceInfo.getReceiveCenterId().toString());
        		receivePaid.put(reveiceInfo.getReceiveCenterId().toString(), receivables.getReceivablesCollection());
        	}
        }
		//请求参数 Map header
        Map<String, Object> header = new HashMap<String,Object>();
        // The project id is sent both in the body here and as a precinctId request header.
        header.put("precinctId", should.getBelongProjectId());
        header.put("accountFromType", 2);// V9推送标识
        // Each comment already in this block describes its constant. The body only holds the
        // project id, the source marker and the late-fee handling.
        header.put("delayFeeHandle", 0);// 滞纳金处理方式-不处理
       	Map<String, Object> normalPayDto = new HashMap<String,Object>();
       	normalPayDto.put("chargeDetailIdList", receiveIds);
       	normalPayDto.put("billNo", collection.getBillNo());
       	// afterTotalPaid is the whole collection amount. The per-receivable split is carried
       	// separately in shouldPaymentPayDetail.
       	normalPayDto.put("afterTotalPaid", collection.getPaidCost());
       	normalPayDto.put("squareTypeId", collection.getPayType());
       	normalPayDto.put("shouldPaymentPayDetail", receivePaid);
       	normalPayDto.put("operateDate", DateTimeUtil.format(collection.getPaidDate(), "yyyy-MM-dd HH:mm:ss"));
       	normalPayDto.put("payUserName", customer.getCustomerName());
       	normalPayDto.put("operateUserName", collection.getOperateUserName());
       	normalPayDto.put("paidRemark", collection.getRemark());
       	header.put("normalPayDTO", normalPayDto);
		//接口请求地址
		String aipName="/api/bill/third/cashierPay";
		
     // 设置请求头信息
     Map<String,String> headMap = new HashMap<String, String>(5) {{ put("precinctId", should.getBelongProjectId().toString());}};
		//请求
		JSONObject result=sendPost_setHeader(aipName,JSONObject.toJSONString(header), collection.getEnterpriseId(),headMap);
		if(result !=null) {
			if(!"200".equals(result.getString("resultCode"))) {
				String fail= result.getString("resultMsg");
				throw new BusinessException("-100", fail);
			}
		}
	}
	
	/**
	 * 
	 * @Title: sendAddRefund 
	 * @Description: 推送合同退款单中台
	 * @param collection 
	 * @return void
	 * @throws
	 */
	public void sendAddRefund(BcrmCollection collection) {
		//获取付款人
        BcrmContractInfo contract = contractDao.selectById(collection.getContractId());
        // The refund owner is the contract's customer, matching sendAddPayment.
        Customer customer= customerDao.selectById(contract.getCustomerId());
        //获取合同收款计划
        BcrmCollectionPlan should = shouldChargeDao.selectByPrimaryKey(collection.getCollectionPlanId());
        //直接退款明细列表
        List<BcrmReceivablesCollection>  receivablesList= contractReceivablesDao.selectReceivePaidByPaidId(collection.getId());
        List<String>  paidIds = new ArrayList<String>();
        // The refund targets exactly one platform payment, the V10PaidId stored on this
        // collection. The collection must carry that id.
        paidIds.add(collection.getV10PaidId().toString());
        //中台ID退款明细
        Map<String, BigDecimal>  receivePaid = new HashMap<String,BigDecimal>();
        // Keys are platform receivable ids from the collection's receivable rows, and values are
        // the amounts to refund on each. Rows without a platform id are left out.
        for (BcrmReceivablesCollection receivables : receivablesList) {
        	if(receivables.getReceiveCenterId()!=null) {
        		receivePaid.put(receivables.getReceiveCenterId().toString(), receivables.getReceivablesCollection());
        	}
        }

        //请求参数 Map header
        Map<String, Object> header = new HashMap<String,Object>();
        header.put("paymentIds", paidIds);
        header.put("precinctId", should.getBelongProjectId());
        // houseId is also filled with the project id, not with the plan's houseId.
        header.put("houseId", should.getBelongProjectId());
        header.put("ownerId", customer.getOwnerId());
        header.put("refundAmount", collection.getPaidCost());
        // The refund date is the moment of the request, not the collection's paid date.
        header.put("refundDate", DateTimeUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        header.put("squareTypeId", collection.getPayType());
        header.put("directRefundFlag", 1);// 直接退
        header.put("toPrePayment", 0);// 是否转入错账余额---0不转
        header.put("shouldRefundPaids", receivePaid);

        // 设置请求头信息
        Map<String,String> headMap = new HashMap<String, String>(5) {{ put("precinctId", should.getBelongProjectId().toString());}};
        
        // 接口请求地址
        String aipName = "/api/bill/third/addRefund";
        // 请求
        JSONObject result = sendPost_setHeader(aipName, JSONObject.toJSONString(header), collection.getEnterpriseId(),
                headMap);
        if (result != null) {
            if (!"200".equals(result.getString("resultCode"))) {
                String fail = result.getString("resultMsg");
                throw new BusinessException("-100", fail);
            } else {
                // After a successful refund, the stored platform payment id is cleared and saved,
                // so the collection no longer references the refunded payment.
                collection.setV10PaidId(null);
                collectionDao.updateV10PaidId(collection);
            }
        }
	}

	/**
	 * 通过用户id 获取权限，调用中台获取用户的权限范围
	 * 
	 * @param menuId:菜单编号
	 * @param enterpriseId:企业编号
	 * @param userId:用户编号，为空时取当前登录用户
	 */
	public Long getPermission(String menuId, Long enterpriseId, Long userId) {
		// Falls back to the logged-in user when no user id is given.
		userId = userId != null ? userId : SessionUtil.getUserId();

		//获取apiUrl
		SysParamValue value= remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10203311L, 1L, enterpriseId);
		// The platform expects a function id, so the menu id is first mapped through the
		// department service.
		String funcId = remoteHandle.getSysDepartmentServiceInter().selectFuncIdByMenuId(menuId);
		String apiPath = value.getParamValue() + "/api/system/permission/getDataSeeScope";
		// For example, user 7 and function F1 give the path ending in
		// getDataSeeScope?userId=7&funcId=F1.
		apiPath = apiPath + "?userId=" + userId + "&funcId=" + funcId;
		
		HttpHandler httpHandler = new HttpHandler(apiPath, "GET");
		httpHandler.setContentType("application/json;charset=utf-8");
		Map<String, String> headerMap = new HashMap<>(1);
		// The token is fetched fresh on every call through getV10Token, which reads its own
		// settings for the same enterprise.
		headerMap.put("token", this.getV10Token(enterpriseId));
		httpHandler.setRequestHeader(headerMap);
		com.brirador.util.http.HttpClientUtil.connect(httpHandler);
		log.info(httpHandler.toString());
		// Only an HTTP 200 body is parsed. The scope is read as the Long field value inside
		// resultData.
		if (httpHandler.getResponseCode() == 200) {
			try {
				JSONObject result = JSONObject.parseObject(httpHandler.getResponseText());
				if ("200".equals(result.getString("resultCode"))) {
					JSONObject resultData = result.getJSONObject("resultData");
					return resultData.getLong("value");
				} else {
					throw new BusinessException("调用V10查询权限类型接口失败！\n" + httpHandler.getResponseMsg());
				}
			} catch (Exception e) {
				throw new BusinessException("调用V10查询权限类型返回解析失败！\n" + httpHandler.getResponseText());
			}
		} else {
			// A non-200 status is raised with the HTTP response message and nothing is parsed.
			throw new BusinessException("调用V10查询权限类型接口失败！\n" + httpHandler.getResponseMsg());
		}
	}
	
	/**
	 * V10获取token
	 * @return
	 */
	public String getV10Token(Long enterpriseId) {
		// Reads three more values of the URL's parameter type, with value ids 2, 5 and 4. Value 4
		// is passed first, then 2, then 5, to the middle-platform token service for this
		// enterprise.
		SysParamValue appIdParam= remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10203311L, 2L, enterpriseId);
		SysParamValue appSecretParam= remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10203311L, 5L, enterpriseId);
		SysParamValue userAccountParam=remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10203311L, 4L, enterpriseId);
		return sysDepartmentAndUserMiddleServiceInter.getMiddleToken(
				userAccountParam.getParamValue(), appIdParam.getParamValue(), appSecretParam.getParamValue(),enterpriseId);
	}
	
}
