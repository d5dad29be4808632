/*
 * Writes sales operation log rows and reads operation log lists. Both addBcrmSalesLog overloads
 * build a BcrmSalesLog from the operation type, target id and operator. They append the operator
 * name to the summary, store obj as fastjson JSON when it is non-null, and stamp the current time.
 * One overload takes the operator from the session; the other takes an explicit user id. Each
 * count method reruns its paged query as page 1 with size Integer.MAX_VALUE and returns the list
 * size.
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSON;
import com.brirador.api.bcrm.BcrmSalesLogInter;
import com.brirador.dao.bcrm.BcrmSalesLogDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BCRMOperationLog;
import com.brirador.entity.bcrm.BcrmSalesLog;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmSalesLogServiceImpl implements BcrmSalesLogInter {
	
	@Autowired
	private SystemRemoteHandle remoteHandle;
	
	@Autowired 
	private BcrmSalesLogDao salesLogDao;

	@Override
	public void addBcrmSalesLog(Integer opType,Long opId,String summary,Object obj)
	{
		//获取当前登录人信息：
		Long localUserId = SessionUtil.getUserId();
		// The name stays blank when there is no session user or the id is 0 or less, so the
		// summary then ends in "【】".
		String localUserName = "";
		if(localUserId !=null && localUserId > 0){
			localUserName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
		}
		BcrmSalesLog log = new BcrmSalesLog();
		log.setOperateType(opType);//设置操作类型
		log.setOperateId(opId);//操作对象
		// For example, summary "新增" by a user named N becomes "新增，操作员【N】".
		log.setSummary(summary+"，操作员【"+localUserName+"】");
		if(obj != null){
			log.setJsonData(JSON.toJSONString(obj));//将obj信息转化为json字符串
		}
		log.setOperatorUserId(localUserId);
		log.setOperatorUserName(localUserName);
		log.setOperatorDateTime(new Date());
		this.salesLogDao.insert(log);
	}

	/* (non-Javadoc)
	 * @see com.brirador.api.bcrm.BcrmSalesLogInter#addBcrmSalesLog(java.lang.Long, java.lang.Integer, java.lang.Long, java.lang.String, java.lang.Object)
	 */
	@Override
	public void addBcrmSalesLog(Long userId,Integer opType, Long opId, String summary,
			Object obj) 
	{
		//获取指定操作人姓名：
		String localUserName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		// This overload looks up the name for the given id without checking it for null or zero.
		BcrmSalesLog log = new BcrmSalesLog();
		log.setOperateType(opType);//设置操作类型
		log.setOperateId(opId);//操作对象
		log.setSummary(summary+"，操作员【"+localUserName+"】");
		if(obj != null){
			log.setJsonData(JSON.toJSONString(obj));//将obj信息转化为json字符串
		}
		log.setOperatorUserId(userId);
		log.setOperatorUserName(localUserName);
		log.setOperatorDateTime(new Date());
		this.salesLogDao.insert(log);
		
	}

	public Long getSystemLogCount(BCRMOperationLog log, PageInfo pageInfo) {
		// The caller's pageInfo is changed in place, so its page number and size no longer hold
		// their earlier values afterwards.
		pageInfo.setPageNum(1L);
		pageInfo.setPageSize((long) Integer.MAX_VALUE);
		List<BCRMOperationLog> temp = getSystemLogByPage(log, pageInfo);
		// The count is the number of rows the widened query returned.
		return (long)temp.size();
	}

	public List<BCRMOperationLog> getSystemLogByPage(BCRMOperationLog log, PageInfo pageInfo) {
		return salesLogDao.getSystemLogByPage(log, pageInfo);
	}

	public List<BCRMOperationLog> getSystemLogByIdAndPage(BCRMOperationLog log,
			PageInfo pageInfo) {
		return salesLogDao.getSystemLogByIdAndPage(log, pageInfo);
	}

	public Long getSystemLogByIdAndPageCount(BCRMOperationLog log,
			PageInfo pageInfo) {
		// Same widening as getSystemLogCount, applied to the id-filtered query.
		pageInfo.setPageNum(1L);
		pageInfo.setPageSize((long) Integer.MAX_VALUE);
		List<BCRMOperationLog> temp = getSystemLogByIdAndPage(log, pageInfo);
		return (long)temp.size();
	}

	/* (non-Javadoc)
	 * @see com.brirador.api.bcrm.BcrmSalesLogInter#instertLog(com.brirador.entity.bcrm.BCRMOperationLog)
	 */
	@Override
	public void instertLog(BCRMOperationLog lr) {
		salesLogDao.instertLog(lr);

	}

}
