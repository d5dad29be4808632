package com.brirador.service.bcrm;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmContractInfo;
import com.brirador.entity.bcrm.BcrmContractInfoRecord;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AssertUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.ReflectUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
* 销售模块合同Service实现
* @Project bcrm
* @Package com.brirador.service.bcrm
*/
@Service
public class BcrmContractServiceImpl  implements BcrmContractInter {

	private static final Logger log = LoggerFactory.getLogger(BcrmContractServiceImpl.class);

	@Autowired
    private BcrmContractDao contractDao;
	
	@Autowired
	private SysParamServiceInter sysParamServiceInter;
	
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	
	@Autowired
	private BcrmCollectionPlanDao contractCollectionPlanDao;
	
	@Autowired
	private ContractUtil contractUtil;
	
	/**
	 * 方法描述： 验证
	 * @param contract
	 * @return Message
	 */
	private Message valid(BcrmContractInfoDto contract){
		
		AssertUtil.notNull(contract, "2001", "SalesContractInfo can not be null"); // 参数不能为空
		AssertUtil.notNull(contract.getContractName(), "2002", "contractName can not be null");// 合同名称不能为空
		// 合同开始日期不能大于结束日期
		if(null != contract.getStartDate() && null != contract.getEndDate()){
			if(contract.getStartDate().compareTo(contract.getEndDate())>0){
				throw new BusinessException("2002", "合同开始日期不能大于结束日期");
			}
		}
		
		
		// An empty Message means the contract is valid. Validation failures are returned as
		// errMessage, while missing fields and bad dates throw instead.
		Message msg = new Message();
		BcrmContractInfoDto dto = new BcrmContractInfoDto();
		
		//非自营合同只在同类合同中判断名称重复
		if(contract.getNoProprietary()!=null&&contract.getNoProprietary()==1){
			dto.setContractKind(contract.getContractKind());
		}
		
		// The contract's own id is excluded, so saving an existing contract does not count as a
		// duplicate of itself.
		dto.setExcludeContractId(contract.getId());
		dto.setWholeContractName(contract.getContractName());
		dto.setEnterpriseId(contract.getEnterpriseId());
		Long sameNameCount = contractDao.selectContractCountByPage(dto, null);
		SysParamValue param = sysParamServiceInter.getSysParamValueByTypeIdAndValueId(1020400305L, 0L, contract.getEnterpriseId());
		// Duplicate names are rejected when this parameter is absent or has the value 2. Any other
		// value allows the duplicate.
		if(sameNameCount > 0 && (param==null || "2".equalsIgnoreCase(param.getParamValue()))){
			msg.setErrMessage("合同名称不允许重复");
			return msg;
		}
		// Numbers are checked for uniqueness only when a number is given and the contract belongs
		// to no supplement, that is, when its id is null or not positive. The same dto is reused
		// with the name filter cleared.
		if(StringUtil.isNotBlank(contract.getContractNo()) && 0>= Optional.ofNullable(contract.getSupplementBelongId()).orElse(0L) ) {
			dto.setWholeContractName(null);
			dto.setWholeContractNo(contract.getContractNo());
			Long count = contractDao.selectContractCountByPage(dto, null);
			if(count > 0){
				msg.setErrMessage("合同编号不允许重复");
				return msg;
			}
		}
		//检查合同的组织节点配置是否正确
		if(485 == contract.getEnterpriseId()){
			SysDepartment dept = systemRemoteHandle.getSysDepartmentServiceInter().getDepartmentById(contract.getCompanyId());
			if(StringUtil.isBlank(dept.getThirdPartCode())){
				throw new BusinessException("-100", "请选择正确的组织节点！");	
			}
		}
		return msg;
	}
	
	/**
	 * 根据有效日期跟合同状态修改合同状态
	 * @param enterpriseId
	 */
	public void updateContractState(Long enterpriseId){
		contractDao.updateContractState(enterpriseId);
	}
	
