/*
 * Lets outside systems post contract reductions, collections (payments) and billings, and delete
 * collections or billings by external id, with no permission check and JSON strings in and out.
 * Each insert path builds a field-name template from the target DTO class by reflection
 * (classToJSONObject). It then keeps only the request keys that match the template, ignoring case
 * (initJSONObject), and has fastjson turn the result into the DTO for the matching service. Every
 * answer is wrapped by formReturnXml in one fixed envelope. The public methods are synchronized,
 * so calls on this bean run one at a time.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brirador.api.bcrm.BcrmBillingInter;
import com.brirador.api.bcrm.BcrmCollectionInter;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.OuterContractApiInter;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dto.bcrm.BcrmBillingDto;
import com.brirador.dto.bcrm.BcrmCollectionDto;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmReceivablesBill;
import com.brirador.entity.bcrm.BcrmReceivablesCollection;
import com.brirador.entity.sys.SysCompany;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 与外部系统交互（不带权限验证，返回数据为JSON）
 *
 */
@Service
public class OuterContractApiServiceImpl implements OuterContractApiInter {

	private static final Logger logger = LoggerFactory.getLogger(OuterContractApiServiceImpl.class);
	
	@Autowired
	private BcrmCollectionInter paymentInter;

	@Autowired
	private BcrmCollectionPlanInter planInter;
	@Autowired
	private BcrmBillingInter billInter;
	@Autowired
	private BcrmReceivablesInter receiveInter;
	@Autowired
	private BcrmReceivablesDao receiveDao;
	
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	
	/**
	 * 合同应收减免
	 */
	@Override
	public synchronized String receivablesReductions(String repParam) {
		JSONObject data = JSON.parseObject(repParam);
		JSONObject formatJson = JSON.parseObject(classToJSONObject(BcrmReceivablesDto.class));
		JSONObject obj = OuterContractApiServiceImpl.initJSONObject(data, formatJson);
		
		BcrmReceivablesDto params = JSON.toJavaObject(obj , BcrmReceivablesDto.class);
		
		// The enterpriseId sent by the caller is only a lookup key. It is replaced by the matching
		// company's companyId, parsed to Long, before the receivables service is called with its
		// second argument true.
		SysCompany company = systemRemoteHandle.getSysCompanyServiceInter().getSysCompanyByEnterpriseId(params.getEnterpriseId());
		params.setEnterpriseId(Long.parseLong(company.getCompanyId()));
		
		// 这里无需验证权限
		Message msg = receiveInter.receivablesReductions(params, true);

		return formReturnXml(msg.getErrMessage(), msg);
	}

	/**
	 * 合同回款新增
	 */
	@Override
	public synchronized String insertOrUpdatePaymentCost(String repParam) {
		
		JSONObject data = JSON.parseObject(repParam);
		JSONObject formatJson = JSON.parseObject(classToJSONObject(BcrmCollectionDto.class));
		JSONObject obj = OuterContractApiServiceImpl.initJSONObject(data, formatJson);
		BcrmCollectionDto params = JSON.toJavaObject(obj , BcrmCollectionDto.class);
		// 这里无需验证权限
		if (params.getReceiveCenterId() != null) {
			BcrmReceivablesDto receive = receiveInter.getReceiveByCenterId(
					params.getReceiveCenterId());

			// 用应收数据补全回款参数
			params.setEnterpriseId(receive.getEnterpriseId());
			params.setCheckStatus(0); // 0:否 1:是
			params.setPaymentType(1); // 0:非正常回款1：正常回款
			params.setContractId(receive.getContractId());
			params.setCollectionPlanId(receive.getCollectionPlanId());
			params.setContractName(receive.getContractName());
			params.setCollectionPlanName(receive.getCollectionPlanName());
			params.setCollectionPlanFee(receive.getCollectionPlanFee());
			params.setCollectionPlanDate(receive.getCollectionPlanDate());
			BcrmReceivablesCollection temp = new BcrmReceivablesCollection();
			List<BcrmReceivablesCollection> tempList = new ArrayList<BcrmReceivablesCollection>();
			temp.setReceivablesId(receive.getId());
			temp.setReceivablesCollection(params.getPaidCost()); 
			temp.setReceiveCenterId(params.getReceiveCenterId()); 
			tempList.add(temp);
			params.setContractReceivablesPaymentList(tempList);
		}
		Message msg = paymentInter.addOrEditCollection(params,null);

		return formReturnXml(msg.getErrMessage(), msg);
	}

