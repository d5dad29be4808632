package com.brirador.entity.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 业务表的可见组织初始化数据（按可见组织回填所属公司、项目组织）
 */
@Data
public class InitOrgData implements Serializable {

    /**
     * All three organization ids are Strings, unlike the Long ids elsewhere.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 可见组织ID
     */
    private String seeOrganizationId;

    /**
     * 所属区域公司组织ID
     */
    private String companyOrgId;

    /**
     * 所属项目组织ID
     */
    private String projectOrgId;
}