	/**
	 * 修改合同状态为执行中，并更新已到期的合同状态
	 * @param enterpriseId
	 * @return void
	 */
	public void updateContractStateToInExecution(Long enterpriseId){
		// Contracts are first moved to "in execution", and then expired ones are updated.
		contractDao.updateContractStateToInExecution(enterpriseId);
		contractDao.updateContractStateToExpired(enterpriseId);
	}
	
	/**
	 * 根据选择时间类型生成需要查询的开始、结束日期
	 * @param date
	 * @param dateType
	 * @return
	 */
	private List<Date> getDates(Date date, Integer dateType){
		List<Date> dates = new ArrayList<Date>();
		// Case 3 gives a month, case 2 a quarter and case 0 a year, each as [start, next start).
		// Any other type gives an empty list, and a null type throws.
		switch(dateType.intValue()){
		case 3:
			dates.add(DateUtil.parseDate(DateUtil.formatDate(date, "yyyy-MM"), "yyyy-MM"));
			dates.add(DateUtil.addMonth(dates.get(0), 1));
			break;
		case 2:
			dates.add(DateUtil.getQuarterBeginByDate(date));
			dates.add(DateUtil.addMonth(dates.get(0), 3));
			break;
		case 0:
			dates.add(DateUtil.parseDate(DateUtil.formatDate(date, "yyyy"), "yyyy"));
			dates.add(DateUtil.addYear(dates.get(0), 1));
			break;
		default:
			return new ArrayList<Date>();
		}
		return dates;
	}
	
	/*---------------------------------------------------------*/
	/*               		 合同变更记录部分                     						 	   */
	/*---------------------------------------------------------*/
	
	/**
     * 更新合同计费金额
      * @Title: updateBillBalance
      * @param contractId 合同ID
      * @param cost 金额
      * @return: void
     */
    @Override
    public void updateBillBalance(Long contractId, BigDecimal cost) {
        BcrmContractInfo contract = this.contractDao.selectById(contractId);
        if (contract != null) {
            // A null balance is treated as zero before the amount is added.
            if (contract.getBillingBalance() == null) {
                contract.setBillingBalance(BigDecimal.valueOf(0L));
            }
            contract.setBillingBalance(contract.getBillingBalance().add(cost));
            // mainTableId is set to the contract's own id before the selective update.
            contract.setMainTableId(contract.getId());
            this.contractDao.updateSelective(contract);
        } 
    }

    /**
     * @Title: updateActualBalance
     * @Description: 更新实际金额
     * @param contractId 合同ID
     * @param cost 金额
     * @return: void
     */
    @Override
    public void updateActualBalance(Long contractId, BigDecimal cost) {
        BcrmContractInfo contract = this.contractDao.selectById(contractId);
        if (contract != null) {
            if (contract.getActualBalance() == null) {
                contract.setActualBalance(BigDecimal.valueOf(0L));
            }
            contract.setActualBalance(contract.getActualBalance().add(cost));
            contract.setMainTableId(contract.getId());
            this.contractDao.updateSelective(contract);
        } 
    }
	/**
	 * 获取合同更新信息的总数量
	 * @param id 合同ID
	 * @return
	 */
	public Long getContractInfoRecordCount(Long id) {
		return contractDao.countContractInfo(id);
	}

	/**
	 * 获取合同更新信息的列表
	 * @param id 合同ID
	 * @param pageInfo 分页信息
	 * @return
	 */
	public List<BcrmContractInfoRecord> getContractInfoRecordByPage(Long id,
			PageInfo pageInfo) {
		return contractDao.getContractInfoRecordByList(id, pageInfo);
	}

	/**
	 * 根据客户ID 获取历史合同
	 * @param id 客户ID
	 * @return
	 */
	public List<BcrmContractInfo> getContractInfoByCustomerId(Long id) {
		return contractDao.getContractInfoByCustomerId(id);
	}

