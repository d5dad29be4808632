/*
 * Lists, creates and reviews patrol records for resource points. A paged query first expands a
 * category filter into a quoted id list, and the rows are then given status labels by assemable.
 * Review actions (approve, unapprove, reject) stamp the current user on one shared DTO and apply
 * it either to its own id or to each id in an ids string.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmResourcesPatrolServiceInter;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmResourcesCategoryDao;
import com.brirador.dao.bcrm.BcrmResourcesPatrolDao;
import com.brirador.dto.bcrm.BcrmResourcesPatrolDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesPatrol;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmResourcesPatrolServiceImpl implements BcrmResourcesPatrolServiceInter{
	@Autowired
	BcrmResourcesPatrolDao BcrmResourcesPatrolDao;
	@Autowired
	SystemRemoteHandle remoteHandle;
	@Autowired
	BcrmResourcesCategoryDao bcrmResourcesCategoryDao;
	@Autowired
	BcrmCollectionPlanDao contractCollectionPlanDao;
	
	
	/**
	 * 查询点位巡检
	 */
	@Override
	public PageInfo<BcrmResourcesPatrolDto> getResourcesPatrol(BcrmResourcesPatrolDto resource,
			PageInfo<BcrmResourcesPatrolDto> pageInfo) {
		if (StringUtil.isNotBlank(resource.getResourcesCategory())){
			
			// 资源分类id
			String fatherId = resource.getResourcesCategory();
			// The category id is wrapped in slashes, so 12 becomes /12/, and passed along with the
			// id itself to fetch the category and its subcategories.
			String ancestorId = "/"+fatherId+"/";
			// 获取该资源分类及其下级分类id
			List<Long> categoryIds = BcrmResourcesPatrolDao.getAllResourcesCategoryID(ancestorId,fatherId,resource.getEnterpriseId());
			StringBuilder sql = new StringBuilder("");
			// The ids are joined as a quoted, comma-separated list with the trailing comma
			// dropped, so 12 and 15 become '12','15'. That list replaces resourcesCategory on the
			// criteria used by the page and count queries.
			for (Long categoryId : categoryIds) {
				sql.append("'"+categoryId+"',");
			}
			resource.setResourcesCategory(sql.substring(0, sql.length() - 1).toString());
			
		}
		if(resource != null){
			if(StringUtil.isNotBlank(resource.getFatherDepartmentId())){
		        SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(resource.getFatherDepartmentId(), resource.getEnterpriseId());
		        resource.setFatherAncestorId(dept != null ? dept.getAncestorId() : null); 
		    }
		}
		// Unlike the origin service, the page is fetched and labelled before the total is counted.
		pageInfo.setList(assemable(BcrmResourcesPatrolDao.selectByPage(resource, pageInfo)));
		pageInfo.setTotalCount(BcrmResourcesPatrolDao.selectCount(resource));
		return pageInfo;
	}
	
	private List<BcrmResourcesPatrolDto> assemable(List<BcrmResourcesPatrolDto> temp){
		List<BcrmResourcesPatrolDto> result=new ArrayList<BcrmResourcesPatrolDto>();
		for (BcrmResourcesPatrolDto bcrmResourcesDto : temp) {
			// 审核状态，已驳回优先
			if(bcrmResourcesDto.getCheckStatus() != null && bcrmResourcesDto.getCheckStatus().intValue() == 2) {
				bcrmResourcesDto.setCheckStatusName("已审核");
			}else {
				bcrmResourcesDto.setCheckStatusName("未审核");
			}
			if(bcrmResourcesDto.getDeleteState() != null && bcrmResourcesDto.getDeleteState().intValue() == 1) {
				bcrmResourcesDto.setCheckStatusName("已驳回");
			}
			
			// 巡检状态
			if(bcrmResourcesDto.getPatrolState() != null && bcrmResourcesDto.getPatrolState().intValue() == 1) {
				bcrmResourcesDto.setPatrolStateName("异常");
			}else {
				bcrmResourcesDto.setPatrolStateName("正常");
			}
			result.add(bcrmResourcesDto);
		}
		return result;
	}
	
	/**
	 * 巡检名单新增
	 */
	@Override
	public void addOrEditMMResourcesPatrol(BcrmResourcesPatrol resource) {
		//当前操作员
        Long userId = SessionUtil.getUserId();
        String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        // A record is inserted only when it has a resourcesId; otherwise the call does nothing.
        // The current user is recorded as both creator and patroller, and the record starts with
        // deleteState 0 and checkStatus 0.
        if(resource.getResourcesId() != null ) {
			resource.setCreateUserId(userId);
			resource.setCreateUserName(userName);
			resource.setCreateDateTime(new Date());
			resource.setPatrolUserId(userId);
			resource.setPatrolUserName(userName);
			resource.setPatrolDateTime(new Date());
			resource.setDeleteState(0);
			resource.setCheckStatus(0);
            BcrmResourcesPatrolDao.insertResourcePatrol(resource);
		}
        
	}
	/**
	 *  根据点位id获取巡检名单记录
	 */
	@Override
	public BcrmResourcesPatrolDto getResourcesPatrolByResId(Long resourceId) {
		return BcrmResourcesPatrolDao.getPatrolByResId(resourceId);
	}
	

	/**
	 * 巡检方法(审核、反审核、驳回)
	 */
	@Override
	public Message changeResourcesPatrol(BcrmResourcesPatrolDto resource) {
		Message msg=new Message();
		//当前操作员
        Long userId = SessionUtil.getUserId();
        String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        if(resource.getBusinessType() != null) {
        	// Approval sets checkStatus to 2 only when no ids string is given; in a batch, the
        	// checkStatus sent by the caller is kept.
        	if(resource.getBusinessType().intValue() == 0) {
        		//审核
            	//审核人
        		resource.setCheckUserId(userId);
        		resource.setCheckUserName(userName);
        		resource.setCheckDateTime(new Date());
                if(resource.getIds() == null) {
                	resource.setCheckStatus(2);
                }
        	}else if(resource.getBusinessType().intValue() == 1) {
        		//反审核
        		 //操作人
        		resource.setCheckUserId(userId);
        		resource.setCheckUserName(userName);
        		resource.setCheckDateTime(new Date());
        		// Unapproval follows the same rule, resetting checkStatus to 0 only when there is
        		// no ids string.
        		if(resource.getIds() == null) {
        			resource.setCheckStatus(0);
                }
        	}else if(resource.getBusinessType().intValue() == 2) {
        		//驳回
        		//驳回人
        		resource.setDeleteUserId(userId);
        		resource.setDeleteUserName(userName);
        		resource.setDeleteState(1);
        		resource.setDeleteDateTime(new Date());
        	}
        	
        	if(StringUtil.isNotBlank(resource.getIds())) {
        		// The same DTO is reused for each parsed id, with only its id overwritten, so
        		// every row receives identical fields. Without ids, the DTO's own id is updated
        		// once.
        		List<Long> ids = StringUtil.getLongIds(resource.getIds());
        		for (Long id : ids) {
        			resource.setId(id);
        			BcrmResourcesPatrolDao.changeResources(resource);
        		}
        		
        	}else {
        		BcrmResourcesPatrolDao.changeResources(resource);
        	}
        	
        }else {
        	// A null business type returns this error and writes nothing.
        	msg.setErrMessage("业务类型为空,请联系开发人员！");
        	return msg;
        }
        
		return msg;
	}


	
	

}
