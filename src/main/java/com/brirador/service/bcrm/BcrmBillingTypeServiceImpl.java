/*
 * Manages billing types. It creates and updates them through the custom-column setup of the
 * bcrm_billingtype table, imports batches keyed by billing number and deletes by id with a date
 * and user stamp. It also checks that billing number and pay service are unique, and reads types
 * singly or page by page with type and user names filled in. Create, update and delete stamp the
 * current date cut to midnight together with the session user id. Name lookups go to system
 * parameter lists and to the user service through SystemRemoteHandle.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmBillingTypeServiceInter;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.core.util.TemporaryTableUtil;
import com.brirador.dao.bcrm.BcrmBillingTypeDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmBillingType;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.AutoColumnUtil;
import com.brirador.util.SessionUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmBillingTypeServiceImpl implements BcrmBillingTypeServiceInter 
{
	@Autowired
	public BcrmBillingTypeDao billingTypeDao;
	@Autowired
	public SystemRemoteHandle systemRemoteHandle;
	@Autowired
	public TemporaryTableUtil temporaryTableUtil;
	@Autowired
	private SysAutoColInter systemAutoColInter;
	 
	@Override
	public void addBillingType(BcrmBillingType billingType, RequestContent requestContent) 
	{
		// The custom columns configured for this enterprise and the request's FunctionID decide
		// which fields AutoColumnUtil writes with the named insert statement.
		List<Map<String, String>> columns = systemAutoColInter.getAddOrEditAutoCol(SessionUtil.getEnterpriseId(), requestContent.getStringData("FunctionID"), "bcrm_billingtype");
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		 Date date = new Date();
		 ParsePosition pos = new ParsePosition(0);
		 // Formatting and then parsing with yyyy-MM-dd drops the time of day: 14:35 on a given day
		 // becomes 00:00 of that day in the default time zone.
		 Date CreateDateTime = sdf.parse(sdf.format(date), pos);	
		 
		 billingType.setCreateDateTime(CreateDateTime);
		 billingType.setCreateUserId(SessionUtil.getUserId());
		 AutoColumnUtil.insertOrUpdateExe(billingType, columns, requestContent, "com.brirador.dao.bcrm.BcrmBillingTypeDao.insert");
		
	}

	@Override
	public void addBillingType_batch(List<BcrmBillingType> billingTypeList, Long enterpriseId) 
	{
		for(BcrmBillingType billingType:billingTypeList)
		{
			//编号唯一
			List<BcrmBillingType> typeList = this.billingTypeDao.selectByBillingNum(billingType.getBillingNum(),enterpriseId);
			billingType.setEnterpriseId(enterpriseId);
			// A row with the same billing number in this enterprise is updated by number and takes
			// the id of the first match; otherwise a new row is inserted. The enterpriseId is set
			// on the item before either write.
			if(typeList.size()>0)
			{
				billingType.setId(typeList.get(0).getId());
				this.billingTypeDao.updateByNum(billingType);
			}
			else
			{
				 this.billingTypeDao.insert(billingType);
			}
		}
		
	}
	
	@Override
	public void deleteBillingType(Long id) 
	{
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		 Date date = new Date();
		 ParsePosition pos = new ParsePosition(0);
		 // Same midnight cut as in addBillingType; the DAO receives this date and the session user
		 // id together with the id.
		 Date delDateTime = sdf.parse(sdf.format(date), pos);		 
		 Long delUserId = SessionUtil.getUserId();
		 
		billingTypeDao.deleteById(id,delDateTime,delUserId);
		
	}

	@Override
	public void deleteBillingTypeByIds(List<Long> ids) 
	{
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		 Date date = new Date();
		 ParsePosition pos = new ParsePosition(0);
		 Date delDateTime = sdf.parse(sdf.format(date), pos);		 
		 Long delUserId = SessionUtil.getUserId();
		// The whole id list shares one deletion date and user id.
		billingTypeDao.deleteByIds(ids,delDateTime,delUserId);
		
	}

	@Override
	public Message selectByBillingNumOrPayService(BcrmBillingType billingType) 
	{
		Message msg = new Message();
		// A null input returns a Message without an error.
		if(billingType==null)return msg;
		
		List<BcrmBillingType> billingTypeList = billingTypeDao.selectByBillingNum(billingType.getBillingNum(),billingType.getEnterpriseId());
		for(BcrmBillingType temp:billingTypeList)
		{
			// A match counts as a conflict only when it is another row. A new type with a null id
			// conflicts with any match, because Long.equals(null) is false. The number check runs
			// first and returns on the first conflict, so the pay-service check runs only when the
			// number is free.
			if(temp.getBillingNum().equalsIgnoreCase(billingType.getBillingNum())&&!temp.getId().equals(billingType.getId()))
			{
				msg.setErrMessage("编号已存在");
				return msg;
			}
		}
		
		List<BcrmBillingType> payServiceList = billingTypeDao.selectByPayService(billingType.getPayService(),billingType.getEnterpriseId());
		for(BcrmBillingType temp:payServiceList)
		{
			if(temp.getPayService().equalsIgnoreCase(billingType.getPayService())&&!temp.getId().equals(billingType.getId()))
			{
				msg.setErrMessage("收费项目已存在");
				return msg;
			}
		}
		// An empty Message means neither the number nor the pay service is used by another row.
		return msg;
	}

	@Override
	public void updateBillingType(BcrmBillingType billingType, JSONObject orign, RequestContent requestContent) 
	{
		//自定义列
	    List<Map<String, String>> columns = systemAutoColInter.getAddOrEditAutoCol(SessionUtil.getEnterpriseId(),requestContent.getStringData("FunctionID"), "bcrm_billingtype");
		
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		 Date date = new Date();
		 ParsePosition pos = new ParsePosition(0);
		 Date UpdateDateTime = sdf.parse(sdf.format(date), pos);		 
		 
		 billingType.setUpdateDateTime(UpdateDateTime);
		 billingType.setUpdateUserId(SessionUtil.getUserId());
		 // Updates go through the same column-driven path as creation, but with the update
		 // statement and the update audit fields.
		 AutoColumnUtil.insertOrUpdateExe(billingType, columns, requestContent, "com.brirador.dao.bcrm.BcrmBillingTypeDao.update");
			 
		
	}

	@Override
	public PageInfo<BcrmBillingType> getBillingTypeByPage(BcrmBillingType billingType,PageInfo<BcrmBillingType> info, List<SysAutoColColumnDto> queryDtos) 
	{
		info.setTotalCount(billingTypeDao.selectByPageCount(billingType, queryDtos));
		// The page list is enriched in place by initParam before it is stored; the count query and
		// the page query share the same filter and column conditions.
		info.setList(this.initParam(billingTypeDao.selectByPage(billingType, info, queryDtos)));
		return info;
	}

	private List<BcrmBillingType> initParam(List<BcrmBillingType> list)
	{
		Long enterpriseId = 0L;
		if (list != null && list.size() > 0)
		{
			// Type names for every row come from the parameter list of the first row's enterprise,
			// fetched once per page.
			enterpriseId = list.get(0).getEnterpriseId();
			//计费类型
			List<SysParamValue> typeList = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(10204001L, enterpriseId);
			
			for(int i=0;i<list.size();i++)
			{	
				if(list.get(i).getType()!=null&&!("").equals(list.get(i).getType()))
				{
					// Blank types are skipped; a type with no matching parameter value gets a null
					// name.
					list.get(i).setTypeName(this.getParamValueName(typeList, list.get(i).getType()));
				}
				
				//创建人、修改人名称
				if(list.get(i).getCreateUserId()!=null&&!("").equals(list.get(i).getCreateUserId()))
				{
					// Creator and updater names are fetched row by row, one user service call
					// each, and a user that is not found leaves the name unset.
					SysUser sysUser = this.systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(list.get(i).getCreateUserId());
					if (sysUser != null)
					{
						list.get(i).setCreateUserName(sysUser.getUserName());
					}
				}
				
				if(list.get(i).getUpdateUserId()!=null&&!("").equals(list.get(i).getUpdateUserId()))
				{
					SysUser sysUser = this.systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(list.get(i).getUpdateUserId());
					if (sysUser != null)
					{
						list.get(i).setUpdateUserName(sysUser.getUserName());
					}
				}
				
			}
		}
		return list;
	}
	
	/**
	 * Returns the name of the first value equal to valueId, ignoring case, or null when none
	 * matches; valueId must not be null, and the callers here check that first.
	 */
	public String getParamValueName(List<SysParamValue> params, String valueId) {
		for (SysParamValue param : params) {
			if (valueId.equalsIgnoreCase(param.getParamValue())) {
				return param.getParamValueName();
			}
		}
		return null;
	}

	@Override
	public BcrmBillingType getBillingTypeById(Long id) 
	{
		// Unlike the page path, a single type also gets its billing rate name, looked up in a
		// second parameter list of its own enterprise.
		BcrmBillingType billingType =	this.billingTypeDao.selectById(id);
		if(null!=billingType){
			//计费类型
			List<SysParamValue> typeList = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(10204001L, billingType.getEnterpriseId());
			//计费单位
			List<SysParamValue> billingRateList = this.systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(10204002L, billingType.getEnterpriseId());
			//计费类型名称
			if(billingType.getType()!=null&&!("").equals(billingType.getType()))
			{
				billingType.setTypeName(this.getParamValueName(typeList, billingType.getType()));
			}
			//计费单位名称
			if(billingType.getBillingRate()!=null&&!("").equals(billingType.getBillingRate()))
			{
				billingType.setBillingRateName(this.getParamValueName(billingRateList, billingType.getBillingRate()));
			}
			
			if(billingType.getCreateUserId()!=null&&!("").equals(billingType.getCreateUserId()))
			{
				SysUser sysUser = this.systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(billingType.getCreateUserId());
				if (sysUser != null)
				{
					billingType.setCreateUserName(sysUser.getUserName());
				}
			}
			if(billingType.getUpdateUserId()!=null&&!("").equals(billingType.getUpdateUserId()))
			{
				SysUser sysUser = this.systemRemoteHandle.getSysUserServiceInter().getSysUserDtoByUserId(billingType.getUpdateUserId());
				if (sysUser != null)
				{
					billingType.setUpdateUserName(sysUser.getUserName());
				}
			}
		}
		return	billingType;
	}

}