	/**
	 * 合同开票新增
	 */
	@Override
	public synchronized String insertOrUpdatePaymentBill(String repParam) {
		JSONObject data = JSON.parseObject(repParam);
		JSONObject formatJson = JSON.parseObject(classToJSONObject(BcrmBillingDto.class));
		JSONObject obj = OuterContractApiServiceImpl.initJSONObject(data, formatJson);
		
		BcrmBillingDto params = JSON.toJavaObject(obj , BcrmBillingDto.class);
		//查询所有的planId
		List<Long> planIds = new ArrayList<Long>();
		List<BcrmReceivablesBill> receiveBillList = new ArrayList<BcrmReceivablesBill>();
		
		// A single search DTO is reused across the loop, with only its id changed on each pass.
		BcrmReceivablesDto searchDto = new BcrmReceivablesDto();
		// First pass: each bill line is tagged with its receivable's plan id. planIds keeps each
		// distinct plan id once, in first-seen order.
		for (BcrmReceivablesBill receivablesBill : params.getContractReceivablesBillList()) {
			searchDto.setId(receivablesBill.getReceivablesId());
			BcrmReceivablesDto receive = receiveInter.getReceivablesById(searchDto);
			 if(receive!=null&&!planIds.contains(receive.getCollectionPlanId())){
				 planIds.add(receive.getCollectionPlanId());    
			 }
			 receivablesBill.setCollectionPlanId(receive.getCollectionPlanId());
			 receiveBillList.add(receivablesBill);
		}
		logger.info("pids:"+planIds.toString());
		logger.info("receiveBillList:"+receiveBillList.toString());
		// If no plan id was collected, this fresh Message is what gets reported.
		Message msg = new Message();
		// One billing is created per distinct plan, with the totals summed from that plan's lines.
		// For example, two lines on plan 7 with bill costs 100 and 50 and tax fees 6 and 3 give
		// billCost 150 and billTaxCost 9. The loop stops at the first failure and reports that
		// message. Billings already added in earlier passes are not undone here.
		for (Long planId : planIds) {
			//单挑单的查询 开票计划数据进行赋值
			BcrmCollectionPlan planInfo = planInter.getContractCollectionPlanById(planId);
			BcrmBillingDto billing = new BcrmBillingDto();
			billing.setBillCost(BigDecimal.ZERO);
			billing.setBillTaxCost(BigDecimal.ZERO);
			billing.setEnterpriseId(planInfo.getEnterpriseId());
			billing.setContractId(planInfo.getContractId());
			billing.setCollectionPlanId(planInfo.getId());
			billing.setCollectionPlanName(planInfo.getCollectionPlanName());
			billing.setCollectionPlanFee(planInfo.getCollectionPlanFee());
			billing.setCollectionPlanDate(planInfo.getCollectionPlanDate());
			billing.setBankAccount(params.getBankAccount());
			billing.setLegalAccount(params.getLegalAccount());
			billing.setYear(params.getYear());
			billing.setOperateUserName(params.getOperateUserName());
			billing.setUpdateUserName(params.getUpdateUserName());
			billing.setCreateUserName(params.getCreateUserName());
			billing.setBillType(params.getBillType());
			billing.setLegalNo(params.getLegalNo());
			billing.setBillCode(params.getBillCode());
			billing.setBillDate(params.getBillDate());
			billing.setLegalAddress(params.getLegalAddress());
			billing.setCreateDateTime(params.getCreateDateTime());
			billing.setUpdateDateTime(params.getUpdateDateTime());
			billing.setLegalName(params.getLegalName());
			billing.setPayUserName(params.getPayUserName());
			billing.setPheAddress(params.getPheAddress());
			billing.setBillNo(params.getBillNo());
			billing.setV10BillId(params.getV10BillId());
			
			List<BcrmReceivablesBill> tempReceiveBill = new ArrayList<BcrmReceivablesBill>();
			for (BcrmReceivablesBill tempBill : receiveBillList) {
				if(tempBill.getCollectionPlanId().compareTo(planId)==0){
					tempReceiveBill.add(tempBill);
					//计算开票金额和开票税费
					billing.setBillCost(billing.getBillCost().add(tempBill.getReceivablesBillCost()));
					billing.setBillTaxCost(billing.getBillTaxCost().add(tempBill.getReceivablesTaxFee()));
				}
			}
			logger.info("billCost:"+billing.getBillCost().toString());
			logger.info("tempReceiveBill:"+tempReceiveBill.toString());
			billing.setContractReceivablesBillList(tempReceiveBill);
			// taxFee repeats the summed tax so both fields carry the same total.
			billing.setTaxFee(billing.getBillTaxCost());
			
			// 这里无需验证权限
			msg = billInter.addOrEditBilling(billing, null);
			if (!msg.isSuccess()) {
				break;
			}
		}

		return formReturnXml(msg.getErrMessage(), msg);
	}
	
