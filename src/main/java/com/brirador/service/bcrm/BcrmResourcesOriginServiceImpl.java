/*
 * Serves CRUD for resource points (资源点位): paged and single lookups, create, edit, soft delete,
 * batch status change, resource binding, and generation or repair of resource point numbers. Reads
 * go through the DAO, and the numeric status and type codes are then turned into display names via
 * remote system-parameter maps. Writes stamp the current session user, whose name is fetched from
 * the remote user service. Numbers use the form PREFIX-NNN, and handleResourceOriginNo is the one
 * place that derives the next number, for add, auto-numbering and repair.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmResourcesOriginServiceInter;
import com.brirador.dao.bcrm.BcrmResourcesOriginDao;
import com.brirador.dto.bcrm.BcrmResourcesOriginDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesOrigin;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.exception.BaseException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.PinYinUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BcrmResourcesOriginServiceImpl implements BcrmResourcesOriginServiceInter{
	
	private static final Logger logger = LoggerFactory.getLogger(BcrmResourcesOriginServiceImpl.class);
	@Resource
	private BcrmResourcesOriginDao bcrmResourcesOriginDao;
    @Resource
    private SystemRemoteHandle remoteHandle;
    /**
     * 根据条件查询资源点位资料
     * @param resource
     * @return
     */
	public PageInfo<BcrmResourcesOriginDto> getBcrmResourcesOrigin(BcrmResourcesOriginDto resource,
			PageInfo<BcrmResourcesOriginDto> pageInfo) {
		// A non-blank parent department id is resolved through the remote department service, and
		// its ancestor id is copied onto the criteria for the DAO queries; an unknown department
		// sets that ancestor id to null.
		if(resource != null){
			if(StringUtil.isNotBlank(resource.getFatherDepartmentId())){
		        SysDepartment dept = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentByDeptId(resource.getFatherDepartmentId(), resource.getEnterpriseId());
		        resource.setFatherAncestorId(dept != null ? dept.getAncestorId() : null); 
		    }
		}
		// The total is counted with the same criteria before the page is fetched, and
		// setParamValue then fills in the display names of the page rows.
		pageInfo.setTotalCount(bcrmResourcesOriginDao.selectCount(resource));
		pageInfo.setList(setParamValue(bcrmResourcesOriginDao.selectByPage(resource, pageInfo)));
		return pageInfo;
	}
	
	/**
     * 查询分页参数转换
     * @param resList
     * @return
     */
    private List<BcrmResourcesOriginDto> setParamValue(List<BcrmResourcesOriginDto> resList) {
    	// The first row's enterprise id is used for both lookups, so every row in the page is
    	// named from that enterprise's parameters. A null or empty list is returned as is, with no
    	// remote call.
    	Long enterpriseId = 0L;
    	if(resList != null && resList.size() > 0) {
    		enterpriseId = resList.get(0).getEnterpriseId();
    		// Status names come from a flat parameter map and type names from a tree parameter
    		// map, both keyed by the code converted to a string.
    		Map<String, String> resStatusMap = remoteHandle.getSysParamServiceInter()
    				.getParamMap(1025231201L, enterpriseId);
    		Map<String, String> resTypeMap = remoteHandle.getSysParamServiceInter()
    				.getParamMapForTree(1025231301L, enterpriseId);
    		for(BcrmResourcesOriginDto bcrmResourcesDto:resList) {
    			if(bcrmResourcesDto.getResourceStatus()!=null) {
    				bcrmResourcesDto.setResourceStatusName(resStatusMap.get(bcrmResourcesDto.getResourceStatus().toString()));
    			}
    			if(bcrmResourcesDto.getResourceOriginType() != null) {
    				bcrmResourcesDto.setResourceOriginTypeName(resTypeMap.get(bcrmResourcesDto.getResourceOriginType().toString()));
    			}
    			if(bcrmResourcesDto.getMeasurementMethod() != null) {
    				// Measurement method 1 is labelled piecework (计件); any other non-null value is
    				// labelled priced by area.
    				if(bcrmResourcesDto.getMeasurementMethod().compareTo(1)==0) {
    					bcrmResourcesDto.setMeasurementMethodName("计件");
    				}else {
    					bcrmResourcesDto.setMeasurementMethodName("按面积计价");
    				}
    			}
    		}
    		return resList;
    	}else {
    		return resList;
    	}
    	
    	
    }
    
    /**
     * 新增
     * @param resource
     */
    @Override
    public void addBcrmResourcesOrigin(BcrmResourcesOrigin resource) {
    	//当前操作员
        Long userId = SessionUtil.getUserId();
        String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        resource.setCreateUserId(userId);
        resource.setCreateUserName(userName);
        resource.setCreateDateTime(new Date());        
        resource.setDelState(0);
        // 判断Keys是否有重复
        while(selectCountByOne(resource) > 0) {
        	resource.setResourceOriginNo(handleResourceOriginNo(resource.getResourceOriginNo()));
        }
    	// The insert runs only once selectCountByOne reports no existing match.
    	bcrmResourcesOriginDao.insertResourceOrigin(resource);
    	
    }
    
    /**
     * 判断Keys是否有重复
     * @param resource
     * @return
     */
    private Integer selectCountByOne(BcrmResourcesOrigin resource) {
    	return bcrmResourcesOriginDao.selectCountByOne(resource);
    }

    /**
     * 编辑
     */
	@Override
	public void modifyBcrmResourcesOrigin(BcrmResourcesOrigin resource) {
		
		//当前操作员
        Long userId = SessionUtil.getUserId();
        String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        resource.setUpdateUserId(userId);
        resource.setUpdateUserName(userName);
        resource.setUpdateDateTime(new Date());
        
		bcrmResourcesOriginDao.modifyResourceOrigin(resource);
	}

	@Override
	public Message deleteBcrmResourcesOrigin(Long id) {
		Message msg=new Message();
		//当前操作员
        Long userId = SessionUtil.getUserId();
        String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmResourcesOriginDto resource=bcrmResourcesOriginDao.selectById(id);
		// A point that still has bound resources is refused with an error message and left
		// unchanged. Otherwise it is soft-deleted (delState 1, with the deleting user and time)
		// through the same updateResourceOrigin call used for status changes and number repair.
		if(resource.getBindResourceNum().intValue()>0) {
			msg.setErrMessage("当前点位已关联资源，不可删除！");
			return msg;
		}else {
			resource.setDelUserId(userId);
			resource.setDelUserName(userName);
			resource.setDelState(1);
			resource.setDelDateTime(new Date());
			bcrmResourcesOriginDao.updateResourceOrigin(resource);
		}
		// A Message with no error text means the delete went through.
		return msg;
	}

	@Override
	public BcrmResourcesOriginDto getBcrmResourcesOriginById(Long id) {
		// Names are filled in the same way as setParamValue, but type names come from the flat
		// getParamMap, and both lookups use this record's own enterprise id.
		BcrmResourcesOriginDto temp=bcrmResourcesOriginDao.selectById(id);
		Map<String, String> resStatusMap = remoteHandle.getSysParamServiceInter()
				.getParamMap(1025231201L, temp.getEnterpriseId());
		Map<String, String> resTypeMap = remoteHandle.getSysParamServiceInter()
				.getParamMap(1025231301L, temp.getEnterpriseId());
		if(temp.getResourceStatus()!=null) {
			temp.setResourceStatusName(resStatusMap.get(temp.getResourceStatus().toString()));
		}
		if(temp.getResourceOriginType() != null) {
			temp.setResourceOriginTypeName(resTypeMap.get(temp.getResourceOriginType().toString()));
		}
		
		if(temp.getMeasurementMethod() != null) {
			if(temp.getMeasurementMethod().compareTo(1)==0) {
				temp.setMeasurementMethodName("计件");
			}else {
				temp.setMeasurementMethodName("按面积计价");
			}
		}
		
		
		return temp;
	}

	@Override
	public Message updateBcrmResourcesOrigin(BcrmResourcesOriginDto resource) {
		Message msg =new Message();
		//当前操作员
        Long userId = SessionUtil.getUserId();
        String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        // The change is written only when a status and at least one id are supplied; otherwise
        // nothing is written and an empty Message still comes back.
        if(resource.getResourceStatus() != null) {
        	if(resource.getIds() != null && resource.getIds().size() > 0) {
        		resource.setUpdateUserId(userId);
                resource.setUpdateUserName(userName);
                resource.setResourceStatus(resource.getResourceStatus());
                resource.setUpdateDateTime(new Date());
                bcrmResourcesOriginDao.updateResourceOrigin(resource);
        	}
        }
        
		return msg;
	}

	/**
	 * businessType  0:新增     其他:删除
	 */
	@Override
	public void bindBcrmResourcesOrigin(Long enterpriseId, Long id, Long resourceId,Integer businessType) {
		// A businessType of 0 inserts a binding row that carries the enterprise id. Any other
		// value removes the binding between the point and the resource.
		if(businessType.compareTo(0)==0) {
			bcrmResourcesOriginDao.insertResourceOriginBind(enterpriseId,id,resourceId);
		}else {
			bcrmResourcesOriginDao.deleteResourceOriginBind(id,resourceId);
		}
	}

	@Override
	public String getBcrmAutoResourceNo(Long projectId, Long resourceOriginType,Long enterpriseId) {
		
		// If the project already has a point of this type, the next number follows that point's
		// number. Otherwise a new sequence starts from the uppercase pinyin initials of the type's
		// parameter name plus -001. That name is looked up under the session's enterprise id, not
		// the enterprise argument.
		BcrmResourcesOriginDto bcrmResourcesOriginDto = bcrmResourcesOriginDao.selectByProjectIdAndOriginType(projectId, resourceOriginType, enterpriseId);
		String resTypeNo = null;
		if(bcrmResourcesOriginDto == null) {
			SysParamValue resType = remoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(1025231301L,resourceOriginType, SessionUtil.getEnterpriseId());
			String paramValueName = resType.getParamValueName();
			String resTypeHeader = PinYinUtil.getPinYinHeadCharUpper(paramValueName);
			resTypeNo = resTypeHeader+"-"+ "001";
		}else {
			String resourceOriginNo = bcrmResourcesOriginDto.getResourceOriginNo();
			resTypeNo = handleResourceOriginNo(resourceOriginNo);
		}
		return resTypeNo;
	}

	/**
	 * 为自动编号为null的记录生成ZYDW的Keys
	 */
	@Override
	public void repairOriginNo(Integer num) {
		
		// 获取enterpriseId
		Long enterpriseId = SessionUtil.getEnterpriseId();
		
		// A null batch size defaults to 1000 records.
		if( num == null) {
			num = 1000;
		}
		
		List<BcrmResourcesOriginDto> bcrmResourcesOriginDtoList = bcrmResourcesOriginDao.selectNonOriginNo(enterpriseId ,num);
		
		for (BcrmResourcesOriginDto origin : bcrmResourcesOriginDtoList) {
			// Each record without a number gets the number that follows the one held by the record
			// found for its project and type, or ZYDW-001 when none is found. It is written back
			// before the next record is handled.
			BcrmResourcesOriginDto bcrmResourcesOriginDto = bcrmResourcesOriginDao.selectByProjectIdAndOriginType(origin.getProjectId(), origin.getResourceOriginType(), enterpriseId);
			String resTypeNo = "ZYDW-001";
			if(bcrmResourcesOriginDto != null) {
				String resourceOriginNo = bcrmResourcesOriginDto.getResourceOriginNo();
				resTypeNo = handleResourceOriginNo(resourceOriginNo);
			}
			logger.info(">>>>>"+"resTypeNo："+resTypeNo);
			origin.setResourceOriginNo(resTypeNo);
			bcrmResourcesOriginDao.updateResourceOrigin(origin);
		}
		
	}
	/**
	 * 生成Keys规则
	 * @param resourceOriginNo
	 * @return
	 */
	private String handleResourceOriginNo(String resourceOriginNo) {
		// 多于两段时序号重置为001，两段时序号加一，不足三位补零
		String[] split = resourceOriginNo.split("-");
		String resTypeNo;
		// With more than two segments, only the first segment is kept and the sequence restarts at
		// 001, so A-B-7 becomes A-001.
		if(split.length > 2 ) {
			resTypeNo = split[0] + "-";
			int result = 1;
			if(result/100 == 0) {
				if(result/10 == 0) {
					resTypeNo = resTypeNo + "00" + result;
				}else {
					resTypeNo = resTypeNo + "0" + result;
				}
			}else {
				resTypeNo = resTypeNo + result;
			}
		}else if(split.length == 2){
			resTypeNo = split[0] + "-";
			// With two segments, the second segment is parsed, incremented and left-padded to
			// three digits: GG-009 becomes GG-010 and GG-099 becomes GG-100. GG-999 becomes
			// GG-1000, with no padding. A non-numeric second segment makes parseInt throw
			// NumberFormatException.
			int result = Integer.parseInt(split[1]);
			result ++;
			if(result/100 == 0) {
				if(result/10 == 0) {
					resTypeNo = resTypeNo + "00" + result;
				}else {
					resTypeNo = resTypeNo + "0" + result;
				}
			}else {
				resTypeNo = resTypeNo + result;
			}
		}else {
			// A value with fewer than two segments, such as one with no dash, is rejected with
			// BaseException code 2000.
			throw new BaseException("2000","编号规则有误！");
		}
		
		
		return resTypeNo;
	}

	/**
	 * 点位状态修复
	 */
	@Override
	public void originResourcesState(Long enterpriseId) {
		// Both bulk updates run in this order for the same enterprise, used first and then unused.
		bcrmResourcesOriginDao.updateResourceOriginUsed(enterpriseId);
		bcrmResourcesOriginDao.updateResourceOriginUnUsed(enterpriseId);
	}
	


}
