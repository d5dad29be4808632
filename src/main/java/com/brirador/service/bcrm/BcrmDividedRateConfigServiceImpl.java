/*
 * Stores and edits divided-rate configurations for an enterprise. Each configuration has a control
 * level: 1 is global, 0 binds it to selected projects through house rows. Each configuration also
 * owns a list of category rows. Add, update and delete write the main row through one DAO and then
 * rewrite the child rows through two others, keyed by the configuration id. Update first loads the
 * stored state through selectSingleDividedRate and compares old and new control levels, so it
 * relies on that method loading house rows only for level 0. Delete is soft: child rows are
 * removed, while the main row is only flagged with isDelete = 1.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmDividedRateConfigServiceInter;
import com.brirador.dao.bcrm.BcrmDividedRateConfigCategoryDao;
import com.brirador.dao.bcrm.BcrmDividedRateConfigDao;
import com.brirador.dao.bcrm.BcrmDividedRateConfigHouseDao;
import com.brirador.dto.bcrm.BcrmDividedRateConfigDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmDividedRateConfig;
import com.brirador.entity.bcrm.BcrmDividedRateConfigCategory;
import com.brirador.entity.bcrm.BcrmDividedRateConfigHouse;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分成配置
 */
@Service
public class BcrmDividedRateConfigServiceImpl implements BcrmDividedRateConfigServiceInter {

	private static final Logger logger = LoggerFactory.getLogger(BcrmDividedRateConfigServiceImpl.class);
	@Autowired
	private BcrmDividedRateConfigDao bcrmDividedRateConfigDao ;
	
	@Autowired
	private BcrmDividedRateConfigHouseDao bcrmDividedRateConfigHouseDao ;
	
	@Autowired
	private BcrmDividedRateConfigCategoryDao bcrmDividedRateConfigCategoryDao ;
	
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	
	@Override
	public Message addBcrmDividedRateConfig(BcrmDividedRateConfigDto bcrmDividedRateConfigDto, RequestContent requestContent) {
		// The result starts as failure and turns to success only after every insert has run, so a
		// null DTO returns failure without writing anything.
		Message message = new Message();;
		message.setSuccess(false);
		//查询当前登录人的信息
        Long userId = SessionUtil.getUserId();
        // The user is looked up remotely before the null check, so even a null DTO costs one
        // remote call.
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		if (bcrmDividedRateConfigDto != null) {
			bcrmDividedRateConfigDto.setCreateUserId(userId);
			bcrmDividedRateConfigDto.setCreateUserName(userName);
			bcrmDividedRateConfigDto.setCreateDateTime(new Date());
			// New configurations always start disabled and not deleted; updateDividedRateStatus is
			// what later switches them on.
			bcrmDividedRateConfigDto.setIsEnable(0);
			bcrmDividedRateConfigDto.setIsDelete(0);
			/*
			 * 验证分成配置名称是否已经存在
			 */
			BcrmDividedRateConfig existingConfig= bcrmDividedRateConfigDao.selectByConfigName(bcrmDividedRateConfigDto.getConfigName(),bcrmDividedRateConfigDto.getEnterpriseId()) ;
			// Names must be unique within the enterprise, and the check runs before any insert, so
			// a duplicate name throws with nothing written.
			if(existingConfig != null) {
				throw new BusinessException("1012","该分成配置名称已存在！！！") ;
			}
			/*
			 * 当管控级别为全局时判断是否已经求产在全局的配置信息
			 */
			if( 1 == bcrmDividedRateConfigDto.getControlLevel()) {
				// Only one global configuration may exist per enterprise, so any row returned here
				// blocks the add; the control level must be non-null, since it is unboxed for the
				// comparison.
				List<BcrmDividedRateConfig> bcrmDividedRateConfigs = bcrmDividedRateConfigDao.selectGlobalDividedRateConfig(bcrmDividedRateConfigDto.getEnterpriseId()) ;
				if(bcrmDividedRateConfigs != null && bcrmDividedRateConfigs.size() > 0 ) {
					throw new BusinessException("1012","已经存在一个管控级别为全局的不能再配置！！！") ;
				}
			}
			//添加分成配置
			bcrmDividedRateConfigDao.insert(bcrmDividedRateConfigDto);
			/*
			 * 绑定生成配置与项目
			 */
			if( 0 == bcrmDividedRateConfigDto.getControlLevel()) {
				//获取选取的项目
				List<BcrmDividedRateConfigHouse> bcrmDividedRateConfigHouseList = bcrmDividedRateConfigDto.getBcrmDividedRateConfigHouseList() ;
				// House rows need the configuration id, so they are written only after the main
				// insert, reading the id that insert left on the DTO. Each house is checked on its
				// own, so a clash on the third house comes after the first two were inserted in
				// this call.
				bcrmDividedRateConfigHouseList.forEach( house ->{
					List<BcrmDividedRateConfigHouse> projcetCheckList = bcrmDividedRateConfigHouseDao.selectByProjectId(house.getHouseId()) ;
					if(projcetCheckList != null && !projcetCheckList.isEmpty() ) {
						throw new BusinessException("1012","不能选择已绑定生成配置的项目！！！") ;
					}
					house.setDividedRateConfigId(bcrmDividedRateConfigDto.getId());
					bcrmDividedRateConfigHouseDao.insert(house);
				});
			}
			//添加项目分成类别
			List<BcrmDividedRateConfigCategory> bcrmDividedRateConfigCategoryList = bcrmDividedRateConfigDto.getBcrmDividedRateConfigCategoryList() ;
			// Category rows are written for both control levels, so the category list must be
			// non-null even for a global configuration.
			bcrmDividedRateConfigCategoryList.forEach( category ->{
				category.setDividedRateConfigId(bcrmDividedRateConfigDto.getId());
				bcrmDividedRateConfigCategoryDao.insert(category) ;
			}) ;
			message.setSuccess(true);
		}
		return message;
	}
	
