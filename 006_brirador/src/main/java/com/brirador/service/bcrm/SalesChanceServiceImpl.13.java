package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.BcrmChanceOpportunityExcelImport;
import com.brirador.entity.bcrm.BcrmChargeCalcError;
import com.brirador.entity.sys.SysArea;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.rmi.SystemRemoteHandle;
import java.util.Arrays;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter {
	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	/**
	 * 判断导入
	 * @param bcrmChargeCalcError 错误日志
	 * @param excelImport  excel对象
	 * @param valueName  需要过滤的值
	 * @param str 标题字段
	 */
	public void getCalcErrorText(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, String str) {
		// Only the chance-name column is checked against existing records. A name that already
		// exists is reported; a new name leaves the error content unchanged.
		if ("商机名称".equals(str)) {
			if ("".equals(valueName)) {
				bcrmChargeCalcError.setContent("记录：" + str + "不能为空");
			} else {
				CustomerSalesChanceDto customerSalesChance = customerSalesChanceDao.selectChanceByName(valueName);
				if(customerSalesChance != null) {
					bcrmChargeCalcError.setContent("记录：[" + str + ":" + valueName + "]已存在");
				}

			}
		} else {
			if ("".equals(valueName)) {
				// The message names the row by its chance name, so it reads correctly only when
				// that column has already been filled.
				bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + "不能为空");
			}
		}
	}

	/**
	 * 判断导入
	 * @param bcrmChargeCalcError 错误日志
	 * @param excelImport    excel对象
	 * @param valueName  需要过滤的值
	 * @param valueId 需要过滤的id
	 * @param str 标题字段
	 */
	public void getCalcError(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, Long valueId, String str) {
		// Only an exact empty string counts as blank. A null or whitespace-only cell is still
		// looked up and ends up reported as not found.
		if ("".equals(valueName)) {
			bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + "]内容为空");
		} else {
			// These four columns get a separate branch, but the lookup they make is the same as in
			// the else branch. Only the field that receives the value differs.
			if ("成交概率".equals(str) || "管理类型".equals(str) || "合作性质".equals(str) || "商机渠道".equals(str)) {
				List<SysParamValue> sysParamValues = systemRemoteHandle.getSysParamServiceInter().selectByTypeIdAndValueName(valueId, valueName, bcrmChargeCalcError.getEnterpriseId());
				if(sysParamValues != null && !sysParamValues.isEmpty()) {
					if ("成交概率".equals(str)) {
						// Only the first returned parameter is used when several share the name.
						excelImport.setChancePercent(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("管理类型".equals(str)) {
						excelImport.setManageType(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("合作性质".equals(str)){
						excelImport.setBusinessModel(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("商机渠道".equals(str)){
						excelImport.setChanceSource(String.valueOf(sysParamValues.get(0).getParamValue()));
					}
				} else {
					bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + ":" + valueName + "]在系统中不存在（参数" + valueId + "）");
				}
			} else {
				List<SysParamValue> sysParamValues = systemRemoteHandle.getSysParamServiceInter().selectByTypeIdAndValueName(valueId, valueName, bcrmChargeCalcError.getEnterpriseId());
				if(sysParamValues != null && !sysParamValues.isEmpty()) {
					if ("项目等级".equals(str)) {
						excelImport.setGrade(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("招标方式".equals(str)){
						excelImport.setTenderMethod(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("项目业态".equals(str)){
						excelImport.setBusinessFormat(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("接管性质".equals(str)){
						excelImport.setTakeNature(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("客户分类".equals(str)) {
						excelImport.setCustomerType(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("所属阶段".equals(str)){
						excelImport.setSalesStatus(String.valueOf(sysParamValues.get(0).getParamValue()));
					} else if ("商机状态".equals(str)){
						excelImport.setChanceStatus(String.valueOf(sysParamValues.get(0).getParamValue()));
					}
				} else {
					bcrmChargeCalcError.setContent("记录：[" + "商机名称" + ":" + excelImport.getChanceName() + "]的[" + str + ":" + valueName + "]在系统中不存在（参数" + valueId + "）");
				}
			}
		}
	}

	/**
	 * 判断多选时候的参数值是否存在
	 * @param bcrmChargeCalcError 错误日志
	 * @param excelImport   excel对象
	 * @param valueName  需要过滤的值
	 * @param valueId 需要过滤的id
	 * @param str 标题字段
	 * @return 匹配到的参数值，多个以逗号分隔；没有匹配时为空串
	 */
	public String getParamvalueMore(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, Long valueId, String str) {
		// The full parameter list for the type is fetched once and matched in memory. A
		// multi-value cell therefore costs one remote call, not one call per item.
		List<SysParamValue> sysParamValueByTypeId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(valueId, bcrmChargeCalcError.getEnterpriseId());
		String paramValueNameAll = "";
		if (valueName != null) {
			//用穷举法来比较
			if (valueName.contains(",")) {
				// Items are split on ASCII commas only and are not trimmed, so "A, B" looks up "
				// B" and that item finds no match. Unmatched items are dropped with no error, so
				// "A,X" returns only A's value.
				List<String> contentsList13 = Arrays.asList(valueName.split(","));

				int content13Num = 0;
				//开始比对
				for (String contentOne : contentsList13) {
					// Every matching parameter is appended, not just the first. An item matching
					// two parameters adds two values, and a repeated item adds its value again, so
					// duplicates in the cell carry through.
					for (SysParamValue sysParamValue : sysParamValueByTypeId) {
						if (contentOne.equalsIgnoreCase(sysParamValue.getParamValueName())) {
							// The empty string marks that nothing has been collected yet, so the
							// first value gets no leading comma. For matches 3 then 7 the result
							// is "3,7".
							if ("".equals(paramValueNameAll)) {
								paramValueNameAll = String.valueOf(sysParamValue.getParamValue());
							} else {
								paramValueNameAll = paramValueNameAll + ','+ sysParamValue.getParamValue();
							}
						}
					}
				}
			} else {
				//单个值时取第一个匹配的参数值
				for (SysParamValue sysParamValue : sysParamValueByTypeId) {
					// A single value takes the first case-insensitive match and stops there,
					// unlike the multi-value branch, which collects them all.
					if (valueName.equalsIgnoreCase(sysParamValue.getParamValueName())) {
						paramValueNameAll = String.valueOf(sysParamValue.getParamValue());
						break;
					}
				}
			}
		}

		// An empty string is returned for a null cell and when nothing matches. Callers must treat
		// "" as not found, because no error text is written here.
		return paramValueNameAll;
	}
	/**
	 * 判断城市是否存在
	 * @param bcrmChargeCalcError
	 * @param excelImport
	 * @param str
	 * @param areaCodeFather
	 * @param valueName
	 * @return 返回的城市id值。  如果没有就是错误数据。
	 */
	public String getArea(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String str, String areaCodeFather, String valueName) {
		// Lookup is by area name under the parent code, so the same name under different parents
		// resolves separately. "" means not found.
		SysArea sysArea = systemRemoteHandle.getSysAreaServiceInter().selectSystemAreaByAreaNameAndParentAreaCode(str,areaCodeFather);
		if(sysArea != null) {
			String areaCode = sysArea.getAreaCode();
			return areaCode;
		} else {
			return "";
		}
	}
	/**
	 * 判断用户名称是否存在
	 * @param bcrmChargeCalcError
	 * @param excelImport
	 * @param valueName // 用户名称
	 * @param str
	 * @return 返回的用户id值。  如果没有就是错误数据。
	 */
	public String getUser(BcrmChargeCalcError bcrmChargeCalcError, BcrmChanceOpportunityExcelImport excelImport, String valueName, String str) {
		SysUser user = new SysUser();
		user.setUserName(valueName);
		// A user name can match several users. The first one returned is taken.
		List<SysUser> systemUsersByUserName = systemRemoteHandle.getSysUserServiceInter().getSystemUsersByUserName(user);
		if(systemUsersByUserName != null && !systemUsersByUserName.isEmpty()) {
			String userId = String.valueOf(systemUsersByUserName.get(0).getUserId());
			return userId;
		} else {
			return "";
		}
	}
}