	/**
	 * 合同回款删除
	 */
	@Override
	public synchronized String deletePaymentCost(String repParam) {
		// A blank request, or any exception while reading and parsing v10PaidId, gives a failure
		// envelope that echoes the raw request. For example, a non-numeric id such as "12a" makes
		// Long.valueOf throw, and nothing is deleted.
		List<Long> ids = new ArrayList<Long>();
		
		if(StringUtil.isNotBlank(repParam)){
			JSONObject data = JSON.parseObject(repParam);
			try {
				//需要使用split拆分字符串
				List<String>	types = StringUtil.getStringIds(data.getString("v10PaidId"));
				for(String type : types){
					ids.add(Long.valueOf(type));
				}
			} catch (Exception e) {
				logger.error(e.getMessage());
				logger.error("传入内容获取不到正常的参数"+repParam);
				return formReturnXml("传入内容获取不到正常的参数"+repParam, null);
			}
			logger.info("》》》中台冲销回调开始执行："+ids);
		    Message msg = paymentInter.delPaymentCostByV10PaidIds(ids);
		    logger.info("》》》中台冲销回调结束执行："+ids);
			return formReturnXml(msg.getErrMessage(), msg);
		}else{
			logger.error("传入内容获取不到正常的参数"+repParam);
			return formReturnXml("传入内容获取不到正常的参数"+repParam, null);
		}
	}

	/**
	 * 合同开票删除
	 */
	@Override
	public synchronized String deletePaymentBill(String repParam) {
		// Same contract as deletePaymentCost, but it reads v10BillId and does no logging around
		// the delete call.
		List<Long> ids = new ArrayList<Long>();
		if(StringUtil.isNotBlank(repParam)){
			JSONObject data = JSON.parseObject(repParam);
			try {
				//需要使用split拆分字符串
				List<String>	types = StringUtil.getStringIds(data.getString("v10BillId"));
				for(String type : types){
					ids.add(Long.valueOf(type));
				}
			} catch (Exception e) {
				logger.error(e.getMessage());
				logger.error("传入内容获取不到正常的参数"+repParam);
				return formReturnXml("传入内容获取不到正常的参数"+repParam, null);
			}
			Message msg = billInter.delPaymentBillByV10BillIds(ids);
			return formReturnXml(msg.getErrMessage(), msg);
		}else{
			logger.error("传入内容获取不到正常的参数"+repParam);
			return formReturnXml("传入内容获取不到正常的参数"+repParam, null);
		}		
	}
	
	/**
	 * 生成返回消息(JSON)
	 * @param errorMsg msg为空时返回的错误信息
	 * @param msg 处理结果
	 */
	private String formReturnXml(String errorMsg, Message msg) {
		// The ordered JSONObject keeps keys in insertion order, so the output is always
		// resultCode, resultMsg, resultData, restLog, pageNum, pageSize, total. errorMsg is read
		// only when msg is null. Otherwise resultData comes from msg.
		JSONObject  root = new JSONObject(16, true);
		if(msg==null){
			root.put("resultCode", "-200");
			root.put("resultMsg", "操作失败");
			root.put("resultData", errorMsg);
		}else if(msg.isSuccess()){
			root.put("resultCode", "200");
			root.put("resultMsg", "操作成功");
			// A successful result with no object sends the string "null", not a JSON null.
			root.put("resultData", msg.getObj()!=null? msg.getObj():"null");

		}else{
			root.put("resultCode", "-200");
			root.put("resultMsg", "操作失败");
			root.put("resultData", msg.getErrMessage());
		}	

		// These four keys are always the literal string "null".
		root.put("restLog", "null");
		root.put("pageNum", "null");
		root.put("pageSize", "null");
		root.put("total", "null");
		
		return root.toJSONString();
	}
	