	/**
	 * 添加合同操作记录
	 * @param record 记录信息
	 * @return
	 */
	public void addContractInfoRecord(BcrmContractInfoRecord record) {
		contractDao.insertRecord(record);
	}

	/**
	 * 更改合同签约方式
	 * @param contract 合同信息
	 * @return
	 */
	public void changeContractSignWay(BcrmContractInfoDto contract) {
		Long id = contract.getId();
		BcrmContractInfo result = contractDao.selectById(id);
		AssertUtil.isTrue(result!=null, "2010","传入合同ID异常" + id);
		
		Integer mode = contract.getContractMode();
		AssertUtil.isTrue(mode != null, "2011", "签约方式变更时签约字段不能为空");
	
		String signWayText = null;
		// Only the new-sign mode clears the parent contract. Any mode other than 0, 1 or 2 logs a
		// null change text.
		switch(mode.intValue()){
			//变更为新签：清空父合同id和父合同编号
			case 0 : 
				signWayText= "签约方式变为“新签”";
				contract.setPreContractId(0L);
				contract.setPreContractNo("");
			break;
			
			case 1 : signWayText= "签约方式变为“续签”,父合同-" + contract.getPreContractName();break;
			case 2 : signWayText= "签约方式变为“补签”,父合同-" + contract.getPreContractName();break;
		}
		contract.setMainTableId(contract.getId());
		contractDao.updateSelective(contract);
		
		Long userId = SessionUtil.getUserId();
		String userName = contractUtil.getCurrentUserName();
		BcrmContractInfoRecord record = new BcrmContractInfoRecord(id,signWayText,new Date(),userId.toString(),userName,result.getContractName(),"签约方式变更");
		contractDao.insertRecord(record);
	
	}
	
	/*---------------------------------------------------------*/
	/*               		 合同与补充协议关系选择					        								       */
	/*---------------------------------------------------------*/
	
	/**
	 * 选择补充协议
	 * @param frameContractId 主合同ID
	 * @param subContractId 附属合同ID，以逗号隔开
	 * @return
	 */
	public void chooseSubContract(Long frameContractId, String subContractId) {
		List<Long> subIds = StringUtil.getLongIds(subContractId);
		Long userId = SessionUtil.getUserId();
		String userName = contractUtil.getCurrentUserName();
		
		// One change record is written for each sub-contract before the link update is run once
		// for all of them.
		for(Long subId : subIds){
			StringBuilder sb = new StringBuilder();
			BcrmContractInfo t = contractDao.selectById(subId);
			BcrmContractInfo f = null;
			
			// A missing or non-positive frame id means the link is being cancelled, and it is
			// logged that way.
			if(frameContractId !=null && frameContractId>0){
				f = contractDao.selectById(frameContractId);
			}
			
			if(f ==null){
				sb.append(t.getContractName()).append("取消关联框架合同");
			}else{
				sb.append(t.getContractName()).append("关联框架合同").append("(").append(f.getContractName()).append(")");
			}
			
			BcrmContractInfoRecord record = new BcrmContractInfoRecord(subId,sb.toString(),new Date(),userId.toString(),userName,t.getContractName(),"关联框架合同");
			contractDao.insertRecord(record);
		}
		contractDao.chooseSubContract(frameContractId, subContractId);
	}
	
