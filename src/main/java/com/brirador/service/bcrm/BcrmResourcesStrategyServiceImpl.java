/*
 * Spring service for resource strategies and their category entries. Listing fetches a total and
 * one page with the same filter DTO. It then fills display names through setParamValue, which uses
 * one system-parameter map fetched remotely for the first row's enterprise. Add, modify, soft
 * delete and state change each stamp the session user's id, their name from the remote user
 * service, and the current time before calling the DAO. Add and modify throw BaseException code
 * "2000" when selectCountByOne returns a positive count. strategyCategoryAddOrEdit deletes the
 * listed category ids first, then updates entries that carry an id and inserts the rest.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmResourcesStrategyServiceInter;
import com.brirador.dao.bcrm.BcrmResourcesStrategyDao;
import com.brirador.dto.bcrm.BcrmResourcesStrategyDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmResourcesStrategy;
import com.brirador.entity.bcrm.BcrmResourcesStrategyType;
import com.brirador.exception.BaseException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 房源策略
 */
@Service
public class BcrmResourcesStrategyServiceImpl implements BcrmResourcesStrategyServiceInter 
{
	private static final Logger logger = LoggerFactory.getLogger(BcrmResourcesStrategyServiceImpl.class);
	
	/**
	 * Single DAO used for both strategy rows and strategy category rows.
	 */
	@Autowired
	private BcrmResourcesStrategyDao bcrmResourcesStrategyDao;
	
	
	
	/**
	 * Remote handle supplying the system-parameter service for type names and the user service for
	 * operator names.
	 */
	@Autowired
	private SystemRemoteHandle remoteHandle;
	
	/**
	 * 查询策略列表
	 * @param bcrmResourcesStrategyDto
	 * @param pageInfo
	 * @return
	 */
	public PageInfo<BcrmResourcesStrategyDto> getBcrmResourcesStrategy(BcrmResourcesStrategyDto bcrmResourcesStrategyDto,PageInfo<BcrmResourcesStrategyDto> pageInfo) 
	{
		// Count and page use the same filter DTO, so the total matches the rows the page query can
		// return.
		pageInfo.setTotalCount(this.bcrmResourcesStrategyDao.selectCount(bcrmResourcesStrategyDto));
		// setParamValue fills the name fields on the rows it is given and returns that same list.
		pageInfo.setList(setParamValue(this.bcrmResourcesStrategyDao.selectByPage(bcrmResourcesStrategyDto, pageInfo)));
		return pageInfo;
	}

	/**
	 * 填充策略类型名称和状态名称
	 */
	private List<BcrmResourcesStrategyDto> setParamValue(List<BcrmResourcesStrategyDto> resList) 
	{
		// Stays 0 only when the list is null or empty, and in that case no remote lookup happens.
		Long enterpriseId = 0L;
		if(resList != null && resList.size() > 0)
		{
			// The enterprise comes from the first row alone, so every row on the page is labelled
			// from that one enterprise's map.
			enterpriseId = resList.get(0).getEnterpriseId();
			// The map is keyed by the string form of the type code: strategyType 3 looks up "3",
			// and a missing key leaves the name null.
			Map<String, String> resTypeMap = this.remoteHandle.getSysParamServiceInter().getParamMap(1025231301L, enterpriseId);
			for(BcrmResourcesStrategyDto bcrmResourcesDto:resList)
			{
				if(bcrmResourcesDto.getStrategyType() != null)
				{
					bcrmResourcesDto.setStrategyTypeName(resTypeMap.get(bcrmResourcesDto.getStrategyType().toString()));
				}
				if(bcrmResourcesDto.getStrategyState() != null)
				{
					// State 1 shows as "无效"; any other non-null value, such as 0 or 2, shows as
					// "有效"; a null state leaves the name unset.
					if(bcrmResourcesDto.getStrategyState().compareTo(Integer.valueOf(1)) == 0)
					{
						bcrmResourcesDto.setStrategyStateName("无效");
					}
					else
					{
						bcrmResourcesDto.setStrategyStateName("有效");
					}
				}
			}
		}
		return resList;
	}

	public void addBcrmResourcesStrategy(BcrmResourcesStrategy bcrmResourcesStrategy) 
	{
		Long userId = SessionUtil.getUserId();
		String userName = this.remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		bcrmResourcesStrategy.setCreateUserId(userId);
		bcrmResourcesStrategy.setCreateUserName(userName);
		bcrmResourcesStrategy.setCreateDateTime(new Date());
		// New strategies start at state 0, which setParamValue displays as "有效", with delState 0.
		bcrmResourcesStrategy.setStrategyState(0);
		bcrmResourcesStrategy.setDelState(0);
		
		// The duplicate check runs on the fully stamped entity, after the create fields are set.
		if(this.selectCountByOne(bcrmResourcesStrategy) > 0)
		{
			throw new BaseException("2000", "策略名称重复！");
		}
		
		this.bcrmResourcesStrategyDao.insertResourceStrategy(bcrmResourcesStrategy);
		
	}
	
	/**
	 * Returns the DAO's match count for this entity; add and modify treat any value above 0 as a
	 * duplicate name.
	 */
	public Integer selectCountByOne(BcrmResourcesStrategy bcrmResourcesStrategy) 
	{
		return this.bcrmResourcesStrategyDao.selectCountByOne(bcrmResourcesStrategy);
	}

