/*
 * Serves merge-info records through MergeInfoDao. Paged reads go through addParam, which fills
 * each row's business-type display name from system parameter values fetched over the remote
 * handle. Insert and update first stamp the entity with the session user's id, the name the remote
 * user service returns for it, and the current time. Counting, single lookup and deletes pass
 * straight to the DAO.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.MergeInfoServiceInter;
import com.brirador.dao.bcrm.MergeInfoDao;
import com.brirador.dto.bcrm.MergeInfoDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.MergeInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MergeInfoServiceImpl implements MergeInfoServiceInter{

	@Autowired
	public MergeInfoDao mergeInfoDao;
	@Autowired
	public SystemRemoteHandle remoteHandle;
	
	public List<MergeInfoDto> getMergeInfoByPage(MergeInfoDto mergeInfoDto,
			PageInfo pageInfo) {
		return addParam(mergeInfoDao.selectByPage(mergeInfoDto,pageInfo));
	}
	
	public Long getCount(MergeInfoDto mergeInfoSearchDto){
		return mergeInfoDao.selectCount(mergeInfoSearchDto);
	}

	/**
	 * Makes one remote lookup per page, using the first row's enterpriseId for all rows. Rows with
	 * a blank businessType keep no name. If several parameter values match, the last match wins. A
	 * null or empty list is returned as is, with no remote call.
	 */
	private List<MergeInfoDto> addParam(List<MergeInfoDto> list) {
		Long enterpriseId = 0L;
		if(list!=null&&list.size()>0){
			enterpriseId = list.get(0).getEnterpriseId();
			List<SysParamValue> businessTypeParams =  remoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35059501L, enterpriseId);
			for (MergeInfoDto MergeInfoDto : list) {
				if(StringUtil.isNotBlank(MergeInfoDto.getBusinessType())){
					for(SysParamValue paramValue : businessTypeParams){
						if(MergeInfoDto.getBusinessType().equals(paramValue.getParamValue())){
							MergeInfoDto.setBusinessTypeName(paramValue.getParamValueName());
						}
					}
				}
				
			}
			return list;
		}
		return list;
	}

	/**
	 * The passed entity is changed in place before the insert, so the caller's object carries the
	 * create fields afterwards.
	 */
	public void addMergeInfo(MergeInfo mergeInfo) {
		Long userID = SessionUtil.getUserId();
		String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userID);
		mergeInfo.setCreateUserID(userID);
		mergeInfo.setCreateUserName(userName);
		mergeInfo.setCreateDateTime(new Date());
		mergeInfoDao.insert(mergeInfo);
	}

	public void deleteMergeInfo(Long id) {
		mergeInfoDao.deleteById(id);
	}

	/**
	 * Only the update user and time fields are set here. The create fields keep whatever the
	 * passed entity holds.
	 */
	public void updateMergeInfo(MergeInfo mergeInfo) {
		Long userID = SessionUtil.getUserId();
		String userName = remoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userID);
		mergeInfo.setUpdateUserID(userID);
		mergeInfo.setUpdateUserName(userName);
		mergeInfo.setUpdateDateTime(new Date());
		mergeInfoDao.update(mergeInfo);
	}

	public MergeInfoDto getMergeInfoById(Long id) {
		return mergeInfoDao.selectById(id);
	}

	@Override
	public void deleteMergeInfoByIds(List<Long> ids) {
		mergeInfoDao.deleteByIds(ids);
	}

}
