/*
 * Mutable record for one organization unit, keyed by organizationId and tied to enterprise, group,
 * company and department ids, a parent id and a path string. It has no behaviour of its own;
 * Lombok @Data generates every accessor and the value methods.
 */
package com.brirador.entity.sys;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.util.Date;

/**
 * Every field is a wrapper or reference type, so each stays null until set, and the generated
 * equals compares them one field at a time.
 */
@Data
public class SysMiddleDepartment extends AbstractEntity {
    /**
     * organization_id
     *   中心组织编码
     */
    private Long organizationId;

    /**
     * organization_enterprise
     *  属于哪个企业     
     */
    private Long enterpriseId;

    /**
     * organization_group
     *  属于哪个集团     
     */
    private Long groupId;

    /**
     * organization_company
     *  属于哪个公司     
     */
    private Long companyId;

    /**
     * organization_department
     *  属于哪个部门     
     */
    private Long departmentId;

    /**
     * organization_parent_id
     *  上级编码      
     */
    private Long organizationParentId;

    /**
     * organization_name
     *  中心组织名称   
     */
    private String organizationName;

    /**
     * organization_shortname
     *   中心组织简称
     */
    private String organizationShortName;

    /**
     * organization_code
     *  组织编码
     */
    private String organizationCode;

    /**
     * organization_type
     *  中心组织类型   
     */
    private Long organizationType;

    /**
     * organization_enablestate
     *   启用状态                    
     */
    private Integer organizationEnablestate;

    /**
     * organization_path
     *  组织路径           
     */
    private String organizationPath;

    /**
     * organization_ordercolumn
     *  排序号      
     */
    private Long organizationOrdercolumn;

    /**
     * 删除状态
     */
    private Integer isDeleted;

    /**
     * Both timestamps are mutable java.util.Date objects that the generated accessors hand over
     * without copying.
     */
    private Date createTime;


    private Date updateTime;

    /**
     * organization_dimension
     *   自定义维度
     */
    private String organizationDimension;
    //组织性质
    private String organizationNature;


}
