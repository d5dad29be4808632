/*
 * Lists seal records page by page with seal type names filled in, and saves incoming seals as an
 * update or an insert. A saved seal is matched first by fdId, then by seal code. A match copies
 * the stored id onto the incoming seal and updates it; no match inserts it. Seals with a blank
 * fdId are not written.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmSealInfoInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmSealInfoDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.BcrmSealInfo;
import com.brirador.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmSealInfoImpl implements BcrmSealInfoInter {
	@Autowired
	private BcrmSealInfoDao bcrmSealInfoDao;
	@Autowired
	private ContractUtil contractUtil;


	public void getSealInfo(BcrmSealInfo sealInfo, PageInfo<BcrmSealInfo> pageInfo) {
		// The page query and the count share the same filter; names are filled in before the list
		// is attached to pageInfo.
		List<BcrmSealInfo> sealInfoList = this.bcrmSealInfoDao.selectSealInfoByPage(sealInfo,pageInfo);
		Long count = this.bcrmSealInfoDao.selectSealCountByPage(sealInfo);
		initParam(sealInfoList);
		pageInfo.setList(sealInfoList);
		pageInfo.setTotalCount(count);
	}
	
	/**
	 * 初始化参数
	 */
	private void initParam(List<BcrmSealInfo> sealInfoList) {
		Long enterpriseId = 0L;
		if(sealInfoList != null && sealInfoList.size() > 0){
			// The type map is loaded for the first row's enterprise only and used for every row.
			enterpriseId = sealInfoList.get(0).getEnterpriseId();
			// Lookups use the seal type value directly as the key, and an unmatched type leaves
			// the name null.
			Map<String, String> sealTypeMap = contractUtil.getParamMapForValue(20217810L, enterpriseId);
			for(BcrmSealInfo sealInfo:sealInfoList){
				if(sealInfo.getSealType() != null)
				{
					sealInfo.setSealTypeName(sealTypeMap.get(sealInfo.getSealType()));
				}
			}
		}
	}

	@Override
	public void addOrEditSealInfo(BcrmSealInfo seal) {
		if(StringUtil.isNotBlank(seal.getFdId())){
			// The first lookup matches on fdId alone, with seal code passed as null.
			BcrmSealInfo existSealInfo = this.bcrmSealInfoDao.selectSealInfoExist(seal.getFdId(), null);
			if(existSealInfo != null && existSealInfo.getId() != null){
				seal.setId(existSealInfo.getId());
				this.bcrmSealInfoDao.update(seal);
			}else{
				// The fallback lookup matches on seal code alone, so a seal with a new fdId but a
				// known code updates the existing row.
				existSealInfo = this.bcrmSealInfoDao.selectSealInfoExist(null, seal.getSealCode());
				if(existSealInfo != null && existSealInfo.getId() != null){
					seal.setId(existSealInfo.getId());
					this.bcrmSealInfoDao.update(seal);
				}else{
					this.bcrmSealInfoDao.insert(seal);
				}
			}
		}
		
	}

}