	public void modifyBcrmResourcesStrategy(BcrmResourcesStrategy bcrmResourcesStrategy) 
	{
		Long userId = SessionUtil.getUserId();
		String userName = this.remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		bcrmResourcesStrategy.setUpdateUserId(userId);
		bcrmResourcesStrategy.setUpdateUserName(userName);
		bcrmResourcesStrategy.setUpdateDateTime(new Date());
		// Same duplicate test as on add, run before the update is written.
		if(this.selectCountByOne(bcrmResourcesStrategy) > 0)
		{
			throw new BaseException("2000", "策略名称重复！");
		}
		this.bcrmResourcesStrategyDao.modifyResourceStrategy(bcrmResourcesStrategy);
		
	}

	public void deleteBcrmResourcesStrategy(Long id) 
	{
		Long userId = SessionUtil.getUserId();
		String userName = this.remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		// Loads the stored row so the update writes back its existing fields together with the
		// deletion stamps.
		BcrmResourcesStrategy bcrmResourcesStrategy = this.bcrmResourcesStrategyDao.selectById(id);
		bcrmResourcesStrategy.setDelUserId(userId);
		bcrmResourcesStrategy.setDelUserName(userName);
		// Soft delete: the row stays in the table with delState 1.
		bcrmResourcesStrategy.setDelState(1);
		bcrmResourcesStrategy.setDelDateTime(new Date());
		
		this.bcrmResourcesStrategyDao.updateResourceStrategy(bcrmResourcesStrategy);
		
	}

	public BcrmResourcesStrategyDto getBcrmResourcesStrategyById(Long id) {
		BcrmResourcesStrategyDto temp = bcrmResourcesStrategyDao.selectById(id);
		return temp;
	}
	
	/**
	 * Builds a DTO holding only the id, the new state and the update stamps; the returned Message
	 * is new and left unfilled.
	 */
	public Message updateBcrmResourcesStrategy(Long id, Integer state) {
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		String userName = this.remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmResourcesStrategyDto bcrmResourcesStrategyDto = new BcrmResourcesStrategyDto();
		bcrmResourcesStrategyDto.setId(id);
		bcrmResourcesStrategyDto.setStrategyState(state);
		bcrmResourcesStrategyDto.setUpdateUserId(userId);
		bcrmResourcesStrategyDto.setUpdateUserName(userName);
		bcrmResourcesStrategyDto.setUpdateDateTime(new Date());
		
		this.bcrmResourcesStrategyDao.updateResourceStrategy(bcrmResourcesStrategyDto);
		
		return msg;
	}

	public List<BcrmResourcesStrategyType> getResourcesStrategyCategoryListById(Long id,
			Long enterpriseID) {
		// Categories are filtered by both strategy id and enterprise id.
		return bcrmResourcesStrategyDao.getResourcesStrategyCategoryListById(id,enterpriseID);
	}

	public Message strategyCategoryAddOrEdit(BcrmResourcesStrategyDto bcrmResourcesStrategyDto) {
		Message msg = new Message();
		Long userId = SessionUtil.getUserId();
		String userName = this.remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		// A null DTO returns an empty Message without touching the database.
		if(bcrmResourcesStrategyDto!=null){
			if (bcrmResourcesStrategyDto.getToDelResourceCategoryId()!=null && !bcrmResourcesStrategyDto.getToDelResourceCategoryId().isEmpty()) {
				// The ids arrive as one string, which StringUtil.getLongIds parses; each id is
				// then deleted with its own DAO call.
				List<Long> ids = StringUtil.getLongIds(bcrmResourcesStrategyDto.getToDelResourceCategoryId());
				for (Long id : ids) {
					bcrmResourcesStrategyDao.deleteStrategyCategoryById(id);
				}
			}
			
			// Deletions run before the updates and inserts.
			if(bcrmResourcesStrategyDto.getStrategyTypeList()!=null && !bcrmResourcesStrategyDto.getStrategyTypeList().isEmpty()){
				for (BcrmResourcesStrategyType bcrmResourcesStrategyType : bcrmResourcesStrategyDto.getStrategyTypeList()) {
					// An entry with an id is updated; one without an id is inserted.
					if (bcrmResourcesStrategyType.getId()!=null) {
						bcrmResourcesStrategyType.setUpdateUserId(userId);
						bcrmResourcesStrategyType.setUpdateUserName(userName);
						bcrmResourcesStrategyType.setUpdateDateTime(new Date());
						bcrmResourcesStrategyDao.updateStrategyCategory(bcrmResourcesStrategyType);
					}
					else {
						bcrmResourcesStrategyType.setCreateUserId(userId);
						bcrmResourcesStrategyType.setCreateUserName(userName);
						bcrmResourcesStrategyType.setCreateDateTime(new Date());
						// Only inserted categories take the enterprise id from the parent DTO.
						bcrmResourcesStrategyType.setEnterpriseId(bcrmResourcesStrategyDto.getEnterpriseId());
						bcrmResourcesStrategyDao.insertStrategyCategory(bcrmResourcesStrategyType);
					}
				}
			}
		}
		return msg;
	}


}