	@Override
	public void updateBcrmDividedRateConfig(BcrmDividedRateConfigDto bcrmDividedRateConfigDto, RequestContent requestContent) {
		//根据Id查询到原来的分佣配置数据如果新的分佣配置名称与原来的名称不一致则进行分佣配置名称验证
		BcrmDividedRateConfigDto oldBcrmDividedRateConfigDto = this.selectSingleDividedRate(bcrmDividedRateConfigDto.getId(),requestContent) ;
		// The name check runs only when the name changed, so saving a configuration under its own
		// name (for example "A" to "A") does not find itself as a duplicate.
		if(!oldBcrmDividedRateConfigDto.getConfigName().equals(bcrmDividedRateConfigDto.getConfigName())) {
			/*
			 * 验证分成配置名称是否已经存在
			 */
			BcrmDividedRateConfig existingConfig= bcrmDividedRateConfigDao.selectByConfigName(bcrmDividedRateConfigDto.getConfigName(),bcrmDividedRateConfigDto.getEnterpriseId()) ;
			if(existingConfig != null) {
				throw new BusinessException("1012","该分成配置名称已存在！！！") ;
			}
		}
		// Both levels are Integer objects compared with int literals, so both must be non-null.
		// Level 1 to 1 falls into no branch and leaves the house rows as they are.
		Integer newControlLevel = bcrmDividedRateConfigDto.getControlLevel() ;
		Integer oldControlLevel = oldBcrmDividedRateConfigDto.getControlLevel() ;
		//判断原配置绑定的项目
		//原来管控级别为项目新的管控级别为全局，需要验证是否存在管控级别为全局的配置
		if(0 == oldControlLevel  && 1 == newControlLevel) {
			List<BcrmDividedRateConfig> bcrmDividedRateConfigs = bcrmDividedRateConfigDao.selectGlobalDividedRateConfig(bcrmDividedRateConfigDto.getEnterpriseId()) ;
			if(bcrmDividedRateConfigs != null && bcrmDividedRateConfigs.size() > 0 ) {
				//已经存在一个管控级别为全局的不能再配置！！！
				throw new BusinessException("1012","已经存在一个管控级别为全局的不能再配置！！！") ;
			}
			/*
			 * 管控级别由项目变为全局的情况，需要删除原来的绑定配置
			 */
			List<BcrmDividedRateConfigHouse> oldBcrmDividedRateConfigHouseList = oldBcrmDividedRateConfigDto.getBcrmDividedRateConfigHouseList() ;
			// Moving from project to global drops every house row loaded for the old
			// configuration, one primary key at a time.
			oldBcrmDividedRateConfigHouseList.forEach(oldHouse -> {
				bcrmDividedRateConfigHouseDao.deleteByPrimaryKey(oldHouse.getId()) ;
			});
		}
		//查询当前登录人的信息
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        // Moving from global to project has no old house rows to delete, because
        // selectSingleDividedRate does not load houses for level 1. Each new house is rejected
        // only if it is bound to a different configuration.
        if( 1 == oldControlLevel  && 0 == newControlLevel) {
        	/*
			 * 管控级别由全局改为项目
			 */
        	List<BcrmDividedRateConfigHouse> newbcrmDividedRateConfigHouseList = bcrmDividedRateConfigDto.getBcrmDividedRateConfigHouseList() ;
        	newbcrmDividedRateConfigHouseList.forEach(newHouse->{
				List<BcrmDividedRateConfigHouse> projcetCheckList = bcrmDividedRateConfigHouseDao.selectByProjectId(newHouse.getHouseId()) ;
				if(projcetCheckList != null && !projcetCheckList.isEmpty() ) {
					for(BcrmDividedRateConfigHouse project : projcetCheckList) {
						// Objects.equals is used so that a null id on either side compares without
						// a NullPointerException.
						if(!Objects.equals(project.getDividedRateConfigId(), bcrmDividedRateConfigDto.getId())) {
							throw new BusinessException("1012","不能选择已绑定生成配置的项目！！！") ;
						}
					}
				}
				newHouse.setDividedRateConfigId(bcrmDividedRateConfigDto.getId()) ;
				bcrmDividedRateConfigHouseDao.insert(newHouse) ;
        	});
        }
        /*
         * 原管控级别为项目新管控级别为项目，需要判断项目是否已经绑定分成配置
         */
        if( 0 == oldControlLevel  && 0 == newControlLevel) {
        	// Staying at project level deletes the old bindings before checking the new ones. That
        	// way the houses this configuration already held no longer show up in
        	// selectByProjectId, and only bindings of other configurations trigger the exception.
        	List<BcrmDividedRateConfigHouse> oldBcrmDividedRateConfigHouseList = oldBcrmDividedRateConfigDto.getBcrmDividedRateConfigHouseList() ;
			oldBcrmDividedRateConfigHouseList.forEach(oldHouse -> {
				bcrmDividedRateConfigHouseDao.deleteByPrimaryKey(oldHouse.getId()) ;
			});
		//验证新的项目是否已经绑定分成配置如果已经绑定分成配置并且和当前绑定的配置不匹配，抛出异常提示不能选择项目
        	List<BcrmDividedRateConfigHouse> newbcrmDividedRateConfigHouseList = bcrmDividedRateConfigDto.getBcrmDividedRateConfigHouseList() ;
        	newbcrmDividedRateConfigHouseList.forEach(newHouse ->{
				List<BcrmDividedRateConfigHouse> projcetCheckList = bcrmDividedRateConfigHouseDao.selectByProjectId(newHouse.getHouseId()) ;
				if(projcetCheckList != null && !projcetCheckList.isEmpty() ) {
					for(BcrmDividedRateConfigHouse project : projcetCheckList) {
						if(!Objects.equals(project.getDividedRateConfigId(), bcrmDividedRateConfigDto.getId())) {
							throw new BusinessException("1012","不能选择已绑定生成配置的项目！！！") ;
						}
					}
				}
				newHouse.setDividedRateConfigId(bcrmDividedRateConfigDto.getId()) ;
				bcrmDividedRateConfigHouseDao.insert(newHouse) ;
        	});
		}
		// The audit fields are set after the level branches, and the full updateByPrimaryKey is
		// used here, unlike the selective update in updateDividedRateStatus.
		bcrmDividedRateConfigDto.setUpdateDateTime(new Date()) ;
		bcrmDividedRateConfigDto.setUpdateUserId(userId) ;
		bcrmDividedRateConfigDto.setUpdateUserName(userName) ;
		//更新分成配置信息
		bcrmDividedRateConfigDao.updateByPrimaryKey(bcrmDividedRateConfigDto) ;
		/*
		 * 更新项目类别
		 */
		List<BcrmDividedRateConfigCategory> newBcrmDividedRateConfigCategoryList = bcrmDividedRateConfigDto.getBcrmDividedRateConfigCategoryList() ;
		List<BcrmDividedRateConfigCategory> oldBcrmDividedRateConfigCategoryList = oldBcrmDividedRateConfigDto.getBcrmDividedRateConfigCategoryList() ;
		// Categories are always replaced wholesale: every stored row is deleted, then every
		// submitted row is inserted under this configuration id.
		oldBcrmDividedRateConfigCategoryList.forEach( old ->{
			bcrmDividedRateConfigCategoryDao.deleteByPrimaryKey(old.getId());
		});
		newBcrmDividedRateConfigCategoryList.forEach( newCategory ->{
			newCategory.setDividedRateConfigId(bcrmDividedRateConfigDto.getId()) ;
			bcrmDividedRateConfigCategoryDao.insert(newCategory) ;
		});
	}