	/**
	  * 根据class类生成固定格式的字符串
	  * 
	  * @param classObj 针对引入的类型，父类子类集合均可列出来
	  * @return 返回集合中的所有类定义的字段名
	  */
	  @SuppressWarnings("rawtypes")
	  private static String classToJSONObject(Class<?> classObj) {
		  
		  // Walks the class and then each superclass up to Object. Every declared field becomes a
		  // key, including private and static ones. A field whose type is not generic maps to
		  // null. A generic field maps to an array holding one template per type argument. For
		  // example, a List<BcrmReceivablesBill> field becomes [ {all bill fields} ]. A same-named
		  // field in a superclass overwrites the subclass entry.
		  JSONObject result = new JSONObject();
		  
		  //循环实例化对象
		  for(Class<?> _clazz = classObj; _clazz != Object.class; _clazz = _clazz.getSuperclass()){
			  
			  Field[] fields = _clazz.getDeclaredFields();
			  
			  //循环key字段
			  for (int i=0;i<fields.length;i++) {
				  
				Type type = fields[i].getGenericType();
				
				//假如key字段为集合类型
				if(type instanceof ParameterizedType){
				   ParameterizedType _type = (ParameterizedType)type;
				   Type[] types = _type.getActualTypeArguments();
				   JSONArray array = new JSONArray();
				   
				   //array数组的apistring获取
				   for (Type temp : types) {
					   
					   // Each type argument must be a plain class. A wildcard or nested generic
					   // argument makes this cast throw ClassCastException.
					   Class<?> clazz_ = (Class)temp;
					   //防止递归死循环(主要针对集合内的的对象和集合所属的对象属同一类型)
					   if(!_clazz.getName().equals(clazz_.getName())){
						   String text = classToJSONObject(clazz_);
						   Object obj = JSON.parseObject(text);
						   array.add(obj);
					   }
				   }
				   
				   result.put(fields[i].getName(), array);
				}else{
				   result.put(fields[i].getName(), null);
				}
			}
		  }
		  
		  // WriteMapNullValue keeps the null-valued keys in the text. Without it, plain fields
		  // would vanish from the parsed template and no request key could match them.
		  return JSONObject.toJSONString(result, SerializerFeature.WriteMapNullValue);
	   }
	  
	  
	  /**
	   * 根据formatter规则转化orign
	   * 
	   * @param orign 源对象
	   * @param fomatter 目标对象
	   */
	  
	  private static JSONObject initJSONObject(JSONObject orign, JSONObject fomatter){
		  
		  // Builds a new object holding only those origin keys that, once trimmed, equal a
		  // template key, ignoring case. The output uses the template key with its first letter
		  // lowercased. For example, origin {" EnterpriseId ":5,"foo":1} against template key
		  // enterpriseId gives {"enterpriseId":5}, and foo is dropped. Nested objects recurse with
		  // the template's nested value.
		  JSONObject result = new JSONObject();
		  
		  Set<String> oKeys = orign.keySet();
		  Iterator<String> oIterator = oKeys.iterator();
		  
		  while( oIterator.hasNext() ){

			  String oKey = oIterator.next();
			  Object value = orign.get(oKey);
			  
			  //假如orign的key对应的值为json类型
			  if( value instanceof JSONObject ){
				  
				  Set<String> fKeys = fomatter.keySet();
				  Iterator<String> fIterator = fKeys.iterator();
				  
				  while( fIterator.hasNext() ){
					  
					  String fKey = fIterator.next();
					  
					  if( oKey.trim().equalsIgnoreCase(fKey) ){
						  
						  result.put(initialsLowerCase(fKey), OuterContractApiServiceImpl.initJSONObject((JSONObject)value, (JSONObject)fomatter.get(fKey)));
						  break;
					  }
					  
				  }
				  
			  }else if( value instanceof JSONArray ){
				  
				  Set<String> fKeys = fomatter.keySet();
				  Iterator<String> fIterator = fKeys.iterator();
				  
				  while( fIterator.hasNext() ){
					  
					  String fKey = fIterator.next();
					  
					  //orign的key for循环当前目标对象的字段key
					  if( oKey.trim().equalsIgnoreCase(fKey) ){
						  
						  JSONArray temp = new JSONArray();

						  JSONArray array = (JSONArray)value;
						  JSONArray fmt = (JSONArray)fomatter.get(fKey);
						  for (int i=0; i<array.size(); i++) {
							  // Every array element is filtered against the first template in the
							  // template array.
							  temp.add(OuterContractApiServiceImpl.initJSONObject(array.getJSONObject(i), (JSONObject)fmt.get(0)));
						  }
					  
						  result.put(initialsLowerCase(fKey), temp);
						  break;
					  }
				  }
			  }else{

				  //忽略"null" 防止没有数据时字符串null转化为数据库null
				  if("null".equals(value) || "undefined".equals(value)){
					  value = "";
				  }
				  
				  Set<String> fKeys = fomatter.keySet();
				  Iterator<String> fIterator = fKeys.iterator();
				  
				  while( fIterator.hasNext() ){
					  String fKey = fIterator.next();
					  
					  if( oKey.trim().equalsIgnoreCase(fKey) ){
						  result.put(initialsLowerCase(fKey), value);
						  break;
					  }

				  }
			  }

		  }
		  
		  return result;
	  }
	
	//首字母小写
	private static String initialsLowerCase(String str) {  
		  if(Character.isLetter(str.charAt(0))){  
		    return str.replaceFirst(String.valueOf(str.charAt(0)), String.valueOf(String.valueOf(str.charAt(0)).toLowerCase().charAt(0)));  
		  }  
		  return str;  
	 } 
}