	/*---------------------------------------------------------*/
	/*               		 合同查询部分 			            							      */
	/*---------------------------------------------------------*/

	
	/**
	 * 根据合同编号、资源往来编码、合同名称联合查询合同信息
	 * @param params
	 * @param pageInfo
	 * @return void
	 */
	public void getContractDetailReport(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo){
		//机构名称查询处理 查询所有下级组织机构
		if(StringUtil.isNotBlank(params.getFatherDepartmentId())){
			List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), SessionUtil.getEnterpriseId());
			StringBuilder fatherIds = new StringBuilder(" ");
			for (String id : list) {
				// After the first id the builder ends with a quote, not a space, so the separator
				// is added from the second id onward.
				if(!fatherIds.toString().endsWith(" ")) {
					fatherIds.append(" , ");
				}
				// Each id is quoted before being joined, because the joined text is passed on as a
				// list of SQL literals. Quoting doubles single quotes and escapes backslashes, so
				// an id such as O'Neil becomes 'O''Neil'.
				fatherIds.append(" ").append(quoteSqlLiteral(id));
			}
			// The builder starts as a single space, so this test is false when the child list was
			// empty. The parent id then stands alone, as in " 'p1'". Otherwise it is appended
			// after a comma, as in "  'c1' ,  'c2' ,'p1'".
			if(StringUtil.isNotBlank(fatherIds.toString())){
				fatherIds.append(" ,").append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}else{
				fatherIds.append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}
			params.setFatherDepartmentId(fatherIds.toString());
		}
		
		pageInfo.setTotalCount(contractDao.selectContractDetailCount(params));
		pageInfo.setList(contractUtil.assemble(contractDao.selectContractDetail(params, pageInfo)));
	}
	
	/**
	 * 根据合同编号、资源往来编码、合同名称联合查询合同合同金额总计
	 * @return
	 */
	public BigDecimal getDetailReportSumContractFee(BcrmContractInfoDto params){
		//机构名称查询处理 查询所有下级组织机构
		if(StringUtil.isNotBlank(params.getFatherDepartmentId())){
			List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), SessionUtil.getEnterpriseId());
			StringBuilder fatherIds = new StringBuilder(" ");
			for (String id : list) {
				if(!fatherIds.toString().endsWith(" ")) {
					fatherIds.append(" , ");
				}
				fatherIds.append(" ").append(quoteSqlLiteral(id));
			}
			if(StringUtil.isNotBlank(fatherIds.toString())){
				fatherIds.append(" ,").append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}else{
				fatherIds.append(quoteSqlLiteral(params.getFatherDepartmentId()));
			}
			params.setFatherDepartmentId(fatherIds.toString());
		}
		return contractDao.selectSumContractFee(params);
	}
	
	/**
	 * 根据合同编号、资源往来编码、合同名称联合查询合同信息总合计行
	 * @return
	 */
	public Long getDetailReportAll(BcrmContractInfoDto params){
		return contractDao.selectContractDetailCount(params);
	}

	/*---------------------------------------------------------*/
	/*               		 合同销售合同汇总部分           							   */
	/*---------------------------------------------------------*/

		public void getSumSalesContractReport(BcrmContractInfoDto params, PageInfo<BcrmContractInfoDto> pageInfo,String businessType,String isExport){
			//机构名称查询处理 查询所有下级组织机构
			if(StringUtil.isNotBlank(params.getFatherDepartmentId())){
				List<String> list = contractCollectionPlanDao.selectByParentId(params.getFatherDepartmentId(), SessionUtil.getEnterpriseId());
				StringBuilder fatherIds = new StringBuilder(" ");
				for (String id : list) {
					if(!fatherIds.toString().endsWith(" ")) {
						fatherIds.append(" , ");
					}
					fatherIds.append(" ").append(quoteSqlLiteral(id));
				}
				if(StringUtil.isNotBlank(fatherIds.toString())){
					fatherIds.append(" ,").append(quoteSqlLiteral(params.getFatherDepartmentId()));
				}else{
					fatherIds.append(quoteSqlLiteral(params.getFatherDepartmentId()));
				}
				params.setFatherDepartmentId(fatherIds.toString());
			}
			if("0".equals(businessType)){
				List<BcrmContractInfoDto> list = contractUtil.assemble(contractDao.sumListByContractType(params, pageInfo));
				for (BcrmContractInfoDto temp : list) {
					if(StringUtil.isNotBlank(temp.getCompanyId())){
						SysDepartment dep = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(temp.getCompanyId(), temp.getEnterpriseId());
						if(dep!=null){
							temp.setCompanyName(dep.getDepartmentName());
						}
					}
					
				}
				pageInfo.setTotalCount(Long.valueOf(list.size()));
				// The full list is paged in memory, ten rows per page, except when isExport is not
				// 0. The total is the size of the whole list.
				int normalPageSize =10;
				if(list.size()!=0&&"0".equals(isExport)){
					if(pageInfo.getPageNum().intValue()*normalPageSize<=list.size()){
						pageInfo.setList(list.subList((pageInfo.getPageNum().intValue()-1)*normalPageSize,pageInfo.getPageNum().intValue()*normalPageSize));
					}else{
						pageInfo.setList(list.subList((pageInfo.getPageNum().intValue()-1)*normalPageSize,list.size()));
					}
					
				}else{
					pageInfo.setList(list);
				}
			}else{
				List<BcrmContractInfoDto> list = contractUtil.assemble(contractDao.sumListByContractStatus(params, pageInfo));
				for (BcrmContractInfoDto temp : list) {
					if(StringUtil.isNotBlank(temp.getCompanyId())){
						SysDepartment dep = systemRemoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(temp.getCompanyId(), temp.getEnterpriseId());
						if(dep!=null){
							temp.setCompanyName(dep.getDepartmentName());
						}
					}
					
				}
				pageInfo.setTotalCount(Long.valueOf(list.size()));
				String none = "0";
				Integer normalPageSize =10;
				if (list.size() != 0 && none.equals(isExport)) {
					if (pageInfo.getPageNum() * normalPageSize <= list.size()) {
						pageInfo.setList(list.subList((pageInfo.getPageNum() - 1) * normalPageSize, pageInfo.getPageNum() * normalPageSize));
					} else {
						pageInfo.setList(list.subList((pageInfo.getPageNum() - 1) * normalPageSize, list.size()));
					}

				} else {
					pageInfo.setList(list);
				}
			}
					
		}

	/**
	 * This builds the contract name from the parameter rules registered under the record's
	 * contractNameRule, then adds a unique four-digit sequence.
	 */
	private	void setContractNameByRule(BcrmContractInfoDto record) {
		StringBuilder contractName = new StringBuilder();
		List<SysParamValue> paramValues = sysParamServiceInter.getParamByFatherTypeIdAndFatherValueId(2023062802L
				, Long.valueOf(record.getContractNameRule()), record.getEnterpriseId());
		// When no naming rule is configured, the contract name is left unchanged.
		if(CollectionUtils.isEmpty(paramValues)){
			return;
		}
		// Each rule segment that resolves to a non-blank value is appended with a trailing
		// underscore. The number suffix then follows the last underscore.
		for(SysParamValue paramValue : paramValues){
			JSONObject rule = JSONObject.parseObject(paramValue.getParamValue());
			String param = resolveContractNameParam(record, rule);
			if(StringUtil.isNotBlank(param)){
				contractName.append(param).append("_");
			}



		}


			//获取前一个编号
			String contractNameLast = contractDao.selectLastAutoCreateContractNameByType(record.getContractType(), record.getEnterpriseId(), "yyyy-MM-dd");
			// The suffix is the last four characters of the latest generated name. For example, a
			// name ending in 0041 gives count 42. A non-numeric tail leaves count at 0, which then
			// becomes 1.
			String countLast = "" ;//可能是新的一天，清空countLast
			int count = 0;
			if(StringUtil.isNotBlank(contractNameLast) && contractNameLast.length()>4) {//检查有没有，有就加1
				countLast = contractNameLast.substring(contractNameLast.length()-4, contractNameLast.length());
				try {
					count = Integer.parseInt(countLast)+1; //加1
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			if (count == 0) {
				count = 1;
			}
			Integer isExist;
			// This keeps stepping past suffixes that are already taken for the same prefix and
			// enterprise. The loop stops at the first free four-digit number.
			do {
				String countCode = Integer.toString(count);
				// The number is left-padded to four digits, so 7 becomes 0007. A count above 9999
				// keeps all of its digits.
				countCode = StringUtil.strAddLeftZero(countCode, 4);
				isExist = contractDao.selectCountByContractName(contractName +countCode, record.getEnterpriseId());  //判断是否存在相同编号
				if (isExist > 0) {
					count++;
				}
			} while (isExist > 0);

			String countCode = Integer.toString(count);
			countCode = StringUtil.strAddLeftZero(countCode, 4);
			contractName.append(countCode);
			log.info(">> auto generate contractName : " + contractName);

			record.setContractName(contractName.toString());
		}

	/**
	 * 将值转为SQL字符串字面量（转义反斜杠与单引号并加引号）
	 * @param value
	 * @return
	 */
	private static String quoteSqlLiteral(String value) {
		String text = value == null ? "" : value;
		// Null becomes ''. Backslashes are doubled first, so the later quote doubling is not
		// itself escaped.
		return "'" + text.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	/**
	 * This resolves one naming-rule segment from a JSON rule holding column, type, formatter and
	 * length. It returns null when the column is blank or the value cannot be formatted.
	 */
	private String resolveContractNameParam(BcrmContractInfoDto record, JSONObject json) {
		//处理属性参数
		String column = json.getString("column");
		if(StringUtil.isBlank(column)){
			return null;
		}
		String type = json.getString("type");
		// When the rule has no type, the value is treated as a string.
		if(StringUtil.isBlank(type)) {
			type = String.class.getSimpleName();
		}
		String formatter = json.getString("formatter");
		Object value;
		try {
			value = ReflectUtil.getFieldValue(record, column);
		} catch (Exception e) {
			value = null;
		}
		//如果当前类中没有，则检查父类
		if(value == null){
			try {
				value = ReflectUtil.getParentFieldValue(record, column);
			} catch (Exception e) {
				log.error("该字段不存在于BcrmContractInfoDto及其父类中");
			}
		}

		String result = null;
		if(String.class.getSimpleName().equalsIgnoreCase(type)){//字符串类型
			//进行字符串转换
			String stringValue = (String) value;
			// SHOUPIN takes the pinyin first letters and QUANPIN takes the full pinyin. Any other
			// formatter, or none, leaves the value as it is.
			switch(formatter == null ? "" : formatter.toUpperCase()){
				case "SHOUPIN":
					result = StringUtil.getPinYinFirstLetter(stringValue);
					break;
				case "QUANPIN":
					result = StringUtil.getPinYin(stringValue);
					break;
				default:
					result = stringValue;
					break;
			}
		}else if(Date.class.getSimpleName().equalsIgnoreCase(type)){//如果是日期类型
			Date dateValue = (Date) value;
			try {
				// If the configured date pattern throws, the value falls back to yyyyMMdd.
				result = DateUtil.formatDate(dateValue,formatter);
			} catch (Exception e) {
				result = DateUtil.formatDate(dateValue, "yyyyMMdd");//如果日期格式有问题，则转成统一格式
			}
		}else if(Integer.class.getSimpleName().equalsIgnoreCase(type)){
			result = value == null ? null : String.valueOf(value);
		}
		String length = json.getString("length");
		if(StringUtil.isNotBlank(length)){
			Integer len ;
			try {
				len = Integer.parseInt(length);
			} catch (Exception e) {
				len = null;
			}
			if(len != null && StringUtil.isNotBlank(result)){
				// A valid length only truncates, so "ABCDEF" with length 3 gives "ABC". A shorter
				// result is never padded, and a non-numeric length is ignored.
				if (len < result.length()) {
					result = result.substring(0, len);
				}

			}
		}
		return result;
	}
}