	@Override
	public BcrmDividedRateConfigDto selectSingleDividedRate(Long id, RequestContent requestContent) {
		// The id must exist, because the result is dereferenced at once. For level 1 the house
		// list is left as the DAO returned it, and updateBcrmDividedRateConfig depends on that.
		BcrmDividedRateConfigDto bcrmDividedRateConfigDto = bcrmDividedRateConfigDao.selectByPrimaryKey(id) ;
		if(0 == bcrmDividedRateConfigDto.getControlLevel()) {
			//项目绑定全局无需要查询项目信息
			List<BcrmDividedRateConfigHouse> bcrmDividedRateConfigHouses = bcrmDividedRateConfigHouseDao.selectByDividedRateConfigId(id) ;
			bcrmDividedRateConfigDto.setBcrmDividedRateConfigHouseList(bcrmDividedRateConfigHouses);
		}
		//查询项目类别
		List<BcrmDividedRateConfigCategory> bcrmDividedRateConfigCategories = bcrmDividedRateConfigCategoryDao.selectByDividedRateConfigId(id) ;
		bcrmDividedRateConfigDto.setBcrmDividedRateConfigCategoryList(bcrmDividedRateConfigCategories);
		return bcrmDividedRateConfigDto ;
	}

	@Override
	public Message updateDividedRateStatus(Long id, RequestContent requestContent) {
		Message message = new Message();;
		message.setSuccess(false);
		//查询当前登录人的信息
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
		BcrmDividedRateConfig bcrmDividedRateConfig= bcrmDividedRateConfigDao.selectByPrimaryKey(id) ;
		bcrmDividedRateConfig.setUpdateUserId(userId).setUpdateUserName(userName).setUpdateDateTime(new Date());
		// A null or 0 value counts as disabled, so 1 becomes 0, while 0 or null becomes 1.
		if(bcrmDividedRateConfig.getIsEnable() != null && 1 == bcrmDividedRateConfig.getIsEnable()) {
			/*
			 * 启用变为停用
			 */
			bcrmDividedRateConfig.setIsEnable(0) ;
		}else {
			/*
			 * 停用变为启用，
			 */
			bcrmDividedRateConfig.setIsEnable(1) ;
		}
		// The selective update writes the toggled flag and the audit fields set just above.
		bcrmDividedRateConfigDao.updateByPrimaryKeySelective(bcrmDividedRateConfig) ;
		message.setSuccess(true);
		return message;
	}

