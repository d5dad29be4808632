/*
 * Builds a readable change log by comparing an existing object's fields with a second object or
 * with a JSON map of submitted values. Only fields annotated with XmlElement are logged, labelled
 * by the element name. BigDecimal values are normalised to two decimals and dates to yyyy-MM-dd
 * before the comparison. Fields that also carry XmlAttribute hold ids, and the attribute name
 * picks a lookup so the log shows names rather than ids. The static methods reach the injected
 * DAOs through the instance stored by init, so the Spring bean must be created before they are
 * called.
 */
package com.brirador.core.util;

import com.alibaba.fastjson.JSONObject;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dao.bcrm.PurveyCompanyDao;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.PurveyCompanyReturnDto;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.ReflectUtil;
import com.brirador.util.StringUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateLogUtil
{
	/**
	 * Static handle to the Spring-managed instance, set in init; the static methods read every DAO
	 * through it and fail with NullPointerException if called before the container has built the
	 * bean.
	 */
	private static UpdateLogUtil updateLog;

	@Autowired
	@Resource
	public SystemRemoteHandle systemRemoteHandle;
	@Autowired
	@Resource
	private BcrmCustomerDao bcrmCustomerDao;
	@Autowired
	@Resource
	private ProjectProjectInfoDao projectProjectInfoDao;
	@Autowired
	@Resource
	private BcrmContractDao contractDao;
	@Autowired
	@Resource
	public PurveyCompanyDao purveyCompanyDao;
	@Autowired
	@Resource
	private CustomerSalesChanceDao customerSalesChanceDao;

	  @PostConstruct
	  public void init() {
	    // Publishing this instance is what lets the static log methods use the injected fields.
	    updateLog = this;
	  }

	/**
	 * JAVA对象修改记录
	 * 传入两个JAVA类型为XMLlement对象
	 * @throws Exception
	 */
	public static String UpdateLog(Object obj_old,Object obj_new,Long enterpriseId) throws Exception
	{
		//判断两个java对象的类型是否一致
		Class<? extends Object> clas_old=obj_old.getClass();
		// obj_old must be non-null because getClass is called on it. isInstance also accepts a
		// subclass of obj_old's class. On a mismatch the error text is returned in place of a
		// remark, so the caller always gets a string.
		if(!(clas_old.isInstance(obj_new)))
		{
			
			return "UpdateLogUtil.UpdateLog:传入的两个java对象类型不一致！";
		}
		//反射获取java对象的属性
		List<Field> fields=new ArrayList<Field>();
		// Walks up to Object so inherited private fields are compared too; subclass fields come
		// first and therefore lead the remark.
		for(Class<?> c=clas_old;c!=null;c=c.getSuperclass())
		{
			fields.addAll(Arrays.asList(c.getDeclaredFields()));
		}
		String remark ="";
		// Reassigned for every field, so nothing carries over between iterations.
		Object val_old=null;
		Object val_new=null;
		for(Field lFiled:fields)
		{
			try
			{
					///获取java对象属性的值
				 lFiled.setAccessible(true);
				 val_old=lFiled.get(obj_old);
				 val_new=lFiled.get(obj_new);
				//类型转换
				String type=lFiled.getType().getName();
				//金额类型处理
				if("java.math.BigDecimal".equals(type))
				{
					// Amounts are compared as two-decimal text, e.g. 12.5 becomes "12.50"; a null
					// amount becomes "0.00", so null against zero counts as unchanged.
					DecimalFormat formatter1 = new DecimalFormat("0.00");
					BigDecimal a=new BigDecimal("0.00");
					if(val_old!=null)
					{
						BigDecimal val_old_big=new BigDecimal(String.valueOf(val_old));
						val_old=formatter1.format(val_old_big);
					}
					else 
					{
						val_old=formatter1.format(a);
					}
					
					if(val_new!=null)
					{
						BigDecimal val_new_big=new BigDecimal(String.valueOf(val_new));
						val_new=formatter1.format(val_new_big);
					}
					else 
					{
						val_new=formatter1.format(a);
					}
				}
				//日期类型处理
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// Dates are compared by day only, so a change in the time of day alone is not
				// logged.
				if("java.util.Date".equals(type))
				{
					if(val_old!=null)
					{
						val_old=sdf.format(val_old);
					}
					if(val_new!=null)
					{
						val_new=sdf.format(val_new);
					}
				}
				//两个数值不一致,进入if
				if(!(String.valueOf(val_old).equals(String.valueOf(val_new))))
				{
					//判断属性是否属于注解类型XmlElement
					Annotation annotation = lFiled.getAnnotation(XmlElement.class);  
					// A changed field without XmlElement is silently skipped; String.valueOf turns
					// null into "null", so two nulls compare equal above.
					if(annotation!=null)
					{
						XmlElement xmlElement=(XmlElement) annotation;
						// Null values are shown as an empty string in the log.
						String str_val_old="";
						String str_val_new="";
						//将对象类型转为字符型
						if(!("null".equals(String.valueOf(val_old))))
						{
							str_val_old=String.valueOf(val_old);
						}
						if(!("null".equals(String.valueOf(val_new))))
						{
							str_val_new=String.valueOf(val_new);
						}
						//判断属性是否属于注解类型XmlAttribute
						Annotation annotation1 = lFiled.getAnnotation(XmlAttribute.class);  
						//属于
						if(annotation1!=null)
						{
							// The attribute name is matched by substring in a fixed order:
							// departmentID (left as the raw id), ParamTypeID, customerID,
							// chanceID, then projectID and purveyCompanyID only for names without
							// FileID; the first match wins.
							XmlAttribute xmlAttribute=(XmlAttribute) annotation1;
							//类型初始化
							if("null".equals(val_old)|| null==val_old)
							{
								// A null id becomes "0" so the Long.valueOf lookups below have a
								// number; it stays "0" if no record matches.
								str_val_old="0";
							}
							if("null".equals(val_new)|| null==val_new)
							{
								str_val_new="0";
							}
							//判断属性对象的注解名称
							//部门id字段不做转换
							 if(xmlAttribute.name().indexOf("departmentID")>=0)
							{
								
							}
							else if(xmlAttribute.name().indexOf("ParamTypeID")>=0)
							{
								//参数id字段
								String typeId=xmlAttribute.name().split("-")[1];//“-”为分隔号
								//对参数值赋值处理(用于输出)
								SysParamValue s=new SysParamValue();
								// The parameter type id follows the first "-" in the attribute
								// name, e.g. "ParamTypeID-12" gives 12; the value id is resolved
								// for this enterprise and replaced by its display name only when
								// found. A non-numeric value throws NumberFormatException, which
								// is not among the caught exceptions and leaves the method.
								s=updateLog.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(Long.valueOf(typeId), Long.valueOf(str_val_old), enterpriseId);
								if(s!=null)
								{
									str_val_old=s.getParamValueName();
								}
								s=updateLog.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(Long.valueOf(typeId), Long.valueOf(str_val_new), enterpriseId);
								if(s!=null)
								{
									str_val_new=s.getParamValueName();
								}
							}
							//客户id字段
							else if(xmlAttribute.name().indexOf("customerID")>=0)
							{
								// Customer ids become customer names; an id with no matching
								// customer is logged as the raw id.
								Customer customer=updateLog.bcrmCustomerDao.selectById(Long.valueOf(str_val_old));
								if(customer!=null)
								{
									str_val_old=customer.getCustomerName();
								}
								customer=updateLog.bcrmCustomerDao.selectById(Long.valueOf(str_val_new));
								if(customer!=null)
								{
									str_val_new=customer.getCustomerName();
								}
							}
							//商机id字段
							else if(xmlAttribute.name().indexOf("chanceID")>=0)
							{
								// Sales chance ids become chance names, keeping the raw id when no
								// record is found.
								CustomerSalesChanceDto c=updateLog.customerSalesChanceDao.selectByPrimaryKey2(Long.valueOf(str_val_old));
								if(c!=null)
								{
									str_val_old=c.getChanceName();
								}
								c=updateLog.customerSalesChanceDao.selectByPrimaryKey2(Long.valueOf(str_val_new));
								if(c!=null)
								{
									str_val_new=c.getChanceName();
								}
							}
							//非附件字段
							else if(xmlAttribute.name().indexOf("FileID")<0)
							{
								//项目id字段
								if(xmlAttribute.name().indexOf("projectID")>=0)
								{
									// Project ids are resolved through selectByIdWY and replaced
									// by the project name when found.
									ProjectProjectInfo c=updateLog.projectProjectInfoDao.selectByIdWY(Long.valueOf(str_val_old));
									if(c!=null)
									{
										str_val_old=c.getProjectName();
									}
									c=updateLog.projectProjectInfoDao.selectByIdWY(Long.valueOf(str_val_new));
									if(c!=null)
									{
										str_val_new=c.getProjectName();
									}
								}
								//供应商id字段
								else if(xmlAttribute.name().indexOf("purveyCompanyID")>=0)
								{
									// Supplier ids become company names when a supplier is found.
									PurveyCompanyReturnDto c=updateLog.purveyCompanyDao.selectById(Long.valueOf(str_val_old));
									if(c!=null)
									{
										str_val_old=c.getCompanyName();
									}
									c=updateLog.purveyCompanyDao.selectById(Long.valueOf(str_val_new));
									if(c!=null)
									{
										str_val_new=c.getCompanyName();
									}
								}
							}
						}
						//日志生成
						if(("##default".equals(xmlElement.name())))
						{
							// Each entry reads "label修改前：old、修改后：new；" and entries are
							// concatenated. An XmlElement without an explicit name reports the
							// JAXB marker "##default", which then appears as the label.
							remark+= xmlElement.name()+"修改前："+str_val_old+"、修改后："+str_val_new+"；";
						}
						else
						{
							remark+=xmlElement.name()+"修改前："+str_val_old+"、修改后："+str_val_new+"；";
						}
					}
				}
			}
			catch (SecurityException e)
			{
				// A reflection error on one field is printed and the loop goes on, leaving that
				// field out of the remark.
				e.printStackTrace();
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
		}
		// Empty when no annotated field changed.
		return remark;
	}
	
	/**
	 * 
	 * Json对象传入obj生成修改记录
	 * @param obj_old
	 * @param orign
	 * @return remark
	 * @throws Exception 
	 */
	public static String UpdateLogJson(Object obj_old,JSONObject orign,Long enterpriseId) throws Exception{
		// obj_old must be non-null. Fields are looked up only on this class, not its superclasses,
		// so keys naming inherited fields are skipped.
		Class<? extends Object> clas_old=obj_old.getClass();
		StringBuilder remark = new StringBuilder();
		Object val_old=null;
		Object val_new=null;
		// Only submitted keys are compared; fields missing from the JSON are never logged.
		Set<String> oKeys = orign.keySet();
		Iterator<String> oIterator = oKeys.iterator();
		while (oIterator.hasNext()) {
			String Key=oIterator.next();
			val_new=orign.get(Key);
			System.out.println("Key:"+Key+"*-val_new:"+val_new);
			Field lFiled;
			try {
				try {
					lFiled = clas_old.getDeclaredField(Key);
				} catch (NoSuchFieldException e) {
					// When no exact match exists, the key's first letter is flipped once, e.g.
					// "CustomerName" is retried as "customerName"; a key that matches neither way
					// is skipped. The flipped key is the one used afterwards.
					try {
						//首字母大小写互换后再查找属性
						if(Character.isLowerCase(Key.charAt(0)))
						{
							
						     Key=Key.substring(0, 1).toUpperCase()+Key.substring(1);
						     
						}
						else {
							Key=Key.substring(0, 1).toLowerCase()+Key.substring(1);
						}
						lFiled=clas_old.getDeclaredField(Key);
					} catch (NoSuchFieldException e1) {
						
						continue;
					}
					
				} 
				 lFiled.setAccessible(true);
				 val_old=lFiled.get(obj_old);
				//类型转换
				String type=lFiled.getType().getName();
				//金额类型处理
				if("java.math.BigDecimal".equals(type))
				{
					DecimalFormat formatter1 = new DecimalFormat("0.00");
					BigDecimal a=new BigDecimal("0.00");
					if(val_old!=null)
					{
						BigDecimal val_old_big=new BigDecimal(String.valueOf(val_old));
						val_old=formatter1.format(val_old_big);
					}
					else 
					{
						val_old=formatter1.format(a);
					}
					
					// A blank submitted amount counts as 0.00, so blank against a null or zero old
					// amount is unchanged.
					if(val_new!=null&&StringUtil.isNotBlank(String.valueOf(val_new)))
					{
						System.out.println("BigDecimal: " + val_new);
						BigDecimal val_new_big=new BigDecimal(String.valueOf(val_new));
						val_new=formatter1.format(val_new_big);
					}
					else 
					{
						val_new=formatter1.format(a);
					}
				}
				//日期类型处理
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// Only the old date is formatted; the submitted value is used as given, so it must
				// already be yyyy-MM-dd text for an unchanged date to compare equal.
				if("java.util.Date".equals(type))
				{
					if(val_old!=null)
					{
						val_old=sdf.format(val_old)+"";
					}
					if(val_new!=null)
					{
						val_new=val_new+"";
					}
				}
				// Nulls and the literal "null" become "", so a missing value and a blank one
				// compare equal.
				if(val_old==null||"null".equals(val_old))
				{
					val_old="";
				}
				if(val_new==null||"null".equals(val_new))
				{
					val_new="";
				}
				//判断属性是否属于注解类型XmlElement
				Annotation annotation = lFiled.getAnnotation(XmlElement.class);  
				// xmlElement stays null for fields without the annotation. sysFile elements enter
				// the next block even when their values are equal, because their attachment lists
				// are compared separately.
				XmlElement xmlElement = null;
				if(annotation!=null)
				{
							xmlElement=(XmlElement) annotation;
				}
							
				//两个数值不一致或为附件字段,进入if
				if(!(String.valueOf(val_old).equals(String.valueOf(val_new))) || (xmlElement!=null && xmlElement.name().indexOf("sysFile")>=0))
				{
					System.out.println("UpdateLog------:"+Key+"--:"+val_old+"*----*"+val_new);
					if(annotation!=null)
					{
						String str_val_old="";
						String str_val_new="";
						//将对象类型转为字符型
						if(!("null".equals(String.valueOf(val_old))))
						{
							str_val_old=String.valueOf(val_old);
						}
						if(!("null".equals(String.valueOf(val_new))))
						{
							str_val_new=String.valueOf(val_new);
						}
						//判断属性是否属于注解类型XmlAttribute
						Annotation annotation1 = lFiled.getAnnotation(XmlAttribute.class);  
						//属于
						if(annotation1!=null)
						{
							XmlAttribute xmlAttribute=(XmlAttribute) annotation1;
							//类型初始化
							if("null".equals(val_old)|| null==val_old)
							{
								str_val_old="0";
							}
							if("null".equals(val_new)|| null==val_new)
							{
								str_val_new="0";
							}
							// The attribute name here names another field that holds
							// comma-separated file names; the old list is read from obj_old by
							// reflection and the new one from the JSON under the same key. E.g.
							// old "a,b" and new "b,c" give "附件：上传：c、删除：a；"; equal lists add
							// nothing. The generic comparison at the end still runs, so differing
							// values add a second entry.
							if (xmlElement.name().indexOf("sysFile") >= 0) {
									//附件字段:比较新旧附件名列表,记录上传和删除
									String nameField = xmlAttribute.name();
									Object oldNameFieldValue = ReflectUtil.getFieldValue(obj_old, nameField);
									String oldNames = oldNameFieldValue != null ? String.valueOf(oldNameFieldValue) : "";
									String newNames = orign.getString(nameField);
									List<String> oldNameList = StringUtil.str2List(oldNames, ",");
									List<String> newNameList = StringUtil.str2List(newNames, ",");
									StringBuilder newAdd = new StringBuilder();
									StringBuilder newDel = new StringBuilder();
									for (String s : newNameList) {
										if (!oldNameList.contains(s))
											newAdd.append(s).append(",");
									}
									for (String s : oldNameList) {
										if (!newNameList.contains(s))
											newDel.append(s).append(",");
									}
									if (newAdd.length() > 0)
										newAdd.deleteCharAt(newAdd.length() - 1).insert(0, "上传：");
									if (newDel.length() > 0)
										newDel.deleteCharAt(newDel.length() - 1).insert(0, "删除：");
									if (newAdd.length() > 0 && newDel.length() > 0)
										remark.append( "附件：").append(newAdd).append("、").append(newDel).append("；");
									else if (newAdd.length() > 0 && newDel.length() == 0) {
										remark.append( "附件：").append(newAdd).append("；");
									} else if (newAdd.length() == 0 && newDel.length() > 0) {
										remark.append("附件：").append(newDel).append("；");
									}
							} else if(xmlAttribute.name().indexOf("departmentID")>=0)
							{
								//部门id字段
								str_val_old=StringUtil.isNotBlank(str_val_old)?updateLog.systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentNamesById(Integer.valueOf(str_val_old)):str_val_old;
								str_val_new=updateLog.systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentNamesById(Integer.valueOf(str_val_new));
								
							}else if(xmlAttribute.name().indexOf("ParamTypeID")>=0)
							{
								String typeId=xmlAttribute.name().split("-")[1];//“-”为分隔号
								
								SysParamValue s=new SysParamValue();
								// "-1" means no selection and is shown empty, so "-1" against ""
								// ends up unchanged. Comma-separated ids such as "3,5" are
								// resolved one by one and their names concatenated with no
								// separator; only a comma after the first character selects the
								// list path.
								str_val_old=("-1".equals(str_val_old)?"":str_val_old);
								str_val_new=("-1".equals(str_val_new)?"":str_val_new);
								if(StringUtil.isNotBlank(str_val_old)){
									if(str_val_old.indexOf(",")>0){
										String[] strs=str_val_old.split(",");
										str_val_old="";
										for(String str:strs){
											SysParamValue t=updateLog.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(Long.valueOf(typeId), Long.valueOf(str), enterpriseId);
											if(t!=null)
											{
												str_val_old+=t.getParamValueName();
											}
										}
									}else{
										s=updateLog.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(Long.valueOf(typeId), Long.valueOf(str_val_old), enterpriseId);
										if(s!=null)
										{
											str_val_old=s.getParamValueName();
										}
									}
								}
								if(StringUtil.isNotBlank(str_val_new)){
									if(str_val_new.indexOf(",")>0){
										String[] strs=str_val_new.split(",");
										str_val_new="";
										for(String str:strs){
											SysParamValue t=updateLog.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(Long.valueOf(typeId), Long.valueOf(str), enterpriseId);
											if(t!=null)
											{
												str_val_new+=t.getParamValueName();
											}
										}
									}else{
										s=updateLog.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(Long.valueOf(typeId), Long.valueOf(str_val_new), enterpriseId);
										if(s!=null)
										{
											str_val_new=s.getParamValueName();
										}
									}
								}
								
							}else if(xmlAttribute.name().indexOf("AutoParam")>=0)
							{
								//自定义参数
								String paramStr=xmlAttribute.name().substring(10);
								// The attribute name minus its first ten characters is turned into
								// a value-to-label map; a value without a non-blank label is shown
								// raw.
								Map<String,String> paramMap=StringUtil.getAutoParam(paramStr);
								str_val_old=("-1".equals(str_val_old)?"":str_val_old);
								str_val_new=("-1".equals(str_val_new)?"":str_val_new);
								String os=paramMap.get(str_val_old);
								if(StringUtil.isNotBlank(os)){
									str_val_old=os;
								}
								String ns=paramMap.get(str_val_new);
								if(StringUtil.isNotBlank(ns)){
									str_val_new=ns;
								}
								
							}
							//客户id字段
							else if(xmlAttribute.name().indexOf("customerID")>=0)
							{
								// A blank old customer id skips the lookup; the new id is always
								// parsed and looked up.
								Customer customer=StringUtil.isNotBlank(str_val_old)?updateLog.bcrmCustomerDao.selectById(Long.valueOf(str_val_old)):null;
								if(customer!=null)
								{
									str_val_old=customer.getCustomerName();
								}
								customer=updateLog.bcrmCustomerDao.selectById(Long.valueOf(str_val_new));
								if(customer!=null)
								{
									str_val_new=customer.getCustomerName();
								}
							}
							//商机id字段
							else if(xmlAttribute.name().indexOf("chanceID")>=0)
							{
								CustomerSalesChanceDto c=updateLog.customerSalesChanceDao.selectByPrimaryKey2(Long.valueOf(str_val_old));
								if(c!=null)
								{
									str_val_old=c.getChanceName();
								}
								c=updateLog.customerSalesChanceDao.selectByPrimaryKey2(Long.valueOf(str_val_new));
								if(c!=null)
								{
									str_val_new=c.getChanceName();
								}
							}
							else if(xmlAttribute.name().indexOf("projectID")>=0)
							{
								//项目id字段
									ProjectProjectInfo c=updateLog.projectProjectInfoDao.selectByIdWY(Long.valueOf(str_val_old));
									if(c!=null)
									{
										str_val_old=c.getProjectName();
									}
									c=updateLog.projectProjectInfoDao.selectByIdWY(Long.valueOf(str_val_new));
									if(c!=null)
									{
										str_val_new=c.getProjectName();
									}
							}else if(xmlAttribute.name().indexOf("purveyCompanyID")>=0)
							{
									//供应商id字段
									PurveyCompanyReturnDto c=updateLog.purveyCompanyDao.selectById(Long.valueOf(str_val_old));
									if(c!=null)
									{
										str_val_old=c.getCompanyName();
									}
									c=updateLog.purveyCompanyDao.selectById(Long.valueOf(str_val_new));
									if(c!=null)
									{
										str_val_new=c.getCompanyName();
									}
							}
						}
						// Skips the entry when the resolved texts match, e.g. "-1" against "" for
						// a parameter field; this also ends the iteration.
						if(str_val_old.equals(str_val_new))
						{
							continue;
						}
						// Same entry format as UpdateLog, labelled with the XmlElement name.
						remark.append(xmlElement.name()+"修改前："+str_val_old+"、修改后："+str_val_new+"；");	
					}
					
					
						
					}
			} catch (SecurityException e) {
				// A reflection error is printed and the next key is processed.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
					
					
			}
		
		// Empty when nothing loggable changed.
		return remark.toString();
	
	
	}
}
