/*
 * Declares SysCompany lookups by company, enterprise or user ID, and a creation call tied to a
 * user and an enterprise. It also declares a no-argument enterprise call whose void result means
 * its effect is only a side effect.
 */
package com.brirador.api.sys;

import com.brirador.entity.sys.SysCompany;

public interface SysCompanyServiceInter {
	SysCompany getSysCompanyByCompanyId(Long companyId);
	SysCompany getSysCompanyByEnterpriseId(Long enterpriseId);
	SysCompany getSysCompanyByUserId(Long userId);
	void addSysCompanyByUserId(Long userId,Long enterpriseId,String enterpriseName,Long packageId,Long subgroup,String groupName);
	void getEnterpriseInfo();
}