	@Override
	public PageInfo<BcrmDividedRateConfigDto> selectDividedRateQuery(String projectName, String configName, PageInfo<BcrmDividedRateConfigDto> pageInfo, Long enterpriseId) {
		// The page query and the count get the same three filters, so the total matches the listed
		// rows. The DAO takes the config name before the project name.
		List<BcrmDividedRateConfigDto> bcrmDividedRateConfigDtos =  initParamName(bcrmDividedRateConfigDao.selectByPage(configName, projectName,pageInfo,enterpriseId)) ;
		Long count = bcrmDividedRateConfigDao.selectCount(configName, projectName,enterpriseId) ;
		// The caller's pageInfo is filled in place and returned.
		pageInfo.setList(bcrmDividedRateConfigDtos);
		pageInfo.setTotalCount(count);
		return pageInfo ;
	}

	/**
	 * Adds display labels in place to each DTO and collects the same objects into a new list. A
	 * control level of 1 reads "全局", while any other value, null included, reads "项目"; isEnable
	 * works the same way with "启用" and "停用".
	 */
	public List<BcrmDividedRateConfigDto> initParamName(List<BcrmDividedRateConfigDto> bcrmDividedRateConfigDtos){
		List<BcrmDividedRateConfigDto> result = new ArrayList<BcrmDividedRateConfigDto>();
		for (BcrmDividedRateConfigDto bcrmDividedRateConfigDto : bcrmDividedRateConfigDtos) {
			
			if(bcrmDividedRateConfigDto.getControlLevel()!=null&&bcrmDividedRateConfigDto.getControlLevel()==1) {
				bcrmDividedRateConfigDto.setControlLevelName("全局");
			}else {
				bcrmDividedRateConfigDto.setControlLevelName("项目");
			}
			if(bcrmDividedRateConfigDto.getIsEnable()!=null&&bcrmDividedRateConfigDto.getIsEnable()==1) {
				bcrmDividedRateConfigDto.setIsEnableName("启用");
			}else {
				bcrmDividedRateConfigDto.setIsEnableName("停用");
			}
			result.add(bcrmDividedRateConfigDto);
		}
		return result;
	}

	@Override
	public void deleteDividedRate(Long id) {
		//查询当前登录人的信息
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        BcrmDividedRateConfig bcrmDividedRateConfig = bcrmDividedRateConfigDao.selectByPrimaryKey(id) ;
        // House rows are read fresh from the database here rather than from a DTO. The control
        // level is unboxed, so it must be non-null.
        if(bcrmDividedRateConfig.getControlLevel() == 0 ) {
        	List<BcrmDividedRateConfigHouse> bcrmDividedRateConfigHouses = bcrmDividedRateConfigHouseDao.selectByDividedRateConfigId(id) ;
        	bcrmDividedRateConfigHouses.forEach(house->{
        		bcrmDividedRateConfigHouseDao.deleteByPrimaryKey(house.getId()) ;
        	});
        }
        List<BcrmDividedRateConfigCategory> bcrmDividedRateConfigCategories = bcrmDividedRateConfigCategoryDao.selectByDividedRateConfigId(id) ;
        bcrmDividedRateConfigCategories.forEach(category -> {
        	bcrmDividedRateConfigCategoryDao.deleteByPrimaryKey(category.getId()) ;
        });
        // The main row is only flagged as deleted, after its house and category rows have been
        // removed outright.
        bcrmDividedRateConfig.setUpdateUserId(userId).setUpdateUserName(userName).setUpdateDateTime(new Date()).setIsDelete(1);
        bcrmDividedRateConfigDao.updateByPrimaryKey(bcrmDividedRateConfig);
	}
}
